/*
 * Builds and fires Intents or dialogs for an activity. sendReturnIntent and recieveReturnIntent
 * form a pair: the first ends a child screen with RESULT_OK, and the second, called from the
 * parent's onActivityResult, matches that result against the request code the parent used. The
 * call and share helpers start system activities: the dial screen and a share chooser.
 */
package com.galrinix.milgrasp.Common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.galrinix.milgrasp.R;

/**
 * Intents shared by the screens: the "done, reload" answer of an add/edit screen to its list,
 * a call, and sharing the app.
 */
public class CommonIntents {

    /**
     * Ends the add/edit screen with RESULT_OK, so the list that started it reloads.
     */
    public static void sendReturnIntent(Context context) {
        // The cast needs an Activity context; an application or service context throws
        // ClassCastException here.
        Activity activity = (Activity) context;
        // An empty Intent is sent because the parent only checks the result code, not any extras.
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.finish();
    }

    /**
     * Whether a screen started with expectedRequestCode came back done (see sendReturnIntent).
     */
    public static boolean recieveReturnIntent(int requestCode, int resultCode, Intent data, int expectedRequestCode) {
        // Both the request code and RESULT_OK must match, so leaving the child with Back, which
        // gives RESULT_CANCELED, yields false.
        return requestCode == expectedRequestCode && resultCode == Activity.RESULT_OK;
    }

    /**
     * Asks before dialling the number.
     */
    public static void callAlert(final Context context, String name, final String mobile) {
        // ACTION_DIAL only opens the dialler with the number filled in. The user still places the
        // call, so no call permission is needed.
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.call_title, name))
                .setMessage(mobile)
                .setPositiveButton(R.string.call, (dialog, which) ->
                        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile))))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public static void shareAppIntent(Context context) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_app_text)
                + " http://play.google.com/store/apps/details?id=" + context.getPackageName());
        // createChooser lists every app that handles a text/plain ACTION_SEND, with the share_via
        // string as its title.
        context.startActivity(Intent.createChooser(share, context.getString(R.string.share_via)));
    }
}
