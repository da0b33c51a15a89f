/*
 * Runs a student's online exam screen. It fetches the question paper for the exam id passed in the
 * intent and shows one question at a time, choosing the answer widget by question type. Every
 * navigation (next, previous, or a tap on a number in the horizontal question strip through
 * onDraftClicked) changes currentIndex and then calls loadJSON. loadJSON refetches the whole
 * paper, clamps currentIndex to its size, rebuilds the number strip and renders the question at
 * that index, so currentIndex and data are the state shared by the click handlers and the
 * asynchronous Retrofit callback. Separately, askPermission opens the overlay-permission settings
 * screen, and a RESULT_OK return under request code 12 makes preventStatusBarExpansion lay a
 * touch-claiming strip over the status bar.
 */
package com.galrinix.milgrasp.Student.StudentOnlineExam;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamApiInterface;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamOptionAdapter;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamQuestionOptionData;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamQuestionPaperData;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.QuestionsFragments.OnlineExamJsonResponse;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentResult.OnlineExamTableView;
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
 * Implements the number adapter's listener so that a tap on a question number in the strip comes
 * back here as onDraftClicked.
 */
public class StudentOnlineExamStartActivity extends AppCompatActivity implements StudentOnlineExamNumberAdapter.QuestionNumberAdapterListener {
    /**
     * exam_id and exam_name come from the intent extras. question_id is never reassigned in this
     * class, so every request sends the same value and the question to show is picked locally by
     * currentIndex.
     */
    String exam_id = "", exam_name = "", question_id = "";
    Bundle bundle;
    Context context;
    RecyclerView recyclerViewNumber, recycler_view_mcq;
    RadioGroup radio_group_true_false;
    EditText edit_subjective;
    TextView tv_question, tv_marks, tv_negative_marks, tv_question_no,
            tv_linear_scale_low, tv_linear_scale_high;
    RadioButton rb_linear_zero, rb_linear_one, rb_linear_two, rb_linear_three, rb_linear_four,
            rb_linear_five, rb_linear_six, rb_linear_seven, rb_linear_eight, rb_linear_nine, rb_linear_ten;
    Button btn_previous, btn_next, btn_cancel, btn_skip;
    TableLayout tableLayout;
    /**
     * Holds the question paper from the latest successful response. It is cleared at the start of
     * each load and replaced, not appended to, when the response arrives.
     */
    List<OnlineExamQuestionPaperData> data = new ArrayList<>();
    StudentOnlineExamNumberAdapter adapter;
    OnlineExamOptionAdapter onlineExamOptionAdapter;
    /**
     * Index into data of the question on screen. The buttons and onDraftClicked change it before a
     * load, so it can briefly sit outside the list until the response clamps it.
     */
    int currentIndex = 0;
    int selectedQuestionNumber = 0;
    LinearLayout layout_linear_Scale;
    UserDataSQLite userDataSQLite;
    String branch, usertype, name, username, academicyear, barcode;
    CardView card_drop_down;
    Spinner spinner_option;
    /**
     * Spinner labels for the current Drop Down question. Position 0 is the "-select-" placeholder,
     * so spinner position p maps to option p - 1.
     */
    List<String> dropdownList = new ArrayList<>();
    /**
     * Option objects of the current Drop Down or Linear Scale question, taken straight from that
     * question's getOption() list.
     */
    List<OnlineExamQuestionOptionData> dropdownOptionData = new ArrayList<>();
    /**
     * Two spans with horizontal orientation, so the question numbers fill two rows and scroll
     * sideways.
     */
    GridLayoutManager layoutManager;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window feature and fullscreen flags are applied before setContentView, because the title
        // feature must be requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_student_online_exam_start);
        context = this;
        // Reads the logged-in user's session values, which are sent as request parameters on every
        // loadJSON call.
        userDataSQLite = new UserDataSQLite(this);
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();
        recyclerViewNumber = findViewById(R.id.recycler_question_number);
        recycler_view_mcq = findViewById(R.id.recycler_view);

