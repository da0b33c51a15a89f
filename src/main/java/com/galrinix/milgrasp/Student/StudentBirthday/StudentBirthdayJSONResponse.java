/*
 * Gson envelope of the birthday call: it pairs the error flag with the list of StudentBirthdayData
 * rows that callers read.
 */
package com.galrinix.milgrasp.Student.StudentBirthday;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of Get/getTodaysBirthdays/: error flag (true when nobody has a birthday) and the list. */
public class StudentBirthdayJSONResponse {
    /**
     * Boxed Boolean, so it is null when the key is absent; compare with Boolean.TRUE.equals rather
     * than unboxing.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("birthday_list")
    @Expose
    private List<StudentBirthdayData> birthdayList;

    public Boolean getError() {
        return error;
    }

    public List<StudentBirthdayData> getBirthdayList() {
        return birthdayList;
    }
}
