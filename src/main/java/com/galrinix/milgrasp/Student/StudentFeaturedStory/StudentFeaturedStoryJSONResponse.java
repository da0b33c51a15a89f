/*
 * Gson target for the featured-story list response: an error flag plus the array under
 * "featuredstory", whose entries become StudentFeaturedStoryData objects. Either field stays null
 * when its key is missing from the JSON.
 */
package com.galrinix.milgrasp.Student.StudentFeaturedStory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentFeaturedStoryJSONResponse {
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("featuredstory")
    @Expose
    private List<StudentFeaturedStoryData> featuredstory = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<StudentFeaturedStoryData> getFeaturedstory() {
        return featuredstory;
    }

    public void setFeaturedstory(List<StudentFeaturedStoryData> featuredstory) {
        this.featuredstory = featuredstory;
    }
}
