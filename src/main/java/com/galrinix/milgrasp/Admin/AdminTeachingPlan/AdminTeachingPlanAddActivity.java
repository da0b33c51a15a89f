/*
 * Reads action and the optional model from the intent, then sets up one of two forms. With no
 * model the user picks class and subject, and each class pick reloads the subject spinner and the
 * pedagogy fields; with a model the class is hidden and the chapter locked. loadFields keeps the
 * fields list and fieldInputs in step, one EditText per field, and save() reads them by index into
 * field[id] keys. save() validates, gathers every value into one form map and posts it through
 * saveTeachingPlan, finishing only on an HTTP success.
 */
package com.galrinix.milgrasp.Admin.AdminTeachingPlan;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Admin.AdminTeachingPlan.models.TeachingPlanModel;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SharedPreference.SubjectDDSP;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds or edits a teaching plan. Extra "action": "add" (a new chapter plan: class, subject,
 * chapter), "addsubtopic" / "clonesubtopic" / "editsubtopic" (a subtopic of the chapter plan in
 * the "data" bundle's "model"). The class's pedagogy fields (getAddFields) are filled per plan.
 * On save the lists showing plans are told to refresh.
 */
public class AdminTeachingPlanAddActivity extends AppCompatActivity {

    /**
     * action defaults to "add" and is sent to the server as given; name and the other user values
     * come from UserDataSQLite.
     */
    private String action, branch, academicyear, usertype, username, name, barcode;
    /**
     * Null for a new chapter plan; otherwise the chapter plan or subtopic passed in, which
     * supplies the class, subject id, featureid and, for edits, subtopicid.
     */
    private TeachingPlanModel model;
    private SingleSpinnerSearchFinal spClass;
    private Spinner spSubject;
    private EditText etChapter, etSubtopic, etStartDate, etEndDate, etSessions;
    private LinearLayout layoutFields;
    /**
     * Parallel lists: fieldInputs.get(i) holds the value for fields.get(i), and loadFields clears
     * and refills both together.
     */
    private final List<TeachingPlanModel> fields = new ArrayList<>();
    private final List<EditText> fieldInputs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_teaching_plan_add);
        action = CommonValidation.getNonNullStringCustom(getIntent().getStringExtra("action"), "add");
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            model = (TeachingPlanModel) bundle.getSerializable("model");
        }
        UserDataSQLite user = new UserDataSQLite(this);
        branch = user.getBranch();
        academicyear = user.getAcademicyear();
        usertype = user.getUsertype();
        username = user.getUsername();
        name = user.getName();
        barcode = user.getBarcode();
        getSupportActionBar().setTitle("editsubtopic".equals(action) ? "Edit Teaching Plan" : "Add Teaching Plan");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        spClass = findViewById(R.id.sp_classnew);
        spSubject = findViewById(R.id.sp_subject);
        etChapter = findViewById(R.id.et_chapter);
        etSubtopic = findViewById(R.id.et_subtopic);
        etStartDate = findViewById(R.id.datefrom);
        etEndDate = findViewById(R.id.dateto);
        etSessions = findViewById(R.id.et_sessions);
        layoutFields = findViewById(R.id.layout_fields);
        CommonDate.setDatePickerDateFrom(this, etStartDate, etEndDate);
        CommonDate.setDatePickerDateTo(this, etEndDate, etStartDate);
        Button btnSave = findViewById(R.id.btn_save);
        btnSave.setOnClickListener(v -> save());

        if (model == null) {
            // A new chapter plan: the class and subject are chosen here.
            final CommonSpinner commonSpinner = new CommonSpinner(this);
            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, spClass, "", "", false);
            spClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Runs on every class pick. The subject spinner and the fields are rebuilt for
                    // the new class, which drops any values typed into the old fields.
                    String classname = spClass.getSelectedItem().toString();
                    commonSpinner.getSubjectSpinner(branch, academicyear, classname, spSubject, "", "");
                    loadFields(classname);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } else {
            // With a model, the class row is hidden and the chapter comes from the model and
            // cannot be edited. For addsubtopic the subtopic, dates and sessions start blank,
            // while edit and clone copy them.
            findViewById(R.id.layout_class).setVisibility(View.GONE);
            etChapter.setText(model.getChapterName());
            etChapter.setEnabled(false);
            if ("editsubtopic".equals(action) || "clonesubtopic".equals(action)) {
                etSubtopic.setText(model.getSubtopic());
                etStartDate.setText(model.getSubtopicStartDate());
                etEndDate.setText(model.getSubtopicEndDate());
                etSessions.setText(model.getNoOfSessionPlanned());
            }
            loadFields(model.getClassName());
        }
    }

    /** The pedagogy fields of the class's plans, one input each (pre-filled when editing). */
    private void loadFields(String classname) {
        // Passing "" as the base path leaves the TeachingPlan/getAddFields path relative to
        // getRetroClient's base URL.
        APIClient.getRetrofit(this, "").getAddFields(AppConfig.requestfrom, classname).enqueue(new Callback<TeachingPlanModel.ResultModel>() {
            @Override
            public void onResponse(Call<TeachingPlanModel.ResultModel> call, Response<TeachingPlanModel.ResultModel> response) {
                // The old fields are cleared before the reply is checked, so a failed or empty
                // reply leaves no fields. If class picks overlap, the last reply to arrive decides
                // what is shown.
                fields.clear();
                fieldInputs.clear();
                layoutFields.removeAllViews();
                // An empty result list is a valid answer here and leaves the form with no pedagogy
                // fields.
                if (!response.isSuccessful() || response.body() == null || response.body().getResult() == null) return;
                for (TeachingPlanModel field : response.body().getResult()) {
                    EditText input = new EditText(AdminTeachingPlanAddActivity.this);
                    input.setHint(field.getFieldName());
                    fields.add(field);
                    fieldInputs.add(input);
                    layoutFields.addView(input);
                }
            }

            @Override
            public void onFailure(Call<TeachingPlanModel.ResultModel> call, Throwable t) {
                CommonToast.somethingWentWrong(AdminTeachingPlanAddActivity.this);
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure: class and subject (both only for a new
     * chapter plan), then chapter, then subtopic (only with a model).
     */
    private void save() {
        String classname = model != null ? model.getClassName() : spClass.getSelectedItem().toString();
        // For a new plan this is the spinner's display text, turned into an id by SubjectDDSP when
        // the params are built; with a model it is already the subject id.
        String subject = model != null ? model.getSubjectId() : String.valueOf(spSubject.getSelectedItem());
        if (model == null && "Select Class".equals(classname)) {
            Toast.makeText(this, "Please select class", Toast.LENGTH_SHORT).show();
            return;
        }
        // String.valueOf on a null selection yields the text "null", so that string is checked
        // alongside null and the placeholder.
        if (model == null && (subject == null || "null".equals(subject) || "Select Subject".equals(subject))) {
            Toast.makeText(this, "Please select subject", Toast.LENGTH_SHORT).show();
            return;
        }
        if (etChapter.getText().toString().trim().isEmpty()) {
            etChapter.setError("Enter chapter");
            return;
        }
        // A new chapter plan may have an empty subtopic, which is still sent as an empty string.
        if (model != null && etSubtopic.getText().toString().trim().isEmpty()) {
            etSubtopic.setError("Enter subtopic");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("branch", branch);
        params.put("academicyear", academicyear);
        params.put("username", username);
        params.put("usertype", usertype);
        params.put("name", name);
        params.put("barcode", barcode);
        params.put("platform", AppConfig.Android);
        params.put("action", action);
        params.put("class", classname);
        params.put("subject", model != null ? subject : new SubjectDDSP(this).getSubjectId(subject));
        params.put("chapter", etChapter.getText().toString().trim());
        params.put("subtopic", etSubtopic.getText().toString().trim());
        // Dates and the session count are sent as typed, with no format or number check here.
        params.put("start_date", etStartDate.getText().toString());
        params.put("end_date", etEndDate.getText().toString());
        params.put("no_of_session_planned", etSessions.getText().toString());
        // featureid ties the subtopic to its chapter plan. subtopicid is sent only for
        // editsubtopic, so clonesubtopic and addsubtopic carry none and are told apart by action.
        if (model != null) {
            params.put("featureid", CommonValidation.getNonNullStringCustom(model.getFeatureid(), ""));
            if ("editsubtopic".equals(action)) {
                params.put("subtopicid", CommonValidation.getNonNullStringCustom(model.getSubtopicid(), ""));
            }
        }
        // Each field's value goes under a key built from its id: a field with id 12 is sent as
        // field[12]. This relies on the two lists keeping the same length and order.
        for (int i = 0; i < fields.size(); i++) {
            params.put("field[" + fields.get(i).getFieldId() + "]", fieldInputs.get(i).getText().toString());
        }
        APIClient.getRetrofit(this, "").saveTeachingPlan(params).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(AdminTeachingPlanAddActivity.this, "Teaching Plan Saved", Toast.LENGTH_SHORT).show();
                    // Sends one broadcast per action name so any receiver registered for one of
                    // them can reload; all are sent before finish().
                    for (String list : new String[]{"refresh.my", "refresh.others", "refresh.subjectlist", "refresh.subtopiclist"}) {
                        sendBroadcast(new Intent().setAction(list));
                    }
                    finish();
                } else {
                    // On an HTTP error the screen stays open with the input kept, so the save can
                    // be retried.
                    CommonToast.somethingWentWrong(AdminTeachingPlanAddActivity.this);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                CommonToast.somethingWentWrong(AdminTeachingPlanAddActivity.this);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
