/*
 * The empty teacher filter means the list request is sent without restricting to one teacher.
 */
package com.galrinix.milgrasp.Admin.AdminAssignmentAttachment;

/** The "All" tab: every teacher's assignments. */
public class AdminAssignmentAllFragment extends AdminAssignmentListFragment {

    @Override
    String teacherUser(String username) {
        return "";
    }
}
