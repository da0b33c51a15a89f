/*
 * Holds one row of the group-task reply as Gson reads it. Each field is filled from the JSON key
 * named in its @SerializedName, and every value is a String, so dates and priority arrive
 * unparsed. A key that is missing from the reply leaves its field null.
 */
package com.galrinix.milgrasp.Admin.AdminWorkCalendar;

import com.google.gson.annotations.SerializedName;

/**
 * One member's share of a group task (viewgrouplistworkcal/ group_result): the task, the member's
 * assignment id and the member's status.
 */
public class AdminWorkCalendarGroupData {

    @SerializedName("id")
    private String id;
    @SerializedName("assign_id")
    private String assignId;
    @SerializedName("name")
    private String name;
    @SerializedName("pic")
    private String pic;
    @SerializedName("title")
    private String title;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("due_date")
    private String dueDate;
    @SerializedName("priority")
    private String priority;
    @SerializedName("status")
    private String status;

    public String getId() {
        return id;
    }

    public String getAssignId() {
        return assignId;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getPriority() {
        return priority;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Status is the only field that can change after parsing; every other value stays as the reply
     * gave it.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
