/*
 * Gson fills the error flag and the list of MyComplaintData rows from the JSON. Either is null
 * when its key is missing, so check both before use.
 */
package com.galrinix.milgrasp.Admin.AdminMyComplaint;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson body of the user's own complaints: "error" and the complaints in "response".
 */
public class MyComplaintJSONResponse {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("response")
    private List<MyComplaintData> response;

    public Boolean getError() {
        return error;
    }

    public List<MyComplaintData> getResponse() {
        return response;
    }
}
