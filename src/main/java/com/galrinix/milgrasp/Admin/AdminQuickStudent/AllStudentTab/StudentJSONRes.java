/*
 * Wraps the list endpoint's JSON answer: an error flag, an error message and the tabledata rows.
 * The fragment checks error first, then whether tabledata is null, before using the rows.
 */
package com.galrinix.milgrasp.Admin.AdminQuickStudent.AllStudentTab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentJSONRes {


    @SerializedName("tabledata")
    @Expose
    private List<QuickStudentData> tabledata = null;

    @SerializedName("error_msg")
    @Expose
    private String errorMsg;

    @SerializedName("error")
    @Expose
    private Boolean error;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public List<QuickStudentData> getTabledata() {
        return tabledata;
    }

    public void setTabledata(List<QuickStudentData> tabledata) {
        this.tabledata = tabledata;
    }

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }
}
