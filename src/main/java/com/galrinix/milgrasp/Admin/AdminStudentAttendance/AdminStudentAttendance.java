/*
 * Lets an admin pick a class, load its students, mark each one present or absent and post the
 * attendance to the server. On creation it reads the logged-in user's details from the local
 * SQLite store, fills the class spinner and shows today's date. Choosing any class other than the
 * "Select Class" placeholder calls loadJSON, which installs a new adapter over the fetched list,
 * sets isDataLoaded and marks every student present. The submit button works only after a
 * successful load: it encodes each student's state into delimited strings and passes them to
 * submitAttendance, which closes the screen with a result on success. The select-all switch,
 * selectAll and getTotalSelected all read selection state through the adapter's list, so they act
 * on whatever adapter loadJSON installed last.
 */
package com.galrinix.milgrasp.Admin.AdminStudentAttendance;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Teacher.TeacherAttendance.TeacherAttendanceJSONResponse;
import com.galrinix.milgrasp.Teacher.TeacherAttendance.TeacherAttendanceStudentData;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Selection state lives on the TeacherAttendanceStudentData objects held by the current adapter,
 * not in this activity, so every count and submit reads it back through mAdapter.
 */
public class AdminStudentAttendance extends AppCompatActivity {
    private Context context;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView mRecyclerView;
    TextView tvcount, tvdate;
    private Button btnsendatt;
    private SwitchCompat checkboxSelectAll;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Collects one remark per student, in the same order as the adapter's list, so the server can
     * match each remark to a student's position.
     */
    List<String> remark = new ArrayList<>();
    public boolean isSelected = true;

