/*
 * Declares the Retrofit client contract for the admin messaging screens. It covers fetching SMS
 * profiles, drafts, sent lists and report counts, looking up students by filter lists, and sending
 * SMS or email to the recipient groups shown in the field sets. Every method posts a form-encoded
 * body to the relative path "./", so all calls resolve to one URL under the Retrofit base URL and
 * differ only in the fields they carry. A caller gets an implementation from a Retrofit instance,
 * builds a Call, then runs it with execute or enqueue, and the registered converter maps the JSON
 * reply onto one of four response classes.
 */
package com.galrinix.milgrasp.Admin.AdminSendSMS;

import com.galrinix.milgrasp.Admin.AdminSendEmail.AdminSendEmailJSONResponse;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminSendZoomEmailSmsJsonResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit creates the implementation at runtime from these annotations, so the interface holds no
 * state and one instance can be shared. Each returned Call can run only once; clone it to retry.
 * Retrofit omits any field whose argument is null, and it sends every value as text, so ids,
 * flags, dates and page numbers reach the server exactly as the caller formats them.
 */
public interface AdminSendApiInterface {
    /**
     * Sends only the four common context fields and no username. The argument named android goes
     * out as requestfrom here and in every other method of this interface, so one caller-supplied
     * value tags each request.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminSendJSONResponse> getSMSProfile(@Field("requestfrom") String android,
                                              @Field("branch") String branch,
                                              @Field("academicyear") String academicyear,
                                              @Field("usertype") String utype);


    /**
     * The body matches getSMSProfile's plus draft_type. Passing null for draft_type drops that
     * field, and the request becomes byte-for-byte the same as getSMSProfile's.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminSendJSONResponse> getDraftSMS(@Field("requestfrom") String android,
                                            @Field("branch") String branch,
                                            @Field("academicyear") String academicyear,
                                            @Field("usertype") String utype,
                                            @Field("draft_type") String draft_type);

    /**
     * Sends username where the list calls send usertype. The argument nid travels as id, so a
     * numeric id such as 42 must be passed as the text "42".
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminSendJSONResponse> getSMSDetail(@Field("requestfrom") String android,
                                             @Field("branch") String branch,
                                             @Field("academicyear") String academicyear,
                                             @Field("username") String username,
                                             @Field("id") String nid);


    /**
     * Wire names differ from parameter names. location goes as search[value], regx as
     * search[regex], perpage as length, page as start, userType as user and utype as usertype.
     * Retrofit URL-encodes the brackets, so the body holds search%5Bvalue%5D=…. All twelve are
     * Strings, so swapping user and usertype, or length and start, still compiles but sends the
     * wrong values. For example, passing "10" and "20" sends length=10&start=20 verbatim. fromtime
     * and totime are raw strings whose format the caller owns.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminSendJSONResponse> getSentSMS(@Field("requestfrom") String android,
                                           @Field("branch") String branch,
                                           @Field("academicyear") String academicyear,
                                           @Field("username") String username,
                                           @Field("search[value]") String location,
                                           @Field("search[regex]") String regx,
                                           @Field("length") String perpage,
                                           @Field("start") String page,
                                           @Field("user") String userType,
                                           @Field("usertype") String utype,
                                           @Field("fromtime") String fromtime,
                                           @Field("totime") String totime);

    /**
     * The students[] list is sent as one pair per element in list order. For example, ["B1","B2"]
     * becomes students%5B%5D=B1&students%5B%5D=B2, and an empty list adds no pair at all. Field
     * names are matched literally on the server side, so parentgarduainone and parentgarduaintwo
     * must stay exactly as written when editing.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminSendJSONResponse> sendSMS(@Field("requestfrom") String android,
                                        @Field("branch") String branch,
                                        @Field("academicyear") String academicyear,
                                        @Field("username") String username,
                                        @Field("message") String message,
                                        @Field("draft") String draft,
                                        @Field("smsprofilename") String smsprofilename,
                                        @Field("parentstudent") String studentcb,
                                        @Field("parentfather") String fathercb,
                                        @Field("parentmother") String mothercb,
                                        @Field("parentgarduainone") String gcb1,
                                        @Field("parentgarduaintwo") String gcb2,
                                        @Field("is_dayboader") String dayboader,
                                        @Field("is_boader") String boader,
                                        @Field("students[]") List<String> barcode);
    /**
     * The message and draft arguments go out as staffmessage and staffdraftcb rather than message
     * and draft as in sendSMS. Recipients go out as staff[], and a platform field is added.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminSendJSONResponse> sendSMSToStaff(@Field("requestfrom") String android,
                                               @Field("branch") String branch,
                                               @Field("academicyear") String academicyear,
                                               @Field("username") String username,
                                               @Field("staffmessage") String message,
                                               @Field("staffdraftcb") String draft,
                                               @Field("smsprofilename") String smsprofilename,
                                               @Field("platform") String platform,
                                               @Field("staff[]") List<String> barcode);

    /**
     * Same as sendSMSToStaff except that platform is dropped and three flags are added. These are
     * officialcampuscontactno, personalno and emerno, filled from bcb, pcb and ecb in that order.
     * They are adjacent Strings, so a swapped argument compiles and silently moves a value into
     * another field.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminSendJSONResponse> sendSMSToStaffPnEn(@Field("requestfrom") String android,
                                                   @Field("branch") String branch,
                                                   @Field("academicyear") String academicyear,
                                                   @Field("username") String username,
                                                   @Field("staffmessage") String message,
                                                   @Field("staffdraftcb") String draft,
                                                   @Field("smsprofilename") String smsprofilename,
                                                   @Field("officialcampuscontactno") String bcb,
                                                   @Field("personalno") String pcb,
                                                   @Field("emerno") String ecb,
                                                   @Field("staff[]") List<String> barcode);
    /**
     * The message goes as newstudentmessage, the draft as newstudentdraftcb and recipients as
     * newstudent[]. The draft argument comes after the five parent flags here, while in sendSMS it
     * follows the message, so argument lists copied between the two would misplace it. It also
     * sends the caller's mobileos, name, department and usertype.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminSendJSONResponse> sendSMSToAdmissionEnquiry(@Field("requestfrom") String android,
                                                          @Field("branch") String branch,
                                                          @Field("academicyear") String academicyear,
                                                          @Field("username") String username,
                                                          @Field("smsprofilename") String smsprofilename,
                                                          @Field("newstudentmessage") String message,
                                                          @Field("parentstudent") String studentcb,
                                                          @Field("parentfather") String fathercb,
                                                          @Field("parentmother") String mothercb,
                                                          @Field("parentgarduainone") String gaurdiancb1,
                                                          @Field("parentgarduaintwo") String gaurdiancb2,
                                                          @Field("newstudentdraftcb") String draft,
                                                          @Field("newstudent[]") List<String> barcode,
                                                          @Field("mobileos") String mobileos,
                                                          @Field("name") String name1,
                                                          @Field("department") String deptname,
                                                          @Field("usertype") String usertype);

    /**
     * The first thirteen fields match sendSMSToAdmissionEnquiry. After them it sends an
     * enquiry_status[] list and platform instead of the caller details. Each list is encoded
     * independently, so an empty status list leaves enquiry_status[] out of the body entirely
     * rather than sending it empty.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminSendJSONResponse> sendSMSToAdmissionEnquiryNew(@Field("requestfrom") String android,
                                                          @Field("branch") String branch,
                                                          @Field("academicyear") String academicyear,
                                                          @Field("username") String username,
                                                          @Field("smsprofilename") String smsprofilename,
                                                          @Field("newstudentmessage") String message,
                                                          @Field("parentstudent") String studentcb,
                                                          @Field("parentfather") String fathercb,
                                                          @Field("parentmother") String mothercb,
                                                          @Field("parentgarduainone") String gaurdiancb1,
                                                          @Field("parentgarduaintwo") String gaurdiancb2,
                                                          @Field("newstudentdraftcb") String draft,
                                                          @Field("newstudent[]") List<String> barcode,
                                                          @Field("enquiry_status[]") List<String> enquirystatus,
                                                          @Field("platform") String platform);

    /**
     * The message goes as visitormessage, the draft as visitordraftcb and recipients as visitor[].
     * Here the list sits before the draft argument, unlike the student and enquiry senders. It
     * also carries usertype, mobileos, name and department.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminSendJSONResponse> sendSMSToVisitor(@Field("requestfrom") String android,
                                                 @Field("branch") String branch,
                                                 @Field("academicyear") String academicyear,
                                                 @Field("username") String username,
                                                 @Field("smsprofilename") String smsprofilename,
                                                 @Field("visitormessage") String message,
                                                 @Field("visitor[]") List<String> barcode,
                                                 @Field("visitordraftcb") String draft,
                                                 @Field("usertype") String utype,
                                                 @Field("mobileos") String mobileos,
                                                 @Field("name") String name,
                                                 @Field("department") String deptname);

    /**
     * Used for send sms to school visitor in Admin app module
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminSendJSONResponse> sendSMSToVisitorNew(@Field("requestfrom") String android,
                                                    @Field("branch") String branch,
                                                    @Field("academicyear") String academicyear,
                                                    @Field("username") String username,
                                                    @Field("smsprofilename") String smsprofilename,
                                                    @Field("visitormessage") String message,
                                                    @Field("visitor[]") List<String> barcode,
                                                    @Field("visitordraftcb") String draft,
                                                    @Field("concern[]") List<String> concern_list,
                                                    @Field("date_range_from") String range_from,
                                                    @Field("date_range_to") String range_to,
                                                    @Field("platform") String platform);

    /**
     * Sends no list field. Every value, including mobileno, is a single String. Of the eighteen
     * String arguments, username goes as username and username1 as barcode, with std_barcode as a
     * third, separate field. There are also two name-like fields, namea and name. Only position
     * tells these apart at compile time.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminSendJSONResponse> sendSMSToInterview(@Field("requestfrom") String android,
                                                   @Field("branch") String branch,
                                                   @Field("academicyear") String academicyear,
                                                   @Field("username") String username,
                                                   @Field("profile_id") String profileid,
                                                   @Field("text") String text,
                                                   @Field("mobileno") String mobileno,
                                                   @Field("namea") String namea,
                                                   @Field("newhrmsid") String newhrmsid,
                                                   @Field("receiver_type") String receiver_type,
                                                   @Field("barcode") String username1,
                                                   @Field("type") String type,
                                                   @Field("usertype") String usertype,
                                                   @Field("department") String dept,
                                                   @Field("std_barcode") String stdbarcode,
                                                   @Field("mobileos") String mobileos,
                                                   @Field("tablename") String tablename,
                                                   @Field("name") String name
                                                   );
    /**
     * Carries every field of sendSMS plus platform, hostelname[], housename[], is_male and
     * is_female. students[] follows platform here instead of coming last. For example, hostelname
     * ["H1"] with an empty housename list sends only hostelname%5B%5D=H1.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminSendJSONResponse> sendSMSToParents(@Field("requestfrom") String android,
                                                 @Field("branch") String branch,
                                                 @Field("academicyear") String academicyear,
                                                 @Field("username") String username,
                                                 @Field("message") String message,

                                                 @Field("draft") String draft,
                                                 @Field("smsprofilename") String smsprofilename,
                                                 @Field("platform") String platform,
                                                 @Field("students[]") List<String> barcode,
                                                 @Field("parentstudent") String studentcb,
                                                 @Field("parentfather") String fathercb,
                                                 @Field("parentmother") String mothercb,
                                                 @Field("parentgarduainone") String gcb1,
                                                 @Field("parentgarduaintwo") String gcb2,
                                                 @Field("hostelname[]") List<String> hostelname,
                                                 @Field("housename[]") List<String> housename,
                                                 @Field("is_dayboader") String dayboader,
                                                 @Field("is_boader") String boader,
                                                 @Field("is_male") String male,
                                                 @Field("is_female") String female);

    /**
     * The numbers go as one mobilenos String rather than a list, so how several numbers are
     * separated is up to the caller. The text goes as custommessage.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminSendJSONResponse> sendSMSToCustom(@Field("requestfrom") String android,
                                                @Field("branch") String branch,
                                                @Field("academicyear") String academicyear,
                                                @Field("username") String username,
                                                @Field("mobilenos") String mobilenos,
                                                @Field("custommessage") String custommessage,
                                                @Field("draft") String draft,
                                                @Field("platform") String platform,
                                                @Field("smsprofilename") String smsprofilename,
                                                @Field("name") String name,
                                                @Field("mobileos") String mobileos,
                                                @Field("department") String dept,
                                                @Field("usertype") String usertype,
                                                @Field("std_barcode") String stdbarcode);


    /**
     * The text goes as alumnimessage, the draft as alumnidraftcb and recipients as alumni[]. The
     * three flags are named alumstudent, alum_father and alum_mother, with the underscore only on
     * the last two, and they must be kept that way.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminSendJSONResponse> sendSmsToAlumni(
            @Field("requestfrom") String req,
            @Field("branch") String branch,
            @Field("academicyear") String ac,
            @Field("username") String username,
            @Field("usertype") String type,
            @Field("alumnimessage") String mgs,
            @Field("alumnidraftcb") String dr,
            @Field("smsprofilename") String sprofname,
            @Field("platform") String platform,
            @Field("alumni[]") List<String> list,
            @Field("alumstudent") String alumstudentcb,
            @Field("alum_father") String alumfathercb,
            @Field("alum_mother") String alummothercb
    );

    /**
     * Parsed into AdminSendZoomEmailSmsJsonResponse rather than AdminSendJSONResponse, so its
     * callback is typed differently from the other SMS senders. The flags use the noparent_
     * prefix, and the check value goes as onlinesmscheck. student_barcode[] and staff_barcode[]
     * travel in the same body, and either may be empty.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminSendZoomEmailSmsJsonResponse> sendSMSToOnlineClasses(@Field("requestfrom") String android,
                                                                   @Field("branch") String branch,
                                                                   @Field("academicyear") String academicyear,
                                                                   @Field("username") String username,
                                                                   @Field("online_class_id") String online_class_id,
                                                                   @Field("noparent_student") String stdcb,
                                                                   @Field("noparent_father") String fthercb,
                                                                   @Field("noparent_mother") String mthercb,
                                                                   @Field("noparent_guardianone") String grdcb1,
                                                                   @Field("noparent_guardiantwo") String grdcb2,
                                                                   @Field("onlinesmscheck") String onlinecheck,
                                                                   @Field("student_barcode[]") List<String> std_barcode,
                                                                   @Field("staff_barcode[]") List<String> stf_barcode,
                                                                   @Field("name") String name,
                                                                   @Field("mobileos") String mobileos,
                                                                   @Field("usertype") String usertype,
                                                                   @Field("department") String dept);







    /**
     * Returns AdminAeSendSmsJsonResponse and sends only filters, four lists plus the context
     * fields. The boarder list goes out as bordarvalue[]. A null or empty list sends no pair for
     * that key, so the server receives no such filter rather than an empty one.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminAeSendSmsJsonResponse> getStudentForAnn(@Field("requestfrom") String android,
                                                      @Field("branch") String branch,
                                                      @Field("academicyear") String academicyear,
                                                      @Field("usertype") String utype,
                                                      @Field("hostelname[]") List<String> hostelname,
                                                      @Field("bordarvalue[]") List<String> boardervalue,
                                                      @Field("housename[]") List<String> housename,
                                                      @Field("classname[]") List<String> classname);


    /**
     * Same request as getStudentForAnn without the classname[] list.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminAeSendSmsJsonResponse> getStudentForSms(@Field("requestfrom") String android,
                                                      @Field("branch") String branch,
                                                      @Field("academicyear") String academicyear,
                                                      @Field("usertype") String type,
                                                      @Field("hostelname[]") List<String> hostel,
                                                      @Field("bordarvalue[]") List<String> boardervalue,
                                                      @Field("housename[]") List<String> housename);

    /**
     * Same request as getStudentForSms plus a gender[] list.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminAeSendSmsJsonResponse> getStudentForSendEmailSms(@Field("requestfrom") String android,
                                                               @Field("branch") String branch,
                                                               @Field("academicyear") String academicyear,
                                                               @Field("usertype") String type,
                                                               @Field("hostelname[]") List<String> hostel,
                                                               @Field("bordarvalue[]") List<String> boardervalue,
                                                               @Field("housename[]") List<String> housename,
                                                               @Field("gender[]") List<String> gender);

    /**
     * The list argument named studentname is sent as status_name[]. For example, ["A","B"] becomes
     * status_name%5B%5D=A&status_name%5B%5D=B.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminAeSendSmsJsonResponse> getAeStudentName(@Field("requestfrom") String android,
                                                      @Field("branch") String branch,
                                                      @Field("academicyear") String academicyear,
                                                      @Field("usertype") String utype,
                                                      @Field("status_name[]") List<String> studentname);

    /**
     * Sends the scalar academicyear and the ae_academicyear[] list under different names. One
     * request can therefore carry the session year and several filter years, alongside the
     * status_name[] list.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminAeSendSmsJsonResponse> getAeStudentByAcademicYearStatus(@Field("requestfrom") String android,
                                                                      @Field("branch") String branch,
                                                                      @Field("academicyear") String academicyear,
                                                                      @Field("usertype") String utype,
                                                                      @Field("ae_academicyear[]") List<String> aeAcademicYear,
                                                                      @Field("status_name[]") List<String> statusName);

    /*
    Fetches the sms report counts
     */

