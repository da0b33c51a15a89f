/*
 * Maps the whole JSON reply of a monthly attendance request: Gson fills the error flag and message
 * plus three lists. Two of the lists reuse AdminStudentMonthlyAttendanceData rows, and the third
 * is a plain list of strings. This wrapper is not a RealmObject, so only the list items, not the
 * wrapper itself, can be stored in Realm.
 */
package com.galrinix.milgrasp.Admin.AdminStudentAttendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminStudentMonthlyAttendanceJSONResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * The list fields start as null and stay null when the reply omits the key, so callers must
     * check for null before iterating; an empty JSON array gives an empty list instead.
     */
    @SerializedName("staff_attendance_monthly")
    @Expose

    private List<AdminStudentMonthlyAttendanceData> staff_attendance_monthly = null;

    @SerializedName("holidays_monthly")
    @Expose
    private List<AdminStudentMonthlyAttendanceData> holidays_monthly = null;

    @SerializedName("sundays_monthly")
    @Expose
    private List<String> sundaysMonthly  = null;


    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<AdminStudentMonthlyAttendanceData> getstaff_attendance_monthly() {
        return staff_attendance_monthly;
    }

    public void setStaff_attendance_monthly(List<AdminStudentMonthlyAttendanceData> staff_attendance_monthly) {
        this.staff_attendance_monthly = staff_attendance_monthly;
    }

    public List<AdminStudentMonthlyAttendanceData> getHolidays_monthly() {
        return holidays_monthly;
    }

    public void setHolidays_monthly(List<AdminStudentMonthlyAttendanceData> holidays_monthly) {
        this.holidays_monthly = holidays_monthly;
    }

    public List<String> getSundaysMonthly() {
        return sundaysMonthly;
    }

    public void setSundaysMonthly(List<String> sundaysMonthly) {
        this.sundaysMonthly = sundaysMonthly;
    }
}
