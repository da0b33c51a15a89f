/*
 * Gson fills one homework entry with its four display strings; none is parsed, and a missing key
 * stays null.
 */
package com.galrinix.milgrasp.Teacher.TeacherHomeWork;

import com.google.gson.annotations.SerializedName;

/**
 * One homework of the teacher's list (Get/query/Homework/): subject, title, description and date.
 */
public class TeacherHomeWorkData {
    @SerializedName("subject")
    private String subject;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    /**
     * datetime stays a raw string; nothing here parses or reformats it.
     */
    @SerializedName("datetime")
    private String datetime;

    public String getSubject() {
        return subject;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDatetime() {
        return datetime;
    }
}
