/*
 * Reuses the enquiry add screen of its parent class with the short-form layout and title, and
 * sends the collected values to the quick-add endpoint as multipart parts with no picture. The
 * parent's values map supplies the part names, p builds each part, and done receives a single true
 * or false outcome from either callback.
 */
package com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry;

import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds an admission enquiry from the short form: the student, the parents' names and numbers, the
 * source and a note.
 */
public class QuickAddActivity extends NewStudentAddActivity {

    @Override
    protected int layout() {
        return R.layout.activity_quick_add;
    }

    @Override
    protected String title() {
        return "Quick Add Enquiry";
    }

    @Override
    protected void send() {
        // Every key in values becomes one part under the same name, with no key filtered out or
        // renamed, so the request carries exactly the fields the map holds.
        Map<String, RequestBody> parts = new HashMap<>();
        for (String key : values.keySet()) {
            parts.put(key, p(key));
        }
        CommonNetworking.getRetroClient(context, AppConfig.newstudentuser + "quick_add_newstudent/", false)
                .create(NewStudentApiInterface.class)
                .quickAddStudentWithoutPic(parts)
                .enqueue(new Callback<Result>() {
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        // This is a success only for a 2xx reply with a parsed body whose error
                        // flag is not TRUE; a null flag therefore counts as success, while a
                        // missing body counts as failure.
                        done(response.isSuccessful() && response.body() != null && !Boolean.TRUE.equals(response.body().getError()));
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        // Network and parsing failures reach done(false), the same outcome as an
                        // error reply, so the screen cannot tell the two apart.
                        done(false);
                    }
                });
    }
}
