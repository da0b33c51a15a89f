/*
 * Drives one form through two steps. submit validates the title, checks each newly picked file
 * against the size limit and uploads those files; send then posts every field as multipart parts
 * to the insert or update endpoint. Picked files and their server paths live in paired fields
 * (file with filePath, audio with audioPath). A successful upload stores the path and drops the
 * file, so the path fields always hold what send will post. One CommonAttachment serves both pick
 * buttons; pickingAudio tells its single callback which pair to fill, and onActivityResult
 * forwards picker results to it.
 */
package com.galrinix.milgrasp.Admin.AdminannouncementNotice;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.galrinix.milgrasp.Common.CommonAttachment;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Writes an announcement: with the extra "Ann" (an AnnouncementModel, from a row's Edit) it edits
 * that one (Update/query/Announcement/, updateid), without it it adds one
 * (Insert/query/Announcement/); title, description, video link, classes and designations, and an
 * attachment and an audio clip that go to the file store first (Amzon_upload, folder
 * "announcement") and are sent as their paths. Returns RESULT_OK once the server took it.
 */
public class AdminAnnouncementNoticeEdit extends AppCompatActivity {

    private Context context;
    /**
     * Null in add mode; when set, it fills the form, switches the endpoint to update and supplies
     * updateid.
     */
    private AnnouncementModel ann;
    private EditText et_title, et_description, et_video_link;
    private MultiSpinnerSearch sp_class, sp_designation;
    private TextView tv_file, tv_audio;
    /**
     * Files picked on this screen and not yet uploaded; null when nothing new is picked or once
     * that file's upload succeeded.
     */
    private File file, audio;
    /**
     * Tells the shared file callback which slot to fill; each pick button sets it just before
     * opening its picker.
     */
    private boolean pickingAudio;
    /**
     * Server paths that send posts as the attachments: empty in add mode, the stored ones in edit
     * mode, and replaced by an upload's returned path. Leaving a picker untouched while editing
     * therefore keeps the old attachment.
     */
    private String filePath = "", audioPath = "";
    private CommonAttachment commonAttachment;
    private String branch, academicyear, username, usertype, name, department;

    /** The page that plays an announcement's video link (the link in a frame that fills the web view). */
    public static String addNotice(String link) {
        // htmlEncode escapes quotes and angle brackets, so a link containing a quote can't end the
        // src attribute early. Margin 0 with 100% width and height lets the frame fill the WebView
        // that AnnouncementDetail loads this page into.
        return "<html><body style=\"margin:0\"><iframe width=\"100%\" height=\"100%\" src=\"" + TextUtils.htmlEncode(link)
                + "\" frameborder=\"0\" allowfullscreen></iframe></body></html>";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_announcement_edit);
        context = this;
        ann = (AnnouncementModel) getIntent().getSerializableExtra("Ann");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(ann == null ? "Add Announcement" : "Edit Announcement");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        new CommonDrawerOther(this, savedInstanceState).setupDrawer();

        UserDataSQLite user = new UserDataSQLite(context);
        branch = user.getBranch();
        academicyear = user.getAcademicyear();
        username = user.getUsername();
        usertype = user.getUsertype();
        name = user.getName();
        department = user.getDepartment();

        et_title = findViewById(R.id.et_title);
        et_description = findViewById(R.id.et_description);
        et_video_link = findViewById(R.id.et_video_link);
        sp_class = findViewById(R.id.sp_class);
        sp_designation = findViewById(R.id.sp_designation);
        tv_file = findViewById(R.id.tv_file);
        tv_audio = findViewById(R.id.tv_audio);

        // These stay empty in add mode; in edit mode they take the stored class and designation
        // strings, which the spinner loaders receive below.
        String classes = "", designations = "";
        if (ann != null) {
            et_title.setText(CommonValidation.getNonNullStringCustom(ann.getTitle(), ""));
            et_description.setText(CommonValidation.getNonNullStringCustom(ann.getDescription(), ""));
            et_video_link.setText(CommonValidation.getNonNullStringCustom(ann.getVideoLink(), ""));
            filePath = CommonValidation.getNonNullStringCustom(ann.getFIleAttachment(), "");
            audioPath = CommonValidation.getNonNullStringCustom(ann.getAttachAudio(), "");
            tv_file.setText(filePath);
            tv_audio.setText(audioPath);
            classes = CommonValidation.getNonNullStringCustom(ann.getClass_(), "");
            designations = CommonValidation.getNonNullStringCustom(ann.getDesignation(), "");
        }
        CommonSpinner commonSpinner = new CommonSpinner(context);
        commonSpinner.getClassCheckboxSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_class, "edit", classes, false);
        commonSpinner.getDesignationWiseDeptMulti(branch, academicyear, usertype, sp_designation, "edit", designations, false);

        commonAttachment = new CommonAttachment(context, this);
        // One listener serves both pickers: pickingAudio, set by whichever button was pressed
        // last, routes the result to the audio slot or the file slot. A new pick replaces the
        // earlier, not yet uploaded file of that slot.
        commonAttachment.setOnFileSelectedListener((selected, path, fileName) -> {
            if (pickingAudio) {
                audio = selected;
                tv_audio.setText(fileName);
            } else {
                file = selected;
                tv_file.setText(fileName);
            }
        });
        ((Button) findViewById(R.id.btn_file)).setOnClickListener(v -> {
            // Must be set before the picker opens, because the result arrives later through the
            // shared listener.
            pickingAudio = false;
            commonAttachment.openFileIntent();
        });
        ((Button) findViewById(R.id.btn_audio)).setOnClickListener(v -> {
            pickingAudio = true;
            commonAttachment.openAudioIntent();
        });
        ((Button) findViewById(R.id.btn_submit)).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Only the title is required; whitespace alone counts as empty.
        if (et_title.getText().toString().trim().isEmpty()) {
            et_title.setError("Enter title");
            return;
        }
        ArrayList<File> files = new ArrayList<>();
        // Records each file's 1-based position in files, with 0 for none, so stateSuccess can tell
        // the returned paths apart. With both picked, fileAt is 1 and audioAt is 2; with only
        // audio, fileAt is 0 and audioAt is 1. Each position is read before its add, hence size()
        // + 1.
        final int fileAt = file == null ? 0 : files.size() + 1;
        if (file != null) files.add(file);
        final int audioAt = audio == null ? 0 : files.size() + 1;
        if (audio != null) files.add(audio);
        // Any file for which checkFileLimit returns true stops the whole submit before anything is
        // uploaded.
        for (File f : files) {
            if (commonAttachment.checkFileLimit(f)) {
                commonAttachment.alertFileLimit();
                return;
            }
        }
        // Nothing new to upload: post straight away with the current paths, which keeps an edited
        // announcement's old attachments.
        if (files.isEmpty()) {
            send();
            return;
        }
        Amzon_upload upload = new Amzon_upload(context);
        upload.setOnMultipleFileChanged(new Amzon_upload.OnMultipleFileChanged() {
            // A new listener is created per submit, so an error blocks the send for this attempt
            // only.
            boolean failed;

            @Override
            public void stateFinish() {
                // Posts only if no upload reported an error; after a failure nothing is sent, and
                // the user can submit again.
                if (!failed) send();
            }

            @Override
            public void stateSuccess(int uploadIndex, String path) {
                if (uploadIndex == fileAt) {
                    // Clearing the file once its path is stored means a resubmit after a partial
                    // failure uploads only what is still missing.
                    filePath = path;
                    file = null;
                } else if (uploadIndex == audioAt) {
                    audioPath = path;
                    audio = null;
                }
            }

            @Override
            public void stateProgress(int progress) {
            }

            @Override
            public void stateError() {
                failed = true;
                CommonToast.showToast(context, "File Upload Failed");
            }
        });
        upload.uploadMultipleFile(files, "announcement", "announcement");
    }

    private void send() {
        Map<String, RequestBody> map = new HashMap<>();
        put(map, "requestfrom", AppConfig.requestfrom);
        put(map, "branch", branch);
        put(map, "academicyear", academicyear);
        put(map, "username", username);
        put(map, "usertype", usertype);
        put(map, "name", name);
        put(map, "department", department);
        put(map, "mobileos", AppConfig.Android);
        put(map, "title", et_title.getText().toString().trim());
        // The description goes out untrimmed, while the title and video link are trimmed.
        put(map, "description", et_description.getText().toString());
        put(map, "video_link", et_video_link.getText().toString().trim());
        put(map, "class", selected(sp_class, "Select Class"));
        put(map, "designation", selected(sp_designation, "Select Designation"));
        // Both paths are posted even when nothing new was picked, so an update carries the
        // existing attachments.
        put(map, "attach_audio", audioPath);
        put(map, "fIle_attachment", filePath);
        // Only an edit sends updateid, naming the announcement to change.
        if (ann != null) put(map, "updateid", ann.getId());

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait");
        progressDialog.show();
        String path = (ann == null ? AppConfig.rest_api_insert_query_final : AppConfig.rest_api_update_query_final) + "Announcement/";
        CommonNetworking.getRetroClient(context, path, false).create(Api_interface.class).AnnouncementAdd(map)
                .enqueue(new Callback<Result>() {
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        progressDialog.dismiss();
                        // Success needs a body whose error is exactly Boolean.FALSE; a missing
                        // body or a null error counts as failure, and the screen stays open.
                        if (response.body() != null && Boolean.FALSE.equals(response.body().getError())) {
                            CommonToast.showToast(context, ann == null ? "Announcement added" : "Announcement updated");
                            CommonIntents.sendReturnIntent(context);
                        } else {
                            CommonToast.somethingWentWrong(context);
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        progressDialog.dismiss();
                        // On a network or conversion failure the form stays filled, so the user
                        // can submit again.
                        CommonToast.somethingWentWrong(context);
                    }
                });
    }

    /**
     * Maps the hint to empty: with nothing chosen and "Select Class" shown, class posts as an
     * empty string. A null selected item also gives an empty string.
     */
    private static String selected(MultiSpinnerSearch spinner, String hint) {
        Object item = spinner.getSelectedItem();
        String value = item == null ? "" : item.toString();
        return value.equals(hint) ? "" : value;
    }

    /**
     * Every value, null included, goes through getNonNullStringCustom with an empty default before
     * becoming its own RequestBody part.
     */
    private static void put(Map<String, RequestBody> map, String key, String value) {
        map.put(key, CommonNetworking.toRequestBody(CommonValidation.getNonNullStringCustom(value, "")));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        commonAttachment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
