/*
 * Robolectric tests of the add and edit forms reached from the request and complaint desks. Each
 * form is checked against the server stubs set up by the helpers. pickerLists answers every list
 * the forms fill their pickers from. requestForm and myComplaintDesk open a desk with stubbed
 * contents, and complaintEdit goes from a desk row's menu to its edit form. Each test fills the
 * form in a fixed order: the subject, then the department (which fetches that department's staff),
 * then the assignee, then submit. It then checks the insert or update request that was sent, or
 * that none was sent. The assignee is always sent as the staff member's barcode.
 */
package com.galrinix.milgrasp.Admin.desks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.Admin.admissions.AdmissionsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

/** The desks' add buttons raise a complaint and a request: a subject first, then the department, the person and the date. */
public class DeskRaiseTest extends AdmissionsTestBase {

    /** The pickers' lists and the staff of a department, as the forms ask for them. */
    private void pickerLists() {
        // Grants every permission, so the desks show their add buttons.
        server.answer("Permission/checkpermissions", "{\"error\":false,\"add\":\"1\",\"edit\":\"1\",\"view\":\"1\",\"delete\":\"1\",\"approve\":\"1\"}");
        // Complaint sources, departments and severities fill the forms' pickers.
        server.answer("MobileCommon/getcompsources", "{\"error\":false,\"result\":[{\"source\":\"Staff\"},{\"source\":\"Parent\"}]}");
        server.answer("MobileCommon/getdepartments", "{\"error\":false,\"result\":[{\"department\":\"Maintenance\"},{\"department\":\"Office\"}]}");
        server.answer("MobileCommon/getseverity", "{\"error\":false,\"result\":[{\"severity\":\"High\"},{\"severity\":\"Low\"}]}");
        // Two staff members with barcodes E40 and E41. The forms are expected to send these
        // barcodes, not the names shown in the picker.
        server.answer("MobileCommon/getStaffByDesignation", "{\"error\":false,\"result\":[{\"firstname\":\"Dev\",\"lastname\":\"Nair\",\"barcode\":\"E40\","
                + "\"designation\":\"Carpenter\",\"username\":\"dev.nair\"},{\"firstname\":\"Sam\",\"lastname\":\"Paul\",\"barcode\":\"E41\",\"designation\":\"Plumber\",\"username\":\"sam.p\"}]}");
    }

    /** The request desk's add form, opened from its add button. */
    private Activity requestForm() {
        Activity desk = open("Admin.AdminRequestDesk.RequestDeskActivityDash", null);
        View fab = desk.findViewById(R.id.fab_add_request);
        // The add button is only clicked once it has become visible, which waits for the
        // permission reply to be handled.
        assertTrue(await(() -> fab.getVisibility() == View.VISIBLE));
        fab.performClick();
        // next(desk) takes the add form that the click started. settle lets its picker requests
        // finish before the caller fills the form.
        Activity add = next(desk);
        settle();
        return add;
    }

    /** Fills the form with "Extra chairs" for Maintenance, assigned to the named staff member, and sends it. */
    private void raiseRequest(Activity add, String assignee) {
        ((EditText) add.findViewById(R.id.ed_request_subject)).setText("Extra chairs");
        ((EditText) add.findViewById(R.id.ed_request_date)).setText("14/12/2026");
        // Choosing a department fires the staff request for it. The assignee picker is only filled
        // from that reply, so the code waits for the request and settles before picking an
        // assignee.
        pickEntry(add.findViewById(R.id.sp_department), "Maintenance");
        assertTrue(await(() -> server.last("MobileCommon/getStaffByDesignation") != null));
        settle();
        pickEntry(add.findViewById(R.id.sp_request_assigned_to), assignee);
        add.findViewById(R.id.btn_request_add).performClick();
    }

