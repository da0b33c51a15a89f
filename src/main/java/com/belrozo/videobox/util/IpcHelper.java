/*
 * Relays events and queries between the PT side and the conference side by handing each one to the
 * main thread through a single shared Handler. Fire-and-forget methods capture their arguments in
 * final locals and post a Runnable that calls into ConfMgr's PTUI sinks, PTUI or ConfUI. Query
 * methods wrap the work in a FutureTask, post it, and block the caller on get() until the main
 * thread has run it, returning a fixed fallback when that fails. Some public methods also forward
 * the same event across the process boundary through the IConfService binder, logging rather than
 * propagating any RemoteException. Most public entry points return early while VideoBoxApplication
 * has no instance.
 */
package com.belrozo.videobox.util;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.belrozo.videobox.IConfService;
import com.belrozo.videobox.IPTService;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.common.ipcdata.JMFInfo;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.ConfUI;
import com.belrozo.videobox.confapp.LeaveReasonErrorDesc;
import com.belrozo.videobox.ptapp.ABContactsCache;
import com.belrozo.videobox.ptapp.ABContactsHelper;
import com.belrozo.videobox.ptapp.FavoriteMgr;
import com.belrozo.videobox.ptapp.IMHelper;
import com.belrozo.videobox.ptapp.IncomingCallManager;
import com.belrozo.videobox.ptapp.MeetingHelper;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.PTBuddyHelper;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.PTUserProfile;
import com.belrozo.videobox.ptapp.ZoomContact;
import com.belrozo.videobox.ptapp.mm.BuddyNameUtil;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.sdk.SdkModeChecker;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.json.JSONObject;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.IListener;
import us.zoom.androidlib.util.ListenerList;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.utils.ZmStringUtils;

/**
 * 在主线程上转发PT与会议进程之间的IPC事件
 */
public final class IpcHelper {
	private static final String LOG_TAG = "IPCHelper";

	/**
	 * Created lazily by getInstance and never cleared, so every caller shares one Handler and one
	 * listener field.
	 */
	private static IpcHelper instance;

	/**
	 * A single listener slot notified before the remote conference service and before any
	 * ListenerList passed to presentToRoomStatusUpdate; null means there is no direct listener.
	 */
	public PTUI.IPresentToRoomStatusListener presentToRoomStatusListener;

	/**
	 * Bound to the main looper at construction, so every posted Runnable or FutureTask runs on the
	 * main thread in the order it was posted, whichever thread calls in.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	private IpcHelper() {
	}

	/**
	 * Synchronized so that concurrent first calls cannot create two instances, each with its own
	 * Handler.
	 */
	public static synchronized IpcHelper getInstance() {
		if (instance == null) {
			instance = new IpcHelper();
		}

		return instance;
	}

