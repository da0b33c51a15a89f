/*
 * Covers the exam timetable screen opened from the drawer. It first loads the class's exam names
 * into a spinner whose first entry is not an exam, and the table request made before any exam is
 * chosen gets a refused reply, so the list is hidden and the empty view shown. Choosing an exam
 * sends its id with the class, and the papers in the new reply fill the list.
 */
package com.galrinix.milgrasp.Student.StudentExamTimeTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;

/** The student opens the exam timetable from the drawer: none before an exam is chosen, then the chosen exam's papers. */
public class StudentExamTimeTableTest extends StudentTestBase {

    private static final String TABLE = "Common/bindexamtable";

    private static String paper(String subject, String date) {
        return "{\"examname\":\"Term 1\",\"subject\":\"" + subject + "\",\"date\":\"" + date + "\",\"day\":\"Monday\",\"fromtime\":\"10:00\",\"totime\":\"12:00\"}";
    }

    @Test
    public void theChosenExamsPapersAreListed() {
        // Two exams come back, and the spinner is expected to hold three entries, so position 0 is
        // not an exam.
        server.answer("Common/getExamName", "{\"error\":\"false\",\"result\":[{\"name\":\"Unit test 1\",\"id\":\"4\"},{\"name\":\"Term 1\",\"id\":\"5\"}]}");
        server.answer(TABLE, "{\"error\":true}");
        Activity screen = openFeature("Student.StudentExamTimeTable.StudentExamTimeTableFront");
        Spinner exams = screen.findViewById(R.id.spinner_exam);
        // the exams, and the first load's answer (no exam chosen: none, the list hidden) before an exam is chosen
        assertTrue(await(() -> exams.getAdapter() != null && exams.getAdapter().getCount() == 3
                && screen.findViewById(R.id.recycler_view).getVisibility() == View.GONE));
        assertEquals("5-A", server.last("Common/getExamName").field("classname"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nodatafoundview).getVisibility());

        // The successful table reply is set only now, so the first load stays refused and only the
        // chosen exam's request can fill the list.
        server.answer(TABLE, "{\"error\":false,\"tabledata\":[" + paper("Maths", "05/01/2027") + "," + paper("Science", "07/01/2027") + "]}");
        // Position 2 is the second exam in the reply, whose id is "5".
        exams.setSelection(2);
        // The table request sends the exam's id, not its name, as exam_name_id.
        assertTrue(await(() -> "5".equals(server.last(TABLE).field("exam_name_id"))));
        RecyclerView papers = screen.findViewById(R.id.recycler_view);
        assertEquals("Science", text(row(papers, 1), R.id.tv_subject));
        assertEquals("5-A", server.last(TABLE).field("classname"));
    }
}
