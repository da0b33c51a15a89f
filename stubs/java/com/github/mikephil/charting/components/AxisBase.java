// Stands in for MPAndroidChart (not served by Maven Central at the 3.0.x API): an axis' range, label values and settings.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * Also computes the label values itself, which MPAndroidChart leaves to its axis renderer.
 */
public abstract class AxisBase extends ComponentBase {

    private IAxisValueFormatter mValueFormatter;
    private final DecimalFormat mDefaultFormat = new DecimalFormat("#,##0");
    private boolean mDrawGridLines = true;
    private boolean mDrawLabels = true;
    private boolean mCenterAxisLabels;
    private boolean mGranularityEnabled;
    private float mGranularity = 1f;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private boolean mCustomMin;
    private boolean mCustomMax;
    protected float mSpaceMin;
    public float mAxisMinimum;
    public float mAxisMaximum;
    /** The values of the labels last computed, and the step between them. */
    public float[] mEntries = new float[0];
    public float mInterval = 1f;

    public void setValueFormatter(IAxisValueFormatter formatter) { mValueFormatter = formatter; }

    /** The label text of label value i; without a formatter of its own the value is written with the step's decimals. */
    public String getFormattedLabel(int i) {
        if (mValueFormatter != null) return mValueFormatter.getFormattedValue(mEntries[i], this);
        return mDefaultFormat.format(mEntries[i]);
    }

    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }
    public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }
    public boolean isDrawLabelsEnabled() { return mDrawLabels; }
    /** Draws each label in the middle between its value and the next one instead of at the value. */
    public void setCenterAxisLabels(boolean enabled) { mCenterAxisLabels = enabled; }

    /** The smallest step between labels when granularity is enabled. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) { mGranularityEnabled = enabled; }
    public void setLabelCount(int count) { setLabelCount(count, false); }

    /** About this many labels; exactly this many, spread over the whole range, when forced. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    public void setAxisMinimum(float min) {
        mCustomMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomMax = true;
        mAxisMaximum = max;
    }

    /** Extra room below the lowest value, in axis units. */
    public void setSpaceMin(float space) { mSpaceMin = space; }

    /** Sets the range from the data's range, unless a minimum or maximum was set. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomMin ? mAxisMinimum : dataMin - mSpaceMin;
        float max = mCustomMax ? mAxisMaximum : dataMax;
        // Only one end moves by 1 when the range is empty or reversed. MPAndroidChart widens both
        // ends by 1 on a zero range, so data from 5 to 5 with no space gives 5 to 6 here but 4 to
        // 6 there.
        if (max <= min) {
            if (!mCustomMax) max = min + 1f;
            else if (!mCustomMin) min = max - 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }

    protected boolean isCustomMax() { return mCustomMax; }

    /** Computes the label values that fall between min and max (the part of the axis shown). */
    public void computeEntries(float min, float max) {
        float range = max - min;
        if (range <= 0 || Float.isNaN(range) || Float.isInfinite(range)) {
            mEntries = new float[0];
            return;
        }
        if (mForceLabels) {
            mInterval = range / (mLabelCount - 1);
            mEntries = new float[mLabelCount];
            for (int i = 0; i < mLabelCount; i++) mEntries[i] = min + i * mInterval;
        } else {
            double raw = range / mLabelCount;
            if (mGranularityEnabled && raw < mGranularity) raw = mGranularity;
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            // The step is rounded up to 1, 2, 5 or 10 times a power of ten. MPAndroidChart rounds
            // the raw step to one significant digit and turns only digits above 5 into 10. For a
            // range of 14 over 6 labels, the raw step of 2.33 becomes 5 here but 2 there.
            double step = raw / magnitude > 5 ? 10 : raw / magnitude > 2 ? 5 : raw / magnitude > 1 ? 2 : 1;
            mInterval = (float) (step * magnitude);
            double first = Math.ceil(min / mInterval) * mInterval - (mCenterAxisLabels ? mInterval : 0);
            int n = 0;
            for (double v = first; v <= max + mInterval * 1e-3; v += mInterval) n++;
            mEntries = new float[n];
            for (int i = 0; i < n; i++) mEntries[i] = (float) (first + i * mInterval);
        }
        int decimals = mInterval >= 1 ? 0 : (int) Math.ceil(-Math.log10(mInterval));
        mDefaultFormat.setMinimumFractionDigits(decimals);
        mDefaultFormat.setMaximumFractionDigits(decimals);
    }

    /** Where label i is drawn, in axis units. */
    public float getEntryPosition(int i) { return mCenterAxisLabels ? mEntries[i] + mInterval / 2f : mEntries[i]; }
}
