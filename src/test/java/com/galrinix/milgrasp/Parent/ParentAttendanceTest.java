/*
 * Robolectric tests for the parent attendance screen, driven by the fake server's monthly
 * attendance endpoint. Each test signs in a parent and scripts or fails that endpoint before
 * building the ParentAttendance activity, because building the screen is what sends the request.
 * The test then inspects the view of its ParentAttendanceFragmentOne tab. daysTab builds a new
 * activity on every call, so calling it twice gives two separate screens; the offline test relies
 * on this to load the month once and then again with no network.
 */
package com.galrinix.milgrasp.Parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Parent.ParentAttendance.ParentAttendance;
import com.galrinix.milgrasp.Parent.ParentAttendance.ParentAttendanceFragmentOne;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.RolesTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ParentAttendanceTest extends RolesTestBase {

    /**
     * Endpoint key used with server.answer, fail, last and requests, so every stub and check in
     * these tests targets the same request.
     */
    private static final String MONTH = "greenvalley/Common/getstudentattendancemonthly";

    /** The parent's attendance notification in the logs opens the screen with its id. */
    private RecyclerView days() {
        // Reads the list from a freshly built screen, so each call sends a new month request.
        return daysTab().findViewById(R.id.card_recycler_view);
    }

    private View daysTab() {
        // setup() runs the activity through create, start and resume, so its fragments are
        // attached and have views before the loop below searches them.
        FragmentActivity screen = Robolectric.buildActivity(ParentAttendance.class,
                new Intent(context, ParentAttendance.class).putExtra("notificationid", "n7")).setup().get();
        // Returns the view of the first ParentAttendanceFragmentOne and skips any other tab. If
        // none is found, it throws an AssertionError, so a missing tab fails the test clearly
        // instead of with a null view.
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof ParentAttendanceFragmentOne) return f.getView();
        throw new AssertionError("no days tab");
    }

    private static boolean loadingShown() {
        // ShadowDialog keeps every dialog ever shown, so isShowing filters out the ones already
        // dismissed; only a ProgressDialog counts as loading.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ProgressDialog && d.isShowing()) return true;
        return false;
    }

    @Test
    public void aParentSeesTheSelectedChildsDaysOfTheMonth() {
        signInParent();
        server.answer(MONTH, "{\"error\":false,\"attendance\":["
                + "{\"id\":\"1\",\"date\":\"2026-12-01\",\"present\":\"1\",\"takenby\":\"Asha Rao\"},"
                + "{\"id\":\"2\",\"date\":\"2026-12-02\",\"present\":\"0\",\"takenby\":\"Asha Rao\"}]}");
        RecyclerView days = days();
        // The "present" field maps "1" to "Present" and "0" to "Absent"; the second row also
        // prefixes takenby with "by ".
        assertEquals("Present", text(row(days, 0), R.id.tv_message));
        assertEquals("Absent", text(row(days, 1), R.id.tv_message));
        assertEquals("by Asha Rao", text(row(days, 1), R.id.by));
        // The request must carry the signed-in parent's selected child as id and classdiv.
        assertEquals("S31", server.last(MONTH).field("id"));
        assertEquals("5-A", server.last(MONTH).field("classdiv"));
    }

    @Test
    public void offlineTheLastFetchedMonthIsShownFromTheDevice() {
        signInParent();
        server.answer(MONTH, "{\"error\":false,\"attendance\":[{\"id\":\"1\",\"date\":\"2026-12-01\",\"present\":\"1\",\"takenby\":\"Asha Rao\"}]}");
        // Reading the first row makes this first screen fetch and show the month before
        // connectivity is removed.
        row(days(), 0);
        // A null active network makes the app see itself as offline for the second screen.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Clears the log so the emptiness check below counts only requests from the offline
        // screen.
        server.clearRequests();
        RecyclerView offline = days();
        assertEquals("Present", text(row(offline, 0), R.id.tv_message));
        assertTrue(server.requests(MONTH).isEmpty());
    }

    /** The server refuses the month (HTTP 500): both tabs show no data, and a search leaves no loading dialog behind. */
    @Test
    public void aRefusedMonthShowsNoDaysAndLeavesNoLoadingDialog() {
        signInParent();
        server.fail(MONTH, 500);
        View tab = daysTab();
        // The check uses >= rather than == so that extra requests, such as retries, do not fail
        // the wait.
        assertTrue(await(() -> server.requests(MONTH).size() >= 2)); // the days tab and the chart tab
        // Lets the failure callbacks run before the views and dialogs are checked.
        settle();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.nodatafoundview).getVisibility());
        assertFalse(loadingShown());

        // The search sends a third request, and the failure path must dismiss the loading dialog
        // it shows.
        tab.findViewById(R.id.search).performClick();
        assertTrue(await(() -> server.requests(MONTH).size() >= 3));
        settle();
        assertFalse(loadingShown());
    }

    /** On a device in French, a search asks for the month and year shown, this year's included. */
    @Test
    public void aSearchAsksForThisMonthOfThisYearOnAFrenchDevice() {
        signInParent();
        server.answer(MONTH, "{\"error\":false,\"attendance\":[]}");
        // Saves the default locale and restores it in finally, so a throw inside the try cannot
        // leave later tests running in French.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.FRENCH);
        try {
            View tab = daysTab();
            settle();
            tab.findViewById(R.id.search).performClick();
            settle();
        } finally {
            Locale.setDefault(before);
        }
        Date now = new Date();
        // The expected values are formatted after the locale is restored. For example, in March
        // the request must carry "03" as month and the four-digit year.
        assertEquals(new SimpleDateFormat("MM").format(now), server.last(MONTH).field("month"));
        assertEquals(new SimpleDateFormat("yyyy").format(now), server.last(MONTH).field("year"));
    }
}
