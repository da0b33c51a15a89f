/*
 * Shows and manages a meeting's security choices: a waiting-room check row, a passcode check row
 * with a text field, a note shown only when both rows are visible, and a dismissible tip. Hosts
 * call initSecurityOptions, setMeetingOptions or updateFromMeeting to set each row's checked,
 * enabled and visible state from MeetingSecurityHelper policy flags and a ScheduledMeetingItem.
 * Taps flip those states, and fillMeetingInfo, hasChanges and validatePasscode read them back. The
 * SecurityOptionListener supplies the meeting item and the getChkJBH flag and is told about
 * changes; many paths skip work while it is null, so it should be set before initialising.
 * saveState and restoreState carry the state across a Bundle under fixed keys.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belrozo.videobox.dialog.meeting.PasscodeRulesPopup;
import com.belrozo.videobox.meeting.security.MeetingSecurityHelper;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTUserProfile;
import com.belrozo.videobox.util.AlertDialogUtil;
import com.belrozo.videobox.util.PreferenceUtil;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.utils.ZmAccessibilityUtils;
import us.zoom.androidlib.utils.ZmStringUtils;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.androidlib.widget.ZMTip;
import us.zoom.videomeetings.R;

/**
 * The layout is its own click listener: the waiting-room row, the passcode row and the close
 * button all go to onClick, which dispatches on the view id.
 */
public class ZMMeetingSecurityOptionLayout extends LinearLayout implements View.OnClickListener {
    private View waitingRoomOption;
    private CheckedTextView waitingRoomCheck;
    private View passcodeOption;
    /**
     * The row holding the passcode field. Its visibility decides whether fillMeetingInfo sends the
     * typed passcode and whether validatePasscode checks it.
     */
    LinearLayout passcodeInput;
    private CheckedTextView passcodeCheck;
    private TextView securityText;
    EditText passcodeEditText;
    /**
     * Created lazily on the first passcode request and then reused; the watcher and the toggles
     * act on it only when it exists.
     */
    PasscodeRulesPopup passcodeDialog;
    private ZMTip forceEnableTip;
    private TextView securityTitle;
    private ImageView closeButton;
    /**
     * Stays null until setMeetingOptionSecurityListener is called. Several methods return early or
     * skip their passcode work while it is unset.
     */
    SecurityOptionListener optionListener;
    /**
     * Set by initSecurityOptions and restoreState. setMeetingOptions uses it to choose between the
     * edit-meeting and new-meeting passcode rules.
     */
    private boolean isEditMeeting;
    /**
     * Chooses the branch in fillPasscode. initSecurityOptions, setMeetingOptions and restoreState
     * write it; updateFromMeeting does not.
     */
    private boolean isUsePmi;
    /**
     * Rechecks the rules popup after every edit so its rule list follows the typed text; nothing
     * happens while the popup is hidden.
     */
    protected TextWatcher passcodeWatcher = new TextWatcher() {
        @Override
        public final void afterTextChanged(Editable editable) {
            if (passcodeDialog != null && passcodeDialog.isShowing()) {
                passcodeDialog.updateRules(editable.toString());
            }
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }
    };

    public ZMMeetingSecurityOptionLayout(Context context) {
        this(context, null);
    }

    /**
     * Inflates the options layout into this view and wires the listeners. Only the passcode field
     * and the security note are null-checked; the other views are used directly, so the layout
     * must contain them.
     */
    public ZMMeetingSecurityOptionLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        inflate(getContext(), R.layout.zm_meeting_security_options, this);

        waitingRoomCheck = findViewById(R.id.chkEnableWaitingRoom);

        waitingRoomOption = findViewById(R.id.optionEnableWaitingRoom);
        waitingRoomOption.setOnClickListener(this);

        passcodeOption = findViewById(R.id.optionMeetingPasscode);
        passcodeOption.setOnClickListener(this);

        passcodeInput = findViewById(R.id.linearPasscodeInput);
        passcodeCheck = findViewById(R.id.chkMeetingPasscode);
        securityText = findViewById(R.id.zmTxSecurity);
        passcodeEditText = findViewById(R.id.editPasscode);
        forceEnableTip = findViewById(R.id.zmForceEnableSecurityPopView);
        // The tip uses a fill colour resource and a transparent border, and it starts hidden until
        // showTip is called.
        forceEnableTip.setBackgroundColor(getResources().getColor(R.color.zm_v2_schedule_force_tip_bg));
        forceEnableTip.setBorderColor(android.R.color.transparent);
        securityTitle = findViewById(R.id.zmSecurityTitle);
        closeButton = findViewById(R.id.zmCloseBtn);
        closeButton.setOnClickListener(this);

