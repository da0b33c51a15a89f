/*
 * Subclass that adds nothing of its own: it passes its five arguments straight to
 * AdminAssignmentAdapter. A searched member's assignments therefore look and behave like the staff
 * assignment list.
 */
package com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff;

import android.content.Context;

import com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AdminAssignmentAdapter;
import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkData;

import java.util.List;

/**
 * A searched staff member's assignment rows: the staff assignment list's rows (AdminAssignmentAdapter,
 * built with the same arguments).
 */
public class DashboardSearchAssignmentAdapter extends AdminAssignmentAdapter {

    /**
     * The argument order must match the parent's constructor: context, rows, burl, then the edit
     * and delete permissions.
     */
    public DashboardSearchAssignmentAdapter(Context context, List<AdminHomeworkData> homeWorkDataList, String burl,
                                            String permissionedit, String permissiondelete) {
        super(context, homeWorkDataList, burl, permissionedit, permissiondelete);
    }
}
