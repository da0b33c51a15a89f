/*
 * Downloads one remote attachment through the system DownloadManager into the public Downloads
 * folder and opens the saved copy. downloadOperation shows a download or view button depending on
 * whether a local copy exists, while downloadAndView makes the same check and acts on it at once.
 * downloadFile enqueues the request, registers a one-shot completion receiver and starts a polling
 * thread. These share the manager, the enqueue id, the isProgress flag and the optional progress
 * and cancel views. The setters are read only when a name is built or the UI is updated, so call
 * them before either entry method.
 */
package com.galrinix.milgrasp.Admin.AdminAssignmentAttachment;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonWebview.Webview;
import com.galrinix.milgrasp.Student.StudentNotes.Filename;
import com.galrinix.milgrasp.appscopedstorage.DownloadFileUri;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.io.File;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Environment.DIRECTORY_DOWNLOADS;

public class DownloadFile {

    /**
     * Must be an Activity when permission is missing, because requestPermission casts it; it also
     * registers the completion receiver and starts the viewer activities.
     */
    private Context context = null;
    private String filePath = "";
    /**
     * Prefix that getFileName puts in front of every local file name; it stays empty unless
     * setCustomFileName is called.
     */
    private String custom_file_name = "";
    /**
     * Set only in downloadFile, together with enqueue, which stays 0 until then; the receiver, the
     * polling thread and currentDownloadStatus all filter queries by that id.
     */
    private DownloadManager manager;
    private long enqueue;
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the object must
     * be built on the main thread for the posted progress updates to touch views.
     */
    private Handler handler = new Handler();
    /**
     * Created on first use and reused by later currentDownloadStatus calls.
     */
    private ProgressDialog viewProgressDialog;
    private View btnDownloadFile;
    private TextView progressPer;
    private ProgressBar progressBar;
    private View btnCancel;
    private View btnViewFile;
    /**
     * Only viewFile looks here for the saved file; setDirectoryPath replaces it, but downloads
     * always go to the public Downloads folder.
     */
    private String FILE_DOWNLOAD_DIRECTORY = Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS;
    /**
     * Written by the polling thread when the download ends and by cancelDownload on the main
     * thread; downloadFile sets it back to true only when both progress views exist.
     */
    private boolean isProgress = true;
    /**
     * Request code handed to requestPermissions; the permission result arrives at the hosting
     * Activity.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;


    /**
     * The download and view buttons are used without null checks in downloadOperation, so pass
     * real views when that method is used.
     */
    public DownloadFile(Context context, String filePath, View btnDownloadFile, View btnViewFile) {
        this.context = context;
        this.filePath = filePath;
        this.btnDownloadFile = btnDownloadFile;
        this.btnViewFile = btnViewFile;
    }

    /**
     * Affects only where viewFile looks for the file, not where it is saved.
     */
    public void setDirectoryPath(String path) {
        this.FILE_DOWNLOAD_DIRECTORY = path;
    }

    public void setCustomFileName(String custom_file_name) {
        this.custom_file_name = custom_file_name;
    }

    public void setProgressBar(ProgressBar progressBar, TextView progressPer) {
        this.progressBar = progressBar;
        this.progressPer = progressPer;
    }

