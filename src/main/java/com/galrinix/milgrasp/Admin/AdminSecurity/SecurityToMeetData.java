/*
 * An immutable holder filled once through the constructor and read only through getters.
 */
package com.galrinix.milgrasp.Admin.AdminSecurity;

/**
 * A person a visitor can be sent to meet (a staff member or student from the to-meet search):
 * name, username, picture, designation, mobile and e-mail.
 */
public class SecurityToMeetData {

    private final String name;
    private final String username;
    private final String pic;
    private final String designation;
    private final String mobile;
    private final String email;

    /**
     * The arguments go in the same order as the fields, all final, so a mix-up between two Strings
     * cannot be caught by the compiler.
     */
    public SecurityToMeetData(String name, String username, String pic, String designation, String mobile, String email) {
        this.name = name;
        this.username = username;
        this.pic = pic;
        this.designation = designation;
        this.mobile = mobile;
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getPic() {
        return pic;
    }

    public String getDesignation() {
        return designation;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }
}
