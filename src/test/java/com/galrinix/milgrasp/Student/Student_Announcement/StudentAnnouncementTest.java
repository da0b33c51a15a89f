/*
 * Checks the parent's announcement screens against a scripted school server. The main list is fed
 * two announcements, and the test checks what it requests and how its rows render. A push intent
 * opens the details screen, which shows one announcement even when the server returns two. A row
 * with an audio attachment first asks for storage permission and only then queues a download. A
 * file that already exists counts as downloaded, so the row offers play, and the player failing to
 * open it must leave the seek bar disabled.
 */
package com.galrinix.milgrasp.Student.Student_Announcement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.RolesTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

/** A parent reads the selected child's announcements; a pushed one opens on its own. */
public class StudentAnnouncementTest extends RolesTestBase {

    /**
     * Announcement list endpoint; every test keys its canned answers and request lookups on this
     * path.
     */
    private static final String LIST = "greenvalley/MobileCommon/getparentAnnouncement/10/0";

    /**
     * Builds one announcement JSON in which only the title varies. Every media field is empty, so
     * a row shows no attachment unless a test swaps a field in with String.replace.
     */
    private static String ann(String title) {
        return "{\"timestamp\":\"2026-12-10\",\"user\":\"Vikram Shah\",\"title\":\"" + title + "\",\"description\":\"\","
                + "\"video_link\":\"\",\"attach_audio\":\"\",\"fIle_attachment\":\"\",\"pic\":\"\"}";
    }

    @Test
    public void aParentReadsTheChildsAnnouncementsFromTheDrawer() {
        signInParent();
        // Two announcements are answered, so a later count of 2 means nothing was dropped or
        // added.
        server.answer(LIST, "{\"error\":false,\"announcement\":[" + ann("Sports Day") + "," + ann("PTA Meet") + "]}");
        RecyclerView list = openFeature("Student.Student_Announcement.Student_Announcement_MainActivity").findViewById(R.id.rvList);
        assertEquals("PTA Meet", text(row(list, 1), R.id.title));
        assertEquals(2, list.getAdapter().getItemCount());
        // The list request must carry the child's barcode and the parent user type, read back from
        // the last recorded request.
        assertEquals("S31", server.last(LIST).field("barcode"));
        assertEquals("Parent", server.last(LIST).field("usertype"));
    }

    @Test
    public void aPushedAnnouncementOpensAloneAndARefusedOneShowsNoData() {
        signInParent();
        // This answer matches only the path with the featureid query, which must be the same "A7"
        // that the push intent carries as its id.
        server.answer(LIST + "?featureid=A7", "{\"error\":false,\"announcement\":[" + ann("Sports Day") + "," + ann("PTA Meet") + "]}");
        Intent push = new Intent(context, Student_Announcement_Details.class).putExtra("pushnoti", "yes").putExtra("id", "A7");
        RecyclerView list = Robolectric.buildActivity(Student_Announcement_Details.class, push).setup().get().findViewById(R.id.rvList);
        assertEquals("Sports Day", text(row(list, 0), R.id.title));
        // The server sent two announcements, but the pushed screen lists exactly one, the first.
        assertEquals(1, list.getAdapter().getItemCount());

        // An error reply with an empty array is what makes the list hide itself.
        server.answer(LIST, "{\"error\":true,\"announcement\":[]}");
        Activity screen = openFeature("Student.Student_Announcement.Student_Announcement_MainActivity");
        // Lets queued work finish before checking visibility, since the reply is handled after the
        // screen opens.
        settle();
        assertEquals(View.GONE, screen.findViewById(R.id.rvList).getVisibility());
    }

    @Test
    public void anAnnouncementsAudioIsDownloadedOnceStorageMayBeWritten() {
        signInParent();
        // Mounted external storage is the state the download path is expected to need.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Only the second announcement gets an audio path, so the rows can be compared with and
        // without audio.
        server.answer(LIST, "{\"error\":false,\"announcement\":[" + ann("Sports Day") + ","
                + ann("PTA Meet").replace("\"attach_audio\":\"\"", "\"attach_audio\":\"announcements/pta-meet.mp3\"") + "]}");
        Activity screen = openFeature("Student.Student_Announcement.Student_Announcement_MainActivity");
        RecyclerView list = screen.findViewById(R.id.rvList);
        // The row without audio hides its whole audio layout.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.audio_lay).getVisibility());
        View audio = row(list, 1).findViewById(R.id.download_audio);
        assertEquals(View.VISIBLE, audio.getVisibility());
        DownloadManager downloads = context.getSystemService(DownloadManager.class);

        // A baseline taken before the click, so the test counts only requests made here.
        int before = shadowOf(downloads).getRequestCount();
        audio.performClick();
        // Without the permission the first click asks for write storage and queues nothing.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(before, shadowOf(downloads).getRequestCount());

        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Once the permission is granted the same click queues exactly one download.
        audio.performClick();
        assertEquals(before + 1, shadowOf(downloads).getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(before));
        assertTrue(request.getUri().toString(), request.getUri().toString().endsWith("/announcements/pta-meet.mp3"));
        // The file is saved under its own name with "1" in front, which is the name the next test
        // pre-creates.
        assertTrue(request.getDestination().toString().endsWith("/1pta-meet.mp3"));
    }

    @Test
    public void aDownloadedAudioThePlayerCannotOpenLeavesTheListAsItWas() throws Exception {
        signInParent();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Writes a file under the same name a download would use, so the row treats the audio as
        // already downloaded.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        Files.write(new File(downloads, "1pta-meet.mp3").toPath(), new byte[]{1, 2, 3});
        // the media store lists the file (row 5); the player can't open it
        shadowOf(context.getContentResolver()).setCursor(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String column) { return 4; }
            @Override public String getString(int column) { return ""; }
            @Override public long getLong(int column) { return 5; }
            @Override public void close() { }
        });
        server.answer(LIST, "{\"error\":false,\"announcement\":["
                + ann("PTA Meet").replace("\"attach_audio\":\"\"", "\"attach_audio\":\"announcements/pta-meet.mp3\"") + "]}");
        RecyclerView list = openFeature("Student.Student_Announcement.Student_Announcement_MainActivity").findViewById(R.id.rvList);
        View play = row(list, 0).findViewById(R.id.play_audio);
        // An existing file makes the row offer play instead of download.
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        // The player fails on the stub cursor's entry, and the seek bar must stay disabled rather
        // than become active.
        assertFalse(row(list, 0).findViewById(R.id.seekbar).isEnabled());
    }
}
