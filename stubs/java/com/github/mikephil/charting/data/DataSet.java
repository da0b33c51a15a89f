// Stands in for MPAndroidChart (not served by Maven Central at the 3.0.x API): entries with their label, colours and value text.
package com.github.mikephil.charting.data;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    private static final DecimalFormat DEFAULT_FORMAT = new DecimalFormat("#,##0.#");

    private final List<T> mEntries;
    private final String mLabel;
    private final List<Integer> mColors = new ArrayList<>();
    private IValueFormatter mValueFormatter;
    private int mValueTextColor = Color.BLACK;
    private float mValueTextSize = ViewPortHandler.dp(17f);
    private boolean mDrawValues = true;

    public DataSet(List<T> entries, String label) {
        mEntries = entries != null ? entries : new ArrayList<>();
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
    }

    @Override
    public String getLabel() { return mLabel; }
    @Override
    public int getEntryCount() { return mEntries.size(); }
    @Override
    public T getEntryForIndex(int index) { return mEntries.get(index); }

    public void setColors(List<Integer> colors) {
        mColors.clear();
        mColors.addAll(colors);
    }

    public void setColors(int... colors) {
        mColors.clear();
        for (int color : colors) mColors.add(color);
    }

    /** Colours given as colour resource ids, resolved through the context. */
    @SuppressWarnings("deprecation")
    public void setColors(int[] colorIds, Context context) {
        mColors.clear();
        for (int id : colorIds) mColors.add(context.getResources().getColor(id));
    }

    public void setColor(int color) { setColors(color); }
    @Override
    public int getColor(int index) { return mColors.isEmpty() ? Color.BLACK : mColors.get(index % mColors.size()); }

    @Override
    public IValueFormatter getValueFormatter() {
        if (mValueFormatter != null) return mValueFormatter;
        // Drops a trailing zero, so 5 shows as "5". MPAndroidChart's default formatter always
        // prints one decimal and shows "5.0".
        return (value, entry, dataSetIndex, viewPortHandler) -> DEFAULT_FORMAT.format(value);
    }

    @Override
    public void setValueFormatter(IValueFormatter formatter) { mValueFormatter = formatter; }
    @Override
    public int getValueTextColor() { return mValueTextColor; }
    @Override
    public void setValueTextColor(int color) { mValueTextColor = color; }
    @Override
    public float getValueTextSize() { return mValueTextSize; }
    /** Value text size in dp. */
    @Override
    public void setValueTextSize(float dp) { mValueTextSize = ViewPortHandler.dp(dp); }
    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }
    @Override
    public boolean isDrawValuesEnabled() { return mDrawValues; }
}
