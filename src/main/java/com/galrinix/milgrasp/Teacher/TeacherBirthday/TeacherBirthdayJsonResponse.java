/*
 * Gson model of the birthday reply: an "error" flag and a "birthday_list" array. The fragment
 * checks the flag first and reads the list only when the flag is false.
 */
package com.galrinix.milgrasp.Teacher.TeacherBirthday;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeacherBirthdayJsonResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Stays null when the reply has no "birthday_list" key, because Gson leaves absent fields at
     * their initial value.
     */
    @SerializedName("birthday_list")
    @Expose
    private List<TeacherBirthdayData> birthdayList = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<TeacherBirthdayData> getBirthdayList() {
        return birthdayList;
    }

    public void setBirthdayList(List<TeacherBirthdayData> birthdayList) {
        this.birthdayList = birthdayList;
    }

}
