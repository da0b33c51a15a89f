/*
 * Tests the online-exam screens: the exam list, the terms dialog that gates starting an exam, the
 * feedback dialog for exams, and the question paper, which shows one question at a time with
 * previous and next buttons. A start goes from a row's start button to the terms dialog. There,
 * the positive button is refused with a toast unless the terms box is checked. After that comes
 * the paper screen, whose request names the exam by exam_id. After each dialog click the main
 * looper is idled, so the work the click posted runs before the next started activity is taken.
 * Other tests check that rows of open exams keep their start button while scrolling, and that the
 * list can be scrolled while a refresh is held.
 */
package com.galrinix.milgrasp.Student.StudentOnlineExam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/** The student's online exams, from the drawer: an exam starts only once its terms are accepted. */
public class StudentOnlineExamTest extends StudentTestBase {

    /**
     * Two endpoints in one declaration: the first page of the exam list and the question paper.
     */
    private static final String LIST = "OnlineExam/getStudentOnlineExamMobile/10/0", PAPER = "OnlineExam/viewOnlineExam_mobile";

    /**
     * Every exam built here is Completed, with the same subject, dates and times. Tests change the
     * status, or append fields, by editing the string.
     */
    private static String exam(String id, String name) {
        return "{\"id\":\"" + id + "\",\"exam_name\":\"" + name + "\",\"subject\":\"Maths\",\"name\":\"Asha Rao\",\"status\":\"Completed\","
                + "\"start_date\":\"10/12/2026\",\"end_date\":\"10/12/2026\",\"start_time\":\"10:00:00\",\"end_time\":\"11:00:00\","
                + "\"total_question\":\"10\",\"instructions\":\"<p>No books</p>\"}";
    }

