package com.example.hoinprinterlib;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import com.example.hoinprinterlib.module.PrinterCallback;
import com.example.hoinprinterlib.module.PrinterEvent;
import com.hoin.usbsdk.UsbController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** J119: a receipt printed on a USB thermal printer (the stand-in controller records the bytes). */
@RunWith(RobolectricTestRunner.class)
public class HoinPrinterTest {
    private final List<String> seen = new ArrayList<>();
    private final PrinterCallback callback = new PrinterCallback() {
        @Override public void onEvent(PrinterEvent event) { seen.add("event " + event.event); }
        @Override public void onError(int error) { seen.add("error " + error); }
        @Override public void onState(int state) { seen.add("state " + state); }
    };
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        UsbController.clearPrinted();
    }

    @Test
    public void printsTextAndImageOnTheUsbPrinter() throws Exception {
        UsbDevice printer = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(printer, "mName", "/dev/bus/usb/001/004");
        ReflectionHelpers.setField(printer, "mVendorId", 0x483);
        ReflectionHelpers.setField(printer, "mProductId", 0x5740);
        shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(printer, true);
        HoinPrinter hoin = HoinPrinter.getInstance(context, 2, callback);
        hoin.connect(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(seen.toString(), seen.contains("state 6"));

        hoin.printText("Total 120", true, false, false, false);
        hoin.printText("Thank you", false, true, true, true);
        Bitmap logo = Bitmap.createBitmap(500, 100, Bitmap.Config.ARGB_8888); // wider than the 384 dots of 58 mm paper
        logo.eraseColor(Color.BLACK);
        File file = new File(context.getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            logo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        hoin.printImage(file.getPath(), true);

        String printed = new String(UsbController.printed(), StandardCharsets.ISO_8859_1);
        // ESC ! n: 0x08 emphasised (bold), 0x10 double height, 0x20 double width, 0x80 underline
        assertTrue(printed.startsWith("\u001b!\u0008Total 120\r\n\u001b!\u00b0Thank you\r\n"));
        assertTrue(printed.contains("\u001dv0\u00000\u0000L\u0000")); // raster image block: 48 bytes (384 dots) by 76 rows
        assertTrue(printed.contains("\u001ba\u0001")); // centred
        assertTrue(printed.endsWith(".\r\n\r\n"));
    }

    @Test
    public void reportsAMissingPrinterAndPrintsNothing() {
        HoinPrinter hoin = HoinPrinter.getInstance(context, 2, callback);
        hoin.connect(null);
        hoin.printText("Total 120", false, false, false, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(seen.toString(), seen.contains("error 1006"));
        assertTrue(UsbController.printed().length == 0);
    }

    @Test
    public void destroysAUsbPrinterOpenedWithoutACallback() {
        HoinPrinter hoin = HoinPrinter.getInstance(context, 2, null);
        hoin.destroy();
        hoin.printText("Total 120", false, false, false, false);
        assertTrue(UsbController.printed().length == 0);
    }

    @Test
    public void printsOnANetworkPrinter() throws Exception {
        try (ServerSocket printer = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            HoinPrinter hoin = HoinPrinter.getInstance(context, 0, callback);
            hoin.connect("127.0.0.1:" + printer.getLocalPort());
            Socket link = printer.accept();
            for (int i = 0; i < 100 && !seen.contains("state 6"); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            hoin.printText("Paid", false, false, false, false);
            byte[] got = new byte[9];
            link.setSoTimeout(5000);
            int n = 0;
            while (n < got.length) n += link.getInputStream().read(got, n, got.length - n);
            assertTrue(new String(got, StandardCharsets.ISO_8859_1).equals("\u001b!\u0000Paid\r\n"));
            hoin.destroy();
        }
    }
}
