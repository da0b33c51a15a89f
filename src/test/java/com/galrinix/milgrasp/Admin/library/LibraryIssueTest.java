/*
 * Tests the library Issue tab. It finds a user by name with pick choosing search results, adds
 * books and issues them. It also checks the fine totals on the return screen and that the
 * collect-fine tick is cleared with the form. Assertions read both the screen's views and the
 * fields of requests recorded by the stub server for LibraryC/newbookinsert and
 * LibraryC/getstudstafdata.
 */
package com.galrinix.milgrasp.Admin.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SearchView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The Issue tab: books issued to a student found by name, within his limit. */
public class LibraryIssueTest extends LibraryTestBase {

    @Test
    public void issuesTwoBooksToAStudent() {
        server.ok("LibraryC/newbookinsert");
        Activity library = library("Issue");
        shown(library, R.id.btnIssueBook).performClick();
        // Issuing with no user chosen is refused with this alert, before any request.
        assertEquals("Please select User", alert());

        ((SearchView) library.findViewById(R.id.searchView)).setQuery("Ravi", true);
        // The "Ravi" search also lists Asha Rao, second; the first hit, Ravi Kumar, is the one
        // chosen.
        assertEquals("Asha Rao", text(pick(1), R.id.tv_user_name));
        pick(0).performClick();
        assertTrue(frames(() -> library.findViewById(R.id.cvUserInfo).getVisibility() == View.VISIBLE));
        assertEquals("Ravi Kumar", text(library.findViewById(R.id.cvUserInfo), R.id.tv_student_name));
        // Choosing the user fetches his record by sending his barcode S31 as
        // issuebookforstaffstud.
        assertEquals("S31", server.last("LibraryC/getstudstafdata").field("issuebookforstaffstud"));

        ((SearchView) library.findViewById(R.id.searchBook)).setQuery("Malgudi", true);
        pick(0).performClick();
        pick(1).performClick();
        // After the two picks, the issue card's total reads "3".
        assertEquals("3", text(library.findViewById(R.id.cvIssueDetails), R.id.tvTotalIssueBook));
        library.findViewById(R.id.btnIssueBook).performClick();
        assertTrue(await(() -> "Book Issue Successfully.".equals(ShadowToast.getTextOfLatestToast())));
        String sent = server.last("LibraryC/newbookinsert").field("newbookdata");
        // Both picked books travel inside the single newbookdata JSON field, so the test matches
        // their codes as substrings.
        assertTrue(sent, sent.contains("\"bookcode\":\"B1001\"") && sent.contains("\"bookcode\":\"B1003\""));
        assertEquals("S31", server.last("LibraryC/newbookinsert").field("barcode"));
    }

    /** The return screen the user card opens: ticking all books counts the fine chosen before. */
    @Test
    public void selectAllOnTheReturnScreenCountsTheFine() {
        Activity library = library("Issue");
        ((SearchView) shown(library, R.id.searchView)).setQuery("Ravi", true);
        pick(0).performClick();
        assertTrue(frames(() -> library.findViewById(R.id.cvUserInfo).getVisibility() == View.VISIBLE));
        library.findViewById(R.id.viewReturnBook).performClick();
        Activity returns = next(library);
        RecyclerView books = returns.findViewById(R.id.rv_issue_return);
        // Each return row holds its own fine list; the Damaged status in the second row's first
        // fine gives 50.0.
        View fine = row((RecyclerView) row(books, 1).findViewById(R.id.rv_fine_status), 0);
        choose((Spinner) fine.findViewById(R.id.spinnerStatus), "Damaged");
        assertTrue(frames(() -> "50.0".equals(text(fine, R.id.et_total_fine))));
        // Select all ticks every book, and the screen total copies the 50.0 chosen before.
        returns.findViewById(R.id.cb_select_all).performClick();
        assertEquals("50.0", text(returns.getWindow().getDecorView(), R.id.et_fine));
    }

    /** The pending fine ticked for one student is not collected from the next, who owes none. */
    @Test
    public void theFineTickGoesWithTheClearedForm() {
        server.ok("LibraryC/newbookinsert");
        Activity library = library("Issue");
        ((SearchView) shown(library, R.id.searchView)).setQuery("Ravi", true);
        pick(0).performClick();
        // The checkbox is enabled only once the user card is shown with a fine to collect, so the
        // test waits for both before ticking it.
        CheckBox collect = library.findViewById(R.id.cbCollectFineNow);
        assertTrue(frames(() -> library.findViewById(R.id.cvUserInfo).getVisibility() == View.VISIBLE && collect.isEnabled()));
        collect.performClick();
        library.findViewById(R.id.btnClear).performClick();
        // Registered after the clear so the second lookup gets a user with finepay 0, for whom
        // collection is disabled.
        server.answer("LibraryC/getstudstafdata", "{\"result\":{\"no\":\"0\"},\"result1\":{\"firstname\":\"Ravi\",\"barcode\":\"S31\"},"
                + "\"result3\":{\"issuelimitbook\":\"3\",\"issuelimitdays\":\"14\"},\"finepay\":[{\"fine\":\"0\"}]}");
        ((SearchView) library.findViewById(R.id.searchView)).setQuery("Ravi", true);
        pick(0).performClick();
        assertTrue(frames(() -> !collect.isEnabled()));
        ((SearchView) library.findViewById(R.id.searchBook)).setQuery("Malgudi", true);
        pick(0).performClick();
        library.findViewById(R.id.btnIssueBook).performClick();
        assertTrue(await(() -> !server.requests("LibraryC/newbookinsert").isEmpty()));
        // "no" shows the tick made for the first student did not survive the clear into this
        // issue.
        assertEquals("no", server.last("LibraryC/newbookinsert").field("finecollectnow"));
    }
}
