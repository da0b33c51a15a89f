/*
 * Gson model of one user in a user-list reply. Gson fills the fields by their JSON keys, and any
 * key missing from the reply leaves its field null, so callers must handle null from every getter.
 * All values, the id included, arrive and are kept as strings.
 */
package com.galrinix.milgrasp.SuperAdmin.SuperAdminManageAdmin;

import com.google.gson.annotations.SerializedName;

/**
 * A user of the user-management lists (admins, parents): account, personal details, contacts, picture and post.
 */
public class SuperAdminAdminData {
    /**
     * Kept as text, matching the String id that updateAdminUser and deleteAdminUser send.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("username")
    private String username;
    @SerializedName("password")
    private String password;
    @SerializedName("dob")
    private String dob;
    @SerializedName("gender")
    private String gender;
    @SerializedName("email")
    private String email;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("address")
    private String address;
    @SerializedName("pic")
    private String pic;
    @SerializedName("department")
    private String department;
    @SerializedName("designation")
    private String designation;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getDob() {
        return dob;
    }

    public String getGender() {
        return gender;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getPic() {
        return pic;
    }

    public String getDepartment() {
        return department;
    }

    public String getDesignation() {
        return designation;
    }
}
