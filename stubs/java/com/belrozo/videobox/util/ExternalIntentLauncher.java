// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): starting another app's activity from the meeting screens.
package com.belrozo.videobox.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ExternalIntentLauncher {
    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
