/*
 * Checks the teacher notes list and the note upload screen. The list is loaded once from the
 * server, then opened again with no active network; it must show the same notes without a new
 * request, so the first load must have been kept on the device. The upload checks fill the add
 * screen from scripted class and subject replies. They attach a file through the document picker
 * or through the camera, and expect that file's bytes as the userfile field of Insert/query/Notes.
 */
package com.galrinix.milgrasp.Teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.RolesTestBase;

import org.junit.Test;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;

public class TeacherNotesTest extends RolesTestBase {

    // the screen puts a second slash after the school's address
    private static final String NOTES = "greenvalley//Get/query/Notes";

    /**
     * Builds one note record in which only id, title and subject vary; class, date, author and
     * group flag are fixed.
     */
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

        // Clearing the active network makes the screen treat the device as offline.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Requests from the first opening are dropped, so the empty check below sees only the
        // second opening.
        server.clearRequests();
        RecyclerView offline = openFeature("Teacher.TeacherNotes.TeacherNotes").findViewById(R.id.my_recycler_view);
        assertEquals("Plants", text(row(offline, 1), R.id.title));
        assertTrue(server.requests(NOTES).isEmpty());
    }

    @Test
    public void aServerErrorSaysSoAndStopsTheSpinner() {
        signInTeacher();
        server.fail(NOTES, 500);
        SwipeRefreshLayout spinner = openFeature("Teacher.TeacherNotes.TeacherNotes").findViewById(R.id.swipe_refresh_layout);
        settle();
        assertEquals("No Data Found from server", ShadowToast.getTextOfLatestToast());
        // The pull-to-refresh spinner must stop even though no data came back.
        assertFalse(spinner.isRefreshing());
    }

    @Test
    public void aNoteIsUploadedWithAFileThePickerHandsOverAsContent() {
        signInTeacher();
        server.answer("MobileCommon/getClassFinal", "{\"error\":false,\"tabledata\":[{\"Classname\":\"5-A\",\"shift\":\"Morning\"}]}");
        server.answer("Common/bindSubject", "{\"error\":false,\"tabledata\":[{\"subject\":\"Maths\",\"id\":\"m1\",\"subcode\":\"M\",\"isgroup\":\"0\",\"group_name\":\"\"}]}");
        server.answer("Insert/query/Notes", "{\"error\":false}");
        Activity add = openFeature("Teacher.TeacherNotes.TeacherNotesAdd");
        // Storage read permission is granted before the chooser is used.
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        add.findViewById(R.id.fabfilechooser).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.select_dialog_listview)).performItemClick(null, 1, 1);
        // Position 1 of the chooser list, clicked just above, is the file choice. The picked
        // document is a content URI, so the screen can reach its bytes and name only through the
        // content resolver.
        Uri picked = Uri.parse("content://com.android.providers.downloads.documents/document/42");
        shadowOf(add.getContentResolver()).registerInputStream(picked, new java.io.ByteArrayInputStream("fractions".getBytes()));
        // Every column lookup gives index 0 and every read gives fractions.pdf, so whatever column
        // the screen asks for, the same name comes back.
        shadowOf(add.getContentResolver()).setCursor(picked, new BaseCursor() { // the picker's name of the document
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String column) { return 0; }
            @Override public String getString(int column) { return "fractions.pdf"; }
            @Override public void close() { }
        });
        // The picker result goes back against the very intent the chooser started, with the
        // content URI as its data.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        ((EditText) add.findViewById(R.id.title)).setText("Fractions");
        pickEntry(add.findViewById(R.id.sp_classnew), "5-A");
        // The subject spinner is set only after settle, once the work started by picking the class
        // has run.
        settle();
        ((Spinner) add.findViewById(R.id.sp_subject)).setSelection(1);
        // The subject was set at position 1 above, though bindSubject served only Maths, so the
        // spinner holds one entry ahead of it.
        add.findViewById(R.id.btnsendnotes).performClick();
        assertTrue(await(() -> server.last("Insert/query/Notes") != null));
        // userfile holds the document's bytes, fractions, not its name fractions.pdf.
        assertEquals("fractions", server.last("Insert/query/Notes").field("userfile"));
    }

    @Test
    public void aNoteIsUploadedWithAPhotoTheCameraTakes() throws Exception {
        signInTeacher();
        server.answer("MobileCommon/getClassFinal", "{\"error\":false,\"tabledata\":[{\"Classname\":\"5-A\",\"shift\":\"Morning\"}]}");
        server.answer("Common/bindSubject", "{\"error\":false,\"tabledata\":[{\"subject\":\"Maths\",\"id\":\"m1\",\"subcode\":\"M\",\"isgroup\":\"0\",\"group_name\":\"\"}]}");
        server.answer("Insert/query/Notes", "{\"error\":false}");
        Activity add = openFeature("Teacher.TeacherNotes.TeacherNotesAdd");
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        add.findViewById(R.id.fabfilechooser).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.select_dialog_listview)).performItemClick(null, 0, 0);
        // Position 0 of the chooser, clicked just above, starts the camera. Its intent carries the
        // output URI that the screen chose.
        Intent camera = shadowOf(add).getNextStartedActivityForResult().intent;
        try (OutputStream photo = add.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            photo.write("snapshot".getBytes()); // the camera app writes where it was told
        }
        // The result intent is empty, so the screen has to read the photo back from the URI it
        // handed the camera.
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, new Intent());
        ((EditText) add.findViewById(R.id.title)).setText("Board work");
        pickEntry(add.findViewById(R.id.sp_classnew), "5-A");
        settle();
        ((Spinner) add.findViewById(R.id.sp_subject)).setSelection(1);
        add.findViewById(R.id.btnsendnotes).performClick();
        assertTrue(await(() -> server.last("Insert/query/Notes") != null));
        assertEquals("snapshot", server.last("Insert/query/Notes").field("userfile"));
    }
}
