/*
 * Binds a list of online exams to cards in a RecyclerView, showing exam details, submission counts
 * and a status badge, and wiring buttons that open view, edit, clone, check and feedback screens
 * or delete the exam. The constructor reads the logged-in user's session fields from SQLite once,
 * and they are later posted with each delete request. For each row, the status string decides
 * which actions are visible and whether a countdown runs. The countdown is a self-rescheduling
 * runnable that each holder keeps on its own Handler; binding stops it and reattaching the row
 * restarts it. Deleting goes through a confirmation dialog and then a Volley POST, and the row is
 * removed only when the server answers with error false.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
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
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AssignmentCommon;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.QuestionsFragments.OnlineExamView;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter renders rows straight from the list it was given, and removes entries from that same
 * list after a successful delete, so the caller's list shrinks too.
 */
public class OnlineExamMyAdapter extends RecyclerView.Adapter<OnlineExamMyAdapter.MyHolder>{

    Runnable runnable;
    Handler handler = new Handler();
    Context context;
    List<OnlineExamData> data;
    /**
     * Stored by the constructor, which always overwrites this default.
     */
    String actionfilter = "";
    /**
     * Overwritten by the constructor and forwarded unchanged as the "action_from" extra to the
     * edit and clone screens.
     */
    String action_from = "mytab";

    /**
     * Session values read once when the adapter is built. Every delete request reuses them, so a
     * change of user or academic year needs a new adapter.
     */
    String branch, name, academicyear, username, usertype, department;

