/*
 * Gson model for a JSON object whose "group_list" array fills a list of
 * TeacherCommunicationChatData. The getter returns null when that key is missing.
 */
package com.galrinix.milgrasp.Teacher.TeacherCommunication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeacherCommunicationChatJSONResponse {
    @SerializedName("group_list")
    private List<TeacherCommunicationChatData> teacherCommunicationChatDataList;

    public List<TeacherCommunicationChatData> getTeacherCommunicationChatDataList() {
        return teacherCommunicationChatDataList;
    }
}
