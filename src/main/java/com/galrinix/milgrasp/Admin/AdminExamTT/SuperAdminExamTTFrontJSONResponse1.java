/*
 * Gson model for the exam timetable list reply, holding an error flag, an error message, the table
 * rows and the exam details. A field missing from the JSON stays null, which is why callers test
 * tabledata for null. The Boolean error must be present before a caller unboxes it.
 */
package com.galrinix.milgrasp.Admin.AdminExamTT;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuperAdminExamTTFrontJSONResponse1  {
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("tabledata")
    @Expose
    private List<SuperAdminExamTTTableData> tabledata = null;
    @SerializedName("examdetails")
    @Expose
    private List<SuperAdminExamTTdetaildata> examdetails = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }



    public List<SuperAdminExamTTTableData> getTabledata() {
        return tabledata;
    }

    public void setTabledata(List<SuperAdminExamTTTableData> tabledata) {
        this.tabledata = tabledata;
    }

    public List<SuperAdminExamTTdetaildata> getExamdetails() {
        return examdetails;
    }

    public void setExamdetails(List<SuperAdminExamTTdetaildata> examdetails) {
        this.examdetails = examdetails;
    }
}
