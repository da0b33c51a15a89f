/*
 * Robolectric tests that open each tile of the staff card's feature grid for Asha Rao (barcode E7)
 * through StaffCardTestBase.tile. They check the opened screen's lists and counts, and check that
 * the requests carry the member's barcode or username. features() tells the base which tile names
 * the grid needs. Most tests register their replies before opening the tile. The library tests use
 * the sample school's replies that are already in place. Tests that click into a dialog take a
 * snapshot of ShadowDialog's shown dialogs first, and treat the dialog that was not there before
 * as the one the click opened.
 */
package com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.QuickSearch.RecyclerGridSearchViewAdapter;
import com.galrinix.milgrasp.Admin.QuickSearch.StaffCardTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A searched staff member's library, support tickets, teaching plans, time sheet, notices and textbooks:
 * the screens the tiles of the staff card's feature grid open for that member (Asha Rao, barcode E7).
 */
public class StaffSearchTilesTest extends StaffCardTestBase {

    /**
     * The names of the tiles these tests open, each passed to tile() as shown on the grid.
     */
    private static final String[] FEATURES = {"Library", "Support Tickets", "Teaching Plan", "TimeSheet", "Notice", "Textbook"};

    /**
     * Hands the base this class's tile names in place of its own set.
     */
    @Override
    protected String[] features() {
        return FEATURES;
    }

    /**
     * Waits through frames until the list has an adapter holding exactly rows items, and fails the
     * test otherwise. The null check is needed because the adapter is attached only once the reply
     * is bound.
     */
    private static RecyclerView listOf(Activity screen, int id, int rows) {
        RecyclerView list = screen.findViewById(id);
        assertTrue(frames(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows));
        return list;
    }

    /** The member's book counts and books (the sample school's), then only the overdue ones. */
    @Test
    public void theLibraryTileShowsTheMembersBookCountsAndBooks() {
        Activity library = tile("Library");
        RecyclerView books = listOf(library, R.id.rv_my_book, 2);
        // Waits on the fine total, since the counts arrive in a separate request from the book
        // rows.
        assertTrue(frames(() -> "20".equals(text(library.getWindow().getDecorView(), R.id.tvTotalFine))));
        assertEquals("3", text(library.getWindow().getDecorView(), R.id.tvTotalReturned));
        assertEquals("5", text(library.getWindow().getDecorView(), R.id.tvFinePending));
        assertEquals("Wings of Fire", text(row(books, 0), R.id.tv_book_name));
        assertEquals("Issued", text(row(books, 0), R.id.tv_book_status));
        assertEquals("Requested", text(row(books, 1), R.id.tv_book_status));
        assertEquals("E7", server.last("LibraryC/getmybookscountapi").field("barcode"));
        // The all-books query sends its flag as a field whose value is its own name, allmybooks.
        assertEquals("allmybooks", server.last("LibraryC/getmybookstbledata").field("allmybooks"));

        settle(); // the first load's second round (on resume) answered
        // From now on the books query returns an empty option list, so the due filter finds
        // nothing.
        server.answer("LibraryC/getmybookstbledata", "{\"option\":[]}");
        // Clears earlier requests so server.last below returns the due query, not the first load.
        server.clearRequests();
        library.findViewById(R.id.rbDueBook).performClick();
        assertTrue(await(() -> library.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE));
        backend.SchoolServer.Received due = server.last("LibraryC/getmybookstbledata");
        // The due query sets duebookmybooks to its own name and also sends allmybooks as no, so
        // the two filters do not overlap.
        assertEquals("duebookmybooks", due.field("duebookmybooks"));
        assertEquals("no", due.field("allmybooks"));
        // With no rows, the list itself is hidden and not just emptied.
        assertEquals(View.GONE, books.getVisibility());
    }

