/*
 * An immutable holder: the constructor sets the three strings once, and they are only read back
 * through getters, so a null passed in comes back as null.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareInfirmary;

/**
 * One prescribed drug of an infirmary record: the drug, its dose and how often it is taken.
 */
public class HealthcareInfirmaryPrescriptionData {
    private final String drug, dose, frequency;

    public HealthcareInfirmaryPrescriptionData(String drug, String dose, String frequency) {
        this.drug = drug;
        this.dose = dose;
        this.frequency = frequency;
    }

    public String getDrug() {
        return drug;
    }

    public String getDose() {
        return dose;
    }

    public String getFrequency() {
        return frequency;
    }
}
