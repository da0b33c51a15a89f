/*
 * Walks the class attendance screens against a canned server: taking a class's attendance from the
 * dashboard's add button, refusals and a failed student list, the day's records and one record's
 * students, correcting today's record, a student's month on a calendar and a chart tab, and a
 * class's monthly bar chart. The setup grants every permission and offers two classes, V A and V
 * B, which the searchable class list shows in that order. Each test registers its replies, opens a
 * screen by class name, follows the started activity with next, and checks either shown text or
 * the fields of the last request sent to a path.
 */
package com.galrinix.milgrasp.Admin.admissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminStudentAttendance.AdminStudentAttendance;
import com.galrinix.milgrasp.Admin.AdminStudentAttendance.AdminStudentAttendanceDetailed;
import com.galrinix.milgrasp.Admin.AdminStudentAttendance.AdminStudentAttendanceFragmentOne;
import com.galrinix.milgrasp.R;

import org.junit.Before;
import org.junit.Test;
import com.github.mikephil.charting.charts.BarChart;
import com.roomorama.caldroid.CaldroidFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ClassAttendanceTest extends AdmissionsTestBase {

    /**
     * Builds one student entry with a fixed last name, roll number and class, varying only barcode
     * and first name.
     */
    private static String pupil(String barcode, String first) {
        return "{\"barcode\":\"" + barcode + "\",\"firstname\":\"" + first + "\",\"lastname\":\"Rao\",\"rollno\":\"1\",\"class\":\"V A\"}";
    }

    @Before
    public void classes() {
        // Every right is "1", so the add button and the edit item may appear.
        server.answer("Permission/checkpermissions", "{\"error\":false,\"add\":\"1\",\"edit\":\"1\",\"view\":\"1\",\"delete\":\"1\",\"approve\":\"1\"}");
        // Two classes, so choose(0) picks V A and choose(1) picks V B in the form's list.
        server.answer("Common/bindclassforstudentattendance", "{\"error\":false,\"classdata\":["
                + "{\"Classname\":\"V A\",\"class\":\"\",\"shift\":\"Morning\"},{\"Classname\":\"V B\",\"class\":\"\",\"shift\":\"Morning\"}]}");
    }

    /** The add button of the attendance list opens the form; its class list opens by itself. */
    private AdminStudentAttendance openForm() {
        Activity dash = open("Admin.AdminStudentAttendance.AdminStudentAttendanceDash", null);
        // The add button is awaited before the click because it only shows once visible, and a
        // click on a hidden button would start nothing.
        assertTrue(await(() -> dash.findViewById(R.id.fab_add).getVisibility() == View.VISIBLE));
        dash.findViewById(R.id.fab_add).performClick();
        // The form starts with its searchable class list already open, which choose then works on.
        return (AdminStudentAttendance) next(dash);
    }

    /** Chooses entry i of the open searchable list (section headers skipped). */
    private static void choose(int i) {
        // Waits until the latest dialog is showing and its list holds more than i positions,
        // headers included, so the entry exists before it is clicked.
        assertTrue(frames(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            ListView l = d == null || !d.isShowing() ? null : findList(d.getWindow().getDecorView());
            return l != null && l.getAdapter().getCount() > i;
        }));
        ListView list = findList(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
        // Counts only enabled positions as entries, so headers are skipped; with a header at 0 and
        // classes at 1 and 2, choose(1) clicks position 2.
        for (int p = 0, entry = -1; p < list.getAdapter().getCount(); p++)
            if (list.getAdapter().isEnabled(p) && ++entry == i) list.performItemClick(null, p, p);
    }

    @Test
    public void takesAClasssAttendanceWithOneStudentAbsent() {
        server.answer("Common/bindstudent", "{\"error\":false,\"userlist\":[" + pupil("S1", "Asha") + "," + pupil("S2", "Ravi") + "]}");
        server.answer("Common/AddAttendance", "{\"error\":false,\"userlist\":[]}");
        AdminStudentAttendance form = openForm();
        choose(0);
        RecyclerView list = form.findViewById(R.id.my_recycler_view);
        // Choosing a class loads its students, so the second row is Ravi.
        assertEquals("Ravi Rao", text(row(list, 1), R.id.tvName));
        assertEquals("V A", server.last("Common/bindstudent").field("classname"));
        // Both students start counted as present, hence two of two.
        assertEquals("2 / 2", text(form.getWindow().getDecorView(), R.id.count));
        // Unticks Ravi, the only change before submitting.
        row(list, 1).findViewById(R.id.attendanceCheck).performClick();
        form.findViewById(R.id.submit_attendance).performClick();
        assertTrue(await(form::isFinishing));
        // Each student is sent as barcode, "|:|", the presence flag and "|,|", with a trailing
        // separator: Asha stays 1 and the unticked Ravi becomes 0.
        assertEquals("S1|:|1|,|S2|:|0|,|", server.last("Common/AddAttendance").field("data"));
        assertEquals("Attendance submitted successfully !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedAttendanceSaysWhyAndStays() {
        server.answer("Common/bindstudent", "{\"error\":false,\"userlist\":[" + pupil("S1", "Asha") + "]}");
        server.answer("Common/AddAttendance", "{\"error\":true,\"error_msg\":\"Attendance already taken\"}");
        AdminStudentAttendance form = openForm();
        choose(0);
        row(form.findViewById(R.id.my_recycler_view), 0);
        form.findViewById(R.id.submit_attendance).performClick();
        // An error reply's message is shown as a toast, and the form stays open rather than
        // finishing.
        assertTrue(await(() -> "Attendance already taken".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!form.isFinishing());
    }

    @Test
    public void aClassWhoseListIsRefusedIsNotSubmittedWithTheFormerClasssList() {
        server.answer("Common/bindstudent", "{\"error\":false,\"userlist\":[" + pupil("S1", "Asha") + "]}");
        server.answer("Common/AddAttendance", "{\"error\":false,\"userlist\":[]}");
        AdminStudentAttendance form = openForm();
        choose(0);
        row(form.findViewById(R.id.my_recycler_view), 0);
        // From here the student list fails with status 500, so picking the second class yields no
        // list.
        server.fail("Common/bindstudent", 500);
        // Reopens the class list from the class spinner to pick V B.
        form.findViewById(R.id.sp_class).performClick();
        choose(1);
        // Waits for the second student-list request, then lets its failure be handled before
        // submitting.
        assertTrue(await(() -> server.requests("Common/bindstudent").size() == 2));
        settle();
        form.findViewById(R.id.submit_attendance).performClick();
        settle();
        // No submission may go out, since the only list held belongs to the class picked before.
        assertTrue(server.requests("Common/AddAttendance").isEmpty());
    }

    /**
     * Builds one class's record of the day with a fixed date, total, ratio and taker; the id is
     * what the detail and edit requests send back.
     */
    private static String taken(String id, String cls, String present) {
        return "{\"id\":\"" + id + "\",\"class\":\"" + cls + "\",\"date\":\"14/12/2026\",\"totalstudent\":\"2\",\"presentstudent\":\""
                + present + "\",\"attendanceratio\":\"50\",\"takenby\":\"Asha Rao\",\"usertype\":\"Teacher\",\"datetime\":\"09:10\"}";
    }

    /** The day's attendance of each class; one class's record lists who was there. */
    @Test
    public void showsAClasssAttendanceOfTheDay() {
        server.answer("Common/get_student_attendance_dashboard", "{\"error\":false,\"studentattendance_dash\":["
                + taken("31", "V A", "2") + "," + taken("32", "V B", "1") + "]}");
        server.answer("Common/getattendance", "{\"error\":false,\"studentattendancebydate\":["
                + "{\"firstname\":\"Asha\",\"lastname\":\"Rao\",\"present\":\"1\",\"rollno\":\"1\"},"
                + "{\"firstname\":\"Ravi\",\"lastname\":\"Rao\",\"present\":\"0\",\"rollno\":\"2\"}]}");
        Activity dash = open("Admin.AdminStudentAttendance.AdminStudentAttendanceDash", null);
        View vb = row(dash.findViewById(R.id.my_recycler_view), 1);
        assertEquals("V B", text(vb, R.id.tv_medium));
        vb.performClick();
        Activity record = next(dash);
        assertTrue(record instanceof AdminStudentAttendanceDetailed);
        View ravi = row(record.findViewById(R.id.my_recycler_view), 1);
        // Ravi's present flag is "0", so his row is marked "A".
        assertEquals("A", text(ravi, R.id.tv_mark));
        // The opened record's id, not its row position, is sent when its students are asked.
        assertEquals("32", server.last("Common/getattendance").field("id"));
    }

    /** A record the server sends without a date is still listed. */
    @Test
    public void aRecordWithoutADateIsListed() {
        server.answer("Common/get_student_attendance_dashboard", "{\"error\":false,\"studentattendance_dash\":["
                + taken("31", "V A", "2").replace("\"date\":\"14/12/2026\",", "") + "]}");
        Activity dash = open("Admin.AdminStudentAttendance.AdminStudentAttendanceDash", null);
        assertEquals("V A", text(row(dash.findViewById(R.id.my_recycler_view), 0), R.id.tv_medium));
    }

    /** A class record's edit item opens the day's attendance for correction; the corrected day is sent. */
    @Test
    public void correctsAClasssAttendanceOfTheDay() {
        // today's record: only today's attendance may be corrected
        String today = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());
        // Answers the permission check again for this test, granting edit.
        server.answer("Permission/checkpermissions", "{\"error\":false,\"add\":\"1\",\"edit\":\"1\",\"view\":\"1\",\"delete\":\"1\",\"approve\":\"1\"}");
        server.answer("Common/get_student_attendance_dashboard", "{\"error\":false,\"studentattendance_dash\":["
                + taken("31", "V A", "2") + "," + taken("32", "V B", "1").replace("14/12/2026", today) + "]}");
        server.answer("Common/getattendance", "{\"error\":false,\"studentattendancebydate\":["
                + "{\"studentid\":\"41\",\"firstname\":\"Asha\",\"lastname\":\"Rao\",\"present\":\"1\",\"rollno\":\"1\",\"remark\":\"\"},"
                + "{\"studentid\":\"42\",\"firstname\":\"Ravi\",\"lastname\":\"Rao\",\"present\":\"0\",\"rollno\":\"2\",\"remark\":\"\"}]}");
        server.ok("Common/UpdateAttendance");
        Activity dash = open("Admin.AdminStudentAttendance.AdminStudentAttendanceDash", null);
        // the list is asked again once the permission arrives; its rows carry the edit right once that answer is read
        assertTrue(await(() -> server.requests("Common/get_student_attendance_dashboard").size() == 2
                && !((SwipeRefreshLayout) dash.findViewById(R.id.swipe_refresh_layout)).isRefreshing()));
        // Opens V B, the record dated today.
        row(dash.findViewById(R.id.my_recycler_view), 1).performClick();
        Activity record = next(dash);
        row(record.findViewById(R.id.my_recycler_view), 1);
        androidx.appcompat.widget.Toolbar bar = record.findViewById(R.id.toolbar);
        // The edit item is added to the toolbar once the record loads, so the test waits for it to
        // exist and be visible before selecting it.
        assertTrue(frames(() -> bar.getMenu().findItem(R.id.pencil_edit) != null && bar.getMenu().findItem(R.id.pencil_edit).isVisible()));
        record.onOptionsItemSelected(bar.getMenu().findItem(R.id.pencil_edit));
        Activity edit = next(record);
        RecyclerView list = edit.findViewById(R.id.my_recycler_view);
        // Ravi's present flag is "0", so the edit screen notes his earlier mark.
        assertEquals("Was marked as Absent", text(row(list, 1), R.id.marked));
        // Ticking Ravi adds him to Asha, who was present, making two present.
        row(list, 1).findViewById(R.id.attendanceCheck).performClick();
        edit.findViewById(R.id.submit_attendance).performClick();
        assertTrue(await(edit::isFinishing));
        // The corrected record's id and the new present count are sent with the update.
        assertEquals("32", server.last("Common/UpdateAttendance").field("id"));
        assertEquals("2", server.last("Common/UpdateAttendance").field("totalpresent"));
    }

    /** A student's month, as a class record's row opens it: each day marked on the calendar. */
    @Test
    public void showsAStudentsMonth() {
        // Four marked days, three present and one absent, with no holidays or Sundays, so the
        // calendar should colour exactly four dates.
        server.answer("Common/getmonthlyattendacestudent", "{\"error\":false,\"staff_attendance_monthly\":[" + day("01", "P") + ","
                + day("02", "P") + "," + day("03", "P") + "," + day("04", "A") + "],\"holidays_monthly\":[],\"sundays_monthly\":[]}");
        Activity month = open("Admin.AdminStudentAttendance.AdminStudentAttendanceTabView", new Intent().putExtra("barcode", "S2")
                .putExtra("classdiv", "V B").putExtra("date", "14/12/2026").putExtra("name", "Ravi Rao").putExtra("img", ""));
        // Waits until the calendar fragment's date-background map holds one entry per sent day.
        assertTrue(frames(() -> {
            for (Fragment f : ((FragmentActivity) month).getSupportFragmentManager().getFragments())
                if (f instanceof CaldroidFragment) return ((CaldroidFragment) f).getBackgroundForDateTimeMap().size() == 4;
            return false;
        }));
        assertEquals("S2", server.last("Common/getmonthlyattendacestudent").field("barcode"));
        // With attendance present, the first tab's no-data view stays hidden.
        for (Fragment f : ((FragmentActivity) month).getSupportFragmentManager().getFragments())
            if (f instanceof AdminStudentAttendanceFragmentOne) assertEquals(View.GONE, f.getView().findViewById(R.id.nodatafoundview).getVisibility());
    }

    /** After the chart tab is shown twice, the next month on the calendar is asked once by each tab, not twice by the chart. */
    @Test
    public void theNextMonthIsAskedOncePerTabAfterTheChartIsShownTwice() {
        server.answer("Common/getmonthlyattendacestudent", "{\"error\":false,\"staff_attendance_monthly\":[" + day("01", "P")
                + "],\"holidays_monthly\":[],\"sundays_monthly\":[]}");
        Activity month = open("Admin.AdminStudentAttendance.AdminStudentAttendanceTabView", new Intent().putExtra("barcode", "S2")
                .putExtra("classdiv", "V B").putExtra("date", "14/12/2026").putExtra("name", "Ravi Rao").putExtra("img", ""));
        ViewPager pager = month.findViewById(R.id.viewpager);
        // Shows the chart tab, then the calendar tab, twice over, settling after each switch so
        // every tab finishes its load.
        for (int tab : new int[] {1, 0, 1, 0}) {
            pager.setCurrentItem(tab, false);
            settle();
        }
        // Moves the calendar one month on, which makes each tab ask for the new month.
        month.findViewById(R.id.calendar_right_arrow).performClick();
        settle();
        // Exactly two requests for the next month are expected: one from each tab, none repeated
        // by the chart tab for having been shown twice.
        assertEquals(2, server.requests("Common/getmonthlyattendacestudent").stream().filter(r -> "1/2027".equals(r.field("month"))).count());
    }

    /** A month with no attendance yet still marks its holidays. */
    @Test
    public void aMonthWithoutAttendanceStillShowsItsHoliday() {
        // No attendance rows but one holiday, so only that holiday should get a background.
        server.answer("Common/getmonthlyattendacestudent", "{\"error\":false,\"staff_attendance_monthly\":[],"
                + "\"holidays_monthly\":[{\"fromdate\":\"25/12/2026\"}],\"sundays_monthly\":[]}");
        Activity month = open("Admin.AdminStudentAttendance.AdminStudentAttendanceTabView", new Intent().putExtra("barcode", "S2")
                .putExtra("classdiv", "V B").putExtra("date", "14/12/2026").putExtra("name", "Ravi Rao").putExtra("img", ""));
        assertTrue(frames(() -> {
            for (Fragment f : ((FragmentActivity) month).getSupportFragmentManager().getFragments())
                if (f instanceof CaldroidFragment) return ((CaldroidFragment) f).getBackgroundForDateTimeMap().size() == 1;
            return false;
        }));
    }

    /**
     * Builds one day's attendance entry for day d of a fixed month with its mark.
     */
    private static String day(String d, String mark) {
        return "{\"date\":\"" + d + "/12/2026\",\"present\":\"" + mark + "\"}";
    }

    /** A class record's chart button: the class's present and absent counts of each day of the month. */
    @Test
    public void chartsAClasssMonth() {
        server.answer("Common/get_student_attendance_dashboard", "{\"error\":false,\"studentattendance_dash\":[" + taken("31", "V A", "2") + "]}");
        server.answer("Common/getattendance", "{\"error\":false,\"studentattendancebydate\":[]}");
        // Present and absent counts for two days of the month are sent, the second of them being
        // the third day of the month.
        server.answer("Common/gettotalpresentstudentcount", "{\"error\":false,\"response\":[{\"date\":\"02/12/2026\",\"present\":\"20\","
                + "\"absent\":\"2\"},{\"date\":\"03/12/2026\",\"present\":\"18\",\"absent\":\"4\"}]}");
        Activity dash = open("Admin.AdminStudentAttendance.AdminStudentAttendanceDash", null);
        row(dash.findViewById(R.id.my_recycler_view), 0).performClick();
        Activity record = next(dash);
        // Picks the chart item directly, without the toolbar menu being drawn.
        record.onOptionsItemSelected(new RoboMenuItem(R.id.lin_chart));
        Activity chart = next(record);
        BarChart bars = chart.findViewById(R.id.chart1);
        // The chart's data is set once the reply is read, so it is awaited before reading entries.
        assertTrue(frames(() -> bars.getData() != null));
        // The entry at index 2 holds the third day's 18 present, while the reply lists that day
        // second, so entries are placed by day rather than by reply order.
        assertEquals(18f, bars.getData().getDataSetByIndex(0).getEntryForIndex(2).getY(), 0f);
        // The second data set holds absent counts, 4 for the same day.
        assertEquals(4f, bars.getData().getDataSetByIndex(1).getEntryForIndex(2).getY(), 0f);
        // The month is sent as its number alone, with the record's class name.
        assertEquals("12", server.last("Common/gettotalpresentstudentcount").field("month"));
        assertEquals("V A", server.last("Common/gettotalpresentstudentcount").field("classname"));
    }
}
