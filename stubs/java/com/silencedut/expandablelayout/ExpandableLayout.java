// Stand-in for com.silencedut.expandablelayout (library not served): a header child showing/hiding the rest.
package com.silencedut.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ExpandableLayout extends LinearLayout {
    private boolean expanded;

    public ExpandableLayout(Context context) { this(context, null); }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) getChildAt(0).setOnClickListener(v -> setExpanded(!expanded));
        setExpanded(false);
    }

    public boolean isExpanded() { return expanded; }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        for (int i = 1; i < getChildCount(); i++) getChildAt(i).setVisibility(expanded ? View.VISIBLE : View.GONE);
    }
}
