/*
 * Holds the eight string fields of one gateway transaction request, set only through the full
 * constructor and read through getters, since there are no setters. The two generators build fresh
 * order and customer ids that a caller passes into that constructor. The no-argument constructor
 * leaves every field null.
 */
package com.galrinix.milgrasp.Admin.StudentFeesManagement.Paytm;

import java.util.Random;
import java.util.UUID;

/**
 * The fields of one Paytm transaction request (merchant id, channel, amount, website, order and
 * customer ids, callback URL, industry type); a new order id and customer id come from
 * generateInt and generateString.
 */
public class Paytm1 {

    /**
     * All eight are kept as strings exactly as given, the amount included, so no number formatting
     * happens here.
     */
    private String mId, channelId, txnAmount, website, orderId, custId, callBackUrl, industryTypeId;

    public Paytm1() {
    }

    public Paytm1(String mId, String channelId, String txnAmount, String website, String orderId, String custId,
                  String callBackUrl, String industryTypeId) {
        this.mId = mId;
        this.channelId = channelId;
        this.txnAmount = txnAmount;
        this.website = website;
        this.orderId = orderId;
        this.custId = custId;
        this.callBackUrl = callBackUrl;
        this.industryTypeId = industryTypeId;
    }

    /** A new order id: the time in milliseconds followed by four random digits. */
    public String generateInt() {
        // Example: a clock of 1234567890123 and a draw of 42 give "12345678901230042", 13 digits
        // then 4. Two calls in the same millisecond clash only if their random parts match, a 1 in
        // 10000 chance.
        return System.currentTimeMillis() + String.format("%04d", new Random().nextInt(10000));
    }

    /** A new customer id. */
    public String generateString() {
        // A random UUID with its four hyphens removed, so always 32 lowercase hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public String getmId() {
        return mId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getTxnAmount() {
        return txnAmount;
    }

    public String getWebsite() {
        return website;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCustId() {
        return custId;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public String getIndustryTypeId() {
        return industryTypeId;
    }
}
