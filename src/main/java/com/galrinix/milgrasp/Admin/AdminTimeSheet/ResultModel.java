/*
 * Gson wrapper: getResult is null when the reply lacks "result", so callers need to check before
 * using the list.
 */
package com.galrinix.milgrasp.Admin.AdminTimeSheet;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of the time sheet lists: the tasks in "result". */
public class ResultModel {
    @SerializedName("result")
    private List<TimeSheetModel> result;

    public List<TimeSheetModel> getResult() {
        return result;
    }
}
