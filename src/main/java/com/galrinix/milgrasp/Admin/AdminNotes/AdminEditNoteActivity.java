/*
 * Edits an existing note. onCreate fills the form from intent extras and starts the class spinner
 * in edit mode, and each spinner selection then loads the next level: class loads subjects, and
 * subjects load students and chapters. Parallel name and id lists, filled by the spinner loader
 * callbacks, turn the names picked in each spinner into the ids the server needs. Pressing save
 * runs valid, then uploadFileS3 when a new file was picked, then editNoteParam, then noteUpdate. A
 * successful update returns result code 1009 and closes the screen.
 */
package com.galrinix.milgrasp.Admin.AdminNotes;

import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkJSONResponse;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.google.gson.stream.MalformedJsonException;
import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkData;
import com.galrinix.milgrasp.Admin.AdminHomeworkAdv.AdminHomeworkAdvApiInterface;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPResponseListener;
import com.galrinix.milgrasp.Admin.AdminannouncementNotice.Amzon_upload;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonAttachment;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonResponseListenerTwoId;
import com.galrinix.milgrasp.Common.CommonResponseStringListener;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SharedPreference.SubjectDDSP;
import com.galrinix.milgrasp.SummerNote.SummerNoteEdit;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;
import com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesApiInterface;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * One activity instance is the listener for every spinner, checkbox and clickable view. Each
 * callback switches on the view id to tell its sources apart.
 */
public class AdminEditNoteActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {


    /**
     * Points at the activity itself and serves as the Context for dialogs, toasts, preferences and
     * the network helpers.
     */
    Context context;

    CommonSpinner commonSpinner;
    CommonAttachment commonAttachment;

    EditText etNoteName;
    MultiSpinnerSearch spinnerSubject;
    MultiSpinnerSerachWithoutSection multiSpinnerChapters;
    SingleSpinnerSearchFinal spinnerClass;
    MultiSpinnerSearch multiSpinnerStudent;
    ImageView btnLink, btnLink2, btnLink3;
    CheckBox cbHostel, cbDayScholar;
    EditText etYoutubeLink, etYoutubeLink2, etYoutubeLink3;
    TextView tvFileUri, tvDescription;
    ImageView btnSelectFile, btnRemoveFile;
    CheckBox cbSMS, cbEmail;
    Button btnEditNote;
    ImageView btnOpenSummerNote;
    RelativeLayout summernote_editor;
    TextView open_summernote;

    /**
     * Set from the "chn" extra in onCreate.
     */
    String chn="";
    /**
     * Raw HTML of the note body. It starts as the original description, is replaced by the
     * rich-text editor's result in onActivityResult, and is appended last by getDescription.
     */
    String summerdata = "";
    /**
     * Values of the note being edited, copied from intent extras. stu holds the original student
     * barcodes, chp the original chapter ids and sbi the original subject ids. day and hos are "1"
     * when the day-scholar or hostel flag was set.
     */
    String notename, notedesc, fil, stu, chp, cla, sub, mode, day, hos, sbi;
    /**
     * fid is sent as "updateid" and noteid as "notes_id", so these two identify which record the
     * server updates.
     */
    String fid;
    String noteid;

    /**
     * Comma-separated display text of each spinner's current selection. valid treats "Select" as
     * nothing chosen.
     */
    String selectedSubject;
    String selectedClass;
    String selectedStudent;
    String selectedChapters;

    /**
     * Session values read from UserDataSQLite and sent with every request.
     */
    String branch, academicyear, usertype, username, department;
    ProgressDialog progressDialog;


    /**
     * True only after the file picker returns a file, and false again after btnRemoveFile. It
     * decides whether valid uploads a file first and whether editNoteParam sends "filepath".
     */
    boolean withfile = false;
    File file;
    String imagePath;

    /**
     * SMS recipients picked in alertDialogCheckBox. Each flag is sent as "on" or "off".
     */
    boolean notifySmsStudent = false;
    boolean notifySmsFather = false;
    boolean notifySmsMother = false;
    boolean notifySmsGuardiuan1 = false;
    boolean notifySmsGuardiuan2 = false;

    /**
     * Email recipients, handled the same way as the SMS flags.
     */
    boolean notifyEmailStudent = false;
    boolean notifyEmailFather = false;
    boolean notifyEmailMother = false;
    boolean notifyEmailGuardiuan1 = false;
    boolean notifyEmailGuardiuan2 = false;


