/*
 * Defines the Retrofit service that lists, filters, fetches, creates, edits and changes the status
 * of new-student enquiry records. Each method maps one call to a POST on the same relative path
 * "./". Because the path never varies, only the submitted fields tell requests apart, so keys such
 * as "requestfrom", "toinsert" and "request_type" carry the meaning and must match what the server
 * reads. Lookups and status changes use URL-encoded forms, and anything that may carry an image
 * uses a multipart body. Each method returns an unsent Call, so nothing reaches the network until
 * the caller executes or enqueues it.
 */
package com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry;

import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;

import java.util.List;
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
import retrofit2.http.PartMap;

/**
 * Retrofit builds the implementation at run time from these annotations through Retrofit.create,
 * so the interface keeps no state. The base URL, HTTP client and response converter all come from
 * whichever Retrofit instance creates it. Retrofit requires a base URL ending in a slash, so "./"
 * resolves to the base URL itself, and every method here hits that one address. A returned Call
 * can run only once, so a retry needs call.clone() rather than a second execute or enqueue.
 */
public interface NewStudentApiInterface {

    /**
     * Sends thirteen form fields: branch, academic year, request source, user and user type, list
     * filters (status, channel, source, year, joining date, meal type), a search key and a
     * barcode. Retrofit omits a field whose String argument is null but sends an empty string as a
     * bare key, so the two differ on the wire: status=null drops the pair, while status="" sends
     * "status=". Pairs are written in parameter order. The body is parsed into
     * NewStudentJSONResponse by the converter on the Retrofit instance.
     */
    @FormUrlEncoded
    @POST("./")
    Call<NewStudentJSONResponse> getNewStudents(@Field("branch") String branch
            , @Field("academicyear") String academicyear
            , @Field("requestfrom") String requestfrom
            , @Field("username") String username
            , @Field("barcode") String barcode
            , @Field("searchkey") String searchkey
            , @Field("usertype") String usertype
            , @Field("status") String status
            , @Field("channel") String channel
            , @Field("source") String source
            , @Field("year") String year
            , @Field("joining_date") String joining_date
            , @Field("meal_type") String meal_type);

    /**
     * Builds the same kind of list request with the same response type as getNewStudents, but
     * without a "barcode" field. A barcode is sent under the key "assignto_barcode" instead,
     * twelfth in order. The other parameters are reordered too: searchkey moves to fifth place.
     * All thirteen arguments are Strings, so the compiler cannot catch a value passed in the wrong
     * position when switching a call site between the two methods. Null arguments drop their pair
     * exactly as in getNewStudents.
     */
    @FormUrlEncoded
    @POST("./")
    Call<NewStudentJSONResponse> getAssignMeNewStudents(@Field("branch") String branch
            , @Field("academicyear") String academicyear
            , @Field("requestfrom") String requestfrom
            , @Field("username") String username
            , @Field("searchkey") String searchkey
            , @Field("usertype") String usertype
            , @Field("status") String status
            , @Field("channel") String channel
            , @Field("source") String source
            , @Field("year") String year
            , @Field("joining_date") String joining_date
            , @Field("assignto_barcode") String assigntobarcode
            , @Field("meal_type") String meal_type);

    /**
     * Combines eight fixed fields with a FieldMap of extra filter criteria, and the map entries
     * are written after the fixed ones. For the fixed fields, null simply drops the pair. A null
     * map, or a null key or value inside it, instead makes Retrofit throw IllegalArgumentException
     * when the call is executed or enqueued, so the call fails rather than sending. An empty map
     * adds nothing. A map key that repeats a fixed name, for example "barcode", is sent as a
     * second pair with that key.
     */
    @FormUrlEncoded
    @POST("./")
    Call<NewStudentJSONResponse> getNewStudentsFilter(@Field("requestfrom") String requestfrom
            , @Field("academicyear") String academicyear
            , @Field("branch") String branch
            , @Field("username") String username
            , @Field("usertype") String usertype
            , @Field("filter_request") String filter_request
            , @Field("name") String name
            , @Field("barcode") String barcode
            , @FieldMap Map<String, String> body);

    /**
     * Sends only five form fields: branch, academic year, request source, user and user type.
     * There is no barcode, id or search field, so nothing in this request singles out one record
     * beyond those five values. The reply is parsed into NewStudentDetailJSONResponse, the same
     * type that changeUserStatus and changeInterviewStatus return.
     */
    @FormUrlEncoded
    @POST("./")
    Call<NewStudentDetailJSONResponse> getNewStudentDetails(@Field("branch") String branch
            , @Field("academicyear") String academicyear
            , @Field("requestfrom") String requestfrom
            , @Field("username") String username
            , @Field("usertype") String usertype);

