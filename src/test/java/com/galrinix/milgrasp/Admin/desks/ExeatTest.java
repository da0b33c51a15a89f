/*
 * Checks the boarders' exeat desk and the two-step exeat form against stubbed server replies. pass
 * builds a full exeat row, tab finds a desk tab and pull refreshes it, and family and exeatForm
 * prepare and open the form for student S1. Several tests hold a reply on a CountDownLatch through
 * holdUntil, so that a user action lands while a request is still out; they then release it and
 * check that lists hold no duplicates and that the posted fields match the last choice. card finds
 * a form card by the relation text it shows.
 */
package com.galrinix.milgrasp.Admin.desks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.admissions.AdmissionsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.galrinix.milgrasp.Admin.AdminExeat.AdminExeatBoarderFragment;
import com.galrinix.milgrasp.Admin.AdminExeat.AdminExeatDashboardActivity;
import com.galrinix.milgrasp.Admin.AdminExeat.AdminReportingExeatTwoStep;

import backend.SchoolServer;

import java.util.concurrent.CountDownLatch;

public class ExeatTest extends AdmissionsTestBase {

    /** A row of the exeat replies: every key the desk reads; an exeat date of N/A is a return only. */
    static String pass(String barcode, String name, String exeatDate, String with) {
        // Every listed key is first set to "N/A" with a trailing comma. The barcode, name, type,
        // exeat date, companion and relation appended after them therefore close a well-formed
        // object; for example, pass("S1", "Asha Rao", "12/12/2026", "Kiran Rao") ends with
        // "exeat_name":"Kiran Rao","exeat_relation":"Father"}.
        StringBuilder row = new StringBuilder("{");
        for (String key : ("id,class,reporting_date,reporting_time,exeat_time,report_relation,s_pic,exeat_pic,reporting_name,reporting_pic,"
                + "f_name,f_mobile,f_email,m_name,m_mobile,m_email,g_name,g_mobile,g_email,sec_g_name,sec_g_mobile,sec_g_email").split(","))
            row.append('"').append(key).append("\":\"N/A\",");
        return row.append("\"barcode\":\"").append(barcode).append("\",\"student_name\":\"").append(name).append("\",\"type\":\"Boarder\",")
                .append("\"exeat_date\":\"").append(exeatDate).append("\",\"exeat_name\":\"").append(with)
                .append("\",\"exeat_relation\":\"Father\"}").toString();
    }

    /** The desk's tab of this class. */
    static <T extends Fragment> T tab(Activity desk, Class<T> type) {
        // Returns the first fragment of the given class among those held by the desk's support
        // FragmentManager, so the tab must already be attached. When nothing matches, the test
        // fails with an AssertionError naming the class.
        for (Fragment f : ((FragmentActivity) desk).getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** Pulls the tab's list down, as the user does. */
    static void pull(Fragment tab) {
        ((SwipeRefreshLayout) tab.getView().findViewById(R.id.swipe_refresh_layout)).setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) tab).onRefresh();
    }

    /**
     * Lists the boarders who are out, then opens one boarder's timeline dialog from the row's
     * timeline icon.
     */
    @Test
    public void listsTheBoardersOutAndShowsOnesTimeline() {
        // There are three rows, but S3's exeat date is N/A, which pass treats as a return only.
        // The out list is expected to hold two rows: Asha at 0 and Ravi at 1.
        server.answer("Exeat/boarder_view", "{\"error\":false,\"result\":[" + pass("S1", "Asha Rao", "12/12/2026", "Kiran Rao") + ","
                + pass("S2", "Ravi Rao", "13/12/2026", "Meena Rao") + "," + pass("S3", "Dev Nair", "N/A", "N/A") + "]}");
        // This reply's error flag is the string "false", not a boolean. Ravi has two entries, and
        // row 1 is the earlier one with Kiran Rao, shown as "Exeat With : Kiran Rao (Father )"
        // because pass sets every relation to Father.
        server.answer("Exeat/getUserTimeline", "{\"error\":\"false\",\"result\":[" + pass("S2", "Ravi Rao", "13/12/2026", "Meena Rao") + ","
                + pass("S2", "Ravi Rao", "01/12/2026", "Kiran Rao") + "]}");
        Activity desk = open("Admin.AdminExeat.AdminExeatDashboardActivity", null);
        RecyclerView out = desk.findViewById(R.id.recycler_view);
        View ravi = row(out, 1);
        assertEquals(2, out.getAdapter().getItemCount());
        assertEquals("Ravi Rao", text(ravi, R.id.tv_name));
        assertEquals("Meena Rao", text(ravi, R.id.tv_name_to_meet));
        ravi.findViewById(R.id.img_timeline).performClick();
        Dialog timeline = ShadowDialog.getLatestDialog();
        RecyclerView entries = timeline.findViewById(R.id.recycler_view_status_log);
        assertEquals("Exeat With : Kiran Rao (Father )", text(row(entries, 1), R.id.tv_exeat_with));
        // The timeline request must name the tapped boarder's barcode, S2.
        assertEquals("S2", server.last("Exeat/getUserTimeline").field("barcode"));
    }

