package com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareInfirmary;

/**
 * A student's health entry as the tuck shop reply lists it ("healthdata"); nothing reads its fields yet.
 */
public class HealthcareUserData {
}
