/*
 * Tests the library's Request tab by scripting the server's replies, opening the library on its
 * "Requested" tab, and acting on a row. Each action is the same sequence: click a row's approve or
 * reject icon, then press the positive button of the confirmation AlertDialog. The tests then
 * check three things: the list's item count, the fields the app posted to the approve or reject
 * endpoint, and which toasts were shown. Every test registers its server answers before opening
 * the screen, so the first load already reads them. The student tests reach a searched student's
 * own book list through the ravisRequestedBooks helper.
 */
package com.galrinix.milgrasp.Admin.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.SearchView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Request tab: the books staff and students asked for; a request approved leaves the list. */
public class LibraryRequestTest extends LibraryTestBase {

    /**
     * Builds one request row's JSON by plain concatenation, so the code, book and requester must
     * hold no quote or backslash. Status is always "Requested", and the designation is empty.
     */
    private static String request(String code, String book, String by) {
        return "{\"bookcode\":\"" + code + "\",\"bookname\":\"" + book + "\",\"authors\":\"R. K. Narayan\",\"request_by\":\"" + by
                + "\",\"request_by_name\":\"Ravi Kumar\",\"designation\":\"\",\"requestdate\":\"2026/12/10\",\"status\":\"Requested\"}";
    }

    @Test
    public void approvesARequest() {
        // Two rows: B1003 requested by S31 first, then B1005 requested by S32.
        server.answer("LibraryC/requesttabdata", "{\"result\":[" + request("B1003", "Malgudi Days", "S31") + ","
                + request("B1005", "Swami and Friends", "S32") + "]}");
        // The approve endpoint replies with a bare JSON string; "Done" is the reply the app counts
        // as a confirmed action.
        server.answer("LibraryC/bookapprovestatus", "\"Done\"");
        Activity library = library("Requested");
        RecyclerView requests = shown(library, R.id.rv_request_view);
        // A row's title joins the book name and code with " - ", as in "Swami and Friends -
        // B1005".
        assertEquals("Swami and Friends - B1005", text(row(requests, 1), R.id.tv_book_name));
        // Approving row 0, B1003 for S31, opens a confirmation; only its positive button sends the
        // request.
        row(requests, 0).findViewById(R.id.imgViewApproved).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The count falls from 2 to 1 once the confirmed approval removes the row.
        assertTrue(await(() -> requests.getAdapter().getItemCount() == 1));
        assertEquals("B1003", server.last("LibraryC/bookapprovestatus").field("bookcode"));
        // The posted "barcode" carries the requester id taken from request_by (S31), not a book
        // barcode.
        assertEquals("S31", server.last("LibraryC/bookapprovestatus").field("barcode"));
    }

    /** An approval or a rejection the server does not confirm ("Done") keeps the request and is not reported as done. */
    @Test
    public void aRequestTheServerDoesNotConfirmStays() {
        server.answer("LibraryC/requesttabdata", "{\"result\":[" + request("B1003", "Malgudi Days", "S31") + "]}");
        // Both endpoints answer "Failed", so neither action is confirmed.
        server.answer("LibraryC/bookapprovestatus", "\"Failed\"");
        server.answer("LibraryC/bookrejectestatus", "\"Failed\"");
        Activity library = library("Requested");
        RecyclerView requests = shown(library, R.id.rv_request_view);
        // Approve and then reject act on the same row 0. The second click finds that row only
        // because the failed approval left it in place.
        for (int action : new int[] {R.id.imgViewApproved, R.id.imgViewRejected}) {
            row(requests, 0).findViewById(action).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Waits until both posts have gone out.
        assertTrue(await(() -> server.last("LibraryC/bookrejectestatus") != null && server.last("LibraryC/bookapprovestatus") != null));
        // settle is called so the count below is read after the replies are handled, not only
        // after they are sent.
        settle();
        assertEquals(1, requests.getAdapter().getItemCount());
        assertFalse(ShadowToast.showedToast("Book Approved Successfully."));
        assertFalse(ShadowToast.showedToast("Book Rejected Successfully."));
    }

    /** A book of the searched student's requests, rejected, leaves his list; the books after it move up one row. */
    @Test
    public void rejectsOneOfAStudentsRequestedBooks() {
        server.answer("LibraryC/bookrejectestatus", "\"Done\"");
        // Three books all requested by S31, in the order B1003, B1005, B1007.
        RecyclerView books = ravisRequestedBooks(request("B1003", "Malgudi Days", "S31") + "," + request("B1005", "Swami and Friends", "S31") + ","
                + request("B1007", "The Guide", "S31"));
        row(books, 2);
        // Rejecting the first book (B1003) through its deselect icon opens a confirmation like the
        // tab's own actions.
        row(books, 0).findViewById(R.id.deselect_book).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With the rejection confirmed, 3 rows become 2, and the next two assertions show rows 1
        // and 2 moving up to 0 and 1.
        assertTrue(await(() -> books.getAdapter().getItemCount() == 2));
        assertEquals("Swami and Friends", text(row(books, 0), R.id.tv_book_name));
        assertEquals("The Guide", text(row(books, 1), R.id.tv_book_name));
        assertEquals("B1003", server.last("LibraryC/bookrejectestatus").field("bookcode"));
    }

    /** A rejection of a student's requested book that the server does not confirm keeps the book and is not reported as done. */
    @Test
    public void aStudentsBookRejectionTheServerDoesNotConfirmStays() {
        server.answer("LibraryC/bookrejectestatus", "\"Failed\"");
        RecyclerView books = ravisRequestedBooks(request("B1003", "Malgudi Days", "S31"));
        row(books, 0).findViewById(R.id.deselect_book).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The reject post must have gone out before the unchanged count proves anything.
        assertTrue(await(() -> server.last("LibraryC/bookrejectestatus") != null));
        settle();
        assertEquals(1, books.getAdapter().getItemCount());
        assertFalse(ShadowToast.showedToast("Book Rejected Successfully."));
    }

    /** Searches the Request tab for the student Ravi (S31), who asked for the given books, and returns his book list. */
    private RecyclerView ravisRequestedBooks(String books) {
        // The search returns one match, type "0", whose value S31 identifies the student to load.
        server.answer("Common/getstudentstaffsearchdata4", "{\"error\":false,\"searchdata\":[{\"type\":\"0\",\"value\":\"S31\",\"name\":\"Ravi Kumar\"}]}");
        // "result" holds the student's name and barcode; "result3" holds the requested books
        // passed in by the caller.
        server.answer("LibraryC/getrequeststudstafdata", "{\"result\":[{\"firstname\":\"Ravi\",\"lastname\":\"Kumar\",\"barcode\":\"S31\"}],\"result3\":["
                + books + "]}");
        Activity library = library("Requested");
        ((SearchView) shown(library, R.id.searchViewStaffStudent)).setQuery("Ravi", true);
        // Choosing the first match loads that student's requested books into the per-user list
        // returned below.
        pick(0).performClick();
        return library.findViewById(R.id.rv_user_request_books);
    }
}
