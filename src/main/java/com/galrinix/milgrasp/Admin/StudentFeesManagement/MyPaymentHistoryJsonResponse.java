/*
 * A Gson model for the payment-history reply returned by getFeeHistoryData. It holds an error flag
 * and three lists of MyPaymentHistoryData under separate JSON keys. Any absent key leaves its
 * field null.
 */
package com.galrinix.milgrasp.Admin.StudentFeesManagement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyPaymentHistoryJsonResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("result")
    @Expose
    private List<MyPaymentHistoryData> result = null;
    @SerializedName("installment data")
    @Expose
    private List<MyPaymentHistoryData> installmentData = null;
    @Expose
    @SerializedName("installment_paid")
    private List<MyPaymentHistoryData> installmentPaid = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<MyPaymentHistoryData> getResult() {
        return result;
    }

    public void setResult(List<MyPaymentHistoryData> result) {
        this.result = result;
    }

    public List<MyPaymentHistoryData> getInstallmentData() {
        return installmentData;
    }

    public void setInstallmentData(List<MyPaymentHistoryData> installmentData) {
        this.installmentData = installmentData;
    }

    public List<MyPaymentHistoryData> getInstallmentPaid() {
        return installmentPaid;
    }

    public void setInstallmentPaid(List<MyPaymentHistoryData> installmentPaid) {
        this.installmentPaid = installmentPaid;
    }
}
