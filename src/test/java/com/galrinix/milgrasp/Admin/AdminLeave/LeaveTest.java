/*
 * Robolectric tests of the admin Leave screens, all sharing the canned answers set before each
 * test. The first two leaves double as the user's own list and the approval list, with the pending
 * one always in row 1. Tests open the leave home, drive its pager tabs, the More options popup,
 * the swipe-to-approve helper, the apply and edit form, and a push notification that opens one
 * leave. They check the rows and cards shown and the fields of the last request sent to each
 * endpoint. Paging tests replace the first-page answer with ten leaves and answer the second page
 * separately.
 */
package com.galrinix.milgrasp.Admin.AdminLeave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.Admin.AdminMyLeave.AdminMyLeaveAdd;
import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.FirbasePushNotification.MyFirebaseMessagingService;
import com.galrinix.milgrasp.R;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Leave: own leaves and their counts, applying, changing or deleting a pending one, approving others' leaves, a leave opened from its push. */
public class LeaveTest extends ExamsTestBase {

    /**
     * Builds one leave. The id also forms featureid "LV"+id. The dates run 10/12/2026 to
     * 11/12/2026 with totaldays "2", the reason is "Family" and the applicant is Asha Rao. Only
     * id, type and status vary.
     */
    private static String leave(String id, String type, String status) {
        return "{\"id\":\"" + id + "\",\"featureid\":\"LV" + id + "\",\"leavetype\":\"" + type + "\",\"leavefor\":\"Personal\","
                + "\"fromdate\":\"10/12/2026\",\"todate\":\"11/12/2026\",\"totaldays\":\"2\",\"reason\":\"Family\",\"status\":\""
                + status + "\",\"datetime\":\"2026-12-01\",\"firstname\":\"Asha\",\"lastname\":\"Rao\"}";
    }

    /**
     * An approved Casual leave at index 0 and a pending Sick leave at index 1.
     */
    private static final String TWO = "{\"error\":false,\"result\":[" + leave("1", "Casual", "Approved") + ","
            + leave("2", "Sick", "Pending") + "]}";

    /**
     * Runs before each test. Permission keys here are capitalised, unlike the HRMS test's.
     */
    @Before
    public void leaves() {
        server.answer("Permission/checkpermissions", "{\"error\":false,\"Add\":\"1\",\"Edit\":\"1\",\"View\":\"1\",\"Delete\":\"1\",\"Approve\":\"1\"}");
        // The first page is asked for at 10/0; the paging tests answer the next at 10/10.
        server.answer("Leave/bindmyleave/10/0", TWO);
        server.answer("Leave/bindmyleavecounts", "{\"error\":false,\"result\":{\"totalassigned\":\"12\",\"leavetaken\":\"4\",\"pending\":\"2\",\"remaining\":\"6\"}}");
        // Casual has 10 assigned and 8 taken, so 2 are left; Sick has 6 with none taken.
        server.answer("Leave/bindleavetypedd", "{\"error\":false,\"result\":[{\"leave_type\":\"Casual\",\"no_of_leaves\":\"10\",\"leave_taken\":\"8\"},"
                + "{\"leave_type\":\"Sick\",\"no_of_leaves\":\"6\",\"leave_taken\":\"0\"}]}");
        server.answer("Leave/bindleavefor", "{\"error\":false,\"result\":[{\"leave_for\":\"Personal\"}]}");
    }

    private Activity open() {
        // Settling lets the list, the counts and the permissions load before a test reads them.
        Activity home = openFeature("Admin.AdminLeave.AdminLeaveApplication", "Leave");
        settle();
        return home;
    }

    /** Waits for the leave form's types ("Select" and the two), which its save needs. */
    private static void leaveTypesIn(AdminMyLeaveAdd form) {
        // Three entries means "Select" plus Casual and Sick, so the form can check what is left of
        // a type.
        assertTrue(await(() -> ((Spinner) form.findViewById(R.id.sp_leave_type)).getCount() == 3));
    }

    @Test
    public void listsMyLeavesWithTheirCountsBesideTheApprovalTab() {
        Activity home = open();
        RecyclerView rows = home.findViewById(R.id.recycler_view);
        assertEquals("Sick", text(row(rows, 1), R.id.tv_leave_type));
        assertEquals(2, rows.getAdapter().getItemCount());
        // The pending card shows "2" from the counts answer's pending field.
        assertEquals("2", text(home.getWindow().getDecorView(), R.id.card_pending));
        // With the View permission there are two pages: My Leave and the approval tab.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter().getCount());
        // The list is asked for with barcode E1; no answer here supplies that value.
        assertEquals("E1", server.last("Leave/bindmyleave/10/0").field("barcode"));
    }

