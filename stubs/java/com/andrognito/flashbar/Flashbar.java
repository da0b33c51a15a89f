// Stand-in for com.andrognito.flashbar (library not served): a message bar slid over an activity for a while.
package com.andrognito.flashbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.andrognito.flashbar.anim.FlashAnimBarBuilder;

/**
 * Adds the message as a white text bar at the top or bottom of the activity's decor view and runs
 * any enter animation. After the duration, 2000 ms by default, it runs any exit animation and then
 * removes the bar. The Builder only stores settings.
 */
public class Flashbar {
    public enum Gravity { TOP, BOTTOM }

    private final Builder b;
    private TextView bar;

    private Flashbar(Builder b) { this.b = b; }

    public void show() {
        Activity a = b.activity;
        int pad = (int) (16 * a.getResources().getDisplayMetrics().density);
        bar = new TextView(a);
        bar.setText(b.message);
        bar.setTextColor(Color.WHITE);
        bar.setTextSize(16);
        bar.setPadding(pad, pad * 2, pad, pad);
        if (b.background != 0) bar.setBackgroundResource(b.background);
        else bar.setBackgroundColor(Color.DKGRAY);
        boolean top = b.gravity == Gravity.TOP;
        ((ViewGroup) a.getWindow().getDecorView()).addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, top ? android.view.Gravity.TOP : android.view.Gravity.BOTTOM));
        if (b.enter != null) b.enter.run(bar, true, top).start();
        bar.postDelayed(this::dismiss, b.duration);
    }

    private void dismiss() {
        Runnable remove = () -> {
            if (bar.getParent() != null) ((ViewGroup) bar.getParent()).removeView(bar);
        };
        if (b.exit != null) b.exit.run(bar, false, b.gravity == Gravity.TOP).withEndAction(remove).start();
        else remove.run();
    }

    public static class Builder {
        private final Activity activity;
        private Gravity gravity = Gravity.BOTTOM;
        private String message;
        private long duration = 2000L;
        private int background;
        private FlashAnimBarBuilder enter, exit;

        public Builder(Activity activity) { this.activity = activity; }

        public Builder gravity(Gravity gravity) { this.gravity = gravity; return this; }
        public Builder message(String message) { this.message = message; return this; }
        public Builder duration(long millis) { duration = millis; return this; }
        public Builder backgroundDrawable(int drawableRes) { background = drawableRes; return this; }
        public Builder enterAnimation(FlashAnimBarBuilder anim) { enter = anim; return this; }
        public Builder exitAnimation(FlashAnimBarBuilder anim) { exit = anim; return this; }
        public Flashbar build() { return new Flashbar(this); }
    }
}