    /**
     * Builds a multipart create request with up to five image parts ahead of the text parts. The
     * five MultipartBody.Part arguments have no name in the annotation, so each part's form name
     * and file name come from how the caller builds it, for example with
     * MultipartBody.Part.createFormData. A null image argument is skipped entirely. Apart from the
     * images and the five *_withfile parts, the only text parts it sends beyond
     * addNewStudentWithoutPic's set are "withpic" and "department". Each RequestBody carries the
     * media type the caller gave it.
     */
    @Multipart
    @POST("./")
    Call<NewStudentAddJSONResponse> addNewStudent(@Part MultipartBody.Part std_picture
            , @Part MultipartBody.Part father_picture
            , @Part MultipartBody.Part mother_picture
            , @Part MultipartBody.Part g_picture
            , @Part MultipartBody.Part gc_picture
            , @Part("s_withfile") RequestBody s_withfile
            , @Part("f_withfile") RequestBody f_withfile
            , @Part("m_withfile") RequestBody m_withfile
            , @Part("g_withfile") RequestBody g_withfile
            , @Part("gc_withfile") RequestBody gc_withfile
            , @Part("branch") RequestBody branch
            , @Part("academicyear") RequestBody academicyear
            , @Part("requestfrom") RequestBody requestfrom
            , @Part("username") RequestBody username
            , @Part("usertype") RequestBody usertype
            , @Part("name") RequestBody name
            , @Part("quick_newstudent_fname") RequestBody quick_newstudent_fname
            , @Part("quick_newstudent_middlename") RequestBody quick_newstudent_middlename
            , @Part("quick_newstudent_lname") RequestBody quick_newstudent_lname
            , @Part("quick_newstudent_class") RequestBody quick_newstudent_class
            , @Part("quick_newstudent_doj") RequestBody quick_newstudent_doj
            , @Part("quick_newstudent_gender") RequestBody quick_newstudent_gender
            , @Part("quick_newstudent_hostel") RequestBody quick_newstudent_hostel
            , @Part("quick_newstudent_bus") RequestBody quick_newstudent_bus
            , @Part("quick_newstudent_pantry") RequestBody quick_newstudent_pantry
            , @Part("quick_newstudent_father_name") RequestBody quick_newstudent_father_name
            , @Part("quick_newstudent_father_occupation") RequestBody quick_newstudent_father_occupation
            , @Part("quick_newstudent_mother_name") RequestBody quick_newstudent_mother_name
            , @Part("quick_newstudent_mother_occupation") RequestBody quick_newstudent_mother_occupation
            , @Part("quick_newstudent_source") RequestBody quick_newstudent_source
            , @Part("quick_newstudent_status") RequestBody quick_newstudent_status
            , @Part("quick_newstudent_tags") RequestBody quick_newstudent_tags
            , @Part("quick_newstudent_followers") RequestBody quick_newstudent_followers
            , @Part("quick_newstudent_channel") RequestBody quick_newstudent_channel
            , @Part("quick_newstudent_assign_to") RequestBody quick_newstudent_assign_to
            , @Part("quick_newstudent_residential_address") RequestBody quick_newstudent_residential_address
            , @Part("quick_newstudent_residential_country_id") RequestBody quick_newstudent_residential_country_id
            , @Part("quick_newstudent_residential_country_name") RequestBody quick_newstudent_residential_country_name
            , @Part("quick_newstudent_residential_state_id") RequestBody quick_newstudent_residential_state_id
            , @Part("quick_newstudent_residential_state_name") RequestBody quick_newstudent_residential_state_name
            , @Part("quick_newstudent_residential_city_id") RequestBody quick_newstudent_residential_city_id
            , @Part("quick_newstudent_residential_city_name") RequestBody quick_newstudent_residential_city_name
            , @Part("quick_newstudent_permanent_address") RequestBody quick_newstudent_permanent_address
            , @Part("quick_newstudent_permanent_country_id") RequestBody quick_newstudent_permanent_country_id
            , @Part("quick_newstudent_permanent_country_name") RequestBody quick_newstudent_permanent_country_name
            , @Part("quick_newstudent_permanent_state_id") RequestBody quick_newstudent_permanent_state_id
            , @Part("quick_newstudent_permanent_state_name") RequestBody quick_newstudent_permanent_state_name
            , @Part("quick_newstudent_permanent_city_id") RequestBody quick_newstudent_permanent_city_id
            , @Part("quick_newstudent_permanent_city_name") RequestBody quick_newstudent_permanent_city_name
            , @Part("quick_newstudent_email") RequestBody quick_newstudent_email
            , @Part("quick_newstudent_mobile") RequestBody quick_newstudent_mobile
            , @Part("quick_newstudent_father_mobile") RequestBody quick_newstudent_father_mobile
            , @Part("quick_newstudent_father_email") RequestBody quick_newstudent_father_email
            , @Part("quick_newstudent_f_dob") RequestBody quick_newstudent_f_dob
            , @Part("quick_newstudent_f_qualification") RequestBody quick_newstudent_f_qualification
            , @Part("quick_newstudent_father_occupation_address") RequestBody quick_newstudent_father_occupation_address
            , @Part("quick_newstudent_f_marital_status") RequestBody quick_newstudent_f_marital_status
            , @Part("quick_newstudent_mother_mobile") RequestBody quick_newstudent_mother_mobile
            , @Part("quick_newstudent_mother_email") RequestBody quick_newstudent_mother_email
            , @Part("quick_newstudent_m_dob") RequestBody quick_newstudent_m_dob
            , @Part("quick_newstudent_m_qualification") RequestBody quick_newstudent_m_qualification
            , @Part("quick_newstudent_mother_occupation_address") RequestBody quick_newstudent_mother_occupation_address
            , @Part("quick_newstudent_m_marital_status") RequestBody quick_newstudent_m_marital_status
            , @Part("quick_newstudent_guardian_name") RequestBody quick_newstudent_guardian_name
            , @Part("quick_newstudent_guardian_mobile") RequestBody quick_newstudent_guardian_mobile
            , @Part("quick_newstudent_g_qualification") RequestBody quick_newstudent_g_qualification
            , @Part("quick_newstudent_guardian_occupation") RequestBody quick_newstudent_guardian_occupation
            , @Part("quick_newstudent_guardian_occupation_address") RequestBody quick_newstudent_guardian_occupation_address
            , @Part("quick_newstudent_guardian_email") RequestBody quick_newstudent_guardian_email
            , @Part("quick_newstudent_g_dob") RequestBody quick_newstudent_g_dob
            , @Part("quick_newstudent_g_marital_status") RequestBody quick_newstudent_g_marital_status
            , @Part("quick_newstudent_sec_g_name") RequestBody quick_newstudent_sec_g_name
            , @Part("quick_newstudent_sec_g_mobile") RequestBody quick_newstudent_sec_g_mobile
            , @Part("quick_newstudent_sec_g_email") RequestBody quick_newstudent_sec_g_email
            , @Part("quick_newstudent_sec_g_dob") RequestBody quick_newstudent_sec_g_dob
            , @Part("quick_newstudent_sec_g_qualification") RequestBody quick_newstudent_sec_g_qualification
            , @Part("quick_newstudent_sec_g_occupation") RequestBody quick_newstudent_sec_g_occupation
            , @Part("quick_newstudent_sec_g_occupation_address") RequestBody quick_newstudent_sec_g_occupation_address
            , @Part("quick_newstudent_sec_g_marital_status") RequestBody quick_newstudent_sec_g_marital_status
            , @Part("quick_newstudent_for_academic_year") RequestBody quick_newstudent_for_academic_year
            , @Part("quick_newstudent_dob") RequestBody quick_newstudent_dob
            , @Part("quick_newstudent_current_school") RequestBody quick_newstudent_current_school
            , @Part("quick_newstudent_current_board") RequestBody quick_newstudent_current_board
            , @Part("quick_newstudent_note") RequestBody quick_newstudent_note
            , @Part("quick_newstudent_joining_time") RequestBody quick_newstudent_joining_time
            , @Part("quick_newstudent_appointment_date") RequestBody quick_newstudent_appointment_date
            , @Part("quick_newstudent_appointment_time") RequestBody quick_newstudent_appointment_time
            , @Part("quick_newstudent_follow_up_date") RequestBody quick_newstudent_follow_up_date
            , @Part("quick_newstudent_follow_up_time") RequestBody quick_newstudent_follow_up_time
            , @Part("from") RequestBody from
            , @Part("mobileos") RequestBody mobileos
            , @Part("requestos") RequestBody requestos
            , @Part("withpic") RequestBody withpic
            , @Part("toinsert") RequestBody toinsert
            , @Part("food_habits") RequestBody food_habits
            , @Part("department") RequestBody department);

