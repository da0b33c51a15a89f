/*
 * Gson model for a notes list response: the JSON "error" flag and the "notes" array of
 * TeacherNotesData. @Expose matters only when Gson is built to exclude fields without it.
 */
package com.galrinix.milgrasp.Teacher.TeacherNotes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeacherNotesJSONResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("notes")
    @Expose
    private List<TeacherNotesData> notes = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<TeacherNotesData> getNotes() {
        return notes;
    }

    public void setNotes(List<TeacherNotesData> notes) {
        this.notes = notes;
    }

}
