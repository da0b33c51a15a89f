/*
 * Tests of the student notification inbox, which is opened through the drawer feature
 * StudentNotification. A tapped row must be marked read on the server and open the screen named by
 * its androidlink; an unknown or missing link opens the lost-activity screen instead. An error
 * reply shows the empty view, and a pull-to-refresh brings the list back. A second opening with no
 * network shows the rows fetched before without asking the server.
 */
package com.galrinix.milgrasp.Student.StudentNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Common.LostActivityView;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentNotice.StudentNotice;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;

import java.lang.reflect.Field;

/** The student's notification inbox, from the drawer: a row is marked read and opens its screen. */
public class StudentNotificationTest extends StudentTestBase {

    /**
     * The inbox request path, stubbed by every test.
     */
    private static final String INBOX = "Common/getnotifications/k";

    /**
     * Builds an unread Notice notification; only the id, the title and the androidlink vary
     * between rows.
     */
    private static String push(String id, String title, String link) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"message\":\"Read it\",\"featuretype\":\"Notice\",\"interval\":\"1 hour ago\","
                + "\"user\":\"Asha Rao\",\"isread\":\"0\",\"from\":\"From web\",\"mobileicon\":\"\",\"androidlink\":\"" + link + "\"}";
    }

    @Test
    public void aNotificationIsMarkedReadAndOpensItsScreen() {
        server.answer(INBOX, "{\"error\":false,\"pushnotification\":[" + push("7", "Sports Day", "") + ","
                + push("8", "Exam notice", "com.galrinix.milgrasp.Student.StudentNotice.StudentNotice") + "]}");
        // Stubs the mark-read call for id 8, the row this test taps.
        server.ok("Common/setread/8");
        Activity inbox = openFeature("Student.StudentNotification.StudentNotification");
        RecyclerView list = inbox.findViewById(R.id.my_recycler_view);
        assertEquals("Sports Day", text(row(list, 0), R.id.tv_user));
        assertEquals(View.GONE, inbox.findViewById(R.id.nodatafoundview).getVisibility());
        row(list, 1).performClick();
        // The screen to open comes from the row's androidlink, which holds the full class name of
        // the notice screen.
        assertEquals(StudentNotice.class.getName(), shadowOf(inbox).getNextStartedActivity().getComponent().getClassName());
        // The read mark is sent for the tapped row's id, 8, after the click, so the test waits for
        // it.
        assertTrue(await(() -> server.last("Common/setread/8") != null));
        // The inbox request identifies the student by the username field.
        assertEquals("ravi.k", server.last(INBOX).field("username"));
    }

    @Test
    public void aRefusedReplyShowsTheEmptyView() {
        server.answer(INBOX, "{\"error\":true}");
        Activity inbox = openFeature("Student.StudentNotification.StudentNotification");
        assertTrue(await(() -> inbox.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE));
    }

    @Test
    public void aNotificationWithAnUnknownOrNoLinkOpensTheLostScreen() {
        // The first row links to a class that does not exist. The second row has its androidlink
        // key removed entirely rather than left empty.
        server.answer(INBOX, "{\"error\":false,\"pushnotification\":[" + push("7", "Sports Day", "com.galrinix.milgrasp.Student.Gone") + ","
                + push("8", "Exam notice", "").replace(",\"androidlink\":\"\"", "") + "]}");
        Activity inbox = openFeature("Student.StudentNotification.StudentNotification");
        RecyclerView list = inbox.findViewById(R.id.my_recycler_view);
        row(list, 0).performClick();
        assertEquals(LostActivityView.class.getName(), shadowOf(inbox).getNextStartedActivity().getComponent().getClassName());
        row(list, 1).performClick();
        assertEquals(LostActivityView.class.getName(), shadowOf(inbox).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aListHiddenByARefusedReplyComesBackOnRefresh() throws Exception {
        server.answer(INBOX, "{\"error\":true}");
        Activity inbox = openFeature("Student.StudentNotification.StudentNotification");
        RecyclerView list = inbox.findViewById(R.id.my_recycler_view);
        assertTrue(await(() -> list.getVisibility() == View.GONE));

        server.answer(INBOX, "{\"error\":false,\"pushnotification\":[" + push("7", "Sports Day", "") + "]}");
        // Reflection reads SwipeRefreshLayout's private mListener field and calls onRefresh
        // directly, as a pull gesture would; this depends on that field name inside the library.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(inbox.findViewById(R.id.swipe_refresh_layout))).onRefresh();
        assertEquals("Sports Day", text(row(list, 0), R.id.tv_user));
        // After a successful refresh the list shows again and the empty view hides, undoing both
        // changes made by the error reply.
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, inbox.findViewById(R.id.nodatafoundview).getVisibility());
    }

    @Test
    public void offlineTheInboxShowsTheNotificationsFetchedBefore() {
        server.answer(INBOX, "{\"error\":false,\"pushnotification\":[" + push("7", "Sports Day", "") + "]}");
        // The first opening, made online, loads the row; asking for row 0 waits until it is there.
        row(openFeature("Student.StudentNotification.StudentNotification").findViewById(R.id.my_recycler_view), 0);
        // A null active network makes the device look offline.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Clearing the recorded requests makes the isEmpty check cover only the offline opening.
        server.clearRequests();
        RecyclerView offline = openFeature("Student.StudentNotification.StudentNotification").findViewById(R.id.my_recycler_view);
        assertEquals("Sports Day", text(row(offline, 0), R.id.tv_user));
        assertTrue(server.requests(INBOX).isEmpty());
    }
}
