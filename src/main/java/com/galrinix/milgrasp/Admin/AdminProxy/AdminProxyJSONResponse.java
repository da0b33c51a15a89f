/*
 * Gson fills the flag and the proxy rows from the reply body; a missing "proxytable" key leaves
 * the list null, which AdminProxy checks before copying it.
 */
package com.galrinix.milgrasp.Admin.AdminProxy;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson body of the proxy list (bindproxy): "error" and the proxy periods in "proxytable".
 */
public class AdminProxyJSONResponse {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("proxytable")
    private List<AdminProxyData> proxytable;

    public Boolean getError() {
        return error;
    }

    public List<AdminProxyData> getProxytable() {
        return proxytable;
    }
}
