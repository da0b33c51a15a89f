/*
 * Tests the leave screen a staff search opens: each test first registers canned replies for the
 * leave-list and leave-count endpoints, then opens DashboardSearchLeave with the extras the search
 * grid passes and checks the shown views and the requests sent. The replies must be registered
 * before openLeaves, since the screen asks for its first page as soon as it is set up. The paging
 * tests fill a first page of ten leaves, then signal a scroll to the end through scrolledDown.
 * They check that the next page's offset in the path moves by ten each time, that a failed page is
 * asked for again, and that two overlapping first loads leave the offset at ten.
 */
package com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff.DashboardSearchLeave;
import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

/** A searched staff member's leaves, opened as the quick search's grid opens them. */
public class StaffSearchTest extends ExamsTestBase {

    /**
     * The barcode "E7" given here is the value the tests later expect in the barcode field of both
     * the list request and the count request; setup() drives the activity through create, start
     * and resume.
     */
    private Activity openLeaves() {
        Intent fromGrid = new Intent(context, DashboardSearchLeave.class).putExtra("barcode", "E7").putExtra("username", "asha.rao")
                .putExtra("usertype", "Teacher").putExtra("academicyear", "2026-27").putExtra("branch", BRANCH).putExtra("pic", "");
        return Robolectric.buildActivity(DashboardSearchLeave.class, fromGrid).setup().get();
    }

    /**
     * Builds one leave as a JSON object whose featureid is "L" plus the id, so leave("2", "Sick",
     * "Pending") gives id 2 and featureid L2; only id, type and status vary between rows.
     */
    private static String leave(String id, String type, String status) {
        return "{\"id\":\"" + id + "\",\"featureid\":\"L" + id + "\",\"leavetype\":\"" + type + "\",\"leavefor\":\"Full day\",\"fromdate\":\"2026-06-01\","
                + "\"todate\":\"2026-06-02\",\"totaldays\":\"2\",\"reason\":\"Family\",\"status\":\"" + status + "\"}";
    }

    /** The member's leaves and leave balance (counts shown with at most one decimal). */
    @Test
    public void listsTheMembersLeaves() {
        // The first page's path ends in 10/0; in the paging tests it is followed by 10/10 and then
        // 10/20.
        server.answer("Leave/bindmyleave/10/0", "{\"error\":false,\"result\":[" + leave("1", "Casual", "Approved") + "," + leave("2", "Sick", "Pending") + "]}");
        server.answer("Leave/bindmyleavecounts", "{\"error\":false,\"result\":{\"totalassigned\":\"12\",\"leavetaken\":\"4.46\","
                + "\"pending\":\"1\",\"remaining\":\"6.5\"}}");
        Activity leaves = openLeaves();
        // Waits until tv_total shows the remaining count, which also means the count reply has
        // been applied before the other two views are read.
        assertTrue(await(() -> "6.5".equals(((android.widget.TextView) leaves.findViewById(R.id.tv_total)).getText().toString())));
        // tv_approved shows the total assigned, unchanged from the reply.
        assertEquals("12", ((android.widget.TextView) leaves.findViewById(R.id.tv_approved)).getText().toString());
        // tv_rejected shows leave taken; 4.46 becomes 4.5 when cut to one decimal, while 6.5 and
        // 12 appear as sent.
        assertEquals("4.5", ((android.widget.TextView) leaves.findViewById(R.id.tv_rejected)).getText().toString());
        assertEquals("E7", server.last("Leave/bindmyleavecounts").field("barcode"));
        // Row index 1 is the second leave in the reply, the Sick one that is still Pending.
        View sick = row(leaves.findViewById(R.id.recycler_view), 1);
        assertEquals("Sick", text(sick, R.id.tv_leave_type));
        assertEquals("Pending", text(sick, R.id.tv_leave_status));
        assertEquals("E7", server.last("Leave/bindmyleave/10/0").field("barcode"));
    }

    /** Scrolled to its last leave, the list asks for the next page and adds it below; the page after starts 10 further on. */
    @Test
    public void theNextPageOfLeavesIsAddedBelow() throws Exception {
        StringBuilder first = new StringBuilder();
        // A comma goes before every entry except the first, giving exactly ten leaves with ids 1
        // to 10, which is a full first page.
        for (int i = 1; i <= 10; i++) first.append(i > 1 ? "," : "").append(leave(String.valueOf(i), "Casual", "Approved"));
        server.answer("Leave/bindmyleave/10/0", "{\"error\":false,\"result\":[" + first + "]}");
        // The next page holds a single leave, id 11, so a successful load brings the list to 10 +
        // 1 = 11 rows.
        server.answer("Leave/bindmyleave/10/10", "{\"error\":false,\"result\":[" + leave("11", "Sick", "Pending") + "]}");
        Activity leaves = openLeaves();
        settle(); // the first page asked twice (on create and on resume), both answered
        androidx.recyclerview.widget.RecyclerView list = leaves.findViewById(R.id.recycler_view);
        // Asks for the tenth and last row before the scroll is signalled.
        row(list, 9);
        scrolledDown(list);
        assertTrue(await(() -> list.getAdapter().getItemCount() == 11));
        assertEquals("Sick", text(row(list, 10), R.id.tv_leave_type));
        // Clears the recorded requests so the wait below sees only what the second scroll asks
        // for.
        server.clearRequests();
        scrolledDown(list);
        // The offset moves by the page size and not by the rows received: 0, then 10, then 20,
        // even though the second page held only one leave.
        assertTrue(await(() -> !server.requests("Leave/bindmyleave/10/20").isEmpty()));
    }

