/*
 * Binds each online-meeting record to a card and runs the actions that card offers: starting or
 * joining the meeting, copying or sharing its details, adding a calendar reminder, and deleting it
 * on the server. Each bind reads the record's fields and reloads the session user from
 * UserDataSQLite into adapter fields. It then picks the visible buttons from whether the record's
 * user matches that username and from the list mode. The same bind sends Volley requests whose
 * replies fill studentEmailMap and staffEmailMap, which the reminder reads later; until a reply
 * lands, the reminder gets no addresses for that list. The user-list dialog reuses one shared
 * zoomUserDataList and the most recent userAdapter, so each lookup clears the list and its reply
 * refills it and refreshes that adapter.
 */
package com.galrinix.milgrasp.Admin.AdminZoom.ui;

import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkJSONResponse;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkData;
import com.galrinix.milgrasp.Admin.AdminHomeworkAdv.AdminHomeworkAdvApiInterface;
import com.galrinix.milgrasp.Admin.AdminSecurity.CommonLogsEntry;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

import us.zoom.sdk.ZoomSDK;

/**
 * Adapter for the meeting cards. It also owns the popup dialogs, the calendar reminder and the
 * server calls behind each card. The user fields and dialog list are adapter-wide, so every row
 * reads and writes the same copies; the reminder's emails are kept per class's invitee list.
 */
public class AdminZoomMeetingAdapter extends RecyclerView.Adapter<AdminZoomMeetingAdapter.ViewHolder> {
    /**
     * Used to inflate layouts, build dialogs and intents, start activities and reach the Volley
     * queue. The click handlers call startActivity on it without FLAG_ACTIVITY_NEW_TASK, which
     * needs an Activity context.
     */
    Context context;
    /**
     * Backing list shared with the caller. The delete and complete replies remove entries from it
     * by position, and getItemCount reports its size.
     */
    List<AdminZoomMeetingData> meetingDataList;
    /**
     * Session reader, recreated on each bind and in each ViewHolder constructor.
     */
    UserDataSQLite userDataSQLite;
    /**
     * Session values copied from UserDataSQLite and sent as parameters with the server requests
     * here. They are rewritten on each bind and each new ViewHolder, so they follow whatever the
     * store holds at that moment.
     */
    String branch, usertype, username, academicyear, department, loginUserName;
    List<String> studentList = new ArrayList<>();
    private List<AdminHomeworkData> studentData;
    String selectedString = "";
    String selectedDesg = "";
    /**
     * Recycler of the most recently opened user-list dialog; each showUserList call replaces it.
     */
    RecyclerView recycler_view;
    /**
     * Adapter for the most recent user-list dialog. The student and staff lookups refresh
     * whichever adapter this field holds when their reply arrives, not necessarily the adapter of
     * the dialog that asked.
     */
    AdminZoomUserAdapter userAdapter;
    /**
     * One list shared by every user-list dialog and its adapter. getStudentDetails and
     * getStaffDetails clear it before sending, and their replies append to it, so opening a second
     * dialog also empties the rows of the first.
     */
    List<AdminZoomUserData> zoomUserDataList = new ArrayList<>();

    /**
     * Student emails keyed by the barcode list with every '|' removed, in the form
     * getStudentEmailDetails receives it. For a stored value '|b1,b2|' the key is 'b1,b2'.
     * getEmailsFor strips '|' the same way before looking up, so reminder clicks find the entry.
     */
    Map<String, List<String>> studentEmailMap = new HashMap<>();
    /**
     * Staff emails keyed by the designation list with '|' removed. getStaffEmailDetails fills it,
     * and it is read through getEmailsFor in the same way.
     */
    Map<String, List<String>> staffEmailMap = new HashMap<>();
    /**
     * mode is 'todays', 'upcoming' or anything else, compared case-insensitively in
     * onBindViewHolder to pick the start, join and menu buttons.
     */
    String mode,login_user_name;

    /**
     * Assigned from ZoomSDK.getInstance on each start click, only to ask whether the SDK has a
     * logged-in user.
     */
    private ZoomSDK mZoomSDK;

    /**
     * Keeps the caller's list by reference, so removals made here show in the caller's list too.
     * The session fields are filled later, by the ViewHolder constructor and each bind.
     */
    public AdminZoomMeetingAdapter(Context context,List<AdminZoomMeetingData> meetingDataList,String mode) {
        this.context = context;
        this.meetingDataList = meetingDataList;
        this.mode = mode;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params without adding it; RecyclerView adds the row itself.
        @SuppressLint("InflateParams") View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_zoom_meeting_single_row, parent, false);
        return new ViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Each field is read from the current entry up front. The click handlers below capture
        // these locals, while some of them read the list again by position when clicked.
        String class_ = meetingDataList.get(position).getClass_();
        String featureid = meetingDataList.get(position).getFeatureid();
        String name = meetingDataList.get(position).getHost();
        String host_designation = meetingDataList.get(position).getHost_designation();
        String student_barcode = meetingDataList.get(position).getStudentBarcode();
        String designation = meetingDataList.get(position).getDesignation();
        String subject = meetingDataList.get(position).getSubject();
        String chapter = meetingDataList.get(position).getChapter();
        String title = meetingDataList.get(position).getTitle();
        String description = meetingDataList.get(position).getDescription();
        String date = meetingDataList.get(position).getDate();
        String datetime = meetingDataList.get(position).getDatetime();
        String time = meetingDataList.get(position).getStartTime();
        String end_time = meetingDataList.get(position).getEndTime();
        String pic = meetingDataList.get(position).getPic();
        String user = meetingDataList.get(position).getUser();
        String meeting_id = meetingDataList.get(position).getMeetingId();
        String meeting_password = meetingDataList.get(position).getMeetingPassword();
        String is_completed = meetingDataList.get(position).getIs_completed();
        String chapter_name = meetingDataList.get(position).getChapter_name();
        String subject_name = meetingDataList.get(position).getSubject_name();

        // Alias that the start, join and menu listeners capture for logging and for the delete and
        // complete calls.
        String feature_id = featureid;

        // Session values are reloaded on every bind. This also resets loginUserName, which the
        // join click extends with class and relation suffixes.
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();
        loginUserName = userDataSQLite.getName();

        holder.tv_name.setText(name);
        holder.tv_title.setText(title);
        holder.tv_desc.setText(description);
        holder.tv_added_date.setText(datetime);

