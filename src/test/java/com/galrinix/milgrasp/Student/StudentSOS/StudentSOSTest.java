/*
 * Checks that the student's SOS screen lists the alerts the server returns and shows its no-data
 * view when the server refuses. Opened with no extras, the screen fills the request from the saved
 * student: the test reads the barcode, class and user type back from that request.
 */
package com.galrinix.milgrasp.Student.StudentSOS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;

/** The student reads the SOS alerts from the drawer, without the staff's edit rights. */
public class StudentSOSTest extends StudentTestBase {

    /**
     * Request path of the SOS list; the fake server's queued answers and its recorded requests are
     * both keyed by it.
     */
    private static final String SOS = "Get/query/Sos/10/0";

    /**
     * Builds one alert as JSON with fixed student fields, so two alerts differ only by id and
     * note.
     */
    private static String alert(String id, String note) {
        return "{\"id\":\"" + id + "\",\"firstname\":\"Ravi\",\"lastname\":\"Kumar\",\"class\":\"5-A\",\"note\":\"" + note
                + "\",\"datetime\":\"14/12/2026 10:20\",\"user\":\"Asha Rao\",\"s_pic\":\"\",\"f_mobile\":\"\",\"m_mobile\":\"\"}";
    }

    @Test
    public void theAlertsAreListedAndARefusedReplyShowsTheEmptyView() {
        // Two alerts are queued, so row 1 is the second one, "High fever".
        server.answer(SOS, "{\"error\":false,\"sos\":[" + alert("1", "Fainted in the assembly") + "," + alert("2", "High fever") + "]}");
        RecyclerView list = openFeature("Student.StudentSOS.StudentSOSActivity").findViewById(R.id.my_recycler_view);
        assertEquals("Ravi Kumar", text(row(list, 1), R.id.tv_student));
        assertEquals("High fever", text(row(list, 1), R.id.tv_description));
        // opened from the drawer, with no extras: the student's own class and barcode
        assertEquals("S31", server.last(SOS).field("barcode"));
        // Class and barcode here are the ones StudentTestBase saves for the signed-in student.
        assertEquals("5-A", server.last(SOS).field("classvalue"));
        assertEquals("Student", server.last(SOS).field("usertype"));

        // The refusal is queued before the second open, so only that screen receives it.
        server.answer(SOS, "{\"error\":true}");
        Activity again = openFeature("Student.StudentSOS.StudentSOSActivity");
        // Polls until the refused reply has been handled; the empty view is not visible straight
        // after setup.
        assertTrue(await(() -> again.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE));
    }
}
