/*
 * Gson model of one meeting entry. Each field is filled from the JSON key in its SerializedName,
 * which is why meetingId and meetingPassword read snake_case keys under camelCase Java names. All
 * values are strings, and absent keys leave null.
 */
package com.galrinix.milgrasp.Student.StudentZoomClassTT;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One scheduled online meeting of a lecture (zoom_api check_timetable_data/ and friends). */
public class ZoomClassTtData {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("featureid")
    @Expose
    private String featureid;
    @SerializedName("host")
    @Expose
    private String host;
    @SerializedName("meeting_id")
    @Expose
    private String meetingId;
    @SerializedName("meeting_password")
    @Expose
    private String meetingPassword;
    /**
     * Keeps the JSON key as its Java name, which is why its getter is getMobile_join_link.
     */
    @SerializedName("mobile_join_link")
    @Expose
    private String mobile_join_link;

    public String getId() {
        return id;
    }

    public String getFeatureid() {
        return featureid;
    }

    public String getHost() {
        return host;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public String getMeetingPassword() {
        return meetingPassword;
    }

    public String getMobile_join_link() {
        return mobile_join_link;
    }
}
