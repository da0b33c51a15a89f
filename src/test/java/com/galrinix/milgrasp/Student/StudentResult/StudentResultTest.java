package com.galrinix.milgrasp.Student.StudentResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The student's exam results from the drawer: every exam's marks and grades, the remarks, one exam's report card. */
public class StudentResultTest extends StudentTestBase {

    private static final String RESULTS = "ExamResultGeneration/view_exam_result_genration", GRADES = "MobileCommon/gradetotal",
            REMARKS = "ExamResultGeneration/view_exam_remarkname", EXAMS = "ExamResultGeneration/getExamNameFromGeneration",
            SECTIONS = "ExamResultGeneration/view_exam_result_genrationSectionBy";

    private static String mark(String exam, String examId, String subject, int obtained, int outOf, String grade, int grand, int grandOutOf) {
        return "{\"semester\":\"Term 1\",\"exam_id\":\"" + examId + "\",\"exam_name\":\"" + exam + "\",\"class\":\"5-A\",\"class_name\":\"5-A\","
                + "\"rollno\":\"12\",\"name\":\"Ravi Kumar\",\"subject_name\":\"" + subject + "\",\"total_obtained_marks\":\"" + obtained
                + "\",\"total_out_of_marks\":\"" + outOf + "\",\"obtained_grade\":\"" + grade + "\",\"onlygrade\":0,"
                + "\"grand_total_obtained_marks\":\"" + grand + "\",\"grand_total_marks_out_of\":\"" + grandOutOf + "\",\"show_marks\":1,\"show_grade\":1}";
    }

    /** Two exams of two subjects (subject by subject, as the server sends them), the grade ranges, two remarks, one exam's sections. */
    private void answerResults() {
        server.answer(RESULTS, "{\"er_exam_result_genration\":[" + mark("Unit Test 1", "7", "English", 40, 50, "A", 85, 100) + ","
                + mark("Mid Term", "9", "English", 70, 100, "B", 160, 200) + "," + mark("Unit Test 1", "7", "Maths", 45, 50, "A", 85, 100) + ","
                + mark("Mid Term", "9", "Maths", 90, 100, "A", 160, 200) + "],"
                + "\"resultexam\":[{\"name\":\"Unit Test 1\",\"exam_id\":\"7\"},{\"name\":\"Mid Term\",\"exam_id\":\"9\"}]}");
        server.answer(GRADES, "{\"error\":false,\"result\":[{\"Grade_Name\":\"A1\",\"subject\":\"\",\"Mark_Range\":\"100-85\"},"
                + "{\"Grade_Name\":\"A2\",\"subject\":\"\",\"Mark_Range\":\"84-60\"},{\"Grade_Name\":\"B\",\"subject\":\"\",\"Mark_Range\":\"59-0\"}]}");
        server.answer(REMARKS, "{\"error\":false,\"exam_data\":["
                + "{\"exam_name\":\"Unit Test 1\",\"result_remarks_title\":\"Good start\",\"result_remark_description\":\"<p>Reads well</p>\",\"attendance\":\"42/45\"},"
                + "{\"exam_name\":\"Mid Term\",\"result_remarks_title\":\"Excellent work\",\"result_remark_description\":\"<p>Top of the class</p>\",\"attendance\":\"88/90\"}]}");
        server.answer(EXAMS, "{\"error\":false,\"result\":[{\"exam_id\":\"7\",\"exam_name\":\"Unit Test 1\"},{\"exam_id\":\"9\",\"exam_name\":\"Mid Term\"}]}");
        server.answer(SECTIONS, "{\"er_exam_result_genration\":["
                + "{\"group_concat(DISTINCT sub.subject)\":\"English\",\"Section_ID\":\"1,2\",\"Section_Name\":\"Written,Oral\",\"om\":\"52,18\"},"
                + "{\"group_concat(DISTINCT sub.subject)\":\"Maths\",\"Section_ID\":\"1,2\",\"Section_Name\":\"Written,Oral\",\"om\":\"72.5,AB\"}],"
                + "\"sectionpart\":[{\"Section_ID\":\"1\",\"Section_Name\":\"Written\"},{\"Section_ID\":\"2\",\"Section_Name\":\"Oral\"}]}");
    }

    /** The texts shown under a view, in order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString().trim());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    private static View find(ViewGroup parent, String text) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) return child;
            if (child instanceof ViewGroup && find((ViewGroup) child, text) != null) return find((ViewGroup) child, text);
        }
        return null;
    }

    @Test
    public void theResultsListEveryExamWithGradedTotalsAndRemarksAndAnExamOpensItsReportCard() {
        answerResults();
        Activity results = openFeature("Student.StudentResult.StudentResultList");
        TableLayout table = results.findViewById(R.id.tableInvoices);
        // a heading row, English, Maths and Total, each under a divider
        assertTrue(await(() -> table.getChildCount() == 8));
        assertEquals(List.of("Subject", "Unit Test 1", "Obtained", "Out off", "Grade", "Mid Term", "Obtained", "Out off", "Grade"),
                texts(table.getChildAt(0)));
        assertEquals(List.of("Maths", "45", "50", "A", "90", "100", "A"), texts(table.getChildAt(4)));
        // the totals graded by the school's ranges ("upper-lower"): 85 % and 80 %
        assertEquals(List.of("Total", "85", "100", "A1", "160", "200", "A2"), texts(table.getChildAt(6)));
        assertEquals("Ravi Kumar", ((TextView) results.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("S31", server.last(RESULTS).field("barcode"));

        RecyclerView remarks = results.findViewById(R.id.recycler_view);
        assertEquals("Unit Test 1", text(row(remarks, 0), R.id.exam_name));
        assertEquals("Excellent work", text(row(remarks, 1), R.id.Remark));
        assertEquals("88/90", text(row(remarks, 1), R.id.Attendance));

        // the heading of an exam opens its report card: the sections' marks by subject
        find((ViewGroup) table.getChildAt(0), "Mid Term").performClick();
        Activity card = launchNext();
        assertEquals("Exam : Mid Term", ((TextView) card.findViewById(R.id.tv_exam)).getText().toString());
        ViewGroup cardTable = card.findViewById(R.id.tableview);
        assertTrue(await(() -> texts(cardTable).contains("Maths")));
        // blank column headings (the sections head each subject's row); 72.5 shown as 72, an absence as AB
        assertEquals(List.of("", "", "English", "Written", "Oral", "Marks", "52", "18", "Maths", "Written", "Oral", "Marks", "72", "AB"),
                texts(cardTable));
        TextView roll = card.findViewById(R.id.tv_roll_no);
        assertTrue(await(() -> "Roll No : 12".contentEquals(roll.getText())));
        assertEquals("9", server.last(SECTIONS).field("examid"));
        assertEquals("5-A", server.last(SECTIONS).field("classname"));
    }

    @Test
    public void noResultYetShowsTheNoDataNotice() {
        answerResults();
        server.answer(RESULTS, "{\"er_exam_result_genration\":[],\"resultexam\":[]}");
        Activity results = openFeature("Student.StudentResult.StudentResultList");
        View scroll = results.findViewById(R.id.scroll_view);
        assertTrue(await(() -> scroll.getVisibility() == View.GONE));
        settle();
        assertEquals(0, ((TableLayout) results.findViewById(R.id.tableInvoices)).getChildCount());
        ViewGroup notice = results.findViewById(R.id.relative);
        assertEquals(View.VISIBLE, notice.getChildAt(notice.getChildCount() - 1).getVisibility());
        assertTrue(server.requests(GRADES).isEmpty());
    }
}
