// Stand-in for com.takusemba.spotlight 1.x (library not served): a lit spot shown with a view of the caller's own.
package com.takusemba.spotlight;

import android.app.Activity;
import android.graphics.PointF;
import android.view.View;

public class CustomTarget extends Target {
    private CustomTarget(PointF point, float radius, View view) { super(point, radius, view); }

    /** Closes this target: the next one shows, or the spotlight ends after the last. */
    public void closeTarget() {
        if (spotlight != null) spotlight.next();
    }

    public static class Builder extends Target.AbstractBuilder<Builder> {
        private View view;

        public Builder(Activity activity) { super(activity); }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public CustomTarget build() { return new CustomTarget(point, radius, view); }
    }
}
