/*
 * Drives the admin to-do screen under Robolectric against a scripted server. Each test starts from
 * the list that open() loads: two pending tasks (ids 1 and 2) and one completed task (id 3). It
 * then taps rows, confirmation dialogs or the add/edit screen and checks the fields sent to the
 * matching Common endpoint and, where the screen reloads, what the list then shows. Two tests
 * replace the bindtodolist reply, before reopening or before confirming, because the reply in
 * place when the screen loads decides what it draws.
 */
package com.galrinix.milgrasp.Admin.AdminToDo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The staff to-do list (on a tall screen: counts, chart and buttons sit above the list): tasks counted and one marked done, a task added, changed, deleted or renumbered, a subtask done and changed, a task needs its text. */
@Config(qualifiers = "h1000dp")
public class ToDoTest extends ExamsTestBase {

    /**
     * Builds one pending-style row with status "0". The text is pasted in unescaped, so it must
     * hold no quote or backslash. For example, task("2", "Book the hall", "2") gives the row with
     * id 2 at serial 2, which the tests expect at row 1 of the pending list.
     */
    private static String task(String id, String text, String serial) {
        return "{\"id\":\"" + id + "\",\"task\":\"" + text + "\",\"serial\":\"" + serial + "\",\"status\":\"0\",\"datetime\":\"01/12/2026\"}";
    }

    /**
     * Set again before every test; one test replaces it with a freshly reopened screen.
     */
    private Activity todo;

    @Before
    public void open() {
        // Two ongoing tasks and one completed task make three in all, which marksATaskDone reads
        // back as the total count.
        server.answer("Common/bindtodolist", "{\"error\":false,\"pendingerror\":false,\"completeerror\":false,\"ongoingtodo\":["
                + task("1", "Set the paper", "1") + "," + task("2", "Book the hall", "2") + "],\"completedtodo\":[" + task("3", "Fee list", "1") + "]}");
        todo = openFeature("Admin.AdminToDo.AdminToDo", "To Do");
        // Lets the list reply be drawn before any test reads rows from the recycler view.
        settle();
    }

    @Test
    public void marksATaskDone() {
        // Set before the click, because only the confirmation's positive button sends this
        // request.
        server.ok("Common/completetodo");
        // The total is 2 pending plus 1 completed, which gives "3".
        assertEquals("3", text(todo.getWindow().getDecorView(), R.id.tv_total_tasks));
        RecyclerView pending = todo.findViewById(R.id.my_recycler_view);
        // Row 1 holds the task with id 2, so "2" is the id the request must carry.
        assertEquals("Book the hall", text(row(pending, 1), R.id.tv_task));
        // The pending icon only opens a confirmation; nothing is sent until its positive button is
        // clicked.
        row(pending, 1).findViewById(R.id.ic_pending).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The request goes out off the test's own step, so await polls until it is recorded before
        // any field is read.
        assertTrue(await(() -> server.last("Common/completetodo") != null));
        assertEquals("2", server.last("Common/completetodo").field("id"));
    }

    @Test
    public void addsATaskButNotAnEmptyOne() {
        server.ok("Common/addtotask");
        todo.findViewById(R.id.fab).performClick();
        // The floating button starts AdminToDoAdd; launchNextOf builds that started activity so
        // the test can drive it.
        AdminToDoAdd add = (AdminToDoAdd) launchNextOf(todo);
        add.findViewById(R.id.btn_save).performClick();
        // Saving with the field empty must set this field error before any text is entered.
        assertEquals("Enter the task", ((EditText) add.findViewById(R.id.et_task)).getError().toString());
        ((EditText) add.findViewById(R.id.et_task)).setText("Print report cards");
        add.findViewById(R.id.btn_save).performClick();
        // Waits for the add screen to finish before reading the recorded request.
        assertTrue(await(add::isFinishing));
        assertEquals("Print report cards", server.last("Common/addtotask").field("task"));
    }

    @Test
    public void changesATasksText() {
        server.ok("Common/addtotask");
        // Row 0 is task id 1; its edit icon opens the same add screen, filled with the task's
        // text.
        row(todo.findViewById(R.id.my_recycler_view), 0).findViewById(R.id.ic_edit).performClick();
        AdminToDoAdd edit = (AdminToDoAdd) launchNextOf(todo);
        EditText task = edit.findViewById(R.id.et_task);
        assertEquals("Set the paper", task.getText().toString());
        task.setText("Set the term paper");
        edit.findViewById(R.id.btn_save).performClick();
        assertTrue(await(edit::isFinishing));
        // An edit goes to the same addtotask endpoint as an add and carries the edited task's id.
        assertEquals("1", server.last("Common/addtotask").field("id"));
        assertEquals("Set the term paper", server.last("Common/addtotask").field("task"));
    }

