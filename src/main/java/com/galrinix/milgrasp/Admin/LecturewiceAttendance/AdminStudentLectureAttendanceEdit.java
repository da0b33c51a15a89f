/*
 * Loads the saved attendance of one lecture for a class division on a given date, lets the user
 * change it and posts the result back to the server. onCreate reads the class, date, lecture id,
 * subject and time from the launching intent and the user's profile from local SQLite, then calls
 * loadJSON. The response replaces studentDataList and gets a new adapter, with each row
 * preselected from its server present flag. The select-all switch and the adapter's row toggles
 * change each row's selected flag and the "present / total" counter. The submit button packs those
 * flags into delimited strings for submitAttendance, which returns RESULT_OK with dataSent=yes on
 * success.
 */
package com.galrinix.milgrasp.Admin.LecturewiceAttendance;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceApiInterface;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Teacher.TeacherAttendance.TeacherAttendanceEditData;
import com.galrinix.milgrasp.Teacher.TeacherAttendance.TeacherAttendanceEditJSONResponse;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Keeps the session values and request parameters as fields so the listeners and both network
 * callbacks can read what onCreate stored.
 */
public class AdminStudentLectureAttendanceEdit extends AppCompatActivity {


    ProgressDialog progressDialog;
    private Context context;
    /**
     * idd holds the intent's "id" extra and is sent as subject_id in both requests; subject_time
     * holds the "time" extra.
     */
    String burl, medium, username,branch, usertype, name, classdiv, idd, date,department,subject_time;

    private SwitchCompat checkboxSelectAll;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private AdminLectureAttendanceEditAdapter mAdapter;
    private List<TeacherAttendanceEditData> studentDataList;

    private Button btnsendatt;
    TextView tvdate, tvcount;
    public boolean isSelected = true;

