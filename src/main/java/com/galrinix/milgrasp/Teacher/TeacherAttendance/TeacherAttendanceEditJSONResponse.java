/*
 * Gson model for the attendance-edit reply, used both when loading a record and after submitting
 * it. The "studentattendancebydate" list is read and written through get/setStudentListattendance,
 * and the "userlist" key is mapped to a separate list.
 */
package com.galrinix.milgrasp.Teacher.TeacherAttendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeacherAttendanceEditJSONResponse {


    /**
     * A Boolean rather than a primitive, so it stays null when the reply omits the key.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    @SerializedName("userlist")
    @Expose
    private List<TeacherAttendanceEditData> userlist = null;

    public List<TeacherAttendanceEditData> getUserlist() {
        return userlist;
    }
    public void setUserlist(List<TeacherAttendanceEditData> userlist) {
        this.userlist = userlist;
    }

    @SerializedName("studentattendancebydate")
    @Expose
    private List<TeacherAttendanceEditData> studentattendancebydate = null;

    public List<TeacherAttendanceEditData> getStudentListattendance() {
        return studentattendancebydate;
    }
    public void setStudentListattendance(List<TeacherAttendanceEditData> teacherattendance) {
        this.studentattendancebydate = teacherattendance;
    }
}
