// Stands in for MPAndroidChart (not served by Maven Central at the 3.0.x API): the phase a chart grows in by.
package com.github.mikephil.charting.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public class ChartAnimator {

    private final ValueAnimator.AnimatorUpdateListener mListener;
    private ValueAnimator mAnimatorY;
    private float mPhaseY = 1f;

    /** The listener is told on each frame (the chart redraws itself). */
    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) { mListener = listener; }

    /** Grows the chart from nothing to its full height over the given milliseconds; it ends in the full state. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        if (mAnimatorY != null) mAnimatorY.cancel();
        mAnimatorY = ValueAnimator.ofFloat(0f, 1f);
        mAnimatorY.setDuration(durationMillis);
        mAnimatorY.setInterpolator(easing);
        mAnimatorY.addUpdateListener(animation -> {
            mPhaseY = (float) animation.getAnimatedValue();
            mListener.onAnimationUpdate(animation);
        });
        mAnimatorY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mPhaseY = 1f;
                mListener.onAnimationUpdate((ValueAnimator) animation);
            }
        });
        mPhaseY = 0f;
        mAnimatorY.start();
    }

    public float getPhaseY() { return mPhaseY; }
}
