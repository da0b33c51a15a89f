/*
 * Binds one row per timetable slot of a multi-teacher class list and makes each row the starting
 * point for live-meeting actions: start, join, schedule, assign to another teacher and delete.
 * onBindViewHolder reads the session from UserDataSQLite, compares today's dd/MM/yyyy date and the
 * clock with the slot's window (ten minutes before its start up to its end), then shows the
 * matching buttons and a pulsing highlight. Click handlers fill the shared selectedClassList and
 * final_subject_list fields before calling startMetting or showMenu, because the server checks
 * behind those calls read the lists. Meeting checks go through Retrofit, and student lookups,
 * assignment and deletion go through Volley requests whose callbacks open dialogs or activities or
 * call the host's listeners.
 */
package com.galrinix.milgrasp.Admin.AdminZoomClass;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galrinix.milgrasp.Admin.AdminSecurity.CommonLogsEntry;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomApiInterface;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomSendSmsEmailActivity;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomUserAdapter;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomUserData;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.LoginUserStartJoinMeetingActivity;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonResponseListenerAllUserWithSection;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentZoomClassTT.StudentClassTtZoomJsonResponse;
import com.galrinix.milgrasp.Student.StudentZoomClassTT.ZoomClassTtData;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import us.zoom.sdk.ZoomSDK;

/**
 * Most state lives on the adapter rather than on a row: session fields, the time strings and the
 * class and subject lists are overwritten by each bind or click, so any method that reads them
 * sees whatever the most recent bind or click left there.
 */
public class AdminMultipleTeacherAdapter extends RecyclerView.Adapter<AdminMultipleTeacherAdapter.ViewHolder> {

    /**
     * Backing rows. getItemCount reads their size directly, so the list must not be null, and
     * onBindViewHolder indexes it by adapter position.
     */
    private List<MultipleTeacherData> data;
    /**
     * Dialogs are built on this context and activities are started from it, so it has to be an
     * Activity context rather than the application context.
     */
    private Context context;
    /**
     * date is the day the list shows. onBindViewHolder compares it with today's date formatted as
     * dd/MM/yyyy, so the time-window logic runs only when date is in exactly that form and equals
     * today. It is also sent as the date parameter of every server check.
     */
    String date,flag_lecture_attendance="",flag_homework="",flag_assignment="",flag_worksheet="";
    UserDataSQLite userDataSQLite;
    /**
     * Session values are reloaded from UserDataSQLite on every bind and then reused by every
     * request builder below. feature decides between the Zoom flow and the "google meet" and
     * "microsoft teams" link flows, and is_teacher is passed through to the instant-meeting
     * screen.
     */
    String academicyear,branch,usertype,username,department,feature="",is_teacher="",loginUserName,name;
    /**
     * Class and subject-id lists for the row clicked last. startMetting and
     * checkMeetingAvailability send them as the list arguments of getMeetingData, so a click
     * handler must refill them before it calls either method.
     */
    List<String> selectedClassList = new ArrayList<String>();
    List<String> final_subject_list = new ArrayList<String>();
    /**
     * timefrom and timeto hold the times of the row bound last. onBindViewHolder sets and reads
     * them within the same call, so their values mean something only during that bind.
     */
    String timeto,timefrom,flag_notes,permissionedit;
    /**
     * Set in startMetting from ZoomSDK.getInstance() just before the logged-in check.
     */
    private ZoomSDK mZoomSDK;
    /**
     * showUserList builds userAdapter over zoomUserDataList, and getStudentDetails clears and
     * refills that same list object before notifying userAdapter. Because of this, the list must
     * stay the same instance the adapter was built with.
     */
    AdminZoomUserAdapter userAdapter;
    List<AdminZoomUserData> zoomUserDataList = new ArrayList<>();
    List<String> studentEmailList = new ArrayList<>();
    /**
     * Holds the result list of the latest getMeetingData response. The start dialog's Yes handler
     * reads its first element when the button is pressed, not when the dialog was built.
     */
    List<ZoomClassTtData> teacherdata = new ArrayList<>();
    List<String> titlelist;
    /**
     * The meeting fields are overwritten from the first result in startMetting and read by the
     * intents that start or open a meeting. burl keeps the base URL from CommonSubdomain for the
     * student lookups.
     */
    String burl,meeting_id = "",meeting_password = "",meeting_host = "",mobile_join_link = "";
    /**
     * Export and delete permissions held as "0" or "1" strings. The row's menu icon is hidden only
     * when both are "0". showMenu enables the assign item only for an export value of "1" and the
     * delete item only for a delete value of "1".
     */
    String permissionExport = "0";
    String permisionDelete = "0";
    /**
     * Spinner and current selection for the assign sheet. selectedTeacher starts empty and keeps
     * its last value across sheets, and selectedTeacherBarcode is taken from assignToBarcodeList
     * at the spinner's selected position.
     */
    SingleSpinnerSearchFinal sp_assigned_to;
    String selectedTeacher = "",selectedTeacherBarcode = "";
    /**
     * Filled by CommonSpinner's callback. assignToBarcodeList is indexed by the spinner's selected
     * position, so its order must match the names the spinner shows.
     */
    List<String> assignToList = new ArrayList<>();
    List<String> assignToBarcodeList = new ArrayList<>();
    /**
     * Host callbacks, typed from AssignTTAdapter. The schedule listener receives the row position
     * when the schedule button is tapped. The delete listener receives the position after the
     * server confirms a delete.
     */
    private AssignTTAdapter.ScheduleMeetingAdapterListener schesuleMeetingListener;
    private AssignTTAdapter.DeleteAdapterListener listener;

    /**
     * Keeps the row list by reference and the permission strings exactly as given. Every bind
     * calls equalsIgnoreCase on permissionExport and permisionDelete, so neither may be null.
     */
    public AdminMultipleTeacherAdapter(Context context, List<MultipleTeacherData> data, String date,String is_teacher,String feature,AssignTTAdapter.ScheduleMeetingAdapterListener schesuleMeetingListener,AssignTTAdapter.DeleteAdapterListener listener,String permissionExport,String permisionDelete) {
        this.data = data;
        this.context = context;
        this.date = date;
        this.is_teacher = is_teacher;
        this.feature = feature;
        this.schesuleMeetingListener = schesuleMeetingListener;
        this.permissionExport = permissionExport;
        this.permisionDelete = permisionDelete;
        this.listener = listener;
    }

    @Override
    public AdminMultipleTeacherAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row inflates layout_admin_zoom_class_tt_single_row. The ViewHolder looks up every
        // child by id, so any id the layout lacks leaves that field null and fails later when the
        // field is used.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.layout_admin_zoom_class_tt_single_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Session values are read again on every bind and stored in fields that every request
        // builder in the adapter reads later.
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();
        loginUserName = userDataSQLite.getName();

        final MultipleTeacherData zoomClassTtData;
        // zoomClassTtData and position are captured as final, so each listener created below acts
        // on this row's item and bound position and does not read data again when clicked.
        zoomClassTtData = data.get(position);
        // Subject, class and times go through getNonNullStringNA, but the meeting values, start
        // time, join link and teacher text are read unguarded. join_url, online_start_time and
        // teacher are dereferenced below, so each of them must be non-null.
        final String subject = CommonValidation.getNonNullStringNA(data.get(position).getSubject());
        String class_ = CommonValidation.getNonNullStringNA(data.get(position).getClass_());
        timeto = CommonValidation.getNonNullStringNA(data.get(position).getTotime());
        timefrom = CommonValidation.getNonNullStringNA(data.get(position).getFromtime());
        // These locals shadow the meeting_id and meeting_password fields. The row displays its own
        // values here, while the fields are filled only in startMetting.
        final String meeting_id = zoomClassTtData.getMeetingId();
        final String meeting_password = zoomClassTtData.getMeetingPassword();
        final String online_start_time = zoomClassTtData.getFromtime();
        final String join_url = zoomClassTtData.getMobileJoinLink();
        final String teacher = zoomClassTtData.getNamepic();

        // the teacher name is the part before the "-" of a "|-|" separated value, without its last character
        String teacherPart = "";
        // For "Name|-|T7", split("-") yields "Name|" and "|T7". result[0] is "Name|", and dropping
        // its last character leaves "Name". A hyphen earlier in the text splits there instead, and
        // text without "|-|" leaves the name empty.
        if (teacher.contains("|-|")) {
            String[] result = teacher.split("-");
            teacherPart = result[0];
        }
        // The buffer is empty when no "|-|" was found, and the length check keeps deleteCharAt
        // from throwing on an empty buffer.
        StringBuffer buffer = new StringBuffer(teacherPart);
        if (buffer.length() > 0) {
            buffer.deleteCharAt(buffer.length()-1);
        }
        final String finalTeacher_name = String.valueOf(buffer);

