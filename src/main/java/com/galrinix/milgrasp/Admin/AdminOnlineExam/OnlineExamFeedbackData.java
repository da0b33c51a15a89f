/*
 * Holds one feedback entry as Gson maps it from JSON. The keys name, student_barcode,
 * feedback_for_teacher and feedback_for_exam fill the four fields, which have plain getters and
 * setters. A key missing from the JSON leaves its field null, and the adapter passes every value
 * through a non-null helper before display.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnlineExamFeedbackData {

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStudentBarcode() {
        return studentBarcode;
    }

    public void setStudentBarcode(String studentBarcode) {
        this.studentBarcode = studentBarcode;
    }

    public String getFeedbackForTeacher() {
        return feedbackForTeacher;
    }

    public void setFeedbackForTeacher(String feedbackForTeacher) {
        this.feedbackForTeacher = feedbackForTeacher;
    }

    public String getFeedbackForExam() {
        return feedbackForExam;
    }

    public void setFeedbackForExam(String feedbackForExam) {
        this.feedbackForExam = feedbackForExam;
    }

    @SerializedName("name")

    @Expose
    private String name;

    @SerializedName("student_barcode")

    @Expose
    private String studentBarcode;

    @SerializedName("feedback_for_teacher")

    @Expose
    private String feedbackForTeacher;

    @SerializedName("feedback_for_exam")

    @Expose
    private String feedbackForExam;

}
