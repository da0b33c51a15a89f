/*
 * Describes one exam setup for a subject. It holds semester and exam ids, name, class, an internal
 * flag and totals, passing and conversion figures, a section count, add, average and best-of
 * settings, the subject, and student counts. Gson reads it from JSON, or the 23-argument
 * constructor builds it. Every value is a String, so marks, counts and method settings must be
 * parsed before use. Unlike the other models in the document, each setter returns the value it
 * stores. The constructor takes no studentsMarksExamId, barcode, academicyear or branch.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There is no no-argument constructor, so Gson allocates instances without running one. A
 * JSON-built object has values only for the keys present and null for the rest.
 */
public class Exam {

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
    @SerializedName("exam_id")
    @Expose
    private String examId;
    @SerializedName("exam_name")
    @Expose
    private String examName;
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
     * Text, not a boolean. Gson stores a JSON true as "true" and a 1 as "1", so a test for one
     * spelling misses the other.
     */
    @SerializedName("isInternal")
    @Expose
    private String isInternal;
    /**
     * internal_total_marks, total_marks and passing_marks are three independent strings. Nothing
     * here checks that the passing marks fit within a total.
     */
    @SerializedName("internal_total_marks")
    @Expose
    private String internalTotalMarks;
    @SerializedName("passing_marks")
    @Expose
    private String passingMarks;
    /**
     * Conversion_for_Result, Conversion_Passing_Marks and Number_OF_Section are capitalized keys.
     * Gson matches keys case-sensitively, so a lowercase conversion_for_result in the JSON would
     * leave these fields null.
     */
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
     * add_method, average_method and best_of are stored as raw text, and this class applies none
     * of them.
     */
    @SerializedName("add_method")
    @Expose
    private String addMethod;
    @SerializedName("average_method")
    @Expose
    private String averageMethod;
    /**
     * Stays a String, so a value such as "2" must be parsed before it can be used as a count.
     */
    @SerializedName("best_of")
    @Expose
    private String bestOf;
    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    @SerializedName("subject")
    @Expose
    private String subject;
    /**
     * Has a getter and a setter but no constructor parameter. Objects built by the constructor
     * keep it null until setBarcode runs.
     */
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
     * student_count and entered_student_count are separate texts. For example, "40" and "35" give
     * no derived remainder here.
     */
    @SerializedName("student_count")
    @Expose
    private String studentCount;
    @SerializedName("entered_student_count")
    @Expose
    private String enteredStudentCount;


    /**
     * Arguments bind by position. epSubjectId follows examName, and subjectId and subject follow
     * bestOf, so swapping two adjacent Strings compiles but mislabels the data.
     */
    public Exam(String epSemesterId, String semester, String epExamId, String name, String epId, String examId, String examName, String epSubjectId, String examPaperClass, String isInternal, String internalTotalMarks, String passingMarks, String conversionForResult, String conversionPassingMarks, String numberOFSection, String totalMarks, String addMethod, String averageMethod, String bestOf, String subjectId, String subject, String studentCount, String enteredStudentCount) {
        this.epSemesterId = epSemesterId;
        this.semester = semester;
        this.epExamId = epExamId;
        this.name = name;
        this.epId = epId;
        this.examId = examId;
        this.examName = examName;
        this.epSubjectId = epSubjectId;
        this.examPaperClass = examPaperClass;
        this.isInternal = isInternal;
        this.internalTotalMarks = internalTotalMarks;
        this.passingMarks = passingMarks;
        this.conversionForResult = conversionForResult;
        this.conversionPassingMarks = conversionPassingMarks;
        this.numberOFSection = numberOFSection;
        this.totalMarks = totalMarks;
        this.addMethod = addMethod;
        this.averageMethod = averageMethod;
        this.bestOf = bestOf;
        this.subjectId = subjectId;
        this.subject = subject;
        this.academicyear = academicyear;
        this.branch = branch;
        this.studentCount = studentCount;
        this.enteredStudentCount = enteredStudentCount;
    }

    public String getEpSemesterId() {
        return epSemesterId;
    }

    public String getSemester() {
        return semester;
    }

    public String getEpExamId() {
        return epExamId;
    }

    public String getName() {
        return name;
    }

    public String getEpId() {
        return epId;
    }

    public String getExamId() {
        return examId;
    }

