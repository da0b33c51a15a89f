/*
 * Shows the attendance summary for one class division on one date, then loads that date's
 * per-student records. The launching intent supplies the class, date, record id, edit permission,
 * and a serialized list of dashboard entries with an index into it. setTestView fills the header
 * from the chosen entry. initViews, which runs on create and again from the retry button, calls
 * loadJSON when online to fetch the records through Retrofit and attach an
 * AdminStudentAttendanceDetailedAdapter. The pencil item opens the edit screen with request code
 * 8. A "yes" result from it is passed on to this screen's own caller, and this screen then closes.
 */
package com.galrinix.milgrasp.Admin.AdminStudentAttendance;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.LecturewiceAttendance.LineChartLectureAttendance;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Teacher.TeacherAttendance.TeacherAttendanceEditData;
import com.galrinix.milgrasp.Teacher.TeacherAttendance.TeacherAttendanceEditJSONResponse;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminStudentAttendanceDetailed extends AppCompatActivity {
    private RecyclerView recyclerView;
    /**
     * Dashboard entries taken from the intent. Only the element at position is read.
     */
    List<StudentAttendanceDashboardData> dataList;
    String classdiv;

    /**
     * total and present hold the selected entry's counts as strings.
     */
    String total = "", present = "", absent = "", usertype;
    String name, branch, strdate, burl, academicyear, idd;
    ProgressDialog progressDialog;
    Context context;
    RecyclerView.LayoutManager layoutManager;
    TextView tv_date, tv_user, section, medium, totalc, absentc, percent, firstletter, tv_day, by, time, tv_absent_count, tv_date_only;
    Toolbar toolbar;
    ImageView ic_profilepic;
    String permissionedit;
    private AdminStudentAttendanceDetailedAdapter adapter;
    /**
     * Replaced by the server's list after each successful load.
     */
    private List<TeacherAttendanceEditData> studentDataList = new ArrayList<>();
    /**
     * Index into dataList. It stays 0 when the intent has no "datalist" extra.
     */
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_student_attendance_detailed);
        context = this;
        progressDialog = new ProgressDialog(context);
        Intent iin1 = getIntent();
        if (iin1 != null) {
            classdiv = iin1.getStringExtra("classdiv");
            strdate = iin1.getStringExtra("date");
            idd = iin1.getStringExtra("id");
            permissionedit = iin1.getStringExtra("permissionedit");
            if (iin1.hasExtra("datalist")) {
                // The Serializable extra is cast back to the list type it was sent as.
                dataList = (ArrayList<StudentAttendanceDashboardData>) iin1.getSerializableExtra("datalist");
                position = iin1.getIntExtra("position", 0);
            }
        }
        burl = CommonSubdomain.getSubdomain(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar title is the class division string.
        getSupportActionBar().setTitle(classdiv);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        SQLiteHandler sqLiteHandler = new SQLiteHandler(getApplicationContext());
        // Branch and academic year from the locally stored user are sent with the attendance
        // request.
        HashMap<String, String> user = sqLiteHandler.getUserDetails();
        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        academicyear = user.get("academicyear");

        initViews();
        ic_profilepic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the photo opens a larger view of the selected entry's picture.
                CommonDialogs.dialogViewProfileImage(AdminStudentAttendanceDetailed.this, dataList.get(position).getPic());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 8 matches the edit screen launched from the pencil item. Only a "dataSent"
        // value of "yes" is forwarded to this screen's caller before closing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 8) {
                if (data.hasExtra("dataSent")) {
                    String res = data.getExtras().getString("dataSent");
                    Log.d("Data Sent - ", res);
                    if (res.equals("yes")) {
                        Intent mIntent = new Intent();
                        mIntent.putExtra("dataSent", "yes");
                        setResult(RESULT_OK, mIntent);
                        finish();

                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so returning from wireless settings while still offline shows
        // the dialog again.
        if (!CommonInternetChecker.isOnline(this)) {
            showNetworkErrorDialog(context);
        }
    }

    private void initViews() {
        recyclerView = findViewById(R.id.my_recycler_view);
        medium = findViewById(R.id.tv_medium);
        section = findViewById(R.id.tv_section);
        firstletter = findViewById(R.id.tv_first_letter);
        totalc = findViewById(R.id.tv_total_count);
        absentc = findViewById(R.id.tv_remaining_count);
        percent = findViewById(R.id.tv_percent);
        tv_date = findViewById(R.id.tv_date);
        ic_profilepic = findViewById(R.id.ic_profilepic);
        tv_user = findViewById(R.id.tv_user);
        tv_day = findViewById(R.id.tv_day);
        by = findViewById(R.id.by);
        time = findViewById(R.id.time);
        tv_absent_count = findViewById(R.id.tv_absent_count);
        tv_date_only = findViewById(R.id.tv_date_only);

        // The header comes from intent data, so it fills in even when the network load below
        // cannot run.
        setTestView();


        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        //to support scroll
        ViewCompat.setNestedScrollingEnabled(recyclerView, true);
        recyclerView.setNestedScrollingEnabled(false);
        if (CommonInternetChecker.isOnline(this)) {
            loadJSON();
        } else {
            showNetworkErrorDialog(context);

        }
    }

    private void setTestView() {

        String axsent = "N/A";
        try {
            // Absent is total minus present. For example, 40 total and 36 present gives 4. A count
            // that is not a number leaves "N/A".
            int total = Integer.parseInt(dataList.get(position).getTotalstudent()) - Integer.parseInt(dataList.get(position).getPresentstudent());
            axsent = total + "";

        } catch (NumberFormatException e) {

        }

        String inst = dataList.get(position).getClass_();
        // Replaces the HTML non-breaking space entity in the class text with a plain space.
        if (inst.contains("&nbsp;")) {
            inst = inst.replace("&nbsp;", " ");

        }
        medium.setText(inst);
        total = dataList.get(position).getTotalstudent();
        present = dataList.get(position).getPresentstudent();

        totalc.setText(total);
        absentc.setText(dataList.get(position).getPresentstudent());
        percent.setText(dataList.get(position).getAttendanceratio());
        String image = dataList.get(position).getPic();
        CommonPicasso.showImageWithPicasso(context, ic_profilepic, image, 100, 100, CommonPicasso.user);
        String date = dataList.get(position).getDate();

        tv_user.setText(dataList.get(position).getTakenby());
        tv_absent_count.setText(axsent);
        tv_date.setText(date);
        tv_date_only.setText(dataList.get(position).getDate());

        by.setText("By: " + dataList.get(position).getUsertype());
        time.setText(dataList.get(position).getDatetime());
        // Splits the date around slashes, allowing spaces on either side. The first three parts go
        // in order to getdayMonth for the day label.
        List<String> dateList = Arrays.asList(date.split("\\s*/\\s*"));
        String s = CommonDate.getdayMonth(dateList.get(0), dateList.get(1), dateList.get(2));

        tv_day.setText(s + "");

    }


    /**
     * The dialog cannot be dismissed by tapping outside it, so the user must pick an action. Retry
     * reruns initViews, which refills the header and tries the load again. Cancel closes the
     * screen. The neutral button opens the system wireless settings.
     */
    public void showNetworkErrorDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("NetworkError").setMessage("Could not connect to network");
        builder.setPositiveButton("retry", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                initViews();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.setNeutralButton("Enable Internet", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            }
        });

        builder.create().show();
    }

    private void loadJSON() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // The endpoint is the common REST base followed by "getattendance/".
        String geturl = AppConfig.rest_api_common + "getattendance/";

        // Sends the request source, record id, branch, academic year, class division and date. The
        // call runs asynchronously, and the progress dialog is dismissed in both callbacks.
        Call<TeacherAttendanceEditJSONResponse> call = CommonNetworking.getRetroClient(context, geturl, false).create(StudentAttendanceApiInterface.class).getStudentUserForEdit(AppConfig.requestfrom, idd, branch, academicyear, classdiv, strdate);
        call.enqueue(new Callback<TeacherAttendanceEditJSONResponse>() {
            @Override
            public void onResponse(Call<TeacherAttendanceEditJSONResponse> call, Response<TeacherAttendanceEditJSONResponse> response) {
                // A response with no body, such as an HTTP error status, is reported as no data.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.body() == null) {
                    Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A true error flag shows a toast and leaves the list empty.
                Boolean error = response.body().getError();
                if (error) {
                    Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT).show();

                } else {
                    studentDataList = response.body().getStudentListattendance();
                    if (studentDataList == null) {
                        Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.d("data", "Number of data received: " + studentDataList.size());
                        // A new adapter is built on each successful load, with the class and date
                        // passed along with the records.
                        adapter = new AdminStudentAttendanceDetailedAdapter(AdminStudentAttendanceDetailed.this, studentDataList, classdiv, strdate);
                        recyclerView.setAdapter(adapter);
                    }
                }


            }


            @Override
            public void onFailure(Call<TeacherAttendanceEditJSONResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", String.valueOf(t.getMessage()));
                // Only timeouts produce a visible message. Other failures are only logged.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");

                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_pencil_edit, menu);

        MenuItem r1 = menu.findItem(R.id.pencil_edit);
        MenuItem lin_chart = menu.findItem(R.id.lin_chart);
        // "0" means no edit permission.
        if (permissionedit.equals("0")) {
            r1.setVisible(false);

        }
        // The chart item is hidden on this screen.
        lin_chart.setVisible(false);

        Date d = new Date();
        // Today's date formatted as day/month/year is compared as a string with strdate, so
        // editing appears only when strdate uses exactly that format and matches today.
        String datestr = new SimpleDateFormat("dd/MM/yyyy").format(d);
        // editing is offered only for today's attendance and only with edit permission
        if (datestr.equals(strdate) && !permissionedit.equals("0")) {
            r1.setVisible(true);
        } else {
            r1.setVisible(false);
        }


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // There is no return here, so the remaining id checks and the superclass call still run
        // after finish.
        if (id == android.R.id.home) {
            finish();
        }

        if (id == R.id.pencil_edit) {
            if (CommonInternetChecker.isOnline(this)) {
                Intent iin2 = new Intent(this, AdminStudentAttendanceEdit.class);
                iin2.putExtra("classdiv", classdiv);
                iin2.putExtra("date", strdate);
                iin2.putExtra("id", idd);
                // The result comes back through onActivityResult under request code 8.
                startActivityForResult(iin2, 8);
            } else {
                // When offline, a dialog names the blocked feature instead of opening the edit
                // screen.
                CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(this, "edit Student Attendance");
            }

        }

        if (id == R.id.lin_chart) {

            // The chart screen receives the class division and date under the "class" and "date"
            // keys.
            Intent graph = new Intent(context, LineChartLectureAttendance.class);
            graph.putExtra("class", classdiv);
            graph.putExtra("date", strdate);
            startActivity(graph);
        }
        return super.onOptionsItemSelected(item);
    }


}
