/*
 * Declares the Retrofit calls that the healthcare admin screens use to list and search students
 * and staff, read history, on-demand and regular records for a barcode, and create or update
 * infirmary and on-demand entries. Every call posts to the same relative path "./", so the URL
 * never tells one operation from another. Each method except the FieldMap search sends an explicit
 * requestfrom field. Lookups are form-encoded with plain String fields, while writes are multipart
 * so they can carry files. Most write calls come in a pair: one sends files and one omits some or
 * all of them.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare;

import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareView.HealthcareHistoryJsonResponse;
import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareView.HealthcareOnDemandJsonResponse;
import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareView.HealthcareRegularResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface HealthcareApiInterface {

    //returns all data regarding infirmary list
    @FormUrlEncoded
    @POST("./")
    Call<HealthcareJsonResponse> getInfirmaryDetails(@Field("branch") String branch, @Field("academicyear") String academicyear,
                                                     @Field("requestfrom") String requestfrom, @Field("usertype") String usertype,
                                                     @Field("username") String username, @Field("searchkey") String searchkey
            , @Field("infirmary_type") String infirmary_type, @Field("discharged") String discharged
    );

    //returns student list of a class
    @FormUrlEncoded
    @POST("./")
    Call<HealthcareJsonResponse> getClassWiseStudents(@Field("branch") String branch, @Field("academicyear") String academicyear,
                                                     @Field("requestfrom") String requestfrom, @Field("usertype") String usertype,
                                                     @Field("username") String username, @Field("class") String className
    );

    //returns student list filtered by mode and search key
    @FormUrlEncoded
    @POST("./")
    Call<HealthcareJsonResponse> getFilterWiseStudents(@Field("branch") String branch, @Field("academicyear") String academicyear,
                                                      @Field("requestfrom") String requestfrom, @Field("usertype") String usertype,
                                                      @Field("username") String username, @Field("mode") String mode,
                                                      @Field("searchkey") String searchkey
    );

    //inserts infirmary details into the server along with files uploaded to server
    @Multipart
    @POST("./")
    Call<HealthcareJsonResponse> insertInfirmary
    (
            @Part MultipartBody.Part patientSignatureFile,
            @Part MultipartBody.Part medcoSignatureFile,
            @Part MultipartBody.Part doctorSignatureFile,
            @Part MultipartBody.Part infirmaryReportFile,
            @Part("requestfrom") RequestBody requestfrom,
            @Part("branch") RequestBody branch,
            @Part("academicyear") RequestBody academicyear,
            @Part("username") RequestBody username,
            @Part("barcode") RequestBody barcode,
            @Part("usertype") RequestBody usertype,
            @Part("name") RequestBody name,
            @Part("class") RequestBody studentClass,
            @Part("designation") RequestBody designation,
            @Part("infirmary_type") RequestBody infirmary_type,
            @Part("doctor_name") RequestBody doctor_name,
            @Part("medco_name") RequestBody medco_name,
            @Part("severity") RequestBody severity,
            @Part("admission_date") RequestBody admission_date,
            @Part("admission_time") RequestBody admission_time,
            @Part("source") RequestBody source,
            @Part("admission_due_to") RequestBody admission_due_to,
            @Part("primary_complaint") RequestBody primary_complaint,
            @Part("investigation") RequestBody investigation,
            @Part("investigation_desc") RequestBody investigation_desc,
            @Part("pulse") RequestBody pulse,
            @Part("temprature") RequestBody temprature,
            @Part("systolic_blood_pressure") RequestBody systolic_blood_pressure,
            @Part("diastolic_blood_pressure") RequestBody diastolic_blood_pressure,
            @Part("weight") RequestBody weight,
            @Part("respiration") RequestBody respiration,
            @Part("symptoms") RequestBody symptoms,
            @Part("symptoms_desc") RequestBody symptoms_desc,
            @Part("diagnosis") RequestBody diagnosis,
            @Part("diagnosis_desc") RequestBody diagnosis_desc,
            @Part("medical_test") RequestBody medical_test,
            @Part("medical_test_desc") RequestBody medical_test_desc,
            @Part("laboratory") RequestBody laboratory,
            @Part("diet") RequestBody diet,
            @Part("diet_desc") RequestBody diet_desc,
            @Part("prescription") RequestBody prescription,
            @Part("prescription_desc") RequestBody prescription_desc,
            @Part("withpic") RequestBody withpic,
            @Part("toinsertpatientsignature") RequestBody toinsertpatientsignature,
            @Part("toinsertmedcosignature") RequestBody toinsertmedcosignature,
            @Part("toinsertdoctorsignature") RequestBody toinsertdoctorsignature,
            @Part("toinsertinfirmaryreport") RequestBody toinsertinfirmaryreport,
            @Part("mobileos") RequestBody mobileos,
            @Part("department") RequestBody deptName,
            @Part("requestos") RequestBody requestos
    );

    //returns all data regarding staff list
    @FormUrlEncoded
    @POST("./")
    Call<HealthcareJsonResponse> getStaffList(@Field("branch") String branch, @Field("academicyear") String academicyear,
                                          @Field("requestfrom") String requestfrom, @Field("usertype") String usertype,
                                          @Field("username") String username, @Field("searchkey") String searchkey
            );

    //returns both students and staff list
    @FormUrlEncoded
    @POST("./")
    Call<HealthcareJsonResponse> getSearchStudentStaff(@FieldMap Map<String, String> queryMap
            );

    //returns all data regarding student list
    @FormUrlEncoded
    @POST("./")
    Call<HealthcareJsonResponse> getStudents(@Field("branch") String branch, @Field("academicyear") String academicyear,
                                            @Field("requestfrom") String requestfrom, @Field("searchkey") String searchkey, @Field("designation") String designation
    );

    //returns the history data of a barcode for a date
    @FormUrlEncoded
    @POST("./")
    Call<HealthcareHistoryJsonResponse> getHistoryData(@Field("branch") String branch, @Field("requestfrom") String requestfrom,
                                         @Field("barcode") String barcode, @Field("date") String date
    );

    //returns the on demand data of a barcode
    @FormUrlEncoded
    @POST("./")
    Call<HealthcareOnDemandJsonResponse> getOnDemandData(@Field("branch") String branch, @Field("requestfrom") String requestfrom,
                                                         @Field("barcode") String barcode
    );

    //updates infirmary discharge details along with the file uploaded to server
    @Multipart
    @POST("./")
    Call<HealthcareJsonResponse> updateInfirmaryDetails
            (
                    @Part MultipartBody.Part infirmaryReportFile,
                    @Part("requestfrom") RequestBody requestfrom,
                    @Part("branch") RequestBody branch,
                    @Part("academicyear") RequestBody academicyear,
                    @Part("id") RequestBody id,
                    @Part("discharge_date") RequestBody discharge_date,
                    @Part("discharge_date1") RequestBody discharge_date1,
                    @Part("discharge_time") RequestBody discharge_time,
                    @Part("diagnosis") RequestBody diagnosis,
                    @Part("disposition") RequestBody disposition,
                    @Part("medication_during_treatment") RequestBody medication_during_treatment,
                    @Part("medication_post_treatment") RequestBody medication_post_treatment,
                    @Part("follow_up_date") RequestBody follow_up_date,
                    @Part("follow_up_instruction") RequestBody follow_up_instruction,
                    @Part("diet") RequestBody diet,
                    @Part("diet_description") RequestBody diet_description,
                    @Part("withpic") RequestBody withpic,
                    @Part("toinsert") RequestBody toinsert,
                    @Part("mobileos") RequestBody mobileos
    );

    //returns the regular data of a barcode for a date
    @FormUrlEncoded
    @POST("./")
    Call<HealthcareRegularResponse> getRegularData(@Field("branch") String branch, @Field("requestfrom") String requestfrom,
                                                   @Field("barcode") String barcode, @Field("date") String date, @Field("searchkey") String searchKey
    );

    //uploads on demand data into server along with files uploaded into server
    @Multipart
    @POST("./")
    Call<HealthcareJsonResponse> uploadOnDemand
    (
            @Part MultipartBody.Part OnDemandFile,
            @Part("requestfrom") RequestBody requestfrom,
            @Part("branch") RequestBody branch,
            @Part("academicyear") RequestBody academicyear,
            @Part("barcode") RequestBody barcode,
            @Part("note") RequestBody note,
            @Part("title") RequestBody title,
            @Part("usertype") RequestBody usertype,
            @Part("name") RequestBody name,
            @Part("class") RequestBody className,
            @Part("designation") RequestBody designation,
            @Part("symptoms") RequestBody symptoms,
            @Part("symptoms_note") RequestBody symptoms_note,
            @Part("investigation") RequestBody investigation,
            @Part("investigation_note") RequestBody investigation_note,
            @Part("treatment") RequestBody treatment,
            @Part("treatment_note") RequestBody treatment_note,
            @Part("diagnosis") RequestBody diagnosis,
            @Part("diagnosis_note") RequestBody diagnosis_note,
            @Part("diet") RequestBody diet,
            @Part("diet_note") RequestBody diet_note,
            @Part("laboratory_name") RequestBody laboratory_name,
            @Part("doctor_name") RequestBody doctor_name,
            @Part("pulse") RequestBody pulse,
            @Part("temprature") RequestBody temprature,
            @Part("systolic_blood_pressure") RequestBody systolic_blood_pressure,
            @Part("diastolic_blood_pressure") RequestBody diastolic_blood_pressure,
            @Part("weight") RequestBody weight,
            @Part("withpic") RequestBody withpic,
            @Part("toinsert") RequestBody toinsert,
            @Part("mobileos") RequestBody mobileos,
            @Part("respiration") RequestBody respiration,
            @Part("username") RequestBody username,
            @Part("department") RequestBody departMentName
    );

    //uploads on demand data into server without a file
    @Multipart
    @POST("./")
    Call<HealthcareJsonResponse> uploadOnDemandWithoutPic
    (
            @Part("requestfrom") RequestBody requestfrom,
            @Part("branch") RequestBody branch,
            @Part("academicyear") RequestBody academicyear,
            @Part("barcode") RequestBody barcode,
            @Part("note") RequestBody note,
            @Part("title") RequestBody title,
            @Part("usertype") RequestBody usertype,
            @Part("name") RequestBody name,
            @Part("class") RequestBody className,
            @Part("designation") RequestBody designation,
            @Part("symptoms") RequestBody symptoms,
            @Part("symptoms_note") RequestBody symptoms_note,
            @Part("investigation") RequestBody investigation,
            @Part("investigation_note") RequestBody investigation_note,
            @Part("treatment") RequestBody treatment,
            @Part("treatment_note") RequestBody treatment_note,
            @Part("diagnosis") RequestBody diagnosis,
            @Part("diagnosis_note") RequestBody diagnosis_note,
            @Part("diet") RequestBody diet,
            @Part("diet_note") RequestBody diet_note,
            @Part("laboratory_name") RequestBody laboratory_name,
            @Part("doctor_name") RequestBody doctor_name,
            @Part("pulse") RequestBody pulse,
            @Part("temprature") RequestBody temprature,
            @Part("systolic_blood_pressure") RequestBody systolic_blood_pressure,
            @Part("diastolic_blood_pressure") RequestBody diastolic_blood_pressure,
            @Part("weight") RequestBody weight,
            @Part("mobileos") RequestBody mobileos,
            @Part("respiration") RequestBody respiration,
            @Part("username") RequestBody username,
            @Part("department") RequestBody departMentName
    );

    //inserts infirmary details into the server without the infirmary report file
    @Multipart
    @POST("./")
    Call<HealthcareJsonResponse> insertInfirmaryWithoutPic
    (
            @Part MultipartBody.Part patientSignatureFile,
            @Part MultipartBody.Part medcoSignatureFile,
            @Part MultipartBody.Part doctorSignatureFile,
            @Part("requestfrom") RequestBody requestfrom,
            @Part("branch") RequestBody branch,
            @Part("academicyear") RequestBody academicyear,
            @Part("username") RequestBody username,
            @Part("barcode") RequestBody barcode,
            @Part("usertype") RequestBody usertype,
            @Part("name") RequestBody name,
            @Part("class") RequestBody studentClass,
            @Part("designation") RequestBody designation,
            @Part("infirmary_type") RequestBody infirmary_type,
            @Part("doctor_name") RequestBody doctor_name,
            @Part("medco_name") RequestBody medco_name,
            @Part("severity") RequestBody severity,
            @Part("admission_date") RequestBody admission_date,
            @Part("admission_time") RequestBody admission_time,
            @Part("source") RequestBody source,
            @Part("admission_due_to") RequestBody admission_due_to,
            @Part("primary_complaint") RequestBody primary_complaint,
            @Part("investigation") RequestBody investigation,
            @Part("investigation_desc") RequestBody investigation_desc,
            @Part("pulse") RequestBody pulse,
            @Part("temprature") RequestBody temprature,
            @Part("systolic_blood_pressure") RequestBody systolic_blood_pressure,
            @Part("diastolic_blood_pressure") RequestBody diastolic_blood_pressure,
            @Part("weight") RequestBody weight,
            @Part("respiration") RequestBody respiration,
            @Part("symptoms") RequestBody symptoms,
            @Part("symptoms_desc") RequestBody symptoms_desc,
            @Part("diagnosis") RequestBody diagnosis,
            @Part("diagnosis_desc") RequestBody diagnosis_desc,
            @Part("medical_test") RequestBody medical_test,
            @Part("medical_test_desc") RequestBody medical_test_desc,
            @Part("laboratory") RequestBody laboratory,
            @Part("diet") RequestBody diet,
            @Part("diet_desc") RequestBody diet_desc,
            @Part("prescription") RequestBody prescription,
            @Part("prescription_desc") RequestBody prescription_desc,
            @Part("withpic") RequestBody withpic,
            @Part("toinsertpatientsignature") RequestBody toinsertpatientsignature,
            @Part("toinsertmedcosignature") RequestBody toinsertmedcosignature,
            @Part("toinsertdoctorsignature") RequestBody toinsertdoctorsignature,
            @Part("toinsertinfirmaryreport") RequestBody toinsertinfirmaryreport,
            @Part("mobileos") RequestBody mobileos,
            @Part("department") RequestBody deptName,
            @Part("requestos") RequestBody requestos
    );

    //updates infirmary discharge details without a file
    @Multipart
    @POST("./")
    Call<HealthcareJsonResponse> updateInfirmaryDetailsWithoutPic
            (
                    @Part("requestfrom") RequestBody requestfrom,
                    @Part("branch") RequestBody branch,
                    @Part("academicyear") RequestBody academicyear,
                    @Part("id") RequestBody id,
                    @Part("discharge_date") RequestBody discharge_date,
                    @Part("discharge_date1") RequestBody discharge_date1,
                    @Part("discharge_time") RequestBody discharge_time,
                    @Part("diagnosis") RequestBody diagnosis,
                    @Part("disposition") RequestBody disposition,
                    @Part("medication_during_treatment") RequestBody medication_during_treatment,
                    @Part("medication_post_treatment") RequestBody medication_post_treatment,
                    @Part("follow_up_date") RequestBody follow_up_date,
                    @Part("follow_up_instruction") RequestBody follow_up_instruction,
                    @Part("diet") RequestBody diet,
                    @Part("diet_description") RequestBody diet_description,
                    @Part("mobileos") RequestBody mobileos
    );

}
