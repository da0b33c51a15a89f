// Stands in for the Hoin USB printer SDK (vendor jar, not served): finds the printer among the USB devices and
// records the bytes it is sent instead of a bulk transfer, so a test can read them (printed()).
package com.hoin.usbsdk;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public class UsbController {
    private static final String ACTION_PERMISSION = "com.hoin.usbsdk.USB_PERMISSION";
    private static final ByteArrayOutputStream PRINTED = new ByteArrayOutputStream();

    private final Context context;
    private final Handler handler;
    private final UsbManager manager;
    private BroadcastReceiver permissionReceiver;

    /** The handler gets message 0 once permission for the device is granted. */
    public UsbController(Context context, Handler handler) {
        this.context = context.getApplicationContext();
        this.handler = handler;
        this.manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    /** The attached device with this vendor and product id, or null. */
    public UsbDevice getDev(int vendorId, int productId) {
        for (UsbDevice device : manager.getDeviceList().values()) {
            if (device.getVendorId() == vendorId && device.getProductId() == productId) return device;
        }
        return null;
    }

    public boolean isHasPermission(UsbDevice device) {
        return manager.hasPermission(device);
    }

    public void getPermission(UsbDevice device) {
        if (permissionReceiver == null) {
            permissionReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) handler.sendEmptyMessage(0);
                }
            };
            context.registerReceiver(permissionReceiver, new IntentFilter(ACTION_PERMISSION), Context.RECEIVER_NOT_EXPORTED);
        }
        manager.requestPermission(device, PendingIntent.getBroadcast(context, 0,
                new Intent(ACTION_PERMISSION).setPackage(context.getPackageName()), PendingIntent.FLAG_MUTABLE));
    }

    public void sendByte(byte[] data, UsbDevice device) {
        synchronized (PRINTED) {
            PRINTED.write(data, 0, data.length);
        }
    }

    /** Sends text in the given encoding; an empty encoding means the printer's own, GBK. */
    public void sendMsg(String msg, String encoding, UsbDevice device) {
        try {
            sendByte(msg.getBytes(encoding == null || encoding.isEmpty() ? "GBK" : encoding), device);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The next byte the printer reports, or -1: the stand-in printer reports nothing. */
    public byte revByte(UsbDevice device) {
        return -1;
    }

    public void close() {
        if (permissionReceiver != null) {
            context.unregisterReceiver(permissionReceiver);
            permissionReceiver = null;
        }
    }

    /** Every byte the printer was sent so far. */
    public static byte[] printed() {
        synchronized (PRINTED) {
            return PRINTED.toByteArray();
        }
    }

    public static void clearPrinted() {
        synchronized (PRINTED) {
            PRINTED.reset();
        }
    }
}
