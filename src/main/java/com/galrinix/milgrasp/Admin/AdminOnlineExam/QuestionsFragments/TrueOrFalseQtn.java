/*
 * Builds and submits one true-or-false question of an online exam, in the same add, edit and clone
 * modes as the other question forms. onCreateView reads the user, the mode and the exam context,
 * then shows the buttons for the mode. In edit and clone modes loadJSON fetches the stored rows,
 * fills the text fields, checks the radio button of the option flagged correct and keeps every
 * option id. save() turns the radio choice into two index-matched lists, the answers True and
 * False and their Yes/No correct flags, which go out on both the add and the edit call.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam.QuestionsFragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamAddQuestions;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamApiInterface;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamQuestionData;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamQuestionJsonResponse;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form of a "True or False" question: the question, which of True and False is correct, marks,
 * hint and whether it must be answered. Modes as the other question forms: "add" (save, or save
 * and add another), "edit" (load, then update) and "clone" (load to view only).
 */
public class TrueOrFalseQtn extends Fragment {

    /**
     * Sent as the question type on both the add and the edit call.
     */
    static final String TYPE = "True or False";
    Button btn_submit, btn_add_another, btn_preview, btn_edit_question;
    EditText edit_question, edit_correct_marks, edit_incorrect_marks, edit_hint;
    CheckBox cb_required;
    RadioGroup rg_true_false;
    RelativeLayout layout_correct_marks_error;
    Context context;
    Bundle bundle;
    /**
     * The "0" defaults keep parseInt working when the arguments lack question_no or
     * remaining_marks. The answer fields are assigned only by valid(), and required is kept at "1"
     * or "0" by the checkbox listener.
     */
    String usertype, username, academicyear, branch, mode, exam_id, subject_id, question_id, question_no = "0",
            remaining_marks = "0", required = "0", question, correctAnswerMarks, incorrectAnswerMarks, hint;
    /**
     * One id per option row, in the order the reply lists them; sent only with the edit call.
     */
    List<String> optionIds = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_true_or_false_qtn, container, false);
        context = getActivity();
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        branch = userDataSQLite.getBranch();
        edit_question = view.findViewById(R.id.edit_question);
        edit_correct_marks = view.findViewById(R.id.edit_correct_marks);
        edit_incorrect_marks = view.findViewById(R.id.edit_incorrect_marks);
        edit_hint = view.findViewById(R.id.edit_hint);
        cb_required = view.findViewById(R.id.cb_required);
        rg_true_false = view.findViewById(R.id.rg_true_false);
        layout_correct_marks_error = view.findViewById(R.id.layout_correct_marks_error);
        btn_submit = view.findViewById(R.id.btn_submit);
        btn_add_another = view.findViewById(R.id.btn_add_another);
        btn_preview = view.findViewById(R.id.btn_preview);
        btn_edit_question = view.findViewById(R.id.btn_edit_question);
        // The listener also runs when loadJSON checks the box, so a loaded "1" reaches required.
        cb_required.setOnCheckedChangeListener((button, checked) -> required = checked ? "1" : "0");

        bundle = getArguments();
        mode = bundle.getString("mode");
        exam_id = bundle.getString("exam_id");
        subject_id = bundle.getString("subject_id");
        question_id = bundle.getString("question_id");
        question_no = bundle.getString("question_no", "0");
        remaining_marks = bundle.getString("remaining_marks", "0");
        // Add mode shows submit, add-another and preview; edit mode shows only the update button;
        // clone mode shows none of them.
        boolean adding = mode.equalsIgnoreCase("add");
        btn_submit.setVisibility(adding ? View.VISIBLE : View.GONE);
        btn_add_another.setVisibility(adding ? View.VISIBLE : View.GONE);
        btn_preview.setVisibility(adding ? View.VISIBLE : View.GONE);
        btn_edit_question.setVisibility(mode.equalsIgnoreCase("edit") ? View.VISIBLE : View.GONE);
        if (mode.equalsIgnoreCase("clone")) {
            // Clone mode stops the four text fields from taking focus.
            for (EditText field : new EditText[]{edit_question, edit_correct_marks, edit_incorrect_marks, edit_hint}) {
                field.setFocusable(false);
            }
        }
        // Example: when the arguments lack question_no, "0" becomes "1". Edit and clone load the
        // stored question only while a connection is present.
        if (adding) {
            question_no = String.valueOf(Integer.parseInt(question_no) + 1);
        } else if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        }

        btn_add_another.setOnClickListener(v -> {
            if (valid()) {
                save("add another");
            }
        });
        // Submit is confirmed through a dialog; only "Yes" sends the question.
        btn_submit.setOnClickListener(v -> {
            if (valid()) {
                new AlertDialog.Builder(context).setTitle("Confirm to Call")
                        .setMessage("Are you sure ,You want to submit the exam ?")
                        .setPositiveButton("Yes", (dialog, which) -> save("add"))
                        .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                        .show();
            }
        });
        btn_edit_question.setOnClickListener(v -> {
            if (valid()) {
                save("edit");
            }
        });
        btn_preview.setOnClickListener(v -> {
            // The preview is opened with this fragment's own arguments.
            Intent i = new Intent(context, OnlineExamView.class);
            i.putExtras(bundle);
            startActivity(i);
        });
        return view;
    }

    /** The question, its marks (not above the marks remaining) and the correct answer are needed. */
    boolean valid() {
        // Values are trimmed and stored in the fields save() sends, so valid() must run before
        // every save.
        question = edit_question.getText().toString().trim();
        correctAnswerMarks = edit_correct_marks.getText().toString().trim();
        incorrectAnswerMarks = edit_incorrect_marks.getText().toString().trim();
        hint = edit_hint.getText().toString().trim();
        if (question.isEmpty()) {
            edit_question.setError("Please enter question");
        }
        if (correctAnswerMarks.isEmpty()) {
            edit_correct_marks.setError("Please enter marks");
        }
        // Both missing fields get their error before the single toast, so every gap shows at once.
        if (question.isEmpty() || correctAnswerMarks.isEmpty()) {
            Toast.makeText(context, "Please fill the required fields", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Example: with remaining "10", marks of "3" pass and hide the error layout; "12" show it
        // and stop here.
        boolean tooMany = Integer.parseInt(correctAnswerMarks) > Integer.parseInt(remaining_marks);
        layout_correct_marks_error.setVisibility(tooMany ? View.VISIBLE : View.GONE);
        if (tooMany) {
            return false;
        }
        // -1 is RadioGroup's value when no button is checked. This runs only after the marks pass,
        // so a user over the limit sees the marks error first.
        if (rg_true_false.getCheckedRadioButtonId() == -1) {
            Toast.makeText(context, "Please select correct answer", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /** Saves the question: "add"/"add another" as a new one, "edit" over the loaded one. */
    void save(final String action) {
        // Any checked id other than rb_true counts as False; valid() has already ensured that one
        // button is checked.
        boolean trueIsCorrect = rg_true_false.getCheckedRadioButtonId() == R.id.rb_true;
        List<String> answers = Arrays.asList("True", "False");
        // The flags line up with answers by index. Example: choosing True gives [True, False] with
        // [Yes, No]; choosing False gives [No, Yes].
        List<String> checked = Arrays.asList(trueIsCorrect ? "Yes" : "No", trueIsCorrect ? "No" : "Yes");
        final ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setMessage("Loading , Please wait...");
        pDialog.show();
        boolean edit = action.equals("edit");
        OnlineExamApiInterface api = CommonNetworking.getRetroClient(context,
                AppConfig.online_exam + (edit ? "editNewQuestion/" : "addNewQuestion/"), false).create(OnlineExamApiInterface.class);
        // The four empty strings sit where LinearScaleQtn passes its scale values and labels. The
        // edit call adds the "Edit" marker, the question id and the kept option ids.
        Call<OnlineExamJsonResponse> call = edit
                ? api.editQuestion(branch, academicyear, AppConfig.requestfrom, username, usertype, AppConfig.Android, AppConfig.Android,
                TYPE, exam_id, subject_id, question, correctAnswerMarks, incorrectAnswerMarks, "", "", "", "", required, question_no,
                hint, "Edit", question_id, "No", answers, checked, optionIds)
                : api.addQuestion(branch, academicyear, AppConfig.requestfrom, username, usertype, AppConfig.Android, AppConfig.Android,
                TYPE, exam_id, subject_id, question, correctAnswerMarks, incorrectAnswerMarks, "", "", "", "", required, question_no,
                hint, "No", answers, checked);
        // Retrofit calls back on the main thread, so the dialog and the activity can be used
        // directly here.
        call.enqueue(new Callback<OnlineExamJsonResponse>() {
            @Override
            public void onResponse(Call<OnlineExamJsonResponse> call, Response<OnlineExamJsonResponse> response) {
                pDialog.dismiss();
                // A save counts only when the HTTP reply succeeds and its body has no error flag;
                // otherwise the form stays as it is.
                if (response.isSuccessful() && !response.body().getError()) {
                    Toast.makeText(context, edit ? "Updated Sucessfully" : "Added Sucessfully", Toast.LENGTH_SHORT).show();
                    // No activity is left once the fragment is detached, so there is nothing to
                    // start or finish.
                    if (getActivity() == null) {
                        return;
                    }
                    // "add another" opens a new add-questions screen with the same arguments, then
                    // closes this one like the other actions.
                    if (action.equals("add another")) {
                        Intent i = new Intent(context, OnlineExamAddQuestions.class);
                        i.putExtras(bundle);
                        startActivity(i);
                    }
                    getActivity().finish();
                }
            }

            @Override
            public void onFailure(Call<OnlineExamJsonResponse> call, Throwable t) {
                pDialog.dismiss();
                // Timeouts alone are reported; any other failure just removes the dialog.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /** Fills the form with the question to edit or view: one row per option, True and False. */
    void loadJSON() {
        final ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setMessage("Loading , Please wait...");
        pDialog.show();
        CommonNetworking.getRetroClient(context, AppConfig.online_exam + "viewOnlineExam/", false)
                .create(OnlineExamApiInterface.class)
                .getQuestions(branch, academicyear, AppConfig.requestfrom, username, usertype, exam_id, question_id)
                .enqueue(new Callback<OnlineExamQuestionJsonResponse>() {
                    @Override
                    public void onResponse(Call<OnlineExamQuestionJsonResponse> call, Response<OnlineExamQuestionJsonResponse> response) {
                        pDialog.dismiss();
                        // Nothing is filled when the reply failed, reports an error or has no
                        // result list.
                        if (!response.isSuccessful() || response.body().getError() || response.body().getResult() == null) {
                            return;
                        }
                        List<OnlineExamQuestionData> data = response.body().getResult();
                        if (data.isEmpty()) {
                            return;
                        }
                        // Fields that belong to the whole question repeat on every row, so the
                        // first row fills them.
                        OnlineExamQuestionData first = data.get(0);
                        edit_question.setText(Html.fromHtml(first.getQuestion()));
                        edit_hint.setText(Html.fromHtml(first.getHint()));
                        edit_correct_marks.setText(first.getMarksCorrectAnswer());
                        edit_incorrect_marks.setText(first.getMarksCorrectIncorrectAnswer());
                        cb_required.setChecked("1".equalsIgnoreCase(first.getReqQuestion()));
                        // Cleared before refilling because the fragment's fields survive a
                        // recreated view, and a second load would otherwise double the ids.
                        optionIds.clear();
                        for (OnlineExamQuestionData option : data) {
                            optionIds.add(option.getOptionId());
                            // A row flagged "Yes" picks the button: answer text "True" checks
                            // rb_true and any other text checks rb_false. Checking one button in
                            // the group unchecks the other, so if several rows were flagged the
                            // last one wins.
                            if ("Yes".equalsIgnoreCase(option.getCorrectAnswer())) {
                                ((RadioButton) rg_true_false.findViewById("True".equalsIgnoreCase(option.getAnswer())
                                        ? R.id.rb_true : R.id.rb_false)).setChecked(true);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<OnlineExamQuestionJsonResponse> call, Throwable t) {
                        pDialog.dismiss();
                    }
                });
    }
}
