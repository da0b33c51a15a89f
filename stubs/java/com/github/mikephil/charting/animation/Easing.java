// Stands in for MPAndroidChart (not served by Maven Central at the 3.0.x API): easing curves of the animations.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public enum EasingOption implements TimeInterpolator {
        /**
         * This stub defines only this easing curve; the library offers many.
         */
        EaseInOutQuad;

        @Override
        public float getInterpolation(float t) { return t < 0.5f ? 2 * t * t : 1 - 2 * (1 - t) * (1 - t); }
    }
}
