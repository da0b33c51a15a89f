/*
 * Started service that saves a URL's body to a timestamped file and reports progress through
 * LocalBroadcastManager. onCreate stores the application context in a static field. initDownload2
 * starts a new thread that waits for that field, streams the body to disk and broadcasts Download
 * values. Each call gets its own thread and its own file name.
 */
package com.galrinix.milgrasp.Student.StudentNotes;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an attachment into the app's Downloads folder on a worker thread, broadcasting its
 * progress locally ("message_progress" with a Download as "download"). The started service gives
 * the application context the downloads use.
 */
public class DownloadService extends Service {

    public static final String MESSAGE_PROGRESS = "message_progress";
    /**
     * Static, so a download thread can reach it even when initDownload2 is called on an instance
     * other than the running service. It is null until onCreate has run.
     */
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Starts downloading url into a file with the extension ext. */
    public void initDownload2(final String url, final String ext) {
        // Returns at once, and the whole transfer runs off the calling thread.
        new Thread(() -> download(url, ext)).start();
    }

    private void download(String url, String ext) {
        // Polls at most 100 times at 50 ms, about 5 seconds in all, for onCreate to set
        // appContext. An interrupt ends the download without writing anything.
        for (int i = 0; i < 100 && appContext == null; i++) {
            try {
                Thread.sleep(50); // the service is being created on the main thread
            } catch (InterruptedException e) {
                return;
            }
        }
        // If the context is still missing after the wait, no file is created and no broadcast goes
        // out.
        if (appContext == null) return;
        File dir = appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Falls back to internal storage when getExternalFilesDir returns null. For example, ext
        // "pdf" gives download_ followed by the current milliseconds and ".pdf".
        File file = new File(dir == null ? appContext.getFilesDir() : dir, "download_" + System.currentTimeMillis() + "." + ext);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Returns -1 when the server sends no Content-Length, and in that case no intermediate
            // progress is broadcast.
            long total = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                long done = 0;
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                    // Progress is sent only while the download is incomplete. For example,
                    // 2,621,440 of 10,485,760 bytes sends 25. The arithmetic uses long values, so
                    // done times 100 cannot overflow. Reaching the total sends nothing here, so
                    // 100 is broadcast exactly once, below.
                    if (total > 0 && done < total) send((int) (done * 100 / total), done, total);
                }
                // When the length is unknown (-1), the total becomes the number of bytes actually
                // received.
                send(100, done, Math.max(total, done));
            }
        } catch (Exception e) {
            // Any error, including an HTTP error status raised by getInputStream, deletes the
            // partial file, and no final broadcast is sent.
            file.delete();
        }
    }

    private void send(int progress, long done, long total) {
        Intent intent = new Intent(MESSAGE_PROGRESS).putExtra("download",
                new Download(progress, (int) (done / (1024 * 1024)), (int) (total / (1024 * 1024))));
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
    }
}
