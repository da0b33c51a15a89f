/*
 * Carries the Gson-parsed reply of insertRoute, updateRoute and getStudentSubrouteIdV2. Every
 * field is optional and stays null when the body lacks it, and the object never changes after
 * parsing because only getters exist.
 */
package com.galrinix.milgrasp.Admin.AdminTransport.Common;

import com.galrinix.milgrasp.Admin.AdminTransport.AdminSubroute.AdminTPSubrouteData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson body of the route calls (add, edit) and of a student's sub route: "error", and for the sub
 * route its route (id, name, type), its id and vehicle and in "response" the sub route rows.
 */
public class CommonTPJSONResponse {

    /**
     * Boxed, so a body without "error" leaves it null rather than false; compare it with
     * Boolean.TRUE before unboxing.
     */
    @SerializedName("error")
    private Boolean error;

    /**
     * The sub route rows as AdminTPSubrouteData, or null when the body sends none.
     */
    @SerializedName("response")
    private List<AdminTPSubrouteData> response;

    @SerializedName("routeid")
    private String routeid;

    @SerializedName("routename")
    private String routename;

    /**
     * The JSON key route_type fills the field routetype, which getRoutetype returns.
     */
    @SerializedName("route_type")
    private String routetype;

    @SerializedName("subrouteid")
    private String subrouteid;

    @SerializedName("vehicle")
    private String vehicle;

    public Boolean getError() {
        return error;
    }

    public List<AdminTPSubrouteData> getResponse() {
        return response;
    }

    public String getRouteid() {
        return routeid;
    }

    public String getRoutename() {
        return routename;
    }

    public String getRoutetype() {
        return routetype;
    }

    public String getSubrouteid() {
        return subrouteid;
    }

    public String getVehicle() {
        return vehicle;
    }
}
