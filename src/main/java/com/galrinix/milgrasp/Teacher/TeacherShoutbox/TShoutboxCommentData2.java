/*
 * Holds one comments response: the SerializedName annotations map the JSON keys "posts",
 * "total_posts" and "total_comments" onto the fields, and plain getters and setters expose them.
 */
package com.galrinix.milgrasp.Teacher.TeacherShoutbox;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TShoutboxCommentData2 {
    @SerializedName("posts")
    private List<TShoutboxCommentData> posts;

    @SerializedName("total_posts")
    private int total_posts;
    @SerializedName("total_comments")
    private int total_comments;

    /**
     * Returns the held list itself, not a copy, so callers that add to it change this response; it
     * stays null when the JSON has no "posts" key.
     */
    public List<TShoutboxCommentData> getComments() {
        return posts;
    }

    public void setPosts(List<TShoutboxCommentData> posts) {
        this.posts = posts;
    }

    public int getTotal_posts() {
        return total_posts;
    }

    public void setTotal_posts(int total_posts) {
        this.total_posts = total_posts;
    }

    public int getTotal_comments() {
        return total_comments;
    }

    public void setTotal_comments(int total_comments) {
        this.total_comments = total_comments;
    }
}
