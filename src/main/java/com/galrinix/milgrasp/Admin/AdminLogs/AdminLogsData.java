/*
 * Holds one admin activity-log entry, filled from the server's JSON by Gson and stored locally by
 * Realm as a RealmObject. Each JSON key is bound to a field through its @SerializedName, so a Java
 * field name can differ from its key, as with sPic for "s_pic" and _class for "class". The rid
 * field has no Gson annotations, so it is not filled from these JSON keys and must be set through
 * setRid before the object is stored. Every value, including date, time and datetime, is kept as
 * the raw String the server sent, with no parsing or checks.
 */
package com.galrinix.milgrasp.Admin.AdminLogs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AdminLogsData extends RealmObject {

    /**
     * Realm primary key: each stored entry needs a distinct rid, and two entries with the same rid
     * cannot both be kept as separate rows.
     */
    @PrimaryKey
    private String rid;

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("ip")
    @Expose
    private String ip;
    @SerializedName("usertype")
    @Expose
    private String usertype;
    @SerializedName("username")
    @Expose
    private String username;
    /**
     * The key and the field are both spelled "purpuse", so a server key spelled "purpose" would
     * leave this field null.
     */
    @SerializedName("purpuse")
    @Expose
    private String purpuse;
    @SerializedName("academicyear")
    @Expose
    private String academicyear;
    @SerializedName("branch")
    @Expose
    private String branch;
    @SerializedName("feature")
    @Expose
    private String feature;
    @SerializedName("featureid")
    @Expose
    private String featureid;
    @SerializedName("activity")
    @Expose
    private String activity;
    @SerializedName("loginfrom")
    @Expose
    private String loginfrom;
    @SerializedName("department")
    @Expose
    private String department;
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("mobileicon")
    @Expose
    private String mobileicon;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    /**
     * "class" is a Java keyword and cannot be a field name, so the JSON key is mapped onto _class
     * instead.
     */
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("student")
    @Expose
    private String student;
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("user")
    @Expose
    private String user;
    /**
     * The JSON key is "s_pic", but the field is named sPic; its accessors are getsPic and setsPic.
     */
    @SerializedName("s_pic")
    @Expose
    private String sPic;

    /**
     * Realm needs a public constructor with no arguments to create managed instances, so this
     * empty constructor must stay even though nothing calls it here.
     */
    public AdminLogsData(){

    }

    /**
     * Not set from JSON; returns null unless setRid was called first.
     */
    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPurpuse() {
        return purpuse;
    }

    public void setPurpuse(String purpuse) {
        this.purpuse = purpuse;
    }

    public String getAcademicyear() {
        return academicyear;
    }

    public void setAcademicyear(String academicyear) {
        this.academicyear = academicyear;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getFeatureid() {
        return featureid;
    }

    public void setFeatureid(String featureid) {
        this.featureid = featureid;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getLoginfrom() {
        return loginfrom;
    }

    public void setLoginfrom(String loginfrom) {
        this.loginfrom = loginfrom;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getMobileicon() {
        return mobileicon;
    }

    public void setMobileicon(String mobileicon) {
        this.mobileicon = mobileicon;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    /**
     * The lowercase "s" after "get" comes from the field name sPic; any code that finds accessors
     * by name has to use this exact spelling.
     */
    public String getsPic() {
        return sPic;
    }

    public void setsPic(String sPic) {
        this.sPic = sPic;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    /**
     * Returns the value of the JSON "class" key; see the _class field.
     */
    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public String getStudent() {
        return student;
    }

    public void setStudent(String student) {
        this.student = student;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }


}
