/*
 * Robolectric tests that walk the exam-result path. An AdminExamResultDashboardAdapter lists two
 * exams parsed with Gson; clicking the first opens its students, and clicking the second student
 * opens AdminExamResultActivity with that student's result card. openCard registers all three
 * replies before any click, because each screen sends its request as it opens. The tests then
 * check the card's subject rows, totals and percentage, or its no-data state when there is no
 * result yet.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.AdminExamResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.Arrays;

/** The exam list's rows lead to the exam's students, and a student to the result card. */
public class ExamResultCardTest extends ExamsTestBase {

    /**
     * A JSON prefix holding the fields every subject row shares, left open with a trailing comma;
     * each row appends its own subject fields and the closing brace. The grand totals 150 and 200
     * are what the card's total line shows.
     */
    private static final String SUBJECT = "{\"semester\":\"Term 1\",\"exam_name\":\"Mid Term\",\"class_name\":\"VII-A\",\"rollno\":\"12\","
            + "\"name\":\"Ravi Rao\",\"grand_grace_total\":\"0\",\"grand_total_obtained_marks\":\"150\",\"grand_total_marks_out_of\":\"200\","
            + "\"show_marks\":\"1\",\"show_grade\":\"1\",";

    /**
     * Opens the card for Mid Term and the second student, Ravi Rao; examNames is spliced into the
     * exam-names array and card is the whole result reply.
     */
    private AdminExamResultActivity openCard(String examNames, String card) {
        server.answer("MobileCommon/getStudentsByExam", "{\"error\":false,\"result\":{\"er_result_generation\":["
                + "{\"class\":\"VII-A\",\"barcode\":\"S001\",\"rollno\":\"11\",\"firstname\":\"Asha\",\"lastname\":\"Rao\",\"s_pic\":\"\",\"er_result_generation_id\":\"41\"},"
                + "{\"class\":\"VII-A\",\"barcode\":\"S002\",\"rollno\":\"12\",\"firstname\":\"Ravi\",\"lastname\":\"Rao\",\"s_pic\":\"\",\"er_result_generation_id\":\"42\"}]}}");
        // An empty examNames gives an empty result array.
        server.answer("MobileCommon/getExamNamesByStudent", "{\"error\":false,\"result\":[" + examNames + "]}");
        server.answer("ExamResultGeneration/view_exam_result_genration", card);
        ExamResultData[] exams = new Gson().fromJson("[{\"name\":\"Mid Term\",\"class\":\"VII-A\",\"semester\":\"Term 1\"},"
                + "{\"name\":\"Finals\",\"class\":\"VII-A\",\"semester\":\"Term 2\"}]", ExamResultData[].class);
        // listOf builds the adapter on a host activity and returns its list.
        RecyclerView examList = listOf(host -> new AdminExamResultDashboardAdapter(host, Arrays.asList(exams), ""));
        // The exam title is prefixed with Exam Name :, and row 1 is Finals, in the order the Gson
        // array gave.
        assertEquals("Exam Name : Finals", text(row(examList, 1), R.id.tv_title));
        row(examList, 0).performClick();
        // launchNextOf returns the activity the row click started.
        Activity students = launchNextOf((Activity) examList.getContext());
        row(students.findViewById(R.id.recycler_view), 1).performClick();
        // The students request names the exam by its name, Mid Term, not by an id.
        assertEquals("Mid Term", server.last("MobileCommon/getStudentsByExam").field("exam"));
        return (AdminExamResultActivity) launchNextOf(students);
    }

    @Test
    public void showsAStudentsResultCardWithTotalsAndPercentage() {
        AdminExamResultActivity card = openCard("{\"id\":\"42\",\"exam_name\":\"Mid Term\"}", "{\"er_exam_result_genration\":["
                + SUBJECT + "\"subject_name\":\"Maths\",\"total_out_of_marks\":\"100\",\"total_obtained_marks\":\"80\",\"obtained_grade\":\"A\"},"
                + SUBJECT + "\"subject_name\":\"Science\",\"total_out_of_marks\":\"100\",\"total_obtained_marks\":\"70\",\"obtained_grade\":\"B\"}]}");
        // 42 is the clicked student's er_result_generation_id, and also the id of the exam-name
        // entry.
        assertEquals("42", server.last("ExamResultGeneration/view_exam_result_genration").field("er_result_generation_id"));
        RecyclerView subjects = card.findViewById(R.id.recycler_view);
        assertEquals("Science", text(row(subjects, 1), R.id.tv_subject));
        assertEquals("B", text(row(subjects, 1), R.id.tv_grade));
        // The total line reads the grand totals, 150 obtained out of 200.
        assertEquals("Total : 150 / 200", text(card.getWindow().getDecorView(), R.id.tv_obtained_marks_total));
        // 150 / 200 * 100 = 75, printed with two decimals as 75.00.
        assertEquals("Percentage : 75.00 %", text(card.getWindow().getDecorView(), R.id.tv_percentage));
    }

    @Test
    public void aStudentWithNoResultYetGetsNoCard() {
        // No exam names and an empty result list: the student has no generated result.
        AdminExamResultActivity card = openCard("", "{\"er_exam_result_genration\":[]}");
        assertTrue(await(() -> card.findViewById(R.id.layoutNoData).getVisibility() == View.VISIBLE
                && card.findViewById(R.id.scroll_view).getVisibility() == View.GONE));
    }
}
