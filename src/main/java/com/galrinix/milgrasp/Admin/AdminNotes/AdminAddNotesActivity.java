/*
 * Builds the add-note form and posts it as one multipart request. Choosing a class reloads both
 * dependent pickers, which fill the parallel name and id lists. valid later uses those lists to
 * turn the ticked labels back into ids. The description comes back as HTML from the rich-text
 * editor in onActivityResult and is kept in summerdata, and a picked file is held in file. valid
 * checks the fields in order and only then calls addNote, which packs everything into a field map,
 * chooses the with-file or without-file call, and on success returns to the caller.
 */
package com.galrinix.milgrasp.Admin.AdminNotes;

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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Common.CommonAttachment;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonResponseListenerTwoId;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SummerNote.SummerNoteEdit;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;
import com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesApiInterface;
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
 * Adds a note for a class: its subjects, optionally only some of its students, the note's name and
 * description (the rich-text editor), an optional file, and whether students and parents are told
 * by SMS or e-mail. Opened from the notes list and from a class-timetable lecture (extras class,
 * subject with isFromClassTimetable "yes"). Posts to Insert/query/NotesAdv/.
 */
public class AdminAddNotesActivity extends AppCompatActivity {

    private Context context;
    private String branch, academicyear, usertype, username, name, department;
    /**
     * presetClass and presetSubject stay empty unless the screen was opened from a class
     * timetable; summerdata is the raw HTML description, empty until the editor returns.
     */
    private String presetClass = "", presetSubject = "", summerdata = "";
    private SingleSpinnerSearchFinal spinnerClass;
    private MultiSpinnerSearch spinnerSubject, spinnerStudent;
    private EditText etNoteName;
    private TextView tvFileUri, tvDescription;
    private CheckBox cbSMS, cbEmail, cbHostel, cbDayScholar;
    private CommonSpinner commonSpinner;
    private CommonAttachment commonAttachment;
    private ProgressDialog progressDialog;
    /**
     * Null means no attachment; it decides both the withfile flag and which upload call addNote
     * makes.
     */
    private File file;
    /**
     * subjectNames and subjectIds are parallel lists, as are studentNames and studentBarcodes: the
     * id for a name sits at the same index. They start empty, so selected finds nothing before the
     * first load.
     */
    private List<String> subjectNames = new ArrayList<>(), subjectIds = new ArrayList<>();
    private List<String> studentNames = new ArrayList<>(), studentBarcodes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_edit_note);
        context = this;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Add Notes");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The preset class and subject are taken only when the extra is exactly "yes"; any other
        // value, or none, leaves the form without a preset.
        if ("yes".equals(getIntent().getStringExtra("isFromClassTimetable"))) {
            presetClass = CommonValidation.getNonNullStringCustom(getIntent().getStringExtra("class"), "");
            presetSubject = CommonValidation.getNonNullStringCustom(getIntent().getStringExtra("subject"), "");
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

        spinnerClass = findViewById(R.id.spinnerClass);
        spinnerSubject = findViewById(R.id.spinnerSubject);
        spinnerStudent = findViewById(R.id.spinnerStudent);
        etNoteName = findViewById(R.id.etNoteName);
        tvFileUri = findViewById(R.id.tvFileUri);
        tvDescription = findViewById(R.id.tvDescription);
        cbSMS = findViewById(R.id.cbSMS);
        cbEmail = findViewById(R.id.cbEmail);
        cbHostel = findViewById(R.id.cbHostel);
        cbDayScholar = findViewById(R.id.chDayScholar);
        // The layout is the edit-note one, so its chapter picker is hidden here and its button is
        // relabelled below.
        findViewById(R.id.spinnerChapters).setVisibility(View.GONE);

        // With a preset class the spinner is loaded in "edit" mode with that class as its value;
        // otherwise the mode is an empty string and the user picks.
        commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, spinnerClass,
                presetClass.isEmpty() ? "" : "edit", presetClass, false);
        spinnerClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String classname = spinnerClass.getSelectedItem().toString();
                // The placeholder entry begins with "Select"; picking it loads nothing, so the
                // subject and student pickers keep whatever they last held.
                if (classname.startsWith("Select")) return;
                commonSpinner.getMultiSubject(branch, academicyear, usertype, classname, spinnerSubject,
                        presetSubject.isEmpty() ? "" : "edit", presetSubject, false, new CommonResponseListenerTwoId() {
                            @Override
                            public void onResponseRecieved(Boolean isRecieved, List<String> response, List<String> response1) {
                                // The lists are swapped only on a received reply, so a failed load
                                // leaves the previous class's names and ids in place.
                                if (isRecieved) {
                                    subjectNames = response;
                                    subjectIds = response1;
                                }
                            }

                            @Override
                            public void onResponseRecieved(Boolean isRecieved, String response, String response1) {
                            }
                        });
                // Students are loaded for the class alone, with an empty list in the subject
                // position, so choosing subjects does not narrow this picker.
                commonSpinner.getStudentByClassAndSubject(branch, academicyear, spinnerStudent, "", "", false, (isReceived, names, barcodes) -> {
                    if (isReceived) {
                        studentNames = names;
                        studentBarcodes = barcodes;
                    }
                }, classname, new ArrayList<>());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Keeps the picked file and shows its name; the path argument is not used.
        commonAttachment.setOnFileSelectedListener((picked, filePath, fileName) -> {
            file = picked;
            tvFileUri.setText(fileName);
        });
        findViewById(R.id.btnSelectFile).setOnClickListener(v -> commonAttachment.openFileIntent());
        // Clearing both the field and the label makes addNote send withfile "no" and use the call
        // without a file part.
        findViewById(R.id.btnRemoveFile).setOnClickListener(v -> {
            file = null;
            tvFileUri.setText("");
        });
        // The editor starts from the current HTML so earlier text is kept, and request code 13 is
        // how onActivityResult recognises its reply.
        View.OnClickListener openEditor = v -> {
            Intent intent = new Intent(context, SummerNoteEdit.class);
            intent.putExtra("datatoedit", summerdata);
            intent.putExtra("mod", "edit");
            startActivityForResult(intent, 13);
        };
        tvDescription.setOnClickListener(openEditor);
        findViewById(R.id.open_summernote).setOnClickListener(openEditor);
        Button btnAdd = findViewById(R.id.btnEditNote);
        btnAdd.setText("Add Note");
        btnAdd.setOnClickListener(v -> valid());
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own toast: class,
     * at least one subject, a non-blank note name, then the file size when a file is attached.
     * Students are optional, so an empty student list still posts.
     */
    private void valid() {
        String classname = spinnerClass.getSelectedItem() == null ? "" : spinnerClass.getSelectedItem().toString();
        List<String> subjects = selected(spinnerSubject, subjectNames, subjectIds);
        if (classname.isEmpty() || classname.startsWith("Select")) {
            CommonToast.showToast(context, "Please Select Class.");
        } else if (subjects.isEmpty()) {
            CommonToast.showToast(context, "Please Select Subject.");
        } else if (etNoteName.getText().toString().trim().isEmpty()) {
            CommonToast.showToast(context, "Note Name Filed is Empty.");
        } else if (file != null && commonAttachment.checkFileLimit(file)) {
            commonAttachment.alertFileLimit();
        } else {
            addNote(classname, subjects, selected(spinnerStudent, studentNames, studentBarcodes));
        }
    }

    /** The ids of the names ticked in a multiple-choice spinner ("a, b" as its shown text). */
    private static List<String> selected(MultiSpinnerSearch spinner, List<String> names, List<String> ids) {
        // The shown text is split on commas with any spaces around them, and each label is looked
        // up by position in names. Example: shown "Maths, Physics", names [Maths, Physics,
        // Chemistry] and ids [11, 12, 13] give indexes 0 and 1, so the result is [11, 12].
        List<String> chosen = new ArrayList<>();
        Object shown = spinner.getSelectedItem();
        if (shown == null) return chosen;
        for (String label : shown.toString().split("\\s*,\\s*")) {
            // indexOf returns the first match, so two entries with the same name both map to the
            // first one's id; an unknown label gives -1 and is skipped, as is an index past the
            // end of ids.
            int index = names.indexOf(label);
            if (index >= 0 && index < ids.size()) chosen.add(ids.get(index));
        }
        return chosen;
    }

    /**
     * Every value is sent as a separate text part keyed by its form name; the class goes under
     * both class_name and class.
     */
    private void addNote(String classname, List<String> subjects, List<String> students) {
        Map<String, RequestBody> param = new HashMap<>();
        param.put("requestfrom", CommonNetworking.toRequestBody(AppConfig.requestfrom));
        param.put("branch", CommonNetworking.toRequestBody(branch));
        param.put("academicyear", CommonNetworking.toRequestBody(academicyear));
        param.put("username", CommonNetworking.toRequestBody(username));
        param.put("usertype", CommonNetworking.toRequestBody(usertype));
        param.put("name", CommonNetworking.toRequestBody(name));
        param.put("department", CommonNetworking.toRequestBody(department));
        param.put("mobileos", CommonNetworking.toRequestBody(AppConfig.Android));
        param.put("class_name", CommonNetworking.toRequestBody(classname));
        param.put("class", CommonNetworking.toRequestBody(classname));
        // Lists become indexed keys: subjects [11, 12] are sent as subject[0]=11 and
        // subject[1]=12. An empty student list adds no studentname keys at all.
        for (int i = 0; i < subjects.size(); i++) {
            param.put("subject[" + i + "]", CommonNetworking.toRequestBody(subjects.get(i)));
        }
        for (int i = 0; i < students.size(); i++) {
            // The values here are the ids taken from studentBarcodes, not the names shown in the
            // picker.
            param.put("studentname[" + i + "]", CommonNetworking.toRequestBody(students.get(i)));
        }
        param.put("notes_name", CommonNetworking.toRequestBody(etNoteName.getText().toString().trim()));
        param.put("description", CommonNetworking.toRequestBody(summerdata));
        // Each checkbox is sent as "on" when ticked and "off" otherwise.
        param.put("ishostel_check_Notes", CommonNetworking.toRequestBody(cbHostel.isChecked() ? "on" : "off"));
        param.put("isdayboarder_check_Notes", CommonNetworking.toRequestBody(cbDayScholar.isChecked() ? "on" : "off"));
        param.put("smscheck", CommonNetworking.toRequestBody(cbSMS.isChecked() ? "on" : "off"));
        param.put("emailcheck", CommonNetworking.toRequestBody(cbEmail.isChecked() ? "on" : "off"));
        // Tells the server whether a userfile part comes with the fields; it follows the same null
        // test that picks the call below.
        param.put("withfile", CommonNetworking.toRequestBody(file != null ? "yes" : "no"));

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.adding_loading);
        // This request gets its own client with 30 passed for each of the three timeout settings,
        // rather than getRetroClient as the list screen uses.
        TeacherNotesApiInterface api = CommonNetworking.getRetroClientCustomTimeout(context, AppConfig.rest_api_insert_query_final + "NotesAdv/", false, 30L, 30L, 30L)
                .create(TeacherNotesApiInterface.class);
        Call<Result> call;
        if (file != null) {
            // The file goes in the part named userfile, under its own file name, alongside the
            // same field map.
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            call = api.noteAdd(MultipartBody.Part.createFormData("userfile", file.getName(), body), param);
        } else {
            call = api.noteAddWithoutFile(param);
        }
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A reply whose error flag is missing counts as success here, since only an
                // explicit true is treated as failure.
                if (response.isSuccessful() && response.body() != null && !Boolean.TRUE.equals(response.body().getError())) {
                    CommonToast.showToast(context, "Note Added Successfully");
                    // sendReturnIntent runs only after an accepted reply; on any failure the form
                    // stays open with its values so the user can try again.
                    CommonIntents.sendReturnIntent(context);
                } else {
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the attachment helper first, whatever its request code; only code
        // 13 is handled directly here.
        commonAttachment.onActivityResult(requestCode, resultCode, data);
        // The description is replaced only when the editor finished with RESULT_OK and returned
        // summerdata; cancelling keeps the previous text.
        if (requestCode == 13 && resultCode == RESULT_OK && data != null && data.hasExtra("summerdata")) {
            summerdata = CommonValidation.getNonNullStringCustom(data.getStringExtra("summerdata"), "");
            // The label shows parsed text while summerdata keeps the HTML that addNote sends.
            tvDescription.setText(CommonHTMLParser.getParsedHTML(summerdata));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the form without posting; returning true marks the item as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
