/*
 * A Robolectric test for the dashboard-setting screen. It stubs the school's feature order, checks
 * that the first card shows the first feature, submits, and checks what is sent back. It then
 * checks that the screen closes with a confirmation toast.
 */
package com.galrinix.milgrasp.Student.StudentDashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The dashboard setting, as the drawer opens it: the school's order of the cards is shown and sent back with the submit button. */
public class StudentDashboardSettingTest extends StudentTestBase {

    @Test
    public void theCardsOrderIsShownAndSaved() {
        // Notes is order 1 and disabled, homework is order 2 and enabled, so row 0 is notes.
        server.answer("Dashboard/getFeatureOrder", "{\"error\":false,\"result\":[{\"feature\":\"" + CommonFeature.notes + "\",\"order\":1,\"enabled\":0},"
                + "{\"feature\":\"" + CommonFeature.homework + "\",\"order\":2,\"enabled\":1}],\"academics\":[]}");
        server.ok("Dashboard/setFeatureOrder");
        Activity setting = openFeature("Student.StudentDashboard.StudentDashboardSetting");
        RecyclerView cards = setting.findViewById(R.id.recyclerview);
        assertEquals(CommonFeature.notes, text(row(cards, 0), R.id.textview));
        assertEquals("S31", server.last("Dashboard/getFeatureOrder").field("barcode"));

        setting.findViewById(R.id.btn_submit_order).performClick();
        assertTrue(await(() -> server.last("Dashboard/setFeatureOrder") != null));
        // Each card is sent as one form value joining the feature, its order and its enabled flag
        // with " - ", so notes goes out as notes - 1 - 0.
        assertTrue(server.last("Dashboard/setFeatureOrder").form.containsValue(CommonFeature.notes + " - 1 - 0"));
        // The screen finishing after the save is awaited before the toast text is read.
        assertTrue(await(setting::isFinishing));
        assertEquals("Setting saved", ShadowToast.getTextOfLatestToast());
    }
}
