/*
 * Builds the dashboard's notice list and manages each notice's attachment. setHolder fills a row
 * from a StudentNoticeData entry, then downloadOperation chooses between a download button and a
 * view button by checking whether the attachment already exists in the public Downloads folder. A
 * tap on download goes through attachmentOperation and download: they build the remote address,
 * check the storage permission and queue the file with DownloadManager. A one-off
 * BroadcastReceiver then flips the row's buttons when that download finishes. The same user-type
 * prefix from getFileNamePreFix is used to build the stored file name at every step, so saved and
 * looked-up names match.
 */
package com.galrinix.milgrasp.Student.StudentDashboard.adapters;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonWebview.Webview;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentNotes.Filename;
import com.galrinix.milgrasp.Student.StudentNotice.StudentNoticeData;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class StudentDashNoticeAdapter extends RecyclerView.Adapter<StudentDashNoticeAdapter.NoticeHolder> {

    /**
     * Context used for inflation-independent work: image loading, dialogs, toasts, session
     * lookups, starting activities and registering the download receiver.
     */
    Context context;
    /**
     * Rows shown in order; getItemCount and setHolder both read it directly.
     */
    List<StudentNoticeData> data;

    public StudentDashNoticeAdapter(Context context, List<StudentNoticeData> noticeDataList) {
        this.context = context;
        this.data = noticeDataList;
    }

    /**
     * Sets only the context and leaves data unassigned.
     */
    public StudentDashNoticeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent for layout params but attachToRoot false, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_dash_notice_item, viewGroup, false);
        return new NoticeHolder(view);
    }

    @Override
    public void onBindViewHolder(NoticeHolder noticeHolder, int i) {
        setHolder(noticeHolder, i);
    }

    /**
     * Binds every visible field, then sets the click listeners. The listeners capture this row's
     * model, so each rebind replaces them with ones for the new notice.
     */
    public void setHolder(final NoticeHolder holder, int position) {
        final StudentNoticeData model = data.get(position);

        holder.datetime.setText(model.getDatetime());
        holder.title.setText(model.getTitle());
        holder.teacherName.setText(model.getName());
        holder.designation.setText(model.getUsertype());

        // Loads the poster's picture at 80 by 80, passing CommonPicasso.user to the shared image
        // helper.
        CommonPicasso.showImageWithPicasso(context, holder.profilePic, model.getPic(), 80, 80, CommonPicasso.user);

        holder.profilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(context, model.getPic());
            }
        });

        // The description is not shown in the row here; tapping the field passes the model's
        // description to CommonDialogs.showWebViewDialog.
        holder.description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.showWebViewDialog(context, model.getDescription());
            }
        });

        // Attachment buttons are set up last and depend only on the notice's attachment path.
        downloadOperation(holder, model.getNoticeatt());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the row's views once, so binding does no repeated lookups.
     */
    public class NoticeHolder extends RecyclerView.ViewHolder {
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
            profilePic = itemView.findViewById(R.id.teacherpic);
            teacherName = itemView.findViewById(R.id.teachername);
            datetime = itemView.findViewById(R.id.date);
            designation = itemView.findViewById(R.id.tvdesignation);
            title = itemView.findViewById(R.id.tv_title);
            description = itemView.findViewById(R.id.tv_description);
            downloadFile = itemView.findViewById(R.id.file_download);
            viewFile = itemView.findViewById(R.id.view_download_file);
        }
    }

    /**
     * With a null or empty path, both buttons are hidden. When external storage is not mounted,
     * neither button is changed here.
     */
    void downloadOperation(final NoticeHolder holder, final String filePath) {

        if (filePath == null || filePath.equalsIgnoreCase("")) {
            holder.downloadFile.setVisibility(View.GONE);
            holder.viewFile.setVisibility(View.GONE);
        } else {
            if (isSDCardPresent()) {
                holder.downloadFile.setVisibility(View.VISIBLE);
                // Only paths containing "./Upload" get button handlers; any other non-empty path
                // shows an "Invalid Url" toast during binding.
                if (filePath.contains("./Upload")) {
                    Filename fileName = new Filename(filePath, '/', '.');
                    String diskFileName = fileName.filename() + "." + fileName.extension();
                    // Looks for prefix plus name.extension in the public Downloads folder. For
                    // example, a "Parent" user and an attachment named "a" with extension "pdf"
                    // gives "2a.pdf". If the file exists, only the view button shows; otherwise
                    // only the download button shows.
                    File mFile = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS), getFileNamePreFix() + diskFileName);
                    if (mFile.exists()) {
                        holder.viewFile.setVisibility(View.VISIBLE);
                        holder.downloadFile.setVisibility(View.GONE);
                    } else {
                        holder.viewFile.setVisibility(View.GONE);
                        holder.downloadFile.setVisibility(View.VISIBLE);
                    }
                    holder.downloadFile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            attachmentOperation(holder, filePath);
                        }
                    });
                    holder.viewFile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            attachmentView(filePath);
                        }
                    });
                } else {
                    CommonToast.showToast(context, "Invalid Url");
                }
            }
        }
    }

    /**
     * Opens the previously downloaded copy. Image types go to the in-app Webview; everything else
     * goes to a system chooser.
     */
    private void attachmentView(String file_path) {
        // Opening the local file does not require the device to be online.
        Filename fileName_extension = new Filename(file_path, '/', '.');
        String extension = fileName_extension.extension();
        String diskFileName = fileName_extension.filename() + "." + fileName_extension.extension();
        File mFile = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS, getFileNamePreFix() + diskFileName);
        String internal_file_path = Uri.fromFile(mFile).toString();

        // The comparison is case-sensitive, so an extension such as "JPG" takes the chooser
        // branch.
        if (extension.equals("png") || extension.equals("gif") || extension.equals("jpg") || extension.equals("jpeg") || extension.equals("bmp")) {
            Intent webviewIntent = new Intent(context, Webview.class);
            webviewIntent.putExtra("ext", extension);
            webviewIntent.putExtra("url", internal_file_path);
            webviewIntent.putExtra("from", "loadOffline");
            context.startActivity(webviewIntent);
        } else {
            // Non-image files are shared through a FileProvider content URI with a read grant,
            // because other apps cannot read a plain file URI. The authority string must match the
            // provider the app declares.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setData(FileProvider.getUriForFile(context, "com.galrinix.milgrasp.student.fileprovider", mFile));
            Intent chooser = Intent.createChooser(intent, "Choose an application to open with:");
            context.startActivity(chooser);
        }
    }

    /**
     * Needs a connection only for the download itself. The remote address is a fixed files host,
     * followed by the first part of the school subdomain and then the attachment path as stored.
     */
    private void attachmentOperation(final NoticeHolder holder, String file_path) {
        if (CommonInternetChecker.isOnline(context)) {
            Filename fileName = new Filename(file_path, '/', '.');
            String diskFileName = fileName.filename() + "." + fileName.extension();
            CommonSubdomain.getSubdomain(context);
            String url_file = "https://files.example/" + CommonSubdomain.getOnlyFirstNameOfSubdomain(context) + "/" + file_path;
            download(url_file, diskFileName, holder);
        } else {
            CommonToast.noNetworkFound(context);
        }
    }

    /**
     * Queues the download only when the write-storage permission is already granted; otherwise it
     * only asks for the permission.
     */
    private void download(String downloadUrl, String filename, final NoticeHolder holder) {
        if (checkPermission()) {
            Toast.makeText(context, "Look at the notification!", Toast.LENGTH_SHORT).show();
            Uri uri = Uri.parse(downloadUrl);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // Sends the school subdomain plus "Web/" as the Referer with the request.
            request.addRequestHeader("Referer", CommonSubdomain.getSubdomain(context) + "Web/");
            // Saves under the same prefixed name that downloadOperation and attachmentView look
            // for, so the view button finds the file afterward.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, getFileNamePreFix() + filename);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.allowScanningByMediaScanner();
            final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // The id returned here is what the receiver compares against and queries by.
            final long enqueue = manager.enqueue(request);
            // The receiver is registered on every download and unregistered once this download
            // completes. It holds the holder, which may by then be bound to another notice.
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                        // Broadcasts for other downloads are ignored for unregistering, but the
                        // status query below still runs for this download's id on each one.
                        if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == enqueue) {
                            StudentDashNoticeAdapter.this.context.unregisterReceiver(this);
                        }
                        DownloadManager.Query query = new DownloadManager.Query();
                        query.setFilterById(enqueue);
                        Cursor c = manager.query(query);
                        // moveToFirst is false when the download no longer exists in
                        // DownloadManager, and then no toast or button change happens.
                        if (c.moveToFirst()) {
                            if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                                Toast.makeText(context, "Downloaded Successfully !", Toast.LENGTH_SHORT).show();
                                holder.viewFile.setVisibility(View.VISIBLE);
                                holder.downloadFile.setVisibility(View.GONE);
                            } else {
                                Toast.makeText(context, "Unsuccessfully !", Toast.LENGTH_SHORT).show();
                                holder.downloadFile.setVisibility(View.VISIBLE);
                                holder.viewFile.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            };
            context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } else {
            // Nothing in this class resumes the download after the permission is granted, so the
            // user has to tap download again.
            requestPermission();
        }
    }

    private boolean isSDCardPresent() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Casts the context to Activity, so this adapter must be created with an Activity context.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions((Activity) context, new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns "2" for the Student or Parent user types (ignoring case) and "1" for any other type.
     * A new UserDataSQLite is opened on every call.
     */
    private String getFileNamePreFix() {
        UserDataSQLite userData = new UserDataSQLite(context);
        String usertype = userData.getUsertype();
        if (usertype.equalsIgnoreCase("Student")
                || usertype.equalsIgnoreCase("Parent")) {
            return "2";
        }
        return "1";
    }
}
