/*
 * Builds fixed placeholder data for the TableView: a 6-row by 10-column grid of cells, 10 column
 * headers and 6 row headers. The public getters build new lists on every call from the sizes
 * ROW_SIZE and COLUMN_SIZE. Row headers and cell rows therefore always have the same count, and so
 * do column headers and cells per row. The constructor only stores the context, an empty list and
 * a GiveData instance.
 */
package com.galrinix.milgrasp.Student.StudentResult.tableview;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.galrinix.milgrasp.Student.StudentResult.GiveData;
import com.galrinix.milgrasp.Student.StudentResult.tableview.model.Cell;
import com.galrinix.milgrasp.Student.StudentResult.tableview.model.ColumnHeader;
import com.galrinix.milgrasp.Student.StudentResult.tableview.model.RowHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies sample row headers, column headers and cells for the TableView.
 */
public class TableViewModel {


    public static final int SAD = 1;
    public static final int HAPPY = 2;
    public static final int BOY = 1;
    public static final int GIRL = 2;
    public static final int MOOD_COLUMN_INDEX = 3;
    public static final int GENDER_COLUMN_INDEX = 4;

    /**
     * The grid's dimensions: getRowHeaderList and the outer loop of the cell list both use
     * ROW_SIZE, and getRandomColumnHeaderList and the inner loop both use COLUMN_SIZE, which keeps
     * headers and cells aligned.
     */
    private static final int ROW_SIZE = 6;
    private static final int COLUMN_SIZE = 10;

    Context context;
    List<RowHeader> list;

    String id = "";
    GiveData giveData;
    public TableViewModel(FragmentActivity context) {
        this.context = context;
        this.list = new ArrayList<>();
        this.giveData = new GiveData(context);
    }

    /**
     * Appends four entries to the shared field list instead of a new list, so each call adds the
     * same four again. A second call returns eight entries.
     */
    private List<RowHeader> getSimpleRowHeaderList() {
        Log.d("gggggggggggggg", "onResponse: " + list);
        list.add(new RowHeader("0", "Subject"));
        list.add(new RowHeader("1", "English"));
        list.add(new RowHeader("2", "Math"));
        list.add(new RowHeader("3", "Hindi"));
        return list;
    }


    /**
     * Produces ids "0" to "9", each labelled "Unit Test " plus its index, so header i matches cell
     * column i.
     */
    private List<ColumnHeader> getRandomColumnHeaderList() {

        List<ColumnHeader> list = new ArrayList<>();
        // Creating column header list
        for (int i = 0; i < COLUMN_SIZE; i++) {
            String header = "Unit Test " + i;
            ColumnHeader columnHeader = new ColumnHeader(String.valueOf(i), header);

            list.add(columnHeader);
        }

        return list;
    }


    /**
     * Each row is a list of COLUMN_SIZE cells. The id is column then row joined by "-", so the
     * cell at column 3 of row 1 gets id "3-1" and its data ends with that id.
     */
    private List<List<Cell>> getCellListForSortingTest() {

        List<List<Cell>> list = new ArrayList<>();
        // Creating Cell list
        for (int j = 0; j < ROW_SIZE; j++) {

            List<Cell> cellList = new ArrayList<>();

            for (int i = 0; i < COLUMN_SIZE; i++) {
                String id = i + "-" + j;

                Cell cell = new Cell(id, "dsdsdsd" + id);
                Log.d("ttttttttt", "getCellListForSortingTest: " + id + " dsdsdsd");
                cellList.add(cell);

            }
            list.add(cellList);
        }


        return list;
    }


    public List<List<Cell>> getCellList() {
        return getCellListForSortingTest();

    }

    /**
     * Ids run from "0" to "5", one per cell row. Every header carries the same label.
     */
    public List<RowHeader> getRowHeaderList() {
        List<RowHeader> rowHeaderList = new ArrayList<>();

        for (int i = 0; i < ROW_SIZE; i++) {

            RowHeader rowHeader = new RowHeader(String.valueOf(i), "ma");

            rowHeaderList.add(rowHeader);
        }
        Log.d("dsdsdsdsdsdds", "getRowHeaderList: " + rowHeaderList + "dsdsdsds");
        return rowHeaderList;
    }

    public List<ColumnHeader> getColumnHeaderList() {
        return getRandomColumnHeaderList();
    }

}
