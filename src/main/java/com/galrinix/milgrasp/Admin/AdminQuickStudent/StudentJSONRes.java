/*
 * Gson model for a student-list response: an error flag, its message, and the rows under
 * "tabledata" as QuickStudentData items.
 */
package com.galrinix.milgrasp.Admin.AdminQuickStudent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentJSONRes {

    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("tabledata")
    @Expose
    private List<QuickStudentData> tabledata = null;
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
