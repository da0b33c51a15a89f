/*
 * Holds one special-condition record as Gson-mapped String fields. It carries identity (id,
 * barcode, names, picture), placement (branch, academicyear), a date, two notes, and one field for
 * each condition key. Getters and setters pass values straight through, and nothing checks the
 * values or links them to each other.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareView;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Does not implement Serializable, so Java serialization of an instance throws
 * NotSerializableException. Gson builds it through the implicit no-arg constructor and leaves any
 * key that is missing as null.
 */
public class SpecialConditionData {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("barcode")
    @Expose
    private String barcode;

    @SerializedName("firstname")
    @Expose
    private String firstname;

    @SerializedName("lastname")
    @Expose
    private String lastname;

    @SerializedName("s_pic")
    @Expose
    private String s_pic;

    /**
     * A separate key from "Note" below. Each is filled only from its own key.
     */
    @SerializedName("special_condition_note")
    @Expose
    private String special_condition_note;

    @SerializedName("branch")
    @Expose
    private String branch;

    @SerializedName("academicyear")
    @Expose
    private String academicyear;

    /**
     * The key starts with a capital N, and Gson matches keys case-sensitively. {"Note":"x"} sets
     * this field to "x", while {"note":"x"} leaves it null.
     */
    @SerializedName("Note")
    @Expose
    private String note;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("asthama")
    @Expose
    private String asthama;
    @SerializedName("adhd")
    @Expose
    private String adhd;
    /**
     * Field names here are camelCase while the keys use underscores and mixed case. Only the
     * annotation value decides the mapping, so renaming the field is harmless but changing the key
     * string is not.
     */
    @SerializedName("chronic_recurrent_otitis_media")
    @Expose
    private String chronicRecurrentOtitisMedia;
    @SerializedName("Congenital_acquired_heart_disorder")
    @Expose
    private String congenitalAcquiredHeartDisorder;
    @SerializedName("Developmental_problem")
    @Expose
    private String developmentalProblem;
    /**
     * Keys are used exactly as they stand. A one-letter difference from what the JSON sends leaves
     * the field null.
     */
    @SerializedName("Diabetis")
    @Expose
    private String diabetis;

    @SerializedName("Injury")
    @Expose
    private String injury;

    @SerializedName("Seizure_disorder")
    @Expose
    private String seizureDisorder;

    @SerializedName("hearing")
    @Expose
    private String hearing;

    @SerializedName("visual_impairment")
    @Expose
    private String visualImpairment;

    @SerializedName("Tubercuolisis")
    @Expose
    private String tubercuolisis;

    /**
     * A free-text condition entry under the key "Other". It is kept apart from both notes fields.
     */
    @SerializedName("Other")
    @Expose
    private String other;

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

    public String getS_pic() {
        return s_pic;
    }

    public void setS_pic(String s_pic) {
        this.s_pic = s_pic;
    }

    /**
     * Returns the "special_condition_note" value, not the "Note" value that getNote returns.
     */
    public String getSpecial_condition_note() {
        return special_condition_note;
    }

    public void setSpecial_condition_note(String special_condition_note) {
        this.special_condition_note = special_condition_note;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAcademicyear() {
        return academicyear;
    }

    public void setAcademicyear(String academicyear) {
        this.academicyear = academicyear;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getAsthama() {
        return asthama;
    }

    public void setAsthama(String asthama) {
        this.asthama = asthama;
    }

    public String getAdhd() {
        return adhd;
    }

    public void setAdhd(String adhd) {
        this.adhd = adhd;
    }

    public String getChronicRecurrentOtitisMedia() {
        return chronicRecurrentOtitisMedia;
    }

    public void setChronicRecurrentOtitisMedia(String chronicRecurrentOtitisMedia) {
        this.chronicRecurrentOtitisMedia = chronicRecurrentOtitisMedia;
    }

    public String getCongenitalAcquiredHeartDisorder() {
        return congenitalAcquiredHeartDisorder;
    }

    public void setCongenitalAcquiredHeartDisorder(String congenitalAcquiredHeartDisorder) {
        this.congenitalAcquiredHeartDisorder = congenitalAcquiredHeartDisorder;
    }

    public String getDevelopmentalProblem() {
        return developmentalProblem;
    }

    public void setDevelopmentalProblem(String developmentalProblem) {
        this.developmentalProblem = developmentalProblem;
    }

    public String getDiabetis() {
        return diabetis;
    }

    public void setDiabetis(String diabetis) {
        this.diabetis = diabetis;
    }

    public String getInjury() {
        return injury;
    }

    public void setInjury(String injury) {
        this.injury = injury;
    }

    public String getSeizureDisorder() {
        return seizureDisorder;
    }

    public void setSeizureDisorder(String seizureDisorder) {
        this.seizureDisorder = seizureDisorder;
    }

    public String getHearing() {
        return hearing;
    }

    public void setHearing(String hearing) {
        this.hearing = hearing;
    }

    public String getVisualImpairment() {
        return visualImpairment;
    }

    public void setVisualImpairment(String visualImpairment) {
        this.visualImpairment = visualImpairment;
    }

    public String getTubercuolisis() {
        return tubercuolisis;
    }

    public void setTubercuolisis(String tubercuolisis) {
        this.tubercuolisis = tubercuolisis;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    /**
     * Returns the value read from the "Note" key.
     */
    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }
}
