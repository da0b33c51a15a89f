/*
 * Screen for changing one saved attendance record of a class on a given date. onCreate reads the
 * class, date and record id from the Intent and the user's branch, year and type from
 * SQLiteHandler. loadJSON then fetches the students and sets each switch from the student's stored
 * present flag. The adapter and this activity share one list of TeacherAttendanceEditData, so
 * switch, late and remark edits land in it directly. Submitting walks that list to build a
 * roll-number string and a remark list, sends them with the present count, and closes the screen
 * on success.
 */
package com.galrinix.milgrasp.Teacher.TeacherAttendance;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceApiInterface;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TeacherAttendanceEdit extends AppCompatActivity {

    private Context context;
    /**
     * Session values copied in onCreate and sent with both requests; idd is the record id used
     * when loading and when updating.
     */
    String name, branch, usertype, classdiv, department, academicyear, medium, board, username, burl, classforadmin, date, idd;
    public boolean isSelected = true;
    private List<TeacherAttendanceEditData> studentDataList;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private Button btnsendatt;
    private SwitchCompat checkboxSelectAll;
    ProgressDialog progressDialog;
    TextView tvcount;
    TextView tvdate;
    /**
     * Remarks gathered at submit time; the list is rebuilt on every press.
     */
    List<String> remark = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.teacher_attendance_edit);

        progressDialog = new ProgressDialog(this);
        context = this;

        Intent intent = getIntent();
        if (intent != null) {
            classforadmin = intent.getStringExtra("classdiv");
            date = intent.getStringExtra("date");
            idd = intent.getStringExtra("id");
        }

        tvdate = findViewById(R.id.date);
        tvdate.setText(date);
        tvcount = findViewById(R.id.count);
        burl = CommonSubdomain.getSubdomain(this);
        SQLiteHandler db = new SQLiteHandler(getApplicationContext());
        HashMap<String, String> user = db.getUserDetails();
        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        board = user.get("board");
        medium = user.get("medium");
        academicyear = user.get("academicyear");
        username = user.get("username");
        department = user.get("department");
        // Teachers always use the class stored in their session; any other user type edits the
        // class passed in the Intent.
        if (usertype.equals("Teacher")) {
            classdiv = user.get("classdiv");
        } else {
            classdiv = classforadmin;
        }
        // Shown before loading finishes; each student's stored flag is applied once loadJSON's
        // reply arrives.
        Toast.makeText(this, "All students are marked as absent",
                Toast.LENGTH_SHORT).show();
        btnsendatt = findViewById(R.id.submit_attendance);
        checkboxSelectAll = findViewById(R.id.checkbox_select_all);
        checkboxSelectAll.setChecked(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        studentDataList = new ArrayList<>();

        // Must run after idd and every session field are read, since the request sends them. The
        // call is asynchronous, so the adapter set below first binds the still-empty list and is
        // replaced in the callback.
        loadJSON(classdiv);
        mRecyclerView = findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new TeacherAttendanceEditAdapter(tvcount, studentDataList, TeacherAttendanceEdit.this);
        mRecyclerView.setAdapter(mAdapter);

        // Applies the switch's new state to every student in the adapter's list, which is the same
        // list the submit button and getTotalPresent read.
        checkboxSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<TeacherAttendanceEditData> studentist = ((TeacherAttendanceEditAdapter) mAdapter)
                        .getStudentist();
                if (checkboxSelectAll.isChecked()) {
                    for (int i = 0; i < studentist.size(); i++) {
                        TeacherAttendanceEditData singleStudent = studentist
                                .get(i);
                        singleStudent.setSelected(true);
                        mAdapter.notifyDataSetChanged();
                    }
                    Toast.makeText(TeacherAttendanceEdit.this, "All students are marked as present",
                            Toast.LENGTH_SHORT).show();
                } else {
                    for (int i = 0; i < studentist.size(); i++) {
                        TeacherAttendanceEditData singleStudent = studentist
                                .get(i);
                        singleStudent.setSelected(false);
                        mAdapter.notifyDataSetChanged();
                    }
                    Toast.makeText(TeacherAttendanceEdit.this, "All students are marked as absent",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnsendatt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<TeacherAttendanceEditData> studentist = ((TeacherAttendanceEditAdapter) mAdapter)
                        .getStudentist();
                // Each student adds its roll number, "|:|", 1 for present or 0 for absent, then
                // "|,|". For example, roll 5 present and roll 7 absent give "5|:|1|,|7|:|0|,|".
                String attendance_data = "";
                // one remark per student for this submission
                remark.clear();
                for (int i = 0; i < studentist.size(); i++) {
                    TeacherAttendanceEditData singleStudent = studentist
                            .get(i);
                    // Every student adds a remark, present or not, so remark index i and the i-th
                    // entry of the attendance string refer to the same student.
                    String r = singleStudent.getRemark();
                    remark.add(r);
                    if (singleStudent.isSelected()) {
                        attendance_data = attendance_data + singleStudent.getRollno() + "|:|1|,|";
                    } else {
                        attendance_data = attendance_data + singleStudent.getRollno() + "|:|0|,|";
                    }
                }
                Log.d("data", "attendance data" + attendance_data);
                submitAttendance(attendance_data, remark, idd);
            }
        });
    }

    /**
     * Fetches the class list for this record's date from the getattendance/ endpoint and rebuilds
     * the RecyclerView from it. The progress dialog is dismissed on every path: error or missing
     * body, null list, success and failure.
     */
    private void loadJSON(String classdiv) {

        progressDialog.setMessage("Loading Students List.. Wait for a while...");
        progressDialog.show();

        // Each call builds its own Retrofit instance; the fixed path segment gives the base URL
        // the trailing "/" that Retrofit requires.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(burl + AppConfig.rest_api_common + "getattendance/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        StudentAttendanceApiInterface request = retrofit.create(StudentAttendanceApiInterface.class);
        //retrieve data
        Call<TeacherAttendanceEditJSONResponse> call = request.getStudentUserForEdit(
                "mobile", idd, branch, academicyear, classdiv, date
        );

        // On Android, Retrofit delivers these callbacks on the main thread, so views can be
        // changed here directly.
        call.enqueue(new Callback<TeacherAttendanceEditJSONResponse>() {
            @Override
            public void onResponse(Call<TeacherAttendanceEditJSONResponse> call, Response<TeacherAttendanceEditJSONResponse> response) {

                // getError() returns a Boolean, so a missing "error" key unboxes null and throws;
                // a null body on an HTTP error is reported as no data.
                if (response.body() == null || response.body().getError()) {
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT).show();
                } else {
                    // A body with no "studentattendancebydate" key yields null here, which shows
                    // "No Data Found".
                    studentDataList = response.body().getStudentListattendance();
                    if (studentDataList == null) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                    } else {
                        progressDialog.dismiss();
                        Log.d("data", "Number of data received: " + studentDataList.size());
                        mRecyclerView = findViewById(R.id.my_recycler_view);
                        mRecyclerView.setHasFixedSize(true);
                        mLayoutManager = new LinearLayoutManager(TeacherAttendanceEdit.this);
                        mRecyclerView.setLayoutManager(mLayoutManager);
                        // The new adapter wraps the received list itself, so getStudentist returns
                        // that same list and the select-all and submit handlers read the loaded
                        // students.
                        mAdapter = new TeacherAttendanceEditAdapter(tvcount,
                                studentDataList, TeacherAttendanceEdit.this);
                        mRecyclerView.setAdapter(mAdapter);
                        List<TeacherAttendanceEditData> studentist = ((TeacherAttendanceEditAdapter) mAdapter)
                                .getStudentist();

                        // studentist and studentDataList are the same list here, so s and
                        // singleStudent are one object. A present value of "1" turns the student's
                        // switch on, and any other value leaves it off.
                        for (int i = 0; i < studentist.size(); i++) {
                            TeacherAttendanceEditData singleStudent = studentist
                                    .get(i);
                            TeacherAttendanceEditData s = studentDataList.get(i);
                            if (s.getPresent().equals("1")) {
                                singleStudent.setSelected(true);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                singleStudent.setSelected(false);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        Toast.makeText(TeacherAttendanceEdit.this,
                                "Data Loaded for edit", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // Only timeouts get a message beyond the log; other failures just close the dialog.
            @Override
            public void onFailure(Call<TeacherAttendanceEditJSONResponse> call, Throwable t) {
                progressDialog.dismiss();
                Log.d("Error", String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    // The context field is assigned to this activity in onCreate.
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Posts the edited record to UpdateAttendance/ with the present count, the encoded attendance
     * string (sent in two parameters), the per-student remarks and the record id. It relies on
     * mAdapter holding the loaded list, since getTotalPresent reads it.
     */
    public void submitAttendance(String attendance_data, List<String> remarklist, String id) {

        progressDialog.setMessage("Submitting Today's attendance status.. Wait for a while...");
        progressDialog.show();

        // For example, three students with two switches on give presentcount "2".
        int present = getTotalPresent();
        String presentcount = present + "";
        // Reads the subdomain again into a local rather than using the burl field.
        String burl = CommonSubdomain.getSubdomain(this);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(burl + AppConfig.rest_api_common + "UpdateAttendance/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        StudentAttendanceApiInterface request = retrofit.create(StudentAttendanceApiInterface.class);
        //update submitted data
        Call<TeacherAttendanceEditJSONResponse> call = request.submitEditedAttendance(AppConfig.requestfrom, presentcount,
                branch, academicyear, AppConfig.Android, AppConfig.Android, usertype, classdiv,
                name, date, attendance_data, attendance_data, id, username, remarklist, department

        );

        call.enqueue(new Callback<TeacherAttendanceEditJSONResponse>() {
            @Override
            public void onResponse(Call<TeacherAttendanceEditJSONResponse> call,
                                   Response<TeacherAttendanceEditJSONResponse> response) {
                // A missing error flag throws and a null body is reported as an error; only
                // success closes the screen.
                if (response.body() == null || response.body().getError()) {
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Error Submitting attendance !", Toast.LENGTH_SHORT).show();
                } else {
                    progressDialog.dismiss();

                    Toast.makeText(getApplicationContext(), "Attendance submitted successfully !", Toast.LENGTH_SHORT).show();

                    // On success the activity closes; on error it stays open, so the same edits
                    // can be sent again.
                    finish();
                }
            }

            @Override
            public void onFailure(Call<TeacherAttendanceEditJSONResponse> call, Throwable t) {

                progressDialog.dismiss();
                Log.d("Error", String.valueOf(t.getMessage()));

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }

        });
    }

    /**
     * Counts selected students in the adapter's list; an empty list gives 0.
     */
    public int getTotalPresent() {
        List<TeacherAttendanceEditData> studentist = ((TeacherAttendanceEditAdapter) mAdapter)
                .getStudentist();
        int present = 0;

        for (int i = 0; i < studentist.size(); i++) {

            TeacherAttendanceEditData singleStudent = studentist
                    .get(i);

            if (singleStudent.isSelected() == true) {
                present = present + 1;
            }
        }
        return present;
    }
    /**
     * Shows a dialog saying today's attendance was already submitted; its only button closes the
     * activity.
     */
    public void open() {
        // create an alert builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // set the message
        builder.setMessage("Today's attendance has been already submitted !");
        // set the positive button
        builder.setPositiveButton("Ok Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        // create and show
        // the alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
