/*
 * Robolectric tests for the admin syllabus report: a dashboard of class subjects with required and
 * taken minutes, a chapter schedule per subject, status updates with time taken, a status history
 * and the syllabus screen. The tests open the dashboard, click into a subject and act on its
 * chapter rows through dialogs. They then check the fields sent to the save and history requests
 * and how the shown minute totals change. The canned replies are JSON built by hand, with chapter
 * entries built by the chapter helper.
 */
package com.galrinix.milgrasp.Admin.teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SyllabusReportTest extends TeachingTestBase {

    /**
     * Builds one editlist chapter. Its book name and page are fixed, and its time taken and status
     * are one-element arrays, so each chapter starts as Pending.
     */
    private static String chapter(String id, String name, String required, String taken) {
        return "{\"id\":\"" + id + "\",\"chapter_name\":\"" + name + "\",\"book_name\":\"Science VII\",\"page_no\":\"12\","
                + "\"required_minute_to_complete\":\"" + required + "\",\"actualtimeTaken\":[\"" + taken + "\"],\"Status\":[\"Pending\"]}";
    }

    @Test
    public void listsClassSubjectsAndTotalsOnesChapters() {
        // Each dashboard row gives a class, a subject, its subject_id and the required and taken
        // minutes in total.
        server.answer("SyllabusReport/getSyllabusReport", "{\"error\":false,\"result\":["
                + "{\"class\":\"VII-A\",\"subject\":\"Science\",\"subject_id\":\"s2\",\"required_minute_to_complete\":\"75\",\"actualtimetaken\":\"20\"},"
                + "{\"class\":\"VII-B\",\"subject\":\"Maths\",\"subject_id\":\"s1\",\"required_minute_to_complete\":\"90\",\"actualtimetaken\":\"0\"}]}");
        // The schedule request carries the subject id s2 of the clicked row, which is the only
        // thing that selects this reply.
        server.answer("SyllabusReport/getSyllabusSchedule?subject=s2", "{\"error\":false,\"editlist\":["
                + chapter("1", "Cells", "30", "20") + "," + chapter("2", "Tissues", "45", "0") + "]}");
        Activity dash = openFeature("Admin.AdminSyllabusReport.AdminSyllabusReportDash");
        RecyclerView list = dash.findViewById(R.id.my_recycler_view);
        assertEquals("Maths", text(row(list, 1), R.id.tv_subject));
        // The required minutes are shown with a "Required :" prefix and a "min" suffix.
        assertEquals("Required : 75 min", text(row(list, 0), R.id.tv_required));

        row(list, 0).performClick();
        Activity chapters = next(dash);
        RecyclerView rows = chapters.findViewById(R.id.my_recycler_view);
        assertEquals("Tissues", text(row(rows, 1), R.id.chapter_name));
        // The header times come from the clicked dashboard row, 75 required and 20 taken, not from
        // a sum over the chapters.
        assertEquals("75 min", text(chapters.getWindow().getDecorView(), R.id.tv_time));
        assertEquals("20 min", text(chapters.getWindow().getDecorView(), R.id.tv_time_taken));
        // The chapter request also sends the row's class as classname.
        assertEquals("VII-A", server.last("SyllabusReport/getSyllabusSchedule").field("classname"));
    }

    @Test
    public void aChaptersStatusAndTimeTakenAreUpdatedOnceTheTimeIsGiven() {
        server.answer("SyllabusReport/getSyllabusReport", "{\"error\":false,\"result\":["
                + "{\"class\":\"VII-A\",\"subject\":\"Science\",\"subject_id\":\"s2\",\"required_minute_to_complete\":\"75\",\"actualtimetaken\":\"20\"}]}");
        server.answer("SyllabusReport/getSyllabusSchedule", "{\"error\":false,\"editlist\":["
                + chapter("1", "Cells", "30", "20") + "," + chapter("2", "Tissues", "45", "10") + "]}");
        server.answer("SyllabusReport/saveSyllabusSchedule", "{\"error\":false,\"result_id\":\"2\"}");
        Activity dash = openFeature("Admin.AdminSyllabusReport.AdminSyllabusReportDash");
        row(dash.findViewById(R.id.my_recycler_view), 0).performClick();
        RecyclerView rows = next(dash).findViewById(R.id.my_recycler_view);
        // rel_changes on a chapter row opens the status dialog; confirming with no time is refused
        // with a toast.
        row(rows, 1).findViewById(R.id.rel_changes).performClick();
        confirm();
        assertEquals("Time is not empty", ShadowToast.getTextOfLatestToast());

        // The refused dialog stays open, so the same latest dialog is filled in next.
        Dialog status = ShadowDialog.getLatestDialog();
        ((EditText) status.findViewById(R.id.edtime)).setText("15");
        ((EditText) status.findViewById(R.id.eddate)).setText("10/12/2026");
        ((Spinner) status.findViewById(R.id.sp_status)).setSelection(4);
        // Status position 4 is sent as Completed; the save reply echoes result_id 2.
        confirm();
        assertTrue(await(() -> server.last("SyllabusReport/saveSyllabusSchedule") != null));
        // syllabusscheduleid is the chapter's id, 2.
        assertEquals("2", server.last("SyllabusReport/saveSyllabusSchedule").field("syllabusscheduleid"));
        assertEquals("Completed", server.last("SyllabusReport/saveSyllabusSchedule").field("status"));
        assertEquals("15", server.last("SyllabusReport/saveSyllabusSchedule").field("actualtimetaken"));
        // The row adds the new 15 minutes to the 10 already taken, out of 45 required: "25 / 45
        // min".
        assertTrue(await(() -> "25 / 45 min".equals(text(row(rows, 1), R.id.time))));
    }

    /** A save that gets no readable reply leaves the chapter's time and the total as they were. */
    @Test
    public void aFailedSaveLeavesTheChaptersTimeAsItWas() {
        server.answer("SyllabusReport/getSyllabusReport", "{\"error\":false,\"result\":["
                + "{\"class\":\"VII-A\",\"subject\":\"Science\",\"subject_id\":\"s2\",\"required_minute_to_complete\":\"75\",\"actualtimetaken\":\"30\"}]}");
        server.answer("SyllabusReport/getSyllabusSchedule", "{\"error\":false,\"editlist\":["
                + chapter("1", "Cells", "30", "20") + "," + chapter("2", "Tissues", "45", "10") + "]}");
        // A plain-text reply cannot be read as JSON.
        server.answer("SyllabusReport/saveSyllabusSchedule", "Service unavailable");
        Activity dash = openFeature("Admin.AdminSyllabusReport.AdminSyllabusReportDash");
        row(dash.findViewById(R.id.my_recycler_view), 0).performClick();
        Activity chapters = next(dash);
        RecyclerView rows = chapters.findViewById(R.id.my_recycler_view);
        row(rows, 1).findViewById(R.id.rel_changes).performClick();
        Dialog status = ShadowDialog.getLatestDialog();
        ((EditText) status.findViewById(R.id.edtime)).setText("15");
        ((EditText) status.findViewById(R.id.eddate)).setText("10/12/2026");
        ((Spinner) status.findViewById(R.id.sp_status)).setSelection(4);
        confirm();
        assertTrue(await(() -> server.last("SyllabusReport/saveSyllabusSchedule") != null));
        settle();
        // The chapter still shows its old 10 minutes and status Pending, and the header still
        // shows 30 minutes taken.
        assertEquals("10 / 45 min", text(row(rows, 1), R.id.time));
        assertEquals("Pending", text(row(rows, 1), R.id.status));
        assertEquals("30 min", text(chapters.getWindow().getDecorView(), R.id.tv_time_taken));
    }

    @Test
    public void aChaptersStatusHistoryTotalsItsTime() {
        server.answer("SyllabusReport/getSyllabusReport", "{\"error\":false,\"result\":["
                + "{\"class\":\"VII-A\",\"subject\":\"Science\",\"subject_id\":\"s2\",\"required_minute_to_complete\":\"75\",\"actualtimetaken\":\"35\"}]}");
        server.answer("SyllabusReport/getSyllabusSchedule", "{\"error\":false,\"editlist\":["
                + chapter("1", "Cells", "30", "0") + "," + chapter("2", "Tissues", "45", "35") + "]}");
        // Two history entries of 15 and 20 minutes.
        server.answer("SyllabusReport/getTeacherStatusHistory", "{\"error\":false,\"status_history\":["
                + "{\"status\":\"In Progress\",\"actual_time_taken\":\"15\",\"status_updated_date\":\"08/12/2026\"},"
                + "{\"status\":\"Completed\",\"actual_time_taken\":\"20\",\"status_updated_date\":\"10/12/2026\"}]}");
        Activity dash = openFeature("Admin.AdminSyllabusReport.AdminSyllabusReportDash");
        row(dash.findViewById(R.id.my_recycler_view), 0).performClick();
        RecyclerView rows = next(dash).findViewById(R.id.my_recycler_view);
        row(rows, 1).performClick();
        // The history dialog is found as the one with a tv_count view.
        Dialog history = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tv_count) != null).findFirst().get();
        RecyclerView entries = history.findViewById(R.id.my_recycler_view);
        assertEquals("Completed", text(row(entries, 1), R.id.tv_status));
        // tv_count totals the history: 15 + 20 = 35 min.
        assertEquals("35 min", ((TextView) history.findViewById(R.id.tv_count)).getText().toString());
        // Clicking row 1 asks for the history of chapter id 2.
        assertEquals("2", server.last("SyllabusReport/getTeacherStatusHistory").field("id"));
    }

    @Test
    public void theSyllabusLinkOpensItsScreen() {
        Activity syllabus = openFeature("Admin.AdminSyllabus.AdminSyllabus");
        assertFalse(syllabus.isFinishing());
        // The screen is still open and its content root is a LinearLayout.
        assertTrue(((android.view.ViewGroup) syllabus.findViewById(android.R.id.content)).getChildAt(0) instanceof android.widget.LinearLayout);
    }
}
