/*
 * Contract for the dashboard feed loaders, with one method per section. A screen that implements
 * it fills each section when that section's own request returns, in whatever order the replies
 * arrive. Each method carries the success flag with the section's list, so one failing section
 * does not hide the others.
 */
package com.galrinix.milgrasp.Common;

import com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussionData;
import com.galrinix.milgrasp.Admin.AdminEvent.AdminEventData;
import com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal.AdminFeatureStoryData;
import com.galrinix.milgrasp.Admin.AdminPantry.AdminPantryData;
import com.galrinix.milgrasp.Admin.AdminToDo.AdminToDoData;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeData;

import java.util.List;

/**
 * Answers of the dashboard feed loaders (CommonApis, CommonStudentApis): each section's list, with
 * isRecieved false when the section has nothing to show (server error, empty list, no network).
 */
public interface CommonDashboardResponseListener {

    void onNoticeRecieved(Boolean isRecieved, List<SuperAdminNoticeData> data);

    /** Pending to-dos with the counts and percentages of pending and completed ones. */
    void onTodoRecieved(Boolean isRecieved, List<AdminToDoData> data, int totalpending, int totalcompleted,
                        int totalcount, int percentpending, int percentcompleted);

    void onDiscussionRecieved(Boolean isRecieved, List<AdminDiscussionData> data);

    void onEventsRecieved(Boolean isRecieved, List<AdminEventData> data);

    /**
     * CommonApis.getFeaturedStory passes an empty list with false, never null.
     */
    void onFeaturedStoryRecieved(Boolean isRecieved, List<AdminFeatureStoryData> data);

    void onPantryRecieved(Boolean isRecieved, List<AdminPantryData> data);
}
