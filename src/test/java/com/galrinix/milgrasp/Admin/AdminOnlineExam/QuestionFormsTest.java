/*
 * Fills the add-question form for true-or-false and linear-scale questions, and the edit form for
 * drop-down and checkbox-grid questions, then checks what each form posts. openForm cans the marks
 * answer and opens the add form for exam 51 with 20 total marks, waits for the remaining marks to
 * show, then switches the type spinner. openEdit cans one question's options and opens the editor
 * in edit mode. Validation is tested by pressing a save button too early and asserting that no
 * request left.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.SchoolServer;

/** Adding questions to an exam: the true-or-false and linear-scale forms; editing a checkbox grid. */
public class QuestionFormsTest extends ExamsTestBase {

    private OnlineExamAddQuestions openForm(String type) {
        // question_no 2 here is why the next question is posted as number 3 in the true-or-false
        // test.
        server.answer("OnlineExam/getQuestionMarksAndNo", "{\"error\":\"false\",\"result\":{\"addedtotalmarks\":\"8\",\"question_no\":\"2\"}}");
        server.ok("OnlineExam/addNewQuestion");
        Intent exam = new Intent(context, OnlineExamAddQuestions.class).putExtra("exam_id", "51").putExtra("subject_id", "5")
                .putExtra("exam_name", "Unit Test 1").putExtra("class", "VII-A").putExtra("total_marks", "20");
        OnlineExamAddQuestions form = Robolectric.buildActivity(OnlineExamAddQuestions.class, exam).setup().get();
        // Remaining marks are total_marks 20 minus addedtotalmarks 8, so 12 must show before the
        // type is changed.
        assertTrue(await(() -> "12".equals(text(form.getWindow().getDecorView(), R.id.tv_marks_remaining))));
        Spinner types = form.findViewById(R.id.spinner_questions_type);
        // Type labels are matched by their exact text; a label that is not in the spinner leaves
        // the selection unchanged.
        for (int i = 0; i < types.getCount(); i++) {
            if (types.getItemAtPosition(i).toString().equals(type)) types.setSelection(i);
        }
        // Waits for the question field to exist before handing the form back; the result of this
        // wait is not asserted.
        await(() -> form.findViewById(R.id.edit_question) != null);
        return form;
    }

    private static void type(OnlineExamAddQuestions form, int field, String text) {
        ((EditText) form.findViewById(field)).setText(text);
    }

