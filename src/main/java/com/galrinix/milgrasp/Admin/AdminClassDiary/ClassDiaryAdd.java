/*
 * Collects and submits a new class diary entry. Cascading spinners fill the form: picking a class
 * loads its subjects, and picking a subject loads its chapters. The class work and description are
 * rich text edited in SummerNoteEdit, and notification recipients are chosen in a dialog. An
 * optional PDF or image can be attached. The submit button checks connectivity and runs valid().
 * If a file is attached it is uploaded through Amzon_upload first, and apiParam() runs only from
 * that upload's success callback. apiParam() then posts every field as a form map through Retrofit
 * and finishes the activity with ClassDiaryCommon.ADD_RESULT_CODE.
 */
package com.galrinix.milgrasp.Admin.AdminClassDiary;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPResponseListener;
import com.galrinix.milgrasp.Admin.AdminannouncementNotice.Amzon_upload;
import com.galrinix.milgrasp.Common.CommonAttachment;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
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
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ClassDiaryAdd extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {
    /**
     * Set from the spinners in onItemSelected. valid() rejects the placeholder values "Select",
     * "Select Class" and the empty string, so these must start empty.
     */
    private String selectedClass = "", selectedSubject = "", selectedSubjectId = "", selectedChapter = "";
    /**
     * Raw HTML returned by SummerNoteEdit: class work under request code 14, description under 13.
     * The EditTexts only show the parsed text, but these HTML strings are what get reopened in the
     * editor and sent to the server.
     */
    private String summerDataClassWork = "", summerData = "";
    /**
     * Sent as dairy_type and homework. They change only when a radio button becomes checked, or
     * when clear() forces homework to "no".
     */
    private String diaryType = "subject wise", isHomework = "yes";
    private String branch;
    private String academicyear;
    private String barcode;
    private String usertype;
    private String username;
    private String department;
    private String name;
    private String designation;
    private CheckBox cbHostel, cbDayBoarder;
    private RadioButton rbSubjectWise, rbGeneral, rbHomeworkYes, rbHomeworkNo;
    private EditText etDateFrom, etSubmissionDate, etClassWork, etDescription, etDiaryTitle, ed_youtube_link;
    private Button btnAddClassDiary;
    private CheckBox cbEmail, cbSMS;
    private SingleSpinnerSearchFinal spClass, spSubject;
    private MultiSpinnerSerachWithoutSection spChapter;
    private ImageView btnSelectFile, btnRemoveFile;
    private TextView tvFileUri;
    /**
     * The subject id and name lists are filled together by the subject loader callback, so index i
     * of the id list belongs to spinner position i.
     */
    private List<String> listSubjectId = new ArrayList<>();
    private List<String> listSubjectName = new ArrayList<>();
    /**
     * Chapter ids are replaced by each chapter loader response. selectedChapterId is rebuilt from
     * them on every chapter selection.
     */
    private List<String> listChapterId = new ArrayList<>();
    private List<String> listChapterName = new ArrayList<>();
    private List<String> selectedChapterId = new ArrayList<>();
    private CommonSpinner commonSpinner;
    /**
     * When false (a general diary), valid() skips the subject and class-work checks.
     */
    private boolean isSubjectWise = true;
    /**
     * True from a file pick until the remove button is pressed. It decides whether valid() uploads
     * and whether apiParam() sends filepath.
     */
    private boolean withFile = false;
    private File file;
    private String imagePath = "";
    /**
     * Server-side path written before the upload finishes, built from the name returned by
     * Amzon_upload.uploadFile. It is reset to empty if the upload reports an error.
     */
    private String uploadedFilePath = "";
    private CommonAttachment commonAttachment;
    // ProgressDialog //
    private ProgressDialog progressDialog;
    /**
     * Five recipient flags per channel, indexed in the dialog's order: Student, Father, Mother,
     * Guardian 1, Guardian 2. apiParam() maps index 0 to cd_student_*, index 4 to
     * cd_guardiantwo_*, and so on.
     */
    private final Boolean[] arraySmsNotify = new Boolean[]{false, false, false, false, false};
    private final Boolean[] arrayEmailNotify = new Boolean[]{false, false, false, false, false};

    private Context context;
    private Activity activity;
    /**
     * Scope value from the "Tab" intent extra, defaulting to "My". It is passed to both class and
     * subject loaders.
     */
    private String tab = "My";

    /**
     * Stays true until an upload succeeds. After that, pressing submit again with the same file
     * skips re-uploading and posts the existing uploadedFilePath. Picking a new file sets it back
     * to true.
     */
    private boolean isFileUpload = true;

    /**
     * Reads the logged-in user's details from UserDataSQLite and binds every view. All clicks,
     * check changes and spinner selections are routed to this activity's own handlers. It then
     * starts loading classes, which drives the subject and chapter cascade in onItemSelected. It
     * also registers the attachment callback that records the picked file.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_class_diary);
        getSupportActionBar().setTitle("Add Class Diary");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity = this;
        context = this;
        commonSpinner = new CommonSpinner(this);
        commonAttachment = new CommonAttachment(context, activity);
        progressDialog = new ProgressDialog(context);

        UserDataSQLite userData = new UserDataSQLite(context);
        branch = userData.getBranch();
        academicyear = userData.getAcademicyear();
        usertype = userData.getUsertype();
        username = userData.getUsername();
        department = userData.getDepartment();
        name = userData.getName();
        barcode = userData.getBarcode();
        designation = userData.getDesignation();

        cbHostel = findViewById(R.id.cbHostel);
        cbDayBoarder = findViewById(R.id.chDayScholar);
        rbSubjectWise = findViewById(R.id.Class_Wise);
        rbGeneral = findViewById(R.id.General);
        spClass = findViewById(R.id.spinnerClass);
        etDateFrom = findViewById(R.id.et_date_from);
        spSubject = findViewById(R.id.spinnerSubject);
        spChapter = findViewById(R.id.spinnerChapters);
        rbHomeworkYes = findViewById(R.id.Homework_yes);
        rbHomeworkNo = findViewById(R.id.Homework_no);
        etSubmissionDate = findViewById(R.id.etSubmissionDate);
        etClassWork = findViewById(R.id.etClassWork);
        etDescription = findViewById(R.id.etDescription);
        btnSelectFile = findViewById(R.id.btnSelectFile);
        tvFileUri = findViewById(R.id.tvFileUri);
        btnRemoveFile = findViewById(R.id.btnRemoveFile);
        cbEmail = findViewById(R.id.cbEmail);
        cbSMS = findViewById(R.id.cbSMS);
        etDiaryTitle = findViewById(R.id.etDiaryTitle);
        btnAddClassDiary = findViewById(R.id.btnAddClassDiary);
        ed_youtube_link = findViewById(R.id.ed_youtube_link);

        etDateFrom.setOnClickListener(this);
        etSubmissionDate.setOnClickListener(this);
        etClassWork.setOnClickListener(this);
        etDescription.setOnClickListener(this);
        btnSelectFile.setOnClickListener(this);
        btnRemoveFile.setOnClickListener(this);
        btnAddClassDiary.setOnClickListener(this);
        rbSubjectWise.setOnCheckedChangeListener(this);
        rbGeneral.setOnCheckedChangeListener(this);
        rbHomeworkYes.setOnCheckedChangeListener(this);
        rbHomeworkNo.setOnCheckedChangeListener(this);
        spClass.setOnItemSelectedListener(this);
        spSubject.setOnItemSelectedListener(this);
        spChapter.setOnItemSelectedListener(this);
        cbSMS.setOnCheckedChangeListener(this);
        cbEmail.setOnCheckedChangeListener(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tab = bundle.getString("Tab", "My");
        }

        // Only the class list is loaded here. Subjects and chapters load later, when the user
        // selects in the spinner above them.
        commonSpinner.getClassByClassTableSingleSelect(tab, branch, academicyear, barcode, designation, spClass, "", "", false);

        commonAttachment.setOnFileSelectedListener(new CommonAttachment.OnFileSelectedListener() {
            // Runs after CommonAttachment handles the picker result forwarded from
            // onActivityResult. It marks the form as carrying a new file that still needs
            // uploading.
            @Override
            public void onSelected(File selectedFile, String imgPath, String fileName) {
                withFile = true;
                isFileUpload = true;
                file = selectedFile;
                imagePath = imgPath;
                tvFileUri.setText(fileName);
                btnRemoveFile.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Dispatches by view identity. The two editor launches use request codes 14 (class work) and
     * 13 (description), and onActivityResult must match them. Removing a file clears only local
     * state; uploadedFilePath is not touched, but apiParam() sends it only while withFile is true.
     */
    @Override
    public void onClick(View v) {
        if (v == etDateFrom) {
            showDatePickerDialogForDate();
        } else if (v == etSubmissionDate) {
            showDatePickerDialogForSubmissionDate();
        } else if (v == etClassWork) {
            Intent intent = new Intent(context, SummerNoteEdit.class);
            intent.putExtra("datatoedit", summerDataClassWork);
            intent.putExtra("mod", "edit");
            startActivityForResult(intent, 14);
        } else if (v == etDescription) {
            Intent intent = new Intent(context, SummerNoteEdit.class);
            intent.putExtra("datatoedit", summerData);
            intent.putExtra("mod", "edit");
            startActivityForResult(intent, 13);
        } else if (v == btnSelectFile) {
            commonAttachment.openFileIntentPdfImage();
        } else if (v == btnRemoveFile) {
            withFile = false;
            file = null;
            imagePath = "";
            tvFileUri.setText("");
            btnRemoveFile.setVisibility(View.GONE);
        } else if (v == btnAddClassDiary) {
            // Validation and upload run only when CommonInternetChecker reports a connection.
            // Otherwise the user just sees a flash message.
            if (CommonInternetChecker.isOnline(context)) {
                valid();
            } else {
                CommonInternetChecker.showFlash(context, "No internet Connection");
            }
        }
    }

    /**
     * Called for both checking and unchecking. Each branch acts only when its own button is now
     * checked, so the radio partner being unchecked is ignored. Unchecking SMS or Email does not
     * open a dialog and leaves the recipient array as it was.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        View view = findViewById(buttonView.getId());
        if (view == rbGeneral) {
            if (rbGeneral.isChecked()) {
                // Switching to general first wipes subject, chapter, class-work and homework
                // state. This keeps leftover subject-wise values out of the request.
                clear();
                diaryType = "general";
                isSubjectWise = false;
                findViewById(R.id.class_vise).setVisibility(View.GONE);
                findViewById(R.id.class_vise_2).setVisibility(View.GONE);
            }
        } else if (view == rbSubjectWise) {
            if (rbSubjectWise.isChecked()) {
                diaryType = "subject wise";
                isSubjectWise = true;
                findViewById(R.id.class_vise).setVisibility(View.VISIBLE);
                findViewById(R.id.class_vise_2).setVisibility(View.VISIBLE);
            }
        } else if (view == rbHomeworkYes) {
            if (rbHomeworkYes.isChecked()) {
                isHomework = "yes";
                findViewById(R.id.layoutSubmissionDate).setVisibility(View.VISIBLE);
            }
        } else if (view == rbHomeworkNo) {
            if (rbHomeworkNo.isChecked()) {
                isHomework = "no";
                findViewById(R.id.layoutSubmissionDate).setVisibility(View.GONE);
            }
        } else if (view == cbSMS) {
            if (cbSMS.isChecked()) {
                // Each time the box is checked, the recipient dialog opens and the previous
                // choices for that channel are reset.
                alertDialogCheckBox("SMS");
            }
        } else if (view == cbEmail) {
            if (cbEmail.isChecked()) {
                alertDialogCheckBox("Email");
            }
        }
    }

    /**
     * Drives the cascade. A class selection reloads subjects for that class, and a subject
     * selection reloads chapters for that class and subject. Chapter selection converts the
     * spinner's selected ids into server chapter ids.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == spClass) {
            selectedClass = CommonValidation.getNonNullStringCustom(spClass.getSelectedItem().toString(), "");
            // The id and name lists are replaced only when the loader reports success. On failure
            // the previous class's subjects remain in the lists.
            commonSpinner.getSubjectByClassTableSingleSelect(tab, branch, academicyear, barcode, usertype,
                    selectedClass, spSubject, "", "", false, new CommonTPResponseListener() {
                        @Override
                        public void onResponseReceived(Boolean isReceived, List<String> response, List<String> busno) {
                            if (isReceived) {
                                listSubjectId = busno;
                                listSubjectName = response;
                            }
                        }
                    });
        } else if (parent == spSubject) {
            selectedSubject = CommonValidation.getNonNullStringCustom(spSubject.getSelectedItem().toString(), "");

            // Without subjects loaded, the previous selectedSubjectId is kept, and that id is what
            // the chapter request below uses.
            if (listSubjectId.size() != 0) {
                selectedSubjectId = listSubjectId.get(spSubject.getSelectedPos());
            }

            // Only the list-based callback stores data; the string-based overload is empty.
            // Chapters are requested for this single subject.
            commonSpinner.getChaptersCheckboxSpinnerWithoutSesctionAdv(branch, academicyear, selectedClass,
                    Collections.singletonList(selectedSubjectId), spChapter, "", "", false, new CommonResponseListenerTwoId() {
                        @Override
                        public void onResponseRecieved(Boolean isRecieved, String response1, String response2) {

                        }

                        @Override
                        public void onResponseRecieved(Boolean isRecieved, List<String> response, List<String> response2) {
                            listChapterId = response2;
                            listChapterName = response;
                        }
                    });

        } else if (parent == spChapter) {
            Log.e("sdfsdf", spChapter.getSelectedIds() + "");
            Log.e("dsfsdfsd", spChapter.getSelectedItems() + "");
            selectedChapter = CommonValidation.getNonNullStringCustom(spChapter.getSelectedItem().toString(), "");
            // Rebuilt on each selection, so deselected chapters drop out.
            selectedChapterId.clear();
            List<Long> mSelectedIds = spChapter.getSelectedIds();
            for (int i = 0; i < mSelectedIds.size(); i++) {
                // Each selected id is treated as a one-based position in listChapterId. For
                // example, ids [1, 3] pick listChapterId.get(0) and listChapterId.get(2).
                int j = mSelectedIds.get(i).intValue() - 1;
                selectedChapterId.add(listChapterId.get(j));
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * The action bar up button closes the screen without saving. The switch has no break, so the
     * call still falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Every result goes to CommonAttachment first, so file-picker results reach its
     * OnFileSelectedListener. Editor results are applied only on RESULT_OK and only if the
     * "summerdata" extra is present.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        commonAttachment.onActivityResult(requestCode, resultCode, data);

        if ((resultCode == RESULT_OK) && (requestCode == 13)) {
            if (data.hasExtra("summerdata")) {
                summerData = data.getExtras().getString("summerdata");
                etDescription.setText(CommonHTMLParser.getParsedHTMLByTag(summerData));
            }
        }

        if ((resultCode == RESULT_OK) && (requestCode == 14)) {
            if (data.hasExtra("summerdata")) {
                summerDataClassWork = data.getExtras().getString("summerdata");
                etClassWork.setText(CommonHTMLParser.getParsedHTMLByTag(summerDataClassWork));
            }
        }
    }

    /**
     * The date is capped at one second before now, so today is the latest selectable day and
     * future dates are blocked.
     */
    private void showDatePickerDialogForDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The DatePicker values go to CommonDate.formatDate exactly as received, so month
                // is zero-based here.
                String date = CommonDate.formatDate(dayOfMonth, month, year);
                etDateFrom.setText(date);
            }
        }, year, month, day);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    /**
     * Unlike the diary date, the submission date has no upper limit, so a future due date can be
     * chosen.
     */
    private void showDatePickerDialogForSubmissionDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String date = CommonDate.formatDate(dayOfMonth, month, year);
                etSubmissionDate.setText(date);
            }
        }, year, month, day);
        datePickerDialog.show();
    }

    /**
     * The dialog always opens with nothing ticked, and the matching array is cleared so the two
     * stay in sync. There is no cancel path, because setCancelable(false) and the single OK button
     * are the only way out.
     */
    private void alertDialogCheckBox(final String notify) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String[] listItems = {"Student", "Father", "Mother", "Guardian 1", "Guardian 2"};
        boolean[] checkedItems = {false, false, false, false, false};
        Arrays.fill(notify.equalsIgnoreCase("Sms") ? arraySmsNotify : arrayEmailNotify, false);
        builder.setCancelable(false);
        builder.setTitle("Select");
        builder.setMultiChoiceItems(listItems, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position, boolean isChecked) {
                if (notify.equalsIgnoreCase("Sms")) {
                    arraySmsNotify[position] = isChecked;
                } else {
                    arrayEmailNotify[position] = isChecked;
                }
            }
        });
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both arrays are checked on OK. Confirming either dialog also unchecks the other
                // channel's box if that channel has no recipient flagged. For example, confirming
                // SMS with Father ticked and no email recipients leaves cbSMS checked and cbEmail
                // unchecked.
                if (!Arrays.asList(arraySmsNotify).contains(true)) {
                    cbSMS.setChecked(false);
                }
                if (!Arrays.asList(arrayEmailNotify).contains(true)) {
                    cbEmail.setChecked(false);
                }
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Resets everything tied to a subject-wise entry: subject and chapter lists and selections,
     * class-work HTML, and homework forced to "no" along with its radio buttons. selectedClass and
     * the description are kept.
     */
    private void clear() {
        selectedChapterId.clear();
        listChapterId.clear();
        listChapterName.clear();
        selectedChapter = "";
        selectedSubject = "";
        selectedSubjectId = "";
        listSubjectId.clear();
        listSubjectName.clear();
        summerDataClassWork = "";
        etClassWork.setText("");
        isHomework = "no";
        rbHomeworkYes.setChecked(false);
        rbHomeworkNo.setChecked(true);
        etSubmissionDate.setText("");
        // Reassigns the class spinner's current adapter to itself.
        spClass.setAdapter(spClass.getAdapter());
    }

    /**
     * Checks run in order and stop at the first failure with a toast: class, date, title, then
     * subject and class work for subject-wise entries only. For example, a general diary with
     * class, date and title filled goes straight to the file step. A file over CommonAttachment's
     * limit stops submission with an alert.
     */
    private void valid() {
        if (selectedClass.equalsIgnoreCase("Select") || selectedClass.equalsIgnoreCase("") || selectedClass.equalsIgnoreCase("Select Class")) {
            CommonToast.showToast(context, "Please Select Class.");
        } else if (etDateFrom.getText().toString().isEmpty()) {
            CommonToast.showToast(context, "Please Select Date.");
        } else if (etDiaryTitle.getText().toString().isEmpty()) {
            CommonToast.showToast(context, "Title Field is Empty.");
        } else if (isSubjectWise && (selectedSubject.equalsIgnoreCase("Select") || selectedSubject.equalsIgnoreCase(""))) {
            CommonToast.showToast(context, "Please Select Subject.");
        } else if (isSubjectWise && summerDataClassWork.isEmpty()) {
            CommonToast.showToast(context, "Class Work Field is Empty.");
        } else if (withFile) {
            if (commonAttachment.checkFileLimit(file)) {
                commonAttachment.alertFileLimit();
            } else {
                // After a successful upload, isFileUpload is false, so a resubmit after a server
                // failure posts directly with the stored path.
                if (isFileUpload)
                    uploadFileS3();
                else
                    apiParam();
            }
        } else {
            apiParam();
        }
    }

    /**
     * The destination path is derived immediately from uploadFile's return value under
     * "./Upload/classdiary/". The state listener is attached afterwards. Only stateSuccess
     * continues to apiParam(), so a failed upload leaves the form open for another try.
     */
    private void uploadFileS3() {
        Amzon_upload amzon_upload = new Amzon_upload(context);
        uploadedFilePath = "./Upload/classdiary/" + amzon_upload.uploadFile(file, "classdiary");

        amzon_upload.setOnStateChanged(new Amzon_upload.OnStateChanged() {
            @Override
            public void stateSuccess() {
                isFileUpload = false;
                apiParam();
            }

            @Override
            public void stateError() {
                uploadedFilePath = "";
                CommonToast.showToast(context, "File Upload Failed");
            }
        });
    }

    /**
     * Gathers the session fields and every form value into a flat string map. Booleans become
     * "on"/"off" via isOn, and optional pieces are added only when present.
     */
    private void apiParam() {

        // The YouTube field is converted by ClassDiaryCommon.getHtmlVideoLink, and the result is
        // appended to the class-work HTML rather than sent separately.
        String embedded_link = ClassDiaryCommon.getHtmlVideoLink(ed_youtube_link.getText().toString());

        Map<String, String> param = new HashMap<>();
        param.put("requestfrom", AppConfig.requestfrom);
        param.put("branch", branch);
        param.put("academicyear", academicyear);
        param.put("username", username);
        param.put("barcode", barcode);
        param.put("usertype", usertype);
        param.put("name", name);
        param.put("mobileos", AppConfig.Android);
        param.put("department", department);
        param.put("class_name", selectedClass.trim());
        param.put("ishosetelcheckClassdairy", isOn(cbHostel.isChecked()));
        param.put("isdayborderclassdairy", isOn(cbDayBoarder.isChecked()));
        param.put("class", selectedClass);
        param.put("diary_date", etDateFrom.getText().toString());
        param.put("dairy_type", diaryType);
        param.put("title", etDiaryTitle.getText().toString());
        param.put("subjectid", selectedSubjectId);
        // Chapters are sent as indexed keys. Two selections produce chapterid[0] and chapterid[1],
        // and none produces no chapter keys at all.
        for (int i = 0; i < selectedChapterId.size(); i++) {
            param.put("chapterid[" + i + "]", selectedChapterId.get(i));
        }
        param.put("classwork", summerDataClassWork + embedded_link); // Html field
        param.put("description", summerData); // Html field
        param.put("homework", isHomework);
        // Sent even when homework is "no"; after clear() it is the empty string.
        param.put("sub_date", etSubmissionDate.getText().toString());
        param.put("notify_sms", isOn(cbSMS.isChecked()));
        // Flags are read from the arrays whatever the checkbox state, so they reflect the last
        // dialog choice for each channel.
        param.put("cd_student_sms", isOn(arraySmsNotify[0]));
        param.put("cd_father_sms", isOn(arraySmsNotify[1]));
        param.put("cd_mother_sms", isOn(arraySmsNotify[2]));
        param.put("cd_guardianone_sms", isOn(arraySmsNotify[3]));
        param.put("cd_guardiantwo_sms", isOn(arraySmsNotify[4]));
        param.put("notify_email", isOn(cbEmail.isChecked()));
        param.put("cd_student_email", isOn(arrayEmailNotify[0]));
        param.put("cd_father_email", isOn(arrayEmailNotify[1]));
        param.put("cd_mother_email", isOn(arrayEmailNotify[2]));
        param.put("cd_guardianone_email", isOn(arrayEmailNotify[3]));
        param.put("cd_guardiantwo_email", isOn(arrayEmailNotify[4]));
        // filepath is included only while a file is attached, using the path set by uploadFileS3.
        if (withFile) {
            param.put("filepath", uploadedFilePath);
        }

        addClassDiary(param);
    }

    /**
     * Shows the progress dialog, then posts to the "Insert/query/ClassDairyM/" endpoint. All three
     * timeouts are set to 6 * 60, which is 360 in whatever unit CommonNetworking applies. Both
     * callbacks dismiss the dialog.
     */
    private void addClassDiary(Map<String, String> param) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.adding_loading);

        Retrofit retrofit = CommonNetworking.getRetroClientCustomTimeout(context, "Insert/query/ClassDairyM/",
                false, 6 * 60, 6 * 60, 6 * 60);
        ClassDiaryApiInterface service = retrofit.create(ClassDiaryApiInterface.class);
        Call<Result> call = service.addClassDiary(param);
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                Log.e("OnResponse", " " + response);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Any successful HTTP status counts as saved; the Result body is not inspected.
                // The activity returns ADD_RESULT_CODE to its caller and closes.
                if (response.isSuccessful()) {
                    try {
                        CommonToast.showToast(context, "Class Diary Add Successfully");
                        setResult(ClassDiaryCommon.ADD_RESULT_CODE);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.e("error", " " + t.getMessage());
                t.printStackTrace();
                CommonToast.somethingWentWrong(context);
                // A timeout shows a slow-connection flash on top of the generic error toast.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Converts a boolean to the "on"/"off" strings used for every checkbox-style request
     * parameter.
     */
    private String isOn(boolean isOn) {
        if (isOn) {
            return "on";
        } else {
            return "off";
        }
    }
}
