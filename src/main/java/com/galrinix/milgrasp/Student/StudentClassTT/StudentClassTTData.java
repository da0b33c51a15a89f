/*
 * Maps one JSON record onto an object that Realm can persist. Gson fills each @Expose field from
 * the key named in its @SerializedName, and Realm stores the same fields as columns keyed by rid.
 * Nearly every value is kept as the String received, including counts, times, links and flags, so
 * any parsing is left to callers; selected is the one boolean. The accessors are plain get/set
 * pairs. The exception is getName, which passes its field through
 * CommonValidation.getNonNullStringCustom.
 */
package com.galrinix.milgrasp.Student.StudentClassTT;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galrinix.milgrasp.Common.CommonValidation;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * Extending RealmObject makes Realm generate a proxy subclass. On a managed instance the getters
 * and setters therefore read and write the database instead of these Java fields, and calling a
 * setter outside a write transaction throws.
 */
public class StudentClassTTData extends RealmObject implements Serializable {

    @PrimaryKey
    private String rid;

    /**
     * Stored as text, not as a boolean, so callers compare it against whatever string the server
     * sends.
     */
    @SerializedName("isbreakorroom")
    @Expose
    private String isbreakorroom;

    /**
     * The date is kept as raw text, and no format is checked or parsed here.
     */
    @SerializedName("homeworksentdate")
    @Expose
    private String homeworksentdate;

    /**
     * sub_id is one of four separate subject keys, along with subject_idid, subjectid and
     * subject_id further down. Each is stored and returned on its own, and nothing here copies one
     * into another, so a caller must read the field that the response actually fills.
     */
    @SerializedName("sub_id")
    @Expose
    private String subId;

    /**
     * Kept apart from online_join_meeting_from below, which has its own JSON key and accessors
     * named getJoin_meeting_from and setJoin_meeting_from.
     */
    @SerializedName("online_join_meeting_from_admin")
    @Expose
    private String online_join_meeting_from_admin;

    @SerializedName("syllabusid")
    @Expose
    private String syllabusid;

    @SerializedName("syllabussubject")
    @Expose
    private String syllabussubject;

    @SerializedName("syllabuslesson")
    @Expose
    private String syllabuslesson;

    @SerializedName("syllabusstatus")
    @Expose
    private String syllabusstatus;

    @SerializedName("notesid")
    @Expose
    private String notesid;
    @SerializedName("homeworktitle")
    @Expose
    private String homeworktitle;
    @SerializedName("homeworkdescription")
    @Expose
    private String homeworkdescription;
    @SerializedName("homeworkdeadline")
    @Expose
    private String homeworkdeadline;
    @SerializedName("notestitle")
    @Expose
    private String notestitle;
    @SerializedName("notesdescription")
    @Expose
    private String notesdescription;
    @SerializedName("noteslink")
    @Expose
    private String noteslink;

    @SerializedName("group_name")
    @Expose
    private String groupName;
    @SerializedName("isgroup")
    @Expose
    private String isgroup;
    @SerializedName("usernames")
    @Expose
    private String usernames;
    @SerializedName("subject_time")
    @Expose
    private String subjectTime;
    @SerializedName("subject_idid")
    @Expose
    private String subject_idid;

    @SerializedName("subjectid")
    @Expose
    private String subjectid;
    @SerializedName("day")
    @Expose
    private String day;
    @SerializedName("selected")
    @Expose
    private boolean selected;

    /**
     * Kept as a String, like the counts that follow. A JSON number 30 arrives as "30" through
     * Gson's String handling, so any ratio or sum needs Integer.parseInt or similar in the caller,
     * which throws on null or non-numeric text.
     */
    @SerializedName("attendanceratio")
    @Expose
    private String attendanceratio;
    @SerializedName("totalstudent")
    @Expose
    private String totalstudent;
    @SerializedName("presentstudent")
    @Expose
    private String presentstudent;
    @SerializedName("absentstudent")
    @Expose
    private String absentstudent;
    /**
     * Raw text from the server, with no date parsing or time zone handling applied.
     */
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("rollno")
    @Expose
    private String rollno;

    @SerializedName("studentleture_attendance_id")
    @Expose
    private String studentleture_attendance_id;

