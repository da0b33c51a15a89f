// Stand-in for com.evrencoskun.tableview (library not served): shows the table's rows a page at a time.
package com.evrencoskun.tableview.pagination;

import com.evrencoskun.tableview.TableView;

public class Pagination {
    public interface OnTableViewPageTurnedListener {
        /** numItems rows shown, numbered itemsStart to itemsEnd (from 1). */
        void onPageTurned(int numItems, int itemsStart, int itemsEnd);
    }

    private final TableView tableView;

    /** Pages of 10 rows, starting at page 1. */
    public Pagination(TableView tableView) {
        this.tableView = tableView;
        tableView.setPaging(10, 1);
    }

    public void setItemsPerPage(int itemsPerPage) { tableView.setPaging(itemsPerPage, 1); }
    public void nextPage() { goToPage(getCurrentPage() + 1); }
    public void previousPage() { goToPage(getCurrentPage() - 1); }
    public void goToPage(int page) { tableView.setPaging(tableView.getItemsPerPage(), page); }
    public int getCurrentPage() { return tableView.getCurrentPage(); }
    public int getPageCount() { return tableView.getPageCount(); }
    public void setOnTableViewPageTurnedListener(OnTableViewPageTurnedListener listener) { tableView.setPageTurnedListener(listener); }
}
