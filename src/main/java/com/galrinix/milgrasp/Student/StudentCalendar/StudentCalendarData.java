/*
 * Holds one calendar remark, mapped from server JSON by Gson and storable in Realm as a
 * RealmObject, with a plain getter and setter for each field. Every value is kept as a String,
 * including id and the remark type that the adapter compares with "1".
 */
package com.galrinix.milgrasp.Student.StudentCalendar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class StudentCalendarData extends RealmObject {

    /**
     * The Realm primary key has no SerializedName or Expose, so Gson parsing leaves it null; it is
     * set only through setRid.
     */
    @PrimaryKey
    private String rid;

    /**
     * Expose matters only when the Gson instance excludes fields without it; then only annotated
     * fields are read or written.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("pic")
    @Expose
    private String pic;
    /**
     * Java forbids a field named class, so the JSON key "class" maps to _class, and its getter is
     * getClass_ to avoid Object.getClass().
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
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("ip")
    @Expose
    private String ip;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("usertype")
    @Expose
    private String usertype;
    @SerializedName("remarktype")
    @Expose
    private String remarktype;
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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getClass_() {
        return _class;
    }

    public void setClass_(String _class) {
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

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getRemarktype() {
        return remarktype;
    }

    public void setRemarktype(String remarktype) {
        this.remarktype = remarktype;
    }

}