        holder.tv_chapter.setText(chapter_name);
        holder.tv_subject.setText(subject_name);
        holder.tv_submitted_by.setText("Added by : " + name);
        holder.tv_time.setText(time);
        holder.tv_user_desg.setText(host_designation);


        // Loads the host's picture at 60 by 60 into the circular image view through the shared
        // Picasso helper.
        CommonPicasso.showImageWithPicasso(context, holder.profile_pic, pic, 60, 60, CommonPicasso.user);


        // The digital-style font is loaded from assets on every bind and applied only to the
        // start-time text.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/digital-7.ttf");

        holder.tv_time.setTypeface(font);


        // This guard is true for a non-blank value other than "null". Only a value that contains "|" changes the
        // class text. Other values leave whatever text the recycled view already held.
        if (CommonValidation.isNotNull(class_)) {

            if (class_.contains("|")) {
                String classes = class_.replace("|", "");
                holder.tv_class.setText(classes);
            }

        }

        // Parents and students lose the designation button and bottom menu here. The host check
        // further down runs later and can set layout_bottom_menu visible again when the record's
        // user equals the session username; img_designation is not touched there.
        if (usertype.equalsIgnoreCase("Parent") || usertype.equalsIgnoreCase("Student")) {
            holder.img_designation.setVisibility(View.GONE);
            holder.layout_bottom_menu.setVisibility(View.GONE);
        }

        // date is expected as day/month/year with a two-digit day. A value without two '/'
        // separators makes the index reads below throw, and a non-numeric month makes parseInt
        // throw, both while binding.
        String[] arrOfStr = date.split("/");


        String get_date = "";
        String get_month = "";
        String year = "";

        get_date = arrOfStr[0];
        get_month = arrOfStr[1];
        year = arrOfStr[2];


        // Shows the first two characters of the raw date as the day; these equal arrOfStr[0] when
        // the day is zero-padded.
        holder.tv_day.setText(date.substring(0, 2));
        Log.d("intmonth", "" + get_month);


        // For a month part of '03', parseInt gives 3, which is passed to CommonDate.getMonth, and
        // its result is shown as the month.
        String month_name = CommonDate.getMonth(Integer.parseInt(get_month));
        holder.tv_month.setText(month_name);


        // student_barcode holds comma-separated barcodes wrapped in '|'. Stripping every '|' from
        // '|b1,b2,b3|' leaves 'b1,b2,b3', which splits into 3 entries, so the count shows 3. The
        // stripped string is also the email-map key. Without a '|', the count keeps the recycled
        // view's text and no emails are fetched.
        if (CommonValidation.isNotNull(student_barcode)) {
            if (student_barcode.contains("|")) {
                String students = student_barcode.replace("|", "");

                List<String> st = Arrays.asList(students.split(","));
                int count = new ArrayList<>(st).size();
                holder.tv_student_count.setText(String.valueOf(count));

                // A request is sent on every bind, including rebinds during scrolling. The reply
                // stores the student emails for this barcode list.
                getStudentEmailDetails(students);

            }
        }


        // The designation list is handled the same way. The stripped string gives the staff count
        // and becomes the staffEmailMap key, and a request is sent on every bind, as for students.
        if (CommonValidation.isNotNull(designation)) {
            if (designation.contains("|")) {
                String designations = designation.replace("|", "");
                List<String> st = Arrays.asList(designations.split(","));
                int count = new ArrayList<>(st).size();
                holder.tv_staff_count.setText(String.valueOf(count));
                getStaffEmailDetails(designations);
            }
        }