    /** A next page that fails keeps the member's ten leaves shown, and the next scroll asks for it again (as My Leave, find 68). */
    @Test
    public void aFailedNextPageKeepsTheLeavesAndIsAskedAgain() throws Exception {
        StringBuilder first = new StringBuilder();
        for (int i = 1; i <= 10; i++) first.append(i > 1 ? "," : "").append(leave(String.valueOf(i), "Casual", "Approved"));
        server.answer("Leave/bindmyleave/10/0", "{\"error\":false,\"result\":[" + first + "]}");
        // A plain-text body, not JSON, makes the next-page load fail.
        server.answer("Leave/bindmyleave/10/10", "Service unavailable");
        Activity leaves = openLeaves();
        settle();
        androidx.recyclerview.widget.RecyclerView list = leaves.findViewById(R.id.recycler_view);
        row(list, 9);
        scrolledDown(list);
        assertTrue(await(() -> !server.requests("Leave/bindmyleave/10/10").isEmpty()));
        settle();
        // After the failure the list stays visible with its ten leaves instead of giving way to
        // the no-data view.
        assertEquals(View.VISIBLE, list.getVisibility());
        // The same path now gets a good reply, so the next scroll's retry can succeed.
        server.answer("Leave/bindmyleave/10/10", "{\"error\":false,\"result\":[" + leave("11", "Sick", "Pending") + "]}");
        scrolledDown(list);
        assertTrue(await(() -> list.getAdapter().getItemCount() == 11));
    }

    /** Both loads of the first page (on create and on resume) asked before either is answered, as on a device: the next page still starts at 10. */
    @Test
    public void theNextPageStartsAtTenAfterTwoOverlappingFirstLoads() throws Exception {
        StringBuilder first = new StringBuilder();
        for (int i = 1; i <= 10; i++) first.append(i > 1 ? "," : "").append(leave(String.valueOf(i), "Casual", "Approved"));
        // Each of the two first-page requests counts down and then holds until both have arrived,
        // so neither is answered before the other has been asked.
        CountDownLatch bothAsked = new CountDownLatch(2);
        server.answer("Leave/bindmyleave/10/0", r -> {
            bothAsked.countDown();
            holdUntil(bothAsked);
            return "{\"error\":false,\"result\":[" + first + "]}";
        });
        server.answer("Leave/bindmyleave/10/10", "{\"error\":false,\"result\":[" + leave("11", "Sick", "Pending") + "]}");
        Activity leaves = openLeaves();
        assertTrue(await(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(17)); // the load posted on create runs at the first frame
            return server.requests("Leave/bindmyleave/10/0").size() == 2;
        }));
        settle();
        androidx.recyclerview.widget.RecyclerView list = leaves.findViewById(R.id.recycler_view);
        row(list, 9);
        scrolledDown(list);
        assertTrue(await(() -> list.getAdapter().getItemCount() == 11));
        // Exactly one request for offset 10 shows that the two overlapping first loads neither
        // doubled the next-page call nor moved the offset past 10.
        assertEquals(1, server.requests("Leave/bindmyleave/10/10").size());
    }

    /** Tells the list's scroll listeners that it was scrolled down (as a user's fling to its end would). */
    @SuppressWarnings("unchecked")
    private static void scrolledDown(androidx.recyclerview.widget.RecyclerView list) throws Exception {
        // RecyclerView keeps its listeners in the private list mScrollListeners, read here by
        // reflection.
        java.lang.reflect.Field f = androidx.recyclerview.widget.RecyclerView.class.getDeclaredField("mScrollListeners");
        f.setAccessible(true);
        // The listeners are copied into a new list first, so a listener that adds or removes
        // listeners during its callback cannot disturb the loop.
        for (androidx.recyclerview.widget.RecyclerView.OnScrollListener l
                : new java.util.ArrayList<>((java.util.List<androidx.recyclerview.widget.RecyclerView.OnScrollListener>) f.get(list))) {
            // A drag state followed by onScrolled with dy 1 is how a downward scroll by the user
            // reaches these listeners.
            l.onScrollStateChanged(list, androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING);
            l.onScrolled(list, 0, 1);
        }
    }

    /**
     * An error reply to the first page turns on the no-data view.
     */
    @Test
    public void noLeavesShowsNoData() {
        server.answer("Leave/bindmyleave/10/0", "{\"error\":true,\"error_msg\":\"No leaves\"}");
        Activity leaves = openLeaves();
        assertTrue(await(() -> leaves.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE));
    }
}
