/*
 * Holds one row of a student's result as strings, filled by one of two constructors. The
 * eight-argument form carries the exam, subject and per-subject marks. The thirteen-argument form
 * chains to it and adds the exam id, grade, grade-only flag and grand totals. Fields the short
 * form never sets stay null, so getters such as getExamId or getObtained_grade return null for
 * rows built that way.
 */
package com.galrinix.milgrasp.Student.StudentResult;

/**
 * One result row of a student: an exam and subject with the obtained and out-of marks (and, from
 * view_exam_result_genration, the grade, the grade-only flag and the grand totals).
 */
public class All_data_model {
    private String semester;
    private String examId;
    private String rollno;
    private String name;
    private String className;
    private String examName;
    private String subjectName;
    /**
     * Marks are kept as the strings received, so any arithmetic on them needs parsing first.
     */
    private String totalObtainedMarks;
    private String totalOutOfMarks;
    private String obtained_grade;
    private String onlygrade;
    private String grandTotalObtainedMarks;
    private String grandTotalMarksOutOf;

    public All_data_model(String semester, String rollno, String name, String className, String examName,
                          String subjectName, String totalObtainedMarks, String totalOutOfMarks) {
        this.semester = semester;
        this.rollno = rollno;
        this.name = name;
        this.className = className;
        this.examName = examName;
        this.subjectName = subjectName;
        this.totalObtainedMarks = totalObtainedMarks;
        this.totalOutOfMarks = totalOutOfMarks;
    }

    /**
     * examId is the second argument here but has no slot in the short form, so a call that leaves
     * it out shifts every later string by one, and because all arguments are strings it still
     * compiles.
     */
    public All_data_model(String semester, String examId, String rollno, String name, String className, String examName,
                          String subjectName, String totalObtainedMarks, String totalOutOfMarks, String obtained_grade,
                          String onlygrade, String grandTotalObtainedMarks, String grandTotalMarksOutOf) {
        // Delegates the eight shared fields to the short constructor so both forms set them the
        // same way; only the five extra fields are assigned here.
        this(semester, rollno, name, className, examName, subjectName, totalObtainedMarks, totalOutOfMarks);
        this.examId = examId;
        this.obtained_grade = obtained_grade;
        this.onlygrade = onlygrade;
        this.grandTotalObtainedMarks = grandTotalObtainedMarks;
        this.grandTotalMarksOutOf = grandTotalMarksOutOf;
    }

    public String getClassName() {
        return className;
    }

    public String getExamId() {
        return examId;
    }

    public String getExamName() {
        return examName;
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

    public String getObtained_grade() {
        return obtained_grade;
    }

    public String getOnlygrade() {
        return onlygrade;
    }

    public String getGrandTotalObtainedMarks() {
        return grandTotalObtainedMarks;
    }

    public String getGrandTotalMarksOutOf() {
        return grandTotalMarksOutOf;
    }
}
