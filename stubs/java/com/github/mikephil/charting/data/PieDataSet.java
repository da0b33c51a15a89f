// Stands in for MPAndroidChart (not served by Maven Central at the 3.0.x API): the slices of a pie and how they are drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {

    /** Whether a slice's label or value is written on the slice or outside it, at the end of a line. */
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    private float mSliceSpace;
    private float mSelectionShift = ViewPortHandler.dp(18f);
    private ValuePosition mXValuePosition = ValuePosition.INSIDE_SLICE;
    private ValuePosition mYValuePosition = ValuePosition.INSIDE_SLICE;
    private float mValueLinePart1OffsetPercentage = 75f;
    private int mValueLineColor = Color.BLACK;

    public PieDataSet(List<PieEntry> entries, String label) { super(entries, label); }
    /** Gap between slices, in dp (at most 20). */
    public void setSliceSpace(float dp) { mSliceSpace = ViewPortHandler.dp(Math.max(0f, Math.min(20f, dp))); }
    @Override
    public float getSliceSpace() { return mSliceSpace; }
    /** How far a highlighted slice stands out, in dp. */
    public void setSelectionShift(float dp) { mSelectionShift = ViewPortHandler.dp(dp); }
    @Override
    public float getSelectionShift() { return mSelectionShift; }
    /** Where the entry labels are drawn. */
    public void setXValuePosition(ValuePosition position) { mXValuePosition = position; }
    @Override
    public ValuePosition getXValuePosition() { return mXValuePosition; }
    /** Where the values are drawn. */
    public void setYValuePosition(ValuePosition position) { mYValuePosition = position; }
    @Override
    public ValuePosition getYValuePosition() { return mYValuePosition; }
    /** Where the line to an outside text starts, in percent of the radius. */
    public void setValueLinePart1OffsetPercentage(float percent) { mValueLinePart1OffsetPercentage = percent; }
    @Override
    public float getValueLinePart1OffsetPercentage() { return mValueLinePart1OffsetPercentage; }
    public void setValueLineColor(int color) { mValueLineColor = color; }
    @Override
    public int getValueLineColor() { return mValueLineColor; }
}
