/*
 * Shared helpers for the student and parent dashboard screens, made of static utilities and a
 * session-bound instance. The static methods format a playback duration, check and locate external
 * storage, build a download URL and phrase an assignment's remaining time. The constructor reads
 * the logged-in user's session values once; getCall hands out Retrofit services built on demand
 * and kept in fields. showMoreDialog shows a timetable entry's people and, for instant meetings,
 * fills the class and subject lists that its join button passes on through joinMeeting.
 * joinMeeting asks the server for live meeting data and opens either a web link or the Zoom join
 * screen.
 */
package com.galrinix.milgrasp.Student.StudentDashboard;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AdminAssignmentApiInterface;
import com.galrinix.milgrasp.Admin.AdminClassDiary.ClassDiaryApiInterface;
import com.galrinix.milgrasp.Admin.AdminExamTableFront.SuperAdminExamTTFrontApiResponse;
import com.galrinix.milgrasp.Admin.AdminTimeSheet.TimeModel;
import com.galrinix.milgrasp.Admin.AdminTimeSheet.TimeSheetHelper;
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
import com.galrinix.milgrasp.Student.StudentAssignmentAttachment.AssignmentData;
import com.galrinix.milgrasp.Student.StudentCalendar.StudentCalendarApiInterface;
import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTData;
import com.galrinix.milgrasp.Student.StudentHomeWork.RequestInterfaceHomework;
import com.galrinix.milgrasp.Student.StudentNotes.StudentNotesApiInterface;
import com.galrinix.milgrasp.Student.StudentZoomClassTT.StudentClassTtZoomJsonResponse;
import com.galrinix.milgrasp.Student.StudentZoomClassTT.ZoomClassTtData;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.zoom.sdk.ZoomSDK;

public class DashCommon {

    /**
     * Base URLs for the services getCall builds, one per integer key; each ends in a slash so
     * Retrofit can resolve relative endpoint paths against it.
     */
    public static final String urlClassDiary= AppConfig.class_diary_controller + "getallclassdiaryparent/";
    public static final String urlRemarkCalendar= AppConfig.rest_api_get_query_final + "Calendar/";
    public static final String urlAssignment= AppConfig.homework_att_api + "getStudentHomework/";
    public static final String urlHomework= AppConfig.rest_api_get_query_final + "Homework/";
    public static final String urlNotes= AppConfig.rest_api_get_query_final + "NotesAdv/";
    public static final String urlExamTimeTable= AppConfig.rest_api_common + "bindexamtable/";
    public static final String urlInstantMeeting= AppConfig.zoom_api + "getStudentInstantMeetingTT/";

    /**
     * Cached service instances; each stays null until getCall first asks for its key and is then
     * reused by this instance.
     */
    ClassDiaryApiInterface classDiaryApiInterface;
    StudentNotesApiInterface studentInstantMeetingInterface,studentNotesApiInterface;
    RequestInterfaceHomework requestInterfaceHomework;
    SuperAdminExamTTFrontApiResponse superAdminExamTTFrontApiResponse;
    AdminAssignmentApiInterface adminAssignmentApiInterface;
    StudentCalendarApiInterface studentCalendarApiInterface;


    Context context;
    UserDataSQLite userDataSQLite;
    /**
     * Session values copied from UserDataSQLite in the constructor, so later changes to the stored
     * session are not seen by an existing instance.
     */
    String branch,usertype,username,barcode,academicyear,burl;
    /**
     * Meeting rows from the last successful joinMeeting response, replaced on each such response.
     */
    List<ZoomClassTtData> data = new ArrayList<>();
    /**
     * Details of the meeting to join, overwritten by each joinMeeting response that has at least
     * one row.
     */
    String meeting_id = "";
    String meeting_password = "";
    String mobile_join_link = "";
    /**
     * Checked by joinMeeting to choose Google Meet, Teams or Zoom; showMoreDialog's parameter of
     * the same name shadows it and does not change it.
     */
    String feature = "";
    String loginUserName;
    private ZoomSDK mZoomSDK;
    /**
     * Class and subject ids sent with the meeting check in joinMeeting; showMoreDialog fills them
     * and they start out empty.
     */
    List<String> selectedClassList = new ArrayList<>();
    List<String> final_subject_list = new ArrayList<>();
    String classvalue = "";
    String date;
    String department;
    String student_barcode ="";

