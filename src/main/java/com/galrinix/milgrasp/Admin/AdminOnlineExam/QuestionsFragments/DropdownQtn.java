/*
 * Lets an admin write, edit or view a single drop-down question for an online exam. onViewCreated
 * reads the session values and the "mode" argument, wires the form, and fills a RecyclerView of
 * option rows backed by rowGridDataList. In edit and clone mode, loadJSON fetches the stored
 * question and rebuilds the rows and optionIds. Each action button re-reads the form and gathers
 * the non-blank options with their "Yes"/"No" correct flags into two parallel lists. It then calls
 * addQuestion (directly or through confirmSubmitDialog) or editQuestion, which post those lists
 * with Retrofit and finish the activity on success.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam.QuestionsFragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamAddQuestions;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamApiInterface;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamDropdownAdapter;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamGridData;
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
import retrofit2.Retrofit;

/**
 * The form state lives in fields that the click listeners and the Retrofit callbacks share. Each
 * button press overwrites the text snapshots and the option lists before a request reads them. The
 * fragment expects an arguments bundle that carries "mode" and the exam details.
 */
public class DropdownQtn extends Fragment {

    RecyclerView rvRow;
    LinearLayoutManager layoutManager;
    int countAdd = 0;
    Button btn_add_row;
    LinearLayout itemLayout;
    TextView tvAddOption;
    OnlineExamDropdownAdapter dropdownAdapter;
    /**
     * These are the rows shown by the adapter. Each holds an option's text and a "Yes"/"No"
     * correct flag. The adapter receives this list, and the button handlers index it at the same
     * positions as dropdownAdapter.getList().
     */
    List<OnlineExamGridData> rowGridDataList = new ArrayList<>();
    EditText edit_question, edit_correct_marks, edit_incorrect_marks, edit_hint;
    Button btn_preview, btn_submit, btn_add_another, btn_edit_question;
    RelativeLayout layout_correct_marks_error;
    /**
     * These two lists are rebuilt on every button press. Entry i of multiansware is an option's
     * text, and entry i of answarechecked is that option's "Yes"/"No" flag. Both are sent to the
     * server as they stand.
     */
    List<String> multiansware = new ArrayList<>();
    List<String> answarechecked = new ArrayList<>();

    String exam_id, subject_id, question_type, question_id;
    /**
     * These are snapshots of the form text, taken when a button is pressed and then passed to
     * addQuestion or editQuestion.
     */
    String exam_name, class_, question, incorrectAnswerMarks, correctAnswerMarks, hint = "", question_no, subject_name;
    /**
     * The marks are kept as strings. remaining_marks is parsed with Integer.parseInt in every
     * marks check, so it must hold a whole number, or a NumberFormatException is thrown.
     */
    String remaining_marks, total_marks, added_marks;
    /**
     * required mirrors the checkbox as "1" or "0". multi_correct_ans is not reassigned anywhere
     * here, so every request sends "No".
     */
    String required = "0", multi_correct_ans = "No";
    String start_date, end_date, start_time, end_time, no_of_question, instructions;

    // userdetails
    CheckBox cb_required;
    FragmentActivity context;
    UserDataSQLite userDataSQLite;
    /**
     * These are read from the local session store in onViewCreated and sent with every request to
     * identify the user, branch and academic year.
     */
    String academicyear, usertype, branch, username, barcode, burl;
    /**
     * Holds "add", "edit" or "clone" from the arguments. It picks which buttons are shown and is
     * passed on to the adapter.
     */
    String mode = "";

    // edit
    List<OnlineExamQuestionData> data = new ArrayList<>();
    /**
     * Holds the server ids of the options that loadJSON loaded, appended in the same order as the
     * rows, so index j pairs a row with its id. The edit handler pads it with "NA".
     */
    List<String> optionIds = new ArrayList<>();
    /**
     * Holds the ids that go with the options actually sent by editQuestion. It is rebuilt on each
     * edit press, and rows without a known id get "NA".
     */
    List<String> sentOptionIds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captures the host activity for dialogs, toasts and network clients. It is set again in
        // onViewCreated.
        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dropdown_qtn, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every later use of context, including the Retrofit callbacks, relies on this activity
        // reference taken when the view is created.
        context = getActivity();
        userDataSQLite = new UserDataSQLite(context);
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();
        burl = CommonSubdomain.getSubdomain(context);

        itemLayout = (LinearLayout) view.findViewById(R.id.option_layout);

