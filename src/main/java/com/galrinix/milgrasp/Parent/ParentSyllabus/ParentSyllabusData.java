/*
 * Gson fills the subject field from the "subject" key; a reply without that key leaves getSubject
 * returning null.
 */
package com.galrinix.milgrasp.Parent.ParentSyllabus;

import com.google.gson.annotations.SerializedName;

/**
 * One subject of the syllabus list.
 */
public class ParentSyllabusData {

    @SerializedName("subject")
    private String subject;

    public String getSubject() {
        return subject;
    }
}
