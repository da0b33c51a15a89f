/*
 * Tests the Internal tab's paper cards, built through Internal_Marks_Adapter from Gson-parsed Exam
 * objects and a boolean that the last test names as the permission. Add starts the internal marks
 * sheet, which loads the paper's students. Entering a mark above the paper's internal total of 20
 * shows a toast, and that mark is left out of the save. Submitting sends one row_data entry per
 * marked student and finishes the sheet. Submitting with no students loaded shows a "Data Empty"
 * toast instead.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminExamResult_New.Model.Exam;
import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.SchoolServer;

/** The Internal tab's paper cards lead to the marks sheet; marks above the paper's total stay out. */
public class InternalMarksTest extends ExamsTestBase {

    /**
     * Builds one student's JSON object; its barcode, ep_stud_class and ep_subject_id lead each
     * saved row, as in "S002~~VII-A~~5~~".
     */
    private static String student(String barcode, String first, String rollno) {
        return "{\"semester\":\"Term 1\",\"name\":\"Mid Term\",\"ep_id\":\"7\",\"exam_id\":\"3\",\"exam_paper_class\":\"VII-A\","
                + "\"ep_subject_id\":\"5\",\"subject\":\"Maths\",\"firstname\":\"" + first + "\",\"lastname\":\"Rao\",\"ep_stud_class\":\"VII-A\","
                + "\"ep_stud_rollno\":\"" + rollno + "\",\"ep_stud_alumni_status\":\"0\",\"barcode\":\"" + barcode + "\",\"subject_count\":\"1\",\"student_count\":\"2\"}";
    }

    private Activity openSheet() {
        // The paper's internal_total_marks is 20, while its total_marks is 80; the limit the sheet
        // enforces is 20, so typing 25 is refused.
        Exam[] papers = new Gson().fromJson("[{\"semester\":\"Term 1\",\"name\":\"Mid Term\",\"ep_id\":\"7\",\"exam_id\":\"3\",\"ep_exam_id\":\"9\","
                + "\"exam_name\":\"Mid Term\",\"exam_paper_class\":\"VII-A\",\"subject\":\"Maths\",\"subject_id\":\"5\",\"internal_total_marks\":\"20\","
                + "\"total_marks\":\"80\",\"Conversion_for_Result\":\"20\",\"Number_OF_Section\":\"1\",\"best_of\":\"0\",\"add_method\":\"1\","
                + "\"average_method\":\"0\",\"student_count\":\"2\",\"entered_student_count\":\"0\"}]", Exam[].class);
        // The last argument true lets the card offer Add; the final test shows that with false and
        // a partly marked paper, Add is hidden.
        RecyclerView cards = listOf(host -> new Internal_Marks_Adapter(host, Arrays.asList(papers), true));
        row(cards, 0).findViewById(R.id.Add).performClick();
        return launchNextOf((Activity) cards.getContext());
    }

    @Test
    public void aMarkTypedPastTheTotalIsNotSavedAsItsFirstDigit() {
        server.answer("ExamMarks1/get_internal_paper_with_all_class_by_exam_name_and_subject", "{\"resultdata\":["
                + student("S001", "Asha", "11") + "," + student("S002", "Ravi", "12") + "]}");
        server.ok("Exam/SaveStudentinternalMark_expand_formmobile");
        Activity sheet = openSheet();
        RecyclerView students = sheet.findViewById(R.id.my_recycler_view);
        EditText asha = row(students, 0).findViewById(R.id.o_marks);
        // Typing "2" and then "25" leaves an in-range first digit behind the out-of-range mark;
        // the assertion checks that this "2" is not saved for S001.
        asha.setText("2");
        asha.setText("25");
        ((EditText) row(students, 1).findViewById(R.id.o_marks)).setText("18");
        sheet.findViewById(R.id.submit_exam).performClick();
        assertTrue(await(sheet::isFinishing));
        assertFalse(server.last("Exam/SaveStudentinternalMark_expand_formmobile").field("row_data").contains("S001"));
    }