        // recyclerview
        rvRow = view.findViewById(R.id.rvrow);
        // setHasFixedSize tells the RecyclerView that adding rows does not change its own size, so
        // it can skip re-measuring itself.
        rvRow.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        rvRow.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRow.setItemAnimator(new DefaultItemAnimator());

        // add options
        btn_add_row = view.findViewById(R.id.btn_add_row);

        layout_correct_marks_error = view.findViewById(R.id.layout_correct_marks_error);
        edit_question = view.findViewById(R.id.edit_question);
        edit_correct_marks = view.findViewById(R.id.edit_correct_marks);
        edit_incorrect_marks = view.findViewById(R.id.edit_incorrect_marks);
        edit_hint = view.findViewById(R.id.edit_hint);
        btn_preview = view.findViewById(R.id.btn_preview);
        btn_submit = view.findViewById(R.id.btn_submit);
        btn_add_another = view.findViewById(R.id.btn_add_another);
        cb_required = view.findViewById(R.id.cb_required);
        btn_edit_question = view.findViewById(R.id.btn_edit_question);

        //add
        Bundle bundle = this.getArguments();
        // The fragment must be started with arguments that hold "mode". A missing bundle or key
        // throws a NullPointerException here or on the next line.
        mode = bundle.getString("mode");
        // Add mode also copies the schedule and instruction fields, which only the preview button
        // forwards. Only this mode shows preview, add-another and submit.
        if (mode.equalsIgnoreCase("add")) {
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

            // The incoming number is raised by one, and the result is sent as this question's
            // number. For example, "4" becomes "5". The argument must be a whole number, or
            // parseInt throws.
            int qno = Integer.parseInt(question_no);
            qno++;
            question_no = String.valueOf(qno);
        }

        // edit
        if (mode.equalsIgnoreCase("edit")) {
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

            if (CommonInternetChecker.isOnline(context)) {
                loadJSON();
            }
        }

