/*
 * Edits one existing class diary entry that arrives as a serialized ClassDiaryModel in the
 * launching intent, and sends the changes to the server as a form of "_updt" fields. onCreate
 * wires the views and listeners, then setDetails pre-fills the form; selecting a class loads
 * subjects, and selecting a subject loads chapters, through CommonSpinner. Rich-text fields are
 * edited in SummerNoteEdit and returned through onActivityResult. Pressing the edit button runs
 * valid, then uploadFileS3 if a new file was picked and not yet uploaded, then apiParam, which
 * builds the parameter map for updateClassDiary. The fields holding the current selections, HTML
 * bodies, notification arrays and file flags are shared by all these steps.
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

public class ClassDiaryEdit extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

    /**
     * Holds the same instance as context; CommonAttachment is built with both.
     */
    private Activity activity;
    private String selectedClass = "";
    private String selectedSubject = "";
    private String selectedSubjectId = "";
    private String selectedChapter = "";
    /**
     * Raw HTML of the class work as returned by SummerNoteEdit; the EditText only shows parsed
     * text, and this string is what gets sent.
     */
    private String summerDataClassWork = "";
    private String summerData = "";
    /**
     * Sent as dairy_type_updt; switched between "general" and "subject wise" by the radio
     * handlers.
     */
    private String diaryType = "subject wise";
    /**
     * Holds "yes" or "no" and is sent as homework_updt.
     */
    private String isHomework = "yes";

    /**
     * Subject ids kept index-aligned with the subject spinner positions, so getSelectedPos can
     * index into it.
     */
    private List<String> listSubjectId = new ArrayList<>();
    private List<String> listSubjectName = new ArrayList<>();
    private List<String> listChapterId = new ArrayList<>();
    private List<String> listChapterName = new ArrayList<>();
    /**
     * Chapter ids chosen in the multi-select spinner, in selection order, sent as
     * chapterid_updt[i].
     */
    private List<String> selectedChapterId = new ArrayList<>();

    private boolean isSubjectWise = true;
    /**
     * True only while a newly picked file is attached in this session; the existing attachment
     * from setDetails does not set it.
     */
    private boolean withFile = false;

    private CheckBox cbHostel, cbDayBoarder, cbEmail, cbSMS;
    private SingleSpinnerSearchFinal spClass, spSubject;
    private MultiSpinnerSerachWithoutSection spChapter;
    private RadioButton rbGeneral, rbSubjectWise, rbHomeworkNo, rbHomeworkYes;
    private ImageView btnSelectFile, btnRemoveFile;
    private EditText etDescription, etClassWork, etSubmissionDate, etDateFrom, etDiaryTitle;
    private Button btnEditClassDiary;
    private ProgressDialog progressDialog;
    private CommonAttachment commonAttachment;
    private CommonSpinner commonSpinner;
    private TextView tvFileUri;
    private File file;
    private Context context;
    private ClassDiaryModel data;
    /**
     * Id of the diary entry being edited, sent as updateid.
     */
    private String updateId = "";
    /**
     * Passed to the class and subject loaders; replaced by the intent's "Tab" extra when that
     * extra is present.
     */
    private String tab = "My";
    /**
     * The entry's original subject id, given to the subject loader in edit mode.
     */
    private String subId = "";

    private String imagePath = "", uploadedFilePath = "";

    /**
     * Recipient flags in the dialog's order: Student, Father, Mother, Guardian 1, Guardian 2;
     * indexes 0..4 map to the cd_*_sms_updt parameters.
     */
    private final Boolean[] arraySmsNotify = new Boolean[]{false, false, false, false, false};
    private final Boolean[] arrayEmailNotify = new Boolean[]{false, false, false, false, false};
    private final String mode = "edit";
    private String branch, academicyear, usertype, username, name, department, barcode, designation;
    /**
     * Attachment path from the loaded entry, handed to the uploader as the file to replace.
     */
    private String oldFilePath = "";
    private EditText ed_youtube_link;

    /**
     * Cleared after a successful upload, so pressing the button again after a failed update reuses
     * uploadedFilePath instead of uploading again; picking a new file sets it back to true.
     */
    private boolean isFileUpload = true;

    /**
     * Listeners are registered before setDetails runs, so the setChecked calls made there fire
     * onCheckedChanged just as a user tap would.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_class_diary);

        getSupportActionBar().setTitle("Edit Class Diary");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity = this;
        context = this;

        commonSpinner = new CommonSpinner(this);
        commonAttachment = new CommonAttachment(context,activity);
        progressDialog = new ProgressDialog(context);
        // Session values for branch, year, user and role are read once here and reused in every
        // request.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        department = userDataSQLite.getDepartment();
        name = userDataSQLite.getName();
        barcode = userDataSQLite.getBarcode();
        designation = userDataSQLite.getDesignation();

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
        btnEditClassDiary = findViewById(R.id.btnAddClassDiary);
        ed_youtube_link = findViewById(R.id.ed_youtube_link);

        etDateFrom.setOnClickListener(this);
        etSubmissionDate.setOnClickListener(this);
        etClassWork.setOnClickListener(this);
        etDescription.setOnClickListener(this);
        btnSelectFile.setOnClickListener(this);
        btnRemoveFile.setOnClickListener(this);
        btnEditClassDiary.setOnClickListener(this);

        rbSubjectWise.setOnCheckedChangeListener(this);
        rbGeneral.setOnCheckedChangeListener(this);
        rbHomeworkYes.setOnCheckedChangeListener(this);
        rbHomeworkNo.setOnCheckedChangeListener(this);

        spClass.setOnItemSelectedListener(this);
        spSubject.setOnItemSelectedListener(this);
        spChapter.setOnItemSelectedListener(this);

        cbSMS.setOnCheckedChangeListener(this);
        cbEmail.setOnCheckedChangeListener(this);


        // A picked file switches the form to "with file" and re-arms the upload, even if an
        // earlier file was already uploaded.
        commonAttachment.setOnFileSelectedListener(new CommonAttachment.OnFileSelectedListener() {
            @Override
            public void onSelected(File file, String filePath, String ImageTitle) {
                withFile = true;
                isFileUpload = true;
                ClassDiaryEdit.this.file = file;
                imagePath = filePath;
                tvFileUri.setText(ImageTitle);
                btnRemoveFile.setVisibility(View.VISIBLE);
            }
        });


        // setDetails requires the "classDiaryData" extra; if data is null, its first getter call
        // throws.
        Intent intent = getIntent();
        if (intent != null) {
            data = (ClassDiaryModel) intent.getSerializableExtra("classDiaryData");
            if (intent.getStringExtra("Tab") != null) tab = intent.getStringExtra("Tab");
        }
        setDetails();
    }

    /**
     * Dispatches clicks by comparing the clicked view against each stored field by identity.
     */
    @Override
    public void onClick(View v) {
        if (v == etDateFrom) {
            showDatePickerDialogForDate();

        } else if (v == etSubmissionDate) {
            showDatePickerDialogForSubmissionDate();

        } else if (v == etClassWork) {
            // Opens the rich-text editor seeded with the current class-work HTML; request code 14
            // routes the result back to the class-work field.
            Intent intent = new Intent(context, SummerNoteEdit.class);
            intent.putExtra("datatoedit", summerDataClassWork);
            intent.putExtra("mod", "edit");
            startActivityForResult(intent, 14);

        } else if (v == etDescription) {
            // Request code 13 routes the edited HTML back to the description field.
            Intent intent = new Intent(context, SummerNoteEdit.class);
            intent.putExtra("datatoedit", summerData);
            intent.putExtra("mod", "edit");
            startActivityForResult(intent, 13);

        }else if (v == btnSelectFile) {
            commonAttachment.openFileIntentPdfImage();


        } else if (v == btnRemoveFile) {
            // Removing the file clears only the new pick; oldFilePath and the shown name of the
            // existing attachment from setDetails stay as they are.
            withFile = false;
            file = null;
            imagePath = "";
            tvFileUri.setText("");
            btnRemoveFile.setVisibility(View.GONE);


        } else if (v == btnEditClassDiary) {

            // Validation and submission run only when online; otherwise only a flash message is
            // shown.
            if (CommonInternetChecker.isOnline(context)) {
                valid();
            }else CommonInternetChecker.showFlash(context,"No internet Connection");

        }
    }

    /**
     * Handles both the radio buttons and the SMS/Email checkboxes, and also runs for the
     * programmatic checks in setDetails and clear.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The view is looked up by id and then compared by identity with the stored fields.
        View view = findViewById(buttonView.getId());

        if (view == rbGeneral) {
            if (rbGeneral.isChecked()) {
                // Switching to general first wipes all subject, chapter, class-work and homework
                // state, then hides both subject-wise sections.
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
            // Only checking a box opens the recipient dialog; unchecking leaves the stored
            // recipient flags unchanged.
            if (cbSMS.isChecked()) {
                alertDialogCheckBox("SMS");
            }

        } else if (view == cbEmail) {
            if (cbEmail.isChecked()) {
                alertDialogCheckBox("Email");
            }
        }
    }

    /**
     * Drives the chain of cascading spinners: a class selection loads subjects, and a subject
     * selection loads chapters.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        if (parent == spClass) {

            selectedClass = CommonValidation.getNonNullStringCustom(spClass.getSelectedItem().toString(), "");
            // Loads the subjects for the chosen class into spSubject; in edit mode subId is passed
            // as the value to preselect. The lists are replaced only when the callback reports
            // success.
            commonSpinner.getSubjectByClassTableSingleSelect(tab, branch, academicyear, barcode, usertype, selectedClass, spSubject, "edit", subId, false, new CommonTPResponseListener() {
                @Override
                public void onResponseReceived(Boolean isReceived, List<String> listTeacherName, List<String> listTeacherId) {

                    if (isReceived) {
                        listSubjectId = listTeacherId;
                        listSubjectName = listTeacherName;
                    }
                }
            });


        } else if (parent == spSubject) {

            selectedSubject = CommonValidation.getNonNullStringCustom(spSubject.getSelectedItem().toString(), "");
            // When no subject list has arrived yet, selectedSubjectId keeps its previous value.
            if (listSubjectId.size() != 0) {
                selectedSubjectId = listSubjectId.get(spSubject.getSelectedPos());
            }
            // Chapters are requested for one subject only, wrapped as a singleton list;
            // selectedChapter is passed as the edit-mode preselection.
            commonSpinner.getChaptersCheckboxSpinnerWithoutSesctionAdv(branch, academicyear, selectedClass, Collections.singletonList(selectedSubjectId), spChapter,"edit", selectedChapter, false, new CommonResponseListenerTwoId() {
                @Override
                public void onResponseRecieved(Boolean isRecieved, List<String> listChapterName, List<String> listChapterId) {
                    // The chapter lists are replaced whatever the isRecieved flag says.
                    ClassDiaryEdit.this.listChapterId = listChapterId;
                    ClassDiaryEdit.this.listChapterName = listChapterName;
                }

                @Override
                public void onResponseRecieved(Boolean isRecieved, String responseSuccessKey, String responseFailureKey) {

                }
            });


        }else if (parent == spChapter) {
            Log.e("sdfsdf",spChapter.getSelectedIds()+"");
            Log.e("dsfsdfsd",spChapter.getSelectedItems()+"");
            selectedChapter = CommonValidation.getNonNullStringCustom(spChapter.getSelectedItem().toString(), "");
            selectedChapterId.clear();

            // selected ids are 1-based positions in the chapter list
            List<Long> chapterPos = spChapter.getSelectedIds();
            // Example: selected ids [1, 3] become indexes 0 and 2, so listChapterId.get(0) and
            // listChapterId.get(2) are added.
            for (int i = 0; i < chapterPos.size(); i++) {
                long pos = chapterPos.get(i) - 1;
                selectedChapterId.add(listChapterId.get((int) pos));
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen without setting a result.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // File-picker results are forwarded first, so CommonAttachment can call the
        // OnFileSelectedListener set in onCreate.
        commonAttachment.onActivityResult(requestCode,resultCode,data);

        // The raw HTML is kept in summerData for sending, while the field shows only the parsed
        // text.
        if (resultCode == RESULT_OK && requestCode == 13) {
            if (data.hasExtra("summerdata")) {
                summerData = data.getExtras().getString("summerdata");
                Log.e("summerdata", "" + summerData);
                etDescription.setText(CommonHTMLParser.getParsedHTMLByTag(summerData));

            }

        }

        if (resultCode == RESULT_OK && requestCode == 14) {
            if (data.hasExtra("summerdata")) {
                summerDataClassWork = data.getExtras().getString("summerdata");
                etClassWork.setText(CommonHTMLParser.getParsedHTMLByTag(summerDataClassWork));

            }

        }
    }

    private void showDatePickerDialogForDate() {
        final Calendar calendar = Calendar.getInstance();
        int cYear = calendar.get(Calendar.YEAR);
        int cMonth = calendar.get(Calendar.MONTH);
        int cDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker dOView, int year, int month, int dayOfMonth) {
                String date = CommonDate.formatDate(dayOfMonth, month, year);
                etDateFrom.setText(date);
            }
        }, cYear, cMonth, cDay);

        // The maximum is set one second before now, so today and earlier days can be picked but
        // later days cannot.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    private void showDatePickerDialogForSubmissionDate() {
        final Calendar calendar = Calendar.getInstance();
        int cYear = calendar.get(Calendar.YEAR);
        int cMonth = calendar.get(Calendar.MONTH);
        int cDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker dOView, int year, int month, int dayOfMonth) {
                String date = CommonDate.formatDate(dayOfMonth, month, year);
                etSubmissionDate.setText(date);
            }
        }, cYear, cMonth, cDay);

        // No bounds are set here, so any submission date can be chosen.
        datePickerDialog.show();
    }

    /**
     * Asks which recipients should get notifications on the given channel; notify is "SMS" or
     * "Email", matched case-insensitively.
     */
    private void alertDialogCheckBox(final String notify) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setCancelable(false);
        alertDialog.setTitle("Select");
        String[] item = new String[]{"Student", "Father", "Mother", "Guardian 1", "Guardian 2"};
        boolean[] checkedItems = new boolean[]{false, false, false, false, false};
        Arrays.fill(notify.equalsIgnoreCase("Sms") ? arraySmsNotify : arrayEmailNotify, false);

        // The dialog's checkedItems always start all false, and the stored picks of the channel
        // that opened it are cleared to match. Choices are written into that channel's array,
        // indexed 0..4 in the same order as the item labels.
        alertDialog.setMultiChoiceItems(item, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {

                if (notify.equalsIgnoreCase("Sms")) {
                    arraySmsNotify[which] = isChecked;
                } else arrayEmailNotify[which] = isChecked;


            }
        });


        // OK unchecks any channel box whose array has no recipient set. It checks both channels,
        // so an Email box left with no recipients is also unchecked when the SMS dialog closes.
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (!Arrays.asList(arraySmsNotify).contains(true)) {
                    cbSMS.setChecked(false);
                }
                if (!Arrays.asList(arrayEmailNotify).contains(true)) {
                    cbEmail.setChecked(false);
                }
            }
        });

        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }

    /**
     * Resets the subject-wise state when the diary type becomes general. Checking rbHomeworkNo
     * here fires its handler, which hides the submission date layout.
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
        spClass.setAdapter(spClass.getAdapter());
    }

    /**
     * Copies the loaded entry into the form, turning null fields into empty strings. The order
     * matters: checking rbGeneral runs clear(), which empties the class work and homework state,
     * so those values are restored only after the type is set.
     */
    private void setDetails() {
        String subject = CommonValidation.getNonNullStringCustom(data.getSubject(), "");
        String title = CommonValidation.getNonNullStringCustom(data.getTitle(), "");
        String _class = CommonValidation.getNonNullStringCustom(data.get_class(), "");
        String type = CommonValidation.getNonNullStringCustom(data.getType(), "");
        String chapterName = CommonValidation.getNonNullStringCustom(data.getChapterName(), "");
        String ishostel = CommonValidation.getNonNullStringCustom(data.getIshostel(), "");
        String isdayboarder = CommonValidation.getNonNullStringCustom(data.getIsdayboarder(), "");
        String homework = CommonValidation.getNonNullStringCustom(data.getHomework(), "");
        String submissionDate = CommonValidation.getNonNullStringCustom(data.getSubmissionDate(), "");
        String forDate = CommonValidation.getNonNullStringCustom(data.getForDate(), "");
        String classWork = CommonValidation.getNonNullStringCustom(data.getClasswork(), "");
        String description = CommonValidation.getNonNullStringCustom(data.getDescription(), "");
        String attachment = CommonValidation.getNonNullStringCustom(data.getAttachment(), "");
        String id = CommonValidation.getNonNullStringCustom(data.getId(), "");
        subId = CommonValidation.getNonNullStringCustom(data.getSubjectId(), "");
        updateId = id;
        cbDayBoarder.setChecked(false);
        cbHostel.setChecked(false);

        // The server flags are treated as "1" for on; anything else leaves the box unchecked.
        if (isdayboarder.equalsIgnoreCase("1")) {
            cbDayBoarder.setChecked(true);
        }

        if (ishostel.equalsIgnoreCase("1")) {
            cbHostel.setChecked(true);
        }

        selectedClass = _class;
        selectedSubject = subject;
        selectedChapter = chapterName;
        // Loads the class spinner with _class preselected; the selection handler then loads
        // subjects and chapters in turn.
        commonSpinner.getClassByClassTableSingleSelect(tab, branch, academicyear, barcode, designation,  spClass, "edit", _class, false);

        etDateFrom.setText(forDate);
        // A stored type of "Class Wise" selects the subject-wise radio, whose handler sets
        // diaryType to "subject wise".
        if (type.equalsIgnoreCase("Class Wise")) {
            rbSubjectWise.setChecked(true);
        } else if (type.equalsIgnoreCase("general")) {
            rbGeneral.setChecked(true);
        }
        etDiaryTitle.setText(title);
        summerDataClassWork = classWork;
        etClassWork.setText(CommonHTMLParser.getParsedHTMLByTag(classWork));
        summerData = description;
        etDescription.setText(CommonHTMLParser.getParsedHTMLByTag(description));
        // Any value other than "yes" checks the "no" radio, including an empty one.
        if (homework.equalsIgnoreCase("yes")) {
            rbHomeworkYes.setChecked(true);
        } else rbHomeworkNo.setChecked(true);

        etSubmissionDate.setText(submissionDate);
        // The existing attachment is kept only as oldFilePath and shown by name; withFile stays
        // false, so it is not sent again unless a new file is picked.
        oldFilePath = attachment;
        tvFileUri.setText(oldFilePath);
    }

    /**
     * Checks run in a fixed order and only the first failure is shown. Subject and class work are
     * required only for subject-wise diaries; the submission date is not checked.
     */
    private void valid() {
        if (!selectedClass.equalsIgnoreCase("Select")
                && !selectedClass.equalsIgnoreCase("")
                && !selectedClass.equalsIgnoreCase("Select Class")) {

            if (etDateFrom.getText().toString().isEmpty()) {
                CommonToast.showToast(context, "Please Select Date.");

            } else if (etDiaryTitle.getText().toString().isEmpty()) {
                CommonToast.showToast(context, "Title Field is Empty.");

            } else if (isSubjectWise && (selectedSubject.equalsIgnoreCase("Select") || selectedSubject.equalsIgnoreCase(""))) {
                CommonToast.showToast(context, "Please Select Subject.");

            } else if (isSubjectWise && summerDataClassWork.isEmpty()) {
                CommonToast.showToast(context, "Class Work Field is Empty.");

            } else if (withFile) {

                // A file that fails the size check stops the submission and shows the limit alert.
                if (commonAttachment.checkFileLimit(file)) {
                    commonAttachment.alertFileLimit();
                } else if (isFileUpload) {
                    uploadFileS3();
                } else apiParam();

            } else apiParam();

        } else
            CommonToast.showToast(context, "Please Select Class.");
    }

    /**
     * Starts the upload through Amzon_upload, which is given the old path to replace. The stored
     * path is built right away from updateFile's return value under "./Upload/classdiary/"; the
     * update request is sent only from stateSuccess.
     */
    private void uploadFileS3() {
        Amzon_upload awsUtils = new Amzon_upload(context);
        uploadedFilePath = "./Upload/classdiary/" + awsUtils.updateFile(oldFilePath, file,"classdiary");
        awsUtils.setOnStateChanged(new Amzon_upload.OnStateChanged() {
            @Override
            public void stateSuccess() {
                isFileUpload = false;
                apiParam();
            }

            @Override
            public void stateError() {
                // On failure the path is reset and isFileUpload stays true, so the next press
                // tries the upload again.
                uploadedFilePath = "";
                CommonToast.showToast(context, "File Upload Failed");
            }

        });
    }

    /**
     * Builds the update form: booleans become "on"/"off" through isOn, and each chosen chapter
     * gets its own indexed key; for example, ids ["12","15"] give chapterid_updt[0]=12 and
     * chapterid_updt[1]=15.
     */
    private void apiParam() {
        // Whatever HTML getHtmlVideoLink returns for the typed link is appended to the class work
        // HTML below.
        String youtube_link = ClassDiaryCommon.getHtmlVideoLink(ed_youtube_link.getText().toString());
        Map<String, String> params = new HashMap<>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("branch", branch);
        params.put("academicyear", academicyear);
        params.put("username", username);
        params.put("usertype", usertype);
        params.put("barcode", barcode);
        params.put("name", name);
        params.put("mobileos", AppConfig.Android);
        params.put("department", department);
        params.put("class_name",selectedClass.trim());
        params.put("updateid",updateId);
        params.put("ishosetelcheckclassdairy_update", isOn(cbHostel.isChecked()));
        params.put("isdayborderclassdairy_update", isOn(cbDayBoarder.isChecked()));
        params.put("class_updt", selectedClass);
        params.put("diary_date_updt", etDateFrom.getText().toString());
        params.put("dairy_type_updt", diaryType);
        params.put("title_updt", etDiaryTitle.getText().toString());
        params.put("subjectid_updt", selectedSubjectId);
        for (int i=0;i<selectedChapterId.size();i++) {
            params.put("chapterid_updt[" + i + "]", selectedChapterId.get(i));
        }
        params.put("classwork_updt", summerDataClassWork+youtube_link);
        params.put("description_updt", summerData);
        params.put("homework_updt", isHomework);
        params.put("sub_date_updt", etSubmissionDate.getText().toString());
        params.put("notify_sms_updt", isOn(cbSMS.isChecked()));
        // SMS and email recipient flags are sent even when their channel box is off; they default
        // to off until set in the dialog.
        params.put("cd_student_sms_updt", isOn(arraySmsNotify[0]));
        params.put("cd_father_sms_updt", isOn(arraySmsNotify[1]));
        params.put("cd_mother_sms_updt",isOn(arraySmsNotify[2]));
        params.put("cd_guardianone_sms_updt", isOn(arraySmsNotify[3]));
        params.put("cd_guardiantwo_sms_updt", isOn(arraySmsNotify[4]));
        params.put("notify_email_updt", isOn(cbEmail.isChecked()));
        params.put("cd_student_email_updt", isOn(arrayEmailNotify[0]));
        params.put("cd_father_email_updt", isOn(arrayEmailNotify[1]));
        params.put("cd_mother_email_updt", isOn(arrayEmailNotify[2]));
        params.put("cd_guardianone_email_updt", isOn(arrayEmailNotify[3]));
        params.put("cd_guardiantwo_email_updt", isOn(arrayEmailNotify[4]));

        // filepath is included only when a new file was attached in this session.
        if (withFile) {
            params.put("filepath", uploadedFilePath);
        }

        updateClassDiary(params);
    }

    /**
     * Shows a progress dialog and posts the parameters through the addClassDiary call on a client
     * built for "Update/query/ClassDairyM/", with all three timeouts set to 6 * 60.
     */
    private void updateClassDiary(Map<String, String> params) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.update_loading);
        ClassDiaryApiInterface classDiaryApiInterface = CommonNetworking.getRetroClientCustomTimeout(context, "Update/query/ClassDairyM/", false, 6 * 60, 6 * 60, 6 * 60).create(ClassDiaryApiInterface.class);
        Call<Result> call = classDiaryApiInterface.addClassDiary(params);
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, final Response<Result> response) {
                Log.e("OnResponse", " " + response);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Only an HTTP success code counts; the Result body is not inspected before
                // reporting success.
                if (response.isSuccessful()) {

                    try {
                        CommonToast.showToast(context, "Class Diary Edit Successfully");
                        // The caller receives EDIT_RESULT_CODE before the screen closes.
                        setResult(ClassDiaryCommon.EDIT_RESULT_CODE);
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
                // A timeout adds a slow-connection flash on top of the generic error toast.
                if(t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Converts a flag to the "on"/"off" strings the form parameters use.
     */
    private String isOn(boolean y) {
        return y ? "on" : "off";
    }
}
