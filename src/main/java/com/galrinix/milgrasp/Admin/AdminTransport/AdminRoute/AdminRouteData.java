/*
 * Gson row of the route list, filled only through the field-name mapping, since it has no setters.
 * It is Serializable so it can travel as an intent extra.
 */
package com.galrinix.milgrasp.Admin.AdminTransport.AdminRoute;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One row of the route list: a sub route of a route (route id, name, type and times, sub route id,
 * name and vehicle). A route with no sub route yet comes as a row without a sub route id. Handed to
 * the sub route screens as an extra.
 */
public class AdminRouteData implements Serializable {

    @SerializedName("routeid")
    private String routeid;

    @SerializedName("routename")
    private String routename;

    /**
     * The Java names differ from the JSON keys here and in fromTime; the SerializedName values
     * must stay exactly as the server sends them.
     */
    @SerializedName("route_type")
    private String routeType;

    @SerializedName("from_time")
    private String fromTime;

    @SerializedName("totime")
    private String totime;

    /**
     * Null on the row of a route that has no sub route yet.
     */
    @SerializedName("subrouteid")
    private String subrouteid;

    @SerializedName("subroutename")
    private String subroutename;

    @SerializedName("vehicle")
    private String vehicle;

    public String getRouteid() {
        return routeid;
    }

    public String getRoutename() {
        return routename;
    }

    public String getRouteType() {
        return routeType;
    }

    public String getFromTime() {
        return fromTime;
    }

    public String getTotime() {
        return totime;
    }

    public String getSubrouteid() {
        return subrouteid;
    }

    public String getSubroutename() {
        return subroutename;
    }

    public String getVehicle() {
        return vehicle;
    }
}
