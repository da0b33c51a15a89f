// Stand-in for the Paytm payment gateway SDK's service: answers every transaction unpaid (TXN_FAILURE) unless a test's own call set paid.
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class PaytmPGService {
    private static boolean paid;
    private static long txnCounter;
    private PaytmOrder order;

    /** For tests only: from then on transactions are answered paid (true) or unpaid (false). No app code calls it. */
    public static void setPaidForTest(boolean isPaid) { paid = isPaid; }

    public static PaytmPGService getStagingService(String url) { return new PaytmPGService(); }

    public static PaytmPGService getProductionService() { return new PaytmPGService(); }

    public void initialize(PaytmOrder order, PaytmClientCertificate certificate) { this.order = order; }

    /**
     * This stub ignores the activity and both flags and opens no Paytm checkout page. It posts the
     * answer Bundle straight to the main looper, unlike the Paytm SDK, which shows its payment
     * screen before calling back.
     */
    public void startPaymentTransaction(Activity activity, boolean hideHeader, boolean sendAllChecksumResponseParams,
                                                     final PaytmPaymentTransactionCallback callback) {
        final PaytmOrder o = order;
        final boolean isPaid = paid;
        final String txnId = "TXN" + (++txnCounter);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (o == null) {
                callback.someUIErrorOccurred("Order not initialized");
                return;
            }
            Map<String, String> p = o.params;
            Bundle b = new Bundle();
            b.putString("ORDERID", p.get("ORDER_ID"));
            b.putString("MID", p.get("MID"));
            b.putString("TXNAMOUNT", p.get("TXN_AMOUNT"));
            b.putString("CURRENCY", "INR");
            b.putString("TXNDATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.US).format(new Date()));
            b.putString("STATUS", isPaid ? "TXN_SUCCESS" : "TXN_FAILURE");
            b.putString("RESPMSG", isPaid ? "Txn Success" : "Payment not made");
            if (isPaid) b.putString("TXNID", txnId);
            callback.onTransactionResponse(b);
        });
    }
}
