/*
 * Holds one student's details for the exam result screens, filled either by Gson from JSON keys or
 * directly through the constructor. The JSON key er_result_generation_id is claimed by two fields.
 * Gson skips transient fields by default, so the value from JSON goes into the Object field
 * erResultGenerationId. The String field er_result_generation_id is set only by the constructor or
 * its setter.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.AdminExamResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExamResultStudentData {

    @SerializedName("branch")
    @Expose
    private String branch;
    @SerializedName("academicyear")
    @Expose
    private String academicyear;
    @SerializedName("class")
    @Expose
    private String _class;
    /**
     * Object typed, so Gson stores a String, a Double, a map, a list or null depending on the JSON
     * value; getErResultGenerationId returns it unconverted.
     */
    @SerializedName("er_result_generation_id")
    @Expose
    private Object erResultGenerationId;
    @SerializedName("er_result_generation_freeze")
    @Expose
    private Object erResultGenerationFreeze;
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
    @SerializedName("s_pic")
    @Expose
    private String sPic;

    /**
     * transient keeps this field out of Gson's default reading and writing, which also keeps the
     * shared key from clashing with erResultGenerationId. The field is not filled from JSON, so
     * its value comes only from the constructor or setEr_result_generation_id.
     */
    @SerializedName("er_result_generation_id")
    @Expose
    private transient String er_result_generation_id;

    public String getEr_result_generation_id() {
        return er_result_generation_id;
    }

    public void setEr_result_generation_id(String er_result_generation_id) {
        this.er_result_generation_id = er_result_generation_id;
    }

    /**
     * Sets only the display fields and the transient id. branch, academicyear and the two Object
     * fields stay null until their setters are called.
     */
    public ExamResultStudentData(String _class, String barcode, String rollno, String firstname, String lastname, String sPic, String er_result_generation_id) {
        this._class = _class;
        this.barcode = barcode;
        this.rollno = rollno;
        this.firstname = firstname;
        this.lastname = lastname;
        this.sPic = sPic;

        this.er_result_generation_id = er_result_generation_id;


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

    /**
     * The JSON key class maps to _class because class is a keyword, and the getter is named
     * getClass_ so it does not clash with Object.getClass.
     */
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

    public String getSPic() {
        return sPic;
    }

    public void setSPic(String sPic) {
        this.sPic = sPic;
    }

    public Object getErResultGenerationId() {
        return erResultGenerationId;
    }

    public void setErResultGenerationId(Object erResultGenerationId) {
        this.erResultGenerationId = erResultGenerationId;
    }

    public Object getErResultGenerationFreeze() {
        return erResultGenerationFreeze;
    }

    public void setErResultGenerationFreeze(Object erResultGenerationFreeze) {
        this.erResultGenerationFreeze = erResultGenerationFreeze;
    }

}
