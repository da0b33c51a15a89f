/*
 * Checks the student's textbook list and the textbook placeholder screen. The list test opens the
 * screen three times against three queued replies (a list, a refusal, a reply with no list) and
 * counts requests to know when each reply has been handled before it checks the list's visibility.
 * The placeholder test checks that the launch-date request names the feature, that an offline open
 * sends no second request yet still shows its text, and that the download button opens the store
 * page for this app.
 */
package com.galrinix.milgrasp.Student.StudentTextbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;

import java.time.Duration;

/** The student opens his class's textbooks from the drawer. */
public class StudentTextbookTest extends StudentTestBase {

    /**
     * Request path of the textbook list, used both to queue replies and to read the recorded
     * requests.
     */
    private static final String LIST = "Get/query/Textbook/10/0";

    /**
     * The book's class is "5", while the request sends the student's "5-A"; the URL is built from
     * the subject.
     */
    private static String book(String id, String subject) {
        return "{\"id\":\"" + id + "\",\"class\":\"5\",\"subject\":\"" + subject + "\",\"isgroup\":\"0\",\"description\":\"\","
                + "\"url\":\"http://books.example/5/" + subject + ".pdf\",\"user\":\"Asha Rao\"}";
    }

    @Test
    public void theClasssTextbooksAreListedAndNoneHidesTheList() {
        server.answer(LIST, "{\"error\":false,\"notes\":[" + book("1", "Science") + "," + book("2", "Maths") + "]}");
        RecyclerView list = openFeature("Student.StudentTextbook.StudentTextbookDash").findViewById(R.id.recycler_view);
        assertEquals("Maths", text(row(list, 1), R.id.tvSubject));
        // The request carries the saved student's class "5-A", not the book's "5".
        assertEquals("5-A", server.last(LIST).field("class"));
        assertEquals("Student", server.last(LIST).field("usertype"));
        // row() has already waited for the list to fill, so the no-data view can be checked
        // straight away.
        assertEquals(View.GONE, list.getRootView().findViewById(R.id.nodatafoundview).getVisibility());

        server.answer(LIST, "{\"error\":true}");
        Activity again = openFeature("Student.StudentTextbook.StudentTextbookDash");
        // Counting requests tells when the second open has sent its request; settle then lets its
        // reply reach the views.
        assertTrue(await(() -> server.requests(LIST).size() == 2));
        settle();
        assertEquals(View.GONE, again.findViewById(R.id.recycler_view).getVisibility());

        // a reply with no list at all shows the no-data view too
        server.answer(LIST, "{\"error\":false}");
        Activity none = openFeature("Student.StudentTextbook.StudentTextbookDash");
        // A third request means the third open has sent its own.
        assertTrue(await(() -> server.requests(LIST).size() == 3));
        settle();
        assertEquals(View.GONE, none.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void theTextbookPlaceholderKeepsItsLaunchDateOfflineAndLinksToTheStore() {
        // Queues the launch-date reply for the placeholder screen.
        server.answer("MobileCommon/getComingSoonDate", "{\"error\":false,\"Comingsoon\":\"01/01/2020\",\"description\":\"E-books\"}");
        openFeature("Student.StudentTextbook.StudentTextbook");
        // Waits for the request, which is sent after setup returns.
        assertTrue(await(() -> server.last("MobileCommon/getComingSoonDate") != null));
        assertEquals("Textbook", server.last("MobileCommon/getComingSoonDate").field("feature"));
        settle();

        // A null active network makes the device look offline for the second open.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity offline = openFeature("Student.StudentTextbook.StudentTextbook");
        // Advances the main looper by one second of virtual time so any delayed work on that
        // screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, offline.findViewById(R.id.tvhappyevent).getVisibility());
        // Still one request in all: the offline open sent none.
        assertEquals(1, server.requests("MobileCommon/getComingSoonDate").size());

        // The download button's intent is read from this activity's shadow and must point at the
        // store page for the app's own package.
        offline.findViewById(R.id.btndwnload).performClick();
        Intent store = shadowOf(offline).getNextStartedActivity();
        assertEquals("market://details?id=" + context.getPackageName(), store.getDataString());
    }
}
