/*
 * Holds one student as Gson reads it. barcode identifies the student, while firstname and lastname
 * are kept apart, so the caller must join them for any display name.
 */
package com.galrinix.milgrasp.Admin.AdminZoom.ui;

import com.google.gson.annotations.SerializedName;

/**
 * One student of the chosen classes (getStudentByClass "result").
 */
public class AdminZoomStudentData {

    @SerializedName("barcode")
    private String barcode;

    @SerializedName("firstname")
    private String firstname;

    @SerializedName("lastname")
    private String lastname;

    public String getBarcode() {
        return barcode;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }
}
