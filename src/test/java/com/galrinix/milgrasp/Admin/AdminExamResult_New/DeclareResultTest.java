/*
 * Drives the result-declaring flow against canned server replies. openStudents stubs a two-student
 * list, builds a one-card DeclareAdapter list and clicks the card's Declare button. It then
 * returns the student screen that click starts. The tests tick students, open the declare sheet
 * and confirm or cancel it. They then check either the form fields that reach the bulk declare
 * endpoint or the toast shown when no student is ticked.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminExamResult_New.Model.DeclareViewModel;
import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Declaring an exam's results: the class's students from the Declare tab's card, the chosen ones declared. */
public class DeclareResultTest extends ExamsTestBase {

    /**
     * Builds one student's JSON object for the student-list reply. The id argument becomes
     * er_result_generation_id and the barcode argument becomes barcode, and these are the two
     * values the declare request sends back. For example, pupil("42", "S2", ...) leads to
     * id_arr[0]=42 and declare_barcode[0]=S2 in the first test.
     */
    private static String pupil(String id, String barcode, String first) {
        return "{\"class\":\"VII-A\",\"barcode\":\"" + barcode + "\",\"rollno\":\"1\",\"firstname\":\"" + first + "\",\"lastname\":\"Rao\","
                + "\"s_pic\":\"\",\"er_result_generation_freeze\":\"0\",\"show_marks\":\"1\",\"show_grade\":\"1\",\"parent_declare\":\"\","
                + "\"remark_description\":\"\",\"er_result_generation_id\":\"" + id + "\",\"remark_title\":\"\","
                + "\"er_result_generation_remark_id\":\"\",\"attendance\":\"90\"}";
    }

    private Activity openStudents() {
        // The two students get ids 41 and 42 and barcodes S1 and S2, in this order, so list row 1
        // is always the second student.
        server.answer("Exam/exam_Result_Generation_Mobile", "{\"result\":[" + pupil("41", "S1", "Asha") + "," + pupil("42", "S2", "Ravi") + "]}");
        // The card's first constructor value, "3", is the exam id; the first test checks that it
        // goes out as exam_id when the student list is fetched.
        RecyclerView exams = listOf(host -> new DeclareAdapter(host, Arrays.asList(new DeclareViewModel("3", "Term 1", "Mid Term", "VII-A"))));
        row(exams, 0).findViewById(R.id.Declare).performClick();
        // Clicking Declare starts another activity rather than changing this one, so the student
        // screen is taken from the next started activity.
        return launchNextOf((Activity) exams.getContext());
    }

    @Test
    public void declaresTheChosenStudentsResults() {
        server.ok("ExamResultGeneration/bulk_declare_exam_result_genration1");
        Activity students = openStudents();
        RecyclerView list = students.findViewById(R.id.recycler_view);
        // The shown name is the first name and the fixed last name "Rao", joined by one space.
        assertEquals("Ravi Rao", text(row(list, 1), R.id.tvName));
        assertEquals("3", server.last("Exam/exam_Result_Generation_Mobile").field("exam_id"));
        // Only the second student is ticked, so the declare arrays carry a single entry at index
        // 0.
        row(list, 1).findViewById(R.id.cb_card).performClick();
        students.findViewById(R.id.submit_declare).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_submit).performClick();
        // The student screen finishing is the sign that the declare request succeeded.
        assertTrue(await(students::isFinishing));
        assertEquals("42", server.last("ExamResultGeneration/bulk_declare_exam_result_genration1").field("id_arr[0]"));
        assertEquals("S2", server.last("ExamResultGeneration/bulk_declare_exam_result_genration1").field("declare_barcode[0]"));
    }

    @Test
    public void declaresWhatTheReopenedSheetShows() {
        server.ok("ExamResultGeneration/bulk_declare_exam_result_genration1");
        Activity students = openStudents();
        row(students.findViewById(R.id.recycler_view), 1).findViewById(R.id.cb_card).performClick();
        students.findViewById(R.id.submit_declare).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The show-marks box is toggled and the sheet is then cancelled; the test makes no
        // assumption about whether cancelling keeps the toggle.
        sheet.findViewById(R.id.cb_show_marks).performClick();
        sheet.findViewById(R.id.tv_cancel).performClick();
        students.findViewById(R.id.submit_declare).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // The state is read from the reopened sheet, because whatever it shows is what the request
        // has to send.
        boolean shown = ((CheckBox) again.findViewById(R.id.cb_show_marks)).isChecked();
        again.findViewById(R.id.tv_submit).performClick();
        assertTrue(await(students::isFinishing));
        // The checked state maps to "1" and the unchecked state maps to "0".
        assertEquals(shown ? "1" : "0", server.last("ExamResultGeneration/bulk_declare_exam_result_genration1").field("is_er_gernerate_show_marks_bulk"));
    }

    @Test
    public void declaringWithNoStudentChosenIsRefused() {
        Activity students = openStudents();
        // Fetching row 1 makes sure the student list has loaded before the click, so the refusal
        // is caused by nothing being ticked and not by an empty list.
        row(students.findViewById(R.id.recycler_view), 1);
        students.findViewById(R.id.submit_declare).performClick();
        assertEquals("Please select at least one student", ShadowToast.getTextOfLatestToast());
    }
}
