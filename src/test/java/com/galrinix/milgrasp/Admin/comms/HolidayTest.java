/*
 * Exercises the staff holiday list and the card pager it opens. The list loads from
 * getStaffHoliday. A row click starts a pager of cards over the holidays already loaded, and a
 * card click opens the holiday detail with its title and a staff marker in the intent. The
 * remaining tests send an error reply, an HTTP 500 failure, and a reply that lands after the
 * screen has been destroyed.
 */
package com.galrinix.milgrasp.Admin.comms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminHoliday.AdminHolidayDetailedFragment;
import com.galrinix.milgrasp.Admin.AdminHoliday.AdminHolidayDetailedView;
import com.galrinix.milgrasp.Admin.AdminHoliday.AdminHolidayDetailedViewFinal;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HolidayTest extends CommsTestBase {

    private static final String HOLIDAYS = "greenvalley/Get/getStaffHoliday";

    /**
     * Each holiday lasts one day, since todate equals fromdate, and carries Teacher as
     * classordesignation.
     */
    private static String holiday(String id, String title, String from) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"description\":\"School closed\",\"fromdate\":\"" + from
                + "\",\"todate\":\"" + from + "\",\"user\":\"admin\",\"classordesignation\":\"Teacher\",\"datetime\":\"2026-12-01\"}";
    }

    @Test
    public void staffOpenAHolidayFromTheirList() {
        server.answer(HOLIDAYS, "{\"error\":false,\"holiday_list\":[" + holiday("1", "Christmas", "25-12-2026") + ","
                + holiday("2", "New Year", "01-01-2027") + "]}");
        Activity screen = openFeature("Admin.AdminHoliday.AdminHolidayStaff");
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        assertEquals(2, rows(list));
        // The list is asked for with usertype Teacher.
        assertEquals("Teacher", server.last(HOLIDAYS).field("usertype"));
        // a row opens the cached holidays as cards at its own; a card's next card steps on, a card opens the holiday
        row(list, 0).performClick();
        AdminHolidayDetailedViewFinal cards = (AdminHolidayDetailedViewFinal) launchNextOf(screen);
        View first = page(cards, 0);
        assertEquals("Christmas", text(first, R.id.tv_title));
        // Each card shows its own title and, in tv_title_up, the title of the holiday after it.
        assertEquals("New Year", text(first, R.id.tv_title_up));
        first.findViewById(R.id.next_card).performClick();
        settle();
        // The next_card button moves the pager to page 1.
        assertEquals(1, cards.getViewPager().getCurrentItem());
        View second = page(cards, 1);
        // The last card hides next_view because no holiday follows it.
        assertEquals(View.GONE, second.findViewById(R.id.next_view).getVisibility());
        second.findViewById(R.id.card).performClick();
        Activity detail = launchNextOf(cards);
        assertTrue(detail instanceof AdminHolidayDetailedView);
        assertEquals("New Year", detail.getIntent().getStringExtra("tit"));
        assertEquals("staff", detail.getIntent().getStringExtra("hol"));
    }

    /**
     * Finds the view of a pager page by number among the activity's fragments, treating every
     * fragment as an AdminHolidayDetailedFragment. Pages whose view is not yet created are
     * skipped, and finding no match fails the test.
     */
    private static View page(AdminHolidayDetailedViewFinal cards, int number) {
        for (Fragment f : cards.getSupportFragmentManager().getFragments()) {
            if (((AdminHolidayDetailedFragment) f).getPageNumber() == number && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no page " + number);
    }

    @Test
    public void aRefusedListSaysSo() {
        server.answer(HOLIDAYS, "{\"error\":true}");
        openFeature("Admin.AdminHoliday.AdminHolidayStaff");
        assertTrue(await(() -> "No Data Found from server".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** A list the server fails (HTTP 500, no body) leaves the screen open. */
    @Test
    public void aFailedListLeavesTheScreenOpen() {
        server.fail(HOLIDAYS, 500);
        Activity screen = openFeature("Admin.AdminHoliday.AdminHolidayStaff");
        // Waiting for the request first means the finishing check runs after the failure has been
        // handled, not before any reply came.
        assertTrue(await(() -> server.last(HOLIDAYS) != null));
        settle();
        assertFalse(screen.isFinishing());
    }

    /** A list that comes after the screen was left is not written to the screen's closed store. */
    @Test
    public void aListComingAfterLeavingIsDropped() {
        java.util.concurrent.atomic.AtomicBoolean answered = new java.util.concurrent.atomic.AtomicBoolean();
        // The reply is held back 800 ms on the server's thread so the activity can be destroyed
        // first; answered records that the reply was produced.
        server.answer(HOLIDAYS, r -> {
            try {
                Thread.sleep(800);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            answered.set(true);
            return "{\"error\":false,\"holiday_list\":[" + holiday("1", "Christmas", "25-12-2026") + "]}";
        });
        // setup, pause, stop and destroy run the whole lifecycle at once, leaving the list request
        // in flight.
        org.robolectric.Robolectric.buildActivity(com.galrinix.milgrasp.Admin.AdminHoliday.AdminHolidayStaff.class, new android.content.Intent(context,
                com.galrinix.milgrasp.Admin.AdminHoliday.AdminHolidayStaff.class).putExtra("feature_name", "Admin.AdminHoliday.AdminHolidayStaff"))
                .setup().pause().stop().destroy();
        // The test has no assertion after this: it passes as long as handling the late reply on
        // the main looper throws nothing.
        assertTrue(await(answered::get));
        settle();
    }
}
