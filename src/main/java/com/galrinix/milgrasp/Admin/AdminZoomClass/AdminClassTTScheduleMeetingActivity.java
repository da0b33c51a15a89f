/*
 * Walks the shared list RealmApplicationClass.classList by the shared index counter. This screen
 * never resets counter, so the caller must set both before starting it. For the lecture shown,
 * schedule() parses its time on the given date and asks PreMeetingService to schedule a meeting
 * with a fresh password. The SDK answers in onScheduleMeeting, which saves the meeting through
 * add_instant_meeting. Only a saved meeting advances counter and shows the next lecture, so a
 * failure at either step leaves the same lecture on screen to retry.
 */
package com.galrinix.milgrasp.Admin.AdminZoomClass;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomApiInterface;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.RealmApplicationClass;
import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTData;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import us.zoom.sdk.MeetingItem;
import us.zoom.sdk.PreMeetingService;
import us.zoom.sdk.PreMeetingServiceListener;
import us.zoom.sdk.ZoomSDK;

/**
 * Schedules a meeting for each lecture picked on the timetable (RealmApplicationClass.classList),
 * one after another: counter is the lecture shown. Each is scheduled through the meeting SDK at
 * the lecture's time on the date given, then saved with add_instant_meeting like the
 * timetable's own meetings; after the last one the screen closes.
 */
