// Stands in for MPAndroidChart (not served by Maven Central at the 3.0.x API): a vertical axis of a bar chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }

    public enum YAxisLabelPosition { OUTSIDE_CHART }

    private final AxisDependency mDependency;
    private float mSpaceTop = 10f;

    public YAxis(AxisDependency dependency) { mDependency = dependency; }
    public AxisDependency getAxisDependency() { return mDependency; }
    /** The only position is outside the content, where the labels are drawn. */
    public void setPosition(YAxisLabelPosition position) { }
    /** Room above the highest value, in percent of the range. */
    public void setSpaceTop(float percent) { mSpaceTop = percent; }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        // Only space top is added here. MPAndroidChart also adds 10 percent of the range below the
        // lowest value by default.
        super.calculate(dataMin, isCustomMax() ? dataMax : dataMax + range * mSpaceTop / 100f);
    }
}