    SearchView searchView;
    /**
     * Starts empty, so the first load sends an empty searchkey.
     */
    String search_key_name = "";
    String academicyear;
    String[] listsubject;
    String board;
    String subject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_student_attendance_edit);
        context = this;


        Intent intent = getIntent();
        if (intent != null) {

            classdiv = intent.getStringExtra("classdiv");
            date = intent.getStringExtra("date");
            idd = intent.getStringExtra("id");
            subject = intent.getStringExtra("subject");
            subject_time = intent.getStringExtra("time");

        }
        progressDialog = new ProgressDialog(context);
        getSupportActionBar().setTitle(classdiv + "( " + subject + " )");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // show back button

        tvdate = (TextView) findViewById(R.id.date);
        tvdate.setText(date);
        tvcount = (TextView) findViewById(R.id.count);

        burl = CommonSubdomain.getSubdomain(this);
        SQLiteHandler db = new SQLiteHandler(getApplicationContext());
        HashMap<String, String> user = db.getUserDetails();
        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        board= user.get("board");
        medium=user.get("medium");
        academicyear = user.get("academicyear");
        username=user.get("username");
        department=user.get("department");



        // Requires a non-null usertype from the stored profile; for a teacher the stored classdiv
        // replaces the intent's value for the request, while the title set above keeps the
        // intent's value.
        if (usertype.equals("Teacher")) {
            //if teacher !
            classdiv = user.get("classdiv");
        }

        btnsendatt = (Button) findViewById(R.id.submit_attendance);
        checkboxSelectAll = (SwitchCompat) findViewById(R.id.checkbox_select_all);
        // The switch always starts off, whatever the loaded rows say.
        checkboxSelectAll.setChecked(false);

        studentDataList = new ArrayList<TeacherAttendanceEditData>();
        searchView = (SearchView) findViewById(R.id.searchView);
        // Submitting a query reloads with that key; clearing the box resets the key and reloads;
        // any other typing waits for submit. Returning false leaves the default SearchView
        // handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search_key_name = query;
                loadJSON();
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText.equalsIgnoreCase("")) {
                    search_key_name = "";
                    loadJSON();
                }
                return false;
            }
        });

        // The request is asynchronous, so its callback runs on the main thread after onCreate
        // returns, by which time the recycler and adapter below exist.
        loadJSON();

        //recyclerview for all students with check boxes
        mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This first adapter wraps the still empty list; loadJSON's callback builds a new adapter
        // because it swaps studentDataList for the response's list object.
        mAdapter = new AdminLectureAttendanceEditAdapter(tvcount, studentDataList, this);

        mRecyclerView.setAdapter(mAdapter);

        //select all checkboxes
        checkboxSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works on the adapter's current rows, so after a load it acts on the server data,
                // not the initial empty list.
                final List<TeacherAttendanceEditData> stList = mAdapter.getStudentist();
                if (checkboxSelectAll.isChecked()) {

                    for (int i = 0; i < stList.size(); i++) {
                        TeacherAttendanceEditData singleStudent = stList.get(i);
                        singleStudent.setSelected(true);
                        mAdapter.notifyDataSetChanged();
                    }
                    // With every row marked present the counter reads n / n, for example "30 /
                    // 30".
                    tvcount.setText(stList.size() + " / " + stList.size());
                    Toast.makeText(AdminStudentLectureAttendanceEdit.this, "All students are marked as present",
                            Toast.LENGTH_SHORT).show();
                } else {
                    // unselect all items
                    for (int i = 0; i < stList.size(); i++) {
                        TeacherAttendanceEditData singleStudent = stList.get(i);
                        singleStudent.setSelected(false);
                        mAdapter.notifyDataSetChanged();
                    }
                    // The counter is set to this fixed text rather than being recounted.
                    tvcount.setText("0 / 0");
                    Toast.makeText(AdminStudentLectureAttendanceEdit.this,
                            "All students are marked as absent", Toast.LENGTH_SHORT).show();
                }
            }
        });


        //sendatt btn action !
        btnsendatt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row adds one entry to every string in the same order, so the server can
                // match entries by position.
                final List<TeacherAttendanceEditData> stList = mAdapter.getStudentist();
                String data = "";
                String classname = "";
                String classobject;
                String subject_id = "";
                String subjectobject;
                String latedata = "";
                String studentremark="";
                String remarkobject="";


                // Example with ids 7 (present, not late) and 9 (absent, late): data becomes
                // "7|:|1|,|9|:|0|,|" and latedata becomes "late7|:|0|,|late9|:|1|,|".
                for (int i = 0; i < stList.size(); i++) {
                    TeacherAttendanceEditData singleStudent = stList.get(i);
                    boolean checked = singleStudent.isSelected();
                    if (checked) {
                        // 1 indicates present

                        data = data + singleStudent.getStudentid() + "|:|1|,|";
                    } else {
                        //0 indicates absent
                        data = data + singleStudent.getStudentid() + "|:|0|,|";
                    }

                    if(singleStudent.getIsLate()==1){
                        // 1 indicates late coming
                        latedata=latedata+"late"+singleStudent.getStudentid()+"|:|1|,|";
                    }else{
                        latedata=latedata+"late"+singleStudent.getStudentid()+"|:|0|,|";
                    }

                    // Class and subject id of each row are appended with a "~~" separator, e.g.
                    // two rows of class A give "A~~A~~".
                    String clas = singleStudent.getClass_();
                    String subject = singleStudent.getSubject_id();
                    classobject=clas+"~~";
                    classname =  classname+classobject;
                    subjectobject=subject+"~~";
                    subject_id=subject_id+subjectobject;
                    String remark = singleStudent.getRemark();
                    // A null remark becomes an empty string, so that row still adds a bare "~~"
                    // and the remark list stays aligned with the others.
                    remark = CommonValidation.getNonNullStringCustom(remark, "");
                    // equalsIgnoreCase(null) returns false, so each row takes the else branch and
                    // appends its remark followed by "~~".
                    if (remark.equalsIgnoreCase(null)) {
                        studentremark=studentremark+"~~";
                    } else {
                        remarkobject=remark+"~~";
                        studentremark=studentremark+remarkobject;
                    }
                }
                Log.d("data", "attendance data" + data);

                //submit attendance
                submitAttendance(data, classname, subject_id, latedata,studentremark);
            }
        });

    }

    //to get total present !
    public void changeCount(List<TeacherAttendanceEditData> stList, TextView tvcount, int size) {
        int count = 0;
        for (int i = 0; i < stList.size(); i++) {
            TeacherAttendanceEditData singleStudent = stList.get(i);
            boolean checked = singleStudent.isSelected();
            if (checked) {
                count = count + 1;
            }
        }
        tvcount.setText(count + " / " + size);
    }

    private void loadJSON() {
        // Empties the list the current adapter was built on before asking the server again.
        studentDataList.clear();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String url = AppConfig.mobile_common_api+"getstudentattendancebyidL/";
        Retrofit rc = CommonNetworking.getRetroClient(context,url,false);

        // All values go as form fields; class is the teacher's stored division when usertype is
        // Teacher.
        Map<String, String> data = new HashMap<>();
        data.put("requestfrom", AppConfig.requestfrom);
        data.put("branch", branch);
        data.put("academicyear", academicyear);
        data.put("username", username);
        data.put("subject_id",idd);
        data.put("date",date);
        data.put("subject_time",subject_time);
        data.put("searchkey",search_key_name);
        data.put("class",classdiv);




        StudentAttendanceApiInterface api = rc.create(StudentAttendanceApiInterface.class);
        Call<TeacherAttendanceEditJSONResponse> call = api.getStudentUserForLectureEdit(data);


        call.enqueue(new Callback<TeacherAttendanceEditJSONResponse>() {
            @Override
            public void onResponse(Call<TeacherAttendanceEditJSONResponse> call, Response<TeacherAttendanceEditJSONResponse> response) {

                CommonProgressDialog.dismissProgressDialog(progressDialog);

                // A null body (an HTTP error or empty reply) and a body with its error flag set
                // are both treated as no data, leaving the list empty.
                if (response.body() == null || response.body().getError()) {
                    Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT).show();
                }else{
                    // Replaces the field with the response's list, which the new adapter below is
                    // built on.
                    studentDataList = response.body().getStudentListattendance();

                    if (studentDataList == null) {
                        Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                    }else {
                        Log.d("data", "Number of data received: " + studentDataList.size());
                        int count = 0;
                        for (int i = 0; i < studentDataList.size(); i++) {
                            // Only rows whose present value equals "1" count; 3 such rows out of 5
                            // show "3 / 5".
                            if (studentDataList.get(i).getPresent().equals("1")) {
                                count = count + 1;
                            }
                        }
                        tvcount.setText(count + " / " + studentDataList.size());

                        mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
                        mRecyclerView.setHasFixedSize(true);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(AdminStudentLectureAttendanceEdit.this));
                        // A fresh adapter is attached on each successful load, so the select-all
                        // listener and submit read the newest rows through mAdapter.
                        mAdapter = new AdminLectureAttendanceEditAdapter(tvcount, studentDataList, AdminStudentLectureAttendanceEdit.this);
                        mRecyclerView.setAdapter(mAdapter);
                        final List<TeacherAttendanceEditData> stList = mAdapter.getStudentist();
                        // Copies each server present flag into the row's selected flag, pairing
                        // the adapter's list and studentDataList by index, so the checkboxes open
                        // showing the saved attendance.
                        for (int i = 0; i < stList.size(); i++) {
                            TeacherAttendanceEditData singleStudent = stList.get(i);
                            if (studentDataList.get(i).getPresent().equals("1")) {
                                singleStudent.setSelected(true);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                singleStudent.setSelected(false);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<TeacherAttendanceEditJSONResponse> call, Throwable t) {
                // Only timeouts give the user a message; other failures are just logged.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    // "Connection Timeout";
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }

    public void submitAttendance(String data, String classname, String subject_id,String latedata,String studentremark) {

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // The present count is taken from the adapter's rows at submit time, so it matches the
        // data string built from the same rows.
        String totalpresent = "" + getTotalPresent();

        String url = AppConfig.mobile_common_api+"UpdateStudentAttendanceL/";
        Retrofit rc = CommonNetworking.getRetroClient(context,url,false);

        Map<String, String> cpostdata = new HashMap<>();
        cpostdata.put("requestfrom", AppConfig.requestfrom);
        cpostdata.put("branch", branch);
        cpostdata.put("academicyear", academicyear);
        cpostdata.put("mobileos", AppConfig.Android);
        cpostdata.put("requestos", AppConfig.Android);
        cpostdata.put("username", username);
        cpostdata.put("usertype", usertype);
        cpostdata.put("name", name);
        cpostdata.put("department",department);
        cpostdata.put("totalpresent", totalpresent);
        cpostdata.put("classname", classname);
        cpostdata.put("date", date);
        cpostdata.put("data", data);
        cpostdata.put("studentremark", studentremark);
        cpostdata.put("latedata", latedata);
        // subject_idstu1 carries the "~~" list of per-row subject ids, while subject_id carries
        // the lecture id from the intent.
        cpostdata.put("subject_idstu1",subject_id);
        cpostdata.put("subject_time", subject_time);
        cpostdata.put("subject_id", idd);

        StudentAttendanceApiInterface api = rc.create(StudentAttendanceApiInterface.class);
        Call<TeacherAttendanceEditJSONResponse> call = api.getStudentUserForLectureEdit(cpostdata);


        call.enqueue(new Callback<TeacherAttendanceEditJSONResponse>() {
            @Override
            public void onResponse(Call<TeacherAttendanceEditJSONResponse> call, Response<TeacherAttendanceEditJSONResponse> response) {

                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // On a missing body or an error flag the screen stays open so the user can submit
                // again.
                if (response.body() == null || response.body().getError()) {
                    Toast.makeText(getApplicationContext(), "Error Submitting attendance !", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Today's attendance submitted successfully !", Toast.LENGTH_SHORT).show();
                    // Tells the launching activity through its result that attendance was sent,
                    // then closes this screen.
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("dataSent", "yes");
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<TeacherAttendanceEditJSONResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    // "Connection Timeout";
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    // get total present !
    public int getTotalPresent() {
        // Same count as changeCount but returned instead of written to the counter.
        List<TeacherAttendanceEditData> stList = mAdapter.getStudentist();
        int count = 0;
        for (int i = 0; i < stList.size(); i++) {
            TeacherAttendanceEditData singleStudent = stList.get(i);
            boolean checked = singleStudent.isSelected();
            if (checked) {
                count = count + 1;
            }
        }
        return count;
    }

    /**
     * Shows a notice whose only button closes this screen.
     */
    public void open() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AdminStudentLectureAttendanceEdit.this);
        alertDialogBuilder.setMessage("Today's attendance has been already submitted !");
        alertDialogBuilder.setPositiveButton("Ok Exit",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        finish();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The action bar back arrow enabled in onCreate closes the screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    }
