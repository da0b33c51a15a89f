package com.galrinix.milgrasp.Student.StudentEvents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.SchoolServer;

public class StudentEventsTest extends StudentTestBase {

    /** The event row's tap: the detail view with the event's extras, as StudentEventsAdpater sends them. */
    private StudentEventDetailedView open() {
        Intent intent = new Intent(context, StudentEventDetailedView.class)
                .putExtra("tit", "Sports Day").putExtra("fro", "10/01/2027").putExtra("tod", "11/01/2027")
                .putExtra("cla", "5-A,5-B").putExtra("des", "<b>Races</b> and games").putExtra("dea", "05/01/2027")
                .putExtra("pic", "events/a.jpg|-|events/b.jpg").putExtra("idd", "44").putExtra("int", "")
                .putExtra("nin", "").putExtra("upi", "").putExtra("use", "asha.rao").putExtra("dat", "01/01/2027")
                .putExtra("nam", "Asha Rao");
        return Robolectric.buildActivity(StudentEventDetailedView.class, intent).setup().get();
    }

    @Test
    public void marksInterestInAnEvent() {
        server.ok("greenvalley/Common/updateintrested");
        StudentEventDetailedView view = open();
        view.findViewById(R.id.btn_event_interested).performClick();
        assertTrue(await(() -> !view.findViewById(R.id.btn_event_interested).isEnabled()));

        SchoolServer.Received sent = server.last("greenvalley/Common/updateintrested");
        assertEquals("44", sent.field("id"));
        assertEquals("Ravi Kumar", sent.field("username"));
        assertEquals("Marked Interested successfully !", ShadowToast.getTextOfLatestToast());
        assertTrue(view.findViewById(R.id.btn_event_not_interested).isEnabled());
    }

    @Test
    public void aFailedReplyLeavesTheChoiceOpen() {
        server.fail("greenvalley/Common/updatenotintrested", 500);
        StudentEventDetailedView view = open();
        view.findViewById(R.id.btn_event_not_interested).performClick();
        assertTrue(await(() -> !server.requests("Common/updatenotintrested").isEmpty() && ShadowToast.getTextOfLatestToast() != null));
        assertTrue(view.findViewById(R.id.btn_event_not_interested).isEnabled());
        assertFalse("Marked Not Interested successfully !".equals(ShadowToast.getTextOfLatestToast()));
    }
}
