/*
 * Callback that delivers success and a list of admin version response records.
 */
package com.galrinix.milgrasp.Common;

import com.galrinix.milgrasp.AppSetting.AdminVersionResponseData;

import java.util.List;

public interface CommonResponseListenerUertype {
    void onResponseRecieved(Boolean success, List<AdminVersionResponseData> response);
}
