// Stands in for MPAndroidChart (not served by Maven Central at the 3.0.x API): a selected entry (for a pie, x is the slice index).
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float mX;
    private final float mY;
    private final int mDataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        mX = x;
        mY = y;
        mDataSetIndex = dataSetIndex;
    }

    public float getX() { return mX; }
    public float getY() { return mY; }
    public int getDataSetIndex() { return mDataSetIndex; }
    /**
     * This compares x and the data set index only. MPAndroidChart also compares the stack index
     * and the data index.
     */
    public boolean equalTo(Highlight h) { return h != null && h.mX == mX && h.mDataSetIndex == mDataSetIndex; }
}
