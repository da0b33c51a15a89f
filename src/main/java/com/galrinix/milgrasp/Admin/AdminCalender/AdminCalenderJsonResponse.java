/*
 * Models the outer shape of the calendar reply: an error flag and the list of records. Gson builds
 * it through the no-argument constructor and then sets the fields.
 */
package com.galrinix.milgrasp.Admin.AdminCalender;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminCalenderJsonResponse {

    @SerializedName("error")
    @Expose
    private boolean error;
    /**
     * Stays null when the reply has no "calendar" key, so callers must check it before iterating.
     */
    @SerializedName("calendar")
    @Expose
    private List<AdminCalenderData> calendar = null;

    /**
     * No args constructor for use in serialization
     *
     */
    public AdminCalenderJsonResponse() {
    }

    /**
     * Builds a reply by hand, for example in tests, without Gson.
     */
    public AdminCalenderJsonResponse(boolean error, List<AdminCalenderData> calendar) {
        super();
        this.error = error;
        this.calendar = calendar;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public List<AdminCalenderData> getCalendar() {
        return calendar;
    }

    public void setCalendar(List<AdminCalenderData> calendar) {
        this.calendar = calendar;
    }
}
