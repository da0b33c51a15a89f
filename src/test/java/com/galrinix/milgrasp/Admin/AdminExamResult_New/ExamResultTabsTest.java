package com.galrinix.milgrasp.Admin.AdminExamResult_New;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/** The exam-result screen of the sidebar: the user's papers, and the exams whose results can be declared. */
public class ExamResultTabsTest extends ExamsTestBase {

    private static String paper(String subject) {
        return "{\"ep_semester_id\":\"1\",\"semester\":\"Term 1\",\"ep_exam_id\":\"9\",\"name\":\"Mid Term\",\"ep_id\":\"7\",\"exam_id\":\"3\","
                + "\"exam_name\":\"Mid Term\",\"ep_subject_id\":\"5\",\"exam_paper_class\":\"VII-A\",\"isInternal\":\"0\",\"internal_total_marks\":\"0\","
                + "\"passing_marks\":\"18\",\"Conversion_for_Result\":\"50\",\"Conversion_Passing_Marks\":\"18\",\"Number_OF_Section\":\"1\","
                + "\"total_marks\":\"50\",\"add_method\":\"1\",\"average_method\":\"0\",\"best_of\":\"0\",\"subject_id\":\"5\",\"subject\":\"" + subject + "\","
                + "\"student_count\":\"30\",\"entered_student_count\":\"0\"}";
    }

    @Test
    public void listsThePapersAndTheExamsToDeclare() {
        server.answer("Permission/checkpermissions", "{\"error\":false,\"Add\":\"1\",\"Edit\":\"1\",\"View\":\"1\",\"Delete\":\"1\",\"Approve\":\"1\"}");
        server.answer("exam/get_exam_paper_with_all_class_teach_admin/10/0", "{\"exam_data\":[" + paper("Maths") + "," + paper("Science") + "]}");
        server.answer("exam/getExamResultGeneration", "{\"result\":[{\"id\":\"3\",\"semester\":\"Term 1\",\"class\":\"VII-A\",\"name\":\"Mid Term\"},"
                + "{\"id\":\"4\",\"semester\":\"Term 1\",\"class\":\"VII-B\",\"name\":\"Mid Term\"}]}");
        Activity results = openFeature("Admin.AdminExamResult_New.AdminExamResultNewActivity", "Exam Result");
        RecyclerView papers = results.findViewById(R.id.rvList);
        assertEquals("Science", text(row(papers, 1), R.id.Subject));

        ((ViewPager) results.findViewById(R.id.viewpager)).setCurrentItem(3);
        RecyclerView exams = results.findViewById(R.id.recyclerview);
        assertEquals("VII-B", text(row(exams, 1), R.id.Class));
        row(exams, 1).findViewById(R.id.Declare).performClick();
        Intent declare = shadowOf(results).getNextStartedActivity();
        assertEquals("4", declare.getStringExtra("exam_id"));
        assertEquals("VII-B", declare.getStringExtra("class"));
    }
}