    @Test
    public void aRequestIsRaisedOnceItHasASubject() {
        pickerLists();
        // One request on the desk lets it load past its list call before the add button is used.
        server.answer("Common/bindmyreqdesk", "{\"error\":false,\"response\":[{\"id\":\"3\",\"ticketno\":\"REQ-3\",\"subject\":\"New projector\",\"status\":\"Open\","
                + "\"department\":\"Office\",\"description\":\"\",\"location\":\"\",\"fromuser\":\"Asha Rao\",\"anonymous\":\"0\"}]}");
        // The insert is answered successfully so that the send can complete.
        server.answer("Insert/query/RequestDesk", "{\"error\":false}");
        Activity add = requestForm();

        // Submitting an empty form must stop at the subject check and put "Subject is Empty" on
        // the subject field.
        add.findViewById(R.id.btn_request_add).performClick();
        assertEquals("Subject is Empty", ((EditText) add.findViewById(R.id.ed_request_subject)).getError().toString());

        raiseRequest(add, "Dev Nair");
        assertTrue(await(() -> server.last("Insert/query/RequestDesk") != null));
        // The department is sent under the key departmenti, and the assignee as the first staff
        // member's barcode E40.
        assertEquals("Extra chairs", server.last("Insert/query/RequestDesk").field("subject"));
        assertEquals("Maintenance", server.last("Insert/query/RequestDesk").field("departmenti"));
        assertEquals("E40", server.last("Insert/query/RequestDesk").field("assignedusername"));
    }

    /** A request can't be assigned to the one raising it, even once the picker has been closed on that name. */
    @Test
    public void aRequestAssignedToMyselfIsNotSent() {
        pickerLists();
        // Replaces the staff list with one member whose username is admin, the same username the
        // tests send as the signed-in user. Picking this member means assigning the request to
        // yourself.
        server.answer("MobileCommon/getStaffByDesignation", "{\"error\":false,\"result\":[{\"firstname\":\"Vikram\",\"lastname\":\"Shah\",\"barcode\":\"E1\","
                + "\"designation\":\"Principal\",\"username\":\"admin\"}]}");
        server.answer("Common/bindmyreqdesk", "{\"error\":false,\"response\":[]}");
        Activity add = requestForm();
        raiseRequest(add, "Vikram Shah");
        settle();
        // After settling, no insert request may have been made.
        assertTrue(server.requests("Insert/query/RequestDesk").isEmpty());
    }

    /** The complaint desk with the picker lists and one open complaint of mine. */
    private Activity myComplaintDesk() {
        pickerLists();
        // Counts and one open complaint of mine. Its assignedusername E40 is the current assignee
        // that the edit tests check against.
        server.answer("MobileCommon/getmycomplaitcounts/10/0", "{\"error\":false,\"totalopen\":\"1\",\"totalassigned\":\"0\",\"totalunderprocess\":\"0\",\"totalclose\":\"0\"}");
        server.answer("Common/bindmycompdesk/5/0", "{\"error\":false,\"response\":[{\"id\":\"7\",\"ticketno\":\"CMP-7\",\"subject\":\"Leaking tap\",\"status\":\"Open\","
                + "\"department\":\"Maintenance\",\"description\":\"\",\"location\":\"\",\"assigneduser\":\"Dev Nair\",\"assignedusername\":\"E40\",\"complainSource\":\"Staff\",\"complainType\":\"\"}]}");
        return open("Admin.AdminComplaintDesk.ComplaintDeskActivityDash", null);
    }

    @Test
    public void aComplaintIsRaisedOnceItHasASubject() {
        // Answers the insert before the desk opens, so the later submit has a reply waiting.
        server.answer("Insert/query/ComplaintDesk", "{\"error\":false}");
        Activity desk = myComplaintDesk();
        View fab = desk.findViewById(R.id.fab_add_complaint);
        assertTrue(await(() -> fab.getVisibility() == View.VISIBLE));
        fab.performClick();
        Activity add = next(desk);
        settle();

        // As in the request form, an empty submit must leave "Subject is Empty" on the subject
        // field.
        add.findViewById(R.id.btn_complaint_add).performClick();
        assertEquals("Subject is Empty", ((EditText) add.findViewById(R.id.ed_complaint_subject)).getError().toString());

        ((EditText) add.findViewById(R.id.ed_complaint_subject)).setText("Broken window");
        ((EditText) add.findViewById(R.id.ed_complaint_location)).setText("Room 4");
        ((EditText) add.findViewById(R.id.ed_complaint_date)).setText("14/12/2026");
        pickEntry(add.findViewById(R.id.sp_department), "Maintenance");
        assertTrue(await(() -> server.last("MobileCommon/getStaffByDesignation") != null));
        settle();
        pickEntry(add.findViewById(R.id.sp_complaint_assigned_to), "Dev Nair");
        add.findViewById(R.id.btn_complaint_add).performClick();
        // The insert must carry the subject, the department under departmenti, and barcode E40 for
        // the picked assignee.
        assertTrue(await(() -> server.last("Insert/query/ComplaintDesk") != null));
        assertEquals("Broken window", server.last("Insert/query/ComplaintDesk").field("subject"));
        assertEquals("Maintenance", server.last("Insert/query/ComplaintDesk").field("departmenti"));
        assertEquals("E40", server.last("Insert/query/ComplaintDesk").field("assignedusername"));
        // The staff request itself names the department picked in the form.
        assertEquals("Maintenance", server.last("MobileCommon/getStaffByDesignation").field("department"));
    }

