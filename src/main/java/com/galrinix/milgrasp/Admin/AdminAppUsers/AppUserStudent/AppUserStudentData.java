/*
 * Holds one record's worth of string values that Gson reads from and writes to JSON, with each
 * field bound to a fixed JSON key through @SerializedName. The fields fall into groups that share
 * the prefixes s, f and m, plus the token and isBlock fields, and every value is a String. Gson
 * fills the fields directly by reflection, and the getters and setters give the rest of the
 * program plain access to them. No method checks, converts or combines values, so whatever text
 * the JSON carried is what callers get back.
 */
package com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserStudent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable works here because every field is a String. With no serialVersionUID declared, the
 * JVM computes one from the class shape, so adding or renaming a field makes older serialized
 * copies unreadable.
 */
public class AppUserStudentData implements Serializable {

    /**
     * The JSON key is spelled exactly "studentame", and parsing depends on that exact spelling. A
     * payload that uses any other key leaves this field null rather than failing.
     */
    @SerializedName("studentame")
    @Expose
    private String studentame;

    /**
     * The Java field cannot be named class because that is a keyword. The annotation still binds
     * it to the JSON key "class", so renaming the Java field does not change the wire format.
     */
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("rollno")
    @Expose
    private String rollno;
    @SerializedName("birthdate")
    @Expose
    private String birthdate;
    /**
     * Every field holds a string with no parsing or validation. Callers that need another type
     * must convert the value themselves.
     */
    @SerializedName("s_pic")
    @Expose
    private String sPic;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    /**
     * The active flag stays as raw text and is never turned into a boolean. Callers must compare
     * against whatever string values the JSON actually sends.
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

    /**
     * The f fields mirror the s fields with key prefix "f_". They also add the designation, mobile
     * and email keys that the s group lacks.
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
    /**
     * The m group repeats the f group's keys one for one under the prefix "m_". A change to one
     * group's keys usually needs the same change here to keep the two parallel.
     */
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
     * There are nine token fields, three kinds for each prefix s, m and f. These field names match
     * their JSON keys, so the getters use underscore names such as getS_fcmtoken.
     */
    @SerializedName("s_fcmtoken")
    @Expose
    private String s_fcmtoken;
    @SerializedName("s_fcmwebtoken")
    @Expose
    private String s_fcmwebtoken;
    @SerializedName("s_fcmiostoken")
    @Expose
    private String s_fcmiostoken;
    @SerializedName("m_fcmtoken")
    @Expose
    private String m_fcmtoken;
    @SerializedName("m_fcmwebtoken")
    @Expose
    private String m_fcmwebtoken;
    @SerializedName("m_fcmiostoken")
    @Expose
    private String m_fcmiostoken;
    @SerializedName("f_fcmtoken")
    @Expose
    private String f_fcmtoken;
    @SerializedName("f_fcmwebtoken")
    @Expose
    private String f_fcmwebtoken;
    @SerializedName("f_fcmiostoken")
    @Expose
    private String f_fcmiostoken;


    /**
     * isBlock is kept as a string, like the active flags. A missing key leaves it null, so callers
     * must handle null as well as the server's own values.
     */
    @SerializedName("isBlock")
    @Expose
    private String isBlock;

    /**
     * Gson writes fields without calling setters. Any logic added to a setter would therefore not
     * run when an object is built from JSON.
     */
    public String getS_fcmtoken() {
        return s_fcmtoken;
    }

    public void setS_fcmtoken(String s_fcmtoken) {
        this.s_fcmtoken = s_fcmtoken;
    }

    public String getS_fcmwebtoken() {
        return s_fcmwebtoken;
    }

    public void setS_fcmwebtoken(String s_fcmwebtoken) {
        this.s_fcmwebtoken = s_fcmwebtoken;
    }

    public String getS_fcmiostoken() {
        return s_fcmiostoken;
    }

    public void setS_fcmiostoken(String s_fcmiostoken) {
        this.s_fcmiostoken = s_fcmiostoken;
    }

    public String getM_fcmtoken() {
        return m_fcmtoken;
    }

    public void setM_fcmtoken(String m_fcmtoken) {
        this.m_fcmtoken = m_fcmtoken;
    }

    public String getM_fcmwebtoken() {
        return m_fcmwebtoken;
    }

    public void setM_fcmwebtoken(String m_fcmwebtoken) {
        this.m_fcmwebtoken = m_fcmwebtoken;
    }

    public String getM_fcmiostoken() {
        return m_fcmiostoken;
    }

    public void setM_fcmiostoken(String m_fcmiostoken) {
        this.m_fcmiostoken = m_fcmiostoken;
    }

    public String getF_fcmtoken() {
        return f_fcmtoken;
    }

    public void setF_fcmtoken(String f_fcmtoken) {
        this.f_fcmtoken = f_fcmtoken;
    }

    public String getF_fcmwebtoken() {
        return f_fcmwebtoken;
    }

    public void setF_fcmwebtoken(String f_fcmwebtoken) {
        this.f_fcmwebtoken = f_fcmwebtoken;
    }

    public String getF_fcmiostoken() {
        return f_fcmiostoken;
    }

    public void setF_fcmiostoken(String f_fcmiostoken) {
        this.f_fcmiostoken = f_fcmiostoken;
    }

    /**
     * getIsBlock returns the stored text unchanged, or null if the key was absent from the parsed
     * JSON.
     */
    public String getIsBlock() {
        return isBlock;
    }

    public void setIsBlock(String isBlock) {
        this.isBlock = isBlock;
    }

    public String getStudentame() {
        return studentame;
    }

    public void setStudentame(String studentame) {
        this.studentame = studentame;
    }

    /**
     * The accessor names come from the field name _class, while the JSON key stays "class".
     * Renaming the field would only change these method names.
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

    /**
     * Accessor names like getsPic keep the field's lowercase prefix letter. Any code or tool that
     * expects bean-style getSPic names will not find these methods.
     */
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

    /**
     * mPassword is stored and returned as given, like every other field here. Nothing in this
     * class hides it or leaves it out when Gson writes the object back to JSON.
     */
    public void setmPassword(String mPassword) {
        this.mPassword = mPassword;
    }
}
