/*
 * An immutable row of a grade-subject view. getGROUPCONCATObtainedGrade returns the joined grades
 * as a single string, so the caller has to split it.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.Model;

/** One student's grades in a grade subject (bind_er_added_grade_subject), grades joined by "|". */
public class View_model {
    private final String rollno, className, studentName, groupConcatObtainedGrade;

    public View_model(String rollno, String className, String studentName, String groupConcatObtainedGrade) {
        this.rollno = rollno;
        this.className = className;
        this.studentName = studentName;
        this.groupConcatObtainedGrade = groupConcatObtainedGrade;
    }

    public String getRollno() {
        return rollno;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getGROUPCONCATObtainedGrade() {
        return groupConcatObtainedGrade;
    }
}
