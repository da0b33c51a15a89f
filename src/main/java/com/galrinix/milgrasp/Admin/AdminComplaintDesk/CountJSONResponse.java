/*
 * Gson target for the complaint-count reply, holding the four totals as strings plus an error
 * flag. Unlike CountData it does not extend RealmObject and has no key, so it is a plain parsed
 * object only.
 */
package com.galrinix.milgrasp.Admin.AdminComplaintDesk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountJSONResponse {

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

    /**
     * This is a boxed Boolean, so a reply without an error key leaves it null. Using it directly
     * as a condition then throws NullPointerException on unboxing.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }
}
