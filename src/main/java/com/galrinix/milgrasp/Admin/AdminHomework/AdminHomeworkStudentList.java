/*
 * Loads the students for one homework entry from the server, lets the user mark each as done ("1")
 * or not ("0"), and posts those marks back. onCreate reads the logged-in user's details from the
 * SQLite session and the homework keys from the launching intent, binds an empty adapter and, if
 * online, calls loadJSON. When the student list arrives, loadJSON swaps in a new adapter over it
 * and calls selectAll to sync the select-all switch and the "done / total" counter. The submit
 * button works only once isDataLoaded is true; it encodes every student's status into one
 * delimited string for submitAttendance, which on success returns RESULT_OK and closes the screen.
 */
package com.galrinix.milgrasp.Admin.AdminHomework;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import retrofit2.Retrofit;

public class AdminHomeworkStudentList extends AppCompatActivity {

    /**
     * Session values from SQLiteHandler.getUserDetails(); several are sent as request parameters
     * in both server calls.
     */
    String name,branch,usertype,username,department,isdayboarderflag,ishostelflag;
    public boolean isSelected = true;
    ProgressDialog progressDialog;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private Button btnsendatt;
    private SwitchCompat checkboxSelectAll;
    private Context context;
    private List<AdminHomeworkData> studentDataList;
    TextView tvdate, tvcount;
    String board,medium,classname,academicyear,classnamewithnbsp;
    String burl;
    /**
     * isDataLoaded gates the submit button and becomes true only when the server returns a
     * non-empty student list.
     */
    boolean isDataFound, isDataLoaded;
    /**
     * Extras from the launching intent, passed unchanged to the student-list request; classdiv
     * also goes into the submit request.
     */
    String student_list,subject_id,feature_id,home_id,classdiv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_homework_student_listview);
        context = AdminHomeworkStudentList.this;

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        isDataFound = false;
        isDataLoaded = false;

        progressDialog = new ProgressDialog(context);

        HashMap<String, String> user = new SQLiteHandler(getApplicationContext()).getUserDetails();

        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        username = user.get("username");
        board = user.get("board");
        medium = user.get("medium");
        academicyear = user.get("academicyear");
        department = user.get("department");

        burl = CommonSubdomain.getSubdomain(this);

        tvdate = (TextView) findViewById(R.id.date);
        tvcount = (TextView) findViewById(R.id.count);

        Intent intent = getIntent();
        if (intent != null) {
            subject_id = intent.getStringExtra("subject_id");
            home_id = intent.getStringExtra("home_id");
            feature_id = intent.getStringExtra("feature_id");
            classdiv = intent.getStringExtra("classdiv");
            // classdiv is given "" as its fallback here, unlike the other extras, which stay null
            // when the intent lacks them.
            classdiv = CommonValidation.getNonNullStringCustom(classdiv, "");
            isdayboarderflag = intent.getStringExtra("isdayboarderflag");
            ishostelflag = intent.getStringExtra("ishostelflag");
            student_list = intent.getStringExtra("student_list");

        }

        btnsendatt = (Button) findViewById(R.id.submit);
        checkboxSelectAll = (SwitchCompat) findViewById(R.id.checkbox_select_all);
        // The switch starts off; selectAll sets its real state once students are loaded.
        checkboxSelectAll.setChecked(false);

        // The list must exist before the placeholder adapter below is built, because the Retrofit
        // callback arrives later, after onCreate has returned.
        studentDataList = new ArrayList<>();
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
            CommonToast.noOfflineData(context);
        }

        mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The placeholder adapter over the empty list lets the switch and submit handlers call
        // getStudentist() before any data arrives; loadJSON later replaces both the list and the
        // adapter.
        mAdapter = new AdminHomeworkStudentAdapter(tvcount,studentDataList,this);
        mRecyclerView.setAdapter(mAdapter);

        checkboxSelectAll.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Reads the list held by the current adapter, so the switch acts on whatever
                // loadJSON last bound.
                List<AdminHomeworkData> studentlistpre = ((AdminHomeworkStudentAdapter) mAdapter).getStudentist();
                if(checkboxSelectAll.isChecked())
                {

                    // Checked sets every status to "1" and shows "n / n", e.g. "30 / 30" for 30
                    // students; unchecked sets every status to "0" and shows "0 / 0", not "0 /
                    // 30".
                    for (int i = 0; i < studentlistpre.size(); i++) {
                        AdminHomeworkData singleStudent = studentlistpre.get(i);
                        singleStudent.setStatus("1");
                        mAdapter.notifyDataSetChanged();
                    }
                    tvcount.setText( studentlistpre.size() + " / " + studentlistpre.size());
                    Toast.makeText(AdminHomeworkStudentList.this, "All students are marked as present", Toast.LENGTH_SHORT).show();
                }else
                {
                    for (int i = 0; i <studentlistpre.size(); i++) {
                        AdminHomeworkData singleStudent =studentlistpre.get(i);
                        singleStudent.setStatus("0");
                        mAdapter.notifyDataSetChanged();
                    }
                    tvcount.setText( "0" + " / " + "0");
                    Toast.makeText(AdminHomeworkStudentList.this, "All students are marked as absent", Toast.LENGTH_SHORT).show();
                }

            }
        });



        btnsendatt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before a non-empty list has loaded, submitting only shows a toast, so the
                // placeholder's empty list is never posted.
                if (isDataLoaded) {
                    List<AdminHomeworkData> studentlistpre = ((AdminHomeworkStudentAdapter) mAdapter).getStudentist();
                    // One record per student: home_id|barcode|status|remark|subject_id|,|
                    String homeworklistdata2 = "";
                    AdminHomeworkData singleStudent;
                    // Records are concatenated with nothing between them, so the string ends with
                    // "|,|". For example, home_id "7", barcode "B12", status "1", empty remark and
                    // subject "3" give "7|B12|1||3|,|". Any status other than "1"
                    // (case-insensitive) is sent as 0.
                    for (int yy = 0; yy < studentlistpre.size(); yy++) {

                        singleStudent = studentlistpre.get(yy);
                        // A null remark is sent as an empty field, so every record keeps the same
                        // number of fields.
                        String remark = CommonValidation.getNonNullStringCustom(singleStudent.getRemark(), "");
                        if (singleStudent.getStatus().equalsIgnoreCase("1")) {
                            homeworklistdata2 = homeworklistdata2 + home_id + "|" + singleStudent.getBarcode() + "|" + 1 + "|" + remark + "|"+singleStudent.getSubjectId()+"|,|";
                        }
                        else
                        {
                            homeworklistdata2 = homeworklistdata2 + home_id + "|" + singleStudent.getBarcode() + "|" + 0 + "|" + remark + "|"+singleStudent.getSubjectId()+"|,|";

                        }

                    }

                    Log.d("homeworklistdata2", homeworklistdata2);
                    Log.e("homeworklistdata2", homeworklistdata2);
                    Log.d("homeworklistdata2", studentlistpre.size() + "");
                    submitAttendance(homeworklistdata2);
                } else {
                    Toast.makeText(AdminHomeworkStudentList.this, "Data is not loaded yet !", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }
    /**
     * Counts students whose status is "1", first writing "1" into any null status so that the
     * count and later submissions agree. The switch is checked only when every student counts; an
     * empty list also counts as all, so the switch is checked then. The denominator is the
     * separate size argument, not the list length.
     */
    public void changeCount(List<AdminHomeworkData> studentlistpre, TextView tvcount, int size) {
        int count = 0;
        AdminHomeworkData singleStudent;
        for (int yy = 0; yy < studentlistpre.size(); yy++) {
            singleStudent = studentlistpre.get(yy);
            singleStudent.setStatus(CommonValidation.getNonNullStringCustom(singleStudent.getStatus(), "1"));
            if (singleStudent.getStatus().equalsIgnoreCase("1")) {
                count++;

            }
        }
        if (count == studentlistpre.size()) {
            checkboxSelectAll.setChecked(true);
        } else {
            checkboxSelectAll.setChecked(false);
        }
        tvcount.setText(count + " / " + size);
    }


    /**
     * Fetches the student list for this homework, subject and class division, with the hostel and
     * day-boarder flags as extra filters.
     */
    private void loadJSON() {

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.homeworkcontroller + "GetStudentList_submit/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
        AdminHomeworkApiInterface request =retrofit.create(AdminHomeworkApiInterface .class);
        Call<AdminHomeworkJSONResponse> call = request.getStudentUser(AppConfig.requestfrom, branch, academicyear, usertype, username,classdiv, student_list, subject_id,feature_id,home_id,ishostelflag,isdayboarderflag);

        call.enqueue(new Callback<AdminHomeworkJSONResponse>() {
            @Override
            public void onResponse(Call<AdminHomeworkJSONResponse> call, Response<AdminHomeworkJSONResponse> response) {
                // A successful HTTP response can still report a server-side error through
                // getError(); that case is treated as no data.
                if (response.isSuccessful()) {
                    Boolean result = response.body().getError();
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    if (result) {
                        isDataLoaded = false;
                        Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT).show();
                    } else {

                        // The server's list replaces the field, but the placeholder adapter still
                        // holds the old empty list, which is why a new adapter is built and bound
                        // below.
                        studentDataList = response.body().getStudentlist();
                        if (studentDataList != null && studentDataList.size() != 0) {
                            tvdate.setVisibility(View.GONE);
                            // This "0 / n" text is immediately overwritten by selectAll with the
                            // real count.
                            tvcount.setText("0 / " + studentDataList.size());
                            // The RecyclerView is looked up and configured again here rather than
                            // relying on the reference set in onCreate.
                            mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
                            mRecyclerView.setHasFixedSize(true);
                            mRecyclerView.setLayoutManager(new LinearLayoutManager(AdminHomeworkStudentList.this));
                            AdminHomeworkData singleStudent;
                            for(int i = 0; i < studentDataList.size(); i++) {
                                singleStudent = studentDataList.get(i);
                                // Students without a status default to "1", so everyone starts
                                // marked done unless the server sent a status. For example, 25
                                // students of whom 3 came back "0" show "22 / 25", with the switch
                                // off.
                                singleStudent.setStatus(CommonValidation.getNonNullStringCustom(studentDataList.get(i).getStatus(), "1"));
                            }

                            mAdapter = new AdminHomeworkStudentAdapter(tvcount, studentDataList, AdminHomeworkStudentList.this);
                            mRecyclerView.setAdapter(mAdapter);
                            // The flag is set before selectAll, and only on this non-empty path.
                            isDataLoaded = true;
                            selectAll();
                        } else {
                            isDataLoaded = false;
                            Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                        }

                    }

                } else {
                    // An unsuccessful HTTP status leaves isDataLoaded unchanged and shows the
                    // common server-error toast.
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    CommonToast.serverErrorToast(context);
                }
            }


            @Override
            public void onFailure(Call<AdminHomeworkJSONResponse> call, Throwable t) {
                // Failures clear isDataLoaded; only a socket timeout produces a visible message,
                // and other errors are only logged.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                isDataLoaded = false;
                Log.d("Error", String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }
    /**
     * Posts the encoded statuses together with the user's name, department and user type. On
     * success the activity finishes with RESULT_OK and the extra dataSent="yes" so the caller can
     * tell the data was saved. On any failure the screen stays open so the user can resubmit.
     */
    public void submitAttendance(final String homeworklistdata2) {
        getTotalSelected();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.homeworkcontroller + "insert_student_homeworkmobile/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
        AdminHomeworkApiInterface request =retrofit.create(AdminHomeworkApiInterface .class);
        // The second argument is AppConfig.Android rather than a value from the intent or session.
        Call<AdminHomeworkJSONResponse> call = request.submitHomeWorkDatatest(AppConfig.requestfrom,branch,academicyear,AppConfig.Android, username, homeworklistdata2,name,department,usertype,classdiv);

        call.enqueue(new Callback<AdminHomeworkJSONResponse>() {
            @Override
            public void onResponse(Call<AdminHomeworkJSONResponse> call, Response<AdminHomeworkJSONResponse> response) {
                if (response.isSuccessful()) {
                    Boolean result = response.body().getError();
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    // A server-reported error only shows a generic toast; the marks stay as they
                    // are on screen.
                    if (result) {
                        Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Submitted successfully !", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra("dataSent", "yes");
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    CommonToast.serverErrorToast(context);
                }
            }

            @Override
            public void onFailure(Call<AdminHomeworkJSONResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }

        });
    }
    /**
     * Same test as changeCount, but a null status only counts as "1" here and is not written back;
     * the denominator is the adapter list's own size. With an empty list the count is 0 of 0 and
     * the switch is checked.
     */
    public void selectAll() {
        List<AdminHomeworkData> studentlistpre = ((AdminHomeworkStudentAdapter) mAdapter).getStudentist();
        int count = 0;
        for (int yy = 0; yy < studentlistpre.size(); yy++) {
            if (CommonValidation.getNonNullStringCustom(studentlistpre.get(yy).getStatus(), "1").equalsIgnoreCase("1")) {
                count++;

            }
        }
        if (count == studentlistpre.size()) {
            checkboxSelectAll.setChecked(true);
        } else {
            checkboxSelectAll.setChecked(false);
        }
        tvcount.setText(count + " / " + studentlistpre.size());
    }
    /**
     * Counts students by their isSelected() flag, which is separate from the "1"/"0" status string
     * that is sent to the server.
     */
    public int getTotalSelected() {
        List<AdminHomeworkData> studentlistpre = ((AdminHomeworkStudentAdapter) mAdapter).getStudentist();
        int count = 0;
        for (int i = 0; i < studentlistpre.size(); i++) {
            if (studentlistpre.get(i).isSelected()) {
                count++;
            }
        }
        return count;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up/home button closes the screen without submitting; the item still
        // reaches super afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