    /**
     * The listener is attached at once, so the view must be non-null; cancelling before any
     * download has been enqueued reaches manager while it is still unset.
     */
    public void setCancelButton(View btnCancel) {
        this.btnCancel = btnCancel;
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDownload();
            }
        });
    }

    /**
     * An empty or null path hides every button. Without mounted storage nothing happens, and
     * offline shows a dialog. Otherwise the path must contain the upload marker, and the buttons
     * are switched by whether the named file is already in public Downloads.
     */
    public void downloadOperation() {

        if (filePath != null && !filePath.equalsIgnoreCase("")) {
            if (isSDCardPresent()) {
                btnDownloadFile.setVisibility(View.VISIBLE);
                if (!CommonInternetChecker.isOnline(context)) {
                    CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "");
                } else {
                    // Any path lacking this marker is refused as an invalid URL.
                    if (filePath.contains("./Upload")) {
                        File file = new File(Environment.getExternalStoragePublicDirectory(DIRECTORY_DOWNLOADS), getFileName());
                        if (file.exists()) {
                            btnViewFile.setVisibility(View.VISIBLE);
                            btnDownloadFile.setVisibility(View.GONE);
                            // On API 29 exactly, viewing needs the content Uri that the receiver
                            // stored, so a file with no stored Uri is offered for download again.
                            if (Build.VERSION.SDK_INT == 29)
                            {
                                if (new DownloadFileUri(context).getStringUri(getFileName()).isEmpty()) {
                                    btnViewFile.setVisibility(View.GONE);
                                    btnDownloadFile.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            btnViewFile.setVisibility(View.GONE);
                            btnDownloadFile.setVisibility(View.VISIBLE);
                        }
                        // Both listeners are attached whichever button is visible, so the hidden
                        // one works as soon as the receiver or cancelDownload shows it.
                        btnDownloadFile.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                downloadFile();
                            }
                        });
                        btnViewFile.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                viewFile();
                            }
                        });
                    } else {
                        CommonToast.showToast(context, "Invalid Url");
                    }
                }
            }
        } else {
            btnDownloadFile.setVisibility(View.GONE);
            btnViewFile.setVisibility(View.GONE);
            if (btnCancel != null) {
                btnCancel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same checks as downloadOperation, but with no button switching: an existing file is opened
     * only if currentDownloadStatus allows it, and a missing one is downloaded.
     */
    public void downloadAndView() {
        if (filePath != null && !filePath.equalsIgnoreCase("")) {
            if (isSDCardPresent()) {
                if (!CommonInternetChecker.isOnline(context)) {
                    CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "");
                } else {
                    if (filePath.contains("./Upload")) {
                        File file = new File(Environment.getExternalStoragePublicDirectory(DIRECTORY_DOWNLOADS), getFileName());
                        if (file.exists()) {
                            // Only this object's own enqueue id is checked, so a running, paused,
                            // pending or failed download shows a toast instead of opening the
                            // file.
                            if (currentDownloadStatus()) {
                                viewFile();
                            }
                        } else {
                            downloadFile();
                        }
                    } else {
                        CommonToast.showToast(context, "Invalid Url");
                    }
                }
            }

        } else {
            CommonToast.showToast(context, "File Not Found");
        }
    }

    /**
     * Without storage permission this only requests it and returns, so after the grant the
     * download starts only on a later call.
     */
    private void downloadFile() {
        if (checkPermission(context)) {
            // the code here will be executed if the permission is granted
            if (btnDownloadFile != null) {
                if (btnDownloadFile instanceof TextView) {
                    ((TextView) btnDownloadFile).setText("Downloading..");
                }
            }
            if (btnCancel != null) {
                btnCancel.setVisibility(View.VISIBLE);
            }
            // The progress views are used only when both were set; the download button is then
            // hidden and isProgress reset, so the new polling loop runs.
            if (progressBar != null && progressPer != null) {
                if (btnDownloadFile != null) {
                    btnDownloadFile.setVisibility(View.GONE);
                }
                progressBar.setIndeterminate(false);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(0);
                progressPer.setVisibility(View.VISIBLE);
                progressPer.setText("0");
                isProgress = true;
            }
            Toast.makeText(context, "Look at the notification!", Toast.LENGTH_SHORT).show();

            Uri Download_Uri = Uri.parse(getFullUri());

            DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
            // The Referer is the full subdomain followed by "Web/", unlike the request URL, which
            // uses only the subdomain's first name.
            request.addRequestHeader("Referer", CommonSubdomain.getSubdomain(context) + "Web/");

            // The same getFileName result is used here and in every existence check, so the copy
            // is found later only while custom_file_name and the user type stay the same.
            request.setDestinationInExternalPublicDir(DIRECTORY_DOWNLOADS, getFileName());

            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            request.allowScanningByMediaScanner();

            manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            //Enqueue a new download and save the referenceId
            enqueue = manager.enqueue(request);
            // This receiver hears every download-complete broadcast, so it re-queries by the
            // enqueue id. It ignores broadcasts for other ids and unregisters itself after the
            // broadcast for its own id, whatever the result.
            BroadcastReceiver onComplete = new BroadcastReceiver() {
                public void onReceive(Context ctxt, Intent intent) {
                    String action = intent.getAction();
                    // Broadcasts with no id extra read as -1 and are skipped like any other
                    // foreign download.
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != enqueue) {
                        return;
                    }
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(enqueue);
                    Cursor cursor = manager.query(query);
                    if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {

                        // With no row, as after the download was removed, neither button branch
                        // runs, but the progress views are still hidden and the receiver is
                        // unregistered below.
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                            int status = cursor.getInt(columnIndex);
                            if (DownloadManager.STATUS_SUCCESSFUL == status) {
                                Toast.makeText(ctxt, "Downloaded Successfully !", Toast.LENGTH_SHORT).show();
                                if (btnViewFile != null) {
                                    btnViewFile.setVisibility(View.VISIBLE);
                                }
                                if (btnDownloadFile != null) {
                                    btnDownloadFile.setVisibility(View.GONE);
                                }
                                if (btnCancel != null) {
                                    btnCancel.setVisibility(View.GONE);
                                }
                                // min sdk required 29
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                                    // On API 29 and above the content Uri is saved under the file
                                    // name, where downloadOperation and viewFile look it up.
                                    Uri uri = manager.getUriForDownloadedFile(enqueue);  // Uri of downloaded file
                                    new DownloadFileUri(ctxt).saveUri(getFileName(), uri);
                                }
                            } else {
                                // Every status other than success lands here and puts the download
                                // button back.
                                Toast.makeText(ctxt, "Unsuccessfully !", Toast.LENGTH_SHORT).show();
                                if (btnDownloadFile != null) {
                                    btnDownloadFile.setVisibility(View.VISIBLE);
                                }
                                if (btnViewFile != null) {
                                    btnViewFile.setVisibility(View.GONE);
                                }
                                if (btnCancel != null) {
                                    btnCancel.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    if (progressBar != null && progressPer != null) {
                        progressBar.setVisibility(View.GONE);
                        progressPer.setVisibility(View.GONE);
                    }
                    // Unregisters from the context delivered with the broadcast; the receiver was
                    // registered on the field context.
                    ctxt.unregisterReceiver(this);
                }
            };
            //register receiver for when the download is complete
            context.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            // Polling starts only after the receiver is registered, and the thread does nothing
            // when the progress views are missing.
            showDownloadProgress();
        } else {
            requestPermission(context);
        }

    }

    /**
     * Runs the query loop on a new thread and posts each percentage to the main thread through
     * handler, since views must not be touched from the worker.
     */
    private void showDownloadProgress() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                if (progressBar != null && progressPer != null) {
                    // The loop ends when the download reaches success or failure, when its row is
                    // gone, or when cancelDownload clears isProgress. It polls without sleeping in
                    // between.
                    while (isProgress) {
                        DownloadManager.Query q = new DownloadManager.Query();
                        q.setFilterById(enqueue);
                        Cursor cursor = manager.query(q);
                        if (!cursor.moveToFirst()) {
                            cursor.close();
                            break;
                        }
                        // Byte counts are read as int, which covers files below about 2 GB.
                        int bytes_downloaded = cursor.getInt(cursor
                                .getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        int bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                        if (bytes_total != 0) {
                            // Multiplying by the long 100L first keeps precision; for example
                            // 2,500,000 of 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25. A
                            // zero total skips the update for this pass.
                            final int dl_progress = (int) ((bytes_downloaded * 100L) / bytes_total);
                            handler.post(new Runnable() {

                                @Override
                                public void run() {
                                    progressBar.setVisibility(View.VISIBLE);
                                    progressBar.setProgress(dl_progress);
                                    progressPer.setVisibility(View.VISIBLE);
                                    progressPer.setText("" + dl_progress);
                                    // At 100 percent the views hide themselves, even before the
                                    // completion broadcast arrives.
                                    if (dl_progress >= 100) {
                                        if (progressBar != null && progressPer != null) {
                                            progressBar.setVisibility(View.GONE);
                                            progressPer.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            });
                            Log.e("progress", "progress " + dl_progress);
                        }
                        // Only success or failure stops the loop; pending, running and paused keep
                        // it polling.
                        if ((cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL)
                                || (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED)) {
                            isProgress = false;
                        }
                        cursor.close();
                    }
                }
            }
        }).start();
    }

    private boolean isSDCardPresent() {
        // Only the MEDIA_MOUNTED state counts as usable storage; read-only or removed media make
        // the entry methods do nothing.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private void requestPermission(Context context) {
        // The cast throws ClassCastException if the context is not an Activity.
        ActivityCompat.requestPermissions((Activity) context, new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    private boolean checkPermission(Context context) {
        int result = ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private String getFileName() {
        // The stored path is split on '/' and '.' to get the base name and the extension.
        Filename filenameobj = new Filename(filePath, '/', '.');
        // Get filename from url.
        String fileName = filenameobj.filename() + "." + filenameobj.extension();
        // The user type is read from local SQLite on every call. For example, prefix "A", name "x"
        // and extension "pdf" give "A2x.pdf" for Student or Parent and "A1x.pdf" for any other
        // type.
        String usertype = new UserDataSQLite(context).getUsertype();
        if (usertype.equalsIgnoreCase("Student") || usertype.equalsIgnoreCase("Parent")) {
            fileName = custom_file_name + "2" + fileName;
        } else {
            fileName = custom_file_name + "1" + fileName;
        }
        return fileName;
    }

    /**
     * Builds the request URL from a fixed host, the first name of the subdomain and the raw
     * filePath, joined by slashes with no encoding.
     */
    private String getFullUri() {
        String subdomain = CommonSubdomain.getOnlyFirstNameOfSubdomain(context);
        String fileUri = "https://files.example/" + subdomain + "/" + filePath;
        return fileUri;
    }

    /**
     * Needs a connection even though it opens a local file. Images go to the in-app Webview marked
     * loadOffline, and other types go to a system chooser with read access granted.
     */
    private void viewFile() {
        if (CommonInternetChecker.isOnline(context)) {
            if (filePath.contains("./Upload")) {
                Filename filenameobj = new Filename(filePath, '/', '.');
                String ext = filenameobj.extension();     // Get the extension from given path. like jpg,png etc
                // The file is looked up in FILE_DOWNLOAD_DIRECTORY, so this fails with "File Not
                // Found" whenever setDirectoryPath points somewhere other than where the download
                // was saved.
                File fileToOpen = new File(FILE_DOWNLOAD_DIRECTORY, getFileName());
                if (fileToOpen.exists()) {
                    String pathToViewInWebview = Uri.fromFile(fileToOpen).toString();
                    // The extension match is case-sensitive, so "PNG" or "JPG" takes the chooser
                    // branch.
                    if (ext.equals("png") || ext.equals("gif") || ext.equals("jpg") || ext.equals("jpeg") || ext.equals("bmp")) {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) // min SDK=29
                        {
                            // On API 29 and above the Webview gets the stored content Uri string
                            // in place of the file Uri.
                            pathToViewInWebview = new DownloadFileUri(context).getStringUri(getFileName());
                        }
                        Intent intent = new Intent(context, Webview.class);
                        intent.putExtra("ext", ext);
                        intent.putExtra("url", pathToViewInWebview);
                        intent.putExtra("from", "loadOffline");
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Grants the chosen app read access to the content Uri it receives.
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) // min SDK=29
                        {
                            Uri uri = new DownloadFileUri(context).getUri(getFileName());
                            intent.setData(uri);
                        } else {
                            // The authority must match a FileProvider declared in the manifest, or
                            // getUriForFile throws.
                            Uri uri = FileProvider.getUriForFile(context, "com.galrinix.milgrasp.student.fileprovider", fileToOpen);
                            intent.setData(uri);
                        }
                        Intent chooser = Intent.createChooser(intent, "Choose an application to open with");
                        context.startActivity(chooser);
                    }
                } else {
                    CommonToast.showToast(context, "File Not Found");
                }

            } else {
                CommonToast.showToast(context, "Invalid Url");
            }
        } else {
            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "");
        }
    }

    private void cancelDownload() {
        // The flag is cleared first so the polling thread stops before the entry is removed from
        // DownloadManager.
        isProgress = false;
        manager.remove(enqueue);
        Toast.makeText(context, "Download Cancel !", Toast.LENGTH_SHORT).show();
        if (btnDownloadFile != null) {
            btnDownloadFile.setVisibility(View.VISIBLE);
        }
        if (btnViewFile != null) {
            btnViewFile.setVisibility(View.GONE);
        }
        if (btnCancel != null) {
            btnCancel.setVisibility(View.GONE);
        }
        if (progressBar != null && progressPer != null) {
            progressBar.setVisibility(View.GONE);
            progressPer.setVisibility(View.GONE);
        }
    }

    //true : ready to open file in webview or in default application
    public boolean currentDownloadStatus() {
        boolean isReady = true;
        if (viewProgressDialog == null) {
            viewProgressDialog = new ProgressDialog(context);
        }
        if (!viewProgressDialog.isShowing()) {
            viewProgressDialog.setTitle("Downloading..");
            viewProgressDialog.setMessage("Please Wait...");
            viewProgressDialog.show();
        }

        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query q = new DownloadManager.Query();

        // The query filters by the enqueue id, so only this object's download decides the
        // result. With no rows the method returns true.
        q.setFilterById(enqueue);
        // All five status flags are combined, so the status filter lets every state through and
        // only the id narrows the rows.
        q.setFilterByStatus(DownloadManager.STATUS_FAILED | DownloadManager.STATUS_PAUSED | DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING | DownloadManager.STATUS_SUCCESSFUL);
        Cursor c = manager.query(q);
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_FAILED:
                    CommonToast.showToast(context, "Downloading..Failed...");
                    isReady = false;
                    break;
                case DownloadManager.STATUS_PAUSED:
                    CommonToast.showToast(context, "Downloading..Paused...");
                    isReady = false;
                    break;
                case DownloadManager.STATUS_PENDING:
                    CommonToast.showToast(context, "Downloading..Pending...");
                    isReady = false;
                    break;
                case DownloadManager.STATUS_RUNNING:
                    CommonToast.showToast(context, "Downloading...Please Wait...");
                    isReady = false;
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    break;
                default:
                    isReady = false;
                    break;
            }
        }
        // There is no early return, so the dialog is dismissed on every path before the result
        // goes back.
        viewProgressDialog.dismiss();
        return isReady;
    }

    /**
     * Previews an image straight from the server without downloading it, passing the stored
     * filePath as is, not the URL built by getFullUri.
     */
    public void viewImage() {
        if (CommonInternetChecker.isOnline(context)) {
            if (filePath.contains("./Upload")) {
                Filename filenameobj = new Filename(filePath, '/', '.');
                String ext = filenameobj.extension();     // Get the extension from given path. like jpg,png etc

                // Other file types are refused here instead of being handed to the chooser,
                // because this path shows images only.
                if (ext.equals("png") || ext.equals("gif") || ext.equals("jpg") || ext.equals("jpeg") || ext.equals("bmp")) {

                    Intent previewIntent = new Intent(context, Webview.class);
                    previewIntent.putExtra("ext", ext);
                    previewIntent.putExtra("url", filePath);
                    previewIntent.putExtra("from", "loadOnline");
                    context.startActivity(previewIntent);

                } else {
                    CommonToast.showToast(context, "File Not Supported");
                }
            } else {
                CommonToast.showToast(context, "Invalid Url");
            }
        } else {
            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "");
        }
    }
}
