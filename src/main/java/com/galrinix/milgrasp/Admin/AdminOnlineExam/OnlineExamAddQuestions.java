/*
 * Shows one exam's details taken from the launching intent, asks the server how many marks and
 * questions have already been added, and lets the admin pick a question type whose editor fragment
 * is loaded into the frame below. getExamMarks posts the session fields and exam_id, then stores
 * the added marks, the question count and the derived remaining marks in fields. setQuestionType
 * copies those fields into the fragment's arguments when a type is picked. A type picked before
 * the response arrives passes null for remaining_marks, added_marks and question_no. When the
 * added marks equal the total, the spinner is disabled and a completion message is shown.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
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

public class OnlineExamAddQuestions extends AppCompatActivity
{

    /**
     * Set to this activity in onCreate; used for the session store and the subdomain lookup.
     */
    Context context;
    UserDataSQLite userDataSQLite;

    Spinner spinnerQuestionType;
    /**
     * The placeholder is at index 0, followed by the eight type labels in the order they appear in
     * the spinner.
     */
    List<String> listQuestionsType = new ArrayList<>();
    /**
     * These strings are both the spinner labels and the switch case labels, so changing a value
     * changes which fragment that entry opens.
     */
    public final static String TYPE_MCQ="MCQ";
    public final static String TYPE_TRUE_OR_FALSE="True Or False";
    public final static String TYPE_SUBJECTIVE="Subjective";
    public final static String TYPE_FILL_UPS="Fill Ups";
    public final static String TYPE_MULTIPLE_CHOICE_GRID="Multiple Choice Grid";
    public final static String TYPE_CHECKBOX_GRID="Checkbox Grid";
    public final static String TYPE_LINEAR_SCALE="Linear Scale";
    public final static String TYPE_DROPDOWN="Dropdown";

    TextView tv_exam_name, tv_subject,tv_class,tv_total_marks, tv_marks_remaining,tv_marks_added, tv_question_no,
    tv_question_complete_message;
    CardView card_question_no;
    LinearLayout layout_complete_question;
    /**
     * Exam fields come from the intent extras. remaining_marks, addedtotalmarks and question_no
     * stay null until getExamMarks gets a successful response.
     */
    Bundle bundle;
    String subject_id,subject_name,exam_name,exam_id,class_, total_marks, remaining_marks, name,
    addedtotalmarks, question_no, start_date, end_date, start_time, end_time, no_of_question, instructions;

    /**
     * Session values read from the local SQLite store in onCreate and sent as POST parameters by
     * getExamMarks.
     */
    String username, branch, barcode, academicyear,usertype;




    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_exam_add_questions);
        context=OnlineExamAddQuestions.this;
        getSupportActionBar().setTitle("Add Questions");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userDataSQLite = new UserDataSQLite(context);
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();

        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();


        spinnerQuestionType=findViewById(R.id.spinner_questions_type);
        tv_exam_name=findViewById(R.id.tv_exam_name);
        tv_class=findViewById(R.id.tv_class);
        tv_subject=findViewById(R.id.tv_subject);
        tv_marks_remaining=findViewById(R.id.tv_marks_remaining);
        tv_marks_added=findViewById(R.id.tv_marks_added);
        tv_total_marks=findViewById(R.id.tv_total_marks);
        tv_question_no=findViewById(R.id.tv_question_no);
        card_question_no=findViewById(R.id.card_question_no);
        layout_complete_question=findViewById(R.id.layout_complete_question);
        tv_question_complete_message=findViewById(R.id.tv_question_complete_message);


        // Without extras, every exam field stays null, the header views keep their layout text,
        // and the marks request is still sent.
        bundle=getIntent().getExtras();
        if (bundle!=null)
        {
            exam_id=bundle.getString("exam_id");
            subject_name=bundle.getString("subject_name");
            subject_id=bundle.getString("subject_id");
            exam_name=bundle.getString("exam_name");
            class_=bundle.getString("class");
            total_marks=bundle.getString("total_marks");
            Log.d("exam_id",exam_id);

            start_date=bundle.getString("start_date");
            end_date=bundle.getString("end_date");
            start_time=bundle.getString("start_time");
            end_time=bundle.getString("end_time");
            no_of_question=bundle.getString("no_of_question");
            instructions=bundle.getString("instructions");

            tv_exam_name.setText(exam_name);
            tv_subject.setText(subject_name);
            tv_class.setText(class_);
            tv_total_marks.setText(total_marks);
        }

        // The placeholder matches no case, so selecting it (including the spinner's initial
        // selection) falls to the default branch and loads no fragment.
        listQuestionsType.add("Select Question Type");
        listQuestionsType.add(TYPE_MCQ);
        listQuestionsType.add(TYPE_TRUE_OR_FALSE);
        listQuestionsType.add(TYPE_SUBJECTIVE);
        listQuestionsType.add(TYPE_FILL_UPS);
        listQuestionsType.add(TYPE_MULTIPLE_CHOICE_GRID);
        listQuestionsType.add(TYPE_CHECKBOX_GRID);
        listQuestionsType.add(TYPE_LINEAR_SCALE);
        listQuestionsType.add(TYPE_DROPDOWN);


        // Runs asynchronously. The marks, question number and remaining values appear only after
        // the response, so the spinner is usable before they exist.
        getExamMarks();


        CommonSpinner.populateSpinner(OnlineExamAddQuestions.this,listQuestionsType,spinnerQuestionType,"","");


        spinnerQuestionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
               // Matches on the selected text rather than the position, and builds a new fragment
               // instance on every selection.
               switch (parent.getSelectedItem().toString())
               {
                   case TYPE_MCQ:
                       setQuestionType(new MCQQtn());
                       break;

                   case TYPE_TRUE_OR_FALSE:
                       setQuestionType(new TrueOrFalseQtn());
                       break;

                   case TYPE_SUBJECTIVE:
                       setQuestionType(new SubjectiveQtn());
                       break;

                   case TYPE_FILL_UPS:
                       setQuestionType(new FillUpsQtn());
                       break;

                   case TYPE_MULTIPLE_CHOICE_GRID:
                       setQuestionType(new MultipleChoiceGridQtn());
                       break;

                   case TYPE_CHECKBOX_GRID:
                       setQuestionType(new CheckboxGridQtn());
                       break;

                   case TYPE_LINEAR_SCALE:
                       setQuestionType(new LinearScaleQtn());
                       break;

                   case TYPE_DROPDOWN:
                       setQuestionType(new DropdownQtn());
                       break;

                   default:
                       break;
               }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });







    }

    /**
     * Takes a snapshot of the current field values into the fragment's arguments, so it reflects
     * whatever getExamMarks has stored at the moment of selection.
     */
    void setQuestionType(Fragment fragment)
    {
        FragmentManager manager=getSupportFragmentManager();
        FragmentTransaction ft= manager.beginTransaction();

        Bundle b=new Bundle();
        b.putString("exam_id",exam_id);
        b.putString("subject_id",subject_id);
        b.putString("subject_name",subject_name);
        b.putString("exam_name",exam_name);
        b.putString("class",class_);
        b.putString("total_marks",total_marks);
        b.putString("remaining_marks",remaining_marks);
        b.putString("added_marks",addedtotalmarks);
        b.putString("question_no",question_no);


        b.putString("start_date",start_date);
        b.putString("end_date",end_date);
        b.putString("start_time",start_time);
        b.putString("end_time",end_time);
        b.putString("no_of_question",no_of_question);
        b.putString("instructions",instructions);

        // This screen always opens the question editors with mode "add".
        b.putString("mode","add");


        fragment.setArguments(b);
        // Replace removes whichever question fragment was already in the frame. There is no
        // addToBackStack, so Back leaves the activity instead of returning to the previous type.
        ft.replace(R.id.frame_question,fragment).commit();


    }

    /**
     * The Up arrow runs the back-press behaviour first and then the default Up handling.
     */
    @Override
    public boolean onSupportNavigateUp()
    {
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Posts to the tenant subdomain plus the online-exam path plus "getQuestionMarksAndNo", then
     * updates the marks panel and the lock state from the result.
     */
    public void getExamMarks()
    {
        String URL_getExamMarks = CommonSubdomain.getSubdomain(context) + AppConfig.online_exam + "getQuestionMarksAndNo";

        StringRequest request = new StringRequest(Request.Method.POST, URL_getExamMarks, new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response)
            {
                try
                {
                    JSONObject object = new JSONObject(response);

                    // The server signals success with the string "false" in the "error" field,
                    // compared ignoring case; any other value only shows a toast.
                    if (object.getString("error").equalsIgnoreCase("false"))
                    {
                        JSONObject object1=object.getJSONObject("result");

                        addedtotalmarks = object1.getString("addedtotalmarks");
                        question_no= object1.getString("question_no");

                        // question_no is the count already added, so the label shows the next one.
                        // For example, "4" becomes "Question No : 5".
                        int i=Integer.parseInt(question_no);

                        int next=i+1;


                        tv_question_no.setText("Question No : "+String.valueOf(next));
                        tv_marks_added.setText(addedtotalmarks);
                        int added=Integer.parseInt(addedtotalmarks);
                        int total=Integer.parseInt(total_marks);
                        // For example, total_marks "100" and addedtotalmarks "60" give remaining
                        // 40, which is stored as "40" and passed on to the fragments.
                        int remaining=total-added;
                        remaining_marks=String.valueOf(remaining);
                        tv_marks_remaining.setText(String.valueOf(remaining));

                        // Only exact equality locks the form. With total 50 and added 55,
                        // remaining is -5 and the else branch keeps the spinner enabled.
                        if (added==total)
                        {
                            card_question_no.setVisibility(View.GONE);
                            layout_complete_question.setVisibility(View.VISIBLE);
                            spinnerQuestionType.setEnabled(false);
                            tv_question_complete_message.setText("All questions are added for "+addedtotalmarks+" marks");
                        }
                        else
                        {
                            card_question_no.setVisibility(View.VISIBLE);
                            layout_complete_question.setVisibility(View.GONE);
                            spinnerQuestionType.setEnabled(true);
                            tv_question_complete_message.setText("");

                        }


                    }
                    else
                        Toast.makeText(OnlineExamAddQuestions.this, "No data found", Toast.LENGTH_SHORT).show();

                } catch (JSONException | NumberFormatException e)
                {
                    // A parse failure is only logged. Fields and views set before the failing line
                    // keep their new values; for example, a null total_marks makes parseInt throw
                    // after the question number and added marks are already shown, leaving
                    // remaining_marks unchanged.
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // Network or server failures show the VolleyError text, and the panel keeps its
                // previous values.
                Toast.makeText(OnlineExamAddQuestions.this, error.toString() , Toast.LENGTH_SHORT).show();

            }
        })
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();

                map.put("requestfrom", AppConfig.requestfrom);
                map.put("username", username);
                map.put("branch", branch);
                map.put("academicyear", academicyear);
                map.put("usertype", usertype);
                map.put("exam_id",exam_id);


                return map;
            }
        };

        // The first timeout is 300000 ms, with up to 5 retries. The timeout grows after each retry
        // by Volley's default backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(300000,
                5,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Sent through the app's one request queue.
        RequestQueue queue = VolleySingleton.getInstance(OnlineExamAddQuestions.this).getRequestQueue();
        queue.add(request);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The home item finishes the activity; the event is still passed to the superclass, and
        // its result is returned.
        if (item.getItemId()==android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }
}
