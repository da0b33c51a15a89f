/*
 * Collects a class meeting's details and checks them. It books the meeting through the SDK's
 * pre-meeting service and, only when that booking reports success, posts the details with the new
 * meeting number and password to the school server. The flow is split: schedule validates and asks
 * the SDK, onScheduleMeeting receives the answer, and addOnlineClass posts it, so the password and
 * chosen classes wait in fields between the steps. The subject, chapter and student lists are
 * fetched on demand, and each fetch stores the ids behind its names so that chosenIds can map
 * selections back.
 */
package com.galrinix.milgrasp.Admin.AdminZoom.ui;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.androidbuts.multispinnerfilter.KeyPairBoolData;
import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
import com.galrinix.milgrasp.Admin.AdminZoomClass.AdminZoomAddJsonResponse;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonResponseListenerTwoId;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.security.SecureRandom;
import java.text.ParseException;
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
import us.zoom.sdk.MeetingItem;
import us.zoom.sdk.PreMeetingService;
import us.zoom.sdk.PreMeetingServiceListener;
import us.zoom.sdk.ZoomSDK;

/**
 * Schedules an online class (opened from the Today tab once the meeting account is signed in):
 * title, description, date, start and end time, the classes and, for them, subjects, chapters and
 * students. The meeting is booked with the meeting SDK, then saved with the school
 * (zoom_api "addOnlineClass/") with its number and password.
 */
