/*
 * Gson model for the JSON body that the online exam endpoints return: an error flag plus six
 * optional lists, each bound to its JSON key by @SerializedName and marked @Expose.
 * OnlineExamView's Retrofit callbacks read getError first and then getQuestionPaperList. The lists
 * start as null, so a key missing from the reply leaves its getter returning null, and callers
 * test for both null and empty.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam.QuestionsFragments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamCheckData;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamData;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamFeedbackData;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamQuestionPaperData;

import java.util.List;

public class OnlineExamJsonResponse {

    /**
     * Boxed Boolean, so a reply without the "error" key leaves this null instead of false.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * result, question_list and student_exam_list share the element type OnlineExamData. Which one
     * is filled depends only on the key the server sends.
     */
    @SerializedName("result")
    @Expose
    private List<OnlineExamData> result = null;
    @SerializedName("feedback")
    @Expose
    private List<OnlineExamFeedbackData> feedback = null;

    @SerializedName("student_list")
    @Expose
    private List<OnlineExamCheckData> student_list = null;
    @SerializedName("question_list")
    @Expose
    private List<OnlineExamData> question_list = null;

    /**
     * The Java name differs from the JSON key "question_paper_list". The annotation does the
     * mapping, so renaming the field keeps the wire format, but editing the annotation string does
     * not.
     */
    @SerializedName("question_paper_list")
    @Expose
    private List<OnlineExamQuestionPaperData> questionPaperList = null;

    @SerializedName("student_exam_list")
    @Expose
    private List<OnlineExamData> student_exam_list = null;

    public List<OnlineExamCheckData> getStudent_list() {
        return student_list;
    }

    public void setStudent_list(List<OnlineExamCheckData> student_list) {
        this.student_list = student_list;
    }

    public List<OnlineExamQuestionPaperData> getQuestionPaperList() {
        return questionPaperList;
    }

    public void setQuestionPaperList(List<OnlineExamQuestionPaperData> questionPaperList) {
        this.questionPaperList = questionPaperList;
    }

    public List<OnlineExamData> getStudent_exam_list() {
        return student_exam_list;
    }

    public void setStudent_exam_list(List<OnlineExamData> student_exam_list) {
        this.student_exam_list = student_exam_list;
    }

    public List<OnlineExamData> getQuestion_list() {
        return question_list;
    }

    public void setQuestion_list(List<OnlineExamData> question_list) {
        this.question_list = question_list;
    }

    public List<OnlineExamFeedbackData> getFeedback() {
        return feedback;
    }

    public void setFeedback(List<OnlineExamFeedbackData> feedback) {
        this.feedback = feedback;
    }

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<OnlineExamData> getResult() {
        return result;
    }

    public void setResult(List<OnlineExamData> result) {
        this.result = result;
    }
}