    /** The member's requested book: its request deleted after the confirmation. */
    @Test
    public void aRequestedBookOfTheMemberIsDeleted() {
        // The delete endpoint answers with a bare JSON string, not an object.
        server.answer("LibraryC/mybooksdelete", "\"Done\"");
        Activity library = tile("Library");
        RecyclerView books = listOf(library, R.id.rv_my_book, 2);
        // Row 1 is the sample's Requested book, the only kind that shows a delete button.
        View requested = row(books, 1);
        assertEquals(View.GONE, row(books, 0).findViewById(R.id.btnDeleteBook).getVisibility()); // an issued book has no delete
        // Copies the dialogs shown so far, so the confirmation can be told apart from any earlier
        // dialog.
        List<Dialog> before = new ArrayList<>(ShadowDialog.getShownDialogs());
        requested.findViewById(R.id.btnDeleteBook).performClick();
        androidx.appcompat.app.AlertDialog confirm = null;
        // Keeps the last AlertDialog that was not shown before the click; if none appeared,
        // confirm stays null and the next line fails.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof androidx.appcompat.app.AlertDialog && !before.contains(d)) confirm = (androidx.appcompat.app.AlertDialog) d;
        // Pressing the positive button confirms the deletion and sends the delete request.
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> "Book remove successfully.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        // B1007 is the requested book's code in the sample data, so the request names the clicked
        // row's book.
        assertEquals("B1007", server.last("LibraryC/mybooksdelete").field("bookcode"));
    }

    /**
     * Builds one ticket's JSON; featureid is the id that the log and comment requests later send
     * as ref_id.
     */
    private static String ticket(String id, String title, String status) {
        return "{\"featureid\":\"" + id + "\",\"title\":\"" + title + "\",\"description\":\"Cannot log in\",\"status\":\"" + status + "\","
                + "\"datetime\":\"14/12/2026\",\"fromuser\":\"Asha Rao\",\"fromuserdesignation\":\"Teacher\",\"remark\":\"\"}";
    }

