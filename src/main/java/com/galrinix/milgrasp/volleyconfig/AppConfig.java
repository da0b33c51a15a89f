/*
 * Holds request strings as public static, non-final fields that callers read when they build a
 * request, so a value assigned at run time applies to the next request. Controller paths are
 * relative and end in "/", which makes a full URL plain concatenation: base URL, then path, then
 * endpoint name. The central URLs are fixed once, during class initialization, by setting(), so a
 * system property set after that has no effect. subdomain_url gets a "/" appended to
 * CommonString's value, while a property that overrides it is used as given and must end in "/"
 * itself. school_url holds one %s for String.format to fill with the school's short name.
 */
package com.galrinix.milgrasp.volleyconfig;

import android.content.Context;

import com.galrinix.milgrasp.Common.CommonString;

/**
 * Request constants of the school server: the controller paths that callers join to the school's
 * base URL (SubdomainURL) and an endpoint name, e.g. base + rest_api_common + "branchdd/", and the
 * values every request sends. The paths shared with CommonString keep its values.
 *
 * The central URLs (not on the school's server) are settings: each is read from the system
 * property named beside it when this class loads, else it keeps the address the code names. They
 * are plain static fields, read by callers at call time, so a run can point them at its own host.
 */
public class AppConfig {

    // values sent with each request
    public static String requestfrom = "mobile";
    /**
     * android and Android are separate fields with the same text; assigning one leaves the other
     * unchanged.
     */
    public static String Android = "Android";
    public static String android = "Android";
    public static String student = "Student";
    /**
     * This field and the ones below copy CommonString's values when AppConfig loads. A later
     * assignment on either side is not seen by the other class.
     */
    public static String server_error = CommonString.server_error;

    // controllers also named in CommonString
    public static String rest_api_common = CommonString.rest_api_common;
    public static String mobile_common_api = CommonString.mobile_common_api;
    public static String rest_api_login = CommonString.rest_api_login;
    public static String rest_api_get = CommonString.rest_api_get;
    public static String rest_api_setting = CommonString.rest_api_setting;
    public static String rest_api_transport = CommonString.rest_api_transport;
    public static String rest_api_Library = CommonString.rest_api_Library;
    public static String rest_api_get_query_final = CommonString.rest_api_get_query_final;
    public static String rest_api_insert_query = CommonString.rest_api_insert_query;
    public static String rest_api_insert_query_final = CommonString.rest_api_insert_query_final;
    public static String rest_api_update_query_final = CommonString.rest_api_update_query_final;
    public static String rest_api_delete_query_final = CommonString.rest_api_delete_query_final;
    public static String rest_api_intrachat = CommonString.rest_api_intrachat;
    public static String URL_LOGIN_DEMO = CommonString.URL_LOGIN_DEMO;
    public static String SuperAdmin_API_URL_DEMO = CommonString.SuperAdmin_API_URL_DEMO;
    public static String teacher_API_URL_DEMO = CommonString.teacher_API_URL_DEMO;
    public static String admin_API_URL_DEMO = CommonString.admin_API_URL_DEMO;
    public static String spinner_API_CLASS = CommonString.spinner_API_CLASS;
    public static String spinner_API_MEDIUM = CommonString.spinner_API_MEDIUM;
    public static String spinner_API_subject = CommonString.spinner_API_subject;
    public static String spinner_API_student = CommonString.spinner_API_student;
    public static String security_barcode = CommonString.security_barcode;

    // controllers named after the features that call them
    public static String zoom_api = "OnlineClasses/";
    /**
     * Like every path here, it has no leading "/" and ends in "/", so base + path + endpoint
     * leaves exactly one slash between the parts.
     */
    public static String online_exam = "OnlineExam/";
    public static String library_api = "LibraryC/";
    public static String healthcare_api = "HealthCare/";
    public static String rest_api_support = "Support/";
    public static String resr_api_tuckshop = "TuckShop/";
    public static String rest_api_server_side_table = "ServerSideTable/";
    public static String homework_att_api = "HomeworkAttachment/";
    public static String homeworkcontroller = "Homework/";
    public static String exeat_api = "Exeat/";
    public static String rest_api_leave = "Leave/";
    public static String fees_rest_api = "Fees/";
    public static String dashboard_adv = "DashboardAdv/";
    public static String biomax_api = "BiomaxC/";
    public static String rest_api_email = "EmailCustom/";
    public static String send_email = "SendEmail/";
    /**
     * send_sms and rest_api_send_sms are two fields holding the same path, and each can be set on
     * its own.
     */
    public static String send_sms = "SMSCustom/";
    public static String rest_api_send_sms = "SMSCustom/";
    public static String class_diary_controller = "ClassDiary/";
    public static String rest_api_work_calendar = "WorkCalendarNewC/";
    public static String app_user_list_api = "AppUsers/";
    public static String staff_attendance = "StaffAttendance/";
    public static String syllabusreport = "SyllabusReport/";
    public static String rest_api_web = "Web/";
    public static String rest_api_search = "Search/";
    public static String rest_api_Exam = "Exam/";
    public static String new_student_api = "NewStudent/";
    public static String newstudentuser = "NewStudentUsers/";
    public static String existing_student_api = "ExistingStudent/";
    public static String student_api = "Student/";
    public static String interview_mgmt_api = "HrmsInterviewManagementC/";
    public static String hrms_configurator_api = "HrmsConfigurator/";
    public static String rest_api_school = "School/";
    public static String rest_api_notification = "Notification/";
    public static String google_form_api = "GoogleForm/";

