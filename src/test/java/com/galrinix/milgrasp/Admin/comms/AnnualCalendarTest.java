/*
 * Tests the annual calendar's day and event screens. The day screen reads a calendar id and an API
 * key from shared preferences and fetches events from a calendar API pointed at the test server.
 * It keeps a row for every event but shows only those on the date in its intent. The event screen
 * hands the calendar app a start time, and a day screen started with no date closes itself.
 */
package com.galrinix.milgrasp.Admin.comms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.Annualcalendar.Event_list.MainActivity;
import com.galrinix.milgrasp.Admin.Annualcalendar.View_Event;
import com.galrinix.milgrasp.Admin.Annualcalendar.webService.ApiUtils;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;

public class AnnualCalendarTest extends CommsTestBase {

    /**
     * Builds one all-day event: start and end both use the date form with the same day.
     */
    private static String event(String summary, String date) {
        return "{\"summary\":\"" + summary + "\",\"start\":{\"date\":\"" + date + "\"},\"end\":{\"date\":\"" + date + "\"},"
                + "\"organizer\":{\"email\":\"office@greenvalley.example\"}}";
    }

    @Test
    public void aDaysEventsOpenOneByOne() {
        // BASE_URL is a static field, so each test that fetches sets it before opening the screen.
        // The events path is that base followed by the calendar id and events.
        ApiUtils.BASE_URL = server.url() + "calendar/";
        // cid supplies the path segment and apikey becomes the key query field.
        context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).edit().putString("cid", "gv-cal").putString("apikey", "K1").commit();
        server.answer("calendar/gv-cal/events", "{\"items\":[" + event("Sports Day", "2026-12-20") + "," + event("Annual Day", "2027-01-15") + "]}");
        Activity day = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class).putExtra("date", "2026-12-20")).setup().get();
        RecyclerView list = day.findViewById(R.id.rvImages);
        // Both events get rows even though one falls on another day.
        assertEquals(2, rows(list));
        assertEquals("K1", server.last("calendar/gv-cal/events").field("key"));
        View first = row(list, 0);
        // A visible root_lin marks a row for the requested day.
        assertEquals(View.VISIBLE, first.findViewById(R.id.root_lin).getVisibility());
        first.findViewById(R.id.view_item_textview).performClick();
        // The event's summary is passed to the event screen under Summary.
        assertEquals("Sports Day", launchNextOf(day).getIntent().getStringExtra("Summary"));
    }

    /** A timed event of the day is filled in; an event of another day is not shown. */
    @Test
    public void aDayShowsItsTimedEventAndHidesOtherDays() {
        ApiUtils.BASE_URL = server.url() + "calendar/";
        context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).edit().putString("cid", "gv-cal").putString("apikey", "K1").commit();
        // A timed event uses dateTime with an offset instead of date, and it still counts as an
        // event of the requested day.
        server.answer("calendar/gv-cal/events", "{\"items\":[{\"summary\":\"PTA Meeting\",\"start\":{\"dateTime\":\"2026-12-20T10:00:00+05:30\"},"
                + "\"end\":{\"dateTime\":\"2026-12-20T11:00:00+05:30\"},\"organizer\":{\"email\":\"office@greenvalley.example\"}},"
                + event("Annual Day", "2027-01-15") + "]}");
        Activity day = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class).putExtra("date", "2026-12-20")).setup().get();
        RecyclerView list = day.findViewById(R.id.rvImages);
        assertEquals("PTA Meeting", text(row(list, 0), R.id.view_item_textview));
        // The other day's row exists but is set to GONE.
        assertEquals(View.GONE, row(list, 1).getVisibility());
    }

    /** Save hands the calendar app the event's day in milliseconds. */
    @Test
    public void savingAnEventGivesTheCalendarItsDay() throws Exception {
        Activity event = Robolectric.buildActivity(View_Event.class, new Intent(context, View_Event.class).putExtra("date", "2026-12-20")
                .putExtra("end", "2026-12-21").putExtra("Summary", "Sports Day").putExtra("owner_mail", "office@greenvalley.example")).setup().get();
        event.findViewById(R.id.save).performClick();
        Intent calendar = shadowOf(event).getNextStartedActivity();
        // The expected begin time is the date string parsed with yyyy-MM-dd at midnight in the
        // default time zone, in the same form the intent carried.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2026-12-20").getTime(), calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
    }

    @Test
    public void withoutADateTheListCloses() {
        // Built with no date extra, the day screen finishes during setup.
        assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
    }
}
