/*
 * Wraps the SOS list reply: Gson sets error from "error" and the record list from "sos". A reply
 * that lacks either key leaves that field null.
 */
package com.galrinix.milgrasp.Admin.AdminSOS;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminSOSJSONResponse {
    @Expose
    @SerializedName("error")
    private Boolean error;

    @Expose
    @SerializedName("sos")
    private List<AdminSOSData> sos=null;

    /**
     * Boxed Boolean, so a reply without "error" gives null rather than false.
     */
    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    /**
     * Returns null, not an empty list, when the reply had no "sos" key.
     */
    public List<AdminSOSData> getSos() {
        return sos;
    }

    public void setSos(List<AdminSOSData> sos) {
        this.sos = sos;
    }
}
