/*
 * Asks for a URL and starts sharing it in a web view. Share checks the text only for blankness:
 * blank input shows an invalid-URL alert, and anything else is handed to ZMConfComponentMgr as
 * typed. The Cancel button, the back key, and any other cancellation all stop sharing, and
 * touching outside does not close it.
 */
package com.belrozo.videobox.dialog.meeting;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.confapp.component.ZMConfComponentMgr;
import com.belrozo.videobox.dialog.AlertHelper;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.videomeetings.R;

public class ShareUrlDialog extends ZMDialogFragment {


    public static void showShareUrlDialog(FragmentManager fragmentManager) {
        Bundle bundle = new Bundle();
        ShareUrlDialog listDialog = new ShareUrlDialog();
        listDialog.setArguments(bundle);
        listDialog.show(fragmentManager, ShareUrlDialog.class.getName());
    }

    public ShareUrlDialog() {
        setCancelable(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is inflated without a parent because the alert dialog hosts it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.zm_inputurl, null, false);
        final EditText inputUrl = view.findViewById(R.id.inputurl);

        ZMAlertDialog.Builder builder = new ZMAlertDialog.Builder(getActivity())
                .setTitle(R.string.zm_btn_share_url)
                .setView(view)
                .setPositiveButton(R.string.zm_btn_share, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the blank check uses the trimmed text, so "  " shows the alert
                        // while " a.b " is shared with its spaces.
                        String url = inputUrl.getText().toString();
                        // The host must be a ConfActivityNormal for this cast; the alert is
                        // skipped when the fragment is detached.
                        ConfActivityNormal activity = (ConfActivityNormal) getActivity();
                        if ("".equals(url.trim())) {
                            if (activity != null) {
                                AlertHelper.showAlert(activity, activity.getSupportFragmentManager(), R.string.zm_alert_invlid_url);
                            }
                        } else {
                            ZMConfComponentMgr.getInstance().startShareWebview(url, false);
                        }
                    }
                })
                .setNegativeButton(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ZMConfComponentMgr.getInstance().stopShare();
                    }
                });
        ZMAlertDialog alertDialog = builder.create();
        // With outside touches ignored, leaving the dialog goes through a button or cancellation,
        // so sharing is either started or stopped.
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }

    /**
     * Back press stops sharing just like the Cancel button.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        ZMConfComponentMgr.getInstance().stopShare();
    }
}
