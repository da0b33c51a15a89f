/*
 * Holds one row of the exam_marks array returned by the exam result endpoints;
 * ExamResultDashboardJsonResponse exposes these rows through getExam_marks, and Gson fills each
 * field from the JSON key named in its @SerializedName. Every field carries @Expose, so the
 * mapping is the same whether or not the Gson instance is limited to exposed fields. Nothing is
 * converted or checked. Ids, counts and marks stay as the text the server sent, and any key
 * missing from the JSON leaves its field null, so readers must check for null and parse numbers
 * themselves.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.AdminExamResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExamMarksData {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("ep_id")
    @Expose
    private String epId;
    @SerializedName("exam_id")
    @Expose
    private String examId;
    @SerializedName("exam_name")
    @Expose
    private String examName;
    /**
     * Typed as Object rather than String, so Gson stores whatever JSON shape arrives: a String for
     * text, a Double for a number, a map or list for nested JSON, or null. Callers must check the
     * runtime type before casting.
     */
    @SerializedName("students_marks_exam_id")
    @Expose
    private Object studentsMarksExamId;
    @SerializedName("ep_subject_id")
    @Expose
    private String epSubjectId;
    @SerializedName("exam_paper_class")
    @Expose
    private String examPaperClass;
    /**
     * Stored as raw text, not a boolean, so any test on it has to compare strings and handle null.
     */
    @SerializedName("isInternal")
    @Expose
    private String isInternal;
    @SerializedName("internal_total_marks")
    @Expose
    private String internalTotalMarks;
    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    @SerializedName("subject")
    @Expose
    private String subject;
    /**
     * Also Object, with the same runtime-type rules as studentsMarksExamId. ExamResultClassData
     * declares barcode as String instead, so code that reads this field from both classes needs a
     * conversion.
     */
    @SerializedName("barcode")
    @Expose
    private Object barcode;
    @SerializedName("academicyear")
    @Expose
    private String academicyear;
    @SerializedName("branch")
    @Expose
    private String branch;
    /**
     * The three counts below are Strings even though they hold numbers. Gson's string adapter also
     * accepts JSON numbers, so a value like 40 arrives as "40" and must be parsed, for example
     * with Integer.parseInt, which throws on null or non-numeric text.
     */
    @SerializedName("subject_count")
    @Expose
    private String subjectCount;
    @SerializedName("student_count")
    @Expose
    private String studentCount;
    @SerializedName("entered_student_count")
    @Expose
    private String enteredStudentCount;

    @SerializedName("ep_semester_id")
    @Expose
    private String epSemesterId;
    @SerializedName("class_name")
    @Expose
    private String class_name;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * class is a Java keyword, so the JSON key class is bound to the field class_ and read through
     * getClass_. This is a separate field from class_name and examPaperClass.
     */
    @SerializedName("class")
    @Expose
    private String class_;
    @SerializedName("subject_name")
    @Expose
    private String subject_name;
    @SerializedName("semester")
    @Expose
    private String semester;
    @SerializedName("count_subject_id")
    @Expose
    private String count_subject_id;

    public String getCount_subject_id() {
        return count_subject_id;
    }

    public void setCount_subject_id(String count_subject_id) {
        this.count_subject_id = count_subject_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getClass_() {
        return class_;
    }

    public void setClass_(String class_) {
        this.class_ = class_;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getEpSemesterId() {
        return epSemesterId;
    }

    public void setEpSemesterId(String epSemesterId) {
        this.epSemesterId = epSemesterId;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public String getEpExamId() {
        return epExamId;
    }

    public void setEpExamId(String epExamId) {
        this.epExamId = epExamId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Declared after its getter and setter; field order in the source has no effect on Gson
     * mapping or on access from getEpExamId above.
     */
    @SerializedName("ep_exam_id")
    @Expose
    private String epExamId;

    public String getEpId() {
        return epId;
    }

    public void setEpId(String epId) {
        this.epId = epId;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public Object getStudentsMarksExamId() {
        return studentsMarksExamId;
    }

    public void setStudentsMarksExamId(Object studentsMarksExamId) {
        this.studentsMarksExamId = studentsMarksExamId;
    }

    public String getEpSubjectId() {
        return epSubjectId;
    }

    public void setEpSubjectId(String epSubjectId) {
        this.epSubjectId = epSubjectId;
    }

    public String getExamPaperClass() {
        return examPaperClass;
    }

    public void setExamPaperClass(String examPaperClass) {
        this.examPaperClass = examPaperClass;
    }

    public String getIsInternal() {
        return isInternal;
    }

    public void setIsInternal(String isInternal) {
        this.isInternal = isInternal;
    }

    public String getInternalTotalMarks() {
        return internalTotalMarks;
    }

    public void setInternalTotalMarks(String internalTotalMarks) {
        this.internalTotalMarks = internalTotalMarks;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Object getBarcode() {
        return barcode;
    }

    public void setBarcode(Object barcode) {
        this.barcode = barcode;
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

    public String getSubjectCount() {
        return subjectCount;
    }

    public void setSubjectCount(String subjectCount) {
        this.subjectCount = subjectCount;
    }

    public String getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(String studentCount) {
        this.studentCount = studentCount;
    }

    public String getEnteredStudentCount() {
        return enteredStudentCount;
    }

    public void setEnteredStudentCount(String enteredStudentCount) {
        this.enteredStudentCount = enteredStudentCount;
    }

}
