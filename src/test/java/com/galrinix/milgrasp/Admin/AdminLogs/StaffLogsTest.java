/*
 * Robolectric tests of the staff logs screen opened for one member from the search grid, plus the
 * logs screen's Other tab. Tests answer the first log page and the filter's lookups, open the
 * filter from the menu, and wait with frames until spinners fill and lookups settle. Then they
 * pick positions and check the fields of the last log request. Filter dialogs are told apart from
 * earlier dialogs with a snapshot of the shown dialogs taken before the menu click. Requests are
 * cleared before applying a filter, so the last log request is the one the filter sent.
 */
package com.galrinix.milgrasp.Admin.AdminLogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.admissions.AdmissionsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A searched staff member's logs (as the search grid's Logs tile opens them): the list, the feature and activity filter, no logs. */
public class StaffLogsTest extends AdmissionsTestBase {

    /**
     * The first page of logs, ten from offset 0; the paging test answers the next at 10/10.
     */
    private static final String LOGS = "Common/bindlog1/10/0";

    /**
     * Builds one log. The date ends in "1" followed by the id, so id 2 gives 2026-12-12. The
     * purpose is activity then feature, which the row shows as a title such as "Edit Homework".
     */
    private static String log(String id, String feature, String activity) {
        return "{\"id\":\"" + id + "\",\"date\":\"2026-12-1" + id + "\",\"time\":\"10:00\",\"ip\":\"10.0.0." + id + "\",\"usertype\":\"Teacher\","
                + "\"username\":\"asha.rao\",\"purpuse\":\"" + activity + " " + feature + "\",\"feature\":\"" + feature + "\",\"featureid\":\"F" + id
                + "\",\"activity\":\"" + activity + "\",\"loginfrom\":\"Android\",\"mobileicon\":\"\"}";
    }

    /** The logs screen as the grid starts it for Asha Rao. */
    private Activity logs() {
        // The extras mark the screen as opened from the search grid for username asha.rao.
        return open("Admin.AdminLogs.AdminLogsDashboardSearch", new Intent().putExtra("isFromStudentSearch", "yes").putExtra("username", "asha.rao"));
    }