    /**
     * Text-only counterpart of addNewStudent. It sends the same branch and user parts and the same
     * quick_newstudent_ parts in the same order, but has no image parts, no *_withfile flags, and
     * no withpic or department part. The body is still multipart/form-data rather than a
     * URL-encoded form. A null RequestBody drops its part, so an unused field can be left out by
     * passing null instead of an empty body. Every argument is a RequestBody, so the compiler
     * cannot catch two swapped positions in this long list.
     */
    @Multipart
    @POST("./")
    Call<NewStudentAddJSONResponse> addNewStudentWithoutPic(@Part("branch") RequestBody branch
            , @Part("academicyear") RequestBody academicyear
            , @Part("requestfrom") RequestBody requestfrom
            , @Part("username") RequestBody username
            , @Part("usertype") RequestBody usertype
            , @Part("name") RequestBody name
            , @Part("quick_newstudent_fname") RequestBody quick_newstudent_fname
            , @Part("quick_newstudent_middlename") RequestBody quick_newstudent_middlename
            , @Part("quick_newstudent_lname") RequestBody quick_newstudent_lname
            , @Part("quick_newstudent_class") RequestBody quick_newstudent_class
            , @Part("quick_newstudent_doj") RequestBody quick_newstudent_doj
            , @Part("quick_newstudent_gender") RequestBody quick_newstudent_gender
            , @Part("quick_newstudent_hostel") RequestBody quick_newstudent_hostel
            , @Part("quick_newstudent_bus") RequestBody quick_newstudent_bus
            , @Part("quick_newstudent_pantry") RequestBody quick_newstudent_pantry
            , @Part("quick_newstudent_father_name") RequestBody quick_newstudent_father_name
            , @Part("quick_newstudent_father_occupation") RequestBody quick_newstudent_father_occupation
            , @Part("quick_newstudent_mother_name") RequestBody quick_newstudent_mother_name
            , @Part("quick_newstudent_mother_occupation") RequestBody quick_newstudent_mother_occupation
            , @Part("quick_newstudent_source") RequestBody quick_newstudent_source
            , @Part("quick_newstudent_status") RequestBody quick_newstudent_status
            , @Part("quick_newstudent_tags") RequestBody quick_newstudent_tags
            , @Part("quick_newstudent_followers") RequestBody quick_newstudent_followers
            , @Part("quick_newstudent_channel") RequestBody quick_newstudent_channel
            , @Part("quick_newstudent_assign_to") RequestBody quick_newstudent_assign_to
            , @Part("quick_newstudent_residential_address") RequestBody quick_newstudent_residential_address
            , @Part("quick_newstudent_residential_country_id") RequestBody quick_newstudent_residential_country_id
            , @Part("quick_newstudent_residential_country_name") RequestBody quick_newstudent_residential_country_name
            , @Part("quick_newstudent_residential_state_id") RequestBody quick_newstudent_residential_state_id
            , @Part("quick_newstudent_residential_state_name") RequestBody quick_newstudent_residential_state_name
            , @Part("quick_newstudent_residential_city_id") RequestBody quick_newstudent_residential_city_id
            , @Part("quick_newstudent_residential_city_name") RequestBody quick_newstudent_residential_city_name
            , @Part("quick_newstudent_permanent_address") RequestBody quick_newstudent_permanent_address
            , @Part("quick_newstudent_permanent_country_id") RequestBody quick_newstudent_permanent_country_id
            , @Part("quick_newstudent_permanent_country_name") RequestBody quick_newstudent_permanent_country_name
            , @Part("quick_newstudent_permanent_state_id") RequestBody quick_newstudent_permanent_state_id
            , @Part("quick_newstudent_permanent_state_name") RequestBody quick_newstudent_permanent_state_name
            , @Part("quick_newstudent_permanent_city_id") RequestBody quick_newstudent_permanent_city_id
            , @Part("quick_newstudent_permanent_city_name") RequestBody quick_newstudent_permanent_city_name
            , @Part("quick_newstudent_email") RequestBody quick_newstudent_email
            , @Part("quick_newstudent_mobile") RequestBody quick_newstudent_mobile
            , @Part("quick_newstudent_father_mobile") RequestBody quick_newstudent_father_mobile
            , @Part("quick_newstudent_father_email") RequestBody quick_newstudent_father_email
            , @Part("quick_newstudent_f_dob") RequestBody quick_newstudent_f_dob
            , @Part("quick_newstudent_f_qualification") RequestBody quick_newstudent_f_qualification
            , @Part("quick_newstudent_father_occupation_address") RequestBody quick_newstudent_father_occupation_address
            , @Part("quick_newstudent_f_marital_status") RequestBody quick_newstudent_f_marital_status
            , @Part("quick_newstudent_mother_mobile") RequestBody quick_newstudent_mother_mobile
            , @Part("quick_newstudent_mother_email") RequestBody quick_newstudent_mother_email
            , @Part("quick_newstudent_m_dob") RequestBody quick_newstudent_m_dob
            , @Part("quick_newstudent_m_qualification") RequestBody quick_newstudent_m_qualification
            , @Part("quick_newstudent_mother_occupation_address") RequestBody quick_newstudent_mother_occupation_address
            , @Part("quick_newstudent_m_marital_status") RequestBody quick_newstudent_m_marital_status
            , @Part("quick_newstudent_guardian_name") RequestBody quick_newstudent_guardian_name
            , @Part("quick_newstudent_guardian_mobile") RequestBody quick_newstudent_guardian_mobile
            , @Part("quick_newstudent_g_qualification") RequestBody quick_newstudent_g_qualification
            , @Part("quick_newstudent_guardian_occupation") RequestBody quick_newstudent_guardian_occupation
            , @Part("quick_newstudent_guardian_occupation_address") RequestBody quick_newstudent_guardian_occupation_address
            , @Part("quick_newstudent_guardian_email") RequestBody quick_newstudent_guardian_email
            , @Part("quick_newstudent_g_dob") RequestBody quick_newstudent_g_dob
            , @Part("quick_newstudent_g_marital_status") RequestBody quick_newstudent_g_marital_status
            , @Part("quick_newstudent_sec_g_name") RequestBody quick_newstudent_sec_g_name
            , @Part("quick_newstudent_sec_g_mobile") RequestBody quick_newstudent_sec_g_mobile
            , @Part("quick_newstudent_sec_g_email") RequestBody quick_newstudent_sec_g_email
            , @Part("quick_newstudent_sec_g_dob") RequestBody quick_newstudent_sec_g_dob
            , @Part("quick_newstudent_sec_g_qualification") RequestBody quick_newstudent_sec_g_qualification
            , @Part("quick_newstudent_sec_g_occupation") RequestBody quick_newstudent_sec_g_occupation
            , @Part("quick_newstudent_sec_g_occupation_address") RequestBody quick_newstudent_sec_g_occupation_address
            , @Part("quick_newstudent_sec_g_marital_status") RequestBody quick_newstudent_sec_g_marital_status
            , @Part("quick_newstudent_for_academic_year") RequestBody quick_newstudent_for_academic_year
            , @Part("quick_newstudent_dob") RequestBody quick_newstudent_dob
            , @Part("quick_newstudent_current_school") RequestBody quick_newstudent_current_school
            , @Part("quick_newstudent_current_board") RequestBody quick_newstudent_current_board
            , @Part("quick_newstudent_note") RequestBody quick_newstudent_note
            , @Part("quick_newstudent_joining_time") RequestBody quick_newstudent_joining_time
            , @Part("quick_newstudent_appointment_date") RequestBody quick_newstudent_appointment_date
            , @Part("quick_newstudent_appointment_time") RequestBody quick_newstudent_appointment_time
            , @Part("quick_newstudent_follow_up_date") RequestBody quick_newstudent_follow_up_date
            , @Part("quick_newstudent_follow_up_time") RequestBody quick_newstudent_follow_up_time
            , @Part("from") RequestBody from
            , @Part("mobileos") RequestBody mobileos
            , @Part("requestos") RequestBody requestos
            , @Part("toinsert") RequestBody toinsert
            , @Part("food_habits") RequestBody food_habits);

