package com.galrinix.milgrasp.Student.StudentSyllabus;

/** A row of the "syllabus" list of the syllabus reply; the detail screen reads only syllabus_detail. */
public class StudentSyllabusFirstData {
}
