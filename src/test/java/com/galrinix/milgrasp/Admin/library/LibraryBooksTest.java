package com.galrinix.milgrasp.Admin.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.admissions.AdmissionsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;

/** The staff library (sidebar androidlink Admin.AdminLibraryM.LibraryActivity), its Library Book tab. */
public class LibraryBooksTest extends AdmissionsTestBase {

    static final String BOOKS = "LibraryC/getlibrarybookstbledata";

    /** Opens the library with the tabs of these permission keys. */
    Activity library(String... tabs) {
        StringBuilder features = new StringBuilder();
        for (String tab : tabs) features.append(features.length() == 0 ? "" : ",").append("{\"feature\":\"Library Mang|~|").append(tab).append("\"}");
        server.answer("MobileCommon/checkFeaturebyUsertype", "{\"error\":false,\"json_data\":[" + features + "]}");
        return open("Admin.AdminLibraryM.LibraryActivity", null);
    }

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
        assertEquals("Available", server.last(BOOKS).field("availablelibrarybooks"));

        ((SearchView) library.findViewById(R.id.searchViewBookSearch)).setQuery("Kalam", true);
        assertTrue(await(() -> "Kalam".equals(server.last(BOOKS).field("searchval"))));
    }

    @Test
    public void aFailedListShowsTheEmptyView() {
        server.fail(BOOKS, 500);
        Activity library = library("Library Books");
        assertTrue(frames(() -> library.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, library.findViewById(R.id.rv_book_list).getVisibility());
    }
}
