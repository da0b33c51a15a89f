/*
 * Builds or shows a multiple choice grid question for an online exam: a question text, a list of
 * row labels, a list of column labels, marks for a correct and an incorrect answer, a hint and a
 * required flag. The "mode" argument picks the path. In add mode the form starts with one blank
 * row and one blank column and offers submit, add-another and preview. In edit and clone modes
 * loadJSON fetches the stored question and fills the form and both grids, and clone also locks the
 * inputs. Submit and add-another collect the non-empty labels, validate them and send everything
 * through addQuestion.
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
 * Its views, exam details and session values live in fields, so the click handlers and network
 * callbacks set up in onViewCreated can read and update the same form state.
 */
public class MultipleChoiceGridQtn extends Fragment {


   /**
    * Set from getActivity() in onCreate and again in onViewCreated, and used for dialogs, toasts,
    * adapters, the session store and network clients.
    */
   Context context;
   /**
    * Exam details copied from the fragment arguments. Which ones are filled depends on the mode,
    * for example the dates and instructions are read only in add mode.
    */
   String burl,exam_id,exam_name,subject_name,subject_id,class_,total_marks,start_date,end_date,start_time,end_time,no_of_question;
    /**
     * mode starts empty and is replaced by the "mode" argument. remaining_marks is parsed as an
     * int by the marks checks, so it must hold a whole number before the user types marks.
     */
    String instructions,question_no,remaining_marks,mode="",username,usertype,branch,academicyear,barcode,question,correctAnswerMarks,incorrectAnswerMarks;
    Button btn_preview,btn_submit,btn_add_another,btn_clear,btn_close,btn_add_column,btn_add_row,btn_edit_question;
    CheckBox cb_required;
    EditText edit_question,edit_correct_marks,edit_incorrect_marks,edit_hint;
    RecyclerView rvColumn,rvRow;
    LinearLayout columnLayout,rowLayout;
    /**
     * Not read by any of the code in this class.
     */
    int countRow = 0,countColumn = 0;
    LinearLayoutManager layoutManager;
    /**
     * Backing lists for the two grids. In add mode each starts with one blank entry, and in edit
     * and clone mode they are filled from the server results.
     */
    List<OnlineExamGridData> columnGridDataList = new ArrayList<>();
    List<OnlineExamGridData> rowGridDataList = new ArrayList<>();
    /**
     * required is "1" or "0" and follows the checkbox. multi_correct_ans is sent unchanged as "No"
     * with every new question.
     */
    String required = "0",hint="",multi_correct_ans = "No";
    /**
     * Both adapters stay null in edit and clone mode until loadJSON gets a successful, non-empty
     * reply, so the add-row and add-column handlers check for null first.
     */
    OnlineExamGridAdapter columnGridAdapter;
    OnlineExamRowGridAdapter rowGridAdapter;
    /**
     * Rebuilt from the grid entries on every submit or add-another click, and passed to the server
     * call as the row and column label lists.
     */
    List<String> rowList = new ArrayList<>();
    List<String> columnList = new ArrayList<>();
    String question_id,question_type,added_marks;
    /**
     * Question records returned by loadJSON. Each record contributes one row label and one column
     * label.
     */
    List<OnlineExamQuestionData> data = new ArrayList<>();
    RelativeLayout layout_correct_marks_error;
    /**
     * Handed to both grid adapters. In edit and clone mode each adapter gets its own new list
     * holding its elements.
     */
    List<String> optionIds = new ArrayList<>();

    public MultipleChoiceGridQtn() {
        // Required empty public constructor
    }


