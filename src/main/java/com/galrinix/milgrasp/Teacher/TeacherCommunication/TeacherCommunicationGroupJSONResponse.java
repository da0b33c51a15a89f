/*
 * Top-level Gson model for the group list. The "group_list" array becomes this list, which stays
 * null when the key is absent.
 */
package com.galrinix.milgrasp.Teacher.TeacherCommunication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeacherCommunicationGroupJSONResponse {
    @SerializedName("group_list")
    private List<TeacherCommunicationGroupData> teacherCommunicationGroupDataList;

    public List<TeacherCommunicationGroupData> getTeacherCommunicationGroupDataList() {
        return teacherCommunicationGroupDataList;
    }
}