    // central URLs (settings)
    // Retrofit takes it as a base URL, which must end in "/"
    public static String subdomain_url = setting("milgrasp.subdomain_url", CommonString.subdomain_url + "/");
    // a school's server: the short name typed at school selection goes in place of %s
    public static String school_url = setting("milgrasp.school_url", "https://%s.schoolhub.example/");
    /**
     * This and the URLs below are absolute addresses with their own host, independent of the
     * chosen school's base URL.
     */
    public static String youtube_video_url = setting("milgrasp.youtube_video_url",
            "https://development.schoolhub.example/MobileCommon/getYoutubeVideo/");
    public static String aws_url = setting("milgrasp.aws_url", "https://final.backend.example/MobileCommon/aws_get/");
    public static String cloudfront_base_url = setting("milgrasp.cloudfront_base_url", "https://files.example/");
    public static String ip_track_url = setting("milgrasp.ip_track_url", "https://portal.example/iptrack/");
    // help desk that takes the Help screen's tickets
    public static String helpdesk_url = setting("milgrasp.helpdesk_url", "https://helpdesk.example/");
    // stock pictures the staff widgets' rows show for a person without a picture of their own
    public static String default_user_image_url = setting("milgrasp.default_user_image_url",
            "https://www.1plusx.com/app/mu-plugins/all-in-one-seo-pack-pro/images/default-user-image.png");
    public static String profile_user_image_url = setting("milgrasp.profile_user_image_url",
            "http://keenthemes.com/preview/metronic/theme/assets/pages/media/profile/profile_user.jpg");
    public static String sample_user_image_url = setting("milgrasp.sample_user_image_url",
            "https://api.naiglobal.com/api/userimages?userId=955&imageType=profile");
    // support desk: the server that takes ticket screenshots, and the support team's logo
    public static String support_url = setting("milgrasp.support_url", "https://final.example/");
    // central support server that also keeps the staff support tickets' logs
    public static String central_support_url = setting("milgrasp.central_support_url", "https://support.ticketdesk.example/");
    public static String support_logo_url = setting("milgrasp.support_logo_url",
            "https://development.schoolportal.example/assets/img/Support_Ticket_Logo/qrt.png");
    // sample-data service of the shoutbox, group chat and syllabus screens
    public static String sample_data_url = setting("milgrasp.sample_data_url", "http://www.json-generator.com/api/");
    // payment gateways' web services called by the fee payment screen: Razorpay's orders, payments and
    // transfers, Paytm's order status and refunds
    public static String razorpay_api_url = setting("milgrasp.razorpay_api_url", "https://api.razorpay.com/v1/");
    public static String paytm_status_url = setting("milgrasp.paytm_status_url", "https://securegw-stage.paytm.in/v3/order/status");
    public static String paytm_refund_url = setting("milgrasp.paytm_refund_url", "https://securegw-stage.paytm.in/refund/apply/");

    /**
     * Forwards to CommonString with the same context, so both classes give the same version text.
     */
    public static String getMilgraspVersion(Context context) {
        return CommonString.getMilgraspVersion(context);
    }

    /**
     * Runs once per field, in declaration order, during class initialization. It returns the
     * property's value when that property is set, otherwise the given address. Each property name
     * is the field name with a "milgrasp." prefix; for example,
     * System.setProperty("milgrasp.aws_url", …) called before AppConfig is first used overrides
     * aws_url.
     */
    private static String setting(String name, String address) {
        return System.getProperty(name, address);
    }
}
