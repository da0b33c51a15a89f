// Stands in for MPAndroidChart (not served by Maven Central at the 3.0.x API): one data point of a chart.
package com.github.mikephil.charting.data;

public class Entry {

    private float mX;
    private float mY;

    public Entry(float x, float y) {
        mX = x;
        mY = y;
    }

    public float getX() { return mX; }
    public void setX(float x) { mX = x; }
    public float getY() { return mY; }
}
