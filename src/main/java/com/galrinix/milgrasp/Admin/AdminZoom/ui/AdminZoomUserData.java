/*
 * Holds one recipient, filled either by Gson from the annotated JSON keys or by the six-argument
 * constructor. There are no setters, so a built object keeps its values.
 */
package com.galrinix.milgrasp.Admin.AdminZoom.ui;

import com.google.gson.annotations.SerializedName;

/**
 * One person who can be told about an online class (students by barcode, staff by designation).
 */
public class AdminZoomUserData {

    @SerializedName("name")
    private String name;

    @SerializedName("barcode")
    private String barcode;

    /**
     * "class" is a Java keyword, so the field is class_ and the annotation maps the key.
     */
    @SerializedName("class")
    private String class_;

    @SerializedName("email")
    private String email;

    @SerializedName("mobile_no")
    private String mobile_no;

    @SerializedName("pic")
    private String pic;

    /**
     * Gson uses this no-argument constructor when it is present, then sets the fields directly.
     */
    public AdminZoomUserData() {
    }

    /** A person as the class and staff lists give them (picture, class, mobile, barcode, e-mail). */
    public AdminZoomUserData(String name, String pic, String class_, String mobile_no, String barcode, String email) {
        // The arguments come in the order name, pic, class, mobile, barcode, email, which differs
        // from the field order. All of them are Strings, so a swapped pair still compiles.
        this.name = name;
        this.pic = pic;
        this.class_ = class_;
        this.mobile_no = mobile_no;
        this.barcode = barcode;
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getClass_() {
        return class_;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public String getPic() {
        return pic;
    }
}
