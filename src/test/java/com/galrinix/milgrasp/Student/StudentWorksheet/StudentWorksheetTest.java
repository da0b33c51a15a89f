/*
 * Checks the student's worksheet list, the viewer it opens and its subject filter. The list test
 * opens the screen three times (two rows, one row with a file, a refusal) and checks what each
 * request carries and what the list shows. The filter helper opens the menu's filter dialog and
 * waits until its subject spinner is filled. The filter test then picks a subject, which sends
 * that subject's id, and resets, which sends an empty subject value; it checks that the list hides
 * and shows again with the replies.
 */
package com.galrinix.milgrasp.Student.StudentWorksheet;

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

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** The student opens his class's worksheets from the drawer. */
public class StudentWorksheetTest extends StudentTestBase {

    /**
     * Request path of the worksheet list; the fake server keys both replies and recorded requests
     * by it.
     */
    static final String LIST = "Get/query/Worksheet/10/0";

    /**
     * Builds one worksheet as JSON with "w" before the id as its featureid and an empty pdfimg,
     * which a test can replace with a file address.
     */
    static String sheet(String id, String name, String subject) {
        return "{\"id\":\"" + id + "\",\"featureid\":\"w" + id + "\",\"notes_name\":\"" + name + "\",\"class\":\"5-A\",\"subject\":\""
                + subject + "\",\"chapter_name\":\"One\",\"user\":\"Asha Rao\",\"pdfimg\":\"\",\"description\":\"\",\"datetime\":\"2026-12-14 10:00\"}";
    }

    @Test
    public void theClasssWorksheetsAreListedAndARefusedReplyHidesTheList() {
        // Two worksheets are queued, so row 1 is "Tables" in Maths.
        server.answer(LIST, "{\"error\":false,\"notes\":[" + sheet("5", "Map work", "Geography") + "," + sheet("6", "Tables", "Maths") + "]}");
        RecyclerView list = openFeature("Student.StudentWorksheet.StudentWorksheet").findViewById(R.id.my_recycler_view);
        assertEquals("Tables", text(row(list, 1), R.id.title));
        assertEquals("Maths", text(row(list, 1), R.id.subject));
        // The request sends the student's class as "classdiv" and the barcode "S31".
        assertEquals("5-A", server.last(LIST).field("classdiv"));
        assertEquals("S31", server.last(LIST).field("barcode"));
        assertEquals(View.GONE, list.getRootView().findViewById(R.id.nodatafoundview).getVisibility());

        // a worksheet's file opens in the viewer with its own extension
        String sheetsFile = "http://files.example/worksheets/map.pdf";
        // Replaces the empty pdfimg of the single worksheet with the file address, leaving its
        // other fields as they are.
        server.answer(LIST, "{\"error\":false,\"notes\":[" + sheet("5", "Map work", "Geography").replace("\"pdfimg\":\"\"", "\"pdfimg\":\"" + sheetsFile + "\"") + "]}");
        RecyclerView one = openFeature("Student.StudentWorksheet.StudentWorksheet").findViewById(R.id.my_recycler_view);
        // Tapping the row's edit icon starts the viewer; the start is read from the application's
        // shadow rather than the activity's.
        row(one, 0).findViewById(R.id.editicon).performClick();
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The extension "pdf" matches the end of the file address.
        assertEquals("pdf", viewer.getStringExtra("ext"));
        assertEquals(sheetsFile, viewer.getStringExtra("url"));

        server.answer(LIST, "{\"error\":true}");
        Activity again = openFeature("Student.StudentWorksheet.StudentWorksheet");
        // Three requests in all: the two opens above and this one.
        assertTrue(await(() -> server.requests(LIST).size() == 3));
        settle();
        assertEquals(View.GONE, again.findViewById(R.id.my_recycler_view).getVisibility());
    }

    /** Opens the filter from the menu and returns its dialog once the class's subjects are in it. */
    private static AlertDialog filter(Activity sheets) {
        // Counts the dialogs already shown, so that only dialogs shown after the menu selection
        // are searched.
        int before = ShadowDialog.getShownDialogs().size();
        sheets.onOptionsItemSelected(new RoboMenuItem(R.id.filter));
        // A one-element array lets the lambda hand back the dialog it finds.
        AlertDialog[] shown = new AlertDialog[1];
        assertTrue(await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs().subList(before, ShadowDialog.getShownDialogs().size())) {
                // A dialog counts only once it is showing and its spinner holds three entries, one
                // more than the two subjects bound below.
                if (d instanceof AlertDialog && d.isShowing() && ((Spinner) d.findViewById(R.id.sp_subject)).getCount() == 3) shown[0] = (AlertDialog) d;
            }
            return shown[0] != null;
        }));
        return shown[0];
    }

    @Test
    public void aSubjectFilterAsksForThatSubjectAndResetAsksForAll() {
        server.answer(LIST, "{\"error\":false,\"notes\":[" + sheet("5", "Map work", "Geography") + "," + sheet("6", "Tables", "Maths") + "]}");
        server.answer("Common/bindSubject", "{\"error\":false,\"tabledata\":[{\"id\":\"21\",\"subcode\":\"G\",\"isgroup\":\"0\",\"group_name\":\"NA\",\"subject\":\"Geography\"},"
                + "{\"id\":\"22\",\"subcode\":\"M\",\"isgroup\":\"0\",\"group_name\":\"NA\",\"subject\":\"Maths\"}]}");
        Activity sheets = openFeature("Student.StudentWorksheet.StudentWorksheet");
        // Waiting for row 1 makes sure the first load has finished before the filter is used.
        row(sheets.findViewById(R.id.my_recycler_view), 1);

        // a subject with no worksheets hides the list; the reset's worksheets show it again
        server.answer(LIST, "{\"error\":true}");
        // The refusal is queued before the filter, so the filtered request gets it.
        AlertDialog pick = filter(sheets);
        ((Spinner) pick.findViewById(R.id.sp_subject)).setSelection(2);
        // Position 2 is Maths, whose id "22" the request must carry.
        pick.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> sheets.findViewById(R.id.my_recycler_view).getVisibility() == View.GONE));
        assertEquals("22", server.last(LIST).field("subjectvalue"));

        server.answer(LIST, "{\"error\":false,\"notes\":[" + sheet("5", "Map work", "Geography") + "]}");
        // The neutral button resets the filter and asks again with no subject.
        filter(sheets).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // At least three requests: the first load, the filtered one and the reset; >= allows for
        // any further reloads.
        assertTrue(await(() -> server.requests(LIST).size() >= 3));
        assertEquals("", server.last(LIST).field("subjectvalue"));
        assertTrue(await(() -> sheets.findViewById(R.id.my_recycler_view).getVisibility() == View.VISIBLE));
    }
}
