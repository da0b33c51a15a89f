// Stands in for MPAndroidChart (not served by Maven Central at the 3.0.x API): labels axis value i with the i-th given text.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public class IndexAxisValueFormatter implements IAxisValueFormatter {

    private final String[] mValues;

    public IndexAxisValueFormatter(String[] values) { mValues = values != null ? values : new String[0]; }

    /** The text at the value's index; "" for a value that is no whole index in range (or has no text). */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value);
        // Only an exact whole value gets text here, and a null text gives "". MPAndroidChart
        // compares the index with (int) value instead, so 2.3 gives the text at index 2 there, and
        // a null text comes back as null.
        if (index < 0 || index >= mValues.length || index != value || mValues[index] == null) return "";
        return mValues[index];
    }
}
