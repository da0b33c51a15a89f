/*
 * Holds one infirmary record as Gson parses it from JSON: each field is a String filled from the
 * key named in its @SerializedName, and the getters and setters only read and write that field.
 * Values stay as text with no parsing or checking, so vitals, dates and times reach callers just
 * as they were sent. Some facts arrive under two keys depending on the patient, such as birthdate
 * and dateofbirth, food_habits and food_habitat, or s_pic and pic. HealthcareInfirmaryAdapter
 * chooses one key of each pair by usertype.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareInfirmary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has no equals, hashCode or validation, so two instances with the same id are still separate,
 * unequal objects.
 */
public class HealthcareInfirmaryData {

    /**
     * Gson builds instances through this public no-argument constructor; every field then starts
     * as null until a matching JSON key fills it.
     */
    public HealthcareInfirmaryData() {
    }

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * class is a reserved word in Java, so the JSON key "class" goes into _class and is read
     * through getClass_, which also keeps it apart from Object.getClass.
     */
    @SerializedName("class")
    @Expose
    private String _class;
    /**
     * In discharged mode the list adapter compares this with "In-Patient" and "In-Patient Partial"
     * to decide whether the ribbon shows it.
     */
    @SerializedName("infirmary_type")
    @Expose
    private String infirmaryType;
    /**
     * Stored apart from admission_date and discharge_date; nothing in this class links the three.
     */
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * The list adapter reads this only for student records; other user types use dateofbirth
     * below.
     */
    @SerializedName("birthdate")
    @Expose
    private String birthdate;
    @SerializedName("rollno")
    @Expose
    private String rollno;
    /**
     * The adapter tests this against "student", in any letter case, to pick birthdate, food_habits
     * and s_pic; any other value picks dateofbirth, food_habitat and pic.
     */
    @SerializedName("usertype")
    @Expose
    private String usertype;
    /**
     * Student diet label; the adapter matches it against Veg, Non-veg, Eggetarian, Jain and Half
     * Jain, with the veg icon for anything else.
     */
    @SerializedName("food_habits")
    @Expose
    private String foodHabits;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * Staff counterpart of birthdate, read when usertype is not student.
     */
    @SerializedName("dateofbirth")
    @Expose
    private String dateofbirth;
    @SerializedName("designation")
    @Expose
    private String designation;

    @SerializedName("temprature")
    @Expose
    private String temprature;
    /**
     * Vitals are Strings, so a JSON number such as 120 is read by Gson as the text "120", and any
     * numeric use needs its own parsing.
     */
    @SerializedName("systolic_blood_pressure")
    @Expose
    private String systolicBloodPressure;
    @SerializedName("weight")
    @Expose
    private String weight;
    @SerializedName("respiration")
    @Expose
    private String respiration;
    @SerializedName("report")
    @Expose
    private String report;


    /**
     * symptoms and diagnosis hold the short text the list row shows; each _desc field beside them
     * is stored on its own and nothing here combines them.
     */
    @SerializedName("symptoms")
    @Expose
    private String symptoms;
    @SerializedName("symptoms_desc")
    @Expose
    private String symptomsDesc;
    @SerializedName("diagnosis")
    @Expose
    private String diagnosis;
    @SerializedName("diagnosis_desc")
    @Expose
    private String diagnosisDesc;

    @SerializedName("laboratory")
    @Expose
    private String laboratory;
    @SerializedName("diet")
    @Expose
    private String diet;
    @SerializedName("diet_desc")
    @Expose
    private String dietDesc;
    @SerializedName("prescription")
    @Expose
    private String prescription;
    @SerializedName("prescription_desc")
    @Expose
    private String prescriptionDesc;
    /**
     * Admission date and time arrive under two keys; the list adapter joins them with a space for
     * display.
     */
    @SerializedName("admission_date")
    @Expose
    private String admissionDate;
    @SerializedName("admission_time")
    @Expose
    private String admissionTime;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("primary_complaint")
    @Expose
    private String primaryComplaint;
    @SerializedName("investigation")
    @Expose
    private String investigation;
    @SerializedName("investigation_desc")
    @Expose
    private String investigationDesc;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    /**
     * Picture for records whose usertype is not student; s_pic holds the student picture, and the
     * adapter hands whichever it picks straight to the image loader.
     */
    @SerializedName("pic")
    @Expose
    private String pic;
    @SerializedName("bloodgroup")
    @Expose
    private String bloodgroup;
    /**
     * Signatures are kept as whatever string the server sends; this class does not interpret them.
     */
    @SerializedName("medco_signature")
    @Expose
    private String medcoSignature;
    @SerializedName("doctor_signature")
    @Expose
    private String doctorSignature;

