/*
 * sendData writes bytes to one static RFCOMM socket, which printer() opens on first use and reuses
 * while it stays connected. Every caller shares that one connection. When a connect or write
 * fails, the socket is closed and dropped, so the next send tries a fresh connection.
 */
package com.galrinix.milgrasp.utils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;
import java.util.UUID;

/**
 * The receipt printer paired over Bluetooth, for devices without a built-in one: the first paired
 * imaging device is opened over the serial port profile on the first send and kept open; data
 * goes to it as is. Without a paired printer nothing is printed.
 */
public class BluetoothUtil {

    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static BluetoothSocket socket;

    public static void sendData(byte[] bytes) {
        try {
            BluetoothSocket printer = printer();
            if (printer != null) {
                // The whole array is written in one call. An empty array writes nothing but still
                // opens the connection if none is open.
                printer.getOutputStream().write(bytes, 0, bytes.length);
            }
        } catch (IOException e) {
            Log.d("BluetoothUtil", "print failed: " + e.getMessage());
            // An IOException from connect() also lands here. A printer that refuses the connection
            // is therefore retried on every send.
            close();
        }
    }

    @SuppressLint("MissingPermission")
    private static synchronized BluetoothSocket printer() throws IOException {
        // A socket that has dropped reports isConnected() as false, so it is replaced rather than
        // reused.
        if (socket != null && socket.isConnected()) {
            return socket;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With no adapter or with Bluetooth turned off, the method returns null and sendData
        // prints nothing, without any error.
        if (adapter == null || !adapter.isEnabled()) {
            return null;
        }
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            BluetoothClass kind = device.getBluetoothClass();
            // Only the first bonded device whose major class is IMAGING is tried; if connecting to
            // it fails, no other device is attempted.
            if (kind != null && kind.getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING) {
                socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT);
                // connect() blocks until it connects or fails, and it runs while the class lock is
                // held, so a second caller of printer() waits.
                socket.connect();
                return socket;
            }
        }
        return null;
    }

    private static synchronized void close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
            // Setting the field to null makes printer() build a new socket next time instead of
            // reusing a closed one.
            socket = null;
        }
    }
}
