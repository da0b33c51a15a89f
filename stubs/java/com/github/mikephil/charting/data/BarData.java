// Stands in for MPAndroidChart (not served by Maven Central at the 3.0.x API): the series of a bar chart, their bar width and grouping.
package com.github.mikephil.charting.data;

import java.util.Arrays;

/**
 * Bar width defaults to 0.85, as in MPAndroidChart. groupBars moves the entries' x values in
 * place.
 */
public class BarData extends ChartData<BarDataSet> {

    private float mBarWidth = 0.85f;
    private float mGroupStart = Float.NaN;
    private float mGroupEnd = Float.NaN;

    public BarData(BarDataSet... dataSets) { super(Arrays.asList(dataSets)); }
    /** Width of a bar in x units. */
    public void setBarWidth(float width) { mBarWidth = width; }
    public float getBarWidth() { return mBarWidth; }

    /**
     * Puts the i-th bar of every series side by side in group i, the groups one after the other from fromX:
     * each group is (bar width + barSpace) per series plus groupSpace wide. It moves the entries' x values.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // This still runs with fewer than two series, where MPAndroidChart throws a
        // RuntimeException.
        int groups = 0;
        for (BarDataSet set : getDataSets()) groups = Math.max(groups, set.getEntryCount());
        float groupWidth = getDataSetCount() * (mBarWidth + barSpace) + groupSpace;
        for (int g = 0; g < groups; g++) {
            float x = fromX + g * groupWidth + groupSpace / 2f;
            for (BarDataSet set : getDataSets()) {
                x += barSpace / 2f + mBarWidth / 2f;
                if (g < set.getEntryCount()) set.getEntryForIndex(g).setX(x);
                x += mBarWidth / 2f + barSpace / 2f;
            }
        }
        mGroupStart = fromX;
        mGroupEnd = fromX + groups * groupWidth;
    }

    /** The lowest or highest x or y of all the bars. */
    private float extreme(boolean x, boolean max) {
        float result = max ? -Float.MAX_VALUE : Float.MAX_VALUE;
        for (BarDataSet set : getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                float value = x ? set.getEntryForIndex(i).getX() : set.getEntryForIndex(i).getY();
                result = max ? Math.max(result, value) : Math.min(result, value);
            }
        }
        return result;
    }

    public float getYMin() { return extreme(false, false); }
    public float getYMax() { return extreme(false, true); }

    /** The lowest x the bars take up (their left edges, or the start of the groups). */
    public float getXMin() {
        float min = extreme(true, false) - mBarWidth / 2f;
        return Float.isNaN(mGroupStart) ? min : Math.min(min, mGroupStart);
    }

    /** The highest x the bars take up (their right edges, or the end of the groups). */
    public float getXMax() {
        float max = extreme(true, true) + mBarWidth / 2f;
        return Float.isNaN(mGroupEnd) ? max : Math.max(max, mGroupEnd);
    }
}
