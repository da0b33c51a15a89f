/*
 * Gson fills one staff entry with a birthday today from the JSON keys named in the annotations.
 * The class has only getters, so its values come from parsing alone, and any key missing from the
 * reply leaves its getter returning null.
 */
package com.galrinix.milgrasp.Admin.AdminBirthday;

import com.google.gson.annotations.SerializedName;

/**
 * A staff member whose birthday is today, as the dashboard's birthday card lists them (name,
 * designation, picture, official campus number).
 */
public class StaffBirthdayList {

    @SerializedName("firstname")
    private String firstname;

    @SerializedName("lastname")
    private String lastname;

    @SerializedName("designation")
    private String designation;

    /**
     * pic is kept as the raw string from the reply; nothing here turns it into a full address.
     */
    @SerializedName("pic")
    private String pic;

    @SerializedName("officialcampuscontactno")
    private String officialcampuscontactno;

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getDesignation() {
        return designation;
    }

    public String getPic() {
        return pic;
    }

    public String getOfficialcampuscontactno() {
        return officialcampuscontactno;
    }
}