    /** The My Leave cards show the leaves assigned and those remaining each in its own card. */
    @Test
    public void theAssignedAndRemainingCardsShowTheirOwnCounts() {
        View screen = open().getWindow().getDecorView();
        // The counts are fetched separately from the list, so the test waits for that request
        // before settling.
        assertTrue(await(() -> !server.requests("Leave/bindmyleavecounts").isEmpty()));
        settle();
        assertEquals("12", text(screen, R.id.card_assigned));
        assertEquals("6", text(screen, R.id.card_remaining));
    }

    /** A first page of ten of my leaves. */
    private static String tenLeaves() {
        StringBuilder ten = new StringBuilder();
        // Leaves with ids 1 to 10, with a comma before each one but the first.
        for (int i = 1; i <= 10; i++) ten.append(i > 1 ? "," : "").append(leave(String.valueOf(i), "Casual", "Approved"));
        return "{\"error\":false,\"result\":[" + ten + "]}";
    }

    /** Scrolled past its tenth leave, My Leave adds the next page below the rows shown. */
    @Test
    public void theNextPageOfMyLeavesIsAddedBelow() {
        server.answer("Leave/bindmyleave/10/0", tenLeaves());
        server.answer("Leave/bindmyleave/10/10", "{\"error\":false,\"result\":[" + leave("11", "Sick", "Pending") + "]}");
        RecyclerView rows = open().findViewById(R.id.recycler_view);
        // Binding row 9, the tenth and last, puts the list at its end before the drag.
        row(rows, 9);
        dragPastEnd(rows);
        assertTrue(await(() -> rows.getAdapter().getItemCount() == 11));
        assertEquals("Sick", text(row(rows, 10), R.id.tv_leave_type));
        // Row 9 still shows Casual, so the page was appended rather than replacing the rows.
        assertEquals("Casual", text(row(rows, 9), R.id.tv_leave_type));
    }

