package com.galrinix.milgrasp.Student.StudentNotes;

import java.util.List;

/** Reply of Get/query/NotesAdv/ and Get/query/Worksheet/: error flag and the notes rows. */
public class StudentNotesJSONResponse {
    private Boolean error;
    private List<StudentNotesData> notes;

    public Boolean getError() {
        return error;
    }

    public List<StudentNotesData> getNotes() {
        return notes;
    }
}
