/*
 * Covers the staff attendance screens: the user's own month as a pie chart, its redraw after a
 * screen turn, the error and offline cases, and how often a month is requested once a screen comes
 * back. It also covers the attendance days list, one day's staff, one member's month, a correction
 * of a day, and the proxy list. Month answers are built from day rows marked P, A or L. Chart
 * checks read the present share in entry 0 and the absent share in entry 1 of the pie's data set.
 * Answers are registered before a screen opens, because each screen requests its data on start.
 */
package com.galrinix.milgrasp.Admin.AdminStaffAttendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.Admin.AdminMyAttendance.AdminMyAttendance;
import com.galrinix.milgrasp.Admin.AdminMyAttendance.AdminMyAttendanceFragmentTwo;
import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;
import com.github.mikephil.charting.charts.PieChart;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** Staff attendance: my month's graph, the staff attendance days, one day's staff and a member's month, the proxy list. */
public class StaffAttendanceTest extends ExamsTestBase {

    /**
     * Builds one day row in which present carries the mark letter. The day name is fixed because
     * no test reads it.
     */
    private static String day(String date, String present) {
        return "{\"date\":\"" + date + "\",\"present\":\"" + present + "\",\"dayname\":\"Mon\"}";
    }

    @Test
    public void myMonthIsDrawnAsPresentAbsentAndLeave() {
        server.answer("StaffAttendance/getmonthlyattendacestaff", "{\"error\":false,\"staff_attendance_monthly\":["
                + day("01/12/2026", "P") + "," + day("02/12/2026", "P") + "," + day("03/12/2026", "A") + "," + day("04/12/2026", "L")
                + "],\"holidays_monthly\":[],\"sundays_monthly\":[]}");
        // The graph is not on the first page, so nothing is checked until the pager moves.
        Activity mine = openFeature("Admin.AdminMyAttendance.AdminMyAttendance", "My Attendance");
        ((ViewPager) mine.findViewById(R.id.viewpager)).setCurrentItem(1);
        settle();
        // The chart is looked up after settle, so the page's view exists by then.
        PieChart chart = mine.findViewById(R.id.pie_chart);
        assertTrue(await(() -> chart.getData() != null));
        // Two of the four days are P, giving 50 percent in entry 0, and the single A day gives 25
        // in entry 1.
        assertEquals(50f, chart.getData().getDataSet().getEntryForIndex(0).getValue(), 0.1f);
        assertEquals(25f, chart.getData().getDataSet().getEntryForIndex(1).getValue(), 0.1f);
        // The request is expected to carry E1 as empid.
        assertEquals("E1", server.last("StaffAttendance/getmonthlyattendacestaff").field("empid"));
    }

    /** Turning the screen rebuilds my month's graph from what it kept, so it still asks for my month. */
    @Test
    public void myMonthIsDrawnAgainAfterTheScreenTurns() {
        server.answer("StaffAttendance/getmonthlyattendacestaff", "{\"error\":false,\"staff_attendance_monthly\":["
                + day("01/12/2026", "P") + "," + day("02/12/2026", "A") + "],\"holidays_monthly\":[],\"sundays_monthly\":[]}");
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // Adds the graph fragment, built with its values passed to the constructor, to a bare
        // activity. The recreate call below rebuilds both, and the test checks that the rebuilt
        // fragment still requests E1's month.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                new AdminMyAttendanceFragmentTwo("E1", "Vikram Shah", CommonSubdomain.getSubdomain(context), "Main", "2026-27")).commitNow();
        settle();
        host.recreate();
        settle();
        PieChart chart = host.get().findViewById(R.id.pie_chart);
        assertTrue(await(() -> chart.getData() != null));
        // One P day and one A day give 50 in entry 0.
        assertEquals(50f, chart.getData().getDataSet().getEntryForIndex(0).getValue(), 0.1f);
        assertEquals("E1", server.last("StaffAttendance/getmonthlyattendacestaff").field("empid"));
    }

