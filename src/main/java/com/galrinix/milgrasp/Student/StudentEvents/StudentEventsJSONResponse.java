/*
 * Wraps the events reply: Gson fills the list from the JSON "events" array and the flag from the
 * key "error".
 */
package com.galrinix.milgrasp.Student.StudentEvents;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentEventsJSONResponse {
    @SerializedName("events")
    private List<StudentEventsData> studentEventsDatas;

    private Boolean error;
    public StudentEventsJSONResponse(Boolean error, List<StudentEventsData> studentEventsDatas){
        this.error=error;
        this.studentEventsDatas=studentEventsDatas;
    }
    /**
     * Gson uses this empty constructor when deserializing; the other one is for building replies
     * by hand.
     */
    public StudentEventsJSONResponse(){}

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<StudentEventsData> getStudentEventsDatas() {
        return studentEventsDatas;
    }

    public void setStudentEventsDatas(List<StudentEventsData> studentEventsDatas) {
        this.studentEventsDatas = studentEventsDatas;
    }
}
