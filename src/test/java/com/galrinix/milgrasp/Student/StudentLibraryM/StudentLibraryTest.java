/*
 * Checks the library screen's own-books tab. With only that feature granted, the list shows the
 * student's issued and requested books along with the summary counts. A failed request hides the
 * list instead. Unlike the book-list tests, the activity is built directly with Robolectric rather
 * than opened through the drawer link.
 */
package com.galrinix.milgrasp.Student.StudentLibraryM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;
import org.robolectric.Robolectric;

/** Ravi's library (sidebar androidlink Student.StudentLibraryM.StudentLibraryActivity), his My Book tab. */
@Config(qualifiers = "w360dp-h1800dp")
public class StudentLibraryTest extends StudentTestBase {

    /**
     * Own-books endpoint, stubbed and inspected by both tests; unlike the book-list constant it is
     * package-visible.
     */
    static final String MY_BOOKS = "LibraryC/getmybookstbledata";

    /**
     * Grants only the own-books feature, builds the activity and waits until the tabs, which
     * arrive with the permissions reply, include the own-books list.
     */
    Activity library() {
        server.answer("MobileCommon/checkFeaturebyUsertype", "{\"error\":false,\"json_data\":[{\"feature\":\"Library Mang|~|My Books\"}]}");
        // setup drives the activity through its lifecycle from create to resume and makes it
        // visible.
        Activity library = Robolectric.buildActivity(StudentLibraryActivity.class).setup().get();
        assertTrue(await(() -> library.findViewById(R.id.rv_my_book) != null)); // the tabs come with the permissions' reply
        return library;
    }

    /** His books with their states and his counts; only his own barcode is asked for. */
    @Test
    public void listsTheStudentsOwnBooks() {
        Activity library = library();
        RecyclerView books = library.findViewById(R.id.rv_my_book);
        // Two books and a pending fine of 5 are awaited together, both drawn from the own-books
        // reply in place, since this test sets none.
        assertTrue(await(() -> books.getAdapter().getItemCount() == 2 && "5".contentEquals(
                ((TextView) library.findViewById(R.id.tvFinePending)).getText())));
        // Each poll advances the main looper's clock by 17 ms, so pending layout passes run until
        // row 1 has a view holder.
        assertTrue(await(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(17));
            return books.findViewHolderForAdapterPosition(1) != null;
        }));
        View requested = books.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("The Jungle Book", ((TextView) requested.findViewById(R.id.tv_book_name)).getText().toString());
        assertEquals("Requested", ((TextView) requested.findViewById(R.id.tv_book_status)).getText().toString());
        // Row 0 is the issued book, and row 1 is the requested one checked above.
        assertEquals("Issued", ((TextView) books.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_book_status)).getText().toString());
        assertEquals("3", ((TextView) library.findViewById(R.id.tvTotalReturned)).getText().toString());
        // The request names the signed-in student's barcode, S31, and sends allmybooks as the
        // value of the allmybooks field.
        assertEquals("S31", server.last(MY_BOOKS).field("barcode"));
        assertEquals("allmybooks", server.last(MY_BOOKS).field("allmybooks"));
    }

    @Test
    public void aFailedListShowsNoBooks() {
        // The failure is set before opening, so the very first own-books request gets a 500.
        server.fail(MY_BOOKS, 500);
        Activity library = library();
        // Waiting for the request and then settling lets the failure be handled before the
        // visibility check.
        assertTrue(await(() -> !server.requests(MY_BOOKS).isEmpty()));
        settle();
        assertEquals(View.GONE, library.findViewById(R.id.rv_my_book).getVisibility());
    }
}
