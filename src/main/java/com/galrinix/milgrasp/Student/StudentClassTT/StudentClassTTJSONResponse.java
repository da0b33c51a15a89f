/*
 * Gson envelope shared by the class timetable calls: callers check the error flag, may show the
 * message text, and otherwise bind classTimetableList to StudentClassTTAdapter.
 */
package com.galrinix.milgrasp.Student.StudentClassTT;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the class timetable calls (Common/getthisdaysubjectlectures2/ and the zoom timetable):
 * error flag, an optional message (e.g. a holiday) and the day's lectures.
 */
public class StudentClassTTJSONResponse {
    /**
     * Boxed Boolean, so it is null when the key is missing; unboxing it directly would throw.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null when the key is absent, so callers must check for null before reading its size.
     */
    @SerializedName("class_timetable_list")
    @Expose
    private List<StudentClassTTData> classTimetableList = null;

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
