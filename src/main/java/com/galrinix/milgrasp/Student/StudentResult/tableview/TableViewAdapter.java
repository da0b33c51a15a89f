/*
 * Adapts the result-table models to the evrencoskun TableView. Each create method inflates its own
 * layout (cell, column header or row header) into a CellViewHolder, and each bind method hands its
 * model to that holder's setCell. Because every create method returns the same holder class, the
 * bind methods cast without checking the view type. The constructor keeps nothing from the model
 * it receives.
 */
package com.galrinix.milgrasp.Student.StudentResult.tableview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentResult.tableview.holder.CellViewHolder;
import com.galrinix.milgrasp.Student.StudentResult.tableview.model.Cell;
import com.galrinix.milgrasp.Student.StudentResult.tableview.model.ColumnHeader;
import com.galrinix.milgrasp.Student.StudentResult.tableview.model.RowHeader;

/**
 * Result table: exams as column headers, subjects as row headers and marks as cells. The items are
 * set later with setAllItems when the result arrives.
 */
public class TableViewAdapter extends AbstractTableAdapter<ColumnHeader, RowHeader, Cell> {

    /** The model only names where the rows come from; the items arrive through setAllItems. */
    public TableViewAdapter(TableViewModel tableViewModel) {
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the view itself; with true, inflate
     * would return the parent instead of the new item view.
     */
    private CellViewHolder holder(ViewGroup parent, int layout) {
        return new CellViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        return holder(parent, R.layout.table_view_cell_layout);
    }

    /**
     * The cast holds because onCreateCellViewHolder only ever returns a CellViewHolder.
     */
    @Override
    public void onBindCellViewHolder(AbstractViewHolder holder, Cell cell, int column, int row) {
        ((CellViewHolder) holder).setCell(cell);
    }

    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {
        return holder(parent, R.layout.table_view_column_header_layout);
    }

    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, ColumnHeader columnHeader, int column) {
        ((CellViewHolder) holder).setCell(columnHeader);
    }

    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {
        return holder(parent, R.layout.table_view_row_header_layout);
    }

    /**
     * A null row header is replaced by a new RowHeader built from the row index as a string and an
     * empty string, so the holder never receives null; for example, row 3 is built from "3" and
     * "".
     */
    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder holder, RowHeader rowHeader, int row) {
        ((CellViewHolder) holder).setCell(rowHeader != null ? rowHeader : new RowHeader(String.valueOf(row), ""));
    }
}