    String name, branch, username, usertype, classdiv, classname, burl, classnamewithnbsp, board, medium, academicyear, department;
    CommonSpinner commonSpinner;
    ProgressDialog progressDialog;
    /**
     * isDataLoaded is true only after a non-empty student list arrives without a server error; it
     * is what the submit button checks.
     */
    boolean isDataFound, isDataLoaded;
    SingleSpinnerSearchFinal sp_classnewsingle;
    /**
     * Starts empty so the first adapter has a list to show before any class is chosen; loadJSON
     * later replaces this reference with the server's list.
     */
    private List<TeacherAttendanceStudentData> studentDataList;

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_student_attendance);
        context = this;
        isDataFound = false;
        isDataLoaded = false;
        progressDialog = new ProgressDialog(context);

        // The stored user details supply branch, academic year, user type, department and name,
        // which every request below sends.
        SQLiteHandler db = new SQLiteHandler(getApplicationContext());
        HashMap<String, String> user = db.getUserDetails();
        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        username = user.get("username");
        board = user.get("board");
        medium = user.get("medium");
        academicyear = user.get("academicyear");
        department = user.get("department");

        // The subdomain URL is stored here, but the requests below build their URLs from
        // AppConfig.rest_api_common.
        burl = CommonSubdomain.getSubdomain(this);

        // class name spinner
        commonSpinner = new CommonSpinner(this);
        sp_classnewsingle = findViewById(R.id.sp_class);
        // Fills the class spinner for this branch and academic year; the user picks a class from
        // it, and that selection drives loadJSON through the listener set below.
        commonSpinner.getClassforstudentattendance(branch, academicyear, usertype, sp_classnewsingle, "", "", true);

        tvdate = findViewById(R.id.date);
        tvcount = findViewById(R.id.count);

        // Shows today's date as day/month/year, for example 05/03/2024; it is display only and is
        // not sent with the attendance.
        Calendar calendar = Calendar.getInstance();
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("dd/MM/yyyy");
        String currentDateTime = sdf.format(calendar.getTime());
        tvdate.setText(currentDateTime);

        btnsendatt = findViewById(R.id.submit_attendance);
        checkboxSelectAll = findViewById(R.id.checkbox_select_all);
        // The switch starts off; it turns on only when selectAll runs after a successful load.
        checkboxSelectAll.setChecked(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        studentDataList = new ArrayList<>();
        // Selecting the "Select Class" placeholder loads nothing; any other class is converted
        // with getNbspClass and sent to loadJSON, so changing class reloads the list and resets
        // selection to all present.
        sp_classnewsingle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                classname = sp_classnewsingle.getSelectedItem().toString();
                classnamewithnbsp = CommonSpinner.getNbspClass(context, classname);
                if (!classname.equals("Select Class")) {
                    loadJSON(classnamewithnbsp);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        mRecyclerView = findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This adapter wraps the empty starting list and gets the count view and this activity;
        // loadJSON swaps in a new adapter for each class.
        mAdapter = new AdminStudentAttendanceAdapter(tvcount, studentDataList, this);
        mRecyclerView.setAdapter(mAdapter);

        //Select all checkbox
        checkboxSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list comes from the adapter currently installed, so toggling the switch
                // affects the students of the class loaded most recently.
                List<TeacherAttendanceStudentData> studentist = ((AdminStudentAttendanceAdapter) mAdapter).getStudentist();
                if (checkboxSelectAll.isChecked()) {
                    for (int i = 0; i < studentist.size(); i++) {
                        TeacherAttendanceStudentData model = studentist.get(i); // specific position
                        model.setSelected(true);
                        mAdapter.notifyDataSetChanged();
                    }
                    // With every student marked present, both sides of the counter equal the list
                    // size, for example 32 / 32.
                    tvcount.setText(studentist.size() + " / " + studentist.size());
                } else {
                    for (int i = 0; i < studentist.size(); i++) {
                        TeacherAttendanceStudentData model = studentist.get(i); // specific position
                        model.setSelected(false);
                        mAdapter.notifyDataSetChanged();
                    }
                    // Unchecking marks every student absent and sets the counter text to "0 / 0",
                    // whatever the list size.
                    tvcount.setText("0" + " / " + "0");
                    Toast.makeText(AdminStudentAttendance.this, "All students are marked as absent", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //submit attendance send
        btnsendatt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null selection is treated like the placeholder, so the check below covers both
                // an empty spinner and "Select Class".
                String classnewname = sp_classnewsingle.getSelectedItem() != null ? CommonValidation
                        .getNonNullStringCustom(sp_classnewsingle.getSelectedItem().toString(), "Select Class") : "Select Class";
                if (classnewname.equals("Select Class")) {
                    sp_classnewsingle.performClick();
                    Toast.makeText(AdminStudentAttendance.this, "Please Select at least one class !", Toast.LENGTH_SHORT).show();
                } else {
                    // Blocks submission until loadJSON has installed a non-empty list; after a
                    // failed, empty or error response this stays false, even though an older list
                    // may still be on screen.
                    if (isDataLoaded) {
                        List<TeacherAttendanceStudentData> studentist = ((AdminStudentAttendanceAdapter) mAdapter).getStudentist();
                        String attendance = "";
                        String lateattendance = "";
                        // one remark per student, rebuilt on every submit
                        remark.clear();
                        // Builds two strings with one entry per student, each ending in "|,|". For
                        // barcodes A1 (present) and A2 (absent, late) the result is
                        // "A1|:|1|,|A2|:|0|,|" and "lateA1|:|0|,|lateA2|:|1|,|".
                        for (int i = 0; i < studentist.size(); i++) {
                            TeacherAttendanceStudentData model = studentist.get(i);
                            remark.add(CommonValidation.getNonNullStringCustom(model.getRemark(), ""));
                            if (model.isSelected()) {
                                attendance = attendance + model.getBarcode() + "|:|" + "1" + "|,|";
                            } else {
                                attendance = attendance + model.getBarcode() + "|:|" + "0" + "|,|";
                            }
                            // A student counts as late only when getIsLate returns exactly 1; any
                            // other value is sent as 0.
                            if (model.getIsLate() == 1) {
                                lateattendance = lateattendance + "late" + model.getBarcode() + "|:|" + "1" + "|,|";
                            } else {
                                lateattendance = lateattendance + "late" + model.getBarcode() + "|:|" + "0" + "|,|";
                            }
                        }
                        Log.d("data", "attendance data" + attendance);
                        // An empty list is not submitted, which means at least one student row
                        // must exist, not that one must be present.
                        if (studentist.size() > 0) {
                            submitAttendance(attendance, lateattendance, remark, classnamewithnbsp);
                        } else {
                            Toast.makeText(context, "Select Student ", Toast.LENGTH_SHORT).show();
                        }
                    } else
                        Toast.makeText(AdminStudentAttendance.this, "Data is not loaded yet !", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Counts the selected entries in contactList and writes "present / size" to the given view;
     * size comes from the caller, so it need not equal contactList.size().
     */
    public void changeCount(List<TeacherAttendanceStudentData> contactList, TextView tv_studcount, int size) {
        int i = 0;
        int nopresent = 0;
        for (i = 0; i < contactList.size(); i++) {
            if (contactList.get(i).isSelected() == true) {
                nopresent++;
            }
        }
        tv_studcount.setText(nopresent + " / " + size);
    }

    //get student list for student attendance update classwise
    private void loadJSON(String classdiv) {
        // The recycler view is looked up again so the callback below can reconfigure it and set a
        // new adapter.
        mRecyclerView = findViewById(R.id.my_recycler_view);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String getdataurl = AppConfig.rest_api_common + "bindstudent/";
        Retrofit adapter = CommonNetworking.getRetroClient(context, getdataurl, false);

        StudentAttendanceApiInterface restInterface = adapter.create(StudentAttendanceApiInterface.class);
        // Asks the bindstudent endpoint for the "Student" users of the given class, academic year
        // and branch, with the purpose tag "attendance".
        Call<TeacherAttendanceJSONResponse> call = restInterface.getStudentUser(AppConfig.requestfrom, academicyear, branch, classdiv, "Student", "attendance");
        call.enqueue(new Callback<TeacherAttendanceJSONResponse>() {
            @Override
            public void onResponse(Call<TeacherAttendanceJSONResponse> call, Response<TeacherAttendanceJSONResponse> response) {
                // A successful HTTP response can still carry an error flag in its body; that case,
                // like an HTTP failure, leaves isDataLoaded false.
                if (response.isSuccessful()) {
                    Boolean status = response.body().isError();
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    if (status) {
                        isDataLoaded = false;
                        Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT).show();
                    } else {
                        // The field is replaced with the server's list, and a new adapter is built
                        // around it, so later reads through mAdapter see this class's students.
                        studentDataList = response.body().getUserlist();
                        if (studentDataList != null && studentDataList.size() != 0) {
                            Log.d("data", "Number of data received: " + studentDataList.size());
                            tvcount.setText("0" + " / " + studentDataList.size());
                            mRecyclerView.setHasFixedSize(true);
                            mRecyclerView.setLayoutManager(new LinearLayoutManager(AdminStudentAttendance.this));
                            mAdapter = new AdminStudentAttendanceAdapter(tvcount, studentDataList, AdminStudentAttendance.this);
                            mRecyclerView.setAdapter(mAdapter);
                            isDataLoaded = true;
                            // Every student starts out marked present, so the admin only needs to
                            // untick absentees.
                            selectAll();
                        } else {
                            Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                            // A null list from the server is replaced with an empty one.
                            if (studentDataList == null) {
                                studentDataList = new ArrayList<>();
                            }
                            tvcount.setText("0" + " / " + studentDataList.size());
                            mRecyclerView.setHasFixedSize(true);
                            mRecyclerView.setLayoutManager(new LinearLayoutManager(AdminStudentAttendance.this));
                            mAdapter = new AdminStudentAttendanceAdapter(tvcount, studentDataList, AdminStudentAttendance.this);
                            mRecyclerView.setAdapter(mAdapter);
                            // An empty list is still shown, clearing the previous class from view,
                            // but submission stays blocked.
                            isDataLoaded = false;
                        }
                    }
                } else {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    isDataLoaded = false;
                    CommonToast.serverErrorToast(context);
                }
            }

            @Override
            public void onFailure(Call<TeacherAttendanceJSONResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Any network failure blocks submission; only a socket timeout also shows the
                // slow-connection notice.
                isDataLoaded = false;
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
                // t.getMessage() can be null for some throwables, so it is passed through String.valueOf.
                Log.d("Error", String.valueOf(t.getMessage()));
            }
        });
    }

    //send student attendance
    public void submitAttendance(final String attendance, String lateattendance, List<String> remark, String classnamewithnbsp) {

        // The present count is worked out again from the adapter's list at send time and sent as a
        // string, for example "28".
        int nopresent = getTotalSelected();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String getdataurl = AppConfig.rest_api_common + "AddAttendance/";
        Retrofit adapter = CommonNetworking.getRetroClient(context, getdataurl, false);
        StudentAttendanceApiInterface restInterface = adapter.create(StudentAttendanceApiInterface.class);
        // usertype fills two separate parameters of the request; remark is passed as the whole
        // list built in the submit listener.
        Call<TeacherAttendanceJSONResponse> call = restInterface.submitAttendance(AppConfig.requestfrom, attendance, lateattendance, branch, academicyear, AppConfig.Android, name, usertype, classnamewithnbsp, nopresent + "", username, remark, department, usertype);
        call.enqueue(new Callback<TeacherAttendanceJSONResponse>() {
            @Override
            public void onResponse(Call<TeacherAttendanceJSONResponse> call, Response<TeacherAttendanceJSONResponse> response) {

                if (response.isSuccessful()) {
                    Boolean status = response.body().isError();
                    CommonProgressDialog.dismissProgressDialog(progressDialog);

                    // When the body's error flag is set, the server's message is shown both as a
                    // toast and in a dialog whose only button closes the screen.
                    if (status) {
                        Toast.makeText(getApplicationContext(), response.body().getError_msg(), Toast.LENGTH_SHORT).show();
                        // A null server message is replaced with "You can't take attendance" so
                        // the dialog always has text.
                        openPopup(CommonValidation.getNonNullStringCustom(response.body().getError_msg(), "You can't take attendance"));
                    } else {
                        Toast.makeText(getApplicationContext(), "Attendance submitted successfully !", Toast.LENGTH_SHORT).show();
                        // On success the caller gets RESULT_OK with the extra "dataSent" set to
                        // "yes", and the screen closes.
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("dataSent", "yes");
                        setResult(Activity.RESULT_OK, returnIntent);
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
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    //check all as present
    public void selectAll() {
        // Turns the switch on to match the all-present state; this changes the switch directly, so
        // its click listener does not run.
        checkboxSelectAll.setChecked(true);
        List<TeacherAttendanceStudentData> studentist = ((AdminStudentAttendanceAdapter) mAdapter).getStudentist();
        for (int i = 0; i < studentist.size(); i++) {
            TeacherAttendanceStudentData model = studentist.get(i); // specific position
            model.setSelected(true);
            mAdapter.notifyDataSetChanged();
        }
        tvcount.setText(studentist.size() + " / " + studentist.size());
    }

    //get total selected students
    public int getTotalSelected() {
        // Counts only students whose isSelected flag is set; with an empty list it returns 0.
        List<TeacherAttendanceStudentData> studentist = ((AdminStudentAttendanceAdapter) mAdapter).getStudentist();
        int nopresent = 0;
        for (int i = 0; i < studentist.size(); i++) {
            TeacherAttendanceStudentData model = studentist.get(i);
            if (model.isSelected()) {
                nopresent++;
            }
        }
        return nopresent;
    }

    /**
     * Shows msg in a dialog whose "Ok Exit" button finishes the activity, so after a rejected
     * submission the admin leaves the screen instead of retrying.
     */
    public void openPopup(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setPositiveButton("Ok Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * The toolbar's home arrow closes the screen; the item is still passed to the superclass
     * afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
