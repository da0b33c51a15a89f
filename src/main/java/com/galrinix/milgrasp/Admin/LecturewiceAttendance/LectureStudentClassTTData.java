/*
 * Holds one record read from JSON by Gson: each private field is filled under the key in its
 * @SerializedName, and each field is read or changed through its getter and setter pair. Most
 * values are strings, including counts such as "totalstudent" and "presentstudent", so callers
 * must parse them. Four fields hold nested Subject1 objects, one boolean "selected" flag is
 * included, and a rid field is marked with Realm's @PrimaryKey. No method does anything beyond
 * storing or returning a field, except the four Subject1 setters, which store a value only after a
 * check.
 */
package com.galrinix.milgrasp.Admin.LecturewiceAttendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;

/**
 * With no constructor declared, Gson uses the implicit no-arg one. Any key missing from the JSON
 * leaves its field null, or false for selected.
 */
public class LectureStudentClassTTData {
    /**
     * For a String field, Gson also accepts a JSON number and stores its text, so a count such as
     * 30 arrives as "30".
     */
    @Expose
    @SerializedName("group_name")
    private String groupName;
    @Expose
    @SerializedName("ratio")
    private String ratio;
    @Expose
    @SerializedName("usernames")
    private String usernames;
    @Expose
    @SerializedName("subject_time")
    private String subjectTime;
    @Expose
    @SerializedName("attendanceratio")
    private String attendanceratio;
    @Expose
    @SerializedName("totalstudent")
    private String totalstudent;
    @Expose
    @SerializedName("presentstudent")
    private String presentstudent;
    @Expose
    @SerializedName("absentstudent")
    private String absentstudent;
    @Expose
    @SerializedName("time")
    private String time;
    @Expose
    @SerializedName("datetime")
    private String datetime;
    @Expose
    @SerializedName("homeworksentdate")
    private String homeworksentdate;
    @Expose
    @SerializedName("homeworktitle")
    private String homeworktitle;
    @Expose
    @SerializedName("homeworkdescription")
    private String homeworkdescription;
    @Expose
    @SerializedName("homeworkdeadline")
    private String homeworkdeadline;
    @Expose
    @SerializedName("notesid")
    private String notesid;
    @Expose
    @SerializedName("notestitle")
    private String notestitle;
    @Expose
    @SerializedName("notesdescription")
    private String notesdescription;
    @Expose
    @SerializedName("noteslink")
    private String noteslink;
    @Expose
    @SerializedName("syllabusid")
    private String syllabusid;
    @Expose
    @SerializedName("syllabussubject")
    private String syllabussubject;
    @Expose
    @SerializedName("syllabuslesson")
    private String syllabuslesson;
    @Expose
    @SerializedName("syllabusstatus")
    private String syllabusstatus;
    @Expose
    @SerializedName("isbreakorroom")
    private String isbreakorroom;

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("day")
    private String day;
    @Expose
    @SerializedName("subject")
    private String subject;
    @Expose
    @SerializedName("designations")
    private String designations;
    @Expose
    @SerializedName("pic")
    private String pic;
    /**
     * class is a Java keyword, so the field is named class_ and the annotation maps it back to the
     * JSON key "class". The getter is getClass_ because getClass() is final on Object.
     */
    @Expose
    @SerializedName("class")
    private String class_;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * All four subject fields share the Subject1 type and are filled from the keys "subject1" to
     * "subject4". Gson sets them by reflection, so JSON parsing bypasses the checks in their
     * setters.
     */
    @Expose
    @SerializedName("subject1")
    private Subject1 subject1;
    @Expose
    @SerializedName("subject2")
    private Subject1 subject2;
    @Expose
    @SerializedName("subject3")
    private Subject1 subject3;
    @Expose
    @SerializedName("subject4")
    private Subject1 subject4;
    @Expose
    @SerializedName("subject_count")
    private String subjectCount;
    /**
     * Gson matches keys exactly, so this spelling must match the server's key character for
     * character.
     */
    @Expose
    @SerializedName("studentleture_attendance_id")
    private String studentleture_attendance_id;
    /**
     * A primitive, so it is false rather than null when the key is absent. setSelected can change
     * it after parsing.
     */
    @Expose
    @SerializedName("selected")
    private boolean selected;

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    @PrimaryKey
    private String rid;

    public String getSubjectid() {
        return subjectid;
    }

    public void setSubjectid(String subjectid) {
        this.subjectid = subjectid;
    }

    /**
     * Declared after its accessors; field order has no effect on Gson mapping or Java access.
     */
    @Expose
    @SerializedName("subjectid")
    private String subjectid;


    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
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

    public String getName() {
        return name;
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

    /**
     * Mapped from the key "sub_id", read with getSubId and set with setSubId.
     */
    @Expose
    @SerializedName("sub_id")
    private String subId;

    /**
     * Stored as a string like the other flags from the server, so callers compare its text rather
     * than a boolean.
     */
    @Expose
    @SerializedName("isgroup")
    private String isgroup;

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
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
     * Returns the raw text, or null when the key was absent. Callers must parse it before doing
     * arithmetic.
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

    public String getSubjectCount() {
        return subjectCount;
    }

    public void setSubjectCount(String subjectCount) {
        this.subjectCount = subjectCount;
    }

    public Subject1 getSubject1() {
        return subject1;
    }

    /**
     * Stores the value only when subject1.equals("") returns false. Passing null throws
     * NullPointerException before anything is stored, because equals is called on the argument.
     */
    public void setSubject1(Subject1 subject1) {
        if (!subject1.equals("")) {
            this.subject1 = subject1;
        }

    }

    public Subject1 getSubject2() {
        return subject2;
    }

    /**
     * Uses the same check as setSubject1: the value is stored only when equals("") is false, and
     * null throws NullPointerException.
     */
    public void setSubject2(Subject1 subject2) {
        if (!subject2.equals("")) {
            this.subject2 = subject2;
        }

    }

    public Subject1 getSubject3() {
        return subject3;
    }

    /**
     * Uses the same check as setSubject1, so a null argument throws rather than clearing the
     * field.
     */
    public void setSubject3(Subject1 subject3) {
        if (!subject3.equals("")) {
            this.subject3 = subject3;
        }

    }

    public Subject1 getSubject4() {
        return subject4;
    }

    /**
     * Uses the same check as setSubject1, so the field can't be set back to null through this
     * setter.
     */
    public void setSubject4(Subject1 subject4) {
        if (!subject4.equals("")) {
            this.subject4 = subject4;
        }

    }
}
