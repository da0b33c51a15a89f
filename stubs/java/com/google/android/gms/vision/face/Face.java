// Stand-in for Mobile Vision's detected face (none is ever detected by the stand-in detector).
package com.google.android.gms.vision.face;

import android.graphics.PointF;

import java.util.List;

public class Face {
    private final PointF position;
    private final float width, height, smiling, leftEyeOpen, rightEyeOpen;
    private final List<Landmark> landmarks;

    Face(PointF position, float width, float height, float smiling, float leftEyeOpen, float rightEyeOpen, List<Landmark> landmarks) {
        this.position = position;
        this.width = width;
        this.height = height;
        this.smiling = smiling;
        this.leftEyeOpen = leftEyeOpen;
        this.rightEyeOpen = rightEyeOpen;
        this.landmarks = landmarks;
    }

    public PointF getPosition() { return position; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public List<Landmark> getLandmarks() { return landmarks; }
    public float getIsSmilingProbability() { return smiling; }
    public float getIsLeftEyeOpenProbability() { return leftEyeOpen; }
    public float getIsRightEyeOpenProbability() { return rightEyeOpen; }
}
