/*
 * Checks the transport placeholder screen. Online, it asks the server for the feature's launch
 * date and counts down to it. Offline, it shows an alert, and accepting the alert closes the
 * screen without any request.
 */
package com.galrinix.milgrasp.Student.Studentransport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The transport placeholder, from the drawer: counts down to the date the school gives for "Transport"; offline on a first visit it can only close. */
public class StudentTransportTest extends StudentTestBase {

    /**
     * Endpoint that returns a feature's launch date and description.
     */
    private static final String DATE = "MobileCommon/getComingSoonDate";

    @Test
    public void theLaunchOfTransportIsCountedDown() {
        // A launch date far in the future, so the day counter cannot reach zero.
        server.answer(DATE, "{\"error\":false,\"Comingsoon\":\"01/01/2100\",\"description\":\"Bus tracking\"}");
        Activity transport = openFeature("Student.Studentransport.StudentTransport");
        assertTrue(await(() -> server.last(DATE) != null));
        // The request names the feature as "Transport".
        assertEquals("Transport", server.last(DATE).field("feature"));
        settle();
        // Advances the main looper one second so the countdown timer has ticked at least once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals("00", text(transport.findViewById(android.R.id.content), R.id.txtTimerDay));
    }

    @Test
    public void offlineOnAFirstVisitTheScreenCloses() {
        // A null active network is what the screen reads as offline.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity transport = openFeature("Student.Studentransport.StudentTransport");
        AlertDialog noNetwork = null;
        // Keeps the last showing AlertDialog among all shown dialogs, which is the no-network
        // alert.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) noNetwork = (AlertDialog) d;
        }
        noNetwork.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(transport.isFinishing());
        // Offline, the date is never requested.
        assertNull(server.last(DATE));
    }
}
