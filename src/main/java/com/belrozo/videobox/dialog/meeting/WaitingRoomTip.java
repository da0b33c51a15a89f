package com.belrozo.videobox.dialog.meeting;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfMgr;

import java.util.List;

import us.zoom.androidlib.app.ZMTipFragment;
import us.zoom.androidlib.widget.ZMTip;
import us.zoom.videomeetings.R;

/**
 * A lightweight tip dialog used to notify host/participant entered the
 * waiting room.
 *
 */
public class WaitingRoomTip extends ZMTipFragment {
	private TextView titleView;

	@Nullable
	private Button leftButton;

	@Nullable
	private Button rightButton;

	@Nullable
	private View contentView;

	@Nullable
	private SparseArray<Parcelable> tipState = null;

	// the waiting user number for which the admit button is shown
	private int singleUserThreshold = 1;

	/***
	 * @param context application context
	 * @return a tip window instance
	 */
	@Override
	public ZMTip onCreateTip(Context context, LayoutInflater inflater,
	                            Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.zm_join_waiting_layout, null);
		if (savedInstanceState != null) {
			tipState = savedInstanceState.getSparseParcelableArray("tipState");
		}
		titleView = root.findViewById(R.id.joinTitle);
		leftButton = root.findViewById(R.id.joinLeftBtn);
		rightButton = root.findViewById(R.id.joinRightBtn);
		contentView = root.findViewById(R.id.zmJoinLayout);

		if (leftButton != null) {
			leftButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showParticipantList();
				}
			});
		}

		if (rightButton != null) {
			rightButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					admitFirstUser();
				}
			});
		}

		ZMTip tip = new ZMTip(context);
		tip.setBackgroundColor(getResources().getColor(
				R.color.zm_white));
		tip.setBorderColor(android.R.color.transparent);
		tip.addView(root);
		tip.setOverlyingType(0);
		tip.setShadow(4,
				0, 0,
				context.getResources().getColor(
						R.color.zm_transparent));
		return tip;
	}

	@Override
	public void onResume() {
		super.onResume();

		// A saved state means the tip was restored by recreation rather than shown by showTip, so
		// it is closed instead of showing stale content.
		if (tipState != null) {
			dismiss();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Admit the first waiting user to join meeting
	 */
	private void admitFirstUser() {
		// Only the first user on hold is admitted; when the list is empty the tip is still
		// dismissed.
		List<CmmUser> userList = ConfMgr.getInstance().getClientOnHoldUserList();
		if (!userList.isEmpty()) {
			CmmUser joinedUser = userList.get(0);
			if (joinedUser != null) {
				// Command 43 is sent with the node ID of the first user on hold.
				ConfMgr.getInstance().handleUserCmd(43,
						joinedUser.getNodeId());
			}
		}

		dismiss();
	}

	/**
	 * Open participant list panel
	 */
	private void showParticipantList() {
		// Outside a ConfActivityNormal the click does nothing and the tip stays open.
		if (getActivity() instanceof ConfActivityNormal) {
			((ConfActivityNormal)getActivity()).showPList();
			dismiss();
		}
	}

	/**
	 * Show the tip dialog with given message and waiting user number
	 *
	 * @param fm The FragmentManager for this fragment.
	 * @param message The tip message to be shown
	 * @param userNumber The waiting user number
	 */
	private void showTipWithMessage(final FragmentManager fm, final String message, int userNumber) {
		if (fm == null) {
			return;
		}
		// The class name is the tag that isTipShowing looks up, so both must use the same name.
		show(fm, WaitingRoomTip.class.getName());
		// Running pending transactions creates the view at once; without it the views are still
		// null and updateTipContent returns without changes.
		fm.executePendingTransactions();
		updateTipContent(message, userNumber);
	}

	/**
	 * Check whether the tip dialog is showing
	 *
	 * @param fm The FragmentManager for this fragment.
	 * @return true if exists, otherwise false.
	 */
	public static boolean isTipShowing(@Nullable FragmentManager fm) {
		if (null == fm) {
			return false;
		}

		return fm.findFragmentByTag(WaitingRoomTip.class.getName()) != null;
	}

	/**
	 * Dismiss the tip dialog
	 *
	 * @param fm The FragmentManager for this fragment.
	 * @return true if there exists dismissed tip dialog, otherwise false.
	 */
	public static boolean dismissTips(@Nullable FragmentManager fm) {
		if (null == fm) {
			return false;
		}

		boolean hasTip = false;
		List<Fragment> frags = fm.getFragments();
		// Every WaitingRoomTip is dismissed, not only the one under the tag, so duplicates are
		// cleared as well.
		for (Fragment frag : frags) {
			if (frag instanceof WaitingRoomTip) {
				((WaitingRoomTip) frag).dismiss();
				hasTip = true;
			}
		}

		return hasTip;
	}

	/**
	 * Update the tip content with given message and waiting user number
	 *
	 * @param message The tip message to be shown
	 * @param userNumber The waiting user number
	 */
	private void updateTipContent(String message, int userNumber) {
		// Before the view exists, the update is skipped without error.
		if (titleView == null || leftButton == null || rightButton == null || contentView == null) {
			return;
		}
		contentView.setContentDescription(message);
		titleView.setText(message);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setText(R.string.zm_waiting_room_entered_btn_153844);
		// The admit button only shows when exactly one user waits, because admitFirstUser can
		// admit just one.
		if (userNumber == singleUserThreshold) {
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText(R.string.zm_btn_admit);
		} else {
			rightButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Show waiting room tip reminder.
	 *
	 * @param fm The FragmentManager this fragment.
	 */
	public final void showTip(final FragmentManager fm) {
		// With one user the message names them, with more it gives the count, and with none any
		// open tip is closed and nothing is shown.
		List<CmmUser> userList = ConfMgr.getInstance().getClientOnHoldUserList();
		String tipText = null;
		int waitingUserNumber = userList.size();
		if (waitingUserNumber == 1) {
			CmmUser one = userList.get(0);

			// A null entry for the only waiting user shows nothing rather than a message without a
			// name.
			if (one == null) {
				return;
			}
			tipText = VideoBoxApplication.getNonNullInstance().getString(R.string.zm_waiting_room_one_entered_msg_153844, one.getScreenName());
		} else if (waitingUserNumber > 1){
			tipText = VideoBoxApplication.getNonNullInstance().getString(
					R.string.zm_waiting_room_multiple_entered_msg_153844,
					waitingUserNumber);
		} else {
			if (WaitingRoomTip.isTipShowing(fm)) {
				WaitingRoomTip.dismissTips(fm);
			}
			return;
		}

		// An open tip is updated in place so a second tip is not added under the same tag.
		if (WaitingRoomTip.isTipShowing(fm)) {
			updateTipContent(tipText, waitingUserNumber);
		} else {
			showTipWithMessage(fm, tipText, waitingUserNumber);
		}
	}
}
