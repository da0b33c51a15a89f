/*
 * Bound to the main looper, so handleMessage, and with it the receiver, always runs on the UI
 * thread whichever thread sent the message.
 */
package com.galrinix.milgrasp.Admin.AdminAssignmentAttachment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Receives the download service's progress messages (through a Messenger) on the main thread and
 * hands each one to the screen's receiver.
 */
public class CustomHandler extends Handler {

    /** The screen side: what 0 progress, 1 finished, 2 failed. */
    public interface AppReceiver {
        void onReceiveResult(Message msg);
    }

    /**
     * Fixed at construction; every message is passed to it unchanged.
     */
    private final AppReceiver appReceiver;

    public CustomHandler(AppReceiver appReceiver) {
        super(Looper.getMainLooper());
        this.appReceiver = appReceiver;
    }

    @Override
    public void handleMessage(Message msg) {
        appReceiver.onReceiveResult(msg);
    }
}
