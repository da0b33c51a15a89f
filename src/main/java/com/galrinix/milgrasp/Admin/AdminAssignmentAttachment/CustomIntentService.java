/*
 * Downloads a list of files in the background and reports progress through a Messenger. The start
 * intent carries relative paths under "d_list" and the Messenger under "handler". Files already in
 * the public Downloads folder are skipped, and each other file is queued with DownloadManager and
 * polled until it succeeds or fails. Each report is a Message whose what is a STATUS constant and
 * whose obj is a String array of item number, item count and percent.
 */
package com.galrinix.milgrasp.Admin.AdminAssignmentAttachment;

import android.app.DownloadManager;
import android.app.IntentService;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Student.StudentNotes.Filename;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.io.File;
import java.util.ArrayList;

public class CustomIntentService extends IntentService {

    public static final int STATUS_RUNNING = 0;
    public static final int STATUS_FINISHED = 1;
    public static final int STATUS_ERROR = 2;
    public static final int STATUS_ALREADY_DOWNLOAD = 3;
    private static final String tag = "CustomIntentService";
    /**
     * Must be the folder that setDestinationInExternalPublicDir writes to, or isFileDownloaded
     * would not find earlier downloads.
     */
    private String FILE_DOWNLOAD_DIRECTORY = Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS;

    public CustomIntentService() {
        super(CustomIntentService.class.getName());
    }

    /**
     * IntentService runs this on a worker thread, one intent at a time.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        Log.e(tag, "onHandleIntent()");
        Messenger mMessenger = intent.getParcelableExtra("handler");
        try {
            // for update notification
            updateUI(mMessenger, new String[]{String.valueOf(0), String.valueOf(0),String.valueOf(0)}, STATUS_RUNNING);

            ArrayList<String> dList = intent.getStringArrayListExtra("d_list");
            Uri uri;
            for (int i = 0; i < dList.size(); i++) {
                String s = dList.get(i);
                // A file that exists under its role-prefixed name is not fetched again and is
                // reported at 100 percent.
                if (!isFileDownloaded(s)) {
                    uri = Uri.parse(getFullUri(s));
                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    request.addRequestHeader("Referer", CommonSubdomain.getSubdomain(getApplicationContext()) + "Web/");
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, getFileName(s));
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
                    request.allowScanningByMediaScanner();
                    DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                    long id = downloadManager.enqueue(request);
                    boolean running = true;
                    // Each pass queries the download by id and closes its cursor. The loop ends on
                    // success or failure, so a failed file moves on to the next item.
                    while (running) {
                        DownloadManager.Query query = new DownloadManager.Query();
                        query.setFilterById(id);
                        Cursor cursor = downloadManager.query(query);
                        cursor.moveToFirst();

                        // get downloaded bytes
                        int bytesDownloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        // get download size
                        int totalSize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                        // calculate downloaded percentage
                        int progress = (int) ((bytesDownloaded * 100L) / totalSize);
                        // The 100L makes the product a long, so files past 21,474,836 bytes do not
                        // overflow int; 512 of 2048 bytes gives 25.
                        Log.d("progress", "progress " + progress);
                        // for update notification
                        updateUI(mMessenger, new String[]{String.valueOf(i+1), String.valueOf(dList.size()), String.valueOf(progress)}, STATUS_RUNNING);

                        if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL || cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED) {
                            running = false;
                        }
                        cursor.close();
                    }
                }else{
                    // for update notification
                    updateUI(mMessenger, new String[]{String.valueOf(i+1), String.valueOf(dList.size()), String.valueOf(100)}, STATUS_RUNNING);
                }

            }

        } catch (Exception e) {
            // An exception ends the whole batch, but the STATUS_FINISHED message after this block
            // is still sent.
            e.printStackTrace();
        }

        // for clear notification
        updateUI(mMessenger, new String[]{String.valueOf(100), String.valueOf(100),String.valueOf(100)}, STATUS_FINISHED);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(tag, "onStartCommand()");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Log.e(tag, "onDestroy()");
        super.onDestroy();
    }

    private String getFullUri(String uri) {
        return "https://files.example/"+ CommonSubdomain.getOnlyFirstNameOfSubdomain(getApplicationContext())+"/"+uri;
    }

    /**
     * Joins Filename's name and extension with a dot, then prefixes "2" for Student or Parent
     * users (ignoring case) and "1" for others. The same path therefore gets a separate local file
     * per user type.
     */
    private String getFileName(String value) {
        Filename fn = new Filename(value, '/', '.');
        String defaultName = fn.filename() + "." + fn.extension();

        UserDataSQLite userDataSQLite = new UserDataSQLite(getApplicationContext());
        String userType = userDataSQLite.getUsertype();

        if (userType.equalsIgnoreCase("Student") || userType.equalsIgnoreCase("Parent")) {
            return "2"+defaultName;
        }else{
            return "1"+defaultName;
        }
    }

    /**
     * Uses getFileName, so whether a file counts as downloaded depends on the current user type.
     */
    private boolean isFileDownloaded(String uri){
        File file = new File(FILE_DOWNLOAD_DIRECTORY,getFileName(uri));
        return file.exists();
    }

    /**
     * A RemoteException from send is only printed.
     */
    private void updateUI(Messenger messenger, Object data, int status) {
        try {
            Message message = new Message();
            message.obj = data;
            message.what = status;
            messenger.send(message);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
