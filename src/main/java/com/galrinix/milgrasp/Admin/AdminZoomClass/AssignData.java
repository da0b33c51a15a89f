/*
 * Every field is a String that Gson fills from the JSON key named in its annotation, so ids, times
 * and links arrive as text and are never parsed or checked here; the getters only hand the stored
 * values back.
 */
package com.galrinix.milgrasp.Admin.AdminZoomClass;

import com.google.gson.annotations.SerializedName;

/**
 * One timetable period of the day with the online meeting assigned to it (getAssignedMeeting).
 */
public class AssignData {

    @SerializedName("id")
    private String id;

    @SerializedName("online_id")
    private String online_id;

    /**
     * The JSON key is class, a reserved word in Java, so the field takes a trailing underscore and
     * the annotation maps the key onto it.
     */
    @SerializedName("class")
    private String class_;

    @SerializedName("subject")
    private String subject;

    @SerializedName("subject_id")
    private String subject_id;

    @SerializedName("teacher")
    private String teacher;

    /**
     * Start and end times stay in whatever text form the server sends; nothing here converts or
     * compares them.
     */
    @SerializedName("start_time")
    private String start_time;

    @SerializedName("end_time")
    private String end_time;

    @SerializedName("meeting_id")
    private String meeting_id;

    @SerializedName("meeting_password")
    private String meeting_password;

    @SerializedName("mobile_join_link")
    private String mobile_join_link;

    /**
     * Kept as raw text; how it is read is left to the code that uses this period.
     */
    @SerializedName("join_meeting_from_admin")
    private String join_meeting_from_admin;

    public String getId() {
        return id;
    }

    public String getOnline_id() {
        return online_id;
    }

    public String getClass_() {
        return class_;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubjectId() {
        return subject_id;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getStartTime() {
        return start_time;
    }

    public String getEndTime() {
        return end_time;
    }

    public String getMeetingId() {
        return meeting_id;
    }

    public String getMeetingPassword() {
        return meeting_password;
    }

    public String getMobileJoinLink() {
        return mobile_join_link;
    }

    public String getJoin_meeting_from_admin() {
        return join_meeting_from_admin;
    }
}
