/*
 * Builds and sends a new featured story. onCreate reads the user's session values, wires up the
 * form, calls fill() and then loads the class and designation spinners with the mode() and
 * selected-value hooks. save() validates the form, turns every value into a text/plain part plus
 * one image part per picture, and sends it to endpoint() through send(). The protected hooks
 * title(), fill(), mode(), selectedClasses(), selectedDesignations(), endpoint(), putStory() and
 * send() are what the edit screen overrides to reuse the same flow for an update.
 */
package com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.androidbuts.multispinnerfilter.KeyPairBoolData;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.galrinix.milgrasp.Common.CommonAttachment;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A new featured story (the list's add button): title, date, story, the classes and designations
 * it is for, SMS and e-mail notice, and up to five pictures, sent with the pictures as parts
 * (Insert/query Featuredstory/). A saved story closes the screen with "dataSent" yes.
 * AdminFeaturedStoryEdit fills the same form from a story and sends it as an update.
 */
public class AdminFeaturedStoryAddFinal extends AppCompatActivity {

    /**
     * These fields are protected so that a subclass's fill() can populate them.
     */
    protected Context context;
    protected EditText et_title, et_date, et_description;
    protected MultiSpinnerSearch sp_class, sp_designation;
    protected CheckBox cb_sms, cb_email;
    private TextView tv_pictures;
    private ProgressDialog progressDialog;
    private CommonAttachment attachment;
    /**
     * Replaced wholesale on each pick, so it holds only the latest selection, never an
     * accumulation.
     */
    private final List<File> pictures = new ArrayList<>();
    /**
     * Read once from the local user store in onCreate and reused for the spinner loads and every
     * request field.
     */
    protected String branch, academicyear, usertype, username, name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_featured_story_add);
        context = this;
        progressDialog = new ProgressDialog(context);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Uses the title() hook, so an overriding screen shows its own heading.
        getSupportActionBar().setTitle(title());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        UserDataSQLite user = new UserDataSQLite(context);
        branch = user.getBranch();
        academicyear = user.getAcademicyear();
        usertype = user.getUsertype();
        username = user.getUsername();
        name = user.getName();

        et_title = findViewById(R.id.et_title);
        et_date = findViewById(R.id.et_date);
        et_description = findViewById(R.id.et_description);
        sp_class = findViewById(R.id.sp_class);
        sp_designation = findViewById(R.id.sp_designation);
        cb_sms = findViewById(R.id.cb_sms);
        cb_email = findViewById(R.id.cb_email);
        tv_pictures = findViewById(R.id.tv_pictures);
        Button btn_pictures = findViewById(R.id.btn_pictures);
        Button btn_save = findViewById(R.id.btn_save);

        final Calendar today = Calendar.getInstance();
        // Defaults to today in dd/MM/yyyy. Calendar.MONTH is zero-based, so index 2 is written as
        // "03".
        et_date.setText(String.format(Locale.US, "%02d/%02d/%04d", today.get(Calendar.DAY_OF_MONTH), today.get(Calendar.MONTH) + 1, today.get(Calendar.YEAR)));
        // The picker always opens on today, not on whatever date the field currently holds;
        // picking rewrites the field in the same format.
        et_date.setOnClickListener(v -> new DatePickerDialog(context, (view, year, month, day) ->
                et_date.setText(String.format(Locale.US, "%02d/%02d/%04d", day, month + 1, year)),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show());

        attachment = new CommonAttachment(context, this);
        // Each result replaces the kept files and shows the new count.
        attachment.setOnMultiFileSelectedListener((fileList, filePaths, newImageSelectedOrNot) -> {
            pictures.clear();
            pictures.addAll(fileList);
            tv_pictures.setText(getString(R.string.pictures_chosen, pictures.size()));
        });
        // Allows at most five pictures per pick.
        btn_pictures.setOnClickListener(v -> attachment.openMultiImageIntent(5));
        btn_save.setOnClickListener(v -> save());

        // Runs before the spinners load, so anything fill() sets is in place when mode(),
        // selectedClasses() and selectedDesignations() are passed to them.
        fill();
        CommonSpinner commonSpinner = new CommonSpinner(context);
        commonSpinner.getClassCheckboxSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_class, mode(), selectedClasses(), false);
        commonSpinner.getDesignationCheckboxSpinner(CommonFeature.feature_story, branch, academicyear, usertype, sp_designation, mode(), selectedDesignations(), false);
    }

    protected String title() {
        return "Add Featured Story";
    }

    /** Fills the form from the story being edited; a new story starts empty. */
    protected void fill() {
    }

    /**
     * An empty mode and empty selections load the spinners with nothing preselected.
     */
    protected String mode() {
        return "";
    }

    protected String selectedClasses() {
        return "";
    }

    protected String selectedDesignations() {
        return "";
    }

    /**
     * Checks run in order: title, then story, then audience. The first failure marks its field or
     * shows a toast and stops; pictures are optional.
     */
    private void save() {
        String title = et_title.getText().toString().trim();
        List<String> classes = chosen(sp_class);
        List<String> designations = chosen(sp_designation);
        if (title.isEmpty()) {
            et_title.setError("Enter the title");
            return;
        }
        if (et_description.getText().toString().trim().isEmpty()) {
            et_description.setError("Enter the story");
            return;
        }
        // A story needs at least one class or one designation; either one alone is enough.
        if (classes.isEmpty() && designations.isEmpty()) {
            CommonToast.showToast(context, "Please select the classes or designations");
            return;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Each picture becomes its own "image[]" part with its file name. With no pictures the
        // list is empty and "withpic" goes out as "0".
        for (File picture : pictures) {
            parts.add(MultipartBody.Part.createFormData("image[]", picture.getName(), RequestBody.create(MediaType.parse("image/*"), picture)));
        }
        Map<String, RequestBody> params = new HashMap<>();
        put(params, "requestfrom", AppConfig.requestfrom);
        put(params, "branch", branch);
        put(params, "academicyear", academicyear);
        put(params, "name", name);
        put(params, "username", username);
        put(params, "usertype", usertype);
        put(params, "mobileos", AppConfig.Android);
        put(params, "withpic", pictures.isEmpty() ? "0" : "1");
        put(params, "feturedsmscheck", cb_sms.isChecked() ? "1" : "0");
        put(params, "featuremailcheck", cb_email.isChecked() ? "1" : "0");
        // A flag is "1" only when its list has at least one entry.
        put(params, "student_check", classes.isEmpty() ? "0" : "1");
        put(params, "designation_check", designations.isEmpty() ? "0" : "1");
        putStory(params, title, et_description.getText().toString().trim(), et_date.getText().toString(), classes, designations);

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // endpoint() picks the URL, so a subclass can send to a different path on the same client.
        AdminFeatureStoryApiInterface api = CommonNetworking.getRetroClient(context, endpoint(), false).create(AdminFeatureStoryApiInterface.class);
        send(api, parts, params).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A missing body or error == true counts as a failure. A body whose error is null
                // is treated as success.
                if (response.body() == null || Boolean.TRUE.equals(response.body().getError())) {
                    CommonToast.somethingWentWrong(context);
                    return;
                }
                CommonToast.success(context);
                Intent result = new Intent();
                // Tells the calling screen through the result extra that a story was saved.
                result.putExtra("dataSent", "yes");
                setResult(RESULT_OK, result);
                finish();
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
            }
        });
    }

    /**
     * Insert path; the edit screen can override it.
     */
    protected String endpoint() {
        return AppConfig.rest_api_insert_query_final + "Featuredstory/";
    }

    /** The story's own fields under the names a new story takes. */
    protected void putStory(Map<String, RequestBody> params, String title, String description, String date,
                            List<String> classes, List<String> designations) {
        put(params, "toinsert", "1");
        put(params, "title", title);
        put(params, "description", description);
        put(params, "date", date);
        putList(params, "student", classes);
        putList(params, "designation", designations);
    }

    protected Call<Result> send(AdminFeatureStoryApiInterface api, List<MultipartBody.Part> pictures, Map<String, RequestBody> params) {
        return api.uploadFeaturedStoryFinal(pictures, params);
    }

    /**
     * A null value is sent as an empty string rather than being left out.
     */
    protected static void put(Map<String, RequestBody> params, String key, String value) {
        params.put(key, RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value));
    }

    /**
     * Indexed keys: the list ["5-A", "6-B"] gives student[0] and student[1]. An empty list adds no
     * keys at all.
     */
    protected static void putList(Map<String, RequestBody> params, String key, List<String> values) {
        for (int i = 0; i < values.size(); i++) {
            put(params, key + "[" + i + "]", values.get(i));
        }
    }

    /**
     * Collects the display names of the ticked items; a spinner with no selection list gives an
     * empty list.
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
        // Passes picker results on to the attachment helper, which is what fires the selection
        // listener.
        attachment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the form without saving.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
