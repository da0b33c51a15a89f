/*
 * Gson model for one syllabus lesson. Each field is filled from the JSON key in its
 * SerializedName, and a missing key leaves the field null. All values, including lessonno and
 * status, stay strings.
 */
package com.galrinix.milgrasp.Student.StudentSyllabus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One lesson of a subject's syllabus: its number, name, description and completion status. */
public class StudentSyllabusSecondData {
    @SerializedName("lessonno")
    @Expose
    private String lessonno;
    @SerializedName("lessonname")
    @Expose
    private String lessonname;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;

    public String getLessonno() {
        return lessonno;
    }

    public String getLessonname() {
        return lessonname;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }
}
