/*
 * Wraps the whole JSON reply for the teacher class timetable so Gson can fill it in one pass, with
 * the status fields and the row lists side by side. Unlike the row type, this class is not a
 * RealmObject, so only the entries of classTimetableList can be stored in Realm.
 */
package com.galrinix.milgrasp.Teacher.TeacherClassTimeTable3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTData;

import java.util.List;

public class TeacherClassTimeTableJSONResponse {

    /**
     * error and isAbsent are boxed Booleans that stay null when their key is absent, so unboxing
     * one directly in a condition would throw a NullPointerException.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("isAbsent")
    @Expose
    private Boolean isAbsent;
    @SerializedName("holiday")
    @Expose
    private String holiday;
    @SerializedName("class_timetable_list")
    @Expose
    private List<TeacherClassTimeTableData> classTimetableList = null;
    /**
     * Because the element type is Object, Gson turns each JSON object in these two lists into a
     * map and each number into a Double, so callers must cast the entries themselves.
     */
    @SerializedName("proxylectures")
    @Expose
    private List<Object> proxylectures = null;
    @SerializedName("proxyattendedby")
    @Expose
    private List<Object> proxyattendedby = null;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * This list reuses the student timetable row type, so its entries carry that class's fields
     * rather than those of TeacherClassTimeTableData.
     */
    @SerializedName("teacher_timetable_list")
    @Expose
    private List<StudentClassTTData> teacher_timetable_list = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public Boolean getIsAbsent() {
        return isAbsent;
    }

    public void setIsAbsent(Boolean isAbsent) {
        this.isAbsent = isAbsent;
    }

    public String getHoliday() {
        return holiday;
    }

    public void setHoliday(String holiday) {
        this.holiday = holiday;
    }

    public List<TeacherClassTimeTableData> getClassTimetableList() {
        return classTimetableList;
    }

    public void setClassTimetableList(List<TeacherClassTimeTableData> classTimetableList) {
        this.classTimetableList = classTimetableList;
    }

    public List<Object> getProxylectures() {
        return proxylectures;
    }

    public void setProxylectures(List<Object> proxylectures) {
        this.proxylectures = proxylectures;
    }

    public List<Object> getProxyattendedby() {
        return proxyattendedby;
    }

    public void setProxyattendedby(List<Object> proxyattendedby) {
        this.proxyattendedby = proxyattendedby;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<StudentClassTTData> getTeacher_timetable_list() {
        return teacher_timetable_list;
    }

    public void setTeacher_timetable_list(List<StudentClassTTData> teacher_timetable_list) {
        this.teacher_timetable_list = teacher_timetable_list;
    }
}
