package com.galrinix.milgrasp.Admin.comms;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import org.junit.Test;

public class NoticeTest extends CommsTestBase {

    private static final String NOTICES = "greenvalley/Get/query/Notice/10/0";

    private static String notice(String id, String title) {
        return "{\"id\":\"" + id + "\",\"featureid\":\"F" + id + "\",\"title\":\"" + title + "\",\"description\":\"<b>Bring kits</b>\","
                + "\"name\":\"Vikram Shah\",\"usertype\":\"Admin\",\"datetime\":\"2026-12-10\",\"class\":\"5-A\",\"designation\":\"\","
                + "\"pic\":\"\",\"noticeatt\":\"\"}";
    }

    @Test
    public void staffReadTheNoticesFromTheDrawer() {
        server.answer(NOTICES, "{\"error\":false,\"notice\":[" + notice("1", "Sports Day") + "," + notice("2", "PTA Meet") + "]}");
        Activity screen = openFeature("Admin.AdminNotice.AdminNotice");
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        assertEquals(2, rows(list));
        assertEquals("PTA Meet", text(row(list, 1), R.id.tv_title));
        assertEquals("5-A", server.last(NOTICES).field("class"));
    }

    @Test
    public void theFirstPageIsAskedForOnce() {
        server.answer(NOTICES, "{\"error\":false,\"notice\":[" + notice("1", "Sports Day") + "]}");
        openFeature("Admin.AdminNotice.AdminNotice");
        settle();
        assertEquals(1, server.requests(NOTICES).size());
    }

    @Test
    public void aRefusedListSaysNoNotice() {
        server.answer(NOTICES, "{\"error\":true}");
        Activity screen = openFeature("Admin.AdminNotice.AdminNotice");
        settle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_data).getVisibility());
    }
}
