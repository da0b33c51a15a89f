/*
 * Gson reads the flag and a list of DesignationData rows, which DesignationStaffCountFragment uses
 * as its adapter data.
 */
package com.galrinix.milgrasp.Admin.AdminQuickEmployee.DesignationTab;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of the staff counts by designation (of one department, or of all). */
public class DesignationJSONRes {
    @SerializedName("error")
    private Boolean error;
    @SerializedName("result")
    private List<DesignationData> result;

    public Boolean getError() {
        return error;
    }

    public List<DesignationData> getResult() {
        return result;
    }

    /** One designation with its staff counts. */
    public static class DesignationData {
        /**
         * These fields are package-private and have no getters, so the fragment in this package
         * reads them directly. Every count arrives as a string and is shown without being parsed.
         */
        @SerializedName("designation")
        String designation;
        @SerializedName("members")
        String members;
        @SerializedName("t_staff")
        String tStaff;
        @SerializedName("non_t_staff")
        String nonTStaff;
        @SerializedName("app_user")
        String appUser;
        @SerializedName("non_app_user")
        String nonAppUser;
    }
}
