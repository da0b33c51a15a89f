/*
 * Holds the parsed reply of a teacher's online-class timetable; Gson fills the error flag, the
 * message and the period list from their JSON keys.
 */
package com.galrinix.milgrasp.Admin.AdminZoomClass;

import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson body of a teacher's day timetable for online classes: "error", "message" and the periods
 * in "class_timetable_list".
 */
public class TeacherZoomClassTimeTableJSONResponse {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("message")
    private String message;

    /**
     * The periods reuse StudentClassTTData, the student timetable row type, so both timetables
     * share one row shape; the list is null when the key is absent.
     */
    @SerializedName("class_timetable_list")
    private List<StudentClassTTData> classTimetableList;

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public List<StudentClassTTData> getClassTimetableList() {
        return classTimetableList;
    }
}
