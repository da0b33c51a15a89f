/*
 * Holds one fee-installment record as deserialized by Gson, with each field filled from the JSON
 * key in its @SerializedName. Every value, including the amounts and the installment number, is
 * kept as a String, so any numeric parsing falls to the caller, as the installment adapter does
 * with Double.parseDouble. A key absent from the JSON leaves its field null.
 */
package com.galrinix.milgrasp.Admin.AdminDashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdminDashboardFeesInstallmentData {
    @SerializedName("install_no")
    @Expose
    private String installNo;
    @SerializedName("install_date")
    @Expose
    private String installDate;
    @SerializedName("install_actual_fees")
    @Expose
    private String installActualFees;
    @SerializedName("install_discount")
    @Expose
    private String installDiscount;
    /**
     * The key is spelled install_actual_payble and must match the JSON exactly, or the field stays
     * null.
     */
    @SerializedName("install_actual_payble")
    @Expose
    private String installActualPayble;
    @SerializedName("install_collected")
    @Expose
    private String installCollected;
    @SerializedName("install_remaining")
    @Expose
    private String installRemaining;

    public String getInstallNo() {
        return installNo;
    }

    public void setInstallNo(String installNo) {
        this.installNo = installNo;
    }

    public String getInstallActualFees() {
        return installActualFees;
    }

    public void setInstallActualFees(String installActualFees) {
        this.installActualFees = installActualFees;
    }

    public String getInstallActualPayble() {
        return installActualPayble;
    }

    public void setInstallActualPayble(String installActualPayble) {
        this.installActualPayble = installActualPayble;
    }

    public String getInstallDiscount() {
        return installDiscount;
    }

    public void setInstallDiscount(String installDiscount) {
        this.installDiscount = installDiscount;
    }

    public String getInstallRemaining() {
        return installRemaining;
    }

    public void setInstallRemaining(String installRemaining) {
        this.installRemaining = installRemaining;
    }

    public String getInstallCollected() {
        return installCollected;
    }

    public void setInstallCollected(String installCollected) {
        this.installCollected = installCollected;
    }

    public String getInstallDate() {
        return installDate;
    }

    public void setInstallDate(String installDate) {
        this.installDate = installDate;
    }


}
