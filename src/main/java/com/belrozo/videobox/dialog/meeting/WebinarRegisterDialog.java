/*
 * Tells the user that the current meeting, or webinar, requires registration. Every choice leads
 * to leaving the conference: "register", "cancel" and cancelling the dialog all call
 * ConfActivityHelper.leaveConf. "Register" additionally opens the webinar registration URL from
 * the meeting item when one is present.
 */
package com.belrozo.videobox.dialog.meeting;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.util.conf.ConfActivityHelper;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.utils.ZmStringUtils;
import us.zoom.androidlib.utils.ZmUIUtils;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.videomeetings.R;

/**
 * dialog asking the user to register for the meeting or webinar
 */
public class WebinarRegisterDialog extends ZMDialogFragment {
	
	public WebinarRegisterDialog() {
		super();
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		// Defaults to the meeting title and switches to the webinar title only when a conference
		// context exists and reports a webinar.
		int titleResId = R.string.zm_msg_meeting_need_register;

       	CmmConfContext context = ConfMgr.getInstance().getConfContext();
    	if (context != null) {
    		boolean isWebinar = context.isWebinar();
    		if (isWebinar) {
    			titleResId = R.string.zm_msg_webinar_need_register;
    		}
    	}
		
		ZMAlertDialog alertDialog = new ZMAlertDialog.Builder(getActivity())
				.setTitle(titleResId)
				.setPositiveButton(R.string.zm_btn_register, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						openRegistrationPage();
					}
				})
				.setNegativeButton(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						ConfActivityHelper.leaveConf((ConfActivity)getActivity());
					}
				}).create();
		// Touching outside does not close the dialog, but cancelling it in other ways reaches
		// onCancel, which also leaves the conference.
		alertDialog.setCanceledOnTouchOutside(false);
		return alertDialog;
	}

	@Override
    public void onCancel(DialogInterface dialog) {
    	super.onCancel(dialog);
    	ConfActivityHelper.leaveConf((ConfActivity)getActivity());
    }

    private void openRegistrationPage() {
    	// The conference is left first; the URL is then opened only when the activity, conference
    	// context and meeting item all exist and the URL is non-empty. Otherwise the user has left
    	// and nothing opens.
    	ConfActivityHelper.leaveConf((ConfActivity)getActivity());
    	ConfActivityNormal activity = (ConfActivityNormal)getActivity();
    	if (activity == null) {
    		return;
    	}
    	
    	CmmConfContext context = ConfMgr.getInstance().getConfContext();
		if (context == null) {
			return;
		}
		
		MeetingInfoProtos.MeetingInfoProto meetingItem = context.getMeetingItem();
		if (meetingItem == null) {
			return;
		}
		
		String regUrl = meetingItem.getWebinarRegUrl();
		if (!ZmStringUtils.isEmptyOrNull(regUrl)) {
			ZmUIUtils.openURL(activity, regUrl);
		}
    }
}
