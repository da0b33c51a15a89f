// Stand-in for Mobile Vision's face landmark.
package com.google.android.gms.vision.face;

import android.graphics.PointF;

public class Landmark {
    private final PointF position;

    Landmark(PointF position) { this.position = position; }

    public PointF getPosition() { return position; }
}
