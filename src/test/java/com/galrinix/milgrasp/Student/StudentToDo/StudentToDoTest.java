/*
 * Checks the student's to-do screen: the counts and chart, marking a task done, adding a task and
 * deleting one. Before each test a list of two pending tasks and one completed task is queued and
 * the screen is opened, so every test starts from these three tasks. Each action goes through a
 * confirm dialog or the add screen; the tests then wait for the matching request and check its
 * fields, and they check the chart or the list after the reply.
 */
package com.galrinix.milgrasp.Student.StudentToDo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.github.mikephil.charting.charts.PieChart;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The student's own to-do list, from the drawer (a tall screen: counts and chart sit above the list). */
@Config(qualifiers = "h1000dp")
public class StudentToDoTest extends StudentTestBase {

    /**
     * Builds one task as JSON with status "0"; the serial repeats the id.
     */
    private static String task(String id, String text) {
        return "{\"id\":\"" + id + "\",\"task\":\"" + text + "\",\"serial\":\"" + id + "\",\"status\":\"0\",\"datetime\":\"01/12/2026\"}";
    }

    /**
     * Set anew before each test by open().
     */
    private Activity todo;

    @Before
    public void open() {
        // Two tasks are pending (ids 1 and 2) and one is completed (id 3), three in all.
        server.answer("Common/bindtodolist", "{\"error\":false,\"pendingerror\":false,\"completeerror\":false,\"ongoingtodo\":["
                + task("1", "Learn the poem") + "," + task("2", "Cover the books") + "],\"completedtodo\":[" + task("3", "Pack the bag") + "]}");
        todo = openFeature("Student.StudentToDo.StudentToDo");
        // Lets the list reply reach the views before any test reads them.
        settle();
    }

    @Test
    public void theTasksAreCountedAndOneIsMarkedDone() {
        // Queues a plain success reply for the completion request.
        server.ok("Common/completetodo");
        // The total of 3 is the two pending tasks plus the one completed task.
        assertEquals("3", text(todo.getWindow().getDecorView(), R.id.tv_total_tasks));
        assertEquals("ravi.k", server.last("Common/bindtodolist").field("username"));
        RecyclerView pending = todo.findViewById(R.id.my_recycler_view);
        assertEquals("Cover the books", text(row(pending, 1), R.id.tv_task));
        // Row 1 is task id 2; its pending icon opens a confirmation whose positive button is
        // pressed next.
        row(pending, 1).findViewById(R.id.ic_pending).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the click's queued work before waiting for the request.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(await(() -> server.last("Common/completetodo") != null));
        // The request carries the id of the task in row 1.
        assertEquals("2", server.last("Common/completetodo").field("id"));
        // the chart follows the counts: one of the three tasks is pending now
        PieChart chart = todo.findViewById(R.id.pie_chart);
        // One pending task out of three is 33.3%, yet the check expects exactly 33f, so the first
        // slice must hold a whole number.
        assertTrue(await(() -> chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY() == 33f));
    }

    @Test
    public void aTaskIsAddedButNotAnEmptyOne() {
        // Success reply for the add request.
        server.ok("Common/addtotask");
        todo.findViewById(R.id.fab).performClick();
        // The floating button starts the add screen, and launchNext builds it.
        StudentToDoAdd add = (StudentToDoAdd) launchNext();
        // Saving with an empty field must set the error and not send the task.
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("Enter the task", ((EditText) add.findViewById(R.id.et_task)).getError().toString());
        ((EditText) add.findViewById(R.id.et_task)).setText("Revise tables");
        add.findViewById(R.id.btn_save).performClick();
        // The add screen finishes only after a successful save, so this waits for the reply.
        assertTrue(await(add::isFinishing));
        assertEquals("Revise tables", server.last("Common/addtotask").field("task"));
        // The username comes from the saved student, not from the form.
        assertEquals("ravi.k", server.last("Common/addtotask").field("username"));
    }

    @Test
    public void aTaskIsDeletedOnceConfirmedButNotWhenRefused() {
        RecyclerView pending = todo.findViewById(R.id.my_recycler_view);
        // Refuses the first delete, so the list must keep both tasks.
        server.answer("Common/deletetodo", "{\"error\":true,\"result\":\"locked\"}");
        // Row 0 is task id 1.
        row(pending, 0).findViewById(R.id.ic_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> server.last("Common/deletetodo") != null));
        // Lets the refused reply be handled before the count is checked.
        settle();
        assertEquals(2, pending.getAdapter().getItemCount());

        // Queues success for the second try; the reload reply that follows leaves only task 2
        // pending.
        server.ok("Common/deletetodo");
        // the list is reloaded once the task is deleted
        server.answer("Common/bindtodolist", "{\"error\":false,\"pendingerror\":false,\"completeerror\":false,\"ongoingtodo\":["
                + task("2", "Cover the books") + "],\"completedtodo\":[" + task("3", "Pack the bag") + "]}");
        row(pending, 0).findViewById(R.id.ic_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The count drops to one only after the reloaded list arrives.
        assertTrue(await(() -> pending.getAdapter().getItemCount() == 1));
        // Both tries sent the id of row 0, task 1.
        assertEquals("1", server.last("Common/deletetodo").field("id"));
        assertEquals("Cover the books", text(row(pending, 0), R.id.tv_task));
    }
}
