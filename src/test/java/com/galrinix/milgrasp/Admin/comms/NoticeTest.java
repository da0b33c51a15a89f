/*
 * Tests the notice list opened from the drawer and the super-admin notice form. The list must show
 * each notice of the first page, ask for that page only once, and show its no-data text on an
 * error reply. The form must send only the audience that is still ticked when it is submitted.
 */
package com.galrinix.milgrasp.Admin.comms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeAdd;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NoticeTest extends CommsTestBase {

    /**
     * First notice page; the test below checks it is requested exactly once per opening.
     */
    private static final String NOTICES = "greenvalley/Get/query/Notice/10/0";

    private static String notice(String id, String title) {
        return "{\"id\":\"" + id + "\",\"featureid\":\"F" + id + "\",\"title\":\"" + title + "\",\"description\":\"<b>Bring kits</b>\","
                + "\"name\":\"Vikram Shah\",\"usertype\":\"Admin\",\"datetime\":\"2026-12-10\",\"class\":\"5-A\",\"designation\":\"\","
                + "\"pic\":\"\",\"noticeatt\":\"\"}";
    }

    @Test
    public void staffReadTheNoticesFromTheDrawer() {
        server.answer(NOTICES, "{\"error\":false,\"notice\":[" + notice("1", "Sports Day") + "," + notice("2", "PTA Meet") + "]}");
        Activity screen = openFeature("Admin.AdminNotice.AdminNotice");
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        assertEquals(2, rows(list));
        assertEquals("PTA Meet", text(row(list, 1), R.id.tv_title));
        assertEquals("5-A", server.last(NOTICES).field("class"));
    }

    @Test
    public void theFirstPageIsAskedForOnce() {
        server.answer(NOTICES, "{\"error\":false,\"notice\":[" + notice("1", "Sports Day") + "]}");
        openFeature("Admin.AdminNotice.AdminNotice");
        settle();
        // requests returns every recorded request for the path, so a count of one shows opening
        // did not load the first page twice.
        assertEquals(1, server.requests(NOTICES).size());
    }

    @Test
    public void aRefusedListSaysNoNotice() {
        server.answer(NOTICES, "{\"error\":true}");
        Activity screen = openFeature("Admin.AdminNotice.AdminNotice");
        settle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void aNoticeForADesignationLeavesOutAClassPickedThenUnticked() {
        server.answer("MobileCommon/getClassFinal", "{\"error\":false,\"tabledata\":[{\"Classname\":\"5-A\",\"shift\":\"M\"}]}");
        server.answer("MobileCommon/getdesg_wise_dept", "{\"error\":false,\"result\":[{\"designation\":\"Teacher\",\"department\":\"Primary\"}]}");
        server.ok("Insert/query/Notice");
        // The add form is built directly without extras; settle lets its class and designation
        // lists load before they are picked.
        Activity add = Robolectric.buildActivity(SuperAdminNoticeAdd.class).setup().get();
        settle();
        ((EditText) add.findViewById(R.id.sa_et_notice_title)).setText("Staff meeting");
        // Ticking class, picking 5-A and then unticking class again must drop 5-A from what is
        // sent.
        add.findViewById(R.id.cb_class).performClick();
        pick(add.findViewById(R.id.sp_classnew), "5-A");
        add.findViewById(R.id.cb_class).performClick();
        add.findViewById(R.id.cb_designation).performClick();
        pick(add.findViewById(R.id.sp_designationnew), "Teacher");
        add.findViewById(R.id.check_ishostel).performClick();
        add.findViewById(R.id.sa_btn_notice_add).performClick();
        assertTrue(await(() -> server.last("Insert/query/Notice") != null));
        assertEquals("Teacher", server.last("Insert/query/Notice").field("designation"));
        // class is sent as an empty string rather than left out, while designation carries the
        // picked Teacher.
        assertEquals("", server.last("Insert/query/Notice").field("class"));
    }
}
