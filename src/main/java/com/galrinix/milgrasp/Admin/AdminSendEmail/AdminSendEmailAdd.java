/*
 * Reads the session and the launch extras, hides the address field when a searched student is the
 * recipient, and checks the form before sending through AdminSendApiInterface.sendToCustom. The
 * draft checkbox runs a draft check when it is ticked and is sent as "on" or empty. A successful
 * reply shows a toast and calls CommonIntents.sendReturnIntent. Any other reply or a failure only
 * dismisses the progress dialog and shows a message.
 */
package com.galrinix.milgrasp.Admin.AdminSendEmail;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendApiInterface;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Composes a custom e-mail (EmailCustom/sendmailtocustom/): typed addresses, cc, bcc, subject and
 * body; opened from the Custom tab (extra type) or, for a searched student, with the extras
 * isFromStudentSearch and barcodeFromSearch, when the mail goes to that student's family
 * (std_barcode) and no address need be typed.
 */
public class AdminSendEmailAdd extends AppCompatActivity {

    Context context;
    ProgressDialog progressDialog;
    String branch, academicyear, usertype, username, name, department;
    /**
     * type is empty unless the caller passes it. It goes to the draft check, not to the send
     * request.
     */
    String type = "", barcodeFromSearch = "";
    /**
     * True only when the intent carries isFromStudentSearch; it hides the address field, skips its
     * check and sends barcodeFromSearch as std_barcode.
     */
    boolean isFromStudentSearch = false;
    EditText et_email, et_cc, et_bcc, et_subject;
    DescriptionNote et_body;
    CheckBox cb_draft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_send_email_add);
        context = this;
        progressDialog = new ProgressDialog(context);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Send Email");

        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        name = userDataSQLite.getName();
        department = userDataSQLite.getDepartment();
        Intent intent = getIntent();
        if (intent.hasExtra("type")) {
            type = intent.getStringExtra("type");
        }
        isFromStudentSearch = intent.getBooleanExtra("isFromStudentSearch", false);
        if (intent.hasExtra("barcodeFromSearch")) {
            // A null barcode becomes the NA text of getNonNullStringNA, not an empty string.
            barcodeFromSearch = CommonValidation.getNonNullStringNA(intent.getStringExtra("barcodeFromSearch"));
        }

        et_email = findViewById(R.id.et_email);
        et_cc = findViewById(R.id.et_cc);
        et_bcc = findViewById(R.id.et_bcc);
        et_subject = findViewById(R.id.et_subject);
        et_body = findViewById(R.id.et_body);
        cb_draft = findViewById(R.id.cb_draft);
        // a searched student's family is the recipient: no addresses to type
        et_email.setVisibility(isFromStudentSearch ? View.GONE : View.VISIBLE);
        // The draft check runs only when the box becomes ticked, using the subject and body as
        // they are at that moment.
        cb_draft.setOnClickListener(v -> {
            if (cb_draft.isChecked()) {
                CommonDialogs.CheckDraftExist(context, et_body.getText().toString(), type, et_subject.getText().toString());
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // The subject is checked first, then the body (after trimming), then the addresses
            // unless the mail is for a searched student. Only the first failing check reports.
            if (CommonValidation.isEdittextNotEmpty(et_subject, context)) {
                if (et_body.getText().toString().trim().isEmpty()) {
                    Toast.makeText(context, "Please write the mail", Toast.LENGTH_SHORT).show();
                } else if (!isFromStudentSearch && !CommonValidation.isEdittextNotEmpty(et_email, context)) {
                    Toast.makeText(context, "Please type at least one email id !", Toast.LENGTH_SHORT).show();
                } else {
                    sendToCustom();
                }
            }
        });
        findViewById(R.id.btn_clear).setOnClickListener(v -> {
            et_cc.setText("");
            et_bcc.setText("");
            et_subject.setText("");
            et_body.setText("");
        });
    }

    public void sendToCustom() {
        // The server receives "on" for a draft and an empty string otherwise.
        String draft = cb_draft.isChecked() ? "on" : "";
        // Outside a student search the barcode is sent empty even if an extra was given.
        String stdBarcode = isFromStudentSearch ? barcodeFromSearch : "";
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        AdminSendApiInterface api = CommonNetworking.getRetroClient(context, AppConfig.rest_api_email + "sendmailtocustom/", false).create(AdminSendApiInterface.class);
        // The addresses, cc and bcc are sent as typed, with no splitting. In a student search the
        // hidden address field is still sent as it stands.
        api.sendToCustom(AppConfig.requestfrom, branch, academicyear, username, et_email.getText().toString(), et_cc.getText().toString(),
                et_bcc.getText().toString(), et_subject.getText().toString(), et_body.getText().toString(), "", AppConfig.android, draft,
                usertype, name, department, stdBarcode, AppConfig.Android).enqueue(new Callback<AdminSendEmailJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendEmailJSONResponse> call, Response<AdminSendEmailJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Success needs an HTTP success code, a body, and an error flag of false; anything
                // else shows the failure toast.
                if (response.isSuccessful() && response.body() != null && !response.body().getError()) {
                    Toast.makeText(context, "Email sent successfully !", Toast.LENGTH_SHORT).show();
                    CommonIntents.sendReturnIntent(context);
                } else {
                    Toast.makeText(context, "Email could not be sent", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AdminSendEmailJSONResponse> call, Throwable t) {
                // On a transport failure the message is shown with showFlash instead of a toast,
                // and the form keeps what was typed so it can be sent again.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonInternetChecker.showFlash(context, "Slow Internet Connection");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
