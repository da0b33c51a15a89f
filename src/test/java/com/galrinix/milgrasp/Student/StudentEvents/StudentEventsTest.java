/*
 * Covers the event detail screen, started directly from an intent built by open, along with the
 * dashboard's event card, its View all list and that list's empty view. The interest buttons post
 * to the updateintrested and updatenotintrested paths. A button is expected to disable itself only
 * when the reply succeeds and to show a toast either way. The dashboard test adds an Events
 * sidebar entry with a link, so View all can open the list, whose rows start the detail screen
 * with the same extras.
 */
package com.galrinix.milgrasp.Student.StudentEvents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.SchoolServer;

public class StudentEventsTest extends StudentTestBase {

    /** The event row's tap: the detail view with the event's extras, as StudentEventsAdpater sends them. */
    private StudentEventDetailedView open() {
        // Uses an end date so that the calendar button has both dates to work with.
        return open("11/01/2027");
    }

    /** The same, with this end date. */
    private StudentEventDetailedView open(String to) {
        // The extras use the short keys the events adapter sends. cla lists two classes separated
        // by a comma, des holds HTML, and pic joins two image paths with "|-|".
        Intent intent = new Intent(context, StudentEventDetailedView.class)
                .putExtra("tit", "Sports Day").putExtra("fro", "10/01/2027").putExtra("tod", to)
                .putExtra("cla", "5-A,5-B").putExtra("des", "<b>Races</b> and games").putExtra("dea", "05/01/2027")
                .putExtra("pic", "events/a.jpg|-|events/b.jpg").putExtra("idd", "44").putExtra("int", "")
                .putExtra("nin", "").putExtra("upi", "").putExtra("use", "asha.rao").putExtra("dat", "01/01/2027")
                .putExtra("nam", "Asha Rao");
        // setup takes the activity through create, start and resume, so its views are ready to
        // click.
        return Robolectric.buildActivity(StudentEventDetailedView.class, intent).setup().get();
    }

    @Test
    public void marksInterestInAnEvent() {
        server.ok("greenvalley/Common/updateintrested");
        StudentEventDetailedView view = open();
        view.findViewById(R.id.btn_event_interested).performClick();
        // The interested button turning disabled is the sign that the successful reply was
        // handled.
        assertTrue(await(() -> !view.findViewById(R.id.btn_event_interested).isEnabled()));

        SchoolServer.Received sent = server.last("greenvalley/Common/updateintrested");
        assertEquals("44", sent.field("id"));
        // The username field carries the student's display name, not the login.
        assertEquals("Ravi Kumar", sent.field("username"));
        assertEquals("Marked Interested successfully !", ShadowToast.getTextOfLatestToast());
        // The opposite choice stays enabled, so the student can still change their mind.
        assertTrue(view.findViewById(R.id.btn_event_not_interested).isEnabled());
    }

    @Test
    public void aFailedReplyLeavesTheChoiceOpen() {
        // A 500 reply makes the not-interested request fail.
        server.fail("greenvalley/Common/updatenotintrested", 500);
        StudentEventDetailedView view = open();
        view.findViewById(R.id.btn_event_not_interested).performClick();
        // The test waits for both the request and some toast, so the failure has been handled
        // before the button is checked.
        assertTrue(await(() -> !server.requests("Common/updatenotintrested").isEmpty() && ShadowToast.getTextOfLatestToast() != null));
        assertTrue(view.findViewById(R.id.btn_event_not_interested).isEnabled());
        assertFalse("Marked Not Interested successfully !".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** An event without an end date is not put in the calendar, and the screen stays. */
    @Test
    public void anEventWithoutAnEndDateIsNotAddedToTheCalendar() {
        // An empty end date is passed, so there is no range to put in the calendar.
        StudentEventDetailedView view = open("");
        view.findViewById(R.id.btn_addtocalender).performClick();
        assertEquals(null, shadowOf(view).getNextStartedActivity());
        assertFalse(view.isFinishing());
    }

    private static String event(String id, String title) {
        // The dates are in dd/MM/yyyy form, matching what the detail screen receives.
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"description\":\"Games\",\"forclass\":\"5-A\",\"fromdate\":\"10/01/2027\","
                + "\"todate\":\"11/01/2027\",\"pdeadline\":\"05/01/2027\",\"image\":\"\",\"pic\":\"\",\"user\":\"asha.rao\",\"name\":\"Asha Rao\","
                + "\"usertype\":\"Teacher\",\"datetime\":\"01/01/2027\",\"intrested\":\"\",\"notintrested\":\"\"}";
    }

    /** With the Events feature the dashboard shows the class's events; its View all lists them, a row opens its details. */
    @Test
    public void theDashboardsEventsOpenTheListWhoseRowsOpenTheirDetails() throws java.io.IOException {
        String sidebar = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(
                "stubs/schools/greenvalley/Common/Sidebar@usertype=Student.json")), java.nio.charset.StandardCharsets.UTF_8);
        // The Events entry is put before the sidebar's first entry, as withFeatures does on the
        // dashboard. Here androidlink names the list screen so that View all can open it.
        server.answer(SCHOOL + "/Common/Sidebar?usertype=Student", sidebar.replaceFirst("\\[", "[{\"ViewName\":\"Events\","
                + "\"MobileCategory\":\"General\",\"AndroidIcon\":\"pe7_7s_date\",\"androidlink\":\"Student.StudentEvents.StudentEvents\","
                + "\"AndroidOrder\":\"9\",\"AndroidExpandable\":\"0\",\"AndroidExpandabledata\":\"\"},"));
        String events = "{\"error\":false,\"events\":[" + event("44", "Sports Day") + "," + event("45", "Science Fair") + "]}";
        // The dashboard card asks for 8 events and the full list asks for 100, so both paths get
        // the same two events.
        server.answer("Get/query/Event/8/0", events);
        server.answer("Get/query/Event/100/0", events);
        Activity home = home();
        RecyclerView card = home.findViewById(R.id.recyclerView_event);
        assertEquals("Science Fair", text(row(card, 1), R.id.tv_event_title));
        // The event request sends the student's class as class.
        assertEquals("5-A", server.last("Get/query/Event/8/0").field("class"));

        home.findViewById(R.id.tv_more_events).performClick();
        // launchNext starts the screen that the View all tap asked for.
        Activity list = launchNext();
        assertEquals(StudentEvents.class, list.getClass());
        RecyclerView rows = list.findViewById(R.id.my_recycler_view);
        row(rows, 1).performClick();
        // The row tap starts the detail screen directly, so its intent is read without launching
        // it.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(StudentEventDetailedView.class.getName(), detail.getComponent().getClassName());
        // The extras carry the tapped row's event, the second one with id 45.
        assertEquals("45", detail.getStringExtra("idd"));
        assertEquals("Science Fair", detail.getStringExtra("tit"));
    }

    @Test
    public void aRefusedEventListShowsTheEmptyView() {
        server.answer("Get/query/Event/100/0", "{\"error\":true}");
        Activity list = openFeature("Student.StudentEvents.StudentEvents");
        // The list's visibility is awaited, because the refused reply is handled after the screen
        // opens.
        assertTrue(await(() -> list.findViewById(R.id.my_recycler_view).getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, list.findViewById(R.id.nodatafoundview).getVisibility());
    }
}
