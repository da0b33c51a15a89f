/*
 * Holds one row of internal-marks exam data as Gson maps it from JSON, with each field bound to a
 * JSON key by @SerializedName and given a plain getter and setter. Objects come either from Gson,
 * which fills whichever keys are present, or from the eight-argument constructor, which sets a
 * fixed subset for display lists. No field is validated or converted. Marks, counts and ids stay
 * strings exactly as received, so callers parse them themselves.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There is no no-argument constructor, so Gson creates instances without running any constructor.
 * Fields whose keys are absent from the JSON then stay null rather than taking values from the
 * constructor below.
 */
public class Internal_marks_model {

    @SerializedName("ep_semester_id")
    @Expose
    private String epSemesterId;
    @SerializedName("semester")
    @Expose
    private String semester;
    @SerializedName("ep_exam_id")
    @Expose
    private String epExamId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("ep_id")
    @Expose
    private String epId;
    @SerializedName("exam_name")
    @Expose
    private String examName;
    @SerializedName("exam_paper_class")
    @Expose
    private String examPaperClass;
    /**
     * Typed Object, so Gson stores whatever JSON value arrives: null stays null, a string becomes
     * String, a number becomes Double (7 becomes 7.0) and an object becomes a map. Callers must
     * check the type before casting.
     */
    @SerializedName("studentinternalmarks_exam_id")
    @Expose
    private Object studentinternalmarksExamId;
    @SerializedName("ep_subject_id")
    @Expose
    private String epSubjectId;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("isInternal")
    @Expose
    private String isInternal;
    /**
     * Marks arrive as text such as "20". To compare against passing_marks, a caller must parse
     * both, and Integer.parseInt throws NumberFormatException on null, empty or decimal text such
     * as "20.5".
     */
    @SerializedName("internal_total_marks")
    @Expose
    private String internalTotalMarks;
    @SerializedName("passing_marks")
    @Expose
    private String passingMarks;
    @SerializedName("Conversion_for_Result")
    @Expose
    private String conversionForResult;
    @SerializedName("Conversion_Passing_Marks")
    @Expose
    private String conversionPassingMarks;
    @SerializedName("Number_OF_Section")
    @Expose
    private String numberOFSection;
    @SerializedName("total_marks")
    @Expose
    private String totalMarks;
    @SerializedName("add_method")
    @Expose
    private String addMethod;
    @SerializedName("average_method")
    @Expose
    private String averageMethod;
    @SerializedName("best_of")
    @Expose
    private String bestOf;
    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    /**
     * Also typed Object, so it needs the same type checks as studentinternalmarksExamId before any
     * cast.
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
     * Both counts are strings such as "40". The constructor stores them directly, so a list built
     * from constructor calls carries whatever text the caller passed, unchecked.
     */
    @SerializedName("student_count")
    @Expose
    private String studentCount;
    @SerializedName("entered_student_count")
    @Expose
    private String enteredStudentCount;
    /**
     * Kept apart from epExamId: the JSON has both exam_id and ep_exam_id keys, and nothing here
     * copies one into the other.
     */
    @SerializedName("exam_id")
    @Expose
    private String examId;

    /**
     * Sets eight of the twenty-seven fields and leaves the other nineteen null, including every
     * ep_* id and the mark totals. The subject_id argument goes into subjectId, not epSubjectId,
     * so getEpSubjectId returns null on objects built here. Example: new Internal_marks_model("1",
     * "Unit Test", "5A", "Maths", "40", "35", "12", "7") gives getExamId "12" and getSubjectId
     * "7".
     */
    public Internal_marks_model(String semester, String exam_name, String exam_paper_class, String subject, String student_count, String entered_student_count, String exam_id, String subject_id) {
        this.semester = semester;
        this.examName = exam_name;
        this.examPaperClass = exam_paper_class;
        this.subject = subject;
        this.studentCount = student_count;
        this.enteredStudentCount = entered_student_count;
        this.examId = exam_id;
        this.subjectId = subject_id;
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

    public Object getStudentinternalmarksExamId() {
        return studentinternalmarksExamId;
    }

    public void setStudentinternalmarksExamId(Object studentinternalmarksExamId) {
        this.studentinternalmarksExamId = studentinternalmarksExamId;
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
     * Returns the raw string, not a boolean, so callers compare against whatever text the JSON
     * held.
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

    public String getPassingMarks() {
        return passingMarks;
    }

    public void setPassingMarks(String passingMarks) {
        this.passingMarks = passingMarks;
    }

    public String getConversionForResult() {
        return conversionForResult;
    }

    public void setConversionForResult(String conversionForResult) {
        this.conversionForResult = conversionForResult;
    }

    public String getConversionPassingMarks() {
        return conversionPassingMarks;
    }

    public void setConversionPassingMarks(String conversionPassingMarks) {
        this.conversionPassingMarks = conversionPassingMarks;
    }

    public String getNumberOFSection() {
        return numberOFSection;
    }

    public void setNumberOFSection(String numberOFSection) {
        this.numberOFSection = numberOFSection;
    }

    public String getTotalMarks() {
        return totalMarks;
    }

    public void setTotalMarks(String totalMarks) {
        this.totalMarks = totalMarks;
    }

    public String getAddMethod() {
        return addMethod;
    }

    public void setAddMethod(String addMethod) {
        this.addMethod = addMethod;
    }

    public String getAverageMethod() {
        return averageMethod;
    }

    public void setAverageMethod(String averageMethod) {
        this.averageMethod = averageMethod;
    }

    public String getBestOf() {
        return bestOf;
    }

    public void setBestOf(String bestOf) {
        this.bestOf = bestOf;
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
