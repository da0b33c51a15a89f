/*
 * Robolectric tests for the student's monthly attendance screen, a calendar page and a graph page
 * in a ViewPager, fed by one stubbed server path. Each test queues a canned JSON reply with
 * server.answer, opens the screen, and waits or settles so the asynchronous loads finish. The test
 * then checks what the calendar marks, what the pie chart holds, and which month each recorded
 * request asked for. The request log is shared state: clearRequests and last(MONTH) decide which
 * request a check sees. The helpers build dates from the device clock, so the expected month
 * always matches what the screen asks for.
 */
package com.galrinix.milgrasp.Student.StudentAttendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;
import com.github.mikephil.charting.charts.PieChart;
import com.roomorama.caldroid.CaldroidFragment;

import backend.SchoolServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;
import java.util.List;

/** Ravi's day-wise attendance, opened from the drawer: the month's days on the calendar, its share present on the graph. */
public class StudentAttendanceTest extends StudentTestBase {

    /**
     * Both the calendar page and the graph page post to this path, so counting requests on it
     * tells the two loads apart only by their month field.
     */
    private static final String MONTH = "Common/getmyattendaceforboth";

    /**
     * Calendar.MONTH is zero-based, so one is added and there is no zero padding: a MONTH value of
     * 2 gives "3/" followed by the year, the format the screen sends as the month field.
     */
    private static String thisMonth() {
        Calendar now = Calendar.getInstance();
        return (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.YEAR);
    }

    /**
     * The id and the day of month share d, and the date is dd/MM/yyyy in the current month, so
     * day(4, "A") gives id "4", day "04", marked "A". Every entry therefore falls inside the month
     * the calendar opens on.
     */
    private static String day(int d, String mark) {
        Calendar now = Calendar.getInstance();
        return String.format("{\"id\":\"%d\",\"date\":\"%02d/%02d/%d\",\"present\":\"%s\"}", d, d, now.get(Calendar.MONTH) + 1,
                now.get(Calendar.YEAR), mark);
    }

