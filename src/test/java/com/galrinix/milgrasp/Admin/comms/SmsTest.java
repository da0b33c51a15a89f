/*
 * Covers the admin SMS screens. openSms scripts the sent-message list and the SMS profile choices,
 * opens the list, checks its two rows, taps the given add button, and selects the profile in the
 * spinner. Each send test then fills in recipients and text, submits, waits for the form to
 * finish, and checks the fields the server received. The empty-number case checks that nothing is
 * sent.
 */
package com.galrinix.milgrasp.Admin.comms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SmsTest extends CommsTestBase {

    /**
     * Paths of the sent-message list and of the send to typed numbers.
     */
    private static final String SENT = "greenvalley/ServerSideTable/sentsmstablemobile", SEND = "greenvalley/Common/sendcustommsgnumbers";

    /**
     * Builds one sent-SMS row; mobile, class, time and type are fixed, and only id, name and
     * message vary.
     */
    private static String sms(String id, String name, String message) {
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"mobile\":\"9000000031\",\"classordesg\":\"5-A\","
                + "\"message\":\"" + message + "\",\"datetime\":\"2026-12-10 09:00\",\"type\":\"Parent\"}";
    }

    private Activity openCustomSms() {
        return openSms(R.id.fab_custom);
    }

    private Activity openSms(int fab) {
        server.answer(SENT, "{\"error\":false,\"result\":[" + sms("1", "Meena Kumar", "PTA on Friday") + ","
                + sms("2", "Ravi K", "Fees due") + "]}");
        server.answer("greenvalley/MobileCommon/getsmsprofiledd", "{\"error\":false,\"result\":[{\"id\":\"P1\",\"smsprofilename\":\"School\"}]}");
        Activity list = openFeature("Admin.AdminSendSMS.AdminSendSMS");
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(2, rows(rows));
        assertEquals("Fees due", text(row(rows, 1), R.id.tv_message));
        list.findViewById(fab).performClick();
        Activity add = launchNextOf(list);
        // Lets the add form's profile request finish before the spinner is set.
        settle();
        ((Spinner) add.findViewById(R.id.sp_sms_profile)).setSelection(1);
        settle();
        return add;
    }

    @Test
    public void staffSendAnSmsToTypedNumbers() {
        server.ok(SEND);
        Activity add = openCustomSms();
        ((EditText) add.findViewById(R.id.et_mobile)).setText("9000000031,9000000032");
        ((EditText) add.findViewById(R.id.et_message)).setText("School closes early today");
        add.findViewById(R.id.btn_submit).performClick();
        assertTrue(await(add::isFinishing));
        // The typed numbers go out as they were typed, comma-separated in one field.
        assertEquals("9000000031,9000000032", server.last(SEND).field("mobilenos"));
        assertEquals("P1", server.last(SEND).field("smsprofilename"));
    }

    @Test
    public void staffSendAnSmsToPickedStaff() {
        String toStaff = "greenvalley/SMSCustom/sendcustommsgstaff_pn_en";
        server.answer("greenvalley/MobileCommon/bindalluser", "{\"error\":false,\"result\":[{\"designation\":\"Teacher\",\"firstname\":\"Asha\","
                + "\"lastname\":\"Rao\",\"username\":\"asha.rao\",\"barcode\":\"T11\"},{\"designation\":\"Teacher\",\"firstname\":\"Vikram\","
                + "\"lastname\":\"Shah\",\"username\":\"vikram.s\",\"barcode\":\"T12\"}]}");
        server.ok(toStaff);
        Activity add = openSms(R.id.fab_staff);
        // The staff entry is picked by its label, first and last name followed by the barcode; the
        // request then carries the barcode T12 under staff[].
        pick(add.findViewById(R.id.sp_user), "Vikram Shah -- T12");
        ((EditText) add.findViewById(R.id.et_message)).setText("Staff meeting at 3 pm");
        add.findViewById(R.id.btn_submit).performClick();
        assertTrue(await(add::isFinishing));
        assertEquals("T12", server.last(toStaff).field("staff[]"));
        assertEquals("Staff meeting at 3 pm", server.last(toStaff).field("staffmessage"));
        assertEquals("P1", server.last(toStaff).field("smsprofilename"));
    }

    @Test
    public void staffSendAnSmsToThePickedStudentsParents() {
        String toStudents = "greenvalley/SMSCustom/sendcustommsgstudent";
        server.answer("greenvalley/MobileCommon/getsecstduserdd", "{\"error\":false,\"result\":[{\"class\":\"5-A\",\"mobile1\":\"9000000031\","
                + "\"barcode\":\"S31\",\"firstname\":\"Ravi\",\"lastname\":\"K\"},{\"class\":\"5-A\",\"mobile1\":\"9000000032\","
                + "\"barcode\":\"S32\",\"firstname\":\"Anu\",\"lastname\":\"K\"}]}");
        server.ok(toStudents);
        Activity add = openSms(R.id.fab_parents);
        pick(add.findViewById(R.id.sp_user), "Anu K");
        ((EditText) add.findViewById(R.id.et_message)).setText("PTA on Friday");
        add.findViewById(R.id.btn_submit).performClick();
        assertTrue(await(add::isFinishing));
        // The request names student S32 and is expected to send parentfather on and parentstudent
        // off for this form.
        assertEquals("S32", server.last(toStudents).field("students[]"));
        assertEquals("on", server.last(toStudents).field("parentfather"));
        assertEquals("off", server.last(toStudents).field("parentstudent"));
    }

    @Test
    public void anSmsNeedsANumber() {
        Activity add = openCustomSms();
        ((EditText) add.findViewById(R.id.et_message)).setText("School closes early today");
        add.findViewById(R.id.btn_submit).performClick();
        settle();
        // A message with no number shows the toast, and no send request is recorded.
        assertTrue(ShadowToast.showedToast("Please type at least one mobile number !"));
        assertNull(server.last(SEND));
    }
}
