/*
 * Provides the form for writing a multiple-choice question of an online exam in one of three
 * modes, read from the fragment arguments. "add" starts with one blank option row, while "edit"
 * and "clone" fetch an existing question and fill the form from it. Option rows live in
 * rowGridDataList and are shown through OnlineExamMcqAdapter. Each action button reads the rows
 * back from the adapter into the parallel lists multiansware and answarechecked, then validates
 * the question, the mark, the options and the correct flag. A form that passes goes to addQuestion
 * or editQuestion, which post through Retrofit and finish the host activity on success.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam.QuestionsFragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamAddQuestions;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamApiInterface;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamGridData;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamMcqAdapter;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamQuestionData;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamQuestionJsonResponse;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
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

/**
 * Form state is kept in fields so that the click listeners created in onCreateView and the
 * Retrofit callbacks can share it. Ids and marks stay strings, exactly as received in the
 * arguments or typed, and are parsed only where a comparison needs a number.
 */
public class MCQQtn extends Fragment {

    Context context;

    EditText edit_question, edit_correct_marks, edit_incorrect_marks, edit_hint;
    Button btn_add_row, btn_preview, btn_submit, btn_add_another, btn_clear, btn_close, btn_edit_question;
    CheckBox cb_required, cb_multi_correct_ans;
    RecyclerView rvRow;
    LinearLayoutManager layoutManager;
    RelativeLayout layout_correct_marks_error;
    TextInputLayout input_layout_question;
    /**
     * Exam and session details. Several of them are forwarded unchanged to the API calls and to
     * the activities started from here, so their values come straight from the arguments or the
     * user store.
     */
    String question_type, usertype, academicyear, branch, username, subject_id, subject_name, exam_name, class_, total_marks;
    String remaining_marks, question_no, exam_id, added_marks, question_id;
    String barcode, burl;
    /**
     * Flags are sent to the server as strings. required is "1" or "0" and multi_correct_ans is
     * "Yes" or "No", and the two check box listeners keep them in step with the boxes.
     */
    String question, required = "0", hint, multi_correct_ans = "No";
    /**
     * Marks are read from the text fields when a button is pressed and sent exactly as typed; only
     * the correct mark is also parsed to compare it with remaining_marks.
     */
    String correctAnswerMarks = "", incorrectAnswerMarks = "0";
    String no_of_question, instructions, start_date, end_date, start_time, end_time, mode = "";
    UserDataSQLite userDataSQLite;

    OnlineExamMcqAdapter mcqAdapter;
    /**
     * multiansware and answarechecked are parallel lists: entry i is the text of the i-th
     * non-blank option and its "Yes" or "No" correct flag. Both are cleared and rebuilt on every
     * button press.
     */
    List<String> multiansware = new ArrayList<>();
    List<String> answarechecked = new ArrayList<>();
    /**
     * optionIds holds the server id of each loaded option in row order and is also handed to the
     * adapter. sentOptionIds is rebuilt on each edit press so that it lines up one-to-one with
     * multiansware.
     */
    List<String> optionIds = new ArrayList<>();
    List<String> sentOptionIds = new ArrayList<>();
    /**
     * Rows returned by viewOnlineExam. Row 0 supplies the question-level fields and every row
     * supplies one option with its id.
     */
    List<OnlineExamQuestionData> data = new ArrayList<>();
    /**
     * Backing list of the option rows. Each OnlineExamGridData pairs option text with a "Yes" or
     * "No" correct flag, and new rows start as ("", "No").
     */
    List<OnlineExamGridData> rowGridDataList = new ArrayList<>();

