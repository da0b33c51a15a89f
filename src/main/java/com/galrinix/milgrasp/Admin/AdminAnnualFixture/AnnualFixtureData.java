/*
 * Gson model for one fixture row. Gson fills the private fields by reflection from the keys named
 * in SerializedName, and the getters only read them back, so dates and month stay as the server
 * sent them.
 */
package com.galrinix.milgrasp.Admin.AdminAnnualFixture;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One fixture of the year: dates as dd/MM/yyyy, the month it is listed under.
 */
public class AnnualFixtureData {

    /**
     * A key that is missing from the JSON leaves its field null, so every getter can return null.
     */
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("fromdate")
    @Expose
    private String fromdate;
    @SerializedName("todate")
    @Expose
    private String todate;
    @SerializedName("month")
    @Expose
    private String month;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getFromdate() {
        return fromdate;
    }

    public String getTodate() {
        return todate;
    }

    public String getMonth() {
        return month;
    }
}
