package com.galrinix.milgrasp.Student.StudentZoomClassTT;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminZoomClass.AdminOnlineClassesInstantMeetingActivity;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


/** The student's online classes: the drawer's Online Classes link, set up with Google Meet, opens the day's meetings. */
public class StudentOnlineClassesTest extends StudentTestBase {

    /**
     * Request path of the day's timetable.
     */
    private static final String DAY = "OnlineClasses/getStudentInstantMeetingTT";

    /**
     * Builds one lecture as JSON with a closing brace only at its end, so tests can replace "}" to
     * append fields.
     */
    private static String lecture(String id, String subject, String time) {
        return "{\"id\":\"" + id + "\",\"day\":\"Monday\",\"time\":\"" + time + "\",\"subject\":\"" + subject
                + "\",\"name\":\"Asha Rao\",\"class\":\"5-A\",\"pic\":\"\",\"designations\":\"Teacher\",\"isbreakorroom\":\"No\"}";
    }

    /**
     * Queues the Meet setting (MobileCategory "1"), starts the routing screen, waits until it
     * finishes and then starts the screen it asked for.
     */
    private Activity openOnlineClasses() {
        server.answer("MobileCommon/getFeatureDetailsByName", "{\"error\":false,\"result\":[{\"ViewName\":\"Online Classes\",\"MobileCategory\":\"1\"}]}");
        Activity route = Robolectric.buildActivity(AdminOnlineClassesInstantMeetingActivity.class,
                new Intent(context, AdminOnlineClassesInstantMeetingActivity.class)).setup().get();
        assertTrue(await(route::isFinishing));
        return launchNext();
    }

    @Test
    public void theDaysMeetingsAreListedAndARefusedReplyShowsNone() {
        server.answer(DAY, "{\"error\":false,\"class_timetable_list\":[" + lecture("1", "Maths", "09:00 To 09:45") + ","
                + lecture("2", "Science", "09:45 To 10:30") + "]}");
        Activity screen = openOnlineClasses();
        assertTrue(screen instanceof StudentZoomClassTTActivity);
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        assertEquals("Science", text(row(list, 1), R.id.tv_subjectf));
        // The time "09:45 To 10:30" shows its first part as the start time.
        assertEquals("09:45", text(row(list, 1), R.id.tv_time_from));
        assertEquals("5-A", server.last(DAY).field("classdiv"));
        assertEquals(View.GONE, screen.findViewById(R.id.nodatafoundview).getVisibility());

        server.answer(DAY, "{\"error\":true}");
        Activity again = openOnlineClasses();
        // The refused reply is handled after setup, so the list's visibility is polled.
        assertTrue(await(() -> again.findViewById(R.id.my_recycler_view).getVisibility() == View.GONE));
    }

    @Test
    public void aPickedDatesDayGoesOutInEnglishWhateverTheDevicesLanguage() {
        server.answer(DAY, "{\"error\":false,\"class_timetable_list\":[" + lecture("1", "Maths", "09:00 To 09:45") + "]}");
        Activity screen = openOnlineClasses();
        pickMondayInFrench(screen, DAY);
        // The device was in French during the pick, but the day sent is still the English
        // "Monday".
        assertEquals("Monday", server.last(DAY).field("day"));
    }

    /** Taps the card's join button, whichever of the two the time of day shows. */
    private static void join(View card) {
        // The card shows either the instant or the bulk join view depending on the time of day, so
        // the visible one is tapped.
        View instant = card.findViewById(R.id.rel_instant_meeting);
        (instant.getVisibility() == View.VISIBLE ? instant : card.findViewById(R.id.rel_bulk_meeting)).performClick();
    }

