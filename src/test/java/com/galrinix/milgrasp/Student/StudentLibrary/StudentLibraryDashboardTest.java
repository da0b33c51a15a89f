/*
 * Covers the library dashboard, built directly or opened through its sidebar link. It checks the
 * lost books card, which is filled from the server's reply for the lost-book path. It also checks
 * the most issued books card, where each row shows its book count, which the tests expect to
 * follow the number of comma-separated statuses reading Available. The reply for that card also
 * carries the issued, overdue and total counts shown on the dashboard, and a refused reply must
 * show the card's empty view and hide its progress bar.
 */
package com.galrinix.milgrasp.Student.StudentLibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Ravi's library dashboard (sidebar androidlink Student.StudentLibrary.StudentLibraryDashboard): the lost books' card, the most issued books with the counts. */
public class StudentLibraryDashboardTest extends StudentTestBase {

    @Test
    public void showsTheLostBooks() {
        // No reply is set here, so the two lost books come from the server's default reply for
        // that path.
        Activity dashboard = Robolectric.buildActivity(StudentLibraryDashboard.class).setup().get();
        RecyclerView lost = dashboard.findViewById(R.id.recycler_view_lost);
        assertTrue(await(() -> lost.getAdapter() != null && lost.getAdapter().getItemCount() == 2));
        assertEquals(View.GONE, dashboard.findViewById(R.id.nodatafoundview_lost).getVisibility());
        // The lost-book request sends the academic year.
        assertEquals("2026-27", server.last("MobileCommon/GetLibraryLostBook").field("academicyear"));
    }

    /**
     * The path contains the literal segment null, followed by a page size of 10 at offset 0.
     */
    private static final String POPULAR = "Library/getmostissuedbooks/null/10/0";

    private static String book(String id, String name, String codes, String states) {
        // The codes and states are comma-separated lists kept in step, one status for each copy's
        // code.
        return "{\"id\":\"" + id + "\",\"bookname\":\"" + name + "\",\"bookcode\":\"" + codes + "\",\"status\":\"" + states
                + "\",\"issuedto\":\"\",\"edition\":\"2\",\"noofpages\":\"0\",\"image\":\"\"}";
    }

    @Test
    public void showsTheMostIssuedBooksAndTheCounts() {
        server.answer(POPULAR, "{\"error\":false,\"countissue\":\"12\",\"countoverdue\":\"3\",\"countlost\":\"1\",\"counttotalbook\":\"240\","
                + "\"result\":[" + book("1", "Wings of Fire", "B1001, B1003", "Available, Issued") + ","
                + book("2", "Panchatantra Tales", "B1002", "Issued") + "]}");
        Activity dashboard = openFeature("Student.StudentLibrary.StudentLibraryDashboard");
        RecyclerView popular = dashboard.findViewById(R.id.recycler_view_popular);
        assertEquals("Panchatantra Tales", text(row(popular, 1), R.id.title));
        // The first book's states "Available, Issued" give one available copy, and the second
        // book's "Issued" gives 0.
        assertEquals("1", text(row(popular, 0), R.id.tv_book_count_avl));
        assertEquals("0", text(row(popular, 1), R.id.tv_book_count_avl));
        // The counts are found under the content view, since they belong to the dashboard and not
        // to any row.
        assertEquals("12", text(dashboard.findViewById(android.R.id.content), R.id.count_issue));
        assertEquals("3", text(dashboard.findViewById(android.R.id.content), R.id.tv_count_overdue));
        assertEquals("240", text(dashboard.findViewById(android.R.id.content), R.id.total_book_master));
    }

    @Test
    public void aRefusedMostIssuedReplyShowsItsEmptyView() {
        server.answer(POPULAR, "{\"error\":true}");
        Activity dashboard = openFeature("Student.StudentLibrary.StudentLibraryDashboard");
        // The empty view showing and the list hiding are awaited together, because both change
        // when the refused reply is handled.
        assertTrue(await(() -> dashboard.findViewById(R.id.nodatafoundview_popular).getVisibility() == View.VISIBLE
                && dashboard.findViewById(R.id.recycler_view_popular).getVisibility() == View.GONE));
        // The progress bar is hidden even though no rows came back.
        assertEquals(View.GONE, dashboard.findViewById(R.id.progressBar_popular).getVisibility());
    }
}
