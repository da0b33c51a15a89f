/*
 * Lists the questions of one exam, using the exam details passed as extras. Every time the screen
 * resumes, `getExamMarks` fetches the marks and number of questions added so far. Then, whatever
 * the outcome, `loadQuestions` fetches the question list and builds the adapter with those
 * figures. Because of that order, the rows always get the marks from the fetch just made. The mode
 * extra decides the button: "edit" shows add-question, "clone" shows clone. Cloning sends the ids
 * of the listed questions and closes the screen on success.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.QuestionsFragments.OnlineExamJsonResponse;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The questions of one exam, opened from a row of the "My" list. In "edit" mode each question can
 * be edited or deleted and more can be added; in "clone" mode they are shown to be viewed and the
 * exam's questions can be cloned.
 */
public class OnlineExamEdit extends AppCompatActivity {

    Context context;
    String branch, academicyear, username, usertype;
    /**
     * `total_marks` defaults to "0" and `mode` to "edit" when the extras leave them out.
     */
    String exam_id, exam_name, subject_name, subject_id, start_date, end_date, start_time, end_time, class_,
            total_marks = "0", no_of_question, instructions, mode = "edit";
    /**
     * The figures from the marks request; they stay "0" until a reply parses and keep their last
     * values if a later one fails.
     */
    String question_no = "0", addedtotalmarks = "0", remaining_marks = "0";
    TextView tv_exam_name, tv_class, tv_subject, tv_total_marks, tv_marks_added, tv_marks_remaining;
    RecyclerView recyclerView;
    LinearLayout nodatafoundview;
    Button btn_add_question, btn_clone;
    /**
     * The questions last loaded; `cloneQuestions` takes its ids from here, so cloning follows what
     * is on screen.
     */
    List<OnlineExamData> questions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_exam_edit);
        context = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();
        usertype = userDataSQLite.getUsertype();

        Bundle bundle = getIntent().getExtras();
        exam_id = bundle.getString("exam_id");
        exam_name = bundle.getString("exam_name");
        subject_name = bundle.getString("subject_name");
        subject_id = bundle.getString("subject_id");
        start_date = bundle.getString("start_date");
        end_date = bundle.getString("end_date");
        start_time = bundle.getString("start_time");
        end_time = bundle.getString("end_time");
        class_ = bundle.getString("class");
        total_marks = bundle.getString("total_marks", "0");
        no_of_question = bundle.getString("no_of_question");
        instructions = bundle.getString("instructions");
        mode = bundle.getString("mode", "edit");
        // Only "clone", ignoring case, gives the clone title; any other mode reads as editing.
        getSupportActionBar().setTitle(mode.equalsIgnoreCase("clone") ? "Clone Questions" : "Edit Questions");

        tv_exam_name = findViewById(R.id.tv_exam_name);
        tv_class = findViewById(R.id.tv_class);
        tv_subject = findViewById(R.id.tv_subject);
        tv_total_marks = findViewById(R.id.tv_total_marks);
        tv_marks_added = findViewById(R.id.tv_marks_added);
        tv_marks_remaining = findViewById(R.id.tv_marks_remaining);
        tv_exam_name.setText(exam_name);
        tv_class.setText(class_);
        tv_subject.setText(subject_name);
        tv_total_marks.setText(total_marks);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        nodatafoundview = findViewById(R.id.nodatafoundview);
        btn_add_question = findViewById(R.id.btn_add_question);
        btn_clone = findViewById(R.id.btn_clone);
        // A mode that is neither "edit" nor "clone" hides both buttons.
        btn_add_question.setVisibility(mode.equalsIgnoreCase("edit") ? View.VISIBLE : View.GONE);
        btn_clone.setVisibility(mode.equalsIgnoreCase("clone") ? View.VISIBLE : View.GONE);
        btn_add_question.setOnClickListener(view -> {
            Intent intent = new Intent(context, OnlineExamAddQuestions.class);
            // All the exam extras are passed on, so the add screen gets the same exam.
            intent.putExtras(getIntent().getExtras());
            startActivity(intent);
        });
        btn_clone.setOnClickListener(view -> cloneQuestions());
    }

    /** Loads again on return, so questions added or edited meanwhile show. */
    @Override
    protected void onResume() {
        super.onResume();
        // `onResume` also runs after `onCreate`, so this is the first load too; returning from
        // adding a question loads again.
        if (CommonInternetChecker.isOnline(context)) {
            getExamMarks();
        } else {
            CommonInternetChecker.showFlash(context, "No Internet Connection");
        }
    }

    /** The marks and number of the questions added so far; then the questions. */
    private void getExamMarks() {
        // POSTs form parameters for `exam_id`; whether it succeeds, fails or cannot be parsed, it
        // goes on to `loadQuestions`.
        StringRequest request = new StringRequest(Request.Method.POST,
                CommonSubdomain.getSubdomain(context) + AppConfig.online_exam + "getQuestionMarksAndNo", response -> {
            try {
                JSONObject object = new JSONObject(response);
                if (object.getString("error").equalsIgnoreCase("false")) {
                    JSONObject result = object.getJSONObject("result");
                    addedtotalmarks = result.getString("addedtotalmarks");
                    question_no = result.getString("question_no");
                    // Total 50 with 35 added gives 15 remaining; a non-number leaves the old
                    // figures on screen.
                    remaining_marks = String.valueOf(Integer.parseInt(total_marks) - Integer.parseInt(addedtotalmarks));
                    tv_marks_added.setText(addedtotalmarks);
                    tv_marks_remaining.setText(remaining_marks);
                }
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
            // Called even after a parse error or an error flag, so the questions show without
            // fresh marks.
            loadQuestions();
        }, error -> loadQuestions()) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("usertype", usertype);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("exam_id", exam_id);
                return params;
            }
        };
        VolleySingleton.getInstance(context).getRequestQueue().add(request);
    }

    /**
     * Replaces the question list and builds a new adapter with the exam details and the current
     * mark figures.
     */
    private void loadQuestions() {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();
        CommonNetworking.getRetroClient(context, AppConfig.online_exam + "getQuestionList/", false)
                .create(OnlineExamApiInterface.class)
                .getQuestionList(branch, academicyear, AppConfig.requestfrom, username, usertype, exam_id)
                .enqueue(new Callback<OnlineExamJsonResponse>() {
                    @Override
                    public void onResponse(Call<OnlineExamJsonResponse> call, Response<OnlineExamJsonResponse> response) {
                        progressDialog.dismiss();
                        // An error flag or a missing list gives an empty list, not null, so the
                        // checks below are safe.
                        questions = response.isSuccessful() && !response.body().getError() && response.body().getQuestion_list() != null
                                ? response.body().getQuestion_list() : new ArrayList<>();
                        // The adapter gets `question_no`, `addedtotalmarks` and `remaining_marks`
                        // as they stand after `getExamMarks`.
                        recyclerView.setAdapter(new OnlineExamEditQuestionsAdapter(context, questions, exam_id, subject_id, exam_name,
                                subject_name, start_date, end_date, start_time, end_time, class_, total_marks, no_of_question,
                                question_no, addedtotalmarks, remaining_marks, mode));
                        recyclerView.setVisibility(questions.isEmpty() ? View.GONE : View.VISIBLE);
                        nodatafoundview.setVisibility(questions.isEmpty() ? View.VISIBLE : View.GONE);
                        // Clone is disabled when there is nothing to clone.
                        btn_clone.setEnabled(!questions.isEmpty());
                    }

                    @Override
                    public void onFailure(Call<OnlineExamJsonResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        // On failure `questions` keeps its old contents, so the clone button state
                        // is not changed.
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    }
                });
    }

    /** Clones the exam's questions listed here. */
    private void cloneQuestions() {
        // Sends the ids of every listed question, in list order; with no questions the list is
        // empty.
        List<String> ids = new ArrayList<>();
        for (OnlineExamData question : questions) {
            ids.add(question.getId());
        }
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Cloning , Please wait...");
        progressDialog.show();
        CommonNetworking.getRetroClient(context, AppConfig.online_exam + "cloneQuestion/", false)
                .create(OnlineExamApiInterface.class)
                .cloneQuestion(branch, academicyear, AppConfig.requestfrom, username, usertype, AppConfig.Android, AppConfig.Android,
                        exam_id, subject_id, ids)
                .enqueue(new Callback<OnlineExamJsonResponse>() {
                    @Override
                    public void onResponse(Call<OnlineExamJsonResponse> call, Response<OnlineExamJsonResponse> response) {
                        progressDialog.dismiss();
                        if (response.isSuccessful() && !response.body().getError()) {
                            Toast.makeText(context, "Cloned successfully", Toast.LENGTH_SHORT).show();
                            // After a successful clone the screen closes.
                            finish();
                        } else {
                            CommonToast.somethingWentWrong(context);
                        }
                    }

                    @Override
                    public void onFailure(Call<OnlineExamJsonResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        CommonToast.somethingWentWrong(context);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
