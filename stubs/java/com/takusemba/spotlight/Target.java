// Stand-in for com.takusemba.spotlight 1.x (library not served): a spot to light (centre, radius) and the view shown with it.
package com.takusemba.spotlight;

import android.app.Activity;
import android.graphics.PointF;
import android.view.View;

public abstract class Target {
    final PointF point;
    final float radius;
    final View view;
    Spotlight spotlight;   // set while this target is on screen

    Target(PointF point, float radius, View view) {
        this.point = point;
        this.radius = radius;
        this.view = view;
    }

    /** Builder state shared by the targets. */
    @SuppressWarnings("unchecked")
    abstract static class AbstractBuilder<B extends AbstractBuilder<B>> {
        final Activity activity;
        PointF point = new PointF();
        float radius = 100f;

        AbstractBuilder(Activity activity) { this.activity = activity; }

        /** The centre of the view on screen. */
        public B setPoint(View view) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            return setPoint(at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
        }

        public B setPoint(PointF point) { return setPoint(point.x, point.y); }

        public B setPoint(float x, float y) {
            point = new PointF(x, y);
            return (B) this;
        }

        public B setRadius(float radius) {
            this.radius = radius;
            return (B) this;
        }
    }
}
