/*
 * Tests the admin students screens under Robolectric: the paged student list with its per-student
 * tiles and promote dialog, and the dashboard that counts students by shift, then by class, and
 * opens one class's list. Each test first sets the JSON answers of the endpoints, then opens the
 * screen by class path. It then drives clicks, scrolling and dialog buttons, and checks the rows,
 * the started intents and the fields the server received. student and counts build the JSON
 * objects, and edits walks a view tree to collect a dialog's text fields.
 */
package com.galrinix.milgrasp.Admin.admissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomework;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentClassActivity;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudents;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsDetailedViewPager;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StudentsTest extends AdmissionsTestBase {

    /**
     * A V-A student with a barcode, a roll number and a father's name and number; the list shows
     * the class with the roll in brackets, as "V-A(3)".
     */
    static String student(String barcode, String first, String roll) {
        return "{\"barcode\":\"" + barcode + "\",\"firstname\":\"" + first + "\",\"lastname\":\"Rao\",\"class\":\"V-A\",\"rollno\":\"" + roll
                + "\",\"f_name\":\"Kiran\",\"f_mobile\":\"9000000011\",\"s_pic\":\"\"}";
    }

    /**
     * One count row. key names its label field, "shiftname" for the shift list and "class" for the
     * class list, so both lists share this shape; the boarder counts are fixed at 1 and 2.
     */
    private static String counts(String key, String name, String male, String female) {
        return "{\"" + key + "\":\"" + name + "\",\"male_count\":\"" + male + "\",\"female_count\":\"" + female
                + "\",\"boarder_count\":\"1\",\"day_boarder_count\":\"2\"}";
    }

    @Test
    public void listsTheStudentsAndOpensOnesProfile() {
        // The first page, ten at offset 0, with a total_count of 2 next to the two students.
        server.answer("Common/bindstudentmobile/10/0", "{\"error\":false,\"total_count\":[{\"total_count\":\"2\"}],\"students\":["
                + student("S1", "Asha", "3") + "," + student("S2", "Ravi", "7") + "]}");
        Activity screen = open("Admin.AdminStudent.AdminStudents", null);
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        View asha = row(list, 0);
        assertEquals("Asha Rao", text(asha, R.id.title));
        assertEquals("V-A(3)", text(asha, R.id.tv_class));
        assertEquals("Ravi Rao", text(row(list, 1), R.id.title));
        asha.performClick();
        Activity profile = next(screen);
        assertTrue(profile instanceof AdminStudentsDetailedViewPager);
        // The profile receives the tapped student's barcode under the extra "barc".
        assertEquals("S1", profile.getIntent().getStringExtra("barc"));
    }

    /** Scrolled to its end, the list adds the next page of students after its first ten. */
    @Test
    public void theNextPageOfStudentsIsAddedAfterTheFirstTen() {
        StringBuilder ten = new StringBuilder();
        for (int i = 1; i <= 10; i++) ten.append(i > 1 ? "," : "").append(student("S" + i, "Student" + i, "" + i));
        // A total of 11 against the ten on the first page leaves one more student, S11 Meena, for
        // offset 10.
        server.answer("Common/bindstudentmobile/10/0", "{\"error\":false,\"total_count\":[{\"total_count\":\"11\"}],\"students\":[" + ten + "]}");
        server.answer("Common/bindstudentmobile/10/10", "{\"error\":false,\"total_count\":[{\"total_count\":\"11\"}],\"students\":["
                + student("S11", "Meena", "11") + "]}");
        Activity screen = open("Admin.AdminStudent.AdminStudents", null);
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        row(list, 9);
        // A one-element array lets the anonymous observer record where rows are inserted; -1 means
        // nothing has been inserted yet.
        int[] from = {-1};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                from[0] = positionStart;
            }
        });
        dragPastEnd(list);
        assertTrue(await(() -> from[0] >= 0));
        // The new page is appended from position 10, right after the first ten, rather than
        // replacing them.
        assertEquals(10, from[0]);
        assertEquals("Meena Rao", text(row(list, 10), R.id.title));
    }

    @Test
    public void aStudentsHomeworkTileOpensHomeworkForTheirClass() {
        server.answer("Common/bindstudentmobile/10/0", "{\"error\":false,\"total_count\":[{\"total_count\":\"1\"}],\"students\":["
                + student("S1", "Asha", "3") + "]}");
        Activity screen = open("Admin.AdminStudent.AdminStudents", null);
        RecyclerView tiles = row(screen.findViewById(R.id.my_recycler_view), 0).findViewById(R.id.submenu_recycler_view);
        // The third tile (index 2) is the homework one; it opens AdminHomework with the student's
        // class, V-A.
        row(tiles, 2).performClick();
        Intent opened = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(AdminHomework.class.getName(), opened.getComponent().getClassName());
        assertEquals("V-A", opened.getStringExtra("class"));
    }

    @Test
    public void countsTheStudentsByShiftThenByClassAndOpensAClass() {
        // Morning has 10 boys and 12 girls and Afternoon has 8 and 9, which add up to the totals
        // 18 and 21. In these answers error is the string "false".
        server.answer("MobileCommon/getShiftWiseCount", "{\"error\":\"false\",\"result\":[" + counts("shiftname", "Morning", "10", "12") + ","
                + counts("shiftname", "Afternoon", "8", "9") + "],\"total_male\":[{\"count\":\"18\"}],\"total_female\":[{\"count\":\"21\"}],"
                + "\"total_boarder\":[{\"count\":\"2\"}],\"total_day_boarder\":[{\"count\":\"4\"}]}");
        server.answer("MobileCommon/getClassWiseCount", "{\"error\":\"false\",\"result\":[" + counts("class", "V-A", "5", "6") + ","
                + counts("class", "V-B", "5", "6") + "]}");
        Activity dashboard = open("Admin.AdminStudent.AdminStudentDashboardActivity", null);
        RecyclerView shifts = dashboard.findViewById(R.id.recycler_view);
        assertEquals("Afternoon", text(row(shifts, 1), R.id.tv_title));
        // Tapping Morning opens the class screen, which asks for the class counts of that shift.
        row(shifts, 0).performClick();
        AdminStudentClassActivity classes = (AdminStudentClassActivity) next(dashboard);
        assertEquals("Morning", server.last("MobileCommon/getClassWiseCount").field("shift"));
        RecyclerView list = classes.findViewById(R.id.recycler_view);
        assertEquals("V-B", text(row(list, 1), R.id.tv_title));
        // Tapping V-B opens the student list for that class, passed as the extra "cl".
        row(list, 1).performClick();
        Intent opened = org.robolectric.Shadows.shadowOf(classes).getNextStartedActivity();
        assertEquals(AdminStudents.class.getName(), opened.getComponent().getClassName());
        assertEquals("V-B", opened.getStringExtra("cl"));
    }

    @Test
    public void aRefusedShiftCountPutsTheLoadingDialogAway() {
        // The shift count answers with 500; once its single request has gone out, the loading
        // dialog must be dismissed.
        server.fail("MobileCommon/getShiftWiseCount", 500);
        open("Admin.AdminStudent.AdminStudentDashboardActivity", null);
        assertTrue(await(() -> server.requests("MobileCommon/getShiftWiseCount").size() == 1));
        assertTrue(frames(() -> !ShadowDialog.getLatestDialog().isShowing()));
    }

    @Test
    public void aRefusedStudentListShowsTheEmptyView() {
        // A refused first page must still end on the empty view.
        server.fail("Common/bindstudentmobile/10/0", 500);
        Activity screen = open("Admin.AdminStudent.AdminStudents", null);
        assertTrue(await(() -> screen.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE));
    }

    @Test
    public void promotesAStudent() {
        server.answer("Common/bindstudentmobile/10/0", "{\"error\":false,\"total_count\":[{\"total_count\":\"1\"}],\"students\":["
                + student("S1", "Asha", "3") + "]}");
        server.answer("Common/promotestudent", "{\"error\":false}");
        Activity screen = open("Admin.AdminStudent.AdminStudents", null);
        row(screen.findViewById(R.id.my_recycler_view), 0).findViewById(R.id.ic_promote).performClick();
        // The promote dialog is the latest AlertDialog shown after the promote icon is tapped.
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog promote = (AlertDialog) ShadowDialog.getLatestDialog();
        // The fields come in layout order: the first takes the new class and the second the roll
        // number.
        java.util.List<EditText> fields = edits(promote.getWindow().getDecorView(), new java.util.ArrayList<>());
        fields.get(0).setText("VI-A");
        fields.get(1).setText("4");
        promote.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> server.last("Common/promotestudent") != null));
        assertEquals("VI-A", server.last("Common/promotestudent").field("class"));
        // The request carries the new class together with the student's barcode.
        assertEquals("S1", server.last("Common/promotestudent").field("barcode"));
    }

    /**
     * Walks the tree depth first and adds each EditText to found in child order, returning that
     * same list so calls can be chained.
     */
    static java.util.List<EditText> edits(View view, java.util.List<EditText> found) {
        if (view instanceof EditText) found.add((EditText) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) edits(((ViewGroup) view).getChildAt(i), found);
        return found;
    }
}