    /** Offline, the next timeline opened shows none of the entries of the one opened before. */
    @Test
    public void anOfflineTimelineShowsNoEarlierEntries() {
        server.answer("Exeat/boarder_view", "{\"error\":false,\"result\":[" + pass("S1", "Asha Rao", "12/12/2026", "Kiran Rao") + ","
                + pass("S2", "Ravi Rao", "13/12/2026", "Meena Rao") + "]}");
        server.answer("Exeat/getUserTimeline", "{\"error\":\"false\",\"result\":[" + pass("S2", "Ravi Rao", "13/12/2026", "Meena Rao") + "]}");
        Activity desk = open("Admin.AdminExeat.AdminExeatDashboardActivity", null);
        RecyclerView out = desk.findViewById(R.id.recycler_view);
        row(out, 1).findViewById(R.id.img_timeline).performClick();
        RecyclerView ravis = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_status_log);
        // Ravi's single entry must show first, so the zero checked for Asha below comes after an
        // adapter that has already held an entry.
        assertTrue(frames(() -> ravis.getAdapter().getItemCount() == 1));
        // The Robolectric shadow of ConnectivityManager now reports no active network, so Asha's
        // timeline opens offline.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        row(out, 0).findViewById(R.id.img_timeline).performClick();
        RecyclerView ashas = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_status_log);
        // Asha's dialog must be empty and must not carry over Ravi's entry.
        assertEquals(0, ashas.getAdapter().getItemCount());
    }

    /** A pull while the boarders' first load is still out shows each boarder once. */
    @Test
    public void aPullDuringTheFirstLoadShowsEachBoarderOnce() {
        // The latch holds the reply to the first boarder_view request until the pull has been
        // made.
        CountDownLatch firstHeld = new CountDownLatch(1);
        server.answer("Exeat/boarder_view", r -> {
            // Only the first request is held. The pull's request, counted as the second, is
            // answered at once with the same two boarders.
            if (server.requests("Exeat/boarder_view").size() == 1) holdUntil(firstHeld);
            return "{\"error\":false,\"result\":[" + pass("S1", "Asha Rao", "12/12/2026", "Kiran Rao") + ","
                    + pass("S2", "Ravi Rao", "13/12/2026", "Meena Rao") + "]}";
        });
        Activity desk = open("Admin.AdminExeat.AdminExeatDashboardActivity", null);
        // The first request must already be out before the pull, otherwise the pull would not
        // overlap the first load.
        assertTrue(await(() -> server.requests("Exeat/boarder_view").size() == 1));
        AdminExeatBoarderFragment boarders = tab(desk, AdminExeatBoarderFragment.class);
        pull(boarders);
        // Releasing the latch after the pull lets both replies land. Two rows rather than four
        // show that the second reply did not add to the first.
        firstHeld.countDown();
        assertTrue(await(() -> server.requests("Exeat/boarder_view").size() == 2));
        settle();
        assertEquals(2, ((RecyclerView) boarders.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /** A pull whose reply is a server error ends the boarders' refresh spinner. */
    @Test
    public void aFailedPullOfTheBoardersStopsTheSpinner() {
        // Every boarder_view request gets HTTP 500, both the load on opening and the pull, which
        // is why the test waits for two requests.
        server.fail("Exeat/boarder_view", 500);
        Activity desk = open("Admin.AdminExeat.AdminExeatDashboardActivity", null);
        AdminExeatBoarderFragment boarders = tab(desk, AdminExeatBoarderFragment.class);
        pull(boarders);
        assertTrue(await(() -> server.requests("Exeat/boarder_view").size() == 2));
        SwipeRefreshLayout spinner = boarders.getView().findViewById(R.id.swipe_refresh_layout);
        // The spinner that pull turned on must be turned off once the failed reply has been
        // handled.
        assertTrue(frames(() -> !spinner.isRefreshing()));
    }

    /** The relations the school offers. */
    private static final String RELATIONS = "{\"result\":[{\"relation\":\"Father\"},{\"relation\":\"Mother\"}]}";

    /** The school's answers for the exeat form of S1: Asha's family (the father Kiran Rao) as cards and details, the relations. */
    private void family() {
        // Each of the four prefixes f_, m_, g_ and sec_g_ gets seven blank fields, 28 in all,
        // before the father's name and mobile and the student's names are appended.
        StringBuilder family = new StringBuilder("{\"error\":false,\"result\":{");
        for (String p : "f_,m_,g_,sec_g_".split(","))
            for (String k : "pic,name,mobile,email,qualification,oraganization,designation".split(","))
                family.append('"').append(p).append(k).append("\":\"\",");
        // append changes family in place, so the text reused for getstudentalldetails below
        // already holds Kiran Rao and the closing braces.
        server.answer("Common/getparentdetails", family.append("\"f_name\":\"Kiran Rao\",\"f_mobile\":\"9000000011\",")
                .append("\"firstname\":\"Asha\",\"lastname\":\"Rao\",\"s_pic\":\"\"}}").toString());
        server.answer("Exeat/getrelation", RELATIONS);
        // Turns the object reply into an array: "result":{ becomes "result":[{ and the final }}
        // becomes }]}, which is the only }} in the text.
        server.answer("Exeat/getstudentalldetails", family.toString().replace("\"result\":{", "\"result\":[{").replace("}}", "}]}"));
    }

    /** The exeat form of S1, as the boarders' desk opens it. */
    private AdminReportingExeatTwoStep exeatForm() {
        // These are the extras the boarders' desk passes: mode Exeat, barcode S1, date 14/12/2026
        // and time 10.00 AM. The date comes back in the posted exeat as exeatdateadd.
        return (AdminReportingExeatTwoStep) open("Admin.AdminExeat.AdminReportingExeatTwoStep", new Intent()
                .putExtra("mode", "Exeat").putExtra("user_barcode", "S1").putExtra("exeat_date", "14/12/2026").putExtra("exeat_time", "10.00 AM"));
    }

    /** A boarder leaves with the father the form offers; the school gets the person, relation and note. */
    @Test
    public void recordsABoardersExeatWithTheFather() {
        family();
        server.answer("Exeat/getvisitoralldetails", "{\"result\":[]}");
        server.answer("Exeat/otherperson_exeat", "{\"error\":false,\"insert_id\":\"41\"}");
        AdminReportingExeatTwoStep form = exeatForm();
        // the form asks for the relations twice (the father's card preselects him); the user picks the father
        assertTrue(await(() -> server.requests("Exeat/getrelation").size() == 2));
        settle();
        ((Spinner) form.findViewById(R.id.spinner_relation)).setSelection(1);
        // Selection index 1 reads Father, so index 0 holds an entry placed ahead of the two
        // relations in RELATIONS. Picking the father must fill the name field with Kiran Rao from
        // getparentdetails.
        assertTrue(frames(() -> "Father".equals(String.valueOf(((Spinner) form.findViewById(R.id.spinner_relation)).getSelectedItem()))));
        assertEquals("Kiran Rao", ((EditText) form.findViewById(R.id.edit_visitor_name)).getText().toString());
        ((EditText) form.findViewById(R.id.edit_note)).setText("Weekend at home");
        form.findViewById(R.id.btn_submit).performClick();
        // The form must finish after the send, and only then are the posted fields read.
        assertTrue(await(form::isFinishing));
        SchoolServer.Received sent = server.last("Exeat/otherperson_exeat");
        assertEquals("S1", sent.field("exeatperson_studentbarcode"));
        assertEquals("Kiran Rao", sent.field("exeatperson_name"));
        assertEquals("Father", sent.field("exeatchildrelation"));
        assertEquals("Weekend at home", sent.field("exeatnote"));
        assertEquals("14/12/2026", sent.field("exeatdateadd"));
        // A successful insert shows this toast and starts the exeat dashboard.
        assertEquals("Exeat Done Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(next(form) instanceof AdminExeatDashboardActivity);
    }

    /** A student with no family on record still gets the form, with no family cards. */
    @Test
    public void aStudentWithNoFamilyOnRecordGetsTheForm() {
        // The student's details come back as an empty result, and family is never called, so no
        // parent details are stubbed.
        server.answer("Exeat/getstudentalldetails", "{\"result\":[]}");
        server.answer("Exeat/getvisitoralldetails", "{\"result\":[]}");
        AdminReportingExeatTwoStep form = exeatForm();
        assertTrue(await(() -> server.last("Exeat/getstudentalldetails") != null));
        settle();
        // With no family rows, the card list is left without an adapter and the form still opens.
        assertEquals(null, ((RecyclerView) form.findViewById(R.id.recyclerView)).getAdapter());
    }

    /**
     * A stored visitor's card, tapped while the father's preselected relation is still loading, then the father's:
     * the spinner lists each relation once, and the exeat goes out with the father and without the visitor's barcode.
     */
    @Test
    public void aFatherChosenAfterAVisitorIsSentWithoutTheVisitorsBarcode() {
        family();
        CountDownLatch visitorsRelations = new CountDownLatch(1);
        // The second getrelation request, the one behind the father's preselected relation, is
        // held until the visitor's card has been tapped.
        server.answer("Exeat/getrelation", r -> {
            if (server.requests("Exeat/getrelation").size() == 2) holdUntil(visitorsRelations);
            return RELATIONS;
        });
        server.answer("Exeat/getvisitoralldetails", "{\"result\":[{\"id\":\"9\",\"visitor_name\":\"Mohan Das\",\"relation\":\"Uncle\",\"visitor_mobile\":\"\",\"visitor_pic\":\"\"}]}");
        // The visitor's stored details carry barcode V9, which must not reach the exeat once the
        // father is chosen afterwards.
        server.answer("Exeat/getreportingvisitoralldetails", "{\"result\":[{\"visitor_pic\":\"\",\"visitor_name\":\"Mohan Das\",\"visitor_mobile\":\"\",\"visitor_email\":\"\","
                + "\"visitor_qualification\":\"\",\"visitor_organization\":\"\",\"visitor_designation\":\"\",\"visitor_barcode\":\"V9\",\"relation\":\"Father\"}]}");
        server.answer("Exeat/otherperson_exeat", "{\"error\":false,\"insert_id\":\"42\"}");
        AdminReportingExeatTwoStep form = exeatForm();
        RecyclerView cards = form.findViewById(R.id.recyclerView);
        // All five cards must be in before any card is tapped.
        assertTrue(frames(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 5));
        assertTrue(await(() -> server.requests("Exeat/getrelation").size() == 2));
        // Tapping Mohan Das's card, shown as Uncle, fills the visitor name while the held relation
        // reply is still out.
        card(cards, "Uncle").performClick();
        assertTrue(frames(() -> "Mohan Das".equals(((EditText) form.findViewById(R.id.edit_visitor_name)).getText().toString())));
        // Releasing the held reply lets it land after the visitor pick. The spinner must still
        // hold three entries, its leading entry plus Father and Mother, with none repeated.
        visitorsRelations.countDown();
        settle();
        assertEquals(3, ((Spinner) form.findViewById(R.id.spinner_relation)).getAdapter().getCount());
        card(cards, "Father").performClick();
        // Tapping the father's card asks for the parent details again, which makes the second
        // getparentdetails request.
        assertTrue(await(() -> server.requests("Common/getparentdetails").size() == 2));
        settle();
        assertEquals("Kiran Rao", ((EditText) form.findViewById(R.id.edit_visitor_name)).getText().toString());
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(await(form::isFinishing));
        // exeatvisitorbarcode is empty, so V9 from the earlier visitor pick was not kept.
        assertEquals("", server.last("Exeat/otherperson_exeat").field("exeatvisitorbarcode"));
    }

    /** Codes sent to two contacts: each contact's own code verifies its card. */
    @Test
    public void eachContactsOwnCodeVerifiesItsCard() {
        family();
        server.answer("Exeat/getvisitoralldetails", "{\"result\":[{\"id\":\"9\",\"visitor_name\":\"Mohan Das\",\"relation\":\"Uncle\",\"visitor_mobile\":\"9000000099\",\"visitor_pic\":\"\"}]}");
        // The stub's code is the mobile number from index 8 onward. The father's 9000000011 gives
        // "11" and the uncle's 9000000099 gives "99", so each card gets its own code.
        server.answer("Login/SendperentOtpForVerification", r -> "{\"error\":\"false\",\"otp\":\"" + r.field("mobile").substring(8) + "\"}");
        RecyclerView cards = exeatForm().findViewById(R.id.recyclerView);
        assertTrue(frames(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 5));
        settle();
        // The father's code is asked for first and the uncle's second, so the later request can't
        // be the one the father's card is checked against.
        card(cards, "Father").findViewById(R.id.cb_otp).performClick();
        assertTrue(await(() -> server.requests("Login/SendperentOtpForVerification").size() == 1));
        settle();
        card(cards, "Uncle").findViewById(R.id.cb_otp).performClick();
        assertTrue(await(() -> server.requests("Login/SendperentOtpForVerification").size() == 2));
        settle();
        ((EditText) card(cards, "Father").findViewById(R.id.edit_otp)).setText("11");
        assertEquals(View.VISIBLE, card(cards, "Father").findViewById(R.id.layout_verified).getVisibility());
    }

    /** The form's card of this relation. */
    private static View card(RecyclerView cards, String relation) {
        // Walks the adapter's items and compares the tv_user_relation text exactly. When no card
        // matches, the test fails with an AssertionError.
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++)
            if (relation.equals(text(row(cards, i), R.id.tv_user_relation))) return row(cards, i);
        throw new AssertionError("no card " + relation);
    }
}
