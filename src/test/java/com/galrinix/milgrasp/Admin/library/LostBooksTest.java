package com.galrinix.milgrasp.Admin.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import org.junit.Test;

/** The first library version's dashboard (sidebar androidlink Admin.AdminLibrary.AdminLibraryDashboard) and its lost books. */
public class LostBooksTest extends LibraryTestBase {

    static final String LOST = "MobileCommon/GetLibraryLostBook";

    /** The dashboard's card of lost books opens the whole list: who lost which book, at what price. */
    @Test
    public void listsTheLostBooks() {
        Activity dashboard = open("Admin.AdminLibrary.AdminLibraryDashboard", null);
        assertTrue(await(() -> !server.requests(LOST).isEmpty()));
        dashboard.findViewById(R.id.tv_more_lost).performClick();
        Activity lost = next(dashboard);
        RecyclerView books = lost.findViewById(R.id.my_recycler_view);
        View second = row(books, 1);
        assertEquals("Asha Rao", text(second, R.id.tv_username));
        assertEquals("Discovery of India", text(second, R.id.tv_bookname));
        assertEquals("\u20b9 400", text(second, R.id.tv_price));
        assertEquals("Swami and Friends", text(row(books, 0), R.id.tv_bookname));
        assertEquals("0", server.last(LOST).field("offset"));
    }

    /** The dashboard's fines "view all" lists each fine with its book's code. */
    @Test
    public void listsTheFinesInFull() {
        server.answer("MobileCommon/finetable", "{\"error\":false,\"result\":[{\"id\":\"5\",\"name\":\"Asha Rao\",\"bookname\":\"Godan\","
                + "\"bookcode\":\"BK-77\",\"totalfineamt\":\"30\",\"overduetype\":\"Late\",\"returndate\":\"12/12/2026\"}]}");
        Activity dashboard = open("Admin.AdminLibrary.AdminLibraryDashboard", null);
        dashboard.findViewById(R.id.tv_more_classtt).performClick();
        View fine = row(next(dashboard).findViewById(R.id.my_recycler_view), 0);
        assertEquals("BK-77", text(fine, R.id.tv_bookcode));
        assertEquals("12/12/2026", text(fine, R.id.tv_issue_date));
    }

    @Test
    public void noLostBooksShowTheEmptyView() {
        server.answer(LOST, "{\"error\":true}");
        Activity lost = open("Admin.AdminLibrary.AdminLostBook.AdminLibraryBookLostVerticalActivity", null);
        assertTrue(await(() -> !server.requests(LOST).isEmpty()));
        assertTrue(frames(() -> lost.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE // once the reply is read
                && lost.findViewById(R.id.my_recycler_view).getVisibility() == View.GONE));
    }
}
