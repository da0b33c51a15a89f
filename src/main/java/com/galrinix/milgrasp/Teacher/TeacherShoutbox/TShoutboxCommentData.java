/*
 * Holds one comment, filled by Gson or by the constructor.
 */
package com.galrinix.milgrasp.Teacher.TeacherShoutbox;

import com.google.gson.annotations.SerializedName;

/**
 * One comment on a shoutbox post: its author, text, likes, replies, time and link.
 */
public class TShoutboxCommentData {

    @SerializedName("name")
    private String name;
    @SerializedName("profilePic")
    private String profilePic;
    @SerializedName("comment")
    private String comment;
    /**
     * likes_count and comment_replies_Count are boxed, so they can be null when a key is missing.
     */
    @SerializedName("likes_count")
    private Integer likes_count;
    @SerializedName("comment_replies_Count")
    private Integer comment_replies_Count;
    @SerializedName("timeStamp")
    private String timeStamp;
    @SerializedName("url")
    private String url;

    public TShoutboxCommentData(String name, String profilePic, String comment, Integer likes_count,
                                Integer comment_replies_Count, String timeStamp, String url) {
        this.name = name;
        this.profilePic = profilePic;
        this.comment = comment;
        this.likes_count = likes_count;
        this.comment_replies_Count = comment_replies_Count;
        this.timeStamp = timeStamp;
        this.url = url;
    }

    /**
     * getUser returns the name field, and getCommentDate returns the raw timeStamp string.
     */
    public String getUser() {
        return name;
    }

    public String getComment() {
        return comment;
    }

    /**
     * Returned boxed: unboxing it to int throws when the value is null.
     */
    public Integer getLikes_count() {
        return likes_count;
    }

    public String getCommentDate() {
        return timeStamp;
    }
}
