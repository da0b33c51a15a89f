// Stand-in for com.androidbuts.multispinnerfilter (library not served): searchable multi-select with section headers and a Select All row.
package com.androidbuts.multispinnerfilter;

import android.content.Context;
import android.util.AttributeSet;
import java.util.List;

public class MultiSelectSearch1 extends SearchSpinner {
    public MultiSelectSearch1(Context context) { this(context, null); }
    public MultiSelectSearch1(Context context, AttributeSet attrs) { super(context, attrs, true, true, true); }

    public List<KeyPairBoolData> getSelectedItems() { return selectedEntries(); }
}
