/*
 * Gson model of the healthcare history response: an error flag plus lists of medical history,
 * allergy, vaccination and special-condition records, each mapped from the JSON key named in its
 * annotation. A key missing from the JSON leaves its field null. The history fragment in this
 * package reads only the error flag and the allergies list.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareView;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class HealthcareHistoryJsonResponse {
    /**
     * Boxed Boolean, so it stays null, not false, when the response has no "error" key.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("medicalhistory")
    @Expose
    private List<MedicalhistoryData> medicalhistory = null;
    @SerializedName("allergies")
    @Expose
    private List<AllergyData> allergies = null;
    @SerializedName("vacination")
    @Expose
    private List<VacinationData> vacination = null;
    @SerializedName("special_condition")
    @Expose
    private List<SpecialConditionData> specialCondition = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<MedicalhistoryData> getMedicalhistory() {
        return medicalhistory;
    }

    public void setMedicalhistory(List<MedicalhistoryData> medicalhistory) {
        this.medicalhistory = medicalhistory;
    }

    public List<AllergyData> getAllergies() {
        return allergies;
    }

    public void setAllergies(List<AllergyData> allergies) {
        this.allergies = allergies;
    }

    public List<VacinationData> getVacination() {
        return vacination;
    }

    public void setVacination(List<VacinationData> vacination) {
        this.vacination = vacination;
    }

    public List<SpecialConditionData> getSpecialCondition() {
        return specialCondition;
    }

    public void setSpecialCondition(List<SpecialConditionData> specialCondition) {
        this.specialCondition = specialCondition;
    }
}
