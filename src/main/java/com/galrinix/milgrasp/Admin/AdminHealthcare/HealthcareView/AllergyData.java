/*
 * Gson model for one allergy record in a student's healthcare history. Each field is bound to its
 * JSON key by SerializedName, and Expose keeps it in Gson's view when Gson is set to skip fields
 * without that annotation. Every value is kept as a String, including id and date, and a key
 * missing from the JSON leaves its field null. HealthcareHistoryActivity receives lists of these
 * records and passes them to the allergies tab through FragmentHistoryCommunicatorTwo.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareView;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllergyData {

    /**
     * The SerializedName value, not the Java field name, is what must match the server's JSON key,
     * so renaming a field is safe only if this value stays the same.
     */
    @SerializedName("allergies_note")
    @Expose
    private String allergies_note;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("branch")
    @Expose
    private String branch;
    @SerializedName("academicyear")
    @Expose
    private String academicyear;
    /**
     * Kept as the raw string from the server; any parsing or formatting is left to whoever
     * displays it.
     */
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * The allergy categories from drugs through pet are stored exactly as sent, with no parsing or
     * validation.
     */
    @SerializedName("drugs")
    @Expose
    private String drugs;
    @SerializedName("food")
    @Expose
    private String food;
    @SerializedName("insect")
    @Expose
    private String insect;
    @SerializedName("latex")
    @Expose
    private String latex;
    @SerializedName("mold")
    @Expose
    private String mold;
    @SerializedName("pollen")
    @Expose
    private String pollen;
    @SerializedName("pet")
    @Expose
    private String pet;

    /**
     * The getters and setters only read and write these fields; Gson fills them through
     * reflection, not through the setters.
     */
    public String getAllergies_note() {
        return allergies_note;
    }

    public void setAllergies_note(String allergies_note) {
        this.allergies_note = allergies_note;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDrugs() {
        return drugs;
    }

    public void setDrugs(String drugs) {
        this.drugs = drugs;
    }

    public String getFood() {
        return food;
    }

    public void setFood(String food) {
        this.food = food;
    }

    public String getInsect() {
        return insect;
    }

    public void setInsect(String insect) {
        this.insect = insect;
    }

    public String getLatex() {
        return latex;
    }

    public void setLatex(String latex) {
        this.latex = latex;
    }

    public String getMold() {
        return mold;
    }

    public void setMold(String mold) {
        this.mold = mold;
    }

    public String getPet() {
        return pet;
    }

    public void setPet(String pet) {
        this.pet = pet;
    }

    public String getPollen() {
        return pollen;
    }

    public void setPollen(String pollen) {
        this.pollen = pollen;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