    /**
     * Returns the first showing AlertDialog that has a positive button, in the order Robolectric
     * lists shown dialogs, and fails the test when there is none.
     */
    private static AlertDialog shownAlert() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The positive-button check skips alert dialogs that have none.
            if (d instanceof AlertDialog && d.isShowing() && ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE) != null) {
                return (AlertDialog) d;
            }
        }
        throw new AssertionError("no dialog");
    }

    @Test
    public void anExamStartsOnceItsTermsAreAccepted() {
        server.answer(LIST, "{\"error\":false,\"student_exam_list\":[" + exam("4", "Unit test") + "," + exam("5", "Fractions quiz") + "]}");
        // The paper request is refused, because this test only checks that it is sent with the
        // right exam id.
        server.answer(PAPER, "{\"error\":true}");
        Activity screen = openFeature("Student.StudentOnlineExam.StudentOnlineExamActivity");
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        View second = row(list, 1);
        assertEquals("Fractions quiz", text(second, R.id.tv_examname));
        // The list request carries the student's username.
        assertEquals("ravi.k", server.last(LIST).field("username"));
        assertEquals(View.GONE, screen.findViewById(R.id.nodatafoundview).getVisibility());

        // First attempt: the terms box is left unchecked.
        second.findViewById(R.id.btn_start_exam).performClick();
        shownAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the click posted, so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please accept terms and conditions", ShadowToast.getTextOfLatestToast());

        second.findViewById(R.id.btn_start_exam).performClick();
        // Second attempt: the terms box is ticked before confirming.
        AlertDialog terms = shownAlert();
        ((CheckBox) terms.findViewById(R.id.cb_terms_condition)).setChecked(true);
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The paper screen opens, and its request carries exam_id 5, the id of row 1.
        launchNext();
        assertTrue(await(() -> server.last(PAPER) != null));
        assertEquals("5", server.last(PAPER).field("exam_id"));
    }

    @Test
    public void aRefusedListHidesTheList() {
        server.answer(LIST, "{\"error\":true}");
        Activity screen = openFeature("Student.StudentOnlineExam.StudentOnlineExamActivity");
        assertTrue(await(() -> server.last(LIST) != null));
        settle();
        assertEquals(View.GONE, screen.findViewById(R.id.recycler_view).getVisibility());
    }

    /**
     * replace swaps every closing brace, and exam's JSON has only the final one, so the two
     * feedback flags are appended inside the object.
     */
    private static String feedbackExam(String id, String name, String forExam, String forTeacher) {
        return exam(id, name).replace("}", ",\"feedback_forexam\":\"" + forExam + "\",\"feedback_forteacher\":\"" + forTeacher + "\"}");
    }

    @Test
    public void feedbackIsGivenOnceAndThenShown() {
        String ask = "OnlineExam/getFeedbackData", save = "OnlineExam/savefeedback";
        // Exam 4 has both flags set to 1; exam 5 has the exam flag 1 and the teacher flag 0.
        server.answer(LIST, "{\"error\":false,\"student_exam_list\":[" + feedbackExam("4", "Unit test", "1", "1") + ","
                + feedbackExam("5", "Fractions quiz", "1", "0") + "]}");
        // An empty feedback array is the reply for an exam with none given yet, and the dialog
        // then offers the two text fields.
        server.answer(ask, "{\"error\":false,\"feedback\":[]}");
        server.answer(save, "{\"error\":false}");
        Activity screen = openFeature("Student.StudentOnlineExam.StudentOnlineExamActivity");
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        row(list, 0).findViewById(R.id.iv_feedback).performClick();
        // Waits for both the feedback request and a showing dialog that contains the exam feedback
        // input.
        assertTrue(await(() -> server.last(ask) != null && ShadowDialog.getShownDialogs().stream().anyMatch(
                d -> d.isShowing() && d.findViewById(R.id.edit_feedback_for_exam) != null)));
        assertEquals("4", server.last(ask).field("exam_id"));
        AlertDialog give = shownAlert();
        ((EditText) give.findViewById(R.id.edit_feedback_for_exam)).setText("Too long");
        ((EditText) give.findViewById(R.id.edit_feedback_for_teacher)).setText("Clear answers");
        // Confirming sends both texts, together with the exam's id, to the save endpoint.
        give.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> server.last(save) != null));
        assertEquals("4", server.last(save).field("exam_id"));
        assertEquals("Too long", server.last(save).field("examfeedback"));
        assertEquals("Clear answers", server.last(save).field("teacherfeedback"));

        // Now the reply holds earlier feedback, so the dialog for row 1 shows text views instead
        // of inputs.
        server.answer(ask, "{\"error\":false,\"feedback\":[{\"feedback_for_exam\":\"Fair paper\",\"feedback_for_teacher\":\"\"}]}");
        row(list, 1).findViewById(R.id.iv_feedback).performClick();
        // Two feedback requests in all, and a dialog showing the exam feedback text.
        assertTrue(await(() -> server.requests(ask).size() == 2 && ShadowDialog.getShownDialogs().stream().anyMatch(
                d -> d.isShowing() && d.findViewById(R.id.tv_exam_feedback) != null)));
        AlertDialog shown = shownAlert();
        assertEquals("Fair paper", ((android.widget.TextView) shown.findViewById(R.id.tv_exam_feedback)).getText().toString());
        // The teacher card is hidden; here the reply's teacher feedback is empty and the row's
        // teacher flag is 0.
        assertEquals(View.GONE, shown.findViewById(R.id.card_teacher).getVisibility());
        // Still only one save: viewing existing feedback sends nothing.
        assertEquals(1, server.requests(save).size());
    }

    /**
     * Builds one question with the given number, type, text and raw option list; the mark fields
     * are fixed.
     */
    private static String question(String no, String type, String text, String options) {
        return "{\"question_id\":\"q" + no + "\",\"question_no\":\"" + no + "\",\"type\":\"" + type + "\",\"question\":\"" + text
                + "\",\"marks_correct_answer\":\"2\",\"marks_correct_incorrect_answer\":\"0\",\"option\":[" + options + "]}";
    }

    @Test
    public void thePaperShowsOneQuestionAtATime() {
        server.answer(LIST, "{\"error\":false,\"student_exam_list\":[" + exam("4", "Unit test") + "]}");
        // An MCQ with two options, followed by a True or False question with none.
        server.answer(PAPER, "{\"error\":false,\"question_paper_list\":["
                + question("1", "MCQ", "2 + 2 = ?", "{\"option_no\":\"1\",\"answer\":\"3\"},{\"option_no\":\"2\",\"answer\":\"4\"}") + ","
                + question("2", "True or False", "Zero is even", "") + "]}");
        Activity screen = openFeature("Student.StudentOnlineExam.StudentOnlineExamActivity");
        View exam = row(screen.findViewById(R.id.recycler_view), 0);
        exam.findViewById(R.id.btn_start_exam).performClick();
        AlertDialog terms = shownAlert();
        ((CheckBox) terms.findViewById(R.id.cb_terms_condition)).setChecked(true);
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity paper = launchNext();
        View page = paper.findViewById(android.R.id.content);
        // The first question is awaited, since the paper arrives after the screen opens.
        assertTrue(await(() -> "Question No. 1".equals(text(page, R.id.tv_question_no))));
        assertEquals("2 + 2 = ?", text(page, R.id.tv_question));
        // The MCQ's two options fill the options list.
        assertEquals(2, ((RecyclerView) paper.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // On the first question, previous is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, paper.findViewById(R.id.btn_previous).getVisibility());

        paper.findViewById(R.id.btn_next).performClick();
        assertTrue(await(() -> "Question No. 2".equals(text(page, R.id.tv_question_no))));
        // The True or False question swaps the options list for the radio group, and next is
        // hidden on the last question.
        assertEquals(View.VISIBLE, paper.findViewById(R.id.radio_group_true_false).getVisibility());
        assertEquals(View.GONE, paper.findViewById(R.id.recycler_view).getVisibility());
        assertEquals(View.INVISIBLE, paper.findViewById(R.id.btn_next).getVisibility());
    }

    @Test
    public void everyExamStillOpenOffersItsStartButtonAfterExpiredOnesScrollBy() {
        StringBuilder exams = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            // Exams 1 to 5 become Expired and exams 6 to 10 stay Completed.
            exams.append(i > 1 ? "," : "").append(exam(String.valueOf(i), "Test " + i).replace("Completed", i <= 5 ? "Expired" : "Completed"));
        }
        server.answer(LIST, "{\"error\":false,\"student_exam_list\":[" + exams + "]}");
        RecyclerView list = openFeature("Student.StudentOnlineExam.StudentOnlineExamActivity").findViewById(R.id.recycler_view);
        // The first exam is expired, and its row has no start button.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.btn_start_exam).getVisibility());
        // Scrolls in 100-pixel steps, 60 times, checking every attached row after each step. Rows
        // at position 5 and above, which hold exams 6 to 10, must show their button, so a view
        // last used for an expired row must not keep it hidden.
        for (int step = 0; step < 60; step++) {
            list.scrollBy(0, 100);
            for (int i = 0; i < list.getChildCount(); i++) {
                View exam = list.getChildAt(i);
                if (list.getChildAdapterPosition(exam) >= 5) {
                    assertEquals(View.VISIBLE, exam.findViewById(R.id.btn_start_exam).getVisibility());
                }
            }
        }
        // The last exam, at position 9, is reachable and correctly labelled.
        assertEquals("Test 10", text(row(list, 9), R.id.tv_examname));
    }

    /** Starts the list's first exam, its terms accepted, and opens its paper. */
    private static Activity startFirstExam(Activity screen) {
        // Always uses the first row, so the tests that call this give it a one-exam list.
        row(screen.findViewById(R.id.recycler_view), 0).findViewById(R.id.btn_start_exam).performClick();
        AlertDialog terms = shownAlert();
        ((CheckBox) terms.findViewById(R.id.cb_terms_condition)).setChecked(true);
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the confirm's posted work before the paper screen is taken.
        shadowOf(Looper.getMainLooper()).idle();
        return launchNext();
    }

    @Test
    public void thePaperStaysWithinItsQuestions() {
        server.answer(LIST, "{\"error\":false,\"student_exam_list\":[" + exam("4", "Unit test") + "]}");
        // A paper with a single Subjective question, so next is hidden from the start.
        server.answer(PAPER, "{\"error\":false,\"question_paper_list\":[" + question("1", "Subjective", "Name a prime", "") + "]}");
        Activity screen = openFeature("Student.StudentOnlineExam.StudentOnlineExamActivity");
        Activity single = startFirstExam(screen);
        assertTrue(await(() -> "Question No. 1".equals(text(single.findViewById(android.R.id.content), R.id.tv_question_no))));
        // INVISIBLE on a one-question paper means the student cannot step past the only question.
        assertEquals(View.INVISIBLE, single.findViewById(R.id.btn_next).getVisibility());

        // A second paper with a grid question and a True or False question is set before starting
        // again from the same list screen.
        server.answer(PAPER, "{\"error\":false,\"question_paper_list\":[" + question("1", "Multiple choice grid", "Match them", "") + ","
                + question("2", "True or False", "Zero is even", "") + "]}");
        Activity paper = startFirstExam(screen);
        View page = paper.findViewById(android.R.id.content);
        assertTrue(await(() -> "Question No. 1".equals(text(page, R.id.tv_question_no))));
        paper.findViewById(R.id.btn_next).performClick();
        // The second press is made on the last question, which must not move past it.
        paper.findViewById(R.id.btn_next).performClick();
        // Waits until four paper requests in all have been sent across both starts, then settles
        // before checking.
        assertTrue(await(() -> server.requests(PAPER).size() == 4));
        settle();
        // Still on question 2, with the grid table hidden for the True or False question.
        assertEquals("Question No. 2", text(page, R.id.tv_question_no));
        assertEquals(View.GONE, paper.findViewById(R.id.tableLayout).getVisibility());
    }

    @Test
    public void theListCanBeScrolledWhileARefreshIsOnItsWay() {
        StringBuilder exams = new StringBuilder();
        for (int i = 1; i <= 10; i++) exams.append(i > 1 ? "," : "").append(exam(String.valueOf(i), "Test " + i));
        String page = "{\"error\":false,\"student_exam_list\":[" + exams + "]}";
        // The latch holds the second list reply until the scroll is done.
        CountDownLatch scrolled = new CountDownLatch(1);
        AtomicInteger asked = new AtomicInteger();
        // The reply function counts requests, and from the second one on it blocks on the latch
        // before returning the same ten exams.
        server.answer(LIST, r -> {
            if (asked.incrementAndGet() > 1) holdUntil(scrolled);
            return page;
        });
        StudentOnlineExamActivity screen = (StudentOnlineExamActivity) openFeature("Student.StudentOnlineExam.StudentOnlineExamActivity");
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The first page must be drawn before the refresh.
        row(list, 0);
        // The refresh's reply is held, so the first ten rows stay in the adapter while it is
        // pending.
        screen.onRefresh();
        // A 5000-pixel scroll while the refresh is pending must not fail.
        list.scrollBy(0, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        // Releasing the latch lets the held reply through.
        scrolled.countDown();
        // Two requests and ten items again, and the last row is still reachable afterwards.
        assertTrue(await(() -> asked.get() == 2 && list.getAdapter().getItemCount() == 10));
        assertEquals("Test 10", text(row(list, 9), R.id.tv_examname));
    }
}
