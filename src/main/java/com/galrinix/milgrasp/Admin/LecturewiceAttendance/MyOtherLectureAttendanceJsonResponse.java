package com.galrinix.milgrasp.Admin.LecturewiceAttendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the lecture-attendance record lists (mine, others', all, class-wise): the error flag
 * and the records.
 */
public class MyOtherLectureAttendanceJsonResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("result")
    @Expose
    private List<MyOtherLectureAttendanceData> result = null;

    public Boolean getError() {
        return error;
    }

    public List<MyOtherLectureAttendanceData> getResult() {
        return result;
    }
}
