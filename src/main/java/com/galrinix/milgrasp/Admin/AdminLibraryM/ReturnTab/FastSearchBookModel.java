/*
 * Gson model for one fast-search book result. Each field is bound to a JSON key by @SerializedName
 * and marked with @Expose for Gson setups that only serialize exposed fields. The adapter reads
 * the name for matching and display, and the barcode for display.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.ReturnTab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galrinix.milgrasp.Common.CommonValidation;

import java.util.List;

public class FastSearchBookModel {
    @SerializedName("uvalue1")
    @Expose
    private String uvalue1;

    public String getUvalue1() {
        return uvalue1;
    }

    public void setUvalue1(String uvalue1) {
        this.uvalue1 = uvalue1;
    }

    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("uname1")
    @Expose
    private String uname1;
    @SerializedName("ubarcode1")
    @Expose
    private String ubarcode1;
    @SerializedName("uimg1")
    @Expose
    private String uimg1;
    @SerializedName("utokens1")
    @Expose
    private List<String> utokens1 = null;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getUname1() {
        return uname1;
    }

    public void setUname1(String uname1) {
        this.uname1 = uname1;
    }

    public String getUbarcode1() {
        // Unlike the other getters, this one does not return the field directly. It passes the
        // field and an empty-string default through CommonValidation.getNonNullStringCustom.
        return CommonValidation.getNonNullStringCustom(ubarcode1,"");
    }

    public void setUbarcode1(String ubarcode1) {
        this.ubarcode1 = ubarcode1;
    }

    public String getUimg1() {
        return uimg1;
    }

    public void setUimg1(String uimg1) {
        this.uimg1 = uimg1;
    }

    public List<String> getUtokens1() {
        return utokens1;
    }

    public void setUtokens1(List<String> utokens1) {
        this.utokens1 = utokens1;
    }

}