    public DashCommon(Context context) {
        this.context = context;
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);
    }

    /**
     * Writes a number of seconds to the TextView as minutes and seconds, choosing the format by
     * the digit count of dur rather than by its value. Traces: "5" gives 00:05, "45" gives 00:45,
     * "65" gives 01:05, "75" gives 01:15, "125" gives 02:05, "3725" gives 62:05, because hours are
     * folded back into minutes. Input of five or more digits leaves the text unchanged, and a
     * non-numeric string throws NumberFormatException from parseLong.
     */
    public static void converttotime(String dur, TextView text_play_dur) {
        int seconds = (int) Long.parseLong(dur);
        int hours = seconds / 3600;
        seconds = seconds - (hours * 3600);
        int mins = seconds / 60;
        seconds = seconds - (mins * 60);
        if(dur.length()==1){
            text_play_dur.setText("00:0"+seconds);
        }
        else if(dur.length()==2){
            // Two-digit values of 60 to 69 have a single-digit seconds part and need the extra
            // zero; 70 to 99 always have two-digit seconds.
            if(Integer.parseInt(dur) >=60 && Integer.parseInt(dur)<70){
                text_play_dur.setText("0"+mins+":0"+seconds);
            }
            else if(Integer.parseInt(dur) >= 70){
                text_play_dur.setText("0"+mins+":"+seconds);
            }
            else{
                text_play_dur.setText("00:"+seconds);
            }

        }
        else if(dur.length()==3){
            // Pads seconds below ten with a zero, so 600 shows as 10:00 and 605 as 10:05.
            if(String.valueOf(seconds).length()==2){
                text_play_dur.setText((mins<10?"0":"")+mins+":"+seconds);
            }
            else{
                text_play_dur.setText((mins<10?"0":"")+mins+":0"+seconds);
            }
        }
        else if(dur.length()==4){
            if(String.valueOf(seconds).length()==2){
                text_play_dur.setText((hours*60+mins)+":"+seconds);
            }
            else{
                text_play_dur.setText((hours*60+mins)+":0"+seconds);
            }
        }
    }

    /**
     * True only when external storage is mounted with read and write access; any other state,
     * including read-only, gives false.
     */
    public static boolean isSDCardPresent() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            return true;
        return false;
    }

    public static File getDirectory() {
        return Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    /**
     * Joins the download host, the first part of the school subdomain and the given path; the path
     * is appended as it is, without encoding.
     */
    public static String getDownloadUrl(String path, Context context){
        String url = "https://downloads.example/"+CommonSubdomain.getOnlyFirstNameOfSubdomain(context)+"/"+path;
        return url;
    }

    /**
     * Parses the assignment's submission date and time with the pattern dd/MM/yyyy h:m a and
     * phrases the gap between now and that moment. With 0 days it gives "N Hours Remaining"; with
     * days and hours both non-zero, for example 2 and 3, it gives "2 Days 3 hours Remaining".
     * Whole days with 0 hours fall through both branches and give an empty string. A date string
     * that does not match the pattern throws ParseException to the caller.
     */
    public static String getRemainingTime(AssignmentData assignmentModel) throws ParseException {
        String remainingTime = "";
        SimpleDateFormat sdf=new SimpleDateFormat("dd/MM/yyyy h:m a");
        String dateStr = assignmentModel.getSubDate()+" "+assignmentModel.getSubTime();
        Date date=sdf.parse(dateStr);
        // Now is passed first and the due moment second; "0s" is passed through unchanged.
        TimeModel tm = TimeSheetHelper.getDifferenceBetweenDates(new Date(), date, "0s");
        String d = String.valueOf(tm.getDay());
        String h = String.valueOf(tm.getHour());
        if(d.equals("0")){
            remainingTime = h+" Hours Remaining";
        }
        else if(!h.equals("0")){
            remainingTime = d+" Days "+h+" hours Remaining";
        }
        // Any text with a minus sign, as a negative day or hour count would have, is dropped, so
        // the caller gets an empty string instead of a negative remaining time.
        if (remainingTime.contains("-")) {
            remainingTime = "";
        }
        return remainingTime;

    }

    // Lazily creates and caches the Retrofit service for the given request type.
    public Object getCall(int key){
        switch (key){
            case 111:
                if (studentInstantMeetingInterface == null){
                    // The instant-meeting service is built from the notes interface type but
                    // against the instant-meeting base URL, and is cached apart from key 777.
                    studentInstantMeetingInterface = CommonNetworking.getRetroClient(context,urlInstantMeeting,false).create(StudentNotesApiInterface.class);
                }
                return studentInstantMeetingInterface;
            case 234:
                if (classDiaryApiInterface == null){
                    classDiaryApiInterface = CommonNetworking.getRetroClient(context,urlClassDiary,false).create(ClassDiaryApiInterface.class);
                }
                return classDiaryApiInterface;
            case 345:
                if (studentCalendarApiInterface == null){
                    studentCalendarApiInterface = CommonNetworking.getRetroClient(context,urlRemarkCalendar,false).create(StudentCalendarApiInterface.class);
                }
                return studentCalendarApiInterface;
            case 444:
                if (adminAssignmentApiInterface == null){
                    adminAssignmentApiInterface = CommonNetworking.getRetroClient(context,urlAssignment,false).create(AdminAssignmentApiInterface.class);
                }
                return adminAssignmentApiInterface;
            case 456:
                if (superAdminExamTTFrontApiResponse == null){
                    superAdminExamTTFrontApiResponse = CommonNetworking.getRetroClient(context,urlExamTimeTable,false).create(SuperAdminExamTTFrontApiResponse.class);
                }
                return superAdminExamTTFrontApiResponse;
            case 666:
                if (requestInterfaceHomework == null){
                    requestInterfaceHomework = CommonNetworking.getRetroClient(context,urlHomework,false).create(RequestInterfaceHomework.class);
                }
                return requestInterfaceHomework;
            case 777:
                if (studentNotesApiInterface == null){
                    studentNotesApiInterface = CommonNetworking.getRetroClient(context,urlNotes,false).create(StudentNotesApiInterface.class);
                }
                return studentNotesApiInterface;
            default:
                return null;
        }
    }

    /**
     * Shows a dialog for one timetable entry with its subject, time and a list of names and
     * pictures. The dialog is shown before its views are filled; this works because the views are
     * looked up on the same inflated view that was given to the builder. Only the instant-meeting
     * feature can show the join button, and only when canJoin is 1.
     */
    public void showMoreDialog(String feature, StudentClassTTData lectureModel, int canJoin){
        View view = LayoutInflater.from(context).inflate(R.layout.layout_class_timetable_popup,null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(feature);
        builder.setView(view);
        builder.show();
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        TextView tvSubject = view.findViewById(R.id.tv_subject);
        TextView tvTime = view.findViewById(R.id.tv_time);
        ImageView btnJoinMeeting = view.findViewById(R.id.btn_join_meeting);
        List<MyModel> modelList = new ArrayList<>();
        List<String> classList = new ArrayList<>();
        List<String> subjectList = new ArrayList<>();
        if (feature.equals(CommonFeature.instant_meeting)){
            if (canJoin == 1){
                btnJoinMeeting.setVisibility(View.VISIBLE);
            }
            else {
                btnJoinMeeting.setVisibility(View.GONE);
            }
            String classes = lectureModel.getClass_();
            // Splits a comma list after merging a comma and the spaces after it, so "5A, 5B,5C"
            // becomes three items. Spaces before a comma are kept. A list replaces
            // selectedClassList, but a single value is appended, so values from earlier calls on
            // this instance stay.
            if (classes.contains(",")) {
                List<String> items = Arrays.asList(classes.replaceAll("[,]\\s+", ",").split(","));
                selectedClassList = new ArrayList<>(items);
            }
            else {
                selectedClassList.add(classes);
            }
            String subjectid = lectureModel.getSubjectid();
            // Subject ids follow the same rule as classes: a comma list replaces
            // final_subject_list, and a single id is appended to it.
            if (subjectid.contains(",")) {
                List<String> items = Arrays.asList(subjectid.replaceAll("[,]\\s+", ",").split(","));
                final_subject_list = new ArrayList<>(items);
            } else {
                final_subject_list.add(subjectid);
            }
            btnJoinMeeting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The meeting check uses today's date from CommonDate and the entry's online
                    // start and end times, with whatever class and subject lists are held at click
                    // time.
                    joinMeeting(CommonDate.getCurrentDate(""),lectureModel.getOnline_start_time(),lectureModel.getOnline_end_time());
                }
            });
        }
        else {
            btnJoinMeeting.setVisibility(View.GONE);
        }

        String time = CommonValidation.getNonNullStringNA(lectureModel.getTime());
        String subject = CommonValidation.getNonNullStringNA(lectureModel.getSubject());
        // Names and pictures are paired by position after splitting on commas with any spaces
        // around them.
        List<String> leads = Arrays.asList(lectureModel.getName().split("\\s*,\\s*"));
        List<String> pics = Arrays.asList(lectureModel.getPic().split("\\s*,\\s*"));
        // If there are fewer pictures than names, pics.get throws at the first missing index and
        // is caught, so only the pairs before it are shown. For example "A, B, C" with "p1,p2"
        // shows two rows, and extra pictures are ignored.
        try {
            for (int i = 0; i < leads.size(); i++) {
                modelList.add(new MyModel(pics.get(i),leads.get(i)));
            }
        }catch (ArrayIndexOutOfBoundsException ex){
            ex.printStackTrace();
        }

        tvSubject.setText(subject);
        tvTime.setText(time);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new MyAdapter(context,modelList));
    }

    /**
     * Posts the user's session values, the date, the time window and the held class and subject
     * lists to the check_timetable_data endpoint. It then routes on the response. A new Retrofit
     * client is built on each call rather than taken from getCall. The progress dialog shown here
     * is dismissed in both callbacks, so every path that ends the request closes it.
     */
    public void joinMeeting(String date, String start_time, String end_time) {
        String urls = CommonSubdomain.getSubdomain(context);
        ProgressDialog progressDialog = new ProgressDialog(context);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.zoom_api + "check_timetable_data/";
        AdminZoomApiInterface azai = CommonNetworking.getRetroClient(context, url,false).create(AdminZoomApiInterface.class);
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("requestfrom", AppConfig.requestfrom);
        hashMap.put("mobileos", AppConfig.Android);
        hashMap.put("requestos", AppConfig.Android);
        hashMap.put("branch", branch);
        hashMap.put("academicyear", academicyear);
        hashMap.put("username", username);
        hashMap.put("usertype", usertype);
        hashMap.put("platform", AppConfig.android);
        hashMap.put("start_time", start_time);
        hashMap.put("end_time", end_time);
        hashMap.put("date", date);
        azai.getMeetingData(hashMap,selectedClassList,final_subject_list).enqueue(new Callback<StudentClassTtZoomJsonResponse>() {
            @Override
            public void onResponse(Call<StudentClassTtZoomJsonResponse> call, Response<StudentClassTtZoomJsonResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A response that is not successful only dismisses the dialog, with no message to
                // the user.
                if (response.isSuccessful()) {
                    boolean error = response.body().getError();
                    // A server error flag and an empty result list both give the same "not
                    // started" toast.
                    if (error) {
                        Toast.makeText(context, "Your class has not been started", Toast.LENGTH_LONG).show();
                    } else {
                        data = response.body().getResult();
                        if (data.size() > 0) {
                            // Every pass reads index 0, so the first row's meeting id, password
                            // and join link are the ones used, however many rows come back.
                            for (int i = 0; i < data.size(); i++) {
                                meeting_id = data.get(0).getMeetingId();
                                meeting_password = data.get(0).getMeetingPassword();
                                mobile_join_link = data.get(0).getMobile_join_link();

                            }
                            if (feature.equalsIgnoreCase("google meet")) {

                                Uri uri = Uri.parse(mobile_join_link);
                                if (!mobile_join_link.startsWith("http://") && !mobile_join_link.startsWith("https://"))
                                    uri = Uri.parse("http://" + mobile_join_link);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                context.startActivity(intent);

                            }
                            else if (feature.equalsIgnoreCase("microsoft teams")) {

                                Uri uri = Uri.parse(mobile_join_link);
                                if (!mobile_join_link.startsWith("http://") && !mobile_join_link.startsWith("https://"))
                                    uri = Uri.parse("http://" + mobile_join_link);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                context.startActivity(intent);

                            }
                            else {
                                mZoomSDK = ZoomSDK.getInstance();
                                // The display name in the meeting is the user's name joined with
                                // underscores to the class. For parents it uses the selected
                                // child's class and relation, and for students their own class and
                                // division. Other user types keep the previous value of
                                // loginUserName.
                                if (usertype.equalsIgnoreCase("Parent")) {
                                    SessionSelectedChild selectedChild = new SessionSelectedChild(context);
                                    String section1 = selectedChild.getSelectedChildClass();
                                    String selectedChildRelation = selectedChild.getSelectedChildRelation();
                                    loginUserName = userDataSQLite.getName() + "_" + section1 + "_" + selectedChildRelation;
                                } else if (usertype.equalsIgnoreCase("Student")) {
                                    String section1 = userDataSQLite.getClassdiv();
                                    loginUserName = userDataSQLite.getName() + "_" + section1;
                                }

                                // The Zoom join screen reads these bundle keys, and "from" and
                                // "mode" set to join tell it to join rather than start a meeting.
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
                        }
                        else {
                            Toast.makeText(context, "Your class has not been started", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<StudentClassTtZoomJsonResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
                // Every failure shows the generic error toast, and a timeout also shows a
                // slow-connection message.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }

            }
        });
    }

    /**
     * One row of the dialog's list: a picture reference and a person's name, taken by position
     * from the entry's comma lists.
     */
    class MyModel {
        String pic;
        String name;

        public MyModel(String pic, String name) {
            this.pic = pic;
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Shows one pic-and-name row per MyModel, using the list exactly as showMoreDialog built it.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHolder>{

        Context context;
        List<MyModel> data;

        public MyAdapter(Context context, List<MyModel> data) {
            this.context = context;
            this.data = data;
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pic_name_row,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            MyModel lectureModel = data.get(position);
            // The picture is loaded through CommonPicasso at 80 by 80 into the round image view.
            CommonPicasso.showImageWithPicasso(context,holder.ivProfile,lectureModel.getPic(),80,80,CommonPicasso.user);
            holder.tvName.setText(lectureModel.getName());
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Holds the profile image and name views of one row so binding does not look them up
         * again.
         */
        public class MyHolder extends RecyclerView.ViewHolder{

            CircleImageView ivProfile;
            TextView tvName;

            public MyHolder(@NonNull View itemView) {
                super(itemView);
                ivProfile = itemView.findViewById(R.id.ic_profile);
                tvName = itemView.findViewById(R.id.tv_name);
            }
        }
    }

    /**
     * Only reports whether write access to external storage is already granted; it does not ask
     * the user for it.
     */
    public boolean checkPermission() {
        final int result = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

}
