/*
 * Drives the staff punch screens through a canned server and checks what they show and send. It
 * covers the day's board of punches, its empty view, opening one person's history, the first and
 * last day the history asks for, paging on the overtime and short-hours tabs, and search on the
 * short, overtime and absent tabs. Every test first registers the JSON replies for the request
 * paths it expects, then opens the dashboard or history screen, waits for rows, and reads their
 * text or the last request's fields.
 */
package com.galrinix.milgrasp.Admin.admissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminBiomax.AdminBiomaxDetailsActivity;
import com.galrinix.milgrasp.Admin.AdminBiomax.BiomaxAbsentFragment;
import com.galrinix.milgrasp.Admin.AdminBiomax.BiomaxOtFragment;
import com.galrinix.milgrasp.Admin.AdminBiomax.BiomaxShortFragment;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.LocalDate;

public class BiomaxTest extends AdmissionsTestBase {

    /**
     * Builds one punch record with a fixed last name, department, shift, in and out times, punch
     * date and an empty picture, varying only barcode, first name and remark. Some tests drop a
     * key with String.replace on its exact text, so changing the key order or spacing here would
     * quietly turn those replacements into no-ops.
     */
    private static String punch(String barcode, String first, String remark) {
        return "{\"emp_barcode\":\"" + barcode + "\",\"firstname\":\"" + first + "\",\"lastname\":\"Rao\",\"designation\":\"Teacher\","
                + "\"department\":\"Science\",\"shift_name\":\"Day\",\"intime\":\"08:55\",\"lastpunch\":\"16:10\",\"outtime\":\"08:55, 16:10\","
                + "\"datetime\":\"2026-12-14\",\"machine_id\":\"M1\",\"remark\":\"" + remark + "\",\"pic\":\"\"}";
    }

    @Test
    public void showsTheDaysPunchesAndOpensOnePersonsHistory() {
        // The board's first page (ten rows from offset zero) gets two punches, while the history
        // request, made to the path without paging, gets only Dev's, so the history row can only
        // come from the second reply.
        server.answer("BiomaxC/getIndividualBiomaxAttendanceDetailsNew/10/0", "{\"error\":false,\"result\":["
                + punch("E7", "Asha", "Right time!") + "," + punch("E9", "Dev", "Late!") + "]}");
        server.answer("BiomaxC/getIndividualBiomaxAttendanceDetailsNew", "{\"error\":false,\"result\":[" + punch("E9", "Dev", "Late!") + "]}");
        Activity board = open("Admin.AdminBiomax.AdminBiomaxDashboardActivity", null);
        RecyclerView list = board.findViewById(R.id.recycler_view);
        View asha = row(list, 0), dev = row(list, 1);
        // The remark sent is "Right time!", yet the ribbon must read "On Time!", so an on-time
        // remark is shown in the screen's own wording while "Late!" is shown as sent.
        assertEquals("On Time!", text(asha, R.id.ribbonView));
        assertEquals("Late!", text(dev, R.id.ribbonView));
        // The punch date arrives year first and must be shown day first behind the "Punched Date :
        // " label.
        assertEquals("Punched Date : 14/12/2026", text(dev, R.id.tv_added_date));
        dev.performClick();
        Activity history = next(board);
        assertTrue(history instanceof AdminBiomaxDetailsActivity);
        // The tapped row's barcode is handed to the history screen as the emp_barcode extra.
        assertEquals("E9", history.getIntent().getStringExtra("emp_barcode"));
        assertEquals("Late!", text(row(history.findViewById(R.id.recycler_view), 0), R.id.tv_remark));
    }

    @Test
    public void aRefusedBoardShowsTheEmptyView() {
        // An error reply with no result list must end on the no-data view rather than an empty
        // list.
        server.answer("BiomaxC/getIndividualBiomaxAttendanceDetailsNew/10/0", "{\"error\":true,\"error_msg\":\"No punches\"}");
        Activity board = open("Admin.AdminBiomax.AdminBiomaxDashboardActivity", null);
        assertTrue(await(() -> board.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE));
    }

    @Test
    public void aPunchWithoutADateShowsNoneRatherThanTheRowAbovesDate() {
        // Only Dev's punch loses its datetime key, so a row that reused the previous row's date
        // would show Asha's date instead of N/A.
        server.answer("BiomaxC/getIndividualBiomaxAttendanceDetailsNew/10/0", "{\"error\":false,\"result\":["
                + punch("E7", "Asha", "Right time!") + "," + punch("E9", "Dev", "Late!").replace("\"datetime\":\"2026-12-14\",", "") + "]}");
        RecyclerView list = open("Admin.AdminBiomax.AdminBiomaxDashboardActivity", null).findViewById(R.id.recycler_view);
        assertEquals("Punched Date : 14/12/2026", text(row(list, 0), R.id.tv_added_date));
        assertEquals("Punched Date : N/A", text(row(list, 1), R.id.tv_added_date));
    }

    @Test
    public void aHistoryIsAskedFromTheMonthsFirstDayAndShowsADayWithoutRemark() {
        // Strips the remark key from the single record, so the history row must cope with a
        // missing remark.
        server.answer("BiomaxC/getIndividualBiomaxAttendanceDetailsNew", "{\"error\":false,\"result\":["
                + punch("E9", "Dev", "Late!").replace(",\"remark\":\"Late!\"", "") + "]}");
        Activity history = open("Admin.AdminBiomax.AdminBiomaxDetailsActivity", new Intent().putExtra("emp_barcode", "E9"));
        // The history row shows the date as sent, unlike the board's reformatted label.
        assertEquals("2026-12-14", text(row(history.findViewById(R.id.recycler_view), 0), R.id.tv_date));
        // The history asks from the first day of the current month up to today, both sent in ISO
        // form.
        assertEquals(LocalDate.now().withDayOfMonth(1).toString(), server.last("BiomaxC/getIndividualBiomaxAttendanceDetailsNew").field("startdate"));
        assertEquals(LocalDate.now().toString(), server.last("BiomaxC/getIndividualBiomaxAttendanceDetailsNew").field("enddate"));
    }

