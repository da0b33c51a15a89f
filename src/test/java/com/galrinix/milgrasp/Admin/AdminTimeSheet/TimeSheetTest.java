/*
 * Drives the time sheet screen through its three tabs of tasks, all against canned server replies
 * set before the screen opens. The set-up grants every permission, serves the same two tasks as
 * running and as all tasks, and serves only the second one as completed. It then opens the feature
 * from the drawer and settles. Each test picks a tab with `tab`, clicks a row's button, answers
 * any confirmation with `yes`, and then waits for the requests the click should send. Most tests
 * check the task log written by `TimeSheet/insertLog`, because that request comes last after a
 * successful action.
 */
package com.galrinix.milgrasp.Admin.AdminTimeSheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The staff time sheet: running tasks started, paused, ended, changed and deleted, all tasks, a task added, a task's log. */
public class TimeSheetTest extends ExamsTestBase {

    /**
     * Builds one task's JSON. Only the id, title, running flag and shift change between tasks.
     * Every time field holds the same value, so a test can tell that a sent time was copied from
     * the task.
     */
    private static String task(String id, String title, String running, String shift) {
        return "{\"featureid\":\"" + id + "\",\"title\":\"" + title + "\",\"description\":\"Marks entry\",\"barcode\":\"E1\","
                + "\"isRunning\":\"" + running + "\",\"start_date\":\"01/12/2026   09:00:00\",\"restart_time\":\"01/12/2026   09:00:00\","
                + "\"paused_time\":\"01/12/2026   09:00:00\",\"pause_duration\":\"0s\",\"time_to_complete\":\"1h 0m 0s\","
                + "\"name\":\"Vikram Shah\",\"usertype\":\"Admin\",\"username\":\"admin\",\"platform\":\"Android\",\"shift\":\"" + shift + "\","
                + "\"datetime\":\"01/12/2026\",\"firstname\":\"Vikram\",\"lastname\":\"Shah\",\"department\":\"Office\"}";
    }

    /**
     * The first task has running flag "0" and a morning shift. The second has flag "2" and no
     * shift, and the all-tasks tab lists it as "Completed".
     */
    private static final String TASKS = "{\"result\":[" + task("T1", "Report cards", "0", "Morning") + ","
            + task("T2", "Timetable", "2", "") + "]}";

    /**
     * The screen under test. `pausesARunningTask` reopens it and replaces this field.
     */
    private TimeSheetActivity sheet;

    @Before
    public void tasks() {
        // Every permission flag is "1", so the add, edit, delete and approve controls used below
        // are all available.
        server.answer("Permission/checkpermissions", "{\"error\":false,\"add\":\"1\",\"edit\":\"1\",\"view\":\"1\",\"delete\":\"1\",\"approve\":\"1\"}");
        server.answer("TimeSheet/getRunning", TASKS);
        server.answer("TimeSheet/getCompleted", "{\"result\":[" + task("T2", "Timetable", "2", "") + "]}");
        server.answer("TimeSheet/viewTimesheet", TASKS);
        server.ok("TimeSheet/insertLog");
        sheet = (TimeSheetActivity) openFeature("Admin.AdminTimeSheet.TimeSheetActivity", "Time Sheet");
        settle();
    }

    /**
     * Turns the pager to `page` and settles so that the page's fragment has laid out its list.
     * Only then is the list looked up in the activity.
     */
    private RecyclerView tab(int page, int list) {
        ViewPager pager = sheet.findViewById(R.id.viewPager);
        pager.setCurrentItem(page);
        settle();
        return sheet.findViewById(list);
    }

    @Test
    public void startingATaskWithAShiftMarksMePresent() {
        // Starting a task with a shift sends its start and also marks attendance. Each of those
        // writes its own log, so two `insertLog` requests are awaited.
        server.ok("TimeSheet/onPlayTask");
        server.answer("TimeSheet/staffupdate", "{\"result\":\"Attendance Marked as Present\"}");
        RecyclerView running = tab(0, R.id.rv_runnning_task);
        assertEquals("Timetable", text(row(running, 1), R.id.tv_title));
        row(running, 0).findViewById(R.id.btn_play).performClick();
        assertTrue(await(() -> server.requests("TimeSheet/insertLog").size() == 2));
        assertEquals("T1", server.last("TimeSheet/onPlayTask").field("featureid"));
        assertEquals("Morning", server.last("TimeSheet/staffupdate").field("shift"));
        // the start's log and the attendance's log may arrive in either order
        assertTrue(server.requests("TimeSheet/insertLog").stream().anyMatch(r -> "Attendance Marked as Present".equals(r.field("action"))));
    }

