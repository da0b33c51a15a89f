/*
 * Tests the sidebar's exam-result screen. The first pager page lists the user's papers in rvList,
 * and pager page 3 lists exams to declare, where Declare starts the next activity with the exam's
 * id and class. The tests cover a next page of papers that arrives after a reload being dropped,
 * paging of the exams to declare by scrolling, the filter dialog sending no placeholder when no
 * exam is chosen, and leaving the screen while loads are still running.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import static org.robolectric.Shadows.shadowOf;

/** The exam-result screen of the sidebar: the user's papers, and the exams whose results can be declared. */
public class ExamResultTabsTest extends ExamsTestBase {

    /**
     * Builds one paper record that differs only by subject, so rows can be told apart just by
     * their Subject text.
     */
    private static String paper(String subject) {
        return "{\"ep_semester_id\":\"1\",\"semester\":\"Term 1\",\"ep_exam_id\":\"9\",\"name\":\"Mid Term\",\"ep_id\":\"7\",\"exam_id\":\"3\","
                + "\"exam_name\":\"Mid Term\",\"ep_subject_id\":\"5\",\"exam_paper_class\":\"VII-A\",\"isInternal\":\"0\",\"internal_total_marks\":\"0\","
                + "\"passing_marks\":\"18\",\"Conversion_for_Result\":\"50\",\"Conversion_Passing_Marks\":\"18\",\"Number_OF_Section\":\"1\","
                + "\"total_marks\":\"50\",\"add_method\":\"1\",\"average_method\":\"0\",\"best_of\":\"0\",\"subject_id\":\"5\",\"subject\":\"" + subject + "\","
                + "\"student_count\":\"30\",\"entered_student_count\":\"0\"}";
    }

    @Test
    public void listsThePapersAndTheExamsToDeclare() {
        // Every permission flag is granted, so the screen allows each action.
        server.answer("Permission/checkpermissions", "{\"error\":false,\"Add\":\"1\",\"Edit\":\"1\",\"View\":\"1\",\"Delete\":\"1\",\"Approve\":\"1\"}");
        // The papers' first page path ends in 10/0.
        server.answer("exam/get_exam_paper_with_all_class_teach_admin/10/0", "{\"exam_data\":[" + paper("Maths") + "," + paper("Science") + "]}");
        server.answer("exam/getExamResultGeneration", "{\"result\":[{\"id\":\"3\",\"semester\":\"Term 1\",\"class\":\"VII-A\",\"name\":\"Mid Term\"},"
                + "{\"id\":\"4\",\"semester\":\"Term 1\",\"class\":\"VII-B\",\"name\":\"Mid Term\"}]}");
        Activity results = openFeature("Admin.AdminExamResult_New.AdminExamResultNewActivity", "Exam Result");
        RecyclerView papers = results.findViewById(R.id.rvList);
        assertEquals("Science", text(row(papers, 1), R.id.Subject));

        ((ViewPager) results.findViewById(R.id.viewpager)).setCurrentItem(3);
        RecyclerView exams = results.findViewById(R.id.recyclerview);
        assertEquals("VII-B", text(row(exams, 1), R.id.Class));
        // Declare on row 1 must pass that exam's id "4" and class "VII-B" as extras of the started
        // activity.
        row(exams, 1).findViewById(R.id.Declare).performClick();
        Intent declare = shadowOf(results).getNextStartedActivity();
        assertEquals("4", declare.getStringExtra("exam_id"));
        assertEquals("VII-B", declare.getStringExtra("class"));
    }

    @Test
    public void aPageArrivingAfterAReloadIsNotAddedToTheNewList() {
        StringBuilder page = new StringBuilder();
        // Ten papers, Subject 1 to Subject 10, fill a first page.
        for (int i = 1; i <= 10; i++) page.append(i > 1 ? "," : "").append(paper("Subject " + i));
        CountDownLatch reloaded = new CountDownLatch(1);
        server.answer("exam/get_exam_paper_with_all_class_teach_admin/10/0", "{\"exam_data\":[" + page + "]}");
        // The next page's handler holds until the latch is released after the reload, so the Art
        // page arrives only after the list has been reloaded.
        server.answer("exam/get_exam_paper_with_all_class_teach_admin/10/10", r -> {
            holdUntil(reloaded);
            return "{\"exam_data\":[" + paper("Art") + "]}";
        });
        Activity results = openFeature("Admin.AdminExamResult_New.AdminExamResultNewActivity", "Exam Result");
        RecyclerView papers = results.findViewById(R.id.rvList);
        row(papers, 9);
        dragPastEnd(papers);
        assertTrue(await(() -> server.last("exam/get_exam_paper_with_all_class_teach_admin/10/10") != null));
        results.findViewById(R.id.btnreload).performClick();
        // Waits until the first page has been asked for again and the server has been quiet for
        // over 300 ms, so the reload's answer has landed.
        assertTrue(await(() -> server.requests("exam/get_exam_paper_with_all_class_teach_admin/10/0").size() > 1 && server.quietMillis() > 300));
        // Releases the held next page only now, after the reload.
        reloaded.countDown();
        settle();
        // Ten rows and not eleven: the page that arrived late was not added to the reloaded list.
        assertEquals(10, papers.getAdapter().getItemCount());
    }

