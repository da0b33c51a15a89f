/*
 * Shows a dialog-style screen where an admin approves or rejects one pending item, which is
 * identified by the intent extras "featureaction", "featureid", "tablename" and "Type". onCreate
 * reads the signed-in user's branch, year and identity from UserDataSQLite and labels the title
 * and buttons by type. The confirm button then calls approvalDone or rejectDone, which build a
 * per-request URL and enqueue one Retrofit call. An approval also stores the item's id and table
 * in SessionApprovedCheck, and closeshareprefdata blanks that store again on cancel, stop and
 * destroy. Each outcome finishes the screen and usually opens AdminApprovalDash with an
 * "isRefresh" flag, except a confirmed approval, which hands a result back to the caller.
 */
package com.galrinix.milgrasp.Admin.AdminApproval.RequestAprroval;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.Admin.AdminApproval.AdminApprovalApiInterface;
import com.galrinix.milgrasp.Admin.AdminApproval.AdminApprovalDash;
import com.galrinix.milgrasp.Admin.AdminApproval.AdminApprovalJSONResponse;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionApprovedCheck;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ApproveRequestActivity extends AppCompatActivity {
    Context context;
    ProgressDialog progressDialog;
    EditText ed_comment;
    TextView title;
    TextView btn_approve;
    TextView btn_cancel;
    /**
     * Holds the comment typed in ed_comment; it is read again at each click, so the value read in
     * onCreate is replaced before any request uses it.
     */
    String comment;
    String branch;
    String academicyear;
    String name;
    String usertype;
    String username;
    String teachingstaff;
    /**
     * Holds the id and table of the item being approved while this screen is open;
     * closeshareprefdata resets it.
     */
    SessionApprovedCheck sessionApprovedCheck;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        progressDialog = new ProgressDialog(context);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // Multiplying by 1 keeps the window at the full screen width; setLayout below applies that
        // width with a height that wraps the content.
        int dialogWindowWidth = width * 1;
        setContentView(R.layout.activity_approve_request);
        this.getWindow().setLayout(dialogWindowWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        sessionApprovedCheck=new SessionApprovedCheck(context);

        Intent intent = getIntent();
        // "Type" must be present, because contains is called on it below and a null value would
        // throw; the other three extras are only copied into the URL.
        final String featureaction = intent.getStringExtra("featureaction");
        final String featureid = intent.getStringExtra("featureid");
        final String tablename = intent.getStringExtra("tablename") ;
        final String type = intent.getStringExtra("Type");

        ed_comment = (EditText)findViewById(R.id.ed_comment);
        title=findViewById(R.id.title);
        btn_approve=findViewById(R.id.tv_approve);
        btn_cancel=findViewById(R.id.tv_cancel);
        comment=ed_comment.getText().toString();

        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();
        name = userDataSQLite.getName();
        usertype = userDataSQLite.getUsertype();
        teachingstaff = userDataSQLite.getUsertype();


        // contains is a case-sensitive substring test, so "approve" or "approve_leave" takes this
        // branch, while "Approve" or "reject" shows the reject labels.
        if (type.contains("approve")){
            title.setText(R.string.title_popup_appprove);
            btn_approve.setText("Approve");
            btn_cancel.setText("Cancel");
        }
        else{
            title.setText(R.string.title_popup_reject_appprove);
            btn_approve.setText("Reject");
            btn_cancel.setText("Cancel");
        }

        btn_approve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the text at click time, so edits made after the screen opened are sent.
                comment = ed_comment.getText().toString();
                if (type.contains("approve"))
                {
                    approvalDone(comment,tablename,featureid,featureaction,username);
                    // Runs right after the request is enqueued, so the id and table are stored
                    // before the server answers, whatever the outcome.
                    sessionApprovedCheck.setFeatureDeatils(featureid, tablename);

                }
                else
                {
                    rejectDone(comment,tablename,featureid,featureaction,username);
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blanks the stored item before closing, so a cancelled approval leaves nothing
                // behind.
                closeshareprefdata();
                finish();
            }
        });

    }

    @Override
    protected void onStop() {
        // Also runs whenever the screen leaves view, so the stored item is cleared even if the
        // activity is later shown again.
        closeshareprefdata();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        closeshareprefdata();
        super.onDestroy();
    }

    private void closeshareprefdata(){
        // Overwrites both values with a single space rather than removing them.
        sessionApprovedCheck.setFeatureDeatils(" ", " ");
    }

    /**
     * Sends a rejection. The table, id, action and comment become path segments; the comment is
     * encoded, but a table, id or action containing "/" would change the URL shape.
     */
    private void rejectDone(String comment, final String table, final String fid, final String faction, final String username){
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // With table "leave", id "12", action "a" and comment "ok now", the path ends
        // "Rejected/leave/12/a/ok%20now/"; an empty comment gives "Rejected/leave/12/a//".
        String url=AppConfig.rest_api_common+"Rejected/"+table+"/"+fid+"/"+faction+"/"+Uri.encode(comment)+"/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,url,false);

        AdminApprovalApiInterface apiService = retrofit.create(AdminApprovalApiInterface.class);
        // Approval and rejection make the same getApproved call with the same user fields; only
        // the URL path tells them apart.
        Call<AdminApprovalJSONResponse> call = apiService.getApproved(AppConfig.requestfrom,branch,academicyear,username,name,usertype);

        call.enqueue(new Callback<AdminApprovalJSONResponse>() {
            @Override
            public void onResponse(Call<AdminApprovalJSONResponse>call, Response<AdminApprovalJSONResponse> response) {

                // A non-2xx status or a missing body returns to the dashboard without refreshing.
                if (!response.isSuccessful() || response.body() == null){
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    Toast.makeText(context, "Error for Rejected", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(context, AdminApprovalDash.class);
                    intent.putExtra("isRefresh", false);
                    startActivity(intent);
                    finish();
                    return;
                }
                // A true error flag returns to the dashboard silently, without a toast, unlike the
                // other failure branches.
                Boolean error = response.body().getError();
                if (error){
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    Intent intent = new Intent(context, AdminApprovalDash.class);
                    intent.putExtra("isRefresh", false);
                    startActivity(intent);
                    finish();
                }
                else {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    String isapproved = response.body().getIsapproved();
                    // Only the exact string "true" counts as success; "TRUE", "1" or "false" take
                    // the error branch.
                    if (isapproved.equals("true")){
                        Toast.makeText(context, "Rejected Successful", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(context, AdminApprovalDash.class);
                        // The only branch here that asks the dashboard to reload its list.
                        intent.putExtra("isRefresh", true);
                        startActivity(intent);
                        finish();
                    }
                    else {
                        Toast.makeText(context, "Error for Rejected", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(context, AdminApprovalDash.class);
                        intent.putExtra("isRefresh", false);
                        startActivity(intent);
                        finish();
                    }

                }

            }

            @Override
            public void onFailure(Call<AdminApprovalJSONResponse>call, Throwable t) {
                // String.valueOf turns a null message into "null", so the log call always gets
                // text.
                Log.d("Error", String.valueOf(t.getMessage()));
                Intent intent = new Intent(context, AdminApprovalDash.class);
                intent.putExtra("isRefresh", false);
                startActivity(intent);
                finish();
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A timeout shows an extra notice on top of the same return to the dashboard that
                // every failure gets.
                if(t instanceof SocketTimeoutException){
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });

    }

    /**
     * Same request as rejectDone but with an "Approved/" path; success is reported back to the
     * caller instead of by opening the dashboard.
     */
    private void approvalDone(String comment, final String table, final String fid, final String faction, String username){
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url=AppConfig.rest_api_common+"Approved/"+table+"/"+fid+"/"+faction+"/"+Uri.encode(comment)+"/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,url,false);

        AdminApprovalApiInterface apiService = retrofit.create(AdminApprovalApiInterface.class);
        Call<AdminApprovalJSONResponse> call = apiService.getApproved(AppConfig.requestfrom,branch,academicyear,username,name,usertype);

        call.enqueue(new Callback<AdminApprovalJSONResponse>() {
            @Override
            public void onResponse(Call<AdminApprovalJSONResponse>call, Response<AdminApprovalJSONResponse> response) {

                // Dismissed once here for every server response, before the branching below.
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                if (response.isSuccessful()){
                    Boolean error = response.body().getError();
                    if (error){
                        CommonToast.somethingWentWrong(context);

                        Intent intent = new Intent(context, AdminApprovalDash.class);
                        intent.putExtra("isRefresh", false);
                        startActivity(intent);
                        finish();
                    }
                    else {
                        String isapproved = response.body().getIsapproved();
                        Log.d("isapproved status", isapproved);
                        if (isapproved.equals("true")){

                            Toast.makeText(context, "Approved Successful", Toast.LENGTH_SHORT).show();

                            // A success sends RESULT_OK with isRefresh=true to whichever activity
                            // started this one for a result, instead of opening a new dashboard.
                            Intent intent = new Intent();
                            intent.putExtra("isRefresh", true);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                        else {
                            Toast.makeText(context, "Error for Approval", Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent(context, AdminApprovalDash.class);
                            intent.putExtra("isRefresh", false);
                            startActivity(intent);
                            finish();
                        }

                    }
                }else {
                    // Reached for any non-2xx status; the body is not read.
                    Toast.makeText(ApproveRequestActivity.this, "server error", Toast.LENGTH_SHORT).show();

                    Intent intent = new Intent(context, AdminApprovalDash.class);
                    intent.putExtra("isRefresh", false);
                    startActivity(intent);
                    finish();
                }



            }

            @Override
            public void onFailure(Call<AdminApprovalJSONResponse>call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Intent intent = new Intent(context, AdminApprovalDash.class);
                intent.putExtra("isRefresh", false);
                startActivity(intent);
                finish();
                if(t instanceof SocketTimeoutException){
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }


}
