/*
 * An image button that is visible while bandwidth limiting is enabled and can raise a one-time
 * dialog naming which video directions are disabled. As with the other flexbox buttons, initView
 * continues only for a ConfActivity context and registers a status listener and a lifecycle
 * listener with ZmFloatPanelLifeMgr. Conference-ready events, and conference status event 152
 * received through a ConfUI listener, re-run the status check. That ConfUI listener is added on
 * activity resume and removed on pause, stop and destroy. The status check sets visibility and,
 * while the status object's show-again flag is set, picks a dialog by the send and receive flags
 * and clears that flag; the dialog itself is built in a deferred event action.
 */
package com.belrozo.videobox.confapp.meeting.confhelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.common.conf.MyBandwidthLimitInfo;
import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.ConfUI;
import com.belrozo.videobox.confapp.ConfUI.IConfUIListener;
import com.belrozo.videobox.confapp.ConfUI.SimpleConfUIListener;
import com.belrozo.videobox.confapp.component.sink.common.ZmFloatPanelLifeMgr;
import com.belrozo.videobox.confapp.component.sink.common.ZmFloatPanelLifeMgr.ZmConfFlexBoxStatusListener;
import com.belrozo.videobox.confapp.component.sink.common.ZmFloatPanelLifeMgr.ZmFloatPanelLifeCycle;
import com.belrozo.videobox.f.b.ConfVideoHelper;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.androidlib.widget.ZMAlertDialog.Builder;
import us.zoom.videomeetings.R;

/**
 * 带宽减少按钮
 */
public class ZmBandwidthLimitBtn extends AppCompatImageView {
    /**
     * Used only as the log tag for the pause and resume messages.
     */
    private String TAG = "BandwidthLimit";
    @Nullable
    private ConfActivity mConfActivity;

    /**
     * The most recently built dialog; set to null when a drive-mode switch dismisses it, so the
     * next request builds a new one.
     */
    private ZMAlertDialog videoLimitDlg;
    /**
     * Created lazily on the first resume and then reused, so addListener and removeListener always
     * receive the same instance.
     */
    private IConfUIListener mConfUIListener;
    private ZmConfFlexBoxStatusListener mConfFlexBoxStatusListener;
    private ZmFloatPanelLifeCycle mFloatPanelLifeCycleListener;

    public ZmBandwidthLimitBtn(Context context) {
        super(context);
        initView();
    }

    public ZmBandwidthLimitBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ZmBandwidthLimitBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The context must be a ZMActivity, because the cast happens before the ConfActivity
        // check.
        ZMActivity zmActivity = (ZMActivity) getContext();
        if (!(zmActivity instanceof ConfActivity)) {
            return;
        }
        mConfActivity = (ConfActivity) zmActivity;
        setVisibility(View.GONE);

        if (mConfFlexBoxStatusListener == null)
            mConfFlexBoxStatusListener = new ZmConfFlexBoxStatusListener() {
                @Override
                public void onConfReady() {
                    BandwidthLimitStatusChanged();
                }

                //切换进入或退出驾驶模式时关闭弹框
                @Override
                public void onSwitchToOrOutDriverMode(boolean isIntoDriver) {
                    // Dismissing and dropping the reference makes the next showVideoLimitDialog
                    // build a fresh dialog instead of reusing this one.
                    if (videoLimitDlg != null && videoLimitDlg.isShowing()) {
                        videoLimitDlg.dismiss();
                        videoLimitDlg = null;
                    }
                }
            };
        ZmFloatPanelLifeMgr.getmInstance().addConfViewStatusListener(mConfFlexBoxStatusListener);

