package com.galrinix.milgrasp.Admin.comms;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import org.junit.Test;

public class EventTest extends CommsTestBase {

    private static final String EVENTS = "greenvalley/Get/query/Event/100/0";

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
        assertEquals("Science Fair", launchNextOf(screen).getIntent().getStringExtra("tit"));
    }

    @Test
    public void aFailedReplyShowsNoEvents() {
        server.fail(EVENTS, 500);
        Activity screen = openFeature("Admin.AdminEvent.AdminEvent");
        settle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_data).getVisibility());
    }
}