    /** The view of the board's tab of this class. */
    private static View tab(Activity board, Class<? extends Fragment> type) {
        // Returns the view of the first attached fragment of the given class and fails the test
        // when the dashboard holds none.
        for (Fragment f : ((AppCompatActivity) board).getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** The overtime tab's next page is added after its first ten rows. */
    @Test
    public void theOvertimeTabsNextPageIsAddedAfterItsRows() {
        // Ten rows come on the first page, so the second page's rows must be inserted from
        // position 10.
        assertEquals(10, nextPageStart(BiomaxOtFragment.class, "ot=1"));
    }

    /** The short-hours tab's next page is added after its first ten rows. */
    @Test
    public void theShortTabsNextPageIsAddedAfterItsRows() {
        assertEquals(10, nextPageStart(BiomaxShortFragment.class, "short=1"));
    }

    /** Where the tab of this class (asked with its flag) announces the rows of its next page, once its first ten show. */
    private int nextPageStart(Class<? extends Fragment> type, String flag) {
        // Joins ten punches, E1 to E10, with a comma before each one after the first, giving a
        // valid JSON array body.
        StringBuilder ten = new StringBuilder();
        for (int i = 1; i <= 10; i++) ten.append(i > 1 ? "," : "").append(punch("E" + i, "Staff " + i, "Right time!"));
        // The flag picks the tab; offset 0 answers its first page and offset 10 its second, which
        // holds one late punch.
        server.answer("BiomaxC/getIndividualBiomaxAttendanceDetailsNew/10/0?" + flag, "{\"error\":false,\"result\":[" + ten + "]}");
        server.answer("BiomaxC/getIndividualBiomaxAttendanceDetailsNew/10/10?" + flag, "{\"error\":false,\"result\":[" + punch("E11", "Dev", "Late!") + "]}");
        RecyclerView list = tab(open("Admin.AdminBiomax.AdminBiomaxDashboardActivity", null), type).findViewById(R.id.recycler_view);
        // Waiting for the tenth row before adding the observer keeps the first page's own
        // insertion from setting from[0].
        row(list, 9);
        // A one-cell array holds the result because the anonymous observer may only capture
        // effectively final locals.
        int[] from = {-1};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                from[0] = positionStart;
            }
        });
        dragPastEnd(list);
        // Sets the list's scroll state to idle, as a finished drag would, so scroll listeners that
        // wait for idle run their next-page check.
        ReflectionHelpers.callInstanceMethod(list, "setScrollState", ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_IDLE));
        // Returns the start of the first insertion seen after the drag; -1 means none came within
        // the wait.
        assertTrue(await(() -> from[0] >= 0));
        return from[0];
    }

    /** A name searched on the short-hours tab is sent, and the tab lists what the school finds. */
    @Test
    public void aSearchOnTheShortTabListsTheMatches() {
        // The flag ends in "&" so the search key is appended after the tab's own flag.
        searchDev(BiomaxShortFragment.class, "getIndividualBiomaxAttendanceDetailsNew/10/0?short=1&");
    }

    /** The same on the overtime tab. */
    @Test
    public void aSearchOnTheOvertimeTabListsTheMatches() {
        searchDev(BiomaxOtFragment.class, "getIndividualBiomaxAttendanceDetailsNew/10/0?ot=1&");
    }

    /** The same on the absent tab, which asks the day's absentees. */
    @Test
    public void aSearchOnTheAbsentTabListsTheMatches() {
        // The absent tab has no flag, so its page ends in "?".
        searchDev(BiomaxAbsentFragment.class, "getAbsentUsersByDate/10/0?");
    }

    /** Searches "Dev" on the tab of this class, whose first page is asked at page (ending in ? or &), and checks it lists only Dev. */
    private void searchDev(Class<? extends Fragment> type, String page) {
        // Drops the trailing separator to get the unfiltered path, e.g.
        // "getAbsentUsersByDate/10/0?" becomes "getAbsentUsersByDate/10/0".
        String base = page.substring(0, page.length() - 1);
        server.answer("BiomaxC/" + base, "{\"error\":false,\"result\":[" + punch("E7", "Asha", "Right time!") + "," + punch("E9", "Dev", "Late!") + "]}");
        server.answer("BiomaxC/" + page + "searchkey=dev", "{\"error\":false,\"result\":[" + punch("E9", "Dev", "Late!") + "]}");
        View shown = tab(open("Admin.AdminBiomax.AdminBiomaxDashboardActivity", null), type);
        RecyclerView list = shown.findViewById(R.id.recycler_view);
        // Waiting for the second row means both unfiltered rows showed, so a count of one later
        // can only come from the search reply.
        row(list, 1);
        EditText search = shown.findViewById(R.id.et_search);
        search.setText("Dev");
        // Fires the keyboard's search action directly, the path the tab listens on rather than
        // each text change.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(await(() -> list.getAdapter().getItemCount() == 1));
        assertEquals("Dev Rao", text(row(list, 0), R.id.tv_name));
    }
}
