// Stand-in for the Paytm payment gateway SDK's client certificate (the app passes null).
package com.paytm.pgsdk;

public class PaytmClientCertificate {
}
