/*
 * Callbacks for a homework row. The homework adapter calls each one with the row position, the
 * clicked view and the whole list; row taps also pass the row's colour.
 */
package com.galrinix.milgrasp.Teacher.TeacherHomeWork;

import android.view.View;

import java.util.List;

public interface HomeworkClickListener {
    void onShareButtonClick(int position, View v, List<TeacherHomeWorkData> homeWorkDataList);
    void onThreeDotsClick(int position, View v, List<TeacherHomeWorkData> homeWorkDataList);
    void onItemClick(int position, View v, List<TeacherHomeWorkData> homeWorkDataList, int color);
}