    /** The member's tickets; a ticket's logs open in a dialog; another gets a comment. */
    @Test
    public void theSupportTicketsTileListsTheMembersTicketsTheirLogsAndAComment() {
        // The first page of tickets, ten from offset 0; ticket 32 is row 1.
        server.answer("Support/getMySupportTickets/10/0", "{\"error\":false,\"support_tickets\":[" + ticket("31", "Printer offline", "Open")
                + "," + ticket("32", "App crashes", "Closed") + "]}");
        // Two log entries for whichever ticket is asked about; the second is the one checked
        // below.
        server.answer("Support/getSupportLogsById", "{\"error\":false,\"support_tickets\":["
                + "{\"activity\":\"Ticket raised\",\"user\":\"asha.rao\",\"datetime\":\"14/12/2026\",\"platform\":\"Android\",\"message\":\"\"},"
                + "{\"activity\":\"Assigned to IT\",\"user\":\"admin\",\"datetime\":\"14/12/2026\",\"platform\":\"Web\",\"message\":\"\"}]}");
        Activity tickets = tile("Support Tickets");
        RecyclerView list = listOf(tickets, R.id.recycler_view, 2);
        assertEquals("App crashes", text(row(list, 1), R.id.tv_title));
        assertEquals("Closed", text(row(list, 1), R.id.tv_status));
        backend.SchoolServer.Received asked = server.last("Support/getMySupportTickets/10/0");
        assertEquals("E7", asked.field("barcode"));
        // The tickets request identifies the member by both barcode and username.
        assertEquals("asha.rao", asked.field("username"));

        List<Dialog> before = new ArrayList<>(ShadowDialog.getShownDialogs());
        row(list, 1).findViewById(R.id.img_logs).performClick();
        Dialog logs = null;
        // Any new dialog type counts here, since the logs dialog is not checked to be an
        // AlertDialog.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (!before.contains(d)) logs = d;
        RecyclerView entries = logs.findViewById(R.id.recycler_view_status_log);
        // The log entries load after the dialog opens, so this waits for both rows.
        assertTrue(frames(() -> entries.getAdapter().getItemCount() == 2));
        assertEquals("Assigned to IT", text(row(entries, 1), R.id.tv_status));
        // The logs were asked for by the clicked ticket's featureid, 32.
        assertEquals("32", server.last("Support/getSupportLogsById").field("ref_id"));

        server.answer("Support/insertSupportLogs", "{\"error\":false}");
        // Takes a new snapshot so the logs dialog, still among the shown dialogs, is not taken for
        // the comment dialog.
        before = new ArrayList<>(ShadowDialog.getShownDialogs());
        row(list, 0).findViewById(R.id.img_comments).performClick();
        androidx.appcompat.app.AlertDialog comment = null;
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof androidx.appcompat.app.AlertDialog && !before.contains(d)) comment = (androidx.appcompat.app.AlertDialog) d;
        ((EditText) comment.findViewById(R.id.edit_comment)).setText("Toner replaced");
        // The positive button sends the typed comment as a new log entry.
        comment.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits because the insert request is sent asynchronously after the click.
        assertTrue(await(() -> server.last("Support/insertSupportLogs") != null));
        assertEquals("31", server.last("Support/insertSupportLogs").field("ref_id"));
        // Checks only the end of the activity field, since the typed text may be preceded by other
        // text.
        assertTrue(server.last("Support/insertSupportLogs").field("activity").endsWith("Toner replaced"));
    }

    @Test
    public void aMemberWithNoTicketsSeesNoData() {
        // An error flag with an empty ticket array is the reply for a member without tickets.
        server.answer("Support/getMySupportTickets/10/0", "{\"error\":true,\"support_tickets\":[]}");
        Activity tickets = tile("Support Tickets");
        // the no-data view may show before the reply: wait for the reply's hiding of the list too
        assertTrue(await(() -> tickets.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE
                && tickets.findViewById(R.id.recycler_view).getVisibility() == View.GONE));
    }

    /**
     * Builds one teaching plan's JSON; syllabuscount is the value shown as the total chapters.
     */
    private static String plan(String classname, String subject) {
        return "{\"classname\":\"" + classname + "\",\"subjectname\":\"" + subject + "\",\"groupname\":\"\",\"subjectid\":\"s1\","
                + "\"syllabuscount\":\"9\",\"pending\":\"1\",\"chapterplanned\":\"2\",\"approved\":\"1\",\"resubmit\":\"0\"}";
    }

    @Test
    public void theTeachingPlanTileListsTheMembersPlans() {
        server.answer("TeachingPlan/getMyTeachingPlan", "{\"error\":false,\"result\":[" + plan("VII-B", "Maths") + "," + plan("VIII-A", "Science") + "]}");
        // The plans list has the id recyclerview, unlike the other screens' recycler_view.
        RecyclerView plans = listOf(tile("Teaching Plan"), R.id.recyclerview, 2);
        assertEquals("Science", text(row(plans, 1), R.id.tv_subjectname));
        assertEquals("9", text(row(plans, 1), R.id.tv_total_chapters));
        assertEquals("E7", server.last("TeachingPlan/getMyTeachingPlan").field("barcode"));
    }

    /**
     * Builds one running task's JSON; isRunning is 1, and the start, restart and pause times use
     * three spaces between date and time, as the screen parses them.
     */
    private static String task(String id, String title) {
        return "{\"featureid\":\"" + id + "\",\"title\":\"" + title + "\",\"description\":\"Marks entry\",\"barcode\":\"E7\","
                + "\"isRunning\":\"1\",\"start_date\":\"01/12/2026   09:00:00\",\"restart_time\":\"01/12/2026   09:00:00\","
                + "\"paused_time\":\"01/12/2026   09:00:00\",\"pause_duration\":\"0s\",\"time_to_complete\":\"1h 0m 0s\","
                + "\"name\":\"Asha Rao\",\"usertype\":\"Teacher\",\"username\":\"asha.rao\",\"platform\":\"Android\",\"shift\":\"\","
                + "\"datetime\":\"01/12/2026\",\"firstname\":\"Asha\",\"lastname\":\"Rao\",\"department\":\"Science\"}";
    }

    @Test
    public void theTimeSheetTileListsTheMembersRunningTasks() {
        // The running-task reply has no error field, only result.
        server.answer("TimeSheet/getRunning", "{\"result\":[" + task("T1", "Report cards") + "," + task("T2", "Lab setup") + "]}");
        // The list id is spelled rv_runnning_task in the layout and must be used as it stands.
        RecyclerView tasks = listOf(tile("TimeSheet"), R.id.rv_runnning_task, 2);
        assertEquals("Lab setup", text(row(tasks, 1), R.id.tv_title));
        // The assigned-by line joins the task's name and usertype as name (usertype).
        assertEquals("Asha Rao (Teacher)", text(row(tasks, 1), R.id.tv_assignedby));
        assertEquals("E7", server.last("TimeSheet/getRunning").field("barcode"));
    }

    /** A running task of the member shows how long it has run. */
    @Test
    public void aRunningTaskOfTheMemberShowsItsTime() {
        server.answer("TimeSheet/getRunning", "{\"result\":[" + task("T1", "Report cards") + "]}");
        View running = row(listOf(tile("TimeSheet"), R.id.rv_runnning_task, 1), 0);
        // The counter keeps ticking, so this waits over frames until it shows a duration ending in
        // seconds.
        assertTrue(frames(() -> text(running, R.id.tv_counter).endsWith("s")));
    }

    /** A server error on the member's time sheet stops the refresh spinner. */
    @Test
    public void aTimeSheetServerErrorStopsTheSpinner() {
        // Every TimeSheet/getRunning request fails with HTTP 500.
        server.fail("TimeSheet/getRunning", 500);
        Activity sheet = tile("TimeSheet");
        // Waits until the failing request has been sent, so that settle below has a failure to
        // deliver.
        assertTrue(await(() -> server.last("TimeSheet/getRunning") != null));
        // Lets the failed reply be handled before the spinner is checked.
        settle();
        assertTrue(!((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) sheet.findViewById(R.id.refresh_running)).isRefreshing());
    }

    /**
     * Builds one notice's JSON; the name field is what tv_username shows.
     */
    private static String notice(String id, String title) {
        return "{\"id\":\"" + id + "\",\"featureid\":\"F" + id + "\",\"title\":\"" + title + "\",\"description\":\"Bring kits\","
                + "\"name\":\"Asha Rao\",\"usertype\":\"Teacher\",\"datetime\":\"2026-12-10\",\"class\":\"5-A\",\"designation\":\"\","
                + "\"pic\":\"\",\"noticeatt\":\"\"}";
    }

    @Test
    public void theNoticeTileListsTheMembersNotices() {
        // The notice query path includes the page size 10 and offset 0; notices come back under
        // the notice key.
        server.answer("Get/query/Notice/10/0", "{\"error\":false,\"notice\":[" + notice("1", "Sports Day") + "," + notice("2", "PTA Meet") + "]}");
        RecyclerView notices = listOf(tile("Notice"), R.id.recycler_view, 2);
        assertEquals("PTA Meet", text(row(notices, 1), R.id.tv_title));
        assertEquals("Asha Rao", text(row(notices, 1), R.id.tv_username));
        assertEquals("E7", server.last("Get/query/Notice/10/0").field("barcode"));
    }

    @Test
    public void theTextbookTileListsTheMembersTextbooks() {
        // Two textbooks, each under class, subject and a PDF url; row 1 is VIII Maths.
        server.answer("Get/query/Textbook/10/0", "{\"error\":false,\"textbook\":["
                + "{\"id\":\"1\",\"class\":\"VII\",\"subject\":\"Science\",\"isgroup\":\"0\",\"description\":\"NCERT\",\"url\":\"http://books.example/vii/science.pdf\",\"user\":\"Asha Rao\"},"
                + "{\"id\":\"2\",\"class\":\"VIII\",\"subject\":\"Maths\",\"isgroup\":\"0\",\"description\":\"RD Sharma\",\"url\":\"http://books.example/viii/maths.pdf\",\"user\":\"Asha Rao\"}]}");
        RecyclerView list = listOf(tile("Textbook"), R.id.recycler_view, 2);
        assertEquals("Maths", text(row(list, 1), R.id.tvSubject));
        assertEquals("VIII", text(row(list, 1), R.id.tvClass));
        assertEquals("E7", server.last("Get/query/Textbook/10/0").field("barcode"));
    }
}
