/*
 * Robolectric tests of the admin worksheet screens against a fake backend, where `server` answers
 * each endpoint path with canned JSON or an HTTP failure. Each test opens the list through
 * `openFeature` and drives rows, menus and forms by clicking views. It then checks what the list
 * shows and the fields of the last request sent to an endpoint. Calls finish off the main thread,
 * so the tests wait with `await` or `settle` before asserting. Upload tests start from
 * `addFormChoosingAFile` and must hand the started picker its result before filling in and sending
 * the form.
 */
package com.galrinix.milgrasp.Admin.teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class WorksheetTest extends TeachingTestBase {

    /**
     * Path the list screen requests when it opens; tests that need rows answer it, and the failure
     * test makes it return 500.
     */
    private static final String LIST = "Get/query/Worksheet/10/0";

    @Test
    public void listsWorksheets() {
        // Both rows have an empty file path, so only the text columns matter. The checks read row
        // 0's title and row 1's class and subject, which shows rows appear in reply order.
        server.answer(LIST, "{\"error\":false,\"notes\":["
                + "{\"id\":\"5\",\"featureid\":\"w5\",\"notes_name\":\"Map work\",\"class\":\"VI-A\",\"subject\":\"Geography\",\"user\":\"Asha Rao\",\"pdfimg\":\"\"},"
                + "{\"id\":\"6\",\"featureid\":\"w6\",\"notes_name\":\"Tables\",\"class\":\"VI-B\",\"subject\":\"Maths\",\"user\":\"Asha Rao\",\"pdfimg\":\"\"}]}");
        Activity sheets = openFeature("Admin.AdminWorksheet.AdminWorksheet");
        RecyclerView list = sheets.findViewById(R.id.my_recycler_view);
        assertEquals("Map work", text(row(list, 0), R.id.title));
        assertEquals("VI-B", text(row(list, 1), R.id.classdiv));
        assertEquals("Maths", text(row(list, 1), R.id.subject));
    }

    @Test
    public void deletesAWorksheetButKeepsOneTheSchoolRefuses() {
        server.answer(LIST, "{\"error\":false,\"notes\":["
                + "{\"id\":\"5\",\"featureid\":\"w5\",\"notes_name\":\"Map work\",\"class\":\"VI-A\",\"subject\":\"Geography\",\"user\":\"Asha Rao\",\"pdfimg\":\"./Upload/worksheet/map.pdf\"},"
                + "{\"id\":\"6\",\"featureid\":\"w6\",\"notes_name\":\"Tables\",\"class\":\"VI-B\",\"subject\":\"Maths\",\"user\":\"Asha Rao\",\"pdfimg\":\"\"}]}");
        // The handler refuses only `deleteid` 6 and accepts any other id, so one test covers both
        // a refused and a successful delete.
        server.answer("Delete/query/Worksheet", r -> "6".equals(r.field("deleteid"))
                ? "{\"error\":true,\"error_msg\":\"Worksheet in use\"}" : "{\"error\":false}");
        Activity sheets = openFeature("Admin.AdminWorksheet.AdminWorksheet");
        RecyclerView list = sheets.findViewById(R.id.my_recycler_view);
        // Row 1 is id 6, the one the server refuses; its edit icon opens the menu that `choose`
        // answers.
        row(list, 1).findViewById(R.id.editicon).performClick();
        choose("Delete");
        assertTrue(await(() -> server.last("Delete/query/Worksheet") != null));
        // Lets the refusal reply be handled before counting rows. A refused delete must leave both
        // rows in place.
        settle();
        assertEquals(2, list.getAdapter().getItemCount());

        // Row 0 is id 5, which the server accepts, so this delete should remove it.
        row(list, 0).findViewById(R.id.editicon).performClick();
        choose("Delete");
        // Waits for the list to shrink from 2 to 1, the sign that the accepted reply was applied.
        assertTrue(await(() -> list.getAdapter().getItemCount() == 1));
        assertEquals("5", server.last("Delete/query/Worksheet").field("deleteid"));
        // The delete request carries both the row's id and its stored file path, taken from the
        // row's `pdfimg`.
        assertEquals("./Upload/worksheet/map.pdf", server.last("Delete/query/Worksheet").field("deleteimage"));
        // After the removal, the former row 1 has moved up to position 0.
        assertEquals("Tables", text(row(list, 0), R.id.title));
    }

    @Test
    public void aFailedReplySaysSoAndShowsNoData() {
        // The list call fails with status 500; the screen must show a toast and its empty-state
        // view instead of rows.
        server.fail(LIST, 500);
        Activity sheets = openFeature("Admin.AdminWorksheet.AdminWorksheet");
        assertEquals("Something went wrong.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, sheets.findViewById(R.id.nodatafoundview).getVisibility());
    }

    @Test
    public void anUploadWithoutAFileAsksForOne() {
        // No list reply is set up here; the add button must be visible even without rows.
        Activity sheets = openFeature("Admin.AdminWorksheet.AdminWorksheet");
        assertEquals(View.VISIBLE, sheets.findViewById(R.id.fab_add).getVisibility());
        sheets.findViewById(R.id.fab_add).performClick();
        Activity add = next(sheets);
        ((EditText) add.findViewById(R.id.title)).setText("Map work");
        // A title is typed but no file is picked, so sending must be stopped.
        add.findViewById(R.id.btnsendnotes).performClick();
        // Looks through every dialog shown for one whose message view holds the file-required
        // text.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(android.R.id.message) instanceof TextView
                && "You must choose one file to upload !".contentEquals(((TextView) d.findViewById(android.R.id.message)).getText())));
        // Being stopped locally means no insert request ever reaches the server.
        assertTrue(server.requests("Insert/query/worksheet").isEmpty());
    }

    @Test
    public void editsAWorksheetsNameKeepingItsClassAndSubject() {
        // The row carries `subject_id` g1. The update must send g1 rather than the subject name,
        // so the edit form has to match the row to the loaded subject list.
        server.answer(LIST, "{\"error\":false,\"notes\":[{\"id\":\"5\",\"featureid\":\"w5\",\"notes_name\":\"Map work\",\"class\":\"VI-A\","
                + "\"subject\":\"Geography\",\"subject_id\":\"g1\",\"user\":\"Asha Rao\",\"pdfimg\":\"\",\"ishostel\":\"0\",\"isdayboarder\":\"0\"}]}");
        server.answer("MobileCommon/getClassFinal", "{\"error\":false,\"tabledata\":[{\"Classname\":\"VI-A\",\"shift\":\"Morning\"},{\"Classname\":\"VI-B\",\"shift\":\"Morning\"}]}");
        server.answer("Common/bindsubjectAdvc", "{\"error\":false,\"tabledata\":[{\"subject\":\"Geography\",\"group_name\":\"NA\",\"id\":\"g1\"},"
                + "{\"subject\":\"Maths\",\"group_name\":\"NA\",\"id\":\"m1\"}]}");
        server.answer("Update/query/Worksheet", "{\"error\":false}");
        Activity sheets = openFeature("Admin.AdminWorksheet.AdminWorksheet");
        row(sheets.findViewById(R.id.my_recycler_view), 0).findViewById(R.id.editicon).performClick();
        choose("Edit");
        Activity edit = next(sheets);
        // Waits for the subject spinner to fill; submitting earlier could send no subject.
        loaded(edit.findViewById(R.id.spinnerSubject));
        ((EditText) edit.findViewById(R.id.etNoteName)).setText("Map work 2");
        edit.findViewById(R.id.btnAddNote).performClick();
        assertTrue(await(() -> server.last("Update/query/Worksheet") != null));
        // Only the name was changed. Class VI-A and subject g1 must come through unchanged from
        // the row.
        assertEquals("Map work 2", server.last("Update/query/Worksheet").field("notes_nameu"));
        assertEquals("VI-A", server.last("Update/query/Worksheet").field("classu"));
        assertEquals("g1", server.last("Update/query/Worksheet").field("subjectu"));
    }

    @Test
    public void anEditSendsTheDescriptionWithAnAddedVideoLink() {
        // The stored description is HTML that must survive the edit as it is.
        server.answer(LIST, "{\"error\":false,\"notes\":[{\"id\":\"5\",\"featureid\":\"w5\",\"notes_name\":\"Map work\",\"class\":\"VI-A\","
                + "\"subject\":\"Geography\",\"subject_id\":\"g1\",\"user\":\"Asha Rao\",\"pdfimg\":\"\",\"ishostel\":\"0\",\"isdayboarder\":\"0\","
                + "\"description\":\"<p><b>Rivers</b> of India</p>\"}]}");
        server.answer("MobileCommon/getClassFinal", "{\"error\":false,\"tabledata\":[{\"Classname\":\"VI-A\",\"shift\":\"Morning\"}]}");
        server.answer("Common/bindsubjectAdvc", "{\"error\":false,\"tabledata\":[{\"subject\":\"Geography\",\"group_name\":\"NA\",\"id\":\"g1\"}]}");
        server.answer("Update/query/Worksheet", "{\"error\":false}");
        Activity sheets = openFeature("Admin.AdminWorksheet.AdminWorksheet");
        row(sheets.findViewById(R.id.my_recycler_view), 0).findViewById(R.id.editicon).performClick();
        choose("Edit");
        Activity edit = next(sheets);
        loaded(edit.findViewById(R.id.spinnerSubject));
        ((EditText) edit.findViewById(R.id.tvYoutubeLink)).setText("https://youtu.be/abc");
        edit.findViewById(R.id.btnAddNote).performClick();
        assertTrue(await(() -> server.last("Update/query/Worksheet") != null));
        // Worked example: the link becomes a paragraph holding an iframe that points at the embed
        // URL for `abc`. A newline and the unchanged original description follow it.
        assertEquals("<p><iframe frameborder='0' src='https://www.youtube.com/embed/abc?rel=0' width='100%' height='360' class='note-video-clip'>"
                + "</iframe><br></p>\n<p><b>Rivers</b> of India</p>", server.last("Update/query/Worksheet").field("descriptionu"));
    }

    /** The form the worksheet list's add button opens, its file chooser tapped and the file entry chosen. */
    private Activity addFormChoosingAFile() {
        // Read permission is granted before the screen opens, so the chooser runs with it already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity sheets = openFeature("Admin.AdminWorksheet.AdminWorksheet");
        sheets.findViewById(R.id.fab_add).performClick();
        Activity add = next(sheets);
        add.findViewById(R.id.fabfilechooser).performClick();
        ((android.widget.ListView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.select_dialog_listview)).performItemClick(null, 1, 1);
        return add;
    }

    @Test
    public void uploadsAPickedFileForAClassAndSubject() throws Exception {
        // This add form loads subjects from `Common/bindSubject`, a different endpoint from the
        // edit form's `bindsubjectAdvc`.
        server.answer("MobileCommon/getClassFinal", "{\"error\":false,\"tabledata\":[{\"Classname\":\"VI-A\",\"shift\":\"Morning\"},{\"Classname\":\"VI-B\",\"shift\":\"Morning\"}]}");
        server.answer("Common/bindSubject", "{\"error\":false,\"tabledata\":[{\"subject\":\"Geography\",\"id\":\"g1\",\"subcode\":\"G\",\"isgroup\":\"0\",\"group_name\":\"\"},"
                + "{\"subject\":\"Maths\",\"id\":\"m1\",\"subcode\":\"M\",\"isgroup\":\"0\",\"group_name\":\"\"}]}");
        server.answer("Insert/query/worksheet", "{\"error\":false}");
        Activity add = addFormChoosingAFile();
        File sheet = File.createTempFile("map", ".pdf");
        Files.write(sheet.toPath(), "rivers".getBytes());
        // Takes the intent the file entry started, so the result is delivered to that request.
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        // Returns a `file:` URI to a temp file whose contents are `rivers`.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(sheet)));
        ((EditText) add.findViewById(R.id.title)).setText("Map work");
        pick(add.findViewById(R.id.sp_classnew), "VI-B");
        // Choosing a class makes the form fetch its subjects; this lets that reply arrive before a
        // subject is picked.
        settle();
        Spinner subject = add.findViewById(R.id.sp_subject);
        // With two subjects loaded, index 2 giving `m1` shows that index 0 is a leading entry
        // before the subjects.
        subject.setSelection(2);
        add.findViewById(R.id.btnsendnotes).performClick();
        assertTrue(await(() -> server.last("Insert/query/worksheet") != null));
        assertEquals("VI-B", server.last("Insert/query/worksheet").field("class"));
        assertEquals("m1", server.last("Insert/query/worksheet").field("subject"));
        // The upload sends the file's bytes, not its path: `userfile` equals the text written.
        assertEquals("rivers", server.last("Insert/query/worksheet").field("userfile"));
        // A successful insert closes the add form.
        assertTrue(await(add::isFinishing));
    }

    @Test
    public void uploadsAFileThePickerHandsOverAsContent() {
        server.answer("MobileCommon/getClassFinal", "{\"error\":false,\"tabledata\":[{\"Classname\":\"VI-A\",\"shift\":\"Morning\"}]}");
        server.answer("Common/bindSubject", "{\"error\":false,\"tabledata\":[{\"subject\":\"Maths\",\"id\":\"m1\",\"subcode\":\"M\",\"isgroup\":\"0\",\"group_name\":\"\"}]}");
        server.answer("Insert/query/worksheet", "{\"error\":false}");
        Activity add = addFormChoosingAFile();
        // A `content:` URI, which has no file path behind it; its bytes must be read through the
        // content resolver.
        Uri picked = Uri.parse("content://com.android.providers.downloads.documents/document/42");
        // Registers the stream the shadow resolver hands back when this URI is opened.
        shadowOf(add.getContentResolver()).registerInputStream(picked, new java.io.ByteArrayInputStream("rivers".getBytes()));
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        ((EditText) add.findViewById(R.id.title)).setText("Map work");
        pick(add.findViewById(R.id.sp_classnew), "VI-A");
        settle();
        ((Spinner) add.findViewById(R.id.sp_subject)).setSelection(1);
        add.findViewById(R.id.btnsendnotes).performClick();
        assertTrue(await(() -> server.last("Insert/query/worksheet") != null));
        // The bytes read from the content stream arrive as the upload's `userfile`.
        assertEquals("rivers", server.last("Insert/query/worksheet").field("userfile"));
    }
}
