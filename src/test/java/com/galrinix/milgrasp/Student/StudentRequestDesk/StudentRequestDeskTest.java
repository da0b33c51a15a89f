/*
 * Checks the student's request desk: the list loaded for the user, the add/edit form that posts
 * new or changed requests, and each row's popup menu for editing, deleting and assigning. Popup
 * items are driven by their numeric ids (1 edit, 2 delete, 4 assign), and confirmation dialogs are
 * found among Robolectric's shown dialogs. Stub answers must be queued before the screen opens,
 * because the list request fires on launch. Open and closed rows get different menus.
 */
package com.galrinix.milgrasp.Student.StudentRequestDesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The student's requests, from the drawer: listed, and a new one raised anonymously once it has a subject. */
public class StudentRequestDeskTest extends StudentTestBase {

    /**
     * List and insert endpoints; `server.last(ADD)` stays null until the form actually posts.
     */
    private static final String MINE = "Common/bindmyreqdesk", ADD = "Insert/query/RequestDesk";

    /**
     * One row as the list endpoint returns it; "Open" and `"anonymous":"0"` are the defaults that
     * tests rewrite with `replace`.
     */
    private static String request(String id, String subject) {
        return "{\"id\":\"" + id + "\",\"ticketno\":\"REQ-" + id + "\",\"subject\":\"" + subject + "\",\"status\":\"Open\","
                + "\"department\":\"Office\",\"description\":\"Needed\",\"location\":\"Block A\",\"fromuser\":\"Ravi Kumar\",\"anonymous\":\"0\"}";
    }

    @Test
    public void myRequestsAreListedAndAnAnonymousOneNeedsASubject() {
        server.answer(MINE, "{\"error\":false,\"response\":[" + request("1", "Locker key") + "," + request("2", "Bus pass") + "]}");
        server.answer(ADD, "{\"error\":false}");
        Activity desk = openFeature("Student.StudentRequestDesk.StudentRequestDeskActivity");
        RecyclerView list = desk.findViewById(R.id.my_recycler_view);
        assertEquals("Bus pass", text(row(list, 1), R.id.tv_subject));
        // The list is requested by the signed-in student's username.
        assertEquals("ravi.k", server.last(MINE).field("username"));

        desk.findViewById(R.id.fab_add_request).performClick();
        Activity add = launchNext();
        ((CheckBox) add.findViewById(R.id.cbAnonymous)).setChecked(true);
        add.findViewById(R.id.btn_request_add).performClick();
        // An empty subject puts an error on the field and sends nothing, as the null `last(ADD)`
        // confirms.
        assertEquals("Subject is Empty", ((EditText) add.findViewById(R.id.ed_request_subject)).getError().toString());
        assertNull(server.last(ADD));

        ((EditText) add.findViewById(R.id.ed_request_subject)).setText("Library card");
        add.findViewById(R.id.btn_request_add).performClick();
        // A successful insert finishes the form.
        assertTrue(await(add::isFinishing));
        assertEquals("Library card", server.last(ADD).field("subject"));
        // The checkbox is posted as the form value "on", not as "1" or "true".
        assertEquals("on", server.last(ADD).field("anonymous"));
    }

    /** A request that is not anonymous goes to the staff member picked in the chosen department. */
    @Test
    public void aNamedRequestGoesToThePickedStaffMember() {
        server.answer(MINE, "{\"error\":false,\"response\":[" + request("1", "Locker key") + "]}");
        // Departments and staff come from separate endpoints; the staff request is only made after
        // a department is picked.
        server.answer("MobileCommon/getdepartments", "{\"error\":false,\"result\":[{\"department\":\"Office\"}]}");
        server.answer("MobileCommon/getStaffByDesignation", "{\"error\":false,\"result\":[{\"firstname\":\"Dev\",\"lastname\":\"Nair\","
                + "\"barcode\":\"E40\",\"designation\":\"Clerk\",\"username\":\"dev.nair\"}]}");
        server.answer(ADD, "{\"error\":false}");
        Activity desk = openFeature("Student.StudentRequestDesk.StudentRequestDeskActivity");
        desk.findViewById(R.id.fab_add_request).performClick();
        Activity add = launchNext();
        settle(); // the departments are in before the picker opens
        ((EditText) add.findViewById(R.id.ed_request_subject)).setText("Library card");
        pickEntry(add.findViewById(R.id.sp_department), "Office");
        assertTrue(await(() -> server.last("MobileCommon/getStaffByDesignation") != null));
        settle();
        // The assignee spinner shows staff as first and last name joined by a space.
        pickEntry(add.findViewById(R.id.sp_request_assigned_to), "Dev Nair");
        add.findViewById(R.id.btn_request_add).performClick();
        assertTrue(await(add::isFinishing));
        // The assignee is sent by barcode, not by the staff username.
        assertEquals("E40", server.last(ADD).field("assignedusername"));
    }

    @Test
    public void noRequestsShowTheEmptyView() {
        // An error answer to the list request shows the no-data view.
        server.answer(MINE, "{\"error\":true}");
        Activity desk = openFeature("Student.StudentRequestDesk.StudentRequestDeskActivity");
        assertTrue(await(() -> desk.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE));
    }

