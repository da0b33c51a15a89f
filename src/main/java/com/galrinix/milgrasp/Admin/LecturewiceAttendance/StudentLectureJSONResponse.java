/*
 * Top-level Gson shape of a timetable response: an error flag, a message, and the
 * class_timetable_list array mapped to StudentLectureList items.
 */
package com.galrinix.milgrasp.Admin.LecturewiceAttendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentLectureJSONResponse {
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("class_timetable_list")
    @Expose
    private java.util.List<StudentLectureList> classTimetableList = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public java.util.List<StudentLectureList> getClassTimetableList() {
        return classTimetableList;
    }

    public void setClassTimetableList(java.util.List<StudentLectureList> classTimetableList) {
        this.classTimetableList = classTimetableList;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
