/*
 * Drives the admin lecture-wise attendance screens under Robolectric. Each test first sets the
 * JSON answers for the endpoints a screen uses, then opens that screen by class path with its
 * intent extras. It then clicks rows, checkboxes, buttons and a date picker, and checks the rows
 * shown, the next activity started, the toasts and the form fields the server received. The static
 * helpers lecture, pupil and marked build the JSON objects for a day's lecture, a pupil to mark
 * and an already marked student. tenLectures fills a whole first page, and dragToRest scrolls a
 * list to its end as a user would.
 */
package com.galrinix.milgrasp.Admin.admissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.LecturewiceAttendance.AdminStudentLectureAttendanceAdd;
import com.galrinix.milgrasp.Admin.LecturewiceAttendance.AdminStudentLectureAttendanceDetailed;
import com.galrinix.milgrasp.Admin.LecturewiceAttendance.AdminStudentLectureAttendanceOtherFragment;
import com.galrinix.milgrasp.R;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LectureAttendanceTest extends AdmissionsTestBase {

    /**
     * Builds one V A lecture from 09:00 to 09:45 taken by Asha. subject_id is the length of the
     * subject name, so both "Science" and "History" give "7", the id the forms below are opened
     * with. An att_id of "0" with empty counts is the untaken case, the one that opens the add
     * form.
     */
    private static String lecture(String subject, String attId, String present, String absent) {
        return "{\"class\":\"V A\",\"subjectname\":\"" + subject + "\",\"subject_id\":\"" + subject.length() + "\",\"fromtime\":\"09:00\","
                + "\"totime\":\"09:45\",\"time\":\"09:00 - 09:45\",\"att_id\":\"" + attId + "\",\"present\":\"" + present
                + "\",\"absent\":\"" + absent + "\",\"takenby\":\"Asha\",\"platform\":\"Android\",\"datetime\":\"09:50\"}";
    }

    /**
     * A V A pupil for the add form's list; its barcode is the key the submitted data string
     * carries for that pupil.
     */
    private static String pupil(String barcode, String first) {
        return "{\"barcode\":\"" + barcode + "\",\"firstname\":\"" + first + "\",\"lastname\":\"Rao\",\"rollno\":\"1\",\"class\":\"V A\",\"subject_id\":\"7\"}";
    }

    /** The attendance form of V A's Science lecture (09:00 - 09:45) on this date, as the class timetable opens it. */
    private Activity addForm(String date) {
        // The extras say mod "edit", yet this opens the add screen; the date is passed through so
        // a test can use today or a fixed day.
        return open("Admin.LecturewiceAttendance.AdminStudentLectureAttendanceAdd", new android.content.Intent()
                .putExtra("mod", "edit").putExtra("classdiv", "V A").putExtra("subject", "Science").putExtra("subject_id", "7")
                .putExtra("time", "09:00 - 09:45").putExtra("date", date).putExtra("isFromClassTimetable", "yes"));
    }

    /** The edit form of V A's taken Science lecture (id 7, 09:00 - 09:45) of 01/12/2026. */
    private Activity editForm() {
        return open("Admin.LecturewiceAttendance.AdminStudentLectureAttendanceEdit", new android.content.Intent()
                .putExtra("classdiv", "V A").putExtra("date", "01/12/2026").putExtra("id", "7").putExtra("subject", "Science")
                .putExtra("time", "09:00 - 09:45"));
    }

    /** My tab: a taken lecture shows its share present and opens its record; today's untaken one opens the form. */
    @Test
    public void listsMyLecturesOfTheDay() {
        // The path ends in page size 10 and offset 0, the first page. Science is taken (att_id 5)
        // with 7 present and 2 absent, while History has att_id 0 and no counts.
        server.answer("LectureAttendanceC/bindMyStudentlecture/10/0", "{\"error\":false,\"result\":["
                + lecture("Science", "5", "7", "2") + "," + lecture("History", "0", "", "") + "]}");
        Activity screen = open("Admin.LecturewiceAttendance.AdminStudentLectureAttendanceDashboardNew", null);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        View science = row(list, 0), history = row(list, 1);
        // Science has 7 present out of 7 + 2 = 9, which is 77.7 %, shown without its fraction as
        // 77; the total count is that 9.
        assertEquals("77", text(science, R.id.tv_percent));
        assertEquals("9", text(science, R.id.tv_total_count));
        assertEquals("Taken by Asha via Android", text(science, R.id.tv_taken_by));
        assertEquals("History", text(history, R.id.tv_subject));
        // The taken row opens its record from its inner layout, while the untaken row opens the
        // form from a click on the whole row.
        science.findViewById(R.id.linearLayout2).performClick();
        Activity record = next(screen);
        assertTrue(record instanceof AdminStudentLectureAttendanceDetailed);
        assertEquals("Science", record.getIntent().getStringExtra("subject"));
        history.performClick();
        Activity form = next(screen);
        assertTrue(form instanceof AdminStudentLectureAttendanceAdd);
        assertEquals("7", form.getIntent().getStringExtra("subject_id"));
    }

    @Test
    public void takesALecturesAttendanceWithOneAbsent() {
        // Two pupils start out present: only row 1's check is clicked, yet the data string still
        // marks S1 present.
        server.answer("MobileCommon/bindstudenLectureWise", "{\"error\":false,\"userlist\":[" + pupil("S1", "Asha") + "," + pupil("S2", "Ravi") + "]}");
        server.answer("MobileCommon/AddStudentAttendancenewL", "{\"error\":false,\"userlist\":[]}");
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        Activity form = addForm(today);
        RecyclerView list = form.findViewById(R.id.my_recycler_view);
        // The pupils are fetched for the subject id the form was opened with.
        assertEquals("7", server.last("MobileCommon/bindstudenLectureWise").field("subject_id"));
        row(list, 1).findViewById(R.id.attendanceCheck).performClick();
        form.findViewById(R.id.submit_attendance).performClick();
        assertTrue(await(form::isFinishing));
        // Each pupil is written as its barcode, "|:|", 1 for present or 0 for absent, then "|,|",
        // and the last pair keeps its trailing separator. Unchecking Ravi gives S2|:|0 and a
        // present total of 1.
        assertEquals("S1|:|1|,|S2|:|0|,|", server.last("MobileCommon/AddStudentAttendancenewL").field("data"));
        assertEquals("1", server.last("MobileCommon/AddStudentAttendancenewL").field("totalpresent"));
        assertEquals("Attendance submitted successfully !", ShadowToast.getTextOfLatestToast());
    }

    /** A submit that cannot reach the server keeps the form open, so the attendance can be sent again. */
    @Test
    public void aSubmitThatFailsKeepsTheForm() {
        server.answer("MobileCommon/bindstudenLectureWise", "{\"error\":false,\"userlist\":[" + pupil("S1", "Asha") + "]}");
        Activity form = addForm("01/12/2026");
        // Waiting for the first row makes sure the pupils have loaded before the server closes, so
        // only the submit fails.
        row(form.findViewById(R.id.my_recycler_view), 0);
        server.close();
        form.findViewById(R.id.submit_attendance).performClick();
        // Waits until the form either finishes or shows a toast, so the check below runs after the
        // failed submit has played out.
        await(() -> form.isFinishing() || ShadowToast.shownToastCount() > 0);
        assertFalse(form.isFinishing());
    }

    @Test
    public void aDayWithoutLecturesShowsTheEmptyView() {
        // An empty result array, not an error, is what must bring up the empty view.
        server.answer("LectureAttendanceC/bindMyStudentlecture/10/0", "{\"error\":false,\"result\":[]}");
        Activity screen = open("Admin.LecturewiceAttendance.AdminStudentLectureAttendanceDashboardNew", null);
        assertTrue(await(() -> screen.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE));
    }

    /** A taken lecture's attendance changed from its record's edit form: one student now absent. */
    @Test
    public void changesATakenLecturesAttendance() {
        // Both students come back marked present, so unchecking row 1 leaves 1 of 2, shown as "1 /
        // 2" before the submit.
        server.answer("MobileCommon/getstudentattendancebyidL", "{\"error\":false,\"studentattendancebydate\":[" + marked("S1", "Asha") + ","
                + marked("S2", "Ravi") + "]}");
        server.answer("MobileCommon/UpdateStudentAttendanceL", "{\"error\":false}");
        Activity form = editForm();
        RecyclerView list = form.findViewById(R.id.my_recycler_view);
        row(list, 1).findViewById(R.id.attendanceCheck).performClick();
        assertEquals("1 / 2", text(form.getWindow().getDecorView(), R.id.count));
        form.findViewById(R.id.submit_attendance).performClick();
        assertTrue(await(form::isFinishing));
        // The update sends the same barcode and status string as the add form, built here from
        // each record's studentid.
        assertEquals("S1|:|1|,|S2|:|0|,|", server.last("MobileCommon/UpdateStudentAttendanceL").field("data"));
        assertEquals("7", server.last("MobileCommon/UpdateStudentAttendanceL").field("subject_id"));
    }

    /** A server error on the edit's submit is reported and the form stays open. */
    @Test
    public void aChangeTheServerRefusesKeepsTheForm() {
        server.answer("MobileCommon/getstudentattendancebyidL", "{\"error\":false,\"studentattendancebydate\":[" + marked("S1", "Asha") + "]}");
        // The update answers with HTTP 500, so the form shows the error toast and does not finish.
        server.fail("MobileCommon/UpdateStudentAttendanceL", 500);
        Activity form = editForm();
        row(form.findViewById(R.id.my_recycler_view), 0);
        form.findViewById(R.id.submit_attendance).performClick();
        assertTrue(await(() -> "Error Submitting attendance !".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(form.isFinishing());
    }

    /** A lecture taken with neither a present nor an absent count shows a share of 0, and the list still shows. */
    @Test
    public void aTakenLectureWithoutCountsShowsNoShare() {
        // With 0 present and 0 absent the total is 0, and the row still renders with a share of 0.
        server.answer("LectureAttendanceC/bindMyStudentlecture/10/0", "{\"error\":false,\"result\":[" + lecture("Science", "5", "0", "0") + "]}");
        Activity screen = open("Admin.LecturewiceAttendance.AdminStudentLectureAttendanceDashboardNew", null);
        View science = row(screen.findViewById(R.id.recycler_view), 0);
        assertEquals("0", text(science, R.id.tv_percent));
        assertEquals("0", text(science, R.id.tv_total_count));
    }

    /**
     * Ten taken lectures, "Subject 1" to "Subject 10", each with 7 present and 2 absent; a comma
     * goes only between them.
     */
    private static String tenLectures() {
        StringBuilder ten = new StringBuilder();
        for (int i = 1; i <= 10; i++) ten.append(i > 1 ? "," : "").append(lecture("Subject " + i, "5", "7", "2"));
        return "{\"error\":false,\"result\":[" + ten + "]}";
    }

    /** The list is dragged and comes to rest at its end, as a user scrolls it. */
    private static void dragToRest(RecyclerView list) {
        dragPastEnd(list);
        // setScrollState is not public, so reflection sets the idle state, and listeners see the
        // list come to rest after the drag.
        ReflectionHelpers.callInstanceMethod(list, "setScrollState", ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_IDLE));
    }

    /** My lectures go on below the first ten when the list is scrolled to its end, and no loading dialog stays over them. */
    @Test
    public void myLecturesGoOnAfterTheFirstTen() {
        // A full first page at offset 0, then a single lecture, Art, at offset 10.
        server.answer("LectureAttendanceC/bindMyStudentlecture/10/0", tenLectures());
        server.answer("LectureAttendanceC/bindMyStudentlecture/10/10", "{\"error\":false,\"result\":[" + lecture("Art", "5", "7", "2") + "]}");
        Activity screen = open("Admin.LecturewiceAttendance.AdminStudentLectureAttendanceDashboardNew", null);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Waiting for row 9 makes sure all ten rows are laid out before the drag.
        row(list, 9);
        dragToRest(list);
        assertEquals("Art", text(row(list, 10), R.id.tv_subject));
        // Any loading dialog shown for the next page must be gone once Art is listed.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** Other teachers' lectures: a next page that comes back without a list ends the paging. */
    @Test
    public void othersLecturesEndAtANextPageWithoutAList() {
        server.answer("LectureAttendanceC/bindOtherStudentlecture/10/0", tenLectures());
        // The second page answers with no result key at all; this must end the paging with a toast
        // and leave the ten rows.
        server.answer("LectureAttendanceC/bindOtherStudentlecture/10/10", "{\"error\":false}");
        AppCompatActivity screen = (AppCompatActivity) open("Admin.LecturewiceAttendance.AdminStudentLectureAttendanceDashboardNew", null);
        View others = null;
        // Other teachers' lectures sit in their own fragment of the same dashboard, so that
        // fragment's view is picked from the fragment manager.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof AdminStudentLectureAttendanceOtherFragment) others = f.getView();
        RecyclerView list = others.findViewById(R.id.recycler_view);
        row(list, 9);
        dragToRest(list);
        assertTrue(await(() -> ShadowToast.showedToast("No more data( !")));
        assertEquals(10, list.getAdapter().getItemCount());
    }

    /** The class timetable's day: a lecture whose slot was taken lists that slot below it. */
    @Test
    public void aLecturesTakenSlotIsListedBelowIt() {
        // Empty slots carry only subject_id "0". Only subject1 describes a taken lecture: Maths,
        // with 7 of 9 present.
        String none = "{\"subject_id\":\"0\"}";
        server.answer("LectureAttendanceC/getclasstimetablelecture", "{\"error\":false,\"class_timetable_list\":[{\"id\":\"1\",\"class\":\"VII-A\","
                + "\"time\":\"09:00 To 09:45\",\"subject\":\"Maths\",\"subjectid\":\"4\",\"name\":\"Asha Rao\",\"pic\":\"./Upload/profilepics/asha.jpg\","
                + "\"designations\":\"Teacher\",\"isbreakorroom\":\"No\",\"totalstudent\":\"9\",\"presentstudent\":\"7\",\"absentstudent\":\"2\","
                + "\"subject1\":{\"subject_id\":\"4\",\"subject\":\"Maths\",\"class\":\"VII-A\",\"time\":\"09:00 To 09:45\",\"takenby\":\"Asha Rao\","
                + "\"pic\":\"./Upload/profilepics/asha.jpg\",\"totalstudent\":\"9\",\"presentstudent\":\"7\",\"absentstudent\":\"2\"},"
                + "\"subject2\":" + none + ",\"subject3\":" + none + ",\"subject4\":" + none + "}]}");
        Activity day = open("Admin.LecturewiceAttendance.AdminStudentLectureAttendanceDash", null);
        // Each timetable row holds a nested list of its taken slots.
        RecyclerView slots = row(day.findViewById(R.id.recycler_view), 0).findViewById(R.id.recycler_view_subject);
        assertEquals(View.VISIBLE, slots.getVisibility());
        View slot = row(slots, 0);
        assertEquals(View.VISIBLE, slot.findViewById(R.id.cardview_main).getVisibility());
        assertEquals("Maths", text(slot, R.id.tv_subject));
        assertEquals("7", text(slot, R.id.tv_present_count));
    }

    /** The class chart: a month picked that is shorter than the one shown is charted by its own days. */
    @Test
    public void aPickedShorterMonthIsChartedByItsOwnDays() {
        // The month=02 answer holds one day, 02/02/2026, with 20 present; the other answer holds
        // no days.
        server.answer("Common/gettotalpresentstudentcount", "{\"error\":false,\"response\":[]}");
        server.answer("Common/gettotalpresentstudentcount?month=02", "{\"error\":false,\"response\":[{\"date\":\"02/02/2026\",\"present\":\"20\",\"absent\":\"2\"}]}");
        Activity chart = open("Admin.LecturewiceAttendance.LineChartLectureAttendance", new android.content.Intent()
                .putExtra("class", "V A").putExtra("date", "15/01/2026"));
        // Waits for the first fetch, so the picked month's fetch is the one charted next.
        assertTrue(await(() -> server.last("Common/gettotalpresentstudentcount") != null));
        chart.findViewById(R.id.ll).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month index 1 is February, because DatePicker months count from 0. February 2026 has 28
        // days against the 31 of the January shown, which is the shorter-month case.
        picker.updateDate(2026, 1, 10);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BarChart bars = chart.findViewById(R.id.chart1);
        assertTrue(frames(() -> bars.getData() != null));
        // The day 02/02 lands on entry index 1 with its 20 present.
        assertEquals(20f, bars.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0f);
        // a pair for each day index 0 to 28 of February, as when the chart is opened on February itself
        assertEquals(28 + 1, bars.getData().getDataSetByIndex(0).getEntryCount());
    }

    /** A notified lecture attendance that did not load is fetched again from the reload button. */
    @Test
    public void theReloadButtonFetchesANotifiedAttendanceAgain() {
        Activity screen = open("NotificationDetailed.AdminLectureAttendanceNotification", new android.content.Intent()
                .putExtra("isFromNotification", "yes").putExtra("notificationid", "n7"));
        // No answer is set for the lookup here, and the screen ends on its empty view.
        assertTrue(await(() -> screen.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE));
        // Dropping earlier requests makes server.last below see only the request sent by the
        // reload.
        server.clearRequests();
        screen.findViewById(R.id.btnreload).performClick();
        assertTrue(await(() -> server.last("Common/getstudentattendancebyidL") != null));
        // The notification id from the intent is sent back as featureid.
        assertEquals("n7", server.last("Common/getstudentattendancebyidL").field("featureid"));
    }

    /** A notified attendance of several classes opens one detail screen, the first class's, as its rows are laid out. */
    @Test
    public void aNotifiedAttendanceOfSeveralClassesOpensOneDetailScreen() {
        // A row template filled with an id and a class, used for three classes on the same date.
        String row = "{\"id\":\"%s\",\"class\":\"%s\",\"totalstudent\":\"30\",\"presentstudent\":\"28\",\"date\":\"01/12/2026\",\"pic\":\"\"}";
        server.answer("Common/getstudentattendancebyidL", "{\"error\":false,\"studentattendance_dash\":[" + String.format(row, "1", "V A")
                + "," + String.format(row, "2", "V B") + "," + String.format(row, "3", "VI A") + "]}");
        Activity screen = open("NotificationDetailed.AdminLectureAttendanceNotification", new android.content.Intent()
                .putExtra("isFromNotification", "yes").putExtra("notificationid", "n7"));
        row(screen.findViewById(R.id.my_recycler_view), 2); // the later classes' rows are laid out too
        settle();
        // The first started activity is V A's (id 1), and the second call finds none, so the rows
        // for V B and VI A started nothing.
        assertEquals("1", org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity().getStringExtra("id"));
        assertEquals(null, org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity());
    }

    /**
     * An already marked student for the edit form: present "1", not late, no remark, and keyed by
     * studentid rather than barcode.
     */
    private static String marked(String id, String first) {
        return "{\"studentid\":\"" + id + "\",\"firstname\":\"" + first + "\",\"lastname\":\"Rao\",\"rollno\":\"1\",\"class\":\"V A\","
                + "\"subject_id\":\"7\",\"present\":\"1\",\"late\":\"0\",\"remark\":\"\"}";
    }
}
