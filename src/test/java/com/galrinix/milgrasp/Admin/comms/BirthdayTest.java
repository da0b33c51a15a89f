/*
 * Tests the staff birthday screen against stubbed replies for today's birthdays. A two-person list
 * renders both rows and sends the branch with its request. The second row's SMS button opens a
 * screen carrying that person's barcode. An error reply shows a toast instead of a list.
 */
package com.galrinix.milgrasp.Admin.comms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BirthdayTest extends CommsTestBase {

    private static final String TODAY = "greenvalley/Get/getTodaysBirthdaysStaff";

    /**
     * Builds one staff JSON record in which only the first name and barcode vary, so the rows are
     * told apart by barcode (E21, E22).
     */
    private static String staff(String first, String barcode) {
        return "{\"firstname\":\"" + first + "\",\"lastname\":\"Rao\",\"dateofbirth\":\"14/12/1990\",\"gender\":\"F\","
                + "\"email\":\"\",\"mobile1\":\"9000000021\",\"designation\":\"Teacher\",\"department\":\"Science\","
                + "\"barcode\":\"" + barcode + "\",\"pic\":\"\"}";
    }

    @Test
    public void staffWishAColleagueBornTodayBySms() {
        server.answer(TODAY, "{\"error\":false,\"birthday_list\":[" + staff("Asha", "E21") + "," + staff("Uma", "E22") + "]}");
        Activity screen = openFeature("Admin.AdminBirthday.AdminStaffBirthday");
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        assertEquals(2, rows(list));
        assertEquals("Main", server.last(TODAY).field("branch"));
        // Row 1 is the second record, so the started screen must carry E22, not E21.
        row(list, 1).findViewById(R.id.rel_sms).performClick();
        assertEquals("E22", launchNextOf(screen).getIntent().getStringExtra("barcode"));
    }

    @Test
    public void noBirthdayTodaySaysSo() {
        server.answer(TODAY, "{\"error\":true}");
        openFeature("Admin.AdminBirthday.AdminStaffBirthday");
        // The reply has only an error flag of true and no birthday_list; the toast is awaited
        // because it may appear only after the reply is handled.
        assertTrue(await(() -> ShadowToast.showedToast("No Birthday found for today !")));
    }
}
