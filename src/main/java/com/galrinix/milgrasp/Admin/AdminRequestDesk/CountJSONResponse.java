/*
 * Gson model for a request-count reply: four totals (open, assigned, under process, closed), kept
 * as the strings the server sends, and an error flag. @Expose only matters if the Gson instance
 * excludes fields without it.
 */
package com.galrinix.milgrasp.Admin.AdminRequestDesk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountJSONResponse {


    /**
     * Counts stay strings, so callers must parse them; a key missing from the JSON leaves the
     * field null.
     */
    @SerializedName("totalopen")
    @Expose
    private String totalopen;
    @SerializedName("totalassigned")
    @Expose
    private String totalassigned;
    @SerializedName("totalunderprocess")
    @Expose
    private String totalunderprocess;
    @SerializedName("totalclose")
    @Expose
    private String totalclose;

    /**
     * The flag is boxed, so it is null when the key is absent, and unboxing it then throws
     * NullPointerException.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;

    public String getTotalopen() {
        return totalopen;
    }

    public void setTotalopen(String totalopen) {
        this.totalopen = totalopen;
    }

    public String getTotalassigned() {
        return totalassigned;
    }

    public void setTotalassigned(String totalassigned) {
        this.totalassigned = totalassigned;
    }

    public String getTotalunderprocess() {
        return totalunderprocess;
    }

    public void setTotalunderprocess(String totalunderprocess) {
        this.totalunderprocess = totalunderprocess;
    }

    public String getTotalclose() {
        return totalclose;
    }

    public void setTotalclose(String totalclose) {
        this.totalclose = totalclose;
    }

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

}
