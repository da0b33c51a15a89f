/*
 * An image button that starts hidden and shows itself only when the conference has the audio
 * watermark enabled and the activity is not in drive mode. Each constructor runs initView, which
 * continues only when the context is a ConfActivity. In that case it registers a status listener
 * and a lifecycle listener with the shared ZmFloatPanelLifeMgr instance. Most status callbacks
 * queue a deferred refresh on the activity's event task manager, while dragging a video scene
 * hides the button at once. Activity destroy clears the activity reference and both listener
 * fields, so any refresh still queued returns without changing visibility.
 */
package com.belrozo.videobox.confapp.meeting.confhelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.component.sink.common.ZmFloatPanelLifeMgr;
import com.belrozo.videobox.confapp.component.sink.common.ZmFloatPanelLifeMgr.ZmConfFlexBoxStatusListener;
import com.belrozo.videobox.confapp.component.sink.common.ZmFloatPanelLifeMgr.ZmFloatPanelLifeCycle;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

//水印按钮，属于Flexbox布局里面
public class ZmAudioWaterMarkBtn extends AppCompatImageView {
    /**
     * Null when the context is not a ConfActivity or after onDestroy; both the refresh method and
     * its queued action check it first.
     */
    @Nullable
    private ConfActivity mConfActivity;
    private ZmConfFlexBoxStatusListener mConfFlexBoxStatusListener;
    private ZmFloatPanelLifeCycle mFloatPanelLifeCycleListener;

    public ZmAudioWaterMarkBtn(Context context) {
        super(context);
        initView();
    }

    public ZmAudioWaterMarkBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ZmAudioWaterMarkBtn(Context context, AttributeSet attrs, int defStyleAttr) {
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

        // Hidden by default; only a queued refresh can make it visible again.
        setVisibility(View.GONE);

        // Built once and kept in a field so that the same instance is the one registered with the
        // manager.
        if (mConfFlexBoxStatusListener == null)
            mConfFlexBoxStatusListener = new ZmConfFlexBoxStatusListener() {
                @Override
                public void refreshToolBar(boolean isMobileVoip) {
                    refreshAudioWatermark();
                }

                @Override
                public void onSwitchToOrOutDriverMode(boolean isIntoDriver) {
                    refreshAudioWatermark();
                }

                @Override
                public void onVideoSceneChanged(boolean isPublish) {
                    refreshAudioWatermark();
                }

                @Override
                public void onDropVideoScene(boolean isAdd) {
                    refreshAudioWatermark();
                }

                @Override
                public void onDraggingVideoScene(boolean isDragon) {
                    // Hides immediately without queueing and ignores the flag; the next scene or
                    // toolbar event queues a refresh that restores the correct visibility.
                    hideAudioWatermark();
                }
            };
        ZmFloatPanelLifeMgr.getmInstance().addConfViewStatusListener(mConfFlexBoxStatusListener);

        if (mFloatPanelLifeCycleListener == null)
            mFloatPanelLifeCycleListener = new ZmFloatPanelLifeCycle() {
                @Override
                public void onActivityDestroy() {
                    onDestroy();
                }
            };
        ZmFloatPanelLifeMgr.getmInstance().addConfViewLifeListener(mFloatPanelLifeCycleListener);

    }


    //对应会议状态变化,则同步更新水印按钮的状态
    private void refreshAudioWatermark() {
        if (mConfActivity == null) {
            return;
        }
        // The visibility decision is not made in the callback but inside an EventAction queued
        // under the key refreshAudioWatermark, so it reads conference state when the action runs.
        mConfActivity.getNonNullEventTaskManagerOrThrowException().pushLater("refreshAudioWatermark", new EventAction() {
            @Override
            public void run(@NonNull IUIElement target) {
                // Checked again because onDestroy may clear the activity between queueing and
                // running.
                if (mConfActivity == null) {
                    return;
                }
                CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
                if (confContext == null) {
                    return;
                }
                // Example: watermark enabled and not in drive mode gives VISIBLE; watermark
                // enabled while in drive mode, or watermark disabled, gives GONE.
                setVisibility(confContext.isAudioWatermarkEnabled() && !mConfActivity.isInDriveMode() ? VISIBLE : GONE);
            }
        });

    }


    private void hideAudioWatermark() {
        setVisibility(View.GONE);
    }


    /**
     * Only drops references; it leaves the manager's registrations as they are, and later queued
     * refreshes stop at the null activity check.
     */
    private void onDestroy() {
        mConfActivity = null;
        mConfFlexBoxStatusListener = null;
        mFloatPanelLifeCycleListener = null;
    }

}
