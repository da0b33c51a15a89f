/*
 * Shows a drop-down list of passcode rules, built from the current user's profile, under a field
 * that is being edited, and refreshes it as the passcode text changes. The constructor builds the
 * popup once, show sizes and anchors it, updateRules re-checks each rule against new text, and
 * dismiss hides it. When the context is a ZMActivity, show also attaches a layout listener to that
 * activity's decor view, and the listener closes the popup once the soft keyboard is no longer
 * taking up the bottom of the window. The decor view is also the view used for spoken
 * announcements of rules that are not met.
 */
package com.belrozo.videobox.dialog.meeting;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.confapp.meeting.PRules;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTUserProfile;
import com.belrozo.videobox.view.adapter.PasscodeRulesAdapter;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.utils.ZmAccessibilityUtils;
import us.zoom.androidlib.utils.ZmUIUtils;
import us.zoom.videomeetings.R;

public final class PasscodeRulesPopup {

	/**
	 * Set only in show or applyPopupLayout when the context is a ZMActivity; it stays null until
	 * then, and it is the view from which the layout listener is later removed.
	 */
	private View decorView;

	private Context context;
	private PopupWindow popup;
	private RecyclerView rulesList;
	private PasscodeRulesAdapter rulesAdapter;
	private PRules rules;

	/**
	 * Stays 0 when there is no user profile, which makes show return false.
	 */
	private int ruleCount = 0;

