/*
 * Holds one routine health record as a set of String fields that Gson fills from JSON and writes
 * back out. Each field is tied to one JSON key by @SerializedName. Its getter and setter pass the
 * value through with no checks or conversion, so a value comes back exactly as it was read or set.
 * No field is worked out from another. Identity (id, barcode, names, picture), placement (branch,
 * academicyear, class), vitals, exam findings and body-composition values all sit side by side in
 * one flat object.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareView;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Because it implements Serializable and declares no serialVersionUID, Java computes one from the
 * class shape. Adding, removing or retyping a field changes that number, so an instance written by
 * Java serialization before the change fails to read back with InvalidClassException. Every field
 * is a String, so nothing else is needed to serialize it.
 */
public class RegularData implements Serializable
{

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("barcode")
    @Expose
    private String barcode;
    /**
     * Measurements are kept as Strings. Gson's String adapter accepts a JSON number and keeps its
     * literal text, so 42.5 is stored as "42.5" and true as "true". Code that needs arithmetic
     * must parse the value itself and handle null or non-numeric text.
     */
    @SerializedName("weight")
    @Expose
    private String weight;
    @SerializedName("height")
    @Expose
    private String height;
    /**
     * Kept as received. Nothing here computes it from weight and height, so calling setWeight or
     * setHeight leaves bmi unchanged.
     */
    @SerializedName("bmi")
    @Expose
    private String bmi;
    /**
     * Separate from general_note. Each of the two is filled only from its own JSON key.
     */
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("eyes")
    @Expose
    private String eyes;

    /**
     * Gson matches keys exactly and case-sensitively, so the JSON must carry "familydrname". The
     * Java field name can be changed freely, but changing the annotation string breaks the mapping
     * unless the sender's key changes too.
     */
    @SerializedName("familydrname")
    @Expose
    private String familydrname;
    @SerializedName("familydrno")
    @Expose
    private String familydrno;

    @SerializedName("nose")
    @Expose
    private String nose;
    @SerializedName("ears")
    @Expose
    private String ears;
    @SerializedName("dental")
    @Expose
    private String dental;
    @SerializedName("neck")
    @Expose
    private String neck;
    @SerializedName("lymphnodes")
    @Expose
    private String lymphnodes;
    @SerializedName("lungs")
    @Expose
    private String lungs;
    @SerializedName("cardiovascular")
    @Expose
    private String cardiovascular;
    @SerializedName("behavioral")
    @Expose
    private String behavioral;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("abdomen")
    @Expose
    private String abdomen;
    @SerializedName("genitourinal")
    @Expose
    private String genitourinal;
    @SerializedName("extremities")
    @Expose
    private String extremities;
    @SerializedName("skin")
    @Expose
    private String skin;
    /**
     * The annotation string, not the field name, is what the JSON has to contain. Changing it by
     * even one letter stops this field from being filled.
     */
    @SerializedName("neurlogical")
    @Expose
    private String neurlogical;
    @SerializedName("backspine")
    @Expose
    private String backspine;
    @SerializedName("age")
    @Expose
    private String age;
    @SerializedName("pulserate")
    @Expose
    private String pulserate;


    @SerializedName("pshcosocialdevelopment")
    @Expose
    private String pshcosocialdevelopment;
    @SerializedName("bodyfat")
    @Expose
    private String bodyfat;
    @SerializedName("water")
    @Expose
    private String water;
    @SerializedName("visceralfat")
    @Expose
    private String visceralfat;
    @SerializedName("muscle")
    @Expose
    private String muscle;

    @SerializedName("protien")
    @Expose
    private String protien;
    @SerializedName("bonemass")
    @Expose
    private String bonemass;

    @SerializedName("bodyage")
    @Expose
    private String bodyage;
    @SerializedName("idealweight")
    @Expose
    private String idealweight;
    @SerializedName("bodytype")
    @Expose
    private String bodytype;




    @SerializedName("firstname")
    @Expose
    private String firstname;

    @SerializedName("lastname")
    @Expose
    private String lastname;

    @SerializedName("s_pic")
    @Expose
    private String s_pic;

    @SerializedName("general_note")
    @Expose
    private String general_note;


    @SerializedName("submittedby")
    @Expose
    private String submittedby;

    @SerializedName("branch")
    @Expose
    private String branch;

    @SerializedName("academicyear")
    @Expose
    private String academicyear;


    /**
     * Systolic and diastolic come from two independent keys. No combined reading is built, and
     * nothing checks that both are present.
     */
    @SerializedName("systolicbloodpressure")
    @Expose
    private String systolicbloodpressure;
    @SerializedName("diastolicbloodpressure")
    @Expose
    private String diastolicbloodpressure;
    /**
     * The pre and post readings are independent strings. Either can be null while the other is
     * set.
     */
    @SerializedName("prebloodsugarlevel")
    @Expose
    private String prebloodsugarlevel;
    @SerializedName("postbloodsugarlevel")
    @Expose
    private String postbloodsugarlevel;

    @SerializedName("bodytemp")
    @Expose
    private String bodytemp;

    /**
     * "class" is a reserved word in Java, so the field cannot take that name. The annotation maps
     * the JSON key "class" onto class_ instead.
     */
    @SerializedName("class")
    @Expose
    private String class_;


    /**
     * Like every accessor below, this reads or writes the field directly, with no null check or
     * trimming. A field set to null is left out when Gson writes JSON, unless the Gson instance
     * was built with serializeNulls().
     */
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

