/*
 * Reads the class id, the channel and the recipients from the Intent in onCreate. The user then
 * ticks which relations get the message, and Send posts one Retrofit call to the SMS or e-mail
 * endpoint. The email flag picks both the URL path and the AdminSendApiInterface method that
 * builds the call, so the two must stay paired. Each ticked box is sent as "1" and each unticked
 * one as "0". A successful HTTP response closes the screen; any other outcome shows an error and
 * leaves the screen open for another try.
 */
package com.galrinix.milgrasp.Admin.AdminZoom.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendApiInterface;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tells an online class's students (and, as ticked, their father, mother and guardians) its details
 * by SMS or e-mail (extras "id" the class, "type" sms/email or zoom_class_tt_sms/_email, "student"
 * the comma-separated barcodes, "designation" the staff designations), through the send-SMS and
 * send-mail endpoints for online classes.
 */
public class AdminZoomSendSmsEmailActivity extends AppCompatActivity {

    private Context context;
    private ProgressDialog progressDialog;
    private CheckBox cb_student, cb_father, cb_mother, cb_guardian1, cb_guardian2;
    private String onlineClassId;
    private boolean email;
    private List<String> students;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_send_sms_email);
        context = this;
        progressDialog = new ProgressDialog(context);

        onlineClassId = CommonValidation.getNonNullStringCustom(getIntent().getStringExtra("id"), "");
        // Any type ending in "email", in any case, picks e-mail, so both "email" and
        // "zoom_class_tt_email" do. "sms", an empty type or a missing type all choose SMS.
        email = CommonValidation.getNonNullStringCustom(getIntent().getStringExtra("type"), "").toLowerCase().endsWith("email");
        // Wrapped in a new ArrayList so that the next line can change the list.
        students = new ArrayList<>(CommonString.getListFromCommaString(CommonValidation.getNonNullStringCustom(getIntent().getStringExtra("student"), "")));
        // remove(Object) drops only the first empty barcode, if there is one. An empty extra that
        // yields a single "" entry therefore leaves the list empty, and send() then refuses to
        // run.
        students.remove("");
        String designations = CommonValidation.getNonNullStringCustom(getIntent().getStringExtra("designation"), "");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar just above makes getSupportActionBar() non-null here.
        getSupportActionBar().setTitle(email ? "Send E-mail" : "Send SMS");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ((TextView) findViewById(R.id.tv_recipients)).setText(getString(R.string.online_class_recipients, students.size(),
                designations.isEmpty() ? "-" : designations));
        cb_student = findViewById(R.id.cb_student);
        cb_father = findViewById(R.id.cb_father);
        cb_mother = findViewById(R.id.cb_mother);
        cb_guardian1 = findViewById(R.id.cb_guardian1);
        cb_guardian2 = findViewById(R.id.cb_guardian2);
        ((Button) findViewById(R.id.btn_send)).setOnClickListener(v -> send());
    }

    /**
     * Turns a checkbox into the "1" or "0" text that both endpoints take for each recipient group.
     */
    private static String flag(CheckBox box) {
        return box.isChecked() ? "1" : "0";
    }

    private void send() {
        // Stops before any network work, so an empty recipient list never reaches the server.
        if (students.isEmpty()) {
            CommonToast.showToast(context, "No students to send to");
            return;
        }
        // The session is read at send time, so the values sent are those stored when the button is
        // pressed.
        UserDataSQLite user = new UserDataSQLite(context);
        // The base URL ends in the endpoint name chosen by email, so the interface method called
        // below must match that choice.
        AdminSendApiInterface api = CommonNetworking.getRetroClient(context,
                AppConfig.mobile_common_api + (email ? "sendOnlineClassEmail/" : "sendOnlineClassSms/"), false).create(AdminSendApiInterface.class);
        // Both calls pass the flags in the order student, father, mother, guardian1, guardian2.
        // Then come a fixed "1", the barcodes and an empty list. Only the SMS call adds the
        // sender's name, platform, user type and department.
        Call<AdminSendZoomEmailSmsJsonResponse> call = email
                ? api.sendEMAILToOnlineClasses(AppConfig.requestfrom, user.getBranch(), user.getAcademicyear(), user.getUsername(), onlineClassId,
                flag(cb_student), flag(cb_father), flag(cb_mother), flag(cb_guardian1), flag(cb_guardian2), "1", students, new ArrayList<>())
                : api.sendSMSToOnlineClasses(AppConfig.requestfrom, user.getBranch(), user.getAcademicyear(), user.getUsername(), onlineClassId,
                flag(cb_student), flag(cb_father), flag(cb_mother), flag(cb_guardian1), flag(cb_guardian2), "1", students, new ArrayList<>(),
                user.getName(), AppConfig.Android, user.getUsertype(), user.getDepartment());
        // Shown once the call is built; both callbacks dismiss it, so it never stays on screen
        // after the request ends.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        call.enqueue(new Callback<AdminSendZoomEmailSmsJsonResponse>() {
            @Override
            public void onResponse(Call<AdminSendZoomEmailSmsJsonResponse> call, Response<AdminSendZoomEmailSmsJsonResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Only the HTTP status decides the outcome: any 2xx reply counts as sent, and the
                // body is not read.
                if (response.isSuccessful()) {
                    CommonToast.success(context);
                    finish();
                } else {
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<AdminSendZoomEmailSmsJsonResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen the same way Back would.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
