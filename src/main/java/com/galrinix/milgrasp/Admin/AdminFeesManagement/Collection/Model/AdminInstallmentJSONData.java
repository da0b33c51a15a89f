/*
 * Holds one installment-fee record that Gson decodes from JSON, together with a second group of
 * checkout values in the same object. Each annotated field maps to the JSON key named in its
 * @SerializedName. Every value, amounts included, is kept as a String and passed through
 * unchanged, so callers do any parsing or arithmetic. The getters and setters only read and write
 * single fields. Instances share no state and need no particular order of calls.
 */
package com.galrinix.milgrasp.Admin.AdminFeesManagement.Collection.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdminInstallmentJSONData {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("feesmodule")
    @Expose
    private String feesmodule;
    @SerializedName("refundable")
    @Expose
    private String refundable;
    /**
     * Gson's String adapter also accepts a JSON number or boolean, so a response value of 1500 is
     * stored as the text "1500". Nothing here converts it back, so any parse failure surfaces in
     * the caller.
     */
    @SerializedName("totalassigned")
    @Expose
    private String totalassigned;
    @SerializedName("totalpaid")
    @Expose
    private String totalpaid;
    /**
     * installmentpaid and paidinstallment (declared below) are separate keys and separate fields;
     * setting one never changes the other.
     */
    @SerializedName("installmentpaid")
    @Expose
    private String installmentpaid;
    /**
     * totalpenalty and penalty are independent values. Nothing in this class derives either one
     * from the other or from totalpaid.
     */
    @SerializedName("totalpenalty")
    @Expose
    private String totalpenalty;
    @SerializedName("penalty")
    @Expose
    private String penalty;
    @SerializedName("paidinstallment")
    @Expose
    private String paidinstallment;
    @SerializedName("paidpenalty")
    @Expose
    private String paidpenalty;

    /**
     * Slot one of twelve fixed amount and due pairs. The slots are plain fields, not a list, so
     * code that picks the n-th installment must branch to the matching getters; for n = 3 it calls
     * getThreeamount and getThreedue.
     */
    @SerializedName("oneamount")
    @Expose
    private String oneamount;
    @SerializedName("onedue")
    @Expose
    private String onedue;

    @SerializedName("twoamount")
    @Expose
    private String twoamount;
    @SerializedName("twodue")
    @Expose
    private String twodue;

    @SerializedName("threeamount")
    @Expose
    private String threeamount;
    @SerializedName("threedue")
    @Expose
    private String threedue;

    @SerializedName("fouramount")
    @Expose
    private String fouramount;
    @SerializedName("fourdue")
    @Expose
    private String fourdue;

    @SerializedName("fiveamount")
    @Expose
    private String fiveamount;
    @SerializedName("fivedue")
    @Expose
    private String fivedue;

    @SerializedName("sixamount")
    @Expose
    private String sixamount;
    @SerializedName("sixdue")
    @Expose
    private String sixdue;

    @SerializedName("sevenamount")
    @Expose
    private String sevenamount;
    @SerializedName("sevendue")
    @Expose
    private String sevendue;

    @SerializedName("eightamount")
    @Expose
    private String eightamount;
    @SerializedName("eightdue")
    @Expose
    private String eightdue;

    @SerializedName("nineamount")
    @Expose
    private String nineamount;
    @SerializedName("ninedue")
    @Expose
    private String ninedue;

    @SerializedName("tenamount")
    @Expose
    private String tenamount;
    @SerializedName("tendue")
    @Expose
    private String tendue;

    @SerializedName("elevenamount")
    @Expose
    private String elevenamount;
    @SerializedName("elevendue")
    @Expose
    private String elevendue;

    /**
     * Twelve is the last slot. A schedule with more installments has no field to land in, and a
     * default Gson ignores unknown keys such as a thirteenth pair.
     */
    @SerializedName("twelveamount")
    @Expose
    private String twelveamount;
    @SerializedName("twelvedue")
    @Expose
    private String twelvedue;

    private String fillamt;

    // check out

    @SerializedName("amt_1")
    @Expose
    private String amt_1;

    /**
     * The keys from here on are read into the same object as the fee fields. One response can
     * therefore fill both groups, and an instance may have only one group set, with the other left
     * null.
     */
    @SerializedName("merchant_mid")
    @Expose
    private String merchantMid;

    @SerializedName("merchant_key")
    @Expose
    private String merchantKey;

    @SerializedName("industry_type")
    @Expose
    private String industryType;

    @SerializedName("website")
    @Expose
    private String website;

    @SerializedName("transaction_url")
    @Expose
    private String transactionUrl;

    @SerializedName("transaction_status_url")
    @Expose
    private String transactionStatusUrl;

    /**
     * ids and values are each a single string. If either carries several entries, splitting and
     * pairing them is left to callers.
     */
    @SerializedName("ids")
    @Expose
    private String ids;

    @SerializedName("values")
    @Expose
    private String values;

    @SerializedName("prepaid")
    @Expose
    private String prepaid;

    @SerializedName("remaining")
    @Expose
    private String remaining;

    /**
     * remaining and overallremaining are separate keys. Nothing here recomputes either from
     * totalassigned or totalpaid.
     */
    @SerializedName("overallremaining")
    @Expose
    private String overallremaining;

    /**
     * This field is a String, whatever its name suggests. Gson throws JsonSyntaxException if the
     * key holds a JSON array, so the response must send the value as a string, number or boolean.
     */
    @SerializedName("install_no_array")
    @Expose
    private String install_no_array;

    /**
     * amt_2 through amt_12 continue the amt_1 field declared after the check out marker, giving
     * twelve amt_n values. They parallel the twelve slot amounts above but are not linked to them.
     */
    @SerializedName("amt_2")
    @Expose
    private String amt_2;

    @SerializedName("amt_3")
    @Expose
    private String amt_3;

    @SerializedName("amt_4")
    @Expose
    private String amt_4;

    @SerializedName("amt_5")
    @Expose
    private String amt_5;

    @SerializedName("amt_6")
    @Expose
    private String amt_6;

    @SerializedName("amt_7")
    @Expose
    private String amt_7;

    @SerializedName("amt_8")
    @Expose
    private String amt_8;

    @SerializedName("amt_9")
    @Expose
    private String amt_9;

    @SerializedName("amt_10")
    @Expose
    private String amt_10;

    @SerializedName("amt_11")
    @Expose
    private String amt_11;

    @SerializedName("amt_12")
    @Expose
    private String amt_12;

    /**
     * The accessors follow in their own order, not the field order. Each returns or assigns its
     * field directly with no trimming or validation, so null or an empty string is kept exactly as
     * given.
     */
    public String getOneamount() {
        return oneamount;
    }

    public void setOneamount(String oneamount) {
        this.oneamount = oneamount;
    }

    public String getOnedue() {
        return onedue;
    }

    public void setOnedue(String onedue) {
        this.onedue = onedue;
    }

    public String getTwoamount() {
        return twoamount;
    }

    public void setTwoamount(String twoamount) {
        this.twoamount = twoamount;
    }

    public String getTwodue() {
        return twodue;
    }

    public void setTwodue(String twodue) {
        this.twodue = twodue;
    }

    public String getThreeamount() {
        return threeamount;
    }

    public void setThreeamount(String threeamount) {
        this.threeamount = threeamount;
    }

    public String getThreedue() {
        return threedue;
    }

    public void setThreedue(String threedue) {
        this.threedue = threedue;
    }

    public String getFouramount() {
        return fouramount;
    }

    public void setFouramount(String fouramount) {
        this.fouramount = fouramount;
    }

    public String getFourdue() {
        return fourdue;
    }

    public void setFourdue(String fourdue) {
        this.fourdue = fourdue;
    }

    public String getFiveamount() {
        return fiveamount;
    }

    public void setFiveamount(String fiveamount) {
        this.fiveamount = fiveamount;
    }

    public String getFivedue() {
        return fivedue;
    }

    public void setFivedue(String fivedue) {
        this.fivedue = fivedue;
    }

    public String getSixamount() {
        return sixamount;
    }

    public void setSixamount(String sixamount) {
        this.sixamount = sixamount;
    }

    public String getSixdue() {
        return sixdue;
    }

    public void setSixdue(String sixdue) {
        this.sixdue = sixdue;
    }

    public String getSevenamount() {
        return sevenamount;
    }

    public void setSevenamount(String sevenamount) {
        this.sevenamount = sevenamount;
    }

    public String getSevendue() {
        return sevendue;
    }

    public void setSevendue(String sevendue) {
        this.sevendue = sevendue;
    }

    public String getEightamount() {
        return eightamount;
    }

    public void setEightamount(String eightamount) {
        this.eightamount = eightamount;
    }

    public String getEightdue() {
        return eightdue;
    }

    public void setEightdue(String eightdue) {
        this.eightdue = eightdue;
    }

    public String getNineamount() {
        return nineamount;
    }

    public void setNineamount(String nineamount) {
        this.nineamount = nineamount;
    }

    public String getNinedue() {
        return ninedue;
    }

    public void setNinedue(String ninedue) {
        this.ninedue = ninedue;
    }

    public String getTenamount() {
        return tenamount;
    }

    public void setTenamount(String tenamount) {
        this.tenamount = tenamount;
    }

    public String getTendue() {
        return tendue;
    }

    public void setTendue(String tendue) {
        this.tendue = tendue;
    }

    public String getElevenamount() {
        return elevenamount;
    }

    public void setElevenamount(String elevenamount) {
        this.elevenamount = elevenamount;
    }

    public String getElevendue() {
        return elevendue;
    }

    public void setElevendue(String elevendue) {
        this.elevendue = elevendue;
    }

    public String getTwelveamount() {
        return twelveamount;
    }

    public void setTwelveamount(String twelveamount) {
        this.twelveamount = twelveamount;
    }

    public String getTwelvedue() {
        return twelvedue;
    }

    public void setTwelvedue(String twelvedue) {
        this.twelvedue = twelvedue;
    }

    /**
     * paidinstallment and paidpenalty are returned as raw text, so they must be parsed before they
     * can be compared with the slot amounts.
     */
    public String getPaidinstallment() {
        return paidinstallment;
    }

    public void setPaidinstallment(String paidinstallment) {
        this.paidinstallment = paidinstallment;
    }

    public String getPaidpenalty() {
        return paidpenalty;
    }

    public void setPaidpenalty(String paidpenalty) {
        this.paidpenalty = paidpenalty;
    }

    /**
     * id is a String, so identifiers must be compared with equals; two decoded records both
     * holding "7" are normally distinct objects, and == would report them different.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getFeesmodule() {
        return feesmodule;
    }

    public void setFeesmodule(String feesmodule) {
        this.feesmodule = feesmodule;
    }

    public String getRefundable() {
        return refundable;
    }

    public void setRefundable(String refundable) {
        this.refundable = refundable;
    }

    public String getTotalassigned() {
        return totalassigned;
    }

    public void setTotalassigned(String totalassigned) {
        this.totalassigned = totalassigned;
    }

    public String getTotalpaid() {
        return totalpaid;
    }

    public void setTotalpaid(String totalpaid) {
        this.totalpaid = totalpaid;
    }

    public String getInstallmentpaid() {
        return installmentpaid;
    }

    public void setInstallmentpaid(String installmentpaid) {
        this.installmentpaid = installmentpaid;
    }

    public String getTotalpenalty() {
        return totalpenalty;
    }

    public void setTotalpenalty(String totalpenalty) {
        this.totalpenalty = totalpenalty;
    }

    public String getPenalty() {
        return penalty;
    }

    public void setPenalty(String penalty) {
        this.penalty = penalty;
    }

    /**
     * getFillamt returns null until setFillamt is called, unless Gson filled it from a "fillamt"
     * key under default settings.
     */
    public String getFillamt() {
        return fillamt;
    }

    public void setFillamt(String fillamt) {
        this.fillamt = fillamt;
    }

    public String getAmt_1() {
        return amt_1;
    }

    public void setAmt_1(String amt_1) {
        this.amt_1 = amt_1;
    }

    /**
     * The checkout accessors do no checks. An empty or null URL or merchant value from the
     * response is returned unchanged.
     */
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

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getTransactionUrl() {
        return transactionUrl;
    }

    public void setTransactionUrl(String transactionUrl) {
        this.transactionUrl = transactionUrl;
    }

    public String getTransactionStatusUrl() {
        return transactionStatusUrl;
    }

    public void setTransactionStatusUrl(String transactionStatusUrl) {
        this.transactionStatusUrl = transactionStatusUrl;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }

    public String getPrepaid() {
        return prepaid;
    }

    public void setPrepaid(String prepaid) {
        this.prepaid = prepaid;
    }

    public String getRemaining() {
        return remaining;
    }

    public void setRemaining(String remaining) {
        this.remaining = remaining;
    }

    public String getOverallremaining() {
        return overallremaining;
    }

    public void setOverallremaining(String overallremaining) {
        this.overallremaining = overallremaining;
    }

    /**
     * Returns the stored text as it is; turning it into installment numbers is the caller's job.
     */
    public String getInstall_no_array() {
        return install_no_array;
    }

    public void setInstall_no_array(String install_no_array) {
        this.install_no_array = install_no_array;
    }

    public String getAmt_2() {
        return amt_2;
    }

    public void setAmt_2(String amt_2) {
        this.amt_2 = amt_2;
    }

    public String getAmt_3() {
        return amt_3;
    }

    public void setAmt_3(String amt_3) {
        this.amt_3 = amt_3;
    }

    public String getAmt_4() {
        return amt_4;
    }

    public void setAmt_4(String amt_4) {
        this.amt_4 = amt_4;
    }

    public String getAmt_5() {
        return amt_5;
    }

    public void setAmt_5(String amt_5) {
        this.amt_5 = amt_5;
    }

    public String getAmt_6() {
        return amt_6;
    }

    public void setAmt_6(String amt_6) {
        this.amt_6 = amt_6;
    }

    public String getAmt_7() {
        return amt_7;
    }

    public void setAmt_7(String amt_7) {
        this.amt_7 = amt_7;
    }

    public String getAmt_8() {
        return amt_8;
    }

    public void setAmt_8(String amt_8) {
        this.amt_8 = amt_8;
    }

    public String getAmt_9() {
        return amt_9;
    }

    public void setAmt_9(String amt_9) {
        this.amt_9 = amt_9;
    }

    public String getAmt_10() {
        return amt_10;
    }

    public void setAmt_10(String amt_10) {
        this.amt_10 = amt_10;
    }

    public String getAmt_11() {
        return amt_11;
    }

    public void setAmt_11(String amt_11) {
        this.amt_11 = amt_11;
    }

    /**
     * This is the last accessor. The class defines no equals, hashCode or toString, so two
     * instances with identical values compare unequal and print as the default Object string.
     */
    public String getAmt_12() {
        return amt_12;
    }

    public void setAmt_12(String amt_12) {
        this.amt_12 = amt_12;
    }
}
