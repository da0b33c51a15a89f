// Stands in for MPAndroidChart (not served by Maven Central at the 3.0.x API): what a chart reads from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

public interface IDataSet<T extends Entry> {
    String getLabel();
    int getEntryCount();
    T getEntryForIndex(int index);
    /** The colour of entry i (the colours repeat when there are fewer of them). */
    int getColor(int index);
    IValueFormatter getValueFormatter();
    void setValueFormatter(IValueFormatter formatter);
    int getValueTextColor();
    void setValueTextColor(int color);
    float getValueTextSize();
    void setValueTextSize(float dp);
    boolean isDrawValuesEnabled();
}
