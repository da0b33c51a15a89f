/*
 * Gson model for a reply that carries an error flag and a list of AdminMyAttendanceData records,
 * mapped from the JSON keys "error" and "attendance".
 */
package com.galrinix.milgrasp.Admin.AdminMyAttendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminMyAttendanceJSONResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;

    @SerializedName("attendance")
    @Expose
    private List<AdminMyAttendanceData> attendance = null;


    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<AdminMyAttendanceData> getAttendance() {
        return attendance;
    }

    public void setAttendance(List<AdminMyAttendanceData> attendance) {
        this.attendance = attendance;
    }

}
