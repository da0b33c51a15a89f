/*
 * Holds only the complaint write's result flag; the boxed Boolean is null when the server omits
 * it.
 */
package com.galrinix.milgrasp.Admin.AdminMyComplaint;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body of a complaint write (add, edit, assign, status change): "error" is false when it was saved.
 */
public class AddComplaintdata {

    @SerializedName("error")
    private Boolean error;

    public Boolean getError() {
        return error;
    }
}
