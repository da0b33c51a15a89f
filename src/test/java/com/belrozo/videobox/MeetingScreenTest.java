/*
 * Drives a Robolectric-built meeting activity and checks what its controls, tips, dialogs and
 * helpers show or do for given values in the shared singletons. Each test sets fields on ConfMgr,
 * PTApp or a user profile, then triggers the screen through panel refreshes, status callbacks or
 * clicks. It asserts on view state, the latest dialog, started intents, and the command or call
 * lists those singletons record. The singletons outlive a test, so startMeeting resets their state
 * before building a fresh activity. Tests that post work run the main looper before asserting.
 */
package com.belrozo.videobox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.common.conf.MyBandwidthLimitInfo;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.ConfUI;
import com.belrozo.videobox.confapp.RecordMgr;
import com.belrozo.videobox.confapp.component.ZMConfComponentMgr;
import com.belrozo.videobox.confapp.component.sink.common.ZmFloatPanelLifeMgr;
import com.belrozo.videobox.dialog.meeting.PasscodeRulesPopup;
import com.belrozo.videobox.dialog.meeting.ShareDisabledDialog;
import com.belrozo.videobox.dialog.meeting.ShareUrlDialog;
import com.belrozo.videobox.dialog.meeting.SwitchStartMeetingDialog;
import com.belrozo.videobox.dialog.meeting.WaitingRoomTip;
import com.belrozo.videobox.dialog.meeting.WebinarRegisterDialog;
import com.belrozo.videobox.fragment.WebViewFragment;
import com.belrozo.videobox.fragment.cu;
import com.belrozo.videobox.meeting.security.MeetingSecurityHelper;
import com.belrozo.videobox.fragment.meeting.qa.more.QaMoreDialog;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTUserProfile;
import com.belrozo.videobox.util.DbEncKeyUtil;
import com.belrozo.videobox.util.KeyValueStore;
import com.belrozo.videobox.util.UrlLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import us.zoom.androidlib.utils.ZmKeyStoreEncryptUtils;
import us.zoom.videomeetings.R;

/** J107: the meeting screen's controls, tip and dialogs against the meeting engine stand-in's state. */
@RunWith(RobolectricTestRunner.class)
public class MeetingScreenTest {
    /**
     * Process-wide instance shared by all tests; each test relies on startMeeting clearing its
     * lists and flags.
     */
    private final ConfMgr conf = ConfMgr.getInstance();
    private final ZmFloatPanelLifeMgr panels = ZmFloatPanelLifeMgr.getmInstance();
    /**
     * Rebuilt for every test so no view state carries over.
     */
    private ConfActivityNormal meeting;
    private FragmentManager fm;

    /**
     * The singletons are reset before the activity is built, so setup reads clean state. Building
     * first would let the activity see the previous test's meeting.
     */
    @Before
    public void startMeeting() {
        conf.confContext = new CmmConfContext();
        conf.confStatus = new CmmConfStatus();
        conf.recordMgr = new RecordMgr();
        conf.onHoldUsers.clear();
        conf.commands.clear();
        conf.inDriveMode = conf.presenting = false;
        PTApp.getInstance().calls.clear();
        meeting = Robolectric.buildActivity(ConfActivityNormal.class).setup().get();
        fm = meeting.getSupportFragmentManager();
    }

