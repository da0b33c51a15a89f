/*
 * Holds the app's shared text as public static fields: server path fragments, module titles,
 * messages, spinner and REST endpoint pieces, and version labels. It also has small static helpers
 * for strings, package data and resource ids. The comma helpers pair up. getList_to_String writes
 * each item followed by a comma, and getListFromCommaStringWithoutSpace splits that text back,
 * because split drops the trailing empty piece. The version helpers ask PackageManager about the
 * running package and fall back to 0 or a bare label when the lookup fails.
 */
package com.galrinix.milgrasp.Common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

public class CommonString {
    /**
     * Path fragments meant to follow a server base URL that is chosen elsewhere; the prefixes end
     * with a slash so an endpoint name can be appended directly. None of these fields is final, so
     * any code can reassign them for the whole process.
     */
    public static String API_URL_DEMO = "Android_api/";
    public static String SuperAdmin_API_URL_DEMO = "SuperAdminApi/";
    public static String parent_API_URL_DEMO = "ParentApi/";
    public static String student_API_URL_DEMO = "StudentApi/";
    public static String teacher_API_URL_DEMO = "TeacherApi/";
    public static String admin_API_URL_DEMO = "AdminApi/";
    public static String clerk_API_URL_DEMO = "ClerkApi/";
    public static String security_barcode = "/Upload/security/barcode/";
    public static String URL_LOGIN_DEMO = "Android_api/login_with_year";
    public static String LOCAL_URL = "http://localhost/Education/Android_api/login_with_year";
    public static String subdomain_url = "https://portal.example/checksubdomain.php";

    /**
     * Module titles held as their display text, spaces and the apostrophe in "What's New"
     * included.
     */
    public static String Dashboard = "Dashboard";
    public static String Whats_New = "What's New";
    public static String HRMS = "HRMS";
    public static String Staff_Attendance = "Staff Attendance";
    public static String Staff_Attendance_Report = "Staff Attendance Report";
    public static String Syllabus_Report = "Syllabus Report";
    public static String Work_Calendar = "Work Calendar";
    public static String Leave_Application = "Leave Application";
    public static String Student_Management = "Student Management";
    public static String Transport = "Transport";
    public static String Exam_Result = "Exam Result";
    public static String Existing_Student = "Existing Student";
    public static String Exam_Time_Table = "Exam Time Table";
    public static String Class_Time_Table = "Class Time Table";
    public static String Study_Goals = "Study Goals";
    public static String Student_Birthday_Report = "Student Birthday Report";
    public static String Student_Attendance = "Student Attendance";
    public static String Housekeeping = "Housekeeping";
    public static String Complain_Report = "Complain Report";
    public static String Complaint_Desk = "Complaint Desk";
    public static String Request_Report = "Request Report";
    public static String Request_Desk = "Request Desk";
    public static String Student_Attendance_Report = "Student Attendance Report";
    public static String Student_Attendance_Absent_List = "Student Attendance Absent List";
    public static String Settings = "Settings";
    public static String Proxy = "Proxy";
    public static String Remark_Calendar = "Remark Calendar";
    public static String Library = "Library";
    public static String Notice = "Notice";
    public static String Send_Email = "Send Email";
    public static String Transport_Expenses_Report = "Transport Expenses Report";
    public static String Health_Care = "Health Care";
    public static String Student_Birthday = "Student Birthday";
    public static String Staff_Birthday = "Staff Birthday";
    public static String FAQ = "FAQ";
    public static String Logs = "Logs";
    public static String Featured_Story = "Featured Story";
    public static String Fees_Collection = "Fees Collection";
    public static String Fees_Reports = "Fees Reports";
    public static String Homework = "Homework";
    public static String Intrachat = "Intrachat";
    public static String Shoutbox = "Shoutbox";
    public static String Holiday = "Holiday";
    public static String Hostel = "Hostel";
    public static String To_do = "To do";
    public static String Textbook = "Textbook";
    public static String Send_SMS = "Send SMS";
    public static String Discussion_Forum = "Discussion Forum";
    public static String Assignment = "Assignment";
    public static String Notes = "Notes";
    public static String Quiz_Test = "Quiz Test";
    public static String Worksheet = "Worksheet";
    public static String Events = "Events";
    public static String Security = "Security";
    public static String Inventory = "Inventory";
    public static String Maintenance = "Maintenance";
    public static String Minutes_of_Meeting = "Minutes of Meeting";
    public static String SOS = "SOS";
    public static String Pantry = "Pantry";
    public static String Support_Ticket = "Support Ticket";
    public static String App_Users = "App Users";
    public static String Student_Lecture_Attendance = "Student Lecture Attendance";
    public static String log_intrachat = "intrachat lr ";
    public static String mobile_common_api = "MobileCommon/";
    /**
     * User-facing loading and server-error messages, followed by the log tag and the error tag
     * strings.
     */
    public static String loading = "Loading, Please wait...";
    public static String server_error = "Server Error, Please try again !";
    public static String tag = "milgrasp";
    public static String tagerror = "error";
    /**
     * Spinner endpoints are full relative paths, prefix plus method name, unlike the bare prefixes
     * above them.
     */
    public static String spinner_API_BOARD = "SpinnerApi/BoardList";
    public static String spinner_API_CLASS = "SpinnerApi/ClassList";
    public static String spinner_API_MEDIUM = "SpinnerApi/MediumList";
    public static String spinner_API_subject = "SpinnerApi/get_subject";
    public static String spinner_API_student = "SpinnerApi/StudentList";
    public static String development = "development";
    public static String billimoria = "sampleschool";
    public static String SuperAdmin_REST_API_URL_DEMO = "UserManagementApi/";
    public static String SuperAdmin_API_URL_DEMO_FINAL = "SuperAdminApi/";

