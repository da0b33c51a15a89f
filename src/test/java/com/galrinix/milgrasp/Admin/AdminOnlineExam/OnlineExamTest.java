/*
 * Drives the staff online exam screens through answered server paths: the user's exam list with
 * its counters, editing an exam's questions, a past exam's feedback, the exams of a chosen class,
 * answers that lack fields or lists, a search on the not-submitted tab, and a paper's added marks.
 * Most tests start from openMyExams, which registers its answers before the feature opens. Further
 * answers are registered before the click that needs them. A screen opened from a row is reached
 * with launchNextOf on the activity that started it.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminOnlineExam.CheckFragments.OnlineExamCheckNotSubmittedFragment;
import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The online exams of the staff side: the user's exams, and an exam's questions to edit. */
public class OnlineExamTest extends ExamsTestBase {

    /**
     * Builds one exam as JSON with the id, name and status varying. Every other field is fixed,
     * including total marks of 20 and 30 students with none submitted.
     */
    private static String exam(String id, String name, String status) {
        return "{\"id\":\"" + id + "\",\"exam_name\":\"" + name + "\",\"subject\":\"Maths\",\"subject_id\":\"5\",\"class\":\"VII-A\","
                + "\"start_date\":\"01/06/2026\",\"end_date\":\"02/06/2026\",\"start_time\":\"10:00:00\",\"end_time\":\"11:00:00\","
                + "\"total_marks\":\"20\",\"total_question\":\"2\",\"students\":\"30\",\"total_submit\":\"0\",\"checkcount\":\"0\","
                + "\"status\":\"" + status + "\",\"name\":\"Vikram Shah\",\"instructions\":\"\"}";
    }

    /**
     * Answers the first page of the user's exams with one upcoming and one past exam, and answers
     * the counters with an all-count of 2, then opens the feature. The counter error flag is the
     * string false, not a boolean.
     */
    private Activity openMyExams() {
        server.answer("OnlineExam/getMyOnlineExam/10/0", "{\"error\":false,\"result\":[" + exam("51", "Unit Test 1", "Upcoming") + ","
                + exam("52", "Unit Test 2", "Past") + "]}");
        server.answer("OnlineExam/myCardCounter", "{\"error\":\"false\",\"result\":{\"active\":[{\"active\":\"0\"}],"
                + "\"upcoming\":[{\"upcoming\":\"1\"}],\"past\":[{\"past\":\"1\"}],\"allcount\":[{\"allcount\":\"2\"}]}}");
        return openFeature("Admin.AdminOnlineExam.OnlineExam", "Online Exam");
    }

    @Test
    public void listsTheUsersExams() {
        Activity exams = openMyExams();
        RecyclerView list = exams.findViewById(R.id.recycler_view);
        assertEquals("Unit Test 2", text(row(list, 1), R.id.tv_examname));
        // Row 0 is the upcoming exam, and its edit icon is expected to be visible.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_edit).getVisibility());
        assertEquals("admin", server.last("OnlineExam/getMyOnlineExam/10/0").field("username"));
        // The count is read from the whole window and awaited, because the counters come from a
        // separately answered path.
        assertTrue(await(() -> "2".equals(text(exams.getWindow().getDecorView(), R.id.tv_all_count))));
    }

    @Test
    public void editsAnExamsQuestions() {
        // Added marks of 8 against the exam's total of 20 drive the remaining-marks check: 20
        // minus 8 gives 12.
        server.answer("OnlineExam/getQuestionMarksAndNo", "{\"error\":\"false\",\"result\":{\"addedtotalmarks\":\"8\",\"question_no\":\"2\"}}");
        server.answer("OnlineExam/getQuestionList", "{\"error\":false,\"question_list\":["
                + "{\"id\":\"71\",\"exam_id\":\"51\",\"question\":\"2 + 2 ?\",\"type\":\"MCQ\",\"question_no\":\"1\"},"
                + "{\"id\":\"72\",\"exam_id\":\"51\",\"question\":\"The sun is a star.\",\"type\":\"True or False\",\"question_no\":\"2\"}]}");
        server.ok("OnlineExam/deleteQuestion");
        Activity exams = openMyExams();
        // Editing row 0 opens the question screen for exam 51, which is sent as the id field of
        // the question list request.
        row(exams.findViewById(R.id.recycler_view), 0).findViewById(R.id.iv_edit).performClick();
        OnlineExamEdit edit = (OnlineExamEdit) launchNextOf(exams);
        RecyclerView questions = edit.findViewById(R.id.recycler_view);
        assertEquals("True or False", text(row(questions, 1), R.id.tv_question_type));
        assertEquals("51", server.last("OnlineExam/getQuestionList").field("id"));
        assertTrue(await(() -> "12".equals(text(edit.getWindow().getDecorView(), R.id.tv_marks_remaining))));

        // The second question is deleted only after the confirm dialog's positive button is
        // pressed. The request then carries that question's id 72, and the list drops to one row.
        row(questions, 1).findViewById(R.id.img_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> questions.getAdapter().getItemCount() == 1));
        assertEquals("72", server.last("OnlineExam/deleteQuestion").field("questionid"));

