/*
 * Tests the minutes-of-meeting desk: a dashboard of meeting counts and a pie chart over a list of
 * meetings. Setup answers the permission check and the counts endpoint, then opens the desk. Tests
 * tap a row to open a timeline, trigger the refresh listener directly, and submit the add and edit
 * forms to one insert endpoint. After a save, they check whether the desk is started again.
 */
package com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;
import com.github.mikephil.charting.charts.PieChart;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The MOM desk (v1): its counts and meetings, a meeting's timeline, a meeting added or edited. */
public class MomDeskTest extends ExamsTestBase {

    /**
     * The desk opened in setup, shared by all tests.
     */
    private Activity desk;

    @Before
    public void open() {
        server.answer("Permission/checkpermissions", "{\"error\":false,\"Add\":\"1\",\"Edit\":\"1\",\"View\":\"1\",\"Delete\":\"1\",\"Approve\":\"0\"}");
        // The four counts sum to 3 + 1 + 6 + 0 = 10, the total checked below.
        server.answer("Common/getmomcounts", "{\"error\":false,\"totalassigned\":\"3\",\"totalclose\":\"1\",\"totalunderprocess\":\"6\",\"totalopen\":\"0\"}");
        desk = openFeature("Admin.AdminMinutesOfMeeting.MomDeskActivityDash", "Minutes of Meeting");
        settle();
    }

    /**
     * Sets text on a view found by id, for the form fields.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void countsAndAMeetingsTimeline() {
        assertEquals("10", text(desk.getWindow().getDecorView(), R.id.tv_total));
        PieChart chart = desk.findViewById(R.id.pie_chart);
        // Entry 1 at 60 matches 6 of the 10 meetings as a percentage.
        assertEquals(60f, chart.getData().getDataSet().getEntryForIndex(1).getValue(), 0.1f);
        assertEquals("E1", server.last("Common/getmomcounts").field("barcode"));

        // The timeline reply has two entries, so the row at index 1 shows the second IP.
        server.answer("Common/getmombyid", "{\"error\":false,\"response\":[{\"ip\":\"10.0.0.7\"},{\"ip\":\"10.0.0.9\"}]}");
        RecyclerView meetings = desk.findViewById(R.id.recycler_view);
        row(meetings, 1).performClick();
        Activity timeline = launchNextOf(desk);
        settle();
        // The timeline request's id field must equal the value "Mumbai".
        assertEquals("Mumbai", server.last("Common/getmombyid").field("id"));
        assertEquals("10.0.0.9", text(row(timeline.findViewById(R.id.recycler_view_timeline), 1), R.id.tv_ip_address));
    }

    @Test
    public void aPullToRefreshReloadsTheDeskWithoutRepeatingRows() {
        SwipeRefreshLayout swipe = desk.findViewById(R.id.swipe_refresh_layout);
        // Marks the layout refreshing first so the test can wait for the desk to clear the flag
        // when its reload finishes.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) desk).onRefresh();
        assertTrue(await(() -> !swipe.isRefreshing()));
        // After the reload the list must hold 16 rows. If reloaded rows were appended, the count
        // would be higher.
        assertEquals(16, ((RecyclerView) desk.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void addsAMeetingAndReturnsToTheDesk() {
        server.ok("MinutesOfMeeting/insertmom");
        desk.findViewById(R.id.fab_add).performClick();
        Activity add = launchNextOf(desk);
        type(add, R.id.et_purpose, "Sports day");
        // Fills the date field directly instead of using a picker.
        type(add, R.id.ed_mom_date, "12/20/2026");
        type(add, R.id.et_location, "Hall");
        add.findViewById(R.id.btn_submit).performClick();
        assertTrue(await(add::isFinishing));
        assertEquals("Sports day", server.last("MinutesOfMeeting/insertmom").field("momwithmompurpose"));
        assertEquals("Hall", server.last("MinutesOfMeeting/insertmom").field("momlocation"));
        // A successful add finishes the form and starts the desk activity again.
        assertEquals(MomDeskActivityDash.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEditTheSchoolRefusesClosesWithoutTheDesk() {
        server.answer("MinutesOfMeeting/insertmom", "{\"error\":true}");
        // The edit activity is built directly with an id and subject extra instead of being
        // reached from the desk.
        Activity edit = Robolectric.buildActivity(AdminMOMEditActivity.class,
                new Intent(context, AdminMOMEditActivity.class).putExtra("id", "7").putExtra("subject", "Sports day")).setup().get();
        type(edit, R.id.et_purpose, "Sports week");
        edit.findViewById(R.id.btn_submit).performClick();
        assertTrue(await(edit::isFinishing));
        assertEquals("Sports week", server.last("MinutesOfMeeting/insertmom").field("momwithmompurpose"));
        // When the insert is refused, the form still finishes but does not start the desk.
        assertNull(shadowOf(edit).getNextStartedActivity());
    }
}
