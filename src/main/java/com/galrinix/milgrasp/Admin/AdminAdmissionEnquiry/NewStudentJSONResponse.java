/*
 * Gson model for the admission-enquiry list reply. The annotated fields bind to the JSON keys
 * named in their @SerializedName. The three NewStudentData lists hold the students for each group.
 * PermanentCount and OtherCount carry no annotations and are filled through their setters.
 */
package com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewStudentJSONResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    /**
     * Kept as the raw JSON string. Callers must parse it before using it as a number.
     */
    @SerializedName("count")
    @Expose
    private String count;
    /**
     * Stays null when the reply has no "permanent_students" key, so callers must null-check each
     * list before iterating.
     */
    @SerializedName("permanent_students")
    @Expose
    private List<NewStudentData> permanentStudents = null;
    @SerializedName("new_students")
    @Expose
    private List<NewStudentData> newStudents = null;
    /**
     * The field name matches the JSON key exactly, so the getter and setter keep the underscore
     * form.
     */
    @SerializedName("assignme_students")
    @Expose
    private List<NewStudentData> assignme_students = null;

    public List<NewStudentData> getAssignme_students() {
        return assignme_students;
    }

    public void setAssignme_students(List<NewStudentData> assignme_students) {
        this.assignme_students = assignme_students;
    }

    private int PermanentCount;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public List<NewStudentData> getNewStudents() {
        return newStudents;
    }

    public void setNewStudents(List<NewStudentData> newStudents) {
        this.newStudents = newStudents;
    }

    public int getOtherCount() {
        return OtherCount;
    }

    public void setOtherCount(int otherCount) {
        OtherCount = otherCount;
    }

    private int OtherCount;

    public int getPermanentCount() {
        return PermanentCount;
    }

    public void setPermanentCount(int permanentCount) {
        PermanentCount = permanentCount;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<NewStudentData> getPermanentStudents() {
        return permanentStudents;
    }

    public void setPermanentStudents(List<NewStudentData> permanentStudents) {
        this.permanentStudents = permanentStudents;
    }
}
