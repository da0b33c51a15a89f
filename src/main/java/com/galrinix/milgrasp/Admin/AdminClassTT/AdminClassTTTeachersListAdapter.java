/*
 * Lists the teachers for one timetable slot (a class, date and time range passed to the
 * constructor) as RecyclerView rows, and turns a tap or a row menu choice into an online-meeting
 * action chosen by the mode string. A tap can toggle the row's check mark and add or remove a
 * StudentClassTTData entry in the application-wide classList, start or join the slot's meeting, or
 * share or copy its details; in assign mode a popup menu reassigns or deletes the instant meeting.
 * Except for the check-mark toggle, each action first asks the server: Retrofit calls to
 * check_timetable_data find the meeting, and Volley POSTs check, assign, update and delete
 * assignments and fetch students. Replies arrive asynchronously and then open dialogs, activities
 * or a chooser. The adapter's fields are shared mutable state: session values are reread on each
 * bind, the meeting fields hold whatever the latest lookup wrote, and the teacher picked in the
 * assign sheet stays in fields until it is overwritten.
 */
package com.galrinix.milgrasp.Admin.AdminClassTT;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomApiInterface;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomSendSmsEmailActivity;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomUserAdapter;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomUserData;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.LoginUserStartJoinMeetingActivity;
import com.galrinix.milgrasp.Admin.AdminZoomClass.AdminZoomTeacherClassAdapter;
import com.galrinix.milgrasp.Admin.AdminZoomClass.LoginUserStartInstantMeetingActivity;
import com.galrinix.milgrasp.Admin.AdminZoomClass.TeacherClassData;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonResponseListenerAllUserWithSection;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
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
import java.util.ArrayList;
import java.util.Arrays;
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
 * Row count comes from teachersList alone; the pictures, designations, subjects and subject ids
 * are read at the same position and may be shorter, each with its own fallback in
 * onBindViewHolder.
 */
public class AdminClassTTTeachersListAdapter extends RecyclerView.Adapter<AdminClassTTTeachersListAdapter.ViewHolder> {

    /**
     * Set in the constructor and replaced in onCreateViewHolder by the RecyclerView's context.
     * Every dialog, toast, activity start and request queue lookup goes through it, so it needs to
     * be a context that can host dialogs.
     */
    Context context;
    /**
     * Session values are read from UserDataSQLite on each onBindViewHolder, not in the
     * constructor. Within this class the request methods are reached only from listeners attached
     * during a bind, so these are filled by the time a request reads them.
     */
    UserDataSQLite userDataSQLite;
    String branch,usertype,username,academicyear,loginUserName,department,login_user_name;

    /**
     * Parallel per-row lists, held by reference from the caller and indexed by adapter position.
     */
    List<String> teachersList;
    List<String> picsList;
    List<String> designationsList;
    List<String> subjectList;

    /**
     * Slot values shared by every row. mode picks the tap and menu behaviour, and feature narrows
     * it: bulk or google meet allow check-mark toggling, and instant allows a new meeting when the
     * lookup finds none. onlineId is the meeting id the delete menu item sends, the same for every
     * row.
     */
    String mode,class_,subject,date,timefrom,timeto,feature = "",onlineId;

    /**
     * Result of the latest check_timetable_data lookup; startMetting, checkData and
     * checkMeetingAvailability each replace it with the reply's list.
     */
    List<ZoomClassTtData> data = new ArrayList<>();
    /**
     * Meeting details copied from the first entry of the latest lookup result. They stay set
     * between lookups, so a dialog button that reads them later sees whatever the most recent
     * reply wrote.
     */
    String online_id = "",meeting_id = "",meeting_password = "",meeting_host = "",meeting_link = "";

    /**
     * Base URL prefix from CommonSubdomain. It is computed in the constructor and refreshed by
     * getStudentByClassAndSubject and showClassDialog; the other requests fetch their own copy.
     */
    String burl;
    /**
     * Request lists. onBindViewHolder fills them and
     * the row menu clears them.
     */
    List<String> selectedClassList = new ArrayList<>();
    List<String> final_subject_list = new ArrayList<>();
    /**
     * The constructor replaces this initial list with the caller's subject id list;
     * onBindViewHolder reads it by position and uses entry 0 when a row has no matching entry.
     */
    List<String> final_subject_id_list = new ArrayList<>();

    /**
     * Shared by reference with the AdminZoomUserAdapter built in showUserList. getStudentDetails
     * clears and refills it and then notifies userAdapter, so the open dialog updates in place.
     * studentEmailList is filled in step with it, one email per student.
     */
    List<AdminZoomUserData> zoomUserDataList = new ArrayList<>();
    AdminZoomUserAdapter userAdapter;
    List<String> studentEmailList = new ArrayList<>();

    /**
     * Obtained from ZoomSDK.getInstance() in startMetting, only when the scheduled host matches
     * the logged-in user.
     */
    private ZoomSDK mZoomSDK;

    List<String> finalchapterid_list,final_barcode_list;

    /**
     * Keeps references to the caller's lists rather than copies, so later changes the caller makes
     * to them show up on the next bind. subjectids becomes final_subject_id_list, and burl is
     * resolved once from the given context.
     */
    public AdminClassTTTeachersListAdapter(Context context, List<String> teachers, List<String> pics, List<String> designtations, List<String> subjects,List<String> subjectids,String mode,String class_,String subject,String date,String timefrom,String timeto,String feature,String online_id) {
        this.teachersList = teachers;
        this.picsList = pics;
        this.designationsList = designtations;
        this.subjectList = subjects;
        final_subject_id_list = subjectids;

        this.mode = mode;
        this.class_ = class_;
        this.subject = subject;
        this.date = date;
        this.timefrom = timefrom;
        this.timeto = timeto;
        this.feature = feature;
        this.context = context;
        this.onlineId = online_id;
        this.burl = CommonSubdomain.getSubdomain(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent's context replaces the constructor's one, so later dialogs and requests use
        // the RecyclerView's context.
        context = viewGroup.getContext();
        final View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.discussion_like_popup_single_view, viewGroup, false);
        return new ViewHolder(itemView);
    }

