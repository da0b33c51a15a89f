package com.galrinix.milgrasp.SuperAdmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.RolesTestBase;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeDetailedView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class NoticeDetailTest extends RolesTestBase {

    private static final String NOTICE = "greenvalley/MobileCommon/getAdminNoticeByFeatureid";

    /** A notice card of the staff dashboard opens the notice by its feature id. */
    private SuperAdminNoticeDetailedView open() {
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
        assertTrue(await(() -> "Sports Day".equals(text(screen.findViewById(android.R.id.content), R.id.tv_title))));
        assertEquals("Vikram Shah", text(screen.findViewById(android.R.id.content), R.id.tv_username));
        assertEquals("F9", server.last(NOTICE).field("featureid"));
        assertEquals(View.GONE, screen.findViewById(R.id.three_dot_admin_notice).getVisibility());
        assertFalse(screen.findViewById(R.id.enableInternet).isShown());
    }

    @Test
    public void aMissingNoticeSaysSo() {
        signInSuperAdmin();
        server.answer(NOTICE, "{\"error\":true}");
        open();
        assertTrue(await(() -> "No Data Found from server".equals(ShadowToast.getTextOfLatestToast())));
    }
}
