/*
 * Holds one subject line of a result card. Gson fills it from the reply's snake_case keys, or code
 * builds it directly through the constructor. The show_marks and show_grade flags stay as the
 * strings the server sent, so any reader has to interpret them as text.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.AdminExamResult;

import com.google.gson.annotations.SerializedName;

/**
 * One subject of a student's result card: marks obtained and out of, grade, and whether the card
 * shows marks and grades (show_marks, show_grade).
 */
public class AdminExamResultData {
    @SerializedName("subject_name")
    private String subjectName;
    @SerializedName("total_obtained_marks")
    private String totalObtainedMarks;
    @SerializedName("total_out_of_marks")
    private String totalOutOfMarks;
    @SerializedName("obtained_grade")
    private String obtainedGrade;
    /**
     * These flags are kept as strings rather than booleans, so a comparison with the server's
     * value has to be made as text.
     */
    @SerializedName("show_marks")
    private String show_marks;
    @SerializedName("show_grade")
    private String show_grade;

    /**
     * This constructor builds a row by hand; Gson doesn't need it, because it sets the fields
     * directly.
     */
    public AdminExamResultData(String subjectName, String totalObtainedMarks, String totalOutOfMarks, String obtainedGrade,
                               String show_marks, String show_grade) {
        this.subjectName = subjectName;
        this.totalObtainedMarks = totalObtainedMarks;
        this.totalOutOfMarks = totalOutOfMarks;
        this.obtainedGrade = obtainedGrade;
        this.show_marks = show_marks;
        this.show_grade = show_grade;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTotalObtainedMarks() {
        return totalObtainedMarks;
    }

    public String getTotalOutOfMarks() {
        return totalOutOfMarks;
    }

    public String getObtainedGrade() {
        return obtainedGrade;
    }

    public String getShow_marks() {
        return show_marks;
    }

    public String getShow_grade() {
        return show_grade;
    }
}
