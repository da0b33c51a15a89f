// Stands in for MPAndroidChart (not served by Maven Central at the 3.0.x API): turns an axis label value into its text.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
