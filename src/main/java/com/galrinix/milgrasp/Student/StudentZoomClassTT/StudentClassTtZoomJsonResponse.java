/*
 * Gson reply model: error is a boxed Boolean and result is a list, and both stay null when their
 * key is absent, so callers must check before unboxing or iterating.
 */
package com.galrinix.milgrasp.Student.StudentZoomClassTT;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of the online-class meeting lookups: error flag and the meetings found. */
public class StudentClassTtZoomJsonResponse {
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("result")
    @Expose
    private List<ZoomClassTtData> result;

    public Boolean getError() {
        return error;
    }

    public List<ZoomClassTtData> getResult() {
        return result;
    }
}
