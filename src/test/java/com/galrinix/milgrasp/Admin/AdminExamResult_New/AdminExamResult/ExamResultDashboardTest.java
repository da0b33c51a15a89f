/*
 * Tests the exam-result overview and the screens it leads to, each opened through openFeature by
 * class name and feature title after its replies are registered. Exams come from getExamResults
 * and appear in the pager's second page. Clicking one opens the class dashboard, whose request
 * carries the exam's id and whose search sends the typed key in lower case. Further tests check
 * the named fourth tab with its subject count, the student-wise screen loading on opening, and the
 * no-data view after an error reply.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.AdminExamResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

/** The exam-result overview: exams with their counts, an exam's classes. */
public class ExamResultDashboardTest extends ExamsTestBase {

    /**
     * Builds one exam record; only the id and name vary, so every row shows a subject count of 6.
     */
    private static String exam(String examId, String name) {
        return "{\"ep_exam_id\":\"" + examId + "\",\"exam_name\":\"" + name + "\",\"ep_semester_id\":\"1\",\"semester\":\"Term 1\","
                + "\"exam_paper_class\":\"VII-A\",\"student_count\":\"30\",\"subject_count\":\"6\"}";
    }

    /**
     * The reply is registered before opening because the screen asks for its exams while it is
     * being set up.
     */
    private Activity openOverview(String reply) {
        server.answer("MobileCommon/getExamResults", reply);
        return openFeature("Admin.AdminExamResult_New.AdminExamResult.AdminExamResultDashboardNewActivity", "Exam Result");
    }

    @Test
    public void listsTheExamsAndOpensAnExamsClasses() {
        server.answer("MobileCommon/get_exam_paper_with_all_class_by_exam_name", "{\"error\":false,\"result_by_exam_name\":["
                + "{\"name\":\"Finals\",\"exam_paper_class\":\"VII-A\",\"semester\":\"Term 1\",\"subject\":\"Maths\"},"
                + "{\"name\":\"Finals\",\"exam_paper_class\":\"VII-B\",\"semester\":\"Term 1\",\"subject\":\"Maths\"}]}");
        Activity overview = openOverview("{\"error\":false,\"exam_marks\":[" + exam("3", "Mid Term") + "," + exam("4", "Finals") + "]}");
        ViewPager tabs = overview.findViewById(R.id.viewpager);
        tabs.setCurrentItem(1);
        // The pager's second page holds the exam list, and row 1 is the second exam, Finals, with
        // ep_exam_id 4.
        RecyclerView exams = tabs.getChildAt(1).findViewById(R.id.recycler_view);
        View finals = row(exams, 1);
        assertEquals("Finals", text(finals, R.id.tv_exam_name));
        assertEquals("6", text(finals, R.id.tv_subject_count));

        // Clicking Finals starts the class dashboard, whose request sends the clicked exam's id 4
        // as exam_paper.
        finals.performClick();
        AdminExamResultClassDashboardActivity classes = (AdminExamResultClassDashboardActivity) launchNextOf(overview);
        assertTrue(await(() -> server.last("MobileCommon/get_exam_paper_with_all_class_by_exam_name") != null));
        assertEquals("4", server.last("MobileCommon/get_exam_paper_with_all_class_by_exam_name").field("exam_paper"));
        // Row 1 is the second class in the reply, shown with the "Class : " prefix.
        assertEquals("Class : VII-B", text(row(classes.findViewById(R.id.recycler_view), 1), R.id.tv_class));
        EditText search = classes.findViewById(R.id.et_search);
        search.setText("VII-B");
        // The search action on the keyboard sends a second class request.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(await(() -> server.requests("MobileCommon/get_exam_paper_with_all_class_by_exam_name").size() == 2));
        // The typed "VII-B" goes out lowercased as "vii-b".
        assertEquals("vii-b", server.last("MobileCommon/get_exam_paper_with_all_class_by_exam_name").field("searchkey"));
    }

    @Test
    public void theGradeSubjectTabIsNamedAndShowsTheSubjectCount() {
        // The grade-subject record carries its count as count_subject_id, which the row shows as
        // its subject count.
        Activity overview = openOverview("{\"error\":false,\"exam_marks\":[{\"semester\":\"Term 1\",\"class_name\":\"VII-A\",\"count_subject_id\":\"4\"}]}");
        assertEquals("Grade Subject", ((TabLayout) overview.findViewById(R.id.tabs)).getTabAt(3).getText().toString());
        ViewPager tabs = overview.findViewById(R.id.viewpager);
        tabs.setCurrentItem(3);
        assertEquals("4", text(row(tabs.getChildAt(3).findViewById(R.id.recycler_view), 0), R.id.tv_subject_count));
    }

    @Test
    public void theStudentWiseResultsLoadOnOpening() {
        server.answer("ExamMarks1/student_marks_subjectwise_class_wise_view", "{\"error\":false,\"result_by_exam_name\":["
                + "{\"name\":\"Finals\",\"exam_paper_class\":\"VII-A\",\"semester\":\"Term 1\",\"subject\":\"Maths\"},"
                + "{\"name\":\"Finals\",\"exam_paper_class\":\"VII-B\",\"semester\":\"Term 1\",\"subject\":\"Maths\"}]}");
        // The student-wise screen asks for its results on opening, with no click needed.
        Activity results = openFeature("Admin.AdminExamResult_New.AdminExamResult.AdminExamResultStudentWiseActivity", "Exam Result");
        assertEquals("Class : VII-B", text(row(results.findViewById(R.id.recycler_view), 1), R.id.tv_class));
    }

    @Test
    public void aRefusedOverviewShowsNoData() {
        // An error reply makes the first tab show its no-data view.
        Activity overview = openOverview("{\"error\":true,\"error_msg\":\"No exams\"}");
        View tab = ((ViewPager) overview.findViewById(R.id.viewpager)).getChildAt(0);
        assertTrue(await(() -> tab.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE));
    }
}
