/*
 * Gson model of one medical-history record holding student identity, developmental assessment
 * values with their notes, per-eye optometry measurements, a free-text note for each section and a
 * date. Every field is a String tied by @SerializedName to a JSON key, so renaming a Java field is
 * harmless but each key string must match the server's spelling and case exactly. @Expose marks
 * each field for inclusion when Gson is built with excludeFieldsWithoutExposeAnnotation. The
 * getters and setters pass values through unchanged, so any key absent from the JSON leaves its
 * field null for callers to handle.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareView;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Numeric-looking values such as axis or sphere are kept as raw strings; nothing here parses,
 * validates or converts units.
 */
public class MedicalhistoryData {
    /**
     * The identity block (name, picture, id, branch, academic year, barcode) ties the record to
     * one student.
     */
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("s_pic")
    @Expose
    private String s_pic;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("branch")
    @Expose
    private String branch;
    @SerializedName("academicyear")
    @Expose
    private String academicyear;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    /**
     * The JSON key uses an underscore while the Java field is camelCase; the annotation bridges
     * the two.
     */
    @SerializedName("development_limit")
    @Expose
    private String developmentLimit;
    /**
     * The developmental domain values; each one has a matching note field further down.
     */
    @SerializedName("cognitive")
    @Expose
    private String cognitive;
    @SerializedName("communication")
    @Expose
    private String communication;
    @SerializedName("social")
    @Expose
    private String social;
    @SerializedName("adaptive_selfhelp")
    @Expose
    private String adaptiveSelfhelp;
    @SerializedName("motor")
    @Expose
    private String motor;

    /**
     * These note keys mix capitalisation ("Cognitivenote", "CommunicationNote", "motorNote"), and
     * Gson matches them case-sensitively, so they must keep this exact form.
     */
    @SerializedName("Cognitivenote")
    @Expose
    private String cognitivenote;

    @SerializedName("CommunicationNote")
    @Expose
    private String communicationNote;

    @SerializedName("SocialNote")
    @Expose
    private String socialNote;

    @SerializedName("AdaptiveNote")
    @Expose
    private String adaptiveNote;

    @SerializedName("motorNote")
    @Expose
    private String motorNote;

    /**
     * The od_ fields hold the right-eye measurements: sphere, cylinder, axis, add, prism and base.
     */
    @SerializedName("od_sphere")
    @Expose
    private String odSphere;
    @SerializedName("od_cylindrical")
    @Expose
    private String odCylindrical;
    @SerializedName("od_axis")
    @Expose
    private String odAxis;
    @SerializedName("od_add")
    @Expose
    private String odAdd;
    @SerializedName("od_prism")
    @Expose
    private String odPrism;
    @SerializedName("od_base")
    @Expose
    private String odBase;
    /**
     * The os_ fields mirror the od_ set for the left eye, with the same six measurements and key
     * pattern.
     */
    @SerializedName("os_sphere")
    @Expose
    private String osSphere;
    @SerializedName("os_cylindrical")
    @Expose
    private String osCylindrical;
    @SerializedName("os_axis")
    @Expose
    private String osAxis;
    @SerializedName("os_add")
    @Expose
    private String osAdd;
    @SerializedName("os_prism")
    @Expose
    private String osPrism;
    @SerializedName("os_base")
    @Expose
    private String osBase;
    /**
     * Free-text notes for the optometry and development sections, mapped to the keys exactly as
     * spelled here.
     */
    @SerializedName("noteoptemetry")
    @Expose
    private String noteoptemetry;
    @SerializedName("notedevelopment")
    @Expose
    private String notedevelopment;
    /**
     * The date stays an unparsed string, so any formatting or sorting must happen in the caller.
     */
    @SerializedName("date")
    @Expose
    private String date;

    /**
     * Each accessor returns or stores its field directly, with no copying, trimming or null
     * defaulting.
     */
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getAcademicyear() {
        return academicyear;
    }

