/*
 * Drives the admin single-search screen against a scripted server. Each test queues the JSON reply
 * for the search endpoint, opens the screen, types a key, fires the keyboard's search action and
 * then checks the rows drawn in the recycler view. The opened activity is kept in a field, so
 * later steps act on that same screen, such as reading the field's error or following the activity
 * it started. Follow-up actions on a row open a student card, a staff contact dialog, a class's
 * teachers or an SOS form, and each test answers that action's endpoint before the tap that
 * triggers it.
 */
package com.galrinix.milgrasp.Admin.admissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The student and staff search, opened as the drawer opens it. */
public class SingleSearchTest extends AdmissionsTestBase {

    /**
     * Set by search and reused after it, for example to read the search field's error or to find
     * the next activity the screen started.
     */
    private Activity screen;

    /**
     * Builds one search hit as JSON text, using the barcode as both id and barcode with a fixed
     * last name. The more argument is spliced in raw, so it must be one or more complete key-value
     * pairs with no trailing comma. Arguments are inserted unescaped, so they must hold no quotes
     * or backslashes. For example, a barcode of S2 with a more of "class":"VI-B" gives an object
     * whose id and barcode are S2 and whose class is VI-B.
     */
    private static String person(String barcode, String first, String more) {
        return "{\"id\":\"" + barcode + "\",\"barcode\":\"" + barcode + "\",\"firstname\":\"" + first + "\",\"lastname\":\"Rao\"," + more + "}";
    }

    /** The search screen (opened with the extras given), searching for key. */
    private RecyclerView search(Intent extras, String key, String reply) {
        // The reply is queued before the screen is opened and the search fired, so it is already
        // in place when the request goes out.
        server.answer("Search/singlesearch", reply);
        screen = open("Admin.AdminStudent.SearchStudent.AdminStudentSingleSearch", extras);
        EditText field = screen.findViewById(R.id.edit_search);
        field.setText(key);
        // Sending the IME search action through onEditorAction follows the same path as the
        // keyboard's search key. The list is returned at once, and callers read its rows through
        // row.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return screen.findViewById(R.id.recycler_view);
    }

