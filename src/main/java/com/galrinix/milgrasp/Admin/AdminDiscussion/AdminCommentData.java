/*
 * Gson fills these fields from the JSON keys in SerializedName. All values, the like and dislike
 * counts included, are kept as strings. getId and getUser have no setters, so they keep their
 * parsed values, while the text, the commenter details, the counts and the two flags can be
 * changed after parsing.
 */
package com.galrinix.milgrasp.Admin.AdminDiscussion;

import com.google.gson.annotations.SerializedName;

/**
 * A comment on a discussion: who wrote it (user, commenter name, picture), the text, when, its likes
 * and dislikes and whether the user liked or disliked it.
 */
public class AdminCommentData {

    @SerializedName("id")
    private String id;

    @SerializedName("user")
    private String user;

    @SerializedName("commenter")
    private String commenter;

    @SerializedName("pic")
    private String pic;

    @SerializedName("comment")
    private String comment;

    @SerializedName("datetime")
    private String datetime;

    /**
     * like and dislike are counts held as strings; nothing here parses them or keeps them in step
     * with youliked and youdisliked.
     */
    @SerializedName("like")
    private String like;

    @SerializedName("dislike")
    private String dislike;

    /**
     * youliked and youdisliked mark the current user's own vote on this comment, as the server
     * returned it.
     */
    @SerializedName("youliked")
    private String youliked;

    @SerializedName("youdisliked")
    private String youdisliked;

    public String getId() {
        return id;
    }

    public String getUser() {
        return user;
    }

    public String getCommenter() {
        return commenter;
    }

    public void setCommenter(String commenter) {
        this.commenter = commenter;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public String getDislike() {
        return dislike;
    }

    public void setDislike(String dislike) {
        this.dislike = dislike;
    }

    public void setYouliked(String youliked) {
        this.youliked = youliked;
    }

    public String getYouliked() {
        return youliked;
    }

    public String getYoudisliked() {
        return youdisliked;
    }

    public void setYoudisliked(String youdisliked) {
        this.youdisliked = youdisliked;
    }
}
