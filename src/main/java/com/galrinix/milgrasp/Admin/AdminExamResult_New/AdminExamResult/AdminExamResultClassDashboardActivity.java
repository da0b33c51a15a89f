/*
 * Shows one exam's results class by class, taking the user's branch, type, username and academic
 * year from UserDataSQLite and the semester, exam, class and mode from the launching Intent's
 * extras. onCreate must set all of these fields before the first loadJSON call, because loadJSON
 * sends them in its request. loadJSON runs when the screen opens, on swipe-to-refresh, on a search
 * submit and when the cross icon clears the search. Each response either puts a new adapter with
 * the returned list on the RecyclerView or hides the list and shows the no-data view.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.AdminExamResult;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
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
 * Screen listing per-class exam results for one exam; it loads once opened and reloads from the
 * server on swipe-to-refresh, on a search submit and when the search is cleared.
 */
public class AdminExamResultClassDashboardActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the Intent extras. It is null when the activity is started without extras, and then
     * semester, exam, class_ and mode stay null.
     */
    Bundle bundle;
    Context context;
    ProgressDialog progressDialog;
    SwipeRefreshLayout swipe_refresh_layout;
    RecyclerView recycler_view;
    LinearLayoutManager layoutManager;
    AdminExamResultClassDashboardAdapter adapter;
    LinearLayout nodatafoundview;
    EditText et_search;
    ImageView ic_cross;
    //Dashboard
    PieChart mChart;
    SpannableString spannableString;
    ArrayList<PieEntry> entries = new ArrayList<>();
    int[] colors = {R.color.green, R.color.red};
    ArrayList<String> labels = new ArrayList<String>();
    public static final int[] MATERIAL_COLORS = {
            ColorTemplate.rgb("#0F9D58"), ColorTemplate.rgb("#C44536")
    };


    //End
    Toolbar toolbar;
    /**
     * Set once in onCreate and only read afterwards, by loadJSON, which sends all of them except
     * name.
     */
    String name, branch, semester, academicyear, class_, exam, mode, usertype, username;
    UserDataSQLite userDataSQLite;
    /**
     * Starts empty and holds the lower-cased text from the last search submit. It is cleared by
     * the cross icon and is sent in the request built in loadJSON.
     */
    String searchkey = "";
    /**
     * Replaced by the list from each successful, non-error response; that same list object is
     * handed to the adapter.
     */
    List<ExamResultClassData> data = new ArrayList<>();
    ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_admin_exam_result_class_dashboard);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Exam Result");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        context = AdminExamResultClassDashboardActivity.this;
        // One dialog is shared by every load: loadJSON shows it and both Retrofit callbacks
        // dismiss it.
        progressDialog = new ProgressDialog(context);
        userDataSQLite = new UserDataSQLite(AdminExamResultClassDashboardActivity.this);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        //RecyclerView
        recycler_view = findViewById(R.id.recycler_view);
        swipe_refresh_layout = findViewById(R.id.swipe_refresh_layout);
        nodatafoundview = findViewById(R.id.nodatafoundview);
        et_search = findViewById(R.id.et_search);

        //Refresh Layout
        swipe_refresh_layout.setOnRefreshListener(this);

        //Getting Intent Data
        bundle = getIntent().getExtras();
        // Without extras the request is still sent, carrying null values for these four fields.
        if (bundle != null) {
            semester = bundle.getString("semester");
            exam = bundle.getString("exam");
            class_ = bundle.getString("class");
            mode = bundle.getString("mode");
        }


        ic_cross = findViewById(R.id.ic_cross);


        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The key is lower-cased before it is sent, so "Class A" is sent as "class a";
                    // an empty submit sends "".
                    searchkey = et_search.getText().toString().toLowerCase();
                    et_search.clearFocus();
                    // The keyboard is hidden before the request so it does not cover the list or
                    // the no-data view.
                    CommonValidation.hideSoftKeyboard(AdminExamResultClassDashboardActivity.this, et_search);
                    loadJSON();
                    return true;
                }
                return false;
            }
        });
        ic_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search.getText().clear();
                CommonValidation.hideSoftKeyboard(AdminExamResultClassDashboardActivity.this, et_search);
                searchkey = "";
                // The cross icon checks connectivity first. When offline it shows the error dialog
                // and sends no request, so the list on screen stays as it was.
                if (CommonInternetChecker.isOnline(context)) {
                    loadJSON();
                } else {
                    CommonInternetChecker.showConnectionErrorDialog(context);
                }
            }
        });
        // Runs last in onCreate, after the fields and listeners above are set up.
        loadJSON();
    }


    /**
     * Builds a Retrofit client for the endpoint path and sends the current search key with the
     * user and Intent values. The result goes to the list or the no-data view.
     */
    public void loadJSON() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String apipath = AppConfig.mobile_common_api + "get_exam_paper_with_all_class_by_exam_name/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, apipath, false);

        ExamResultApiInterface examResultApi = retrofit.create(ExamResultApiInterface.class);
        // The arguments are matched to ExamResultApiInterface.getResultByExamName by position, so
        // this order has to follow that method's parameter order.
        Call<ExamResultDashboardJsonResponse> call = examResultApi.getResultByExamName(branch, academicyear, AppConfig.requestfrom, username, usertype, semester, class_, exam, mode, searchkey);

        // enqueue returns at once. The callbacks below run later, after the server answers or the
        // call fails.
        call.enqueue(new Callback<ExamResultDashboardJsonResponse>() {
            @Override
            public void onResponse(Call<ExamResultDashboardJsonResponse> call, Response<ExamResultDashboardJsonResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Stops the swipe spinner on every outcome, since a pull-to-refresh also lands
                // here.
                swipe_refresh_layout.setRefreshing(false);
                // A non-2xx response changes nothing, so whatever list was already on screen
                // stays.
                if (response.isSuccessful()) {

                    // The server's error flag is handled the same way as an empty or null result:
                    // the list is hidden and the no-data view is shown.
                    if (response.body().getError()) {
                        recycler_view.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        //getting json result value
                        data = response.body().getResult_by_exam_name();
                        if (data != null) {
                            if (data.size() != 0) {
                                recycler_view.setVisibility(View.VISIBLE);
                                nodatafoundview.setVisibility(View.GONE);
                                // A new adapter is built for every successful load instead of
                                // updating the old one.
                                adapter = new AdminExamResultClassDashboardAdapter(context, data);
                                recycler_view.setAdapter(adapter);
                            } else {
                                recycler_view.setVisibility(View.GONE);
                                nodatafoundview.setVisibility(View.VISIBLE);
                            }
                        } else {
                            recycler_view.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                        }
                    }

                }

            }

            @Override
            public void onFailure(Call<ExamResultDashboardJsonResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipe_refresh_layout.setRefreshing(false);
                recycler_view.setVisibility(View.GONE);
                // Only timeouts show a message. Any other failure just hides the list.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Called by the SwipeRefreshLayout registered in onCreate. It reloads with whatever searchkey
     * was last set.
     */
    @Override
    public void onRefresh() {
        loadJSON();
    }


}
