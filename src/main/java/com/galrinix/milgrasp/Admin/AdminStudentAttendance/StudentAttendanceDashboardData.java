/*
 * Holds one attendance record decoded by Gson from a JSON reply; it can be stored as a Realm row
 * or passed wherever a Serializable is needed. It combines totals such as student counts, ratio,
 * who took the attendance and when, with entry fields such as subject, time, present, late and
 * remark. Whichever keys the reply contains are filled, and the rest stay null. Every value,
 * counts and ratios included, is a String, so callers parse numbers themselves.
 */
package com.galrinix.milgrasp.Admin.AdminStudentAttendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class StudentAttendanceDashboardData extends RealmObject implements Serializable {

    @SerializedName("time")
    @Expose
    private String time;

    @SerializedName("subject")
    @Expose
    private String subject;

    @SerializedName("pic")
    @Expose
    private String pic;

    @SerializedName("takenby")
    @Expose
    private String takenby;

    @SerializedName("teachername")
    @Expose
    private String teachername;

    @SerializedName("studentratio")
    @Expose
    private String studentratio;

    @SerializedName("subject_id")
    @Expose
    private String subject_id;

    @SerializedName("subjectname")
    @Expose
    private String subjectname;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("academicyear")
    @Expose
    private String academicyear;

    @SerializedName("branch")
    @Expose
    private String branch;

    @SerializedName("board")
    @Expose
    private String board;

    @SerializedName("medium")
    @Expose
    private String medium;

    /**
     * The JSON key class cannot be a Java field name because class is a keyword, so the value is
     * held in _class.
     */
    @SerializedName("class")
    @Expose
    private String _class;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("totalstudent")
    @Expose
    private String totalstudent;

    @SerializedName("presentstudent")
    @Expose
    private String presentstudent;

    @SerializedName("attendanceratio")
    @Expose
    private String attendanceratio;

    @SerializedName("datetime")
    @Expose
    private String datetime;

    @SerializedName("ip")
    @Expose
    private String ip;

    @SerializedName("usertype")
    @Expose
    private String usertype;

    @SerializedName("present")
    @Expose
    private String present;

    @SerializedName("att_id")
    @Expose
    private String att_id;

    public String getAtt_id() {
        return att_id;
    }

    public void setAtt_id(String att_id) {
        this.att_id = att_id;
    }

    public String getLate() {
        return late;
    }

    public void setLate(String late) {
        this.late = late;
    }

    /**
     * Where late and remark are declared in the class does not affect Gson's key mapping.
     */
    @SerializedName("late")
    @Expose
    private String late;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @SerializedName("remark")
    @Expose
    private String remark;

    public String getSubjectname() {
        return subjectname;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    public String getTeachername() {
        return teachername;
    }

    public void setTeachername(String teachername) {
        this.teachername = teachername;
    }

    @PrimaryKey
    private String rid;

    /**
     * Public no-argument constructor that Realm needs to create instances.
     */
    public StudentAttendanceDashboardData() {
    }

    /**
     * Fills only fourteen fields from positional String arguments; time, subject, pic,
     * teachername, studentratio, subject_id, subjectname, name, present, att_id, late, remark and
     * rid stay null. Because every parameter is a String, the order must match exactly: the tenth
     * argument becomes attendanceratio and the eleventh becomes takenby.
     */
    public StudentAttendanceDashboardData(String id, String academicyear, String branch1, String board, String medium, String class1, String date, String totalStudent, String presentstudent, String attedanceratio, String takenby, String datetime, String ip, String usertype) {
        this.id = id;
        this.academicyear = academicyear;
        this.branch = branch1;
        this.board = board;
        this.medium = medium;
        this._class = class1;
        this.date = date;
        this.totalstudent = totalStudent;
        this.presentstudent = presentstudent;
        this.attendanceratio = attedanceratio;
        this.takenby = takenby;
        this.datetime = datetime;
        this.ip = ip;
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
     * Accessor for the class value, which cannot be named getClass because Object.getClass is
     * final; get_class below reads and writes the same _class field.
     */
    public String getClass_() {
        return _class;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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

    /**
     * Returns the ratio exactly as received; nothing here derives it from totalstudent and
     * presentstudent.
     */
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

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Second accessor pair over _class, interchangeable with getClass_ and setClass_, so a change
     * through either is seen by the other.
     */
    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public String getStudentratio() {
        return studentratio;
    }

    public void setStudentratio(String studentratio) {
        this.studentratio = studentratio;
    }

    /**
     * present is a String like the other values, so callers compare or parse its text themselves.
     */
    public String getPresent() {
        return present;
    }

    public void setPresent(String present) {
        this.present = present;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


}
