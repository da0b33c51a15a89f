// Stand-in for com.andrognito.flashbar (library not served): a bar's slide (with fade, duration and easing) in or out.
package com.andrognito.flashbar.anim;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

public class FlashAnimBarBuilder {
    private long duration = 500L;
    private boolean alpha;
    private TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();

    public FlashAnimBarBuilder duration(long millis) { duration = millis; return this; }
    public FlashAnimBarBuilder alpha() { alpha = true; return this; }
    public FlashAnimBarBuilder overshoot() { interpolator = new OvershootInterpolator(); return this; }
    public FlashAnimBarBuilder accelerateDecelerate() { interpolator = new AccelerateDecelerateInterpolator(); return this; }

    /** Slides the bar in from (or out to) the edge it sits at: fromTop tells which. */
    public ViewPropertyAnimator run(View bar, boolean in, boolean fromTop) {
        float away = (fromTop ? -1 : 1) * Math.max(bar.getHeight(), 200);
        if (in) {
            bar.setTranslationY(away);
            if (alpha) bar.setAlpha(0f);
        }
        ViewPropertyAnimator a = bar.animate().translationY(in ? 0 : away).setDuration(duration).setInterpolator(interpolator);
        if (alpha) a.alpha(in ? 1f : 0f);
        return a;
    }
}