    /**
     * Which of s_pic and pic gets used depends only on usertype, not on which of the two is
     * filled.
     */
    @SerializedName("s_pic")
    @Expose
    private String s_pic;
    @SerializedName("patient_signature")
    @Expose
    private String patientSignature;

    /**
     * doctor_name, medco_name and severity are shown as text in the list row.
     */
    @SerializedName("doctor_name")
    @Expose
    private String doctorName;
     @SerializedName("medco_name")
    @Expose
    private String medcoName;

     @SerializedName("severity")
    @Expose
    private String severity;

     @SerializedName("medical_test")
    @Expose
    private String medicalTest;

     @SerializedName("medical_test_desc")
    @Expose
    private String medicalTestDesc;
     @SerializedName("admission_due_to")
    @Expose
    private String admissionDueTo;
     /**
      * Read through getDischarge_date; the list adapter shows it only in discharged mode.
      */
     @SerializedName("discharge_date")
    @Expose
    private String discharge_date;
     /**
      * Paired with systolic_blood_pressure by name only; no code here checks the two together.
      */
     @SerializedName("diastolic_blood_pressure")
    @Expose
    private String diastolicBloodPressure;
     @SerializedName("pulse")
    @Expose
    private String pulse;

     /**
      * Staff counterpart of food_habits; the adapter reads it when usertype is not student.
      */
     @SerializedName("food_habitat")
    @Expose
    private String foodHabitat;

    /**
     * Each getter returns its field just as stored: null if the key was missing and no setter ran.
     */
    public String getId() {
        return id;
    }

    /**
     * Each setter only overwrites its one field; nothing here keeps paired fields such as
     * birthdate and dateofbirth in step.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getDischarge_date() {
        return discharge_date;
    }

    public void setDischarge_date(String discharge_date) {
        this.discharge_date = discharge_date;
    }

    public String getS_pic() {
        return s_pic;
    }

    public void setS_pic(String s_pic) {
        this.s_pic = s_pic;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getBloodgroup() {
        return bloodgroup;
    }

    public void setBloodgroup(String bloodgroup) {
        this.bloodgroup = bloodgroup;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Named getClass_ because getClass already exists on every Object and returns the runtime
     * type, not this value.
     */
    public String getClass_() {
        return _class;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }

    public String getInfirmaryType() {
        return infirmaryType;
    }

