/*
 * Builds the way to a staff member's feature grid for its subclasses. grid() saves the subclass's
 * features as the drawer, stubs a search that finds two members, clicks the first result and
 * returns the grid inside the card dialog that opens. tile() adds a click on one named feature and
 * returns the screen it starts. Each grid() call repeats the whole path and replaces search.
 */
package com.galrinix.milgrasp.Admin.QuickSearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.admissions.AdmissionsTestBase;
import com.galrinix.milgrasp.R;

import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * Base of the tests that reach a searched staff member's feature grid: the staff search's card of
 * Asha Rao (barcode E7, user asha.rao), holding the features of the user's drawer.
 */
public abstract class StaffCardTestBase extends AdmissionsTestBase {

    protected Activity search;

    /** The drawer's features, in their order, saved as the signed-in user's. */
    protected abstract String[] features();

    /** The grid of the staff card of Asha Rao, found by the staff search. */
    protected RecyclerView grid() {
        StringBuilder drawer = new StringBuilder("[");
        for (String feature : features()) {
            // A comma goes before every entry but the first, since the builder holds only "["
            // until then; two features give [{...},{...}]. Each entry is non-expandable with an
            // empty androidlink, so only ViewName names it.
            drawer.append(drawer.length() > 1 ? "," : "").append("{\"ViewName\":\"").append(feature)
                    .append("\",\"AndroidExpandable\":\"0\",\"AndroidExpandabledata\":\"\",\"androidlink\":\"\"}");
        }
        context.getSharedPreferences("drawerprefs", Context.MODE_PRIVATE).edit().putString("drawerprefs", drawer + "]").commit();
        server.answer("Search/getstaffcontactdetails", "{\"error\":false,\"result\":[]}");
        server.answer("Search/singlesearch", "{\"error\":false,\"type\":\"Staff\",\"search\":["
                + "{\"barcode\":\"E7\",\"firstname\":\"Asha\",\"lastname\":\"Rao\",\"designation\":\"Teacher\",\"username\":\"asha.rao\",\"usertype\":\"Teacher\"},"
                + "{\"barcode\":\"E8\",\"firstname\":\"Anil\",\"lastname\":\"Shah\",\"designation\":\"Clerk\"}]}");
        search = open("Admin.AdminStudent.SearchStudent.AdminStudentSingleSearch", null);
        EditText field = search.findViewById(R.id.edit_search);
        field.setText("Asha");
        // Firing IME_ACTION_SEARCH runs the search as the keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        row(search.findViewById(R.id.recycler_view), 0).performClick();
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog card = ShadowDialog.getLatestDialog();
        // A one-element array lets the lambda keep what it found; frames retries until the grid is
        // in the dialog's view tree.
        RecyclerView[] grid = new RecyclerView[1];
        assertTrue(frames(() -> (grid[0] = find(card.getWindow().getDecorView())) != null));
        return grid[0];
    }

    /** The screen the tile of feature opens. */
    protected Activity tile(String feature) {
        // The tile is found by its feature's index in features(), so the grid has to keep the
        // drawer's order; the text check catches a mismatch.
        View tile = row(grid(), Arrays.asList(features()).indexOf(feature));
        assertEquals(feature, text(tile, R.id.tv_feature));
        tile.performClick();
        return next(search);
    }

    /**
     * Depth-first search of the view tree for the first RecyclerView whose adapter is
     * RecyclerGridSearchViewAdapter, so other lists in the dialog are passed over; null when there
     * is none.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof RecyclerGridSearchViewAdapter) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
