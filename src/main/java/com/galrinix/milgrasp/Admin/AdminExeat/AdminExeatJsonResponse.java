/*
 * Gson model for the reply body: the "result" array is read into a list of AdminExeatData, and the
 * field stays null when that key is absent.
 */
package com.galrinix.milgrasp.Admin.AdminExeat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminExeatJsonResponse {

    @SerializedName("result")
    @Expose
    private List<AdminExeatData> result = null;

    public List<AdminExeatData> getResult() {
        return result;
    }

    public void setResult(List<AdminExeatData> result) {
        this.result = result;
    }

}
