/*
 * Lets an admin edit a saved worksheet. The intent extras hold the saved title, class, subject,
 * students, chapters, description, file name and hostel/day-scholar flags, and these prefill the
 * form. Picking a class loads its subjects. Picking a subject either restores the saved students
 * and chapters, when class and subject both match the saved ones, or loads plain lists for the new
 * choice. Spinner selections come back as displayed names and are mapped to IDs and barcodes
 * through parallel name/ID lists that the loader callbacks replace. The update button validates
 * the form and posts a multipart parameter map, with or without a new file, then finishes with
 * result 1009 on success.
 */
package com.galrinix.milgrasp.Admin.AdminWorksheet;

import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkJSONResponse;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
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
import com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesApiInterface;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.io.File;
import java.net.SocketTimeoutException;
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
 * Registers itself as the listener for all four spinners, both notification check boxes and every
 * clickable view, so each callback switches on the view ID to find which widget fired.
 */
public class AdminWorksheetEditActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    Context context;
    CommonSpinner commonSpinner;
    SingleSpinnerSearchFinal spinnerClass;
    MultiSpinnerSearch multiSpinnerStudent;
    SingleSpinnerSearchFinal spinnerSubject;
    MultiSpinnerSerachWithoutSection multiSpinnerChapters;
    EditText etNoteName;
    ImageView btnSelectFile;
    TextView tvFileUri;
    CheckBox cbSMS, cbEmail;
    Button btnaddNote;
    /**
     * Session values read from UserDataSQLite in onCreate. They go into the update request and the
     * loader calls.
     */
    String username, branch, academicyear, usertype, department;
    /**
     * Raw text reported by the spinners. For the multi-select spinners this is a comma-separated
     * list of the displayed names, which is later matched against the name lists to find IDs.
     */
    String selectedClass, selectedStudent, selectedSubject, selectedChapters;
    // for holding Chapter ID;
    List<String> chapterIDs;
    // for Chapter Names;
    List<String> chapterNamesList;
    // for holding student barcode.
    List<String> studentBarCodeList;
    // for holding student names
    List<String> studentNameList;
    // for holding studet barcode for passing to server
    List<String> selectedStudentBarCodeList;
    //holding chapter Ids;
    List<String> selectedChapterList;
    // for holding subject name
    List<String> subjectLists;
    // for holding subject Id.
    List<String> subjectIdList;
    // for holding subject name that user selected from spinner.
    List<String> selectedSubjectList;
    /**
     * Opens the file picker and reports the chosen file through its listener. onActivityResult
     * forwards every result to it so the picker's result reaches it.
     */
    CommonAttachment commonAttachment;
    // for summernote
    ImageView btnOpenSummerNote;
    /**
     * This editor area, the text below it and btnOpenSummerNote all open the same rich-text
     * editor.
     */
    RelativeLayout summernote_editor;
    TextView open_summernote;
    TextView tvDescription;
    /**
     * Three video-link fields. getDescription reads all three whether or not their rows are
     * currently visible.
     */
    EditText etYoutubeLink,etYoutubeLink2,etYoutubeLink3;
    ImageView btnLink,btnLink2,btnLink3;
    ImageView btnRemoveFile;
    CheckBox cbHostel, cbDayScholar;

    /**
     * HTML description. It starts as the saved description, is replaced by each editor result, and
     * is what getDescription puts after the video embeds.
     */
    String summerdata = "";
    /**
     * Set only by the attachment listener and cleared by the remove button. It decides which API
     * call is used and whether the new-file fields are sent.
     */
    boolean withfile = false;

    /**
     * Per-recipient SMS and email flags, set by the multi-choice dialog and sent as "on"/"off"
     * values.
     */
    boolean notifySmsStudent = false;
    boolean notifySmsFather = false;
    boolean notifySmsMother = false;
    boolean notifySmsGuardiuan1 = false;
    boolean notifySmsGuardiuan2 = false;
    boolean notifyEmailStudent = false;
    boolean notifyEmailFather = false;
    boolean notifyEmailMother = false;
    boolean notifyEmailGuardiuan1 = false;
    boolean notifyEmailGuardiuan2 = false;

    // for subject dropdown data from shared preferences.
    SubjectDDSP subjectDDSP;

    // for showing progressbar.
    ProgressDialog progressDialog;

    /**
     * The newly chosen attachment. It is uploaded as the "userfileu" part only while withfile is
     * true.
     */
    File file;
    String imagePath;

    // for edit purpose.
    String noteid = "";
    /**
     * Edit extras read in onCreate. fid is sent as "updateid" and the note ID as "notes_id".
     */
    String fid = "";
    String mode = "";
    String notename = "", chn = "";
    /**
     * Saved class. The class and subject branches compare the current selection with it to decide
     * between restoring saved data and loading fresh lists.
     */
    String cla = "";
    /**
     * Saved chapter IDs, resolved to chapter names when the saved chapters are restored.
     */
    String chp = "";
    String notedesc = "";
    /**
     * fil is the saved file name, shown as the current attachment and sent as "previousfile" when
     * a new file is uploaded. hos and day check their boxes only when they equal "1".
     */
    String fil = "",hos="",day="";
    /**
     * Saved student barcodes. Every "|" is removed from them before the students are looked up.
     */
    String stu = "";
    String sub = "";
    /**
     * Saved subject IDs, comma-separated. After trimming, they select which chapters to load when
     * the saved chapters are restored.
     */
    String sbi="";

    /**
     * True means that link button shows a plus icon and the next link row is hidden.
     */
    boolean isAdd = true,isAdd2=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the add-worksheet layout. The button is relabelled further down.
        setContentView(R.layout.activity_admin_worksheet_add);
        //Hiding Keyboard
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        context = this;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Edit Worksheet");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        commonAttachment = new CommonAttachment(AdminWorksheetEditActivity.this, this);

        // Every edit field (and the chosen class, which a subject event may read before the class
        // spinner's first one) is reset to "" before the extras are read. Any extra that is missing
        // then stays empty rather than null, which keeps the later equals and replace calls
        // working.
        chn = "";
        sbi = "";
        day="";
        hos="";
        chp = "";
        cla = "";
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

        // Only the extras that are present overwrite the empty defaults set above.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            noteid = bundle.getString("idd", "");
            fid = bundle.getString("fid", "");
            mode = bundle.getString("mod", "");
            notename = bundle.getString("tit", "");
            cla = bundle.getString("cla", "");
            sub = bundle.getString("sub", "");
            stu = bundle.getString("stu", "");
            chp = bundle.getString("chp", "");
            notedesc = bundle.getString("des", "");
            fil = bundle.getString("fil", "");
            hos= bundle.getString("hos", "");
            day= bundle.getString("day", "");
            sbi = bundle.getString("sbi", "");
            chn = bundle.getString("chn", "");
        }
        Log.e("chapter log1",""+sbi);

        // Reads the logged-in user's branch, year, type, name and department for the requests
        // below.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        department = userDataSQLite.getDepartment();
        commonSpinner = new CommonSpinner(context);
        subjectDDSP = new SubjectDDSP(context);
        // One dialog instance is shared by the update request and the student lookup. Each
        // callback dismisses it.
        progressDialog = new ProgressDialog(context);
        // The lists start empty, so the name-to-ID loops in onItemSelected match nothing until a
        // loader callback replaces them.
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
        btnaddNote = findViewById(R.id.btnAddNote);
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

        // Same layout as adding, so only the button label marks this screen as an edit.
        btnaddNote.setText("Edit Worksheet");

        // Prefills the form from the extras. Only the exact value "1" checks a box, so an empty
        // extra leaves it unchecked.
        tvFileUri.setText(fil);
        etNoteName.setText(notename);
        cbDayScholar.setChecked(day.equals("1"));
        cbHostel.setChecked(hos.equals("1"));

        // Seeding summerdata with the saved HTML means the editor opens with it, and an update
        // without editing keeps the description.
        summerdata = notedesc;
        tvDescription.setText(CommonHTMLParser.getParsedHTML(summerdata));

        // Loads classes in edit mode with the saved class preselected. Subjects load only from the
        // class branch of onItemSelected, so the subject spinner stays empty until a class
        // selection is reported.
        commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, spinnerClass, "edit", cla, false);

        spinnerClass.setOnItemSelectedListener(this);

        multiSpinnerStudent.setOnItemSelectedListener(this);

        spinnerSubject.setOnItemSelectedListener(this);

        multiSpinnerChapters.setOnItemSelectedListener(this);

        // Ticking either box opens the recipient dialog; unticking it clears that channel's flags.
        cbSMS.setOnCheckedChangeListener(this);
        cbEmail.setOnCheckedChangeListener(this);

        btnSelectFile.setOnClickListener(this);
        btnaddNote.setOnClickListener(this);
        btnOpenSummerNote.setOnClickListener(this);
        open_summernote.setOnClickListener(this);
        summernote_editor.setOnClickListener(this);
        btnLink.setOnClickListener(this);
        btnLink2.setOnClickListener(this);
        btnLink3.setOnClickListener(this);
        btnRemoveFile.setOnClickListener(this);
        // A picked file replaces the saved file name on screen and switches the update to the
        // new-file call.
        commonAttachment.setOnFileSelectedListener(new CommonAttachment.OnFileSelectedListener() {
            @Override
            public void onSelected(File chosenFile, String imgPath, String fileName) {

                withfile = true;
                file = chosenFile;
                imagePath = imgPath;
                tvFileUri.setText(fileName);
            }
        });

    }

    /**
     * Each branch turns the spinner's text into IDs or barcodes, or starts the next dependent
     * load: class loads subjects, and subject loads students and chapters.
     */
    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {

        switch (arg0.getId()) {
            // Each selected chapter name is matched to chapterNamesList ignoring case and spaces,
            // and the ID at the same index in chapterIDs is taken. Example: "Algebra, Geometry"
            // against names [geometry, algebra] and IDs [7, 3] gives [3, 7]. Duplicate names add
            // every matching ID.
            case R.id.spinnerChapters:
                selectedChapters = CommonValidation.getNonNullStringCustom(multiSpinnerChapters.getSelectedItem().toString(), "");
                // Cleared first, so the list always reflects the current selection only.
                selectedChapterList.clear();
                // The "Select" placeholder leaves the chapter list empty.
                if (!selectedChapters.equalsIgnoreCase("Select")) {
                    String[] selectedChapterArray = selectedChapters.split(",");
                    for (int i = 0; i < selectedChapterArray.length; i++) {
                        for (int j = 0; j < chapterNamesList.size(); j++) {
                            if (chapterNamesList.get(j).trim().equalsIgnoreCase(selectedChapterArray[i].trim())) {
                                selectedChapterList.add(chapterIDs.get(j));
                            }
                        }
                    }
                }
                break;
            case R.id.spinnerClass: { // for spinner Class

                // Falls back to "-" when the spinner text is null, so the equals checks below
                // never see null.
                selectedClass = CommonValidation.getNonNullStringCustom(spinnerClass.getSelectedItem().toString(), "-");

                // If the chosen class is the one the worksheet was saved with, the subject spinner
                // opens in edit mode with the saved subject preselected. Spaces after commas are
                // collapsed in "sub" first so it matches the spinner's entries. Any other class
                // loads a plain, unselected list.
                if (selectedClass.equals(cla)) {
                    // This also rewrites the field "sub" itself, so every later comparison against
                    // "sub" sees the collapsed value.
                    sub = sub.replaceAll(", ", ",");
                    commonSpinner.getSubjectSingleSelection(
                            branch,
                            academicyear,
                            usertype,
                            selectedClass,
                            spinnerSubject,
                            "edit",
                            sub,
                            false,
                            new CommonTPResponseListener() {
                                @Override
                                public void onResponseReceived(Boolean isReceived, List<String> response, List<String> response1) {

                                    // On a failed load the previous subject lists are kept.
                                    if (isReceived) {
                                        // The lists are replaced, not filled, so subjectLists and
                                        // subjectIdList must stay index-aligned for the subject
                                        // lookup.
                                        subjectLists = response;
                                        subjectIdList = response1;
                                    }
                                }
                            }
                    );

                } else {
                    commonSpinner.getSubjectSingleSelection(
                            branch,
                            academicyear,
                            usertype,
                            selectedClass,
                            spinnerSubject,
                            "",
                            "",
                            false,
                            new CommonTPResponseListener() {
                                @Override
                                public void onResponseReceived(Boolean isReceived, List<String> response, List<String> response1) {

                                    if (isReceived) {
                                        subjectLists = response;
                                        subjectIdList = response1;
                                    }
                                }
                            }
                    );

                }

                break;
            }
            // Same mapping as the chapter branch, from student names to barcodes. Example: "A B, C
            // D" against names [C D, A B] and barcodes [x2, x1] gives [x1, x2].
            case R.id.spinnerStudent: // for spinner Student
                selectedStudent = CommonValidation.getNonNullStringCustom(multiSpinnerStudent.getSelectedItem().toString(), "");
                selectedStudentBarCodeList.clear();
                List<String> tempSelectedStudentNameList = CommonString.getListFromCommaString(selectedStudent);
                for (int i = 0; i < tempSelectedStudentNameList.size(); i++) {
                    for (int j = 0; j < studentNameList.size(); j++) {
                        if (studentNameList.get(j).trim().equalsIgnoreCase(tempSelectedStudentNameList.get(i).trim())) {
                            selectedStudentBarCodeList.add(studentBarCodeList.get(j));
                        }
                    }
                }
                break;
            // The matched subject IDs go into both selectedSubjectList and tempSelectedSubject.
            // The temporary copy is handed to the chapter loader.
            case R.id.spinnerSubject: // for spinner Subject
                selectedSubject = CommonValidation.getNonNullStringCustom(spinnerSubject.getSelectedItem().toString(), "");
                selectedSubjectList.clear();
                List<String> tempSelectedSubject = new ArrayList<>();
                List<String> tempSelectedSubjectName = CommonString.getListFromCommaString(selectedSubject);
                for (int i = 0; i < tempSelectedSubjectName.size(); i++) {
                    for (int j = 0; j < subjectLists.size(); j++) {
                        if (subjectLists.get(j).trim().equalsIgnoreCase(tempSelectedSubjectName.get(i).trim())) {
                            selectedSubjectList.add(subjectIdList.get(j));
                            tempSelectedSubject.add(subjectIdList.get(j));
                        }
                    }
                }

                Log.e("chapter log2",""+sbi);
                // ", " is collapsed to "," so that "Math, Science" and "Math,Science" compare
                // equal with the saved subject.
                selectedSubject =selectedSubject.replaceAll(", ",",");
                // The saved students and chapters are restored only when both the class and the
                // subject equal the saved ones.
                if(selectedClass.equals(cla)&&selectedSubject.equals(sub.replaceAll(", ",","))){
                    // unchanged class and subject: restore the saved students and chapters
                    getStudentsFromBarcode(stu);

                    // The local list named sub shadows the field sub only inside this block. It
                    // holds the trimmed saved subject IDs.
                    List<String> s = CommonString.getListFromCommaStringWithoutSpace(sbi);
                    List<String> sub = new ArrayList<>();
                    for(int i=0;i<s.size();i++){
                        sub.add(i,s.get(i).trim());
                    }
                    Log.e("chapter log3",""+sub);
                    getChapterNameByChapterId(sub);

                }else {
                    // With no matched subject ID, the student spinner is disabled.
                    if (selectedSubjectList.size() == 0) {
                        multiSpinnerStudent.setEnabled(false);
                    } else {
                        multiSpinnerStudent.setEnabled(true);

                    }
                    // Loads an unselected student list for the chosen class and subject IDs.
                    commonSpinner.getStudentByClassAndSubject(
                            branch,
                            academicyear,
                            multiSpinnerStudent,
                            "",
                            "",
                            false,
                            new CommonTPResponseListener() {
                                @Override
                                public void onResponseReceived(Boolean isReceived, List<String> response, List<String> busno) {

                                    if (isReceived) {
                                        studentNameList = response;
                                        studentBarCodeList = busno;
                                    }

                                }
                            }, selectedClass, selectedSubjectList

                    );

                    // Loads an unselected chapter list for the class and the subject IDs matched
                    // above.
                    commonSpinner.getChaptersCheckboxSpinnerWithoutSesctionAdv(
                            branch,
                            academicyear,
                            selectedClass,
                            tempSelectedSubject,
                            multiSpinnerChapters,
                            "",
                            "",
                            false,
                            new CommonResponseListenerTwoId() {
                                @Override
                                public void onResponseRecieved(Boolean isRecieved, List<String> response1, List<String> response2) {
                                    // Assigns both lists without checking the flag. The names and
                                    // IDs must stay index-aligned for the chapter lookup.
                                    chapterIDs = response2;
                                    chapterNamesList = response1;
                                }

                                @Override
                                public void onResponseRecieved(Boolean isRecieved, String response1, String response2) {

                                }
                            }
                    );
                }
                break;
        } // end of switch
    }


    /**
     * Clears only the selected text. The ID and barcode lists built earlier are left as they were.
     */
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
        switch (arg0.getId()) {
            case R.id.spinnerChapters:
                selectedChapters = "";
                break;
            case R.id.spinnerClass:
                selectedClass = "";
                break;
            case R.id.spinnerStudent:
                selectedStudent = "";
                break;
            case R.id.spinnerSubject:
                selectedSubject = "";
                break;
        }
    }

    /**
     * Unticking clears all five flags of that channel, so none of them is sent as "on" afterwards.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cbEmail:
                if (isChecked) {
                    alertDialogCheckBox("Email");
                } else {
                    notifyEmailStudent = false;
                    notifyEmailFather = false;
                    notifyEmailMother = false;
                    notifyEmailGuardiuan1 = false;
                    notifyEmailGuardiuan2 = false;
                }
                break;
            case R.id.cbSMS:
                if (isChecked) {
                    alertDialogCheckBox("SMS");
                } else {
                    notifySmsStudent = false;
                    notifySmsFather = false;
                    notifySmsMother = false;
                    notifySmsGuardiuan1 = false;
                    notifySmsGuardiuan2 = false;
                }
                break;
        }
    }

    /**
     * Shows the five recipients unticked, which matches the flags because unticking the channel
     * box clears them. Each tick writes straight into the matching flag.
     */
    public void alertDialogCheckBox(final String notify) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so OK is the only way out and the empty-selection rule below always
        // runs.
        builder.setCancelable(false);
        builder.setTitle("Select");
        builder.setMultiChoiceItems(new String[]{"Student", "Father", "Mother", "Guardian 1", "Guardian 2"}, new boolean[]{false, false, false, false, false}, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isBool) {
                // Compared ignoring case, so "SMS" from cbSMS matches here. Any other value
                // updates the email flags.
                if (notify.equalsIgnoreCase("Sms")) {
                    // The index order matches the item array: Student, Father, Mother, Guardian 1,
                    // Guardian 2.
                    switch (which) {
                        case 0:
                            notifySmsStudent = isBool;
                            break;
                        case 1:
                            notifySmsFather = isBool;
                            break;
                        case 2:
                            notifySmsMother = isBool;
                            break;
                        case 3:
                            notifySmsGuardiuan1 = isBool;
                            break;
                        case 4:
                            notifySmsGuardiuan2 = isBool;
                            break;
                    }
                } else {
                    switch (which) {
                        case 0:
                            notifyEmailStudent = isBool;
                            break;
                        case 1:
                            notifyEmailFather = isBool;
                            break;
                        case 2:
                            notifyEmailMother = isBool;
                            break;
                        case 3:
                            notifyEmailGuardiuan1 = isBool;
                            break;
                        case 4:
                            notifyEmailGuardiuan2 = isBool;
                            break;

                    }
                }
            }
        });
        // A channel with no recipient ticked has its box unticked. Both channels are checked
        // whichever dialog was open.
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!notifySmsStudent && !notifySmsFather && !notifySmsMother && !notifySmsGuardiuan1 && !notifySmsGuardiuan2) {
                    cbSMS.setChecked(false);
                }
                if (!notifyEmailStudent && !notifyEmailFather && !notifyEmailMother && !notifyEmailGuardiuan1 && !notifyEmailGuardiuan2) {
                    cbEmail.setChecked(false);
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Handles submit, file removal or selection, opening the editor and the three link-row
     * toggles.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddNote:
                valid();
                break;
            // withfile becomes false so the old-file call is used. The saved name in fil is kept
            // but is sent only with a new file.
            case R.id.btnRemoveFile:
                withfile = false;
                tvFileUri.setText("");
                break;
            // The picker opens only if the camera permission is already granted. Otherwise this
            // tap only requests the permissions, with code 1002.
            case R.id.btnSelectFile:
                tvFileUri.setText("");
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1002);
                } else {
                    commonAttachment.openFileIntent();
                }
                break;
            case R.id.btnOpenSummerNote:
            case R.id.summernote_editor:
            case R.id.open_summernote:
                // The editor gets the current HTML in edit mode. Its result returns under request
                // code 13 to onActivityResult.
                Intent newIntent = new Intent(AdminWorksheetEditActivity.this, SummerNoteEdit.class);
                newIntent.putExtra("datatoedit", summerdata);
                newIntent.putExtra("mod", "edit");
                startActivityForResult(newIntent, 13);
                break;
            // The first tap shows row 2 and switches to a minus icon. Later taps close from the
            // last row: row 3 if it is visible, else row 2.
            case R.id.btnLink:
                if(isAdd){
                    isAdd = false;
                    btnLink.setImageResource(R.drawable.ic_minus_rounded);
                    findViewById(R.id.layoutLink2).setVisibility(View.VISIBLE);
                }else{
                    if( findViewById(R.id.layoutLink3).getVisibility()==View.VISIBLE){
                        isAdd2 = true;
                        btnLink2.setImageResource(R.drawable.ic_add_button_rounded);
                        findViewById(R.id.layoutLink3).setVisibility(View.GONE);
                    }else {
                        isAdd = true;
                        btnLink.setImageResource(R.drawable.ic_add_button_rounded);
                        findViewById(R.id.layoutLink2).setVisibility(View.GONE);
                    }
                }
                break;
            // Toggles row 3 and its icon.
            case R.id.btnLink2:
                if(isAdd2){
                    isAdd2 = false;
                    btnLink2.setImageResource(R.drawable.ic_minus_rounded);
                    findViewById(R.id.layoutLink3).setVisibility(View.VISIBLE);
                }else{
                    isAdd2 = true;
                    btnLink2.setImageResource(R.drawable.ic_add_button_rounded);
                    findViewById(R.id.layoutLink3).setVisibility(View.GONE);
                }
                break;
            // Closes row 3 and resets btnLink2 to plus, so its next tap reopens the row.
            case R.id.btnLink3:

                isAdd2 = true;
                btnLink2.setImageResource(R.drawable.ic_add_button_rounded);
                findViewById(R.id.layoutLink3).setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Checks class, subject, title and file size in that order and shows the first failure as a
     * toast. Only when all pass is the parameter map built and sent.
     */
    private void valid() {
        // selectedClass stays "" until the class spinner reports a selection.
        if (selectedClass.equalsIgnoreCase("Select")) {
            CommonToast.showToast(context, "Please Select Class.");
        }else if (selectedSubject.equalsIgnoreCase("Select") || selectedSubject.equalsIgnoreCase("") || selectedSubject.equalsIgnoreCase("Select Subject")) {
            CommonToast.showToast(context, "Please Select Subject.");
        } else if (etNoteName.getText().toString().isEmpty()) {
            CommonToast.showToast(context, "Note Name Filed is Empty.");
        } else if (withfile && commonAttachment.checkFileLimit(file)) {
            commonAttachment.alertFileLimit();
        } else {
            // Every value is wrapped as a text RequestBody for the multipart request.
            Map<String, RequestBody> noteParams = new HashMap<>();
            noteParams.put("requestfrom", CommonNetworking.toRequestBody(AppConfig.requestfrom));
            noteParams.put("branch", CommonNetworking.toRequestBody(branch));
            noteParams.put("academicyear", CommonNetworking.toRequestBody(academicyear));
            noteParams.put("username", CommonNetworking.toRequestBody(username));
            noteParams.put("usertype", CommonNetworking.toRequestBody(usertype));
            noteParams.put("mobileos", CommonNetworking.toRequestBody(AppConfig.Android));

            noteParams.put("class_name", CommonNetworking.toRequestBody(selectedClass.trim()));
            noteParams.put("department", CommonNetworking.toRequestBody(department));
            // The check boxes are sent as "on"/"off".
            noteParams.put("ishostel_check_worksheet_edit", CommonNetworking.toRequestBody((cbHostel.isChecked() ? "on" : "off")));
            noteParams.put("isdayboarder_check_worksheet_edit", CommonNetworking.toRequestBody((cbDayScholar.isChecked() ? "on" : "off")));
            // The class is sent twice: trimmed as "class_name" and as-is as "classu".
            noteParams.put("classu", CommonNetworking.toRequestBody(selectedClass));
            // Indexed keys; two barcodes become studentnameu[0] and studentnameu[1]. An empty list
            // sends no student keys.
            for (int i = 0; i < selectedStudentBarCodeList.size(); i++) {
                noteParams.put("studentnameu[" + i + "]", CommonNetworking.toRequestBody(selectedStudentBarCodeList.get(i)));
            }
            // Only the first matched subject ID is sent.
            noteParams.put("subjectu", CommonNetworking.toRequestBody(selectedSubjectList.get(0)));
            // Chapter IDs use indexed keys in the same way as students.
            for (int j = 0; j < selectedChapterList.size(); j++) {
                noteParams.put("syllabus_chapter_id_worksheetedit[" + j + "]", CommonNetworking.toRequestBody(selectedChapterList.get(j)));
            }
            noteParams.put("notes_nameu", CommonNetworking.toRequestBody(etNoteName.getText().toString()));
            noteParams.put("descriptionu", CommonNetworking.toRequestBody(getDescription()));
            // Each channel's box state is sent along with its five recipient flags.
            noteParams.put("usmscheck", CommonNetworking.toRequestBody(isOn(cbSMS.isChecked())));
            noteParams.put("uwparent_student", CommonNetworking.toRequestBody(isOn(notifySmsStudent)));
            noteParams.put("uwparent_father", CommonNetworking.toRequestBody(isOn(notifySmsFather)));
            noteParams.put("uwparent_mother", CommonNetworking.toRequestBody(isOn(notifySmsMother)));
            noteParams.put("uwparent_guardianone", CommonNetworking.toRequestBody(isOn(notifySmsGuardiuan1)));
            noteParams.put("uwparent_guardiantwo", CommonNetworking.toRequestBody(isOn(notifySmsGuardiuan2)));
            noteParams.put("uemailcheck", CommonNetworking.toRequestBody(isOn((cbEmail.isChecked()))));
            noteParams.put("uwparent_student_email", CommonNetworking.toRequestBody(isOn(notifyEmailStudent)));
            noteParams.put("uwparent_father_email", CommonNetworking.toRequestBody(isOn(notifyEmailFather)));
            noteParams.put("uwparent_mother_email", CommonNetworking.toRequestBody(isOn(notifyEmailMother)));
            noteParams.put("uwparent_guardianone_email", CommonNetworking.toRequestBody(isOn(notifyEmailGuardiuan1)));
            noteParams.put("uwparent_guardiantwo_email", CommonNetworking.toRequestBody(isOn(notifyEmailGuardiuan2)));
            // These three fields are sent only for a new file. previousfile carries the saved file
            // name.
            if (withfile) {
                noteParams.put("updatetype", CommonNetworking.toRequestBody("worksheetupdate"));
                noteParams.put("withfile", CommonNetworking.toRequestBody("yes"));
                noteParams.put("previousfile", CommonNetworking.toRequestBody(fil));
            }
            // Both IDs are always sent and identify the record being updated.
            noteParams.put("updateid", CommonNetworking.toRequestBody(fid));
            noteParams.put("notes_id", CommonNetworking.toRequestBody(noteid));
            worksheetUpdate(noteParams);
        }
    }

    /**
     * Converts a flag to the "on"/"off" form value used throughout the request and logs it.
     */
    public String isOn(boolean is) {
        String onoff = (is) ? "on" : "off";
        Log.e("email", onoff + " ");
        return onoff;

    }

    /**
     * Up to three video embeds are placed before the description HTML, followed by a newline. If
     * every part is empty, the result would be exactly "\n", and in that case an empty string is
     * returned.
     */
    public String getDescription() {
        // Example: one youtu.be link and no editor text give that link's iframe paragraph followed
        // by "\n".
        String description = getHtmlVideoLink(etYoutubeLink.getText().toString())+
                getHtmlVideoLink(etYoutubeLink2.getText().toString())+
                getHtmlVideoLink(etYoutubeLink3.getText().toString())+
                "\n"+
                summerdata;
        return description.equalsIgnoreCase("\n")?"":description;
    }

    /*
      for video.
     */
    public String getHtmlVideoLink(String link) {
        // A null link becomes "", which produces no embed.
        link = CommonValidation.getNonNullStringCustom(link, "");
        return (!link.equalsIgnoreCase(""))?(link.contains("https://www.youtube.com/watch?v=")?
                "<p><iframe frameborder='0' src='https://www.youtube.com/embed/" +
                        ((link.contains("https://www.youtube.com/watch?v="))?link.replace("https://www.youtube.com/watch?v=", ""):link) +
                        "?rel=0' width='100%' height='360' class='note-video-clip'></iframe><br></p>"
                :(link.contains("https://youtube.com/watch?v="))?
                "<p><iframe frameborder='0' src='https://www.youtube.com/embed/" +
                        link.replace("https://youtube.com/watch?v=", "") +
                        "?rel=0' width='100%' height='360' class='note-video-clip'></iframe><br></p>"
                :(link.contains("https://youtu.be/"))?
                "<p><iframe frameborder='0' src='https://www.youtube.com/embed/" +
                        link.replace("https://youtu.be/", "") +
                        "?rel=0' width='100%' height='360' class='note-video-clip'></iframe><br></p>":
                "<p><iframe frameborder='0' src=" +
                        ((link.contains("http://")?link.replace("http://", "https://"):link)) +
                        " width='100%' height='360' class='note-video-clip'></iframe><br></p>")
                :"";
    }

    /*
    for worksheet Update.
     */
    public void worksheetUpdate(Map<String, RequestBody> param) {
        // The loading dialog is shown before the request and dismissed in both callbacks.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        // A client on the Update/query/Worksheet/ path, built with three 30L values.
        TeacherNotesApiInterface taaf = CommonNetworking.getRetroClientCustomTimeout(context, "Update/query/Worksheet/",false,30L,30L,30L).create(TeacherNotesApiInterface.class);

        Call<com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result> call;
        Log.e("withfile",""+withfile);

        // The new file is sent as form part "userfileu", with its own name and the
        // multipart/form-data media type, alongside the parameter map.
        if (withfile) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("userfileu", file.getName(), requestFile);
            Log.e("filename",file.getName()+" ");

            call = taaf.noteUpdateWithNewFile(body, param); // withfile
        } else {
            // Without a new file only the parameter map is sent.
            call = taaf.noteUpdateWithOldFile(param); // withoutfile
        }

        // The request runs asynchronously, and its callbacks run after valid has returned.
        call.enqueue(new Callback<com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result>() {
            @Override
            public void onResponse(Call<com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result> call, Response<com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result> response) {
                Log.e("OnResponse"," "+response);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Any exception while reading the response is printed and otherwise ignored. The
                // dialog has already been dismissed.
                try {
                    if (response.isSuccessful()) {
                        // A true error flag in the body gives the generic error toast. Otherwise
                        // the activity returns result code 1009 to its caller and closes.
                        if (response.body().getError()) {
                            CommonToast.somethingWentWrong(context);
                        } else {
                            CommonToast.showToast(context, "Worksheet update Successfully");
                            AdminWorksheetEditActivity.this.setResult(1009);
                            AdminWorksheetEditActivity.this.finish();

                        }
                    } else {
                        CommonToast.somethingWentWrong(context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result> call, Throwable t) {
                // Every failure shows the generic error toast. Timeouts also show a
                // slow-connection message.
                Log.e("error"," "+t.getMessage());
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
     * Every result goes to commonAttachment first, so file picks are handled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        commonAttachment.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the editor (request 13) that carries "summerdata" replaces the
        // description. Otherwise the current HTML is kept.
        if (resultCode == RESULT_OK) {
            if (requestCode == 13) {
                if (data.hasExtra("summerdata")) {
                    Log.d("summerdata", data.getExtras().getString("summerdata"));
                    summerdata = data.getExtras().getString("summerdata");
                    tvDescription.setText(CommonHTMLParser.getParsedHTML(summerdata));
                }
            }
        }
    }

    /**
     * Up closes the screen without setting a result and without sending an update.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches the students for the saved barcodes, joins their names as "First Last" with commas,
     * and reloads the student spinner in edit mode with those names preselected.
     */
    private void getStudentsFromBarcode(String student_barcode) {

        // Every "|" is removed from the saved barcode string before it is sent.
        String studentClass = student_barcode.replace("|","");
        Log.e("studentclass",""+studentClass);

        // This dialog is dismissed in every response and failure branch below.
        CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);
        String first = AppConfig.mobile_common_api;
        String mURL = first + "getMultipleStudentsByBarcode/";

        AdminHomeworkAdvApiInterface d = CommonNetworking.getRetroClient(context,mURL, false).create(AdminHomeworkAdvApiInterface.class);

        Call<AdminHomeworkJSONResponse> f = d.getStudentList(AppConfig.requestfrom, branch, academicyear,username,studentClass);

        f.enqueue(new Callback<AdminHomeworkJSONResponse>() {
            @Override
            public void onResponse(Call<AdminHomeworkJSONResponse> call, Response<AdminHomeworkJSONResponse> response) {

                if (response.isSuccessful()) {
                    // The error flag is read before the dialog is dismissed.
                    Boolean error = response.body().getError();
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    if (error) {
                        Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT).show();
                    } else {

                        List<AdminHomeworkData> grouplist = response.body().getHomeworkList();

                        String mdata = "";

                        // Only the last name has no trailing comma; three students give "A B,C D,E
                        // F". An empty list leaves the string "".
                        for (int i = 0; i < grouplist.size(); i++) {

                            if ((grouplist.size()-1) == i) {
                                mdata = mdata + grouplist.get(i).getFirstname() + " " + grouplist.get(i).getLastname();
                            } else {
                                mdata = mdata + grouplist.get(i).getFirstname() + " " + grouplist.get(i).getLastname() + ",";
                            }
                        }


                        Log.e("studentclass", mdata + "");



                        // The class and subject IDs used here are the ones current when the
                        // response arrives.
                        commonSpinner.getStudentByClassAndSubject(
                                branch,
                                academicyear,
                                multiSpinnerStudent,
                                "edit",
                                mdata,
                                false,
                                new CommonTPResponseListener() {
                                    @Override
                                    public void onResponseReceived(Boolean isReceived, List<String> response, List<String> busno) {

                                        if (isReceived) {
                                            studentNameList = response;
                                            studentBarCodeList = busno;
                                        }

                                    }
                                }, selectedClass, selectedSubjectList
                        );


                    }
                }else{
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    CommonToast.serverErrorToast(context);

                }
            }

            @Override
            public void onFailure(Call<AdminHomeworkJSONResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                // Timeouts get a slow-connection message and malformed JSON gets a server-error
                // toast. Other failures are only logged.
                if(t instanceof SocketTimeoutException){
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

                Log.d("Error",String.valueOf(t.getMessage()));

                if (t instanceof MalformedJsonException) {

                    CommonToast.showToast(context,"Server Error");

                }

            }
        });
    }

    /**
     * The parameter holds the trimmed saved subject IDs. The saved chapter IDs in chp are resolved
     * to names for the current class first, and those names are then preselected in a chapter
     * spinner loaded for these subjects.
     */
    public void getChapterNameByChapterId(final List<String> subId){

        CommonApis.GetChapterNameFromCommonWiseIds(context,selectedClass,chp,new CommonResponseStringListener() {
            @Override
            public void onResponseRecieved(Boolean isRecieved, String response) {
                // On failure the chapter spinner is not reloaded.
                if(isRecieved){
                    Log.e("chapter log4",""+subId);
                    commonSpinner.getChaptersCheckboxSpinnerWithoutSesctionAdv(
                            branch,
                            academicyear,
                            selectedClass,
                            subId,
                            multiSpinnerChapters,
                            "edit",
                            response+"",
                            false,
                            new CommonResponseListenerTwoId() {
                                @Override
                                public void onResponseRecieved(Boolean isRecieved, List<String> response1, List<String> response2) {
                                    // The replaced lists keep names and IDs index-aligned for
                                    // later chapter selections.
                                    chapterIDs = response2;
                                    chapterNamesList = response1;
                                }

                                @Override
                                public void onResponseRecieved(Boolean isRecieved, String response1, String response2) {

                                }
                            }
                    );

                }
            }
        });

    }



}
