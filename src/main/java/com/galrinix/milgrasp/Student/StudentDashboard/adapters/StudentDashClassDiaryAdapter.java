/*
 * Binds class diary entries into dashboard cards and handles their attachments. Each bind fills
 * the text views, using defaults for missing values, and hides the subject and chapter sections
 * when they are empty or the type is general. Classwork and description are loaded into two
 * embedded WebViews and also open in full web view dialogs on tap. An attachment containing
 * "./Upload" is downloaded through DownloadManager into the public Downloads folder under a name
 * from getFileName. That same name is used to check whether the file is already there and to open
 * it.
 */
package com.galrinix.milgrasp.Student.StudentDashboard.adapters;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminClassDiary.ClassDiaryCommon;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonWebview.Webview;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentClassDiary.StudentClassDiaryActivity;
import com.galrinix.milgrasp.Student.StudentClassDiary.StudentClassDiaryDetailView;
import com.galrinix.milgrasp.Student.StudentClassDiary.StudentClassDiaryModel;
import com.galrinix.milgrasp.Student.StudentNotes.Filename;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

public class StudentDashClassDiaryAdapter extends RecyclerView.Adapter<StudentDashClassDiaryAdapter.MyViewHolder> {


    Context context;
    String permissionedit;
    String permissiondelete;
    List<StudentClassDiaryModel> mData;
    String burl;

    public StudentDashClassDiaryAdapter(Context context, List<StudentClassDiaryModel> mData, String burl, String permissionedit, String permissiondelete) {
        this.context = context;
        this.mData = mData;
        this.burl = burl;
        this.permissionedit = permissionedit;
        this.permissiondelete = permissiondelete;
    }

    @Override
    public StudentDashClassDiaryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dash_class_diary_item, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

// onBindViewHolder now responsible for displaying data. we can get data's position here and if there any click performed..

