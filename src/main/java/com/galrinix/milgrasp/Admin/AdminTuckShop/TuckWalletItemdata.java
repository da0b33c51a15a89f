/*
 * A Gson model for one person's spending-limit record: first name, last name, display name,
 * barcode, then a min and max limit for each of wallet, cash, postpaid and store. It also carries
 * an update flag, limit helper, spent id, limit type and a start and end date. Every field has
 * @SerializedName for its JSON key and @Expose, so all of them take part even when Gson is built
 * to skip unannotated fields. The accessors only read and write the fields, with no checks or
 * conversion. The min limits are Strings and the max limits are boxed Floats, so a caller does not
 * read the two values of a pair the same way.
 */
package com.galrinix.milgrasp.Admin.AdminTuckShop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TuckWalletItemdata {

    /**
     * name
     */
    @SerializedName("firstname")
    @Expose
    private String firstname;

    @SerializedName("lastname")
    @Expose
    private String lastname;

    @SerializedName("name")
    @Expose
    private String name;


    /**
     * barcode
     */
    @SerializedName("barcode")
    @Expose
    private String barcode;


    /**
     * Kept as text, unlike its max counterpart, so a caller compares the two only after converting
     * this one.
     */
    @SerializedName("wallet_min_limit")
    @Expose
    private String walletMinLimit;

    /**
     * Boxed Float, so a key missing from the JSON leaves null, and auto-unboxing that null into a
     * float throws NullPointerException.
     */
    @SerializedName("wallet_max_limit")
    @Expose
    private Float walletMaxLimit;

    @SerializedName("cash_minlimit")
    @Expose
    private String cashMinlimit;

    @SerializedName("cash_maxlimit")
    @Expose
    private Float cashMaxlimit;

    @SerializedName("postpaid_minlimit")
    @Expose
    private String postpaidMinlimit;

    @SerializedName("postpaid_maxlimit")
    @Expose
    private Float postpaidMaxlimit;

    @SerializedName("store_min_limit")
    @Expose
    private String storeMinLimit;

    @SerializedName("store_max_limit")
    @Expose
    private Float storeMaxLimit;

    /**
     * Carried through as raw strings. No code here reads or checks their values.
     */
    @SerializedName("updateflag")
    @Expose
    private String updateflag;

    @SerializedName("limithelper")
    @Expose
    private String limithelper;

    @SerializedName("spentid")
    @Expose
    private String spentid;

    @SerializedName("limit_type")
    @Expose
    private String limit_type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getWalletMinLimit() {
        return walletMinLimit;
    }

    public void setWalletMinLimit(String walletMinLimit) {
        this.walletMinLimit = walletMinLimit;
    }

    public Float getWalletMaxLimit() {
        return walletMaxLimit;
    }

    public void setWalletMaxLimit(Float walletMaxLimit) {
        this.walletMaxLimit = walletMaxLimit;
    }

    public String getCashMinlimit() {
        return cashMinlimit;
    }

    public void setCashMinlimit(String cashMinlimit) {
        this.cashMinlimit = cashMinlimit;
    }

    public Float getCashMaxlimit() {
        return cashMaxlimit;
    }

    public void setCashMaxlimit(Float cashMaxlimit) {
        this.cashMaxlimit = cashMaxlimit;
    }

    public String getPostpaidMinlimit() {
        return postpaidMinlimit;
    }

    public void setPostpaidMinlimit(String postpaidMinlimit) {
        this.postpaidMinlimit = postpaidMinlimit;
    }

    public Float getPostpaidMaxlimit() {
        return postpaidMaxlimit;
    }

    public void setPostpaidMaxlimit(Float postpaidMaxlimit) {
        this.postpaidMaxlimit = postpaidMaxlimit;
    }

    public String getStoreMinLimit() {
        return storeMinLimit;
    }

    public void setStoreMinLimit(String storeMinLimit) {
        this.storeMinLimit = storeMinLimit;
    }

    public Float getStoreMaxLimit() {
        return storeMaxLimit;
    }

    public void setStoreMaxLimit(Float storeMaxLimit) {
        this.storeMaxLimit = storeMaxLimit;
    }

    public String getUpdateflag() {
        return updateflag;
    }

    public void setUpdateflag(String updateflag) {
        this.updateflag = updateflag;
    }

    public String getLimithelper() {
        return limithelper;
    }

    public void setLimithelper(String limithelper) {
        this.limithelper = limithelper;
    }

    public String getSpentid() {
        return spentid;
    }

    public void setSpentid(String spentid) {
        this.spentid = spentid;
    }

    public String getLimit_type() {
        return limit_type;
    }

    public void setLimit_type(String limit_type) {
        this.limit_type = limit_type;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    /**
     * Declared after the accessors. Gson binds fields by annotation and name, not by position, so
     * this order has no effect on mapping.
     */
    @SerializedName("startdate")
    @Expose
    private String startdate;

    @SerializedName("enddate")
    @Expose
    private String enddate;

}
