/*
 * Binds a list of teacher notes to card rows in a RecyclerView and handles the actions on each
 * card. Each bind fills the text fields and shows the HTML description in a WebView. It also wires
 * the share, profile-picture and attachment buttons, with CommonDownload switching the attachment
 * icons by file state. The three-dot popup built by showPopup loads the logged-in user's session
 * values from UserDataSQLite into fields, and deleteNotes later posts those fields to the server.
 * A successful delete removes the note from the list passed into the constructor, which is the
 * caller's own list object, and tells the adapter to refresh. The remaining members are helpers
 * for opening local files, asking for storage permission and showing download progress.
 */
package com.galrinix.milgrasp.Teacher.TeacherNotes;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Admin.AdminNotes.AdminEditNoteActivity;
import com.galrinix.milgrasp.Admin.AdminNotes.AdminNotes;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonWebview.Webview;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentNotes.Download;
import com.galrinix.milgrasp.Student.StudentNotes.DownloadService;
import com.galrinix.milgrasp.Student.StudentNotes.Filename;
import com.galrinix.milgrasp.appscopedstorage.CommonDownload;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TeacherNotesAdapter extends RecyclerView.Adapter<TeacherNotesAdapter.ViewHolder> {

    /**
     * Used to inflate, start activities and show toasts. requestPermission casts it to Activity
     * and the edit action casts it to AdminNotes, so those paths only work when the adapter is
     * built with such an activity.
     */
    Context context;
    /**
     * Same list object the caller passed in, not a copy; deleteNotes removes entries from it, so
     * the caller sees the removal too.
     */
    private List<TeacherNotesData> teacherNotesDataList;
    /**
     * The permission flags count as granted only when equal to "1". burl is the server base URL:
     * deleteNotes prefixes it to the delete endpoint and the share text appends it.
     */
    String permissionedit, permissiondelete,burl;
    /**
     * Action string the progress receiver filters on; a download sender must broadcast with this
     * same action for the receiver to react.
     */
    public static final String MESSAGE_PROGRESS = "message_progress";
    ProgressBar mProgressBar;
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult; any other
     * request code is ignored there.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    TextView mProgressText;
    UserDataSQLite userDataSQLite;
    /**
     * Session values filled by showPopup each time a popup opens; deleteNotes reads them when
     * building its POST body, so a delete relies on showPopup having run first, which it always
     * has because delete is only reachable from that popup.
     */
    String branch,usertype,academicyear,username,department,name;

    /**
     * Stores references only; nothing is loaded until the RecyclerView asks for holders and
     * bindings.
     */
    public TeacherNotesAdapter(Context context, List<TeacherNotesData> teacherNotesDataList, String burl, String permissionedit, String permissiondelete) {
        this.teacherNotesDataList = teacherNotesDataList;
        this.context=context;
        this.permissionedit = permissionedit;
        this.permissiondelete = permissiondelete;
        this.burl = burl;
        this.mProgressBar = mProgressBar;
        this.mProgressText = mProgressText;
        // One session store per adapter, queried again on every popup so the values reflect the
        // current login.
        userDataSQLite = new UserDataSQLite(context);
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; attaching here
        // would add it twice.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_notes_single_view,parent,false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The listeners capture the position from bind time. After a delete,
        // notifyItemRangeChanged rebinds the following rows, which refreshes these captured
        // positions.
        holder.editicon.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                showPopup(view, position);
            }
        });


        // Hands the note's attachment URL and the download and view buttons to CommonDownload,
        // which reports the file state back through the callbacks below. Each callback shows
        // exactly one of the three states: nothing to download, downloadable, or available offline
        // with a view button.
        new CommonDownload(context)
                .setDownloadUrl(teacherNotesDataList.get(position).getPdfimg())
                .setDownloadButton(holder.fabdownload)
                .setViewButton(holder.fab_view)
                .setDownloadResponse(new CommonDownload.DownloadResponse() {
                    // Only the status text changes here; the icons stay as the last status call
                    // set them until success or failure arrives.
                    @Override public void startDownload() {
                        holder.tvDownloadStatus.setText("Please Wait.. Downloading..");
                    }



                    // Same visible state as status 2, so a finished download looks exactly like a
                    // file that was already stored offline.
                    @Override public void success() {
                        holder.fab_nofile.setVisibility(View.GONE);
                        holder.fabdownload.setVisibility(View.GONE);
                        holder.faboffline.setVisibility(View.VISIBLE);
                        holder.fab_view.setVisibility(View.VISIBLE);
                        holder.tvDownloadStatus.setText("View Attachment");
                    }

                    // Same visible state as status 3, apart from the letter case of the text.
                    @Override public void failure() {
                        holder.fab_nofile.setVisibility(View.VISIBLE);
                        holder.fabdownload.setVisibility(View.GONE);
                        holder.faboffline.setVisibility(View.GONE);
                        holder.fab_view.setVisibility(View.GONE);
                        holder.tvDownloadStatus.setText("Attachment not found");
                    }

                    // Codes with any value other than 1, 2 or 3 leave the row's icons and text
                    // unchanged.
                    @Override public void status(int msg) {
                        if (1 == msg) {
                            //available file to download
                            holder.fab_nofile.setVisibility(View.GONE);
                            holder.fabdownload.setVisibility(View.VISIBLE);
                            holder.faboffline.setVisibility(View.GONE);
                            holder.fab_view.setVisibility(View.GONE);
                            holder.tvDownloadStatus.setText("Download Attachment");
                        } else if (2 == msg) {
                            //file downloaded and offline available
                            holder.fab_nofile.setVisibility(View.GONE);
                            holder.fabdownload.setVisibility(View.GONE);
                            holder.faboffline.setVisibility(View.VISIBLE);
                            holder.fab_view.setVisibility(View.VISIBLE);
                            holder.tvDownloadStatus.setText("View Attachment");
                        } else if (3 == msg) {
                            //no file
                            holder.fab_nofile.setVisibility(View.VISIBLE);
                            holder.fabdownload.setVisibility(View.GONE);
                            holder.faboffline.setVisibility(View.GONE);
                            holder.fab_view.setVisibility(View.GONE);
                            holder.tvDownloadStatus.setText("Attachment Not Found");
                        }
                    }
                })
                .create();


        //------Subject Name------------------------------
       String isgroup = CommonValidation.getNonNullStringCustom(teacherNotesDataList.get(position).getIsgroup(),"0");
        // isgroup defaults to "0" and the names default to "", so a null field never appears as
        // the text "null".
        String groupName = CommonValidation.getNonNullStringCustom(teacherNotesDataList.get(position).getGroupName(),"");
        String subject = CommonValidation.getNonNullStringCustom(teacherNotesDataList.get(position).getSubject(),"");
        // Uses contains, not equals, so any isgroup value that has a '1' in it takes the group
        // branch. Example: group "Science", subject "Physics" gives "Science (Physics)"; with
        // isgroup "0" only "Physics" is shown.
        if (isgroup.contains("1")) {
             holder.subject.setText(groupName +" ("+ subject+")");
        } else {
             holder.subject.setText(subject);
        }
        //-------------------------------------------------


        holder.title.setText(teacherNotesDataList.get(position).getNotesName());
        // The view named user shows the note's date and time, while the view named name shows the
        // note's user.
        holder.user.setText(teacherNotesDataList.get(position).getDatetime());
        holder.classdiv.setText(teacherNotesDataList.get(position).getClassdiv());
        holder.name.setText(teacherNotesDataList.get(position).getUser());
        // Builds a plain-text summary in which every null field becomes "NA" and the description
        // passes through CommonHTMLParser, so HTML tags do not appear in the shared text.
        holder.share_notes.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, "Notes");
                share.putExtra(Intent.EXTRA_TEXT,"Title : "+ CommonValidation.getNonNullStringCustom(teacherNotesDataList.get(position).getNotesName(),"NA")
                        +"\n\nSubject : "+CommonValidation.getNonNullStringCustom(teacherNotesDataList.get(position).getSubject(),"NA")
                        +"\n\nClass : "+CommonValidation.getNonNullStringCustom(teacherNotesDataList.get(position).getClassdiv(),"NA")
                        +"\n\nChapter : "+CommonValidation.getNonNullStringCustom(teacherNotesDataList.get(position).getChapter_name(),"NA")
                        +"\n\nDescription : "+ CommonHTMLParser.getParsedHTML(CommonValidation.getNonNullStringCustom(teacherNotesDataList.get(position).getDescription(),"NA"))
                        +"\n\nTeacher : "+CommonValidation.getNonNullStringCustom(teacherNotesDataList.get(position).getUser(),"NA")
                        +"\n\nDate : "+CommonValidation.getNonNullStringCustom(teacherNotesDataList.get(position).getDatetime(),"NA")
                        +"\n\nFor more click here to visit "+burl);

                // The chooser always lets the user pick the target app instead of using a saved
                // default.
                context.startActivity(Intent.createChooser(share, "Share via"));
            }
        });


        // A null platform becomes "" and hides the label, so "From " never appears on its own.
        String str_Platform = CommonValidation.getNonNullStringCustom(teacherNotesDataList.get(position).getPlatform(),"");
        if (str_Platform.isEmpty()) {
            holder.tvPlatform.setVisibility(View.GONE);
        } else {
            holder.tvPlatform.setVisibility(View.VISIBLE);
            holder.tvPlatform.setText("From " + str_Platform);
        }

        // A missing chapter is shown as "NA" rather than left blank.
        holder.chapter.setText(CommonValidation.getNonNullStringCustom(teacherNotesDataList.get(position).getChapter_name(),"NA"));
        // Loads the teacher picture at 120 by 120 through the shared Picasso helper; tapping it
        // opens the same URL full size in a dialog.
        CommonPicasso.showImageWithPicasso(context,holder.teacherpic,teacherNotesDataList.get(position).getPic(),120,120,CommonPicasso.bigimage);
        holder.teacherpic.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                CommonDialogs.dialogViewProfileImage(context, teacherNotesDataList.get(position).getPic());
            }
        });



        holder.web_view.setVisibility(View.VISIBLE);
        // Catches every link the description tries to navigate to and opens it in an external app
        // through ACTION_VIEW. Returning true stops the WebView from loading the link itself, even
        // when the URL is null or empty and nothing is opened.
        holder.web_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String str_website = CommonValidation.getNonNullStringCustom(url, "");
                if (!str_website.isEmpty()) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(str_website));
                    context.startActivity(browserIntent);
                }
                return true;
            }
        });
        holder.web_view.getSettings().setJavaScriptEnabled(true);


        // The default text replaces only a null description; an empty string is still loaded as an
        // empty page.
        String notes = CommonValidation.getNonNullStringCustom(teacherNotesDataList.get(position).getDescription(),"Description : NA");
        // getBytes uses the platform default charset, which on Android is UTF-8 and so matches the
        // charset declared in loadData.
        byte[] data = notes.getBytes();
        // Base64 encoding keeps characters such as '#' and '%' in the HTML from being misread by
        // loadData, which would otherwise treat the data like a URL.
        String base64 = Base64.encodeToString(data, Base64.DEFAULT);
        holder.web_view.loadData(base64, "text/html; charset=UTF-8", "base64");


    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so the count drops right after deleteNotes removes an entry.
        return teacherNotesDataList.size();
    }

    /**
     * Inner, not static, so the constructor can read the adapter's permission flags.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView user;
        private TextView subject;
        private TextView classdiv;
        private TextView title;
        private TextView name;
        private TextView chapter;
        private RelativeLayout subject_bg;
        ImageView fab_nofile;
        ImageView three_dot_calender;
        ImageView expandless;
        ImageView expandmore;
        ImageView editicon;
        ImageView share_notes;
        CircleImageView teacherpic;
        private TextView tvDownloadStatus;
        ImageView fabdownload;
        ImageView faboffline;
        ImageView share_calender;
        ImageView fab_view;
        WebView web_view;
        TextView tvPlatform;


        public ViewHolder(View itemView) {
            super(itemView);

            user=(TextView) itemView.findViewById(R.id.user);
            subject=(TextView) itemView.findViewById(R.id.subject);
            subject=(TextView) itemView.findViewById(R.id.subject);
            classdiv =(TextView) itemView.findViewById(R.id.classdiv);
            title=(TextView) itemView.findViewById(R.id.title);
            name=(TextView) itemView.findViewById(R.id.name);
            fabdownload=(ImageView)itemView.findViewById(R.id.fab_download);
            faboffline=(ImageView)itemView.findViewById(R.id.fab_file_available);
            expandmore = (ImageView)itemView.findViewById(R.id.expandmore);
            expandless = (ImageView)itemView.findViewById(R.id.expandless);
            editicon = (ImageView)itemView.findViewById(R.id.editicon);
            web_view=(WebView)itemView.findViewById(R.id.webview);
            teacherpic = (CircleImageView)itemView.findViewById(R.id.teacherpic);
            chapter=(TextView) itemView.findViewById(R.id.chapter);
            tvDownloadStatus=(TextView) itemView.findViewById(R.id.tvDownloadStatus);
            fab_nofile = (ImageView)itemView.findViewById(R.id.fab_nofile);
            fab_view =(ImageView)itemView.findViewById(R.id.fab_view);
            share_notes =(ImageView)itemView.findViewById(R.id.share);
            tvPlatform =(TextView)itemView.findViewById(R.id.tvPlatform);
            // Decided once when the holder is created: the edit icon stays visible when either
            // edit or delete is "1", because the popup it opens can hold both actions.
            if (permissionedit.equals("1") || permissiondelete.equals("1")) {
            } else {
                editicon.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the adapter position, so after a delete the rows below it take new ids.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only gives a row a holder that was
        // last used for that same position.
        return position;
    }



    /**
     * True only when the external storage state is exactly MEDIA_MOUNTED; read-only mounts count
     * as absent.
     */
    public boolean isSDCardPresent() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * Guesses the MIME type from the file's first bytes, read from path, and falls back to
     * guessing from the name when that returns null or reading fails. The intent data comes from
     * the separate File argument, so url and path are expected to name the same file.
     */
    public void openFile(File url, final String path) {
        // Create URI
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        String mimeType = null;
        try {
            mimeType = URLConnection.guessContentTypeFromStream(new FileInputStream(path));
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (mimeType == null) {
            mimeType = URLConnection.guessContentTypeFromName(path);
        }
        intent.setDataAndType(Uri.fromFile(url), mimeType);

        context.startActivity(intent);
    }

    /**
     * Shares the file as a stream attachment with the broad type "multipart/". NEW_TASK allows
     * starting it from a context that is not an activity.
     */
    public void openFileFinalFinal(File url) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(url));
        intent.setType("multipart/");
        context.startActivity(intent);
    }


    /**
     * Views a file with a MIME type looked up from its extension. The extension is taken after the
     * first dot in the name, so "report.pdf" gives "pdf" and then "application/pdf".
     */
    public void openFile2(File url) {
        Intent intent = new Intent();
        intent.setAction(android.content.Intent.ACTION_VIEW);
        MimeTypeMap myMime = MimeTypeMap.getSingleton();
        String extension = url.getName().substring(url.getName().indexOf(".") + 1);
        String type = myMime.getMimeTypeFromExtension(extension);
        Uri uri;
        try {
            // From Android N on, file URIs cannot be handed to other apps, so a FileProvider
            // content URI under this authority is used, along with a read grant for the receiving
            // app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, "com.galrinix.milgrasp.student.provider", url);
            } else {
                uri = Uri.fromFile(url);
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, type);
        } catch (Exception e) {

        }

        // Checking for a matching activity first avoids an ActivityNotFoundException; when none
        // exists the user is pointed to the online view instead.
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> info = manager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info.isEmpty()) {
            Toast.makeText(context, "No app found to open this file...\nYou can view this file online by left button !",
                    Toast.LENGTH_LONG).show();
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Installing an empty VM policy turns off StrictMode's file-URI exposure check, which lets the
     * Uri.fromFile result below be passed to other apps on Android N and later.
     */
    public void openFileFinalFinalFinal(File url) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        Uri path = Uri.fromFile(url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
// Check what kind of file you are trying to open, by comparing the url with extensions.
// When the if condition is matched, the intent (mime) type is set,
// so Android knew what application to use to open the file
        if (url.toString().contains(".doc") || url.toString().contains(".docx")) {
            // Word document
            intent.setDataAndType(path, "application/msword");
        } else if (url.toString().contains(".pdf")) {
            // PDF file
            intent.setDataAndType(path, "application/pdf");
        } else if (url.toString().contains(".ppt") || url.toString().contains(".pptx")) {
            // Powerpoint file
            intent.setDataAndType(path, "application/vnd.ms-powerpoint");
        } else if (url.toString().contains(".xls") || url.toString().contains(".xlsx")) {
            // Excel file
            intent.setDataAndType(path, "application/vnd.ms-excel");
        } else if (url.toString().contains(".zip") || url.toString().contains(".rar")) {
            // ZIP or RAR archive
            intent.setDataAndType(path, "application/x-wav");
        } else if (url.toString().contains(".rtf")) {
            // RTF file
            intent.setDataAndType(path, "application/rtf");
        } else if (url.toString().contains(".wav") || url.toString().contains(".mp3")) {
            // WAV audio file
            intent.setDataAndType(path, "audio/x-wav");
        } else if (url.toString().contains(".gif")) {
            // GIF file
            intent.setDataAndType(path, "image/gif");
        } else if (url.toString().contains(".jpg") || url.toString().contains(".jpeg") || url.toString().contains(".png")) {
            // JPG or PNG file
            intent.setDataAndType(path, "image/jpeg");
        } else if (url.toString().contains(".txt")) {
            // Text file
            intent.setDataAndType(path, "text/plain");
        } else if (url.toString().contains(".3gp") || url.toString().contains(".mpg") ||
                url.toString().contains(".mpeg") || url.toString().contains(".mpe") ||
                url.toString().contains(".mp4") || url.toString().contains(".avi")) {
            // Video files
            intent.setDataAndType(path, "video/*");
        } else {
            intent.setDataAndType(path, "*/*");
        }
        // NEW_TASK lets this start from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Same guard as openFile2: a short toast when no app can handle the type, instead of a
        // crash.
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> info = manager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info.isEmpty()) {
            Toast.makeText(context, "No app found to open this file", Toast.LENGTH_SHORT).show();
        } else {
            context.startActivity(intent);
        }
    }

     /**
      * Starts DownloadService through an intent, then calls initDownload2 with the URL and
      * extension on a DownloadService object constructed here.
      */
     private void startDownload(String attachmenturl, String ext) {
        Intent intent = new Intent(context, DownloadService.class);
        context.startService(intent);
        DownloadService downloadService = new DownloadService();
        downloadService.initDownload2(attachmenturl,ext);
    }


    /**
     * Updates the progress bar and text from Download objects carried in MESSAGE_PROGRESS
     * broadcasts. At exactly 100 it shows the completion text; below that it shows current and
     * total size. Example: 3 and 10 give "Downloaded (3/10) MB". It only receives anything after
     * registerReceiver has run.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // The filter already limits the action, but the check guards any other action sent to
            // this receiver.
            if (intent.getAction().equals(MESSAGE_PROGRESS)) {

                Download download = intent.getParcelableExtra("download");
                mProgressBar.setProgress(download.getProgress());
                if(download.getProgress() == 100){
                    mProgressText.setText("File Download Complete");

                } else {
                    mProgressText.setText(String.format("Downloaded (%d/%d) MB",download.getCurrentFileSize(),download.getTotalFileSize()));

                }
            }
        }
    };

    /**
     * Registers with LocalBroadcastManager, so only broadcasts sent inside this app's process
     * reach the receiver.
     */
    private void registerReceiver() {

        LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(context);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MESSAGE_PROGRESS);
        bManager.registerReceiver(broadcastReceiver, intentFilter);

    }

    /**
     * Checks only WRITE_EXTERNAL_STORAGE; any result other than granted counts as false.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Needs context to be an Activity because the system dialog result goes back to that activity.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions((Activity) context, new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    /**
     * An adapter does not get this callback from the system, so it only runs when code calls it
     * directly. An empty grantResults array, as when the request is cancelled, counts as denied.
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                boolean locationAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

                if (locationAccepted) {
                    Toast.makeText(context, "Permission assigned", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, "Permission denied", Toast.LENGTH_LONG).show();
                }
                break;

        }
    }

    /**
     * Builds the three-dot menu from the shared notice menu and drops the view entry first. It
     * then loads the session values and sets the click handler, and removes edit and delete
     * according to the permission flags just before showing.
     */
    public void showPopup(View anchor, final int position) {
        PopupMenu popup = new PopupMenu(context, anchor);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.admin_notice_three_dots, popup.getMenu());
        popup.getMenu().removeItem(R.id.view);

        // Refreshed on every popup so a later delete posts the current user's branch, year, name
        // and role.
        branch =userDataSQLite.getBranch();
        usertype=userDataSQLite.getUsertype();
        academicyear=userDataSQLite.getAcademicyear();
        username=userDataSQLite.getUsername();
        department=userDataSQLite.getDepartment();
        name=userDataSQLite.getName();

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                int itemId = item.getItemId();
                // Each action first checks connectivity; when offline it shows a dialog naming the
                // action and does nothing else.
                if (itemId == R.id.edit) {
                        if (CommonInternetChecker.isOnline(context)) {
                            // Recomputes the same group and subject label shown on the card, so
                            // the editor receives exactly the text the user saw.
                            String isgroup = CommonValidation.getNonNullStringCustom(teacherNotesDataList.get(position).getIsgroup(),"0");
                            String groupName = CommonValidation.getNonNullStringCustom(teacherNotesDataList.get(position).getGroupName(),"");
                            String subject = CommonValidation.getNonNullStringCustom(teacherNotesDataList.get(position).getSubject(),"");

                            Intent intent = new Intent(context, AdminEditNoteActivity.class);
                            // The short extra keys are what AdminEditNoteActivity reads; renaming
                            // one here without changing it there loses that value.
                            intent.putExtra("idd", teacherNotesDataList.get(position).getId());
                            intent.putExtra("fid", teacherNotesDataList.get(position).getFeatureid());
                            intent.putExtra("mod", "edit");
                            intent.putExtra("tit", teacherNotesDataList.get(position).getNotesName());
                            intent.putExtra("cla", teacherNotesDataList.get(position).getClassdiv());
                            intent.putExtra("stu", teacherNotesDataList.get(position).getStudent_barcode());
                            if (isgroup.contains("1")) {
                                intent.putExtra("sub", groupName +" ("+ subject+")");
                            } else {
                                intent.putExtra("sub", subject);
                            }
                            intent.putExtra("chp", teacherNotesDataList.get(position).getChapter_id());
                            intent.putExtra("des", teacherNotesDataList.get(position).getDescription());
                            intent.putExtra("fil", teacherNotesDataList.get(position).getPdfimg());
                            intent.putExtra("hos", teacherNotesDataList.get(position).getIshostel());
                            intent.putExtra("day", teacherNotesDataList.get(position).getIsdayboarder());
                            intent.putExtra("sbi", teacherNotesDataList.get(position).getSubject_id());
                            intent.putExtra("chn", teacherNotesDataList.get(position).getChapter_name());
                            ((AdminNotes) context).startActivityForResult(intent, 1008);
                        } else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "edit Notes");
                        }
                } else if (itemId == R.id.delete) {
                        if (CommonInternetChecker.isOnline(context)) {
                            // The note id and the row index are both passed on: the id goes to the
                            // server, and the index is removed locally only after the server
                            // confirms.
                            String deleteid = teacherNotesDataList.get(position).getId();
                            deleteNotes(deleteid, position);
                        } else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "delete Notes");
                        }
                } else if (itemId == R.id.view) {
                        if (CommonInternetChecker.isOnline(context)) {
                            String webFileType = teacherNotesDataList.get(position).getPdfimg();
                            // Takes the extension from the attachment URL, using '/' and '.' as
                            // separators, so the Webview screen can choose how to display the
                            // file.
                            String ext = new Filename(webFileType, '/', '.').extension();
                            Intent intent2 = new Intent(context, Webview.class);
                            intent2.putExtra("ext", ext);
                            intent2.putExtra("url", teacherNotesDataList.get(position).getPdfimg());
                            intent2.putExtra("from", "milearth");
                            context.startActivity(intent2);

                        } else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "edit Notes");
                        }
                }
                return false;
            }
        });


        // Removal happens after the handler is set but before show, so a user without the flag
        // never sees the entry.
        if (!(permissionedit.equals("1"))) {
            popup.getMenu().removeItem(R.id.edit);
        }
        if (!(permissiondelete.equals("1"))) {
            popup.getMenu().removeItem(R.id.delete);
        }
        popup.show();
    }

    /**
     * Shows a blocking progress dialog, then POSTs the delete to burl plus the configured delete
     * path and "NotesAdv/". Every outcome (success, server error, bad JSON or network error)
     * dismisses the dialog.
     */
    public void deleteNotes(final String deleteid, final int i) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Deleting Notes...");
        progressDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST,
                burl + AppConfig.rest_api_delete_query_final +"NotesAdv/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Logs the raw server reply before parsing, so a failed parse can still be traced
                // from the log.
                Log.d("Spinner Data", "Spinner Response: " + response);
                try {
                    JSONObject jObj = new JSONObject(response);
                    // getBoolean throws JSONException if "error" is missing or not a boolean,
                    // which takes the catch branch and its toast.
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        progressDialog.dismiss();
                        // Removal must happen before the notifications, so the adapter's count
                        // already matches the list. notifyItemRangeChanged then rebinds the rows
                        // that moved up. Example: deleting index 2 of 5 leaves 4 items, and rows
                        // from 2 on are rebound with their new positions.
                        teacherNotesDataList.remove(i);
                        notifyItemRemoved(i);
                        notifyItemRangeChanged(i, teacherNotesDataList.size());

                    } else {
                        progressDialog.dismiss();

                        // A server-side refusal is only logged; the user sees the dialog close
                        // with the note still in the list and no message.
                        String errorMsg = jObj.getString("error_msg");
                        Log.d("Spinnner", ""+errorMsg);
                    }

                } catch (JSONException e) {
                    progressDialog.dismiss();

                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();

                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                // A network or HTTP failure leaves the list untouched and shows a generic toast.
                CommonToast.somethingWentWrong(context);
            }
        }) {
            // Volley calls this when it sends the request, before onResponse removes the item. So
            // get(i) still returns the deleted note's attachment and class, as long as the list
            // has not changed in between.
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to delete url
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("deleteid", deleteid);
                params.put("name", name);
                // The attachment path is sent along with the note id, so the server knows which
                // stored file belongs to the note.
                params.put("deleteimage", teacherNotesDataList.get(i).getPdfimg());
                params.put("mobileos", AppConfig.Android);
                params.put("branch",branch);
                params.put("academicyear",academicyear);
                params.put("username",username);
                params.put("usertype",usertype);
                params.put("department",department);
                params.put("class_name", teacherNotesDataList.get(i).getClassdiv());
                return params;
            }

        };

        // Adding request to request queue
        VolleySingleton.getInstance(context).getRequestQueue().add(strReq);
    }



}