    // rest apis
    public static String rest_api_common = "Common/";
    /**
     * Several of these fragments hold identical text: rest_api_insert_query and
     * rest_api_insert_query_final are both "Insert/query/", and rest_api_get and
     * rest_api_get_query_final differ only by the "query/" suffix of rest_api_get_query, which
     * equals the latter.
     */
    public static String rest_api_setting = "Setting/";
    public static String rest_api_get = "Get/";
    public static String rest_api_transport = "Transport/";
    public static String rest_api_get_query = "Get/query/";
    public static String rest_api_insert_query = "Insert/query/";
    public static String rest_api_insert_query_final = "Insert/query/";
    public static String rest_api_Library = "Library/";
    public static String rest_api_get_query_final = "Get/query/";
    public static String rest_api_update_query_final = "Update/query/";
    public static String rest_api_delete_query_final = "Delete/query/";
    public static String rest_api_insert_query_final2 = "Newinsert/query/";
    public static String rest_api_intrachat = "IntrachatMobile/";

    public static String rest_api_login = "Login/";

    public static String package_name = "com.galrinix.milgrasp";
    /**
     * app_version is built from app_version_code once, when the class initialises, giving
     * "MilGrasp 1.05"; reassigning app_version_code afterwards leaves app_version unchanged.
     */
    public static String app_version_code = "1.05";
    public static String app_version = "MilGrasp "+app_version_code;









    Context context;
    /**
     * Drops the first index characters, so ("abcdef", 2) gives "cdef"; an index below 0 or above
     * the length throws StringIndexOutOfBoundsException.
     */
    public static String removeFirstLetters(String s,int index){
        return s.substring(index);
    }

    public static String getPackageName(final Context context) {
        return context.getPackageName();
    }
    /**
     * Returns the integer versionCode of the running package, or 0 when PackageManager cannot find
     * the package name.
     */
    public static int packageInfo(Context context){
        int packageVersionCode=0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pInfo = null;
            pInfo = pm.getPackageInfo(getPackageName(context) ,0);
            packageVersionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageVersionCode;
    }
    private static void getVersionInfo(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(getPackageName(context), 0);
            String versionName = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds "MilGrasp v" plus the versionName, so a versionName of "2.3" gives "MilGrasp v2.3";
     * if the lookup fails the label falls back to plain "MilGrasp".
     */
    public static String getMilgraspVersion(Context context){
        String version="";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
            version="MilGrasp v"+version;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            version="MilGrasp";
        }
        return version;
    }

    public static int LOCATION_PERMISSION_REQUEST_CODE = 1;

    /**
     * The value first goes through CommonValidation.getNonNullStringCustom with "" as the
     * fallback. It is then split on commas, and the regex swallows whitespace around each one, so
     * "a , b,c" gives [a, b, c] and an empty string gives a one-element list holding "".
     * Arrays.asList returns a fixed-size list, so add or remove throws
     * UnsupportedOperationException.
     */
    public static List<String> getListFromCommaString(String value){
        return Arrays.asList(CommonValidation.getNonNullStringCustom(value,"").split("\\s*,\\s*"));
    }
    /**
     * Splits on bare commas with no trimming, so "a, b" gives ["a", " b"]. Trailing empty pieces
     * are dropped, so "a,b," gives [a, b]. A null value throws NullPointerException.
     */
    public static List<String> getListFromCommaStringWithoutSpace(String value){
        return Arrays.asList(value.split(","));
    }

    /**
     * Builds initials from whitespace-separated words. A word that starts with a digit is kept
     * whole, and any other word adds only its first character, so "Class 10 A" gives "C10A".
     * Returns "" when CommonValidation.isNotNull rejects the input.
     */
    public static String getInitialLetters(String firstLetters) {
        String firstLetter = "";
        if (CommonValidation.isNotNull(firstLetters)) {
            final String[] words=firstLetters.split("\\s+");
            for (int i=0;i<words.length;i++) {
                // leading whitespace yields an empty first word
                if (words[i].isEmpty()) {
                    continue;
                }
                char c=words[i].charAt(0);
                if(c>='0'&&c<='9'){
                    firstLetter+=words[i];
                }else{
                    firstLetter+=c;
                }
            }
        }
        return firstLetter;
    }
    /**
     * Reads the static int field named resName from class c by reflection, for example a name
     * looked up in R.drawable.class. Any failure, such as a missing field or a field that is not
     * an int, prints the stack trace and returns -1. For a static field the object passed to
     * getInt is ignored.
     */
    public static int getResId(String resName, Class<?> c) {
        try {
            Field idField = c.getDeclaredField(resName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
    /**
     * @description : Converted to comma seperated string
     */
    public static String getList_to_String(List<String> modo){
        // Appends every item followed by a comma, so [a, b] gives "a,b," and an empty list gives
        // ""; the trailing comma is kept.
        String listString = "";
        for(int j=0;j<modo.size();j++){
            listString=listString+modo.get(j)+",";
        }
        return listString;
    }

}
