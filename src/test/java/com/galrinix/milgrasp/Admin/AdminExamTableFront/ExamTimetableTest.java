/*
 * Tests the exam timetable. openTimetable registers a class list and an exam list whose reply
 * echoes the requested class. Choosing a class from the spinner reloads that class's exams, and
 * clicking an exam opens its papers with dates and times. The no-data view is checked for the
 * super admin's timetable and for an exam with no timetable.
 */
package com.galrinix.milgrasp.Admin.AdminExamTableFront;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;

/** The exam timetable: a class's exams, then an exam's papers with their dates and times. */
public class ExamTimetableTest extends ExamsTestBase {

    private Activity openTimetable() {
        // Two classes are offered, VII and VIII.
        server.answer("MobileCommon/classwithoutdiv", "{\"error\":false,\"tabledata\":[{\"Classname\":\"VII\",\"shift\":\"M\"},"
                + "{\"Classname\":\"VIII\",\"shift\":\"M\"}]}");
        // Each exam's class is copied from the request's class2 field, so the rows show which
        // class was asked for.
        server.answer("Common/bindexamtable1", r -> "{\"error\":false,\"tabledata\":[{\"examid\":\"3\",\"examname\":\"Mid Term\",\"class\":\""
                + r.field("class2") + "\"},{\"examid\":\"4\",\"examname\":\"Finals\",\"class\":\"" + r.field("class2") + "\"}]}");
        return openFeature("Admin.AdminExamTableFront.AdminExamTableFront", "Exam Timetable");
    }

    @Test
    public void showsAClasssExamsAndAnExamsPapers() {
        server.answer("Common/bindexamtable", "{\"error\":false,\"tabledata\":["
                + "{\"examname\":\"Finals\",\"subject\":\"Maths\",\"date\":\"01/06/2026\",\"day\":\"Monday\",\"fromtime\":\"10:00\",\"totime\":\"12:00\"},"
                + "{\"examname\":\"Finals\",\"subject\":\"Science\",\"date\":\"03/06/2026\",\"day\":\"Wednesday\",\"fromtime\":\"10:00\",\"totime\":\"12:00\"}]}");
        Activity timetable = openTimetable();
        assertTrue(await(() -> server.last("MobileCommon/classwithoutdiv") != null));
        settle();
        // Opens the class spinner and picks index 1, VIII, which must trigger a new exam request
        // for that class.
        timetable.findViewById(R.id.sp_class).performClick();
        choose(1);
        assertTrue(await(() -> "VIII".equals(server.last("Common/bindexamtable1").field("class2"))));
        settle();
        RecyclerView exams = timetable.findViewById(R.id.recyclerView);
        // Row 1 is Finals for VIII, shown with the "Class: " prefix.
        assertEquals("Class: VIII", text(row(exams, 1), R.id.classname));

        // Clicking Finals (examid 4) opens its papers, whose request carries exam_name_id 4 and
        // classname VIII.
        row(exams, 1).performClick();
        Activity papers = launchNextOf(timetable);
        View science = row(papers.findViewById(R.id.recycler_view), 1);
        assertEquals("4", server.last("Common/bindexamtable").field("exam_name_id"));
        assertEquals("VIII", server.last("Common/bindexamtable").field("classname"));
        assertEquals("Science", text(science, R.id.tv_subject));
        // The from and to times are joined by " - ".
        assertEquals("10:00 - 12:00", text(science, R.id.tv_time));
    }

    @Test
    public void theSuperAdminsTimetableWithNoTableShowsNoData() {
        // A reply with no table makes the super admin's timetable show no data.
        server.answer("SuperAdminApi", "{\"error\":false}");
        Activity timetable = openFeature("Admin.AdminExamTableFront.SuperAdminExamTTFront", "Exam Timetable");
        assertTrue(await(() -> timetable.findViewById(R.id.no_data_found).getVisibility() == View.VISIBLE));
    }

    @Test
    public void anExamWithNoTimetableShowsNoData() {
        server.answer("Common/bindexamtable", "{\"error\":true,\"error_msg\":\"No timetable\"}");
        Activity timetable = openTimetable();
        // Opens the first exam, whose timetable request gets an error reply.
        row(timetable.findViewById(R.id.recyclerView), 0).performClick();
        Activity papers = launchNextOf(timetable);
        // On an error the papers screen shows its no-data view and hides its header.
        assertTrue(await(() -> papers.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE
                && papers.findViewById(R.id.layoutHeader).getVisibility() == View.GONE));
    }
}
