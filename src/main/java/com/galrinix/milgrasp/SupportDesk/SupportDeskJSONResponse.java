/*
 * Gson fills the error flag and the saved ticket's id; both stay null when the reply lacks their
 * keys.
 */
package com.galrinix.milgrasp.SupportDesk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the support desk calls (Support/addTicket/, Support/updateImage/): the error flag and
 * the id of the ticket that was saved.
 */
public class SupportDeskJSONResponse {

    /**
     * Boxed Boolean: unboxing a missing flag into a boolean throws NullPointerException.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("id")
    @Expose
    private String id;

    public Boolean getError() {
        return error;
    }

    public String getId() {
        return id;
    }
}
