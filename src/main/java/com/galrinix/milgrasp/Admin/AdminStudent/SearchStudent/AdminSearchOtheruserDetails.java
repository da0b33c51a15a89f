/*
 * Has only getters, with no setters or constructor, so its values come from code that sets fields
 * directly, such as a JSON parser, and each field name must match the reply's key exactly.
 */
package com.galrinix.milgrasp.Admin.AdminStudent.SearchStudent;

/**
 * Another member of a searched staff member's designation (the designation dialog's rows): picture, name, reporting head.
 */
public class AdminSearchOtheruserDetails {
    private String pic;
    private String firstname;
    private String lastname;
    private String reportinghead;

    public String getPic() {
        return pic;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getReportinghead() {
        return reportinghead;
    }
}