        // Captured by the listeners, which may run long after this bind returns.
        String finalStudent_barcode = student_barcode;
        final String finalDesignation1 = designation;
        // Tapping the class card lists the meeting's students. This happens only for users who are
        // neither parents nor students, and only when the barcode list is wrapped in '|'.
        holder.card_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!usertype.equalsIgnoreCase("Parent") && !usertype.equalsIgnoreCase("Student")) {

                    if (CommonValidation.isNotNull(finalStudent_barcode)) {
                        if (finalStudent_barcode.contains("|")) {
                            String student = finalStudent_barcode.replace("|", "");

                            showUserList(student, "student","","");

                        }
                    }

                }
            }
        });


        final String finalDesignation = designation;
        // Shows the staff for the meeting's designations; selectedDesg keeps the last list opened.
        // Bindings for parents and students hide this button, so for them it never fires.
        holder.img_designation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (CommonValidation.isNotNull(finalDesignation)) {
                    if (finalDesignation.contains("|")) {
                        String designation1 = finalDesignation.replace("|", "");
                        selectedDesg = designation1;
                        showUserList(designation1, "staff","","");

                    }
                }
            }
        });

        holder.img_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Empty strings are sent when a list is missing or not wrapped in '|', so the SMS
                // screen still receives the meeting id.
                String student = "";
                String designation1 = "";
                if (CommonValidation.isNotNull(finalStudent_barcode)) {
                    if (finalStudent_barcode.contains("|")) {
                        student = finalStudent_barcode.replace("|", "");

                    }
                }

                if (CommonValidation.isNotNull(finalDesignation1)) {
                    if (finalDesignation1.contains("|")) {
                        designation1 = finalDesignation1.replace("|", "");

                    }
                }


                Intent i = new Intent(context, AdminZoomSendSmsEmailActivity.class);
                Bundle b = new Bundle();
                // The id is read from the list at the bound position when clicked, not from the
                // locals captured above.
                b.putString("id", meetingDataList.get(position).getId());
                b.putString("type", "sms");
                b.putString("student", student);
                b.putString("designation", designation1);
                i.putExtras(b);
                context.startActivity(i);
            }
        });


        holder.img_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Builds the same extras as the SMS handler, with type set to 'email' instead of
                // 'sms'.
                String student = "";
                String designation1 = "";
                if (CommonValidation.isNotNull(finalStudent_barcode)) {
                    if (finalStudent_barcode.contains("|")) {
                        student = finalStudent_barcode.replace("|", "");

                    }
                }

                if (CommonValidation.isNotNull(finalDesignation1)) {
                    if (finalDesignation1.contains("|")) {
                        designation1 = finalDesignation1.replace("|", "");

                    }
                }

                Intent i = new Intent(context, AdminZoomSendSmsEmailActivity.class);
                Bundle b = new Bundle();
                b.putString("id", meetingDataList.get(position).getId());
                b.putString("type", "email");
                b.putString("student", student);
                b.putString("designation", designation1);
                i.putExtras(b);
                context.startActivity(i);
            }
        });


        holder.img_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The text is rebuilt from the list entry at click time. Class and designation go
                // in raw, with their '|' wrappers still in place, unlike the card's labels.
                final String data = "Title : " + meetingDataList.get(position).getTitle() + "\n\n" +
                        "Description : " + meetingDataList.get(position).getDescription() + "\n\n" +
                        "Class : " + meetingDataList.get(position).getClass_() + "\n\n" +
                        "Designation : " + meetingDataList.get(position).getDesignation() + "\n\n" +
                        "Subject : " + meetingDataList.get(position).getSubject_name() + "\n\n" +
                        "Chapter : " + meetingDataList.get(position).getChapter_name() + "\n\n" +
                        "Date : " + meetingDataList.get(position).getDate() + "\n\n" +
                        "Time : " + meetingDataList.get(position).getStartTime() + " - " + meetingDataList.get(position).getEndTime() + "\n\n\n\n" +
                        "Meeting Id : " + meetingDataList.get(position).getMeetingId() + "\n\n" +
                        "Meeting Password : " + meetingDataList.get(position).getMeetingPassword();


                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Plain-text clip. 'Thought' is only the clip's label; the copied text is data.
                ClipData clip = ClipData.newPlainText("Thought", data);
                clipboard.setPrimaryClip(clip);

                Toast.makeText(context, "Copy to Clipboard", Toast.LENGTH_SHORT).show();

            }
        });


        // Adds a calendar event for the meeting, addressed to the emails fetched during binding.
        // Each list prints as '[a, b]'; stripping the brackets and spaces gives 'a,b', and the
        // student and staff strings are joined with one comma. A list whose reply has not arrived,
        // or failed, yields '', so the result can be ',b' or just ','.
        holder.lin_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!usertype.equalsIgnoreCase("Parent") && !usertype.equalsIgnoreCase("Student")) {

                    String student = getEmailsFor(studentEmailMap, finalStudent_barcode).toString().replace("[", "");
                    student = student.replace("]", "");
                    student = student.replace(" ", "");
                    String designation = getEmailsFor(staffEmailMap, finalDesignation1).toString().replace("[", "");
                    designation = designation.replace("]", "");
                    designation = designation.replace(" ", "");
                    String sd = student + "," + designation;

                    addToCalendar(sd, meetingDataList.get(position).getTitle(), meetingDataList.get(position).getDescription(), meetingDataList.get(position).getDate(), meetingDataList.get(position).getStartTime(), meetingDataList.get(position).getEndTime(), context);

                }
            }
        });


        // The time text starts the same reminder as the date block, with the same student and
        // staff joining.
        holder.tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!usertype.equalsIgnoreCase("Parent") && !usertype.equalsIgnoreCase("Student")) {

                    String student = getEmailsFor(studentEmailMap, finalStudent_barcode).toString().replace("[", "");
                    student = student.replace("]", "");
                    student = student.replace(" ", "");
                    String designation = getEmailsFor(staffEmailMap, finalDesignation1).toString().replace("[", "");
                    designation = designation.replace("]", "");
                    designation = designation.replace(" ", "");
                    String sd = student + "," + designation;

                    addToCalendar(sd, meetingDataList.get(position).getTitle(), meetingDataList.get(position).getDescription(), meetingDataList.get(position).getDate(), meetingDataList.get(position).getStartTime(), meetingDataList.get(position).getEndTime(), context);

                }

            }
        });


        // user is the record's owner. Matching it against the session username decides between
        // host buttons and attendee buttons.
        if (user.equalsIgnoreCase(username)) {


            // For the host, today's and upcoming meetings show start, the overflow menu and the
            // bottom menu, and hide join.
            if (mode.equalsIgnoreCase("todays")) {
                holder.img_start_btn.setVisibility(View.VISIBLE);
                holder.img_join_btn.setVisibility(View.GONE);
                holder.img_menu.setVisibility(View.VISIBLE);
                holder.layout_bottom_menu.setVisibility(View.VISIBLE);
            } else if (mode.equalsIgnoreCase("upcoming")) {
                holder.img_start_btn.setVisibility(View.VISIBLE);
                holder.img_join_btn.setVisibility(View.GONE);
                holder.img_menu.setVisibility(View.VISIBLE);
                holder.layout_bottom_menu.setVisibility(View.VISIBLE);
            } else {
                // Any other mode hides start, menu and bottom menu. Join becomes INVISIBLE rather
                // than GONE, so it keeps its space in the layout.
                holder.img_menu.setVisibility(View.GONE);
                holder.img_start_btn.setVisibility(View.GONE);
                holder.img_join_btn.setVisibility(View.INVISIBLE);
                holder.layout_bottom_menu.setVisibility(View.GONE);
            }


        } else {

            // Non-hosts get only the join button for today's and upcoming meetings.
            if (mode.equalsIgnoreCase("todays")) {
                holder.img_start_btn.setVisibility(View.GONE);
                holder.img_join_btn.setVisibility(View.VISIBLE);
                holder.img_menu.setVisibility(View.GONE);
                holder.layout_bottom_menu.setVisibility(View.GONE);
            } else if (mode.equalsIgnoreCase("upcoming")) {
                holder.img_start_btn.setVisibility(View.GONE);
                holder.img_join_btn.setVisibility(View.VISIBLE);
                holder.img_menu.setVisibility(View.GONE);
                holder.layout_bottom_menu.setVisibility(View.GONE);
            } else {
                holder.img_menu.setVisibility(View.GONE);
                holder.img_start_btn.setVisibility(View.GONE);
                holder.img_join_btn.setVisibility(View.INVISIBLE);
                holder.layout_bottom_menu.setVisibility(View.GONE);
            }

        }


        String finalClass_ = class_;
        // Logs the start, then sends a host already signed in to the Zoom SDK straight to
        // LoginUserStartJoinMeetingActivity. Otherwise EmailUserLoginActivity gets the same
        // meeting extras plus from 'start'. The display name passed is the host name from the
        // record.
        holder.img_start_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For class '|8A|' and subject name 'Math' the entry reads 'has Start Schedule
                // Meeting 8A (Math)'; null values become empty strings first.
                String action = "has Start Schedule Meeting " + CommonValidation.getNonNullStringCustom(finalClass_, "").replace("|", "") + " (" + (CommonValidation.getNonNullStringCustom(subject_name, "")) + ")";
                String featurecode = CommonValidation.getNonNullStringCustom(feature_id, "");
                CommonLogsEntry.insertLogEntry(context, "Schedule a Meeting", "Start Meeting", action, featurecode);


                // isLoggedIn on the SDK instance picks which screen opens next.
                mZoomSDK = ZoomSDK.getInstance();

                if (mZoomSDK.isLoggedIn()) {


                    Intent i = new Intent(context, LoginUserStartJoinMeetingActivity.class);
                    Bundle b = new Bundle();
                    b.putString("mode", "start_meeting");
                    b.putString("meeting_id", meeting_id);
                    b.putString("meeting_password", meeting_password);
                    b.putString("meeting_user_name", name);
                    i.putExtras(b);
                    context.startActivity(i);

                } else {

                    Intent i = new Intent(context, EmailUserLoginActivity.class);
                    Bundle b = new Bundle();
                    b.putString("from", "start");
                    b.putString("mode", "start_meeting");
                    b.putString("meeting_id", meeting_id);
                    b.putString("meeting_password", meeting_password);
                    b.putString("meeting_user_name", name);
                    i.putExtras(b);
                    context.startActivity(i);

                }

            }
        });


        String finalClass_1 = class_;
        // Joining goes straight to APIUserStartJoinMeetingActivity without checking the SDK login;
        // the display name is built from the session name.
        holder.img_join_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logged with the same feature label and 'Start Meeting' action label as the start
                // button; only the text begins with 'has Join'.
                String action = "has Join Schedule Meeting " + CommonValidation.getNonNullStringCustom(finalClass_1, "").replace("|", "") + " (" + (CommonValidation.getNonNullStringCustom(subject_name, "")) + ")";
                String featurecode = CommonValidation.getNonNullStringCustom(feature_id, "");
                CommonLogsEntry.insertLogEntry(context, "Schedule a Meeting", "Start Meeting", action, featurecode);

                // Parents join as name_class_relation of the selected child, students as
                // name_class, and others under the plain name. The suffix is written into the
                // shared loginUserName field, which the next bind or the next new ViewHolder
                // reloads.
                if (usertype.equalsIgnoreCase("Parent")) {
                    SessionSelectedChild sessionSelectedChild = new SessionSelectedChild(context);
                    String classdiv = sessionSelectedChild.getSelectedChildClass();
                    String parentRelation = sessionSelectedChild.getSelectedChildRelation();
                    loginUserName = loginUserName + "_" + classdiv + "_" + parentRelation;
                } else if (usertype.equalsIgnoreCase("Student")) {
                    String classdiv = userDataSQLite.getClassdiv();
                    loginUserName = loginUserName + "_" + classdiv;
                }

                Intent i = new Intent(context, APIUserStartJoinMeetingActivity.class);
                Bundle b = new Bundle();
                b.putString("from", "join");
                b.putString("mode", "join_meeting");
                b.putString("meeting_id", meeting_id);
                b.putString("meeting_password", meeting_password);
                b.putString("meeting_user_name", loginUserName);
                i.putExtras(b);
                context.startActivity(i);


            }
        });


        // The menu gets the host name from the record, which showPopup compares with the session's
        // display name.
        holder.img_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showPopup(v, position, holder, feature_id,name);

            }
        });


        holder.img_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Choosing 'Student' or 'Staff' opens the matching user list in 'call' mode;
                // nothing opens if that list is not wrapped in '|'.
                final AlertDialog.Builder alert = new AlertDialog.Builder(context);
                alert.setTitle("Choose ");
                final String[] Access = {"Student", "Staff"};

                alert.setItems(Access, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index into Access, so 0 is 'Student' and 1 is 'Staff'.
                        switch (which) {
                            case 0:

                                if (CommonValidation.isNotNull(student_barcode)) {
                                    if (student_barcode.contains("|")) {
                                        String student_barcode1 = student_barcode.replace("|", "");
                                        showUserList(student_barcode1, "student","call","");
                                    }
                                }
                                break;

                            case 1:
                                if (CommonValidation.isNotNull(designation)) {
                                    if (designation.contains("|")) {
                                        String designation1 = designation.replace("|", "");
                                        showUserList(designation1, "staff","call","");
                                    }
                                }

                        }
                    }
                });
                AlertDialog dialog = alert.create();
                dialog.show();

            }
        });


        holder.img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "OnLine Classes");
                // Same text as the copy button, read from the list at click time.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Title : " + meetingDataList.get(position).getTitle() + "\n\n" +
                        "Description : " + meetingDataList.get(position).getDescription() + "\n\n" +
                        "Class : " + meetingDataList.get(position).getClass_() + "\n\n" +
                        "Designation : " + meetingDataList.get(position).getDesignation() + "\n\n" +
                        "Subject : " + meetingDataList.get(position).getSubject_name() + "\n\n" +
                        "Chapter : " + meetingDataList.get(position).getChapter_name() + "\n\n" +
                        "Date : " + meetingDataList.get(position).getDate() + "\n\n" +
                        "Time : " + meetingDataList.get(position).getStartTime() + " - " + meetingDataList.get(position).getEndTime() + "\n\n\n\n" +
                        "Meeting Id : " + meetingDataList.get(position).getMeetingId() + "\n\n" +
                        "Meeting Password : " + meetingDataList.get(position).getMeetingPassword());

                context.startActivity(Intent.createChooser(sendIntent, "Share via"));

            }
        });


        holder.img_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Works like the call chooser, but builds the share text first and hands it to
                // showUserList with mode 'whatsapp', so AdminZoomUserAdapter receives the text.
                final AlertDialog.Builder alert = new AlertDialog.Builder(context);
                alert.setTitle("Choose ");
                final String[] Access = {"Student", "Staff"};

                alert.setItems(Access, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 and 1 follow the order of Access, as in the call chooser.
                        switch (which) {
                            case 0:

                                if (CommonValidation.isNotNull(student_barcode)) {
                                    if (student_barcode.contains("|")) {
                                        String student_barcode1 = student_barcode.replace("|", "");
                                        String data = "Title : " + meetingDataList.get(position).getTitle() + "\n\n" +
                                                "Description : " + meetingDataList.get(position).getDescription() + "\n\n" +
                                                "Class : " + meetingDataList.get(position).getClass_() + "\n\n" +
                                                "Designation : " + meetingDataList.get(position).getDesignation() + "\n\n" +
                                                "Subject : " + meetingDataList.get(position).getSubject_name() + "\n\n" +
                                                "Chapter : " + meetingDataList.get(position).getChapter_name() + "\n\n" +
                                                "Date : " + meetingDataList.get(position).getDate() + "\n\n" +
                                                "Time : " + meetingDataList.get(position).getStartTime() + " - " + meetingDataList.get(position).getEndTime() + "\n\n\n\n" +
                                                "Meeting Id : " + meetingDataList.get(position).getMeetingId() + "\n\n" +
                                                "Meeting Password : " + meetingDataList.get(position).getMeetingPassword();
                                        showUserList(student_barcode1, "student","whatsapp",data);
                                    }
                                }
                                break;

                            case 1:
                                if (CommonValidation.isNotNull(designation)) {
                                    if (designation.contains("|")) {
                                        String designation1 = designation.replace("|", "");


                                        String data = "Title : " + meetingDataList.get(position).getTitle() + "\n\n" +
                                                "Description : " + meetingDataList.get(position).getDescription() + "\n\n" +
                                                "Class : " + meetingDataList.get(position).getClass_() + "\n\n" +
                                                "Designation : " + meetingDataList.get(position).getDesignation() + "\n\n" +
                                                "Subject : " + meetingDataList.get(position).getSubject_name() + "\n\n" +
                                                "Chapter : " + meetingDataList.get(position).getChapter_name() + "\n\n" +
                                                "Date : " + meetingDataList.get(position).getDate() + "\n\n" +
                                                "Time : " + meetingDataList.get(position).getStartTime() + " - " + meetingDataList.get(position).getEndTime() + "\n\n\n\n" +
                                                "Meeting Id : " + meetingDataList.get(position).getMeetingId() + "\n\n" +
                                                "Meeting Password : " + meetingDataList.get(position).getMeetingPassword();
                                        showUserList(designation1, "staff","whatsapp",data);
                                    }
                                }

                        }
                    }
                });
                AlertDialog dialog = alert.create();
                dialog.show();

            }
        });


    }

    /**
     * Opens a dialog listing students or staff; any type other than 'student' is treated as staff.
     * The lookup is queued before userAdapter is replaced, but Volley delivers replies on the main
     * thread after this method returns, so the reply refreshes the new adapter. The dialog opens
     * with the list just cleared and fills when the reply arrives.
     */
    public void showUserList(final String user_barcode, final String type, final String mode,String data) {
        // The upcoming-meetings fragment layout is inflated only for its recycler_view.
        @SuppressLint("InflateParams") View viewInflated = LayoutInflater.from(context).inflate(R.layout.fragment_admin_zoom_upcoming, null);
        recycler_view = viewInflated.findViewById(R.id.recycler_view);

        if (type.equalsIgnoreCase("student")) {
            getStudentDetails(user_barcode);
        } else {
            getStaffDetails(user_barcode);
        }

        // mode and data pass straight through to the row adapter; data is empty except from the
        // WhatsApp chooser.
        userAdapter = new AdminZoomUserAdapter(context, zoomUserDataList,mode,data);
        recycler_view.setHasFixedSize(true);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        RecyclerView.LayoutManager recyce_layoutManager = new LinearLayoutManager(context);
        recycler_view.setLayoutManager(recyce_layoutManager);
        recycler_view.setAdapter(userAdapter);
        final AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle("");
        alert.setView(viewInflated).setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        alert.show();
    }


    /**
     * Builds the overflow menu for one row. usernames is the record's host name, compared with the
     * session display name to show or hide all four entries. pos and viewHolder are forwarded to
     * the server calls.
     */
    public void showPopup(final View v, final int pos, final ViewHolder viewHolder, final String feature_id,final String usernames

    ) {

        PopupMenu popup = new PopupMenu(context, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.zoom_meeting_menu, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {


                    case R.id.delete:

                        // The online check comes first, so the confirmation opens only with a
                        // connection; without one, only a toast shows.
                        if (CommonInternetChecker.isOnline(context)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setCancelable(false);
                            builder.setIcon(R.mipmap.milgrasplogo);
                            builder.setMessage("Are you sure you want to delete").setTitle("Confirmation");
                            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    // Deletion happens only after 'Yes'. The dialog is not
                                    // cancelable, so a tap outside it does nothing.
                                    deleteOnlineClass(feature_id, v, pos, viewHolder);
                                }
                            });
                            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                            AlertDialog alert = builder.create();
                            alert.show();

                        } else {
                            Toast.makeText(context, "No intenet connection", Toast.LENGTH_SHORT).show();
                        }

                        // Returning false here and below reports the click as unhandled to
                        // PopupMenu; the chosen action has already run or been scheduled.
                        return false;


                    case R.id.completed:

                        if (CommonInternetChecker.isOnline(context)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setCancelable(false);
                            builder.setIcon(R.mipmap.milgrasplogo);
                            builder.setMessage("Are you sure you want to mark as completed").setTitle("Confirmation");
                            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {

                                    markCompleted(feature_id, v, pos, viewHolder);

                                }
                            });
                            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                            AlertDialog alert = builder.create();
                            alert.show();

                        } else {
                            Toast.makeText(context, "No intenet connection", Toast.LENGTH_SHORT).show();
                        }

                        return false;


                    case R.id.remind_me: {
                        // A reminder is added only when the start time is non-empty. The email
                        // strings are built as in the card's date and time handlers, from the list
                        // entry at pos when the item is chosen.
                        if (!meetingDataList.get(pos).getStartTime().equals("")) {

                            String student = getEmailsFor(studentEmailMap, meetingDataList.get(pos).getStudentBarcode()).toString().replace("[", "");
                            student = student.replace("]", "");
                            student = student.replace(" ", "");
                            String designation = getEmailsFor(staffEmailMap, meetingDataList.get(pos).getDesignation()).toString().replace("[", "");
                            designation = designation.replace("]", "");
                            designation = designation.replace(" ", "");
                            String sd = student + "," + designation;

                            addToCalendar(sd, meetingDataList.get(pos).getTitle(), meetingDataList.get(pos).getDescription(), meetingDataList.get(pos).getDate(), meetingDataList.get(pos).getStartTime(), meetingDataList.get(pos).getEndTime(), context);
                        }

                    }

                    break;

                    case R.id.share:

                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "OnLine Classes");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "Title : " + meetingDataList.get(pos).getTitle() + "\n\n" +
                                "Description : " + meetingDataList.get(pos).getDescription() + "\n\n" +
                                "Class : " + meetingDataList.get(pos).getClass_() + "\n\n" +
                                "Designation : " + meetingDataList.get(pos).getDesignation() + "\n\n" +
                                "Subject : " + meetingDataList.get(pos).getSubject_name() + "\n\n" +
                                "Chapter : " + meetingDataList.get(pos).getChapter_name() + "\n\n" +
                                "Date : " + meetingDataList.get(pos).getDate() + "\n\n" +
                                "Time : " + meetingDataList.get(pos).getStartTime() + " - " + meetingDataList.get(pos).getEndTime() + "\n\n\n\n" +
                                "Meeting Id : " + meetingDataList.get(pos).getMeetingId() + "\n\n" +
                                "Meeting Password : " + meetingDataList.get(pos).getMeetingPassword());

                        // createChooser shows the app picker on every share instead of reusing a
                        // default app.
                        context.startActivity(Intent.createChooser(sendIntent, "Share via"));


                        break;

                }


                return false;

            }
        });

        // Share, complete, remind and delete all follow whether the host name equals the session
        // display name.
        if(usernames.equalsIgnoreCase(loginUserName))
        {
            popup.getMenu().findItem(R.id.share).setVisible(true);
            popup.getMenu().findItem(R.id.completed).setVisible(true);
            popup.getMenu().findItem(R.id.remind_me).setVisible(true);
            popup.getMenu().findItem(R.id.delete).setVisible(true);
        }
        else
        {
            popup.getMenu().findItem(R.id.share).setVisible(false);
            popup.getMenu().findItem(R.id.completed).setVisible(false);
            popup.getMenu().findItem(R.id.remind_me).setVisible(false);
            popup.getMenu().findItem(R.id.delete).setVisible(false);
        }

        // Runs after both branches, so this entry's visibility ends up false whichever branch ran.
        popup.getMenu().findItem(R.id.completed).setVisible(false);

        popup.show();
    }

    /**
     * Opens the calendar event editor prefilled with the meeting. user_email is one
     * comma-separated string passed as EXTRA_EMAIL, and the description goes through
     * CommonHTMLParser first.
     */
    public void addToCalendar(String user_email, String title, String description, String date, String start_time, String end_time, Context context) {

        String[] arrOfStr = date.split("/");
        int day = 0;
        int month = 0;
        int year = 0;
        int start_hours = 0;
        int start_minute = 0;
        int end_hours = 0;
        int end_minute = 0;

        // date is day/month/year; Calendar months are zero-based
        day = Integer.parseInt(arrOfStr[0]);
        month = Integer.parseInt(arrOfStr[1]) - 1;
        year = Integer.parseInt(arrOfStr[2]);

        // A time like '14:30' gives hour 14 and minute 30, later set as HOUR_OF_DAY on a 24-hour
        // clock. Parts after the second, such as seconds, are ignored. A time without ':' falls
        // back to 12:00.
        if (start_time.contains(":")) {
            String[] start = start_time.split(":");
            start_hours = Integer.parseInt(start[0]);
            start_minute = Integer.parseInt(start[1]);
        } else {
            start_hours = 12;
            start_minute = 00;
        }

        if (end_time.contains(":")) {
            String[] end = end_time.split(":");
            end_hours = Integer.parseInt(end[0]);
            end_minute = Integer.parseInt(end[1]);
        } else {
            end_hours = 12;
            end_minute = 00;
        }


        Intent intent = new Intent(Intent.ACTION_EDIT);

        intent.setType("vnd.android.cursor.item/event");
        intent.putExtra("title", title);
        intent.putExtra("description", CommonHTMLParser.getParsedHTML(description));
        intent.putExtra(Intent.EXTRA_EMAIL, user_email);
        intent.putExtra("eventLocation", "Milgrasp Online Classes Reminder");

        // Starts from the current moment, so the seconds and milliseconds, which are not set
        // below, keep the current clock's values.
        Calendar come$dar = Calendar.getInstance();

        // Calendar recomputes only when getTime is called, so setting the day before the month
        // does not clamp a day like 31 against the current month.
        come$dar.set(Calendar.DAY_OF_MONTH, day);
        come$dar.set(Calendar.MONTH, month);
        come$dar.set(Calendar.YEAR, year);
        come$dar.set(Calendar.HOUR_OF_DAY, start_hours);
        come$dar.set(Calendar.MINUTE, start_minute);


        // The begin time is read here, before the same Calendar is reset for the end time.
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, come$dar.getTime().getTime());


        // The date fields are set again for the end, on the same day as the start.
        come$dar.set(Calendar.DAY_OF_MONTH, day);
        come$dar.set(Calendar.MONTH, month);
        come$dar.set(Calendar.YEAR, year);
        come$dar.set(Calendar.HOUR_OF_DAY, end_hours);
        come$dar.set(Calendar.MINUTE, end_minute);

        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, come$dar.getTime().getTime());


        // Marks the event as timed rather than all-day.
        intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false);
        context.startActivity(intent);
    }


    /**
     * Posts feature_id to the completeOnlineClass endpoint along with the session fields. When
     * 'error' is 'false', it removes pos from the list, notifies the removal, then notifies a
     * range change so later rows rebind.
     */
    public void markCompleted(final String feature_id, View v, final int pos, final ViewHolder viewHolder) {

        // The URL joins the subdomain from CommonSubdomain, AppConfig.zoom_api and the endpoint
        // name.
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.zoom_api + "completeOnlineClass";


        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {

                    JSONObject obj = new JSONObject(response);

                    // getString returns 'false' for a JSON boolean false as well as for the
                    // string. A missing key throws, and the catch only prints the stack trace,
                    // with no toast.
                    if (obj.getString("error").equalsIgnoreCase("false")) {

                        Toast.makeText(context, "Completed Successfully", Toast.LENGTH_SHORT).show();
                        meetingDataList.remove(pos);
                        notifyItemRemoved(pos);
                        // Rows from pos onward rebind, so the positions their listeners capture
                        // match the shortened list.
                        notifyItemRangeChanged(pos, meetingDataList.size());

                    } else {
                        Toast.makeText(context, "failed", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Any Volley failure, including a timeout after all retries, shows the error's
                // text.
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
                params.put("feature_id", feature_id);

                return params;

            }

        };
        // The timeout starts at 300000 ms, which is 100000 times 3, with up to 5 retries. A
        // backoff multiplier of 1 doubles the timeout on each retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000 * 3, 5, 1));
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }


    /**
     * Posts the delete to deleteOnlineClass with the session fields plus OS, display name,
     * department and the class list. A reply whose 'error' is 'false' removes the row as
     * markCompleted does.
     */
    public void deleteOnlineClass(final String feature_id, View v, final int pos, final ViewHolder viewHolder) {

        String url = CommonSubdomain.getSubdomain(context) + AppConfig.zoom_api + "deleteOnlineClass";


        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {

                    JSONObject obj = new JSONObject(response);

                    if (obj.getString("error").equalsIgnoreCase("false")) {

                        Toast.makeText(context, "Deleted Successfully", Toast.LENGTH_SHORT).show();
                        meetingDataList.remove(pos);
                        notifyItemRemoved(pos);
                        notifyItemRangeChanged(pos, meetingDataList.size());

                    } else {
                        Toast.makeText(context, "failed", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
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
                params.put("feature_id", feature_id);

                params.put("mobileos", AppConfig.Android);
                params.put("name", loginUserName);
                params.put("department", department);

                // getParams runs when the request is sent, so this reads the entry at pos at that
                // time. The class list is sent with its '|' wrappers removed, under the key
                // student_name.
                params.put("student_name", CommonValidation.getNonNullStringCustom(meetingDataList.get(pos).getClass_(), "").replace("|", ""));

                return params;

            }

        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000 * 3, 5, 1));
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    private List<String> getEmailsFor(Map<String, List<String>> emailMap, String value) {
        // A null value gives an empty list, as does a key whose email reply has not arrived or
        // failed. For example, '|b1,b2|' looks up 'b1,b2', the key getStudentEmailDetails stored.
        List<String> emails = value == null ? null : emailMap.get(value.replace("|", ""));
        return emails != null ? emails : new ArrayList<String>();
    }

    @Override
    public int getItemCount() {
        // Follows removals made by the delete and complete replies, since both edit this list
        // before notifying.
        return meetingDataList.size();
    }

    /**
     * An inner class, so its constructor can write the adapter's session fields; it also looks up
     * every view the bind uses.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name, tv_title, tv_desc, tv_class, tv_subject, tv_chapter, tv_student_count,tv_staff_count,tv_user_desg, tv_time, tv_day, tv_month, tv_submitted_by, tv_added_date;
        ImageView img_start_btn, img_join_btn, img_share, img_copy, img_sms, img_email, img_call, img_whatsapp, img_push, img_menu, img_designation, img_encryption;
        RelativeLayout layout_bottom_line,lin_day;
        LinearLayout layout_bottom_menu;

        CardView card_class;
        CircleImageView profile_pic;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_class = itemView.findViewById(R.id.tv_class);
            tv_subject = itemView.findViewById(R.id.tv_subject);
            tv_chapter = itemView.findViewById(R.id.tv_chapter);
            card_class = itemView.findViewById(R.id.card_class);
            tv_student_count = itemView.findViewById(R.id.tv_student_count);
            tv_staff_count = itemView.findViewById(R.id.tv_staff_count);
            tv_user_desg = itemView.findViewById(R.id.tv_user_desg);
            lin_day = itemView.findViewById(R.id.lin_day);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_day = itemView.findViewById(R.id.tv_day);
            tv_month = itemView.findViewById(R.id.tv_month);
            layout_bottom_menu = itemView.findViewById(R.id.layout_bottom_menu);

            profile_pic = itemView.findViewById(R.id.ic_profilepic);

            layout_bottom_line = itemView.findViewById(R.id.layout_bottom_line);
            tv_submitted_by = itemView.findViewById(R.id.tv_submitted_by);
            tv_added_date = itemView.findViewById(R.id.tv_added_date);
            img_start_btn = itemView.findViewById(R.id.img_start_btn);
            img_join_btn = itemView.findViewById(R.id.img_join_btn);
            img_menu = itemView.findViewById(R.id.img_menu);
            img_designation = itemView.findViewById(R.id.img_designation);
            img_share = itemView.findViewById(R.id.img_share);
            img_copy = itemView.findViewById(R.id.img_copy);
            img_sms = itemView.findViewById(R.id.img_sms);
            // The SMS and email buttons are hidden when each holder is created, and nothing in
            // this adapter shows them again.
            img_sms.setVisibility(View.GONE);
            img_email = itemView.findViewById(R.id.img_email);
            img_email.setVisibility(View.GONE);
            img_call = itemView.findViewById(R.id.img_call);
            img_push = itemView.findViewById(R.id.img_push);
            img_whatsapp = itemView.findViewById(R.id.img_whatsapp);


            // Loads the session fields once per created holder, so they are set before any click,
            // even ahead of the first bind's reload.
            userDataSQLite = new UserDataSQLite(context);
            branch = userDataSQLite.getBranch();
            usertype = userDataSQLite.getUsertype();
            username = userDataSQLite.getUsername();
            academicyear = userDataSQLite.getAcademicyear();
            department = userDataSQLite.getDepartment();
            loginUserName = userDataSQLite.getName();

        }
    }


    private void getStudentsFromBarcode(String from) {
        studentList.clear();
        String url = AppConfig.mobile_common_api + "getMultipleStudentsByBarcode/";
        AdminHomeworkAdvApiInterface apiInterface = CommonNetworking.getRetroClient(context, url, false).create(AdminHomeworkAdvApiInterface.class);
        Call<AdminHomeworkJSONResponse> call = apiInterface.getStudentList(AppConfig.requestfrom, branch, academicyear, username, from);

        call.enqueue(new Callback<AdminHomeworkJSONResponse>() {
            @Override
            public void onResponse(Call<AdminHomeworkJSONResponse> call, retrofit2.Response<AdminHomeworkJSONResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        Toast.makeText(context, "No Data Found from server", Toast.LENGTH_SHORT).show();
                    } else {
                        studentData = response.body().getHomeworkList();


                        for (int i = 0; i < studentData.size(); i++) {
                            studentList.add(studentData.get(i).getFirstname() + " " + studentData.get(i).getLastname());
                        }
                        selectedString = String.valueOf(studentList);
                        if (selectedString.contains("[")) {
                            selectedString = selectedString.replace("[", "");
                        }
                        if (selectedString.contains("]")) {
                            selectedString = selectedString.replace("]", "");
                        }

                        CommonDialogs.showListDialog(context, "Students", selectedString);

                    }

                } else {
                    CommonToast.serverErrorToast(context);
                }
            }

            @Override
            public void onFailure(Call<AdminHomeworkJSONResponse> call, Throwable t) {
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
                Log.d("Error", String.valueOf(t.getMessage()));
            }
        });
    }


    /**
     * Loads the students for the user dialog.
     */
    public void getStudentDetails(final String barcode) {

        // Cleared before the request, so the dialog opening now shows no stale rows from an
        // earlier lookup.
        zoomUserDataList.clear();

        // The student lookup goes through mobile_common_api, while the staff lookup uses zoom_api.
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.mobile_common_api + "getMultipleStudentsByBarcode";


        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    // A reply that is not JSON throws here and only prints a stack trace; the list
                    // stays empty.
                    JSONObject obj = new JSONObject(response);

                    // Only an 'error' of 'false' fills the list; otherwise the list stays empty
                    // and a toast shows.
                    if (obj.getString("error").equalsIgnoreCase("false")) {

                        JSONArray jsonArray = obj.getJSONArray("result");

                        // Each result becomes one row. getString throws on a missing key, which
                        // stops the loop, keeps the rows added so far and skips the refresh below.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String student_barcode = jsonObject.getString("barcode");
                            // The full name is first and last name joined by one space, so 'First'
                            // and 'Last' give 'First Last'.
                            String full_name = jsonObject.getString("firstname") + " " + jsonObject.getString("lastname");
                            String classdiv = jsonObject.getString("class");
                            String mobile1 = jsonObject.getString("mobile1");
                            String email = jsonObject.getString("email");
                            String pic = jsonObject.getString("s_pic");

                            AdminZoomUserData data = new AdminZoomUserData(full_name, pic, classdiv, mobile1, student_barcode, email);

                            zoomUserDataList.add(data);

                        }

                        // Refreshes userAdapter as it stands when the reply arrives.
                        userAdapter.notifyDataSetChanged();


                    } else {

                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Network or server failures show the error text, and the shared list stays empty.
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
                // barcode is the comma-separated list with '|' removed, as passed from
                // showUserList.
                params.put("barcode", barcode);

                return params;

            }

        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000 * 3, 5, 1));
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }


    /**
     * Loads the staff for the user dialog by designation.
     */
    public void getStaffDetails(final String designaton) {

        // Cleared first, as in getStudentDetails.
        zoomUserDataList.clear();

        String url = CommonSubdomain.getSubdomain(context) + AppConfig.zoom_api + "getUsersByDesignation";


        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject obj = new JSONObject(response);

                    if (obj.getString("error").equalsIgnoreCase("false")) {

                        JSONArray jsonArray = obj.getJSONArray("result");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String barcode = jsonObject.getString("barcode");
                            String full_name = jsonObject.getString("firstname") + " " + jsonObject.getString("lastname");
                            String designation = jsonObject.getString("designation");
                            String personalmobileno = jsonObject.getString("personalmobileno");
                            String personalemailid = jsonObject.getString("personalemailid");
                            String pic = jsonObject.getString("pic");

                            // The designation fills the slot that holds the class for students,
                            // and the personal mobile and email fill the contact slots.
                            AdminZoomUserData data = new AdminZoomUserData(full_name, pic, designation, personalmobileno, barcode, personalemailid);

                            zoomUserDataList.add(data);

                        }

                        userAdapter.notifyDataSetChanged();


                    } else {

                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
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
                // designaton is the comma-separated designation list with '|' removed.
                params.put("designation", designaton);

                return params;

            }

        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000 * 3, 5, 1));
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }


    public void getStudentEmailDetails(final String barcode) {

        // The emails are stored per barcode list, so each meeting's reminder reads its own
        // students.
        final List<String> emails = new ArrayList<>();

        String url = CommonSubdomain.getSubdomain(context) + AppConfig.mobile_common_api + "getMultipleStudentsByBarcode";


        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject obj = new JSONObject(response);

                    // On any other reply, the map keeps whatever entry this key already had, or
                    // none.
                    if (obj.getString("error").equalsIgnoreCase("false")) {

                        JSONArray jsonArray = obj.getJSONArray("result");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String student_barcode = jsonObject.getString("barcode");
                            String firstname = jsonObject.getString("firstname");
                            String lastname = jsonObject.getString("lastname");
                            String classdiv = jsonObject.getString("class");
                            String mobile1 = jsonObject.getString("mobile1");
                            String email = jsonObject.getString("email");
                            String pic = jsonObject.getString("s_pic");

                            // Only each student's email is collected, in reply order.
                            emails.add(email);

                        }
                        // The map entry is written only after the whole array parses. A later
                        // bind's reply for the same key replaces it with a new list.
                        studentEmailMap.put(barcode, emails);


                    } else {

                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // A failed email lookup also shows a toast, so failures from several binds can
                // appear one after another.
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
        // Since a request goes out on every bind, several requests for the same key can be in
        // flight at once, and the last one to arrive sets the entry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000 * 3, 5, 1));
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }


    public void getStaffEmailDetails(final String designaton) {

        // The emails are stored per designation list, so each meeting's reminder reads its own
        // staff.
        final List<String> emails = new ArrayList<>();

        String url = CommonSubdomain.getSubdomain(context) + AppConfig.zoom_api + "getUsersByDesignation";


        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject obj = new JSONObject(response);

                    // Only a reply whose 'error' is 'false' writes the map; otherwise the earlier
                    // entry, if any, remains.
                    if (obj.getString("error").equalsIgnoreCase("false")) {

                        JSONArray jsonArray = obj.getJSONArray("result");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String barcode = jsonObject.getString("barcode");
                            String firstname = jsonObject.getString("firstname");
                            String lastname = jsonObject.getString("lastname");
                            String designation = jsonObject.getString("designation");
                            String personalmobileno = jsonObject.getString("personalmobileno");
                            String personalemailid = jsonObject.getString("personalemailid");
                            String pic = jsonObject.getString("pic");


                            // Each staff member contributes the personal email address, in reply
                            // order.
                            emails.add(personalemailid);

                        }
                        // Stored under the stripped designation list, which is the form
                        // getEmailsFor looks up.
                        staffEmailMap.put(designaton, emails);


                    } else {

                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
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
                params.put("designation", designaton);

                return params;

            }

        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000 * 3, 5, 1));
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }

}
