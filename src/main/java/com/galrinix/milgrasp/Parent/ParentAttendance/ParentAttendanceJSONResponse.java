/*
 * Gson model of the monthly attendance response: a Boolean error flag and several lists, each
 * keyed by the JSON name in its @SerializedName annotation. A key missing from the JSON leaves its
 * field null, so error can be null and each list can be null rather than empty.
 */
package com.galrinix.milgrasp.Parent.ParentAttendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParentAttendanceJSONResponse {
    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * The fragment reads only error and this list; each element is one attendance record whose
     * present value "0" marks an absence.
     */
    @SerializedName("attendance")
    @Expose
    private List<ParentAttendanceData> attendance = null;
    @SerializedName("staff_attendance_monthly")
    @Expose
    private List<ParentAttendanceData> staff_attendance_monthly = null;
    @SerializedName("holidays_monthly")
    @Expose
    private List<ParentAttendanceData> holidays_monthly = null;
    /**
     * The JSON key sundays_monthly maps to a camel-case field, and unlike the other lists it holds
     * plain strings.
     */
    @SerializedName("sundays_monthly")
    @Expose
    private List<String> sundaysMonthly = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<ParentAttendanceData> getAttendance() {
        return attendance;
    }

    public void setAttendance(List<ParentAttendanceData> attendance) {
        this.attendance = attendance;
    }

    public List<ParentAttendanceData> getStaff_attendance_monthly() {
        return staff_attendance_monthly;
    }

    public void setStaff_attendance_monthly(List<ParentAttendanceData> staff_attendance_monthly) {
        this.staff_attendance_monthly = staff_attendance_monthly;
    }

    public List<ParentAttendanceData> getHolidays_monthly() {
        return holidays_monthly;
    }

    public void setHolidays_monthly(List<ParentAttendanceData> holidays_monthly) {
        this.holidays_monthly = holidays_monthly;
    }

    public List<String> getSundaysMonthly() {
        return sundaysMonthly;
    }

    public void setSundaysMonthly(List<String> sundaysMonthly) {
        this.sundaysMonthly = sundaysMonthly;
    }
}
