/*
 * Shows one dashboard card per timetable entry for the signed-in student or parent and lets them
 * join that class's online meeting. Binding reads session values from UserDataSQLite (and
 * SessionSelectedChild for a parent) into adapter fields, splits the entry's time text into start
 * and end times, and highlights the card while the current time is inside the class window on the
 * adapter's date. Tapping the start-meeting icon logs the join and then opens the entry's own
 * mobile link or, depending on join_meeting_from, rebuilds the shared class and subject lists and
 * calls joinMeeting. joinMeeting asks the server for the meeting and opens either a browser link
 * or the in-app Zoom join screen.
 */
package com.galrinix.milgrasp.Student.StudentDashboard.adapters;

import static com.galrinix.milgrasp.Common.CommonValidation.getNonNullStringCustom;
import static com.galrinix.milgrasp.Common.CommonValidation.getNonNullStringNA;
import static com.galrinix.milgrasp.Common.CommonValidation.isNull;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminZoomClass.AssignTTAdapter;
import com.galrinix.milgrasp.Admin.AdminSecurity.CommonLogsEntry;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.APIUserStartJoinMeetingActivity;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomApiInterface;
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
import com.galrinix.milgrasp.Student.StudentDashboard.DashCommon;
import com.galrinix.milgrasp.Student.StudentZoomClassTT.StudentClassTtZoomJsonResponse;
import com.galrinix.milgrasp.Student.StudentZoomClassTT.ZoomClassTtData;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import de.hdodenhof.circleimageview.CircleImageView;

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

public class StudentDashInstantMeetingAdapter extends RecyclerView.Adapter<StudentDashInstantMeetingAdapter.MeetingHolder> {

    /**
     * classvalue and student_barcode are set on every bind from the session, for the selected
     * child when the user is a parent; student_barcode is then sent as the barcode in joinMeeting.
     */
    String classvalue = "", student_barcode = "", burl;
    private final List<StudentClassTTData> classTTDataList;
    Context context;
    /**
     * Filled from the session in setHolder, so joinMeeting relies on at least one row having been
     * bound before it runs; date is the day this list shows and is set once in the constructor.
     */
    String branch, usertype, username, academicyear, date, department, loginUserName;
    /**
     * Replaced by the result list of the last successful joinMeeting response.
     */
    List<ZoomClassTtData> data = new ArrayList<>();
    private ZoomSDK mZoomSDK;
    /**** Zoom  */
    String meeting_id = "", meeting_password = "", mobile_join_link = "", feature = "";
    /**
     * Class names sent with the meeting lookup, rebuilt by the click handler just before each
     * joinMeeting call and shared by all rows.
     */
    List<String> selectedClassList = new ArrayList<>();
    /**
     * final_subject_list holds the subject ids sent with the meeting lookup and is written both
     * during binding and in the click handler, so the handler clears or replaces it before each
     * request.
     */
    List<String> final_subject_list = new ArrayList<>(), final_barcode_list, finalchapterid_list;
    UserDataSQLite userDataSQLite;

    /**
     * date must be in dd/MM/yyyy form, since setHolder compares it as text with today's date in
     * that pattern to decide whether start icons and highlighting can appear.
     */
    public StudentDashInstantMeetingAdapter(Context context, List<StudentClassTTData> classTTDataList, String date, String feature) {
        this.context = context;
        this.classTTDataList = classTTDataList;
        burl = CommonSubdomain.getSubdomain(context);
        this.date = date;
        this.feature = feature;
        userDataSQLite = new UserDataSQLite(context);
    }

