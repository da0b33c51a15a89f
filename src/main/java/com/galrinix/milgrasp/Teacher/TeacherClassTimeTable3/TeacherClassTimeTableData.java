/*
 * Holds one timetable row for a teacher's class, both as Gson maps it from JSON and as Realm
 * stores it locally. Each JSON key is bound to a field through @SerializedName, and @Expose marks
 * the same fields for Gson setups that only handle exposed fields. Every mapped value is kept as a
 * String, counts and flags included, so callers parse or compare it themselves and get null for
 * any key the response left out. The long rid is the Realm primary key and no JSON key feeds it,
 * so whatever fills and saves rows has to set it before storing them.
 */
package com.galrinix.milgrasp.Teacher.TeacherClassTimeTable3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Extending RealmObject lets Realm persist instances in a table for this class. Once an object is
 * managed by a Realm, reads and writes go through generated proxy accessors, so code should use
 * the getters and setters rather than the fields.
 */
public class TeacherClassTimeTableData extends RealmObject {
    @PrimaryKey
    private long rid;
    @SerializedName("subjectid")
    @Expose
    private String subjectid;
    /**
     * subjectid and subject_idid come from two separate JSON keys and are stored independently,
     * and nothing here keeps them in step.
     */
    @SerializedName("subject_idid")
    @Expose
    private String subject_idid;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("day")
    @Expose
    private String day;
    @SerializedName("pic")
    @Expose
    private String pic;
    @SerializedName("notesid")
    @Expose
    private String notesid;
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("userpic")
    @Expose
    private String userpic;
    @SerializedName("fullname")
    @Expose
    private String fullname;
    @SerializedName("designations")
    @Expose
    private String designations;
    @SerializedName("homeworktitle")
    @Expose
    private String homeworktitle;
    @SerializedName("homeworkdescription")
    @Expose
    private String homeworkdescription;
    @SerializedName("homeworkdeadline")
    @Expose
    private String homeworkdeadline;
    @SerializedName("homework_id")
    @Expose
    private String homework_id;
    @SerializedName("notestitle")
    @Expose
    private String notestitle;
    @SerializedName("notesdescription")
    @Expose
    private String notesdescription;
    @SerializedName("noteslink")
    @Expose
    private String noteslink;
    /**
     * totalstudent, presentstudent and attendanceratio all arrive as text, and none is computed
     * from the others here, so the ratio is exactly what the server sent.
     */
    @SerializedName("totalstudent")
    @Expose
    private String totalstudent;
    @SerializedName("presentstudent")
    @Expose
    private String presentstudent;
    @SerializedName("attendanceratio")
    @Expose
    private String attendanceratio;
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
    /**
     * Flag-like values such as this one and isgroup are Strings, so a test must compare text and
     * allow for null rather than read a boolean.
     */
    @SerializedName("isbreakorroom")
    @Expose
    private String isbreakorroom;
    @SerializedName("isgroup")
    @Expose
    private String isgroup;
    @SerializedName("is_add_homework")
    @Expose
    private String isAddHomework;

    @SerializedName("homework_total_count")
    @Expose
    private String homework_total_count;

    @SerializedName("homework_completed_count")
    @Expose
    private String homeworkCompletedCount;

    @SerializedName("is_add_assignment")
    @Expose
    private String isAddassignment;

    @SerializedName("assignment_total_count")
    @Expose
    private String assignment_total_count;

    @SerializedName("assignment_completed_count")
    @Expose
    private String assignmentCompletedCount;

    public String getIsAddassignment() {
        return isAddassignment;
    }

    public void setIsAddassignment(String isAddassignment) {
        this.isAddassignment = isAddassignment;
    }

    public String getIsAddHomework() {
        return isAddHomework;
    }

    public String getHomework_total_count() {
        return homework_total_count;
    }

    public String getHomeworkCompletedCount() {
        return homeworkCompletedCount;
    }

    public void setIsAddHomework(String isAddHomework) {
        this.isAddHomework = isAddHomework;
    }

    public void setHomework_total_count(String homework_total_count) {
        this.homework_total_count = homework_total_count;
    }

    public void setHomeworkCompletedCount(String homeworkCompletedCount) {
        this.homeworkCompletedCount = homeworkCompletedCount;
    }



    /**
     * Realm needs a public no-argument constructor to build objects when it reads them from
     * storage, and Gson can use it too, so it must stay even though its body is empty.
     */
    public TeacherClassTimeTableData() {
    }

    public long getRid() {
        return rid;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public String getSubjectid() {
        return subjectid;
    }

    public void setSubjectid(String subjectid) {
        this.subjectid = subjectid;
    }

    public String getSubject_idid() {
        return subject_idid;
    }

    public void setSubject_idid(String subject_idid) {
        this.subject_idid = subject_idid;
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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getNotesid() {
        return notesid;
    }

    public void setNotesid(String notesid) {
        this.notesid = notesid;
    }

    /**
     * The name is getClass_ because a getClass() returning String would clash with the final
     * Object.getClass(). It reads the same _class field as get_class.
     */
    public String getClass_() {
        return _class;
    }

    public void setClass_(String _class) {
        this._class = _class;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserpic() {
        return userpic;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getDesignations() {
        return designations;
    }

    public void setDesignations(String designations) {
        this.designations = designations;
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

    public String getHomework_id() {
        return homework_id;
    }

    public void setHomework_id(String homework_id) {
        this.homework_id = homework_id;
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

    public String getAttendanceratio() {
        return attendanceratio;
    }

    public void setAttendanceratio(String attendanceratio) {
        this.attendanceratio = attendanceratio;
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

    /**
     * get_class and set_class are a second accessor pair over _class, so a write through either
     * pair is seen by the other.
     */
    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public String getIsgroup() {
        return isgroup;
    }

    public void setIsgroup(String isgroup) {
        this.isgroup = isgroup;
    }

    public String getAssignment_total_count() {
        return assignment_total_count;
    }

    public void setAssignment_total_count(String assignment_total_count) {
        this.assignment_total_count = assignment_total_count;
    }

    /**
     * Like the other count getters, this returns the raw text or null, so a caller doing
     * arithmetic must parse it and handle a missing or non-numeric value.
     */
    public String getAssignmentCompletedCount() {
        return assignmentCompletedCount;
    }

    public void setAssignmentCompletedCount(String assignmentCompletedCount) {
        this.assignmentCompletedCount = assignmentCompletedCount;
    }
}