    /**
     * The teacher name and barcode picked in the assign sheet. Because they are fields, they keep
     * the previous pick when another sheet opens, until its spinner reports a new selection.
     */
    String selectedTeacher = "",selectedTeacherBarcode = "";
    /**
     * Filled by the teacher spinner's loader callback. assignToBarcodeList is read at the
     * spinner's selected position, so it must stay aligned with the spinner's items.
     */
    List<String> assignToList = new ArrayList<>();
    List<String> assignToBarcodeList = new ArrayList<>();
    /**
     * Spinner of the most recently opened assign sheet; its selection listener reads the chosen
     * item back through this field.
     */
    SingleSpinnerSearchFinal sp_assigned_to;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A new UserDataSQLite is made on each bind and every session field is reread, so a change
        // of branch, academic year or user is picked up by the next bound row.
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();
        loginUserName = userDataSQLite.getName();

      // The row menu exists only in assign mode. INVISIBLE rather than GONE keeps the button's
      // space, so the row layout is the same in every mode.
      if (mode.equalsIgnoreCase("assign")){
          holder.ic_menu.setVisibility(View.VISIBLE);
      }else {
          holder.ic_menu.setVisibility(View.INVISIBLE);
      }

        String picUrl = "";
        // A row past the end of picsList gets the server's default picture path; for example,
        // three teachers and two pictures give row 2 the default.
        if(position > picsList.size()-1){
            picUrl = "./Upload/profilepics/default.jpg";
        }else {
            picUrl = picsList.get(position);
        }

        // teachersList always has an entry here, because it alone sets getItemCount.
        String user = teachersList.get(position);

        String desighnation = "N/A";
        // Rows without a matching designation show N/A.
        if(position > designationsList.size()-1){
            desighnation = "N/A";
        }
        else {
            desighnation = designationsList.get(position);
        }

        // This local shadows the subject field, so the listeners below capture the row's own
        // subject rather than the slot's.
        String subject ;

        // A row past the end of subjectList falls back to its first subject; one subject and three
        // teachers shows that subject on all three rows. subjectList must hold at least one entry,
        // since get(0) on an empty list throws IndexOutOfBoundsException.
        if(position > subjectList.size()-1)
        {
            subject = subjectList.get(0);
        }
        else
        {
            subject = subjectList.get(position);
        }

        String subject_id ;

        // Same fallback for the subject id: rows beyond the list use entry 0, and the list may not
        // be empty.
        if(position > final_subject_id_list.size()-1)
        {
            subject_id = final_subject_id_list.get(0);
        }
        else
        {
            subject_id = final_subject_id_list.get(position);
        }


        // Every bind appends one class and one subject id. Binding three rows, or rebinding while
        // scrolling, adds an entry each time, repeats included. checkData and
        // checkMeetingAvailability send only the tapped row's values, not these lists.
        selectedClassList.add(class_);
        final_subject_list.add(subject_id);

        holder.tv_user.setText(user);
        holder.tv_usertype.setText(desighnation);
        holder.tv_subject.setText(subject);

