package com.galrinix.milgrasp.Student.StudentAssignmentAttachment;

public class Subjectdatum {
}
