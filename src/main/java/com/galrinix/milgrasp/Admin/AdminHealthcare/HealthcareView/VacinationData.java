/*
 * Holds one vaccination record as Gson-mapped String fields. It carries id, barcode, date, branch,
 * academicyear, a notes text and an "others" text, plus one field for each vaccine key. Getters
 * and setters pass values through unchanged. No format is enforced on any vaccine value, and a key
 * missing from the JSON leaves its field null.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareView;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Does not implement Serializable, so Java serialization of an instance throws
 * NotSerializableException. Gson creates it through the implicit no-arg constructor.
 */
public class VacinationData {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * notes and others are read from two distinct keys and are never merged.
     */
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("others")
    @Expose
    private String others;
    @SerializedName("typhoid")
    @Expose
    private String typhoid;
    /**
     * Gson uses the annotation value "BCG" as the key, so the lower-case first letter of the field
     * name has no effect on the JSON. The accessors are named getBCG and setBCG.
     */
    @SerializedName("BCG")
    @Expose
    private String bCG;
    @SerializedName("chickenpox")
    @Expose
    private String chickenpox;
    @SerializedName("tetanus_toxoid")
    @Expose
    private String tetanusToxoid;
    @SerializedName("hpv")
    @Expose
    private String hpv;
    @SerializedName("meningococcal")
    @Expose
    private String meningococcal;
    @SerializedName("hep_a")
    @Expose
    private String hepA;
    /**
     * "tdap" and "Td" are distinct keys with distinct fields. Matching is case-sensitive, so a
     * JSON key "td" would fill neither.
     */
    @SerializedName("tdap")
    @Expose
    private String tdap;
    @SerializedName("Td")
    @Expose
    private String td;
    @SerializedName("Varicella")
    @Expose
    private String varicella;
    @SerializedName("MMR")
    @Expose
    private String mMR;
    @SerializedName("Influenza")
    @Expose
    private String influenza;
    @SerializedName("Polio")
    @Expose
    private String polio;
    @SerializedName("PCV")
    @Expose
    private String pCV;
    @SerializedName("Hib")
    @Expose
    private String hib;
    /**
     * The JSON key "Dtp" fills the field dTPDTaPDT. Its accessors are getDTPDTaPDT and
     * setDTPDTaPDT, so search by those names rather than by the key.
     */
    @SerializedName("Dtp")
    @Expose
    private String dTPDTaPDT;
    @SerializedName("Rotavirus")
    @Expose
    private String rotavirus;
    @SerializedName("Hep_B")
    @Expose
    private String hepB;

    @SerializedName("branch")
    @Expose
    private String branch;

    @SerializedName("academicyear")
    @Expose
    private String academicyear;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHepB() {
        return hepB;
    }

    public void setHepB(String hepB) {
        this.hepB = hepB;
    }

    public String getRotavirus() {
        return rotavirus;
    }

    public void setRotavirus(String rotavirus) {
        this.rotavirus = rotavirus;
    }

    public String getDTPDTaPDT() {
        return dTPDTaPDT;
    }

    public void setDTPDTaPDT(String dTPDTaPDT) {
        this.dTPDTaPDT = dTPDTaPDT;
    }

    public String getHib() {
        return hib;
    }

    public void setHib(String hib) {
        this.hib = hib;
    }

    public String getPCV() {
        return pCV;
    }

    public void setPCV(String pCV) {
        this.pCV = pCV;
    }

    public String getPolio() {
        return polio;
    }

    public void setPolio(String polio) {
        this.polio = polio;
    }

    public String getInfluenza() {
        return influenza;
    }

    public void setInfluenza(String influenza) {
        this.influenza = influenza;
    }

    public String getMMR() {
        return mMR;
    }

    public void setMMR(String mMR) {
        this.mMR = mMR;
    }

    public String getVaricella() {
        return varicella;
    }

    public void setVaricella(String varicella) {
        this.varicella = varicella;
    }

    public String getTd() {
        return td;
    }

    public void setTd(String td) {
        this.td = td;
    }

    public String getTdap() {
        return tdap;
    }

    public void setTdap(String tdap) {
        this.tdap = tdap;
    }

    public String getHepA() {
        return hepA;
    }

    public void setHepA(String hepA) {
        this.hepA = hepA;
    }

    public String getMeningococcal() {
        return meningococcal;
    }

    public void setMeningococcal(String meningococcal) {
        this.meningococcal = meningococcal;
    }

    public String getHpv() {
        return hpv;
    }

    public void setHpv(String hpv) {
        this.hpv = hpv;
    }

    public String getTetanusToxoid() {
        return tetanusToxoid;
    }

    public void setTetanusToxoid(String tetanusToxoid) {
        this.tetanusToxoid = tetanusToxoid;
    }

    public String getChickenpox() {
        return chickenpox;
    }

    public void setChickenpox(String chickenpox) {
        this.chickenpox = chickenpox;
    }

    public String getBCG() {
        return bCG;
    }

    public void setBCG(String bCG) {
        this.bCG = bCG;
    }

    public String getTyphoid() {
        return typhoid;
    }

    public void setTyphoid(String typhoid) {
        this.typhoid = typhoid;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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

    /**
     * Returns the barcode exactly as read or set. No format check is made here.
     */
    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }
}
