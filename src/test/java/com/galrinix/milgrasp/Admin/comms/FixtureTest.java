/*
 * Checks the annual fixture screen, which lists the fixtures returned by viewAnnualFixtures and
 * groups them under month headers. The tests cover the rows and the user field sent, a refresh
 * that brings a new fixture, a month boundary, and an error reply.
 */
package com.galrinix.milgrasp.Admin.comms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminAnnualFixture.AdminAnnualFixtureActivity;
import com.galrinix.milgrasp.R;

import org.junit.Test;

public class FixtureTest extends CommsTestBase {

    private static final String FIXTURES = "greenvalley/MobileCommon/viewAnnualFixtures";

    /**
     * Builds one fixture whose todate equals its fromdate, so every fixture lasts a single day.
     */
    private static String fixture(String title, String from, String month) {
        return "{\"title\":\"" + title + "\",\"description\":\"<p>All classes</p>\",\"fromdate\":\"" + from + "\",\"todate\":\"" + from
                + "\",\"month\":\"" + month + "\"}";
    }

    @Test
    public void staffSeeTheYearsFixturesByMonth() {
        server.answer(FIXTURES, "{\"error\":false,\"result\":[" + fixture("Sports Day", "2026-12-20", "December") + ","
                + fixture("Annual Day", "2027-01-15", "January") + "]}");
        Activity screen = openFeature("Admin.AdminAnnualFixture.AdminAnnualFixtureActivity");
        RecyclerView list = screen.findViewById(R.id.recycler_view_annual_fixture);
        assertEquals(2, rows(list));
        assertEquals("Annual Day", text(row(list, 1), R.id.textView_annual_fixture_title));
        // The list request must name the signed-in user in its user field.
        assertEquals("asha.rao", server.last(FIXTURES).field("user"));
    }

    @Test
    public void aRefreshBringingAnotherFixtureShowsIt() {
        server.answer(FIXTURES, "{\"error\":false,\"result\":[" + fixture("Sports Day", "2026-12-20", "December") + "]}");
        AdminAnnualFixtureActivity screen = (AdminAnnualFixtureActivity) openFeature("Admin.AdminAnnualFixture.AdminAnnualFixtureActivity");
        RecyclerView list = screen.findViewById(R.id.recycler_view_annual_fixture);
        assertEquals(1, rows(list));
        // A new reply for the same path replaces the first, so the direct onRefresh call reloads
        // and shows a second row.
        server.answer(FIXTURES, "{\"error\":false,\"result\":[" + fixture("Sports Day", "2026-12-20", "December") + ","
                + fixture("Annual Day", "2027-01-15", "January") + "]}");
        screen.onRefresh();
        assertEquals("Annual Day", text(row(list, 1), R.id.textView_annual_fixture_title));
    }

    @Test
    public void julyStartsItsOwnHeaderAfterJune() {
        server.answer(FIXTURES, "{\"error\":false,\"result\":[" + fixture("Sports Day", "2027-06-20", "June") + ","
                + fixture("Annual Day", "2027-07-15", "July") + "]}");
        RecyclerView list = openFeature("Admin.AdminAnnualFixture.AdminAnnualFixtureActivity").findViewById(R.id.recycler_view_annual_fixture);
        // A top decoration height above zero on row 1 means a header is drawn above it, so the
        // July fixture after the June one starts its own month group.
        assertTrue(list.getLayoutManager().getTopDecorationHeight(row(list, 1)) > 0);
    }

    @Test
    public void aRefusedListShowsNoData() {
        server.answer(FIXTURES, "{\"error\":true}");
        Activity screen = openFeature("Admin.AdminAnnualFixture.AdminAnnualFixtureActivity");
        RecyclerView list = screen.findViewById(R.id.recycler_view_annual_fixture);
        // An error reply hides the list. await polls because the reply is handled after the screen
        // has opened.
        assertTrue(await(() -> list.getVisibility() == View.GONE));
    }
}
