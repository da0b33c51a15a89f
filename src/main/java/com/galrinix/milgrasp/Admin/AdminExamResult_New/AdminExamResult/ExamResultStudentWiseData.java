/*
 * Holds one student's row of a student-wise exam result as Gson maps it from JSON, with every
 * value kept as a String. Each field's @SerializedName gives the exact JSON key. Several keys are
 * SQL aggregate expressions such as group_concat(DISTINCT ...), so the JSON must carry those
 * expressions word for word as keys. Nothing is parsed or checked: a key missing from the JSON
 * leaves its field null, and marks and totals stay as text. The getters and setters only read and
 * write the fields.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.AdminExamResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExamResultStudentWiseData {
    /**
     * Read as is from the key "om". Nothing in this class relates it to the other marks fields.
     */
    @SerializedName("om")
    @Expose
    private String om;
    /**
     * The key is the literal expression text, spaces and parentheses included, and any other key
     * name leaves this null. The joined value stays one String, and this class never splits it.
     */
    @SerializedName("group_concat(DISTINCT sub.subject)")
    @Expose
    private String groupConcatDISTINCTSubSubject;
    /**
     * There is a space before the closing parenthesis. The field binds only if the JSON key has
     * that exact space.
     */
    @SerializedName("group_concat(DISTINCT sm.Section_ID order by sm.Section_ID )")
    @Expose
    private String groupConcatDISTINCTSmSectionIDOrderBySmSectionID;
    /**
     * Kept as text, for example "45". Comparing it with sum_outof means parsing both, and
     * Integer.parseInt throws on null or non-numeric text.
     */
    @SerializedName("total_obtained_marks")
    @Expose
    private String totalObtainedMarks;
    @SerializedName("exam_id")
    @Expose
    private String examId;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("group_concat(DISTINCT exp.subject)")
    @Expose
    private String groupConcatDISTINCTExpSubject;
    /**
     * The same trailing-space rule applies as for the Section_ID key above. This text must match
     * the JSON key character for character.
     */
    @SerializedName("group_concat(DISTINCT sec.Section_Name order by sm.Section_ID )")
    @Expose
    private String groupConcatDISTINCTSecSectionNameOrderBySmSectionID;
    @SerializedName("rollno")
    @Expose
    private String rollno;
    @SerializedName("studentname")
    @Expose
    private String studentname;
    @SerializedName("totalnumberofset")
    @Expose
    private String totalnumberofset;
    /**
     * Named _class because class is a Java keyword. The accessors are getClass_ and setClass_
     * because Object.getClass() is final and cannot be replaced.
     */
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("group_concat(DISTINCT sec.exampaper_id)")
    @Expose
    private String groupConcatDISTINCTSecExampaperId;
    /**
     * sum_outof and outof are separate keys bound to separate fields, and neither is computed from
     * the other here.
     */
    @SerializedName("sum_outof")
    @Expose
    private String sumOutof;
    @SerializedName("outof")
    @Expose
    private String outof;
    @SerializedName("alumni_status")
    @Expose
    private String alumniStatus;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getRollno() {
        return rollno;
    }

    public void setRollno(String rollno) {
        this.rollno = rollno;
    }

    public String getStudentname() {
        return studentname;
    }

    public void setStudentname(String studentname) {
        this.studentname = studentname;
    }

    public String getTotalnumberofset() {
        return totalnumberofset;
    }

    public void setTotalnumberofset(String totalnumberofset) {
        this.totalnumberofset = totalnumberofset;
    }

    public String getClass_() {
        return _class;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }
    public String getGroupConcatDISTINCTSecExampaperId() {
        return groupConcatDISTINCTSecExampaperId;
    }

    public void setGroupConcatDISTINCTSecExampaperId(String groupConcatDISTINCTSecExampaperId) {
        this.groupConcatDISTINCTSecExampaperId = groupConcatDISTINCTSecExampaperId;
    }

    public String getGroupConcatDISTINCTExpSubject() {
        return groupConcatDISTINCTExpSubject;
    }

    public void setGroupConcatDISTINCTExpSubject(String groupConcatDISTINCTExpSubject) {
        this.groupConcatDISTINCTExpSubject = groupConcatDISTINCTExpSubject;
    }

    public String getGroupConcatDISTINCTSubSubject() {
        return groupConcatDISTINCTSubSubject;
    }

    public void setGroupConcatDISTINCTSubSubject(String groupConcatDISTINCTSubSubject) {
        this.groupConcatDISTINCTSubSubject = groupConcatDISTINCTSubSubject;
    }

    public String getGroupConcatDISTINCTSmSectionIDOrderBySmSectionID() {
        return groupConcatDISTINCTSmSectionIDOrderBySmSectionID;
    }

    public void setGroupConcatDISTINCTSmSectionIDOrderBySmSectionID(String groupConcatDISTINCTSmSectionIDOrderBySmSectionID) {
        this.groupConcatDISTINCTSmSectionIDOrderBySmSectionID = groupConcatDISTINCTSmSectionIDOrderBySmSectionID;
    }

    public String getGroupConcatDISTINCTSecSectionNameOrderBySmSectionID() {
        return groupConcatDISTINCTSecSectionNameOrderBySmSectionID;
    }

    public void setGroupConcatDISTINCTSecSectionNameOrderBySmSectionID(String groupConcatDISTINCTSecSectionNameOrderBySmSectionID) {
        this.groupConcatDISTINCTSecSectionNameOrderBySmSectionID = groupConcatDISTINCTSecSectionNameOrderBySmSectionID;
    }

    public String getOm() {
        return om;
    }

    public void setOm(String om) {
        this.om = om;
    }

    public String getTotalObtainedMarks() {
        return totalObtainedMarks;
    }

    public void setTotalObtainedMarks(String totalObtainedMarks) {
        this.totalObtainedMarks = totalObtainedMarks;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getSumOutof() {
        return sumOutof;
    }

    public void setSumOutof(String sumOutof) {
        this.sumOutof = sumOutof;
    }

    public String getOutof() {
        return outof;
    }

    public void setOutof(String outof) {
        this.outof = outof;
    }

    /**
     * Returns the raw text with no mapping to a boolean or enum.
     */
    public String getAlumniStatus() {
        return alumniStatus;
    }

    /**
     * Stores the reference as given, so passing null clears the value.
     */
    public void setAlumniStatus(String alumniStatus) {
        this.alumniStatus = alumniStatus;
    }
}
