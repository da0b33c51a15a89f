/*
 * Holds one row of an admin exam-result list as read from JSON through Gson, with every value kept
 * as a String, marks and counts included. Gson fills the fields by reflection from each
 * @SerializedName key, and the constructor sets eight of them for rows built in code, leaving the
 * rest null. Values are read back through the getters. None of the set methods changes a field, so
 * after construction the stored values stay as Gson or the constructor left them.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyViewModel {


    @SerializedName("sum_outof")
    @Expose
    private String sumOutof;
    @SerializedName("exam_id")
    @Expose
    private String examId;
    @SerializedName("alumni_status")
    @Expose
    private String alumniStatus;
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
     * The key is the literal text of a SQL GROUP_CONCAT expression, so the JSON must carry exactly
     * that text as its property name; any change in spacing or case leaves this field null.
     */
    @SerializedName("group_concat(DISTINCT sec.exampaper_id)")
    @Expose
    private String groupConcatDISTINCTSecExampaperId;
    /**
     * This key has a space before the closing parenthesis, and Gson matches names character for
     * character, so that space must be present in the JSON too.
     */
    @SerializedName("group_concat(DISTINCT sec.Section_Name order by sm.Section_ID )")
    @Expose
    private String groupConcatDISTINCTSecSectionNameOrderBySmSectionID;
    @SerializedName("group_concat(DISTINCT sm.Section_ID order by sm.Section_ID )")
    @Expose
    private String groupConcatDISTINCTSmSectionIDOrderBySmSectionID;
    @SerializedName("group_concat(DISTINCT sub.subject)")
    @Expose
    private String groupConcatDISTINCTSubSubject;
    @SerializedName("group_concat(DISTINCT exp.subject)")
    @Expose
    private String groupConcatDISTINCTExpSubject;


    @SerializedName("outof")
    @Expose
    private String outof;
    /**
     * Like the other marks, om is a String, so a caller that needs arithmetic must parse it and
     * handle null, which is what Gson leaves when the key is missing.
     */
    @SerializedName("om")
    @Expose
    private String om;



    @SerializedName("total_obtained_marks")
    @Expose
    private String totalObtainedMarks;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    /**
     * The JSON key is class, a Java keyword, so the field is named _class and mapped through the
     * annotation.
     */
    @SerializedName("class")
    @Expose
    private String _class;


    /**
     * Arguments come in a different order from the field declarations, and all eight are Strings,
     * so swapping two compiles without error; passing totalObtainedMarks before om would silently
     * exchange the two values. Fields not listed, such as examId and barcode, stay null.
     */
    public MyViewModel(String rollno, String studentname, String totalnumberofset, String _class, String groupConcatDISTINCTSubSubject, String groupConcatDISTINCTSecSectionNameOrderBySmSectionID, String om, String totalObtainedMarks) {
        this.rollno = rollno;
        this.studentname = studentname;
        this.totalnumberofset = totalnumberofset;
        this._class = _class;
        this.groupConcatDISTINCTSubSubject = groupConcatDISTINCTSubSubject;
        this.groupConcatDISTINCTSecSectionNameOrderBySmSectionID = groupConcatDISTINCTSecSectionNameOrderBySmSectionID;
        this.om = om;
        this.totalObtainedMarks = totalObtainedMarks;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getRollno() {
        return rollno;
    }

    public String getStudentname() {
        return studentname;
    }

    public String getTotalnumberofset() {
        return totalnumberofset;
    }

    public String get_class() {
        return _class;
    }

    public String getGroupConcatDISTINCTSecExampaperId() {
        return groupConcatDISTINCTSecExampaperId;
    }

    public String getGroupConcatDISTINCTExpSubject() {
        return groupConcatDISTINCTExpSubject;
    }

    public String getGroupConcatDISTINCTSubSubject() {
        return groupConcatDISTINCTSubSubject;
    }

    public String getGroupConcatDISTINCTSmSectionIDOrderBySmSectionID() {
        return groupConcatDISTINCTSmSectionIDOrderBySmSectionID;
    }

    public String getGroupConcatDISTINCTSecSectionNameOrderBySmSectionID() {
        return groupConcatDISTINCTSecSectionNameOrderBySmSectionID;
    }

    public String getOm() {
        return om;
    }

    public String getTotalObtainedMarks() {
        return totalObtainedMarks;
    }

    public String getExamId() {
        return examId;
    }

    public String getSumOutof() {
        return sumOutof;
    }

    public String getOutof() {
        return outof;
    }

    public String getAlumniStatus() {
        return alumniStatus;
    }

    // The setters below return the given value without storing it.
    public String setAlumniStatus(String alumniStatus) {
        // The parameter shadows the field, so the bare name here is the argument and the caller
        // gets back exactly what it passed in.
        return alumniStatus;
    }


    public String setBarcode(String barcode) {
        return barcode;
    }

    public String setExamId(String examId) {
        return examId;
    }

    public String setGroupConcatDISTINCTExpSubject(String groupConcatDISTINCTExpSubject) {
        return groupConcatDISTINCTExpSubject;
    }

    public String setGroupConcatDISTINCTSecExampaperId(String groupConcatDISTINCTSecExampaperId) {
        return groupConcatDISTINCTSecExampaperId;
    }

    public String setGroupConcatDISTINCTSecSectionNameOrderBySmSectionID(String groupConcatDISTINCTSecSectionNameOrderBySmSectionID) {
        return groupConcatDISTINCTSecSectionNameOrderBySmSectionID;
    }

    public String setGroupConcatDISTINCTSmSectionIDOrderBySmSectionID(String groupConcatDISTINCTSmSectionIDOrderBySmSectionID) {
        return groupConcatDISTINCTSmSectionIDOrderBySmSectionID;
    }

    public String setGroupConcatDISTINCTSubSubject(String groupConcatDISTINCTSubSubject) {
        return groupConcatDISTINCTSubSubject;
    }

    public String setOm(String om) {
        return om;
    }

    public String setOutof(String outof) {
        return outof;
    }


    public String setRollno(String rollno) {
        return rollno;
    }

    public String setStudentname(String studentname) {
        return studentname;
    }

    public String setSumOutof(String sumOutof) {
        return sumOutof;
    }

    public String setTotalObtainedMarks(String totalObtainedMarks) {
        return totalObtainedMarks;
    }

    public String setTotalnumberofset(String totalnumberofset) {
        return totalnumberofset;
    }

    public String set_class(String _class) {
        return _class;
    }
}