    /** The edit form of my one complaint, opened from its row menu on the desk once its department's staff are listed. */
    private Activity complaintEdit(Activity desk) {
        // The option icon on row 0 opens a popup menu. The shadow returns that menu, and the item
        // with id 1 is clicked through its listener, not by touch.
        row(desk.findViewById(R.id.recycler_view), 0).findViewById(R.id.option).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(1));
        Activity edit = next(desk);
        // The edit form fetches its department's staff. The code waits for that request and
        // settles before the assignee picker is used.
        assertTrue(await(() -> server.last("MobileCommon/getStaffByDesignation") != null));
        settle();
        return edit;
    }

    /** One of my complaints opens for editing from its row menu; edited with another assignee it sends that person's barcode. */
    @Test
    public void anEditedComplaintGoesToThePickedStaffMember() {
        server.answer("Update/query/ComplaintDesk", "{\"error\":false}");
        Activity edit = complaintEdit(myComplaintDesk());
        // The title shows that the row menu opened the edit form for my own complaint.
        assertEquals("Edit My Complaint", ((AppCompatActivity) edit).getSupportActionBar().getTitle());
        pickEntry(edit.findViewById(R.id.sp_complaint_assigned_to), "Sam Paul");
        ((EditText) edit.findViewById(R.id.et_complaint_date)).setText("20/12/2026");
        edit.findViewById(R.id.submit).performClick();
        assertTrue(await(() -> server.last("Update/query/ComplaintDesk") != null));
        // The update sends the new assignee's barcode E41 under the key assignedusernameu.
        assertEquals("E41", server.last("Update/query/ComplaintDesk").field("assignedusernameu"));
    }

    /** Picking myself as the assignee is refused, so the edited complaint stays with its assignee instead of going to me. */
    @Test
    public void anEditedComplaintKeepsItsAssigneeWhenIPickMyself() {
        server.answer("Update/query/ComplaintDesk", "{\"error\":false}");
        Activity desk = myComplaintDesk();
        // This reply is set after the desk opens but before the edit form loads, so the edit
        // form's staff list includes the admin user.
        server.answer("MobileCommon/getStaffByDesignation", "{\"error\":false,\"result\":[{\"firstname\":\"Dev\",\"lastname\":\"Nair\",\"barcode\":\"E40\","
                + "\"designation\":\"Carpenter\",\"username\":\"dev.nair\"},{\"firstname\":\"Vikram\",\"lastname\":\"Shah\",\"barcode\":\"E1\","
                + "\"designation\":\"Principal\",\"username\":\"admin\"}]}");
        Activity edit = complaintEdit(desk);
        pickEntry(edit.findViewById(R.id.sp_complaint_assigned_to), "Vikram Shah");
        ((EditText) edit.findViewById(R.id.et_complaint_date)).setText("20/12/2026");
        edit.findViewById(R.id.submit).performClick();
        assertTrue(await(() -> server.last("Update/query/ComplaintDesk") != null));
        // The self-pick is refused, so the update still carries the complaint's existing assignee,
        // E40.
        assertEquals("E40", server.last("Update/query/ComplaintDesk").field("assignedusernameu"));
    }
}