    /**
     * Sends the full admission form as multipart, with one optional picture part. Its text parts
     * use plain keys such as firstname, f_name, m_name, g_name, bankname and the *link fields, not
     * the quick_newstudent_ keys of addNewStudent, so values cannot be passed through from that
     * key set unchanged. The Java parameter strclass is sent under "class" and rollnumber under
     * "rollno": the server sees the annotation key, not the parameter name. The reply is parsed
     * into the Result type imported from SuperAdmin.ImageUpload rather than
     * NewStudentAddJSONResponse.
     */
    @Multipart
    @POST("./")
    Call<Result> addNewStudentForm(@Part MultipartBody.Part picture
            , @Part("branch") RequestBody branch
            , @Part("academicyear") RequestBody academicyear
            , @Part("requestfrom") RequestBody requestfrom
            , @Part("username") RequestBody username
            , @Part("usertype") RequestBody usertype
            , @Part("firstname") RequestBody firstname
            , @Part("lastname") RequestBody lastname
            , @Part("class") RequestBody strclass
            , @Part("gender") RequestBody gender
            , @Part("rollno") RequestBody rollnumber
            , @Part("fathername") RequestBody fathername
            , @Part("add_admission_inquiry_followers") RequestBody add_admission_inquiry_followers
            , @Part("add_admission_inquiry_tags") RequestBody add_admission_inquiry_tags
            , @Part("ai_residential_country") RequestBody ai_residential_country
            , @Part("ai_residential_state") RequestBody ai_residential_state
            , @Part("ai_residential_city") RequestBody ai_residential_city
            , @Part("ai_permanent_country") RequestBody ai_permanent_country
            , @Part("ai_permanent_state") RequestBody ai_permanent_state
            , @Part("ai_permanent_city") RequestBody ai_permanent_city
            , @Part("birthdate") RequestBody birthdate
            , @Part("hostel") RequestBody hostel
            , @Part("bus") RequestBody bus
            , @Part("pantry") RequestBody pantry
            , @Part("mothertongue") RequestBody mothertongue
            , @Part("notes") RequestBody notes
            , @Part("enrollmentno") RequestBody enrollmentno
            , @Part("tempadminssionno") RequestBody tempadminssionno
            , @Part("previousboard") RequestBody previousboard
            , @Part("preclass") RequestBody preclass
            , @Part("totalmarks") RequestBody totalmarks
            , @Part("totalgained") RequestBody totalgained
            , @Part("percentage") RequestBody percentage
            , @Part("educationnotes") RequestBody educationnotes
            , @Part("mobile1") RequestBody mobile1
            , @Part("whatsapp") RequestBody whatsapp
            , @Part("aadhaarno") RequestBody aadhaarno
            , @Part("aadhaarseeding") RequestBody aadhaarseeding
            , @Part("res_add") RequestBody res_add
            , @Part("res_pin") RequestBody res_pin
            , @Part("phone") RequestBody phone
            , @Part("per_add") RequestBody per_add
            , @Part("per_pin") RequestBody per_pin
            , @Part("phone1") RequestBody phone1
            , @Part("email") RequestBody email
            , @Part("contactnotes") RequestBody contactnotes
            , @Part("joiningdate") RequestBody joiningdate
            , @Part("f_name") RequestBody f_name
            , @Part("f_mobile") RequestBody f_mobile
            , @Part("f_birthdate") RequestBody f_birthdate
            , @Part("ai_f_marital_status") RequestBody ai_f_marital_status
            , @Part("f_qualification") RequestBody f_qualification
            , @Part("f_oraganization") RequestBody f_oraganization
            , @Part("f_designation") RequestBody f_designation
            , @Part("f_occupation") RequestBody f_occupation
            , @Part("f_occupationadd") RequestBody f_occupationadd
            , @Part("f_officeno_add") RequestBody f_officeno_add
            , @Part("f_email") RequestBody f_email
            , @Part("f_annualincome") RequestBody f_annualincome
            , @Part("m_name") RequestBody m_name
            , @Part("m_mobile") RequestBody m_mobile
            , @Part("m_mobile2") RequestBody m_mobile2
            , @Part("m_birthdate") RequestBody m_birthdate
            , @Part("ai_m_marital_status") RequestBody ai_m_marital_status
            , @Part("m_qualification") RequestBody m_qualification
            , @Part("m_oraganization") RequestBody m_oraganization
            , @Part("m_designation") RequestBody m_designation
            , @Part("m_occupation") RequestBody m_occupation
            , @Part("m_occupationadd") RequestBody m_occupationadd
            , @Part("m_officeno") RequestBody m_officeno
            , @Part("m_annualincome") RequestBody m_annualincome
            , @Part("m_email") RequestBody m_email
            , @Part("g_name") RequestBody g_name
            , @Part("g_mobile") RequestBody g_mobile
            , @Part("g_mobile2") RequestBody g_mobile2
            , @Part("g_address") RequestBody g_address
            , @Part("g_birthdate") RequestBody g_birthdate
            , @Part("ai_g_marital_status") RequestBody ai_g_marital_status
            , @Part("g_qualification") RequestBody g_qualification
            , @Part("g_oraganization") RequestBody g_oraganization
            , @Part("g_designation") RequestBody g_designation
            , @Part("g_occupationg_occupation") RequestBody g_occupationg_occupation
            , @Part("g_occupationadd") RequestBody g_occupationadd
            , @Part("g_officeno") RequestBody g_officeno
            , @Part("g_annualincome_add") RequestBody g_annualincome_add
            , @Part("g_email") RequestBody g_email
            , @Part("food_habits") RequestBody food_habits
            , @Part("bloodgroup_add") RequestBody bloodgroup_add
            , @Part("allergiesdetails_add") RequestBody allergiesdetails_add
            , @Part("familydrname_add") RequestBody familydrname_add
            , @Part("familydrno_add") RequestBody familydrno_add
            , @Part("lefteyepower_add") RequestBody lefteyepower_add
            , @Part("righteyepower_add") RequestBody righteyepower_add
            , @Part("heightft") RequestBody heightft
            , @Part("weightft") RequestBody weightft
            , @Part("birthplace") RequestBody birthplace
            , @Part("admissiondate") RequestBody admissiondate
            , @Part("admissionstd") RequestBody admissionstd
            , @Part("workingdays") RequestBody workingdays
            , @Part("presentdays") RequestBody presentdays
            , @Part("category") RequestBody category
            , @Part("caste") RequestBody caste
            , @Part("subcaste") RequestBody subcaste
            , @Part("religion") RequestBody religion
            , @Part("leftdate") RequestBody leftdate
            , @Part("leftstd") RequestBody leftstd
            , @Part("lcdate") RequestBody lcdate
            , @Part("lcno") RequestBody lcno
            , @Part("othernotes") RequestBody othernotes
            , @Part("passportpiclink") RequestBody passportpiclink
            , @Part("birthcertlink") RequestBody birthcertlink
            , @Part("aadharcardlink") RequestBody aadharcardlink
            , @Part("lclink") RequestBody lclink
            , @Part("reportcardlink") RequestBody reportcardlink
            , @Part("childrensreportlink") RequestBody childrensreportlink
            , @Part("docnotes") RequestBody docnotes
            , @Part("inactivereason") RequestBody inactivereason
            , @Part("leftreason") RequestBody leftreason
            , @Part("bankname") RequestBody bankname
            , @Part("accountno") RequestBody accountno
            , @Part("ifsccode") RequestBody ifsccode
            , @Part("add_current_school") RequestBody add_current_school
            , @Part("add_source") RequestBody add_source
            , @Part("toinsert") RequestBody toinsert
            , @Part("withpic") RequestBody withpic);

