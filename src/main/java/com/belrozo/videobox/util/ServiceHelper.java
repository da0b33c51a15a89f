/*
 * Routes service requests from the app. Action strings sent through dispatchAction only trigger
 * notification updates in NotificationMgr. doServiceAction and the two private builders instead
 * create explicit intents addressed to a service class in this app's package and start them
 * through ZmServiceUtils, passing the app's multi-process flag. Every entry point except
 * stopServiceByName first needs the VideoBoxApplication instance and does nothing without it.
 * stopServiceByName stops a service by package and class name and only logs failures.
 */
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
     * Builds an explicit intent: the action and all bundle entries are copied in when non-null,
     * and the target is set by class name within this app's package. The third startService
     * argument is always false here.
     */
    private static void startServiceIntent(String action, Bundle bundle, Class cls) {
        VideoBoxApplication videoBoxApplication = VideoBoxApplication.getInstance();
        if (videoBoxApplication == null) {
            return;
        }
        Intent intent = new Intent();
        if (action != null) {
            intent.setAction(action);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setClassName(videoBoxApplication.getPackageName(), cls.getName());
        ZmServiceUtils.startService(videoBoxApplication, intent, false, videoBoxApplication.isMultiProcess());
    }

    /**
     * Both dispatch methods end in handlePtServiceAction, so neither one starts a service.
     */
    public static void dispatchAction(final String action) {
        dispatchActionForO(action);
    }

    public static void dispatchActionForO(String action) {
        ZmOsUtils.isAtLeastO();
        handlePtServiceAction(action);
    }

    /**
     * Unlike startServiceIntent, this stores the bundle as a single extra keyed by the action
     * string, and only when the action is non-empty and the bundle is non-null; the intent's
     * action is never set.
     */
    public static void doServiceAction(String action, Bundle bundle, Class<? extends ZMBaseService> cls) {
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
            if (!ZmStringUtils.isEmptyOrNull(action) && bundle != null) {
                intent.putExtra(action, bundle);
            }
            intent.setClassName(videoBoxApplication.getPackageName(), cls.getName());
            // The third argument is true when the app is not at the front; the fourth follows the
            // multi-process setting.
            ZmServiceUtils.startService(videoBoxApplication, intent, !videoBoxApplication.isAtFront(), videoBoxApplication.isMultiProcess());
        } else {
            ZMLog.e(LOG_TAG, "SDK model no service.  doServiceAction : " + (String) null, new Object[0]);
        }
    }

    /**
     * Exceptions from stopService are caught and logged with the class name, so they never reach
     * the caller.
     */
    public static void stopServiceByName(Context context, String packageName, String className) {
        ZMLog.d(LOG_TAG, "stop %s Service", className);
        Intent intent = new Intent();
        intent.setClassName(packageName, className);
        try {
            context.stopService(intent);
        } catch (Exception e) {
            ZMLog.e(LOG_TAG, e, "stop %s Service exception", className);
        }
    }

    /**
     * Maps three PTService action constants to notification calls: PTService.d leads to
     * NotificationMgr.b with false, and PTService.e or PTService.c_3 leads to NotificationMgr.e.
     * Any other action, including null, does nothing.
     */
    static void handlePtServiceAction(final String action) {
        VideoBoxApplication videoBoxApplication = VideoBoxApplication.getInstance();
        if (videoBoxApplication != null) {
            if (PTService.d.equals(action)) {
                NotificationMgr.b(videoBoxApplication, false);
            } else if (PTService.e.equals(action) || PTService.c_3.equals(action)) {
                NotificationMgr.e(videoBoxApplication);
            }
        }
    }

    /**
     * Same construction as startServiceIntent, except that the class parameter is limited to
     * ZMBaseService subclasses.
     */
    private static void startServiceWithExtras(String action, Bundle bundle, Class<? extends ZMBaseService> cls) {
        VideoBoxApplication videoBoxApplication = VideoBoxApplication.getInstance();
        if (videoBoxApplication == null) {
            return;
        }
        Intent intent = new Intent();
        if (action != null) {
            intent.setAction(action);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setClassName(videoBoxApplication.getPackageName(), cls.getName());
        ZmServiceUtils.startService(videoBoxApplication, intent, false, videoBoxApplication.isMultiProcess());
    }
}