        forceEnableTip.setVisibility(View.GONE);
    
        if (securityText != null) {
            securityText.setVisibility(View.GONE);
        }

        if (passcodeEditText != null) {
            // The key listener limits which characters can be typed. Touching or clicking the
            // field both open the rules popup.
            passcodeEditText.setKeyListener(new PasscodeKeyListener());
            passcodeEditText.addTextChangedListener(passcodeWatcher);

            if (passcodeEditText != null) {
                passcodeEditText.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        showPasscodeDialog();
                        // Returning false leaves the touch unconsumed, so the field still takes
                        // focus and places the cursor as usual.
                        return false;
                    }
                });

                passcodeEditText.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPasscodeDialog();
                    }
                });
            }

        }
    }

    // Restricts passcode input to letters, digits and the listed symbols
    private static final class PasscodeKeyListener extends DigitsKeyListener {
        /**
         * DigitsKeyListener filters out any typed or pasted character that is not in this array,
         * so spaces, for example, can never enter the passcode.
         */
        private final char[] acceptedChars = ("0123456789" +
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ" +
                "abcdefghijklmnopqrstuvwxyz" +
                "!@#$%^&*.?_-+=<>" +
                "()[]{}," +
                "'\\\"/\\\\|:;~`").toCharArray();

        public PasscodeKeyListener() {
            // Passing no sign and no decimal point does not matter, because getAcceptedChars is
            // overridden and supplies the full character set.
            super(false, false);
        }

        @Override
        protected final char[] getAcceptedChars() {
            return acceptedChars;
        }

        @Override
        public final int getInputType() {
            // Reporting a plain text class makes the soft keyboard show letters and symbols
            // instead of the numeric pad a digits listener would otherwise request.
            return InputType.TYPE_CLASS_TEXT;
        }
    }

    /**
     * Repeats the constructor's view lookup, styling and listener wiring, including inflating the
     * options layout into this view.
     */
    private void initViews() {
        inflate(getContext(), R.layout.zm_meeting_security_options, this);

        waitingRoomCheck = (CheckedTextView) findViewById(R.id.chkEnableWaitingRoom);

        waitingRoomOption = findViewById(R.id.optionEnableWaitingRoom);
        waitingRoomOption.setOnClickListener(this);

        passcodeOption = findViewById(R.id.optionMeetingPasscode);
        passcodeOption.setOnClickListener(this);

        passcodeInput = (LinearLayout) findViewById(R.id.linearPasscodeInput);
        passcodeCheck = (CheckedTextView) findViewById(R.id.chkMeetingPasscode);
        securityText = (TextView) findViewById(R.id.zmTxSecurity);
        passcodeEditText = (EditText) findViewById(R.id.editPasscode);
        forceEnableTip = (ZMTip) findViewById(R.id.zmForceEnableSecurityPopView);
        forceEnableTip.setBackgroundColor(getResources().getColor(R.color.zm_v2_schedule_force_tip_bg));
        forceEnableTip.setBorderColor(android.R.color.transparent);
        securityTitle = (TextView) findViewById(R.id.zmSecurityTitle);
        closeButton = (ImageView) findViewById(R.id.zmCloseBtn);
        closeButton.setOnClickListener(this);

        forceEnableTip.setVisibility(View.GONE);

        if (securityText != null) {
            securityText.setVisibility(View.GONE);
        }

        if (passcodeEditText != null) {
            passcodeEditText.setKeyListener(new PasscodeKeyListener());
            passcodeEditText.addTextChangedListener(passcodeWatcher);

            if (passcodeEditText != null) {
                passcodeEditText.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        showPasscodeDialog();
                        return false;
                    }
                });

                passcodeEditText.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPasscodeDialog();
                    }
                });
            }

        }
    }

    /**
     * Attaches the same touch and click handlers the constructor installs, and does nothing when
     * there is no passcode field.
     */
    private void setPasscodeListeners() {
        if (passcodeEditText == null) {
            return;
        }
        passcodeEditText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showPasscodeDialog();
                return false;
            }
        });

        passcodeEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPasscodeDialog();
            }
        });
    }

    /**
     * Needs both a listener and a passcode field; otherwise it does nothing. The listener is
     * notified before the popup is shown. The rules are refreshed only when show reports success.
     */
    private void showPasscodeDialog() {
        SecurityOptionListener securityOptionListener = optionListener;
        if (securityOptionListener != null && passcodeEditText != null) {
            securityOptionListener.onPasscodeRequested();
            if (passcodeDialog == null) {
                passcodeDialog = new PasscodeRulesPopup(getContext());
            }
            LinearLayout linearLayout = this.passcodeInput;
            // The rules popup opens under the passcode row with the rules for the passcode so far.
            if (linearLayout != null && passcodeDialog.show(linearLayout)) {
                passcodeDialog.updateRules(getPasscode());
            }
            // With a screen reader active, the cursor is moved to the end of the text, for example
            // to position 6 for a six-character passcode.
            if (ZmAccessibilityUtils.isSpokenFeedbackEnabled(getContext())) {
                passcodeEditText.setSelection(passcodeEditText.getText().toString().length());
            }
        }
    }

    /**
     * Does the popup half of showPasscodeDialog without the listener check or the
     * onPasscodeRequested notification.
     */
    private void updatePasscodeDialog() {
        if (passcodeDialog == null) {
            passcodeDialog = new PasscodeRulesPopup(getContext());
        }
        LinearLayout linearLayout = this.passcodeInput;
        if (linearLayout != null && passcodeDialog.show(linearLayout)) {
            passcodeDialog.updateRules(getPasscode());
        }
    }

    public void setMeetingOptionSecurityListener(SecurityOptionListener securityOptionListener) {
        optionListener = securityOptionListener;
    }

    /**
     * A missing view leaves its key out of the bundle. restoreState then reads it as false, the
     * default of Bundle.getBoolean.
     */
    public final void saveState(Bundle bundle) {
        if (waitingRoomCheck != null) {
            bundle.putBoolean("enableWaitingRoom", waitingRoomCheck.isChecked());
        }
        if (passcodeOption != null) {
            bundle.putBoolean("showPasscodeOption", passcodeOption.getVisibility() == View.VISIBLE);
        }
        if (passcodeCheck != null) {
            bundle.putBoolean("enablePasscode", passcodeCheck.isChecked());
        }
        bundle.putBoolean("mIsEditMeeting", isEditMeeting);
        bundle.putBoolean("mIsUsePmi", isUsePmi);
    }

    /**
     * The passcode check is restored only when the passcode row was visible. The field is then
     * rebuilt through setPasscodeInput, which needs the listener and may refill the text from its
     * meeting item. The mode flags are read last, so fillPasscode here still sees the value of
     * isUsePmi held before the restore.
     */
    public final void restoreState(Bundle bundle) {
        if (bundle != null) {
            if (waitingRoomCheck != null) {
                waitingRoomCheck.setChecked(bundle.getBoolean("enableWaitingRoom"));
            }
            if (passcodeOption != null) {
                boolean passcodeOptionShown = bundle.getBoolean("showPasscodeOption");
                passcodeOption.setVisibility(passcodeOptionShown ? View.VISIBLE : View.GONE);
                if (passcodeCheck != null && passcodeOptionShown) {
                    passcodeCheck.setChecked(bundle.getBoolean("enablePasscode"));
                    SecurityOptionListener securityOptionListener = optionListener;
                    if (securityOptionListener != null) {
                        setPasscodeInput(passcodeCheck.isChecked(), securityOptionListener.getMeetingItem());
                    }
                }
            }
            isUsePmi = bundle.getBoolean("mIsUsePmi");
            isEditMeeting = bundle.getBoolean("mIsEditMeeting");
        }
    }

    /**
     * Saves the current waiting-room choice under a fixed preference key; nothing is written when
     * the check view is absent.
     */
    private void saveWaitingRoomPreference() {
        if (waitingRoomCheck == null) {
            return;
        }
        PreferenceUtil.saveBoolean("schedule_opt.enable_waiting_room", waitingRoomCheck.isChecked());
    }

    /**
     * Stores both mode flags first, because the logic branches below and setMeetingOptions read
     * them. The helper's new-logic flag then selects which of the two logic paths runs.
     */
    public final void initSecurityOptions(ScheduledMeetingItem scheduleItem,
                                          boolean isEditMeeting,
                                          boolean isUsePmi) {
        this.isEditMeeting = isEditMeeting;
        this.isUsePmi = isUsePmi;
        boolean newWaitingRoomLogicDisabled = !MeetingSecurityHelper.isWaitingRoomNewLogic();
        if (newWaitingRoomLogicDisabled) {
            applyOldWaitingRoomLogic(isUsePmi, scheduleItem);
            return;
        }
        applyNewWaitingRoomLogic(isUsePmi, scheduleItem);
    }

    /**
     * Needs all five views, or it leaves everything unchanged. The branches are tried in order and
     * exactly one runs. For example, if the security option is force-denied and not force-allowed,
     * the first branch runs: waiting room on and locked, passcode row hidden.
     */
    private void applyNewWaitingRoomLogic(boolean isUsePmi,
                                                 ScheduledMeetingItem scheduleItem) {
        ZMLog.i("ZMMeetingSecurityOption", "initWaitingRoomNewLogic");
        if (waitingRoomCheck == null
                || waitingRoomOption == null
                || passcodeOption == null
                || securityText == null
                || passcodeCheck == null) {
            return;
        }
        boolean forceAllowWaitingRoom = MeetingSecurityHelper.isForceAllowWaitingRoom();
        boolean forceDenyWaitingRoom = MeetingSecurityHelper.isForceDenyWaitingRoom();
        boolean forceAllowSecurityOption = MeetingSecurityHelper.isForceAllowSecurityOption(isUsePmi);
        boolean forceDenySecurityOption = MeetingSecurityHelper.isForceDenySecurityOption(isUsePmi);
        // The security option is denied: the waiting room is forced on and locked and the passcode
        // row is removed. The tip explains this unless the waiting room is force-allowed.
        if (forceDenySecurityOption && !forceAllowSecurityOption) {
            waitingRoomOption.setVisibility(View.VISIBLE);
            waitingRoomCheck.setChecked(true);
            waitingRoomCheck.setEnabled(false);
            waitingRoomOption.setEnabled(false);
            setPasscodeVisibility(true);
            if (!forceAllowWaitingRoom) {
                showTip(waitingRoomCheck, R.string.zm_tip_msg_force_enable_waitingroom_166840);
            }
        } else if (forceAllowWaitingRoom && !forceDenyWaitingRoom) {
            passcodeOption.setVisibility(View.VISIBLE);
            setPasscodeState(true, false, scheduleItem);
            waitingRoomOption.setVisibility(View.GONE);
            if (!forceDenySecurityOption) {
                showTip(passcodeCheck, R.string.zm_tip_msg_force_enable_passcode_166840);
            }
        } else if (!hasPasscodeOrWaitingRoom(scheduleItem)
                && !forceAllowSecurityOption
                && !forceDenyWaitingRoom) {
            setMeetingOptions(isUsePmi, scheduleItem);
            waitingRoomOption.setVisibility(View.VISIBLE);
            waitingRoomCheck.setChecked(true);
            showTip(waitingRoomCheck, R.string.zm_tip_msg_force_enable_waitingroom_166840);
        } else {
            setMeetingOptions(isUsePmi, scheduleItem);
            setWaitingRoomChecked(scheduleItem, forceAllowWaitingRoom);
        }
        // The security note appears only when both rows are visible, so the user can see they may
        // pick either one.
        if (waitingRoomOption.getVisibility() == View.VISIBLE && passcodeOption.getVisibility() == View.VISIBLE) {
            securityText.setVisibility(View.VISIBLE);
        } else {
            securityText.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the tip anchored to the given view with the given title. The close button in onClick
     * hides it again. Nothing happens if the anchor, the tip or the title view is missing.
     */
    private void showTip(View anchorView, int titleResId) {
        if (anchorView != null && forceEnableTip != null && securityTitle != null) {
            forceEnableTip.setVisibility(View.VISIBLE);
            forceEnableTip.setAnchor(anchorView, 3);
            securityTitle.setText(titleResId);
        }
    }

    /**
     * Returns false for a null meeting. A waiting room counts only when the meeting both supports
     * it and has it enabled.
     */
    private static boolean hasPasscodeOrWaitingRoom(ScheduledMeetingItem scheduledMeetingItem) {
        return scheduledMeetingItem != null
                && (scheduledMeetingItem.hasPassword()
                || (scheduledMeetingItem.isSupportWaitingRoom() && scheduledMeetingItem.isEnableWaitingRoom()));
    }

    /**
     * Needs only the waiting-room row. When the waiting room is allowed and not denied, and the
     * security option is denied and not allowed, the whole layout is hidden and no options are
     * set.
     */
    private void applyOldWaitingRoomLogic(boolean isUsePmi, ScheduledMeetingItem scheduleItem) {
        ZMLog.i("ZMMeetingSecurityOption", "initWaitingRoomOldLogic");
        if (waitingRoomOption == null) {
            return;
        }
        boolean forceAllowWaitingRoom = MeetingSecurityHelper.isForceAllowWaitingRoom();
        boolean forceDenyWaitingRoom = MeetingSecurityHelper.isForceDenyWaitingRoom();
        boolean forceAllowSecurityOption = MeetingSecurityHelper.isForceAllowSecurityOption(isUsePmi);
        boolean forceDenySecurityOption = MeetingSecurityHelper.isForceDenySecurityOption(isUsePmi);
        if (forceAllowWaitingRoom && !forceDenyWaitingRoom && forceDenySecurityOption && !forceAllowSecurityOption) {
            setVisibility(View.GONE);
            return;
        }
        setMeetingOptions(isUsePmi, scheduleItem);
        // The waiting-room row is hidden only when it is allowed and not denied. In every other
        // case its checked state comes from setWaitingRoomChecked.
        if (forceDenyWaitingRoom || !forceAllowWaitingRoom) {
            setWaitingRoomChecked(scheduleItem, forceAllowWaitingRoom);
        } else {
            waitingRoomOption.setVisibility(View.GONE);
        }
    }

    /**
     * The row is made visible before the profile lookup, so a missing profile leaves it visible
     * with its earlier checked state and enabled state. The checked value comes, in order, from
     * the profile default when forced, from the given meeting, from the default meeting item when
     * the profile has default settings, and otherwise from the profile default.
     */
    private void setWaitingRoomChecked(ScheduledMeetingItem scheduleItem, boolean force) {
        if (waitingRoomOption == null || waitingRoomCheck == null) {
            return;
        }
        waitingRoomOption.setVisibility(View.VISIBLE);
        PTUserProfile userProfile = PTApp.getInstance().getCurrentUserProfile();
        if (userProfile == null) {
            return;
        }
        if (force) {
            waitingRoomCheck.setChecked(MeetingSecurityHelper.isWaitingRoomOnByDefault(userProfile));
        } else if (scheduleItem != null) {
            waitingRoomCheck.setChecked(MeetingSecurityHelper.isWaitingRoomEnabled(userProfile, scheduleItem));
        } else {
            boolean hasDefaultSettings = MeetingSecurityHelper.hasDefaultMeetingSettings(userProfile);
            ScheduledMeetingItem defaultMeetingItem = MeetingSecurityHelper.getDefaultMeetingItem();
            if (!hasDefaultSettings || defaultMeetingItem == null) {
                waitingRoomCheck.setChecked(MeetingSecurityHelper.isWaitingRoomOnByDefault(userProfile));
            } else {
                waitingRoomCheck.setChecked(MeetingSecurityHelper.isWaitingRoomEnabled(userProfile, defaultMeetingItem));
            }
        }
        // A forced value is locked: both the check and its row are disabled so a tap cannot flip
        // it.
        boolean enabled = !force;
        waitingRoomCheck.setEnabled(enabled);
        waitingRoomOption.setEnabled(enabled);
    }

    public final void fillMeetingInfo(MeetingInfoProtos.MeetingInfoProto.Builder builder) {
        // A hidden or missing input row sends an empty password even if the field still holds
        // text, as it does after the passcode is unchecked.
        builder.setPassword((passcodeInput == null || passcodeInput.getVisibility() != View.VISIBLE)
                ? ""
                : getPasscode());
        if (waitingRoomCheck != null) {
            builder.setIsEnableWaitingRoom(waitingRoomCheck.isChecked());
        }
    }

    /**
     * Returns true at the first difference: the waiting-room check, the passcode text, or the
     * passcode check compared with the state it is expected to have. scheduleItem is read
     * directly, so it must not be null.
     */
    public final boolean hasChanges(ScheduledMeetingItem scheduleItem) {

        if (waitingRoomCheck != null && scheduleItem.isEnableWaitingRoom() != waitingRoomCheck.isChecked()) {
            return true;
        }
        if (passcodeEditText != null)
            if (!passcodeEditText.getText().toString().equals(scheduleItem.getPassword())) {
                return true;
            }
        
        if (passcodeCheck != null) {
            SecurityOptionListener listener = optionListener;
            // Expected to be checked when the option is not hidden, a listener exists, and either
            // the passcode is forced or the meeting already has a password, or getChkJBH is on and
            // the helper turns the passcode on by default. For example, with no forcing, an empty
            // password and getChkJBH false, a checked box counts as a change.
            boolean expectedPasscodeChecked = !MeetingSecurityHelper.isPasscodeOptionHidden(true)
                    && listener != null
                    && (MeetingSecurityHelper.isPasscodeForced(true, listener.getChkJBH())
                    || (!ZmStringUtils.isEmptyOrNull(scheduleItem.getPassword())
                    || (listener.getChkJBH() && MeetingSecurityHelper.isPasscodeOnByDefault(true, true))));
            if (expectedPasscodeChecked != passcodeCheck.isChecked()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Works out the same expected passcode state as hasChanges, always querying the helper with
     * the mode flag set to true.
     */
    private boolean needPasscode(ScheduledMeetingItem scheduleItem) {
        boolean passcodeOptionShown = !MeetingSecurityHelper.isPasscodeOptionHidden(true);
        if (passcodeOptionShown && optionListener != null) {
            if (MeetingSecurityHelper.isPasscodeForced(true, optionListener.getChkJBH())) {
                return true;
            }
            return !ZmStringUtils.isEmptyOrNull(scheduleItem.getPassword())
                    || optionListener.getChkJBH() && MeetingSecurityHelper.isPasscodeOnByDefault(true, true);
        }
        return false;
    }

    /**
     * Has three outcomes once the row is shown: forced means checked and locked; an existing or
     * default passcode means checked and editable; otherwise unchecked and editable. The forced
     * test depends on whether an existing meeting is being edited or a new one scheduled.
     */
    public final void setMeetingOptions(boolean isUsePmi, ScheduledMeetingItem scheduleItem) {
        this.isUsePmi = isUsePmi;
        if (applyWaitingRoomState(isUsePmi)) {
            return;
        }
        SecurityOptionListener listener = this.optionListener;
        if (listener == null) {
            return;
        }
        boolean enableJoinBeforeHost = listener.getChkJBH();
        boolean forceEnablePasscode = (isEditMeeting
                && MeetingSecurityHelper.isPasscodeForced(isUsePmi, enableJoinBeforeHost))
                || (!isEditMeeting
                && MeetingSecurityHelper.isPasscodeForcedForNewMeeting(enableJoinBeforeHost, isUsePmi));
        
        if (forceEnablePasscode) {
            setPasscodeState(true, false, scheduleItem);
            return;
        }
        // When editing, only the meeting's own password counts. A new meeting counts as having a
        // passcode if the helper turns it on by default or a default meeting passcode exists; for
        // example, a default meeting with a password gives a checked, editable box.
        boolean hasPasscode = (isEditMeeting && scheduleItem != null && scheduleItem.hasPassword())
                || !isEditMeeting && (MeetingSecurityHelper.isPasscodeOnByDefault(enableJoinBeforeHost, isUsePmi) || hasDefaultPasscode(isUsePmi));
        if (hasPasscode) {
            setPasscodeState(true, true, scheduleItem);
            return;
        }
        setPasscodeState(false, true, scheduleItem);
    }

    /**
     * Returns true, after removing the passcode row, when the helper hides the passcode option;
     * callers then stop. Otherwise it shows the row and returns false.
     */
    private boolean applyWaitingRoomState(boolean isUsePmi) {
        boolean removeOption = MeetingSecurityHelper.isPasscodeOptionHidden(isUsePmi);
        if (removeOption) {
            setPasscodeVisibility(true);
            return true;
        }
        setPasscodeVisibility(false);
        return false;
    }

    /**
     * A true argument hides the row. The input row is shown only when the option stays visible and
     * is already checked: for example, false with an unchecked box shows the option but hides the
     * field.
     */
    private void setPasscodeVisibility(boolean removeOption) {
        if (passcodeOption == null || passcodeInput == null || passcodeCheck == null) {
            return;
        }
        passcodeOption.setVisibility(removeOption ? View.GONE : View.VISIBLE);
        
        boolean inputVisible = !removeOption && passcodeCheck.isChecked();
        passcodeInput.setVisibility(inputVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * enable sets the checked state and editable decides whether the check and its row respond to
     * taps. The input row then follows the checked state.
     */
    private void setPasscodeState(boolean enable, boolean editable, ScheduledMeetingItem scheduleItem) {
        if (passcodeCheck == null || passcodeOption == null) {
            return;
        }
        passcodeCheck.setChecked(enable);
        passcodeCheck.setEnabled(editable);
        passcodeOption.setEnabled(editable);
        setPasscodeInput(enable, scheduleItem);
    }

    /**
     * Hiding the input keeps the field's text, so checking the box again brings back what was
     * typed, unless fillPasscode overwrites it.
     */
    private void setPasscodeInput(boolean showInput, ScheduledMeetingItem scheduleItem) {
        if (passcodeInput != null) {
            passcodeInput.setVisibility(showInput ? View.VISIBLE : View.GONE);
        }
        if (showInput) {
            fillPasscode(scheduleItem);
        }
    }

    /**
     * When isUsePmi is true, the field takes the meeting's password or is cleared. Otherwise the
     * meeting's password wins, and a random profile password fills the field only when it is
     * empty, so a typed passcode survives being unchecked and checked again.
     */
    private void fillPasscode(ScheduledMeetingItem scheduleItem) {
        if (passcodeEditText == null || passcodeCheck == null) {
            return;
        }
        if (isUsePmi) {
            if (scheduleItem != null && scheduleItem.hasPassword()) {
                passcodeEditText.setText(scheduleItem.getPassword());
            } else {
                passcodeEditText.setText("");
            }
        } else if (scheduleItem != null && scheduleItem.hasPassword()) {
            passcodeEditText.setText(scheduleItem.getPassword());
        } else if (ZmStringUtils.isEmptyOrNull(getPasscode())) {
            PTUserProfile userProfile = PTApp.getInstance().getCurrentUserProfile();
            if (userProfile != null) {
                passcodeEditText.setText(userProfile.getRandomPassword());
            }
        }
        // Places the cursor after any filled-in text, for example at 8 after an eight-character
        // random passcode.
        passcodeEditText.setSelection(passcodeEditText.getText().length());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.optionEnableWaitingRoom) {
            toggleWaitingRoom();
        } else if (id == R.id.optionMeetingPasscode) {
            togglePasscode();
        } else if (id == R.id.zmCloseBtn) {
            if (forceEnableTip != null) {
                forceEnableTip.setVisibility(View.GONE);
            }
        }
        // The listener hears about row toggles only, not about closing the tip.
        if (id == R.id.optionMeetingPasscode || id == R.id.optionEnableWaitingRoom) {
            SecurityOptionListener listener = optionListener;
            if (listener != null) {
                listener.onOptionChanged();
            }
        }
    }

    private void toggleWaitingRoom() {
        if (waitingRoomCheck != null) {
            waitingRoomCheck.setChecked(!waitingRoomCheck.isChecked());
            // No scroll view is passed, so closing the warning dialog does not scroll.
            confirmPasscodeSecurity((ScrollView)null);
        }
    }

    /**
     * Under the old logic it always returns true. Under the new logic, turning off both the
     * passcode and the waiting room shows a warning and returns false; the toggle that caused it
     * is not undone. Pressing OK scrolls to the passcode only when a scroll view was given.
     */
    public final boolean confirmPasscodeSecurity(ScrollView scrollView) {
        boolean newWaitingRoomEnabled = MeetingSecurityHelper.isWaitingRoomNewLogic();
        if (!newWaitingRoomEnabled) {
            return true;
        }
        boolean passcodeAndWaitingRoomDisabled = isPasscodeAndWaitingRoomOff();
        if (passcodeAndWaitingRoomDisabled) {
            Context context = getContext();
            if (context == null) {
                return false;
            }
            new ZMAlertDialog.Builder(context)
                    .setTitle(R.string.zm_description_passcode_security_166840)
                    .setPositiveButton(R.string.zm_btn_ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(DialogInterface dialogInterface, int i) {
                                    if (scrollView != null) {
                                        scrollToPasscode(scrollView);
                                    }
                                }
                            })
                    .create().show();
            return false;
        }
        return true;
    }

    /**
     * Returns false when either check view is missing, so the warning never appears without both
     * rows.
     */
    private boolean isPasscodeAndWaitingRoomOff() {
        return passcodeCheck != null
                && waitingRoomCheck != null
                && !passcodeCheck.isChecked()
                && !waitingRoomCheck.isChecked();
    }

    /**
     * Unchecking closes the rules popup. The input row follows the new state only when a listener
     * can supply the meeting item. The warning check runs last, on the new states.
     */
    private void togglePasscode() {
        if (passcodeCheck == null) {
            return;
        }
        passcodeCheck.setChecked(!passcodeCheck.isChecked());
        if (passcodeDialog != null && !passcodeCheck.isChecked()) {
            passcodeDialog.dismiss();
        }
        if (optionListener != null) {
            setPasscodeInput(passcodeCheck.isChecked(), optionListener.getMeetingItem());
        }
        confirmPasscodeSecurity((ScrollView)null);
    }

    /**
     * Checks only when the input row is visible and the box is checked. An empty passcode and a
     * nonzero rule error each scroll to the field first and then show their own alert. Returning
     * false tells the caller to stop.
     */
    public final boolean validatePasscode(ZMActivity zMActivity, ScrollView scrollView) {
        if (passcodeInput != null
                && passcodeCheck != null
                && passcodeInput.getVisibility() == View.VISIBLE
                && passcodeCheck != null
                && passcodeCheck.isChecked()) {
            String passcode = getPasscode();
            if (ZmStringUtils.isEmptyOrNull(passcode)
                    || MeetingSecurityHelper.getPasscodeRuleError(passcode) != 0L) {
                scrollToPasscode(scrollView);
                if (ZmStringUtils.isEmptyOrNull(passcode)) {
                    AlertDialogUtil.showAlert(zMActivity,
                            R.string.zm_title_passcode_required_171920,
                            R.string.zm_msg_passcode_required_171920,
                            R.string.zm_btn_ok);
                } else {
                    AlertDialogUtil.showMessage(zMActivity,
                            R.string.zm_passcode_rule_not_meet_171920,
                            R.string.zm_btn_ok);
                }
                return false;
            }
        }
        return true;
    }

    /**
     * The target is the current scroll plus the field's on-screen Y minus the scroll view's Y. For
     * example, 100 + 900 - 200 gives 800, which brings the field to the top of the scroll view.
     * scrollView must not be null.
     */
    private void scrollToPasscode(ScrollView scrollView) {
        if (passcodeEditText == null) {
            return;
        }
        int[] anchorLocation = new int[]{0, 0};
        passcodeEditText.getLocationOnScreen(anchorLocation);
        int[] scrollViewLocation = new int[]{0, 0};
        scrollView.getLocationInWindow(scrollViewLocation);
        int scrolledAnchorY = scrollView.getScrollY()
                + anchorLocation[1]
                - scrollViewLocation[1];
        scrollView.smoothScrollTo(0, scrolledAnchorY);
        passcodeEditText.requestFocus();
    }

    /**
     * Works like setMeetingOptions with edit-meeting rules, always querying the helper with the
     * mode flag set to true, and falls back to the default meeting item when none is given. It
     * needs a listener and a visible passcode option.
     */
    public final void updateFromMeeting(ScheduledMeetingItem scheduleItem) {
        if (applyWaitingRoomState(true) || optionListener == null) {
            return;
        }
        if (scheduleItem == null) {
            scheduleItem = MeetingSecurityHelper.getDefaultMeetingItem();
        }
        boolean enableJoinBeforeHost = optionListener.getChkJBH();
        if (MeetingSecurityHelper.isPasscodeForced(true, enableJoinBeforeHost)) {
            setPasscodeState(true, false, scheduleItem); // 编辑不可以
            return;
        }
        boolean hasPasscode = (scheduleItem != null && scheduleItem.hasPassword())
                || (enableJoinBeforeHost && MeetingSecurityHelper.isPasscodeOnByDefault(true, true));
        if (hasPasscode) {
            setPasscodeState(true, true, scheduleItem);
            return;
        }
        setPasscodeState(false, true, scheduleItem);
    }

    /**
     * Counts only when the helper says the default passcode is used and the default meeting item
     * has a password that is not empty.
     */
    private static boolean hasDefaultPasscode(boolean isUsePmi) {
        if (MeetingSecurityHelper.isDefaultPasscodeUsed(isUsePmi)) {
            ScheduledMeetingItem defaultMeetingItem = MeetingSecurityHelper.getDefaultMeetingItem();
            if (defaultMeetingItem != null && !ZmStringUtils.isEmptyOrNull(defaultMeetingItem.getPassword())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns an empty string, never null, when there is no passcode field, so callers can compare
     * it or pass it on without a check.
     */
    final String getPasscode() {
        if (passcodeEditText == null) {
            return "";
        }
        return passcodeEditText.getText().toString();
    }

    /**
     * Lets the host close the rules popup, for example when the screen is left; it does nothing if
     * the popup was never created.
     */
    public final void dismissPasscodeDialog() {
        if (passcodeDialog != null) {
            passcodeDialog.dismiss();
        }
    }

    /**
     * getMeetingItem supplies the meeting used when restoring or toggling the passcode. getChkJBH
     * is passed to the helper's passcode queries. onPasscodeRequested is called before the popup
     * opens, and onOptionChanged is called after either row is tapped.
     */
    public interface SecurityOptionListener {
        ScheduledMeetingItem getMeetingItem();

        boolean getChkJBH();

        void onPasscodeRequested();

        void onOptionChanged();
    }

}
