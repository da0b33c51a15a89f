/*
 * Gson-mapped record of one fine option, read from the JSON keys named in each annotation. The
 * status and type getters pass their field through CommonValidation.getNonNullStringCustom with an
 * empty-string default, and amountPerc uses "0". Fine, waiver and default come back as stored and
 * are null when the key is absent from the JSON.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.IssueReturn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galrinix.milgrasp.Common.CommonValidation;

public class IssueBookSpinnerData {


    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("fine")
    @Expose
    private String fine;


    @SerializedName("type")
    @Expose
    private String type;


    @SerializedName("amount_perc")
    @Expose
    private String amountPerc;


    @SerializedName("waiver")
    @Expose
    private String waiver;


    /**
     * Named _default because default is a Java keyword; SerializedName still maps it to the
     * "default" key.
     */
    @SerializedName("default")
    @Expose
    private String _default;

    public String getStatus() {
        return CommonValidation.getNonNullStringCustom(status, "");
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFine() {
        return fine;
    }

    public void setFine(String fine) {
        this.fine = fine;
    }

    public String getType() {
        return CommonValidation.getNonNullStringCustom(type, "");
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAmountPerc() {
        // The fallback here is "0" rather than the empty string used for status and type.
        return CommonValidation.getNonNullStringCustom(amountPerc, "0");
    }

    public void setAmountPerc(String amountPerc) {
        this.amountPerc = amountPerc;
    }

    public String getWaiver() {
        return waiver;
    }

    public void setWaiver(String waiver) {
        this.waiver = waiver;
    }

    public String get_default() {
        return _default;
    }

    public void set_default(String _default) {
        this._default = _default;
    }
}
