/*
 * Gson model for replies from the work-calendar endpoints: an error flag and message, a result
 * list, the group_result list used by the group screen, and a count object. Each field is filled
 * from the JSON key named in its SerializedName, and a key missing from a reply leaves that field
 * null.
 */
package com.galrinix.milgrasp.Admin.AdminWorkCalendar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminWorkCalendarJSONResponse {

    /**
     * A boxed Boolean, so a reply without an error key gives null rather than false.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("result")
    @Expose
    private List<AdminWorkCalendarData> result = null;
    @SerializedName("group_result")
    @Expose
    private List<AdminWorkCalendarGroupData> group_result = null;

    public List<AdminWorkCalendarGroupData> getGroup_result() {
        return group_result;
    }

    public void setGroup_result(List<AdminWorkCalendarGroupData> group_result) {
        this.group_result = group_result;
    }

    @SerializedName("count")
    @Expose
    private AdminWorkCalendarData count;

    public AdminWorkCalendarData getCount() {
        return count;
    }

    public void setCount(AdminWorkCalendarData count) {
        this.count = count;
    }

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public List<AdminWorkCalendarData> getResult() {
        return result;
    }

    public void setResult(List<AdminWorkCalendarData> result) {
        this.result = result;
    }

}
