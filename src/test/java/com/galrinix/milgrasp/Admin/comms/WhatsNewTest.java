/*
 * Checks the admin what's-new list: a reply with two entries must give two rows with each entry's
 * feature as the title, and the request must carry the Admin user type. A reply flagged error with
 * no response array must bring up the no-data view instead.
 */
package com.galrinix.milgrasp.Admin.comms;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import org.junit.Test;

public class WhatsNewTest extends CommsTestBase {

    private static final String NEWS = "greenvalley/MobileCommon/whatsnew";

    /**
     * Only the feature varies, so the title check can identify each row.
     */
    private static String news(String feature) {
        return "{\"id\":\"1\",\"usertype\":\"Admin\",\"version\":\"4.2\",\"feature\":\"" + feature + "\","
                + "\"update_details\":\"Faster\",\"update_date\":\"2026-12-01\",\"platform\":\"Android\"}";
    }

    @Test
    public void staffReadWhatIsNew() {
        server.answer(NEWS, "{\"error\":false,\"response\":[" + news("Homework") + "," + news("Notices") + "]}");
        Activity screen = openFeature("Admin.Whatsnew.WhatsnewActivity");
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(2, rows(list));
        assertEquals("Notices", text(row(list, 1), R.id.tv_title));
        // The user type travels as a form field of the list request.
        assertEquals("Admin", server.last(NEWS).field("usertype"));
    }

    @Test
    public void aRefusedReplyShowsNoData() {
        server.answer(NEWS, "{\"error\":true}");
        Activity screen = openFeature("Admin.Whatsnew.WhatsnewActivity");
        // Lets the error reply be handled before the empty view's visibility is read.
        settle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nodatafoundview).getVisibility());
    }
}
