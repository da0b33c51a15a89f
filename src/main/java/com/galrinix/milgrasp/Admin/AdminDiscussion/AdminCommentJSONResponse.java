/*
 * Gson model for a discussion reply, holding an error flag and the list of discussion entries
 * behind plain getters and setters.
 */
package com.galrinix.milgrasp.Admin.AdminDiscussion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminCommentJSONResponse {

    /**
     * Both fields stay null when the reply lacks their keys, so callers should check before
     * unboxing or iterating.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("discussion")
    @Expose
    private List<AdminCommentData> discussion = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<AdminCommentData> getDiscussion() {
        return discussion;
    }

    public void setDiscussion(List<AdminCommentData> discussion) {
        this.discussion = discussion;
    }

}
