/*
 * Tests the event list and editing. Events are listed from a single page of up to 100, and tapping
 * a row opens its detail with the title as an extra. A failed reply shows the no-data view. The
 * detail's first menu item opens the edit form, which rejects an empty title, then sends the
 * update and finishes.
 */
package com.galrinix.milgrasp.Admin.comms;

import static org.junit.Assert.assertEquals;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminEvent.AdminEventDetailedView;
import com.galrinix.milgrasp.Admin.AdminEvent.AdminEventEdit;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class EventTest extends CommsTestBase {

    /**
     * Asks for up to 100 events from offset 0.
     */
    private static final String EVENTS = "greenvalley/Get/query/Event/100/0";

    /**
     * featureid is "E" plus the id, but the update test expects updateid to carry the plain row
     * id, e.g. "2".
     */
    private static String event(String id, String title) {
        return "{\"id\":\"" + id + "\",\"featureid\":\"E" + id + "\",\"title\":\"" + title + "\",\"description\":\"At the ground\","
                + "\"name\":\"Vikram Shah\",\"fromdate\":\"2026-12-20\",\"todate\":\"2026-12-21\",\"forclass\":\"5-A\","
                + "\"image\":\"\",\"intrested\":\"3\",\"notintrested\":\"1\",\"datetime\":\"2026-12-10\"}";
    }

    @Test
    public void staffOpenAnEventFromTheList() {
        server.answer(EVENTS, "{\"error\":false,\"events\":[" + event("1", "Sports Day") + "," + event("2", "Science Fair") + "]}");
        Activity screen = openFeature("Admin.AdminEvent.AdminEvent");
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        assertEquals(2, rows(list));
        row(list, 1).performClick();
        // Row 1 is Science Fair, and the detail receives its title under the extra named tit.
        assertEquals("Science Fair", launchNextOf(screen).getIntent().getStringExtra("tit"));
    }

    @Test
    public void aFailedReplyShowsNoEvents() {
        server.fail(EVENTS, 500);
        Activity screen = openFeature("Admin.AdminEvent.AdminEvent");
        settle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void staffEditAnEventFromItsDetail() {
        server.answer(EVENTS, "{\"error\":false,\"events\":[" + event("1", "Sports Day") + "," + event("2", "Science Fair") + "]}");
        server.answer("MobileCommon/getClassFinal", "{\"error\":false,\"tabledata\":[{\"Classname\":\"5-A\",\"shift\":\"Morning\"},"
                + "{\"Classname\":\"6-B\",\"shift\":\"Morning\"}]}");
        server.answer("Update/query/Event", "{\"result\":\"success\"}");
        Activity events = openFeature("Admin.AdminEvent.AdminEvent");
        row(events.findViewById(R.id.my_recycler_view), 1).performClick();
        Activity detail = launchNextOf(events);
        assertTrue(detail instanceof AdminEventDetailedView);
        // The detail's options menu is read through its shadow, and item 0 is the one that opens
        // the edit screen.
        Menu menu = shadowOf(detail).getOptionsMenu();
        detail.onOptionsItemSelected(menu.getItem(0));
        Activity edit = launchNextOf(detail);
        assertTrue(edit instanceof AdminEventEdit);
        settle();

        EditText title = edit.findViewById(R.id.et_eventtitle);
        assertEquals("Science Fair", title.getText().toString());
        // With the title cleared, the form refuses with a toast before any request is sent.
        title.setText("");
        edit.findViewById(R.id.btnsendevent).performClick();
        assertEquals("Please fill required fields !", ShadowToast.getTextOfLatestToast());
        title.setText("Science Fair 2026");
        edit.findViewById(R.id.btnsendevent).performClick();
        // The update reply has result "success" rather than an error flag, and the test expects
        // that to count as success.
        assertTrue(await(() -> "Event Updated Successfully !".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("2", server.last("Update/query/Event").field("updateid"));
        assertEquals("Science Fair 2026", server.last("Update/query/Event").field("title"));
        // The class is taken from the event's forclass, 5-A, which was left unchanged.
        assertEquals("5-A", server.last("Update/query/Event").field("class"));
        // After a successful update the edit screen finishes.
        assertTrue(edit.isFinishing());
    }
}
