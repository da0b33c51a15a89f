/*
 * Models a JSON reply for Gson: an error flag and message plus four lists of staff attendance
 * data, typed by classes from the AdminStaffAttendance package. Only the keys present in a reply
 * are filled, and the rest keep their defaults.
 */
package com.galrinix.milgrasp.Admin.AdminSyllabus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData;
import com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceData;
import com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceEditData;

import java.util.List;

public class AdminSyllabusJSONResponse {

    /**
     * This is a boxed Boolean, so it is null rather than false when the reply omits "error".
     * Unboxing it directly would then throw a NullPointerException.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("error_msg")
    @Expose
    private String error_msg;
    /**
     * Each list starts null, not empty, so a key absent from the reply leaves its getter returning
     * null, and callers must check before iterating.
     */
    @SerializedName("userlist")
    @Expose
    private List<AdminStaffAttendanceData> userlist = null;
    @SerializedName("staff_dash")
    @Expose
    private List<AdminStaffAttendanceDashData> staffDash = null;
    /**
     * The by-date and by-id lists share the same element type, and only the JSON key tells them
     * apart.
     */
    @SerializedName("staffattendancebydate")
    @Expose
    private List<AdminStaffAttendanceEditData> staffattendancebydate = null;
    @SerializedName("staffattendancebyid")
    @Expose
    private List<AdminStaffAttendanceEditData> staffattendancebyid = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public List<AdminStaffAttendanceData> getUserlist() {
        return userlist;
    }

    public void setUserlist(List<AdminStaffAttendanceData> userlist) {
        this.userlist = userlist;
    }

    public List<AdminStaffAttendanceDashData> getStaffDash() {
        return staffDash;
    }

    public void setStaffDash(List<AdminStaffAttendanceDashData> staffDash) {
        this.staffDash = staffDash;
    }

    public List<AdminStaffAttendanceEditData> getStaffattendancebydate() {
        return staffattendancebydate;
    }

    public void setStaffattendancebydate(List<AdminStaffAttendanceEditData> staffattendancebydate) {
        this.staffattendancebydate = staffattendancebydate;
    }

    public List<AdminStaffAttendanceEditData> getStaffattendancebyid() {
        return staffattendancebyid;
    }

    public void setStaffattendancebyid(List<AdminStaffAttendanceEditData> staffattendancebyid) {
        this.staffattendancebyid = staffattendancebyid;
    }
}
