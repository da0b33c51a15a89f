/*
 * Holds a group member's name and phone, filled by Gson; a missing key stays null.
 */
package com.galrinix.milgrasp.Teacher.TeacherCommunication;

import com.google.gson.annotations.SerializedName;

/**
 * A member of a chat group: name and phone.
 */
public class TeacherCommunicationChatMembersData {
    @SerializedName("fullname")
    private String fullname;
    @SerializedName("phone")
    private String phone;

    public String getFullname() {
        return fullname;
    }

    public String getPhone() {
        return phone;
    }
}
