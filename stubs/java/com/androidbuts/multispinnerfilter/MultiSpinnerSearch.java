// Stand-in for com.androidbuts.multispinnerfilter (library not served): searchable multi-select with section headers.
package com.androidbuts.multispinnerfilter;

import android.content.Context;
import android.util.AttributeSet;
import java.util.List;

public class MultiSpinnerSearch extends SearchSpinner {
    public MultiSpinnerSearch(Context context) { this(context, null); }
    public MultiSpinnerSearch(Context context, AttributeSet attrs) { super(context, attrs, true, true, false); }

    public List<KeyPairBoolData> getSelectedItems() { return selectedEntries(); }
}
