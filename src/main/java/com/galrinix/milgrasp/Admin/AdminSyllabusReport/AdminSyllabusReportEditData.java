/*
 * Maps one syllabus schedule entry from the server's JSON, where Gson fills each field from the
 * key in its @SerializedName, and it extends RealmObject so entries can be stored in Realm. Plain
 * fields are strings, including numeric ones such as page number and required minutes, so callers
 * parse them. The per-entry progress values (actual time taken, status and status update date)
 * come as lists of strings in RealmList fields. The edit screen reads getActualtimeTaken().get(0)
 * and getRequiredMinuteToComplete to build its totals.
 */
package com.galrinix.milgrasp.Admin.AdminSyllabusReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;

public class AdminSyllabusReportEditData extends RealmObject implements Serializable {

    /**
     * The JSON key "class" is a Java keyword, so the field is named _class.
     */
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    @SerializedName("book_name")
    @Expose
    private String bookName;
    @SerializedName("page_no")
    @Expose
    private String pageNo;
    /**
     * Kept as text; the edit screen parses it with Integer.parseInt after defaulting it to "0", so
     * it must hold a whole number of minutes.
     */
    @SerializedName("required_minute_to_complete")
    @Expose
    private String requiredMinuteToComplete;
    /**
     * Gson matches keys case by case, so "Details", "User" and "Usertype" must keep their capital
     * letters to be filled.
     */
    @SerializedName("Details")
    @Expose
    private String details;
    @SerializedName("chapter_name")
    @Expose
    private String chapterName;
    @SerializedName("branch")
    @Expose
    private String branch;
    @SerializedName("academicyear")
    @Expose
    private String academicyear;
    @SerializedName("User")
    @Expose
    private String user;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("ip")
    @Expose
    private String ip;
    @SerializedName("Usertype")
    @Expose
    private String usertype;
    @SerializedName("id")
    @Expose
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * getClass() is final on Object and cannot be overridden, hence the trailing underscore;
     * get_class below returns the same field.
     */
    public String getClass_() {
        return _class;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getRequiredMinuteToComplete() {
        return requiredMinuteToComplete;
    }

    public void setRequiredMinuteToComplete(String requiredMinuteToComplete) {
        this.requiredMinuteToComplete = requiredMinuteToComplete;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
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

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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

    /**
     * Package-private, unlike the other fields; it starts as null, so an entry whose JSON lacks
     * this key has no list, and the edit screen's get(0) call needs at least one entry.
     */
    @SerializedName("actualtimeTaken")
    @Expose
    RealmList<String> actualtimeTaken=null;

    public String get_class() { return _class; }
    public void set_class(String _class) { this._class = _class; }

    public RealmList<String> getActualtimeTaken() { return actualtimeTaken; }
    public void setActualtimeTaken(RealmList<String> actualtimeTaken) { this.actualtimeTaken = actualtimeTaken; }

    /**
     * Status and status_updated_date are lists like actualtimeTaken, so one entry can carry
     * several values.
     */
    @SerializedName("Status")
    @Expose
    private RealmList<String> status=null;
    public RealmList<String> getStatus() {
        return status;
    }
    public void setStatus(RealmList<String> status) {
        this.status = status;
    }


    @SerializedName("status_updated_date")
    @Expose
    private RealmList<String> statusUpdatedDate=null;
    public RealmList<String> getStatusUpdatedDate() {
        return statusUpdatedDate;
    }
    public void setStatusUpdatedDate(RealmList<String> statusUpdatedDate) {
        this.statusUpdatedDate = statusUpdatedDate;
    }

}
