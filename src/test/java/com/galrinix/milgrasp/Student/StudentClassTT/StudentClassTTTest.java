/*
 * Robolectric tests for the class timetable screens, the weekly view and the old day view, against
 * one stubbed lecture path. They cover the listed lectures, a holiday reply with its message, and
 * a server error status. The old day view also gets a French-locale Monday pick, which must still
 * be sent as the English day name.
 */
package com.galrinix.milgrasp.Student.StudentClassTT;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;


/** The student opens the day's class timetable from the drawer. */
public class StudentClassTTTest extends StudentTestBase {

    private static final String DAY = "Common/getthisdaysubjectlectures2";

    private static String lecture(String id, String day, String subject, String time) {
        return "{\"id\":\"" + id + "\",\"day\":\"" + day + "\",\"time\":\"" + time + "\",\"subject\":\"" + subject
                + "\",\"name\":\"Asha Rao\",\"class\":\"5-A\",\"pic\":\"\",\"designations\":\"Teacher\",\"isbreakorroom\":\"No\"}";
    }

    @Test
    public void theDaysLecturesAreListed() {
        // The reply is computed from each request, echoing its day form field into every lecture.
        // The rows then always match whatever day the screen asked for.
        server.answer(DAY, r -> "{\"error\":false,\"class_timetable_list\":[" + lecture("1", r.form.get("day"), "Maths", "09:00 To 09:45") + ","
                + lecture("2", r.form.get("day"), "Science", "09:45 To 10:30") + "]}");
        Activity screen = openFeature("Student.StudentClassTT.StudentClassTTWeekly");
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals("Science", text(row(list, 1), R.id.tv_subjectf));
        // Only the part of the time range before " To " is shown as the start time.
        assertEquals("09:45", text(row(list, 1), R.id.tv_time_from));
        assertEquals("5-A", server.last(DAY).field("classdiv"));
        assertEquals(View.GONE, screen.findViewById(R.id.nodatafound).getVisibility());
    }

    @Test
    public void aHolidayShowsItsMessage() {
        // A reply with a message and no timetable list is treated as a holiday.
        server.answer(DAY, "{\"error\":false,\"message\":\"Winter break\"}");
        Activity screen = openFeature("Student.StudentClassTT.StudentClassTTWeekly");
        assertTrue(await(() -> screen.findViewById(R.id.holiday_view).getVisibility() == View.VISIBLE));
        assertEquals("Winter break", text(screen.findViewById(android.R.id.content), R.id.tv_description));
    }

    @Test
    public void anErrorStatusShowsNoData() {
        // A 500 status goes through the error path, not a parsed reply.
        server.fail(DAY, 500);
        Activity screen = openFeature("Student.StudentClassTT.StudentClassTTWeekly");
        // Checking that a request was recorded first keeps the no-data view from matching a state
        // that exists before any load.
        assertTrue(await(() -> server.last(DAY) != null && screen.findViewById(R.id.nodataview).getVisibility() == View.VISIBLE));
        // The error path must not also show the holiday view.
        assertEquals(View.GONE, screen.findViewById(R.id.holiday_view).getVisibility());
    }

    /** The old day view: an error status shows no data; a picked date's day goes out in English whatever the device's language. */
    @Test
    public void theOldDayViewShowsNoDataOnAnErrorStatusAndSendsAPickedDayInEnglish() {
        server.fail(DAY, 500);
        Activity screen = openFeature("Student.StudentClassTT.StudentClassTTOld");
        assertTrue(await(() -> server.last(DAY) != null && screen.findViewById(R.id.nodataview).getVisibility() == View.VISIBLE));

        pickMondayInFrench(screen, DAY);
        // The day field must carry the English name even though the pick was made under French.
        assertEquals("Monday", server.last(DAY).field("day"));
    }
}
