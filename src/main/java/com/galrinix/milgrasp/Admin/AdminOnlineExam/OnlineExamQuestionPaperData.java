/*
 * Gson model for one question row of an exam paper, deserialized from JSON through the
 * @SerializedName keys. Each row carries the exam-level details (id, name, name id, dates,
 * subject) next to the question's own id, type, text, number and marks settings. Its options
 * arrive as a nested JSON array that Gson turns into OnlineExamQuestionOptionData objects, using
 * the list's declared element type. All scalar values are Strings, so marks and dates have to be
 * parsed by the reader.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OnlineExamQuestionPaperData {
    /**
     * The JSON key is "class", a reserved word in Java, so the field is named _class.
     */
    @SerializedName("class")
    @Expose
    private String _class;

    /**
     * The trailing underscore stops this getter from clashing with Object.getClass(), which cannot
     * be overridden and returns the runtime type.
     */
    public String getClass_() {
        return _class;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }




    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getExamNameId() {
        return examNameId;
    }

    public void setExamNameId(String examNameId) {
        this.examNameId = examNameId;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getReqQuestion() {
        return reqQuestion;
    }

    public void setReqQuestion(String reqQuestion) {
        this.reqQuestion = reqQuestion;
    }

    public String getQuestionNo() {
        return questionNo;
    }

    public void setQuestionNo(String questionNo) {
        this.questionNo = questionNo;
    }

    public String getMarksCorrectAnswer() {
        return marksCorrectAnswer;
    }

    public void setMarksCorrectAnswer(String marksCorrectAnswer) {
        this.marksCorrectAnswer = marksCorrectAnswer;
    }

    public String getMultipleCorrectAnswer() {
        return multipleCorrectAnswer;
    }

    public void setMultipleCorrectAnswer(String multipleCorrectAnswer) {
        this.multipleCorrectAnswer = multipleCorrectAnswer;
    }

    public String getMarksCorrectIncorrectAnswer() {
        return marksCorrectIncorrectAnswer;
    }

    public void setMarksCorrectIncorrectAnswer(String marksCorrectIncorrectAnswer) {
        this.marksCorrectIncorrectAnswer = marksCorrectIncorrectAnswer;
    }

    public List<OnlineExamQuestionOptionData> getOption() {
        return option;
    }

    public void setOption(List<OnlineExamQuestionOptionData> option) {
        this.option = option;
    }

    /**
     * Accessors sit above the fields; declaration order has no effect on Gson, which matches by
     * the annotated key and not by position.
     */
    @SerializedName("exam_id")
    @Expose
    private String examId;




    @SerializedName("exam_name")
    @Expose
    private String examName;
    /**
     * Held separately from exam_name and exam_id; the two ids are not linked or checked against
     * each other here.
     */
    @SerializedName("exam_name_id")
    @Expose
    private String examNameId;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("question_id")
    @Expose
    private String questionId;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("req_question")
    @Expose
    private String reqQuestion;
    @SerializedName("question_no")
    @Expose
    private String questionNo;
    /**
     * The three marks-related values stay as raw text, so a caller adding up scores must parse
     * them and handle blank or non-numeric strings.
     */
    @SerializedName("marks_correct_answer")
    @Expose
    private String marksCorrectAnswer;
    @SerializedName("multiple_correct_answer")
    @Expose
    private String multipleCorrectAnswer;
    @SerializedName("marks_correct_incorrect_answer")
    @Expose
    private String marksCorrectIncorrectAnswer;
    /**
     * Starts as null, and Gson leaves it null when the response has no "option" key, so
     * getOption() can return null rather than an empty list and callers must check for that before
     * iterating.
     */
    @SerializedName("option")
    @Expose
    private List<OnlineExamQuestionOptionData> option = null;

}
