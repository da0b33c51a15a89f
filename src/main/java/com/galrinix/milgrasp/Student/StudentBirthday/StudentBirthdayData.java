/*
 * Gson model for one entry of the birthday list: each annotated field takes the JSON key named in
 * its @SerializedName, and the getters hand the values to the screen that lists the birthdays. No
 * setters exist, so instances are filled only by deserialization and are read-only afterwards.
 */
package com.galrinix.milgrasp.Student.StudentBirthday;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One classmate whose birthday is listed (Get/getTodaysBirthdays/). */
public class StudentBirthdayData {
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    /**
     * The JSON key is "class", which is a Java keyword, so the field is _class and its getter is
     * getClass_(); a plain getClass() would collide with Object.getClass().
     */
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("birthdate")
    @Expose
    private String birthdate;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile1")
    @Expose
    private String mobile1;
    /**
     * The key "s_pic" maps to sPic, so the getter is spelled getSPic().
     */
    @SerializedName("s_pic")
    @Expose
    private String sPic;

    public String getBirthdate() {
        return birthdate;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getGender() {
        return gender;
    }

    public String getLastname() {
        return lastname;
    }

    public String getMobile1() {
        return mobile1;
    }

    public String getSPic() {
        return sPic;
    }

    public String getClass_() {
        return _class;
    }
}
