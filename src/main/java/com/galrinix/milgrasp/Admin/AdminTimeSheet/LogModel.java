/*
 * Mutable bean used in two directions: Gson parses it from the task log reply, and
 * TimeSheetActivity.saved builds one and hands it to insertLog. insertLog copies each field into
 * form parameters and supplies location and requestfrom itself. The JSON keys come from
 * SerializedName, so a Java field can be renamed without changing the wire format, but changing a
 * key changes what the server sees.
 */
package com.galrinix.milgrasp.Admin.AdminTimeSheet;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a task's activity log (Add, Start, Pause, Resume, Complete, ...), with where the
 * device was when it was written.
 */
public class LogModel {
    /**
     * Ties the entry to a task's featureid; saved sets it from the edited model or from the add
     * reply's result.
     */
    @SerializedName("refid")
    private String refId;
    @SerializedName("branch")
    private String branch;
    @SerializedName("academicyear")
    private String academicyear;
    @SerializedName("action")
    private String action;
    @SerializedName("username")
    private String username;
    @SerializedName("usertype")
    private String usertype;
    /**
     * saved always sends this as an empty string.
     */
    @SerializedName("timestamp")
    private String timestamp;
    /**
     * The key is "assignto"; saved fills it with the user's display name, not a barcode.
     */
    @SerializedName("assignto")
    private String assignaTo;
    /**
     * saved sets this to "Android".
     */
    @SerializedName("platform")
    private String platform;
    /**
     * insertLog ignores these two fields and sends the device's own coordinates, or "0.0" when
     * none are known.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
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

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getAssignaTo() {
        return assignaTo;
    }

    public void setAssignaTo(String assignaTo) {
        this.assignaTo = assignaTo;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