    /**
     * The calendar fragment is looked for first among the children of each top-level fragment,
     * where it sits when hosted inside a pager page. It returns null while neither exists yet,
     * which is why the await predicates null-check it.
     */
    private static CaldroidFragment calendar(Activity screen) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments())
            for (Fragment inner : f.getChildFragmentManager().getFragments())
                if (inner instanceof CaldroidFragment) return (CaldroidFragment) inner;
        // This is the fallback for a calendar fragment added straight to the activity.
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments())
            if (f instanceof CaldroidFragment) return (CaldroidFragment) f;
        return null;
    }

    @Test
    public void theMonthsDaysAreMarkedAndTheGraphShowsTheSharePresent() {
        // Three present days and one absent day give four dated entries. This drives both checks
        // below: four calendar backgrounds, and a 3-of-4 split on the graph.
        server.answer(MONTH, "{\"error\":false,\"staff_attendance_monthly\":[" + day(1, "P") + "," + day(2, "P") + "," + day(3, "P")
                + "," + day(4, "A") + "],\"holidays_monthly\":[],\"sundays_monthly\":[]}");
        Activity screen = openFeature("Student.StudentAttendance.StudentAttendance");
        // Each marked day adds one entry to the calendar's background map, so a size of 4 means
        // every day of the reply was coloured. A holiday or Sunday from the reply would add more.
        assertTrue(await(() -> calendar(screen) != null && calendar(screen).getBackgroundForDateTimeMap().size() == 4));
        // The student's barcode and class come from the logged-in session set up by the base
        // class.
        assertEquals("S31", server.last(MONTH).field("barcode"));
        assertEquals("5-A", server.last(MONTH).field("class"));
        assertEquals(thisMonth(), server.last(MONTH).field("month"));

        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Switching pages is asynchronous, so settle lets the graph page build and start its own
        // load before the chart is read.
        settle();
        // getChildAt(1) assumes the pager's second child is the graph page, which holds once both
        // pages are created.
        PieChart chart = ((ViewPager) screen.findViewById(R.id.viewpager)).getChildAt(1).findViewById(R.id.pie_chart);
        assertTrue(await(() -> chart.getData() != null));
        // Present share: 3 of 4 days is 75, and absent is 1 of 4, or 25. The 0.1 tolerance covers
        // float rounding.
        assertEquals(75f, chart.getData().getDataSet().getEntryForIndex(0).getValue(), 0.1f);
        assertEquals(25f, chart.getData().getDataSet().getEntryForIndex(1).getValue(), 0.1f);
    }

    @Test
    public void aRefusedMonthMarksNoDayAndTheGraphShowsNoData() {
        server.answer(MONTH, "{\"error\":true}");
        Activity screen = openFeature("Student.StudentAttendance.StudentAttendance");
        // Waiting for the request alone is not enough, because the reply is handled later; settle
        // below lets the error branch run before the map is read.
        assertTrue(await(() -> !server.requests(MONTH).isEmpty()));
        settle();
        assertEquals(0, calendar(screen).getBackgroundForDateTimeMap().size());
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        settle();
        View graph = ((ViewPager) screen.findViewById(R.id.viewpager)).getChildAt(1);
        // The card's first child is the view shown in place of the chart when there is no data.
        assertEquals(View.VISIBLE, ((ViewGroup) graph.findViewById(R.id.card)).getChildAt(0).getVisibility());
    }

    /**
     * setup() takes the activity through create, start and resume. The controller is returned so
     * tests can drive pause and resume themselves.
     */
    private ActivityController<StudentAttendance> screen() {
        ActivityController<StudentAttendance> screen = Robolectric.buildActivity(StudentAttendance.class,
                new Intent(context, StudentAttendance.class).putExtra("feature_name", "Student.StudentAttendance.StudentAttendance")).setup();
        settle();
        return screen;
    }

    /**
     * Calendar.add rolls the year over, so from the twelfth month this gives "1/" and the next
     * year, matching what the calendar's next-month button requests.
     */
    private static String nextMonth() {
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        return (next.get(Calendar.MONTH) + 1) + "/" + next.get(Calendar.YEAR);
    }

    /**
     * Counts the recorded requests whose month field equals the given month string. Requests for
     * other months, such as the first load, are ignored.
     */
    private static int asked(List<SchoolServer.Received> requests, String month) {
        int n = 0;
        for (SchoolServer.Received r : requests) if (month.equals(r.field("month"))) n++;
        return n;
    }

    /** Left and come back to, the screen loads a month changed on the calendar once on each tab. */
    @Test
    public void aMonthChangedAfterComingBackLoadsOnceOnEachTab() {
        server.answer(MONTH, "{\"error\":false,\"staff_attendance_monthly\":[" + day(1, "P") + "],\"holidays_monthly\":[],\"sundays_monthly\":[]}");
        ActivityController<StudentAttendance> screen = screen();
        // Pausing and resuming before the month change checks that coming back does not leave
        // extra listeners that would each fire a load.
        screen.pause().resume();
        calendar(screen.get()).nextMonth();
        settle();
        // Exactly two: one from the calendar page and one from the graph page. A third would mean
        // a load repeated after the return.
        assertEquals(2, asked(server.requests(MONTH), nextMonth())); // the calendar's and the graph's
    }

    /** A pull to refresh reloads the month the calendar shows. */
    @Test
    public void aRefreshReloadsTheMonthTheCalendarShows() {
        server.answer(MONTH, "{\"error\":false,\"staff_attendance_monthly\":[" + day(1, "P") + "],\"holidays_monthly\":[],\"sundays_monthly\":[]}");
        ActivityController<StudentAttendance> screen = screen();
        calendar(screen.get()).nextMonth();
        settle();
        // Clearing the log after the month change makes last(MONTH) below the refresh's own
        // request, not the earlier month-change load.
        server.clearRequests();
        // Every fragment acting as a refresh listener is triggered, just as a pull would, without
        // needing the swipe layout's view.
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments())
            if (f instanceof SwipeRefreshLayout.OnRefreshListener) ((SwipeRefreshLayout.OnRefreshListener) f).onRefresh();
        settle();
        // The refresh must ask for the month the calendar moved to, not the month the screen
        // opened on.
        assertEquals(nextMonth(), server.last(MONTH).field("month"));
    }
}
