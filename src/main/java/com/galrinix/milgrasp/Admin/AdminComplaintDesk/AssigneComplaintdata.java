/*
 * Gson reads only the "error" flag of a complaint desk write; a reply without that key leaves
 * getError returning null.
 */
package com.galrinix.milgrasp.Admin.AdminComplaintDesk;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body of a complaint desk write (assign, status change): "error" is false when it was saved.
 */
public class AssigneComplaintdata {

    @SerializedName("error")
    private Boolean error;

    public Boolean getError() {
        return error;
    }
}
