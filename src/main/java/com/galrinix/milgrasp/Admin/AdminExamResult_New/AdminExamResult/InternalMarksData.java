/*
 * Carries one row of internal-exam mark data, as Gson maps it from JSON. Each row links ep_ ids to
 * a semester, exam, subject, class, academic year and branch, plus subject and student counts.
 * Every value, including the isInternal flag and all counts, is a String, so any parsing or
 * comparison is left to whoever reads the object. The class holds no state beyond these fields and
 * applies no checks. Keys missing from the JSON stay null after the implicit no-argument
 * constructor, and the getters and setters pass values straight through.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.AdminExamResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InternalMarksData {
    @SerializedName("ep_semester_id")
    @Expose
    private String epSemesterId;
    @SerializedName("semester")
    @Expose
    private String semester;
    /**
     * ep_exam_id and exam_id are distinct keys held in distinct fields, and nothing here ties one
     * to the other.
     */
    @SerializedName("ep_exam_id")
    @Expose
    private String epExamId;
    @SerializedName("name")
    @Expose
    private String name;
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
     * This is its own key, students_marks_exam_id, separate from both exam ids above.
     */
    @SerializedName("students_marks_exam_id")
    @Expose
    private String studentsMarksExamId;
    @SerializedName("ep_subject_id")
    @Expose
    private String epSubjectId;
    @SerializedName("exam_paper_class")
    @Expose
    private String examPaperClass;
    /**
     * This is a String, not a boolean. Gson's String adapter also accepts a JSON true or a number
     * here and stores its text, so a true arrives as "true" and a 1 as "1". A check for one
     * spelling misses the other.
     */
    @SerializedName("isInternal")
    @Expose
    private String isInternal;
    /**
     * Text such as "20". Parse it before doing arithmetic, and allow for null when the key is
     * absent.
     */
    @SerializedName("internal_total_marks")
    @Expose
    private String internalTotalMarks;
    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("academicyear")
    @Expose
    private String academicyear;
    @SerializedName("branch")
    @Expose
    private String branch;
    /**
     * The three counts are independent strings. For example, student_count "30" and
     * entered_student_count "28" produce no derived difference here, so any difference has to be
     * computed after parsing.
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

    public String getStudentsMarksExamId() {
        return studentsMarksExamId;
    }

    public void setStudentsMarksExamId(String studentsMarksExamId) {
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

    /**
     * Returns the raw text and does not interpret it as a flag.
     */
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

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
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

    /**
     * Comparing these counts as text misorders them, since "9".compareTo("10") is positive. Parse
     * them before ordering.
     */
    public String getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(String studentCount) {
        this.studentCount = studentCount;
    }

    public String getEnteredStudentCount() {
        return enteredStudentCount;
    }

    /**
     * Stores whatever is passed, with no check that it stays at or below student_count.
     */
    public void setEnteredStudentCount(String enteredStudentCount) {
        this.enteredStudentCount = enteredStudentCount;
    }
}
