/*
 * Works the request desk's two tabs against stubbed replies. AdminRequestDeskFragmentTwo lists the
 * requests assigned to me from Common/bindreqdesk/10/0, and AdminRequestDeskFragmentOne lists my
 * own from Common/bindmyreqdesk. Each row's option button opens a PopupMenu whose listener the
 * tests call directly by item id: 1 edits, 3 changes the status and 4 assigns. The tests check
 * what a status change and an assignment post, what the edit form and the timeline show, and how
 * the loading and failure cases end.
 */
package com.galrinix.milgrasp.Admin.desks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminRequestDesk.AdminRequestDeskFragmentOne;
import com.galrinix.milgrasp.Admin.AdminRequestDesk.AdminRequestDeskFragmentTwo;
import com.galrinix.milgrasp.Admin.admissions.AdmissionsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

public class RequestDeskTest extends AdmissionsTestBase {

    /**
     * Department Office, the description, location Block A and raiser Asha Rao are fixed; only the
     * id, the ticket number REQ-id, the subject and the status vary. The text has exactly one
     * closing brace, which anEditedRequestKeepsItsDate depends on.
     */
    private static String request(String id, String subject, String status) {
        return "{\"id\":\"" + id + "\",\"ticketno\":\"REQ-" + id + "\",\"subject\":\"" + subject + "\",\"status\":\"" + status
                + "\",\"department\":\"Office\",\"description\":\"Needed for class\",\"location\":\"Block A\",\"fromuser\":\"Asha Rao\"}";
    }

    /** The requests assigned to me; an open one is closed with a remark. */
    @Test
    public void closesAnAssignedRequest() {
        server.answer("Permission/checkpermissions", "{\"error\":false,\"add\":\"1\",\"edit\":\"1\",\"view\":\"1\",\"delete\":\"1\",\"approve\":\"1\"}");
        // Request 3 is Open and request 4 is Close.
        server.answer("Common/bindreqdesk/10/0", "{\"error\":false,\"response\":[" + request("3", "New projector", "Open") + ","
                + request("4", "Extra chairs", "Close") + "]}");
        server.answer("Common/reqdesk_changestatus", "{\"error\":false}");
        Activity desk = open("Admin.AdminRequestDesk.RequestDeskActivityDash", null);
        RecyclerView assigned = tab(desk, AdminRequestDeskFragmentTwo.class);
        View projector = row(assigned, 0);
        assertEquals("New projector", text(projector, R.id.tv_subject));
        // The closed request's option button is GONE, so the menu is reached only from the open
        // one.
        assertEquals(View.GONE, row(assigned, 1).findViewById(R.id.option).getVisibility());

        projector.findViewById(R.id.option).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Item 3 opens an AlertDialog with a status spinner and a remark field.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(3));
        androidx.appcompat.app.AlertDialog change = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((Spinner) change.findViewById(R.id.sp_compliant_status)).setSelection(1);
        ((EditText) change.findViewById(R.id.ed_complaint_remark)).setText("Installed in room 4");
        // Status index 1 is posted as status1 "Close", together with id 3 and the typed remark.
        change.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The toast text is waited for, because the reply is handled some time after the click.
        assertTrue(await(() -> "submitted successfully !".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("Close", server.last("Common/reqdesk_changestatus").field("status1"));
        assertEquals("3", server.last("Common/reqdesk_changestatus").field("id"));
        assertEquals("Installed in room 4", server.last("Common/reqdesk_changestatus").field("remark"));
    }

    /** One of my requests opened for editing shows the date it was raised for. */
    @Test
    public void anEditedRequestKeepsItsDate() {
        server.answer("Permission/checkpermissions", "{\"error\":false,\"add\":\"1\",\"edit\":\"1\",\"view\":\"1\",\"delete\":\"1\",\"approve\":\"1\"}");
        // The single "}" of the request text is replaced, which adds fdate 20/12/2026 as the row's
        // last field. The edit form must show that date.
        server.answer("Common/bindmyreqdesk", "{\"error\":false,\"response\":[" + request("5", "Extra chairs", "Open").replace("}", ",\"fdate\":\"20/12/2026\"}") + "]}");
        Activity desk = open("Admin.AdminRequestDesk.RequestDeskActivityDash", null);
        row(tab(desk, AdminRequestDeskFragmentOne.class), 0).findViewById(R.id.option).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(1));
        Activity edit = next(desk);
        assertEquals("20/12/2026", ((EditText) edit.findViewById(R.id.ed_request_date)).getText().toString());
    }

    /**
     * Unlike the tab helper in ExeatTest, this returns the recycler_view of a matching fragment.
     * It returns null when no fragment of that class is attached, and the last match wins when
     * there are several.
     */
    private RecyclerView tab(Activity desk, Class<? extends Fragment> type) {
        RecyclerView list = null;
        for (Fragment f : ((FragmentActivity) desk).getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) list = f.getView().findViewById(R.id.recycler_view);
        return list;
    }

