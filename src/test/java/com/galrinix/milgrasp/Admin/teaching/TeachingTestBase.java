/*
 * Drives the teaching screens under Robolectric the way a user would. openFeature builds a screen
 * from a sidebar link, and next follows whatever screen that activity launched. row, choose, pick
 * and confirm reach into lists, pop-up menus and dialogs to tap them. The screen-opening and row
 * helpers wait, through settle or await from the staff home base, before returning, so a test can
 * assert straight after the call. The all-granted permission reply set before each test is shared
 * by every subclass; a test that answers the same path again in its body relies on its later
 * answer taking the place of this one.
 */
package com.galrinix.milgrasp.Admin.teaching;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.StaffHomeTestBase;
import com.galrinix.milgrasp.Common.CommonString;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Teaching screens: opened as the staff drawer opens a sidebar feature, then by their rows and buttons. */
public abstract class TeachingTestBase extends StaffHomeTestBase {

    /** The school grants every permission of every feature (add, edit, view, delete, approve). */
    @Before
    public void allPermissions() {
        // All five flags are "1", so any screen that hides add, edit or delete controls by
        // permission shows them.
        server.answer("Permission/checkpermissions", "{\"error\":false,\"add\":\"1\",\"edit\":\"1\",\"view\":\"1\",\"delete\":\"1\",\"approve\":\"1\"}");
    }

    /** Opens the screen a sidebar feature names by its androidlink, as the drawer does. */
    protected Activity openFeature(String androidlink) {
        try {
            // The link is a class name relative to the app package:
            // "Admin.AdminTextBook.AdminTextBookDash" resolves under CommonString.package_name,
            // and asSubclass throws ClassCastException if that class is not an Activity.
            Class<? extends Activity> type = Class.forName(CommonString.package_name + "." + androidlink).asSubclass(Activity.class);
            // setup() runs create, start, post-create, resume and visible, so requests made in
            // both onCreate and onResume have been sent before settle.
            Activity screen = Robolectric.buildActivity(type, new Intent(context, type)).setup().get();
            settle();
            return screen;
        } catch (ClassNotFoundException e) {
            // A missing class fails the test as an assertion rather than a checked exception, so
            // callers need no throws clause.
            throw new AssertionError("no screen " + androidlink, e);
        }
    }

    /** Starts, as the system would, the screen that activity started last. */
    protected Activity next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so a second call to next for the
        // same launch finds nothing and fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        try {
            // The started intent is passed on unchanged, so any extras the launching screen put in
            // it reach the new screen as they would on a device.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The view of the tab (fragment) of this class on the screen. */
    protected static View tab(Activity screen, Class<? extends androidx.fragment.app.Fragment> type) {
        // Only fragments already attached to the support fragment manager are searched; the first
        // of the given type wins, and requireView throws if its view has not been created.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.requireView();
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** Row i of the list once it is shown. */
    protected static View row(RecyclerView list, int i) {
        // Rows come from an asynchronous reply, so this first waits for the adapter to hold more
        // than i items; row 1 needs two.
        assertTrue("no row " + i, await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i));
        // Scrolling brings an off-screen row into layout; the second wait covers the layout pass
        // that creates its view holder, before which the lookup returns null.
        list.scrollToPosition(i);
        assertTrue("row " + i + " not laid out", await(() -> list.findViewHolderForAdapterPosition(i) != null));
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Picks the item of this title in the pop-up menu shown last (the AppCompat one, a list in a window). */
    protected static void choose(String title) {
        // Robolectric keeps only the latest pop-up window shown in the app, so the menu must be
        // the one opened by the click just before.
        View shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The pop-up's content is either the ListView itself or a container whose first child is
        // the list.
        ListView list = shown instanceof ListView ? (ListView) shown : (ListView) ((ViewGroup) shown).getChildAt(0);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (title.equals(String.valueOf(((MenuItem) list.getAdapter().getItem(i)).getTitle()))) {
                // A null view with id equal to the position is enough to fire the list's
                // item-click listener.
                list.performItemClick(null, i, i);
                return;
            }
        throw new AssertionError("no menu item " + title);
    }

    /** Opens a searchable spinner, searches its dialog for this label and picks the first entry found. */
    protected static void pick(View spinner, String label) {
        // The click is expected to show a framework AlertDialog; the last one shown is taken.
        spinner.performClick();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        AlertDialog dialog = (AlertDialog) shown.get(shown.size() - 1);
        // The search field is taken as the first child of the list's parent, and after typing the
        // label the first entry still enabled is treated as the match; if none is enabled the
        // label was not found.
        ListView list = findList(dialog.getWindow().getDecorView());
        ((EditText) ((ViewGroup) list.getParent()).getChildAt(0)).setText(label);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (list.getAdapter().isEnabled(i)) {
                list.performItemClick(null, i, i);
                if (dialog.isShowing()) dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // a multiple choice
                return;
            }
        throw new AssertionError("no entry " + label);
    }

    /** Presses the positive button of the dialog shown last (framework or AppCompat) and runs its listener. */
    protected static void confirm() {
        // getLatestDialog returns the most recent dialog of either kind, so confirm must directly
        // follow the action that shows the confirmation.
        Dialog d = ShadowDialog.getLatestDialog();
        (d instanceof AlertDialog ? ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the dialog hands the click on through its handler
    }

    /** Waits until the spinner shows a choice loaded from the school (not its "Select ..." prompt). */
    protected static void loaded(android.widget.AdapterView<?> spinner) {
        // The prompt is recognised only by its "Select" prefix, so a loaded item starting with
        // that word would also keep this waiting.
        assertTrue("spinner shows " + spinner.getSelectedItem(), await(() -> spinner.getSelectedItem() != null
                && !spinner.getSelectedItem().toString().startsWith("Select")));
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if no such view is under parent.
     */
    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