	//global view tree listener. Used to dismiss the popup if keyboard is hidden.
	private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			View v = decorView;
			Rect r = new Rect();
			v.getWindowVisibleDisplayFrame(r);
			// Example: a decor view 2000px tall with bottom 2000 and a visible frame ending at
			// 1200 gives 800 < 500, false, so the popup stays; a frame ending at 1950 gives 50 <
			// 500, true, so it is dismissed.
			boolean keyboardHidden = v.getBottom() - r.bottom < v.getHeight() / 4;
			if (keyboardHidden) {
				dismiss();
			}
		}
	};

	// true when the visible frame reaches close to the view's bottom
	public static boolean isSoftKeyboardVisible(View view) {
		Rect rect = new Rect();
		view.getWindowVisibleDisplayFrame(rect);
		return view.getBottom() - rect.bottom < view.getHeight() / 4;
	}

	public PasscodeRulesPopup(Context context) {
		this.context = context;

		View contentView = LayoutInflater.from(context).inflate(R.layout.zm_schedule_p_popview, null);
		rulesList = (RecyclerView) contentView.findViewById(R.id.rvPList);

		PTUserProfile userProfile = PTApp.getInstance().getCurrentUserProfile();
		if (userProfile == null) {
			// With no profile, popup, rules and adapter stay null, so show returns false and
			// updateRules does nothing.
			return;
		}

		rules = new PRules(userProfile);

		ruleCount = rules.getmRuleListSize();
		rulesAdapter = new PasscodeRulesAdapter(this.context, rules);

		rulesList.setLayoutManager(new LinearLayoutManager(this.context));
		rulesList.setAdapter(rulesAdapter);

		// Built non-focusable with INPUT_METHOD_NEEDED, so the popup can appear while the soft
		// keyboard of the anchor field is open.
		popup = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, false);

		popup.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.zm_corner_bg_white_gray));
		popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

	}

	/**
	 * Repeats the constructor's setup, replacing the content view, rules, adapter and popup with
	 * new instances.
	 */
	private void initPopup() {
		View contentView = LayoutInflater.from(context).inflate(R.layout.zm_schedule_p_popview, null);
		rulesList = (RecyclerView) contentView.findViewById(R.id.rvPList);

		PTUserProfile userProfile = PTApp.getInstance().getCurrentUserProfile();
		if (userProfile == null) {
			return;
		}

		rules = new PRules(userProfile);

		ruleCount = rules.getmRuleListSize();
		rulesAdapter = new PasscodeRulesAdapter(context, rules);
		rulesList.setLayoutManager(new LinearLayoutManager(context));
		rulesList.setAdapter(rulesAdapter);

		popup = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
		popup.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.zm_corner_bg_white_gray));
		popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	public boolean show(View edit) {
		// Returns true only when the popup was actually shown by this call.
		if (popup == null || ruleCount <= 0) {
			return false;
		}

		if (popup.isShowing()) {
			return false;
		}

		if (popup != null) {
			// Width is the display width less 12dp, for example 1080px at density 3 gives 1080 -
			// 36 = 1044; the height is capped at a quarter of the display only when there are more
			// than 3 rules, otherwise it wraps its content.
			int w = ZmUIUtils.getDisplayWidth(context) - ZmUIUtils.dip2px(context, 12);
			if (w > 0) {
				popup.setWidth(w);
			}
			int h = ZmUIUtils.getDisplayHeight(context) / 4;
			if (ruleCount > 3) {
				popup.setHeight(h);
			}
			if (context instanceof ZMActivity) {
				popup.setOutsideTouchable(false);
				// Detaches any earlier listener first, so repeated shows do not register it twice.
				removeLayoutListener();
				decorView = ((ZMActivity) context).getWindow().getDecorView();
				decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
			} else {
				// Without an activity window to watch, the popup is closed by outside touches
				// instead of by the layout listener.
				popup.setOutsideTouchable(true);
			}
		}

		// Offsets the popup 6dp right and 6dp down from the anchor view.
		popup.showAsDropDown(edit, ZmUIUtils.dip2px(context, 6), ZmUIUtils.dip2px(context, 6));
		return true;
	}

	/**
	 * Applies the same sizing and listener setup as show, without the showing checks.
	 */
	private void applyPopupLayout() {
		if (popup == null) {
			return;
		}
		int w = ZmUIUtils.getDisplayWidth(context) - ZmUIUtils.dip2px(context, 12);
		if (w > 0) {
			popup.setWidth(w);
		}
		int h = ZmUIUtils.getDisplayHeight(context) / 4;
		if (ruleCount > 3) {
			popup.setHeight(h);
		}
		if (context instanceof ZMActivity) {
			popup.setOutsideTouchable(false);
			removeLayoutListener();
			decorView = ((ZMActivity) context).getWindow().getDecorView();
			decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
		} else {
			popup.setOutsideTouchable(true);
		}
	}

	// true when the visible frame reaches close to the view's bottom
	private static boolean isSoftKeyboardOpen(View root) {
		Rect r = new Rect();
		root.getWindowVisibleDisplayFrame(r);
		return root.getBottom() - r.bottom < root.getHeight() / 4;
	}


	public boolean isShowing() {
		return popup != null && popup.isShowing();
	}

	public void updateRules(String pstring) {
		if (rules != null && rulesAdapter != null) {
			// Re-evaluates the rules against the new text, then hands the updated rules to the
			// list adapter.
			rules.updateRulesItem(pstring);
			rulesAdapter.updateRules(rules);

			// Announces unmet rules only when a screen reader is on.
			if (ZmAccessibilityUtils.isSpokenFeedbackEnabled(context)) {
				announceUnmetRules();
			}
		}
	}

	private void announceUnmetRules() {
		if (ruleCount == 0) {
			return;
		}
		if (rules == null) {
			return;
		}
		StringBuffer nonMetRules = rules.getUnmetRules();
		if (nonMetRules.length() == 0) {
			return;
		}
		// Prefixes the list of unmet rules with the "not met" message before announcing it from
		// the decor view.
		nonMetRules.insert(0, context.getString(R.string.zm_accessibility_passcode_not_met_171920));
		ZmAccessibilityUtils.announceForAccessibilityCompat(decorView, nonMetRules);
	}

	public void dismiss() {
		if (popup != null && popup.isShowing()) {
			popup.dismiss();
		}

		// Runs even when the popup is not showing, so the listener is always detached.
		removeLayoutListener();
	}

	private void removeLayoutListener() {
		if (decorView != null) {
			decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
		}
	}
}
