// Stand-in for com.evrencoskun.tableview (library not served): the holder of one cell or header view.
package com.evrencoskun.tableview.adapter.recyclerview.holder;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {
    /**
     * This holder keeps only the view; the library's holder also takes a selection state and a
     * background colour.
     */
    public AbstractViewHolder(View itemView) { super(itemView); }
}
