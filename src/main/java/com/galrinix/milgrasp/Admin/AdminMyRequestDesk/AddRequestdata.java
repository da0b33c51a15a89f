/*
 * Holds the single flag the server sends after a request write; it stays null when the key is
 * absent.
 */
package com.galrinix.milgrasp.Admin.AdminMyRequestDesk;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body of a request write (add, edit, assign, status change): "error" is false when it was saved.
 */
public class AddRequestdata {

    @SerializedName("error")
    private Boolean error;

    public Boolean getError() {
        return error;
    }
}
