/*
 * Static helpers for the meeting screens. They read live conference state through the ConfMgr and
 * ConfUI singletons and answer yes-or-no questions about the current user, audio, sharing,
 * recording and breakout rooms. They also issue commands such as muting, raising a hand, calling
 * out or leaving. The class keeps no state of its own: each method reads the singletons again, so
 * a result reflects only the moment of the call, and many methods return false, empty or null when
 * a manager or the current user is missing. Call-out methods share flags in ConfDataHelper, and
 * the leave methods that report a reason send it before finishing the activity.
 */
package com.belrozo.videobox.meetingutils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.cmmlib.ZoomAppPropData;
import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.IPTService;
import com.belrozo.videobox.IntegrationActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.common.ConfConstants;
import com.belrozo.videobox.common.LeaveConfAction;
import com.belrozo.videobox.common.ipcdata.JMFInfo;
import com.belrozo.videobox.conference.ConfTracer;
import com.belrozo.videobox.confapp.AudioSessionMgr;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.ConfAppProtos.CmmAudioStatus;
import com.belrozo.videobox.confapp.ConfAppProtos.CmmVideoStatus;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.ConfUI;
import com.belrozo.videobox.confapp.CustomizeInfo;
import com.belrozo.videobox.confapp.InterpretationMgr;
import com.belrozo.videobox.confapp.LeaveReasonErrorDesc;
import com.belrozo.videobox.confapp.RecordMgr;
import com.belrozo.videobox.confapp.ShareSessionMgr;
import com.belrozo.videobox.confapp.TipMessageType;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.ZoomRaiseHandInWebinar;
import com.belrozo.videobox.confapp.bo.BOMgr;
import com.belrozo.videobox.confapp.bo.BOUtil;
import com.belrozo.videobox.confapp.component.ZMConfEnumViewMode;
import com.belrozo.videobox.confapp.meeting.ConfParams;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.confapp.param.ZMConfIntentParam;
import com.belrozo.videobox.confapp.poll.PollingMgr;
import com.belrozo.videobox.confapp.qa.ZoomQABuddy;
import com.belrozo.videobox.dialog.AudioOutputChooserDialog;
import com.belrozo.videobox.dialog.CallingOutDialog;
import com.belrozo.videobox.dialog.RaiseHandPromptDialog;
import com.belrozo.videobox.dialog.RecordingDisclaimerDialog;
import com.belrozo.videobox.fragment.AlertDialogFragment;
import com.belrozo.videobox.fragment.CallMeFragment;
import com.belrozo.videobox.fragment.ConfChatFragment;
import com.belrozo.videobox.fragment.SelectCountryCodeFragment.CountryCodeItem;
import com.belrozo.videobox.fragment.meeting.qa.QAFragment;
import com.belrozo.videobox.fragment.meeting.qa.QAViewerFragment;
import com.belrozo.videobox.monitor.MeetingTrackHelper;
import com.belrozo.videobox.poll.PollingDoc;
import com.belrozo.videobox.ptapp.MeetingHelper;
import com.belrozo.videobox.ptapp.MeetingInfoProtos.AlterHost;
import com.belrozo.videobox.ptapp.MeetingInfoProtos.MeetingInfoProto;
import com.belrozo.videobox.ptapp.MeetingInfoProtos.UserPhoneInfo;
import com.belrozo.videobox.ptapp.MeetingInfoProtos.UserPhoneInfoList;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.util.AutoConnectAudioUtils;
import com.belrozo.videobox.util.DialogUtils;
import com.belrozo.videobox.util.ExternalIntentLauncher;
import com.belrozo.videobox.util.InviteLinkCopier;
import com.belrozo.videobox.util.IpcHelper;
import com.belrozo.videobox.util.KeyValueStore;
import com.belrozo.videobox.util.QABuddyUtils;
import com.belrozo.videobox.util.ShareViewHelper;
import com.belrozo.videobox.util.UIModeUtils;
import com.belrozo.videobox.util.ZMPolicyDataHelper;
import com.belrozo.videobox.view.ConfToolbar;
import com.belrozo.videobox.view.ConfTopTip;
import com.belrozo.videobox.view.IMAddrBookItem;
import com.belrozo.videobox.view.MeetingInfoSheet;
import com.belrozo.videobox.view.NormalMessageTip;
import com.belrozo.videobox.view.PListItem;
import com.belrozo.videobox.view.PListView.StatusPListItem;
import com.belrozo.videobox.view.ScheduledMeetingItem;
import com.belrozo.videobox.view.ToolbarButtonHelper;
import com.belrozo.videobox.view.video.AbsVideoSceneMgr;
import com.belrozo.videobox.view.video.ShareVideoItem;
import com.belrozo.videobox.view.video.VideoItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.webrtc.voiceengine.VoiceEngineCompat;

import us.belrozo.mdm.ZMPolicyUIHelper;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMFragment;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.HeadsetUtil;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.utils.ZmAccessibilityUtils;
import us.zoom.androidlib.utils.ZmIntentUtils;
import us.zoom.androidlib.utils.ZmMimeTypeUtils;
import us.zoom.androidlib.utils.ZmNetworkUtils;
import us.zoom.androidlib.utils.ZmOsUtils;
import us.zoom.androidlib.utils.ZmPhoneNumberUtils;
import us.zoom.androidlib.utils.ZmStringUtils;
import us.zoom.androidlib.utils.ZmUIUtils;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.videomeetings.R;

/**
 * Holds only static methods and a log tag, and the private constructor below keeps the class from
 * being instantiated outside itself.
 */
public class ZmMeetingUtils {
   private static final String TAG = "ZmMeetingUtils";

   private ZmMeetingUtils() {
   }

   /**
    * Builds the toolbar bit mask and passes it to setButtons. When the conference is not
    * connected, the default 448 (bits 256, 128 and 64) is applied unchanged. When it is connected
    * but the conference context is missing, the method returns without calling setButtons.
    * Otherwise the starting value is chosen from the user's audio type, and single bits are then
    * cleared for each feature that is turned off.
    */
   public static void updateToolbarButtons(ConfToolbar toolbar, CmmUser user) {
      ConfMgr confMgr = ConfMgr.getInstance();
      boolean connected = confMgr.isConfConnected();
      // bit mask of the toolbar buttons to show
      int buttons = 448;
      if (connected) {
         CmmConfContext confContext = confMgr.getConfContext();
         if (confContext == null) {
            return;
         }

         if (user != null) {
            CmmAudioStatus audioStatus = user.getAudioStatusObj();
            if (audioStatus != null) {
               // Audio type 2 adds bit 2 (450), a view-only user who can talk gets bits 32 and 2
               // (482), and any other audio type gets bit 32 (480). With a null user or a null
               // audio status the mask stays 448.
               if (audioStatus.getAudiotype() == 2L) {
                  buttons = 450;
               } else if (user.isViewOnlyUserCanTalk()) {
                  buttons = 482;
               } else {
                  buttons = 480;
               }
            }
         }

         if (confContext.isQANDAOFF()) {
            // -129 is ~128, so this clears only bit 128. The -257, -65 and -33 masks below clear
            // bits 256, 64 and 32 in the same way. Example: audio type 0 gives 480; chat off and
            // raise hand disallowed clear 256 and 64, which leaves 160.
            buttons &= -129;
         }

         if (confContext.isChatOff()) {
            buttons &= -257;
         } else {
            // The unread count is pushed only when chat is on. With chat off, the chat bit is
            // cleared and the badge is left as it was.
            int[] unreadIndexes = confMgr.getUnreadChatMessageIndexes();
            if (unreadIndexes != null) {
               toolbar.setChatsButton(unreadIndexes.length);
            }
         }

         // The sdk_no_chat setting clears the chat bit even when the conference has chat on, but
         // the unread badge set just above has already been applied.
         if (KeyValueStore.readBooleanValue("sdk_no_chat", false)) {
            buttons &= -257;
         }

         CmmConfStatus confStatus = confMgr.getConfStatusObj();
         if (confStatus != null && !confStatus.isAllowRaiseHand()) {
            buttons &= -65;
         }

         if (!ToolbarButtonHelper.isExtraButtonEnabled()) {
            buttons &= -33;
         }
      }

      toolbar.setButtons(buttons);
   }

   /**
    * Returns true when the status object is unavailable, when the id belongs to the current user,
    * or when an open chat fragment's peer is reported by isSameUser as the same user. It returns
    * false when no chat fragment is found.
    */
   public static boolean isMyselfOrChatPeer(ConfActivity activity, long userId) {
      CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
      boolean result = true;
      if (confStatus == null) {
         return true;
      } else if (confStatus.isMyself(userId)) {
         return true;
      } else {
         ConfChatFragment chatFragment = ConfChatFragment.findChatFragment(activity.getSupportFragmentManager());
         boolean isPeer;
         if (chatFragment != null) {
            if (confStatus.isSameUser(userId, chatFragment.getChatUserId())) {
               isPeer = result;
            } else {
               isPeer = false;
            }
         } else {
            isPeer = false;
         }

         return isPeer;
      }
   }

   /**
    * Connected means the current user has an audio status whose type is not 2. A missing audio
    * manager, user or status each reads as not connected, and only the missing manager is logged.
    */
   public static boolean isAudioConnected() {
      if (ConfMgr.getInstance().getAudioObj() == null) {
         ZMLog.e("ZmMeetingUtils", "isAudioConnected: get audioMgr failed");
         return false;
      } else {
         CmmUser myself = ConfMgr.getInstance().getMyself();
         if (myself == null) {
            return false;
         } else {
            CmmAudioStatus audioStatus = myself.getAudioStatusObj();
            if (audioStatus == null) {
               return false;
            } else if (2L == audioStatus.getAudiotype()) {
               return false;
            } else {
               return true;
            }
         }
      }
   }

   /**
    * isAudioMuted and isAudioUnMuted are not opposites. Both return false when any object is
    * missing. For audio type 2, isAudioUnMuted returns false while isAudioMuted reports the muted
    * flag as it is.
    */
   public static boolean isAudioMuted() {
      if (ConfMgr.getInstance().getAudioObj() == null) {
         ZMLog.e("ZmMeetingUtils", "isAudioMuted: get audioMgr failed");
         return false;
      } else {
         CmmUser myself = ConfMgr.getInstance().getMyself();
         if (myself == null) {
            return false;
         } else {
            CmmAudioStatus audioStatus = myself.getAudioStatusObj();
            return audioStatus == null ? false : audioStatus.getIsMuted();
         }
      }
   }

   public static boolean isAudioUnMuted() {
      if (ConfMgr.getInstance().getAudioObj() == null) {
         ZMLog.e("ZmMeetingUtils", "isAudioUnMuted: get audioMgr failed");
         return false;
      } else {
         CmmUser myself = ConfMgr.getInstance().getMyself();
         if (myself == null) {
            return false;
         } else {
            CmmAudioStatus audioStatus = myself.getAudioStatusObj();
            return audioStatus == null ? false : audioStatus.getAudiotype() != 2L && !audioStatus.getIsMuted();
         }
      }
   }

   /**
    * Switches the current user to computer audio. Type 0 returns false and changes nothing. Type 1
    * first hangs up the phone line through the status object. Any other type goes straight to
    * turnOnOffAudioSession(true), whose result is returned.
    */
   public static boolean connectVoIP() {
      if (ConfMgr.getInstance().getAudioObj() == null) {
         ZMLog.e("ZmMeetingUtils", "connectVoIP: get audioMgr failed");
         return false;
      } else {
         CmmUser myself = ConfMgr.getInstance().getMyself();
         if (myself == null) {
            return false;
         } else {
            CmmAudioStatus audioStatus = myself.getAudioStatusObj();
            if (audioStatus == null) {
               return false;
            } else {
               long audioType = audioStatus.getAudiotype();
               if (0L == audioType) {
                  return false;
               }

               if (1L == audioType) {
                  CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
                  if (confStatus != null) {
                     confStatus.hangUp();
                  }
               }

               return turnOnOffAudioSession(true);
            }
         }
      }
   }

   /**
    * When turning on, the method first asks the PT service to disable phone audio; a missing
    * service or an exception leaves phoneAudioDisabled false. This service call happens before the
    * audio manager check, so it runs even if the method then returns false. After the manager
    * switches the session, ConfUI tries to retrieve the microphone, but only when turning on and
    * only if the service reported true.
    */
   public static boolean turnOnOffAudioSession(boolean turnOn) {
      boolean phoneAudioFailed = false;
      boolean phoneAudioDisabled;
      if (turnOn) {
         IPTService ptService = VideoBoxApplication.getNonNullInstance().getPTService();
         phoneAudioDisabled = phoneAudioFailed;
         if (ptService != null) {
            try {
               phoneAudioDisabled = ptService.disablePhoneAudio();
            } catch (Exception e) {
               ZMLog.e("ZmMeetingUtils", e, "turnOnOffAudioSession: disablePhoneAudio failed");
               phoneAudioDisabled = phoneAudioFailed;
            }
         }
      } else {
         phoneAudioDisabled = false;
      }

      AudioSessionMgr audioMgr = ConfMgr.getInstance().getAudioObj();
      if (audioMgr == null) {
         ZMLog.e("ZmMeetingUtils", "turnOnOffAudioSession: get audioMgr failed");
         return false;
      } else {
         boolean result = audioMgr.turnOnOffAudioSession(turnOn);
         if (turnOn && phoneAudioDisabled) {
            ConfUI.getInstance().tryRetrieveMicrophone();
         }

         return result;
      }
   }

   /**
    * The chooser dialog appears only when a Bluetooth headset and a wired headset are both
    * reported on. Otherwise the loudspeaker is switched automatically.
    */
   public static void chooseAudioOutput(ZMActivity activity) {
      if (HeadsetUtil.getInstance().isBTAndWiredHeadsetsOn()) {
         AudioOutputChooserDialog.show(activity.getSupportFragmentManager());
      } else {
         autoSwitchLoudSpeaker(activity);
      }
   }

