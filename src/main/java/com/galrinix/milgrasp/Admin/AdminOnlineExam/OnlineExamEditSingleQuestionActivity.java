/*
 * Opens an existing exam question for editing or viewing. The exam and question details arrive as
 * intent extras, are shown in the header views, and are copied into the arguments of the question
 * form fragment placed in frame_question. The question-type spinner is filled with a placeholder
 * and the eight types, and is handed the stored type. The "mode" extra picks the action bar title
 * and is passed on to the form. getExamMarks posts the exam id with the session fields loaded in
 * onCreate, and on success it refreshes the stored added marks and the question number label.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.QuestionsFragments.CheckboxGridQtn;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.QuestionsFragments.DropdownQtn;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.QuestionsFragments.FillUpsQtn;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.QuestionsFragments.LinearScaleQtn;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.QuestionsFragments.MCQQtn;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.QuestionsFragments.MultipleChoiceGridQtn;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.QuestionsFragments.SubjectiveQtn;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.QuestionsFragments.TrueOrFalseQtn;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineExamEditSingleQuestionActivity extends AppCompatActivity {

    Context context;
    UserDataSQLite userDataSQLite;
    Spinner spinnerQuestionType;
    /**
     * These strings match the spinner entries and the branches in onCreate, which write the same
     * text out as literals, so renaming a type means changing all three places.
     */
    public static final String TYPE_MCQ = "MCQ";
    public static final String TYPE_TRUE_OR_FALSE = "True or False";
    public static final String TYPE_SUBJECTIVE = "Subjective";
    public static final String TYPE_FILL_UPS = "Fill Ups";
    public static final String TYPE_MULTIPLE_CHOICE_GRID = "Multiple choice grid";
    public static final String TYPE_CHECKBOX_GRID = "Checkbox Grid";
    public static final String TYPE_LINEAR_SCALE = "Linear Scale";
    public static final String TYPE_DROPDOWN = "Drop Down";

    /**
     * Index 0 holds a prompt rather than a type, so spinner positions are one ahead of the type
     * order.
     */
    List<String> listQuestionsType = new ArrayList<>();

    /**
     * Read once from UserDataSQLite in onCreate and sent as form fields by getExamMarks.
     */
    String username, usertype, branch, academicyear, barcode;
    /**
     * Filled from the intent extras. They stay null when the intent carries no extras.
     */
    String subject_id, exam_name, start_date, end_date, start_time, end_time, total_marks, no_of_question, subject_name, class_, exam_id, question_type, question_id, question_no;

    Bundle bundle;

    CardView card_exam_info, card_question_no;

    LinearLayout layout_complete_question, layout_marks;

    TextView tv_question_complete_message, tv_exam_name, tv_class, tv_subject, tv_marks_added, tv_marks_remaining, tv_question_no, tv_total_marks;

    int totalmarks = 0, added_marks = 0;

    /**
     * Kept as the strings received, not parsed. getExamMarks overwrites addedtotalmarks, and later
     * setQuestionType calls forward the new value.
     */
    String addedtotalmarks, remaining_marks;
    String name, mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_online_exam_add_questions);
        context = this;

        // This is the default title. Below, "clone" changes it, and any other mode keeps it.
        getSupportActionBar().setTitle("Edit Question");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The session values come from the local SQLite store, not from the intent.
        userDataSQLite = new UserDataSQLite(context);
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();

        spinnerQuestionType = findViewById(R.id.spinner_questions_type);

        card_question_no = findViewById(R.id.card_question_no);

        layout_complete_question = findViewById(R.id.layout_complete_question);
        tv_question_complete_message = findViewById(R.id.tv_question_complete_message);

        card_exam_info = findViewById(R.id.card_exam_info);

        layout_marks = findViewById(R.id.layout_marks);

        tv_exam_name = findViewById(R.id.tv_exam_name);
        tv_class = findViewById(R.id.tv_class);
        tv_subject = findViewById(R.id.tv_subject);
        tv_marks_remaining = findViewById(R.id.tv_marks_remaining);
        tv_marks_added = findViewById(R.id.tv_marks_added);
        tv_total_marks = findViewById(R.id.tv_total_marks);
        tv_question_no = findViewById(R.id.tv_question_no);

        bundle = getIntent().getExtras();
        if (bundle != null) {
            exam_id = bundle.getString("exam_id");
            question_type = bundle.getString("question_type");
            question_id = bundle.getString("question_id");

            Log.d("exam_id",exam_id);
            Log.d("question_type",question_type);
            Log.d("question_id",question_id);

            exam_id = bundle.getString("exam_id");
            subject_name = bundle.getString("subject_name");
            subject_id = bundle.getString("subject_id");
            exam_name = bundle.getString("exam_name");
            start_date = bundle.getString("start_date");
            end_date = bundle.getString("end_date");
            start_time = bundle.getString("start_time");
            end_time = bundle.getString("end_time");
            class_ = bundle.getString("class");
            total_marks = bundle.getString("total_marks");
            no_of_question = bundle.getString("no_of_question");
            question_no = bundle.getString("question_no");
            addedtotalmarks = bundle.getString("addedtotalmarks");
            remaining_marks = bundle.getString("remaining_marks");
            mode = bundle.getString("mode");

            tv_exam_name.setText(exam_name);
            tv_subject.setText(subject_name);
            tv_class.setText(class_);
            tv_total_marks.setText(total_marks);
            // For example, question_no "3" shows as "Question No. 3". getExamMarks later writes
            // the form "Question No : 3" instead.
            tv_question_no.setText("Question No. " + question_no);
            tv_marks_remaining.setText(remaining_marks);
            tv_marks_added.setText(addedtotalmarks);

        }


        // mode is dereferenced outside the null check on bundle, so the launching intent must
        // supply it. Matching ignores case, so "EDIT" also counts as edit.
        if(mode.equalsIgnoreCase("edit"))
        {
            getSupportActionBar().setTitle("Edit Question");
        }
        else if(mode.equalsIgnoreCase("clone"))
        {
            getSupportActionBar().setTitle("View Question");

        }


        // The order matches the TYPE_ constants, with the prompt first.
        listQuestionsType.add("Select Question Type");
        listQuestionsType.add("MCQ");
        listQuestionsType.add("True or False");
        listQuestionsType.add("Subjective");
        listQuestionsType.add("Fill Ups");
        listQuestionsType.add("Multiple choice grid");
        listQuestionsType.add("Checkbox Grid");
        listQuestionsType.add("Linear Scale");
        listQuestionsType.add("Drop Down");

        // The list, the "edit" flag and the stored question_type are passed to the shared
        // CommonSpinner helper.
        CommonSpinner.populateSpinner(this, listQuestionsType, spinnerQuestionType, "edit",question_type);

        // The comparisons ignore case, and each matching branch replaces the form in
        // frame_question. An unrecognised type loads no form at all. On recreation the restored
        // form is kept.
        if (savedInstanceState != null) return;
        // The ifs are independent rather than else-if. The eight literals still differ even
        // ignoring case, so at most one form is installed per call.
        if (question_type.equalsIgnoreCase("MCQ")) {
            setQuestionType(new MCQQtn());

        }


        if (question_type.equalsIgnoreCase("True or False")) {
            setQuestionType(new TrueOrFalseQtn());

        }

        if (question_type.equalsIgnoreCase("Subjective")) {
            setQuestionType(new SubjectiveQtn());

        }

        if (question_type.equalsIgnoreCase("Fill Ups")) {
            setQuestionType(new FillUpsQtn());

        }

        if (question_type.equalsIgnoreCase("Multiple choice grid")) {
            setQuestionType(new MultipleChoiceGridQtn());

        }

        if (question_type.equalsIgnoreCase("Checkbox Grid")) {
            setQuestionType(new CheckboxGridQtn());

        }

        if (question_type.equalsIgnoreCase("Linear Scale")) {
            setQuestionType(new LinearScaleQtn());

        }

        if (question_type.equalsIgnoreCase("Drop Down")) {
            setQuestionType(new DropdownQtn());

        }


    }

    /**
     * Each call builds a fresh argument Bundle from the current field values, so values changed
     * after onCreate, such as addedtotalmarks, are included.
     */
    void setQuestionType(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Bundle args = new Bundle();

        args.putString("exam_id", exam_id);
        args.putString("question_type", question_type);
        args.putString("question_id", question_id);
        // Bundle keys are unique. The later put of "mode" replaces this "edit", so the form
        // receives the intent's mode, for example "clone".
        args.putString("mode","edit");
        args.putString("exam_name", exam_name);
        args.putString("subject_name", subject_name);
        args.putString("subject_id", subject_id);
        args.putString("start_date", start_date);
        args.putString("end_date", end_date);
        args.putString("start_time", start_time);
        args.putString("end_time", end_time);
        args.putString("class", class_);
        args.putString("total_marks", total_marks);
        args.putString("no_of_question", no_of_question);
        args.putString("question_no", question_no);
        args.putString("addedtotalmarks", addedtotalmarks);
        args.putString("remaining_marks", remaining_marks);
        args.putString("mode", mode);


        // set Fragmentclass Arguments
        fragment.setArguments(args);

        // replace removes whatever form is already in frame_question. The commit is asynchronous
        // and not added to the back stack, so Back leaves the activity instead of restoring an
        // earlier form.
        fragmentTransaction.replace(R.id.frame_question, fragment).commit();
    }

    /**
     * The Up arrow acts as Back, which finishes this activity, rather than navigating to a
     * declared parent.
     */
    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }

    //Get Exam marks
    public void getExamMarks() {

        // The URL is the branch subdomain, then the online-exam path, then the endpoint name.
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.online_exam + "getQuestionMarksAndNo";

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jObj = new JSONObject(response);

                    // The reply must be a JSON object with an "error" field. "false", with case
                    // ignored, means success. A missing key or malformed body raises a
                    // JSONException, which is only logged.
                    String error = jObj.getString("error");

                    if (error.equalsIgnoreCase("false")) {

                        // The "result" object must carry both addedtotalmarks and question_no.
                        JSONObject result = jObj.getJSONObject("result");

                        addedtotalmarks = result.getString("addedtotalmarks");
                        question_no = result.getString("question_no");


                        // The round trip through int normalises the number, so "04" displays as 4.
                        // Only the question label is refreshed; tv_marks_added is not rewritten
                        // here.
                        int tempquestionNo = Integer.parseInt(question_no);
                        tv_question_no.setText("Question No : " + String.valueOf(tempquestionNo));

                    } else {

                        // This message is shown for any "error" value other than "false".
                        Toast.makeText(OnlineExamEditSingleQuestionActivity.this, "No data found", Toast.LENGTH_SHORT).show();


                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // This runs after Volley has used up its retries, or on an HTTP or parse failure,
                // and shows the error's text.
                Toast.makeText(OnlineExamEditSingleQuestionActivity.this, error.toString(), Toast.LENGTH_SHORT).show();

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting params
                Map<String, String> params = new HashMap<String, String>();
                // Sent as form-encoded POST fields.
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("exam_id", exam_id);


                return params;

            }


        };
        // Volley adds timeout × multiplier to the timeout on each retry, so a multiplier of 1
        // doubles it. Six attempts then wait 5, 10, 20, 40, 80 and 160 minutes.
        strReq.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 5, 1));  // 5 minutes timeout, 5 retries, backoff multiplier 1
        // Adding request to request queue
        VolleySingleton.getInstance(this).getRequestQueue().add(strReq);

    }


}
