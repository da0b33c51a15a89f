/*
 * Tests the Send Email screen. The features reply decides which tabs appear, each tab's fragment
 * lists sent mail from a table request filtered by type, and the tab's add button opens a
 * composer. Tests cover opening a sent mail's recipients, filling a parent mail from a draft,
 * picking students and a parent checkbox, inserting hash values, opening a requested tab, and
 * validating custom and visitor mails. They also check that a refused send keeps the composer
 * open. tab and list find views inside fragments and dialogs.
 */
package com.galrinix.milgrasp.Admin.comms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.Admin.AdminSendEmail.AdminSendEmailNew;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class EmailTest extends CommsTestBase {

    /**
     * TABLE asks for 10 mails from offset 0; openEmail stubs it once per type by appending a type
     * query.
     */
    private static final String TABLE = "greenvalley/SendEmail/gettablemailfromtype/10/0", TO_PARENTS = "greenvalley/EmailCustom/sendmailtoparent_v2",
            TO_CUSTOM = "greenvalley/EmailCustom/sendmailtocustom";

    private static String mail(String id, String subject, String type) {
        return "{\"id\":\"" + id + "\",\"subject\":\"" + subject + "\",\"name\":\"Asha Rao\",\"datetime\":\"2026-12-10 09:00\",\"type\":\"" + type + "\"}";
    }

    /** The Send Email screen with a Student (parents') tab and a Custom tab; the tab i's list. */
    private RecyclerView tab(Activity screen, int i) {
        // Waits until at least i + 1 fragments exist, so tab i can be read; i is its position in
        // the fragment manager's list.
        await(() -> ((AppCompatActivity) screen).getSupportFragmentManager().getFragments().size() > i);
        return ((AppCompatActivity) screen).getSupportFragmentManager().getFragments().get(i).getView().findViewById(R.id.my_recycler_view);
    }

    /**
     * Depth-first search that returns the first ListView in a view tree, or null if there is none.
     */
    private static ListView list(View v) {
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = list(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private Activity openEmail() {
        // The reply grants Student and Custom, which gives two tabs; the Student tab's table
        // requests use type Parent.
        server.answer("greenvalley/MobileCommon/checkFeaturebyUsertype", "{\"error\":false,\"json_data\":[{\"feature\":\"Send Email|~|Student\"},"
                + "{\"feature\":\"Send Email|~|Custom\"}]}");
        server.answer(TABLE + "?type=Parent", "{\"error\":false,\"result\":[" + mail("7", "PTA on Friday", "Parent") + "," + mail("8", "Fees due", "Parent") + "]}");
        server.answer(TABLE + "?type=Custom", "{\"error\":false,\"result\":[" + mail("9", "Bus routes", "Custom") + "]}");
        return openFeature("Admin.AdminSendEmail.AdminSendEmailNew");
    }

    @Test
    public void staffSeeSentMailsOpenOneAndMailAClassParentsFromADraft() {
        // Both recipients carry id 7, the id of the opened mail, which the request is expected to
        // send back.
        server.answer("greenvalley/EmailCustom/getviewcustomemailforparent/20/0", "{\"error\":false,\"result\":[{\"id\":\"7\",\"name\":\"Meena Kumar\","
                + "\"classordesg\":\"5-A\",\"email\":\"meena@example.org\"},{\"id\":\"7\",\"name\":\"Ravi Father\",\"classordesg\":\"5-A\",\"email\":\"rk@example.org\"}]}");
        server.answer("greenvalley/MobileCommon/SmsStudentNamebarcode", "{\"error\":false,\"result\":[{\"firstname\":\"Ravi\",\"lastname\":\"K\",\"barcode\":\"S31\","
                + "\"class\":\"5-A\"},{\"firstname\":\"Anu\",\"lastname\":\"K\",\"barcode\":\"S32\",\"class\":\"5-A\"}]}");
        server.answer("greenvalley/EmailCustom/getdraftemail", "{\"error\":false,\"result\":[{\"draft_name\":\"PTA\",\"subject\":\"PTA on Friday\","
                + "\"mail_body\":\"<p>Dear parents, the PTA meets on Friday.</p>\",\"usertype\":\"Parent\"}]}");
        server.ok(TO_PARENTS);
        Activity screen = openEmail();
        RecyclerView parents = tab(screen, 0);
        assertEquals(2, rows(parents));
        assertEquals(1, rows(tab(screen, 1)));
        assertEquals("Fees due", text(row(parents, 1), R.id.tv_subject));

        // Row 0 is mail 7, so the recipients request sends id 7.
        row(parents, 0).performClick();
        Activity detail = launchNextOf(screen);
        RecyclerView recipients = detail.findViewById(R.id.recycler_view);
        assertEquals(2, rows(recipients));
        assertEquals("rk@example.org", text(row(recipients, 1), R.id.tv_email));
        assertEquals("7", server.last("greenvalley/EmailCustom/getviewcustomemailforparent/20/0").field("id"));

        ((AppCompatActivity) screen).getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.fab_add).performClick();
        Activity add = launchNextOf(screen);
        settle();
        // The draft button shows a dialog listing drafts, and tapping the first one fills the
        // subject and body.
        add.findViewById(R.id.btn_draft).performClick();
        RecyclerView drafts = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_viewi);
        row(drafts, 0).performClick();
        assertEquals("PTA on Friday", ((EditText) add.findViewById(R.id.et_subject)).getText().toString());

        add.findViewById(R.id.sp_user).performClick();
        Dialog pick = ShadowDialog.getLatestDialog();
        ListView students = list(pick.getWindow().getDecorView());
        // Two entries are checked by position; the request body is later expected to contain S32.
        students.performItemClick(null, 1, 0);
        students.performItemClick(null, 2, 0);
        // The dialog is closed by hand, then settle runs pending work before the parent checkbox
        // and submit.
        pick.dismiss();
        settle();
        ((CheckBox) add.findViewById(R.id.ch_father)).performClick();
        // Only the father box is checked, so the request has parentfather on and parentmother off;
        // success finishes the composer.
        add.findViewById(R.id.btn_submit).performClick();
        assertTrue(await(add::isFinishing));
        assertEquals("PTA on Friday", server.last(TO_PARENTS).field("subject"));
        assertEquals("on", server.last(TO_PARENTS).field("parentfather"));
        assertEquals("off", server.last(TO_PARENTS).field("parentmother"));
        assertTrue(server.last(TO_PARENTS).body.contains("S32"));
    }

    @Test
    public void aHashValueTappedAfterADraftIsAddedToTheBody() {
        server.answer("greenvalley/EmailCustom/get_email_hashvalue", "{\"error\":false,\"result\":[{\"title\":\"Name\",\"hashvalue\":\"#name#\"},"
                + "{\"title\":\"Class\",\"hashvalue\":\"#class#\"}]}");
        server.answer("greenvalley/EmailCustom/getdraftemail", "{\"error\":false,\"result\":[{\"draft_name\":\"PTA\",\"subject\":\"PTA on Friday\","
                + "\"mail_body\":\"<p>Dear parents of </p>\",\"usertype\":\"Parent\"}]}");
        Activity screen = openEmail();
        assertEquals(2, rows(tab(screen, 0)));
        ((AppCompatActivity) screen).getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.fab_add).performClick();
        Activity add = launchNextOf(screen);
        settle();
        RecyclerView chips = add.findViewById(R.id.recycler_student_value);
        assertEquals(2, rows(chips));
        add.findViewById(R.id.btn_draft).performClick();
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_viewi), 0).performClick();
        row(chips, 1).performClick();
        // The draft body is set first, then the tapped chip's hash value is appended at the end:
        // row 1 adds #class# after the paragraph.
        assertEquals("<p>Dear parents of </p>#class#", ((EditText) add.findViewById(R.id.et_body)).getText().toString());
    }

    @Test
    public void theRequestedTabOpens() {
        server.answer("greenvalley/MobileCommon/checkFeaturebyUsertype", "{\"error\":false,\"json_data\":[{\"feature\":\"Send Email|~|Student\"},"
                + "{\"feature\":\"Send Email|~|Custom\"}]}");
        Activity screen = Robolectric.buildActivity(AdminSendEmailNew.class,
                new Intent(context, AdminSendEmailNew.class).putExtra("custom", 1)).setup().get();
        tab(screen, 1);
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void aCustomMailNeedsASubjectAndAnAddressAndStaysWhenRefused() {
        server.fail(TO_CUSTOM, 500);
        Activity screen = openEmail();
        assertEquals(1, rows(tab(screen, 1)));
        ((AppCompatActivity) screen).getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.fab_add).performClick();
        Activity add = launchNextOf(screen);
        ((EditText) add.findViewById(R.id.et_body)).setText("The buses leave at 3 pm.");
        // With only a body filled, the submit is refused and no request is recorded.
        add.findViewById(R.id.btn_submit).performClick();
        settle();
        assertNull(server.last(TO_CUSTOM));
        ((EditText) add.findViewById(R.id.et_subject)).setText("Bus routes");
        add.findViewById(R.id.btn_submit).performClick();
        // With a subject but no address, the address check is the one that fails.
        assertEquals("Please type at least one email id !", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_email)).setText("a@example.org,b@example.org");
        add.findViewById(R.id.btn_submit).performClick();
        // The HTTP 500 reply shows a failure toast and the composer stays open, so the same form
        // is resubmitted once the stub is switched to ok.
        assertTrue(await(() -> "Email could not be sent".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(add.isFinishing());
        assertEquals("a@example.org,b@example.org", server.last(TO_CUSTOM).field("custom"));
        server.ok(TO_CUSTOM);
        add.findViewById(R.id.btn_submit).performClick();
        assertTrue(await(add::isFinishing));
    }

    @Test
    public void aVisitorMailNeedsAVisitor() {
        // Only the Visitor feature is granted, so tab 0 is the visitor list.
        server.answer("greenvalley/MobileCommon/checkFeaturebyUsertype", "{\"error\":false,\"json_data\":[{\"feature\":\"Send Email|~|Visitor\"}]}");
        server.answer(TABLE + "?type=Visitor", "{\"error\":false,\"result\":[" + mail("3", "Gate pass", "Visitor") + "," + mail("4", "Parking", "Visitor") + "]}");
        server.answer("greenvalley/Common/bindconcern", "{\"error\":false,\"result\":[{\"concern\":\"Admission\"},{\"concern\":\"Meeting\"}]}");
        Activity screen = openFeature("Admin.AdminSendEmail.AdminSendEmailNew");
        assertEquals("Parking", text(row(tab(screen, 0), 1), R.id.tv_subject));
        // The table request is expected to carry the signed-in user's name.
        assertEquals("asha.rao", server.last(TABLE).field("username"));
        ((AppCompatActivity) screen).getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.fab_add).performClick();
        Activity add = launchNextOf(screen);
        settle();
        ((EditText) add.findViewById(R.id.et_subject)).setText("Visiting hours");
        ((EditText) add.findViewById(R.id.et_body)).setText("Visitors are welcome from 4 pm.");
        add.findViewById(R.id.btn_submit).performClick();
        // Without a visitor, submit stops with a toast and no send request is recorded.
        assertEquals("Please select at least one visitor", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("sendmailtovisitor_v2"));
    }
}
