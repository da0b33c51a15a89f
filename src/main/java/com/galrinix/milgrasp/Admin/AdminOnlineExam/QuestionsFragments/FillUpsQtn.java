/*
 * Builds and sends a fill-in-the-blank exam question, in one of three modes read from the fragment
 * arguments: "add" creates a new question, "edit" loads an existing one and saves changes, and
 * "clone" loads one for read-only display. The admin types the question and marks, and enters one
 * or more answer rows in a RecyclerView. Each click handler first collects the filled rows into
 * the parallel lists multiansware and answarechecked, then checks the marks against
 * remaining_marks. It then calls addQuestion (directly, or through confirmSubmitDialog) or
 * editQuestion. In edit and clone modes, loadJSON fills the same fields and rows asynchronously
 * and replaces the adapter when the response arrives.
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
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamAddQuestions;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamApiInterface;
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
 * Fragment state is kept in plain fields that the click handlers, loadJSON and the two request
 * methods read and write. For example, question and correctAnswerMarks are captured on a click and
 * then read by addQuestion or editQuestion.
 */
public class FillUpsQtn extends Fragment {
    /**
     * Holds "1" when the required checkbox is ticked and "0" otherwise. It is sent as-is in both
     * the add and edit requests.
     */
    String required = "0";
    String hint = "";
    String question, correctAnswerMarks, incorrectAnswerMarks;
    CheckBox cb_required;
    /**
     * Never changes in this class, so every request reports "No" for this flag, even though
     * several answer rows may be sent.
     */
    String multi_correct_ans = "No";
    String mode = "";
    UserDataSQLite userDataSQLite;
    /**
     * Session values read from UserDataSQLite in onCreateView and passed as the leading arguments
     * of every API call.
     */
    String username, usertype, academicyear, branch, barcode, burl;
    EditText edit_question, edit_correct_marks, edit_incorrect_marks, edit_hint;
    RelativeLayout layout_correct_marks_error;
    /**
     * Trimmed text of each non-empty answer row, rebuilt on every button click. answarechecked is
     * filled in step with it, so index i of both lists describes the same row.
     */
    List<String> multiansware = new ArrayList<>();
    /**
     * Receives one "Yes" per entry in multiansware, so every filled row is sent as a correct
     * answer.
     */
    List<String> answarechecked = new ArrayList<>();
    Button btn_preview, btn_add_row, btn_add_another, btn_submit, btn_edit_question, btn_clear, btn_close;
    /**
     * Backing list of the row adapter. Add mode seeds one blank row, and loadJSON appends one row
     * per result item in edit and clone modes.
     */
    List<OnlineExamGridData> rowGridDataList = new ArrayList<>();
    RecyclerView rvRow;
    LinearLayoutManager layoutManager;
    List<OnlineExamQuestionData> data = new ArrayList<>();
    OnlineExamRowGridAdapter rowGridAdapter;
    /**
     * Server option ids for the loaded rows, in row order. editQuestion sends them alongside
     * multiansware. The edit button pads this list with "NA" so it is at least as long as the
     * answer list.
     */
    List<String> optionIds = new ArrayList<>();
    Context context;

    // exam details
    String question_type, exam_id, subject_id, subject_name, exam_name, class_, total_marks, remaining_marks, added_marks, question_id, question_no,
            start_date, end_date, start_time, end_time, no_of_question, instructions;

