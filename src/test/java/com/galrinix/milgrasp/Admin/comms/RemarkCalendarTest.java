/*
 * Covers the remark calendar screens: the list loaded from Calendar/200, a remark's detail, edit
 * and delete from a row's menu, and the add form with its class and student pickers. openRemarks
 * is the shared start and waits until both list requests have been answered, so no late reply
 * rebinds the rows a test is about to use. The edit and add forms load classes first and then the
 * students of the chosen class, so each test waits for those requests before it touches the
 * spinners.
 */
package com.galrinix.milgrasp.Admin.comms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminCalender.AdminCalendarAddFinal;
import com.galrinix.milgrasp.Admin.AdminCalender.AdminCalendarEdit;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RemarkCalendarTest extends CommsTestBase {

    private static final String REMARKS = "greenvalley/Get/query/Calendar/200";

    /**
     * Builds one remark. id 2 gives featureid C2 and student S32, the values the edit test expects
     * to be sent, and every remark is public and positive in class 5-A.
     */
    private static String remark(String id, String first, String note) {
        return "{\"id\":\"" + id + "\",\"featureid\":\"C" + id + "\",\"firstname\":\"" + first + "\",\"lastname\":\"K\","
                + "\"class\":\"5-A\",\"student\":\"S3" + id + "\",\"note\":\"" + note + "\",\"datetime\":\"2026-12-10\","
                + "\"name\":\"Asha Rao\",\"usertype\":\"Teacher\",\"isparant\":\"1\",\"remarktype\":\"public\",\"positive\":\"1\",\"negative\":\"0\"}";
    }

    @Test
    public void staffOpenARemarkFromTheCalendar() {
        server.answer(REMARKS, "{\"error\":false,\"calendar\":[" + remark("1", "Ravi", "Helped a friend") + ","
                + remark("2", "Anu", "Late twice") + "]}");
        Activity screen = openFeature("Admin.AdminCalender.AdminCalender");
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        assertEquals(2, rows(list));
        // The row shows first name and last name joined by a space.
        assertEquals("Anu K", text(row(list, 1), R.id.tv_user));
        row(list, 1).performClick();
        // The note reaches the detail screen as the not extra.
        assertEquals("Late twice", launchNextOf(screen).getIntent().getStringExtra("not"));
    }

    @Test
    public void aRefusedListShowsNoRemarks() {
        server.answer(REMARKS, "{\"error\":true}");
        Activity screen = openFeature("Admin.AdminCalender.AdminCalender");
        settle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_data).getVisibility());
    }

    private RecyclerView openRemarks() {
        server.answer(REMARKS, "{\"error\":false,\"calendar\":[" + remark("1", "Ravi", "Helped a friend") + ","
                + remark("2", "Anu", "Late twice") + "]}");
        RecyclerView list = openFeature("Admin.AdminCalender.AdminCalender").findViewById(R.id.my_recycler_view);
        assertEquals(2, rows(list));
        // the remarks are asked for on opening and again on the permission's reply: both answers are in before a row is used
        assertTrue(await(() -> server.requests(REMARKS).size() == 2));
        settle();
        return list;
    }

    @Test
    public void staffEditARemarkFromItsMenu() {
        server.answer("MobileCommon/getClassFinal", "{\"error\":false,\"tabledata\":[{\"Classname\":\"5-A\",\"shift\":\"M\"},"
                + "{\"Classname\":\"6-B\",\"shift\":\"M\"}]}");
        server.answer("MobileCommon/getStudentFromClass", "{\"error\":false,\"tabledata\":["
                + "{\"barcode\":\"S31\",\"firstname\":\"Ravi\",\"lastname\":\"K\"},{\"barcode\":\"S32\",\"firstname\":\"Anu\",\"lastname\":\"K\"}]}");
        server.ok("Update/query/Calendar");
        RecyclerView list = openRemarks();
        row(list, 1).findViewById(R.id.three_dot_calender).performClick();
        choose("Edit");
        // The list's context is its activity, which is the one whose started screens are caught.
        Activity edit = launchNextOf((Activity) list.getContext());
        assertTrue(edit instanceof AdminCalendarEdit);
        assertTrue(await(() -> server.last("MobileCommon/getStudentFromClass") != null));
        settle();
        EditText note = edit.findViewById(R.id.et_description);
        assertEquals("Late twice", note.getText().toString());
        note.setText("Late twice this week");
        edit.findViewById(R.id.btn_submit).performClick();
        assertTrue(await(() -> "Calendar updated successfully !".equals(ShadowToast.getTextOfLatestToast())));
        // updateid takes the featureid C2, not the id 2.
        assertEquals("C2", server.last("Update/query/Calendar").field("updateid"));
        // studentu is the barcode of the chosen student, S32, matched from the loaded student
        // list.
        assertEquals("S32", server.last("Update/query/Calendar").field("studentu"));
        assertEquals("Late twice this week", server.last("Update/query/Calendar").field("noteu"));
    }

    @Test
    public void aRemarkLeavesTheListOnceDeleted() {
        server.ok("Delete/query/Calendar");
        RecyclerView list = openRemarks();
        row(list, 0).findViewById(R.id.three_dot_calender).performClick();
        choose("Delete");
        AlertDialog sure = null;
        // Several dialogs may have been shown; the loop keeps the last AlertDialog still showing,
        // which is the confirmation.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog && d.isShowing()) sure = (AlertDialog) d;
        sure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the click before the count is polled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(await(() -> list.getAdapter().getItemCount() == 1));
        // deleteid takes the plain id 1, not the featureid C1.
        assertEquals("1", server.last("Delete/query/Calendar").field("deleteid"));
        // With row 0 gone, the second remark moves up to row 0.
        assertEquals("Anu K", text(row(list, 0), R.id.tv_user));
    }

    @Test
    public void staffAddARemarkForAStudent() {
        server.answer("MobileCommon/getClassFinal", "{\"error\":false,\"tabledata\":[{\"Classname\":\"5-A\",\"shift\":\"M\"},"
                + "{\"Classname\":\"6-B\",\"shift\":\"M\"}]}");
        server.answer("MobileCommon/getStudentFromClass", "{\"error\":false,\"tabledata\":["
                + "{\"barcode\":\"S31\",\"firstname\":\"Ravi\",\"lastname\":\"K\"},{\"barcode\":\"S32\",\"firstname\":\"Anu\",\"lastname\":\"K\"}]}");
        server.ok("Insert/query/Calendar");
        Activity screen = (Activity) openRemarks().getContext();
        screen.findViewById(R.id.fab_add).performClick();
        Activity add = launchNextOf(screen);
        assertTrue(add instanceof AdminCalendarAddFinal);
        assertTrue(await(() -> server.last("MobileCommon/getClassFinal") != null));
        settle();
        ((EditText) add.findViewById(R.id.et_description)).setText("Led the assembly");
        add.findViewById(R.id.btn_submit).performClick();
        // Submitting with no class picked is refused with a toast and sends no insert.
        assertEquals("Please select at least one Class !", ShadowToast.getTextOfLatestToast());
        pick(add.findViewById(R.id.sp_classnew), "5-A");
        assertTrue(await(() -> server.last("MobileCommon/getStudentFromClass") != null));
        settle();
        Spinner students = add.findViewById(R.id.sp_student);
        // Student entries read as first name, last name, a dash and the barcode; the loop selects
        // the entry that matches.
        for (int i = 0; i < students.getCount(); i++) if ("Anu K - S32".equals(students.getItemAtPosition(i))) students.setSelection(i);
        add.findViewById(R.id.btn_submit).performClick();
        assertTrue(await(() -> "Remark Calendar Added Successfully !".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("5-A", server.last("Insert/query/Calendar").field("class"));
        assertEquals("S32", server.last("Insert/query/Calendar").field("student"));
        assertEquals("Led the assembly", server.last("Insert/query/Calendar").field("note"));
        assertEquals("off", server.last("Insert/query/Calendar").field("privateid")); // a public remark, as the tabs show
    }
}
