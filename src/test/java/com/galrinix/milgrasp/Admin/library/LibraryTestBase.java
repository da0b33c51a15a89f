/*
 * Shared helpers for the library tests, built on the admissions test base and its stub server.
 * `library` grants the library tabs named and opens the library activity. `pick` waits for a
 * picker dialog and returns one of its rows. `alert` reads the last alert's message. `choose`
 * selects an entry of a search spinner by its text.
 */
package com.galrinix.milgrasp.Admin.library;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.admissions.AdmissionsTestBase;
import com.galrinix.milgrasp.R;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

/** The staff library (sidebar androidlink Admin.AdminLibraryM.LibraryActivity) with the tabs of the given features. */
public abstract class LibraryTestBase extends AdmissionsTestBase {

    /**
     * Stubs the feature check with one entry per tab, then opens the activity. The stub must be
     * set before opening, because the activity decides its tabs from that reply. For example,
     * `library("Return")` sends `[{"feature":"Library Mang|~|Return"}]`.
     */
    protected Activity library(String... tabs) {
        StringBuilder features = new StringBuilder();
        // A comma goes before every entry except the first, so the JSON array stays well formed
        // for any number of tabs. With no tabs the array is empty.
        for (String tab : tabs) features.append(features.length() == 0 ? "" : ",").append("{\"feature\":\"Library Mang|~|").append(tab).append("\"}");
        server.answer("MobileCommon/checkFeaturebyUsertype", "{\"error\":false,\"json_data\":[" + features + "]}");
        return open("Admin.AdminLibraryM.LibraryActivity", null);
    }

    /** Row i of the list in the picker dialog the screen shows once the search's reply has come. */
    protected static View pick(int i) {
        // A one-element array carries the list found inside the lambda out to the caller, since a
        // lambda cannot assign a local variable.
        RecyclerView[] list = new RecyclerView[1];
        // Waits until an alert dialog exists and holds a RecyclerView with id `recyclerView`.
        // Without both it fails with "no picker".
        assertTrue("no picker", await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && (list[0] = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recyclerView)) != null));
        return row(list[0], i);
    }

    /** The message of the library's alert shown last. */
    protected static String alert() {
        return Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Chooses the entry of this name in a search spinner's list. */
    protected static void choose(Spinner spinner, String name) {
        spinner.performClick();
        // A search spinner shows its entries in an alert dialog, so the ListView is looked up
        // under that dialog's decor view.
        ListView entries = findList(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
        // Each entry view is built from the adapter rather than read from the screen, so entries
        // not yet laid out are still found.
        for (int p = 0; p < entries.getAdapter().getCount(); p++) {
            View entry = entries.getAdapter().getView(p, null, entries);
            // An entry must both match the text and be enabled. A disabled entry with the same
            // name is skipped.
            if (name.contentEquals(((TextView) entry).getText()) && entries.getAdapter().isEnabled(p)) {
                // The click passes the position as the item id.
                entries.performItemClick(entry, p, p);
                return;
            }
        }
        // Fails the test when no enabled entry has that name.
        throw new AssertionError("no entry " + name);
    }
}
