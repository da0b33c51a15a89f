/*
 * Gson model of a server reply. It holds an error flag and a result string, and each is null when
 * its key is missing from the JSON.
 */
package com.galrinix.milgrasp.SuperAdmin.ImageUpload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Reply of an upload or write: the error flag and the result text ("success" when it worked). */
public class Result {
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("result")
    @Expose
    private String result;

    public Boolean getError() {
        return error;
    }

    public String getResult() {
        return result;
    }
}
