/*
 * Tests the student notice list and its detail screen against stubbed replies. The list is opened
 * from the dashboard tile and from the drawer link. Tapping a row opens the detail screen, which
 * fetches the full notice by that row's featureid and shows its title and sender. It shows a No
 * Data Found toast when that fetch is refused. An error reply to the list hides it, and onRefresh
 * with a good reply brings it back.
 */
package com.galrinix.milgrasp.Student.StudentNotice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Ravi's notices, opened from his dashboard's tile. */
public class StudentNoticeTest extends StudentTestBase {

    @Test
    public void theClassNoticesAreListed() {
        // The list path is given here with the SCHOOL prefix from the base class, while the later
        // lookup uses the bare path.
        server.answer(SCHOOL + "/Get/query/Notice/10/0", "{\"error\":false,\"notice\":["
                + "{\"id\":\"9\",\"featureid\":\"F9\",\"title\":\"Sports Day\",\"description\":\"On Friday\",\"name\":\"Vikram Shah\",\"usertype\":\"Admin\",\"class\":\"5-A\",\"datetime\":\"10/12/2026\",\"pic\":\"\"},"
                + "{\"id\":\"7\",\"featureid\":\"F7\",\"title\":\"Class 5 Picnic\",\"description\":\"Bring lunch\",\"name\":\"Asha Rao\",\"usertype\":\"Teacher\",\"class\":\"5-A\",\"datetime\":\"06/12/2026\",\"pic\":\"\"}]}");
        // Opened from the Notice tile on the home dashboard rather than from the drawer.
        Activity list = openTile(home(), "Notice");
        RecyclerView rows = list.findViewById(R.id.my_recycler_view);
        // The adapter may still be unset when polling starts, so it is null-checked before its
        // count is read.
        assertTrue(await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2));
        // The list request names the student's class.
        assertEquals("5-A", server.last("Get/query/Notice/10/0").field("class"));
        assertEquals(View.GONE, list.findViewById(R.id.nodatafoundview).getVisibility());
        assertEquals("Sports Day", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aNoticeOpensInFullByItsFeatureAndARefusedOneSaysSo() {
        // These list rows carry no sender; the detail reply supplies it as user.
        server.answer("Get/query/Notice/10/0", "{\"error\":false,\"notice\":["
                + "{\"id\":\"9\",\"featureid\":\"F9\",\"title\":\"Sports Day\",\"description\":\"On Friday\",\"class\":\"5-A\",\"datetime\":\"10/12/2026\"},"
                + "{\"id\":\"7\",\"featureid\":\"F7\",\"title\":\"Class 5 Picnic\",\"description\":\"Bring lunch\",\"class\":\"5-A\",\"datetime\":\"06/12/2026\"}]}");
        server.answer("MobileCommon/getStudentNoticeByFeatureid", "{\"error\":false,\"notice\":[{\"id\":\"7\",\"featureid\":\"F7\","
                + "\"title\":\"Class 5 Picnic\",\"description\":\"Bring lunch\",\"user\":\"Asha Rao\",\"usertype\":\"Teacher\",\"class\":\"5-A\",\"datetime\":\"06/12/2026\",\"pic\":\"\"}]}");
        RecyclerView rows = openFeature("Student.StudentNotice.StudentNotice").findViewById(R.id.my_recycler_view);
        // Row 1 is the second notice, F7, so the detail fetch must carry that featureid.
        row(rows, 1).performClick();
        // The detail screen is the next activity the row click started.
        Activity detail = launchNext();
        // The detail title and sender are read from the activity's content view.
        assertTrue(await(() -> "Class 5 Picnic".equals(text(detail.findViewById(android.R.id.content), R.id.tv_title))));
        assertEquals("F7", server.last("MobileCommon/getStudentNoticeByFeatureid").field("featureid"));
        assertEquals("Asha Rao", text(detail.findViewById(android.R.id.content), R.id.tv_username));
        assertFalse(detail.findViewById(R.id.enableInternet).isShown()); // online

        // The second tap, on row 0 (F9), gets a refused detail fetch.
        server.answer("MobileCommon/getStudentNoticeByFeatureid", "{\"error\":true}");
        row(rows, 0).performClick();
        launchNext();
        assertTrue(await(() -> "No Data Found".equals(ShadowToast.getTextOfLatestToast())));
        // The refused fetch still sent the tapped row's featureid.
        assertEquals("F9", server.last("MobileCommon/getStudentNoticeByFeatureid").field("featureid"));
    }

    @Test
    public void aNoticeWithoutADescriptionIsListedAndOpens() {
        // This notice has no description field, either in the list reply or in the detail reply.
        server.answer("Get/query/Notice/10/0", "{\"error\":false,\"notice\":[{\"id\":\"9\",\"featureid\":\"F9\",\"title\":\"Sports Day\",\"class\":\"5-A\",\"datetime\":\"10/12/2026\"}]}");
        server.answer("MobileCommon/getStudentNoticeByFeatureid", "{\"error\":false,\"notice\":[{\"id\":\"9\",\"featureid\":\"F9\",\"title\":\"Sports Day\","
                + "\"user\":\"Vikram Shah\",\"usertype\":\"Admin\",\"class\":\"5-A\",\"datetime\":\"10/12/2026\",\"pic\":\"\"}]}");
        RecyclerView rows = openFeature("Student.StudentNotice.StudentNotice").findViewById(R.id.my_recycler_view);
        assertEquals("Sports Day", text(row(rows, 0), R.id.tv_title));
        row(rows, 0).performClick();
        Activity detail = launchNext();
        // The sender is awaited first; settle then lets any remaining work finish before the title
        // is read.
        assertTrue(await(() -> "Vikram Shah".equals(text(detail.findViewById(android.R.id.content), R.id.tv_username))));
        settle();
        assertEquals("Sports Day", text(detail.findViewById(android.R.id.content), R.id.tv_title));
    }

    @Test
    public void aListHiddenByARefusedReplyComesBackOnRefresh() {
        String notices = "Get/query/Notice/10/0";
        // The first list reply is refused.
        server.answer(notices, "{\"error\":true}");
        StudentNotice screen = (StudentNotice) openFeature("Student.StudentNotice.StudentNotice");
        RecyclerView rows = screen.findViewById(R.id.my_recycler_view);
        // Exactly one request is awaited, and settle lets its reply be handled before the list is
        // checked.
        assertTrue(await(() -> server.requests(notices).size() == 1));
        settle();
        assertEquals(View.GONE, rows.getVisibility());

        // A good one-notice reply is set before the refresh so the refresh request gets it.
        server.answer(notices, "{\"error\":false,\"notice\":[{\"id\":\"9\",\"featureid\":\"F9\",\"title\":\"Sports Day\",\"description\":\"On Friday\",\"class\":\"5-A\",\"datetime\":\"10/12/2026\"}]}");
        // onRefresh is called directly on the screen instead of through a swipe gesture.
        screen.onRefresh();
        assertTrue(await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1));
        // The list is visible again, so the refresh undid the hiding as well as filling the list.
        assertEquals(View.VISIBLE, rows.getVisibility());
    }
}
