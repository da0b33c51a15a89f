/*
 * Robolectric tests of the library's return tab against a stubbed server. Most tests search a
 * student, pick them from the picker dialog and work on their books list. Each book row holds a
 * nested list of fine entries, each with a status spinner and add and remove buttons. The totals
 * panel `tlTotalFineView` is read back after each change, and the return call's fields are
 * checked. One test drives the separate fast-return path through its own search view.
 */
package com.galrinix.milgrasp.Admin.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.SearchView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The Return tab: a student's books taken back, one of them damaged and fined. */
public class LibraryReturnTest extends LibraryTestBase {

    /**
     * The endpoint that takes all selected books in one call. It is shared by the stub and the
     * request checks.
     */
    static final String RETURN = "LibraryC/returnmultiplebook";

    @Test
    public void returnsAStudentsBooksWithAFine() {
        // Only the return call is stubbed here. The search and book list rely on whatever replies
        // the base classes set up.
        server.ok(RETURN);
        Activity library = library("Return");
        ((SearchView) shown(library, R.id.searchView)).setQuery("Ravi", true);
        pick(0).performClick();
        RecyclerView books = library.findViewById(R.id.rv_return);
        View malgudi = row(books, 1);
        assertEquals("Malgudi Days", text(malgudi, R.id.tv_book_name));
        // The picked student's id reaches the book-details call, which shows the book list was
        // loaded for that student.
        assertEquals("S31", server.last("LibraryC/getallbookdetails").field("barcode"));
        // Returning before any book is ticked must stop at an alert rather than calling the
        // server.
        library.findViewById(R.id.btn_return).performClick();
        assertEquals("Please Select Book", alert());

        library.findViewById(R.id.cb_select_all).performClick();
        // The first fine entry of the second book (Malgudi Days) is found through that book row's
        // nested list.
        Spinner status = row((RecyclerView) row(books, 1).findViewById(R.id.rv_fine_status), 0).findViewById(R.id.spinnerStatus);
        choose(status, "Damaged");
        View totals = library.findViewById(R.id.tlTotalFineView);
        // The total is polled across frames because it is recomputed after the spinner's selection
        // is handled.
        assertTrue(frames(() -> "50.0".equals(text(totals, R.id.et_fine))));
        library.findViewById(R.id.btn_return).performClick();
        assertTrue(await(() -> ShadowToast.showedToast("Book Return Successfully.")));
        // Each selected book is sent as its code, three separators, its price, the student's id
        // and a separator, followed by a comma. Here that gives B1002 at 120 and B1003 at 180,
        // both for S31.
        assertEquals("B1002|||120|S31|,B1003|||180|S31|,", server.last(RETURN).field("barcode"));
        String fines = server.last(RETURN).field("statusdata");
        // The fines go as JSON in "statusdata". The message includes the whole value, so a failure
        // shows what was sent.
        assertTrue(fines, fines.contains("\"addstatus\":\"Damaged\"") && fines.contains("\"totalamt\":\"50.0\""));
    }

    /** A fine chosen before all books are ticked counts once they are. */
    @Test
    public void selectAllCountsAFineChosenBefore() {
        Activity library = library("Return");
        ((SearchView) shown(library, R.id.searchView)).setQuery("Ravi", true);
        pick(0).performClick();
        RecyclerView books = library.findViewById(R.id.rv_return);
        View fine = row((RecyclerView) row(books, 1).findViewById(R.id.rv_fine_status), 0);
        choose(fine.findViewById(R.id.spinnerStatus), "Damaged");
        // The fine entry's own total updates even while no book is selected.
        assertTrue(frames(() -> "50.0".equals(text(fine, R.id.et_total_fine))));
        library.findViewById(R.id.cb_select_all).performClick();
        // Ticking all books afterwards must pull the fine already chosen into the overall total.
        assertTrue(frames(() -> "50.0".equals(text(library.findViewById(R.id.tlTotalFineView), R.id.et_fine))));
    }

    /** Fast return: emptying the book search takes the loaded overdue book and its return button away. */
    @Test
    public void clearingTheFastSearchHidesTheReturn() {
        // Stubs the fast search's suggestion list with one book.
        server.answer("Common/getreturnbooklist1", "{\"searchdata\":[{\"uname1\":\"Malgudi Days\",\"ubarcode1\":\"B1003\"}]}");
        // The return-date reply carries an ideal return date well in the past, so the loaded book
        // is overdue, plus a default status of Returned.
        server.answer("LibraryC/fetchreturndateV2", "{\"type\":\"0\",\"bookresult\":{\"id\":\"22\",\"bookcode\":\"B1003\","
                + "\"bookname\":\"Malgudi Days\",\"idealreturndate\":\"2020-01-04\",\"price\":\"180\"},\"user\":{\"barcode\":\"S31\"},"
                + "\"defaultlibrarystatus\":{\"status\":\"Returned\",\"default\":\"yes\"}}");
        Activity library = library("Return");
        // Ticking the fast-return box switches the screen to the fast search view.
        shown(library, R.id.cbFasterReturn).performClick();
        SearchView search = library.findViewById(R.id.searchViewFasterReturn);
        search.setQuery("Malgudi", true);
        pick(0).performClick();
        View button = library.findViewById(R.id.fastReturnBook);
        // The return button appears only after the picked book's details are loaded, so the check
        // polls for it to be both visible and enabled.
        assertTrue(frames(() -> button.getVisibility() == View.VISIBLE && button.isEnabled()));
        // Clearing the text without submitting must be enough to hide the button. The next check
        // reads the visibility at once, without waiting.
        search.setQuery("", false);
        assertEquals(View.GONE, button.getVisibility());
    }

    /** A second fine put on a book and taken off again no longer counts in the total. */
    @Test
    public void aRemovedFineNoLongerCounts() {
        Activity library = library("Return");
        ((SearchView) shown(library, R.id.searchView)).setQuery("Ravi", true);
        pick(0).performClick();
        RecyclerView books = library.findViewById(R.id.rv_return);
        row(books, 1);
        library.findViewById(R.id.cb_select_all).performClick();
        choose(row((RecyclerView) row(books, 1).findViewById(R.id.rv_fine_status), 0).findViewById(R.id.spinnerStatus), "Damaged");
        View totals = library.findViewById(R.id.tlTotalFineView);
        assertTrue(frames(() -> "50.0".equals(text(totals, R.id.et_fine))));
        // The add button on the first fine entry inserts a second entry below it in the same
        // book's list.
        row((RecyclerView) row(books, 1).findViewById(R.id.rv_fine_status), 0).findViewById(R.id.img_add_button).performClick();
        choose(row((RecyclerView) row(books, 1).findViewById(R.id.rv_fine_status), 1).findViewById(R.id.spinnerStatus), "Damaged");
        // Two Damaged entries on one book add up, giving 100.0.
        assertTrue(frames(() -> "100.0".equals(text(totals, R.id.et_fine))));
        row((RecyclerView) row(books, 1).findViewById(R.id.rv_fine_status), 1).findViewById(R.id.img_remove_button).performClick();
        // Removing the second entry must take its 50.0 back out of the overall total.
        assertTrue(frames(() -> "50.0".equals(text(totals, R.id.et_fine))));
    }
}