    @Test
    public void aRefusedMonthShowsNoData() {
        // The refused answer carries only the error flag, with no month rows.
        server.answer("StaffAttendance/getmonthlyattendacestaff", "{\"error\":true}");
        Activity mine = openFeature("Admin.AdminMyAttendance.AdminMyAttendance", "My Attendance");
        ((ViewPager) mine.findViewById(R.id.viewpager)).setCurrentItem(1);
        settle();
        View graph = ((ViewPager) mine.findViewById(R.id.viewpager)).getChildAt(1);
        // the no-data view shows from the start: wait for the refused reply to put the spinner away (INVISIBLE, not GONE)
        assertTrue(await(() -> graph.findViewById(R.id.progressBar).getVisibility() == View.INVISIBLE
                && graph.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE));
    }

    /** A month the server answers with an error status (no body) shows no data; the app stays open. */
    @Test
    public void aMonthTheServerFailsShowsNoData() {
        // The server answers with status 500 and no body, and the graph page must reach the same
        // state as it does for an error answer.
        server.fail("StaffAttendance/getmonthlyattendacestaff", 500);
        Activity mine = openFeature("Admin.AdminMyAttendance.AdminMyAttendance", "My Attendance");
        ((ViewPager) mine.findViewById(R.id.viewpager)).setCurrentItem(1);
        settle();
        View graph = ((ViewPager) mine.findViewById(R.id.viewpager)).getChildAt(1);
        assertTrue(await(() -> graph.findViewById(R.id.progressBar).getVisibility() == View.INVISIBLE
                && graph.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE));
    }

    /** Offline, my month's graph is drawn from the saved rows as online: a leave day is no present day and no holiday. */
    @Test
    public void myMonthIsDrawnOfflineAsOnline() {
        // Uses the current month, so the rows saved by the online open match the month shown when
        // the screen opens offline.
        String month = new SimpleDateFormat("MM/yyyy").format(new Date());
        server.answer("StaffAttendance/getmonthlyattendacestaff", "{\"error\":false,\"staff_attendance_monthly\":["
                + day("01/" + month, "P") + "," + day("02/" + month, "P") + "," + day("03/" + month, "A") + "," + day("04/" + month, "L")
                + "],\"holidays_monthly\":[],\"sundays_monthly\":[]}");
        Activity online = openFeature("Admin.AdminMyAttendance.AdminMyAttendance", "My Attendance");
        // The first open waits until its chart is drawn before the network is cut, so its month is
        // loaded first.
        assertTrue(await(() -> ((PieChart) online.findViewById(R.id.pie_chart)).getData() != null));
        // Clearing the active network info makes the second open take the offline path.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity offline = openFeature("Admin.AdminMyAttendance.AdminMyAttendance", "My Attendance");
        PieChart chart = offline.findViewById(R.id.pie_chart);
        assertTrue(await(() -> chart.getData() != null));
        // The offline chart has three entries, and entry 0 is still 50, from two P days out of
        // four.
        assertEquals(3, chart.getData().getDataSet().getEntryCount());
        assertEquals(50f, chart.getData().getDataSet().getEntryForIndex(0).getValue(), 0.1f);
    }

    /** My month's graph, hidden offline for a month with nothing saved, shows again for a month drawn online. */
    @Test
    public void myGraphHiddenOfflineShowsAgainOnline() {
        server.answer("StaffAttendance/getmonthlyattendacestaff", "{\"error\":false,\"staff_attendance_monthly\":["
                + day("01/12/2026", "P") + "," + day("02/12/2026", "A") + "],\"holidays_monthly\":[],\"sundays_monthly\":[]}");
        ConnectivityManager network = context.getSystemService(ConnectivityManager.class);
        // Keeps the current network info so it can be restored after the offline open.
        NetworkInfo mobile = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        // The screen opens while offline for a month with nothing saved, which is expected to
        // leave the graph hidden.
        Activity mine = openFeature("Admin.AdminMyAttendance.AdminMyAttendance", "My Attendance");
        PieChart chart = mine.findViewById(R.id.pie_chart);
        shadowOf(network).setActiveNetworkInfo(mobile);
        // Going to the previous month after the network is restored makes an online request, and
        // its answer must show the hidden chart again.
        mine.findViewById(R.id.button_pre).performClick();
        assertTrue(await(() -> chart.getData() != null));
        assertEquals(View.VISIBLE, chart.getVisibility());
    }

