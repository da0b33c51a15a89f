/*
 * Exercises the admin work calendar: the own-task tab, the group tab, the others' calendar screen,
 * and the add and edit forms. task() builds rows that share dates, priority, owner and tags, so
 * only id, title and status vary. Tests register each list's path, open the screen, follow taps
 * into the next activity or dialog, and check the posted fields. Paging is driven by calling
 * loadMoreJSON directly with the /10/10 page registered beside /10/0. One case checks that two
 * rows plus one more give three.
 */
package com.galrinix.milgrasp.Admin.comms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.Admin.AdminWorkCalendar.AdminWorkCalendarFragmentOne;
import com.galrinix.milgrasp.Admin.AdminWorkCalendar.AdminWorkCalendarFragmentThree;
import com.galrinix.milgrasp.Admin.AdminWorkCalendar.AdminWorkCalendarOther;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WorkCalendarTest extends CommsTestBase {

    /**
     * MINE is the first page of the signed-in user's own tasks; ADD is the insert endpoint the add
     * form posts to.
     */
    private static final String MINE = "greenvalley/WorkCalendarNewC/bindworkcalendar/10/0", ADD = "greenvalley/Insert/query/WorkCalendar";

    /**
     * The owner pair here is matched verbatim by a replace in
     * staffBrowseOthersCalendarsAndEditTheirOwnTask, so editing that text silently breaks that
     * test's retargeting.
     */
    private static String task(String id, String title, String status) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"description\":\"Before Friday\",\"start_date\":\"2026-12-14\","
                + "\"due_date\":\"2026-12-18\",\"status\":\"" + status + "\",\"priority\":\"High\",\"user\":\"asha.rao\",\"name\":\"Asha Rao\","
                + "\"dateadded\":\"2026-12-10\",\"tags\":\"exams\",\"pic\":\"\"}";
    }

    /**
     * Assumes the own-task fragment is first in the manager and already attached; unlike tab() in
     * SmsTabsTest it does not wait.
     */
    private View myTab(Activity screen) {
        return ((AppCompatActivity) screen).getSupportFragmentManager().getFragments().get(0).getView();
    }

    @Test
    public void staffListTheirTasksAndAddOne() {
        server.answer(MINE, "{\"error\":false,\"result\":[" + task("1", "Set papers", "Open") + "," + task("2", "Mark tests", "Completed") + "]}");
        server.ok(ADD);
        Activity screen = openFeature("Admin.AdminWorkCalendar.AdminWorkCalendar");
        RecyclerView list = myTab(screen).findViewById(R.id.my_recycler_view);
        assertEquals(2, rows(list));
        // Row 1 is the Completed task, whose change-status link is hidden.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_change_status).getVisibility());
        // The loop covers every attached fragment, not only the tab whose list was registered.
        for (Fragment f : ((AppCompatActivity) screen).getSupportFragmentManager().getFragments()) // the tabs' layout no-data views
            assertEquals(View.GONE, f.getView().findViewById(R.id.nodatafoundview).getVisibility());
        myTab(screen).findViewById(R.id.fab).performClick();
        Activity add = launchNextOf(screen);
        ((EditText) add.findViewById(R.id.et_title)).setText("Plan the trip");
        ((EditText) add.findViewById(R.id.et_start_date)).setText("2026-12-15");
        ((EditText) add.findViewById(R.id.et_due_date)).setText("2026-12-20");
        // Priority and assignee are left untouched, so the posted values for them come from the
        // form's own defaults.
        add.findViewById(R.id.btn_submit).performClick();
        assertTrue(await(add::isFinishing));
        assertEquals("Plan the trip", server.last(ADD).field("title"));
        // The assignee uses an array-style key, and its value is not something the test typed.
        assertEquals("E21", server.last(ADD).field("assigned_to[]"));
    }

    @Test
    public void aTaskNeedsATitle() {
        // Built directly with no list replies, so only the form's local validation runs.
        Activity add = launchAdd();
        ((EditText) add.findViewById(R.id.et_start_date)).setText("2026-12-15");
        add.findViewById(R.id.btn_submit).performClick();
        settle();
        // Start date alone is not enough: the title field gets an error and nothing reaches ADD.
        assertEquals("Enter the title", ((EditText) add.findViewById(R.id.et_title)).getError().toString());
        assertNull(server.last(ADD));
    }

    @Test
    public void staffChangeAGroupMembersStatusFromTheGroupTab() {
        server.answer("greenvalley/MobileCommon/get_group/10/0", "{\"error\":false,\"result\":[" + task("7", "Sports meet", "Open") + ","
                + task("8", "Annual day", "In Process") + "]}");
        // Two members of the same task 8, told apart by assign_id; one is Open and one is
        // Completed.
        server.answer("WorkCalendarNewC/viewgrouplistworkcal", "{\"error\":false,\"group_result\":["
                + "{\"id\":\"8\",\"assign_id\":\"81\",\"name\":\"Nina Paul\",\"title\":\"Annual day\",\"start_date\":\"2026-12-14\","
                + "\"due_date\":\"2026-12-18\",\"priority\":\"High\",\"status\":\"Open\",\"pic\":\"\"},"
                + "{\"id\":\"8\",\"assign_id\":\"82\",\"name\":\"Omar Ali\",\"title\":\"Annual day\",\"start_date\":\"2026-12-14\","
                + "\"due_date\":\"2026-12-18\",\"priority\":\"High\",\"status\":\"Completed\",\"pic\":\"\"}]}");
        server.ok("WorkCalendarNewC/workcal_changestatus");
        Activity screen = openFeature("Admin.AdminWorkCalendar.AdminWorkCalendar");
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        View group = null;
        for (Fragment f : ((AppCompatActivity) screen).getSupportFragmentManager().getFragments())
            if (f instanceof AdminWorkCalendarFragmentThree) group = f.getView();
        RecyclerView tasks = group.findViewById(R.id.my_recycler_view);
        assertEquals(2, rows(tasks));
        assertEquals(View.GONE, group.findViewById(R.id.nodatafoundview).getVisibility());
        // Row 1 is task 8, and its change-status link opens that task's member list; the request
        // carries the task id 8.
        row(tasks, 1).findViewById(R.id.tv_change_status).performClick();
        Activity members = launchNextOf(screen);
        RecyclerView list = members.findViewById(R.id.recycler_view);
        assertEquals(2, rows(list));
        assertEquals("8", server.last("WorkCalendarNewC/viewgrouplistworkcal").field("id"));
        // The Completed member gets no change-status icon, matching the Completed row rule on the
        // own-task tab.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.img_change_status).getVisibility());
        row(list, 0).findViewById(R.id.img_change_status).performClick();
        AlertDialog change = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirms with the dialog's default choice.
        change.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> "Changed Status Successfully !".equals(ShadowToast.getTextOfLatestToast())));
        // The change goes out per member: it sends the assign_id 81 rather than the task id 8,
        // with In Process as the default step after Open.
        assertEquals("81", server.last("WorkCalendarNewC/workcal_changestatus").field("id"));
        assertEquals("In Process", server.last("WorkCalendarNewC/workcal_changestatus").field("statusdd"));
    }

    @Test
    public void staffBrowseOthersCalendarsAndEditTheirOwnTask() {
        // Moves the second row to another owner by replacing the template's owner pair, so only
        // row 0 keeps the template owner.
        String nina = task("4", "Library week", "Open").replace("\"user\":\"asha.rao\",\"name\":\"Asha Rao\"", "\"user\":\"nina.p\",\"name\":\"Nina Paul\"");
        server.answer("greenvalley/WorkCalendarNewC/bindothersworkcalendar/10/0", "{\"error\":false,\"result\":[" + task("3", "Set papers", "Open") + "," + nina + "]}");
        server.answer("WorkCalendarNewC/getnamebybarcode", "{\"error\":false,\"result\":[{\"name\":\"Nina Paul\",\"username\":\"nina.p\"}]}");
        server.ok("Update/query/WorkCalendar");
        Activity others = openFeature("Admin.AdminWorkCalendar.AdminWorkCalendarOther");
        RecyclerView list = others.findViewById(R.id.my_recycler_view);
        assertEquals(2, rows(list));
        assertEquals("Nina Paul", text(row(list, 1), R.id.tv_user));
        // The edit link is hidden on the row with the other owner and shown on the template
        // owner's row.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_edit).getVisibility());
        row(list, 0).findViewById(R.id.tv_edit).performClick();
        Activity edit = launchNextOf(others);
        EditText title = edit.findViewById(R.id.et_title);
        assertEquals("Set papers", title.getText().toString());
        title.setText("Set and print papers");
        edit.findViewById(R.id.btn_submit).performClick();
        assertTrue(await(edit::isFinishing));
        // The edit form posts the row's task id as updateid.
        assertEquals("3", server.last("Update/query/WorkCalendar").field("updateid"));
    }

    @Test
    public void theNextPageOfMyTasksFollowsTheFirst() {
        server.answer(MINE, "{\"error\":false,\"result\":[" + task("1", "Set papers", "Open") + "," + task("2", "Mark tests", "Open") + "]}");
        server.answer("greenvalley/WorkCalendarNewC/bindworkcalendar/10/10", "{\"error\":false,\"result\":[" + task("3", "Plan the trip", "Open") + "]}");
        Activity screen = openFeature("Admin.AdminWorkCalendar.AdminWorkCalendar");
        RecyclerView list = myTab(screen).findViewById(R.id.my_recycler_view);
        assertEquals(2, rows(list));
        ((AdminWorkCalendarFragmentOne) ((AppCompatActivity) screen).getSupportFragmentManager().getFragments().get(0)).loadMoreJSON();
        settle();
        // Read from the adapter: 2 rows from the first page plus 1 appended gives 3.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Plan the trip", text(row(list, 2), R.id.tv_title));
    }

    @Test
    public void editingOwnTaskOpensOneScreen() {
        server.answer("greenvalley/WorkCalendarNewC/bindothersworkcalendar/10/0", "{\"error\":false,\"result\":[" + task("3", "Set papers", "Open") + "]}");
        // An empty name lookup must still let the edit open.
        server.answer("WorkCalendarNewC/getnamebybarcode", "{\"error\":false,\"result\":[]}");
        Activity others = openFeature("Admin.AdminWorkCalendar.AdminWorkCalendarOther");
        row(others.findViewById(R.id.my_recycler_view), 0).findViewById(R.id.tv_edit).performClick();
        assertTrue(await(() -> server.last("WorkCalendarNewC/getnamebybarcode") != null));
        settle();
        // Exactly one screen starts: the first poll finds an intent and the second finds none, so
        // a double start would fail here.
        assertNotNull(shadowOf(others).getNextStartedActivity());
        assertNull(shadowOf(others).getNextStartedActivity());
    }

    @Test
    public void aTaskWithNoStatusOffersBothSteps() {
        // The status key is removed entirely, not just blanked.
        server.answer(MINE, "{\"error\":false,\"result\":[" + task("1", "Set papers", "Open").replace("\"status\":\"Open\",", "") + "]}");
        Activity screen = openFeature("Admin.AdminWorkCalendar.AdminWorkCalendar");
        row(myTab(screen).findViewById(R.id.my_recycler_view), 0).findViewById(R.id.tv_change_status).performClick();
        AlertDialog change = (AlertDialog) ShadowDialog.getLatestDialog();
        // With no status, the change dialog's spinner offers two steps.
        assertEquals(2, ((Spinner) change.findViewById(R.id.sp_compliant_status)).getCount());
    }

    @Test
    public void anEmptyNextPageKeepsOthersTasksShown() {
        server.answer("greenvalley/WorkCalendarNewC/bindothersworkcalendar/10/0", "{\"error\":false,\"result\":[" + task("3", "Set papers", "Open") + "]}");
        server.answer("greenvalley/WorkCalendarNewC/bindothersworkcalendar/10/10", "{\"error\":false,\"result\":[]}");
        // The others' screen is itself the activity, so loadMoreJSON is called on it rather than
        // on a fragment.
        AdminWorkCalendarOther others = (AdminWorkCalendarOther) openFeature("Admin.AdminWorkCalendar.AdminWorkCalendarOther");
        RecyclerView list = others.findViewById(R.id.my_recycler_view);
        assertEquals(1, rows(list));
        others.loadMoreJSON();
        assertTrue(await(() -> server.last("greenvalley/WorkCalendarNewC/bindothersworkcalendar/10/10") != null));
        settle();
        // An empty next page must leave the already shown list visible.
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    private Activity launchAdd() {
        // Bypasses openFeature and any list replies, for tests that only need the bare add form.
        return org.robolectric.Robolectric.buildActivity(com.galrinix.milgrasp.Admin.AdminWorkCalendar.AdminWorkCalendarAdd.class).setup().get();
    }
}
