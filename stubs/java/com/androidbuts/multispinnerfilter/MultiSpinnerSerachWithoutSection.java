// Stand-in for com.androidbuts.multispinnerfilter (library not served): searchable multi-select without section headers.
package com.androidbuts.multispinnerfilter;

import android.content.Context;
import android.util.AttributeSet;
import java.util.List;

/**
 * Fixes the SearchSpinner flags; selected items come from selectedEntries.
 */
public class MultiSpinnerSerachWithoutSection extends SearchSpinner {
    public MultiSpinnerSerachWithoutSection(Context context) { this(context, null); }
    public MultiSpinnerSerachWithoutSection(Context context, AttributeSet attrs) { super(context, attrs, true, false, false); }

    public List<KeyPairBoolData> getSelectedItems() { return selectedEntries(); }
}
