/*
 * Binds a list of AdminHomeworkData assignment records into RecyclerView cards for admin screens,
 * filling text labels, two WebViews, the creator's photo, an attachment preview or download
 * controls, and computed submission counts. Each bind also wires the card's action buttons through
 * showPopup: review and edit open other screens with startActivityForResult request code 17,
 * reminder hands an event to the calendar app, and delete asks for confirmation in sureToDelete
 * before deleteHomework posts a Volley request and removes the row on success. User profile values
 * that showPopup reads from SQLiteHandler are kept in adapter fields and sent later with the
 * delete request, so a delete depends on at least one earlier bind. Each ViewHolder owns a Handler
 * loop that refreshes a remaining-time label while the card is attached; the adapter's attach and
 * detach callbacks restart and stop that loop.
 */
package com.galrinix.milgrasp.Admin.AdminAssignmentAttachment;

import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkData;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.provider.CalendarContract;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentNotes.Filename;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SessionHomework;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdminAssignmentAdapter extends RecyclerView.Adapter<AdminAssignmentAdapter.ViewHolder> {
    /**
     * Profile values filled by showPopup on every bind from SQLiteHandler.getUserDetails;
     * sureToDelete and deleteHomework read them later as request parameters, so they hold whatever
     * the most recent bind loaded.
     */
    String name,branch,department,usertype,academicyear,username;
    private List<AdminHomeworkData> homeWorkDataList;
    Context context;
    SessionHomework sessionHomework;
    ProgressDialog progressDialog;
    /**
     * Permission flags are compared case-insensitively with "1" in showPopup to show or hide the
     * edit and delete buttons; burl is the prefix that deleteHomework puts in front of the delete
     * endpoint path.
     */
    String permissionedit,permissiondelete,burl;

    /**
     * The list is kept by reference, so deleteHomework's remove call changes the caller's list as
     * well as this adapter's view of it.
     */
    public AdminAssignmentAdapter(Context context, List<AdminHomeworkData> homeWorkDataList,String burl,String permissionedit,String permissiondelete) {
        this.homeWorkDataList = homeWorkDataList;
        this.context = context;
        sessionHomework = new SessionHomework(context);
        this.permissionedit=permissionedit;
        this.permissiondelete=permissiondelete;
        this.burl=burl;
        progressDialog=new ProgressDialog(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent view's context; the click handlers
        // later cast this context to Activity for startActivityForResult, so the RecyclerView must
        // sit inside an Activity.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_assignment_single_view, parent, false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {



        // Final copy of the position so the anonymous click listeners below can capture it; a
        // listener keeps the index from its bind until the row is bound again.
        final int pos=position;
        holder.subject_bg.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));

        // Missing values fall back to the given defaults so the string operations below never see
        // null; the group flag defaults to "0", which keeps the plain subject label.
        String isgroupflag=CommonValidation.getNonNullStringCustom(  homeWorkDataList.get(position).getIsgroup()  ,"0");
        String groupname=CommonValidation.getNonNullStringCustom(  homeWorkDataList.get(position).getGroupName()  ,"");
        String subjectname=CommonValidation.getNonNullStringCustom(  homeWorkDataList.get(position).getSubjectname()  ,"");
        String totalstudents=CommonValidation.getNonNullStringCustom(  homeWorkDataList.get(position).getStudentCount()  ,"0");
        String totalcomplete=CommonValidation.getNonNullStringCustom(  homeWorkDataList.get(position).getTotal_completed()  ,"0");
        String desc=CommonValidation.getNonNullStringCustom(  homeWorkDataList.get(position).getDescription()  ,"0");


        // Uses contains rather than equals, so any flag text that includes a 1 takes the group
        // branch; for example subject "Maths" with group "A" shows "Maths (A)".
        if ( isgroupflag.contains("1")){
            holder.tv_subject.setText(subjectname+" ("+ groupname +")");
        }else{
            holder.tv_subject.setText(subjectname);
        }


        String creator_name = CommonValidation.setString( homeWorkDataList.get(position).getName() );
        holder.teacher_name.setText(creator_name);

        String date_time = CommonValidation.setString( homeWorkDataList.get(position).getDatetime() );
        holder.date.setText(date_time);

        String title_str = CommonValidation.setString( homeWorkDataList.get(position).getTitle() );
        holder.title.setText(title_str);

        // Joins the submission date and time with one space, giving "dd/MM/yyyy hh:mm"-style text
        // when both parts exist; the due-date label set below is replaced by just the day number
        // if the date parse later in this method succeeds.
        String sub_date =CommonValidation.setString( homeWorkDataList.get(position).getSubDate()    + " " + CommonValidation.setString( homeWorkDataList.get(position).getSub_time())) ;



        holder.duedate.setText(sub_date);

        String clas = CommonValidation.setString(homeWorkDataList.get(position).getClass_());
        holder.classdiv.setText(clas);

        String designation=CommonValidation.getNonNullStringCustom( homeWorkDataList.get(position).getUsertype() ,"");
        holder.tvdesignation .setText(designation);

        // Builds the footer line from the creator name and creation timestamp, the same two values
        // shown separately in teacher_name and date.
        String by=  "Submitted by " + CommonValidation.setString(homeWorkDataList.get(position).getName())+" on " + CommonValidation.setString( homeWorkDataList.get(position).getDatetime()  );
        holder.detailDate .setText(by);


        String video_link=CommonValidation.getNonNullStringCustom( homeWorkDataList.get(position).getVideo_link() ,"");

        // The layout is hidden when there is no video link, but the WebView below is still
        // configured and loaded in either case, so a recycled card never keeps the previous row's
        // video markup.
        if (video_link.isEmpty()){
            holder.itemView .findViewById(R.id.webviewvideolinklayout).setVisibility(View.GONE);
        }else{
            holder.itemView .findViewById(R.id.webviewvideolinklayout).setVisibility(View.VISIBLE);
        }
        // AssignmentCommon.setWebViewClient is applied before loadData so the client is in place
        // for the first page load.
        AssignmentCommon.setWebViewClient(holder.webviewvideolink,context,video_link);
        holder.webviewvideolink.loadData(video_link, "text/html", "utf-8");

        // Reads the description again with an empty default; the emptiness check and the WebView
        // content both use this value.
        desc=CommonValidation.getNonNullStringCustom( homeWorkDataList.get(position).getDescription() ,"");

        if (desc.isEmpty()){
            holder.webview_layout.setVisibility(View.GONE);
        }else{
            holder.webview_layout.setVisibility(View.VISIBLE);
        }

        AssignmentCommon.setWebViewClient(holder.web_view,context,desc);

        // WebView.loadData treats unencoded data as a URL-encoded string, so characters such as
        // '#' or '%' in the HTML would be read wrongly; passing base64 text with the "base64"
        // encoding avoids that and the charset in the MIME type tells the WebView how to decode
        // the bytes.
        String  encodedString = Base64.encodeToString(desc.getBytes(), Base64.DEFAULT);
        holder.web_view.loadData(encodedString,"text/html; charset=UTF-8", "base64");

        holder.tv_check.setText(totalcomplete);

        String TotalSubmit = CommonValidation. getNonNullStringCustom( homeWorkDataList.get(position).getTotal_submit(),"0" );

        // Submitted but not yet reviewed equals total submissions minus completed reviews, floored
        // at zero; for example a total submit of 12 and 5 completed gives 7, while 5 submitted and
        // 8 completed gives 0 instead of -3.
        int SubmittedNotReviewedStudent;
        try {
            int difference = Integer.parseInt( TotalSubmit ) - Integer.parseInt( totalcomplete);
            SubmittedNotReviewedStudent = difference<0?0:difference;
        } catch (Exception e) {
            e.printStackTrace();
            SubmittedNotReviewedStudent=0;
        }

        int NotSubmittedStudent=0;
        try {
            // Students with nothing submitted are the class total minus completed plus pending;
            // continuing the example, 30 students with 5 completed and 7 pending leaves 18, and a
            // negative result is clamped to 0.
            NotSubmittedStudent = Integer.parseInt( totalstudents ) - ( Integer.parseInt(totalcomplete)+SubmittedNotReviewedStudent );

            if (NotSubmittedStudent <0){
                NotSubmittedStudent=0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            NotSubmittedStudent=0;
        }
        String TotalNotSubmittedStudent= String.valueOf(NotSubmittedStudent);

        // Four counters are filled here: pending review, not submitted, class size, and raw
        // submissions; tv_check was already set to the completed count above.
        holder.tv_submitted.setText(String.valueOf(SubmittedNotReviewedStudent));
        holder.tv_not_submitted.setText(String.valueOf(TotalNotSubmittedStudent));
        holder.tv_total.setText(String.valueOf(totalstudents));
        holder.tv_submitted1.setText(TotalSubmit);

        String syllabusname=CommonValidation.getNonNullStringCustom(  homeWorkDataList.get(position).getChapter_name()  ,"");
        // The syllabus row is shown only when a chapter name exists, and it is hidden again for
        // recycled cards whose row has none.
        if (!syllabusname.isEmpty()){
            holder. itemView.findViewById(R.id.syllabus_layout).setVisibility(View.VISIBLE);
            holder.syllabus.setText(syllabusname);
        }else{
            holder. itemView.findViewById(R.id.syllabus_layout).setVisibility(View.GONE);
        }


        // The same image URL is used for the thumbnail, loaded at 70 by 70 with the
        // CommonPicasso.user option, and for the full-size profile dialog opened on tap.
        final String halfimgurl  = homeWorkDataList.get(position).getPic();
        CommonPicasso.showImageWithPicasso(context , holder.teacherpic , halfimgurl , 70,70 ,CommonPicasso.user );
        holder.teacherpic .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CommonDialogs.dialogViewProfileImage(context, halfimgurl);
            }
        });


        // The "more" text and the view icon below start the same detail screen with the same
        // extras; the record is passed whole as an extra, so AdminHomeworkData has to be
        // Serializable or Parcelable for putExtra to accept it.
        holder.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                Intent next = new Intent(context, AdminAssignmentDetailView.class);
                next.putExtra("permissiondelete",permissiondelete);
                next.putExtra("permissionedit",permissionedit);
                next.putExtra("homework_data",homeWorkDataList.get(pos));
                context.startActivity(next);

            }
        });

        holder.viewHomework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent next = new Intent(context, AdminAssignmentDetailView.class);
                next.putExtra("permissiondelete",permissiondelete);
                next.putExtra("permissionedit",permissionedit);
                next.putExtra("homework_data",homeWorkDataList.get(pos));
                context.startActivity(next);
            }
        });


        // Only a flag equal to "1" (ignoring case) reads as yes; empty, null or any other value
        // shows no, and the day-boarder flag below follows the same rule.
        String ishostel = CommonValidation.getNonNullStringCustom(homeWorkDataList.get(pos).getIshostel(),"");
        if(ishostel.equalsIgnoreCase("1")) {
            holder.tvborder.setText("yes");
        } else {
            holder.tvborder.setText("no");
        }


        String isdayboard = CommonValidation.getNonNullStringCustom(homeWorkDataList.get(pos).getIsdayboarder(),"");
        if(isdayboard.equalsIgnoreCase("1")) {
            holder.tvdayborder.setText("yes");
        } else {
            holder.tvdayborder.setText("no");
        }


        // Passes a null anchor; showPopup only attaches the action button listeners and visibility
        // for this holder, so it runs on every bind to refresh the captured position.
        View button=null;
        showPopup(button,pos,holder);


        // The extension comes from Filename built on the attachment link with '/' and '.' as
        // separators; png, jpg and jpeg in any case get an inline preview, and every other value,
        // including an empty one, goes to the download controls.
        String ext= new Filename( homeWorkDataList.get(pos).getAttachmentLink() , '/' , '.').extension();
        if ( ext.equalsIgnoreCase("png")  || ext.equalsIgnoreCase("jpg") ||  ext.equalsIgnoreCase("jpeg") ){
            holder.img_show_attachment_is_pic .setVisibility(View.VISIBLE);
            holder.file_download.setVisibility(View.GONE);
            holder.file_view.setVisibility(View.GONE);
            CommonPicasso.showImageWithPicasso(context , holder.img_show_attachment_is_pic , homeWorkDataList.get(pos).getAttachmentLink()  , 70,70 ,CommonPicasso.user );
            holder.img_show_attachment_is_pic .setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // DownloadFile gets null for both button views here because viewImage only
                    // opens the picture, with no download or view button to update.
                    DownloadFile downloadFile=   new DownloadFile(context ,  homeWorkDataList.get(pos).getAttachmentLink()  , null , null);
                    downloadFile.viewImage();
                }
            } );
        }else{
            holder.img_show_attachment_is_pic.setVisibility(View.GONE);

            // Non-image attachments get a DownloadFile tied to this holder's download and view
            // icons, plus the progress bar and percent label, before downloadOperation starts.
            DownloadFile downloadFile=   new DownloadFile(context ,  homeWorkDataList.get(pos).getAttachmentLink()  ,  holder.file_download,   holder.file_view);

            downloadFile.setProgressBar(holder.progressBar,holder.progressbarPer);
             downloadFile.downloadOperation();



        }




        try{
            // A recycled holder can still have the previous row's timer queued; removing it first
            // prevents two loops from writing different rows' remaining time into the same label.
            holder.handler .removeCallbacks(holder.runnable);
            holder.updateRemainingTime( homeWorkDataList.get(pos));

            // createFromAsset throws when the font asset is missing, and the shared catch below
            // would then skip the time, month and day labels for this card.
            Typeface custom_font = Typeface.createFromAsset( context.getAssets(), "fonts/digital-7.ttf");
            holder.tv_time .setTypeface(custom_font);
            String subTime= CommonValidation.getNonNullStringCustom(homeWorkDataList.get(pos).getSub_time(),"");
            holder.tv_time .setText(subTime);

            String subDate= CommonValidation.getNonNullStringCustom(homeWorkDataList.get(pos).getSubDate(),"");
            // The submission date must be in dd/MM/yyyy form; an empty or differently shaped
            // string makes parse throw, leaving tv_month unchanged and the due-date label holding
            // the full date and time set above.
            Date date = new SimpleDateFormat("dd/MM/yyyy").parse(subDate);

            String month = new SimpleDateFormat("MMM").format(date.getTime());

            String day = new SimpleDateFormat("dd").format(date.getTime());

            holder.tv_month.setText(month);
            // On a successful parse the due-date label is overwritten with the two-digit day, such
            // as "07", and tv_month gets the short month name in the device locale.
            holder.duedate.setText(day);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return homeWorkDataList.size();
    }

    /**
     * The runnable is created only during bind, hence the null check; the loop stops posting
     * itself once the view is detached, so it has to be restarted here when the card scrolls back
     * in.
     */
    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.runnable != null) {
            holder.handler.removeCallbacks(holder.runnable);
            // Removing before posting keeps a single copy of the runnable in the queue even if an
            // earlier post is still pending.
            holder.handler.post(holder.runnable);
        }
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops the refresh loop for off-screen cards so their label is not updated while they are
        // detached.
        holder.handler.removeCallbacks(holder.runnable);
    }