    /**
     * Only captures the hosting activity as the context. All view work waits for onViewCreated,
     * when the layout exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();

    }

    /**
     * Inflates the grid question layout without attaching it. Every view lookup happens in
     * onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_multiple_choice_grid_qtn, container, false);
    }

    /**
     * Reads the session values and the fragment arguments, sets up the buttons for the chosen
     * mode, builds both grids and wires every listener. The arguments must contain "mode", because
     * it is read with no null check.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        // Branch, academic year, user name and user type from this store go with both server
        // calls. The subdomain read below is stored in burl.
        userDataSQLite = new UserDataSQLite(context);
        academicyear =  userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        username = userDataSQLite.getUsername();
        academicyear =  userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();
        burl = CommonSubdomain.getSubdomain(context);


        cb_required = (CheckBox) view.findViewById(R.id.cb_required);
        layout_correct_marks_error = (RelativeLayout) view.findViewById(R.id.layout_correct_marks_error);
        edit_question = (EditText) view.findViewById(R.id.edit_question);
        edit_correct_marks = (EditText) view.findViewById(R.id.edit_correct_marks);
        edit_incorrect_marks = (EditText) view.findViewById(R.id.edit_incorrect_marks);
        edit_hint = (EditText) view.findViewById(R.id.edit_hint);
        btn_preview = (Button) view.findViewById(R.id.btn_preview);
        btn_submit = (Button) view.findViewById(R.id.btn_submit);
        btn_add_another = (Button) view.findViewById(R.id.btn_add_another);
        btn_clear = (Button) view.findViewById(R.id.btn_clear);
        btn_close = (Button) view.findViewById(R.id.btn_close);
        btn_edit_question = (Button) view.findViewById(R.id.btn_edit_question);

        //get the mode , whether new qtn or edit question or clone question
        Bundle bundle = getArguments();

        // Expected values are "add", "edit" and "clone", compared without regard to case. Any
        // other value skips all three setup blocks, and in that case neither grid gets an adapter.
        mode = bundle.getString("mode");


        //if new question , set the exam id , subject id,name ect,get from previous activity using intent and put in next activity (here)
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

            // A new question can be previewed, saved and followed by another, or saved and closed,
            // so the edit button is hidden.
            btn_preview.setVisibility(View.VISIBLE);
            btn_add_another.setVisibility(View.VISIBLE);
            btn_submit.setVisibility(View.VISIBLE);
            btn_edit_question.setVisibility(View.GONE);

            // The question number passed in belongs to the question before this one, so it is
            // raised by one. For example "4" becomes "5", and that is the number sent with the new
            // question.
            question_no = String.valueOf(Integer.parseInt(question_no) + 1);//increment the question count by 1
        }

        // Edit mode reads the ids it needs to fetch the stored question, hides the add-mode
        // buttons and shows only the edit button.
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

            //to load the question details based on the question id
            if (CommonInternetChecker.isOnline(context)) {
                // Runs only when the device reports a connection. With no connection the form and
                // grids stay empty and both grids have no adapter.
                loadJSON();
            }
        }

        // Clone mode shows the stored question read-only. Every action button is hidden and the
        // text fields stop taking focus, so nothing here can be saved.
        if(mode.equalsIgnoreCase("clone")){
            btn_preview.setVisibility(View.GONE);
            btn_add_another.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
            btn_edit_question.setVisibility(View.GONE);

            //disable all views.
            edit_question.setFocusable(false);
            edit_correct_marks.setFocusable(false);
            edit_incorrect_marks.setFocusable(false);
            edit_hint.setFocusable(false);
            // Looked up here so both add buttons can be hidden. The same views are looked up again
            // further down for the shared setup.
            btn_add_column = (Button) view.findViewById(R.id.btn_add_column);
            btn_add_row = (Button) view.findViewById(R.id.btn_add_row);
            btn_add_column.setVisibility(View.GONE);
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

            //to load the question details based on the question id
            if (CommonInternetChecker.isOnline(context)) {
                // The call is asynchronous and its reply arrives after onViewCreated returns, so
                // rvRow and rvColumn, assigned below, are set by the time loadJSON fills them.
                loadJSON();
            }
        }

        rowLayout = (LinearLayout) view.findViewById(R.id.row_layout);
        columnLayout = (LinearLayout) view.findViewById(R.id.column_layout);
        rvRow = (RecyclerView) view.findViewById(R.id.rvrow);
        rvColumn = (RecyclerView) view.findViewById(R.id.rvcolumn);
        rvColumn.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        rvColumn.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvColumn.setItemAnimator(new DefaultItemAnimator());

        btn_add_column = (Button) view.findViewById(R.id.btn_add_column);
        btn_add_row = (Button) view.findViewById(R.id.btn_add_row);
        // Only add mode builds the column adapter here, over a single blank entry. In the other
        // modes it is built from the server data in loadJSON.
        if(mode.equalsIgnoreCase("add")) {
            columnGridDataList.add(new OnlineExamGridData(""));
            columnGridAdapter = new OnlineExamGridAdapter(context, columnGridDataList, optionIds, "Multiple choice grid", "column", mode);
            rvColumn.setAdapter(columnGridAdapter);
            columnGridAdapter.notifyDataSetChanged();
        }
        //add a column textbox
        btn_add_column.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No adapter yet, as in edit or clone mode before the question loads, so the click
                // does nothing.
                if (columnGridAdapter == null) {
                    return;
                }
                // Adds a blank column entry to the list the adapter was given and redraws the
                // grid, so the user gets one more empty column field.
                columnGridDataList.add(new OnlineExamGridData(""));
                rvColumn.setAdapter(columnGridAdapter);
                columnGridAdapter.notifyDataSetChanged();

            }
        });

        rvRow.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        rvRow.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRow.setItemAnimator(new DefaultItemAnimator());

        // Same setup as the columns: add mode starts the rows with one blank entry, and loadJSON
        // builds the row adapter in the other modes.
        if(mode.equalsIgnoreCase("add")) {
            rowGridDataList.add(new OnlineExamGridData(""));
            rowGridAdapter = new OnlineExamRowGridAdapter(context, rowGridDataList, optionIds, "Multiple choice grid", "row", mode);
            rvRow.setAdapter(rowGridAdapter);
            rowGridAdapter.notifyDataSetChanged();
        }
        btn_add_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rowGridAdapter == null) {
                    return;
                }
                rowGridDataList.add(new OnlineExamGridData(""));
                rvRow.setAdapter(rowGridAdapter);
                rowGridAdapter.notifyDataSetChanged();

            }
        });

        // Mirrors the checkbox into required as "1" or "0". A setChecked call made from loadJSON
        // also goes through this listener whenever it changes the state.
        cb_required.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked)
                {
                    required="1";
                }
                else {
                    required="0";
                }
            }
        });

        //Correct answer marks can't be greater than remaining marks.
        edit_correct_marks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Checks the marks live on every edit. With remaining_marks "10", typing "12" shows
            // the error layout and "10" hides it. Clearing the field changes nothing, so the error
            // keeps its last state.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int remaining_marks1 = Integer.parseInt(remaining_marks);

                String correctMarks = edit_correct_marks.getText().toString().trim();
                if(!correctMarks.isEmpty()){
                    int correctMarks1 = Integer.parseInt(correctMarks);

                    if(correctMarks1 <= remaining_marks1){
                        layout_correct_marks_error.setVisibility(View.GONE);
                    }
                    else{
                        layout_correct_marks_error.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //to add another question
        btn_add_another.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rowList.clear();
                columnList.clear();
                question = edit_question.getText().toString().trim();
                correctAnswerMarks = edit_correct_marks.getText().toString().trim();
                incorrectAnswerMarks = edit_incorrect_marks.getText().toString().trim();
                hint = edit_hint.getText().toString().trim();

                // The emptiness test reads rowGridDataList while the label is taken from the
                // adapter's list at the same index i. The adapter's list must therefore be at
                // least as long as rowGridDataList. Blank entries are skipped, so labels "A", ""
                // and "B" give rowList [A, B].
                List<OnlineExamGridData> list = rowGridAdapter.getList();
                if (rowGridDataList.size() != 0)
                {
                    for (int i = 0; i< rowGridDataList.size(); i++) {
                        if(!rowGridDataList.get(i).getName().isEmpty()) {
                            rowList.add(list.get(i).getName().trim());
                        }
                    }
                    Log.d("rowList", rowList.toString());
                }
                List<OnlineExamGridData> list1 = columnGridAdapter.getList();
                if (columnGridDataList.size() != 0)
                {
                    for (int i = 0; i< columnGridDataList.size(); i++) {
                        if(!columnGridDataList.get(i).getName().isEmpty()) {
                            columnList.add(list1.get(i).getName().trim());
                        }
                    }
                    Log.d("option_list", columnList.toString());
                }

                // Column, row and question checks only warn the user. Whether anything is sent is
                // decided by the combined test below.
                if(columnList.size() == 0){
                    Toast.makeText(context, "Please enter column", Toast.LENGTH_SHORT).show();
                }
                if(rowList.size() == 0){
                    Toast.makeText(context, "Please enter row", Toast.LENGTH_SHORT).show();
                }
                //Validation to ensure all fields are filled
                if(correctAnswerMarks.isEmpty()){
                    edit_correct_marks.setError("Please enter marks");
                }
                else{
                    // Checks the marks again at click time, so the error layout shows the current
                    // result. The combined test below reads that layout's visibility as the
                    // outcome of the marks check.
                    int remaining_marks1 = Integer.parseInt(remaining_marks);
                    int correctMarks1 = Integer.parseInt(edit_correct_marks.getText().toString().trim());

                    if(correctMarks1 <= remaining_marks1){
                        layout_correct_marks_error.setVisibility(View.GONE);
                    }
                    else{
                        layout_correct_marks_error.setVisibility(View.VISIBLE);
                    }

                }
                if(question.isEmpty()){
                    edit_question.setError("Please enter question");
                }
                // A request is only sent once the question, the correct marks and at least one row
                // and one column are all present, and the marks fit in the remaining marks.
                if(!question.isEmpty() && !correctAnswerMarks.isEmpty() && rowList.size() != 0 && columnList.size() != 0
                        && layout_correct_marks_error.getVisibility() != View.VISIBLE) {
                    addQuestion("add another");
                }
            }
        });

        //to submit the question details.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rowList.clear();
                columnList.clear();
                question = edit_question.getText().toString().trim();
                correctAnswerMarks = edit_correct_marks.getText().toString().trim();
                incorrectAnswerMarks = edit_incorrect_marks.getText().toString().trim();
                hint = edit_hint.getText().toString().trim();

                List<OnlineExamGridData> list = rowGridAdapter.getList();
                if (rowGridDataList.size() != 0)
                {
                    for (int i = 0; i< rowGridDataList.size(); i++) {
                        if(!rowGridDataList.get(i).getName().isEmpty()) {
                            rowList.add(list.get(i).getName().trim());
                        }
                    }
                    Log.d("rowList", rowList.toString());
                }
                List<OnlineExamGridData> list1 = columnGridAdapter.getList();
                if (columnGridDataList.size() != 0)
                {
                    for (int i = 0; i< columnGridDataList.size(); i++) {
                        if(!columnGridDataList.get(i).getName().isEmpty()) {
                            columnList.add(list1.get(i).getName().trim());
                        }
                    }
                    Log.d("option_list", columnList.toString());
                }

                if(columnList.size() == 0){
                    Toast.makeText(context, "Please enter column", Toast.LENGTH_SHORT).show();
                }
                if(rowList.size() == 0){
                    Toast.makeText(context, "Please enter row", Toast.LENGTH_SHORT).show();
                }
                if(correctAnswerMarks.isEmpty()){
                    edit_correct_marks.setError("Please enter marks");
                }
                else{
                    int remaining_marks1 = Integer.parseInt(remaining_marks);
                    int correctMarks1 = Integer.parseInt(edit_correct_marks.getText().toString().trim());

                    if(correctMarks1 <= remaining_marks1){
                        layout_correct_marks_error.setVisibility(View.GONE);
                    }
                    else{
                        layout_correct_marks_error.setVisibility(View.VISIBLE);
                    }

                }
                if(question.isEmpty()){
                    edit_question.setError("Please enter question");
                }
                // Same condition as add-another, but a valid form opens the confirmation dialog,
                // which then calls addQuestion with "add".
                if(!question.isEmpty() && !correctAnswerMarks.isEmpty() && rowList.size() != 0 && columnList.size() != 0
                        && layout_correct_marks_error.getVisibility() != View.VISIBLE) {
                    confirmSubmitDialog();
                }

            }
        });

        //to preview the online exam paper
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

    }
    UserDataSQLite userDataSQLite;
    /**
     * Sends the form state held in the fields, as gathered by the last submit or add-another
     * click, to the addNewQuestion endpoint. The parameter hides the fragment's mode field. "add
     * another" reopens the add-questions screen for the same exam, and any other value just closes
     * the current screen.
     */
    public void addQuestion(final String mode) {
        // Shown for the whole request and dismissed in both the success and failure callbacks.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();


        String url = AppConfig.online_exam+"addNewQuestion/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
        OnlineExamApiInterface api = retrofit.create(OnlineExamApiInterface.class);
        // Sends the question type "Multiple choice grid" with four empty string arguments, the
        // required flag, the question number, the hint, multi_correct_ans and the two label lists
        // collected from the grids.
        Call<OnlineExamJsonResponse> call = api.addGridQuestion(branch,academicyear, AppConfig.requestfrom,username,usertype,
                AppConfig.Android,AppConfig.Android,"Multiple choice grid",exam_id,subject_id,question,
                correctAnswerMarks,incorrectAnswerMarks,"","","","",required,
                question_no,hint,multi_correct_ans,rowList,columnList);

        call.enqueue(new Callback<OnlineExamJsonResponse>() {
            @Override
            public void onResponse(Call<OnlineExamJsonResponse> call, Response<OnlineExamJsonResponse> response) {
                progressDialog.dismiss();
                // Only a successful HTTP reply whose body says error is false counts as saved. Any
                // other outcome dismisses the progress dialog and leaves the form as it was.
                if (response.isSuccessful()) {

                    OnlineExamJsonResponse onlineExamObj = response.body();
                    if (onlineExamObj.getError() == false) {


                        Toast.makeText(context, "Added Sucessfully", Toast.LENGTH_SHORT).show();
                        // The reply can arrive after the fragment has left its activity. In that
                        // case the toast still shows, but nothing is started or finished.
                        if (getActivity() == null) {
                            return;
                        }
                        if(mode.equalsIgnoreCase("add another"))
                        {
                            // Starts a new add-questions screen carrying the exam and subject
                            // identity plus total marks, then finishes this one, so the next
                            // question starts from a fresh form.
                            Intent intent = new Intent(context, OnlineExamAddQuestions.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("exam_id",exam_id);
                            bundle.putString("subject_id",subject_id);
                            bundle.putString("subject_name",subject_name);
                            bundle.putString("exam_name",exam_name);
                            bundle.putString("class_",class_);
                            bundle.putString("total_marks",total_marks);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            getActivity().finish();
                        }
                        else{
                            //close the current view if clicks on submit
                            getActivity().finish();
                        }

                    }
                }
            }

            // Only a socket timeout gets a message. Other failures just close the progress dialog
            // silently.
            @Override
            public void onFailure(Call<OnlineExamJsonResponse> call, Throwable t) {
                progressDialog.dismiss();
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });



    }

    //Dialog to confirm exam submission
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
        AlertDialog alert = builder.create();
        alert.show();
    }

    //to load the question details for edit or clone.
    public void loadJSON() {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();


        String url = AppConfig.online_exam+"viewOnlineExam/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
        OnlineExamApiInterface api = retrofit.create(OnlineExamApiInterface.class);
        Call<OnlineExamQuestionJsonResponse> call = api.getQuestions(branch,academicyear, AppConfig.requestfrom,username,usertype,
                exam_id,question_id);

        call.enqueue(new Callback<OnlineExamQuestionJsonResponse>() {
            @Override
            public void onResponse(Call<OnlineExamQuestionJsonResponse> call, Response<OnlineExamQuestionJsonResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {

                    OnlineExamQuestionJsonResponse onlineExamObj = response.body();
                    if (onlineExamObj.getError() == false) {
                        // Replaces data with the server's list. A null or empty list leaves the
                        // form untouched and both grids without an adapter.
                        data = response.body().getResult();
                        Log.d("data", String.valueOf(data));
                        if(data != null && data.size() != 0) {

                            for (int i = 0; i < data.size(); i++) {
                                // The question text, hint, marks and required flag are read from
                                // the first record on every pass. Each record adds its own row and
                                // column label, so three records give three rows and three
                                // columns.
                                String question = data.get(0).getQuestion();
                                edit_question.setText(Html.fromHtml(question));
                                String hint = data.get(0).getHint();
                                edit_hint.setText(Html.fromHtml(hint));
                                String marksCorrectAnswer = data.get(0).getMarksCorrectAnswer();
                                edit_correct_marks.setText(marksCorrectAnswer);
                                String marksCorrectIncorrectAnswer = data.get(0).getMarksCorrectIncorrectAnswer();
                                edit_incorrect_marks.setText(marksCorrectIncorrectAnswer);
                                // Drives the checkbox from the stored flag. Any value other than
                                // "1" unchecks it, and the checkbox listener keeps required equal
                                // to "1" or "0".
                                required = data.get(0).getReqQuestion();
                                if(required.equalsIgnoreCase("1")){
                                    cb_required.setChecked(true);
                                }
                                else{
                                    cb_required.setChecked(false);
                                }
                                String row = data.get(i).getRow();
                                String column = data.get(i).getColumn();

                                rowGridDataList.add(new OnlineExamGridData(row));
                                columnGridDataList.add(new OnlineExamGridData(column));
                            }

                            //to load the no. of rows , columns during edit question.
                            rowGridAdapter = new OnlineExamRowGridAdapter(context, rowGridDataList, new ArrayList<>(optionIds), "Multiple choice grid","row",mode);
                            rvRow.setAdapter(rowGridAdapter);

                            columnGridAdapter = new OnlineExamGridAdapter(context, columnGridDataList, new ArrayList<>(optionIds), "Multiple choice grid","column",mode);
                            rvColumn.setAdapter(columnGridAdapter);
                        }

                    }
                }
            }

            // Only a socket timeout gets a message. On any other failure the form and grids stay
            // empty.
            @Override
            public void onFailure(Call<OnlineExamQuestionJsonResponse> call, Throwable t) {
                progressDialog.dismiss();
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });

    }

}
