/*
 * Gson reply of the to-do calls, read through getters only; any key the server leaves out stays
 * null here.
 */
package com.galrinix.milgrasp.Admin.AdminToDo;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson body of the staff to-do calls: the pending tasks in "ongoingtodo" and the completed ones in
 * "completedtodo", each with its own error flag, and for a change its "result".
 */
public class AdminToDoJSONResponse {

    /**
     * The error flags are Boolean objects, so an absent flag is null; test them with
     * Boolean.TRUE.equals rather than unboxing, which would throw.
     */
    @SerializedName("error")
    private Boolean error;

    @SerializedName("pendingerror")
    private Boolean pendingerror;

    /**
     * Null, not an empty list, when the key is missing from the reply.
     */
    @SerializedName("ongoingtodo")
    private List<AdminToDoData> ongoingtodo;

    @SerializedName("completeerror")
    private Boolean completeerror;

    @SerializedName("completedtodo")
    private List<AdminToDoData> completedtodo;

    @SerializedName("result")
    private String result;

    public Boolean getError() {
        return error;
    }

    public Boolean getPendingerror() {
        return pendingerror;
    }

    public List<AdminToDoData> getOngoingtodo() {
        return ongoingtodo;
    }

    public Boolean getCompleteerror() {
        return completeerror;
    }

    public List<AdminToDoData> getCompletedtodo() {
        return completedtodo;
    }

    public String getResult() {
        return result;
    }
}
