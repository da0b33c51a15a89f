/*
 * Edits an existing admission enquiry by reusing the add form. onCreate fills the form's views and
 * the gender spinner from the enquiry passed in the intent. The base class's submit still reads
 * and checks the form, then calls this class's send, which adds the enquiry's barcode and status
 * and posts an update instead of an add. The reply goes to the base class's done, which closes the
 * form on success and keeps it on failure.
 */
package com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry;

import android.os.Bundle;
import android.widget.TextView;

import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Quick edit of an admission enquiry (extra "objc", the enquiry from the list): the add form,
 * filled with the enquiry, saved over it.
 */
public class EditAdmissionEnquiryActivity extends NewStudentAddActivity {

    /**
     * Kept from onCreate so send can carry over its barcode and status, which the form has no
     * fields for.
     */
    private NewStudentData enquiry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate sets the layout, finds spinnerGender and wires the submit button, so
        // the views used below already exist.
        super.onCreate(savedInstanceState);
        // The intent must carry this extra, because every getter below is called on it without a
        // check.
        enquiry = (NewStudentData) getIntent().getSerializableExtra("objc");
        // The keys match the second column of FIELDS, so the loop below finds each value by its
        // field's key.
        Map<String, String> current = new HashMap<>();
        current.put("quick_newstudent_fname", enquiry.getFirstname());
        current.put("quick_newstudent_middlename", enquiry.getMiddlename());
        current.put("quick_newstudent_lname", enquiry.getLastname());
        current.put("quick_newstudent_class", enquiry.getClass_());
        current.put("quick_newstudent_dob", enquiry.getBirthdate());
        current.put("quick_newstudent_doj", enquiry.getJoiningdate());
        current.put("quick_newstudent_mobile", enquiry.getMobile1());
        current.put("quick_newstudent_email", enquiry.getEmail());
        current.put("quick_newstudent_residential_address", enquiry.getResAdd());
        current.put("quick_newstudent_father_name", enquiry.getFName());
        current.put("quick_newstudent_father_mobile", enquiry.getFMobile());
        current.put("quick_newstudent_father_email", enquiry.getFEmail());
        current.put("quick_newstudent_father_occupation", enquiry.getFOccupation());
        current.put("quick_newstudent_mother_name", enquiry.getMName());
        current.put("quick_newstudent_mother_mobile", enquiry.getMMobile());
        current.put("quick_newstudent_mother_email", enquiry.getMEmail());
        current.put("quick_newstudent_mother_occupation", enquiry.getMOccupation());
        current.put("quick_newstudent_guardian_name", enquiry.getGName());
        current.put("quick_newstudent_guardian_mobile", enquiry.getGMobile());
        current.put("quick_newstudent_current_school", enquiry.getCurrentSchool());
        current.put("quick_newstudent_current_board", enquiry.getPreviousboard());
        current.put("quick_newstudent_source", enquiry.getSource());
        current.put("quick_newstudent_note", enquiry.getNotes());
        // A field missing from the layout (view null) or a null enquiry value is skipped, which
        // leaves that view as the layout set it.
        for (Object[] field : FIELDS) {
            // field[0] holds a layout id boxed as an Integer, and field[1] holds the enquiry key.
            TextView view = findViewById((Integer) field[0]);
            String value = current.get((String) field[1]);
            if (view != null && value != null) view.setText(value);
        }
        String gender = enquiry.getGender();
        // Matching ignores case, so "male" selects an entry "Male". The loop does not stop at a
        // match, so the last match wins, and a null gender leaves the default selection.
        for (int i = 0; gender != null && i < spinnerGender.getCount(); i++) {
            if (gender.equalsIgnoreCase(spinnerGender.getItemAtPosition(i).toString())) spinnerGender.setSelection(i);
        }
    }

    @Override
    protected String title() {
        // Read by the base onCreate for the action bar title.
        return "Edit Admission Enquiry";
    }

    @Override
    protected void send() {
        // submit clears values and refills them from the form before calling send, so these three
        // keys must be added again on every attempt.
        values.put("request_type", "edit");
        values.put("quick_newstudent_barcode", enquiry.getBarcode());
        values.put("quick_newstudent_status", enquiry.getStatus());
        // The arguments are positional and must keep the order of UpdateNewStudent's parameters.
        // Keys never put into values, such as quick_newstudent_tags or quick_newstudent_f_dob, go
        // out as empty text parts through p.
        CommonNetworking.getRetroClient(context, AppConfig.newstudentuser + "update_newstudent/", false)
                .create(NewStudentApiInterface.class)
                .UpdateNewStudent(null,
                p("requestfrom"),
                p("branch"),
                p("academicyear"),
                p("mobileos"),
                p("username"),
                p("request_type"),
                p("quick_newstudent_barcode"),
                p("quick_newstudent_fname"),
                p("quick_newstudent_middlename"),
                p("quick_newstudent_lname"),
                p("quick_newstudent_class"),
                p("quick_newstudent_gender"),
                p("quick_newstudent_mother_name"),
                p("quick_newstudent_mother_mobile"),
                p("quick_newstudent_mother_email"),
                p("quick_newstudent_m_dob"),
                p("quick_newstudent_m_qualification"),
                p("quick_newstudent_mother_occupation"),
                p("quick_newstudent_mother_occupation_address"),
                p("quick_newstudent_m_marital_status"),
                p("quick_newstudent_father_name"),
                p("quick_newstudent_father_mobile"),
                p("quick_newstudent_father_email"),
                p("quick_newstudent_f_dob"),
                p("quick_newstudent_f_qualification"),
                p("quick_newstudent_father_occupation"),
                p("quick_newstudent_father_occupation_address"),
                p("quick_newstudent_f_marital_status"),
                p("quick_newstudent_guardian_name"),
                p("quick_newstudent_guardian_mobile"),
                p("quick_newstudent_guardian_email"),
                p("quick_newstudent_g_dob"),
                p("quick_newstudent_g_qualification"),
                p("quick_newstudent_guardian_occupation"),
                p("quick_newstudent_guardian_occupation_address"),
                p("quick_newstudent_g_marital_status"),
                p("quick_newstudent_sec_g_name"),
                p("quick_newstudent_sec_g_mobile"),
                p("quick_newstudent_sec_g_email"),
                p("quick_newstudent_sec_g_dob"),
                p("quick_newstudent_sec_g_qualification"),
                p("quick_newstudent_sec_g_occupation"),
                p("quick_newstudent_sec_g_occupation_address"),
                p("quick_newstudent_sec_g_marital_status"),
                p("quick_newstudent_residential_country_id"),
                p("quick_newstudent_residential_country_name"),
                p("quick_newstudent_residential_state_id"),
                p("quick_newstudent_residential_state_name"),
                p("quick_newstudent_residential_city_id"),
                p("quick_newstudent_residential_city_name"),
                p("quick_newstudent_permanent_country_id"),
                p("quick_newstudent_permanent_country_name"),
                p("quick_newstudent_permanent_state_id"),
                p("quick_newstudent_permanent_state_name"),
                p("quick_newstudent_permanent_city_id"),
                p("quick_newstudent_permanent_city_name"),
                p("quick_newstudent_source"),
                p("quick_newstudent_tags"),
                p("quick_newstudent_followers"),
                p("quick_newstudent_assign_to"),
                p("quick_newstudent_channel"),
                p("quick_newstudent_residential_address"),
                p("quick_newstudent_permanent_address"),
                p("quick_newstudent_email"),
                p("quick_newstudent_mobile"),
                p("quick_newstudent_for_academic_year"),
                p("quick_newstudent_dob"),
                p("quick_newstudent_doj"),
                p("quick_newstudent_time_oj"),
                p("quick_newstudent_doa"),
                p("quick_newstudent_time"),
                p("quick_newstudent_current_school"),
                p("quick_newstudent_current_board"),
                p("quick_newstudent_note"),
                p("quick_newstudent_status"),
                p("quick_newstudent_pantry"),
                p("quick_newstudent_hostel"),
                p("quick_newstudent_bus"),
                p("withpic"),
                p("toinsert"))
                .enqueue(new Callback<Result>() {
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        // Counts as saved only when the HTTP call succeeded, a body came back and
                        // its error flag is not true; a missing error flag also counts as saved.
                        // E.g. {"error":true} gives done(false), and the form stays open.
                        done(response.isSuccessful() && response.body() != null && !Boolean.TRUE.equals(response.body().getError()));
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        // A network or conversion failure also keeps the form open with its
                        // contents, ready for another try.
                        done(false);
                    }
                });
    }
}