    @Test
    public void aStartedClassOpensItsLinkAndOneNotStartedSaysSo() {
        // Maths has a start time of "09:01", so it counts as started; Science has "N/A", so it
        // does not.
        server.answer(DAY, "{\"error\":false,\"class_timetable_list\":["
                + lecture("1", "Maths", "09:00 To 09:45").replace("}", ",\"online_join_meeting_from\":\"1\",\"online_start_time\":\"09:01\","
                        + "\"online_mobile_join_link\":\"https://meet.example/maths-5a\"}") + ","
                + lecture("2", "Science", "09:45 To 10:30").replace("}", ",\"online_join_meeting_from\":\"1\",\"online_start_time\":\"N/A\","
                        + "\"online_mobile_join_link\":\"https://meet.example/science-5a\"}") + "]}");
        Activity screen = openOnlineClasses();
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        join(row(list, 0));
        // A started class opens its join link with ACTION_VIEW.
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://meet.example/maths-5a", link.getDataString());

        join(row(list, 1));
        assertEquals("Your class has not been started", ShadowToast.getTextOfLatestToast());
        // The not-started class starts nothing.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aStartedClassWhoseLinkHasNoSchemeOpensItAsAWebAddress() {
        server.answer(DAY, "{\"error\":false,\"class_timetable_list\":["
                + lecture("1", "Maths", "09:00 To 09:45").replace("}", ",\"online_join_meeting_from\":\"1\",\"online_start_time\":\"09:01\","
                        + "\"online_mobile_join_link\":\"meet.example/maths-5a\"}") + "]}");
        Activity screen = openOnlineClasses();
        join(row(screen.findViewById(R.id.my_recycler_view), 0));
        assertEquals("http://meet.example/maths-5a", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void aZoomSchoolsClassIsJoinedInTheAppOnceItsMeetingIsFound() {
        String check = "OnlineClasses/check_timetable_data";
        // MobileCategory "0" sends the route through the Zoom start screen instead.
        server.answer("MobileCommon/getFeatureDetailsByName", "{\"error\":false,\"result\":[{\"ViewName\":\"Online Classes\",\"MobileCategory\":\"0\"}]}");
        server.answer(DAY, "{\"error\":false,\"class_timetable_list\":["
                + lecture("1", "Maths", "09:00 To 09:45").replace("}", ",\"subjectid\":\"7\",\"rollno\":\"12\",\"online_join_meeting_from\":\"0\"}") + ","
                + lecture("2", "Science", "09:45 To 10:30").replace("}", ",\"subjectid\":\"8\",\"rollno\":\"12\",\"online_join_meeting_from\":\"0\"}") + "]}");
        // The meeting lookup finds meeting 81234562 for the first join.
        server.answer(check, "{\"error\":false,\"result\":[{\"id\":\"3\",\"meeting_id\":\"81234562\",\"meeting_password\":\"5a\",\"mobile_join_link\":\"\"}]}");
        Activity route = Robolectric.buildActivity(AdminOnlineClassesInstantMeetingActivity.class,
                new Intent(context, AdminOnlineClassesInstantMeetingActivity.class)).setup().get();
        assertTrue(await(route::isFinishing));
        Activity init = launchNext();
        // The first screen after the route is the Zoom start screen, which finishes on its own.
        assertTrue(init instanceof InitAuthZoomStudentClassTtInstantActivity);
        assertTrue(await(init::isFinishing));
        // Lets that screen's queued work run before the next started activity is built.
        settle();
        Activity screen = launchNext();
        assertTrue(screen instanceof StudentZoomClassTTActivity);
        // The timetable is opened in instant mode.
        assertEquals("instant", screen.getIntent().getStringExtra("feature"));
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);

        join(row(list, 0));
        // the start screen's other start of this screen is still queued: wait for the meeting's
        assertTrue(await(() -> server.last(check) != null && shadowOf(screen).peekNextStartedActivity() != null
                && shadowOf(screen).peekNextStartedActivity().hasExtra("meeting_id")));
        // The lookup sends the lecture's start time, the first part of "09:00 To 09:45".
        assertEquals("09:00", server.last(check).field("start_time"));
        Intent meeting = shadowOf(screen).getNextStartedActivity();
        assertEquals("81234562", meeting.getStringExtra("meeting_id"));
        // The display name is the roll number, the full name and the class joined by underscores:
        // "12" + "_" + "Ravi Kumar" + "_" + "5-A".
        assertEquals("12_Ravi Kumar_5-A", meeting.getStringExtra("meeting_user_name"));

        // An empty lookup result means the second class has no meeting, so a toast appears
        // instead.
        server.answer(check, "{\"error\":false,\"result\":[]}");
        join(row(list, 1));
        assertTrue(await(() -> server.requests(check).size() == 2 && "Your class has not been started".equals(ShadowToast.getTextOfLatestToast())));
        // The second lookup sends Science's start time.
        assertEquals("09:45", server.last(check).field("start_time"));
    }

    @Test
    public void aClassJoinedTwiceKeepsTheStudentsDisplayName() {
        String check = "OnlineClasses/check_timetable_data";
        server.answer("MobileCommon/getFeatureDetailsByName", "{\"error\":false,\"result\":[{\"ViewName\":\"Online Classes\",\"MobileCategory\":\"0\"}]}");
        server.answer(DAY, "{\"error\":false,\"class_timetable_list\":["
                + lecture("1", "Maths", "09:00 To 09:45").replace("}", ",\"subjectid\":\"7\",\"rollno\":\"12\",\"online_join_meeting_from\":\"0\"}") + "]}");
        server.answer(check, "{\"error\":false,\"result\":[{\"id\":\"3\",\"meeting_id\":\"81234562\",\"meeting_password\":\"5a\",\"mobile_join_link\":\"\"}]}");
        // Here the route is not awaited; settle runs its work before the next activity is built.
        Robolectric.buildActivity(AdminOnlineClassesInstantMeetingActivity.class, new Intent(context, AdminOnlineClassesInstantMeetingActivity.class)).setup();
        settle();
        Activity init = launchNext();
        assertTrue(await(init::isFinishing));
        settle();
        Activity screen = launchNext();
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        for (int n = 1; n <= 2; n++) {
            // A final copy of n lets the lambda below compare the request count with it.
            int joins = n;
            join(row(list, 0));
            assertTrue(await(() -> server.requests(check).size() == joins && shadowOf(screen).peekNextStartedActivity() != null
                    && shadowOf(screen).peekNextStartedActivity().hasExtra("meeting_id")));
            // The second join must send the same name as the first, "12_Ravi Kumar_5-A".
            assertEquals("12_Ravi Kumar_5-A", shadowOf(screen).getNextStartedActivity().getStringExtra("meeting_user_name"));
        }
    }
}
