/*
 * Maps one student record from a JSON recipient list through Gson, covering class, barcode, first
 * and last name and first mobile number. The class is read-only and has getters only.
 */
package com.galrinix.milgrasp.Admin.AdminSendSMS;

import com.google.gson.annotations.SerializedName;

/**
 * A student as the SMS and announcement recipient lists send it: class, barcode, name and first mobile
 * number.
 */
public class Result {

    /**
     * The JSON key "class" is a Java keyword, so the field is named _class. Its getter is
     * getClass_ so that it does not clash with Object.getClass().
     */
    @SerializedName("class")
    private String _class;

    @SerializedName("barcode")
    private String barcode;

    @SerializedName("firstname")
    private String firstname;

    @SerializedName("lastname")
    private String lastname;

    @SerializedName("mobile1")
    private String mobile1;

    public String getClass_() {
        return _class;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getMobile1() {
        return mobile1;
    }
}
