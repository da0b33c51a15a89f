package com.galrinix.milgrasp.Admin.desks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminComplaintDesk.AdminComplaintTimelineView;
import com.galrinix.milgrasp.Admin.admissions.AdmissionsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Before;
import org.junit.Test;

public class ComplaintDeskTest extends AdmissionsTestBase {

    private static String complaint(String id, String subject, String status) {
        return "{\"id\":\"" + id + "\",\"ticketno\":\"CMP-" + id + "\",\"subject\":\"" + subject + "\",\"status\":\"" + status
                + "\",\"department\":\"Maintenance\",\"description\":\"Please fix it\",\"location\":\"Block B\",\"assigneduser\":\"Dev Nair\",\"complainSource\":\"Staff\",\"complainType\":\"Repair\"}";
    }

    @Before
    public void allowed() {
        server.answer("Permission/checkpermissions", "{\"error\":false,\"add\":\"1\",\"edit\":\"1\",\"view\":\"1\",\"delete\":\"1\",\"approve\":\"1\"}");
        server.answer("MobileCommon/getmycomplaitcounts/10/0", "{\"error\":false,\"totalopen\":\"1\",\"totalassigned\":\"0\",\"totalunderprocess\":\"1\",\"totalclose\":\"0\"}");
    }

    /** My complaints, newest first; one opens with its responses. */
    @Test
    public void listsMyComplaintsAndOpensOnesTimeline() {
        server.answer("Common/bindmycompdesk/5/0", "{\"error\":false,\"response\":[" + complaint("7", "Leaking tap", "Open") + ","
                + complaint("8", "Broken bench", "Under Process") + "]}");
        server.answer("Common/getcompbyid", "{\"error\":false,\"response\":[{\"status\":\"Open\",\"remark\":\"Raised\",\"datetime\":\"12/12/2026\"},"
                + "{\"status\":\"Under Process\",\"remark\":\"Carpenter called\",\"datetime\":\"13/12/2026\"}]}");
        Activity desk = open("Admin.AdminComplaintDesk.ComplaintDeskActivityDash", null);
        View bench = row(desk.findViewById(R.id.recycler_view), 1);
        assertEquals("CMP-8", text(bench, R.id.tv_tick_no));
        assertEquals("Broken bench", text(bench, R.id.tv_subject));
        bench.findViewById(R.id.cardview1).performClick();
        Activity timeline = next(desk);
        assertTrue(timeline instanceof AdminComplaintTimelineView);
        RecyclerView responses = timeline.findViewById(R.id.recycler_view_timeline);
        assertEquals("Carpenter called", text(row(responses, 1), R.id.tv_complaint_remark));
        assertEquals("8", server.last("Common/getcompbyid").field("id"));
    }

    @Test
    public void noComplaintsShowTheEmptyView() {
        server.answer("Common/bindmycompdesk/5/0", "{\"error\":false,\"response\":[]}");
        Activity desk = open("Admin.AdminComplaintDesk.ComplaintDeskActivityDash", null);
        assertTrue(await(() -> !server.requests("Common/bindmycompdesk/5/0").isEmpty()));
        settle();
        assertEquals(View.VISIBLE, desk.findViewById(R.id.nodatafoundview).getVisibility());
    }
}