        // When join_url is the "N/A" marker, the id and password rows and their labels are hidden;
        // otherwise this row's id and password fill them. Both branches set visibility because
        // recycled holders keep the previous row's state.
        if(join_url.equalsIgnoreCase("N/A")){
            viewHolder.layoutIdPassword.setVisibility(View.GONE);
            viewHolder.layoutIdPasswordLabel.setVisibility(View.GONE);
        }else{
            viewHolder.layoutIdPassword.setVisibility(View.VISIBLE);
            viewHolder.layoutIdPasswordLabel.setVisibility(View.VISIBLE);
            viewHolder.tv_meeting_id.setText(meeting_id);
            viewHolder.tv_meeting_password.setText(meeting_password);

        }

        // The menu icon is hidden only when neither permission is granted. The meeting-window code
        // below can make it visible again.
        if (permissionExport.equalsIgnoreCase("0") && permisionDelete.equalsIgnoreCase("0")) {
            viewHolder.ic_menu.setVisibility(View.GONE);
        } else {
            viewHolder.ic_menu.setVisibility(View.VISIBLE);

        }


        // These settings are the same for every row: the teacher label and name are shown, and the
        // bottom menu and its line are hidden.
        viewHolder.tv_teacher_label.setVisibility(View.VISIBLE);
        viewHolder.tv_teacherf.setVisibility(View.VISIBLE);
        viewHolder.tv_timefrom.setText(timefrom);
        viewHolder.tv_timeto.setText(timeto);
        viewHolder.tv_subject.setText(subject);
        // The class text is wrapped in parentheses, so "8A, 8B" displays as "(8A, 8B)".
        viewHolder.classdiv.setText("(" + class_ + ")");
        viewHolder.tv_teacherf.setText(finalTeacher_name);
            viewHolder.layout_bottom_menu.setVisibility(View.GONE);
            viewHolder.layout_bottom_line.setVisibility(View.GONE);


        // Reset before the time checks. The schedule button starts visible and any pulse left on a
        // recycled holder is ended, so a row bound outside its window does not keep pulsing from
        // an earlier row.
        viewHolder.rel_schedule_meeting.setVisibility(View.VISIBLE);
        if (viewHolder.pulseAnimator != null) {
            viewHolder.pulseAnimator.end();
            viewHolder.pulseAnimator = null;
        }

