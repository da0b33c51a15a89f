/*
 * Gson data holder for one row of an exam-result JSON reply. Each field is bound to a JSON key by
 * @SerializedName, and several keys are raw SQL aggregate expressions such as
 * group_concat(DISTINCT sec.exampaper_id), so the server's column text must match these strings
 * character for character. Every value, marks and counts included, is a String, so callers parse
 * numbers themselves.
 */
package com.galrinix.milgrasp.Student.StudentResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Package-private, so only classes in this package can create or read it.
 */
class New_Model {

    /**
     * The key is the literal expression text, not an alias; if the server side renames or aliases
     * the column, this field stays null.
     */
    @SerializedName("group_concat(DISTINCT exp.subject)")
    @Expose
    private String groupConcatDISTINCTExpSubject;
    @SerializedName("group_concat(DISTINCT sub.subject)")
    @Expose
    private String groupConcatDISTINCTSubSubject;
    @SerializedName("Section_ID")
    @Expose
    private String sectionID;
    @SerializedName("Section_Name")
    @Expose
    private String sectionName;
    @SerializedName("alumni_status")
    @Expose
    private String alumniStatus;
    @SerializedName("exampaid")
    @Expose
    private String exampaid;
    /**
     * om is one of the four values the constructor sets.
     */
    @SerializedName("om")
    @Expose
    private String om;
    /**
     * Marks arrive as text; the caller must parse them, for example "72" into 72, before doing any
     * arithmetic.
     */
    @SerializedName("total_obtained_marks")
    @Expose
    private String totalObtainedMarks;
    @SerializedName("sum_outof")
    @Expose
    private String sumOutof;
    @SerializedName("outof")
    @Expose
    private String outof;
    /**
     * Also a string; a caller that needs a number must convert it.
     */
    @SerializedName("totalnumberofset")
    @Expose
    private String totalnumberofset;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("lastname")
    @Expose
    private String lastname;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    /**
     * Declared after its accessors; field order has no effect on Gson's name-based mapping.
     */
    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("rollno")
    @Expose
    private String rollno;
    @SerializedName("studentname")
    @Expose
    private String studentname;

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

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getTotalnumberofset() {
        return totalnumberofset;
    }

    public void setTotalnumberofset(String totalnumberofset) {
        this.totalnumberofset = totalnumberofset;
    }

    @SerializedName("class")
    @Expose
    private String _class;

    /**
     * Named getClass_ because Object.getClass() is final and cannot be redeclared with a String
     * return type.
     */
    public String getClass_() {
        return _class;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }

    /**
     * Holds every distinct exam-paper id joined into one string; splitting it is left to the
     * caller.
     */
    @SerializedName("group_concat(DISTINCT sec.exampaper_id)")
    @Expose
    private String groupConcatDISTINCTSecExampaperId;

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

    public String getSectionID() {
        return sectionID;
    }

    public void setSectionID(String sectionID) {
        this.sectionID = sectionID;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getAlumniStatus() {
        return alumniStatus;
    }

    public void setAlumniStatus(String alumniStatus) {
        this.alumniStatus = alumniStatus;
    }

    public String getExampaid() {
        return exampaid;
    }

    public void setExampaid(String exampaid) {
        this.exampaid = exampaid;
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
     * Sets only these four fields; when the object is built here, every other field stays null
     * until its setter is called.
     */
    public New_Model(String groupConcatDISTINCTSubSubject, String sectionID, String sectionName, String om) {
        this.groupConcatDISTINCTSubSubject = groupConcatDISTINCTSubSubject;
        this.sectionID = sectionID;
        this.sectionName = sectionName;
        this.om = om;
    }


}
