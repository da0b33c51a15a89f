/*
 * Gson model for the list replies: an error flag and up to three user lists, filled from whichever
 * keys the reply contains. Staff rows decode as AdminEmployeeDetailsData, students as
 * AppUserStudentData and parents as AppUserParentData.
 */
package com.galrinix.milgrasp.Admin.AdminAppUsers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserParent.AppUserParentData;
import com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserStudent.AppUserStudentData;
import com.galrinix.milgrasp.Admin.AdminHRMS.AdminEmployeeDetailsData;

import java.util.List;

public class AppUserJSONResponse {
    @SerializedName("error")
    @Expose
    private Boolean error;

    /**
     * Starts as null and stays null when the reply omits the key. Callers must check each list
     * before iterating rather than assume it is empty.
     */
    @SerializedName("staffUsers")
    @Expose
    private List<AdminEmployeeDetailsData> staffUsers = null;

    @SerializedName("student_Users")
    @Expose
    private List<AppUserStudentData> student_Users = null;

    @SerializedName("parent_Users")
    @Expose
    private List<AppUserParentData> parent_Users = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<AdminEmployeeDetailsData> getStaffUsers() {
        return staffUsers;
    }

    public void setStaffUsers(List<AdminEmployeeDetailsData> staffUsers) {
        this.staffUsers = staffUsers;
    }

    public List<AppUserStudentData> getStudent_Users() {
        return student_Users;
    }

    public void setStudent_Users(List<AppUserStudentData> student_Users) {
        this.student_Users = student_Users;
    }

    public List<AppUserParentData> getParent_Users() {
        return parent_Users;
    }

    public void setParent_Users(List<AppUserParentData> parent_Users) {
        this.parent_Users = parent_Users;
    }
}
