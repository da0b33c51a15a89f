/*
 * Feeds the student dashboard's single RecyclerView from a list of StudentDashModel rows. Each
 * row's view-type code picks both a holder class and the getter on the row that supplies its
 * payload. Several card kinds (class and exam timetables, instant meetings, pantry, fees, annual
 * calendar) only host a nested RecyclerView whose adapter is rebuilt on every bind, while the
 * others fill text, images, web views and download buttons directly. Announcement rows share one
 * MediaPlayer, the playingPosition and playingHolder fields, and a Handler that re-posts itself
 * every 100 ms to move the playing row's seek bar. Attachments are fetched through CommonDownload
 * or through DownloadManager with a one-off BroadcastReceiver, and event rows post interest
 * changes to the server with Volley.
 */
package com.galrinix.milgrasp.Student.StudentDashboard;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AssignmentCommon;
import com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.DownloadFile;
import com.galrinix.milgrasp.Admin.AdminClassDiary.ClassDiaryCommon;
import com.galrinix.milgrasp.Admin.AdminPantry.AdminPantryData;
import com.galrinix.milgrasp.Admin.AdminannouncementNotice.AdminAnnouncementNoticeEdit;
import com.galrinix.milgrasp.Admin.AdminannouncementNotice.AnnouncementModel;
import com.galrinix.milgrasp.Admin.AdminannouncementNotice.Music_ac;
import com.galrinix.milgrasp.Admin.StudentFeesManagement.MyPaymentHistoryData;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonResponseStringListener;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonWebview.Webview;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentAssignmentAttachment.AssignmentData;
import com.galrinix.milgrasp.Student.StudentCalendar.StudentCalendarData;
import com.galrinix.milgrasp.Student.StudentCalendar.StudentCalendarDetailedView;
import com.galrinix.milgrasp.Student.StudentClassDiary.StudentClassDiaryModel;
import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTData;
import com.galrinix.milgrasp.Student.StudentDashboard.adapters.DashImageAdapter;
import com.galrinix.milgrasp.Student.StudentDashboard.adapters.StudentClassTTDashAdapter;
import com.galrinix.milgrasp.Student.StudentDashboard.adapters.StudentDashCalendarAdapter;
import com.galrinix.milgrasp.Student.StudentDashboard.adapters.StudentDashExamTTAdapter;
import com.galrinix.milgrasp.Student.StudentDashboard.adapters.StudentDashFeesAdapter;
import com.galrinix.milgrasp.Student.StudentDashboard.adapters.StudentDashInstantMeetingAdapter;
import com.galrinix.milgrasp.Student.StudentDashboard.adapters.StudentPantryDashAdapter;
import com.galrinix.milgrasp.Student.StudentDashboard.models.ExamTTDashModel;
import com.galrinix.milgrasp.Student.StudentDashboard.models.GCalendarModel;
import com.galrinix.milgrasp.Student.StudentDashboard.models.StudentDashModel;
import com.galrinix.milgrasp.Student.StudentEvents.StudentEventDetailedView;
import com.galrinix.milgrasp.Student.StudentEvents.StudentEventsData;
import com.galrinix.milgrasp.Student.StudentFeaturedStory.StudentFeaturedStoryData;
import com.galrinix.milgrasp.Student.StudentFeaturedStory.StudentFeaturedStoryDetailedView;
import com.galrinix.milgrasp.Student.StudentHomeWork.HomeWorkData;
import com.galrinix.milgrasp.Student.StudentNotes.Filename;
import com.galrinix.milgrasp.Student.StudentNotes.StudentNotesData;
import com.galrinix.milgrasp.Student.StudentNotice.StudentNoticeData;
import com.galrinix.milgrasp.appscopedstorage.CommonDownload;
import com.galrinix.milgrasp.appscopedstorage.ScopedFileStorage;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own Handler.Callback so the seek-bar refresh messages sent to uiUpdateHandler come
 * back to handleMessage in this adapter, where they can reach playingHolder and mediaPlayer
 * directly.
 */
public class StudentMainRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Handler.Callback {
    /**
     * Tag attached to every Volley request queued here, so the shared request queue can cancel
     * this adapter's requests as a group by tag.
     */
    private static final String REQUEST_TAG=StudentMainRecyclerViewAdapter.class.getSimpleName();

    /**
     * Request code handed to ActivityCompat.requestPermissions; the grant or denial is delivered
     * to the hosting Activity's onRequestPermissionsResult under this code, not to the adapter.
     */
    private static final int PERMISSION_REQUEST_CODE=1;
    /**
     * The only message code handleMessage acts on; removeMessages with this code stops the
     * seek-bar refresh loop.
     */
    private static final int MSG_UPDATE_SEEK_BAR=1845;
    /**
     * Created in the constructor with this adapter as callback, so it runs on the Looper of the
     * thread that builds the adapter; the seek-bar updates therefore touch views on that thread.
     */
    private final Handler uiUpdateHandler;
    /**
     * Begins as an unprepared instance so the first play click has a player to release; it becomes
     * null after releaseMediaPlayer or when MediaPlayer.create fails, which is why the playback
     * paths test it for null.
     */
    private MediaPlayer mediaPlayer=new MediaPlayer();
    /**
     * Adapter position of the announcement whose audio is loaded in mediaPlayer, or -1 when none
     * is; a play click at this position toggles pause and resume instead of starting a new track.
     */
    private int playingPosition=-1;
    /**
     * Holder currently showing the loaded audio; the refresh loop, the pause/resume icon and the
     * reset on completion all act on this holder, so a rebind of the playing row must reassign it.
     */
    private StudentMainRecyclerViewAdapter.AnnouncementHolder playingHolder;
    /**
     * Drawable shown on play_audio while audio is playing; play below is shown while paused or
     * idle.
     */
    int pause=R.drawable.ic_baseline_pause;
    int play=R.drawable.ic_baseline_play;
    /**
     * Receives clicks on the assignment cards' attachment view; it must be set through
     * setOnItemClickListener before such a click, as the holder calls it without a null check.
     */
    public OnItemClickListener onItemClickListener;
    /**
     * Used for inflating helpers, toasts, system services and starting activities;
     * requestPermission casts it to Activity, so the adapter has to be built with an Activity
     * context.
     */
    Context context;
    /**
     * usertype decides in the constructor where branch, classname and name come from; burl is the
     * subdomain base used for REST calls and share text.
     */
    String usertype, burl, name,branch,classname;
    String username, academicyear,barcode;
    /**
     * Holds the caller's list itself, so later edits by the caller show here once the caller
     * notifies the adapter; position lookups in the binders index into it.
     */
    List<StudentDashModel> data= new ArrayList<>();
    /**
     * Pattern of a two-digit day, abbreviated month and four-digit year, built with the default
     * locale; page-date rows compare their stored text to today's and yesterday's dates in this
     * exact form.
     */
    SimpleDateFormat format;
    /**
     * Overwritten with the row position on each announcement bind; the binders and
     * onBindViewHolder declare their own local pos that shadows it.
     */
    int pos=-1;

    /**
     * Reads the session once, so identity fields reflect the login and selected child at
     * construction time; a later child switch needs a new adapter.
     */
    public StudentMainRecyclerViewAdapter(Context context, List<StudentDashModel> data) {
        this.context = context;
        this.data = data;
        // Base URL of the school subdomain, prefixed to the REST paths used by markInterested and
        // markNotInterested and quoted in shared event text.
        burl = CommonSubdomain.getSubdomain(context);
        UserDataSQLite userdataSQLiteHandler = new UserDataSQLite(context);
        name = userdataSQLiteHandler.getName();
        usertype = userdataSQLiteHandler.getUsertype();
        academicyear = userdataSQLiteHandler.getAcademicyear();
        username = userdataSQLiteHandler.getUsername();
        SessionSelectedChild sessionSelectedChild = new SessionSelectedChild(context);
        // Uses the default locale, so month abbreviations follow the device language; page dates
        // from the data source must match that form to be replaced by Today or Yesterday.
        format = new SimpleDateFormat("dd MMM yyyy");
        // Handler(Callback) binds to the current thread's Looper, so the constructor must run on a
        // thread that has one, normally the main thread.
        uiUpdateHandler=new Handler(this);
        // usertype must be non-null here; for a parent login the child chosen in
        // SessionSelectedChild supplies barcode, class, branch and name, so the name sent with
        // event interest is the child's.
        if (usertype.equals("Parent")) {
            barcode = sessionSelectedChild.getSelectedChildBarcode();
            classname = sessionSelectedChild.getSelectedChildClass();
            branch = sessionSelectedChild.getSelectedChildBranch();
            name = sessionSelectedChild.getSelectedChildname();
        } else if (usertype.equals("Student")) {
            barcode = userdataSQLiteHandler.getBarcode();
            branch = userdataSQLiteHandler.getBranch();
            classname = userdataSQLiteHandler.getClassdiv();
            name = userdataSQLiteHandler.getName();
        }
    }

    /**
     * Callback raised only from AssignmentHolder's attachment view, passing the adapter position,
     * the assignment view code (333 or 444) and the holder so the receiver can update that card.
     */
    public interface OnItemClickListener {     
        void onItemClick(int position, int viewid, AssignmentHolder holder);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the row's own code when it is one of the seventeen codes that onCreateViewHolder
        // handles; any other code falls to the base implementation.
        int ViewType = data.get(position).getViewType();
        if (ViewType == 0) return 0;
        else if (ViewType == 111) return 111;
        else if (ViewType == 222) return 222;
        else if (ViewType == 333) return 333;
        else if (ViewType == 444) return 444;
        else if (ViewType == 555) return 555;
        else if (ViewType == 666) return 666;
        else if (ViewType == 777) return 777;
        else if (ViewType == 888) return 888;
        else if (ViewType == 999) return 999;
        else if (ViewType == 123) return 123;
        else if (ViewType == 234) return 234;
        else if (ViewType == 345) return 345;
        else if (ViewType == 456) return 456;
        else if (ViewType == 567) return 567;
        else if (ViewType == 678) return 678;
        else if (ViewType == 789) return 789;

