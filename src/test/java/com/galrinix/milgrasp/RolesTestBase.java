/*
 * Sets up the signed-in state the role tests need and gives them helpers that move through the app
 * as its own navigation does. online runs before each test: it saves Constants.type for
 * restoreType to put back, selects the school, answers the school's picture request with 404 and
 * reports a connected Wi-Fi network. A test then calls one of the signIn methods, which writes a
 * user row and marks the session logged in. It opens screens with openFeature, tapDrawer or
 * launchNextOf and reads lists with row and text.
 */
package com.galrinix.milgrasp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Parent.ParentActivity;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.SessionParentChild;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;

/**
 * Parent, teacher and super-admin tests: the sample school chosen, online, one of its users signed
 * in (the parent meena.k through the parent home, which fetches her children); screens opened as
 * the drawer opens them.
 */
public abstract class RolesTestBase extends BackendTestBase {

    /**
     * The static Constants.type as it was before the test; signInParent changes it, and
     * restoreType puts it back so later test classes see the old value.
     */
    private Constants.Type type;

    @Before
    public void online() {
        type = Constants.type;
        chooseSchool();
        server.fail("files/" + SCHOOL, 404); // no picture behind an empty picture path
        // Reporting a connected Wi-Fi network lets screens that check connectivity go on to their
        // requests.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void restoreType() {
        Constants.type = type;
    }

    /**
     * Writes one row through SQLiteHandler.addUser, with the given fields placed among fixed
     * sample ones. The id is reused to build the phone, the employee code (E plus the id) and
     * other numbered fields, so each role's user differs by its id.
     */
    private void signIn(String id, String username, String usertype, String name, String classdiv, String barcode, String teaching) {
        new SQLiteHandler(context).addUser(id, username, "secret", usertype, username + "@greenvalley.example",
                "90000000" + id, name, "1990-01-02", "F", "Greenvale", "2020-06-01", "", BRANCH, "Teaching", "Teacher",
                classdiv, "", "", "1", "", "", "", "", "", "", "", "", "", "", id, "", "2026-27", barcode, id,
                "2026", "2027", "E" + id, teaching, "", "", "", "", "", "");
        // The session flag is set only after the row exists, so a screen that finds the session
        // logged in also finds a user.
        new SessionManager(context).setLogin(true);
    }

    /** Meena Kumar, parent of Ravi (5-A) and Anu (2-B), with Ravi selected; returns her home. */
    protected Activity signInParent() {
        // The parent is signed in under type STUDENT; restoreType undoes this after the test.
        Constants.type = Constants.Type.STUDENT;
        signIn("41", "meena.k", "Parent", "Meena Kumar", "5-A", "S31", "");
        // Building the parent home starts the fetch of the children, and the wait holds until two
        // are stored, so a test can count on both being in SessionParentChild.
        Activity home = Robolectric.buildActivity(ParentActivity.class).setup().get();
        assertTrue(await(() -> new SessionParentChild(context).getChildCount() == 2));
        return home;
    }

    /** Asha Rao, a teacher (teaching staff). */
    protected void signInTeacher() {
        signIn("21", "asha.rao", "Teacher", "Asha Rao", "5-A", "E21", "yes");
    }

    /** The school's super admin. */
    protected void signInSuperAdmin() {
        signIn("2", "owner", "SuperAdmin", "Owner", "", "E2", "no");
    }

    /** Opens the screen a sidebar feature names by its androidlink, as the drawer does. */
    protected Activity openFeature(String androidlink) {
        try {
            // The link is a class name relative to CommonString.package_name, such as
            // Parent.ParentSupportTicket.ParentTicketRaiseActivity; asSubclass throws
            // ClassCastException when the class is not an Activity.
            Class<? extends Activity> screen = Class.forName(CommonString.package_name + "." + androidlink).asSubclass(Activity.class);
            // feature_name carries the link in the intent, as the drawer passes it.
            return Robolectric.buildActivity(screen, new Intent(context, screen).putExtra("feature_name", androidlink)).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError("no screen " + androidlink, e);
        }
    }

    /** Taps the drawer row showing text, scrolling the drawer's list to it. */
    protected static void tapDrawer(Activity home, String text) {
        // The list is the material drawer library's own RecyclerView, found by that library's id.
        RecyclerView drawer = home.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
        assertTrue("no drawer row " + text, await(() -> {
            // Rows are recycled, so each position is scrolled to and laid out before its text is
            // searched; await retries the whole scan until some row matches.
            for (int i = 0; i < drawer.getAdapter().getItemCount(); i++) {
                drawer.scrollToPosition(i);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                ArrayList<View> found = new ArrayList<>();
                drawer.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
                if (!found.isEmpty()) {
                    View row = found.get(0);
                    while (row.getParent() != drawer) row = (View) row.getParent();
                    row.performClick();
                    return true;
                }
            }
            return false;
        }));
    }

    /** Starts, as the system would, the screen that activity started last. */
    protected static Activity launchNextOf(Activity from) {
        // Reads the intent the activity last started without running it; that intent must name a
        // component class.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Row i of the list once it is shown. */
    protected static View row(RecyclerView list, int i) {
        // Waits for the adapter to hold more than i items, then scrolls so row i gets a view
        // holder; the assert fails the test when it never does.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        list.scrollToPosition(i);
        assertTrue("no row " + i, await(() -> list.findViewHolderForAdapterPosition(i) != null));
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    protected static String text(View parent, int id) {
        // The view with this id must exist under parent and be a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
