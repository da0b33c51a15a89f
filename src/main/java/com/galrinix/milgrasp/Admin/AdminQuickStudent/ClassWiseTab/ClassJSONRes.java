/*
 * Gson maps the "error" and "result" keys of the class-wise reply into this holder of
 * ClassWiseData rows.
 */
package com.galrinix.milgrasp.Admin.AdminQuickStudent.ClassWiseTab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the class-wise student counts: the error flag and one row per class.
 */
public class ClassJSONRes {

    /**
     * Boxed, so it is null when the key is absent; compare it with Boolean.TRUE.equals.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("result")
    @Expose
    private List<ClassWiseData> result = null;

    public Boolean getError() {
        return error;
    }

    public List<ClassWiseData> getResult() {
        return result;
    }
}
