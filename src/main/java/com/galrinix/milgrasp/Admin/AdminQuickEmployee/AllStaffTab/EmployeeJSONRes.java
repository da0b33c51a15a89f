/*
 * Gson maps the reply onto the flag and the row list; either stays null when its key is absent, so
 * the list must be null-checked before use.
 */
package com.galrinix.milgrasp.Admin.AdminQuickEmployee.AllStaffTab;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of the quick employee list: the error flag and the staff rows. */
public class EmployeeJSONRes {
    @SerializedName("error")
    private Boolean error;
    @SerializedName("result")
    private List<QuickEmployeeData> result;

    public Boolean getError() {
        return error;
    }

    public List<QuickEmployeeData> getResult() {
        return result;
    }
}