    @Override
    public void onBindViewHolder(StudentDashClassDiaryAdapter.MyViewHolder myViewHolder, int position) {

        // Fields tested for emptiness or shown in dialogs default to "" (subject, chapter,
        // classwork, description, attachment). Plain labels default to "NA".
        String subject = CommonValidation.getNonNullStringCustom(mData.get(position).getSubject(), "");
        String name = CommonValidation.getNonNullStringCustom(mData.get(position).getName(), "NA");
        String datetime = CommonValidation.getNonNullStringCustom(mData.get(position).getDatetime(), "NA");
        String title = CommonValidation.getNonNullStringCustom(mData.get(position).getTitle(), "NA");
        String Class = CommonValidation.getNonNullStringCustom(mData.get(position).get_class(), "NA");
        String type = CommonValidation.getNonNullStringCustom(mData.get(position).getType(), "NA");
        String Chapter_Name = CommonValidation.getNonNullStringCustom(mData.get(position).getChapterName(), "");
        String Homework = CommonValidation.getNonNullStringCustom(mData.get(position).getHomework(), "NA");
        String submissiondate = CommonValidation.getNonNullStringCustom(mData.get(position).getSubmissionDate(), "");
        String pic = CommonValidation.getNonNullStringCustom(mData.get(position).getPic(), "NA");
        String usertype = CommonValidation.getNonNullStringCustom(mData.get(position).getUsertype(), "NA");
        String classwork = CommonValidation.getNonNullStringCustom(mData.get(position).getClasswork(), "");
        String description = CommonValidation.getNonNullStringCustom(mData.get(position).getDescription(), "");
        final String attachment = CommonValidation.getNonNullStringCustom(mData.get(position).getAttachment(), "");
        String group_name = CommonValidation.getNonNullStringCustom(mData.get(position).getGroup_name(), "NA");
        // A real group name is added in brackets after the subject.
        if (!group_name.equalsIgnoreCase("NA")) {
            myViewHolder.tv_subject.setText(subject + " (" + group_name + ")");
        } else {
            myViewHolder.tv_subject.setText(subject);
        }
        myViewHolder.teachername.setText(name);
        myViewHolder.date.setText(datetime);
        myViewHolder.title.setText(title);
        myViewHolder.type.setText(type);
        myViewHolder.Chapter.setText(Chapter_Name);
        myViewHolder.usesrtype.setText(usertype);

        // The classwork text goes to video_View through ClassDiaryCommon, and the description gets
        // the same treatment in video_View_description further down.
        ClassDiaryCommon.setWebViewVideo(myViewHolder.video_View, classwork, context);

        // Both listeners capture this bind's strings and are replaced on every bind, so a recycled
        // card opens its current entry's text.
        myViewHolder.Description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.showWebViewDialog(context, description);
            }
        });


        myViewHolder.Class_Work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.showWebViewDialog(context, classwork);
            }
        });
        ClassDiaryCommon.setWebViewVideo(myViewHolder.video_View_description, description, context);

        // The teacher picture is loaded at 70 by 70; a missing picture arrives here as "NA".
        CommonPicasso.showImageWithPicasso(context, myViewHolder.teacherpic, pic, 70, 70, CommonPicasso.user);
        // The download and view buttons are reset from the attachment on every bind, so a recycled
        // card never keeps an earlier card's state.
        setDownload(attachment, myViewHolder);

        // These calls depend on the "" defaults above: an empty subject or chapter hides its
        // section.
        setVisibility(subject, myViewHolder, R.id.subject_layout, type);
        setVisibility(Chapter_Name, myViewHolder, R.id.chapter_layout, type);

    }

    /**
     * The type check comes first. For "general" in any case the section is hidden even when value
     * has text; otherwise it is shown only for a non-empty value. The id is looked up inside this
     * card's view, so it must belong to the item layout.
     */
    private void setVisibility(String value, MyViewHolder myViewHolder, int id, String type) {
        if (type.equalsIgnoreCase("general")) {
            myViewHolder.itemView.findViewById(id).setVisibility(View.GONE);
        } else if (value.isEmpty()) {
            myViewHolder.itemView.findViewById(id).setVisibility(View.GONE);
        } else {
            myViewHolder.itemView.findViewById(id).setVisibility(View.VISIBLE);
        }

    }

    private void webViewClick(WebView view, int position) {
        view.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void performClick() {
                Intent intent = new Intent(context, StudentClassDiaryDetailView.class);
                intent.putExtra("classDiaryData", mData.get(position));
                ((StudentClassDiaryActivity) context).startActivityForResult(intent, 5007);
            }
        }, "more");
    }

    /**
     * Views are looked up once per inflated card and reused for every entry bound to it.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_subject, teachername, date, title, Chapter, view_download_file, file_download, Class_Work, Description, type, usesrtype;
        Button btnDownload;
        CircleImageView teacherpic;
        WebView video_View, video_View_description;

        public MyViewHolder(final View itemView) {
            super(itemView);

            tv_subject = itemView.findViewById(R.id.tv_subject);
            teachername = itemView.findViewById(R.id.teachername);
            view_download_file = itemView.findViewById(R.id.view_download_file);
            file_download = itemView.findViewById(R.id.file_download);
            date = (TextView) itemView.findViewById(R.id.date);
            title = (TextView) itemView.findViewById(R.id.title);
            type = (TextView) itemView.findViewById(R.id.type);
            Chapter = (TextView) itemView.findViewById(R.id.Chapter);
            Class_Work = (TextView) itemView.findViewById(R.id.Class_Work);
            Description = (TextView) itemView.findViewById(R.id.Description);
            teacherpic = (CircleImageView) itemView.findViewById(R.id.teacherpic);
            btnDownload = (Button) itemView.findViewById(R.id.btnDownload);
            usesrtype = (TextView) itemView.findViewById(R.id.usesrtype);
            video_View = (WebView) itemView.findViewById(R.id.video_View);
            video_View_description = (WebView) itemView.findViewById(R.id.video_View_description);
        }
    }

    /**
     * Only server paths containing "./Upload" get download or view handling. Otherwise both buttons
     * are hidden and their listeners cleared.
     */
    public void setDownload(final String att, final MyViewHolder myViewHolder) {
        if (att != null && !att.equalsIgnoreCase("") && att.contains("./Upload")) {
            // The local copy is looked for under getFileName's name in the same folder
            // downloadAttachment saves to. A file downloaded earlier therefore shows the view
            // button instead of the download button.
            File file = new File(getDirectory(), getFileName(att, context));
            if (file.exists()) {
                myViewHolder.file_download.setVisibility(View.GONE);
                myViewHolder.view_download_file.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.file_download.setVisibility(View.VISIBLE);
                myViewHolder.view_download_file.setVisibility(View.GONE);
            }

            myViewHolder.file_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A download is queued only when CommonInternetChecker reports a connection;
                    // otherwise a flash message appears and nothing is queued.
                    if (!CommonInternetChecker.isOnline(context)) {
                        CommonInternetChecker.showFlash(context, "No internet Connection");
                    } else {
                        downloadAttachment(att, myViewHolder);
                    }
                }
            });
            myViewHolder.view_download_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Viewing needs mounted external storage and both storage permissions. When
                    // permission is missing it is requested and the tap ends there, so the user
                    // must tap again after granting it.
                    if (!isSDCardPresent()) {
                        CommonToast.showToast(context, "SD Card not found");
                    } else {
                        if (!checkPermission(context)) {
                            requestPermission(context);
                        } else {
                            attachmentView(att);
                        }
                    }
                }
            });
        } else {
            // Listeners are cleared as well as hidden, because a recycled holder may still carry
            // listeners for an earlier card's attachment.
            myViewHolder.file_download.setVisibility(View.GONE);
            myViewHolder.view_download_file.setVisibility(View.GONE);
            myViewHolder.file_download.setOnClickListener(null);
            myViewHolder.view_download_file.setOnClickListener(null);
        }
    }

    public void attachmentView(String attach) {
        // The local file opens without a connection. The extension is taken from the text after
        // the last '.'. Image types open in the in-app web view from a file URI. Other types go
        // to a chooser through the FileProvider, which needs read permission granted on the
        // content URI.
        Filename fullimagename = new Filename(attach, '/', '.');
        String ext = fullimagename.extension();

        File file = new File(getDirectory(), getFileName(attach, context));

        String path = Uri.fromFile(file).toString();

        // The extension match is case-sensitive, so an upper-case "PNG" goes to the chooser rather
        // than the web view.
        if (ext.equals("png") || ext.equals("gif") || ext.equals("jpg") || ext.equals("jpeg") || ext.equals("bmp")) {

            Intent webviewIntent = new Intent(context, Webview.class);

            webviewIntent.putExtra("ext", ext);

            webviewIntent.putExtra("url", path);

            webviewIntent.putExtra("from", "loadOffline");

            context.startActivity(webviewIntent);

        } else {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority must match a FileProvider declared for the app, and the file must lie
            // under a path that provider exposes, or getUriForFile throws
            // IllegalArgumentException.
            intent.setData(FileProvider.getUriForFile(context,
                    "com.galrinix.milgrasp.student.fileprovider",
                    file));
            Intent chooser = Intent.createChooser(intent, "Choose an application to open with:");
            context.startActivity(chooser);
        }
    }

    /**
     * The URL is the fixed file host, then the first part of the subdomain from CommonSubdomain,
     * then the attachment path appended unchanged.
     */
    public String getDownloadUrl(String att, Context context) {
        String url = "";
        url = "https://files.example/" + CommonSubdomain.getOnlyFirstNameOfSubdomain(context) + "/" + att;
        return url;
    }

    public void downloadAttachment(String att, MyViewHolder myViewHolder) {
        // The position is recorded before queuing so the completion receiver can tell whether this
        // holder still shows the entry.
        final int position = myViewHolder.getAbsoluteAdapterPosition();
        Toast.makeText(context, "Look at the notification!", Toast.LENGTH_SHORT).show();
        String url = getDownloadUrl(att, context);
        Uri myUri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(myUri);
        request.addRequestHeader("Referer", CommonSubdomain.getSubdomain(context) + "Web/");
        // The saved name comes from getFileName, so setDownload and attachmentView find the file
        // under the same name later.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, getFileName(att, context));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.allowScanningByMediaScanner();
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns the id that the receiver below compares against each completion
        // broadcast.
        final long enqueue = manager.enqueue(request);

        // The receiver catches every completed download but only reports on this enqueue id. It
        // ignores broadcasts for other ids and unregisters after the one for this id.
        BroadcastReceiver onComplete = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctxt, Intent intent) {
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != enqueue) {
                    return;
                }
                String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    // The status is read from the DownloadManager row for this id. If the query
                    // returns no row, no toast appears, but the receiver still unregisters.
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(enqueue);
                    Cursor c = manager.query(query);
                    if (c.moveToFirst()) {
                        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                            Toast.makeText(ctxt, "Attachment Downloaded Successfully !", Toast.LENGTH_SHORT).show();
                            // The holder captured here may have been recycled for another row by
                            // the time the broadcast arrives, so its buttons change only while it
                            // still shows this entry.
                            if (myViewHolder.getAbsoluteAdapterPosition() == position) {
                                myViewHolder.file_download.setVisibility(View.GONE);
                                myViewHolder.view_download_file.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // Any status other than successful, such as failed, brings back the
                            // download button so the user can retry.
                            Toast.makeText(ctxt, "Unsuccessfully !", Toast.LENGTH_SHORT).show();
                            if (myViewHolder.getAbsoluteAdapterPosition() == position) {
                                myViewHolder.file_download.setVisibility(View.VISIBLE);
                                myViewHolder.view_download_file.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                ctxt.unregisterReceiver(this);
            }
        };

        context.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Only MEDIA_MOUNTED counts; read-only or removed storage returns false.
     */
    private boolean isSDCardPresent() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * The department is read from UserDataSQLite on every call, and the name is rebuilt from
     * Filename's base name and extension. The prefix is "0" for department "End Users" in any case
     * and "1" otherwise, so base name notes with extension pdf gives "0notes.pdf" or "1notes.pdf".
     * Checking, downloading and viewing all call this, so a change here affects all three alike.
     */
    private String getFileName(String att, Context context) {
        UserDataSQLite db = new UserDataSQLite(context);
        String department = db.getDepartment();
        Filename fullimagename = new Filename(att, '/', '.');
        String filename = fullimagename.filename() + "." + fullimagename.extension();


        if (department.equalsIgnoreCase("End Users")) {
            return "0" + filename;
        } else {
            return "1" + filename;
        }
    }

    /**
     * This is the same public Downloads folder the download request writes to.
     */
    private File getDirectory() {
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        return file;
    }

    /**
     * Returns true only when both write and read external storage permissions are granted.
     */
    private boolean checkPermission(Context context) {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The context is cast to Activity, so the adapter needs an Activity context here; the result
     * goes back to that activity with request code 1.
     */
    private static void requestPermission(Context context) {
        ActivityCompat.requestPermissions((Activity) context,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                1);
    }

}
