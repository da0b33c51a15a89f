/*
 * Shows the details of one form opened from a notification. onCreate reads the form id from the
 * launching Intent and the user's session values from UserDataSQLite, then binds the views. It
 * calls loadJSON only when the device is online. loadJSON posts those values through Retrofit to
 * the getFormById endpoint, and on a good reply the callback stores the result list in
 * formDataList and calls setDetails. setDetails fills the views from the first entry, wires the
 * fill button to GoogleFormActivity and the response-count button to ViewSheetActivity, and shows
 * owner controls only when the logged-in username is the form's uploader.
 */
package com.galrinix.milgrasp.NotificationDetailed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.Admin.AdminGoogleForms.FormsList.FormListData;
import com.galrinix.milgrasp.Admin.AdminGoogleForms.FormsList.FormListJSONResponse;
import com.galrinix.milgrasp.Admin.AdminGoogleForms.GoogleFormActivity;
import com.galrinix.milgrasp.Admin.AdminGoogleForms.GoogleFormApiInterface;
import com.galrinix.milgrasp.Admin.AdminGoogleForms.Sheet.ViewSheetActivity;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PushGoogleFormDetailed extends AppCompatActivity {
    Context context;
    ProgressDialog progressDialog;

    ImageView ivAssignedClass, ivAssignedDesignation, editicon;
    TextView tvFormName, tvFormUpload, tvSubject, tvFormDate;
    Button tvFillForm, tvNoOfResponse;

    String by = "";

    String username, userClass, userDesignation, academicyear, branch, usertype, name;

    /**
     * Holds the reply's result list. It starts empty in onCreate, and loadJSON accepts a result
     * only while the list is still empty, so setDetails always reads from the first accepted
     * reply.
     */
    List<FormListData> formDataList;

    String permissionedit, permissiondelete;
    /**
     * Filled from the launching Intent's extras. featureid is sent in preference to notificationid
     * when the request is built, and id is only logged.
     */
    String id, notificationid, featureid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycler_view_form_list);
        context = this;

        // The action bar can be absent depending on the theme, hence the check before setting the
        // title and the up arrow.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Form");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Intent intent = getIntent();

        if (intent != null) {
            id = intent.getStringExtra("id");
            notificationid = intent.getStringExtra("notificationid");
            featureid = intent.getStringExtra("featureid");
        }
        Log.e(" idfeaturid", id + " " + notificationid + " " + featureid);

        // Created once here and reused by loadJSON, which shows it before the call and dismisses
        // it in both callbacks.
        progressDialog = new ProgressDialog(context);

        formDataList = new ArrayList<>();

        // Session values are read once. username is later compared against the form's uploader,
        // and the others go into the request map.
        UserDataSQLite loadConstructor = new UserDataSQLite(context);
        username = loadConstructor.getUsername();
        userClass = loadConstructor.getClassdiv();
        userDesignation = loadConstructor.getDesignation();
        academicyear = loadConstructor.getAcademicyear();
        branch = loadConstructor.getBranch();
        usertype = loadConstructor.getUsertype();
        name = loadConstructor.getName();

        tvFormName = findViewById(R.id.tvFormName);
        tvFormUpload = findViewById(R.id.tvFormUpload);
        ivAssignedClass = findViewById(R.id.ivAssignedClass);
        ivAssignedDesignation = findViewById(R.id.ivAssignedDesignation);
        tvFillForm = findViewById(R.id.tvFillForm);
        tvNoOfResponse = findViewById(R.id.tvNoOfRes);
        tvSubject = findViewById(R.id.tvSubject);
        tvFormDate = findViewById(R.id.tvFormDate);
        editicon = findViewById(R.id.editicon);

        // Without a connection nothing is requested and the views keep their layout defaults. The
        // shared network dialog is shown instead.
        if (CommonInternetChecker.isOnline(this)) {
            loadJSON();
        } else {
            CommonDialogs.showNetworkErrorDialog(this);
        }
    }

    /**
     * Sends the session values and the form id as a map to the getFormById endpoint and handles
     * the reply asynchronously in the Retrofit callback.
     */
    private void loadJSON() {
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("academicyear", academicyear);
        params.put("branch", branch);
        params.put("name", name);
        params.put("username", username);
        // Sends featureid when the Intent carried it and notificationid otherwise. For example, a
        // null featureid and a notificationid of "42" sends "42". If both are null, the map holds
        // null for this key.
        params.put("featureid", featureid != null ? featureid : notificationid);

        String url = AppConfig.google_form_api + "getFormById/";

        // The call is enqueued, so onCreate returns before any data arrives, and all view updates
        // happen in the callback.
        CommonNetworking.getRetroClient(context, url, false)
                .create(GoogleFormApiInterface.class)
                .getFormsList(params)
                .enqueue(new Callback<FormListJSONResponse>() {
                    @Override
                    public void onResponse(Call<FormListJSONResponse> call, Response<FormListJSONResponse> response) {
                        progressDialog.dismiss();
                        // There are three outcomes. A non-2xx status gives "Something went
                        // wrong.", a body whose error flag is true gives "No Data Found ", and any
                        // other reply has its result list taken.
                        if (response.isSuccessful()) {
                            if (response.body().getError()) {
                                CommonToast.showToast(context, "No Data Found ");
                            } else {
                                // The result is accepted only while the list is still empty. A
                                // reply arriving after one has been stored just shows "No Data
                                // Found". setDetails reads index 0, so the accepted result is
                                // expected to hold at least one form.
                                if (formDataList.isEmpty()) {
                                    formDataList = response.body().getResult();
                                    setDetails();
                                } else {
                                    CommonToast.showToast(context, "No Data Found");
                                }
                            }
                        } else {
                            CommonToast.showToast(context, "Something went wrong.");
                        }
                    }

                    @Override
                    public void onFailure(Call<FormListJSONResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        // A timeout is reported as a slow connection, and every other failure gets
                        // the generic message.
                        if (t instanceof SocketTimeoutException) {
                            CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                        } else {
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                });
    }

    /**
     * Binds every view from the first form in formDataList and attaches the click handlers. The
     * handlers capture that same FormListData object, so they keep using it even if formDataList
     * is later replaced.
     */
    public void setDetails() {
        FormListData data = formDataList.get(0);

        //setUI for fill form, assigned & number of response
        if (!data.getFormStatus().equals("0")) {
            tvFillForm.setVisibility(View.GONE);
        }

        tvFillForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String validuri;
                // A null link becomes "-". That value is not empty but fails URLUtil.isValidUrl
                // because it has no recognised scheme, so it ends in the same "No URI Found" toast
                // as an empty link.
                validuri = CommonValidation.getNonNullStringCustom(data.getFormLink(), "-");

                if (!validuri.isEmpty()) {
                    if (URLUtil.isValidUrl(validuri)) {
                        // Only a link that passes both checks opens GoogleFormActivity. Each extra
                        // falls back to an empty string, and position is always 0 because only the
                        // first form is shown.
                        Intent intent = new Intent(context, GoogleFormActivity.class);
                        intent.putExtra("Id", CommonValidation.getNonNullStringCustom(data.getId(), ""));
                        intent.putExtra("Uri", CommonValidation.getNonNullStringCustom(data.getFormLink(), ""));
                        intent.putExtra("FillBy", CommonValidation.getNonNullStringCustom(data.getFormFillBy(), ""));
                        intent.putExtra("SheetId", CommonValidation.getNonNullStringCustom(data.getSheetLink(), ""));
                        intent.putExtra("SheetName", CommonValidation.getNonNullStringCustom(data.getSubSheetName(), ""));
                        intent.putExtra("position", 0);
                        startActivity(intent);
                    } else {
                        CommonToast.showToast(context, "No URI Found");
                    }
                } else {
                    CommonToast.showToast(context, "No URI Found");
                }
            }
        });

        ivAssignedClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        ivAssignedDesignation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        tvSubject.setText("Subject : " + CommonValidation.getNonNullStringCustom(data.getSubject(), "-"));
        tvFormName.setText("Form Name : " + CommonValidation.getNonNullStringCustom(data.getFormTitle(), "-"));
        tvFormUpload.setText("Upload By : " + CommonValidation.getNonNullStringCustom(data.getFormUploadBy(), "-"));
        // The count label falls back to "0", so a null count shows "0 Response". The click handler
        // below uses the same fallback to decide whether there is anything to view.
        tvNoOfResponse.setText(CommonValidation.getNonNullStringCustom(data.getResponseCount(), "0") + " Response");

        tvNoOfResponse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A count of "0", or a missing count, only shows "Waiting for Response". Any other
                // value opens ViewSheetActivity when both the sheet link and the sub-sheet name
                // are non-empty.
                if (!CommonValidation.getNonNullStringCustom(data.getResponseCount(), "0").equalsIgnoreCase("0")) {
                    if (!data.getSheetLink().isEmpty() && !data.getSubSheetName().isEmpty()) {

                        Intent i = new Intent(context, ViewSheetActivity.class);
                        i.putExtra("sheetLink", data.getSheetLink());
                        i.putExtra("subSheetName", data.getSubSheetName());
                        startActivity(i);
                    } else {
                        CommonToast.showToast(context, "No Found");
                    }

                } else {
                    CommonToast.showToast(context, "Waiting for Response");

                }

            }
        });

        // Unless the uploader equals the logged-in username, ignoring case, the response button,
        // both assignment icons and the edit icon are hidden. A missing uploader becomes "-" and
        // so matches only a username of "-".
        if (!CommonValidation.getNonNullStringCustom(data.getFormUploadBy(), "-").equalsIgnoreCase(username)) {
            tvNoOfResponse.setVisibility(View.GONE);
            ivAssignedClass.setVisibility(View.GONE);
            ivAssignedDesignation.setVisibility(View.GONE);
            editicon.setVisibility(View.GONE);
        }

        tvFormDate.setText("Date : " + CommonValidation.getNonNullStringCustom(data.getDateTime(), "-"));

    }
}
