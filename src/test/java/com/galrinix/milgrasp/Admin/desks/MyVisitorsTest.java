/*
 * Opens the visitors list from AdminMyVisitors, taps the second visit's signature icon and drives
 * SignatureActivity. A save with a blank pad only shows a toast. A save after one drawn stroke
 * posts the signature for that visit.
 */
package com.galrinix.milgrasp.Admin.desks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminMyVisitors.SignatureActivity;
import com.galrinix.milgrasp.Admin.AdminSecurity.AdminSecurityFragmentTwo;
import com.galrinix.milgrasp.Admin.admissions.AdmissionsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** My visitors, as the visitor widget opens them: the person met signs a visit, once the pad holds a signature. */
public class MyVisitorsTest extends AdmissionsTestBase {

    /**
     * Builds one visit row whose visitorid is "V" followed by the visit id, so visit("82", ...)
     * has visitorid V82.
     */
    private static String visit(String id, String name) {
        return "{\"visitid\":\"" + id + "\",\"visitorid\":\"V" + id + "\",\"name\":\"" + name + "\",\"phone\":\"9000000044\",\"to_meet\":\"Asha Rao\","
                + "\"email\":\"visitor@example.org\",\"concern\":\"Admission\",\"check_in\":\"09:30\",\"check_out\":\"\",\"signature\":\"\"}";
    }

    @Test
    public void aVisitIsSignedOnceThePadHoldsASignature() {
        // There are two visits, 81 for Kiran Rao and 82 for Meera Joshi, so Meera's row is at
        // index 1.
        server.answer("MobileCommon/getvisit/10/0", "{\"error\":false,\"security\":[" + visit("81", "Kiran Rao") + "," + visit("82", "Meera Joshi") + "]}");
        server.ok("MobileCommon/saveVisitorSignature");
        Activity mine = open("Admin.AdminMyVisitors.AdminMyVisitors", null);
        settle();
        RecyclerView list = null;
        // The list comes from the AdminSecurityFragmentTwo tab. If that fragment isn't attached,
        // list stays null.
        for (Fragment f : ((FragmentActivity) mine).getSupportFragmentManager().getFragments())
            if (f instanceof AdminSecurityFragmentTwo) list = f.getView().findViewById(R.id.my_recycler_view);
        View meera = row(list, 1);
        assertEquals("Meera Joshi", text(meera, R.id.tv_user));
        meera.findViewById(R.id.img_signature).performClick();
        SignatureActivity sign = (SignatureActivity) next(mine);

        sign.findViewById(R.id.btn_save).performClick();
        assertEquals("Please sign first", ShadowToast.getTextOfLatestToast());

        View pad = sign.findViewById(R.id.signature_pad);
        // One stroke is drawn on the pad: down at (10, 10), a move to (60, 40) 20 ms later, and up
        // at (120, 80) at 40 ms. All three events share t as their down time.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 120, 80, 0));
        sign.findViewById(R.id.btn_save).performClick();
        assertTrue(await(() -> server.last("MobileCommon/saveVisitorSignature") != null));
        // visit_id carries the visitor id V82 rather than the visit id 82. The file uploaded under
        // to_meet_signature is named from it: signature_V82.png.
        assertEquals("V82", server.last("MobileCommon/saveVisitorSignature").field("visit_id"));
        assertEquals("signature_V82.png", server.last("MobileCommon/saveVisitorSignature").files.get("to_meet_signature"));
    }
}
