package com.galrinix.milgrasp.Student.StudentAssignmentAttachment;

/** A subject of the homework reply's "subjectdata" list; the screens read none of its keys. */
public class Subjectdatum {
}
