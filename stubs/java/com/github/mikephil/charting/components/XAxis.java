// Stands in for MPAndroidChart (not served by Maven Central at the 3.0.x API): the horizontal axis of a bar chart.
package com.github.mikephil.charting.components;

/**
 * Ignores the position, unlike MPAndroidChart, whose x axis defaults to TOP.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition { BOTTOM }

    /** The only position is below the chart, where the labels are drawn. */
    public void setPosition(XAxisPosition position) { }
}
