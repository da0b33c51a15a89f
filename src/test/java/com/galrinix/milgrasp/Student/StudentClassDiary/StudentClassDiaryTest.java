/*
 * Robolectric tests for the student's class diary list. They cover row contents and request
 * fields, the empty view, the group label after a subject, and opening a downloaded attachment
 * while offline. Each test queues a JSON reply for the diary path and opens the screen through the
 * base class's feature launcher. The attachment test prepares external storage and permissions
 * first, then removes the network before clicking.
 */
package com.galrinix.milgrasp.Student.StudentClassDiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.CommonWebview.Webview;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** The student's class diary, from the drawer: the class's entries, none. */
public class StudentClassDiaryTest extends StudentTestBase {

    private static final String DIARY = "ClassDiary/getallclassdiaryparent";

    /**
     * Each entry has an empty group_name and no attachment field. Tests insert those by string
     * replacement.
     */
    private static String entry(String title, String subject) {
        return "{\"class\":\"5-A\",\"group_name\":\"\",\"subject_id\":\"1\",\"subject\":\"" + subject + "\",\"chapter_id\":\"1\",\"chapter_name\":\"One\","
                + "\"title\":\"" + title + "\",\"description\":\"Read page 4\",\"homework\":\"\",\"name\":\"Asha Rao\",\"datetime\":\"14/12/2026\"}";
    }

    @Test
    public void theClasssEntriesAreListedAndNoneShowsTheEmptyView() {
        server.answer(DIARY, "{\"error\":false,\"result\":[" + entry("Fractions", "Maths") + "," + entry("Plants", "Science") + "]}");
        RecyclerView list = openFeature("Student.StudentClassDiary.StudentClassDiaryActivity").findViewById(R.id.my_recycler_view);
        assertEquals("Plants", text(row(list, 1), R.id.title));
        // The class goes out as classdiv and the student as childbarcode, both taken from the
        // session.
        assertEquals("5-A", server.last(DIARY).field("classdiv"));
        assertEquals("S31", server.last(DIARY).field("childbarcode"));

        server.answer(DIARY, "{\"error\":true}");
        Activity again = openFeature("Student.StudentClassDiary.StudentClassDiaryActivity");
        // The refused reply is checked through the empty view alone.
        assertTrue(await(() -> again.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE));
    }

    @Test
    public void aGroupsEntryShowsTheGroupAfterItsSubject() {
        server.answer(DIARY, "{\"error\":false,\"result\":[" + entry("Fractions", "Maths").replace("\"group_name\":\"\"", "\"group_name\":\"Green Group\"") + "]}");
        RecyclerView list = openFeature("Student.StudentClassDiary.StudentClassDiaryActivity").findViewById(R.id.my_recycler_view);
        // A non-empty group_name is appended to the subject in parentheses.
        assertEquals("Maths (Green Group)", text(row(list, 0), R.id.tv_subject));
    }

    @Test
    public void aDownloadedAttachmentOpensWithoutAConnection() throws java.io.IOException {
        // The storage must read as mounted, or the public downloads folder would not be usable in
        // the test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // An empty file named 1 plus the attachment's file name, plan.png, stands for a download
        // already on disk. That is the state in which the button can open it without a network.
        new File(downloads, "1plan.png").createNewFile();
        // The attachment key is inserted just before group_name, so the JSON stays well-formed.
        server.answer(DIARY, "{\"error\":false,\"result\":[" + entry("Fractions", "Maths").replace("\"group_name\"", "\"attachment\":\"./Upload/diary/plan.png\",\"group_name\"") + "]}");
        Activity screen = openFeature("Student.StudentClassDiary.StudentClassDiaryActivity");
        // Read and write storage permissions are granted before the click, so the download check
        // is not stopped at a permission request.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        View view = row(screen.findViewById(R.id.my_recycler_view), 0).findViewById(R.id.view_download_file);
        assertEquals(View.VISIBLE, view.getVisibility());

        // A null active network means no connection.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        view.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Webview.class.getName(), opened.getComponent().getClassName());
        // With no connection and the file present, the click opens the web view in offline mode,
        // marked by its from extra.
        assertEquals("loadOffline", opened.getStringExtra("from"));
    }
}
