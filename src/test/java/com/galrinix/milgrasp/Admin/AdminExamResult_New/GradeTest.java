/*
 * Tests the Grade tab's subject cards, built through GradeSubjectAdapter with one Grade_model. The
 * ninth model value, the entered count, decides which button a card shows: "0" hides View and "2"
 * hides Add. Add starts the grade-entry sheet, which loads students and grade options and then
 * sends only the students that were given a grade. View starts a list of the grades already
 * stored.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminExamResult_New.Model.Grade_model;
import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;

import java.util.Arrays;

/** The Grade tab's subject cards: grades are entered for the students given one, then viewed. */
public class GradeTest extends ExamsTestBase {

    /**
     * Builds one student's JSON object; its subject_id of 31 matches the card's subject, and
     * barcode, class and rollno reappear in the saved row data.
     */
    private static String student(String barcode, String first, String rollno) {
        return "{\"firstname\":\"" + first + "\",\"lastname\":\"Rao\",\"rollno\":\"" + rollno + "\",\"class\":\"VII-A\",\"semester\":\"Term 1\","
                + "\"barcode\":\"" + barcode + "\",\"subject\":\"Art\",\"subject_id\":\"31\"}";
    }

    /**
     * Builds the one-card list; entered is passed as the model's ninth value and decides which
     * button the card shows.
     */
    private RecyclerView cards(String entered) {
        return listOf(host -> new GradeSubjectAdapter(host, Arrays.asList(
                new Grade_model("1", "3", "Mid Term", "Term 1", "12", "VII-A", "31", "Art", entered, "2")), true));
    }

    @Test
    public void entersGradesForTheStudentsGivenOne() {
        // The reply carries the students, the grade choices A and B, and the grade subject's
        // class.
        server.answer("Exam/bind_grade_subject_student", "{\"students_with_grade_subject\":[" + student("S001", "Asha", "11") + ","
                + student("S002", "Ravi", "12") + "],\"get_non_academic_grade_details\":[{\"grade_name\":\"A\"},{\"grade_name\":\"B\"}],"
                + "\"grade_subject\":[{\"subject_class\":\"12\"}]}");
        server.ok("Exam/addGradeStudentByExam");
        RecyclerView cards = cards("0");
        assertEquals(View.GONE, row(cards, 0).findViewById(R.id.View).getVisibility());
        row(cards, 0).findViewById(R.id.Add).performClick();
        Activity sheet = launchNextOf((Activity) cards.getContext());
        assertTrue(await(() -> server.last("Exam/bind_grade_subject_student") != null));
        // The student request sends the card's subject id 31 as grade_subject_subject[].
        assertEquals("31", server.last("Exam/bind_grade_subject_student").field("grade_subject_subject[]"));

        Spinner ravi = row(sheet.findViewById(R.id.my_recycler_view), 1).findViewById(R.id.grade);
        // Selecting position 1 results in grade A in the saved row, as the final assertion shows.
        ravi.setSelection(1);
        sheet.findViewById(R.id.submit_exam).performClick();
        assertTrue(await(sheet::isFinishing));
        // The row reads barcode~~full name~~class~~rollno~~grade; the first student has no grade
        // chosen, so only the second student's row is sent.
        assertEquals("S002~~Ravi Rao~~VII-A~~12~~A", server.last("Exam/addGradeStudentByExam").field("row_data"));
    }

    @Test
    public void showsTheGradesEntered() {
        server.answer("Exam/bind_er_added_grade_subject", "{\"exam_data\":{\"students_with_grade_subject\":["
                + "{\"rollno\":\"11\",\"class_name\":\"VII-A\",\"student_name\":\"Asha Rao\",\"GROUP_CONCAT_obtained_grade\":\"A|\"},"
                + "{\"rollno\":\"12\",\"class_name\":\"VII-A\",\"student_name\":\"Ravi Rao\",\"GROUP_CONCAT_obtained_grade\":\"B|\"}]}}");
        RecyclerView cards = cards("2");
        assertEquals(View.GONE, row(cards, 0).findViewById(R.id.Add).getVisibility());
        row(cards, 0).findViewById(R.id.View).performClick();
        Activity view = launchNextOf((Activity) cards.getContext());
        // The name text is trimmed because the comparison is against the bare name.
        assertEquals("Ravi Rao", text(row(view.findViewById(R.id.my_recycler_view), 1), R.id.tvf_Name).trim());
    }
}
