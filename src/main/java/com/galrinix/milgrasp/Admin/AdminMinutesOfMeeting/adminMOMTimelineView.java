/*
 * Shows one minutes-of-meeting item: header fields come straight from the launching intent's
 * extras, while its status timeline is fetched from the server and shown in a RecyclerView.
 * onCreate wires the views, reads branch, academic year and username from the locally stored
 * session, then calls getTimeline with the id extra before filling the header text views.
 * getTimeline sends the request through Retrofit, shows a progress dialog until a callback
 * dismisses it, and on a good reply builds a fresh AdminMOMTimeLineAdapter over the returned list.
 * The up button closes the screen.
 */
package com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class adminMOMTimelineView extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    private AdminMOMTimeLineAdapter mAdapter;
    /**
     * mLayoutManager and jsondata are static, so every instance of this activity shares them and
     * each new onCreate or reply replaces the previous value.
     */
    static private LinearLayoutManager mLayoutManager;
    private static List<MomJSONData> jsondata;
    TextView tv_mom_source,tv_department_mom,tv_mom_type,tv_mom_subject,tv_mom_location,tv_mom_date,tv_mom_assigned_to,tv_mom_desc;
    String id,ticketno,status,department,source,type,subject,location,aprox_date,assigneduser,desc;
    String from;
    String barcode,userbardcode,branch,usertype,username,academicyear;
    String burl;
    ProgressDialog progressDialog;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_mom_timeline);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("MOM Status");

        from="activity";
        context=this;
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_timeline);
        // Tells RecyclerView that changes to the adapter's content do not resize the list view
        // itself, so it can skip a layout pass.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        progressDialog=new ProgressDialog(context);

        tv_mom_source=(TextView)findViewById(R.id.tv_mom_source);
        tv_department_mom=(TextView)findViewById(R.id.tv_department_mom);
        tv_mom_type=(TextView)findViewById(R.id.tv_mom_type);
        tv_mom_subject=(TextView)findViewById(R.id.tv_mom_subject);
        tv_mom_location=(TextView)findViewById(R.id.tv_mom_location);
        tv_mom_date=(TextView)findViewById(R.id.tv_mom_date);
        tv_mom_assigned_to=(TextView)findViewById(R.id.tv_mom_assigned_to);
        tv_mom_desc=(TextView)findViewById(R.id.tv_mom_desc);

        // Session values must be read before getTimeline below, because the request sends branch,
        // academicyear and username.
        UserDataSQLite sqlite=new UserDataSQLite(context);
        branch=sqlite.getBranch();
        usertype=sqlite.getUsertype();
        username=sqlite.getUsername();
        barcode=sqlite.getBarcode();
        academicyear=sqlite.getAcademicyear();
        burl= CommonSubdomain.getSubdomain(context);



        // The launching intent must carry extras: getExtras() returns null otherwise and the next
        // line would throw.
        Bundle bundle=getIntent().getExtras();
        id=bundle.getString("id");
        // The request runs asynchronously, so the header text views below are filled while it is
        // still in flight.
        getTimeline(id);

        type=bundle.getString("type");
        // TextUtils.isEmpty is true for both a missing extra (null) and an empty string, so either
        // shows the placeholder; for example no type extra gives Not Available, while source and
        // date fall back to N/A and the assignee to Not Assigned.
        tv_mom_type.setText(TextUtils.isEmpty(type)? "Not Available":type);

        department=bundle.getString("department");
        tv_department_mom.setText(TextUtils.isEmpty(department)? "Not Available":department);

        source=bundle.getString("source");
        tv_mom_source.setText(TextUtils.isEmpty(source)? "N/A":source);

        subject=bundle.getString("subject");
        tv_mom_subject.setText(TextUtils.isEmpty(subject)? "Not Available":subject);

        location=bundle.getString("location");
        tv_mom_location.setText(TextUtils.isEmpty(location)? "Not Available":location);

        desc=bundle.getString("desc");
        tv_mom_desc.setText(TextUtils.isEmpty(desc)? "Not Available":desc);

        aprox_date=bundle.getString("aprox_date");
        tv_mom_date.setText(TextUtils.isEmpty(aprox_date)? "N/A":aprox_date);

        assigneduser=bundle.getString("assigned_to");
        tv_mom_assigned_to.setText(TextUtils.isEmpty(assigneduser)? "Not Assigned":assigneduser);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        // Home still reaches the superclass after finish(), and its result is what this method
        // returns.
        return super.onOptionsItemSelected(item);
    }

    private void getTimeline(String id) {

        // Shown before the call; both callbacks dismiss it, so it closes on success, on error
        // replies and on failures alike.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String url = AppConfig.rest_api_common + "getmombyid/";
        Retrofit retrofit =CommonNetworking.getRetroClient(context, url,false);

        AdminMomApiInterface service = retrofit.create(AdminMomApiInterface.class);

        // Arguments are passed by position, so their order must match the parameters of
        // getMomTimeFromId.
        Call<MomResponse> regreq = service.getMomTimeFromId(AppConfig.requestfrom, branch, academicyear, username,id);
        // Retrofit on Android delivers both callbacks on the main thread, which is why they update
        // the dialog and RecyclerView directly.
        regreq.enqueue(new Callback<MomResponse>() {
            @Override
            public void onResponse(Call<MomResponse> call, Response<MomResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // body is null on unsuccessful HTTP responses
                MomResponse body = response.body();
                if (body == null || body.getError())
                {
                    Toast.makeText(adminMOMTimelineView.this, "", Toast.LENGTH_SHORT).show();

                }
                else
                {
                    // Each successful reply replaces the adapter rather than updating the old one.
                    jsondata=body.getResponse();
                    mAdapter = new AdminMOMTimeLineAdapter(context,jsondata);
                    mRecyclerView.setAdapter(mAdapter);

                }
            }

            @Override
            public void onFailure(Call<MomResponse> call, Throwable t) {
                // The message can be null for some exceptions, so it is converted to a string
                // before logging.
                Log.d("Error",String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Only timeouts produce a message the user sees; other failures are only logged.
                if (t instanceof SocketTimeoutException)
                {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });
    }
}
