/*
 * Tests the first library dashboard and the screens it leads to: lost books, fines, most issued
 * books, the issue dialog, and their filters. Screens are opened either directly by their class
 * path with open(), or from a dashboard card whose follow-up activity next() returns. Filters
 * share one pattern: click the toolbar's filter menu item, set the dialog's spinners or dates,
 * press its positive button, then check the field the app posted to the endpoint. The pickDate
 * helper drives the date fields through a DatePickerDialog. The offline test relies on the fines
 * being kept from an earlier online load.
 */
package com.galrinix.milgrasp.Admin.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryBooksData;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The first library version's dashboard (sidebar androidlink Admin.AdminLibrary.AdminLibraryDashboard) and its lost books. */
public class LostBooksTest extends LibraryTestBase {

    /**
     * Lost books endpoint path, used both to stub its reply and to read the requests the app
     * posted.
     */
    static final String LOST = "MobileCommon/GetLibraryLostBook";

    /** The dashboard's card of lost books opens the whole list: who lost which book, at what price. */
    @Test
    public void listsTheLostBooks() {
        Activity dashboard = open("Admin.AdminLibrary.AdminLibraryDashboard", null);
        // The dashboard must have asked for lost books before its card is clicked, so the list
        // opened next has data.
        assertTrue(await(() -> !server.requests(LOST).isEmpty()));
        dashboard.findViewById(R.id.tv_more_lost).performClick();
        Activity lost = next(dashboard);
        RecyclerView books = lost.findViewById(R.id.my_recycler_view);
        View second = row(books, 1);
        assertEquals("Asha Rao", text(second, R.id.tv_username));
        assertEquals("Discovery of India", text(second, R.id.tv_bookname));
        // The price is shown with the rupee sign and a space before the amount.
        assertEquals("\u20b9 400", text(second, R.id.tv_price));
        assertEquals("Swami and Friends", text(row(books, 0), R.id.tv_bookname));
        // The first page is requested with offset "0".
        assertEquals("0", server.last(LOST).field("offset"));
    }

    /** Scrolling to the end of the lost books adds the next page below the rows shown. */
    @Test
    public void theNextPageOfLostBooksIsAdded() {
        StringBuilder rows = new StringBuilder();
        // Builds 20 rows with ids 0 to 19, putting a comma before every row but the first.
        for (int i = 0; i < 20; i++) rows.append(i == 0 ? "" : ",").append("{\"id\":\"").append(i).append("\",\"bookname\":\"Book ").append(i).append("\"}");
        // Every page gets this same reply, so each load adds 20 rows.
        server.answer(LOST, "{\"error\":false,\"result\":[" + rows + "]}");
        Activity lost = open("Admin.AdminLibrary.AdminLostBook.AdminLibraryBookLostVerticalActivity", null);
        RecyclerView books = lost.findViewById(R.id.my_recycler_view);
        // Waits until the adapter is attached and rows are laid out; scrolling before that could
        // not reach the end of the list.
        assertTrue(frames(() -> books.getAdapter() != null && books.getChildCount() > 0));
        // Scrolls far past the content so the last row comes into view and the next page is asked
        // for.
        books.scrollBy(0, 100000);
        // 20 rows from the first page plus 20 from the second give 40.
        assertTrue(frames(() -> books.getAdapter().getItemCount() == 40));
        // Exactly two requests: the first page and one more, so reaching the end loaded a single
        // extra page.
        assertEquals(2, server.requests(LOST).size());
    }

    /** The dashboard's fines "view all" lists each fine with its book's code. */
    @Test
    public void listsTheFinesInFull() {
        server.answer("MobileCommon/finetable", "{\"error\":false,\"result\":[{\"id\":\"5\",\"name\":\"Asha Rao\",\"bookname\":\"Godan\","
                + "\"bookcode\":\"BK-77\",\"totalfineamt\":\"30\",\"overduetype\":\"Late\",\"returndate\":\"12/12/2026\"}]}");
        Activity dashboard = open("Admin.AdminLibrary.AdminLibraryDashboard", null);
        // This card is the fines "view all", despite its id.
        dashboard.findViewById(R.id.tv_more_classtt).performClick();
        View fine = row(next(dashboard).findViewById(R.id.my_recycler_view), 0);
        assertEquals("BK-77", text(fine, R.id.tv_bookcode));
        // The fine's return date appears in the view with id tv_issue_date.
        assertEquals("12/12/2026", text(fine, R.id.tv_issue_date));
    }

