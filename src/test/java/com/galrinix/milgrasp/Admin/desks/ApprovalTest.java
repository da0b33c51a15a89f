/*
 * Tests the approval desk, whose two tabs list pending requests from Get/query/Approval and
 * settled ones from Common/loadcompletedapproval/10/0. Approve or reject opens
 * ApproveRequestActivity, and its submit calls a path built from outcome, feature, id, action and
 * remark, for example Common/Approved/Notice/51/Add/Looks fine. On success the form finishes with
 * a toast. Other tests cover the desk's handling of the form's result, Proxy rows that open the
 * teacher proxy screen for a teacher session, recreation, and the empty view.
 */
package com.galrinix.milgrasp.Admin.desks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.galrinix.milgrasp.Admin.AdminApproval.AdminApprovalDash;
import com.galrinix.milgrasp.Admin.AdminApproval.Completed.AdminApprovalCompletedFragment;
import com.galrinix.milgrasp.Admin.AdminApproval.RequestAprroval.ApproveRequestActivity;
import com.galrinix.milgrasp.Admin.admissions.AdmissionsTestBase;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Teacher.TeacherProxyFinal.TeacherProxyFinal;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ApprovalTest extends AdmissionsTestBase {

    /**
     * Builds one request row; featureaction is always Add, so every scripted outcome path has
     * /Add/ before the remark.
     */
    private static String request(String feature, String id, String message, String status) {
        return "{\"feature\":\"" + feature + "\",\"featureaction\":\"Add\",\"featureid\":\"" + id + "\",\"message\":\"" + message
                + "\",\"neededby\":\"asha.rao\",\"requestedon\":\"14/12/2026\",\"status\":\"" + status + "\",\"name\":\"Asha Rao\","
                + "\"pic\":\"\",\"androidicon\":\"\",\"interval\":\"2 hours ago\"}";
    }

    /** The approval desk lists the requests waiting for me and those settled; one is approved with a remark. */
    @Test
    public void approvesARequestWithARemark() {
        server.answer("Get/query/Approval", "{\"error\":false,\"pendingapproval\":[" + request("Notice", "51", "Sports day notice", "Pending")
                + "," + request("Homework", "52", "Holiday homework", "Pending") + "]}");
        server.answer("Common/loadcompletedapproval/10/0", "{\"error\":false,\"completedapproval\":[" + request("Event", "40", "Annual day", "Approved")
                + "," + request("Notice", "41", "Fee reminder", "Rejected") + "]}");
        // Only this path is answered, so the remark has to reach it exactly as typed, spaces
        // included.
        server.answer("Common/Approved/Notice/51/Add/Looks fine", "{\"error\":false,\"isapproved\":\"true\"}");
        Activity desk = open("Admin.AdminApproval.AdminApprovalDash", null);
        View notice = row(desk.findViewById(R.id.my_recycler_view), 0);
        assertEquals("Sports day notice", text(notice, R.id.title));
        assertEquals("Notice (Add)", text(notice, R.id.feature));
        // Looks for the completed tab's fragment among the activity's fragments to reach its list;
        // settled stays null if none is found.
        RecyclerView settled = null;
        for (Fragment f : ((FragmentActivity) desk).getSupportFragmentManager().getFragments())
            if (f instanceof AdminApprovalCompletedFragment) settled = f.getView().findViewById(R.id.my_recycler_view);
        // The settled list is expected to keep the scripted order, with Fee reminder in row 1.
        assertEquals("Fee reminder", text(row(settled, 1), R.id.title));

        notice.findViewById(R.id.tv_approve).performClick();
        ApproveRequestActivity form = (ApproveRequestActivity) next(desk);
        ((EditText) form.findViewById(R.id.ed_comment)).setText("Looks fine");
        form.findViewById(R.id.tv_approve).performClick();
        assertTrue(await(form::isFinishing));
        assertEquals("Approved Successful", ShadowToast.getTextOfLatestToast());
        // The approval carries the session user name admin.
        assertEquals("admin", server.last("Common/Approved/Notice/51/Add/Looks fine").field("username"));
    }

    /** Taps Approve on the desk's first request; the intent of the form it asks for. */
    private Intent approveFormOfANotice(Activity desk) {
        // Taps Approve on row 0 and returns the intent the desk started, which is not launched.
        row(desk.findViewById(R.id.my_recycler_view), 0).findViewById(R.id.tv_approve).performClick();
        return shadowOf(desk).getNextStartedActivity();
    }

    private Activity deskWithANotice() {
        server.answer("Get/query/Approval", "{\"error\":false,\"pendingapproval\":[" + request("Notice", "51", "Sports day notice", "Pending") + "]}");
        return open("Admin.AdminApproval.AdminApprovalDash", null);
    }

    @Test
    public void backingOutOfTheFormKeepsTheDeskOpen() {
        Activity desk = deskWithANotice();
        // Returns a cancelled result for that form, and the desk must stay open.
        shadowOf(desk).receiveResult(approveFormOfANotice(desk), Activity.RESULT_CANCELED, null);
        assertFalse(desk.isFinishing());
    }

    @Test
    public void theTabsKeepTheirTitlesWhenAnApprovalRefreshesThem() {
        Activity desk = deskWithANotice();
        // An OK result with isRefresh true, after which the first tab must still read Requested.
        shadowOf(desk).receiveResult(approveFormOfANotice(desk), Activity.RESULT_OK, new Intent().putExtra("isRefresh", true));
        assertEquals("Requested", String.valueOf(((TabLayout) desk.findViewById(R.id.tabs)).getTabAt(0).getText()));
    }

    @Test
    public void rejectsWithARemarkHoldingAHash() {
        // The reject reply is scripted with the remark's # as written; the Rejected toast is
        // expected once the form's request reaches it.
        server.answer("Common/Rejected/Notice/51/Add/Clashes with event #4", "{\"error\":false,\"isapproved\":\"true\"}");
        Activity desk = deskWithANotice();
        row(desk.findViewById(R.id.my_recycler_view), 0).findViewById(R.id.tv_reject).performClick();
        ApproveRequestActivity form = (ApproveRequestActivity) next(desk);
        ((EditText) form.findViewById(R.id.ed_comment)).setText("Clashes with event #4");
        // The form's submit is tv_approve even when it was opened from Reject.
        form.findViewById(R.id.tv_approve).performClick();
        assertTrue(await(form::isFinishing));
        assertEquals("Rejected Successful", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTeachersProxyRequestOpensTheTeacherProxyScreen() {
        // Replaces the session user with a Teacher, passing addUser its fields by position, so the
        // Proxy row leads to the teacher proxy screen.
        new SQLiteHandler(context).deleteUsers();
        new SQLiteHandler(context).addUser("7", "asha.rao", "staff123", "Teacher", "asha.rao@greenvalley.example",
                "9000000007", "Asha Rao", "1990-01-02", "F", "Greenvale", "2020-06-01", "", "Main", "Science",
                "Teacher", "", "", "", "1", "", "", "", "", "", "", "", "", "", "", "7", "", "2026-27", "B7", "",
                "2026", "2027", "E7", "1", "", "", "", "", "", "");
        server.answer("Get/query/Approval", "{\"error\":false,\"pendingapproval\":[" + request("Proxy", "61", "Proxy for 5-A", "Pending") + "]}");
        Activity desk = open("Admin.AdminApproval.AdminApprovalDash", null);
        // Taps the row itself, not Approve or Reject.
        row(desk.findViewById(R.id.my_recycler_view), 0).performClick();
        assertEquals(TeacherProxyFinal.class.getName(), shadowOf(desk).getNextStartedActivity().getComponent().getClassName());
    }

    /** A teacher's settled Proxy row opens the teacher proxy screen too (find 86). */
    @Test
    public void aTeachersSettledProxyOpensTheTeacherProxyScreen() {
        new SQLiteHandler(context).deleteUsers();
        new SQLiteHandler(context).addUser("7", "asha.rao", "staff123", "Teacher", "asha.rao@greenvalley.example",
                "9000000007", "Asha Rao", "1990-01-02", "F", "Greenvale", "2020-06-01", "", "Main", "Science",
                "Teacher", "", "", "", "1", "", "", "", "", "", "", "", "", "", "", "7", "", "2026-27", "B7", "",
                "2026", "2027", "E7", "1", "", "", "", "", "", "");
        server.answer("Common/loadcompletedapproval/10/0", "{\"error\":false,\"completedapproval\":[" + request("Proxy", "62", "Proxy for 6-B", "Approved") + "]}");
        Activity desk = open("Admin.AdminApproval.AdminApprovalDash", null);
        RecyclerView settled = null;
        for (Fragment f : ((FragmentActivity) desk).getSupportFragmentManager().getFragments())
            if (f instanceof AdminApprovalCompletedFragment) settled = f.getView().findViewById(R.id.my_recycler_view);
        // Tapping a settled Proxy row is expected to start the teacher proxy screen as well.
        row(settled, 0).performClick();
        assertEquals(TeacherProxyFinal.class.getName(), shadowOf(desk).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDeskOpensAgainAfterARotation() {
        server.answer("Get/query/Approval", "{\"error\":false,\"pendingapproval\":[" + request("Notice", "51", "Sports day notice", "Pending") + "]}");
        // Builds, sets up and recreates the desk, as on a rotation; the rebuilt desk must list the
        // request again.
        Activity desk = Robolectric.buildActivity(AdminApprovalDash.class, new Intent(context, AdminApprovalDash.class)).setup().recreate().get();
        assertEquals("Sports day notice", text(row(desk.findViewById(R.id.my_recycler_view), 0), R.id.title));
    }

    @Test
    public void nothingToApproveShowsTheEmptyView() {
        server.answer("Get/query/Approval", "{\"error\":true}");
        Activity desk = open("Admin.AdminApproval.AdminApprovalDash", null);
        // Waits until the list has been requested, so the empty view is checked after the refusal.
        assertTrue(await(() -> !server.requests("Get/query/Approval").isEmpty()));
        settle();
        assertEquals(View.VISIBLE, desk.findViewById(R.id.nodatafoundview).getVisibility());
    }
}
