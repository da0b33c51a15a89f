package com.galrinix.milgrasp.Admin.AdminExamResult_New.AdminExamResult;

/** A row of the "grade_subject" list: a grade (non-academic) subject's paper, as an exam-marks row. */
public class GradeSubjectData extends ExamMarksData {
}
