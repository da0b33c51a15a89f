/*
 * Robolectric tests for the admin notes screens: the paged notes list, note details, deleting from
 * a row or from the details, a failed list, and adding and editing a note. Each test sets canned
 * replies for the request paths it uses and opens the notes feature. It then drives the views and
 * compares the recorded request fields and on-screen texts with the reply data. The server and the
 * row, menu, spinner and waiting helpers come from TeachingTestBase.
 */
package com.galrinix.milgrasp.Admin.teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminNotes.AdminAddNotesActivity;
import com.galrinix.milgrasp.Admin.AdminNotes.AdminNotesDetailsActivity;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NotesTest extends TeachingTestBase {

    @Test
    public void listsNotesAndOpensOne() {
        // The notes list also uses a page size of 10 from offset 0; rows keep the order of the
        // notes array.
        server.answer("Get/query/NotesAdv/10/0", "{\"error\":false,\"notes\":["
                + "{\"id\":\"1\",\"notes_name\":\"Photosynthesis\",\"class\":\"VII-A\",\"subject\":\"Science\",\"user\":\"Asha Rao\"},"
                + "{\"id\":\"2\",\"notes_name\":\"Fractions\",\"class\":\"VII-B\",\"subject\":\"Maths\",\"user\":\"Asha Rao\"}]}");
        Activity notes = openFeature("Admin.AdminNotes.AdminNotes");
        RecyclerView list = notes.findViewById(R.id.my_recycler_view);
        assertEquals("Fractions", text(row(list, 1), R.id.title));
        // The class of each note is shown in its own view beside the title.
        assertEquals("VII-A", text(row(list, 0), R.id.classdiv));
        row(list, 0).performClick();
        // Clicking a row opens the details screen with that note's name as its title.
        AdminNotesDetailsActivity detail = (AdminNotesDetailsActivity) next(notes);
        assertEquals("Photosynthesis", text(detail.getWindow().getDecorView(), R.id.title));
    }

    @Test
    public void deletesANoteFromItsRow() {
        server.answer("Get/query/NotesAdv/10/0", "{\"error\":false,\"notes\":["
                + "{\"id\":\"1\",\"notes_name\":\"Photosynthesis\",\"class\":\"VII-A\",\"subject\":\"Science\",\"user\":\"Asha Rao\",\"pdfimg\":\"./Upload/notes/leaf.pdf\"},"
                + "{\"id\":\"2\",\"notes_name\":\"Fractions\",\"class\":\"VII-B\",\"subject\":\"Maths\",\"user\":\"Asha Rao\"}]}");
        server.answer("Delete/query/NotesAdv", "{\"error\":false}");
        Activity notes = openFeature("Admin.AdminNotes.AdminNotes");
        RecyclerView list = notes.findViewById(R.id.my_recycler_view);
        // On a note row, the edit icon opens a menu with Edit and Delete.
        row(list, 0).findViewById(R.id.editicon).performClick();
        choose("Delete");
        // No confirm step: choosing Delete sends the request, and the row leaves the list once the
        // reply arrives.
        assertTrue(await(() -> list.getAdapter().getItemCount() == 1));
        assertEquals("1", server.last("Delete/query/NotesAdv").field("deleteid"));
        // The delete also sends the note's pdfimg path as deleteimage and its class as class_name.
        assertEquals("./Upload/notes/leaf.pdf", server.last("Delete/query/NotesAdv").field("deleteimage"));
        assertEquals("VII-A", server.last("Delete/query/NotesAdv").field("class_name"));
        assertEquals("Fractions", text(row(list, 0), R.id.title));
    }

    @Test
    public void deletesANoteFromItsDetails() {
        server.answer("Get/query/NotesAdv/10/0", "{\"error\":false,\"notes\":["
                + "{\"id\":\"1\",\"notes_name\":\"Photosynthesis\",\"class\":\"VII-A\",\"subject\":\"Science\",\"user\":\"Asha Rao\",\"pdfimg\":\"./Upload/notes/leaf.pdf\"}]}");
        server.answer("Delete/query/NotesAdv", "{\"error\":false}");
        Activity notes = openFeature("Admin.AdminNotes.AdminNotes");
        row(notes.findViewById(R.id.my_recycler_view), 0).performClick();
        AdminNotesDetailsActivity detail = (AdminNotesDetailsActivity) next(notes);
        View dots = detail.findViewById(R.id.editicon);
        // The details screen shows the same menu icon, so a note can be deleted there too.
        assertEquals(View.VISIBLE, dots.getVisibility());
        dots.performClick();
        choose("Delete");
        assertTrue(await(() -> server.last("Delete/query/NotesAdv") != null));
        assertEquals("1", server.last("Delete/query/NotesAdv").field("deleteid"));
    }

    @Test
    public void aFailedListSaysSoAndShowsNoData() {
        // A 500 status on the list leads both to the no-data view and to a generic toast.
        server.fail("Get/query/NotesAdv/10/0", 500);
        Activity notes = openFeature("Admin.AdminNotes.AdminNotes");
        assertTrue(await(() -> notes.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE));
        assertEquals("Something went wrong.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNoteNeedsAClass() {
        // No replies are set, so the class spinner has no classes to choose from.
        Activity notes = openFeature("Admin.AdminNotes.AdminNotes");
        notes.findViewById(R.id.fab_add).performClick();
        AdminAddNotesActivity add = (AdminAddNotesActivity) next(notes);
        // Submitting with no class picked stops at the class check.
        add.findViewById(R.id.btnEditNote).performClick();
        assertEquals("Please Select Class.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addsANoteForAClassAndSubject() {
        server.answer("MobileCommon/getClassFinal", "{\"error\":false,\"tabledata\":[{\"Classname\":\"VII-A\",\"shift\":\"Morning\"},"
                + "{\"Classname\":\"VII-B\",\"shift\":\"Morning\"}]}");
        server.answer("Common/bindSubject", "{\"error\":false,\"tabledata\":[{\"subject\":\"Maths\",\"id\":\"s1\"},{\"subject\":\"Science\",\"id\":\"s2\"}]}");
        server.answer("Insert/query/NotesAdv", "{\"error\":false}");
        Activity notes = openFeature("Admin.AdminNotes.AdminNotes");
        notes.findViewById(R.id.fab_add).performClick();
        AdminAddNotesActivity add = (AdminAddNotesActivity) next(notes);
        pick(add.findViewById(R.id.spinnerClass), "VII-A");
        // settle lets the subject list for the picked class arrive before a subject is picked.
        settle();
        pick(add.findViewById(R.id.spinnerSubject), "Maths");
        settle();
        add.findViewById(R.id.btnEditNote).performClick();
        // With a class and a subject but no name, the name check answers.
        assertEquals("Note Name Filed is Empty.", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.etNoteName)).setText("Fractions");
        add.findViewById(R.id.btnEditNote).performClick();
        assertTrue(await(() -> server.last("Insert/query/NotesAdv") != null));
        assertEquals("VII-A", server.last("Insert/query/NotesAdv").field("class"));
        // The subject is sent as an indexed array of ids; Maths is s1.
        assertEquals("s1", server.last("Insert/query/NotesAdv").field("subject[0]"));
        assertEquals("Fractions", server.last("Insert/query/NotesAdv").field("notes_name"));
        assertTrue(await(() -> "Note Added Successfully".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void editsANotesNameKeepingItsClassAndSubject() {
        // The row carries subject_id s2 and featureid n1, which the edit screen uses to restore
        // its selections.
        server.answer("Get/query/NotesAdv/10/0", "{\"error\":false,\"notes\":["
                + "{\"id\":\"1\",\"featureid\":\"n1\",\"notes_name\":\"Photosynthesis\",\"class\":\"VII-A\",\"subject\":\"Science\",\"subject_id\":\"s2\",\"user\":\"Asha Rao\",\"ishostel\":\"0\",\"isdayboarder\":\"0\"}]}");
        server.answer("MobileCommon/getClassFinal", "{\"error\":false,\"tabledata\":[{\"Classname\":\"VII-A\",\"shift\":\"Morning\"}]}");
        server.answer("Common/bindSubject", "{\"error\":false,\"tabledata\":[{\"subject\":\"Maths\",\"id\":\"s1\"},{\"subject\":\"Science\",\"id\":\"s2\"}]}");
        server.answer("Update/query/NotesAdv", "{\"error\":false}");
        Activity notes = openFeature("Admin.AdminNotes.AdminNotes");
        row(notes.findViewById(R.id.my_recycler_view), 0).findViewById(R.id.editicon).performClick();
        choose("Edit");
        Activity edit = next(notes);
        // The form is only sent after the subject spinner has loaded, so that Science can be
        // selected again.
        loaded(edit.findViewById(R.id.spinnerSubject));
        ((EditText) edit.findViewById(R.id.etNoteName)).setText("Light and leaves");
        edit.findViewById(R.id.btnEditNote).performClick();
        assertTrue(await(() -> server.last("Update/query/NotesAdv") != null));
        // Update fields end in u; only the name changes, while the class and the subject id s2 are
        // kept from the row.
        assertEquals("Light and leaves", server.last("Update/query/NotesAdv").field("notes_nameu"));
        assertEquals("VII-A", server.last("Update/query/NotesAdv").field("classu"));
        assertEquals("s2", server.last("Update/query/NotesAdv").field("subjectu[0]"));
    }
}
