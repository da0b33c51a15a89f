/*
 * Gson wrapper for the fixture-list reply; the result array is mapped element by element into
 * AnnualFixtureData.
 */
package com.galrinix.milgrasp.Admin.AdminAnnualFixture;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the annual fixture list: {"error": ..., "result": [{title, description, fromdate, todate, month}]}.
 */
public class AnnualFixtureJSONResponse {

    /**
     * This is a primitive boolean, so a reply without an error key reads as false rather than
     * null.
     */
    @SerializedName("error")
    @Expose
    private boolean error;
    @SerializedName("result")
    @Expose
    private List<AnnualFixtureData> result;

    public boolean isError() {
        return error;
    }

    public List<AnnualFixtureData> getResult() {
        return result;
    }
}