    /** After my month comes back to the front, the next month on the calendar is asked once by each tab, not twice by the graph. */
    @Test
    public void myNextMonthIsAskedOncePerTabAfterTheScreenComesBack() {
        server.answer("StaffAttendance/getmonthlyattendacestaff", "{\"error\":false,\"staff_attendance_monthly\":["
                + day("01/12/2026", "P") + "],\"holidays_monthly\":[],\"sundays_monthly\":[]}");
        // Builds the activity directly instead of through the feature, then settles so the first
        // requests are done before the pause.
        ActivityController<AdminMyAttendance> mine = Robolectric.buildActivity(AdminMyAttendance.class).setup();
        settle();
        // Pausing and resuming brings the screen back to the front before the calendar moves
        // forward one month.
        mine.pause().resume();
        mine.get().findViewById(R.id.calendar_right_arrow).performClick();
        settle();
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        // Calendar.MONTH counts from 0, so 1 is added. The month is not zero-padded, so a Calendar
        // month of 0 is written as 1, a slash and the year.
        String month = (next.get(Calendar.MONTH) + 1) + "/" + next.get(Calendar.YEAR);
        // Two requests for that month are expected, one from each tab.
        assertEquals(2, server.requests("StaffAttendance/getmonthlyattendacestaff").stream().filter(r -> month.equals(r.field("month"))).count());
    }

    @Test
    public void aDaysStaffOpenFromTheAttendanceDays() {
        // The answer has two days with different designations and shifts, and row 0 has three
        // present out of four.
        server.answer("StaffAttendance/get_staff_attendance_dashboard", "{\"error\":false,\"staffattendance\":["
                + "{\"id\":\"1\",\"designation\":\"Teacher\",\"date\":\"01/12/2026\",\"totalstaff\":\"4\",\"presentstaff\":\"3\",\"absentstaff\":\"1\","
                + "\"leavestaff\":\"0\",\"takenby\":\"Vikram\",\"usertype\":\"Admin\",\"shiftid\":\"S1\"},"
                + "{\"id\":\"2\",\"designation\":\"Office\",\"date\":\"02/12/2026\",\"totalstaff\":\"2\",\"presentstaff\":\"2\",\"absentstaff\":\"0\","
                + "\"leavestaff\":\"0\",\"takenby\":\"Vikram\",\"usertype\":\"Admin\",\"shiftid\":\"S2\"}]}");
        server.answer("StaffAttendance/getstaffattendancebyid", "{\"error\":false,\"staffattendancebyid\":["
                + "{\"barcode\":\"E2\",\"firstname\":\"Asha\",\"lastname\":\"Rao\",\"present\":\"1\"},"
                + "{\"barcode\":\"E3\",\"firstname\":\"Ravi\",\"lastname\":\"Kumar\",\"present\":\"0\"}]}");
        Activity days = openFeature("Admin.AdminStaffAttendance.AdminStaffAttendanceDash", "Staff Attendance");
        RecyclerView list = days.findViewById(R.id.my_recycler_view);
        // Row 0's present count shows its presentstaff value of 3.
        assertEquals("3", text(row(list, 0), R.id.tv_present_count));
        row(list, 1).performClick();
        Activity detail = launchNextOf(days);
        settle();
        RecyclerView staff = detail.findViewById(R.id.recycler_view);
        assertEquals("Ravi Kumar", text(row(staff, 1), android.R.id.text1));
        // Opening row 1 sends its shiftid S2 as the id field, not the row's own id 2. The staff
        // names shown are firstname and lastname joined by a space.
        assertEquals("S2", server.last("StaffAttendance/getstaffattendancebyid").field("id"));
    }

