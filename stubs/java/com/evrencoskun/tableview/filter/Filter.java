// Stand-in for com.evrencoskun.tableview (library not served): shows only the rows whose cells contain the queries.
package com.evrencoskun.tableview.filter;

import com.evrencoskun.tableview.TableView;

public class Filter {
    private final TableView tableView;

    public Filter(TableView tableView) { this.tableView = tableView; }

    /** Rows with any cell containing query (ignoring case); "" clears it. */
    public void set(String query) { tableView.setFilter(-1, query); }

    /** Rows whose cell in column contains query (ignoring case); "" clears it. */
    public void set(int column, String query) { tableView.setFilter(column, query); }
}
