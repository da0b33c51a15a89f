// Stand-in for com.takusemba.spotlight 1.x (library not served): an overlay lighting one target at a time.
package com.takusemba.spotlight;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Spotlight {
    private final Activity activity;
    private int overlayColor = 0xCC000000;
    private long duration = 1000L;
    private TimeInterpolator interpolator;
    private Target[] targets = new Target[0];
    private boolean closedOnTouchedOutside = true;
    private OnSpotlightStartedListener startedListener;
    private OnSpotlightEndedListener endedListener;
    private Overlay overlay;
    private int current = -1;

    private Spotlight(Activity activity) { this.activity = activity; }

    public static Spotlight with(Activity activity) { return new Spotlight(activity); }

    public Spotlight setOverlayColor(int color) { overlayColor = color; return this; }
    public Spotlight setDuration(long duration) { this.duration = duration; return this; }
    public Spotlight setAnimation(TimeInterpolator interpolator) { this.interpolator = interpolator; return this; }
    public Spotlight setTargets(Target... targets) { this.targets = targets; return this; }
    public Spotlight setClosedOnTouchedOutside(boolean closed) { closedOnTouchedOutside = closed; return this; }
    public Spotlight setOnSpotlightStartedListener(OnSpotlightStartedListener l) { startedListener = l; return this; }
    public Spotlight setOnSpotlightEndedListener(OnSpotlightEndedListener l) { endedListener = l; return this; }

    public void start() {
        overlay = new Overlay(activity);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(overlay,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.setAlpha(0f);
        overlay.animate().alpha(1f).setDuration(duration).setInterpolator(interpolator).start();
        if (startedListener != null) startedListener.onStarted();
        next();
    }

    /** Shows the next target, or removes the overlay and ends after the last. */
    void next() {
        if (overlay == null) return;
        if (current >= 0 && current < targets.length) targets[current].spotlight = null;
        current++;
        overlay.removeAllViews();
        // After the last target the overlay is removed at once, with no fade-out. In the library's
        // 1.x, the overlay fades out over the set duration before onEnded is called.
        if (current >= targets.length) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            overlay = null;
            if (endedListener != null) endedListener.onEnded();
            return;
        }
        Target t = targets[current];
        t.spotlight = this;
        if (t.view != null) {
            if (t.view.getParent() != null) ((ViewGroup) t.view.getParent()).removeView(t.view);
            overlay.addView(t.view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        overlay.invalidate();
    }

    private final class Overlay extends FrameLayout {
        private final Paint hole = new Paint(Paint.ANTI_ALIAS_FLAG);

        Overlay(Context context) {
            super(context);
            hole.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setWillNotDraw(false);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // The spot is cut at its full radius straight away. The library's 1.x animates the
            // circle opening from nothing, and closing again, when it moves between targets.
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(overlayColor);
            if (current >= 0 && current < targets.length) {
                Target t = targets[current];
                canvas.drawCircle(t.point.x, t.point.y, t.radius, hole);
            }
            canvas.restoreToCount(layer);
            super.dispatchDraw(canvas);
        }

        /** A touch that no view of the target takes moves on when closedOnTouchedOutside. */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP && closedOnTouchedOutside) next();
            return true;
        }
    }
}