    /**
     * True while btnLink (isAdd) or btnLink2 (isAdd2) shows the add icon, meaning the second or
     * third video-link row is hidden.
     */
    boolean isAdd = true, isAdd2 = true;
    /**
     * Parallel lists: chapterNamesList.get(j) is the name whose id is chapterIDs.get(j), and the
     * student and subject pairs follow the same rule. Loader callbacks replace them, and
     * onItemSelected reads them to map picked names to ids.
     */
    List<String> chapterIDs;
    List<String> chapterNamesList;
    List<String> studentBarCodeList;
    List<String> studentNameList;
    /**
     * Ids of the current selections. editNoteParam sends these lists as indexed form fields.
     */
    List<String> selectedStudentBarCodeList;
    List<String> selectedChapterList;
    List<String> subjectLists;
    List<String> subjectIdList;
    List<String> selectedSubjectList;
    SubjectDDSP subjectDDSP;
    /**
     * Server-side path of the newly uploaded file, built in uploadFileS3 and sent only when
     * withfile is true.
     */
    String uploadedFilePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_edit_note);
        // Keeps the soft keyboard closed when the screen opens, even though etNoteName can take
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        context = this;

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Edit Note");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


        commonAttachment = new CommonAttachment(context, this);
        // Every string field starts as "" so the equals and replaceAll calls later cannot hit null
        // when no extras arrive. getString also falls back to "" for any missing key.
        chn = "";
        sbi = "";
        day = "";
        hos = "";
        chp = "";
        cla = "";
        // the chosen class too: a subject event may read it before the class spinner's first one
        selectedClass = "";
        selectedSubject = "";
        fid = "";
        fil = "";
        stu = "";
        sub = "";
        notename = "";
        notedesc = "";
        mode = "";
        noteid = "";
        // Extras describe the note as it is stored. cla and sub later decide whether the original
        // students and chapters are restored.
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            noteid = extras.getString("idd", "");
            fid = extras.getString("fid", "");
            mode = extras.getString("mod", "");
            notename = extras.getString("tit", "");
            cla = extras.getString("cla", "");
            sub = extras.getString("sub", "");
            stu = extras.getString("stu", "");
            chp = extras.getString("chp", "");
            notedesc = extras.getString("des", "");
            fil = extras.getString("fil", "");
            hos = extras.getString("hos", "");
            day = extras.getString("day", "");
            sbi = extras.getString("sbi", "");
            chn = extras.getString("chn", "");
        }
        // Reads branch, year, user type, user name and department from the local session store.
        // Every loader and request is scoped by these values.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        department = userDataSQLite.getDepartment();
        commonSpinner = new CommonSpinner(context);
        subjectDDSP = new SubjectDDSP(context);
        progressDialog = new ProgressDialog(context);
        chapterIDs = new ArrayList<>();
        studentBarCodeList = new ArrayList<>();
        chapterNamesList = new ArrayList<>();
        studentNameList = new ArrayList<>();
        selectedStudentBarCodeList = new ArrayList<>();
        selectedChapterList = new ArrayList<>();
        subjectLists = new ArrayList<>();
        subjectIdList = new ArrayList<>();
        selectedSubjectList = new ArrayList<>();

        cbHostel = findViewById(R.id.cbHostel);
        cbDayScholar = findViewById(R.id.chDayScholar);
        spinnerClass = findViewById(R.id.spinnerClass);
        multiSpinnerStudent = findViewById(R.id.spinnerStudent);
        spinnerSubject = findViewById(R.id.spinnerSubject);
        multiSpinnerChapters = findViewById(R.id.spinnerChapters);
        etNoteName = findViewById(R.id.etNoteName);
        btnSelectFile = findViewById(R.id.btnSelectFile);
        tvFileUri = findViewById(R.id.tvFileUri);
        cbSMS = findViewById(R.id.cbSMS);
        cbEmail = findViewById(R.id.cbEmail);
        btnEditNote = findViewById(R.id.btnEditNote);
        btnOpenSummerNote = findViewById(R.id.btnOpenSummerNote);
        summernote_editor = findViewById(R.id.summernote_editor);
        open_summernote = findViewById(R.id.open_summernote);
        tvDescription = findViewById(R.id.tvDescription);
        etYoutubeLink = findViewById(R.id.tvYoutubeLink);
        btnLink = findViewById(R.id.btnLink);
        etYoutubeLink2 = findViewById(R.id.tvYoutubeLink2);
        btnLink2 = findViewById(R.id.btnLink2);
        etYoutubeLink3 = findViewById(R.id.tvYoutubeLink3);
        btnLink3 = findViewById(R.id.btnLink3);
        btnRemoveFile = findViewById(R.id.btnRemoveFile);

        // Prefills the visible form with the original title, file name and hostel or day-scholar
        // flags. The description preview shows parsed HTML, while summerdata keeps the raw markup.
        tvFileUri.setText(fil);
        etNoteName.setText(notename);
        cbDayScholar.setChecked(day.equals("1"));
        cbHostel.setChecked(hos.equals("1"));
        summerdata = notedesc;
        tvDescription.setText(CommonHTMLParser.getParsedHTML(notedesc));
        //for class and student edit
        commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, spinnerClass, "edit", cla, false);

        // The class spinner's listener starts the cascade. A class event loads subjects, and a
        // subject event loads students and chapters, all through onItemSelected.
        spinnerClass.setOnItemSelectedListener(this);

        multiSpinnerStudent.setOnItemSelectedListener(this);
        spinnerSubject.setOnItemSelectedListener(this);
        multiSpinnerChapters.setOnItemSelectedListener(this);

        // Checking either box opens the recipient dialog, and unchecking it clears that channel's
        // recipient flags.
        cbSMS.setOnCheckedChangeListener(this);
        cbEmail.setOnCheckedChangeListener(this);

        // The save button, the four views that open the editor, the file buttons and the three
        // link buttons all route through onClick.
        btnSelectFile.setOnClickListener(this);
        btnEditNote.setOnClickListener(this);
        btnOpenSummerNote.setOnClickListener(this);
        open_summernote.setOnClickListener(this);
        summernote_editor.setOnClickListener(this);
        btnLink.setOnClickListener(this);
        btnLink2.setOnClickListener(this);
        btnLink3.setOnClickListener(this);
        btnRemoveFile.setOnClickListener(this);
        tvDescription.setOnClickListener(this);

        // Called after CommonAttachment resolves a picked file. It keeps the File for the size
        // check and upload, and shows only the file name.
        commonAttachment.setOnFileSelectedListener(new CommonAttachment.OnFileSelectedListener() {
            @Override
            public void onSelected(File file, String imgPath, String fileName) {
                withfile = true;
                AdminEditNoteActivity.this.file = file;
                imagePath = imgPath;
                tvFileUri.setText(fileName);
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Dispatches by which spinner fired. Each case rebuilds its selected-id list from scratch.
        switch (adapterView.getId()) {
            case R.id.spinnerClass:
                // Spinner text is the selected class name, or "-" when the helper sees a null
                // value.
                selectedClass = CommonValidation.getNonNullStringCustom(spinnerClass.getSelectedItem().toString(), "-");
                // Only when the chosen class is still the note's original class are the original
                // subjects passed as the edit-mode preselection. Any other class loads its
                // subjects with nothing preselected.
                if (selectedClass.equals(cla)) {
                    // Spaces after commas are collapsed in the original subject string before it is
                    // passed as the preselection for the subject spinner in edit mode.
                    sub = sub.replaceAll(", ", ",");
                    // The callback replaces the subject name and id lists only on success. On
                    // failure the previous class's lists stay in place.
                    commonSpinner.getMultiSubject(branch, academicyear, usertype, selectedClass, spinnerSubject, "edit", sub, false, new CommonResponseListenerTwoId() {
                        @Override
                        public void onResponseRecieved(Boolean isRecieved, List<String> response, List<String> response1) {
                            if (isRecieved) {
                                subjectLists = response;
                                subjectIdList = response1;
                            }

                        }

                        @Override
                        public void onResponseRecieved(Boolean isRecieved, String response, String response1) {

                        }
                    });
                } else {
                    // Same subject loader as above, but for a newly chosen class, so no
                    // preselection is passed.
                    commonSpinner.getMultiSubject(branch, academicyear, usertype, selectedClass, spinnerSubject, "", "", false, new CommonResponseListenerTwoId() {
                        @Override
                        public void onResponseRecieved(Boolean isRecieved, List<String> response, List<String> response1) {
                            if (isRecieved) {
                                subjectLists = response;
                                subjectIdList = response1;
                            }
                        }

                        @Override
                        public void onResponseRecieved(Boolean isRecieved, String response, String response1) {

                        }
                    });
                }
                break;


            case R.id.spinnerChapters:

                // Chapter names are matched back to ids by index. For example, "Algebra, Geometry"
                // against names [Algebra, Geometry, Trig] with ids [7, 9, 4] gives [7, 9].
                selectedChapters = CommonValidation.getNonNullStringCustom(multiSpinnerChapters.getSelectedItem().toString(), "");
                selectedChapterList.clear();
                // While the spinner shows "Select", the list stays empty and no
                // syllabus_chapter_id_edit fields are sent.
                if (!selectedChapters.equalsIgnoreCase("Select")) {
                    String[] chapterIds = selectedChapters.split(",");
                    for (int i1 = 0; i1 < chapterIds.length; i1++) {
                        for (int j = 0; j < chapterNamesList.size(); j++) {
                            // The match trims both sides and ignores case, so " algebra" still
                            // matches "Algebra". If two chapters share a name, both ids are added.
                            if (chapterNamesList.get(j).trim().equalsIgnoreCase(chapterIds[i1].trim()))
                                selectedChapterList.add(chapterIDs.get(j));
                        }
                    }
                }
                break;

            case R.id.spinnerStudent:

                // The local list declared next shadows this field, which is why the field is read
                // through this.selectedStudent.
                selectedStudent = CommonValidation.getNonNullStringCustom(multiSpinnerStudent.getSelectedItem().toString(), "");
                selectedStudentBarCodeList.clear();
                List<String> selectedStudent = CommonString.getListFromCommaString(this.selectedStudent);

                // Every picked name is compared with every loaded name. Each match adds the
                // barcode at the same index, and those barcodes become the studentnameu fields.
                for (int i1 = 0; i1 < selectedStudent.size(); i1++) {
                    for (int j = 0; j < studentNameList.size(); j++) {
                        if (studentNameList.get(j).trim().equalsIgnoreCase(selectedStudent.get(i1).trim())) {
                            selectedStudentBarCodeList.add(studentBarCodeList.get(j));
                        }
                    }
                }
                break;

            case R.id.spinnerSubject:

                // selectedSubjectList and subIDList receive the same ids. subIDList is a fresh
                // list handed to the chapter loader, so the later clear() of selectedSubjectList
                // cannot empty it.
                selectedSubject = CommonValidation.getNonNullStringCustom(spinnerSubject.getSelectedItem().toString(), "");
                selectedSubjectList.clear();
                List<String> subIDList = new ArrayList<>();
                List<String> selectedSubjectNames = CommonString.getListFromCommaString(this.selectedSubject);
                for (int i1 = 0; i1 < selectedSubjectNames.size(); i1++) {
                    for (int j = 0; j < subjectLists.size(); j++) {
                        if (subjectLists.get(j).trim().equalsIgnoreCase(selectedSubjectNames.get(i1).trim())) {
                            selectedSubjectList.add(subjectIdList.get(j));
                            subIDList.add(subjectIdList.get(j));
                        }
                    }
                }
                // The spinner joins names with ", ". Collapsing to "," lets the text be compared
                // with sub normalised the same way.
                selectedSubject = selectedSubject.replaceAll(", ", ",");
                // The class and subjects still match the original note, so the original students
                // and chapters are restored with preselection. Any change reloads both spinners
                // empty.
                if (selectedClass.equals(cla) && selectedSubject.equals(sub.replaceAll(", ", ","))) {
                    // Resolves the stored barcodes to display names first, because the student
                    // spinner preselects by name.
                    getStudentsFromBarcode(stu);
                    // sbi holds the original subject ids. For example, "3, 8" becomes ["3", "8"]
                    // after the trim, and that list scopes the chapter lookup.
                    List<String> sbiList = CommonString.getListFromCommaStringWithoutSpace(sbi);
                    List<String> idlist = new ArrayList<>();
                    for (int i1 = 0; i1 < sbiList.size(); i1++) {
                        idlist.add(i1, sbiList.get(i1).trim());
                    }
                    Log.e("chapter log3", "" + idlist);
                    getChapterNameByChapterId(idlist);

                } else {
                    // Without at least one matched subject id the student spinner is disabled. It
                    // is still reloaded below.
                    if (selectedSubjectList.size() == 0) {
                        multiSpinnerStudent.setEnabled(false);
                    } else {
                        multiSpinnerStudent.setEnabled(true);
                    }
                    // Loads students of the chosen class and subjects with no preselection. The
                    // callback swaps in new name and barcode lists, so old selections cannot map
                    // to stale barcodes.
                    commonSpinner.getStudentByClassAndSubject(branch, academicyear, multiSpinnerStudent, "", "", false, new CommonTPResponseListener() {
                        @Override
                        public void onResponseReceived(Boolean isReceived, List<String> response, List<String> busno) {
                            if (isReceived) {
                                studentNameList = response;
                                studentBarCodeList = busno;
                            }
                        }
                    }, selectedClass, selectedSubjectList);
                    // Chapters are loaded for the chosen subject ids. This callback replaces the
                    // chapter lists whatever isRecieved says.
                    commonSpinner.getChaptersCheckboxSpinnerWithoutSesctionAdv(branch, academicyear, selectedClass, subIDList, multiSpinnerChapters, "", "", false, new CommonResponseListenerTwoId() {
                        @Override
                        public void onResponseRecieved(Boolean isRecieved, List<String> response, List<String> response1) {
                            chapterIDs = response1;
                            chapterNamesList = response;
                        }

                        @Override
                        public void onResponseRecieved(Boolean isRecieved, String response, String response1) {

                        }
                    });
                }

                break;


        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Clears the text for the spinner that lost its selection. The id lists are left
        // unchanged.
        switch (adapterView.getId()) {
            case R.id.spinnerClass:
                selectedClass = "";
                break;
            case R.id.spinnerStudent:
                selectedStudent = "";
                break;
            case R.id.spinnerChapters:
                selectedChapters = "";
                break;
            case R.id.spinnerSubject:
                selectedSubject = "";
                break;


        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only the SMS and Email checkboxes are registered here, so any other id is ignored.
        switch (compoundButton.getId()) {

            case R.id.cbSMS:
                if (b) {
                    alertDialogCheckBox("SMS");
                } else {
                    // Unchecking clears all five SMS recipients, so an unchecked box always sends
                    // "off" for each of them.
                    notifySmsStudent = false;
                    notifySmsFather = false;
                    notifySmsMother = false;
                    notifySmsGuardiuan1 = false;
                    notifySmsGuardiuan2 = false;
                }
                break;


            // Email follows the same rules as SMS, using its own five flags.
            case R.id.cbEmail:

                if (b) {
                    alertDialogCheckBox("Email");
                } else {
                    notifyEmailStudent = false;
                    notifyEmailFather = false;
                    notifyEmailMother = false;
                    notifyEmailGuardiuan1 = false;
                    notifyEmailGuardiuan2 = false;
                }
                break;
        }
    }

    /**
     * Shows the five-recipient dialog for one channel. notify is "SMS" or "Email", and ticking an
     * item sets the matching flag immediately.
     */
    public void alertDialogCheckBox(final String notify) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The dialog cannot be dismissed by back or an outside tap, so the OK handler always runs
        // and can uncheck the box.
        builder.setCancelable(false);
        builder.setTitle("Select");
        String[] parentName = {"Student", "Father", "Mother", "Guardian 1", "Guardian 2"};
        // Every dialog opens with no recipient ticked. That matches the flags, which were cleared
        // when the box was last unchecked.
        final boolean isChecked[] = {false, false, false, false, false};


        builder.setMultiChoiceItems(parentName, isChecked, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // The comparison ignores case, so "SMS" from onCheckedChanged matches "Sms". Any
                // other value, "Email" included, updates the email flags.
                if (notify.equalsIgnoreCase("Sms")) {
                    // which is the index into parentName: 0 Student, 1 Father, 2 Mother, 3
                    // Guardian 1, 4 Guardian 2.
                    switch (which) {
                        case 0:
                            notifySmsStudent = isChecked;

                            break;
                        case 1:
                            notifySmsFather = isChecked;

                            break;
                        case 2:
                            notifySmsMother = isChecked;

                            break;
                        case 3:
                            notifySmsGuardiuan1 = isChecked;

                            break;
                        case 4:
                            notifySmsGuardiuan2 = isChecked;

                            break;
                    }
                } else {
                    switch (which) {
                        case 0:
                            notifyEmailStudent = isChecked;

                            break;
                        case 1:
                            notifyEmailFather = isChecked;

                            break;
                        case 2:
                            notifyEmailMother = isChecked;

                            break;
                        case 3:
                            notifyEmailGuardiuan1 = isChecked;

                            break;
                        case 4:
                            notifyEmailGuardiuan2 = isChecked;

                            break;
                    }
                }

            }
        });

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // If no recipient is ticked, the box is unchecked. That fires
                // onCheckedChanged(false), which clears the flags again. Both channels are checked
                // whichever dialog was open.
                if (!(notifySmsStudent || notifySmsFather || notifySmsMother || notifySmsGuardiuan1 || notifySmsGuardiuan2))
                    cbSMS.setChecked(false);

                if (!(notifyEmailStudent || notifyEmailFather || notifyEmailMother || notifyEmailGuardiuan1 || notifyEmailGuardiuan2))
                    cbEmail.setChecked(false);
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    @Override
    public void onClick(View view) {
        // Handles every registered clickable view by id.
        switch (view.getId()) {

            case R.id.btnEditNote:
                valid();
                break;

            // Four different views open the same rich-text editor with the current HTML.
            case R.id.btnOpenSummerNote:
            case R.id.open_summernote:
            case R.id.summernote_editor:
            case R.id.tvDescription:
                Intent intent = new Intent(this, SummerNoteEdit.class);
                intent.putExtra("datatoedit", summerdata);
                intent.putExtra("mod", "edit");
                // Request code 13 is what onActivityResult checks for before taking "summerdata"
                // back.
                startActivityForResult(intent, 13);
                break;

            case R.id.btnSelectFile:

                // The old file name is cleared before picking. withfile keeps its value until a
                // new file arrives or btnRemoveFile is pressed.
                tvFileUri.setText("");
                // Only the camera permission is checked. If it is missing, camera and both storage
                // permissions are requested with code 1002 and the picker is not opened on this
                // tap.
                int borrowBooksPermission = ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA);
                if (borrowBooksPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1002);
                } else {
                    commonAttachment.openFileIntent();
                }
                break;
            // Clearing withfile means valid skips the upload and editNoteParam sends no
            // "filepath". The File object itself is kept.
            case R.id.btnRemoveFile:
                withfile = false;
                tvFileUri.setText("");
                break;
            // btnLink shows row 2 and switches to the minus icon. In minus state it removes rows
            // from the bottom: row 3 first if visible, otherwise row 2.
            case R.id.btnLink:
                if (isAdd) {
                    isAdd = false;
                    btnLink.setImageResource(R.drawable.ic_minus_rounded);
                    findViewById(R.id.layoutLink2).setVisibility(View.VISIBLE);
                } else {
                    if (findViewById(R.id.layoutLink3).getVisibility() == View.VISIBLE) {
                        isAdd2 = true;
                        btnLink2.setImageResource(R.drawable.ic_add_button_rounded);
                        findViewById(R.id.layoutLink3).setVisibility(View.GONE);
                    } else {
                        isAdd = true;
                        btnLink.setImageResource(R.drawable.ic_add_button_rounded);
                        findViewById(R.id.layoutLink2).setVisibility(View.GONE);
                    }

                }
                break;
            // btnLink2 toggles only row 3 and its own icon.
            case R.id.btnLink2:
                if (isAdd2) {
                    isAdd2 = false;
                    btnLink2.setImageResource(R.drawable.ic_minus_rounded);
                    findViewById(R.id.layoutLink3).setVisibility(View.VISIBLE);
                } else {
                    isAdd2 = true;
                    btnLink2.setImageResource(R.drawable.ic_add_button_rounded);
                    findViewById(R.id.layoutLink3).setVisibility(View.GONE);
                }
                break;
            // btnLink3 always hides row 3 and puts btnLink2 back into add state, so the next
            // btnLink2 tap shows the row again.
            case R.id.btnLink3:
                isAdd2 = true;
                btnLink2.setImageResource(R.drawable.ic_add_button_rounded);
                findViewById(R.id.layoutLink3).setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Runs the checks in order (class, subject, note name) and shows only the first failure. The
     * upload or update starts only when all three pass.
     */
    private void valid() {
        if (selectedClass.equalsIgnoreCase("Select")) {
            CommonToast.showToast(context, "Please Select Class.");
        } else if (selectedSubject.equalsIgnoreCase("Select") || selectedSubject.equalsIgnoreCase("")) {
            CommonToast.showToast(context, "Please Select Subject.");
        } else if (etNoteName.getText().toString().isEmpty()) {
            CommonToast.showToast(context, "Note Name Filed is Empty.");
        } else {
            if (withfile) {
                // checkFileLimit returning true means the file is over the limit. Then only the
                // alert is shown and nothing is sent.
                if (commonAttachment.checkFileLimit(file)) {
                    commonAttachment.alertFileLimit();
                } else {
                    uploadFileS3();
                }
            } else {
                editNoteParam();
            }


        }
    }

    /**
     * The note update waits for the upload's success callback, so the record is never saved with a
     * path to a file that failed to upload.
     */
    private void uploadFileS3() {
        Amzon_upload amzon_upload = new Amzon_upload(context);
        // The path is built right away from updateFile's return value, the "./Upload/notes/"
        // prefix and the old file name fil, before the success or error callback arrives.
        uploadedFilePath = "./Upload/notes/" + amzon_upload.updateFile(fil, file, "notes");

        amzon_upload.setOnStateChanged(new Amzon_upload.OnStateChanged() {
            @Override
            public void stateSuccess() {
                editNoteParam();
            }

            @Override
            public void stateError() {

                // On upload error the path is cleared and no update request is made. The user can
                // press save again to retry.
                uploadedFilePath = "";
                CommonToast.showToast(context, "File Upload Failed");
            }
        });
    }

    /**
     * Builds the multipart form for the update. Every value goes through
     * CommonNetworking.toRequestBody, and the map is passed to noteUpdate.
     */
    private void editNoteParam() {
        Map<String, RequestBody> param = new HashMap<>();
        param.put("requestfrom", CommonNetworking.toRequestBody(AppConfig.requestfrom));
        param.put("branch", CommonNetworking.toRequestBody(branch));
        param.put("academicyear", CommonNetworking.toRequestBody(academicyear));
        param.put("username", CommonNetworking.toRequestBody(username));
        param.put("usertype", CommonNetworking.toRequestBody(usertype));
        param.put("mobileos", CommonNetworking.toRequestBody(AppConfig.Android));
        // The class goes out twice: trimmed as "class_name" and as picked as "classu".
        param.put("class_name", CommonNetworking.toRequestBody(selectedClass.trim()));
        param.put("department", CommonNetworking.toRequestBody(department));
        // Checkbox state is sent as the strings "on" and "off".
        param.put("ishostel_check_Notes_edit", CommonNetworking.toRequestBody(cbHostel.isChecked() ? "on" : "off"));
        param.put("isdayboarder_check_Notes_edit", CommonNetworking.toRequestBody(cbDayScholar.isChecked() ? "on" : "off"));
        param.put("classu", CommonNetworking.toRequestBody(selectedClass));

        // Lists become indexed keys. For example, subject ids [12, 15] produce subjectu[0]=12 and
        // subjectu[1]=15, and an empty list adds no keys at all.
        for (int i = 0; i < selectedStudentBarCodeList.size(); i++) {
            param.put("studentnameu[" + i + "]", CommonNetworking.toRequestBody(selectedStudentBarCodeList.get(i)));
        }
        for (int i = 0; i < selectedSubjectList.size(); i++) {
            param.put("subjectu[" + i + "]", CommonNetworking.toRequestBody(selectedSubjectList.get(i)));
        }

        for (int i = 0; i < selectedChapterList.size(); i++) {
            param.put("syllabus_chapter_id_edit[" + i + "]", CommonNetworking.toRequestBody(selectedChapterList.get(i)));
        }

        param.put("notes_nameu", CommonNetworking.toRequestBody(etNoteName.getText().toString()));
        // The description combines the embedded video links and the editor HTML, as built by
        // getDescription.
        param.put("descriptionu", CommonNetworking.toRequestBody(getDescription()));
        // Each channel's checkbox is sent with its five recipient flags. Unchecked channels send
        // "off" everywhere, because unchecking clears the flags.
        param.put("usmscheck", CommonNetworking.toRequestBody(isOn(cbSMS.isChecked())));

        param.put("unoparent_student", CommonNetworking.toRequestBody(isOn(notifySmsStudent)));
        param.put("unoparent_father", CommonNetworking.toRequestBody(isOn(notifySmsFather)));
        param.put("unoparent_mother", CommonNetworking.toRequestBody(isOn(notifySmsMother)));
        param.put("unoparent_guardianone", CommonNetworking.toRequestBody(isOn(notifySmsGuardiuan1)));
        param.put("unoparent_guardiantwo", CommonNetworking.toRequestBody(isOn(notifySmsGuardiuan2)));

        param.put("uemailcheck", CommonNetworking.toRequestBody(isOn(cbEmail.isChecked())));
        param.put("unoparent_student_email", CommonNetworking.toRequestBody(isOn(notifyEmailStudent)));
        param.put("unoparent_father_email", CommonNetworking.toRequestBody(isOn(notifyEmailFather)));
        param.put("unoparent_mother_email", CommonNetworking.toRequestBody(isOn(notifyEmailMother)));
        param.put("unoparent_guardianone_email", CommonNetworking.toRequestBody(isOn(notifyEmailGuardiuan1)));
        param.put("unoparent_guardiantwo_email", CommonNetworking.toRequestBody(isOn(notifyEmailGuardiuan2)));

        // Without a new file no "filepath" key is sent at all.
        if (withfile)
            param.put("filepath", CommonNetworking.toRequestBody(uploadedFilePath));
        // updateid and notes_id carry the "fid" and "idd" extras, so the update targets the note
        // that opened this screen.
        param.put("updateid", CommonNetworking.toRequestBody(fid));
        param.put("notes_id", CommonNetworking.toRequestBody(noteid));
        noteUpdate(param);
    }

    /**
     * Joins up to three iframe blocks from the link fields, then a newline, then the editor HTML.
     * For example, one link and an empty editor give "<p><iframe…></p>\n".
     */
    public String getDescription() {

        String youtubeLink = getHtmlVideoLink(etYoutubeLink.getText().toString());
        String youtubeLink2 = getHtmlVideoLink(etYoutubeLink2.getText().toString());
        String youtubeLink3 = getHtmlVideoLink(etYoutubeLink3.getText().toString());

        String descrption = youtubeLink + youtubeLink2 + youtubeLink3 + "\n" + summerdata;
        // With no links and no body the result would be just "\n", so an empty string is sent
        // instead.
        if (descrption.equalsIgnoreCase("\n")) return "";

        return descrption;
    }

    /**
     * Turns one typed link into an embeddable iframe paragraph. Blank or null input returns "",
     * which getDescription concatenates harmlessly.
     */
    public String getHtmlVideoLink(String videoLink) {
        String youtubeLink = CommonValidation.getNonNullStringCustom(videoLink, "");
        String htmlVideoLink = "";
        if (!youtubeLink.equalsIgnoreCase("")) {
            // Handles watch links that carry an "&ab_channel" suffix. Only the part between "?v="
            // and "&ab_channel" is kept as the video id.
            if (youtubeLink.contains("&ab_channel") && youtubeLink.contains("?v=")) {
                String https = youtubeLink.substring(youtubeLink.indexOf("?v=") + 0);
                String last = https.substring(0, https.indexOf("&ab_channel"));
                if (last.contains("?v=")) {
                    last = last.replace("?v=", "");
                }
                htmlVideoLink = "<p><iframe frameborder='0' src='https://www.youtube.com/embed/" + TextUtils.htmlEncode(last) + "?rel=0' width='100%' height='360' class='note-video-clip'></iframe><br></p>";
            } else {
                // The first match wins among three prefixes: the "www" watch form, the watch form
                // without "www", then the short "youtu.be/" form. Each prefix is removed to leave
                // the id.
                htmlVideoLink = youtubeLink.contains("https://www.youtube.com/watch?v=") ? "<p><iframe frameborder='0' src='https://www.youtube.com/embed/" + TextUtils.htmlEncode(youtubeLink.replace("https://www.youtube.com/watch?v=", "")) + "?rel=0' width='100%' height='360' class='note-video-clip'></iframe><br></p>" : "";
                // Runs only when the previous line produced nothing, so a link matching two
                // prefixes still yields a single iframe.
                htmlVideoLink = (htmlVideoLink.equalsIgnoreCase("") && youtubeLink.contains("https://youtube.com/watch?v=")) ? "<p><iframe frameborder='0' src='https://www.youtube.com/embed/" + TextUtils.htmlEncode(youtubeLink.replace("https://youtube.com/watch?v=", "")) + "?rel=0' width='100%' height='360' class='note-video-clip'></iframe><br></p>" : htmlVideoLink;
                htmlVideoLink = (htmlVideoLink.equalsIgnoreCase("") && youtubeLink.contains("https://youtu.be/")) ? "<p><iframe frameborder='0' src='https://www.youtube.com/embed/" + TextUtils.htmlEncode(youtubeLink.replace("https://youtu.be/", "")) + "?rel=0' width='100%' height='360' class='note-video-clip'></iframe><br></p>" : htmlVideoLink;

                htmlVideoLink = htmlVideoLink.equalsIgnoreCase("") ? "<p><iframe frameborder='0' src='" + TextUtils.htmlEncode(youtubeLink.contains("http://") ? youtubeLink.replace("http://", "https://") : youtubeLink) + "' width='100%' height='360' class='note-video-clip'></iframe><br></p>" : htmlVideoLink;
            }
        }
        return htmlVideoLink;
    }


    /**
     * Sends the prepared form to the note update endpoint, showing a progress dialog for as long
     * as the request runs.
     */
    public void noteUpdate(Map<String, RequestBody> param) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.update_loading);
        // Uses a client with three timeout values of 30, so a slow network fails through onFailure
        // instead of hanging.
        Retrofit retrofit = CommonNetworking.getRetroClientCustomTimeout(context, "Update/query/NotesAdv/", false, 30L, 30L, 30L);
        TeacherNotesApiInterface apiInterface = retrofit.create(TeacherNotesApiInterface.class);
        Call<Result> call = apiInterface.noteUpdateWithOldFile(param);
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                Log.e("OnResponse", " " + response);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    // Success needs both an HTTP 2xx status and an error flag of false in the
                    // body. Either failure shows the generic error toast.
                    if (response.isSuccessful()) {
                        if (response.body().getError()) {
                            CommonToast.somethingWentWrong(context);
                        } else {
                            CommonToast.showToast(context, "Note Update Successfully");
                            // Result code 1009 tells the calling screen that the note was saved.
                            // The screen then closes.
                            AdminEditNoteActivity.this.setResult(1009);
                            AdminEditNoteActivity.this.finish();
                        }

                    } else {
                        CommonToast.somethingWentWrong(context);
                    }
                } catch (Exception e) {
                    // An exception while reading the body, such as a missing body, is only
                    // printed. The dialog has already been dismissed by then.
                    e.printStackTrace();
                }

            }


            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                Log.e("error", " " + t.getMessage());
                t.printStackTrace();

                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }


            }
        });

    }


    /**
     * Matches the "on"/"off" values used for every checkbox field in editNoteParam.
     */
    public String isOn(boolean isChecked) {
        return isChecked ? "on" : "off";
    }


    /**
     * Results go to CommonAttachment first, so a file picked there reaches the onSelected listener
     * set in onCreate.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        commonAttachment.onActivityResult(requestCode, resultCode, data);

        // A cancelled editor returns without RESULT_OK, so the current description stays
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 13) {

                // Only a result that carries "summerdata" replaces the HTML and refreshes the
                // parsed preview.
                if (data.hasExtra("summerdata")) {
                    Log.d("summerdata", data.getExtras().getString("summerdata"));
                    summerdata = data.getExtras().getString("summerdata");
                    tvDescription.setText(CommonHTMLParser.getParsedHTML(summerdata));

                }
            }
        }

    }

    /**
     * The toolbar up arrow closes the screen without result code 1009, so the caller does not
     * treat it as a save.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Resolves the note's stored student barcodes to names, then reloads the student spinner with
     * those names preselected.
     */
    private void getStudentsFromBarcode(String student_barcode) {

        // Every "|" is removed before the barcodes are sent, so "|x|" becomes "x".
        student_barcode = student_barcode.replace("|", "");
        Log.e("studentclass", "" + student_barcode);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        Retrofit retrofit = CommonNetworking.getRetroClient(context, AppConfig.mobile_common_api + "getMultipleStudentsByBarcode/", false);
        AdminHomeworkAdvApiInterface apiInterface = retrofit.create(AdminHomeworkAdvApiInterface.class);
        // Sends the request origin, branch, year, user name and the cleaned barcodes to the shared
        // "getMultipleStudentsByBarcode/" API.
        Call<AdminHomeworkJSONResponse> call = apiInterface.getStudentList(AppConfig.requestfrom, branch, academicyear, username, student_barcode);
        call.enqueue(new Callback<AdminHomeworkJSONResponse>() {
            @Override
            public void onResponse(Call<AdminHomeworkJSONResponse> call, Response<AdminHomeworkJSONResponse> response) {

                if (response.isSuccessful()) {
                    // The progress dialog is dismissed here only after an HTTP success. Both the
                    // error and data branches follow.
                    Boolean error = response.body().getError();
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    if (error) {
                        Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT).show();
                    } else {

                        List<AdminHomeworkData> homeworkDataList = response.body().getHomeworkList();
                        // Builds "First Last" names joined by commas, with no comma after the last
                        // one. Two students give "F1 L1,F2 L2", the format the spinner's edit
                        // preselection reads.
                        String studentName = "";
                        for (int i = 0; i < homeworkDataList.size(); i++) {
                            if ((homeworkDataList.size() - 1) == i) {
                                studentName += homeworkDataList.get(i).getFirstname() + " " + homeworkDataList.get(i).getLastname();
                            } else {
                                studentName += homeworkDataList.get(i).getFirstname() + " " + homeworkDataList.get(i).getLastname() + ",";
                            }
                        }
                        Log.e("studentclass", "" + studentName);

                        // Loads students for the current class and subject ids in edit mode with
                        // those names preselected. Its callback replaces the name and barcode
                        // lists used in the spinnerStudent case.
                        commonSpinner.getStudentByClassAndSubject(branch, academicyear, multiSpinnerStudent, "edit", studentName, false, new CommonTPResponseListener() {
                            @Override
                            public void onResponseReceived(Boolean isReceived, List<String> response, List<String> busno) {
                                if (isReceived) {
                                    studentNameList = response;
                                    studentBarCodeList = busno;
                                }
                            }
                        }, selectedClass, selectedSubjectList);
                    }
                } else {
                    CommonToast.serverErrorToast(context);
                }
            }

            // Timeouts add a slow-connection flash, and malformed JSON adds a "Server Error"
            // toast. Any other failure is only logged.
            @Override
            public void onFailure(Call<AdminHomeworkJSONResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

                Log.d("Error", String.valueOf(t.getMessage()));

                if (t instanceof MalformedJsonException) {
                    CommonToast.showToast(context, "Server Error");
                }
            }
        });
    }

    /**
     * Restores the original chapter selection. The stored chapter ids chp are first turned into
     * names, then the chapter spinner is loaded for the given subject ids with those names
     * preselected.
     */
    public void getChapterNameByChapterId(final List<String> subId) {
        // The lookup is scoped to the currently selected class, which on this path equals the
        // note's original class.
        CommonApis.GetChapterNameFromCommonWiseIds(context, selectedClass, chp, new CommonResponseStringListener() {
            @Override
            public void onResponseRecieved(Boolean isRecieved, String response) {
                // If the name lookup fails, the chapter spinner is not loaded at all on this path.
                if (isRecieved) {
                    Log.e("chapter log4", "" + subId);
                    // Chapters load for subId, the note's original subject ids. The callback
                    // replaces chapterIDs and chapterNamesList, which the spinnerChapters case
                    // uses to map names back to ids.
                    commonSpinner.getChaptersCheckboxSpinnerWithoutSesctionAdv(branch, academicyear, selectedClass, subId, multiSpinnerChapters, "edit", response + "", false, new CommonResponseListenerTwoId() {
                        @Override
                        public void onResponseRecieved(Boolean isRecieved, List<String> response, List<String> response1) {
                            chapterIDs = response1;
                            chapterNamesList = response;
                        }

                        @Override
                        public void onResponseRecieved(Boolean isRecieved, String response, String response1) {

                        }
                    });
                }
            }
        });
    }


}
