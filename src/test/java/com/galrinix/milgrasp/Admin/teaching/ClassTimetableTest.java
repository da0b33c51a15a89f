/*
 * Tests the class timetable screens: a class's day, a holiday, the switch to a teacher's day and
 * its "today" reload, the weekly class view, the teacher's own weekly timetable, and the lecture
 * attendance list of teachers. The class-day tests go through openForClass. It scripts the class
 * list, opens the screen, chooses a class, and waits for the day's lectures to be requested and
 * handled. Teacher timetable tests go through openTeachersDay, which marks every lecture with
 * today's English weekday name. Replies are registered before each screen opens or before the
 * choice that triggers the request. Assertions read the fields posted to each endpoint and the
 * texts shown in the RecyclerView rows.
 */
package com.galrinix.milgrasp.Admin.teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassTimetableTest extends TeachingTestBase {

    /**
     * One endpoint serves both a class's day and, with weekly set to "yes", its week.
     */
    private static final String DAY = "Common/getthisdaysubjectlectures2";

    /**
     * Returns the timetable only after the day's lectures are requested and settled, so callers
     * can read rows right away.
     */
    private Activity openForClass(String classdiv) {
        // Two morning classes, VII-A and VII-B, fill the class spinner.
        server.answer("MobileCommon/getClassFinal", "{\"error\":false,\"tabledata\":[{\"Classname\":\"VII-A\",\"shift\":\"Morning\"},"
                + "{\"Classname\":\"VII-B\",\"shift\":\"Morning\"}]}");
        Activity timetable = openFeature("Admin.AdminClassTT.AdminClassTT");
        pick(timetable.findViewById(R.id.sp_class), classdiv);
        assertTrue(await(() -> server.last(DAY) != null));
        settle();
        return timetable;
    }

    @Test
    public void showsAClasssLecturesOfTheDay() {
        // Three lectures, the middle one a break marked by isbreakorroom "Yes".
        server.answer(DAY, "{\"error\":false,\"class_timetable_list\":["
                + "{\"time\":\"09:00 To 09:45\",\"subject\":\"Maths\",\"name\":\"Asha Rao\",\"isbreakorroom\":\"No\"},"
                + "{\"time\":\"09:45 To 10:00\",\"subject\":\"Recess\",\"isbreakorroom\":\"Yes\"},"
                + "{\"time\":\"10:00 To 10:45\",\"subject\":\"Science\",\"name\":\"Vikram Shah\",\"isbreakorroom\":\"No\"}]}");
        Activity timetable = openForClass("VII-B");
        assertEquals("VII-B", server.last(DAY).field("classdiv"));
        RecyclerView lectures = timetable.findViewById(R.id.recycler_view);
        assertEquals("Maths", text(row(lectures, 0), R.id.tv_subjectf));
        // A break row shows its subject in tvBreak instead of the subject field.
        assertEquals("Recess", text(row(lectures, 1), R.id.tvBreak));
        // "10:00 To 10:45" is split, and its first part is shown as the start time.
        assertEquals("10:00", text(row(lectures, 2), R.id.tv_time_from));
    }

    @Test
    public void aHolidayShowsTheSchoolsMessage() {
        // The reply has a message and no lecture list, which makes it a holiday.
        server.answer(DAY, "{\"error\":false,\"message\":\"Diwali holiday\"}");
        Activity timetable = openForClass("VII-A");
        assertEquals(View.VISIBLE, timetable.findViewById(R.id.holiday_view).getVisibility());
        // The message is looked up in the whole window rather than in the activity's content
        // views.
        assertEquals("Diwali holiday", text(timetable.getWindow().getDecorView(), R.id.tv_description));
        // The no-data view stays hidden, so a holiday is not shown as an empty day.
        assertEquals(View.GONE, timetable.findViewById(R.id.nodataview).getVisibility());
    }

    @Test
    public void theSwitchShowsAChosenTeachersLecturesOfTheDay() {
        // Two teachers; choosing by "Vikram" must send that teacher's id, T2.
        server.answer("MobileCommon/getTeachersForClassTT", "{\"error\":false,\"tabledata\":[{\"teacher\":\"T1\",\"name\":\"Asha Rao\",\"designation\":\"Teacher\"},"
                + "{\"teacher\":\"T2\",\"name\":\"Vikram Shah\",\"designation\":\"Teacher\"}]}");
        // The teacher's day lists lectures across classes, each naming its class.
        server.answer("Common/getthisdaylectures2", "{\"error\":false,\"class_timetable_list\":["
                + "{\"time\":\"09:00 To 09:45\",\"subject\":\"Science\",\"class\":\"VII-A\",\"name\":\"Vikram Shah\",\"homeworktitle\":\"\",\"notesid\":\"\",\"isbreakorroom\":\"No\"},"
                + "{\"time\":\"10:00 To 10:45\",\"subject\":\"Science\",\"class\":\"VIII-B\",\"name\":\"Vikram Shah\",\"homeworktitle\":\"\",\"notesid\":\"\",\"isbreakorroom\":\"No\"}]}");
        Activity timetable = openFeature("Admin.AdminClassTT.AdminClassTT");
        // The switch menu item opens the teacher view as a new activity.
        shadowOf(timetable).clickMenuItem(R.id.switch_view);
        Activity teachers = next(timetable);
        pick(teachers.findViewById(R.id.sp_class), "Vikram");
        assertTrue(await(() -> server.last("Common/getthisdaylectures2") != null));
        assertEquals("T2", server.last("Common/getthisdaylectures2").field("teacher"));
        RecyclerView lectures = teachers.findViewById(R.id.recycler_view);
        // Waits for both lectures before reading the class of the first.
        assertTrue(await(() -> lectures.getAdapter() != null && lectures.getAdapter().getItemCount() == 2));
        assertEquals("VII-A", text(row(lectures, 0), R.id.tv_classf));
    }

    /** Today, after a teacher is chosen, reloads that teacher's day (find 64). */
    @Test
    public void todayReloadsTheChosenTeachersDay() {
        // One teacher only, so "Vikram" picks T2.
        server.answer("MobileCommon/getTeachersForClassTT", "{\"error\":false,\"tabledata\":[{\"teacher\":\"T2\",\"name\":\"Vikram Shah\",\"designation\":\"Teacher\"}]}");
        Activity timetable = openFeature("Admin.AdminClassTT.AdminClassTT");
        shadowOf(timetable).clickMenuItem(R.id.switch_view);
        Activity teachers = next(timetable);
        pick(teachers.findViewById(R.id.sp_class), "Vikram");
        // Exactly one load follows the choice.
        assertTrue(await(() -> server.requests("Common/getthisdaylectures2").size() == 1));
        shadowOf(teachers).clickMenuItem(R.id.today);
        // Today adds a second load, and the next line shows it keeps the chosen teacher rather
        // than resetting.
        assertTrue(await(() -> server.requests("Common/getthisdaylectures2").size() == 2));
        assertEquals("T2", server.last("Common/getthisdaylectures2").field("teacher"));
    }

    @Test
    public void theWeeklyViewShowsAClasssLectures() {
        server.answer("MobileCommon/getClassFinal", "{\"error\":false,\"tabledata\":[{\"Classname\":\"VII-A\",\"shift\":\"Morning\"},"
                + "{\"Classname\":\"VII-B\",\"shift\":\"Morning\"}]}");
        Activity weekly = openFeature("Admin.AdminClassTT.AdminClassTTWeekly");
        // The day label is read from the screen so the reply's rows can be tagged with exactly
        // that value.
        String day = text(weekly.getWindow().getDecorView(), R.id.day); // the week's lectures of the day shown
        // The middle row is tagged "Other", so a correctly filtered list shows Science in row 1
        // rather than Art.
        server.answer(DAY, "{\"error\":false,\"class_timetable_list\":["
                + "{\"day\":\"" + day + "\",\"time\":\"09:00 To 09:45\",\"subject\":\"Maths\",\"name\":\"Asha Rao\",\"isbreakorroom\":\"No\"},"
                + "{\"day\":\"Other\",\"time\":\"09:00 To 09:45\",\"subject\":\"Art\",\"name\":\"Asha Rao\",\"isbreakorroom\":\"No\"},"
                + "{\"day\":\"" + day + "\",\"time\":\"10:00 To 10:45\",\"subject\":\"Science\",\"name\":\"Vikram Shah\",\"isbreakorroom\":\"No\"}]}");
        // The week is requested only after a class is chosen.
        assertTrue("no class's week before one is chosen", server.requests(DAY).isEmpty());
        pick(weekly.findViewById(R.id.sp_class), "VII-B");
        // Waits for the request for VII-B specifically, since a request for another class does not
        // count.
        assertTrue(await(() -> server.last(DAY) != null && "VII-B".equals(server.last(DAY).field("classdiv"))));
        assertEquals("yes", server.last(DAY).field("weekly"));
        assertEquals("Science", text(row(weekly.findViewById(R.id.recycler_view), 1), R.id.tv_subjectf));
    }

    private Activity openTeachersDay() {
        // Today's weekday name is formatted in English whatever the device locale, and the
        // fragment closes each row's object.
        String today = ",\"day\":\"" + new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date())
                + "\",\"class\":\"VII-A\",\"name\":\"Asha Rao\",\"homeworktitle\":\"N/A\",\"notesid\":\"N/A\",\"isbreakorroom\":\"No\"}";
        // Three lectures, Maths, Science and English, share the same day, class and teacher.
        server.answer("Common/getthisdaylectures2", "{\"error\":false,\"class_timetable_list\":[{\"time\":\"09:00 To 09:45\",\"subject\":\"Maths\"" + today
                + ",{\"time\":\"09:45 To 10:30\",\"subject\":\"Science\"" + today + ",{\"time\":\"10:30 To 11:15\",\"subject\":\"English\"" + today + "]}");
        return openFeature("Teacher.TeacherClassTimeTable3.TeacherClassTimeTableWeekly");
    }

    @Test
    public void theTeachersTimetableShowsTheDaysLecturesOnceStored() {
        Activity weekly = openTeachersDay();
        // The third row is English, so all three rows of the day are listed.
        assertEquals("English", text(row(weekly.findViewById(R.id.recycler_view), 2), R.id.tv_subjectf));
    }

    @Test
    public void aFailingTeachersTimetableShowsNoData() {
        // The lectures request fails with status 500.
        server.fail("Common/getthisdaylectures2", 500);
        Activity weekly = openFeature("Teacher.TeacherClassTimeTable3.TeacherClassTimeTableWeekly");
        assertTrue(await(() -> server.last("Common/getthisdaylectures2") != null));
        settle();
        // After the failure is handled, the no-data view is shown.
        assertEquals(View.VISIBLE, weekly.findViewById(R.id.nodataview).getVisibility());
    }

    @Test
    public void aRemarkWithNoStudentChosenAsksForOne() {
        Activity weekly = openTeachersDay();
        // The remark action of the first lecture opens a new activity whose submit is pressed with
        // no student chosen.
        row(weekly.findViewById(R.id.recycler_view), 0).findViewById(R.id.sendremark).performClick();
        next(weekly).findViewById(R.id.discussion_btn_submit).performClick();
        assertEquals("Please select at least one Student !", ShadowToast.getTextOfLatestToast());
        // No calendar insert is posted when the student check fails.
        assertTrue(server.requests("Insert/query/Calendar").isEmpty());
    }

    @Test
    public void aLecturesTeachersAreListedFromTheLectureAttendanceDay() {
        // Every subject slot has subject_id "0"; the fragment also closes the lecture's object.
        String noAttendance = ",\"subject1\":{\"subject_id\":\"0\"},\"subject2\":{\"subject_id\":\"0\"},\"subject3\":{\"subject_id\":\"0\"},\"subject4\":{\"subject_id\":\"0\"}}";
        // The first lecture lists two teachers, with name, pic and designations as comma-separated
        // lists in the same order.
        server.answer("LectureAttendanceC/getclasstimetablelecture", "{\"error\":false,\"class_timetable_list\":["
                + "{\"id\":\"1\",\"class\":\"VII-A\",\"time\":\"09:00 To 09:45\",\"subject\":\"Maths\",\"subjectid\":\"s1\",\"name\":\"Asha Rao, Ravi Menon\","
                + "\"pic\":\"./Upload/profilepics/asha.jpg, ./Upload/profilepics/ravi.jpg\",\"designations\":\"Teacher, HOD\",\"isbreakorroom\":\"No\"" + noAttendance + ","
                + "{\"id\":\"2\",\"class\":\"VII-A\",\"time\":\"10:00 To 10:45\",\"subject\":\"Science\",\"subjectid\":\"s2\",\"name\":\"Vikram Shah\","
                + "\"pic\":\"./Upload/profilepics/vikram.jpg\",\"designations\":\"Principal\",\"isbreakorroom\":\"No\"" + noAttendance + "]}");
        Activity day = openFeature("Admin.LecturewiceAttendance.AdminStudentLectureAttendanceDash");
        View maths = row(day.findViewById(R.id.recycler_view), 0);
        // Only the first teacher is shown in the row, and the other one becomes "+1 more" (2
        // teachers minus 1).
        assertEquals("+1 more", text(maths, R.id.tv_teacher_more));
        maths.findViewById(R.id.tv_teacher_more).performClick();
        // Picks, from the shown dialogs, the one holding the teacher list.
        Dialog shown = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.recycler_viewi) != null).findFirst().get();
        RecyclerView teachers = shown.findViewById(R.id.recycler_viewi);
        assertEquals("Ravi Menon", text(row(teachers, 1), R.id.tv_user));
        // Designations are matched to names by position, so the second name gets "HOD".
        assertEquals("HOD", text(row(teachers, 1), R.id.tv_usertype));
        assertEquals("Asha Rao", text(row(teachers, 0), R.id.tv_user));
        // The first teacher's menu icon is INVISIBLE, hidden but still taking its space in the
        // row.
        assertEquals(View.INVISIBLE, row(teachers, 0).findViewById(R.id.ic_menu).getVisibility());
    }
}