    public void setAcademicyear(String academicyear) {
        this.academicyear = academicyear;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getDevelopmentLimit() {
        return developmentLimit;
    }

    public void setDevelopmentLimit(String developmentLimit) {
        this.developmentLimit = developmentLimit;
    }

    public String getCognitive() {
        return cognitive;
    }

    public void setCognitive(String cognitive) {
        this.cognitive = cognitive;
    }

    public String getCommunication() {
        return communication;
    }

    public void setCommunication(String communication) {
        this.communication = communication;
    }

    public String getSocial() {
        return social;
    }

    public void setSocial(String social) {
        this.social = social;
    }

    public String getAdaptiveSelfhelp() {
        return adaptiveSelfhelp;
    }

    public void setAdaptiveSelfhelp(String adaptiveSelfhelp) {
        this.adaptiveSelfhelp = adaptiveSelfhelp;
    }

    public String getMotor() {
        return motor;
    }

    public void setMotor(String motor) {
        this.motor = motor;
    }

    /**
     * The eye-measurement accessors follow the field order, right eye first and then left.
     */
    public String getOdSphere() {
        return odSphere;
    }

    public void setOdSphere(String odSphere) {
        this.odSphere = odSphere;
    }

    public String getOdCylindrical() {
        return odCylindrical;
    }

    public void setOdCylindrical(String odCylindrical) {
        this.odCylindrical = odCylindrical;
    }

    public String getOdAxis() {
        return odAxis;
    }

    public void setOdAxis(String odAxis) {
        this.odAxis = odAxis;
    }

    public String getOdAdd() {
        return odAdd;
    }

    public void setOdAdd(String odAdd) {
        this.odAdd = odAdd;
    }

    public String getOdPrism() {
        return odPrism;
    }

    public void setOdPrism(String odPrism) {
        this.odPrism = odPrism;
    }

    public String getOdBase() {
        return odBase;
    }

    public void setOdBase(String odBase) {
        this.odBase = odBase;
    }

    public String getOsSphere() {
        return osSphere;
    }

    public void setOsSphere(String osSphere) {
        this.osSphere = osSphere;
    }

    public String getOsCylindrical() {
        return osCylindrical;
    }

    public void setOsCylindrical(String osCylindrical) {
        this.osCylindrical = osCylindrical;
    }

    public String getOsAxis() {
        return osAxis;
    }

    public void setOsAxis(String osAxis) {
        this.osAxis = osAxis;
    }

    public String getOsAdd() {
        return osAdd;
    }

    public void setOsAdd(String osAdd) {
        this.osAdd = osAdd;
    }

    public String getOsPrism() {
        return osPrism;
    }

    public void setOsPrism(String osPrism) {
        this.osPrism = osPrism;
    }

    public String getOsBase() {
        return osBase;
    }

    public void setOsBase(String osBase) {
        this.osBase = osBase;
    }

    public String getNoteoptemetry() {
        return noteoptemetry;
    }

    public void setNoteoptemetry(String noteoptemetry) {
        this.noteoptemetry = noteoptemetry;
    }

    public String getNotedevelopment() {
        return notedevelopment;
    }

    public void setNotedevelopment(String notedevelopment) {
        this.notedevelopment = notedevelopment;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * The five domain-note accessors sit after the date accessors but behave the same way.
     */
    public String getCognitivenote() {
        return cognitivenote;
    }

    public void setCognitivenote(String cognitivenote) {
        this.cognitivenote = cognitivenote;
    }

    public String getCommunicationNote() {
        return communicationNote;
    }

    public void setCommunicationNote(String communicationNote) {
        this.communicationNote = communicationNote;
    }

    public String getSocialNote() {
        return socialNote;
    }

    public void setSocialNote(String socialNote) {
        this.socialNote = socialNote;
    }

    public String getAdaptiveNote() {
        return adaptiveNote;
    }

    public void setAdaptiveNote(String adaptiveNote) {
        this.adaptiveNote = adaptiveNote;
    }

    public String getMotorNote() {
        return motorNote;
    }

    public void setMotorNote(String motorNote) {
        this.motorNote = motorNote;
    }
}
