/*
 * Tests the "My" tab's paper cards, built through MySubjectAdapter from the PAPER template. Add
 * starts a marks sheet, which fetches the paper's sections, its paper set and its students. The
 * sheet then sends one row_data entry for each student whose every section is filled, together
 * with the section ids joined by "~~". View starts a list that splits each student's stored marks,
 * separated by commas, into section fields in section order. The section and set replies have to
 * be in place before submitting, which is why the tests wait or settle first.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import backend.SchoolServer;

/** The "My" tab's paper cards: marks per section, saved for the students whose sections are all filled in. */
public class SubjectMarksTest extends ExamsTestBase {

    /**
     * The paper has two sections and a total of 50; %s fills entered_student_count, so "0" gives
     * an unmarked card, "1" a partly marked one and "2" a fully marked one.
     */
    private static final String PAPER = "[{\"semester\":\"Term 1\",\"name\":\"Mid Term\",\"ep_id\":\"7\",\"exam_id\":\"3\",\"ep_exam_id\":\"9\","
            + "\"exam_name\":\"Mid Term\",\"exam_paper_class\":\"VII-A\",\"subject\":\"Maths\",\"subject_id\":\"5\",\"total_marks\":\"50\","
            + "\"Conversion_for_Result\":\"50\",\"Number_OF_Section\":\"2\",\"best_of\":\"0\",\"add_method\":\"1\",\"average_method\":\"0\","
            + "\"barcode\":\"E1\",\"student_count\":\"2\",\"entered_student_count\":\"%s\"}]";

    /**
     * Builds one student's JSON object; its barcode, ep_stud_class, ep_subject_id, ep_id and
     * rollno all reappear in the saved row.
     */
    private static String student(String barcode, String first, String rollno) {
        return "{\"semester\":\"Term 1\",\"name\":\"Mid Term\",\"ep_id\":\"7\",\"exam_id\":\"3\",\"exam_paper_class\":\"VII-A\","
                + "\"ep_subject_id\":\"5\",\"subject\":\"Maths\",\"firstname\":\"" + first + "\",\"lastname\":\"Rao\",\"ep_stud_class\":\"VII-A\","
                + "\"ep_stud_rollno\":\"" + rollno + "\",\"ep_stud_alumni_status\":\"0\",\"barcode\":\"" + barcode + "\",\"subject_count\":\"1\",\"student_count\":\"2\"}";
    }

    /**
     * Parses the paper for the given entered count and builds the one-card list with the
     * permission flag set to true.
     */
    private RecyclerView cards(String entered) {
        Exam[] papers = new Gson().fromJson(String.format(PAPER, entered), Exam[].class);
        return listOf(host -> new MySubjectAdapter(host, Arrays.asList(papers), true));
    }

    /**
     * Sets a mark in one of a row's two section fields: o_marks is the first section and t_marks
     * the second.
     */
    private static void type(View row, int field, String marks) {
        ((EditText) row.findViewById(field)).setText(marks);
    }

    /** Opens the marks sheet of a paper with two sections (Theory and Oral) and two students. */
    private Activity openTwoSectionSheet() {
        // Section ids 1 and 2 carry 40 and 10 marks; the save later sends these ids as "1~~2".
        server.answer("Exam/getSectionPart", "[{\"tb_section_id\":\"1\",\"Sub_marks\":\"40\",\"Section_Name\":\"Theory\"},"
                + "{\"tb_section_id\":\"2\",\"Sub_marks\":\"10\",\"Section_Name\":\"Oral\"}]");
        // The set value "A" becomes the fourth field of each saved row.
        server.answer("Exam/getpaperset", "[{\"set2\":\"A\"}]");
        server.answer("ExamMarks1/get_exam_paper_with_all_class_by_exam_name_and_subject",
                "[" + student("S001", "Asha", "11") + "," + student("S002", "Ravi", "12") + "]");
        server.ok("Exam/SaveStudentMarkDetailsAdminTeacher");
        RecyclerView cards = cards("0");
        row(cards, 0).findViewById(R.id.Add).performClick();
        Activity sheet = launchNextOf((Activity) cards.getContext());
        return sheet;
    }

    @Test
    public void savesTheStudentsWithEverySectionMarked() {
        Activity sheet = openTwoSectionSheet();
        RecyclerView students = sheet.findViewById(R.id.my_recycler_view);
        // The first student gets only the first section, so their row is left out of the save.
        type(row(students, 0), R.id.o_marks, "35");
        type(row(students, 1), R.id.o_marks, "30");
        type(row(students, 1), R.id.t_marks, "8");
        assertTrue(await(() -> ReflectionHelpers.getField(sheet, "Set") != null)); // the paper set's answer read (asked beside the sections)
        sheet.findViewById(R.id.submit_exam).performClick();
        assertTrue(await(sheet::isFinishing));
        // Traced: barcode S002, class VII-A, ep_subject_id 5, set A, ep_id 7, rollno 12, name,
        // class, subject Maths, then the section marks 30 and 8 in section order.
        assertEquals("S002~~VII-A~~5~~A~~7~~12~~Ravi Rao~~VII-A~~Maths~~30~~8",
                server.last("Exam/SaveStudentMarkDetailsAdminTeacher").field("row_data"));
    }

