/*
 * Robolectric tests of the complaint desk screens, run against the shared test base's stubbed
 * server. Each test queues JSON replies by request path, opens a screen by class name, then checks
 * the rows it shows and the fields of the requests it sent. The @Before method runs before every
 * test and answers the permission and count calls. The complaint helper builds one reply row, and
 * drag fakes a user's scroll so that paging listeners fire. The cases cover listing and paging of
 * my complaints, paging of the all-complaints fragment, a row without a status, and opening a
 * timeline with no network.
 */
package com.galrinix.milgrasp.Admin.desks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminComplaintDesk.AdminComplaintDeskFragmentTwo;
import com.galrinix.milgrasp.Admin.AdminComplaintDesk.AdminComplaintTimelineView;
import com.galrinix.milgrasp.Admin.admissions.AdmissionsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public class ComplaintDeskTest extends AdmissionsTestBase {

    /**
     * Builds one complaint object whose ticket number is "CMP-" plus the id, so complaint("8",
     * ...) yields "CMP-8", the text the tests look for. Subject and status are pasted in without
     * escaping, so they must not contain quotes.
     */
    private static String complaint(String id, String subject, String status) {
        return "{\"id\":\"" + id + "\",\"ticketno\":\"CMP-" + id + "\",\"subject\":\"" + subject + "\",\"status\":\"" + status
                + "\",\"department\":\"Maintenance\",\"description\":\"Please fix it\",\"location\":\"Block B\",\"assigneduser\":\"Dev Nair\",\"complainSource\":\"Staff\",\"complainType\":\"Repair\"}";
    }

    @Before
    public void allowed() {
        // Every permission flag is "1". Without this reply the desk may hide its actions or stop
        // before listing anything.
        server.answer("Permission/checkpermissions", "{\"error\":false,\"add\":\"1\",\"edit\":\"1\",\"view\":\"1\",\"delete\":\"1\",\"approve\":\"1\"}");
        server.answer("MobileCommon/getmycomplaitcounts/10/0", "{\"error\":false,\"totalopen\":\"1\",\"totalassigned\":\"0\",\"totalunderprocess\":\"1\",\"totalclose\":\"0\"}");
    }

    /** My complaints, newest first; one opens with its responses. */
    @Test
    public void listsMyComplaintsAndOpensOnesTimeline() {
        // The second object in the reply is the one the test expects at row index 1, so the list
        // keeps the reply's order.
        server.answer("Common/bindmycompdesk/5/0", "{\"error\":false,\"response\":[" + complaint("7", "Leaking tap", "Open") + ","
                + complaint("8", "Broken bench", "Under Process") + "]}");
        // Two responses are returned; the test reads the second one (row index 1) in the timeline.
        server.answer("Common/getcompbyid", "{\"error\":false,\"response\":[{\"status\":\"Open\",\"remark\":\"Raised\",\"datetime\":\"12/12/2026\"},"
                + "{\"status\":\"Under Process\",\"remark\":\"Carpenter called\",\"datetime\":\"13/12/2026\"}]}");
        Activity desk = open("Admin.AdminComplaintDesk.ComplaintDeskActivityDash", null);
        View bench = row(desk.findViewById(R.id.recycler_view), 1);
        assertEquals("CMP-8", text(bench, R.id.tv_tick_no));
        assertEquals("Broken bench", text(bench, R.id.tv_subject));
        // The click goes on the card inside the row, not on the row itself. next(desk) then picks
        // up the activity that the click started.
        bench.findViewById(R.id.cardview1).performClick();
        Activity timeline = next(desk);
        assertTrue(timeline instanceof AdminComplaintTimelineView);
        RecyclerView responses = timeline.findViewById(R.id.recycler_view_timeline);
        assertEquals("Carpenter called", text(row(responses, 1), R.id.tv_complaint_remark));
        // The timeline request must carry the clicked row's id ("8"), not the id of the first row.
        assertEquals("8", server.last("Common/getcompbyid").field("id"));
    }

    @Test
    public void noComplaintsShowTheEmptyView() {
        server.answer("Common/bindmycompdesk/5/0", "{\"error\":false,\"response\":[]}");
        Activity desk = open("Admin.AdminComplaintDesk.ComplaintDeskActivityDash", null);
        // The empty view is only checked once the list request has actually gone out and pending
        // work has settled. Checking any earlier could see the view before the reply is handled.
        assertTrue(await(() -> !server.requests("Common/bindmycompdesk/5/0").isEmpty()));
        settle();
        assertEquals(View.VISIBLE, desk.findViewById(R.id.nodatafoundview).getVisibility());
    }

    /** The list is dragged (the drag ends at rest when idle), as a user scrolls it. */
    private static void drag(RecyclerView list, int newState) {
        // The list is first moved past its end, then RecyclerView's non-public setScrollState is
        // called through reflection. That call sends onScrollStateChanged to the list's scroll
        // listeners, which is where a paging listener reacts.
        dragPastEnd(list);
        ReflectionHelpers.callInstanceMethod(list, "setScrollState", ClassParameter.from(int.class, newState));
    }

    @Test
    public void myComplaintsGoOnAfterTheFirstFive() {
        StringBuilder five = new StringBuilder();
        // Builds ids 1 to 5 joined by commas; the comma is skipped before the first object.
        for (int i = 1; i <= 5; i++) five.append(i > 1 ? "," : "").append(complaint("" + i, "Issue " + i, "Open"));
        server.answer("Common/bindmycompdesk/5/0", "{\"error\":false,\"response\":[" + five + "]}");
        // Only the second-page path is answered with the sixth complaint. The test expects the
        // desk to ask for it after the first five rows.
        server.answer("Common/bindmycompdesk/10/5", "{\"error\":false,\"response\":[" + complaint("6", "Issue 6", "Open") + "]}");
        RecyclerView list = open("Admin.AdminComplaintDesk.ComplaintDeskActivityDash", null).findViewById(R.id.recycler_view);
        // Requesting row 4, the last of the five, before the drag means the first page is in the
        // list when the scroll ends.
        row(list, 4);
        settle();
        // My-complaints paging is triggered when the drag ends in the idle state.
        drag(list, RecyclerView.SCROLL_STATE_IDLE);
        assertTrue(await(() -> server.last("Common/bindmycompdesk/10/5") != null));
        // The new complaint is appended at index 5, after the first five rows.
        assertEquals("CMP-6", text(row(list, 5), R.id.tv_tick_no));
    }

    @Test
    public void allComplaintsLoadTheNextPageBelowTheFirst() {
        // The first page is fetched on the bare path; the next page is fetched on the "0/10" path
        // answered below.
        server.answer("Common/bindcompdesk", "{\"error\":false,\"response\":[" + complaint("7", "Leaking tap", "Open") + "]}");
        server.answer("Common/bindcompdesk/0/10", "{\"error\":false,\"response\":[" + complaint("8", "Broken bench", "Open") + "]}");
        AppCompatActivity desk = (AppCompatActivity) open("Admin.AdminComplaintDesk.ComplaintDeskActivityDash", null);
        settle();
        View all = null;
        // The all-complaints list lives in its own fragment, found by its type. If no such
        // fragment exists, all stays null and the next line fails the test.
        for (Fragment f : desk.getSupportFragmentManager().getFragments()) if (f instanceof AdminComplaintDeskFragmentTwo) all = f.getView();
        RecyclerView list = all.findViewById(R.id.recycler_view);
        assertEquals("CMP-7", text(row(list, 0), R.id.tv_tick_no));
        // Unlike the my-complaints test, this drag ends in the settling state, and the
        // all-complaints list is expected to page on that.
        drag(list, RecyclerView.SCROLL_STATE_SETTLING);
        assertTrue(await(() -> server.last("Common/bindcompdesk/0/10") != null));
        assertEquals("CMP-8", text(row(list, 1), R.id.tv_tick_no));
        // The first row is still CMP-7, so the next page is added below the first rather than
        // replacing it.
        assertEquals("CMP-7", text(row(list, 0), R.id.tv_tick_no));
    }

    @Test
    public void allComplaintsBelowAnOpenOneStayShownWhenScrolled() {
        StringBuilder rows = new StringBuilder(complaint("1", "Leaking tap", "Open"));
        // One Open complaint is followed by 19 Close ones, 20 rows in all. Checking them forces
        // many rows to be bound as the list scrolls.
        for (int i = 2; i <= 20; i++) rows.append(",").append(complaint("" + i, "Issue " + i, "Close"));
        server.answer("Common/bindcompdesk", "{\"error\":false,\"response\":[" + rows + "]}");
        AppCompatActivity desk = (AppCompatActivity) open("Admin.AdminComplaintDesk.ComplaintDeskActivityDash", null);
        settle();
        View all = null;
        for (Fragment f : desk.getSupportFragmentManager().getFragments()) if (f instanceof AdminComplaintDeskFragmentTwo) all = f.getView();
        RecyclerView list = all.findViewById(R.id.recycler_view);
        // Every row after the first must keep its card visible, including the rows bound after the
        // Open one.
        for (int i = 1; i < 20; i++) assertEquals("row " + i, View.VISIBLE, row(list, i).findViewById(R.id.cardview1).getVisibility());
    }

    /** A complaint that comes without a status is listed with N/A for it (find 88). */
    @Test
    public void allComplaintsShowOneWithoutAStatusAsNA() {
        // Removes the status key together with its trailing comma, so the object stays valid JSON
        // without a status.
        server.answer("Common/bindcompdesk", "{\"error\":false,\"response\":[" + complaint("7", "Leaking tap", "Close").replace("\"status\":\"Close\",", "") + "]}");
        AppCompatActivity desk = (AppCompatActivity) open("Admin.AdminComplaintDesk.ComplaintDeskActivityDash", null);
        settle();
        View all = null;
        for (Fragment f : desk.getSupportFragmentManager().getFragments()) if (f instanceof AdminComplaintDeskFragmentTwo) all = f.getView();
        assertEquals("N/A", text(row(all.findViewById(R.id.recycler_view), 0), R.id.tv_complaint_status));
    }

    @Test
    public void aComplaintOpenedOfflineDoesNotStayLoading() {
        // A null active network makes the shadowed ConnectivityManager report that the device is
        // offline.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity timeline = open("Admin.AdminComplaintDesk.AdminComplaintTimelineView",
                new Intent().putExtra("id", "8").putExtra("tick_no", "CMP-8").putExtra("source", "Staff"));
        // The ticket number comes from the intent extra, so it shows even though nothing can be
        // loaded.
        assertEquals("CMP-8", text(timeline.getWindow().getDecorView(), R.id.tv_ticketno));
        // The most recent dialog must be closed, so the screen does not stay on a loading state
        // while offline.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
