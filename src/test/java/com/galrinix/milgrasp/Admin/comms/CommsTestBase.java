/*
 * Shared base for the communication tests. Before each test it signs in a teacher and stubs the
 * permission check with every right set to "1". It also supplies helpers that wait for a
 * RecyclerView to fill, pick an item from the latest pop-up menu by title, and choose an entry in
 * a search spinner's dialog. Subclasses stub their own endpoints on server before opening a
 * feature.
 */
package com.galrinix.milgrasp.Admin.comms;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.RolesTestBase;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Communication and calendar tests: the teacher Asha Rao signed in, every permission granted. */
public abstract class CommsTestBase extends RolesTestBase {

    /**
     * Runs before every subclass test, so each screen sees add, edit, view, delete and approve
     * granted.
     */
    @Before
    public void staff() {
        signInTeacher();
        server.answer("Permission/checkpermissions", "{\"error\":false,\"add\":\"1\",\"edit\":\"1\",\"view\":\"1\",\"delete\":\"1\",\"approve\":\"1\"}");
    }

    /**
     * Waits for an adapter with at least one item, then reads the count; if the wait ends with no
     * adapter, this returns 0 rather than throwing, so the caller's assertEquals reports the
     * mismatch.
     */
    protected static int rows(RecyclerView list) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Picks the item of this title in the AppCompat pop-up menu shown last. */
    protected static void choose(String title) {
        View shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The pop-up content is either the ListView itself or a group whose first child is that
        // list, and both shapes are handled.
        ListView items = shown instanceof ListView ? (ListView) shown : (ListView) ((ViewGroup) shown).getChildAt(0);
        for (int i = 0; i < items.getAdapter().getCount(); i++)
            if (title.equals(String.valueOf(((MenuItem) items.getAdapter().getItem(i)).getTitle()))) {
                // Clicks by position with a null view; the first item whose title matches wins,
                // and no match fails the test naming the title.
                items.performItemClick(null, i, i);
                return;
            }
        throw new AssertionError("no menu item " + title);
    }

    /** Chooses one entry in a search spinner's dialog (and closes it with OK where it has one). */
    protected static void pick(android.view.View spinner, String label) {
        spinner.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView rows = findList(dialog.getWindow().getDecorView());
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Each row view is built fresh from the adapter, so only rows that are plain TextViews
            // with exactly this label can match.
            android.view.View row = rows.getAdapter().getView(i, null, rows);
            if (row instanceof TextView && label.equals(((TextView) row).getText().toString())) {
                rows.performItemClick(row, i, i);
                // A dialog may already be closed by the click, so OK is pressed only if it is
                // still showing and has a positive button.
                if (dialog.isShowing() && dialog.getButton(DialogInterface.BUTTON_POSITIVE) != null)
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                // Runs pending main-looper tasks so the spinner's selection callbacks land before
                // the caller goes on.
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no entry " + label);
    }
}
