/*
 * Holds one stop as Gson reads it from a sub route's details: the area and the stop, each as an id
 * and a name. All four are strings that only the getters read, and a key the body lacks leaves its
 * field null.
 */
package com.galrinix.milgrasp.Admin.AdminTransport.AdminSubrouteDetails;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One stop of a sub route, in its area (id and name each); the stop lists are handed on as extras. */
public class AdminSubrouteDetailsData implements Serializable {

    @SerializedName("areaid")
    private String areaid;

    @SerializedName("areaname")
    private String areaname;

    @SerializedName("stopid")
    private String stopid;

    @SerializedName("stopname")
    private String stopname;

    public String getAreaid() {
        return areaid;
    }

    public String getAreaname() {
        return areaname;
    }

    public String getStopid() {
        return stopid;
    }

    public String getStopname() {
        return stopname;
    }
}
