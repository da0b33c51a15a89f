// Stand-in for the Paytm payment gateway SDK's order: the request parameters.
package com.paytm.pgsdk;

import java.util.HashMap;
import java.util.Map;

public class PaytmOrder {
    final Map<String, String> params;

    public PaytmOrder(Map<String, String> params) { this.params = new HashMap<>(params); }
}
