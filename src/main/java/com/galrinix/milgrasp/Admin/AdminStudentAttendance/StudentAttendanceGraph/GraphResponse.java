/*
 * Gson sets the fields from the keys in the annotations. response stays null when the reply has no
 * response key, and error is boxed, so it is null when absent.
 */
package com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceGraph;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the monthly attendance chart calls: the error flag and the days of the month that have
 * attendance.
 */
public class GraphResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("response")
    @Expose
    private List<Graphdatamodel> response = null;

    public Boolean getError() {
        return error;
    }

    public List<Graphdatamodel> getResponse() {
        return response;
    }
}
