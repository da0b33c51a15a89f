/*
 * Gson fills the error flag and the complaint list from a complaint desk reply. Either one stays
 * null when its key is missing, so a caller gets null rather than false or an empty list.
 */
package com.galrinix.milgrasp.Admin.AdminComplaintDesk;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson body of the complaint desk lists (all complaints, one complaint's timeline): "error" and the
 * complaints in "response".
 */
public class ComplaintJSONResponse {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("response")
    private List<ComplaintData> response;

    public Boolean getError() {
        return error;
    }

    public List<ComplaintData> getResponse() {
        return response;
    }
}
