/*
 * Holds one notice as a Realm-stored record that Gson can also fill from JSON. rid is the storage
 * key and is separate from the notice id. The adapter reads fields only through the getters and
 * calls no setters. @Expose matters only to a Gson instance configured to require it.
 */
package com.galrinix.milgrasp.Student.StudentNotice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class StudentNoticeData extends RealmObject {


    /**
     * Realm primary key, distinct from id, and neither constructor assigns it. Realm rejects a
     * second object with the same key on a plain insert.
     */
    @PrimaryKey
    private String rid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Has no JSON annotation and is not set by either constructor, so it is filled only by setName
     * or by a JSON key matching the field name.
     */
    private String name;
    private String id;
    private String branch;
    private String academicyear;
    private String board;
    private String medium;
    /**
     * Maps the JSON key "class", a Java keyword, onto _class.
     */
    @SerializedName("class")
    @Expose
    private String _class;
    private String division;
    private String title;
    private String date;
    private String description;
    private String datetime;
    private String ip;
    private String user;
    private String usertype;
    @SerializedName("pic")
    @Expose
    private String pic;

    @SerializedName("noticeatt")
    @Expose
    private String noticeatt;

    @SerializedName("featureid")
    @Expose
    private String featureid;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public StudentNoticeData() {
    }

    /**
     * Leaves rid, name, pic, noticeatt and featureid null.
     */
    public StudentNoticeData(String id, String branch, String academicyear, String board, String medium, String _class, String division, String title, String date, String description, String datetime, String ip, String user, String usertype) {
        this.id = id;
        this.branch = branch;
        this.academicyear = academicyear;
        this.board = board;
        this.medium = medium;
        this._class = _class;
        this.division = division;
        this.title = title;
        this.date = date;
        this.description = description;
        this.datetime = datetime;
        this.ip = ip;
        this.user = user;
        this.usertype = usertype;
    }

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

    public String getBoard() {
        return board;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    /**
     * Named with a trailing underscore because Object.getClass is final and can't be overridden.
     */
    public String getClass_() {
        return _class;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }

    public String getDivision() {
        return division;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Raw HTML as received; may be null, which the adapter replaces with an empty string before
     * rendering or speaking.
     */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * Attachment URL handed to CommonDownload for this notice's download and view buttons.
     */
    public String getNoticeatt() {
        return noticeatt;
    }

    public void setNoticeatt(String noticeatt) {
        this.noticeatt = noticeatt;
    }

    /**
     * Sent to the detail screen as the "fid" extra.
     */
    public String getFeatureid() {
        return featureid;
    }

    public void setFeatureid(String featureid) {
        this.featureid = featureid;
    }

}
