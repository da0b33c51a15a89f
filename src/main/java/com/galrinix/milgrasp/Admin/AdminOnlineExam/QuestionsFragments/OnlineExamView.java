/*
 * Activity that shows one online exam, using details passed in intent extras, and lists that
 * exam's question papers. onCreate reads session values from SQLite and the extras, fills the
 * header views, then calls loadJSON. loadJSON fetches the paper list over Retrofit and shows
 * either the RecyclerView or the empty-state layout; a swipe reruns it. onCreateOptionsMenu calls
 * getExamMarks, a Volley POST that fills marks added and remaining and hides the add-question item
 * once they equal the total. A paging path, implementScrollListener and loadMoreJSON, appends
 * later pages to the same list using the running count offset.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam.QuestionsFragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamAddQuestions;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamApiInterface;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamQuestionAdapter;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamQuestionPaperData;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing OnRefreshListener lets onCreate register the activity itself, so a swipe gesture
 * calls onRefresh.
 */
public class OnlineExamView extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    Toolbar toolbar;
    Context context;
    Bundle bundle;
    TextView tv_examname, tv_subjectname, tv_startdate, tv_enddate, tv_start_time, tv_end_time, tv_classname, tv_no_of_questions,
            tv_totakmarks, tv_instructions,tv_total_marks,tv_marks_added,tv_marks_remaining;
    LinearLayout layout_no_data;
    SwipeRefreshLayout swipe_refresh_layout;
    RecyclerView recyclerView;
    OnlineExamQuestionAdapter adapter;
    /**
     * The exam fields are copied from the extras in onCreate and forwarded unchanged to
     * OnlineExamAddQuestions. question_id is set here and not reassigned in this class, and it
     * goes into every getQuestionsPaper call.
     */
    String exam_id, subject_name, exam_name, subject_id,
            start_date, end_date, start_time, end_time,
            class_, total_marks, no_of_question, instructions, question_id = "",
            academicyear, usertype, username, branch, name, barcode;
    /**
     * Static, so the last page from loadMoreJSON is shared by every instance of this activity.
     */
    private static List<OnlineExamQuestionPaperData> moreData;
    /**
     * The list handed to the adapter. loadJSON replaces the reference, and loadMoreJSON appends to
     * whatever list loadJSON last stored.
     */
    List<OnlineExamQuestionPaperData> data = new ArrayList<>();
    int curSize;
    /**
     * Paging offset placed in the loadMoreJSON URL. It grows by each page's row count: after pages
     * of 10 and 5 rows it is 15, so the next path ends "10/15/".
     */
    int count;
    LinearLayoutManager layoutManager;
    ProgressBar loadMoreProgressbar;
    /**
     * Set when loadMoreJSON starts and cleared in both of its callbacks, so scroll events cannot
     * start overlapping page requests.
     */
    boolean loading;

    UserDataSQLite userDataSQLite;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_exam_view);
        context = OnlineExamView.this;
        getSupportActionBar().setTitle("Online Exam");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // These session values become the request parameters of every call in this class.
        userDataSQLite = new UserDataSQLite(context);
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();

        tv_examname = (TextView) findViewById(R.id.tv_examname);
        tv_subjectname = (TextView) findViewById(R.id.tv_subjectname);
        tv_startdate = (TextView) findViewById(R.id.tv_startdate);
        tv_enddate = (TextView) findViewById(R.id.tv_enddate);
        tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        tv_classname = (TextView) findViewById(R.id.tv_classname);
        tv_no_of_questions = (TextView) findViewById(R.id.tv_no_of_questions);
        layout_no_data = (LinearLayout) findViewById(R.id.layout_no_data);
        swipe_refresh_layout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        tv_totakmarks = (TextView) findViewById(R.id.tv_totakmarks);
        tv_instructions = (TextView) findViewById(R.id.tv_instructions);
        // OR-ing in UNDERLINE_TEXT_FLAG adds the underline while keeping the paint flags already
        // set, which marks the instructions as tappable.
        tv_instructions.setPaintFlags(tv_instructions.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_total_marks = (TextView) findViewById(R.id.tv_total_marks);
        tv_marks_added = (TextView) findViewById(R.id.tv_marks_added);
        tv_marks_remaining = (TextView) findViewById(R.id.tv_marks_remaining);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        CommonAnimation.setSwipeRefreshLayoutColor(swipe_refresh_layout);
        swipe_refresh_layout.setOnRefreshListener(this);

        // Tells RecyclerView that changes to its items do not change its own size, so inserts skip
        // a full relayout.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Without extras, every exam field stays null, the header stays empty and exam_id is sent
        // as null below.
        bundle = getIntent().getExtras();
        if (bundle != null) {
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
            instructions = bundle.getString("instructions");

            tv_examname.setText(exam_name);
            tv_subjectname.setText(subject_name);
            tv_startdate.setText(start_date);
            tv_enddate.setText(end_date);
            tv_start_time.setText(start_time);
            tv_end_time.setText(end_time);
            tv_classname.setText(class_);
            tv_no_of_questions.setText(no_of_question);
            tv_totakmarks.setText(total_marks);
            // total_marks fills two views, and getExamMarks later parses it as an int.
            tv_total_marks.setText(total_marks);
            Log.d("Exam id", exam_id);
        }
        // The list loads only when online. Otherwise a retry dialog appears and the layout stays
        // as inflated.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
            CommonInternetChecker.showConnectionErrorRetryDialog(context);
        }

        // The empty-state layout works as a button that opens the add screen. Unlike the menu
        // path, it also passes "mode" set to "add".
        layout_no_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OnlineExamAddQuestions.class);
                // This local bundle shadows the activity's bundle field, so the extras read in
                // onCreate are left untouched.
                Bundle bundle = new Bundle();
                bundle.putString("exam_id", exam_id);
                bundle.putString("exam_name", exam_name);
                bundle.putString("subject_name", subject_name);
                bundle.putString("subject_id", subject_id);
                bundle.putString("start_date", start_date);
                bundle.putString("end_date", end_date);
                bundle.putString("start_time", start_time);
                bundle.putString("end_time", end_time);
                bundle.putString("class", class_);
                bundle.putString("total_marks", total_marks);
                bundle.putString("no_of_question", no_of_question);
                bundle.putString("instructions", instructions);
                bundle.putString("mode", "add");

                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        tv_instructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The raw instructions string is passed to a dialog that renders it in a web view.
                CommonDialogs.showCommonDiloagWebView(context,"Instructions",instructions);
            }
        });
    }


    /**
     * Shows a blocking progress dialog, requests the full paper list for exam_id with the session
     * values, and on a usable reply builds a new adapter. Each refresh therefore rebuilds the list
     * instead of appending to it.
     */
    public void loadJSON() {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();
        // Same path that loadMoreJSON extends with the "10" and count segments.
        String URL = AppConfig.online_exam + "viewOnlineExam_mobile/";
        CommonNetworking.getRetroClient(context, URL, false).create(OnlineExamApiInterface.class).
                getQuestionsPaper(branch, academicyear, AppConfig.requestfrom, username, usertype, exam_id, question_id).
                enqueue(new Callback<OnlineExamJsonResponse>() {
                    @Override
                    public void onResponse(Call<OnlineExamJsonResponse> call, Response<OnlineExamJsonResponse> response) {
                        Log.d("Response", response.toString());
                        // Both spinners stop before any check, so they clear even when the body is
                        // unusable. A non-successful HTTP status leaves the views as they were.
                        progressDialog.dismiss();
                        swipe_refresh_layout.setRefreshing(false);
                        if (response.isSuccessful()) {
                            // A server-side error flag is shown the same way as an empty list.
                            if (response.body().getError()) {
                                recyclerView.setVisibility(View.GONE);
                                layout_no_data.setVisibility(View.VISIBLE);
                            } else {
                                data = response.body().getQuestionPaperList();
                                if (data == null || data.size() == 0) {
                                    recyclerView.setVisibility(View.GONE);
                                    layout_no_data.setVisibility(View.VISIBLE);
                                } else {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    // A fresh adapter each time, bound to the new data reference,
                                    // so rows from the previous load are dropped.
                                    adapter = new OnlineExamQuestionAdapter(context, data);
                                    recyclerView.setAdapter(adapter);
                                    layout_no_data.setVisibility(View.GONE);

                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<OnlineExamJsonResponse> call, Throwable t) {
                        // Any failure switches to the empty state, but only a socket timeout also
                        // shows a message.
                        progressDialog.dismiss();
                        recyclerView.setVisibility(View.GONE);
                        layout_no_data.setVisibility(View.VISIBLE);
                        swipe_refresh_layout.setRefreshing(false);
                        if (t instanceof SocketTimeoutException) {
                            CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                        }

                    }
                });
    }

    /**
     * Reruns the full load, which also shows the progress dialog over the swipe indicator.
     */
    @Override
    public void onRefresh() {
        loadJSON();
    }


    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // canScrollVertically(1) is false at the bottom of the list, so this fires only
                // when scrolling settles there, the device is online and no page request is in
                // flight.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //Load more data
                    if (CommonInternetChecker.isOnline(context)) {
                        if (!loading) {
                            Log.d("TAG", "   bottom");
                            loadMoreJSON();
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests the next page by adding the fixed "10" segment and the current count to the path,
     * for example "viewOnlineExam_mobile/10/0/" on the first call, then appends the rows to data.
     */
    public void loadMoreJSON() {
        loading = true;
        loadMoreProgressbar.setVisibility(View.VISIBLE);
        String URL = AppConfig.online_exam + "viewOnlineExam_mobile/10/" + count + "/";
        CommonNetworking.getRetroClient(context, URL, false).create(OnlineExamApiInterface.class).
                getQuestionsPaper(branch, academicyear, AppConfig.requestfrom, username, usertype, exam_id, question_id).
                enqueue(new Callback<OnlineExamJsonResponse>() {
                    @Override
                    public void onResponse(Call<OnlineExamJsonResponse> call, Response<OnlineExamJsonResponse> response) {
                        // Cleared before any check, so a later scroll can try again even after an
                        // error reply.
                        loading = false;
                        loadMoreProgressbar.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            // A server error flag here is treated as the end of the paged data.
                            if (response.body().getError()) {
                                Toast.makeText(context, "No more data from server !", Toast.LENGTH_SHORT).show();
                            } else {
                                moreData = response.body().getQuestionPaperList();
                                if (moreData == null || moreData.size() == 0) {
                                    Toast.makeText(context, "No more data.", Toast.LENGTH_SHORT).show();


                                } else {
                                    // curSize is read before addAll; since the adapter wraps the
                                    // same list, it is the old count, e.g. 10 old and 5 new gives
                                    // curSize 10, where the new rows start.
                                    curSize = adapter.getItemCount();
                                    data.addAll(moreData);
                                    // The offset grows by the rows actually received: count 10
                                    // plus a 5-row page gives 15.
                                    count = count + moreData.size();
                                    // Notifies only the new range, so existing rows keep their
                                    // state and only the inserted ones animate.
                                    adapter.notifyItemRangeInserted(curSize, moreData.size());

                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<OnlineExamJsonResponse> call, Throwable t) {
                        loading = false;
                        loadMoreProgressbar.setVisibility(View.GONE);
                        if (t instanceof SocketTimeoutException) {
                            CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                        }

                    }
                });
    }

    /**
     * POSTs the exam and session values, then shows marks already added and total minus added. It
     * toggles the given menu item: total "50" and added "30" show 20 remaining and keep the item;
     * added "50" shows 0 and hides it.
     */
    public void getExamMarks(MenuItem item) {

        // Unlike the Retrofit calls, this URL is prefixed with the subdomain from CommonSubdomain.
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.online_exam + "getQuestionMarksAndNo";

        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {

            @Override

            public void onResponse(String response) {

                try {

                    //converting response to json object
                    JSONObject jsonObject = new JSONObject(response);

                    //if no error in response
                    if (jsonObject.getString("error").equalsIgnoreCase("false")) {

                        //getting the result from the response
                        JSONObject resultObject = jsonObject.getJSONObject("result");
                        String addedtotalmarks = resultObject.getString("addedtotalmarks");
                        tv_marks_added.setText(addedtotalmarks);
                        // Integer.parseInt throws NumberFormatException on a non-numeric or null
                        // value; it is caught below along with JSONException.
                        int marksadded = Integer.parseInt(addedtotalmarks);
                        // total_marks comes from the intent extras, not from this reply.
                        int total_marks_num = Integer.parseInt(total_marks);
                        tv_marks_remaining.setText(String.valueOf(total_marks_num - marksadded));

                        // Only exact equality hides the item. With total 50 and added 60, the
                        // remaining view shows -10 and the item stays visible.
                        if (marksadded == total_marks_num) {
                            item.setVisible(false);


                        } else {
                            item.setVisible(true);
                        }




                    } else {

                        Toast.makeText(OnlineExamView.this, "No data found", Toast.LENGTH_SHORT).show();

                    }

                } catch (JSONException | NumberFormatException e) {

                    e.printStackTrace();

                }

            }

        }, new com.android.volley.Response.ErrorListener() {

            @Override

            public void onErrorResponse(VolleyError error) {

                // Volley network and HTTP errors are shown as the error's raw text.
                Toast.makeText(OnlineExamView.this, error.toString(), Toast.LENGTH_SHORT).show();

            }

        }) {

            @Override

            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();

                params.put("requestfrom", AppConfig.requestfrom);

                params.put("username", username);

                params.put("branch", branch);

                params.put("academicyear", academicyear);

                params.put("usertype", usertype);

                params.put("exam_id", exam_id);

                return params;

            }

        };

        // 5 * 60 * 1000 gives a 300000 ms first timeout and up to 5 retries, with the timeout
        // growing by the default backoff multiplier after each try.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding the string request to the queue

        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();

        requestQueue.add(stringRequest);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.online_exam_edit_questions_menu, menu);

        MenuItem item = menu.findItem(R.id.add_question);

        // The marks request runs each time the menu is created. Until the reply arrives, the item
        // keeps the visibility set by the menu resource.
        getExamMarks(item);

        return true;
    }

    /**
     * add_question opens the add screen with the exam extras but no "mode" key, and home closes
     * this activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {


            case R.id.add_question:
                Intent intent = new Intent(context, OnlineExamAddQuestions.class);
                Bundle bundle = new Bundle();
                bundle.putString("exam_id", exam_id);
                bundle.putString("subject_id", subject_id);
                bundle.putString("subject_name", subject_name);
                bundle.putString("exam_name", exam_name);
                bundle.putString("class", class_);
                bundle.putString("total_marks", total_marks);
                bundle.putString("start_date", start_date);
                bundle.putString("end_date", end_date);
                bundle.putString("start_time", start_time);
                bundle.putString("end_time", end_time);
                bundle.putString("no_of_question", no_of_question);
                bundle.putString("instructions", instructions);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case android.R.id.home:
                this.finish();
                break;
            default:
                break;
        }

        // Every item, handled or not, still returns the superclass result.
        return super.onOptionsItemSelected(item);
    }
}