    @Test
    public void scrollingToTheEndOfTheExamsToDeclareLoadsTheNextPage() {
        StringBuilder page = new StringBuilder();
        // Ten exams with ids 1 to 10 fill the first page of exams to declare.
        for (int i = 1; i <= 10; i++) page.append(i > 1 ? "," : "").append("{\"id\":\"").append(i).append("\",\"semester\":\"Term 1\",\"class\":\"VII-A\",\"name\":\"Test ").append(i).append("\"}");
        server.answer("exam/getExamResultGeneration", "{\"result\":[" + page + "]}");
        // The second page, at path 10/10, answers under "userlist" rather than "result".
        server.answer("exam/getExamResultGeneration/10/10", "{\"userlist\":[{\"id\":\"11\",\"semester\":\"Term 1\",\"class\":\"VII-B\",\"name\":\"Finals\"}]}");
        Activity results = openFeature("Admin.AdminExamResult_New.AdminExamResultNewActivity", "Exam Result");
        ((ViewPager) results.findViewById(R.id.viewpager)).setCurrentItem(3);
        RecyclerView exams = results.findViewById(R.id.recyclerview);
        row(exams, 0);
        // A scroll far past the end reaches the last row and triggers the next page.
        exams.scrollBy(0, 100000);
        // Row 10, the eleventh, is the exam from the second page.
        assertEquals("VII-B", text(row(exams, 10), R.id.Class));
    }

    @Test
    public void filteringTheExamsToDeclareWithNoExamChosenSendsNoPlaceholder() {
        server.answer("exam/getExamResultGeneration", "{\"result\":[{\"id\":\"3\",\"semester\":\"Term 1\",\"class\":\"VII-A\",\"name\":\"Mid Term\"}]}");
        server.answer("Exam/bind_grade_subject_exam", "[{\"name\":\"Mid Term\",\"term_name\":\"Term 1\",\"id\":\"3\"}]");
        Activity results = openFeature("Admin.AdminExamResult_New.AdminExamResultNewActivity", "Exam Result");
        ((ViewPager) results.findViewById(R.id.viewpager)).setCurrentItem(3);
        assertTrue(await(() -> server.last("exam/getExamResultGeneration") != null));
        // Menu item 1 opens the filter, which first asks for the exam choices.
        shadowOf(results).clickMenuItem(1);
        assertTrue(await(() -> server.requests("Exam/bind_grade_subject_exam").size() == 1 && server.quietMillis() > 300));
        AlertDialog filter = null;
        // Keeps the last AlertDialog shown, which is the filter.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog) filter = (AlertDialog) d;
        // Confirms the filter with no exam chosen, which sends a second choices request.
        filter.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> server.requests("Exam/bind_grade_subject_exam").size() == 2 && server.quietMillis() > 300));
        // With nothing chosen, the exam field must not carry the "Select Exam" text.
        assertNotEquals("Select Exam", server.last("exam/getExamResultGeneration").field("exam"));
    }

    @Test
    public void leavingTheScreenAtOnceIsNoFailure() {
        // Opens the screen directly and switches to tab 1 so that loads are in flight.
        ActivityController<AdminExamResultNewActivity> screen = Robolectric.buildActivity(AdminExamResultNewActivity.class,
                new Intent(context, AdminExamResultNewActivity.class).putExtra("feature_name", "Exam Result")).setup();
        ((ViewPager) screen.get().findViewById(R.id.viewpager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Tears the screen down after only 200 ms, then runs the looper for two seconds so late
        // replies reach the destroyed screen; the test passes if nothing throws.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
