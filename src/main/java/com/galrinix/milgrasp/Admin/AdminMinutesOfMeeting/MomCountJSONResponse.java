/*
 * Receives the count endpoint's reply through Gson: the same four count strings as MomCountData
 * plus an error flag. It is a plain object, not a Realm one, so nothing here stores it and it
 * lives only as long as the caller keeps a reference.
 */
package com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MomCountJSONResponse {

    @SerializedName("totalopen")
    @Expose
    private String totalopen;
    /**
     * Boxed Boolean: when the key is missing from the JSON it stays null, and using it directly in
     * an if or with ! would unbox it and throw a NullPointerException.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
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
    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }
}
