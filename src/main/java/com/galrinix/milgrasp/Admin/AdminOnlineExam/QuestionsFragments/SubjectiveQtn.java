/*
 * Builds the form for a subjective question in an online exam, in one of three modes taken from
 * the fragment arguments: "add" for a new question, "edit" to change an existing one, and "clone"
 * to show a fetched question read-only. onCreateView reads the session values from UserDataSQLite
 * and the exam details from the bundle. In edit and clone mode, when online, loadJSON prefills the
 * fields. Button handlers copy the field text into shared fields and check the marks against
 * remaining_marks. They then call addQuestion (directly, or after confirmSubmitDialog) or
 * editQuestion, which read those shared fields to build their Retrofit requests and finish the
 * host activity when the server reports success.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam.QuestionsFragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamAddQuestions;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamApiInterface;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamQuestionData;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamQuestionJsonResponse;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubjectiveQtn extends Fragment {

    /**
     * Button references found in onCreateView; the mode chooses which of them are visible, so only
     * the actions valid for that mode can be clicked.
     */
    Button  btn_close,btn_clear,btn_add_another,btn_submit,btn_preview,btn_edit_question;
    /**
     * Mutable state shared by onCreateView, the listeners and the network methods. Marks are kept
     * as strings and parsed with Integer.parseInt only where they are compared. required holds "1"
     * or "0", and multi_correct_ans stays "No" in this fragment.
     */
    String usertype, username, academicyear, branch, barcode, mode = "", burl, exam_id, question_id, question, required = "0",
            correctAnswerMarks, incorrectAnswerMarks,
            question_type, hint = "",subject_name,exam_name,no_of_question,instructions,
            start_date,start_time,end_date,end_time,class_,multi_correct_ans = "No",subject_id,question_no,total_marks,remaining_marks,added_marks;
    EditText edit_question,edit_incorrect_marks,edit_hint,edit_correct_marks;
    CheckBox cb_required ;
    Context context;
    UserDataSQLite userDataSQLite;
    /**
     * Error panel shown whenever the typed correct-answer marks exceed remaining_marks. It is
     * hidden again as soon as the value fits.
     */
    RelativeLayout layout_correct_marks_error;

    /**
     * These three lists, with optionIds, are sent with add or edit requests but are only passed
     * along here, never filled. A subjective question therefore goes out with empty option and
     * answer lists.
     */
    List<String> multiansware = new ArrayList<>();
    List<String> answarechecked = new ArrayList<>();
    /**
     * Replaced by the server result in loadJSON. Only its first element is used to fill the form.
     */
    List<OnlineExamQuestionData> data = new ArrayList<>();
    List<String> optionIds = new ArrayList<>();

    public SubjectiveQtn() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Arguments must be present and carry a non-null "mode" string, since mode.equalsIgnoreCase is
     * called on it directly. Each mode block reads its own set of bundle keys, so fields a mode
     * does not read stay null. An example is start_date outside add mode.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_subjective_qtn, container, false);
        context = getActivity();
        userDataSQLite = new UserDataSQLite(context);

        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();
        burl = CommonSubdomain.getSubdomain(context);
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        cb_required = view.findViewById(R.id.cb_required);
        edit_question = view.findViewById(R.id.edit_question);
        edit_correct_marks = view.findViewById(R.id.edit_correct_marks);
        edit_incorrect_marks = view.findViewById(R.id.edit_incorrect_marks);
        edit_hint = view.findViewById(R.id.edit_hint);
        btn_preview=view.findViewById(R.id.btn_preview);
        btn_submit=view.findViewById(R.id.btn_submit);
        btn_add_another=view.findViewById(R.id.btn_add_another);
        btn_clear=view.findViewById(R.id.btn_clear);
        btn_close=view.findViewById(R.id.btn_close);
        layout_correct_marks_error = view.findViewById(R.id.layout_correct_marks_error);
        btn_edit_question=view.findViewById(R.id.btn_edit_question);
        // Bundle supplied by whoever created this fragment; all exam context comes from it, not
        // from saved state.
        Bundle bundle = getArguments();
        mode = bundle.getString("mode");
        // Add mode reads the full exam schedule and instructions, which the preview button later
        // forwards to OnlineExamView. That is why preview is only shown in this mode.
        if(mode.equalsIgnoreCase("add")){
            exam_id = bundle.getString("exam_id");
            subject_id = bundle.getString("subject_id");
            subject_name = bundle.getString("subject_name");
            exam_name = bundle.getString("exam_name");
            class_ = bundle.getString("class");
            total_marks = bundle.getString("total_marks");
            remaining_marks = bundle.getString("remaining_marks");
            added_marks = bundle.getString("added_marks");
            question_no = bundle.getString("question_no");
            start_date = bundle.getString("start_date");
            end_date = bundle.getString("end_date");
            start_time = bundle.getString("start_time");
            end_time = bundle.getString("end_time");
            no_of_question = bundle.getString("no_of_question");
            instructions = bundle.getString("instructions");

            btn_preview.setVisibility(View.VISIBLE);
            btn_add_another.setVisibility(View.VISIBLE);
            btn_submit.setVisibility(View.VISIBLE);
            btn_edit_question.setVisibility(View.GONE);

            // question_no arrives as the count of questions already added and becomes the number
            // of the new one. For example, "4" becomes "5". A non-numeric value would throw
            // NumberFormatException here.
            question_no = String.valueOf(Integer.parseInt(question_no) + 1);
        }
        // Edit mode shows only the update button and keeps the incoming question_no unchanged,
        // because the question already has its number.
        if(mode.equalsIgnoreCase("edit")){
            exam_id = bundle.getString("exam_id");
            question_type = bundle.getString("question_type");
            question_id = bundle.getString("question_id");
            exam_id = bundle.getString("exam_id");
            subject_name = bundle.getString("subject_name");
            subject_id = bundle.getString("subject_id");
            exam_name = bundle.getString("exam_name");
            class_ = bundle.getString("class");
            total_marks = bundle.getString("total_marks");
            question_no = bundle.getString("question_no");
            remaining_marks = bundle.getString("remaining_marks");

            btn_preview.setVisibility(View.GONE);
            btn_add_another.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
            btn_edit_question.setVisibility(View.VISIBLE);

            // When offline no request is made, so the form stays empty and the user gets no
            // message.
            if (CommonInternetChecker.isOnline(context)) {

                loadJSON();

            }

        }
        // Clone mode hides every action button and makes the text fields unfocusable, so the
        // fetched question can be viewed but not typed into.
        if(mode.equalsIgnoreCase("clone")){

            btn_preview.setVisibility(View.GONE);
            btn_add_another.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
            btn_edit_question.setVisibility(View.GONE);

            edit_question.setFocusable(false);
            edit_correct_marks.setFocusable(false);
            edit_incorrect_marks.setFocusable(false);
            edit_hint.setFocusable(false);

            exam_id = bundle.getString("exam_id");
            question_type = bundle.getString("question_type");
            question_id = bundle.getString("question_id");
            exam_id = bundle.getString("exam_id");
            subject_name = bundle.getString("subject_name");
            subject_id = bundle.getString("subject_id");
            exam_name = bundle.getString("exam_name");
            class_ = bundle.getString("class");
            total_marks = bundle.getString("total_marks");
            question_no = bundle.getString("question_no");
            remaining_marks = bundle.getString("remaining_marks");

            if (CommonInternetChecker.isOnline(context)) {

                loadJSON();

            }

        }
        // Live check of the correct-answer marks against remaining_marks. remaining_marks must be
        // a numeric string in every mode, because it is parsed on each text change, including the
        // setText call made from loadJSON.
        edit_correct_marks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Example: with remaining_marks "10", typing "12" shows the error panel, while
                // "10" or "8" hides it. A value equal to the remaining marks is allowed.
                int remaining_marks_int = Integer.parseInt(remaining_marks);
                String correct_marks = edit_correct_marks.getText().toString().trim();
                // When the field is cleared, the panel keeps whatever visibility it last had; the
                // empty case is reported by the button handlers instead.
                if (!correct_marks.isEmpty()) {
                    int correct_marks_int = Integer.parseInt(correct_marks);
                    if (correct_marks_int > remaining_marks_int) {
                        layout_correct_marks_error.setVisibility(View.VISIBLE);
                    } else {
                        layout_correct_marks_error.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Mirrors the checkbox into required as "1" or "0", the form the server expects.
        // setChecked calls in loadJSON also pass through here, so the two stay in step.
        cb_required.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    required = "1";
                } else {
                    required = "0";
                }
            }
        });
        // Validates and saves the question, then reopens the add screen for the next one. All
        // three action buttons use the same validation steps.
        btn_add_another.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question = edit_question.getText().toString().trim();
                hint = edit_hint.getText().toString().trim();
                correctAnswerMarks = edit_correct_marks.getText().toString().trim();
                incorrectAnswerMarks = edit_incorrect_marks.getText().toString().trim();
                // correct and remaining_marks_int stay 0 when the marks field is empty. The
                // comparison in the final condition is then false, and the emptiness checks alone
                // block the save.
                int correct = 0;
                int remaining_marks_int = 0;
                if (correctAnswerMarks.isEmpty()) {
                    edit_correct_marks.setError("Please enter marks");
                } else {
                    remaining_marks_int = Integer.parseInt(remaining_marks);
                     correct = Integer.parseInt(edit_correct_marks.getText().toString().trim());
                    if (correct > remaining_marks_int) {
                        layout_correct_marks_error.setVisibility(View.VISIBLE);
                    } else {
                        layout_correct_marks_error.setVisibility(View.GONE);
                    }
                }
                // Both error messages are set on edit_correct_marks. The last setError call wins
                // when both the question and the marks are empty.
                if (question.isEmpty()) {
                    edit_correct_marks.setError("Please enter question");
                }
                if (correctAnswerMarks.isEmpty()) {
                    edit_correct_marks.setError("Please enter marks");
                }

                // Saves only when the question text and the marks are non-empty and the marks do
                // not exceed the remaining total. For example, with remaining 5, a value of 5
                // passes and 6 is rejected.
                if(!question.isEmpty() && !correctAnswerMarks.isEmpty() && !(correct > remaining_marks_int)){

                    // The "add another" argument tells addQuestion to open a fresh
                    // OnlineExamAddQuestions screen after success instead of just closing.
                    addQuestion("add another");

                }
            }
        });
        // Same validation as adding another, but the save goes through a confirmation dialog
        // first, and after success the activity closes.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question = edit_question.getText().toString().trim();
                hint = edit_hint.getText().toString().trim();
                correctAnswerMarks = edit_correct_marks.getText().toString().trim();
                incorrectAnswerMarks = edit_incorrect_marks.getText().toString().trim();
                int correct = 0;
                int remaining_marks_int = 0;
                if (correctAnswerMarks.isEmpty()) {
                    edit_correct_marks.setError("Please enter marks");
                } else {
                     remaining_marks_int = Integer.parseInt(remaining_marks);
                     correct = Integer.parseInt(edit_correct_marks.getText().toString().trim());
                    if (correct > remaining_marks_int) {
                        layout_correct_marks_error.setVisibility(View.VISIBLE);
                    } else {
                        layout_correct_marks_error.setVisibility(View.GONE);
                    }
                }
                if (question.isEmpty()) {
                    edit_correct_marks.setError("Please enter question");
                }
                if (correctAnswerMarks.isEmpty()) {
                    edit_correct_marks.setError("Please enter marks");
                }

                if(!question.isEmpty() && !correctAnswerMarks.isEmpty() && !(correct > remaining_marks_int)){
                    confirmSubmitDialog();
                }
            }
        });
        // Update path for edit mode. It applies the same checks against remaining_marks as in add
        // mode, using the remaining_marks value passed in by the caller.
        btn_edit_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question = edit_question.getText().toString().trim();
                hint = edit_hint.getText().toString().trim();
                correctAnswerMarks = edit_correct_marks.getText().toString().trim();
                incorrectAnswerMarks = edit_incorrect_marks.getText().toString().trim();
                int correct = 0;
                int remaining_marks_int = 0;
                if (correctAnswerMarks.isEmpty()) {
                    edit_correct_marks.setError("Please enter marks");
                } else {
                     remaining_marks_int = Integer.parseInt(remaining_marks);
                     correct = Integer.parseInt(edit_correct_marks.getText().toString().trim());
                    if (correct > remaining_marks_int) {
                        layout_correct_marks_error.setVisibility(View.VISIBLE);
                    } else {
                        layout_correct_marks_error.setVisibility(View.GONE);
                    }
                }
                if (question.isEmpty()) {
                    edit_correct_marks.setError("Please enter question");
                }
                if (correctAnswerMarks.isEmpty()) {
                    edit_correct_marks.setError("Please enter marks");
                }

                if(!question.isEmpty() && !correctAnswerMarks.isEmpty() && !(correct > remaining_marks_int)){
                    editQuestion();
                }
            }
        });
        // Opens OnlineExamView with the exam details read in add mode. The button is visible only
        // in that mode, so these fields are filled when it is clicked.
        btn_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context,OnlineExamView.class);
                Bundle bundle = new Bundle();
                bundle.putString("exam_id",exam_id);
                bundle.putString("exam_name",exam_name);
                bundle.putString("subject_name",subject_name);
                bundle.putString("subject_id",subject_id);
                bundle.putString("class",class_);
                bundle.putString("total_marks",total_marks);
                bundle.putString("start_date",start_date);
                bundle.putString("end_date",end_date);
                bundle.putString("start_time",start_time);
                bundle.putString("end_time",end_time);
                bundle.putString("no_of_question",no_of_question);
                bundle.putString("instructions",instructions);
                i.putExtras(bundle);
                context.startActivity(i);
            }
        });

        return view;

    }
    /**
     * Sends the current form as a new "Subjective" question. The option slots are empty strings
     * and the answer lists are empty. The parameter mode shadows the field of the same name and
     * only decides what happens after success.
     */
    public void addQuestion(final String mode){
        final ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setMessage("Loading , Please wait...");
        pDialog.show();
        String mainUrl = AppConfig.online_exam+"addNewQuestion/";
        // Reads question, hint, the marks, required and question_no from the fields at call time.
        // The button handlers must fill them before calling.
        CommonNetworking.getRetroClient(context, mainUrl, false)
                .create(OnlineExamApiInterface.class)
                .addQuestion(
                        branch,
                        academicyear,
                        AppConfig.requestfrom,
                        username,
                        usertype,
                        AppConfig.Android,
                        AppConfig.Android,
                        "Subjective",
                        exam_id,
                        subject_id,
                        question,
                        correctAnswerMarks,
                        incorrectAnswerMarks,
                        "",
                        "",
                        "",
                        "",
                        required,
                        question_no,
                        hint,
                        multi_correct_ans,
                        multiansware,
                        answarechecked
                ).enqueue(new Callback<OnlineExamJsonResponse>() {
            @Override
            public void onResponse(Call<OnlineExamJsonResponse> call, Response<OnlineExamJsonResponse> response) {
                // The progress dialog is dismissed before any other check, so it closes on error
                // responses too.
                pDialog.dismiss();
                if (response.isSuccessful()) {
                    // Only a successful HTTP status with getError() false counts as saved. Any
                    // other response just closes the progress dialog with no message to the user.
                    if (!response.body().getError()) {
                        Toast.makeText(context,"Added Sucessfully",Toast.LENGTH_SHORT).show();
                        // The reply arrives asynchronously; if the fragment has been detached by
                        // then, getActivity() is null and the navigation below is skipped.
                        if (getActivity() == null) {
                            return;
                        }
                        // For "add another", starts OnlineExamAddQuestions with the exam
                        // identifiers (the class value under the key "class_") and finishes the
                        // current activity, so the back stack does not grow with each question.
                        if (mode.equalsIgnoreCase("add another")) {
                            Intent i = new Intent(context, OnlineExamAddQuestions.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("exam_id",exam_id);
                            bundle.putString("subject_id",subject_id);
                            bundle.putString("subject_name",subject_name);
                            bundle.putString("exam_name",exam_name);
                            bundle.putString("class_",class_);
                            bundle.putString("total_marks",total_marks);
                            i.putExtras(bundle);
                            startActivity(i);
                            getActivity().finish();
                        } else{
                            getActivity().finish();
                        }
                    }
                }
            }

            // Only a SocketTimeoutException produces a message. Other failures just close the
            // progress dialog.
            @Override
            public void onFailure(Call<OnlineExamJsonResponse> call, Throwable t) {
                pDialog.dismiss();
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });
    }
    /**
     * Confirmation before the final submit. Choosing Yes runs addQuestion("add"), which finishes
     * the activity on success, and Cancel only closes the dialog.
     */
    public void confirmSubmitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Confirm to Call");
        builder.setMessage("Are you sure ,You want to submit the exam ?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                addQuestion("add");
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Fetches the stored question by exam_id and question_id and fills the form for edit or clone
     * mode. The progress dialog blocks the form until the reply or failure arrives.
     */
    public void loadJSON() {
        final ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setMessage("Loading , Please wait...");
        pDialog.show();
        String mainurl = AppConfig.online_exam+"viewOnlineExam/";
        CommonNetworking.getRetroClient(context, mainurl, false)
                .create(OnlineExamApiInterface.class)
                .getQuestions(
                        branch,
                        academicyear,
                        AppConfig.requestfrom,
                        username,
                        usertype,
                        exam_id,
                        question_id
                )
                .enqueue(new Callback<OnlineExamQuestionJsonResponse>() {
                    @Override
                    public void onResponse(Call<OnlineExamQuestionJsonResponse> call, Response<OnlineExamQuestionJsonResponse> response) {
                        pDialog.dismiss();
                        if (response.isSuccessful()) {
                            if (!response.body().getError()) {

                                // data is overwritten with the server result and may be null,
                                // which the size check below handles.
                                data = response.body().getResult();
                                Log.d("data",String.valueOf(data));
                                if (data != null && data.size() != 0) {
                                    // Every pass reads element 0, so the fields end up holding the
                                    // first result whatever the list size.
                                    for (int j = 0; j < data.size(); j++) {
                                        String  question1 = data.get(0).getQuestion();
                                        // The question and hint are stored as HTML, so
                                        // Html.fromHtml turns the markup into styled text for the
                                        // EditText.
                                        edit_question.setText(Html.fromHtml(question1));

                                        String  hint1 = data.get(0).getHint();
                                        edit_hint.setText(Html.fromHtml(hint1));

                                        String  correctanswermark = data.get(0).getMarksCorrectAnswer();

                                        // Setting this text fires the TextWatcher added in
                                        // onCreateView. The error panel therefore reflects the
                                        // loaded marks against remaining_marks right away.
                                        edit_correct_marks.setText(correctanswermark);
                                        String  marksCorrectIncorrectAnswer1 = data.get(0).getMarksCorrectIncorrectAnswer();

                                        edit_incorrect_marks .setText(marksCorrectIncorrectAnswer1);
                                        // The server value replaces required directly. setChecked
                                        // then fires the checkbox listener, which writes the same
                                        // "1" or "0" back. Any other value leaves the box
                                        // unchecked and turns required into "0".
                                        required = data.get(0).getReqQuestion();
                                        if (required.equalsIgnoreCase("1")) {
                                            cb_required.setChecked(true);
                                        } else {
                                            cb_required.setChecked(false);
                                        }

                                    }
                                }



                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<OnlineExamQuestionJsonResponse> call, Throwable t) {
                        // Same failure handling as addQuestion: a message only for timeouts.
                        pDialog.dismiss();
                        if (t instanceof SocketTimeoutException) {
                            CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                        }

                    }
                });
    }
    /**
     * Sends the edited form with the extra "Edit" flag and question_id, so the server updates that
     * question instead of adding one. It uses the same fields as addQuestion plus optionIds, which
     * stays empty for this question type.
     */
    public void editQuestion() {
        final ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setMessage("Loading , Please wait...");
        pDialog.show();
        String mainurl = AppConfig.online_exam+"editNewQuestion/";
        CommonNetworking.getRetroClient(context, mainurl, false)
                .create(OnlineExamApiInterface.class)
                .editQuestion(
                        branch,
                        academicyear,
                        AppConfig.requestfrom,
                        username,
                        usertype,
                        AppConfig.Android,
                        AppConfig.Android,
                        "Subjective",
                        exam_id,
                        subject_id,
                        question,
                        correctAnswerMarks,
                        incorrectAnswerMarks,
                        "",
                        "",
                        "",
                        "",
                        required,
                        question_no,
                        hint,
                        "Edit",
                        question_id,
                        multi_correct_ans,
                        multiansware,
                        answarechecked,
                        optionIds
                ).enqueue(new Callback<OnlineExamJsonResponse>() {
            @Override
            public void onResponse(Call<OnlineExamJsonResponse> call, Response<OnlineExamJsonResponse> response) {
                pDialog.dismiss();
                if (response.isSuccessful()) {
                    // On success, shows a message and finishes the host activity if the fragment
                    // is still attached. Unlike adding another question, it opens no follow-up
                    // screen.
                    if (!response.body().getError()) {
                        Toast.makeText(context,"Updated Sucessfully",Toast.LENGTH_SHORT).show();

                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<OnlineExamJsonResponse> call, Throwable t) {
                // The progress dialog is closed on every failure, so the form is usable again and
                // the user can retry.
                pDialog.dismiss();
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });
    }

}
