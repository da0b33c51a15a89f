/*
 * Carries one online class as Gson reads it. Every field is a String filled from the JSON key
 * named in its annotation, and there are only getters, so an instance does not change once parsed.
 * Values such as date, the start and end times and is_completed keep whatever text the server
 * sent; nothing here parses or checks them.
 */
package com.galrinix.milgrasp.Admin.AdminZoom.ui;

import com.google.gson.annotations.SerializedName;

/**
 * One online class (getOnlineClasses): its meeting, time, class, subject and chapter, host and audience.
 */
public class AdminZoomMeetingData {

    @SerializedName("id")
    private String id;

    @SerializedName("featureid")
    private String featureid;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("date")
    private String date;

    @SerializedName("start_time")
    private String start_time;

    @SerializedName("end_time")
    private String end_time;

    @SerializedName("meeting_id")
    private String meeting_id;

    @SerializedName("meeting_password")
    private String meeting_password;

    /**
     * The JSON key "class" is a Java keyword, so the field is named class_ and the annotation does
     * the mapping.
     */
    @SerializedName("class")
    private String class_;

    @SerializedName("subject")
    private String subject;

    @SerializedName("subject_name")
    private String subject_name;

    @SerializedName("chapter")
    private String chapter;

    @SerializedName("chapter_name")
    private String chapter_name;

    @SerializedName("designation")
    private String designation;

    /**
     * Kept as one raw string; nothing here splits it into separate barcodes.
     */
    @SerializedName("student_barcode")
    private String student_barcode;

    @SerializedName("host")
    private String host;

    @SerializedName("host_designation")
    private String host_designation;

    @SerializedName("user")
    private String user;

    @SerializedName("pic")
    private String pic;

    /**
     * Stays a String, so callers compare its text rather than read a boolean.
     */
    @SerializedName("is_completed")
    private String is_completed;

    /**
     * Parsed separately from date; the two are never reconciled here.
     */
    @SerializedName("datetime")
    private String datetime;

    public String getId() {
        return id;
    }

    public String getFeatureid() {
        return featureid;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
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

    /**
     * Named getClass_ because Object.getClass() is final and cannot be overridden by a getter for
     * this field.
     */
    public String getClass_() {
        return class_;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public String getChapter() {
        return chapter;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public String getDesignation() {
        return designation;
    }

    public String getStudentBarcode() {
        return student_barcode;
    }

    public String getHost() {
        return host;
    }

    public String getHost_designation() {
        return host_designation;
    }

    public String getUser() {
        return user;
    }

    public String getPic() {
        return pic;
    }

    public String getIs_completed() {
        return is_completed;
    }

    public String getDatetime() {
        return datetime;
    }
}
