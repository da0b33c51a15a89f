/*
 * Tests scheduling meetings in bulk from the teacher timetable. scheduleTwoLectures opens the
 * timetable in bulk mode and waits for its loads to settle. It then ticks both lectures, presses
 * the fab and returns the scheduling screen that the fab starts. That screen shows one lecture at
 * a time and sends one add request per lecture. An accepted save moves on to the next lecture, and
 * the screen finishes after the last one. An empty topic or a refused save keeps the current
 * lecture on screen.
 */
package com.galrinix.milgrasp.Admin.AdminZoomClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.RolesTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The teacher's online-class timetable (bulk): meetings scheduled, one after another, for the lectures she ticks. */
public class ClassMeetingScheduleTest extends RolesTestBase {
    private static final String ADD = "OnlineClasses/add_instant_meeting";

    /** The teacher timetable as the meeting sign-in opens it, with two lectures; both ticked and sent to scheduling. */
    private Activity scheduleTwoLectures() {
        signInTeacher();
        server.answer("OnlineClasses/getInstantMeetingForTeachingStaff", "{\"error\":false,\"class_timetable_list\":["
                + "{\"class\":\"5-A\",\"subject\":\"Maths\",\"subjectid\":\"7\",\"time\":\"10:00 To 10:45\",\"online_start_time\":\"N/A\"},"
                + "{\"class\":\"5-A\",\"subject\":\"Science\",\"subjectid\":\"8\",\"time\":\"11:00 To 11:45\",\"online_start_time\":\"N/A\"}]}");
        Activity timetable = Robolectric.buildActivity(TeacherZoomClassTimeTable.class, new Intent(context, TeacherZoomClassTimeTable.class)
                .putExtra("feature", "bulk").putExtra("is_teacher", "1")).setup().get();
        // the lectures' loads answered: two for the day (create, resume), then the class list's pick (its progress dialog gone)
        android.app.ProgressDialog loading = org.robolectric.util.ReflectionHelpers.getField(timetable, "progressDialog");
        // Counting the requests alone could let rows be clicked while the dialog from the last
        // load still covers the list.
        assertTrue(await(() -> server.requests("OnlineClasses/getInstantMeetingForTeachingStaff").size() == 3 && !loading.isShowing()));
        settle();
        RecyclerView list = timetable.findViewById(R.id.recycler_view);
        // Ticking row 0 before row 1 sets the order in which the screen offers them: Maths first,
        // then Science.
        row(list, 0).performClick();
        row(list, 1).performClick();
        timetable.findViewById(R.id.fab).performClick();
        return launchNextOf(timetable);
    }

    @Test
    public void aMeetingIsScheduledForEachTickedLecture() {
        server.answer(ADD, "{\"error\":false}");
        Activity schedule = scheduleTwoLectures();
        assertEquals("Maths", text(schedule.getWindow().getDecorView(), R.id.tv_subject));
        schedule.findViewById(R.id.btn_schedule).performClick();
        assertTrue(await(() -> text(schedule.getWindow().getDecorView(), R.id.tv_subject).equals("Science")));
        // start_time is the part of "10:00 To 10:45" before " To ", and the title joins class and
        // subject with a space, as in "5-A" + " " + "Maths".
        assertEquals("10:00", server.last(ADD).field("start_time"));
        assertEquals("5-A Maths", server.last(ADD).field("title"));
        assertEquals("7", server.last(ADD).field("subject[]"));
        // The meeting id is produced for each request, so only its presence is checked.
        assertFalse(server.last(ADD).field("meeting_id").isEmpty());
        schedule.findViewById(R.id.btn_schedule).performClick();
        assertTrue(await(schedule::isFinishing));
        // Exactly two add requests are sent, one for each ticked lecture.
        assertEquals(2, server.requests(ADD).size());
        assertEquals("8", server.last(ADD).field("subject[]"));
    }

    @Test
    public void aRefusedSaveOrAnEmptyTopicKeepsTheLecture() {
        // Every save is refused, so even the valid second attempt must leave Maths in place.
        server.answer(ADD, "{\"error\":true}");
        Activity schedule = scheduleTwoLectures();
        ((EditText) schedule.findViewById(R.id.edt_topic)).setText("");
        schedule.findViewById(R.id.btn_schedule).performClick();
        assertEquals("Topic can not be empty", ShadowToast.getTextOfLatestToast());
        ((EditText) schedule.findViewById(R.id.edt_topic)).setText("Fractions");
        schedule.findViewById(R.id.btn_schedule).performClick();
        assertTrue(await(() -> server.last(ADD) != null));
        settle();
        // After the refusal the screen neither advances nor closes.
        assertEquals("Maths", text(schedule.getWindow().getDecorView(), R.id.tv_subject));
        assertFalse(schedule.isFinishing());
    }
}
