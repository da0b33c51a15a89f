/*
 * Gson fills one shoutbox post. There is no constructor or setter, so a post cannot change after
 * parsing.
 */
package com.galrinix.milgrasp.Teacher.TeacherShoutbox;

import com.google.gson.annotations.SerializedName;

/**
 * One shoutbox post: author name and picture, text, image, link and time.
 */
public class TeacherShoutboxData {
    @SerializedName("name")
    private String name;
    @SerializedName("profilePic")
    private String profilePic;
    /**
     * status holds the post's text under the "status" key.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("image")
    private String image;
    @SerializedName("url")
    private String url;
    /**
     * timeStamp stays the raw string from the server; nothing here parses it.
     */
    @SerializedName("timeStamp")
    private String timeStamp;

    public String getName() {
        return name;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getStatus() {
        return status;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getTimeStamp() {
        return timeStamp;
    }
}