        // clone
        if (mode.equalsIgnoreCase("clone")) {
            btn_preview.setVisibility(View.GONE);
            btn_add_another.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
            btn_edit_question.setVisibility(View.GONE);

            edit_question.setFocusable(false);
            edit_correct_marks.setFocusable(false);
            edit_incorrect_marks.setFocusable(false);
            edit_hint.setFocusable(false);
            btn_add_row.setVisibility(View.GONE);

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

        // Keeps required in step with the checkbox. The listener also runs when loadJSON checks or
        // unchecks the box, as long as the state actually changes.
        cb_required.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    required = "1";
                } else {
                    required = "0";
                }

            }
        });


        edit_correct_marks.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Checks the typed correct marks against remaining_marks on every keystroke and shows
            // or hides the error layout. For example, with 10 remaining, typing 12 shows the error
            // and 8 hides it. Clearing the field leaves the layout as it was.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int remaining_marks_num = Integer.parseInt(remaining_marks);
                String correct_marks_num = edit_correct_marks.getText().toString().trim();
                if (!correct_marks_num.isEmpty()) {
                    int correctmarks_num = Integer.parseInt(correct_marks_num);
                    if (correctmarks_num <= remaining_marks_num) {
                        layout_correct_marks_error.setVisibility(View.GONE);
                    } else {
                        layout_correct_marks_error.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Only add mode starts with one blank, not-correct row. In edit and clone mode the list
        // stays empty until loadJSON fills it.
        if (mode.equalsIgnoreCase("add")) {
            rowGridDataList.add(new OnlineExamGridData("", "No"));
        }
        // The adapter receives both the row list and optionIds, along with the "Drop Down" type
        // label and the current mode.
        dropdownAdapter = new OnlineExamDropdownAdapter(context, rowGridDataList, optionIds, rvRow, "Drop Down", "" ,mode);
        rvRow.setAdapter(dropdownAdapter);
        // The adapter is attached here so the single blank row in add mode appears right away.
        dropdownAdapter.notifyDataSetChanged();

        btn_add_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each press appends a blank, not-correct row. The adapter is reattached before
                // the list is refreshed. In edit mode loadJSON replaces this adapter once the
                // question has loaded.
                rowGridDataList.add(new OnlineExamGridData("", "No"));
                rvRow.setAdapter(dropdownAdapter);
                dropdownAdapter.notifyDataSetChanged();
            }
        });

        // Validates the form, saves the question and then reopens the add-questions screen for the
        // same exam.
        btn_add_another.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lists are cleared first so options from an earlier, rejected press do not
                // pile up.
                multiansware.clear();
                answarechecked.clear();

                question = edit_question.getText().toString().trim();
                correctAnswerMarks = edit_correct_marks.getText().toString().trim();
                incorrectAnswerMarks = edit_incorrect_marks.getText().toString().trim();
                hint = edit_hint.getText().toString().trim();

                // The zero defaults let the later marks comparison run even when the marks field
                // is blank. The send condition below still requires marks to be entered.
                int remaining_marks_num = 0, correctmarks_num = 0;
                if (correctAnswerMarks.isEmpty()) {
                    edit_correct_marks.setError("Please enter marks");
                } else {
                    remaining_marks_num = Integer.parseInt(remaining_marks);
                    correctmarks_num = Integer.parseInt(edit_correct_marks.getText().toString().trim());
                    if (correctmarks_num <= remaining_marks_num) {
                        layout_correct_marks_error.setVisibility(View.GONE);
                    } else {
                        layout_correct_marks_error.setVisibility(View.VISIBLE);
                    }
                }

                // The loop walks the adapter's list but tests blankness on rowGridDataList at the
                // same index, so both lists must be at least as long as data. Blank rows are
                // skipped together with their flags. For example, rows ("A","No"), ("","No"),
                // ("C","Yes") give options [A, C] and flags [No, Yes].
                List<OnlineExamGridData> data = dropdownAdapter.getList();
                for (int j = 0; j < data.size(); j++) {
                    OnlineExamGridData resultp = data.get(j);
                    if (!rowGridDataList.get(j).getName().equals("")) {
                        multiansware.add(CommonValidation.getNonNullStringCustom(resultp.getName(), ""));
                        answarechecked.add(resultp.getRadio_btn_().trim());
                    }
                }
                // The empty-options toast and the question error are raised separately, so one
                // press can flag every missing part at once.
                if (multiansware.size() == 0) {
                    Toast.makeText(context, "Please enter options", Toast.LENGTH_SHORT).show();
                }
                if (question.isEmpty()) {
                    edit_question.setError("Please enter question");
                }

                // A request goes out only when the question, marks and at least one option are
                // present, the marks fit within remaining_marks, and at least one option is
                // flagged "Yes".
                if (!question.isEmpty() && !correctAnswerMarks.isEmpty() && multiansware.size() != 0) {

                    if (correctmarks_num <= remaining_marks_num) {
                        if (answarechecked.contains("Yes")) {
                            // "add another" tells addQuestion to open a fresh add-questions screen
                            // after saving, rather than just closing.
                            addQuestion("add another");
                            Log.d("options", multiansware.toString());
                            Log.d("correct_ans", answarechecked.toString());
                        } else {
                            Toast.makeText(context, "Please select correct answer", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        layout_correct_marks_error.setVisibility(View.VISIBLE);
                    }

                }
            }
        });

        // Collects the form the same way as add-another, then asks for confirmation before saving.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiansware.clear();
                answarechecked.clear();

                question = edit_question.getText().toString().trim();
                correctAnswerMarks = edit_correct_marks.getText().toString().trim();
                incorrectAnswerMarks = edit_incorrect_marks.getText().toString().trim();
                hint = edit_hint.getText().toString().trim();

                if (correctAnswerMarks.isEmpty()) {
                    edit_correct_marks.setError("Please enter marks");
                } else {
                    int remaining_marks_num = Integer.parseInt(remaining_marks);
                    int correct_marks_num = Integer.parseInt(edit_correct_marks.getText().toString().trim());
                    // In this handler the marks comparison only shows or hides the error layout.
                    // The confirmation step depends on the question, marks, options and a "Yes"
                    // flag.
                    if (correct_marks_num <= remaining_marks_num) {
                        layout_correct_marks_error.setVisibility(View.GONE);
                    } else {
                        layout_correct_marks_error.setVisibility(View.VISIBLE);
                    }
                }

                List<OnlineExamGridData> data = dropdownAdapter.getList();
                for (int j = 0; j < data.size(); j++) {
                    OnlineExamGridData result = data.get(j);
                    if (!rowGridDataList.get(j).getName().equals("")) {
                        multiansware.add(CommonValidation.getNonNullStringCustom(result.getName(), ""));
                        answarechecked.add(result.getRadio_btn_().trim());
                    }
                }
                if (multiansware.size() == 0) {
                    Toast.makeText(context, "Please enter options", Toast.LENGTH_SHORT).show();
                }
                if (question.isEmpty()) {
                    edit_question.setError("Please enter question");
                }

                if (!question.isEmpty() && !correctAnswerMarks.isEmpty() && multiansware.size() != 0) {

                    if (answarechecked.contains("Yes")) {
                        // The question is saved only if the user taps Yes in the dialog, which
                        // calls addQuestion("add").
                        confirmSubmitDialog();
                        Log.d("options", multiansware.toString());
                        Log.d("correct_ans", answarechecked.toString());
                    } else {
                        Toast.makeText(context, "Please select correct answer", Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });

        // Collects the edited form, pairs each sent option with its stored id and posts the update
        // through editQuestion.
        btn_edit_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                multiansware.clear();
                answarechecked.clear();
                question = edit_question.getText().toString().trim();
                correctAnswerMarks = edit_correct_marks.getText().toString().trim();
                incorrectAnswerMarks = edit_incorrect_marks.getText().toString().trim();
                hint = edit_hint.getText().toString().trim();

                int remaining_marks_num = 0, correctmarks_num = 0;
                if (correctAnswerMarks.isEmpty()) {
                    edit_correct_marks.setError("Please enter marks");
                } else {
                    remaining_marks_num = Integer.parseInt(remaining_marks);
                    correctmarks_num = Integer.parseInt(edit_correct_marks.getText().toString().trim());
                    if (correctmarks_num <= remaining_marks_num) {
                        layout_correct_marks_error.setVisibility(View.GONE);
                    } else {
                        layout_correct_marks_error.setVisibility(View.VISIBLE);
                    }
                }

                List<OnlineExamGridData> data = dropdownAdapter.getList();

                // sentOptionIds is rebuilt from scratch each press, so it always has exactly one
                // entry per collected option.
                sentOptionIds.clear();
                for (int j = 0; j < data.size(); j++) {
                    OnlineExamGridData resultp = data.get(j);
                    if (!rowGridDataList.get(j).getName().equals("")) {
                        multiansware.add(CommonValidation.getNonNullStringCustom(resultp.getName(), ""));
                        answarechecked.add(resultp.getRadio_btn_().trim());
                        // A row takes the id stored at its own index, and rows beyond the loaded
                        // ids get "NA". For example, 3 loaded ids and 5 filled rows give [id0,
                        // id1, id2, NA, NA]. A blank row is skipped, so its id is not sent either.
                        sentOptionIds.add(j < optionIds.size() ? optionIds.get(j) : "NA");
                    }
                }

                // Pads optionIds with "NA" until it is as long as the collected options, as
                // sentOptionIds above gives rows added while editing "NA". For example, 3 loaded ids
                // and 5 filled options give two "NA" entries. Existing ids keep their positions,
                // so loaded rows must stay in front of new ones.
                for (int i = 0; i < multiansware.size(); i++) {
                    if (optionIds.size() < multiansware.size()) {
                        optionIds.add("NA");
                    }
                }

                if (multiansware.size() == 0) {
                    Toast.makeText(context, "Please enter options", Toast.LENGTH_SHORT).show();
                }
                if (question.isEmpty()) {
                    edit_question.setError("Please enter question");
                }

                if (!question.isEmpty() && !correctAnswerMarks.isEmpty() && multiansware.size() != 0) {

                    // As with add-another, marks above remaining_marks block the request and show
                    // the error layout instead.
                    if (correctmarks_num <= remaining_marks_num) {
                        if (answarechecked.contains("Yes")) {
                            editQuestion();
                            Log.d("options", multiansware.toString());
                            Log.d("correct_ans", answarechecked.toString());
                        } else {
                            Toast.makeText(context, "Please select correct answer", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        layout_correct_marks_error.setVisibility(View.VISIBLE);
                    }

                }
            }
        });

        // Opens OnlineExamView with the exam's details. The button is only visible in add mode,
        // the one mode that reads the schedule and instruction fields.
        btn_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, OnlineExamView.class);
                Bundle bundle = new Bundle();
                bundle.putString("exam_id", exam_id);
                bundle.putString("exam_name", exam_name);
                bundle.putString("subject_name", subject_name);
                bundle.putString("subject_id", subject_id);
                bundle.putString("class", class_);
                bundle.putString("total_marks", total_marks);
                bundle.putString("start_date", start_date);
                bundle.putString("end_date", end_date);
                bundle.putString("start_time", start_time);
                bundle.putString("end_time", end_time);
                bundle.putString("no_of_question", no_of_question);
                bundle.putString("instructions", instructions);
                i.putExtras(bundle);
                context.startActivity(i);
            }
        });

    }

    /**
     * Posts the current form snapshot and both option lists to the addNewQuestion endpoint. The
     * mode parameter hides the field of the same name and only decides where to go after a
     * successful save.
     */
    public void addQuestion(final String mode) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();
        String baseurl = AppConfig.online_exam + "addNewQuestion/";
        // A new Retrofit client and service are built for each call, using the endpoint path as
        // the base URL.
        Retrofit retro = CommonNetworking.getRetroClient(context, baseurl, false);
        OnlineExamApiInterface apiService = retro.create(OnlineExamApiInterface.class);
        // The arguments are positional and must match the order declared in
        // OnlineExamApiInterface.addQuestion. The four empty strings and the repeated
        // AppConfig.Android are sent exactly as written.
        Call<OnlineExamJsonResponse> pdata = apiService.addQuestion(
                branch,
                academicyear,
                AppConfig.requestfrom,
                username,
                usertype,
                AppConfig.Android,
                AppConfig.Android,
                "Drop Down",
                exam_id,
                subject_id,
                question,
                correctAnswerMarks,
                incorrectAnswerMarks,
                "", "", "", "",
                required,
                question_no,
                hint,
                multi_correct_ans,
                multiansware,
                answarechecked
        );
        pdata.enqueue(new Callback<OnlineExamJsonResponse>() {
            @Override
            public void onResponse(Call<OnlineExamJsonResponse> call, Response<OnlineExamJsonResponse> response) {

                // The progress dialog is closed before the response is checked, so it goes away on
                // every outcome.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // The save counts as successful only when the HTTP call succeeded and the
                    // body's error flag is false. Other responses just close the dialog and leave
                    // the form as it is.
                    boolean error = response.body().getError();
                    if (!error) {
                        Toast.makeText(context, "Added Sucessfully", Toast.LENGTH_SHORT).show();
                        // The callback can arrive after the fragment has left its activity. The
                        // toast still uses the context captured earlier, but navigation stops here
                        // when there is no activity.
                        if (getActivity() == null) {
                            return;
                        }
                        // For "add another", a new OnlineExamAddQuestions screen is started with
                        // the exam details, with the class stored under the key "class_", and the
                        // current activity is then finished.
                        if (mode.equalsIgnoreCase("add another")) {
                            Intent i = new Intent(context, OnlineExamAddQuestions.class);
                            Bundle bundle = new Bundle();

                            bundle.putString("exam_id", exam_id);
                            bundle.putString("subject_id", subject_id);
                            bundle.putString("subject_name", subject_name);
                            bundle.putString("exam_name", exam_name);
                            bundle.putString("class_", class_);
                            bundle.putString("total_marks", total_marks);
                            i.putExtras(bundle);
                            startActivity(i);
                            getActivity().finish();
                        } else {
                            getActivity().finish();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<OnlineExamJsonResponse> call, Throwable t) {
                progressDialog.dismiss();
                // Only a timeout shows the slow-connection notice. Any other failure just closes
                // the progress dialog.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Asks for confirmation before the final save. Yes calls addQuestion("add"), which closes the
     * activity on success, while Cancel only closes the dialog and keeps the form.
     */
    public void confirmSubmitDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Confirm to Call");
        builder.setMessage("Are you sure ,You want to submit the exam ?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                addQuestion("add");
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Builds a wrap-content TextView showing text followed by marks, at 18sp with 5-pixel margins
     * on every side.
     */
    private TextView createNewTextView(String text, String marks) {
        final TextView textView = new TextView(context);
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT
        );
        marginLayoutParams.setMargins(5, 5, 5, 5);
        textView.setTextSize(18);
        textView.setLayoutParams(marginLayoutParams);
        textView.setText(text + marks);
        return textView;
    }

    /**
     * Fetches the stored question by exam_id and question_id. Each result entry carries one
     * option, its correct flag and its id, and the question-wide fields are read from the first
     * entry.
     */
    public void loadJSON() {
        // The rows are cleared before the request so that a reload does not show the options
        // twice.
        rowGridDataList.clear();
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();
        String baseurl = AppConfig.online_exam + "viewOnlineExam/";
        Retrofit retro = CommonNetworking.getRetroClient(context, baseurl, false);
        OnlineExamApiInterface apiService = retro.create(OnlineExamApiInterface.class);

        Call<OnlineExamQuestionJsonResponse> req = apiService.getQuestions(
                branch,
                academicyear,
                AppConfig.requestfrom,
                username,
                usertype,
                exam_id,
                question_id
        );
        req.enqueue(new Callback<OnlineExamQuestionJsonResponse>() {
            @Override
            public void onResponse(Call<OnlineExamQuestionJsonResponse> call, Response<OnlineExamQuestionJsonResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    boolean error = response.body().getError();
                    if (!error) {
                        data = response.body().getResult();
                        Log.d("data", String.valueOf(data));
                        if (data != null && data.size() != 0) {
                            for (int i = 0; i < data.size(); i++) {
                                // Every pass reads the question-wide values from entry 0, so the
                                // form always shows the first entry's text, hint, marks and
                                // required flag. Only the option, flag and id use index i.
                                String q = data.get(0).getQuestion();
                                // Html.fromHtml turns the stored HTML markup into styled text for
                                // the field.
                                edit_question.setText(Html.fromHtml(q));

                                String h = data.get(0).getHint();
                                edit_hint.setText(Html.fromHtml(h));

                                String correct_marks = data.get(0).getMarksCorrectAnswer();
                                edit_correct_marks.setText(correct_marks);

                                String incorrect_marks = data.get(0).getMarksCorrectIncorrectAnswer();
                                edit_incorrect_marks.setText(incorrect_marks);

                                // The checkbox is set to match the stored flag, and its listener
                                // then writes required back as "1" or "0".
                                required = data.get(0).getReqQuestion();
                                if (required.equalsIgnoreCase("1")) {
                                    cb_required.setChecked(true);
                                } else {
                                    cb_required.setChecked(false);
                                }

                                String option = data.get(i).getAnswer();
                                String correct_ans = data.get(i).getCorrectAnswer();

                                // The flag is trimmed so that a stored "Yes" with extra spaces
                                // still matches the contains("Yes") checks in the button handlers.
                                rowGridDataList.add(new OnlineExamGridData(
                                        option, correct_ans.trim()
                                ));

                                // Ids are appended in the same order as the rows, which is what
                                // lets the edit handler look an id up by row index.
                                String optionId = data.get(i).getOptionId();
                                optionIds.add(optionId);
                            }

                            // The adapter is built only after every row and id has been collected,
                            // and only when the result is non-empty. Otherwise the empty adapter
                            // set up in onViewCreated stays in place.
                            dropdownAdapter = new OnlineExamDropdownAdapter(context, rowGridDataList, optionIds, rvRow, "Drop Down", "" , mode);
                            rvRow.setAdapter(dropdownAdapter);

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<OnlineExamQuestionJsonResponse> call, Throwable t) {
                progressDialog.dismiss();
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }

    /**
     * Posts the edited question to the editNewQuestion endpoint, including question_id, the "Edit"
     * marker and sentOptionIds lined up with the sent options. On success it closes the activity.
     */
    public void editQuestion() {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();
        String baseurl = AppConfig.online_exam + "editNewQuestion/";
        Retrofit retro = CommonNetworking.getRetroClient(context, baseurl, false);
        OnlineExamApiInterface apiService = retro.create(OnlineExamApiInterface.class);
        // The arguments are positional and must match OnlineExamApiInterface.editQuestion. Each of
        // the three option lists has one entry per sent option.
        Call<OnlineExamJsonResponse> pdata = apiService.editQuestion(
                branch,
                academicyear,
                AppConfig.requestfrom,
                username,
                usertype,
                AppConfig.Android,
                AppConfig.Android,
                "Drop Down",
                exam_id,
                subject_id,
                question,
                correctAnswerMarks,
                incorrectAnswerMarks,
                "", "", "", "",
                required,
                question_no,
                hint,
                "Edit",
                question_id,
                multi_correct_ans,
                multiansware,
                answarechecked,
                sentOptionIds
        );
        pdata.enqueue(new Callback<OnlineExamJsonResponse>() {
            @Override
            public void onResponse(Call<OnlineExamJsonResponse> call, Response<OnlineExamJsonResponse> response) {

                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // As with adding, success means an HTTP success whose body reports error as
                    // false. Only then is the toast shown and the activity finished.
                    boolean error = response.body().getError();
                    if (!error) {
                        Toast.makeText(context, "Updated Sucessfully", Toast.LENGTH_SHORT).show();
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<OnlineExamJsonResponse> call, Throwable t) {
                progressDialog.dismiss();
                // A timeout shows the slow-connection notice. Other failures only dismiss the
                // progress dialog and leave the form open for another try.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

}
