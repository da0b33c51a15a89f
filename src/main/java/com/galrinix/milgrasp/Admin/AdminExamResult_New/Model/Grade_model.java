/*
 * An immutable row of the Grade tab. The counts are kept as the strings the server sent, and the
 * Add screen and GradeSubjectAdapter compare them as text to decide which rows and buttons to
 * show.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.Model;

/**
 * One grade (non-academic) subject of an exam for a class, as the Grade tab lists it: how many of
 * the class's students have a grade entered.
 */
public class Grade_model {
    /**
     * marksEnteredStudent and totalStudent stay as text; for example "30" and "30" mean the
     * subject is fully graded, while "0" means nothing has been entered yet.
     */
    private final String countSubjectId, examId, examName, semester, classId, className, subjectId, subjectName,
            marksEnteredStudent, totalStudent;

    public Grade_model(String countSubjectId, String examId, String examName, String semester, String classId, String className,
                       String subjectId, String subjectName, String marksEnteredStudent, String totalStudent) {
        this.countSubjectId = countSubjectId;
        this.examId = examId;
        this.examName = examName;
        this.semester = semester;
        this.classId = classId;
        this.className = className;
        this.subjectId = subjectId;
        this.subjectName = subjectName;
        this.marksEnteredStudent = marksEnteredStudent;
        this.totalStudent = totalStudent;
    }

    public String getExamId() {
        return examId;
    }

    public String getExamName() {
        return examName;
    }

    public String getSemester() {
        return semester;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getMarksEnteredStudent() {
        return marksEnteredStudent;
    }

    public String getTotalStudent() {
        return totalStudent;
    }
}
