/*
 * Checks the staff home dashboard under Robolectric. The teacher's sidebar answer supplies the
 * feature tiles, and the widget-choice answer selects which sections are shown; when that answer
 * is an error, the sections follow the features instead. Tests that queue nothing rely on the
 * answers the server already holds, and the others override single endpoints before home() builds
 * the activity. Further tests cover: not caching an error sidebar, liking a discussion, saving
 * widget choices from the picker dialogs, and the values each widget shows. They also cover the
 * requests each widget sends and the screens its links open.
 */
package com.galrinix.milgrasp.Admin.AdminDashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminActivity;
import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomework;
import com.galrinix.milgrasp.Common.CommonDrawerOffline;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.RolesTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The staff home's dashboard (the teacher Asha Rao): its feature tiles and widgets from the server. */
public class StaffDashboardTest extends RolesTestBase {

    /**
     * Unlike the sections test, this home() leaves the widget-choice answer as the server already
     * holds it.
     */
    private AdminActivity home() {
        signInTeacher();
        AdminActivity home = Robolectric.buildActivity(AdminActivity.class).setup().get();
        settle();
        return home;
    }

    @Test
    public void theDashboardShowsTheSidebarTilesAndTheChosenWidgetsAndATileOpensItsScreen() {
        AdminActivity home = home();
        RecyclerView tiles = home.findViewById(R.id.recycler_view_features);
        // The four tiles come from the teacher's sidebar answer; row 1 is the Homework tile
        // clicked at the end.
        assertEquals(4, tiles.getAdapter().getItemCount());
        View homework = row(tiles, 1);
        assertEquals("Homework", text(homework, R.id.tv_title));
        assertEquals("Winter Break", text(row(home.findViewById(R.id.recycler_view_notice), 1), R.id.tv_title));
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.recycler_view_event)).getAdapter().getItemCount());
        assertEquals("2", text(home.findViewById(R.id.rl_homework_v), R.id.tv_todays_my_homework));
        assertEquals(View.GONE, home.findViewById(R.id.rl_pantry_v).getVisibility()); // a feature, but no chosen widget
        // The widget-choice request carries the signed-in user's barcode field.
        assertEquals("E21", server.last("Dashboard/get_view_on_dashboard").field("barcode"));

        homework.performClick();
        assertEquals(AdminHomework.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAWidgetChoiceTheSectionsFollowTheFeatures() {
        // An error answer to the widget choice makes each section follow the feature list, so
        // Homework shows and Notice, which is not a feature, stays hidden.
        server.answer("Dashboard/get_view_on_dashboard", "{\"error\":true,\"error_msg\":\"No widgets\"}");
        AdminActivity home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_homework_v).getVisibility());
        assertEquals("2", text(home.findViewById(R.id.rl_homework_v), R.id.tv_todays_my_homework));
        assertEquals(View.GONE, home.findViewById(R.id.rl_notice_v).getVisibility()); // no Notice feature
    }

    /** An error answer to the sidebar is not saved as an empty feature list: the next start fetches it again and shows its tiles. */
    @Test
    public void anErrorAnswerToTheSidebarIsFetchedAgainOnTheNextStart() throws java.io.IOException {
        // The sidebar key carries the school prefix and the user-type query; an error answer here
        // must leave nothing saved offline.
        server.answer(SCHOOL + "/Common/Sidebar?usertype=Teacher", "{\"error\":true,\"error_msg\":\"Try later\"}");
        home();
        // Nothing is saved, so the next start must request the sidebar again rather than show an
        // empty list.
        assertFalse(new CommonDrawerOffline(context).isDrawerSaved());
        // The stub file is read relative to the working directory; readAllBytes can throw
        // IOException, which the method declares.
        server.answer(SCHOOL + "/Common/Sidebar?usertype=Teacher", new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(
                "stubs/schools/greenvalley/Common/Sidebar@usertype=Teacher.json")), java.nio.charset.StandardCharsets.UTF_8));
        // A second activity is built on the same signed-in state, without signing in again.
        AdminActivity home = Robolectric.buildActivity(AdminActivity.class).setup().get();
        settle();
        // The successful answer is now saved, and its four tiles appear.
        assertTrue(new CommonDrawerOffline(context).isDrawerSaved());
        assertEquals(4, ((RecyclerView) home.findViewById(R.id.recycler_view_features)).getAdapter().getItemCount());
    }

    /**
     * One discussion row with the given like count; comments are always enabled.
     */
    private static String discussion(String id, String title, String likes) {
        return "{\"featureid\":\"F" + id + "\",\"id\":\"" + id + "\",\"class\":\"5-A\",\"title\":\"" + title + "\",\"description\":\"Ideas\","
                + "\"datetime\":\"2026-12-08 10:30:00\",\"ip\":\"\",\"user\":\"meena.k\",\"name\":\"Meena Kumar\",\"usertype\":\"Parent\",\"pic\":\"\","
                + "\"staff\":\"\",\"like\":\"" + likes + "\",\"dislike\":\"0\",\"comment_disable\":\"0\",\"youliked\":\"no\",\"youdisliked\":\"no\"}";
    }

    /** The teacher's sidebar, with the Discussion Forum feature added first. */
    private void answerSidebarWithDiscussionForum() throws java.io.IOException {
        // The stub sidebar is a JSON array. replaceFirst escapes "[" because it opens a character
        // class in a regex, and the new feature plus a trailing comma is inserted right after the
        // first bracket. This requires the file's first "[" to open the feature array.
        String sidebar = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(
                "stubs/schools/greenvalley/Common/Sidebar@usertype=Teacher.json")), java.nio.charset.StandardCharsets.UTF_8);
        server.answer(SCHOOL + "/Common/Sidebar?usertype=Teacher", sidebar.replaceFirst("\\[", "[{\"ViewName\":\"Discussion Forum\","
                + "\"MobileCategory\":\"General\",\"AndroidIcon\":\"pe7_7s_calculator\",\"androidlink\":\"Admin.AdminDiscussion.AdminDiscussion\","
                + "\"AndroidOrder\":\"9\",\"AndroidExpandable\":\"0\",\"AndroidExpandabledata\":\"\"},"));
    }

    /** With the Discussion Forum feature (and no widget choice) the dashboard lists the discussions; a like is counted. */
    @Test
    public void aDiscussionOnTheDashboardIsLiked() throws java.io.IOException {
        answerSidebarWithDiscussionForum();
        server.answer("Dashboard/get_view_on_dashboard", "{\"error\":true,\"error_msg\":\"No widgets\"}");
        server.answer("Get/query/Discussion/5/0", "{\"error\":false,\"discussion\":[" + discussion("1", "Science fair", "2") + ","
                + discussion("2", "Library hours", "3") + "]}");
        // Both like endpoints are answered because a like sends both requests.
        server.answer("Common/updatelike", "{\"error\":false}");
        server.answer("Common/insertlike", "{\"error\":false}");
        AdminActivity home = home();
        RecyclerView discussions = home.findViewById(R.id.recycler_view_discussion);
        View library = row(discussions, 1);
        assertEquals("Library hours", text(library, R.id.tv_discussion_topic));
        // Liking row 1, which has 3 likes, sends an update with like 3 + 1 = 4 and id "2", and the
        // row then shows 4.
        library.findViewById(R.id.ic_like).performClick();
        // The toast and the insert request are awaited together, because the insert may arrive
        // after the toast.
        assertTrue(await(() -> "Liked !".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
                && server.last("Common/insertlike") != null));
        assertEquals("4", server.last("Common/updatelike").field("like"));
        assertEquals("2", server.last("Common/updatelike").field("id"));
        assertEquals("4", text(row(discussions, 1), R.id.tv_likes_count));
    }

    /** The widget picker (the dashboard's widget button) opens with the chosen widgets ticked; Homework unticked and saved, the widgets load again. */
    @Test
    public void aWidgetUntickedInThePickerIsSavedOff() {
        server.ok("Dashboard/insert_view_on_dashboard_mobile");
        AdminActivity home = home();
        // Clears the start-up requests, so the later await on the widget-choice request sees only
        // the reload that follows the save.
        server.clearRequests();
        // Dialogs shown before the click are remembered, so the newly shown androidx dialog is
        // taken as the picker.
        java.util.List<android.app.Dialog> before = new java.util.ArrayList<>(org.robolectric.shadows.ShadowDialog.getShownDialogs());
        home.findViewById(R.id.img_widget).performClick();
        androidx.appcompat.app.AlertDialog picker = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (d instanceof androidx.appcompat.app.AlertDialog && !before.contains(d)) picker = (androidx.appcompat.app.AlertDialog) d;
        // A second snapshot lets the multi-choice list, a platform AlertDialog, be told apart from
        // the dialogs already shown.
        before = new java.util.ArrayList<>(org.robolectric.shadows.ShadowDialog.getShownDialogs());
        picker.findViewById(R.id.spinner_widget).performClick();
        android.app.AlertDialog choices = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (d instanceof android.app.AlertDialog && !before.contains(d)) choices = (android.app.AlertDialog) d;
        // The list of widget entries is located inside the choices dialog's window.
        android.widget.ListView entries = findList(choices.getWindow().getDecorView());
        for (int p = 0; p < entries.getAdapter().getCount(); p++) {
            // Each entry's label is read from the view the adapter builds for that position.
            String label = ((android.widget.TextView) entries.getAdapter().getView(p, null, entries)).getText().toString();
            if (label.equals("Homework")) entries.performItemClick(null, p, p); // ticked as chosen before: now unticked
        }
        // Confirms the choices, then idles the main looper so the picker has taken the new ticks
        // before it is saved.
        choices.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Both the save and the reload it triggers are awaited.
        assertTrue(await(() -> server.last("Dashboard/insert_view_on_dashboard_mobile") != null && server.last("Dashboard/get_view_on_dashboard") != null));
        backend.SchoolServer.Received saved = server.last("Dashboard/insert_view_on_dashboard_mobile");
        // Homework is now off, while entries left untouched keep their state: thought stays on and
        // notice stays off.
        assertEquals("off", saved.field("homework_dashboard"));
        assertEquals("on", saved.field("thought_dashboard"));
        assertEquals("off", saved.field("notice_dashboard"));
    }

    /** With the Discussion Forum feature, the discussion widget ticked in the picker is saved on. */
    @Test
    public void theDiscussionWidgetTickedInThePickerIsSavedOn() throws java.io.IOException {
        answerSidebarWithDiscussionForum();
        server.ok("Dashboard/insert_view_on_dashboard_mobile");
        AdminActivity home = home();
        java.util.List<android.app.Dialog> before = new java.util.ArrayList<>(org.robolectric.shadows.ShadowDialog.getShownDialogs());
        home.findViewById(R.id.img_widget).performClick();
        androidx.appcompat.app.AlertDialog picker = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (d instanceof androidx.appcompat.app.AlertDialog && !before.contains(d)) picker = (androidx.appcompat.app.AlertDialog) d;
        // pickEntry ticks the Discussion Forum entry in the picker's widget list.
        pickEntry(picker.findViewById(R.id.spinner_widget), "Discussion Forum");
        // The picker is an androidx AlertDialog, not a platform one, so only the showing choices
        // dialog is confirmed here.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (d instanceof android.app.AlertDialog && d.isShowing()) ((android.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> server.last("Dashboard/insert_view_on_dashboard_mobile") != null));
        assertEquals("on", server.last("Dashboard/insert_view_on_dashboard_mobile").field("discussion_dashboard"));
    }

    /** The feed's thought of the day (copied from its card) and today's staff birthdays (both chosen widgets), whose "more" opens the staff birthday screen. */
    @Test
    public void theThoughtOfTheDayAndTodaysStaffBirthdays() {
        // Both the thought widget and the staff birthday widget are chosen.
        server.answer("Dashboard/get_view_on_dashboard", "{\"error\":false,\"result\":[{\"dashboard_name\":\"thought_dashboard\",\"selected_dashboard\":\"1\"},"
                + "{\"dashboard_name\":\"staff_birthday_dashboard\",\"selected_dashboard\":\"1\"}]}");
        // The student list is empty and the staff list has two people, so only the staff tab has
        // rows.
        server.answer("MobileCommon/getTodaysBirthday", "{\"error\":false,\"student_birthday_list\":[],\"staff_birthday_list\":["
                + "{\"firstname\":\"Ravi\",\"lastname\":\"Iyer\",\"designation\":\"Teacher\",\"pic\":\"\",\"officialcampuscontactno\":\"9000000022\"},"
                + "{\"firstname\":\"Nina\",\"lastname\":\"Das\",\"designation\":\"Librarian\",\"pic\":\"\",\"officialcampuscontactno\":\"9000000023\"}]}");
        AdminActivity home = home();
        // The expected thought text is exactly as the feed supplies it, quote marks and trailing
        // space included.
        String thought = "''Learning never exhausts the mind. ''";
        assertTrue(await(() -> thought.equals(text(home.getWindow().getDecorView(), R.id.tv_thought))));
        // The copy button puts the thought's text on the system clipboard as its first clip item.
        home.findViewById(R.id.img_copy).performClick();
        android.content.ClipboardManager clipboard = context.getSystemService(android.content.ClipboardManager.class);
        assertEquals(thought, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        RecyclerView staff = home.findViewById(R.id.recycler_view_staff_birthday);
        assertTrue(await(() -> staff.getAdapter() != null && staff.getAdapter().getItemCount() == 2));
        assertTrue(text(row(staff, 1), R.id.tv_user).contains("Nina"));
        // The staff tab is selected before "more" is tapped.
        home.findViewById(R.id.tvStaffLabel).performClick();
        home.findViewById(R.id.tv_more_birthday).performClick();
        assertEquals(com.galrinix.milgrasp.Admin.AdminBirthday.AdminStaffBirthday.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The student-count widgets: the existing students of two years as a list, this year's new registrations on one card. */
    @Test
    public void theStudentCountWidgets() {
        server.answer("Dashboard/get_view_on_dashboard", "{\"error\":false,\"result\":[{\"dashboard_name\":\"existing_student_dashboard\",\"selected_dashboard\":\"1\"},"
                + "{\"dashboard_name\":\"admissions_dashboard\",\"selected_dashboard\":\"1\"}]}");
        // Two academic years give two list rows; row 1 shows the later year's total as "Total :
        // 432".
        server.answer("DashboardAdv/countboysgirls", "{\"error\":false,\"result\":["
                + "{\"academicyear\":\"2025-26\",\"total_student\":\"410\",\"total_boys\":\"200\",\"total_girls\":\"210\"},"
                + "{\"academicyear\":\"2026-27\",\"total_student\":\"432\",\"total_boys\":\"212\",\"total_girls\":\"220\"}]}");
        server.answer("DashboardAdv/onlineregcount", "{\"error\":false,\"result\":["
                + "{\"academicyear\":\"2026-27\",\"total_new_student\":\"37\",\"total_new_boys\":\"20\",\"total_new_girls\":\"17\"}]}");
        AdminActivity home = home();
        RecyclerView years = home.findViewById(R.id.recycler_view_existing_student_counts);
        assertTrue(await(() -> years.getAdapter() != null && years.getAdapter().getItemCount() == 2));
        assertEquals("Total : 432", text(row(years, 1), R.id.tv_total));
        // The single new-registrations card shows total_new_student for the year.
        assertTrue(await(() -> "37".equals(text(home.getWindow().getDecorView(), R.id.tv_new_student_total))));
        assertEquals(View.VISIBLE, home.findViewById(R.id.card_new_student_Single).getVisibility());
    }

    /** The attendance widgets: today's students present/absent and the month's share, and the staff's likewise. */
    @Test
    public void theStudentAndStaffAttendanceWidgets() {
        server.answer("Dashboard/get_view_on_dashboard", "{\"error\":false,\"result\":[{\"dashboard_name\":\"student_att_dashboard\",\"selected_dashboard\":\"1\"},"
                + "{\"dashboard_name\":\"staff_att_dashboard\",\"selected_dashboard\":\"1\"}]}");
        // Each answer holds two arrays, today's rows and then the month's rows, and only the last
        // row of each is shown. For students today that is 36 present and 40 − 36 = 4 absent; for
        // the month, 1 of 3 is 33.33 % present and 66.67 % absent. For staff today that is 19
        // present and 1 absent; for the month, 1 present and 2 absent make 1/(1+2) = 33.33 %
        // present and 66.67 % absent.
        server.answer("DashboardAdv/studenttotalpresent", "{\"error\":false,\"result\":["
                + "[{\"totalpresent_today\":\"35\",\"totalstudent_today\":\"40\"},{\"totalpresent_today\":\"36\",\"totalstudent_today\":\"40\"}],"
                + "[{\"totalpresent_month\":\"700\",\"totalstudent_month\":\"800\"},{\"totalpresent_month\":\"1\",\"totalstudent_month\":\"3\"}]]}");
        server.answer("DashboardAdv/stafftotalpresent", "{\"error\":false,\"result\":["
                + "[{\"presentstaff_today\":\"18\",\"absentstaff_today\":\"2\"},{\"presentstaff_today\":\"19\",\"absentstaff_today\":\"1\"}],"
                + "[{\"presentstaff_month\":\"360\",\"absentstaff_month\":\"40\"},{\"presentstaff_month\":\"1\",\"absentstaff_month\":\"2\"}]]}");
        AdminActivity home = home();
        View students = home.findViewById(R.id.rl_student_attendance_v);
        View staff = home.findViewById(R.id.rl_staff_attendance_v);
        // Both monthly absent shares are awaited because the two requests complete independently.
        assertTrue(await(() -> "66.67 %".equals(text(staff, R.id.tv_monthly_staff_attendance_absent))
                && "66.67 %".equals(text(students, R.id.tv_monthly_student_attendance_absent))));
        assertEquals(View.VISIBLE, students.getVisibility());
        assertEquals("36", text(students, R.id.tv_todays_student_attendance_present)); // the last row of each list is shown
        assertEquals("4", text(students, R.id.tv_todays_student_attendance_absent));
        assertEquals("33.33 %", text(students, R.id.tv_monthly_student_attendance_present));
        assertEquals("19", text(staff, R.id.tv_todays_staff_attendance_present));
        assertEquals("1", text(staff, R.id.tv_todays_staff_attendance_absent));
        assertEquals("33.33 %", text(staff, R.id.tv_monthly_staff_attendance_present));
        // The student attendance request sends an empty class1 field.
        assertEquals("", server.last("DashboardAdv/studenttotalpresent").field("class1"));
        // The fees card stays hidden because it is not among the chosen widgets.
        assertEquals(View.GONE, home.findViewById(R.id.rl_fees_revenue_v).getVisibility());

        students.findViewById(R.id.tv_student_attendance_more).performClick();
        assertEquals(com.galrinix.milgrasp.Admin.AdminStudentAttendance.AdminStudentAttendanceDash.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The fees widget: the revenue summary, the collection by payment mode and a card per paid instalment. */
    @Test
    public void theFeesWidget() {
        server.answer("Dashboard/get_view_on_dashboard", "{\"error\":false,\"result\":[{\"dashboard_name\":\"fees_dashboard\",\"selected_dashboard\":\"1\"}]}");
        // The revenue answer is positional. The assertions read index 0 as the actual fees, 2 as
        // payable, 3 as the total collected and 4 as the remaining amount; index 1 is not checked.
        server.answer("DashboardAdv/fees_revenue", "{\"error\":false,\"result\":[\"500000\",\"20000\",\"480000\",\"300000\",\"180000\"]}");
        // By payment mode, cash 150000 and cheque 50000 are shown; neft, rtgs, dd and other are
        // not checked.
        server.answer("DashboardAdv/count_transaction_mode", "{\"error\":false,\"result\":[{\"neft\":\"100000\",\"rtgs\":\"0\",\"dd\":\"0\","
                + "\"other\":\"0\",\"cheque\":\"50000\",\"cash\":\"150000\",\"total\":\"300000\"}]}");
        server.answer("DashboardAdv/installment_fee_paid/", "{\"error\":false,\"result\":["
                + installment("1", "250000", "200000", "50000") + "," + installment("2", "230000", "100000", "130000") + "]}");
        AdminActivity home = home();
        // Expected strings use the same Indian-English currency format as the screen, so the
        // grouping and symbol match whatever that locale produces.
        java.text.NumberFormat rupees = java.text.NumberFormat.getCurrencyInstance(new java.util.Locale("en", "IN"));
        View fees = home.findViewById(R.id.rl_fees_revenue_v);
        RecyclerView instalments = home.findViewById(R.id.recycler_view_fees_installment);
        // The summary fields and the instalment list load separately, so all three are awaited
        // before anything else is read.
        assertTrue(await(() -> rupees.format(180000f).equals(text(fees, R.id.tv_remaining))
                && rupees.format(300000f).equals(text(fees, R.id.tv_total))
                && instalments.getAdapter() != null && instalments.getAdapter().getItemCount() == 2));
        assertEquals(View.VISIBLE, fees.getVisibility());
        assertEquals(rupees.format(500000f), text(fees, R.id.tv_actual_fees));
        assertEquals(rupees.format(480000f), text(fees, R.id.tv_fees_payable));
        assertEquals(rupees.format(150000f), text(fees, R.id.tv_cash));
        assertEquals(rupees.format(50000f), text(fees, R.id.tv_cheque));
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_fees_installment_recycler).getVisibility());
        // Row 1 shows install_no as "Installment 2" and its install_remaining, formatted, after
        // "Remaining : ".
        assertEquals("Installment 2", text(row(instalments, 1), R.id.tv_installment_no));
        assertEquals("Remaining : " + rupees.format(130000f), text(row(instalments, 1), R.id.tv_remaining_fees));
        // The revenue request carries the signed-in username.
        assertEquals("asha.rao", server.last("DashboardAdv/fees_revenue").field("username"));
    }

    /** School-wide fee totals of lakhs with paise show to the paisa, in the summary and on an instalment's card. */
    @Test
    public void largeFeeTotalsShowToThePaisa() {
        server.answer("Dashboard/get_view_on_dashboard", "{\"error\":false,\"result\":[{\"dashboard_name\":\"fees_dashboard\",\"selected_dashboard\":\"1\"}]}");
        // Values over a million with paise: a Java float near 1234567 is spaced 0.125 apart and
        // would store 1234567.44 as 1234567.5, so expected values are formatted as doubles.
        server.answer("DashboardAdv/fees_revenue", "{\"error\":false,\"result\":[\"2345678.55\",\"0\",\"2345678.55\",\"1111111.11\",\"1234567.44\"]}");
        server.answer("DashboardAdv/installment_fee_paid/", "{\"error\":false,\"result\":[" + installment("1", "2345678.55", "1111111.11", "1234567.44") + "]}");
        AdminActivity home = home();
        java.text.NumberFormat rupees = java.text.NumberFormat.getCurrencyInstance(new java.util.Locale("en", "IN"));
        RecyclerView instalments = home.findViewById(R.id.recycler_view_fees_installment);
        // Waits until the remaining field is filled and the single instalment card exists, then
        // compares exact strings.
        assertTrue(await(() -> !text(home.findViewById(R.id.rl_fees_revenue_v), R.id.tv_remaining).isEmpty()
                && instalments.getAdapter() != null && instalments.getAdapter().getItemCount() == 1));
        assertEquals(rupees.format(1234567.44), text(home.findViewById(R.id.rl_fees_revenue_v), R.id.tv_remaining));
        assertEquals("Remaining : " + rupees.format(1234567.44), text(row(instalments, 0), R.id.tv_remaining_fees));
    }

    /** A failed load of today's birthdays leaves the tabs showing; a tab tapped tells that there are none. */
    @Test
    public void theBirthdayTabsAfterAFailedLoadShowNoData() {
        server.answer("Dashboard/get_view_on_dashboard", "{\"error\":false,\"result\":[{\"dashboard_name\":\"staff_birthday_dashboard\",\"selected_dashboard\":\"1\"}]}");
        // The birthday request fails with status 500.
        server.fail("MobileCommon/getTodaysBirthday", 500);
        AdminActivity home = home();
        // Waits until the failing request has been sent, then settles so the failure is handled
        // before the tab is tapped.
        assertTrue(await(() -> server.last("MobileCommon/getTodaysBirthday") != null));
        settle();
        home.findViewById(R.id.tvStaffLabel).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvNoDataFound).getVisibility());
    }

    /** A month without staff attendance counts yet shows N/A for the month on the staff card. */
    @Test
    public void aMonthWithoutStaffCountsShowsNotAvailable() {
        server.answer("Dashboard/get_view_on_dashboard", "{\"error\":false,\"result\":[{\"dashboard_name\":\"staff_att_dashboard\",\"selected_dashboard\":\"1\"}]}");
        // The month's counts are empty strings, while today's row still has values (18 present).
        server.answer("DashboardAdv/stafftotalpresent", "{\"error\":false,\"result\":[[{\"presentstaff_today\":\"18\",\"absentstaff_today\":\"2\"}],"
                + "[{\"presentstaff_month\":\"\",\"absentstaff_month\":\"\"}]]}");
        AdminActivity home = home();
        View staff = home.findViewById(R.id.rl_staff_attendance_v);
        assertTrue(await(() -> "18".equals(text(staff, R.id.tv_todays_staff_attendance_present))));
        assertEquals("N/A", text(staff, R.id.tv_monthly_staff_attendance_present));
    }

    /**
     * One paid-instalment row; the payable value fills both the actual fees and the actual payable
     * fields, with no discount.
     */
    private static String installment(String no, String payable, String collected, String remaining) {
        return "{\"install_no\":\"" + no + "\",\"install_date\":\"2026-06-01\",\"install_actual_fees\":\"" + payable + "\",\"install_discount\":\"0\","
                + "\"install_actual_payble\":\"" + payable + "\",\"install_collected\":\"" + collected + "\",\"install_remaining\":\"" + remaining + "\"}";
    }
}