    /**
     * Returns the latest dialog only once one is showing. The assertion fails the test if await
     * never sees it shown, so a dialog that has already been dismissed is not accepted.
     */
    private static Dialog dialog() {
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The first hit has a class and a roll number, shown as class(roll); the second has no roll.
     * Tapping the first row opens its card, which shows the class alone. The card's SOS button
     * starts the admin SOS activity with that hit's barcode.
     */
    @Test
    public void findsStudentsAndOpensOnesCard() {
        RecyclerView list = search(null, "Rao", "{\"error\":false,\"type\":\"Student\",\"search\":["
                + person("S1", "Asha", "\"class\":\"V-A\",\"rollno\":\"12\"") + "," + person("S2", "Ravi", "\"class\":\"VI-B\"") + "]}");
        View asha = row(list, 0);
        assertEquals("Asha Rao", text(asha, R.id.title));
        assertEquals("V-A(12)", text(asha, R.id.tv_class));
        assertEquals("Ravi Rao", text(row(list, 1), R.id.title));
        // The typed key reaches the server as the searchkey field.
        assertEquals("Rao", server.last("Search/singlesearch").field("searchkey"));
        asha.performClick();
        Activity card = next(screen);
        assertEquals("Asha Rao", text(card.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("V-A", text(card.getWindow().getDecorView(), R.id.tv_class));
        card.findViewById(R.id.rel_sos).performClick();
        // getNextStartedActivity reads the intent the card started without launching it.
        Intent alerts = shadowOf(card).getNextStartedActivity();
        assertEquals("com.galrinix.milgrasp.Admin.AdminSOS.AdminSOSActivity", alerts.getComponent().getClassName());
        assertEquals("S1", alerts.getStringExtra("barcode"));
    }

    /**
     * Both steps run on one screen. With an empty key, the field's error is set to the enter-key
     * string. Then a real key, answered by the queued error reply, leaves the no-data view
     * visible.
     */
    @Test
    public void anEmptyKeyIsRefusedAndNoMatchShowsNoData() {
        search(null, "", "{\"error\":true}");
        assertEquals(screen.getString(R.string.search_enter_key), ((EditText) screen.findViewById(R.id.edit_search)).getError().toString());
        ((EditText) screen.findViewById(R.id.edit_search)).setText("Zed");
        ((EditText) screen.findViewById(R.id.edit_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The no-data view is waited for rather than checked at once, since it appears only after
        // the reply is handled.
        assertTrue(await(() -> screen.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE));
    }

    /**
     * A Staff-typed reply shows each member's designation in the tv_class_style slot. Tapping the
     * first row opens a contact dialog filled from the contact-details endpoint, which is asked
     * with that row's barcode.
     */
    @Test
    public void showsAFoundStaffMembersContacts() {
        server.answer("Search/getstaffcontactdetails", "{\"error\":false,\"result\":[{\"contactpersonnameemg\":\"Kiran Rao\","
                + "\"contactnumberemg\":\"9000000031\",\"personalemailid\":\"asha@example.org\"}]}");
        RecyclerView list = search(null, "Asha", "{\"error\":false,\"type\":\"Staff\",\"search\":["
                + person("E7", "Asha", "\"designation\":\"Teacher\"") + "," + person("E8", "Anil", "\"designation\":\"Clerk\"") + "]}");
        assertEquals("Clerk", text(row(list, 1), R.id.tv_class_style));
        row(list, 0).performClick();
        Dialog card = dialog();
        // The dialog's content may appear only after further frames, so frames is used before the
        // name is read.
        assertTrue(frames(() -> card.findViewById(R.id.tv_personnameemg) != null));
        assertEquals("Kiran Rao", text(card.getWindow().getDecorView(), R.id.tv_personnameemg));
        assertEquals("E7", server.last("Search/getstaffcontactdetails").field("barcode"));
    }

    /** A found staff member with no app account (the barcode look-up finds no name): the designation tapped tells that something went wrong. */
    @Test
    public void theDesignationOfAStaffMemberWithNoAccountOpensNothing() {
        // An empty username array is the reply for a barcode that has no account.
        server.answer("MobileCommon/getUsernameFromBarcode", "{\"error\":false,\"username\":[]}");
        RecyclerView list = search(null, "Asha", "{\"error\":false,\"type\":\"Staff\",\"search\":["
                + person("E7", "Asha", "\"designation\":\"Teacher\"") + "]}");
        row(list, 0).findViewById(R.id.tv_class_style).performClick();
        // The look-up request and the toast are awaited together, because the toast comes after
        // the look-up's reply.
        assertTrue(await(() -> server.last("MobileCommon/getUsernameFromBarcode") != null
                && screen.getString(R.string.something_went_wrong_only).equals(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Tapping a student row's class text, not the row itself, opens the class's teachers. The
     * second entry has no designations and an empty subject, so only the first subject is checked.
     */
    @Test
    public void showsTheTeachersOfAFoundStudentsClass() {
        server.answer("Search/getclassdetails", "{\"error\":false,\"result\":[{\"names\":\"Asha Rao\",\"designations\":\"Teacher\","
                + "\"subject\":\"Maths\"},{\"names\":\"Anil Shah\",\"subject\":\"\"}]}");
        RecyclerView list = search(null, "Ravi", "{\"error\":false,\"type\":\"Student\",\"search\":["
                + person("S2", "Ravi", "\"class\":\"VI-B\"") + "]}");
        row(list, 0).findViewById(R.id.tv_class).performClick();
        Dialog teachers = dialog();
        assertTrue(frames(() -> teachers.findViewById(R.id.tv_subject) != null));
        assertEquals("Maths", text(teachers.getWindow().getDecorView(), R.id.tv_subject));
        // The row's class is sent as the class field.
        assertEquals("VI-B", server.last("Search/getclassdetails").field("class"));
    }

    /**
     * When the screen is opened with from set to SOS, tapping a row opens an SOS form instead of
     * the card. The request carries the barcode, the typed note, and a student_name made of the
     * first name followed by the father's name, not the last name.
     */
    @Test
    public void raisesAnSOSAboutAFoundStudent() {
        server.answer("Insert/query/Sos", "{\"error\":false}");
        RecyclerView list = search(new Intent().putExtra("from", "SOS"), "Asha", "{\"error\":false,\"type\":\"Student\",\"search\":["
                + person("S1", "Asha", "\"class\":\"V-A\",\"fathername\":\"Kiran\"") + "]}");
        row(list, 0).performClick();
        Dialog sos = dialog();
        ((EditText) sos.findViewById(R.id.et_desc)).setText("Fell in the playground");
        sos.findViewById(R.id.btn_send).performClick();
        // Waiting for the form to close ensures the request has gone out before it is read.
        assertTrue(await(() -> !sos.isShowing()));
        assertEquals("S1", server.last("Insert/query/Sos").field("barcode"));
        assertEquals("Fell in the playground", server.last("Insert/query/Sos").field("note"));
        assertEquals("Asha Kiran", server.last("Insert/query/Sos").field("student_name"));
    }

    /** An SOS raised after one that went out by SMS goes out by SMS only when its own box is ticked. */
    @Test
    public void anSOSAfterOneSentBySmsIsSentWithoutSmsUnlessTicked() {
        server.answer("Insert/query/Sos", "{\"error\":false}");
        RecyclerView list = search(new Intent().putExtra("from", "SOS"), "Asha", "{\"error\":false,\"type\":\"Student\",\"search\":["
                + person("S1", "Asha", "\"class\":\"V-A\",\"fathername\":\"Kiran\"") + "]}");
        row(list, 0).performClick();
        Dialog first = dialog();
        // Ticking check_sms makes the first request carry noticeaddsmscheck set to on.
        first.findViewById(R.id.check_sms).performClick();
        ((EditText) first.findViewById(R.id.et_desc)).setText("Fell in the playground");
        first.findViewById(R.id.btn_send).performClick();
        assertTrue(await(() -> !first.isShowing()));
        assertEquals("on", server.last("Insert/query/Sos").field("noticeaddsmscheck"));
        // The same row is tapped again, which opens a fresh form that is left unticked.
        row(list, 0).performClick();
        Dialog second = dialog();
        ((EditText) second.findViewById(R.id.et_desc)).setText("Fever again");
        second.findViewById(R.id.btn_send).performClick();
        // Counting two SOS requests shows the second one was sent, and its off value shows the
        // earlier tick did not carry over.
        assertTrue(await(() -> server.requests("Insert/query/Sos").size() == 2));
        assertEquals("off", server.last("Insert/query/Sos").field("noticeaddsmscheck"));
    }
}