    /**
     * A reply with "error" true and no result must show the empty view and hide the list.
     */
    @Test
    public void noLostBooksShowTheEmptyView() {
        server.answer(LOST, "{\"error\":true}");
        Activity lost = open("Admin.AdminLibrary.AdminLostBook.AdminLibraryBookLostVerticalActivity", null);
        assertTrue(await(() -> !server.requests(LOST).isEmpty()));
        assertTrue(frames(() -> lost.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE // once the reply is read
                && lost.findViewById(R.id.my_recycler_view).getVisibility() == View.GONE));
    }

    /**
     * Most issued books path, used both to stub its reply and to read the requests posted to it.
     */
    static final String BOOKS = "Library/getmostissuedbooks/null/10/0";

    /** Each most issued book's star shows how often it was issued, an odd count as it is. */
    @Test
    public void theMostIssuedBooksShowHowOftenTheyWereIssued() {
        // The two books report 3 and 4 issues; the star must show each count unchanged.
        server.answer(BOOKS, "{\"error\":false,\"result\":[{\"id\":\"7\",\"bookname\":\"Godan\",\"bookcode\":\"BK-77\",\"totalissued\":\"3\"},"
                + "{\"id\":\"8\",\"bookname\":\"Gitanjali\",\"bookcode\":\"BK-78\",\"totalissued\":\"4\"}]}");
        Activity dashboard = open("Admin.AdminLibrary.AdminLibraryDashboard", null);
        RecyclerView books = dashboard.findViewById(R.id.recycler_view_popular);
        assertEquals("3", text(row(books, 0), R.id.tv_rating));
        assertEquals("4", text(row(books, 1), R.id.tv_rating));
    }

    /** A return the server refuses is not reported as done. */
    @Test
    public void aRefusedReturnIsNotReportedAsDone() {
        // The book's status is "Issued", so its row offers a return.
        server.answer(BOOKS, "{\"error\":false,\"result\":[{\"id\":\"7\",\"bookname\":\"Godan\",\"bookcode\":\"BK-77\","
                + "\"status\":\"Issued\",\"issuedto\":\"Ravi Kumar\"}]}");
        // The server refuses the return with "error" true.
        server.answer("Library/returnbook", "{\"error\":true,\"error_msg\":\"Book is not issued\"}");
        Activity dashboard = open("Admin.AdminLibrary.AdminLibraryDashboard", null);
        row(dashboard.findViewById(R.id.recycler_view_popular), 0).performClick();
        // Clicking the popular book opens a dialog listing its copies; the first copy's return
        // action then asks for confirmation.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), 0).findViewById(R.id.ll_return).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The refusal must produce this toast, and the posted bookcode confirms the request went
        // to BK-77.
        assertTrue(await(() -> ShadowToast.showedToast("Something went wrong.")));
        assertEquals("BK-77", server.last("Library/returnbook").field("bookcode"));
        assertFalse(ShadowToast.showedToast("Book Returned Successfully !"));
    }

    /** The books' filter sends the id of the library chosen. */
    @Test
    public void filtersTheBooksByTheChosenLibrary() {
        Activity books = open("Admin.AdminLibrary.IssueReturnBook.AdminLibraryMostIssueBooks", null);
        shadowOf(books).clickMenuItem(R.id.filter);
        Dialog filter = ShadowDialog.getLatestDialog();
        Spinner library = filter.findViewById(R.id.sp_library);
        // Waits for the library spinner to fill; its count of 3 includes the leading "Select All"
        // entry.
        assertTrue(frames(() -> library.getCount() == 3)); // Select All, Main Library (id 1), Junior Library (id 2)
        // Index 1 is the first real library, which has id 1.
        library.setSelection(1);
        ((AlertDialog) filter).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // anyMatch is used because the screen's first load also posts to this path; only a request
        // carrying library "1" shows that the filter was applied.
        assertTrue(await(() -> server.requests(BOOKS).stream().anyMatch(r -> "1".equals(r.field("library")))));
    }