    public FillUpsQtn() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Reads the session and the arguments, configures the buttons for the mode, sets up the row
     * list, and wires all listeners. In edit and clone modes the question data arrives later
     * through loadJSON's callback, after this method has returned the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fill_ups_qtn,
                container, false);

        // The hosting activity serves as the Context for dialogs, toasts, network clients and the
        // adapter throughout the fragment.
        context = getActivity();

        // get saved user values
        userDataSQLite = new UserDataSQLite(getActivity());
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();
        // burl is computed here but is not passed to any request in this class.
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
        btn_add_row = view.findViewById(R.id.btn_add_row);

        // get bundle values
        Bundle b = getArguments();
        // getArguments() and the "mode" string must both be present. Otherwise the
        // equalsIgnoreCase checks below throw a NullPointerException. A mode other than add, edit
        // or clone leaves every field unset, and no data is loaded.
        mode = b.getString("mode");

        // Add mode shows preview, add another and submit. The dates, times, question count and
        // instructions read here are only used by the preview intent.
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

            btn_preview.setVisibility(View.VISIBLE);
            btn_add_another.setVisibility(View.VISIBLE);
            btn_submit.setVisibility(View.VISIBLE);
            btn_edit_question.setVisibility(View.GONE);
            // The incoming question_no is the number of the last question, so it is incremented
            // for the new one: "4" becomes "5", which is sent as the question number. It must be
            // an integer string, or parseInt throws.
            int q_n = Integer.parseInt(question_no);
            q_n++;
            question_no = String.valueOf(q_n);

        }

        // Edit mode hides the add controls, shows only the edit button, and fetches the stored
        // question. If the device is offline, the form stays empty.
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

            // get question details
            if (CommonInternetChecker.isOnline(context)) {
                // loadJSON runs asynchronously. Its callback fills the fields and replaces
                // rowGridAdapter, so the adapter created further down is only used until the
                // response arrives.
                loadJSON();
            }

        }

        // Clone mode hides every action button and stops the text fields and the add-row button
        // from taking input, so the loaded question can only be viewed.
        if (mode.equalsIgnoreCase("clone")) {

            btn_preview.setVisibility(View.GONE);
            btn_add_another.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
            btn_edit_question.setVisibility(View.GONE);

            // setFocusable(false) keeps the loaded text visible but stops the keyboard from
            // editing it.
            edit_question.setFocusable(false);
            edit_correct_marks.setFocusable(false);
            edit_incorrect_marks.setFocusable(false);
            edit_hint.setFocusable(false);
            btn_add_row.setVisibility(View.GONE);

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

            // get question details
            if (CommonInternetChecker.isOnline(context)) {
                loadJSON();
            }

        }

        // add options layout
        rvRow = (RecyclerView) view.findViewById(R.id.rvrow);
        rvRow.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        rvRow.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRow.setItemAnimator(new DefaultItemAnimator());

        // add grid elements
        if (mode.equalsIgnoreCase("add")) {
            // Add mode starts with one blank row so there is always a field to type into. In edit
            // and clone modes the rows come from loadJSON instead.
            rowGridDataList.add(new OnlineExamGridData(""));
        }
        // The adapter receives the same rowGridDataList and optionIds lists that the click
        // handlers and loadJSON use, plus the mode. The handlers read the edited rows back through
        // getList().
        rowGridAdapter = new OnlineExamRowGridAdapter(context, rowGridDataList, optionIds, "Fill Ups", "", mode);
        rvRow.setAdapter(rowGridAdapter);
        rowGridAdapter.notifyDataSetChanged();

        btn_add_row = (Button) view.findViewById(R.id.btn_add_row);
        btn_add_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                rowGridDataList.add(new OnlineExamGridData(""));
                // The adapter is set again before notifying so the list refreshes. In edit or
                // clone mode loadJSON replaces it once the question has loaded.
                rvRow.setAdapter(rowGridAdapter);
                rowGridAdapter.notifyDataSetChanged();

            }
        });

        // Keeps required in sync with the checkbox. loadJSON's setChecked calls also fire this
        // listener, which writes the value that loadJSON has just stored.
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

        // Shows or hides the over-limit banner as the correct-marks text changes. For example,
        // with remaining_marks "10", typing "1" hides it and "12" shows it. Clearing the field
        // leaves the banner in its last state.
        edit_correct_marks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // remaining_marks must be an integer string. The typed marks are parsed too, so
                // text that is not a whole number makes parseInt throw.
                int rmarks = Integer.parseInt(remaining_marks);
                String correct_mark = edit_correct_marks.getText().toString().trim();
                if (!correct_mark.isEmpty()) {
                    int cmark = Integer.parseInt(correct_mark);
                    if (cmark <= rmarks) {
                        layout_correct_marks_error.setVisibility(View.GONE); // if marks is within remaining marks
                    } else {
                        layout_correct_marks_error.setVisibility(View.VISIBLE);  // if marks is greater than remaining marks
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Validates the form and, if it passes, saves the question with addQuestion("add
        // another"). On success this reopens the add-questions screen for the next question.
        btn_add_another.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                multiansware.clear();
                answarechecked.clear();
                hint = edit_hint.getText().toString().trim();
                question = edit_question.getText().toString().trim();
                correctAnswerMarks = edit_correct_marks.getText().toString().trim();
                incorrectAnswerMarks = edit_incorrect_marks.getText().toString().trim();

                // The loop below checks emptiness on rowGridDataList but reads the trimmed text
                // from the adapter's list at the same index. The two lists are expected to be the
                // same length.
                List<OnlineExamGridData> rowList = rowGridAdapter.getList();
                // A row count of zero only shows a toast and does not stop the code below. The
                // final check on multiansware is what blocks the request in that case.
                if (rowGridDataList.size() != 0) {
                    // Rows with exactly empty text are skipped. A row holding only spaces passes
                    // this check and adds an empty string after trimming.
                    for (int i = 0; i < rowGridDataList.size(); i++) {
                        if (!rowGridDataList.get(i).getName().equals("")) {
                            multiansware.add(rowList.get(i).getName().trim());
                            answarechecked.add("Yes");
                        }
                    }

                    Log.d("option_list", multiansware.toString());
                } else {
                    Toast.makeText(context, "Please enter options", Toast.LENGTH_SHORT).show();
                }

                // The banner is recomputed here from the current text, so the final check below
                // sees an up-to-date visibility. Example: remaining "10" and marks "12" show the
                // banner and block the request.
                if (correctAnswerMarks.isEmpty()) {
                    edit_correct_marks.setError("Please enter marks");
                } else {
                    int rmarks = Integer.parseInt(remaining_marks);
                    String correct_mark = edit_correct_marks.getText().toString().trim();
                    int cmark = Integer.parseInt(correct_mark);
                    if (cmark <= rmarks) {
                        layout_correct_marks_error.setVisibility(View.GONE); // if marks is within remaining marks
                    } else {
                        layout_correct_marks_error.setVisibility(View.VISIBLE);  // if marks is greater than remaining marks
                    }
                }
                if (question.isEmpty()) {
                    edit_question.setError("Please enter question");
                }

                // The request is sent only when the question, the correct marks and at least one
                // filled row are present, and the marks fit in remaining_marks (no banner shown).
                if (!question.isEmpty() && !correctAnswerMarks.isEmpty() && !multiansware.isEmpty()
                        && layout_correct_marks_error.getVisibility() != View.VISIBLE) {
                    addQuestion("add another");
                }


            }
        });

        // Runs the same collection and validation as add another. On success it shows a
        // confirmation dialog instead of sending the request directly.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                multiansware.clear();
                answarechecked.clear();
                hint = edit_hint.getText().toString().trim();
                question = edit_question.getText().toString().trim();
                correctAnswerMarks = edit_correct_marks.getText().toString().trim();
                incorrectAnswerMarks = edit_incorrect_marks.getText().toString().trim();

                List<OnlineExamGridData> rowList = rowGridAdapter.getList();

                if (rowGridDataList.size() != 0) {
                    for (int i = 0; i < rowGridDataList.size(); i++) {
                        if (!rowGridDataList.get(i).getName().equals("")) {
                            multiansware.add(rowList.get(i).getName().trim());
                            answarechecked.add("Yes");
                        }
                    }

                    Log.d("option_list", multiansware.toString());
                } else {
                    Toast.makeText(context, "Please enter options", Toast.LENGTH_SHORT).show();
                }


                if (correctAnswerMarks.isEmpty()) {
                    edit_correct_marks.setError("Please enter marks");
                } else {
                    int rmarks = Integer.parseInt(remaining_marks);
                    String correct_mark = edit_correct_marks.getText().toString().trim();
                    int cmark = Integer.parseInt(correct_mark);
                    if (cmark <= rmarks) {
                        layout_correct_marks_error.setVisibility(View.GONE); // if marks is within remaining marks
                    } else {
                        layout_correct_marks_error.setVisibility(View.VISIBLE);  // if marks is greater than remaining marks
                    }
                }
                if (question.isEmpty()) {
                    edit_question.setError("Please enter question");
                }

                // The same gate as add another: question, marks and at least one filled row must
                // be present, and the marks must be within remaining_marks.
                if (!question.isEmpty() && !correctAnswerMarks.isEmpty() && !multiansware.isEmpty()
                        && layout_correct_marks_error.getVisibility() != View.VISIBLE) {
                    confirmSubmitDialog();
                }

            }
        });

        // Collects the edited rows, then calls editQuestion when question, marks and at least one
        // filled row are present. This gate does not read the over-limit banner, although the
        // banner is still updated above.
        btn_edit_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                multiansware.clear();
                answarechecked.clear();
                hint = edit_hint.getText().toString().trim();
                question = edit_question.getText().toString().trim();
                correctAnswerMarks = edit_correct_marks.getText().toString().trim();
                incorrectAnswerMarks = edit_incorrect_marks.getText().toString().trim();

                List<OnlineExamGridData> rowList = rowGridAdapter.getList();

                if (rowGridDataList.size() != 0) {
                    for (int i = 0; i < rowGridDataList.size(); i++) {
                        if (!rowGridDataList.get(i).getName().equals("")) {
                            multiansware.add(rowList.get(i).getName().trim());
                            answarechecked.add("Yes");
                        }
                    }

                    Log.d("option_list", multiansware.toString());
                } else {
                    Toast.makeText(context, "Please enter options", Toast.LENGTH_SHORT).show();
                }


                if (correctAnswerMarks.isEmpty()) {
                    edit_correct_marks.setError("Please enter marks");
                } else {
                    int rmarks = Integer.parseInt(remaining_marks);
                    String correct_mark = edit_correct_marks.getText().toString().trim();
                    int cmark = Integer.parseInt(correct_mark);
                    if (cmark <= rmarks) {
                        layout_correct_marks_error.setVisibility(View.GONE); // if marks is within remaining marks
                    } else {
                        layout_correct_marks_error.setVisibility(View.VISIBLE);  // if marks is greater than remaining marks
                    }
                }

                // Pads optionIds with "NA" until it reaches the size of multiansware. For example,
                // two loaded ids and three filled rows become [id1, id2, "NA"]. A longer optionIds
                // list is left unchanged.
                for (int i = 0; i < multiansware.size(); i++) {
                    if (optionIds.size() < multiansware.size()) {
                        optionIds.add("NA");
                    }
                }

                if (question.isEmpty()) {
                    edit_question.setError("Please enter question");
                }

                // The existing edit settings are reused: question_no and question_id come from the
                // arguments, and required comes from loadJSON or the checkbox.
                if (!question.isEmpty() && !correctAnswerMarks.isEmpty() && !multiansware.isEmpty()) {
                    editQuestion();
                }


            }
        });

        // Opens OnlineExamView with the exam details taken from the add-mode arguments. The button
        // is only visible in add mode.
        btn_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent int1 = new Intent(context, OnlineExamView.class);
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
                int1.putExtras(b);
                context.startActivity(int1);

            }
        });

        return view;
    }

    /**
     * Posts a new fill-ups question built from the fields captured by the last click. The mode
     * parameter hides the field of the same name, and only decides where to go after a successful
     * save.
     */
    public void addQuestion(final String mode) {
        final ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage("Loading , Please wait...");
        progress.show();

        // Each call builds its own Retrofit client for the endpoint URL through CommonNetworking,
        // then creates the OnlineExamApiInterface from it.
        String Url = AppConfig.online_exam + "addNewQuestion/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, Url, false);
        OnlineExamApiInterface onlineExamApi = retrofit.create(OnlineExamApiInterface.class);
        // Arguments are positional: session values, then the question type "Fill Ups", exam,
        // subject, text and marks, then required, question_no, hint and the multi-answer flag. The
        // parallel answer and "Yes" lists come last.
        Call<OnlineExamJsonResponse> call = onlineExamApi.addQuestion(branch, academicyear, AppConfig.requestfrom, username, usertype,
                AppConfig.Android, AppConfig.Android, "Fill Ups", exam_id, subject_id, question, correctAnswerMarks, incorrectAnswerMarks,
                "", "", "", "", required, question_no, hint, multi_correct_ans,
                multiansware, answarechecked);
        call.enqueue(new Callback<OnlineExamJsonResponse>() {
            @Override
            public void onResponse(Call<OnlineExamJsonResponse> call, Response<OnlineExamJsonResponse> response) {
                progress.dismiss();
                if (response.isSuccessful()) {
                    boolean Error = response.body().getError();
                    if (!Error) {
                        Toast.makeText(context, "Added Sucessfully", Toast.LENGTH_SHORT).show();
                        // The callback can arrive after the fragment has left its activity. In
                        // that case getActivity() is null, and the method returns before the
                        // navigation below would use it.
                        if (getActivity() == null) {
                            return;
                        }
                        // "add another" starts a fresh OnlineExamAddQuestions with the exam
                        // details and closes this screen. Any other mode, such as the "add" sent
                        // by the dialog, just closes it.
                        if (mode.equalsIgnoreCase("add another")) {
                            Intent int1 = new Intent(context, OnlineExamAddQuestions.class);
                            Bundle b = new Bundle();
                            b.putString("exam_id", exam_id);
                            b.putString("subject_id", subject_id);
                            b.putString("subject_name", subject_name);
                            b.putString("exam_name", exam_name);
                            // This intent stores the class under the key "class_", while the
                            // preview intent uses "class".
                            b.putString("class_", class_);
                            b.putString("total_marks", total_marks);
                            int1.putExtras(b);
                            startActivity(int1);
                            getActivity().finish();
                        } else {
                            getActivity().finish();
                        }
                    }
                }
            }

            // Every failure dismisses the progress dialog, but only a socket timeout shows a
            // message. Other errors close silently, and the form stays filled.
            @Override
            public void onFailure(Call<OnlineExamJsonResponse> call, Throwable t) {
                progress.dismiss();
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }

    /**
     * Asks for confirmation before the final save. Only the positive button sends the request, and
     * Cancel leaves the form untouched.
     */
    public void confirmSubmitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Confirm to Call");
        builder.setMessage("Are you sure ,You want to submit the exam ?");

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Sends with mode "add", so a successful save finishes the activity instead of
                // reopening the add screen.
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
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Fetches the stored question by exam_id and question_id. The result is a list where each item
     * carries one answer row with its option id, and the question-level fields are repeated on
     * each item.
     */
    public void loadJSON() {
        final ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage("Loading , Please wait...");
        progress.show();

        String Url = AppConfig.online_exam + "viewOnlineExam/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context, Url, false);
        OnlineExamApiInterface onlineExamApi = retrofit.create(OnlineExamApiInterface.class);
        // Only session values and the two ids identify the question. The arguments must therefore
        // supply exam_id and question_id in edit and clone modes.
        Call<OnlineExamQuestionJsonResponse> call = onlineExamApi.getQuestions(branch, academicyear, AppConfig.requestfrom, username, usertype, exam_id, question_id);
        call.enqueue(new Callback<OnlineExamQuestionJsonResponse>() {
            @Override
            public void onResponse(Call<OnlineExamQuestionJsonResponse> call, Response<OnlineExamQuestionJsonResponse> response) {
                progress.dismiss();
                if (response.isSuccessful()) {
                    boolean Error = response.body().getError();
                    if (!Error) {
                        // getResult may return null. The log call below runs before the null
                        // check and accepts a null list.
                        data = response.body().getResult();
                        Log.d("data", String.valueOf(data));
                        if (data != null && data.size() != 0) {
                            // Each iteration appends row i's answer and option id. Because the
                            // question-level fields below always read item 0, every pass writes
                            // the same values into the form.
                            for (int i = 0; i < data.size(); i++) {

                                // The stored question and hint are HTML, so Html.fromHtml turns
                                // them into styled text before they go into the fields.
                                String question = data.get(0).getQuestion();
                                edit_question.setText(Html.fromHtml(question));
                                String hint = data.get(0).getHint();
                                edit_hint.setText(Html.fromHtml(hint));

                                String marks = data.get(0).getMarksCorrectAnswer();
                                edit_correct_marks.setText(marks);
                                String incorrectMarks = data.get(0).getMarksCorrectIncorrectAnswer();
                                edit_incorrect_marks.setText(incorrectMarks);
                                // The stored flag decides the checkbox state. Only "1", in any
                                // case, ticks it, and any other value clears it.
                                required = data.get(0).getReqQuestion();

                                if (required.equalsIgnoreCase("1")) {
                                    cb_required.setChecked(true);
                                } else {
                                    cb_required.setChecked(false);
                                }

                                // Each row keeps both the answer text and its trimmed
                                // correct-answer value. getCorrectAnswer must not be null, or the
                                // trim call throws.
                                String option = data.get(i).getAnswer();
                                String correct_option = data.get(i).getCorrectAnswer();
                                rowGridDataList.add(new OnlineExamGridData((option), correct_option.trim()));

                                String option_id = data.get(i).getOptionId();
                                optionIds.add(option_id);

                            }

                            // A new adapter replaces the one created in onCreateView, so it shows
                            // the appended rows. Later getList() calls read from this adapter.
                            rowGridAdapter = new OnlineExamRowGridAdapter(context, rowGridDataList, optionIds, "Fill Ups", "", mode);
                            rvRow.setAdapter(rowGridAdapter);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<OnlineExamQuestionJsonResponse> call, Throwable t) {
                progress.dismiss();
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Sends the edited question to the edit endpoint. It uses the values captured by the edit
     * button and the padded optionIds list, and finishes the activity once the server reports
     * success.
     */
    public void editQuestion() {
        final ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage("Loading , Please wait...");
        progress.show();

        String Url = AppConfig.online_exam + "editNewQuestion/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, Url, false);
        OnlineExamApiInterface onlineExamApi = retrofit.create(OnlineExamApiInterface.class);
        // This call follows the add request's layout but adds the "Edit" action, question_id, and
        // the optionIds list, which the edit button has padded to line up with multiansware.
        Call<OnlineExamJsonResponse> call = onlineExamApi.editQuestion(branch, academicyear, AppConfig.requestfrom, username, usertype,
                AppConfig.Android, AppConfig.Android, "Fill Ups", exam_id, subject_id, question, correctAnswerMarks, incorrectAnswerMarks,
                "", "", "", "", required, question_no,
                hint, "Edit", question_id, multi_correct_ans, multiansware, answarechecked, optionIds);

        call.enqueue(new Callback<OnlineExamJsonResponse>() {
            @Override
            public void onResponse(Call<OnlineExamJsonResponse> call, Response<OnlineExamJsonResponse> response) {
                progress.dismiss();
                if (response.isSuccessful()) {
                    boolean Error = response.body().getError();
                    if (!Error) {
                        Toast.makeText(context, "Updated Sucessfully", Toast.LENGTH_SHORT).show();
                        // As with add, a detached fragment skips finish(), and only the toast is
                        // shown.
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().finish();
                    }
                }
            }

            // Failure handling matches addQuestion: the dialog is dismissed, and only timeouts are
            // reported.
            @Override
            public void onFailure(Call<OnlineExamJsonResponse> call, Throwable t) {
                progress.dismiss();
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

}