    @Test
    public void aMembersMonthOpensFromADaysStaff() {
        server.answer("StaffAttendance/get_staff_attendance_dashboard", "{\"error\":false,\"staffattendance\":["
                + "{\"id\":\"1\",\"designation\":\"Teacher\",\"date\":\"01/12/2026\",\"totalstaff\":\"2\",\"presentstaff\":\"1\",\"absentstaff\":\"1\","
                + "\"leavestaff\":\"0\",\"takenby\":\"Vikram\",\"usertype\":\"Admin\",\"shiftid\":\"S1\"}]}");
        server.answer("StaffAttendance/getstaffattendancebyid", "{\"error\":false,\"staffattendancebyid\":["
                + "{\"barcode\":\"E2\",\"firstname\":\"Asha\",\"lastname\":\"Rao\",\"present\":\"1\"},"
                + "{\"barcode\":\"E3\",\"firstname\":\"Ravi\",\"lastname\":\"Kumar\",\"present\":\"0\"}]}");
        server.answer("StaffAttendance/getmonthlyattendacestaff", "{\"error\":false,\"staff_attendance_monthly\":["
                + day("01/12/2026", "P") + "," + day("02/12/2026", "A") + "," + day("03/12/2026", "P") + "," + day("04/12/2026", "P")
                + "],\"holidays_monthly\":[],\"sundays_monthly\":[]}");
        Activity days = openFeature("Admin.AdminStaffAttendance.AdminStaffAttendanceDash", "Staff Attendance");
        settle();
        row(days.findViewById(R.id.my_recycler_view), 0).performClick();
        Activity detail = launchNextOf(days);
        settle();
        // Row 1 of the day's staff is the member with barcode E3, whose month is requested next.
        row(detail.findViewById(R.id.recycler_view), 1).performClick();
        Activity member = launchNextOf(detail);
        settle();
        // Waits for the member's month request before reading its fields, because it is sent when
        // the member screen starts.
        assertTrue(await(() -> server.last("StaffAttendance/getmonthlyattendacestaff") != null));
        assertEquals("E3", server.last("StaffAttendance/getmonthlyattendacestaff").field("empid"));
        // The month field is the month and year of the day's date, written as month/year.
        assertEquals("12/2026", server.last("StaffAttendance/getmonthlyattendacestaff").field("month"));
        ((ViewPager) member.findViewById(R.id.viewpager)).setCurrentItem(1);
        settle();
        PieChart chart = ((ViewPager) member.findViewById(R.id.viewpager)).getChildAt(1).findViewById(R.id.pie_chart);
        assertTrue(await(() -> chart.getData() != null));
        // Three P days out of four give 75 in entry 0, and the single A day gives 25 in entry 1.
        assertEquals(75f, chart.getData().getDataSet().getEntryForIndex(0).getValue(), 0.1f);
        assertEquals(25f, chart.getData().getDataSet().getEntryForIndex(1).getValue(), 0.1f);
    }

    /** After the member's month comes back to the front, the next month on the calendar is asked once by each tab, not twice by the graph. */
    @Test
    public void theNextMonthIsAskedOncePerTabAfterTheScreenComesBack() {
        server.answer("StaffAttendance/getmonthlyattendacestaff", "{\"error\":false,\"staff_attendance_monthly\":["
                + day("01/12/2026", "P") + "],\"holidays_monthly\":[],\"sundays_monthly\":[]}");
        ActivityController<AdminStaffAttendanceTabView> member = Robolectric.buildActivity(AdminStaffAttendanceTabView.class,
                new Intent(context, AdminStaffAttendanceTabView.class).putExtra("barcode", "E3").putExtra("date", "01/12/2026")).setup();
        settle();
        member.pause().resume();
        member.get().findViewById(R.id.calendar_right_arrow).performClick();
        settle();
        // Two requests are expected for that rolled-over month, one per tab.
        assertEquals(2, server.requests("StaffAttendance/getmonthlyattendacestaff").stream().filter(r -> "1/2027".equals(r.field("month"))).count());
    }

    /** A member's month the server answers with an error status puts the spinner away and shows no data. */
    @Test
    public void aMembersMonthTheServerFailsShowsNoData() {
        server.fail("StaffAttendance/getmonthlyattendacestaff", 500);
        // Opens the member screen the same way as the test above, but here the month request fails
        // with 500.
        ActivityController<AdminStaffAttendanceTabView> member = Robolectric.buildActivity(AdminStaffAttendanceTabView.class,
                new Intent(context, AdminStaffAttendanceTabView.class).putExtra("barcode", "E3").putExtra("date", "01/12/2026")).setup();
        settle();
        // The graph is the pager's second child, and both visibility checks are awaited together,
        // as in the error-answer test.
        View graph = ((ViewPager) member.get().findViewById(R.id.viewpager)).getChildAt(1);
        assertTrue(await(() -> graph.findViewById(R.id.progressBar).getVisibility() == View.INVISIBLE
                && graph.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE));
    }

