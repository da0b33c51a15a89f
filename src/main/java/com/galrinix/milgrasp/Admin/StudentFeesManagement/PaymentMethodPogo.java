/*
 * Holds one payment gateway entry that Gson fills from JSON keys such as company_name,
 * merchant_mid, merchant_key, merchant_img and route, plus a local check flag. The adapter reads
 * these values and replaces null ones with defaults ("" for the name, "0" for the credentials,
 * image and route). rid is marked as a Realm primary key.
 */
package com.galrinix.milgrasp.Admin.StudentFeesManagement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;

class PaymentMethodPogo {
    @PrimaryKey
    @SerializedName("rid")
    @Expose
    private String rid;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    @SerializedName("merchant_mid")
    @Expose
    private String merchantMid;
    @SerializedName("merchant_key")
    @Expose
    private String merchantKey;
    @SerializedName("merchant_img")
    @Expose
    private String merchantImg;
    @SerializedName("website_link")
    @Expose
    private String websiteLink;
    @SerializedName("salt")
    @Expose
    private String salt;
    @SerializedName("route")
    @Expose
    private String route;
    @SerializedName("company_info")
    @Expose
    private String companyInfo;

    /**
     * Not annotated for JSON. The adapter reads it only from the first list item and treats null
     * as false.
     */
    private Boolean check;

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getMerchantMid() {
        return merchantMid;
    }

    public void setMerchantMid(String merchantMid) {
        this.merchantMid = merchantMid;
    }

    public String getMerchantKey() {
        return merchantKey;
    }

    public void setMerchantKey(String merchantKey) {
        this.merchantKey = merchantKey;
    }

    public String getMerchantImg() {
        return merchantImg;
    }

    public void setMerchantImg(String merchantImg) {
        this.merchantImg = merchantImg;
    }

    public String getWebsiteLink() {
        return websiteLink;
    }

    public void setWebsiteLink(String websiteLink) {
        this.websiteLink = websiteLink;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(String companyInfo) {
        this.companyInfo = companyInfo;
    }

    /**
     * Returns a boxed Boolean that may be null. Unboxing a null value in a condition throws, which
     * is why the adapter stores false first.
     */
    public Boolean getCheck() {
        return check;
    }

    public void setCheck(Boolean check) {
        this.check = check;
    }

}
