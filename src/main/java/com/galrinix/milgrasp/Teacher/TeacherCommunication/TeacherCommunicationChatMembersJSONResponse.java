/*
 * Gson model for a JSON object whose "group_members" array fills a list of
 * TeacherCommunicationChatMembersData. It is the response type of the members GET call, and the
 * list is null when the key is absent.
 */
package com.galrinix.milgrasp.Teacher.TeacherCommunication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeacherCommunicationChatMembersJSONResponse {
    @SerializedName("group_members")
    private List<TeacherCommunicationChatMembersData> teacherCommunicationChatMembersDataList;

    public List<TeacherCommunicationChatMembersData> getTeacherCommunicationChatMembersDataList() {
        return teacherCommunicationChatMembersDataList;
    }

}
