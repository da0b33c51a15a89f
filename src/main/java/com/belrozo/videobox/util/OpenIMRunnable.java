/*
 * Brings up the IM screen. If an active IMActivity is already in front, it shows a confirmation
 * fragment instead. Otherwise it resets IMActivity and opens it from the front activity, or from
 * the application context when no activity exists.
 */
package com.belrozo.videobox.util;

import android.content.Intent;

import com.belrozo.videobox.IMActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.fragment.IMConfirmFragment;

import us.zoom.androidlib.app.ZMActivity;

final class OpenIMRunnable implements Runnable {
    @Override
    public void run() {
        ZMActivity front = ZMActivity.getFrontActivity();
        if (front instanceof IMActivity && front.isActive()) {
            IMConfirmFragment.show(front.getSupportFragmentManager());
            return;
        }

        // The reset happens on both launch paths but not on the confirmation path.
        IMActivity.reset();

        if (front != null) {
            IMActivity.openFrom(front);
            return;
        }

        Intent intent = new Intent(VideoBoxApplication.getInstance(), IMActivity.class);
        // NEW_TASK is needed to start an activity from the application context. REORDER_TO_FRONT
        // brings an existing IMActivity forward rather than stacking another one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        VideoBoxApplication.getInstance().startActivity(intent);
    }
}
