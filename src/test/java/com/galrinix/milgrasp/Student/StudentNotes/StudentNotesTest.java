package com.galrinix.milgrasp.Student.StudentNotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;

/** The student opens his class's notes from the drawer. */
public class StudentNotesTest extends StudentTestBase {

    private static final String LIST = "Get/query/NotesAdv/10/0";

    private static String note(String id, String name, String subject) {
        return "{\"id\":\"" + id + "\",\"notes_name\":\"" + name + "\",\"class\":\"5-A\",\"subject\":\"" + subject
                + "\",\"chapter_name\":\"One\",\"user\":\"Asha Rao\",\"pdfimg\":\"\",\"description\":\"\",\"datetime\":\"2026-12-14 10:00\"}";
    }

    @Test
    public void theClasssNotesAreListedAndARefusedReplyHidesTheList() {
        server.answer(LIST, "{\"error\":false,\"notes\":[" + note("1", "Fractions", "Maths") + "," + note("2", "Plants", "Science") + "]}");
        RecyclerView list = openFeature("Student.StudentNotes.StudentNotes").findViewById(R.id.my_recycler_view);
        assertEquals("Plants", text(row(list, 1), R.id.title));
        assertEquals("Science", text(row(list, 1), R.id.subject));
        assertEquals("5-A", server.last(LIST).field("classdiv"));

        server.answer(LIST, "{\"error\":true}");
        Activity again = openFeature("Student.StudentNotes.StudentNotes");
        assertTrue(await(() -> server.requests(LIST).size() == 2));
        settle();
        assertEquals(View.GONE, again.findViewById(R.id.my_recycler_view).getVisibility());
    }
}
