/*
 * Tests the communication home and the Intrachat countdown. openIntrachat stubs the launch date a
 * given number of days from now, opens the first group on the home list, waits for the date
 * request and lets two seconds of the countdown run. A future date shows the days left, while a
 * past date shows the event view. A separate test checks the sample chat list opened straight from
 * its feature.
 */
package com.galrinix.milgrasp.Admin.comms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.galrinix.milgrasp.R;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

public class CommunicationTest extends CommsTestBase {

    private static final String LAUNCH = "greenvalley/MobileCommon/getComingSoonDate";

    private Activity openIntrachat(long launchInDays) {
        // The date is now plus launchInDays times 86,400,000 ms, formatted as dd/MM/yyyy; 10 gives
        // the date ten days ahead, and -2 gives the date two days back.
        String date = new SimpleDateFormat("dd/MM/yyyy").format(new Date(System.currentTimeMillis() + launchInDays * 86_400_000L));
        server.answer(LAUNCH, "{\"error\":false,\"Comingsoon\":\"" + date + "\",\"description\":\"Chat with your colleagues\"}");
        Activity home = openFeature("Admin.AdminCommunication.AdminCommunicationHome");
        ListView groups = home.findViewById(R.id.custom_listview_example);
        groups.performItemClick(groups.getChildAt(0), 0, 0);
        Activity screen = launchNextOf(home);
        await(() -> server.last(LAUNCH) != null);
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the countdown ticks each second
        return screen;
    }

    @Test
    public void staffSeeHowLongUntilIntrachat() {
        Activity screen = openIntrachat(10);
        assertEquals("Intrachat", server.last(LAUNCH).field("feature"));
        // Part of today has already passed, so ten days ahead can read 09 or 10 depending on the
        // time of day; both are accepted.
        assertTrue(text(screen.findViewById(android.R.id.content), R.id.txtTimerDay).matches("09|10"));
    }

    @Test
    public void oncePastTheDateTheCountdownGives() {
        Activity screen = openIntrachat(-2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvhappyevent).getVisibility());
    }

    /** The sample chat names no starter in the tree: a sidebar feature opens it. */
    @Test
    public void theSampleChatShowsItsMessagesEndingAtTheLast() {
        Activity chat = openFeature("Admin.AdminCommunication.AdminCommunicationNew");
        ListView messages = chat.findViewById(R.id.chat_list);
        // Fifteen messages sit at positions 0 to 14, and the list is expected to show the end, so
        // the last visible position is 14.
        assertEquals(15, messages.getCount());
        assertEquals(14, messages.getLastVisiblePosition());
        View last = messages.getAdapter().getView(14, null, messages);
        assertEquals("message14\nattachement14", text(last, R.id.txtMsg));
        assertEquals("11/2/2016 - a14", text(last, R.id.lblMsgFrom));
    }
}
