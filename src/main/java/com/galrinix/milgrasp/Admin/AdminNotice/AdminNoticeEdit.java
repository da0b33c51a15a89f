/*
 * Edits one notice whose current values come in as intent extras. The form is filled from those
 * extras, and the class and designation pickers are set to the saved choices. Saving checks that
 * there is a title and at least one class or designation. It then sends a multipart update with
 * every field as a text part, each picked class and designation under its own indexed key, and the
 * new file if one was picked. On success a return intent goes back, so the notice list reloads.
 */
package com.galrinix.milgrasp.Admin.AdminNotice;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.androidbuts.multispinnerfilter.KeyPairBoolData;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.galrinix.milgrasp.Common.CommonAttachment;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeApiInterface;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits a notice (a notice row's edit menu; extras "idd" the notice, "fid", "tit", "des", "cla"
 * and "dsg" whom it is for, "ishostel", "isdayboarder", "att" the attachment): title, text, the
 * classes and designations, and a new attachment in place of the old one, sent as an update
 * (Update/query Notice/); a saved notice returns to the list, which reloads.
 */
public class AdminNoticeEdit extends AppCompatActivity {

    private Context context;
    private EditText et_title, et_description;
    private MultiSpinnerSearch sp_class, sp_designation;
    private TextView tv_attachment;
    private ProgressDialog progressDialog;
    /**
     * The file picker helper; `onActivityResult` forwards to it, and the listener set below stores
     * the picked file.
     */
    private CommonAttachment attachment;
    /**
     * Stays null until a file is picked; when null, the update carries no file part.
     */
    private File newAttachment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_notice_edit);
        context = this;
        progressDialog = new ProgressDialog(context);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Edit Notice");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        et_title = findViewById(R.id.et_title);
        et_description = findViewById(R.id.et_description);
        sp_class = findViewById(R.id.sp_class);
        sp_designation = findViewById(R.id.sp_designation);
        tv_attachment = findViewById(R.id.tv_attachment);
        et_title.setText(extra("tit"));
        // The saved description is HTML, so it is parsed to display text before editing.
        et_description.setText(CommonHTMLParser.getParsedHTML(extra("des")));
        // Shows the name of the current attachment until a new pick replaces it.
        tv_attachment.setText(extra("att"));

        UserDataSQLite user = new UserDataSQLite(context);
        CommonSpinner commonSpinner = new CommonSpinner(context);
        // "edit" mode with the "cla" extra puts the notice's saved classes in the picker; the
        // "dsg" extra does the same for designations below.
        commonSpinner.getClassCheckboxSpinnerWithDivForUsertype(user.getBranch(), user.getAcademicyear(), user.getUsertype(), sp_class, "edit", extra("cla"), false);
        commonSpinner.getDesignationCheckboxSpinner(CommonFeature.notice, user.getBranch(), user.getAcademicyear(), user.getUsertype(), sp_designation, "edit", extra("dsg"), false);

        attachment = new CommonAttachment(context, this);
        // The picked file is kept for `save` and its name shown in place of the old one.
        attachment.setOnFileSelectedListener((file, filePath, fileName) -> {
            newAttachment = file;
            tv_attachment.setText(fileName);
        });
        ((Button) findViewById(R.id.btn_attachment)).setOnClickListener(v -> attachment.openFileIntentPdfImage());
        ((Button) findViewById(R.id.btn_save)).setOnClickListener(v -> save(user));
    }

    /**
     * A missing extra reads as "", so every form field and parameter gets a string.
     */
    private String extra(String key) {
        return CommonValidation.getNonNullStringCustom(getIntent().getStringExtra(key), "");
    }

    /**
     * Checks the form, builds the multipart request and sends it; nothing is sent if a check
     * fails.
     */
    private void save(UserDataSQLite user) {
        String title = et_title.getText().toString().trim();
        List<String> classes = chosen(sp_class);
        List<String> designations = chosen(sp_designation);
        if (title.isEmpty()) {
            et_title.setError("Enter the title");
            return;
        }
        // A notice needs someone to go to: either at least one class or at least one designation
        // is enough.
        if (classes.isEmpty() && designations.isEmpty()) {
            CommonToast.showToast(context, "Please select the classes or designations");
            return;
        }
        List<MultipartBody.Part> files = new ArrayList<>();
        if (newAttachment != null) {
            // The file goes as part "noticeatt", typed as generic binary whatever its real kind.
            files.add(MultipartBody.Part.createFormData("noticeatt", newAttachment.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), newAttachment)));
        }
        Map<String, RequestBody> params = new HashMap<>();
        put(params, "requestfrom", AppConfig.requestfrom);
        put(params, "mobileos", AppConfig.Android);
        put(params, "branch", user.getBranch());
        put(params, "academicyear", user.getAcademicyear());
        put(params, "name", user.getName());
        put(params, "username", user.getUsername());
        put(params, "usertype", user.getUsertype());
        put(params, "department", user.getDepartment());
        put(params, "updateid", extra("idd"));
        put(params, "featureid", extra("fid"));
        put(params, "titleu", title);
        put(params, "descriptionu", et_description.getText().toString().trim());
        put(params, "ishostel", extra("ishostel"));
        put(params, "isdayboarder", extra("isdayboarder"));
        // The old attachment's name is always sent; when a new file is picked, both it and the
        // file part go to the server.
        put(params, "previousatt", extra("att"));
        for (int i = 0; i < classes.size(); i++) {
            // Each choice gets an indexed key: classes A and B become "classu[0]"=A and
            // "classu[1]"=B.
            put(params, "classu[" + i + "]", classes.get(i));
        }
        for (int i = 0; i < designations.size(); i++) {
            put(params, "designationu[" + i + "]", designations.get(i));
        }
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        CommonNetworking.getRetroClient(context, AppConfig.rest_api_update_query_final + "Notice/", false)
                .create(SuperAdminNoticeApiInterface.class)
                .editNoticeWithAttachment(files, params)
                .enqueue(new Callback<Result>() {
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        // A null body is treated the same as a reported error.
                        if (response.body() == null || Boolean.TRUE.equals(response.body().getError())) {
                            CommonToast.somethingWentWrong(context);
                        } else {
                            CommonToast.success(context);
                            // The return intent is what makes the notice list reload.
                            CommonIntents.sendReturnIntent(context);
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        CommonToast.somethingWentWrong(context);
                    }
                });
    }

    /**
     * Wraps a value as a plain-text part; null becomes "" so every key is present.
     */
    private static void put(Map<String, RequestBody> params, String key, String value) {
        params.put(key, RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value));
    }

    /**
     * Collects the display names of the picked items; if the picker returns null, the list is
     * empty.
     */
    private static List<String> chosen(MultiSpinnerSearch spinner) {
        List<String> names = new ArrayList<>();
        if (spinner.getSelectedItems() != null) {
            for (KeyPairBoolData item : spinner.getSelectedItems()) {
                names.add(item.getName());
            }
        }
        return names;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on so the file picked in `openFileIntentPdfImage` reaches the listener.
        attachment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
