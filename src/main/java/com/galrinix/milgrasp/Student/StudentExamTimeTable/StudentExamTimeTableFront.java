/*
 * Shows one class's exam timetable to a Parent (for the selected child's class) or to a Student
 * (for their own class). onCreate reads the user's fields from the SQLite session, fills an exam
 * spinner through a Volley POST, and loads the timetable through Retrofit into a RecyclerView. The
 * selectedExam field links the two: it is empty until a spinner entry is picked, and loadJSON
 * sends it as the exam parameter. Picking an exam, swiping to refresh and the reload button all go
 * through initViews, which calls loadJSON when online. examList and examIdList are parallel lists,
 * offset by one because examList starts with a placeholder.
 */
package com.galrinix.milgrasp.Student.StudentExamTimeTable;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Admin.AdminExamTT.SuperAdminExamTTSecondAdapter;
import com.galrinix.milgrasp.Admin.AdminExamTT.SuperAdminExamTTdetaildata;
import com.galrinix.milgrasp.Admin.AdminExamTableFront.SuperAdminExamTTFrontApiResponse;
import com.galrinix.milgrasp.Admin.AdminExamTableFront.SuperAdminExamTTSecondJSONResponse;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing OnRefreshListener lets the swipe gesture call onRefresh, which reloads through
 * initViews.
 */