        radio_group_true_false = findViewById(R.id.radio_group_true_false);
        edit_subjective = findViewById(R.id.edit_subjective);
        layout_linear_Scale = findViewById(R.id.layout_linear_Scale);
        tv_question = findViewById(R.id.tv_question);
        tv_marks = findViewById(R.id.tv_marks);
        tv_negative_marks = findViewById(R.id.tv_negative_marks);
        tv_question_no = findViewById(R.id.tv_question_no);
        btn_previous = findViewById(R.id.btn_previous);
        btn_next = findViewById(R.id.btn_next);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_skip = findViewById(R.id.btn_skip);
        card_drop_down = findViewById(R.id.card_drop_down);
        spinner_option = findViewById(R.id.spinner_option);
        rb_linear_zero = findViewById(R.id.rb_linear_zero);
        rb_linear_one = findViewById(R.id.rb_linear_one);
        rb_linear_two = findViewById(R.id.rb_linear_two);
        rb_linear_three = findViewById(R.id.rb_linear_three);
        rb_linear_four = findViewById(R.id.rb_linear_four);
        rb_linear_five = findViewById(R.id.rb_linear_five);
        rb_linear_six = findViewById(R.id.rb_linear_six);
        rb_linear_seven = findViewById(R.id.rb_linear_seven);
        rb_linear_eight = findViewById(R.id.rb_linear_eight);
        rb_linear_nine = findViewById(R.id.rb_linear_nine);
        rb_linear_ten = findViewById(R.id.rb_linear_ten);
        tv_linear_scale_low = findViewById(R.id.tv_linear_scale_low);
        tv_linear_scale_high = findViewById(R.id.tv_linear_scale_high);
        tableLayout = findViewById(R.id.tableLayout);

        //getting bundle data from the intent
        bundle = getIntent().getExtras();
        // Without extras, exam_id keeps its empty default and the request still goes out with it.
        if (bundle != null) {
            exam_id = bundle.getString("exam_id");
            exam_name = bundle.getString("exam_name");
            Log.d("Exam id", exam_id);
        }
        recyclerViewNumber.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(StudentOnlineExamStartActivity.this, 2);
        recyclerViewNumber.setItemAnimator(new DefaultItemAnimator());
        // adapter is still null at this point. A real StudentOnlineExamNumberAdapter is attached
        // each time a load returns a non-empty paper.
        recyclerViewNumber.setAdapter(adapter);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewNumber.setLayoutManager(layoutManager);

        //checking for internet connection
        if (CommonInternetChecker.isOnline(context)) {
            // The first load happens only when a connection is detected. The button handlers below
            // call loadJSON with no such check.
            loadJSON();
        }