    /**
     * Sends a URL-encoded status change. Besides grno and barcode, it carries the new and previous
     * status side by side as "status" and "status_old", plus five notification lists whose keys
     * end in "[]". Retrofit writes one pair per list element and percent-encodes the brackets, so
     * a list of "3" and "7" becomes
     * ai_change_status_smsdraft%5B%5D=3&ai_change_status_smsdraft%5B%5D=7. An empty list, a null
     * list or a null element writes no pair, so the server sees no key rather than an empty array.
     * The appointment, follow-up and joining dates and times are plain Strings sent in whatever
     * format the caller supplies.
     */
    @FormUrlEncoded
    @POST("./")
    Call<NewStudentDetailJSONResponse> changeUserStatus(@Field("requestfrom") String requestfrom
            , @Field("branch") String branch
            , @Field("academicyear") String academicyear
            , @Field("mobileos") String mobileos
            , @Field("username") String username
            , @Field("usertype") String usertype
            , @Field("name") String name
            , @Field("mobileos") String mobileos1
            , @Field("grno") String grno
            , @Field("barcode") String barcode
            , @Field("status") String status
            , @Field("status_old") String status_old
            , @Field("ai_change_status_smsdraft[]") List<String> ai_change_status_smsdraft
            , @Field("ae_config_sms_sendto[]") List<String> ae_config_sms_sendto
            , @Field("ai_change_status_emaildraft[]") List<String> ai_change_status_emaildraft
            , @Field("ae_config_email_sendto[]") List<String> ae_config_email_sendto
            , @Field("ae_config_push_sendto[]") List<String> ae_config_push_sendto
            , @Field("ai_change_status_doa") String ai_change_status_doa
            , @Field("status_newstudent_time_doa") String status_newstudent_time_doa
            , @Field("ai_change_status_dofu") String ai_change_status_dofu
            , @Field("newstatus_newstudent_time_fu") String newstatus_newstudent_time_fu
            , @Field("newstatus_newstudent_doj") String newstatus_newstudent_doj
            , @Field("newstatus_newstudent_time_oj") String newstatus_newstudent_time_oj
            , @Field("department") String department);

