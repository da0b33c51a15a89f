/*
 * Passes the logged-in username as the teacher filter of the list request.
 */
package com.galrinix.milgrasp.Admin.AdminAssignmentAttachment;

/** The "My" tab: the assignments the user gave. */
public class AdminAssignmentMyFragment extends AdminAssignmentListFragment {

    @Override
    String teacherUser(String username) {
        return username;
    }
}
