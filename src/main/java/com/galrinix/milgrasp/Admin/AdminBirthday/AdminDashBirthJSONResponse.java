/*
 * Gson model for the birthday dashboard reply. It holds an error flag with its message, plus
 * separate student and staff birthday lists, and SerializedName ties each field to its JSON key.
 * AdminDashBirthdayAdapter shows the staff list and AdminDashStudentBirthAdapter shows the student
 * list.
 */
package com.galrinix.milgrasp.Admin.AdminBirthday;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminDashBirthJSONResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    /**
     * Both lists start as null, so a reply without the key leaves the getter returning null rather
     * than an empty list. Check for null before giving a list to an adapter, because its
     * getItemCount calls size().
     */
    @SerializedName("student_birthday_list")
    @Expose
    private List<StudentBirthdayList> studentBirthdayList = null;
    @SerializedName("staff_birthday_list")
    @Expose
    private List<StaffBirthdayList> staffBirthdayList = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public List<StudentBirthdayList> getStudentBirthdayList() {
        return studentBirthdayList;
    }

    public void setStudentBirthdayList(List<StudentBirthdayList> studentBirthdayList) {
        this.studentBirthdayList = studentBirthdayList;
    }

    public List<StaffBirthdayList> getStaffBirthdayList() {
        return staffBirthdayList;
    }

    public void setStaffBirthdayList(List<StaffBirthdayList> staffBirthdayList) {
        this.staffBirthdayList = staffBirthdayList;
    }

}