        edit.findViewById(R.id.btn_add_question).performClick();
        assertEquals(OnlineExamAddQuestions.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsThePastExamsFeedbackAndAClasssExams() {
        server.answer("OnlineExam/getFeedbackData/10/0", "{\"error\":false,\"feedback\":[{\"name\":\"Asha Rao\",\"feedback_for_exam\":\"Too long\"},"
                + "{\"name\":\"Ravi Rao\",\"feedback_for_exam\":\"Fair\"}]}");
        server.answer("OnlineExam/getAllClassByOnlineExam/10/0", "{\"error\":false,\"result\":[{\"class\":\"VII-A\",\"total_exam\":\"2\"},"
                + "{\"class\":\"VII-B\",\"total_exam\":\"1\"}]}");
        server.answer("OnlineExam/getAllOnlineExam/10/0", "{\"error\":false,\"result\":[" + exam("53", "Unit Test 3", "Past") + "]}");
        Activity exams = openMyExams();
        // Row 1 is the past exam 52, whose feedback icon opens the feedback screen. Row 1 on that
        // screen is the second feedback entry.
        row(exams.findViewById(R.id.recycler_view), 1).findViewById(R.id.iv_feedback).performClick();
        Activity feedback = launchNextOf(exams);
        assertEquals("Fair", text(row(feedback.findViewById(R.id.recycler_view), 1), R.id.tv_feedback));
        assertEquals("52", server.last("OnlineExam/getFeedbackData/10/0").field("exam_id"));

        ((androidx.viewpager.widget.ViewPager) exams.findViewById(R.id.viewpager)).setCurrentItem(1);
        // After switching to page 1, the class list is taken as the pager's second child. Row 1 is
        // class VII-B, which is sent as classvalue when that class's exams are requested.
        RecyclerView classes = (RecyclerView) ((androidx.viewpager.widget.ViewPager) exams.findViewById(R.id.viewpager)).getChildAt(1).findViewById(R.id.recycler_view);
        row(classes, 1).performClick();
        Activity classExams = launchNextOf(exams);
        assertEquals("Unit Test 3", text(row(classExams.findViewById(R.id.recycler_view), 0), R.id.tv_examname));
        assertEquals("VII-B", server.last("OnlineExam/getAllOnlineExam/10/0").field("classvalue"));
    }

    @Test
    public void listsAnExamSentWithoutItsCounts() {
        server.answer("OnlineExam/getMyOnlineExam/10/0", "{\"error\":false,\"result\":["
                + exam("54", "Unit Test 4", "Past").replace("\"students\":\"30\",\"total_submit\":\"0\",", "") + "]}");
        Activity exams = openFeature("Admin.AdminOnlineExam.OnlineExam", "Online Exam");
        assertEquals("0", text(row(exams.findViewById(R.id.recycler_view), 0), R.id.tv_notsubmitted));
    }

    @Test
    public void reloadsFeedbackAfterAnAnswerWithoutAList() {
        server.answer("OnlineExam/getFeedbackData/10/0", "{\"error\":false}");
        // Opens the feedback screen directly with only an exam id, against an answer that has no
        // feedback list.
        Activity feedback = Robolectric.buildActivity(OnlineExamFeedbackActivity.class,
                new Intent(context, OnlineExamFeedbackActivity.class).putExtra("exam_id", "52")).setup().get();
        View empty = feedback.findViewById(R.id.nodatafoundview);
        assertTrue(await(() -> empty.getVisibility() == View.VISIBLE));
        feedback.findViewById(R.id.btnreload).performClick();
        // After one reload click, the test waits until three feedback requests have been recorded
        // in all, with the no-data view still visible.
        assertTrue(await(() -> server.requests("OnlineExam/getFeedbackData/10/0").size() == 3 && empty.getVisibility() == View.VISIBLE));
    }

    @Test
    public void aSearchOnTheNotSubmittedTabReloadsItsList() {
        String notSubmitted = "OnlineExam/getStudentListForNotSubmited";
        server.answer(notSubmitted, "{\"error\":false,\"student_list\":[{\"barcode\":\"S31\",\"student_name\":\"Ravi Rao\",\"rollno\":\"3\"}]}");
        AppCompatActivity check = Robolectric.buildActivity(OnlineExamCheckActivity.class, new Intent(context, OnlineExamCheckActivity.class)
                .putExtra("exam_id", "51").putExtra("subject_id", "5").putExtra("class", "VII-A")).setup().get();
        // Waits for the tab's first load before looking up the fragment, so the search below
        // counts as the second request.
        assertTrue(await(() -> server.requests(notSubmitted).size() == 1));
        EditText search = check.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OnlineExamCheckNotSubmittedFragment)
                .findFirst().get().getView().findViewById(R.id.et_search);
        search.setText("Ravi");
        // Firing the IME search action on the field triggers the reload, and the reloaded request
        // still carries exam id 51.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(await(() -> server.requests(notSubmitted).size() == 2));
        assertEquals("51", server.last(notSubmitted).field("exam_id"));
    }

    @Test
    public void showsTheAddedMarksOfAPaperOpenedWithoutItsTotal() {
        server.answer("OnlineExam/getQuestionMarksAndNo", "{\"error\":\"false\",\"result\":{\"addedtotalmarks\":\"8\",\"question_no\":\"2\"}}");
        server.answer("OnlineExam/viewOnlineExam_mobile", "{\"error\":false,\"question_list\":[]}");
        // Opens the paper with an exam id and name but with no total marks extra.
        Activity paper = Robolectric.buildActivity(com.galrinix.milgrasp.Admin.AdminOnlineExam.QuestionsFragments.OnlineExamView.class,
                new Intent(context, com.galrinix.milgrasp.Admin.AdminOnlineExam.QuestionsFragments.OnlineExamView.class)
                        .putExtra("exam_id", "51").putExtra("exam_name", "Unit Test 1")).setup().get();
        assertTrue(await(() -> server.last("OnlineExam/getQuestionMarksAndNo") != null));
        // Settles after the marks request is seen, so the reply is applied before the added marks
        // are read.
        settle();
        assertEquals("8", text(paper.getWindow().getDecorView(), R.id.tv_marks_added));
    }
}
