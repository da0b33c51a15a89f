/*
 * Lets an admin mark which students of a class attended one lecture and sends that record to the
 * server. onCreate reads the signed-in user and the launch extras, then wires the class, subject
 * and date controls. Each subject choice calls loadJSON, which fetches the class's students,
 * replaces the RecyclerView adapter and ticks every student through selectAll. The submit button
 * reads the adapter's list, packs it into delimited strings and hands them with timee to
 * submitAttendance, which on success returns RESULT_OK and closes. Submit is refused until a load
 * has set isDataLoaded, and classvalue, subject_id, selected_subject and timee are shared by the
 * listeners.
 */
package com.galrinix.milgrasp.Admin.LecturewiceAttendance;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Admin.AdminStudentAttendance.AdminStudentAttendanceAdapter;
import com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceApiInterface;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPResponseListener;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SharedPreference.SubjectDDSP;
import com.galrinix.milgrasp.Teacher.TeacherAttendance.TeacherAttendanceJSONResponse;
import com.galrinix.milgrasp.Teacher.TeacherAttendance.TeacherAttendanceStudentData;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AdminStudentLectureAttendanceAdd extends AppCompatActivity {
    CommonSpinner commonSpinner;
    SingleSpinnerSearchFinal sp_class;
    TextView tvdate, tvcount;
    private Button btnsendatt;
    private SwitchCompat checkboxSelectAll;
    private Context context;
    LinearLayout nodatafoundview;
    LinearLayout lin_main;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    public boolean isSelected = true;
    private List<TeacherAttendanceStudentData> studentDataList;
    int mYear;
    int mMonth;
    int mDay;
    ProgressDialog progressDialog;
    String name, usertype, branch, username, department = "";
    /**
     * Listener state: classvalue follows the class spinner, subject_id and selected_subject follow
     * the subject spinner, timee holds the lecture time later sent as subject_time, and customtime
     * holds the last range confirmed in the custom time dialog.
     */
    String medium, academicyear, board, burl, subject = "", subject_id, timee = "", classvalue, selected_subject = "", customtime = "", datefrom, dateto, mod, classnamewithnbsp;
    /**
     * Lecture date sent as date; filled from the launch extras in edit mode, otherwise taken from
     * the date view when attendance is submitted.
     */
    String pass_date = "";
    /**
     * Parallel lists from the lecture-slot lookup: entry i of SubjectList is the label at spinner
     * position i and entry i of SubjectidList is its id. They are static, so they outlive the
     * instance that filled them; onCreate resets them to null.
     */
    static List<String> SubjectList;
    static List<String> SubjectidList;
    TextView tv_title;
    /**
     * isDataLoaded is true only after loadJSON received a non-empty student list, and the submit
     * button checks it before sending.
     */
    boolean isDataFound, isDataLoaded;
    String isFromClassTimetable;
    RelativeLayout rel_other_subject;
    Spinner sp_subject;
    /**
     * Resolves a subject name to its id for subject entries that are not lecture slots.
     */
    SubjectDDSP subjectDDSP;
    /**
     * Result of splitting a label at its first whitespace run; index 1 holds the time part.
     */
    String[] listsubject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_student_lecture_attendance);
        context = this;
        isDataFound = false;
        isDataLoaded = false;
        subjectDDSP = new SubjectDDSP(context);
        progressDialog = new ProgressDialog(context);
        // Cleared so the subject listener's position lookup never reads lists left by an earlier
        // instance of this screen.
        SubjectList = null;
        SubjectidList = null;


        // User identity for the requests comes from two local stores: board and medium from
        // SQLiteHandler's map, the rest from UserDataSQLite.
        SQLiteHandler db = new SQLiteHandler(getApplicationContext());
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        HashMap<String, String> user = db.getUserDetails();

        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        department = userDataSQLite.getDepartment();

        board = user.get("board");
        medium = user.get("medium");
        academicyear = userDataSQLite.getAcademicyear();

        // onCreate later calls equalsIgnoreCase on mod and isFromClassTimetable without a null
        // check, so the launching intent must supply both extras; mod is expected to be "add" or
        // "edit".
        if (getIntent().getExtras() != null) {
            Intent in = getIntent();
            mod = in.getStringExtra("mod");
            classvalue = in.getStringExtra("classdiv");
            if (mod != null) {
                // Edit mode also receives the subject, its id, the lecture time and the date; a
                // missing date becomes "", which lets submitAttendance fall back to the date view.
                if (mod.equalsIgnoreCase("edit")) {
                    classvalue = in.getStringExtra("classdiv");
                    subject = in.getStringExtra("subject");
                    subject_id = in.getStringExtra("subject_id");
                    timee = in.getStringExtra("time");
                    pass_date = CommonValidation.getNonNullStringCustom(in.getStringExtra("date"), "");
                }
            }

            isFromClassTimetable = in.getStringExtra("isFromClassTimetable");
        }

        burl = CommonSubdomain.getSubdomain(this);
        commonSpinner = new CommonSpinner(this);
        sp_class = findViewById(R.id.sp_class);
        tvdate = findViewById(R.id.date);
        tvcount = findViewById(R.id.count);
        CardView cardViewSubject = findViewById(R.id.cardview_subject);
        nodatafoundview = findViewById(R.id.nodatafoundview);
        rel_other_subject = findViewById(R.id.rel_other_subject);
        lin_main = findViewById(R.id.lin_main);
        getSupportActionBar().setTitle("Add Attendance");
        sp_subject = findViewById(R.id.sp_subject);
        tv_title = findViewById(R.id.tv_title);
        cardViewSubject.setVisibility(View.VISIBLE);
        rel_other_subject.setVisibility(View.VISIBLE);
        // Launched from the class timetable, the class and subject pickers are hidden, the passed
        // date is shown, and students load at once for the passed subject id and class, so no
        // spinner choice is needed before submitting.
        if (isFromClassTimetable.equalsIgnoreCase("yes")) {
            lin_main.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText("Attendance of " + classvalue + "( " + subject + " )");
            tvdate.setText(pass_date);
            loadJSON(subject_id, classvalue);
            rel_other_subject.setVisibility(View.GONE);
        }

        // In add mode, each class choice asks for that class's lecture slots on the date shown at
        // that moment; the date is read when the class is chosen, so changing the date afterwards
        // does not refresh the slot list.
        if (mod.equalsIgnoreCase("add")) {

            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_class, "edit", classvalue, false);

            sp_class.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {

                    // "Select Class" is the spinner's placeholder, and choosing it starts no
                    // lookup.
                    classvalue = CommonValidation.getNonNullStringCustom(sp_class.getSelectedItem().toString(), "");
                    if (!classvalue.equals("Select Class")) {
                        commonSpinner.getLectureTimeWise("1", tvdate.getText().toString(), branch, academicyear, classvalue, sp_subject, mod, subject, new CommonTPResponseListener() {
                            @Override
                            public void onResponseReceived(Boolean isDataLoaded, List<String> subjectList, List<String> subjectidList) {

                                Log.d("response data : ", isDataLoaded + "***" + subjectList);
                                // With slots loaded, both lists are kept for the subject
                                // listener's position lookup. Otherwise the spinner falls back to
                                // the plain subject list and the id list is emptied, so the
                                // position check in the subject listener fails and every entry is
                                // treated as a plain subject.
                                if (isDataLoaded) {
                                    SubjectidList = subjectidList;
                                    SubjectList = subjectList;
                                } else {
                                    commonSpinner.getSubjectSpinner(branch, academicyear, classvalue, sp_subject, "", "");
                                    if (SubjectidList != null) {
                                        SubjectidList.clear();
                                        SubjectidList.clear();

                                    }
                                }

                            }
                        });
                    }
                }

                @Override
                public void onNothingSelected(android.widget.AdapterView<?> parent) {

                }
            });
        }

        // In edit mode the class spinner is filled with the passed class, and choosing any real
        // class reloads the plain subject list with the passed subject, without lecture slots.
        if (mod.equals("edit")) {
            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_class, mod, classvalue, false);
            sp_class.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                    classvalue = sp_class.getSelectedItem().toString();
                    if (!classvalue.equals("Select Class")) {
                        commonSpinner.getSubjectSpinner(branch, academicyear, classvalue, sp_subject, mod, subject, false);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }

        // Reloads the subject spinner on demand: in edit mode with no preselected subject, in add
        // mode with the mode, the subject and a true final flag.
        rel_other_subject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mod.equals("edit")) {
                    commonSpinner.getSubjectSpinner(branch, academicyear, classvalue, sp_subject, "", "", false);
                } else {
                    commonSpinner.getSubjectSpinner(branch, academicyear, classvalue, sp_subject, mod, subject, true);

                }


            }
        });
        // The date view starts at today's date unless the timetable launch supplied one.
        if (!isFromClassTimetable.equalsIgnoreCase("yes")) {
            getCurrentDate();
        }
        tvdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                // The picker opens on today's date and is capped at now, so a future date cannot
                // be picked; the chosen date replaces the view's text in both branches.
                DatePickerDialog datePickerDialog = new DatePickerDialog(AdminStudentLectureAttendanceAdd.this,
                        new android.app.DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // The picker reports months counted from 0; they go to
                                // CommonDate.formatDate as given.
                                String date = CommonDate.formatDate(dayOfMonth, monthOfYear, year);

                                String date1 = tvdate.getText().toString();
                                if (CommonValidation.isNull(date1)) {
                                    tvdate.setText(date);
                                } else {
                                    Date selectedDate = CommonDate.getDateObjectFromString(date1);
                                    tvdate.setText(date);
                                }
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        btnsendatt = findViewById(R.id.submit_attendance);
        checkboxSelectAll = findViewById(R.id.checkbox_select_all);
        checkboxSelectAll.setChecked(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        studentDataList = new ArrayList<>();
        sp_subject.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // Choosing the placeholder still calls loadJSON, with empty subject id and class.
                selected_subject = sp_subject.getSelectedItem().toString();
                if (selected_subject.equals("Select Subject")) {
                    loadJSON("", "");
                } else {
                    // An entry counts as a lecture slot only when its text contains "To" and its
                    // position exists in both slot lists, which guards the get calls below.
                    boolean isLectureSlot = selected_subject.contains("To") && SubjectList != null && SubjectidList != null
                            && position < SubjectList.size() && position < SubjectidList.size();
                    if (isLectureSlot) {
                        subject_id = SubjectidList.get(sp_subject.getSelectedItemPosition());
                        selected_subject = SubjectList.get(sp_subject.getSelectedItemPosition());
                        // For a slot entry such as "Maths 10:00 To 11:00", the split gives
                        // ["Maths", "10:00 To 11:00"].
                        listsubject = selected_subject.split("\\s+", 2);
                    } else {
                        // A plain subject takes its id from subjectDDSP and asks for a time range
                        // through the custom time dialog.
                        selected_subject = sp_subject.getSelectedItem().toString();
                        subject_id = subjectDDSP.getSubjectId(selected_subject);
                        // The dialog is asynchronous and the returned value is ignored. customtime
                        // is only set once the user presses Ok, so timee is worked out below from
                        // an earlier pick, or "", and again by Ok from the time entered.
                        ShowCustomTime();
                    }
                    // Only a non-timetable launch recomputes timee; from the timetable, timee
                    // keeps the time passed in the intent.
                    if (isFromClassTimetable.equalsIgnoreCase("no")) {
                        if (isLectureSlot) {
                            listsubject = selected_subject.split("\\s+", 2);
                            // With the example above, timee becomes "10:00 To 11:00".
                            timee = CommonValidation.getNonNullStringCustom(listsubject[1], "No time");

                        } else {
                            // If customtime is still "", timee is "No time" until the dialog's Ok
                            // sets it.
                            setTimeFromCustomTime();
                        }
                    }
                    // Students load for the class currently shown in the class spinner, not for
                    // classvalue.
                    loadJSON(subject_id, sp_class.getSelectedItem().toString());
                    Log.d("log1", "sp_subject");
                }

            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {

            }
        });


        // The first adapter wraps the empty list; loadJSON installs a new adapter over each list
        // it receives.
        mRecyclerView = findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new AdminStudentAttendanceAdapter(tvcount, studentDataList, this);
        mRecyclerView.setAdapter(mAdapter);
        checkboxSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Works on the adapter's own list, so it changes exactly the rows on screen.
                List<TeacherAttendanceStudentData> studentist = ((AdminStudentAttendanceAdapter) mAdapter).getStudentist();
                if (checkboxSelectAll.isChecked()) {
                    for (int i = 0; i < studentist.size(); i++) {
                        studentist.get(i).setSelected(true);
                        mAdapter.notifyDataSetChanged();
                    }
                    // Ticking marks every student present and shows N / N, for example 30 / 30;
                    // unticking marks all absent and shows 0 / 0.
                    tvcount.setText(studentist.size() + " / " + studentist.size());
                } else {
                    for (int i = 0; i < studentist.size(); i++) {
                        studentist.get(i).setSelected(false);
                        mAdapter.notifyDataSetChanged();
                    }
                    tvcount.setText("0" + " / " + "0");
                    Toast.makeText(AdminStudentLectureAttendanceAdd.this, "All students are marked as absent", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnsendatt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A timetable launch never touches the subject spinner, so the passed subject
                // becomes the selection checked against the placeholder below.
                if (isFromClassTimetable.equalsIgnoreCase("yes")) {
                    selected_subject = subject;
                }

                // The placeholder opens the subject spinner and shows a message instead of
                // sending.
                if (selected_subject.equals("Select Subject")) {
                    sp_subject.performClick();
                    Toast.makeText(AdminStudentLectureAttendanceAdd.this, "Please Select at least one Subject !", Toast.LENGTH_SHORT).show();
                } else {
                    if (isDataLoaded) {
                        //collect data for student attendance
                        List<TeacherAttendanceStudentData> studentist = ((AdminStudentAttendanceAdapter) mAdapter).getStudentist();
                        String attendanceData = "";
                        String attendanceDatalate = "";
                        String classdiv = "";
                        String subject_id_Data = "";
                        String remark = "";


                        // Each student adds one entry to every string in list order, so entry i of
                        // each string refers to the same student.
                        for (int i = 0; i < studentist.size(); i++) {
                            TeacherAttendanceStudentData singlestudentdata = studentist.get(i);

                            if (singlestudentdata.isSelected()) {
                                // Entries are barcode, "|:|", 1 or 0, then "|,|"; with barcodes A1
                                // ticked and B2 not, the result is "A1|:|1|,|B2|:|0|,|".
                                attendanceData = attendanceData + singlestudentdata.getBarcode() + "|:|1|,|";

                            } else {
                                attendanceData = attendanceData + singlestudentdata.getBarcode() + "|:|0|,|";
                            }

                            // The late string has the same shape with "late" before each barcode,
                            // so A1 not late gives "lateA1|:|0|,|".
                            if (singlestudentdata.getIsLate() == 1) {
                                attendanceDatalate = attendanceDatalate + "late" + singlestudentdata.getBarcode() + "|:|1|,|";
                            } else {
                                attendanceDatalate = attendanceDatalate + "late" + singlestudentdata.getBarcode() + "|:|0|,|";
                            }

                            // Class, subject id and remark lists put "~~" after every entry, the
                            // last included; a student with no remark adds a bare "~~" to the
                            // remark list.
                            classdiv = classdiv + singlestudentdata.getClass_() + "~~";
                            subject_id_Data = subject_id_Data + singlestudentdata.getSubject_id() + "~~";
                            String remarkStudent = CommonValidation.getNonNullStringCustom(singlestudentdata.getRemark(), "");
                            if (remarkStudent.equalsIgnoreCase(null)) {
                                remark = remark + "~~";
                            } else {
                                remark = remark + remarkStudent + "~~";
                            }
                        }

                        Log.d("data", "attendance data" + attendanceData);

                        // timee holds whatever the subject listener, the custom time dialog or the
                        // launch extras last set.
                        submitAttendance(timee, attendanceData, attendanceDatalate, classdiv, subject_id_Data, remark);
                    } else {
                        Toast.makeText(AdminStudentLectureAttendanceAdd.this, "Data is not loaded yet !", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Writes the device's current date into the date view as a two-digit day, two-digit month and
     * four-digit year joined by slashes.
     */
    public void getCurrentDate() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        Date d = cal.getTime();
        String day = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(d.getTime());
        String date = df.format(cal.getTime());
        tvdate.setText(date);
    }

    /**
     * Shows a dialog with from and to fields, each opening a 24-hour time picker that starts at
     * the current time. Ok joins the two texts as from + " To " + to, so "10:00" and "11:00" give
     * "10:00 To 11:00", stores it in customtime and, for a non-timetable launch, recomputes timee.
     * Dismissing the dialog without Ok leaves customtime and timee unchanged.
     */
    public String ShowCustomTime() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater li = LayoutInflater.from(this);
        View promptsView = li.inflate(R.layout.common_single_time_range_filter, null);
        SingleSpinnerSearchFinal sp_class1 = promptsView.findViewById(R.id.sp_class_single);
        final EditText et_datefrom = promptsView.findViewById(R.id.datefrom);
        final EditText et_dateto = promptsView.findViewById(R.id.dateto);
        et_datefrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(AdminStudentLectureAttendanceAdd.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        String min;
                        if (selectedHour == 0) {
                            min = "00";
                        } else
                            min = String.valueOf(selectedMinute);
                        // The field shows the hour, a colon and the minute written as plain
                        // numbers.
                        et_datefrom.setText(selectedHour + ":" + min);

                    }
                }, hour, minute, true);//Yes 24 hour time
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();

            }
        });
        et_dateto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(AdminStudentLectureAttendanceAdd.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        String min;
                        if (selectedHour == 0) {
                            min = "00";
                        } else
                            min = String.valueOf(selectedMinute);
                        et_dateto.setText(selectedHour + ":" + min);

                    }
                }, hour, minute, true);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();

            }
        });
        alertDialogBuilder.setIcon(R.mipmap.milgrasplogo).setTitle("Custom Time").setView(promptsView)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {

                        datefrom = et_datefrom.getText().toString();
                        dateto = et_dateto.getText().toString();
                        customtime = datefrom + " To " + dateto;
                        if (isFromClassTimetable.equalsIgnoreCase("no")) {
                            setTimeFromCustomTime();
                        }
                        dialog.dismiss();

                    }
                });
        alertDialogBuilder.show();
        return customtime;
    }

    /**
     * Sets timee to what follows the first run of whitespace in selected_subject + " " +
     * customtime. If customtime is still "", the joined string ends in a space; split with a
     * limit keeps the empty rest, so timee becomes "No time".
     */
    private void setTimeFromCustomTime() {
        // Example: "Science" and "10:00 To 11:00" join to "Science 10:00 To 11:00", leaving timee
        // "10:00 To 11:00". The split happens at the first whitespace, so a multi-word subject
        // keeps its later words in timee.
        listsubject = (selected_subject + " " + customtime).split("\\s+", 2);
        timee = CommonValidation.getNonNullStringCustom(listsubject[1], "No time");
    }

    /**
     * Counts the ticked entries of the given list and shows them over the caller's size, so 27
     * ticked of 30 gives "27 / 30"; the size comes from the caller, not from the list.
     */
    public void changeCount(List<TeacherAttendanceStudentData> teacherAttendanceStudentData, TextView tvcount, int size) {
        int selected = 0;
        for (int i = 0; i < teacherAttendanceStudentData.size(); i++) {
            TeacherAttendanceStudentData singleCandidate = teacherAttendanceStudentData.get(i);
            if (singleCandidate.isSelected()) {
                selected++;
            }
        }

        tvcount.setText(selected + " / " + size);
    }

    /**
     * Posts branch, academic year, username, class and subject id to the bindstudenLectureWise
     * endpoint and handles the answer in Retrofit's callback, with the progress dialog shown until
     * it arrives.
     */
    private void loadJSON(String subjectid, String classdiv) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String URL_DATA = AppConfig.mobile_common_api + "bindstudenLectureWise/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, URL_DATA, false);
        Map<String, String> paramObject = new HashMap<String, String>();
        paramObject.put("requestfrom", AppConfig.requestfrom);
        paramObject.put("branch", branch);
        paramObject.put("academicyear", academicyear);
        paramObject.put("username", username);
        paramObject.put("class", classdiv);
        paramObject.put("subject_id", subjectid);
        StudentAttendanceApiInterface apiInterface = retrofit.create(StudentAttendanceApiInterface.class);
        Call<TeacherAttendanceJSONResponse> call = apiInterface.bindStudentLAttendance(paramObject);
        call.enqueue(new Callback<TeacherAttendanceJSONResponse>() {
            @Override
            public void onResponse(Call<TeacherAttendanceJSONResponse> call, Response<TeacherAttendanceJSONResponse> response) {
                if (response.isSuccessful()) {
                    // The progress dialog is dismissed here and in the HTTP error branch below.
                    Boolean error = response.body().isError();
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    // A server-side error flag clears isDataLoaded, so submit is refused.
                    if (error) {
                        isDataLoaded = false;
                        Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT).show();
                    } else {
                        // The field is reassigned, so the adapter built in onCreate still holds
                        // the earlier list; that is why a new adapter is created below.
                        studentDataList = response.body().getUserlist();

                        if (studentDataList != null && studentDataList.size() != 0) {
                            CommonValidation.showRecyclerView(mRecyclerView, nodatafoundview);
                            Log.d("data", "Number of data received: " + studentDataList.size());
                            // This count is replaced at once by selectAll, which shows N / N.
                            tvcount.setText("0" + " / " + studentDataList.size());
                            mRecyclerView = findViewById(R.id.my_recycler_view);
                            mRecyclerView.setHasFixedSize(true);
                            mLayoutManager = new LinearLayoutManager(AdminStudentLectureAttendanceAdd.this);
                            mRecyclerView.setLayoutManager(mLayoutManager);
                            mAdapter = new AdminStudentAttendanceAdapter(tvcount, studentDataList, AdminStudentLectureAttendanceAdd.this);
                            mRecyclerView.setAdapter(mAdapter);
                            isDataLoaded = true;
                            // Every student starts as present and the select-all switch is
                            // checked.
                            selectAll();
                        } else {
                            // An empty or missing list shows the no-data view and blocks submit.
                            isDataLoaded = false;
                            CommonValidation.hideRecyclerView(mRecyclerView, nodatafoundview);

                        }
                    }
                } else {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    CommonValidation.hideRecyclerView(mRecyclerView, nodatafoundview);
                    CommonToast.serverErrorToast(context);

                }
            }

            @Override
            public void onFailure(Call<TeacherAttendanceJSONResponse> call, Throwable t) {
                // A failed call hides the list and blocks submit; a timeout also shows a
                // slow-connection notice.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonValidation.hideRecyclerView(mRecyclerView, nodatafoundview);
                isDataLoaded = false;
                Log.d("Error", String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });


    }

    /**
     * Sends the packed attendance strings with the user's identity, class, subject id, lecture
     * time and date to AddStudentAttendancenewL. takePresent is counted from the adapter before
     * the request, so 30 students with 3 unticked sends totalpresent 27.
     */
    public void submitAttendance(final String time, String attendanceData, String attendanceDatalate, String classdiv, String subject_id_Data, String remark) {
        final int takePresent = getTotalSelected();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String URL_DATA = AppConfig.mobile_common_api + "AddStudentAttendancenewL/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, URL_DATA, false);
        Date date = new Date();
        // taken_date is the device's current day as yyyy-MM-dd, separate from the lecture date
        // sent as date.
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd").format(date);
        Map<String, String> paramObject = new HashMap<String, String>();
        paramObject.put("requestfrom", AppConfig.requestfrom);
        paramObject.put("branch", branch);
        paramObject.put("academicyear", academicyear);
        paramObject.put("mobileos", AppConfig.Android);
        paramObject.put("requestos", AppConfig.Android);
        paramObject.put("username", username);
        paramObject.put("usertype", usertype);
        paramObject.put("name", name);
        paramObject.put("data", attendanceData);
        paramObject.put("classname1", classdiv);
        paramObject.put("totalpresent", "" + takePresent);
        paramObject.put("subject_idstu1", subject_id_Data);
        paramObject.put("studentremark", remark);
        paramObject.put("latedata", attendanceDatalate);
        paramObject.put("subject_time", time);
        paramObject.put("taken_date", timeStamp);

        // pass_date is filled from the date view only when it is empty; once set here it is kept
        // for any later submit from this screen.
        if (pass_date.equalsIgnoreCase("")) {
            pass_date = tvdate.getText().toString();
        }


        // Both classname1 with one entry per student and classname with the single chosen class
        // are sent, and likewise subject_idstu1 and subject_id.
        paramObject.put("date", pass_date);
        paramObject.put("classname", classvalue);
        paramObject.put("subject_id", subject_id);
        paramObject.put("department", department);
        StudentAttendanceApiInterface apiInterface = retrofit.create(StudentAttendanceApiInterface.class);
        Call<TeacherAttendanceJSONResponse> call = apiInterface.AddStudentLAttendance(paramObject);
        call.enqueue(new Callback<TeacherAttendanceJSONResponse>() {
            @Override
            public void onResponse(Call<TeacherAttendanceJSONResponse> call, Response<TeacherAttendanceJSONResponse> response) {
                if (response.isSuccessful()) {
                    Boolean error = response.body().isError();
                    String error_msg = response.body().getError_msg();
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    // On a server refusal the message is shown as a toast and in a popup whose
                    // only button closes the screen; with no message the popup reads "You can't
                    // take attendance".
                    if (error) {
                        Toast.makeText(getApplicationContext(), error_msg, Toast.LENGTH_SHORT).show();
                        openPopup(CommonValidation.getNonNullStringCustom(response.body().getError_msg(), "You can't take attendance"));
                    } else {
                        Toast.makeText(getApplicationContext(), "Attendance submitted successfully !", Toast.LENGTH_SHORT).show();
                        // The caller receives RESULT_OK with the extra "dataSent" set to "yes".
                        Intent actIntent = new Intent();
                        actIntent.putExtra("dataSent","yes");
                        setResult(RESULT_OK,actIntent);
                        finish();

                    }
                } else {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    CommonToast.serverErrorToast(context);
                }
            }

            @Override
            public void onFailure(Call<TeacherAttendanceJSONResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", String.valueOf(t.getMessage()));
                // A network failure leaves the screen open so the attendance can be sent again.
                CommonToast.serverErrorToast(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Ticks every student in the current adapter's list and shows N / N; loadJSON calls it after
     * each non-empty load.
     */
    public void selectAll() {
        checkboxSelectAll.setChecked(true);
        List<TeacherAttendanceStudentData> studentist = ((AdminStudentAttendanceAdapter) mAdapter).getStudentist();
        for (int i = 0; i < studentist.size(); i++) {
            studentist.get(i).setSelected(true);
            mAdapter.notifyDataSetChanged();
        }
        tvcount.setText(studentist.size() + " / " + studentist.size());
    }

    /**
     * Counts ticked students in the adapter's list; submitAttendance sends this as totalpresent.
     */
    public int getTotalSelected() {
        List<TeacherAttendanceStudentData> studentist = ((AdminStudentAttendanceAdapter) mAdapter).getStudentist();
        int total = 0;
        for (int i = 0; i < studentist.size(); i++) {
            if (studentist.get(i).isSelected()) {
                total++;
            }
        }
        return total;
    }

    /**
     * Shows a message whose only button finishes the activity without setting a result.
     */
    public void openPopup(String data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(data);
        builder.setPositiveButton("Ok Exit", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * The up arrow closes the screen without setting a result, so the caller gets RESULT_CANCELED.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);

    }

}
