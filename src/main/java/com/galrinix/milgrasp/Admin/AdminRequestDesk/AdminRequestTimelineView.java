/*
 * Shows one request's details and its status timeline. onCreate loads the session values, fills
 * the header from the intent extras, and starts getTimeline if the device is online. The Retrofit
 * callback later replaces the header with the first entry of the server's list and attaches a
 * timeline adapter over the whole list. The session fields and views must be set before the call,
 * because the request uses branch, academic year and username, and the callback writes to the
 * views. For Student or Parent users, or when the source is one of those, the date card is hidden.
 */
package com.galrinix.milgrasp.Admin.AdminRequestDesk;

import android.app.ProgressDialog;
import android.content.Context;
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

import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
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

public class AdminRequestTimelineView extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    private AdminRequestTimeLineAdapter mAdapter;
    /**
     * These fields are static, so every instance of this screen shares the layout manager and the
     * list; each successful response replaces the list.
     */
    private static LinearLayoutManager mLayoutManager;
    ProgressDialog progressDialog;
    private static List<RequestData> jsondata = new ArrayList<>();
    String type,department,source,subject,location,desc,status,aprox_date,ticketno,assigneduser,branch,academicyear,username,name,usertype,burl;
    TextView tv_request_type,tv_department_request,tv_request_source,tv_request_subject,tv_request_location,tv_request_desc,tv_request_date,tv_request_assigned_to,tv_status,tv_form_user, tv_tickno;

    /**
     * notificationid is not assigned anywhere in this class, so it reaches the request as null.
     */
    String id,notificationid, from;

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_request_timeline);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Request Status");
        from = "activity";

        context = AdminRequestTimelineView.this;

        UserDataSQLite userDataSQLite = new UserDataSQLite(this);
        name=userDataSQLite.getName();
        branch=userDataSQLite.getBranch();
        usertype=userDataSQLite.getUsertype();
        username=userDataSQLite.getUsername();
        academicyear=userDataSQLite.getAcademicyear();

        burl = CommonSubdomain.getSubdomain(this);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_timeline);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        progressDialog = new ProgressDialog(context);

        tv_request_source =findViewById(R.id.tv_request_source);
        tv_department_request =findViewById(R.id.tv_department_request);
        tv_request_type =findViewById(R.id.tv_request_type);
        tv_request_subject =findViewById(R.id.tv_request_subject);
        tv_request_location =findViewById(R.id.tv_request_location);
        tv_request_date =findViewById(R.id.tv_request_date);
        tv_request_assigned_to =findViewById(R.id.tv_request_assigned_to);
        tv_request_desc =findViewById(R.id.tv_request_desc);
        tv_form_user =findViewById(R.id.tv_form_user);
        tv_tickno =findViewById(R.id.tv_ticketno);
        tv_status=findViewById(R.id.tv_request_status);


        // getExtras returns null when the intent has no extras, so the launching code must supply
        // at least "id"; otherwise the next line throws.
        Bundle b = getIntent().getExtras();
        id = b.getString("id");
        // The request starts before the extras fill the header. Retrofit on Android delivers
        // callbacks on the main thread, which onCreate is still holding, so the server's values
        // always arrive after the extras and replace them.
        if(CommonInternetChecker.isOnline(context)){
            getTimeline(id,notificationid);

        }else{
            CommonToast.noNetworkFound(context);
        }

        type = b.getString("type");
        // An empty or missing extra shows a placeholder: "Not Available" for most fields, "N/A"
        // for source, date, status and ticket, and "Not Assigned" for the assignee.
        tv_request_type.setText(TextUtils.isEmpty(type) ? "Not Available" : type);
        department = b.getString("department");
        tv_department_request.setText(TextUtils.isEmpty(department) ? "Not Available" : department);

        source = b.getString("source");
        tv_request_source.setText(TextUtils.isEmpty(source) ? "N/A" : source);
        subject = b.getString("subject");
        tv_request_subject.setText(TextUtils.isEmpty(subject) ? "Not Available" : subject);
        location = b.getString("location");
        tv_request_location.setText(TextUtils.isEmpty(location) ? "Not Available" : location);
        desc = b.getString("desc");
        tv_request_desc.setText(TextUtils.isEmpty(desc) ? "Not Available" : desc);
        aprox_date = b.getString("aprox_date");
        tv_request_date.setText(TextUtils.isEmpty(aprox_date) ? "N/A" : aprox_date);
        status = b.getString("status");
        tv_status.setText(TextUtils.isEmpty(status) ? "N/A" : status);
        ticketno = b.getString("tick_no");
        tv_tickno.setText(TextUtils.isEmpty(ticketno) ? "N/A" : ticketno);
        assigneduser = b.getString("assigned_to");
        tv_request_assigned_to.setText(TextUtils.isEmpty(assigneduser) ? "Not Assigned" : assigneduser);

        // usertype comes from the session and must not be null, or equalsIgnoreCase throws here.
        if(usertype.equalsIgnoreCase("Student") || usertype.equalsIgnoreCase("Parent")){
            findViewById(R.id.cardview_date_timeline).setVisibility(View.GONE);
         }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The action-bar up arrow closes this screen, returning to whatever started it.
        int id = item.getItemId();
        if(id== android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void getTimeline(String id, String notificationid){

        // Both callback paths dismiss this dialog, so it closes whether the request succeeds,
        // fails or throws.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        // The endpoint path is added to the common REST base from AppConfig and passed as the
        // Retrofit base URL.
        String api_endpoints = AppConfig.rest_api_common + "getreqbyid/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,api_endpoints,false);

        AdminRequestApiResponse api = retrofit.create(AdminRequestApiResponse.class);

        // The arguments go in this order: the app's request origin, branch, academic year,
        // username, request id and notification id.
        Call<RequestJSONResponse> call = api.getRequestTimeFromId(AppConfig.requestfrom,branch,academicyear,username,id,notificationid);
        call.enqueue(new Callback<RequestJSONResponse>() {
            @Override
            public void onResponse(Call<RequestJSONResponse> call, Response<RequestJSONResponse> response) {
                try {
                    // The body is read before isSuccessful is checked, so a non-2xx reply has a
                    // null body, throws, and reaches the catch, which shows the server error
                    // toast; the dialog is dismissed first so it does not stay up in that case.
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    Boolean error = response.body().getError();

                    if (response.isSuccessful()) {
                        // error is a boxed Boolean, so a reply without the flag throws when
                        // unboxed here and is caught as a server error.
                        if (error) {

                            // A reply flagged as an error shows an empty toast, and the timeline
                            // is left without an adapter.
                            Toast.makeText(context,"",Toast.LENGTH_SHORT).show();
                        } else {
                            // The response list replaces the static list and is also the list the
                            // adapter indexes, so it must stay unmodified while it is displayed.
                            jsondata = response.body().getResponse();

                            // With an empty list, the header keeps the intent-extra values and the
                            // adapter below is still set, showing no rows.
                            if(!jsondata.isEmpty()){

                                tv_request_type.setText(TextUtils.isEmpty(jsondata.get(0).getRequest_type()) ? "Not Available" : jsondata.get(0).getRequest_type());
                                tv_department_request.setText(TextUtils.isEmpty(jsondata.get(0).getDepartment()) ? "Not Available" : jsondata.get(0).getDepartment());
                                tv_request_source.setText(TextUtils.isEmpty(jsondata.get(0).getRequest_source()) ? "N/A" : jsondata.get(0).getRequest_source());
                                tv_request_subject.setText(TextUtils.isEmpty(jsondata.get(0).getSubject()) ? "Not Available" : jsondata.get(0).getSubject());
                                tv_request_location.setText(TextUtils.isEmpty(jsondata.get(0).getLocation()) ? "Not Available" : jsondata.get(0).getLocation());
                                tv_request_desc.setText(TextUtils.isEmpty(jsondata.get(0).getDescription()) ? "Not Available" : jsondata.get(0).getDescription());
                                tv_request_date.setText(TextUtils.isEmpty(jsondata.get(0).getFdate()) ? "N/A" : jsondata.get(0).getFdate());
                                tv_status.setText(TextUtils.isEmpty(jsondata.get(0).getFdate()) ? "N/A" : jsondata.get(0).getStatus());
                                tv_tickno.setText(TextUtils.isEmpty(jsondata.get(0).getFdate()) ? "N/A" : jsondata.get(0).getTicketno());
                                tv_request_assigned_to.setText(TextUtils.isEmpty(jsondata.get(0).getAssigneduser()) ? "Not Assigned" : jsondata.get(0).getAssigneduser());
                                tv_form_user.setText(TextUtils.isEmpty(jsondata.get(0).getFromuser()) ? "Not Available" : jsondata.get(0).getFromuser());

                                // A null request source is treated as neither Student nor Parent.
                                if("Student".equalsIgnoreCase(jsondata.get(0).getRequest_source()) || "Parent".equalsIgnoreCase(jsondata.get(0).getRequest_source())){
                                    findViewById(R.id.cardview_date_timeline).setVisibility(View.GONE);
                                }


                            }
                            // Passing this Activity as the context is what lets the row dialog's
                            // Activity cast succeed.
                            mAdapter = new AdminRequestTimeLineAdapter(context, jsondata);
                            mRecyclerView.setAdapter(mAdapter);

                        }
                    }
                }
                catch(Exception e){
                    // This catch covers a null body, a null error flag and any exception thrown
                    // while filling the views.
                    CommonToast.serverErrorToast(context);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<RequestJSONResponse> call, Throwable t) {
                // The message may be null, so it is converted to a string before logging.
                Log.d("Error",String.valueOf(t.getMessage()));
                // The generic toast is always shown; a timeout also shows the slow-connection
                // flash.
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                if(t instanceof SocketTimeoutException){
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }

            }
        });
    }
}
