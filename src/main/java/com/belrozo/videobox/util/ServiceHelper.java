package com.belrozo.videobox.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belrozo.videobox.ConfService;
import com.belrozo.videobox.PTService;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ZMBaseService;

import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.utils.ZmOsUtils;
import us.zoom.androidlib.utils.ZmServiceUtils;
import us.zoom.androidlib.utils.ZmStringUtils;

public final class ServiceHelper {
    private static final String LOG_TAG = "ZMServiceHelper";

    /**
     * Sends an explicit intent to a class in this package; nothing is sent when the application
     * instance is missing.
     */
    private static void startServiceIntent(String str, Bundle bundle, Class cls) {
        VideoBoxApplication videoBoxApplication = VideoBoxApplication.getInstance();
        if (videoBoxApplication == null) {
            return;
        }
        Intent intent = new Intent();
        if (str != null) {
            intent.setAction(str);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setClassName(videoBoxApplication.getPackageName(), cls.getName());
        ZmServiceUtils.startService(videoBoxApplication, intent, false, videoBoxApplication.isMultiProcess());
    }

    public static void dispatchAction(final String str) {
        dispatchActionForO(str);
    }

    public static void dispatchActionForO(String str) {
        ZmOsUtils.isAtLeastO();
        handlePtServiceAction(str);
    }

    public static void doServiceAction(String str, Bundle bundle, Class<? extends ZMBaseService> cls) {
        VideoBoxApplication videoBoxApplication = VideoBoxApplication.getInstance();
        if (videoBoxApplication == null) {
            return;
        }
        ZMLog.i(LOG_TAG, "SDK model no service.  doServiceAction : " + (String) null, new Object[0]);
        // the action checks compare against null, so only the service class decides below
        if (PTService.d.equals(null)) {
            NotificationMgr.b(videoBoxApplication, false);
        } else if (PTService.e.equals(null) || PTService.c_3.equals(null)) {
            NotificationMgr.e(videoBoxApplication);
        } else if (cls != PTService.class && cls != ConfService.class) {
            Intent intent = new Intent();
            // The bundle is attached as one extra keyed by the action string, not merged, and only
            // when both are present.
            if (!ZmStringUtils.isEmptyOrNull(str) && bundle != null) {
                intent.putExtra(str, bundle);
            }
            intent.setClassName(videoBoxApplication.getPackageName(), cls.getName());
            // The start is flagged by whether the app is not in the foreground, unlike
            // startServiceIntent, which always passes false.
            ZmServiceUtils.startService(videoBoxApplication, intent, !videoBoxApplication.isAtFront(), videoBoxApplication.isMultiProcess());
        } else {
            ZMLog.e(LOG_TAG, "SDK model no service.  doServiceAction : " + (String) null, new Object[0]);
        }
    }

    /**
     * Failures from stopService are logged and swallowed, so callers never see an exception.
     */
    public static void stopServiceByName(Context context, String str, String str2) {
        ZMLog.d(LOG_TAG, "stop %s Service", str2);
        Intent intent = new Intent();
        intent.setClassName(str, str2);
        try {
            context.stopService(intent);
        } catch (Exception e) {
            ZMLog.e(LOG_TAG, e, "stop %s Service exception", str2);
        }
    }

    /**
     * Only three PTService actions have an effect, each mapped to a NotificationMgr call; any
     * other action, or a missing application instance, does nothing.
     */
    static void handlePtServiceAction(final String str) {
        VideoBoxApplication videoBoxApplication = VideoBoxApplication.getInstance();
        if (videoBoxApplication != null) {
            if (PTService.d.equals(str)) {
                NotificationMgr.b(videoBoxApplication, false);
            } else if (PTService.e.equals(str) || PTService.c_3.equals(str)) {
                NotificationMgr.e(videoBoxApplication);
            }
        }
    }

    private static void startServiceWithExtras(String str, Bundle bundle, Class<? extends ZMBaseService> cls) {
        VideoBoxApplication videoBoxApplication = VideoBoxApplication.getInstance();
        if (videoBoxApplication == null) {
            return;
        }
        Intent intent = new Intent();
        if (str != null) {
            intent.setAction(str);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setClassName(videoBoxApplication.getPackageName(), cls.getName());
        ZmServiceUtils.startService(videoBoxApplication, intent, false, videoBoxApplication.isMultiProcess());
    }
}
