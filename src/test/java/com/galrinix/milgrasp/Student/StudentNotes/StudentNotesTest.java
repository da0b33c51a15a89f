/*
 * Tests of the student notes list, which is opened through the drawer feature StudentNotes. They
 * cover the list and its refusal, the subject filter dialog, opening a note's picture in the web
 * viewer, and the second page loaded on scrolling. Each test stubs the first-page path LIST, and
 * some re-stub it mid-test so that the next reply differs. The filter test relies on filterDialog
 * to find the dialog that is showing once its subjects have arrived.
 */
package com.galrinix.milgrasp.Student.StudentNotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.CommonWebview.Webview;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The student opens his class's notes from the drawer. */
public class StudentNotesTest extends StudentTestBase {

    /**
     * The path of the first page; the second page is stubbed separately on the path ending 10/10.
     */
    private static final String LIST = "Get/query/NotesAdv/10/0";

    /**
     * Builds a class 5-A note in chapter One with no attachment and no description. Tests vary the
     * id, name and subject; the picture test replaces the empty pdfimg.
     */
    private static String note(String id, String name, String subject) {
        return "{\"id\":\"" + id + "\",\"notes_name\":\"" + name + "\",\"class\":\"5-A\",\"subject\":\"" + subject
                + "\",\"chapter_name\":\"One\",\"user\":\"Asha Rao\",\"pdfimg\":\"\",\"description\":\"\",\"datetime\":\"2026-12-14 10:00\"}";
    }

    @Test
    public void theClasssNotesAreListedAndARefusedReplyHidesTheList() {
        server.answer(LIST, "{\"error\":false,\"notes\":[" + note("1", "Fractions", "Maths") + "," + note("2", "Plants", "Science") + "]}");
        RecyclerView list = openFeature("Student.StudentNotes.StudentNotes").findViewById(R.id.my_recycler_view);
        // Row 1 is the second stubbed note, so the list keeps the reply's order.
        assertEquals("Plants", text(row(list, 1), R.id.title));
        assertEquals("Science", text(row(list, 1), R.id.subject));
        assertEquals("5-A", server.last(LIST).field("classdiv"));
        // With notes present, the no-data view stays hidden.
        assertEquals(View.GONE, list.getRootView().findViewById(R.id.nodatafoundview).getVisibility());

        // Re-stubbing with an error affects only the screen opened next.
        server.answer(LIST, "{\"error\":true}");
        Activity again = openFeature("Student.StudentNotes.StudentNotes");
        // The test waits for the second list request, so the new screen has really asked. settle
        // then runs the remaining UI work before the list is checked as hidden.
        assertTrue(await(() -> server.requests(LIST).size() == 2));
        settle();
        assertEquals(View.GONE, again.findViewById(R.id.my_recycler_view).getVisibility());
    }

