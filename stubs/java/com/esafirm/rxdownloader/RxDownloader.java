// Stand-in for com.esafirm.rxdownloader (library not served): a DownloadManager download as an rx Observable.
package com.esafirm.rxdownloader;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import rx.Observable;

public class RxDownloader {
    private final Context context;

    private RxDownloader(Context context) { this.context = context.getApplicationContext(); }

    public static RxDownloader getInstance(Context context) { return new RxDownloader(context); }

    /** Emits the downloaded file's local URI, then completes; fails if the download does. */
    public Observable<String> download(String url, String fileName) {
        return Observable.create(subscriber -> {
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                    .setTitle(fileName)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            long id = manager.enqueue(request);
            BroadcastReceiver done = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) return;
                    context.unregisterReceiver(this);
                    try (Cursor row = manager.query(new DownloadManager.Query().setFilterById(id))) {
                        if (row != null && row.moveToFirst() && row.getInt(row.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                                == DownloadManager.STATUS_SUCCESSFUL) {
                            subscriber.onNext(row.getString(row.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)));
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new IllegalStateException("Download failed: " + url));
                        }
                    }
                }
            };
            IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(done, filter, Context.RECEIVER_EXPORTED);
            else context.registerReceiver(done, filter);
        });
    }
}
