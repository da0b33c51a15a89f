/*
 * Binds one day's class timetable rows into a list in which each row offers online-meeting
 * actions, and runs the network calls those actions need. onBindViewHolder loads session values
 * into fields and splits each row's time text into start and end. For today's date it opens a
 * window from ten minutes before the start until the end, during which instant or bulk meeting
 * buttons show and the row pulses green. Button taps fill the shared selectedClassList and
 * final_subject_list, then call startMetting or checkMeetingAvailability, which post both lists to
 * check_timetable_data and then open, start, schedule or delete a meeting. Sharing, messaging and
 * assignment actions go through Volley requests, dialogs and other activities, and results reach
 * the owner through two listener interfaces.
 */
package com.galrinix.milgrasp.Admin.AdminZoomClass;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import android.widget.ArrayAdapter;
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
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galrinix.milgrasp.Admin.AdminSecurity.CommonLogsEntry;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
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
import com.galrinix.milgrasp.RealmApplicationClass;
import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTData;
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
 * Holds mutable state shared by all rows: session fields set on every bind, the two selection
 * lists, the last meeting lookup and the assign sheet's spinner state. Each action overwrites what
 * the previous one left in these fields.
 */
public class MyTeacherZoomClassTTAdapter extends RecyclerView.Adapter<MyTeacherZoomClassTTAdapter.ViewHolder> {

    private Context context;
    private List<StudentClassTTData> data;
    String branch, academicyear, department, usertype, username, loginUserName, permissionedit, name;
    /**
     * feature decides both which meeting button a row shows and where startMetting sends the user.
     * The values compared in this class are "instant", "bulk" and their "google meet" and
     * "microsoft teams" variants. permissionExport and permisionDelete enable the menu's assign
     * and delete items only when they equal "1".
     */
    String feature = "", is_teacher = "", permissionExport = "0", permisionDelete = "0";
    /**
     * Holds the result of the last check_timetable_data call. Both startMetting and
     * checkMeetingAvailability replace it, and the confirm dialog in startMetting reads its first
     * entry when Yes is tapped.
     */
    List<ZoomClassTtData> teacherdata = new ArrayList<>();
    /**
     * Details of the first meeting in teacherdata. startMetting copies them in and reads them
     * again from its confirm dialog, so a later lookup changes what an open dialog will use.
     */
    String meeting_id = "", meeting_password = "", meeting_host = "", mobile_join_link = "";
    /**
     * Class names and subject ids that are sent as lists with each check_timetable_data request.
     * The click handlers clear or replace them just before calling startMetting or showMenu, so
     * they describe the row tapped most recently.
     */
    List<String> selectedClassList = new ArrayList<>();
    List<String> final_subject_list = new ArrayList<>();
    /**
     * A base URL field that getStudentByClassAndSubject and showClassDialog write to. The other
     * request methods use local variables with the same name.
     */
    String burl;
    /**
     * Students shown by showUserList. getStudentDetails clears this list and refills it from the
     * server, then refreshes userAdapter, which wraps this same list object.
     */
    List<AdminZoomUserData> zoomUserDataList = new ArrayList<>();
    AdminZoomUserAdapter userAdapter;
    /**
     * Teacher names and barcodes for the assign spinner are kept index-aligned, so entry i of one
     * list matches entry i of the other. studentEmailList collects each student's email alongside
     * zoomUserDataList.
     */
    List<String> studentEmailList = new ArrayList<>(), assignToList = new ArrayList<>();
    List<String> assignToBarcodeList = new ArrayList<>();
    /**
     * The assign spinner of the bottom sheet most recently opened by dialogAssignmeeting. It is
     * null until a sheet has been opened, and getTeacherForClassTimeTable fills it when its reply
     * arrives.
     */
    SingleSpinnerSearchFinal sp_assigned_to;
    /**
     * The teacher picked in the assign sheet and that teacher's barcode. Both stay set after the
     * sheet closes and carry over until the next pick.
     */
    String selectedTeacher = "", selectedTeacherBarcode = "";
    /**
     * Receives the bound row position after the server reports a successful meeting delete.
     */
    private DeleteAdapterListener listener;
    /**
     * Receives the bound row position when that row's schedule button is tapped.
     */
    private ScheduleMeetingAdapterListener schesuleMeetingListener;

    /**
     * Stores the arguments. date must be in dd/MM/yyyy form, because onBindViewHolder compares it
     * as text with today's date in that pattern to decide whether the time-window logic runs.
     */
    public MyTeacherZoomClassTTAdapter(TeacherZoomClassTimeTable teacherClass, Context context, List<StudentClassTTData> data, String date, String name, int currentpos, String flag_lecture_attend, String flag_homework, String flag_assign, String flag_note, String flag_worksh, String feature, String is_teacher, String permissionExport, String permisionDelete, DeleteAdapterListener listener, ScheduleMeetingAdapterListener schesuleMeetingListener) {
        this.context = context;
        this.data = data;
        this.date = date;
        this.name = name;
        this.flag_lecture_attendance = flag_lecture_attend;
        this.flag_homework = flag_homework;
        this.flag_assignment = flag_assign;
        this.flag_notes = flag_note;
        this.flag_worksheet = flag_worksh;
        this.current = currentpos;
        this.feature = feature;
        this.is_teacher = is_teacher;
        this.teacherClassTimeTable = teacherClass;
        this.permissionExport = permissionExport;
        this.permisionDelete = permisionDelete;
        this.listener = listener;
        this.schesuleMeetingListener = schesuleMeetingListener;
    }

    int current;
    TeacherZoomClassTimeTable teacherClassTimeTable;
    /**
     * timefrom and timeto hold the start and end text of the row currently being bound. Each bind
     * writes them and then reads them in its own window checks.
     */
    String flag_lecture_attendance = "", date, timefrom, timeto, flag_homework = "", flag_assignment = "", flag_worksheet = "", flag_notes;
    List<String> titlelist, final_barcode_list, finalchapterid_list;
    LinearLayoutManager layoutManager;
    UserDataSQLite userDataSQLite;
    private ZoomSDK mZoomSDK;

