/*
 * Tests the gate security desk screen. Each test stubs the visit list the screen fetches, opens
 * the screen and acts on one row's icon. It then checks one of three outcomes: the bytes written
 * to a simulated Bluetooth printer, a dialog that has closed, or the fields the checkout request
 * carried. The visit helper builds one visit whose visitor id is the visit id with "V" in front,
 * and the checkout assertion depends on that.
 */
package com.galrinix.milgrasp.Admin.desks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.view.View;

import com.galrinix.milgrasp.Admin.admissions.AdmissionsTestBase;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.utils.BluetoothUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

public class SecurityTest extends AdmissionsTestBase {

    /**
     * Builds one visit object as JSON text. The visitor id is "V" plus the visit id, so
     * visit("81", ...) yields visitid "81" and visitorid "V81". Every visit shares the same phone,
     * email, concern and check-in time.
     */
    private static String visit(String id, String name, String tomeet) {
        return "{\"visitid\":\"" + id + "\",\"visitorid\":\"V" + id + "\",\"name\":\"" + name + "\",\"phone\":\"9000000044\",\"to_meet\":\""
                + tomeet + "\",\"email\":\"visitor@example.org\",\"concern\":\"Admission\",\"check_in\":\"09:30\",\"check_out\":\"\"}";
    }

    /** The gate desk lists today's visitors; a gate pass goes to the paired receipt printer. */
    @Test
    public void printsAVisitorsGatePass() throws Exception {
        // BluetoothClass has no public constructor, so the class is built reflectively. This makes
        // the shadow device report the imaging major device class.
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, BluetoothClass.Device.Major.IMAGING)));
        // The adapter is enabled and reports this one printer as its only bonded device.
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(true);
        shadowOf(bluetooth).setBondedDevices(Collections.singleton(printer));
        // BluetoothUtil keeps its socket in a static field, which outlives a single test in the
        // same JVM. Clearing it makes sure the socket read below is the one this print opened.
        ReflectionHelpers.setStaticField(BluetoothUtil.class, "socket", null);

        // Two visits are listed so the pass is printed from row 1. This shows the print uses the
        // clicked row, not the first one.
        server.answer("MobileCommon/getvisit/10/0", "{\"error\":false,\"security\":[" + visit("81", "Kiran Rao", "Principal") + ","
                + visit("82", "Meera Joshi", "Accounts") + "]}");
        Activity desk = open("Admin.AdminSecurity.AdminSecurity", null);
        View meera = row(desk.findViewById(R.id.my_recycler_view), 1);
        assertEquals("Meera Joshi", text(meera, R.id.tv_user));
        meera.findViewById(R.id.img_print).performClick();

        // This is the socket BluetoothUtil stored when printing. Robolectric's shadow socket
        // collects everything written to its output stream into a sink that can be read back as an
        // InputStream.
        BluetoothSocket socket = ReflectionHelpers.getStaticField(BluetoothUtil.class, "socket");
        InputStream paper = shadowOf(socket).getOutputStreamSink();
        // available() gives the number of bytes written so far. Reading them all and decoding them
        // as UTF-8 lets the assertion look for the visitor's name in the printed text.
        byte[] sent = new byte[paper.available()];
        paper.read(sent);
        assertTrue(new String(sent, StandardCharsets.UTF_8).contains("Meera Joshi"));
    }

    /** A visitor's history opens from the row and closes with its own OK button. */
    @Test
    public void closesAVisitorsHistory() {
        server.answer("MobileCommon/getvisit/10/0", "{\"error\":false,\"security\":[" + visit("81", "Kiran Rao", "Principal") + "]}");
        Activity desk = open("Admin.AdminSecurity.AdminSecurity", null);
        row(desk.findViewById(R.id.my_recycler_view), 0).findViewById(R.id.img_history).performClick();
        // The click opened the history dialog, so it is the latest dialog Robolectric recorded.
        android.app.Dialog history = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View ok = history.findViewById(R.id.ok_btn);
        // The OK button is tapped with a real down then up touch at the same point and time, so
        // the click comes through the view's own touch handling.
        ok.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        ok.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        assertFalse(history.isShowing());
    }

    /** A visitor is checked out from the gate desk's row, confirming the visit in the checkout dialog. */
    @Test
    public void checksAVisitorOut() {
        // Replacing the closing brace adds a username field to the visit's JSON.
        server.answer("MobileCommon/getvisit/10/0", "{\"error\":false,\"security\":[" + visit("81", "Kiran Rao", "Principal")
                .replace("}", ",\"username\":\"asha.rao\"}") + "]}"); // the staff member visited
        server.answer("Common/seccheckout2", "{\"error\":false}");
        Activity desk = open("Admin.AdminSecurity.AdminSecurity", null);
        row(desk.findViewById(R.id.my_recycler_view), 0).findViewById(R.id.img_checkout).performClick();
        // Each pass clicks the positive button of the newest dialog, then idles the main looper.
        // The idle lets the next dialog appear before the next pass reads getLatestDialog.
        for (int step = 0; step < 2; step++) { // Checkout, then Yes
            ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                    .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // The checkout is sent asynchronously, so the test waits for it. The checkout request
        // carries the visitor id "V81" made by visit, not the visit id "81".
        assertTrue(await(() -> server.last("Common/seccheckout2") != null));
        assertEquals("V81", server.last("Common/seccheckout2").field("updateid1"));
    }
}