/**
 * Inner, non-static holder, so it can read the adapter's fields; each instance keeps its own
 * Handler and the latest refresh Runnable for its card.
 */
public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView tv_subject;
        private RelativeLayout subject_bg;
        private TextView teacher_name,date,title,duedate,syllabus,tv_check,classdiv,tvborder,tvdayborder,
        tv_submitted,tv_not_submitted,tv_total,tv_more,tvdesignation,tv_month,img_start_btn,tv_time,
        isreminderset,tv_submitted1,detailDate,tvcomment;
        RelativeLayout rel_comment;
        WebView web_view,webviewvideolink;
        LinearLayout webview_layout;
        ImageView teacherpic,share_homework,file_download,file_view,file_cancel,img_show_attachment_is_pic;
        ImageView checkHomework,viewHomework,editHomework,deleteHomework,reminder;

        RelativeLayout edit,rel_marks;
        TextView progressbarPer;
        ProgressBar progressBar;

        /**
         * The no-argument Handler binds to the Looper of the thread that creates the holder, which
         * is the UI thread for onCreateViewHolder, so the runnable may touch views directly.
         */
        Handler handler = new Handler();
        Runnable runnable;

        public ViewHolder(View itemView) {
        super(itemView);

            tv_subject = (TextView) itemView.findViewById(R.id.tv_subject);
            subject_bg = (RelativeLayout) itemView.findViewById(R.id.subject_bg);
        teacher_name = (TextView)itemView.findViewById(R.id.teachername);
        date=(TextView)itemView.findViewById(R.id.date);
        title=(TextView)itemView.findViewById(R.id.title);
        web_view=(WebView) itemView.findViewById(R.id.webview);
        duedate=(TextView)itemView.findViewById(R.id.duedate);
        syllabus=(TextView)itemView.findViewById(R.id.syllabus);

        tv_check=(TextView)itemView.findViewById(R.id.tv_check);
        classdiv=(TextView)itemView.findViewById(R.id.classdiv);
        share_homework=(ImageView)itemView.findViewById(R.id.share_homework);
        teacherpic=(ImageView)itemView.findViewById(R.id.teacherpic);
            isreminderset=(TextView) itemView.findViewById(R.id.isreminderset);
        edit  = (RelativeLayout)itemView.findViewById(R.id.rel_action);
        rel_marks  = (RelativeLayout)itemView.findViewById(R.id.rel_marks);
        file_download  = (ImageView)itemView.findViewById(R.id.file_download);
        file_view  = (ImageView)itemView.findViewById(R.id.file_view);
        progressBar  = (ProgressBar)itemView.findViewById(R.id.progressBar);
         // A determinate bar with a maximum of 100 lets the download code report progress as a
         // percentage instead of an endless spinner.
         progressBar.setMax(100);
        progressBar.setIndeterminate(false);
        progressbarPer  = (TextView)itemView.findViewById(R.id.progressbarPer);
        file_cancel  = (ImageView)itemView.findViewById(R.id.file_cancel);

        tvborder=(TextView)itemView.findViewById(R.id.border);
        tvdayborder=(TextView)itemView.findViewById(R.id.dayborder);

        tv_submitted=(TextView)itemView.findViewById(R.id.tv_submitted);
        tv_not_submitted=(TextView)itemView.findViewById(R.id.tv_not_submitted);
        img_show_attachment_is_pic =(ImageView)itemView.findViewById(R.id.show_attachment_is_pic);
        tv_total=(TextView)itemView.findViewById(R.id.tv_total);

        webviewvideolink=(WebView) itemView.findViewById(R.id.webviewvideolink);
        webview_layout  = (LinearLayout)itemView.findViewById(R.id.webview_layout);
        tv_more=(TextView)itemView.findViewById(R.id.tv_more);;
        tvdesignation=(TextView)itemView.findViewById(R.id.tvdesignation);;
        tv_month=(TextView)itemView.findViewById(R.id.tv_month) ;
        img_start_btn=(TextView)itemView.findViewById(R.id.img_start_btn);
        tv_time=(TextView)itemView.findViewById(R.id.tv_time);

        checkHomework=(ImageView)itemView.findViewById(R.id.checkHomework);
        viewHomework=(ImageView)itemView.findViewById(R.id.viewHomework);
        editHomework=(ImageView)itemView.findViewById(R.id.editHomework);
        deleteHomework=(ImageView)itemView.findViewById(R.id.deleteHomework);
        reminder=(ImageView)itemView.findViewById(R.id.reminder);
        tv_submitted1=(TextView)itemView.findViewById(R.id.tv_submitted1);
            detailDate=(TextView)itemView.findViewById(R.id.detailDate);
    }



        // Refreshes the remaining-time label now and every 30 seconds
        public void updateRemainingTime(AdminHomeworkData homeWorkData) {
        // Replaces the field each call, so later removeCallbacks calls in the adapter target the
        // newest runnable; the run method posts that same field back, so the loop always reuses
        // the current instance.
        runnable = new Runnable() {
            public void run() {

                // AssignmentCommon.getRemainingTime receives the submission date and time joined
                // with one space, the same form as the due-date text built in onBindViewHolder.
                img_start_btn .setText(  AssignmentCommon.getRemainingTime( homeWorkData.getSubDate() + " "+  homeWorkData.getSub_time() )  ) ;
                // Posts the next tick only while the card is attached, so a detached card stops
                // without any explicit cancel and onViewAttachedToWindow restarts it.
                if (ViewCompat.isAttachedToWindow(itemView)) {
                    handler.postDelayed(runnable, 30000);
                }
            }
        };
        // The first tick is posted right away instead of waiting a full delay, so a freshly bound
        // card shows its remaining time at once.
        handler.post(runnable);
    }
}

    /**
     * Opens the calendar app's event editor pre-filled through an ACTION_EDIT intent instead of
     * writing to the calendar provider, so the user confirms or discards the event there.
     */
    public void addToCalendar(String title,String desc,String dates, Context context){

        // The date is split on '/' as day/month/year; fewer than three parts or a non-numeric part
        // throws from here, and the reminder click handler does not catch it.
        String arr[] =  dates.split("/");
        int year  = Integer.parseInt( arr[2]);
        // Calendar months count from zero, so a month field of 08 becomes 7 when set on
        // Calendar.MONTH.
        int month = Integer.parseInt( arr[1])-1;
        int day   = Integer.parseInt( arr[0]);
        // The description goes through CommonHTMLParser.getParsedHTML before being placed in the
        // event, since the stored description is HTML shown in a WebView elsewhere.
        String desc1=  CommonHTMLParser.getParsedHTML(desc)   ;
        long startTime=0,endTime = 0;

        Intent calIntent = new Intent(Intent.ACTION_EDIT);
                calIntent.setType("vnd.android.cursor.item/event");
                calIntent.putExtra(CalendarContract.Events.TITLE, title);
                calIntent.putExtra(CalendarContract.Events.DESCRIPTION, desc1);
                calIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, "MilGrasp Reminder");

            // The calendar starts from the current instant, so seconds and milliseconds stay as
            // they were when the reminder was tapped; only day, month, year, hour and minute are
            // replaced.
            Calendar startTimeCal = Calendar.getInstance();

                startTimeCal.set(Calendar.DAY_OF_MONTH,day);
                startTimeCal.set(Calendar.MONTH,month);
                startTimeCal.set(Calendar.YEAR,year);

                // The reminder is fixed at 18:00 to 18:30 on the submission day; the stored
                // submission time is not used here.
                startTimeCal.set(Calendar.HOUR_OF_DAY, 18 );
                startTimeCal.set(Calendar.MINUTE, 0 );

        Date st = startTimeCal.getTime();
        startTime=st.getTime();



            // This is the same Calendar object, not a copy; the start instant was already read
            // into startTime as a long, so moving the minute to 30 only affects endTime.
            Calendar endTimeCal = startTimeCal;
                endTimeCal.set(Calendar.DAY_OF_MONTH,day);
                endTimeCal.set(Calendar.MONTH,month);
                endTimeCal.set(Calendar.YEAR,year);

                endTimeCal.set(Calendar.HOUR_OF_DAY,18);
                endTimeCal.set(Calendar.MINUTE,30);

        Date date111 = endTimeCal.getTime();
         endTime=date111.getTime();

        calIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime );
                calIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime);
                calIntent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false);

        // If no installed app handles the event editor intent, startActivity throws
        // ActivityNotFoundException.
        context.startActivity(calIntent);
    }

    /**
     * Runs on every bind: it reloads the profile fields from the local SQLite store, replaces the
     * four action listeners so they use this row's position, and applies the edit and delete
     * permissions.
     */
    public void showPopup(final View anchorView, final int pos,final ViewHolder holder) {
            SQLiteHandler db;
            db = new SQLiteHandler(this.context);
            HashMap<String, String> user1 = db.getUserDetails();
            name = user1.get("name");
            branch = user1.get("branch");
            usertype = user1.get("usertype");
            academicyear = user1.get("academicyear");
            username = user1.get("username");
            department = user1.get("department");

        holder.checkHomework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                // Review, edit and delete each check connectivity first and show a connection
                // error dialog naming the action instead of opening a screen that needs the
                // network.
                if (CommonInternetChecker.isOnline(context))
                {
                    // The getNonNullStringNA helper is used for these extras, while other fields
                    // use getNonNullStringCustom with an explicit default.
                    String classdiv = CommonValidation.getNonNullStringNA(homeWorkDataList.get(pos).getClass_());
                    String subjectid = CommonValidation.getNonNullStringNA(homeWorkDataList.get(pos).getSubjectId());
                    String home_id = CommonValidation.getNonNullStringNA(homeWorkDataList.get(pos).getHomeworkId());
                    String idd = CommonValidation.getNonNullStringNA(homeWorkDataList.get(pos).getFeatureid());
                    String subdate = CommonValidation.getNonNullStringNA(homeWorkDataList.get(pos).getSubDate());
                    String ishostelflag = CommonValidation.getNonNullStringNA(homeWorkDataList.get(pos).getIshostel());
                    String isdayboarderflag = CommonValidation.getNonNullStringNA(homeWorkDataList.get(pos).getIsdayboarder());
                    String student_list =CommonValidation.getNonNullStringNA( homeWorkDataList.get(pos).getStudent_barcode() );
                    String studentcount =CommonValidation.getNonNullStringCustom( homeWorkDataList.get(pos).getStudentcount() ,"0");
                    // The completed count is sent as an int; a missing value becomes 0 through the
                    // default, but any non-numeric text makes parseInt throw inside this click
                    // handler.
                    int completed = Integer.parseInt(CommonValidation.getNonNullStringCustom(homeWorkDataList.get(pos).getCompletedhomecount(),"0"));


                    Intent in = new Intent(context, AdminReviewedAssignment.class);
                    in.putExtra("subject_id", subjectid);
                    in.putExtra("feature_id", idd);
                    in.putExtra("home_id", home_id);
                    in.putExtra("classdiv", classdiv);
                    in.putExtra("isdayboarderflag",isdayboarderflag);
                    in.putExtra("ishostelflag",ishostelflag);
                    in.putExtra("student_list",student_list);
                    in.putExtra("complete",completed);
                    in.putExtra("data",homeWorkDataList.get(pos));

                    ((Activity) context).startActivityForResult(in,17);
                }
                else
                {
                    CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "Review "+AssignmentCommon.feature_name);
                }
            }
        });

        holder.reminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-empty submission date reaches addToCalendar; empty dates show a toast
                // instead of building an event.
                if (homeWorkDataList.get(pos).getSubDate().equals("") && homeWorkDataList.get(pos).getSubDate().isEmpty() ){
                    CommonToast.showToast(context,"Submission date not assign");
                }else{

                    addToCalendar(  homeWorkDataList.get(pos).getTitle(),  homeWorkDataList.get(pos).getDescription() ,  homeWorkDataList.get(pos).getSubDate()   , context
                    );
                }

            }
        });

        holder.editHomework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                if (CommonInternetChecker.isOnline(context))
                {
                    Intent in = new Intent(context, AdminAssignmentEdit.class);
                    // The edit screen reads many short extra keys; it receives the raw values
                    // here, except "sub", which gets the same subject-with-group label shown on
                    // the card.
                    in.putExtra("cla", homeWorkDataList.get(pos).getClass_());


                    String isgroupflag=CommonValidation.getNonNullStringCustom(  homeWorkDataList.get(pos).getIsgroup()  ,"0");
                    String groupname=CommonValidation.getNonNullStringCustom(  homeWorkDataList.get(pos).getGroupName()  ,"");

                    String subjectname=CommonValidation.getNonNullStringCustom(  homeWorkDataList.get(pos).getSubjectname()  ,"");
                    if ( isgroupflag.contains("1")){
                        in.putExtra("sub", subjectname   +" ("+   groupname+")");
                    }else{
                        in.putExtra("sub", homeWorkDataList.get(pos).getSubjectname());
                    }


                    in.putExtra("tit", homeWorkDataList.get(pos).getTitle());
                    in.putExtra("des", homeWorkDataList.get(pos).getDescription());
                    in.putExtra("use", homeWorkDataList.get(pos).getName());
                    in.putExtra("dat", homeWorkDataList.get(pos).getDatetime());
                    in.putExtra("sud", homeWorkDataList.get(pos).getSubDate());
                    in.putExtra("chap", homeWorkDataList.get(pos).getChapterId());
                    in.putExtra("pic", homeWorkDataList.get(pos).getPic());
                    // The "edit" mode value and the empty isFromClassTimetable value are passed
                    // alongside the record values to the edit screen.
                    in.putExtra("mod", "edit");

                    in.putExtra("idd", homeWorkDataList.get(pos).getFeatureid());

                    in.putExtra("edithostel", homeWorkDataList.get(pos).getIshostel());
                    in.putExtra("isFromClassTimetable","");
                    in.putExtra("editdayboardar", homeWorkDataList.get(pos).getIsdayboarder());
                    // Unlike the other edit extras, the student barcode list goes through
                    // getNonNullStringNA before it is passed.
                    in.putExtra("student_barcode",CommonValidation.getNonNullStringNA( homeWorkDataList.get(pos).getStudent_barcode()));
                    in.putExtra("chapter_name",homeWorkDataList.get(pos).getChapter_name());
                    in.putExtra("subject_id",homeWorkDataList.get(pos).getSubjectId());
                    in.putExtra("hid",homeWorkDataList.get(pos).getId());
                    in.putExtra("pdfimg",homeWorkDataList.get(pos).getAttachmentLink());


                    in.putExtra("hide_rating",homeWorkDataList.get(pos).getHide_rating());
                    in.putExtra("hide_comments",homeWorkDataList.get(pos).getHide_comments());
                    in.putExtra("via_app",homeWorkDataList.get(pos).getHomeworkSubmission());
                    in.putExtra("date_sub",homeWorkDataList.get(pos).getAllowAfterDueDateSubmission());
                    in.putExtra("via_att",homeWorkDataList.get(pos).getStudentUploadAttachment());
                    in.putExtra("via_writing",homeWorkDataList.get(pos).getStudentWriting());
                    in.putExtra("via_board",homeWorkDataList.get(pos).getDrawingBoard());
                    in.putExtra("via_image",homeWorkDataList.get(pos).getImage());

                    in.putExtra("via_link",homeWorkDataList.get(pos).getLink());
                    in.putExtra("via_audio",homeWorkDataList.get(pos).getAudio());
                    in.putExtra("via_video",homeWorkDataList.get(pos).getVideo());
                    in.putExtra("via_video_link",homeWorkDataList.get(pos).getVideo_link());
                    in.putExtra("point_rating",homeWorkDataList.get(pos).getRatingOnPoint());
                    in.putExtra("point_stars",homeWorkDataList.get(pos).getRatingOnStars());
                    in.putExtra("sub_time",homeWorkDataList.get(pos).getSub_time());
                    in.putExtra("rtg_value",homeWorkDataList.get(pos).getRating_value());

                    ((Activity) context).startActivityForResult(in,17);
                }
                else
                {
                    CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "edit "+ AssignmentCommon.feature_name);
                }

            }
        });

        holder.deleteHomework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (CommonInternetChecker.isOnline(context))
                {
                    // Deletion always goes through a confirmation dialog first; the network call
                    // happens only after the user picks Yes.
                    sureToDelete(pos);
                }
                else
                {
                    CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "delete "+ AssignmentCommon.feature_name);

                }
            }
        });

            // Only a flag of "1" shows the button; any other value hides it, and setting
            // visibility on every bind resets recycled cards that showed the button for a
            // different permission state.
            if (permissionedit.equalsIgnoreCase("1")) {
                holder.editHomework.setVisibility(View.VISIBLE);
            } else {
                holder.editHomework.setVisibility(View.GONE);
            }

            if (permissiondelete.equalsIgnoreCase("1")) {
                holder.deleteHomework.setVisibility(View.VISIBLE);
            } else {
                holder.deleteHomework.setVisibility(View.GONE);
            }

    }

    /**
     * The dialog is non-cancelable, so it can be closed only by Yes or No; Yes passes the row's id
     * and the profile fields cached by the latest showPopup call.
     */
    public void sureToDelete(final int position)
    {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setCancelable(false);
        builder1.setIcon(R.mipmap.milgrasplogo);
        builder1.setMessage("Are you sure to delete this "+ AssignmentCommon.feature_name+" !").setTitle("Confirmation");
        builder1.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        String deleteId = homeWorkDataList.get(position).getId();
                        deleteHomework(deleteId,position, branch, academicyear, username, usertype, name);
                    }
                });
        builder1.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * POSTs the delete to burl plus the AppConfig delete path plus "HomworkAttM/"; the server
     * reply must be JSON with a boolean "error", and an "error_msg" string when error is true.
     */
    public void deleteHomework(final String deleteid, final int pos, final String branch, final String academicyear, final String username, final String utype, final String name)
    {

        // A new progress dialog is created per request and is dismissed on both the success and
        // the error path.
        final ProgressDialog progressDialog=new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Deleting "+ AssignmentCommon.feature_name+" ...");
            progressDialog.show();
            String url=burl + AppConfig.rest_api_delete_query_final + "HomworkAttM/";
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>()
                    {
                        @Override
                        public void onResponse(String response) {
                            progressDialog.dismiss();
                            Log.d("Spinner Data", "Spinner Response: " + response);
                            try {
                                JSONObject jObj = new JSONObject(response);
                                boolean error = jObj.getBoolean("error");
                                if (!error) {
                                    Toast.makeText(context,  AssignmentCommon.feature_name+" deleted successfully !", Toast.LENGTH_LONG).show();

                                    // Removal happens only after the server reports success;
                                    // notifyItemRemoved animates the row away, and
                                    // notifyItemRangeChanged rebinds the rows after it so their
                                    // click listeners capture their new, shifted positions.
                                    homeWorkDataList.remove(pos);
                                    notifyItemRemoved(pos);

                                    notifyItemRangeChanged(pos,homeWorkDataList.size());


                                } else {
                                    String errorMsg = jObj.getString("error_msg");
                                    Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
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
                    Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();

                }
            }) {

                @Override
                protected Map<String, String> getParams() {

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("username", username);
                    params.put("deleteid", deleteid);
                    params.put("mobileos", AppConfig.Android);
                    params.put("usertype", utype);
                    params.put("name", name);
                    params.put("department", department);
                    params.put("class_name", homeWorkDataList.get(pos).get_class());
                    Log.e("deleteHomework", params.toString());
                    return params;
                }
            };

            // Adding request to request queue
            RequestQueue requestQueue= VolleySingleton.getInstance(context).getRequestQueue();
            // The request goes to the shared queue from VolleySingleton, and Volley delivers both
            // listeners on the main thread, which lets them touch the dialog and the adapter
            // directly.
            requestQueue.add(stringRequest);
    }

    public static void submissionDetailsDialog(ViewHolder holder, List<AdminHomeworkData> homeWorkDataList, int position) {}

}
