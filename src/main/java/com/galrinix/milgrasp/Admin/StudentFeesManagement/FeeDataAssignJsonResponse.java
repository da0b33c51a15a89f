/*
 * A Gson model for the JSON reply shared by several fee requests: fee assignment, signature match,
 * fee history details and fee dashboard. Each @SerializedName maps a JSON key to a field. Any key
 * missing from a reply leaves its field null. That includes the list fields, which are initialised
 * to null.
 */
package com.galrinix.milgrasp.Admin.StudentFeesManagement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galrinix.milgrasp.Admin.AdminFee.Modeldata.AdminFeesDashData;

import java.util.List;

public class FeeDataAssignJsonResponse {

    /**
     * A Boolean rather than boolean, so a reply without "error" yields null. Callers unboxing it
     * directly would throw.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("result")
    @Expose
    private List<FeeDataAssignData> result = null;
    @SerializedName("result2")
    @Expose
    private List<FeeDataAssignData> result2 = null;
    @SerializedName("result3")
    @Expose
    private List<FeeDataAssignData> result3 = null;
    /**
     * The capitalised JSON key "FeeDetails" fills feedetails; getFeedetails returns null when the
     * key is absent.
     */
    @SerializedName("FeeDetails")
    @Expose
    private List<StudentFeesHistoryInDetailsData> feedetails = null;
    /**
     * Gson reads the JSON key "counts" into this list of strings, which the getter exposes as
     * getFeecounts.
     */
    @SerializedName("counts")
    @Expose
    private List<String> feecounts = null;
    /**
     * Elements are parsed as AdminFeesDashData from another package.
     */
    @SerializedName("totalfees")
    @Expose
    private List<AdminFeesDashData> totalfees = null;
    /**
     * Holds the PaymentResult value as a single string, not a list.
     */
    @Expose
    @SerializedName("PaymentResult")
    private String PaymentResult;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<FeeDataAssignData> getResult() {
        return result;
    }

    public void setResult(List<FeeDataAssignData> result) {
        this.result = result;
    }

    public List<StudentFeesHistoryInDetailsData> getFeedetails() {
        return feedetails;
    }

    public void setFeedetails(List<StudentFeesHistoryInDetailsData> feedetails) {
        this.feedetails = feedetails;
    }

    public List<String> getFeecounts() {
        return feecounts;
    }

    public void setFeecounts(List<String> feecounts) {
        this.feecounts = feecounts;
    }

    public List<AdminFeesDashData> getTotalfees() {
        return totalfees;
    }

    public void setTotalfees(List<AdminFeesDashData> totalfees) {
        this.totalfees = totalfees;
    }

    public List<FeeDataAssignData> getResult3() {
        return result3;
    }

    public void setResult3(List<FeeDataAssignData> result3) {
        this.result3 = result3;
    }

    public List<FeeDataAssignData> getResult2() {
        return result2;
    }

    public void setResult2(List<FeeDataAssignData> result2) {
        this.result2 = result2;
    }

    public String getPaymentResult() {
        return PaymentResult;
    }

    public void setPaymentResult(String paymentResult) {
        PaymentResult = paymentResult;
    }
}
