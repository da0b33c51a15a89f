package com.galrinix.milgrasp.Admin.comms;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import org.junit.Test;

public class RemarkCalendarTest extends CommsTestBase {

    private static final String REMARKS = "greenvalley/Get/query/Calendar/200";

    private static String remark(String id, String first, String note) {
        return "{\"id\":\"" + id + "\",\"featureid\":\"C" + id + "\",\"firstname\":\"" + first + "\",\"lastname\":\"K\","
                + "\"class\":\"5-A\",\"student\":\"S3" + id + "\",\"note\":\"" + note + "\",\"datetime\":\"2026-12-10\","
                + "\"name\":\"Asha Rao\",\"usertype\":\"Teacher\",\"isparant\":\"1\",\"remarktype\":\"public\",\"positive\":\"1\",\"negative\":\"0\"}";
    }

    @Test
    public void staffOpenARemarkFromTheCalendar() {
        server.answer(REMARKS, "{\"error\":false,\"calendar\":[" + remark("1", "Ravi", "Helped a friend") + ","
                + remark("2", "Anu", "Late twice") + "]}");
        Activity screen = openFeature("Admin.AdminCalender.AdminCalender");
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        assertEquals(2, rows(list));
        assertEquals("Anu K", text(row(list, 1), R.id.tv_user));
        row(list, 1).performClick();
        assertEquals("Late twice", launchNextOf(screen).getIntent().getStringExtra("not"));
    }

    @Test
    public void aRefusedListShowsNoRemarks() {
        server.answer(REMARKS, "{\"error\":true}");
        Activity screen = openFeature("Admin.AdminCalender.AdminCalender");
        settle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_data).getVisibility());
    }
}
