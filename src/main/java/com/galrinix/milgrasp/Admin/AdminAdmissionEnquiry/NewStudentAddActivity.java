/*
 * Collects an admission enquiry from a form and posts it as a request of text parts. submit reads
 * every view listed in FIELDS and the gender spinner into values, then checks the first name and
 * class. It adds the user's session data and fixed request keys, shows a progress dialog and calls
 * send, whose reply goes to done. Subclasses can change the form through the layout and title
 * hooks, fill in or extend values, and replace send with a different call while keeping submit, p
 * and done.
 */
package com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds an admission enquiry from the full form: the student, the parents and guardian, the
 * address, the current school and how the enquiry came in. The student's first name and class
 * are required. QuickAddActivity and EditAdmissionEnquiryActivity use the same form.
 */
public class NewStudentAddActivity extends AppCompatActivity {

    /** Form fields by the enquiry key they fill; a field not on a form's layout is left out. */
    static final Object[][] FIELDS = {
            {R.id.edit_first_name, "quick_newstudent_fname"},
            {R.id.edit_middle_name, "quick_newstudent_middlename"},
            {R.id.edit_last_name, "quick_newstudent_lname"},
            {R.id.edit_class, "quick_newstudent_class"},
            {R.id.edit_dob, "quick_newstudent_dob"},
            {R.id.edit_joining_date, "quick_newstudent_doj"},
            {R.id.edit_student_mobile, "quick_newstudent_mobile"},
            {R.id.edit_student_email, "quick_newstudent_email"},
            {R.id.edit_residential_address, "quick_newstudent_residential_address"},
            {R.id.edit_father_name, "quick_newstudent_father_name"},
            {R.id.edit_father_mobile, "quick_newstudent_father_mobile"},
            {R.id.edit_father_email, "quick_newstudent_father_email"},
            {R.id.edit_father_occupation, "quick_newstudent_father_occupation"},
            {R.id.edit_mother_name, "quick_newstudent_mother_name"},
            {R.id.edit_mother_mobile, "quick_newstudent_mother_mobile"},
            {R.id.edit_mother_email, "quick_newstudent_mother_email"},
            {R.id.edit_mother_occupation, "quick_newstudent_mother_occupation"},
            {R.id.edit_guardian1_name, "quick_newstudent_guardian_name"},
            {R.id.edit_guardian1_mobile, "quick_newstudent_guardian_mobile"},
            {R.id.edit_current_school, "quick_newstudent_current_school"},
            {R.id.edit_current_board, "quick_newstudent_current_board"},
            {R.id.edit_source, "quick_newstudent_source"},
            {R.id.edit_note, "quick_newstudent_note"},
    };

