/*
 * Tests the SOS alert list. It checks a student's alerts opened from the student search with the
 * filter values forwarded to the server, a row's note shown in a dialog, and an error reply that
 * switches the screen to its no-data view with an empty barcode sent.
 */
package com.galrinix.milgrasp.Admin.desks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.admissions.AdmissionsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SosTest extends AdmissionsTestBase {

    /**
     * Builds one alert as JSON. Its id is the length of the first name, so both alerts in the
     * first test share the id "4". The other fields are fixed, and the listed name is the first
     * name plus "Rao".
     */
    private static String alert(String first, String note) {
        return "{\"id\":\"" + first.length() + "\",\"firstname\":\"" + first + "\",\"lastname\":\"Rao\",\"class\":\"V-A\",\"note\":\"" + note
                + "\",\"datetime\":\"14/12/2026 10:20\",\"user\":\"Vikram Shah\",\"s_pic\":\"\",\"f_mobile\":\"9000000011\",\"m_mobile\":\"\"}";
    }

    /** A student's search card opens that student's alerts; a row shows its whole note. */
    @Test
    public void listsAStudentsAlertsAndShowsANote() {
        server.answer("Get/query/Sos/10/0", "{\"error\":false,\"sos\":[" + alert("Asha", "Fainted in the assembly") + ","
                + alert("Asha", "High fever, sent home") + "]}");
        // These extras stand in for the student search's launch. The assertions below check that
        // barcode and class reach the request as barcode and classvalue.
        Activity screen = open("Admin.AdminSOS.AdminSOSActivity", new Intent().putExtra("isFromStudentSearch", "yes")
                .putExtra("barcode", "S1").putExtra("class", "V-A"));
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        View second = row(list, 1);
        assertEquals("Asha Rao", text(second, R.id.tv_student));
        assertEquals("High fever, sent home", text(second, R.id.tv_description));
        assertEquals("S1", server.last("Get/query/Sos/10/0").field("barcode"));
        assertEquals("V-A", server.last("Get/query/Sos/10/0").field("classvalue"));
        // Clicking the row opens a dialog. The standard android.R.id.message view holds the note
        // in full.
        second.performClick();
        Dialog note = ShadowDialog.getLatestDialog();
        assertEquals("High fever, sent home", ((TextView) note.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void noAlertsShowTheEmptyView() {
        // An error reply stands for a list with no alerts.
        server.answer("Get/query/Sos/10/0", "{\"error\":true}");
        Activity screen = open("Admin.AdminSOS.AdminSOSActivity", null);
        // The test waits until the list is hidden, which shows the reply has been handled, before
        // checking both views. Opened without search extras, the screen sends an empty barcode.
        assertTrue(await(() -> screen.findViewById(R.id.my_recycler_view).getVisibility() == View.GONE)); // the empty answer read
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nodatafoundview).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.my_recycler_view).getVisibility());
        assertEquals("", server.last("Get/query/Sos/10/0").field("barcode"));
    }
}