    @Test
    public void aTaskTheSchoolDoesNotStartStaysPaused() {
        // The start is refused with a 500. No log and no attendance request may follow, and the
        // play button has to stay visible.
        server.fail("TimeSheet/onPlayTask", 500);
        RecyclerView running = tab(0, R.id.rv_runnning_task);
        row(running, 0).findViewById(R.id.btn_play).performClick();
        assertTrue(await(() -> server.last("TimeSheet/onPlayTask") != null));
        settle();
        assertTrue(server.requests("TimeSheet/insertLog").isEmpty());
        assertTrue(server.requests("TimeSheet/staffupdate").isEmpty());
        assertEquals(View.VISIBLE, row(running, 0).findViewById(R.id.btn_play).getVisibility());
    }

    /**
     * Confirms the most recent alert dialog with its positive button.
     */
    private static void yes() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void endsAPausedTaskAtItsPauseOnlyWhenTheSchoolTakesIt() {
        RecyclerView running = tab(0, R.id.rv_runnning_task);
        // The first end is refused, and both tasks must still be listed. The second end is
        // accepted and must send the task's stored time as `end_date`.
        server.fail("TimeSheet/onendTimesheet", 500);
        row(running, 0).findViewById(R.id.btn_stop).performClick();
        yes();
        assertTrue(await(() -> server.last("TimeSheet/onendTimesheet") != null));
        settle();
        assertEquals(2, running.getAdapter().getItemCount());

        server.ok("TimeSheet/onendTimesheet");
        row(running, 0).findViewById(R.id.btn_stop).performClick();
        yes();
        assertTrue(await(() -> server.last("TimeSheet/insertLog") != null));
        assertEquals("01/12/2026   09:00:00", server.last("TimeSheet/onendTimesheet").field("end_date"));
        assertEquals("T1", server.last("TimeSheet/onendTimesheet").field("featureid"));
        assertEquals("Complete", server.last("TimeSheet/insertLog").field("action"));
    }

    @Test
    public void pausesARunningTask() {
        // Puts a task with running flag "1" at the top. The setup has already opened the screen,
        // so it is opened again here to load this reply.
        server.answer("TimeSheet/getRunning", "{\"result\":[" + task("T3", "Invigilation", "1", "") + "," + task("T1", "Report cards", "0", "Morning") + "]}");
        server.ok("TimeSheet/onPauseTasks");
        sheet = (TimeSheetActivity) openFeature("Admin.AdminTimeSheet.TimeSheetActivity", "Time Sheet");
        settle();
        RecyclerView running = tab(0, R.id.rv_runnning_task);
        // A running task hides its play button. Once the pause is accepted and logged, the play
        // button shows again.
        assertEquals(View.GONE, row(running, 0).findViewById(R.id.btn_play).getVisibility());
        row(running, 0).findViewById(R.id.btn_pause).performClick();
        assertTrue(await(() -> server.last("TimeSheet/insertLog") != null));
        assertEquals("T3", server.last("TimeSheet/onPauseTasks").field("featureid"));
        assertEquals("Pause", server.last("TimeSheet/insertLog").field("action"));
        assertTrue(await(() -> row(running, 0).findViewById(R.id.btn_play).getVisibility() == View.VISIBLE));
    }

