/*
 * The shape returned by CommonApiInterface.getnewfeature: an error flag plus a list of
 * WhatsNewModel entries, read through two getters.
 */
package com.galrinix.milgrasp.Admin.Whatsnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the "what's new" reply: {"error": ..., "response": [{feature, update_details,
 * version, update_date}]}.
 */
public class WhasnewJSONResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * The key here is "response", not "result" as in the payment reply, so the name must match it.
     */
    @SerializedName("response")
    @Expose
    private List<WhatsNewModel> response;

    public Boolean getError() {
        return error;
    }

    public List<WhatsNewModel> getResponse() {
        return response;
    }
}
