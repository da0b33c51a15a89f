/*
 * Lists the students who have a generated result for one semester, exam and class, which arrive as
 * intent extras, and lets the user narrow the list with a search key. The session values from
 * UserDataSQLite and those extras become the POST parameters of getData. getData is the single
 * loader, called from onCreate, the keyboard search action, the clear icon, pull-to-refresh and a
 * barcode scan. It empties resultDataList, the same list the adapter holds, and the response
 * handler refills it from the JSON and notifies the adapter. The request queue is kept across
 * refreshes and stopped in onDestroy.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.AdminExamResult;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.LoginSignup.LoginSignupBarcode;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdminExamResultStudentsActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    Context context;
    UserDataSQLite userDataSQLite;

    Toolbar toolbar;
    ImageView ic_cross,ic_barcode;
    SwipeRefreshLayout swipe_refresh_layout;
    LinearLayout nodatafoundview;
    RecyclerView recycler_view;
    EditText et_search;

    AdminExamResultStudentAdapter studentAdapter;
    LinearLayoutManager layoutManager;
    ProgressDialog progressDialog;
    private RequestQueue requestQueue;

    /**
     * Session values are read once in onCreate. semester, exam and class_ stay null if the
     * activity was started without extras, and all of them are sent as request parameters.
     */
    String name,branch,username,academicyear,usertype,semester,exam,class_;
    /**
     * Starts empty, so the first load asks for every student. Each search path overwrites it
     * before calling getData.
     */
    String searchkey="";

    Bundle bundle;
    PieChart mChart;

    SpannableString s;

    /**
     * Two colors in a fixed order, green then red; getColors copies exactly these two.
     */
    public static final int[] MATERIAL_COLORS = {
            ColorTemplate.rgb("#0F9D58"), // GREEN
            ColorTemplate.rgb("#C44536") // red
    };

    /**
     * The adapter holds this same object, so getData must clear and refill it rather than assign a
     * new list.
     */
    List<ExamResultStudentData> resultDataList = new ArrayList<>();
    ArrayList<PieEntry> entries = new ArrayList<>();
    int[] colors={R.color.green,R.color.red};

    ArrayList<String> labels = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_exam_result_students);

        //actionbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Exam Result");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);



        context=AdminExamResultStudentsActivity.this;
        progressDialog=new ProgressDialog(context);
        userDataSQLite=new UserDataSQLite(context);
        name=userDataSQLite.getName();
        branch=userDataSQLite.getBranch();
        usertype=userDataSQLite.getUsertype();
        username=userDataSQLite.getUsername();
        academicyear=userDataSQLite.getAcademicyear();

        recycler_view=(RecyclerView)findViewById(R.id.recycler_view);
        swipe_refresh_layout=(SwipeRefreshLayout)findViewById(R.id.swipe_refresh_layout);
        nodatafoundview=(LinearLayout) findViewById(R.id.nodatafoundview);
        et_search=(EditText)findViewById(R.id.et_search);

        swipe_refresh_layout.setOnRefreshListener(this);

        // Extras are read before any load because getParams sends semester, exam and class_.
        bundle=getIntent().getExtras();
        if (bundle!=null){
            semester=bundle.getString("semester");
            exam=bundle.getString("exam");
            class_=bundle.getString("class");
        }

        ic_cross=(ImageView)findViewById(R.id.ic_cross);
        ic_barcode=(ImageView)findViewById(R.id.ic_barcode);
        // Only the keyboard search action runs a search. The typed text is lowercased and loaded
        // without the connectivity check the clear icon uses. Other actions return false and are
        // left to the system.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent event) {
                boolean handled = false;
                if (i== EditorInfo.IME_ACTION_SEARCH) {
                    searchkey=et_search.getText().toString().toLowerCase();
                    et_search.clearFocus();
                    CommonValidation.hideSoftKeyboard(AdminExamResultStudentsActivity.this, et_search);
                    getData();
                    handled =true;
                }
                return handled;
            }
        });
        // Clearing resets searchkey to empty, so the reload brings back the unfiltered list.
        ic_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_search.getText().clear();
                CommonValidation.hideSoftKeyboard(AdminExamResultStudentsActivity.this, et_search);
                searchkey="";
                if (CommonInternetChecker.isOnline(context)) {
                    getData();
                }
                else{
                    CommonInternetChecker.showConnectionErrorDialog(context);
                }
            }
        });

        //barcode icon
        ic_barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonInternetChecker.isOnline(context)) {
                    Intent barcodeintent = new Intent(context, LoginSignupBarcode.class);
                    barcodeintent.putExtra("from","healthcare");
                    // Request code 89 is the value onActivityResult checks to pick up the scanned
                    // text.
                    startActivityForResult(barcodeintent, 89);
                } else {
                    CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context,"healthcare");
                }
            }
        });



        // The first load starts before the adapter exists, which getData allows with its null
        // check. Volley delivers the response on the main thread, so it only arrives after
        // onCreate returns and the adapter is attached.
        if (CommonInternetChecker.isOnline(context)) {
            getData();
        }
        else{
            // When offline at start, the empty list is hidden behind the no-data view.
            recycler_view.setVisibility(View.GONE);
            nodatafoundview.setVisibility(View.VISIBLE);
            CommonInternetChecker.showConnectionErrorDialog(context);
        }
        recycler_view.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        studentAdapter = new AdminExamResultStudentAdapter(context, resultDataList);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setAdapter(studentAdapter);
        recycler_view.setNestedScrollingEnabled(false);
    }
    public void getData() {
        CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);
        // The list is cleared before the request is sent, and the adapter is told at once so its
        // rows never refer to removed items.
        resultDataList.clear();
        if (studentAdapter != null) {
            studentAdapter.notifyDataSetChanged();
        }
        String URL= CommonSubdomain.getSubdomain(context)+AppConfig.mobile_common_api+"getStudentsByExam";
        StringRequest request = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A response that parses always shows the list, so an empty array shows an
                        // empty list rather than the no-data view.
                        swipe_refresh_layout.setRefreshing(false);
                        recycler_view.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);
                        CommonProgressDialog.dismissProgressDialog(progressDialog);

                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            // Reading the error key throws when the key is absent, which sends the
                            // response to the no-data branch below; its value decides nothing
                            // here.
                            jsonObject.getString("error");
                            JSONObject result=jsonObject.getJSONObject("result");
                            JSONArray array=result.getJSONArray("er_result_generation");
                            // Every row must carry all seven keys, and one missing key throws and
                            // ends the parse. Example: with three rows where the second lacks
                            // rollno, only the first row is added before the no-data view is
                            // shown.
                            for (int i = 0; i < array.length(); i++) {
                                jsonObject=array.getJSONObject(i);
                                // This local class_ shadows the field, so a row's class never
                                // changes the class sent on later requests.
                                String class_=jsonObject.getString("class");
                                String barcode=jsonObject.getString("barcode");
                                String rollno=jsonObject.getString("rollno");
                                String firstname=jsonObject.getString("firstname");
                                String lastname=jsonObject.getString("lastname");
                                String s_pic=jsonObject.getString("s_pic");
                                String er_result_generation_id=jsonObject.getString("er_result_generation_id");

                                ExamResultStudentData resultdata=new ExamResultStudentData(class_,barcode,rollno,firstname
                                        ,lastname,s_pic,er_result_generation_id);
                                resultDataList.add(resultdata);
                            }
                            studentAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            // A malformed body swaps the list for the no-data view.
                            recycler_view.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                            swipe_refresh_layout.setRefreshing(false);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            e.printStackTrace();
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures do not change which view is shown; the list was already emptied
                        // when the request was sent.
                        swipe_refresh_layout.setRefreshing(false);
                        CommonProgressDialog.dismissProgressDialog(progressDialog);

                        // In Volley NoConnectionError is a subclass of NetworkError, so it must be
                        // tested first to get the slow-connection message instead of the
                        // network-error one.
                        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                            CommonToast.showErrorFlashBottom(context,"Slow Internet Connection");
                        } else if (error instanceof AuthFailureError) {
                            Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                        } else if (error instanceof ServerError) {
                            CommonToast.showErrorFlashBottom(context,"Server error");
                        } else if (error instanceof NetworkError) {
                            CommonToast.showErrorFlashBottom(context,"Network Error");
                        } else if (error instanceof ParseError) {
                            Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                        } else {
                            // The auth and parse cases above, and any other failure, show the raw
                            // error text.
                            Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom",AppConfig.requestfrom);
                params.put("username",username);
                params.put("branch",branch);
                params.put("academicyear",academicyear);
                params.put("usertype",usertype);
                params.put("semester",semester);
                params.put("exam",exam);
                params.put("class",class_);
                params.put("searchkey",searchkey);
                return params;
            }
        };

        // The timeout is 300000 ms (5 minutes) with no retry, so the request is sent once.
        request.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // One request queue is created on the first call and reused by later refreshes.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        requestQueue.add(request);

    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers, so no queued request is processed after the
        // activity is destroyed.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Returns a fresh two-element array holding MATERIAL_COLORS in order, green then red, so
     * callers can change it without touching the constant.
     */
    private int[] getColors() {

        // have as many colors as stack-values per entry
        int[] colors = new int[2];

        System.arraycopy(MATERIAL_COLORS, 0, colors, 0, 2);

        return colors;
    }

    /**
     * Builds six stacked bar entries at x 0 to 5, each with two values that sum to 100; for
     * example, x 1 splits into 30 and 70.
     */
    private ArrayList<BarEntry> dataEntries() {
        ArrayList<BarEntry> entries = new ArrayList<>();

        entries.add(new BarEntry(0f, new float[]{75f, 25f}));
        entries.add(new BarEntry(1f, new float[]{30f, 70f}));
        entries.add(new BarEntry(2f, new float[]{64f, 36f}));
        entries.add(new BarEntry(3f, new float[]{50f, 50f}));
        entries.add(new BarEntry(4f, new float[]{70f, 30f}));
        entries.add(new BarEntry(5f, new float[]{20f, 80f}));

        return entries;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and closes the activity.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Turns an axis value into a label by truncating it to an index, so 2.7f reads mLabels[2]. A
     * value that truncates below 0 or to the array length or more throws
     * ArrayIndexOutOfBoundsException.
     */
    public class LabelFormatter implements IAxisValueFormatter {

        private final String[] mLabels;

        public LabelFormatter(String[] labels) {
            mLabels = labels;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return mLabels[(int) value];
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the scan started with request code 89 is acted on.
        if (resultCode == RESULT_OK) {
            if (requestCode == 89) {
                if (data.hasExtra("barcoderesult")) {
                    String barcoderesult = data.getExtras().getString("barcoderesult");
                    if (barcoderesult != null) {
                        // The scanned text fills the search box and becomes the search key as is,
                        // without the lowercasing applied to typed searches.
                        et_search.setText(barcoderesult);
                        searchkey=barcoderesult;
                        if (CommonInternetChecker.isOnline(context)) {
                            getData();
                        }
                        else{
                            CommonInternetChecker.showConnectionErrorDialog(context);
                        }
                    }
                }
            }
        }
    }
}
