// Stand-in for com.androidbuts.multispinnerfilter (library not served): searchable single-select with section headers.
package com.androidbuts.multispinnerfilter;

import android.content.Context;
import android.util.AttributeSet;
import java.util.List;

public class SingleSpinnerSearchFinal extends SearchSpinner {
    public SingleSpinnerSearchFinal(Context context) { this(context, null); }
    public SingleSpinnerSearchFinal(Context context, AttributeSet attrs) { super(context, attrs, false, true, false); }

    /** Index of the chosen entry in the list given to setItems (-1: none), or the selected adapter position. */
    public int getSelectedPos() { return chosenIndex(); }

    /** The chosen entry (null: none), or the selected adapter item. */
    public Object getSelectedItems() {
        if (!usesItems()) return getSelectedItem();
        List<KeyPairBoolData> chosen = selectedEntries();
        return chosen.isEmpty() ? null : chosen.get(0);
    }

    /** The chosen entry's id when filled by setItems. */
    @Override
    public long getSelectedItemId() {
        Object chosen = getSelectedItems();
        return chosen instanceof KeyPairBoolData ? ((KeyPairBoolData) chosen).getId() : super.getSelectedItemId();
    }
}
