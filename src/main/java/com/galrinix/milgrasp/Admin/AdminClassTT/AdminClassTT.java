/*
 * Shows one class's lectures for one day. The shown date text is the single source of the current
 * day: setDate writes it along with the weekday, moveDays parses it back before shifting, and
 * loadJSON sends both texts to the server. A load starts only once a class is chosen from the
 * spinner. Each reply goes to showRows, which shows exactly one of three views: the lecture list,
 * the holiday message or the no-data view.
 */
package com.galrinix.milgrasp.Admin.AdminClassTT;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTAdapter;
import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTData;
import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTJSONResponse;
import com.galrinix.milgrasp.Student.StudentNotes.StudentNotesApiInterface;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A class's timetable for one day: pick the class, step a day back or forward, "today" returns to
 * the current date; a holiday shows the school's message instead. "Switch view" opens the
 * teacher-wise timetable. Opened from the class timetable widget and the teacher timetables.
 */
public class AdminClassTT extends AppCompatActivity {

    /**
     * The same pattern both writes and parses the date text. Changing it in one place only would
     * make moveDays fail to parse and fall back to today.
     */
    private static final String DATE_PATTERN = "dd/MM/yyyy";
    private Context context;
    /**
     * Stays empty until a real class is picked, and loadJSON does nothing while it is empty.
     */
    private String branch, academicyear, classvalue = "";
    private SingleSpinnerSearchFinal spClass;
    private TextView tvDate, tvDay, tvDescription;
    private RecyclerView recyclerView;
    private LinearLayout nodataview, holidayView;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_class_tt);
        context = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Class Time Table");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        UserDataSQLite user = new UserDataSQLite(context);
        branch = user.getBranch();
        academicyear = user.getAcademicyear();
        progressDialog = new ProgressDialog(context);

        tvDate = findViewById(R.id.date);
        tvDay = findViewById(R.id.day);
        tvDescription = findViewById(R.id.tv_description);
        nodataview = findViewById(R.id.nodataview);
        holidayView = findViewById(R.id.holiday_view);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Today is shown before any class is chosen, so the first load uses the current date.
        setDate(new Date());

        Button previous = findViewById(R.id.button_pre);
        Button next = findViewById(R.id.button_next);
        previous.setOnClickListener(v -> moveDays(-1));
        next.setOnClickListener(v -> moveDays(1));

        spClass = findViewById(R.id.sp_class);
        new CommonSpinner(context).getSingleClassSpinnerWithDivForUsertype(branch, academicyear, user.getUsertype(), spClass, "", "", false);
        spClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selected = spClass.getSelectedItem().toString();
                // The placeholder entry is skipped, so selecting it keeps the previous class and
                // loads nothing.
                if (!selected.equals("Select Class")) {
                    classvalue = selected;
                    loadJSON();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Starts on the no-data view until a class is chosen and a reply comes back.
        showRows(null, null);
    }

    private void setDate(Date date) {
        // Locale.ENGLISH keeps the date digits and the weekday name the same on every device. This
        // matters because both strings are sent to the server.
        tvDate.setText(new SimpleDateFormat(DATE_PATTERN, Locale.ENGLISH).format(date));
        tvDay.setText(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date));
    }

    private void moveDays(int days) {
        // Working from the shown text rather than a stored Date means each press moves from the
        // day on screen. Calendar.add rolls across months and years, so one day forward from a
        // month's last day shows the first of the next month.
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(DATE_PATTERN, Locale.ENGLISH).parse(tvDate.getText().toString()));
        } catch (ParseException e) {
            // If the text cannot be parsed, the step is taken from today instead.
            calendar.setTime(new Date());
        }
        calendar.add(Calendar.DATE, days);
        setDate(calendar.getTime());
        loadJSON();
    }

    /** The chosen class's lectures on the shown day (rest_api_common + getthisdaysubjectlectures2/). */
    private void loadJSON() {
        // Without a class the call is skipped, so changing days before picking a class only
        // updates the date.
        if (classvalue.isEmpty()) return;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        CommonNetworking.getRetroClient(context, AppConfig.rest_api_common + "getthisdaysubjectlectures2/", false)
                .create(StudentNotesApiInterface.class)
                .getAdminTimeTable(AppConfig.requestfrom, branch, academicyear, classvalue, tvDay.getText().toString(), tvDate.getText().toString(), "")
                .enqueue(new Callback<StudentClassTTJSONResponse>() {
                    @Override
                    public void onResponse(Call<StudentClassTTJSONResponse> call, Response<StudentClassTTJSONResponse> response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        StudentClassTTJSONResponse body = response.body();
                        // A failed HTTP status, an empty body or error true all lead to the
                        // no-data view, with no holiday message.
                        if (!response.isSuccessful() || body == null || Boolean.TRUE.equals(body.getError())) {
                            showRows(null, null);
                        } else {
                            showRows(body.getClassTimetableList(), body.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<StudentClassTTJSONResponse> call, Throwable t) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        // A network failure looks the same as a day without lectures.
                        showRows(null, null);
                    }
                });
    }

    /** The lectures; with none, the school's message (a holiday) when there is one, else "no data". */
    private void showRows(List<StudentClassTTData> rows, String message) {
        boolean any = rows != null && !rows.isEmpty();
        // The holiday view needs both no list at all and a message. Rows null with any message
        // shows that message. An empty list with a message, or null rows with no message, shows no
        // data.
        boolean holiday = !any && rows == null && message != null;
        recyclerView.setVisibility(any ? View.VISIBLE : View.GONE);
        holidayView.setVisibility(holiday ? View.VISIBLE : View.GONE);
        nodataview.setVisibility(any || holiday ? View.GONE : View.VISIBLE);
        if (holiday) tvDescription.setText(message);
        // A new adapter is set only when there are rows. When there are none, the old adapter
        // stays attached but the list is hidden.
        if (any) recyclerView.setAdapter(new StudentClassTTAdapter(context, rows, false, ""));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter_plus_today, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.today) {
            setDate(new Date());
            loadJSON();
        } else if (id == R.id.switch_view) {
            Intent intent = new Intent(context, AdminTeacherClassTT.class);
            // Sends "0" for is_teacher and finishes this screen, so pressing back from the other
            // view does not return here.
            intent.putExtra("is_teacher", "0");
            startActivity(intent);
            finish();
        } else if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
