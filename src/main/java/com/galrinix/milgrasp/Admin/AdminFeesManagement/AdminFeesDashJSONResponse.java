/*
 * Holds the parsed body of a fee reply, with each field filled by Gson from the JSON key named in
 * its SerializedName annotation. The fields fall into two groups. One holds overall totals plus
 * per-shift rows (totalfees) and per-class rows (totalfeesclass), and the other holds
 * single-payment details: actual fees, amount paid, receipt number and an installment list. Every
 * field is a reference type, so any key absent from the reply leaves its field null.
 */
package com.galrinix.milgrasp.Admin.AdminFeesManagement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galrinix.milgrasp.Admin.AdminFee.AdminClassWiseFeesView.AdminFeesClassWiseData;
import com.galrinix.milgrasp.Admin.AdminFee.Modeldata.AdminFeesDashData;

import java.util.List;

/**
 * A getter/setter bean that Gson fills by reflection. The Expose marks only change anything when
 * the Gson instance was built to skip unmarked fields.
 */
public class AdminFeesDashJSONResponse {

    /**
     * Boxed, so a reply without this key leaves it null, and unboxing it directly in a condition
     * would throw NullPointerException.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The totals mix String and Integer types, so a caller joining them into text gets "null" for
     * an absent Integer and must convert each kind separately.
     */
    @SerializedName("totalactualfees")
    @Expose
    private String totalactualfees;
    @SerializedName("totaldiscount")
    @Expose
    private Integer totaldiscount;
    @SerializedName("totalassignedfees")
    @Expose
    private String totalassignedfees;
    @SerializedName("totalcollectedfees")
    @Expose
    private String totalcollectedfees;
    @SerializedName("totalremainingfees")
    @Expose
    private Integer totalremainingfees;
    /**
     * Its element type is the row type AdminFeesDashAdapter binds. The adapter calls size() on its
     * list, so a null here must be replaced before it is handed over.
     */
    @SerializedName("totalfees")
    @Expose
    private List<AdminFeesDashData> totalfees = null;
    @SerializedName("totalfeesclass")
    @Expose
    private List<AdminFeesClassWiseData> totalfeesclass = null;
    @SerializedName("actualfees")
    @Expose
    private String actualfees;
    @SerializedName("totalfeespaid")
    @Expose
    private String totalfeespaid;
    @SerializedName("receipt_no")
    @Expose
    private String receipt_no;
    /**
     * Holds whole-number values only. A fractional number in this JSON array would not fit Integer
     * when Gson parses it.
     */
    @SerializedName("installment")
    @Expose
    private List<Integer> installment = null;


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

    public String getTotalactualfees() {
        return totalactualfees;
    }

    public void setTotalactualfees(String totalactualfees) {
        this.totalactualfees = totalactualfees;
    }

    public Integer getTotaldiscount() {
        return totaldiscount;
    }

    public void setTotaldiscount(Integer totaldiscount) {
        this.totaldiscount = totaldiscount;
    }

    public String getTotalassignedfees() {
        return totalassignedfees;
    }

    public void setTotalassignedfees(String totalassignedfees) {
        this.totalassignedfees = totalassignedfees;
    }

    public String getTotalcollectedfees() {
        return totalcollectedfees;
    }

    public void setTotalcollectedfees(String totalcollectedfees) {
        this.totalcollectedfees = totalcollectedfees;
    }

    public Integer getTotalremainingfees() {
        return totalremainingfees;
    }

    public void setTotalremainingfees(Integer totalremainingfees) {
        this.totalremainingfees = totalremainingfees;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this response.
     */
    public List<AdminFeesDashData> getTotalfees() {
        return totalfees;
    }

    public void setTotalfees(List<AdminFeesDashData> totalfees) {
        this.totalfees = totalfees;
    }

    public List<AdminFeesClassWiseData> getTotalfeesclass() {
        return totalfeesclass;
    }

    public void setTotalfeesclass(List<AdminFeesClassWiseData> totalfeesclass) {
        this.totalfeesclass = totalfeesclass;
    }

    public String getActualfees() {
        return actualfees;
    }

    public void setActualfees(String actualfees) {
        this.actualfees = actualfees;
    }

    public String getTotalfeespaid() {
        return totalfeespaid;
    }

    public void setTotalfeespaid(String totalfeespaid) {
        this.totalfeespaid = totalfeespaid;
    }

    public String getReceipt_no() {
        return receipt_no;
    }

    public void setReceipt_no(String receipt_no) {
        this.receipt_no = receipt_no;
    }

    public List<Integer> getInstallment() {
        return installment;
    }

    public void setInstallment(List<Integer> installment) {
        this.installment = installment;
    }
}