    /**
     * Another URL-encoded status change with the same response type as changeUserStatus but a
     * different key set. Drafts go under "smsdraft_id[]" and "emaildraft_id[]", and recipients
     * under "push_sendto[]"; there are no separate SMS or email send-to lists. Both a "barcode"
     * and an "id" field are sent. It adds personal_no, personal_email and a free-text
     * change_status_note, and sends interview, follow-up and joining dates and times under
     * *_status keys. Lists expand to one repeated pair per element as in changeUserStatus, and
     * null Strings drop their pair.
     */
    @FormUrlEncoded
    @POST("./")
    Call<NewStudentDetailJSONResponse> changeInterviewStatus(@Field("requestfrom") String requestfrom
            , @Field("branch") String branch
            , @Field("academicyear") String academicyear
            , @Field("mobileos") String mobileos
            , @Field("username") String username
            , @Field("barcode") String barcode
            , @Field("status") String status
            , @Field("status_old") String status_old
            , @Field("personal_no") String personal_no
            , @Field("personal_email") String personal_email
            , @Field("change_status_note") String change_status_note
            , @Field("smsdraft_id[]") List<String> smsdraft_id
            , @Field("emaildraft_id[]") List<String> emaildraft_id
            , @Field("push_sendto[]") List<String> push_sendto
            , @Field("name") String name
            , @Field("usertype") String usertype
            , @Field("department") String department
            , @Field("interview_date_status") String interview_date_status
            , @Field("interview_time_status") String interview_time_status
            , @Field("followup_date_status") String followup_date_status
            , @Field("followup_time_status") String followup_time_status
            , @Field("joining_date_status") String joining_date_status
            , @Field("joining_time_status") String joining_time_status
            , @Field("id") String id);

