/*
 * Builds a popup menu anchored on the pressed row header whose only entry is the text currently
 * shown in that header.
 */
package com.galrinix.milgrasp.Student.StudentResult.tableview.popup;

import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.TableView;
import com.galrinix.milgrasp.R;

/**
 * Shown on a long press of a row header: the row's full subject name, which the narrow header may
 * cut short.
 */
public class RowHeaderLongPressPopup extends PopupMenu {

    public RowHeaderLongPressPopup(RecyclerView.ViewHolder rowHeaderView, TableView tableView) {
        super(tableView.getContext(), rowHeaderView.itemView);
        // Reads the text from the bound view rather than from a model, so the row header layout
        // must contain a view with id cell_data.
        TextView text = rowHeaderView.itemView.findViewById(R.id.cell_data);
        getMenu().add(text.getText());
    }
}
