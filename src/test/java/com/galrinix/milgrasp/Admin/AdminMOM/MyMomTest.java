/*
 * Tests the My tab of minutes of meeting through the activity opened from the sidebar. The @Before
 * method answers the permission check, a two-row first page and an error for the Other tab, then
 * opens the feature and settles. Each test builds on that list: paging, the filter dialog, and the
 * add form, including a transcript note written in a separate editor. Requests are read back from
 * the test server to check which fields were sent.
 */
package com.galrinix.milgrasp.Admin.AdminMOM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import com.galrinix.milgrasp.Admin.AdminMOM.Tab.MyMom;
import org.robolectric.shadows.ShadowDialog;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Minutes of meeting through their screen: the user's own meetings, and a new one written with a transcript. */
public class MyMomTest extends ExamsTestBase {

    /**
     * One list row as JSON, differing only by id and purpose.
     */
    private static String row(String id, String purpose) {
        return "{\"fullname\":\"Vikram Shah\",\"date\":\"2026-12-10\",\"from\":\"10:00\",\"to\":\"11:00\",\"location\":\"Hall\","
                + "\"staff\":\"1\",\"meeting_with\":\"Parents\",\"purpose\":\"" + purpose + "\",\"description\":\"\",\"mom\":\"\","
                + "\"conclusion\":\"\",\"mom_doc\":\"\",\"mom_follower\":\"\",\"id\":\"" + id + "\",\"mom_tag\":\"\","
                + "\"follower\":\"\",\"user\":\"admin\",\"datetime\":\"2026-12-10 11:05\"}";
    }

    /**
     * The activity opened in setup, shared by every test in the class.
     */
    private Activity moms;

    @Before
    public void open() {
        server.answer("Permission/checkpermissions", "{\"error\":false,\"Add\":\"1\",\"Edit\":\"1\",\"View\":\"1\",\"Delete\":\"1\",\"Approve\":\"0\"}");
        server.answer("MobileCommon/bindamomtable/10/0", "{\"error\":false,\"result\":[" + row("7", "Annual day") + "," + row("8", "Sports meet") + "]}");
        // An error for the Other tab keeps its list out of the way of these tests.
        server.answer("MobileCommon/otherbindamomtable/10/0", "{\"error\":true}");
        moms = openFeature("Admin.AdminMOM.AdminMomView", "Minutes of Meeting");
        settle();
    }

    @Test
    public void listsMyMeetings() {
        RecyclerView mine = moms.findViewById(R.id.rvList);
        assertEquals("Sports meet", text(row(mine, 1), R.id.Purpose));
        // The first-page request must carry the barcode field with the value E1.
        assertEquals("E1", server.last("MobileCommon/bindamomtable/10/0").field("barcode"));
    }

    @Test
    public void theNextPageShowsBelowTheFirst() {
        // Builds a full page of ten rows with ids 0 to 9, all with the same purpose so the search
        // keeps them.
        StringBuilder page = new StringBuilder(row("0", "Annual day"));
        for (int i = 1; i < 10; i++) page.append(",").append(row("" + i, "Annual day"));
        server.answer("MobileCommon/bindamomtable/10/0", "{\"error\":false,\"result\":[" + page + "]}");
        // The path ending 10/10 answers the request made after the first ten rows with a single
        // row.
        server.answer("MobileCommon/bindamomtable/10/10", "{\"error\":false,\"result\":[" + row("10", "Transport") + "]}");
        ((android.widget.SearchView) moms.findViewById(R.id.searchView)).setQuery("Annual", true);
        RecyclerView mine = moms.findViewById(R.id.rvList);
        assertTrue(await(() -> mine.getAdapter().getItemCount() == 10));
        // Scrolls far past the end so the last row comes into view and the next page is asked for.
        mine.scrollBy(0, 100000);
        assertTrue(await(() -> mine.getAdapter().getItemCount() == 11));
        // The extra row lands at index 10, after the ten rows of the first page.
        assertEquals("Transport", text(row(mine, 10), R.id.Purpose));
    }

    @Test
    public void writesAMeetingWithATranscriptButNotWithoutAPurpose() {
        server.ok("MobileCommon/insertmom");
        moms.findViewById(R.id.floatingActionButton).performClick();
        AdminMomAdd add = (AdminMomAdd) launchNextOf(moms);
        settle();
        // Saving with an empty purpose must set an error on the purpose field instead of sending
        // anything.
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("Enter the purpose", ((EditText) add.findViewById(R.id.et_purpose)).getError().toString());

        ((EditText) add.findViewById(R.id.et_purpose)).setText("Exam duty");
        ((TextView) add.findViewById(R.id.datefrom)).setText("12/12/2026");
        // Adds one transcript row. Its note field opens an editor for a result rather than
        // accepting typed text.
        add.findViewById(R.id.btn_add_transcript).performClick();
        RecyclerView transcript = add.findViewById(R.id.rv_transcript);
        row(transcript, 0).findViewById(R.id.tr_tv_summernote).performClick();
        ShadowActivity.IntentForResult editor = shadowOf(add).getNextStartedActivityForResult();
        // Delivers the editor's result as if it had returned. The summerdata extra becomes the
        // row's note.
        shadowOf(add).receiveResult(editor.intent, Activity.RESULT_OK, new Intent().putExtra("summerdata", "<p>Rooms</p>"));
        add.findViewById(R.id.btn_save).performClick();
        assertTrue(await(add::isFinishing));
        assertEquals("Exam duty", server.last("MobileCommon/insertmom").field("purpose"));
        // The first transcript note is sent as the indexed field transcript_note[0].
        assertEquals("<p>Rooms</p>", server.last("MobileCommon/insertmom").field("transcript_note[0]"));
    }

    @Test
    public void aFailedSaveKeepsTheForm() {
        // The insert endpoint answers HTTP 500.
        server.fail("MobileCommon/insertmom", 500);
        moms.findViewById(R.id.floatingActionButton).performClick();
        AdminMomAdd add = (AdminMomAdd) launchNextOf(moms);
        ((EditText) add.findViewById(R.id.et_purpose)).setText("Exam duty");
        ((TextView) add.findViewById(R.id.datefrom)).setText("12/12/2026");
        add.findViewById(R.id.btn_save).performClick();
        // Waits for the insert request to be recorded, then settles so its failure has been
        // handled before checking.
        assertTrue(await(() -> server.last("MobileCommon/insertmom") != null));
        settle();
        // A failed save leaves the form open, with a toast instead of finishing.
        assertFalse(add.isFinishing());
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void filtersMyMeetingsByDate() {
        // The filter item id is read from MyMom's static menuItemFilter field.
        shadowOf(moms).clickMenuItem(MyMom.menuItemFilter);
        AlertDialog filter = null;
        // Keeps the last AlertDialog in the shown list, taken here as the filter just opened.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog) filter = (AlertDialog) d;
        ((TextView) filter.findViewById(R.id.datefrom)).setText("01/12/2026");
        ((TextView) filter.findViewById(R.id.dateto)).setText("10/12/2026");
        // Clears requests so the first-page request checked next is the one the filter sends, not
        // the setup load.
        server.clearRequests();
        filter.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> server.last("MobileCommon/bindamomtable/10/0") != null));
        assertEquals("01/12/2026", server.last("MobileCommon/bindamomtable/10/0").field("fromdate"));
        assertEquals("10/12/2026", server.last("MobileCommon/bindamomtable/10/0").field("todate"));
    }
}
