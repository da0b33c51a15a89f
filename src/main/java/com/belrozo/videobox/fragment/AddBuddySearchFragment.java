/*
 * Runs the add-contact screen: the user types an email, which is checked, lowercased and sent as a
 * buddy search to the messenger; listener callbacks then move the screen between four states. A
 * search result either shows an existing contact or sends a subscription request, by JID or by
 * XMPP email. searchKey ties later subscription callbacks to that request, and a 5-second timer
 * falls back to the "sent" state if no callback arrives. A static timestamp blocks new adds for 15
 * minutes after the server answers with code 428, even across fragment instances.
 */
package com.belrozo.videobox.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.cmmlib.CmmTime;
import com.belrozo.videobox.MMChatActivity;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.common.DisplayModeHelper;
import com.belrozo.videobox.common.mm.MMFileActionHelper;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.ZoomMessengerUI;
import com.belrozo.videobox.ptapp.mm.ZMBuddySyncInstance;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomBuddySearchData;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.IMAddrBookItem;

import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import us.zoom.videomeetings.R;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.utils.ZmCollectionsUtils;
import us.zoom.androidlib.utils.ZmKeyboardUtils;
import us.zoom.androidlib.utils.ZmNetworkUtils;
import us.zoom.androidlib.utils.ZmStatusBarUtils;
import us.zoom.androidlib.utils.ZmStringUtils;

public class AddBuddySearchFragment extends ZMDialogFragment implements View.OnClickListener {

    private static final String TAG = "MMAddBuddySearchFragment";
    private TextView btnBack;
    private View actionPanel;
    private TextView actionText;
    private ProgressBar progressBar;
    private TextView errorText;
    private View addPanel;
    private EditText editText;
    private View sentPanel;
    private TextView invitationSentText;
    private TextView emailText;
    private View chatPanel;
    private AvatarView avatarView;
    private TextView screenNameText;

    /**
     * Screen states held in currentState; setMode switches the panels for each state and onClick
     * uses it to decide what the action panel does.
     */
    private static final int STATE_INPUT = 0;
    private static final int STATE_CONTACT = 1;
    private static final int STATE_SENT = 2;
    private static final int STATE_SEARCHING = 3;

    /**
     * Not saved in onSaveInstanceState, so a recreated fragment starts again in STATE_INPUT.
     */
    private int currentState = STATE_INPUT;

    private TextView labelText;

    /**
     * 15 * 60 * 1000 = 900000 ms; the cooldown window measured from lastSearchTimeMs.
     */
    private static final int SEARCH_LIMIT_MS = 15 * 60 * 1000;

    private static final String KEY_RESULT_EMAIL = "result_email";
    private static final String KEY_SEARCH_BUDDY = "search_buddy";
    private static final String KEY_ADD_BUDDY_EMAIL = "add_buddy_email";

    /**
     * Fallback timer for a pending subscription request; at most one runs, because cancelTimer
     * runs before each new schedule and on every matching callback.
     */
    Timer timer;
    /**
     * JID or account email of the request in flight; subscription callbacks whose JID and email
     * both differ from it are ignored, and it is reset to "" once a callback or the timer settles
     * the request.
     */
    String searchKey;
    /**
     * Buddy shown in STATE_CONTACT and used by openChatWithSelected; setMode clears it on every
     * state change.
     */
    private IMAddrBookItem selectedItem;

    /**
     * Static, so the cooldown started by a 428 result still applies when the screen is opened
     * again in the same process.
     */
    private static long lastSearchTimeMs = 0;

    /**
     * Keeps the email as typed, case included; handleSearchResult lowercases it before comparing
     * it with the search key.
     */
    private String inputEmail;


