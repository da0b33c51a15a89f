/*
 * Tests the screen for a single minutes-of-meeting record, reached by tapping a row in the My tab
 * list. A shared helper answers the permission check and both tab lists. It opens the feature,
 * taps the second row and returns the detail activity launched from it. Each test first sets the
 * detail endpoint's reply: a record with no attachment, one with an attachment path, or an error.
 */
package com.galrinix.milgrasp.Admin.AdminMOM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

public class MomDetailTest extends ExamsTestBase {

    /**
     * One list row as JSON. Only the id and purpose vary, and the purpose is what the row's
     * Purpose text shows.
     */
    private static String row(String id, String purpose) {
        return "{\"fullname\":\"Vikram Shah\",\"date\":\"2026-12-10\",\"from\":\"10:00\",\"to\":\"11:00\",\"location\":\"Staff room\","
                + "\"staff\":\"1\",\"meeting_with\":\"Parents\",\"purpose\":\"" + purpose + "\",\"description\":\"\",\"mom\":\"\","
                + "\"conclusion\":\"\",\"mom_doc\":\"\",\"mom_follower\":\"\",\"id\":\"" + id + "\",\"mom_tag\":\"\","
                + "\"follower\":\"\",\"user\":\"admin\",\"datetime\":\"2026-12-10 11:05\"}";
    }

    /** The second row of the user's own meetings (the My tab of the sidebar's Minutes of Meeting) opens that meeting. */
    private Mom_Deatil_View openSecondRow() {
        server.answer("Permission/checkpermissions", "{\"error\":false,\"Add\":\"1\",\"Edit\":\"1\",\"View\":\"1\",\"Delete\":\"1\",\"Approve\":\"0\"}");
        server.answer("MobileCommon/bindamomtable/10/0", "{\"error\":false,\"result\":[" + row("7", "Annual day") + "," + row("8", "Sports meet") + "]}");
        // The Other tab's list is answered with an error, so only the My tab has rows.
        server.answer("MobileCommon/otherbindamomtable/10/0", "{\"error\":true}");
        Activity moms = openFeature("Admin.AdminMOM.AdminMomView", "Minutes of Meeting");
        settle();
        // Index 1 is the second row, the one with id 8, whose purpose is checked before the tap.
        View second = row(moms.findViewById(R.id.rvList), 1);
        assertEquals("Sports meet", text(second, R.id.Purpose));
        second.findViewById(R.id.Cardview).performClick();
        return (Mom_Deatil_View) launchNextOf(moms);
    }

    /**
     * The detail reply is a mom array holding the record plus a result array of two transcript
     * notes. Passing an empty doc gives a record with no attachment.
     */
    private static String meeting(String doc) {
        return "{\"error\":false,\"mom\":[{\"fullname\":\"Vikram Shah\","
                + "\"date\":\"2026-12-10\",\"from\":\"10:00\",\"to\":\"11:00\",\"location\":\"Staff room\",\"staff\":\"1\","
                + "\"meeting_with\":\"Parents\",\"purpose\":\"Sports meet\",\"description\":\"<p>Events</p>\",\"mom\":\"\","
                + "\"conclusion\":\"\",\"mom_doc\":\"" + doc + "\",\"mom_follower\":\"\",\"id\":\"8\",\"mom_tag\":\"sports,\","
                + "\"follower\":\"Asha Rao\",\"user\":\"admin\",\"datetime\":\"2026-12-10 11:05\"}],\"result\":["
                + "{\"fullname\":\"Asha Rao\",\"transcript_note\":\"<p>Track</p>\",\"mom_id\":\"8\",\"purpose\":\"Sports meet\",\"date\":\"2026-12-10\"},"
                + "{\"fullname\":\"Ravi Kumar\",\"transcript_note\":\"<p>Prizes</p>\",\"mom_id\":\"8\",\"purpose\":\"Sports meet\",\"date\":\"2026-12-10\"}]}";
    }

    @Test
    public void aMeetingOpensWithItsTranscript() {
        server.answer("MobileCommon/get_mom_trans", meeting(""));
        Mom_Deatil_View detail = openSecondRow();
        settle();
        // The detail request must send the id of the tapped row (8).
        assertEquals("8", server.last("greenvalley/MobileCommon/get_mom_trans").field("id"));
        assertEquals("Sports meet", ((TextView) detail.findViewById(R.id.exam_name)).getText().toString());
        // The stored tag is "sports," but the screen must show "sports" without the trailing
        // comma.
        assertEquals("sports", ((TextView) detail.findViewById(R.id.tag)).getText().toString());
        // The mom field in the reply is empty, and the mom section is expected to be hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.mom_lay).getVisibility());
        // Two transcript entries in the result array give two adapter items.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.trans_view)).getAdapter().getItemCount());
        // An empty mom_doc makes the status read that there is no attachment.
        assertEquals("Attachment Not Found", ((TextView) detail.findViewById(R.id.tvDownloadStatus)).getText().toString());
    }

    @Test
    public void aMeetingsAttachmentIsDownloaded() {
        // External storage is marked mounted and write permission granted before opening, so
        // tapping download can queue a request instead of stopping at a storage or permission
        // check.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.answer("MobileCommon/get_mom_trans", meeting("./Upload/mom/agenda.pdf"));
        Mom_Deatil_View detail = openSecondRow();
        settle();
        TextView status = detail.findViewById(R.id.tvDownloadStatus);
        assertEquals("Download Attachment", status.getText().toString());
        detail.findViewById(R.id.fab_download).performClick();
        // The status text changes as soon as the download button is tapped, before any download
        // completes.
        assertEquals("Please Wait.. Downloading..", status.getText().toString());
        DownloadManager manager = context.getSystemService(DownloadManager.class);
        // Reads the URI of the first request queued with the shadow DownloadManager.
        String fetched = shadowOf(shadowOf(manager).getRequest(0)).getUri().toString();
        // The document path is kept as given, "./" included, at the end of the fetched URI.
        assertTrue(fetched, fetched.endsWith("/./Upload/mom/agenda.pdf"));
    }

    @Test
    public void aRefusedMeetingShowsNoData() {
        // An error reply must show the no-data view and hide the record's layout.
        server.answer("MobileCommon/get_mom_trans", "{\"error\":true}");
        Mom_Deatil_View detail = openSecondRow();
        settle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.nodatafoundview).getVisibility());
        assertTrue(detail.findViewById(R.id.momdata).getVisibility() == View.GONE);
    }
}
