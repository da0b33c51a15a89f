// Stands in for MPAndroidChart (not served by Maven Central at the 3.0.x API): the data of a pie chart (one data set).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.Collections;

public class PieData extends ChartData<IPieDataSet> {

    public PieData(IPieDataSet dataSet) { super(Collections.singletonList(dataSet)); }
    /** The pie's data set, or null when it was removed. */
    public IPieDataSet getDataSet() { return getDataSetCount() > 0 ? getDataSetByIndex(0) : null; }

    /** The sum of the slices' values (their absolute values), what a percentage is taken of. */
    public float getYValueSum() {
        IPieDataSet set = getDataSet();
        float sum = 0f;
        // This sums absolute values, where MPAndroidChart adds the raw values, so negative slices
        // count toward the sum here.
        for (int i = 0; set != null && i < set.getEntryCount(); i++) sum += Math.abs(set.getEntryForIndex(i).getY());
        return sum;
    }
}
