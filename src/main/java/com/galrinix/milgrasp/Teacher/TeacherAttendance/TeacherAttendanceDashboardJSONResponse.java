/*
 * Gson model for a dashboard attendance reply. It holds the error flag and two lists of
 * StudentAttendanceDashboardData, read from the "userlist" and "studentattendance_dash" keys. Both
 * lists start as null and stay null when their key is absent, because Gson leaves unmatched fields
 * alone.
 */
package com.galrinix.milgrasp.Teacher.TeacherAttendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceDashboardData;

import java.util.List;

public class TeacherAttendanceDashboardJSONResponse {

    @SerializedName("userlist")
    @Expose
    private List<StudentAttendanceDashboardData> userlist = null;

    public List<StudentAttendanceDashboardData> getUserlist() {
        return userlist;
    }
    public void setUserlist(List<StudentAttendanceDashboardData> userlist) {
        this.userlist = userlist;
    }

    /**
     * A primitive, so a reply without the "error" key reads as false rather than null.
     */
    @SerializedName("error")
    @Expose
    private boolean error;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    @SerializedName("studentattendance_dash")
    @Expose
    private List<StudentAttendanceDashboardData> studentattendanceDash = null;

    public TeacherAttendanceDashboardJSONResponse() {
    }

    /**
     * Builds a reply by hand; userlist is left null.
     */
    public TeacherAttendanceDashboardJSONResponse(boolean error, List<StudentAttendanceDashboardData> studentattendanceDash) {
        super();
        this.error = error;
        this.studentattendanceDash = studentattendanceDash;
    }

    public List<StudentAttendanceDashboardData> getStudentattendanceDash() {
        return studentattendanceDash;
    }

    public void setStudentattendanceDash(List<StudentAttendanceDashboardData> studentattendanceDash) {
        this.studentattendanceDash = studentattendanceDash;
    }

}