    public MCQQtn() {
        // required default Constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_m_c_q_qtn, container, false);

        // The host activity serves as the context for dialogs, toasts, the user store and starting
        // activities.
        context = getActivity();

        // Session values are read once from the local user store. They identify the caller on
        // every request this fragment sends.
        userDataSQLite = new UserDataSQLite(context);
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();
        burl = CommonSubdomain.getSubdomain(context);

        layout_correct_marks_error = v.findViewById(R.id.layout_correct_marks_error);
        input_layout_question=v.findViewById(R.id.input_layout_question);
        edit_question = v.findViewById(R.id.edit_question);
        edit_correct_marks = v.findViewById(R.id.edit_correct_marks);
        edit_incorrect_marks = v.findViewById(R.id.edit_incorrect_marks);
        edit_hint = v.findViewById(R.id.edit_hint);
        btn_preview = v.findViewById(R.id.btn_preview);
        btn_submit = v.findViewById(R.id.btn_submit);
        btn_add_another = v.findViewById(R.id.btn_add_another);
        btn_clear = v.findViewById(R.id.btn_clear);
        btn_close = v.findViewById(R.id.btn_close);
        btn_edit_question = v.findViewById(R.id.btn_edit_question);
        cb_required = v.findViewById(R.id.cb_required);
        cb_multi_correct_ans = v.findViewById(R.id.cb_multi_correct_ans);
        rvRow = v.findViewById(R.id.rvrow);
        btn_add_row = v.findViewById(R.id.btn_add_row);
        btn_edit_question = v.findViewById(R.id.btn_edit_question);

        // A fixed size lets RecyclerView avoid measuring itself again each time rows are added.
        rvRow.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        rvRow.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRow.setItemAnimator(new DefaultItemAnimator());

        Bundle b = getArguments();
        // mode selects which of the three blocks below runs, and it must be present because
        // equalsIgnoreCase is called on it directly. Any other value runs none of them, so no
        // buttons change and nothing loads.
        mode = b.getString("mode");

        if (mode.equalsIgnoreCase("add")) {
            exam_id = b.getString("exam_id");
            subject_id = b.getString("subject_id");
            subject_name = b.getString("subject_name");
            exam_name = b.getString("exam_name");
            class_ = b.getString("class");
            total_marks = b.getString("total_marks");
            remaining_marks = b.getString("remaining_marks");
            added_marks = b.getString("added_marks");
            question_no = b.getString("question_no");
            start_date = b.getString("start_date");
            end_date = b.getString("end_date");
            start_time = b.getString("start_time");
            end_time = b.getString("end_time");
            no_of_question = b.getString("no_of_question");
            instructions = b.getString("instructions");

            // In add mode the incoming question_no is advanced by one before it is sent, so "4"
            // becomes "5". A value that is not an integer string makes parseInt throw here.
            question_no = String.valueOf(Integer.parseInt(question_no) + 1);

            // Only add mode shows preview, add-another and submit, and it hides the edit button.
            btn_preview.setVisibility(View.VISIBLE);
            btn_add_another.setVisibility(View.VISIBLE);
            btn_submit.setVisibility(View.VISIBLE);
            btn_edit_question.setVisibility(View.GONE);
        }

        // Edit mode keeps the given question_no and question_id and shows only the edit button,
        // then fills the form from the server. When offline, a retry dialog is shown and the form
        // stays empty.
        if (mode.equalsIgnoreCase("edit")) {
            exam_id = b.getString("exam_id");
            question_type = b.getString("question_type");
            question_id = b.getString("question_id");
            exam_id = b.getString("exam_id");
            subject_name = b.getString("subject_name");
            subject_id = b.getString("subject_id");
            exam_name = b.getString("exam_name");
            class_ = b.getString("class");
            total_marks = b.getString("total_marks");
            question_no = b.getString("question_no");
            remaining_marks = b.getString("remaining_marks");

            btn_preview.setVisibility(View.GONE);
            btn_add_another.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
            btn_edit_question.setVisibility(View.VISIBLE);

            if (CommonInternetChecker.isOnline(context)) {
                loadJSON();
            } else {
                CommonInternetChecker.showConnectionErrorRetryDialog(context);
            }
        }

        // Clone mode loads the same question but hides every action button and the add-row button,
        // and it stops the four text fields from taking focus. When offline nothing is loaded and
        // no dialog appears.
        if (mode.equalsIgnoreCase("clone")) {
            exam_id = b.getString("exam_id");
            question_type = b.getString("question_type");
            question_id = b.getString("question_id");
            exam_id = b.getString("exam_id");
            subject_name = b.getString("subject_name");
            subject_id = b.getString("subject_id");
            exam_name = b.getString("exam_name");
            class_ = b.getString("class");
            total_marks = b.getString("total_marks");
            question_no = b.getString("question_no");
            remaining_marks = b.getString("remaining_marks");

            if (CommonInternetChecker.isOnline(context)) {
                loadJSON();
            }

            btn_preview.setVisibility(View.GONE);
            btn_add_another.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
            btn_edit_question.setVisibility(View.GONE);
            edit_question.setFocusable(false);
            edit_correct_marks.setFocusable(false);
            edit_incorrect_marks.setFocusable(false);
            edit_hint.setFocusable(false);
            btn_add_row.setVisibility(View.GONE);
        }

        // Live check of the typed correct mark against remaining_marks. With remaining "10",
        // typing "12" shows the error layout and typing "8" hides it. Clearing the field leaves
        // the layout as it was. remaining_marks must be an integer string because it is parsed on
        // every change.
        edit_correct_marks.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int not = Integer.parseInt(remaining_marks);
                String ent_data = edit_correct_marks.getText().toString().trim();

                if (!ent_data.isEmpty()) {
                    if (Integer.parseInt(ent_data) <= not) {
                        layout_correct_marks_error.setVisibility(View.GONE);
                    } else {
                        layout_correct_marks_error.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Only add mode seeds one blank row. Edit and clone start with an empty list that loadJSON
        // fills.
        if (mode.equalsIgnoreCase("add")) {
            rowGridDataList.add(new OnlineExamGridData("", "No"));
        }
        mcqAdapter = new OnlineExamMcqAdapter(context, rowGridDataList, optionIds, rvRow, "MCQ", "", mode);
        rvRow.setAdapter(mcqAdapter);
        mcqAdapter.notifyDataSetChanged();

        btn_add_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap appends a blank option with flag "No". The adapter is set again before
                // notifying so that the new row is drawn.
                rowGridDataList.add(new OnlineExamGridData("", "No"));
                rvRow.setAdapter(mcqAdapter);
                mcqAdapter.notifyDataSetChanged();
            }
        });

