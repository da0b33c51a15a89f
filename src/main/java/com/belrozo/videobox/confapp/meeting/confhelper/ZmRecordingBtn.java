/*
 * Shows a recording indicator on the conference screen, hidden until the shared float-panel
 * manager reports recording state. Status callbacks are queued on the activity's event task
 * manager, and refreshPanel then sets visibility, click handling, the red-dot animation and the
 * accessibility text. A tap while the current user records passes the activity's fragment manager
 * to cu.a. When the manager reports the activity destroyed, onDestroy clears the activity
 * reference, so later callbacks and clicks return early.
 */
package com.belrozo.videobox.confapp.meeting.confhelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.RecordMgr;
import com.belrozo.videobox.confapp.component.sink.common.ZmFloatPanelLifeMgr;
import com.belrozo.videobox.fragment.cu;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.videomeetings.R;

public class ZmRecordingBtn extends LinearLayout implements View.OnClickListener {
    private String TAG = "RecordingBtn";

    /**
     * Loaded afresh on each startRecordAnim call and played on mRecordingIcon.
     */
    private int mAnimation = R.anim.zm_red_dot_shark_anim;
    private ConfActivity mConfActivity;

    private ImageView mRecordingIcon;
    private ZmFloatPanelLifeMgr.ZmConfFlexBoxStatusListener mConfFlexBoxStatusListener;
    private ZmFloatPanelLifeMgr.ZmFloatPanelLifeCycle mFloatPanelLifeCycleListener;

    public ZmRecordingBtn(Context context) {
        super(context);
        initView();
    }

    public ZmRecordingBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ZmRecordingBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Only inside a ConfActivity is the layout inflated and are the listeners registered;
     * otherwise mConfActivity stays null and every later method returns before touching the view.
     */
    private void initView() {
        ZMActivity ctx = (ZMActivity) getContext();
        if (!(ctx instanceof ConfActivity)) {
            return;
        }
        mConfActivity = (ConfActivity) ctx;

        inflate(getContext(), R.layout.zm_button_recording, this);
        mRecordingIcon = findViewById(R.id.imgRecordAnim);
        // Stays hidden until the first status update decides otherwise.
        setVisibility(View.GONE);

        if (mConfFlexBoxStatusListener == null) {
            mConfFlexBoxStatusListener = new ZmFloatPanelLifeMgr.ZmConfFlexBoxStatusListener() {
                @Override
                public void refreshPanelRecording(boolean curUserIsRecording,boolean othersUserIsRecording,
                                                  boolean hasMMR, boolean recordInprogress,  boolean isRecordingPaused) {
                    sinkRefreshPanel(curUserIsRecording, othersUserIsRecording, hasMMR, recordInprogress, isRecordingPaused);
                }
            };
        }

        // Registration on the singleton is how recording state reaches this view; the listener
        // only forwards to sinkRefreshPanel.
        ZmFloatPanelLifeMgr.getmInstance().addConfViewStatusListener(mConfFlexBoxStatusListener);

        if (mFloatPanelLifeCycleListener == null) {
            mFloatPanelLifeCycleListener = new ZmFloatPanelLifeMgr.ZmFloatPanelLifeCycle() {
                @Override
                public void onActivityDestroy() {
                    onDestroy();
                }
            };
        }

        // Lets the manager drive onDestroy when the activity goes away.
        ZmFloatPanelLifeMgr.getmInstance().addConfViewLifeListener(mFloatPanelLifeCycleListener);
    }

    private void onClickPanelCurUserRecording() {
        if (mConfActivity == null) {
            return;
        }

        RecordMgr recordMgr = ConfMgr.getInstance().getRecordMgr();

        if (recordMgr == null) {
            return;
        }

        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        // Clicks are ignored while auto cloud recording forbids a manual stop, unless recording is
        // paused; with forbid set and paused true, the dialog still opens.
        if (confContext == null || (confContext.isAutoCMRForbidManualStop() && !recordMgr.isCMRPaused())) {
            return;
        }
        cu.a(mConfActivity.getSupportFragmentManager());

    }

    /**
     * Example: curUserIsRecording true, hasMMR false, recordInprogress false, recordPaused true
     * gives a visible, clickable button with a still icon and the paused description. With
     * curUserIsRecording false, othersUserIsRecording true and hasMMR false, it is visible but not
     * clickable and not animated.
     */
    private void refreshPanel(boolean curUserIsRecording, boolean othersUserIsRecording,
                              boolean hasMMR, boolean recordInprogress, boolean recordPaused) {
        if (mConfActivity == null) {
            return;
        }

        // if current user is recording, show it unless hasMMR is set.
        if (curUserIsRecording) {
            setVisibility(hasMMR ? GONE : VISIBLE);
            // while cloud recording is still being prepared, disable onclick of alert icon
            if (recordInprogress) {
                setOnClickListener(null);
                // Both strings are joined with no separator.
                setContentDescription(mConfActivity.getString(R.string.zm_record_status_preparing) + mConfActivity.getString(R.string.zm_lbl_recording));
            } else {
                setOnClickListener(this);
                if (recordPaused) {
                    stopRecordAnim();
                    setContentDescription(mConfActivity.getString(R.string.zm_record_status_paused));
                } else {
                    startRecordAnim();
                    setContentDescription(mConfActivity.getString(R.string.zm_record_status_recording));
                }
            }
        } else {
            // Another user's recording is shown only as a still, non-clickable indicator.
            stopRecordAnim();
            setOnClickListener(null);
            setVisibility(othersUserIsRecording && !hasMMR ? VISIBLE : GONE);
            setContentDescription(mConfActivity.getString(R.string.zm_record_status_recording));
        }
    }

    private void sinkRefreshPanel(final boolean curUserIsRecording, final boolean othersUserIsRecording,
                                  final boolean hasMMR, final boolean recordInprogress, final boolean recordPaused) {
        if (mConfActivity == null) {
            return;
        }
        // The parameters are final so the queued action captures them; the panel changes when the
        // task manager runs the action, not when the callback fires.
        mConfActivity.getNonNullEventTaskManagerOrThrowException().pushLater("refreshPanel", new EventAction() {
            @Override
            public void run(IUIElement listener) {
                refreshPanel(curUserIsRecording, othersUserIsRecording, hasMMR, recordInprogress, recordPaused);
            }
        });
    }

    private void startRecordAnim() {
        // The animation is loaded even when mRecordingIcon is null.
        Animation animation = AnimationUtils.loadAnimation(mConfActivity, mAnimation);
        if (mRecordingIcon != null) {
            mRecordingIcon.startAnimation(animation);
        }
    }


    private void stopRecordAnim() {
        if (mRecordingIcon != null) {
            // Clearing leaves the icon static, which marks paused or not-own recording.
            mRecordingIcon.clearAnimation();
        }
    }

    //======onClickListener start====

    @Override
    public void onClick(View v) {
        // Reached only while the current user records and preparation has finished, since
        // refreshPanel attaches this listener only then.
        onClickPanelCurUserRecording();
    }

    //======onClickListener end=====

    private void onDestroy() {
        // With mConfActivity null, every later status callback and click returns early.
        mConfFlexBoxStatusListener = null;
        mFloatPanelLifeCycleListener = null;
        mConfActivity = null;
    }
}
