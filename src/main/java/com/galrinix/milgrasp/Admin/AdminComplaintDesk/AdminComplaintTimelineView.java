/*
 * Shows one complaint's details and its status timeline. The details come from one of two sources:
 * intent extras sent by the caller, or, when the activity is opened from a notification marked
 * "yes", a Volley POST to getcomplaintbyid that fills the same fields. Either way, setDetails then
 * fills the text views, and getTimeline loads the timeline entries through Retrofit into a
 * RecyclerView adapter. Both requests use session values read from UserDataSQLite. On the
 * notification path, branch is replaced by the notification's branch.
 */
package com.galrinix.milgrasp.Admin.AdminComplaintDesk;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AdminComplaintTimelineView extends AppCompatActivity {
    /**
     * Tag attached to the Volley request in getDirectDetails. It is the simple name of
     * AdminComplaintAdapterDash, not of this activity.
     */
    private static String REQUEST_TAG = AdminComplaintAdapterDash.class.getSimpleName();

    private RecyclerView mRecyclerView;
    /**
     * Static, so every instance of this activity shares the layout manager and the last loaded
     * timeline list.
     */
    private static LinearLayoutManager mLayoutManager;
    private AdminComplaintTimeLineAdapter mAdapter;
    private static List<ComplaintData> jsondata;
    ProgressDialog progressDialog;

    /**
     * Both are read only when the launching intent carries an isFromNotification extra.
     */
    String notificationId,isFromNotification;
    /**
     * Filled either from intent extras or from the getcomplaintbyid response, then read by
     * setDetails. source starts as "" because the Student/Parent check at the end of onCreate
     * calls isEmpty on it, even when nothing has been assigned yet.
     */
    String id,
            ticketno,
            status,
            type,
            department,
            source="",
            subject,
            location,
            desc,
            aprox_date,
            assignedfrom,
            assigneduser,
            fromuser,fromusername="";

    /**
     * Values from the signed-in session. branch, academicyear and username go into the timeline
     * request, and academicyear and usertype go into the notification request.
     */
    String name,branch,usertype,username,academicyear,from,burl;
    Context context;
    TextView tv_Complaint_subject,
            tv_Complaint_location,
            tv_Complaint_date,
            tv_Complaint_assigned_from,tv_Complaint_desc,
            tv_Complaint_source,
            tv_department_Complaint,tvStatus,
            tv_complaint_form_user,
            tv_ticketno;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_complaint_timeline);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Complaint Status");
        from="activity";
        context=this;

        UserDataSQLite userDataSQLite=new UserDataSQLite(this);

        name=userDataSQLite.getName();
        branch=userDataSQLite.getBranch();
        usertype=userDataSQLite.getUsertype();
        username=userDataSQLite.getUsername();
        academicyear=userDataSQLite.getAcademicyear();
        // burl is prepended only to the Volley URL in getDirectDetails. getTimeline hands its path
        // and the context to CommonNetworking.getRetroClient instead.
        burl = CommonSubdomain.getSubdomain(this);

        mRecyclerView = findViewById(R.id.recycler_view_timeline);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);


        // The dialog is shown before any request starts and is dismissed in the getTimeline
        // callbacks, or directly on the paths that never call getTimeline.
        progressDialog = new ProgressDialog(context);

        // Every path below must end in a dismiss call, either directly or inside a network
        // callback, or the dialog stays on screen.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        //Complaint full details
        tv_Complaint_source = findViewById(R.id.tv_complaint_source);
        tv_department_Complaint = findViewById(R.id.tv_department_complaint);
        tv_Complaint_subject = findViewById(R.id.tv_complaint_subject);
        tvStatus = findViewById(R.id.tv_complaint_status);
        tv_Complaint_location = findViewById(R.id.tv_complaint_location);
        tv_Complaint_date = findViewById(R.id.tv_complaint_date);
        tv_Complaint_assigned_from = findViewById(R.id.tv_complaint_assigned_to);
        tv_Complaint_desc = findViewById(R.id.tv_complaint_desc);
        tv_complaint_form_user=findViewById(R.id.tv_complaint_form_user);
        tv_ticketno=findViewById(R.id.tv_ticketno);

        Intent intent = getIntent();
        if (intent != null) {

            // The presence of this extra alone chooses the notification path, whatever the other
            // extras hold.
            if (intent.hasExtra("isFromNotification")) {
                notificationId = intent.getStringExtra("notificationid");
                isFromNotification = intent.getStringExtra("isFromNotification");
                // Overwrites the session branch, so the later timeline request is sent for the
                // notification's branch.
                branch = intent.getStringExtra("notificationbranch");

                // Any value other than "yes" dismisses the dialog without calling setDetails, so
                // the views keep their layout text.
                if (isFromNotification.equals("yes")) {
                    getDirectDetails(notificationId);
                } else {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                }
            }else {
                // Caller path: all details arrive as extras. fromusername is read here but
                // setDetails does not display it.
                id = intent.getStringExtra("id");
                ticketno = intent.getStringExtra("tick_no");
                status = intent.getStringExtra("status");
                type = intent.getStringExtra("type");
                department = intent.getStringExtra("department");
                source = intent.getStringExtra("source");
                subject = intent.getStringExtra("subject");
                location = intent.getStringExtra("location");
                desc = intent.getStringExtra("desc");
                aprox_date = intent.getStringExtra("aprox_date");
                assignedfrom = intent.getStringExtra("assignedfrom");
                fromuser = intent.getStringExtra("fromuser");
                fromusername = intent.getStringExtra("fromusername");

                // Details are shown before any network check, so they appear even when offline.
                // Only the timeline needs a connection.
                setDetails();


                if (CommonInternetChecker.isOnline(context)) {
                    getTimeline(id);
                } else {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    CommonToast.noNetworkFound(context);
                }
            }
        }


        // Hides the approximate date row for complaints raised by a student or parent
        // (case-insensitive match). On the notification path the response has not arrived yet, so
        // source is still "" and only the user-type check below can hide the row.
        if (!(source.isEmpty()) && (source.equalsIgnoreCase("Student") || source.equalsIgnoreCase("Parent"))){
            findViewById(R.id.timeline_view_approx_date).setVisibility(View.GONE);
        }

        // Also hides the row whenever the signed-in user is a student or parent, regardless of the
        // complaint's source.
        if (usertype.equalsIgnoreCase("Student") || usertype.equalsIgnoreCase("Parent")){
            findViewById(R.id.timeline_view_approx_date).setVisibility(View.GONE);
        }
    }
    /**
     * Builds a Retrofit client for the getcompbyid/ path and requests the timeline for one
     * complaint id with requestfrom, branch, academic year and username. On a successful reply
     * with error false, it replaces the shared list and sets a new adapter each time it runs.
     */
    private void getTimeline(final String id){
        //api call for fetching data
        String url = AppConfig.rest_api_common +"getcompbyid/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context,url,false);
        AdminComplaintApiResponse jsonRespons = retrofit.create(AdminComplaintApiResponse.class);


        Call<ComplaintJSONResponse> call = jsonRespons.getComplaintTimeFromId(AppConfig.requestfrom, branch, academicyear,  username,id);
        call.enqueue(new Callback<ComplaintJSONResponse>() {
            @Override
            public void onResponse(Call<ComplaintJSONResponse> call, Response<ComplaintJSONResponse> response) {
                try {
                    // Dismissed before the body is read, so the dialog closes even if reading the
                    // response throws.
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    Boolean error = response.body().getError();
                    if (response.isSuccessful()) {

                        // When the server flags an error, nothing is shown and the RecyclerView
                        // keeps whatever adapter it had.
                        if (error) {
                            Log.d("Spinnner", "");
                        } else {

                            // Replaces the static list shared across instances with this
                            // complaint's entries.
                            jsondata = response.body().getResponse();

                            mAdapter = new AdminComplaintTimeLineAdapter(context, jsondata);
                            mRecyclerView.setAdapter(mAdapter);
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ComplaintJSONResponse> call, Throwable t) {
                // getMessage() can be null, and Log.d rejects a null message, so it is converted
                // to a string first.
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A timeout shows a slow-connection flash in addition to the generic toast above.
                if (t instanceof SocketTimeoutException ) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });
    }
    /**
     * Each view gets its field, or a placeholder when the field is null or "" (TextUtils.isEmpty
     * is true for both). For example, a null assignedfrom shows "Not Assigned" and an empty
     * aprox_date shows "N/A". Descriptive fields fall back to "Not Available", the rest to "N/A".
     */
    private void setDetails() {
        tv_Complaint_assigned_from.setText((TextUtils.isEmpty(assignedfrom))?"Not Assigned":assignedfrom);
        tv_Complaint_date.setText((TextUtils.isEmpty(aprox_date))?"N/A":aprox_date);
        tv_Complaint_desc.setText((TextUtils.isEmpty(desc))?"Not Available":desc);
        tv_Complaint_location.setText((TextUtils.isEmpty(location))?"Not Available":location);
        tv_Complaint_subject.setText((TextUtils.isEmpty(subject))?"Not Available":subject);
        tv_department_Complaint.setText((TextUtils.isEmpty(department))?"Not Available":department);

        tv_Complaint_source.setText((TextUtils.isEmpty(source))?"N/A":source);
        tv_complaint_form_user.setText((TextUtils.isEmpty(fromuser))?"N/A":fromuser);
        tv_ticketno.setText((TextUtils.isEmpty(ticketno))?"N/A":ticketno);
        tvStatus.setText((TextUtils.isEmpty(status))?"N/A":status);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow closes this screen. The item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Posts the notification id as a form request and parses the JSON reply by hand. For each
     * object in the response array, it overwrites the complaint fields and starts a timeline
     * request. With several objects, the views show the last object's details, and whichever
     * timeline reply arrives last sets the adapter.
     */
    public void getDirectDetails(final String notificationid) {

        StringRequest strReq = new StringRequest(Request.Method.POST,
                burl + AppConfig.rest_api_common + "getcomplaintbyid/", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");

                    if(!error){

                        JSONArray jsonArray = jObj.getJSONArray("response");
                        for(int i = 0; i<jsonArray.length();i++){
                            JSONObject obj = jsonArray.getJSONObject(i);
                            // getString throws JSONException when a key is missing. The outer
                            // catch then dismisses the dialog and shows the parse message in a
                            // toast.
                            id = obj.getString("id");
                            type = obj.getString("complain_type");
                            department = obj.getString("department");
                            source = obj.getString("complain_source");
                            subject = obj.getString("subject");
                            location = obj.getString("location");
                            // assignedfrom and assigneduser both take the "assigneduser" key.
                            // ticketno and status are never read on this path, so setDetails shows
                            // "N/A" for them.
                            assignedfrom = obj.getString("assigneduser");
                            assigneduser=obj.getString("assigneduser");
                            aprox_date = obj.getString("approxdate");
                            desc = obj.getString("description");

                            // fromuser is optional. A missing key is only logged, and fromuser
                            // keeps its previous value, which setDetails shows as "N/A" when null.
                            try {
                                fromuser=obj.getString("fromuser");
                            }catch (Exception e){

                                e.printStackTrace();
                            }
                            getTimeline(id);
                        }
                        // Runs once after the loop, so the views reflect the fields as the last
                        // object left them.
                        setDetails();

                    } else {
                        // An error reply dismisses the dialog and leaves every view untouched.
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    Toast.makeText(context, "Json error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                // Network or server failures dismiss the dialog and show Volley's message in a
                // toast.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Toast.makeText(context, error.getMessage(), Toast.LENGTH_LONG).show();

            }
        }) {

            // Sent as the POST form body. The notification id travels as featureid, and neither
            // username nor branch is among the parameters.
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("featureid", notificationid);
                return params;
            }

        };

        // Adding request to request queue
        VolleySingleton.getInstance(this).addToRequestQueue(strReq, REQUEST_TAG);
    }



}
