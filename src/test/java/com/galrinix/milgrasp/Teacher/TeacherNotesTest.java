package com.galrinix.milgrasp.Teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.RolesTestBase;

import org.junit.Test;

public class TeacherNotesTest extends RolesTestBase {

    // the screen puts a second slash after the school's address
    private static final String NOTES = "greenvalley//Get/query/Notes";

    private static String note(String id, String name, String subject) {
        return "{\"id\":\"" + id + "\",\"notes_name\":\"" + name + "\",\"subject\":\"" + subject
                + "\",\"class\":\"5-A\",\"datetime\":\"2026-12-14\",\"user\":\"Asha Rao\",\"isgroup\":\"0\"}";
    }

    @Test
    public void aTeacherSeesHerNotesAndKeepsThemForOfflineUse() {
        signInTeacher();
        server.answer(NOTES, "{\"error\":false,\"notes\":[" + note("1", "Fractions", "Maths") + "," + note("2", "Plants", "Science") + "]}");
        RecyclerView list = openFeature("Teacher.TeacherNotes.TeacherNotes").findViewById(R.id.my_recycler_view);
        assertEquals("Fractions", text(row(list, 0), R.id.title));
        assertEquals("Science", text(row(list, 1), R.id.subject));
        assertEquals("Teacher", server.last(NOTES).field("usertype"));

        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        server.clearRequests();
        RecyclerView offline = openFeature("Teacher.TeacherNotes.TeacherNotes").findViewById(R.id.my_recycler_view);
        assertEquals("Plants", text(row(offline, 1), R.id.title));
        assertTrue(server.requests(NOTES).isEmpty());
    }
}