        // Today's date uses the same dd/MM/yyyy pattern as date, in the device's default time
        // zone. The window check runs only on an exact match, and rows for any other day fall
        // through to the final else, which hides both meeting buttons.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = sdf.format(new Date());
        if (formattedDate.equalsIgnoreCase(date)) {

            // meetings can be started from 10 minutes before their start time
            String starttime = "";
            // Example: timefrom "09:30" gives "09:20" after subtracting ten minutes. Formatting
            // keeps only hours and minutes, so "00:05" wraps to "23:55". If timefrom is "N/A" or
            // malformed, parsing throws, starttime stays empty and the next parse fails too, which
            // leaves the visibility set above.
            SimpleDateFormat df = new SimpleDateFormat("HH:mm");
            try {
                Date d = df.parse(timefrom);
                Calendar cal = Calendar.getInstance();
                cal.setTime(d);
                cal.add(Calendar.MINUTE, -10);
                starttime = df.format(cal.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // All three times are parsed with one HH:mm:ss pattern, so they land on the same
            // calendar day and compare by time of day alone. Example: a window from "09:20:00" to
            // "10:15:00" with the clock at "09:50:00".
            SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss");
            String start_time = starttime + ":00";
            // timeto is trimmed before ":00" is appended, so " 10:15" still parses as "10:15:00".
            String end_time = timeto.trim() + ":00";
            String currentTime1 = sdf1.format(new Date());
            String _24HourTime = currentTime1;
            SimpleDateFormat _24HourSDFs = new SimpleDateFormat("HH:mm:ss");
            try {
                Date _24HourDt = _24HourSDFs.parse(start_time);
                Date _24HourDte = _24HourSDFs.parse(end_time);
                Date _24HourDts = _24HourSDFs.parse(_24HourTime);
                // Both comparisons are strict, so at exactly the opening second or the end second
                // the row counts as outside the window. In the example, 09:20 is before 09:50 and
                // 10:15 is after it, so this branch runs.
                if (_24HourDt.before(_24HourDts) && _24HourDte.after(_24HourDts)) {
                    // Inside the window the menu icon shows even when both permissions are "0".
                    // showMenu still enables each item only for a permission of "1".
                    viewHolder.ic_menu.setVisibility(View.VISIBLE);
                    // With a join link present, the schedule button is hidden. The three feature
                    // values ending in "instant" show the instant button; any other feature value
                    // shows the bulk button.
                    if (!join_url.equalsIgnoreCase("N/A")) {
                        viewHolder.rel_schedule_meeting.setVisibility(View.GONE);
                        if(feature.equalsIgnoreCase("instant")){
                            viewHolder.rel_instant_meeting.setVisibility(View.VISIBLE);
                            viewHolder.rel_bulk_meeting.setVisibility(View.GONE);
                        }   else if(feature.equalsIgnoreCase("google meet instant")){
                            viewHolder.rel_instant_meeting.setVisibility(View.VISIBLE);
                            viewHolder.rel_bulk_meeting.setVisibility(View.GONE);
                        }  else if(feature.equalsIgnoreCase("microsoft teams instant")){
                            viewHolder.rel_instant_meeting.setVisibility(View.VISIBLE);
                            viewHolder.rel_bulk_meeting.setVisibility(View.GONE);
                        } else{
                            viewHolder.rel_instant_meeting.setVisibility(View.GONE);
                            viewHolder.rel_bulk_meeting.setVisibility(View.VISIBLE);
                        }
                    } else {

                        // Without a join link, "instant" keeps the schedule button and hides both
                        // meeting buttons. "google meet instant" and "microsoft teams instant"
                        // show the instant button and leave the schedule button visible. Any other
                        // value shows the bulk button.
                        if(feature.equalsIgnoreCase("instant")) {
                            viewHolder.rel_schedule_meeting.setVisibility(View.VISIBLE);
                            viewHolder.rel_bulk_meeting.setVisibility(View.GONE);
                            viewHolder.rel_instant_meeting.setVisibility(View.GONE);
                        }else if(feature.equalsIgnoreCase("google meet instant")){
                            viewHolder.rel_instant_meeting.setVisibility(View.VISIBLE);
                            viewHolder.rel_bulk_meeting.setVisibility(View.GONE);
                        } else if(feature.equalsIgnoreCase("microsoft teams instant")){
                            viewHolder.rel_instant_meeting.setVisibility(View.VISIBLE);
                            viewHolder.rel_bulk_meeting.setVisibility(View.GONE);
                        } else{
                            viewHolder.rel_instant_meeting.setVisibility(View.GONE);
                            viewHolder.rel_bulk_meeting.setVisibility(View.VISIBLE);

                        }
                    }

                    // The pulse repeats on rel_right until the holder is bound again, which ends
                    // it; a new animator starts on each bind while the window is open.
                    ObjectAnimator object = ObjectAnimator.ofInt(viewHolder.rel_right, "backgroundColor", Color.WHITE, Color.GREEN, Color.WHITE);
                    // One pulse lasts 1500 ms, going white to green and back to white.
                    // ArgbEvaluator blends each colour channel separately; interpolating the raw
                    // int instead would pass through unrelated colours.
                    object.setDuration(1500);
                    object.setEvaluator(new ArgbEvaluator());
                    object.setRepeatCount(Animation.INFINITE);
                    object.start();
                    viewHolder.pulseAnimator = object;
                } else if(_24HourDt.before(_24HourDts)){
                    if(online_start_time.equalsIgnoreCase("N/A")){

                    }
                    viewHolder.ic_menu.setVisibility(View.GONE);
                    viewHolder.rel_instant_meeting.setVisibility(View.GONE);
                    viewHolder.rel_bulk_meeting.setVisibility(View.GONE);

                } else{

                    // Before the window opens, the meeting buttons are hidden, but the menu icon
                    // keeps the visibility the permission check gave it.
                    viewHolder.rel_instant_meeting.setVisibility(View.GONE);
                    viewHolder.rel_bulk_meeting.setVisibility(View.GONE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else {
            // Rows for any day other than today hide both the instant and the bulk button.
            viewHolder.rel_instant_meeting.setVisibility(View.GONE);
            viewHolder.rel_bulk_meeting.setVisibility(View.GONE);
        }
            // A second pass over the same times sets only the row background: white inside the
            // window, gray_light once the end time has passed, and white before the window opens.
            // It runs only for today's rows.
            if (formattedDate.equalsIgnoreCase(date)) {
                String starttime = "";
                SimpleDateFormat df = new SimpleDateFormat("HH:mm");
                try {
                    Date d = df.parse(timefrom);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(d);
                    cal.add(Calendar.MINUTE, -10);
                    starttime = df.format(cal.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss");
                String start_time = starttime + ":00";
                String end_time = timeto.trim() + ":00";
                String currentTime1 = sdf1.format(new Date());
                String _24HourTime = currentTime1;
                SimpleDateFormat _24HourSDFs = new SimpleDateFormat("HH:mm:ss");
                try {
                    Date _24HourDt = _24HourSDFs.parse(start_time);
                    Date _24HourDte = _24HourSDFs.parse(end_time);
                    Date _24HourDts = _24HourSDFs.parse(_24HourTime);
                    if (_24HourDt.before(_24HourDts) && _24HourDte.after(_24HourDts)) {
                        viewHolder.rel_right.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    } else if(_24HourDte.before(_24HourDts)){
                        viewHolder.rel_right.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_light));
                    } else{
                        viewHolder.rel_right.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        // What the instant button does depends on the row state captured at bind time. With no
        // start time ("N/A") it starts a meeting through startMetting. Otherwise the row's
        // join-from-admin value decides how to join.
        viewHolder.rel_instant_meeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if(online_start_time.equalsIgnoreCase("N/A")){
                   // The shared lists are cleared first because startMetting sends them as the
                   // class and subject filters. When the text contains commas, the split below
                   // replaces the list with a new one instead.
                   selectedClassList.clear();
                   final_subject_list.clear();
                   String class_ = zoomClassTtData.getClass_();
                   String subject = zoomClassTtData.getSubject();
                   String subject_id = zoomClassTtData.getSubjectId();
                   String teacher = loginUserName;
                   String endtimes = zoomClassTtData.getTotime();
                   String starttime = zoomClassTtData.getFromtime();
                   // Example: "8A, 8B" becomes "8A,8B" and then the list [8A, 8B]. Only whitespace
                   // directly after a comma is removed, and the cleaned string is what is passed
                   // on as class_.
                   if(class_.contains(",")){
                       class_ = class_.replaceAll("[,]\\s+", ",");
                       List<String> items = Arrays.asList(class_.split(","));
                       selectedClassList = new ArrayList<String>(items);
                   }else{
                       selectedClassList.add(class_);
                   }
                   if(subject_id.contains(",")){
                       subject_id = subject_id.replaceAll("[,]\\s+", ",");
                       List<String> items = Arrays.asList(subject_id.split(","));
                       final_subject_list = new ArrayList<String>(items);
                   }else{
                       final_subject_list.add(subject_id);
                   }

                   // On this path the login user's display name is sent as teacher, and "Instant
                   // Meetings" is used as the log type.
                   startMetting(zoomClassTtData, class_, subject , subject_id , "" , "", date, starttime  , endtimes,teacher,"Instant Meetings");
               }else {

                   // A null join-from-admin value becomes an empty string, which matches none of
                   // the branches below, so the tap then does nothing.
                   final String check_upload_live_class = CommonValidation.getNonNullStringCustom(zoomClassTtData.getJoinMeetingFromAdmin(), "");
                   // The values "1" and "3" both open the row's mobile join link, built by
                   // AssignTTAdapter.joinUri, with ACTION_VIEW, so whichever installed app handles
                   // that URI receives it.
                   if(check_upload_live_class.equalsIgnoreCase("1")){
                       if(!zoomClassTtData.getFromtime().equalsIgnoreCase("N/A")){
                           Uri webpage = AssignTTAdapter.joinUri(zoomClassTtData.getMobileJoinLink());
                           Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                           context.startActivity(intent);
                       }else{

                           Toast.makeText(context,"Your class has not been started",Toast.LENGTH_SHORT).show();
                       }
                   }
                   else if(check_upload_live_class.equalsIgnoreCase("3")){
                       if(!zoomClassTtData.getFromtime().equalsIgnoreCase("N/A")){
                           Uri webpage = AssignTTAdapter.joinUri(zoomClassTtData.getMobileJoinLink());
                           Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                           context.startActivity(intent);
                       }else{

                           Toast.makeText(context,"Your class has not been started",Toast.LENGTH_SHORT).show();
                       }
                   } else if(check_upload_live_class.equalsIgnoreCase("0")){
                       selectedClassList.clear();
                       final_subject_list.clear();
                       String class_ = zoomClassTtData.getClass_();
                       String subject = zoomClassTtData.getSubject();
                       String subject_id = zoomClassTtData.getSubjectId();
                       String teacher = finalTeacher_name;
                       String endtimes = zoomClassTtData.getTotime();
                       String starttime = zoomClassTtData.getFromtime();
                       if(class_.contains(",")){
                           class_ = class_.replaceAll("[,]\\s+", ",");
                           List<String> items = Arrays.asList(class_.split(","));
                           selectedClassList = new ArrayList<String>(items);
                       }else{
                           selectedClassList.add(class_);
                       }
                       if(subject_id.contains(",")){
                           subject_id = subject_id.replaceAll("[,]\\s+", ",");
                           List<String> items = Arrays.asList(subject_id.split(","));
                           final_subject_list = new ArrayList<String>(items);
                       }else{
                           final_subject_list.add(subject_id);
                       }
                       startMetting(zoomClassTtData, class_, subject , subject_id , "" , "", date, starttime  , endtimes,teacher,"Instant Meetings");
                   }else if(check_upload_live_class.equalsIgnoreCase("2")){
                       CharSequence colors[] = new CharSequence[] {"In-App", "Zoom App"};
                       AlertDialog.Builder builder = new AlertDialog.Builder(context);
                       builder.setTitle("Join From");
                       builder.setItems(colors, new DialogInterface.OnClickListener() {
                           @Override
                           public void onClick(DialogInterface dialog, int which) {
                               if (which == 0){
                                   selectedClassList.clear();
                                   final_subject_list.clear();
                                   String class_ = zoomClassTtData.getClass_();
                                   String subject = zoomClassTtData.getSubject();
                                   String subject_id = zoomClassTtData.getSubjectId();
                                   String teacher = loginUserName;
                                   String endtimes = zoomClassTtData.getTotime();
                                   String starttime = zoomClassTtData.getFromtime();
                                   if(class_.contains(",")){
                                       class_ = class_.replaceAll("[,]\\s+", ",");
                                       List<String> items = Arrays.asList(class_.split(","));
                                       selectedClassList = new ArrayList<String>(items);
                                   }else{
                                       selectedClassList.add(class_);
                                   }
                                   if(subject_id.contains(",")){
                                       subject_id = subject_id.replaceAll("[,]\\s+", ",");
                                       List<String> items = Arrays.asList(subject_id.split(","));
                                       final_subject_list = new ArrayList<String>(items);
                                   }else{
                                       final_subject_list.add(subject_id);
                                   }
                                   startMetting(zoomClassTtData, class_, subject , subject_id , "" , "", date, starttime  , endtimes,teacher,"Instant Meetings");
                               }
                               else if(which == 1){
                                   if(!zoomClassTtData.getFromtime().equalsIgnoreCase("N/A")){
                                       Uri webpage = AssignTTAdapter.joinUri(zoomClassTtData.getMobileJoinLink());
                                       Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                                       context.startActivity(intent);
                                   }else{

                                       Toast.makeText(context,"Your class has not been started",Toast.LENGTH_SHORT).show();
                                   }
                               }
                           }
                       });
                       // The chooser can be cancelled by tapping outside it or pressing back, and
                       // cancelling starts nothing.
                       AlertDialog alert = builder.create();
                       alert.setCancelable(true);
                       alert.show();
                   }

               }
            }
        });

        // The bulk button mirrors the instant button. Its no-start-time path logs the type
        // "Multiple Meeting Scheduler", its "0" path sends the login user's name as teacher, and
        // its other branches behave the same as the instant button's.
        viewHolder.rel_bulk_meeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(online_start_time.equalsIgnoreCase("N/A")){
                    selectedClassList.clear();
                    final_subject_list.clear();
                    String class_ = zoomClassTtData.getClass_();
                    String subject = zoomClassTtData.getSubject();
                    String subject_id = zoomClassTtData.getSubjectId();
                    String teacher = loginUserName;
                    String starttime = zoomClassTtData.getFromtime();
                    String endtimes = zoomClassTtData.getTotime();
                    if(class_.contains(",")){
                        class_ = class_.replaceAll("[,]\\s+", ",");
                        List<String> items = Arrays.asList(class_.split(","));
                        selectedClassList = new ArrayList<String>(items);
                    }else{
                        selectedClassList.add(class_);
                    }
                    if(subject_id.contains(",")){
                        subject_id = subject_id.replaceAll("[,]\\s+", ",");
                        List<String> items = Arrays.asList(subject_id.split(","));
                        final_subject_list = new ArrayList<String>(items);
                    }else{
                        final_subject_list.add(subject_id);
                    }
                    startMetting(zoomClassTtData, class_, subject , subject_id , "" , "", date, starttime  , endtimes,teacher, "Multiple Meeting Scheduler");
                }else {
                    final String check_upload_live_class = CommonValidation.getNonNullStringCustom(zoomClassTtData.getJoinMeetingFromAdmin(), "");
                    if (check_upload_live_class.equalsIgnoreCase("1")) {
                        if (!zoomClassTtData.getFromtime().equalsIgnoreCase("N/A")) {
                            Uri webpage = AssignTTAdapter.joinUri(zoomClassTtData.getMobileJoinLink());
                            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                            context.startActivity(intent);
                        } else {

                            Toast.makeText(context, "Your class has not been started", Toast.LENGTH_SHORT).show();
                        }
                    } else if (check_upload_live_class.equalsIgnoreCase("3")) {
                        if (!zoomClassTtData.getFromtime().equalsIgnoreCase("N/A")) {
                            Uri webpage = AssignTTAdapter.joinUri(zoomClassTtData.getMobileJoinLink());
                            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                            context.startActivity(intent);
                        } else {

                            Toast.makeText(context, "Your class has not been started", Toast.LENGTH_SHORT).show();
                        }
                    } else if (check_upload_live_class.equalsIgnoreCase("0")) {
                        selectedClassList.clear();
                        final_subject_list.clear();
                        String class_ = zoomClassTtData.getClass_();
                        String subject = zoomClassTtData.getSubject();
                        String subject_id = zoomClassTtData.getSubjectId();
                        String teacher = loginUserName;
                        String endtimes = zoomClassTtData.getTotime();
                        String starttime = zoomClassTtData.getFromtime();
                        if (class_.contains(",")) {
                            class_ = class_.replaceAll("[,]\\s+", ",");
                            List<String> items = Arrays.asList(class_.split(","));
                            selectedClassList = new ArrayList<String>(items);
                        } else {
                            selectedClassList.add(class_);
                        }
                        if (subject_id.contains(",")) {
                            subject_id = subject_id.replaceAll("[,]\\s+", ",");
                            List<String> items = Arrays.asList(subject_id.split(","));
                            final_subject_list = new ArrayList<String>(items);
                        } else {
                            final_subject_list.add(subject_id);
                        }

                        startMetting(zoomClassTtData, class_, subject, subject_id, "", "", date, starttime, endtimes, teacher, "Instant Meetings");
                    } else if (check_upload_live_class.equalsIgnoreCase("2")) {
                        CharSequence colors[] = new CharSequence[]{"In-App", "Zoom App"};
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Join From");
                        builder.setItems(colors, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    selectedClassList.clear();
                                    final_subject_list.clear();
                                    String class_ = zoomClassTtData.getClass_();
                                    String subject = zoomClassTtData.getSubject();
                                    String subject_id = zoomClassTtData.getSubjectId();
                                    String teacher = loginUserName;
                                    String endtimes = zoomClassTtData.getTotime();
                                    String starttime = zoomClassTtData.getFromtime();
                                    if (class_.contains(",")) {
                                        class_ = class_.replaceAll("[,]\\s+", ",");
                                        List<String> items = Arrays.asList(class_.split(","));
                                        selectedClassList = new ArrayList<String>(items);
                                    } else {
                                        selectedClassList.add(class_);
                                    }
                                    if (subject_id.contains(",")) {
                                        subject_id = subject_id.replaceAll("[,]\\s+", ",");
                                        List<String> items = Arrays.asList(subject_id.split(","));
                                        final_subject_list = new ArrayList<String>(items);
                                    } else {
                                        final_subject_list.add(subject_id);
                                    }
                                    startMetting(zoomClassTtData, class_, subject, subject_id, "", "", date, starttime, endtimes, teacher, "Instant Meetings");
                                } else if (which == 1) {
                                    if (!zoomClassTtData.getFromtime().equalsIgnoreCase("N/A")) {
                                        Uri webpage = AssignTTAdapter.joinUri(zoomClassTtData.getMobileJoinLink());
                                        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                                        context.startActivity(intent);
                                    } else {

                                        Toast.makeText(context, "Your class has not been started", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                        AlertDialog alert = builder.create();
                        alert.setCancelable(true);
                        alert.show();
                    }
                }
            }
        });

        // The menu also needs the lists filled, because the delete option checks availability
        // through getMeetingData, which reads them. The row's online id and bound position go to
        // showMenu for the delete request and the host callback.
        viewHolder.ic_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedClassList.clear();
                final_subject_list.clear();
                String id = zoomClassTtData.getOnlineId();
                String subject = zoomClassTtData.getSubject();
                String class_ = zoomClassTtData.getClass_();
                String subject_id = zoomClassTtData.getSubjectId();
                if(class_.contains(",")){
                    class_ = class_.replaceAll("[,]\\s+", ",");
                    List<String> items = Arrays.asList(class_.split(","));
                    selectedClassList = new ArrayList<String>(items);
                }else{
                    selectedClassList.add(class_);
                }
                if(subject_id.contains(",")){
                    subject_id = subject_id.replaceAll("[,]\\s+", ",");
                    List<String> items = Arrays.asList(subject_id.split(","));
                    final_subject_list = new ArrayList<String>(items);
                }else{
                    final_subject_list.add(subject_id);
                }
                String endtimes = zoomClassTtData.getTotime();
                String starttime = zoomClassTtData.getFromtime();

                // The login user's name is passed as teacher. The assign request later sends it as
                // the slot's teacher, next to the assignee picked in the sheet.
                showMenu(view,id ,class_,subject ,subject_id,date,starttime,endtimes,loginUserName,position);
            }
        });

        // The button is disabled for 3000 ms after a tap, so a quick second tap cannot fire
        // onScheduleClicked twice. The Handler is created on the click's thread, the main thread,
        // and re-enables the button there.
        viewHolder.rel_schedule_meeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.rel_schedule_meeting.setEnabled(false);
                schesuleMeetingListener.onScheduleClicked(position);
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewHolder.rel_schedule_meeting.setEnabled(true);
                        Log.d("resend","resend1");
                    }
                }, 3000);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the list as it is at this moment, so the host must call a notify method after it
        // changes data.
        return data.size();

    }

    /**
     * Field initializers that call itemView.findViewById run after super(view) returns, so
     * itemView is already set by then; the remaining views are looked up in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView
                tv_subject = itemView.findViewById(R.id.tv_subjectf),
                classdiv = itemView.findViewById(R.id.tv_classf),
                tv_timefrom = itemView.findViewById(R.id.tv_time_from),
                tv_timeto = itemView.findViewById(R.id.tv_time_to),
                tv_teacher_label = itemView.findViewById(R.id.tv_teacher_label),
                tv_teacherf = itemView.findViewById(R.id.tv_teacherf),
                tv_hosted_by = itemView.findViewById(R.id.tv_hosted_by),
                tv_meeting_password,
                tv_meeting_id;

        RelativeLayout rel_schedule_meeting, rel_instant_meeting, rel_bulk_meeting, rel_right,layoutIdPasswordLabel,layoutIdPassword,layout_bottom_line;
        ImageView cb_schedule, img_share, img_copy, img_sms, img_email, img_call, img_whatsapp,ic_menu,img_push;
        LinearLayout layout_bottom_menu;
        /**
         * Owned by this holder. It is ended and cleared at the start of every bind, and a new one
         * is stored only while the row is inside its window.
         */
        ObjectAnimator pulseAnimator;

        public ViewHolder(View view) {
            super(view);
            rel_schedule_meeting = itemView.findViewById(R.id.rel_schedule_meeting);
            rel_instant_meeting = itemView.findViewById(R.id.rel_instant_meeting);
            rel_bulk_meeting = itemView.findViewById(R.id.rel_bulk_meeting);
            rel_right = itemView.findViewById(R.id.rel_right);
            tv_meeting_password = itemView.findViewById(R.id.tv_meeting_password);
            tv_meeting_id = itemView.findViewById(R.id.tv_meeting_id);
            layout_bottom_menu = itemView.findViewById(R.id.layout_bottom_menu);
            layoutIdPasswordLabel = itemView.findViewById(R.id.layoutIdPasswordLabel);
            layoutIdPassword = itemView.findViewById(R.id.layoutIdPassword);
            layout_bottom_line = itemView.findViewById(R.id.layout_bottom_line);
            cb_schedule = itemView.findViewById(R.id.cb_schedule);
            ic_menu = itemView.findViewById(R.id.ic_menu);
            img_share = itemView.findViewById(R.id.img_share);
            img_copy = itemView.findViewById(R.id.img_copy);
            img_sms = itemView.findViewById(R.id.img_sms);
            img_email = itemView.findViewById(R.id.img_email);
            img_call = itemView.findViewById(R.id.img_call);
            img_whatsapp = itemView.findViewById(R.id.img_whatsapp);
        }
    }

    /**
     * Asks check_timetable_data for meetings that match the time window, the date and the shared
     * class and subject lists, then routes on feature. "google meet" and "microsoft teams" links
     * open in an outside app, Zoom meetings start in LoginUserStartJoinMeetingActivity, and an
     * empty result with feature "instant" opens the instant-meeting screen. chapter and chapter_id
     * are only forwarded in the instant extras.
     */
    public void startMetting(final MultipleTeacherData sql, final String class_, final String subject , final String subject_id, final String chapter, final String chapter_id, final String date, final String start_time, final String end_time, final String teacher, final String log_entry_meeting_type) {
        CommonSubdomain.getSubdomain(context);
        final ProgressDialog progressDialog = new ProgressDialog(context);
        // Both callbacks dismiss this dialog first, so it closes on every outcome, including an
        // unsuccessful HTTP status, which otherwise shows nothing.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String currentTHUrl = AppConfig.zoom_api + "check_timetable_data/";
        Retrofit retroFitClient = CommonNetworking.getRetroClient(context, currentTHUrl, false);
        AdminZoomApiInterface apiInt = retroFitClient.create(AdminZoomApiInterface.class);
        // These keys identify the requester and the slot's window. The class and subject filters
        // travel separately as the two list arguments.
        Map<String, String> paramObject = new HashMap<String, String>();
        paramObject.put("requestfrom", AppConfig.requestfrom);
        paramObject.put("mobileos", AppConfig.Android);
        paramObject.put("requestos", AppConfig.Android);
        paramObject.put("branch", branch);
        paramObject.put("academicyear", academicyear);
        paramObject.put("username", username);
        paramObject.put("usertype", usertype);
        paramObject.put("platform", AppConfig.android);
        paramObject.put("start_time", start_time);
        paramObject.put("end_time", end_time);
        paramObject.put("date", date);

        // selectedClassList and final_subject_list are read here, when the call is built, so the
        // caller must already have filled them for this row.
        Call<StudentClassTtZoomJsonResponse> call = apiInt.getMeetingData(paramObject,selectedClassList,final_subject_list);
        call.enqueue(new Callback<StudentClassTtZoomJsonResponse>() {
            @Override
            public void onResponse(Call<StudentClassTtZoomJsonResponse> call, Response<StudentClassTtZoomJsonResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    Boolean apiIserror = response.body().getError();
                    // When the server sets its error flag, the "not started" message is shown and
                    // nothing else happens.
                    if (apiIserror) {
                        Toast.makeText(context, "Your class has not been started", Toast.LENGTH_LONG).show();

                    } else {
                        teacherdata = response.body().getResult();
                        if (teacherdata.size() > 0) {
                            // Meeting details come from the first result. Each pass of the loop
                            // copies element 0 into the same four fields.
                            for (int i = 0; i < teacherdata.size(); i++) {
                                meeting_id = teacherdata.get(0).getMeetingId();
                                meeting_password = teacherdata.get(0).getMeetingPassword();
                                meeting_host = teacherdata.get(0).getHost();
                                mobile_join_link = teacherdata.get(0).getMobile_join_link();
                            }

                            // contains matches both "google meet" and "google meet instant", and
                            // likewise both values for "microsoft teams" below. These link flows
                            // skip the host check and the log entry.
                            if (feature.contains("google meet")) {

                                Uri webpage;
                                Intent intent;
                                if (mobile_join_link.startsWith("http://") || mobile_join_link.startsWith("https://")) {
                                    webpage = Uri.parse(mobile_join_link);
                                    intent = new Intent(Intent.ACTION_VIEW, webpage);
                                }
                                else{
                                    String url ="http://" + mobile_join_link;
                                    webpage = Uri.parse(url);
                                    intent = new Intent(Intent.ACTION_VIEW, webpage);
                                }
                                context.startActivity(intent);

                            } else if (feature.contains("microsoft teams")) {

                                Uri webpage;
                                Intent intent;
                                if (mobile_join_link.startsWith("http://") || mobile_join_link.startsWith("https://")) {
                                    webpage = Uri.parse(mobile_join_link);
                                    intent = new Intent(Intent.ACTION_VIEW, webpage);
                                }
                                else{
                                    String url ="http://" + mobile_join_link;
                                    webpage = Uri.parse(url);
                                    intent = new Intent(Intent.ACTION_VIEW, webpage);
                                }
                                context.startActivity(intent);

                            } else{

                                // Host matching compares the meeting host with the login user's
                                // display name, ignoring case. On a match the start is logged
                                // before the SDK check, so the log entry is written even when the
                                // meeting screen does not open.
                                if (meeting_host.equalsIgnoreCase(loginUserName)) {

                                    String class_name = CommonValidation.getNonNullStringCustom(class_, "");
                                    String subject_name = CommonValidation.getNonNullStringCustom(subject, "");
                                    // Example log text: type "Instant Meetings", class "8A" and
                                    // subject "Maths" give "has Start Instant Meetings 8A
                                    // (Maths)".
                                    String log_message = "has Start " + log_entry_meeting_type + " " + class_name + " (" + subject_name + ")";
                                    String key_id = CommonValidation.getNonNullStringCustom(teacherdata.get(0).getFeatureid(), "");
                                    CommonLogsEntry.insertLogEntry(context, log_entry_meeting_type, "Start Meeting", log_message, key_id);

                                    mZoomSDK = ZoomSDK.getInstance();
                                    // The meeting screen opens only when the Zoom SDK reports a
                                    // logged-in user; otherwise nothing happens after the log
                                    // entry.
                                    if (mZoomSDK.isLoggedIn()) {
                                        Intent intent = new Intent(context, LoginUserStartJoinMeetingActivity.class);
                                        Bundle extras = new Bundle();
                                        extras.putString("mode", "start_meeting");
                                        extras.putString("meeting_id", meeting_id);
                                        extras.putString("meeting_password", meeting_password);
                                        extras.putString("meeting_user_name", loginUserName);
                                        intent.putExtras(extras);
                                        context.startActivity(intent);
                                    }
                                } else {

                                    // When someone else hosts the meeting, the user must confirm
                                    // first. Yes logs a join entry keyed by the first result's
                                    // feature id and opens the same start screen in the same
                                    // "start_meeting" mode.
                                    AlertDialog.Builder builder;
                                    builder = new AlertDialog.Builder(context);
                                    builder.setIcon(R.mipmap.milgrasplogo);
                                    builder.setMessage("This meeting is scheduled by " + meeting_host + ". are you sure you want to start or join this meeting ?").setTitle("");
                                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                            String class_name = CommonValidation.getNonNullStringCustom(class_, "");
                                            String subject_name = CommonValidation.getNonNullStringCustom(subject, "");
                                            // The join message uses a different format from the
                                            // start message: "has Join Instant Meetings 8A Subject
                                            // : Maths".
                                            String log_message = "has Join " + log_entry_meeting_type + " " + class_name + " Subject : " + subject_name;
                                            String key_id = CommonValidation.getNonNullStringCustom(teacherdata.get(0).getFeatureid(), "");
                                            CommonLogsEntry.insertLogEntry(context, log_entry_meeting_type, "Start Meeting", log_message, key_id);

                                            Intent intent = new Intent(context, LoginUserStartJoinMeetingActivity.class);
                                            Bundle extras = new Bundle();
                                            extras.putString("mode", "start_meeting");
                                            extras.putString("meeting_id", meeting_id);
                                            extras.putString("meeting_password", meeting_password);
                                            extras.putString("meeting_user_name", loginUserName);
                                            intent.putExtras(extras);
                                            context.startActivity(intent);
                                            extras.putString("feature", feature);
                                            dialog.dismiss();
                                        }
                                    });

                                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                        }
                                    });
                                    AlertDialog dialog = builder.create();
                                    dialog.show();
                                }
                            }

                        } else if (feature.equalsIgnoreCase("instant")){

                            String class_name = CommonValidation.getNonNullStringCustom(class_, "");
                            String subject_name = CommonValidation.getNonNullStringCustom(subject, "");
                            String log_message = "has Start " + log_entry_meeting_type + " " + class_name + " (" + subject_name + ")";
                            String key_id = CommonValidation.getNonNullStringCustom(sql.getOnlineId(), "");
                            CommonLogsEntry.insertLogEntry(context, log_entry_meeting_type, "Start Meeting", log_message, key_id);

                            Intent intent = new Intent(context, LoginUserStartInstantMeetingActivity.class);
                            Bundle extras = new Bundle();
                            extras.putString("mode", "instant_meeting");
                            extras.putString("meeting_user_name", loginUserName);
                            extras.putString("class", class_);
                            extras.putString("subject_id", subject_id);
                            extras.putString("chapter_id", chapter_id);
                            extras.putString("subject", subject);
                            extras.putString("chapter", chapter);
                            extras.putString("date", date);
                            extras.putString("start_time", start_time);
                            extras.putString("end_time", end_time);
                            extras.putString("teacher", teacher);
                            extras.putString("is_teacher", is_teacher);
                            intent.putExtras(extras);
                            context.startActivity(intent);
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<StudentClassTtZoomJsonResponse> call, Throwable t) {
                //displaying the error
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Network or conversion failures show the generic error, and a timeout also shows
                // a slow-connection flash.
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }



    /**
     * Looks up the students of one class for one subject, collects their barcodes and then acts on
     * type: it opens the SMS/email screen, a call list or a share list for
     * "zoom_class_tt_whatsapp". The teacher, times and meeting values are used only to build that
     * share message.
     */
    public void getStudentByClassAndSubject(final String class_, final String subject, final String online_id, final String teacher, final String start_time, final String end_time,final String meeting_id, final String meeting_password,final String meeting_link, final String type) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        final List<String> barcode_list = new ArrayList<>();
        barcode_list.clear();
        // burl is overwritten with the current subdomain base URL, and the request URL is built
        // from it.
        burl = CommonSubdomain.getSubdomain(context);
        StringRequest postRequest = new StringRequest(Request.Method.POST, burl + AppConfig.homeworkcontroller + "StudentNamePassSubject/",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean error = jsonObject.getBoolean("error");
                            // Every result must contain barcode, firstname, lastname and class. A
                            // missing key throws JSONException, which dismisses the dialog and
                            // shows the generic error.
                            if (!error) {
                                JSONArray jsonarray = jsonObject.getJSONArray("result");
                                for (int i = 0; i < jsonarray.length(); i++) {
                                    JSONObject obj = jsonarray.getJSONObject(i);
                                    String barcode = obj.getString("barcode");
                                    String firstname = obj.getString("firstname");
                                    String lastname = obj.getString("lastname");
                                    String student_class = obj.getString("class");

                                    // The server can send "&nbsp;" inside a barcode, so it is
                                    // turned into a plain space before the barcode is collected.
                                    if (barcode.contains("&nbsp;")) {
                                        barcode = barcode.replace("&nbsp;", " ");
                                    }
                                    if (student_class.contains("&nbsp;")) {
                                        student_class.replace("&nbsp;", " ");
                                    }
                                    barcode_list.add(barcode);


                                }
                            // The "zoom_class_tt_sms" type hands the id, the type and the barcodes
                            // to AdminZoomSendSmsEmailActivity with an empty designation.
                            if(type.equalsIgnoreCase("zoom_class_tt_sms") || type.equalsIgnoreCase("zoom_class_tt_sms")){
                                    // Barcodes are joined in server order with commas: ["B1","B2"]
                                    // becomes "B1,B2".
                                    String user_barcode = TextUtils.join(",", barcode_list);
                                    Intent intent = new Intent(context, AdminZoomSendSmsEmailActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", online_id);
                                    bundle.putString("type", type);
                                    bundle.putString("student", user_barcode);
                                    bundle.putString("designation", "");

                                    intent.putExtras(bundle);
                                    context.startActivity(intent);

                            }else if(type.equalsIgnoreCase("zoom_class_tt_call")){
                                // The call type shows the students in a dialog whose adapter runs
                                // in "call" mode with an empty message.
                                String user_barcode = TextUtils.join(",", barcode_list);
                                showUserList(user_barcode, "student", "call","");
                            } else if(type.equalsIgnoreCase("zoom_class_tt_whatsapp")){
                                String user_barcode = TextUtils.join(",", barcode_list);
                                // Example start of the message: teacher "T", class "8A", subject
                                // "Maths" and times "09:30" to "10:15" give "Title : T / 8A /
                                // Maths / 09:30-10:15". Class, teacher, subject, the adapter's
                                // date field, time, id, password and link follow, separated by
                                // blank lines.
                                String share_message = "Title : " + teacher +" / " + class_ +" / " +  subject +" / " +  start_time + '-' + end_time+ "\n\nClass : " + class_ + "\n\nTeacher : " + teacher + "\n\nSubject : " + subject + "\n\nDate : " + date + "\n\nTime : " + start_time + '-' + end_time + "\n\nMeeting Id : " + meeting_id+"\n\nMeeting Password : " + meeting_password +"\n\nMeeting Link : " +meeting_link;
                                showUserList(user_barcode, "student", "whatsapp", share_message);
                            }
                            }else {
                                // A server error is only logged. The progress dialog is already
                                // dismissed and no message is shown.
                                Log.d("Spinnner", "" + jsonObject.getString("error_msg"));
                            }
                        } catch (JSONException e) {
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A transport error dismisses the dialog, logs the message and shows the
                        // generic error, so no screen or list opens.
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                        CommonToast.somethingWentWrong(context);
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                // This local list shadows the field and holds only the subject argument, so a
                // single subject_id[0] parameter is sent alongside classname.
                List<String> selectedClassList = new ArrayList<String>();
                selectedClassList.add(subject);
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("classname", class_);
                for (int i = 0; i < selectedClassList.size(); i++) {
                    params.put("subject_id[" + i + "]", selectedClassList.get(i));
                }
                return params;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(postRequest);
    }

    /**
     * Splits a comma-separated class string into one TeacherClassData per class and shows them in
     * a "Select Class" dialog. The dialog's list adapter also receives the subject id, online id
     * and type.
     */
    public void showClassDialog( String class_,final String subject_id,final String online_id, final String type) {
        List<String> items = new ArrayList<>();
        if (class_.contains(",")) {

            // Example: "8A, 8B" becomes "8A,8B" and then two items. Copying into a new ArrayList
            // makes the list growable, unlike the fixed-size view that Arrays.asList returns.
            String replacedInput = class_.replaceAll("[,]\\s+", ",");

            items = Arrays.asList(replacedInput.split(","));
            items = new ArrayList<String>(items);

        } else {
            items.add(class_);
        }

        List<TeacherClassData> zoomTeacherClassDataList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            TeacherClassData teacherClassData = new TeacherClassData(items.get(i));
            zoomTeacherClassDataList.add(teacherClassData);
        }

        Dialog dialogs = new Dialog(context);
        dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(context);
        LayoutInflater dialogView = LayoutInflater.from(context);
        @SuppressLint("RestrictedApi") View dialogInflater = dialogView.inflate(R.layout.fragment_admin_zoom_upcoming, null);
        burl = CommonSubdomain.getSubdomain(context);
        LinearLayout no_data_found_view = dialogInflater.findViewById(R.id.nodatafoundview);
        LinearLayout loading_view = dialogInflater.findViewById(R.id.loadMoreProgress);
        SwipeRefreshLayout swipe_refresh_layout = dialogInflater.findViewById(R.id.swipe_refresh_layout);
        RecyclerView recyclerView = dialogInflater.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipe_refresh_layout.setRefreshing(false);

        // The list appears only for two or more classes. A single class, or an empty string, which
        // still gives one item, shows the no-data view and a toast inside the dialog.
        if (zoomTeacherClassDataList.size() > 1) {
            recyclerView.setVisibility(View.VISIBLE);
            no_data_found_view.setVisibility(View.GONE);
            AdminZoomTeacherClassAdapter assignListAdapter = new AdminZoomTeacherClassAdapter(context, zoomTeacherClassDataList, subject_id,online_id,type);
            recyclerView.setAdapter(assignListAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            no_data_found_view.setVisibility(View.VISIBLE);
            Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show();
        }
        // Ok only dismisses the dialog; the dialog itself keeps no selection state.
        alertDialog.setTitle("Select Class").setView(dialogInflater).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        alertDialog.show();
    }



    /**
     * Shows a dismissible list of the students for a comma-separated barcode list.
     * getStudentDetails clears the shared list and enqueues the lookup before userAdapter is
     * assigned, and its response listener notifies userAdapter, so the adapter must be in place
     * before that listener runs.
     */
    public void showUserList(final String user_barcode, final String user_type, final String mode,String data) {
        @SuppressLint("RestrictedApi") View parentView = LayoutInflater.from(context).inflate(R.layout.fragment_admin_zoom_upcoming, null);
        RecyclerView recyclerView = parentView.findViewById(R.id.recycler_view);
        getStudentDetails(user_barcode);
        // mode and data go to AdminZoomUserAdapter as given, so the call flow passes "call" with
        // an empty message and the share flow passes the built message.
        userAdapter = new AdminZoomUserAdapter(context, zoomUserDataList, mode,data);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(userAdapter);
        final AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle("");
        alert.setView(parentView);
        alert.setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        alert.show();
    }

    /**
     * Fetches student details for a comma-separated barcode list and appends one AdminZoomUserData
     * per student to zoomUserDataList, along with each email to studentEmailList.
     */
    public void getStudentDetails(final String barcode) {
        // Both lists are cleared before the request is sent, so a failed lookup leaves the dialog
        // showing an empty list.
        zoomUserDataList.clear();
        studentEmailList.clear();
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.mobile_common_api + "getMultipleStudentsByBarcode";
        StringRequest strReq = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    // error is true when the server's error field reads "false", so the true
                    // branch is the success path. Any other value shows "No data found".
                    boolean error = jObj.getString("error").equalsIgnoreCase("false");
                    if (error) {
                        JSONArray jsonarray = jObj.getJSONArray("result");
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject obj = jsonarray.getJSONObject(i);
                            final String barcode = obj.getString("barcode");
                            // The name is firstname and lastname joined by one space. If any
                            // listed key is missing, the loop stops with a printed JSONException
                            // before the adapter is notified.
                            final String name = obj.getString("firstname") + " " + obj.getString("lastname");
                            final String session = obj.getString("class");
                            final String mobile = obj.getString("mobile1");
                            final String email = obj.getString("email");
                            final String s_pic = obj.getString("s_pic");
                            AdminZoomUserData zoomUserData = new AdminZoomUserData(name, s_pic, session, mobile, barcode, email);
                            zoomUserDataList.add(zoomUserData);
                            studentEmailList.add(email);
                        }
                        // The adapter is notified once after the loop, so the dialog's list
                        // redraws with all students at once.
                        userAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A Volley error shows its string form as a toast.
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("barcode", barcode);
                return params;
            }
        };
        // Timeout of 300000 ms with up to 5 retries. With a backoff multiplier of 1.0, Volley
        // doubles the timeout on each retry, so the attempts can wait 300, 600, 1200, 2400, 4800
        // and 9600 seconds.
        strReq.setRetryPolicy(new DefaultRetryPolicy(300000,
                5,
                1.0f));
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }

    /**
     * Pops up menu_assign_instant_meeting on the clicked icon. Assign first checks for an existing
     * assignment, and delete first confirms that a meeting exists for the slot.
     */
    public void showMenu(View v, final String id1, final String class_, final String subject ,final String subject_id,final String date, final String start_time, final String end_time, final String loginUserName, final int position) {
        PopupMenu popup = new PopupMenu(context, v);
        popup.getMenuInflater().inflate(R.menu.menu_assign_instant_meeting, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId())
                {
                    case R.id.assign:
                        checkAssignInstantMeeting(class_,subject ,subject_id,date,start_time,end_time,loginUserName);
                        return false;

                    case R.id.delete:
                        // Delete reuses the meeting check with the shared lists, passing the row's
                        // online id and bound position through to the delete.
                        checkMeetingAvailability(id1,class_,subject ,subject_id,date,start_time,end_time,loginUserName,"Instant Meetings",position);
                        return false;

                    default:
                        return false;
                }
            }
        });
        // Items stay visible but are disabled unless the matching permission is exactly "1". A
        // value other than "0" or "1" shows the icon but leaves the item disabled.
        if(permissionExport.equalsIgnoreCase("1")){

            popup.getMenu().findItem(R.id.assign).setEnabled(true);
        }else{
            popup.getMenu().findItem(R.id.assign).setEnabled(false);

        }
        if(permisionDelete.equalsIgnoreCase("1")){

            popup.getMenu().findItem(R.id.delete).setEnabled(true);
        }else{
            popup.getMenu().findItem(R.id.delete).setEnabled(false);
        }
        popup.show();
    }

    /**
     * Runs the same check_timetable_data query as startMetting, using the shared lists and the
     * row's window, and opens the delete confirmation only when at least one meeting matches. An
     * error flag or an empty result shows "class is not scheduled".
     */
    public void checkMeetingAvailability(final String id1,final String class_, final String subject , final String subject_id, final String date, final String start_time, final String end_time, final String teacher, final String log_entry_meeting_type, final int position) {
        CommonSubdomain.getSubdomain(context);
        final ProgressDialog progressDialog = new ProgressDialog(context);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String currentTHUrl = AppConfig.zoom_api + "check_timetable_data/";
        Retrofit retroFitClient = CommonNetworking.getRetroClient(context, currentTHUrl, false);
        AdminZoomApiInterface apiInt = retroFitClient.create(AdminZoomApiInterface.class);
        Map<String, String> paramObject = new HashMap<String, String>();
        paramObject.put("requestfrom", AppConfig.requestfrom);
        paramObject.put("mobileos", AppConfig.Android);
        paramObject.put("requestos", AppConfig.Android);
        paramObject.put("branch", branch);
        paramObject.put("academicyear", academicyear);
        paramObject.put("username", username);
        paramObject.put("usertype", usertype);
        paramObject.put("platform", AppConfig.android);
        paramObject.put("start_time", start_time);
        paramObject.put("end_time", end_time);
        paramObject.put("date", date);

        // As in startMetting, the lists are read when the call is built, so the menu click must
        // have refilled them for this row.
        Call<StudentClassTtZoomJsonResponse> call = apiInt.getMeetingData(paramObject,selectedClassList,final_subject_list);
        call.enqueue(new Callback<StudentClassTtZoomJsonResponse>() {
            @Override
            public void onResponse(Call<StudentClassTtZoomJsonResponse> call, Response<StudentClassTtZoomJsonResponse> response) {
                // The dialog is dismissed before any branch runs. An unsuccessful HTTP status then
                // shows no message at all.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    Boolean apiIserror = response.body().getError();
                    if (apiIserror) {
                        Toast.makeText(context, "class is not scheduled", Toast.LENGTH_LONG).show();

                    } else {
                        teacherdata = response.body().getResult();
                        if (teacherdata.size() > 0) {
                            dialogDeleteInstantMeeting(id1,position);
                        }else {
                            Toast.makeText(context, "class is not scheduled", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<StudentClassTtZoomJsonResponse> call, Throwable t) {
                //displaying the error
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Yes hands the dialog to deleteInstantMeeting, which dismisses it only after a successful
     * delete. No just closes it.
     */
    public void dialogDeleteInstantMeeting(final String id1, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setMessage("Are you sure you want delete this meeting ?").setTitle("Delete");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                deleteInstantMeeting(id1,dialog,position);
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Posts the row's online id to delete_instant_meeting_by_id. When offline, nothing is sent and
     * nothing is shown.
     */
    public void deleteInstantMeeting(final String id, final DialogInterface dialog, final int position) {
        if (CommonInternetChecker.isOnline(context)) {
            String url = CommonSubdomain.getSubdomain(context);
            StringRequest postRequest = new StringRequest(Request.Method.POST, url + "OnlineClasses/delete_instant_meeting_by_id/",
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("Spinner Data", "Spinner Response: " + response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                boolean error = jsonObject.getBoolean("error");
                                // On success the toast appears, the confirmation closes and the
                                // host's delete listener receives the bound position. A server
                                // error flag leaves the dialog open without any message.
                                if (!error) {
                                    Toast.makeText(context, "Deleted Successfully", Toast.LENGTH_SHORT).show();
                                   dialog.dismiss();
                                   listener.onDraftClicked(position);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                CommonToast.somethingWentWrong(context);
                            }
                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                            CommonToast.somethingWentWrong(context);
                        }
                    }) {

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);
                    params.put("id", id);
                    params.put("platform", AppConfig.Android);
                    return params;
                }
            };
            RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
            requestQueue.add(postRequest);
        }
    }


    /**
     * Asks checkAssignedInstantMeeting whether this slot already has an assignment. Nothing is
     * sent when the device is offline.
     */
    public void checkAssignInstantMeeting(final String class_, final String subject , final String subject_id, final String date, final String start_time, final String end_time, final String teacher) {
        if (CommonInternetChecker.isOnline(context)) {
            String url = CommonSubdomain.getSubdomain(context);
            StringRequest postRequest = new StringRequest(Request.Method.POST, url + "OnlineClasses/checkAssignedInstantMeeting/",
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("Spinner Data", "Spinner Response: " + response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                boolean error = jsonObject.getBoolean("error");
                                // An error flag of false opens the assign sheet in "Add" mode with
                                // an empty id.
                                if (!error) {
                                    dialogAssignmeeting(class_,subject ,subject_id,date,start_time,end_time,teacher, "","Add");

                                }else{
                                    // An error flag of true carries assigned_to and id. After the
                                    // user confirms, the sheet opens in "Update" mode with that
                                    // id, so the existing assignment is replaced rather than
                                    // duplicated.
                                    final String assigned_to = jsonObject.getString("assigned_to");
                                    final String assign_id = jsonObject.getString("id");
                                    AlertDialog.Builder builder;
                                    builder = new AlertDialog.Builder(context);
                                    builder.setIcon(R.mipmap.milgrasplogo);
                                    builder.setMessage("This meeting is assigned to " + assigned_to + ". are you sure you want to assign again ?").setTitle("");
                                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialogAssignmeeting( class_,subject ,subject_id,date,start_time,end_time,teacher, assign_id,"Update");
                                            dialog.dismiss();
                                        }

                                    });

                                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                        }
                                    });
                                    AlertDialog dialog = builder.create();
                                    dialog.show();

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                CommonToast.somethingWentWrong(context);
                            }
                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                            CommonToast.somethingWentWrong(context);
                        }
                    }) {

                @Override
                protected Map<String, String> getParams() {
                    // Only the slot's time, date, class and subject identify it for this check;
                    // subject_id and teacher are not sent.
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);
                    params.put("start_time", start_time);
                    params.put("end_time", end_time);
                    params.put("date", date);
                    params.put("class", class_);
                    params.put("subject", subject);
                    params.put("platform", AppConfig.Android);
                    return params;
                }
            };
            RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
            requestQueue.add(postRequest);
        }
    }

    /**
     * Builds a bottom sheet with a teacher spinner. Submit sends the selection to
     * assignInstantMeeting when mode is "Add", and to updateAssignInstantMeeting with id for any
     * other mode.
     */
    public void dialogAssignmeeting(final String class_, final String subject , final String subject_id,final String date, final String start_time, final String end_time, final String teacher,final String id, final String mode) {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context);
        final View bottomSheetView = LayoutInflater.from(context).inflate(R.layout.dialog_assign_instant_meeting, null);
        TextView tv_submit = bottomSheetView.findViewById(R.id.tv_submit);
        TextView tv_cancel = bottomSheetView.findViewById(R.id.tv_cancel);
        sp_assigned_to = bottomSheetView.findViewById(R.id.spinner_assign_to);

        CommonSpinner commonSpinner = new CommonSpinner(context);
        // CommonSpinner fills the spinner and reports the name and barcode lists through this
        // callback. assignToBarcodeList must be filled before an item is selected, because
        // selection indexes it.
        commonSpinner.getTeacherForClassTimeTable(branch, academicyear, usertype, sp_assigned_to, "", "", false, new CommonResponseListenerAllUserWithSection() {
            @Override
            public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> nameList, List<String> usernameList, List<String> barcodeList, List<String> designationList) {
                assignToList = nameList;
                assignToBarcodeList = barcodeList;
            }
        });

        sp_assigned_to.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View v, final int position, long id) {
                // Picking the "Select Teacher" entry stores that text, which submit rejects, and
                // keeps the barcode from any earlier pick. Any other entry takes the barcode at
                // the same position.
                selectedTeacher = sp_assigned_to.getSelectedItem().toString();
                if (!selectedTeacher.equalsIgnoreCase("Select Teacher")) {
                    selectedTeacherBarcode = assignToBarcodeList.get(sp_assigned_to.getSelectedPos());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit is blocked only when the stored text is "Select Teacher". The sheet
                // closes only after the server reports success.
                if (selectedTeacher.equalsIgnoreCase("Select Teacher")) {
                    Toast.makeText(context,"Select Teacher",Toast.LENGTH_SHORT).show();
                } else {
                    if(mode.equalsIgnoreCase("Add")){
                        assignInstantMeeting(class_,subject , subject_id,date,start_time,end_time,teacher,selectedTeacher,selectedTeacherBarcode,mBottomSheetDialog);
                    }else {
                        updateAssignInstantMeeting(id,class_,subject , subject_id,date,start_time,end_time,teacher,selectedTeacher,selectedTeacherBarcode,mBottomSheetDialog);
                    }
                }
            }
        });

        // The content view is set after all listeners are attached. The spinner may still be
        // waiting for CommonSpinner's data when the sheet appears.
        mBottomSheetDialog.setContentView(bottomSheetView);
        mBottomSheetDialog.show();

    }

    /**
     * Posts a replacement assignment for an existing id to updateAssignedInstantMeeting. Nothing
     * is sent when offline.
     */
    public void updateAssignInstantMeeting( final String id, final String class_, final String subject , final String subject_id, final String date, final String start_time, final String end_time, final String teacher, final String assign_to, final String assign_to_barcode, final BottomSheetDialog mBottomSheetDialog) {
        if (CommonInternetChecker.isOnline(context)) {
            String url = CommonSubdomain.getSubdomain(context);
            StringRequest postRequest = new StringRequest(Request.Method.POST, url + "OnlineClasses/updateAssignedInstantMeeting/",
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("Spinner Data", "Spinner Response: " + response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                boolean error = jsonObject.getBoolean("error");
                                // Success closes the sheet and shows a toast. A server error flag
                                // leaves the sheet open with no message, so the user can pick
                                // again or cancel.
                                if (!error) {
                                    mBottomSheetDialog.dismiss();
                                    Toast.makeText(context, "Assigned Successfully", Toast.LENGTH_SHORT).show();

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                CommonToast.somethingWentWrong(context);
                            }
                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                            CommonToast.somethingWentWrong(context);
                        }
                    }) {

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);
                    params.put("username", username);
                    // These are the same fields assignInstantMeeting sends, plus id, which names
                    // the assignment being replaced.
                    params.put("id", id);
                    params.put("start_time", start_time);
                    params.put("end_time", end_time);
                    params.put("date", date);
                    params.put("class", class_);
                    params.put("subject", subject);
                    params.put("subject_id", subject_id);
                    params.put("teacher", teacher);
                    params.put("assign_to", assign_to);
                    params.put("assign_to_barcode", assign_to_barcode);
                    params.put("platform", AppConfig.Android);
                    return params;
                }
            };
            RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
            requestQueue.add(postRequest);
        }
    }

    /**
     * Posts a new assignment of the slot to the chosen teacher. It carries the slot's class,
     * subject and times, the original teacher, and the assignee's name and barcode, and sends
     * nothing when offline.
     */
    public void assignInstantMeeting(final String class_, final String subject , final String subject_id, final String date, final String start_time, final String end_time, final String teacher, final String assign_to, final String assign_to_barcode, final BottomSheetDialog mBottomSheetDialog) {
        if (CommonInternetChecker.isOnline(context)) {
            String url = CommonSubdomain.getSubdomain(context);
            StringRequest postRequest = new StringRequest(Request.Method.POST, url + "OnlineClasses/assignInstantMeeting/",
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("Spinner Data", "Spinner Response: " + response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                boolean error = jsonObject.getBoolean("error");
                                // Success closes the sheet and shows a toast. A server error flag
                                // leaves the sheet open without a message.
                                if (!error) {
                                mBottomSheetDialog.dismiss();
                                Toast.makeText(context, "Assigned Successfully", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                CommonToast.somethingWentWrong(context);
                            }
                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                            CommonToast.somethingWentWrong(context);
                        }
                    }) {

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);
                    params.put("username", username);
                    params.put("start_time", start_time);
                    params.put("end_time", end_time);
                    params.put("date", date);
                    params.put("class", class_);
                    params.put("subject", subject);
                    params.put("subject_id", subject_id);
                    params.put("teacher", teacher);
                    params.put("assign_to", assign_to);
                    params.put("assign_to_barcode", assign_to_barcode);
                    params.put("platform", AppConfig.Android);
                    return params;
                }
            };
            RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
            requestQueue.add(postRequest);
        }
    }






    /**
     * Has the same shape as the AssignTTAdapter listener that the constructor takes; the adapter's
     * own listener fields use AssignTTAdapter's type, not this one.
     */
    public interface DeleteAdapterListener {
        void onDraftClicked(int position);
    }

    /**
     * Mirrors AssignTTAdapter's schedule listener. The constructor and the schedule button use
     * AssignTTAdapter's type.
     */
    public interface ScheduleMeetingAdapterListener {
        void onScheduleClicked(int position);
    }
}
