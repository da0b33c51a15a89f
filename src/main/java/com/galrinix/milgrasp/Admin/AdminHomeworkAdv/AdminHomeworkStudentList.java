/*
 * Shows the students for one homework entry, lets the user mark each one as selected or not, and
 * posts those marks back to the server. onCreate reads the session from SQLite and the homework
 * ids from the launching Intent, then installs an empty adapter and starts loadJSON if the device
 * is online. loadJSON fetches the student list, rebuilds the adapter around it and pre-selects
 * each student from its server status. The select-all switch, selectAll and getTotalSelected all
 * work on the adapter's list. The submit button is gated by isDataLoaded: it encodes that list
 * into one delimited string and hands it to submitAttendance.
 */
package com.galrinix.milgrasp.Admin.AdminHomeworkAdv;

import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkJSONResponse;

import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkData;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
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

public class AdminHomeworkStudentList extends AppCompatActivity {
    public boolean isSelected = true;
    private RecyclerView mRecyclerView;
    private Context context;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    ProgressDialog progressDialog;
    private SwitchCompat checkboxSelectAll;
    private List<AdminHomeworkData> studentDataList;
    private Button btnsendatt;
    TextView tvdate, tvcount;
    /**
     * isDataLoaded becomes true only after loadJSON receives a non-empty list. Every failure path
     * leaves it false, so the submit button refuses to send.
     */
    boolean isDataFound, isDataLoaded;
    /**
     * The session values and Intent extras are sent unchanged as request parameters. Any extra
     * missing from the Intent stays null and is passed as null.
     */
    String name, usertype, branch, username, board, medium, academicyear, burl, subject_id, feature_id, home_id, classdiv, classname, classnamewithnbsp, ishostelflag, isdayboarderflag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_homework_student_listview);
        context = this;
        isDataFound = false;
        isDataLoaded = false;
        // One dialog is shared by the fetch and the submit, so each callback path dismisses it
        // before returning control to the user.
        progressDialog = new ProgressDialog(context);
        SQLiteHandler db = new SQLiteHandler(getApplicationContext());
        HashMap<String, String> user = db.getUserDetails();
        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        username = user.get("username");
        board = user.get("board");
        medium = user.get("medium");
        academicyear = user.get("academicyear");
        burl = CommonSubdomain.getSubdomain(AdminHomeworkStudentList.this);
        tvdate = (TextView) findViewById(R.id.date);
        tvcount = (TextView) findViewById(R.id.count);
        Intent intent = getIntent();
        // Without an Intent, subject_id, home_id and the other extras stay null, but the request
        // is still made with those nulls.
        if (intent != null) {
            subject_id = intent.getStringExtra("subject_id");
            home_id = intent.getStringExtra("home_id");
            feature_id = intent.getStringExtra("feature_id");
            classdiv = intent.getStringExtra("classdiv");
            isdayboarderflag = intent.getStringExtra("isdayboarderflag");
            ishostelflag = intent.getStringExtra("ishostelflag");
        }
        btnsendatt = (Button) findViewById(R.id.submit);
        checkboxSelectAll = findViewById(R.id.checkbox_select_all);
        // The switch starts unchecked, and loadJSON never changes it. Its state therefore reflects
        // only user clicks and selectAll, not the statuses loaded from the server.
        checkboxSelectAll.setChecked(false);
        studentDataList = new ArrayList<>();
        // When offline, no request is made and the list stays empty. isDataLoaded stays false, so
        // submit only shows the "not loaded" toast.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
            CommonToast.noOfflineData(context);
        }
        // An adapter with the empty list is installed here so the RecyclerView has one before the
        // asynchronous response arrives. Retrofit delivers that response on the main thread after
        // onCreate returns, and loadJSON then replaces this adapter.
        mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new AdminHomeworkStudentAdapter(tvcount, studentDataList, this);
        mRecyclerView.setAdapter(mAdapter);
        checkboxSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This reads the adapter's current list rather than studentDataList, so it always
                // acts on whichever adapter loadJSON installed last.
                AdminHomeworkStudentAdapter adapter_obj = ((AdminHomeworkStudentAdapter) mAdapter);
                List studentist = adapter_obj.getStudentist();
                // isChecked already holds the state after this click, so checked means mark
                // everyone and unchecked means clear everyone.
                if (checkboxSelectAll.isChecked()) {
                    for (int i = 0; i < studentist.size(); i++) {
                        AdminHomeworkData singleStudent = (AdminHomeworkData) studentist.get(i);
                        singleStudent.setSelected(true);
                        mAdapter.notifyDataSetChanged();
                    }
                    // The counter shows selected over total, for example "30 / 30" for a list of
                    // 30.
                    tvcount.setText(studentist.size() + " / " + studentist.size());
                    Toast.makeText(AdminHomeworkStudentList.this, "All students are marked as present", Toast.LENGTH_SHORT).show();
                } else {
                    for (int i = 0; i < studentist.size(); i++) {
                        AdminHomeworkData singleStudent = (AdminHomeworkData) studentist.get(i);
                        singleStudent.setSelected(false);
                        mAdapter.notifyDataSetChanged();
                    }
                    tvcount.setText("0 / " + studentist.size());
                    Toast.makeText(AdminHomeworkStudentList.this, "All students are marked as absent", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnsendatt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDataLoaded) {
                    AdminHomeworkStudentAdapter adapter_obj = ((AdminHomeworkStudentAdapter) mAdapter);
                    List<AdminHomeworkData> studentist = adapter_obj.getStudentist();
                    String homeworklistdata = "";
                    // Each entry: home_id|barcode|1 or 0 (selected)|remark|,|
                    for (int i = 0; i < studentist.size(); i++) {
                        AdminHomeworkData singleStudent = studentist.get(i);
                        // A null remark is sent as an empty string, so the payload never carries
                        // the text "null".
                        String singlemessage = CommonValidation.getNonNullStringCustom(singleStudent.getRemark(), "");
                        if (singleStudent.isSelected()) {
                            // Each student adds home_id, barcode, the flag 1 or 0, the remark and
                            // a ",|" terminator. With home_id 7, a selected student B12 without
                            // remark and an unselected B13 with remark "late", the result is
                            // "7|B12|1||,|7|B13|0|late|,|". The last entry also ends with the
                            // terminator.
                            homeworklistdata += home_id + "|" + singleStudent.getBarcode() + "|" + "1" + "|" + singlemessage + "|,|";
                        } else {
                            homeworklistdata += home_id + "|" + singleStudent.getBarcode() + "|" + "0" + "|" + singlemessage + "|,|";
                        }
                    }
                    Log.d("homeworklistdata", homeworklistdata);
                    submitAttendance(homeworklistdata);
                } else {
                    Toast.makeText(AdminHomeworkStudentList.this, "Data is not loaded yet !", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Recounts the selected students and writes "selected / total". The total comes from the
     * caller, not from the list size. With 3 of 5 selected and totaldata 5, the counter reads "3 /
     * 5".
     */
    public void changeCount(List<AdminHomeworkData> studentlist, TextView tvcount, int totaldata) {
        int presentcount = 0;
        for (int i = 0; i < studentlist.size(); i++) {
            if (studentlist.get(i).isSelected()) {
                presentcount++;
            }
        }
        tvcount.setText(presentcount + " / " + totaldata);
    }

    private void loadJSON() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String baseURL = AppConfig.homeworkcontroller + "GetStudentList_submit/";
        AdminHomeworkAdvApiInterface apiService =
                CommonNetworking.getRetroClient(AdminHomeworkStudentList.this, baseURL, false).create(AdminHomeworkAdvApiInterface.class);
        // The fetch is scoped by branch, academic year, user, class division, subject, feature and
        // homework id, plus the hostel and day-boarder flags from the Intent.
        Call<AdminHomeworkJSONResponse> call = apiService.getStudentUser(AppConfig.requestfrom, branch, academicyear, usertype, username, classdiv, subject_id, feature_id, home_id, ishostelflag, isdayboarderflag);
        call.enqueue(new Callback<AdminHomeworkJSONResponse>() {
            @Override
            public void onResponse(Call<AdminHomeworkJSONResponse> call, Response<AdminHomeworkJSONResponse> response) {
                if (response.isSuccessful()) {
                    // A successful response is assumed to have a body. The Boolean is unboxed by
                    // the if below, so a null error flag would throw there.
                    Boolean error = response.body().getError();
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    if (error) {
                        isDataLoaded = false;
                        Toast toast = Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT);
                        toast.show();
                    } else {
                        // studentDataList now points to the server's list, but the adapter built
                        // in onCreate still holds the old empty list. The adapter is rebuilt below
                        // for that reason.
                        studentDataList = response.body().getStudentlist();
                        if (studentDataList != null && studentDataList.size() != 0) {
                            tvdate.setVisibility(View.GONE);
                            tvcount.setText("0" + " / " + studentDataList.size());
                            mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
                            mRecyclerView.setHasFixedSize(true);
                            mLayoutManager = new LinearLayoutManager(AdminHomeworkStudentList.this);
                            mRecyclerView.setLayoutManager(mLayoutManager);
                            mAdapter = new AdminHomeworkStudentAdapter(tvcount, studentDataList, AdminHomeworkStudentList.this);
                            mRecyclerView.setAdapter(mAdapter);
                            AdminHomeworkStudentAdapter adapter_obj = ((AdminHomeworkStudentAdapter) mAdapter);
                            List<AdminHomeworkData> studentist = adapter_obj.getStudentist();
                            for (int i = 0; i < studentist.size(); i++) {
                                AdminHomeworkData singleStudent = studentist.get(i);
                                // A missing status defaults to "1", so such a student starts
                                // selected. Any value other than "1" starts the student
                                // unselected.
                                String status = CommonValidation.getNonNullStringCustom(studentist.get(i).getStatus(), "1");
                                if (status.equals("1")) {
                                    singleStudent.setSelected(true);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    singleStudent.setSelected(false);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                            // The list is marked loaded only after every student's selection is
                            // set, so a submit sends the server's initial marks unless the user
                            // changes them.
                            isDataLoaded = true;
                            // This overwrites the "0 / n" placeholder set above. Statuses "1", "0"
                            // and null on three students select two of them, so the counter shows
                            // "2 / 3".
                            changeCount(studentist, tvcount, studentist.size());
                        } else {
                            // This branch covers both a null and an empty student list. Neither
                            // can be submitted.
                            isDataLoaded = false;
                            Toast toast = Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT);
                            toast.show();
                        }
                    }
                } else {
                    // A non-2xx reply leaves isDataLoaded at whatever it held before. Only the
                    // server-error toast is shown.
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    CommonToast.serverErrorToast(context);
                }
            }

            @Override
            public void onFailure(Call<AdminHomeworkJSONResponse> call, Throwable t) {
                // Every failure is logged, but only a socket timeout produces a visible message.
                // Other failures just dismiss the dialog.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                isDataLoaded = false;
                Log.d("Error", String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(AdminHomeworkStudentList.this.context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Posts the encoded string built by the submit button. A success reply and a non-2xx reply
     * both call CommonIntents.sendReturnIntent. An error flag or a network failure leaves the
     * screen open, so the user can press submit again.
     */
    public void submitAttendance(String homeworklistdata) {
        getTotalSelected();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String baseURL = AppConfig.homeworkcontroller + "insert_student_homeworkmobile/";
        AdminHomeworkAdvApiInterface apiService =
                CommonNetworking.getRetroClient(AdminHomeworkStudentList.this, baseURL, false).create(AdminHomeworkAdvApiInterface.class);
        // The payload goes out together with the session branch, academic year and username, plus
        // the app's request source and platform constants from AppConfig.
        Call<AdminHomeworkJSONResponse> call = apiService.submitHomeWorkDatatest(AppConfig.requestfrom, branch, academicyear, AppConfig.Android, username, homeworklistdata);
        call.enqueue(new Callback<AdminHomeworkJSONResponse>() {
            @Override
            public void onResponse(Call<AdminHomeworkJSONResponse> call, Response<AdminHomeworkJSONResponse> response) {
                if (response.isSuccessful()) {
                    Boolean error = response.body().getError();
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    // The server reported an error, so the screen stays open with its current
                    // marks.
                    if (error) {
                        Toast toast = Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT);
                        toast.show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Submitted successfully !", Toast.LENGTH_SHORT).show();
                        CommonIntents.sendReturnIntent(context);
                    }
                } else {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    CommonToast.serverErrorToast(context);
                    CommonIntents.sendReturnIntent(context);
                }
            }

            @Override
            public void onFailure(Call<AdminHomeworkJSONResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(AdminHomeworkStudentList.this.context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Lets code mark everyone without a click. setChecked does not fire the switch's
     * OnClickListener, so this method selects every student and sets the counter itself, and no
     * toast appears.
     */
    public void selectAll() {
        checkboxSelectAll.setChecked(true);
        AdminHomeworkStudentAdapter adapter_obj = ((AdminHomeworkStudentAdapter) mAdapter);
        List studentist = adapter_obj.getStudentist();
        for (int i = 0; i < studentist.size(); i++) {
            AdminHomeworkData singleStudent = (AdminHomeworkData) studentist.get(i);
            singleStudent.setSelected(true);
            mAdapter.notifyDataSetChanged();
        }
        tvcount.setText(studentist.size() + " / " + studentist.size());
    }

    /**
     * Counts the selected students in the adapter's current list, the same count changeCount
     * shows, but returns it instead of writing it to the counter.
     */
    public int getTotalSelected() {
        AdminHomeworkStudentAdapter adapter_obj = ((AdminHomeworkStudentAdapter) mAdapter);
        List<AdminHomeworkData> studentist = adapter_obj.getStudentist();
        int totalselected = 0;
        for (int i = 0; i < studentist.size(); i++) {
            AdminHomeworkData singleStudent = studentist.get(i);
            if (singleStudent.isSelected()) {
                totalselected = totalselected + 1;
            }
        }
        return totalselected;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes this screen. The item is still passed to the superclass,
        // and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