    @Test
    public void addsATrueOrFalseQuestionWithItsCorrectAnswer() {
        OnlineExamAddQuestions form = openForm("True Or False");
        type(form, R.id.edit_question, "The sun is a star.");
        type(form, R.id.edit_correct_marks, "2");
        // With no answer ticked, add-another must be refused with a toast and must send no
        // request.
        form.findViewById(R.id.btn_add_another).performClick();
        assertEquals("Please select correct answer", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("OnlineExam/addNewQuestion"));

        form.findViewById(R.id.rb_true).performClick();
        // Submit asks for confirmation, and the form finishes only after its positive button.
        form.findViewById(R.id.btn_submit).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(form::isFinishing));
        SchoolServer.Received sent = server.last("OnlineExam/addNewQuestion");
        assertEquals("True or False", sent.field("question_type"));
        // The posted number 3 is question_no 2 from the marks answer plus one.
        assertEquals("3", sent.field("ques_no"));
        // %5B%5D is the URL encoding of [], so both answers go as repeated multiansware[] fields
        // with True first. answarechecked[] marks True as Yes because rb_true was ticked.
        assertTrue(sent.body, sent.body.contains("multiansware%5B%5D=True&multiansware%5B%5D=False"));
        assertTrue(sent.body, sent.body.contains("answarechecked%5B%5D=Yes&answarechecked%5B%5D=No"));
    }

    @Test
    public void addsALinearScaleQuestionWithItsEnds() {
        OnlineExamAddQuestions form = openForm("Linear Scale");
        type(form, R.id.edit_question, "How clear was the lesson?");
        // 13 is one more than the 12 marks remaining, so the error layout shows and nothing is
        // sent.
        type(form, R.id.edit_correct_marks, "13");
        form.findViewById(R.id.btn_add_another).performClick();
        assertEquals(android.view.View.VISIBLE, form.findViewById(R.id.layout_correct_marks_error).getVisibility());

        // Marks of 1 fit. Position 3 of the high-end spinner is expected to post linearhigh 5,
        // while linearlow keeps 0 because it is never changed.
        type(form, R.id.edit_correct_marks, "1");
        ((Spinner) form.findViewById(R.id.spinner_linear_high)).setSelection(3);
        type(form, R.id.edit_lower_scale, "Not clear");
        type(form, R.id.edit_higher_scale, "Very clear");
        form.findViewById(R.id.btn_add_another).performClick();
        assertTrue(await(form::isFinishing));
        SchoolServer.Received sent = server.last("OnlineExam/addNewQuestion");
        assertEquals("Linear Scale", sent.field("question_type"));
        assertEquals("0", sent.field("linearlow"));
        assertEquals("5", sent.field("linearhigh"));
        assertEquals("Very clear", sent.field("droppagihigh"));
    }

    /**
     * Opens the single-question editor in edit mode for question 81, with viewOnlineExam answered
     * by the given rows as its result array. It returns once the row list exists and the options
     * have been requested.
     */
    private OnlineExamEditSingleQuestionActivity openEdit(String type, String result) {
        server.answer("OnlineExam/viewOnlineExam", "{\"error\":false,\"result\":[" + result + "]}");
        Intent question = new Intent(context, OnlineExamEditSingleQuestionActivity.class).putExtra("exam_id", "51").putExtra("question_id", "81")
                .putExtra("question_type", type).putExtra("mode", "edit").putExtra("remaining_marks", "12");
        OnlineExamEditSingleQuestionActivity form = Robolectric.buildActivity(OnlineExamEditSingleQuestionActivity.class, question).setup().get();
        assertTrue(await(() -> form.findViewById(R.id.rvrow) != null && server.last("OnlineExam/viewOnlineExam") != null));
        return form;
    }

    @Test
    public void addsAnOptionToAnEditedDropDownThatHasNone() {
        // An empty result gives a drop-down with no options, so the row adapter starts empty and
        // one add-row makes exactly one row.
        OnlineExamEditSingleQuestionActivity form = openEdit("Drop Down", "");
        form.findViewById(R.id.btn_add_row).performClick();
        assertTrue(await(() -> ((RecyclerView) form.findViewById(R.id.rvrow)).getAdapter().getItemCount() == 1));
    }

    @Test
    public void deletesAnEditedGridsRowsAndColumnsByTheirOwnIds() {
        StringBuilder grid = new StringBuilder();
        // Three grid entries, each carrying a row, a column and grid_id 91, 92 or 93.
        for (int i = 1; i <= 3; i++) grid.append(i > 1 ? "," : "").append("{\"question\":\"Tick the even ones\",\"hint\":\"\",\"marks_correct_answer\":\"2\","
                + "\"req_question\":\"0\",\"row\":\"Row " + i + "\",\"column\":\"Col " + i + "\",\"grid_id\":\"9" + i + "\"}");
        server.ok("OnlineExam/deleteQuestionOption");
        OnlineExamEditSingleQuestionActivity form = openEdit("Checkbox Grid", grid.toString());
        RecyclerView rows = form.findViewById(R.id.rvrow), columns = form.findViewById(R.id.rvcolumn);
        // After the first removal, row 0 is Row 2, so the second removal must post 92, the row's
        // own id, not its position.
        row(rows, 0).findViewById(R.id.img_remove).performClick();
        assertTrue(await(() -> rows.getAdapter().getItemCount() == 2));
        row(rows, 0).findViewById(R.id.img_remove).performClick();
        assertTrue(await(() -> rows.getAdapter().getItemCount() == 1));
        assertEquals("92", server.last("OnlineExam/deleteQuestionOption").field("id"));
        // Rows and columns are separate lists, so column index 2 is still Col 3, and its grid_id
        // 93 must be the id posted.
        row(columns, 2).findViewById(R.id.img_remove).performClick();
        assertTrue(await(() -> columns.getAdapter().getItemCount() == 2));
        assertEquals("93", server.last("OnlineExam/deleteQuestionOption").field("id"));
    }
}
