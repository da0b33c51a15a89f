/*
 * Covers the homework list, opened either from the dashboard's Homework tile or through its
 * sidebar link. homework builds one entry. The tests check the list request's fields and that a
 * row opens its detail screen, which asks for the homework by id. They also check the empty view
 * on a refused reply, the subject filter dialog, and that a failed next page leaves the first page
 * unchanged.
 */
package com.galrinix.milgrasp.Student.StudentHomeWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;

/** Ravi's homework, opened from his dashboard's tile. */
public class StudentHomeworkTest extends StudentTestBase {

    /**
     * The full path includes the school prefix and ends in 10/0, and the next page below asks for
     * 10/10.
     */
    private static final String LIST = SCHOOL + "/Get/query/Homework/10/0";

    private static String homework(String id, String subject, String title) {
        return "{\"id\":\"" + id + "\",\"subject\":\"" + subject + "\",\"title\":\"" + title + "\",\"description\":\"Page 12\","
                + "\"user\":\"Asha Rao\",\"datetime\":\"10/12/2026\",\"sub_date\":\"15/12/2026\",\"isgroup\":\"0\",\"pic\":\"\",\"class\":\"5-A\"}";
    }

    @Test
    public void homeworkIsListedAndOneOpens() {
        server.answer(LIST, "{\"error\":false,\"homework_list\":[" + homework("71", "Maths", "Fractions") + ","
                + homework("72", "English", "Essay") + "]}");
        Activity list = openTile(home(), "Homework");
        // The adapter may be set only after the reply arrives, so it is awaited and not read
        // straight away.
        RecyclerView rows = list.findViewById(R.id.my_recycler_view);
        assertTrue(await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2));
        // The list request sends the class and division as classdiv.
        assertEquals("5-A", server.last(LIST).field("classdiv"));
        assertEquals(View.GONE, list.findViewById(R.id.nodatafoundview).getVisibility()); // the layout's no-data text, not shown over the rows
        // Scrolling brings row 1 into view, so that it has a view holder to click.
        rows.scrollToPosition(1);
        assertTrue(await(() -> rows.findViewHolderForAdapterPosition(1) != null));
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(StudentHomeworkDetailedView.class, launchNext().getClass());
        // The detail screen asks for the homework by id once it starts, so the request is awaited.
        assertTrue(await(() -> server.last("MobileCommon/getStudentHomeworkByid") != null));
        assertEquals("72", server.last("MobileCommon/getStudentHomeworkByid").field("id"));
    }

    @Test
    public void noHomeworkShowsTheEmptyView() {
        server.answer(LIST, "{\"error\":true}");
        Activity list = openTile(home(), "Homework");
        assertTrue(await(() -> list.findViewById(R.id.my_recycler_view).getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, ((View) list.findViewById(R.id.error_msg).getParent()).getVisibility()); // NoDataFound's view
    }

    private static androidx.appcompat.app.AlertDialog filterDialog() {
        // getShownDialogs can include dialogs that were already dismissed, so only an AlertDialog
        // that is still showing counts. If there is none, the method returns null.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (d instanceof androidx.appcompat.app.AlertDialog && d.isShowing()) return (androidx.appcompat.app.AlertDialog) d;
        return null;
    }

    /** The filter asks for a subject; the chosen subject's homework is asked for by its id. */
    @Test
    public void theHomeworkIsFilteredByAChosenSubject() {
        server.answer(LIST, "{\"error\":false,\"homework_list\":[" + homework("71", "Maths", "Fractions") + ","
                + homework("72", "Science", "Plants") + "]}");
        // Two subjects come back, with ids 4 and 7; the spinner adds one more entry in front of
        // them, which makes three.
        server.answer("Common/bindSubject", "{\"error\":false,\"tabledata\":[{\"id\":\"4\",\"subject\":\"Maths\",\"subcode\":\"M\","
                + "\"isgroup\":\"0\",\"group_name\":\"NA\"},{\"id\":\"7\",\"subject\":\"Science\",\"subcode\":\"S\",\"isgroup\":\"0\",\"group_name\":\"NA\"}]}");
        Activity list = openFeature("Student.StudentHomeWork.StudentHomeWork");
        RecyclerView rows = list.findViewById(R.id.my_recycler_view);
        // row waits until row 1 is laid out, so the list is filled before the filter is opened.
        row(rows, 1);
        list.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.filter));
        assertTrue(await(() -> filterDialog() != null && ((android.widget.Spinner) filterDialog().findViewById(R.id.sp_subject)).getCount() == 3));
        // Pressing OK while position 0, which is not a subject, is selected must be refused with a
        // toast.
        filterDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> "Please select at least one Subject !".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));

        // The next list reply holds only the Science homework, so the filtered list has one row.
        server.answer(LIST, "{\"error\":false,\"homework_list\":[" + homework("72", "Science", "Plants") + "]}");
        assertTrue(await(() -> filterDialog() != null && ((android.widget.Spinner) filterDialog().findViewById(R.id.sp_subject)).getCount() == 3));
        androidx.appcompat.app.AlertDialog again = filterDialog();
        ((android.widget.Spinner) again.findViewById(R.id.sp_subject)).setSelection(2);
        again.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The subject is sent as its id in subjectvalue, and the list is replaced by the filtered
        // reply.
        assertTrue(await(() -> "7".equals(server.last(LIST).field("subjectvalue")) && rows.getAdapter().getItemCount() == 1));
    }

    /** Scrolled to the end of the first ten, the next page is asked for as the first was; a failed one leaves the ten. */
    @Test
    public void theNextPageIsAskedForAsTheFirstAndAFailedOneLeavesTheList() {
        StringBuilder ten = new StringBuilder();
        // Builds ten entries with ids 1 to 10, putting a comma before every entry except the
        // first.
        for (int i = 1; i <= 10; i++) ten.append(i > 1 ? "," : "").append(homework("" + i, "Maths", "Sum " + i));
        server.answer(LIST, "{\"error\":false,\"homework_list\":[" + ten + "]}");
        // The second page, ten items past the first, fails with a 500.
        server.fail(SCHOOL + "/Get/query/Homework/10/10", 500);
        Activity list = openFeature("Student.StudentHomeWork.StudentHomeWork");
        RecyclerView rows = list.findViewById(R.id.my_recycler_view);
        // Waits until the tenth row is bound, so the whole first page is on screen before
        // scrolling.
        row(rows, 9);
        settle();
        // Dragging past the last row is what asks for the next page.
        dragPastEnd(rows);
        assertTrue(await(() -> server.last(SCHOOL + "/Get/query/Homework/10/10") != null));
        // The next page's request carries the same barcode and username as the first page's.
        assertEquals("S31", server.last(SCHOOL + "/Get/query/Homework/10/10").field("barcode"));
        assertEquals("ravi.k", server.last(SCHOOL + "/Get/query/Homework/10/10").field("username"));
        assertTrue(await(() -> list.getString(R.string.something_went_wrong_only).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        // After the failure the ten rows of the first page remain, with nothing added and nothing
        // cleared.
        assertEquals(10, rows.getAdapter().getItemCount());
    }
}