        // This also fires when loadJSON checks the box, so required follows the loaded value as
        // well as the user's taps.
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

        // loadJSON does not touch this box, so in edit and clone mode multi_correct_ans stays "No"
        // until the box is ticked.
        cb_multi_correct_ans.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    multi_correct_ans = "Yes";
                } else {
                    multi_correct_ans = "No";
                }
            }
        });

        btn_add_another.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing first matters. Without it, options gathered on an earlier press would
                // stay in the lists and be sent again.
                multiansware.clear();
                answarechecked.clear();

                question = edit_question.getText().toString().trim();
                hint = edit_hint.getText().toString().trim();
                correctAnswerMarks = edit_correct_marks.getText().toString().trim();
                incorrectAnswerMarks = edit_incorrect_marks.getText().toString().trim();

                // rem and sum stay 0 when the mark field is empty. That case already fails the
                // required-field test below, so the comparison 0 <= 0 never lets a question
                // through.
                int rem = 0, sum = 0;

                if (correctAnswerMarks.isEmpty()) {
                    edit_correct_marks.setError("Please enter marks");
                } else {
                    // For example, remaining_marks "10" and a mark of "12" give sum 12 > rem 10.
                    // The error layout appears, and the last else below keeps the question from
                    // being sent.
                    rem = Integer.parseInt(remaining_marks);
                    sum = Integer.parseInt(edit_correct_marks.getText().toString().trim());
                    if (sum <= rem) {
                        layout_correct_marks_error.setVisibility(View.GONE);
                    } else {
                        layout_correct_marks_error.setVisibility(View.VISIBLE);
                    }
                }

                // Option text and flags come from the adapter's list, and the blank test reads
                // rowGridDataList at the same index. A row with empty text is dropped together
                // with its flag, so three rows with a blank middle row send two options.
                List<OnlineExamGridData> rowdata = mcqAdapter.getList();
                for (int index = 0; index < rowdata.size(); index++) {
                    OnlineExamGridData d = rowdata.get(index);
                    if (!rowGridDataList.get(index).getName().equals("")) {
                        String ops = d.getName();
                        multiansware.add(CommonValidation.getNonNullStringCustom(ops, ""));
                        answarechecked.add(d.getRadio_btn_().trim());
                    }
                }

                // Each failed check shows its own message. The combined test after them alone
                // decides whether anything is sent.
                if (multiansware.size() == 0) {
                    Toast.makeText(context, "Please enter options", Toast.LENGTH_SHORT).show();
                }

                if (question.isEmpty()) {
                    input_layout_question.setError("Please enter question");
                    requestFocus(edit_question);
                }
                if (correctAnswerMarks.isEmpty()) {
                    edit_correct_marks.setError("Please enter marks");
                }
                // Checks run in this order: the required fields, then the mark within
                // remaining_marks, then at least one option marked "Yes", then connectivity. Only
                // when all of them pass is the question posted with mode "add another".
                if (question.isEmpty() || correctAnswerMarks.isEmpty() || multiansware.size() == 0) {
                    Toast.makeText(context, "Please fill the required fields", Toast.LENGTH_SHORT).show();
                } else if (sum <= rem) {
                    if (answarechecked.contains("Yes")) {
                        if (CommonInternetChecker.isOnline(context)) {
                            addQuestion("add another");
                            Log.d("options", multiansware.toString());
                            Log.d("correct_ans", answarechecked.toString());
                        } else {
                            CommonInternetChecker.showConnectionErrorRetryDialog(context);
                        }
                    } else {
                        Toast.makeText(context, "Please select correct answer", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    layout_correct_marks_error.setVisibility(View.VISIBLE);
                }
            }
        });

        // Submit gathers and validates the form the same way as add-another, but a form that
        // passes goes through confirmSubmitDialog. That dialog's Yes posts with mode "add", so the
        // screen closes instead of reopening.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                multiansware.clear();
                answarechecked.clear();

                question = edit_question.getText().toString().trim();
                hint = edit_hint.getText().toString().trim();
                correctAnswerMarks = edit_correct_marks.getText().toString().trim();
                incorrectAnswerMarks = edit_incorrect_marks.getText().toString().trim();

                int rem = 0, sum = 0;

                if (correctAnswerMarks.isEmpty()) {
                    edit_correct_marks.setError("Please enter marks");
                } else {
                    rem = Integer.parseInt(remaining_marks);
                    sum = Integer.parseInt(edit_correct_marks.getText().toString().trim());
                    if (sum <= rem) {
                        layout_correct_marks_error.setVisibility(View.GONE);
                    } else {
                        layout_correct_marks_error.setVisibility(View.VISIBLE);
                    }
                }

                List<OnlineExamGridData> rowdata = mcqAdapter.getList();
                for (int index = 0; index < rowdata.size(); index++) {
                    OnlineExamGridData d = rowdata.get(index);
                    if (!rowGridDataList.get(index).getName().equals("")) {
                        String ops = d.getName();
                        multiansware.add(CommonValidation.getNonNullStringCustom(ops, ""));
                        answarechecked.add(d.getRadio_btn_().trim());
                    }
                }

                if (multiansware.size() == 0) {
                    Toast.makeText(context, "Please enter options", Toast.LENGTH_SHORT).show();
                }

                if (question.isEmpty()) {
                    input_layout_question.setError("Please enter question");
                    requestFocus(edit_question);
                }
                if (correctAnswerMarks.isEmpty()) {
                    edit_correct_marks.setError("Please enter marks");
                }
                if (question.isEmpty() || correctAnswerMarks.isEmpty() || multiansware.size() == 0) {
                    Toast.makeText(context, "Please fill the required fields", Toast.LENGTH_SHORT).show();
                } else if (sum <= rem) {
                    if (answarechecked.contains("Yes")) {
                        if (CommonInternetChecker.isOnline(context)) {
                            confirmSubmitDialog();
                            Log.d("options", multiansware.toString());
                            Log.d("correct_ans", answarechecked.toString());
                        } else {
                            CommonInternetChecker.showConnectionErrorRetryDialog(context);
                        }
                    } else {
                        Toast.makeText(context, "Please select correct answer", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    layout_correct_marks_error.setVisibility(View.VISIBLE);
                }
            }
        });

        // Edit validates the same way as the other buttons and also rebuilds sentOptionIds in step
        // with multiansware. The mark limit is the remaining_marks passed in the edit arguments.
        btn_edit_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                multiansware.clear();
                answarechecked.clear();

                question = edit_question.getText().toString().trim();
                hint = edit_hint.getText().toString().trim();
                correctAnswerMarks = edit_correct_marks.getText().toString().trim();
                incorrectAnswerMarks = edit_incorrect_marks.getText().toString().trim();

                int rem = 0, sum = 0;

                if (correctAnswerMarks.isEmpty()) {
                    edit_correct_marks.setError("Please enter marks");
                } else {
                    rem = Integer.parseInt(remaining_marks);
                    sum = Integer.parseInt(edit_correct_marks.getText().toString().trim());
                    if (sum <= rem) {
                        layout_correct_marks_error.setVisibility(View.GONE);
                    } else {
                        layout_correct_marks_error.setVisibility(View.VISIBLE);
                    }
                }

                // sentOptionIds is cleared with the other lists so that each press sends ids only
                // for the options gathered on that press.
                sentOptionIds.clear();
                List<OnlineExamGridData> rowdata = mcqAdapter.getList();
                for (int index = 0; index < rowdata.size(); index++) {
                    OnlineExamGridData d = rowdata.get(index);
                    if (!rowGridDataList.get(index).getName().equals("")) {
                        String ops = d.getName();
                        multiansware.add(CommonValidation.getNonNullStringCustom(ops, ""));
                        answarechecked.add(d.getRadio_btn_().trim());
                        // The row index, not the option count, picks the id, so a skipped blank
                        // row does not shift the ids. With ids [a, b, c] and four rows where row 1
                        // is blank, the sent options are rows 0, 2 and 3 with ids a, c and "NA".
                        sentOptionIds.add(index < optionIds.size() ? optionIds.get(index) : "NA");
                    }
                }
                // newly added options have no server id yet
                for (int i = 0; i < multiansware.size(); i++) {
                    // Pads optionIds with "NA" until it is as long as multiansware. Ids loaded
                    // from the server fill the front of the list, and options added in this
                    // session get "NA". For example, three loaded options plus one new row give
                    // ids [id1, id2, id3, "NA"]. The list is never trimmed, so it keeps growing
                    // only when options outnumber ids.
                    if (optionIds.size() < multiansware.size()) {
                        optionIds.add("NA");
                    }
                }

                if (multiansware.size() == 0) {
                    Toast.makeText(context, "Please enter options", Toast.LENGTH_SHORT).show();
                }

                if (question.isEmpty()) {
                    input_layout_question.setError("Please enter question");
                    requestFocus(edit_question);
                }
                if (correctAnswerMarks.isEmpty()) {
                    edit_correct_marks.setError("Please enter marks");
                }
                // The same combined test as the other buttons: any missing field stops the request
                // here, before the mark and correct-answer checks.
                if (question.isEmpty() || correctAnswerMarks.isEmpty() || multiansware.size() == 0) {
                    Toast.makeText(context, "Please fill the required fields", Toast.LENGTH_SHORT).show();
                } else if (sum <= rem) {
                    if (answarechecked.contains("Yes")) {
                        if (CommonInternetChecker.isOnline(context)) {
                            // editQuestion reads the question, marks, hint, flags and all three
                            // lists from fields, so they must be filled as above before it is
                            // called.
                            editQuestion();
                            Log.d("options", multiansware.toString());
                            Log.d("correct_ans", answarechecked.toString());
                            Log.d("option_ids", optionIds.toString());
                        } else {
                            CommonInternetChecker.showConnectionErrorRetryDialog(context);
                        }
                    } else {
                        Toast.makeText(context, "Please select correct answer", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    layout_correct_marks_error.setVisibility(View.VISIBLE);
                }
            }
        });

        // Opens OnlineExamView with the exam details. The date, time, count and instruction values
        // are read from the arguments only in add mode, which is also the only mode that shows
        // this button.
        btn_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, OnlineExamView.class);
                Bundle b = new Bundle();
                b.putString("exam_id", exam_id);
                b.putString("exam_name", exam_name);
                b.putString("subject_name", subject_name);
                b.putString("subject_id", subject_id);
                b.putString("class", class_);
                b.putString("total_marks", total_marks);

                b.putString("start_date", start_date);
                b.putString("end_date", end_date);
                b.putString("start_time", start_time);
                b.putString("end_time", end_time);
                b.putString("no_of_question", no_of_question);
                b.putString("instructions", instructions);

                i.putExtras(b);
                context.startActivity(i);
            }
        });

        return v;
    }

    /**
     * When the view takes focus, the window is set to keep the soft keyboard shown so that the
     * missing question can be typed at once.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Posts a new MCQ question to addNewQuestion, with the option texts and their flags as two
     * parallel lists. The mode parameter hides the field of the same name. "add another" reopens
     * question entry after success, and any other value only closes the screen.
     */
    public void addQuestion(final String mode) {
        // The progress dialog is dismissed in both callbacks, so it stays up for just this one
        // request.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();
        String apiversion = AppConfig.online_exam + "addNewQuestion/";

        OnlineExamApiInterface apiService = CommonNetworking.getRetroClient(context, apiversion, false).create(OnlineExamApiInterface.class);
        // Arguments are positional and must follow the order of
        // OnlineExamApiInterface.addQuestion. The four empty strings are sent as they are, in
        // their fixed positions.
        Call<OnlineExamJsonResponse> call = apiService.addQuestion(
                branch, academicyear, AppConfig.requestfrom, username, usertype, AppConfig.Android, AppConfig.Android, "MCQ", exam_id, subject_id, question, correctAnswerMarks, incorrectAnswerMarks, "", "", "", "", required, question_no, hint, multi_correct_ans, multiansware, answarechecked);
        call.enqueue(new Callback<OnlineExamJsonResponse>() {
            @Override
            public void onResponse(Call<OnlineExamJsonResponse> call, Response<OnlineExamJsonResponse> response) {
                progressDialog.dismiss();
                // An HTTP error or an error flag in the body only closes the dialog. The form
                // stays filled, so the user can press again.
                if (response.isSuccessful() && !response.body().getError()) {
                    Toast.makeText(context, "Added Sucessfully", Toast.LENGTH_SHORT).show();
                    // The toast is shown first. If the fragment has lost its activity in the
                    // meantime, there is nothing to finish or start from, so the callback stops.
                    if (getActivity() == null) {
                        return;
                    }
                    // For "add another", a fresh OnlineExamAddQuestions screen is started with the
                    // exam and subject details before this activity finishes. For "add", the
                    // activity only finishes.
                    if (mode.equalsIgnoreCase("add another")) {
                        Intent i = new Intent(context, OnlineExamAddQuestions.class);
                        Bundle b = new Bundle();
                        b.putString("exam_id", exam_id);
                        b.putString("subject_id", subject_id);
                        b.putString("subject_name", subject_name);
                        b.putString("exam_name", exam_name);
                        b.putString("class_", class_);
                        b.putString("total_marks", total_marks);
                        i.putExtras(b);
                        startActivity(i);
                        getActivity().finish();
                    } else {
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<OnlineExamJsonResponse> call, Throwable t) {
                progressDialog.dismiss();
                // Only a timeout gets a message. Other failures just close the dialog and leave
                // the form as it was.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Asks before submitting. Yes posts with mode "add", which finishes the activity on success,
     * and Cancel leaves the form untouched.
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
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Fetches the stored question for exam_id and question_id from viewOnlineExam and fills the
     * form. Both edit and clone mode use it.
     */
    public void loadJSON() {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();
        String apiversion = AppConfig.online_exam + "viewOnlineExam/";

        OnlineExamApiInterface apiService = CommonNetworking.getRetroClient(context, apiversion, false).create(OnlineExamApiInterface.class);
        Call<OnlineExamQuestionJsonResponse> call = apiService
                .getQuestions(branch, academicyear, AppConfig.requestfrom, username, usertype, exam_id, question_id);
        call.enqueue(new Callback<OnlineExamQuestionJsonResponse>() {
            @Override
            public void onResponse(Call<OnlineExamQuestionJsonResponse> call, Response<OnlineExamQuestionJsonResponse> response) {
                progressDialog.dismiss();
                // An HTTP error or an error flag leaves the form empty with no message. Only a
                // successful body with results fills it.
                if (response.isSuccessful() && !response.body().getError()) {
                    data = response.body().getResult();
                    Log.d("data", String.valueOf(data));

                    // A null or empty result leaves the form and the adapter as they were.
                    if (data != null && data.size() != 0) {
                        // Each result row is one option of the same question. Question, hint,
                        // marks and required come from row 0 on every pass, and row index_qtn adds
                        // one option row and its id. Three rows give three option rows and three
                        // ids in the same order.
                        for (int index_qtn = 0; index_qtn < data.size(); index_qtn++) {
                            // The local question_type holds the question text of row 0 and hides
                            // the field of the same name inside this loop.
                            String question_type = data.get(0).getQuestion();
                            // Html.fromHtml turns the stored markup into styled text before it is
                            // shown for editing.
                            edit_question.setText(Html.fromHtml(question_type));
                            String hint = data.get(0).getHint();
                            edit_hint.setText(Html.fromHtml(hint));
                            String marks_qtn = data.get(0).getMarksCorrectAnswer();
                            edit_correct_marks.setText(marks_qtn);
                            String incorrect_marks = data.get(0).getMarksCorrectIncorrectAnswer();
                            edit_incorrect_marks.setText(incorrect_marks);
                            // Setting the check box also runs its listener, which writes the same
                            // value back to required.
                            required = data.get(0).getReqQuestion();
                            if (required.equalsIgnoreCase("1")) {
                                cb_required.setChecked(true);
                            } else {
                                cb_required.setChecked(false);
                            }

                            String answer = data.get(index_qtn).getAnswer();
                            String correct_ans = data.get(index_qtn).getCorrectAnswer();
                            // The flag is trimmed so that it compares equal to "Yes" or "No" when
                            // the buttons gather the rows. Rows are appended after any already in
                            // rowGridDataList, which starts empty in edit and clone mode.
                            rowGridDataList.add(new OnlineExamGridData(answer, correct_ans.trim()));

                            String optionId = data.get(index_qtn).getOptionId();
                            // optionIds grows in step with rowGridDataList, so id i belongs to row
                            // i. The edit button relies on this pairing when it builds
                            // sentOptionIds.
                            optionIds.add(optionId);
                        }

                        // The adapter is created again once the response arrives; until then the
                        // empty one set up in onViewCreated stays in place.
                        mcqAdapter = new OnlineExamMcqAdapter(context, rowGridDataList, optionIds, rvRow, "MCQ", "", mode);
                        rvRow.setAdapter(mcqAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<OnlineExamQuestionJsonResponse> call, Throwable t) {
                // As with the other requests, only a timeout is reported, and the form stays as it
                // was.
                progressDialog.dismiss();
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Sends the full edited question with the marker "Edit", question_id, and the kept option ids
     * aligned to multiansware. Loaded options carry their server id and new ones carry "NA".
     */
    public void editQuestion() {
        // The progress dialog covers this single request and is closed in both callbacks.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();
        String apiversion = AppConfig.online_exam + "editNewQuestion/";

        OnlineExamApiInterface apiService = CommonNetworking.getRetroClient(context, apiversion, false).create(OnlineExamApiInterface.class);
        // Arguments are positional and must follow the order of
        // OnlineExamApiInterface.editQuestion. Compared with addQuestion, the marker and
        // question_id come before the multi-answer flag, and sentOptionIds comes after the two
        // option lists.
        Call<OnlineExamJsonResponse> call = apiService.editQuestion(
                branch, academicyear, AppConfig.requestfrom, username, usertype, AppConfig.Android, AppConfig.Android, "MCQ", exam_id, subject_id, question, correctAnswerMarks, incorrectAnswerMarks, "", "", "", "", required, question_no, hint, "Edit", question_id, multi_correct_ans, multiansware, answarechecked, sentOptionIds);
        call.enqueue(new Callback<OnlineExamJsonResponse>() {
            @Override
            public void onResponse(Call<OnlineExamJsonResponse> call, Response<OnlineExamJsonResponse> response) {
                progressDialog.dismiss();
                // On success the host activity is finished. An HTTP error or an error flag only
                // closes the dialog and keeps the edited form.
                if (response.isSuccessful() && !response.body().getError()) {
                    Toast.makeText(context, "Updated Sucessfully", Toast.LENGTH_SHORT).show();
                    // A detached fragment has no activity to finish, so the callback stops after
                    // the toast.
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().finish();
                }
            }

            @Override
            public void onFailure(Call<OnlineExamJsonResponse> call, Throwable t) {
                progressDialog.dismiss();
                // Only a timeout shows a message. Other failures leave the edited form in place so
                // the user can press edit again.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }
}
