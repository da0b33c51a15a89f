// Stands in for MPAndroidChart (not served by Maven Central at the 3.0.x API): the chart's size and content area.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF mContentRect = new RectF();
    private float mChartWidth;
    private float mChartHeight;

    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
        // Resets the content area to the whole chart and drops earlier offsets; MPAndroidChart's
        // setChartDimens keeps the offsets last given to restrainViewPort.
        mContentRect.set(0, 0, width, height);
    }

    /** Shrinks the content area by the given offsets (pixels) from the chart's edges. */
    public void restrainViewPort(float left, float top, float right, float bottom) {
        mContentRect.set(left, top, Math.max(left, mChartWidth - right), Math.max(top, mChartHeight - bottom));
    }

    public RectF getContentRect() { return mContentRect; }
    public float contentLeft() { return mContentRect.left; }
    public float contentTop() { return mContentRect.top; }
    public float contentRight() { return mContentRect.right; }
    public float contentBottom() { return mContentRect.bottom; }
    public float contentWidth() { return mContentRect.width(); }
    public float contentHeight() { return mContentRect.height(); }
    public float getChartWidth() { return mChartWidth; }
    public float getChartHeight() { return mChartHeight; }
    /** Density-independent pixels to pixels. */
    public static float dp(float dp) { return dp * Resources.getSystem().getDisplayMetrics().density; }
}