    /** A next page of My Leave that fails keeps the ten rows shown, and the next drag asks for it again (find 68). */
    @Test
    public void aFailedNextPageOfMyLeavesKeepsTheRowsAndIsAskedAgain() {
        server.answer("Leave/bindmyleave/10/0", tenLeaves());
        // A plain-text body, not JSON, makes the second page fail.
        server.answer("Leave/bindmyleave/10/10", "Service unavailable");
        RecyclerView rows = open().findViewById(R.id.recycler_view);
        row(rows, 9);
        dragPastEnd(rows);
        assertTrue(await(() -> !server.requests("Leave/bindmyleave/10/10").isEmpty()));
        settle();
        // The list stays visible instead of giving way to the no-data view.
        assertEquals(View.VISIBLE, rows.getVisibility());
        // The retry is answered with a real page.
        server.answer("Leave/bindmyleave/10/10", "{\"error\":false,\"result\":[" + leave("11", "Sick", "Pending") + "]}");
        // Setting the scroll state to idle through reflection ends the first drag, so the next
        // dragPastEnd starts a fresh drag and can trigger loading again.
        ReflectionHelpers.callInstanceMethod(rows, "setScrollState", ReflectionHelpers.ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_IDLE));
        dragPastEnd(rows); // a new drag
        // Eleven rows means the retried page was fetched and appended.
        assertTrue(await(() -> rows.getAdapter().getItemCount() == 11));
    }

    /** Pulled down once the connection is gone, My Leave keeps its rows and stops its spinner (find 90). */
    @Test
    public void aPullOfMyLeavesOfflineKeepsTheRowsAndStopsTheSpinner() {
        Activity home = open();
        RecyclerView rows = home.findViewById(R.id.recycler_view);
        row(rows, 1);
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // The refresh layout is the list's direct parent.
        SwipeRefreshLayout spinner = (SwipeRefreshLayout) rows.getParent();
        // Turning the spinner on by hand mimics a pull, so the test can see the refresh turn it
        // off.
        spinner.setRefreshing(true);
        // The refresh is called directly on the My Leave fragment, found among the activity's
        // fragments.
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments())
            if (f instanceof AdminMyLeaveFragment) ((AdminMyLeaveFragment) f).onRefresh();
        settle();
        assertEquals(2, rows.getAdapter().getItemCount());
        assertFalse(spinner.isRefreshing());
    }

    @Test
    public void withoutTheViewPermissionOnlyMyLeaveShows() {
        // With View "0" the approval tab is left out and the pager has one page.
        server.answer("Permission/checkpermissions", "{\"error\":false,\"Add\":\"1\",\"Edit\":\"0\",\"View\":\"0\",\"Delete\":\"0\",\"Approve\":\"0\"}");
        assertEquals(1, ((ViewPager) open().findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void appliesForALeaveWithinWhatIsLeftOfItsType() {
        Activity home = open();
        home.findViewById(R.id.fab_add).performClick();
        // The add button starts the leave form, which launchNextOf picks up.
        AdminMyLeaveAdd add = (AdminMyLeaveAdd) launchNextOf(home);
        settle();
        leaveTypesIn(add);
        ((Spinner) add.findViewById(R.id.sp_leave_type)).setSelection(1); // Casual, 2 of 10 left
        ((EditText) add.findViewById(R.id.datefrom)).setText("14/12/2026");
        ((EditText) add.findViewById(R.id.dateto)).setText("16/12/2026");
        ((EditText) add.findViewById(R.id.et_reason)).setText("Wedding");
        // Casual with 14 to 16 December asks for 3 days, more than the 2 left (10 assigned less 8
        // taken). The save is refused with a toast and nothing is sent.
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("Only 2 of 10 left", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("Leave/insertleaveapplication").isEmpty());

        // The insert endpoint is answered with success before the second try.
        server.ok("Leave/insertleaveapplication");
        ((Spinner) add.findViewById(R.id.sp_leave_type)).setSelection(2);
        // Sick has 6 left, so the same 3 days fit and the form finishes.
        add.findViewById(R.id.btn_save).performClick();
        assertTrue(await(add::isFinishing));
        assertEquals("Sick", server.last("Leave/insertleaveapplication").field("leavetype"));
        // totaldays counts both end days: the 14th, 15th and 16th make "3".
        assertEquals("3", server.last("Leave/insertleaveapplication").field("totaldays"));
    }

    @Test
    public void aLeaveWithoutAReasonIsNotSent() {
        // The form is started on its own, without the leave home.
        AdminMyLeaveAdd add = Robolectric.buildActivity(AdminMyLeaveAdd.class).setup().get();
        settle();
        leaveTypesIn(add);
        ((Spinner) add.findViewById(R.id.sp_leave_type)).setSelection(2);
        ((EditText) add.findViewById(R.id.datefrom)).setText("14/12/2026");
        // The type and from date are set but the reason is empty, so save marks the reason field
        // instead of sending.
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("Enter the reason", ((EditText) add.findViewById(R.id.et_reason)).getError().toString());
        assertTrue(server.requests("Leave/insertleaveapplication").isEmpty());
    }

    /** Picks an item of the More options menu of the pending leave (row 1). */
    private void chooseForThePendingLeave(Activity home, int item) {
        RecyclerView rows = home.findViewById(R.id.recycler_view);
        // Row 0 is approved and has no More options; only the pending row 1 offers them.
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.ic_more_option).getVisibility());
        row(rows, 1).findViewById(R.id.ic_more_option).performClick();
        PopupMenu more = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the menu item of the given id. The tests use 1
        // to edit and 2 to delete.
        shadowOf(more).getOnMenuItemClickListener().onMenuItemClick(more.getMenu().findItem(item));
    }

    @Test
    public void changesAPendingLeaveFromItsMoreOptions() {
        Activity home = open();
        chooseForThePendingLeave(home, 1);
        // Choosing item 1 starts the form again, as an edit of the pending leave.
        AdminMyLeaveAdd edit = (AdminMyLeaveAdd) launchNextOf(home);
        settle();
        leaveTypesIn(edit);
        // The form is prefilled from the pending leave's from date and reason.
        assertEquals("10/12/2026", ((EditText) edit.findViewById(R.id.datefrom)).getText().toString());
        assertEquals("Family", ((EditText) edit.findViewById(R.id.et_reason)).getText().toString());
        server.ok("Leave/updateleaveapplication");
        ((EditText) edit.findViewById(R.id.dateto)).setText("12/12/2026");
        // A to-date of 12/12/2026 makes the range 10 to 12 December, three days.
        edit.findViewById(R.id.btn_save).performClick();
        assertTrue(await(edit::isFinishing));
        // The update carries the pending leave's id "2", and no insert is sent.
        assertEquals("2", server.last("Leave/updateleaveapplication").field("id"));
        assertEquals("3", server.last("Leave/updateleaveapplication").field("totaldays"));
        assertTrue(server.requests("Leave/insertleaveapplication").isEmpty());
    }

    @Test
    public void deletesAPendingLeaveOnlyWhenTheSchoolAgrees() {
        Activity home = open();
        RecyclerView rows = home.findViewById(R.id.recycler_view);
        // The first delete is refused by the server.
        server.answer("Leave/deleteleaveapplication", "{\"error\":true}");
        chooseForThePendingLeave(home, 2);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> server.last("Leave/deleteleaveapplication") != null));
        settle();
        // After the refusal both rows remain.
        assertEquals(2, rows.getAdapter().getItemCount());

        server.ok("Leave/deleteleaveapplication");
        chooseForThePendingLeave(home, 2);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The second delete succeeds and the row is removed.
        assertTrue(await(() -> rows.getAdapter().getItemCount() == 1));
        // The delete sends the leave's id under deleteid.
        assertEquals("2", server.last("Leave/deleteleaveapplication").field("deleteid"));
        // The approved Casual leave moves up to row 0.
        assertEquals("Casual", text(row(rows, 0), R.id.tv_leave_type));
    }

    @Test
    public void approvesALeaveWaitingOnMe() {
        // The approval list reuses the same two leaves, so row 1 is the pending one.
        server.answer("Leave/bindforapproveleave/10/0", TWO);
        server.ok("Leave/leave_changestatusV2");
        ViewPager pager = open().findViewById(R.id.viewPager);
        // Page 1 is the approval tab.
        pager.setCurrentItem(1);
        settle();
        // The approval page's view is taken as the pager's second child.
        RecyclerView rows = pager.getChildAt(1).findViewById(R.id.recycler_view);
        row(rows, 1);
        RecyclerView.ViewHolder pending = rows.findViewHolderForAdapterPosition(1);
        // The swipe helper is the list's first item decoration. Its callback is read from the
        // private mCallback field and swiped left on the pending row.
        ItemTouchHelper swipe = (ItemTouchHelper) rows.getItemDecorationAt(0);
        ((ItemTouchHelper.Callback) ReflectionHelpers.getField(swipe, "mCallback")).onSwiped(pending, ItemTouchHelper.LEFT);
        // The swipe opens a status dialog whose positive button approves.
        AlertDialog status = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        status.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> server.last("Leave/leave_changestatusV2") != null));
        assertEquals("2", server.last("Leave/leave_changestatusV2").field("id"));
        assertEquals("Approved", server.last("Leave/leave_changestatusV2").field("status"));
        // The row's status becomes "Approved" without reloading the list.
        assertTrue(await(() -> "Approved".equals(text(row(rows, 1), R.id.tv_leave_status))));
    }

    @Test
    public void aLeaveWaitingOnMeOffersNoEditOrDelete() {
        server.answer("Leave/bindforapproveleave/10/0", TWO);
        ViewPager pager = open().findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        settle();
        // Even a pending leave in the approval tab shows no More options.
        assertEquals(View.GONE, row(pager.getChildAt(1).findViewById(R.id.recycler_view), 1).findViewById(R.id.ic_more_option).getVisibility());
    }

    @Test
    public void nothingToApproveShowsNoData() {
        server.answer("Leave/bindforapproveleave/10/0", "{\"error\":true}");
        ViewPager pager = open().findViewById(R.id.viewPager);
        // An error answer for the approval list shows the no-data view on the second page.
        assertEquals(View.VISIBLE, pager.getChildAt(1).findViewById(R.id.nodatafoundview).getVisibility());
    }

    @Test
    public void aLeavePushOpensThatLeave() throws Exception {
        server.answer("Leave/getleavebyidV2", "{\"error\":false,\"result\":[" + leave("7", "Casual", "Pending") + "]}");
        // A push whose androidlink names the leave detail screen and whose featureid is 7 is
        // delivered to the messaging service.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("school@push")
                .addData("androidlink", PushLeaveDetailed.class.getName()).addData("featureid", "7")
                .addData("notificationid", "N7").addData("title", "Leave").addData("message", "Asha applied").build());
        // The tap intent is taken from the first notification posted.
        PendingIntent tap = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().get(0).contentIntent;
        // The detail screen is started with the intent the notification would send when tapped.
        Activity detail = Robolectric.buildActivity(PushLeaveDetailed.class, shadowOf(tap).getSavedIntent()).setup().get();
        settle();
        // First and last name are joined with a space, and the two dates with " To ".
        assertEquals("Asha Rao", text(detail.getWindow().getDecorView(), R.id.tv_employee_name));
        assertEquals("10/12/2026 To 11/12/2026", text(detail.getWindow().getDecorView(), R.id.tv_date));
        // The featureid from the push is sent as the leave id.
        assertEquals("7", server.last("Leave/getleavebyidV2").field("id"));
    }
}
