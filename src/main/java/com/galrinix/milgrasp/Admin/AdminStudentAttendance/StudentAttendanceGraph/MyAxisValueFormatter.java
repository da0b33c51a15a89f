/*
 * The chart calls getFormattedValue for each axis label with the raw float value.
 */
package com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceGraph;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * Labels of the attendance charts' count axis: whole numbers, as the axis counts people.
 */
public class MyAxisValueFormatter implements IAxisValueFormatter {

    /**
     * No decimals and grouped thousands, with the default rounding, so 1234.6 shows as 1,235 where
     * the default locale groups with commas.
     */
    private final DecimalFormat format = new DecimalFormat("###,##0");

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return format.format(value);
    }
}
