/*
 * Shows one leave request opened from a push notification. onCreate binds the labels, reads the
 * request id, notification id and feature id from the intent, and calls loadJSON. loadJSON fetches
 * the record through Retrofit using the session branch and academic year. setDetails fills the
 * labels from the first returned record, uses "N/A" for empty fields and hands the attachment URL
 * to CommonDownload, which drives the attachment button's visibility and label through its
 * callbacks. The progress dialog is shown before the request and dismissed in both the response
 * and the failure paths.
 */
package com.galrinix.milgrasp.Admin.AdminLeave;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSApiInterface;
import com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData;
import com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSJSONResponse;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.appscopedstorage.CommonDownload;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PushLeaveDetailed extends AppCompatActivity {

    private TextView tv_leave_type, tv_leave_for, tv_date, tv_day, tv_reason, tv_added_by,tv_remark, tv_status, tv_employee_name, tv_req_id;
    private String branch = "";
    /**
     * id and notificationid become request parameters; getStringExtra gives null for an extra that
     * is absent, so these defaults can be replaced by null.
     */
    private String id = "", featureid = "", burl = "", notificationid = "", academicyear = "";
    private Context context;
    private Button btn_attachment;
    private Activity activity;
    /**
     * Last result list from the server; only its first element is displayed.
     */
    private List<AdminLMSData> data;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_leave_detailed);

        Objects.requireNonNull(getSupportActionBar()).setTitle("Leave Application");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = PushLeaveDetailed.this;
        activity = PushLeaveDetailed.this;
        burl = CommonSubdomain.getSubdomain(activity);
        progressDialog = new ProgressDialog(context);
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        tv_reason = (TextView) findViewById(R.id.tv_reason);
        tv_added_by = (TextView) findViewById(R.id.tv_approved_by);
        tv_remark = (TextView) findViewById(R.id.tv_remark);
        btn_attachment = (Button) findViewById(R.id.btn_attachment);
        tv_req_id = (TextView) findViewById(R.id.tv_req_id);
        tv_employee_name = (TextView) findViewById(R.id.tv_employee_name);
        tv_leave_type = (TextView) findViewById(R.id.tv_leave_type);
        tv_leave_for = (TextView) findViewById(R.id.tv_leave_for);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_day = (TextView) findViewById(R.id.tv_day);
        tv_status = (TextView) findViewById(R.id.tv_status);


        Intent intentUrl = getIntent();
        if (intentUrl != null) {
            id = intentUrl.getStringExtra("id");
            notificationid = intentUrl.getStringExtra("notificationid");
            featureid = intentUrl.getStringExtra("featureid");
        }
        // Called only after every view is bound, because the response handler writes into those
        // views.
        loadJSON();

    }

    private void loadJSON() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String rest_leave_url_getallleaveV2 = AppConfig.rest_api_leave + "getleavebyidV2/";
        // The endpoint path is part of the base URL passed to the Retrofit client, not part of the
        // interface call.
        Retrofit retrofit = CommonNetworking.getRetroClient(context, rest_leave_url_getallleaveV2, false);
        AdminLMSApiInterface api = retrofit.create(AdminLMSApiInterface.class);
        Call<AdminLMSJSONResponse> call = api.getLeaveById(AppConfig.requestfrom, branch, academicyear, id, notificationid);
        call.enqueue(new Callback<AdminLMSJSONResponse>() {
            @Override
            public void onResponse(Call<AdminLMSJSONResponse> call, Response<AdminLMSJSONResponse> response) {

                // Dismissed before any checks, so the dialog also closes for HTTP errors and
                // server-side error flags.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    Log.d("api", "success");
                    // A successful response whose error flag is set only logs; the screen keeps
                    // its layout defaults.
                    if (response.body().getError()) {
                        Log.d("api", "error");

                    } else {
                        data = response.body().getResult();
                        Log.d("api", "no of data : " + data.size());
                        // An empty result leaves every label unchanged; when there are several
                        // records, only the first is shown.
                        if (data.size() != 0) {
                            AdminLMSData lmsData = data.get(0);
                            setDetails(lmsData);
                        }
                    }
                }


            }

            @Override
            public void onFailure(Call<AdminLMSJSONResponse> call, Throwable t) {
                Log.d("api", "failed");
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Only timeouts show a message to the user; any other failure is just logged.
                if (t instanceof SocketTimeoutException){
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This local id hides the request-id field for the rest of this method.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Each label falls back to "N/A" when CommonValidation.isNotNull rejects its value.
     */
    public void setDetails(AdminLMSData data) {

        tv_status.setText(CommonValidation.isNotNull(data.getStatus()) ? data.getStatus() : "N/A");
        tv_reason.setText(CommonValidation.isNotNull(data.getReason()) ? data.getReason() : "N/A");
        tv_remark.setText(CommonValidation.isNotNull(data.getRemark()) ? data.getRemark() : "N/A");
        tv_req_id.setText(CommonValidation.isNotNull(data.getFeatureid()) ? data.getFeatureid() : "N/A");
        // The employee name row appears only when a first name is present; otherwise the row and
        // the line above it are hidden instead of showing "N/A".
        if (CommonValidation.isNotNull(data.getFirstname())) {
            tv_employee_name.setText(CommonValidation.isNotNull(data.getFirstname() + data.getLastname()) ? data.getFirstname() + " " + data.getLastname() : "N/A");
        } else {
            findViewById(R.id.horizontal_Line).setVisibility(View.GONE);
            findViewById(R.id.layout_employee_name).setVisibility(View.GONE);
        }
        tv_leave_type.setText(CommonValidation.isNotNull(data.getLeavetype()) ? data.getLeavetype() : "N/A");
        tv_leave_for.setText(CommonValidation.isNotNull(data.getLeavefor()) ? data.getLeavefor() : "N/A");
        // Example: from "01/02/2020" and to "03/02/2020" gives "01/02/2020 To 03/02/2020". With no
        // to-date, only the from-date and a trailing space are shown. With no from-date, the label
        // shows "N/A" even when a to-date exists.
        tv_date.setText(CommonValidation.isNotNull(data.getFromdate()) ? data.getFromdate() + " " + (CommonValidation.isNotNull(data.getTodate()) ? "To " + data.getTodate() : "") : "N/A");
        tv_day.setText(CommonValidation.isNotNull(data.getTotaldays()) ? data.getTotaldays() : "N/A");

        // An empty string is passed when there is no attachment, and the status callback below
        // decides whether the button is shown.
        String attachfile = (CommonValidation.isNotNull(data.getAttachfile()) ? data.getAttachfile() : "");
        // The builder calls set the URL, the button and the callbacks, and create() completes the
        // setup; the button label then follows the download's progress.
        new CommonDownload(context).setDownloadUrl(attachfile)
                .setDownloadButton(btn_attachment).setDownloadResponse(new CommonDownload.DownloadResponse() {

            @Override
            public void startDownload() {
                btn_attachment.setText("Please Wait.. Downloading..");

            }

            @Override
            public void success() {
                btn_attachment.setText("View File");


            }

            @Override
            public void failure() {
                btn_attachment.setText("Download File");

            }

            // 1: file can be downloaded, 2: file is already downloaded, 3: no file
            @Override
            public void status(int actionGet) {
                // The status code picks the button state: 1 shows "Download File", 2 shows "View
                // File" and 3 hides the button. Any other value leaves the button unchanged.
                if (1 == actionGet) {
                    btn_attachment.setVisibility(View.VISIBLE);
                    btn_attachment.setText("Download File");

                } else if (2 == actionGet) {
                    btn_attachment.setVisibility(View.VISIBLE);
                    btn_attachment.setText("View File");

                } else if (3 == actionGet) {
                    btn_attachment.setVisibility(View.GONE);

                }

            }


        }).create();
    }

}
