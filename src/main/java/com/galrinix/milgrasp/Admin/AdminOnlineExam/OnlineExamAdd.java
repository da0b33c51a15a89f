/*
 * Runs the screen that creates an online exam. On start it fills the exam-name and class pickers
 * through the shared spinner helper. Picking a class loads its subjects, and picking a subject
 * loads that subject's chapters and the class's students. Checkbox and radio listeners keep string
 * flags in fields. getJsonObjectData later reads those flags together with the form text to build
 * one JSON object. The Next button validates the form, and only when every required check passes
 * does it call addExam. addExam posts the JSON and, on success, opens OnlineExamAddQuestions with
 * the new exam id and the form values, then closes this screen.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.google.android.material.textfield.TextInputLayout;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPResponseListener;
import com.galrinix.milgrasp.Common.CommonResponseListenerThreeId;
import com.galrinix.milgrasp.Common.CommonResponseListenerTwoId;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SharedPreference.SubjectDDSP;
import com.galrinix.milgrasp.SummerNote.SummerNoteEdit;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnlineExamAdd extends AppCompatActivity {

    /**
     * Set to true in onActivityResult when edited instructions come back. onResume reads it,
     * resets it and applies the HTML once more.
     */
    boolean backFromChild = false;
    Context context;
    CardView card_subject,card_chapter,card_student;
    EditText etStartDate, etEndDate, etStartTime, etEndTime, etExitAllowed, etTotalMarks, etNegativeMarking, et_duration, edit_full_screen_allow;
    TextInputLayout input_layout_start_date, input_layout_end_date, input_layout_start_time, input_layout_end_time, input_layout_total_marks, input_layout_duration;
    CheckBox chkFixIntervalTest, chkHostel, chkDayBoarder, chkFullscreen, chkVideo, chkAudio, chkPhotoProctor, chk_exam_feedback, chk_teacher_feedback;
    Button btn_cancel, btn_next;
    SingleSpinnerSearchFinal spinner_exam_name, spinnerSubject, spinnerClass;
    Spinner spinner_question_auto_picking, spinnerRetake;
    SubjectDDSP subjectDDSP;
    MultiSpinnerSerachWithoutSection spinner_chapter;
    String selectedClass, selected_chapter;
    LinearLayout layoutAdvance, layout_advance, layoutAdvanceOption;
    TextView tvInstruction, tvAdvanceOptions;
    RelativeLayout rl_advance_option;
    RadioGroup rgGoBack, rgAnswerPreference, rgRetake;
    String selectedRadioButtonFullScreenExitAllow, selectedRadioButtonGoBack, selectedRadioButtonAnswerPref, summerdata;
    EditText edit_instructions;
    ImageView img_option_more, img_option_less;
    /**
     * The exam name list, semester name list and exam id list are replaced together by the
     * exam-name response. getJsonObjectData finds the selected name's index here and reads the id
     * at the same index in exam_id_list. The two lists must therefore keep the same length and
     * order.
     */
    List<String> exam_name_list = new ArrayList<String>();
    List<String>  semester_name = new ArrayList<String>();
    List<String>  exam_id_list = new ArrayList<String>();
    MultiSpinnerSearch spinner_student;
    TextView tv_chapter_label,tv_student_label,tv_subject_label;
    CommonSpinner commonSpinner;
    /**
     * tab starts as "my" and is overwritten from the "Tab" extra, with "My" as the fallback,
     * whenever the intent has extras. getJsonObjectData compares it case-insensitively, so the
     * default "my" still maps to "mytab".
     */
    String branch, academicyear, usertype, username, department, barcode,tab = "my";
    TextView tv_class_error,tv_subject_error,tv_exam_name_error,tv_duration;
    /**
     * These flag strings go into the JSON exactly as held. The start values are what gets sent if
     * the matching checkbox is never toggled. The two feedback flags use "1"/"0", while the other
     * flags use "Yes"/"No".
     */
    String fixed_interval_test="No",hostel="Yes",day_border="Yes",exam_feedback="0",teacher_feedback="0";
    boolean isSummerNoteSelected;

    String subjectid="";

    List<String> sp_id = new ArrayList<>();

    /**
     * The subject name and subject id lists are replaced by the subject response. listSubjectId is
     * indexed by the subject spinner's selected position, so its order must match the names shown
     * in that spinner.
     */
    private List<String> listSubjectId = new ArrayList<>();
    private List<String> listSubjectName = new ArrayList<>();

    /**
     * The chapter name and chapter id lists are parallel: the id at index j belongs to the name at
     * index j. selectedChapterId is declared but filled nowhere in this class.
     */
    private List<String> listChapterId = new ArrayList<>();
    private List<String> listChapterName = new ArrayList<>();
    private List<String> selectedChapterId = new ArrayList<>();

    /**
     * The three labels of the question-picking spinner. The selected label text itself is sent as
     * "questionpick", so renaming a label changes the value sent.
     */
    private List<String> qutnAutoPickList = new ArrayList<>();

    String selectedSubject, selectedSubjectId, selected_subject;

    /**
     * Both lists are rebuilt from scratch on every selection in the student and chapter spinners.
     * getJsonObjectData sends them as the "studentname" and "chapterid" arrays, and they are empty
     * if nothing was picked.
     */
    List<String> final_barcode_list = new ArrayList<>();
    List<String> finalchapterid_list = new ArrayList<>();
    /**
     * These stay null until the student response arrives. The matching loop sits inside a try, so
     * a selection made before then leaves final_barcode_list empty.
     */
    List<String> student_list, student_barcode_list;
    List<String> subjectid_list;
    List<String> subid_list;

    /**
     * The proctoring and navigation flags are sent as "Yes"/"No". answerPref holds one of the
     * three answer-preference labels, and "Hide Forever" is used until a radio choice changes it.
     */
    String photo_proctor = "No";
    String full_screen = "No";
    String audio = "No";
    String video = "No";
    String fullScreenExitAllowed = "No";
    String goBack = "No";
    String answerPref = "Hide Forever";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view lookup below depends on this layout having been set first.
        setContentView(R.layout.activity_online_exam_add);
        context = this;
        getSupportActionBar().setTitle("Add Exam");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // subjectDDSP is created here but not read anywhere else in this class.
        subjectDDSP = new SubjectDDSP(context);

        layoutAdvance = findViewById(R.id.layout_advance);

        spinner_exam_name = findViewById(R.id.spinner_exam_name);
        etTotalMarks = findViewById(R.id.et_totalmarks);
        etNegativeMarking = findViewById(R.id.et_negativemarking);

        etStartDate = findViewById(R.id.et_startdate);
        etEndDate = findViewById(R.id.et_enddate);
        chkFixIntervalTest = findViewById(R.id.chk_fixed_interval);
        et_duration = findViewById(R.id.et_duration);

        tv_subject_label = findViewById(R.id.tv_subject_label);
        tv_chapter_label = findViewById(R.id.tv_chapter_label);
        tv_student_label = findViewById(R.id.tv_student_label);
        card_subject = findViewById(R.id.card_subject);
        card_chapter = findViewById(R.id.card_chapter);
        card_student = findViewById(R.id.card_student);

        tv_duration = findViewById(R.id.tv_duration);

        etStartTime = findViewById(R.id.et_starttime);
        etEndTime = findViewById(R.id.et_endtime);
        chkHostel = findViewById(R.id.chk_hostel);
        chkDayBoarder = findViewById(R.id.chk_dayboarder);
        rgGoBack = findViewById(R.id.rg_navigation);
        rl_advance_option = findViewById(R.id.rl_advance_option);
        edit_full_screen_allow = findViewById(R.id.edit_full_screen_allow);

        input_layout_total_marks = findViewById(R.id.input_layout_total_marks);
        input_layout_start_date = findViewById(R.id.input_layout_start_date);
        input_layout_end_date = findViewById(R.id.input_layout_end_date);
        input_layout_start_time = findViewById(R.id.input_layout_start_time);
        input_layout_end_time = findViewById(R.id.input_layout_end_time);
        input_layout_duration = findViewById(R.id.input_layout_duration);

        rgAnswerPreference = findViewById(R.id.rg_answer_preference);
        chkPhotoProctor = findViewById(R.id.chk_photo_proctor);
        chkFullscreen = findViewById(R.id.chk_fullscreen);
        chkVideo = findViewById(R.id.chk_video);
        chkAudio = findViewById(R.id.chk_audio);

        tv_exam_name_error = findViewById(R.id.tv_exam_name_error);
        tv_class_error = findViewById(R.id.tv_class_error);
        tv_subject_error = findViewById(R.id.tv_subject_error);

        spinnerClass = findViewById(R.id.spinner_class);
        spinnerSubject = findViewById(R.id.spinner_subject);
        spinner_chapter = findViewById(R.id.spinner_chapter);
        spinner_student = findViewById(R.id.spinner_student);

        btn_next = findViewById(R.id.btn_next);
        btn_cancel = findViewById(R.id.btn_cancel);

        spinner_question_auto_picking = findViewById(R.id.spinner_question_auto_picking);
        layoutAdvanceOption = findViewById(R.id.layoutAdvanceOption);
        layout_advance = findViewById(R.id.layout_advance);
        edit_instructions = findViewById(R.id.edit_instructions);
        img_option_more = findViewById(R.id.img_option_more);
        img_option_less = findViewById(R.id.img_option_less);

        chk_exam_feedback=findViewById(R.id.chk_exam_feedback);
        chk_teacher_feedback=findViewById(R.id.chk_teacher_feedback);

        // The order here fixes the spinner positions. Only the chosen text is used later, not its
        // index.
        qutnAutoPickList.add("Same for all students");
        qutnAutoPickList.add("Randomize Questions");
        qutnAutoPickList.add("Randomize Question & Answers");

        // A plain platform adapter is used here because these three fixed choices need no server
        // lookup.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                context, android.R.layout.simple_spinner_item, qutnAutoPickList);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_question_auto_picking.setAdapter(spinnerArrayAdapter);

        // The branch, academic year, user type, username, department and barcode are read once
        // from local storage. They feed the spinner queries below and the POST parameters in
        // addExam.
        UserDataSQLite userDataSQLite = new UserDataSQLite(this);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        department = userDataSQLite.getDepartment();
        barcode = userDataSQLite.getBarcode();

        // The calling screen may pass "Tab" to say which listing the exam is created from. Without
        // extras, the field keeps its start value.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            tab = bundle.getString("Tab", "My");
        }

        commonSpinner = new CommonSpinner(context);
        // The helper reports through two overloads. The single-id form only shows a toast when
        // nothing was received. The list form stores the semester, exam-name and exam-id lists
        // used later to turn the chosen name into an id.
        commonSpinner.getbindgradeExam(branch, academicyear, usertype, spinner_exam_name, "","", false, new CommonResponseListenerThreeId() {
            @Override
            public void onResponseRecieved(Boolean isReceived, String selectedId, String selectedName, String listing) {
                if (!isReceived) {
                    Toast.makeText(context, "No Exam found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponseRecieved(Boolean isReceived, List<String> listSemName, List<String> listExamNam, List<String> listExamId) {
                if (isReceived) {
                    // These keep the helper's own list references rather than copies, replacing
                    // the empty lists set at declaration.
                    exam_id_list = listExamId;
                    exam_name_list = listExamNam;
                    semester_name = listSemName;

                } else
                    Toast.makeText(context, "No Exam found", Toast.LENGTH_SHORT).show();
            }
        });
        // This fills the class spinner with no callback. The item-selected listener set further
        // down reacts to the user's choice.
        commonSpinner.getClassByClassTableSingleSelect(tab,branch, academicyear, barcode, usertype, spinnerClass, "", "", false);
        //************************************************ Advance Options ********************************************************//
        //************************************************ Advance Options ********************************************************//

        chkFixIntervalTest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                // Each checkbox listener below simply mirrors the checked state into its string
                // flag. Nothing is validated until Next is pressed.
                if (check) {
                    fixed_interval_test = "Yes";
                } else {
                    fixed_interval_test = "No";
                }
            }
        });


        chkHostel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                if (check) {
                    hostel = "Yes";
                } else {
                    hostel = "No";
                }
            }
        });

        chkDayBoarder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                if (check) {
                    day_border = "Yes";
                } else {
                    day_border = "No";
                }
            }
        });

        // The feedback checkboxes store "1" or "0" instead of "Yes"/"No". These values go out as
        // "examfor" and "tearchfor".
        chk_exam_feedback.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                if (check) {
                    exam_feedback = "1";
                } else {
                    exam_feedback = "0";
                }
            }
        });

        chk_teacher_feedback.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                if (check) {
                    teacher_feedback = "1";
                } else {
                    teacher_feedback = "0";
                }
            }
        });

        rgGoBack.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // findViewById returns null when the group is cleared (checkId -1), and goBack
                // then falls back to "No". Labels are matched case-insensitively. Any other label
                // leaves goBack as it was.
                RadioButton rb = (RadioButton) radioGroup.findViewById(checkId);
                if (null != rb) {
                    selectedRadioButtonGoBack = String.valueOf(rb.getText());
                    if (selectedRadioButtonGoBack.equalsIgnoreCase("Allow going back")) {
                        goBack = "Yes";
                    } else if (selectedRadioButtonGoBack.equalsIgnoreCase("Don't allow to go back")) {
                        goBack = "No";
                    }
                } else {
                    goBack = "No";
                }
            }
        });

        rgAnswerPreference.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // This follows the same pattern as the go-back group. Only the three known labels
                // change answerPref, and a cleared group resets it to "Hide Forever".
                RadioButton rb = (RadioButton) radioGroup.findViewById(checkId);
                if (null != rb) {
                    selectedRadioButtonAnswerPref = String.valueOf(rb.getText());
                    if (selectedRadioButtonAnswerPref.equalsIgnoreCase("Hide until end of paper")) {
                        answerPref = "Hide until end of paper";
                    } else if (selectedRadioButtonAnswerPref.equalsIgnoreCase("Show immediately after attempt")) {
                        answerPref = "Show immediately after attempt";
                    } else if (selectedRadioButtonAnswerPref.equalsIgnoreCase("Hide Forever")) {
                        answerPref = "Hide Forever";
                    }
                } else {
                    answerPref = "Hide Forever";
                }
            }
        });

        chkPhotoProctor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                if (check) {
                    photo_proctor = "Yes";
                } else {
                    photo_proctor = "No";
                }
            }
        });
        chkFullscreen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                if (check) {

                    full_screen = "Yes";
                } else {
                    full_screen = "No";
                }
            }
        });
        chkVideo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                if (check) {

                    video = "Yes";
                } else {

                    video = "No";
                }
            }
        });
        chkAudio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                if (check) {
                    audio = "Yes";
                } else {
                    audio = "No";
                }
            }
        });

        // A second helper replaces the one created above. The class and subject listeners use this
        // instance.
        commonSpinner = new CommonSpinner(this);

        layoutAdvanceOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This toggles the advanced section and swaps the more and less arrows. isShown is
                // also false when a parent view is hidden, so the else branch expands the section
                // only when it is truly GONE. A merely INVISIBLE section does not react.
                if (layout_advance.isShown()) {
                    layout_advance.setVisibility(View.GONE);
                    img_option_more.setVisibility(View.VISIBLE);
                    img_option_less.setVisibility(View.GONE);
                } else if (layout_advance.getVisibility() == View.GONE) {
                    layout_advance.setVisibility(View.VISIBLE);
                    img_option_more.setVisibility(View.GONE);
                    img_option_less.setVisibility(View.VISIBLE);
                }
            }
        });

        edit_instructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Result comes back in onActivityResult with request code 13
                Intent intent=new Intent(OnlineExamAdd.this, SummerNoteEdit.class);
                // The current HTML is passed so the editor opens with the earlier text. On the
                // first open summerdata is still null.
                intent.putExtra("datatoedit",summerdata);
                intent.putExtra("mod","add");
                startActivityForResult(intent,13);
            }
        });
        //************************************************ Advance Options ********************************************************//
        //************************************************ Advance Options ********************************************************//

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the screen without saving anything.
                finish();
            }
        });

        spinnerClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner's selected text doubles as the class name sent to the server.
                // "Select Class" is the placeholder entry.
                selectedClass = spinnerClass.getSelectedItem().toString();

                // Choosing a real class reveals the subject picker and reloads subjects for it.
                // Going back to the placeholder does not hide a subject picker that was already
                // shown.
                if (!selectedClass.equalsIgnoreCase("Select Class")) {
                    tv_subject_label.setVisibility(View.VISIBLE);
                    card_subject.setVisibility(View.VISIBLE);
                    commonSpinner.getSubjectByClassTableSingleSelect(tab,branch, academicyear, barcode, usertype, selectedClass, spinnerSubject, "", "", false, new CommonTPResponseListener() {
                        @Override
                        public void onResponseReceived(Boolean isReceived, List<String> list, List<String> list2) {
                            if (isReceived) {
                                // The helper returns names in the first list and ids in the
                                // second. They are stored swapped into the matching fields here.
                                listSubjectId = list2;
                                listSubjectName = list;
                            }
                        }
                    });
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerSubject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
               // The placeholder shows the subject error. A real subject hides the error and
               // reveals the chapter and student pickers.
               selected_subject = spinnerSubject.getSelectedItem().toString();
                if (selected_subject.equalsIgnoreCase("Select Subject")) {
                    tv_subject_error.setVisibility(View.VISIBLE);
                } else {
                    tv_subject_error.setVisibility(View.GONE);
                    tv_chapter_label.setVisibility(View.VISIBLE);
                    card_chapter.setVisibility(View.VISIBLE);
                    tv_student_label.setVisibility(View.VISIBLE);
                    card_student.setVisibility(View.VISIBLE);
                    selectedSubject = CommonValidation.getNonNullStringCustom(spinnerSubject.getSelectedItem().toString(), "");

                    // The id is taken by position in listSubjectId. If that list is still empty,
                    // the previous selectedSubjectId, or null the first time, is passed to the
                    // chapter query.
                    if (listSubjectId.size() != 0) {
                        selectedSubjectId = listSubjectId.get(spinnerSubject.getSelectedPos());
                    }
                    // Chapters are requested for just this one subject, wrapped as a one-element
                    // list.
                    commonSpinner.getChaptersCheckboxSpinnerWithoutSesctionAdv(branch, academicyear, selectedClass, Collections.singletonList(selectedSubjectId), spinner_chapter, "", "", false, new CommonResponseListenerTwoId() {
                        @Override
                        public void onResponseRecieved(Boolean isReceived, List<String> listChapName, List<String> listChapterId) {
                            // Both chapter lists are stored whether or not isReceived is true,
                            // replacing those of any earlier subject.
                            OnlineExamAdd.this.listChapterId = listChapterId;
                            OnlineExamAdd.this.listChapterName = listChapName;
                        }

                        @Override
                        public void onResponseRecieved(Boolean isReceived, String selectedId, String selectedName) {

                        }
                    });

                    // Students are loaded by class, with sp_id passed as the last argument. The
                    // names and barcodes come back as parallel lists.
                    commonSpinner.getStudentByClassAndSubject(branch, academicyear, spinner_student, "", "", false, new CommonTPResponseListener() {
                        @Override
                        public void onResponseReceived(Boolean isReceived, List<String> list_box_details_name, List<String> list_box_details_id) {
                            if (isReceived) {
                                student_list = list_box_details_name;
                                student_barcode_list = list_box_details_id;
                            }
                        }
                    }, selectedClass, sp_id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_chapter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner's selected text lists the chosen chapter names. Each name is matched
                // case-insensitively against listChapterName, and the id at the same index is
                // appended. For example, picking "Algebra" and "Geometry" from names [Algebra,
                // Geometry, Trig] with ids [11, 12, 13] gives [11, 12]. Two chapters sharing a
                // name add both ids.
                selected_chapter = spinner_chapter.getSelectedItem().toString();

                finalchapterid_list = new ArrayList<>();
                List<String> selectedPKeys = CommonString.getListFromCommaString(spinner_chapter.getSelectedItem().toString());
                // Any exception, such as chapter lists not yet loaded, is swallowed.
                // finalchapterid_list then keeps whatever was matched before the failure.
                try {

                    for (int i = 0; i < selectedPKeys.size(); i++)
                        for (int j = 0; j < listChapterId.size(); j++) {
                            if (selectedPKeys.get(i).equalsIgnoreCase(listChapterName.get(j))) {
                                finalchapterid_list.add(listChapterId.get(j));
                            }
                        }

                } catch (Exception e) {

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_student.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This works like the chapter mapping. Selected student names are matched against
                // student_list, and the barcode at the same index is collected into
                // final_barcode_list for the JSON "studentname" array.
                final_barcode_list = new ArrayList<>();
                List<String> selectedPKeys = CommonString.getListFromCommaString(spinner_student.getSelectedItem().toString());
                try {
                    for (int i = 0; i < selectedPKeys.size(); i++)
                        for (int j = 0; j < student_barcode_list.size(); j++) {
                            if (selectedPKeys.get(i).equalsIgnoreCase(student_list.get(j))) {
                                final_barcode_list.add(student_barcode_list.get(j));
                            }
                        }
                } catch (Exception e) {

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        etStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date. Its month comes zero-based from the dialog,
                // hence the +1 when formatting.
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String day_of_week = new SimpleDateFormat("EEEE").format(new Date(year, monthOfYear, dayOfMonth - 1));
                        // The shown date is dd/MM/yyyy with two-digit day and month from
                        // checkDigit. For example, day 5 of month index 2 in year Y gives
                        // "05/03/Y". This text is what gets validated and sent as "startdate".
                        String today_date = checkDigit(dayOfMonth) + "/" + checkDigit(monthOfYear + 1) + "/" + year;
                        String db_date = checkDigit(monthOfYear + 1) + "/" + checkDigit(dayOfMonth) + "/" + year;
                        etStartDate.setText(today_date);
                    }
                }, year, month, day);
                datePickerDialog.show();
            }
        });


        etEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String day_of_week = new SimpleDateFormat("EEEE").format(new Date(year, monthOfYear, dayOfMonth - 1));
                        // The end date is formatted the same way as the start date and sent as
                        // "endate".
                        String today_date = checkDigit(dayOfMonth) + "/" + checkDigit(monthOfYear + 1) + "/" + year;
                        String db_date = checkDigit(monthOfYear + 1) + "/" + checkDigit(dayOfMonth) + "/" + year;
                        etEndDate.setText(today_date);
                    }
                }, year, month, day);
                datePickerDialog.show();
            }
        });

        etStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog shows a 12-hour face, but the callback receives a 0-23 hour. Only the
                // minute is zero-padded, so 9:05 becomes "9:05" and 14:30 becomes "14:30".
                final Calendar cldr = Calendar.getInstance();
                int hour = cldr.get(Calendar.HOUR_OF_DAY);
                int minutes = cldr.get(Calendar.MINUTE);

                TimePickerDialog picker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker tp, int sHour, int sMinute) {
                        if (sMinute < 10) {
                            etStartTime.setText(sHour + ":0" + sMinute);
                        } else {
                            etStartTime.setText(sHour + ":" + sMinute);
                        }
                    }
                }, hour, minutes, false);
                picker.setTitle("Select Time");
                picker.show();
            }
        });
        etEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This mirrors the start-time picker. The resulting H:mm text is what "endtime"
                // carries.
                final Calendar cldr = Calendar.getInstance();
                int hour = cldr.get(Calendar.HOUR_OF_DAY);
                int minutes = cldr.get(Calendar.MINUTE);

                TimePickerDialog picker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker tp, int sHour, int sMinute) {
                        if (sMinute < 10) {
                            etEndTime.setText(sHour + ":0" + sMinute);
                        } else {
                            etEndTime.setText(sHour + ":" + sMinute);
                        }
                    }
                }, hour, minutes, false);
                picker.setTitle("Select Time");
                picker.show();
            }
        });

        spinner_exam_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A real exam choice only clears the error here. Setting the error is left to the
                // Next button.
                String Item = spinner_exam_name.getSelectedItem().toString();

                if (!Item.equalsIgnoreCase("Select Exam")) {
                    tv_exam_name_error.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        et_duration.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                /* Common error messages*/

                String time = et_duration.getText().toString().trim();
                if (!time.isEmpty()) {
                    if (isValidDuration(time)) {
                        // The text is split at the colon. For example, "1:30" gives 1 and 30 and
                        // passes. A second part above 60, such as "1:75", is rejected.
                        String minsec[] = time.split(":");
                        int min = Integer.parseInt(minsec[0]);
                        int sec = Integer.parseInt(minsec[1]);
                        if (sec > 60) {
                            input_layout_duration.setError("Minutes is greater than 60");
                            requestFocus(et_duration);
                        }
                    } else {
                        input_layout_duration.setError("Please add duration in HH:MM format");
                        requestFocus(et_duration);
                    }
                } else {
                    input_layout_duration.setError("Please enter duration");
                    requestFocus(et_duration);
                }

                // The spinner values are re-read at click time so the checks and the JSON use the
                // current choices.
                selectedClass = spinnerClass.getSelectedItem().toString();
                String exam_name = spinner_exam_name.getSelectedItem().toString();

                if (exam_name.equalsIgnoreCase("Select Exam")) {
                    tv_exam_name_error.setVisibility(View.VISIBLE);
                } else {
                    tv_exam_name_error.setVisibility(View.GONE);
                }

                if (selectedClass.equalsIgnoreCase("Select Class")) {
                    tv_class_error.setVisibility(View.VISIBLE);
                } else {
                    tv_class_error.setVisibility(View.GONE);
                }
                // setError("") puts the field back to a non-error look once it has a value.
                if (etTotalMarks.getText().toString().trim().isEmpty()) {
                    input_layout_total_marks.setError("Enter Total Marks");
                    requestFocus(etTotalMarks);
                } else {
                    input_layout_total_marks.setError("");
                }
                if (etStartDate.getText().toString().trim().isEmpty()) {
                    input_layout_start_date.setError("Enter Start Date");
                    requestFocus(etStartDate);
                } else {
                    input_layout_start_date.setError("");
                }
                if (etEndDate.getText().toString().trim().isEmpty()) {
                    input_layout_end_date.setError("Enter End Date");
                    requestFocus(etEndDate);
                } else {
                    input_layout_end_date.setError("");
                }

                // A fixed-interval test also needs both start and end times. The nesting means
                // only the first missing field is flagged in this branch.
                if(fixed_interval_test .equalsIgnoreCase("yes"))
                {
                    if (etStartTime.getText().toString().trim().isEmpty()) {
                        input_layout_start_time.setError("Enter Start Time");
                        requestFocus(etStartTime);
                    } else {
                        if (etEndTime.getText().toString().trim().isEmpty()) {
                            input_layout_end_time.setError("Enter End Time");
                            requestFocus(etEndTime);
                        } else {
                            if (et_duration.getText().toString().trim().isEmpty()) {
                                input_layout_duration.setError("Enter Exam Duration");
                                requestFocus(et_duration);
                            } else {
                                // The duration is checked again here because the first check above
                                // only set an error without stopping.
                                if (isValidDuration(time)) {
                                    String minsec[] = time.split(":");
                                    int min = Integer.parseInt(minsec[0]);
                                    int sec = Integer.parseInt(minsec[1]);
                                    if (sec > 60) {
                                        input_layout_duration.setError("Minutes is greater than 60");
                                        requestFocus(et_duration);
                                    } else {
                                        // This final guard repeats the exam, class, marks and date
                                        // tests, because the earlier checks only displayed errors.
                                        // Total marks, start date and end date must be non-blank
                                        // after trimming.
                                        if (!exam_name.equalsIgnoreCase("Select Exam") && !selectedClass.equalsIgnoreCase("Select Class") && !etTotalMarks.getText().toString().trim().isEmpty() && !etStartDate.getText().toString().trim().isEmpty() && !etEndDate.getText().toString().trim().isEmpty()) {

                                            String json_data = getJsonObjectData();
                                            addExam(json_data);
                                        }
                                    }
                                } else {
                                    input_layout_duration.setError("Please add duration in HH:MM format");
                                    requestFocus(et_duration);
                                }
                            }
                        }
                    }
                }
                else
                {
                    // Without a fixed interval, start and end times are not required. The duration
                    // and the other form fields are still checked before sending.
                    if (et_duration.getText().toString().trim().isEmpty()) {
                        input_layout_duration.setError("Enter Exam Duration");
                        requestFocus(et_duration);
                    } else {
                        if (isValidDuration(time)) {
                            String minsec[] = time.split(":");
                            int min = Integer.parseInt(minsec[0]);
                            int sec = Integer.parseInt(minsec[1]);
                            if (sec > 60) {
                                input_layout_duration.setError("Minutes is greater than 60");
                                requestFocus(et_duration);
                            } else {
                                if (!exam_name.equalsIgnoreCase("Select Exam") && !selectedClass.equalsIgnoreCase("Select Class") && !etTotalMarks.getText().toString().trim().isEmpty() && !etStartDate.getText().toString().trim().isEmpty() && !etEndDate.getText().toString().trim().isEmpty()) {

                                    String json_data = getJsonObjectData();
                                    addExam(json_data);
                                }
                            }
                        } else {
                            input_layout_duration.setError("Please add duration in HH:MM format");
                            requestFocus(et_duration);
                        }
                    }

                }

            }

        });


    }

    //************************************************ Common Error********************************************************//
    //************************************************ Common Error********************************************************//
    private boolean isValidDuration(String time) {
        // A duration is valid when it contains a colon and its first two pieces both parse as
        // integers. Extra pieces are ignored, so "1:30:00" passes. "1:" yields a single piece once
        // split drops the trailing empty string, so it fails. "a:30" fails on parsing.
        String[] parts = time.split(":");
        if (!time.contains(":") || parts.length < 2) {
            return false;
        }
        try {
            Integer.parseInt(parts[0]);
            Integer.parseInt(parts[1]);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void requestFocus(View mView) {
        // The keyboard is forced visible only when focus actually moved. When several checks fail,
        // the last field asked for focus keeps it.
        if (mView.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
    //************************************************ Common Error********************************************************//
    //************************************************ Common Error********************************************************//


    //************************************************ Add Exam********************************************************//
    //************************************************ Add Exam********************************************************//

    public void addExam(final String json_data) {

        // The progress dialog is dismissed in both the success and error listeners, so it stays up
        // while Volley retries.
        final ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setMessage("Loading , Please wait...");
        pDialog.show();

        String subdomain = CommonSubdomain.getSubdomain(context);
        // The endpoint is the per-school subdomain plus the online exam path plus
        // "addNewExamName".
        final String url = subdomain + AppConfig.online_exam + "addNewExamName";

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                pDialog.dismiss();
                Log.d("Response", response);
                try {
                    JSONObject jObj = new JSONObject(response);
                    // getString throws when "error" is absent. The JSONException catch then leaves
                    // the screen as it is, with the dialog already dismissed.
                    String err = jObj.getString("error");
                    if (err.equalsIgnoreCase("false")) {

                        // The exam id is read from position 0 and the subject id from position 1
                        // of "result". With fewer than two items, get throws and nothing further
                        // happens.
                        JSONArray jsonArray = jObj.getJSONArray("result");
                        String exam_id="";
                        String subject_id="";
                        for (int i = 0; i < jsonArray.length(); i++) {
                            exam_id = String.valueOf(jsonArray.get(0));
                            subject_id = String.valueOf(jsonArray.get(1));
                        }

                        // The next screen receives the new ids plus the form text.
                        // "no_of_question" is sent empty.
                        Intent intent=new Intent(context, OnlineExamAddQuestions.class);
                        Bundle bundle = new Bundle();

                        bundle.putString("exam_id", exam_id);
                        bundle.putString("subject_id", subject_id);
                        bundle.putString("subject_name", spinnerSubject.getSelectedItem().toString());
                        bundle.putString("exam_name", spinner_exam_name.getSelectedItem().toString());
                        bundle.putString("class", spinnerClass.getSelectedItem().toString());
                        bundle.putString("total_marks", etTotalMarks.getText().toString().trim());
                        bundle.putString("start_date",etStartDate.getText().toString().trim());
                        bundle.putString("end_date", etEndDate.getText().toString().trim());
                        bundle.putString("start_time", etStartTime.getText().toString().trim());
                        bundle.putString("end_time", etEndTime.getText().toString().trim());
                        bundle.putString("no_of_question", "");
                        bundle.putString("instructions", edit_instructions.getText().toString().trim());

                        intent.putExtras(bundle);
                        startActivity(intent);
                        // Finishing means pressing back on the questions screen does not return to
                        // this form.
                        finish();

                        Toast.makeText(OnlineExamAdd.this.context, "Added Sucessfully", Toast.LENGTH_SHORT).show();
                    } else {
                        // Any "error" value other than "false" only shows a toast and leaves the
                        // form filled in for another attempt.
                        Toast.makeText(context, "No State found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server failure, the Volley error's text is shown in a toast.
                pDialog.dismiss();
                Toast.makeText(OnlineExamAdd.this.context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {

            // The form itself travels as one string parameter, "data", next to the user identity
            // fields read in onCreate.
            @Override
            protected Map<String, String> getParams() {
                /* Post params to be sent to the server */
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("barcode", barcode);
                params.put("data", json_data);
                params.put("mobileos", AppConfig.Android);
                params.put("requestos", AppConfig.Android);
                return params;
            }
        };

        // Adding request to request queue
        strReq.setRetryPolicy(new DefaultRetryPolicy(300000,
                5,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Sent through the app's one request queue.
        VolleySingleton.getInstance(context).getRequestQueue().add(strReq);
    }
//************************************************ Add Exam********************************************************//
//************************************************ Add Exam********************************************************//


//**************************Correct the date and time********************************//
//**************************Correct the date and time********************************//

    public static String checkDigit(int number) {
        // This pads single digits so dates read dd/MM/yyyy: 7 becomes "07" and 12 stays "12".
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

//**************************Correct the date and time********************************//
//**************************Correct the date and time********************************//

//**************************Get JSON Object********************************//
//************************** Get JSON Object********************************//

    public String getJsonObjectData() {

        // The chosen exam name is turned into its id through the parallel lists. For example,
        // names [Mid, Final] and ids [4, 9] with "Final" selected give "9". If names repeat, the
        // last match wins. The placeholder, or a name not in the list, gives "".
        String exam_name = spinner_exam_name.getSelectedItem().toString();
        String pk_exam_name_id = "";
        String tab_name = "";

        if (exam_name.equals("Select Exam")) {
            pk_exam_name_id = "";
        } else {
            for (int k = 0; k < exam_name_list.size(); k++) {

                String compare = exam_name_list.get(k);
                String selectedGrade = spinner_exam_name.getSelectedItem().toString();
                if (compare.equals(selectedGrade)) {
                    pk_exam_name_id = exam_id_list.get(k);
                }
            }
        }

        // The raw field text, untrimmed, is what goes into the JSON. The instructions are the
        // plain text shown in the field, not the HTML held in summerdata.
        String instructions = edit_instructions.getText().toString();
        String total_marks = etTotalMarks.getText().toString();
        String negative_marking = etNegativeMarking.getText().toString();
        String question_auto_picking = spinner_question_auto_picking.getSelectedItem().toString();
        String start_date = etStartDate.getText().toString();
        String end_date = etEndDate.getText().toString();
        String start_time = etStartTime.getText().toString();
        String end_time = etEndTime.getText().toString();
        String total_time = et_duration.getText().toString();
        String full_screen_allow = edit_full_screen_allow.getText().toString();

        // getNonNullStringCustom supplies "" in place of a null class name.
        selectedClass = CommonValidation.getNonNullStringCustom(spinnerClass.getSelectedItem().toString(), "");

        JSONObject root = new JSONObject();
        final String json_data;

        try {
            // The key strings are sent exactly as spelled, so changing any spelling changes the
            // request body.
            root.put("exmaname", pk_exam_name_id);
            root.put("Instructions", instructions);
            root.put("totalmark", total_marks);
            root.put("nagetivemark", negative_marking);
            root.put("questionpick", question_auto_picking);
            root.put("startdate", start_date);
            root.put("endate", end_date);
            root.put("fixintervaltest", fixed_interval_test);
            root.put("starttime", start_time);
            root.put("endtime", end_time);
            root.put("totaltime", total_time);
            root.put("ishosetel", hostel);
            root.put("isdayborder", day_border);
            root.put("proctorphoto", photo_proctor);
            root.put("fullscreenmode", full_screen);
            root.put("recordaudio", audio);
            root.put("recordvideo", video);
            root.put("fullscreenexit", fullScreenExitAllowed);
            root.put("allowback", goBack);
            root.put("Answer_prefernce", answerPref);
            root.put("classname", selectedClass);
            root.put("subjectid", selectedSubjectId);
            root.put("fullscreenexit", full_screen_allow);
            root.put("action", "Add");
            root.put("examfor", exam_feedback);
            root.put("tearchfor", teacher_feedback);


            // The tab is matched case-insensitively to My, Other or All. Any other value leaves
            // action_from as "".
            if(tab.equalsIgnoreCase("My"))
            {
                tab_name="mytab";
            }
            else if(tab.equalsIgnoreCase("Other"))
            {
                tab_name="othertab";
            }
            else if(tab.equalsIgnoreCase("All"))
            {
                tab_name="alltab";
            }

            root.put("action_from", tab_name);

            // The student barcodes and chapter ids go out as JSON string arrays. Empty lists
            // produce [].
            JSONArray studentname = new JSONArray();
            for (int k = 0; k < final_barcode_list.size(); k++)
                studentname.put(final_barcode_list.get(k));
            root.put("studentname", studentname);


            JSONArray chapterid = new JSONArray();
            for (int k = 0; k < finalchapterid_list.size(); k++)
                chapterid.put(finalchapterid_list.get(k));
            root.put("chapterid", chapterid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put throws, the keys added so far are still serialised and sent.
        json_data = root.toString();
        Log.d("json_data", json_data);
        return json_data;
    }

//**************************Get JSON Object********************************//
//**************************Get JSON Object********************************//

    @Override
    public boolean onSupportNavigateUp() {
        // Navigating up runs the normal back handling, which closes this screen, before returning
        // the superclass result.
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * This starts the questions screen with no extras, unlike the path through addExam, which
     * passes the exam id and form values.
     */
    public void onNextClick(View v) {
        Intent intent = new Intent(OnlineExamAdd.this, OnlineExamAddQuestions.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 13, the instructions editor, is handled here.
        // summerdata keeps the raw HTML so the editor can reopen with it.
        if (resultCode== RESULT_OK && requestCode==13)
        {
            if(data.hasExtra("summerdata")){
                summerdata=data.getExtras().getString("summerdata");
                backFromChild=true;
                // Html.fromHtml turns the editor's HTML into styled text for display in the field.
                edit_instructions.setText(Html.fromHtml(summerdata));
                isSummerNoteSelected=true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This applies the returned instructions once after coming back from the editor, then
        // clears the flag so later resumes leave the field alone.
        if(backFromChild){
            backFromChild=false;
            edit_instructions.setText(Html.fromHtml(summerdata));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            // The home arrow closes the screen. The call then falls through to the superclass for
            // any other item.
            finish(); // close this activity and return to preview activity (if there is any)
        }

        return super.onOptionsItemSelected(item);
    }

    public void getDuration() {
        // ":00" is appended so the H:mm text from the time pickers fits the HH:mm:ss pattern.
        String startdate = etStartTime.getText().toString() + ":00";
        String enddate = etEndTime.getText().toString() + ":00";
        Date date1 = null;
        Date date2 = null;
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        try {
            date1 = formatter.parse(startdate);
            date2 = formatter.parse(enddate);

            long difference = date2.getTime() - date1.getTime();

            // An end time earlier than the start is treated as the next day. For example, start
            // 22:00 and end 01:30 give (24:00 − 22:00) + (01:30 − 00:00) = 3 h 30 min.
            if (difference < 0) {
                Date date_next_day = formatter.parse("24:00:00");
                Date date_first = formatter.parse("00:00:00");
                difference = (date_next_day.getTime() - date1.getTime()) + (date2.getTime() - date_first.getTime());
            }

            // Whole days are removed first, then hours and minutes. For example, 12,600,000 ms
            // gives 0 days, 3 hours, 30 minutes and 0 seconds.
            int days = (int) (difference / (1000 * 60 * 60 * 24));
            int hours = (int) ((difference - (1000 * 60 * 60 * 24 * days)) / (1000 * 60 * 60));
            int min = (int) (difference - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / (1000 * 60);
            int sec = (int) (difference - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours) - (1000 * 60 * min)) / 1000;

            Log.i("log_tag", "Hours: " + hours + ", Mins: " + min + ", Secs: " + sec);

            tv_duration.setVisibility(View.VISIBLE);
            // The computed span is shown in tv_duration, which is made visible only once a
            // duration has been worked out.
            tv_duration.setText("Duration ( " + hours + " hr :" + min + " min :" + sec + " sec )");

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
    public void onCancelClick(View v)
    {

    }
}
