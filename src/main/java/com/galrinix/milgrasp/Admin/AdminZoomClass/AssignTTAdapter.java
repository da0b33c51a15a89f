/*
 * Lists one day's timetable entries as rows and lets the user start, join, schedule or delete the
 * online meeting attached to each. Binding reloads session values from UserDataSQLite into fields,
 * then picks which action buttons show by comparing the current time with a window running from
 * ten minutes before the start to the end. Taps split the row's comma-separated classes and
 * subject ids into two shared lists, which startMetting and checkMeetingAvailability send to the
 * timetable check endpoint, so every handler rebuilds them before calling. Replies open a join
 * link, launch a meeting screen, or lead to a delete request reported through
 * DeleteAdapterListener.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.galrinix.milgrasp.Admin.AdminSecurity.CommonLogsEntry;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomApiInterface;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomSendSmsEmailActivity;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomUserAdapter;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomUserData;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.LoginUserStartJoinMeetingActivity;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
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

import us.zoom.sdk.ZoomSDK;

/**
 * Adapter for timetable rows. The caller supplies the rows, the day they belong to, the meeting
 * feature string, two listeners and two permission flags, and the adapter itself runs the network
 * calls that start, join or delete meetings. Its fields double as shared state between a bind, the
 * tap that follows and the request that tap sends.
 */
public class AssignTTAdapter extends RecyclerView.Adapter<AssignTTAdapter.ViewHolder> {

    /**
     * The caller's list is stored as given, not copied, so getItemCount and binding see whatever
     * the caller puts in it; a position handed to a listener is an index into this list.
     */
    private List<AssignData> data;

    /**
     * Session values are reloaded from UserDataSQLite on every bind, so requests built later read
     * what was stored at the most recent bind; burl is set only when the student lookup or class
     * dialog runs.
     */
    String branch, academicyear, username, usertype, department, name, loginUserName, burl;
    /**
     * Subject ids and classes of the row last tapped. Each tap clears and refills them before they
     * go out as list arguments to getMeetingData; a tap may also swap in a new ArrayList, so no
     * earlier reference should be kept.
     */
    List<String> final_subject_list;
    List<String> selectedClassList;
    /**
     * Day the rows belong to, compared as text with today's date in dd/MM/yyyy form, so it only
     * matches when written in that exact zero-padded pattern; it is also sent as the date of every
     * meeting request.
     */
    String date;
    String flag_lecture_attendance = "";
    String flag_homework = "";
    String flag_assignment = "";
    String flag_worksheet = "";
    /**
     * Compared with "instant", "google meet instant" and "microsoft teams instant" to choose which
     * button a row shows, and checked for containing "google meet" or "microsoft teams" to decide
     * whether a found meeting opens as a link.
     */
    String feature = "";
    String is_teacher = "";
    /**
     * Start and end time of the last bound row, overwritten on each bind; the click handlers read
     * times from their own item instead of these.
     */
    String timefrom;
    String timeto;
    String permissionedit;
    /**
     * Filled by getStudentDetails and displayed by userAdapter; the adapter is built over this
     * same list instance, which is why getStudentDetails clears it in place instead of replacing
     * it.
     */
    List<AdminZoomUserData> zoomUserDataList;
    AdminZoomUserAdapter userAdapter;
    /**
     * Result list from the most recent timetable check. startMetting treats its first entry as the
     * meeting to start, and the confirm dialog reads that entry's feature id only when answered.
     */
    List<ZoomClassTtData> teacherdata;
    List<String> titlelist;
    private Context context;
    String flag_notes;
    List<String> studentEmailList;
    private ZoomSDK mZoomSDK;
    /**
     * Copied from the first entry of teacherdata and read by the start dialog when it is answered,
     * so a later reply overwrites what an open dialog will use.
     */
    String meeting_id = "", meeting_password = "", meeting_host = "", mobile_join_link = "";
    UserDataSQLite userDataSQLite;
    /**
     * Permission flags kept as text: with both at "0" the row menu is hidden unless the row is
     * live, and only "1" in permisionDelete enables the Delete menu item.
     */
    String permissionExport = "0";
    String permisionDelete = "0";
    private ScheduleMeetingAdapterListener schesuleMeetingListener;

    private DeleteAdapterListener listener;

    /**
     * The lists are created empty here so that the clear() calls in the click handlers and in
     * getStudentDetails always have a list to work on.
     */
    public AssignTTAdapter(Context context, List<AssignData> list_of_assign, String date, String is_teacher,
                           String feature, ScheduleMeetingAdapterListener schesuleMeetingListener, DeleteAdapterListener listener, String permissionExport, String permisionDelete) {
        this.feature = feature;
        this.is_teacher = is_teacher;
        this.selectedClassList = new ArrayList<>();
        this.final_subject_list = new ArrayList<>();
        this.zoomUserDataList = new ArrayList<>();
        this.permissionExport = permissionExport;
        this.permisionDelete = permisionDelete;
        this.studentEmailList = new ArrayList<>();
        this.teacherdata = new ArrayList<>();
        this.data = list_of_assign;
        this.context = context;
        this.date = date;
        this.schesuleMeetingListener = schesuleMeetingListener;
        this.listener = listener;

    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so the row root's layout params are applied.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_admin_zoom_class_tt_single_row, parent, false);
        return new AssignTTAdapter.ViewHolder(root);
    }

