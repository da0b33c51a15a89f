/*
 * Renders each assignment record as a scrollable card showing the subject, teacher, HTML
 * description and video WebViews, due date, live remaining-time label, ratings, teacher remarks,
 * status icons and attachment preview or download controls. onBindViewHolder works out every
 * view's visibility from the record. It defaults null fields through CommonValidation and branches
 * on the status strings "Check", "Submitted" and "Not Submitted" returned by
 * AssignmentCommon.getHomeworkStatus. Each ViewHolder owns a Handler and Runnable that refresh the
 * countdown every 30 seconds; binding cancels the previous runnable before starting a new one, and
 * reattaching a row restarts it. Tapping the calendar icon runs checkSubmissionDate and then
 * addToCalendar, while attachmentOperation builds a URL and hands it to download, which uses
 * DownloadManager after a storage permission check. The binding context must be the
 * StudentAssignment activity, because binding and launching the detail screen cast it.
 */
package com.galrinix.milgrasp.Student.StudentAssignmentAttachment;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DownloadManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AssignmentCommon;
import com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.DownloadFile;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonWebview.Webview;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Reminder.AlarmReceiver;
import com.galrinix.milgrasp.Student.StudentHomeWork.HomeWorkData;
import com.galrinix.milgrasp.Student.StudentNotes.Filename;
import com.galrinix.milgrasp.sessionsqlite.SessionHomework;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * RecyclerView adapter over a caller-owned list of AssignmentData, one card per record, with
 * helpers for reminders, calendar events, downloads and status icons.
 */
public class StudentAssignmentAdapter extends RecyclerView.Adapter<StudentAssignmentAdapter.ViewHolder> {

