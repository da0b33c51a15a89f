/*
 * Holds one row of the result_by_exam_name array inside ExamResultDashboardJsonResponse, mapped by
 * Gson from the JSON key named in each @SerializedName. Besides the exam and subject identifiers
 * that ExamMarksData also carries, it adds the marking scheme for a paper: passing marks,
 * converted totals, section count, total marks and the add, average and best-of settings. All
 * values are Strings with no parsing or checks. A missing key leaves its field null, and numeric
 * values must be parsed by the reader.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.AdminExamResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExamResultClassData {

    @SerializedName("ep_id")
    @Expose
    private String epId;
    @SerializedName("exam_id")
    @Expose
    private String examId;
    @SerializedName("exam_name")
    @Expose
    private String examName;

    @SerializedName("ep_semester_id")
    @Expose
    private String epSemesterId;
    @SerializedName("semester")
    @Expose
    private String semester;

    @SerializedName("name")
    @Expose
    private String name;


    /**
     * Unlike ExamMarksData, where this id and barcode are Object, both are String here. Gson's
     * string adapter accepts JSON strings, numbers and booleans, but a nested object or array
     * under these keys makes deserialization fail.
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
     * isInternal and internalTotalMarks are plain text, and nothing here ties one to the other, so
     * each must be checked for null on its own.
     */
    @SerializedName("isInternal")
    @Expose
    private String isInternal;
    @SerializedName("internal_total_marks")
    @Expose
    private String internalTotalMarks;
    /**
     * passingMarks and totalMarks are raw text, so comparing a score with them needs parsing
     * first. For example, Double.parseDouble("35") gives 35.0, parsing null throws
     * NullPointerException, and parsing an empty string throws NumberFormatException.
     */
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
    /**
     * addMethod, averageMethod and bestOf are kept exactly as the server sends them. This class
     * does not combine marks, so any rule these values describe is applied by the code that reads
     * them.
     */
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
     * Counts are held as text, as in ExamMarksData. Comparing enteredStudentCount with
     * studentCount, for example "28" against "30", needs both parsed, because a string comparison
     * would rank "9" above "30".
     */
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

    /**
     * Declared after its accessors; Java and Gson both ignore member order, so getEpExamId above
     * reads this field.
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
