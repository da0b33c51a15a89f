/*
 * Checks that the leave screen, opened with only a barcode extra, lists the canned leaves and
 * sends that barcode with the signed-in user's branch in its request.
 */
package com.galrinix.milgrasp.Admin.AdminMyLeave;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** A staff member's leaves as the staff search grid's leave tile opens them: with the member's barcode alone (on a tall screen: the chart and counts sit above the list). */
@Config(qualifiers = "h1000dp")
public class StaffLeavesTest extends ExamsTestBase {

    @Test
    public void listsTheMembersLeavesInTheSignedInUsersBranch() {
        // Two leaves are canned so that reading row 1 proves the second entry reaches the list,
        // not just the first.
        server.answer("Leave/bindmyleave/10/0", "{\"error\":false,\"result\":[{\"id\":\"1\",\"leavetype\":\"Casual\",\"status\":\"Approved\"},"
                + "{\"id\":\"2\",\"leavetype\":\"Sick\",\"status\":\"Pending\"}]}");
        Activity leaves = Robolectric.buildActivity(AdminMyLeave.class, new Intent(context, AdminMyLeave.class).putExtra("barcode", "E7")).setup().get();
        assertEquals("Sick", text(row(leaves.findViewById(R.id.recycler_view), 1), R.id.tv_leave_type));
        // Only the intent's barcode extra names the member, so the request's barcode can come from
        // nowhere else.
        assertEquals("E7", server.last("Leave/bindmyleave/10/0").field("barcode"));
        assertEquals(BRANCH, server.last("Leave/bindmyleave/10/0").field("branch"));
    }
}