public class StudentExamTimeTableFront extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recycler_view;
    private RecyclerView.LayoutManager mLayoutManager;
    private SuperAdminExamTTSecondAdapter mAdapter;
    TextView tv_class, tv_exam;
    Toolbar toolbar;
    Context context;
    Button reloadbtn,btnGoBack;
    LinearLayout nodatafoundiew,layoutHeader;
    RelativeLayout no_data_found;
    ProgressBar progressBar;
    SessionSelectedChild sessionSelectedChild;
    UserDataSQLite userDataSQLite;
    /**
     * classvalue is set only when usertype is "Parent" or "Student". For any other usertype it
     * stays null, so the label reads "Class : null" and null is sent as the class in both
     * requests.
     */
    String branch,name,usertype,username,academicyear,classdiv,classname,classvalue,examname,examid;
    List<SuperAdminExamTTdetaildata> data;
    List<SuperAdminExamTTdetaildata> details_data;
    List<SuperAdminExamTTdetaildata> dataindetails;
    ProgressDialog progressDialog;
    CommonSpinner commonSpinner;
    View view,view1;

    //spiner
    Spinner spinner_exam;
    /**
     * An empty selectedExam means no exam is chosen; loadJSON sends it as it stands.
     */
    String selectedExam = "",defaultExamId="";
    /**
     * examList holds "Select Exam" at index 0 and then the exam names, while examIdList holds only
     * the ids. So examList index n matches examIdList index n-1.
     */
    List<String> examList = new ArrayList<>();
    List<String> examIdList = new ArrayList<String>();

    private SwipeRefreshLayout swipeRefreshLayout;

    CardView card_view_spinner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.super_admin_exam_ttsecond);


        context = this;
        // One dialog is created here and reused: loadJSON shows it before each request and
        // dismisses it in both callbacks.
        progressDialog = new ProgressDialog(context);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Exam Timetable");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        sessionSelectedChild = new SessionSelectedChild(context);
        commonSpinner=new CommonSpinner(context);

        tv_class = findViewById(R.id.tv_class);
        tv_exam = findViewById(R.id.tv_exam);

        reloadbtn = findViewById(R.id.btnreload);
        btnGoBack = findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initViews();
            }
        });
        // Nothing in this class makes these buttons visible again, so their listeners run only if
        // the layout shows them some other way.
        reloadbtn.setVisibility(View.GONE);
        btnGoBack.setVisibility(View.GONE);

        nodatafoundiew = findViewById(R.id.nodatafoundview);
        view = findViewById(R.id.view);
        view1= findViewById(R.id.view1);
        layoutHeader = findViewById(R.id.layoutHeader);

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);

        spinner_exam = findViewById(R.id.spinner_exam);
        card_view_spinner = findViewById(R.id.card_view_spinner);
        card_view_spinner.setVisibility(View.VISIBLE);

        swipeRefreshLayout.setOnRefreshListener(this);

        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();


        if (usertype.equals("Parent")) {
            classvalue = sessionSelectedChild.getSelectedChildClass();
        } else if(usertype.equals("Student")){
            classvalue = userDataSQLite.getClassdiv();
        }
        tv_class.setText("Class : " +classvalue);

        spinner_exam.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Setting the adapter fires this listener once with the placeholder, which only
                // clears selectedExam and does not reload. The placeholder is detected by text,
                // ignoring case.
                String selected_exam = spinner_exam.getSelectedItem().toString();
                if(!selected_exam.equalsIgnoreCase("Select Exam")){
                    // the first spinner entry is the "Select Exam" placeholder, so ids are offset by one
                    i = (int) spinner_exam.getSelectedItemId();
                    // Worked example: with entries ["Select Exam", "Mid Term", "Final"] and ids
                    // ["7", "9"], picking "Final" gives item id 2 (ArrayAdapter uses the position
                    // as the id), then i = 1, so selectedExam = "9".
                    i--;
                    selectedExam = examIdList.get(i);
                    // loadJSON is asynchronous, so the exam label below is set before the new rows
                    // arrive.
                    initViews();
                    tv_exam.setText(selected_exam);
                }else{
                    selectedExam = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // This first load runs before the exam list comes back, so it is sent with an empty exam
        // id.
        initViews();
        if (CommonInternetChecker.isOnline(context)) {
            examData();
        } else {
            CommonToast.showErrorFlash(context,"No Internet Connection");
        }


    }

    @Override
    public void onRefresh() {
        initViews();
    }

    /**
     * Each call looks up the RecyclerView again and gives it a new LinearLayoutManager before
     * fetching. When offline it shows only a toast and does not stop the swipe indicator.
     */
    private void initViews(){
        recycler_view = findViewById(R.id.recycler_view);

        recycler_view.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(mLayoutManager);

        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
            CommonToast.showErrorFlash(context,"No Internet Connection");
        }
    }

    private void loadJSON() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // The relative path is used as the Retrofit base URL. The exam-name request below builds
        // its URL with the subdomain prefix instead.
        String rest_api_common = AppConfig.rest_api_common + "bindexamtable/";
        SuperAdminExamTTFrontApiResponse restInterface = CommonNetworking.getRetroClient(context, rest_api_common, false).create(SuperAdminExamTTFrontApiResponse.class);
        // The arguments are the request source, branch, academic year, class, an empty string and
        // the selected exam id.
        final Call<SuperAdminExamTTSecondJSONResponse> call = restInterface.getExamTimetableById(AppConfig.requestfrom, branch,academicyear,classvalue,"",selectedExam);
        call.enqueue(new Callback<SuperAdminExamTTSecondJSONResponse>() {
            @Override
            public void onResponse(Call<SuperAdminExamTTSecondJSONResponse> call, Response<SuperAdminExamTTSecondJSONResponse> response) {
                // The dialog and the refresh indicator are cleared before any branch, so every
                // server response ends the loading state.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    // An error flag of true means there is nothing to show: the list, its header
                    // and both divider views are hidden, and the no-data view is shown.
                    Boolean firstdata = response.body().getError();
                    if(firstdata){
                        recycler_view.setVisibility(View.GONE);
                        nodatafoundiew.setVisibility(View.VISIBLE);
                        layoutHeader.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                        view1.setVisibility(View.GONE);
                    }else{
                        // A null table is handled like the error flag. A non-null empty list still
                        // shows the header with no rows.
                        dataindetails = response.body().getTabledata();
                        if(dataindetails==null){
                            recycler_view.setVisibility(View.GONE);
                            nodatafoundiew.setVisibility(View.VISIBLE);
                            layoutHeader.setVisibility(View.GONE);
                            view.setVisibility(View.GONE);
                            view1.setVisibility(View.GONE);
                        }else {
                            recycler_view.setVisibility(View.VISIBLE);
                            nodatafoundiew.setVisibility(View.GONE);
                            layoutHeader.setVisibility(View.VISIBLE);
                            view.setVisibility(View.VISIBLE);
                            view1.setVisibility(View.VISIBLE);
                            // A new adapter is built for each response and replaces the previous
                            // one, so stale rows do not remain.
                            mAdapter = new SuperAdminExamTTSecondAdapter(dataindetails, context);
                            recycler_view.setAdapter(mAdapter);
                        }
                    }
                } else {
                    CommonToast.somethingWentWrong(context);
                }
            }
            @Override
            public void onFailure(Call<SuperAdminExamTTSecondJSONResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                recycler_view.setVisibility(View.GONE);
                nodatafoundiew.setVisibility(View.VISIBLE);
                CommonToast.somethingWentWrong(context);
                swipeRefreshLayout.setRefreshing(false);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
                Log.d("Error",String.valueOf(t.getMessage()));
            }
        });
    }
    /**
     * Resets examList to just the placeholder, then POSTs the user's fields and appends each
     * returned name and id. examIdList is not cleared here, so names and ids stay aligned only
     * because onCreate calls this once.
     */
    public void examData()
    {
        examList.clear();
        examList.add("Select Exam");
        String baseUrl = CommonSubdomain.getSubdomain(context) + AppConfig.rest_api_common + "getExamName";

        StringRequest jsonObjReq = new StringRequest(Request.Method.POST,
                baseUrl, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // getString turns a JSON boolean into text, so either false or "false" passes
                    // this check.
                    if((json.getString("error").equalsIgnoreCase("false"))) {
                        JSONArray array=json.getJSONArray("result");

                        for(int i=0;i<array.length();i++) {
                            JSONObject object=array.getJSONObject(i);
                            String name = object.getString("name");
                            String id = object.getString("id");
                            examList.add(name);
                            examIdList.add(id);
                        }

                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, examList);
                        dataAdapter.setDropDownViewResource (android.R.layout.simple_spinner_dropdown_item);
                        // Attaching the adapter selects position 0, the placeholder, which
                        // triggers the listener set in onCreate.
                        spinner_exam.setAdapter(dataAdapter);

                    }else{
                        // When the server reports an error, no adapter is set and the spinner
                        // stays empty.
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    // If parsing fails partway, the entries already appended remain in both lists,
                    // but no adapter is attached.
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom",AppConfig.requestfrom);
                params.put("username",username);
                params.put("branch",branch);
                params.put("academicyear", academicyear);
                params.put("usertype",usertype);
                params.put("classname",classvalue);
                return params;
            }
        };

        int socketTimeout = 300000;//300 seconds
        // Volley grows the timeout by timeout × backoff on each retry, so with a multiplier of 1
        // it doubles: 300 s, 600 s, 1200 s and so on, over up to six attempts.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 5, 1f);
        jsonObjReq.setRetryPolicy(policy);

        // Adding request to request queue
        VolleySingleton.getInstance(context).getRequestQueue().add(jsonObjReq);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