    /**
     * Only inflates the row. All state and every click listener are set in onBindViewHolder, so a
     * recycled holder gets listeners for its new item.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout_admin_zoom_class_tt_single_row, viewGroup, false);

        AdminStudentsData adminStudentsData = new AdminStudentsData();
        adminStudentsData.setRollno("1");
        adminStudentsData.setRollno("2");
        adminStudentsData.setRollno("3");
        adminStudentsData.setRollno("4");
        return new ViewHolder(v);
    }

    /**
     * Resets every visible state of the row, because holders are recycled. Each branch sets
     * visibility, text and background for the item at position. Each click listener captures that
     * item, its position and the holder.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {

        // Session values are reloaded on every bind and stored in fields. The request methods
        // further down read these fields, so they rely on at least one row having been bound
        // first.
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();
        loginUserName = userDataSQLite.getName();

        final StudentClassTTData item = data.get(position);
        String tv_subject = CommonValidation.getNonNullStringNA(data.get(position).getSubject());
        String classdiv = CommonValidation.getNonNullStringNA(data.get(position).getClass_());
        String time = CommonValidation.getNonNullStringNA(data.get(position).getTime());
        CommonValidation.getNonNullStringNA(data.get(position).getSubjectid());
        CommonValidation.getNonNullStringNA(data.get(position).getTime());

        if (CommonValidation.isNull(time)) {
        } else {
            // time is expected as "HH:mm To HH:mm"; e.g. "09:00 To 09:45" gives timeto "09:45"
            // (text after "o ") and timefrom "09:00" (text before " To", "0" without it).
            timeto = time.substring(time.indexOf("o ") + 2);
            timefrom = time.contains(" To") ? time.substring(0, time.indexOf(" To")) : "0";
        }


        // Starts from a default state: schedule button visible, no host text and no animation.
        // Cancelling the stored animator stops a pulse begun for an earlier item from carrying on
        // in a reused holder.
        viewHolder.rel_schedule_meeting.setVisibility(View.VISIBLE);
        viewHolder.tv_hosted_by.setText("");
        if (viewHolder.colorFade != null) {
            viewHolder.colorFade.cancel();
            viewHolder.colorFade = null;
        }

        // The teacher label and its value are hidden for every row this adapter binds.
        viewHolder.tv_teacher_label.setVisibility(View.GONE);
        viewHolder.tv_teacherf.setVisibility(View.GONE);

        viewHolder.tv_timefrom.setText(timefrom);
        viewHolder.tv_timeto.setText(timeto);
        viewHolder.tv_subject.setText(tv_subject);
        viewHolder.classdiv.setText("(" + classdiv + ")");


        // The overflow menu is hidden only when both permission strings are "0". Any other
        // combination shows it, and showMenu then enables each item separately.
        if (permissionExport.equalsIgnoreCase("0") && permisionDelete.equalsIgnoreCase("0")) {
            viewHolder.ic_menu.setVisibility(View.GONE);
        } else {
            viewHolder.ic_menu.setVisibility(View.VISIBLE);
        }

        // An online_start_time of "N/A" is handled as a class not yet started, matching the "Your
        // class has not been started" messages in the click handlers. The value controls the
        // bottom bar here and the button choice further down.
        String online_start_time = item.getOnline_start_time();
        CommonValidation.getNonNullStringCustom(item.getOnline_end_time(), "");
        String online_host = CommonValidation.getNonNullStringCustom(item.getOnline_host(), "");
        final String online_meeting_id = CommonValidation.getNonNullStringCustom(item.getOnline_meeting_id(), "");
        final String online_meeting_password = CommonValidation.getNonNullStringCustom(item.getOnline_meeting_password(), "");
        final String online_show_id_password = CommonValidation.getNonNullStringCustom(item.getOnline_show_id_password(), "");

        // The share, copy and messaging bar and its divider appear only for rows that have a start
        // time.
        if (online_start_time.equalsIgnoreCase("N/A")) {
            viewHolder.layout_bottom_menu.setVisibility(View.GONE);
            viewHolder.layout_bottom_line.setVisibility(View.GONE);
        } else {
            viewHolder.layout_bottom_menu.setVisibility(View.VISIBLE);
            viewHolder.layout_bottom_line.setVisibility(View.VISIBLE);

            // The meeting id and password are printed on the row only when online_show_id_password
            // is "2" or "4". Any other value, including the empty default, hides both layouts.
            if (online_show_id_password.equalsIgnoreCase("2") || online_show_id_password.equalsIgnoreCase("4")) {
                viewHolder.layoutIdPassword.setVisibility(View.VISIBLE);
                viewHolder.layoutIdPasswordLabel.setVisibility(View.VISIBLE);

                viewHolder.tv_meeting_id.setText(online_meeting_id);
                viewHolder.tv_meeting_password.setText(online_meeting_password);

            } else {
                viewHolder.layoutIdPassword.setVisibility(View.GONE);
                viewHolder.layoutIdPasswordLabel.setVisibility(View.GONE);

            }

        }


        // Today's date is formatted with the same dd/MM/yyyy pattern as date. Only rows for today
        // run the window checks. Rows for other dates just hide the instant and bulk buttons and
        // get a white background.
        final String currentDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

        if (currentDate.equalsIgnoreCase(date)) {

            // The window opens ten minutes before the class, so "09:00" becomes "08:50". If
            // timefrom is "0" or not in HH:mm form, this parse throws and starttime stays empty.
            // The parse of ":00" below then fails too, and the defaults set above remain.
            String starttime = "";
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            try {
                Date d = sdf.parse(timefrom);
                Calendar cal = Calendar.getInstance();
                cal.setTime(d);
                cal.add(Calendar.MINUTE, -10);
                starttime = sdf.format(cal.getTime());

            } catch (ParseException e) {
                e.printStackTrace();
            }


            // All three times are parsed with one HH:mm:ss pattern and no date, so they land on
            // the same base day and compare by time of day only. For the class "09:00 To 09:45"
            // the window runs from 08:50:00 to 09:45:00.
            SimpleDateFormat stringToDate = new SimpleDateFormat("HH:mm:ss");
            String startTime = starttime + ":00";
            String endTime = timeto.trim() + ":00";

            String currentTime = stringToDate.format(new Date());
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

            try {
                Date sT = timeFormat.parse(startTime);
                Date eT = timeFormat.parse(endTime);
                Date cT = timeFormat.parse(currentTime);

                // This is true when the current time is not strictly inside the window. At 09:50
                // the start (08:50) is before now and the end (09:45) is not after it, so the
                // inner check sees a finished class. At 08:30 the start is not before now, so only
                // the instant and bulk buttons are hidden.
                if (!sT.before(cT) || !eT.after(cT)) {

                    // A start before now while outside the window means the end has already
                    // passed. The bottom bar and menu are hidden, and a class that has a start
                    // time shows its host in the past tense.
                    if (sT.before(cT)) {

                        if (!online_start_time.equalsIgnoreCase("N/A")) {
                            viewHolder.layout_bottom_menu.setVisibility(View.GONE);
                            viewHolder.tv_hosted_by.setText("The class was hosted by " + online_host);
                        }
                        viewHolder.ic_menu.setVisibility(View.GONE);
                    }

                    viewHolder.rel_instant_meeting.setVisibility(View.GONE);
                    viewHolder.rel_bulk_meeting.setVisibility(View.GONE);

                } else {

                    // Inside the window the menu is shown even when both permissions are "0", and
                    // the row starts pulsing. Which buttons appear depends on whether the meeting
                    // has a start time and on feature.
                    viewHolder.ic_menu.setVisibility(View.VISIBLE);

                    if (!online_start_time.equalsIgnoreCase("N/A")) {
                        // Once started, the schedule button is hidden. "instant" and the two other
                        // instant variants show the instant button; any other feature, such as
                        // "bulk", shows the bulk button.
                        viewHolder.rel_schedule_meeting.setVisibility(View.GONE);

                        if (feature.equalsIgnoreCase("instant")) {
                            viewHolder.rel_instant_meeting.setVisibility(View.VISIBLE);
                            viewHolder.rel_bulk_meeting.setVisibility(View.GONE);
                        } else if (feature.equalsIgnoreCase("google meet instant")) {
                            viewHolder.rel_instant_meeting.setVisibility(View.VISIBLE);
                            viewHolder.rel_bulk_meeting.setVisibility(View.GONE);
                        } else if (feature.equalsIgnoreCase("microsoft teams instant")) {
                            viewHolder.rel_instant_meeting.setVisibility(View.VISIBLE);
                            viewHolder.rel_bulk_meeting.setVisibility(View.GONE);
                        } else {
                            viewHolder.rel_instant_meeting.setVisibility(View.GONE);
                            viewHolder.rel_bulk_meeting.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // Not started yet. For "instant", only the schedule button stays visible.
                        // The "google meet instant" and "microsoft teams instant" variants show
                        // the instant button next to the still-visible schedule button. Any other
                        // feature shows the bulk button next to it.
                        if (feature.equalsIgnoreCase("instant")) {
                            viewHolder.rel_schedule_meeting.setVisibility(View.VISIBLE);
                            viewHolder.rel_bulk_meeting.setVisibility(View.GONE);
                            viewHolder.rel_instant_meeting.setVisibility(View.GONE);
                        } else if (feature.equalsIgnoreCase("google meet instant")) {
                            viewHolder.rel_instant_meeting.setVisibility(View.VISIBLE);
                            viewHolder.rel_bulk_meeting.setVisibility(View.GONE);
                        } else if (feature.equalsIgnoreCase("microsoft teams instant")) {
                            viewHolder.rel_instant_meeting.setVisibility(View.VISIBLE);
                            viewHolder.rel_bulk_meeting.setVisibility(View.GONE);
                        } else {
                            viewHolder.rel_instant_meeting.setVisibility(View.GONE);
                            viewHolder.rel_bulk_meeting.setVisibility(View.VISIBLE);
                        }
                    }
                    // Animates the right panel's background from -1 to green and back, every 1.5
                    // s, without end. The animator is kept on the holder so the next bind can
                    // cancel it.
                    ObjectAnimator colorFade = ObjectAnimator.ofInt(viewHolder.rel_right, "backgroundColor", -1, Color.GREEN, -1);
                    colorFade.setDuration(1500);
                    colorFade.setEvaluator(new ArgbEvaluator());
                    colorFade.setRepeatCount(Animation.INFINITE);
                    colorFade.start();
                    viewHolder.colorFade = colorFade;

                    // While the class is running, the host is shown in the present tense.
                    if (!online_start_time.equalsIgnoreCase("N/A")) {
                        viewHolder.tv_hosted_by.setText("The class is hosted by " + online_host);
                    }
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // Rows for any other date never offer instant or bulk actions.
            viewHolder.rel_instant_meeting.setVisibility(View.GONE);
            viewHolder.rel_bulk_meeting.setVisibility(View.GONE);
            viewHolder.rel_right.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

        // A second pass over the same window, used only to tint finished classes: an end before
        // now gives gray_light, anything else gives white. For "09:00 To 09:45" checked at 10:00,
        // the row turns grey.
        if (currentDate.equalsIgnoreCase(date)) {

            String starttime = "";
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            try {
                Date d = sdf.parse(timefrom);
                Calendar cal = Calendar.getInstance();
                cal.setTime(d);
                cal.add(Calendar.MINUTE, -10);
                starttime = sdf.format(cal.getTime());

            } catch (ParseException e) {
                e.printStackTrace();
            }

            SimpleDateFormat stringToDate = new SimpleDateFormat("HH:mm:ss");
            String startTime = starttime + ":00";
            String endTime = timeto.trim() + ":00";

            String currentTime = stringToDate.format(new Date());
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

            try {
                Date sT = timeFormat.parse(startTime);
                Date eT = timeFormat.parse(endTime);
                Date cT = timeFormat.parse(currentTime);


                if (eT.before(cT)) {
                    viewHolder.rel_right.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_light));
                } else {
                    viewHolder.rel_right.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Instant button tap. With no start time it goes straight to startMetting. With a start
        // time, online_join_meeting_from_admin picks the route: "1" and "3" open the stored join
        // link via AssignTTAdapter.joinUri, "0" runs startMetting, "2" asks the user which way,
        // and any other value does nothing.
        viewHolder.rel_instant_meeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!online_start_time.equalsIgnoreCase("N/A")) {
                    String join_meeting_from_admin = CommonValidation.getNonNullStringCustom(item.getOnline_join_meeting_from_admin(), "");

                    if (join_meeting_from_admin.equalsIgnoreCase("1")) {

                        if (!item.getOnline_start_time().equalsIgnoreCase("N/A")) {
                            Uri meetingURI = AssignTTAdapter.joinUri(item.getOnline_mobile_join_link());
                            // ACTION_VIEW hands the join link to whichever installed app handles
                            // that URI.
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, meetingURI);
                            context.startActivity(browserIntent);
                        } else {
                            Toast.makeText(context, "Your class has not been started", Toast.LENGTH_SHORT).show();
                        }

                    } else if (join_meeting_from_admin.equalsIgnoreCase("3")) {

                        if (!item.getOnline_start_time().equalsIgnoreCase("N/A")) {
                            Uri meetingURI = AssignTTAdapter.joinUri(item.getOnline_mobile_join_link());
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, meetingURI);
                            context.startActivity(browserIntent);
                        } else {
                            Toast.makeText(context, "Your class has not been started", Toast.LENGTH_SHORT).show();
                        }

                    } else if (join_meeting_from_admin.equalsIgnoreCase("0")) {
                        // The shared lists are cleared first because rows with a single value add
                        // to them instead of replacing them. Without the clear, a previous row's
                        // class or subject would be sent as well.
                        selectedClassList.clear();
                        final_subject_list.clear();

                        String classname = item.getClass_();
                        String subjectname = item.getSubject();
                        String subjectid = item.getSubjectid();
                        String chapterid = CommonValidation.getNonNullStringCustom(item.getSyllabusid(), "");
                        String chapter = CommonValidation.getNonNullStringCustom(item.getSyllabuslesson(), "");

                        String teacher = loginUserName;
                        String time = item.getTime();
                        String to = "", from = "";

                        // The time is split again locally so the request carries this item's
                        // times, not those of the row bound last. A missing time leaves both from
                        // and to as empty strings.
                        if (!CommonValidation.isNull(time)) {
                            to = time.substring(time.indexOf("o ") + 2);

                            if (time.contains(" To")) {
                                from = time.substring(0, time.indexOf(" To"));
                            } else {
                                from = "0";
                            }
                        }

                        // Comma lists are normalised and then split: "7A, 7B" becomes "7A,7B" and
                        // then ["7A", "7B"]. startMetting also receives the normalised string as
                        // classname.
                        if (classname.contains(",")) {
                            classname = classname.replaceAll("[,]\\s+", ",");
                            List<String> final_classname_list = Arrays.asList(classname.split(","));
                            selectedClassList = new ArrayList<>(final_classname_list);
                        } else {
                            selectedClassList.add(classname);
                        }

                        // Subject ids are split the same way, so a combined row sends every id it
                        // covers in one request.
                        if (subjectid.contains(",")) {
                            subjectid = subjectid.replaceAll("[,]\\s+", ",");
                            List<String> final_subjectid_list = Arrays.asList(subjectid.split(","));
                            final_subject_list = new ArrayList<>(final_subjectid_list);
                        } else {
                            final_subject_list.add(subjectid);
                        }

                        // Both shared lists must be filled before this call, because startMetting
                        // sends them, not its arguments, as the classes and subjects of the
                        // lookup.
                        startMetting(item, classname, subjectname, subjectid, chapter, chapterid, date, from, to, teacher, "Instant Meetings");

                    } else if (join_meeting_from_admin.equalsIgnoreCase("2")) {
                        // Option 0 ("In-App") follows the same path through startMetting as the
                        // "0" value. Option 1 hands the join link to another app through
                        // ACTION_VIEW. Cancelling the dialog does nothing.
                        final CharSequence[] colors = {"In-App", "Zoom App"};

                        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                        builder1.setTitle("Join From");
                        builder1.setItems(colors, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int item1) {

                                switch (item1) {
                                    case 0:

                                        selectedClassList.clear();
                                        final_subject_list.clear();

                                        String classname = item.getClass_();
                                        String subjectname = item.getSubject();
                                        String subjectid = item.getSubjectid();
                                        String chapterid = CommonValidation.getNonNullStringCustom(item.getSyllabusid(), "");
                                        String chapter = CommonValidation.getNonNullStringCustom(item.getSyllabuslesson(), "");

                                        String teacher = loginUserName;
                                        String time = item.getTime();
                                        String to = "", from = "";

                                        if (!CommonValidation.isNull(time)) {
                                            to = time.substring(time.indexOf("o ") + 2);

                                            if (time.contains(" To")) {
                                                from = time.substring(0, time.indexOf(" To"));
                                            } else {
                                                from = "0";
                                            }
                                        }

                                        if (classname.contains(",")) {
                                            classname = classname.replaceAll("[,]\\s+", ",");
                                            List<String> final_classname_list = Arrays.asList(classname.split(","));
                                            selectedClassList = new ArrayList<>(final_classname_list);
                                        } else {
                                            selectedClassList.add(classname);
                                        }

                                        if (subjectid.contains(",")) {
                                            subjectid = subjectid.replaceAll("[,]\\s+", ",");
                                            List<String> final_subjectid_list = Arrays.asList(subjectid.split(","));
                                            final_subject_list = new ArrayList<>(final_subjectid_list);
                                        } else {
                                            final_subject_list.add(subjectid);
                                        }

                                        startMetting(item, classname, subjectname, subjectid, chapter, chapterid, date, from, to, teacher, "Instant Meetings");

                                        break;

                                    case 1:
                                        if (!item.getOnline_start_time().equalsIgnoreCase("N/A")) {
                                            Uri meetingURI = AssignTTAdapter.joinUri(item.getOnline_mobile_join_link());
                                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, meetingURI);
                                            context.startActivity(browserIntent);
                                        } else {
                                            Toast.makeText(context, "Your class has not been started", Toast.LENGTH_SHORT).show();
                                        }
                                        break;

                                    default:
                                        break;
                                }
                            }
                        });
                        AlertDialog alert1 = builder1.create();
                        alert1.setCancelable(true);
                        alert1.show();
                    }

                } else {

                    // No meeting started yet, so every tap runs startMetting in "Instant Meetings"
                    // mode. startMetting then chooses between joining, starting and scheduling
                    // based on the server's answer.
                    selectedClassList.clear();
                    final_subject_list.clear();

                    String classname = item.getClass_();
                    String subjectname = item.getSubject();
                    String subjectid = item.getSubjectid();
                    String chapterid = CommonValidation.getNonNullStringCustom(item.getSyllabusid(), "");
                    String chapter = CommonValidation.getNonNullStringCustom(item.getSyllabuslesson(), "");

                    String teacher = loginUserName;
                    String time = item.getTime();
                    String to = "", from = "";

                    if (!CommonValidation.isNull(time)) {
                        to = time.substring(time.indexOf("o ") + 2);

                        if (time.contains(" To")) {
                            from = time.substring(0, time.indexOf(" To"));
                        } else {
                            from = "0";
                        }
                    }

                    if (classname.contains(",")) {
                        classname = classname.replaceAll("[,]\\s+", ",");
                        List<String> final_classname_list = Arrays.asList(classname.split(","));
                        selectedClassList = new ArrayList<>(final_classname_list);
                    } else {
                        selectedClassList.add(classname);
                    }

                    if (subjectid.contains(",")) {
                        subjectid = subjectid.replaceAll("[,]\\s+", ",");
                        List<String> final_subjectid_list = Arrays.asList(subjectid.split(","));
                        final_subject_list = new ArrayList<>(final_subjectid_list);
                    } else {
                        final_subject_list.add(subjectid);
                    }

                    startMetting(item, classname, subjectname, subjectid, chapter, chapterid, date, from, to, teacher, "Instant Meetings");
                }
            }
        });

        // Bulk button tap, with the same routes as the instant button. The only difference is the
        // mode passed to startMetting when the class has not started, and mode only changes the
        // text of the log entries.
        viewHolder.rel_bulk_meeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!online_start_time.equalsIgnoreCase("N/A")) {

                    String join_meeting_from_admin = CommonValidation.getNonNullStringCustom(item.getOnline_join_meeting_from_admin(), "");

                    if (join_meeting_from_admin.equalsIgnoreCase("1")) {

                        if (!item.getOnline_start_time().equalsIgnoreCase("N/A")) {
                            Uri meetingURI = AssignTTAdapter.joinUri(item.getOnline_mobile_join_link());
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, meetingURI);
                            context.startActivity(browserIntent);
                        } else {
                            Toast.makeText(context, "Your class has not been started", Toast.LENGTH_SHORT).show();
                        }

                    } else if (join_meeting_from_admin.equalsIgnoreCase("3")) {

                        if (!item.getOnline_start_time().equalsIgnoreCase("N/A")) {
                            Uri meetingURI = AssignTTAdapter.joinUri(item.getOnline_mobile_join_link());
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, meetingURI);
                            context.startActivity(browserIntent);
                        } else {
                            Toast.makeText(context, "Your class has not been started", Toast.LENGTH_SHORT).show();
                        }

                    } else if (join_meeting_from_admin.equalsIgnoreCase("0")) {
                        // Clearing before filling keeps the classes of the last tapped row out of
                        // this request.
                        selectedClassList.clear();
                        final_subject_list.clear();

                        String classname = item.getClass_();
                        String subjectname = item.getSubject();
                        String subjectid = item.getSubjectid();
                        String chapterid = CommonValidation.getNonNullStringCustom(item.getSyllabusid(), "");
                        String chapter = CommonValidation.getNonNullStringCustom(item.getSyllabuslesson(), "");

                        String teacher = loginUserName;
                        String time = item.getTime();
                        String to = "", from = "";

                        if (!CommonValidation.isNull(time)) {
                            to = time.substring(time.indexOf("o ") + 2);

                            if (time.contains(" To")) {
                                from = time.substring(0, time.indexOf(" To"));
                            } else {
                                from = "0";
                            }
                        }

                        if (classname.contains(",")) {
                            classname = classname.replaceAll("[,]\\s+", ",");
                            List<String> final_classname_list = Arrays.asList(classname.split(","));
                            selectedClassList = new ArrayList<>(final_classname_list);
                        } else {
                            selectedClassList.add(classname);
                        }

                        if (subjectid.contains(",")) {
                            subjectid = subjectid.replaceAll("[,]\\s+", ",");
                            List<String> final_subjectid_list = Arrays.asList(subjectid.split(","));
                            final_subject_list = new ArrayList<>(final_subjectid_list);
                        } else {
                            final_subject_list.add(subjectid);
                        }

                        startMetting(item, classname, subjectname, subjectid, chapter, chapterid, date, from, to, teacher, "Instant Meetings");

                    } else if (join_meeting_from_admin.equalsIgnoreCase("2")) {
                        // The same two-way choice as on the instant button, with the same effects
                        // for each option.
                        final CharSequence[] colors = {"In-App", "Zoom App"};

                        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                        builder1.setTitle("Join From");
                        builder1.setItems(colors, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int item1) {

                                switch (item1) {
                                    case 0:

                                        selectedClassList.clear();
                                        final_subject_list.clear();

                                        String classname = item.getClass_();
                                        String subjectname = item.getSubject();
                                        String subjectid = item.getSubjectid();
                                        String chapterid = CommonValidation.getNonNullStringCustom(item.getSyllabusid(), "");
                                        String chapter = CommonValidation.getNonNullStringCustom(item.getSyllabuslesson(), "");

                                        String teacher = loginUserName;
                                        String time = item.getTime();
                                        String to = "", from = "";

                                        if (!CommonValidation.isNull(time)) {
                                            to = time.substring(time.indexOf("o ") + 2);

                                            if (time.contains(" To")) {
                                                from = time.substring(0, time.indexOf(" To"));
                                            } else {
                                                from = "0";
                                            }
                                        }

                                        if (classname.contains(",")) {
                                            classname = classname.replaceAll("[,]\\s+", ",");
                                            List<String> final_classname_list = Arrays.asList(classname.split(","));
                                            selectedClassList = new ArrayList<>(final_classname_list);
                                        } else {
                                            selectedClassList.add(classname);
                                        }

                                        if (subjectid.contains(",")) {
                                            subjectid = subjectid.replaceAll("[,]\\s+", ",");
                                            List<String> final_subjectid_list = Arrays.asList(subjectid.split(","));
                                            final_subject_list = new ArrayList<>(final_subjectid_list);
                                        } else {
                                            final_subject_list.add(subjectid);
                                        }

                                        startMetting(item, classname, subjectname, subjectid, chapter, chapterid, date, from, to, teacher, "Instant Meetings");

                                        break;

                                    case 1:
                                        if (!item.getOnline_start_time().equalsIgnoreCase("N/A")) {
                                            Uri meetingURI = AssignTTAdapter.joinUri(item.getOnline_mobile_join_link());
                                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, meetingURI);
                                            context.startActivity(browserIntent);
                                        } else {
                                            Toast.makeText(context, "Your class has not been started", Toast.LENGTH_SHORT).show();
                                        }
                                        break;

                                    default:
                                        break;
                                }
                            }
                        });
                        AlertDialog alert1 = builder1.create();
                        alert1.setCancelable(true);
                        alert1.show();
                    }

                } else {

                    // Same preparation as the not-started path of the instant button: clear, fill
                    // both lists from this item, then split the time.
                    selectedClassList.clear();
                    final_subject_list.clear();

                    String classname = item.getClass_();
                    String subjectname = item.getSubject();
                    String subjectid = item.getSubjectid();
                    String chapterid = CommonValidation.getNonNullStringCustom(item.getSyllabusid(), "");
                    String chapter = CommonValidation.getNonNullStringCustom(item.getSyllabuslesson(), "");

                    String teacher = loginUserName;
                    String time = item.getTime();
                    String to = "", from = "";

                    if (!CommonValidation.isNull(time)) {
                        to = time.substring(time.indexOf("o ") + 2);

                        if (time.contains(" To")) {
                            from = time.substring(0, time.indexOf(" To"));
                        } else {
                            from = "0";
                        }
                    }

                    if (classname.contains(",")) {
                        classname = classname.replaceAll("[,]\\s+", ",");
                        List<String> final_classname_list = Arrays.asList(classname.split(","));
                        selectedClassList = new ArrayList<>(final_classname_list);
                    } else {
                        selectedClassList.add(classname);
                    }

                    if (subjectid.contains(",")) {
                        subjectid = subjectid.replaceAll("[,]\\s+", ",");
                        List<String> final_subjectid_list = Arrays.asList(subjectid.split(","));
                        final_subject_list = new ArrayList<>(final_subjectid_list);
                    } else {
                        final_subject_list.add(subjectid);
                    }

                    // This is the one call in the class that passes "Multiple Meeting Scheduler"
                    // as mode instead of "Instant Meetings".
                    startMetting(item, classname, subjectname, subjectid, chapter, chapterid, date, from, to, teacher, "Multiple Meeting Scheduler");
                }
            }
        });

        //===========================OnClick===========================//

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Selecting rows applies only to the three bulk features. A tap flips the item's
                // selected flag and rebinds every row so the tick matches. Under the other
                // features, taps on the row body do nothing.
                if (feature.equalsIgnoreCase("bulk") || feature.equalsIgnoreCase("google meet bulk") || feature.equalsIgnoreCase("microsoft teams bulk")) {

                    if (item.isSelected()) {
                        item.setSelected(false);
                    } else {
                        item.setSelected(true);
                    }
                    notifyDataSetChanged();
                }
            }
        });


        // INVISIBLE keeps the tick's space reserved, so the row layout does not shift when a row
        // is selected or cleared.
        if (feature.equalsIgnoreCase("bulk") || feature.equalsIgnoreCase("google meet bulk") || feature.equalsIgnoreCase("microsoft teams bulk")) {

            if (item.isSelected()) {
                viewHolder.cb_schedule.setVisibility(View.VISIBLE);
            } else {
                viewHolder.cb_schedule.setVisibility(View.INVISIBLE);

            }
        }

        //===========================share===========================//
        viewHolder.img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a plain-text summary from the item and the logged-in user's name and
                // offers it through the system chooser. For "09:00 To 09:45" the title ends in "/
                // 09:00-09:45". A missing time leaves both sides of the dash empty.
                String classname = item.getClass_();
                String subjectname = item.getSubject();

                String teacher = loginUserName;
                String time = item.getTime();
                String meeting_id = item.getOnline_meeting_id();
                String meeting_password = item.getOnline_meeting_password();
                String mobile_join_link = item.getOnline_mobile_join_link();
                String to = "", from = "";

                if (CommonValidation.isNull(time)) {
                } else {
                    to = time.substring(time.indexOf("o ") + 2);
                    if (time.contains(" To")) {
                        from = time.substring(0, time.indexOf(" To"));
                    } else {
                        from = "0";
                    }
                }

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "OnLine Classes");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Title : " + teacher + " / " + classname + " / " + subjectname + " / " + from + "-" + to
                        + "\n\nClass : " + classname + "\n\nTeacher : " + teacher + "\n\nSubject : " + subjectname + "\n\nDate : "
                        + date + "\n\nTime : " + time + "\n\n\n\nMeeting Id : " + meeting_id + "\n\nMeeting Password : " + meeting_password + "\n\nMeeting link : "
                        + mobile_join_link);

                context.startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });

        //===========================copy===========================//
        viewHolder.img_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the same text as the share action, placed on the clipboard as plain text
                // with the label "Thought" and confirmed with a toast.
                String classname = item.getClass_();
                String subjectname = item.getSubject();

                String teacher = loginUserName;
                String time = item.getTime();
                String meeting_id = item.getOnline_meeting_id();
                String meeting_password = item.getOnline_meeting_password();
                String mobile_join_link = item.getOnline_mobile_join_link();
                String to = "", from = "";

                if (CommonValidation.isNull(time)) {
                } else {
                    to = time.substring(time.indexOf("o ") + 2);
                    if (time.contains(" To")) {
                        from = time.substring(0, time.indexOf(" To"));
                    } else {
                        from = "0";
                    }
                }

                String copyText = "Title : " + teacher + " / " + classname + " / " + subjectname + " / " + from + "-" + to
                        + "\n\nClass : " + classname + "\n\nTeacher : " + teacher + "\n\nSubject : " + subjectname + "\n\nDate : "
                        + date + "\n\nTime : " + time + "\n\n\n\nMeeting Id : " + meeting_id + "\n\nMeeting Password : " + meeting_password + "\n\nMeeting link : "
                        + mobile_join_link;

                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Thought", copyText);
                clipboard.setPrimaryClip(clip);

                Toast.makeText(context, "Copy to Clipboard", Toast.LENGTH_SHORT).show();
            }
        });

        //===========================email===========================//
        viewHolder.img_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A row with several classes first goes through showClassDialog, which receives
                // the subject id, the online id and the mode. A single class goes straight to
                // getStudentByClassAndSubject with mode "zoom_class_tt_email".
                String classname = item.getClass_();
                String subjectid = item.getSubjectid();
                String id = item.getOnline_id();
                String subjectname = item.getSubject();

                String teacher = loginUserName;
                String time = item.getTime();
                String meeting_id = item.getOnline_meeting_id();
                String meeting_password = item.getOnline_meeting_password();
                String mobile_join_link = item.getOnline_mobile_join_link();
                String to = "", from = "";

                if (CommonValidation.isNull(time)) {
                } else {
                    to = time.substring(time.indexOf("o ") + 2);

                    if (time.contains(" To")) {
                        from = time.substring(0, time.indexOf(" To"));
                    } else {
                        from = "0";
                    }
                }

                if (classname.contains(",")) {
                    showClassDialog(classname, subjectid, id, "zoom_class_tt_email");
                } else {
                    getStudentByClassAndSubject(classname, subjectid, id, teacher, from, to, meeting_id, meeting_password, mobile_join_link, "zoom_class_tt_email");
                }
            }
        });

        //===========================sms===========================//
        viewHolder.img_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same routing as email but with mode "zoom_class_tt_sms".
                // getStudentByClassAndSubject sends SMS and email modes to the same send screen.
                String classname = item.getClass_();
                String subjectid = item.getSubjectid();
                String id = item.getOnline_id();
                String subjectname = item.getSubject();

                String teacher = loginUserName;
                String time = item.getTime();
                String meeting_id = item.getOnline_meeting_id();
                String meeting_password = item.getOnline_meeting_password();
                String mobile_join_link = item.getOnline_mobile_join_link();
                String to = "", from = "";

                if (CommonValidation.isNull(time)) {
                } else {
                    to = time.substring(time.indexOf("o ") + 2);

                    if (time.contains(" To")) {
                        from = time.substring(0, time.indexOf(" To"));
                    } else {
                        from = "0";
                    }
                }

                if (classname.contains(",")) {
                    showClassDialog(classname, subjectid, id, "zoom_class_tt_sms");
                } else {
                    getStudentByClassAndSubject(classname, subjectid, id, teacher, from, to, meeting_id, meeting_password, mobile_join_link, "zoom_class_tt_sms");
                }

            }
        });

        //===========================call===========================//
        viewHolder.img_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Mode "zoom_class_tt_call" ends in showUserList, which lists the class's students
                // with mode "call" and no message text.
                String classname = item.getClass_();
                String subjectid = item.getSubjectid();
                String id = item.getOnline_id();
                String subjectname = item.getSubject();

                String teacher = loginUserName;
                String time = item.getTime();
                String meeting_id = item.getOnline_meeting_id();
                String meeting_password = item.getOnline_meeting_password();
                String mobile_join_link = item.getOnline_mobile_join_link();
                String to = "", from = "";

                if (CommonValidation.isNull(time)) {
                } else {
                    to = time.substring(time.indexOf("o ") + 2);

                    if (time.contains(" To")) {
                        from = time.substring(0, time.indexOf(" To"));
                    } else {
                        from = "0";
                    }
                }

                if (classname.contains(",")) {
                    showClassDialog(classname, subjectid, id, "zoom_class_tt_call");
                } else {
                    getStudentByClassAndSubject(classname, subjectid, id, teacher, from, to, meeting_id, meeting_password, mobile_join_link, "zoom_class_tt_call");
                }
            }
        });

        //===========================whatsapp===========================//
        viewHolder.img_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Mode "zoom_class_tt_whatsapp" makes getStudentByClassAndSubject build a message
                // text and pass it to showUserList together with the students.
                String classname = item.getClass_();
                String subjectid = item.getSubjectid();
                String id = item.getOnline_id();
                String subjectname = item.getSubject();

                String teacher = loginUserName;
                String time = item.getTime();
                String meeting_id = item.getOnline_meeting_id();
                String meeting_password = item.getOnline_meeting_password();
                String mobile_join_link = item.getOnline_mobile_join_link();
                String to = "", from = "";

                if (CommonValidation.isNull(time)) {
                } else {
                    to = time.substring(time.indexOf("o ") + 2);

                    if (time.contains(" To")) {
                        from = time.substring(0, time.indexOf(" To"));
                    } else {
                        from = "0";
                    }
                }

                if (classname.contains(",")) {
                    showClassDialog(classname, subjectid, id, "zoom_class_tt_whatsapp");
                } else {
                    getStudentByClassAndSubject(classname, subjectid, id, teacher, from, to, meeting_id, meeting_password, mobile_join_link, "zoom_class_tt_whatsapp");
                }
            }
        });

        //===========================Menu===========================//
        viewHolder.ic_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills the shared class and subject lists for a possible delete check, then opens
                // the popup. The logged-in user's name, not the item's name, is passed on as
                // teacher.
                selectedClassList.clear();
                final_subject_list.clear();

                String id = item.getOnline_id();
                String subjectid = item.getSubjectid();
                String classname = item.getClass_();
                String subjectname = item.getSubject();
                String teacher = item.getName();

                // Same normalisation as in the meeting buttons: "7A, 7B" becomes ["7A", "7B"], and
                // a single class is added as one entry.
                if (classname.contains(",")) {
                    classname = classname.replaceAll("[,]\\s+", ",");
                    List<String> final_classname_list = Arrays.asList(classname.split(","));
                    selectedClassList = new ArrayList<>(final_classname_list);
                } else {
                    selectedClassList.add(classname);
                }

                if (subjectid.contains(",")) {
                    subjectid = subjectid.replaceAll("[,]\\s+", ",");
                    List<String> final_subjectid_list = Arrays.asList(subjectid.split(","));
                    final_subject_list = new ArrayList<>(final_subjectid_list);
                } else {
                    final_subject_list.add(subjectid);
                }

                String time = item.getTime();
                String to = "", from = "";

                if (CommonValidation.isNull(time)) {
                } else {
                    to = time.substring(time.indexOf("o ") + 2);

                    if (time.contains(" To")) {
                        from = time.substring(0, time.indexOf(" To"));
                    } else {
                        from = "0";
                    }
                }

                // position is the bind-time position, which the delete path later hands to
                // listener.onDraftClicked.
                showMenu(v, id, classname, subjectname, subjectid, date, from, to, loginUserName, position);
            }
        });

        //===========================Schedule===========================//
        viewHolder.rel_schedule_meeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Disables the button for three seconds after a tap, so quick repeated taps cannot
                // call onScheduleClicked twice. The owner does the scheduling for the given
                // position.
                viewHolder.rel_schedule_meeting.setEnabled(false);
                schesuleMeetingListener.onScheduleClicked(position);

                // Handler() binds to the looper of the current thread, which is the UI thread
                // inside a click listener, so the button is re-enabled on that thread.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        viewHolder.rel_schedule_meeting.setEnabled(true);
                        Log.d("resend", "resend1");

                    }
                }, 3000);

            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Shows assign and delete for one row. Assign goes to checkAssignInstantMeeting. Delete goes
     * to checkMeetingAvailability, which reads the shared lists the menu tap just filled.
     */
    public void showMenu(View v, final String id, final String classname, final String subjectname, final String subjectid,
                         final String date, final String from, final String to, final String teacher, final int position) {
        PopupMenu popup = new PopupMenu(context, v);
        popup.getMenuInflater().inflate(R.menu.menu_assign_instant_meeting, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.assign:
                        checkAssignInstantMeeting(classname, subjectname, subjectid, date, from, to, teacher);

                        break;
                    case R.id.delete:
                        checkMeetingAvailability(id, classname, subjectname, subjectid, date, from, to, teacher, "Instant Meetings", position);

                        break;
                }
                return false;
            }
        });

        // Each item is enabled only when its permission string is exactly "1". A user with only
        // one of the permissions sees the other item greyed out.
        if (permissionExport.equalsIgnoreCase("1")) {
            popup.getMenu().findItem(R.id.assign).setEnabled(true);
        } else {
            popup.getMenu().findItem(R.id.assign).setEnabled(false);
        }

        if (permisionDelete.equalsIgnoreCase("1")) {
            popup.getMenu().findItem(R.id.delete).setEnabled(true);
        } else {
            popup.getMenu().findItem(R.id.delete).setEnabled(false);
        }
        popup.show();
    }

    /**
     * Bottom sheet for choosing the teacher a meeting is assigned to. mode "Add" creates a new
     * assignment; any other mode updates the assignment identified by id. CommonSpinner fills the
     * spinner, and its callback keeps the name and barcode lists used to turn a picked position
     * into a barcode.
     */
    public void dialogAssignmeeting(final String classname, final String subjectname, final String subjectid,
                                    final String date, final String from, final String to, final String teacher, final String id, final String mode) {

        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_assign_instant_meeting, null);

        final TextView tv_submit = view.findViewById(R.id.tv_submit);
        final TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        sp_assigned_to = view.findViewById(R.id.spinner_assign_to);

        CommonSpinner commonSpinner = new CommonSpinner(context);
        commonSpinner.getTeacherForClassTimeTable(branch, academicyear, usertype, sp_assigned_to, "", "", false, new CommonResponseListenerAllUserWithSection() {

            @Override
            public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> nameList, List<String> usernameList, List<String> barcodeList, List<String> designationList) {
                // The callback replaces the field references with the lists it receives, so later
                // lookups by position use exactly the lists behind the spinner.
                assignToList = nameList;
                assignToBarcodeList = barcodeList;
            }
        });


        sp_assigned_to.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The barcode is looked up by getSelectedPos in assignToBarcodeList, so that list
                // must line up with the spinner's entries. Picking the "Select Teacher" entry
                // leaves the previous barcode in place.
                selectedTeacher = sp_assigned_to.getSelectedItem().toString();
                if (!selectedTeacher.equalsIgnoreCase("Select Teacher")) {

                    selectedTeacherBarcode = assignToBarcodeList.get(sp_assigned_to.getSelectedPos());

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Cancel only closes the sheet; nothing is sent.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the exact text "Select Teacher" blocks submission. The sheet stays open
                // until the assign or update request reports success and dismisses it.
                if (selectedTeacher.equalsIgnoreCase("Select Teacher")) {
                    Toast.makeText(context, "Select Teacher", Toast.LENGTH_SHORT).show();
                } else {
                    if (mode.equalsIgnoreCase("Add")) {
                        assignInstantMeeting(classname, subjectname, subjectid, date, from, to, teacher,
                                selectedTeacher, selectedTeacherBarcode, mBottomSheetDialog);
                    } else {
                        updateAssignInstantMeeting(id, classname, subjectname, subjectid, date, from, to, teacher,
                                selectedTeacher, selectedTeacherBarcode, mBottomSheetDialog);
                    }

                }
            }
        });

        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();
    }

    /**
     * Returns the adapter's own list, not a copy, so the selected flags set by row taps can be
     * read by the caller.
     */
    public List<StudentClassTTData> getStudentClassTtList() {
        return data;
    }

    /**
     * Asks check_timetable_data whether a meeting exists for the date, times, classes and
     * subjects, then opens it or continues to scheduling. The classes and subjects come from
     * selectedClassList and final_subject_list, not from the arguments, so callers fill those
     * fields first. mode only labels the log entries.
     */
    public void startMetting(StudentClassTTData item, final String classname, final String subjectname, final String subjectid, final String chapter, final String chapterid,
                             final String date, final String from, final String to, final String teacher, final String mode) {

        String burl = CommonSubdomain.getSubdomain(context);
        final ProgressDialog progressDialog = new ProgressDialog(context);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // The subdomain URL is replaced immediately; this lookup is always sent to
        // AppConfig.zoom_api.
        burl = AppConfig.zoom_api + "check_timetable_data/";
        AdminZoomApiInterface cr = CommonNetworking.getRetroClient(context, burl, false).create(AdminZoomApiInterface.class);

        Map<String, String> params = new HashMap<>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("mobileos", AppConfig.Android);
        params.put("requestos", AppConfig.Android);
        params.put("branch", branch);
        params.put("academicyear", academicyear);
        params.put("username", username);
        params.put("usertype", usertype);
        params.put("platform", AppConfig.android);
        params.put("start_time", from);
        params.put("end_time", to);
        params.put("date", date);

        Call<StudentClassTtZoomJsonResponse> call1 = cr.getMeetingData(params, selectedClassList, final_subject_list);
        call1.enqueue(new Callback<StudentClassTtZoomJsonResponse>() {

            @Override
            public void onResponse(Call<StudentClassTtZoomJsonResponse> call, Response<StudentClassTtZoomJsonResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // An unsuccessful HTTP status only closes the progress dialog. An error flag of
                // true is treated as no running class and only shows a toast.
                if (response.isSuccessful()) {

                    boolean error = response.body().getError();

                    if (error == true) {
                        Toast.makeText(context, "Your class has not been started", Toast.LENGTH_LONG).show();
                    } else {
                        teacherdata = response.body().getResult();

                        // A non-empty result means a meeting exists. Only the first entry's id,
                        // password, host and link are kept, however many entries come back.
                        if (teacherdata.size() > 0) {

                            for (int i = 0; i < teacherdata.size(); i++) {
                                meeting_id = teacherdata.get(0).getMeetingId();
                                meeting_password = teacherdata.get(0).getMeetingPassword();
                                meeting_host = teacherdata.get(0).getHost();
                                mobile_join_link = teacherdata.get(0).getMobile_join_link();
                            }

                            if (feature.contains("google meet")) {
                                String url = mobile_join_link;

                                Uri webpage = Uri.parse(url);
                                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                                    webpage = Uri.parse("http://" + url);
                                }
                                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                                context.startActivity(intent);
                            } else if (feature.contains("microsoft teams")) {
                                String url = mobile_join_link;

                                Uri webpage = Uri.parse(url);
                                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                                    webpage = Uri.parse("http://" + url);
                                }
                                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                                context.startActivity(intent);
                            } else if (meeting_host.equalsIgnoreCase(loginUserName)) {

                                String classname1 = CommonValidation.getNonNullStringCustom(classname, "");
                                String subjectname1 = CommonValidation.getNonNullStringCustom(subjectname, "");
                                String message = "has Start " + mode + " " + classname1 + " (" + subjectname1 + ")";
                                String studentid = CommonValidation.getNonNullStringCustom(teacherdata.get(0).getFeatureid(), "");

                                CommonLogsEntry.insertLogEntry(context, mode, "Start Meeting", message, studentid);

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

                                // If someone else hosts, the user must confirm first. Yes logs a
                                // join entry and opens the same activity in "start_meeting" mode,
                                // without the SDK login check.
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setIcon(R.mipmap.milgrasplogo);
                                builder.setMessage("This meeting is scheduled by " + meeting_host + ". are you sure you want to start or join this meeting ?")
                                        .setTitle("");

                                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {

                                        String classname1 = CommonValidation.getNonNullStringCustom(classname, "");
                                        String subjectname1 = CommonValidation.getNonNullStringCustom(subjectname, "");
                                        String message = "has Join " + mode + " " + classname1 + " Subject : " + subjectname1;
                                        String studentid = CommonValidation.getNonNullStringCustom(teacherdata.get(0).getFeatureid(), "");

                                        CommonLogsEntry.insertLogEntry(context, mode, "Start Meeting", message, studentid);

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
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();

                            }
                        } else {

                            // No meeting exists yet. The web-meeting features and any unrecognised
                            // feature pass this single item to AdminClassTTScheduleMeetingActivity
                            // through RealmApplicationClass.classList, which is cleared first so
                            // only this row is handed over, with counter reset to 0.
                            if (feature.contains("google meet")) {

                                RealmApplicationClass.getInstance().classList.clear();
                                RealmApplicationClass.getInstance().classList.add(item);

                                Intent intent1 = new Intent(context, AdminClassTTScheduleMeetingActivity.class);

                                RealmApplicationClass.getInstance().counter = 0;

                                Bundle bundle = new Bundle();
                                bundle.putString("date", date);
                                bundle.putString("feature", feature);
                                intent1.putExtras(bundle);

                                context.startActivity(intent1);

                            } else if (feature.contains("microsoft teams")) {

                                RealmApplicationClass.getInstance().classList.clear();
                                RealmApplicationClass.getInstance().classList.add(item);

                                Intent intent1 = new Intent(context, AdminClassTTScheduleMeetingActivity.class);

                                RealmApplicationClass.getInstance().counter = 0;

                                Bundle bundle = new Bundle();
                                bundle.putString("date", date);
                                bundle.putString("feature", feature);
                                intent1.putExtras(bundle);

                                context.startActivity(intent1);

                            } else if (feature.equalsIgnoreCase("instant")) {

                                String classname1 = CommonValidation.getNonNullStringCustom(classname, "");
                                String subjectname1 = CommonValidation.getNonNullStringCustom(subjectname, "");
                                String message = "has Start " + mode + " " + classname1 + " (" + subjectname1 + ")";
                                String studentid = CommonValidation.getNonNullStringCustom(item.getId(), "");

                                CommonLogsEntry.insertLogEntry(context, mode, "Start Meeting", message, studentid);

                                Intent intent1 = new Intent(context, LoginUserStartInstantMeetingActivity.class);

                                Bundle bundle = new Bundle();
                                bundle.putString("mode", "instant_meeting");
                                bundle.putString("meeting_user_name", loginUserName);
                                bundle.putString("class", classname);
                                bundle.putString("subject_id", subjectid);
                                bundle.putString("chapter_id", chapterid);
                                bundle.putString("subject", subjectname);
                                bundle.putString("chapter", chapter);
                                bundle.putString("date", date);
                                bundle.putString("start_time", from);
                                bundle.putString("end_time", to);
                                bundle.putString("teacher", teacher);
                                bundle.putString("is_teacher", is_teacher);
                                intent1.putExtras(bundle);
                                context.startActivity(intent1);

                            } else {
                                RealmApplicationClass.getInstance().classList.clear();
                                RealmApplicationClass.getInstance().classList.add(item);

                                Intent intent1 = new Intent(context, AdminClassTTScheduleMeetingActivity.class);

                                RealmApplicationClass.getInstance().counter = 0;

                                Bundle bundle = new Bundle();
                                bundle.putString("date", date);
                                bundle.putString("feature", feature);
                                intent1.putExtras(bundle);

                                context.startActivity(intent1);

                            }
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
     * Fetches the students of one class for one subject, then routes by mode. SMS and email open
     * AdminZoomSendSmsEmailActivity with comma-joined barcodes; call and whatsapp open
     * showUserList. classname must name a single class; rows with several classes go through
     * showClassDialog instead.
     */
    public void getStudentByClassAndSubject(final String classname, final String subjectid, final String id, final String teacher, final String from, final String to,
                                            final String meeting_id, final String meeting_password, final String meeting_link, final String mode) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        final List<String> barcode_list = new ArrayList<>();

        barcode_list.clear();

        burl = CommonSubdomain.getSubdomain(context);
        StringRequest strReq = new StringRequest(Request.Method.POST, burl + AppConfig.homeworkcontroller + "StudentNamePassSubject/", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Spinner Data", "Spinner Response: " + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean error = jsonObject.getBoolean("error");

                    // On success the barcodes are collected in server order and joined with commas
                    // below, so ["S1", "S2"] becomes "S1,S2".
                    if (!error) {

                        JSONArray result = jsonObject.getJSONArray("result");

                        for (int j = 0; j < result.length(); j++) {

                            JSONObject c = result.getJSONObject(j);

                            String barcode = c.getString("barcode");
                            String firstname = c.getString("firstname");
                            String lastname = c.getString("lastname");
                            String classstd = c.getString("class");

                            String replace1 = "&nbsp;";
                            String replace2 = "&nbsp;";

                            // Server values may carry "&nbsp;" entities, which are turned back
                            // into spaces.
                            if (barcode.contains(replace1)) {
                                barcode = barcode.replace(replace1, " ");
                            }

                            if (classstd.contains(replace2)) {
                                classstd.replace(replace2, " ");
                            }

                            barcode_list.add(barcode);
                        }

                        // type carries the mode, so the target screen receives either
                        // "zoom_class_tt_sms" or "zoom_class_tt_email". designation is sent as an
                        // empty string.
                        if (mode.equalsIgnoreCase("zoom_class_tt_sms") || mode.equalsIgnoreCase("zoom_class_tt_email")) {
                            String barcode_list1 = TextUtils.join(",", barcode_list);
                            String designation = "";

                            Intent intent = new Intent(context, AdminZoomSendSmsEmailActivity.class);

                            Bundle bundle = new Bundle();
                            bundle.putString("id", id);
                            bundle.putString("type", mode);
                            bundle.putString("student", barcode_list1);
                            bundle.putString("designation", designation);
                            intent.putExtras(bundle);

                            context.startActivity(intent);

                        } else if (mode.equalsIgnoreCase("zoom_class_tt_call")) {
                            String barcode_list1 = TextUtils.join(",", barcode_list);

                            showUserList(barcode_list1, "student", "call", "");

                        } else if (mode.equalsIgnoreCase("zoom_class_tt_whatsapp")) {
                            String barcode_list1 = TextUtils.join(",", barcode_list);

                            String message = "Title : " + teacher + " / " + classname + " / " + subjectid + " / " + from + "-" + to
                                    + "\n\nClass : " + classname + "\n\nTeacher : " + teacher
                                    + "\n\nSubject : " + from + "\n\nDate : " + date + "\n\nTime : " + to + "\n\nMeeting Id : "
                                    + meeting_id + "\n\nMeeting Password : " + meeting_password
                                    + "\n\nMeeting Link : " + meeting_link;

                            // The prepared text goes to showUserList as its data argument, which
                            // passes it to AdminZoomUserAdapter together with mode "whatsapp".
                            showUserList(barcode_list1, "student", "whatsapp", message);
                        }

                    } else {
                        // A server-side error is only logged. The progress dialog is already
                        // closed and the user sees no message.
                        Log.d("Spinnner", "" + jsonObject.getString("error_msg"));
                    }

                } catch (JSONException e) {
                    // A reply that is not valid JSON closes the progress dialog and shows a
                    // generic error.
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

                // Subject ids are sent with indexed keys, so the single subjectid passed in is
                // sent as subject_id[0].
                List<String> csubjectidlist = new ArrayList<>();
                csubjectidlist.add(subjectid);

                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("classname", classname);

                for (int i = 0; i < csubjectidlist.size(); i++) {
                    params.put("subject_id[" + i + "]", csubjectidlist.get(i));
                }

                return params;
            }

        };

        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }

    /**
     * Lets the user pick one class from a comma-separated class string.
     * AdminZoomTeacherClassAdapter receives the classes together with subjectid, id and mode. The
     * list appears only when more than one class results: "7A, " normalises to "7A," and splits to
     * ["7A"], so the no-data view and a toast appear instead.
     */
    public void showClassDialog(String classname, final String subjectid, final String id, final String mode) {

        List<String> final_classname_list = new ArrayList<>();

        if (classname.contains(",")) {
            classname = classname.replaceAll("[,]\\s+", ",");
            List<String> fruits_list = Arrays.asList(classname.split(","));
            final_classname_list = new ArrayList<>(fruits_list);
        } else {
            final_classname_list.add(classname);
        }

        List<TeacherClassData> teacherClassList = new ArrayList<>();

        for (int i = 0; i < final_classname_list.size(); i++) {
            TeacherClassData teacherClassData = new TeacherClassData(final_classname_list.get(i));
            teacherClassList.add(teacherClassData);
        }

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(context);
        LayoutInflater factory = LayoutInflater.from(context);
        // Reuses the fragment_admin_zoom_upcoming layout for its recycler view and its empty-state
        // view. The swipe refresh is switched off, since the list is built locally.
        View sendSyllabusView = factory.inflate(R.layout.fragment_admin_zoom_upcoming, null);
        burl = CommonSubdomain.getSubdomain(context);
        LinearLayout nodatafoundview = sendSyllabusView.findViewById(R.id.nodatafoundview);
        LinearLayout loadMoreProgress = sendSyllabusView.findViewById(R.id.loadMoreProgress);
        SwipeRefreshLayout swipe_refresh_layout = sendSyllabusView.findViewById(R.id.swipe_refresh_layout);
        RecyclerView recyle_halldetail = sendSyllabusView.findViewById(R.id.recycler_view);

        recyle_halldetail.setLayoutManager(new LinearLayoutManager(context));
        recyle_halldetail.setHasFixedSize(true);
        recyle_halldetail.setLayoutManager(new LinearLayoutManager(context));
        swipe_refresh_layout.setRefreshing(false);

        if (teacherClassList.size() > 1) {
            recyle_halldetail.setVisibility(View.VISIBLE);
            nodatafoundview.setVisibility(View.GONE);

            AdminZoomTeacherClassAdapter adminRecycularViewActivity = new AdminZoomTeacherClassAdapter(context, teacherClassList, subjectid, id, mode);
            recyle_halldetail.setAdapter(adminRecycularViewActivity);

        } else {
            recyle_halldetail.setVisibility(View.GONE);
            nodatafoundview.setVisibility(View.VISIBLE);
            Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show();
        }

        // Ok only closes the dialog; the dialog itself sends nothing.
        alert.setTitle("Select Class").setView(sendSyllabusView).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        alert.show();
    }

    /**
     * Opens a dialog listing the students for the given barcodes. getStudentDetails clears
     * zoomUserDataList and queues the request, and only then is the adapter created over that same
     * list. The response handler calls notifyDataSetChanged on userAdapter, so it needs
     * userAdapter to have been set by then.
     */
    public void showUserList(String user_barcode, String type, String mode, String data) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_admin_zoom_upcoming, null);
        RecyclerView recyle_halldetail = view.findViewById(R.id.recycler_view);

        getStudentDetails(user_barcode);
        userAdapter = new AdminZoomUserAdapter(context, zoomUserDataList, mode, data);
        recyle_halldetail.setHasFixedSize(true);
        recyle_halldetail.setItemAnimator(new DefaultItemAnimator());
        recyle_halldetail.setLayoutManager(new LinearLayoutManager(context));
        recyle_halldetail.setAdapter(userAdapter);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle("");
        alertDialogBuilder.setView(view).setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        alertDialogBuilder.show();
    }

    /**
     * Posts a comma-joined barcode list to getMultipleStudentsByBarcode and rebuilds
     * zoomUserDataList and studentEmailList from the reply. Both lists are cleared before the
     * request is queued, so the dialog opens empty and fills when the reply arrives.
     */
    public void getStudentDetails(final String barcode) {
        zoomUserDataList.clear();
        studentEmailList.clear();
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.mobile_common_api + "getMultipleStudentsByBarcode";
        StringRequest strReq = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject jobj = new JSONObject(response);

                    // error is read as text, so both a JSON string "false" and a JSON boolean
                    // false pass this check.
                    if (jobj.getString("error").equalsIgnoreCase("false")) {

                        JSONArray result = jobj.getJSONArray("result");

                        for (int j = 0; j < result.length(); j++) {

                            JSONObject c = result.getJSONObject(j);

                            String barcode = c.getString("barcode");
                            // The name is the first and last name joined by a space. mobile1
                            // becomes the phone number and s_pic the image passed to
                            // AdminZoomUserData.
                            String name = c.getString("firstname") + " " + c.getString("lastname");
                            String classstd = c.getString("class");
                            String phoneno = c.getString("mobile1");
                            String email = c.getString("email");
                            String img = c.getString("s_pic");

                            AdminZoomUserData adminZoomUserData = new AdminZoomUserData(name, img, classstd, phoneno, barcode, email);
                            zoomUserDataList.add(adminZoomUserData);

                            studentEmailList.add(email);

                        }
                        userAdapter.notifyDataSetChanged();
                    } else {
                        // Any error value other than "false" shows a toast. A malformed reply is
                        // only logged, leaving the list empty.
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
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("barcode", barcode);
                return params;
            }
        };

        // Volley retry policy: a 300000 ms timeout, up to 5 retries, and backoff multiplier 1.
        // With that multiplier Volley adds the current timeout to itself after each attempt, so
        // the timeout goes 300 s, 600 s, 1200 s and so on.
        strReq.setRetryPolicy(new DefaultRetryPolicy(300000, 5,  1f));
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }

    /**
     * Loads all teachers from OnlineClasses/getallteacher/ into the index-aligned name and barcode
     * lists and shows the names in sp_assigned_to. It reads that field when the reply arrives, so
     * a sheet from dialogAssignmeeting must already exist. When offline it clears the lists and
     * sends nothing.
     */
    public void getTeacherForClassTimeTable() {
        assignToList.clear();
        assignToBarcodeList.clear();

        if (CommonInternetChecker.isOnline(context)) {
            String burl = CommonSubdomain.getSubdomain(context);

            StringRequest strReq = new StringRequest(Request.Method.POST, burl + "OnlineClasses/getallteacher/", new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("Spinner Data", "Spinner Response: " + response);

                    try {

                        JSONObject jobj = new JSONObject(response);

                        boolean error = jobj.getBoolean("error");

                        if (error == false) {

                            JSONArray result = jobj.getJSONArray("result");

                            // An empty result leaves both lists empty and the spinner's adapter
                            // unchanged.
                            if (result.length() > 0) {

                                for (int j = 0; j < result.length(); j++) {

                                    JSONObject c = result.getJSONObject(j);

                                    String barcode = c.getString("barcode");

                                    String name = c.getString("name");
                                    String replace1 = "&nbsp;";

                                    // Names can arrive with "&nbsp;" entities, which are turned
                                    // back into spaces before being shown.
                                    if (name.contains(replace1)) {
                                        name = name.replace(replace1, " ");
                                    }

                                    assignToList.add(name);
                                    assignToBarcodeList.add(barcode);
                                }

                                ArrayAdapter aa = new ArrayAdapter(context, android.R.layout.simple_spinner_item, assignToList);
                                // Drop down layout style - list view with radio button
                                aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                // attaching data adapter to spinner
                                sp_assigned_to.setAdapter(aa);
                            }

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
                    Map<String, String> params = new HashMap<>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);

                    return params;
                }

            };

            RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
            requestQueue.add(strReq);
        }
    }

    /**
     * Changes the assignment identified by id to assign_to. Success closes the sheet and shows a
     * toast. An error flag leaves the sheet open with no message, and network or parse errors show
     * a generic toast. When offline, nothing is sent and nothing is shown.
     */
    public void updateAssignInstantMeeting(final String id, final String classname, final String subjectname, final String subjectid, final String date,
                                           final String from, final String to, final String teacher, final String assign_to, final String assign_to_barcode, final BottomSheetDialog mBottomSheetDialog) {

        if (CommonInternetChecker.isOnline(context)) {


            String burl = CommonSubdomain.getSubdomain(context);
            StringRequest strReq = new StringRequest(Request.Method.POST, burl + "OnlineClasses/updateAssignedInstantMeeting/", new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("Spinner Data", "Spinner Response: " + response);
                    try {
                        JSONObject jobj = new JSONObject(response);

                        boolean error = jobj.getBoolean("error");

                        if (error == false) {
                            mBottomSheetDialog.dismiss();
                            Toast.makeText(context, "Assigned Successfully", Toast.LENGTH_SHORT).show();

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
                    Map<String, String> params = new HashMap<>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);
                    params.put("username", username);
                    params.put("id", id);
                    params.put("start_time", from);
                    params.put("end_time", to);
                    params.put("date", date);
                    params.put("class", classname);
                    params.put("subject", subjectname);
                    params.put("subject_id", subjectid);
                    params.put("teacher", teacher);
                    params.put("assign_to", assign_to);
                    params.put("assign_to_barcode", assign_to_barcode);
                    params.put("platform", AppConfig.Android);

                    return params;
                }

            };

            RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
            requestQueue.add(strReq);
        }

    }

    /**
     * Creates a new assignment of this class slot to assign_to. Success, error and offline
     * handling match updateAssignInstantMeeting, but no id is sent.
     */
    public void assignInstantMeeting(final String classname, final String subjectname, final String subjectid, final String date,
                                     final String from, final String to, final String teacher, final String assign_to, final String assign_to_barcode, final BottomSheetDialog mBottomSheetDialog) {

        if (CommonInternetChecker.isOnline(context)) {


            String burl = CommonSubdomain.getSubdomain(context);
            StringRequest strReq = new StringRequest(Request.Method.POST, burl + "OnlineClasses/assignInstantMeeting/", new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("Spinner Data", "Spinner Response: " + response);
                    try {
                        JSONObject jobj = new JSONObject(response);

                        boolean error = jobj.getBoolean("error");

                        if (error == false) {
                            mBottomSheetDialog.dismiss();
                            Toast.makeText(context, "Assigned Successfully", Toast.LENGTH_SHORT).show();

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
                    Map<String, String> params = new HashMap<>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);
                    params.put("username", username);
                    params.put("start_time", from);
                    params.put("end_time", to);
                    params.put("date", date);
                    params.put("class", classname);
                    params.put("subject", subjectname);
                    params.put("subject_id", subjectid);
                    params.put("teacher", teacher);
                    params.put("assign_to", assign_to);
                    params.put("assign_to_barcode", assign_to_barcode);
                    params.put("platform", AppConfig.Android);

                    return params;
                }

            };

            RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
            requestQueue.add(strReq);
        }

    }

    /**
     * Asks the server whether this class slot already has an assigned teacher before opening the
     * assign sheet. error false opens the sheet in "Add" mode with an empty id. error true is the
     * case where the reply carries assigned_to and an id, and confirming opens the sheet in
     * "Update" mode for that id.
     */
    public void checkAssignInstantMeeting(final String classname, final String subjectname, final String subjectid, final String date,
                                          final String from, final String to, final String teacher) {

        if (CommonInternetChecker.isOnline(context)) {


            String burl = CommonSubdomain.getSubdomain(context);
            StringRequest strReq = new StringRequest(Request.Method.POST, burl + "OnlineClasses/checkAssignedInstantMeeting/", new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("Spinner Data", "Spinner Response: " + response);
                    try {
                        JSONObject jobj = new JSONObject(response);

                        boolean error = jobj.getBoolean("error");

                        if (error == false) {
                            dialogAssignmeeting(classname, subjectname, subjectid, date, from, to, teacher, "", "Add");

                        } else {

                            String assigned_to = jobj.getString("assigned_to");
                            String assign_id = jobj.getString("id");

                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setIcon(R.mipmap.milgrasplogo);
                            builder.setMessage("This meeting is assigned to " + assigned_to + ". are you sure you want to assign again ?")
                                    .setTitle("");

                            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialogAssignmeeting(classname, subjectname, subjectid, date, from, to, teacher, assign_id, "Update");
                                    dialog.dismiss();
                                }
                            });
                            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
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
                    // Only the date, times, class and subject name identify the slot here.
                    // subject_id, teacher and the assignee are sent later with the assign or
                    // update call.
                    Map<String, String> params = new HashMap<>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);
                    params.put("start_time", from);
                    params.put("end_time", to);
                    params.put("date", date);
                    params.put("class", classname);
                    params.put("subject", subjectname);
                    params.put("platform", AppConfig.Android);

                    return params;
                }

            };

            RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
            requestQueue.add(strReq);
        }

    }

    //==================================Delete Interface====================
    public interface DeleteAdapterListener {
        void onDraftClicked(int position);
    }

    /**
     * Called from the schedule button with the bound position; this adapter does no scheduling of
     * its own for that button.
     */
    public interface ScheduleMeetingAdapterListener {
        void onScheduleClicked(int position);
    }

    //==================================Delete Meeting=======================

    public void dialogDeleteInstantMeeting(final String id, final int position) {

        // Confirmation before deleting. Yes passes the dialog along so deleteInstantMeeting can
        // dismiss it after a success.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setMessage("Are you sure you want delete this meeting ?")
                .setTitle("Delete");

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id1) {
                deleteInstantMeeting(id, dialog, position);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.create().show();

    }

    /**
     * Deletes the meeting identified by id on the server. On success it shows a toast, dismisses
     * the dialog and passes position to listener.onDraftClicked so the owner can update its rows.
     * An error flag shows nothing; when offline no request is made.
     */
    public void deleteInstantMeeting(final String id, final DialogInterface dialog, final int position) {

        if (CommonInternetChecker.isOnline(context)) {


            String burl = CommonSubdomain.getSubdomain(context);
            StringRequest strReq = new StringRequest(Request.Method.POST, burl + "OnlineClasses/delete_instant_meeting_by_id/", new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("Spinner Data", "Spinner Response: " + response);
                    try {
                        JSONObject jobj = new JSONObject(response);

                        boolean error = jobj.getBoolean("error");

                        if (error == false) {

                            Toast.makeText(context, "Deleted Successfully", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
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
                    Map<String, String> params = new HashMap<>();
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
            requestQueue.add(strReq);
        }

    }

    //==================================Check Meeting for Delete=======================
    public void checkMeetingAvailability(final String id, final String classname, final String subjectname, final String subjectid, final String date,
                                         final String from, final String to, final String teacher, final String mode, final int position) {

        // Runs the same check_timetable_data lookup as startMetting, using the shared lists filled
        // by the menu tap. The delete dialog is offered only when a meeting exists; an error flag
        // or an empty result shows "class is not scheduled". id and position pass through
        // unchanged to the delete.
        String burl = CommonSubdomain.getSubdomain(context);
        final ProgressDialog progressDialog = new ProgressDialog(context);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        burl = AppConfig.zoom_api + "check_timetable_data/";
        AdminZoomApiInterface cr = CommonNetworking.getRetroClient(context, burl, false).create(AdminZoomApiInterface.class);

        Map<String, String> params = new HashMap<>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("mobileos", AppConfig.Android);
        params.put("requestos", AppConfig.Android);
        params.put("branch", branch);
        params.put("academicyear", academicyear);
        params.put("username", username);
        params.put("usertype", usertype);
        params.put("platform", AppConfig.android);
        params.put("start_time", from);
        params.put("end_time", to);
        params.put("date", date);

        Call<StudentClassTtZoomJsonResponse> call1 = cr.getMeetingData(params, selectedClassList, final_subject_list);
        call1.enqueue(new Callback<StudentClassTtZoomJsonResponse>() {

            @Override
            public void onResponse(Call<StudentClassTtZoomJsonResponse> call, Response<StudentClassTtZoomJsonResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {

                    boolean error = response.body().getError();

                    if (error == true) {
                        Toast.makeText(context, "class is not scheduled", Toast.LENGTH_LONG).show();
                    } else {
                        // This replaces the shared teacherdata too, so a startMetting confirm
                        // dialog still open at this point would read this result.
                        teacherdata = response.body().getResult();

                        if (teacherdata.size() > 0) {


                            dialogDeleteInstantMeeting(id, position);

                        } else {

                            Toast.makeText(context, "class is not scheduled", Toast.LENGTH_LONG).show();
                        }

                    }

                }
            }

            @Override
            public void onFailure(Call<StudentClassTtZoomJsonResponse> call, Throwable t) {
                // Failure handling matches startMetting: a generic toast every time, plus a
                // slow-connection notice for socket timeouts.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * The field initializers call itemView.findViewById. They run right after super(itemView) in
     * the constructor, so itemView is already set. colorFade holds the row's running pulse so
     * onBindViewHolder can cancel it on the next bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_subject = itemView.findViewById(R.id.tv_subjectf);
        TextView classdiv = itemView.findViewById(R.id.tv_classf);
        TextView tv_timefrom = itemView.findViewById(R.id.tv_time_from);
        TextView tv_timeto = itemView.findViewById(R.id.tv_time_to);
        ImageView img_push;

        TextView tv_teacher_label = itemView.findViewById(R.id.tv_teacher_label);
        TextView tv_teacherf = itemView.findViewById(R.id.tv_teacherf);

        TextView tv_hosted_by = itemView.findViewById(R.id.tv_hosted_by);
        TextView tv_meeting_password, tv_meeting_id;
        RelativeLayout rel_schedule_meeting, rel_instant_meeting, rel_bulk_meeting, rel_right, layoutIdPasswordLabel, layoutIdPassword, layout_bottom_line;
        LinearLayout layout_bottom_menu;
        ImageView cb_schedule;
        ObjectAnimator colorFade;
        ImageView ic_menu, img_share, img_copy, img_sms, img_email, img_call, img_whatsapp;

        public ViewHolder(View itemView) {
            super(itemView);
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
}
