/*
 * Gson model of the syllabus reply: an error flag and message plus two row lists. The activity
 * reads only the error flag and syllabus_detail. GsonConverterFactory.create() builds a default
 * Gson, so @Expose has no effect there and the SerializedName keys alone map JSON to fields.
 */
package com.galrinix.milgrasp.Student.StudentSyllabus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentSyllabusFirstJSONResponse {

    /**
     * A Boolean rather than a boolean, so a missing "error" key stays null; the activity treats
     * only TRUE as an error.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("syllabus")
    @Expose
    private List<StudentSyllabusFirstData> syllabus = null;
    @SerializedName("syllabus_detail")
    @Expose
    private List<StudentSyllabusSecondData> syllabus_detail = null;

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

    public List<StudentSyllabusFirstData> getSyllabus() {
        return syllabus;
    }

    public void setSyllabus(List<StudentSyllabusFirstData> syllabus) {
        this.syllabus = syllabus;
    }

    public List<StudentSyllabusSecondData> getSyllabus_detail() {
        return syllabus_detail;
    }

    public void setSyllabus_detail(List<StudentSyllabusSecondData> syllabus_detail) {
        this.syllabus_detail = syllabus_detail;
    }
}
