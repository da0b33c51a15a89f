/*
 * Checks the list of lectures the teacher covers for others, from Common/getMyProxy. One served
 * entry has an assignee and one has a blank assignedto. The check reads each card's fields and the
 * user name sent. A second check shows that an error reply hides the list and leaves the no-data
 * view showing.
 */
package com.galrinix.milgrasp.Teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.RolesTestBase;

import org.junit.Test;

public class TeacherProxyTest extends RolesTestBase {

    private static final String PROXY = "greenvalley/Common/getMyProxy";

    /**
     * Builds one proxy record in which only subject and assignedto vary; time holds both ends
     * joined by To.
     */
    private static String proxy(String subject, String assignedto) {
        return "{\"name\":\"Asha Rao\",\"date\":\"2026-12-14\",\"time\":\"10:00To 11:00\",\"class\":\"5-A\",\"subject\":\""
                + subject + "\",\"proxyofuser\":\"Ravi Menon\",\"assignedto\":\"" + assignedto + "\"}";
    }

    @Test
    public void aTeacherSeesTheLecturesSheCovers() {
        signInTeacher();
        server.answer(PROXY, "{\"error\":false,\"proxylist\":[" + proxy("Maths", "asha.rao") + "," + proxy("Science", "") + "]}");
        Activity screen = openFeature("Teacher.TeacherProxyFinal.TeacherProxyFinal");
        RecyclerView list = screen.findViewById(R.id.card_recycler_view);
        View maths = row(list, 0), science = row(list, 1);
        assertEquals("Maths", text(maths, R.id.subject));
        // With assignedto set, the label shows the name value, Asha Rao, not the user name
        // asha.rao.
        assertEquals("Assigned to: Asha Rao", text(maths, R.id.assignedto));
        // The time 10:00To 11:00 is split at To into 10:00 and 11:00, and the space before 11:00
        // is gone.
        assertEquals("10:00", text(maths, R.id.timefrom));
        assertEquals("11:00", text(maths, R.id.timeto));
        assertEquals("Of : Ravi Menon", text(maths, R.id.proxyof));
        // A blank assignedto shows Not Assigned instead.
        assertEquals("Not Assigned", text(science, R.id.assignedto));
        assertEquals("asha.rao", server.last(PROXY).field("username"));
    }

    @Test
    public void noProxiesShowsTheNoDataView() {
        signInTeacher();
        server.answer(PROXY, "{\"error\":true}");
        Activity screen = openFeature("Teacher.TeacherProxyFinal.TeacherProxyFinal");
        // the no-data view shows from the start: wait for the reply, which hides the list
        assertTrue(await(() -> screen.findViewById(R.id.card_recycler_view).getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nodatafoundview).getVisibility());
    }
}
