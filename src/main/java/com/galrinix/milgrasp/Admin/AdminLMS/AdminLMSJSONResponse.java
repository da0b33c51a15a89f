/*
 * The null initializer on result is also what remains when the key is absent, and the boxed error
 * can be null as well. Callers test both before using the rows, as the approve tab does.
 */
package com.galrinix.milgrasp.Admin.AdminLMS;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of the leave calls: the error flag and the leave rows (or leave types) in "result". */
public class AdminLMSJSONResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("result")
    @Expose
    private List<AdminLMSData> result = null;

    public Boolean getError() {
        return error;
    }

    public List<AdminLMSData> getResult() {
        return result;
    }
}
