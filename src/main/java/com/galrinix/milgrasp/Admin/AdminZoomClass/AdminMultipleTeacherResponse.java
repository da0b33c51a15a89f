/*
 * Holds the parsed reply of the multi-teacher period lookup; Gson fills both fields from their
 * JSON keys, and callers read them only through the getters.
 */
package com.galrinix.milgrasp.Admin.AdminZoomClass;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson body of getMultiSubjectAndTeacher: "error" and the periods in "result".
 */
public class AdminMultipleTeacherResponse {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("result")
    private List<MultipleTeacherData> result;

    public Boolean getError() {
        return error;
    }

    /**
     * Null when the reply had no "result" key, because Gson leaves an absent field unset.
     */
    public List<MultipleTeacherData> getResult() {
        return result;
    }
}
