/*
 * Gson fills one visitor row from the keys named in the annotations. The class has only getters,
 * so its values come from parsing alone, and pic is kept as the raw string from the reply.
 */
package com.galrinix.milgrasp.Admin.AdminDashboard;

import com.google.gson.annotations.SerializedName;

/**
 * One visitor of today on the dashboard's security section (bindvisitfromdate).
 */
public class AdminDashboardSecurityData {

    @SerializedName("name")
    private String name;

    @SerializedName("designation")
    private String designation;

    @SerializedName("concern")
    private String concern;

    @SerializedName("pic")
    private String pic;

    public String getName() {
        return name;
    }

    public String getDesignation() {
        return designation;
    }

    public String getConcern() {
        return concern;
    }

    public String getPic() {
        return pic;
    }
}
