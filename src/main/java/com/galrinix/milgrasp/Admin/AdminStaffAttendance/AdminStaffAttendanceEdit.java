/*
 * Loads the staff attendance already recorded for one attendance id and date, and lets an admin
 * switch each staff member between present and absent before posting the edited result back.
 * onCreate reads the date, id and designation from the launching intent, and reads the branch,
 * academic year and other user details from the local SQLite store, then starts loadJSON.
 * loadJSON's callback replaces the list and the adapter. Each row starts selected when its stored
 * present value is "1". The select-all switch and the submit button both read rows from whichever
 * adapter is current. submitAttendance uses getTotalCounts to fill the totals, posts the barcode
 * string, and finishes with RESULT_OK.
 */
package com.galrinix.milgrasp.Admin.AdminStaffAttendance;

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
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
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

public class AdminStaffAttendanceEdit extends AppCompatActivity {
    /**
     * Filled in onCreate from the intent and from SQLiteHandler.getUserDetails; both network calls
     * send these values as request parameters.
     */
    String date, name, branch, usertype, idd, board, medium, classdiv, academicyear,designation, department;
    String burl,username;
    private SwitchCompat checkboxSelectAll;
    public boolean isSelected = true;
    private Button btnsendatt;
    /**
     * Written only by getTotalCounts, which zeroes all three before counting; submitAttendance
     * reads them right after calling it.
     */
    int totalPresent=0, totalAbsent=0, totalLeave=0;
    private RecyclerView mRecyclerView;
    /**
     * Starts as an adapter over the empty list and is replaced when loadJSON succeeds. The
     * listeners cast it on each click, so they read the list of the adapter that is current at
     * that moment.
     */
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private List<AdminStaffAttendanceEditData> adminStaffAttendanceEditDataList;
    TextView tvdate, tvcount;
    ProgressDialog progressDialog;
    private Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_staff_attendance_edit);
        context = this;
        progressDialog = new ProgressDialog(context);
        Intent intent = getIntent();
        // If there is no intent, date, idd and designation stay null, and the title and both
        // requests then use null.
        if (intent != null) {
            date = intent.getStringExtra("date");
            idd = intent.getStringExtra("id");
            designation = intent.getStringExtra("designation");
        }
        getSupportActionBar().setTitle(designation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        burl = CommonSubdomain.getSubdomain(AdminStaffAttendanceEdit.this);
        SQLiteHandler db = new SQLiteHandler(getApplicationContext());
        HashMap<String, String> user = db.getUserDetails();
        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        board = user.get("board");
        medium = user.get("medium");
        classdiv = user.get("classdiv");
        academicyear = user.get("academicyear");
        username = user.get("username");
        department = user.get("department");
        tvdate = findViewById(R.id.date);
        tvdate.setText(date);
        tvcount = findViewById(R.id.count);
        btnsendatt = findViewById(R.id.submit_attendance);
        checkboxSelectAll = findViewById(R.id.checkbox_select_all);
        checkboxSelectAll.setChecked(false);
        adminStaffAttendanceEditDataList = new ArrayList<>();
        // The call is asynchronous and its callback runs on the main thread after onCreate
        // returns, so the recycler view and placeholder adapter below are already set up when the
        // callback swaps in the real adapter.
        loadJSON();
        mRecyclerView = findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Placeholder over the still-empty list, so the screen shows no rows and button clicks see
        // zero entries until loadJSON succeeds.
        mAdapter = new AdminStaffAttendanceEditAdapter(tvcount, adminStaffAttendanceEditDataList, this);
        mRecyclerView.setAdapter(mAdapter);
        checkboxSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<AdminStaffAttendanceEditData> staffist = ((AdminStaffAttendanceEditAdapter) mAdapter).getStaffist();
                // Checking the switch marks every row present and shows n / n, e.g. "12 / 12" for
                // twelve rows; unchecking it clears every row's selection.
                if (checkboxSelectAll.isChecked()) {
                    for (int i = 0; i < staffist.size(); i++) {
                        AdminStaffAttendanceEditData singleStudent = staffist.get(i);
                        singleStudent.setSelected(true);
                        (mAdapter).notifyDataSetChanged();
                    }
                    tvcount.setText(String.valueOf(staffist.size()) + " / " + String.valueOf(staffist.size()));
                    Toast.makeText(AdminStaffAttendanceEdit.this, "All Staff members are marked as present", Toast.LENGTH_SHORT).show();
                } else {
                    for (int i = 0; i < staffist.size(); i++) {
                        AdminStaffAttendanceEditData singleStudent = staffist.get(i);
                        singleStudent.setSelected(false);
                        (mAdapter).notifyDataSetChanged();
                    }
                    tvcount.setText("0" + " / " + "0");
                    Toast.makeText(AdminStaffAttendanceEdit.this, "All Staff members are marked as absent", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnsendatt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // get the list of items from the adapter
                List<AdminStaffAttendanceEditData> staffist = ((AdminStaffAttendanceEditAdapter) mAdapter).getStaffist();
                // Built by concatenation. For row A1 present and row B2 absent the result is
                // "A1|:|1|,|B2|:|0|,|", with a separator after the last entry too; an empty list
                // sends "".
                String data = "";
                AdminStaffAttendanceEditData singleStudent;

                // each entry is "<barcode>|:|<1 present / 0 absent>|,|"
                for (int i = 0; i < staffist.size(); i++) {
                    singleStudent = staffist.get(i);
                    if (singleStudent.isSelected()) {
                        data += singleStudent.getBarcode() + "|:|1|,|";
                    } else {
                        data += singleStudent.getBarcode() + "|:|0|,|";
                    }
                }
                Log.d("data", "attendance data" + data);
                submitAttendance(data, idd);
            }
        });
    }


    /**
     * Counts the selected rows in stList and writes "count / staffsize" into the given TextView,
     * e.g. 3 of 5 selected shows "3 / 5". It reads only its arguments, not activity fields.
     */
    public void changeCount(List<AdminStaffAttendanceEditData> stList, TextView tvcount,int staffsize) {
        int count = 0;
        for (int i = 0; i < stList.size(); i++) {
            AdminStaffAttendanceEditData studentListData = stList.get(i);
            if (studentListData.isSelected()) {
                count++;
            }
        }
        tvcount.setText(String.valueOf(count) + " / " + String.valueOf(staffsize));
    }

    /**
     * Fetches the stored rows for idd, branch, academic year and date from
     * AppConfig.staff_attendance plus the method path; the progress dialog stays up until one of
     * the callbacks dismisses it.
     */
    private void loadJSON() {
        boolean recursion = false;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String getUrl = AppConfig.staff_attendance + "getstaffattendancebyid/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, getUrl, recursion);
        AdminStaffAttendanceApiInterface api = retrofit.create(AdminStaffAttendanceApiInterface.class);
        Call<AdminStaffAttendanceJSONResponse> call = api.getStaffForAttendanceEdit(AppConfig.requestfrom,idd,branch,academicyear,AppConfig.Android,date);
        call.enqueue(new Callback<AdminStaffAttendanceJSONResponse>() {

            @Override
            public void onResponse(Call<AdminStaffAttendanceJSONResponse> call, Response<AdminStaffAttendanceJSONResponse> response) {
                // The progress dialog is dismissed first; a non-2xx reply or an empty body shows
                // an error dialog and keeps the screen open.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (!response.isSuccessful() || response.body() == null) {
                    CommonDialogs.showErrorDialog(context, "Oops !", "Something went wrong !\nPlease try again later");
                    return;
                }
                // A true error flag means the server returned no rows; the toast is shown and the
                // empty placeholder list stays in place.
                Boolean isServerForbiddenRequest = response.body().getError();
                if (isServerForbiddenRequest) {
                    Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT).show();
                } else {
                    // Only the field is reassigned, so the placeholder adapter still holds the old
                    // empty list until the new adapter below replaces it.
                    adminStaffAttendanceEditDataList = response.body().getStaffattendancebyid();
                    if (adminStaffAttendanceEditDataList == null) {
                        Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.d("data", "Number of data received: " + adminStaffAttendanceEditDataList.size());
                        // Only rows whose present value is exactly "1" count as present, while
                        // every row counts toward the total: values 1, 0, L, 1 give "2 / 4".
                        int countpre=0;
                        for (int i = 0; i <adminStaffAttendanceEditDataList.size(); i++) {
                            if(adminStaffAttendanceEditDataList.get(i).getPresent().equals("1"))
                            {
                                countpre++;
                            }
                        }
                        tvcount.setText(String.valueOf(countpre) + " / " + String.valueOf(adminStaffAttendanceEditDataList.size()));
                            mRecyclerView = findViewById(R.id.my_recycler_view);
                            mRecyclerView.setHasFixedSize(true);
                            mRecyclerView.setLayoutManager(new LinearLayoutManager(AdminStaffAttendanceEdit.this));
                            // The new adapter gets the same tvcount, so switch clicks in its rows
                            // update the same counter that was just set.
                            mAdapter = new AdminStaffAttendanceEditAdapter(tvcount,adminStaffAttendanceEditDataList, AdminStaffAttendanceEdit.this);
                            mRecyclerView.setAdapter(mAdapter);
                            List<AdminStaffAttendanceEditData> staffist = ((AdminStaffAttendanceEditAdapter) mAdapter).getStaffist();
                        // getStaffist returns the very list passed in, so index i points to the
                        // same row in both lists. The selection set here becomes each switch's
                        // starting state, because onBindViewHolder ends with
                        // setChecked(isSelected()). Leave rows ("L") start unselected.
                        for (int i = 0; i < staffist.size(); i++) {
                            AdminStaffAttendanceEditData singleStudent = staffist.get(i);
                            if (adminStaffAttendanceEditDataList.get(i).getPresent().equals("1")) {
                                singleStudent.setSelected(true);
                                (mAdapter).notifyDataSetChanged();
                            }
                                else{
                                singleStudent.setSelected(false);
                                (mAdapter).notifyDataSetChanged();
                                }
                        }
                            Toast.makeText(AdminStaffAttendanceEdit.this, "Data Loaded for edit", Toast.LENGTH_SHORT).show();
                        }
                }
            }

            // Only a timeout shows a message to the user; any other failure just closes the
            // progress dialog and logs the message.
            @Override
            public void onFailure(Call<AdminStaffAttendanceJSONResponse> call, Throwable t) {
                // Log error here since request failed
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

        /**
         * Posts the edited attendance. getTotalCounts must run first because it refreshes the
         * totalPresent, totalAbsent and totalLeave fields read on the next lines; its returned
         * array holds the same three numbers. data is the barcode string built by the submit
         * button.
         */
        public void submitAttendance(String data, String id){
        boolean recursion = false;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String reqfrom = AppConfig.requestfrom;
        int[] gottotal = getTotalCounts();
        String totalpresent = String.valueOf(totalPresent);
        String totalabsent = String.valueOf(totalAbsent);
        String totalon_leave = String.valueOf(totalLeave);
        String subject = CommonSubdomain.getSubdomain(this);
        String bcode = AppConfig.staff_attendance + "UpdateStaffAttendance/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, bcode, recursion);
        AdminStaffAttendanceApiInterface api2 = retrofit.create(AdminStaffAttendanceApiInterface.class);
        Call<AdminStaffAttendanceJSONResponse> call2 = api2.submitEdittedStaffAttendanceNew(reqfrom, idd, totalpresent, totalabsent, totalon_leave, data, branch, academicyear, AppConfig.Android, AppConfig.Android, name, usertype, date, idd, username, department);
        call2.enqueue(new Callback<AdminStaffAttendanceJSONResponse>() {

            @Override
            public void onResponse(Call<AdminStaffAttendanceJSONResponse> call, Response<AdminStaffAttendanceJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // This callback checks isSuccessful() before reading the body; an error reply
                // shows a dialog and keeps the screen open.
                if(response.isSuccessful()) {
                    // The server's error flag decides the outcome. With it set, the screen stays
                    // open so the admin can submit again; otherwise the caller gets RESULT_OK with
                    // extra dataSent "yes" and this screen closes.
                    Boolean isServerForbiddenRequest = response.body().getError();
                    if (isServerForbiddenRequest) {
                        Toast.makeText(getApplicationContext(), "Error Submitting attendance !", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Attendance updated successfully !", Toast.LENGTH_SHORT).show();
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("dataSent","yes");
                        setResult(RESULT_OK,returnIntent);
                        finish();
                    }
                }
                else{
                    CommonDialogs.showErrorDialog(context, "Oops !", "Something went wrong !\nPlease try again later");
                }
            }

            @Override
            public void onFailure(Call<AdminStaffAttendanceJSONResponse> call, Throwable t) {
                // Log error here since request failed
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });
    }

    /**
     * Puts each row in exactly one group, and leave wins over selection, so a row that is on leave
     * and also selected counts only as leave. Rows (selected), (unselected), (on leave) give {1,
     * 1, 1}; index 0 is present, 1 absent, 2 leave.
     */
    public int[] getTotalCounts() {
        int[] totalCounts = new int[3];
        totalPresent = 0;
        totalAbsent = 0;
        totalLeave = 0;
        List<AdminStaffAttendanceEditData> staffist = ((AdminStaffAttendanceEditAdapter) mAdapter).getStaffist();
        for (int i = 0; i < staffist.size(); i++) {
            AdminStaffAttendanceEditData singleStudent = staffist.get(i);
            if (singleStudent.isOnLeave()) {
                totalLeave++;
            } else if (singleStudent.isSelected()) {
                totalPresent++;
            } else {
                totalAbsent++;
            }
        }
        totalCounts[0] = totalPresent;
        totalCounts[1] = totalAbsent;
        totalCounts[2] = totalLeave;
        return totalCounts;
    }

    /**
     * Shows a message dialog whose only button closes this activity.
     */
    public void open() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Today's attendance has been already submitted !");
        builder.setPositiveButton("Ok Exit",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        finish();
                    }
                });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()) {
            // There is no break after finish(), so control falls into default and the item still
            // goes on to super.onOptionsItemSelected.
            case android.R.id.home:
                this.finish();
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
