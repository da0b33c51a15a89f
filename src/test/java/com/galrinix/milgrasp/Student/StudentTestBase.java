/*
 * Shared setup and helpers for the student-side Robolectric tests, built on BackendTestBase's fake
 * server and its polling helpers. Before each test a school is chosen, one student is saved in
 * SQLite, the session is marked as logged in and a connected Wi-Fi network is faked, so screens
 * read their user from the database and send their requests to the fake server. The helpers open
 * screens the way the drawer or dashboard would, wait for list rows to be bound, read text from
 * them, and drive the date picker under a French locale. Most of them poll or settle the main
 * looper, because replies arrive after setup returns.
 */
package com.galrinix.milgrasp.Student;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galrinix.milgrasp.BackendTestBase;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Student-side tests: the sample school chosen and its student Ravi Kumar (ravi.k, class 5-A) signed in. */
public abstract class StudentTestBase extends BackendTestBase {

    /**
     * Runs before every test in every subclass; the user is saved before the login flag is set,
     * and the network is marked connected last so screens that check connectivity go on to make
     * their requests.
     */
    @Before
    public void signInStudent() {
        chooseSchool();
        addStudent("");
        new SessionManager(context).setLogin(true);
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Saves Ravi Kumar as the signed-in user, in this department. */
    protected void addStudent(String department) {
        // Among these arguments are the values other tests read back from requests: username
        // "ravi.k", class "5-A" and barcode "S31".
        new SQLiteHandler(context).addUser("31", "ravi.k", "student123", "Student", "ravi.k@greenvalley.example",
                "9000000031", "Ravi Kumar", "1990-01-02", "M", "Greenvale", "2020-06-01", "", "Main", department, "", "5-A",
                "GR31", "", "1", "", "", "", "", "", "", "", "", "", "", "31", "", "2026-27", "S31", "31",
                "2026", "2027", "", "", "", "", "", "", "", "");
    }

    /** The home as on a later start: the first start saved the sidebar, the dashboard is built from it. */
    protected StudentActivityFinal home() {
        // This first activity is thrown away; settle lets its work finish before the second start
        // reads what it saved.
        Robolectric.buildActivity(StudentActivityFinal.class).setup();
        settle();
        StudentActivityFinal home = Robolectric.buildActivity(StudentActivityFinal.class).setup().get();
        settle();
        return home;
    }

    /** Opens the screen a sidebar feature names by its androidlink, as the drawer does. */
    protected Activity openFeature(String androidlink) {
        try {
            // The androidlink is a class path under the app package, e.g.
            // "Student.StudentSOS.StudentSOSActivity" becomes
            // com.galrinix.milgrasp.Student.StudentSOS.StudentSOSActivity; asSubclass throws
            // ClassCastException when the class is not an Activity.
            Class<? extends Activity> screen = Class.forName("com.galrinix.milgrasp." + androidlink).asSubclass(Activity.class);
            // The intent carries the androidlink as "feature_name", and setup() drives the screen
            // through create, start and resume.
            return Robolectric.buildActivity(screen, new android.content.Intent(context, screen).putExtra("feature_name", androidlink)).setup().get();
        } catch (ClassNotFoundException e) {
            // Turns an unknown link into a test failure that names it.
            throw new AssertionError("no screen " + androidlink, e);
        }
    }

    /** Row i of the list once it is shown. */
    protected static View row(RecyclerView list, int i) {
        // Waits until the adapter holds more than i items (row 1 needs two); the result is ignored
        // here because the assertion below fails anyway.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        // Scrolls first because findViewHolderForAdapterPosition returns null for positions that
        // are not laid out.
        list.scrollToPosition(i);
        org.junit.Assert.assertTrue("no row " + i, await(() -> list.findViewHolderForAdapterPosition(i) != null));
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if parent
     * has no view with that id.
     */
    protected static String text(View parent, int id) {
        return ((android.widget.TextView) parent.findViewById(id)).getText().toString();
    }

    /** With the device in French, picks Monday 14/12/2026 from the screen's date row and waits for the request to path that asks for it. */
    protected void pickMondayInFrench(Activity screen, String path) {
        // Keeps the device locale so the finally block restores it even when an assertion fails,
        // and later tests do not run in French.
        java.util.Locale device = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.FRENCH);
        try {
            // Clicking the date row is expected to show a DatePickerDialog; the cast fails if the
            // latest dialog is something else.
            screen.findViewById(R.id.ll).performClick();
            android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // Calendar months count from zero, so DECEMBER passes 11.
            picker.updateDate(2026, java.util.Calendar.DECEMBER, 14);
            picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            // The request must carry the date as dd/MM/yyyy, "14/12/2026", even though the device
            // is in French.
            org.junit.Assert.assertTrue(await(() -> "14/12/2026".equals(server.last(path).field("date"))));
        } finally {
            java.util.Locale.setDefault(device);
        }
    }

    /** Taps the dashboard tile of this sidebar feature and starts the screen it opens. */
    protected Activity openTile(Activity home, String feature) {
        // Each tile is scrolled into view and the looper settled before its holder is read; the
        // first tile whose title equals the feature name is clicked.
        RecyclerView tiles = home.findViewById(R.id.recyclerView_feature);
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            tiles.scrollToPosition(i);
            settle();
            View tile = tiles.findViewHolderForAdapterPosition(i).itemView;
            if (feature.contentEquals(((android.widget.TextView) tile.findViewById(R.id.tv_title)).getText())) {
                tile.performClick();
                // launchNext starts the activity that the tile's click asked for.
                return launchNext();
            }
        }
        // Reached only when no tile title matched.
        throw new AssertionError("no tile " + feature);
    }
}
