/*
 * Tests that the Library Dashboard's book card opens the catalogue screen, which lists each title
 * with its copy counts. It also checks that a search there sends its text as searchkey to
 * LibraryC/getallbooks.
 */
package com.galrinix.milgrasp.Admin.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import org.junit.Test;

/** The Dashboard tab's book card opens the catalogue: each title with its copies on the shelf and in all. */
public class LibraryCatalogueTest extends LibraryTestBase {

    @Test
    public void opensTheCatalogueFromTheDashboard() {
        Activity library = library("Dashboard");
        assertTrue(frames(() -> library.findViewById(R.id.cardViewSearchLayout) != null));
        library.findViewById(R.id.cardViewSearchLayout).performClick();
        Activity catalogue = next(library);
        RecyclerView books = catalogue.findViewById(R.id.rv_book_list);
        // The second row is Malgudi Days; "0/2" reads as none on the shelf out of two copies in
        // all.
        View malgudi = row(books, 1);
        assertEquals("Malgudi Days", text(malgudi, R.id.title));
        assertEquals("0/2", text(malgudi, R.id.tv_book_count));
        ((SearchView) catalogue.findViewById(R.id.searchViewBookSearch)).setQuery("Narayan", true);
        // The catalogue's search is the androidx SearchView, and the request goes out
        // asynchronously, so the test waits for it.
        assertTrue(await(() -> "Narayan".equals(server.last("LibraryC/getallbooks").field("searchkey"))));
    }
}