    /**
     * Set in onCreate to this activity; the network, toast and dialog helpers all take it.
     */
    protected Context context;
    protected UserDataSQLite userData;
    /**
     * Shown by submit before send and dismissed by done, whatever the outcome.
     */
    protected ProgressDialog progressDialog;
    /**
     * Its selected item becomes the gender value; subclasses may preselect it.
     */
    protected Spinner spinnerGender;
    /**
     * Maps each key to its text for the current attempt. Each submit clears and refills it, and
     * send reads it through p.
     */
    protected final Map<String, String> values = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from the overridable layout hook, and every findViewById below and in
        // subclasses depends on this call coming first.
        setContentView(layout());
        context = this;
        // Source of the branch, academic year, user, user type, name and department sent with each
        // request.
        userData = new UserDataSQLite(context);
        progressDialog = new ProgressDialog(context);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Looked up after setContentView, so it must exist on every layout used.
        spinnerGender = findViewById(R.id.spinner_gender);
        Button btnSubmit = findViewById(R.id.btnSubmit);
        // The button only starts submit; sending happens after validation.
        btnSubmit.setOnClickListener(v -> submit());
    }

    /**
     * Hook for a subclass form with its own layout. That layout must still hold the submit button
     * and the gender spinner, which onCreate uses directly.
     */
    protected int layout() {
        return R.layout.activity_new_student_add;
    }

    protected String title() {
        return "Add Admission Enquiry";
    }

    /** Reads the form; with the first name and class filled, sends it. */
    private void submit() {
        // Clearing drops the keys from an earlier attempt, including any a subclass added in send,
        // so each attempt starts from the form alone.
        values.clear();
        for (Object[] field : FIELDS) {
            View view = findViewById((Integer) field[0]);
            // instanceof is false for a null view, so a field absent from this layout is not put
            // into values.
            if (view instanceof TextView) {
                values.put((String) field[1], ((TextView) view).getText().toString().trim());
            }
        }
        // The spinner must have a selected item at this point.
        values.put("quick_newstudent_gender", spinnerGender.getSelectedItem().toString());
        EditText firstName = findViewById(R.id.edit_first_name);
        EditText className = findViewById(R.id.edit_class);
        // Both required fields must be on the layout, because values.get would otherwise return
        // null. The first name is checked first, so when both are empty only it shows an error and
        // takes focus.
        if (values.get("quick_newstudent_fname").isEmpty()) {
            firstName.setError("Enter the first name");
            firstName.requestFocus();
            return;
        }
        if (values.get("quick_newstudent_class").isEmpty()) {
            className.setError("Enter the class");
            className.requestFocus();
            return;
        }
        // Session and request keys are added only after the form passes its checks, so a failed
        // check sends nothing.
        values.put("requestfrom", AppConfig.requestfrom);
        values.put("branch", userData.getBranch());
        values.put("academicyear", userData.getAcademicyear());
        values.put("username", userData.getUsername());
        values.put("usertype", userData.getUsertype());
        values.put("name", userData.getName());
        values.put("department", userData.getDepartment());
        values.put("mobileos", AppConfig.Android);
        values.put("requestos", AppConfig.Android);
        values.put("from", "app");
        values.put("toinsert", "newstudent");
        values.put("withpic", "0");
        // The dialog stays up until done dismisses it, on success and failure alike.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        send();
    }

    /** The form's value for key as a text part ("" when the form has none). */
    protected RequestBody p(String key) {
        // Example: values lacks "quick_newstudent_tags", so p returns a text/plain part holding
        // "". Every parameter of the call thus gets a part, even when the form has no field for
        // it.
        String value = values.get(key);
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    /**
     * Posts the add request. Subclasses can override it to post a different call with the same
     * values.
     */
    protected void send() {
        // The arguments are positional and must follow addNewStudentWithoutPic's parameter order.
        // Many keys, such as food_habits or the appointment and follow-up ones, are never set in
        // this class and go out empty.
        CommonNetworking.getRetroClient(context, AppConfig.newstudentuser + "add_newstudent/", false)
                .create(NewStudentApiInterface.class)
                .addNewStudentWithoutPic(
                p("branch"),
                p("academicyear"),
                p("requestfrom"),
                p("username"),
                p("usertype"),
                p("name"),
                p("quick_newstudent_fname"),
                p("quick_newstudent_middlename"),
                p("quick_newstudent_lname"),
                p("quick_newstudent_class"),
                p("quick_newstudent_doj"),
                p("quick_newstudent_gender"),
                p("quick_newstudent_hostel"),
                p("quick_newstudent_bus"),
                p("quick_newstudent_pantry"),
                p("quick_newstudent_father_name"),
                p("quick_newstudent_father_occupation"),
                p("quick_newstudent_mother_name"),
                p("quick_newstudent_mother_occupation"),
                p("quick_newstudent_source"),
                p("quick_newstudent_status"),
                p("quick_newstudent_tags"),
                p("quick_newstudent_followers"),
                p("quick_newstudent_channel"),
                p("quick_newstudent_assign_to"),
                p("quick_newstudent_residential_address"),
                p("quick_newstudent_residential_country_id"),
                p("quick_newstudent_residential_country_name"),
                p("quick_newstudent_residential_state_id"),
                p("quick_newstudent_residential_state_name"),
                p("quick_newstudent_residential_city_id"),
                p("quick_newstudent_residential_city_name"),
                p("quick_newstudent_permanent_address"),
                p("quick_newstudent_permanent_country_id"),
                p("quick_newstudent_permanent_country_name"),
                p("quick_newstudent_permanent_state_id"),
                p("quick_newstudent_permanent_state_name"),
                p("quick_newstudent_permanent_city_id"),
                p("quick_newstudent_permanent_city_name"),
                p("quick_newstudent_email"),
                p("quick_newstudent_mobile"),
                p("quick_newstudent_father_mobile"),
                p("quick_newstudent_father_email"),
                p("quick_newstudent_f_dob"),
                p("quick_newstudent_f_qualification"),
                p("quick_newstudent_father_occupation_address"),
                p("quick_newstudent_f_marital_status"),
                p("quick_newstudent_mother_mobile"),
                p("quick_newstudent_mother_email"),
                p("quick_newstudent_m_dob"),
                p("quick_newstudent_m_qualification"),
                p("quick_newstudent_mother_occupation_address"),
                p("quick_newstudent_m_marital_status"),
                p("quick_newstudent_guardian_name"),
                p("quick_newstudent_guardian_mobile"),
                p("quick_newstudent_g_qualification"),
                p("quick_newstudent_guardian_occupation"),
                p("quick_newstudent_guardian_occupation_address"),
                p("quick_newstudent_guardian_email"),
                p("quick_newstudent_g_dob"),
                p("quick_newstudent_g_marital_status"),
                p("quick_newstudent_sec_g_name"),
                p("quick_newstudent_sec_g_mobile"),
                p("quick_newstudent_sec_g_email"),
                p("quick_newstudent_sec_g_dob"),
                p("quick_newstudent_sec_g_qualification"),
                p("quick_newstudent_sec_g_occupation"),
                p("quick_newstudent_sec_g_occupation_address"),
                p("quick_newstudent_sec_g_marital_status"),
                p("quick_newstudent_for_academic_year"),
                p("quick_newstudent_dob"),
                p("quick_newstudent_current_school"),
                p("quick_newstudent_current_board"),
                p("quick_newstudent_note"),
                p("quick_newstudent_joining_time"),
                p("quick_newstudent_appointment_date"),
                p("quick_newstudent_appointment_time"),
                p("quick_newstudent_follow_up_date"),
                p("quick_newstudent_follow_up_time"),
                p("from"),
                p("mobileos"),
                p("requestos"),
                p("toinsert"),
                p("food_habits"))
                .enqueue(new Callback<NewStudentAddJSONResponse>() {
                    @Override
                    public void onResponse(Call<NewStudentAddJSONResponse> call, Response<NewStudentAddJSONResponse> response) {
                        // Counts as saved only with a successful HTTP status, a body, and an error
                        // flag that is not true; a null flag also counts as saved.
                        done(response.isSuccessful() && response.body() != null && !Boolean.TRUE.equals(response.body().getError()));
                    }

                    @Override
                    public void onFailure(Call<NewStudentAddJSONResponse> call, Throwable t) {
                        // Network and conversion failures count as not saved.
                        done(false);
                    }
                });
    }

    /** Closes the form once the enquiry is saved; on a failure keeps it for another try. */
    protected void done(boolean saved) {
        // Dismissed on both paths, closing the dialog that submit opened.
        CommonProgressDialog.dismissProgressDialog(progressDialog);
        if (saved) {
            CommonToast.showToast(context, "Admission enquiry saved");
            // RESULT_OK tells an activity that started this one for a result that an enquiry was
            // saved.
            setResult(RESULT_OK);
            finish();
        } else {
            // The form and its values stay, so pressing submit again retries with the same input.
            CommonToast.somethingWentWrong(context);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the form without saving.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
