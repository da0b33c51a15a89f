/*
 * Binds a Cell to a table cell view by showing its data in a TextView and letting the container
 * wrap its content. The two views are looked up once in the constructor and reused on every
 * rebind.
 */
package com.galrinix.milgrasp.Student.StudentResult.tableview.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentResult.tableview.model.Cell;

public class CellViewHolder extends AbstractViewHolder {

    private final TextView cell_textview;
    private final LinearLayout cell_container;

    public CellViewHolder(View itemView) {
        super(itemView);
        cell_textview = (TextView) itemView.findViewById(R.id.cell_data);
        cell_container = (LinearLayout) itemView.findViewById(R.id.cell_container);
    }

    /**
     * bind data to CELL
     */
    public void setCell(Cell cell) {
        cell_textview.setText(cell.getData());

        // Let the cell container wrap its content
        ViewGroup.LayoutParams layoutParams = cell_container.getLayoutParams();
        // This changes the existing params object in place without calling setLayoutParams, which
        // is why a layout pass is requested next so the new width takes effect.
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;

        // to set required layout changes
        cell_textview.requestLayout();


    }
}
