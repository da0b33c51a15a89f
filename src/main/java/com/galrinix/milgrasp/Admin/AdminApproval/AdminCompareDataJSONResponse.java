/*
 * Gson holder for the compare-data reply: an error flag and the list of saved versions.
 */
package com.galrinix.milgrasp.Admin.AdminApproval;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getCompareData: error, and in result the saved versions of an edited item.
 */
public class AdminCompareDataJSONResponse {
    /**
     * This is a boxed Boolean, so a reply without this key leaves it null rather than false.
     */
    @SerializedName("error")
    private Boolean error;

    @SerializedName("result")
    private List<AdminCompareDataModel> result;

    public Boolean getError() {
        return error;
    }

    public List<AdminCompareDataModel> getResult() {
        return result;
    }
}
