/*
 * Gson fills one instance per status row, and there are no setters, so a row cannot change after
 * parsing.
 */
package com.galrinix.milgrasp.Admin.AdminLibrary;

import com.google.gson.annotations.SerializedName;

/**
 * A book status of the library (GetTotalBookStatus): its name and the charge for a book in that state, as
 * an amount or a percentage.
 */
public class Admin_library_status_data {

    @SerializedName("status")
    private String status;

    /**
     * Both charges stay as the server's text, so any arithmetic needs a parse that copes with null
     * or empty values.
     */
    @SerializedName("chargeinamt")
    private String chargeinamt;

    @SerializedName("chargeinpercent")
    private String chargeinpercent;

    public String getStatus() {
        return status;
    }

    public String getChargeinamt() {
        return chargeinamt;
    }

    public String getChargeinpercent() {
        return chargeinpercent;
    }
}
