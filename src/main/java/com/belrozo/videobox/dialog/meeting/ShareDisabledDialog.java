/*
 * Notice that screen sharing to a room is disabled; pressing OK or cancelling both stop presenting
 * through PTAppDelegation. showIfAllowed creates a dialog only when shouldShow allows it for this
 * tag.
 */
package com.belrozo.videobox.dialog.meeting;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ptapp.delegate.PTAppDelegation;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.videomeetings.R;

public class ShareDisabledDialog extends ZMDialogFragment {

    public static void showIfAllowed(FragmentManager fm) {
        if (!shouldShow(fm, ShareDisabledDialog.class.getName(), null)) {
            return;
        }

        // showNow adds the fragment right away instead of waiting for a later transaction commit.
        new ShareDisabledDialog().showNow(fm, ShareDisabledDialog.class.getName());
    }

    private void configureCancelable() {
        setCancelable(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ZMAlertDialog.Builder builder = new ZMAlertDialog.Builder(getActivity())
                .setTitle(R.string.zm_title_share_screen_disabled_117294)
                .setMessage(R.string.zm_hint_share_screen_disabled_117294)
                .setCancelable(true)
                .setPositiveButton(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                       stopPresenting();
                    }
                });
        ZMAlertDialog alertDialog = builder.create();
        // Touching outside does not close it, so the only ways out are OK and back, each of which
        // stops presenting.
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        stopPresenting();
    }

    /**
     * Routes dismissal through finishFragment(false) instead of the default DialogFragment
     * dismiss.
     */
    @Override
    public void dismiss() {
        finishFragment(false);
    }

    /**
     * Shared by the OK button and onCancel so both paths stop presenting with the same argument.
     */
    private static void stopPresenting() {
        PTAppDelegation.getInstance().stopPresentToRoom(true);
    }
}
