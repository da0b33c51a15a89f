package com.example.hoinprinterlib.module.WifiUnit;

import android.os.Handler;
import android.os.Looper;

import com.example.hoinprinterlib.module.PrinterCallback;
import com.example.hoinprinterlib.module.PrinterModule;
import com.example.hoinprinterlib.utils.DebugLog;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * WiFi connection unit: a raw TCP socket to the printer ("host" or "host:port", port 9100 by default).
 * States and errors as the USB unit: 6 connected, 7 disconnected, 1006 printer not reached, 1009 not connected.
 */
public class WifiUnit extends PrinterModule {
    private static final int DEFAULT_PORT = 9100;
    private final PrinterCallback mCallback;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mSender = Executors.newSingleThreadExecutor();
    private Socket mSocket;
    private OutputStream mOut;
    private volatile boolean mConnected = false;

    public WifiUnit(PrinterCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public void connect(Object para) {
        super.connect(para);
        final String target = String.valueOf(para);
        final int colon = target.lastIndexOf(':');
        mSender.execute(new Runnable() {
            @Override
            public void run() {
                closeSocket();
                try {
                    Socket socket = new Socket();
                    socket.connect(new InetSocketAddress(colon < 0 ? target : target.substring(0, colon),
                            colon < 0 ? DEFAULT_PORT : Integer.parseInt(target.substring(colon + 1))), 5000);
                    mSocket = socket;
                    mOut = socket.getOutputStream();
                    mConnected = true;
                    report(6, 0);
                } catch (IOException | RuntimeException e) {
                    DebugLog.LogD("wifi printer not reached: " + e);
                    report(0, 1006);
                }
            }
        });
    }

    @Override
    public void sendData(final byte[] bt) {
        super.sendData(bt);
        if (!mConnected) {
            mCallback.onError(1009);
            return;
        }
        mSender.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    mOut.write(bt);
                    mOut.flush();
                } catch (IOException e) {
                    mConnected = false;
                    report(7, 0);
                }
            }
        });
    }

    @Override
    public void sendMessage(String msg, String ch) {
        super.sendMessage(msg, ch);
        try {
            sendData(msg.getBytes(ch == null || ch.isEmpty() ? "GBK" : ch));
        } catch (UnsupportedEncodingException e) {
            DebugLog.LogD("unknown encoding " + ch);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        mSender.execute(new Runnable() {
            @Override
            public void run() {
                closeSocket();
            }
        });
        mSender.shutdown();
        if (mCallback != null) mCallback.onState(7);
    }

    private void closeSocket() {
        mConnected = false;
        if (mSocket != null) {
            try {
                mSocket.close();
            } catch (IOException ignored) {
                // already closed
            }
            mSocket = null;
        }
    }

    private void report(final int state, final int error) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback == null) return;
                if (error != 0) mCallback.onError(error);
                else mCallback.onState(state);
            }
        });
    }
}
