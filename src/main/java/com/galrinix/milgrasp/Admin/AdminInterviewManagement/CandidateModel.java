/*
 * Holds one candidate as Gson builds it from JSON: each private field is filled from the key named
 * in its SerializedName annotation, and the class offers only getters, so nothing in it changes a
 * value after parsing. Every field, including dates, experience, the CTC values and the picture,
 * is kept as a String exactly as the server sends it, and a key missing from the JSON leaves its
 * field null. Because every field is a String, the whole object can be passed between screens as a
 * Serializable.
 */
package com.galrinix.milgrasp.Admin.AdminInterviewManagement;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A job candidate of the interview management: personal details, the post applied for and experience;
 * handed between the interview screens as a whole (Serializable).
 */
public class CandidateModel implements Serializable {

    @SerializedName("firstname")
    private String firstname;

    @SerializedName("middleName")
    private String middleName;

    @SerializedName("lastname")
    private String lastname;

    @SerializedName("gender")
    private String gender;

    /**
     * Kept as the server's text; no date parsing happens here, so its format is whatever the JSON
     * carries.
     */
    @SerializedName("birthdate")
    private String birthdate;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    @SerializedName("address")
    private String address;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    @SerializedName("country")
    private String country;

    @SerializedName("nationality")
    private String nationality;

    @SerializedName("pic")
    private String pic;

    @SerializedName("barcode")
    private String barcode;

    @SerializedName("department")
    private String department;

    @SerializedName("designation")
    private String designation;

    @SerializedName("jobTitle")
    private String jobTitle;

    @SerializedName("qualification")
    private String qualification;

    @SerializedName("expertiseIn")
    private String expertiseIn;

    /**
     * Stored as text, so comparing or adding experience values needs the caller to parse them
     * first.
     */
    @SerializedName("totalExperience")
    private String totalExperience;

    @SerializedName("relevantExperience")
    private String relevantExperience;

    @SerializedName("currentCTC")
    private String currentCTC;

    /**
     * Gson matches this annotation value exactly against the JSON key, so changing it leaves the
     * field null after parsing.
     */
    @SerializedName("expenctedCTC")
    private String expenctedCTC;

    @SerializedName("noticePeriod")
    private String noticePeriod;

    @SerializedName("source")
    private String source;

    @SerializedName("reference")
    private String reference;

    /**
     * A single String, not a list; any separator inside it is left as received.
     */
    @SerializedName("tags")
    private String tags;

    @SerializedName("notes")
    private String notes;

    @SerializedName("datetime")
    private String datetime;

    /**
     * Getters return the raw parsed value, so any of them returns null when its key was absent
     * from the JSON.
     */
    public String getFirstname() {
        return firstname;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastname() {
        return lastname;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getNationality() {
        return nationality;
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

    public String getJobTitle() {
        return jobTitle;
    }

    public String getQualification() {
        return qualification;
    }

    public String getExpertiseIn() {
        return expertiseIn;
    }

    public String getTotalExperience() {
        return totalExperience;
    }

    public String getRelevantExperience() {
        return relevantExperience;
    }

    public String getCurrentCTC() {
        return currentCTC;
    }

    public String getExpenctedCTC() {
        return expenctedCTC;
    }

    public String getNoticePeriod() {
        return noticePeriod;
    }

    public String getSource() {
        return source;
    }

    public String getReference() {
        return reference;
    }

    public String getTags() {
        return tags;
    }

    public String getNotes() {
        return notes;
    }

    public String getDatetime() {
        return datetime;
    }
}
