/*
 * Reads the counts reply, where the four totals sit at the top level beside error as strings
 * rather than in a list. Any total missing from the JSON is left null, so callers check error
 * first and guard each total before showing it.
 */
package com.galrinix.milgrasp.Admin.AdminMyComplaint;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the complaint counts: "error" and the open, assigned, under-process and closed totals.
 */
public class MyCountJSONResponse {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("totalopen")
    private String totalopen;

    @SerializedName("totalassigned")
    private String totalassigned;

    @SerializedName("totalunderprocess")
    private String totalunderprocess;

    @SerializedName("totalclose")
    private String totalclose;

    public Boolean getError() {
        return error;
    }

    public String getTotalopen() {
        return totalopen;
    }

    public String getTotalassigned() {
        return totalassigned;
    }

    public String getTotalunderprocess() {
        return totalunderprocess;
    }

    public String getTotalclose() {
        return totalclose;
    }
}
