/*
 * Gson fills this from the sub route details call (getAllArea). error is a boxed Boolean, so it is
 * null, not false, when the body has no "error". Either list is likewise null when its key is
 * missing, so check both before reading stops.
 */
package com.galrinix.milgrasp.Admin.AdminTransport.AdminSubrouteDetails;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson body of a sub route's details: "error", its stops by area in "response" and in "responsell"
 * the stops in the order the bus takes them (handed to tracking and directions).
 */
public class AdminSubrouteDetailsJSONResponse {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("response")
    private List<AdminSubrouteDetailsData> response;

    @SerializedName("responsell")
    private List<AdminSubrouteDetailsData> responsell;

    public Boolean getError() {
        return error;
    }

    public List<AdminSubrouteDetailsData> getResponse() {
        return response;
    }

    public List<AdminSubrouteDetailsData> getResponsell() {
        return responsell;
    }
}
