/*
 * Holds one lecture-slot record that Gson fills from JSON. Every field is a String, including
 * counts and times. Each field maps to a JSON key through @SerializedName, and @Expose marks it
 * for a Gson instance built to skip unannotated fields. The adapter reads values only through the
 * getters; the setters just store what they are given.
 */
package com.galrinix.milgrasp.Admin.LecturewiceAttendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyOtherLectureAttendanceData {
    /**
     * "class" is a Java reserved word, so the key maps to _class.
     */
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("totime")
    @Expose
    private String totime;
    @SerializedName("totalsubject")
    @Expose
    private String totalsubject;
    @SerializedName("subjectname")
    @Expose
    private String subjectname;
    @SerializedName("day")
    @Expose
    private String day;
    /**
     * May hold several ids separated by commas, which the adapter normalises and splits.
     */
    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    @SerializedName("fromtime")
    @Expose
    private String fromtime;
    @SerializedName("totalstudent")
    @Expose
    private String totalstudent;
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * Kept as text. The adapter parses present and absent with Integer.parseInt only when attId is
     * not "0".
     */
    @SerializedName("present")
    @Expose
    private String present;
    /**
     * The adapter treats an attId of "0" as attendance not taken, which decides the row's whole
     * layout.
     */
    @SerializedName("att_id")
    @Expose
    private String attId;
    @SerializedName("takencunt")
    @Expose
    private String takencunt;
    /**
     * A separate key from "class". The adapter displays _class, not this value.
     */
    @SerializedName("classname")
    @Expose
    private String _classname;
    @SerializedName("absent")
    @Expose
    private String absent;
    @SerializedName("platform")
    @Expose
    private String platform;
    /**
     * Shown in the class slot when the adapter's mode is "all".
     */
    @SerializedName("teachername")
    @Expose
    private String teachername;
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Combined with platform into the adapter's "Taken by ... via ..." text.
     */
    @SerializedName("takenby")
    @Expose
    private String takenby;

    public String getTotalsubject() {
        return totalsubject;
    }

    public void setTotalsubject(String totalsubject) {
        this.totalsubject = totalsubject;
    }

    public String getTakencunt() {
        return takencunt;
    }

    public void setTakencunt(String takencunt) {
        this.takencunt = takencunt;
    }

    public String get_classname() {
        return _classname;
    }

    public void set_classname(String _classname) {
        this._classname = _classname;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * The trailing underscore avoids a clash with Object.getClass(), which is final.
     */
    public String getClass_() {
        return _class;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }


    public String getTeachername() {
        return teachername;
    }

    public void setTeachername(String teachername) {
        this.teachername = teachername;
    }

    public String getFromtime() {
        return fromtime;
    }

    public void setFromtime(String fromtime) {
        this.fromtime = fromtime;
    }

    public String getTotime() {
        return totime;
    }

    public void setTotime(String totime) {
        this.totime = totime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTotalstudent() {
        return totalstudent;
    }

    public void setTotalstudent(String totalstudent) {
        this.totalstudent = totalstudent;
    }

    public String getPresent() {
        return present;
    }

    public void setPresent(String present) {
        this.present = present;
    }

    public String getAttId() {
        return attId;
    }

    public void setAttId(String attId) {
        this.attId = attId;
    }

    public String getAbsent() {
        return absent;
    }

    public void setAbsent(String absent) {
        this.absent = absent;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Displayed as-is; no parsing or formatting is applied to it.
     */
    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTakenby() {
        return takenby;
    }

    public void setTakenby(String takenby) {
        this.takenby = takenby;
    }

}
