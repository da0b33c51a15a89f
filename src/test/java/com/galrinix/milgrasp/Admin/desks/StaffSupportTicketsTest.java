/*
 * Tests the support tickets screen. The activity's own list shows the admin's tickets, and a
 * fragment's list shows other staff members' tickets. Commenting on a staff ticket posts a support
 * log twice: once to the school's server and once to the central support address. The central
 * address is pointed at the same fake server so both posts can be counted under one path.
 */
package com.galrinix.milgrasp.Admin.desks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminSupportTickets.AdminSupportTicketAllFragment;
import com.galrinix.milgrasp.Admin.admissions.AdmissionsTestBase;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StaffSupportTicketsTest extends AdmissionsTestBase {

    /**
     * Builds one ticket as JSON. The featureid is what the comment's log sends as ref_id, so
     * ticket "22" is expected back in the log.
     */
    private static String ticket(String id, String title, String from) {
        return "{\"featureid\":\"" + id + "\",\"title\":\"" + title + "\",\"description\":\"Cannot log in\",\"status\":\"Open\","
                + "\"datetime\":\"14/12/2026\",\"fromuser\":\"" + from + "\",\"fromuserdesignation\":\"Teacher\",\"remark\":\"\"}";
    }

    /** My tickets and the other staff members' tickets; one of theirs gets a comment. */
    @Test
    public void listsTicketsAndCommentsOnAStaffMembersTicket() {
        server.answer("Support/getMyAllSupportTickets/10/0", "{\"error\":false,\"support_tickets\":[" + ticket("11", "Printer offline", "admin")
                + "," + ticket("12", "Projector bulb", "admin") + "]}");
        server.answer("Support/getOtherStaffSupportTickets/10/0", "{\"error\":false,\"support_tickets\":[" + ticket("21", "App crashes", "Asha Rao")
                + "," + ticket("22", "Wrong timetable", "Dev Nair") + "]}");
        server.answer("Support/insertSupportLogs", "{\"error\":false}");
        // Pointing the central support URL at the fake server makes the central log land in the
        // same request list. That is why two insertSupportLogs requests are expected.
        AppConfig.central_support_url = server.url() + "central/";
        Activity tickets = open("Admin.AdminSupportTickets.AdminSupportTicketActivity", null);
        assertEquals("Projector bulb", text(row(tickets.findViewById(R.id.recycler_view), 1), R.id.tv_title));
        // The fragment's list uses the same recycler_view id as the activity's list. findViewById
        // on the activity would return the first match, so the list is taken from the fragment's
        // own view. If no such fragment exists, staff stays null and row fails.
        RecyclerView staff = null;
        for (Fragment f : ((FragmentActivity) tickets).getSupportFragmentManager().getFragments())
            if (f instanceof AdminSupportTicketAllFragment) staff = f.getView().findViewById(R.id.recycler_view);
        View dev = row(staff, 1);
        assertEquals("Dev Nair", text(dev, R.id.tv_username));

        dev.findViewById(R.id.img_comments).performClick();
        // The comment icon opens an AlertDialog holding the comment field and a positive button
        // that sends it.
        androidx.appcompat.app.AlertDialog comment = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) comment.findViewById(R.id.edit_comment)).setText("Fixed in the new version");
        comment.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // kept by the school's server, then by the central support server
        assertTrue(await(() -> server.requests("Support/insertSupportLogs").size() == 2));
        // The log refers to the ticket's featureid. Its activity text ends with the typed comment
        // and may carry text before it.
        assertEquals("22", server.last("Support/insertSupportLogs").field("ref_id"));
        assertTrue(server.last("Support/insertSupportLogs").field("activity").endsWith("Fixed in the new version"));
    }
}
