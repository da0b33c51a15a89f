/*
 * Gson model for one saved version, read only through getters; being Serializable lets a whole
 * instance travel in an Intent extra.
 */
package com.galrinix.milgrasp.Admin.AdminApproval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one version of an edited item in the approval timeline: who saved it and the
 * item's fields as a JSON string (title, description, fromdate, todate, forclass, datetime, image).
 * Serializable, as it is handed to the detail screen in the "editdata" extra.
 */
public class AdminCompareDataModel implements Serializable {
    @Expose
    @SerializedName("data")
    private String data;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("usertype")
    private String usertype;

    public String getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public String getUsertype() {
        return usertype;
    }
}