   /**
    * Toggles the loudspeaker only in call mode with telephony support or a headset, and only while
    * the call is off hook or the user is on computer audio (type 0). Outside that gate nothing
    * changes.
    */
   public static void autoSwitchLoudSpeaker(Context context) {
      AudioSessionMgr audioMgr = ConfMgr.getInstance().getAudioObj();
      if (audioMgr == null) {
         return;
      }

      // voiceMode counts as call mode when it is 0, or when it is negative and ConfUI reports the
      // call off hook. Positive values never reach the switch.
      int voiceMode = org.webrtc.voiceengine.a.a();
      boolean isCallMode = voiceMode == 0 || (voiceMode < 0 && ConfUI.getInstance().isCallOffHook());
      boolean telephonySupported = VoiceEngineCompat.isFeatureTelephonySupported(context);
      boolean headsetOn = HeadsetUtil.getInstance().isBluetoothHeadsetOn() || HeadsetUtil.getInstance().isWiredHeadsetOn();
      if (isCallMode && (telephonySupported || headsetOn) && (ConfUI.getInstance().isCallOffHook() || getMyAudioType() == 0L)) {
         // A loudspeaker that is on is turned off, unless Bluetooth SCO audio is both on and
         // supported; in that case it is set on again. A loudspeaker that is off is turned on.
         if (audioMgr.getLoudSpeakerStatus() && (!HeadsetUtil.getInstance().isBluetoothScoAudioOn() || !VoiceEngineCompat.isBluetoothScoSupported())) {
            setLoudSpeaker(false);
            return;
         }

         setLoudSpeaker(true);
      }
   }

   /**
    * Tips are off unless policy 250 is read successfully and is true; a failed read is logged and
    * treated as false. After that, each of these turns the tip off: putting users on hold on
    * entry, a view-only meeting, a view-only current user, a direct-share client, or the
    * no_user_join_or_leave_tip setting.
    */
   public static boolean shouldShowJoinLeaveTip() {
      ZMPolicyDataHelper.BooleanQueryResult queryResult = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(250);
      if (!queryResult.isSuccess()) {
         ZMLog.e("ZmMeetingUtils", "queryBooleanPolicy failed");
      }

      boolean enabled;
      if (queryResult.isSuccess()) {
         enabled = queryResult.getResult();
      } else {
         enabled = false;
      }

      if (!enabled) {
         return false;
      } else if (ConfMgr.getInstance().isPutOnHoldOnEntryOn()) {
         return false;
      } else if (ConfMgr.getInstance().isViewOnlyMeeting()) {
         return false;
      } else {
         CmmUser myself = ConfMgr.getInstance().getMyself();
         boolean viewOnlyUser;
         if (myself == null) {
            viewOnlyUser = false;
         } else {
            viewOnlyUser = myself.isViewOnlyUser();
         }

         if (viewOnlyUser) {
            return false;
         } else if (isDirectShareClient()) {
            return false;
         } else {
            return !KeyValueStore.readBooleanValue("no_user_join_or_leave_tip", false);
         }
      }
   }

   /**
    * A host or co-host who is not in silent mode can admit at once. Anyone else, including a host
    * in silent mode, depends on canIAdmitOthersWhenNoHost. A missing user or status returns false.
    */
   public static boolean canAdmitWaitingUsers() {
      CmmUser myself = ConfMgr.getInstance().getMyself();
      CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
      if (myself != null && confStatus != null) {
         boolean hostCoHost = myself.isHostCoHost();
         boolean inSilentMode = myself.inSilentMode();
         if (hostCoHost && !inSilentMode) {
            return true;
         } else {
            return confStatus.canIAdmitOthersWhenNoHost();
         }
      } else {
         return false;
      }
   }

   public static boolean isInBreakoutRoom() {
      BOMgr boMgr = ConfMgr.getInstance().getBOMgr();
      if (boMgr == null) {
         return false;
      } else {
         return boMgr.isInBOMeeting();
      }
   }

   /**
    * Uses the same gate as autoSwitchLoudSpeaker, but takes the caller's audioType instead of
    * reading it. Output types 1 and 2, and type 3 while a Bluetooth headset is on, store
    * loudspeaker preference 0; every other output type stores 1. ConfUI is then told to change the
    * output. Outside the gate nothing happens.
    */
   public static void changeAudioOutputRoute(Context context, long audioType, int outputType) {
      AudioSessionMgr audioMgr = ConfMgr.getInstance().getAudioObj();
      if (audioMgr == null) {
         return;
      }

      int voiceMode = org.webrtc.voiceengine.a.a();
      boolean isCallMode = voiceMode == 0 || (voiceMode < 0 && ConfUI.getInstance().isCallOffHook());
      boolean telephonySupported = VoiceEngineCompat.isFeatureTelephonySupported(context);
      HeadsetUtil headsetUtil = HeadsetUtil.getInstance();
      boolean headsetOn = headsetUtil.isBluetoothHeadsetOn() || headsetUtil.isWiredHeadsetOn();
      if (isCallMode && (telephonySupported || headsetOn) && (audioType == 0L || ConfUI.getInstance().isCallOffHook())) {
         if (outputType == 3 && headsetUtil.isBluetoothHeadsetOn() || outputType == 2 || outputType == 1) {
            audioMgr.setPreferedLoudSpeakerStatus(0);
         } else {
            audioMgr.setPreferedLoudSpeakerStatus(1);
         }

         ConfUI.getInstance().changeAudioOutput(outputType);
      }
   }

   /**
    * Stores the preference as 1 for on and 0 for off, then asks ConfUI to apply it through
    * checkOpenLoudSpeaker. Without an audio manager neither step runs.
    */
   private static void setLoudSpeaker(boolean on) {
      AudioSessionMgr audioMgr = ConfMgr.getInstance().getAudioObj();
      if (audioMgr == null) {
         return;
      }

      audioMgr.setPreferedLoudSpeakerStatus(on ? 1 : 0);
      ConfUI.getInstance().checkOpenLoudSpeaker();
   }

   /**
    * Clears the mute-by-self flag, then sends user command 51 with id 0. If the command is
    * rejected, the flag is set back from getOldMuteMyselfFlag on the conference option read before
    * the change. Nothing happens without an audio manager or a conference context.
    */
   public static void muteAudio() {
      AudioSessionMgr audioMgr = ConfMgr.getInstance().getAudioObj();
      if (audioMgr == null) {
         ZMLog.e("ZmMeetingUtils", "muteAudio: get audioMgr failed");
      } else {
         CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
         if (confContext != null) {
            long confOption = confContext.getConfOption();
            audioMgr.setMutebySelfFlag(false);
            if (!ConfMgr.getInstance().handleUserCmd(51, 0L)) {
               audioMgr.setMutebySelfFlag(confContext.getOldMuteMyselfFlag(confOption));
            }
         }
      }

   }

   /**
    * True only in a main session of a non-webinar where the current user is host or co-host. The
    * meeting must also support both waiting-room messages and putting users in the waiting list on
    * entry, and at least one user must be in silent mode. Any missing manager returns false.
    */
   public static boolean shouldPutUsersInWaitingList() {
      ConfMgr confMgr = ConfMgr.getInstance();
      CmmConfContext confContext = confMgr.getConfContext();
      CmmUser myself = ConfMgr.getInstance().getMyself();
      BOMgr boMgr = confMgr.getBOMgr();
      CmmUserList userList = confMgr.getUserList();
      if (confContext != null && myself != null && boMgr != null && userList != null) {
         boolean webinar = confContext.isWebinar();
         boolean hostCoHost = myself.isHostCoHost();
         boolean inBOMeeting = boMgr.isInBOMeeting();
         boolean supportWaitingRoomMsg = confContext.isMMRSupportWaitingRoomMsg();
         boolean supportPutInWaitingList = confContext.supportPutUserinWaitingListUponEntryFeature();
         int silentModeUserCount = userList.getSilentModeUserCount();
         return !webinar && !inBOMeeting && hostCoHost && supportPutInWaitingList && supportWaitingRoomMsg && silentModeUserCount > 0;
      } else {
         return false;
      }
   }

   /**
    * Reasons 5 and 6 show the muted-by-host tips (single and mute-all), and 7 and 8 show the
    * matching unmuted tips. Each tip is tagged with its TipMessageType name and lasts 3000 ms. Any
    * other reason shows nothing.
    */
   public static void showMutedTip(ConfActivity activity, int reason) {
      if (reason == 5) {
         NormalMessageTip.show(activity.getSupportFragmentManager(), TipMessageType.TIP_AUDIO_MUTED_BY_HOST.name(), activity.getString(R.string.zm_msg_muted_by_host_150992), 3000L);
      } else if (reason == 6) {
         NormalMessageTip.show(activity.getSupportFragmentManager(), TipMessageType.TIP_AUDIO_MUTED_BY_HOST_MUTEALL.name(), activity.getString(R.string.zm_msg_muted_by_host_mute_all_150992), 3000L);
      } else if (reason == 7) {
         NormalMessageTip.show(activity.getSupportFragmentManager(), TipMessageType.TIP_AUDIO_UNMUTED_BY_HOST.name(), activity.getString(R.string.zm_msg_unmuted_by_host_150992), 3000L);
      } else if (reason == 8) {
         NormalMessageTip.show(activity.getSupportFragmentManager(), TipMessageType.TIP_AUDIO_UNMUTED_BY_HOST_UNMUTEALL.name(), activity.getString(R.string.zm_msg_unmuted_by_host_unmute_all_150992), 3000L);
      }
   }

   /**
    * True in a view-only meeting unless the current user is a view-only user who is allowed to
    * talk.
    */
   public static boolean isViewOnlyWithoutTalk() {
      return ConfMgr.getInstance().isViewOnlyMeeting() && !isMyselfViewOnlyCanTalk();
   }

   private static boolean isViewOnlyMeetingNotMMR() {
      return ConfMgr.getInstance().isViewOnlyMeeting() && !ConfMgr.getInstance().isViewOnlyClientOnMMR();
   }

