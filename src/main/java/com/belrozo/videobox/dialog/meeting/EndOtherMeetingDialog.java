/*
 * Alert shown when another meeting blocks this one, offering to end that meeting or leave. Ending
 * reports leave reason "1" and then ends the other meeting; the Cancel button and cancelling the
 * dialog both report reason "20" and leave the call. Every handler casts the host to ConfActivity,
 * which must therefore be the activity that shows it, and each does nothing once the fragment is
 * detached and getActivity() is null.
 */
package com.belrozo.videobox.dialog.meeting;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.meetingutils.ZmMeetingUtils;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.videomeetings.R;

public class EndOtherMeetingDialog extends ZMDialogFragment {


    /**
     * The arguments bundle is empty; the class name serves as the fragment tag.
     */
    public static void showEndOtherMeetingDialog(FragmentManager fragmentManager) {
        Bundle bundle = new Bundle();
        EndOtherMeetingDialog listDialog = new EndOtherMeetingDialog();
        listDialog.setArguments(bundle);
        listDialog.show(fragmentManager, EndOtherMeetingDialog.class.getName());
    }

    public EndOtherMeetingDialog() {
        setCancelable(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new ZMAlertDialog.Builder(getActivity())
                .setTitle(R.string.zm_alert_meeting_alert)
                .setMessage(R.string.zm_msg_conffail_single_meeting_restricted_confirm)
                .setPositiveButton(R.string.zm_btn_end_other_meeting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ConfActivity confActivity = (ConfActivity)getActivity();
                        if (confActivity != null) {
                            // The leave reason is reported before the other meeting is ended.
                            ConfMgr.getInstance().notifyConfLeaveReason("1", true);
                            ZmMeetingUtils.endOtherMeeting();
                        }
                    }
                })
                .setNegativeButton(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ConfActivity confActivity = (ConfActivity)getActivity();
                        if (confActivity != null) {
                            ConfMgr.getInstance().notifyConfLeaveReason("20", true);
                            ZmMeetingUtils.leaveCall(confActivity);
                        }
                    }
                })
                .create();
    }

    /**
     * Runs on back press or other cancellation, so closing the dialog that way has the same effect
     * as pressing Cancel.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        ConfActivity confActivity = (ConfActivity)getActivity();
        if (confActivity != null) {
            ConfMgr.getInstance().notifyConfLeaveReason("20", true);
            ZmMeetingUtils.leaveCall(confActivity);
        }
    }


}
