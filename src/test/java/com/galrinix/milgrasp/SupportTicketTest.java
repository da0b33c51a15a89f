/*
 * Drives the support-contact screen from the feedback menu against a scripted Web/SupportTickets
 * reply. openFromFeedbackMenu hosts the menu fragment in a bare activity, taps its support row and
 * takes the activity that tap starts. The tests then read the screen's text views through text.
 * One test checks a full contact record that includes a null day list, and the other checks an
 * empty list.
 */
package com.galrinix.milgrasp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.Student.StudentTestBase;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.linkedin.android.shaky.SelectFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The feedback menu's support row shows the school's and the app team's support contacts. */
public class SupportTicketTest extends StudentTestBase {

    private SupportTicketActivity openFromFeedbackMenu() {
        // AppConfig.support_logo_url is a static field, so it is pointed at the test server before
        // the screen starts, and it stays set for later tests in the same run.
        AppConfig.support_logo_url = server.url() + "files/qrt.png";
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SelectFragment()).commitNow();
        host.findViewById(com.linkedin.android.shaky.R.id.layoutSupportTicket).performClick();
        // The cast holds only if the support row started a SupportTicketActivity.
        return (SupportTicketActivity) launchNext();
    }

    private static String text(SupportTicketActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theSupportContactsAreShown() {
        server.answer("Web/SupportTickets", "{\"error\":false,\"support_tickets\":[{\"logo\":\"\",\"profile_photo\":\"\","
                + "\"school_emp_name\":\"Office Desk\",\"school_emp_designation\":\"Clerk\",\"school_emp_mobile_no\":\"9000000002\","
                + "\"school_support_available_time\":\"9-5\",\"user_email\":\"office@greenvalley.example\",\"school_support_available_days\":\"Mon, Tue\","
                + "\"milgrasp_emp_name\":\"App Team\",\"milgrasp_emp_photo\":\"\",\"milgrasp_emp_designation\":\"Support\","
                + "\"Milgrasp_emp_mobile_no\":\"9000000003\",\"Milgrasp_emp_email\":\"help@app.example\","
                + "\"milgrasp_support_available_days\":null,\"milgrasp_support_available_time\":\"10-6\"}]}");
        SupportTicketActivity screen = openFromFeedbackMenu();
        // The name is awaited because it appears only after the reply comes back; the other fields
        // are read straight after it.
        assertTrue(await(() -> "Office Desk".equals(text(screen, R.id.tv_name))));
        assertEquals("Mon, Tue", text(screen, R.id.tv_school_days));
        assertEquals("App Team", text(screen, R.id.tv_milgrasp_user_name));
        // The milgrasp days value is null in the reply, and the screen shows N/A for it.
        assertEquals("N/A", text(screen, R.id.tv_milgrasp_days));
    }

    @Test
    public void anEmptyContactListSaysNoData() {
        server.answer("Web/SupportTickets", "{\"error\":false,\"support_tickets\":[]}");
        SupportTicketActivity screen = openFromFeedbackMenu();
        assertTrue(await(() -> screen.findViewById(R.id.layout_error).getVisibility() == View.VISIBLE));
        assertEquals("No Data found", text(screen, R.id.tv_msg));
    }
}
