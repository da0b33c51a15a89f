package com.galrinix.milgrasp.Student.StudentRequestDesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;

/** The student's requests, from the drawer: listed, and a new one raised anonymously once it has a subject. */
public class StudentRequestDeskTest extends StudentTestBase {

    private static final String MINE = "Common/bindmyreqdesk", ADD = "Insert/query/RequestDesk";

    private static String request(String id, String subject) {
        return "{\"id\":\"" + id + "\",\"ticketno\":\"REQ-" + id + "\",\"subject\":\"" + subject + "\",\"status\":\"Open\","
                + "\"department\":\"Office\",\"description\":\"Needed\",\"location\":\"Block A\",\"fromuser\":\"Ravi Kumar\",\"anonymous\":\"0\"}";
    }

    @Test
    public void myRequestsAreListedAndAnAnonymousOneNeedsASubject() {
        server.answer(MINE, "{\"error\":false,\"response\":[" + request("1", "Locker key") + "," + request("2", "Bus pass") + "]}");
        server.answer(ADD, "{\"error\":false}");
        Activity desk = openFeature("Student.StudentRequestDesk.StudentRequestDeskActivity");
        RecyclerView list = desk.findViewById(R.id.my_recycler_view);
        assertEquals("Bus pass", text(row(list, 1), R.id.tv_subject));
        assertEquals("ravi.k", server.last(MINE).field("username"));

        desk.findViewById(R.id.fab_add_request).performClick();
        Activity add = launchNext();
        ((CheckBox) add.findViewById(R.id.cbAnonymous)).setChecked(true);
        add.findViewById(R.id.btn_request_add).performClick();
        assertEquals("Subject is Empty", ((EditText) add.findViewById(R.id.ed_request_subject)).getError().toString());
        assertNull(server.last(ADD));

        ((EditText) add.findViewById(R.id.ed_request_subject)).setText("Library card");
        add.findViewById(R.id.btn_request_add).performClick();
        assertTrue(await(add::isFinishing));
        assertEquals("Library card", server.last(ADD).field("subject"));
        assertEquals("on", server.last(ADD).field("anonymous"));
    }

    @Test
    public void noRequestsShowTheEmptyView() {
        server.answer(MINE, "{\"error\":true}");
        Activity desk = openFeature("Student.StudentRequestDesk.StudentRequestDeskActivity");
        assertTrue(await(() -> desk.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE));
    }
}
