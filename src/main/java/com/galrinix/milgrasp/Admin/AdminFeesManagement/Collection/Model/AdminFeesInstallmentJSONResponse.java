/*
 * Holds a server reply parsed with Gson, with an error flag, a message and several lists. Each
 * field is matched to a JSON key by its @SerializedName value. A key missing from the reply leaves
 * its field null, and every getter returns the stored list as is.
 */
package com.galrinix.milgrasp.Admin.AdminFeesManagement.Collection.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galrinix.milgrasp.Admin.StudentFeesManagement.FeeDataAssignData;

import java.util.List;

public class AdminFeesInstallmentJSONResponse {
    /**
     * The error field is a boxed Boolean, so a reply without "error" leaves it null, and unboxing
     * it in a condition throws NullPointerException.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * The "result" and "result1" keys share the installment row type, so both lists can feed the
     * same adapter.
     */
    @SerializedName("result")
    @Expose
    private List<AdminInstallmentJSONData> result = null;

    @SerializedName("result1")
    @Expose
    private List<AdminInstallmentJSONData> result1 = null;

    /**
     * The Paytm and Razorpay detail keys are parsed into the same installment row type as the
     * result lists.
     */
    @SerializedName("paytm_details")
    @Expose
    private List<AdminInstallmentJSONData> paytm_details;

    @SerializedName("razorpay_details")
    @Expose
    private List<AdminInstallmentJSONData> razorpay_details;


    /**
     * Unlike the other lists, this one holds plain strings, so each JSON element under this key
     * must be a string for Gson to parse it.
     */
    @SerializedName("razorpay_details_with_split")
    @Expose
    private List<String> razorpay_details_with_split;

    /**
     * The elements of this list use the student fee assign model instead of the installment row
     * type.
     */
    @SerializedName("paytm_details_with_split")
    @Expose
    private List<FeeDataAssignData> paytm_details_with_split;



    public Boolean getError() {
        return error;
    }
    public void setError(Boolean error) {
        this.error = error;
    }
    public String getMessage() {
        return message;
    }
    public void setMessage(String message) {
        this.message = message;
    }

    public List<AdminInstallmentJSONData> getResult() {
        return result;
    }

    public void setResult(List<AdminInstallmentJSONData> result) {
        this.result = result;
    }

    public List<AdminInstallmentJSONData> getResult1() {
        return result1;
    }

    public void setResult1(List<AdminInstallmentJSONData> result1) {
        this.result1 = result1;
    }

    public List<AdminInstallmentJSONData> getPaytm_details() {
        return paytm_details;
    }

    public void setPaytm_details(List<AdminInstallmentJSONData> paytm_details) {
        this.paytm_details = paytm_details;
    }

    public List<AdminInstallmentJSONData> getRazorpay_details() {
        return razorpay_details;
    }

    public void setRazorpay_details(List<AdminInstallmentJSONData> razorpay_details) {
        this.razorpay_details = razorpay_details;
    }


    public List<String> getRazorpay_details_with_split() {
        return razorpay_details_with_split;
    }

    public void setRazorpay_details_with_split(List<String> razorpay_details_with_split) {
        this.razorpay_details_with_split = razorpay_details_with_split;
    }

    public List<FeeDataAssignData> getPaytm_details_with_split() {
        return paytm_details_with_split;
    }

    public void setPaytm_details_with_split(List<FeeDataAssignData> paytm_details_with_split) {
        this.paytm_details_with_split = paytm_details_with_split;
    }
}
