/*
 * One static listener is shared by all receiver instances, so the screen that bound last gets
 * every message until another one binds.
 */
package com.galrinix.milgrasp.SMSReader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

/**
 * Hands the text of incoming SMS to the listener bound by the OTP screens, which read the OTP out
 * of it.
 */
public class SmsReceiver extends BroadcastReceiver {

    private static SmsListener mListener;

    public static void bindListener(SmsListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // When no screen is bound, or the action is a different one, the broadcast is ignored
        // without being read.
        if (mListener == null || !Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            return;
        }
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (messages == null) {
            return;
        }
        StringBuilder body = new StringBuilder();
        // A long SMS arrives as several parts, and their bodies are joined in order: parts "12"
        // and "34" reach the listener as "1234".
        for (SmsMessage message : messages) {
            body.append(message.getMessageBody());
        }
        mListener.messageReceived(body.toString());
    }
}
