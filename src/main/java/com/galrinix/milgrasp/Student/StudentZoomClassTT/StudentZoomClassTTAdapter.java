/*
 * Binds one day's timetable entries to a RecyclerView as break rows and lecture rows, and lets a
 * Student or Parent join a lecture's online meeting. Each lecture bind reloads the logged-in
 * user's session values, splits the row's time text into start and end, and, when the adapter's
 * date is today, shows a join button and a pulsing highlight from ten minutes before the start
 * until the end time. A join tap writes a log entry, then either views the row's stored mobile
 * join link or fills the shared class and subject lists and calls joinMeeting. joinMeeting sends
 * those lists and the session values to a timetable-check endpoint, then views the returned link
 * for Google Meet or Microsoft Teams features or starts the Zoom join activity otherwise. Rows
 * listing several comma-separated teachers show a count badge that opens a dialog listing them.
 */
package com.galrinix.milgrasp.Student.StudentZoomClassTT;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminZoomClass.AssignTTAdapter;
import com.galrinix.milgrasp.Admin.AdminClassTT.AdminClassTTTeachersListAdapter;
import com.galrinix.milgrasp.Admin.AdminSecurity.CommonLogsEntry;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.APIUserStartJoinMeetingActivity;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomApiInterface;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTData;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.zoom.sdk.ZoomSDK;

/**
 * One adapter instance keeps user and join state in fields shared by every row, so the most
 * recently bound or tapped row decides values such as classvalue, selectedClassList,
 * final_subject_list and loginUserName when joinMeeting reads them.
 */
public class StudentZoomClassTTAdapter extends  RecyclerView.Adapter{
    private static final int PERMISSION_REQUEST_CODE = 1;


    /**
     * View type codes returned by getItemViewType and switched on by both onCreateViewHolder and
     * onBindViewHolder, so the holder class created always matches the cast made when binding.
     */
    public final static int TYPE_LECTURE = 0;
    public final static int TYPE_BREAK = 1;

    Context context;
    /**
     * Session values that configureViewHolderLecture reloads from UserDataSQLite on every lecture
     * bind and joinMeeting sends to the server; loginUserName starts as the stored name and
     * joinMeeting replaces it with a composed display name just before a Zoom join.
     */
    String branch, usertype, username, academicyear, department, loginUserName;
    private List<StudentClassTTData> studentClassTTDataList;
    private List<StudentClassTTData> selectedStudentClassTTDataList = new ArrayList<>();
    /**
     * date is the timetable day as dd/MM/yyyy text and is compared as a string with today's date,
     * so only that exact format lets join buttons appear. classvalue and student_barcode come from
     * the selected child for a Parent or from the user's own record for a Student, and stay empty
     * for any other user type.
     */
    String burl,date,classvalue="",student_barcode="";
    /**
     * Read only when a break holder is constructed, not on each bind.
     */
    boolean  isShowBreak;
    /**
     * Chooses which join button a lecture row shows and, in joinMeeting, whether the returned link
     * is viewed directly or the Zoom join activity is started.
     */
    String feature="";
    /**
     * Result rows of the latest check_timetable_data call; joinMeeting clears it before each
     * request and replaces it from the response.
     */
    List<ZoomClassTtData> data = new ArrayList<>();
    /**
     * Filled from the first element of the latest joinMeeting result and passed on to the meeting
     * join screen or viewed as a link.
     */
    String meeting_id="";
    String meeting_password="", mobile_join_link="";
    private ZoomSDK mZoomSDK;
    /**
     * Request lists that the join click handlers rebuild from the tapped row just before calling
     * joinMeeting, which sends them alongside the form map; showTeachersDialog also rebuilds
     * selectedClassList from classvalue.
     */
    List<String> selectedClassList = new ArrayList<>();
    List<String>final_barcode_list;
    List<String>final_subject_list = new ArrayList<>();
    List<String>finalchapterid_list;
    UserDataSQLite userDataSQLite;

