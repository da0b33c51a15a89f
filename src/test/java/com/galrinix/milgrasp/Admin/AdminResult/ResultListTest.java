/*
 * Checks the staff result list against a single answered path. Its rows fill the list, and
 * choosing a class and then a division from the filter closes the screen and starts it again. A
 * failed request leaves the screen open, and an answer without a list leaves the recycler with no
 * adapter.
 */
package com.galrinix.milgrasp.Admin.AdminResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;

/** The staff result list (sample data): the students listed, and a class and division chosen to reload it. */
public class ResultListTest extends ExamsTestBase {

    @Test
    public void listsTheResultsAndReloadsForAChosenClass() {
        // Rows are read from the birthday array, each giving one name, so row 1 is the second
        // name.
        server.answer("json/get/bHnIMHwKJK", "{\"birthday\":[{\"name\":\"Asha Rao\"},{\"name\":\"Ravi Rao\"}]}");
        Activity results = openFeature("Admin.AdminResult.AdminResult", "Result");
        RecyclerView list = results.findViewById(R.id.my_recycler_view);
        assertEquals("Ravi Rao", text(row(list, 1), R.id.tvname));

        results.findViewById(R.id.filter_result).performClick();
        // Makes two choices in a row, index 6 from the first list and index 1 from the second,
        // after which the screen is expected to finish and start itself again.
        choose(6);
        choose(1);
        assertTrue(results.isFinishing());
        assertEquals(AdminResult.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void staysOpenWhenTheServerFailsOrSendsNoList() {
        server.fail("json/get/bHnIMHwKJK", 500);
        Activity failed = openFeature("Admin.AdminResult.AdminResult", "Result");
        assertTrue(await(() -> server.last("json/get/bHnIMHwKJK") != null));
        settle();
        assertFalse(failed.isFinishing());

        server.answer("json/get/bHnIMHwKJK", "{}");
        Activity empty = openFeature("Admin.AdminResult.AdminResult", "Result");
        assertTrue(await(() -> server.requests("json/get/bHnIMHwKJK").size() == 2));
        settle();
        // An empty JSON object is expected to leave the recycler with no adapter at all, not an
        // empty one.
        assertNull(((RecyclerView) empty.findViewById(R.id.my_recycler_view)).getAdapter());
    }
}