    /**
     * Returns the JSON "class" value. It is unrelated to Object.getClass(), which is final and
     * returns the runtime type, and both calls compile, so mixing them up is easy.
     */
    public String getClass_() {
        return class_;
    }

    public void setClass_(String class_) {
        this.class_ = class_;
    }

    public String getSubmittedby() {
        return submittedby;
    }

    public void setSubmittedby(String submittedby) {
        this.submittedby = submittedby;
    }

    public String getGeneral_note() {
        return general_note;
    }

    public void setGeneral_note(String general_note) {
        this.general_note = general_note;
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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getPulserate() {
        return pulserate;
    }

    public void setPulserate(String pulserate) {
        this.pulserate = pulserate;
    }

    public String getSystolicbloodpressure() {
        return systolicbloodpressure;
    }

    public void setSystolicbloodpressure(String systolicbloodpressure) {
        this.systolicbloodpressure = systolicbloodpressure;
    }

    public String getDiastolicbloodpressure() {
        return diastolicbloodpressure;
    }

    public void setDiastolicbloodpressure(String diastolicbloodpressure) {
        this.diastolicbloodpressure = diastolicbloodpressure;
    }

    public String getPrebloodsugarlevel() {
        return prebloodsugarlevel;
    }

    public void setPrebloodsugarlevel(String prebloodsugarlevel) {
        this.prebloodsugarlevel = prebloodsugarlevel;
    }

    public String getPostbloodsugarlevel() {
        return postbloodsugarlevel;
    }

    public void setPostbloodsugarlevel(String postbloodsugarlevel) {
        this.postbloodsugarlevel = postbloodsugarlevel;
    }

    public String getBodytemp() {
        return bodytemp;
    }

    public void setBodytemp(String bodytemp) {
        this.bodytemp = bodytemp;
    }

    public String getEyes() {
        return eyes;
    }

    public void setEyes(String eyes) {
        this.eyes = eyes;
    }

    public String getNose() {
        return nose;
    }

    public void setNose(String nose) {
        this.nose = nose;
    }

    public String getEars() {
        return ears;
    }

    public void setEars(String ears) {
        this.ears = ears;
    }

    public String getDental() {
        return dental;
    }

    public void setDental(String dental) {
        this.dental = dental;
    }

    public String getNeck() {
        return neck;
    }

    public void setNeck(String neck) {
        this.neck = neck;
    }

    public String getLymphnodes() {
        return lymphnodes;
    }

    public void setLymphnodes(String lymphnodes) {
        this.lymphnodes = lymphnodes;
    }

    public String getLungs() {
        return lungs;
    }

    public void setLungs(String lungs) {
        this.lungs = lungs;
    }

    public String getCardiovascular() {
        return cardiovascular;
    }

    public void setCardiovascular(String cardiovascular) {
        this.cardiovascular = cardiovascular;
    }

    public String getBehavioral() {
        return behavioral;
    }

    public void setBehavioral(String behavioral) {
        this.behavioral = behavioral;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getAbdomen() {
        return abdomen;
    }

    public void setAbdomen(String abdomen) {
        this.abdomen = abdomen;
    }

    public String getGenitourinal() {
        return genitourinal;
    }

    public void setGenitourinal(String genitourinal) {
        this.genitourinal = genitourinal;
    }

    public String getExtremities() {
        return extremities;
    }

    public void setExtremities(String extremities) {
        this.extremities = extremities;
    }

    public String getSkin() {
        return skin;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public String getNeurlogical() {
        return neurlogical;
    }

    public void setNeurlogical(String neurlogical) {
        this.neurlogical = neurlogical;
    }

    public String getBackspine() {
        return backspine;
    }

    public void setBackspine(String backspine) {
        this.backspine = backspine;
    }

    public String getPshcosocialdevelopment() {
        return pshcosocialdevelopment;
    }

    public void setPshcosocialdevelopment(String pshcosocialdevelopment) {
        this.pshcosocialdevelopment = pshcosocialdevelopment;
    }

    public String getBodyfat() {
        return bodyfat;
    }

    public void setBodyfat(String bodyfat) {
        this.bodyfat = bodyfat;
    }

    public String getWater() {
        return water;
    }

    public void setWater(String water) {
        this.water = water;
    }

    public String getVisceralfat() {
        return visceralfat;
    }

    public void setVisceralfat(String visceralfat) {
        this.visceralfat = visceralfat;
    }

    public String getMuscle() {
        return muscle;
    }

    public void setMuscle(String muscle) {
        this.muscle = muscle;
    }

    public String getProtien() {
        return protien;
    }

    public void setProtien(String protien) {
        this.protien = protien;
    }

    public String getBonemass() {
        return bonemass;
    }

    public void setBonemass(String bonemass) {
        this.bonemass = bonemass;
    }

    public String getBodyage() {
        return bodyage;
    }

    public void setBodyage(String bodyage) {
        this.bodyage = bodyage;
    }

    public String getIdealweight() {
        return idealweight;
    }

    public void setIdealweight(String idealweight) {
        this.idealweight = idealweight;
    }

    public String getBodytype() {
        return bodytype;
    }

    public void setBodytype(String bodytype) {
        this.bodytype = bodytype;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * The date stays as text; no format is parsed or enforced. Comparing two of these strings
     * orders them by character, not by date: for example "9" sorts after "10" because '9' > '1'.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