    /**
     * Keeps the caller's list as the adapter's backing data and resolves the subdomain once here;
     * showTeachersDialog looks it up again each time it runs.
     */
    public StudentZoomClassTTAdapter(Context context, List<StudentClassTTData> studentNotesDataList,
                                     boolean isShowBreak, String date,  String feature){
        this.studentClassTTDataList = studentNotesDataList;
        this.context = context;
        this.burl= CommonSubdomain.getSubdomain(context);
        this.isShowBreak = isShowBreak;
        this.date=date;
        this.feature=feature;
        userDataSQLite = new UserDataSQLite(context);


    }
    /**
     * Static because it needs nothing from the adapter. pulseAnim stays on the holder so that a
     * later bind of the same recycled view can find and cancel the animator started for its
     * previous row.
     */
    public static class ViewHolderLecture extends RecyclerView.ViewHolder {
        TextView tv_classf,tv_subjectf,tv_teacherf,classname,subject2;
        TextView tv_teacher_more,tv_teacher_more_pic;
        RelativeLayout rel_bulk_meeting,rel_instant_meeting;
        ImageView ic_profile,ic_profile2,cb_schedule;
        TextView timefrom,timeto,sendhomeworkbtn,tv_meeting_password,tv_meeting_id;
        RelativeLayout layoutIdPassword, layoutIdPasswordLabel,rel_right;
        ObjectAnimator pulseAnim;
        public ViewHolderLecture(View itemView) {
            super(itemView);

            tv_classf = itemView.findViewById(R.id.tv_classf);
            tv_subjectf = itemView.findViewById(R.id.tv_subjectf);
            tv_teacherf = itemView.findViewById(R.id.tv_teacherf);
            tv_teacher_more = itemView.findViewById(R.id.tv_teacher_more);
            tv_teacher_more_pic = itemView.findViewById(R.id.tv_teacher_more_pic);
            ic_profile = itemView.findViewById(R.id.ic_profile);
            ic_profile2 = itemView.findViewById(R.id.ic_profile2);
            timefrom =  itemView.findViewById(R.id.tv_time_from);
            timeto =  itemView.findViewById(R.id.tv_time_to);
            sendhomeworkbtn =  itemView.findViewById(R.id.send_homework_btn);
            layoutIdPassword =  itemView.findViewById(R.id.layoutIdPassword);
            layoutIdPasswordLabel =  itemView.findViewById(R.id.layoutIdPasswordLabel);
            tv_meeting_password =  itemView.findViewById(R.id.tv_meeting_password);
            tv_meeting_id =  itemView.findViewById(R.id.tv_meeting_id);
            classname = itemView.findViewById(R.id.tv_total_lecs_view);
            subject2 = itemView.findViewById(R.id.subject);
            rel_bulk_meeting = itemView.findViewById(R.id.rel_bulk_meeting);
            rel_instant_meeting = itemView.findViewById(R.id.rel_instant_meeting);
            rel_right = itemView.findViewById(R.id.rel_right);
        }
    }
    /**
     * Non-static so it can read the adapter's isShowBreak; the break view's visibility is applied
     * once when the holder is created and is not touched again in configureViewHolderBreak.
     */
    public class ViewHolderBreak extends RecyclerView.ViewHolder {
        LinearLayout breakView;
        TextView tvBreak;
        TextView tvbreaktimefrom,tvbreaktimeto,tvBreakTime;
        public ViewHolderBreak(View itemView) {
            super(itemView);

            breakView =  itemView.findViewById(R.id.breakView);
            tvBreak  = itemView.findViewById(R.id.tvBreak);
            tvBreakTime  = itemView.findViewById(R.id.tvBreakTime);
            tvbreaktimefrom = itemView.findViewById(R.id.tvbreaktimefrom);
            tvbreaktimeto = itemView.findViewById(R.id.tvbreaktimeto);

            if(isShowBreak) {
                breakView.setVisibility(View.VISIBLE);
            } else {
                breakView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The comparison is exact and case-sensitive: only "Yes" makes a break row, and any other
        // value, including "yes", gives a lecture row.
        if(studentClassTTDataList.get(position).getIsbreakorroom().equals("Yes")) {
            return TYPE_BREAK;
        } else {
            return TYPE_LECTURE;
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_LECTURE:
                View v0 = inflater.inflate(R.layout.layout_student_zoom_class_tt_single_row, parent, false);
                viewHolder = new ViewHolderLecture(v0);
                break;
            case TYPE_BREAK:
                View v1 = inflater.inflate(R.layout.class_tt_break_single_view, parent, false);
                viewHolder = new ViewHolderBreak(v1);
                break;
            default:
                viewHolder = new ViewHolderLecture(inflater.inflate(R.layout.layout_student_zoom_class_tt_single_row, parent, false));
                break;
        }
        return viewHolder;

    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (holder.getItemViewType()) {
            case TYPE_LECTURE:
                configureViewHolderLecture((ViewHolderLecture) holder, position);
                break;
            case TYPE_BREAK:
                configureViewHolderBreak((ViewHolderBreak) holder, position);
                break;
            default:
                configureViewHolderLecture((ViewHolderLecture) holder, position);
                break;
        }



    }

    @Override
    public int getItemCount() {
        return studentClassTTDataList.size();
    }



    /**
     * Binds a lecture row in a fixed order: session values, time split, feature-based button
     * visibility, the live-window check, the ended-class colouring, the teacher display, and
     * finally the join click handlers that capture this row's data.
     */
    private void configureViewHolderLecture(final ViewHolderLecture holder, final int position) {

        // Recreated and reread on every bind, so each row reflects the user currently stored on
        // the device, including a Parent's latest child selection.
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear= userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();
        loginUserName = userDataSQLite.getName();

        // Matched case-sensitively here, while joinMeeting matches the same user types ignoring
        // case.
        if (usertype.equals("Parent")) {
            SessionSelectedChild sessionSelectedChild = new SessionSelectedChild(context);
            classvalue = sessionSelectedChild.getSelectedChildClass();
            student_barcode = sessionSelectedChild.getSelectedChildBarcode();

        }else if(usertype.equals("Student")){
            classvalue= userDataSQLite.getClassdiv();
            student_barcode = userDataSQLite.getBarcode();
        }

        final StudentClassTTData studentClassTTData  = studentClassTTDataList.get(position);

        String startTime="";
        String endTime="";

        // Expected form is "start To end"; for "09:00 To 09:45", indexOf("o ") finds the "o " of
        // "To" at 7, so endTime is the text from 9, "09:45", and startTime is the text before "
        // To", "09:00".
        String time = studentClassTTData.getTime();

        if(!CommonValidation.isNull(time)) {
            endTime = time.substring(time.indexOf("o ") + 2);
            // Stays "0" when the text has no "To", which the later HH:mm parse does not turn into
            // a usable start time.
            startTime="0";
            if (time.contains("To")) {
                startTime = time.substring(0, time.indexOf(" To"));
            }

        }
        String profile_pic = studentClassTTData.getPic();

        holder.timefrom.setText(startTime);

        holder.timeto.setText(endTime);
        holder.tv_classf.setText(studentClassTTData.getClass_());
        holder.tv_subjectf.setText(studentClassTTData.getSubject());
        // Initial button choice by feature: "bulk" shows the bulk button and every other listed
        // feature shows the instant one. The date and time checks below overwrite this whenever
        // they parse successfully.
        if (feature.equalsIgnoreCase("instant")) {
            holder.rel_instant_meeting.setVisibility(View.VISIBLE);
            holder.rel_bulk_meeting.setVisibility(View.GONE);
        } else if (feature.equalsIgnoreCase("bulk")) {
            holder.rel_instant_meeting.setVisibility(View.GONE);
            holder.rel_bulk_meeting.setVisibility(View.VISIBLE);
        }else if (feature.equalsIgnoreCase("google meet")) {
            holder.rel_instant_meeting.setVisibility(View.VISIBLE);
            holder.rel_bulk_meeting.setVisibility(View.GONE);
        }else if (feature.equalsIgnoreCase("microsoft teams")) {
            holder.rel_instant_meeting.setVisibility(View.VISIBLE);
            holder.rel_bulk_meeting.setVisibility(View.GONE);
        }
        // Null fields become empty strings, and join_meeting_from becomes "0", so the comparisons
        // below never see null from these values.
        String online_start_time=CommonValidation.getNonNullStringCustom(studentClassTTData.getOnline_start_time(),"");
        String online_end_time=CommonValidation.getNonNullStringCustom(studentClassTTData.getOnline_end_time(),"");
        String online_host=CommonValidation.getNonNullStringCustom(studentClassTTData.getOnline_host(),"");
        String online_meeting_id=CommonValidation.getNonNullStringCustom(studentClassTTData.getOnline_meeting_id(),"");
        String online_meeting_password=CommonValidation.getNonNullStringCustom(studentClassTTData.getOnline_meeting_password(),"");
        String online_show_id_password=CommonValidation.getNonNullStringCustom(studentClassTTData.getOnline_show_id_password(),"");
        String join_meeting_from=CommonValidation.getNonNullStringCustom(studentClassTTData.getJoin_meeting_from(),"0");

        if(!online_start_time.equalsIgnoreCase("N/A") || !online_start_time.equalsIgnoreCase("") || online_start_time!=null){
            // The meeting id and password block appears only when online_show_id_password is "3"
            // or "4"; both branches set visibility so a recycled row never keeps another row's
            // choice.
            if(online_show_id_password.equalsIgnoreCase("3") || online_show_id_password.equalsIgnoreCase("4")){
                holder.layoutIdPassword.setVisibility(View.VISIBLE);
                holder.layoutIdPasswordLabel.setVisibility(View.VISIBLE);
                holder.tv_meeting_id.setText(online_meeting_id);
                holder.tv_meeting_password.setText(online_meeting_password);
            } else {

                holder.layoutIdPassword.setVisibility(View.GONE);
                holder.layoutIdPasswordLabel.setVisibility(View.GONE);
            }
        }

        final String subject = studentClassTTData.getSubject();

        // Today's date in the same dd/MM/yyyy text form as date, so the two can be compared as
        // strings.
        String currentDateTmp = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        // Runs before the live-window check, which may start a fresh animator, so a recycled view
        // never has two animators driving its background.
        if (holder.pulseAnim != null) {
            holder.pulseAnim.cancel();
            holder.pulseAnim = null;
            holder.rel_right.setBackgroundColor(Color.WHITE);
        }
        // Live-window check, only for today's timetable: the window opens ten minutes before
        // startTime and closes at endTime.
        if(currentDateTmp.equalsIgnoreCase(date)) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Date d;
            String fromTime = "";

            try {
                // Parses the start as a time of day and moves it back ten minutes, so "09:00"
                // becomes "08:50".
                d = sdf.parse(startTime);
                Calendar cal = Calendar.getInstance();
                cal.setTime(d);
                cal.add(Calendar.MINUTE, -10);
                fromTime = sdf.format(cal.getTime());
            } catch (ParseException e) {
                // On a parse failure fromTime stays empty, and the HH:mm:ss parse below then fails
                // too and is caught there.
                e.printStackTrace();
            }
            /////Check Current time
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("HH:mm:ss");
            // Appending ":00" gives both bounds the same HH:mm:ss form as the current time, so all
            // three parse into the same day and compare by time of day alone.
            String myTime = fromTime + ":00";

            String myTime2 = endTime + ":00";
            String myTime3 = dateFormat1.format(new Date());

            try {
                final SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss");
                final Date dateObj1 = sdf1.parse(myTime);
                final Date dateObj2 = sdf1.parse(myTime2);

                final Date dateObj3 = sdf1.parse(myTime3);
                // Both comparisons are strict. With window 08:50:00 to 09:45:00, a current time of
                // 09:10:00 is inside, while exactly 08:50:00 or 09:45:00 is outside.
                if(dateObj1.before(dateObj3) && dateObj2.after(dateObj3)){

                    // Inside the window only the "instant" feature keeps the instant button; every
                    // other feature, including "google meet" and "microsoft teams", shows the bulk
                    // button instead.
                    if (feature.equalsIgnoreCase("instant")) {
                        holder.rel_instant_meeting.setVisibility(View.VISIBLE);
                        holder.rel_bulk_meeting.setVisibility(View.GONE);
                    } else {
                        holder.rel_instant_meeting.setVisibility(View.GONE);
                        holder.rel_bulk_meeting.setVisibility(View.VISIBLE);
                    }

                    // The animator cycles white to green to white every 1.5 seconds and repeats
                    // forever. It is kept on this holder and cancelled when the holder is bound
                    // again, so a recycled view does not keep the pulse of another row.
                    ObjectAnimator anim = ObjectAnimator.ofInt(holder.rel_right, "backgroundColor", Color.WHITE,Color.GREEN, Color.WHITE);
                    holder.pulseAnim = anim;
                    anim.setDuration(1500);
                    anim.setEvaluator(new ArgbEvaluator());
                    anim.setRepeatCount(ValueAnimator.INFINITE);
                    anim.start();
                    System.out.println("Yes time between");

                }else {
                    // Outside the window neither button is shown, so a lecture can only be joined
                    // while it is live.
                    holder.rel_instant_meeting.setVisibility(View.GONE);
                    holder.rel_bulk_meeting.setVisibility(View.GONE);
                }

            } catch (ParseException e) {
                // If any time fails to parse, the buttons keep the visibility chosen from the
                // feature earlier and no pulse starts.
                e.printStackTrace();
            }

        }else {
            // Rows for any day other than today never show a join button.
            holder.rel_instant_meeting.setVisibility(View.GONE);
            holder.rel_bulk_meeting.setVisibility(View.GONE);
        }

        // Second pass over the same times, colouring the row by whether the lecture has already
        // ended.
        if(currentDateTmp.equalsIgnoreCase(date)) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Date d;
            String fromTime = "";

            try {
                d = sdf.parse(startTime);
                Calendar cal = Calendar.getInstance();
                cal.setTime(d);
                cal.add(Calendar.MINUTE, -10);
                fromTime = sdf.format(cal.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            /////Check Current time
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("HH:mm:ss");
            String myTime = fromTime + ":00";

            String myTime2 = endTime + ":00";
            String myTime3 = dateFormat1.format(new Date());

            try {
                final SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss");
                final Date dateObj1 = sdf1.parse(myTime);
                final Date dateObj2 = sdf1.parse(myTime2);

                final Date dateObj3 = sdf1.parse(myTime3);

                // With endTime "09:45", a current time of 10:00:00 greys the row; any earlier time
                // sets white, and inside the live window the running pulse then keeps animating
                // the colour.
                if(dateObj2.before(dateObj3)) {
                    holder.rel_right.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_light));

                }else {
                    holder.rel_right.setBackgroundColor(ContextCompat.getColor(context, R.color.white));


                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        // A comma in the teacher names means several teachers share the lecture; names, pictures
        // and designations are split into parallel lists whose index 0 is the lead teacher.
        if(studentClassTTData.getName().contains(",")) {
            List<String> subject_List = new ArrayList<String>();

            final String class_ = studentClassTTData.getClass_();
            final String subjectid = studentClassTTData.getSubjectid();
            // The pattern swallows spaces on both sides of each comma, so "A , B,C" gives A, B and
            // C.
            final List<String> teachersList = Arrays.asList(studentClassTTData.getName().split("\\s*,\\s*"));
            final List<String> picsList = Arrays.asList(studentClassTTData.getPic().split("\\s*,\\s*"));
            final List<String> designationsList = Arrays.asList(studentClassTTData.getDesignations().split("\\s*,\\s*"));

            // A single subject is wrapped in a one-element list so the dialog always receives a
            // list.
            if (subject.contains(",")) {
                subject_List = Arrays.asList(studentClassTTData.getSubject().split("\\s*,\\s*"));
            } else {
                subject_List.add(subject);
            }
            // rowSubjectIdList holds the subject ids of this row only, for the teachers dialog.
            final List<String> rowSubjectIdList = new ArrayList<String>();
            if (subjectid.contains(",")) {
                // Spaces after commas are removed before splitting, so "12, 15" becomes "12,15"
                // and then 12 and 15.
                List<String> items = Arrays.asList(subjectid.replaceAll("[,]\\s+", ",").split(","));
                rowSubjectIdList.addAll(items);//for multiple
            }else{
                rowSubjectIdList.add(subjectid);//single subjectid
            }

            final List<String> finalSubjectList = subject_List;
            holder.tv_teacher_more_pic.setVisibility(View.VISIBLE);
            holder.tv_teacher_more.setVisibility(View.GONE);

            // The badge counts the teachers beyond the one named in the row: three names give
            // "+2". Only the picture badge is shown; the text version is hidden but gets the same
            // count.
            holder.tv_teacher_more_pic.setText("+"+(teachersList.size()-1));
            holder.tv_teacher_more.setText("+"+(teachersList.size()-1)+" more");
            holder.tv_teacherf.setText(teachersList.get(0));
            holder.ic_profile2.setVisibility(View.VISIBLE);
            String picPath = picsList.get(0);
            // The second picture falls back to the default profile path when the pictures list has
            // a single entry, so ic_profile2 always gets an image.
            String picPath2 = "./Upload/profilepics/default.jpg";
            if (picsList.size() > 1)
                picPath2 = picsList.get(1);


            // Both avatars load at 80 by 80 with the user placeholder type.
            CommonPicasso.showImageWithPicasso(context, holder.ic_profile, picPath, 80, 80, CommonPicasso.user);
            CommonPicasso.showImageWithPicasso(context, holder.ic_profile2, picPath2, 80, 80, CommonPicasso.user);

            // Final copies so the anonymous listeners below can capture this row's times.
            final String timefrom = startTime;
            final String timeto = endTime;

            // Both avatars and both badges open the same dialog with the lists built for this row.
            holder.ic_profile2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTeachersDialog(context,teachersList,picsList,
                            designationsList, finalSubjectList , rowSubjectIdList,"",class_,subject,date,timefrom,timeto);
                }
            });
            holder.ic_profile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTeachersDialog(context,teachersList,picsList,
                            designationsList, finalSubjectList , rowSubjectIdList,"",class_,subject,date,timefrom,timeto);
                }
            });
            holder.tv_teacher_more_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTeachersDialog(context,teachersList,picsList,
                            designationsList, finalSubjectList ,rowSubjectIdList, "",class_,subject,date,timefrom,timeto);
                }
            });
            holder.tv_teacher_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTeachersDialog(context,teachersList,picsList,
                            designationsList, finalSubjectList , rowSubjectIdList,"",class_,subject,date,timefrom,timeto);
                }
            });
        }
        else {
            // Single teacher: badges and second avatar are hidden, and the full name and picture
            // fields are shown as they come.
            holder.tv_teacher_more_pic.setVisibility(View.GONE);
            holder.tv_teacher_more.setVisibility(View.GONE);

            holder.tv_teacherf.setText(studentClassTTData.getName());

            holder.ic_profile2.setVisibility(View.GONE);
            CommonPicasso.showImageWithPicasso(context, holder.ic_profile, profile_pic, 80, 80, CommonPicasso.user);

        }
        // Effectively final copies captured by both join listeners and passed on to joinMeeting as
        // the slot's start and end.
        String timefrom=startTime;
        String timeto=endTime;

        holder.rel_instant_meeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //// for multiple click off
                holder.rel_instant_meeting.setEnabled(false);
                // The button turns back on after 3000 ms through a Handler bound to the calling
                // thread's looper, the main thread for click callbacks.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        holder.rel_instant_meeting.setEnabled(true);
                        Log.d("resend", "resend1");
                    }
                }, 3000);
                //// for multiple click off


                selectedClassList.clear();
                final_subject_list.clear();

                ///////// Log Entry
                String logMessage = "has Join Instant Meeting  "+CommonValidation.getNonNullStringCustom(studentClassTTDataList.get(position).getClass_(),"") +" ("+CommonValidation.getNonNullStringCustom(studentClassTTDataList.get(position).getSubject(),"")+")";
                String actual_id = CommonValidation.getNonNullStringCustom(studentClassTTDataList.get(position).getId(),"");
                CommonLogsEntry.insertLogEntry(context,"Instant Meetings","Join Meeting",logMessage,actual_id);
                ///////// Log Entry
                String zoom_class_screen = CommonValidation.getNonNullStringCustom(studentClassTTData.getJoin_meeting_from(),"");
                if(zoom_class_screen.equalsIgnoreCase("1")){
                    // "N/A" as the online start time means the session is not open; the user then
                    // gets a toast instead of the link.
                    if (!studentClassTTData.getOnline_start_time().equalsIgnoreCase("N/A")) {
                        // The stored mobile link goes through AssignTTAdapter.joinUri before an
                        // ACTION_VIEW intent hands it to whatever app handles that URI.
                        Uri uri = AssignTTAdapter.joinUri(studentClassTTData.getOnline_mobile_join_link());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "Your class has not been started", Toast.LENGTH_SHORT).show();

                    }
                } else if(zoom_class_screen.equalsIgnoreCase("4")){
                    if (!studentClassTTData.getOnline_start_time().equalsIgnoreCase("N/A")) {
                        Uri uri = AssignTTAdapter.joinUri(studentClassTTData.getOnline_mobile_join_link());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "Your class has not been started", Toast.LENGTH_SHORT).show();

                    }
                }else if(zoom_class_screen.equalsIgnoreCase("0")){
                    String classname5  = studentClassTTData.getClass_();
                    // Several classes replace the list with a new ArrayList from the split; one
                    // class is added to the list emptied above. Both cases leave exactly this
                    // row's classes.
                    if(classname5.contains(",")) {
                        List<String> items = Arrays.asList(classname5.replaceAll("[,]\\s+", ",").split(","));
                        selectedClassList = new ArrayList<String>(items);//for multiple
                    }else{
                        selectedClassList.add(classname5);//single
                    }

                    String matching_id = studentClassTTData.getSubjectid();
                    if (matching_id.contains(",")) {
                        List<String> items = Arrays.asList(matching_id.replaceAll("[,]\\s+", ",").split(","));
                        final_subject_list = new ArrayList<String>(items);//for multiple
                    } else {
                        final_subject_list.add(matching_id);//single subjectid
                    }
                    String rollno = studentClassTTData.getRollno();
                    // joinMeeting reads the two shared lists just filled, so they must be set
                    // before this call.
                    joinMeeting(date,timefrom,timeto,rollno);
                } else if(zoom_class_screen.equalsIgnoreCase("2")){
                    // Option 0 runs the same joinMeeting path as "0"; option 1 views the stored
                    // link with the same "N/A" check as "1".
                    final CharSequence[] items2 = new CharSequence[2];
                    items2[0] = "In-App";
                    items2[1] = "Zoom App";

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Join From");
                    builder.setItems(items2, new DialogInterface.OnClickListener() {


                        public void onClick(DialogInterface dialog, int item_from) {
                            switch (item_from) {
                                case 0:

                                    String classname5  = studentClassTTData.getClass_();
                                    if(classname5.contains(",")) {
                                        List<String> items = Arrays.asList(classname5.replaceAll("[,]\\s+", ",").split(","));
                                        selectedClassList = new ArrayList<String>(items);//for multiple
                                    }else{
                                        selectedClassList.add(classname5);//single
                                    }

                                    String matching_id = studentClassTTData.getSubjectid();
                                    if (matching_id.contains(",")) {
                                        List<String> items = Arrays.asList(matching_id.replaceAll("[,]\\s+", ",").split(","));
                                        final_subject_list = new ArrayList<String>(items);//for multiple
                                    } else {
                                        final_subject_list.add(matching_id);//single subjectid
                                    }
                                    String rollno = studentClassTTData.getRollno();
                                    joinMeeting(date,timefrom,timeto,rollno);
                                    break;
                                case 1:
                                    if (!studentClassTTData.getOnline_start_time().equalsIgnoreCase("N/A")) {
                                        Uri uri = AssignTTAdapter.joinUri(studentClassTTData.getOnline_mobile_join_link());
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        context.startActivity(intent);
                                    } else {
                                        Toast.makeText(context, "Your class has not been started", Toast.LENGTH_SHORT).show();

                                    }
                                    break;
                            }

                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.setCancelable(true);
                    alert.show();
                }else{
                    // Any other join_meeting_from value falls back to the joinMeeting path, the
                    // same as "0".
                    String classname5  = studentClassTTData.getClass_();
                    if(classname5.contains(",")) {
                        List<String> items = Arrays.asList(classname5.replaceAll("[,]\\s+", ",").split(","));
                        selectedClassList = new ArrayList<String>(items);//for multiple
                    }else{
                        selectedClassList.add(classname5);//single
                    }
                    String matching_id = studentClassTTData.getSubjectid();
                    if (matching_id.contains(",")) {
                        List<String> items = Arrays.asList(matching_id.replaceAll("[,]\\s+", ",").split(","));
                        final_subject_list = new ArrayList<String>(items);//for multiple
                    } else {
                        final_subject_list.add(matching_id);//single subjectid
                    }
                    String rollno = studentClassTTData.getRollno();
                    joinMeeting(date,timefrom,timeto,rollno);
                }

            }
        });


        // Same flow as the instant button, differing only in the log category and message text.
        holder.rel_bulk_meeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //// for multiple click off
                holder.rel_bulk_meeting.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        holder.rel_bulk_meeting.setEnabled(true);
                        Log.d("resend", "resend1");
                    }
                }, 3000);
                //// for multiple click off



                selectedClassList.clear();
                // Cleared for the same reason as in the instant handler: the single-value branches
                // only add.
                final_subject_list.clear();

                ///////// Log Entry
                String logMessage = "has Join Multiple Meeting Scheduler  "+CommonValidation.getNonNullStringCustom(studentClassTTDataList.get(position).getClass_(),"") +" ("+CommonValidation.getNonNullStringCustom(studentClassTTDataList.get(position).getSubject(),"")+")";
                String actual_id = CommonValidation.getNonNullStringCustom(studentClassTTDataList.get(position).getId(),"");
                CommonLogsEntry.insertLogEntry(context,"Multiple Meeting Scheduler","Join Meeting",logMessage,actual_id);
                ///////// Log Entry
                String zoom_class_screen = CommonValidation.getNonNullStringCustom(studentClassTTData.getJoin_meeting_from(),"");
                // The code branches below mirror the instant handler exactly: "1" and "4" view the
                // link, "2" offers a choice, and others call joinMeeting.
                if(zoom_class_screen.equalsIgnoreCase("1")){
                    if (!studentClassTTData.getOnline_start_time().equalsIgnoreCase("N/A")) {
                        Uri uri = AssignTTAdapter.joinUri(studentClassTTData.getOnline_mobile_join_link());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "Your class has not been started", Toast.LENGTH_SHORT).show();

                    }
                } else if(zoom_class_screen.equalsIgnoreCase("4")){
                    if (!studentClassTTData.getOnline_start_time().equalsIgnoreCase("N/A")) {
                        Uri uri = AssignTTAdapter.joinUri(studentClassTTData.getOnline_mobile_join_link());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "Your class has not been started", Toast.LENGTH_SHORT).show();

                    }
                }else if(zoom_class_screen.equalsIgnoreCase("0")){
                    String classname5  = studentClassTTData.getClass_();
                    if(classname5.contains(",")) {
                        List<String> items = Arrays.asList(classname5.replaceAll("[,]\\s+", ",").split(","));
                        selectedClassList = new ArrayList<String>(items);//for multiple
                    }else{
                        selectedClassList.add(classname5);//single
                    }

                    String matching_id = studentClassTTData.getSubjectid();
                    if (matching_id.contains(",")) {
                        List<String> items = Arrays.asList(matching_id.replaceAll("[,]\\s+", ",").split(","));
                        final_subject_list = new ArrayList<String>(items);//for multiple
                    } else {
                        final_subject_list.add(matching_id);//single subjectid
                    }
                    String rollno = studentClassTTData.getRollno();
                    joinMeeting(date,timefrom,timeto,rollno);
                } else if(zoom_class_screen.equalsIgnoreCase("2")){
                    final CharSequence[] items2 = new CharSequence[2];
                    items2[0] = "In-App";
                    items2[1] = "Zoom App";

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Join From");
                    builder.setItems(items2, new DialogInterface.OnClickListener() {


                        public void onClick(DialogInterface dialog, int item_from) {
                            switch (item_from) {
                                case 0:

                                    String classname5  = studentClassTTData.getClass_();
                                    if(classname5.contains(",")) {
                                        List<String> items = Arrays.asList(classname5.replaceAll("[,]\\s+", ",").split(","));
                                        selectedClassList = new ArrayList<String>(items);//for multiple
                                    }else{
                                        selectedClassList.add(classname5);//single
                                    }

                                    String matching_id = studentClassTTData.getSubjectid();
                                    if (matching_id.contains(",")) {
                                        List<String> items = Arrays.asList(matching_id.replaceAll("[,]\\s+", ",").split(","));
                                        final_subject_list = new ArrayList<String>(items);//for multiple
                                    } else {
                                        final_subject_list.add(matching_id);//single subjectid
                                    }
                                    String rollno = studentClassTTData.getRollno();
                                    joinMeeting(date,timefrom,timeto,rollno);
                                    break;
                                case 1:
                                    if (!studentClassTTData.getOnline_start_time().equalsIgnoreCase("N/A")) {
                                        Uri uri = AssignTTAdapter.joinUri(studentClassTTData.getOnline_mobile_join_link());
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        context.startActivity(intent);
                                    } else {
                                        Toast.makeText(context, "Your class has not been started", Toast.LENGTH_SHORT).show();

                                    }
                                    break;
                            }

                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.setCancelable(true);
                    alert.show();
                }else{
                    String classname5  = studentClassTTData.getClass_();
                    if(classname5.contains(",")) {
                        List<String> items = Arrays.asList(classname5.replaceAll("[,]\\s+", ",").split(","));
                        selectedClassList = new ArrayList<String>(items);//for multiple
                    }else{
                        selectedClassList.add(classname5);//single
                    }
                    String matching_id = studentClassTTData.getSubjectid();
                    if (matching_id.contains(",")) {
                        List<String> items = Arrays.asList(matching_id.replaceAll("[,]\\s+", ",").split(","));
                        final_subject_list = new ArrayList<String>(items);//for multiple
                    } else {
                        final_subject_list.add(matching_id);//single subjectid
                    }
                    String rollno = studentClassTTData.getRollno();
                    joinMeeting(date,timefrom,timeto,rollno);
                }



            }

        });



    }

    /**
     * A break row shows the subject as its label, the start and end, and a text built by
     * CommonDate.getTimeDifference from the two times.
     */
    private void configureViewHolderBreak(ViewHolderBreak holder, int position) {

        StudentClassTTData data = studentClassTTDataList.get(position);
        String breakText = "";
        String time = data.getTime();
        String timeFrom = "";
        String timeTo = "";
        if (!CommonValidation.isNull(time)) {
            // Uses the same "start To end" split as lecture rows; here the start is always cut at
            // " To".
            timeTo = time.substring(time.indexOf("o ") + 2);
            timeFrom = time.substring(0, time.indexOf(" To"));
            breakText = CommonDate.getTimeDifference(timeFrom, timeTo);
        } else {
            // With no time text the label reads "Break" and both time fields stay empty.
            breakText = "Break";
        }

        String breakSubject = data.getSubject();
        holder.tvBreakTime.setText(breakText);
        holder.tvBreak.setText(breakSubject);
        holder.tvbreaktimefrom.setText(timeFrom);
        holder.tvbreaktimeto.setText(timeTo);
    }


    public interface CardAdapterListener{
        void onCardLongClicked(int position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the adapter position, so it changes whenever rows move.
        return position;
    }

    /**
     * Shows the lecture's teachers in a list dialog built from the lists prepared at bind time;
     * mode is passed through to the list adapter unchanged.
     */
    public void showTeachersDialog(Context context, List<String> teachersList, final List<String> picsList,
                                   final List<String> designationsList, final List<String> subjectList, final List<String> subjectidList,
                                   final String mode, final String class_,final String subject,final String date,final String timefrom,final String timeto) {
        String classname5  = classvalue;
        // Spaces after commas are removed and the result is written back into classvalue, then
        // split into selectedClassList; "8A, 8B" gives 8A and 8B. This replaces the shared list
        // that joinMeeting sends.
        String normalizedClassValue = classname5.replaceAll("[,]\\s+", ",");
        classvalue = normalizedClassValue;
        List<String> items = Arrays.asList(normalizedClassValue.split(","));
        selectedClassList = new ArrayList<String>(items);//for multiple
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.class_tt_teachers_list_dialog, null);
        burl = CommonSubdomain.getSubdomain(context);

        final LinearLayout no_data_view = view.findViewById(R.id.nodatafoundview);
        final LinearLayout progress=(LinearLayout)view. findViewById(R.id.loadMoreProgress);
        final SwipeRefreshLayout swipeRefresh = view.findViewById(R.id.swipe_refresh_layout);
        final ProgressBar progressBar = view.findViewById(R.id.progressBar);
        final RecyclerView recyclerView = view.findViewById(R.id.recycler_viewi);
        final Button ok_btn = view.findViewById(R.id.ok_btn);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        Log.d("data", "Number of data received: " + teachersList.size());
        swipeRefresh.setRefreshing(false);
        progressBar.setVisibility(View.GONE);

        // The list is filled only when more than one teacher is given; otherwise the no-data view
        // and a toast are shown.
        if (teachersList.size() > 1) {
            recyclerView.setVisibility(View.VISIBLE);
            no_data_view.setVisibility(View.GONE);
            // The list adapter receives this adapter's feature and an empty final argument along
            // with the row's lists, times and date.
            recyclerView.setAdapter(new AdminClassTTTeachersListAdapter(context, teachersList, picsList,
                    designationsList, subjectList, subjectidList, mode, class_,subject,date,timefrom,timeto, feature, ""));
        } else {
            recyclerView.setVisibility(View.GONE);
            no_data_view.setVisibility(View.VISIBLE);
            Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show();
        }

        // Grey on press and white on release; returning true for both consumes the touch, so the
        // view's normal click handling does not follow.
        ok_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ok_btn.setBackgroundColor(Color.parseColor("#e5d7d7d7"));
                    return true;
                } else if(motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    dialog.cancel();
                    ok_btn.setBackgroundColor(Color.parseColor("#ffffff"));
                    return true;
                }
                return false;
            }
        });
        ok_btn.setOnClickListener(view12 -> {
        });
        // The inflated view is shown inside this builder's dialog, whose Ok button dismisses it.
        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Teacher's Details")
                .setView(view)
                .setPositiveButton("Ok", new
                        DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        });
        builder.show();
    }
    /**
     * Asks the server for the meeting booked in this slot and opens it. The caller must first fill
     * selectedClassList and final_subject_list, and branch, academicyear, username, usertype and
     * student_barcode come from the latest lecture bind.
     */
    public void joinMeeting(String date,String start_time,String end_time,String rollno) {
        // Cleared so a failed or empty response cannot leave an earlier row's results in data.
        data.clear();

        String sburl =CommonSubdomain.getSubdomain(context);


        ProgressDialog  progressDialog = new ProgressDialog(context);
        // A blocking progress dialog stays up until either callback dismisses it.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String zoom_api= AppConfig.zoom_api+"check_timetable_data/";


        AdminZoomApiInterface api = CommonNetworking.getRetroClient(context,zoom_api,false).create(AdminZoomApiInterface.class);
        // Form fields naming the platform, the user and the slot; the class and subject lists
        // travel as separate arguments of getMeetingData.
        Map<String, String> map = new HashMap<>();

        map.put("requestfrom", AppConfig.requestfrom);
        map.put("mobileos", AppConfig.Android);
        map.put("requestos", AppConfig.Android);
        map.put("branch",branch);
        map.put("academicyear",academicyear);
        map.put("username",username);
        map.put("usertype",usertype);
        map.put("platform", AppConfig.Android);
        map.put("start_time", start_time);
        map.put("end_time", end_time);
        map.put("date", date);
        map.put("barcode", student_barcode);
        // The request runs asynchronously through enqueue, and its callbacks arrive on the main
        // thread, so they can touch views and start activities.
        Call<StudentClassTtZoomJsonResponse> call = api.getMeetingData(map,selectedClassList,final_subject_list);

        call.enqueue(new Callback<StudentClassTtZoomJsonResponse>() {
            @Override
            public void onResponse(Call<StudentClassTtZoomJsonResponse> call, Response<StudentClassTtZoomJsonResponse> response) {
                // Dismissed first so every response, successful or not, frees the screen.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A non-successful HTTP status only closes the progress dialog; no message is
                // shown.
                if (response.isSuccessful()) {
                    if (!response.body().getError()) {
                        data=response.body().getResult();
                        // An empty result means no meeting exists for the slot yet, which the user
                        // sees as the class not having started.
                        if(data.size()>0){
                            for (int i = 0; i <data.size() ; i++) {
                                // Each pass reads element 0, so the meeting id, password and link
                                // always come from the first result whatever the list length.
                                meeting_id=data.get(0).getMeetingId();
                                meeting_password=data.get(0).getMeetingPassword();
                                mobile_join_link=data.get(0).getMobile_join_link();
                            }
                            // Matching here is a case-sensitive substring test, unlike the
                            // case-insensitive equality used when binding rows.
                            if (feature.contains("google meet")) {
                                Uri uri = Uri.parse(mobile_join_link);
                                if (!mobile_join_link.startsWith("http://") && !mobile_join_link.startsWith("https://")) {
                                    uri = Uri.parse("http://" + mobile_join_link);
                                }
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                context.startActivity(intent);
                            }else if (feature.contains("microsoft teams")) {
                                Uri uri = Uri.parse(mobile_join_link);
                                if (!mobile_join_link.startsWith("http://") && !mobile_join_link.startsWith("https://")) {
                                    uri = Uri.parse("http://" + mobile_join_link);
                                }
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                context.startActivity(intent);
                            }else{
                                mZoomSDK = ZoomSDK.getInstance();
                                // The display name is built from the roll number and user details.
                                // A Parent joins as roll_childname_class_relation, a Student as
                                // roll_name_classdiv, and any other user type keeps the stored
                                // name.
                                if(usertype.equalsIgnoreCase("Parent")){
                                    SessionSelectedChild sessionSelectedChild = new SessionSelectedChild(context);
                                    String selectedChildClass = sessionSelectedChild.getSelectedChildClass();
                                    String selectedChildRelation = sessionSelectedChild.getSelectedChildRelation();
                                    String selectedChildname = sessionSelectedChild.getSelectedChildname();

                                    loginUserName = rollno +"_"+selectedChildname+"_"+selectedChildClass+"_"+selectedChildRelation;
                                }else if (usertype.equalsIgnoreCase("Student")) {
                                    String classsdiv = userDataSQLite.getClassdiv();
                                    loginUserName = rollno +"_"+userDataSQLite.getName() +"_"+classsdiv;
                                }
                                // The join screen receives the meeting id, password and display
                                // name in a Bundle with from "join" and mode "join_meeting".
                                Intent intent = new Intent(context, APIUserStartJoinMeetingActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("from", "join");
                                bundle.putString("mode", "join_meeting");
                                bundle.putString("meeting_id", meeting_id);
                                bundle.putString("meeting_password", meeting_password);
                                bundle.putString("meeting_user_name", loginUserName);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }

                        } else{
                            // The toast shows for a successful response that holds no meetings; a
                            // response flagged as an error shows the same text.
                            Toast.makeText(context,"Your class has not been started", Toast.LENGTH_LONG).show();

                        }




                    } else {


                        Toast.makeText(context, "Your class has not been started", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<StudentClassTtZoomJsonResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                CommonToast.somethingWentWrong(context);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");

                }
            }
        });
    }

}
