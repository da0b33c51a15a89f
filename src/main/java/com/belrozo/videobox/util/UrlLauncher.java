/*
 * Opens a URL in an external browser when the device has one, and otherwise shows it inside the
 * app in WebViewFragment with the URL and title passed as "url" and "title" arguments. The
 * activity and fragment variants follow the same path: a browser check, a VIEW intent with the
 * BROWSABLE category, and the in-app view if launching throws.
 */
package com.belrozo.videobox.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.fragment.WebViewFragment;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.utils.ZmMimeTypeUtils;

public final class UrlLauncher {

    /**
     * If Uri.parse returns null the call ends with nothing shown, whereas an exception while
     * starting the browser switches to the in-app view.
     */
    public static void openUrl(ZMActivity zMActivity, String url, String title) {
        if (!ZmMimeTypeUtils.hasBrowserApp(zMActivity)) {
            openUrlFallback(zMActivity, url, title);
            return;
        }
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // A new task lets the browser start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory("android.intent.category.BROWSABLE");
        try {
            ExternalIntentLauncher.startActivity(zMActivity, intent);
        } catch (Exception unused) {
            openUrlFallback(zMActivity, url, title);
        }
    }

    /**
     * A null fragment is ignored. A fragment without a context goes straight to the in-app view,
     * since the browser check and the launch both need a context.
     */
    public static void openUrl(Fragment fragment, String url, String title) {
        if (fragment == null) {
            return;
        }
        Context context = fragment.getContext();
        if (context == null || !ZmMimeTypeUtils.hasBrowserApp(context)) {
            openUrlFallback(fragment, url, title);
            return;
        }
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory("android.intent.category.BROWSABLE");
        try {
            ExternalIntentLauncher.startActivity(context, intent);
        } catch (Exception unused) {
            openUrlFallback(fragment, url, title);
        }
    }

    /**
     * Both fallbacks pack the same two arguments and differ only in whether the fragment or the
     * activity is passed to WebViewFragment.show.
     */
    private static void openUrlFallback(Fragment fragment, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        WebViewFragment.show(fragment, bundle);
    }

    private static void openUrlFallback(ZMActivity zMActivity, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        WebViewFragment.show(zMActivity, bundle);
    }
}
