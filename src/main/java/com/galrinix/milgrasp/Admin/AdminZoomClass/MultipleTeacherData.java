/*
 * Gson fills each String field from the JSON key in its annotation; the class only stores and
 * returns them, so times and ids reach callers as unparsed text.
 */
package com.galrinix.milgrasp.Admin.AdminZoomClass;

import com.google.gson.annotations.SerializedName;

/**
 * One period taught by several teachers or subjects, with its meeting (getMultiSubjectAndTeacher).
 */
public class MultipleTeacherData {

    @SerializedName("online_id")
    private String online_id;

    /**
     * class is a Java keyword, so the key is mapped onto a field with a trailing underscore.
     */
    @SerializedName("class")
    private String class_;

    @SerializedName("subject")
    private String subject;

    @SerializedName("subject_id")
    private String subject_id;

    @SerializedName("namepic")
    private String namepic;

    /**
     * Times come under the keys fromtime and totime here, not start_time and end_time as in
     * AssignData, so code handling both kinds of period reads them through different getters.
     */
    @SerializedName("fromtime")
    private String fromtime;

    @SerializedName("totime")
    private String totime;

    @SerializedName("meeting_id")
    private String meeting_id;

    @SerializedName("meeting_password")
    private String meeting_password;

    @SerializedName("mobile_join_link")
    private String mobile_join_link;

    @SerializedName("join_meeting_from_admin")
    private String join_meeting_from_admin;

    /**
     * Getter names here are camel case, such as getOnlineId, where AssignData uses getOnline_id,
     * so the two classes cannot be swapped by method name.
     */
    public String getOnlineId() {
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

    public String getNamepic() {
        return namepic;
    }

    public String getFromtime() {
        return fromtime;
    }

    public String getTotime() {
        return totime;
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

    public String getJoinMeetingFromAdmin() {
        return join_meeting_from_admin;
    }
}
