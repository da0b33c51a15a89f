/*
 * Gson data model for one student's birthday record. Each field takes its value from the JSON key
 * named in its @SerializedName, and @Expose keeps the field when Gson is set to skip unannotated
 * fields. A key missing from the JSON leaves its field null, and the getters then return null. The
 * accessors only read and write the fields.
 */
package com.galrinix.milgrasp.Admin.AdminBirthday;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentBirthdayList {

    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    /**
     * "class" is a Java keyword, so the JSON key maps to a field with a leading underscore.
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
    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("rollno")
    @Expose
    private String rollno;
    /**
     * Here and below, the underscored JSON keys map to camel-case fields, and the accessors keep
     * the uppercase letter after get/set, as in getSPic.
     */
    @SerializedName("s_pic")
    @Expose
    private String sPic;
    @SerializedName("f_mobile")
    @Expose
    private String fMobile;
    @SerializedName("f_mobile2")
    @Expose
    private String fMobile2;
    @SerializedName("f_email")
    @Expose
    private String fEmail;
    @SerializedName("m_mobile")
    @Expose
    private String mMobile;
    @SerializedName("m_mobile2")
    @Expose
    private String mMobile2;
    @SerializedName("m_email")
    @Expose
    private String mEmail;

    public String getRollno() {
        return rollno;
    }

    public void setRollno(String rollno) {
        this.rollno = rollno;
    }

    public String getSPic() {
        return sPic;
    }

    public void setSPic(String sPic) {
        this.sPic = sPic;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    /**
     * The trailing underscore keeps this getter from clashing with Object.getClass(), which cannot
     * be overridden with a String return type.
     */
    public String getClass_() {
        return _class;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getMobile1() {
        return mobile1;
    }

    public void setMobile1(String mobile1) {
        this.mobile1 = mobile1;
    }

    public String getFMobile() {
        return fMobile;
    }

    public void setFMobile(String fMobile) {
        this.fMobile = fMobile;
    }

    public String getFMobile2() {
        return fMobile2;
    }

    public void setFMobile2(String fMobile2) {
        this.fMobile2 = fMobile2;
    }

    public String getFEmail() {
        return fEmail;
    }

    public void setFEmail(String fEmail) {
        this.fEmail = fEmail;
    }

    public String getMMobile() {
        return mMobile;
    }

    public void setMMobile(String mMobile) {
        this.mMobile = mMobile;
    }

    public String getMMobile2() {
        return mMobile2;
    }

    public void setMMobile2(String mMobile2) {
        this.mMobile2 = mMobile2;
    }

    public String getMEmail() {
        return mEmail;
    }

    public void setMEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    /**
     * These fields are declared after the accessors, but Gson maps them by their annotations, so
     * their position in the class does not matter.
     */
    @SerializedName("fathername")
    @Expose
    private String fathername;
    @SerializedName("m_name")
    @Expose
    private String mName;

    public String getFathername() {
        return fathername;
    }

    public void setFathername(String fathername) {
        this.fathername = fathername;
    }

    public String getMName() {
        return mName;
    }

    public void setMName(String mName) {
        this.mName = mName;
    }
}