    public void setInfirmaryType(String infirmaryType) {
        this.infirmaryType = infirmaryType;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getMedcoName() {
        return medcoName;
    }

    public void setMedcoName(String medcoName) {
        this.medcoName = medcoName;
    }

    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public String getAdmissionDate() {
        return admissionDate;
    }

    public void setAdmissionDate(String admissionDate) {
        this.admissionDate = admissionDate;
    }

    public String getAdmissionTime() {
        return admissionTime;
    }

    public void setAdmissionTime(String admissionTime) {
        this.admissionTime = admissionTime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAdmissionDueTo() {
        return admissionDueTo;
    }

    public void setAdmissionDueTo(String admissionDueTo) {
        this.admissionDueTo = admissionDueTo;
    }

    public String getPrimaryComplaint() {
        return primaryComplaint;
    }

    public void setPrimaryComplaint(String primaryComplaint) {
        this.primaryComplaint = primaryComplaint;
    }

    public String getInvestigation() {
        return investigation;
    }

    public void setInvestigation(String investigation) {
        this.investigation = investigation;
    }

    public String getInvestigationDesc() {
        return investigationDesc;
    }

    public void setInvestigationDesc(String investigationDesc) {
        this.investigationDesc = investigationDesc;
    }

    public String getPulse() {
        return pulse;
    }

    public void setPulse(String pulse) {
        this.pulse = pulse;
    }

    /**
     * Getter and setter names follow the field spelling, so callers must use getTemprature and
     * setTemprature.
     */
    public String getTemprature() {
        return temprature;
    }

    public void setTemprature(String temprature) {
        this.temprature = temprature;
    }

    public String getSystolicBloodPressure() {
        return systolicBloodPressure;
    }

    public void setSystolicBloodPressure(String systolicBloodPressure) {
        this.systolicBloodPressure = systolicBloodPressure;
    }

    public String getDiastolicBloodPressure() {
        return diastolicBloodPressure;
    }

    public void setDiastolicBloodPressure(String diastolicBloodPressure) {
        this.diastolicBloodPressure = diastolicBloodPressure;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getRespiration() {
        return respiration;
    }

    public void setRespiration(String respiration) {
        this.respiration = respiration;
    }

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public String getSymptoms() {
        return symptoms;
    }

    public void setSymptoms(String symptoms) {
        this.symptoms = symptoms;
    }

    public String getSymptomsDesc() {
        return symptomsDesc;
    }

    public void setSymptomsDesc(String symptomsDesc) {
        this.symptomsDesc = symptomsDesc;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getDiagnosisDesc() {
        return diagnosisDesc;
    }

    public void setDiagnosisDesc(String diagnosisDesc) {
        this.diagnosisDesc = diagnosisDesc;
    }

    public String getMedicalTest() {
        return medicalTest;
    }

    public void setMedicalTest(String medicalTest) {
        this.medicalTest = medicalTest;
    }

    public String getMedicalTestDesc() {
        return medicalTestDesc;
    }

    public void setMedicalTestDesc(String medicalTestDesc) {
        this.medicalTestDesc = medicalTestDesc;
    }

    public String getLaboratory() {
        return laboratory;
    }

    public void setLaboratory(String laboratory) {
        this.laboratory = laboratory;
    }

    public String getDiet() {
        return diet;
    }

    public void setDiet(String diet) {
        this.diet = diet;
    }

    public String getDietDesc() {
        return dietDesc;
    }

    public void setDietDesc(String dietDesc) {
        this.dietDesc = dietDesc;
    }

    public String getPrescription() {
        return prescription;
    }

    public void setPrescription(String prescription) {
        this.prescription = prescription;
    }

    public String getPrescriptionDesc() {
        return prescriptionDesc;
    }

    public void setPrescriptionDesc(String prescriptionDesc) {
        this.prescriptionDesc = prescriptionDesc;
    }

    public String getPatientSignature() {
        return patientSignature;
    }

    public void setPatientSignature(String patientSignature) {
        this.patientSignature = patientSignature;
    }

    public String getMedcoSignature() {
        return medcoSignature;
    }

    public void setMedcoSignature(String medcoSignature) {
        this.medcoSignature = medcoSignature;
    }

    public String getDoctorSignature() {
        return doctorSignature;
    }

    public void setDoctorSignature(String doctorSignature) {
        this.doctorSignature = doctorSignature;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * The list adapter calls this only for student records; for everyone else it reads
     * getDateofbirth.
     */
    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getRollno() {
        return rollno;
    }

    public void setRollno(String rollno) {
        this.rollno = rollno;
    }

    /**
     * The adapter reads this only for students; getFoodHabitat serves every other usertype.
     */
    public String getFoodHabits() {
        return foodHabits;
    }

    public void setFoodHabits(String foodHabits) {
        this.foodHabits = foodHabits;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDateofbirth() {
        return dateofbirth;
    }

    public void setDateofbirth(String dateofbirth) {
        this.dateofbirth = dateofbirth;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getFoodHabitat() {
        return foodHabitat;
    }

    public void setFoodHabitat(String foodHabitat) {
        this.foodHabitat = foodHabitat;
    }
}
