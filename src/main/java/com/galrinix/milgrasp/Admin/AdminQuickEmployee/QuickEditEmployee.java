/*
 * Edits a staff member's basic details in one screen. onCreate fills the fields from the record
 * passed as "staffdata", and the save button calls save. save checks only the first name, wraps
 * every value as a text part, adds two empty file parts in the upload slots and posts the whole
 * multipart form. Only a reply without an error sets result 1030 and closes the screen; any other
 * outcome leaves the form open so the user can retry.
 */
package com.galrinix.milgrasp.Admin.AdminQuickEmployee;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galrinix.milgrasp.Admin.AdminHRMS.AdminEmployeeDetailsData;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Quick edit of a staff member (the staff row menu's Edit, with the member's record as
 * "staffdata"): names, birth date, mobile, e-mail and employee code, posted like a quick add
 * without a photo to HrmsConfigurator/UpdateQuickAdd/. Ends with result 1030, which reloads the
 * staff list.
 */
public class QuickEditEmployee extends AppCompatActivity {

    Context context;
    ProgressDialog progressDialog;
    /**
     * Taken from the intent in onCreate and required: without "staffdata" the first getter call
     * fails. Its id and barcode are sent back but cannot be edited here.
     */
    AdminEmployeeDetailsData staff;
    EditText et_first_name, et_last_name, et_dob, et_mobile, et_email, et_employee_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quick_edit_employee);
        context = this;
        progressDialog = new ProgressDialog(context);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getIntent().getStringExtra("name"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        staff = (AdminEmployeeDetailsData) getIntent().getSerializableExtra("staffdata");
        et_first_name = findViewById(R.id.et_first_name);
        et_last_name = findViewById(R.id.et_last_name);
        et_dob = findViewById(R.id.et_dob);
        et_mobile = findViewById(R.id.et_mobile);
        et_email = findViewById(R.id.et_email);
        et_employee_code = findViewById(R.id.et_employee_code);
        et_first_name.setText(staff.getFirstname());
        et_last_name.setText(staff.getLastname());
        et_dob.setText(staff.getDateofbirth());
        et_mobile.setText(staff.getPersonalmobileno());
        et_email.setText(staff.getPersonalemailid());
        et_employee_code.setText(staff.getEmployeecode());
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    /**
     * Every form value goes out as a text/plain part; a null becomes an empty string, so the
     * server never receives a missing field.
     */
    private static RequestBody part(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), CommonValidation.getNonNullStringEmpty(value));
    }

    private void save() {
        String firstname = et_first_name.getText().toString().trim();
        // The first name is the only required field; the others may be sent empty, and none of
        // their formats are checked here.
        if (firstname.isEmpty()) {
            et_first_name.setError("Enter the first name");
            return;
        }
        UserDataSQLite user = new UserDataSQLite(context);
        Map<String, RequestBody> map = new HashMap<>();
        map.put("requestfrom", part(AppConfig.requestfrom));
        map.put("branch", part(user.getBranch()));
        map.put("academicyear", part(user.getAcademicyear()));
        map.put("username", part(user.getUsername()));
        map.put("usertype", part(user.getUsertype()));
        // id and barcode come from the original record, not from the form.
        map.put("id", part(staff.getId()));
        map.put("barcode", part(staff.getBarcode()));
        map.put("firstname", part(firstname));
        map.put("lastname", part(et_last_name.getText().toString().trim()));
        map.put("dateofbirth", part(et_dob.getText().toString().trim()));
        map.put("personalmobileno", part(et_mobile.getText().toString().trim()));
        map.put("personalemailid", part(et_email.getText().toString().trim()));
        map.put("employeecode", part(et_employee_code.getText().toString().trim()));
        // The two upload slots still travel as parts named staff_u and staff_p, but with an empty
        // file name and empty content, so the form keeps the quick-add shape without attaching an
        // image.
        MultipartBody.Part noPhoto = MultipartBody.Part.createFormData("staff_u", "", part(""));
        MultipartBody.Part noThumb = MultipartBody.Part.createFormData("staff_p", "", part(""));
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        CommonNetworking.getRetroClient(context, AppConfig.hrms_configurator_api + "UpdateQuickAdd/", false)
                .create(QuickEmployeeApiInterface.class).quickEditEmployee(noPhoto, noThumb, map).enqueue(new Callback<Result>() {
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        // Any HTTP error, a missing body or error true is treated as a failure.
                        // The screen stays open with the user's input, and no result is set.
                        if (!response.isSuccessful() || response.body() == null || Boolean.TRUE.equals(response.body().getError())) {
                            CommonToast.somethingWentWrong(context);
                            return;
                        }
                        CommonToast.showToast(context, "Updated Successfully");
                        // 1030 is set only on success, so the staff list reloads only when the
                        // change was accepted.
                        setResult(1030);
                        finish();
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        CommonToast.somethingWentWrong(context);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Returning true here handles the up arrow fully, so super never sees it.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