    @Test
    public void changesATasksTitle() {
        server.ok("TimeSheet/updateTimesheet");
        // The edit dialog starts with the current title. The changed title is sent under the same
        // feature id, then an "Edit" log follows.
        row(tab(0, R.id.rv_runnning_task), 1).findViewById(R.id.btn_edit).performClick();
        AlertDialog edit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        EditText title = edit.findViewById(R.id.et_title);
        assertEquals("Timetable", title.getText().toString());
        title.setText("Timetable for term 2");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> server.last("TimeSheet/insertLog") != null));
        assertEquals("T2", server.last("TimeSheet/updateTimesheet").field("featureid"));
        assertEquals("Timetable for term 2", server.last("TimeSheet/updateTimesheet").field("title"));
        assertEquals("Edit", server.last("TimeSheet/insertLog").field("action"));
    }

    @Test
    public void deletesATask() {
        server.ok("TimeSheet/deleteTimesheet");
        RecyclerView running = tab(0, R.id.rv_runnning_task);
        row(running, 1).findViewById(R.id.btn_delete).performClick();
        yes();
        // After the delete is confirmed, the list shrinks from two rows to one and only the first
        // task remains.
        assertTrue(await(() -> running.getAdapter().getItemCount() == 1));
        assertEquals("T2", server.last("TimeSheet/deleteTimesheet").field("featureid"));
        assertEquals("Report cards", text(row(running, 0), R.id.tv_title));
    }

    @Test
    public void listsAllAndCompletedTasks() {
        // Page 2 is all tasks, where the second task's flag "2" reads "Completed". Page 1 holds
        // only the one completed task.
        assertEquals("Completed", text(row(tab(2, R.id.rv_all_task), 1), R.id.tv_status));
        assertEquals(1, tab(1, R.id.rv_completed_task).getAdapter().getItemCount());
    }

    /** A refresh of a tab that the school refuses puts that tab's spinner away. */
    @Test
    public void aRefusedRefreshStopsTheTabsSpinner() {
        // The four arrays line up by page: request path, broadcast action, list id and refresh
        // spinner id.
        String[] paths = {"TimeSheet/getRunning", "TimeSheet/getCompleted", "TimeSheet/viewTimesheet"};
        String[] refreshes = {"ation.refresh.task.running", "ation.refresh.task.completed", "ation.refresh.task.all"};
        int[] lists = {R.id.rv_runnning_task, R.id.rv_completed_task, R.id.rv_all_task};
        int[] spinners = {R.id.refresh_running, R.id.refresh_completed, R.id.refresh_alltask};
        for (int page = 0; page < 3; page++) {
            tab(page, lists[page]);
            String path = paths[page];
            server.fail(path, 500);
            // The request count is noted before the broadcast, because the tab may already have
            // loaded. The wait then needs a new request.
            int before = server.requests(path).size();
            sheet.sendBroadcast(new Intent(refreshes[page]));
            assertTrue(await(() -> server.requests(path).size() > before));
            settle();
            assertFalse(path, ((SwipeRefreshLayout) sheet.findViewById(spinners[page])).isRefreshing());
        }
    }

    @Test
    public void addsATaskButNotWithoutATitle() {
        server.answer("TimeSheet/insertTimesheet", "{\"result\":\"T9\"}");
        // The add form comes up as the latest dialog. Submitting it with an empty title sets an
        // error on the field and sends nothing.
        shadowOf(sheet).clickMenuItem(1);
        AlertDialog add = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Enter the title", ((EditText) add.findViewById(R.id.et_title)).getError().toString());
        ((EditText) add.findViewById(R.id.et_title)).setText("Invigilation");
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> server.last("TimeSheet/insertLog") != null));
        assertEquals("Invigilation", server.last("TimeSheet/insertTimesheet").field("title"));
        // The log refers to the id "T9" that the insert returned, not to any id known on the
        // client.
        assertEquals("T9", server.last("TimeSheet/insertLog").field("refid"));
    }

    @Test
    public void showsATasksLog() {
        server.answer("TimeSheet/getLog", "[{\"action\":\"Add\",\"username\":\"admin\",\"assignto\":\"admin\",\"timestamp\":\"01/12/2026\"},"
                + "{\"action\":\"Complete\",\"username\":\"admin\",\"assignto\":\"Vikram Shah\",\"timestamp\":\"02/12/2026\"}]");
        row(tab(0, R.id.rv_runnning_task), 1).findViewById(R.id.btn_log).performClick();
        assertTrue(await(() -> ShadowAlertDialog.getLatestDialog() != null));
        // Climbs three parents from a log row's text view up to the list. A change to the row
        // layout's nesting would break this cast.
        RecyclerView logs = (RecyclerView) ((View) ShadowAlertDialog.getLatestDialog().findViewById(R.id.tv_action_timesheetlog)
                .getParent().getParent().getParent());
        assertEquals(2, logs.getAdapter().getItemCount());
        assertEquals("T2", server.last("TimeSheet/getLog").field("refid"));
    }
}
