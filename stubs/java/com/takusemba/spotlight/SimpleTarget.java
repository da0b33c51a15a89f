// Stand-in for com.takusemba.spotlight 1.x (library not served): a lit spot with a title and a description beside it.
package com.takusemba.spotlight;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SimpleTarget extends Target {
    private SimpleTarget(PointF point, float radius, View view) { super(point, radius, view); }

    public static class Builder extends Target.AbstractBuilder<Builder> {
        private String title, description;

        public Builder(Activity activity) { super(activity); }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        /** The texts go below the spot, or above it when the spot is in the lower half of the screen. */
        public SimpleTarget build() {
            LinearLayout texts = new LinearLayout(activity);
            texts.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
            texts.setPadding(pad, pad, pad, pad);
            TextView t = new TextView(activity);
            t.setText(title);
            t.setTextSize(22);
            t.setTypeface(Typeface.DEFAULT_BOLD);
            t.setTextColor(Color.WHITE);
            TextView d = new TextView(activity);
            d.setText(description);
            d.setTextSize(16);
            d.setTextColor(Color.WHITE);
            texts.addView(t);
            texts.addView(d);
            int screen = activity.getResources().getDisplayMetrics().heightPixels;
            if (point.y < screen / 2f) {
                texts.setPadding(pad, (int) (point.y + radius) + pad, pad, pad);
            } else {
                texts.setGravity(Gravity.BOTTOM);
                texts.setPadding(pad, pad, pad, (int) (screen - point.y + radius) + pad);
            }
            return new SimpleTarget(point, radius, texts);
        }
    }
}
