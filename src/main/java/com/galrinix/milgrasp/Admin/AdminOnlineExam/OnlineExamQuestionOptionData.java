/*
 * Gson model for one answer option of an online-exam question, filled from JSON whose snake_case
 * keys are mapped onto fields by @SerializedName. Every value is kept as a String, so any numeric
 * value arrives as text and must be parsed by whoever reads it. A key missing from the JSON leaves
 * its field null.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnlineExamQuestionOptionData {
    /**
     * The Java name keeps the JSON key's underscore, which is why its accessors are getOption_no
     * and setOption_no rather than camel case.
     */
    @SerializedName("option_no")
    @Expose
    private String option_no;

    public String getOption_no() {
        return option_no;
    }

    public void setOption_no(String option_no) {
        this.option_no = option_no;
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

    public String getNewrow() {
        return newrow;
    }

    public void setNewrow(String newrow) {
        this.newrow = newrow;
    }

    public String getNewcolumn() {
        return newcolumn;
    }

    public void setNewcolumn(String newcolumn) {
        this.newcolumn = newcolumn;
    }

    @SerializedName("answer")
    @Expose
    private String answer;
    @SerializedName("correct_answer")
    @Expose
    private String correctAnswer;
    /**
     * The two scale bounds and the two linear values below are plain text; nothing here checks
     * that they are numbers or that the lower one is below the higher one.
     */
    @SerializedName("lower_scale")
    @Expose
    private String lowerScale;
    @SerializedName("higher_scale")
    @Expose
    private String higherScale;

    @SerializedName("linear_low")
    @Expose
    private String linearLow;
    @SerializedName("linear_high")
    @Expose
    private String linearHigh;

    @SerializedName("newrow")
    @Expose
    private String newrow;
    @SerializedName("newcolumn")
    @Expose
    private String newcolumn;


}