    @SuppressLint({"CheckResult", "RtlHardcoded"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final AssignData item = data.get(position);
        // A new UserDataSQLite is opened for each bind and the session fields are overwritten, so
        // they always match the stored values at bind time.
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();
        loginUserName = userDataSQLite.getName();
        String subject = data.get(position).getSubject();
        String sub = CommonValidation.getNonNullStringNA(subject);
        String class_div = data.get(position).getClass_();
        String div = CommonValidation.getNonNullStringNA(class_div);
        timeto = data.get(position).getEndTime();
        timeto = CommonValidation.getNonNullStringNA(timeto);
        timefrom = data.get(position).getStartTime();
        timefrom = CommonValidation.getNonNullStringNA(timefrom);
        String meetingId = item.getMeetingId();
        String meetingPassword = item.getMeetingPassword();
        // Captured at bind and read by both click handlers; the value "N/A" means the row has no
        // start time, which sends a tap straight to startMetting.
        final String online_start_time = item.getStartTime();
        String mobileJoinLink = item.getMobileJoinLink();
        // Any join link other than "N/A", compared without case, counts as an existing meeting, so
        // the id and password rows are shown; otherwise both are hidden. Both states are set
        // because a recycled holder keeps its previous visibility.
        if (!mobileJoinLink.equalsIgnoreCase("N/A")) {
            holder.layoutIdPassword.setVisibility(View.VISIBLE);
            holder.layoutIdPasswordLabel.setVisibility(View.VISIBLE);
            holder.tv_meeting_id.setText(meetingId);
            holder.tv_meeting_password.setText(meetingPassword);
        } else {
            holder.layoutIdPassword.setVisibility(View.GONE);
            holder.layoutIdPasswordLabel.setVisibility(View.GONE);

        }

        // The menu starts hidden only when both permissions are "0"; export "0" with delete "1",
        // for example, shows it. The live-window check below can still show or hide it afterwards.
        if (permissionExport.equalsIgnoreCase("0") && permisionDelete.equalsIgnoreCase("0")) {
            holder.ic_menu.setVisibility(View.GONE);
        } else {
            holder.ic_menu.setVisibility(View.VISIBLE);
        }

        // Teacher label and teacher name are hidden on every row of this adapter.
        holder.tv_teacher_label.setVisibility(View.GONE);
        holder.tv_teacherf.setVisibility(View.GONE);

        // The raw time strings are shown as they are; the same strings drive the window checks
        // below, which only run when they are in HH:mm form.
        holder.tv_timefrom.setText(timefrom);
        holder.tv_timeto.setText(timeto);

        holder.tv_subject.setText(sub);
        holder.classdiv.setText("(" + div + ")");
        // Defaults for every bind: bottom menu and line hidden, schedule button shown. The time
        // checks below may hide the schedule button or show the instant or bulk button.
        holder.layout_bottom_menu.setVisibility(View.GONE);
        holder.layout_bottom_line.setVisibility(View.GONE);
        holder.rel_schedule_meeting.setVisibility(View.VISIBLE);
        // A recycled holder may still carry the animator of the row it showed before; ending it
        // first keeps that pulse from coloring this row.
        if (holder.pulseAnim != null) {
            holder.pulseAnim.end();
            holder.pulseAnim = null;
        }

        // Today's date in the same pattern as date; only when the two match are the time windows
        // checked, since the stored times carry no day.
        String formattedDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        if (formattedDate.equalsIgnoreCase(date)) {
            // the meeting can be opened from ten minutes before its start time
            SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm");
            String earlyStart;

            try {
                // Early start is the start time minus ten minutes, so "09:05" gives "08:55". The
                // parsed time sits on the formatter's base day, so "00:05" rolls back to "23:55",
                // which lies after almost every current time and keeps such a row from counting as
                // live.
                Date fromTime = inputFormat.parse(timefrom);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(fromTime);
                calendar.add(Calendar.MINUTE, -10);
                earlyStart = inputFormat.format(calendar.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
                earlyStart = "";
            }

            // All three values are parsed with the same HH:mm:ss pattern, so they share one base
            // day and the comparisons are by time of day only. Example: start "10:00", end
            // "10:45", now "09:52:10" gives a window from 09:50:00 to 10:45:00, which contains
            // now.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            String inputString1 = earlyStart + ":00";
            String inputString2 = timeto.trim() + ":00";
            String inputString3 = sdf.format(new Date());

            SimpleDateFormat myFormat = new SimpleDateFormat("HH:mm:ss");
            try {
                Date date1 = myFormat.parse(inputString1);
                Date date2 = myFormat.parse(inputString2);
                Date date3 = myFormat.parse(inputString3);
                // Both comparisons are strict, so a row is live only after the early-start second
                // and before the end second, never on either boundary.
                if (date1.before(date3) && date2.after(date3)) {
                    // A live row always shows the menu, even when both permission flags are "0".
                    holder.ic_menu.setVisibility(View.VISIBLE);
                    // With a join link the schedule button is hidden; the three instant feature
                    // strings get the instant button and every other feature gets the bulk button.
                    if (!mobileJoinLink.equalsIgnoreCase("N/A")) {
                        holder.rel_schedule_meeting.setVisibility(View.GONE);
                        if (feature.equalsIgnoreCase("instant")) {
                            holder.rel_instant_meeting.setVisibility(View.VISIBLE);
                            holder.rel_bulk_meeting.setVisibility(View.GONE);
                        } else if(feature.equalsIgnoreCase("google meet instant")){
                            holder.rel_instant_meeting.setVisibility(View.VISIBLE);
                            holder.rel_bulk_meeting.setVisibility(View.GONE);
                        }
                        else if(feature.equalsIgnoreCase("microsoft teams instant")){
                            holder.rel_instant_meeting.setVisibility(View.VISIBLE);
                            holder.rel_bulk_meeting.setVisibility(View.GONE);
                        }
                        else {
                            holder.rel_instant_meeting.setVisibility(View.GONE);
                            holder.rel_bulk_meeting.setVisibility(View.VISIBLE);
                        }
                    } else {

                        // Without a join link the schedule button stays visible in every case;
                        // feature "instant" hides both other buttons, the "google meet" and
                        // "microsoft teams" instant strings also show the instant button, and
                        // anything else shows the bulk button.
                        if (feature.equalsIgnoreCase("instant")) {
                            holder.rel_schedule_meeting.setVisibility(View.VISIBLE);
                            holder.rel_bulk_meeting.setVisibility(View.GONE);
                            holder.rel_instant_meeting.setVisibility(View.GONE);
                        } else if(feature.equalsIgnoreCase("google meet instant")){
                            holder.rel_instant_meeting.setVisibility(View.VISIBLE);
                            holder.rel_bulk_meeting.setVisibility(View.GONE);
                        }
                        else if(feature.equalsIgnoreCase("microsoft teams instant")){
                            holder.rel_instant_meeting.setVisibility(View.VISIBLE);
                            holder.rel_bulk_meeting.setVisibility(View.GONE);
                        }else {
                            holder.rel_instant_meeting.setVisibility(View.GONE);
                            holder.rel_bulk_meeting.setVisibility(View.VISIBLE);
                        }
                    }

                    // While the row is in its window, the right panel pulses white to green to
                    // white every 1.5 s until the holder is bound again. The white or gray set
                    // further down is applied after this starts.
                    ObjectAnimator anim = ObjectAnimator.ofInt(holder.rel_right, "backgroundColor", Color.WHITE, Color.GREEN, Color.WHITE);
                    anim.setDuration(1500);
                    anim.setEvaluator(new ArgbEvaluator());
                    anim.setRepeatCount(Animation.INFINITE);
                    anim.start();
                    holder.pulseAnim = anim;
                } else {
                    // Outside the window: if the early start has already passed then now has
                    // reached the end too, so the menu is hidden; a row still ahead keeps its
                    // permission-based menu. End "10:45" with now "11:00:00" hides it.
                    if (date1.before(date3)) {
                        online_start_time.equalsIgnoreCase("N/A");
                        holder.ic_menu.setVisibility(View.GONE);
                    }
                    holder.rel_instant_meeting.setVisibility(View.GONE);
                    holder.rel_bulk_meeting.setVisibility(View.GONE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // Rows of any other day never show the instant or bulk button; the schedule button
            // keeps the visibility set above and no background color is applied.
            holder.rel_instant_meeting.setVisibility(View.GONE);
            holder.rel_bulk_meeting.setVisibility(View.GONE);
        }

        // Second pass over the same times only to color the right panel: gray_light once the end
        // time has passed, white otherwise; end "10:45" with now "10:45:30" turns it gray.
        if (formattedDate.equalsIgnoreCase(date)) {
            SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm");
            String earlyStart = "";
            try {
                Date fromTime = inputFormat.parse(timefrom);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(fromTime);
                calendar.add(Calendar.MINUTE, -10);
                earlyStart = inputFormat.format(calendar.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            String inputString1 = earlyStart + ":00";
            String inputString2 = timeto.trim() + ":00";
            String inputString3 = sdf.format(new Date());
            SimpleDateFormat myFormat = new SimpleDateFormat("HH:mm:ss");
            try {
                Date date1 = myFormat.parse(inputString1);
                Date date2 = myFormat.parse(inputString2);
                Date date3 = myFormat.parse(inputString3);
                if (date2.before(date3)) {
                    holder.rel_right.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_light));

                } else {
                    holder.rel_right.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


        // Instant button. When the row has a start time, join_meeting_from_admin picks the route:
        // "1" or "3" open the join link outside the app, "0" starts through startMetting and "2"
        // asks the user; any other value leads to no action.
        holder.rel_instant_meeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!online_start_time.equalsIgnoreCase("N/A")) {
                    String join_meeting_from_admin = CommonValidation.getNonNullStringCustom(item.getJoin_meeting_from_admin(), "");
                    if (join_meeting_from_admin.equalsIgnoreCase("1")) {
                        if (!item.getStartTime().equalsIgnoreCase("N/A")) {
                            Uri uri = joinUri(item.getMobileJoinLink()); // 'http://' is added when the scheme is missing
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, "Your class has not been started", Toast.LENGTH_SHORT).show();
                        }
                    } else if (join_meeting_from_admin.equalsIgnoreCase("3")) {
                        if (!item.getStartTime().equalsIgnoreCase("N/A")) {
                            Uri uri = joinUri(item.getMobileJoinLink()); // 'http://' is added when the scheme is missing
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, "Your class has not been started", Toast.LENGTH_SHORT).show();
                        }
                    } else if (join_meeting_from_admin.equalsIgnoreCase("0")) {

                        // The shared lists are cleared first because startMetting sends them as
                        // they stand. "7A, 7B,8C" is normalized to "7A,7B,8C" and split into three
                        // entries; the fixed-size list from Arrays.asList is copied into an
                        // ArrayList so later clear() and add() calls work. A value without a comma
                        // becomes one entry.
                        selectedClassList.clear();
                        final_subject_list.clear();
                        String class_ = item.getClass_();
                        String subject = item.getSubject();
                        String subject_id = item.getSubjectId();
                        String teacher = loginUserName;
                        String end_time = item.getEndTime();
                        String start_time = item.getStartTime();
                        if (class_.contains(",")) {
                            class_ = class_.replaceAll("[,]\\s+", ",");
                            String[] arr = class_.split(",");
                            List<String> list = Arrays.asList(arr);
                            selectedClassList = new ArrayList<>(list);
                        } else {
                            selectedClassList.add(class_);
                        }
                        if (subject_id.contains(",")) {
                            subject_id = subject_id.replaceAll("[,]\\s+", ",");
                            String[] arr1 = subject_id.split(",");
                            List<String> list = Arrays.asList(arr1);
                            final_subject_list = new ArrayList<>(list);
                        } else {
                            final_subject_list.add(subject_id);
                        }
                        String chapter = "";
                        String chapter_id = "";


                        // Chapter fields are empty for meetings started from a row; the last
                        // argument becomes the meeting type in the log entry.
                        startMetting(item, class_, subject, subject_id, chapter, chapter_id, date, start_time, end_time, teacher, "Instant Meetings");


                    } else if (join_meeting_from_admin.equalsIgnoreCase("2")) {
                        // The chooser lists "In-App" at index 0 and "Zoom App" at index 1; which
                        // is the tapped index, so case 1 opens the join link and case 0 runs the
                        // in-app start.
                        CharSequence[] charSequence = new CharSequence[2];
                        charSequence[0] = "In-App";
                        charSequence[1] = "Zoom App";
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Join From");
                        builder.setItems(charSequence, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 1:
                                        if (!item.getStartTime().equalsIgnoreCase("N/A")) {
                                            Uri uri = joinUri(item.getMobileJoinLink()); // 'http://' is added when the scheme is missing
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            context.startActivity(intent);
                                        } else {
                                            Toast.makeText(context, "Your class has not been started", Toast.LENGTH_SHORT).show();
                                        }

                                        break;
                                    case 0:

                                        selectedClassList.clear();
                                        final_subject_list.clear();
                                        String class_ = item.getClass_();
                                        String subject = item.getSubject();
                                        String subject_id = item.getSubjectId();
                                        String teacher = loginUserName;
                                        String end_time = item.getEndTime();
                                        String start_time = item.getStartTime();
                                        if (class_.contains(",")) {
                                            class_ = class_.replaceAll("[,]\\s+", ",");
                                            String[] arr = class_.split(",");
                                            List<String> list = Arrays.asList(arr);
                                            selectedClassList = new ArrayList<>(list);
                                        } else {
                                            selectedClassList.add(class_);
                                        }
                                        if (subject_id.contains(",")) {
                                            subject_id = subject_id.replaceAll("[,]\\s+", ",");
                                            String[] arr1 = subject_id.split(",");
                                            List<String> list = Arrays.asList(arr1);
                                            final_subject_list = new ArrayList<>(list);
                                        } else {
                                            final_subject_list.add(subject_id);
                                        }
                                        String chapter = "";
                                        String chapter_id = "";

                                        startMetting(item, class_, subject, subject_id, chapter, chapter_id, date, start_time, end_time, teacher, "Instant Meetings");
                                        break;

                                }
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        // Cancelable, so tapping outside closes the chooser with no action taken.
                        alertDialog.setCancelable(true);
                        alertDialog.show();
                    }
                } else {
                    // Row without a start time: the meeting goes through the timetable check
                    // without consulting join_meeting_from_admin.
                    selectedClassList.clear();
                    final_subject_list.clear();
                    String class_ = item.getClass_();
                    String subject = item.getSubject();
                    String subject_id = item.getSubjectId();
                    String teacher = loginUserName;
                    String end_time = item.getEndTime();
                    String start_time = item.getStartTime();
                    if (class_.contains(",")) {
                        class_ = class_.replaceAll("[,]\\s+", ",");
                        String[] arr = class_.split(",");
                        List<String> list = Arrays.asList(arr);
                        selectedClassList = new ArrayList<>(list);
                    } else {
                        selectedClassList.add(class_);
                    }
                    if (subject_id.contains(",")) {
                        subject_id = subject_id.replaceAll("[,]\\s+", ",");
                        String[] arr1 = subject_id.split(",");
                        List<String> list = Arrays.asList(arr1);
                        final_subject_list = new ArrayList<>(list);
                    } else {
                        final_subject_list.add(subject_id);
                    }
                    String chapter = "";
                    String chapter_id = "";


                    startMetting(item, class_, subject, subject_id, chapter, chapter_id, date, start_time, end_time, teacher, "Instant Meetings");
                }

            }
        });


        // Bulk button follows the same routes as the instant button; the only difference is that a
        // row without a start time is logged as "Multiple Meeting Scheduler".
        holder.rel_bulk_meeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!online_start_time.equalsIgnoreCase("N/A")) {
                    String join_meeting_from_admin = CommonValidation.getNonNullStringCustom(item.getJoin_meeting_from_admin(), "");
                    if (join_meeting_from_admin.equalsIgnoreCase("1")) {
                        if (!item.getStartTime().equalsIgnoreCase("N/A")) {
                            Uri uri = joinUri(item.getMobileJoinLink()); // 'http://' is added when the scheme is missing
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, "Your class has not been started", Toast.LENGTH_SHORT).show();
                        }

                    } else if (join_meeting_from_admin.equalsIgnoreCase("3")) {
                        if (!item.getStartTime().equalsIgnoreCase("N/A")) {
                            Uri uri = joinUri(item.getMobileJoinLink()); // 'http://' is added when the scheme is missing
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, "Your class has not been started", Toast.LENGTH_SHORT).show();
                        }

                    } else if (join_meeting_from_admin.equalsIgnoreCase("0")) {
                        selectedClassList.clear();
                        final_subject_list.clear();
                        String class_ = item.getClass_();
                        String subject = item.getSubject();
                        String subject_id = item.getSubjectId();
                        String teacher = loginUserName;
                        String end_time = item.getEndTime();
                        String start_time = item.getStartTime();
                        if (class_.contains(",")) {
                            class_ = class_.replaceAll("[,]\\s+", ",");
                            String[] arr = class_.split(",");
                            List<String> list = Arrays.asList(arr);
                            selectedClassList = new ArrayList<>(list);
                        } else {
                            selectedClassList.add(class_);
                        }
                        if (subject_id.contains(",")) {
                            subject_id = subject_id.replaceAll("[,]\\s+", ",");
                            String[] arr1 = subject_id.split(",");
                            List<String> list = Arrays.asList(arr1);
                            final_subject_list = new ArrayList<>(list);
                        } else {
                            final_subject_list.add(subject_id);
                        }
                        String chapter = "";
                        String chapter_id = "";
                        startMetting(item, class_, subject, subject_id, chapter, chapter_id, date, start_time, end_time, teacher, "Instant Meetings");


                    } else if (join_meeting_from_admin.equalsIgnoreCase("2")) {
                        CharSequence[] charSequence = new CharSequence[2];
                        charSequence[0] = "In-App";
                        charSequence[1] = "Zoom App";
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Join From");
                        builder.setItems(charSequence, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 1:
                                        if (!item.getStartTime().equalsIgnoreCase("N/A")) {
                                            Uri uri = joinUri(item.getMobileJoinLink()); // 'http://' is added when the scheme is missing
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            context.startActivity(intent);
                                        } else {
                                            Toast.makeText(context, "Your class has not been started", Toast.LENGTH_SHORT).show();
                                        }

                                        break;
                                    case 0:

                                        selectedClassList.clear();
                                        final_subject_list.clear();
                                        String class_ = item.getClass_();
                                        String subject = item.getSubject();
                                        String subject_id = item.getSubjectId();
                                        String teacher = loginUserName;
                                        String end_time = item.getEndTime();
                                        String start_time = item.getStartTime();
                                        if (class_.contains(",")) {
                                            class_ = class_.replaceAll("[,]\\s+", ",");
                                            String[] arr = class_.split(",");
                                            List<String> list = Arrays.asList(arr);
                                            selectedClassList = new ArrayList<>(list);
                                        } else {
                                            selectedClassList.add(class_);
                                        }
                                        if (subject_id.contains(",")) {
                                            subject_id = subject_id.replaceAll("[,]\\s+", ",");
                                            String[] arr1 = subject_id.split(",");
                                            List<String> list = Arrays.asList(arr1);
                                            final_subject_list = new ArrayList<>(list);
                                        } else {
                                            final_subject_list.add(subject_id);
                                        }
                                        String chapter = "";
                                        String chapter_id = "";

                                        startMetting(item, class_, subject, subject_id, chapter, chapter_id, date, start_time, end_time, teacher, "Instant Meetings");
                                        break;

                                }
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.setCancelable(true);
                        alertDialog.show();
                    }
                } else {
                    selectedClassList.clear();
                    final_subject_list.clear();
                    String class_ = item.getClass_();
                    String subject = item.getSubject();
                    String subject_id = item.getSubjectId();
                    String teacher = loginUserName;
                    String start_time = item.getStartTime();
                    String end_time = item.getEndTime();
                    if (class_.contains(",")) {
                        class_ = class_.replaceAll("[,]\\s+", ",");
                        String[] arr = class_.split(",");
                        List<String> list = Arrays.asList(arr);
                        selectedClassList = new ArrayList<>(list);
                    } else {
                        selectedClassList.add(class_);
                    }
                    if (subject_id.contains(",")) {
                        subject_id = subject_id.replaceAll("[,]\\s+", ",");
                        String[] arr1 = subject_id.split(",");
                        List<String> list = Arrays.asList(arr1);
                        final_subject_list = new ArrayList<>(list);
                    } else {
                        final_subject_list.add(subject_id);
                    }
                    String chapter = "";
                    String chapter_id = "";

                    startMetting(item, class_, subject, subject_id, chapter, chapter_id, date, start_time, end_time, teacher, "Multiple Meeting Scheduler");

                }

            }
        });

        // The shared lists are rebuilt here because the delete path sends them to the timetable
        // check before any confirmation; the login name is what showMenu receives as teacher.
        holder.ic_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                selectedClassList.clear();
                final_subject_list.clear();
                String id = item.getOnline_id();
                String subject = item.getSubject();
                String class_ = item.getClass_();
                String subject_id = item.getSubjectId();
                String teacher = item.getTeacher();
                if (class_.contains(",")) {
                    class_ = class_.replaceAll("[,]\\s+", ",");
                    String[] arr = class_.split(",");
                    List<String> list = Arrays.asList(arr);
                    selectedClassList = new ArrayList<>(list);
                } else {
                    selectedClassList.add(class_);
                }
                if (subject_id.contains(",")) {
                    subject_id = subject_id.replaceAll("[,]\\s+", ",");
                    String[] arr1 = subject_id.split(",");
                    List<String> list = Arrays.asList(arr1);
                    final_subject_list = new ArrayList<>(list);
                } else {
                    final_subject_list.add(subject_id);
                }

                String end_time = item.getEndTime();
                String start_time = item.getStartTime();

                showMenu(view1, id, class_, subject, subject_id, date, start_time, end_time, loginUserName, position);


            }
        });

        // Reports the position captured at this bind to the schedule listener; the Handler is
        // created on the main thread during the tap, so the re-enable also runs there.
        holder.rel_schedule_meeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // blocks repeated taps for three seconds
                holder.rel_schedule_meeting.setEnabled(false);
                AssignTTAdapter.this.schesuleMeetingListener.onScheduleClicked(position);
                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    public void run() {
                        holder.rel_schedule_meeting.setEnabled(true);
                        Log.d("resend", "resend1");
                    }
                };
                handler.postDelayed(r, 3000);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Size of the caller's list, read fresh on every call.
        return data.size();
    }

    public static Uri joinUri(String link) {
        Uri uri = Uri.parse(link);
        if (uri.getScheme() == null) {
            uri = Uri.parse("http://" + link);
        }
        return uri;
    }


    /**
     * Looks up every row view once when the holder is created, so binding only sets text and
     * visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_subject, classdiv, tv_timefrom, tv_timeto, tv_teacher_label, tv_teacherf, tv_hosted_by,tv_meeting_id,tv_meeting_password;
        ImageView cb_schedule;
        ImageView ic_menu;
        ImageView img_share;
        ImageView img_copy;
        ImageView img_sms;
        ImageView img_email;
        ImageView img_call;
        ImageView img_push, img_whatsapp;
        LinearLayout layout_bottom_menu;
        RelativeLayout layout_bottom_line, rel_schedule_meeting, rel_instant_meeting, rel_bulk_meeting, rel_right,layoutIdPasswordLabel,layoutIdPassword;
        /**
         * Animator pulsing rel_right while this holder shows a live row; null otherwise, and
         * onBindViewHolder ends it before the holder is reused.
         */
        ObjectAnimator pulseAnim;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_subject = (TextView) itemView.findViewById(R.id.tv_subjectf);
            classdiv = (TextView) itemView.findViewById(R.id.tv_classf);
            tv_timefrom = (TextView) itemView.findViewById(R.id.tv_time_from);
            tv_timeto = (TextView) itemView.findViewById(R.id.tv_time_to);
            tv_teacher_label = (TextView) itemView.findViewById(R.id.tv_teacher_label);
            tv_teacherf = (TextView) itemView.findViewById(R.id.tv_teacherf);
            tv_hosted_by = (TextView) itemView.findViewById(R.id.tv_hosted_by);
            rel_schedule_meeting = (RelativeLayout) itemView.findViewById(R.id.rel_schedule_meeting);
            rel_instant_meeting = (RelativeLayout) itemView.findViewById(R.id.rel_instant_meeting);
            rel_bulk_meeting = (RelativeLayout) itemView.findViewById(R.id.rel_bulk_meeting);
            rel_right = (RelativeLayout) itemView.findViewById(R.id.rel_right);
            tv_meeting_password = (TextView) itemView.findViewById(R.id.tv_meeting_password);
            tv_meeting_id = (TextView) itemView.findViewById(R.id.tv_meeting_id);
            layout_bottom_menu = (LinearLayout) itemView.findViewById(R.id.layout_bottom_menu);
            layoutIdPasswordLabel = (RelativeLayout) itemView.findViewById(R.id.layoutIdPasswordLabel);
            layoutIdPassword = (RelativeLayout) itemView.findViewById(R.id.layoutIdPassword);
            layout_bottom_line = (RelativeLayout) itemView.findViewById(R.id.layout_bottom_line);
            cb_schedule = (ImageView) itemView.findViewById(R.id.cb_schedule);
            ic_menu = (ImageView) itemView.findViewById(R.id.ic_menu);
            img_share = (ImageView) itemView.findViewById(R.id.img_share);
            img_copy = (ImageView) itemView.findViewById(R.id.img_copy);
            img_sms = (ImageView) itemView.findViewById(R.id.img_sms);
            img_email = (ImageView) itemView.findViewById(R.id.img_email);
            img_call = (ImageView) itemView.findViewById(R.id.img_call);
            img_whatsapp = (ImageView) itemView.findViewById(R.id.img_whatsapp);

        }
    }

    /**
     * Asks the timetable check endpoint whether a meeting exists for the given date and times and
     * the classes and subjects already in the shared lists, so callers fill those lists first. A
     * body with error true shows a not-started toast; with results the first entry is opened as a
     * link or started in the app; with none, only the "instant" feature creates a meeting.
     */
    public void startMetting(final AssignData item, final String class_, final String subject, final String subject_id, final String chapter, final String chapter_id, final String date, final String start_time, final String end_time, final String teacher, final String log_entry_meeting_type) {
        CommonSubdomain.getSubdomain(context);
        final ProgressDialog progressDialog = new ProgressDialog(context);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String url = AppConfig.zoom_api + "check_timetable_data/";
        // A Retrofit client is created per call on the zoom API base; the session fields read
        // below were set at the last bind.
        AdminZoomApiInterface azai = CommonNetworking.getRetroClient(context, url, false).create(AdminZoomApiInterface.class);
        Map<String, String> mapStr = new HashMap<>();
        mapStr.put("requestfrom", AppConfig.requestfrom);
        mapStr.put("mobileos", AppConfig.Android);
        mapStr.put("requestos", AppConfig.Android);
        mapStr.put("branch", branch);
        mapStr.put("academicyear", academicyear);
        mapStr.put("username", username);
        mapStr.put("usertype", usertype);
        mapStr.put("platform", AppConfig.android);
        mapStr.put("start_time", start_time);
        mapStr.put("end_time", end_time);
        mapStr.put("date", date);
        // The shared lists are read when the call is made, so the values from the tap that
        // triggered it are the ones sent.
        Call<StudentClassTtZoomJsonResponse> call = azai.getMeetingData(mapStr, selectedClassList, final_subject_list);
        call.enqueue(new Callback<StudentClassTtZoomJsonResponse>() {
            @Override
            public void onResponse(Call<StudentClassTtZoomJsonResponse> call, Response<StudentClassTtZoomJsonResponse> response) {

                // Dismissing before any branch means every reply, including an unsuccessful HTTP
                // one that goes no further, closes the progress dialog.
                CommonProgressDialog.dismissProgressDialog(progressDialog);


                if (response.isSuccessful()) {
                    boolean error = response.body().getError();
                    if (error) {

                        Toast.makeText(context, "Your class has not been started", Toast.LENGTH_LONG).show();

                    } else {
                        teacherdata = response.body().getResult();
                        if (teacherdata.size() > 0) {
                            // Each pass reads index 0, so the meeting fields end up holding the
                            // first result whatever the count.
                            for (int i = 0; i < teacherdata.size(); i++) {
                                meeting_id = teacherdata.get(0).getMeetingId();
                                meeting_password = teacherdata.get(0).getMeetingPassword();
                                meeting_host = teacherdata.get(0).getHost();
                                mobile_join_link = teacherdata.get(0).getMobile_join_link();
                            }
                            if (feature.contains("google meet")) {
                                Uri uri;

                                Uri link = Uri.parse(mobile_join_link);

                                // ADD http in link address if missing
                                if (!mobile_join_link.startsWith("http://") && !mobile_join_link.startsWith("https://"))
                                    uri = Uri.parse("http://" + mobile_join_link);
                                else {
                                    uri = link;
                                }

                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                context.startActivity(intent);
                            } else if (feature.contains("microsoft teams")) {
                                Uri uri;

                                Uri link = Uri.parse(mobile_join_link);

                                // ADD http in link address if missing
                                if (!mobile_join_link.startsWith("http://") && !mobile_join_link.startsWith("https://"))
                                    uri = Uri.parse("http://" + mobile_join_link);
                                else {
                                    uri = link;
                                }

                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                context.startActivity(intent);
                            } else {
                                // When the host name equals the login name, ignoring case, the
                                // start is logged and the meeting screen opens in start mode, but
                                // only if the Zoom SDK reports a login; without one nothing
                                // further happens.
                                if (meeting_host.equalsIgnoreCase(loginUserName)) {
                                    String message3 = "has Start " + log_entry_meeting_type + " " + CommonValidation.getNonNullStringCustom(class_, "") + " (" + CommonValidation.getNonNullStringCustom(subject, "") + ")";
                                    String activity_id = CommonValidation.getNonNullStringCustom(teacherdata.get(0).getFeatureid(), "");
                                    CommonLogsEntry.insertLogEntry(context, log_entry_meeting_type, "Start Meeting", message3, activity_id);
                                    // ZoomSDK.getInstance returns the process-wide SDK object,
                                    // whose login state decides whether the host can start from
                                    // here.
                                    mZoomSDK = ZoomSDK.getInstance();

                                    if (mZoomSDK.isLoggedIn()) {
                                        Intent intent = new Intent(context, LoginUserStartJoinMeetingActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("mode", "start_meeting");
                                        bundle.putString("meeting_id", meeting_id);
                                        bundle.putString("meeting_password", meeting_password);
                                        bundle.putString("meeting_user_name", loginUserName);
                                        intent.putExtras(bundle);
                                        context.startActivity(intent);
                                    }
                                } else {
                                    // Another user hosts the meeting: after confirmation the join
                                    // is logged and the same meeting screen opens in start mode
                                    // with the current user's name; No only closes the dialog.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    builder.setIcon(R.mipmap.milgrasplogo);
                                    builder.setMessage("This meeting is scheduled by " + meeting_host + ". are you sure you want to start or join this meeting ?").setTitle("");
                                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            String message3 = "has Join " + log_entry_meeting_type + " " + CommonValidation.getNonNullStringCustom(class_, "") + " Subject : " + CommonValidation.getNonNullStringCustom(subject, "");
                                            String activity_id = CommonValidation.getNonNullStringCustom(teacherdata.get(0).getFeatureid(), "");
                                            CommonLogsEntry.insertLogEntry(context, log_entry_meeting_type, "Start Meeting", message3, activity_id);
                                            Intent intent = new Intent(context, LoginUserStartJoinMeetingActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("mode", "start_meeting");
                                            bundle.putString("meeting_id", meeting_id);
                                            bundle.putString("meeting_password", meeting_password);
                                            bundle.putString("meeting_user_name", loginUserName);
                                            intent.putExtras(bundle);
                                            context.startActivity(intent);
                                            bundle.putString("feature", feature);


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

                        } else {

                            // No existing meeting: only the feature value "instant", in any case,
                            // creates one, logging with the row's id and passing every row value
                            // to the instant meeting screen; other features end here with no
                            // message.
                            if (feature.equalsIgnoreCase("instant")) {
                                String message3 = "has Start " + log_entry_meeting_type + " " + CommonValidation.getNonNullStringCustom(class_, "") + " (" + CommonValidation.getNonNullStringCustom(subject, "") + ")";
                                String activity_id = CommonValidation.getNonNullStringCustom(item.getId(), "");
                                CommonLogsEntry.insertLogEntry(context, log_entry_meeting_type, "Start Meeting", message3, activity_id);
                                // All row values travel in the bundle as plain strings; the
                                // chapter values are empty from every caller in this adapter.
                                Intent intent = new Intent(context, LoginUserStartInstantMeetingActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("mode", "instant_meeting");
                                bundle.putString("meeting_user_name", loginUserName);
                                bundle.putString("class", class_);
                                bundle.putString("subject_id", subject_id);
                                bundle.putString("chapter_id", chapter_id);
                                bundle.putString("subject", subject);
                                bundle.putString("chapter", chapter);
                                bundle.putString("date", date);
                                bundle.putString("start_time", start_time);
                                bundle.putString("end_time", end_time);
                                bundle.putString("teacher", teacher);
                                bundle.putString("is_teacher", is_teacher);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }
                        }

                    }

                }


            }

            @Override
            public void onFailure(Call<StudentClassTtZoomJsonResponse> call, Throwable t) {
                // Network failures and bodies Retrofit cannot convert land here; a timeout also
                // gets a slow-connection flash.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }


    /**
     * Fetches the students of one class for one subject and hands their barcodes to the step named
     * by type: an SMS screen, a call list, or a WhatsApp list with a prepared meeting description.
     * The progress dialog shown here is closed in the response or error listener.
     */
    public void getStudentByClassAndSubject(final String class_, final String subject, final String online_id, final String teacher, final String start_time, final String end_time, final String meeting_id, final String meeting_password, final String meeting_link, final String type) {

        final ProgressDialog progressDialog = new ProgressDialog(context);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        final List<String> barcode_list = new ArrayList<>();
        barcode_list.clear();

        burl = CommonSubdomain.getSubdomain(context);
        StringRequest request = new StringRequest(Request.Method.POST, burl + AppConfig.homeworkcontroller + "StudentNamePassSubject/",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissed first so the dialog closes on every reply, parsed or not; the
                        // catch dismisses again for the parse-failure path.
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        Log.d("Spinner Data", "Spinner Response: " + response.toString());
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            // getBoolean throws for a missing field or one that is neither a
                            // boolean nor "true"/"false" text, which ends in the catch and the
                            // generic failure toast.
                            boolean error = jsonObj.getBoolean("error");
                            if (!error) {
                                JSONArray studentJsonArray = jsonObj.getJSONArray("result");
                                //fetching object of particular student index
                                for (int i = 0; i < studentJsonArray.length(); i++) {
                                    JSONObject studentJSONObject = studentJsonArray.getJSONObject(i);
                                    String name = studentJSONObject.getString("barcode");
                                    String firstname = studentJSONObject.getString("firstname");
                                    String lastname = studentJSONObject.getString("lastname");
                                    String class_ = studentJSONObject.getString("class");
                                    // Barcodes may arrive with &nbsp; entities; they become plain
                                    // spaces before collecting, so "AB&nbsp;12" becomes "AB 12".
                                    if (name.contains("&nbsp;")) {
                                        name = name.replace("&nbsp;", " ");
                                    }
                                    if (class_.contains("&nbsp;")) {
                                        class_.replace("&nbsp;", " ");
                                    }
                                    barcode_list.add(name);
                                }
                                // Barcodes are joined with commas, so ["S1", "S2"] becomes
                                // "S1,S2"; the SMS screen receives that text with the meeting id
                                // and type.
                                if (type.equalsIgnoreCase("zoom_class_tt_sms") || type.equalsIgnoreCase("zoom_class_tt_sms")) {
                                    String studentData = TextUtils.join(",", barcode_list);
                                    Intent intent = new Intent(context, AdminZoomSendSmsEmailActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", online_id);
                                    bundle.putString("type", type);
                                    bundle.putString("student", studentData);
                                    bundle.putString("designation", "");
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                } else if (type.equalsIgnoreCase("zoom_class_tt_call")) {
                                    String barcodes = TextUtils.join(",", barcode_list);
                                    showUserList(barcodes, "student", "call", "");
                                } else if (type.equalsIgnoreCase("zoom_class_tt_whatsapp")) {
                                    String barcodes = TextUtils.join(",", barcode_list);
                                    // The message combines the method arguments with the date
                                    // field, since the day is not passed in.
                                    String description = "Title : " + teacher + " / " + class_ + " / " + subject + " / " + start_time + "-" + end_time + "\n\nClass : " + class_ + "\n\nTeacher : " + teacher + "\n\nSubject : " + subject + "\n\nDate : " + date + "\n\nTime : " + end_time + "\n\nMeeting Id : " + meeting_id + "\n\nMeeting Password : " + meeting_password + "\n\nMeeting Link : " + meeting_link;
                                    showUserList(barcodes, "student", "whatsapp", description);
                                }
                            } else {
                                // A server-reported error is only logged; no message reaches the
                                // user and nothing opens.
                                String error_msg = jsonObj.getString("error_msg");
                                Log.d("Spinnner", "" + error_msg);
                            }
                        } catch (JSONException e) {
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                // Volley builds these params when the request is sent; the single subject becomes
                // the indexed key "subject_id[0]", the form a list takes in this request body.
                List<String> list = new ArrayList<String>();
                list.add(subject);
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("classname", class_);
                for (int i = 0; i < list.size(); i++) {
                    params.put("subject_id[" + i + "]", list.get(i));
                }

                return params;
            }

        };
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(request);
    }


    /**
     * Builds a class picker: the comma list is normalized and split as in the click handlers, each
     * name wrapped in TeacherClassData, and the list shown through AdminZoomTeacherClassAdapter
     * with the subject id, meeting id and type. The list appears only with two or more classes;
     * otherwise the empty view and a "No Data Found" toast show.
     */
    public void showClassDialog(String class_, final String subject_id, final String online_id, final String type) {
        List<String> list = new ArrayList<String>();
        if (class_.contains(",")) {
            String result = class_.replaceAll("[,]\\s+", ",");
            String[] arr = result.split(",");
            List<String> list1 = Arrays.asList(arr);
            list = new ArrayList<>(list1);
        } else {
            list.add(class_);
        }
        List<TeacherClassData> classData = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            TeacherClassData teacherClassData = new TeacherClassData(list.get(i));
            classData.add(teacherClassData);

        }


        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.fragment_admin_zoom_upcoming, null);

        burl = CommonSubdomain.getSubdomain(context);

        LinearLayout noDataFoundView = (LinearLayout) dialogView.findViewById(R.id.nodatafoundview);
        LinearLayout loadMoreProgress = (LinearLayout) dialogView.findViewById(R.id.loadMoreProgress);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) dialogView.findViewById(R.id.swipe_refresh_layout);
        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        swipeRefreshLayout.setRefreshing(false);


        if (classData.size() > 1) {
            recyclerView.setVisibility(View.VISIBLE);
            noDataFoundView.setVisibility(View.GONE);
            AdminZoomTeacherClassAdapter adapter = new AdminZoomTeacherClassAdapter(context, classData, subject_id, online_id, type);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            noDataFoundView.setVisibility(View.VISIBLE);
            Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show();
        }


        // Built on the framework AlertDialog.Builder with the inflated list as its body; Ok only
        // dismisses it.
        builder.setTitle("Select Class").setView(dialogView)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Queues the student lookup first, then builds userAdapter over zoomUserDataList. The lookup's
     * response listener runs later, fills that list and notifies the adapter assigned here, so the
     * dialog fills in after it opens. mode and data are forwarded to AdminZoomUserAdapter.
     */
    public void showUserList(final String user_barcode, final String type, final String mode, String data) {

        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.fragment_admin_zoom_upcoming, null);
        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recycler_view);
        getStudentDetails(user_barcode);
        userAdapter = new AdminZoomUserAdapter(context, zoomUserDataList, mode, data);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(userAdapter);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("");
        builder.setView(dialogView)
                .setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
        builder.show();

    }


    /**
     * Looks up students from a comma-separated barcode list. Both lists are cleared in place first
     * so a repeated lookup does not stack entries and userAdapter keeps pointing at the same list.
     */
    public void getStudentDetails(final String barcode) {

        zoomUserDataList.clear();
        studentEmailList.clear();
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.mobile_common_api + "getMultipleStudentsByBarcode";

        // The POST body comes from getParams below, read when Volley sends the request.
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(response);
                            // The flag is true when the server's "error" field reads "false" as
                            // text, so the result array is read only then; any other value shows
                            // "No data found".
                            boolean error = obj.getString("error").equalsIgnoreCase("false");
                            if (error) {
                                JSONArray jsonArray = obj.getJSONArray("result");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    String barcode = jsonObject1.getString("barcode");
                                    String firstname = jsonObject1.getString("firstname");
                                    String lastname = jsonObject1.getString("lastname");
                                    // Display name is first and last name joined by one space;
                                    // each email is also kept in studentEmailList in the same
                                    // order as the rows.
                                    String name = firstname + " " + lastname;
                                    String class_ = jsonObject1.getString("class");
                                    String mobile1 = jsonObject1.getString("mobile1");
                                    String email = jsonObject1.getString("email");
                                    String s_pic = jsonObject1.getString("s_pic");
                                    AdminZoomUserData teacher = new AdminZoomUserData(name, s_pic, class_, mobile1, barcode, email);
                                    zoomUserDataList.add(teacher);
                                    studentEmailList.add(email);

                                }
                                // Relies on showUserList having assigned userAdapter before this
                                // reply arrives.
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
        // Each attempt waits up to 300000 ms, five minutes; with 5 retries and a backoff
        // multiplier of 1.0 the timeout stays the same, giving up to six attempts.
        request.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                5,
                1.0f));
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(request);
    }


    /*popmenu*/
    public void showMenu(View v, final String id, final String class_, final String subject, final String subject_id, final String date, final String start_time, final String end_time, final String teacher, final int position) {
        PopupMenu popup = new PopupMenu(context, v);
        popup.getMenuInflater().inflate(R.menu.menu_assign_instant_meeting, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() != R.id.delete) {
                    return false;
                }
                checkMeetingAvailability(id, class_, subject, subject_id, date, start_time, end_time, teacher, "Instant Meetings", position);
                return false;
            }
        });
        popup.getMenu().findItem(R.id.assign).setEnabled(false);
        if (permisionDelete.equalsIgnoreCase("1")) {
            popup.getMenu().findItem(R.id.delete).setEnabled(true);
        } else {
            popup.getMenu().findItem(R.id.delete).setEnabled(false);
        }

        popup.show();
    }

    /*checks that the meeting is scheduled before offering to delete it*/
    public void checkMeetingAvailability(final String online_id, final String class_, final String subject, final String subject_id, final String date, final String start_time, final String end_time, final String teacher, final String log_entry_meeting_type, final int position) {
        CommonSubdomain.getSubdomain(context);
        final ProgressDialog progressDialog = new ProgressDialog(context);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.zoom_api + "check_timetable_data/";
        AdminZoomApiInterface azai = CommonNetworking.getRetroClient(context, url, false).create(AdminZoomApiInterface.class);
        Map<String, String> mapStr = new HashMap<>();
        mapStr.put("requestfrom", AppConfig.requestfrom);
        mapStr.put("mobileos", AppConfig.Android);
        mapStr.put("requestos", AppConfig.Android);
        mapStr.put("branch", branch);
        mapStr.put("academicyear", academicyear);
        mapStr.put("username", username);
        mapStr.put("usertype", usertype);
        mapStr.put("platform", AppConfig.android);
        mapStr.put("start_time", start_time);
        mapStr.put("end_time", end_time);
        mapStr.put("date", date);
        // As in startMetting, the shared lists must already hold this row's classes and subject
        // ids when this call is made.
        Call<StudentClassTtZoomJsonResponse> call = azai.getMeetingData(mapStr, selectedClassList, final_subject_list);
        call.enqueue(new Callback<StudentClassTtZoomJsonResponse>() {
            @Override
            public void onResponse(Call<StudentClassTtZoomJsonResponse> call, Response<StudentClassTtZoomJsonResponse> response) {

                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    boolean error = response.body().getError();
                    if (error) {
                        Toast.makeText(context, "class is not scheduled", Toast.LENGTH_LONG).show();

                    } else {

                        // The result replaces teacherdata, which startMetting also fills, so the
                        // field holds whichever check finished last.
                        teacherdata = response.body().getResult();
                        if (teacherdata.size() > 0) {
                            dialogDeleteInstantMeeting(online_id, position);
                        } else {
                            Toast.makeText(context, "class is not scheduled", Toast.LENGTH_LONG).show();
                        }

                    }

                }


            }

            @Override
            public void onFailure(Call<StudentClassTtZoomJsonResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }

    /**
     * Confirmation step; Yes hands its own dialog to deleteInstantMeeting so a successful reply
     * can close it.
     */
    public void dialogDeleteInstantMeeting(final String online_id, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setMessage("Are you sure you want delete this meeting ?").setTitle("Delete");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                deleteInstantMeeting(online_id, dialog, position);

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
     * Deletes the meeting by id only when the device is online; offline, nothing is sent and no
     * message appears. A reply with error false tells the user, closes the dialog and passes the
     * bound position to DeleteAdapterListener; error true produces no message.
     */
    public void deleteInstantMeeting(final String id, final DialogInterface dialog, final int position) {
        if (CommonInternetChecker.isOnline(context)) {
            String url = CommonSubdomain.getSubdomain(context) + "OnlineClasses/delete_instant_meeting_by_id/";

            StringRequest request = new StringRequest(Request.Method.POST, url,
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("Spinner Data", "Spinner Response: " + response);
                            try {
                                JSONObject jsonObj = new JSONObject(response);
                                boolean error = jsonObj.getBoolean("error");
                                if (!error) {
                                    Toast.makeText(context, "Deleted Successfully", Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();
                                    // The position is the one captured when the row was bound,
                                    // carried from the menu tap through the check and the dialog.
                                    listener.onDraftClicked(position);

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                CommonToast.somethingWentWrong(context);
                            }
                        }
                    }, new com.android.volley.Response.ErrorListener() {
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
            requestQueue.add(request);
        }
    }

    /**
     * Called after a successful server delete with the row position captured when that row was
     * bound.
     */
    public interface DeleteAdapterListener {
        void onDraftClicked(int position);
    }

    /**
     * Called when the schedule button is tapped, with the row position captured at bind.
     */
    public interface ScheduleMeetingAdapterListener {
        void onScheduleClicked(int position);
    }

}