	/**
	 * 发送OnBOStatusChange ListenerStart包
	 * 
	 */
	public final void sendBoStatusChangeStart(final boolean join, final int joinReason,
			final String boMeetingName) {
		// Without an application instance nothing is logged or posted; the same guard opens most
		// public methods here.
		if (VideoBoxApplication.getInstance() == null) {
			return;
		}
		ZMLog.i(LOG_TAG,
				"sendBOStatusChangeStartSDK join=" + join + " joinReason=" + joinReason
						+ " boMeetingName=" + boMeetingName);
		// In meeting-SDK mode the breakout-room start event is logged but not delivered to the UI
		// sink.
		if (!SdkModeChecker.isMeetingSdk()) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					// Runs on the main thread, so the ConfMgr and PTUI lookups happen at delivery
					// time, not when the event was queued.
					ConfMgr.getInstance().getPTUI()
							.getUISinkItems().sendBOStatusChangeStart(join, joinReason, boMeetingName);
				}
			});
		}
	}

	/**
	 * 发送OnBOStatusChange ListenerComplete包
	 */
	public final void sendBoStatusChangeComplete() {
		// Same two gates as sendBoStatusChangeStart: a missing application skips everything, and
		// meeting-SDK mode skips only the post.
		if (VideoBoxApplication.getInstance() == null) {
			return;
		}
		ZMLog.i(LOG_TAG, "sendBOStatusChangeCompleteSDK");
		if (!SdkModeChecker.isMeetingSdk()) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					ConfMgr.getInstance().getPTUI()
							.getUISinkItems().sendBOStatusChangeComplete();
				}
			});
		}
	}

	/**
	 * Unlike the breakout-room methods, this one is delivered in meeting-SDK mode as well.
	 */
	public final void sendJoinConfConfirmMeetingStatus(final boolean canJoinNow, final boolean hasScreenName) {
		if (VideoBoxApplication.getInstance() == null) {
			return;
		}
		ZMLog.i(LOG_TAG, "sendJoinConfConfirmMeetingStatusSDK canJoinNow=" + canJoinNow + " hasScreenName="
				+ hasScreenName);
		handler.post(new Runnable() {
			@Override
			public void run() {
                ConfMgr.getInstance().getPTUI()
						.getUISinkItems().sendConfirmMeetingStatus(canJoinNow, hasScreenName);
			}
		});
	}

	public final void sendCallOutStatus(final int callStatus) {
		if (VideoBoxApplication.getInstance() == null) {
			return;
		}
		ZMLog.i(LOG_TAG, "sendCallOutStatusSDK");
		handler.post(new Runnable() {
			@Override
			public void run() {
                ConfMgr.getInstance().getPTUI()
						.getUISinkItems().sendCallOutStatus(callStatus);
			}
		});
	}

	/**
	 * The event code, result and active-meeting flag reach notifyRoomSystemCallStatusChanged
	 * unchanged; no value is checked here.
	 */
	public final void sendRoomSystemCallStatus(final int event, final long result, final boolean isActiveMeeting) {
		if (VideoBoxApplication.getInstance() == null) {
			return;
		}
		ZMLog.i(LOG_TAG, "sendRoomSystemCallStatusSDK event=" + event + " result=" + result + " isActiveMeeting="
				+ isActiveMeeting);
		handler.post(new Runnable() {
			@Override
			public void run() {
			    ConfMgr.getInstance().getPTUI()
						.getUISinkItems().notifyRoomSystemCallStatusChanged(event, result, isActiveMeeting);
			}
		});
	}

	public final void onNewIncomingCallCanceled(final long meetingNo) {
		if (VideoBoxApplication.getInstance() == null) {
			return;
		}
		ZMLog.i(LOG_TAG, "onNewIncomingCallCanceledSDK meetingNo=" + meetingNo);
		handler.post(new Runnable() {
			@Override
			public void run() {
			    ConfMgr.getInstance().getPTUI()
						.getUISinkItems().onNewIncomingCallCanceled(meetingNo);
			}
		});
	}

	/**
	 * The login state is read on the calling thread before posting, so the main thread receives a
	 * snapshot taken at call time.
	 */
	public final void dispatchPtLoginResultEventToConfSdk() {
		if (VideoBoxApplication.getInstance() == null) {
			return;
		}
		final String urlAction = PTApp.getInstance().getUrlAction();
		// Stays empty unless the user is web-signed-on and a current profile exists; in that case
		// it takes the profile's user name.
		String email = "";
		if(PTApp.getInstance().isWebSignedOn()) {
			PTUserProfile profile = PTApp.getInstance().getCurrentUserProfile();
			if(profile != null) {
				email = profile.getUserName();
			}
		}

		// Read by a second call, apart from the check above, so the flag sent can differ from the
		// one that decided whether the email was filled in.
		final boolean isWebSignedOn = PTApp.getInstance().isWebSignedOn();
		ZMLog.i(LOG_TAG, "dispacthPtLoginResultEventToConfSDK ");
		final String userName = email;
		handler.post(new Runnable() {
			@Override
			public void run() {
			    ConfMgr.getInstance().notifyPTLoginResult(isWebSignedOn, urlAction, userName);
			}
		});
	}

	/**
	 * Same delivery as the public method, but with values the caller supplies and without the
	 * application guard.
	 */
	private void dispatchPtLoginResultToConfSdk(final boolean isWebSignedOn, final String urlAction, final String email) {
		ZMLog.i(LOG_TAG, "dispacthPtLoginResultEventToConfSDK ");
		handler.post(new Runnable() {
			@Override
			public void run() {
			    ConfMgr.getInstance().notifyPTLoginResult(isWebSignedOn, urlAction, email);
			}
		});
	}

	/**
	 * 发送PT login退出包
	 * 
	 */
	public final void notifyLeaveAndPerform(final int bySDK, final int finish) {
		if (VideoBoxApplication.getInstance() == null) {
			return;
		}
		// The third argument -1 is what a plain leave passes through to
		// notifyLeaveAndPerformAction.
		notifyLeaveAndPerformIfReady(bySDK, finish, -1);
	}

	/**
	 * Only posts; any guard is done by the callers, notifyLeaveAndPerform and
	 * notifyLeaveAndPerformWithResult.
	 */
	private void notifyLeaveAndPerformIfReady(final int bySDK, final int finish, final int with) {
		handler.post(new Runnable() {
			@Override
			public void run() {
                PTUI.getInstance().notifyLeaveAndPerformAction(bySDK, finish, with);
			}
		});
	}

	private void notifyLeaveAndPerformWithResult(int bySDK, int finish, int with) {
		if (VideoBoxApplication.getInstance() == null) {
			return;
		}
		notifyLeaveAndPerformIfReady(bySDK, finish, with);
	}

	/**
	 * Private copy of sendLeaveReasonInfo without the application guard; it builds and posts the
	 * same two JSON strings.
	 */
	private void sendLeaveReasonInfoLocal(final int bySDK, final int finish, final Object oJmfInfo,
			final Object oLeaveReasonInfo) {
		String jmfinfo = null;
		String leaveReason = null;
		try {
			JMFInfo jmf = (JMFInfo) oJmfInfo;
			// One JSONObject is reused, so the leave-reason string holds the three JMF keys as
			// well as the three error keys, while the JMF string holds only the JMF keys.
			JSONObject json = new JSONObject();
			json.put("needReportProblem", jmf.isNeedReportProblem());
			json.put("extra", jmf.getExtra());
			json.put("wlsUrl", jmf.getWlsUrl());
			jmfinfo = json.toString();

			if (oLeaveReasonInfo != null) {
				LeaveReasonErrorDesc reason = (LeaveReasonErrorDesc) oLeaveReasonInfo;
				json.put("errorTitle", reason.getErrorTitle());
				json.put("errorDesc", reason.getErrorDesc());
				json.put("errorDescLink", reason.getErrorDescLink());
				leaveReason = json.toString();
			}
		} catch (Exception e) {
			ZMLog.e(LOG_TAG, e.toString());
		}
		final String jmfInfoJson = jmfinfo;
		final String reason = leaveReason;
		handler.post(new Runnable() {
			@Override
			public void run() {
			    ConfMgr.getInstance().getPTUI()
						.getUISinkItems().sinkLeaveReasonInfo(bySDK, finish, jmfInfoJson, reason);
			}
		});
	}

	/**
	 * 发送PT leave reason包
	 * 
	 */
	public final void sendLeaveReasonInfo(final int bySDK, final int finish, final Object oJmfInfo,
			final Object oLeaveReasonInfo) {
		// Serializes the JMF info and the optional leave reason to JSON on the calling thread,
		// then posts both strings to sinkLeaveReasonInfo together with the two flags.
		if (VideoBoxApplication.getInstance() == null) {
			return;
		}
		String jmfinfo = null;
		String leaveReason = null;
		try {
			JMFInfo jmf = (JMFInfo) oJmfInfo;
			// For example, with a reason present the second string has six keys:
			// needReportProblem, extra, wlsUrl, errorTitle, errorDesc and errorDescLink.
			JSONObject json = new JSONObject();
			json.put("needReportProblem", jmf.isNeedReportProblem());
			json.put("extra", jmf.getExtra());
			json.put("wlsUrl", jmf.getWlsUrl());
			jmfinfo = json.toString();

			// A null leave reason is allowed and leaves the second string null; the sink then gets
			// only the JMF JSON.
			if (oLeaveReasonInfo != null) {
				LeaveReasonErrorDesc reason = (LeaveReasonErrorDesc) oLeaveReasonInfo;
				json.put("errorTitle", reason.getErrorTitle());
				json.put("errorDesc", reason.getErrorDesc());
				json.put("errorDescLink", reason.getErrorDescLink());
				leaveReason = json.toString();
			}

		} catch (Exception e) {
			ZMLog.e(LOG_TAG, e.toString());
		}

		final String jmfInfoJson = jmfinfo;
		final String reason = leaveReason;

		handler.post(new Runnable() {
			@Override
			public void run() {
				ConfMgr.getInstance().getPTUI()
						.getUISinkItems().sinkLeaveReasonInfo(bySDK, finish, jmfInfoJson, reason);
			}
		});
	}

	/**
	 * 向room system 发起呼叫
	 * 
	 */
	public final void callOutRoomSystem(String address, int roomType) {
		// The boolean from the synchronous call is dropped, so callers cannot tell whether the
		// call-out started.
		if (VideoBoxApplication.getInstance() == null)
			return;
		callOutRoomSystemSync(address, roomType);
	}

	/**
	 * Runs the MeetingHelper call on the main thread and blocks the caller until it finishes, then
	 * returns its result.
	 */
	private boolean callOutRoomSystemSync(final String address, final int roomType) {
		@SuppressWarnings("unchecked")
		FutureTask<Boolean> ft = new FutureTask(new Callable<Boolean>() {

			@Override
			public Boolean call() throws Exception {
				MeetingHelper mh = PTApp.getInstance().getMeetingHelper();
				if (mh == null) {
					return false;
				}

				boolean isResult = false;

				// The call-out always passes 2 as its third argument; a missing MeetingHelper
				// yields false without calling.
				isResult = mh.callOutRoomSystem(address, roomType, 2);

				return isResult;
			}
		});

		handler.post(ft);
		try {
			// Interruption or an exception thrown inside call() ends up here; it is logged and the
			// method returns false.
			return ft.get();
		} catch (Exception e) {
			ZMLog.e(LOG_TAG, e, "");
		}
		return false;
	}

	/**
	 * Returns false without an application instance; otherwise it returns what
	 * ConfMgr.notifyPTStartLogin answered on the main thread.
	 */
	public final boolean notifyPtStartLogin(String pw) {
		if (VideoBoxApplication.getInstance() == null) {
			return false;
		}
		return notifyPTLoginSync(pw);
	}

	private boolean notifyPTLoginSync(final String pw) {
		@SuppressWarnings("unchecked")
		FutureTask<Boolean> ft = new FutureTask(new Callable<Boolean>() {

			@Override
			public Boolean call() throws Exception {
				return ConfMgr.getInstance().notifyPTStartLogin(pw);
			}
		});

		handler.post(ft);
		try {
			return ft.get();
		} catch (Exception e) {
			ZMLog.e(LOG_TAG, e, "");
		}
		return false;
	}

	/**
	 * Two steps in order: a blocking local retrieval through ConfUI on the main thread, whose
	 * result is ignored, then a binder call to the conference service if one is bound.
	 */
	public final void tryRetrieveConfMicrophone() {
		if (VideoBoxApplication.getInstance() == null) {
			return;
		}
		retrieveMicrophoneSync();
		ZMLog.i(LOG_TAG, "[tryRetrieveConfMicrophone]");
		// getNonNullInstance is used here because the null case has already returned above.
		IConfService s = VideoBoxApplication.getNonNullInstance().getConfService();
		if (s == null) {
			return;
		}
		try{
			s.retrieveMicrophone();
		}catch(RemoteException e) {
			ZMLog.e(LOG_TAG, e, "[tryRetrieveConfMicrophone] RemoteException");
		}
	}

	/**
	 * Same FutureTask pattern as the other synchronous helpers; false when get() fails.
	 */
	private boolean retrieveMicrophoneSync() {
		@SuppressWarnings("unchecked")
		FutureTask<Boolean> ft = new FutureTask(new Callable<Boolean>() {

			@Override
			public Boolean call() throws Exception {
				return ConfUI.getInstance().tryRetrieveMicrophone();
			}
		});

		handler.post(ft);
		try {
			return ft.get();
		} catch (Exception e) {
			ZMLog.e(LOG_TAG, e, "");
		}
		return false;
	}

	/**
	 * Private SDK-named copies of the public senders follow, each with the same logging and
	 * posting as its public counterpart but without the application guard.
	 */
	private void sendBoStatusChangeStartSdk(final boolean join, final int joinReason,
			final String boMeetingName) {
		
		ZMLog.i(LOG_TAG, "sendBOStatusChangeStartSDK join=" + join + " joinReason=" + joinReason
				+ " boMeetingName=" + boMeetingName);
		
		if (!SdkModeChecker.isMeetingSdk()) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					ConfMgr.getInstance().getPTUI()
							.getUISinkItems().sendBOStatusChangeStart(join, joinReason, boMeetingName);
				}
			});
		}
	}

	private void sendBoStatusChangeCompleteSdk() {
		ZMLog.i(LOG_TAG, "sendBOStatusChangeCompleteSDK");
		
		if (!SdkModeChecker.isMeetingSdk()) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					ConfMgr.getInstance().getPTUI()
							.getUISinkItems().sendBOStatusChangeComplete();
				}
			});
		}
	}

	private void sendJoinConfConfirmMeetingStatusSdk(final boolean canJoinNow, final boolean hasScreenName){
		ZMLog.i(LOG_TAG, "sendJoinConfConfirmMeetingStatusSDK canJoinNow=" + canJoinNow + " hasScreenName="
				+ hasScreenName);
		
		handler.post(new Runnable() {
			@Override
			public void run() {
			    ConfMgr.getInstance().getPTUI()
						.getUISinkItems().sendConfirmMeetingStatus(canJoinNow, hasScreenName);
			}
		});		
	}

	private void sendCallOutStatusSdk(final int callStatus) {		
		ZMLog.i(LOG_TAG, "sendCallOutStatusSDK");
		
		handler.post(new Runnable() {
			@Override
			public void run() {
			    ConfMgr.getInstance().getPTUI()
						.getUISinkItems().sendCallOutStatus(callStatus);
			}
		});
	}

	private void sendRoomSystemCallStatusSdk(final int event, final long result, final boolean isActiveMeeting) {		
		ZMLog.i(LOG_TAG, "sendRoomSystemCallStatusSDK event=" + event + " result=" + result + " isActiveMeeting="
				+ isActiveMeeting);
		
		handler.post(new Runnable() {
			@Override
			public void run() {
			    ConfMgr.getInstance().getPTUI()
						.getUISinkItems().notifyRoomSystemCallStatusChanged(event, result, isActiveMeeting);
			}
		});
	}

	private void onNewIncomingCallCanceledSdk(final long meetingNo) {		
		ZMLog.i(LOG_TAG, "onNewIncomingCallCanceledSDK meetingNo=" + meetingNo);
		handler.post(new Runnable() {
			@Override
			public void run() {
                ConfMgr.getInstance().getPTUI()
						.getUISinkItems().onNewIncomingCallCanceled(meetingNo);
			}
		});
	}

	
	/**
	 * True only when a front activity exists and reports itself active.
	 */
	private static boolean isAtFrontForSdk() {
		ZMLog.d(LOG_TAG, "isAtFrontForSDK");
		
		ZMActivity activity = ZMActivity.getFrontActivity();
		
		return activity != null && activity.isActive();
	}
	
	/**
	 * Dereferences the application instance directly, so it relies on the caller having a live
	 * application, as isAppAtFront checks first.
	 */
	private static IPTService getPtService() {
		return VideoBoxApplication.getInstance().getPTService();
	}

	private static IConfService getConfService() {
		return VideoBoxApplication.getInstance().getConfService();
	}
	
	/**
	 * Decides foreground state in a fixed order: no application gives false; SDK mode uses only
	 * the local front activity; otherwise an active local front activity gives true; after that a
	 * conference process asks the PT service and any other process asks the conference service.
	 */
	private static boolean isAppAtFront() {
		VideoBoxApplication app = VideoBoxApplication.getInstance();
		if (app == null) {
			return false;
		}
		
		if (app.isSDKMode()) {
			return isAtFrontForSdk();
		}
		
		ZMActivity topActivity = ZMActivity.getFrontActivity();
		if ((topActivity != null) && topActivity.isActive()) {
			// it is at front, no condition any more.
			return true;
		}

		// For example, in the conference process with no active local activity, a PT service that
		// reports isPtAppAtFront true gives true; a missing service or a RemoteException gives
		// false.
		if (app.isConfApp()) {
			IPTService temPtService = getPtService();
			if (temPtService != null) {
				try {
					if (temPtService.isPtAppAtFront()) {
						return true;
					}
				} catch (RemoteException e) {
					ZMLog.e(LOG_TAG, e, "call PT service isPTAppAtFront() failure.");
				}
			}
			return false;
		}

		// Reached only outside the conference process, so the PT side asks the conference process
		// whether it is in front.
		IConfService temConfService = getConfService();
		if (temConfService != null) {
			try {
				if (temConfService.isConfAppAtFront())
					return true;
			} catch (RemoteException e) {
				ZMLog.e(LOG_TAG, e, "call conf service isConfAppAtFront() failure.");
			}
		}
		
		return false;
	}
	
	/**
	 * Delivers notifyActivityMoveToFront directly on PTUI, not through its UI sink items.
	 */
	private void onActivityMoveToFrontSdk() {
		ZMLog.d(LOG_TAG, "onActivityMoveToFrontSDK");
		
		handler.post(new Runnable() {
			@Override
			public void run() {
				ConfMgr.getInstance().getPTUI().notifyActivityMoveToFront();
			}
		});
	}

	private void onUiMoveToBackgroundSdk() {
		ZMLog.d(LOG_TAG, "onUIMoveToBackgroundSDK");
		
		handler.post(new Runnable() {
			@Override
			public void run() {
                ConfMgr.getInstance().getPTUI()
						.getUISinkItems().onUIMoveToBackground();
			}
		});
	}
	
	/**
	 * Either a positive stored conference process id or a bound conference service counts as
	 * active, so a process that has an id but no binding yet still counts.
	 */
	public static boolean isConfProcessActive() {
		return VideoBoxApplication.getInstance().getConfProcessId() > 0 
				|| (VideoBoxApplication.getInstance().getConfService() != null);
	}

	
	/**
	 * Private SDK-named copies of the IM and network sinks follow; each posts the same PTUI call
	 * as the public method of the same name.
	 */
	private void sinkDataNetworkStatusChangedSdk(final boolean hasData) {
		ZMLog.d(LOG_TAG, "sinkDataNetworkStatusChangedSDK hasDataNetwork =" + hasData);

		handler.post(new Runnable() {
			@Override
			public void run() {
				ConfMgr.getInstance().getPTUI().sinkDataNetworkStatusChanged(hasData);
			}
		});
	}

	private void sinkPtAppEventSdk(final int evt, final long param) {
		ZMLog.d(LOG_TAG, "sinkPTAppEventSDK ptEvent =" + evt +" result=" + param);
		handler.post(new Runnable() {
			@Override
			public void run() {
				ConfMgr.getInstance().getPTUI().getUISinkItems().sinkPTAppEventTriggered(evt, param);
			}
		});
	}

	/**
	 * IM处理会议外部数据的逻辑(Buddypic\Buddypresence\Buddysort\IMLocalstatus\IMReceived)
	 * @param buddyPic
	 */
	private void sinkImBuddyPicSdk(byte[] buddyPic) {
		ZMLog.d(LOG_TAG, "sinkIMBuddyPicSDK");

		final byte[] bytes = buddyPic;

		handler.post(new Runnable() {
			@Override
			public void run() {
				ConfMgr.getInstance().getPTUI().sinkIMBuddyPicUpdate(bytes);
			}
		});
	}
	private void sinkImBuddyPresenceSdk(byte[] buddyPresence) {
		ZMLog.d(LOG_TAG, "sinkIMBuddyPresenceSDK");

		final byte[] bytes = buddyPresence;

		handler.post(new Runnable() {
			@Override
			public void run() {
				ConfMgr.getInstance().getPTUI().sinkIMBuddyPresenceUpdate(bytes);
			}
		});
	}
	private void sinkImBuddySortSdk() {
		ZMLog.d(LOG_TAG, "sinkIMBuddySortSDK");

		handler.post(new Runnable() {
			@Override
			public void run() {
				ConfMgr.getInstance().getPTUI().sinkIMBuddySortUpdate();
			}
		});
	}
	private void sinkImLocalStatusChangedSdk(final int status) {
		ZMLog.d(LOG_TAG, "sinkIMLocalStatusChangedSDK  status=" + status);

		handler.post(new Runnable() {
			@Override
			public void run() {
				ConfMgr.getInstance().getPTUI().sinkIMLocalStatusChanged(status);
			}
		});
	}
	private void sinkImReceivedSdk(byte[] imData) {
		ZMLog.d(LOG_TAG, "sinkIMReceivedSDK");

		final byte[] bytes = imData;
		handler.post(new Runnable() {
			@Override
			public void run() {
				ConfMgr.getInstance().getPTUI().sinkIMReceived(bytes);
			}
		});
	}

	/**
	 * Delivers the message twice: posted to the local PTUI sink and sent immediately to the
	 * conference service binder, both with the same array.
	 */
	public final void sinkImReceived(byte[] imData) {
		ZMLog.d(LOG_TAG, "sinkIMReceivedSDK");
		final byte[] bytes = imData;
		handler.post(new Runnable() {
			@Override
			public void run() {
				ConfMgr.getInstance().getPTUI().sinkIMReceived(bytes);
			}
		});
		
		// Without a bound conference service only the local delivery happens.
		IConfService confService = VideoBoxApplication.getInstance().getConfService();
		if (confService == null) 
			return;
		try {
			confService.notifyImReceived(bytes);
		} catch (RemoteException e) {
			ZMLog.e(LOG_TAG, e, "notify conferen service failed");
		}
	}

	/**
	 * Only the local ConfMgr stop is posted; the remote leave that stopConference also makes is
	 * not done here.
	 */
	private void stopConferenceSdk() {
		ZMLog.d(LOG_TAG, "stopConferenceSDK");
		
		handler.post(new Runnable() {
			@Override
			public void run() {
				ConfMgr.getInstance().stopConference();
			}
		});
	}
	
	/**
	 * Posts the local stop, then calls leaveCurrentMeeting(false) on the calling thread, so the
	 * remote leave can be sent before the main thread has run the local stop.
	 */
	public final void stopConference() {
		ZMLog.d(LOG_TAG, "stopConferenceSDK");

		handler.post(new Runnable() {
			@Override
			public void run() {
				ConfMgr.getInstance().stopConference();
			}
		});
		
		IConfService s = VideoBoxApplication.getInstance().getConfService();
		if (s == null)
			return;
		try {
			s.leaveCurrentMeeting(false);
		} catch (RemoteException e) {
			ZMLog.e(LOG_TAG, e, "call pt service leaveCurrentMeeting() failure.");
		}
	}
	
	/**
	 * Fetches every buddy item on the calling thread and posts one reload Runnable per item, in
	 * index order.
	 */
	private void reloadAllBuddyItemsSdk() {
		ZMLog.d(LOG_TAG, "reloadAllBuddyItemsSDK");
		
		PTBuddyHelper helper = PTApp.getInstance().getBuddyHelper();
		if (helper == null)
			return;
		
		int newBuddyCount = helper.getBuddyItemCount();
		byte[] data = null;
		for (int i = 0; i < newBuddyCount; i++) {
			data = helper.getBuddyItemData(i);
			final byte[] bytes = data;
			handler.post(new Runnable() {
				@Override
				public void run() {
					ConfMgr.getInstance().getPTUI().reloadBuddyItem(bytes);
				}
			});
		}
	}
	 
	/**
	 * A bound service counts first; otherwise the application's view of whether the conference
	 * process is running decides.
	 */
	private static boolean isConfServiceAvailable() {
		if (VideoBoxApplication.getInstance().getConfService() != null) {
			return true;
		}
		
		return VideoBoxApplication.getInstance().isConfProcessRunning();
	}

	/**
	 * Returns false in meeting-SDK mode, where nothing is posted; true only means the prompt was
	 * queued, not that it was shown.
	 */
	private boolean showNeedUpdateSdk() {
		ZMLog.d(LOG_TAG, "showNeedUpdateSDK");
		if (SdkModeChecker.isMeetingSdk()) {
			return false;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				ConfMgr.getInstance().getPTUI().showNeedUpdate();
			}
		});
		return true;
	}
	
	/**
	 * Returns null when the helper is missing or the wait fails, and an empty array when the
	 * helper matched no numbers.
	 */
	private String[] getMatchedPhoneNumbersSdk() {
		ZMLog.d(LOG_TAG, "getMatchedPhoneNumbersSDK");

		@SuppressWarnings("unchecked")
		FutureTask<String[]> ft = new FutureTask(new Callable<String[]>() {

			@Override
			public String[] call() throws Exception {
				ABContactsHelper helper = PTApp.getInstance().getABContactsHelper();
				if (helper == null)
					return null;
				
				List<String> phoneNumbers = new ArrayList<String>();
				
				helper.getMatchedPhoneNumbers(phoneNumbers);
				
				// Converts the filled list to an array inside call(), so the caller gets the array
				// built on the main thread.
				String[] phones = phoneNumbers.toArray(new String[phoneNumbers.size()]);
				
				return phones;
			}
		});
		
		handler.post(ft);
		
		try {
			return ft.get();
		} catch (Exception e) {
			ZMLog.e(LOG_TAG, e, "");
		}
		
		return null;
	}

	private String[] getMatchedPhoneNumbers() {
		String[] result = getMatchedPhoneNumbersSdk();
		return result;
	}
	
	/**
	 * Null input returns 1 before anything is logged or posted; a missing helper also returns 1,
	 * from the main thread.
	 */
	private int inviteAbContactsSdk(final String[] phoneNumbers, final String invitationMsgTemplate) {
		if ((phoneNumbers == null) || (invitationMsgTemplate == null))
			return 1;
		
		ZMLog.d(LOG_TAG, "inviteABContactsSDK phoneNumbers=" + phoneNumbers + " invitationMsgTemplate="
				+ invitationMsgTemplate);
		
		@SuppressWarnings("unchecked")
		FutureTask<Integer> ft = new FutureTask(new Callable<Integer>() {

			@Override
			public Integer call() throws Exception {
				ABContactsHelper helper = PTApp.getInstance().getABContactsHelper();
				if (helper == null)
					return 1;
				
				List<String> numbers = new ArrayList<String>();
				// Copies the array into a list, because inviteABContacts takes a List.
				for (int i = 0; i < phoneNumbers.length; i++) {
					numbers.add(phoneNumbers[i]);
				}
				
				int result = helper.inviteABContacts(numbers, invitationMsgTemplate);
				
				return result;
			}
		});

		handler.post(ft);
		
		try {
			return ft.get();
		} catch (Exception e) {
			ZMLog.e(LOG_TAG, e, "");
		}

		// A failed wait returns 11, a value the other paths of this method do not return.
		return 11;
	}

	private int inviteAbContacts(final String[] phoneNumbers, final String invitationMsgTemplate) {

		int result = inviteAbContactsSdk(phoneNumbers, invitationMsgTemplate);

		return result;
	}
	
	/**
	 * Gets the favorites as serialized bytes from the main thread, deserializes them on the
	 * calling thread and appends them to list, which must be non-null; existing entries stay.
	 */
	private boolean getFavoriteListWithFilterSdk(final String filter, final List<ZoomContact> list) {
		ZMLog.d(LOG_TAG, "getFavoriteListWithFilterSDK filter=" + filter);
		
		byte[] data = getFavoriteListBytes(filter);
		// Null bytes cover a missing FavoriteMgr, a false result from the filter call, a write
		// failure and a failed wait; all of them return false with list unchanged.
		if (data == null) {
			return false;
		}
		
		ByteArrayInputStream bin = new ByteArrayInputStream(data);
		ObjectInputStream ois;
		try {
			ois = new ObjectInputStream(bin);
			@SuppressWarnings("unchecked")
			List<ZoomContact> favoriteList = (List<ZoomContact>) ois.readObject();
			// Appends rather than replaces; for example, a list that already holds 2 contacts plus
			// 3 matches ends with 5.
			list.addAll(favoriteList);
			return true;
		} catch (Exception e) {
			ZMLog.w(LOG_TAG, e, "loadCapabilitiesFromConfig: read object failed");
		}
		
		return false;
	}
	
	/**
	 * Runs the filter on the main thread and writes the resulting list with Java serialization, so
	 * every element must be serializable or the write fails and null is returned.
	 */
	private byte[] getFavoriteListBytes(final String filter) {
		@SuppressWarnings("unchecked")
		FutureTask<byte[]> ft = new FutureTask(new Callable<byte[]>() {

			@Override
			public byte[] call() throws Exception {
				FavoriteMgr mgr = PTApp.getInstance().getFavoriteMgr();
				if (mgr == null)
					return null;
				
				List<ZoomContact> list = new ArrayList<ZoomContact>();
				// A false result from the manager is turned into null, even if the manager put
				// entries into the list first.
				boolean result = mgr.getFavoriteListWithFilter(filter, list);
				if (!result) {
					return null;
				}
				
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				try {
					ObjectOutputStream out = new ObjectOutputStream(stream);
					out.writeObject(list);
				} catch (IOException e) {
					ZMLog.w(LOG_TAG, e, "FavoriteMgr_getFavoriteListWithFilter: failed");
					return null;
				}
				
				return stream.toByteArray();
			}
		});

		handler.post(ft);
		try {
			return ft.get();
		} catch (Exception e) {
			ZMLog.e(LOG_TAG, e, "");
		}
		return null;
	}

	private boolean getFavoriteListWithFilter(String filter, List<ZoomContact> list) {
		boolean result = getFavoriteListWithFilterSdk(filter, list);
		return result;
	}

	/**
	 * Returns the path FavoriteMgr gives on the main thread, or null when there is no manager or
	 * the wait fails.
	 */
	private String getLocalPicturePathSdk(final String email) {
		ZMLog.d(LOG_TAG, "getLocalPicturePathSDK email=" + email);

		@SuppressWarnings("unchecked")
		FutureTask<String> ft = new FutureTask(new Callable<String>() {

			@Override
			public String call() throws Exception {
				FavoriteMgr mgr = PTApp.getInstance().getFavoriteMgr();
				if (mgr == null)
					return null;
				
				String result = mgr.getLocalPicturePath(email);
				
				return result;
			}
		});

		handler.post(ft);
		
		try {
			return ft.get();
		} catch (Exception e) {
			ZMLog.e(LOG_TAG, e, "");
		}
		return null;
	}

	private String getLocalPicturePath(String email) {

		String result = getLocalPicturePathSdk(email);

		return result;
	}

	/**
	 * Only asks whether IM is signed on; it changes no sign-on state, and it returns false when
	 * there is no IMHelper or the wait fails.
	 */
	private boolean initImSignedOnSdk() {
		ZMLog.d(LOG_TAG, "initIMSignedOnSDK");
		
		@SuppressWarnings("unchecked")
		FutureTask<Boolean> ft = new FutureTask(new Callable<Boolean>() {

			@Override
			public Boolean call() throws Exception {
				IMHelper helper = PTApp.getInstance().getIMHelper();
				if (helper == null)
					return false;
				
				boolean result = helper.isIMSignedOn();
				
				return result;
			}
		});
		
		handler.post(ft);
		
		try {
			return ft.get();
		} catch (Exception e) {
			ZMLog.e(LOG_TAG, e, "");
		}
		return false;
	}

	/**
	 * Logs at error level and returns the sign-on check from the main thread unchanged.
	 */
	public final boolean initImSignedOn() {
		ZMLog.e(LOG_TAG, "initIMSignedOn ");
		boolean result = initImSignedOnSdk();
		return result;
	}

	/**
	 * The login type comes from PTApp on the main thread; 102 is returned only when the wait
	 * fails.
	 */
	private int getPtLoginTypeSdk() {
		ZMLog.d(LOG_TAG, "getPTLoginTypeSDK");

		@SuppressWarnings("unchecked")
		FutureTask<Integer> ft = new FutureTask(new Callable<Integer>() {

			@Override
			public Integer call() throws Exception {
				return PTApp.getInstance().getPTLoginType();
			}
		});
		
		handler.post(ft);
		
		try {
			return ft.get();
		} catch (Exception e) {
			ZMLog.e(LOG_TAG, e, "");
		}
		return 102;
	}

	public final int getPtLoginType() {
		ZMLog.e(LOG_TAG, "getPTLoginType ");
		int result = getPtLoginTypeSdk();
		return result;
	}
	
	/**
	 * Passes all five arguments unchanged to PTApp.inviteBuddiesToConf on the main thread; -1 is
	 * returned when the wait fails.
	 */
	private int inviteBuddiesToConfSdk(final String[] jids, final String[] atNames, final String topic,
			final long timestamp, final String confId) {
		ZMLog.d(LOG_TAG, "inviteBuddiesToConfSDK");
		
		@SuppressWarnings("unchecked")
		FutureTask<Integer> ft = new FutureTask(new Callable<Integer>() {

			@Override
			public Integer call() throws Exception {
				return PTApp.getInstance().inviteBuddiesToConf(jids, atNames, topic, timestamp, confId);
			}
		});
		
		handler.post(ft);
		
		try {
			return ft.get();
		} catch (Exception e) {
			ZMLog.e(LOG_TAG, e, "");
		}
		return -1;
	}

	private int inviteBuddiesToConf(final String[] jids, final String[] atNames, final String topic,
			final long timestamp, final String confId) {
		ZMLog.e(LOG_TAG, "inviteBuddiesToConf ");
		return inviteBuddiesToConfSdk(jids, atNames, topic, timestamp, confId);
	}
	
	/**
	 * Logs and always returns false; it does not consult the IPTService method of the same name.
	 */
	private static boolean isPtAppAtFront() {
		ZMLog.e(LOG_TAG, "isPTAppAtFront");
		
		return false;
	}

	private void notifyPresentToRoomStatusListener(int status) {
		PTUI.IPresentToRoomStatusListener listener = presentToRoomStatusListener;
		if (listener != null) {
			listener.presentToRoomStatusUpdate(status);
		}
	}

	/**
	 * Notifies in a fixed order: the single listener field, then the conference service binder,
	 * then every entry of the given list.
	 */
	private void presentToRoomStatusUpdate(int status, ListenerList listeners) {
		ZMLog.e(LOG_TAG, "presentToRoomStatusUpdate ");
		PTUI.IPresentToRoomStatusListener listener = presentToRoomStatusListener;
		if (listener != null) {
			listener.presentToRoomStatusUpdate(status);
		}

		IConfService s = VideoBoxApplication.getInstance().getConfService();
		if (s != null) {
			try {
				s.presentToRoomStatusUpdate(status);
			} catch (RemoteException e) {
				ZMLog.e(LOG_TAG, e, "notify presentToRoomStatusUpdate failed");
			}
		}

		// Any Throwable from the list loop, including a ClassCastException from an entry of
		// another type, goes to the default uncaught-exception handler, and the remaining entries
		// are skipped.
		try {
			IListener[] all = listeners.getAll();
			if (all != null) {
				for (int i = 0; i < all.length; i++) {
					((PTUI.IPresentToRoomStatusListener) all[i]).presentToRoomStatusUpdate(status);
				}
			}
		} catch (Throwable e) {
			// 交给默认的未捕获异常处理器
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}

	/**
	 * Forwards an accepted or declined call to the conference process, first filling in a missing
	 * caller screen name, and then always informs IncomingCallManager with the original item.
	 */
	public static void sinkImCall(PTAppProtos.InvitationItem item, int action) {
		ZMLog.e(LOG_TAG, "sinkIMCall ");
		IConfService s = VideoBoxApplication.getNonNullInstance().getConfService();
		if (s != null) {
			try {
				PTAppProtos.InvitationItem sendItem = item;
				// 没有来电者名称时，从好友或通讯录中补全
				if (ZmStringUtils.isEmptyOrNull(item.getFromUserScreenName())) {
					String senderJid = item.getSenderJID();
					String callerPhoneNumber = item.getCallerPhoneNumber();
					ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
					if (messenger != null) {
						ZoomBuddy buddy;
						// An '@' after the first character selects a JID lookup; anything else,
						// such as a bare number, is looked up as a phone number.
						if (senderJid.indexOf('@') > 0) {
							buddy = messenger.getBuddyWithJID(senderJid);
						} else {
							buddy = messenger.getBuddyWithPhoneNumber(senderJid);
						}
						if (buddy != null) {
							String displayName = BuddyNameUtil.getBuddyDisplayName(buddy, null);
							// If the buddy has no display name but a caller number exists, the
							// first address-book contact for that number supplies the name, or
							// else the raw number does.
							if (ZmStringUtils.isEmptyOrNull(displayName)
									&& !ZmStringUtils.isEmptyOrNull(callerPhoneNumber)) {
								ABContactsCache.Contact contact = ABContactsCache.getInstance()
										.getFirstContactByPhoneNumber(callerPhoneNumber);
								displayName = contact != null ? contact.displayName : callerPhoneNumber;
							}
							// Only a non-empty name causes a rebuilt copy of the item; with no
							// buddy or no name the original item is sent unchanged.
							if (!ZmStringUtils.isEmptyOrNull(displayName)) {
								sendItem = PTAppProtos.InvitationItem.newBuilder(item)
										.setFromUserScreenName(displayName).build();
							}
						}
					}
				}
				// The item goes to the binder as its serialized protobuf bytes together with the
				// action code.
				s.onCallAccepted(action, sendItem.toByteArray());
			} catch (RemoteException e) {
				ZMLog.e(LOG_TAG, e, "send call accepted to conf process failed");
			}
		}
		// Runs even when no conference service is bound or the binder call failed.
		IncomingCallManager.getInstance().onAcceptEventFromPTEvent(item);
	}

	/**
	 * Public entry for the front-move event; it posts to PTUI directly, with no application check.
	 */
	public final void onActivityMoveToFront() {
		ZMLog.d(LOG_TAG, "onActivityMoveToFrontSDK");

		handler.post(new Runnable() {
			@Override
			public void run() {
				ConfMgr.getInstance().getPTUI().notifyActivityMoveToFront();
			}
		});
	}

	/**
	 * Goes through the UI sink items, unlike the front-move event, which calls PTUI directly.
	 */
	public final void onUiMoveToBackground() {
		ZMLog.d(LOG_TAG, "onUIMoveToBackgroundSDK");

		handler.post(new Runnable() {
			@Override
			public void run() {
				ConfMgr.getInstance().getPTUI()
						.getUISinkItems().onUIMoveToBackground();
			}
		});
	}

	/**
	 * The flag reaches PTUI unchanged on the main thread; no deduplication of repeated states is
	 * done.
	 */
	public final void sinkDataNetworkStatusChanged(final boolean hasData) {
		ZMLog.d(LOG_TAG, "sinkDataNetworkStatusChangedSDK hasDataNetwork =" + hasData);

		handler.post(new Runnable() {
			@Override
			public void run() {
				ConfMgr.getInstance().getPTUI().sinkDataNetworkStatusChanged(hasData);
			}
		});
	}

	/**
	 * Event and parameter are passed through as given; the log labels the parameter as a result.
	 */
	public final void sinkPtAppEvent(final int evt, final long param) {
		ZMLog.d(LOG_TAG, "sinkPTAppEventSDK ptEvent =" + evt + " result=" + param);
		handler.post(new Runnable() {
			@Override
			public void run() {
				ConfMgr.getInstance().getPTUI().getUISinkItems().sinkPTAppEventTriggered(evt, param);
			}
		});
	}

	/**
	 * The IM sinks below post to PTUI only; only sinkImReceived also forwards across the binder.
	 */
	public final void sinkImBuddyPic(final byte[] buddyPic) {
		ZMLog.d(LOG_TAG, "sinkIMBuddyPicSDK");

		handler.post(new Runnable() {
			@Override
			public void run() {
				ConfMgr.getInstance().getPTUI().sinkIMBuddyPicUpdate(buddyPic);
			}
		});
	}

	public final void sinkImBuddyPresence(final byte[] buddyPresence) {
		ZMLog.d(LOG_TAG, "sinkIMBuddyPresenceSDK");

		handler.post(new Runnable() {
			@Override
			public void run() {
				ConfMgr.getInstance().getPTUI().sinkIMBuddyPresenceUpdate(buddyPresence);
			}
		});
	}

	public final void sinkImBuddySort() {
		ZMLog.d(LOG_TAG, "sinkIMBuddySortSDK");

		handler.post(new Runnable() {
			@Override
			public void run() {
				ConfMgr.getInstance().getPTUI().sinkIMBuddySortUpdate();
			}
		});
	}

	public final void sinkImLocalStatusChanged(final int status) {
		ZMLog.d(LOG_TAG, "sinkIMLocalStatusChangedSDK  status=" + status);

		handler.post(new Runnable() {
			@Override
			public void run() {
				ConfMgr.getInstance().getPTUI().sinkIMLocalStatusChanged(status);
			}
		});
	}

	/**
	 * The count is read once, so items added after the read are not reloaded; each item's bytes
	 * are fetched now and posted separately, in index order.
	 */
	public final void reloadAllBuddyItems() {
		ZMLog.d(LOG_TAG, "reloadAllBuddyItemsSDK");

		PTBuddyHelper helper = PTApp.getInstance().getBuddyHelper();
		if (helper != null) {
			int newBuddyCount = helper.getBuddyItemCount();
			for (int i = 0; i < newBuddyCount; i++) {
				final byte[] bytes = helper.getBuddyItemData(i);
				handler.post(new Runnable() {
					@Override
					public void run() {
						ConfMgr.getInstance().getPTUI().reloadBuddyItem(bytes);
					}
				});
			}
		}
	}

	/**
	 * Same as showNeedUpdateSdk: false in meeting-SDK mode, otherwise the prompt is posted and
	 * true is returned.
	 */
	private boolean showNeedUpdate() {
		ZMLog.d(LOG_TAG, "showNeedUpdateSDK");
		if (SdkModeChecker.isMeetingSdk()) {
			return false;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				ConfMgr.getInstance().getPTUI().showNeedUpdate();
			}
		});
		return true;
	}

	/**
	 * The four helpers from here to the end take no input and return fixed values: no action, then
	 * true, false and false.
	 */
	private static void doNothing() {}

	private static boolean isAppStillAlive() {
		return true;
	}
	
	private static boolean alwaysFalse() {
		return false;
	}
	
	private static boolean isNotSupported() {
		return false;
	}
}
