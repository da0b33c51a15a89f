/*
 * Gson fills one birthday entry from either the student or the staff form of the reply. The two
 * forms share firstname, lastname and the dates, but each brings its own extra keys. Any key the
 * reply leaves out stays null, so a reader should not expect every getter to return a value for
 * one entry.
 */
package com.galrinix.milgrasp.Teacher.TeacherBirthday;

import com.google.gson.annotations.SerializedName;

/**
 * A student's or staff member's birthday (Get/getTodaysBirthdays/, Get/getUpcomingBirthdays/): name, date, class or department, contacts and picture.
 */
public class TeacherBirthdayData {
    @SerializedName("firstname")
    private String firstname;
    @SerializedName("lastname")
    private String lastname;
    /**
     * birthdate and dateofbirth are two separate keys; neither is derived from the other, and both
     * remain unparsed strings.
     */
    @SerializedName("birthdate")
    private String birthdate;
    @SerializedName("dateofbirth")
    private String dateofbirth;
    /**
     * "class" is a Java keyword, so the JSON key maps to a field named class_.
     */
    @SerializedName("class")
    private String class_;
    @SerializedName("gender")
    private String gender;
    @SerializedName("email")
    private String email;
    @SerializedName("mobile1")
    private String mobile1;
    @SerializedName("f_mobile")
    private String f_mobile;
    /**
     * sPic ("s_pic") and pic are separate picture keys; which one is filled depends on the reply.
     */
    @SerializedName("s_pic")
    private String sPic;
    @SerializedName("pic")
    private String pic;
    @SerializedName("barcode")
    private String barcode;
    /**
     * department, designation and the official* contacts sit next to class_ and f_mobile, so a
     * single object can hold either set of details.
     */
    @SerializedName("department")
    private String department;
    @SerializedName("designation")
    private String designation;
    @SerializedName("officialemailid")
    private String officialemailid;
    @SerializedName("officialcampuscontactno")
    private String officialcampuscontactno;

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getDateofbirth() {
        return dateofbirth;
    }

    public String getClass_() {
        return class_;
    }

    public String getGender() {
        return gender;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile1() {
        return mobile1;
    }

    public String getF_mobile() {
        return f_mobile;
    }

    public String getSPic() {
        return sPic;
    }

    public String getPic() {
        return pic;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getDepartment() {
        return department;
    }

    public String getDesignation() {
        return designation;
    }

    public String getOfficialemailid() {
        return officialemailid;
    }

    public String getOfficialcampuscontactno() {
        return officialcampuscontactno;
    }
}
