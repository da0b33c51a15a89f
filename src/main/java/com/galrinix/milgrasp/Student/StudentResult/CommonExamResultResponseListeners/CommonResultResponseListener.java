/*
 * Callback for loaded result data in two forms. onResponseReceived passes a ready table: headers,
 * a cell grid, exam ids, student names and the raw records. onResponseReceivedInt passes a
 * position with titles, columns, data, lucky numbers and grades, plus a boolean and a second set
 * of record, data and title lists. Every implementer and caller must keep the same parameter
 * order, because several parameters share a type.
 */
package com.galrinix.milgrasp.Student.StudentResult.CommonExamResultResponseListeners;

import com.galrinix.milgrasp.Student.StudentResult.All_data_model;
import com.galrinix.milgrasp.Student.StudentResult.Cols;
import com.galrinix.milgrasp.Student.StudentResult.Data;
import com.galrinix.milgrasp.Student.StudentResult.tableview.model.Cell;
import com.galrinix.milgrasp.Student.StudentResult.tableview.model.ColumnHeader;
import com.galrinix.milgrasp.Student.StudentResult.tableview.model.RowHeader;

import java.util.List;

public interface CommonResultResponseListener {
    void onResponseReceived(Boolean flag,List<RowHeader> mRowHeaderList,List<ColumnHeader> mColumnHeaderList,List<List<Cell>> mCellList, List<String> exam_id_list, List<String> getStudentName,List<All_data_model> all_data_list);
    void onResponseReceivedInt(Boolean flag,int position, List<String> title, List<Cols> cols, List<Data> data, List<String> luckyNumbers,List<String> grades,List<All_data_model> all_data_model,boolean root_new,List<All_data_model> all_data_model_list,List<Data> data_list,List<String> title_list);
}