        // RecyclerView.Adapter's default returns 0, so a row with an unlisted code is treated as a
        // class-timetable card and bound through getTimeTableData.
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each code inflates its own layout; the cards that only host a list share
        // layout_recyclerview and differ in holder class, title and layout manager.
        switch (viewType){
        case 0: return new ClassTimeTableHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recyclerview,parent,false));
        case 111: return new InstantMeetingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recyclerview,parent,false));
        case 222: return new EventsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dash_event_item,parent,false));
        case 999: return new AnnouncementHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dash_announcement_item,parent,false));
        case 888: return new NoticeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dash_notice_item,parent,false));
        case 777: return new NotesHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dash_notes_item,parent,false));
        case 666: return new HomeworkHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dash_homework_item,parent,false));
         case 555:return new PantryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recyclerview,parent,false));
         // Both assignment codes share one holder class and layout, with the code passed in so the
         // holder can colour its labels and report the code on attachment clicks.
         case 333:
         case 444:return new AssignmentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dash_assignment_item,parent,false),viewType);
        case 123:return new FeaturedStoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dash_featurestory_item,parent,false));
        case 234:return new ClassDiaryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dash_class_diary_item,parent,false));
        case 345:return new RemarkCalendarHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dash_remarkcalendar_item,parent,false));
        case 456:return new ExamTimeTableHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recyclerview,parent,false));
        case 567:return new AnnualCalendarHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recyclerview,parent,false));
        case 678:return new PageDateHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dash_page_date,parent,false));
        case 789:return new FeesHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recyclerview,parent,false));
        }
        return null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Takes the position from the holder rather than the parameter; the section binders repeat
        // the same lookup so both agree on which row is being bound.
        int pos=holder.getAbsoluteAdapterPosition();
        switch (holder.getItemViewType()){
        // A fresh nested adapter is created on every bind, so a recycled holder never keeps the
        // previous row's timetable list.
        case 0: List<StudentClassTTData> classTTData=data.get(pos).getTimeTableData();
            ((ClassTimeTableHolder)holder).adapter=new StudentClassTTDashAdapter(context,classTTData,burl);
            ((ClassTimeTableHolder)holder).recyclerView.setAdapter(((ClassTimeTableHolder)holder).adapter);
            break;
        // The nested meeting list is built with the current date and the "instant" mode string,
        // both handed to StudentDashInstantMeetingAdapter.
        case 111: List<StudentClassTTData> instantMeetingData=data.get(pos).getInstantMeetingData();
                ((InstantMeetingHolder)holder).adapter=new StudentDashInstantMeetingAdapter(context,instantMeetingData, CommonDate.getCurrentDate(""),"instant");
                ((InstantMeetingHolder)holder).recyclerView.setAdapter(((InstantMeetingHolder)holder).adapter);
                break;
        case 222: setEventHolder((EventsHolder) holder);
            break;
        case 999: setAnnouncementHolder((AnnouncementHolder)holder);
            break;
        case 888: setNoticeHolder((NoticeHolder) holder);
            break;
        case 777: setNotesHolder((NotesHolder) holder);
            break;
        case 666: setHomeworkHolder((HomeworkHolder) holder);
            break;
        // Pantry items go into a horizontal nested list set up by PantryHolder; the nested adapter
        // is replaced on every bind.
        case 555: List<AdminPantryData> pantryData=data.get(pos).getPantryData();
            ((PantryHolder)holder).adapter=new StudentPantryDashAdapter(context,pantryData);
            ((PantryHolder)holder).recyclerView.setAdapter(((PantryHolder)holder).adapter);
            break;
        case 333:
        // The holder's own view type is passed on so setAssignmentHolder picks the first or second
        // assignment model for the row.
        case 444: setAssignmentHolder((AssignmentHolder) holder,holder.getItemViewType());
            break;
        case 123: setFeaturedStoryHolder((FeaturedStoryHolder) holder);
            break;
        case 234: setClassDiaryHolder((ClassDiaryHolder)holder);
            break;
        case 345: setRemarkCalendarHolder((RemarkCalendarHolder)holder);
            break;
        case 456 : List<ExamTTDashModel> examTTData=data.get(pos).getExamTTData();
            ((ExamTimeTableHolder)holder).adapter=new StudentDashExamTTAdapter(context,examTTData);
            ((ExamTimeTableHolder)holder).recyclerView.setAdapter(((ExamTimeTableHolder)holder).adapter);
            break;
        case 567 : List<GCalendarModel> calendarData=data.get(pos).getCalendarData();
            ((AnnualCalendarHolder)holder).adapter=new StudentDashCalendarAdapter(context,calendarData);
            ((AnnualCalendarHolder)holder).recyclerView.setAdapter(((AnnualCalendarHolder)holder).adapter);
            break;
        // Relabels the stored page date: equal to today's formatted date gives "Today", equal to
        // the date one day earlier gives "Yesterday", otherwise the stored text is shown
        // unchanged.
        case 678:String pageDate=data.get(pos).getPageDate();
            String date=format.format(new Date());
            if (date.equals(pageDate)) pageDate="Today";
            else{
                // Subtracting one day through Calendar rolls over months and years, so on the
                // first of a month yesterday is the last day of the previous month in the same
                // format.
                Calendar c = Calendar.getInstance();
                c.setTime(new Date());
                c.add(Calendar.DATE, -1);
                String previous = format.format(c.getTime());
                if (previous.equals(pageDate)) pageDate="Yesterday";
            }
            ((PageDateHolder) holder).tvPageDate.setText(pageDate);
            break;
        // Fee records and payment records are read separately and handed to StudentDashFeesAdapter
        // in the order payments then fees, together with the barcode resolved in the constructor.
        case 789:List<MyPaymentHistoryData> data1=data.get(pos).getFeesData();
                List<MyPaymentHistoryData> data11=data.get(pos).getFeesPaymentData();
                ((FeesHolder)holder).adapter=new StudentDashFeesAdapter(context,data11,data1,true,barcode);
                ((FeesHolder)holder).recyclerView.setAdapter(((FeesHolder)holder).adapter);

        break;
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each refresh reads the player's position into the playing row's seek bar and schedules
        // the next refresh 100 ms later, so updates continue until removeMessages cancels the
        // pending message.
        switch (msg.what) {
            case MSG_UPDATE_SEEK_BAR:
                // Assumes playingHolder and mediaPlayer are set; updateNonPlayingView and the
                // pause path remove pending messages before either is replaced or cleared.
                playingHolder.sbProgress.setProgress(mediaPlayer.getCurrentPosition());
                uiUpdateHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEK_BAR, 100);
                return true;
        }
        // Any other message code is left unhandled so the Handler can process it in its own
        // handleMessage.
        return false;
    }


    /**
     * Binds one announcement card: playback state, title, description dialog, embedded video,
     * author, audio download and play controls, and the file attachment buttons.
     */
    private void setAnnouncementHolder(final StudentMainRecyclerViewAdapter.AnnouncementHolder holder) {
        final int pos = holder.getAbsoluteAdapterPosition();
        final AnnouncementModel model=data.get(pos).getAnnouncementModel();

        // When the playing row is rebound, possibly into a different holder, playingHolder is
        // pointed at the new holder so the seek bar and icon keep updating on screen; every other
        // row is reset to the idle look.
        if (pos== playingPosition){
            playingHolder=holder;
            updatePlayingView();
        }else updateNonPlayingView(holder, new CommonResponseStringListener() {
            @Override
            public void onResponseRecieved(Boolean isRecieved, String response) {

            }
        });
        // Stores this row's position in the adapter-wide pos field; the click handlers below use
        // the final local captured here.
        this.pos=pos;
        // Missing titles show "NA" rather than an empty line; the timestamp and author below use
        // the same fallback.
        holder.title.setText(CommonValidation.getNonNullStringCustom(model.getTitle(),"NA"));

        // The description is not rendered inline; the view only becomes a tap target that opens
        // the HTML in a web-view dialog, and is hidden when there is no description.
        if (model.getDescription() != null && model.getDescription().length() != 0) {
            holder.description.setVisibility(View.VISIBLE);

            holder.description.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonDialogs.showWebViewDialog(context,model.getDescription());
                }
            });

        } else {
            holder.description.setVisibility(View.GONE);
        }

        // A non-empty video link is wrapped into an HTML snippet by
        // AdminAnnouncementNoticeEdit.addNotice and loaded with JavaScript on, which embedded
        // players generally need to run.
        if (model.getVideoLink() != null && model.getVideoLink().length() != 0) {
            holder.webView.setVisibility(View.VISIBLE);
            holder.webView.getSettings().setJavaScriptEnabled(true);
            holder.webView.setVisibility(View.VISIBLE);
            String html = AdminAnnouncementNoticeEdit.addNotice(model.getVideoLink());
            holder.webView.loadData(html, "text/html", "utf-8");
        } else {
            holder.webView.setVisibility(View.GONE);
        }

        holder.datetime.setText(CommonValidation.getNonNullStringCustom(model.getTimestamp(),"NA"));
        holder.added_by.setText(CommonValidation.getNonNullStringCustom(model.getUser(),"NA"));
        // Loads the author's picture at 47 by 50 through CommonPicasso, using CommonPicasso.user
        // as its placeholder style.
        CommonPicasso.showImageWithPicasso(context,holder.profilePic,model.getPic(),47,50,CommonPicasso.user);
        // Audio controls appear only when the announcement carries an audio path; without one the
        // audio area is hidden and play is disabled and greyed.
        if (model.getAttachAudio() != null && !model.getAttachAudio().isEmpty()) {
            if (model.getAttachAudio().equals("") || model.getAttachAudio().equals(null)) {
                holder.audio_lay.setVisibility(View.GONE);
                holder.play_audio.setEnabled(false);
                holder.play_audio.setBackgroundTintList(context.getResources().getColorStateList(R.color.gray_light));
            } else {
                holder.audio_lay.setVisibility(View.VISIBLE);
                // With no external storage the audio cannot be stored, so both download and play
                // are disabled and the no-file icon is shown instead.
                if (DashCommon.isSDCardPresent()) {
                    holder.fab_audio_nofile.setVisibility(View.GONE);
                    // The local copy is looked up by the attachment's own file name and extension;
                    // if Filename throws, audioname stays empty and the lookup targets a file
                    // named only by the prefix.
                    String path=model.getAttachAudio();
                    Filename filename = new Filename(path, '/', '.');
                    String audioname="";
                    try {
                         audioname=filename.filename() + "." + filename.extension();
                    } catch (StringIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                    // The "1" prefix and the public Downloads folder match where downloadAnnAudio
                    // stores the audio, so a file fetched earlier is found on the next bind.
                    File file=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),"1"+audioname);
                    // Recording the found file in the model lets the play click start it and lets
                    // the download button open it directly; play is enabled and tinted with the
                    // primary colour only in this case.
                    if (file.exists()){
                        model.setDevicepath(file);
                        holder.play_audio.setEnabled(true);
                        holder.play_audio.setBackgroundTintList(context.getResources().getColorStateList(R.color.colorPrimary));
                        holder.download_audio.setVisibility(View.GONE);
                    }else {
                        holder.play_audio.setEnabled(false);
                        holder.play_audio.setBackgroundTintList(context.getResources().getColorStateList(R.color.gray_light));
                        holder.download_audio.setVisibility(View.VISIBLE);
                    }

                }else{
                    //sd card not present
                    holder.download_audio.setVisibility(View.GONE);
                    holder.play_audio.setEnabled(false);
                    holder.play_audio.setBackgroundTintList(context.getResources().getColorStateList(R.color.gray_light));
                    holder.fab_audio_nofile.setVisibility(View.VISIBLE);
                }
            }

        } else {
            holder.audio_lay.setVisibility(View.GONE);
            holder.play_audio.setEnabled(false);
            holder.play_audio.setBackgroundTintList(context.getResources().getColorStateList(R.color.gray_light));
        }

        // A tap either opens the existing local audio in Music_ac, passing its path as the "path"
        // extra, or, when none is recorded, downloads it if the device is online.
        holder.download_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                  if (model.getDevicepath()!=null && model.getDevicepath().exists() && model.getDevicepath().isFile()) {
                     Toast.makeText(context, "Play Audio", Toast.LENGTH_SHORT).show();
                     Intent a = new Intent(context, Music_ac.class);
                     a.putExtra("path", model.getDevicepath().toString() );
                     context.startActivity(a);
                } else {
                     if (CommonInternetChecker.isOnline(context)) {
                     String path=model.getAttachAudio();
                     Filename filename = new Filename(path, '/', '.');
                     // Unlike the bind path, this name is built without catching
                     // StringIndexOutOfBoundsException, so a path Filename cannot split throws
                     // inside the click.
                     String fileName  = filename.filename() + "." + filename.extension();
                         CommonSubdomain.getSubdomain(context);
                         // The download URL joins the files host, the first name of the school
                         // subdomain and the stored relative path.
                         String url = "https://files.example/" + CommonSubdomain.getOnlyFirstNameOfSubdomain(context) + "/" + path;
                     // Passing false suppresses the "Look at the notification!" toast; the row
                     // position lets the completion handler find the model again after the holder
                     // may have been reused.
                     downloadAnnAudio(url,fileName,holder,pos,false);
                } else {
                    CommonToast.noNetworkFound(context);
                 }
                }
            }
        });

        // Play is enabled only after a local file is recorded in the model, so getDevicepath is
        // expected to be non-null when the new-track branch runs.
        holder.play_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row that already owns the player only toggles pause and resume; the
                // seek bar keeps its range.
                if (pos == playingPosition) {
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {//Pause playback
                            mediaPlayer.pause();
                        } else {//Resume playback
                            mediaPlayer.start();
                        }
                    }
                } else {
                    //Initialize playback
                    playingPosition=pos;
                    if (mediaPlayer != null) {
                        if (playingHolder != null) {
                            updateNonPlayingView(playingHolder, new CommonResponseStringListener() {
                                @Override
                                public void onResponseRecieved(Boolean isRecieved, String response) {

                                }
                            });
                        }
                        // Releasing before startMediaPlayer replaces the field frees the previous
                        // decoder; without it each track switch would keep another native player
                        // alive.
                        if (mediaPlayer != null) mediaPlayer.release();
                    }
                    playingHolder = holder;
                    // Resets the elapsed-time text so the new track does not show the previous
                    // track's time until the first seek-bar change.
                    holder.text_play_dur.setText("00:00" );

                    File file=model.getDevicepath();
                    startMediaPlayer(file);
                }

                // Runs after both branches so the icon and the refresh loop match the player's new
                // state; if startMediaPlayer failed the player is null and nothing changes.
                updatePlayingView();
            }
        });
       // The announcement's file attachment uses the shared CommonDownload path with its own
       // download and view buttons, separate from the audio controls.
       setDownloader(model.getFIleAttachment(),holder.fabdownload,holder.fab_view);
    }

    private void updatePlayingView() {
        // Dereferences playingHolder, so it must already be set; without a player it does
        // nothing.
        if (mediaPlayer == null) {
            return;
        }
        // Sets the seek bar's maximum to the track length in milliseconds, so progress values are
        // milliseconds and onProgressChanged derives seconds from them.
        playingHolder.sbProgress.setMax(mediaPlayer.getDuration());
        playingHolder.sbProgress.setProgress(mediaPlayer.getCurrentPosition());
        playingHolder.sbProgress.setEnabled(true);
        // Updating progress bar
        if (mediaPlayer != null) {
            // While playing, the first refresh is scheduled and the pause icon shown; when paused,
            // pending refreshes are dropped so the bar freezes at the current position.
            if (mediaPlayer.isPlaying()) {
                uiUpdateHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEK_BAR, 100);
                playingHolder.play_audio.setImageResource(pause);
            } else {
                uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR);
                playingHolder.play_audio.setImageResource(play);
            }
        }
    }

    /**
     * Returns a row to the idle look: seek bar disabled at zero, time "00:00" and the play icon;
     * the listener is called with true and an empty string only when a holder was given.
     */
    private void updateNonPlayingView(@Nullable StudentMainRecyclerViewAdapter.AnnouncementHolder holder, CommonResponseStringListener listener) {
        // Only the playing row has a refresh loop running, so only for it are pending seek-bar
        // messages removed; this must happen before the holder is reused for another track.
        if (holder == playingHolder) {
            //stop seek bar updates for the playing item
            uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR);
        }
        if (null != holder) {
            holder.sbProgress.setEnabled(false);
            holder.sbProgress.setProgress(0);
            holder.text_play_dur.setText("00:00");
            holder.play_audio.setImageResource(play);
            listener.onResponseRecieved(true,"");
        }
    }

        /**
         * Creates a mediaplayer for the given file and starts playback
         */
        private void startMediaPlayer(File file) {
            Uri uri;
            // The URI is resolved through ScopedFileStorage by file name alone on API 29, and from
            // the File on every other level.
            if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {//if API 29 then file access is as per scoped storage
                uri = ScopedFileStorage.geAudioUri(context, file.getName());
            } else { //normal file access
                uri = Uri.fromFile(file);
            }
            // MediaPlayer.create returns null when the Uri cannot be prepared, and the media store
            // may list no Uri for the file; then nothing plays.
            mediaPlayer = uri == null ? null : MediaPlayer.create(context, uri);
            // Clearing playingPosition makes the next tap on the same row take the start path
            // again instead of trying to pause a player that does not exist.
            if (mediaPlayer == null) {
                playingPosition = -1;
                Toast.makeText(context, "Unable to play audio", Toast.LENGTH_SHORT).show();
                return;
            }
            // On completion the player is released and the row reset, so a later tap on that row
            // starts playback from the beginning through the new-track path.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    releaseMediaPlayer();
                }
            });
            mediaPlayer.start();
        }

            /**
             * Stop's mediaplayers playback and free's up mediaplayers resources
             */
        public void releaseMediaPlayer () {
            // The view is reset first while playingHolder is still valid; after release
            // mediaPlayer is null and playingPosition -1, so updatePlayingView and the pause path
            // do nothing until a new track starts.
            if (playingHolder != null) {
                updateNonPlayingView(playingHolder, new CommonResponseStringListener() {
                    @Override
                    public void onResponseRecieved(Boolean isRecieved, String response) {

                    }
                });
            }
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
                playingPosition = -1;
            }
        }


    /**
     * Downloads an announcement file into public Downloads under a "1" prefix once storage
     * permission is held, then flips the holder's no-file, download and view buttons on
     * completion; without permission it only asks for it.
     */
    public void downloadAnnouncement(String url, final String filename, final StudentMainRecyclerViewAdapter.AnnouncementHolder holder, final int position, boolean action){
        DashCommon dashCommon=new DashCommon(context);
        boolean permission=dashCommon.checkPermission();
        if (permission){
            // The action flag only controls whether the "Look at the notification!" toast appears;
            // the download itself is queued either way.
            if (action) Toast.makeText(context, "Look at the notification!", Toast.LENGTH_SHORT).show();
            Uri Download_Uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
            // Every download in this adapter sends the subdomain's Web/ page as Referer through
            // the request headers.
            request.addRequestHeader("Referer", CommonSubdomain.getSubdomain(context)+"Web/");
            // The "1" prefix places the file under the same name setAnnouncementHolder looks for
            // when it checks for a local copy.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "1"+filename);
            // The system notification stays visible after completion, which is what the "Look at
            // the notification!" toast points to.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.allowScanningByMediaScanner();
            final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // The id returned by enqueue is captured by the receiver and used to query this
            // download's row.
            final long enqueue = manager.enqueue(request);
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    //check if the broadcast message is for our enqueued download
                    if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                        // Each completion broadcast is answered by querying the DownloadManager
                        // row for this download's own id rather than reading the broadcast's id.
                        DownloadManager.Query query = new DownloadManager.Query();
                        query.setFilterById(enqueue);
                        Cursor c = manager.query(query);
                        if (c.moveToFirst()) {
                            int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                            int sizeIndex = c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                            int bytes_downloadedIndex = c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                            // Logs the downloaded share as a percentage, for example 512 of 1024
                            // bytes logs 50.0; a total of -1 means the size is unknown, so nothing
                            // is logged.
                            long size = c.getInt(sizeIndex);
                            long bytes_downloaded = c.getInt(bytes_downloadedIndex);
                            if (size != -1){
                                Log.d("studentannadapter", "onReceive: "+ (bytes_downloaded*100.0/size) );
                            }
                            // Success shows the view button and hides download and no-file; any
                            // other status shows the no-file icon and hides both buttons.
                            if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                                Toast.makeText(context, "Announcement Downloaded Successfully !", Toast.LENGTH_SHORT).show();
                                holder.fab_nofile.setVisibility(View.GONE);
                                holder.fabdownload.setVisibility(View.GONE);
                                holder.fab_view.setVisibility(View.VISIBLE);
                            }else{
                                Toast.makeText(context, "Unsuccessfully !", Toast.LENGTH_SHORT).show();
                                holder.fab_nofile.setVisibility(View.VISIBLE);
                                holder.fabdownload.setVisibility(View.GONE);
                                holder.fab_view.setVisibility(View.GONE);
                            }
                        }

                    }
                    // to unregisterReceiver broadcast
                    context.unregisterReceiver(this);
                }
            };
            // to register broadcast for check adaptor is download complete or not
            context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }else{
            // request for permission
            requestPermission();
        }
    }


    /**
     * Same download flow as downloadAnnouncement, but for announcement audio: success records the
     * stored file in the model so play and download taps use it, and only adjusts buttons on the
     * row it was started from.
     */
    public void downloadAnnAudio(String url, final String filename, final StudentMainRecyclerViewAdapter.AnnouncementHolder holder, final int position, boolean action){
        DashCommon dashCommon=new DashCommon(context);
        boolean permission=dashCommon.checkPermission();
        if (permission){
            if (action) Toast.makeText(context, "Look at the notification!", Toast.LENGTH_SHORT).show();
            Uri Download_Uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
            request.addRequestHeader("Referer", CommonSubdomain.getSubdomain(context)+"Web/");
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "1"+filename);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.allowScanningByMediaScanner();
            final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            final long enqueue = manager.enqueue(request);
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    //check if the broadcast message is for our enqueued download
                    if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                        DownloadManager.Query query = new DownloadManager.Query();
                        query.setFilterById(enqueue);
                        Cursor c = manager.query(query);
                        if (c.moveToFirst()) {
                            int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                            if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                                // Rebuilds the destination path from the external storage root,
                                // the Downloads folder and the "1" prefix, matching
                                // setDestinationInExternalPublicDir above.
                                File file=new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS,"1"+filename);
                                // The model is fetched by the position captured at click time, so
                                // the local path is kept even if the holder now shows another row.
                                AnnouncementModel model=data.get(position).getAnnouncementModel();
                                model.setDevicepath(file);
                                // The holder may since show another row; only its own row's
                                // buttons change.
                                if (holder.getAbsoluteAdapterPosition() == position) {
                                    holder.download_audio.setVisibility(View.GONE);
                                    holder.play_audio.setEnabled(true);
                                    holder.play_audio.setBackgroundTintList(context.getResources().getColorStateList(R.color.colorPrimary));
                                }
                            }else if (holder.getAbsoluteAdapterPosition() == position){
                                holder.fab_audio_nofile.setVisibility(View.VISIBLE);
                                holder.download_audio.setVisibility(View.GONE);
                                holder.play_audio.setEnabled(false);
                                holder.play_audio.setBackgroundTintList(context.getResources().getColorStateList(R.color.gray_light));
                            }
                        }

                    }
                    // to unregisterReceiver broadcast
                    context.unregisterReceiver(this);
                }
            };
            // to register broadcast for check adaptor is download complete or not
            context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }else{
            // request for permission
            requestPermission();
        }
    }



    /**
     * Binds an assignment card from one of two assignment models on the row, chosen by the view
     * code: 333 reads getAssignment1Model, any other code getAssignment2Model.
     */
    void setAssignmentHolder(final AssignmentHolder holder, final int Viewid) {
        final int pos = holder.getAbsoluteAdapterPosition();
        AssignmentData hm=new AssignmentData();
        if (Viewid==333){
            hm=data.get(pos).getAssignment1Model();
        }else {
            hm=data.get(pos).getAssignment2Model();
        }

        String isgroup = CommonValidation.getNonNullStringCustom(hm.getIsgroup(),"");
        // A group assignment carries "1" in its isgroup text and shows the group name in
        // parentheses after the subject, for example "Maths (Group A)".
        if (isgroup.contains("1")) {
            holder.tv_subject.setText(hm.getSubjectname() + " (" + hm.getGroupName() + ")");
        } else {
            holder.tv_subject.setText(hm.getSubjectname());
        }
        holder.teacher_name.setText(hm.getUser());
        holder.date.setText(hm.getDatetime());
        holder.title.setText(hm.getTitle());
        holder.tvdesignation.setText(CommonValidation.getNonNullStringCustom(hm.getUsertype(),""));

        // A non-empty submitted date reveals the "Submitted by you on" line; an empty or missing
        // one hides it.
        final String submittedDate = CommonValidation.getNonNullStringCustom(hm.getStudent_submitted_date(), "");

        // The remaining-time text comes from DashCommon.getRemainingTime; on ParseException the
        // text view is left unchanged.
        try {
            holder.tvRemaining.setText(DashCommon.getRemainingTime(hm));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (submittedDate.equalsIgnoreCase("")){
            holder.detailDate.setVisibility(View.GONE);
        }else{
            holder.detailDate.setVisibility(View.VISIBLE);
            holder.detailDate.setText("Submitted by you on "+submittedDate);
        }


        // The comment heading is the teacher's name with "'s Comment"; with no name it reads just
        // "'s Comment".
        String comment = CommonValidation.getNonNullStringCustom(hm.getUser(), "")
                + "'s Comment";

        holder.teacherComment.setText(comment);

        // The video HTML is loaded even when empty; only the surrounding layout's visibility
        // depends on whether a link exists.
        final String video = CommonValidation.getNonNullStringCustom(hm.getVideoLink(), "");
        if (video.isEmpty()) {
            holder.itemView.findViewById(R.id.webviewvideolinklayout).setVisibility(View.GONE);
        } else {
            holder.itemView.findViewById(R.id.webviewvideolinklayout).setVisibility(View.VISIBLE);
        }
        // The web view client from AssignmentCommon is attached before loading, so it applies to
        // this load.
        AssignmentCommon.setWebViewClient(holder.webviewvideolink, context, video);
        holder.webviewvideolink.loadData(video, "text/html", "utf-8");

        // As with announcements, the description is only reachable through a dialog opened by
        // tapping the view.
        final String desc = CommonValidation.getNonNullStringCustom(hm.getDescription(), "");
        if (desc.isEmpty()) {
            holder.description.setVisibility(View.GONE);
        }else{
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonDialogs.showWebViewDialog(context,desc);
                }
            });
        }
        // The syllabus row appears only when a chapter name is present, and the shown text goes
        // through CommonValidation.setString.
        String chapter = CommonValidation.getNonNullStringCustom(hm.getChapter_name(), "");
        if (!chapter.isEmpty()) {
            holder.syllabus.setText(CommonValidation.setString(hm.getChapter_name()));
            holder.itemView.findViewById(R.id.layout_syllabus).setVisibility(View.VISIBLE);
        } else {
            holder.itemView.findViewById(R.id.layout_syllabus).setVisibility(View.GONE);
        }

        // Everything up to the due-date parse shares one try block; any exception stops the
        // remaining steps in it, so an unparsable due date leaves the month and day views
        // unchanged.
        try {
            String sub_status = AssignmentCommon.getHomeworkStatus(hm);
            // The due-date block is shown only while AssignmentCommon reports "Not Submitted";
            // every other status hides it.
            if (sub_status.equalsIgnoreCase("Not Submitted")) {
                holder.itemView.findViewById(R.id.datelayouts).setVisibility(View.VISIBLE);
            } else {
                holder.itemView.findViewById(R.id.datelayouts).setVisibility(View.GONE);
            }

            // The submission time is shown in the bundled digital-style font loaded from the app
            // assets.
            Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/digital-7.ttf");
            holder.tv_time.setTypeface(font);
            String time = CommonValidation.getNonNullStringCustom(hm.getSubTime(), "");
            holder.tv_time.setText(time);

            String date = CommonValidation.getNonNullStringCustom(hm.getSubDate(), "");
            // The due date is expected as day/month/year; it is split into the abbreviated month
            // name for tv_month and the two-digit day for duedate, in the default locale.
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
            Date date1 = format.parse(date);
            String month = new SimpleDateFormat("MMM").format(date1.getTime());
            String day = new SimpleDateFormat("dd").format(date1.getTime());
            holder.tv_month.setText(month);
            holder.duedate.setText(day);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Status "1" shows a green "Yes"; "0" and every other value show a red "No".
        String status = CommonValidation.setString(hm.getGetstatus());
        if (status.equalsIgnoreCase("0")) {
            holder.tv_status.setText("No");
            holder.tv_status.setTextColor(Color.parseColor("#DC3545"));
        } else if (status.equalsIgnoreCase("1")) {
            holder.tv_status.setText("Yes");
            holder.tv_status.setTextColor(Color.parseColor("#28A745"));
        } else {
            holder.tv_status.setText("No");
            holder.tv_status.setTextColor(Color.parseColor("#DC3545"));
        }

        // The teacher's picture is loaded at 70 by 70, and tapping it opens it in the profile
        // image dialog.
        final String actualimg = hm.getPic();
        CommonPicasso.showImageWithPicasso(context, holder.teacherpic, actualimg, 70, 70, CommonPicasso.user);
        holder.teacherpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.dialogViewProfileImage(context, actualimg);
            }
        });

        // "yes" in hideRating hides both rating views; otherwise each rating form appears only
        // when it has a non-zero value.
        if (CommonValidation.getNonNullStringCustom(hm.getHideRating(), "").equalsIgnoreCase("yes")) {
            holder.itemView.findViewById(R.id.ratingOnPointView).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.ratingOnStars).setVisibility(View.GONE);
        } else {
            String ratingOnPoint = CommonValidation.getNonNullStringCustom(hm.getRatingOnPoint(), "0");
            String rating = CommonValidation.getNonNullStringCustom(hm.getRating(), "0");
            // The point rating shows only when both the point setting and the given rating differ
            // from "0"; the text shown is the raw rating value.
            if (!ratingOnPoint.equalsIgnoreCase("0") &&
                    !rating.equalsIgnoreCase("0")) {
                holder.itemView.findViewById(R.id.ratingOnPointView).setVisibility(View.VISIBLE);
                holder.rating_point.setText(rating);
            } else {
                holder.itemView.findViewById(R.id.ratingOnPointView).setVisibility(View.GONE);
            }

            // Unparsable star settings fall back to 0 and hide the stars; for example
            // ratingOnStars "5" and star "3.5" give five read-only stars with three and a half
            // filled.
            int maxrate = 0;
            try {
                maxrate = Integer.parseInt(CommonValidation.getNonNullStringCustom(hm.getRatingOnStars(), "0"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            float startedRate = 0;
            try {
                startedRate = Float.parseFloat(CommonValidation.getNonNullStringCustom(hm.getStar(), "0"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (maxrate != 0 &&
                    startedRate != 0) {
                holder.itemView.findViewById(R.id.ratingOnStars).setVisibility(View.VISIBLE);
                holder.rating_bar.setNumStars(maxrate);
                holder.rating_bar.setRating(startedRate);
                holder.rating_bar.setIsIndicator(true);

            } else {
                holder.itemView.findViewById(R.id.ratingOnStars).setVisibility(View.GONE);
            }
        }

        // Shows the submission date and time separated by two spaces; missing parts become empty
        // strings.
        String submission_date = CommonValidation.getNonNullStringCustom(hm.getSubDate(), "");
        String submission_time = CommonValidation.getNonNullStringCustom(hm.getSubTime(), "");
        holder.tv_hw_submission.setText(submission_date + "  " + submission_time);

        // The teacher's remark is shown only when comments are not hidden and the remark is
        // non-empty.
        if (CommonValidation.getNonNullStringCustom(hm.getHideComments(), "").equalsIgnoreCase("yes")) {
            holder.tv_teachers_comment.setVisibility(View.GONE);
        } else {
            String remark = CommonValidation.getNonNullStringCustom(hm.getRemark(), "");
            if (remark.equalsIgnoreCase("")) {
                holder.tv_teachers_comment.setVisibility(View.GONE);
            } else {
                holder.tv_teachers_comment.setVisibility(View.VISIBLE);
                holder.tv_teachers_comment.setText(remark);
            }
        }

        // Reads the visibility values set by the rating and remark steps above, so this block must
        // stay after them: for a "Check" status the comment section appears only if at least one
        // of the three is visible.
        if (AssignmentCommon.getHomeworkStatus(hm).equalsIgnoreCase("Check")) {
            if (holder.itemView.findViewById(R.id.ratingOnPointView).getVisibility() != View.VISIBLE &&
                    holder.itemView.findViewById(R.id.ratingOnStars).getVisibility() != View.VISIBLE &&
                    holder.tv_teachers_comment.getVisibility() != View.VISIBLE
                    ) {
                holder.itemView.findViewById(R.id.teachers_comment_layout).setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.commentDivider).setVisibility(View.GONE);
            } else {
                holder.itemView.findViewById(R.id.teachers_comment_layout).setVisibility(View.VISIBLE);
                holder.itemView.findViewById(R.id.commentDivider).setVisibility(View.VISIBLE);
            }

        } else {
            holder.itemView.findViewById(R.id.commentDivider).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.teachers_comment_layout).setVisibility(View.GONE);
        }

        // The upload/attachment view is shown only when homework_submission is "yes"; its click
        // goes to onItemClickListener through the holder.
        if (CommonValidation.getNonNullStringCustom(hm.getHomework_submission(), "").equalsIgnoreCase("yes")) {
            holder.itemView.findViewById(R.id.addAttachmentView).setVisibility(View.VISIBLE);
        } else {
            holder.itemView.findViewById(R.id.addAttachmentView).setVisibility(View.GONE);
        }

        setSubmittedHomeworkIcon(holder.addAttachmentView, hm);

        setHomeworkStatus(holder.homework_status, hm);

        // Image attachments (png, jpg or jpeg, any case) are shown inline through Picasso with the
        // download and view buttons hidden; every other attachment goes through DownloadFile,
        // which drives those two buttons.
        String path=hm.getAttachmentLink();
        Filename filename=new Filename(path,'/','.');
        String extension=filename.extension();
        if (extension.equalsIgnoreCase("png")
                || extension.equalsIgnoreCase("jpg")
                || extension.equalsIgnoreCase("jpeg")) {
            holder.file_download.setVisibility(View.GONE);
            holder.file_view.setVisibility(View.GONE);
            holder.imageview.setVisibility(View.VISIBLE);
            CommonPicasso.showImageWithPicasso(context,holder.imageview,hm.getAttachmentLink(),70,70,CommonPicasso.user);
        }else{
            if (!CommonValidation.getNonNullStringCustom(hm.getAttachmentLink(), "").equalsIgnoreCase("")){
                holder.imageview.setVisibility(View.GONE);
            }else{
                holder.imageview.setVisibility(View.GONE);
            }

            DownloadFile downloadFile=new DownloadFile(context,hm.getAttachmentLink(),holder.file_download,holder.file_view);
            downloadFile.downloadOperation();
        }
    }


    /**
     * "Check" and "Submitted" both count as submitted and show an eye icon with "Submitted"; any
     * other status offers the upload icon and "Upload".
     */
    private void setSubmittedHomeworkIcon(TextView howework_status, AssignmentData hm) {
        String status = AssignmentCommon.getHomeworkStatus(hm);
        if (status.equalsIgnoreCase("Check") || status.equalsIgnoreCase("Submitted")) {
            howework_status.setCompoundDrawables(context.getResources().getDrawable(R.drawable.ic_eye), null, null, null);
            howework_status.setText("  Submitted   ");
        } else {
            howework_status.setCompoundDrawables(context.getResources().getDrawable(R.drawable.zm_mm_content_upload), null, null, null);
            howework_status.setText("   Upload  ");
        }
    }
    /**
     * "Check" gets a green double tick, "Submitted" a grey double tick, and every other status a
     * grey single tick.
     */
    private void setHomeworkStatus(ImageView homework_status, AssignmentData hm) {
        String status = AssignmentCommon.getHomeworkStatus(hm);
        if (status.equalsIgnoreCase("Check")) {
            homework_status.setImageResource(R.drawable.ic_double_check);
            Drawable wrappedDrawable = homework_status.getDrawable();
            // mutate gives this view its own drawable state before tinting, so tinting one card's
            // tick does not recolour other views using the same drawable resource.
            wrappedDrawable.mutate();
            wrappedDrawable.setTint(ContextCompat.getColor(context, R.color.green));
        } else if (status.equalsIgnoreCase("Submitted")) {
            homework_status.setImageResource(R.drawable.ic_double_check);
            Drawable wrappedDrawable = homework_status.getDrawable();
            wrappedDrawable.mutate();
            wrappedDrawable.setTint(ContextCompat.getColor(context, R.color.gray));
        } else if (status.equalsIgnoreCase("Not Submitted")) {
            homework_status.setImageResource(R.drawable.ic_check);
            Drawable wrappedDrawable = homework_status.getDrawable();
            wrappedDrawable.mutate();
            wrappedDrawable.setTint(ContextCompat.getColor(context, R.color.gray));
        } else {
            homework_status.setImageResource(R.drawable.ic_check);
            Drawable wrappedDrawable = homework_status.getDrawable();
            wrappedDrawable.mutate();
            wrappedDrawable.setTint(ContextCompat.getColor(context, R.color.gray));
        }
    }

    /**
     * The permission result is delivered to the Activity under PERMISSION_REQUEST_CODE; the
     * adapter does not retry the download afterwards, so the user has to tap again.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions((Activity) context, new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Binds a featured story card with author, HTML-stripped description, an image carousel and a
     * tap that opens the detailed story screen.
     */
    void setFeaturedStoryHolder(final StudentMainRecyclerViewAdapter.FeaturedStoryHolder holder) {
        final int pos = holder.getAbsoluteAdapterPosition();
        final StudentFeaturedStoryData model=data.get(pos).getFeaturedStoryModel();
        final String img = model.getImage();
        final String description = model.getDescription();
        holder.name.setText(model.getName());
        holder.timestamp.setText(model.getDatetime());
        holder.designation.setText(model.getUsertype());
        holder.tv_description.setText( CommonHTMLParser.getParsedHTML(description) );
        holder.tv_date.setText(model.getDate());
        holder.tv_title.setText(model.getTitle());
        CommonPicasso.showImageWithPicasso(context,holder.profilePic,model.getPic(),80,80,CommonPicasso.user);
        holder.profilePic.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CommonDialogs.dialogViewProfileImage(context,model.getPic());
            }
        });
        // The image field may separate entries with "|-|" or commas; both become commas and the
        // split trims surrounding spaces, so "a.jpg|-|b.jpg , c.jpg" gives three entries, and an
        // empty field gives one empty entry.
        List<String> imgs=  Arrays.asList(model.getImage().replace("|-|", ",").split("\\s*,\\s*"));
        holder.adapter = new DashImageAdapter(context, imgs);
        holder.recyclerView.setAdapter(holder.adapter);
        // The detail screen receives the story's fields under the short keys set here, so those
        // keys must match what StudentFeaturedStoryDetailedView reads.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = model.getStudentname();
                String clas = model.getClass_();
                String description = model.getDescription();
                Intent a = new Intent(context, StudentFeaturedStoryDetailedView.class);
                a.putExtra("n", name);
                a.putExtra("c", clas);
                a.putExtra("d", description);
                a.putExtra("p", img);
                a.putExtra("pro", model.getPic());
                a.putExtra("nam", model.getUser());
                a.putExtra("tim", model.getDatetime());
                a.putExtra("dat", model.getDate());
                a.putExtra("tit", model.getTitle());
                a.putExtra("id", model.getId());
                context.startActivity(a);
            }
        });
    }

    /**
     * Binds a notice card: author details, a description dialog on tap, and the attachment buttons
     * driven by setDownloader.
     */
    public void setNoticeHolder(final StudentMainRecyclerViewAdapter.NoticeHolder holder) {
        final int pos = holder.getAbsoluteAdapterPosition();
        final StudentNoticeData model=data.get(pos).getNoticeModel();

        holder.datetime.setText(model.getDatetime());
        holder.title.setText(model.getTitle());
        holder.teacherName.setText(model.getName());
        holder.designation.setText(model.getUsertype());
        CommonPicasso.showImageWithPicasso(context,holder.profilePic,model.getPic(),80,80,CommonPicasso.user);
        holder.profilePic.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CommonDialogs.dialogViewProfileImage(context,model.getPic());
            }
        });
        holder.description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.showWebViewDialog(context,model.getDescription());
            }
        });
        String filepath=model.getNoticeatt();
        setDownloader(filepath,holder.downloadFile,holder.viewFile);

    }

    /**
     * Downloads a notice attachment from the files host when online, naming it from the path's
     * file name and extension; offline it only shows the no-network toast.
     */
    private void attachmentOperation(NoticeHolder holder, String file_path) {
        if (CommonInternetChecker.isOnline(context)) {
            Filename filename = new Filename(file_path, '/', '.');
            String fileName = filename.filename() + "." + filename.extension();
            CommonSubdomain.getSubdomain(context);
            String bucketname= CommonSubdomain.getOnlyFirstNameOfSubdomain(context);
            String url="https://files.example/"+bucketname+"/"+file_path;
            download(url, fileName, holder);

        }else{
            CommonToast.noNetworkFound(context);
        }

    }

    /**
     * Queues a notice download into public Downloads with the user-type prefix from
     * getFileNamePreFix and toggles the notice's download and view buttons when it finishes.
     */
    private void download(String url, final String filename, final StudentMainRecyclerViewAdapter.NoticeHolder holder) {
        DashCommon dashCommon=new DashCommon(context);
        boolean permission=dashCommon.checkPermission();
        if (permission){
            Toast.makeText(context, "Look at the notification!", Toast.LENGTH_SHORT).show();
            Uri Download_Uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
            request.addRequestHeader("Referer", CommonSubdomain.getSubdomain(context)+"Web/");
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, getFileNamePreFix()+filename);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.allowScanningByMediaScanner();
            final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            final long enqueue = manager.enqueue(request);
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    //check if the broadcast message is for our enqueued download
                    if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                        // This receiver unregisters only when the broadcast's id equals this
                        // download's id, so broadcasts for other downloads leave it registered;
                        // the status query still runs for every broadcast.
                        if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == enqueue) {
                            StudentMainRecyclerViewAdapter.this.context.unregisterReceiver(this);
                        }
                        DownloadManager.Query query = new DownloadManager.Query();
                        query.setFilterById(enqueue);
                        Cursor c = manager.query(query);
                        if (c.moveToFirst()) {
                            int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                            // Success shows the view button; any other status keeps the download
                            // button for another attempt.
                            if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                                Toast.makeText(context, "Downloaded Successfully !", Toast.LENGTH_SHORT).show();
                                holder.viewFile.setVisibility(View.VISIBLE);
                                holder.downloadFile.setVisibility(View.GONE);
                            }else{
                                Toast.makeText(context, "Unsuccessfully !", Toast.LENGTH_SHORT).show();
                                holder.downloadFile.setVisibility(View.VISIBLE);
                                holder.viewFile.setVisibility(View.GONE);
                            }
                        }

                    }
                }
            };
            // to register broadcast for check adaptor is download complete or not
            context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }else{
            // request for permission
            requestPermission();
        }
    }

    /**
     * Student and Parent logins store files with prefix "2", every other user type with "1"; for a
     * parent a file named report.pdf is stored as 2report.pdf.
     */
    private String getFileNamePreFix() {
        UserDataSQLite userdataSQLiteHandler=new UserDataSQLite(context);
        String usertyp=userdataSQLiteHandler.getUsertype();
        String prefix="1";
        if (usertyp.equalsIgnoreCase("Student")
        || usertyp.equalsIgnoreCase("Parent")){
            prefix="2";
        }
        return prefix;
    }

    /**
     * Opens a downloaded notice file from Downloads by its prefixed name; lowercase image
     * extensions open in the in-app Webview in offline mode, other files go to an app chooser.
     */
    private void attachmentView(String file_path) {
        // The local file opens without a connection.
        Filename filename=new Filename(file_path,'/','.');
        String name = filename.filename();
        String extension = filename.extension();
        String fileName=name+"."+extension;
        File path = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS, getFileNamePreFix()+fileName);
        String myUrl = Uri.fromFile(path).toString();
        // The extension comparisons are case-sensitive, so an upper-case extension such as PNG
        // takes the chooser path.
        if (extension.equals("png") || extension.equals("gif") || extension.equals("jpg") || extension.equals("jpeg") || extension.equals("bmp")) {
            Intent intent = new Intent(context, Webview.class);
            intent.putExtra("ext", extension);
            intent.putExtra("url", myUrl);
            intent.putExtra("from", "loadOffline");
            context.startActivity(intent);
        } else {
            Intent intent_ = new Intent(Intent.ACTION_VIEW);
            intent_.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, "com.galrinix.milgrasp.student.fileprovider", path);
            intent_.setData(contentUri);
            Intent shareIntent = Intent.createChooser(intent_, "Choose an application to open with:");
            context.startActivity(shareIntent);
        }
    }

    /**
     * Binds an event card: dates, deadline, author, image carousel, share button, a "Mark As"
     * spinner for interest and calendar export, and a tap that opens the event details.
     */
    void setEventHolder(final EventsHolder holder) {
        final int pos = holder.getAbsoluteAdapterPosition();
        final StudentEventsData model=data.get(pos).getEventModel();
        final String profilePicFinal = model.getPic();

        holder.datefrom.setText(model.getFromdate());
        holder.dateto.setText(model.getTodate());
        holder.title.setText(model.getTitle());
        holder.deadline.setText(CommonValidation.getNonNullStringCustom(model.getPdeadline(),""));
        holder.name.setText(model.getName());
        holder.timestamp.setText(model.getDatetime());
        holder.designation.setText(model.getUsertype());
        CommonPicasso.showImageWithPicasso(context,holder.profilePic,profilePicFinal,80,80,CommonPicasso.user);
        holder.profilePic.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CommonDialogs.dialogViewProfileImage(context,profilePicFinal);
            }
        });
        // Same image-list split as featured stories: "|-|" and commas both separate entries.
        List<String> imgs=  Arrays.asList(model.getImage().replace("|-|", ",").split("\\s*,\\s*"));
        holder.adapter = new DashImageAdapter(context, imgs);
        holder.recyclerView.setAdapter(holder.adapter);

        holder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //SHARE EVENT DETAILS
                final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                        "Event");

                // The shared text lists title, HTML-stripped description, class, date range and
                // deadline ("N/A" when missing), then the school subdomain URL.
                intent.putExtra(android.content.Intent.EXTRA_TEXT, "\n\nTitle : " + model.getTitle()
                        + "\n\nDescription : " + CommonHTMLParser.getParsedHTML(model.getDescription())
                        + "\n\nClass : " + model.getForclass()
                        +"\n\nDate : "+model.getFromdate()+" to "+model.getTodate()
                        + "\n\nDeadline : " + CommonValidation.getNonNullStringCustom(model.getPdeadline(),"N/A")

                        + "\n\nFor more click here to visit " + CommonSubdomain.getSubdomain(context));
                context.startActivity(Intent.createChooser(intent, "Share via"));
            }
        });
        //WORK WITH MARK AS SPINNER
        List<String> spinnerList=new ArrayList<>();
        spinnerList.add("Mark As");
        spinnerList.add("Interested");
        spinnerList.add("Not Interested");
        spinnerList.add("Add to Calendar");
        // The current choice is found by a substring check of the viewer's name in the interested
        // and not-interested strings, interested first; the text match means a name that appears
        // inside another listed name also matches.
        String status="";
        if (model.getIntrested().contains(name)) status="Interested";
        else if (model.getNotintrested().contains(name)) status="Not Interested";
        // The resolved status is passed so the spinner can start on it; an empty status leaves it
        // to CommonSpinner.
        CommonSpinner.populateSpinner(context,spinnerList,holder.spinner,"edit",status);
        final String finalStatus = status;
        holder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner reports its initial selection once it is laid out, so ignoring the
                // placeholder and the already-current status keeps that first callback from
                // sending a request or opening the calendar.
                if (!parent.getSelectedItem().equals("Mark As")){
                    if (!parent.getSelectedItem().equals(finalStatus)){
                        if (parent.getSelectedItem().equals("Interested")) {
                            markInterested(holder, model);//request - id, username
                        }else if (parent.getSelectedItem().equals("Not Interested")){
                            markNotInterested(holder, model);
                        }else{
                            // Builds a calendar insert intent; begin and end are 10:00 on the
                            // event's from and to dates in dd/MM/yyyy form, with seconds and
                            // milliseconds carried over from the current time.
                            Intent calIntent = new Intent(Intent.ACTION_EDIT);
                            calIntent.setType("vnd.android.cursor.item/event");

                            //for begin time
                            Date startDate = null;
                            final String startdate=model.getFromdate();
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                            try {
                                startDate= sdf.parse(startdate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                                // An unparsable start or end date ends the handler without opening
                                // the calendar and without any message to the user.
                                return;
                            }
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(startDate);
                            // Only day, month, year, hour and minute are copied into a fresh
                            // Calendar, so the event starts at 10:00 device time on the parsed
                            // day.
                            Calendar calendar_begin_time= Calendar.getInstance();
                            calendar_begin_time.set(Calendar.DAY_OF_MONTH,cal.get(Calendar.DAY_OF_MONTH));
                            calendar_begin_time.set(Calendar.MONTH,cal.get(Calendar.MONTH));
                            calendar_begin_time.set(Calendar.YEAR,cal.get(Calendar.YEAR));
                            calendar_begin_time.set(Calendar.HOUR_OF_DAY, 10);
                            calendar_begin_time.set(Calendar.MINUTE, 00);
                            calIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendar_begin_time.getTime().getTime());

                            //for end time
                            Date endDate = null;
                            final String enddate=model.getTodate();
                            sdf = new SimpleDateFormat("dd/MM/yyyy");
                            try {
                                endDate= sdf.parse(enddate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                                return;
                            }
                            cal = Calendar.getInstance();
                            cal.setTime(endDate);
                            Calendar calendar_end_time= Calendar.getInstance();
                            calendar_end_time.set(Calendar.DAY_OF_MONTH,cal.get(Calendar.DAY_OF_MONTH));
                            calendar_end_time.set(Calendar.MONTH,cal.get(Calendar.MONTH));
                            calendar_end_time.set(Calendar.YEAR,cal.get(Calendar.YEAR));
                            calendar_end_time.set(Calendar.HOUR_OF_DAY, 10);
                            calendar_end_time.set(Calendar.MINUTE, 00);
                            calIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calendar_end_time.getTime().getTime());
                            calIntent.putExtra(CalendarContract.Events.TITLE, model.getTitle());
                            // The calendar description is the raw event description followed by
                            // the HTML-stripped deadline.
                            calIntent.putExtra(CalendarContract.Events.DESCRIPTION, model.getDescription()+"\n\nDeadline - "+CommonHTMLParser.getParsedHTML(model.getPdeadline()));
                            calIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, "");
                            StudentMainRecyclerViewAdapter.this.context.startActivity(calIntent);
                        }
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The details screen receives every event field, including the interested and
        // not-interested lists, under three-letter keys that StudentEventDetailedView must read
        // under the same names.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title = model.getTitle();
                String from = model.getFromdate();
                String to = model.getTodate();
                String classt = model.getForclass();
                String description = model.getDescription();
                String deadline = model.getPdeadline();
                String pic = model.getImage();
                String id = model.getId();
                String intrested = model.getIntrested();
                String notintrested = model.getNotintrested();
                String upi = model.getPic();
                String use = model.getUser();
                String nam = model.getName();
                String dat = model.getDatetime();
                Intent a = new Intent(context, StudentEventDetailedView.class);
                a.putExtra("tit", title);
                a.putExtra("fro", from);
                a.putExtra("tod", to);
                a.putExtra("cla", classt);
                a.putExtra("des", description);
                a.putExtra("dea", deadline);
                a.putExtra("pic", pic);
                a.putExtra("idd", id);
                a.putExtra("int", intrested);
                a.putExtra("nin", notintrested);
                a.putExtra("upi", upi);
                a.putExtra("use", use);
                a.putExtra("nam", nam);
                a.putExtra("dat", dat);
                context.startActivity(a);
            }
        });
    }

    /**
     * Posts the event id and the resolved name to the server's updatenotintrested endpoint under a
     * non-cancellable progress dialog; a JSON response with error false brings a success toast,
     * and the card itself is not changed here.
     */
    public void markNotInterested(final EventsHolder holder, final StudentEventsData model){
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Marking Not Interested ...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        StringRequest postRequest = new StringRequest(Request.Method.POST, burl+ AppConfig.rest_api_common+"updatenotintrested/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", "Spinner Response: " + response);

                        progressDialog.dismiss();
                        try {
                            // The dialog is dismissed before parsing, so a malformed response only
                            // logs the JSONException and leaves the screen usable.
                            JSONObject jsonObject = new JSONObject(response);
                            boolean error = jsonObject.getBoolean("error");
                            if (!error) {
                                Toast.makeText(StudentMainRecyclerViewAdapter.this.context,"Marked Not Interested successfully !",Toast.LENGTH_SHORT).show();
                            } else {
                                String error_msg = jsonObject.getString("error_msg");
                                Log.d("Spinnner", "" + StudentMainRecyclerViewAdapter.this.context);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures are logged and close the dialog; the spinner keeps the
                        // choice the user made.
                        Log.e("Volley Error","Spinner Error: "+ error.getMessage());
                        progressDialog.dismiss();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                // Volley sends these as form fields; username is the constructor's name, which for
                // a parent login is the selected child's name.
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);//1
                params.put("id", model.getId());//2
                params.put("username", name);//3
                return params;
            }
        };
        VolleySingleton.getInstance(context).addToRequestQueue(postRequest, REQUEST_TAG);
    }

    /**
     * Mirror of markNotInterested against the updateintrested endpoint, with its own progress text
     * and success toast.
     */
    public void markInterested(final EventsHolder holder,final StudentEventsData model){
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Marking Interested ...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        StringRequest postRequest = new StringRequest(Request.Method.POST, burl+AppConfig.rest_api_common+"updateintrested/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", "Spinner Response: " + response);

                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean error = jsonObject.getBoolean("error");
                            if (!error) {
                                Toast.makeText(StudentMainRecyclerViewAdapter.this.context,"Marked Interested successfully !",Toast.LENGTH_SHORT).show();
                            } else {
                                String error_msg = jsonObject.getString("error_msg");
                                Log.d("Spinnner", "" + StudentMainRecyclerViewAdapter.this.context);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Volley Error","Spinner Error: "+ error.getMessage());
                        progressDialog.dismiss();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);//1
                params.put("id", model.getId());//2
                params.put("username", name);//3
                return params;
            }
        };
        VolleySingleton.getInstance(context).addToRequestQueue(postRequest, REQUEST_TAG);
    }

    /**
     * Binds a notes card: attachment buttons through setDownloader, subject with optional group,
     * author details, picture and a description dialog.
     */
    void setNotesHolder(final StudentMainRecyclerViewAdapter.NotesHolder holder) {
        final int pos = holder.getAbsoluteAdapterPosition();
        final StudentNotesData model=data.get(pos).getNotesModel();
        setDownloader(model.getPdfimg(),holder.fabdownload,holder.fab_view);

        // A missing group flag defaults to "0"; notes put the group name first with the subject in
        // parentheses, the reverse of the assignment card.
        final String Ingroup = CommonValidation.getNonNullStringCustom(model.getIsgroup(),"0");
        final String groupName = CommonValidation.getNonNullStringCustom(model.getGroupName(),"");
        final String sub = CommonValidation.getNonNullStringCustom(model.getSubject(),"");
        if (Ingroup.contains("1")) {

            holder.subject.setText(groupName + " (" + sub + ")");
        } else {
            holder.subject.setText(sub);
        }
        holder.title.setText(model.getNotesName());
        holder.usertype.setText(model.getUsertype());
        holder.datetime.setText(model.getDatetime());
        holder.name.setText(model.getUser());
        // The teacher picture uses a larger 120 by 120 load with CommonPicasso.bigimage.
        CommonPicasso.showImageWithPicasso(context,holder.teacherpic,model.getPic(),120,120,CommonPicasso.bigimage);
        holder.teacherpic.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CommonDialogs.dialogViewProfileImage(context,model.getPic());
            }
        });
        //hide description view when no data available
        if (!model.getDescription().equals("")) {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonDialogs.showWebViewDialog(context,model.getDescription());
                }
            });
        } else {
            holder.description.setVisibility(View.GONE);
        }

    }



    /**
     * Queues a notes download into Downloads with a fixed "2" prefix and toggles the card's
     * download and view buttons when it finishes.
     */
    public void downloadNotes(String url, final String filename, final StudentMainRecyclerViewAdapter.NotesHolder holder){
        DashCommon dashCommon=new DashCommon(context);
        boolean permission=dashCommon.checkPermission();
        if (permission){
            Toast.makeText(context, "Look at the notification!", Toast.LENGTH_SHORT).show();
            Uri Download_Uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
            request.addRequestHeader("Referer", CommonSubdomain.getSubdomain(context)+"Web/");
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,  "2"+filename);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.allowScanningByMediaScanner();
            final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            final long enqueue = manager.enqueue(request);
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The whole receiver body sits in a try block, so a failed query or a receiver
                    // that is already unregistered only prints a stack trace.
                    try {
                        //check if the broadcast message is for our enqueued download
                        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                            // As in the notice download, the receiver unregisters itself only for
                            // the broadcast carrying this download's id.
                            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == enqueue) {
                                StudentMainRecyclerViewAdapter.this.context.unregisterReceiver(this);
                            }
                            DownloadManager.Query query = new DownloadManager.Query();
                            query.setFilterById(enqueue);
                            Cursor c = manager.query(query);
                            if (c.moveToFirst()) {
                                int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                                if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                                    Toast.makeText(context, "Downloaded Successfully !", Toast.LENGTH_SHORT).show();
                                    holder.fabdownload.setVisibility(View.GONE);
                                    holder.fab_view.setVisibility(View.VISIBLE);
                                }else{
                                    Toast.makeText(context, "Unsuccessfully !", Toast.LENGTH_SHORT).show();
                                    holder.fabdownload.setVisibility(View.GONE);
                                    holder.fab_view.setVisibility(View.GONE);
                                }

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // to register broadcast for check adaptor is download complete or not
            context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }else{
            // request for permission
            requestPermission();
        }

    }

    /**
     * Binds a homework card: subject with optional group, teacher, dates, a description dialog,
     * attachment buttons and the teacher picture.
     */
    void setHomeworkHolder(final StudentMainRecyclerViewAdapter.HomeworkHolder holder) {
        final int pos = holder.getAbsoluteAdapterPosition();
        final HomeWorkData model=data.get(pos).getHomeworkModel();
        //to check group class is true or false
        final String ingroup = CommonValidation.getNonNullStringCustom(model.getIsgroup(),"");
        if (ingroup.contains("1")) {
            holder.tv_subject.setText(model.getGroupName() + " (" + model.getSubject() + ")");
        } else {
            holder.tv_subject.setText(model.getSubject());
        }
        holder.teacher_name.setText(model.getUser());
        holder.date.setText(model.getDatetime());
        holder.title.setText(model.getTitle());
        holder.tvViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.showWebViewDialog(context,model.getDescription());
            }
        });

        // The submission-date row is hidden when CommonValidation.setString yields "N/A" for the
        // date; the date text is set either way.
        if (CommonValidation.setString(model.getSubDate()).equals("N/A")){
            holder.itemView.findViewById(R.id.layout_sub_date).setVisibility(View.GONE);
        } else {
            holder.itemView.findViewById(R.id.layout_sub_date).setVisibility(View.VISIBLE);
        }
        holder.duedate.setText(model.getSubDate());
        String status = CommonValidation.setString(model.getStatus());

        if (status.equalsIgnoreCase("0")) {

        }else if (status.equalsIgnoreCase("1")) {

        }
        final String actualimg = model.getPic();

        String cloud_url=model.getPdfimg();
        // The homework attachment's download and view buttons are driven by CommonDownload through
        // setDownloader.
        setDownloader(cloud_url,holder.btnDownload,holder.btnView);

        CommonPicasso.showImageWithPicasso(context,holder.teacherpic,actualimg,70,70,CommonPicasso.user);
        holder.teacherpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.dialogViewProfileImage(context,actualimg);
            }
        });

    }

    /**
     * Queues a homework attachment download with a fixed "2" prefix and swaps the download and
     * view buttons on completion; without permission it only asks for it.
     */
    public void download(String url, final String filename, final StudentMainRecyclerViewAdapter.HomeworkHolder holder){
        DashCommon dashCommon=new DashCommon(context);
        boolean permission=dashCommon.checkPermission();
        if (permission){
            Toast.makeText(context, "Look at the notification!", Toast.LENGTH_SHORT).show();
            Uri Download_Uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
            request.addRequestHeader("Referer",  CommonSubdomain.getSubdomain(context)+"Web/");
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,  "2"+filename);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.allowScanningByMediaScanner();
            final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            final long enqueue = manager.enqueue(request);
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    //check if the broadcast message is for our enqueued download
                    if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                        // Unregisters on the broadcast carrying this download's id; broadcasts for
                        // other downloads still run the status query below.
                        if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == enqueue) {
                            StudentMainRecyclerViewAdapter.this.context.unregisterReceiver(this);
                        }
                        DownloadManager.Query query = new DownloadManager.Query();
                        query.setFilterById(enqueue);
                        Cursor c = manager.query(query);
                        if (c.moveToFirst()) {
                            int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                            if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                                Toast.makeText(context, "Homework Downloaded Successfully !", Toast.LENGTH_SHORT).show();
                                holder.btnView.setVisibility(View.VISIBLE);
                                holder.btnDownload.setVisibility(View.GONE);
                            }else{
                                Toast.makeText(context, "Unsuccessfully !", Toast.LENGTH_SHORT).show();
                                holder.btnDownload.setVisibility(View.VISIBLE);
                                holder.btnView.setVisibility(View.GONE);
                            }
                        }

                    }
                }
            };
            // to register broadcast for check adaptor is download complete or not
            context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }else{
            // request for permission
            requestPermission();
        }

    }

    /**
     * Builds the files-host URL for a homework attachment and downloads it when online; offline it
     * only shows the no-network toast.
     */
    public void attachmentOperation(HomeworkHolder holder, String path) {
        if (CommonInternetChecker.isOnline(context)) {
            Filename filename=new Filename(path,'/','.');
            String fileName =filename.filename()+"."+filename.extension();
            CommonSubdomain.getSubdomain (context);
            String bucketname=CommonSubdomain.getOnlyFirstNameOfSubdomain(context);
            String url="https://files.example/"
                    +bucketname
                    +"/"+path;
            download(url,fileName, holder);
        } else {
            CommonToast.noNetworkFound(context);
        }
    }

    /**
     * Opens a downloaded homework file stored with the "2" prefix; images and PDFs go to the
     * in-app Webview in offline mode, other types to an app chooser through the FileProvider.
     */
    public void attachmentViewHomework(String path) {
        // The local file opens without a connection.
        Filename filename=new Filename(path,'/','.');
        String extension = filename.extension();
        String fileName=filename.filename()+"."+filename.extension();
        File file = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS, "2"+fileName);
        String myUrl = Uri.fromFile(file).toString();
        // The image extensions are matched case-sensitively, while pdf matches in any case.
        if (extension.equals("png") || extension.equals("gif") || extension.equals("jpg") || extension.equals("jpeg") || extension.equals("bmp")
                || extension.equalsIgnoreCase("pdf")) {
            Intent intent = new Intent(context, Webview.class);
            intent.putExtra("ext", extension);
            intent.putExtra("url", myUrl);
            intent.putExtra("from", "loadOffline");
            context.startActivity(intent);
        } else {
            Intent intent_ = new Intent(Intent.ACTION_VIEW);
            intent_.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, "com.galrinix.milgrasp.student.fileprovider", file);
            intent_.setData(contentUri);
            Intent shareIntent = Intent.createChooser(intent_, "Choose an application to open with:");
            context.startActivity(shareIntent);
        }
    }

    /**
     * View references for the homework card; btnDownload and btnView are the pair handed to
     * setDownloader.
     */
    class HomeworkHolder extends RecyclerView.ViewHolder {
        ImageView addAttachment;
        private final TextView tv_subject;
        private final RelativeLayout subject_bg;
        private final TextView teacher_name;
        private final TextView date;
        private final TextView title;
        WebView webView;
        private final TextView duedate;
        private final TextView tvViewMore;
        ImageView teacherpic;
        private final TextView isreminderset;
        private final TextView tv_status;
        TextView btnDownload;
        TextView btnView;

        public HomeworkHolder(View itemView) {
            super(itemView);
            this.tv_subject = (TextView) itemView.findViewById(R.id.tv_subject);
            this.subject_bg = (RelativeLayout) itemView.findViewById(R.id.subject_bg);
            this.teacher_name = (TextView) itemView.findViewById(R.id.teachername);
            this.date = (TextView) itemView.findViewById(R.id.date);
            this.title = (TextView) itemView.findViewById(R.id.title);
            this.webView = itemView.findViewById(R.id.webView);
            this.duedate = (TextView) itemView.findViewById(R.id.duedate);
            this.tvViewMore = (TextView) itemView.findViewById(R.id.tv_viewmore);
            this.teacherpic = (ImageView) itemView.findViewById(R.id.teacherpic);
            this.isreminderset = (TextView) itemView.findViewById(R.id.isreminderset);
            this.tv_status = (TextView) itemView.findViewById(R.id.status);
            this.btnDownload = itemView.findViewById(R.id.fab_download);
            this.btnView = itemView.findViewById(R.id.fab_view);
        }
    }

    /**
     * View references for the notes card; fabview and fab_view are both bound to fab_view, and
     * setNotesHolder uses fab_view.
     */
    class NotesHolder extends RecyclerView.ViewHolder {
        private final TextView usertype;
        private final TextView datetime;
        private TextView subject;
        private final TextView title;
        private final TextView name;
        private final TextView description;
        TextView fabdownload;
        TextView fabview;
        CircleImageView teacherpic;
        TextView fab_view;

        public NotesHolder(View itemView) {
            super(itemView);
            this.usertype = (TextView) itemView.findViewById(R.id.usertype);
            this.datetime = (TextView) itemView.findViewById(R.id.datetime);
            this.subject = (TextView) itemView.findViewById(R.id.subject);
            this.subject = (TextView) itemView.findViewById(R.id.subject);
            this.title = (TextView) itemView.findViewById(R.id.title);
            this.name = (TextView) itemView.findViewById(R.id.name);
            this.description = (TextView) itemView.findViewById(R.id.description);
            this.fabdownload = (TextView) itemView.findViewById(R.id.fab_download);
            this.fabview = (TextView) itemView.findViewById(R.id.fab_view);
            this.teacherpic = itemView.findViewById(R.id.teacherpic);
            this.fab_view=itemView.findViewById(R.id.fab_view);
        }
    }

    /**
     * View references for the notice card; downloadFile and viewFile are the pair handed to
     * setDownloader and toggled by the notice download receiver.
     */
    class NoticeHolder extends RecyclerView.ViewHolder {

        CircleImageView profilePic;
        TextView teacherName;
        TextView datetime;
        TextView designation;
        TextView title;
        TextView description;
        TextView downloadFile;
        TextView viewFile;

        public NoticeHolder(View itemView) {
            super(itemView);
            this.profilePic = itemView.findViewById(R.id.teacherpic);
            this.teacherName = itemView.findViewById(R.id.teachername);
            this.datetime = itemView.findViewById(R.id.date);
            this.designation = itemView.findViewById(R.id.tvdesignation);
            this.title = itemView.findViewById(R.id.tv_title);
            this.description = itemView.findViewById(R.id.tv_description);
            this.downloadFile = itemView.findViewById(R.id.file_download);
            this.viewFile = itemView.findViewById(R.id.view_download_file);
        }
    }

    /**
     * Listens to its own seek bar so that user drags seek the shared player and the elapsed-time
     * text follows the bar.
     */
    class AnnouncementHolder extends RecyclerView.ViewHolder implements SeekBar.OnSeekBarChangeListener {
        LinearLayout grade_card;
        SeekBar seekbar;
        ImageView play_audio;
        SeekBar sbProgress;
        TextView title, description,datetime, added_by;
        ImageView fab_nofile;
        TextView fab_view;
        TextView fabdownload ,text_play_dur;
        ImageView download_audio,fab_audio_nofile;
        LinearLayout audio_lay;
        ImageView viewClass;
        WebView webView;
        ImageView ic_showDesignation, editicon,profilePic;

        AnnouncementHolder(View itemView) {
            super(itemView);
            play_audio=(ImageView)itemView.findViewById(R.id.play_audio);
            // The seek bar starts disabled and is only enabled by updatePlayingView, so a user can
            // drag it only on the row that owns the player.
            sbProgress=(SeekBar)itemView.findViewById(R.id.seekbar);
            sbProgress.setEnabled(false);
            sbProgress.setOnSeekBarChangeListener(this);

            title = (TextView) itemView.findViewById(R.id.title);
            description = (TextView) itemView.findViewById(R.id.description);
            datetime = (TextView) itemView.findViewById(R.id.datetime);
            added_by = (TextView) itemView.findViewById(R.id.added_by);
            fab_nofile = (ImageView) itemView.findViewById(R.id.fab_nofile);
            fab_view = (TextView) itemView.findViewById(R.id.fab_view);
            fabdownload = (TextView) itemView.findViewById(R.id.fab_download);
            download_audio = itemView.findViewById(R.id.download_audio);
            fab_audio_nofile = itemView.findViewById(R.id.fab_audio_nofile);
            audio_lay = itemView.findViewById(R.id.audio_lay);
            viewClass = itemView.findViewById(R.id.viewClass);
            webView = itemView.findViewById(R.id.webView);
            ic_showDesignation = itemView.findViewById(R.id.ic_showDesignation);
            editicon = itemView.findViewById(R.id.three_dot_admin_notice);
            profilePic = itemView.findViewById(R.id.profilePic);
            text_play_dur=itemView.findViewById(R.id.text_play_dur);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags seek the player; progress set by the refresh loop arrives with
            // fromUser false and does not seek.
            if (fromUser){
                mediaPlayer.seekTo(progress);
            }
            // Progress is in milliseconds, so the leading digits before the last three are whole
            // seconds: 65432 has five digits and passes "65" to DashCommon.converttotime.
            String str=String.valueOf(seekBar.getProgress());

            // Progress below 1000 ms (three digits or fewer) or of eight digits or more matches no
            // branch, so the time text is left as it was.
            if (str.length()==4){
                String top=str.substring(0,1);
                DashCommon.converttotime(top,text_play_dur);
            }else  if (str.length()==5){
                String top=str.substring(0,2);
                DashCommon.converttotime(top,text_play_dur);
            }else  if (str.length()==6){
                String top=str.substring(0,3);
                DashCommon.converttotime(top,text_play_dur);
            }else  if (str.length()==7){
                String top=str.substring(0,4);
                DashCommon.converttotime(top,text_play_dur);
            }

            double x = (double) progress / (double) seekBar.getMax();
            int off = seekBar.getThumbOffset();
            int pos = (int) Math.round(x * (seekBar.getWidth() - 2 * off));
            int len =(this.text_play_dur.getWidth());
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    /**
     * Featured story view references, with the image carousel set up as a fixed-size horizontal
     * list in the constructor.
     */
    private class FeaturedStoryHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView feedImage, profilePic, edit, share;
        public TextView name, timestamp, designation, tv_description,tv_date,tv_title;
        DashImageAdapter adapter;
        RecyclerView recyclerView;
        LinearLayout dotsLayout;
        LinearLayoutManager layoutManager;

        public FeaturedStoryHolder(View itemView) {
            super(itemView);
            this.itemView.setClickable(true);
            title = (TextView) itemView.findViewById(R.id.title);
            tv_description = (TextView) itemView.findViewById(R.id.tv_description);
            designation = (TextView) itemView.findViewById(R.id.tvdesignation);
            feedImage = (ImageView) itemView.findViewById(R.id.image);
            profilePic = (ImageView) itemView.findViewById(R.id.teacherpic);
            name = (TextView) itemView.findViewById(R.id.teachername);
            timestamp = (TextView) itemView.findViewById(R.id.date);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            dotsLayout = (LinearLayout) itemView.findViewById(R.id.layoutDots);

            // The constructor's reverse flag is overridden right after, so the carousel runs left
            // to right.
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
            layoutManager.setReverseLayout(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);
        }
    }

    /**
     * Holds only the date label that onBindViewHolder fills with the page date, "Today" or
     * "Yesterday".
     */
    class PageDateHolder extends RecyclerView.ViewHolder{
        TextView tvPageDate;

        public PageDateHolder(@NonNull View itemView) {
            super(itemView);
            tvPageDate=itemView.findViewById(R.id.tv_date);

        }
    }

    /**
     * Assignment card holder, public because OnItemClickListener hands it to outside code; the
     * view code fixes its accent colour and is reported with attachment clicks.
     */
    public class AssignmentHolder extends RecyclerView.ViewHolder {
        private TextView tv_subject;
        private TextView tvRemaining,tvLabel;
        private LinearLayout subject_bg;
        private TextView teacher_name;
        private TextView date;
        TextView description;
        private TextView title;
        WebView webView;
        private TextView duedate;
        ImageView teacherpic;
        private TextView isreminderset;
        private TextView tv_status;
        Button btnDownload;
        private TextView syllabus;
        TextView addAttachmentView;
        RatingBar rating_bar;
        private TextView rating_point;
        private TextView tv_teachers_comment;
        private TextView tv_hw_submission;
        TextView progressbarPer;
        TextView file_download;
        TextView file_view;
        WebView webviewvideolink;
        private TextView tv_time;
        private TextView tvdesignation;
        ImageView homework_status;
        private TextView tv_month;
        private TextView img_start_btn, detailDate;
        private TextView teacherComment;
        ImageView imageview;

        public AssignmentHolder(View itemView, int Viewid) {
            super(itemView);
            this.tv_subject = (TextView) itemView.findViewById(R.id.tv_subject);
            this.tvLabel = (TextView) itemView.findViewById(R.id.tv_label);
            this.tvRemaining = (TextView) itemView.findViewById(R.id.tv_remaining);
            this.subject_bg = (LinearLayout) itemView.findViewById(R.id.subject_bg);
            this.teacher_name = (TextView) itemView.findViewById(R.id.teachername);
            this.date = (TextView) itemView.findViewById(R.id.date);
            this.description = (TextView) itemView.findViewById(R.id.description);
            this.title = (TextView) itemView.findViewById(R.id.title);
            this.webView = itemView.findViewById(R.id.webView);
            this.duedate = (TextView) itemView.findViewById(R.id.duedate);
            this.teacherpic = (ImageView) itemView.findViewById(R.id.teacherpic);
            this.isreminderset = (TextView) itemView.findViewById(R.id.isreminderset);
            this.tv_status = (TextView) itemView.findViewById(R.id.status);
            this.btnDownload = itemView.findViewById(R.id.btnDownload);
            this.syllabus = (TextView) itemView.findViewById(R.id.syllabus);
            this.addAttachmentView = itemView.findViewById(R.id.addAttachmentView);
            this.rating_bar = itemView.findViewById(R.id.rating_bar);
            rating_point = (TextView) itemView.findViewById(R.id.rating_point);
            this.tv_teachers_comment = (TextView) itemView.findViewById(R.id.teachers_comment);
            this.tv_hw_submission = (TextView) itemView.findViewById(R.id.hw_submission);
            this.progressbarPer = itemView.findViewById(R.id.progressbarPer);
            this.file_download = itemView.findViewById(R.id.download_file);
            this.file_view = itemView.findViewById(R.id.view_file);
            this.webviewvideolink = itemView.findViewById(R.id.webviewvideolink);
            this.tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            this.tvdesignation = (TextView) itemView.findViewById(R.id.tvdesignation);
            this.homework_status = (ImageView) itemView.findViewById(R.id.homework_status);
            this.tv_month = (TextView) itemView.findViewById(R.id.tv_month);
            img_start_btn = itemView.findViewById(R.id.img_start_btn);
            detailDate = itemView.findViewById(R.id.detailDate);
            teacherComment = itemView.findViewById(R.id.teacherComment);
            imageview = itemView.findViewById(R.id.imageview);


            // Code 333 colours the remaining-time, subject and label text orange, code 444 blue;
            // the colour is fixed when the holder is created.
            if (Viewid == 333) {
                tvRemaining.setTextColor( context.getResources().getColor(R.color.orange));
                tv_subject.setTextColor( context.getResources().getColor(R.color.orange));
                tvLabel.setTextColor(context.getResources().getColor(R.color.orange));



            }else if (Viewid == 444) {
                tvRemaining.setTextColor( context.getResources().getColor(R.color.blue));
                tv_subject.setTextColor( context.getResources().getColor(R.color.blue));
                tvLabel.setTextColor(context.getResources().getColor(R.color.blue));
            }


            // Reports the holder's current adapter position at click time, not the position it was
            // first bound to, along with the view code and the holder.
            this.addAttachmentView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    onItemClickListener.onItemClick(getAdapterPosition(),Viewid, AssignmentHolder.this);
                }
            });

        }
    }

    /**
     * View references for the class diary card; file_download and view_download_file are the pair
     * used by setDownload and setDownloader.
     */
    class ClassDiaryHolder extends RecyclerView.ViewHolder {

        TextView tv_subject;
        TextView teachername;
        TextView view_download_file;
        TextView file_download;
        TextView date;
        TextView title;
        TextView type;
        TextView Chapter;
        TextView Class_Work;
        TextView Description;
        CircleImageView teacherpic;
        Button btnDownload;
        TextView usesrtype;
        WebView video_View,video_View_description;

        public ClassDiaryHolder(View itemView) {
            super(itemView);
            this.tv_subject=(TextView)itemView.findViewById(R.id.tv_subject);
            this.teachername=(TextView)itemView.findViewById(R.id.teachername);
            this.view_download_file=(TextView)itemView.findViewById(R.id.view_download_file);
            this.file_download=(TextView)itemView.findViewById(R.id.file_download);
            this.date=(TextView)itemView.findViewById(R.id.date);
            this.title=(TextView)itemView.findViewById(R.id.title);
            this.type=(TextView)itemView.findViewById(R.id.type);
            this.Chapter=(TextView)itemView.findViewById(R.id.Chapter);
            this.Class_Work=(TextView)itemView.findViewById(R.id.Class_Work);
            this.Description=(TextView)itemView.findViewById(R.id.Description);
            this.teacherpic=(CircleImageView) itemView.findViewById(R.id.teacherpic);
            this.btnDownload=(Button)itemView.findViewById(R.id.btnDownload);
            this.usesrtype=(TextView)itemView.findViewById(R.id.usesrtype);
            this.video_View=(WebView) itemView.findViewById(R.id.video_View);
            this.video_View_description=(WebView) itemView.findViewById(R.id.video_View_description);


        }
    }

    /**
     * View references for the remark-calendar card filled by setRemarkCalendarHolder.
     */
    class RemarkCalendarHolder extends RecyclerView.ViewHolder {
        private TextView tv_user;
        private TextView tv_posted_by_usertype;
        private TextView tv_posted_by;
        private TextView tv_description;
        ImageView imageView;
        private TextView tv_date;
        private TextView calender_title;
        private RelativeLayout subject_bg;
        RelativeLayout ll;
        public RemarkCalendarHolder(View itemView) {
            super(itemView);
            tv_user = (TextView) itemView.findViewById(R.id.tv_user);
            tv_posted_by = (TextView) itemView.findViewById(R.id.tv_posted_by);
            tv_description = (TextView) itemView.findViewById(R.id.tv_description);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            calender_title = (TextView) itemView.findViewById(R.id.calender_title);
            ll = (RelativeLayout) itemView.findViewById(R.id.ll);
        }
    }

    /**
     * Vertical nested list titled "Fees Details"; its adapter is replaced on each bind.
     */
    class FeesHolder extends RecyclerView.ViewHolder {
        StudentDashFeesAdapter adapter;
        RecyclerView recyclerView;
        TextView cardTitle;
        public FeesHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerview);
            cardTitle = itemView.findViewById(R.id.tv_title);
            cardTitle.setVisibility(View.VISIBLE);
            cardTitle.setText("Fees Details");
            LinearLayoutManager manager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(manager);
        }
    }

    /**
     * Horizontal nested list titled with CommonFeature.food_menu for pantry items.
     */
    class PantryHolder extends RecyclerView.ViewHolder {
        StudentPantryDashAdapter adapter;
        RecyclerView recyclerView;
        TextView cardTitle;
        public PantryHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerview);
            cardTitle = itemView.findViewById(R.id.tv_title);
            cardTitle.setVisibility(View.VISIBLE);
            cardTitle.setText(CommonFeature.food_menu);
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(manager);
        }
    }

    /**
     * Vertical nested list titled "Time Table" for the day's class timetable.
     */
    class ClassTimeTableHolder extends RecyclerView.ViewHolder {
        StudentClassTTDashAdapter adapter;
        RecyclerView recyclerView;
        TextView cardTitle;
        public ClassTimeTableHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerview);
            cardTitle = itemView.findViewById(R.id.tv_title);
            cardTitle.setVisibility(View.VISIBLE);
            cardTitle.setText("Time Table");
            LinearLayoutManager manager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(manager);
        }
    }

    class ExamTimeTableHolder extends RecyclerView.ViewHolder {
        StudentDashExamTTAdapter adapter;
        RecyclerView recyclerView;
        TextView cardTitle;
        public ExamTimeTableHolder(View itemView) {
            super(itemView);
            // Marked not recyclable, so RecyclerView keeps this holder for its row instead of
            // reusing it for another exam-timetable row.
            setIsRecyclable(false);
            recyclerView = itemView.findViewById(R.id.recyclerview);
            cardTitle = itemView.findViewById(R.id.tv_title);
            cardTitle.setVisibility(View.VISIBLE);
            cardTitle.setText(CommonFeature.examtt);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(manager);
        }
    }

    /**
     * Vertical nested list titled with CommonFeature.annual_calendar.
     */
    class AnnualCalendarHolder extends RecyclerView.ViewHolder {
        StudentDashCalendarAdapter adapter;
        RecyclerView recyclerView;
        TextView cardTitle;
        public AnnualCalendarHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerview);
            cardTitle = itemView.findViewById(R.id.tv_title);
            cardTitle.setVisibility(View.VISIBLE);
            cardTitle.setText(CommonFeature.annual_calendar);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(manager);
        }
    }

    /**
     * Vertical nested list titled with CommonFeature.instant_meeting.
     */
    class InstantMeetingHolder extends RecyclerView.ViewHolder {
        StudentDashInstantMeetingAdapter adapter;
        RecyclerView recyclerView;
        TextView cardTitle;
        public InstantMeetingHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerview);
            cardTitle = itemView.findViewById(R.id.tv_title);
            cardTitle.setVisibility(View.VISIBLE);
            cardTitle.setText(CommonFeature.instant_meeting);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(manager);
        }
    }

    /**
     * Event card view references; the image carousel is a fixed-size horizontal list laid out left
     * to right, as in FeaturedStoryHolder.
     */
    class EventsHolder extends RecyclerView.ViewHolder {
        private final TextView datefrom;
        AppCompatSpinner spinner;
        private final TextView dateto;
        TextView title;
        private final TextView deadline;
        TextView description;
        TextView btnShare;
        RecyclerView recyclerView;
        DashImageAdapter adapter;
        TextView name, timestamp, designation;
        ImageView profilePic;

        public EventsHolder(View itemView) {
            super(itemView);
            this.datefrom = (TextView) itemView.findViewById(R.id.tv_event_date_from);
            this.spinner = itemView.findViewById(R.id.spinner1);
            this.dateto = (TextView) itemView.findViewById(R.id.tv_event_date_to);
            this.title = (TextView) itemView.findViewById(R.id.tv_event_title);
            this.deadline = (TextView) itemView.findViewById(R.id.tv_event_deadline);

            this.description = (TextView) itemView.findViewById(R.id.tv_event_description);
            this.btnShare = (TextView) itemView.findViewById(R.id.tv_share);
            recyclerView =  itemView.findViewById(R.id.recyclerView);
            this.name = itemView.findViewById(R.id.teachername);
            this.timestamp = itemView.findViewById(R.id.date);
            this.designation = itemView.findViewById(R.id.tvdesignation);
            this.profilePic = itemView.findViewById(R.id.teacherpic);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
            layoutManager.setReverseLayout(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);

        }
    }

   /**
    * Wires a download button and a view button to CommonDownload for one file URL; the callbacks
    * only change visibility and button text, and both views may be null.
    */
   private void setDownloader(String cloud_url, View btnDownload, View btnView){

       new CommonDownload(context)
                .setDownloadUrl(cloud_url)
                .setDownloadButton(btnDownload)
                .setViewButton(btnView)
                .setDownloadResponse(new CommonDownload.DownloadResponse() {
                    @Override
                    public void startDownload() {
                      // While downloading, the download button text becomes "Downloading.."
                      // without changing visibility.
                      setDownloadStatus(btnDownload,"Downloading..");
                    }

                    @Override
                    public void success() {
                        setNotNullView(btnDownload,View.GONE);
                        setNotNullView(btnView,View.VISIBLE);
                        setDownloadStatus(btnDownload,"View");
                    }

                    @Override
                    public void failure() {
                        setNotNullView(btnDownload,View.VISIBLE);
                        setNotNullView(btnView,View.GONE);
                        setDownloadStatus(btnDownload,"Unsuccessful");
                    }

                    // Status 1 shows "Download" with the view button hidden, 2 hides download and
                    // shows view, 3 hides both with "Unsuccessful"; any other code changes
                    // nothing.
                    @Override
                    public void status(int status) {
                        if (1 == status) {
                            setNotNullView(btnDownload,View.VISIBLE);
                            setNotNullView(btnView,View.GONE);
                            setDownloadStatus(btnDownload,"Download");
                        } else if (2 == status) {
                            setNotNullView(btnDownload,View.GONE);
                            setNotNullView(btnView,View.VISIBLE);
                            setDownloadStatus(btnDownload,"View");
                        } else if (3 == status) {
                            setNotNullView(btnDownload,View.GONE);
                            setNotNullView(btnView,View.GONE);
                            setDownloadStatus(btnDownload,"Unsuccessful");
                        }
                    }
                })
                .create();
    }

    /**
     * Button is a TextView subclass, so both branches set the text the same way; a null view is
     * ignored.
     */
    private void setDownloadStatus(View view, String msg) {
        if (view!=null) {
            if (view instanceof Button) {
                ((Button) view).setText(msg);
            } else if (view instanceof TextView){
                ((TextView) view).setText(msg);
            }
        }
    }

    /**
     * Lets the download callbacks run for layouts that lack one of the two buttons.
     */
    private void setNotNullView(View view, int visibility) {
        if (view!=null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Binds a class diary card: text fields with defaults, class work and description both as tap
     * dialogs and as embedded web views, the attachment buttons, and visibility of the subject and
     * chapter rows.
     */
    void setClassDiaryHolder(final ClassDiaryHolder holder) {
        final int pos = holder.getAbsoluteAdapterPosition();
        StudentClassDiaryModel model=data.get(pos).getClassDiaryModel();
        String subject = CommonValidation.getNonNullStringCustom(model.getSubject(),"");
        String teacherName = CommonValidation.getNonNullStringCustom(model.getName(),"NA");
        String datetime = CommonValidation.getNonNullStringCustom(model.getDatetime(),"NA");
        String title = CommonValidation.getNonNullStringCustom(model.getTitle(),"NA");
        CommonValidation.getNonNullStringCustom(model.get_class(),"NA");
        String type = CommonValidation.getNonNullStringCustom(model.getType(),"NA");
        String chapter = CommonValidation.getNonNullStringCustom(model.getChapterName(),"");
        CommonValidation.getNonNullStringCustom(model.getHomework(),"NA");
        CommonValidation.getNonNullStringCustom(model.getSubmissionDate(),"");
        String pic = CommonValidation.getNonNullStringCustom(model.getPic(),"NA");
        String teacherUsertype = CommonValidation.getNonNullStringCustom(model.getUsertype(),"NA");
        final String classWork = CommonValidation.getNonNullStringCustom(model.getClasswork(),"");
        final String description = CommonValidation.getNonNullStringCustom(model.getDescription(),"");
        String attachment = CommonValidation.getNonNullStringCustom(model.getAttachment(),"");
        String groupName = CommonValidation.getNonNullStringCustom(model.getGroup_name(),"NA");
        // The group name, when present, is appended in parentheses to the subject; "NA" means no
        // group.
        if (!groupName.equalsIgnoreCase("NA")) {
            holder.tv_subject.setText(subject + " (" + groupName + ")");
        } else {
            holder.tv_subject.setText(subject);
        }
        holder.teachername.setText(teacherName);
        holder.date.setText(datetime);
        holder.title.setText(title);
        holder.tv_subject.setText(subject);
        holder.type.setText(type);
        holder.Chapter.setText(chapter);
        holder.usesrtype.setText(teacherUsertype);
        // Class work and description are each passed to ClassDiaryCommon.setWebViewVideo for their
        // own web view, and the same text opens in a dialog on tap.
        ClassDiaryCommon.setWebViewVideo(holder.video_View, classWork, context);
        holder.Description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.showWebViewDialog(context,description);
            }
        });
        holder.Class_Work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.showWebViewDialog(context,classWork);
            }
        });
        ClassDiaryCommon.setWebViewVideo(holder.video_View_description, description, context);
        CommonPicasso.showImageWithPicasso(context,holder.teacherpic,pic,70,70,CommonPicasso.user);
        // setDownload handles only "./Upload" paths, and setDownloader is then run on the same two
        // views with the same path.
        setDownload(attachment,holder);
        setDownloader(attachment,holder.file_download,holder.view_download_file);
        // Subject and chapter rows hide for "general" entries and for empty values; any other type
        // with a value shows them.
        setVisibility(subject,holder,R.id.subject_layout,type);
        setVisibility(chapter,holder,R.id.chapter_layout,type);
    }

    /**
     * Acts only on paths that contain "./Upload"; for these it shows view or download depending on
     * whether the prefixed file exists in DashCommon.getDirectory and sets both click handlers.
     */
    public void setDownload(String path, final ClassDiaryHolder holder){
        if (path==null || path.equalsIgnoreCase("")
                || !path.contains("./Upload")) return;

        File file=new File(DashCommon.getDirectory(),getFileName(path,context));
        if (file.exists()){
            holder.file_download.setVisibility(View.GONE);
            holder.view_download_file.setVisibility(View.VISIBLE);

        }else {
            holder.file_download.setVisibility(View.VISIBLE);
            holder.view_download_file.setVisibility(View.GONE);
        }
        holder.file_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Downloading needs a connection; offline taps show a flash message instead.
                if (CommonInternetChecker.isOnline(context)) {
                    downloadAttachment(path,holder);

                } else {
                    CommonInternetChecker.showFlash(context, "No internet Connection");
                }
            }
        });

        holder.view_download_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Viewing requires external storage and the storage permission; without permission
                // it only asks, so the user must tap view again after granting.
                if (!DashCommon.isSDCardPresent()) {
                    CommonToast.showToast(context, "SD Card not found");
                } else {
                    if (!new DashCommon(context).checkPermission()) {
                        requestPermission();
                    } else {
                        attachmentViewClassDiary(path);
                    }
                }
            }

        });
    }

    /**
     * type must be non-null; the row for viewId is hidden for "general" entries (any case) or an
     * empty value and shown otherwise.
     */
    private void setVisibility(String value, ClassDiaryHolder holder, int viewId, String type) {
        if (type.equalsIgnoreCase("general")) {
            holder.itemView.findViewById(viewId).setVisibility(View.GONE);
        } else if (value.isEmpty()) {
            holder.itemView.findViewById(viewId).setVisibility(View.GONE);
        } else {
            holder.itemView.findViewById(viewId).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Queues a class diary attachment from DashCommon.getDownloadUrl into Downloads under
     * getFileName's prefixed name, then swaps the download and view buttons on completion; no
     * permission check happens here.
     */
    public void downloadAttachment(String path, final ClassDiaryHolder holder){
        Toast.makeText(context, "Look at the notification!", Toast.LENGTH_SHORT).show();
        Uri Download_Uri = Uri.parse(DashCommon.getDownloadUrl(path,context));
        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
        request.addRequestHeader("Referer", CommonSubdomain.getSubdomain(context) + "Web/");
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, getFileName(path,context));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.allowScanningByMediaScanner();
        final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        final long enqueue = manager.enqueue(request);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //check if the broadcast message is for our enqueued download
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(enqueue);
                    Cursor c = manager.query(query);
                    // Success shows the view button; any other status brings the download button
                    // back for another try.
                    if (c.moveToFirst()) {
                        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                            Toast.makeText(context, "Attachment Downloaded Successfully !", Toast.LENGTH_SHORT).show();
                            holder.file_download.setVisibility(View.GONE);
                            holder.view_download_file.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(context, "Unsuccessfully !", Toast.LENGTH_SHORT).show();
                            holder.file_download.setVisibility(View.VISIBLE);
                            holder.view_download_file.setVisibility(View.GONE);

                        }
                    }

                }
                // to unregisterReceiver broadcast
                context.unregisterReceiver(this);
            }
        };
        // to register broadcast for check adaptor is download complete or not
        context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Prefixes the attachment name with "0" when the stored department is "End Users" (any case)
     * and "1" otherwise, so notes.pdf becomes 0notes.pdf or 1notes.pdf; department must be
     * non-null.
     */
    private String getFileName(String path, Context context) {
        UserDataSQLite userdataSQLiteHandler=new UserDataSQLite(context);
        String department=userdataSQLiteHandler.getDepartment();
        String text_final="1";
        Filename filename=new Filename(path,'/','.');
        String name = filename.filename();
        String extension = filename.extension();
        String fileName=name+"."+extension;
        if (department.equalsIgnoreCase("End Users")) text_final="0"+fileName;
        else text_final="1"+fileName;
        return text_final;
    }
    /**
     * Opens a class diary attachment by the same prefixed name getFileName gives the download;
     * lowercase image extensions go to the in-app Webview in offline mode, other files to an app
     * chooser through the FileProvider.
     */
    private void attachmentViewClassDiary(String path) {
        // The local file opens without a connection.
        Filename filename=new Filename(path,'/','.');
        String extension = filename.extension();
        String fileName=getFileName(path,context);
        File file=new File(DashCommon.getDirectory(),fileName);
        Uri u=Uri.fromFile(file);
        String myUrl = u.toString();
        if (extension.equals("png") || extension.equals("gif") || extension.equals("jpg") || extension.equals("jpeg") || extension.equals("bmp")) {

            Intent calendarIntent = new Intent(context, Webview.class);
            calendarIntent.putExtra("ext", extension);
            calendarIntent.putExtra("url", myUrl);
            calendarIntent.putExtra("from", "loadOffline");
            context.startActivity(calendarIntent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, "com.galrinix.milgrasp.student.fileprovider", file);
            intent.setData(contentUri);
            Intent shareIntent = Intent.createChooser(intent, "Choose an application to open with:");
            context.startActivity(shareIntent);
        }
    }

    /**
     * Binds a remark-calendar card and opens its detailed view for a result when the card is
     * tapped.
     */
    void setRemarkCalendarHolder(final RemarkCalendarHolder holder) {
        final int pos = holder.getAbsoluteAdapterPosition();
        final StudentCalendarData model=data.get(pos).getRemarkCalendarModel();
        // The description view shows the poster's user type and the title view shows the note
        // text.
        holder.tv_description.setText(model.getUsertype());
        holder.tv_date.setText(model.getDatetime());
        holder.calender_title.setText(model.getNote());
        holder.tv_user.setText(model.getName());
        final String actualimg = model.getPic();
        // remark type defaults to "1" when not set
        final String remarktype = TextUtils.isEmpty(model.getRemarktype()) ? "1" : model.getRemarktype();
        CommonPicasso.showImageWithPicasso(context,holder.imageView,actualimg,70,70,CommonPicasso.user);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.dialogViewProfileImage(context,actualimg);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the tapped view's context and casts it to Activity, so the result with
                // request code 19 returns to that Activity's onActivityResult, not to the adapter.
                Context context = view.getContext();
                Intent intent = new Intent(context, StudentCalendarDetailedView.class);
                intent.putExtra("stu", model.getStudent());
                intent.putExtra("cla", model.getClass_());
                intent.putExtra("use", model.getName());
                intent.putExtra("uty", model.getUsertype());
                intent.putExtra("sfu", model.getUser());
                intent.putExtra("dat", model.getDatetime());
                intent.putExtra("not", model.getNote());
                intent.putExtra("spi", model.getPic());
                intent.putExtra("idd", model.getId());
                intent.putExtra("remarktype", remarktype);
                intent.putExtra("burl", burl);
                ((Activity) context).startActivityForResult(intent, 19);
            }
        });
    }
}
