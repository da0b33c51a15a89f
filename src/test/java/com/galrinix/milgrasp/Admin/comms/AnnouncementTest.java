/*
 * Drives the announcement screens against the scripted school server. Each test sets replies with
 * server.answer or server.ok, opens the feature, taps rows and buttons, then checks both the views
 * and the requests the server recorded. The list helper and withADownloadedAudio build the shared
 * starting screen from LIST, and most tests go on from it to edit, delete, add or play audio.
 * File-store credentials and the push subdomain are saved into the app's local stores before the
 * screen opens, in the tests that touch files. Replies are always scripted before the tap that
 * sends the request, and settle or await runs before any check on asynchronous results.
 */
package com.galrinix.milgrasp.Admin.comms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminannouncementNotice.AnnouncementDetail;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.AWS_SQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SubdomainURL;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.SchoolServer;

/** Staff announcements: the list from the drawer, one in full, its audio, added with a file, edited and deleted from its row. */
public class AnnouncementTest extends CommsTestBase {

    /**
     * Exact request path of the list screen; the tests both answer it and count the requests made
     * to it, so it must match what the screen sends.
     */
    private static final String LIST = "greenvalley/MobileCommon/getAnnouncement/10/0";

    /**
     * Builds one announcement object with the given id and title and all other fields fixed; audio
     * and fIle_attachment are empty, so tests that need them swap in a path with String.replace on
     * the exact empty-field text.
     */
    private static String ann(String id, String title) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"description\":\"<b>Bring kits</b>\",\"video_link\":\"\","
                + "\"timestamp\":\"2026-12-10\",\"user\":\"Vikram Shah\",\"usertype\":\"Admin\",\"attach_audio\":\"\","
                + "\"fIle_attachment\":\"\",\"class\":\"5-A\",\"classwithline\":\"5-A\",\"designation\":\"\",\"pic\":\"\"}";
    }

    private RecyclerView list() {
        // Two rows are scripted before the screen opens: row 0 is Sports Day with id 1 and row 1
        // is PTA Meet with id 2, which the tests rely on when they pick rows by index.
        server.answer(LIST, "{\"error\":false,\"announcement\":[" + ann("1", "Sports Day") + "," + ann("2", "PTA Meet") + "]}");
        RecyclerView list = openFeature("Admin.AdminannouncementNotice.MainActivity").findViewById(R.id.my_recycler_view);
        assertEquals(2, rows(list));
        // the list is asked for once, on the permission's reply, with the rows' edit and delete allowed
        assertTrue(await(() -> server.requests(LIST).size() == 1));
        // Lets the work left after the list request finish, so callers start from a screen with
        // nothing pending.
        settle();
        return list;
    }

    @Test
    public void staffReadTheAnnouncementsAndOpenOne() {
        RecyclerView list = list();
        assertEquals("PTA Meet", text(row(list, 1), R.id.title));
        // The list request carries the session's user type, which is expected to be Teacher, not
        // the Admin usertype inside the rows.
        assertEquals("Teacher", server.last(LIST).field("usertype"));
        row(list, 0).findViewById(R.id.more).performClick();
        // Tapping more on row 0 starts the detail screen, which is brought up here so its title
        // and class can be read.
        Activity detail = launchNextOf((Activity) list.getContext());
        assertTrue(detail instanceof AnnouncementDetail);
        assertEquals("Sports Day", text(detail.getWindow().getDecorView(), R.id.title));
        assertEquals("5-A", text(detail.getWindow().getDecorView(), R.id.tv_class));
    }

    @Test
    public void anAnnouncementIsEditedFromItsRowAndNeedsATitle() {
        RecyclerView list = list();
        // The menu is opened on row 1, so the form must open filled with PTA Meet and the update
        // must carry updateid 2.
        row(list, 1).findViewById(R.id.three_dot_admin_notice).performClick();
        choose("Edit");
        Activity edit = launchNextOf((Activity) list.getContext());
        EditText title = edit.findViewById(R.id.et_title);
        assertEquals("PTA Meet", title.getText().toString());
        title.setText("");
        edit.findViewById(R.id.btn_submit).performClick();
        settle();
        // After submitting an empty title, no update request may reach the server, which last
        // shows by returning null.
        assertEquals(null, server.last("Update/query/Announcement"));
        title.setText("PTA Meet at 10");
        // The update reply is scripted only after the refused submit, so only the filled title
        // gets a successful answer.
        server.ok("Update/query/Announcement");
        edit.findViewById(R.id.btn_submit).performClick();
        assertTrue(await(edit::isFinishing));
        assertEquals("2", server.last("Update/query/Announcement").field("updateid"));
        assertEquals("PTA Meet at 10", server.last("Update/query/Announcement").field("title"));
    }

    @Test
    public void aDeletedAnnouncementLeavesTheListOnlyWhenTheServerTookIt() {
        // Saves file-store credentials in the local table, as the login would, before the list
        // opens.
        new AWS_SQLiteHandler(context).addAws("1", "sample-key", "sample-secret", "greenvalley-files"); // as the login keeps them
        RecyclerView list = list();
        // The first delete gets error true, and the row count must then still be 2.
        server.answer("MobileCommon/getDelete", "{\"error\":true}");
        row(list, 0).findViewById(R.id.three_dot_admin_notice).performClick();
        choose("Delete");
        assertTrue(await(() -> server.last("MobileCommon/getDelete") != null));
        settle();
        assertEquals(2, list.getAdapter().getItemCount());
        // The second attempt gets an ok reply; the list must drop to one row, and deleteid 1 ties
        // the request to row 0, Sports Day.
        server.ok("MobileCommon/getDelete");
        row(list, 0).findViewById(R.id.three_dot_admin_notice).performClick();
        choose("Delete");
        assertTrue(await(() -> list.getAdapter().getItemCount() == 1));
        assertEquals("1", server.last("MobileCommon/getDelete").field("deleteid"));
    }

    /** A delete the server refuses leaves the announcement's file in the file store. */
    @Test
    public void aRefusedDeleteKeepsTheAnnouncementsFile() {
        new SubdomainURL(context).setSubdomainURLForPush(SCHOOL); // as school selection and the login keep them
        new AWS_SQLiteHandler(context).addAws("1", "sample-key", "sample-secret", "greenvalley-files");
        // Only Sports Day is listed, and its fIle_attachment points at an upload path, so a delete
        // could also reach a stored file.
        server.answer(LIST, "{\"error\":false,\"announcement\":[" + ann("1", "Sports Day").replace("\"fIle_attachment\":\"\"",
                "\"fIle_attachment\":\"./Upload/announcement/kit.pdf\"") + "]}");
        RecyclerView list = openFeature("Admin.AdminannouncementNotice.MainActivity").findViewById(R.id.my_recycler_view);
        assertEquals(1, rows(list));
        settle();
        server.answer("MobileCommon/getDelete", "{\"error\":true}");
        row(list, 0).findViewById(R.id.three_dot_admin_notice).performClick();
        choose("Delete");
        assertTrue(await(() -> server.last("MobileCommon/getDelete") != null));
        settle();
        // Every recorded request is checked, not just the last one, so no DELETE of any kind may
        // have been sent.
        assertTrue(server.requests().stream().noneMatch(r -> r.method.equals("DELETE")));
    }

    @Test
    public void anAnnouncementIsAddedWithAFileThatGoesToTheFileStoreFirst() throws Exception {
        new SubdomainURL(context).setSubdomainURLForPush(SCHOOL); // as school selection and the login keep them
        new AWS_SQLiteHandler(context).addAws("1", "sample-key", "sample-secret", "greenvalley-files");
        Activity screen = (Activity) list().getContext();
        screen.findViewById(R.id.fab_add).performClick();
        Activity add = launchNextOf(screen);
        ((EditText) add.findViewById(R.id.et_title)).setText("Annual Day");
        // Writes a small known file to the cache dir so the uploaded bytes can be compared
        // exactly.
        File invite = new File(context.getCacheDir(), "invite.pdf");
        Files.write(invite.toPath(), "Annual day invite".getBytes(StandardCharsets.UTF_8));
        add.findViewById(R.id.btn_file).performClick();
        // Answers the picker the add screen started with RESULT_OK and the file's URI as data, as
        // a picker would.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(invite)));
        server.ok("Insert/query/Announcement");
        add.findViewById(R.id.btn_submit).performClick();
        assertTrue(await(add::isFinishing));
        // The upload is the first PUT recorded; get() throws if none was sent, which fails the
        // test.
        SchoolServer.Received put = server.requests().stream().filter(r -> r.method.equals("PUT")).findFirst().get();
        assertEquals("Annual day invite", new String(put.content, StandardCharsets.UTF_8));
        String sent = server.last("Insert/query/Announcement").field("fIle_attachment");
        // The saved path must start with the upload folder, and the PUT path must end with it
        // minus its leading dot; for example, ./Upload/announcement/x.pdf matches a PUT path
        // ending /Upload/announcement/x.pdf. On failure the message shows the sent value.
        assertTrue(sent, sent.startsWith("./Upload/announcement/") && put.path.endsWith(sent.substring(1)));
        assertEquals("Annual Day", server.last("Insert/query/Announcement").field("title"));
    }

    /** The list with Sports Day's talk.mp3 downloaded (three bytes, no audio), PTA Meet's song.mp3 not. */
    private Activity withADownloadedAudio() throws Exception {
        // Mounted external storage and the write permission are set first, so the public Downloads
        // folder can be used.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // Names the local file as the announcement id followed by the audio file name, 1 plus
        // talk.mp3; the test expects the list to treat Sports Day's audio as already downloaded
        // under that name.
        Files.write(new File(downloads, "1talk.mp3").toPath(), new byte[]{1, 2, 3});
        String audio = "\"attach_audio\":\"\"";
        server.answer(LIST, "{\"error\":false,\"announcement\":[" + ann("1", "Sports Day").replace(audio, "\"attach_audio\":\"./Upload/announcement/talk.mp3\"")
                + "," + ann("2", "PTA Meet").replace(audio, "\"attach_audio\":\"./Upload/announcement/song.mp3\"") + "]}");
        return openFeature("Admin.AdminannouncementNotice.MainActivity");
    }

    @Test
    public void aDownloadedAudioPlaysAndAnotherIsFetchedFromTheFileStore() throws Exception {
        Activity screen = withADownloadedAudio();
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        // Row 0 has its local file, so its label is expected to read Play Audio.
        assertEquals("Play Audio", text(row(list, 0), R.id.audio_text));
        row(list, 0).findViewById(R.id.play_audio).performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        // The player is started with the local file's full path in its path extra.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "1talk.mp3").toString(),
                play.getStringExtra("path"));
        // Row 1 has no local song.mp3, so the tap is expected to queue a DownloadManager request;
        // getRequest(0) is the first request queued.
        row(list, 1).findViewById(R.id.play_audio).performClick();
        DownloadManager manager = context.getSystemService(DownloadManager.class);
        String fetched = shadowOf(shadowOf(manager).getRequest(0)).getUri().toString();
        // The URL must begin with the server's files/ prefix and end with the stored path as it
        // stands, its ./ part included.
        assertTrue(fetched, fetched.startsWith(server.url() + "files/") && fetched.endsWith("/./Upload/announcement/song.mp3"));
    }

    /** A downloaded file the player cannot prepare (no audio) closes the player with a message. */
    @Test
    public void aDownloadedFileThatIsNoAudioClosesThePlayer() throws Exception {
        Activity screen = withADownloadedAudio();
        row(screen.findViewById(R.id.my_recycler_view), 0).findViewById(R.id.play_audio).performClick();
        // The three-byte file cannot be prepared, so the player launched from row 0 must already
        // be finishing.
        assertTrue(launchNextOf(screen).isFinishing());
        assertEquals("Unable to play audio", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedListSaysNoAnnouncement() {
        // A refused list must leave tv_no_data visible once the pending work settles.
        server.answer(LIST, "{\"error\":true}");
        Activity screen = openFeature("Admin.AdminannouncementNotice.MainActivity");
        settle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_data).getVisibility());
    }
}
