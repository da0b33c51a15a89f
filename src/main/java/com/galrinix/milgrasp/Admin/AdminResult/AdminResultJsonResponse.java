/*
 * Gson target for the results response; the array under the JSON key "birthday" becomes the list,
 * which is null when that key is missing.
 */
package com.galrinix.milgrasp.Admin.AdminResult;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminResultJsonResponse {
    @SerializedName("birthday")
    private List<AdminResultData> adminResultDataList;

    public List<AdminResultData> getAdminResultDataList() {
        return adminResultDataList;
    }
}
