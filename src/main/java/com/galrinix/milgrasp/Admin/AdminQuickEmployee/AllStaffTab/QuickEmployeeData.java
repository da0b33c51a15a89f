/*
 * Holds one staff row exactly as Gson reads it from the server. Every value, dates and flags
 * included, arrives and stays a string in whatever format the server sends. name is kept alongside
 * firstname and lastname as a separate field and is never built from them. appuser is the only
 * field with a setter, so it is the only value that can be changed after parsing.
 */
package com.galrinix.milgrasp.Admin.AdminQuickEmployee.AllStaffTab;

import com.google.gson.annotations.SerializedName;

/** One staff row of the quick employee list (bindallusers/); appuser is "1" for a staff member who uses the app. */
public class QuickEmployeeData {
    @SerializedName("id")
    private String id;
    @SerializedName("pic")
    private String pic;
    @SerializedName("name")
    private String name;
    @SerializedName("firstname")
    private String firstname;
    @SerializedName("lastname")
    private String lastname;
    @SerializedName("gender")
    private String gender;
    /**
     * Kept as the raw string from the server; nothing here parses or checks its format.
     * dateofjoining is treated the same way.
     */
    @SerializedName("dateofbirth")
    private String dateofbirth;
    @SerializedName("department")
    private String department;
    @SerializedName("designation")
    private String designation;
    @SerializedName("barcode")
    private String barcode;
    @SerializedName("employeecode")
    private String employeecode;
    @SerializedName("dateofjoining")
    private String dateofjoining;
    @SerializedName("teachingstaff")
    private String teachingstaff;
    /**
     * Compared as text: only the string "1" marks an app user, so a null or any other value counts
     * as not using the app.
     */
    @SerializedName("appuser")
    private String appuser;
    @SerializedName("username")
    private String username;
    @SerializedName("datetime")
    private String datetime;

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getGender() {
        return gender;
    }

    public String getDateofbirth() {
        return dateofbirth;
    }

    public String getDepartment() {
        return department;
    }

    public String getDesignation() {
        return designation;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getEmployeecode() {
        return employeecode;
    }

    public String getDateofjoining() {
        return dateofjoining;
    }

    public String getTeachingstaff() {
        return teachingstaff;
    }

    public String getAppuser() {
        return appuser;
    }

    public String getUsername() {
        return username;
    }

    public String getDatetime() {
        return datetime;
    }

    /**
     * Changes only this in-memory copy of the row; nothing here sends the new value to the server.
     */
    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }
}