    @SerializedName("start_time")
    @Expose
    private String start_time;
    @SerializedName("end_time")
    @Expose
    private String end_time;
    @SerializedName("teacher")
    @Expose
    private String teacher;
    @SerializedName("online_join_meeting_from")
    @Expose
    private String online_join_meeting_from;
    @SerializedName("online_start_time")
    @Expose
    private String online_start_time;
    @SerializedName("online_end_time")
    @Expose
    private String online_end_time;
    @SerializedName("online_host")
    @Expose
    private String online_host;
    @SerializedName("online_host_designation")
    @Expose
    private String online_host_designation;
    @SerializedName("online_meeting_id")
    @Expose
    private String online_meeting_id;
    @SerializedName("online_meeting_password")
    @Expose
    private String online_meeting_password;
    @SerializedName("online_web_start_link")
    @Expose
    private String online_web_start_link;
    @SerializedName("online_mobile_start_link")
    @Expose
    private String online_mobile_start_link;
    @SerializedName("online_web_join_link")
    @Expose
    private String online_web_join_link;
    @SerializedName("online_mobile_join_link")
    @Expose
    private String online_mobile_join_link;
    /**
     * A textual flag received from the server. It is not converted to a boolean, so the check
     * happens wherever it is read.
     */
    @SerializedName("online_show_id_password")
    @Expose
    private String online_show_id_password;

    @SerializedName("online_id")
    @Expose
    private String online_id;

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("designations")
    @Expose
    private String designations;
    @SerializedName("pic")
    @Expose
    private String pic;
    @SerializedName("class")
    @Expose
    private String class_;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("subject_id")
    @Expose
    private String subject_id;

    /**
     * Realm needs a public no-argument constructor to create proxies and unmanaged instances, and
     * Gson can use it too when building objects from JSON.
     */
    public StudentClassTTData() {
    }

    public String getRid() {
        return rid;
    }

    /**
     * Valid on an unmanaged object before it is stored. On a managed object, Realm rejects changes
     * to the primary key once the row exists.
     */
    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getSubject_idid() {
        return subject_idid;
    }

    public void setSubject_idid(String subject_idid) {
        this.subject_idid = subject_idid;
    }

    public String getSubjectid() {
        return subjectid;
    }

