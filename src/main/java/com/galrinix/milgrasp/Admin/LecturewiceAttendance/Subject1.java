/*
 * Holds one lecture's attendance summary as parsed by Gson. Each @SerializedName maps a JSON key
 * onto a private String field, and @Expose marks the field for Gson setups that handle only
 * exposed fields. Every value, including the counts and the ratio, stays a String, so parsing and
 * defaulting happen in SubLectureAttendanceDashAdapter.
 */
package com.galrinix.milgrasp.Admin.LecturewiceAttendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subject1
{

    @SerializedName("studentleture_attendance_id")
    @Expose
    private String studentletureAttendanceId;
    @SerializedName("date")
    @Expose
    private String date;

    /**
     * The JSON key "class" is a Java keyword, so the field is named _class and is reached through
     * get_class and set_class.
     */
    @SerializedName("class")
    @Expose
    private String _class;
    /**
     * A value of "0" marks an empty slot, which SubLectureAttendanceDashAdapter leaves out of its
     * list.
     */
    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    @SerializedName("time")
    @Expose
    private String time;

    @SerializedName("attendanceratio")
    @Expose
    private String attendanceratio;
    /**
     * This may hold several comma-separated names; the adapter shows the first and pairs the names
     * by index with the entries in pic.
     */
    @SerializedName("takenby")
    @Expose
    private String takenby;
    /**
     * With more than one taker this is a comma-separated list of picture paths, and the adapter
     * uses a default path when a second one is missing.
     */
    @SerializedName("pic")
    @Expose
    private String pic;
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("usertype")
    @Expose
    private String usertype;
    /**
     * The adapter parses this with Integer.parseInt after a "0" default, so it must be a
     * whole-number string. A value of zero or less shows the not-taken panel.
     */
    @SerializedName("totalstudent")
    @Expose
    private String totalstudent;
    @SerializedName("presentstudent")
    @Expose
    private String presentstudent;
    @SerializedName("absentstudent")
    @Expose
    private String absentstudent;

    @SerializedName("subject")
    @Expose
    private String subject;

    public String getStudentletureAttendanceId() {
        return studentletureAttendanceId;
    }

    public void setStudentletureAttendanceId(String studentletureAttendanceId) {
        this.studentletureAttendanceId = studentletureAttendanceId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public String getAttendanceratio() {
        return attendanceratio;
    }

    public void setAttendanceratio(String attendanceratio) {
        this.attendanceratio = attendanceratio;
    }

    public String getTakenby() {
        return takenby;
    }

    public void setTakenby(String takenby) {
        this.takenby = takenby;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getTotalstudent() {
        return totalstudent;
    }

    public void setTotalstudent(String totalstudent) {
        this.totalstudent = totalstudent;
    }

    public String getPresentstudent() {
        return presentstudent;
    }

    public void setPresentstudent(String presentstudent) {
        this.presentstudent = presentstudent;
    }

    public String getAbsentstudent() {
        return absentstudent;
    }

    public void setAbsentstudent(String absentstudent) {
        this.absentstudent = absentstudent;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

}
