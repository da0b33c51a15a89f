/*
 * Drives the admin send-SMS screen through its tabs under Robolectric. Replies registered on the
 * shared test server decide which tabs the feature check grants, what each tab lists, and what the
 * composer's profile drop-down holds. Each test opens the screen and waits for its tab fragments
 * to attach, then counts rows. It then opens the composer from a tab's add button and checks which
 * request, if any, reaches the server. Granting Custom and SMS Report gives two tabs, indexed 0
 * and 1 in that order, while granting only Visitor gives a single tab at index 0.
 */
package com.galrinix.milgrasp.Admin.comms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SmsTabsTest extends CommsTestBase {

    /**
     * Path the custom composer posts to; server.ok gives it a success reply and server.last reads
     * back what was sent there.
     */
    private static final String SEND = "greenvalley/Common/sendcustommsgnumbers";

    /**
     * Tab fragments attach after the pager is set up, so this polls until the manager holds more
     * than i fragments before reading index i; reading at once could find too few and throw on
     * get(i).
     */
    private View tab(Activity screen, int i) {
        await(() -> ((AppCompatActivity) screen).getSupportFragmentManager().getFragments().size() > i);
        return ((AppCompatActivity) screen).getSupportFragmentManager().getFragments().get(i).getView();
    }

    @Test
    public void staffSeeSentSmsAndTheReportByTabAndSendOne() {
        // The |~| separator splits module from sub-feature; these two grants are what make the
        // custom list tab 0 and the report tab 1.
        server.answer("greenvalley/MobileCommon/checkFeaturebyUsertype", "{\"error\":false,\"json_data\":[{\"feature\":\"Send SMS|~|Custom\"},"
                + "{\"feature\":\"Send SMS|~|SMS Report\"}]}");
        server.answer("greenvalley/ServerSideTable/sentsmstablemobile", "{\"error\":false,\"result\":[{\"id\":\"1\",\"name\":\"Custom\","
                + "\"message\":\"Bus late\",\"datetime\":\"2026-12-10\"},{\"id\":\"2\",\"name\":\"Custom\",\"message\":\"Rain holiday\",\"datetime\":\"2026-12-11\"}]}");
        // First page of the report, which here holds one delivered and one failed entry, so the
        // row checks can tell them apart.
        server.answer("greenvalley/MobileCommon/getSmsReport/10/0", "{\"error\":false,\"sms_report\":[{\"receiver\":\"Parent\",\"name\":\"Meena Kumar\","
                + "\"mobile\":\"9000000031\",\"message\":\"Bus late\",\"date\":\"2026-12-10\",\"status\":\"Delivered\"},{\"receiver\":\"Parent\","
                + "\"name\":\"Ravi K\",\"mobile\":\"9000000032\",\"message\":\"Bus late\",\"date\":\"2026-12-10\",\"status\":\"Failed\"}]}");
        // One profile only; selecting position 1 in the composer picks it, the same position
        // SmsTest uses when it checks that the profile id is sent.
        server.answer("greenvalley/MobileCommon/getsmsprofiledd", "{\"error\":false,\"result\":[{\"id\":\"P1\",\"smsprofilename\":\"School\",\"active\":\"1\"}]}");
        server.ok(SEND);
        Activity screen = openFeature("Admin.AdminSendSMS.AdminSendSmsNewActivity");
        // Both tabs reuse the same recycler id, so each list is looked up inside its own
        // fragment's view rather than in the activity.
        RecyclerView custom = tab(screen, 0).findViewById(R.id.recycler_view), report = tab(screen, 1).findViewById(R.id.recycler_view);
        assertEquals(2, rows(custom));
        assertEquals(2, rows(report));
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The second report row's tv_type shows the delivery status, so this layout uses that
        // field for status rather than receiver type.
        assertEquals("Failed", text(row(report, 1), R.id.tv_type));

        // performClick runs the button's listener directly; launchNextOf then builds the activity
        // that this click started.
        tab(screen, 0).findViewById(R.id.fab_add).performClick();
        Activity add = launchNextOf(screen);
        // Lets the profile request finish; without it the spinner may hold nothing at position 1
        // when it is selected.
        settle();
        ((Spinner) add.findViewById(R.id.sp_sms_profile)).setSelection(1);
        ((EditText) add.findViewById(R.id.et_mobile)).setText("9000000031");
        ((EditText) add.findViewById(R.id.et_message)).setText("Bus is on time");
        add.findViewById(R.id.btn_submit).performClick();
        // Sending is asynchronous, so this polls until a request reaches SEND before its
        // custommessage field is read.
        assertTrue(await(() -> server.last(SEND) != null));
        assertEquals("Bus is on time", server.last(SEND).field("custommessage"));
    }

    @Test
    public void theVisitorTabListsItsSmsAndItsComposerNeedsAVisitor() {
        // Only the Visitor feature is granted, so tab 0 is the visitor list.
        server.answer("greenvalley/MobileCommon/checkFeaturebyUsertype", "{\"error\":false,\"json_data\":[{\"feature\":\"Send SMS|~|Visitor\"}]}");
        server.answer("greenvalley/ServerSideTable/sentsmstablemobile", "{\"error\":false,\"result\":[{\"id\":\"5\",\"name\":\"Visitor\","
                + "\"message\":\"Gate closes at 6\",\"datetime\":\"2026-12-10\"},{\"id\":\"6\",\"name\":\"Visitor\",\"message\":\"Parking full\",\"datetime\":\"2026-12-11\"}]}");
        // Concern options for the visitor composer; the test never picks one, since it stops at
        // the missing-visitor check.
        server.answer("greenvalley/Common/bindconcern", "{\"error\":false,\"result\":[{\"concern\":\"Admission\"},{\"concern\":\"Meeting\"}]}");
        server.answer("greenvalley/MobileCommon/getsmsprofiledd", "{\"error\":false,\"result\":[{\"id\":\"P1\",\"smsprofilename\":\"School\",\"active\":\"1\"}]}");
        Activity screen = openFeature("Admin.AdminSendSMS.AdminSendSmsNewActivity");
        RecyclerView visitors = tab(screen, 0).findViewById(R.id.recycler_view);
        assertEquals(2, rows(visitors));
        // The tab passes its own kind as usertype to the shared sent-list endpoint, which is how
        // one endpoint serves every tab.
        assertEquals("Visitor", server.last("sentsmstablemobile").field("usertype"));
        tab(screen, 0).findViewById(R.id.fab_add).performClick();
        Activity add = launchNextOf(screen);
        settle();
        ((EditText) add.findViewById(R.id.et_message)).setText("Visiting hours are 4 to 6 pm");
        add.findViewById(R.id.btn_submit).performClick();
        // Checked straight after the click, so the toast must come from the submit handler itself,
        // and the null check proves no visitor send went out.
        assertEquals("Please select at least one visitor", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("sendcustommsgvisitor_v2"));
    }
}