    public void setSubjectid(String subjectid) {
        this.subjectid = subjectid;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * On a managed instance this write goes to the database and must run inside a write
     * transaction, like every setter here.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getOnline_join_meeting_from_admin() {
        return online_join_meeting_from_admin;
    }

    public void setOnline_join_meeting_from_admin(String online_join_meeting_from_admin) {
        this.online_join_meeting_from_admin = online_join_meeting_from_admin;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getRollno() {
        return rollno;
    }

    public void setRollno(String rollno) {
        this.rollno = rollno;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    /**
     * Reads online_join_meeting_from, filled from the key "online_join_meeting_from", even though
     * the accessor name drops the online_ prefix. It is unrelated to
     * getOnline_join_meeting_from_admin.
     */
    public String getJoin_meeting_from() {
        return online_join_meeting_from;
    }

    public void setJoin_meeting_from(String join_meeting_from) {
        this.online_join_meeting_from = join_meeting_from;
    }

    public String getOnline_start_time() {
        return online_start_time;
    }

    public void setOnline_start_time(String online_start_time) {
        this.online_start_time = online_start_time;
    }

    public String getOnline_end_time() {
        return online_end_time;
    }

    public void setOnline_end_time(String online_end_time) {
        this.online_end_time = online_end_time;
    }

    public String getOnline_host() {
        return online_host;
    }

    public void setOnline_host(String online_host) {
        this.online_host = online_host;
    }

    public String getOnline_host_designation() {
        return online_host_designation;
    }

    public void setOnline_host_designation(String online_host_designation) {
        this.online_host_designation = online_host_designation;
    }

    public String getOnline_meeting_id() {
        return online_meeting_id;
    }

    public void setOnline_meeting_id(String online_meeting_id) {
        this.online_meeting_id = online_meeting_id;
    }

    public String getOnline_meeting_password() {
        return online_meeting_password;
    }

    public void setOnline_meeting_password(String online_meeting_password) {
        this.online_meeting_password = online_meeting_password;
    }

    public String getOnline_web_start_link() {
        return online_web_start_link;
    }

    public void setOnline_web_start_link(String online_web_start_link) {
        this.online_web_start_link = online_web_start_link;
    }

    public String getOnline_mobile_start_link() {
        return online_mobile_start_link;
    }

    public void setOnline_mobile_start_link(String online_mobile_start_link) {
        this.online_mobile_start_link = online_mobile_start_link;
    }

    public String getOnline_web_join_link() {
        return online_web_join_link;
    }

    public void setOnline_web_join_link(String online_web_join_link) {
        this.online_web_join_link = online_web_join_link;
    }

    public String getOnline_mobile_join_link() {
        return online_mobile_join_link;
    }

    public void setOnline_mobile_join_link(String online_mobile_join_link) {
        this.online_mobile_join_link = online_mobile_join_link;
    }

    public String getOnline_show_id_password() {
        return online_show_id_password;
    }

    public void setOnline_show_id_password(String online_show_id_password) {
        this.online_show_id_password = online_show_id_password;
    }

    public String getOnline_id() {
        return online_id;
    }

    public void setOnline_id(String online_id) {
        this.online_id = online_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDesignations() {
        return designations;
    }

    public void setDesignations(String designations) {
        this.designations = designations;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getClass_() {
        return class_;
    }

    public void setClass_(String class_) {
        this.class_ = class_;
    }

    /**
     * The only getter that does not return its field directly. It passes name and "" to
     * CommonValidation.getNonNullStringCustom, while every other getter returns null whenever the
     * key was absent from the JSON.
     */
    public String getName() {
        return CommonValidation.getNonNullStringCustom(name,"");
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHomeworktitle() {
        return homeworktitle;
    }

    public void setHomeworktitle(String homeworktitle) {
        this.homeworktitle = homeworktitle;
    }

    public String getHomeworkdescription() {
        return homeworkdescription;
    }

    public void setHomeworkdescription(String homeworkdescription) {
        this.homeworkdescription = homeworkdescription;
    }

    public String getHomeworkdeadline() {
        return homeworkdeadline;
    }

    public void setHomeworkdeadline(String homeworkdeadline) {
        this.homeworkdeadline = homeworkdeadline;
    }

    public String getNotesid() {
        return notesid;
    }

    public void setNotesid(String notesid) {
        this.notesid = notesid;
    }

    public String getNotestitle() {
        return notestitle;
    }

    public void setNotestitle(String notestitle) {
        this.notestitle = notestitle;
    }

    public String getNotesdescription() {
        return notesdescription;
    }

    public void setNotesdescription(String notesdescription) {
        this.notesdescription = notesdescription;
    }

    public String getNoteslink() {
        return noteslink;
    }

    public void setNoteslink(String noteslink) {
        this.noteslink = noteslink;
    }

    public String getSyllabusid() {
        return syllabusid;
    }

    public void setSyllabusid(String syllabusid) {
        this.syllabusid = syllabusid;
    }

    public String getSyllabussubject() {
        return syllabussubject;
    }

    public void setSyllabussubject(String syllabussubject) {
        this.syllabussubject = syllabussubject;
    }

    public String getSyllabuslesson() {
        return syllabuslesson;
    }

    public void setSyllabuslesson(String syllabuslesson) {
        this.syllabuslesson = syllabuslesson;
    }

    public String getSyllabusstatus() {
        return syllabusstatus;
    }

    public void setSyllabusstatus(String syllabusstatus) {
        this.syllabusstatus = syllabusstatus;
    }

    /**
     * Returns the raw flag text unchanged, so any comparison or trimming is up to the caller.
     */
    public String getIsbreakorroom() {
        return isbreakorroom;
    }

    public void setIsbreakorroom(String isbreakorroom) {
        this.isbreakorroom = isbreakorroom;
    }

    public String getHomeworksentdate() {
        return homeworksentdate;
    }

    public void setHomeworksentdate(String homeworksentdate) {
        this.homeworksentdate = homeworksentdate;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getIsgroup() {
        return isgroup;
    }

    public void setIsgroup(String isgroup) {
        this.isgroup = isgroup;
    }

    public String getUsernames() {
        return usernames;
    }

    public void setUsernames(String usernames) {
        this.usernames = usernames;
    }

    public String getSubjectTime() {
        return subjectTime;
    }

    public void setSubjectTime(String subjectTime) {
        this.subjectTime = subjectTime;
    }

    public String getAttendanceratio() {
        return attendanceratio;
    }

    public void setAttendanceratio(String attendanceratio) {
        this.attendanceratio = attendanceratio;
    }

    /**
     * Every attendance count getter returns its text as stored. The class computes no totals, and
     * it does not check that present and absent add up to the total.
     */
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

    /**
     * Returns the timestamp exactly as received, so sorting or comparing it as a String is only as
     * good as the server's format.
     */
    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getStudentleture_attendance_id() {
        return studentleture_attendance_id;
    }

    public void setStudentleture_attendance_id(String studentleture_attendance_id) {
        this.studentleture_attendance_id = studentleture_attendance_id;
    }
}