    /**
     * Runs the tasks already posted to the main looper, which panel refreshes and dialog clicks
     * use to update views. Without it the asserts would see the old state.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the given button of the most recent AlertDialog, then idles so any work the click
     * posts has run.
     */
    private static void press(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    /**
     * By these asserts, the first flag alone shows the button and the fifth adds the paused
     * description. The second flag shows it with no click action, and the third hides it.
     */
    @Test
    public void recordingButtonFollowsTheRecording() {
        View button = meeting.findViewById(R.id.btnRecording);
        assertEquals(View.GONE, button.getVisibility());
        panels.refreshPanelRecording(true, false, false, false, false);
        idle();
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("Recording", button.getContentDescription());
        panels.refreshPanelRecording(true, false, false, false, true);
        idle();
        assertEquals("Recording paused", button.getContentDescription());
        // A click while recording opens the fragment tagged with cu's class name.
        // executePendingTransactions commits it before the lookup.
        button.performClick();
        fm.executePendingTransactions();
        assertNotNull(fm.findFragmentByTag(cu.class.getName()));

        panels.refreshPanelRecording(false, true, false, false, false);
        idle();
        assertEquals(View.VISIBLE, button.getVisibility());
        assertFalse(button.hasOnClickListeners());
        panels.refreshPanelRecording(true, false, true, false, false); // recorded by a meeting room instead
        idle();
        assertEquals(View.GONE, button.getVisibility());
    }

    /**
     * The watermark shows after a toolbar refresh while it is enabled, and entering drive mode
     * hides it. The test sets inDriveMode and also calls the switch, so both sources agree.
     */
    @Test
    public void audioWatermarkShowsOutsideDriveMode() {
        View mark = meeting.findViewById(R.id.btnAudioWatermark);
        conf.confContext.audioWatermarkEnabled = true;
        panels.refreshToolBar(false);
        idle();
        assertEquals(View.VISIBLE, mark.getVisibility());
        conf.inDriveMode = true;
        panels.onSwitchToOrOutDriverMode(true);
        idle();
        assertEquals(View.GONE, mark.getVisibility());
    }

    /**
     * The first time the limit appears, a dialog explains it and the show-again flag is cleared,
     * so the same limit is not explained twice.
     */
    @Test
    public void bandwidthLimitIsShownAndExplainedOnce() {
        View limit = meeting.findViewById(R.id.btnBandwidthLimit);
        conf.confStatus.bandwidthLimitEnabled = true;
        conf.confStatus.bandwidthLimitInfo = new MyBandwidthLimitInfo(true, false);
        panels.onConfReady();
        idle();
        assertEquals(View.VISIBLE, limit.getVisibility());
        AlertDialog explained = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Your video is off", shadowOf(explained).getTitle().toString());
        assertFalse(conf.confStatus.getShowBandwidthLimitAgain());

        conf.confStatus.bandwidthLimitEnabled = false;
        // No idle follows, so the button must be hidden within the status callback itself.
        ConfUI.getInstance().onConfStatusChanged2(152, 0);
        assertEquals(View.GONE, limit.getVisibility());
    }

    /**
     * The first dialog cleared the show-again flag, so the test sets it back before the second
     * status change. The new info then takes the receive-side title from resources.
     */
    @Test
    public void aLaterBandwidthLimitIsExplainedWithItsOwnText() {
        conf.confStatus.bandwidthLimitEnabled = true;
        conf.confStatus.bandwidthLimitInfo = new MyBandwidthLimitInfo(true, false);
        panels.onConfReady();
        idle();
        press(DialogInterface.BUTTON_POSITIVE);
        conf.confStatus.bandwidthLimitInfo = new MyBandwidthLimitInfo(false, true);
        conf.confStatus.setShowBandwidthLimitAgain(true);
        ConfUI.getInstance().onConfStatusChanged2(152, 0);
        idle();
        AlertDialog explained = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(explained.isShowing());
        assertEquals(meeting.getString(R.string.zm_alert_bandwidth_receive_video_disabled_title_82445), shadowOf(explained).getTitle().toString());
    }

    /**
     * Covers one waiting user, several, and none. With one, the tip names the user and offers
     * admit. With more, it shows a count and only the participant-list button.
     */
    @Test
    public void waitingRoomTipAdmitsTheOnlyWaitingUser() {
        conf.onHoldUsers.add(new CmmUser(7, "Asha"));
        new WaitingRoomTip().showTip(fm);
        TextView title = meeting.findViewById(R.id.joinTitle);
        assertEquals("Asha entered the waiting room", title.getText().toString());
        meeting.findViewById(R.id.joinRightBtn).performClick();
        fm.executePendingTransactions();
        // One command is recorded, and it carries the admitted user's id 7 after the command code.
        assertEquals("[43:7]", conf.commands.toString());
        assertFalse(WaitingRoomTip.isTipShowing(fm));

        conf.onHoldUsers.add(new CmmUser(8, "Ravi"));
        conf.onHoldUsers.add(new CmmUser(9, "Meena"));
        new WaitingRoomTip().showTip(fm);
        assertEquals("2 people are in the waiting room", ((TextView) meeting.findViewById(R.id.joinTitle)).getText().toString());
        assertEquals(View.GONE, meeting.findViewById(R.id.joinRightBtn).getVisibility());
        meeting.findViewById(R.id.joinLeftBtn).performClick();
        assertTrue(meeting.participantListShown);

        conf.onHoldUsers.clear();
        // Showing the tip with an empty waiting list leaves no tip once pending transactions run.
        new WaitingRoomTip().showTip(fm);
        fm.executePendingTransactions();
        assertFalse(WaitingRoomTip.isTipShowing(fm));
    }

    /**
     * The disable dialog appears only once however often it is requested, and its positive button
     * ends the presentation. The URL dialog refuses an empty address and shares a typed one.
     */
    @Test
    public void shareDialogsStartAndStopSharing() {
        conf.presenting = true;
        ShareDisabledDialog.showIfAllowed(fm);
        ShareDisabledDialog.showIfAllowed(fm); // already showing: once
        // Counts every fragment in the manager, so this relies on setup adding none.
        assertEquals(1, fm.getFragments().size());
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(conf.presenting);

        ShareUrlDialog.showShareUrlDialog(fm);
        fm.executePendingTransactions();
        AlertDialog share = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        press(DialogInterface.BUTTON_POSITIVE); // nothing typed
        assertEquals("Enter a web address", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
        assertNull(ZMConfComponentMgr.getInstance().sharedUrl);
        // A fresh dialog is opened and read back before typing, since the latest dialog is now the
        // error message.
        ShareUrlDialog.showShareUrlDialog(fm);
        fm.executePendingTransactions();
        share = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) share.findViewById(R.id.inputurl)).setText("https://school.example/notice");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://school.example/notice", ZMConfComponentMgr.getInstance().sharedUrl);
    }

