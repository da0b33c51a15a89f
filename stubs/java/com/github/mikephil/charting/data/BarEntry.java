// Stands in for MPAndroidChart (not served by Maven Central at the 3.0.x API): one bar, plain or stacked.
package com.github.mikephil.charting.data;

/**
 * Lacks MPAndroidChart's positive and negative sums and the stack ranges of stacked bars.
 */
public class BarEntry extends Entry {

    private final float[] mYVals;

    public BarEntry(float x, float y) {
        super(x, y);
        mYVals = null;
    }

    /** A stacked bar: its parts bottom to top; its value is their sum. */
    public BarEntry(float x, float[] yVals) {
        super(x, sum(yVals));
        mYVals = yVals;
    }

    private static float sum(float[] values) {
        float sum = 0f;
        for (float v : values) sum += v;
        return sum;
    }

    /** The stacked parts, or null for a plain bar. */
    public float[] getYVals() { return mYVals; }
}
