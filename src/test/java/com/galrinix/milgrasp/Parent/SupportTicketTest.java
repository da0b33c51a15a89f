/*
 * Checks the parent support-ticket screen against canned server replies. The open and closed tabs
 * list the tickets the server returns, and an error reply hides the open list. Staff who reach the
 * screen from a student search see that student's tickets but get no add button. The raise form
 * posts to two servers. Each test signs a role in through RolesTestBase and primes server.answer
 * for the list paths before the screen is built. It then reads rows back through tab, row and
 * text.
 */
package com.galrinix.milgrasp.Parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Parent.ParentSupportTicket.AddTicketActivity;
import com.galrinix.milgrasp.Parent.ParentSupportTicket.ParentTicketRaiseActivity;
import com.galrinix.milgrasp.Parent.ParentSupportTicket.SupportTicketClosedFragment;
import com.galrinix.milgrasp.Parent.ParentSupportTicket.SupportTicketOpenFragment;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.RolesTestBase;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SupportTicketTest extends RolesTestBase {

    /**
     * These are the keys for server.answer, server.last and server.requests, one per tab, so each
     * tab's reply and request are looked up apart from the other's.
     */
    private static final String OPEN = "greenvalley/Support/getMyOpenSupportTickets/10/0",
            CLOSED = "greenvalley/Support/getMyCompletedSupportTickets/10/0";

    /**
     * Builds a support_tickets reply with one ticket per title, in order: featureid t0, t1 and so
     * on, a description of "About " plus the title, status Open, and a datetime whose last digit
     * is the row index plus one. With no titles it gives an empty array under error false, which
     * is not the error reply that noTicketsShowsTheNoDataView uses.
     */
    private static String tickets(String... titles) {
        StringBuilder json = new StringBuilder("{\"error\":false,\"support_tickets\":[");
        for (int i = 0; i < titles.length; i++) {
            // The comma goes before every entry but the first, so two titles give two objects with
            // one comma between them and none trailing.
            json.append(i > 0 ? "," : "").append("{\"featureid\":\"t").append(i).append("\",\"title\":\"").append(titles[i])
                    .append("\",\"description\":\"About ").append(titles[i]).append("\",\"status\":\"Open\",\"datetime\":\"2026-12-0")
                    .append(i + 1).append("\",\"fromuser\":\"Meena Kumar\",\"supportcontact\":\"9000000099\"}");
        }
        return json.append("]}").toString();
    }

    /**
     * Finds a tab's view by the class of its fragment among the fragments attached to the screen's
     * manager, and fails the test with the class name when none matches.
     */
    private static View tab(FragmentActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    @Test
    public void aParentSeesHerOpenAndClosedTickets() {
        signInParent();
        // Both replies are primed before the screen opens, so the first fetch of each tab finds
        // its answer.
        server.answer(OPEN, tickets("Bus late", "Fee receipt"));
        server.answer(CLOSED, tickets("Login issue"));
        FragmentActivity screen = (FragmentActivity) openFeature("Parent.ParentSupportTicket.ParentTicketRaiseActivity");
        RecyclerView open = tab(screen, SupportTicketOpenFragment.class).findViewById(R.id.recycler_view);
        assertEquals("Bus late", text(row(open, 0), R.id.tv_title));
        assertEquals("Fee receipt", text(row(open, 1), R.id.tv_title));
        assertEquals("Login issue", text(row(tab(screen, SupportTicketClosedFragment.class).findViewById(R.id.recycler_view), 0), R.id.tv_title));
        // The open-tickets request carries the username and usertype of the user row that
        // signInParent stored.
        assertEquals("meena.k", server.last(OPEN).field("username"));
        assertEquals("Parent", server.last(OPEN).field("usertype"));

        // Tapping the add button starts the raise form; launchNextOf builds it from the started
        // intent, and its action bar title shows which screen it is.
        tab(screen, SupportTicketOpenFragment.class).findViewById(R.id.fab_add).performClick();
        assertEquals("Raise a Ticket", ((androidx.appcompat.app.AppCompatActivity) launchNextOf(screen)).getSupportActionBar().getTitle());
    }

    @Test
    public void noTicketsShowsTheNoDataView() {
        signInParent();
        // The open tab gets an error reply with no support_tickets array, and the closed path has
        // no reply primed.
        server.answer(OPEN, "{\"error\":true,\"error_msg\":\"No data found\"}");
        FragmentActivity screen = (FragmentActivity) openFeature("Parent.ParentSupportTicket.ParentTicketRaiseActivity");
        View open = tab(screen, SupportTicketOpenFragment.class);
        // Waiting for the request and then settling lets the reply be handled before the list's
        // visibility is read; read earlier, the list could still be in its first state.
        assertTrue(await(() -> !server.requests(OPEN).isEmpty()));
        settle();
        assertEquals(View.GONE, open.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void staffSearchingAStudentSeeThatStudentsTicketsAndCannotRaiseOne() {
        // A teacher signs in, not a parent; the extras below make the screen act for the student
        // they name.
        signInTeacher();
        server.answer(OPEN, tickets("Uniform size"));
        // With isFromStudentSearch set to yes, the request uses the username from the intent
        // rather than the signed-in user's, as the username assert below shows.
        Intent search = new Intent(context, ParentTicketRaiseActivity.class).putExtra("isFromStudentSearch", "yes")
                .putExtra("barcode", "S31").putExtra("username", "ravi.k");
        FragmentActivity screen = Robolectric.buildActivity(ParentTicketRaiseActivity.class, search).setup().get();
        View open = tab(screen, SupportTicketOpenFragment.class);
        assertEquals("Uniform size", text(row(open.findViewById(R.id.recycler_view), 0), R.id.tv_title));
        assertEquals("ravi.k", server.last(OPEN).field("username"));
        // In this mode the add button is gone, so staff cannot raise a ticket for the student.
        assertEquals(View.GONE, open.findViewById(R.id.fab_add).getVisibility());
    }

    /** A ticket raised with no saved drawer list goes, as a bug about "Other", to the school's and the support team's servers. */
    @Test
    public void aTicketIsRaisedAsABugAboutOther() {
        signInTeacher();
        // The support server is pointed at a path on the same local server, so the form's two
        // posts can be counted together.
        AppConfig.support_url = server.url() + "central/";
        // One ok reply under Support/updateImage serves both posts: the school's and the one under
        // central/.
        server.ok("Support/updateImage");
        AddTicketActivity form = Robolectric.buildActivity(AddTicketActivity.class).setup().get();
        form.findViewById(R.id.btn_submit).performClick();
        // Exactly two requests are expected, one per server, and each must carry type bug and
        // feature Other.
        assertTrue(await(() -> server.requests("Support/updateImage").size() == 2));
        for (backend.SchoolServer.Received sent : server.requests("Support/updateImage")) {
            assertEquals("bug", sent.field("type"));
            assertEquals("Other", sent.field("feature"));
        }
    }
}
