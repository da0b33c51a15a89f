/*
 * Wraps the JSON reply shared by every call in ExamResultApiInterface: an error flag and message
 * plus up to five lists. Gson fills each list only when its key is present, so which lists are
 * non-null depends on the request that was made.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.AdminExamResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamResultDashboardJsonResponse {

    /**
     * Boolean wrapper, so it is null when the reply has no error key. Unboxing it with if
     * (getError()) then throws NullPointerException, while Boolean.TRUE.equals(getError()) avoids
     * that.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    /**
     * Each list starts null and stays null when its key is missing, while an empty JSON array
     * gives an empty list. Callers should check for null before calling size or iterating.
     */
    @SerializedName("result")
    @Expose
    private List<ExamResultData> result = null;

    @SerializedName("exam_marks")
    @Expose
    private List<ExamMarksData> exam_marks = null;

    @SerializedName("internal_marks")
    @Expose
    private List<InternalMarksData> internal_marks = null;

    @SerializedName("grade_subject")
    @Expose
    private List<GradeSubjectData> grade_subject = null;

    @SerializedName("result_by_exam_name")
    @Expose
    private List<ExamResultClassData> result_by_exam_name = null;

    public List<ExamResultClassData> getResult_by_exam_name() {
        return result_by_exam_name;
    }

    public void setResult_by_exam_name(List<ExamResultClassData> result_by_exam_name) {
        this.result_by_exam_name = result_by_exam_name;
    }

    public List<InternalMarksData> getInternal_marks() {
        return internal_marks;
    }

    public void setInternal_marks(List<InternalMarksData> internal_marks) {
        this.internal_marks = internal_marks;
    }

    public List<GradeSubjectData> getGrade_subject() {
        return grade_subject;
    }

    public void setGrade_subject(List<GradeSubjectData> grade_subject) {
        this.grade_subject = grade_subject;
    }

    public List<ExamMarksData> getExam_marks() {
        return exam_marks;
    }

    public void setExam_marks(List<ExamMarksData> exam_marks) {
        this.exam_marks = exam_marks;
    }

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

    public List<ExamResultData> getResult() {
        return result;
    }

    public void setResult(List<ExamResultData> result) {
        this.result = result;
    }


}
