/*
 * Robolectric tests for the student's day-by-day lecture attendance list, backed by one stubbed
 * server path. The helpers build lecture records whose marks map to a label per row. The tests
 * check each row's label, the day sent as newdate, moving back a day with the previous button, and
 * the refused-reply view. Clicking a lecture is checked to start StudentAttendance with that
 * lecture's subject id.
 */
package com.galrinix.milgrasp.Student.StudentAttendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.robolectric.Shadows.shadowOf;

/** Ravi's lectures of a day, opened from the drawer: each lecture's mark, a lecture opens his attendance in that subject. */
public class StudentLectureAttendanceTest extends StudentTestBase {

    /**
     * Every day the screen shows is requested from this path, with the day carried in the newdate
     * field.
     */
    private static final String DAY = "LectureAttendanceC/bindMyStudentAttendlecture";

    /**
     * Formats today shifted by offset days as dd/MM/yyyy. Calendar.add crosses month and year
     * ends, so day(-1) on the first of a month gives the last day of the previous month.
     */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat("dd/MM/yyyy").format(c.getTime());
    }

    /**
     * Every lecture is dated today. The tests decide each row's label through att_id, present and
     * late.
     */
    private static String lecture(String subjectId, String subject, String attId, String present, String late) {
        return "{\"subject_id\":\"" + subjectId + "\",\"subjectname\":\"" + subject + "\",\"time\":\"00:00 To 00:01\",\"teachername\":\"Asha Rao\","
                + "\"att_id\":\"" + attId + "\",\"present\":\"" + present + "\",\"late\":\"" + late + "\",\"remark\":\"\",\"date\":\"" + day(0)
                + "\",\"datetime\":\"09:05\"}";
    }

    @Test
    public void theDaysLecturesShowTheirMarksAndOneOpensTheSubjectsAttendance() {
        // Maths has present and late both "1", Science has a nonzero att_id with present "0", and
        // English has att_id "0". These drive the three different labels checked below.
        server.answer(DAY, "{\"error\":false,\"userlist\":[" + lecture("4", "Maths", "11", "1", "1") + ","
                + lecture("7", "Science", "12", "0", "0") + "," + lecture("9", "English", "0", "0", "0") + "]}");
        Activity screen = openFeature("Student.StudentAttendance.StudentLectureAttendanceDash");
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        // The labels keep their two spaces of padding on each side, so the comparison must include
        // them.
        assertEquals("  Present (Late)  ", text(row(list, 0), R.id.tv_present));
        assertEquals("  Absent  ", text(row(list, 1), R.id.tv_present));
        assertEquals("  Not Taken  ", text(row(list, 2), R.id.tv_present));
        assertEquals("Subject : Science", text(row(list, 1), R.id.tv_subject));
        assertEquals("S31", server.last(DAY).field("barcode"));
        assertEquals("5-A", server.last(DAY).field("class"));
        assertEquals(day(0), server.last(DAY).field("newdate"));

        row(list, 1).performClick();
        // The start is read from the application's shadow, which records activities started from
        // the list's context.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StudentAttendance.class.getName(), opened.getComponent().getClassName());
        // Row 1 is Science, so the extra must be Science's subject_id, "7", and not its att_id.
        assertEquals("7", opened.getStringExtra("subject_id"));
    }

    /** The day before: its taken lectures keep their marks, an untaken one reads Not Taken. */
    @Test
    public void aPastDaysLecturesKeepTheirMarks() {
        // replace rewrites every record's today date to yesterday's at once, so the reply matches
        // the day the previous button asks for.
        server.answer(DAY, "{\"error\":false,\"userlist\":[" + (lecture("4", "Maths", "11", "1", "0") + ","
                + lecture("7", "Science", "12", "0", "0") + "," + lecture("9", "English", "0", "0", "0")).replace(day(0), day(-1)) + "]}");
        Activity screen = openFeature("Student.StudentAttendance.StudentLectureAttendanceDash");
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        screen.findViewById(R.id.button_pre).performClick();
        // The wait is on newdate rather than on the list, so the labels are only read once the
        // request for yesterday has gone out.
        assertTrue(await(() -> day(-1).equals(server.last(DAY).field("newdate"))));
        // Here late is "0", so the same present mark reads plain Present without the late suffix.
        assertEquals("  Present  ", text(row(list, 0), R.id.tv_present));
        assertEquals("  Absent  ", text(row(list, 1), R.id.tv_present));
        assertEquals("  Not Taken  ", text(row(list, 2), R.id.tv_present));
    }

    @Test
    public void aRefusedDayShowsNoLectures() {
        server.answer(DAY, "{\"error\":false,\"userlist\":[" + lecture("4", "Maths", "11", "1", "0") + "]}");
        Activity screen = openFeature("Student.StudentAttendance.StudentLectureAttendanceDash");
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        // The first row is read before the answer is switched, so the first load gets the
        // non-error reply and only the previous-day request meets the refusal.
        row(list, 0);
        server.answer(DAY, "{\"error\":true}");
        screen.findViewById(R.id.button_pre).performClick();
        assertTrue(await(() -> list.getVisibility() == View.GONE));
        assertEquals(day(-1), server.last(DAY).field("newdate"));
        // The first child of the container with id l is the view that stands in for the hidden
        // list.
        assertEquals(View.VISIBLE, ((ViewGroup) screen.findViewById(R.id.l)).getChildAt(0).getVisibility());
    }
}
