/*
 * Maps one entry of the SMS delivery report through Gson. It holds six string fields with getters
 * only, read by SmsReportAdapter.
 */
package com.galrinix.milgrasp.Admin.AdminSendSMS;

import com.google.gson.annotations.SerializedName;

/**
 * One SMS of the delivery report (getSmsReport): receiver, name, mobile, message, date and delivery
 * status.
 */
public class SmsReportData {

    /**
     * Each field takes the JSON key of the same name, and a key missing from the response leaves
     * its field null.
     */
    @SerializedName("receiver")
    private String receiver;

    @SerializedName("name")
    private String name;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("message")
    private String message;

    @SerializedName("date")
    private String date;

    /**
     * The status is kept as the raw string the server sends, and the adapter shows it unchanged.
     */
    @SerializedName("status")
    private String status;

    public String getReceiver() {
        return receiver;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }
}
