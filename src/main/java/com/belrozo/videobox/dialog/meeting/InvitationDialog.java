/*
 * Incoming call invitation shown over a conference, with Accept and Decline. The invitation
 * travels serialized in the fragment arguments and is read into mInvitation in onCreateDialog; the
 * button handlers and dismissForMeeting read that field. Decline cancels the dialog, so onCancel
 * opens the invitation through IntegrationActivity.viewIntegration. Accept either hands the
 * invitation to the ConfActivity or accepts it through IntegrationActivity and leaves the current
 * call, depending on ShareHelper.isIntegrationEnabled().
 */
package com.belrozo.videobox.dialog.meeting;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.IntegrationActivity;
import com.belrozo.videobox.meetingutils.ShareHelper;
import com.belrozo.videobox.meetingutils.ZmMeetingUtils;
import com.belrozo.videobox.ptapp.PTAppProtos;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.videomeetings.R;

public class InvitationDialog extends ZMDialogFragment {

    private static final String KEY_INVITATION = "invitation";

    /**
     * Set only in onCreateDialog, so it is null until the dialog has been built; dismissForMeeting
     * and onCancel check for that.
     */
    private PTAppProtos.InvitationItem mInvitation;

    public static void showInvitationDialog(ConfActivity activity, PTAppProtos.InvitationItem invitation) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_INVITATION, invitation);
        InvitationDialog dialog = new InvitationDialog();
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), InvitationDialog.class.getName());
    }

    /**
     * Dismisses only when the showing dialog's invitation has this meeting number; any other
     * number, or no dialog, is a no-op.
     */
    public static void dismissForMeeting(ConfActivity activity, long meetingNumber) {
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm == null) {
            return;
        }
        InvitationDialog dialog = (InvitationDialog)fm.findFragmentByTag(InvitationDialog.class.getName());
        if (dialog == null) {
            return;
        }

        if (dialog.mInvitation != null &&
            dialog.mInvitation.getMeetingNumber() == meetingNumber) {
            dialog.dismiss();
        }
    }

    public InvitationDialog() {
        setCancelable(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args == null) {
            return createEmptyDialog();
        }

        mInvitation = (PTAppProtos.InvitationItem) args.getSerializable(KEY_INVITATION);
        // Without an invitation the dialog has no title, message or buttons, and onCancel then
        // does nothing.
        if (mInvitation == null) {
            return new ZMAlertDialog.Builder(getActivity())
                    .create();
        }

        String message;
        // The group message, with group name and member count, is used only when both group ID and
        // name are non-empty; otherwise the one-to-one message is shown.
        if (!TextUtils.isEmpty(mInvitation.getGroupID()) && !TextUtils.isEmpty(mInvitation.getGroupName())) {
            message = getResources().getString(R.string.zm_msg_calling_new_group_54639,
                    mInvitation.getGroupName(), mInvitation.getGroupmembercount());
        } else {
            message = getResources().getString(R.string.zm_msg_calling_new_11_54639);
        }
        ZMAlertDialog.Builder builder = new ZMAlertDialog.Builder(getActivity())
                .setTitle(mInvitation.getFromUserScreenName())
                .setMessage(message)
                .setNegativeButton(R.string.zm_btn_decline, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining uses cancel() rather than dismiss() so onCancel runs and opens
                        // the invitation.
                        dialog.cancel();
                    }
                })
                .setPositiveButton(R.string.zm_btn_accept, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        acceptInvitation(mInvitation);
                    }
                });
        return builder.create();
    }

    /**
     * Also runs on back press, so backing out has the same effect as Decline.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mInvitation != null) {
            ConfActivity confActivity = (ConfActivity) getActivity();
            if (confActivity != null) {
                openInIntegration(mInvitation);
            }
        }
    }

    private void acceptInvitation(@NonNull PTAppProtos.InvitationItem invitation) {
        ConfActivity confActivity = (ConfActivity) getActivity();
        if (confActivity == null) {
            return;
        }
        // When integration is enabled the activity handles acceptance itself and the call is not
        // left here.
        if (ShareHelper.isIntegrationEnabled()) {
            confActivity.onClickAccept(invitation);
        } else {
            IntegrationActivity.acceptIntegration(confActivity, invitation);
            ZmMeetingUtils.leaveCall(confActivity);
        }
    }

    private void openInIntegration(@NonNull PTAppProtos.InvitationItem invitation) {
        ConfActivity confActivity = (ConfActivity) getActivity();
        if (confActivity == null) {
            return;
        }
        // Passes the application context rather than the activity.
        IntegrationActivity.viewIntegration(confActivity.getApplicationContext(), invitation);
    }
}
