/*
 * Service bound by the PDF screens whose only work is in onTaskRemoved. When the app's task is
 * swiped away, it deletes every file in DCIM/PDFTest and stops itself.
 */
package com.galrinix.milgrasp.Admin.AdminCertificate.GeneratePdf;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;

import java.io.File;

/**
 * Bound by the PDF screens while they are open. The certificate and text-book screens keep their
 * PDFs in DCIM/PDFTest only while they are up and clear the folder when they close; when the app
 * is swiped away they get no onDestroy, so this service clears the folder then.
 */
public class ClosingService extends Service {

    public class MyBinder extends Binder {
        /**
         * Lets a screen that binds to the service get this service object directly.
         */
        public ClosingService getServiceInstance() {
            return ClosingService.this;
        }
    }

    private final IBinder binder = new MyBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/PDFTest/").listFiles();
        // listFiles returns null when the folder is missing or cannot be read, so nothing is
        // deleted in that case.
        if (files != null) {
            for (File file : files) {
                // The result of delete is ignored, so any file that cannot be removed stays in the
                // folder.
                file.delete();
            }
        }
        stopSelf();
    }
}
