/*
 * Tests the Library Books tab, opened through LibraryTestBase's library helper, by reading the
 * rows of rv_book_list and the requests recorded for BOOKS. One test checks a row's name, status
 * and request button. Another checks the availability and search text the tab sends. A third
 * checks the empty view shown after a failed load.
 */
package com.galrinix.milgrasp.Admin.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import org.junit.Test;

/** The Library Book tab: the library's books, by availability and search. */
public class LibraryBooksTest extends LibraryTestBase {

    /**
     * Books-list endpoint, used both to stub its reply and to read back what the tab asked for.
     */
    static final String BOOKS = "LibraryC/getlibrarybookstbledata";

    /** The available books are listed first; a search asks for the books matching its text. */
    @Test
    public void browsesAndSearchesTheBooks() {
        Activity library = library("Library Books");
        assertTrue(frames(() -> library.findViewById(R.id.rv_book_list) != null)); // the tabs come with the permissions' reply
        RecyclerView books = library.findViewById(R.id.rv_book_list);
        View first = row(books, 0);
        assertEquals("Wings of Fire", text(first, R.id.tv_book_name));
        assertEquals("Available", text(first, R.id.tv_book_status));
        assertEquals("Unavailable", text(row(books, 1), R.id.tv_book_status));
        // The first load asks for available books, which is why the available ones come first.
        assertEquals("Available", server.last(BOOKS).field("availablelibrarybooks"));

        ((SearchView) library.findViewById(R.id.searchViewBookSearch)).setQuery("Kalam", true);
        // The search request leaves after the query is submitted, so the test waits for it to be
        // recorded.
        assertTrue(await(() -> "Kalam".equals(server.last(BOOKS).field("searchval"))));
    }

    @Test
    public void aFailedListShowsTheEmptyView() {
        // The failure is set before the tab opens, so the very first load fails.
        server.fail(BOOKS, 500);
        Activity library = library("Library Books");
        assertTrue(frames(() -> shown(library, R.id.nodatafoundview).getVisibility() == View.VISIBLE
                && library.findViewById(R.id.rv_book_list).getVisibility() == View.GONE));
    }

    /** A lost book is not offered for request, even while its copy still counts as available. */
    @Test
    public void aLostBookShowsUnavailable() {
        // The reply is registered before the tab opens, so it is the one the first load gets:
        // islost is "1" while available is still "1".
        server.answer(BOOKS, "{\"result\":[{\"bookname\":\"Godan\",\"bookcode\":\"B1009\",\"islost\":\"1\",\"available\":\"1\"}]}");
        View godan = row(shown(library("Library Books"), R.id.rv_book_list), 0);
        assertEquals("Unavailable", text(godan, R.id.tv_book_status));
        assertEquals(View.GONE, godan.findViewById(R.id.btnRequest).getVisibility());
    }
}
