/*
 * Holds one exam remark record as Gson maps it from JSON: exam name, remark title, remark
 * description and attendance, each a plain String under the key in its @SerializedName.
 */
package com.galrinix.milgrasp.Student.StudentResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson fills the fields by reflection, and the constructor and setters let the values be built or
 * changed in code.
 */
public class Remark_Model {

    @SerializedName("exam_name")
    @Expose
    private String examName;
    @SerializedName("result_remarks_title")
    @Expose
    private String resultRemarksTitle;
    @SerializedName("result_remark_description")
    @Expose
    private String resultRemarkDescription;
    /**
     * Attendance is kept as text, so any numeric use needs parsing by the caller.
     */
    @SerializedName("attendance")
    @Expose
    private String  attendance;


    public Remark_Model(String examName, String resultRemarksTitle, String resultRemarkDescription, String attendance) {
        this.examName = examName;
        this.resultRemarksTitle = resultRemarksTitle;
        this.resultRemarkDescription = resultRemarkDescription;
        this.attendance = attendance;
    }

    public String getAttendance() {
        return attendance;
    }

    public void setAttendance(String attendance) {
        this.attendance = attendance;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getResultRemarksTitle() {
        return resultRemarksTitle;
    }

    public void setResultRemarksTitle(String resultRemarksTitle) {
        this.resultRemarksTitle = resultRemarksTitle;
    }

    public String getResultRemarkDescription() {
        return resultRemarkDescription;
    }

    public void setResultRemarkDescription(String resultRemarkDescription) {
        this.resultRemarkDescription = resultRemarkDescription;
    }


}