        //call the next question-button
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No bounds check here. The index only drives the view, and it is clamped to the
                // paper when the load returns.
                currentIndex++;
                loadJSON();
            }
        });

        //call the previous question-button
        btn_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Can drop to -1 through this path. The response handler raises it back to 0, so
                // index 0 is shown again.
                currentIndex--;
                loadJSON();
            }
        });
    }

    /**
     * Starts one asynchronous fetch of the full paper and renders the question at currentIndex
     * when it returns. Each call shows its own progress dialog, which is dismissed in either
     * callback.
     */
    public void loadJSON() {
        // Empties the list before the request, so until the response arrives data holds no
        // questions.
        data.clear();
        final ProgressDialog pg = new ProgressDialog(context);
        pg.setMessage("Loading , Please wait...");
        pg.show();

        String url = AppConfig.online_exam + "viewOnlineExam_mobile/";
        // Builds a Retrofit client for the viewOnlineExam_mobile/ base URL. The false argument is
        // passed through to CommonNetworking unchanged.
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url,false);
        OnlineExamApiInterface request = retrofit.create(OnlineExamApiInterface.class);
        Call<OnlineExamJsonResponse> call = request.getQuestionsPaper(branch, academicyear, AppConfig.requestfrom, username, usertype, exam_id, question_id);
        call.enqueue(new Callback<OnlineExamJsonResponse>() {
            @Override
            public void onResponse(Call<OnlineExamJsonResponse> call, Response<OnlineExamJsonResponse> response) {
                // The dialog is dismissed first, so it closes whatever branch the response takes
                // below.
                pg.dismiss();
                Log.d("response", data.toString());
                if (response.isSuccessful()) {
                    // A body flagged as an error only hides the number strip. The question views
                    // keep whatever the previous load put in them.
                    if (response.body().getError()) {
                        recyclerViewNumber.setVisibility(View.GONE);
                    } else {
                        data = response.body().getQuestionPaperList();
                        // A null or empty paper is handled like an error: the strip is hidden and
                        // nothing else changes.
                        if (data == null || data.size() == 0) {
                            recyclerViewNumber.setVisibility(View.GONE);

                        } else {
                                // Clamps into 0..size-1. For example, with 3 questions an index of
                                // -1 becomes 0 and an index of 5 becomes 2, so the
                                // get(currentIndex) calls below stay in range.
                                currentIndex = Math.max(0, Math.min(currentIndex, data.size() - 1));
                                //checking for the last index of the array list
                                if (currentIndex == data.size() - 1) {
                                    //if last index button will not be visible to the user
                                    btn_next.setVisibility(View.INVISIBLE);
                                    // On the last question next is hidden and skip is removed,
                                    // while previous stays. With 3 questions at index 2, that
                                    // leaves only previous.
                                    btn_previous.setVisibility(View.VISIBLE);
                                    btn_skip.setVisibility(View.GONE);
                                } else {
                                    btn_next.setVisibility(View.VISIBLE);
                                    btn_previous.setVisibility(View.VISIBLE);
                                    btn_skip.setVisibility(View.VISIBLE);
                                }

                                //checking for the first index of the array list
                                if (currentIndex == 0) {
                                    // The first-index check runs after the last-index check so it
                                    // can override it. With 3 questions at index 0, next is shown
                                    // and previous is hidden. With a single question both checks
                                    // match, and next and previous both end up invisible.
                                    btn_next.setVisibility(data.size() > 1 ? View.VISIBLE : View.INVISIBLE);
                                    btn_previous.setVisibility(View.INVISIBLE);
                                }
                                recyclerViewNumber.setVisibility(View.VISIBLE);
                                // A new adapter is built on every load from the fresh list, with
                                // this activity as its listener, so number taps reach
                                // onDraftClicked.
                                adapter = new StudentOnlineExamNumberAdapter(context, data, StudentOnlineExamStartActivity.this);
                                recyclerViewNumber.setAdapter(adapter);

                                for (int i = 0; i < data.size(); i++) {
                                    // Every read in this body uses currentIndex, not i, so the
                                    // widgets end up showing the single question at currentIndex.
                                    String question_no = data.get(currentIndex).getQuestionNo();
                                    String question = data.get(currentIndex).getQuestion();
                                    String postive_marks = data.get(currentIndex).getMarksCorrectAnswer();
                                    String negative_marks = data.get(currentIndex).getMarksCorrectIncorrectAnswer();
                                    tv_question_no.setText("Question No. " + question_no);
                                    // The question text is parsed as HTML, so markup sent by the
                                    // server is shown as formatting.
                                    tv_question.setText(Html.fromHtml(question));
                                    tv_marks.setText(postive_marks);
                                    tv_negative_marks.setText(negative_marks);

                                    // The type string picks which of six answer areas is visible.
                                    // Types are matched ignoring case, and an unmatched type
                                    // leaves the visibility set by the previous question
                                    // unchanged.
                                    String question_type = data.get(currentIndex).getType();
                                    // MCQ and Fill Ups share one widget: a vertical list of the
                                    // question's options shown through OnlineExamOptionAdapter.
                                    if (question_type.equalsIgnoreCase("MCQ") || question_type.equalsIgnoreCase("Fill Ups")) {
                                        card_drop_down.setVisibility(View.GONE);
                                        tableLayout.setVisibility(View.GONE);
                                        recycler_view_mcq.setVisibility(View.VISIBLE);
                                        radio_group_true_false.setVisibility(View.GONE);
                                        edit_subjective.setVisibility(View.GONE);
                                        layout_linear_Scale.setVisibility(View.GONE);

                                        // The layout manager and adapter are recreated on every
                                        // render, so a new question's options replace the old
                                        // list.
                                        recycler_view_mcq.setHasFixedSize(true);
                                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
                                        recycler_view_mcq.setLayoutManager(layoutManager);
                                        recycler_view_mcq.setItemAnimator(new DefaultItemAnimator());
                                        List<OnlineExamQuestionOptionData> option_data = data.get(currentIndex).getOption();
                                        Log.d("option_data", option_data.toString());
                                        onlineExamOptionAdapter = new OnlineExamOptionAdapter(context, option_data);
                                        recycler_view_mcq.setAdapter(onlineExamOptionAdapter);
                                    } else if (question_type.equalsIgnoreCase("True or False")) {
                                        tableLayout.setVisibility(View.GONE);
                                        recycler_view_mcq.setVisibility(View.GONE);
                                        radio_group_true_false.setVisibility(View.VISIBLE);
                                        edit_subjective.setVisibility(View.GONE);
                                        card_drop_down.setVisibility(View.GONE);
                                        layout_linear_Scale.setVisibility(View.GONE);
                                    } else if (question_type.equalsIgnoreCase("Subjective")) {
                                        tableLayout.setVisibility(View.GONE);
                                        edit_subjective.setVisibility(View.VISIBLE);
                                        recycler_view_mcq.setVisibility(View.GONE);
                                        radio_group_true_false.setVisibility(View.GONE);
                                        card_drop_down.setVisibility(View.GONE);
                                        layout_linear_Scale.setVisibility(View.GONE);
                                    } else if (question_type.equalsIgnoreCase("Drop Down")) {
                                        tableLayout.setVisibility(View.GONE);
                                        edit_subjective.setVisibility(View.GONE);
                                        recycler_view_mcq.setVisibility(View.GONE);
                                        radio_group_true_false.setVisibility(View.GONE);
                                        card_drop_down.setVisibility(View.VISIBLE);
                                        layout_linear_Scale.setVisibility(View.GONE);
                                        // Clears the previous question's labels and options before
                                        // refilling them, so entries don't pile up across loads.
                                        dropdownList.clear();
                                        dropdownOptionData.clear();
                                        dropdownOptionData = data.get(currentIndex).getOption();
                                        // Worked case: options with answers A and B give the list
                                        // "-select-", A, B, so picking B is spinner position 2,
                                        // which is option index 1.
                                        dropdownList.add("-select-");
                                        for (int j = 0; j < dropdownOptionData.size(); j++) {
                                            String option = dropdownOptionData.get(j).getAnswer();
                                            Log.d("dropdown list", option);
                                            dropdownList.add(option);
                                        }

                                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                                                android.R.layout.simple_spinner_item, dropdownList);
                                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        spinner_option.setAdapter(adapter);
                                    } else if (question_type.equalsIgnoreCase("Linear Scale")) {
                                        tableLayout.setVisibility(View.GONE);
                                        edit_subjective.setVisibility(View.GONE);
                                        recycler_view_mcq.setVisibility(View.GONE);
                                        radio_group_true_false.setVisibility(View.GONE);
                                        card_drop_down.setVisibility(View.GONE);
                                        layout_linear_Scale.setVisibility(View.VISIBLE);
                                        dropdownOptionData.clear();
                                        dropdownOptionData = data.get(currentIndex).getOption();
                                        // The four values start empty, so a question with no
                                        // options matches none of the range checks below.
                                        String lowerScale = "", higherScale = "", linearLow = "", linearHigh = "";
                                        // Each pass reads option 0, so the values always come from
                                        // the first option. An empty list skips the loop and the
                                        // labels are set to empty text.
                                        for (int j = 0; j < dropdownOptionData.size(); j++) {
                                            lowerScale = dropdownOptionData.get(0).getLowerScale();
                                            higherScale = dropdownOptionData.get(0).getHigherScale();
                                            linearLow = dropdownOptionData.get(0).getLinearLow();
                                            linearHigh = dropdownOptionData.get(0).getLinearHigh();
                                        }
                                        tv_linear_scale_low.setText(lowerScale);
                                        tv_linear_scale_high.setText(higherScale);
                                        // The low end only toggles the zero button: "0" shows zero
                                        // and one, "1" hides zero. Any other value leaves both as
                                        // the previous question set them.
                                        if (linearLow.equalsIgnoreCase("0")) {
                                            rb_linear_zero.setVisibility(View.VISIBLE);
                                            rb_linear_one.setVisibility(View.VISIBLE);
                                        } else if (linearLow.equalsIgnoreCase("1")) {
                                            rb_linear_zero.setVisibility(View.GONE);
                                            rb_linear_one.setVisibility(View.VISIBLE);
                                        }

                                        // The high end shows the buttons from two up to that
                                        // number and removes the rest. For example, low "1" and
                                        // high "5" show one to five and hide zero and six to ten.
                                        // A high value outside 2 to 10 changes none of them.
                                        if (linearHigh.equalsIgnoreCase("2")) {
                                            rb_linear_two.setVisibility(View.VISIBLE);
                                            rb_linear_three.setVisibility(View.GONE);
                                            rb_linear_four.setVisibility(View.GONE);
                                            rb_linear_five.setVisibility(View.GONE);
                                            rb_linear_six.setVisibility(View.GONE);
                                            rb_linear_seven.setVisibility(View.GONE);
                                            rb_linear_eight.setVisibility(View.GONE);
                                            rb_linear_nine.setVisibility(View.GONE);
                                            rb_linear_ten.setVisibility(View.GONE);
                                        } else if (linearHigh.equalsIgnoreCase("3")) {
                                            rb_linear_two.setVisibility(View.VISIBLE);
                                            rb_linear_three.setVisibility(View.VISIBLE);
                                            rb_linear_four.setVisibility(View.GONE);
                                            rb_linear_five.setVisibility(View.GONE);
                                            rb_linear_six.setVisibility(View.GONE);
                                            rb_linear_seven.setVisibility(View.GONE);
                                            rb_linear_eight.setVisibility(View.GONE);
                                            rb_linear_nine.setVisibility(View.GONE);
                                            rb_linear_ten.setVisibility(View.GONE);
                                        } else if (linearHigh.equalsIgnoreCase("4")) {
                                            rb_linear_two.setVisibility(View.VISIBLE);
                                            rb_linear_three.setVisibility(View.VISIBLE);
                                            rb_linear_four.setVisibility(View.VISIBLE);
                                            rb_linear_five.setVisibility(View.GONE);
                                            rb_linear_six.setVisibility(View.GONE);
                                            rb_linear_seven.setVisibility(View.GONE);
                                            rb_linear_eight.setVisibility(View.GONE);
                                            rb_linear_nine.setVisibility(View.GONE);
                                            rb_linear_ten.setVisibility(View.GONE);
                                        } else if (linearHigh.equalsIgnoreCase("5")) {
                                            rb_linear_two.setVisibility(View.VISIBLE);
                                            rb_linear_three.setVisibility(View.VISIBLE);
                                            rb_linear_four.setVisibility(View.VISIBLE);
                                            rb_linear_five.setVisibility(View.VISIBLE);
                                            rb_linear_six.setVisibility(View.GONE);
                                            rb_linear_seven.setVisibility(View.GONE);
                                            rb_linear_eight.setVisibility(View.GONE);
                                            rb_linear_nine.setVisibility(View.GONE);
                                            rb_linear_ten.setVisibility(View.GONE);
                                        } else if (linearHigh.equalsIgnoreCase("6")) {
                                            rb_linear_two.setVisibility(View.VISIBLE);
                                            rb_linear_three.setVisibility(View.VISIBLE);
                                            rb_linear_four.setVisibility(View.VISIBLE);
                                            rb_linear_five.setVisibility(View.VISIBLE);
                                            rb_linear_six.setVisibility(View.VISIBLE);
                                            rb_linear_seven.setVisibility(View.GONE);
                                            rb_linear_eight.setVisibility(View.GONE);
                                            rb_linear_nine.setVisibility(View.GONE);
                                            rb_linear_ten.setVisibility(View.GONE);
                                        } else if (linearHigh.equalsIgnoreCase("7")) {
                                            rb_linear_two.setVisibility(View.VISIBLE);
                                            rb_linear_three.setVisibility(View.VISIBLE);
                                            rb_linear_four.setVisibility(View.VISIBLE);
                                            rb_linear_five.setVisibility(View.VISIBLE);
                                            rb_linear_six.setVisibility(View.VISIBLE);
                                            rb_linear_seven.setVisibility(View.VISIBLE);
                                            rb_linear_eight.setVisibility(View.GONE);
                                            rb_linear_nine.setVisibility(View.GONE);
                                            rb_linear_ten.setVisibility(View.GONE);
                                        } else if (linearHigh.equalsIgnoreCase("8")) {
                                            rb_linear_two.setVisibility(View.VISIBLE);
                                            rb_linear_three.setVisibility(View.VISIBLE);
                                            rb_linear_four.setVisibility(View.VISIBLE);
                                            rb_linear_five.setVisibility(View.VISIBLE);
                                            rb_linear_six.setVisibility(View.VISIBLE);
                                            rb_linear_seven.setVisibility(View.VISIBLE);
                                            rb_linear_eight.setVisibility(View.VISIBLE);
                                            rb_linear_nine.setVisibility(View.GONE);
                                            rb_linear_ten.setVisibility(View.GONE);
                                        } else if (linearHigh.equalsIgnoreCase("9")) {
                                            rb_linear_two.setVisibility(View.VISIBLE);
                                            rb_linear_three.setVisibility(View.VISIBLE);
                                            rb_linear_four.setVisibility(View.VISIBLE);
                                            rb_linear_five.setVisibility(View.VISIBLE);
                                            rb_linear_six.setVisibility(View.VISIBLE);
                                            rb_linear_seven.setVisibility(View.VISIBLE);
                                            rb_linear_eight.setVisibility(View.VISIBLE);
                                            rb_linear_nine.setVisibility(View.VISIBLE);
                                            rb_linear_ten.setVisibility(View.GONE);
                                        } else if (linearHigh.equalsIgnoreCase("10")) {
                                            rb_linear_two.setVisibility(View.VISIBLE);
                                            rb_linear_three.setVisibility(View.VISIBLE);
                                            rb_linear_four.setVisibility(View.VISIBLE);
                                            rb_linear_five.setVisibility(View.VISIBLE);
                                            rb_linear_six.setVisibility(View.VISIBLE);
                                            rb_linear_seven.setVisibility(View.VISIBLE);
                                            rb_linear_eight.setVisibility(View.VISIBLE);
                                            rb_linear_nine.setVisibility(View.VISIBLE);
                                            rb_linear_ten.setVisibility(View.VISIBLE);
                                        }
                                    } else if (question_type.equalsIgnoreCase("Multiple choice grid")) {
                                        // Multiple choice grid hides the other answer areas and
                                        // has OnlineExamTableView draw a table from the question
                                        // into tableLayout.
                                        edit_subjective.setVisibility(View.GONE);
                                        recycler_view_mcq.setVisibility(View.GONE);
                                        radio_group_true_false.setVisibility(View.GONE);
                                        card_drop_down.setVisibility(View.GONE);
                                        layout_linear_Scale.setVisibility(View.GONE);
                                        tableLayout.setVisibility(View.VISIBLE);
                                        // The third argument is the only difference from the
                                        // Checkbox Grid branch below.
                                        OnlineExamTableView onlineExamTableView = new OnlineExamTableView(context, tableLayout, 1);
                                        onlineExamTableView.createRow(data.get(currentIndex));
                                        // A cell tap reports its row and column positions. Both
                                        // are used as indexes into the current question's option
                                        // list, the row's getNewrow and the column's getNewcolumn,
                                        // and the pair is shown as a toast.
                                        onlineExamTableView.setOnRowItemSelectedListener(new OnlineExamTableView.OnRowItemSelectedListener() {
                                            @Override
                                            public void onSelected(int rowPosition, int columnPosition) {
                                                CommonToast.showToast(context, "Row : " + data.get(currentIndex).getOption().get(rowPosition).getNewrow() + "\n" + "Column : " + data.get(currentIndex).getOption().get(columnPosition).getNewcolumn());
                                            }
                                        });
                                    } else if (question_type.equalsIgnoreCase("Checkbox Grid")) {
                                        // Checkbox Grid fills the same table container as the grid
                                        // above, with a different mode value for
                                        // OnlineExamTableView and the same toast on selection.
                                        edit_subjective.setVisibility(View.GONE);
                                        recycler_view_mcq.setVisibility(View.GONE);
                                        radio_group_true_false.setVisibility(View.GONE);
                                        card_drop_down.setVisibility(View.GONE);
                                        layout_linear_Scale.setVisibility(View.GONE);
                                        tableLayout.setVisibility(View.VISIBLE);
                                        OnlineExamTableView onlineExamTableView = new OnlineExamTableView(context, tableLayout, 2);
                                        onlineExamTableView.createRow(data.get(currentIndex));
                                        onlineExamTableView.setOnRowItemSelectedListener(new OnlineExamTableView.OnRowItemSelectedListener() {
                                            @Override
                                            public void onSelected(int rowPosition, int columnPosition) {
                                                CommonToast.showToast(context, "Row : " + data.get(currentIndex).getOption().get(rowPosition).getNewrow() + "\n" + "Column : " + data.get(currentIndex).getOption().get(columnPosition).getNewcolumn());
                                            }
                                        });
                                    }
                                }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<OnlineExamJsonResponse> call, Throwable t) {
                // Any failure dismisses the dialog and hides the number strip, but only a socket
                // timeout shows a message. Other failures end with no visible notice.
                pg.dismiss();
                recyclerViewNumber.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    //asking for the overlay permission used to block the status bar
    public void askPermission() {
        // Opens the system screen where the user can allow this package to draw over other apps.
        // That permission is needed before preventStatusBarExpansion can add its overlay.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getPackageName()));
        // Request code 12 is the one onActivityResult checks before adding the overlay.
        startActivityForResult(intent, 12);
    }

    //custom view which intercepts all touch events
    public static class customViewGroup extends ViewGroup {
        /**
         * A child-less view group used only as a touch-claiming strip over the status bar.
         */
        public customViewGroup(Context context) {
            super(context);
        }

        /**
         * Left empty because the group never has children to place.
         */
        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // Returns true, so every touch that begins on this group is claimed by it rather than
            // passed on.
            Log.v("customViewGroup", "**********Intercepted");
            return true;
        }
    }

    //blocks status bar expansion by covering the status bar with a touch-intercepting view
    public static void preventStatusBarExpansion(Context context) {
        // Uses the application's WindowManager to add a window, not the activity's own view tree.
        WindowManager manager = ((WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE));

        // The cast requires context to be an Activity. Any other Context throws a
        // ClassCastException here.
        Activity activity = (Activity) context;

        WindowManager.LayoutParams localLayoutParams = new WindowManager.LayoutParams();
        // On older versions this system window type lets the view sit above the status bar; newer
        // versions allow apps only the application overlay type. Both need the overlay
        // permission requested in askPermission.
        localLayoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        // The overlay is anchored to the top edge, over the status bar.
        localLayoutParams.gravity = Gravity.TOP;
        // Not focusable, so key input stays with the exam activity. Not touch-modal, so touches
        // outside the strip still reach the windows beneath it.
        localLayoutParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        // Draws over status bar
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

        // The strip spans the full screen width, so the whole status bar is covered.
        localLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        // The strip height defaults to 0 and is used as is if the platform exposes no
        // status_bar_height dimension.
        int result = 0;
        // Looks up the framework's own status bar height resource by name, so the strip matches
        // the device's status bar.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }

        localLayoutParams.height = result;

        // A transparent pixel format keeps the status bar visible under the strip.
        localLayoutParams.format = PixelFormat.TRANSPARENT;

        customViewGroup view = new customViewGroup(context);

        // Each call adds a new overlay window. This class keeps no reference to the view, so it
        // doesn't remove it later.
        manager.addView(view, localLayoutParams);
    }

    @Override
    public void onDraftClicked(int position) {
        // position comes from the number strip and is used as the new index directly. The response
        // handler still clamps it against the reloaded paper.
        currentIndex = position;
        // Shows the tapped position as a short toast before the reload starts.
        Toast.makeText(context, String.valueOf(position), Toast.LENGTH_SHORT).show();
        loadJSON();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The overlay is added only when the permission screen opened by askPermission returns
        // RESULT_OK. Other results and request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == 12) {
            preventStatusBarExpansion(context);
        }
    }
}
