/*
 * Holds one student record as read from JSON by Gson. Each field is mapped to a JSON key through
 * @SerializedName, and plain getters and setters expose it. Most values are kept as strings. Three
 * fields are typed Object and take whatever JSON value appears under their key.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Student {

    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    /**
     * The JSON key is "class", which is a Java keyword, so the field is named _class. Its
     * accessors are getClass_ and setClass_, because getClass is final in Object.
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
    @SerializedName("mobile1")
    @Expose
    private String mobile1;
    @SerializedName("fathername")
    @Expose
    private String fathername;
    /**
     * Keys containing underscores are mapped to camel-case field names, for example "m_name" to
     * mName and "food_habits" to foodHabits.
     */
    @SerializedName("m_name")
    @Expose
    private String mName;
    @SerializedName("g_name")
    @Expose
    private String gName;
    /**
     * Typed Object, this field can receive a string, number, object or null. Gson then supplies
     * its own generic representation, and callers must check the type before using it.
     */
    @SerializedName("sec_g_name")
    @Expose
    private Object secGName;
    @SerializedName("bloodgroup")
    @Expose
    private String bloodgroup;
    /**
     * This is also Object, separate from the string field allergiesdetails that follows it.
     */
    @SerializedName("allergies")
    @Expose
    private Object allergies;
    @SerializedName("allergiesdetails")
    @Expose
    private String allergiesdetails;
    @SerializedName("familydrname")
    @Expose
    private String familydrname;
    @SerializedName("familydrno")
    @Expose
    private String familydrno;
    /**
     * Height, weight and eye power are kept as text exactly as received. Any numeric use must
     * parse them first.
     */
    @SerializedName("heightft")
    @Expose
    private String heightft;
    @SerializedName("weightft")
    @Expose
    private String weightft;
    @SerializedName("lefteyepower")
    @Expose
    private String lefteyepower;
    @SerializedName("righteyepower")
    @Expose
    private String righteyepower;
    @SerializedName("food_habits")
    @Expose
    private String foodHabits;
    @SerializedName("pantry")
    @Expose
    private String pantry;
    @SerializedName("entries")
    @Expose
    private String entries;

    /**
     * The JSON key and the field name are both "s_pic", so the accessors keep the underscore.
     */
    @SerializedName("s_pic")
    @Expose
    private String s_pic;

    /**
     * Each getter returns the stored reference as is. A key that is missing from the JSON leaves
     * its field null.
     */
    public String getS_pic() {
        return s_pic;
    }

    public void setS_pic(String s_pic) {
        this.s_pic = s_pic;
    }

    public String getEntries() {
        return entries;
    }

    public void setEntries(String entries) {
        this.entries = entries;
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

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    /**
     * This getter and setter pair reaches the _class field.
     */
    public String getClass_() {
        return _class;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getMobile1() {
        return mobile1;
    }

    public void setMobile1(String mobile1) {
        this.mobile1 = mobile1;
    }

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

    public String getGName() {
        return gName;
    }

    public void setGName(String gName) {
        this.gName = gName;
    }

    /**
     * It returns the raw Object that Gson produced for "sec_g_name".
     */
    public Object getSecGName() {
        return secGName;
    }

    public void setSecGName(Object secGName) {
        this.secGName = secGName;
    }

    public String getBloodgroup() {
        return bloodgroup;
    }

    public void setBloodgroup(String bloodgroup) {
        this.bloodgroup = bloodgroup;
    }

    /**
     * It returns the raw Object that Gson produced for "allergies".
     */
    public Object getAllergies() {
        return allergies;
    }

    public void setAllergies(Object allergies) {
        this.allergies = allergies;
    }

    public String getAllergiesdetails() {
        return allergiesdetails;
    }

    public void setAllergiesdetails(String allergiesdetails) {
        this.allergiesdetails = allergiesdetails;
    }

    public String getFamilydrname() {
        return familydrname;
    }

    public void setFamilydrname(String familydrname) {
        this.familydrname = familydrname;
    }

    public String getFamilydrno() {
        return familydrno;
    }

    public void setFamilydrno(String familydrno) {
        this.familydrno = familydrno;
    }

    public String getHeightft() {
        return heightft;
    }

    public void setHeightft(String heightft) {
        this.heightft = heightft;
    }

    public String getWeightft() {
        return weightft;
    }

    public void setWeightft(String weightft) {
        this.weightft = weightft;
    }

    public String getLefteyepower() {
        return lefteyepower;
    }

    public void setLefteyepower(String lefteyepower) {
        this.lefteyepower = lefteyepower;
    }

    public String getRighteyepower() {
        return righteyepower;
    }

    public void setRighteyepower(String righteyepower) {
        this.righteyepower = righteyepower;
    }

    public String getFoodHabits() {
        return foodHabits;
    }

    public void setFoodHabits(String foodHabits) {
        this.foodHabits = foodHabits;
    }

    /**
     * Like the other setters, this overwrites the value without any check. A later serialization
     * writes the new value under the same key.
     */
    public String getPantry() {
        return pantry;
    }

    public void setPantry(String pantry) {
        this.pantry = pantry;
    }

}
