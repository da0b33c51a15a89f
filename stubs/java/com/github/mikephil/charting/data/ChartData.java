// Stands in for MPAndroidChart (not served by Maven Central at the 3.0.x API): the data sets a chart shows.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {

    private final List<T> mDataSets;

    protected ChartData(List<T> dataSets) { mDataSets = new ArrayList<>(dataSets); }
    public int getDataSetCount() { return mDataSets.size(); }
    public T getDataSetByIndex(int index) { return mDataSets.get(index); }
    public List<T> getDataSets() { return mDataSets; }

    /** Removes the data set at index; false when there is none. */
    public boolean removeDataSet(int index) {
        if (index < 0 || index >= mDataSets.size()) return false;
        mDataSets.remove(index);
        return true;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        // A null formatter is passed on here. MPAndroidChart ignores a null and keeps the current
        // formatters.
        for (T set : mDataSets) set.setValueFormatter(formatter);
    }

    /** Value text size of every data set, in dp. */
    public void setValueTextSize(float dp) { for (T set : mDataSets) set.setValueTextSize(dp); }
    public void setValueTextColor(int color) { for (T set : mDataSets) set.setValueTextColor(color); }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) count += set.getEntryCount();
        return count;
    }
}
