/*
 * Manages the pair of buttons for a notice attachment. downloadOperation checks the path and the
 * storage, works out the file's name in public Downloads, and shows "view" or "download" depending
 * on whether that file already exists. The download button queues a DownloadManager request under
 * the same name, and a receiver flips the buttons when that download ends; the view button opens
 * the saved file. prefix and diskFileName are used by all three steps, so the file that is
 * checked, written and opened is always the same one.
 */
package com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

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
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonWebview.Webview;
import com.galrinix.milgrasp.Student.StudentNotes.Filename;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.io.File;

/**
 * A notice's attachment on a detail screen, as the dashboard notice rows handle it: no path hides
 * both buttons; a file already in Downloads shows "view", else "download", which fetches it from
 * the school's file store with the DownloadManager and then shows "view".
 */
public class DownloadAttachment {

    public static void downloadOperation(final Context context, final String filePath, final ImageView downloadFile, final ImageView viewFile) {
        // A null or empty path means there is nothing to fetch, so both buttons are hidden.
        if (filePath == null || filePath.equalsIgnoreCase("")) {
            downloadFile.setVisibility(View.GONE);
            viewFile.setVisibility(View.GONE);
            return;
        }
        // Without mounted external storage, the buttons keep their layout visibility and get no
        // listeners.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        // Only paths under the server's ./Upload folder are accepted; any other path gets a toast
        // and no listeners.
        if (!filePath.contains("./Upload")) {
            CommonToast.showToast(context, "Invalid Url");
            return;
        }
        // The name on disk is the prefix followed by Filename's name and extension. For a name abc
        // and extension pdf, a staff user's file is Downloads/1abc.pdf and a parent's is
        // Downloads/2abc.pdf.
        final String diskFileName = diskFileName(filePath);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), prefix(context) + diskFileName);
        // Whether the file exists decides which button shows, so exactly one of the two is
        // visible.
        viewFile.setVisibility(file.exists() ? View.VISIBLE : View.GONE);
        downloadFile.setVisibility(file.exists() ? View.GONE : View.VISIBLE);
        downloadFile.setOnClickListener(v -> {
            if (CommonInternetChecker.isOnline(context)) {
                // The full URL is the file-store base, then the first part of the school's
                // subdomain, a slash and the stored path as given, with ./Upload included.
                String url = AppConfig.cloudfront_base_url + CommonSubdomain.getOnlyFirstNameOfSubdomain(context) + "/" + filePath;
                download(context, url, diskFileName, downloadFile, viewFile);
            } else {
                CommonToast.noNetworkFound(context);
            }
        });
        viewFile.setOnClickListener(v -> view(context, filePath));
    }

    private static String diskFileName(String filePath) {
        Filename fileName = new Filename(filePath, '/', '.');
        return fileName.filename() + "." + fileName.extension();
    }

    private static void view(Context context, String filePath) {
        String extension = new Filename(filePath, '/', '.').extension();
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), prefix(context) + diskFileName(filePath));
        // Only these exact lowercase extensions count as images, so an uppercase JPG goes the
        // chooser route instead.
        if (extension.equals("png") || extension.equals("gif") || extension.equals("jpg") || extension.equals("jpeg") || extension.equals("bmp")) {
            // Images open in the app's Webview from a file Uri, marked "loadOffline".
            Intent intent = new Intent(context, Webview.class);
            intent.putExtra("ext", extension);
            intent.putExtra("url", Uri.fromFile(file).toString());
            intent.putExtra("from", "loadOffline");
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Other files are handed out through FileProvider as a content Uri with read
            // permission granted. getUriForFile throws unless the file lies in a path configured
            // for that authority's provider.
            intent.setData(FileProvider.getUriForFile(context, "com.galrinix.milgrasp.student.fileprovider", file));
            context.startActivity(Intent.createChooser(intent, "Choose an application to open with:"));
        }
    }

    private static void download(Context context, String url, String filename, final ImageView downloadFile, final ImageView viewFile) {
        // Without storage permission it asks for it (request code 1) and stops, so the user has to
        // tap download again once permission is granted. The context must be an Activity for this
        // cast to work.
        if (ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{WRITE_EXTERNAL_STORAGE}, 1);
            return;
        }
        Toast.makeText(context, "Look at the notification!", Toast.LENGTH_SHORT).show();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Sends the school's web address as the Referer header of the file request.
        request.addRequestHeader("Referer", CommonSubdomain.getSubdomain(context) + "Web/");
        // Uses the same Downloads name that downloadOperation checks, so the next visit finds the
        // file and shows "view".
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, prefix(context) + filename);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        final long enqueue = manager.enqueue(request);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The broadcast fires for every finished download on the device, so only this
                // enqueue id is handled.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != enqueue) {
                    return;
                }
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(enqueue);
                Cursor c = manager.query(query);
                if (c.moveToFirst()) {
                    // Any final status other than successful, such as failed, brings the download
                    // button back.
                    boolean done = DownloadManager.STATUS_SUCCESSFUL == c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    Toast.makeText(context, done ? "Downloaded Successfully !" : "Unsuccessfully !", Toast.LENGTH_SHORT).show();
                    viewFile.setVisibility(done ? View.VISIBLE : View.GONE);
                    downloadFile.setVisibility(done ? View.GONE : View.VISIBLE);
                    // Unregisters only after its own row has been read, so each receiver reports
                    // one download.
                    context.unregisterReceiver(this);
                }
                c.close();
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /** "2" for students and parents, "1" for staff, so accounts on one device keep their files apart. */
    private static String prefix(Context context) {
        String usertype = new UserDataSQLite(context).getUsertype();
        // Case is ignored, so "parent" gives "2" and "Admin" gives "1".
        return usertype.equalsIgnoreCase("Student") || usertype.equalsIgnoreCase("Parent") ? "2" : "1";
    }
}
