/*
 * Lets an admin add, edit or view a copy of a checkbox-grid exam question, whose row and column
 * labels are typed into two RecyclerView lists. The "mode" argument picks the flow: add starts
 * with one blank row and one blank column and posts through addQuestion, edit and clone first fill
 * the form from the server in loadJSON, and edit saves through editQuestion. State passes between
 * steps through fields: each button handler copies the form into question, the marks, hint,
 * rowList and columnList before any request reads them, and optionIds keeps the server grid ids
 * that editQuestion sends back. Both save requests finish the hosting activity once the server
 * reports no error.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamAddQuestions;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamApiInterface;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamGridAdapter;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamGridData;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamQuestionData;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamQuestionJsonResponse;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamRowGridAdapter;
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
import retrofit2.Retrofit;

/**
 * Holds the form's views, the session values and the row and column state shared by all handlers;
 * it reads its arguments in onCreateView, so it must be created with a Bundle that holds "mode".
 */
public class CheckboxGridQtn extends Fragment {
    Context context;
    /**
     * Session values read once in onCreateView and sent with every request as branch, academic
     * year, user name and user type.
     */
    UserDataSQLite userDataSQLite;
    String academicyear, usertype, username, branch, burl;

    EditText edit_question, edit_correct_marks, edit_incorrect_marks, edit_hint;
    Button btn_preview, btn_submit, btn_add_another, btn_add_column,
            btn_add_row, btn_clear, btn_close, btn_edit_question;
    int countRow = 0, countColumn = 0;
    LinearLayout rowLayout, columnLayout;
    OnlineExamGridAdapter columnGridAdapter;
    OnlineExamRowGridAdapter rowGridAdapter;
    /**
     * Backing lists the two adapters are built with; add mode puts one blank entry in each, and
     * loadJSON appends one entry per result item.
     */
    List<OnlineExamGridData> columnGridDataList = new ArrayList<>();
    List<OnlineExamGridData> rowGridDataList = new ArrayList<>();
    /**
     * Sent as the required flag: "1" while cb_required is checked, "0" otherwise; loadJSON
     * overwrites it with the server value.
     */
    String required = "0";
    CheckBox cb_required;
    String exam_id, subject_id, subject_name, class_, exam_name, total_marks, remaining_marks, no_of_question,
            added_marks, question_no, start_date, end_date, start_time, end_time, instructions, correctAnswerMarks,
            incorrectAnswerMarks;
    /**
     * Its visibility doubles as the result of the marks check: the add-another and submit handlers
     * only send while it is not VISIBLE.
     */
    RelativeLayout layout_correct_marks_error;
    LinearLayoutManager layoutManager;
    RecyclerView rvColumn, rvRow;
    /**
     * question, hint and the marks strings are refilled from the form on each button press;
     * multi_correct_ans stays "No" and is sent as is.
     */
    String barcode, question, question_type, question_id, hint = "", multi_correct_ans = "No", mode = "";
    /**
     * Trimmed, non-blank labels gathered on each press; each handler clears them first so repeated
     * presses do not pile up entries.
     */
    List<String> rowList = new ArrayList<>(), columnList = new ArrayList<>();
    /**
     * Result of the last loadJSON; each item supplies one row label, one column label and one grid
     * id.
     */
    List<OnlineExamQuestionData> data = new ArrayList<>();
    /**
     * Grid ids from the server, index-aligned with the loaded rows and columns. Each adapter gets
     * its own copy, as each drops the id of an entry it deletes.
     */
    List<String> optionIds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checkbox_grid_qtn, container, false);
        context = getActivity();

        // These come from the local session store and go into every request below.
        userDataSQLite = new UserDataSQLite(context);
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();
        burl = CommonSubdomain.getSubdomain(context);

        cb_required = view.findViewById(R.id.cb_required);
        layout_correct_marks_error = view.findViewById(R.id.layout_correct_marks_error);
        edit_question = view.findViewById(R.id.edit_question);
        edit_correct_marks = view.findViewById(R.id.edit_correct_marks);
        edit_incorrect_marks = view.findViewById(R.id.edit_incorrect_marks);
        edit_hint = view.findViewById(R.id.edit_hint);
        btn_preview = view.findViewById(R.id.btn_preview);
        btn_submit = view.findViewById(R.id.btn_submit);
        btn_add_another = view.findViewById(R.id.btn_add_another);
        btn_clear = view.findViewById(R.id.btn_clear);
        btn_close = view.findViewById(R.id.btn_close);
        btn_edit_question = view.findViewById(R.id.btn_edit_question);

        // getArguments() must not be null and must hold "mode"; a missing mode makes
        // equalsIgnoreCase throw. A mode other than add, edit or clone builds no adapters, so the
        // add-row and add-column buttons then do nothing.
        Bundle bundle = getArguments();
        mode = bundle.getString("mode");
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

            // The new question takes the number after the one passed in: "4" becomes "5". A null
            // or non-numeric value makes parseInt throw.
            int my_question_no = Integer.parseInt(question_no) + 1;
            question_no = String.valueOf(my_question_no);
        }
        // Edit mode shows only the update button and fetches the stored question; when offline the
        // form stays empty and both adapters stay null, so the add-row, add-column and update
        // buttons return early.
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

            if (CommonInternetChecker.isOnline(context))
                loadJSON();

        }
        // Clone mode fetches the same question but shows it read-only: every action button is
        // hidden and the text fields cannot take focus.
        if (mode.equalsIgnoreCase("clone")) {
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

            if (CommonInternetChecker.isOnline(context))
                loadJSON();

            btn_preview.setVisibility(View.GONE);
            btn_add_another.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
            btn_edit_question.setVisibility(View.GONE);
            edit_question.setFocusable(false);
            edit_correct_marks.setFocusable(false);
            edit_incorrect_marks.setFocusable(false);
            edit_hint.setFocusable(false);
            // the add buttons are only looked up further below, so hide them through the view
            view.findViewById(R.id.btn_add_column).setVisibility(View.GONE);
            view.findViewById(R.id.btn_add_row).setVisibility(View.GONE);

        }
        rowLayout = (LinearLayout) view.findViewById(R.id.row_layout);
        columnLayout = (LinearLayout) view.findViewById(R.id.column_layout);
        rvRow = (RecyclerView) view.findViewById(R.id.rvrow);
        rvColumn = (RecyclerView) view.findViewById(R.id.rvcolumn);
        // Column list setup; the row list below is set up the same way.
        rvColumn.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        rvColumn.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvColumn.setItemAnimator(new DefaultItemAnimator());


        btn_add_column = (Button) view.findViewById(R.id.btn_add_column);
        btn_add_row = (Button) view.findViewById(R.id.btn_add_row);

        // Only add mode builds adapters here; edit and clone build them in loadJSON, after the
        // fetch has filled the lists and the grid ids.
        if (mode.equalsIgnoreCase("add")) {
            columnGridDataList.add(new OnlineExamGridData(""));
            // In add mode the empty optionIds field itself is passed to both adapters, while
            // loadJSON hands each adapter a copy.
            columnGridAdapter = new OnlineExamGridAdapter(context, columnGridDataList, optionIds, "Checkbox Grid", "column", mode);
            rvColumn.setAdapter(columnGridAdapter);
            columnGridAdapter.notifyDataSetChanged();
        }

        btn_add_column.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null until an adapter exists, as in edit or clone before loadJSON succeeds, so
                // the click is ignored then.
                if (columnGridAdapter == null) {
                    return;
                }
                // Appends a blank entry for the user to fill; the adapter was built with this
                // list, so notifyDataSetChanged shows the new entry.
                columnGridDataList.add(new OnlineExamGridData(""));
                rvColumn.setAdapter(columnGridAdapter);
                columnGridAdapter.notifyDataSetChanged();
            }
        });

        rvRow.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        rvRow.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRow.setItemAnimator(new DefaultItemAnimator());
        if (mode.equalsIgnoreCase("add")) {
            rowGridDataList.add(new OnlineExamGridData(""));
            rowGridAdapter = new OnlineExamRowGridAdapter(context, rowGridDataList, optionIds, "Checkbox Grid", "row", mode);
            rvRow.setAdapter(rowGridAdapter);
            rowGridAdapter.notifyDataSetChanged();
        }
        btn_add_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same guard as the column button: no adapter means no row can be added yet.
                if (rowGridAdapter == null) {
                    return;
                }
                rowGridDataList.add(new OnlineExamGridData(""));
                rvRow.setAdapter(rowGridAdapter);
                rowGridAdapter.notifyDataSetChanged();
            }
        });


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
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Re-checks on every keystroke against remaining_marks: with remaining "10",
                // typing "12" shows the error and deleting back to "1" hides it. Empty text leaves
                // the error as it was, and text parseInt cannot read, or a null remaining_marks,
                // makes it throw.
                int my_rem_marks = Integer.parseInt(remaining_marks);
                String my_txt = edit_correct_marks.getText().toString().trim();
                if (!my_txt.isEmpty()) {
                    int my_v_marks = Integer.parseInt(my_txt);
                    if (my_v_marks <= my_rem_marks) {
                        layout_correct_marks_error.setVisibility(View.GONE);
                    } else {
                        layout_correct_marks_error.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        btn_add_another.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the labels of the previous press before regathering, so rowList and
                // columnList hold only the current form.
                rowList.clear();
                columnList.clear();
                //validation
                question = edit_question.getText().toString().trim();
                correctAnswerMarks = edit_correct_marks.getText().toString().trim();
                incorrectAnswerMarks = edit_incorrect_marks.getText().toString().trim();
                hint = edit_hint.getText().toString().trim();

                // Labels are read through the adapter's list while the loop bound and blank test
                // use rowGridDataList, so the two must have the same length. Blank entries are
                // skipped: rows "A", " ", "B" give rowList [A, B].
                List<OnlineExamGridData> my_rowList = rowGridAdapter.getList();
                if (rowGridDataList.size() != 0) {
                    for (int i = 0; i < rowGridDataList.size(); i++) {
                        // Only labels that are not blank after trimming are added.
                        if (rowGridDataList.get(i).getName() != null && !rowGridDataList.get(i).getName().trim().isEmpty()) {
                            rowList.add(my_rowList.get(i).getName().trim());
                        }
                    }
                    Log.d("rowList", rowList.toString());
                }

                List<OnlineExamGridData> my_columnList = columnGridAdapter.getList();
                if (columnGridDataList.size() != 0) {
                    for (int i = 0; i < columnGridDataList.size(); i++) {
                        if (columnGridDataList.get(i).getName() != null && !columnGridDataList.get(i).getName().trim().isEmpty()) {
                            columnList.add(my_columnList.get(i).getName().trim());
                        }
                    }
                    Log.d("option_list", columnList.toString());
                }
                // Each check reports its own problem, so one press can show several messages;
                // nothing is sent unless the final condition holds.
                if (columnList.size() == 0) {
                    Toast.makeText(context, "Please enter column", Toast.LENGTH_SHORT).show();
                }
                if (rowList.size() == 0) {
                    Toast.makeText(context, "Please enter row", Toast.LENGTH_SHORT).show();
                }
                if (correctAnswerMarks.isEmpty()) {
                    edit_correct_marks.setError("Please enter marks");
                } else {
                    // Repeats the keystroke check because the final condition reads the error
                    // flag; marks above remaining_marks keep it VISIBLE and block the request.
                    // Non-numeric marks make parseInt throw here.
                    int my_rem_marks = Integer.parseInt(remaining_marks);
                    int my_v_marks = Integer.parseInt(edit_correct_marks.getText().toString().trim());
                    if (my_v_marks <= my_rem_marks) {
                        layout_correct_marks_error.setVisibility(View.GONE);
                    } else {
                        layout_correct_marks_error.setVisibility(View.VISIBLE);
                    }
                }
                if (question.isEmpty()) {
                    edit_question.setError("Please enter question");
                }
                // Sends at once and, on success, reopens the add-questions screen for the same
                // exam.
                if (!question.isEmpty() && !correctAnswerMarks.isEmpty() && rowList.size() != 0 &&
                        columnList.size() != 0 && layout_correct_marks_error.getVisibility() != View.VISIBLE) {
                    addQuestion("add another");
                }
            }
        });
        // Same validation as add another, but success opens a confirmation dialog instead of
        // sending at once.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rowList.clear();
                columnList.clear();
                //validation
                question = edit_question.getText().toString().trim();
                correctAnswerMarks = edit_correct_marks.getText().toString().trim();
                incorrectAnswerMarks = edit_incorrect_marks.getText().toString().trim();
                hint = edit_hint.getText().toString().trim();

                List<OnlineExamGridData> my_rowList = rowGridAdapter.getList();
                if (rowGridDataList.size() != 0) {
                    for (int i = 0; i < rowGridDataList.size(); i++) {
                        if (rowGridDataList.get(i).getName() != null && !rowGridDataList.get(i).getName().trim().isEmpty()) {
                            rowList.add(my_rowList.get(i).getName().trim());
                        }
                    }
                    Log.d("rowList", rowList.toString());
                }

                List<OnlineExamGridData> my_columnList = columnGridAdapter.getList();
                if (columnGridDataList.size() != 0) {
                    for (int i = 0; i < columnGridDataList.size(); i++) {
                        if (columnGridDataList.get(i).getName() != null && !columnGridDataList.get(i).getName().trim().isEmpty()) {
                            columnList.add(my_columnList.get(i).getName().trim());
                        }
                    }
                    Log.d("option_list", columnList.toString());
                }
                if (columnList.size() == 0) {
                    Toast.makeText(context, "Please enter column", Toast.LENGTH_SHORT).show();
                }
                if (rowList.size() == 0) {
                    Toast.makeText(context, "Please enter row", Toast.LENGTH_SHORT).show();
                }
                if (correctAnswerMarks.isEmpty()) {
                    edit_correct_marks.setError("Please enter marks");
                } else {
                    int my_rem_marks = Integer.parseInt(remaining_marks);
                    int my_v_marks = Integer.parseInt(edit_correct_marks.getText().toString().trim());
                    if (my_v_marks <= my_rem_marks) {
                        layout_correct_marks_error.setVisibility(View.GONE);
                    } else {
                        layout_correct_marks_error.setVisibility(View.VISIBLE);
                    }
                }
                if (question.isEmpty()) {
                    edit_question.setError("Please enter question");
                }
                if (!question.isEmpty() && !correctAnswerMarks.isEmpty() && rowList.size() != 0
                        && columnList.size() != 0 && layout_correct_marks_error.getVisibility() != View.VISIBLE) {
                    // Only the positive answer in that dialog sends the question.
                    confirmSubmitDialog();
                }

            }
        });
        btn_edit_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode both adapters come from loadJSON, so nothing can be saved until
                // that fetch has filled them.
                if (rowGridAdapter == null || columnGridAdapter == null) {
                    return;
                }
                rowList.clear();
                columnList.clear();
                //validation
                question = edit_question.getText().toString().trim();
                correctAnswerMarks = edit_correct_marks.getText().toString().trim();
                incorrectAnswerMarks = edit_incorrect_marks.getText().toString().trim();
                hint = edit_hint.getText().toString().trim();

                List<OnlineExamGridData> my_rowList = rowGridAdapter.getList();
                if (rowGridDataList.size() != 0) {
                    for (int i = 0; i < rowGridDataList.size(); i++) {
                        if (!rowGridDataList.get(i).getName().isEmpty() || rowGridDataList.get(i).getName() != null) {
                            rowList.add(my_rowList.get(i).getName().trim());
                        }
                    }
                    Log.d("rowList", rowList.toString());
                }

                List<OnlineExamGridData> my_columnList = columnGridAdapter.getList();
                if (columnGridDataList.size() != 0) {
                    for (int i = 0; i < columnGridDataList.size(); i++) {
                        if (!columnGridDataList.get(i).getName().isEmpty() || columnGridDataList.get(i).getName() != null) {
                            columnList.add(my_columnList.get(i).getName().trim());
                        }
                    }
                    Log.d("option_list", columnList.toString());
                }
                // Pads optionIds with "00" until it is as long as the longer of the two lists, so
                // every row and column entry has an id slot at its index. With three loaded ids,
                // four rows and three columns, one "00" is appended. The size check inside the
                // loop stops at that length, so repeated presses add nothing more.
                if (rowGridDataList.size() > columnGridDataList.size()) {
                    for (int i = 0; i < rowGridDataList.size(); i++) {
                        if (optionIds.size() < rowGridDataList.size()) {
                            optionIds.add("00");
                        }
                    }
                } else {
                    for (int i = 0; i < columnGridDataList.size(); i++) {
                        if (optionIds.size() < columnGridDataList.size()) {
                            optionIds.add("00");
                        }
                    }
                }

                if (columnList.size() == 0) {
                    Toast.makeText(context, "Please enter column", Toast.LENGTH_SHORT).show();
                }
                if (rowList.size() == 0) {
                    Toast.makeText(context, "Please enter row", Toast.LENGTH_SHORT).show();
                }
                if (correctAnswerMarks.isEmpty()) {
                    edit_correct_marks.setError("Please enter marks");
                } else {
                    int my_rem_marks = Integer.parseInt(remaining_marks);
                    int my_v_marks = Integer.parseInt(edit_correct_marks.getText().toString().trim());
                    if (my_v_marks <= my_rem_marks) {
                        layout_correct_marks_error.setVisibility(View.GONE);
                    } else {
                        layout_correct_marks_error.setVisibility(View.VISIBLE);
                    }
                }
                if (question.isEmpty()) {
                    edit_question.setError("Please enter question");
                }
                // Unlike add and submit, this condition does not read the marks error flag, so
                // marks above remaining_marks still reach editQuestion.
                if (!question.isEmpty() && !correctAnswerMarks.isEmpty() && rowList.size() != 0
                        && columnList.size() != 0) {
                    editQuestion();
                }

            }
        });
        // Opens the exam view with the exam's details only; the unsaved question in the form is
        // not passed. The date, time and instructions extras are read from the arguments only in
        // add mode, the one mode where this button is visible.
        btn_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OnlineExamView.class);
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
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });


        return view;
    }


    /**
     * Posts the form state to addNewQuestion/ and reads the fields the button handlers just
     * filled, so it must run after their validation. The mode parameter shadows the field: "add
     * another" reopens the add-questions screen, and any other value just closes the activity. The
     * four empty strings are sent as given.
     */
    public void addQuestion(final String mode) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();
        String apiurl = AppConfig.online_exam + "addNewQuestion/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, apiurl, false);
        OnlineExamApiInterface api = retrofit.create(OnlineExamApiInterface.class);
        // rowList and columnList go as two separate lists, each holding only the trimmed non-blank
        // labels.
        Call<OnlineExamJsonResponse> callback = api.addGridQuestion(branch, academicyear,
                AppConfig.requestfrom, username, usertype, AppConfig.Android, AppConfig.Android,
                "Checkbox Grid", exam_id, subject_id, question, correctAnswerMarks,
                incorrectAnswerMarks, "", "", "", "", required, question_no, hint, multi_correct_ans,
                rowList, columnList);
        callback.enqueue(new Callback<OnlineExamJsonResponse>() {
            @Override
            public void onResponse(Call<OnlineExamJsonResponse> call, Response<OnlineExamJsonResponse> response) {
                progressDialog.dismiss();
                // A non-2xx response, or a body whose error flag is true, only closes the dialog;
                // the user stays on the form with no message.
                if (!(response.isSuccessful())) {
                    return;
                } else {
                    OnlineExamJsonResponse jsonResponse = response.body();
                    boolean resultstatus = jsonResponse.getError();
                    if (resultstatus == false) {
                        Toast.makeText(context, "Added Sucessfully", Toast.LENGTH_SHORT).show();
                        // The fragment may have been detached while the request ran; then there is
                        // no activity to start from or finish.
                        if (getActivity() == null) {
                            return;
                        }
                        // Starts a fresh add-questions screen for the same exam and then finishes
                        // this activity, so the back stack does not keep the filled form.
                        if (mode.equalsIgnoreCase("add another")) {
                            Intent intent1 = new Intent(context, OnlineExamAddQuestions.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("exam_id", exam_id);
                            bundle.putString("subject_id", subject_id);
                            bundle.putString("subject_name", subject_name);
                            bundle.putString("exam_name", exam_name);
                            bundle.putString("class_", class_);
                            bundle.putString("total_marks", total_marks);
                            intent1.putExtras(bundle);
                            startActivity(intent1);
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
                // Only timeouts show a message; any other failure just closes the dialog.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Yes calls addQuestion("add"), which finishes the activity on success; Cancel only closes the
     * dialog and keeps the form as typed.
     */
    public void confirmSubmitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Confirm to Call");
        builder.setMessage("Are you sure ,You want to submit the exam ?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                addQuestion("add");
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Fetches the stored question by exam_id and question_id from viewOnlineExam/ and rebuilds the
     * form and both grid lists from it; edit and clone both rely on it to create their adapters.
     */
    public void loadJSON() {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();
        String apiurl = AppConfig.online_exam + "viewOnlineExam/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, apiurl, false);
        OnlineExamApiInterface api = retrofit.create(OnlineExamApiInterface.class);
        Call<OnlineExamQuestionJsonResponse> callback = api.getQuestions(branch, academicyear,
                AppConfig.requestfrom, username, usertype, exam_id, question_id);
        callback.enqueue(new Callback<OnlineExamQuestionJsonResponse>() {
            @Override
            public void onResponse(Call<OnlineExamQuestionJsonResponse> call, Response<OnlineExamQuestionJsonResponse> response) {
                progressDialog.dismiss();
                if (!(response.isSuccessful())) {
                    return;
                } else {
                    OnlineExamQuestionJsonResponse jsonResponse = response.body();
                    boolean resultstatus = jsonResponse.getError();
                    if (resultstatus == false) {
                        data = jsonResponse.getResult();
                        Log.d("data", String.valueOf(data));
                        // A null or empty result leaves both adapters null, so the add-row,
                        // add-column and update buttons stay inert.
                        if (data != null && data.size() != 0) {
                            // Each result item adds one row, one column and its grid id at the
                            // same index, so three items give three rows, three columns and three
                            // ids. The question text, hint, marks and required flag are taken from
                            // the first item on every pass.
                            for (int i = 0; i < data.size(); i++) {
                                String my_question = data.get(0).getQuestion();
                                // Html.fromHtml turns the stored markup into styled text; a later
                                // save sends the trimmed plain text of the field.
                                edit_question.setText(Html.fromHtml(my_question));
                                String my_hint = data.get(0).getHint();
                                edit_hint.setText(Html.fromHtml(my_hint));
                                String my_correct_marks = data.get(0).getMarksCorrectAnswer();
                                edit_correct_marks.setText(my_correct_marks);
                                String my_incorrect_marks = data.get(0).getMarksCorrectIncorrectAnswer();
                                edit_incorrect_marks.setText(my_incorrect_marks);
                                required = data.get(0).getReqQuestion();
                                // A null required value from the server makes equalsIgnoreCase
                                // throw.
                                if (required.equalsIgnoreCase("1")) {
                                    cb_required.setChecked(true);
                                }else{
                                    cb_required.setChecked(false);
                                }
                                String my_row = data.get(i).getRow();
                                String my_column = data.get(i).getColumn();
                                // These append to lists that start empty in edit and clone mode,
                                // since onCreateView adds the blank starter entries only in add
                                // mode.
                                rowGridDataList.add(new OnlineExamGridData(my_row));
                                columnGridDataList.add(new OnlineExamGridData(my_column));
                                String my_gridid = data.get(i).getGridId();
                                optionIds.add(my_gridid);
                            }
                            // Each adapter receives its own copy of optionIds, while the field
                            // keeps the full list that the update handler pads and editQuestion
                            // sends.
                            rowGridAdapter = new OnlineExamRowGridAdapter(context, rowGridDataList, new ArrayList<>(optionIds),
                                    "Checkbox Grid", "row", mode);
                            rvRow.setAdapter(rowGridAdapter);

                            columnGridAdapter = new OnlineExamGridAdapter(context, columnGridDataList, new ArrayList<>(optionIds),
                                    "MCheckbox Grid", "column", mode);
                            rvColumn.setAdapter(columnGridAdapter);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<OnlineExamQuestionJsonResponse> call, Throwable t) {
                progressDialog.dismiss();
                // Same failure handling as addQuestion: only a timeout shows a message.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Sends the edited form with "Edit", question_id and the padded optionIds to editNewQuestion/,
     * then finishes the activity once the server reports no error. Non-2xx responses, error flags
     * and failures behave as in addQuestion.
     */
    public void editQuestion() {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();
        String apiurl = AppConfig.online_exam + "editNewQuestion/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, apiurl, false);
        OnlineExamApiInterface api = retrofit.create(OnlineExamApiInterface.class);
        Call<OnlineExamJsonResponse> callback = api.editGridQuestion(branch, academicyear,
                AppConfig.requestfrom, username, usertype, AppConfig.Android, AppConfig.Android,
                "Checkbox Grid", exam_id, subject_id, question, correctAnswerMarks,
                incorrectAnswerMarks, "", "", "", "", required, question_no, hint, "Edit", question_id,
                multi_correct_ans, rowList, columnList, optionIds);
        callback.enqueue(new Callback<OnlineExamJsonResponse>() {
            @Override
            public void onResponse(Call<OnlineExamJsonResponse> call, Response<OnlineExamJsonResponse> response) {
                progressDialog.dismiss();
                if (!(response.isSuccessful())) {
                    return;
                } else {
                    OnlineExamJsonResponse jsonResponse = response.body();
                    boolean resultstatus = jsonResponse.getError();
                    if (resultstatus == false) {
                        Toast.makeText(context, "Updated Sucessfully", Toast.LENGTH_SHORT).show();
                        // The fragment may have been detached while the request ran; then there is
                        // no activity to finish.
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
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

}
