/*
 * Gson target for the calendar reply: an error flag and the list of remarks. Either field stays
 * null when its key is absent, since error is a boxed Boolean and calendar defaults to null.
 */
package com.galrinix.milgrasp.Student.StudentCalendar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentCalendarJSONResponse {
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("calendar")
    @Expose
    private List<StudentCalendarData> calendar = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<StudentCalendarData> getCalendar() {
        return calendar;
    }

    public void setCalendar(List<StudentCalendarData> calendar) {
        this.calendar = calendar;
    }
}
