/*
 * Renders a list of online exam records for the signed-in student, or for a parent's selected
 * child, and lets the user read instructions, start an exam, add it to the device calendar, and
 * view or submit feedback. The constructor reads the user's identity from the session stores once.
 * Those fields are then sent as request parameters by viewFeedback over Retrofit and by
 * giveFeedback over Volley. Each bind chooses which controls to show from the record's status
 * string, and upcoming exams get a per-row countdown refreshed every 30 seconds. Tapping feedback
 * first fetches any stored feedback and then opens either the read-only dialog or the input dialog
 * that posts new feedback.
 */
package com.galrinix.milgrasp.Student.StudentOnlineExam;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AssignmentCommon;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamApiInterface;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamData;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamFeedbackData;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.QuestionsFragments.OnlineExamJsonResponse;
import com.galrinix.milgrasp.Common.CommonDialogs;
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
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Keeps the list reference the caller passed rather than a copy, so getItemCount and every bind
 * read that same list.
 */
public class StudentOnlineExamAdapter extends RecyclerView.Adapter<StudentOnlineExamAdapter.MyHolder> {

    /**
     * Used to inflate dialogs, show toasts and start activities. showCommonDiloagWebView casts it
     * to Activity, so it must be an Activity whenever the start button is tapped.
     */
    Context context;
    List<OnlineExamData> data;
    UserDataSQLite userDataSQLite;
    String actionfilter = "";
    /**
     * In a multi-variable declaration the initializer applies only to the last name, so only
     * action_from starts as "mytab" and the rest start null until the constructor assigns them.
     */
    String
            name, usertype, academicyear, branch, barcode, username,department,action_from ="mytab";

    public StudentOnlineExamAdapter(Context context, List<OnlineExamData> data, String actionfilter) {
        this.context = context;
        this.data = data;
        this.actionfilter = actionfilter;

        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        usertype = userDataSQLite.getUsertype();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();

        // Requires a non-null user type. A Parent acts for the child chosen in
        // SessionSelectedChild, and a Student uses their own branch and barcode. Any other user
        // type leaves branch and barcode null.
        if (usertype.equals("Parent")) {
            SessionSelectedChild child = new SessionSelectedChild(context);
            branch = child.getSelectedChildBranch();
            barcode = child.getSelectedChildBarcode();

        } else if (usertype.equals("Student")) {
            branch = userDataSQLite.getBranch();
            barcode = userDataSQLite.getBarcode();

        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.online_exam_student_single_row, parent, false);
        return new MyHolder(itemView);
    }

