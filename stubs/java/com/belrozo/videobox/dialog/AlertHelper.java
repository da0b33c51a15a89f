// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): a plain message dialog of the meeting screens.
package com.belrozo.videobox.dialog;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.videomeetings.R;

public class AlertHelper {
    public static void showAlert(Context context, FragmentManager fm, int message) {
        new ZMAlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.zm_btn_ok, null).create().show();
    }
}
