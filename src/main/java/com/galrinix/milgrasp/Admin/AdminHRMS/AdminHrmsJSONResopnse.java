/*
 * Maps the employee details reply for Gson: the boxed error flag and the list of full records,
 * either one null when its key is missing from the JSON.
 */
package com.galrinix.milgrasp.Admin.AdminHRMS;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of bindallusersDetails/: the error flag and the employees' full records in "result". */
public class AdminHrmsJSONResopnse {
    @SerializedName("error")
    private Boolean error;
    @SerializedName("result")
    private List<AdminEmployeeDetailsData> result;

    public Boolean getError() {
        return error;
    }

    public List<AdminEmployeeDetailsData> getResult() {
        return result;
    }
}
