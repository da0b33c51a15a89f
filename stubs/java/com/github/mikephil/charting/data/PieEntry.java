// Stands in for MPAndroidChart (not served by Maven Central at the 3.0.x API): one slice of a pie: a value and its label.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    private final String mLabel;

    public PieEntry(float value) { this(value, null); }

    public PieEntry(float value, String label) {
        super(0f, value);
        mLabel = label;
    }

    public String getLabel() { return mLabel; }
    public float getValue() { return getY(); }
}