    @FormUrlEncoded
    @POST("./")
    Call<AdminSendJSONResponse> getSmsReport(@Field("requestfrom") String android,
                                             @Field("branch") String branch,
                                             @Field("academicyear") String academicyear,
                                             @Field("username") String username,
                                             @Field("usertype") String utype);



//-----------------------------   Admin Send email APIs start from here    -----------------------------------

    @FormUrlEncoded
    @POST("./")
    Call<AdminSendEmailJSONResponse> getDraftEmail(@Field("requestfrom") String android,
                                                   @Field("branch") String branch,
                                                   @Field("academicyear") String academicyear,
                                                   @Field("usertype") String utype,
                                                   @Field("draft_type") String draft_type);

    /**
     * Same shape as getDraftEmail except that hash_name replaces draft_type. It is parsed into
     * AdminSendEmailJSONResponse.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminSendEmailJSONResponse> getDraftEmail_Hash(@Field("requestfrom") String android,
                                                        @Field("branch") String branch,
                                                        @Field("academicyear") String academicyear,
                                                        @Field("usertype") String utype,
                                                        @Field("hash_name") String hashname);

    /**
     * Email counterpart of getSMSDetail, with nid again sent as id. Only the response type
     * differs.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminSendEmailJSONResponse> getSentEmailDetails(@Field("requestfrom") String android,
                                                         @Field("branch") String branch,
                                                         @Field("academicyear") String academicyear,
                                                         @Field("username") String username,
                                                         @Field("id") String nid);


    /**
     * Sends the same twelve fields in the same order as getSentSMS, with the same renamings, so
     * paging arguments built for one can be reused for the other. Only the parsed response class
     * differs.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminSendEmailJSONResponse> getSentEmail(@Field("requestfrom") String android,
                                                  @Field("branch") String branch,
                                                  @Field("academicyear") String academicyear,
                                                  @Field("username") String username,
                                                  @Field("search[value]") String location,
                                                  @Field("search[regex]") String regx,
                                                  @Field("length") String perpage,
                                                  @Field("start") String page,
                                                  @Field("user") String userType,
                                                  @Field("usertype") String utype,
                                                  @Field("fromtime") String fromtime,
                                                  @Field("totime") String totime
    );

    /**
     * draft and draft_name are separate String fields. usertype sits between mail_body and subject
     * in the argument list, so subject is the last argument, not the one after draft_type.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminSendEmailJSONResponse> savedraft(@Field("requestfrom") String android,
                                               @Field("branch") String branch,
                                               @Field("academicyear") String academicyear,
                                               @Field("username") String username,
                                               @Field("draft") String draft,
                                               @Field("draft_name") String draftname,
                                               @Field("draft_type") String draft_type,
                                               @Field("mail_body") String mail_body,
                                               @Field("usertype") String utype,
                                               @Field("subject") String subject);

    /**
     * The argument usetype is sent as usertype, next to a separate type field. Both are plain text
     * chosen by the caller.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminSendEmailJSONResponse> getTableFromType(@Field("requestfrom") String android,
                                                      @Field("branch") String branch,
                                                      @Field("academicyear") String academicyear,
                                                      @Field("username") String username,
                                                      @Field("usertype") String usetype,
                                                      @Field("type") String type);

    /**
     * Email counterpart of sendSMSToParents. It sends cc and bcc as single Strings, and recipients
     * as parents[] rather than students[]. The hostel and house lists and the four is_ flags are
     * kept.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminSendEmailJSONResponse> sendToParent(@Field("requestfrom") String android,
                                                  @Field("branch") String branch,
                                                  @Field("academicyear") String academicyear,
                                                  @Field("username") String username,
                                                  @Field("cc") String cc,
                                                  @Field("bcc") String bcc,
                                                  @Field("subject") String subject,
                                                  @Field("mail_body") String mail_body,
                                                  @Field("draft") String draft,
                                                  @Field("parentstudent") String studentcb,
                                                  @Field("parentfather") String fathercb,
                                                  @Field("parentmother") String mothercb,
                                                  @Field("parentgarduainone") String gaurdiancb1,
                                                  @Field("parentgarduaintwo") String gaurdiancb2,
                                                  @Field("platform") String platform,
                                                  @Field("parents[]") List<String> parents,
                                                  @Field("hostelname[]") List<String> hostelname,
                                                  @Field("housename[]") List<String> housename,
                                                  @Field("is_dayboader") String dayboader,
                                                  @Field("is_boader") String boader,
                                                  @Field("is_male") String male,
                                                  @Field("is_female") String female
    );

    /**
     * Parent flags go out as admstudent, admfather, admmother, admguardianone and admguardiantwo,
     * not the parent* names used by the SMS enquiry senders. The status list is named
     * admission_enquiry_status[], not enquiry_status[]. A designation field is also sent.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminSendEmailJSONResponse> sendEmailToNewStudent(@Field("requestfrom") String android,
                                                           @Field("branch") String branch,
                                                           @Field("academicyear") String academicyear,
                                                           @Field("username") String username,
                                                           @Field("usertype") String usertype,
                                                           @Field("designation") String designation,
                                                           @Field("name") String name,
                                                           @Field("cc") String cc,
                                                           @Field("bcc") String bcc,
                                                           @Field("subject") String subject,
                                                           @Field("mail_body") String mail_body,
                                                           @Field("draft") String draft,
                                                           @Field("admstudent") String studentcb,
                                                           @Field("admfather") String fathercb,
                                                           @Field("admmother") String mothercb,
                                                           @Field("admguardianone") String gaurdiancb1,
                                                           @Field("admguardiantwo") String gaurdiancb2,
                                                           @Field("newstudent[]") List<String> newstudent,
                                                           @Field("admission_enquiry_status[]") List<String> enquiry_status,
                                                           @Field("platform") String platform
                                                           );

    /**
     * The first eighteen fields match sendEmailToNewStudent. After them come platform, mobileos
     * and department instead of the admission_enquiry_status[] list.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminSendEmailJSONResponse> sendToNewStudent(@Field("requestfrom") String android,
                                                      @Field("branch") String branch,
                                                      @Field("academicyear") String academicyear,
                                                      @Field("username") String username,
                                                      @Field("usertype") String usertype,
                                                      @Field("designation") String designation,
                                                      @Field("name") String name,
                                                      @Field("cc") String cc,
                                                      @Field("bcc") String bcc,
                                                      @Field("subject") String subject,
                                                      @Field("mail_body") String mail_body,
                                                      @Field("draft") String draft,
                                                      @Field("admstudent") String studentcb,
                                                      @Field("admfather") String fathercb,
                                                      @Field("admmother") String mothercb,
                                                      @Field("admguardianone") String gaurdiancb1,
                                                      @Field("admguardiantwo") String gaurdiancb2,
                                                      @Field("newstudent[]") List<String> newstudent,
                                                      @Field("platform") String platform,
                                                      @Field("mobileos") String mobileos,
                                                      @Field("department") String dept);


    /**
     * Sends the smallest email field set. The argument msg goes as mail_body and recipients as
     * students[].
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminSendEmailJSONResponse> sendEmail(@Field("requestfrom") String android,
                                               @Field("branch") String branch,
                                               @Field("academicyear") String academicyear,
                                               @Field("username") String username,
                                               @Field("cc") String cc,
                                               @Field("bcc") String bcc,
                                               @Field("subject") String subject,
                                               @Field("mail_body") String msg,
                                               @Field("draft") String draft,
                                               @Field("platform") String platform,
                                               @Field("students[]") List<String> barcode);

    /**
     * Same field set as sendEmail, with recipients sent as staff[] instead of students[].
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminSendEmailJSONResponse> sendToStaff(@Field("requestfrom") String android,
                                                 @Field("branch") String branch,
                                                 @Field("academicyear") String academicyear,
                                                 @Field("username") String username,
                                                 @Field("cc") String cc,
                                                 @Field("bcc") String bcc,
                                                 @Field("subject") String subject,
                                                 @Field("mail_body") String mail_body,
                                                 @Field("draft") String draft,
                                                 @Field("platform") String platform,
                                                 @Field("staff[]") List<String> staff);



    /**
     * Recipients go as emailvisitor[]. It adds the caller's usertype, name, mobileos and
     * department and sends no platform field.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminSendEmailJSONResponse> sendToVisiotr(@Field("requestfrom") String android,
                                                   @Field("branch") String branch,
                                                   @Field("academicyear") String academicyear,
                                                   @Field("username") String username,
                                                   @Field("cc") String cc,
                                                   @Field("bcc") String bcc,
                                                   @Field("subject") String subject,
                                                   @Field("mail_body") String mail_body,
                                                   @Field("draft") String draft,
                                                   @Field("emailvisitor[]") List<String> emailVisitor,
                                                   @Field("usertype") String usertype,
                                                   @Field("name") String name,
                                                   @Field("mobileos") String mobileos,
                                                   @Field("department") String dept);

    /**
     * Keeps emailvisitor[] and adds sendemail_concern[], sendemail_sardaterangefrom,
     * sendemail_sardaterangeto and platform. These names differ from concern[], date_range_from
     * and date_range_to in sendSMSToVisitorNew, so field names cannot be shared between the two.
     * The date strings go as given.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminSendEmailJSONResponse> sendEmailToVisiotr(@Field("requestfrom") String android,
                                                        @Field("branch") String branch,
                                                        @Field("academicyear") String academicyear,
                                                        @Field("username") String username,
                                                        @Field("cc") String cc,
                                                        @Field("bcc") String bcc,
                                                        @Field("subject") String subject,
                                                        @Field("mail_body") String mail_body,
                                                        @Field("draft") String draft,
                                                        @Field("emailvisitor[]") List<String> emailVisitor,
                                                        @Field("sendemail_concern[]") List<String> concern_list,
                                                        @Field("sendemail_sardaterangefrom") String range_from,
                                                        @Field("sendemail_sardaterangeto") String range_to,
                                                        @Field("platform") String platform);



    /**
     * Every content field uses the send_email_ prefix. The argument email goes as namea, ids as
     * send_email_emailid and barcode as send_email_barcode. It sends no bcc and no draft field.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminSendEmailJSONResponse> sendToInterview(@Field("requestfrom") String android,
                                                     @Field("branch") String branch,
                                                     @Field("academicyear") String academicyear,
                                                     @Field("username") String username,
                                                     @Field("send_email_cc") String cc,
                                                     @Field("namea") String email,
                                                     @Field("send_email_subject") String sub,
                                                     @Field("send_email_msg") String msg,
                                                     @Field("send_email_emailid") String ids,
                                                     @Field("receiver_type") String type,
                                                     @Field("profile_id") String pid,
                                                     @Field("send_email_barcode") String barcode,
                                                     @Field("usertype") String usertype,
                                                     @Field("mobileos") String mobileos,
                                                     @Field("department") String dept,
                                                     @Field("std_barcode") String stdbarcode,
                                                     @Field("tablename") String tablename,
                                                     @Field("name") String name
    );




    /**
     * Used for send email to custom emailIDs in Admin app module
     */

