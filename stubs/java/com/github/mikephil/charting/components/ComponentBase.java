// Stands in for MPAndroidChart (not served by Maven Central at the 3.0.x API): what every chart component shares.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * There is no setXOffset, unlike MPAndroidChart, so the x offset always stays at 5 dp.
 */
public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected float mXOffset = ViewPortHandler.dp(5f);
    protected float mYOffset = ViewPortHandler.dp(5f);
    protected float mTextSize = ViewPortHandler.dp(10f);
    protected int mTextColor = Color.BLACK;

    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    public boolean isEnabled() { return mEnabled; }
    /** Offset from the chart's edge, in dp. */
    public void setYOffset(float dp) { mYOffset = ViewPortHandler.dp(dp); }
    public float getXOffset() { return mXOffset; }
    public float getYOffset() { return mYOffset; }
    /** Text size in dp. */
    public void setTextSize(float dp) { mTextSize = ViewPortHandler.dp(dp); }
    public float getTextSize() { return mTextSize; }
    public void setTextColor(int color) { mTextColor = color; }
    public int getTextColor() { return mTextColor; }
}
