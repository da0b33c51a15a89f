/*
 * Gson data holder for one record: string fields plus an untyped datetime, each bound to the JSON
 * key named in its @SerializedName. @Expose marks every field for Gson when exposure filtering is
 * turned on.
 */
package com.galrinix.milgrasp.Admin.Annualcalendar.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("api_key")
    @Expose
    private String api_key;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("branch")
    @Expose
    private String branch;
    @SerializedName("academicyear")
    @Expose
    private String academicyear;
    @SerializedName("cid")
    @Expose
    private String cid;
    @SerializedName("iframe")
    @Expose
    private String iframe;
    /**
     * Typed as Object so Gson accepts any JSON shape for datetime. A string, number, object or
     * array arrives as a String, Double, map or list, so callers must check the type before using
     * it.
     */
    @SerializedName("datetime")
    @Expose
    private Object datetime;
    @SerializedName("class")
    @Expose
    private String c_class;
    @SerializedName("designation")
    @Expose
    private String designation;

    public String getC_class() {
        return c_class;
    }

    public void setC_class(String c_class) {
        this.c_class = c_class;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }
    public String getApi_key() {
        return api_key;
    }

    public void setApi_key(String api_key) {
        this.api_key = api_key;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getAcademicyear() {
        return academicyear;
    }

    public void setAcademicyear(String academicyear) {
        this.academicyear = academicyear;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getIframe() {
        return iframe;
    }

    public void setIframe(String iframe) {
        this.iframe = iframe;
    }

    public Object getDatetime() {
        return datetime;
    }

    public void setDatetime(Object datetime) {
        this.datetime = datetime;
    }
}
