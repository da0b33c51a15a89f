/*
 * Gson model of a discussion-list reply: an error flag plus a list of AdminDiscussionData records.
 * Keys absent from the JSON leave the fields null, so getError may return null.
 */
package com.galrinix.milgrasp.Admin.AdminDiscussion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminDiscussionJSONResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("discussion")
    @Expose
    private List<AdminDiscussionData> discussion = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<AdminDiscussionData> getDiscussion() {
        return discussion;
    }

    public void setDiscussion(List<AdminDiscussionData> discussion) {
        this.discussion = discussion;
    }

}