    /**
     * A null fragment does nothing; otherwise the screen is hosted in SimpleActivity with an empty
     * argument bundle.
     */
    public static void show(Fragment fragment) {
        if (fragment == null) return;
        Bundle args = new Bundle();
        SimpleActivity.show(fragment, AddBuddySearchFragment.class.getName(), args,
                0, true, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and removed in onDestroy, so callbacks can arrive while the view exists,
        // and the handlers reach view fields directly.
        ZoomMessengerUI.getInstance().addListener(zoomListener);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Set on the window before super so the keyboard starts hidden and the layout pans rather
        // than resizes.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onActivityCreated(savedInstanceState);
        ZmStatusBarUtils.renderStatueBar(getActivity(), !DisplayModeHelper.isDarkMode(), us.zoom.androidlib.R.color.zm_white);

        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger != null) {
            String label;
            // Picks one of two inner strings for the same format string, depending on whether
            // presence is shown to external contacts.
            if (zoomMessenger.isShowPresenceToExternalContacts()) {
                label = getString(R.string.zm_mm_lbl_add_contact_168698, getString(R.string.zm_mm_lbl_add_contact_include_status_168698));
            } else {
                label = getString(R.string.zm_mm_lbl_add_contact_168698, getString(R.string.zm_mm_lbl_add_contact_exclude_status_168698));
            }
            labelText.setText(label);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_mm_add_buddy_search, container, false);

        actionPanel = view.findViewById(R.id.actionPanel);
        actionText = view.findViewById(R.id.actionText);
        progressBar = view.findViewById(R.id.progressBar);
        errorText = view.findViewById(R.id.errorText);
        addPanel = view.findViewById(R.id.addPanel);
        editText = view.findViewById(R.id.editText);
        sentPanel = view.findViewById(R.id.sentPanel);
        invitationSentText = view.findViewById(R.id.invitationSentText);
        emailText = view.findViewById(R.id.emailText);
        chatPanel = view.findViewById(R.id.chatPanel);
        avatarView = view.findViewById(R.id.avatar);
        screenNameText = view.findViewById(R.id.screenName);
        btnBack = view.findViewById(R.id.btnBack);
        labelText = view.findViewById(R.id.zm_mm_add_buddy_label);

        // The action stays disabled until the text watcher sees a valid email.
        setActionEnabled(false);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false lets the editor also run its default handling after the search
                // starts.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    searchFromInput();
                }
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence source, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence source, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit re-checks the trimmed text, which enables or disables the action, and
                // hides any earlier error, including the cooldown message.
                setActionEnabled(isValidEmail(editable.toString().trim()));
                showErrorText("");
            }
        });

        btnBack.setOnClickListener(this);
        actionPanel.setOnClickListener(this);

        // Applies a cooldown still running from an earlier 428 result: the input is disabled and
        // the remaining minutes are shown.
        showTimeExceeded();

        return view;
    }

    private void setActionEnabled(boolean enabled) {
        // Skips repeated calls on every keystroke; when disabled the panel is dimmed to 85% alpha,
        // not hidden.
        if (enabled == actionPanel.isEnabled()) {
            return;
        }
        actionPanel.setEnabled(enabled);
        actionPanel.setAlpha(enabled ? 1 : 0.85f);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The typed text is always saved; searchKey only when a request is pending.
        outState.putString(KEY_RESULT_EMAIL, editText.getText().toString());

        if (!ZmStringUtils.isEmptyOrNull(searchKey)) {
            outState.putString(KEY_SEARCH_BUDDY, searchKey);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (null != savedInstanceState) {
            searchKey = savedInstanceState.getString(KEY_SEARCH_BUDDY);
            String email = savedInstanceState.getString(KEY_RESULT_EMAIL);
            // setText fires afterTextChanged, so the action's enabled state is recomputed from the
            // restored text.
            editText.setText(email);
        }
    }

    private void showErrorRes(int resId) {
        showErrorText(getString(resId));
    }

    private void showErrorText(String message) {
        // An empty or null message hides the error view instead of showing a blank line.
        errorText.setVisibility(ZmStringUtils.isEmptyOrNull(message) ? View.GONE : View.VISIBLE);
        errorText.setText(message);
    }

    private void setMode(int mode, IMAddrBookItem buddy) {
        currentState = mode;
        selectedItem = null;
        if (mode == STATE_CONTACT) {
            addPanel.setVisibility(View.GONE);
            sentPanel.setVisibility(View.GONE);
            chatPanel.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            actionText.setVisibility(View.VISIBLE);
            // The action reads OK, and only closes the screen, when chat is off or the buddy is a
            // room contact; otherwise it opens a chat.
            if (MMFileActionHelper.isChatDisabled() || (buddy != null && buddy.isZoomRoomContact())) {
                actionText.setText(R.string.zm_btn_ok);
            } else {
                actionText.setText(R.string.zm_lbl_open_chat_152253);
            }
            btnBack.setText(R.string.zm_btn_close);
            if (buddy != null) {
                selectedItem = buddy;
                screenNameText.setText(buddy.getScreenName());
                avatarView.setAvatar(buddy.getAvatarParamsBuilder());
            }
        } else if (mode == STATE_SENT) {
            addPanel.setVisibility(View.GONE);
            sentPanel.setVisibility(View.VISIBLE);
            chatPanel.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            actionText.setVisibility(View.VISIBLE);
            actionText.setText(R.string.zm_btn_ok);
            emailText.setText(inputEmail);
            btnBack.setText(R.string.zm_btn_close);
        } else if (mode == STATE_SEARCHING) {
            addPanel.setVisibility(View.VISIBLE);
            sentPanel.setVisibility(View.GONE);
            chatPanel.setVisibility(View.GONE);
            actionText.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            btnBack.setText(R.string.zm_btn_cancel);
        } else { // STATE_INPUT
            addPanel.setVisibility(View.VISIBLE);
            sentPanel.setVisibility(View.GONE);
            chatPanel.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            actionText.setVisibility(View.VISIBLE);
            actionText.setText(R.string.zm_btn_invite_buddy_favorite);
            btnBack.setText(R.string.zm_btn_cancel);
        }
    }

    // Minutes left (at most 15) before adding is allowed again, or -1 if no wait is pending.
    private static int getRemainingMinutes() {
        // Worked example: pass = 60000 gives 840000 / 60000 + 1 = 15; pass = 899999 gives 0 + 1 =
        // 1; pass = 0 gives 16, capped to 15.
        long now = CmmTime.getMMNow();
        long pass = now - lastSearchTimeMs;
        // A negative pass, a clock earlier than the stored time, counts as no wait, as does any
        // pass of 15 minutes or more.
        if (pass >= 0 && pass < SEARCH_LIMIT_MS) {
            int minutes = (int) ((SEARCH_LIMIT_MS - pass) / (60 * 1000)) + 1;
            return minutes > 15 ? 15 : minutes;
        }
        return -1;
    }

    private void showTimeExceeded() {
        long minutes = getRemainingMinutes();
        // -1 means no cooldown, so the input keeps its state and no message appears.
        if (minutes <= 0) {
            return;
        }
        // Only the input is disabled here; nothing in this class re-enables it when the cooldown
        // ends.
        editText.setEnabled(false);
        showErrorText(getResources().getQuantityString(R.plurals.zm_add_buddy_time_exceed_44781, (int) minutes, (int) minutes));
    }

    @Override
    public void onClick(View v) {
        // In STATE_SEARCHING a click on the action panel does nothing; its text is hidden and the
        // progress bar shows instead.
        if (v == btnBack) {
            exitFragment();
        } else if (v == actionPanel) {
            if (currentState == STATE_INPUT) {
                searchFromInput();
            } else if (currentState == STATE_CONTACT) {
                openChatWithSelected();
            } else if (currentState == STATE_SENT) {
                exitFragment();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (editText != null) {
            editText.requestFocus();
        }
    }

    @Override
    public void onDestroy() {
        // Stops a pending timer so its task cannot call setMode after the fragment is destroyed.
        cancelTimer();

        ZoomMessengerUI.getInstance().removeListener(zoomListener);
        super.onDestroy();
    }

    @Override
    public void dismiss() {
        // Routes every dismissal through finishFragment(true), including the back button and the
        // OK action.
        finishFragment(true);
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void exitFragment() {
        ZmKeyboardUtils.closeSoftKeyboard(getActivity(), editText);
        dismiss();
    }

    private void searchFromInput() {
        searchBuddy(editText.getText().toString().trim());
    }

    private void addBuddyByEmail(final String email) {
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }
        ZMActivity activity = (ZMActivity) getActivity();
        if (activity == null) {
            return;
        }
        zoomMessenger.addBuddyByEmail(email);
    }

    private static boolean isValidEmail(String email) {
        return ZmStringUtils.isValidEmailAddress(email);
    }

    private static boolean isSelfEmail(String email) {
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger != null) {
            ZoomBuddy zoomBuddy = zoomMessenger.getMyself();
            if (zoomBuddy != null) {
                String myEmail = zoomBuddy.getEmail();
                if (myEmail != null){
                    // Own email is lowercased with Locale.US to match the input, which searchBuddy
                    // already lowercased.
                    String emailLower = myEmail.toLowerCase(Locale.US);
                    return ZmStringUtils.isSameString(email, emailLower);
                }
            }
        }
        return false;
    }

    private void showDisconnectedError() {
        setMode(STATE_INPUT, null);
        showErrorRes(R.string.zm_msg_disconnected_try_again);
    }

    private void searchBuddy(String email) {
        // Empty input returns quietly, with no error and no keyboard change.
        if (TextUtils.isEmpty(email)) return;
        ZmKeyboardUtils.closeSoftKeyboard(getActivity(), editText);

        showErrorText("");
        // Locale.US keeps lowercasing independent of the device locale, for example in Turkish
        // where "I" would not map to "i".
        String trimedEmail = email.toLowerCase(Locale.US);
        if (!ZmStringUtils.isValidEmailAddress(trimedEmail)) {
            showErrorRes(R.string.zm_lbl_invalid_email_112365);
            return;
        }
        if(isSelfEmail(trimedEmail)) {
            showErrorRes(R.string.zm_mm_lbl_can_not_add_self_48295);
            return;
        }

        // Saved only after the format and self checks pass, so later results compare against an
        // accepted address.
        inputEmail = email;

        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }
        // Both the messenger connection and a device data network must be up, or the screen
        // returns to input with a disconnect error.
        if (!zoomMessenger.isConnectionGood() || !ZmNetworkUtils.hasDataNetwork(getActivity())) {
            showDisconnectedError();
            return;
        }

        // A true return means a result will arrive through onSearchBuddyByKey; otherwise the
        // screen moves straight to STATE_SENT.
        if (zoomMessenger.searchBuddyByKey(trimedEmail)) {
            setMode(STATE_SEARCHING, null);
        } else {
            setMode(STATE_SENT, null);
        }
    }

    private void showSubscribeError(int result) {
        String errorMsg;
        // 424, 425 and 426 have their own messages; every other code, 428 and 427 aside (handled
        // earlier), shows the room-contact message.
        if(result == 424) {
            errorMsg = getString(R.string.zm_mm_lbl_add_contact_restrict_150672);
        } else if(result == 425) {
            errorMsg = getString(R.string.zm_mm_lbl_cannot_add_contact_48295);
        } else if(result == 426) {
            errorMsg = getString(R.string.zm_mm_information_barries_add_contact_115072);
        } else {
            errorMsg = getString(R.string.zm_mm_lbl_cannot_add_zoom_room_166926);
        }
        setMode(STATE_INPUT, null);
        showErrorText(errorMsg);
    }

    private void addBuddyByJid(final IMAddrBookItem buddy) {
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }
        if (buddy == null) {
            return;
        }
        if (TextUtils.isEmpty(buddy.getJid())) {
            return;
        }
        ZoomBuddy myself = zoomMessenger.getMyself();
        if (myself == null) {
            return;
        }
        String screenName = buddy.getScreenName();
        String email = buddy.getAccountEmail();
        // On success the JID becomes searchKey, so both Notify_SubscriptionIsRestrictV3 and
        // Notify_SubscribeRequestSentV2 can match this request.
        if (zoomMessenger.addBuddyByJID(buddy.getJid(), myself.getScreenName(), null, screenName, email)) {
            searchKey = buddy.getJid();

            // Replaces any earlier timer; if no matching callback cancels it within 5000 ms, the
            // screen shows "sent" anyway.
            cancelTimer();
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Timer tasks run off the UI thread; the fragment may be detached by then, so
                    // a null activity ends the task, and the state change is posted to the UI
                    // thread.
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            searchKey = "";
                            timer = null;
                            setMode(STATE_SENT, null);
                        }
                    });
                }
            }, 5000);
            // Refreshes the buddy's vCard and tells the sync instance about the add, only after
            // the request was accepted.
            zoomMessenger.refreshBuddyVCard(buddy.getJid());
            ZMBuddySyncInstance.getInsatance().onAddBuddyByJid(buddy.getJid());
        } else {
            showDisconnectedError();
        }
    }

    private void addBuddyByXmppEmail(final IMAddrBookItem buddy) {
        if (buddy == null) {
            return;
        }
        String accountEmail = buddy.getAccountEmail();
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }
        if (TextUtils.isEmpty(accountEmail)) {
            return;
        }
        // Same flow as addBuddyByJid, but keyed by account email, since the buddy may have no JID
        // yet.
        if (zoomMessenger.addBuddyByEmailToXmpp(accountEmail)) {
            searchKey = accountEmail;
            cancelTimer();
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            searchKey = "";
                            timer = null;
                            setMode(STATE_SENT, null);
                        }
                    });
                }
            }, 5000);
        } else {
            showDisconnectedError();
        }
    }

    private void openChatWithSelected() {
        if (selectedItem == null) {
            return;
        }
        FragmentActivity activity = getActivity();
        // Only a ZMActivity host can open a chat; with another host the click has no effect.
        if((activity instanceof ZMActivity) && selectedItem != null){
            if (MMFileActionHelper.isChatDisabled() || selectedItem.isZoomRoomContact()) {
                exitFragment();
            } else {
                ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
                if (zoomMessenger != null) {
                    ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(selectedItem.getJid());
                    // A missing or still-pending buddy opens nothing, and the screen stays open in
                    // STATE_CONTACT.
                    if (buddy != null && !buddy.isPending()) {
                        MMChatActivity.openChat((ZMActivity)activity, buddy);
                    }
                }
            }
        }
    }

   private static ZoomBuddy getFirstSearchResult() {
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return null;
        }
        ZoomBuddySearchData buddySearchData = zoomMessenger.getBuddySearchData();
        if(buddySearchData == null){
            return null;
        }
        // Null when there is no messenger, no search data or no hits; only the first hit is used.
        return buddySearchData.getBuddyCount() > 0 ? buddySearchData.getBuddyAt(0) : null;
    }

    private void handleSearchResult(String key) {
        // With no accepted input, results from searches this screen did not start are ignored.
        if (ZmStringUtils.isEmptyOrNull(inputEmail)) {
            return;
        }

        String inputKeyLower = inputEmail.toLowerCase(Locale.US);
        // The key comes back lowercased, so the lowercased input is compared; a result for an
        // older query is dropped.
        if (!ZmStringUtils.isSameString(key, inputKeyLower)) {
            return;
        }

        ZoomBuddy buddy = getFirstSearchResult();
        IMAddrBookItem searchedItem = IMAddrBookItem.fromZoomBuddy(buddy);
        // No search hit: fall back to any JIDs the messenger already maps to this email.
        if (searchedItem == null) {
            if (!ZmStringUtils.isValidEmailAddress(inputKeyLower)) {
                return;
            }

            ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
            if (zoomMessenger == null) {
                return;
            }
            List<String> buddyJIDs = zoomMessenger.getBuddyJIDsForEmail(key);
            if (ZmCollectionsUtils.isCollectionEmpty(buddyJIDs)) {
                // Unknown email: a placeholder item carries the email as both account email and
                // screen name, so the XMPP-email request can be sent.
                IMAddrBookItem fakeBuddy = new IMAddrBookItem();
                fakeBuddy.setAccoutEmail(inputKeyLower);
                fakeBuddy.setScreenName(inputKeyLower);
                addBuddyByXmppEmail(fakeBuddy);
            } else {
                // Only the first JID mapped to the email is considered.
                String jid = buddyJIDs.get(0);
                if (ZmStringUtils.isEmptyOrNull(jid)) {
                    return;
                }

                ZoomBuddy zoomBuddy = zoomMessenger.getBuddyWithJID(jid);
                if (zoomBuddy == null) {
                    return;
                }
                IMAddrBookItem fakeBuddy = IMAddrBookItem.fromZoomBuddy(zoomBuddy);
                if (fakeBuddy == null) {
                    return;
                }
                // A buddy blocked by an information barrier gets the 426 message without any
                // request being sent.
                if (fakeBuddy.isIMBlockedByIB()) {
                    showSubscribeError(426);
                } else {
                    // An existing, non-pending contact is shown directly; pending or unknown ones
                    // get a new request.
                    if (zoomMessenger.isMyContact(jid) && !zoomBuddy.isPending()) {
                        setMode(STATE_CONTACT, fakeBuddy);
                    } else {
                        addBuddyByXmppEmail(fakeBuddy);
                    }
                }
            }
            return;
        }
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }
        if (searchedItem.isIMBlockedByIB()) {
            showSubscribeError(426);
        } else {
            // Same decision as above, but a found buddy is added by JID rather than by email.
            if (zoomMessenger.isMyContact(searchedItem.getJid()) && !searchedItem.isPending()) {
                setMode(STATE_CONTACT, searchedItem);
            } else {
                addBuddyByJid(searchedItem);
            }
        }
    }

    private void updateAvatar(String jid) {
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }
        // Rebuilds the avatar from the buddy with the JID named in the download callback.
        ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(jid);
        if (buddy == null) {
            return;
        }
        IMAddrBookItem item = IMAddrBookItem.fromZoomBuddy(buddy);
        if (item == null) {
            return;
        }
        if (avatarView != null) {
            avatarView.setAvatar(item.getAvatarParamsBuilder());
        }
    }

    private void onAddBuddyByEmailResult(int ret) {
        // 0 means the email request went out; any other code returns to input with an error
        // message.
        if (ret == 0) {
            setMode(STATE_SENT, null);
        } else {
            setMode(STATE_INPUT, null);
            showErrorRes(R.string.zm_pbx_switch_to_carrier_error_des_102668);
        }
    }

    private void handleSubscriptionReceived(IMProtos.SubscriptionReceivedParam param, int result) {
        if(param == null){
            return;
        }
        // Either the JID or the email may match, because searchKey holds whichever one was used
        // for the request.
        if (!ZmStringUtils.isSameString(param.getJid(), searchKey)
                && !ZmStringUtils.isSameString(param.getEmail(), searchKey)) {
            return;
        }
        // Consumes the pending request and stops its fallback timer before handling the result.
        searchKey = "";
        cancelTimer();

        // 428 starts the 15-minute cooldown: the time is stored in the static field, and
        // showTimeExceeded then disables the input.
        if (result == 428) {
            lastSearchTimeMs = CmmTime.getMMNow();
            setMode(STATE_INPUT, null);
            showTimeExceeded();
        } else if (result == 427) {
            String email = param.getEmail();
            ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
            if (zoomMessenger == null) {
                return;
            }
            ZMActivity activity = (ZMActivity) getActivity();
            if (activity == null) {
                return;
            }
            zoomMessenger.addBuddyByEmail(email);
        } else {
            showSubscribeError(result);
        }
    }

    private void handleSubscribeRequestSent(IMProtos.SubscribeRequestParam param) {
        if(param == null){
            return;
        }
        ZMLog.d(TAG, "Notify_SubscribeRequestSentV2, [isSameOrg:%s] [jid:%s] [email:%s]",
                param.getIsSameOrg(), param.getJid(), param.getEmail());
        if (!ZmStringUtils.isSameString(param.getJid(), searchKey)
                && !ZmStringUtils.isSameString(param.getEmail(), searchKey)) {
            return;
        }
        searchKey = "";
        cancelTimer();
        // For a buddy in the same organization found in the sync instance, the contact is shown
        // directly instead of the "sent" state.
        if (param.getIsSameOrg()) {
            IMAddrBookItem item = ZMBuddySyncInstance.getInsatance().getBuddyByJid(param.getJid());
            if (item != null) {
                setMode(STATE_CONTACT, item);
                return;
            }
        }
        // A result of 0 means the request was sent; any other value is shown as a connection
        // error.
        if (param.getResult() == 0) {
            setMode(STATE_SENT, null);
        } else {
            showDisconnectedError();
        }
    }

    /**
     * Adapter listener that forwards each messenger callback to the matching handler.
     */
    private ZoomMessengerUI.IZoomMessengerUIListener zoomListener = new ZoomMessengerUI.SimpleZoomMessengerUIListener() {

        @Override
        public void onSearchBuddyByKey(final String key, int errorCode) {
            handleSearchResult(key);
        }

        @Override
        public void onSearchBuddyPicDownloaded(String jid) {
            updateAvatar(jid);
        }

        @Override
        public void Notify_SubscriptionIsRestrictV3(final IMProtos.SubscriptionReceivedParam param,
                final int result) {
            handleSubscriptionReceived(param, result);
        }

        @Override
        public void Notify_SubscribeRequestSentV2(final IMProtos.SubscribeRequestParam param) {
            handleSubscribeRequestSent(param);
        }

        @Override
        public void onAddBuddyByEmail(String email, int ret) {
                onAddBuddyByEmailResult(ret);
        }

    };
}
