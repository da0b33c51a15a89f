/*
 * Turns a record's status, action and users into one of eight display tags, or into the shared
 * fallback TagString. The first matching branch wins. The logged-in username, read in the
 * constructor, is compared with the user argument in every branch except the first, which checks
 * showto instead.
 */
package com.galrinix.milgrasp.Admin.AdminApproval;

import android.content.Context;

import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

public class ApprovalTagLebal {

    /**
     * This is public and static, so changing it alters the fallback for every instance.
     */
    public static String TagString = "No Tag";

    //   Add Approval Pending
    //   Edit Approval Pending
    //   Delete Approval Pending

    //   Add Rejected
    //   Edit Rejected
    //   Delete Rejected

//  Add Approved
//  Edit Approved

    Context context;
    String username, tag;

    public ApprovalTagLebal(Context context) {
        this.context = context;

        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        username = userDataSQLite.getUsername();

    }

    /**
     * status must be non-null, because equals is called on it first. For example, status
     * "Approved" with f_action "Delete" matches no branch and returns "No Tag".
     */
    public String ApprovalAddPendingTag(final String status, final String showto, final String f_action, String user, String approve_need_by) {
        if (!status.equals("Approved") && !status.equals("Rejected") && showto.equals(user) && f_action.equals("Add")) {
            tag = "Add Approval Pending";

        } else if (!status.equals("Approved") && !status.equals("Rejected") && username.equals(user) && approve_need_by.equals(user) && f_action.equals("Edit")) {
            // The Edit and Delete pending branches also require user to be both the logged-in
            // username and approve_need_by.
            tag = "Edit Approval Pending ";

        } else if (!status.equals("Approved") && !status.equals("Rejected") && username.equals(user) && approve_need_by.equals(user) && f_action.equals("Delete")) {
            tag = "Delete Approval Pending";

        } else if (status.equals("Approved") && username.equals(user) && f_action.equals("Add")) {
            tag = "Add Approved";

        } else if (status.equals("Approved") && username.equals(user) && f_action.equals("Edit")) {
            tag = "Edit Approved";

        } else if (status.equals("Rejected") && username.equals(user) && f_action.equals("Add")) {
            tag = "Add Rejected";

        } else if (status.equals("Rejected") && username.equals(user) && f_action.equals("Edit")) {
            tag = "Edit Rejected";

        } else if (status.equals("Rejected") && username.equals(user) && f_action.equals("Delete")) {
            tag = "Delete Rejected";

        } else {
            tag = TagString;
        }
        return tag;
    }
}
