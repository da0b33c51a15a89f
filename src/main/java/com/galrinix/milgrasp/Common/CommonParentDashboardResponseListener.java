/*
 * Callback contract for the student or parent dashboard loader: one method per section, each
 * called with a success flag and that section's rows. The flag is a boxed Boolean, so comparing it
 * with Boolean.TRUE avoids unboxing a null.
 */
package com.galrinix.milgrasp.Common;

import com.galrinix.milgrasp.Admin.AdminCalender.AdminCalenderData;
import com.galrinix.milgrasp.Admin.AdminPantry.AdminPantryData;
import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTData;
import com.galrinix.milgrasp.Student.StudentEvents.StudentEventsData;
import com.galrinix.milgrasp.Student.StudentFeaturedStory.StudentFeaturedStoryData;
import com.galrinix.milgrasp.Student.StudentNotice.StudentNoticeData;

import java.util.List;

/**
 * Receives the sections of the student/parent dashboard as they arrive; the flag is false when a
 * section failed or has nothing to show.
 */
public interface CommonParentDashboardResponseListener {
    void onStudentFeaturedstoryRecieved(Boolean isStudentFeaturedstoryRecieved, List<StudentFeaturedStoryData> data);

    /**
     * Calendar rows reuse the admin calendar type, AdminCalenderData.
     */
    void onStudentCalendarRecieved(Boolean isStudentCalendarRecieved, List<AdminCalenderData> data);

    /**
     * Pantry rows reuse the admin type, AdminPantryData.
     */
    void onStudentPantryRecieved(Boolean isStudentPantryRecieved, List<AdminPantryData> data);

    void onStudentClassTTRecieved(Boolean isStudentClassTTRecieved, List<StudentClassTTData> data);

    void onStudentEventsRecieved(Boolean isStudentEventsRecieved, List<StudentEventsData> data);

    void onStudentNoticeRecieved(Boolean isStudentNoticeRecieved, List<StudentNoticeData> data);
}
