/*
 * Binds each StudentNotesData entry to a row of R.layout.student_notes_single_view with subject,
 * title, date, class, teacher, chapter, platform and the HTML description shown in a WebView. On
 * every bind a CommonDownload is built from the note's file URL and the row's download and view
 * icons. Its callbacks decide which icons are visible and what the status text says. Taps on the
 * edit icon, the share icon and the teacher picture read the same list entry by the bound
 * position. showPopup adds a menu that opens TeacherNotesEdit or Webview, and it reloads the
 * session fields from UserDataSQLite each time it runs.
 */
package com.galrinix.milgrasp.Student.StudentNotes;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonWebview.Webview;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesEdit;
import com.galrinix.milgrasp.appscopedstorage.CommonDownload;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class StudentNotesAdapter extends RecyclerView.Adapter<StudentNotesAdapter.ViewHolder> {
    /**
     * onCreateViewHolder replaces this with the parent's context, so click handlers start
     * activities from the RecyclerView's context and not from the context given to the
     * constructor.
     */
    Context context;
    /**
     * Appended as the last line of the text sent by the share intent.
     */
    String burl;
    /**
     * Filled by showPopup from UserDataSQLite every time a menu is built.
     */
    String branch, usertype, academicyear, username, department;
    UserDataSQLite userDataSQLite;
    /**
     * The caller's list is held by reference and not copied, so getItemCount and every click
     * handler see the caller's later changes.
     */
    private List<StudentNotesData> studentNotesDataList;

    ProgressBar mProgressBar;
    TextView mProgressText;

    DownloadManager downloadManager;

    /**
     * Opens a UserDataSQLite on the given context; the list and burl are stored as given, with no
     * null checks.
     */
    public StudentNotesAdapter(Context context,List<StudentNotesData> studentNotesDataList, String burl) {
        this.studentNotesDataList = studentNotesDataList;
        this.context = context;
        this.mProgressBar = mProgressBar;
        this.mProgressText = mProgressText;
        userDataSQLite = new UserDataSQLite(context);
        this.burl = burl;
    }

    @Override
    public StudentNotesAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Swapped for the parent's context before inflating, so later listeners use the context
        // the RecyclerView lives in.
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_notes_single_view, parent, false);
        final ViewHolder viewHolder = new ViewHolder(v, context);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final StudentNotesAdapter.ViewHolder holder, final int position) {

        holder.editicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the note's file in Webview, passing the URL and the extension Filename
                // takes from the path with '/' and '.' as separators; unlike the popup's view
                // item, it does not check the connection first.
                String path = studentNotesDataList.get(position).getPdfimg();
                String extension = new Filename(path, '/', '.').extension();
                Intent webintent = new Intent(context, Webview.class);
                webintent.putExtra("ext", extension);
                webintent.putExtra("url", studentNotesDataList.get(position).getPdfimg());
                webintent.putExtra("from", "milearth");
                context.startActivity(webintent);
            }
        });


        // A new CommonDownload is made on every bind, and create() comes last in the chain, after
        // the URL, both buttons and the callbacks are set.
        CommonDownload commonDownload=new CommonDownload(context);
        commonDownload.setDownloadUrl(studentNotesDataList.get(position).getPdfimg())
                .setDownloadButton(holder.fabdownload)
                .setViewButton(holder.fab_view)
                .setDownloadResponse(new CommonDownload.DownloadResponse() {
                    @Override
                    public void startDownload() {
                        // Only the status text changes here; the icons keep whatever visibility
                        // they had.
                        holder.tvDownloadStatus.setText("Please Wait... Downloading...");
                    }

                    @Override
                    public void success() {
                        // Leaves the row in the same state as status 2: the offline and view icons
                        // are shown and the download and no-file icons are hidden.
                        holder.fab_nofile.setVisibility(View.GONE);
                        holder.fabdownload.setVisibility(View.GONE);
                        holder.faboffline.setVisibility(View.VISIBLE);
                        holder.fab_view.setVisibility(View.VISIBLE);
                        holder.tvDownloadStatus.setText("View Attachment");
                    }

                    @Override
                    public void failure() {
                        // Leaves the row in the same state as status 3, with only the no-file icon
                        // visible.
                        holder.fab_nofile.setVisibility(View.VISIBLE);
                        holder.fabdownload.setVisibility(View.GONE);
                        holder.faboffline.setVisibility(View.GONE);
                        holder.fab_view.setVisibility(View.GONE);
                        holder.tvDownloadStatus.setText("Attachment not found");
                    }

                    @Override
                    public void status(int value) {
                        // Each code selects one icon layout: 1 shows only the download icon, 2
                        // shows the offline and view icons, and 3 shows only the no-file icon; any
                        // other value leaves icons and text unchanged.
                        if (1 == value) {
                            holder.fab_nofile.setVisibility(View.GONE);
                            holder.fabdownload.setVisibility(View.VISIBLE);
                            holder.faboffline.setVisibility(View.GONE);
                            holder.fab_view.setVisibility(View.GONE);
                            holder.tvDownloadStatus.setText("Download Attachment");
                        } else if (2 == value) {
                            holder.fab_nofile.setVisibility(View.GONE);
                            holder.fabdownload.setVisibility(View.GONE);
                            holder.faboffline.setVisibility(View.VISIBLE);
                            holder.fab_view.setVisibility(View.VISIBLE);
                            holder.tvDownloadStatus.setText("View Attachment");

                        }else if (3==value){
                            holder.fab_nofile.setVisibility(View.VISIBLE);
                            holder.fabdownload.setVisibility(View.GONE);
                            holder.faboffline.setVisibility(View.GONE);
                            holder.fab_view.setVisibility(View.GONE);
                            holder.tvDownloadStatus.setText("Attachment Not Found");
                        }
                    }
                }).create();

        // A null group flag becomes "0" and null names become empty, so "null" is never printed;
        // contains means a flag of "1" or "10" counts as a group, e.g. group "Batch A", subject
        // "Maths" shows "Batch A (Maths)".
        String isgroup = CommonValidation.getNonNullStringCustom(studentNotesDataList.get(position).getIsgroup(), "0");
        String groupname = CommonValidation.getNonNullStringCustom(studentNotesDataList.get(position).getGroupName(), "");
        String sub = CommonValidation.getNonNullStringCustom(studentNotesDataList.get(position).getSubject(), "");
        if (isgroup.contains("1")) {
            holder.subject.setText(groupname + " (" + sub + ")");
        } else {
            holder.subject.setText(sub);
        }

        // These values are passed as they are, null included; the user view gets the date-time and
        // the name view gets the note's user field.
        holder.title.setText(studentNotesDataList.get(position).getNotesName());
        holder.user.setText(studentNotesDataList.get(position).getDatetime());
        holder.classdiv.setText(studentNotesDataList.get(position).getClassdiv());
        holder.name.setText(studentNotesDataList.get(position).getUser());


        holder.sharenote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends the text as plain text; every field falls back to "NA" when null, and the
                // description goes through CommonHTMLParser.getParsedHTML before it is joined in.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");

                intent.putExtra(Intent.EXTRA_SUBJECT, "Note");

                intent.putExtra
                        (android.content.Intent.EXTRA_TEXT,"Title : "+ CommonValidation.getNonNullStringCustom(studentNotesDataList.get(position).getNotesName(), "NA") +
                                "\n\nDescription : " + CommonHTMLParser.getParsedHTML(CommonValidation.getNonNullStringCustom(studentNotesDataList.get(position).getDescription(), "NA")) +
                                "\n\nClass : " + CommonValidation.getNonNullStringCustom(studentNotesDataList.get(position).getClassdiv(), "NA") +
                                "\n\nSubject : "+ CommonValidation.getNonNullStringCustom(studentNotesDataList.get(position).getSubject(),"NA")+
                                "\n\nChapter name : " + CommonValidation.getNonNullStringCustom(studentNotesDataList.get(position).getChapter_name(), "NA") +
                                "\n\nTeacher : " + CommonValidation.getNonNullStringCustom(studentNotesDataList.get(position).getUser(), "NA") +
                                "\n\nDate : " + CommonValidation.getNonNullStringCustom(studentNotesDataList.get(position).getDatetime(), "NA")+
                                "\n\nFor more click here to visit "+burl);

                // createChooser shows the app picker even when the user has a default share
                // target.
                context.startActivity(Intent.createChooser(intent, "Share via"));
            }
        });

        // The platform line is hidden when the value is null or empty; a value "X" is shown as
        // "From X".
        String platform = CommonValidation.getNonNullStringCustom(studentNotesDataList.get(position).getPlatform(), "");
        if (platform.isEmpty()) {
            holder.tvPlatform.setVisibility(View.GONE);
        } else {
            holder.tvPlatform.setVisibility(View.VISIBLE);
            holder.tvPlatform.setText("From " + platform);
        }

        // A null chapter is shown as "NA" and is never left blank.
        String chapter = CommonValidation.getNonNullStringCustom(studentNotesDataList.get(position).getChapter_name(), "NA");

        holder.chapter.setText(chapter);

        // Loads the teacher picture at 120 by 120 with the CommonPicasso.bigimage setting.
        CommonPicasso.showImageWithPicasso(context, holder.teacherpic, studentNotesDataList.get(position).getPic(),
                120, 120, CommonPicasso.bigimage);

        holder.teacherpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog gets the same picture URL that was loaded into the thumbnail.
                CommonDialogs.dialogViewProfileImage(context,studentNotesDataList.get(position).getPic());
            }
        });

        // Made visible again on every bind, so no earlier state can leave it hidden.
        holder.web_view.setVisibility(View.VISIBLE);
        holder.web_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading( WebView view, String url) {
                // Returning false lets the WebView load clicked links itself, so they are not
                // passed to another app.
                return false;
            }
        });
        // Lets scripts inside the description HTML run.
        holder.web_view.getSettings().setJavaScriptEnabled(true);

        String base64;
        // A null description renders as the literal text "Description : NA".
        String desc = CommonValidation.getNonNullStringCustom(studentNotesDataList.get(position).getDescription(), "Description : NA");

        // Base64 keeps characters such as '#' and '%' in the HTML from being read as URL syntax by
        // loadData; getBytes uses the platform default charset, which on Android is UTF-8 and
        // matches the declared charset.
        base64 = Base64.encodeToString(desc.getBytes(), Base64.DEFAULT);

        holder.web_view.loadData(base64, "text/html; charset=UTF-8", "base64");

    }

    @Override
    public int getItemCount() {
        // Throws if the list passed to the constructor was null, because no check is made here.
        return studentNotesDataList.size();
    }


    @Override
    public long getItemId(int position) {
        // The id is the position, so ids move when items are inserted or removed.
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView only reuses a holder for the same
        // position and onCreateViewHolder runs once per distinct row.
        return position;
    }


    public boolean isSDCardPresent() {
        // True only for MEDIA_MOUNTED; a read-only mount, a removed card or a shared card all
        // return false.
        if (Environment.getExternalStorageState().equals(

                Environment.MEDIA_MOUNTED)) {

            return true;
        }
        return false;
    }

    /**
     * Keeps the row's views so that binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView user, subject, title, name, classdiv;
        TextView chapter, tvPlatform, tvDownloadStatus;
        private RelativeLayout subject_bg;
        ImageView fabdownload, fabview, fabnofile, faboffline, expandmore, expandless, editicon;
        ImageView three_dot_calender;

        WebView web_view;

        CircleImageView teacherpic;

        /**
         * These look up the same ids as fabnofile and fabview, so both names point to the same
         * views; the bind code uses the underscore names.
         */
        ImageView fab_nofile,fab_view;
        ImageView sharenote;

        public ViewHolder(View view, final Context context) {
            super(view);

            user = view.findViewById(R.id.user);
            subject = view.findViewById(R.id.subject);
            subject = view.findViewById(R.id.subject);
            classdiv = view.findViewById(R.id.classdiv);
            title = view.findViewById(R.id.title);
            name = view.findViewById(R.id.name);
            fabdownload = view.findViewById(R.id.fab_download);
            fabview = view.findViewById(R.id.fab_view);
            fabnofile = view.findViewById(R.id.fab_nofile);
            faboffline = view.findViewById(R.id.fab_file_available);
            expandmore = view.findViewById(R.id.expandmore);
            expandless = view.findViewById(R.id.expandless);


            editicon = view.findViewById(R.id.editicon);
            web_view = view.findViewById(R.id.webview);

            teacherpic = view.findViewById(R.id.teacherpic);
            chapter = view.findViewById(R.id.chapter);

            tvDownloadStatus = view.findViewById(R.id.tvDownloadStatus);
            fab_nofile = view.findViewById(R.id.fab_nofile);
            fab_view = view.findViewById(R.id.fab_view);

            // itemView is the view passed to super, so these lookups match view.findViewById.
            sharenote = itemView.findViewById(R.id.shareImageView);
            tvPlatform = itemView.findViewById(R.id.tvPlatform);

        }

    }

    private static final int PERMISSION_REQUEST_CODE = 1;
    public static final String MESSAGE_PROGRESS = "message_progress";

    /**
     * Builds a menu anchored to v for the entry at position; position is captured when the menu is
     * built, so it must still index the same note when an item is tapped.
     */
    public void showPopup(View v, final int position) {

        PopupMenu popup = new PopupMenu(context, v);
        popup.getMenuInflater().inflate(R.menu.admin_notice_three_dots, popup.getMenu());

        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        // Session values are read again on every call, so the fields always hold the latest stored
        // user.
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();
        department = userDataSQLite.getDepartment();


        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Every branch returns false, so the tap is reported as not consumed.
                int itemId = item.getItemId();
                if (itemId == R.id.delete) {
                    if (CommonInternetChecker.isOnline(context)) {

                        // Deleting is not done here; the menu item is hidden below.
                        String idd = studentNotesDataList.get(position).getId();

                    } else {
                        CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "delete Notes");
                    }

                    return false;
                } else if (itemId == R.id.edit) {
                    if (CommonInternetChecker.isOnline(context)) {

                        // Builds the subject with the same group rule as onBindViewHolder, so the
                        // editor gets the text the row shows.
                        String isgroup = CommonValidation.getNonNullStringCustom(studentNotesDataList.get(position).getIsgroup(), "0");
                        String groupname = CommonValidation.getNonNullStringCustom(studentNotesDataList.get(position).getGroupName(), "");
                        String sub = CommonValidation.getNonNullStringCustom(studentNotesDataList.get(position).getSubject(), "");



                        // Passes the note's id, title, class, combined subject, description and
                        // file URL under short keys, with mod set to "edit".
                        Intent intent = new Intent(context, TeacherNotesEdit.class);
                        intent.putExtra("idd", studentNotesDataList.get(position).getId());
                        intent.putExtra("mod", "edit");
                        intent.putExtra("tit", studentNotesDataList.get(position).getNotesName());
                        intent.putExtra("cla", studentNotesDataList.get(position).getClassdiv());
                        if (isgroup.contains("1")) {
                            intent.putExtra("sub", groupname + " (" + sub + ")");
                        } else {
                            intent.putExtra("sub", sub);
                        }
                        intent.putExtra("des", studentNotesDataList.get(position).getDescription());
                        intent.putExtra("fil", studentNotesDataList.get(position).getPdfimg());

                        context.startActivity(intent);
                    } else {
                        CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "edit Notes");
                    }
                    return false;
                } else if (itemId == R.id.view) {
                    if (CommonInternetChecker.isOnline(context)) {


                        // Same extras as the edit-icon handler, but this path opens Webview only
                        // when a connection is available.
                        String path = studentNotesDataList.get(position).getPdfimg();
                        String extension = new Filename(path, '/', '.').extension();

                        Intent webintent = new Intent(context, Webview.class);
                        webintent.putExtra("ext", extension);
                        webintent.putExtra("url", studentNotesDataList.get(position).getPdfimg());
                        webintent.putExtra("from", "milearth");

                        context.startActivity(webintent);
                    } else {
                        CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "edit Notes");
                    }
                    return false;
                }
                return false;
            }
        });
        // Delete is hidden before show, so its branch cannot be reached from this menu.
        popup.getMenu().findItem(R.id.delete).setVisible(false);
        popup.show();

    }


}
