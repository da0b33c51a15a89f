// Stand-in for com.androidbuts.multispinnerfilter (library not served): searchable single-select with department headers.
package com.androidbuts.multispinnerfilter;

import android.content.Context;
import android.util.AttributeSet;

public class SingleSpinnerSearchDepartment extends SearchSpinner {
    public SingleSpinnerSearchDepartment(Context context) { this(context, null); }
    public SingleSpinnerSearchDepartment(Context context, AttributeSet attrs) { super(context, attrs, false, true, false); }
}
