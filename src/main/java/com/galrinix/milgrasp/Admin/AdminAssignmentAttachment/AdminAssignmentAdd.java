/*
 * Builds and posts an assignment form. onCreate copies the session user from UserDataSQLite and
 * wires views and pickers. It then calls the prefill() hook before the class spinner loads, so a
 * subclass can set presetClass and presetSubject first. Picking a class reloads the subject
 * spinner; the rich-text editor returns HTML into summerdata, and the file picker sets file. On
 * submit, valid() checks fields in order, form() turns every value into a multipart part, and
 * send() posts through the overridable endpoint() and call() hooks.
 */
package com.galrinix.milgrasp.Admin.AdminAssignmentAttachment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Common.CommonAttachment;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SharedPreference.SubjectDDSP;
import com.galrinix.milgrasp.SummerNote.SummerNoteEdit;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Gives a class an assignment: subject, title, description (the rich-text editor), due date and
 * time, an optional file, and how students may hand it in (attachment, typing, drawing board,
 * link, image, audio, video; late or not). Posts to HomeworkAttachment/addHomework/.
 * AdminAssignmentEdit reuses the form for an existing assignment.
 */
public class AdminAssignmentAdd extends AppCompatActivity {

    protected Context context;
    /**
     * Session values are copied once from UserDataSQLite in onCreate and sent with every request.
     */
    protected String branch, academicyear, usertype, username, name, department;
    /**
     * summerdata holds the raw description HTML exactly as it is sent. presetClass and
     * presetSubject name the entries to preselect, and when not empty they switch the spinners to
     * their "edit" mode.
     */
    protected String summerdata = "", presetClass = "", presetSubject = "";
    protected SingleSpinnerSearchFinal spClass;
    protected Spinner spSubject;
    protected EditText etTitle, etDueDate, etDueTime;
    protected TextView tvDescription, tvFile;
    protected CheckBox cbAttachment, cbWriting, cbDrawing, cbLink, cbImage, cbAudio, cbVideo, cbLate, cbSms, cbEmail;
    /**
     * Holds the picked attachment, or null for none. The remove button resets it to null, and a
     * null file makes call() choose the request without a file part.
     */
    protected File file;
    private CommonSpinner commonSpinner;
    private CommonAttachment commonAttachment;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_assignment_add);
        // This must be set before anything below uses context, including the helpers built from
        // it.
        context = this;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        UserDataSQLite user = new UserDataSQLite(context);
        branch = user.getBranch();
        academicyear = user.getAcademicyear();
        usertype = user.getUsertype();
        username = user.getUsername();
        name = user.getName();
        department = user.getDepartment();
        progressDialog = new ProgressDialog(context);
        commonSpinner = new CommonSpinner(context);
        commonAttachment = new CommonAttachment(context, this);

        spClass = findViewById(R.id.sp_classnew);
        spSubject = findViewById(R.id.sp_subject);
        etTitle = findViewById(R.id.homework_title);
        etDueDate = findViewById(R.id.homework_due_date);
        etDueTime = findViewById(R.id.homework_due_time);
        tvDescription = findViewById(R.id.homework_description);
        tvFile = findViewById(R.id.homework_file_name);
        cbAttachment = findViewById(R.id.cb_attachment);
        cbWriting = findViewById(R.id.cb_writing);
        cbDrawing = findViewById(R.id.cb_drawing);
        cbLink = findViewById(R.id.cb_link);
        cbImage = findViewById(R.id.cb_image);
        cbAudio = findViewById(R.id.cb_audio);
        cbVideo = findViewById(R.id.cb_video);
        cbLate = findViewById(R.id.cb_late);
        cbSms = findViewById(R.id.check_sms);
        cbEmail = findViewById(R.id.check_email);
        CommonDate.setDatePicker(context, etDueDate);
        CommonDate.setTimePicker(context, etDueTime);

        // When the screen is opened from the class timetable, class and subject come preset from
        // extras. Null extras become "", so the isEmpty checks below never meet null.
        if ("yes".equals(getIntent().getStringExtra("isFromClassTimetable"))) {
            presetClass = CommonValidation.getNonNullStringCustom(getIntent().getStringExtra("class"), "");
            presetSubject = CommonValidation.getNonNullStringCustom(getIntent().getStringExtra("subject"), "");
        }
        // This must run before the spinner calls below, because the edit subclass sets presetClass
        // and presetSubject here and those choose the spinner mode and preselected entry.
        prefill();
        // The mode argument is "edit" only when a class is preset; otherwise it is empty and
        // presetClass is "".
        commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, spClass,
                presetClass.isEmpty() ? "" : "edit", presetClass, false);
        // Every class selection reloads the subject list for that class, so the subject choices
        // follow the chosen class; presetSubject is passed on each reload.
        spClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                commonSpinner.getSubjectSpinner(branch, academicyear, spClass.getSelectedItem().toString(), spSubject,
                        presetSubject.isEmpty() ? "" : "edit", presetSubject);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The picker's callback stores the chosen File and shows its name in tvFile.
        commonAttachment.setOnFileSelectedListener((picked, filePath, fileName) -> {
            file = picked;
            tvFile.setText(fileName);
        });
        findViewById(R.id.select_file).setOnClickListener(v -> commonAttachment.openFileIntent());
        // Clearing the file makes the next save go without a file part; the name label is emptied
        // to match.
        findViewById(R.id.remove_file).setOnClickListener(v -> {
            file = null;
            tvFile.setText("");
        });
        // Opens the rich-text editor with the current HTML. Request code 13 is matched in
        // onActivityResult to take the edited HTML back.
        tvDescription.setOnClickListener(v -> {
            Intent intent = new Intent(context, SummerNoteEdit.class);
            intent.putExtra("datatoedit", summerdata);
            intent.putExtra("mod", "edit");
            startActivityForResult(intent, 13);
        });
        Button submit = findViewById(R.id.homework_btn_submit);
        submit.setOnClickListener(v -> valid());
    }

    /**
     * Hook for the action-bar title, read once in onCreate.
     */
    protected String title() {
        return "Add " + AssignmentCommon.feature_name;
    }

    /** Nothing to fill for a new assignment; the edit screen fills the form from its extras. */
    protected void prefill() {
    }

    /**
     * Checks stop at the first failure, so only one message shows per tap: class, subject, title,
     * due date, then file size. A spinner entry starting with "Select" counts as no choice; for
     * example, a placeholder "Select Class" fails the first check. Due time and description are
     * not required.
     */
    private void valid() {
        // A null selection becomes "", so the checks below treat it as unselected.
        String classname = spClass.getSelectedItem() == null ? "" : spClass.getSelectedItem().toString();
        String subject = spSubject.getSelectedItem() == null ? "" : spSubject.getSelectedItem().toString();
        if (classname.isEmpty() || classname.startsWith("Select")) {
            CommonToast.showToast(context, "Please Select Class.");
        } else if (subject.isEmpty() || subject.startsWith("Select")) {
            CommonToast.showToast(context, "Please Select Subject.");
        } else if (etTitle.getText().toString().trim().isEmpty()) {
            etTitle.setError("Enter title");
        } else if (etDueDate.getText().toString().trim().isEmpty()) {
            etDueDate.setError("Enter submission date");
        } else if (file != null && commonAttachment.checkFileLimit(file)) {
            commonAttachment.alertFileLimit();
        } else {
            // The subject's display name is turned into its id through SubjectDDSP before the form
            // is built.
            Map<String, RequestBody> map = form(classname, new SubjectDDSP(context).getSubjectId(subject));
            // A picked file is wrapped as the "userfile" part under its own file name. Without a
            // file, null makes call() choose the file-less request.
            send(map, file == null ? null
                    : MultipartBody.Part.createFormData("userfile", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file)));
        }
    }

    /**
     * Every key is always sent, even when empty, because put() turns null into "". Checkbox flags
     * go as "yes" or "no", while the SMS and email switches go as "on" or "off".
     */
    private Map<String, RequestBody> form(String classname, String subjectId) {
        Map<String, RequestBody> map = new HashMap<>();
        put(map, "requestfrom", AppConfig.requestfrom);
        put(map, "branch", branch);
        put(map, "academicyear", academicyear);
        put(map, "username", username);
        put(map, "usertype", usertype);
        put(map, "name", name);
        put(map, "department", department);
        put(map, "mobileos", AppConfig.Android);
        put(map, "class", classname);
        put(map, "subject", subjectId);
        put(map, "title", etTitle.getText().toString().trim());
        put(map, "description", summerdata);
        put(map, "sub_date", etDueDate.getText().toString().trim());
        put(map, "sub_time", etDueTime.getText().toString().trim());
        // This form always sends homework_submission as "1".
        put(map, "homework_submission", "1");
        put(map, "student_upload_attachment", yesNo(cbAttachment));
        put(map, "student_writing", yesNo(cbWriting));
        put(map, "drawing_board", yesNo(cbDrawing));
        put(map, "link", yesNo(cbLink));
        put(map, "image", yesNo(cbImage));
        put(map, "audio", yesNo(cbAudio));
        put(map, "video", yesNo(cbVideo));
        put(map, "allow_after_due_date_submission", yesNo(cbLate));
        put(map, "smscheck", cbSms.isChecked() ? "on" : "off");
        put(map, "emailcheck", cbEmail.isChecked() ? "on" : "off");
        return map;
    }

    /**
     * Null is normalised to "" before wrapping, so no part is ever built from null.
     */
    private static void put(Map<String, RequestBody> map, String key, String value) {
        map.put(key, CommonNetworking.toRequestBody(CommonValidation.getNonNullStringCustom(value, "")));
    }

    private static String yesNo(CheckBox checkBox) {
        return checkBox.isChecked() ? "yes" : "no";
    }

    /** Posts a new assignment; the edit screen posts an update instead. */
    protected Call<Result> call(AdminAssignmentApiInterface api, Map<String, RequestBody> map, MultipartBody.Part filePart) {
        // A null filePart picks the plain addHomework request; otherwise the part is passed first,
        // then the field map.
        return filePart == null ? api.addHomework(map) : api.addHomeworkWithFile(filePart, map);
    }

    /**
     * Used as the Retrofit base URL in send(); the edit screen returns updateHomework/ instead.
     */
    protected String endpoint() {
        return AppConfig.homework_att_api + "addHomework/";
    }

    /**
     * Shows the progress dialog and builds a client on endpoint() with the connect, read and write
     * timeouts from AssignmentCommon. It then posts asynchronously, and the dialog is dismissed on
     * every outcome.
     */
    private void send(Map<String, RequestBody> map, MultipartBody.Part filePart) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.adding_loading);
        AdminAssignmentApiInterface api = CommonNetworking.getRetroClientCustomTimeout(context, endpoint(), false,
                AssignmentCommon.connectionTimeOut, AssignmentCommon.readTimeOut, AssignmentCommon.writeTimeOut).create(AdminAssignmentApiInterface.class);
        call(api, map, filePart).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Success needs an HTTP 2xx, a body, and an error that is not TRUE, so a null
                // error counts as success. The list fragment that started this screen with request
                // 17 reloads when it returns.
                if (response.isSuccessful() && response.body() != null && !Boolean.TRUE.equals(response.body().getError())) {
                    CommonToast.showToast(context, AssignmentCommon.feature_name + " saved successfully");
                    CommonIntents.sendReturnIntent(context);
                } else {
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                // A network or parse failure shows only a generic message. The form keeps its
                // values, so the user can tap submit again.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded first so the file picker's result reaches commonAttachment
        // whatever the request code.
        commonAttachment.onActivityResult(requestCode, resultCode, data);
        // The editor's HTML is taken only for request 13 with RESULT_OK and a summerdata extra, so
        // a cancelled edit keeps the old description. The view shows the parsed text, while
        // summerdata keeps the raw HTML that is sent.
        if (requestCode == 13 && resultCode == RESULT_OK && data != null && data.hasExtra("summerdata")) {
            summerdata = CommonValidation.getNonNullStringCustom(data.getStringExtra("summerdata"), "");
            tvDescription.setText(CommonHTMLParser.getParsedHTML(summerdata));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow just closes the screen; nothing is saved.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
