/*
 * Handles touch events on a TableView of results: tapping a column header starts MainActivity, and
 * long-pressing a row header shows a popup. The constructor keeps the context, the table and two
 * parallel per-column lists, so a header's column index can be looked up in both lists. Only these
 * two events do anything, and the header tap works only when the flag given to the constructor is
 * set.
 */
package com.galrinix.milgrasp.Student.StudentResult.tableview;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.listener.ITableViewListener;
import com.galrinix.milgrasp.Student.StudentResult.MainActivity;
import com.galrinix.milgrasp.Student.StudentResult.tableview.model.ColumnHeader;
import com.galrinix.milgrasp.Student.StudentResult.tableview.popup.RowHeaderLongPressPopup;

import java.util.List;

public class TableViewListener implements ITableViewListener {

    private TableView mTableView;
    private Context mContext;
    /**
     * Holds one value per column, read by the clicked column's index and sent as the "exam_id"
     * extra.
     */
    List<String> columnHeaderList;
    /**
     * Parallel to columnHeaderList by index; the clicked header's getData() becomes the "examname"
     * extra.
     */
    List<ColumnHeader> columnHeaders;
    /**
     * Only when this is true does a column header tap open a new screen; when it is false, header
     * taps do nothing.
     */
    boolean last = false;
    String class_name;
    public TableViewListener(TableView tableView, List<String> columnHeaderValues, String class_name, List<ColumnHeader> columnHeaders, boolean last) {
        mContext = tableView.getContext();
        mTableView = tableView;
        columnHeaderList = columnHeaderValues;
        this.columnHeaders = columnHeaders;
        this.last = last;
        this.class_name = class_name;
    }

    @Override
    public void onCellClicked(RecyclerView.ViewHolder cellView, int column, int row) {

    }

    @Override
    public void onColumnHeaderClicked(final RecyclerView.ViewHolder columnHeaderView,
                                      final int column) {
       // Both lists are indexed by the same column, so each needs at least column + 1 entries or
       // get() throws. For example, tapping column 2 reads index 2 of each list.
       if(last){
           Intent i = new Intent(mContext, MainActivity.class);
           i.putExtra("class_name",class_name);
           i.putExtra("exam_id",columnHeaderList.get(column));
           i.putExtra("examname", columnHeaders.get(column).getData());
           mContext.startActivity(i);
       }


    }

    @Override
    public void onRowHeaderClicked(RecyclerView.ViewHolder rowHeaderView, int row) {

    }

    @Override
    public void onCellDoubleClicked(RecyclerView.ViewHolder cellView, int column, int row) {

    }

    @Override
    public void onCellLongPressed(RecyclerView.ViewHolder cellView, final int column, int row) {

    }

    @Override
    public void onColumnHeaderDoubleClicked(RecyclerView.ViewHolder columnHeaderView, int column) {

    }

    @Override
    public void onColumnHeaderLongPressed(RecyclerView.ViewHolder columnHeaderView, int column) {

    }

    @Override
    public void onRowHeaderDoubleClicked(RecyclerView.ViewHolder rowHeaderView, int row) {

    }

    @Override
    public void onRowHeaderLongPressed(RecyclerView.ViewHolder rowHeaderView, int row) {

        // Create Long Press Popup
        RowHeaderLongPressPopup popup = new RowHeaderLongPressPopup(rowHeaderView, mTableView);
        popup.show();
    }

    private void showToast(String p_strMessage) {
        Toast.makeText(mContext, p_strMessage, Toast.LENGTH_SHORT).show();
    }
}
