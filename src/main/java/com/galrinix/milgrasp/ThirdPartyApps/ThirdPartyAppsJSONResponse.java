/*
 * Gson fills the error flag and the app list.
 */
package com.galrinix.milgrasp.ThirdPartyApps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the school's third-party app list shown in the drawer.
 */
public class ThirdPartyAppsJSONResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * The list starts as null, so getThirdpartyapps returns null when the key is absent.
     */
    @SerializedName("thirdpartyapps")
    @Expose
    private List<ThirdPartyAppsData> thirdpartyapps = null;

    public Boolean getError() {
        return error;
    }

    public List<ThirdPartyAppsData> getThirdpartyapps() {
        return thirdpartyapps;
    }
}
