/*
 * Plain data holder with getters only. It has no setter or constructor, so until something outside
 * this class fills its fields, both getters return null.
 */
package com.galrinix.milgrasp.Student.StudentDashboard.models;

import com.galrinix.milgrasp.Admin.AdminExamTT.SuperAdminExamTTdetaildata;

import java.util.List;

/** One exam on the exam-timetable card: its name and its papers. */
public class ExamTTDashModel {
    private String name;
    private List<SuperAdminExamTTdetaildata> examTTData;

    public String getName() {
        return name;
    }

    public List<SuperAdminExamTTdetaildata> getExamTTData() {
        return examTTData;
    }
}
