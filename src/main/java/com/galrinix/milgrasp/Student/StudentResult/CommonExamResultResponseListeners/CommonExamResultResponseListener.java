/*
 * Callback for a loaded exam result table, passing a success flag, row headers, column headers, a
 * grid of cells grouped by row, and student names.
 */
package com.galrinix.milgrasp.Student.StudentResult.CommonExamResultResponseListeners;

import com.galrinix.milgrasp.Student.StudentResult.tableview.model.Cell;
import com.galrinix.milgrasp.Student.StudentResult.tableview.model.ColumnHeader;
import com.galrinix.milgrasp.Student.StudentResult.tableview.model.RowHeader;

import java.util.List;

public interface CommonExamResultResponseListener {
  void onResponseRecieved(Boolean flag,List<RowHeader> mRowHeaderList,List<ColumnHeader> mColumnHeaderList,List<List<Cell>> mCellList, List<String> getStudentName);
}