    /**
     * Returns the first shown dialog of the given type that is not in the snapshot, so a dialog
     * from an earlier step is not mistaken for the new one. It throws AssertionError when there is
     * none.
     */
    private static <T extends Dialog> T newDialog(List<Dialog> before, Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && !before.contains(d)) return type.cast(d);
        throw new AssertionError("no new " + type.getSimpleName());
    }

    /** Whether the filter's activity lookup for this feature has been sent and every lookup's answer is in (no progress dialog). */
    private boolean lookupAnswered(String feature) {
        // True once any activity lookup for this feature has been sent and no progress dialog is
        // still showing, meaning every answer is back.
        return server.requests("getLogActivityByFeatureName").stream().anyMatch(r -> feature.equals(r.field("feature")))
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing());
    }

    @Test
    public void theMembersLogsNarrowedToAFeaturesActivity() {
        server.answer(LOGS, "{\"error\":false,\"tabledata\":[" + log("1", "Notice", "Add") + "," + log("2", "Homework", "Edit") + "]}");
        server.answer("MobileCommon/getLogActivityByFeatureName?feature=Homework", "{\"error\":false,\"result\":[{\"activity\":\"Add\"},{\"activity\":\"Edit\"}]}");
        Activity logs = logs();
        RecyclerView list = logs.findViewById(R.id.recyclerview1);
        // The list loads asynchronously, so frames polls until the adapter holds both logs.
        assertTrue(frames(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        assertEquals("Edit Homework", text(row(list, 1), R.id.tv_title));
        // The log request carries the username from the screen's extra.
        assertEquals("asha.rao", server.last(LOGS).field("username"));

        // The answer is swapped before the filter is applied, so the narrowed list holds the one
        // Homework log.
        server.answer(LOGS, "{\"error\":false,\"tabledata\":[" + log("2", "Homework", "Edit") + "]}");
        // the filter lists the features the drawer saved from the school's sidebar
        assertTrue(await(() -> context.getSharedPreferences("drawerprefs", Context.MODE_PRIVATE).getString("drawerprefs", "").contains("\"Homework\"")));
        settle();
        // Snapshot of the dialogs already shown, so newDialog can pick out the filter.
        List<Dialog> before = new ArrayList<>(ShadowDialog.getShownDialogs());
        shadowOf(logs).clickMenuItem(R.id.filter);
        AlertDialog filter = newDialog(before, AlertDialog.class);
        Spinner features = filter.findViewById(R.id.sp_feature);
        Spinner activities = filter.findViewById(R.id.sp_activity);
        int homework = -1; // the features of the user's drawer, after "Select All"
        // Scans every position for "Homework"; it stays -1 if the drawer did not list it.
        for (int i = 0; i < features.getCount(); i++) if ("Homework".equals(features.getItemAtPosition(i))) homework = i;
        assertEquals("Select All", features.getItemAtPosition(0));
        // It must be above 0 because position 0 is "Select All".
        assertTrue("no Homework feature", homework > 0);
        // the first automatic choice ("Select All") looks up its activities too: its answer is in before Homework is picked
        assertTrue(frames(() -> lookupAnswered("Select All")));
        features.setSelection(homework);
        // the pick is looked up at once and again at the next layout (the later answer refills the list): both are in
        assertTrue(frames(() -> lookupAnswered("Homework") && activities.getCount() == 3));
        // Position 2 is Edit.
        activities.setSelection(2);
        // Clearing requests leaves only what the apply sends.
        server.clearRequests();
        filter.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(frames(() -> server.last(LOGS) != null && list.getAdapter().getItemCount() == 1));
        // The filter sends the feature, the activity and the member's username together.
        assertEquals("Homework", server.last(LOGS).field("feature"));
        assertEquals("Edit", server.last(LOGS).field("activity"));
        assertEquals("asha.rao", server.last(LOGS).field("username"));
    }

    /** The member's logs filter narrows them to the user picked in it; Reset goes back to the member (find 69). */
    @Test
    public void theFilterNarrowsTheLogsToThePickedUser() {
        server.answer(LOGS, "{\"error\":false,\"tabledata\":[" + log("1", "Notice", "Add") + "]}");
        // Answers for the department, designation and user lookups that fill the filter's
        // spinners.
        server.answer("Common/binddepartment", "{\"error\":false,\"tabledata\":[{\"department\":\"Teaching\"}]}");
        server.answer("Common/binddesignation", "{\"error\":false,\"tabledata\":[{\"usertype\":\"Teacher\"}]}");
        server.answer("Common/binduserfromdd", "{\"error\":false,\"tabledata\":[{\"username\":\"asha.rao\",\"name\":\"Asha Rao\"},"
                + "{\"username\":\"dev.n\",\"name\":\"Dev Nair\"}]}");
        Activity logs = logs();
        assertTrue(frames(() -> server.last(LOGS) != null));
        settle();
        List<Dialog> before = new ArrayList<>(ShadowDialog.getShownDialogs());
        shadowOf(logs).clickMenuItem(R.id.filter);
        AlertDialog filter = newDialog(before, AlertDialog.class);
        Spinner users = filter.findViewById(R.id.sp_user);
        // Three users means a leading entry plus the two answered.
        assertTrue(frames(() -> users.getCount() == 3));
        // Settling lets the lookup repeated at layout come back, so it cannot undo the pick that
        // follows.
        settle();
        // Position 2 is Dev Nair.
        users.setSelection(2);
        server.clearRequests();
        filter.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(frames(() -> server.last(LOGS) != null));
        assertEquals("dev.n", server.last(LOGS).field("username"));

        settle();
        before = new ArrayList<>(ShadowDialog.getShownDialogs());
        shadowOf(logs).clickMenuItem(R.id.filter);
        AlertDialog again = newDialog(before, AlertDialog.class);
        server.clearRequests();
        // The neutral button resets the filter, and the list goes back to the member's own logs.
        again.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertTrue(frames(() -> server.last(LOGS) != null));
        assertEquals("asha.rao", server.last(LOGS).field("username"));
    }

    /** Scrolled past the member's tenth log, the next page is announced from the old end of the list. */
    @Test
    public void theNextPageOfTheMembersLogsIsAddedAfterTheFirstTen() {
        StringBuilder ten = new StringBuilder();
        // Ten logs, ids 1 to 10, filling the first page.
        for (int i = 1; i <= 10; i++) ten.append(i > 1 ? "," : "").append(log(String.valueOf(i), "Notice", "Add"));
        server.answer(LOGS, "{\"error\":false,\"tabledata\":[" + ten + "]}");
        server.answer("Common/bindlog1/10/10", "{\"error\":false,\"tabledata\":[" + log("11", "Homework", "Edit") + "]}");
        RecyclerView list = logs().findViewById(R.id.recyclerview1);
        row(list, 9);
        // A one-element array lets the anonymous observer record where the insert started.
        int[] from = {-1};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                from[0] = positionStart;
            }
        });
        dragPastEnd(list);
        assertTrue(await(() -> from[0] >= 0));
        // The next page is inserted from position 10, the old item count, so the ten rows shown
        // stay in place.
        assertEquals(10, from[0]);
        assertEquals("Edit Homework", text(row(list, 10), R.id.tv_title));
    }

    @Test
    public void aMemberWithNoLogsSeesNoData() {
        // An error answer with a message means this member has no logs.
        server.answer(LOGS, "{\"error\":true,\"error_msg\":\"No logs\"}");
        Activity logs = logs();
        // Both views are checked, because no data shows the no-data view and hides the list.
        assertTrue(frames(() -> logs.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE
                && logs.findViewById(R.id.recyclerview1).getVisibility() == View.GONE));
        assertEquals("No Logs Found", ShadowToast.getTextOfLatestToast());
    }

    /** The logs screen's Other tab: everyone's logs, then one user's, chosen by department, designation and name in its filter. */
    @Test
    public void theOtherTabNarrowsEveryonesLogsToOneUser() {
        server.answer(LOGS, "{\"error\":false,\"tabledata\":[" + log("1", "Notice", "Add") + "," + log("2", "Homework", "Edit") + "]}");
        server.answer("Common/binddepartment", "{\"error\":false,\"tabledata\":[{\"department\":\"Teaching\"},{\"department\":\"Office\"}]}");
        server.answer("Common/binddesignation", "{\"error\":false,\"tabledata\":[{\"usertype\":\"Teacher\"}]}");
        server.answer("Common/binduserfromdd", "{\"error\":false,\"tabledata\":[{\"username\":\"asha.rao\",\"name\":\"Asha Rao\"},"
                + "{\"username\":\"dev.n\",\"name\":\"Dev Nair\"}]}");
        // The plain logs screen, opened without search extras.
        Activity logs = open("Admin.AdminLogs.AdminLogs", null);
        ((com.google.android.material.tabs.TabLayout) logs.findViewById(R.id.tabLayout)).getTabAt(1).select();
        View other = null;
        // The Other tab's view is taken from the AdminLogsOther fragment among the activity's
        // fragments.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) logs).getSupportFragmentManager().getFragments())
            if (f instanceof AdminLogsOther) other = f.getView();
        RecyclerView list = other.findViewById(R.id.recycler_view);
        assertEquals("Add Notice", text(row(list, 0), R.id.tv_title));
        // Everyone's logs are asked for with an empty username.
        assertTrue(server.requests(LOGS).stream().anyMatch(r -> "".equals(r.field("username"))));

        // The answer is swapped before filtering, so the narrowed list holds one Delete Homework
        // log.
        server.answer(LOGS, "{\"error\":false,\"tabledata\":[" + log("3", "Homework", "Delete") + "]}");
        List<Dialog> before = new ArrayList<>(ShadowDialog.getShownDialogs());
        shadowOf(logs).clickMenuItem(R.id.filter);
        AlertDialog filter = newDialog(before, AlertDialog.class);
        Spinner departments = filter.findViewById(R.id.sp_department);
        // Three departments are a leading entry plus Teaching and Office.
        assertTrue(frames(() -> departments.getCount() == 3));
        settle(); // a choice is looked up when made and again at the next layout: the later answer would undo a pick made before it
        // Position 1 is Teaching.
        departments.setSelection(1);
        Spinner designations = filter.findViewById(R.id.sp_designation);
        // Two designations are a leading entry plus Teacher.
        assertTrue(frames(() -> designations.getCount() == 2));
        settle();
        designations.setSelection(1);
        Spinner users = filter.findViewById(R.id.sp_user);
        assertTrue(frames(() -> users.getCount() == 3));
        settle();
        // Position 2 is Dev Nair, picked after the user list settles.
        users.setSelection(2);
        server.clearRequests();
        filter.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(frames(() -> server.last(LOGS) != null && list.getAdapter().getItemCount() == 1));
        // The request carries the picked user and department, and the list shows the answer's
        // single log.
        assertEquals("dev.n", server.last(LOGS).field("username"));
        assertEquals("Teaching", server.last(LOGS).field("department"));
        assertEquals("Delete Homework", text(row(list, 0), R.id.tv_title));
    }
}