    @Test
    public void submittingBeforeTheStudentsLoadSaysThereIsNoData() {
        // The student request fails with status 500, so the sheet holds no students.
        server.fail("ExamMarks1/get_internal_paper_with_all_class_by_exam_name_and_subject", 500);
        Activity sheet = openSheet();
        assertTrue(await(() -> server.last("ExamMarks1/get_internal_paper_with_all_class_by_exam_name_and_subject") != null));
        // Settling lets the failed reply be handled before the submit click.
        settle();
        sheet.findViewById(R.id.submit_exam).performClick();
        assertEquals("Data Empty", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savesTheMarksWithinThePapersTotal() {
        server.answer("ExamMarks1/get_internal_paper_with_all_class_by_exam_name_and_subject", "{\"resultdata\":["
                + student("S001", "Asha", "11") + "," + student("S002", "Ravi", "12") + "]}");
        server.ok("Exam/SaveStudentinternalMark_expand_formmobile");
        Exam[] papers = new Gson().fromJson("[{\"semester\":\"Term 1\",\"name\":\"Mid Term\",\"ep_id\":\"7\",\"exam_id\":\"3\",\"ep_exam_id\":\"9\","
                + "\"exam_name\":\"Mid Term\",\"exam_paper_class\":\"VII-A\",\"subject\":\"Maths\",\"subject_id\":\"5\",\"internal_total_marks\":\"20\","
                + "\"total_marks\":\"80\",\"Conversion_for_Result\":\"20\",\"Number_OF_Section\":\"1\",\"best_of\":\"0\",\"add_method\":\"1\","
                + "\"average_method\":\"0\",\"student_count\":\"2\",\"entered_student_count\":\"0\"}]", Exam[].class);
        RecyclerView cards = listOf(host -> new Internal_Marks_Adapter(host, Arrays.asList(papers), true));
        View card = row(cards, 0);
        assertEquals(View.GONE, card.findViewById(R.id.View).getVisibility());
        card.findViewById(R.id.Add).performClick();
        Activity sheet = launchNextOf((Activity) cards.getContext());
        RecyclerView students = sheet.findViewById(R.id.my_recycler_view);

        ((EditText) row(students, 0).findViewById(R.id.o_marks)).setText("25");
        // The toast appears as soon as 25 is typed, before any submit.
        assertEquals("Marks Should not be greater than to total marks !", ShadowToast.getTextOfLatestToast());
        ((EditText) row(students, 1).findViewById(R.id.o_marks)).setText("18");
        sheet.findViewById(R.id.submit_exam).performClick();
        assertTrue(await(sheet::isFinishing));

        SchoolServer.Received saved = server.last("Exam/SaveStudentinternalMark_expand_formmobile");
        String rows = saved.field("row_data");
        // The row begins barcode~~class~~ep_subject_id and ends with the mark, here 18; the fields
        // between them are not checked.
        assertTrue(rows, rows.startsWith("S002~~VII-A~~5~~"));
        assertTrue(rows, rows.endsWith("~~18"));
        assertFalse(rows, rows.contains("S001"));
        // rp_external_total_marks carries the internal total, 20, and not the paper's total_marks
        // of 80.
        assertEquals("20", saved.field("rp_external_total_marks"));
    }

    @Test
    public void aPartlyMarkedPaperOffersNoAddWithoutThePermission() {
        // Only the fields the card needs are set: 1 of 2 students entered makes the paper partly
        // marked.
        Exam[] papers = new Gson().fromJson("[{\"subject\":\"Maths\",\"student_count\":\"2\",\"entered_student_count\":\"1\"}]", Exam[].class);
        // false is the no-permission case, and with a partly marked paper the card hides Add.
        RecyclerView cards = listOf(host -> new Internal_Marks_Adapter(host, Arrays.asList(papers), false));
        assertEquals(View.GONE, row(cards, 0).findViewById(R.id.Add).getVisibility());
    }
}