    @NonNull
    @Override
    public MeetingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each card is inflated without attaching to the parent, leaving attachment to the
        // RecyclerView.
        return new MeetingHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_dash_instantmeeting_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MeetingHolder holder, int position) {
        // All binding work lives in setHolder, which also reloads the session fields on every
        // bind.
        setHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return classTTDataList.size();
    }

    /**
     * Caches the card's views and the running highlight animation, so a recycled holder can stop
     * the animation it carried for an earlier row.
     */
    public class MeetingHolder extends RecyclerView.ViewHolder {
        TextView tvSubject, tvTeacher, tvTime, tvTeacherMore;
        CircleImageView ivProfile, ivProfile2;
        ImageView ivStartMeeting;
        LinearLayout layout;
        /**
         * Kept so setHolder can end a blinking background before the holder is reused for a row
         * that is not live.
         */
        ObjectAnimator anim;

        public MeetingHolder(@NonNull View itemView) {
            super(itemView);
            tvSubject = itemView.findViewById(R.id.tv_subject);
            layout = itemView.findViewById(R.id.layout);
            tvTeacher = itemView.findViewById(R.id.tv_teacher);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvTeacherMore = itemView.findViewById(R.id.tv_teacher_more_pic);
            ivProfile = itemView.findViewById(R.id.ic_profile);
            ivProfile2 = itemView.findViewById(R.id.ic_profile2);
            ivStartMeeting = itemView.findViewById(R.id.img_start_meeting);
        }
    }


    //getmeet data
    public void joinMeeting(String date, String start_time, String end_time, String rollno) {
        // The progress dialog stays up until the request either returns or fails; both callbacks
        // dismiss it first.
        String burl = CommonSubdomain.getSubdomain(context);
        final ProgressDialog progressDialog = new ProgressDialog(context);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        // The lookup goes to the check_timetable_data endpoint under the Zoom API base, with the
        // session fields, time window, date and barcode as the token map.
        String url = AppConfig.zoom_api + "check_timetable_data/";
        AdminZoomApiInterface api = CommonNetworking.getRetroClient(context, url, false).create(AdminZoomApiInterface.class);
        Map<String, String> tokenMap = new HashMap<>();
        tokenMap.put("requestfrom", AppConfig.requestfrom);
        tokenMap.put("mobileos", AppConfig.Android);
        tokenMap.put("requestos", AppConfig.Android);
        tokenMap.put("branch", branch);
        tokenMap.put("academicyear", academicyear);
        tokenMap.put("username", username);
        tokenMap.put("usertype", usertype);
        tokenMap.put("platform", AppConfig.android);
        tokenMap.put("start_time", start_time);
        tokenMap.put("end_time", end_time);
        tokenMap.put("date", date);
        tokenMap.put("barcode", student_barcode);

        // The class list and subject list are passed as separate arguments next to the token map,
        // so the caller must fill selectedClassList and final_subject_list before calling.
        api.getMeetingData(tokenMap, selectedClassList, final_subject_list).enqueue(new Callback<StudentClassTtZoomJsonResponse>() {
            @Override
            public void onResponse(Call<StudentClassTtZoomJsonResponse> call, Response<StudentClassTtZoomJsonResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // An unsuccessful HTTP status produces no message; only the progress dialog is
                // dismissed.
                if (response.isSuccessful()) {
                    // An error flag in the body means no running meeting matched, shown as "class
                    // has not been started".
                    if (response.body().getError()) {
                        Toast.makeText(context, "Your class has not been started", Toast.LENGTH_LONG).show();
                    } else {
                        data = response.body().getResult();
                        if (data.size() > 0) {
                            // Every pass reads index 0, so the meeting id, password and link
                            // always come from the first result.
                            for (int i = 0; i < data.size(); i++) {
                                meeting_id = data.get(0).getMeetingId();
                                meeting_password = data.get(0).getMeetingPassword();
                                mobile_join_link = data.get(0).getMobile_join_link();
                            }
                            if (feature.equalsIgnoreCase("google meet")) {
                                Uri gmmIntentUri = Uri.parse(mobile_join_link);
                                if (!mobile_join_link.startsWith("http://") && !mobile_join_link.startsWith("https://")) {
                                    gmmIntentUri = Uri.parse("http://" + mobile_join_link);
                                }
                                Intent i = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                                context.startActivity(i);
                            } else if (feature.equalsIgnoreCase("microsoft teams")) {
                                Uri gmmIntentUri = Uri.parse(mobile_join_link);
                                if (!mobile_join_link.startsWith("http://") && !mobile_join_link.startsWith("https://")) {
                                    gmmIntentUri = Uri.parse("http://" + mobile_join_link);
                                }
                                Intent i = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                                context.startActivity(i);
                            } else {
                                // Any other feature value is treated as Zoom and joined inside the
                                // app.
                                mZoomSDK = ZoomSDK.getInstance();
                                // The display name for Zoom depends on the user type; a parent
                                // joins under the child's details, e.g. roll number 12, child
                                // Asha, class 5A, relation Father gives "12_Asha_5A_Father".
                                if (usertype.equalsIgnoreCase("Parent")) {
                                    SessionSelectedChild sessionSelectedChild = new SessionSelectedChild(context);
                                    String childclass = sessionSelectedChild.getSelectedChildClass();
                                    String childparent = sessionSelectedChild.getSelectedChildRelation();
                                    String childname = sessionSelectedChild.getSelectedChildname();

                                    // For a user type that is neither Parent nor Student,
                                    // loginUserName keeps the session name set in setHolder.
                                    loginUserName = rollno + "_" + childname + "_" + childclass + "_" + childparent;
                                } else if (usertype.equalsIgnoreCase("Student")) {

                                    String classdiv = userDataSQLite.getClassdiv();
                                    // A student is shown as "12_<name>_<classdiv>", with the name
                                    // read from the session.
                                    loginUserName = rollno + "_" + userDataSQLite.getName() + "_" + classdiv;
                                }
                                // APIUserStartJoinMeetingActivity receives "join" and
                                // "join_meeting" plus the meeting id, password and display name
                                // through the bundle.
                                Intent i = new Intent(context, APIUserStartJoinMeetingActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("from", "join");
                                bundle.putString("mode", "join_meeting");
                                bundle.putString("meeting_id", meeting_id);
                                bundle.putString("meeting_password", meeting_password);
                                bundle.putString("meeting_user_name", loginUserName);
                                i.putExtras(bundle);
                                context.startActivity(i);
                            }
                        } else {
                            Toast.makeText(context, "Your class has not been started", Toast.LENGTH_LONG).show();

                        }
                    }
                }
            }

            // Every failure shows a generic error; a socket timeout also shows a slow-connection
            // flash.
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
     * Runs on every bind and refreshes the shared session fields before reading the row, so the
     * adapter-wide values always reflect the current session.
     */
    private void setHolder(MeetingHolder holder, int position) {
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();
        loginUserName = userDataSQLite.getName();


        // These checks are case-sensitive, unlike the case-insensitive usertype checks in
        // joinMeeting.
        if (usertype.equals("Parent")) {
            SessionSelectedChild sessionSelectedChild = new SessionSelectedChild(context);

            classvalue = sessionSelectedChild.getSelectedChildClass();
            student_barcode = sessionSelectedChild.getSelectedChildBarcode();
        } else if (usertype.equals("Student")) {
            classvalue = userDataSQLite.getClassdiv();
            student_barcode = userDataSQLite.getBarcode();
        }

        // Captured as final so the click listeners below use this row's data even after the holder
        // is rebound.
        StudentClassTTData studentClassTTData = classTTDataList.get(position);
        // A recycled holder may still carry an infinite blinking animation from a live row; ending
        // it here stops the highlight from leaking onto this row.
        if (holder.anim != null) {
            holder.anim.end();
            holder.anim = null;
        }
        // The more-details dialog gets 1 when the start icon is visible and 0 otherwise, read at
        // tap time so it reflects the visibility set later in this method.
        holder.layout.setOnClickListener(view ->
                new DashCommon(context).showMoreDialog(CommonFeature.instant_meeting, studentClassTTData, holder.ivStartMeeting.getVisibility() == View.VISIBLE ? 1 : 0));

        //getStartTime And EndTime
        final String[] timefrom = {""}, timeto = {""};

        // Time text is expected as "start To end"; for "09:00 To 09:45", indexOf("o ") is 7, so
        // the end becomes "09:45", and indexOf(" To") is 5, so the start becomes "09:00".
        String sub_time = studentClassTTData.getTime();
        if (!isNull(sub_time)) {
            int i1 = sub_time.indexOf("o ");
            String substring = sub_time.substring(i1 + 2);
            timeto[0] = substring.substring(0);
            // Without "To" the start time is "0", which fails the HH:mm parse below, so such a row
            // never gets the live highlight.
            if (sub_time.contains("To")) {
                int i = sub_time.indexOf(" To");
                String substring1 = sub_time.substring(0, i);
                timefrom[0] = substring1.substring(0);

            } else {
                timefrom[0] = "0";
            }
        }
        holder.tvSubject.setText(studentClassTTData.getSubject());
        // Only the start time is shown on the card, e.g. "09:00".
        holder.tvTime.setText(timefrom[0]);

        // The pic value is split only when it holds a comma; a single picture is loaded later in
        // the single-teacher branch instead.
        String pic = getNonNullStringNA(studentClassTTData.getPic());
        List<String> final_pic = new ArrayList<>();
        // The regex also trims spaces around each comma, so "a.jpg , b.jpg" gives ["a.jpg",
        // "b.jpg"].
        if (pic.contains(",")) {
            final_pic = Arrays.asList(pic.split("\\s*,\\s*"));
        }

        if (final_pic.size() > 0) {
            String url = final_pic.get(0);
            CommonPicasso.showImageWithPicasso(context, holder.ivProfile, url, 80, 80, CommonPicasso.user);
        }

        // This is the default visibility; the date and time checks below can still hide the icon.
        if (feature.equalsIgnoreCase("instant")) {
            holder.ivStartMeeting.setVisibility(View.VISIBLE);
        } else if (feature.equalsIgnoreCase("bulk")) {
            holder.ivStartMeeting.setVisibility(View.GONE);
        }

        // Missing values become empty strings, and join_meeting_from becomes "0", the in-app join
        // path.
        String onlineStartTime = CommonValidation.getNonNullStringCustom(studentClassTTData.getOnline_start_time(), "");
        String onlineEndTime = CommonValidation.getNonNullStringCustom(studentClassTTData.getOnline_end_time(), "");
        String onlineHost = CommonValidation.getNonNullStringCustom(studentClassTTData.getOnline_host(), "");
        String onlineMeetingID = CommonValidation.getNonNullStringCustom(studentClassTTData.getOnline_meeting_id(), "");
        String onlineMeetingPassword = CommonValidation.getNonNullStringCustom(studentClassTTData.getOnline_meeting_password(), "");
        String onlineShowIDPassword = CommonValidation.getNonNullStringCustom(studentClassTTData.getOnline_show_id_password(), "");
        String joinMeetingAppFrom = CommonValidation.getNonNullStringCustom(studentClassTTData.getJoin_meeting_from(), "0");

        String subject = studentClassTTData.getSubject();

        // Today's date is formatted in the same dd/MM/yyyy pattern as this.date so the two can be
        // compared as strings.
        String dateCurrent = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        if (dateCurrent.equalsIgnoreCase(this.date)) {

            // The join window opens ten minutes early: a start of "09:00" becomes "08:50".
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            String dateStartTime = "";
            try {
                Date d = simpleDateFormat.parse(timefrom[0]);
                Calendar cal = Calendar.getInstance();
                cal.setTime(d);
                // Subtracting minutes from a time parsed alone also works across midnight, e.g.
                // "00:05" becomes "23:55".
                cal.add(Calendar.MINUTE, -10);
                dateStartTime = simpleDateFormat.format(cal.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            //View Animation
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            // Seconds are appended so start, end and the current clock all parse with HH:mm:ss;
            // all three carry the same epoch date, so only time of day is compared.
            String startTime = dateStartTime + ":00";
            String endTime = timeto[0] + ":00";
            String currentTime = sdf.format(new Date());
            SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss");
            try {
                Date start = sdf1.parse(startTime);
                Date end = sdf1.parse(endTime);
                Date current = sdf1.parse(currentTime);

                // Both bounds are strict; with start 08:50:00 and end 09:45:00, the card is live
                // from 08:50:01 to 09:44:59.
                if (start.before(current) && end.after(current)) {
                    if (feature.equalsIgnoreCase("instant")) {
                        holder.ivStartMeeting.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivStartMeeting.setVisibility(View.GONE);
                    }
                    // The card background cycles white, green, white every 1.5 seconds, with
                    // ArgbEvaluator blending the colours rather than stepping through integers.
                    ObjectAnimator anim = ObjectAnimator.ofInt(holder.layout, "backgroundColor", Color.WHITE, Color.GREEN, Color.WHITE);
                    anim.setDuration(1500);
                    anim.setEvaluator(new ArgbEvaluator());
                    // The animation repeats until ended, so it is stored on the holder for the
                    // rebind check at the top of this method.
                    anim.setRepeatCount(ObjectAnimator.INFINITE);
                    anim.start();
                    holder.anim = anim;
                    System.out.println("Yes time between");
                } else {
                    // Outside the window the icon is hidden whatever the feature is.
                    holder.ivStartMeeting.setVisibility(View.GONE);
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else {
            // A list for any other day never offers the start icon.
            holder.ivStartMeeting.setVisibility(View.GONE);
        }

        if (dateCurrent.equalsIgnoreCase(this.date)) {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            String dateStartTime = "";
            try {
                Date d = simpleDateFormat.parse(timefrom[0]);
                Calendar cal = Calendar.getInstance();
                cal.setTime(d);
                cal.add(Calendar.MINUTE, -10);
                dateStartTime = simpleDateFormat.format(cal.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            String startTime = dateStartTime + ":00";
            String endTime = timeto[0] + ":00";
            String currentTime = sdf.format(new Date());
            SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss");
            try {
                Date start = sdf1.parse(startTime);
                Date end = sdf1.parse(endTime);
                Date current = sdf1.parse(currentTime);

                if (end.before(current)) {

                } else {

                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // A comma in the teacher name marks a shared class: teachers, pictures and designations
        // are split on commas with surrounding spaces.
        if (studentClassTTData.getName().contains(",")) {
            List<String> finalsub_list = new ArrayList<>();
            String classname = studentClassTTData.getClass_();
            String subjectids = studentClassTTData.getSubjectid();
            List<String> teachers = Arrays.asList(studentClassTTData.getName().split("\\s*,\\s*"));
            List<String> pics = Arrays.asList(studentClassTTData.getPic().split("\\s*,\\s*"));
            List<String> Designations = Arrays.asList(studentClassTTData.getDesignations().split("\\s*,\\s*"));
            if (subject.contains(",")) {
                List<String> List = Arrays.asList(studentClassTTData.getSubject().split("\\s*,\\s*"));
            } else {
                finalsub_list.add(subject);
            }

            // Subject ids such as "4, 7" become "4,7" and then ["4", "7"]; only spaces after a
            // comma are removed.
            if (subjectids.contains(",")) {
                String newstring8 = subjectids.replaceAll("[,]\\s+", ",");
                String[] array8 = newstring8.split(",");
                List<String> subjectIdList = Arrays.asList(array8);
                final_subject_list = new ArrayList<>(subjectIdList);
            } else {
                final_subject_list.add(subjectids);
            }

            // With three teachers this shows "+2" and the line "First and 2 others".
            holder.tvTeacherMore.setVisibility(View.VISIBLE);
            holder.tvTeacherMore.setText("+" + (teachers.size() - 1));

            holder.ivProfile2.setVisibility(View.VISIBLE);
            // pics.get(0) assumes the pic string is non-empty; when there is only one picture, the
            // second avatar falls back to the default profile path.
            String url1 = pics.get(0);
            String url2 = "./Upload/profilepics/default.jpg";
            if (pics.size() > 1)
                url2 = pics.get(1);

            CommonPicasso.showImageWithPicasso(context, holder.ivProfile, url1, 80, 80, CommonPicasso.user);
            CommonPicasso.showImageWithPicasso(context, holder.ivProfile2, url2, 80, 80, CommonPicasso.user);

            if (teachers.size() > 1)
                holder.tvTeacher.setText(teachers.get(0) + " and " + (teachers.size() - 1) + " others");
            else
                holder.tvTeacher.setText(teachers.get(0));

        } else {

            // A single teacher shows one avatar loaded straight from pic, which may be "N/A" when
            // the value was missing.
            CommonPicasso.showImageWithPicasso(context, holder.ivProfile, pic, 80, 80, CommonPicasso.user);
            holder.ivProfile2.setVisibility(View.GONE);

            List<String> teachers = Arrays.asList(studentClassTTData.getName().split("\\s*,\\s*"));
            holder.tvTeacher.setText(teachers.get(0));
        }

        // Joining is driven by join_meeting_from: "1" opens the entry's own link, "0" and unknown
        // values use the server lookup, and "2" lets the user choose.
        holder.ivStartMeeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The icon is disabled for three seconds so repeated taps cannot start several
                // joins or log entries at once.
                holder.ivStartMeeting.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        holder.ivStartMeeting.setEnabled(true);
                        Log.d("resend", "resend1");
                    }
                }, 3000);

                // A log entry with the class, subject and timetable id is written before any join
                // path runs, so even a join that later fails is recorded.
                String meeting = "has Join Instant Meeting  " + getNonNullStringCustom(classTTDataList.get(position).getClass_(), "") + " (" + getNonNullStringCustom(classTTDataList.get(position).getSubject(), "") + ")";
                String studTtIds = getNonNullStringCustom(classTTDataList.get(position).getId(), "");
                CommonLogsEntry.insertLogEntry(context,  "Instant Meetings", "Join Meeting", meeting, studTtIds);

                String joinMeetingFrom = getNonNullStringCustom(studentClassTTData.getJoin_meeting_from(), "");
                // Direct links are only followed when online_start_time is not "N/A"; "N/A" is
                // treated as the meeting not having started yet.
                if (joinMeetingFrom.equalsIgnoreCase("1")) {

                    if (!studentClassTTData.getOnline_start_time().equalsIgnoreCase("N/A")) {

                        Uri gmmIntentUri = AssignTTAdapter.joinUri(studentClassTTData.getOnline_mobile_join_link());
                        Intent intent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                        context.startActivity(intent);

                    } else {
                        Toast.makeText(context, "Your class has not been started", Toast.LENGTH_SHORT).show();
                    }

                } else if (joinMeetingFrom.equalsIgnoreCase("0")) {
                    //Join Meeting from API
                    selectedClassList.clear();
                    // Both shared lists are reset here because binding may have left subject ids
                    // in final_subject_list, which would otherwise be sent with this request.
                    final_subject_list.clear();
                    String classNames = studentClassTTData.getClass_();
                    // Class names are split the same way as subject ids, e.g. "8A, 8B" gives
                    // ["8A", "8B"].
                    if (classNames.contains(",")) {
                        String newstring4 = classNames.replaceAll("[,]\\s+", ",");
                        String[] array4 = newstring4.split(",");
                        List<String> classNameList = Arrays.asList(array4);
                        selectedClassList = new ArrayList<>(classNameList);
                    } else {
                        selectedClassList.add(classNames);
                    }

                    String subjectIDs = studentClassTTData.getSubjectid();
                    if (subjectIDs.contains(",")) {
                        String newstring5 = subjectIDs.replaceAll("[,]\\s+", ",");
                        String[] array5 = newstring5.split(",");
                        List<String> subjectIdList = Arrays.asList(array5);
                        final_subject_list = new ArrayList<>(subjectIdList);
                    } else {
                        final_subject_list.add(subjectIDs);
                    }

                    // The roll number goes into joinMeeting's rollno parameter, where it begins
                    // the Zoom display name.
                    String meetingids = studentClassTTData.getRollno();
                    // The adapter's date and this row's parsed start and end times describe the
                    // slot for the lookup.
                    joinMeeting(StudentDashInstantMeetingAdapter.this.date, timefrom[0], timeto[0], meetingids);

                } else if (joinMeetingFrom.equalsIgnoreCase("2")) {
                    // Choice 0 runs the same server lookup as join_meeting_from "0", and choice 1
                    // opens the entry's own link as for "1".
                    CharSequence[] joinProfileList = {"In-App", "Zoom App"};

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Join From");
                    builder.setItems(joinProfileList, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            switch (item) {
                                case 0:
                                    selectedClassList.clear();
                                    final_subject_list.clear();
                                    String classNames = studentClassTTData.getClass_();
                                    if (classNames.contains(",")) {
                                        String newstring4 = classNames.replaceAll("[,]\\s+", ",");
                                        String[] array4 = newstring4.split(",");
                                        List<String> classNameList = Arrays.asList(array4);
                                        selectedClassList = new ArrayList<>(classNameList);
                                    } else {
                                        selectedClassList.add(classNames);
                                    }
                                    String subjectIDs = studentClassTTData.getSubjectid();
                                    if (subjectIDs.contains(",")) {
                                        String newstring5 = subjectIDs.replaceAll("[,]\\s+", ",");
                                        String[] array5 = newstring5.split(",");
                                        List<String> subjectIdList = Arrays.asList(array5);
                                        final_subject_list = new ArrayList<>(subjectIdList);
                                    } else {
                                        final_subject_list.add(subjectIDs);
                                    }

                                    String meetingids = studentClassTTData.getRollno();
                                    joinMeeting(StudentDashInstantMeetingAdapter.this.date, timefrom[0], timeto[0], meetingids);
                                    break;
                                // The "Zoom App" choice applies the same not-started check as the
                                // direct-link path.
                                case 1:
                                    if (!studentClassTTData.getOnline_start_time().equalsIgnoreCase("N/A")) {

                                        Uri gmmIntentUri = AssignTTAdapter.joinUri(studentClassTTData.getOnline_mobile_join_link());
                                        Intent intent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                                        context.startActivity(intent);

                                    } else {
                                        Toast.makeText(context, "Your class has not been started", Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                            }
                        }
                    });
                    AlertDialog alert = builder.create();
                    // The chooser can be dismissed without picking, in which case nothing is
                    // joined.
                    alert.setCancelable(true);
                    alert.show();
                } else {
                    // Any other join_meeting_from value, including an empty one, falls back to the
                    // in-app server lookup.
                    selectedClassList.clear();
                    final_subject_list.clear();
                    String classNames = studentClassTTData.getClass_();
                    if (classNames.contains(",")) {
                        String newstring4 = classNames.replaceAll("[,]\\s+", ",");
                        String[] array4 = newstring4.split(",");
                        List<String> classNameList = Arrays.asList(array4);
                        selectedClassList = new ArrayList<>(classNameList);
                    } else {
                        selectedClassList.add(classNames);
                    }

                    String subjectIDs = studentClassTTData.getSubjectid();
                    if (subjectIDs.contains(",")) {
                        String newstring5 = subjectIDs.replaceAll("[,]\\s+", ",");
                        String[] array5 = newstring5.split(",");
                        List<String> subjectIdList = Arrays.asList(array5);
                        final_subject_list = new ArrayList<>(subjectIdList);
                    } else {
                        final_subject_list.add(subjectIDs);
                    }

                    String meetingids = studentClassTTData.getRollno();
                    joinMeeting(StudentDashInstantMeetingAdapter.this.date, timefrom[0], timeto[0], meetingids);
                }
            }
        });
    }

}
