/*
 * Gson model of the payment-methods reply: an error flag and a list of PaymentMethodPogo entries,
 * read through two getters with no setters.
 */
package com.galrinix.milgrasp.Admin.StudentFeesManagement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of Common/getpaymentmethods/: the payment gateways the school offers.
 */
public class PaymentJSONResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Gson leaves this null when the reply has no "result" key, so check it before iterating.
     */
    @SerializedName("result")
    @Expose
    private List<PaymentMethodPogo> result;

    public Boolean getError() {
        return error;
    }

    public List<PaymentMethodPogo> getResult() {
        return result;
    }
}