    @FormUrlEncoded
    @POST("./")
    Call<AdminSendEmailJSONResponse> sendToCustom(@Field("requestfrom") String android,
                                                  @Field("branch") String branch,
                                                  @Field("academicyear") String academicyear,
                                                  @Field("username") String username,
                                                  @Field("custom") String custom,
                                                  @Field("cc") String cc,
                                                  @Field("bcc") String bcc,
                                                  @Field("subject") String subject,
                                                  @Field("mail_body") String mail_body,
                                                  @Field("email_setting_id") String id,
                                                  @Field("platform") String platform,
                                                  @Field("draft") String draft,
                                                  @Field("usertype") String usertype,
                                                  @Field("name") String name,
                                                  @Field("department") String dept,
                                                  @Field("std_barcode") String stdbarcode,
                                                  @Field("mobileos") String mobileos
    );


    /**
     * Used for send email to alumni people in Admin app module
     */

    @FormUrlEncoded
    @POST("./")
    Call<AdminSendEmailJSONResponse> sendToAlumni(@Field("requestfrom") String android,
                                                  @Field("branch") String branch,
                                                  @Field("academicyear") String academicyear,
                                                  @Field("username") String username,
                                                  @Field("custom[]") List<String> custom,
                                                  @Field("cc") String cc,
                                                  @Field("bcc") String bcc,
                                                  @Field("subject") String subject,
                                                  @Field("mail_body") String mail_body,
                                                  @Field("draft") String draft,
                                                  @Field("platform") String platform);


    /**
     * Email counterpart of sendSMSToOnlineClasses. Its flags carry an _email suffix, and the check
     * value goes as onlineemailcheck. The body ends at staff_barcode[], without the name,
     * mobileos, usertype and department fields of the SMS version.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminSendZoomEmailSmsJsonResponse> sendEMAILToOnlineClasses(@Field("requestfrom") String android,
                                                                 @Field("branch") String branch,
                                                                 @Field("academicyear") String academicyear,
                                                                 @Field("username") String username,
                                                                 @Field("online_class_id") String online_class_id,
                                                                 @Field("noparent_student_email") String stdcb,
                                                                 @Field("noparent_father_email") String fthercb,
                                                                 @Field("noparent_mother_email") String mthercb,
                                                                 @Field("noparent_guardianone_email") String grdcb1,
                                                                 @Field("noparent_guardiantwo_email") String grdcb2,
                                                                 @Field("onlineemailcheck") String onlinecheck,
                                                                 @Field("student_barcode[]") List<String> std_barcode,
                                                                 @Field("staff_barcode[]") List<String> stf_barcode);


 }