public class AdminZoomAddActivity extends AppCompatActivity implements PreMeetingServiceListener {
    Context context;
    EditText et_title, et_description;
    TextView tv_date, tv_start_time, tv_end_time;
    MultiSpinnerSerachWithoutSection spn_class, spn_subject, spn_chapter, spn_student;
    Button btn_submit;
    ProgressDialog progressDialog;
    CommonSpinner commonSpinner;
    String branch, username, usertype, name, academicyear, department;
    /**
     * classIds receives the class spinner's selected names (from chosen), while the other three
     * lists hold the ids that each list fetch reported, in list order.
     */
    List<String> classIds = new ArrayList<>(), subjectIds = new ArrayList<>(), chapterIds = new ArrayList<>(), studentIds = new ArrayList<>();
    /**
     * Set in schedule and read in addOnlineClass after the SDK answers, so both steps send the
     * same password.
     */
    String meeting_password = "";
    /**
     * Kept so that onDestroy can unregister this screen; it stays null until the first submit.
     */
    private PreMeetingService mPreMeetingService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_zoom_add);
        context = this;
        getSupportActionBar().setTitle("Schedule a Meeting");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();
        name = userDataSQLite.getName();
        progressDialog = new ProgressDialog(context);
        commonSpinner = new CommonSpinner(context);

        et_title = findViewById(R.id.et_title);
        et_description = findViewById(R.id.et_description);
        tv_date = findViewById(R.id.tv_date);
        tv_start_time = findViewById(R.id.tv_start_time);
        tv_end_time = findViewById(R.id.tv_end_time);
        spn_class = findViewById(R.id.spn_class);
        spn_subject = findViewById(R.id.spn_subject);
        spn_chapter = findViewById(R.id.spn_chapter);
        spn_student = findViewById(R.id.spn_student);
        btn_submit = findViewById(R.id.btn_submit);

        // Defaults to today in dd/MM/yyyy, the same pattern that schedule parses.
        tv_date.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date()));
        tv_date.setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            // The picker's month is zero-based, so month index 2 is written as 03.
            new DatePickerDialog(context, (view, year, month, day) ->
                    tv_date.setText(String.format(Locale.ENGLISH, "%02d/%02d/%04d", day, month + 1, year)),
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
        });
        tv_start_time.setOnClickListener(v -> pickTime(tv_start_time));
        tv_end_time.setOnClickListener(v -> pickTime(tv_end_time));

        commonSpinner.getMultipleClasses(branch, academicyear, "", usertype, spn_class, "Class", "", false);
        // Subjects, students and chapters depend on what is chosen above them: each list is
        // fetched when it is touched, then opened.
        spn_subject.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Each fetch refills subjectIds through ids, so that chosenIds can later turn the
                // picked subjects into ids.
                commonSpinner.getMultiplaSubjectByMultipleClasses(branch, academicyear, chosen(spn_class), spn_subject, "Subject", "", true, ids(subjectIds));
            }
            return true;
        });
        spn_student.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                commonSpinner.getMultiplaStudentByMultipleClasses(branch, academicyear, chosen(spn_class), spn_student, "Student", "", true, ids(studentIds));
            }
            return true;
        });
        spn_chapter.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Chapters depend on both the chosen class names and the chosen subject ids, so
                // subjects should be loaded and picked first or the subject id list is empty.
                commonSpinner.getMultiplaChapterByMultipleClasses(branch, academicyear, chosen(spn_class), chosenIds(spn_subject, subjectIds), spn_chapter, "Chapter", "", true, ids(chapterIds));
            }
            return true;
        });

        btn_submit.setOnClickListener(v -> schedule());
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Unregisters so that the service cannot call a destroyed screen; it is skipped when
        // submit was never pressed.
        if (mPreMeetingService != null) {
            mPreMeetingService.removeListener(this);
        }
        super.onDestroy();
    }

    private void pickTime(TextView target) {
        Calendar c = Calendar.getInstance();
        // A 24-hour picker writing HH:mm, e.g. 9:05 becomes "09:05", matching the time part parsed
        // in schedule.
        new TimePickerDialog(context, (view, hour, minute) ->
                target.setText(String.format(Locale.ENGLISH, "%02d:%02d", hour, minute)),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
    }

    /** Keeps the ids of the entries a list was filled with (same order as its names). */
    private CommonResponseListenerTwoId ids(List<String> into) {
        return new CommonResponseListenerTwoId() {
            @Override
            public void onResponseRecieved(Boolean success, String response, String response2) {
            }

            @Override
            public void onResponseRecieved(Boolean success, List<String> names, List<String> idList) {
                // Clearing first means a repeat fetch replaces the ids instead of appending, which
                // would shift every index that chosenIds uses.
                into.clear();
                into.addAll(idList);
            }
        };
    }

    /**
     * Returns the display names of the selected entries, in the order the spinner gives them.
     */
    private static List<String> chosen(MultiSpinnerSerachWithoutSection spinner) {
        List<String> names = new ArrayList<>();
        for (KeyPairBoolData d : spinner.getSelectedItems()) names.add(d.getName());
        return names;
    }

    /** The ids of the chosen entries (entry ids count from 1 in the order the ids were kept). */
    private static List<String> chosenIds(MultiSpinnerSerachWithoutSection spinner, List<String> idList) {
        List<String> chosen = new ArrayList<>();
        for (KeyPairBoolData d : spinner.getSelectedItems()) {
            // For example, with kept ids ["31","47"], a selected entry with id 2 maps to index 1,
            // giving "47". Entries outside the range, including all of them before the list was
            // fetched, are dropped.
            int i = (int) d.getId() - 1;
            if (i >= 0 && i < idList.size()) chosen.add(idList.get(i));
        }
        return chosen;
    }

    /**
     * Checks run in order (title, class, both times, parse, then end after start), and the first
     * failure stops with a message; description, subject, chapter and student are optional.
     */
    private void schedule() {
        String title = et_title.getText().toString().trim();
        String start = tv_start_time.getText().toString().trim();
        String end = tv_end_time.getText().toString().trim();
        // Re-read on every submit, so classIds always reflects the selection at the moment of
        // booking.
        classIds = chosen(spn_class);
        if (title.isEmpty()) {
            et_title.setError("Enter the title");
            Toast.makeText(context, "Please enter the title", Toast.LENGTH_SHORT).show();
            return;
        }
        if (classIds.isEmpty()) {
            Toast.makeText(context, "Please select the class", Toast.LENGTH_SHORT).show();
            return;
        }
        if (start.isEmpty() || end.isEmpty()) {
            Toast.makeText(context, "Please select the start and end time", Toast.LENGTH_SHORT).show();
            return;
        }
        Date begin, finish;
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH);
            // The date text and the time are joined with a space, e.g. date + " 09:00"; text that
            // does not fit the pattern throws and is reported as a missing time.
            begin = format.parse(tv_date.getText() + " " + start);
            finish = format.parse(tv_date.getText() + " " + end);
        } catch (ParseException e) {
            Toast.makeText(context, "Please select the start and end time", Toast.LENGTH_SHORT).show();
            return;
        }
        // Equal times are rejected too. Both times share one date, so a class cannot run past
        // midnight.
        if (!finish.after(begin)) {
            Toast.makeText(context, "The end time must be after the start time", Toast.LENGTH_SHORT).show();
            return;
        }

        mPreMeetingService = ZoomSDK.getInstance().getPreMeetingService();
        // nextInt(999999) gives 0 to 999998, and %06d pads it to six digits, e.g. 42 becomes
        // "000042".
        meeting_password = String.format(Locale.ENGLISH, "%06d", new SecureRandom().nextInt(999999));
        MeetingItem meetingItem = mPreMeetingService.createScheduleMeetingItem();
        meetingItem.setMeetingTopic(title);
        meetingItem.setStartTime(begin.getTime());
        // The duration in whole minutes: 09:00 to 10:30 is 5,400,000 ms / 60000 = 90.
        meetingItem.setDurationInMinutes((int) ((finish.getTime() - begin.getTime()) / 60000));
        meetingItem.setPassword(meeting_password);
        // Removing before adding keeps this screen registered once, however many times submit is
        // tapped.
        mPreMeetingService.removeListener(this);
        mPreMeetingService.addListener(this);
        // Only an immediate refusal is caught here; an accepted request reports its outcome later
        // in onScheduleMeeting.
        if (mPreMeetingService.scheduleMeeting(meetingItem) != PreMeetingService.ScheduleOrEditMeetingError.SUCCESS) {
            Toast.makeText(context, "Schedule failed", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onScheduleMeeting(int result, long meetingNumber) {
        // Only result 0 goes on to save; the SDK's meeting number is sent to the server as text.
        if (result == 0) {
            addOnlineClass(String.valueOf(meetingNumber));
        } else {
            Toast.makeText(this, "Schedule failed result code =" + result, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onListMeeting(int result, List<Long> meetingList) {
    }

    @Override
    public void onUpdateMeeting(int result, long meetingNumber) {
    }

    @Override
    public void onDeleteMeeting(int result) {
    }

    /** Saves the booked meeting with the school; on success the screen closes. */
    private void addOnlineClass(String meeting_no) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String URL = AppConfig.zoom_api + "addOnlineClass/";
        AdminZoomApiInterface api = CommonNetworking.getRetroClient(context, URL, false).create(AdminZoomApiInterface.class);
        Map<String, String> params = new HashMap<>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("mobileos", AppConfig.Android);
        params.put("branch", branch);
        params.put("academicyear", academicyear);
        params.put("username", username);
        params.put("usertype", usertype);
        params.put("name", name);
        params.put("department", department);
        params.put("title", et_title.getText().toString().trim());
        params.put("description", et_description.getText().toString().trim());
        params.put("date", tv_date.getText().toString());
        params.put("start_time", tv_start_time.getText().toString());
        params.put("end_time", tv_end_time.getText().toString());
        params.put("meeting_id", meeting_no);
        params.put("meeting_password", meeting_password);
        // Lists are sent in this order: class names, subject ids, chapter ids, an always-empty
        // list, then student ids.
        api.addOnlineClass(params, classIds, chosenIds(spn_subject, subjectIds), chosenIds(spn_chapter, chapterIds),
                new ArrayList<>(), chosenIds(spn_student, studentIds)).enqueue(new Callback<AdminZoomAddJsonResponse>() {
            @Override
            public void onResponse(Call<AdminZoomAddJsonResponse> call, Response<AdminZoomAddJsonResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Success requires the error flag to be exactly FALSE, so a missing flag counts as
                // failure. After a failure the meeting is still booked with the SDK, and pressing
                // submit again books another one with a new password.
                if (response.isSuccessful() && response.body() != null && Boolean.FALSE.equals(response.body().getError())) {
                    Toast.makeText(context, "Scheduled successfully", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<AdminZoomAddJsonResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
            }
        });
    }
}