    /**
     * The positive button leaves the current meeting first and the start is delayed. The clock
     * moves 150 ms before the call log is read, which then lists both calls in order with the
     * meeting number and id.
     */
    @Test
    public void switchingMeetingsLeavesThenStarts() {
        SwitchStartMeetingDialog.newInstance(81234567L, "m-1").show(fm, "switch");
        fm.executePendingTransactions();
        press(DialogInterface.BUTTON_POSITIVE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals("[leave, start:81234567:m-1]", PTApp.getInstance().calls.toString());
    }

    /**
     * For a webinar that needs registration, confirming leaves the meeting, opens the meeting
     * item's registration address in another activity and finishes this one.
     */
    @Test
    public void webinarRegistrationLeavesAndOpensTheRegistrationPage() {
        conf.confContext.webinar = true;
        conf.confContext.meetingItem = new MeetingInfoProtos.MeetingInfoProto("https://school.example/register/42");
        new WebinarRegisterDialog().show(fm, "register");
        fm.executePendingTransactions();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("This webinar needs registration", shadowOf(dialog).getTitle().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("[leave]", conf.commands.toString());
        Intent opened = shadowOf(meeting).getNextStartedActivity();
        assertEquals("https://school.example/register/42", opened.getDataString());
        assertTrue(meeting.isFinishing());
    }

    @Test
    public void passcodeRulesFollowWhatIsTyped() {
        // The recording button only serves as the popup's anchor view.
        View field = meeting.findViewById(R.id.btnRecording);
        PTApp.getInstance().currentUserProfile = null;
        assertFalse(new PasscodeRulesPopup(meeting).show(field)); // nobody signed in: no rules
        PTUserProfile profile = new PTUserProfile();
        profile.passcodeMinLength = 6;
        profile.passcodeNeedsLetter = profile.passcodeNeedsNumber = true;
        PTApp.getInstance().currentUserProfile = profile;
        PasscodeRulesPopup popup = new PasscodeRulesPopup(meeting);
        assertTrue(popup.show(field));
        assertTrue(popup.isShowing());
        // Traced: "12ab" has 4 characters, under the minimum of 6, so the length rule gets ✗. It
        // has the letters a and b, so the letter rule gets ✓, and the third row is the number
        // rule.
        popup.updateRules("12ab");
        RecyclerView rules = (RecyclerView) shadowOf(meeting.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rvPList);
        // Measuring and laying out the list makes it bind its rows.
        // findViewHolderForAdapterPosition returns null for rows never laid out.
        rules.measure(0, 0);
        rules.layout(0, 0, 480, 600);
        assertEquals(3, rules.getAdapter().getItemCount());
        assertEquals("\u2717 At least 6 characters", ((TextView) rules.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        assertEquals("\u2713 At least one letter", ((TextView) rules.findViewHolderForAdapterPosition(1).itemView).getText().toString());
        popup.dismiss();
        assertFalse(popup.isShowing());
    }

    /**
     * With no activity able to browse, openUrl falls back to an in-app WebViewFragment. Once a
     * browser resolves the browsable VIEW intent, the same call starts it with the URL.
     */
    @Test
    public void linksOpenInTheBrowserOrInTheMeetingScreen() {
        UrlLauncher.openUrl(meeting, "https://school.example/agenda", "Agenda");
        fm.executePendingTransactions();
        assertNotNull(fm.findFragmentByTag(WebViewFragment.class.getName())); // no browser app
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        // The resolver is registered for a VIEW intent with the BROWSABLE category and an http
        // URI.
        shadowOf(meeting.getPackageManager()).addResolveInfoForIntent(browse.addCategory(Intent.CATEGORY_BROWSABLE), browser);
        UrlLauncher.openUrl(meeting, "https://school.example/agenda", "Agenda");
        assertEquals("https://school.example/agenda", shadowOf(meeting).getNextStartedActivity().getDataString());
    }

    /**
     * The options screen runs in its own SimpleActivity, built from the intent the meeting
     * started. Each click flips the ConfMgr flag and its check mark and records one command, three
     * in click order.
     */
    @Test
    public void hostChangesTheWebinarQaSettings() {
        conf.allowAttendeeViewAllQuestion = true;
        conf.allowAttendeeUpvoteQuestion = true;
        conf.allowAskQuestionAnonymously = conf.allowAttendeeAnswerQuestion = false;
        conf.confContext.answerQuestionChangable = false;
        QaMoreDialog.startInActivity(meeting);
        SimpleActivity options = Robolectric.buildActivity(SimpleActivity.class, shadowOf(meeting).getNextStartedActivity()).setup().get();
        CheckedTextView upvote = options.findViewById(R.id.chkCanUpVote);
        assertTrue(upvote.isChecked());
        // With answerQuestionChangable false, the comment option is disabled.
        assertFalse(options.findViewById(R.id.optionChkCanComment).isEnabled()); // this meeting does not let it change

        options.findViewById(R.id.optionChkAllowAskQA).performClick();
        assertTrue(conf.allowAskQuestionAnonymously);
        assertTrue(((CheckedTextView) options.findViewById(R.id.chkAllowAskQA)).isChecked());
        options.findViewById(R.id.optionChkCanUpVote).performClick();
        assertFalse(conf.allowAttendeeUpvoteQuestion);
        assertFalse(upvote.isChecked());
        options.findViewById(R.id.llAnswerQaOnly).performClick();
        assertFalse(conf.allowAttendeeViewAllQuestion);
        // Switching to answered-only questions hides the upvote option.
        assertEquals(View.GONE, options.findViewById(R.id.optionChkCanUpVote).getVisibility());
        assertEquals("[120, 125, 123]", conf.commands.toString());
    }

    /**
     * An account with the passcode on by default ticks the passcode box and prefills a passcode
     * that meets the rules, reported as error 0. Traced: "ab1" has 3 characters against a minimum
     * of 6, so scheduling stops at an error dialog and makes no call. "ab1234" has 6 characters
     * including digits and goes through.
     */
    @Test
    public void schedulingChecksThePasscodeAgainstTheAccountRules() {
        PTUserProfile account = new PTUserProfile();
        account.passcodeMinLength = 6;
        account.passcodeNeedsNumber = true;
        account.passcodeOnByDefault = true;
        PTApp.getInstance().currentUserProfile = account;
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        EditText passcode = schedule.findViewById(R.id.editPasscode);
        assertTrue(((CheckedTextView) schedule.findViewById(R.id.chkMeetingPasscode)).isChecked());
        assertEquals(0, MeetingSecurityHelper.getPasscodeRuleError(passcode.getText().toString())); // offered passcode meets them
        passcode.performClick();
        assertTrue(shadowOf(schedule.getApplication()).getLatestPopupWindow().isShowing()); // the rules show under the field

        passcode.setText("ab1");
        schedule.findViewById(R.id.btnSchedule).performClick();
        assertEquals("The passcode does not meet the rules.", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
        assertTrue(PTApp.getInstance().calls.isEmpty());
        passcode.setText("ab1234");
        schedule.findViewById(R.id.btnSchedule).performClick();
        assertEquals("[schedule:ab1234:false]", PTApp.getInstance().calls.toString());
    }

    /**
     * An account that forces the waiting room shows it ticked, disables its option row, explains
     * why in the security title and hides the passcode option.
     */
    @Test
    public void accountThatRequiresSecurityKeepsTheWaitingRoomOn() {
        PTUserProfile account = new PTUserProfile();
        account.waitingRoomNewLogic = account.forceDenySecurityOption = true;
        PTApp.getInstance().currentUserProfile = account;
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        CheckedTextView waitingRoom = schedule.findViewById(R.id.chkEnableWaitingRoom);
        assertTrue(waitingRoom.isChecked());
        assertFalse(schedule.findViewById(R.id.optionEnableWaitingRoom).isEnabled());
        assertEquals("Your account requires the waiting room", ((TextView) schedule.findViewById(R.id.zmSecurityTitle)).getText().toString());
        assertEquals(View.GONE, schedule.findViewById(R.id.optionMeetingPasscode).getVisibility());
    }

    /**
     * Without an active user the key is generated once and read back unchanged. With one, a key
     * saved under the user's hashed entry is returned and that entry is emptied.
     */
    @Test
    public void chatDatabaseKeyIsKeptAndTakesOverTheUsersOldKey() throws Exception {
        PTApp.getInstance().activeJID = null;
        // A hyphenated UUID string is 32 hex digits plus 4 hyphens, hence 36 characters.
        String key = DbEncKeyUtil.getDbEncKey();
        assertEquals(36, key.length()); // a random UUID, kept encrypted
        assertEquals(key, DbEncKeyUtil.getDbEncKey());

        PTApp.getInstance().activeJID = "asha@xmpp.example";
        // The entry name is the MD5 of a fixed prefix plus the user's address, written as 32
        // lowercase hex digits, two per byte from %02x.
        StringBuilder md5 = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest("ZM_DB_ENC_KEYasha@xmpp.example".getBytes())) {
            md5.append(String.format("%02x", b));
        }
        // Stored encrypted with the package name, the form in which getDbEncKey reads it back.
        KeyValueStore.saveStringValue(md5.toString(), ZmKeyStoreEncryptUtils.encryptString(meeting, "old-key-of-asha", meeting.getPackageName()));
        assertEquals("old-key-of-asha", DbEncKeyUtil.getDbEncKey());
        // Once taken over, the old entry reads back as empty.
        assertEquals("", KeyValueStore.readStringValue(md5.toString(), ""));
        // activeJID lives on the shared PTApp and startMeeting does not reset it, so it is cleared
        // here for later tests.
        PTApp.getInstance().activeJID = null;
    }
}
