/*
 * The Gson body of the featured-story list request: an error flag and the list of stories.
 */
package com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson body of the featured story list: "error" and the stories in "featuredstory".
 */
public class AdminFeatureStoryJSONResponse {

    /**
     * A boxed Boolean, so a body without "error" yields null rather than false.
     */
    @SerializedName("error")
    private Boolean error;

    /**
     * Null when the body has no "featuredstory" key.
     */
    @SerializedName("featuredstory")
    private List<AdminFeatureStoryData> featuredstory;

    public Boolean getError() {
        return error;
    }

    public List<AdminFeatureStoryData> getFeaturedstory() {
        return featuredstory;
    }
}
