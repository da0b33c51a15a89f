/*
 * Holds one chat message, filled either by Gson or by the constructor.
 */
package com.galrinix.milgrasp.Teacher.TeacherCommunication;

import com.google.gson.annotations.SerializedName;

/**
 * One message of a group chat: who wrote it, their picture, the text and the time.
 */
public class TeacherCommunicationChatData {
    @SerializedName("username")
    private String username;
    @SerializedName("userprofile")
    private String userprofile;
    @SerializedName("msg")
    private String msg;
    /**
     * date is stored but has no getter, so readers only ever see time.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("time")
    private String time;

    /**
     * The parameter order (userprofile, msg, username, date, time) differs from the field order.
     * Callers must pass the picture first and the name third, otherwise the values end up in the
     * wrong fields.
     */
    public TeacherCommunicationChatData(String userprofile, String msg, String username, String date, String time) {
        this.userprofile = userprofile;
        this.msg = msg;
        this.username = username;
        this.date = date;
        this.time = time;
    }

    public String getUsername() {
        return username;
    }

    public String getUserprofile() {
        return userprofile;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }
}