    @Test
    public void deletesATask() {
        // The delete reply carries a result; afterwards the list must drop from two rows to one.
        server.answer("Common/deletetodo", "{\"error\":false,\"result\":\"Deleted\"}");
        RecyclerView pending = todo.findViewById(R.id.my_recycler_view);
        row(pending, 1).findViewById(R.id.ic_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls until the adapter holds one row, because the removal follows the server reply.
        assertTrue(await(() -> pending.getAdapter().getItemCount() == 1));
        assertEquals("2", server.last("Common/deletetodo").field("id"));
        // The remaining task, id 1, must now sit at row 0.
        assertEquals("Set the paper", text(row(pending, 0), R.id.tv_task));
    }

    @Test
    public void renumbersATaskButNotWithoutANumber() {
        server.answer("Common/changeSerial", "{\"error\":false}");
        // The serial of row 1 (task id 2) opens a dialog with its own submit button rather than a
        // positive button.
        row(todo.findViewById(R.id.my_recycler_view), 1).findViewById(R.id.tv_serial).performClick();
        AlertDialog serial = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        serial.findViewById(R.id.btn_submit).performClick();
        // An empty serial is refused with a toast, and no changeSerial request may have been
        // recorded.
        assertEquals("Please enter serial number!", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("Common/changeSerial").isEmpty());
        ((EditText) serial.findViewById(R.id.et_serial)).setText("1");
        serial.findViewById(R.id.btn_submit).performClick();
        assertTrue(await(() -> server.last("Common/changeSerial") != null));
        // The three fields are joined with "|" into one check: task 2, new serial 1, and subtask
        // "0" for a top-level task.
        assertEquals("2|1|0", server.last("Common/changeSerial").field("id") + "|" + server.last("Common/changeSerial").field("serial")
                + "|" + server.last("Common/changeSerial").field("subtask"));
    }

    /**
     * Builds a pending row for a task that carries one subtask with a fixed serial of 3. Rows that
     * share an id belong to the same parent task.
     */
    private static String subtask(String id, String text, String subid, String sub) {
        return "{\"id\":\"" + id + "\",\"task\":\"" + text + "\",\"serial\":\"3\",\"status\":\"0\",\"datetime\":\"01/12/2026\","
                + "\"subtaskid\":\"" + subid + "\",\"subtask\":\"" + sub + "\",\"substatus\":\"0\",\"subdatime\":\"02/12/2026\",\"subtaskserial\":\"1\"}";
    }

    @Test
    public void marksASubtaskDoneAndChangesAnother() {
        // The rows come out as task 1 at row 0, then subtasks 51 and 52 of task 5 at rows 1 and 2.
        // The completed list is empty and completeerror is true.
        server.answer("Common/bindtodolist", "{\"error\":false,\"pendingerror\":false,\"completeerror\":true,\"ongoingtodo\":["
                + task("1", "Set the paper", "1") + "," + subtask("5", "Sports day", "51", "Book the ground") + ","
                + subtask("5", "Sports day", "52", "Order medals") + "],\"completedtodo\":[]}");
        server.ok("Common/subtaskcompletetodo");
        server.ok("Common/addtosubtask");
        // The screen is reopened, because open() had already drawn the default list before this
        // reply was set.
        todo = openFeature("Admin.AdminToDo.AdminToDo", "To Do");
        settle();
        RecyclerView pending = todo.findViewById(R.id.my_recycler_view);
        assertEquals("Order medals", text(row(pending, 2), R.id.tv_task_child));
        // Row 2 is task 5's second subtask, so only the subtask is shown and the task header view
        // is hidden.
        assertEquals(View.GONE, row(pending, 2).findViewById(R.id.rl_header_view).getVisibility());
        // Completing a subtask uses the child pending icon and the same yes/no confirmation as a
        // task.
        row(pending, 2).findViewById(R.id.ic_pending_child).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> server.last("Common/subtaskcompletetodo") != null));
        // Both the parent id 5 and the subtask id 52 must be sent.
        assertEquals("5|52", server.last("Common/subtaskcompletetodo").field("id") + "|" + server.last("Common/subtaskcompletetodo").field("subtaskid"));

        // Row 1 is subtask 51; its child edit icon opens the add screen filled with the subtask
        // text.
        row(pending, 1).findViewById(R.id.ic_editc).performClick();
        AdminToDoAdd edit = (AdminToDoAdd) launchNextOf(todo);
        EditText sub = edit.findViewById(R.id.et_task);
        assertEquals("Book the ground", sub.getText().toString());
        sub.setText("Book the east ground");
        edit.findViewById(R.id.btn_save).performClick();
        assertTrue(await(edit::isFinishing));
        // In this request the id field carries the subtask id 51, not the parent id 5.
        assertEquals("51|Book the east ground", server.last("Common/addtosubtask").field("id") + "|" + server.last("Common/addtosubtask").field("task"));
    }

    @Test
    public void reopensACompletedTask() {
        server.answer("Common/inprocesstodo", "{\"error\":false,\"result\":\"Moved\"}");
        // Tapping the completed header shows the completed list, whose row 0 is task 3.
        todo.findViewById(R.id.rl_completed).performClick();
        RecyclerView done = todo.findViewById(R.id.recyclerView_completed);
        assertEquals("Fee list", text(row(done, 0), R.id.tv_task));
        // The completed icon only opens the confirmation; the new list reply below must be in
        // place before it is confirmed.
        row(done, 0).findViewById(R.id.ic_completed).performClick();
        // In the reloaded list, task 3 is back as the second pending task with serial 2.
        server.answer("Common/bindtodolist", "{\"error\":false,\"pendingerror\":false,\"completeerror\":true,\"ongoingtodo\":["
                + task("1", "Set the paper", "1") + "," + task("3", "Fee list", "2") + "],\"completedtodo\":[]}");
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> server.last("Common/inprocesstodo") != null));
        // the pending list is loaded again once the move is answered
        assertTrue(await(() -> "Fee list".equals(text(row(todo.findViewById(R.id.my_recycler_view), 1), R.id.tv_task))));
        // The moved task's id 3 must be sent.
        assertEquals("3", server.last("Common/inprocesstodo").field("id"));
        assertEquals("Fee list", text(row(todo.findViewById(R.id.my_recycler_view), 1), R.id.tv_task));
    }
}