    /** Issuing a book to a borrower type that has no users asks for a user. */
    @Test
    public void issuingWithNoUserAsksForOne() {
        // One borrower type is offered, and the recipient list is empty, so no user can be chosen.
        server.answer("Library/getissuertypes", "[{\"id\":\"3\",\"type\":\"Student\",\"name\":\"Class 9\"}]");
        server.answer("Library/getrecipient", "[]");
        // Opens the issue screen with an empty AdminLibraryBooksData and the code of the book to
        // issue.
        Activity issue = open("Admin.AdminLibrary.IssueReturnBook.AdminLibraryBooksIssueDialog",
                new Intent().putExtra("libraryBooksData", new AdminLibraryBooksData()).putExtra("bookcodelistitem", "BK-77"));
        Spinner users = issue.findViewById(R.id.sp_issueto);
        // Waits for the users spinner's adapter, so submit acts on the loaded, empty list.
        assertTrue(frames(() -> users.getAdapter() != null));
        issue.findViewById(R.id.btn_submit).performClick();
        assertTrue(ShadowToast.showedToast("No User selected to Issue this book !"));
    }

    /** Offline, the fines list shows the rows the last online load kept. */
    @Test
    public void offlineTheFinesComeFromTheLastLoad() {
        server.answer("MobileCommon/finetable", "{\"error\":false,\"result\":[{\"id\":\"5\",\"name\":\"Asha Rao\",\"bookname\":\"Godan\",\"totalfineamt\":\"30\"}]}");
        Activity online = open("Admin.AdminLibrary.LibraryBookFine.AdminLibraryBookFeeTable", null);
        // The online load must have filled the list before the network is removed.
        assertTrue(frames(() -> ((RecyclerView) online.findViewById(R.id.my_recycler_view)).getAdapter() != null));
        // Setting the active network info to null makes the connectivity manager report no
        // network.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // A second instance opened offline must show the rows from the previous load.
        Activity offline = open("Admin.AdminLibrary.LibraryBookFine.AdminLibraryBookFeeTable", null);
        assertEquals("Asha Rao", text(row(offline.findViewById(R.id.my_recycler_view), 0), R.id.tv_uesrname));
    }

    /** A fines filter from the 1st to the 10th of December asks for that range. */
    @Test
    public void filtersTheFinesByTheDatesPicked() {
        Activity fines = open("Admin.AdminLibrary.LibraryBookFine.AdminLibraryBookFeeTable", null);
        shadowOf(fines).clickMenuItem(R.id.filter);
        AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        // The "to" date is picked before the "from" date.
        pickDate(filter.findViewById(R.id.dateto), 10);
        pickDate(filter.findViewById(R.id.datefrom), 1);
        filter.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dates are posted day first, two digits each, separated by slashes.
        assertTrue(await(() -> "01/12/2026".equals(server.last("MobileCommon/finetable").field("fromdate"))));
        assertEquals("10/12/2026", server.last("MobileCommon/finetable").field("todate"));
    }

    /** A lost books filter from the 1st to the 10th of December asks for that range. */
    @Test
    public void filtersTheLostBooksByTheDatesPicked() {
        Activity lost = open("Admin.AdminLibrary.AdminLostBook.AdminLibraryBookLostVerticalActivity", null);
        shadowOf(lost).clickMenuItem(R.id.filter);
        AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        pickDate(filter.findViewById(R.id.dateto), 10);
        pickDate(filter.findViewById(R.id.datefrom), 1);
        filter.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> "01/12/2026".equals(server.last(LOST).field("fromdate"))));
        assertEquals("10/12/2026", server.last(LOST).field("todate"));
    }

    /** The lost books' filter asks for the id of the borrower type chosen. */
    @Test
    public void filtersTheLostBooksByTheChosenBorrowerType() {
        // Two borrower types, with ids 3 and 7.
        server.answer("MobileCommon/GetLibraryIssuerType", "{\"error\":false,\"issuertype\":[{\"id\":\"3\",\"name\":\"Student\"},{\"id\":\"7\",\"name\":\"Staff\"}]}");
        Activity lost = open("Admin.AdminLibrary.AdminLostBook.AdminLibraryBookLostVerticalActivity", null);
        shadowOf(lost).clickMenuItem(R.id.filter);
        AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        Spinner type = filter.findViewById(R.id.sp_issuertype);
        // Unlike the library spinner, a count of 2 shows no extra "all" entry ahead of the reply's
        // types.
        assertTrue(frames(() -> type.getCount() == 2));
        // Index 1 is the second type, which has id 7.
        type.setSelection(1);
        filter.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> "7".equals(server.last(LOST).field("issuertype"))));
    }

    /**
     * Opens the picker by clicking the field, sets a day in month index 11 (updateDate counts
     * months from zero, so this is the twelfth month), and confirms.
     */
    private static void pickDate(View field, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2026, 11, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
