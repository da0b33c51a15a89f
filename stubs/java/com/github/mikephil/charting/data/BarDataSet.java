// Stands in for MPAndroidChart (not served by Maven Central at the 3.0.x API): the bars of one series.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Has none of MPAndroidChart's bar-specific settings, such as stack labels.
 */
public class BarDataSet extends DataSet<BarEntry> {

    public BarDataSet(List<BarEntry> entries, String label) { super(entries, label); }
}