    @Test
    public void listsMyProxyLecturesOrNoneWhenRefused() {
        server.answer("Common/bindproxy", "{\"error\":false,\"proxytable\":[{\"id\":\"1\",\"class\":\"VII-A\",\"subject\":\"Maths\","
                + "\"date\":\"01/12/2026\",\"time\":\"10:00\",\"name\":\"Asha Rao\",\"proxyof\":\"Ravi Kumar\"},"
                + "{\"id\":\"2\",\"class\":\"VIII-B\",\"subject\":\"Science\",\"date\":\"01/12/2026\",\"time\":\"11:00\",\"name\":\"Asha Rao\","
                + "\"proxyof\":\"Meena K\"}]}");
        Activity proxies = openFeature("Admin.AdminProxy.AdminProxy", "Proxy");
        // The list's adapter is read without waiting, and two proxy rows are expected.
        assertEquals(2, ((RecyclerView) proxies.findViewById(R.id.my_recycler_view)).getAdapter().getItemCount());
        // Re-answering the same path with only an error flag before a second open makes that open
        // show the no-data text.
        server.answer("Common/bindproxy", "{\"error\":true}");
        Activity none = openFeature("Admin.AdminProxy.AdminProxy", "Proxy");
        settle();
        assertEquals(View.VISIBLE, none.findViewById(R.id.tv_no_data).getVisibility());
    }
    @Test
    public void aDaysStaffCorrectedFromItsDetail() {
        // Grants add, edit, view and delete but not approve. The day's detail is then opened and
        // its edit button pressed.
        server.answer("Permission/checkpermissions", "{\"error\":false,\"Add\":\"1\",\"Edit\":\"1\",\"View\":\"1\",\"Delete\":\"1\",\"Approve\":\"0\"}");
        server.answer("StaffAttendance/get_staff_attendance_dashboard", "{\"error\":false,\"staffattendance\":["
                + "{\"id\":\"1\",\"designation\":\"Teacher\",\"date\":\"01/12/2026\",\"totalstaff\":\"2\",\"presentstaff\":\"1\",\"absentstaff\":\"1\","
                + "\"leavestaff\":\"0\",\"takenby\":\"Vikram\",\"usertype\":\"Admin\",\"shiftid\":\"S1\"}]}");
        server.answer("StaffAttendance/getstaffattendancebyid", "{\"error\":false,\"staffattendancebyid\":["
                + "{\"barcode\":\"E2\",\"firstname\":\"Asha\",\"lastname\":\"Rao\",\"present\":\"1\"},"
                + "{\"barcode\":\"E3\",\"firstname\":\"Ravi\",\"lastname\":\"Kumar\",\"present\":\"0\"}]}");
        server.answer("StaffAttendance/UpdateStaffAttendance", "{\"error\":false}");
        Activity days = openFeature("Admin.AdminStaffAttendance.AdminStaffAttendanceDash", "Staff Attendance");
        settle();
        row(days.findViewById(R.id.my_recycler_view), 0).performClick();
        Activity detail = launchNextOf(days);
        settle();
        detail.findViewById(R.id.btn_edit).performClick();
        Activity edit = launchNextOf(detail);
        settle();
        // The edit screen shows one present out of two staff, from the day's members marked 1 and
        // 0.
        assertEquals("1 / 2", text(edit.getWindow().getDecorView(), R.id.count));
        // Select all marks both members present before submit, and the screen finishes once the
        // update is answered.
        edit.findViewById(R.id.checkbox_select_all).performClick();
        edit.findViewById(R.id.submit_attendance).performClick();
        assertTrue(await(edit::isFinishing));
        // Each member is sent as its barcode, the |:| separator, the present mark and a trailing
        // |,|. Two members both marked 1 therefore give this string and a total present of 2.
        assertEquals("E2|:|1|,|E3|:|1|,|", server.last("StaffAttendance/UpdateStaffAttendance").field("data"));
        assertEquals("2", server.last("StaffAttendance/UpdateStaffAttendance").field("totalpresent"));
    }
}
