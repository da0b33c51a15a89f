/*
 * Tests handing a lecture's instant meeting to another teacher from the teacher timetable.
 * assignSheet stubs every request the screen makes, opens the timetable, clicks Assign in the
 * second row's popup menu and returns the bottom sheet once the teacher list has loaded. The body
 * given for the assigned-check request decides the path. A plain answer leads to a new assignment
 * request. An answer carrying assigned_to and an id first shows a confirm dialog and then leads to
 * an update of that record. The tests then choose the second teacher and submit, and check the
 * toast and the fields of the last recorded request.
 */
package com.galrinix.milgrasp.Admin.AdminZoomClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.RolesTestBase;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The teacher's instant-meeting timetable: a lecture's meeting handed to another teacher from the row's menu. */
public class AssignLectureMeetingTest extends RolesTestBase {
    /**
     * server.last on this path returns null until a request to it has been recorded, which the
     * tests use to prove that no assignment was sent.
     */
    private static final String ASSIGN = "OnlineClasses/assignInstantMeeting";

    /**
     * Walks every dialog shown so far in order and keeps the last one of the given type that is
     * still showing, so the newest wins; it returns null when none qualifies, which the await
     * loops rely on.
     */
    private static Dialog latest(Class<? extends Dialog> type) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) found = d;
        return found;
    }

    /** The timetable as the meeting sign-in opens it, the second lecture's menu, Assign, then the teacher list. */
    private BottomSheetDialog assignSheet() {
        return assignSheet("{\"error\":false}");
    }

    /**
     * If the assigned body contains "assigned_to", the screen must show an AlertDialog before the
     * sheet, or the await below fails.
     */
    private BottomSheetDialog assignSheet(String assigned) {
        signInTeacher();
        server.answer("OnlineClasses/checkExportPermission", "{\"error\":false,\"result\":[{\"export\":\"1\",\"delete\":\"1\"}]}");
        server.answer("OnlineClasses/getInstantMeetingForTeachingStaff", "{\"error\":false,\"class_timetable_list\":["
                + "{\"class\":\"5-A\",\"subject\":\"Maths\",\"subjectid\":\"7\",\"time\":\"10:00 To 10:45\",\"online_start_time\":\"N/A\",\"name\":\"Asha Rao\",\"online_id\":\"\"},"
                + "{\"class\":\"5-A\",\"subject\":\"Science\",\"subjectid\":\"8\",\"time\":\"11:00 To 11:45\",\"online_start_time\":\"N/A\",\"name\":\"Asha Rao\",\"online_id\":\"\"}]}");
        server.answer("OnlineClasses/checkAssignedInstantMeeting", assigned);
        server.answer("MobileCommon/getTeachersForClassTT", "{\"error\":false,\"tabledata\":["
                + "{\"teacher\":\"E22\",\"name\":\"Ravi Iyer\",\"designation\":\"Teacher\"},{\"teacher\":\"E23\",\"name\":\"Nina Das\",\"designation\":\"Teacher\"}]}");
        // The extras "instant" and "1" open the timetable in instant-meeting mode as a teacher.
        Activity timetable = Robolectric.buildActivity(TeacherZoomClassTimeTable.class, new Intent(context, TeacherZoomClassTimeTable.class)
                .putExtra("feature", "instant").putExtra("is_teacher", "1")).setup().get();
        settle();
        RecyclerView list = timetable.findViewById(R.id.recycler_view);
        // Row 1 is the Science lecture at "11:00 To 11:45", which the subject and start_time
        // assertions in the first test depend on.
        row(list, 1).findViewById(R.id.ic_menu).performClick();
        // The row menu shows as a popup whose content is a ListView of MenuItems, so the loop
        // finds Assign by item id rather than by position.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) popup.getContentView();
        for (int i = 0; i < items.getAdapter().getCount(); i++)
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == R.id.assign) items.performItemClick(null, i, i);
        if (assigned.contains("assigned_to")) { // already handed on: asked to confirm first
            assertTrue(await(() -> latest(androidx.appcompat.app.AlertDialog.class) != null));
            ((androidx.appcompat.app.AlertDialog) latest(androidx.appcompat.app.AlertDialog.class))
                    .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Waiting for the teacher-list request as well as the sheet ensures the spinner's data has
        // been asked for; settle then lets the answer fill it before a teacher is picked.
        assertTrue(await(() -> latest(BottomSheetDialog.class) != null && server.last("MobileCommon/getTeachersForClassTT") != null));
        settle();
        return (BottomSheetDialog) latest(BottomSheetDialog.class);
    }

    @Test
    public void theLecturesMeetingIsAssignedToTheChosenTeacherOnly() {
        server.answer(ASSIGN, "{\"error\":false}");
        BottomSheetDialog sheet = assignSheet();
        sheet.findViewById(R.id.tv_submit).performClick(); // no teacher chosen yet
        assertEquals("Select Teacher", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.last(ASSIGN));
        pickSecondTeacher(sheet);
        sheet.findViewById(R.id.tv_submit).performClick();
        assertTrue(await(() -> "Assigned Successfully".equals(ShadowToast.getTextOfLatestToast())));
        // E23 is the second entry of the stubbed teacher list, and "11:00" is the part of the
        // lecture's time before " To ".
        assertEquals("E23", server.last(ASSIGN).field("assign_to_barcode"));
        assertEquals("Science", server.last(ASSIGN).field("subject"));
        assertEquals("11:00", server.last(ASSIGN).field("start_time"));
        assertEquals("Asha Rao", server.last(ASSIGN).field("teacher"));
    }

    /** A lecture already handed on is, once confirmed, handed to the teacher now chosen in place of the earlier one. */
    @Test
    public void anAssignedLecturesMeetingIsReassignedOnceConfirmed() {
        server.answer("OnlineClasses/updateAssignedInstantMeeting", "{\"error\":false}");
        // The id "91" in this answer must come back as the id field of the update request.
        BottomSheetDialog sheet = assignSheet("{\"error\":true,\"assigned_to\":\"Ravi Iyer\",\"id\":\"91\"}");
        pickSecondTeacher(sheet);
        sheet.findViewById(R.id.tv_submit).performClick();
        assertTrue(await(() -> "Assigned Successfully".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("91", server.last("OnlineClasses/updateAssignedInstantMeeting").field("id"));
        assertEquals("E23", server.last("OnlineClasses/updateAssignedInstantMeeting").field("assign_to_barcode"));
        // ASSIGN is not stubbed here, so null shows that the new-assignment request was never
        // sent.
        assertEquals(null, server.last(ASSIGN));
    }

    /**
     * Clicking the spinner opens its choices in a dialog; every showing dialog's decor view is
     * searched with findList and the last ListView found is kept.
     */
    private static void pickSecondTeacher(BottomSheetDialog sheet) {
        sheet.findViewById(R.id.spinner_assign_to).performClick();
        ListView teachers = null;
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(android.R.id.content) != null) {
                ListView l = findList(d.getWindow().getDecorView());
                if (l != null) teachers = l;
            }
        // entry counts only enabled positions: if position 0 is disabled and 1 and 2 are enabled,
        // entry reaches 1 at p = 2, so the second selectable teacher is clicked.
        for (int p = 0, entry = -1; p < teachers.getAdapter().getCount(); p++)
            if (teachers.getAdapter().isEnabled(p) && ++entry == 1) teachers.performItemClick(null, p, p);
        // Running the main looper lets the selection reach the sheet before submit is pressed.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
