/*
 * A Robolectric test for the student's remark calendar: the list of teachers' remarks, one remark
 * opened in full, and the empty view on a refused reply. Rows come from a stubbed JSON reply, and
 * the detail screen is launched from the click.
 */
package com.galrinix.milgrasp.Student.StudentCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;

/** The student's remark calendar, from the drawer: the teachers' remarks, one opened in full. */
public class StudentCalendarTest extends StudentTestBase {

    private static final String REMARKS = "Get/query/Calendar";

    /**
     * The remark's date day is a 1 followed by the id, so id "2" gives day 12. This keeps the two
     * remarks' dates distinct without extra parameters.
     */
    private static String remark(String id, String note, String type) {
        return "{\"id\":\"" + id + "\",\"pic\":\"\",\"class\":\"5-A\",\"student\":\"S31\",\"note\":\"" + note + "\",\"datetime\":\"1" + id
                + "/12/2026\",\"user\":\"asha.rao\",\"name\":\"Asha Rao\",\"usertype\":\"Teacher\",\"remarktype\":\"" + type + "\"}";
    }

    @Test
    public void aRemarkOfTheListOpensInFullAndNoneShowsTheEmptyView() {
        server.answer(REMARKS, "{\"error\":false,\"calendar\":[" + remark("1", "Neat handwriting", "1") + "," + remark("2", "Late twice", "0") + "]}");
        Activity calendar = openFeature("Student.StudentCalendar.StudentCalendar");
        RecyclerView list = calendar.findViewById(R.id.my_recycler_view);
        View late = row(list, 1);
        assertEquals("Late twice", text(late, R.id.calender_title));
        // The request names the child by barcode, the logged-in student's S31.
        assertEquals("S31", server.last(REMARKS).field("childbarcode"));
        late.performClick();
        // launchNext brings up the activity the click started, so its views can be read.
        Activity detail = launchNext();
        // The detail screen is read through its content root, and must show the same note as the
        // clicked row.
        assertEquals("Late twice", text(detail.findViewById(android.R.id.content), R.id.calender_title));

        server.answer(REMARKS, "{\"error\":true}");
        Activity again = openFeature("Student.StudentCalendar.StudentCalendar");
        assertTrue(await(() -> again.findViewById(R.id.my_recycler_view).getVisibility() == View.GONE)); // the empty view shows from the start
        assertEquals(View.VISIBLE, again.findViewById(R.id.nodatafoundview).getVisibility());
    }
}
