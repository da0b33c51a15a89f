/*
 * Gson model for one user record whose JSON keys fall into an s_ group, an f_ group and an m_
 * group, plus studentame, class, barcode, rollno, birthdate and relation. Gson fills the private
 * fields by reflection through the @SerializedName keys, and code elsewhere reads them back
 * through the getters. The fields share no state and the calls need no order. Any key missing from
 * the JSON leaves its field null.
 */
package com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserParent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable means an instance can go through Java serialization, for example as a
 * Serializable extra in an Intent or Bundle. Every field is a String, so there is nothing else to
 * make serializable.
 */
public class AppUserParentData implements Serializable {


    /**
     * The JSON key is "studentame" as spelled. Gson matches keys exactly and case-sensitively, so
     * changing the annotation value to anything else would leave this field null for the same
     * payload, even though the Java name could be changed freely.
     */
    @SerializedName("studentame")
    @Expose
    private String studentame;
    /**
     * "class" is a Java keyword and cannot be a field name, so the field is _class and the
     * annotation maps the JSON key onto it.
     */
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    /**
     * The s_active, f_active and m_active values are kept as raw Strings, with no conversion to
     * boolean or number. Callers compare or parse the text themselves, and a value such as "1" or
     * "true" stays just as the server sent it.
     */
    @SerializedName("s_active")
    @Expose
    private String sActive;
    @SerializedName("s_username")
    @Expose
    private String sUsername;
    @SerializedName("s_password")
    @Expose
    private String sPassword;
    @SerializedName("s_pic")
    @Expose
    private String sPic;
    /**
     * The f_ block and the m_ block have the same seven keys: name, designation, mobile, email,
     * birthdate, pic, active, username and password. Each group fills only its own fields, so the
     * two groups can differ or be partly null.
     */
    @SerializedName("f_name")
    @Expose
    private String fName;
    @SerializedName("f_designation")
    @Expose
    private String fDesignation;
    @SerializedName("f_mobile")
    @Expose
    private String fMobile;
    @SerializedName("f_email")
    @Expose
    private String fEmail;
    @SerializedName("f_birthdate")
    @Expose
    private String fBirthdate;
    @SerializedName("f_pic")
    @Expose
    private String fPic;
    @SerializedName("f_active")
    @Expose
    private String fActive;
    @SerializedName("f_username")
    @Expose
    private String fUsername;
    @SerializedName("f_password")
    @Expose
    private String fPassword;
    @SerializedName("m_name")
    @Expose
    private String mName;
    @SerializedName("m_designation")
    @Expose
    private String mDesignation;
    @SerializedName("m_mobile")
    @Expose
    private String mMobile;
    @SerializedName("m_email")
    @Expose
    private String mEmail;
    @SerializedName("m_birthdate")
    @Expose
    private String mBirthdate;
    @SerializedName("m_pic")
    @Expose
    private String mPic;
    @SerializedName("m_active")
    @Expose
    private String mActive;
    @SerializedName("m_username")
    @Expose
    private String mUsername;
    @SerializedName("m_password")
    @Expose
    private String mPassword;
    /**
     * These three keys have no group prefix. Because they are declared last, the getters need not
     * follow declaration order; Gson binds by key, not by position.
     */
    @SerializedName("rollno")
    @Expose
    private String rollno;
    @SerializedName("birthdate")
    @Expose
    private String birthdate;
    @SerializedName("relation")
    @Expose
    private String relation;

    public String getStudentame() {
        return studentame;
    }

    public void setStudentame(String studentame) {
        this.studentame = studentame;
    }

    /**
     * The getter and setter keep the underscore from the field, so callers use get_class/set_class
     * rather than a getClass-style name that would clash with Object.getClass().
     */
    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public String getRollno() {
        return rollno;
    }

    public void setRollno(String rollno) {
        this.rollno = rollno;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getsPic() {
        return sPic;
    }

    public void setsPic(String sPic) {
        this.sPic = sPic;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getsActive() {
        return sActive;
    }

    public void setsActive(String sActive) {
        this.sActive = sActive;
    }

    public String getsUsername() {
        return sUsername;
    }

    public void setsUsername(String sUsername) {
        this.sUsername = sUsername;
    }

    public String getsPassword() {
        return sPassword;
    }

    public void setsPassword(String sPassword) {
        this.sPassword = sPassword;
    }

    public String getfName() {
        return fName;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    public String getfDesignation() {
        return fDesignation;
    }

    public void setfDesignation(String fDesignation) {
        this.fDesignation = fDesignation;
    }

    public String getfMobile() {
        return fMobile;
    }

    public void setfMobile(String fMobile) {
        this.fMobile = fMobile;
    }

    public String getfEmail() {
        return fEmail;
    }

    public void setfEmail(String fEmail) {
        this.fEmail = fEmail;
    }

    public String getfBirthdate() {
        return fBirthdate;
    }

    public void setfBirthdate(String fBirthdate) {
        this.fBirthdate = fBirthdate;
    }

    public String getfPic() {
        return fPic;
    }

    public void setfPic(String fPic) {
        this.fPic = fPic;
    }

    public String getfActive() {
        return fActive;
    }

    public void setfActive(String fActive) {
        this.fActive = fActive;
    }

    public String getfUsername() {
        return fUsername;
    }

    public void setfUsername(String fUsername) {
        this.fUsername = fUsername;
    }

    public String getfPassword() {
        return fPassword;
    }

    public void setfPassword(String fPassword) {
        this.fPassword = fPassword;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmDesignation() {
        return mDesignation;
    }

    public void setmDesignation(String mDesignation) {
        this.mDesignation = mDesignation;
    }

    public String getmMobile() {
        return mMobile;
    }

    public void setmMobile(String mMobile) {
        this.mMobile = mMobile;
    }

    public String getmEmail() {
        return mEmail;
    }

    public void setmEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public String getmBirthdate() {
        return mBirthdate;
    }

    public void setmBirthdate(String mBirthdate) {
        this.mBirthdate = mBirthdate;
    }

    public String getmPic() {
        return mPic;
    }

    public void setmPic(String mPic) {
        this.mPic = mPic;
    }

    public String getmActive() {
        return mActive;
    }

    public void setmActive(String mActive) {
        this.mActive = mActive;
    }

    public String getmUsername() {
        return mUsername;
    }

    public void setmUsername(String mUsername) {
        this.mUsername = mUsername;
    }

    public String getmPassword() {
        return mPassword;
    }

    public void setmPassword(String mPassword) {
        this.mPassword = mPassword;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

}