    /** Picks Delete from the row's menu and confirms it. */
    private static void deleteRow(View card) {
        // Opens the row's popup, fires the listener for item 2 (Delete) directly, and then
        // confirms. Because earlier dialogs stay in `getShownDialogs`, the loop keeps the last
        // AlertDialog that is still showing. If none is found, `sure` stays null and the click
        // throws.
        card.findViewById(R.id.option).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(2));
        AlertDialog sure = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) sure = (AlertDialog) d;
        }
        sure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aRequestIsDeletedOnceConfirmedButNotOneTheSchoolRefuses() {
        String delete = "Common/deleterequest";
        // Each row's JSON has exactly one closing brace, so `replace` appends a `featureid` field
        // to it.
        server.answer(MINE, "{\"error\":false,\"response\":[" + request("1", "Locker key").replace("}", ",\"featureid\":\"RF1\"}")
                + "," + request("2", "Bus pass").replace("}", ",\"featureid\":\"RF2\"}") + "]}");
        // The first delete is refused with a message: the toast shows that text and both rows
        // stay.
        server.answer(delete, "{\"error\":true,\"error_msg\":\"Request is being processed\"}");
        Activity desk = openFeature("Student.StudentRequestDesk.StudentRequestDeskActivity");
        RecyclerView list = desk.findViewById(R.id.my_recycler_view);
        deleteRow(row(list, 0));
        assertTrue(await(() -> "Request is being processed".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(2, list.getAdapter().getItemCount());

        server.answer(delete, "{\"error\":false}");
        deleteRow(row(list, 0));
        assertTrue(await(() -> list.getAdapter().getItemCount() == 1));
        // A delete sends both the row's id and its `featureid`.
        assertEquals("1", server.last(delete).field("id"));
        assertEquals("RF1", server.last(delete).field("featureid"));
        // After the successful delete the former second row moves to position 0.
        assertEquals("Bus pass", text(row(list, 0), R.id.tv_subject));
    }

    @Test
    public void anAnonymousRequestIsEditedAndTheListReloaded() {
        String update = "Update/query/RequestDesk";
        // Marks the first row as anonymous so the edit form must open with the checkbox ticked.
        server.answer(MINE, "{\"error\":false,\"response\":[" + request("1", "Locker key").replace("\"anonymous\":\"0\"", "\"anonymous\":\"1\"")
                + "," + request("2", "Bus pass") + "]}");
        server.answer(update, "{\"error\":false}");
        Activity desk = openFeature("Student.StudentRequestDesk.StudentRequestDeskActivity");
        RecyclerView list = desk.findViewById(R.id.my_recycler_view);
        row(list, 0).findViewById(R.id.option).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Item 1 is Edit; it starts the same form for a result, filled from the row.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(1));
        // The intent is peeked before `launchNext` consumes it, because it is needed later to hand
        // the form's result back.
        Intent editing = shadowOf(desk).peekNextStartedActivityForResult().intent;
        Activity form = launchNext();
        EditText subject = form.findViewById(R.id.ed_request_subject);
        assertEquals("Locker key", subject.getText().toString());
        assertTrue(((CheckBox) form.findViewById(R.id.cbAnonymous)).isChecked());

        subject.setText("Locker key lost");
        form.findViewById(R.id.btn_request_add).performClick();
        assertTrue(await(form::isFinishing));
        // An edit posts to the update endpoint, using field names with a "u" suffix and the row id
        // as `updateid`.
        assertEquals("1", server.last(update).field("updateid"));
        assertEquals("Locker key lost", server.last(update).field("subjectu"));
        assertEquals("on", server.last(update).field("anonymousu"));
        assertNull(server.last(ADD));

        // Handing the form's result back to the desk makes it reload the list, which is a second
        // list request.
        shadowOf(desk).receiveResult(editing, shadowOf(form).getResultCode(), null);
        assertTrue(await(() -> server.requests(MINE).size() >= 2));
    }

    @Test
    public void anOpenRequestKeepsItsMenuAfterClosedOnesAndARefusedAssignmentSaysSo() {
        StringBuilder rows = new StringBuilder();
        // Ten rows: ids 1 to 5 closed, 6 to 10 open.
        for (int i = 1; i <= 10; i++) {
            rows.append(i > 1 ? "," : "").append(request(String.valueOf(i), "Need " + i).replace("\"Open\"", i <= 5 ? "\"Close\"" : "\"Open\""));
        }
        server.answer(MINE, "{\"error\":false,\"response\":[" + rows + "]}");
        // The assign endpoint fails with HTTP 500 to exercise the error toast.
        server.fail("Common/reqdesk_assigneduser", 500);
        Activity desk = openFeature("Student.StudentRequestDesk.StudentRequestDeskActivity");
        RecyclerView list = desk.findViewById(R.id.my_recycler_view);
        row(list, 0).findViewById(R.id.option).performClick();
        // A closed row's menu has no Edit item.
        assertNull(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(1));
        // The RecyclerView only binds rows near the viewport, so the test scrolls in 100-pixel
        // steps and checks every attached card at position 5 or above. Recycled views that once
        // showed closed rows must regain Edit (1) and Assign (4).
        for (int step = 0; step < 60; step++) {
            list.scrollBy(0, 100);
            for (int i = 0; i < list.getChildCount(); i++) {
                View card = list.getChildAt(i);
                if (list.getChildAdapterPosition(card) >= 5) {
                    card.findViewById(R.id.option).performClick();
                    assertNotNull(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(1));
                    assertNotNull(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(4));
                }
            }
        }

        // Row 9 is the request with id "10".
        row(list, 9).findViewById(R.id.option).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(4));
        AlertDialog assign = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Keeps only a showing dialog whose positive button is shown, so earlier dialogs
            // without such a button are skipped.
            if (d instanceof AlertDialog && d.isShowing() && ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).isShown()) assign = (AlertDialog) d;
        }
        assign.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> server.last("Common/reqdesk_assigneduser") != null));
        assertEquals("10", server.last("Common/reqdesk_assigneduser").field("id"));
        // The 500 answer ends in the generic error toast.
        assertTrue(await(() -> desk.getString(R.string.something_went_wrong_only).equals(ShadowToast.getTextOfLatestToast())));
    }
}
