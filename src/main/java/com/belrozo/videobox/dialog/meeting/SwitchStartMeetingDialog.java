/*
 * Asks whether to switch to starting another meeting; on "yes" it forcibly leaves the current call
 * and then starts the meeting given by number or id. newInstance stores both values in the
 * fragment arguments, and restartMeeting reads them back when the positive button is tapped.
 */
package com.belrozo.videobox.dialog.meeting;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.belrozo.videobox.ptapp.PTApp;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.utils.ZmStringUtils;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.videomeetings.R;

/**
 * dialog for switch to start another meeting
 */
public class SwitchStartMeetingDialog extends ZMDialogFragment {

	// argument keys
	private final static String meetingNumberKey = "meetingNumber";
	private final static String meetingIdKey = "meetingId";

	public static SwitchStartMeetingDialog newInstance(long meetingNo, String meetingId) {
		SwitchStartMeetingDialog dialog = new SwitchStartMeetingDialog();
		Bundle arguments = new Bundle();
		// Both values go into the fragment arguments, so they are kept if the fragment is
		// recreated.
		arguments.putLong(meetingNumberKey, meetingNo);
		arguments.putString(meetingIdKey, meetingId);
		dialog.setArguments(arguments);
		return dialog;
	}

	public SwitchStartMeetingDialog() {
		super();
		setCancelable(true);
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		ZMAlertDialog alertDialog = new ZMAlertDialog.Builder(getActivity())
				.setTitle(R.string.zm_alert_switch_start_meeting)
				.setCancelable(true)
				.setNegativeButton(R.string.zm_btn_no, new DialogInterface.OnClickListener() {

					// The "no" handler does nothing, so the dialog just closes.
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				})
				.setPositiveButton(R.string.zm_btn_yes, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						restartMeeting();
					}
				})
				.create();
		return alertDialog;
	}

	private void restartMeeting() {
		Bundle arguments = getArguments();
		if (arguments == null) {
			return;
		}

		long meetingNo = arguments.getLong(meetingNumberKey, 0);
		String meetingId = arguments.getString(meetingIdKey);

		// Needs a non-zero number or a non-empty id; a number of 0 with an empty id returns before
		// the current call is touched.
		if (meetingNo == 0 && ZmStringUtils.isEmptyOrNull(meetingId)) {
			return;
		}

		// Leaves the current call and dispatches idle messages before the new start is scheduled.
		PTApp.getInstance().forceSyncLeaveCurrentCall();

		PTApp.getInstance().dispatchIdleMessage();

		final ZMActivity activity = (ZMActivity) getActivity();
		if (activity == null) {
			return;
		}

		Runnable runnable = new StartMeetingRunnable(this, activity, meetingNo, meetingId);
		// Runs StartMeetingRunnable 100 ms later on the decor view's thread.
		activity.getWindow().getDecorView().postDelayed(runnable, 100);
	}
}
