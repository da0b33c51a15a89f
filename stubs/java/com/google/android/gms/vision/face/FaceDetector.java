// Stand-in for Mobile Vision's face detector: the detection model can't be had here, so it reports not operational and finds no faces.
package com.google.android.gms.vision.face;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

public class FaceDetector {
    public static final int ALL_LANDMARKS = 1;
    public static final int ALL_CLASSIFICATIONS = 1;

    private FaceDetector() {}

    public boolean isOperational() { return false; }

    public SparseArray<Face> detect(Frame frame) { return new SparseArray<>(); }

    public void release() {}

    /**
     * The settings are ignored here; Mobile Vision's builder passes them to the detector.
     */
    public static class Builder {
        public Builder(Context context) {}

        public Builder setTrackingEnabled(boolean tracking) { return this; }

        public Builder setLandmarkType(int type) { return this; }

        public Builder setClassificationType(int type) { return this; }

        public FaceDetector build() { return new FaceDetector(); }
    }
}
