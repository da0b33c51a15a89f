/*
 * Gson model for replies to the SMS calls. It holds an error flag, a result list and an sms_report
 * list, each filled only when the JSON carries that key.
 */
package com.galrinix.milgrasp.Admin.AdminSendSMS;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminSendJSONResponse {

//-------  response model class for the send SMS APIs

     @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Both lists stay null when their key is absent, so check before iterating.
     */
    @SerializedName("result")
    @Expose
    private List<AdminSendSMSData> result = null;
    @SerializedName("sms_report")
    @Expose
    private List<SmsReportData> smsReport = null;

    public List<SmsReportData> getSmsReport() {
        return smsReport;
    }

    public void setSmsReport(List<SmsReportData> smsReport) {
        this.smsReport = smsReport;
    }

    /**
     * Boxed Boolean, null if error is missing, so unboxing it in a condition throws.
     */
    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<AdminSendSMSData> getResult() {
        return result;
    }

    public void setResult(List<AdminSendSMSData> result) {
        this.result = result;
    }
}
