/*
 * Gson model of an attendance reply: an error flag, an error message and a list of
 * TeacherAttendanceStudentData. Gson fills the fields marked @Expose from the keys "error",
 * "error_msg" and "userlist". The no-argument constructor starts userlist as an empty list. The
 * two-argument constructor stores the given list reference as is and leaves error_msg null.
 */
package com.galrinix.milgrasp.Teacher.TeacherAttendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TeacherAttendanceJSONResponse {
    @Expose
    @SerializedName("error")
    private boolean error;
    @Expose
    @SerializedName("userlist")
    private List<TeacherAttendanceStudentData> userlist;

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    @Expose
    @SerializedName("error_msg")
    private String error_msg;




    public TeacherAttendanceJSONResponse() {
        userlist = new ArrayList<>();
    }

    public TeacherAttendanceJSONResponse(boolean error, List<TeacherAttendanceStudentData> userlist) {
        this.error = error;
        this.userlist = userlist;
    }


    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }


    public List<TeacherAttendanceStudentData> getUserlist() {
        return userlist;
    }

    public void setUserlist(List<TeacherAttendanceStudentData> userlist) {
        this.userlist = userlist;
    }
}