        // The picture path is copied to a final local because the click listener below captures
        // it.
        final String profilePicFinal = picUrl;
        // The picture is loaded at 80 by 80 with CommonPicasso's user style; tapping it hands the
        // same path to CommonDialogs.dialogViewProfileImage.
        CommonPicasso.showImageWithPicasso(context,holder.ic_profilepic,picUrl,80,80,CommonPicasso.user);
        holder.ic_profilepic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.dialogViewProfileImage(context,profilePicFinal);
            }
        });

        // Teacher names containing the literal text (Proxy) show the proxy badge tinted with
        // bgdarkk; other rows hide it with GONE so it takes no space.
        if(teachersList.get(position).contains("(Proxy)")){
            holder.ll_proxy.setVisibility(View.VISIBLE);
            holder.ic_proxy.setColorFilter(ContextCompat.getColor(context, R.color.bgdarkk));
        }else {
            holder.ll_proxy.setVisibility(View.GONE);
        }

        // Tap behaviour depends on the adapter-wide mode; in any mode not listed, assign included,
        // a tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mode.equalsIgnoreCase("zoom bulk add")) {

                    // In bulk add mode only the bulk and google meet features react; with any
                    // other feature the tap has no effect.
                    if (feature.equalsIgnoreCase("bulk") || feature.equalsIgnoreCase("google meet")) {

                        // zooom=bulk add

                        if (holder.cb_schedule.isShown()) {
                            holder.cb_schedule.setVisibility(View.INVISIBLE);

                            // A fresh model with the same subject id, subject, teacher, time and
                            // class is passed to remove; it matches the entry added earlier only
                            // as far as StudentClassTTData's equals compares these fields. The
                            // time is joined as, for example, 10:00 To 10:45.
                            StudentClassTTData monitorModel = new StudentClassTTData();
                            monitorModel.setSubjectid(subject_id);
                            monitorModel.setSubject(subject);
                            monitorModel.setName(user);
                            monitorModel.setTime(timefrom + " To " + timeto);
                            monitorModel.setClass_(class_);
                            RealmApplicationClass.getInstance().classList.remove(monitorModel);

                        } else {
                            holder.cb_schedule.setVisibility(View.VISIBLE);

                            StudentClassTTData monitorModel = new StudentClassTTData();
                            monitorModel.setSubjectid(subject_id);
                            monitorModel.setSubject(subject);
                            monitorModel.setName(user);
                            monitorModel.setTime(timefrom + " To " + timeto);
                            monitorModel.setClass_(class_);
                            // The list lives on the application instance, so entries added here
                            // outlive this adapter and are read elsewhere.
                            RealmApplicationClass.getInstance().classList.add(monitorModel);
                        }
                    }

                } else if (mode.equalsIgnoreCase("zoom")) {
                    // Zoom mode goes straight to the meeting lookup. Chapter and chapter id are
                    // empty because rows carry no chapter.
                    startMetting(class_, subject, subject_id, "", "", date, timefrom, timeto, teachersList.get(position));
                } else if (mode.equalsIgnoreCase("zoom_class_tt_share")) {
                    // Share and copy both go through checkData, which branches on mode again after
                    // the lookup to choose the chooser or the clipboard.
                    checkData(class_, subject, subject_id, "", "", date, timefrom, timeto, teachersList.get(position));
                } else if (mode.equalsIgnoreCase("zoom_class_tt_copy")) {
                    checkData(class_, subject, subject_id, "", "", date, timefrom, timeto, teachersList.get(position));
                }

            }
        });

        holder.ic_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both request lists are emptied before the menu opens, so the entries piled up by
                // earlier binds are dropped.
                selectedClassList.clear();
                final_subject_list.clear();
                // onlineId is the adapter-wide meeting id, so every row's menu targets the same
                // meeting for deletion.
                showMenu(v,onlineId,class_,subject,subject_id,date,timefrom,timeto,teachersList.get(position),position);
            }
        });

    }


    @Override
    public int getItemCount() {
        // Only teachersList sets the count; the other per-row lists may be shorter.
        return teachersList.size();
    }

    /**
     * Holds one row's views. cb_schedule is an ImageView whose visibility serves as the bulk-add
     * check mark, and ic_menu is the assign-mode menu button.
     */
    public  class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ic_like;
        ImageView ic_dislike;

        ImageView ic_share;
        ImageView ic_for;
        ImageView ic_edit;

        TextView tv_likes_count;
        TextView tv_dislikes_count;

        TextView tv_datetime,tv_user,tv_usertype;
        ImageView ic_profilepic;

        TextView tv_subject;
        ImageView ic_proxy;
        LinearLayout ll_proxy;
        ImageView cb_schedule;

        ImageView ic_menu;
        public ViewHolder(View itemView) {
            super(itemView);

            tv_user = (TextView)itemView.findViewById(R.id.tv_user);
            tv_usertype = (TextView)itemView.findViewById(R.id.tv_usertype);
            ic_profilepic = (ImageView)itemView.findViewById(R.id.ic_profilepic);

            tv_subject = (TextView)itemView.findViewById(R.id.tv_subject);

            ic_proxy = (ImageView)itemView.findViewById(R.id.ic_proxy);
            ll_proxy = (LinearLayout)itemView.findViewById(R.id.ll_proxy);
            cb_schedule = (ImageView)itemView.findViewById(R.id.cb_schedule);
            ic_menu = (ImageView)itemView.findViewById(R.id.ic_menu);

        }
    }

    /**
     * Looks up the meeting scheduled for this class, subject id, date and time, then starts it
     * directly or after a prompt. With a result, the first entry's host decides: if it is the
     * logged-in user and the Zoom SDK is logged in, the meeting starts at once, and anyone else's
     * meeting asks first. With no result and the instant feature, it opens the instant-meeting
     * screen for the row's teacher, asking first when that teacher is not the logged-in user.
     */
    public void startMetting(final String class_arr, final String subject, final String subject_id, final String chapter, final String chapter_id, final String date, final String timefrom, final String timeto, final String teacher){

        // Emptied first; after a failure or a non-2xx reply it stays empty because only a
        // successful reply reassigns it.
        data.clear();

        CommonSubdomain.getSubdomain(context);

        final ProgressDialog progressDialog = new ProgressDialog(context);
        CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);

        // Local one-entry lists shadow the request-list fields, so only this row's class and
        // subject id are sent.
        List<String> selectedClassList = new ArrayList<>();
        List<String> final_subject_id_list = new ArrayList<>();

        selectedClassList.add(class_arr);
        final_subject_id_list.add(subject_id);

        String baseUrl = AppConfig.zoom_api + "check_timetable_data/";

        // The Retrofit client is built per call with this base URL; getMeetingData takes the
        // parameter map plus the class and subject id lists.
        AdminZoomApiInterface apiService = CommonNetworking.getRetroClient(context,baseUrl,false).create(AdminZoomApiInterface.class);
        Map<String,String> pram = new HashMap<>();
        pram.put("requestfrom",AppConfig.requestfrom);
        pram.put("mobileos",AppConfig.Android);
        pram.put("requestos",AppConfig.Android);
        pram.put("branch",branch);
        pram.put("academicyear",academicyear);
        pram.put("username",username);
        pram.put("usertype",usertype);
        pram.put("platform",AppConfig.android);
        pram.put("start_time",timefrom);
        pram.put("end_time",timeto);
        pram.put("date",date);
        Call<StudentClassTtZoomJsonResponse> call = apiService.getMeetingData(pram,selectedClassList,final_subject_id_list);
        // enqueue runs the call off the main thread, and on Android Retrofit delivers both
        // callbacks on the main thread, so they can show dialogs and start activities directly.
        call.enqueue(new Callback<StudentClassTtZoomJsonResponse>() {
            @Override
            public void onResponse(Call<StudentClassTtZoomJsonResponse> call, Response<StudentClassTtZoomJsonResponse> response) {

                // Dismissed first, so every reply, successful or not, closes the progress dialog;
                // a non-2xx reply does nothing more.
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                if(response.isSuccessful()){

                    boolean error = response.body().getError();

                    // An error flag from the server is reported to the user as the class not
                    // having started.
                    if(error){
                        Toast.makeText(context, "Your class has not been started", Toast.LENGTH_LONG).show();
                    }
                    else {

                        data = response.body().getResult();

                        if (data.size() > 0) {

                            // Every pass reads index 0, so the fields end up with the first
                            // entry's values whatever the size; with two meetings in the slot, the
                            // first one is used.
                            for (int i = 0; i < data.size(); i++) {


                                meeting_id = data.get(0).getMeetingId();
                                meeting_password = data.get(0).getMeetingPassword();
                                meeting_host = data.get(0).getHost();


                            }

                            // The host is compared with the logged-in user's display name,
                            // ignoring case. When they match but the Zoom SDK is not logged in,
                            // nothing further happens in this branch.
                            if (meeting_host.equalsIgnoreCase(loginUserName)) {

                                mZoomSDK = ZoomSDK.getInstance();
                                if (mZoomSDK.isLoggedIn()) {

                                    Intent intent = new Intent(context, LoginUserStartJoinMeetingActivity.class);
                                    Bundle bundle = new Bundle();
                                    // start_meeting tells LoginUserStartJoinMeetingActivity to
                                    // start the meeting with the stored id and password under the
                                    // logged-in user's name.
                                    bundle.putString("mode", "start_meeting");
                                    bundle.putString("meeting_id", meeting_id);
                                    bundle.putString("meeting_password", meeting_password);
                                    bundle.putString("meeting_user_name", loginUserName);
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);

                                }

                            } else {

                                // A meeting hosted by someone else needs confirmation; Yes opens
                                // the same start screen with the same extras.
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setIcon(R.mipmap.milgrasplogo);
                                builder.setMessage("This meeting is scheduled by " + meeting_host + " are you sure you want to start or join this meeting ?").setTitle("");
                                builder.setPositiveButton("Yes",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {

                                                // meeting_id and meeting_password are read from the
                                                // fields when Yes is tapped, not when the dialog is
                                                // built.
                                                Intent intent = new Intent(context, LoginUserStartJoinMeetingActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putString("mode", "start_meeting");
                                                bundle.putString("meeting_id", meeting_id);
                                                bundle.putString("meeting_password", meeting_password);
                                                bundle.putString("meeting_user_name", loginUserName);
                                                intent.putExtras(bundle);
                                                context.startActivity(intent);


                                                dialog.dismiss();
                                            }

                                        });

                                builder.setNegativeButton("No",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {

                                                dialog.dismiss();
                                            }
                                        });

                                AlertDialog alertDialogAndroid = builder.create();
                                alertDialogAndroid.show();
                            }
                        }
                        else {

                            // An empty result can still lead to a meeting when the feature is
                            // instant: LoginUserStartInstantMeetingActivity gets the full slot,
                            // the row's teacher and is_teacher set to 0.
                            if(feature.equalsIgnoreCase("instant")){

                                // When the row's teacher is the logged-in user the screen opens
                                // directly; otherwise the user confirms starting it on that
                                // teacher's behalf.
                                if(teacher.equalsIgnoreCase(loginUserName)){

                                    Intent intent = new Intent(context, LoginUserStartInstantMeetingActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("mode", "instant_meeting");
                                    bundle.putString("meeting_user_name", loginUserName);
                                    bundle.putString("class", class_arr);
                                    bundle.putString("subject_id", subject_id);
                                    bundle.putString("chapter_id", chapter_id);
                                    bundle.putString("subject", subject);
                                    bundle.putString("chapter", chapter);
                                    bundle.putString("date", date);
                                    bundle.putString("start_time", timefrom);
                                    bundle.putString("end_time", timeto);
                                    bundle.putString("teacher", teacher);
                                    bundle.putString("is_teacher", "0");
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);

                                }
                                else {

                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    builder.setIcon(R.mipmap.milgrasplogo);
                                    builder.setMessage("Would you like to start this meeting on behalf of "+teacher).setTitle("");
                                    builder.setPositiveButton("Yes",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {

                                                    Intent intent = new Intent(context, LoginUserStartInstantMeetingActivity.class);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("mode", "instant_meeting");
                                                    bundle.putString("meeting_user_name", loginUserName);
                                                    bundle.putString("class", class_arr);
                                                    bundle.putString("subject_id", subject_id);
                                                    bundle.putString("chapter_id", chapter_id);
                                                    bundle.putString("subject", subject);
                                                    bundle.putString("chapter", chapter);
                                                    bundle.putString("date", date);
                                                    bundle.putString("start_time", timefrom);
                                                    bundle.putString("end_time", timeto);
                                                    bundle.putString("teacher", teacher);
                                                    bundle.putString("is_teacher", "0");
                                                    intent.putExtras(bundle);
                                                    context.startActivity(intent);


                                                    dialog.dismiss();
                                                }

                                            });

                                    builder.setNegativeButton("No",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {

                                                    dialog.dismiss();
                                                }
                                            });

                                    AlertDialog alertDialogAndroid = builder.create();
                                    alertDialogAndroid.show();
                                }

                            }
                            else {
                                // Without the instant feature, an empty result is reported as the
                                // class not having started.
                                Toast.makeText(context, "Your class has not been started", Toast.LENGTH_LONG).show();
                            }

                        }

                    }

                }
            }

            // A transport failure always shows the generic error toast, and a socket timeout adds
            // a slow-connection flash on top.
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

    /**
     * Looks up the meeting for the slot, then shares, copies, emails or SMSes its details
     * depending on mode. The lookup sends only this row's class and subject id.
     */
    public void checkData(final String class_arr, final String subject, final String subject_id, final String chapter, final String chapter_id, final String date, final String timefrom, final String timeto, final String teacher){

        CommonSubdomain.getSubdomain(context);

        final ProgressDialog progressDialog = new ProgressDialog(context);
        CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);

        String baseUrl = AppConfig.zoom_api + "check_timetable_data/";

        AdminZoomApiInterface apiService = CommonNetworking.getRetroClient(context,baseUrl,false).create(AdminZoomApiInterface.class);
        Map<String,String> pram = new HashMap<>();
        pram.put("requestfrom",AppConfig.requestfrom);
        pram.put("mobileos",AppConfig.Android);
        pram.put("requestos",AppConfig.Android);
        pram.put("branch",branch);
        pram.put("academicyear",academicyear);
        pram.put("username",username);
        pram.put("usertype",usertype);
        pram.put("platform",AppConfig.android);
        pram.put("start_time",timefrom);
        pram.put("end_time",timeto);
        pram.put("date",date);

        // Arrays.asList wraps the single class and subject id, so the lookup sends one entry of
        // each.
        Call<StudentClassTtZoomJsonResponse> call = apiService.getMeetingData(pram,Arrays.asList(class_arr),Arrays.asList(subject_id));
        call.enqueue(new Callback<StudentClassTtZoomJsonResponse>() {
            @Override
            public void onResponse(Call<StudentClassTtZoomJsonResponse> call, Response<StudentClassTtZoomJsonResponse> response) {

                CommonProgressDialog.dismissProgressDialog(progressDialog);

                if(response.isSuccessful()){

                    boolean error = response.body().getError();

                    if(error){
                        Toast.makeText(context, "Your class has not been started", Toast.LENGTH_LONG).show();
                    }
                    else {

                        // The field is replaced by the reply's list; checkMeetingAvailability and
                        // startMetting overwrite it the same way.
                        data = response.body().getResult();

                        if (data.size() > 0) {

                            // Reads index 0 on every pass, so online_id, meeting id, password,
                            // host and mobile join link all come from the first result.
                            for (int i = 0; i < data.size(); i++) {

                                online_id = data.get(0).getId();
                                meeting_id = data.get(0).getMeetingId();
                                meeting_password = data.get(0).getMeetingPassword();
                                meeting_host = data.get(0).getHost();
                                meeting_link = data.get(0).getMobile_join_link();

                            }

                            // Share opens the system chooser with a plain-text body. The Title
                            // line holds the time range but the Time line holds only the end time:
                            // timefrom 10:00 and timeto 10:45 give a Title ending 10:00-10:45 and
                            // Time : 10:45.
                            if (mode.equalsIgnoreCase("zoom_class_tt_share")) {

                                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                                shareIntent.setType("text/plain");
                                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "OnLine Classes");

                                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Title : " + teacher + " / " + class_arr + " / " + subject + " / " + timefrom + "-" + timeto +
                                        "\n\nClass : " + class_arr + "\n\nTeacher : " + teacher + "\n\nSubject : " + subject + "\n\nDate : " + date + "\n\nTime : " + timeto +
                                        "\n\n\n\nMeeting Id : " + meeting_id + "\n\nMeeting Password : " + meeting_password + "\n\nMeeting Link : " + meeting_link);

                                context.startActivity(Intent.createChooser(shareIntent, "Share via"));

                            } else if (mode.equalsIgnoreCase("zoom_class_tt_copy")) {

                                // The clipboard gets the same text as the share body; this local
                                // shadows the data field only inside this branch.
                                String data = "Title : " + teacher + " / " + class_arr + " / " + subject + " / " + timefrom + "-" + timeto +
                                        "\n\nClass : " + class_arr + "\n\nTeacher : " + teacher + "\n\nSubject : " + subject + "\n\nDate : " + date + "\n\nTime : " + timeto +
                                        "\n\n\n\nMeeting Id : " + meeting_id + "\n\nMeeting Password : " + meeting_password + "\n\nMeeting Link : " + meeting_link;

                                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                // The clip's label is Thought; the pasted text is the body built
                                // above.
                                ClipData clip = ClipData.newPlainText("Thought", data);
                                clipboard.setPrimaryClip(clip);
                                Toast.makeText(context, "Copy to Clipboard", Toast.LENGTH_SHORT).show();


                            } else if (mode.equalsIgnoreCase("zoom_class_tt_email")) {

                                // A comma in the class string means several classes, so a class
                                // picker opens first; a single class fetches its students straight
                                // away. online_id from the lookup travels along to the SMS or
                                // email screen.
                                if (class_arr.contains(",")) {
                                    showClassDialog(class_arr, subject_id, online_id, "zoom_class_tt_email");
                                } else {
                                    getStudentByClassAndSubject(class_arr, subject_id, online_id, "zoom_class_tt_email");
                                }
                            } else if (mode.equalsIgnoreCase("zoom_class_tt_sms")) {

                                if (class_arr.contains(",")) {
                                    showClassDialog(class_arr, subject_id, online_id, "zoom_class_tt_sms");
                                } else {
                                    getStudentByClassAndSubject(class_arr, subject_id, online_id, "zoom_class_tt_sms");
                                }

                            }


                        }
                        else {
                            // An empty result gets a short toast here, while the error flag gets a
                            // long one.
                            Toast.makeText(context, "Your class has not been started", Toast.LENGTH_SHORT).show();
                        }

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

    /**
     * Fetches the students of one class for one subject and routes their barcodes by type: sms or
     * email open AdminZoomSendSmsEmailActivity, call or whatsapp open showUserList. checkData
     * passes the subject id as the subject argument, and the request sends it as subject_id[0].
     */
    public void getStudentByClassAndSubject(final String class_, final String subject, final String online_id, final String type) {

        final ProgressDialog progressDialog = new ProgressDialog(context);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        // Only barcodes are collected. Each call builds its own list, so overlapping calls do not
        // share results.
        final List barcode_list = new ArrayList();
        barcode_list.clear();

        burl = CommonSubdomain.getSubdomain(context);

        // POST to the homework controller's StudentNamePassSubject path on the current subdomain.
        StringRequest strReq = new StringRequest(Request.Method.POST, burl + AppConfig.homeworkcontroller + "StudentNamePassSubject/", new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                Log.d("Spinner Data", "Spinner Response: " + response);

                try {

                    final JSONObject jObj = new JSONObject(response);

                    // getBoolean throws JSONException when error is missing or not a boolean,
                    // which lands in the catch below with the generic toast.
                    boolean error = jObj.getBoolean("error");

                    if (!error) {

                        JSONArray jsonarray = jObj.getJSONArray("result");
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jsonobject = jsonarray.getJSONObject(i);
                            String barcode = jsonobject.getString("barcode");
                            // firstname, lastname and class must be present even though only the
                            // barcode is kept, since getString throws on a missing key.
                            String firstname = jsonobject.getString("firstname");
                            String lastname = jsonobject.getString("lastname");
                            String class_name = jsonobject.getString("class");

                            // The server may send "&nbsp;" inside barcodes. It is turned into a
                            // plain space before the value is joined and sent on.
                            if(barcode.contains("&nbsp;")){
                                barcode = barcode.replace("&nbsp;"," ");
                            }
                            if(class_name.contains("&nbsp;")){
                                class_name.replace("&nbsp;"," ");
                            }

                            barcode_list.add(barcode);

                        }

                        // The barcodes are joined with commas, so A1 and B2 become A1,B2; the SMS
                        // or email screen gets that string as student, online_id as id and an
                        // empty designation.
                        if (type.equalsIgnoreCase("zoom_class_tt_sms")||type.equalsIgnoreCase("zoom_class_tt_email")) {

                            String barcode_str = TextUtils.join(",", barcode_list);

                            Intent intent = new Intent(context, AdminZoomSendSmsEmailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("id", online_id);
                            bundle.putString("type", type);
                            bundle.putString("student", barcode_str);
                            bundle.putString("designation", "");
                            intent.putExtras(bundle);
                            context.startActivity(intent);


                        } else if (type.equalsIgnoreCase("zoom_class_tt_call")) {

                            // call and whatsapp show a student list dialog built from the same
                            // comma-joined barcodes, with an empty data argument.
                            String barcode_str = TextUtils.join(",", barcode_list);
                            showUserList(barcode_str, "student", "call", "");

                        } else if (type.equalsIgnoreCase("zoom_class_tt_whatsapp")) {

                            String barcode_str = TextUtils.join(",", barcode_list);
                            showUserList(barcode_str, "student", "whatsapp", "");

                        }


                    } else {

                        // An error reply only logs error_msg; the user sees nothing beyond the
                        // progress dialog closing.
                        Log.d("Spinnner", "" + jObj.getString("error_msg"));
                    }

                } catch (JSONException e) {
                    // JSON error
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);

                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Network and HTTP failures close the progress dialog and show the generic error
                // toast.
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                List<String> subject_list = new ArrayList<String>();

                subject_list.add(subject);

                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("classname", class_);
                // Indexed keys send the list in array form; one subject gives subject_id[0] with
                // that id.
                for (int i = 0; i < subject_list.size(); i++) {

                    params.put("subject_id[" + i + "]", subject_list.get(i).toString());
                }


                return params;
            }

        };

        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }

    /**
     * Opens a dialog listing the students with the given barcodes through AdminZoomUserAdapter in
     * the given mode. The fetch starts before the adapter exists; Volley posts its reply to the
     * main thread after this method returns, and by then userAdapter is set and attached to the
     * shared list.
     */
    public void showUserList(final String user_barcode, final String type, final String mode, String data) {
        // Reuses the fragment_admin_zoom_upcoming layout only for its recycler view.
        final View view = LayoutInflater.from(context).inflate(R.layout.fragment_admin_zoom_upcoming, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        getStudentDetails(user_barcode);
        // The adapter holds zoomUserDataList by reference, which getStudentDetails has just
        // cleared, so the dialog opens empty and fills when the reply calls notifyDataSetChanged.
        userAdapter = new AdminZoomUserAdapter(context, zoomUserDataList, mode, data);

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(userAdapter);

        // The dialog has only a Dismiss button.
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle("");
        alert.setView(view).setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        alert.show();
    }

    /**
     * Loads details for a comma-joined barcode string in one request and refills the shared user
     * and email lists.
     */
    public void getStudentDetails(final String barcode) {

        // Cleared first so the dialog shows only this request's students; the adapter sees the
        // empty list at once because it shares the object.
        zoomUserDataList.clear();
        studentEmailList.clear();

        String url = CommonSubdomain.getSubdomain(context) + AppConfig.mobile_common_api+"getMultipleStudentsByBarcode";


        StringRequest strReq = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {


                try {
                    JSONObject jObj = new JSONObject(response);
                    // error is read as a string and compared with false; getString turns a JSON
                    // boolean false into the text false, so both forms match.
                    String error = jObj.getString("error");


                    if (error.equalsIgnoreCase("false")) {

                        JSONArray jsonArray = jObj.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String barcode = jsonObject.getString("barcode");
                            // firstname and lastname are joined with one space, and s_pic is
                            // passed in the description slot of AdminZoomUserData.
                            String name = jsonObject.getString("firstname") + " " + jsonObject.getString("lastname");
                            String class_ = jsonObject.getString("class");
                            String mobile = jsonObject.getString("mobile1");
                            String email = jsonObject.getString("email");
                            String discription = jsonObject.getString("s_pic");
                            AdminZoomUserData zoomUserData = new AdminZoomUserData(name, discription, class_, mobile, barcode,email);

                            zoomUserDataList.add(zoomUserData);
                            studentEmailList.add(email);
                        }

                        // userAdapter is already set here, because showUserList assigns it before
                        // this reply can be delivered.
                        userAdapter.notifyDataSetChanged();


                    } else {

                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }


                } catch (JSONException e) {
                    // A malformed reply is only printed, and the dialog keeps whatever it showed.
                    e.printStackTrace();
                }


            }


        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Failures show the VolleyError's toString in a toast.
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
                // barcode is the whole comma-joined string, for example A1,B2.
                params.put("barcode", barcode);

                return params;
            }
        };

        // Timeout of 300000 ms (five minutes), five retries and multiplier 1.0. Volley's
        // DefaultRetryPolicy adds timeout times multiplier on each retry, so the timeout doubles
        // with every attempt.
        strReq.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1.0f));
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);

    }

    /**
     * Splits a comma-separated class string and shows a Select Class dialog that lists each class
     * through AdminZoomTeacherClassAdapter, which also receives subject_id, online_id and the
     * email or SMS type.
     */
    public void showClassDialog(String class_, final String subject_id, final String online_id, final String type) {

        List<String> classList = new ArrayList<>();

        if (class_.contains(",")) {

            // Whitespace after each comma is removed before splitting, so "6A, 6B,  7C" becomes
            // [6A, 6B, 7C]; a comma with no whitespace after it is left as it is.
            List<String> stringlist = Arrays.asList(class_.replaceAll("[,]\\s+", ",").split(","));
            // Arrays.asList is fixed-size, and copying it gives an ordinary resizable ArrayList.
            classList = new ArrayList<>(stringlist);

        } else {

            classList.add(class_);
        }


        List<TeacherClassData> subjectWithClass = new ArrayList<>();


        // One TeacherClassData per class name, in the order they appeared.
        for (int i = 0; i < classList.size(); i++) {

            TeacherClassData monitorModel = new TeacherClassData(classList.get(i));
            subjectWithClass.add(monitorModel);
        }


        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        // Reuses the fragment_admin_zoom_upcoming layout for its recycler view, no-data view,
        // load-more view and swipe-refresh layout.
        final View view = LayoutInflater.from(context).inflate(R.layout.fragment_admin_zoom_upcoming, null);

        burl = CommonSubdomain.getSubdomain(context);

        LinearLayout nodatafoundview = (LinearLayout) view.findViewById(R.id.nodatafoundview);
        LinearLayout loadmore = (LinearLayout) view.findViewById(R.id.loadMoreProgress);
        SwipeRefreshLayout mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mSwipeRefreshLayout.setRefreshing(false);


        // The picker appears only for two or more classes. split drops trailing empty strings, so
        // "6A," yields just [6A] and shows the no-data view and toast instead.
        if (subjectWithClass.size() > 1) {
            recyclerView.setVisibility(View.VISIBLE);
            nodatafoundview.setVisibility(View.GONE);

            AdminZoomTeacherClassAdapter studentClassTtZoomAdapter = new AdminZoomTeacherClassAdapter(context, subjectWithClass, subject_id, online_id, type);
            recyclerView.setAdapter(studentClassTtZoomAdapter);

        } else {
            recyclerView.setVisibility(View.GONE);
            nodatafoundview.setVisibility(View.VISIBLE);
            Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show();
        }

        // Ok only dismisses the dialog; this builder is the framework android.app.AlertDialog.
        builder.setTitle("Select Class")
                .setView(view).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        builder.show();


    }

    /**
     * Popup for the assign-mode row menu. Assign checks for an existing assignment before opening
     * the sheet, and delete confirms a meeting exists before asking to delete id_.
     */
    public void showMenu(View v, final String id_,final String class_,final String subject,final String subject_id,final String date,final String timefrom,final String timeto,final String teacher,final int position) {
        PopupMenu popup = new PopupMenu(context, v);
        popup.getMenuInflater().inflate(R.menu.menu_assign_instant_meeting, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.assign:
                        // The subject here is the row's subject name, and the subject id travels
                        // alongside it.
                        checkAssignInstantMeeting(class_, subject,subject_id, date, timefrom, timeto, teacher);
                        return false;
                    case R.id.delete:
                           // Passes the adapter-wide onlineId as id_ together with the row
                           // position.
                           checkMeetingAvailability(id_, class_, subject,subject_id, date, timefrom, timeto, teacher,"Instant Meetings",position);
                        return false;

                    default:
                        return false;
                }
            }
        });
        //displaying the popup
        popup.show();


    }

    /**
     * Bottom sheet with a searchable teacher spinner; submit assigns the slot to the chosen
     * teacher when mode is Add, or updates the assignment with the given id otherwise. Inside this
     * method mode is the parameter, Add or Update, shadowing the adapter's mode field.
     */
    public void dialogAssignmeeting(final String class_,final String subject,final String subject_id,final String date,final String timefrom,final String timeto,final String teacher,final String id,final String mode) {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context);
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_assign_instant_meeting, null);

        final TextView tv_submit = (TextView) dialogView.findViewById(R.id.tv_submit);
        final TextView tv_cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);

        sp_assigned_to = (SingleSpinnerSearchFinal) dialogView.findViewById(R.id.spinner_assign_to);

        CommonSpinner commonSpinner = new CommonSpinner(context);
        // CommonSpinner loads the teachers into the spinner, and the callback keeps the names and
        // the id list; the ids are sent as the assignee's barcode on submit.
        commonSpinner.getTeacherForClassTimeTable(branch, academicyear, usertype, sp_assigned_to, "", "", false, new CommonResponseListenerAllUserWithSection() {
            @Override
            public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> names, List<String> usernames, List<String> id, List<String> red_id_status) {

                assignToList = names;
                assignToBarcodeList = id;

            }
        });

        sp_assigned_to.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The spinner's text is the teacher name. Select Teacher is the placeholder and
                // gets no barcode lookup.
                selectedTeacher = sp_assigned_to.getSelectedItem().toString();

                if(!selectedTeacher.equalsIgnoreCase("Select Teacher")){

                    // getSelectedPos indexes the id list from the loader callback, so it depends
                    // on that callback having arrived and on its positions matching the spinner's
                    // items.
                    selectedTeacherBarcode = assignToBarcodeList.get(sp_assigned_to.getSelectedPos());
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Cancel closes the sheet without any request.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mBottomSheetDialog.dismiss();


            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The placeholder blocks submission with a toast.
                if(selectedTeacher.equalsIgnoreCase("Select Teacher")){
                    Toast.makeText(context,"Select Teacher",Toast.LENGTH_SHORT).show();
                }
                else {

                    // Add creates a new assignment; any other mode updates the assignment with the
                    // given id.
                    if(mode.equalsIgnoreCase("Add")){

                        assignInstantMeeting(class_,subject,subject_id,date,timefrom,timeto,teacher,selectedTeacher,selectedTeacherBarcode,mBottomSheetDialog);

                    }
                    else {

                        updateAssignInstantMeeting(id,class_,subject,subject_id,date,timefrom,timeto,teacher,selectedTeacher,selectedTeacherBarcode,mBottomSheetDialog);
                    }

                }

            }
        });

        // The sheet is shown before the teacher list arrives; the spinner fills when the
        // CommonSpinner callback completes.
        mBottomSheetDialog.setContentView(dialogView);
        mBottomSheetDialog.show();

    }

    /**
     * Asks the server whether this slot's instant meeting is already assigned, then opens the
     * assign sheet. When offline, nothing is sent and nothing is shown.
     */
    public void checkAssignInstantMeeting(final String class_,final String subject,final String subject_id,final String date,final String timefrom,final String timeto,final String teacher) {
        if (CommonInternetChecker.isOnline(context)) {


            String hosturl = CommonSubdomain.getSubdomain(context);

            // POST to OnlineClasses/checkAssignedInstantMeeting on the current subdomain.
            StringRequest strReq = new StringRequest(Request.Method.POST, hosturl + "OnlineClasses/checkAssignedInstantMeeting/", new com.android.volley.Response.Listener<String>() {

                @Override
                public void onResponse(String response) {

                    Log.d("Spinner Data", "Spinner Response: " + response);

                    try {

                        final JSONObject jObj = new JSONObject(response);

                        boolean error = jObj.getBoolean("error");

                        // An error flag of false means no assignment exists yet, so the sheet
                        // opens in Add mode with no id.
                        if (!error) {

                           dialogAssignmeeting(class_, subject,subject_id, date, timefrom, timeto, teacher,"","Add");

                        } else {

                            // An error flag of true carries the current assignee and the
                            // assignment id; confirming opens the sheet in Update mode for that
                            // id. getString throws if either key is missing, which ends in the
                            // catch with the generic toast.
                            String assigned_to = jObj.getString("assigned_to");
                            final String assign_id = jObj.getString("id");

                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setIcon(R.mipmap.milgrasplogo);
                            builder.setMessage("This meeting is assigned to " + assigned_to + ". are you sure you want to assign again ?").setTitle("");
                            builder.setPositiveButton("Yes",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {


                                            // The assignment id from the reply becomes the id that
                                            // updateAssignInstantMeeting sends.
                                            dialogAssignmeeting(class_, subject,subject_id, date, timefrom, timeto, teacher,assign_id,"Update");

                                            dialog.dismiss();
                                        }

                                    });

                            builder.setNegativeButton("No",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                            dialog.dismiss();
                                        }
                                    });

                            AlertDialog alertDialogAndroid = builder.create();
                            alertDialogAndroid.show();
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
                    params.put("start_time", timefrom);
                    params.put("end_time", timeto);
                    params.put("date", date);
                    params.put("class", class_);
                    params.put("subject", subject);
                    params.put("platform", AppConfig.Android);

                    return params;
                }


            };
            RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
            requestQueue.add(strReq);
        }
    }

    /**
     * Confirms that a meeting is scheduled for the slot before offering deletion. The lookup sends
     * this row's class and subject id. log_entry_meeting_type
     * is not used here.
     */
    public void checkMeetingAvailability(final String id_,final String class_,final String subject,final String subject_id,final String date,final String timefrom,final String timeto,final String teacher,final String log_entry_meeting_type,final int position) {

        CommonSubdomain.getSubdomain(context);

        final ProgressDialog progressDialog = new ProgressDialog(context);
        // The progress dialog is dismissed in both callbacks below, so every outcome closes it.
        CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);

        String baseUrl = AppConfig.zoom_api + "check_timetable_data/";

        AdminZoomApiInterface apiService = CommonNetworking.getRetroClient(context,baseUrl,false).create(AdminZoomApiInterface.class);
        Map<String,String> pram = new HashMap<>();
        pram.put("requestfrom",AppConfig.requestfrom);
        pram.put("mobileos",AppConfig.Android);
        pram.put("requestos",AppConfig.Android);
        pram.put("branch",branch);
        pram.put("academicyear",academicyear);
        pram.put("username",username);
        pram.put("usertype",usertype);
        pram.put("platform",AppConfig.android);
        pram.put("start_time",timefrom);
        pram.put("end_time",timeto);
        pram.put("date",date);

        // One class and one subject id, as in checkData.
        Call<StudentClassTtZoomJsonResponse> call = apiService.getMeetingData(pram,Arrays.asList(class_),Arrays.asList(subject_id));
        call.enqueue(new Callback<StudentClassTtZoomJsonResponse>() {
            @Override
            public void onResponse(Call<StudentClassTtZoomJsonResponse> call, Response<StudentClassTtZoomJsonResponse> response) {

                CommonProgressDialog.dismissProgressDialog(progressDialog);

                if(response.isSuccessful()){

                    boolean error = response.body().getError();

                    if(error){
                        // An error flag is reported as the class not being scheduled.
                        Toast.makeText(context, "class is not scheduled", Toast.LENGTH_LONG).show();
                    }
                    else {

                        // Only whether the result is empty matters; the id to delete is id_, not
                        // one taken from the reply.
                        data = response.body().getResult();

                        if (data.size() > 0) {

                            dialogDeleteInstantMeeting(id_,position);
                        }
                        else {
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
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }

            }
        });

    }

    /**
     * Confirms deletion. Yes hands the dialog to deleteInstantMeeting, so it stays open until the
     * server reports success.
     */
    public void dialogDeleteInstantMeeting(final String id_, final int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setMessage("Are you sure you want delete this meeting ?").setTitle("Delete");
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // The dialog is passed on instead of being dismissed here, so it closes
                        // only on a successful reply.
                        deleteInstantMeeting(id_,dialog,position);


                    }

                });

        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.dismiss();
                    }
                });

        AlertDialog alertDialogAndroid = builder.create();
        alertDialogAndroid.show();


    }

    public void deleteInstantMeeting(final String id, final DialogInterface dialog, final int position) {
        // When offline, nothing is sent and the confirm dialog stays open.
        if (CommonInternetChecker.isOnline(context)) {


            String hosturl = CommonSubdomain.getSubdomain(context);

            // POST to OnlineClasses/delete_instant_meeting_by_id on the current subdomain,
            // identified only by id.
            StringRequest strReq = new StringRequest(Request.Method.POST, hosturl + "OnlineClasses/delete_instant_meeting_by_id/", new com.android.volley.Response.Listener<String>() {

                @Override
                public void onResponse(String response) {

                    Log.d("Spinner Data", "Spinner Response: " + response);

                    try {

                        final JSONObject jObj = new JSONObject(response);

                        boolean error = jObj.getBoolean("error");

                        // Only success shows the toast and closes the confirm dialog; an error
                        // reply leaves it open without a message.
                        if (!error) {

                            Toast.makeText(context, "Deleted Successfully", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();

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
                    // id is the id_ chosen in the row menu, which is the adapter-wide onlineId.
                    params.put("id", id);
                    params.put("platform", AppConfig.Android);

                    return params;
                }


            };
            RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
            requestQueue.add(strReq);
        }
    }

    /**
     * Sends the full slot with the new assignee for the assignment with the given id; success
     * closes the sheet.
     */
    public void updateAssignInstantMeeting(final String id,final String class_,final String subject,final String subject_id,final String date,final String timefrom,final String timeto,final String teacher,final String assign_to,final String assign_to_barcode,final BottomSheetDialog mBottomSheetDialog) {
        if (CommonInternetChecker.isOnline(context)) {


            String hosturl = CommonSubdomain.getSubdomain(context);

            // POST to OnlineClasses/updateAssignedInstantMeeting on the current subdomain.
            StringRequest strReq = new StringRequest(Request.Method.POST, hosturl + "OnlineClasses/updateAssignedInstantMeeting/", new com.android.volley.Response.Listener<String>() {

                @Override
                public void onResponse(String response) {

                    Log.d("Spinner Data", "Spinner Response: " + response);

                    try {

                        final JSONObject jObj = new JSONObject(response);

                        boolean error = jObj.getBoolean("error");

                        // On an error reply the sheet stays open and nothing is shown.
                        if (!error) {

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


                    Map<String, String> params = new HashMap<String, String>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);
                    params.put("username", username);
                    // id comes from checkAssignInstantMeeting's reply; teacher is the row's
                    // teacher, while assign_to and assign_to_barcode are the pick from the sheet.
                    params.put("id", id);
                    params.put("start_time", timefrom);
                    params.put("end_time", timeto);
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
            requestQueue.add(strReq);
        }
    }

    /**
     * Creates a new assignment for the slot with the chosen teacher; it sends the same fields as
     * the update except id.
     */
    public void assignInstantMeeting(final String class_,final String subject,final String subject_id,final String date,final String timefrom,final String timeto,final String teacher,final String assign_to,final String assign_to_barcode,final BottomSheetDialog mBottomSheetDialog) {
        if (CommonInternetChecker.isOnline(context)) {


            String hosturl = CommonSubdomain.getSubdomain(context);

            // POST to OnlineClasses/assignInstantMeeting on the current subdomain.
            StringRequest strReq = new StringRequest(Request.Method.POST, hosturl + "OnlineClasses/assignInstantMeeting/", new com.android.volley.Response.Listener<String>() {

                @Override
                public void onResponse(String response) {

                    Log.d("Spinner Data", "Spinner Response: " + response);

                    try {

                        final JSONObject jObj = new JSONObject(response);

                        boolean error = jObj.getBoolean("error");

                        // Success closes the sheet and shows a toast; an error reply leaves the
                        // sheet open.
                        if (!error) {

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


                    Map<String, String> params = new HashMap<String, String>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);
                    params.put("username", username);
                    params.put("start_time", timefrom);
                    params.put("end_time", timeto);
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
            requestQueue.add(strReq);
        }
    }

}
