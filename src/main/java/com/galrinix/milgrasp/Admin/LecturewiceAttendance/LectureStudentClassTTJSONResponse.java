package com.galrinix.milgrasp.Admin.LecturewiceAttendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the day's lecture timetable with attendance: the error flag and one row per period\nof each class.
 */
public class LectureStudentClassTTJSONResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("class_timetable_list")
    @Expose
    private List<LectureStudentClassTTData> classTimetableList = null;

    public Boolean getError() {
        return error;
    }

    public List<LectureStudentClassTTData> getClassTimetableList() {
        return classTimetableList;
    }
}
