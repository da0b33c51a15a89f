/*
 * Gson model for one department row from the department-wise staff count response. @SerializedName
 * maps the snake_case JSON keys onto the fields, and @Expose marks them for Gson setups that
 * serialize only exposed fields. Every value, counts included, is a String that the adapter shows
 * as text, and any key missing from the JSON leaves its field null.
 */
package com.galrinix.milgrasp.Admin.AdminQuickEmployee.DepartmentTab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DepartmentData {
    /**
     * Branch, opening and closing are stored with getters and setters, but the adapter reads only
     * department, members and the four counts.
     */
    @SerializedName("branch")
    @Expose
    private String branch;

    @SerializedName("department")
    @Expose
    private String department;

    @SerializedName("opening")
    @Expose
    private String opening;

    @SerializedName("closing")
    @Expose
    private String closing;

    /**
     * Member total shown in brackets after the department name, kept as text rather than a number.
     */
    @SerializedName("members")
    @Expose
    private String members;

    /**
     * JSON key "t_staff"; the field tStaff gives the getter and setter the names gettStaff and
     * settStaff.
     */
    @SerializedName("t_staff")
    @Expose
    private String tStaff;

    @SerializedName("non_t_staff")
    @Expose
    private String nonTStaff;

    @SerializedName("app_user")
    @Expose
    private String appUser;

    @SerializedName("non_app_user")
    @Expose
    private String nonAppUser;

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getOpening() {
        return opening;
    }

    public void setOpening(String opening) {
        this.opening = opening;
    }

    public String getClosing() {
        return closing;
    }

    public void setClosing(String closing) {
        this.closing = closing;
    }

    public String getMembers() {
        return members;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public String gettStaff() {
        return tStaff;
    }

    public void settStaff(String tStaff) {
        this.tStaff = tStaff;
    }

    public String getNonTStaff() {
        return nonTStaff;
    }

    public void setNonTStaff(String nonTStaff) {
        this.nonTStaff = nonTStaff;
    }

    public String getAppUser() {
        return appUser;
    }

    public void setAppUser(String appUser) {
        this.appUser = appUser;
    }

    public String getNonAppUser() {
        return nonAppUser;
    }

    public void setNonAppUser(String nonAppUser) {
        this.nonAppUser = nonAppUser;
    }
}
