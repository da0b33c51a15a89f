/*
 * Drives the help screen through its submit button and checks what follows. A complete form is
 * posted both to the signed-in school's support endpoint and to the help-desk one. A missing email
 * stops at a toast with nothing sent, and a submit with no network leaves the button enabled.
 * Every test builds the screen through open(), which runs after the base class has signed in the
 * admin and set the school's URL.
 */
package com.galrinix.milgrasp.Admin.Help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.galrinix.milgrasp.Admin.StaffHomeTestBase;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.SchoolServer;

public class HelpTest extends StaffHomeTestBase {

    /** The login screen's help link: the ticket goes to the school, then on to the help desk. */
    private Help open() {
        // AppConfig.helpdesk_url is static and is set before the activity is built, so the
        // help-desk request is recorded by the same test server under the helpdesk/ prefix that
        // the first test reads back.
        AppConfig.helpdesk_url = server.url() + "helpdesk/";
        Intent intent = new Intent(context, Help.class)
                .putExtra("subdomain", "greenvalley").putExtra("login", "login").putExtra("branch", "Main");
        return Robolectric.buildActivity(Help.class, intent).setup().get();
    }

    private static void type(Help help, int id, String text) {
        ((EditText) help.findViewById(id)).setText(text);
    }

    @Test
    public void sendsTheTicketToTheSchoolAndTheHelpDesk() {
        server.ok("Support/updateImage");
        Help help = open();
        type(help, R.id.Name, "Asha Rao");
        type(help, R.id.email, "asha@greenvalley.example");
        type(help, R.id.mobile, "9000000002");
        type(help, R.id.tv_title, "Login");
        type(help, R.id.issue, "The timetable does not open");
        help.findViewById(R.id.submit).performClick();
        assertTrue(await(help::isFinishing));

        // Both requests use the same endpoint name and are told apart by their prefix: the
        // school's subdomain for one, helpdesk/ for the other.
        SchoolServer.Received school = server.last("greenvalley/Support/updateImage");
        SchoolServer.Received desk = server.last("helpdesk/Support/updateImage");
        assertEquals("The timetable does not open", school.field("description"));
        assertEquals("Asha Rao", desk.field("fromuser"));
        assertEquals("greenvalley", desk.field("subdomain"));
        assertEquals("Main", desk.field("branch"));
    }

    @Test
    public void anEmptyEmailIsAskedForAndNothingIsSent() {
        Help help = open();
        type(help, R.id.Name, "Asha Rao");
        type(help, R.id.mobile, "9000000002");
        type(help, R.id.issue, "The timetable does not open");
        help.findViewById(R.id.submit).performClick();
        assertEquals("Please enter email", ShadowToast.getTextOfLatestToast());
        // An empty request list shows that the email check runs before anything is sent.
        assertTrue(server.requests("Support/updateImage").isEmpty());
    }

    @Test
    public void aSubmitWhileOfflineCanBeTriedAgain() {
        Help help = open();
        type(help, R.id.Name, "Asha Rao");
        type(help, R.id.email, "asha@greenvalley.example");
        type(help, R.id.mobile, "9000000002");
        type(help, R.id.issue, "The timetable does not open");
        // A null active network makes the screen see no connection; the button staying enabled
        // means the ticket can be submitted again later.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        help.findViewById(R.id.submit).performClick();
        assertTrue(help.findViewById(R.id.submit).isEnabled());
    }
}