    /**
     * Takes all text fields as one PartMap, where each key becomes a part name, followed by five
     * optional image parts. The map entries are written before the images because Retrofit follows
     * parameter order. A null map, key or value makes Retrofit throw IllegalArgumentException when
     * the call runs, while a null image Part is simply skipped. Retrofit gives each map part a
     * Content-Transfer-Encoding of "binary". The key set is entirely up to the caller, so a
     * misspelled key reaches the server without any compile-time check.
     */
    @Multipart
    @POST("./")
    Call<NewStudentAddJSONResponse> editNewStudent(@PartMap Map<String, RequestBody> map
            , @Part MultipartBody.Part std_file
            , @Part MultipartBody.Part father_file
            , @Part MultipartBody.Part mother_file
            , @Part MultipartBody.Part g_file
            , @Part MultipartBody.Part g_c_file);

    /**
     * Sends nothing but the PartMap, yet the body is still multipart/form-data rather than a
     * URL-encoded form. The same map rules as editNewStudent apply: null map, key or value throws
     * IllegalArgumentException. An empty map leaves the body with no parts, which OkHttp's
     * multipart builder rejects with IllegalStateException when the request is built. The reply is
     * parsed into Result, like quickAddStudent, not NewStudentAddJSONResponse.
     */
    @Multipart
    @POST("./")
    Call<Result> quickAddStudentWithoutPic(@PartMap Map<String, RequestBody> map);

    /**
     * Places the five optional image parts before the PartMap of text parts, the reverse of
     * editNewStudent, so here the files precede the text in the body. A null image is skipped, so
     * passing all five as null with a non-empty map sends the same text parts as
     * quickAddStudentWithoutPic. It is also the way to avoid that method's empty-body failure when
     * at least one image is present. The map follows the editNewStudent rules: a null map, key or
     * value throws when the call runs.
     */
    @Multipart
    @POST("./")
    Call<Result> quickAddStudent(@Part MultipartBody.Part std_file
            , @Part MultipartBody.Part father_file
            , @Part MultipartBody.Part mother_file
            , @Part MultipartBody.Part g_file
            , @Part MultipartBody.Part g_c_file
            , @PartMap Map<String, RequestBody> request);