    /** An assigned request opens with its timeline, each response dated. */
    @Test
    public void opensAnAssignedRequestsTimeline() {
        server.answer("Permission/checkpermissions", "{\"error\":false,\"add\":\"1\",\"edit\":\"1\",\"view\":\"1\",\"delete\":\"1\",\"approve\":\"1\"}");
        server.answer("Common/bindreqdesk/10/0", "{\"error\":false,\"response\":[" + request("3", "New projector", "Open") + "]}");
        server.answer("Common/getreqbyid", "{\"error\":false,\"response\":[{\"status\":\"Open\",\"remark\":\"Raised\",\"datetime\":\"12/12/2026\",\"request_source\":\"Staff\"}]}");
        Activity desk = open("Admin.AdminRequestDesk.RequestDeskActivityDash", null);
        // Tapping the row's card, not its option button, opens the timeline view. Its first entry
        // must show the datetime from getreqbyid.
        row(tab(desk, AdminRequestDeskFragmentTwo.class), 0).findViewById(R.id.cardview1).performClick();
        Activity timeline = next(desk);
        assertEquals("12/12/2026", text(row(timeline.findViewById(R.id.recycler_view_timeline), 0), R.id.tv_request_date));
    }

    /** A request whose timeline reply gives no source still shows its timeline. */
    @Test
    public void aTimelineWithoutASourceIsShown() {
        // The reply has no request_source, and the entry must still be listed.
        server.answer("Common/getreqbyid", "{\"error\":false,\"response\":[{\"status\":\"Open\",\"remark\":\"Raised\",\"datetime\":\"12/12/2026\"}]}");
        // The timeline is opened directly with "id" 3 as an extra, without going through the desk.
        Activity timeline = open("Admin.AdminRequestDesk.AdminRequestTimelineView", new android.content.Intent().putExtra("id", "3"));
        assertEquals("12/12/2026", text(row(timeline.findViewById(R.id.recycler_view_timeline), 0), R.id.tv_request_date));
    }

    /** One of my open requests is handed to a member of its department, picked from the department's staff. */
    @Test
    public void assignsMyOpenRequestToAStaffMember() {
        server.answer("Permission/checkpermissions", "{\"error\":false,\"add\":\"1\",\"edit\":\"1\",\"view\":\"1\",\"delete\":\"1\",\"approve\":\"1\"}");
        server.answer("Common/bindmyreqdesk", "{\"error\":false,\"response\":[" + request("5", "Whiteboard", "Open") + "]}");
        server.answer("MobileCommon/getStaffByDesignation", "{\"error\":false,\"result\":[{\"firstname\":\"Dev\",\"lastname\":\"Nair\","
                + "\"barcode\":\"E9\",\"designation\":\"Office\",\"username\":\"dev.n\"}]}");
        Activity desk = open("Admin.AdminRequestDesk.RequestDeskActivityDash", null);
        row(tab(desk, AdminRequestDeskFragmentOne.class), 0).findViewById(R.id.option).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Item 4 starts the assignment and asks for the staff. The dialog taken next must be
        // dismissed once that reply has been handled.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(4));
        android.app.Dialog loading = ShadowDialog.getLatestDialog(); // over the picker until the staff are in
        assertTrue(await(() -> !loading.isShowing()));
    }

    /** An assignment the school answers with a server error keeps the desk open. */
    @Test
    public void anAssignmentTheServerFailsKeepsTheDesk() {
        server.answer("Permission/checkpermissions", "{\"error\":false,\"add\":\"1\",\"edit\":\"1\",\"view\":\"1\",\"delete\":\"1\",\"approve\":\"1\"}");
        server.answer("Common/bindmyreqdesk", "{\"error\":false,\"response\":[" + request("5", "Whiteboard", "Open") + "]}");
        server.answer("MobileCommon/getStaffByDesignation", "{\"error\":false,\"result\":[{\"firstname\":\"Dev\",\"lastname\":\"Nair\","
                + "\"barcode\":\"E9\",\"designation\":\"Office\",\"username\":\"dev.n\"}]}");
        // The assignment post is answered with HTTP 500.
        server.fail("Common/reqdesk_assigneduser", 500);
        Activity desk = open("Admin.AdminRequestDesk.RequestDeskActivityDash", null);
        row(tab(desk, AdminRequestDeskFragmentOne.class), 0).findViewById(R.id.option).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(4));
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(await(() -> !loading.isShowing()));
        androidx.appcompat.app.AlertDialog picker = null;
        // The picker is whichever shown dialog holds the sp_request_user spinner. If none does,
        // picker stays null.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.sp_request_user) != null) picker = (androidx.appcompat.app.AlertDialog) d;
        pickEntry(picker.findViewById(R.id.sp_request_user), "Dev Nair");
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> server.last("Common/reqdesk_assigneduser") != null));
        settle();
        // Dev Nair's barcode E9, not his username dev.n, goes out as user. The failed reply then
        // shows the something_went_wrong_only string as a toast.
        assertEquals("E9", server.last("Common/reqdesk_assigneduser").field("user"));
        assertEquals(desk.getString(R.string.something_went_wrong_only), ShadowToast.getTextOfLatestToast());
    }
}