        if (mFloatPanelLifeCycleListener == null)
            mFloatPanelLifeCycleListener = new ZmFloatPanelLifeCycle() {

                @Override
                public void onActivityStop() {
                    onStop();
                }

                @Override
                public void onActivityPause() {
                    onPause();
                }

                @Override
                public void onActivityResume() {
                    onResume();
                }

                @Override
                public void onActivityDestroy() {
                    onDestroy();
                }
            };
        ZmFloatPanelLifeMgr.getmInstance().addConfViewLifeListener(mFloatPanelLifeCycleListener);

    }


    //带宽状态变化,则同步更新带宽减少按钮的状态
    private void BandwidthLimitStatusChanged() {
        // With no status object nothing changes, so the button keeps its current visibility.
        CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
        if (confStatus != null) {
            boolean enabled = confStatus.isBandwidthLimitEnabled();
            if (enabled) {
                setVisibility(View.VISIBLE);
                MyBandwidthLimitInfo info = confStatus.getMyBandwidthLimitInfo();
                boolean isShowAgain = confStatus.getShowBandwidthLimitAgain();
                //只有需要再次提示时才弹框,弹出后不再提示
                if (isShowAgain) {
                    // The combined case must be tested first, or the send-only branch would catch
                    // it. Example: send and receive both disabled gives the send_receive strings,
                    // while only receive disabled gives the receive strings. If neither is
                    // disabled, no dialog is queued and the show-again flag stays set for a later
                    // event.
                    if (info.isDisableSendVideo() && info.isDisableReceiveVideo()) {
                        showVideoLimitDialog(R.string.zm_alert_bandwidth_send_receive_video_disabled_title_82445, R.string.zm_alert_bandwidth_send_receive_video_disabled_msg_82445);
                        // The flag is cleared as soon as the dialog is queued, before the queued
                        // action decides whether to show it.
                        confStatus.setShowBandwidthLimitAgain(false);
                    } else if (info.isDisableSendVideo()) {
                        showVideoLimitDialog(R.string.zm_alert_bandwidth_send_video_disabled_title_82445, R.string.zm_alert_bandwidth_send_video_disabled_msg_82445);
                        confStatus.setShowBandwidthLimitAgain(false);
                    } else if (info.isDisableReceiveVideo()) {
                        showVideoLimitDialog(R.string.zm_alert_bandwidth_receive_video_disabled_title_82445, R.string.zm_alert_bandwidth_receive_video_disabled_msg_82445);
                        confStatus.setShowBandwidthLimitAgain(false);
                    }
                }
            } else {
                setVisibility(View.GONE);
            }
        }
    }

    //如果弹框没有弹出则弹出
    private void showVideoLimitDialog(final int titileId, final int messageId) {
        // Without a ConfActivity there is no task manager to queue on, so no dialog appears,
        // although the caller still clears the show-again flag.
        if (mConfActivity == null) {
            return;
        }
        // Deferred under the key disableVideo; drive mode and presenting are read when the action
        // runs, and in either state the dialog is skipped, not postponed.
        mConfActivity.getNonNullEventTaskManagerOrThrowException().pushLater("disableVideo", new EventAction("disableVideo") {
            @Override
            public void run(@NonNull IUIElement target) {
                if (!ConfVideoHelper.isDriveModeActive() && !ConfVideoHelper.isPresentingActive()) {
                    // A dialog that is still showing is kept; otherwise a new one is built with
                    // the current title and message ids.
                    if (videoLimitDlg == null || !videoLimitDlg.isShowing()) {
                        // Not cancelable, so the OK button is the way to close it; title and
                        // message come from the ids captured when the request was made.
                        Builder builder = new Builder(mConfActivity).setMessage(messageId)
                                .setTitle(titileId)
                                .setCancelable(false)
                                .setPositiveButton(R.string.zm_btn_ok, null);
                        videoLimitDlg = builder.create();
                        videoLimitDlg.show();
                    } else {
                        if (!videoLimitDlg.isShowing()) {
                            videoLimitDlg.show();
                        }
                    }
                }
            }
        });
    }


    private void onPause() {
        // While paused, status event 152 is no longer delivered here, so a limit change is picked
        // up only by conference-ready or after resume with a new event.
        ZMLog.d(TAG, "onActivityPause");
        ConfUI.getInstance().removeListener(mConfUIListener);
    }

    private void onResume() {
        ZMLog.d(TAG, "onActivityResume");
        // Reused across resumes so that repeated add and remove calls act on one listener object.
        if (mConfUIListener == null) {
            mConfUIListener = new SimpleConfUIListener() {
                @Override
                public boolean onConfStatusChanged2(int event, long data) {
                    //带宽限制状态变化事件
                    if (event == 152) {
                        BandwidthLimitStatusChanged();
                    }
                    // Returns true for every event, including those it ignores.
                    return true;
                }
            };
        }
        ConfUI.getInstance().addListener(mConfUIListener);
    }

    private void onStop() {
        ConfUI.getInstance().removeListener(mConfUIListener);
    }

    private void onDestroy() {
        // Removes the ConfUI listener and drops the activity and manager listener references;
        // queued dialog actions are not cancelled here.
        ConfUI.getInstance().removeListener(mConfUIListener);
        mConfActivity = null;
        mConfFlexBoxStatusListener = null;
        mFloatPanelLifeCycleListener = null;
    }

}
