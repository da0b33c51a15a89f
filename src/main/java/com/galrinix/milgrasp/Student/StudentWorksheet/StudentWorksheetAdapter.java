/*
 * Binds a list of StudentNotesData worksheet items to cards in a RecyclerView, filling in the
 * subject label, title, date-time, class, teacher name, chapter, teacher photo and an HTML
 * description. Each bind wires a CommonDownload helper to the card's download and view buttons.
 * Its callbacks then switch which of the no-file, download, offline and view icons is visible and
 * set the status text. The edit icon and the popup's view entry open Webview with the attachment
 * URL and its extension, and the popup's edit entry opens TeacherNotesEdit with the note's fields.
 * List positions are captured inside click listeners, so the list and the position-based view
 * types must stay in step.
 */
package com.galrinix.milgrasp.Student.StudentWorksheet;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonWebview.Webview;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentNotes.Filename;
import com.galrinix.milgrasp.Student.StudentNotes.StudentNotesData;
import com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesEdit;
import com.galrinix.milgrasp.appscopedstorage.CommonDownload;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class StudentWorksheetAdapter extends RecyclerView.Adapter<StudentWorksheetAdapter.ViewHolder> {


    /**
     * Replaced in onCreateViewHolder by the parent's context, so binds, dialogs and popups after
     * the first holder is created use the RecyclerView's context rather than the one passed to the
     * constructor.
     */
    Context context;
    /**
     * Filled by showPopup from the stored session each time the menu opens.
     */
    String branch, usertype, academicyear, username, department;
    TextView mProgressText;
    ProgressBar mProgressBar;
    DownloadManager downloadManager;
    /**
     * The constructor keeps the caller's reference, so changes the caller makes to this list show
     * up here on the next bind or count.
     */
    private List<StudentNotesData> studentNotesDataList;
    public static final String MESSAGE_PROGRESS = "message_progress";
    /**
     * onRequestPermissionsResult reacts only to results carrying this code.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    UserDataSQLite userDataSQLite;
    String burl = "";

    /**
     * burl is stored as given.
     */
    public StudentWorksheetAdapter(Context context, List<StudentNotesData> studentNotesDataList, String burl) {
        this.studentNotesDataList = studentNotesDataList;
        this.context = context;
        this.mProgressBar = mProgressBar;
        this.mProgressText = mProgressText;
        userDataSQLite = new UserDataSQLite(context);
        this.burl = burl;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Taking the context from the parent ties inflation, dialogs and started activities to the
        // hosting view hierarchy.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_notes_single_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(view,context);
        return viewHolder;
    }


    /**
     * Listeners created here capture the int position, which is why the RecyclerView lint check is
     * suppressed. This works because getItemViewType gives each position its own type, so a holder
     * is only rebound at the same position.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint({"RecyclerView", "UseCompatLoadingForDrawables"}) final int position) {

         holder.editicon.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {


                 // The extension is found by Filename using '/' and '.' as separators and is sent
                 // to Webview with the full URL.
                 String url1 = studentNotesDataList.get(position).getPdfimg();

                 Filename fileName1 = new Filename(url1,'/','.');
                 String ext1 = fileName1.extension();
                 Intent intent = new Intent(context, Webview.class);
                 intent.putExtra("ext", ext1);
                 intent.putExtra("url", studentNotesDataList.get(position).getPdfimg());
                 intent.putExtra("from", "milearth");
                 context.startActivity(intent);
             }
         });
         // A new CommonDownload is built on every bind, and its callbacks act on this holder. The
         // builder calls must come before create(), which receives the URL, both buttons and the
         // response.
         CommonDownload commonDownload=new CommonDownload(context);
         commonDownload.setDownloadUrl(studentNotesDataList.get(position).getPdfimg())
                 .setDownloadButton(holder.fabdownload)
                 .setViewButton(holder.fab_view)
                 .setDownloadResponse(new CommonDownload.DownloadResponse() {
                     @Override
                     public void startDownload() {
                         // Only the text changes here; the icons keep their state until success or
                         // failure arrives.
                         holder.tvDownloadStatus.setText("Please Wait... Downloading...");
                     }

                     @Override
                     public void success() {
                        // Success shows the same icon set as status 2: the offline marker and the
                        // view button, with the download and no-file icons hidden.
                        holder.fab_nofile.setVisibility(View.GONE);
                        holder.fabdownload.setVisibility(View.GONE);
                        holder.faboffline.setVisibility(View.VISIBLE);
                        holder.fab_view.setVisibility(View.VISIBLE);
                        holder.tvDownloadStatus.setText("View Attachment");
                     }

                     @Override
                     public void failure() {
                         // Failure shows only the no-file icon, the same as status 3.
                         holder.fab_nofile.setVisibility(View.VISIBLE);
                         holder.fabdownload.setVisibility(View.GONE);
                         holder.faboffline.setVisibility(View.GONE);
                         holder.fab_view.setVisibility(View.GONE);
                         holder.tvDownloadStatus.setText("Attachment not found");
                     }

                     @Override
                     public void status(int status) {
                         // Each handled status sets all four icons, so none is left over from an
                         // earlier item. Status 1 offers the download button, 2 matches success
                         // and 3 matches failure. Any other value changes nothing, so the views
                         // keep whatever state they already had.
                         if (1 == status) {

                            holder.fab_nofile.setVisibility(View.GONE);
                            holder.fabdownload.setVisibility(View.VISIBLE);
                            holder.faboffline.setVisibility(View.GONE);
                            holder.fab_view.setVisibility(View.GONE);
                            holder.tvDownloadStatus.setText("Download Attachment");
                         } else if (2 == status) {

                            holder.fab_nofile.setVisibility(View.GONE);
                            holder.fabdownload.setVisibility(View.GONE);
                            holder.faboffline.setVisibility(View.VISIBLE);
                            holder.fab_view.setVisibility(View.VISIBLE);
                            holder.tvDownloadStatus.setText("View Attachment");
                         } else if (3 == status) {

                            holder.fab_nofile.setVisibility(View.VISIBLE);
                            holder.fabdownload.setVisibility(View.GONE);
                            holder.faboffline.setVisibility(View.GONE);
                            holder.fab_view.setVisibility(View.GONE);
                            holder.tvDownloadStatus.setText("Attachment Not Found");

                         }
                     }
                 }).create();

        //Group
        String isgroup= CommonValidation.getNonNullStringCustom(studentNotesDataList.get(position).getIsgroup(),"0");
        String groupname= CommonValidation.getNonNullStringCustom(studentNotesDataList.get(position).getGroupName(),"");
        String subject= CommonValidation.getNonNullStringCustom(studentNotesDataList.get(position).getSubject(),"");

        // Null isgroup becomes "0", and any value containing the digit 1 counts as a group. For
        // example, isgroup "1" with group "Science" and subject "Physics" shows "Science
        // (Physics)", while "0" shows just "Physics".
        if (isgroup.contains("1")) {
            holder.subject.setText(groupname+" (" + subject + ")");
        }else{
            holder.subject.setText(subject);
        }

        // The view held as user receives the date-time, and the one held as name receives
        // getUser().
        holder.title.setText(studentNotesDataList.get(position).getNotesName());
        holder.user.setText(studentNotesDataList.get(position).getDatetime());
        holder.classdiv.setText(studentNotesDataList.get(position).getClassdiv());
        holder.name.setText(studentNotesDataList.get(position).getUser());
        // A null chapter name is shown as "NA".
        holder.chapter.setText(CommonValidation.getNonNullStringCustom(studentNotesDataList.get(position).getChapter_name(),"NA"));
        // Loads the teacher photo at 120 by 120 using the CommonPicasso.bigimage setting.
        CommonPicasso.showImageWithPicasso(context,holder.teacherpic,studentNotesDataList.get(position).getPic(),120,120,CommonPicasso.bigimage);
        // Tapping the photo opens the same picture URL in a profile dialog.
        holder.teacherpic.setOnClickListener(view -> {
            CommonDialogs.dialogViewProfileImage(context,studentNotesDataList.get(position).getPic());
        });
        // Hidden on every bind, so a recycled card never shows a description from an earlier
        // state.
        holder.web_view.setVisibility(View.GONE);

        // Returning false lets this WebView load tapped links itself instead of handing them to
        // another app.
        holder.web_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        holder.web_view.getSettings().setJavaScriptEnabled(true);
        String desc= CommonValidation.getNonNullStringCustom(studentNotesDataList.get(position).getDescription(),"Description : NA");
        // Base64 keeps characters such as '#' and '%' in the HTML from being read as URL syntax by
        // loadData. A null description becomes the text "Description : NA" before encoding.
        String base = Base64.encodeToString(desc.getBytes(), Base64.DEFAULT);
        holder.web_view.loadData(base, "text/html; charset=UTF-8", "base64");

    }


    @Override
    public int getItemCount() {
        // The list must be non-null here, since its size is used directly.
        return studentNotesDataList.size();

    }

    /**
     * This is a plain method, not an Activity callback, so it runs only if a host forwards results
     * to it. An empty grantResults array is reported as denied.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(context, "Permission assigned", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, "Permission denied", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Builds a menu from admin_notice_three_dots anchored on v. Each action reads the item at the
     * position passed in.
     */
    public void showPopup(View v, final int position) {
        android.widget.PopupMenu popupMenu = new android.widget.PopupMenu(context, v);
        MenuInflater menuInflater = popupMenu.getMenuInflater();

        menuInflater.inflate(R.menu.admin_notice_three_dots, popupMenu.getMenu());

        // A fresh UserDataSQLite is read on each call, so the session fields reflect the stored
        // values at the moment the menu opens.
        final UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();
        department = userDataSQLite.getDepartment();

        popupMenu.setOnMenuItemClickListener(new android.widget.PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(@NonNull MenuItem item) {
                int id = item.getItemId();

                if (id == R.id.delete) {
                    // Every menu action checks the connection first. When offline it shows an
                    // error dialog naming the feature instead of acting.
                    if (CommonInternetChecker.isOnline(context)) {
                        String requestId = studentNotesDataList.get(position).getId();

                    } else {
                        CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "delete Notes");
                    }
                } else if (id == R.id.edit) {
                    if (CommonInternetChecker.isOnline(context)) {
                        //call intent
                        String isgroup= CommonValidation.getNonNullStringCustom(studentNotesDataList.get(position).getIsgroup(),"0");
                        String groupname= CommonValidation.getNonNullStringCustom(studentNotesDataList.get(position).getGroupName(),"");
                        String subject= CommonValidation.getNonNullStringCustom(studentNotesDataList.get(position).getSubject(),"");

                        // Passes the note's id, title, class, subject label, description and
                        // attachment URL under short keys, with "mod" set to "edit".
                        Intent intent = new Intent(context, TeacherNotesEdit.class);
                        intent.putExtra("idd", studentNotesDataList.get(position).getId());
                        intent.putExtra("mod", "edit");
                        intent.putExtra("tit", studentNotesDataList.get(position).getNotesName());
                        intent.putExtra("cla", studentNotesDataList.get(position).getClassdiv());
                        if (isgroup.contains("1"))
                            intent.putExtra("sub", groupname + " (" + subject + ")");
                        else
                            intent.putExtra("sub", subject);

                        intent.putExtra("des", studentNotesDataList.get(position).getDescription());
                        intent.putExtra("fil", studentNotesDataList.get(position).getPdfimg());
                        context.startActivity(intent);
                    } else {
                        CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "edit Notes");
                    }
                } else if (id == R.id.view) {
                    if (CommonInternetChecker.isOnline(context)) {

                        // Same launch as the edit icon's click, but here it only runs when a
                        // connection is available.
                        String url1 = studentNotesDataList.get(position).getPdfimg();

                        Filename fileName1 = new Filename(url1,'/','.');
                        String ext1 = fileName1.extension();
                        Intent intent = new Intent(context, Webview.class);
                        intent.putExtra("ext", ext1);
                        intent.putExtra("url", studentNotesDataList.get(position).getPdfimg());
                        intent.putExtra("from", "milearth");
                        context.startActivity(intent);

                    } else {
                        CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "edit Notes");
                    }
                }
                // Returns false for every item, including handled ones.
                return false;
            }
        });
        // The delete entry is hidden before showing, so the menu offers only the remaining
        // entries.
        popupMenu.getMenu().findItem(R.id.delete).setVisible(false);

        popupMenu.show();
    }


    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items are inserted or removed
        // before it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so the recycled pool never hands one position's
        // holder to another. This keeps the position captured in its listeners correct.
        return position;
    }

    /**
     * Caches the card's child views once per inflated layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView user;
        private TextView subject;
        private TextView classdiv;
        private TextView title;
        private TextView name;
        ImageView faboffline,expandmore,expandless,editicon;
        ImageView fabdownload,fabview,fabnofile;
        private RelativeLayout subject_bg;
        ImageView three_dot_calender;
        WebView web_view;
        CircleImageView teacherpic;
        TextView chapter;
        TextView tvDownloadStatus;
            ImageView fab_nofile;
        ImageView fab_view;

        public ViewHolder(View view, final Context context) {
            super(view);

            user = view.findViewById(R.id.user);
            subject = view.findViewById(R.id.subject);
            subject = view.findViewById(R.id.subject);
            classdiv = view.findViewById(R.id.classdiv);
            title = view.findViewById(R.id.title);
            name = view.findViewById(R.id.name);
            fabdownload = view.findViewById(R.id.fab_download);
            // fabview and fab_view both look up R.id.fab_view, and fabnofile and fab_nofile both
            // look up R.id.fab_nofile. onBindViewHolder works through the underscore names.
            fabview = view.findViewById(R.id.fab_view);
            fabnofile = view.findViewById(R.id.fab_nofile);
            faboffline = view.findViewById(R.id.fab_file_available);
            expandmore=view.findViewById(R.id.expandmore);
            expandless=view.findViewById(R.id.expandless);
            editicon=view.findViewById(R.id.editicon);
            web_view=view.findViewById(R.id.webview);
            teacherpic=view.findViewById(R.id.teacherpic);
            chapter=view.findViewById(R.id.chapter);
            tvDownloadStatus=view.findViewById(R.id.tvDownloadStatus);
            fab_nofile = view.findViewById(R.id.fab_nofile);
            fab_view = view.findViewById(R.id.fab_view);

        }
    }
}
