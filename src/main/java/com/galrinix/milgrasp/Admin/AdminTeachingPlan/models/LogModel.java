/*
 * Gson fills the three fields from "activity", "username" and "datetime"; with no setters, values
 * come only from parsing. TeachingPlanCommon passes lists of these to the log dialog's adapter.
 */
package com.galrinix.milgrasp.Admin.AdminTeachingPlan.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a teaching plan's log: what was done, by whom and when.
 */
public class LogModel {

    @SerializedName("activity")
    @Expose
    private String activity;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("datetime")
    @Expose
    private String datetime;

    public String getActivity() {
        return activity;
    }

    public String getUsername() {
        return username;
    }

    public String getDatetime() {
        return datetime;
    }
}