    /** The shown subject filter dialog (not the one given) once its subjects have arrived. */
    private static AlertDialog filterDialog(AlertDialog not) {
        // A one-element array lets the lambda hand the dialog back, since a lambda cannot assign
        // to a local variable.
        AlertDialog[] shown = new AlertDialog[1];
        assertTrue(await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // A spinner count of 3 means both stubbed subjects have arrived plus one other
                // entry. Skipping the dialog passed as not lets the caller find the dialog shown
                // again after the first one was confirmed.
                if (d instanceof AlertDialog && d != not && d.isShowing() && ((Spinner) d.findViewById(R.id.sp_subject)).getCount() == 3) shown[0] = (AlertDialog) d;
            }
            return shown[0] != null;
        }));
        return shown[0];
    }

    @Test
    public void theNotesAreFilteredBySubjectOnceOneIsPicked() {
        server.answer(LIST, "{\"error\":false,\"notes\":[" + note("1", "Fractions", "Maths") + "," + note("2", "Plants", "Science") + "]}");
        server.answer("Common/bindSubject", "{\"error\":false,\"tabledata\":[{\"id\":\"11\",\"subcode\":\"M\",\"isgroup\":\"0\",\"group_name\":\"NA\",\"subject\":\"Maths\"},"
                + "{\"id\":\"12\",\"subcode\":\"S\",\"isgroup\":\"0\",\"group_name\":\"NA\",\"subject\":\"Science\"}]}");
        Activity notes = openFeature("Student.StudentNotes.StudentNotes");
        // The row is fetched only to be sure the list has loaded before the filter opens.
        row(notes.findViewById(R.id.my_recycler_view), 1);

        // A RoboMenuItem carrying the filter id stands for a tap on that toolbar item.
        notes.onOptionsItemSelected(new RoboMenuItem(R.id.filter));
        AlertDialog noSubject = filterDialog(null);
        // The subject request names the class through the classname field.
        assertEquals("5-A", server.last("Common/bindSubject").field("classname"));
        // Confirming with no subject picked must show the toast and send no new list request, so
        // the count stays at 1.
        noSubject.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> "Please select at least one Subject !".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, server.requests(LIST).size());

        AlertDialog again = filterDialog(noSubject);
        ((Spinner) again.findViewById(R.id.sp_subject)).setSelection(2);
        // The reply is re-stubbed before confirming, so the filtered list holds only Plants.
        server.answer(LIST, "{\"error\":false,\"notes\":[" + note("2", "Plants", "Science") + "]}");
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> server.requests(LIST).size() >= 2));
        assertEquals("12", server.last(LIST).field("subjectvalue"));
        RecyclerView list = notes.findViewById(R.id.my_recycler_view);
        // The adapter must end with the single filtered note, not the two notes shown before
        // filtering.
        assertTrue(await(() -> list.getAdapter().getItemCount() == 1));
        assertEquals("Plants", text(row(list, 0), R.id.title));
    }

    @Test
    public void aNotesPictureOpensInTheViewerAsAPicture() {
        // Gives the only note a jpg picture path.
        server.answer(LIST, "{\"error\":false,\"notes\":[" + note("1", "Fractions", "Maths").replace("\"pdfimg\":\"\"", "\"pdfimg\":\"notes/5A/leaf.jpg\"") + "]}");
        Activity notes = openFeature("Student.StudentNotes.StudentNotes");
        // The row's edit icon opens the attachment.
        row(notes.findViewById(R.id.my_recycler_view), 0).findViewById(R.id.editicon).performClick();
        Intent viewer = shadowOf(notes).getNextStartedActivity();
        assertEquals(Webview.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives the file's extension, jpg, so it can show the file as a picture.
        assertEquals("jpg", viewer.getStringExtra("ext"));
    }

    /** Scrolled past the tenth note, the next page is announced from the old end of the list. */
    @Test
    public void theNextPageOfNotesIsAddedAfterTheFirstTen() {
        // Ten notes fill the first page exactly, and the eleventh waits on the next page's path.
        StringBuilder ten = new StringBuilder();
        for (int i = 1; i <= 10; i++) ten.append(i > 1 ? "," : "").append(note(String.valueOf(i), "Note " + i, "Maths"));
        server.answer(LIST, "{\"error\":false,\"notes\":[" + ten + "]}");
        server.answer("Get/query/NotesAdv/10/10", "{\"error\":false,\"notes\":[" + note("11", "Plants", "Science") + "]}");
        RecyclerView list = openFeature("Student.StudentNotes.StudentNotes").findViewById(R.id.my_recycler_view);
        // Asking for row 9 makes sure all ten rows are bound before scrolling.
        row(list, 9);
        int[] from = {-1};
        // The observer is registered after the first page, so it records only the insert that
        // follows.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                from[0] = positionStart;
            }
        });
        // Dragging past the last row should trigger the next page.
        dragPastEnd(list);
        assertTrue(await(() -> from[0] >= 0));
        // The insert must start at 10, the old end of the list, which shows the page was appended
        // rather than reloaded from the start.
        assertEquals(10, from[0]);
        assertEquals("Plants", text(row(list, 10), R.id.title));
    }
}
