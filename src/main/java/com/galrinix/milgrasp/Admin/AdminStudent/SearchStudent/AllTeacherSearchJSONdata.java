/*
 * Getters only, with no setters or constructor, so values are set directly on the fields, such as
 * by a JSON parser, and the field names are the keys it expects.
 */
package com.galrinix.milgrasp.Admin.AdminStudent.SearchStudent;

/**
 * A teacher of a searched class at a day and time (the class dialog's rows): picture, name, designation, subject.
 */
public class AllTeacherSearchJSONdata {
    private String pics;
    private String names;
    private String designations;
    private String subject;

    public String getPics() {
        return pics;
    }

    public String getNames() {
        return names;
    }

    public String getDesignations() {
        return designations;
    }

    public String getSubject() {
        return subject;
    }
}
