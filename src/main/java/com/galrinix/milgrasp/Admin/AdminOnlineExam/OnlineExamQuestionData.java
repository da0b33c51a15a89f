/*
 * Holds one question-level record as Gson maps it from JSON, with one String field per key named
 * in @SerializedName and a plain getter and setter for each. Every value, including marks, scale
 * ends and ids, is kept as text, and a key absent from the JSON leaves its field null. Nothing
 * here checks or converts values, so callers choose any defaults or parsing. Gson fills the
 * private fields by reflection, not through the setters.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A mutable holder with only the implicit no-argument constructor, which Gson can call before
 * filling fields.
 */
public class OnlineExamQuestionData {

    @SerializedName("class")
    @Expose
    private String _class;
    /**
     * Gson reads a JSON number into a String field as its text, so "exam_id": 12 gives "12".
     */
    @SerializedName("exam_id")
    @Expose
    private String examId;
    @SerializedName("exam_name_id")
    @Expose
    private String examNameId;
    @SerializedName("exam_name")
    @Expose
    private String examName;
    @SerializedName("instructions")
    @Expose
    private String instructions;
    /**
     * Start and end dates stay as the exact text sent. No date format is parsed or checked.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("subject")
    @Expose
    private String subject;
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
     * Marks are strings, so any arithmetic needs parsing by the caller. Text such as "2" and "2.0"
     * compares as different values.
     */
    @SerializedName("marks_correct_answer")
    @Expose
    private String marksCorrectAnswer;
    @SerializedName("hint")
    @Expose
    private String hint;
    @SerializedName("multiple_correct_answer")
    @Expose
    private String multipleCorrectAnswer;
    @SerializedName("answer")
    @Expose
    private String answer;
    @SerializedName("correct_answer")
    @Expose
    private String correctAnswer;
    @SerializedName("subjective_answer")
    @Expose
    private String subjectiveAnswer;
    /**
     * The two scale labels are free text. They are separate from the numeric ends stored in
     * linear_low and linear_high.
     */
    @SerializedName("lower_scale")
    @Expose
    private String lowerScale;
    @SerializedName("higher_scale")
    @Expose
    private String higherScale;
    /**
     * The scale ends are text too. Code that compares them as strings treats "5" and "05" as
     * different.
     */
    @SerializedName("linear_low")
    @Expose
    private String linearLow;
    @SerializedName("linear_high")
    @Expose
    private String linearHigh;
    @SerializedName("question_id")
    @Expose
    private String questionId;
    @SerializedName("option_id")
    @Expose
    private String optionId;
    @SerializedName("grid_id")
    @Expose
    private String gridId;
    /**
     * row and column keep their JSON names unchanged. newcolumn below is a separate key with its
     * own field.
     */
    @SerializedName("row")
    @Expose
    private String row;
    @SerializedName("column")
    @Expose
    private String column;
    @SerializedName("marks_correct_incorrect_answer")
    @Expose
    private String marksCorrectIncorrectAnswer;
    /**
     * The key has no underscore, so it matches the field name. The annotation still ties the JSON
     * key to the field if the field is ever renamed.
     */
    @SerializedName("newcolumn")
    @Expose
    private String newcolumn;

    /**
     * The trailing underscore is needed because Object.getClass() is final. A no-argument method
     * named getClass here would not compile.
     */
    public String getClass_() {
        return _class;
    }

    /**
     * Like every setter here, it stores the value with no check, so null is accepted.
     */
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

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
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

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getMultipleCorrectAnswer() {
        return multipleCorrectAnswer;
    }

    public void setMultipleCorrectAnswer(String multipleCorrectAnswer) {
        this.multipleCorrectAnswer = multipleCorrectAnswer;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public String getSubjectiveAnswer() {
        return subjectiveAnswer;
    }

    public void setSubjectiveAnswer(String subjectiveAnswer) {
        this.subjectiveAnswer = subjectiveAnswer;
    }

    public String getLowerScale() {
        return lowerScale;
    }

    public void setLowerScale(String lowerScale) {
        this.lowerScale = lowerScale;
    }

    public String getHigherScale() {
        return higherScale;
    }

    public void setHigherScale(String higherScale) {
        this.higherScale = higherScale;
    }

    public String getLinearLow() {
        return linearLow;
    }

    public void setLinearLow(String linearLow) {
        this.linearLow = linearLow;
    }

    public String getLinearHigh() {
        return linearHigh;
    }

    public void setLinearHigh(String linearHigh) {
        this.linearHigh = linearHigh;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getGridId() {
        return gridId;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId;
    }

    public String getRow() {
        return row;
    }

    public void setRow(String row) {
        this.row = row;
    }

    public String getColumn() {
        return column;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public String getMarksCorrectIncorrectAnswer() {
        return marksCorrectIncorrectAnswer;
    }

    public void setMarksCorrectIncorrectAnswer(String marksCorrectIncorrectAnswer) {
        this.marksCorrectIncorrectAnswer = marksCorrectIncorrectAnswer;
    }

    /**
     * Returns null when the JSON had no newcolumn key.
     */
    public String getNewcolumn() {
        return newcolumn;
    }

    public void setNewcolumn(String newcolumn) {
        this.newcolumn = newcolumn;
    }

}
