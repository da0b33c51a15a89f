/*
 * Gson maps the JSON array under "feed" to a list of shoutbox entries; if the key is absent, the
 * list is null.
 */
package com.galrinix.milgrasp.Teacher.TeacherShoutbox;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeacherShoutboxJsonResponse {
    @SerializedName("feed")
    private List<TeacherShoutboxData> teacherShoutboxDataList;

    public List<TeacherShoutboxData> getTeacherShoutboxDataList() {
        return teacherShoutboxDataList;
    }
}
