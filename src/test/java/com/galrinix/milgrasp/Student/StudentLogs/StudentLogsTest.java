/*
 * Signs in as a parent and opens the student activity-log screen. It checks that logs are fetched
 * with the student's user type and that an error reply hides the list. It also checks that paging
 * stops with a toast when the next page holds no logs. log builds one entry's JSON, splicing the
 * id into its date and feature id so that every entry differs in both.
 */
package com.galrinix.milgrasp.Student.StudentLogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.RolesTestBase;

import org.junit.Test;

/** A parent reads the child's activity logs from the drawer (sent as the student's). */
public class StudentLogsTest extends RolesTestBase {

    /**
     * Path of the first page; the second page's path differs only in its last segment, 10 instead
     * of 0.
     */
    private static final String LOGS = "greenvalley/Common/bindlog1/10/0";

    private static String log(String id, String purpose) {
        return "{\"id\":\"" + id + "\",\"date\":\"2026-12-1" + id + "\",\"time\":\"10:00\",\"ip\":\"\",\"usertype\":\"Student\","
                + "\"username\":\"ravi.k\",\"purpuse\":\"" + purpose + "\",\"feature\":\"Notice\",\"featureid\":\"F" + id
                + "\",\"activity\":\"View\",\"loginfrom\":\"Android\",\"mobileicon\":\"\"}";
    }

    @Test
    public void aParentReadsTheLogsAndARefusedReplyShowsNone() {
        signInParent();
        server.answer(LOGS, "{\"error\":false,\"tabledata\":[" + log("1", "Notice read") + "," + log("2", "Homework read") + "]}");
        RecyclerView list = openFeature("Student.StudentLogs.StudentLogs").findViewById(R.id.recyclerview1);
        assertEquals("Homework read", text(row(list, 1), R.id.tv_title));
        // The request carries usertype Student even though a parent is signed in.
        assertEquals("Student", server.last(LOGS).field("usertype"));
        // With logs present, the no-data view stays hidden.
        assertEquals(View.GONE, list.getRootView().findViewById(R.id.nodatafoundview).getVisibility());

        // Opening the screen again with an error reply hides its list.
        server.answer(LOGS, "{\"error\":true}");
        Activity again = openFeature("Student.StudentLogs.StudentLogs");
        assertTrue(await(() -> again.findViewById(R.id.recyclerview1).getVisibility() == View.GONE));
    }

    /** Scrolled to the end of the first ten, a next page without logs ends the list and leaves the ten. */
    @Test
    public void aNextPageWithoutLogsEndsTheList() {
        signInParent();
        StringBuilder ten = new StringBuilder();
        // Ten comma-separated entries, with ids 0 to 9, fill exactly the first page.
        for (int i = 0; i < 10; i++) ten.append(i > 0 ? "," : "").append(log("" + i, "Read " + i));
        server.answer(LOGS, "{\"error\":false,\"tabledata\":[" + ten + "]}");
        // The second page's reply reports no error but has no tabledata array.
        server.answer("greenvalley/Common/bindlog1/10/10", "{\"error\":false}");
        RecyclerView list = openFeature("Student.StudentLogs.StudentLogs").findViewById(R.id.recyclerview1);
        // Reaching row 9 and settling makes sure the last row is laid out before the drag.
        row(list, 9);
        settle();
        // Dragging past the last row asks for the next page.
        dragPastEnd(list);
        assertTrue(await(() -> "No more Data found from server".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        // The count stays at ten, so the empty page appended nothing and removed nothing.
        assertEquals(10, list.getAdapter().getItemCount());
    }
}