    public String getExamName() {
        return examName;
    }

    /**
     * Not a constructor argument. It is null unless Gson read students_marks_exam_id or
     * setStudentsMarksExamId has run.
     */
    public String getStudentsMarksExamId() {
        return studentsMarksExamId;
    }

    public String getEpSubjectId() {
        return epSubjectId;
    }

    public String getExamPaperClass() {
        return examPaperClass;
    }

    public String getIsInternal() {
        return isInternal;
    }

    public String getInternalTotalMarks() {
        return internalTotalMarks;
    }

    public String getPassingMarks() {
        return passingMarks;
    }

    public String getConversionForResult() {
        return conversionForResult;
    }

    public String getConversionPassingMarks() {
        return conversionPassingMarks;
    }

    public String getNumberOFSection() {
        return numberOFSection;
    }

    public String getTotalMarks() {
        return totalMarks;
    }

    public String getAddMethod() {
        return addMethod;
    }

    public String getAverageMethod() {
        return averageMethod;
    }

    public String getBestOf() {
        return bestOf;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubject() {
        return subject;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getAcademicyear() {
        return academicyear;
    }

    public String getBranch() {
        return branch;
    }

    /**
     * Returns text. Parse it before comparing with getEnteredStudentCount, because as strings "9"
     * orders after "10".
     */
    public String getStudentCount() {
        return studentCount;
    }

    public String getEnteredStudentCount() {
        return enteredStudentCount;
    }
    /**
     * Each setter here returns the value it just assigned, so setName("Unit 1") stores "Unit 1"
     * and also returns it. Callers may ignore the result.
     */
    public String setAcademicyear(String academicyear) {
        return this.academicyear = academicyear;
    }

    public String setAddMethod(String addMethod) {
        return this.addMethod = addMethod;
    }

    public String setAverageMethod(String averageMethod) {
        return this.averageMethod = averageMethod;
    }

    public String setBarcode(String barcode) {
        return this.barcode = barcode;
    }

    public String setBestOf(String bestOf) {
        return this.bestOf = bestOf;
    }

    public String setBranch(String branch) {
        return this.branch = branch;
    }

    public String setConversionForResult(String conversionForResult) {
        return this.conversionForResult = conversionForResult;
    }

    public String setConversionPassingMarks(String conversionPassingMarks) {
        return this.conversionPassingMarks = conversionPassingMarks;
    }

    public String setEnteredStudentCount(String enteredStudentCount) {
        return this.enteredStudentCount = enteredStudentCount;
    }

    public String setEpExamId(String epExamId) {
        return this.epExamId = epExamId;
    }

    public String setEpId(String epId) {
        return this.epId = epId;
    }

    public String setEpSemesterId(String epSemesterId) {
        return this.epSemesterId = epSemesterId;
    }

    public String setEpSubjectId(String epSubjectId) {
        return this.epSubjectId = epSubjectId;
    }

    public String setExamId(String examId) {
        return this.examId = examId;
    }

    public String setExamName(String examName) {
        return this.examName = examName;
    }

    public String setExamPaperClass(String examPaperClass) {
        return this.examPaperClass = examPaperClass;
    }

    public String setInternalTotalMarks(String internalTotalMarks) {
        return this.internalTotalMarks = internalTotalMarks;
    }

    public String setIsInternal(String isInternal) {
        return this.isInternal = isInternal;
    }

    public String setName(String name) {
        return this.name = name;
    }

    public String setNumberOFSection(String numberOFSection) {
        return this.numberOFSection = numberOFSection;
    }

    public String setPassingMarks(String passingMarks) {
        return this.passingMarks = passingMarks;
    }

    public String setSemester(String semester) {
        return this.semester = semester;
    }

    public String setStudentCount(String studentCount) {
        return this.studentCount = studentCount;
    }

    public String setStudentsMarksExamId(String studentsMarksExamId) {
        return this.studentsMarksExamId = studentsMarksExamId;
    }

    public String setSubject(String subject) {
        return this.subject = subject;
    }

    public String setSubjectId(String subjectId) {
        return this.subjectId = subjectId;
    }

    /**
     * Follows the same pattern, returning totalMarks as stored with no parsing or range check.
     */
    public String setTotalMarks(String totalMarks) {
        return this.totalMarks = totalMarks;
    }
}
