// Stands in for MPAndroidChart (not served by Maven Central at the 3.0.x API): the legend's entries and layout settings.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The chart hands its entries in through setEntries. MPAndroidChart's legend renderer instead
 * computes them from the data.
 */
public class Legend extends ComponentBase {

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    public enum LegendForm { SQUARE }

    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private boolean mDrawInside;
    private boolean mWordWrapEnabled;
    private float mFormSize = ViewPortHandler.dp(8f);
    private float mXEntrySpace = ViewPortHandler.dp(6f);
    private float mYEntrySpace = 0f;
    private final List<String> mLabels = new ArrayList<>();
    private final List<Integer> mColors = new ArrayList<>();

    public Legend() { mYOffset = ViewPortHandler.dp(3f); }

    /** Replaces the entries; the chart calls this whenever its data changes. */
    public void setEntries(List<String> labels, List<Integer> colors) {
        mLabels.clear();
        mLabels.addAll(labels);
        mColors.clear();
        mColors.addAll(colors);
    }

    public List<String> getLabels() { return mLabels; }

    /** The colour of each entry, in entry order. */
    public int[] getColors() {
        int[] colors = new int[mColors.size()];
        for (int i = 0; i < colors.length; i++) colors[i] = mColors.get(i);
        return colors;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) { mVerticalAlignment = alignment; }
    public LegendVerticalAlignment getVerticalAlignment() { return mVerticalAlignment; }
    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) { mHorizontalAlignment = alignment; }
    public LegendHorizontalAlignment getHorizontalAlignment() { return mHorizontalAlignment; }
    public void setOrientation(LegendOrientation orientation) { mOrientation = orientation; }
    public LegendOrientation getOrientation() { return mOrientation; }
    /** The only form is the square, which is what is drawn. */
    public void setForm(LegendForm form) { }
    public void setDrawInside(boolean drawInside) { mDrawInside = drawInside; }
    public boolean isDrawInsideEnabled() { return mDrawInside; }
    public void setWordWrapEnabled(boolean enabled) { mWordWrapEnabled = enabled; }
    public boolean isWordWrapEnabled() { return mWordWrapEnabled; }
    /** Size of the colour square, in dp. */
    public void setFormSize(float dp) { mFormSize = ViewPortHandler.dp(dp); }
    public float getFormSize() { return mFormSize; }
    /** Space between entries side by side, in dp. */
    public void setXEntrySpace(float dp) { mXEntrySpace = ViewPortHandler.dp(dp); }
    public float getXEntrySpace() { return mXEntrySpace; }
    /** Space between lines of entries, in dp. */
    public void setYEntrySpace(float dp) { mYEntrySpace = ViewPortHandler.dp(dp); }
    public float getYEntrySpace() { return mYEntrySpace; }
}
