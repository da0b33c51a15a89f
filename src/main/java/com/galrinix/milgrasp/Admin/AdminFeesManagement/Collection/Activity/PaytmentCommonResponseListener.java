/*
 * Callback contract that delivers a success flag together with the full list of
 * AdminInstallmentJSONData records.
 */
package com.galrinix.milgrasp.Admin.AdminFeesManagement.Collection.Activity;

import com.galrinix.milgrasp.Admin.AdminFeesManagement.Collection.Model.AdminInstallmentJSONData;

import java.util.List;

public interface PaytmentCommonResponseListener {
    void onResponseRecieved(Boolean resp, List<AdminInstallmentJSONData> FullList);
}