    public OnlineExamMyAdapter(Context context, List<OnlineExamData> data, String actionfilter, String action_from) {
        this.context = context;
        this.data = data;
        this.actionfilter = actionfilter;
        this.action_from = action_from;

        // The user details come back as a map of named columns. A key that is missing yields null,
        // and that null is posted as it stands in the delete parameters.
        SQLiteHandler db = new SQLiteHandler(context);
        HashMap<String, String> user = db.getUserDetails();
        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        academicyear = user.get("academicyear");
        username = user.get("username");
        department = user.get("department");
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is inflated without attaching it to the parent, because RecyclerView attaches
        // the view itself.
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.onlineexam_my_item,parent,false));
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Stops any countdown left over from the exam this holder showed before. The runnable is
        // cleared so that onViewAttachedToWindow cannot restart a countdown for a row that no
        // longer shows an upcoming exam.
        holder.handler.removeCallbacks(holder.runnable);
        holder.runnable = null;

        // This local shadows the adapter's list field, which is why the list is reached through
        // this.data here and through OnlineExamMyAdapter.this.data inside the click listeners.
        final OnlineExamData data = this.data.get(position);

        // Each field is passed through getNonNullStringCustom with "" as the fallback, so a null
        // from the model becomes an empty string, and the empty checks further down treat it as
        // absent.
        final String id = CommonValidation.getNonNullStringCustom(this.data.get(position).getId(), "");
        final String teacher_name = CommonValidation.getNonNullStringCustom(this.data.get(position).getName(), "");
        final String teachar_designation = CommonValidation.getNonNullStringCustom(this.data.get(position).getDesignation(), "");
        final String profile_pic = CommonValidation.getNonNullStringCustom(this.data.get(position).getPic(), "");
        final String exam_name = CommonValidation.getNonNullStringCustom(this.data.get(position).getExamName(), "");
        final String subject = CommonValidation.getNonNullStringCustom(this.data.get(position).getSubject(), "");
        final String subject_id = CommonValidation.getNonNullStringCustom(this.data.get(position).getSubjectId(), "");
        final String start_date = CommonValidation.getNonNullStringCustom(this.data.get(position).getStartDate(), "");
        final String end_date = CommonValidation.getNonNullStringCustom(this.data.get(position).getEndDate(), "");
        final String start_time = CommonValidation.getNonNullStringCustom(this.data.get(position).getStartTime(), "");
        final String end_time = CommonValidation.getNonNullStringCustom(this.data.get(position).getEndTime(), "");
        final String submitted = CommonValidation.getNonNullStringCustom(this.data.get(position).getTotalSubmit(), "");
        final String checked = CommonValidation.getNonNullStringCustom(this.data.get(position).getCheckcount(), "");
        final String box_class = CommonValidation.getNonNullStringCustom(this.data.get(position).getClass_(), "");
        final String total_marks = CommonValidation.getNonNullStringCustom(this.data.get(position).getTotalMarks(), "");
        final String hostel = CommonValidation.getNonNullStringCustom(this.data.get(position).getHostel(), "");
        final String day_scholar = CommonValidation.getNonNullStringCustom(this.data.get(position).getDay_scholar(), "");
        final String total_questions = CommonValidation.getNonNullStringCustom(this.data.get(position).getTotalQuestion(), "");
        final String instructions = CommonValidation.getNonNullStringCustom(this.data.get(position).getInstructions(), "");
        final String negative_marks = CommonValidation.getNonNullStringCustom(this.data.get(position).getNegativeMarks(), "");
        final String fixed_interval_test = CommonValidation.getNonNullStringCustom(this.data.get(position).getFixedIntervalTest(), "");
        final String duration = CommonValidation.getNonNullStringCustom(this.data.get(position).getDuration(), "");
        final String students = CommonValidation.getNonNullStringCustom(this.data.get(position).getStudents(), "");
        final String question_going_back = CommonValidation.getNonNullStringCustom(this.data.get(position).getQuestionGoingBack(), "");
        final String retake = CommonValidation.getNonNullStringCustom(this.data.get(position).getRetake(), "");
        final String answer_preference = CommonValidation.getNonNullStringCustom(this.data.get(position).getAnswerPrefernce(), "");
        final String fullscreen = CommonValidation.getNonNullStringCustom(this.data.get(position).getFullScreen(), "");
        final String proctur = CommonValidation.getNonNullStringCustom(this.data.get(position).getProctur(), "");
        final String record_audio = CommonValidation.getNonNullStringCustom(this.data.get(position).getAudio(), "");
        final String timestamp = CommonValidation.getNonNullStringCustom(this.data.get(position).getTimestamp(), "");
        final String platform = CommonValidation.getNonNullStringCustom(this.data.get(position).getPlatform(), "");
        final String totalQuestion = CommonValidation.getNonNullStringCustom(this.data.get(position).getTotalQuestion(), "");
        final String chapterId = CommonValidation.getNonNullStringCustom(this.data.get(position).getFeatureid(), "");
        final String makersname = CommonValidation.getNonNullStringCustom(this.data.get(position).getUser(), "");
        final String video = CommonValidation.getNonNullStringCustom(this.data.get(position).getVideo(), "");
        final String chapter_name = CommonValidation.getNonNullStringCustom(this.data.get(position).getChapter_name(), "");
        final String due = CommonValidation.getNonNullStringCustom(this.data.get(position).getStatus(), "");


        holder.tvExamName.setText(exam_name);
        // These three take the raw getters rather than the null-safe locals. The question count
        // set here is replaced further down with the null-safe totalQuestion.
        holder.teacherName.setText(data.getName());
        holder.teacherDesignation.setText(data.getDesignation());
        holder.tvNoOfQuestions.setText(data.getTotalQuestion());
        holder.tvSubjectname.setText(subject);
        // The chapter row is shown only when a chapter name is present. Both branches set
        // visibility so that a reused holder does not keep the previous exam's chapter row.
        if (!chapter_name.equalsIgnoreCase("")){
            holder.layout_chapter.setVisibility(View.VISIBLE);
            holder.tv_chapter.setText(chapter_name);
        } else {
            holder.layout_chapter.setVisibility(View.GONE);
        }
        holder.tvStartDate.setText(start_date);
        holder.tvEndDate.setText(end_date);
        holder.tv_start_time.setText(start_time);
        holder.tv_end_time.setText(end_time);
        holder.tvAll.setText(students);
        holder.tvReviewed.setText(checked);

        // Both counts must be plain integers. An empty string, which is the default for a null
        // field, counts as 0. Example: students
        // "40" and submitted "25" show 25 submitted and 15 not submitted.
        int submit = submitted.isEmpty() ? 0 : Integer.parseInt(submitted);
        // The not-submitted count is simply the difference between the two numbers, so it comes
        // out negative if submitted is greater than students.
        int nsubmit = (students.isEmpty() ? 0 : Integer.parseInt(students)) - submit;

        Typeface digital7Font = Typeface.createFromAsset(context.getAssets(), "fonts/digital-7.ttf");
        holder.tvDueTime.setTypeface(digital7Font);
        holder.tvSubmitted.setText(String.valueOf(submit));
        holder.tvNotSubmitted.setText(String.valueOf(nsubmit));
        holder.tvClassname.setText(box_class);
        holder.tvtotalMarks.setText(total_marks);
        // The labels are built by plain concatenation, so an empty timestamp, maker or platform
        // leaves the label text with nothing after it.
        holder.tv_added_date.setText("Added date : " + timestamp);
        holder.tv_submitted_by.setText("Submitted By : " + makersname + " from " + platform);
        holder.tvExamStatus.setText(due);
        // Only the exact string "1" (case is irrelevant for digits) shows Yes. An empty string or
        // any other value shows No.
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
        // Edit, delete and check are reset here on every bind, before the status branches hide
        // some of them for this exam.
        holder.ivEdit.setVisibility(View.VISIBLE);
        holder.ivDelete.setVisibility(View.VISIBLE);
        holder.ivCheck.setVisibility(View.VISIBLE);

        // The status handling below runs only when a start date is present. With an empty start
        // date the card keeps the reset visibilities above and whatever dateLayout, feedback and
        // badge state the holder last had.
        if (!start_date.equalsIgnoreCase("")){

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date s_date = null;
            try {
                s_date = simpleDateFormat.parse(start_date);
                Log.d("start_date", simpleDateFormat.format(s_date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Date todays_date = new Date();

            simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            Log.d("todays_date", simpleDateFormat.format(todays_date));

            // Status is matched case-insensitively against three values, Upcoming, Past and
            // Active. Any other value leaves the badge background and the extra visibilities
            // untouched.
            if (due.equalsIgnoreCase("Upcoming")){
                holder.iv_feedback.setVisibility(View.GONE);
                holder.dateLayout.setVisibility(View.VISIBLE);
                holder.ivCheck.setVisibility(View.GONE);
                holder.ivEdit.setVisibility(View.VISIBLE);
                // Padding is set again after each background change, because setting a drawable
                // background can replace the view's padding with the drawable's own.
                holder.lin_in_status.setBackground(ContextCompat.getDrawable(context, R.drawable.rect_small_in_progress));
                holder.lin_in_status.setPadding(15, 0, 15, 0);
                // The previous runnable is removed before a new one is started, so that two
                // refresh loops never write to the same text view.
                holder.handler.removeCallbacks(holder.runnable);
                holder.updateRemainingTime(data);
            } else if (due.equalsIgnoreCase("Past")){
                holder.dateLayout.setVisibility(View.GONE);
                holder.ivEdit.setVisibility(View.GONE);
                holder.iv_feedback.setVisibility(View.VISIBLE);
                holder.lin_in_status.setBackground(ContextCompat.getDrawable(context, R.drawable.rect_small_red));
                holder.lin_in_status.setPadding(15, 0, 15, 0);
            } else if (due.equalsIgnoreCase("Active")){
                holder.iv_feedback.setVisibility(View.GONE);
                holder.lin_in_status.setBackground(ContextCompat.getDrawable(context, R.drawable.rect_small_success));
                holder.lin_in_status.setPadding(15, 0, 15, 0);
                // Edit, delete and check are reset to visible before the status branches. Because
                // RecyclerView reuses holders, a row keeps whatever visibility the last bound exam
                // left for any other view this branch does not set.
                if(start_time.equalsIgnoreCase("00:00:00")){
                    holder.ivEdit.setVisibility(View.GONE);
                    holder.dateLayout.setVisibility(View.GONE);
                    holder.ivDelete.setVisibility(View.GONE);
                } else {
                    // The start and end times are parsed here with an HH:mm:ss pattern and
                    // compared with the current time of day.
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                    String currentTime = sdf.format(new Date());
                    try {
                        Date start = sdf.parse(start_time);
                        Date end = sdf.parse(end_time);
                        Date current = sdf.parse(currentTime);

                        if (start.before(current)) {
                            holder.ivEdit.setVisibility(View.VISIBLE);
                            holder.ivDelete.setVisibility(View.VISIBLE);
                        }  else if (start.before(current) && end.after(current)) {
                            // Current time lies between start and end
                            holder.ivEdit.setVisibility(View.GONE);
                            holder.ivDelete.setVisibility(View.GONE);
                        } else if (end.after(current)) {
                            // End is still ahead of the current time
                            holder.ivEdit.setVisibility(View.GONE);
                            holder.ivDelete.setVisibility(View.GONE);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // The hour and minute are taken from the start time to build today's start
                    // moment, and seconds are ignored. For example "14:30:00" splits into "14",
                    // "30" and "00", which gives hours 14 and minutes 30.
                    String[] timeParts = start_time.split(":");
                    String hoursStr = timeParts.length > 0 ? timeParts[0] : "";
                    String minutesStr = timeParts.length > 1 ? timeParts[1] : "";

                    // If hours or minutes are empty, assign default values
                    if (hoursStr.isEmpty()) {
                        hoursStr = "0";
                    }

                    if (minutesStr.isEmpty()) {
                        minutesStr = "0";
                    }
                    // Both calendars start at the current moment, and only the alarm calendar's
                    // hour, minute and second are moved, so the alarm keeps today's date.
                    Calendar currentCalendar = Calendar.getInstance();
                    Calendar alarmCalendar = Calendar.getInstance();
                    int hours = Integer.parseInt(hoursStr);
                    int minutes = Integer.parseInt(minutesStr);
                    alarmCalendar.set(Calendar.HOUR_OF_DAY, hours);
                    alarmCalendar.set(Calendar.MINUTE, minutes);
                    alarmCalendar.set(Calendar.SECOND, 0);

                    // Compare the current time with the start time
                    if (currentCalendar.after(alarmCalendar)) {
                        holder.dateLayout.setVisibility(View.GONE);
                    } else {
                        holder.dateLayout.setVisibility(View.VISIBLE);

                        holder.handler.removeCallbacks(holder.runnable);
                        holder.updateRemainingTime(data);
                    }
                }
            }
        }

        // The null-safe question count replaces the raw value set earlier.
        holder.tvNoOfQuestions.setText(totalQuestion);
        // The start date is split into a short month name and a two-digit day for the
        // calendar-style badge. For example "05/03/2024" gives "Mar" and "05" in an English
        // locale. An empty or unparseable date raises ParseException, which is caught, and both
        // texts are then left unchanged.
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date date = inputFormat.parse(start_date);

            SimpleDateFormat monthFormat = new SimpleDateFormat("MMM");
            String monthName = monthFormat.format(date.getTime());

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd");
            String dateStr = dateFormat.format(date.getTime());

            holder.tvDueMonth.setText(monthName);
            holder.tvDueDate.setText(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.tvDueTime.setText(start_time);

        // Loads the teacher's picture into the circular image at 60 by 60, using the CommonPicasso
        // helper.
        CommonPicasso.showImageWithPicasso(context,holder.profilePic,profile_pic,60,60,CommonPicasso.user);

        // The view, edit, clone and check listeners read the exam id from the list at click time,
        // using the position captured at bind. The other extras are the strings captured when the
        // row was bound.
        holder.ivView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OnlineExamView.class);
                Bundle bundle = new Bundle();
                bundle.putString("exam_id", OnlineExamMyAdapter.this.data.get(position).getId());
                bundle.putString("exam_name", exam_name);
                bundle.putString("subject_name", subject);
                bundle.putString("subject_id", subject_id);
                bundle.putString("start_date", start_date);
                bundle.putString("end_date", end_date);
                bundle.putString("start_time", start_time);
                bundle.putString("end_time", end_time);
                bundle.putString("class", box_class);
                bundle.putString("total_marks", total_marks);
                bundle.putString("no_of_question", total_questions);
                bundle.putString("instructions", instructions);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        // Edit and clone open the same screen with the same extras. Only the "mode" value, "edit"
        // or "clone", tells them apart.
        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OnlineExamEdit.class);
                Bundle bundle = new Bundle();
                bundle.putString("exam_id", OnlineExamMyAdapter.this.data.get(position).getId());
                bundle.putString("exam_name", exam_name);
                bundle.putString("subject_name", subject);
                bundle.putString("subject_id", subject_id);
                bundle.putString("start_date", start_date);
                bundle.putString("end_date", end_date);
                bundle.putString("start_time", start_time);
                bundle.putString("end_time", end_time);
                bundle.putString("class", box_class);
                bundle.putString("total_marks", total_marks);
                bundle.putString("no_of_question", total_questions);
                bundle.putString("instructions", instructions);
                bundle.putString("action_from", action_from);
                bundle.putString("mode", "edit");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        holder.ivClone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OnlineExamEdit.class);
                Bundle bundle = new Bundle();
                bundle.putString("exam_id", OnlineExamMyAdapter.this.data.get(position).getId());
                bundle.putString("exam_name", exam_name);
                bundle.putString("subject_name", subject);
                bundle.putString("subject_id", subject_id);
                bundle.putString("start_date", start_date);
                bundle.putString("end_date", end_date);
                bundle.putString("start_time", start_time);
                bundle.putString("end_time", end_time);
                bundle.putString("class", box_class);
                bundle.putString("total_marks", total_marks);
                bundle.putString("no_of_question", total_questions);
                bundle.putString("instructions", instructions);
                bundle.putString("action_from", action_from);
                bundle.putString("mode", "clone");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });



        // Deletion always asks for confirmation first. The position captured at bind is passed on.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sureToDelete(position);
            }
        });

        // Feedback uses the id captured at bind time rather than reading the list again.
        holder.iv_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OnlineExamFeedbackActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("exam_id", id);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        // The check screen gets the same extras as the view screen except instructions.
        holder.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OnlineExamCheckActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("exam_id", OnlineExamMyAdapter.this.data.get(position).getId());
                bundle.putString("exam_name", exam_name);
                bundle.putString("subject_name", subject);
                bundle.putString("subject_id", subject_id);
                bundle.putString("start_date", start_date);
                bundle.putString("end_date", end_date);
                bundle.putString("start_time", start_time);
                bundle.putString("end_time", end_time);
                bundle.putString("class", box_class);
                bundle.putString("total_marks", total_marks);
                bundle.putString("no_of_question", total_questions);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    /**
     * The refresh runnable stops rescheduling itself once the row is detached, so a row scrolled
     * back into view needs a new post. The old callback is removed first so that, if it is still
     * queued, the loop does not run twice.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull MyHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.runnable != null) {
            holder.handler.removeCallbacks(holder.runnable);
            holder.handler.post(holder.runnable);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches every view of the exam card once, when the holder is created. It also owns the
     * per-row Handler and countdown runnable that the adapter starts and stops.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        CircleImageView profilePic;
        TextView teacherName;
        TextView teacherDesignation;
        TextView tv_start_time;
        TextView tv_end_time;
        TextView tvAll;
        TextView tvSubmitted;
        TextView tvNotSubmitted;
        TextView tvReviewed;
        TextView tvSubjectname;
        TextView tvClassname;
        TextView tvExamName;
        TextView tvHostel;
        TextView tvDayBoarder;
        TextView tvStartDate;
        TextView tvEndDate;
        TextView tvNoOfQuestions;
        TextView tvtotalMarks;
        TextView tvExamStatus;
        TextView tvDueMonth;
        TextView tvDueTime;
        TextView tvDueDate;
        TextView tvRemaingTime;
        LinearLayout dateLayout;
        ImageView ivCheck;
        ImageView ivEdit;
        ImageView ivDelete;
        ImageView ivClone;
        ImageView ivView;
        TextView tv_submitted_by;
        TextView tv_added_date;
        LinearLayout lin_in_status;
        ImageView iv_feedback;
        LinearLayout layout_chapter;
        TextView tv_chapter;

        /**
         * The current countdown runnable, or null when this row has none. onBindViewHolder clears
         * it, and onViewAttachedToWindow checks it.
         */
        Runnable runnable;
        /**
         * A no-argument Handler binds to the looper of the thread that creates the holder, which
         * is the thread RecyclerView uses to create holders. The runnable's text updates therefore
         * run on that same thread.
         */
        Handler handler = new Handler();

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            profilePic = itemView.findViewById(R.id.profilePic);
            teacherName = itemView.findViewById(R.id.tv_teachername);
            teacherDesignation = itemView.findViewById(R.id.tv_teacherdesignation);
            tv_start_time = itemView.findViewById(R.id.tv_start_time);
            tv_end_time = itemView.findViewById(R.id.tv_end_time);
            tvAll = itemView.findViewById(R.id.tv_all);
            tvSubmitted = itemView.findViewById(R.id.tv_submitted);
            tvNotSubmitted = itemView.findViewById(R.id.tv_notsubmitted);
            tvReviewed = itemView.findViewById(R.id.tv_reviewed);
            tvSubjectname = itemView.findViewById(R.id.tv_subjectname);
            tvClassname = itemView.findViewById(R.id.tv_classname);
            tvExamName = itemView.findViewById(R.id.tv_examname);
            tvHostel = itemView.findViewById(R.id.tv_hostel);
            tvDayBoarder = itemView.findViewById(R.id.tv_dayboarder);
            tvStartDate = itemView.findViewById(R.id.tv_startdate);
            tvEndDate = itemView.findViewById(R.id.tv_enddate);
            tvNoOfQuestions = itemView.findViewById(R.id.tv_noofquestions);
            // The view id keeps its spelling as declared in the layout resources.
            tvtotalMarks = itemView.findViewById(R.id.tv_totakmarks);
            tvExamStatus = itemView.findViewById(R.id.tv_examstatus);
            tvDueMonth = itemView.findViewById(R.id.tv_month);
            tvDueTime = itemView.findViewById(R.id.tv_due_time);
            tvDueDate = itemView.findViewById(R.id.tv_due_date);
            tvRemaingTime = itemView.findViewById(R.id.tv_time_remaining);
            dateLayout = itemView.findViewById(R.id.datelayouts);
            ivCheck = itemView.findViewById(R.id.iv_check);
            ivEdit = itemView.findViewById(R.id.iv_edit);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            ivClone = itemView.findViewById(R.id.iv_clone);
            ivView = itemView.findViewById(R.id.iv_view);
            tv_submitted_by = itemView.findViewById(R.id.tv_submitted_by);
            tv_added_date = itemView.findViewById(R.id.tv_added_date);
            lin_in_status = itemView.findViewById(R.id.lin_in_status);
            iv_feedback = itemView.findViewById(R.id.iv_feedback);
            tv_chapter = itemView.findViewById(R.id.tv_chapter);
            layout_chapter = itemView.findViewById(R.id.layout_chapter);
        }


        /**
         * Posts a runnable that rewrites the remaining-time text and reschedules itself every
         * 30000 ms (30 s). It stops rescheduling once the row is detached from the window. Callers
         * remove the previous runnable before starting a new one, otherwise loops pile up on the
         * same handler.
         */
        public void updateRemainingTime(final OnlineExamData data) {
            // The start time is converted from 24-hour to 12-hour form once, when the loop starts.
            // For example "14:30:00" becomes "02:30 PM" in an English locale, and it is joined to
            // the start date with a single space before getRemainingTime is called.
            String formattedTime = getFormattedTime(data.getStartTime(), "HH:mm:ss", "hh:mm a");
            runnable = new Runnable() {
                @Override
                public void run() {
                    // The text is recomputed on every tick, so the remaining time moves forward in
                    // 30-second steps while the row stays attached.
                    tvRemaingTime.setText(AssignmentCommon.getRemainingTime(data.getStartDate() +" "+formattedTime));
                    if (ViewCompat.isAttachedToWindow(itemView)) {
                        handler.postDelayed(runnable, 30000);
                    }
                }
            };
            // The first update is posted at once rather than delayed, so the text is filled in on
            // the next pass of the looper.
            handler.post(runnable);
        }

        /**
         * Reformats a time string from one pattern to another in the default locale. If the input
         * cannot be parsed, for example an empty string, the input is returned unchanged instead
         * of throwing.
         */
        public static String getFormattedTime(String inputTime, String inputFormat, String outputFormat) {
            SimpleDateFormat inputDateFormat = new SimpleDateFormat(inputFormat, Locale.getDefault());
            SimpleDateFormat outputDateFormat = new SimpleDateFormat(outputFormat, Locale.getDefault());

            Date date;
            try {
                date = inputDateFormat.parse(inputTime);
            } catch (ParseException e) {
                // Invalid input format
                return inputTime;
            }

            return outputDateFormat.format(date);
        }
    }

    /**
     * The dialog cannot be cancelled by tapping outside it or pressing back, so it closes only
     * through Yes or No.
     */
    public void sureToDelete(final int position){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setMessage("Are you sure to delete this Exam ?").setTitle("Confirmation");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The id is read at the moment Yes is tapped, from the position captured when the
                // row was bound.
                String id = data.get(position).getId();
                deleteExam(id, position);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    public void deleteExam(final String id, final int position) {
        // The full address is the per-school subdomain followed by the online-exam path and the
        // delete endpoint.
        String url = AppConfig.online_exam+ "deleteOnlineExam/";
        String baseUrl = CommonSubdomain.getSubdomain(context);

        // The progress dialog cannot be cancelled. Both the success and the error listener dismiss
        // it, so it always closes once Volley reports back.
        final ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setCancelable(false);
        pDialog.setMessage("Deleting Exam ...");
        pDialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST,
                baseUrl + url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                pDialog.dismiss();

                try {
                    JSONObject jObj = new JSONObject(response);
                    // The reply must be a JSON object with a boolean "error". If the key is
                    // missing or the body is not JSON, a JSONException is thrown, which ends in
                    // the generic error toast.
                    boolean error = jObj.getBoolean("error");
                    // Check for error node in json
                    if (!error) {
                        // The row is removed only after the server confirms. The range-changed
                        // notice rebinds the rows below, so their listeners capture their new,
                        // shifted positions.
                        data.remove(position);
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, data.size());
                        Toast.makeText(context,"Deleted successfully !", Toast.LENGTH_SHORT).show();
                    } else {
                        // Get the error message from the JSON object
                        String errorMsg = jObj.getString("error_msg");
                        Log.d("Spinnner", "" + errorMsg);
                    }
                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures dismiss the dialog and show the generic error toast.
                // The list is left as it was.
                pDialog.dismiss();
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to the delete url
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("mobileos", AppConfig.Android);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("name", name);
                params.put("username", username);
                params.put("usertype", usertype);
                params.put("id",id);
                params.put("department", department);

                return params;
            }

        };
        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }
}
