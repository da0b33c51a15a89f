/*
 * Checks correcting a day of class attendance that was already saved. open serves the saved day
 * for two students, one present and one absent. It starts the edit screen with the extras a
 * dashboard row sends, and its id must reach the getattendance request. The tests then submit
 * through UpdateAttendance with an accepted, a refused and a failed reply, and check what was sent
 * and whether the screen closes.
 */
package com.galrinix.milgrasp.Teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.RolesTestBase;
import com.galrinix.milgrasp.Teacher.TeacherAttendance.TeacherAttendanceEdit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.SchoolServer;

public class TeacherAttendanceEditTest extends RolesTestBase {

    /**
     * Both paths carry the school's prefix, greenvalley, in front of the endpoint.
     */
    private static final String SAVED = "greenvalley/Common/getattendance", UPDATE = "greenvalley/Common/UpdateAttendance";

    private TeacherAttendanceEdit open() {
        server.answer(SAVED, "{\"error\":false,\"studentattendancebydate\":["
                + "{\"studentid\":\"31\",\"firstname\":\"Ravi\",\"lastname\":\"Kumar\",\"rollno\":\"1\",\"present\":\"1\",\"remark\":\"\"},"
                + "{\"studentid\":\"33\",\"firstname\":\"Uma\",\"lastname\":\"Das\",\"rollno\":\"2\",\"present\":\"0\",\"remark\":\"Ill\"}]}");
        // the extras an attendance-dashboard row sends
        Intent day = new Intent(context, TeacherAttendanceEdit.class).putExtra("classdiv", "5-A").putExtra("date", "2026-12-14").putExtra("id", "77");
        return Robolectric.buildActivity(TeacherAttendanceEdit.class, day).setup().get();
    }

    @Test
    public void aTeacherCorrectsASavedDay() {
        signInTeacher();
        server.ok(UPDATE);
        TeacherAttendanceEdit screen = open();
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        // Each row states how the student was saved, from present 1 and 0 in the reply.
        assertEquals("Was marked as Present", text(row(list, 0), R.id.marked));
        assertEquals("Was marked as Absent", text(row(list, 1), R.id.marked));
        assertEquals("77", server.last(SAVED).field("id"));

        ((SwitchCompat) row(list, 1).findViewById(R.id.chkSelected2)).performClick();
        // Uma's switch was flipped just above, which turns her from absent to present before the
        // submit.
        screen.findViewById(R.id.submit_attendance).performClick();
        // A successful update closes the screen, so isFinishing shows that the reply came back.
        assertTrue(await(() -> screen.isFinishing()));
        SchoolServer.Received sent = server.last(UPDATE);
        // Each pair is a roll number, then |:|, then the present flag, and each pair ends with
        // |,|. Roll 1 stays 1 and roll 2 is now 1, so totalpresent counts 2.
        assertEquals("1|:|1|,|2|:|1|,|", sent.field("data"));
        assertEquals("2", sent.field("totalpresent"));
        assertEquals("Attendance submitted successfully !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedUpdateKeepsTheScreenOpen() {
        signInTeacher();
        server.answer(UPDATE, "{\"error\":true}");
        TeacherAttendanceEdit screen = open();
        row(screen.findViewById(R.id.my_recycler_view), 1);
        screen.findViewById(R.id.submit_attendance).performClick();
        assertTrue(await(() -> "Error Submitting attendance !".equals(ShadowToast.getTextOfLatestToast())));
        // A reply with error true leaves the screen open and keeps the submit button visible for
        // another try.
        assertEquals(false, screen.isFinishing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.submit_attendance).getVisibility());
    }

    /** An update the server fails says so; each student's remark is sent as loaded. */
    @Test
    public void aFailedUpdateSaysSoAndSendsEachRemarkAsLoaded() {
        signInTeacher();
        server.fail(UPDATE, 500);
        TeacherAttendanceEdit screen = open();
        row(screen.findViewById(R.id.my_recycler_view), 1);
        screen.findViewById(R.id.submit_attendance).performClick();
        assertTrue(await(() -> "Error Submitting attendance !".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(false, screen.isFinishing());
        // Remarks go as repeated studentremark[] fields, with the brackets percent-encoded as
        // %5B%5D, in row order: Ravi's empty remark first, then Uma's Ill.
        assertTrue(server.last(UPDATE).body.contains("studentremark%5B%5D=&studentremark%5B%5D=Ill"));
    }
}
