/*
 * Gson reads only the "error" key of the reply and ignores any other keys.
 */
package com.galrinix.milgrasp.Admin.AdminRequestDesk;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body of a request desk write (assign, status change): "error" is false when it was saved.
 */
public class AssigneRequestdata {

    /**
     * Boxed, so it is null when the key is absent.
     */
    @SerializedName("error")
    private Boolean error;

    public Boolean getError() {
        return error;
    }
}