    @Test
    public void aReloadSavesTheSectionsOnce() {
        Activity sheet = openTwoSectionSheet();
        // Waits for the first student load to finish, so the reload below is the second fetch.
        assertTrue(await(() -> server.requests("ExamMarks1/get_exam_paper_with_all_class_by_exam_name_and_subject").size() == 1));
        settle();
        // Reloading fetches the students again; the section ids have to be sent once, not once for
        // each load.
        sheet.findViewById(R.id.btnreload).performClick();
        assertTrue(await(() -> server.requests("ExamMarks1/get_exam_paper_with_all_class_by_exam_name_and_subject").size() == 2));
        settle();
        RecyclerView students = sheet.findViewById(R.id.my_recycler_view);
        type(row(students, 1), R.id.o_marks, "30");
        type(row(students, 1), R.id.t_marks, "8");
        sheet.findViewById(R.id.submit_exam).performClick();
        assertTrue(await(sheet::isFinishing));
        SchoolServer.Received saved = server.last("Exam/SaveStudentMarkDetailsAdminTeacher");
        assertEquals("S002~~VII-A~~5~~A~~7~~12~~Ravi Rao~~VII-A~~Maths~~30~~8", saved.field("row_data"));
        // "1~~2" proves that the reload did not add the sections a second time.
        assertEquals("1~~2", saved.field("tb_section_id"));
    }

    @Test
    public void submittingBeforeTheStudentsLoadSaysThereIsNoData() {
        // No student reply is stubbed here; only the section request is awaited before submitting.
        RecyclerView cards = cards("0");
        row(cards, 0).findViewById(R.id.Add).performClick();
        Activity sheet = launchNextOf((Activity) cards.getContext());
        assertTrue(await(() -> server.last("Exam/getSectionPart") != null));
        settle();
        sheet.findViewById(R.id.submit_exam).performClick();
        // With no student data on the sheet, submitting shows "Data Empty" instead of saving.
        assertEquals("Data Empty", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsAStudentWhoseLaterSectionIsNotMarkedYet() {
        // The om value "35," has an empty part after its comma, which stands for the unmarked
        // second section.
        server.answer("ExamMarks1/student_marks_subjectwise_class_wise_view_teacher_subject", "{\"result\":["
                + "{\"studentname\":\"Asha Rao\",\"om\":\"35,\",\"rollno\":\"11\",\"class\":\"VII-A\",\"group_concat(DISTINCT sub.subject)\":\"Maths\","
                + "\"group_concat(DISTINCT sec.Section_Name order by sm.Section_ID )\":\"Theory,Oral\",\"totalnumberofset\":\"1\",\"total_obtained_marks\":\"35\"}]}");
        RecyclerView cards = cards("1");
        row(cards, 0).findViewById(R.id.View).performClick();
        Activity view = launchNextOf((Activity) cards.getContext());
        View asha = row(view.findViewById(R.id.my_recycler_view), 0);
        assertEquals("35", text(asha, R.id.o_marks));
        // The empty second part is shown as an empty field and does not drop the row.
        assertEquals("", text(asha, R.id.t_marks));
    }

    @Test
    public void aPartlyMarkedPaperOffersNoAddWithoutThePermission() {
        // entered_student_count "1" of 2 makes the paper partly marked, and false is the
        // no-permission case, which hides Add.
        Exam[] papers = new Gson().fromJson(String.format(PAPER, "1"), Exam[].class);
        RecyclerView cards = listOf(host -> new MySubjectAdapter(host, Arrays.asList(papers), false));
        assertEquals(View.GONE, row(cards, 0).findViewById(R.id.Add).getVisibility());
    }

    @Test
    public void showsTheMarksEntered() {
        // Each om value is split at its comma: "30,8" gives 30 for the first section and 8 for the
        // second.
        server.answer("ExamMarks1/student_marks_subjectwise_class_wise_view_teacher_subject", "{\"result\":["
                + "{\"studentname\":\"Asha Rao\",\"om\":\"35,9\",\"rollno\":\"11\",\"class\":\"VII-A\",\"group_concat(DISTINCT sub.subject)\":\"Maths\","
                + "\"group_concat(DISTINCT sec.Section_Name order by sm.Section_ID )\":\"Theory,Oral\",\"totalnumberofset\":\"1\",\"total_obtained_marks\":\"44\"},"
                + "{\"studentname\":\"Ravi Rao\",\"om\":\"30,8\",\"rollno\":\"12\",\"class\":\"VII-A\",\"group_concat(DISTINCT sub.subject)\":\"Maths\","
                + "\"group_concat(DISTINCT sec.Section_Name order by sm.Section_ID )\":\"Theory,Oral\",\"totalnumberofset\":\"1\",\"total_obtained_marks\":\"38\"}]}");
        RecyclerView cards = cards("2");
        row(cards, 0).findViewById(R.id.View).performClick();
        Activity view = launchNextOf((Activity) cards.getContext());
        View ravi = row(view.findViewById(R.id.my_recycler_view), 1);
        assertEquals("Ravi Rao", text(ravi, R.id.tvf_Name).trim());
        // The second student's second section shows 8, the part after the comma in "30,8".
        assertEquals("8", text(ravi, R.id.t_marks));
        // The view request sends the card's subject as subject.
        assertEquals("Maths", server.last("ExamMarks1/student_marks_subjectwise_class_wise_view_teacher_subject").field("subject"));
    }
}
