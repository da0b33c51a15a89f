// Stand-in for com.evrencoskun.tableview (library not served): the table's headers, cells and their holders.
package com.evrencoskun.tableview.adapter;

import android.view.ViewGroup;
import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTableAdapter<CH, RH, C> {
    private List<CH> columnHeaders = new ArrayList<>();
    private List<RH> rowHeaders = new ArrayList<>();
    private List<List<C>> cells = new ArrayList<>();
    private TableView tableView;

    public abstract AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType);
    public abstract void onBindColumnHeaderViewHolder(AbstractViewHolder holder, CH columnHeader, int column);
    public abstract AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType);
    public abstract void onBindRowHeaderViewHolder(AbstractViewHolder holder, RH rowHeader, int row);
    public abstract AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);
    public abstract void onBindCellViewHolder(AbstractViewHolder holder, C cell, int column, int row);

    public void setAllItems(List<CH> columnHeaders, List<RH> rowHeaders, List<List<C>> cells) {
        this.columnHeaders = columnHeaders != null ? columnHeaders : new ArrayList<>();
        this.rowHeaders = rowHeaders != null ? rowHeaders : new ArrayList<>();
        this.cells = cells != null ? cells : new ArrayList<>();
        if (tableView != null) tableView.refresh();
    }

    public void setTableView(TableView tableView) { this.tableView = tableView; }

    public int getColumnCount() { return columnHeaders.size(); }

    public int getRowCount() { return cells.size(); }

    /** The text of a cell (its toString), which the filter matches. */
    public String getCellText(int column, int row) {
        List<C> r = cells.get(row);
        return column < r.size() ? String.valueOf(r.get(column)) : "";
    }

    public AbstractViewHolder columnHeader(ViewGroup parent, int column) {
        // This stub always passes 0 as the view type for headers and cells. The library asks the
        // adapter's item view type methods for it.
        AbstractViewHolder h = onCreateColumnHeaderViewHolder(parent, 0);
        onBindColumnHeaderViewHolder(h, columnHeaders.get(column), column);
        return h;
    }

    public AbstractViewHolder rowHeader(ViewGroup parent, int row) {
        AbstractViewHolder h = onCreateRowHeaderViewHolder(parent, 0);
        onBindRowHeaderViewHolder(h, row < rowHeaders.size() ? rowHeaders.get(row) : null, row);
        return h;
    }

    /** null where the row has fewer cells than there are columns. */
    public AbstractViewHolder cell(ViewGroup parent, int column, int row) {
        if (column >= cells.get(row).size()) return null;
        AbstractViewHolder h = onCreateCellViewHolder(parent, 0);
        onBindCellViewHolder(h, cells.get(row).get(column), column, row);
        return h;
    }
}
