package com.galrinix.milgrasp.Admin.comms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HolidayTest extends CommsTestBase {

    private static final String HOLIDAYS = "greenvalley/Get/getStaffHoliday";

    private static String holiday(String id, String title, String from) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"description\":\"School closed\",\"fromdate\":\"" + from
                + "\",\"todate\":\"" + from + "\",\"user\":\"admin\",\"classordesignation\":\"Teacher\",\"datetime\":\"2026-12-01\"}";
    }

    @Test
    public void staffOpenAHolidayFromTheirList() {
        server.answer(HOLIDAYS, "{\"error\":false,\"holiday_list\":[" + holiday("1", "Christmas", "25-12-2026") + ","
                + holiday("2", "New Year", "01-01-2027") + "]}");
        Activity screen = openFeature("Admin.AdminHoliday.AdminHolidayStaff");
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        assertEquals(2, rows(list));
        assertEquals("Teacher", server.last(HOLIDAYS).field("usertype"));
        row(list, 1).performClick();
        Activity detail = launchNextOf(screen);
        assertEquals("New Year", text(detail.findViewById(android.R.id.content), R.id.tv_title));
    }

    @Test
    public void aRefusedListSaysSo() {
        server.answer(HOLIDAYS, "{\"error\":true}");
        openFeature("Admin.AdminHoliday.AdminHolidayStaff");
        assertTrue(await(() -> "No Data Found from server".equals(ShadowToast.getTextOfLatestToast())));
    }
}