    /**
     * Sends one optional picture part and a fixed set of quick_newstudent_ text parts. It is the
     * only method here that sends quick_newstudent_barcode and request_type. Its date and time
     * keys are quick_newstudent_doa, quick_newstudent_time and quick_newstudent_time_oj, not the
     * appointment_date, appointment_time, joining_time and follow_up keys of the create calls.
     * Parts such as name, usertype, from, requestos, food_habits and department are not part of
     * this signature. Mother fields come before father fields, so argument lists from
     * addNewStudent cannot be reused positionally. The reply is parsed into Result.
     */
    @Multipart
    @POST("./")
    Call<Result> UpdateNewStudent(@Part MultipartBody.Part std_picture
            , @Part("requestfrom") RequestBody requestfrom
            , @Part("branch") RequestBody branch
            , @Part("academicyear") RequestBody academicyear
            , @Part("mobileos") RequestBody mobileos
            , @Part("username") RequestBody username
            , @Part("request_type") RequestBody request_type
            , @Part("quick_newstudent_barcode") RequestBody quick_newstudent_barcode
            , @Part("quick_newstudent_fname") RequestBody quick_newstudent_fname
            , @Part("quick_newstudent_middlename") RequestBody quick_newstudent_middlename
            , @Part("quick_newstudent_lname") RequestBody quick_newstudent_lname
            , @Part("quick_newstudent_class") RequestBody quick_newstudent_class
            , @Part("quick_newstudent_gender") RequestBody quick_newstudent_gender
            , @Part("quick_newstudent_mother_name") RequestBody quick_newstudent_mother_name
            , @Part("quick_newstudent_mother_mobile") RequestBody quick_newstudent_mother_mobile
            , @Part("quick_newstudent_mother_email") RequestBody quick_newstudent_mother_email
            , @Part("quick_newstudent_m_dob") RequestBody quick_newstudent_m_dob
            , @Part("quick_newstudent_m_qualification") RequestBody quick_newstudent_m_qualification
            , @Part("quick_newstudent_mother_occupation") RequestBody quick_newstudent_mother_occupation
            , @Part("quick_newstudent_mother_occupation_address") RequestBody quick_newstudent_mother_occupation_address
            , @Part("quick_newstudent_m_marital_status") RequestBody quick_newstudent_m_marital_status
            , @Part("quick_newstudent_father_name") RequestBody quick_newstudent_father_name
            , @Part("quick_newstudent_father_mobile") RequestBody quick_newstudent_father_mobile
            , @Part("quick_newstudent_father_email") RequestBody quick_newstudent_father_email
            , @Part("quick_newstudent_f_dob") RequestBody quick_newstudent_f_dob
            , @Part("quick_newstudent_f_qualification") RequestBody quick_newstudent_f_qualification
            , @Part("quick_newstudent_father_occupation") RequestBody quick_newstudent_father_occupation
            , @Part("quick_newstudent_father_occupation_address") RequestBody quick_newstudent_father_occupation_address
            , @Part("quick_newstudent_f_marital_status") RequestBody quick_newstudent_f_marital_status
            , @Part("quick_newstudent_guardian_name") RequestBody quick_newstudent_guardian_name
            , @Part("quick_newstudent_guardian_mobile") RequestBody quick_newstudent_guardian_mobile
            , @Part("quick_newstudent_guardian_email") RequestBody quick_newstudent_guardian_email
            , @Part("quick_newstudent_g_dob") RequestBody quick_newstudent_g_dob
            , @Part("quick_newstudent_g_qualification") RequestBody quick_newstudent_g_qualification
            , @Part("quick_newstudent_guardian_occupation") RequestBody quick_newstudent_guardian_occupation
            , @Part("quick_newstudent_guardian_occupation_address") RequestBody quick_newstudent_guardian_occupation_address
            , @Part("quick_newstudent_g_marital_status") RequestBody quick_newstudent_g_marital_status
            , @Part("quick_newstudent_sec_g_name") RequestBody quick_newstudent_sec_g_name
            , @Part("quick_newstudent_sec_g_mobile") RequestBody quick_newstudent_sec_g_mobile
            , @Part("quick_newstudent_sec_g_email") RequestBody quick_newstudent_sec_g_email
            , @Part("quick_newstudent_sec_g_dob") RequestBody quick_newstudent_sec_g_dob
            , @Part("quick_newstudent_sec_g_qualification") RequestBody quick_newstudent_sec_g_qualification
            , @Part("quick_newstudent_sec_g_occupation") RequestBody quick_newstudent_sec_g_occupation
            , @Part("quick_newstudent_sec_g_occupation_address") RequestBody quick_newstudent_sec_g_occupation_address
            , @Part("quick_newstudent_sec_g_marital_status") RequestBody quick_newstudent_sec_g_marital_status
            , @Part("quick_newstudent_residential_country_id") RequestBody quick_newstudent_residential_country_id
            , @Part("quick_newstudent_residential_country_name") RequestBody quick_newstudent_residential_country_name
            , @Part("quick_newstudent_residential_state_id") RequestBody quick_newstudent_residential_state_id
            , @Part("quick_newstudent_residential_state_name") RequestBody quick_newstudent_residential_state_name
            , @Part("quick_newstudent_residential_city_id") RequestBody quick_newstudent_residential_city_id
            , @Part("quick_newstudent_residential_city_name") RequestBody quick_newstudent_residential_city_name
            , @Part("quick_newstudent_permanent_country_id") RequestBody quick_newstudent_permanent_country_id
            , @Part("quick_newstudent_permanent_country_name") RequestBody quick_newstudent_permanent_country_name
            , @Part("quick_newstudent_permanent_state_id") RequestBody quick_newstudent_permanent_state_id
            , @Part("quick_newstudent_permanent_state_name") RequestBody quick_newstudent_permanent_state_name
            , @Part("quick_newstudent_permanent_city_id") RequestBody quick_newstudent_permanent_city_id
            , @Part("quick_newstudent_permanent_city_name") RequestBody quick_newstudent_permanent_city_name
            , @Part("quick_newstudent_source") RequestBody quick_newstudent_source
            , @Part("quick_newstudent_tags") RequestBody quick_newstudent_tags
            , @Part("quick_newstudent_followers") RequestBody quick_newstudent_followers
            , @Part("quick_newstudent_assign_to") RequestBody quick_newstudent_assign_to
            , @Part("quick_newstudent_channel") RequestBody quick_newstudent_channel
            , @Part("quick_newstudent_residential_address") RequestBody quick_newstudent_residential_address
            , @Part("quick_newstudent_permanent_address") RequestBody quick_newstudent_permanent_address
            , @Part("quick_newstudent_email") RequestBody quick_newstudent_email
            , @Part("quick_newstudent_mobile") RequestBody quick_newstudent_mobile
            , @Part("quick_newstudent_for_academic_year") RequestBody quick_newstudent_for_academic_year
            , @Part("quick_newstudent_dob") RequestBody quick_newstudent_dob
            , @Part("quick_newstudent_doj") RequestBody quick_newstudent_doj
            , @Part("quick_newstudent_time_oj") RequestBody quick_newstudent_time_oj
            , @Part("quick_newstudent_doa") RequestBody quick_newstudent_doa
            , @Part("quick_newstudent_time") RequestBody quick_newstudent_time
            , @Part("quick_newstudent_current_school") RequestBody quick_newstudent_current_school
            , @Part("quick_newstudent_current_board") RequestBody quick_newstudent_current_board
            , @Part("quick_newstudent_note") RequestBody quick_newstudent_note
            , @Part("quick_newstudent_status") RequestBody quick_newstudent_status
            , @Part("quick_newstudent_pantry") RequestBody quick_newstudent_pantry
            , @Part("quick_newstudent_hostel") RequestBody quick_newstudent_hostel
            , @Part("quick_newstudent_bus") RequestBody quick_newstudent_bus
            , @Part("withpic") RequestBody withpic
            , @Part("toinsert") RequestBody toinsert);

}
