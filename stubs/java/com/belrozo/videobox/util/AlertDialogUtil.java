// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): the meeting screens' plain alerts.
package com.belrozo.videobox.util;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.widget.ZMAlertDialog;

public class AlertDialogUtil {
    public static void showAlert(ZMActivity activity, int title, int message, int button) {
        new ZMAlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(button, null).create().show();
    }

    public static void showMessage(ZMActivity activity, int message, int button) {
        new ZMAlertDialog.Builder(activity).setMessage(message).setPositiveButton(button, null).create().show();
    }
}