    /**
     * Request code passed with the storage permission request, so the hosting Activity's
     * onRequestPermissionsResult receives 1 for this prompt.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Called with the row's absolute adapter position when the attachment icon is tapped, so it
     * has to be set before any row's icon is clicked.
     */
    public OnItemClickListener onItemClickListener;
    /**
     * burl is appended to the shared text, while child_name and childbarcode are forwarded as
     * extras to the detail screen.
     */
    String burl, child_name, childbarcode;
    /**
     * Starts as the constructor's context and is replaced by the RecyclerView's context in
     * onCreateViewHolder, and later code casts it to Activity and StudentAssignment.
     */
    Context context;
    /**
     * The adapter keeps a reference rather than a copy, so getItemCount reflects the caller's list
     * and any change to it must be followed by a notify call.
     */
    private List<AssignmentData> homeWorkDataList;
    /**
     * Stores the per-homework "alarm set" flag written by addReminder, keyed by the record id.
     */
    SessionHomework sessionHomework;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener1) {
        onItemClickListener = onItemClickListener1;
    }

    /**
     * Stores the list, base URL and child details, and opens the SessionHomework store once for
     * the adapter's lifetime.
     */
    public StudentAssignmentAdapter(Context context, List<AssignmentData> homeWorkDataList, String burl, String child_name, String childbarcode) {
        this.homeWorkDataList = homeWorkDataList;
        this.context = context;
        this.burl = burl;
        this.sessionHomework = new SessionHomework(context);
        this.child_name = child_name;
        this.childbarcode = childbarcode;
    }

    @Override
    public  StudentAssignmentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overwrites the constructor context with the parent's context, which is what the later
        // Activity casts and resource lookups rely on.
        context=parent.getContext();
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_homework_atch_single_view, parent, false);
        StudentAssignmentAdapter.ViewHolder holder = new StudentAssignmentAdapter.ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int pos) {
        // Title colour and share icon tint are reapplied on every bind so recycled rows always
        // match the primary colour.
        holder.title.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        holder.share_homework.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary));

        // A substring test, so any isgroup value containing "1" adds the group name, for example
        // subject "Maths" with group "A" shows "Maths (A)"; a null value becomes "" and shows only
        // the subject.
        if (CommonValidation.getNonNullStringCustom(homeWorkDataList.get(pos).getIsgroup(), "").contains("1")) {
            holder.tv_subject.setText(homeWorkDataList.get(pos).getSubjectname() + " " + "(" + homeWorkDataList.get(pos).getGroupName() + ")");
        }
        else {
            holder.tv_subject.setText(homeWorkDataList.get(pos).getSubjectname());
        }

        holder.teacher_name.setText(homeWorkDataList.get(pos).getUser());

        holder.date.setText(homeWorkDataList.get(pos).getDatetime());
        holder.title.setText(homeWorkDataList.get(pos).getTitle());
        holder.tvdesignation.setText(CommonValidation.getNonNullStringCustom(homeWorkDataList.get(pos).getUsertype(), ""));

        // A null submitted date becomes "", which hides the line; otherwise it reads "Submitted by
        // you on " followed by the raw date string.
        String dateTime = CommonValidation.getNonNullStringCustom(homeWorkDataList.get(pos).getStudent_submitted_date(), "");
        if(dateTime.equalsIgnoreCase("")){
            holder.detailDate.setVisibility(View.GONE);
        } else {
            String setText = "Submitted by you on "+dateTime;
            holder.detailDate.setVisibility(View.VISIBLE);
            holder.detailDate.setText(setText);
        }

        // Heading is the teacher name plus "'s Comment"; a null name yields just "'s Comment".
        String teachersDetailCommentUi = CommonValidation.getNonNullStringCustom(homeWorkDataList.get(pos).getUser(), "") + "'s Comment";
        holder.teacherComment.setText(teachersDetailCommentUi);

        // The video layout is first made visible and then hidden when the link is empty, so a
        // recycled row never keeps the state of the previous item.
        String video_link = CommonValidation.getNonNullStringCustom(homeWorkDataList.get(pos).getVideoLink(), "");

        (holder.itemView.findViewById(R.id.webviewvideolinklayout)).setVisibility(View.VISIBLE);
        if(video_link.isEmpty()) {
            (holder.itemView.findViewById(R.id.webviewvideolinklayout)).setVisibility(View.GONE);
        }

        AssignmentCommon.setWebViewClient(holder.webviewvideolink,context,video_link);
        // The video link string is loaded directly as HTML markup, so it is expected to hold an
        // embeddable fragment rather than a bare URL.
        holder.webviewvideolink.loadData(video_link, "text/html", "utf-8");

        // The description follows the same show-then-hide pattern as the video layout so recycling
        // resets it.
        String desc = CommonValidation.getNonNullStringCustom(homeWorkDataList.get(pos).getDescription(), "");

        (holder.itemView.findViewById(R.id.webview_layout)).setVisibility(View.VISIBLE);
        if(desc.isEmpty()) {
            (holder.itemView.findViewById(R.id.webview_layout)).setVisibility(View.GONE);
        }

        AssignmentCommon.setWebViewClient(holder.webView,context,desc);
        // The HTML is sent base64-encoded because WebView.loadData treats characters such as '#'
        // and '%' in unencoded data as URL syntax, and the charset in the MIME type makes the
        // bytes decode as UTF-8.
        String encodedHtml = Base64.encodeToString(desc.getBytes(), Base64.DEFAULT);
        holder.webView.loadData(encodedHtml, "text/html; charset=UTF-8", "base64");

        // The syllabus row appears only when the chapter name is non-empty; otherwise the layout
        // is hidden.
        if(!CommonValidation.getNonNullStringCustom(homeWorkDataList.get(pos).getChapter_name(), "").isEmpty()) {
            holder.syllabus.setText(CommonValidation.setString(
                    homeWorkDataList.get(pos).getChapter_name()));
            (holder.itemView.findViewById(R.id.layout_syllabus)).setVisibility(View.VISIBLE);
        } else {
            (holder.itemView.findViewById(R.id.layout_syllabus)).setVisibility(View.GONE);
        }

        // Everything about the due date sits in one try block, so a parse failure skips the font,
        // time and month/day updates, but the countdown started first keeps running.
        try {
            // Stops the runnable of whatever record this recycled holder showed before, otherwise
            // two countdowns would write into the same label.
            holder.handler.removeCallbacks(holder.runnable);
            // Starts the countdown for this record at once and schedules it every 30 seconds.
            holder.updateRemainingTime(homeWorkDataList.get(pos));

            // The due-date block is shown only while the assignment is "Not Submitted".
            if(AssignmentCommon.getHomeworkStatus(homeWorkDataList.get(pos)).equalsIgnoreCase("Not Submitted")) {
                (holder.itemView.findViewById(R.id.datelayouts)).setVisibility(View.VISIBLE);
            } else {
                (holder.itemView.findViewById(R.id.datelayouts)).setVisibility(View.GONE);
            }

            // Loads the digital-style font from assets on every bind; a missing asset throws and
            // is caught below.
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/digital-7.ttf");
            holder.tv_time.setTypeface(tf);
            // The due time is shown exactly as stored.
            String stime = CommonValidation.getNonNullStringCustom(homeWorkDataList.get(pos).getSubTime(), "");
            holder.tv_time.setText(stime);

            String sdate = CommonValidation.getNonNullStringCustom(homeWorkDataList.get(pos).getSubDate(), "");
            // Parses the due date as dd/MM/yyyy; for day 05 and month 03 the labels become "Mar"
            // and "05". An empty or malformed string throws ParseException, which the catch
            // handles, and the month and day labels keep their previous text.
            Date date = new SimpleDateFormat("dd/MM/yyyy").parse(sdate);
            String month = new SimpleDateFormat("MMM").format(date.getTime());
            String day = new SimpleDateFormat("dd").format(date.getTime());
            holder.tv_month.setText(month);
            holder.duedate.setText(day);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The teacher picture URL is captured final so the click listener below opens the same
        // image that was loaded.
        final String actualimg = homeWorkDataList.get(pos).getPic();
        CommonPicasso.showImageWithPicasso(context, holder.teacherpic, actualimg,
                70, 70, CommonPicasso.user);

        // Only status "1" shows a green "Yes"; "0", an empty value or any other value shows a red
        // "No".
        String status = CommonValidation.setString(homeWorkDataList.get(pos).getGetstatus());
        if(status.equalsIgnoreCase("0")){
            holder.tv_status.setText("No");
            holder.tv_status.setTextColor(Color.parseColor("#DC3545"));
        }else if(status.equalsIgnoreCase("1")){
            holder.tv_status.setText("Yes");
            holder.tv_status.setTextColor(Color.parseColor("#28A745"));
        }
        else {
            holder.tv_status.setText("No");
            holder.tv_status.setTextColor(Color.parseColor("#DC3545"));
        }
        holder.teacherpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.dialogViewProfileImage(context, actualimg);
            }
        });
        // Calendar tap checks the due date for null and then for empty before calling
        // addToCalendar; either missing case shows the same toast.
        holder.calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (homeWorkDataList.get(pos).getSubDate() != null) {
                    if (!homeWorkDataList.get(pos).getSubDate().isEmpty()) {
                        addToCalendar(homeWorkDataList.get(pos).getTitle(), homeWorkDataList.get(pos).getDescription(), homeWorkDataList.get(pos).getSubDate(), context, pos);
                    } else {
                        Toast.makeText(context, "No Submission Date From Teacher", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "No Submission Date From Teacher", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // When hideRating is "yes" in any case, both rating views are hidden and nothing is
        // parsed.
        if (CommonValidation.getNonNullStringCustom(homeWorkDataList.get(pos).getHideRating(), "").equalsIgnoreCase("yes")) {
            (holder.itemView.findViewById(R.id.ratingOnPointView)).setVisibility(View.GONE);
            (holder.itemView.findViewById(R.id.ratingOnStars)).setVisibility(View.GONE);
        } else {
            // Missing values default to "0". Either value being "0" hides the point view; for
            // example, ratingOnPoint "10" with rating "7" shows "7".
            String ratingOnPoint = CommonValidation.getNonNullStringCustom(homeWorkDataList.get(pos).getRatingOnPoint(), "0");
            String ratingOnPointValue = CommonValidation.getNonNullStringCustom(homeWorkDataList.get(pos).getRating(), "0");

            if (ratingOnPoint.equalsIgnoreCase("0") || ratingOnPointValue.equalsIgnoreCase("0")) {
                (holder.itemView.findViewById(R.id.ratingOnPointView)).setVisibility(View.GONE);
            } else {
                (holder.itemView.findViewById(R.id.ratingOnPointView)).setVisibility(View.VISIBLE);
                holder.rating_point.setText(ratingOnPointValue);
            }

            // Star count is parsed as an int and star value as a float, and each parse failure
            // leaves 0 and hides the bar. For example, "5" and "3.5" draw five stars with three
            // and a half filled.
            int star = 0;
            float value = 0f;
            try {
                star = Integer.parseInt(CommonValidation.getNonNullStringCustom(homeWorkDataList.get(pos).getRatingOnStars(), "0"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                value = Float.parseFloat(CommonValidation.getNonNullStringCustom(homeWorkDataList.get(pos).getStar(), "0"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (star == 0 || value == 0f) {
                (holder.itemView.findViewById(R.id.ratingOnStars)).setVisibility(View.GONE);
            } else {
                (holder.itemView.findViewById(R.id.ratingOnStars)).setVisibility(View.VISIBLE);
                holder.rating_bar.setNumStars(star);
                holder.rating_bar.setRating(value);
                // Makes the bar display-only so the student cannot change the teacher's rating.
                holder.rating_bar.setIsIndicator(true);
            }
        }

        // Shows the raw homework_submission value; the same field decides the attachment icon's
        // visibility further down.
        holder.tv_hw_submission.setText(CommonValidation.getNonNullStringCustom(homeWorkDataList.get(pos).getHomework_submission(), ""));

        // Remarks are hidden when hideComments is "yes" or the remark is empty; otherwise the
        // remark text is shown.
        if (CommonValidation.getNonNullStringCustom(homeWorkDataList.get(pos).getHideComments(), "").equalsIgnoreCase("yes")) {
            holder.tv_teachers_comment.setVisibility(View.GONE);
        }
        else {
            String teachersComment = CommonValidation.getNonNullStringCustom(homeWorkDataList.get(pos).getRemark(), "");

            if(teachersComment.equalsIgnoreCase("")){
                holder.tv_teachers_comment.setVisibility(View.GONE);
            } else {
                holder.tv_teachers_comment.setVisibility(View.VISIBLE);
                holder.tv_teachers_comment.setText(teachersComment);
            }
        }

        // The comment section appears only for status "Check", and only if at least one rating
        // view or the remark is visible. It reads visibilities set above, so those steps must run
        // first.
        if(AssignmentCommon.getHomeworkStatus(homeWorkDataList.get(pos)).equalsIgnoreCase("Check")) {

            // Both defaults are overwritten in every branch below.
            int comment_divider = View.VISIBLE;
            int commentLayout = View.VISIBLE;

            if((holder.itemView.findViewById(R.id.ratingOnPointView)).getVisibility() == View.VISIBLE
                    || (holder.itemView.findViewById(R.id.ratingOnStars)).getVisibility() == View.VISIBLE
                    || holder.tv_teachers_comment.getVisibility() == View.VISIBLE) {

                comment_divider = View.VISIBLE;
                commentLayout = View.VISIBLE;
            } else {
                comment_divider = View.GONE;
                commentLayout = View.GONE;
            }

            (holder.itemView.findViewById(R.id.commentDivider)).setVisibility(comment_divider);
            (holder.itemView.findViewById(R.id.teachers_comment_layout)).setVisibility(commentLayout);

        } else {
            (holder.itemView.findViewById(R.id.commentDivider)).setVisibility(View.GONE);
            (holder.itemView.findViewById(R.id.teachers_comment_layout)).setVisibility(View.GONE);
        }

        // The add-attachment icon shows only when submissions are enabled ("yes"); the search
        // check at the end of binding can still hide it.
        if (CommonValidation.getNonNullStringCustom(homeWorkDataList.get(pos).getHomework_submission(), "").equalsIgnoreCase("yes")) {
            (holder.itemView.findViewById(R.id.addAttachmentView)).setVisibility(View.VISIBLE);
        } else {
            (holder.itemView.findViewById(R.id.addAttachmentView)).setVisibility(View.GONE);
        }

        // Icon and status are drawn from the same status string used above.
        setSubmittedHomeworkIcon(holder.addAttachmentView, homeWorkDataList.get(pos));
        setHomeworkStatus(holder.homework_status, homeWorkDataList.get(pos));

        // Extension comes from Filename split on '/' and '.'; only png, jpg and jpeg, in any case,
        // use the inline thumbnail path.
        String fileExtension = new Filename(homeWorkDataList.get(pos).getAttachmentLink(), '/', '.').extension();

        if(fileExtension.equalsIgnoreCase("png")
                || fileExtension.equalsIgnoreCase("jpg") || fileExtension.equalsIgnoreCase("jpeg")) {

            // Image attachments show a thumbnail and hide the download/view controls, and tapping
            // the thumbnail opens the image.
            holder.img_show_attachment_is_pic.setVisibility(View.VISIBLE);

            holder.file_download.setVisibility(View.GONE);
            holder.file_view.setVisibility(View.GONE);
            (holder.itemView.findViewById(R.id.fileDownloadLayout)).setVisibility(View.GONE);

            CommonPicasso.showImageWithPicasso(context, holder.img_show_attachment_is_pic, homeWorkDataList.get(pos).getAttachmentLink(),
                    70, 70, CommonPicasso.user);

            holder.img_show_attachment_is_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Null views are passed because the image viewer needs no download icons or
                    // progress.
                    DownloadFile downloadFile = new DownloadFile(context, homeWorkDataList.get(pos).getAttachmentLink(), null, null);
                    downloadFile.viewImage();
                }
            });

        } else {

            // Non-image attachments hide the thumbnail and use the download layout, which is
            // hidden when the record has no attachment link.
            holder.img_show_attachment_is_pic.setVisibility(View.GONE);

            int durationVisibility = View.VISIBLE;

            if (CommonValidation.getNonNullStringCustom(homeWorkDataList.get(pos).getAttachmentLink(), "").equalsIgnoreCase("")) {
                durationVisibility = View.GONE;
            } else {
                durationVisibility = View.VISIBLE;
            }

            (holder.itemView.findViewById(R.id.fileDownloadLayout)).setVisibility(durationVisibility);

            // A new DownloadFile is built on each bind, wired to this row's icons and progress
            // views, and downloadOperation is started for the current link.
            DownloadFile downloadFile = new DownloadFile(context, homeWorkDataList.get(pos).getAttachmentLink(), holder.file_download, holder.file_view);
            downloadFile.setProgressBar(holder.progressBar, holder.progressbarPer);
            downloadFile.downloadOperation();
        }

        // Opens the detail screen with the record and child details. Passing AssignmentData as an
        // extra requires it to be Serializable or Parcelable, and request code 2001 comes back to
        // the hosting Activity.
        holder.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StudentAssignmentDetailView.class);
                intent.putExtra("homework_data", homeWorkDataList.get(pos));
                intent.putExtra("child_name", child_name);
                intent.putExtra("childbarcode", childbarcode);
                ((Activity)context).startActivityForResult(intent, 2001);
            }
        });

        // Runs last so it overrides the earlier attachment-icon visibility when the screen was
        // opened from student search; the context must be a StudentAssignment or the cast throws.
        if(((StudentAssignment) context).isFromStudentSearch.equals("yes")){
            holder.addAttachmentView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Size of the shared list, so structural changes made by the caller need a notify call.
        return homeWorkDataList.size();
    }

    /**
     * The countdown stops rescheduling while detached, so reattaching restarts it; removing first
     * keeps a single chain even if one is still pending.
     */
    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.runnable != null) {
            holder.handler.removeCallbacks(holder.runnable);
            holder.handler.post(holder.runnable);
        }
    }

    /**
     * Compares a dd/MM/yyyy date with today at midnight. A past date shows a toast, while today or
     * later goes to addReminder; today passes because both times are 00:00.
     */
    public void checkDateValid(ViewHolder holder, int pos, String dates, final Context context) {
        Calendar cl = Calendar.getInstance();
        // Clearing the time fields makes the comparison date-only.
        cl.set(Calendar.HOUR_OF_DAY, 0); // all zero
        cl.set(Calendar.MINUTE, 0);
        cl.set(Calendar.SECOND, 0);
        cl.set(Calendar.MILLISECOND, 0);

        Date today = cl.getTime();//with 00:00:00
        long today_ms = cl.getTimeInMillis();

        // Expects three slash-separated numeric parts; fewer parts throw
        // ArrayIndexOutOfBoundsException and non-numbers throw NumberFormatException, neither
        // caught here.
        String[] dt = dates.split("/");  // Start date
        int day_val = Integer.parseInt(dt[0]);
        int month_val = Integer.parseInt(dt[1]);
        // Calendar months are zero-based, so "03" becomes 2, which is March.
        month_val -= 1;

        int year_val = Integer.parseInt(dt[2]);

        cl.set(Calendar.YEAR, year_val);
        cl.set(Calendar.MONTH, month_val);
        cl.set(Calendar.DAY_OF_MONTH, day_val);


        Date input = cl.getTime();

        if (input.before(today)) {
            CommonToast.showToast(context, "Submission date is Invalid for reminder !");
        } else {
            addReminder(holder, pos, dates, context);
        }
    }
    /**
     * Schedules a reminder broadcast to AlarmReceiver at 18:00 on the date
     * CommonDate.getPreviousDateFromCurrent derives from the given date, then records the flag for
     * this homework id and shows a toast.
     */
    public void addReminder(ViewHolder holder, int pos, String datess, Context context) {
        Log.d("MyActivity", "Alarm On");
        String dates = CommonDate.getPreviousDateFromCurrent(datess);
        String dt[] = dates.split("/");
        int day_val = Integer.parseInt(dt[0]);
        int month_val = Integer.parseInt(dt[1]);
        int year_val = Integer.parseInt(dt[2]);
        // Get current date of system
        Calendar calendar = Calendar.getInstance();
        // The following clear() resets every field, so only the explicitly set date, hour and
        // minute count and seconds are zero.
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.clear();
        // Set with selected date and time
        calendar.set(year_val, month_val - 1, day_val, 18, 0);
        // Schedule the reminder broadcast with the alarm manager
        Intent myIntent = new Intent(context, AlarmReceiver.class);
        // Uses request code 0 with an identical intent, so every call returns the same
        // PendingIntent and AlarmManager replaces any earlier reminder; only one reminder exists
        // at a time across all assignments.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, myIntent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC does not wake the device, so the broadcast is delivered when the device next wakes
        // after 18:00.
        alarmManager.set(AlarmManager.RTC, calendar.getTimeInMillis(), pendingIntent);


        // Set session for alarm set
        sessionHomework.setHWAlarmset(homeWorkDataList.get(pos).getId(), true);
        // Display set reminder date
        CommonToast.showToast(context, "Reminder Set on " + day_val + "/" + month_val + "/" + year_val + " at 6.00 for this subject !");
    }

    /**
     * Opens the system calendar's edit screen prefilled with the title, plain-text description and
     * an event from 18:00 to 18:30 on the due date. It returns early, after checkSubmissionDate
     * has shown its dialog, when the deadline has passed and late submission is not allowed.
     */
    public void addToCalendar(String hometitle, String homedesc, String homedate, Context context, int pos) {

        boolean isSubmitttedDateOver = checkSubmissionDate(pos);
        if(isSubmitttedDateOver) {
            return;
        }

        int alarm_hours = 18;
        int alarm_mins = 0;

        // Due date is read as dd/MM/yyyy and the month is made zero-based for Calendar.
        String[] dt = homedate.split("/");  // Start date
        int dts = (Integer.parseInt(dt[0]));
        int mnth = (Integer.parseInt(dt[1])) - 1;
        int year_val = Integer.parseInt(dt[2]);

        // Add Calendar Event
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setType("vnd.android.cursor.item/event");
        intent.putExtra("title", hometitle);
        // Strips HTML so the calendar description holds plain text.
        intent.putExtra("description", CommonHTMLParser.getParsedHTML(homedesc));
        intent.putExtra("eventLocation", "MilGrasp Reminder");

        // StartTime
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, dts);
        calendar.set(Calendar.MONTH, mnth);
        calendar.set(Calendar.YEAR, year_val);
        calendar.set(Calendar.HOUR_OF_DAY, alarm_hours);
        calendar.set(Calendar.MINUTE, alarm_mins);
        // "beginTime" and "endTime" are the epoch-millisecond extras the calendar insert screen
        // reads.
        intent.putExtra("beginTime", calendar.getTime().getTime());

        // Time Difference
        calendar.set(Calendar.DAY_OF_MONTH, dts);
        calendar.set(Calendar.MONTH, mnth);
        calendar.set(Calendar.YEAR, year_val);
        calendar.set(Calendar.HOUR_OF_DAY, alarm_hours);
        // Only the minute changes, so the event ends 30 minutes after it begins, for example 18:00
        // to 18:30.
        calendar.set(Calendar.MINUTE, (alarm_mins + 30));
        intent.putExtra("endTime", calendar.getTime().getTime());

        // All Day
        intent.putExtra("allDay", false);

        context.startActivity(intent);

    }

    /**
     * Opens a previously downloaded attachment from the public Downloads folder. It requires
     * connectivity and shows a dialog otherwise, and it reads the file name with the "2" prefix
     * that download writes.
     */
    public void attachmentView(List<HomeWorkData> hws, int pos) {
        if (CommonInternetChecker.isOnline(context)) {
            String attachmentLink = hws.get(pos).getAttachmentLink();
            Filename fileName1 = new Filename(attachmentLink, '/', '.');
            String extension = fileName1.extension();
            // Rebuilds the name as filename plus "." plus extension, matching the name passed to
            // download.
            String fileName = fileName1.filename() + "." + fileName1.extension();
            String filePaths = Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS;
            // The "2" prefix must stay in step with the destination name in download, or the file
            // will not be found.
            File file1 = new File(filePaths, "2" + fileName);
            Uri U = Uri.fromFile(file1);
            String path = U.toString();
            // Images and PDFs open in the in-app Webview with a file URI and the "loadOffline"
            // mode. The image checks are case-sensitive and only "pdf" ignores case, so "PNG"
            // takes the chooser branch.
            if (extension.equals("png") || extension.equals("gif") || extension.equals("jpg")
                    || extension.equals("jpeg") || extension.equals("bmp") || extension.equalsIgnoreCase("pdf")) {
                Intent ii = new Intent(context, Webview.class);

                ii.putExtra("ext", extension);
                ii.putExtra("url", path);
                ii.putExtra("from", "loadOffline");
                context.startActivity(ii);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The read grant lets the chosen app open the content URI; the authority string
                // must match a FileProvider declared in the manifest.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri videoURI = FileProvider.getUriForFile(context, "com.galrinix.milgrasp.student.fileprovider", file1);
                intent.setData(videoURI);
                Intent chooser = Intent.createChooser(intent, "Choose an application to open with:");
                context.startActivity(chooser);
            }
        } else {
            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "edit Homework");
        }
    }

    /**
     * Builds the attachment's CDN URL from the first segment of the school subdomain plus the
     * stored link and starts a download, or shows a no-network toast when offline.
     */
    public void attachmentOperation(Button btndownload, List<HomeWorkData> hws, int pos) {
        if (CommonInternetChecker.isOnline(context)) {
            String attachmentLink = hws.get(pos).getAttachmentLink();
            Filename fileName1 = new Filename(attachmentLink, '/', '.');
            String fileName = fileName1.filename() + "." + fileName1.extension();
            String subdomain = CommonSubdomain.getSubdomain(context);

            String url = "https://attachments-cdn.example/" + CommonSubdomain.getOnlyFirstNameOfSubdomain(context) + "/" + attachmentLink;

            download(url, fileName, btndownload, pos);
        } else {
            CommonToast.noNetworkFound(context);
        }
    }

    /**
     * Downloads the URL into Downloads as "2" plus the file name through DownloadManager,
     * reporting progress in the notification and result on the button. Without write permission it
     * only requests it, so the user must tap again after granting.
     */
    public void download(final String url, String fn, final Button btndownload, int pos) {

        if (checkPermission()) {

            Toast.makeText(context, "Look at the notification!", Toast.LENGTH_SHORT).show();
            btndownload.setText("Please Wait.. Downloading..");
            Uri source = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(source);
            // Sends the school's web address as Referer with the download request.
            request.addRequestHeader("Referer", CommonSubdomain.getSubdomain(context) + "Web/");
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "2" + fn);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.allowScanningByMediaScanner();

            final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // The enqueue id is kept so the completion receiver queries only this download's
            // status.
            final long enqueue = manager.enqueue(request);

            //Listen when download is complete
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();

                    if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                        DownloadManager.Query query = new DownloadManager.Query();
                        query.setFilterById(enqueue);
                        Cursor c = manager.query(query);
                        // An empty cursor, for example when the download was removed, leaves the
                        // button text unchanged.
                        if (c.moveToFirst()) {
                            int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                            if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                                Toast.makeText(context,
                                        "Homework Downloaded Successfully !",
                                        Toast.LENGTH_SHORT).show();
                                btndownload.setText("View Attachment");
                            } else {
                                Toast.makeText(context,
                                        "Unsuccessfully !", Toast.LENGTH_SHORT).show();
                                btndownload.setText("Attachment not found");
                            }
                        }
                    }
                }
            };

            // Registered on the adapter's context for the download-complete action only.
            context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        } else {
            requestPermission();
        }
    }

    /**
     * True only when external storage is mounted read-write.
     */
    public boolean isSDCardPresent() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Asks for both read and write storage access; the result is delivered to the hosting Activity
     * with request code 1.
     */
    private void requestPermission() {

        ActivityCompat.requestPermissions((Activity) context, new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Only write access is checked, and it is taken to cover reading as well.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * "Check" shows a green double tick and "Submitted" a gray double tick, while "Not Submitted"
     * or any other status shows a gray single tick. mutate() keeps the tint from leaking into
     * other views sharing the same drawable state.
     */
    public void setHomeworkStatus(ImageView imageView, AssignmentData homeWorkData) {
        String  homeworkStatus = AssignmentCommon.getHomeworkStatus(homeWorkData);

        if(homeworkStatus.equalsIgnoreCase("Check")) {
            imageView.setImageResource(R.drawable.ic_double_check);
            Drawable mDrawable = imageView.getDrawable();
            mDrawable.mutate();
            mDrawable.setTint(ContextCompat.getColor(context, R.color.green));
        } else if(homeworkStatus.equalsIgnoreCase("Submitted")) {
            imageView.setImageResource(R.drawable.ic_double_check);
            Drawable mDrawable = imageView.getDrawable();
            mDrawable.mutate();
            mDrawable.setTint(ContextCompat.getColor(context, R.color.gray));
        } else if(homeworkStatus.equalsIgnoreCase("Not Submitted")) {
            imageView.setImageResource(R.drawable.ic_check);
            Drawable mDrawable = imageView.getDrawable();
            mDrawable.mutate();
            mDrawable.setTint(ContextCompat.getColor(context, R.color.gray));
        } else {
            imageView.setImageResource(R.drawable.ic_check);
            Drawable mDrawable = imageView.getDrawable();
            mDrawable.mutate();
            mDrawable.setTint(ContextCompat.getColor(context, R.color.gray));
        }
    }

    /**
     * Submitted or checked work shows a green eye icon, while anything else shows a red share
     * icon, inviting the student to submit.
     */
    public void setSubmittedHomeworkIcon(ImageView imageView, AssignmentData homeWorkData) {
        String  homeworkStatus = AssignmentCommon.getHomeworkStatus(homeWorkData);

        if(homeworkStatus.equalsIgnoreCase("Check")
                || homeworkStatus.equalsIgnoreCase("Submitted")) {
            imageView.setImageResource(R.drawable.icon_eye);
            Drawable mDrawable = imageView.getDrawable();
            mDrawable.mutate();
            mDrawable.setTint(ContextCompat.getColor(context, R.color.green));
        } else {
            imageView.setImageResource(R.drawable.icon_share_resume);
            Drawable mDrawable = imageView.getDrawable();
            mDrawable.mutate();
            mDrawable.setTint(ContextCompat.getColor(context, R.color.red));
        }
    }

    /**
     * Returns true, after showing a "submission date is over" dialog, only when late submission is
     * "No" in any case and the current time is after the due date and time. Every other case
     * returns false, including a null flag or an unparsable date, which throw and are caught.
     */
    public boolean checkSubmissionDate(int position) {

        try {
            if(homeWorkDataList.get(position).getAllowAfterDueDateSubmission().equalsIgnoreCase("No")) {
                // Due date and time are joined and parsed together in dd/MM/yyyy hh:mm aa form, so
                // the time must carry AM or PM, such as "05:30 PM".
                SimpleDateFormat sdfDate = new SimpleDateFormat("dd/MM/yyyy hh:mm aa");
                Date now = Calendar.getInstance().getTime();
                String startTimeParam = CommonValidation.getNonNullStringCustom(homeWorkDataList.get(position).getSubDate(), "");
                String endTimeParam = CommonValidation.getNonNullStringCustom(homeWorkDataList.get(position).getSubTime(), "");
                Date date1 = sdfDate.parse(startTimeParam + " " + endTimeParam);
                Log.e("date", "The date 1 is: " + sdfDate.format(now));
                Log.e("date", "The date 2 is: " + sdfDate.format(date1));

                // A positive compareTo means now is later than the deadline; equal counts as still
                // on time.
                if (now.compareTo(date1) > 0) {
                    Log.e("date", "Date 1 occurs after Date 2");

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(AssignmentCommon.feature_name); //Set the dialog title
                    builder.setMessage(AssignmentCommon.feature_name + " submission date : " + startTimeParam + " " + endTimeParam + " is over."); //Set the msg for dialog
                    builder.setPositiveButton("close", null);

                    builder.show(); //finally show this Dialog
                    return true;
                } else if (now.compareTo(date1) < 0) {
                    Log.e("date", "Date 1 occurs before Date 2");
                    return false;
                } else if (now.compareTo(date1) == 0) {
                    Log.e("date", "Both dates are equal");
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Holds the row's views, binds click handlers once at creation, and owns the countdown Handler
     * and Runnable that onBindViewHolder and onViewAttachedToWindow control.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView homework_status, teacherpic,calendar, share_homework,img_show_attachment_is_pic;
        TextView title, tv_more, tv_time, tv_status,tv_month,tvdesignation,teacherComment,detailDate;
        TextView teacher_name, date, duedate, isreminderset,img_start_btn, syllabus, progressbarPer;
        Button btnDownload;
        ProgressBar progressBar;
        ImageView file_download, file_view, file_cancel, addAttachmentView;
        WebView webView, webviewvideolink;

        /**
         * Replaced on every bind by updateRemainingTime; a reference is kept so the adapter can
         * remove and repost it.
         */
        Runnable runnable;
        /**
         * Built on the thread that creates the holder, the UI thread for RecyclerView, so
         * runnables can touch views.
         */
        Handler handler = new Handler();
        private TextView tv_subject;
        private RelativeLayout subject_bg;
        RatingBar rating_bar;
        private TextView rating_point;
        private TextView tv_teachers_comment;
        private TextView tv_hw_submission;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_subject = itemView.findViewById(R.id.tv_subject);
            subject_bg = itemView.findViewById(R.id.subject_bg);
            teacher_name = itemView.findViewById(R.id.teachername);
            date = itemView.findViewById(R.id.date);
            title = itemView.findViewById(R.id.title);
            webView = itemView.findViewById(R.id.webView);
            duedate = itemView.findViewById(R.id.duedate);
            share_homework = itemView.findViewById(R.id.share_homework);
            // The share button starts hidden; onBindViewHolder tints it but never changes its
            // visibility.
            share_homework.setVisibility(View.GONE);
            teacherpic = itemView.findViewById(R.id.teacherpic);
            calendar = itemView.findViewById(R.id.calendar);
            isreminderset = itemView.findViewById(R.id.isreminderset);
            tv_status = itemView.findViewById(R.id.status);
            btnDownload = itemView.findViewById(R.id.btnDownload);
            syllabus = itemView.findViewById(R.id.syllabus);
            addAttachmentView = itemView.findViewById(R.id.addAttachmentView);

            rating_bar = itemView.findViewById(R.id.rating_bar);
            rating_point = itemView.findViewById(R.id.rating_point);
            tv_teachers_comment = itemView.findViewById(R.id.teachers_comment);
            tv_hw_submission = itemView.findViewById(R.id.hw_submission);

            progressBar = itemView.findViewById(R.id.progressBar);
            // Determinate 0 to 100 scale for the percentage DownloadFile reports.
            progressBar.setMax(100);
            progressBar.setIndeterminate(false);
            progressbarPer = itemView.findViewById(R.id.progressbarPer);
            file_download = itemView.findViewById(R.id.file_download);
            file_view = itemView.findViewById(R.id.file_view);
            file_cancel = itemView.findViewById(R.id.file_cancel);
            img_show_attachment_is_pic = itemView.findViewById(R.id.show_attachment_is_pic);
            webviewvideolink = itemView.findViewById(R.id.webviewvideolink);
            tv_more = itemView.findViewById(R.id.tv_more);
            tv_time = itemView.findViewById(R.id.tv_time);
            tvdesignation = itemView.findViewById(R.id.tvdesignation);
            homework_status = itemView.findViewById(R.id.homework_status);

            tv_month = itemView.findViewById(R.id.tv_month);
            img_start_btn = itemView.findViewById(R.id.img_start_btn);

            detailDate = itemView.findViewById(R.id.detailDate);
            teacherComment = itemView.findViewById(R.id.teacherComment);

            // Reports the current absolute position at click time rather than a bound position, so
            // it follows item moves.
            addAttachmentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(ViewHolder.this.getAbsoluteAdapterPosition());
                }
            });

            share_homework.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shares a plain-text summary of the record at the current position, with
                    // missing fields shown as "NA", the description stripped of HTML, and the base
                    // URL appended.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Homework");
                    shareIntent.putExtra(Intent.EXTRA_TEXT,
                            "Title : " + CommonValidation.getNonNullStringCustom(homeWorkDataList.get(ViewHolder.this.getAbsoluteAdapterPosition()).getTitle(), "NA")
                                    + "\n\nDescription : " + CommonHTMLParser.getParsedHTML(homeWorkDataList.get(ViewHolder.this.getAbsoluteAdapterPosition()).getDescription())
                                    + "\n\nSubject : " + CommonValidation.getNonNullStringCustom(homeWorkDataList.get(ViewHolder.this.getAbsoluteAdapterPosition()).getSubjectname(), "NA")
                                    + "\n\nSyllabus : " + CommonValidation.getNonNullStringCustom(homeWorkDataList.get(ViewHolder.this.getAbsoluteAdapterPosition()).getChapter_name(), "NA")
                                    + "\n\nsubmission : "+ CommonValidation.getNonNullStringCustom(homeWorkDataList.get(ViewHolder.this.getAbsoluteAdapterPosition()).getSubDate(), "NA")+" " + CommonValidation.getNonNullStringCustom(homeWorkDataList.get(ViewHolder.this.getAdapterPosition()).getSubTime(), "")
                                    + "\n\nTeacher : " + CommonValidation.getNonNullStringCustom(homeWorkDataList.get(ViewHolder.this.getAbsoluteAdapterPosition()).getUser(), "NA")
                                    + "\n\nDate : " + CommonValidation.getNonNullStringCustom(homeWorkDataList.get(ViewHolder.this.getAbsoluteAdapterPosition()).getDatetime(), "NA")
                                    + "\n\nFor more click here to visit " + burl
                    );
                    context.startActivity(Intent.createChooser(shareIntent, "Share via"));
                }
            });
        }

        /**
         * Refreshes the remaining-time label straight away and then every 30 seconds while the
         * row is attached, until onBindViewHolder removes the callback for the next item.
         */
        public void updateRemainingTime (final AssignmentData homeWorkData) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    // Remaining time is computed from due date and due time joined with a space,
                    // and recomputed on each run.
                    img_start_btn.setText(AssignmentCommon.getRemainingTime(homeWorkData.getSubDate() + " "+ homeWorkData.getSubTime()));
                    if (itemView.isAttachedToWindow()) {
                        // Reschedules only while the row is attached, so a detached row's chain
                        // ends and onViewAttachedToWindow restarts it.
                        handler.postDelayed(runnable, 30 * 1000);
                    }
                }
            };
            // First update is posted rather than run inline, so it happens on the next pass of the
            // UI thread.
            handler.post(runnable);
        }
    }

    /**
     * Callback for the attachment icon tap, receiving the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
