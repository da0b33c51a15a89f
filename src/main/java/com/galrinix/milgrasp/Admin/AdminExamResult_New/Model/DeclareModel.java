/*
 * Represents one student's result-declaration row. It combines result-generation settings (freeze,
 * show marks, show grade, parent declare), the student's class, barcode, roll number, names and
 * s_pic value, a remark, and attendance. Gson fills it from JSON by @SerializedName key, or the
 * 15-argument constructor fills it by position. The two paths cover different fields: the
 * constructor takes no branch or academicyear. The getters and setters read and write the fields
 * without validation.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There is no no-argument constructor, so Gson allocates instances without running any
 * constructor. Fields whose keys are missing from the JSON stay null, or false for selected.
 */
public class DeclareModel {


    /**
     * The key er_result_generation_remark_id is read into erResultGenerationRemarkId only; the
     * field er_result_generation_remark_id below is transient, so Gson skips it.
     */
    @SerializedName("er_result_generation_id")
    @Expose
    private String erResultGenerationId;
    @SerializedName("er_result_generation_remark_id")
    @Expose
    private String erResultGenerationRemarkId;
    /**
     * freeze, show_marks, show_grade and parent_declare are kept as Strings holding whatever text
     * the JSON carries. Nothing here maps them to booleans.
     */
    @SerializedName("er_result_generation_freeze")
    @Expose
    private String erResultGenerationFreeze;
    @SerializedName("show_marks")
    @Expose
    private String showMarks;
    @SerializedName("show_grade")
    @Expose
    private String showGrade;

    @SerializedName("parent_declare")
    @Expose
    private String parentDeclare;

    /**
     * branch and academicyear have no constructor parameter. On the constructor path they stay
     * null until their setters run.
     */
    @SerializedName("branch")
    @Expose
    private String branch;


    @SerializedName("academicyear")
    @Expose
    private String academicyear;

    /**
     * Named _class because class is reserved. Its accessors are getClass_ and setClass_ because
     * Object.getClass() is final.
     */
    @SerializedName("class")
    @Expose
    private String _class;

    @SerializedName("barcode")
    @Expose
    private String barcode;

    @SerializedName("rollno")
    @Expose
    private String rollno;

    @SerializedName("firstname")
    @Expose
    private String firstname;

    @SerializedName("lastname")
    @Expose
    private String lastname;

    /**
     * The key s_pic binds to sPic, and the accessors keep the lowercase s as getsPic and setsPic.
     */
    @SerializedName("s_pic")
    @Expose
    private String sPic;

    @SerializedName("remark_title")
    @Expose
    private String remark_title;

    @SerializedName("remark_description")
    @Expose
    private String remark_description;


    /**
     * A primitive boolean, so it is never null and reads false when absent from the JSON or from
     * the constructor. Gson passes a JSON string here through Boolean.parseBoolean, so "true"
     * reads true and "1" reads false.
     */
    @SerializedName("selected")
    @Expose
    private boolean selected;

    /**
     * Transient, so Gson skips it and erResultGenerationRemarkId above alone carries the JSON key.
     * The constructor sets only this field, so getErResultGenerationRemarkId() returns null for
     * instances built that way.
     */
    @SerializedName("er_result_generation_remark_id")
    @Expose
    private transient String er_result_generation_remark_id;


    /**
     * Filled either from the attendance key or from the constructor's last argument.
     */
    @SerializedName("attendance")
    @Expose
    private String attendance;

    public String getAttendance() {
        return attendance;
    }

    public void setAttendance(String attendance) {
        this.attendance = attendance;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Reads the transient field, not erResultGenerationRemarkId. For an object built by Gson this
     * returns null even when the JSON had the key, so the two remark-id getters can disagree on
     * the same object.
     */
    public String getEr_result_generation_remark_id() {
        return er_result_generation_remark_id;
    }

    public void setEr_result_generation_remark_id(String er_result_generation_remark_id) {
        this.er_result_generation_remark_id = er_result_generation_remark_id;
    }

    public String getRemark_title() {
        return remark_title;
    }

    public void setRemark_title(String remark_title) {
        this.remark_title = remark_title;
    }

    public String getRemark_description() {
        return remark_description;
    }

    public void setRemark_description(String remark_description) {
        this.remark_description = remark_description;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getAcademicyear() {
        return academicyear;
    }

    public void setAcademicyear(String academicyear) {
        this.academicyear = academicyear;
    }

    public String getClass_() {
        return _class;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }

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

    public String getsPic() {
        return sPic;
    }

    public void setsPic(String sPic) {
        this.sPic = sPic;
    }

    public  String getErResultGenerationId() {
        return erResultGenerationId;
    }

    public void setErResultGenerationId(String erResultGenerationId) {
        this.erResultGenerationId = erResultGenerationId;
    }

    /**
     * Returns the Gson-bound value. getEr_result_generation_remark_id holds the one the
     * constructor stored.
     */
    public String getErResultGenerationRemarkId() {
        return erResultGenerationRemarkId;
    }

    public void setErResultGenerationRemarkId(String erResultGenerationRemarkId) {
        this.erResultGenerationRemarkId = erResultGenerationRemarkId;
    }

    public String getErResultGenerationFreeze() {
        return erResultGenerationFreeze;
    }

    public void setErResultGenerationFreeze(String erResultGenerationFreeze) {
        this.erResultGenerationFreeze = erResultGenerationFreeze;
    }

    public String getShowMarks() {
        return showMarks;
    }

    public void setShowMarks(String showMarks) {
        this.showMarks = showMarks;
    }

    public String getShowGrade() {
        return showGrade;
    }

    public void setShowGrade(String showGrade) {
        this.showGrade = showGrade;
    }

    public String getParentDeclare() {
        return parentDeclare;
    }

    public void setParentDeclare(String parentDeclare) {
        this.parentDeclare = parentDeclare;
    }



    /**
     * Parameter order differs from field order. The result-generation id comes twelfth and
     * remark_title thirteenth, between remark_description and the remark id, so positional calls
     * must follow this signature exactly; swapping two adjacent Strings still compiles.
     */
    public DeclareModel(String _class, String barcode, String rollno, String firstname, String lastname, String s_pic, String er_result_generation_freeze, String show_marks, String show_grade, String parent_declare,String remark_description,String er_result_generation_id,String remark_title,String er_result_generation_remark_id,String attendance) {
        this._class = _class;
        this.barcode = barcode;
        this.rollno = rollno;
        this.firstname = firstname;
        this.lastname = lastname;
        // The s_pic parameter is stored in sPic.
        this.sPic = s_pic;
        this.erResultGenerationFreeze = er_result_generation_freeze;
        this.showMarks = show_marks;
        this.showGrade = show_grade;
        this.parentDeclare = parent_declare;
        this.remark_description=remark_description;
        this.erResultGenerationId=er_result_generation_id;
        this.remark_title=remark_title;

        this.er_result_generation_remark_id=er_result_generation_remark_id;

        this.attendance=attendance;
    }
}
