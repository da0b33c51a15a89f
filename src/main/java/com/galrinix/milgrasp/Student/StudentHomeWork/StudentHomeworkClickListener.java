/*
 * Callback contract for homework list rows: a row tap and its share button each report the
 * position, the clicked view and the backing list.
 */
package com.galrinix.milgrasp.Student.StudentHomeWork;

import android.view.View;

import java.util.List;

public interface StudentHomeworkClickListener {
    void onItemClick(int position, View v, List<com.galrinix.milgrasp.Student.StudentHomeWork.HomeWorkData> homeworkDataList);

    void onShareButtonClick(int position, View v, List<com.galrinix.milgrasp.Student.StudentHomeWork.HomeWorkData> homeworkDataList);
}
