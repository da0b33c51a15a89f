/*
 * SmsReceiver calls this with the joined text of one received SMS.
 */
package com.galrinix.milgrasp.SMSReader;

/**
 * Receives the body of each incoming SMS while an OTP screen is waiting for it.
 */
public interface SmsListener {
    void messageReceived(String messageText);
}