    Handler handler = new Handler();
    Runnable runnable;


    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {

        // The name, designation and question count are shown through data1's raw getters. The
        // locals below are each read through getNonNullStringCustom with "" as the fallback
        // argument, and all later equalsIgnoreCase checks use those locals.
        final OnlineExamData data1 = data.get(position);

        final String id = CommonValidation.getNonNullStringCustom(data.get(position).getId(),"");
        final String name = CommonValidation.getNonNullStringCustom(data.get(position).getName(),"");
        final String designation = CommonValidation.getNonNullStringCustom(data.get(position).getDesignation(),"");
        final String profile_image = CommonValidation.getNonNullStringCustom(data.get(position).getPic(),"");
        final String exam_name = CommonValidation.getNonNullStringCustom(data.get(position).getExamName(),"");
        final String subject = CommonValidation.getNonNullStringCustom(data.get(position).getSubject(),"");
        final String subject_id = CommonValidation.getNonNullStringCustom(data.get(position).getSubjectId(),"");
        final String start_date = CommonValidation.getNonNullStringCustom(data.get(position).getStartDate(),"");
        final String end_date = CommonValidation.getNonNullStringCustom(data.get(position).getEndDate(),"");
        final String start_time = CommonValidation.getNonNullStringCustom(data.get(position).getStartTime(),"");
        final String end_time = CommonValidation.getNonNullStringCustom(data.get(position).getEndTime(),"");
        final String total_submit = CommonValidation.getNonNullStringCustom(data.get(position).getTotalSubmit(),"");
        final String checkcount = CommonValidation.getNonNullStringCustom(data.get(position).getCheckcount(),"");
        final String class_name = CommonValidation.getNonNullStringCustom(data.get(position).getClass_(),"");
        final String total_marks = CommonValidation.getNonNullStringCustom(data.get(position).getTotalMarks(),"");
        final String hostel = CommonValidation.getNonNullStringCustom(data.get(position).getHostel(),"");
        final String day_scholar = CommonValidation.getNonNullStringCustom(data.get(position).getDay_scholar(),"");
        final String totalQuestion = CommonValidation.getNonNullStringCustom(data.get(position).getTotalQuestion(),"");
        final String instructions = CommonValidation.getNonNullStringCustom(data.get(position).getInstructions(),"");
        final String negativeMarks = CommonValidation.getNonNullStringCustom(data.get(position).getNegativeMarks(),"");
        final String fixedIntervalTest = CommonValidation.getNonNullStringCustom(data.get(position).getFixedIntervalTest(),"");
        final String duration = CommonValidation.getNonNullStringCustom(data.get(position).getDuration(),"");
        final String students = CommonValidation.getNonNullStringCustom(data.get(position).getStudents(),"");
        final String questionGoingBack = CommonValidation.getNonNullStringCustom(data.get(position).getQuestionGoingBack(),"");
        final String retake = CommonValidation.getNonNullStringCustom(data.get(position).getRetake(),"");
        final String answerPrefernce = CommonValidation.getNonNullStringCustom(data.get(position).getAnswerPrefernce(),"");
        final String browser = CommonValidation.getNonNullStringCustom(data.get(position).getFullScreen(),"");
        final String proctur = CommonValidation.getNonNullStringCustom(data.get(position).getProctur(),"");
        final String audio = CommonValidation.getNonNullStringCustom(data.get(position).getAudio(),"");
        final String timestamp = CommonValidation.getNonNullStringCustom(data.get(position).getTimestamp(),"");
        final String platform = CommonValidation.getNonNullStringCustom(data.get(position).getPlatform(),"");
        final String checkscount = CommonValidation.getNonNullStringCustom(data.get(position).getTotalQuestion(),"");
        final String mandatory = CommonValidation.getNonNullStringCustom(data.get(position).getFeatureid(),"");
        final String user = CommonValidation.getNonNullStringCustom(data.get(position).getUser(),"");
        final String video = CommonValidation.getNonNullStringCustom(data.get(position).getVideo(),"");
        final String chapter_name = CommonValidation.getNonNullStringCustom(data.get(position).getChapter_name(),"");
        final String status = CommonValidation.getNonNullStringCustom(data.get(position).getStatus(),"");
        final String feedback_forexam = CommonValidation.getNonNullStringCustom(data.get(position).getFeedback_forexam(),"");
        final String feedback_forteacher = CommonValidation.getNonNullStringCustom(data.get(position).getFeedback_forteacher(),"");

        holder.tvExamName.setText(exam_name);
        holder.teacherName.setText(data1.getName());
        holder.teacherDesignation.setText(data1.getDesignation());
        holder.tvNoOfQuestions.setText(data1.getTotalQuestion());
        holder.tvSubjectname.setText(subject);

        // The chapter row appears only for a non-empty chapter name. The underline flag is OR'd
        // into the existing paint flags, so flags already set on the TextView are kept.
        if (!chapter_name.equalsIgnoreCase("")) {
            holder.layout_chapter.setVisibility(View.VISIBLE);
            holder.tv_chapter.setPaintFlags(holder.tv_chapter.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }else {
            holder.layout_chapter.setVisibility(View.GONE);
        }

        // The listener captures this item's chapter_name, so a recycled holder always opens the
        // chapter of the item it currently shows.
        holder.tv_chapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.showWebViewDialog(context,chapter_name);
            }
        });


        // The counts row is hidden for every item in this adapter.
        holder.layout_counts.setVisibility(View.GONE);

        // date

        holder.tvStartDate.setText(start_date);
        holder.tvEndDate.setText(end_date);
        holder.tv_start_time.setText(start_time);
        holder.tv_end_time.setText(end_time);

        // The font is loaded from the app's assets on each bind and applied only to the due-time
        // text.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/digital-7.ttf");
        holder.tvDueTime.setTypeface(typeface);

        holder.tvClassname.setText(class_name);
        holder.tvtotalMarks.setText(total_marks);

        holder.tv_added_date.setText("Added date : "+timestamp);
        holder.tv_submitted_by.setText("Submitted By : "+user + " from " + platform);

        // Only the exact flag "1" (case-insensitive) shows "Yes". Any other value, including an
        // empty string, shows "No".
        if (hostel.equalsIgnoreCase("1")) {
            holder.tvHostel.setText("Yes");
        } else {
            holder.tvHostel.setText("No");
        }
        if (day_scholar.equalsIgnoreCase("1")) {
            holder.tvDayBoarder.setText("Yes");
        } else {
            holder.tvDayBoarder.setText("No");
        }

        // A recycled holder may still run the countdown of an upcoming exam or hide the start
        // button of an expired one; both are reset before this item is shown.
        holder.handler.removeCallbacks(holder.runnable);
        holder.btn_start_exam.setVisibility(View.VISIBLE);

        // An empty start date skips the whole status block. dateLayout and iv_calendar then keep
        // whatever a previous binding of this recycled holder left.
        if (!start_date.equalsIgnoreCase("")) {
            // The date is parsed and re-formatted with the same pattern only for logging. A
            // ParseException here is caught and does not stop the bind.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            String start_converted_date = null;
            try {
                Date date = sdf.parse(start_date);
                start_converted_date=sdf.format(date);
                Log.d("start_date",start_converted_date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            String todays_date = "";
            Date date = new Date();
            SimpleDateFormat sdfs = new SimpleDateFormat("dd/MM/yyyy");
            Log.d("todays_date",sdfs.format(date));
            todays_date=sdfs.format(date);

            // Status is matched case-insensitively against four values. Any other status leaves
            // the countdown, calendar and feedback views as they were.
            if (status.equalsIgnoreCase("Upcoming")) {
                holder.dateLayout.setVisibility(View.VISIBLE);
                // updateRemainingTime replaces holder.runnable. The old runnable must be removed
                // first, or it would keep re-posting itself alongside the new one.
                holder.handler.removeCallbacks(holder.runnable);
                holder.updateRemainingTime(data.get(position));
                holder.iv_calendar.setVisibility(View.VISIBLE);
                holder.iv_feedback.setVisibility(View.GONE);

            }else if (status.equalsIgnoreCase("Completed")) {
                // The feedback icon shown here is not final; the feedback-flag check further down
                // decides its visibility for every status.
                holder.dateLayout.setVisibility(View.GONE);
                holder.iv_calendar.setVisibility(View.GONE);
                holder.iv_feedback.setVisibility(View.VISIBLE); // for feedback icon

            }else if (status.equalsIgnoreCase("Expired")) {
                holder.dateLayout.setVisibility(View.GONE);
                holder.iv_calendar.setVisibility(View.GONE);
                // Only the Expired branch hides the start button; it is made visible again before
                // the status checks on every bind.
                holder.btn_start_exam.setVisibility(View.GONE);
                holder.iv_feedback.setVisibility(View.GONE);

            }else if (status.equalsIgnoreCase("Today")) {
                // This branch does not touch iv_calendar, so its visibility comes from an earlier
                // binding or from the layout.
                if(start_time.equalsIgnoreCase("00:00:00")){
                    holder.dateLayout.setVisibility(View.GONE); // if zero means no time specified
                    holder.iv_feedback.setVisibility(View.GONE);

                }else {
                    String currentTime = new SimpleDateFormat("HH:mm:ss").format(new Date());
                    holder.iv_feedback.setVisibility(View.GONE);

                    // start_time must contain at least one colon with numeric hour and minute
                    // parts. Otherwise indexing time_array or Integer.parseInt throws while
                    // binding.
                    String[] time_array = start_time.split(":");
                    String startingHour = time_array[0];
                    String startingMin = time_array[1];

                    // date1 is now. date2 is today at the start hour and minute with seconds
                    // zeroed, while its milliseconds keep the current value. For example, with a
                    // start of "14:30:00", a device time of 14:29 shows the countdown and 14:31
                    // hides it.
                    Calendar date1 = Calendar.getInstance();
                    Calendar date2 = Calendar.getInstance();

                    // today at the exam's start time
                    date2.set(Calendar.HOUR_OF_DAY, Integer.parseInt(startingHour));
                    date2.set(Calendar.MINUTE, Integer.parseInt(startingMin));
                    date2.set(Calendar.SECOND, 0);

                    // Once today's start time has passed there is nothing to count down to, so the
                    // countdown and calendar shortcut are hidden.
                    if (date1.after(date2)) {
                        holder.dateLayout.setVisibility(View.GONE);
                        holder.iv_calendar.setVisibility(View.GONE);

                    } else {
                        holder.dateLayout.setVisibility(View.VISIBLE);
                        holder.iv_calendar.setVisibility(View.VISIBLE);
                        holder.handler.removeCallbacks(holder.runnable);
                        holder.updateRemainingTime(data.get(position));
                    }
                }
            }
        }

        holder.tvNoOfQuestions.setText(totalQuestion);

        // Date formatter
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        // "MMM" gives the short month name in the default locale, and "dd" gives the two-digit
        // day. If start_date is empty or malformed, the parse throws, the exception is caught, and
        // the previous month and day text on a recycled holder stays.
        try {
            Date date1 = sdf.parse(start_date);
            SimpleDateFormat sdf2 = new SimpleDateFormat("MMM");
            String month = sdf2.format(date1.getTime());

            SimpleDateFormat sdf4 = new SimpleDateFormat("dd");
            String date = sdf4.format(date1.getTime());

            holder.tvDueMonth.setText(month);
            holder.tvDueDate.setText(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        holder.tvDueTime.setText(start_time);

        // Loads the teacher picture into the circular view at 60 by 60, passing CommonPicasso.user
        // as the last argument.
        CommonPicasso.showImageWithPicasso(context,
                holder.profilePic,
                profile_image,
                60,
                60,CommonPicasso.user);


        // Runs after the status block and overrides it. The icon is hidden only when both flags
        // are "0". For example, exam "1" with teacher "0" shows it even for an Upcoming exam, and
        // two empty flags also show it.
        if (feedback_forexam.equalsIgnoreCase("0") && feedback_forteacher.equalsIgnoreCase("0")) {
            holder.iv_feedback.setVisibility(View.GONE);
        }else{
            holder.iv_feedback.setVisibility(View.VISIBLE);
        }


        // Listeners are set again on each bind so each click acts on the current item's captured
        // values rather than on an item the holder showed before.
        holder.iv_instructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.showCommonDiloagWebView(context, "Instructions", instructions);
            }
        });

        holder.iv_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // viewFeedback asks the server for stored feedback and then opens either the
                // read-only dialog or the input dialog.
                viewFeedback(id,feedback_forteacher,feedback_forexam);
            }
        });

        holder.iv_calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // addToCalendar splits start_date on "/" and needs all three parts, so this
                // requires a dd/MM/yyyy start date.
                addToCalendar(exam_name,subject,start_date,start_time,end_time,context);
            }
        });

        holder.btn_start_exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls this adapter's own showCommonDiloagWebView, not the CommonDialogs version.
                // It adds the consent checkbox and the action that launches the exam.
                showCommonDiloagWebView(context, "Instructions", instructions,
                        id,exam_name);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up every row view once and owns its own Handler and Runnable, so each visible row runs
     * an independent countdown that onBindViewHolder can cancel.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        CircleImageView profilePic;
        TextView tv_start_time,tv_end_time, teacherName, teacherDesignation, tvSubjectname, tvClassname, tvExamName, tvHostel, tvDayBoarder, tvStartDate,tvEndDate, tvNoOfQuestions,tvtotalMarks, tvDueMonth,tvDueTime,tvDueDate,tvRemaingTime,tv_submitted_by,tv_added_date,tv_chapter;
        LinearLayout dateLayout, layout_bottom,layout_chapter,layout_counts;
        Button btn_start_exam;
        ImageView iv_instructions,iv_exam_result,iv_feedback,iv_calendar;
        /**
         * The no-argument Handler binds to the Looper of the creating thread. Holders are created
         * in onCreateViewHolder on the UI thread, so the countdown updates run there too.
         */
        Handler handler = new Handler();
        Runnable runnable;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            profilePic = (CircleImageView) itemView.findViewById(R.id.profilePic);

            teacherName = (TextView) itemView.findViewById(R.id.tv_teachername);
            teacherDesignation = (TextView) itemView.findViewById(R.id.tv_teacherdesignation);
            tv_start_time = (TextView) itemView.findViewById(R.id.tv_start_time);
            tv_end_time = (TextView) itemView.findViewById(R.id.tv_end_time);
            tvSubjectname = (TextView) itemView.findViewById(R.id.tv_subjectname);
            tvClassname = (TextView) itemView.findViewById(R.id.tv_classname);
            tvExamName = (TextView) itemView.findViewById(R.id.tv_examname);
            tvHostel = (TextView) itemView.findViewById(R.id.tv_hostel);
            tvDayBoarder = (TextView) itemView.findViewById(R.id.tv_dayboarder);

            tvStartDate = (TextView) itemView.findViewById(R.id.tv_startdate);
            tvEndDate = (TextView) itemView.findViewById(R.id.tv_enddate);

            tvNoOfQuestions = (TextView) itemView.findViewById(R.id.tv_noofquestions);
            tvtotalMarks = (TextView) itemView.findViewById(R.id.tv_totakmarks);

            tvDueMonth = (TextView) itemView.findViewById(R.id.tv_month);
            tvDueTime = (TextView) itemView.findViewById(R.id.tv_due_time);
            tvDueDate = (TextView) itemView.findViewById(R.id.tv_due_date);
            tvRemaingTime = (TextView) itemView.findViewById(R.id.tv_time_remaining);

            dateLayout = (LinearLayout) itemView.findViewById(R.id.datelayouts);
            layout_bottom = (LinearLayout) itemView.findViewById(R.id.layout_bottom);

            tv_submitted_by = (TextView) itemView.findViewById(R.id.tv_submitted_by);
            tv_added_date = (TextView) itemView.findViewById(R.id.tv_added_date);
            tv_chapter = (TextView) itemView.findViewById(R.id.tv_chapter);
            layout_chapter = (LinearLayout) itemView.findViewById(R.id.layout_chapter);
            layout_counts = (LinearLayout) itemView.findViewById(R.id.layout_counts);
            btn_start_exam = (Button) itemView.findViewById(R.id.btn_start_exam);
            iv_instructions = (ImageView) itemView.findViewById(R.id.iv_instructions);
            iv_exam_result = (ImageView) itemView.findViewById(R.id.iv_exam_result);
            iv_feedback = (ImageView) itemView.findViewById(R.id.iv_feedback);
            iv_calendar = (ImageView) itemView.findViewById(R.id.iv_calendar);
        }

        /**
         * Converts the 24-hour start time to "hh:mm a", for example "14:30:00" to "02:30 PM" in an
         * English locale, and appends it to the start date. The combined string goes to
         * AssignmentCommon.getRemainingTime. post queues the first tick on the looper rather than
         * running it immediately.
         */
        public void updateRemainingTime(OnlineExamData onlineExamData) {
            String fomatted_time = getFormattedTime(onlineExamData.getStartTime(), "HH:mm:ss", "hh:mm a");
            // Inside run, runnable refers to the holder's field. The field is assigned before the
            // first post, so the loop re-posts itself until removeCallbacks cancels it.
            runnable = new Runnable() {
                @Override
                public void run() {
                    tvRemaingTime.setText(AssignmentCommon.getRemainingTime(onlineExamData.getStartDate()+" "+fomatted_time));
                    // Each tick schedules the next one 30,000 ms later, so the remaining-time text
                    // changes at most twice a minute.
                    handler.postDelayed(runnable, 1000*30);
                }
            };
            handler.post(runnable);
        }

        /**
         * Both formats use the default locale. Input that fails to parse is returned unchanged.
         * For example, ("09:05:00", "HH:mm:ss", "hh:mm a") gives "09:05 AM", while ("abc", ...)
         * gives "abc".
         */
        public static String getFormattedTime(String strDate, String strReadFormat, String strWriteFormat) {
            DateFormat readFormat = new SimpleDateFormat(strReadFormat, Locale.getDefault());
            DateFormat writeFormat = new SimpleDateFormat(strWriteFormat, Locale.getDefault());
            Date date = null;
            try {
                date = readFormat.parse(strDate);
            } catch (ParseException ignored) {
            }
            if (date != null) {
                return writeFormat.format(date);
            } else {
                return strDate;
            }

        }
    }


    /**
     * Shared across calls. viewFeedback clears it and then replaces it with the list from the
     * latest response.
     */
    List<OnlineExamFeedbackData> feedbackData = new ArrayList<OnlineExamFeedbackData>();


    /**
     * Builds the input form from the layout it shares with dialogViewFeedback. The "1"/"0" flags
     * choose which cards appear. With any other combination, such as both "0", the input cards
     * keep their layout defaults. The same flags are passed on to the server with the typed text.
     */
    public void dialogGiveFeedback(final String exam_id,final String forteacher,final String forexam) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.online_exam_student_submit_feedback, null);

        final EditText edit_feedback_for_exam = (EditText) dialogView.findViewById(R.id.edit_feedback_for_exam);
        final EditText edit_feedback_for_teacher = (EditText) dialogView.findViewById(R.id.edit_feedback_for_teacher);
        final LinearLayout layout_divider = (LinearLayout) dialogView.findViewById(R.id.layout_divider);

        final CardView card_exam = (CardView) dialogView.findViewById(R.id.card_exam);
        final CardView card_teacher = (CardView) dialogView.findViewById(R.id.card_teacher);

        final CardView card_view_exam_feedback = (CardView) dialogView.findViewById(R.id.card_view_exam_feedback);
        final CardView card_view_teacher_feedback = (CardView) dialogView.findViewById(R.id.card_view_teacher_feedback);

        // These read-only cards belong to the view dialog and are hidden in the input form.
        card_view_exam_feedback.setVisibility(View.GONE);
        card_view_teacher_feedback.setVisibility(View.GONE);

        if (forexam.equalsIgnoreCase("1") && forteacher.equalsIgnoreCase("1")) {
            card_exam.setVisibility(View.VISIBLE);
            card_teacher.setVisibility(View.VISIBLE);
            layout_divider.setVisibility(View.VISIBLE);
            edit_feedback_for_exam.setVisibility(View.VISIBLE);
            edit_feedback_for_teacher.setVisibility(View.VISIBLE);

        } else if (forexam.equalsIgnoreCase("1") && forteacher.equalsIgnoreCase("0")) {
            card_exam.setVisibility(View.VISIBLE);
            card_teacher.setVisibility(View.GONE);
            layout_divider.setVisibility(View.GONE);
            edit_feedback_for_exam.setVisibility(View.VISIBLE);
            edit_feedback_for_teacher.setVisibility(View.GONE);

        } else if (forexam.equalsIgnoreCase("0") && forteacher.equalsIgnoreCase("1")) {
            card_exam.setVisibility(View.GONE);
            card_teacher.setVisibility(View.VISIBLE);
            layout_divider.setVisibility(View.GONE);
            edit_feedback_for_exam.setVisibility(View.GONE);
            edit_feedback_for_teacher.setVisibility(View.VISIBLE);
        }

        builder.setTitle("Give Feedback")
                .setView(dialogView)
                .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                    // The typed text is only trimmed. Empty text, or text from a hidden field, is
                    // sent as it is with no check in this client.
                    public void onClick(final DialogInterface dialog, int whichButton) {
                        String teacherfeedback = edit_feedback_for_teacher.getText().toString().trim();
                        String examfeedback = edit_feedback_for_exam.getText().toString().trim();
                        // The dialog is passed on so giveFeedback can dismiss it after a
                        // successful save.
                        giveFeedback(exam_id, forteacher, teacherfeedback, forexam, examfeedback,dialog);
                    }

                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Reuses the input layout in read-only form: the edit fields are hidden and the stored texts
     * are rendered through Html.fromHtml. The caller must pass exam feedback before teacher
     * feedback, matching the parameter order.
     */
    public void dialogViewFeedback(final String exam_id,final String forteacher,final String forexam,String feedback_for_exam,String feedback_for_teacher) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.online_exam_student_submit_feedback, null);

        final EditText edit_feedback_for_exam = (EditText) dialogView.findViewById(R.id.edit_feedback_for_exam);
        final EditText edit_feedback_for_teacher = (EditText) dialogView.findViewById(R.id.edit_feedback_for_teacher);
        final LinearLayout layout_divider = (LinearLayout) dialogView.findViewById(R.id.layout_divider);

        final CardView card_exam = (CardView) dialogView.findViewById(R.id.card_exam);
        final CardView card_teacher = (CardView) dialogView.findViewById(R.id.card_teacher);

        final CardView card_view_exam_feedback = (CardView) dialogView.findViewById(R.id.card_view_exam_feedback);
        final CardView card_view_teacher_feedback = (CardView) dialogView.findViewById(R.id.card_view_teacher_feedback);
        TextView tv_exam_feedback = (TextView) dialogView.findViewById(R.id.tv_exam_feedback);
        TextView tv_teacher_feedback = (TextView) dialogView.findViewById(R.id.tv_teacher_feedback);

        tv_exam_feedback.setText(Html.fromHtml(feedback_for_exam));
        tv_teacher_feedback.setText(Html.fromHtml(feedback_for_teacher));

        edit_feedback_for_exam.setVisibility(View.GONE);
        edit_feedback_for_teacher.setVisibility(View.GONE);

        if (forexam.equalsIgnoreCase("1") && forteacher.equalsIgnoreCase("1")) {
            card_exam.setVisibility(View.VISIBLE);
            card_teacher.setVisibility(View.VISIBLE);
            layout_divider.setVisibility(View.VISIBLE);
            card_view_exam_feedback.setVisibility(View.VISIBLE);
            card_view_teacher_feedback.setVisibility(View.VISIBLE);

        } else if (forexam.equalsIgnoreCase("1") && forteacher.equalsIgnoreCase("0")) {
            card_exam.setVisibility(View.VISIBLE);
            card_teacher.setVisibility(View.GONE);
            layout_divider.setVisibility(View.GONE);
            card_view_exam_feedback.setVisibility(View.VISIBLE);
            card_view_teacher_feedback.setVisibility(View.GONE);

        } else if (forexam.equalsIgnoreCase("0") && forteacher.equalsIgnoreCase("1")) {
            card_exam.setVisibility(View.GONE);
            card_teacher.setVisibility(View.VISIBLE);
            layout_divider.setVisibility(View.GONE);
            card_view_exam_feedback.setVisibility(View.GONE);
            card_view_teacher_feedback.setVisibility(View.VISIBLE);
        }

        builder.setTitle("Feedback")
                .setView(dialogView)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }

                });

        builder.show();
    }

    /**
     * Shows a progress dialog before the asynchronous request, and both callbacks dismiss it. The
     * Retrofit client is built for each call with the getFeedbackData endpoint as its base URL.
     * The branch, academic year, username, user type and barcode come from the constructor.
     */
    public void viewFeedback(final String exam_id,final String forteacher,final String forexam){

        feedbackData.clear();
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();

        //Creating an object of our api interface
        String urls = AppConfig.online_exam+"getFeedbackData/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, urls,false);
        OnlineExamApiInterface api = retrofit.create(OnlineExamApiInterface.class);

        Call<OnlineExamJsonResponse> call = api.getFeedbackData(
                branch,academicyear,
                AppConfig.requestfrom,
                username,
                usertype,
                exam_id,
                barcode,
                "");

        // enqueue runs the call in the background, and Retrofit on Android delivers these
        // callbacks on the main thread, so dialogs can be opened directly.
        call.enqueue(new Callback<OnlineExamJsonResponse>() {
            @Override
            public void onResponse(Call<OnlineExamJsonResponse> call, Response<OnlineExamJsonResponse> response) {
                progressDialog.dismiss();
                // A non-2xx response or a body with error set only dismisses the progress dialog,
                // with no message to the user.
                if (response.isSuccessful()) {

                    if(!response.body().getError()){
                        feedbackData = response.body().getFeedback();
                        String teacher_feedback="",exam_feedback="";
                        // A non-empty list opens the read-only dialog with values from the list's
                        // first entry, since every loop pass reads index 0. A null or empty list
                        // means no feedback exists yet, so the input form opens instead.
                        if(feedbackData !=null && feedbackData.size()!=0){
                            for(int i=0;i<feedbackData.size();i++){
                                teacher_feedback = feedbackData.get(0).getFeedbackForTeacher();
                                exam_feedback = feedbackData.get(0).getFeedbackForExam();
                            }
                            dialogViewFeedback(exam_id,forteacher,forexam,exam_feedback,teacher_feedback);
                        }else{
                            dialogGiveFeedback(exam_id,forteacher,forexam);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<OnlineExamJsonResponse> call, Throwable t) {
                progressDialog.dismiss();
                // Only a socket timeout produces a message. Other failures just close the progress
                // dialog.
                if (t instanceof SocketTimeoutException) {
                  CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });


    }

    // $requestfrom,$mobileos,$branch,$academicyear,$name,$username,$usertype,$barcode,$exam_id,$forteacher,$teacherfeedback,$forexam,$examfeedback
    public void giveFeedback(final String exam_id,final String forteacher,final String teacherfeedback,final String forexam,final String examfeedback,final DialogInterface dialog){

        // The full URL is the subdomain from CommonSubdomain followed by the online-exam base and
        // the savefeedback path.
        String url = AppConfig.online_exam+"savefeedback/";
        final String final_url = CommonSubdomain.getSubdomain(context)+url;


        // Volley sends the map from getParams as a form-encoded POST body and calls both listeners
        // on the main thread.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, final_url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", "Spinner Response: " + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getBoolean throws JSONException when "error" is missing or not a
                            // boolean. That case, like unparsable text, falls to the catch and
                            // shows the generic failure toast.
                            boolean error = jsonObject.getBoolean("error");

                            // The Submit button has already closed the dialog, so success and a
                            // server error are each told to the student.
                            if (!error) {

                                Toast.makeText(context,"Submitted successfully !",Toast.LENGTH_SHORT).show();
                                dialog.dismiss();

                            } else {
                                // A missing error_msg also throws and reaches the same catch.
                                String error_msg = jsonObject.getString("error_msg");
                                Log.d("Spinnner", "" + error_msg);
                                Toast.makeText(context, error_msg, Toast.LENGTH_SHORT).show();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures and non-2xx responses both end here. getMessage can be null,
                // which is then logged as "null".
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // name here is the adapter field holding the session user's name. It is not the
                // teacher name that onBindViewHolder shadows with a local variable. Field names
                // follow the server parameter list noted above the method.
                Map<String, String> params = new HashMap<String, String>();

                params.put("requestfrom", AppConfig.requestfrom);
                params.put("mobileos", AppConfig.Android);
                params.put("branch", branch );
                params.put("academicyear", academicyear);
                params.put("name", name);
                params.put("username", username);
                params.put("usertype", usertype);
                params.put("barcode", barcode);
                params.put("exam_id",exam_id);

                params.put("forteacher",forteacher);
                params.put("teacherfeedback",teacherfeedback);
                params.put("forexam",forexam);
                params.put("examfeedback",examfeedback);

                return params;
            }
        };

        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }


    /**
     * date must be dd/MM/yyyy. Calendar months are zero-based, so a month field of 3 becomes 2
     * (March). Times use their first two colon-separated parts, for example "09:30:00" gives 9 and
     * 30. A time with no colon falls back to 12:00, so two missing times produce a zero-length
     * event at noon.
     */
    public void addToCalendar(String title,String desc,String date , String start_time ,String end_time , Context context) {

        String[] date_array = date.split("/");

        String startingDay = date_array[0];
        String startingMonth = date_array[1];
        String startingYear = date_array[2];

        int day = Integer.parseInt(startingDay);
        int month = Integer.parseInt(startingMonth) - 1;
        int year = Integer.parseInt(startingYear);

        String startingHour = "12";
        String startingMin = "00";

        String endingHour = "12";
        String endingMin = "00";

        if (start_time.contains(":")) {
            String[] time_array = start_time.split(":");
            startingHour = time_array[0];
            startingMin = time_array[1];
        }
        if (end_time.contains(":")) {
            String[] time_array = end_time.split(":");
            endingHour = time_array[0];
            endingMin = time_array[1];
        }

        // ACTION_EDIT with the event item type opens the calendar app's event editor prefilled,
        // and the user still saves the event there. If no app handles it, startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setType("vnd.android.cursor.item/event");

        intent.putExtra(Events.TITLE, title);
        intent.putExtra(Events.DESCRIPTION, desc);
        intent.putExtra(Events.EVENT_LOCATION, "Online Exam Reminder");

        // Only day, month, year, hour and minute are set, so seconds and milliseconds keep the
        // current time's values. The same Calendar is then reused for the end time after startTime
        // has been read.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(startingHour));
        calendar.set(Calendar.MINUTE, Integer.parseInt(startingMin));
        long startTime = calendar.getTime().getTime();

        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(endingHour));
        calendar.set(Calendar.MINUTE, Integer.parseInt(endingMin));
        long endTime = calendar.getTime().getTime();

        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime);
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime);
        intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false);
        context.startActivity(intent);

    }

    /**
     * The context must be an Activity or the cast throws ClassCastException. The instructions are
     * shown with JavaScript disabled, and returning false keeps tapped links inside the WebView.
     * An AlertDialog button closes the dialog after its click handler, so an unticked checkbox
     * shows a toast and the user must tap Start again.
     */
    public void showCommonDiloagWebView(final Context parentcontext, String title, final String des, final String exam_id,final String exam_name) {

        final Activity context = (Activity) parentcontext;

        View dialogView = LayoutInflater.from(context).inflate(R.layout.common_desc_webview_dialog, null);

        WebView webview = (WebView) dialogView.findViewById(R.id.webview);

        final CheckBox cb_terms_condition = (CheckBox) dialogView.findViewById(R.id.cb_terms_condition);

        cb_terms_condition.setVisibility(View.VISIBLE);

        webview.setVisibility(View.VISIBLE);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webview.getSettings().setJavaScriptEnabled(false);
        String text = des;
        // Base64 encoding lets loadData take HTML containing characters such as '#' or '%' intact.
        // getBytes uses the platform default charset, which is UTF-8 on Android and matches the
        // declared charset.
        String base64 = Base64.encodeToString(text.getBytes(), Base64.DEFAULT);
        webview.loadData(base64, "text/html; charset=UTF-8", "base64");

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle(title)
                .setPositiveButton("Start Exam", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int whichButton) {
                        if(cb_terms_condition.isChecked()){
                            // The exam screen receives only exam_id and exam_name in the bundle,
                            // and the consent check above must pass first.
                            Intent intent = new Intent(context, StudentOnlineExamStartActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("exam_id",exam_id);
                            bundle.putString("exam_name",exam_name);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }else {
                            Toast.makeText(context, "Please accept terms and conditions", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).setView(dialogView)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

}
