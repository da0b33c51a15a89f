/*
 * Gson maps the reply onto the flag and the department list; a missing "result" key leaves the
 * list null rather than empty.
 */
package com.galrinix.milgrasp.Admin.AdminQuickEmployee.DepartmentTab;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of the staff counts by department. */
public class DepartmentJSONRes {
    @SerializedName("error")
    private Boolean error;
    @SerializedName("result")
    private List<DepartmentData> result;

    public Boolean getError() {
        return error;
    }

    public List<DepartmentData> getResult() {
        return result;
    }
}