public class AdminClassTTScheduleMeetingActivity extends AppCompatActivity implements PreMeetingServiceListener {
    /**
     * meeting_password is kept in a field because onScheduleMeeting receives only the meeting
     * number, yet it must save the password chosen in schedule().
     */
    String date, feature, branch, academicyear, username, usertype, name, department, meeting_password = "";
    TextView tv_class, tv_subject, tv_time;
    EditText edt_topic;
    ProgressDialog progressDialog;
    /**
     * The lecture on screen, set by showLecture and read by both schedule() and onScheduleMeeting.
     */
    StudentClassTTData lecture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_class_tt_schedule_meeting);
        Bundle bundle = getIntent().getExtras();
        // getExtras() is used without a null check, so the caller must always pass "date" and
        // "feature".
        date = bundle.getString("date");
        feature = bundle.getString("feature");
        UserDataSQLite user = new UserDataSQLite(this);
        branch = user.getBranch();
        academicyear = user.getAcademicyear();
        username = user.getUsername();
        usertype = user.getUsertype();
        name = user.getName();
        department = user.getDepartment();
        progressDialog = new ProgressDialog(this);
        tv_class = findViewById(R.id.tv_class);
        tv_subject = findViewById(R.id.tv_subject);
        tv_time = findViewById(R.id.tv_time);
        edt_topic = findViewById(R.id.edt_topic);
        ((Button) findViewById(R.id.btn_schedule)).setOnClickListener(v -> schedule());
        // May close the screen at once if counter is already past the end of the list.
        showLecture();
    }

    /** Shows the lecture at counter, or closes when all are scheduled. */
    private void showLecture() {
        List<StudentClassTTData> lectures = RealmApplicationClass.getInstance().classList;
        int counter = RealmApplicationClass.getInstance().counter;
        // With three lectures and counter at 2, the third lecture is shown. Once it is saved,
        // counter becomes 3 and this check closes the screen. An empty list closes it straight
        // away.
        if (counter >= lectures.size()) {
            finish();
            return;
        }
        lecture = lectures.get(counter);
        tv_class.setText(lecture.getClass_());
        tv_subject.setText(lecture.getSubject());
        tv_time.setText(date + " " + lecture.getTime());
        // The topic defaults to the class and subject; the user may edit it before scheduling.
        edt_topic.setText(lecture.getClass_() + " " + lecture.getSubject());
    }

    /** "10:00 To 11:00" gives {"10:00", "11:00"}. */
    private static String[] times(String time) {
        // The pattern takes "To" with any spaces around it. A time that does not split into
        // exactly two parts, such as "10:00", is used as both start and end, so the duration falls
        // to the 1-minute floor.
        String[] parts = time.split("\\s*To\\s*");
        return parts.length == 2 ? parts : new String[]{time, time};
    }

    private void schedule() {
        String topic = edt_topic.getText().toString().trim();
        if (topic.isEmpty()) {
            Toast.makeText(this, "Topic can not be empty", Toast.LENGTH_LONG).show();
            return;
        }
        String[] time = times(lecture.getTime());
        // date must be dd/MM/yyyy and each time HH:mm; other text throws ParseException, which the
        // toast shows.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH);
        Date start, end;
        try {
            start = format.parse(date + " " + time[0]);
            end = format.parse(date + " " + time[1]);
        } catch (ParseException e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
            return;
        }
        PreMeetingService service = ZoomSDK.getInstance().getPreMeetingService();
        // A null service is treated as not signed in, and the screen closes without scheduling
        // anything.
        if (service == null) {
            Toast.makeText(this, "User not login.", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // A new password is made on every attempt and held in the field until the SDK answers.
        meeting_password = TeacherZoomClassTimeTable.getRandomNumberString();
        MeetingItem item = service.createScheduleMeetingItem();
        item.setMeetingTopic(topic);
        item.setStartTime(start.getTime());
        // The duration is in whole minutes: 10:00 to 11:00 is 3600000 ms / 60000 = 60. An end at
        // or before the start still gives 1.
        item.setDurationInMinutes((int) Math.max(1, (end.getTime() - start.getTime()) / 60000));
        item.setPassword(meeting_password);
        // Removing before adding keeps repeated taps from registering this listener twice.
        service.removeListener(this);
        service.addListener(this);
        PreMeetingService.ScheduleOrEditMeetingError e = service.scheduleMeeting(item);
        // Only an immediate refusal is shown here. An accepted request reports its outcome later
        // in onScheduleMeeting.
        if (e != PreMeetingService.ScheduleOrEditMeetingError.SUCCESS) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onScheduleMeeting(int result, long meetingNumber) {
        // A failed schedule leaves counter unchanged, so the same lecture can be tried again.
        if (result != 0) {
            Toast.makeText(this, "Schedule failed result code =" + result, Toast.LENGTH_LONG).show();
            return;
        }
        // The times are recomputed from the same lecture. The topic is read from the field again,
        // so an edit made while the SDK works is the one that gets saved.
        String[] time = times(lecture.getTime());
        HashMap<String, String> map = new HashMap<>();
        map.put("requestfrom", AppConfig.requestfrom);
        map.put("mobileos", AppConfig.Android);
        map.put("requestos", AppConfig.Android);
        map.put("branch", branch);
        map.put("academicyear", academicyear);
        map.put("username", username);
        map.put("usertype", usertype);
        map.put("platform", AppConfig.Android);
        map.put("title", edt_topic.getText().toString().trim());
        map.put("description", "");
        map.put("start_time", time[0]);
        map.put("end_time", time[1]);
        map.put("date", date);
        // The SDK's meeting number is sent as decimal text, together with the password chosen in
        // schedule().
        map.put("meeting_id", String.valueOf(meetingNumber));
        map.put("meeting_password", meeting_password);
        // The feature extra passed to this screen is saved as the meeting type.
        map.put("meeting_type", feature);
        map.put("name", name);
        map.put("department", department);
        // One subject id and one class are sent, each in a one-element list, followed by an empty
        // list.
        List<String> subjects = new ArrayList<>();
        subjects.add(lecture.getSubjectid());
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        CommonNetworking.getRetroClient(this, AppConfig.zoom_api + "add_instant_meeting/", false)
                .create(AdminZoomApiInterface.class)
                .addInstantMeeting(map, Collections.singletonList(lecture.getClass_()), subjects, new ArrayList<>())
                .enqueue(new Callback<AdminZoomAddJsonResponse>() {
                    @Override
                    public void onResponse(Call<AdminZoomAddJsonResponse> call, Response<AdminZoomAddJsonResponse> response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        // Success needs a 2xx status, a body and error false. Any other reply
                        // keeps the same lecture on screen.
                        if (response.isSuccessful() && response.body() != null && !response.body().getError()) {
                            Toast.makeText(AdminClassTTScheduleMeetingActivity.this, "Scheduled successfully", Toast.LENGTH_LONG).show();
                            // Advancing before showLecture makes it show the next lecture, or
                            // close the screen after the last one.
                            RealmApplicationClass.getInstance().counter++;
                            showLecture();
                        } else {
                            CommonToast.somethingWentWrong(AdminClassTTScheduleMeetingActivity.this);
                        }
                    }

                    @Override
                    public void onFailure(Call<AdminZoomAddJsonResponse> call, Throwable t) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        CommonToast.somethingWentWrong(AdminClassTTScheduleMeetingActivity.this);
                    }
                });
    }

    /**
     * Listing, updating and deleting meetings are not used here, so these callbacks do nothing.
     */
    @Override
    public void onListMeeting(int result, List<Long> meetingList) {
    }

    @Override
    public void onUpdateMeeting(int result, long meetingNumber) {
    }

    @Override
    public void onDeleteMeeting(int result) {
    }

    @Override
    protected void onDestroy() {
        // Pairs with addListener in schedule(). The null check covers a screen that closed before
        // the SDK had a service.
        PreMeetingService service = ZoomSDK.getInstance().getPreMeetingService();
        if (service != null) {
            service.removeListener(this);
        }
        super.onDestroy();
    }
}
