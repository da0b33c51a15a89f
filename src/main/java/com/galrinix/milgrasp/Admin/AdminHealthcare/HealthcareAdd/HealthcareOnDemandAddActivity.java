/*
 * Collects one medical record from a form and posts it as a multipart request through Retrofit.
 * onCreate reads the intent extras, builds the form and wires the submit button. The button checks
 * the barcode and title, then the connection, before it calls uploadOnDemand. uploadOnDemand turns
 * each field into a plain-text part and adds the branch, academic year, user name and department
 * from UserDataSQLite. The screen closes only when the server reports no error.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareAdd;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareApiInterface;
import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareJsonResponse;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Records an on-demand visit or a prescription ("type" extra) for a student or staff member: the
 * barcode (from "student_barcode" when a list opened the form), a title and note, the symptoms,
 * diagnosis and treatment, the doctor and the vital signs. Posted to insertOnDemand/.
 */
public class HealthcareOnDemandAddActivity extends AppCompatActivity {
    /**
     * Set to this activity in onCreate. The submit listener and the Retrofit callbacks use it for
     * toasts, dialogs and the user store.
     */
    Context context;
    /**
     * Only the barcode and title are required; the other fields may be sent empty.
     */
    EditText edit_barcode, edit_title, edit_note, edit_symptoms, edit_diagnosis, edit_treatment, edit_doctor_name,
            edit_pulse, edit_temperature, edit_weight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthcare_on_demand_add);
        context = this;
        Bundle bundle = getIntent().getExtras();
        // Falls back to "ondemand" both when no extras came and when the bundle lacks "type". The
        // value only picks the toolbar title and is not sent with the record.
        String type = bundle == null ? "ondemand" : bundle.getString("type", "ondemand");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // equalsIgnoreCase lets any casing of "prescription" match; any other value gives the
        // on-demand title.
        getSupportActionBar().setTitle(type.equalsIgnoreCase("prescription") ? "Add Prescription" : "Add On Demand");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        edit_barcode = findViewById(R.id.edit_barcode);
        edit_title = findViewById(R.id.edit_title);
        edit_note = findViewById(R.id.edit_note);
        edit_symptoms = findViewById(R.id.edit_symptoms);
        edit_diagnosis = findViewById(R.id.edit_diagnosis);
        edit_treatment = findViewById(R.id.edit_treatment);
        edit_doctor_name = findViewById(R.id.edit_doctor_name);
        edit_pulse = findViewById(R.id.edit_pulse);
        edit_temperature = findViewById(R.id.edit_temperature);
        edit_weight = findViewById(R.id.edit_weight);
        // A barcode passed by a list is prefilled, but the field stays editable and is checked
        // again on submit.
        if (bundle != null && bundle.getString("student_barcode") != null) {
            edit_barcode.setText(bundle.getString("student_barcode"));
        }
        Button btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure, so one tap shows at most one
                // field error. Because of trim, whitespace-only input counts as empty.
                if (edit_barcode.getText().toString().trim().isEmpty()) {
                    edit_barcode.setError("Enter Barcode");
                } else if (edit_title.getText().toString().trim().isEmpty()) {
                    edit_title.setError("Enter Title");
                } else if (CommonInternetChecker.isOnline(context)) {
                    uploadOnDemand();
                } else {
                    CommonInternetChecker.showConnectionErrorDialog(context);
                }
            }
        });
    }

    private static RequestBody part(EditText edit) {
        return part(edit.getText().toString().trim());
    }

    /**
     * A null value, such as a setting missing from UserDataSQLite, becomes an empty part instead
     * of reaching RequestBody.create.
     */
    private static RequestBody part(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    public void uploadOnDemand() {
        UserDataSQLite user = new UserDataSQLite(context);
        HealthcareApiInterface api = CommonNetworking.getRetroClient(context, AppConfig.healthcare_api + "insertOnDemand/", false)
                .create(HealthcareApiInterface.class);
        // Arguments bind to uploadOnDemandWithoutPic's parameters by position, so moving one sends
        // it under another field's name. The empty parts fill fields this form does not gather,
        // and every record carries "Student" in its slot.
        Call<HealthcareJsonResponse> call = api.uploadOnDemandWithoutPic(part(AppConfig.requestfrom), part(user.getBranch()),
                part(user.getAcademicyear()), part(edit_barcode), part(edit_note), part(edit_title), part("Student"),
                part(""), part(""), part(""), part(edit_symptoms), part(""), part(""), part(""), part(edit_treatment), part(""),
                part(edit_diagnosis), part(""), part(""), part(""), part(""), part(edit_doctor_name), part(edit_pulse),
                part(edit_temperature), part(""), part(""), part(edit_weight), part(AppConfig.Android), part(""),
                part(user.getUsername()), part(user.getDepartment()));
        call.enqueue(new Callback<HealthcareJsonResponse>() {
            @Override
            public void onResponse(Call<HealthcareJsonResponse> call, Response<HealthcareJsonResponse> response) {
                // Success needs both an HTTP 2xx status and a body whose error flag is false. A
                // 4xx or 5xx reply takes the else branch.
                if (response.isSuccessful() && !response.body().getError()) {
                    Toast.makeText(context, "Added Successfully", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(context, "failed to add", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<HealthcareJsonResponse> call, Throwable t) {
                // Network errors and unparsable replies end here with the same message as a
                // rejection, and the form stays open with its values.
                Toast.makeText(context, "failed to add", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow closes the form without sending anything.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
