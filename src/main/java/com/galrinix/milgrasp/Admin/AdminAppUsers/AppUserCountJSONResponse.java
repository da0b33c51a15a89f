/*
 * Gson model for the user-count reply: an error flag plus the staff, student and parent counts,
 * each kept as the string the server sent.
 */
package com.galrinix.milgrasp.Admin.AdminAppUsers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppUserCountJSONResponse {

    /**
     * A Boolean object, so it stays null when the reply lacks "error", and unboxing it directly
     * would then throw.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("staffUsers")
    @Expose
    private String staffUsers;
    /**
     * The annotation ties the field to the JSON key "student_Users". Renaming the field keeps
     * decoding intact; changing the string breaks it.
     */
    @SerializedName("student_Users")
    @Expose
    private String studentUsers;
    @SerializedName("parent_Users")
    @Expose
    private String parentUsers;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public String getStaffUsers() {
        return staffUsers;
    }

    public void setStaffUsers(String staffUsers) {
        this.staffUsers = staffUsers;
    }

    public String getStudentUsers() {
        return studentUsers;
    }

    public void setStudentUsers(String studentUsers) {
        this.studentUsers = studentUsers;
    }

    public String getParentUsers() {
        return parentUsers;
    }

    public void setParentUsers(String parentUsers) {
        this.parentUsers = parentUsers;
    }
}