   /**
    * False only when fewer than two clients are counted and a call-out is in progress. Example:
    * one client while calling out gives false; two clients while calling out gives true.
    */
   public static boolean hasOtherClientsOrNotCallingOut() {
      ConfMgr confMgr = ConfMgr.getInstance();
      boolean result;
      if (confMgr.getClientUserCount() < 2 && confMgr.isCallingOut()) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   public static boolean isMyselfViewOnlyCanTalk() {
      CmmUser myself = ConfMgr.getInstance().getMyself();
      return myself != null && myself.isViewOnlyUserCanTalk();
   }

   /**
    * Only the host changes the mode, and only when the current attendee layout differs from
    * layoutMode. The status object takes a boolean that is true exactly when layoutMode is 0, so
    * every nonzero mode maps to the same false value.
    */
   public static void setLiveLayoutMode(int layoutMode) {
      CmmUser myself = ConfMgr.getInstance().getMyself();
      if (myself != null) {
         if (myself.isHost()) {
            CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
            if (confStatus != null) {
               if (confStatus.getAttendeeVideoLayoutMode() != layoutMode) {
                  confStatus.setLiveLayoutMode(layoutMode == 0);
               }
            }
         }
      }
   }

   /**
    * Host-only. Writes the control mode, then reads it back for the log line, which uses the error
    * level.
    */
   private static void setAttendeeVideoControlMode(int controlMode) {
      CmmUser myself = ConfMgr.getInstance().getMyself();
      if (myself != null) {
         if (myself.isHost()) {
            CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
            if (confStatus != null) {
               confStatus.setAttendeeVideoControlMode(controlMode);
               ZMLog.e(ZmMeetingUtils.class.getName(), "setAttendeeVideoControlMode: ====videoControlMode=%d", confStatus.getAttendeeVideoControlMode());
            }
         }
      }
   }

   /**
    * True when the video manager hides users who have no video in the wall view, or when this is a
    * view-only client on MMR, even if the video manager is missing.
    */
   public static boolean isNoVideoHiddenInWall() {
      VideoSessionMgr videoMgr = ConfMgr.getInstance().getVideoObj();
      boolean result;
      if ((videoMgr == null || !videoMgr.hideNoVideoUserInWallView()) && !ConfMgr.getInstance().isViewOnlyClientOnMMR()) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   /**
    * A view-only meeting or a missing user always returns false. Hosts and co-hosts may chat
    * otherwise. Other users need a conference context with both meeting chat and private chat
    * turned on.
    */
   public static boolean canChatWithHost() {
      CmmUser myself = ConfMgr.getInstance().getMyself();
      if (myself == null || ConfMgr.getInstance().isViewOnlyMeeting()) {
         return false;
      } else if (!myself.isHost() && !myself.isCoHost()) {
         CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
         return confContext != null && !confContext.isChatOff() && !confContext.isPrivateChatOFF();
      } else {
         return true;
      }
   }

   /**
    * Unlike isHostOrCoHost, this also counts breakout-room moderators.
    */
   public static boolean isHostOrModerator() {
      CmmUser myself = ConfMgr.getInstance().getMyself();
      return myself != null && (myself.isHost() || myself.isCoHost() || myself.isBOModerator());
   }

   public static boolean isHostOrCoHost() {
      CmmUser myself = ConfMgr.getInstance().getMyself();
      return myself != null && (myself.isHost() || myself.isCoHost());
   }

   public static boolean isDisplayAsHostSelf() {
      CmmUser myself = ConfMgr.getInstance().getMyself();
      return myself != null ? ConfUI.getInstance().isDisplayAsHost(myself.getNodeId()) : false;
   }

   public static boolean isMyselfCoHost() {
      CmmUser myself = ConfMgr.getInstance().getMyself();
      return myself != null && myself.isCoHost();
   }

   /**
    * Looks up the hand state by JID through the raise-hand API, and returns false when that API is
    * unavailable.
    */
   public static boolean isHandRaised(String jid) {
      ZoomRaiseHandInWebinar raiseHandApi = ConfMgr.getInstance().getRaiseHandAPIObj();
      return raiseHandApi != null ? raiseHandApi.getRaisedHandStatus(jid) : false;
   }

   public static boolean isUserTalking(long userId) {
      CmmUser user = ConfMgr.getInstance().getUserById(userId);
      if (user != null) {
         CmmAudioStatus audioStatus = user.getAudioStatusObj();
         if (audioStatus != null && audioStatus.getIsTalking()) {
            return true;
         }
      }

      return false;
   }

   public static boolean isWebinar() {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      return confContext != null && confContext.isWebinar();
   }

   /**
    * A view-only user who can talk is checked through their Q&A buddy record; everyone else is
    * checked through their own guest flag. Both paths need the highlight-guest feature on and the
    * current user not to be a guest.
    */
   public static boolean isHighlightGuestUser(CmmUser user) {
      if (user == null) {
         return false;
      } else if (user.isViewOnlyUserCanTalk()) {
         ZoomQABuddy buddy = QABuddyUtils.getQABuddyByNodeId(user.getNodeId());
         return buddy != null && isHighlightGuestBuddy(buddy);
      } else {
         CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
         return confContext != null && confContext.isHighlightGuestFeatureEnabled() && user.isGuest() && !confContext.amIGuest();
      }
   }

   public static boolean isGuestUser() {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      return confContext != null && confContext.amIGuest();
   }

   /**
    * Same buddy check as isHighlightGuestUser, reached through a node id. An unknown id returns
    * false.
    */
   private static boolean isHighlightGuestById(long nodeId) {
      ZoomQABuddy buddy = QABuddyUtils.getQABuddyByNodeId(nodeId);
      return buddy != null && isHighlightGuestBuddy(buddy);
   }

   public static boolean isHighlightGuestBuddy(ZoomQABuddy buddy) {
      if (buddy == null) {
         return false;
      } else {
         CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
         return confContext != null && confContext.isHighlightGuestFeatureEnabled() && buddy.isGuest() && !confContext.amIGuest();
      }
   }

   /**
    * Returns null while disconnected, even if a user object still exists.
    */
   public static CmmAudioStatus getMyAudioStatus() {
      if (!ConfMgr.getInstance().isConfConnected()) {
         return null;
      } else {
         CmmUser myself = ConfMgr.getInstance().getMyself();
         return myself == null ? null : myself.getAudioStatusObj();
      }
   }

   /**
    * Returns an empty string unless the meeting supports the confidential watermark, the status
    * reports it on, and the text is non-empty. createWatermarkBitmap returns null when it gets
    * that empty result.
    */
   public static String getConfidentialWatermark() {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      StringBuffer buffer = new StringBuffer();
      CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
      if (confContext != null && confContext.isSupportConfidentialWaterMarker() && confStatus != null && confStatus.isWatermarkOn()) {
         String waterMarker = confContext.getConfidentialWaterMarker();
         if (!ZmStringUtils.isEmptyOrNull(waterMarker)) {
            buffer.append(waterMarker);
         }
      }

      return buffer.toString();
   }

   public static boolean needShowPresenterNameWatermark() {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      return confContext != null && confContext.needShowPresenterNameToWaterMark();
   }

   /**
    * Returns null for empty text or when the bitmap cannot be allocated. Otherwise the text is
    * drawn rotated along the bitmap diagonal in the given color resource. Unless high-contrast
    * text is on, it is drawn a second time as a stroke in a fixed color.
    */
   public static Bitmap createWatermarkBitmap(int width, int height, int colorRes) {
      String text = getConfidentialWatermark();
      if (ZmStringUtils.isEmptyOrNull(text)) {
         return null;
      } else {
         // keep the longer side as width, scaling the other one
         if (width < height) {
            // Both sides are multiplied by height/width in integer math, so the aspect ratio is
            // kept and height stays the larger side. Example: 100x200 becomes 200x400, which the
            // else branches below handle. width is a divisor here, so it must be positive.
            int scaledHeight = height * height / width;
            width = height;
            height = scaledHeight;
         }

         TextPaint paint = new TextPaint();
         VideoBoxApplication app = VideoBoxApplication.getNonNullInstance();
         paint.setTypeface(new TextView(app).getTypeface());
         // The text size is 36 sp converted to pixels for this device. The typeface is taken from
         // a new TextView on the application context.
         paint.setTextSize((float)ZmUIUtils.sp2px(app, 36.0F));
         paint.setColor(app.getResources().getColor(colorRes));
         paint.setAntiAlias(true);
         paint.setStyle(Paint.Style.FILL);
         int textWidth = (int)(paint.measureText(text) / 1.0F);
         StaticLayout layout = new StaticLayout(text, paint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
         // The layout is exactly as wide as the measured text, and its height gives textHeight for
         // the size calculation below.
         int textHeight = layout.getHeight();
         double diagonal;
         double factor;
         // The diagonal length needed is the text width plus textHeight scaled by the aspect
         // ratio; it is then projected onto the width by the cosine or sine of the diagonal angle.
         // Example: 1000x500 with text 400x50 gives a diagonal of 50*2+400=500, angle atan(0.5),
         // factor 0.894, and a bitmap 447 wide and 500*447/1000=223 high.
         if (width >= height) {
            double angle = Math.atan((float)height / (float)width);
            diagonal = (double)textHeight * ((double)width / (double)height) + (double)textWidth;
            factor = Math.cos(angle);
         } else {
            double angle = Math.atan((float)width / (float)height);
            diagonal = (double)textHeight * ((double)height / (double)width) + (double)textWidth;
            factor = Math.sin(angle);
         }

         int bitmapWidth = (int)(diagonal * factor);
         int bitmapHeight = height * bitmapWidth / width;
         Bitmap bitmap;

         try {
            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
         } catch (Exception e) {
            return null;
         }

         Canvas canvas = new Canvas(bitmap);
         Matrix matrix = new Matrix();
         // draw the text along the bitmap's diagonal
         matrix.setRotate(-(float)Math.toDegrees(Math.atan((float)bitmapHeight / (float)bitmapWidth)), (float)(bitmapWidth / 2), (float)(bitmapHeight / 2));
         canvas.setMatrix(matrix);
         // The rotation is about the bitmap centre, and this translation moves the text block so
         // that its midpoint sits on that centre. Example: a 447x223 bitmap with 400x50 text is
         // offset by (23, 86).
         canvas.translate((float)((bitmapWidth - textWidth) / 2), (float)((bitmapHeight - textHeight) / 2));
         layout.draw(canvas);
         // The second pass lays the text out again with the same paint, now switched to a stroke
         // style and a fixed color, so it covers the same area as the first pass. A stroke width
         // of 0 draws a hairline.
         if (!ZmAccessibilityUtils.isHighTextContrastEnabled(app)) {
            paint.setColor(436207616);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(0.0F);
            (new StaticLayout(text, paint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false)).draw(canvas);
         }
         return bitmap;
      }
   }

   /**
    * Returns without action for a null fragment or a fragment with no activity. The activity is
    * cast to ZMActivity, so the fragment's host must be one.
    */
   public static void openChatFromFragment(ZMFragment fragment, long userId) {
      if (fragment == null) {
         return;
      }

      ZMActivity activity = (ZMActivity)fragment.getActivity();
      if (activity == null) {
         return;
      }
      openChat(activity, userId);
   }

   /**
    * The sdk_no_chat setting blocks every chat. User id 0 skips the private-chat check; a nonzero
    * id also needs a conference context with private chat on. Large-mode screens open chat as a
    * dialog, and other screens as a separate activity with request code 0.
    */
   public static void openChat(ZMActivity activity, long userId) {
      if (KeyValueStore.readBooleanValue("sdk_no_chat", false)) {
         return;
      }

      if (activity == null) {
         return;
      }
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      if (userId != 0L && (confContext == null || confContext.isPrivateChatOFF())) {
         return;
      }
      if (UIModeUtils.isLargeMode(activity)) {
         ConfChatFragment.showAsDialog(activity.getSupportFragmentManager(), userId);
      } else {
         ConfChatFragment.showAsActivity(activity, 0, userId);
      }
   }

   /**
    * Needs an active call and a running conference process. The item then matches by meeting
    * number or, failing that, by the active call id being equal to the item id.
    */
   public static boolean isMeetingActiveCall(ScheduledMeetingItem item) {
      boolean isActive = PTApp.getInstance().hasActiveCall() && VideoBoxApplication.getInstance().isConfProcessRunning();
      if (isActive) {
         isActive = PTApp.getInstance().getActiveMeetingNo() == item.getMeetingNo();
         if (!isActive) {
            String activeCallId = PTApp.getInstance().getActiveCallId();
            isActive = activeCallId != null && activeCallId.equals(item.getId());
         }
      }

      return isActive;
   }

   /**
    * Finds the meeting by number through MeetingHelper and formats its alternate hosts. Returns
    * null for a missing context, helper or meeting, or for an empty host list.
    */
   private static String getAlternateHostText(Context context, long meetingNumber) {
      if (context == null) {
         return null;
      } else {
         MeetingHelper meetingHelper = PTApp.getInstance().getMeetingHelper();
         if (meetingHelper == null) {
            return null;
         } else {
            MeetingInfoProto meetingItem = meetingHelper.getMeetingItemByNumber(meetingNumber);
            return meetingItem == null ? null : buildAlternateHostText(context, meetingItem.getAlterHostList());
         }
      }
   }

   /**
    * Null entries are skipped until a usable one is found. That host's name is first plus last
    * name, or last name alone, or the email when both names are empty. With more than one entry,
    * the resource string adds a count of hosts.size() - 1, which includes null entries. Example:
    * three hosts give the first name and 2. Null or empty input returns null.
    */
   public static String buildAlternateHostText(Context context, List<AlterHost> hosts) {
      if (hosts != null && !hosts.isEmpty()) {
         StringBuilder builder = new StringBuilder();
         // only the first host is named, the rest are counted
         for (AlterHost host : hosts) {
            if (host == null) {
               continue;
            }

            String name = host.getFirstName();
            if (ZmStringUtils.isEmptyOrNull(name)) {
               name = host.getLastName();
               if (!ZmStringUtils.isEmptyOrNull(name)) {
                  builder.append(name);
               }
            } else {
               builder.append(name);
               if (!ZmStringUtils.isEmptyOrNull(host.getLastName())) {
                  builder.append(" ");
                  builder.append(host.getLastName());
               }
            }

            // When the first name is empty, name holds the last name here, so the email is
            // appended only when both names are empty.
            if (ZmStringUtils.isEmptyOrNull(name)) {
               builder.append(host.getEmail());
            }
            break;
         }

         if (hosts.size() > 1) {
            return context.getString(R.string.zm_desc_alterhost_21201, builder.toString(), hosts.size() - 1);
         }

         return builder.toString();
      } else {
         return null;
      }
   }

   /**
    * Converts address-book items to AlterHost entries in the same order. Emails of manually
    * entered items are added to manualEmails, which must be non-null when any item is manual. Each
    * entry starts with the item's email, PMI and screen name. When the messenger finds the item's
    * JID as a buddy, the host id is set and the buddy's first and last names replace the screen
    * name. Null or empty input gives an empty list.
    */
   public static List<AlterHost> buildAlternateHostList(List<IMAddrBookItem> items, Set<String> manualEmails) {
      ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
      ArrayList<AlterHost> hosts = new ArrayList<>();
      if (items != null) {
         if (items.isEmpty()) {
            return hosts;
         } else {
            Iterator<IMAddrBookItem> iterator = items.iterator();

            while(iterator.hasNext()) {
               IMAddrBookItem item = iterator.next();
               AlterHost.Builder hostBuilder = AlterHost.newBuilder();
               String email = ZmStringUtils.safeString(item.getAccountEmail());
               if (item.isManualInput()) {
                  manualEmails.add(email);
               }

               String jid = item.getJid();
               hostBuilder.setEmail(email);
               hostBuilder.setPmi(item.getPmi());
               hostBuilder.setFirstName(ZmStringUtils.safeString(item.getScreenName()));
               if (messenger == null) {
                  hosts.add(hostBuilder.build());
               } else {
                  if (!ZmStringUtils.isEmptyOrNull(jid)) {
                     ZoomBuddy buddy = messenger.getBuddyWithJID(jid);
                     if (buddy != null) {
                        hostBuilder.setHostID(jid);
                        hostBuilder.setFirstName(ZmStringUtils.safeString(buddy.getFirstName()));
                        hostBuilder.setLastName(ZmStringUtils.safeString(buddy.getLastName()));
                     }
                  }

                  hosts.add(hostBuilder.build());
               }
            }

            return hosts;
         }
      } else {
         return hosts;
      }
   }

   /**
    * Stores only manually entered emails. Each host email that appears in manualEmails is kept,
    * merged with the emails already cached, and written back as one JSON array under
    * android.alternate.host.cache. Nothing is written when no host matches, and an error while
    * writing is ignored. manualEmails must be non-null for a non-empty host list.
    */
   public static void cacheAlternateHosts(List<AlterHost> hosts, Set<String> manualEmails) {
      if (hosts != null) {
         if (!hosts.isEmpty()) {
            HashSet<String> emails = new HashSet<>();
            Iterator<AlterHost> iterator = hosts.iterator();

            while(iterator.hasNext()) {
               String email = iterator.next().getEmail();
               if (manualEmails.contains(email)) {
                  emails.add(email);
               }
            }

            if (!emails.isEmpty()) {
               ZoomAppPropData propData = ZoomAppPropData.getInstance();
               if (propData != null) {
                  Set<String> cached = getCachedAlternateHosts();
                  if (cached != null && !cached.isEmpty()) {
                     // Merging with the cache keeps earlier emails in the array written below, and
                     // the HashSet drops duplicates.
                     emails.addAll(cached);
                  }

                  try {
                     propData.setKeyValue("android.alternate.host.cache", (new JSONArray(emails)).toString());
                  } catch (Exception e) {
                  }

               }
            }
         }
      }
   }

   /**
    * Reads back the JSON array written by cacheAlternateHosts. It returns null, not an empty set,
    * when there is no prop store, no stored value, or a value that fails to parse, so callers must
    * check for null.
    */
   public static Set<String> getCachedAlternateHosts() {
      ZoomAppPropData propData = ZoomAppPropData.getInstance();
      if (propData != null) {
         String value = propData.queryWithKey("android.alternate.host.cache", (String)null);
         if (!ZmStringUtils.isEmptyOrNull(value)) {
            try {
               HashSet<String> emails = new HashSet<>();
               JSONArray array = new JSONArray(value);
               int length = array.length();

               for(int index = 0; index < length; ++index) {
                  emails.add(array.get(index).toString());
               }

               return emails;
            } catch (Exception e) {
               return null;
            }
         }
      }

      return null;
   }

   /**
    * When a disclaimer prompt is required, recording is not started here; the dialog receives the
    * disclaimer with type 3 instead. If the prompt is required but there is no disclaimer, nothing
    * happens. Without a required prompt, or with a null activity, cloud recording starts at once.
    */
   public static void startRecordingWithDisclaimer(ZMActivity activity) {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      if (activity != null && confContext != null && confContext.needPromptStartRecordingDisclaimer()) {
         CustomizeInfo disclaimer = confContext.getStartRecordingDisclaimer();
         if (disclaimer != null) {
            disclaimer.setType(3);
            RecordingDisclaimerDialog.show(activity, disclaimer);
         }
      } else {
         startCloudRecording();
      }
   }

   /**
    * Starts cloud recording only if the record manager allows it. Tracking is recorded only after
    * a successful start.
    */
   public static boolean startCloudRecording() {
      RecordMgr recordMgr = ConfMgr.getInstance().getRecordMgr();
      if (recordMgr == null) {
         return false;
      } else if (!recordMgr.canStartCMR()) {
         return false;
      } else if (recordMgr.startCMR()) {
         MeetingTrackHelper.trackOptionChange(true, true);
         return true;
      } else {
         return false;
      }
   }

   /**
    * The in-progress and paused states are read before stopping, so the tracking call reflects the
    * state the recording was in. The cloud flag passed to stopRecord is true when forced or when
    * cloud recording is running. Returns true whenever a record manager exists, whatever
    * stopRecord returns.
    */
   public static boolean stopRecording(boolean force) {
      RecordMgr recordMgr = ConfMgr.getInstance().getRecordMgr();
      if (recordMgr == null) {
         return false;
      } else {
         boolean inProgress = recordMgr.isCMRInProgress();
         boolean paused = recordMgr.isCMRPaused();
         boolean stopCloud;
         if (force || recordMgr.isCMRInProgress()) {
            stopCloud = true;
         } else {
            stopCloud = false;
         }

         if (recordMgr.stopRecord(stopCloud)) {
            MeetingTrackHelper.trackOptionChange(false, inProgress || paused);
         }

         return true;
      }
   }

   public static boolean resumeRecording() {
      RecordMgr recordMgr = ConfMgr.getInstance().getRecordMgr();
      if (recordMgr == null) {
         return false;
      } else if (!recordMgr.canControlCMR()) {
         return false;
      } else {
         return !recordMgr.canControlCMR() ? false : recordMgr.resumeCMR();
      }
   }

   /**
    * Pauses only when recording control is permitted, and returns pauseCMR's result.
    * resumeRecording above follows the same pattern with resumeCMR.
    */
   public static boolean pauseRecording() {
      RecordMgr recordMgr = ConfMgr.getInstance().getRecordMgr();
      if (recordMgr == null) {
         return false;
      } else if (!recordMgr.canControlCMR()) {
         return false;
      } else {
         return recordMgr.pauseCMR();
      }
   }

   /**
    * Reason 1 gives the last network error code. Reason 9 gives the participant limit, or -1
    * without a context. Any other reason gives -1.
    */
   private static int getLeaveReasonExtra(int reason) {
      int extra = -1;
      if (reason != 1) {
         if (reason == 9) {
            CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
            if (confContext != null) {
               extra = confContext.getParticipantLimit();
            }
         }

         return extra;
      } else {
         return ConfMgr.getInstance().getLastNetworkErrorCode();
      }
   }

   /**
    * Acts only when confNumber is nonzero and equals the context's number, and the conference is a
    * call launched with reason 1. The original host ends the conference; anyone else leaves it.
    */
   public static void handleCallLaunch(ConfActivity activity, long confNumber) {
      if (activity == null) {
         return;
      } else if (confNumber == 0L) {
         return;
      } else {
         CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
         if (confContext == null) {
            return;
         } else if (confNumber != confContext.getConfNumber()) {
            return;
         } else {
            int launchReason = confContext.getLaunchReason();
            if (confContext.isCall() && launchReason == 1) {
               if (confContext.getOrginalHost()) {
                  endCall(activity);
               } else {
                  leaveCall(activity);
               }
            }

         }
      }
   }

   public static void leaveConferenceWithReason(ConfActivity activity, int reason) {
      leaveWithReason(activity, reason, false);
   }

   /**
    * Reason 10 leaves the conference, reports over IPC and finishes the activity. Reason 23
    * notifies the mapped leave reason and reports it before finishing, without calling
    * leaveConference here. Every other reason gets extra data and, for reason 9 in a webinar, the
    * live-stream view URL. It then notifies the mapped reason, reports it with the error
    * description when withErrorDesc is set, and leaves through leaveCall.
    */
   public static void leaveWithReason(ConfActivity activity, int reason, boolean withErrorDesc) {
      JMFInfo info = new JMFInfo();
      info.setNeedReportProblem(ConfMgr.getInstance().isNeedReportProblem());
      if (reason == 10) {
         ZMLog.i("ZmMeetingUtils", "leaveAndUpdate");
         ConfMgr.getInstance().leaveConference();
         IpcHelper.getInstance().sendLeaveReasonInfo(LeaveConfAction.SHOW_JOIN_ERROR.ordinal(), reason, info, (LeaveReasonErrorDesc)null);
         activity.finish(true);
      } else if (reason == 23) {
         ZMLog.i("ZmMeetingUtils", "leaveAndLogin");
         ConfMgr.getInstance().notifyConfLeaveReason(String.valueOf(mapLeaveReason(reason)), true, false);
         IpcHelper.getInstance().sendLeaveReasonInfo(LeaveConfAction.SHOW_JOIN_ERROR.ordinal(), reason, info, (LeaveReasonErrorDesc)null);
         activity.finish(true);
      } else {
         if (reason == 9) {
            CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
            if (confContext != null && confContext.isWebinar()) {
               String liveStreamViewUrl = confContext.getLiveStreamViewUrl();
               if (!ZmStringUtils.isEmptyOrNull(liveStreamViewUrl)) {
                  info.setWlsUrl(liveStreamViewUrl);
               }
            }
         }

         info.setExtra(getLeaveReasonExtra(reason));
         // The mapped reason is sent as decimal text, and the last flag is true only for reason 1.
         ConfMgr.getInstance().notifyConfLeaveReason(String.valueOf(mapLeaveReason(reason)), true, reason == 1);
         IpcHelper ipcHelper = IpcHelper.getInstance();
         int action = LeaveConfAction.SHOW_JOIN_ERROR.ordinal();
         LeaveReasonErrorDesc errorDesc;
         if (withErrorDesc && ConfMgr.getInstance().getConfContext() != null) {
            errorDesc = ConfMgr.getInstance().getConfContext().getLeaveReasonErrorDesc();
         } else {
            errorDesc = null;
         }

         ipcHelper.sendLeaveReasonInfo(action, reason, info, errorDesc);
         leaveCall(activity);
      }
   }

   /**
    * Conference status 8 or 9 reports leave reason "10", and any other status reports "1", before
    * leaving. leaveWithConfStatus below does the same.
    */
   public static void leaveConfAndNotify(ConfActivity activity) {
      int confStatus = ConfMgr.getInstance().getConfStatus();
      if (confStatus != 8 && confStatus != 9) {
         ConfMgr.getInstance().notifyConfLeaveReason("1", true);
      } else {
         ConfMgr.getInstance().notifyConfLeaveReason("10", true);
      }

      leaveCall(activity);
   }

   /**
    * Finishes the activity first, then asks ConfMgr to leave. A null activity skips both steps, so
    * the conference is not left.
    */
   public static void leaveCall(final ConfActivity activity) {
      if (activity != null) {
         ZMLog.i("ZmMeetingUtils", "leaveCall");
         activity.finish(true);
         ConfMgr.getInstance().leaveConference();
      }

   }

   public static void leaveWithConfStatus(final ConfActivity activity) {
      int confStatus = ConfMgr.getInstance().getConfStatus();
      if (confStatus != 8 && confStatus != 9) {
         ConfMgr.getInstance().notifyConfLeaveReason("1", true);
      } else {
         ConfMgr.getInstance().notifyConfLeaveReason("10", true);
      }

      leaveCall(activity);
   }

   /**
    * The dialog cannot be cancelled, so it closes only through OK, which leaves the call.
    */
   public static void showAlertDialog(final ConfActivity activity, String title, String message) {
      new ZMAlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false).setPositiveButton(us.zoom.androidlib.R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {
            ZmMeetingUtils.leaveCall(activity);
         }
      }).create().show();
   }

   /**
    * Same order as leaveCall, but ends the conference instead of leaving it. A null activity skips
    * both steps.
    */
   public static void endCall(final ConfActivity activity) {
      if (activity != null) {
         ZMLog.i("ZmMeetingUtils", "endCall");
         activity.finish(true);
         ConfMgr.getInstance().endConference();
      }
   }

   /**
    * Sends conference command 69 through ConfMgr. No activity is finished.
    */
   public static void endOtherMeeting() {
      ZMLog.i("ZmMeetingUtils", "endOtherMeeting");
      ConfMgr.getInstance().handleConfCmd(69);
   }

   /**
    * Returns the name of the first channel that is on, in index order, or an empty string when
    * live streaming is off or no channel is on. getLiveChannelUrl below scans the same way, so
    * both describe the same channel.
    */
   public static String getLiveChannelName() {
      CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
      if (confStatus != null && confStatus.isLiveOn()) {
         int channelCount = confStatus.getLiveChannelsCount();
         for (int index = 0; index < channelCount; ++index) {
            if (confStatus.isLiveChannelsOn(index)) {
               return confStatus.getLiveChannelsName(index);
            }
         }
      }

      return "";
   }

   public static String getLiveChannelUrl() {
      CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
      if (confStatus != null && confStatus.isLiveOn()) {
         int channelCount = confStatus.getLiveChannelsCount();
         for (int index = 0; index < channelCount; ++index) {
            if (confStatus.isLiveChannelsOn(index)) {
               return confStatus.getLiveChannelUrL(index);
            }
         }
      }

      return "";
   }

   public static boolean isInSilentMode() {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      return confContext == null ? false : confContext.inSilentMode();
   }

   public static boolean isDirectShareClient() {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      return confContext == null ? false : confContext.isDirectShareClient();
   }

   public static boolean isVideoMergedOnShare() {
      ShareSessionMgr shareMgr = ConfMgr.getInstance().getShareObj();
      return shareMgr == null ? false : shareMgr.isVideoMergedOnShare();
   }

   /**
    * Returns zero unless video is merged on the share. In that case it counts users flagged as
    * merged on the shared document and skips null entries.
    */
   private static int countVideoMergedUsers() {
      boolean merged = isVideoMergedOnShare();
      int count = 0;
      if (!merged) {
         return 0;
      } else {
         CmmUserList userList = ConfMgr.getInstance().getUserList();
         if (userList == null) {
            return 0;
         } else {
            int userCount = userList.getUserCount();

            for(int index = 0; index < userCount; ++index) {
               CmmUser user = userList.getUserAt(index);
               if (user != null && user.isVideoMergedOnSharingDoc()) {
                  ++count;
               }
            }

            return count;
         }
      }
   }

   /**
    * Share statuses 1 and 2 count as sharing. Status 3 is reported by isShareStatusPaused and is
    * also the only status for which hasRemoteControl can return true.
    */
   public static boolean isSharing() {
      ShareSessionMgr shareMgr = ConfMgr.getInstance().getShareObj();
      if (shareMgr == null) {
         return false;
      }

      return 2 == shareMgr.getShareStatus() || 1 == shareMgr.getShareStatus();
   }

   public static boolean isShareStatusPaused() {
      ShareSessionMgr shareMgr = ConfMgr.getInstance().getShareObj();
      return shareMgr == null ? false : 3 == shareMgr.getShareStatus();
   }

   public static boolean isPPTShare() {
      ShareSessionMgr shareMgr = ConfMgr.getInstance().getShareObj();
      return shareMgr == null ? false : shareMgr.isPPTShare();
   }

   /**
    * View-only meetings open the Q&A viewer screen; all others open the full Q&A screen.
    */
   public static void openQA(ConfActivity activity) {
      if (ConfMgr.getInstance().isViewOnlyMeeting()) {
         QAViewerFragment.showAsActivity(activity);
      } else {
         QAFragment.showAsActivity(activity);
      }
   }

   /**
    * Besides checking conditions, this calls connectVoIP. The conditions are: VoIP supported and
    * not blocked by the auto-connect policy, a call or a launch with reason 1 (or force set), and
    * self telephony off. The return value is then the result of connectVoIP.
    */
   private static boolean shouldCallMyPhone(boolean force) {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      if (confContext != null && !confContext.notSupportVoIP() && !ZMPolicyUIHelper.isDisableAutoConnectVoip()
              && (confContext.isCall() || confContext.getLaunchReason() == 1 || force)) {
         MeetingInfoProto meetingItem = confContext.getMeetingItem();
         if (meetingItem != null && !meetingItem.getIsSelfTelephonyOn() && connectVoIP()) {
            return true;
         }
      }

      return false;
   }

   /**
    * Dispatches on the auto-connect setting. Types 0 and 1 try VoIP without force, and type 2
    * tries a phone call-out. Type 3 picks by network type: network type 1 forces VoIP and type 2
    * calls out. Any other setting or network type returns false.
    */
   public static boolean shouldAutoCallMyPhone(ZMActivity activity) {
      int autoConnectType = AutoConnectAudioUtils.getAutoConnectAudioType();
      if (autoConnectType == 0) {
         return shouldCallMyPhone(false);
      } else if (autoConnectType == 1) {
         return shouldCallMyPhone(false);
      } else if (autoConnectType == 2) {
         return tryAutoCallOut(activity);
      } else {
         if (autoConnectType == 3) {
            int networkType = ZmNetworkUtils.getDataNetworkType(activity);
            if (networkType == 1) {
               return shouldCallMyPhone(true);
            }

            if (networkType == 2) {
               return tryAutoCallOut(activity);
            }
         }

         return false;
      }
   }

   /**
    * Audio-only gives 0 for a call and 3 otherwise. Share-only gives 2 for a call and 4 otherwise.
    * A plain meeting gives 1 for a call and 3 otherwise. Audio-only wins when both flags are set.
    * confContext must be non-null.
    */
   public static int getZoomConfType(CmmConfContext confContext) {
      boolean audioOnly = confContext.isAudioOnlyMeeting();
      boolean shareOnly = confContext.isShareOnlyMeeting();
      boolean call = confContext.isCall();
      ZMLog.d("ZmMeetingUtils", "getZoomConfType, isAudioOnlyMeeting=%b, isShareOnlyMeeting=%b, isCall=%b", audioOnly, shareOnly, call);
      int confType;
      if (audioOnly) {
         if (call) {
            confType = 0;
         } else {
            confType = 3;
         }
      } else if (shareOnly) {
         if (call) {
            confType = 2;
         } else {
            confType = 4;
         }
      } else if (call) {
         confType = 1;
      } else {
         confType = 3;
      }

      return confType;
   }

   /**
    * A missing audio status counts as type 2. For computer audio (type 0) the microphone is
    * unselected first. hangUpOrMuteAudio then turns off the session or hangs up the phone, and
    * ConfUI gets inner event 2 with the old type. Returns true once a user exists, even if no
    * audio was connected.
    */
   public static boolean disableConfAudio() {
      AudioSessionMgr audioMgr = ConfMgr.getInstance().getAudioObj();
      if (audioMgr == null) {
         ZMLog.e("ZmMeetingUtils", "disableConfAudio: get audioMgr failed");
         return false;
      } else {
         CmmUser myself = ConfMgr.getInstance().getMyself();
         if (myself == null) {
            return false;
         } else {
            CmmAudioStatus audioStatus = myself.getAudioStatusObj();
            long audioType;
            if (audioStatus == null) {
               audioType = 2L;
            } else {
               audioType = audioStatus.getAudiotype();
            }

            if (audioType == 0L) {
               audioMgr.unSelectMicrophone();
            }

            hangUpOrMuteAudio();
            ConfUI.getInstance().handleConfInnerEvent(2, (int)audioType);
            return true;
         }
      }
   }

   /**
    * Type 0 turns the audio session off, and type 1 hangs up the phone line. Any other type, or a
    * missing user or status, does nothing.
    */
   public static void hangUpOrMuteAudio() {
      CmmUser myself = ConfMgr.getInstance().getMyself();
      if (myself == null) {
         return;
      } else {
         CmmAudioStatus audioStatus = myself.getAudioStatusObj();
         if (audioStatus == null) {
            return;
         } else {
            long audioType = audioStatus.getAudiotype();
            if (0L == audioType) {
               turnOnOffAudioSession(false);
            } else if (1L == audioType) {
               CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
               if (confStatus != null) {
                  confStatus.hangUp();
               }
            }

         }
      }
   }

   /**
    * Status 0 and statuses 4 to 16 close the calling-out dialog and set the auto-called flag, so
    * tryAutoCallOut starts no further call-out while it stays set. After that, 4, 7 and 9 offer a
    * retry to the saved number, 12, 14 and 15 show a number-not-supported message, and 5 offers to
    * change the number through callMyPhone. Other statuses, including 0, show nothing more.
    */
   public static void handleCallOutStatusChanged(final ZMActivity activity, long result) {
      ZMLog.d("ZmMeetingUtils", "handleCallOutStatusChanged ret=" + result);
      int status = (int)result;
      if (status != 0) {
         switch(status) {
         case 4:
         case 5:
         case 6:
         case 7:
         case 8:
         case 9:
         case 10:
         case 11:
         case 12:
         case 13:
         case 14:
         case 15:
         case 16:
            CallingOutDialog.dismissDialog(activity.getSupportFragmentManager());
            ConfMgr.getInstance().getConfDataHelper().setmIsAutoCalledOrCanceledCall(true);
            break;
         default:
            break;
         }
      } else {
         CallingOutDialog.dismissDialog(activity.getSupportFragmentManager());
         ConfMgr.getInstance().getConfDataHelper().setmIsAutoCalledOrCanceledCall(true);
      }

      if (status != 4 && status != 7 && status != 9) {
         if (status != 12 && status != 14 && status != 15) {
            if (status == 5) {
               // The failure dialogs appear only when a saved number with a country code is
               // available; otherwise no dialog is shown.
               final String phoneNumber = getCallMePhoneNumber();
               if (!ZmStringUtils.isEmptyOrNull(phoneNumber)) {
                  DialogUtils.showTwoButtonDialog(activity, activity.getString(R.string.zm_title_fail_to_call_41171), phoneNumber, R.string.zm_btn_modify_41171, R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
                     @Override
                     public void onClick(DialogInterface dialog, int which) {
                        ZmMeetingUtils.callMyPhone(activity);
                     }
                  });
               }
            }
         } else {
            DialogUtils.showSimpleMessageDialog(activity, R.string.zm_msg_number_not_support_41171, R.string.zm_btn_ok);
         }
      } else {
         final String phoneNumber = getCallMePhoneNumber();
         if (!ZmStringUtils.isEmptyOrNull(phoneNumber)) {
            DialogUtils.showTwoButtonDialog(activity, activity.getString(R.string.zm_title_fail_to_call_41171), phoneNumber, R.string.zm_btn_retry, R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {
                  // Retry calls the same number through startCallOut, which clears the flags again
                  // if the new request cannot start.
                  startCallOut(activity, phoneNumber);
               }
            });
         }
      }

   }

   /**
    * Returns false once a call-out has been made or cancelled. Otherwise, when automatic call-out
    * is allowed and a saved number exists, computer audio (type 0) is turned off first and the
    * call-out is started. True means the call-out was requested, not that it connected.
    */
   private static boolean tryAutoCallOut(ZMActivity activity) {
      if (ConfMgr.getInstance().getConfDataHelper().ismIsAutoCalledOrCanceledCall()) {
         return false;
      } else if (checkIfNeedAutoCallMyPhone()) {
         String phoneNumber = getCallMePhoneNumber();
         if (!ZmStringUtils.isEmptyOrNull(phoneNumber)) {
            CmmUser myself = ConfMgr.getInstance().getMyself();
            if (myself == null) {
               return false;
            } else {
               CmmAudioStatus audioStatus = myself.getAudioStatusObj();
               if (audioStatus == null) {
                  return false;
               } else {
                  if (0L == audioStatus.getAudiotype()) {
                     turnOnOffAudioSession(false);
                  }

                  startCallOut(activity, phoneNumber);
                  return true;
               }
            }
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   /**
    * Both flags are set before the request and cleared again if startCallOut returns false, so a
    * failed request does not block a later automatic attempt. The calling dialog is shown only on
    * success.
    */
   private static void startCallOut(ZMActivity activity, String phoneNumber) {
      CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
      if (confStatus != null) {
         ConfDataHelper dataHelper = ConfMgr.getInstance().getConfDataHelper();
         dataHelper.setmIsAutoCalledOrCanceledCall(true);
         dataHelper.setmIsNeedHandleCallOutStatusChangedInMeeting(true);
         if (confStatus.startCallOut(phoneNumber)) {
            CallingOutDialog.showDialog(activity, phoneNumber);
         } else {
            dataHelper.setmIsAutoCalledOrCanceledCall(false);
            dataHelper.setmIsNeedHandleCallOutStatusChangedInMeeting(false);
         }
      }
   }

   /**
    * Each early false is logged. Automatic call-out needs audio on join and a logged-in PT
    * session. It also needs the conference not to be a call launched with reason 1 (unless
    * share-only) and no no_dial_out_to_phone parameter. The meeting item must have telephony on
    * and call-out supported with at least one country code, and the conference must be neither
    * view-only nor in silent mode.
    */
   private static boolean checkIfNeedAutoCallMyPhone() {
      if (ConfMgr.getInstance().isJoinWithOutAudio()) {
         ZMLog.i("ZmMeetingUtils", "checkIfNeedAutoCallMyPhone isJoinWithOutAudio=%b", ConfMgr.getInstance().isJoinWithOutAudio());
         return false;
      } else {
         CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
         if (confContext == null) {
            return false;
         } else if (!confContext.isPTLogin()) {
            ZMLog.i("ZmMeetingUtils", "checkIfNeedAutoCallMyPhone no login");
            return false;
         } else if (confContext.getLaunchReason() == 1 && confContext.isCall() && !confContext.isShareOnlyMeeting()) {
            ZMLog.i("ZmMeetingUtils", "checkIfNeedAutoCallMyPhone launchReason=%d isCall=%b isShareOnlyMeeting=%b", confContext.getLaunchReason(), confContext.isCall(), confContext.isShareOnlyMeeting());
            return false;
         } else if (confContext.getAppContextParams().getBoolean("no_dial_out_to_phone", false)) {
            ZMLog.i("ZmMeetingUtils", "checkIfNeedAutoCallMyPhone CONF_PARAM_NO_DIAL_OUT is true");
            return false;
         } else {
            MeetingInfoProto meetingItem = confContext.getMeetingItem();
            if (meetingItem == null) {
               ZMLog.i("ZmMeetingUtils", "checkIfNeedAutoCallMyPhone meetingItem is null");
               return false;
            } else if (meetingItem.getTelephonyOff()) {
               ZMLog.i("ZmMeetingUtils", "checkIfNeedAutoCallMyPhone meetingItem Telephony is Off");
               return false;
            } else if (meetingItem.getSupportCallOutType() == 0) {
               ZMLog.i("ZmMeetingUtils", "checkIfNeedAutoCallMyPhone not support call out");
               return false;
            } else if (meetingItem.getCalloutCountryCodesCount() == 0) {
               ZMLog.i("ZmMeetingUtils", "checkIfNeedAutoCallMyPhone call out country number is 0");
               return false;
            } else {
               ZMLog.i("ZmMeetingUtils", "checkIfNeedAutoCallMyPhone isViewOnlyMeeting=%b inSilentMode=%b", ConfMgr.getInstance().isViewOnlyMeeting(), confContext.inSilentMode());
               return !ConfMgr.getInstance().isViewOnlyMeeting() && !confContext.inSilentMode();
            }
         }
      }
   }

   /**
    * Combines the number saved under callme.phone_number with the country code saved under
    * callme.select_country. If either is missing the result is null, so callers treat it as no
    * number at all.
    */
   private static String getCallMePhoneNumber() {
      String phoneNumber = KeyValueStore.readStringValue("callme.phone_number", (String)null);
      if (ZmStringUtils.isEmptyOrNull(phoneNumber)) {
         return null;
      } else {
         CountryCodeItem countryCodeItem = CountryCodeItem.readFromPreference("callme.select_country");
         return countryCodeItem != null && !ZmStringUtils.isEmptyOrNull(countryCodeItem.countryCode) ? ZmPhoneNumberUtils.formatNumber(phoneNumber, countryCodeItem.countryCode) : null;
      }
   }

   /**
    * Prefers an activity that handles the package-scoped CallMyPhone action, started for result
    * with request code 1008; a launch failure is only logged. Without such an activity, the
    * built-in call-me screen opens.
    */
   public static void callMyPhone(ZMActivity activity) {
      Intent intent = new Intent(activity.getPackageName() + ".intent.action.CallMyPhone");
      if (ZmMimeTypeUtils.hasActivityForIntent(activity, intent)) {
         try {
            ExternalIntentLauncher.startActivityForResult(activity, intent, 1008);
         } catch (Exception e) {
            ZMLog.w("ZmMeetingUtils", e, "");
         }
      } else {
         CallMeFragment.showAsActivity(activity);
      }
   }

   /**
    * Returns 2 whenever the conference is disconnected or the user or status is missing, which is
    * the value isAudioConnected treats as no audio. autoSwitchLoudSpeaker compares this result
    * with 0.
    */
   public static long getMyAudioType() {
      if (!ConfMgr.getInstance().isConfConnected()) {
         return 2L;
      } else {
         CmmUser myself = ConfMgr.getInstance().getMyself();
         if (myself == null) {
            return 2L;
         } else {
            CmmAudioStatus audioStatus = myself.getAudioStatusObj();
            return audioStatus == null ? 2L : audioStatus.getAudiotype();
         }
      }
   }

   public static boolean isMyselfById(long userId) {
      CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
      return confStatus != null && confStatus.isMyself(userId);
   }

   /**
    * Returns false only when there is no current user or the call-in check below blocks the
    * request. Otherwise user command 36 is sent and true is returned, even if the command fails.
    * The spoken announcement happens only when the command succeeds, a view is given and spoken
    * feedback is enabled.
    */
   public static boolean raiseHand(ZMActivity activity, View view) {
      CmmUser myself = ConfMgr.getInstance().getMyself();
      if (myself == null) {
         return false;
      } else {
         // on tablets, a telephone-only user cannot raise hand while pure call-in users exist
         boolean blockedByCallIn = false;
         if (!ZmUIUtils.isPhone(activity)) {
            CmmUser self = ConfMgr.getInstance().getMyself();
            if (self != null) {
               CmmAudioStatus audioStatus = self.getAudioStatusObj();
               if (audioStatus != null) {
                  CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
                  if (confContext != null) {
                     MeetingInfoProto meetingItem = confContext.getMeetingItem();
                     if (meetingItem != null) {
                        blockedByCallIn = audioStatus.getAudiotype() == 2L && !meetingItem.getIsSelfTelephonyOn();
                        if (blockedByCallIn) {
                           // Pure call-in users are counted first. In a webinar with none of them,
                           // view-only telephony users are added, so either kind can block the
                           // request.
                           int callInCount = ConfMgr.getInstance().getPureCallinUserCount();
                           if (callInCount == 0 && isWebinar()) {
                              callInCount += ConfMgr.getInstance().getViewOnlyTelephonyUserCount();
                           }

                           blockedByCallIn = callInCount > 0;
                        }
                     }
                  }
               }
            }
         }

         if (blockedByCallIn) {
            return false;
         } else {
            if (ConfMgr.getInstance().handleUserCmd(36, myself.getNodeId()) && view != null && ZmAccessibilityUtils.isSpokenFeedbackEnabled(activity)) {
               ZmAccessibilityUtils.announceForAccessibilityCompat(view, R.string.zm_description_msg_myself_already_raise_hand_17843);
            }

            return true;
         }
      }
   }

   /**
    * Runs the same test as the block inside raiseHand. On a non-phone device, a user with audio
    * type 2 and self telephony off returns true when the meeting has pure call-in users, or, in a
    * webinar without them, view-only telephony users.
    */
   private static boolean isPureCallInOnlyAudio(Context context) {
      if (ZmUIUtils.isPhone(context)) {
         return false;
      } else {
         CmmUser myself = ConfMgr.getInstance().getMyself();
         if (myself == null) {
            return false;
         } else {
            CmmAudioStatus audioStatus = myself.getAudioStatusObj();
            if (audioStatus == null) {
               return false;
            } else {
               CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
               if (confContext == null) {
                  return false;
               } else {
                  MeetingInfoProto meetingItem = confContext.getMeetingItem();
                  if (meetingItem == null) {
                     return false;
                  } else {
                     boolean result = audioStatus.getAudiotype() == 2L && !meetingItem.getIsSelfTelephonyOn();
                     if (result) {
                        int callInCount = ConfMgr.getInstance().getPureCallinUserCount();
                        if (callInCount == 0 && isWebinar()) {
                           callInCount += ConfMgr.getInstance().getViewOnlyTelephonyUserCount();
                        }

                        result = callInCount > 0;
                     }

                     return result;
                  }
               }
            }
         }
      }
   }

   public static boolean isParticipantRenameAllowed() {
      CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
      return confStatus == null ? false : confStatus.isAllowParticipantRename();
   }

   /**
    * Never returns null: a missing context, meeting item or host name gives an empty string.
    */
   public static String getMeetingHostName() {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      if (confContext == null) {
         return "";
      } else {
         MeetingInfoProto meetingItem = confContext.getMeetingItem();
         if (meetingItem == null) {
            return "";
         } else {
            String hostName = meetingItem.getMeetingHostName();
            return hostName == null ? "" : hostName;
         }
      }
   }

   /**
    * A poll is active when its document exists and its state is 3. An unknown id reads as
    * inactive.
    */
   public static boolean isPollingActive(String pollingId) {
      PollingMgr pollingMgr = ConfMgr.getInstance().getPollObj();
      if (pollingMgr == null) {
         return false;
      } else {
         PollingDoc pollingDoc = pollingMgr.getPollingDocById(pollingId);
         return pollingDoc != null && pollingDoc.getPollingState() == 3;
      }
   }

   /**
    * Subtracts the user's own video only when gallery view hides it, the user is actually sending,
    * and more than one video user exists. Example: 3 video users with own video hidden and sending
    * gives 2, while a count of 1 stays 1.
    */
   private static int getVideoUserCountExcludingSelf() {
      ConfMgr confMgr = ConfMgr.getInstance();
      int videoUserCount = confMgr.getVideoUserCount();
      CmmUser myself = confMgr.getMyself();
      if (!confMgr.getConfDataHelper().ismIsShowMyVideoInGalleryView() && myself != null && isMyVideoSending(myself) && videoUserCount > 1) {
         --videoUserCount;
      }

      return videoUserCount;
   }

   /**
    * MMR users, pure call-in users and users in silent mode never count as sending, whatever their
    * video status says.
    */
   private static boolean isMyVideoSending(CmmUser user) {
      if (user != null && !user.isMMRUser() && !user.isPureCallInUser() && !user.inSilentMode()) {
         CmmVideoStatus videoStatus = user.getVideoStatusObj();
         if (videoStatus != null && videoStatus.getIsSending()) {
            return true;
         }
      }

      return false;
   }

   /**
    * Disabled while the share view is up or in a view-only meeting. When users without video are
    * hidden, the video count is adjusted as in getVideoUserCountExcludingSelf. If the user sends
    * video, the adjusted count must be at least two with own video shown, or at least one with it
    * hidden. If the user does not send video, at least two are needed. Otherwise two users in the
    * list are enough.
    */
   public static boolean isGalleryViewEnabled() {
      if (!ShareViewHelper.isShareViewShowing() && !ConfMgr.getInstance().isViewOnlyMeeting()) {
         boolean noVideoHidden = isNoVideoHiddenInWall();
         boolean showMyVideo = ConfMgr.getInstance().getConfDataHelper().ismIsShowMyVideoInGalleryView();
         if (noVideoHidden) {
            CmmUser myself = ConfMgr.getInstance().getMyself();
            ConfMgr confMgr = ConfMgr.getInstance();
            int videoUserCount = confMgr.getVideoUserCount();
            CmmUser self = confMgr.getMyself();
            if (!confMgr.getConfDataHelper().ismIsShowMyVideoInGalleryView() && self != null && isMyVideoSending(self) && videoUserCount > 1) {
               --videoUserCount;
            }

            if (isMyVideoSending(myself)) {
               // Example: own video hidden and two video users including the user give an adjusted
               // count of 1, which passes !showMyVideo && count > 0.
               return showMyVideo && videoUserCount >= 2 || !showMyVideo && videoUserCount > 0;
            } else {
               return videoUserCount >= 2;
            }
         } else {
            CmmUserList userList = ConfMgr.getInstance().getUserList();
            return userList != null && userList.getUserCount() >= 2;
         }
      } else {
         return false;
      }
   }

   /**
    * With a password, the screen name is saved only when non-empty and the password is submitted.
    * Without one, the name is saved as given and joining is confirmed. The conference view is then
    * shown at once only if the retained fragment reports the conference ready and no call-out is
    * in progress.
    */
   public static void onJoinWithPassword(final ConfActivity activity, String password, String screenName) {
      if (!ZmStringUtils.isEmptyOrNull(password)) {
         if (!ZmStringUtils.isEmptyOrNull(screenName)) {
            KeyValueStore.saveStringValue("screen_name", screenName);
         }

         ConfMgr.getInstance().onUserInputPassword(password, screenName, false);
      } else {
         KeyValueStore.saveStringValue("screen_name", screenName);
         ConfMgr.getInstance().onUserConfirmToJoin(true, screenName);
         if (activity.getRetainedFragment().isConfReady() && !ConfMgr.getInstance().isCallingOut()) {
            activity.switchViewTo(ZMConfEnumViewMode.CONF_VIEW);
         }
      }

   }

   /**
    * Defaults to true when the context or meeting item is missing. Otherwise VoIP needs the
    * meeting not to turn it off and device audio not to be disabled by policy.
    */
   public static boolean isVoIPEnabled2() {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      if (confContext != null) {
         MeetingInfoProto meetingItem = confContext.getMeetingItem();
         if (meetingItem != null) {
            ZMLog.d("ZmMeetingUtilsAudio", "isVoIPEnabled() meetingItem.getVoipOff()==" + meetingItem.getVoipOff() + " ZMPolicyUIHelper.isDisableDeviceAudio()==" + ZMPolicyUIHelper.isDisableDeviceAudio());
            return !meetingItem.getVoipOff() && !ZMPolicyUIHelper.isDisableDeviceAudio();
         }
      } else {
         ZMLog.d("ZmMeetingUtils", "isVoIPEnabled() confContext==null");
      }

      return true;
   }

   /**
    * Defaults to true without a context. Otherwise dial-in needs telephony support and call-in
    * support.
    */
   public static boolean isDialInEnabled() {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      if (confContext == null) {
         ZMLog.d("ZmMeetingUtils", "isDialInEnabled() confContext==null");
         return true;
      } else if (confContext.notSupportTelephony()) {
         return false;
      } else {
         return confContext.isSupportCallIn();
      }
   }

   /**
    * Defaults to true without a context. Telephony turned off, the no_dial_out_to_phone parameter
    * or missing telephony support each disable it. Otherwise call-me is on when call-out is
    * supported, or when a user phone entry exists and the meeting flags the PSTN number as not
    * matching call-out. View-only meetings also need attendee toll-free call-out.
    */
   public static boolean isCallMeEnabled2() {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      if (confContext == null) {
         ZMLog.d("ZmMeetingUtils", "isCallMeEnabled() confContext==null");
         return true;
      } else {
         MeetingInfoProto meetingItem = confContext.getMeetingItem();
         if (meetingItem != null && meetingItem.getTelephonyOff()) {
            ZMLog.d("ZmMeetingUtils", "isCallMeEnabled() getTelephonyOff");
            return false;
         } else if (confContext.getAppContextParams().getBoolean("no_dial_out_to_phone", false)) {
            ZMLog.d("ZmMeetingUtils", "isCallMeEnabled() ConfParams.CONF_PARAM_NO_DIAL_OUT");
            return false;
         } else if (confContext.notSupportTelephony()) {
            return false;
         } else {
            boolean supportCallOut = meetingItem != null && meetingItem.getSupportCallOutType() != 0;
            boolean phoneNotMatch = getUserPhoneInfo() != null && isPstnPhoneNumberNotMatchCallout();
            if (ConfMgr.getInstance().isViewOnlyMeeting()) {
               return (supportCallOut || phoneNotMatch) && confContext.isAttendeeTollFreeCallOutEnabled();
            } else {
               return supportCallOut || phoneNotMatch;
            }
         }
      }
   }

   /**
    * True only when VoIP, dial-in and call-me are all off. Each of those defaults to true without
    * a context, so a missing context gives false.
    */
   public static boolean isNoAudioOptionAvailable() {
      return !isVoIPEnabled2() && !isDialInEnabled() && !isCallMeEnabled2();
   }

   /**
    * Each PSTN getter here reads one meeting-item flag and returns false when the context or item
    * is missing. isPstnOnlyUseOwnPhoneNumber needs both this flag and the own-number flag.
    */
   private static boolean isPstnOnlyUseTelephone() {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      if (confContext != null) {
         MeetingInfoProto meetingItem = confContext.getMeetingItem();
         if (meetingItem != null) {
            ZMLog.d("ZmMeetingUtilsAudio", "isPSTNOnlyUseTelephone()==" + meetingItem.getPstnOnlyUseTelephone());
            return meetingItem.getPstnOnlyUseTelephone();
         }
      }

      return false;
   }

   private static boolean isPstnUseOwnPhoneNumber() {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      if (confContext != null) {
         MeetingInfoProto meetingItem = confContext.getMeetingItem();
         if (meetingItem != null) {
            ZMLog.d("ZmMeetingUtilsAudio", "isPSTNUseOwnPhoneNumber()==" + meetingItem.getPstnUseOwnPhoneNumber());
            return meetingItem.getPstnUseOwnPhoneNumber();
         }
      }

      return false;
   }

   private static boolean isPstnPhoneNumberNotMatchCallout() {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      if (confContext != null) {
         MeetingInfoProto meetingItem = confContext.getMeetingItem();
         if (meetingItem != null) {
            ZMLog.d("ZmMeetingUtilsAudio", "isPSTNPhoneNumberNotMatchCallout()==" + meetingItem.getPstnPhoneNumberNotMatchCallout());
            return meetingItem.getPstnPhoneNumberNotMatchCallout();
         }
      }

      return false;
   }

   public static boolean isPstnOnlyUseOwnPhoneNumber() {
      return isPstnOnlyUseTelephone() && isPstnUseOwnPhoneNumber();
   }

   /**
    * Needs a stored user phone entry before the meeting's not-match flag is consulted.
    */
   public static boolean hasUserPhoneNotMatchCallout() {
      return getUserPhoneInfo() == null ? false : isPstnPhoneNumberNotMatchCallout();
   }

   public static boolean isPstnHideInviteByPhone() {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      if (confContext != null) {
         MeetingInfoProto meetingItem = confContext.getMeetingItem();
         if (meetingItem != null) {
            ZMLog.d("ZmMeetingUtilsAudio", "isPSTNHideInviteByPhone()==" + meetingItem.getPstnHideInviteByPhone());
            return meetingItem.getPstnHideInviteByPhone();
         }
      }

      return false;
   }

   /**
    * Returns only the first entry of the phone list, or null when the context, list or entries are
    * missing or empty.
    */
   public static UserPhoneInfo getUserPhoneInfo() {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      if (confContext != null) {
         UserPhoneInfoList phoneInfoList = confContext.getUserPhoneInfos();
         if (phoneInfoList == null) {
            ZMLog.d("ZmMeetingUtilsAudio", "isPSTNgetUserPhoneInfo()== null");
            return null;
         }

         List<UserPhoneInfo> phoneInfos = phoneInfoList.getUserPhoneInfosList();
         if (phoneInfos != null && phoneInfos.size() != 0) {
            ZMLog.d("ZmMeetingUtilsAudio", "getUserPhoneInfo==" + phoneInfos.size() + " " + phoneInfos.get(0).getCountryCode() + " " + phoneInfos.get(0).getCountryId() + " " + phoneInfos.get(0).getPhoneNumber());
            return phoneInfos.get(0);
         }
      }

      return null;
   }

   /**
    * Needs a connected conference with a user, an audio status and a context. A user with audio
    * (type not 2) always sees the options. A user without audio sees them if VoIP, call-me or
    * dial-in is enabled.
    */
   public static boolean canShowAudioOptions() {
      if (!ConfMgr.getInstance().isConfConnected()) {
         return false;
      } else {
         CmmUser myself = ConfMgr.getInstance().getMyself();
         if (myself == null) {
            return false;
         } else {
            CmmAudioStatus audioStatus = myself.getAudioStatusObj();
            if (audioStatus == null) {
               return false;
            } else if (ConfMgr.getInstance().getConfContext() == null) {
               return false;
            } else {
               return 2L != audioStatus.getAudiotype() || isVoIPEnabled2() || isCallMeEnabled2() || isDialInEnabled();
            }
         }
      }
   }

   public static boolean isInVideoCompanionMode() {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      return confContext != null && confContext.isInVideoCompanionMode();
   }

   /**
    * Matches when the stored reason equals reason or shares any bit with it. Example: stored 6 and
    * reason 2 give 2 & 6 = 2, so true, while reason 1 gives false. A query for 0 is true only when
    * the stored reason is also 0.
    */
   public static boolean isVideoSendDisabled(int reason) {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      if (confContext == null) {
         return false;
      } else {
         int disableReason = confContext.getDisableSendVideoReason();
         return disableReason == reason || (reason & disableReason) > 0;
      }
   }

   /**
    * Any nonzero receive-disable reason counts as disabled.
    */
   public static boolean isVideoRecvDisabled() {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      if (confContext == null) {
         return false;
      } else {
         int disableReason = confContext.getDisableRecvVideoReason();
         return disableReason != 0;
      }
   }

   public static boolean isInterpretationActive(InterpretationMgr interpretationMgr) {
      return interpretationMgr != null && interpretationMgr.isInterpretationEnabled() && interpretationMgr.isInterpretationStarted();
   }

   /**
    * True only for an interpreter while interpretation is both enabled and started.
    */
   public static boolean isInterpreterActive(InterpretationMgr interpretationMgr) {
      if (interpretationMgr == null) {
         return false;
      } else if (!isInterpretationActive(interpretationMgr)) {
         return false;
      } else {
         return interpretationMgr.isInterpreter();
      }
   }

   /**
    * A listener is a non-interpreter in enabled, started interpretation who uses computer audio
    * only, as isComputerAudioOnly reports.
    */
   public static boolean isListeningToInterpretation(InterpretationMgr interpretationMgr) {
      return interpretationMgr != null && interpretationMgr.isInterpretationEnabled() && interpretationMgr.isInterpretationStarted() && !interpretationMgr.isInterpreter() && isComputerAudioOnly();
   }

   /**
    * False while a call-out is in progress, even if the current audio type is 0.
    */
   public static boolean isComputerAudioOnly() {
      if (ConfMgr.getInstance().isCallingOut()) {
         return false;
      } else {
         CmmUser myself = ConfMgr.getInstance().getMyself();
         if (myself == null) {
            return false;
         } else {
            CmmAudioStatus audioStatus = myself.getAudioStatusObj();
            if (audioStatus == null) {
               return false;
            } else {
               return 0L == audioStatus.getAudiotype();
            }
         }
      }
   }

   /**
    * Sets the mute-by-self flag, then stops audio. If stopAudio fails, the flag is set back from
    * getOldMuteMyselfFlag on the option read before. audioMgr must be non-null, and nothing
    * happens without a context.
    */
   public static void muteMyself(AudioSessionMgr audioMgr) {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      if (confContext != null) {
         long confOption = confContext.getConfOption();
         audioMgr.setMutebySelfFlag(true);
         if (!audioMgr.stopAudio()) {
            audioMgr.setMutebySelfFlag(confContext.getOldMuteMyselfFlag(confOption));
         }
      }

   }

   /**
    * Needs platform support for screen sharing and a conference context that does not disable
    * desktop sharing. The flag is logged at error level.
    */
   public static boolean canShareDesktop(Context context) {
      if (!ZmIntentUtils.isSupportShareScreen(context)) {
         return false;
      } else {
         CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
         if (confContext == null) {
            return false;
         } else {
            ZMLog.e("ZmMeetingUtils", "confContext.isShareDesktopDisabled() = " + confContext.isShareDesktopDisabled());
            return !confContext.isShareDesktopDisabled();
         }
      }
   }

   /**
    * With no data network, shows a network-disconnected alert through the fragment's manager and
    * returns false.
    */
   public static boolean checkNetworkForFragment(Fragment fragment) {
      if (!ZmNetworkUtils.hasDataNetwork(VideoBoxApplication.getInstance())) {
         AlertDialogFragment.newInstance(R.string.zm_alert_network_disconnected).show(fragment.getFragmentManager(), AlertDialogFragment.class.getName());
         return false;
      } else {
         return true;
      }
   }

   /**
    * Puts the item into exactly one list in groups, keyed by a StatusPListItem name and created on
    * first use. The checks run in this order: shown as host, sharing pure computer audio,
    * interpreter, shown as co-host, hand raised, myself, unmuted audio (type not 2 and not muted),
    * and finally Others. user must be non-null.
    */
   public static void classifyParticipant(PListItem item, CmmUser user, ConfUI confUI, HashMap<String, List<PListItem>> groups, CmmConfStatus confStatus) {
      List<PListItem> group;
      if (confUI.isDisplayAsHost(item.userId)) {
         group = groups.get(StatusPListItem.Host.name());
         if (group == null) {
            group = new ArrayList<>();
            groups.put(StatusPListItem.Host.name(), group);
         }

         group.add(item);
      } else if (user.isSharingPureComputerAudio()) {
         group = groups.get(StatusPListItem.ComputerAudio.name());
         if (group == null) {
            group = new ArrayList<>();
            groups.put(StatusPListItem.ComputerAudio.name(), group);
         }

         group.add(item);
      } else if (user.isInterpreter()) {
         group = groups.get(StatusPListItem.Interpreter.name());
         if (group == null) {
            group = new ArrayList<>();
            groups.put(StatusPListItem.Interpreter.name(), group);
         }

         group.add(item);
      } else if (confUI.isDisplayAsCohost(item.userId)) {
         group = groups.get(StatusPListItem.Cohost.name());
         if (group == null) {
            group = new ArrayList<>();
            groups.put(StatusPListItem.Cohost.name(), group);
         }

         group.add(item);
      } else if (user.getRaiseHandState()) {
         group = groups.get(StatusPListItem.RaisedHands.name());
         if (group == null) {
            group = new ArrayList<>();
            groups.put(StatusPListItem.RaisedHands.name(), group);
         }

         group.add(item);
      } else if (confStatus != null && confStatus.isMyself(item.userId)) {
         group = groups.get(StatusPListItem.MySelf.name());
         if (group == null) {
            group = new ArrayList<>();
            groups.put(StatusPListItem.MySelf.name(), group);
         }

         group.add(item);
      } else {
         CmmAudioStatus audioStatus = user.getAudioStatusObj();
         if (audioStatus != null && audioStatus.getAudiotype() != 2L && !audioStatus.getIsMuted()) {
            group = groups.get(StatusPListItem.UnmuteAudio.name());
            if (group == null) {
               group = new ArrayList<>();
               groups.put(StatusPListItem.UnmuteAudio.name(), group);
            }

            group.add(item);
         } else {
            group = groups.get(StatusPListItem.Others.name());
            if (group == null) {
               group = new ArrayList<>();
               groups.put(StatusPListItem.Others.name(), group);
            }

            group.add(item);
         }
      }

   }

   /**
    * Uses the item's cached user and falls back to a lookup by id. A user that is still missing
    * gets a status below anyway.
    */
   public static int getParticipantStatus(PListItem item) {
      CmmUser user = item.user;
      if (user == null) {
         user = ConfMgr.getInstance().getUserById(item.userId);
      }

      return getParticipantStatusItem(item, user);
   }

   /**
    * Returns a StatusPListItem ordinal using its own order, which differs from
    * classifyParticipant: myself, host, computer audio, raised hand, co-host, interpreter, unmuted
    * audio, then Others. A null user after the first two checks gives Others.
    */
   public static int getParticipantStatusItem(PListItem item, CmmUser user) {
      ConfUI confUI = ConfUI.getInstance();
      CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
      int status;
      if (confStatus != null && confStatus.isMyself(item.userId)) {
         status = StatusPListItem.MySelf.ordinal();
      } else if (confUI.isDisplayAsHost(item.userId)) {
         status = StatusPListItem.Host.ordinal();
      } else if (user != null) {
         if (user.isSharingPureComputerAudio()) {
            status = StatusPListItem.ComputerAudio.ordinal();
         } else if (user.getRaiseHandState()) {
            status = StatusPListItem.RaisedHands.ordinal();
         } else if (confUI.isDisplayAsCohost(item.userId)) {
            status = StatusPListItem.Cohost.ordinal();
         } else if (user.isInterpreter()) {
            status = StatusPListItem.Interpreter.ordinal();
         } else {
            CmmAudioStatus audioStatus = user.getAudioStatusObj();
            if (audioStatus != null && audioStatus.getAudiotype() != 2L && !audioStatus.getIsMuted()) {
               status = StatusPListItem.UnmuteAudio.ordinal();
            } else {
               status = StatusPListItem.Others.ordinal();
            }
         }
      } else {
         status = StatusPListItem.Others.ordinal();
      }

      return status;
   }

   /**
    * Walks groups in StatusPListItem declaration order and fills firstPage up to
    * ConfConstants.PLIST_FIRST_PAGE_COUNT. firstPage is measured as passed in, so items already in
    * it use up room. Once a group does not fit, it is split at the remaining room, and every later
    * group goes to remaining.
    */
   public static void distributeParticipants(HashMap<String, List<PListItem>> groups, List<PListItem> firstPage, List<PListItem> remaining) {
      StatusPListItem[] statusItems = StatusPListItem.values();
      boolean overflow = false;
      int itemCount = statusItems.length;

      for(int index = 0; index < itemCount; ++index) {
         String groupName = statusItems[index].name();
         List<PListItem> group = groups.get(groupName);
         if (group != null && !group.isEmpty()) {
            if (overflow) {
               remaining.addAll(group);
            } else {
               // Example: with 3 slots left and a group of 5, overflow turns on and room is 3, so
               // items 0 to 2 go to firstPage and items 3 to 4 go to remaining. If a group fills
               // the page exactly, overflow stays off; the next non-empty group then gets room 0,
               // so all of it goes to remaining.
               if (group.size() + firstPage.size() > ConfConstants.PLIST_FIRST_PAGE_COUNT) {
                  overflow = true;
               } else {
                  overflow = false;
               }

               if (overflow) {
                  int room = ConfConstants.PLIST_FIRST_PAGE_COUNT - firstPage.size();
                  if (room > 0) {
                     firstPage.addAll(group.subList(0, room));
                  }

                  if (room < group.size()) {
                     remaining.addAll(group.subList(room, group.size()));
                  }
               } else {
                  firstPage.addAll(group);
               }
            }
         }
      }

   }

   /**
    * confParams is read only when the context exists and screen sharing is not disabled, and it
    * must be non-null then.
    */
   public static boolean isShareButtonEnabled(ConfParams confParams) {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      if (confContext == null) {
         return false;
      } else if (confContext.isScreenShareDisabled()) {
         return false;
      } else {
         return !confParams.isShareButtonDisabled();
      }
   }

   /**
    * True only when the active video item is a share item with annotation started. A null manager
    * or any other item type gives false.
    */
   public static boolean isVideoAnnotationActive(AbsVideoSceneMgr sceneMgr) {
      if (sceneMgr == null) {
         return false;
      } else {
         VideoItem videoItem = sceneMgr.getActiveVideoItem();
         if (!(videoItem instanceof ShareVideoItem)) {
            return false;
         } else {
            return ((ShareVideoItem)videoItem).isAnnotationStarted();
         }
      }
   }

   /**
    * Requires share status 3 and a current user, then asks the share manager whether that user's
    * node id holds the remote-control privilege.
    */
   public static boolean hasRemoteControl() {
      ShareSessionMgr shareMgr = ConfMgr.getInstance().getShareObj();
      if (shareMgr == null) {
         return false;
      } else if (shareMgr.getShareStatus() != 3) {
         return false;
      } else {
         ConfMgr confMgr = ConfMgr.getInstance();
         if (confMgr.getMyself() == null) {
            return false;
         } else {
            return shareMgr.hasRemoteControlPrivilegeWithUserId(confMgr.getMyself().getNodeId());
         }
      }
   }

   /**
    * Brings the conference activity class from getConfActivityClass to the front with
    * REORDER_TO_FRONT. NEW_TASK is added when the context is not an Activity, which Android
    * requires for starting an activity from such a context. Each call is tracked.
    */
   public static void returnToConf(Context context) {
      ZMLog.i("ZmMeetingUtils", "returnToConf, context=%s", context.toString());
      Intent intent = new Intent(context, getConfActivityClass(context));
      intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
      if (!(context instanceof Activity)) {
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }

      intent.setAction(ZMConfIntentParam.ACTION_RETURN_TO_CONF);
      ExternalIntentLauncher.startActivity(context, intent);
      MeetingTrackHelper.trackMeetingAction();
   }

   /**
    * Same steps as returnToConf with the participant-list action, but without the NEW_TASK flag.
    */
   public static void returnToPList(Context context) {
      ZMLog.i("ZmMeetingUtils", "returnToPList, context=%s", context.toString());
      Intent intent = new Intent(context, getConfActivityClass(context));
      intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
      intent.setAction(ZMConfIntentParam.ACTION_RETURN_TO_PLIST);
      ExternalIntentLauncher.startActivity(context, intent);
      MeetingTrackHelper.trackMeetingAction();
   }

   /**
    * Like returnToConf, with the share action and urlAction passed as an extra.
    */
   public static void returnToConfShare(Context context, String urlAction) {
      ZMLog.i("ZmMeetingUtils", "returnToConf, context=%s", context.toString());
      Intent intent = new Intent(context, getConfActivityClass(context));
      intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
      if (!(context instanceof Activity)) {
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }

      intent.setAction(ZMConfIntentParam.ACTION_RETURN_TO_CONF_SHARE);
      intent.putExtra("urlAction", urlAction);
      ExternalIntentLauncher.startActivity(context, intent);
      MeetingTrackHelper.trackMeetingAction();
   }

   public static void openIntegration(Context context) {
      Intent intent = new Intent(context, IntegrationActivity.class);
      intent.setAction(IntegrationActivity.ACTION_INTEGRATION);
      ExternalIntentLauncher.startActivity(context, intent);
   }

   /**
    * The class name comes from a string resource. If loading it fails, the error is logged and
    * ConfActivityNormal is used, so the result is never null.
    */
   public static Class<?> getConfActivityClass(Context context) {
      ConfTracer.trace("getConfActivityImplClass");
      String className = context.getString(R.string.zm_config_conf_activity);
      Class<?> activityClass = null;

      try {
         activityClass = Class.forName(className);
      } catch (Exception e) {
         ZMLog.e("ZmMeetingUtils", e, (String)null);
      }

      return activityClass == null ? ConfActivityNormal.class : activityClass;
   }

   /**
    * Works as a toggle. A raised hand is lowered with user command 37, and the change is announced
    * when the command succeeds. Otherwise raiseHand is tried, and RaiseHandPromptDialog is shown
    * when the call-in check blocks it. A null activity with no raised hand does nothing.
    */
   public static void lowerHand(ZMActivity activity, View view) {
      CmmUser myself = ConfMgr.getInstance().getMyself();
      if (myself == null) {
         return;
      }

      if (myself.getRaiseHandState()) {
         if (ConfMgr.getInstance().handleUserCmd(37, myself.getNodeId()) && view != null && ZmAccessibilityUtils.isSpokenFeedbackEnabled(activity)) {
            ZmAccessibilityUtils.announceForAccessibilityCompat(view, R.string.zm_description_msg_myself_already_lower_hand_17843);
         }
      } else if (activity != null) {
         if (!raiseHand(activity, view)) {
            RaiseHandPromptDialog.showDialog(activity, myself.getNodeId());
         }
      }

   }

   /**
    * True only when the user is in the breakout controller and is also either in a breakout
    * meeting or at control status 2. Example: in a breakout meeting but not the controller gives
    * false.
    */
   public static boolean isBOControllerMeeting() {
      if (!BOUtil.isInBOMeeting() && (!BOUtil.isInBOController() || BOUtil.getBOControlStatus() != 2)) {
         return false;
      } else {
         return BOUtil.isInBOController();
      }
   }

   public static boolean isExperimentalFeatureOn() {
      return false;
   }

   /**
    * When the topic is empty, falls back to a resource template filled with the current user's
    * screen name. Without a user it returns an empty string.
    */
   public static String getMeetingTopic2() {
      String topic = ConfMgr.getInstance().getMeetingTopic();
      if (!ZmStringUtils.isEmptyOrNull(topic)) {
         return topic;
      } else {
         CmmUser myself = ConfMgr.getInstance().getMyself();
         if (myself == null) {
            return "";
         } else {
            VideoBoxApplication app = VideoBoxApplication.getNonNullInstance();
            String screenName = myself.getScreenName();
            return ZmStringUtils.safeString(String.format(app.getString(R.string.zm_mi_meeting_topic_name_105983), screenName));
         }
      }
   }

   /**
    * Returns an empty string without a context or meeting item; otherwise the formatted meeting
    * number.
    */
   public static String getMeetingNumberText() {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      if (confContext == null) {
         return "";
      } else {
         MeetingInfoProto meetingItem = confContext.getMeetingItem();
         return meetingItem == null ? "" : ZmStringUtils.safeString(ZmStringUtils.formatConfNumber(meetingItem.getMeetingNumber()));
      }
   }

   /**
    * Returns an empty string inside a breakout meeting, and also when the context is missing.
    */
   public static String getRawPassword() {
      if (BOUtil.isInBOMeeting()) {
         return "";
      } else {
         CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
         return confContext == null ? "" : ZmStringUtils.safeString(confContext.getRawMeetingPassword());
      }
   }

   public static String getJoinUrl() {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      if (confContext == null) {
         return "";
      } else {
         MeetingInfoProto meetingItem = confContext.getMeetingItem();
         return meetingItem == null ? "" : ZmStringUtils.safeString(meetingItem.getJoinMeetingUrlForInvite());
      }
   }

   /**
    * Returns an empty string without a user; otherwise the numeric attendee id as text.
    */
   public static String getAttendeeId() {
      CmmUser myself = ConfMgr.getInstance().getMyself();
      return myself == null ? "" : String.valueOf(myself.getAttendeeID());
   }

   /**
    * Does nothing unless copyInviteLink succeeds. With useToast, a long toast is shown at once.
    * Otherwise a 4000 ms top tip is handed to the activity's event task manager through pushLater
    * under copyInviteLinkAndShowTip, and it is read aloud when spoken feedback is on.
    */
   public static void showCopyInviteTip(final ZMActivity activity, final boolean showOnTop, boolean useToast) {
      if (activity != null) {
         if (InviteLinkCopier.copyInviteLink(activity)) {
            final String message = activity.getString(R.string.zm_lbl_turn_on_auto_copy_invite_link_topic_155922);
            if (useToast) {
               Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            } else {
               activity.getNonNullEventTaskManagerOrThrowException().pushLater("copyInviteLinkAndShowTip", new EventAction("copyInviteLinkAndShowTip") {
                  @Override
                  public void run(IUIElement element) {
                     ZMLog.i("ZmMeetingUtils", "copyInviteLinkAndShowTip");
                     if (activity != null) {
                        ConfTopTip.show(activity.getSupportFragmentManager(), message, 4000L, showOnTop);
                        if (ZmAccessibilityUtils.isSpokenFeedbackEnabled(activity)) {
                           ZmAccessibilityUtils.announceForAccessibilityCompat(activity.getWindow().getDecorView(), R.string.zm_lbl_turn_on_auto_copy_invite_link_topic_155922);
                        }
                     }

                  }
               });
            }
         }
      }
   }

   /**
    * Hands a 5000 ms top tip to the event task manager under the key showBroadcastingTip, while
    * the EventAction itself carries the name copyInviteLinkAndShowTip. The tip is read aloud when
    * spoken feedback is on.
    */
   public static void showBroadcastingTip(final ZMActivity activity, final boolean showOnTop) {
      if (activity != null) {
         final String message = activity.getString(R.string.zm_msg_tip_webinar_practice_is_live_166972);
         activity.getNonNullEventTaskManagerOrThrowException().pushLater("showBroadcastingTip", new EventAction("copyInviteLinkAndShowTip") {
            @Override
            public void run(IUIElement element) {
               ZMLog.i("ZmMeetingUtils", "showBroadcastingTip");
               if (activity != null) {
                  ConfTopTip.show(activity.getSupportFragmentManager(), message, 5000L, showOnTop);
                  if (ZmAccessibilityUtils.isSpokenFeedbackEnabled(activity)) {
                     ZmAccessibilityUtils.announceForAccessibilityCompat(activity.getWindow().getDecorView(), R.string.zm_msg_tip_webinar_practice_is_live_166972);
                  }
               }

            }
         });
      }
   }

   /**
    * Uses the default title, no ConfParams and a non-clickable title.
    */
   public static void updateMeetingTitle(ZMActivity activity, TextView titleView, boolean onLightBackground) {
      updateMeetingTitleView(activity, titleView, "", (ConfParams)null, false, onLightBackground);
   }

   /**
    * Sets the title text, the encryption and arrow icons, the click handler and the accessibility
    * description together. A breakout meeting shows its breakout name instead of the title.
    * Returns early when the activity, view or conference context is missing.
    */
   public static void updateMeetingTitleView(final ZMActivity activity, TextView titleView, String title, ConfParams confParams, boolean clickable, boolean onLightBackground) {
      if (activity != null) {
         if (titleView != null) {
            CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
            if (confContext == null) {
               return;
            }

            // Disabling the meeting ID text hides the whole title.
            if (confParams != null && confParams.isMeetingIdTextDisabled()) {
               titleView.setVisibility(View.GONE);
               return;
            }

            titleView.setVisibility(View.VISIBLE);
            if (!BOUtil.isInBOMeeting()) {
               if (!ZmStringUtils.isEmptyOrNull(title)) {
                  titleView.setText(title);
               } else {
                  titleView.setText(R.string.zm_meeting_title);
               }
            } else {
               titleView.setText(BOUtil.getMyBOMeetingName(2));
            }

            // The content description joins the title, the meeting-info labels when the title is
            // clickable, and the encryption label, separated by commas.
            StringBuilder description = new StringBuilder();
            description.append(titleView.getText());
            description.append(", ");
            if (clickable) {
               description.append(activity.getString(R.string.zm_lbl_meeting_info));
               description.append(", ");
               description.append(activity.getString(R.string.zm_sip_sms_session_member_item_detail_desc_137657));
               description.append(", ");
            }

            int dropDownRes;
            int ecbRes;
            int gcmRes;
            if (!onLightBackground) {
               dropDownRes = R.drawable.ic_drop_down_on_dark;
               ecbRes = R.drawable.ic_encryption_ecb_on_dark;
               gcmRes = R.drawable.ic_encryption_gcm_on_dark;
            } else {
               dropDownRes = R.drawable.ic_drop_down;
               ecbRes = R.drawable.ic_encryption_ecb;
               gcmRes = R.drawable.ic_encryption_gcm;
            }

            // Below Android N the theme-specific encryption icons are replaced with fixed ones, so
            // there onLightBackground affects only the arrow.
            if (!ZmOsUtils.isAtLeastN()) {
               ecbRes = R.drawable.icon_ecb;
               gcmRes = R.drawable.icon_gcm;
            }

            int arrowRes = dropDownRes;
            if (!clickable) {
               arrowRes = R.drawable.zm_transparent;
            }

            Drawable arrowDrawable = activity.getDrawable(arrowRes);
            if (arrowDrawable != null) {
               // Drawables passed to setCompoundDrawables need bounds set beforehand, so each one
               // is sized to its minimum width and height.
               arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
            }

            // Algorithm 1 shows the ECB icon and label, and 2 shows the GCM ones. Any other value
            // shows a transparent icon and adds no label.
            int encryptionAlg = confContext.getConfEncryptionAlg();
            Drawable encryptionDrawable;
            if (encryptionAlg == 1) {
               encryptionDrawable = activity.getDrawable(ecbRes);
               description.append(activity.getString(R.string.zm_lbl_encryption_ecb_155209));
            } else if (encryptionAlg == 2) {
               encryptionDrawable = activity.getDrawable(gcmRes);
               description.append(activity.getString(R.string.zm_lbl_encryption_gcm_155209));
            } else {
               encryptionDrawable = activity.getDrawable(R.drawable.zm_transparent);
            }

            if (encryptionDrawable != null) {
               encryptionDrawable.setBounds(0, 0, encryptionDrawable.getMinimumWidth(), encryptionDrawable.getMinimumHeight());
            }

            titleView.setCompoundDrawables(encryptionDrawable, (Drawable)null, arrowDrawable, (Drawable)null);
            titleView.setCompoundDrawablePadding(ZmUIUtils.dip2px(activity, 10.0F));
            if (clickable) {
               titleView.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                     MeetingInfoSheet.show(activity.getSupportFragmentManager());
                  }
               });
            }

            titleView.setContentDescription(description.toString());
         }
      }
   }

   /**
    * Announces only when the view, the country code and its context are present and spoken
    * feedback is enabled.
    */
   public static void announceCountryCode(View view, String countryCode) {
      if (view != null) {
         if (countryCode != null) {
            Context context = view.getContext();
            if (context == null) {
               return;
            }

            if (!ZmAccessibilityUtils.isSpokenFeedbackEnabled(context)) {
               return;
            }

            ZmAccessibilityUtils.announceForAccessibilityCompat(view, context.getString(R.string.zm_accessibility_region_country_code_selected_46328, countryCode));
         }
      }
   }

   /**
    * The chat target is the bundle's sender when in a webinar or when receiver is nonzero;
    * otherwise it stays 0, as it does for a missing bundle. On small screens the activity is cast
    * to ZMActivity and started with request code 1002.
    */
   public static void openChatFromBundle(Activity activity, Bundle args, FragmentManager fragmentManager) {
      if (!KeyValueStore.readBooleanValue("sdk_no_chat", false)) {
         if (activity != null) {
            boolean webinar;
            if (ConfMgr.getInstance().isConfConnected()) {
               CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
               webinar = confContext != null && confContext.isWebinar();
            } else {
               webinar = false;
            }

            long userId = 0L;
            if (args != null) {
               long sender = args.getLong("sender");
               long receiver = args.getLong("receiver");
               if (webinar || receiver != 0L) {
                  userId = sender;
               }
            }

            if (UIModeUtils.isLargeMode(activity)) {
               ConfChatFragment.showAsDialog(fragmentManager, userId);
            } else {
               ConfChatFragment.showAsActivity((ZMActivity)activity, 1002, userId);
            }

         }
      }
   }

   /**
    * defaultUrl is used only when there is no context. With a context, the context builds the URL
    * using the passcode label resource.
    */
   public static String getJoinUrlForCopy(String defaultUrl) {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      if (confContext != null) {
         VideoBoxApplication app = VideoBoxApplication.getNonNullInstance();
         return confContext.getJoinMeetingUrlForInviteCopy(app.getString(R.string.zm_lbl_passcode_171920));
      } else {
         return defaultUrl;
      }
   }

   /**
    * Without a context the code is neither saved nor logged.
    */
   public static void saveCountryCode(String countryCode) {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      if (confContext == null) {
         return;
      }

      ZMLog.i("ZmMeetingUtils", "saveCountryCodeToLocal: country: " + countryCode);
      confContext.saveCountryCodeToLocal(countryCode);
   }

   /**
    * Returns whatever the context stored, possibly null. Only a missing context gives an empty
    * string.
    */
   public static String getSavedCountryCode() {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      if (confContext == null) {
         return "";
      } else {
         String savedCountryCode = confContext.getSavedCountryCode();
         ZMLog.i("ZmMeetingUtils", "getSavedCountryCode: savedCountryId: " + savedCountryCode);
         return savedCountryCode;
      }
   }

   /**
    * True only in a webinar where the current user is host or co-host, the practice-session
    * feature is on, and the status reports a practice session.
    */
   public static boolean isPracticeSessionActive() {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      if (confContext == null) {
         return false;
      } else if (!confContext.isWebinar()) {
         return false;
      } else {
         CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
         if (confStatus == null) {
            return false;
         } else {
            CmmUser myself = ConfMgr.getInstance().getMyself();
            return myself != null && (myself.isHost() || myself.isCoHost()) && confContext.isPracticeSessionFeatureOn() && confStatus.isInPracticeSession();
         }
      }
   }

   /**
    * Needs annotation not turned off for the meeting, the share view showing, and a share manager
    * whose sender with id 0 supports annotation.
    */
   public static boolean isAnnotationEnabled() {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      if (confContext == null) {
         return false;
      } else {
         ShareSessionMgr shareMgr = ConfMgr.getInstance().getShareObj();
         return shareMgr != null && !confContext.isAnnoationOff() && ShareViewHelper.isShareViewShowing() && shareMgr.senderSupportAnnotation(0L);
      }
   }

   /**
    * A host may remove anyone. A co-host may remove anyone who is neither host nor co-host. A
    * master-conference host may remove anyone. A breakout moderator may remove anyone who is
    * neither a moderator nor a master-conference host. Both users must be non-null.
    */
   public static boolean canRemoveUser(CmmUser operator, CmmUser target) {
      if (operator.isHost()) {
         return true;
      } else if (operator.isCoHost() && !target.isHostCoHost()) {
         return true;
      } else {
         CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
         if (confStatus == null) {
            return false;
         } else if (confStatus.isMasterConfHost(operator.getNodeId())) {
            return true;
         } else {
            return operator.isBOModerator() && !target.isBOModerator() && !confStatus.isMasterConfHost(target.getNodeId());
         }
      }
   }

   /**
    * Translates a leave reason into the code sent to notifyConfLeaveReason. Examples: 1 gives 14,
    * 9 gives 13, and 23 gives 29. Reasons 2, 4, 7, 10, 17 and 18, and any unlisted value, give 34.
    */
   public static int mapLeaveReason(int reason) {
      int mapped;
      switch(reason) {
      case 1:
         mapped = 14;
         break;
      case 2:
      case 4:
      case 7:
      case 10:
         mapped = 34;
         break;
      case 3:
         mapped = 15;
         break;
      case 5:
         mapped = 22;
         break;
      case 6:
         mapped = 17;
         break;
      case 8:
         mapped = 18;
         break;
      case 9:
         mapped = 13;
         break;
      case 11:
         mapped = 16;
         break;
      case 12:
         mapped = 23;
         break;
      case 13:
         mapped = 20;
         break;
      case 14:
         mapped = 21;
         break;
      case 15:
         mapped = 7;
         break;
      case 16:
         mapped = 31;
         break;
      case 17:
      case 18:
      default:
         mapped = 34;
         break;
      case 19:
         mapped = 24;
         break;
      case 20:
         mapped = 25;
         break;
      case 21:
         mapped = 26;
         break;
      case 22:
         mapped = 27;
         break;
      case 23:
         mapped = 29;
      }

      return mapped;
   }

   /**
    * Snaps a rotation to a quarter turn within a window. Values below 10 or above 350 give 0, 81
    * to 99 give 90, 171 to 189 give 180, 261 to 279 give 270, and anything else gives -1.
    * Examples: 355 gives 0, 95 gives 90, 45 gives -1, and a negative value such as -5 also gives
    * 0.
    */
   public static int mapRotationToDegrees(int rotation) {
      if (rotation <= 350 && rotation >= 10) {
         if (rotation > 80 && rotation < 100) {
            return 90;
         } else if (rotation > 170 && rotation < 190) {
            return 180;
         } else {
            return rotation > 260 && rotation < 280 ? 270 : -1;
         }
      } else {
         return 0;
      }
   }
}
