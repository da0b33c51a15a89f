/*
 * Checks the notice screens reached by a super admin. The detail screen, opened from a dashboard
 * card, looks the notice up by its feature id and fills in title and author, or shows a toast when
 * the server refuses. The edit screen, given a notice's id and class through extras, posts an
 * update carrying both.
 */
package com.galrinix.milgrasp.SuperAdmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.RolesTestBase;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeDetailedView;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeEdit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Every test signs in as super admin before opening a screen.
 */
public class NoticeDetailTest extends RolesTestBase {

    /**
     * Notice lookup endpoint, keyed by the card's feature id.
     */
    private static final String NOTICE = "greenvalley/MobileCommon/getAdminNoticeByFeatureid";

    /** A notice card of the staff dashboard opens the notice by its feature id. */
    private SuperAdminNoticeDetailedView open() {
        // A dashboard card passes the feature id, notice id, branch, academic year and user
        // details as extras, with "from" set to dashboard.
        Intent card = new Intent(context, SuperAdminNoticeDetailedView.class).putExtra("fid", "F9").putExtra("id", "9")
                .putExtra("bra", BRANCH).putExtra("aca", "2026-27").putExtra("nam", "Owner").putExtra("una", "owner")
                .putExtra("uty", "SuperAdmin").putExtra("from", "dashboard");
        return Robolectric.buildActivity(SuperAdminNoticeDetailedView.class, card).setup().get();
    }

    @Test
    public void aNoticeOpensFromTheDashboardWithItsDetails() {
        signInSuperAdmin();
        server.answer(NOTICE, "{\"error\":false,\"notice\":[{\"id\":\"9\",\"featureid\":\"F9\",\"title\":\"Sports Day\","
                + "\"description\":\"On Friday\",\"name\":\"Vikram Shah\",\"usertype\":\"Admin\",\"datetime\":\"2026-12-10\","
                + "\"class\":\"5-A,5-B\",\"designation\":\"Teacher\",\"pic\":\"\",\"noticeatt\":\"\"}]}");
        SuperAdminNoticeDetailedView screen = open();
        // The title fills in after the async reply, so the test waits for it instead of checking
        // at once.
        assertTrue(await(() -> "Sports Day".equals(text(screen.findViewById(android.R.id.content), R.id.tv_title))));
        assertEquals("Vikram Shah", text(screen.findViewById(android.R.id.content), R.id.tv_username));
        assertEquals("F9", server.last(NOTICE).field("featureid"));
        // Opened from a card, the notice hides its three-dot menu.
        assertEquals(View.GONE, screen.findViewById(R.id.three_dot_admin_notice).getVisibility());
        // With the reply received, the view that asks for internet stays hidden.
        assertFalse(screen.findViewById(R.id.enableInternet).isShown());
    }

    @Test
    public void aMissingNoticeSaysSo() {
        signInSuperAdmin();
        // An error reply with no notice array must end in the no-data toast.
        server.answer(NOTICE, "{\"error\":true}");
        open();
        assertTrue(await(() -> "No Data Found from server".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void anEditedNoticeIsSavedForItsIdAndClass() {
        signInSuperAdmin();
        // The class and medium spinners load from these lists, and the edit screen needs them
        // answered before it submits.
        server.answer("SpinnerApi/ClassList", "{\"error\":false,\"tabledata\":[{\"Classname\":\"5-A\"},{\"Classname\":\"5-B\"}]}");
        server.answer("SpinnerApi/MediumList", "{\"error\":false,\"title\":\"Medium\",\"tabledata\":[{\"medium\":\"English\"}]}");
        server.ok("SuperAdminApi/update_notice");
        // The extra keys are used exactly as written, leading space included.
        Intent edit = new Intent(context, SuperAdminNoticeEdit.class).putExtra(" cla", "5-B").putExtra(" tit", "Sports Day")
                .putExtra(" des", "On Friday").putExtra(" idd", "9");
        SuperAdminNoticeEdit screen = Robolectric.buildActivity(SuperAdminNoticeEdit.class, edit).setup().get();
        // Lets the spinner lists arrive before the save is tapped.
        settle();
        screen.findViewById(R.id.sa_btn_notice_add).performClick();
        assertTrue(await(() -> server.last("SuperAdminApi/update_notice") != null));
        assertEquals("9", server.last("SuperAdminApi/update_notice").field("id"));
        // The update carries the id and class given in the extras.
        assertEquals("5-B", server.last("SuperAdminApi/update_notice").field("class"));
    }
}
