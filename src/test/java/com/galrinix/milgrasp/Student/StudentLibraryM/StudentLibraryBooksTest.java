/*
 * Drives the library screen's book-list tab against stubbed replies and checks what the list, its
 * status texts and its empty view show, and which form fields each book-list request carries.
 * Every test first grants only the book-list feature and waits for the list view to exist. It then
 * changes the availability filter, the search query or the scan result. It waits until the last
 * book-list request carries the new value before checking the screen. The next reply is always set
 * before the action that sends its request.
 */
package com.galrinix.milgrasp.Student.StudentLibraryM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Ravi's library, its Library Books tab (feature "Library Mang|~|Library Books"): the school's books by availability and search. */
@Config(qualifiers = "w360dp-h1800dp")
public class StudentLibraryBooksTest extends StudentTestBase {

    /**
     * Path of every book-list request; the tests both stub it and read back the form fields of its
     * last request.
     */
    private static final String BOOKS = "LibraryC/getlibrarybookstbledata";

    /**
     * Opens the library screen with only the book-list feature granted and returns it once the
     * book list view is attached.
     */
    private Activity library() {
        server.answer("MobileCommon/checkFeaturebyUsertype", "{\"error\":false,\"json_data\":[{\"feature\":\"Library Mang|~|Library Books\"}]}");
        Activity library = openFeature("Student.StudentLibraryM.StudentLibraryActivity");
        assertTrue(await(() -> library.findViewById(R.id.rv_book_list) != null)); // the tabs come with the permissions' reply
        return library;
    }

    @Test
    public void allBooksAreListedThenOnlyTheAvailableOnes() {
        Activity library = library();
        RecyclerView books = library.findViewById(R.id.rv_book_list);
        // This test sets no book-list reply before opening, so these first two rows, one Available
        // and one Unavailable, come from the reply already in place when the screen opens.
        assertEquals("Wings of Fire", text(row(books, 0), R.id.tv_book_name));
        assertEquals("Available", text(row(books, 0), R.id.tv_book_status));
        assertEquals("Unavailable", text(row(books, 1), R.id.tv_book_status));
        // The opening request asks for every book, sending All in the alllibrarybooks field.
        assertEquals("All", server.last(BOOKS).field("alllibrarybooks"));

        // A one-book reply is set before the radio click, so the filtered request gets back only
        // the one available book.
        server.answer(BOOKS, "{\"result\":[{\"bookname\":\"Wings of Fire\",\"bookcode\":\"B1001\",\"authors\":\"A. P. J. Abdul Kalam\","
                + "\"islost\":\"0\",\"available\":\"1\",\"bookcategoary\":\"Biography\",\"filepath\":\"\",\"url_link\":\"\"}]}");
        library.findViewById(R.id.rbAvailable).performClick();
        // Both conditions are awaited together: the request carrying Available in
        // availablelibrarybooks, and the list shrinking to that single book.
        assertTrue(await(() -> "Available".equals(server.last(BOOKS).field("availablelibrarybooks"))
                && books.getAdapter().getItemCount() == 1));
        // Picking Available also turns alllibrarybooks from All to no, so the request does not ask
        // for both filters at once.
        assertEquals("no", server.last(BOOKS).field("alllibrarybooks"));
    }

    @Test
    public void aSearchWithNoMatchShowsTheEmptyView() {
        Activity library = library();
        RecyclerView books = library.findViewById(R.id.rv_book_list);
        // Waiting for the second row makes sure the first list is drawn before the search replaces
        // it.
        row(books, 1);
        // An empty result array is the reply to a search that matches nothing.
        server.answer(BOOKS, "{\"result\":[]}");
        ((SearchView) library.findViewById(R.id.searchViewBookSearch)).setQuery("Gulliver", true);
        // Submitting the query sends it as searchval, and the list view itself is then hidden.
        assertTrue(await(() -> "Gulliver".equals(server.last(BOOKS).field("searchval")) && books.getVisibility() == View.GONE));
        assertEquals(0, books.getAdapter().getItemCount());
        // The first child of the list's container is the empty view, which becomes visible.
        assertEquals(View.VISIBLE, ((ViewGroup) library.findViewById(R.id.rvLinearLayout)).getChildAt(0).getVisibility());
    }

    /** A search answered without a result list leaves none of the earlier books on screen. */
    @Test
    public void aSearchAnsweredWithoutAListLeavesNoEarlierBooks() {
        Activity library = library();
        RecyclerView books = library.findViewById(R.id.rv_book_list);
        row(books, 1);
        // An error reply has no result array at all, unlike the empty one in the no-match test.
        server.answer(BOOKS, "{\"error\":true}");
        ((SearchView) library.findViewById(R.id.searchViewBookSearch)).setQuery("Gulliver", true);
        // Only the request is awaited here; settle then lets the reply be handled before the list
        // is checked.
        assertTrue(await(() -> "Gulliver".equals(server.last(BOOKS).field("searchval"))));
        settle();
        // No child views remain, so the two earlier rows were cleared rather than kept.
        assertEquals(0, books.getChildCount());
    }

    /** The scanner's code of a book is searched for as if typed. */
    @Test
    public void aScannedBookCodeIsSearchedFor() {
        Activity library = library();
        // The list must be drawn before the barcode icon is used.
        row(library.findViewById(R.id.rv_book_list), 1);
        // The barcode icon starts the scanner screen instead of sending a search.
        library.findViewById(R.id.ic_book_barcode).performClick();
        android.content.Intent scan = org.robolectric.Shadows.shadowOf(library).getNextStartedActivity();
        // Only the class's simple name is compared; the regular expression strips everything up to
        // the last dot.
        assertEquals("LoginSignupBarcode", scan.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // The scan comes back as an OK result carrying the code in the barcoderesult extra.
        org.robolectric.Shadows.shadowOf(library).receiveResult(scan, Activity.RESULT_OK, new android.content.Intent().putExtra("barcoderesult", "B1002"));
        // The scanned code goes out as searchval, just like a typed query.
        assertTrue(await(() -> "B1002".equals(server.last(BOOKS).field("searchval"))));
    }
}
