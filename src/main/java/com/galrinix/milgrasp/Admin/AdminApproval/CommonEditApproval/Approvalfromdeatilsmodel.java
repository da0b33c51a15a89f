/*
 * Holds one approval-detail record with name, approvalfrom, approvaltype and feature, each mapped
 * by Gson to the JSON key of the same name. @Expose keeps every field included when Gson is set to
 * handle only exposed fields, and the getters and setters read and write the fields without any
 * checks.
 */
package com.galrinix.milgrasp.Admin.AdminApproval.CommonEditApproval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Approvalfromdeatilsmodel {
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("approvalfrom")
    private String approvalfrom;

    @Expose
    @SerializedName("approvaltype")
    private String approvaltype;

    @Expose
    @SerializedName("feature")
    private String feature;

    public String getApprovalfrom() {
        return approvalfrom;
    }

    public void setApprovalfrom(String approvalfrom) {
        this.approvalfrom = approvalfrom;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApprovaltype() {
        return approvaltype;
    }

    public void setApprovaltype(String approvaltype) {
        this.approvaltype = approvaltype;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }
}
