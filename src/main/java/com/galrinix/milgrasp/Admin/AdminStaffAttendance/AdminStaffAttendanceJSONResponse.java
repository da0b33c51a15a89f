/*
 * Gson fills these fields from the reply keys named in the annotations. A key the reply lacks
 * leaves its field null, so a caller checks getError and then the one list its call asked for, and
 * tests that list for null before use.
 */
package com.galrinix.milgrasp.Admin.AdminStaffAttendance;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson body of the staff attendance calls: "error", the attendance taken per date, shift and
 * designation in "staffattendance" (dashboard) and one attendance's staff in "staffattendancebyid"
 * (edit).
 */
public class AdminStaffAttendanceJSONResponse {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("staffattendance")
    private List<AdminStaffAttendanceDashData> staffattendance;

    @SerializedName("staffattendancebyid")
    private List<AdminStaffAttendanceEditData> staffattendancebyid;

    public Boolean getError() {
        return error;
    }

    public List<AdminStaffAttendanceDashData> getStaffattendance() {
        return staffattendance;
    }

    public List<AdminStaffAttendanceEditData> getStaffattendancebyid() {
        return staffattendancebyid;
    }
}
