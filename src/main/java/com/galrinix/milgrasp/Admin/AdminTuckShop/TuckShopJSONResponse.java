/*
 * Holds one parsed server reply for the tuck shop screens, mapped by Gson from the JSON keys named
 * in each @SerializedName: an error flag and a message plus several optional lists. Every field
 * starts as null and stays null when its key is absent from the reply, so callers have to
 * null-check each list and each Boolean before use. The class only stores and returns values; it
 * does no parsing or checking itself.
 */
package com.galrinix.milgrasp.Admin.AdminTuckShop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareInfirmary.HealthcareUserData;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;

import java.util.List;

public class TuckShopJSONResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("result")
    @Expose
    private List<TuckShopItem> result = null;
    /**
     * Filled from the JSON key "user", not from a key named userresult.
     */
    @SerializedName("user")
    @Expose
    private List<AdminStudentsData> userresult = null;

    /**
     * Wallet limits come from "limitsdata_android", while the "_adv" variant below is read as
     * student records rather than wallet items.
     */
    @SerializedName("limitsdata_android")
    @Expose
    private List<TuckWalletItemdata> limitsdata = null;

    @SerializedName("limitsdata_android_adv")
    @Expose
    private List<AdminStudentsData> limitsdataadv = null;

    @SerializedName("healthdata")
    @Expose
    private List<HealthcareUserData> healthdata = null;

    @SerializedName("tuckshop_response")
    @Expose
    private Boolean tuckshop_response=null;

    /**
     * The "maxorderid" key is read as a list of TuckShopItem rather than as a single id.
     */
    @SerializedName("maxorderid")
    @Expose
    private List<TuckShopItem> maxorderid_list = null;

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

    public List<TuckShopItem> getResult() {
        return result;
    }

    public void setResult(List<TuckShopItem> result) {
        this.result = result;
    }

    public List<AdminStudentsData> getUserresult() {
        return userresult;
    }

    public void setUserresult(List<AdminStudentsData> userresult) {
        this.userresult = userresult;
    }

    public Boolean getTuckshop_response() {
        return tuckshop_response;
    }

    public void setTuckshop_response(Boolean tuckshop_response) {
        this.tuckshop_response = tuckshop_response;
    }

    public List<TuckWalletItemdata> getLimitsdata() {
        return limitsdata;
    }

    public void setLimitsdata(List<TuckWalletItemdata> limitsdata) {
        this.limitsdata = limitsdata;
    }

    public List<TuckShopItem> getMaxorderid_list() {
        return maxorderid_list;
    }

    public void setMaxorderid_list(List<TuckShopItem> maxorderid_list) {
        this.maxorderid_list = maxorderid_list;
    }

    public List<HealthcareUserData> getHealthdata() {
        return healthdata;
    }

    public void setHealthdata(List<HealthcareUserData> healthdata) {
        this.healthdata = healthdata;
    }

    public List<AdminStudentsData> getLimitsdataadv() {
        return limitsdataadv;
    }

    public void setLimitsdataadv(List<AdminStudentsData> limitsdataadv) {
        this.limitsdataadv = limitsdataadv;
    }
}
