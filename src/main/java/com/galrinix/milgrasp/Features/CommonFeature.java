/*
 * Holds shared feature labels, icon keys and int codes, plus helpers that read a cached feature
 * list. Each list-reading method parses the JSON array string stored under key "drawerprefs" in
 * the private SharedPreferences file of the same name. Each one names an entry by its
 * "AndroidExpandabledata" when "AndroidExpandable" is "1", otherwise by its "ViewName". getFeature
 * hands parallel name, link and icon arrays to a CommonFeatureResponseListener. The two
 * isFeatureAvailable overloads and isFeatureAvailablemenu test a single name against that list.
 * Nothing here writes the preference, so it must be filled elsewhere first; the other helpers
 * finish an Activity with a result, map a label to a widget provider name, and tag Crashlytics
 * with user details.
 */
package com.galrinix.milgrasp.Features;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so nothing here needs or uses an instance.
 */
public class CommonFeature {

    //Feature Permission
    public static String permission = "1,1,1,1,1";
    /**
     * None of these String and int fields is final, so any code can reassign them at run time; the
     * literals are only their values at class load.
     */
    public static String feature = "dashfeature";
    public static String student = "Student";
    public static String staff = "Staff";
    public static String pushchannel = "Unsubscribing from Push channels.. Wait for a while...";
    public static String delete_token = "Deleting token from Server.. Wait for a while...";
    public static String login = "Login";
    public static String logs = "Logs";
    /**
     * A "|~|" inside a label is ordinary text. The name lookups below compare whole strings, so
     * such a label matches only a cached entry carrying the identical text, separator included.
     */
    public static String admission_enquiry = "Student Management|~|Admission Enquiry";
    public static String existing_student = "Student Management|~|Existing Student";
    public static String profile_edit = "Profile Edit";
    public static String hrms = "HRMS Configurator|~|Employees";
    public static String setting = "Setting";
    public static String intrachat = "Intrachat";
    public static String todo = "To do";
    /**
     * Icon keys in the pe7_7s_ form; getFeature passes keys of this form through from AndroidIcon
     * and uses iconDefault when one is blank.
     */
    public static String iconTrashP = "pe7_7s_trash";
    public static String iconPlusP = "pe7_7s_plus";
    public static String iconPenP = "pe7_7s_pen";
    public static String iconSearchP = "pe7_7s_search";
    public static String iconRightArrowP = "pe7_7s_right_arrow";
    public static String loading = "Loading, Please Wait !";
    public static String update_loading = "Updating, Please Wait !";
    public static String adding_loading = "Adding, Please Wait !";
    public static String adding = "Add";
    public static String editing = "Edit";
    public static String logout = "Are you sure to logout \nThis will delete all your offline data !\"";
    public static String exist_student = "Existing Student";

    public static String calendar = "Calendar";
    public static String classValue = "Class";
    public static String student_attendance = "Student Attendance";
    public static String staff_attendance = "Staff Attendance";
    public static String staffHoliday = "Staff Holiday";
    public static String studentHoliday = "Student Holiday";
    public static String staff_birthday = "Staff Birthday";
    public static String subject = "Subject";
    public static String group = "Group";

    public static String examtt = "Exam Time Table";
    public static String classtt = "Class Time Table";
    public static String route_deatils = "Subroute Details";
    public static String myAttendance = "MyAttendance";

    /**
     * getFeature matches the ViewName "Dashboard" case-insensitively with its own literal, not
     * through this field, so changing this value does not change that check.
     */
    public static String dashboard = "Dashboard";
    public static String lecture_attendance = "Lecture Attendance";
    public static String online_classes = "Instant Meetings";
    public static String transport = "Transport";
    public static String whatsapp = "WhatsApp";
    public static String teacher = "Teacher";
    public static String class_diary = "Class Diary";
    public static String class_diary_permission = "Class Diary|~|My";
    public static String notes = "Notes";
    public static String proxy = "Proxy";
    public static String mycomplaint = "My Complaint";
    public static String myrequest = "My Request";
    public static String myvisitor = "My Visitor";
    public static String notice = "Notice";
    public static String homework = "Homework";
    public static String result = "Result";
    public static String assignment = "Assignment";
    public static String leave = "Leave";
    public static String leave_application = "Leave Application";
    public static String announcement = "Announcement";
    public static String annual_calendar = "Annual Calendar";
    public static String holiday = "Holiday";
    public static String discussion = "Discussion Forum";
    public static String event = "Events";
    public static String complaint = "Complaint Desk";
    public static String requestdesk = "Request Desk";
    public static String library = "Library";
    /**
     * Holds the same text as leave_application, so the two compare equal in any string match,
     * including the lookups below.
     */
    public static String lms = "Leave Application";

    public static String exportexcel = "Export Excel";
    public static String my_library = "Library";
    public static String my_library_permission = "Library Mang|~|My Books";
    public static String my_textbook = "Textbook";
    public static String textbook = "TextBook";


    public static String mom = "Minutes of Meeting";
    public static String security = "Security";
    public static String visitor = "Visitor";
    public static String food_menu = "Food Menu";
    public static String bus_details = "Bus Details";
    public static String food_planner = "Pantry|~|Food Planner";

    public static String workcalendar = "Work Calendar";
    public static String approval = "Approval";


    /**
     * The int fields here and further down are plain codes; none of them is read anywhere in this
     * class.
     */
    public static int rc_summernote = 1;
    public static String textbookpolicy = "TextBook Policy";
    public static String textbookterms = "TextBook Terms";
    public static String terms = "terms";
    public static String policy = "policy";
    public static String terms_new_user = "termsNewUser";
    public static String policy_new_user = "policy_new_user";

    public static String TermsNewUser = "TermsNewUser";
    public static String PolicyNewUser = "PolicyNewUser";
    public static int rc_complaint_desk = 6;
    public static int rc_profile = 5;
    public static int rc_request_desk = 7;
    public static int rc_lms = 8;
    public static int rc_send_email = 10;
    public static String send_mail = "Send Email";
    public static int rc_send_sms = 9;
    public static String send_sms = "Send SMS";

    public static int rc_textbook = 11;
    public static int syllabus_report = 25;


    public static String chat = "Intra Chat";
    public static int rc_approval = 12;
    public static int notice_rc = 24;
    public static String syllabus = "Syllabus Report";

    public static String instant_meeting = "Instant Meetings";

    public static String complaint_timeline = "Complaint Timeline";

    public static String complaint_type = "Complaint Type";
    public static String department = "Department";
    public static String designation = "Designation";

    public static int rc_support = 13;
    public static String sos = "SOS";

    public static String leave_application_for_approve_tab = "Leave Application|~|For Approve";
    public static String pantry = "Pantry";
    public static String visitor_permission = "Security";

    public static int remark_calendar_rc = 20;
    public static String remark_calendar = "Remark Calendar";

    /*FeatureStore*/
    public static String feature_story = "Featured Story";
    public static String icon_feature_store = "pe7_7s_medal";

    /*Forum*/
    public static String icon_discussion = "pe7_7s_calculator";
    public static String icon_textbook = "pe7_7s_chat";

    /*Pantry*/
    public static String icon_pantry = "pe7_7s_medal";
    public static String icon_todo = "pe7_7s_pen";
    public static String icon_workcalendar = "pe7_7s_menu";
    public static String icon_visitor = "pe7_7s_shield";
    public static String icon_request_desk = "pe7_7s_mail";
    public static String icon_compaint_desk = "pe7_7s_attention";
    public static String icon_notes = "pe7_7s_note";
    public static String icon_worksheet = "pe7_7s_note";
    public static String icon_notice = "pe7_7s_bell";
    public static String icon_class_diary = "pe7_7s_diskette";
    public static String icon_proxy = "pe7_7s_repeat";
    public static String icon_time_sheet = "pe7_7s_timer";
    public static String icon_assignment = "pe7_7s_note2";
    public static String icon_wallet = "pe7_7s_wallet";
    public static String icon_mom = "pe7_7s_portfolio";
    public static String icon_teaching_plane = "pe7_7s_news_paper";
    public static String icon_ticket = "pe7_7s_ticket";
    public static String icon_leave = "pe7_7s_calculator";
    public static String icon_leave_application = "pe7_7s_date";
    public static String icon_holiday = "pe7_7s_date";
    public static String icon_event = "pe7_7s_photo_gallery";
    public static String icon_announcement = "pe7_7s_volume";
    public static String icon_certificate = "pe7_7s_display2";
    public static String icon_app_user = "pe7_7s_users";
    public static String icon_healthcare = "pe7_7s_like";
    public static String icon_secrity = "pe7_7s_shield";
    public static String icon_classtt = "pe7_7s_clock";
    public static String iconstudent_homework = "pe7_7s_notebook";
    public static String iconstudent_sos = "pe7_7s_help2";
    public static String iconstudent_remark = "pe7_7s_date";
    public static String iconstudent_library = "pe7_7s_global";
    public static String iconstudent_intrachat = "pe7_7s_chat";
    public static String iconstudent_fee = "pe7_7s_cash";
    public static String iconstudent_promote = "pe7_7s_next_2";
    public static String iconstudent_diamond = "pe7_7s_diamond";
    public static String iconstudent_syllabus = "pe7_7s_graph2";
    public static String iconstudent_result = "pe7_7s_calculator";
    public static String iconstudent_feature_story = "pe7_7s_medal";
    public static String icon_support_ticket = "pe7_7s_ticket";
    public static String icon_staff_attendance = "pe7_7s_id";
    public static String iconstudent_attendance = "pe7_7s_users";
    public static String iconstudent_logs = "pe7_7s_look";
    public static String iconstudent_call = "pe7_7s_call";
    public static String iconstudent_email = "pe7_7s_mail";
    public static String iconstudent_sms = "pe7_7s_comment";
    public static String idevice_info = "pe7_7s_call";
    public static String device_info = "Device Info";
    public static String icon = "pe7_7s_search";
    /**
     * Fallback icon key that getFeature writes into the icon slot of any entry whose AndroidIcon
     * is empty.
     */
    public static String iconDefault = "pe7_7s_display1";
    public static String healthcare = "Healthcare";
    public static String profile = "Profile";
    public static String notification = "Notification";
    public static String otherdetails = "Other Details";
    public static String fstory = "Featured Story";
    public static String third_party_apps = "Third Party Apps";

    public static String fee = "Fees";
    public static String sidebar = "Sidebar";
    public static String schoolselection = "School Selection";
    public static String teaching_plan = "Teaching Plan";
    public static String language = "Language";
    public static String teaching_plane_permission = "Teaching Plan|~|My";

    public static String my_time_sheet = "TimeSheet";
    public static String my_time_sheet_permission = "TimeSheet|~|My";

    public static String timesheet = "TimeSheet|~|All";
    public static String user = "User";
    public static String app_user = "App User";

    public static String certificate = "Certificate";

    public static String wallet = "Wallet";
    public static String worksheet = "Worksheet";

    public static String frontdesk = "Front Desk";

    /*Support ticket*/
    public static String support_ticket = "Support Tickets";

    public static String request = "Request";
    public static String request_timeline = "Request Timeline";

    public static String route = "Route";

    public static String assignment_to_besubmitted = "Assignment to be submitted to day";
    public static String assignment_for_today = "Assignment on the day";

    public static String barcode = "Barcode";

    public static String barcode_search_from = "barcodesearch";

    public static String library_mang = "Library Mang";
    public static String book = "Book";
    public static String issue = "Books issue";
    public static String library_fine = "Library Fine";

    public static int event_rc = 34;

    public static int rc_dashboard = 37;
    public static int rc_homework = 37;
    public static int rc_mycomplaint_desk = 35;
    public static int rc_myrequest_desk = 36;

    public static String google_form = "Google Form";

    public static String contact = "Contact";


    /*
     * To return the complete activity
     * */
    public static void returnIntent(Context cntx, boolean isrefresh) {
        //Returning Intent for Responce
        Intent returnIntent = new Intent();
        // The launching screen receives this boolean under the exact key "isRefresh", so both
        // sides must spell it the same way.
        returnIntent.putExtra("isRefresh", isrefresh);
        // The cast throws ClassCastException unless the Context passed in is an Activity, so
        // callers must pass the Activity itself, not an application or other context.
        Activity activity = (Activity) cntx;
        // The result has to be set before finish() so that it is delivered together with the
        // closing screen; RESULT_OK plus the extra is what the caller gets back.
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }

    /*
     * TODO: For widget
     * */
    public static String getwidgetpeovider(String widgettest) {
        String widgetpeovider = "";
        // Compares the label with equals against the constants above, and the first match wins;
        // e.g. "Exam Time Table" (examtt) returns the ExamTTWidgetProvider name. A null argument
        // throws NullPointerException at this first equals.
        if (widgettest.equals(complaint)) {
            widgetpeovider = "com.galrinix.milgrasp.Admin.AdminWidget.ComplaintWidget.ComplaintWidgetProvider.class";
        } else if (widgettest.equals(classtt)) {
            widgetpeovider = "com.galrinix.milgrasp.Admin.AdminWidget.ClassTTWidget.ClassTTWidgetProvider.class";
        } else if (widgettest.equals(proxy)) {
            widgetpeovider = "com.galrinix.milgrasp.Admin.AdminWidget.ProxyManagementWidget.ProxyWidgetProvider.class";
        } else if (widgettest.equals(studentHoliday)) {
            widgetpeovider = "com.galrinix.milgrasp.Admin.AdminWidget.StudentHolidayWidget.StudentHolidayWidgetProvider.class";
        } else if (widgettest.equals(staffHoliday)) {
            widgetpeovider = "com.galrinix.milgrasp.Admin.AdminWidget.StaffHolidayWidget.StaffHolidayWidgetProvider.class";
        } else if (widgettest.equals(examtt)) {
            widgetpeovider = "com.galrinix.milgrasp.Admin.AdminWidget.ExamTTWidget.ExamTTWidgetProvider.class";
        } else if (widgettest.equals(pantry)) {
            widgetpeovider = "com.galrinix.milgrasp.Admin.AdminWidget.PantryWidget.PantryWidgetProvider.class";
        } else if (widgettest.equals(request)) {
            widgetpeovider = " com.galrinix.milgrasp.Admin.AdminWidget.RequestWidget.RequestWidgetProvider.class";
        } else if (widgettest.equals(myrequest)) {
            widgetpeovider = " com.galrinix.milgrasp.Admin.AdminWidget.MyRequestWidget.MyRequestWidgetProvider.class";
        } else if (widgettest.equals(myvisitor)) {
            widgetpeovider = "com.galrinix.milgrasp.Admin.AdminWidget.MyVisitorWidget.MyVisitorWidgetProvider.class";
        } else if (widgettest.equals(security)) {
            widgetpeovider = "com.galrinix.milgrasp.Admin.AdminWidget.SecurityWidget.SecurityWidgetProvider.class";
        } else if (widgettest.equals(todo)) {
            widgetpeovider = "com.galrinix.milgrasp.Admin.AdminWidget.TodoWidget.ToDoWidgetProvider.class";
        } else if (widgettest.equals(myAttendance)) {
            widgetpeovider = "com.galrinix.milgrasp.Admin.AdminWidget.MyAttendanceWidget.MyAttendanceWidgetProvider.class";
        } else if (widgettest.equals(notice)) {
            widgetpeovider = "com.galrinix.milgrasp.Admin.AdminWidget.NoticeWidget.NoticeWidgetProvider.class";
        }
        //TODO: For remaining widget
        else {
            // Reached for every other label, including ones defined above such as dashboard or
            // calendar, and for an empty string.
            widgetpeovider = "com.galrinix.milgrasp.Admin.AdminWidget.LoginWidget.LoginWidgetProvider.class";
        }
        // The result is only a string spelling a qualified name that ends in ".class"; nothing
        // here loads the class or checks that it exists.
        return widgetpeovider;
    }

    public static int rc_my_leave = 15;
    public static int rc_work_calendar = 16;

    /*To get list of feature from local config ableFeatureList*/
    public static void getFeature(Context context,
                                  CommonFeatureResponseListener featureResponseListener) {

        // These stay null until the stored text parses as a JSON array, and are then sized to its
        // length.
        String[] ableFeatureLink = null;
        String[] ableFeatureName = null;
        String[] ableFeatureIcon = null;
        // Boxed flag passed to the listener; it becomes true only after every entry has been read.
        Boolean isLoaded = false;

        SharedPreferences drawerprefs = context.getSharedPreferences(
                "drawerprefs", Context.MODE_PRIVATE);
        // The default "" means nothing is cached, which sends control to the final else, where the
        // listener gets false and three null arrays.
        String drawerprefsarray = drawerprefs.getString("drawerprefs", "");
        if (drawerprefsarray != null && !drawerprefsarray.isEmpty()
                && !drawerprefsarray.equals("")) {
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(drawerprefsarray);
                // One slot per JSON entry, so index i lines up across the name, link and icon
                // arrays.
                ableFeatureLink = new String[jsonArray.length()];
                ableFeatureName = new String[jsonArray.length()];
                ableFeatureIcon = new String[jsonArray.length()];
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d("drawer", "parsing offline");

            //TODO: parsing json without Gson
            String viewname = "";
            String category = "";
            String androidicon = "";
            String androidlink = "";
            String androidorder = "";
            String androidexp = "";
            String androidexpdata = "";
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element must be a JSONObject holding all seven keys. getString throws
                    // JSONException on a missing key, which jumps to the catch below with isLoaded
                    // still false and the arrays filled only up to that entry.
                    JSONObject data = (JSONObject) jsonArray.get(i);
                    viewname = data.getString("ViewName");
                    category = data.getString("MobileCategory");
                    androidicon = data.getString("AndroidIcon");
                    androidlink = data.getString("androidlink");
                    androidorder = data.getString("AndroidOrder");
                    androidexp = data.getString("AndroidExpandable");
                    androidexpdata = data.getString("AndroidExpandabledata");
                    ableFeatureIcon[i] = androidicon;

                    // A blank AndroidIcon is replaced by iconDefault, so every icon slot up to the
                    // last entry read holds a non-empty key.
                    if (androidicon == null || androidicon == ""
                            || androidicon.isEmpty() || androidicon.equals("")
                            || TextUtils.isEmpty(androidicon)) {
                        ableFeatureIcon[i] = CommonFeature.iconDefault;
                    } else {
                        ableFeatureIcon[i] = androidicon;
                    }

                    // Three cases set name and link. An expandable entry ("1") takes
                    // AndroidExpandabledata as its name, and a "Dashboard" entry, in any case, is
                    // kept even with an empty link. Any other entry is kept only if ViewName and
                    // androidlink are both non-empty. Otherwise both slots stay null, e.g.
                    // {ViewName:"Notes", androidlink:""} yields a null name and link but still an
                    // icon.
                    if (androidexp.equals("1")) {
                        ableFeatureLink[i] = androidlink;
                        ableFeatureName[i] = androidexpdata;
                    } else if (viewname.equalsIgnoreCase("Dashboard")) {
                        ableFeatureLink[i] = androidlink;
                        ableFeatureName[i] = viewname;
                    } else if (!viewname.equalsIgnoreCase("")
                            && !androidlink.equalsIgnoreCase("")) {
                        ableFeatureLink[i] = androidlink;
                        ableFeatureName[i] = viewname;
                    }
                }
                // Reached only when every entry has been read, and the listener is then called
                // once on this path.
                isLoaded = true;
                featureResponseListener.onFeturesLoaded(isLoaded, ableFeatureName, ableFeatureLink, ableFeatureIcon);
            } catch (JSONException je) {
                je.printStackTrace();

                // The failure path still reports to the listener, with false and whatever the
                // arrays hold, so callers must check the flag and tolerate null slots.
                featureResponseListener.onFeturesLoaded(isLoaded, ableFeatureName, ableFeatureLink, ableFeatureIcon);
            }

        } else {
            featureResponseListener.onFeturesLoaded(isLoaded, null, null, null);
        }
    }

    /**
     * Synchronous check. It collects one name per cached entry (AndroidExpandabledata when
     * AndroidExpandable is "1", ViewName otherwise), then returns true only if name equals one of
     * them exactly, case included; e.g. "notice" does not match a cached "Notice".
     */
    public static boolean isFeatureAvailable(Context context,String name) {
        List<String> ableFeatureName =  new ArrayList<String>();
        Boolean isAvailable=false;
        SharedPreferences drawerprefs = context.getSharedPreferences(
                "drawerprefs", Context.MODE_PRIVATE);
        String drawerprefsarray = drawerprefs.getString("drawerprefs", "");
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(drawerprefsarray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("drawer", "parsing offline");

        //TODO: parsing json without Gson
        String androidexp = "";
        String androidexpdata = "";
        String viewname = "";
        try
        {
            // If the stored text is empty or not JSON, jsonArray stays null. The length() call
            // then throws, the catch-all below logs it, and the empty list makes the result false.
            for (int i = 0; i < jsonArray.length(); i++) {
                // An entry missing a key stops the loop there, so only the names collected before
                // it are tested.
                JSONObject data = (JSONObject) jsonArray.get(i);
                androidexp = data.getString("AndroidExpandable");
                androidexpdata = data.getString("AndroidExpandabledata");
                if (androidexp.equals("1")) {
                    ableFeatureName.add(androidexpdata);
                } else {
                    viewname = data.getString("ViewName");
                    ableFeatureName.add(viewname);
                }
            }
        }
        catch (Exception e)
        {
            Log.d("Error",e.toString());
        }



        if(ableFeatureName.contains(name))
        {
            isAvailable=true;

            Log.d("feature="+name,""+isAvailable);

        }
        else if(ableFeatureName.contains(name))
        {

            Log.d("feature="+name,""+isAvailable);

        }
return isAvailable;
    }


    /**
     * Builds the same name list as isFeatureAvailable, then makes menu visible if any cached name
     * contains name as a substring; e.g. "Notes" matches a cached "Class Notes". It only ever
     * calls setVisible(true), so an item must already be hidden for this to change anything, and
     * an empty or unparseable list leaves it as it was.
     */
    public static void isFeatureAvailablemenu(Context context,String name,MenuItem menu) {
        List<String> ableFeatureName =  new ArrayList<String>();
        SharedPreferences drawerprefs = context.getSharedPreferences(
                "drawerprefs", Context.MODE_PRIVATE);
        String drawerprefsarray = drawerprefs.getString("drawerprefs", "");
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(drawerprefsarray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("drawer", "parsing offline");

        //TODO: parsing json without Gson
        String androidexp = "";
        String androidexpdata = "";
        String viewname = "";
        try
        {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject data = (JSONObject) jsonArray.get(i);
                androidexp = data.getString("AndroidExpandable");
                androidexpdata = data.getString("AndroidExpandabledata");
                if (androidexp.equals("1")) {
                    ableFeatureName.add(androidexpdata);
                } else {
                    viewname = data.getString("ViewName");
                    ableFeatureName.add(viewname);
                }
            }
        }
        catch (Exception e)
        {
            Log.d("Error",e.toString());
        }

        // The loop keeps going after a match; repeated setVisible(true) calls have the same effect
        // as one.
        for (int j = 0; j < ableFeatureName.size(); j++) {
            if (ableFeatureName.get(j).contains(name)) {
                menu.setVisible(true);
            }
        }


    }


    /**
     * Callback form of the exact-match check. The listener's isfeatureAvailable is called once:
     * true on a match, false otherwise. Unlike the boolean overload, it checks for a null or empty
     * array before looping, so an empty or unparseable preference goes straight to the false
     * branch.
     */
    public static void isFeatureAvailable(Context context,String name,CommonFeatureResponseListener isFeatureResponseListener) {
        List<String> ableFeatureName =  new ArrayList<String>();
        Boolean isAvailable=false;
        SharedPreferences drawerprefs = context.getSharedPreferences(
                "drawerprefs", Context.MODE_PRIVATE);
        String drawerprefsarray = drawerprefs.getString("drawerprefs", "");
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(drawerprefsarray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("drawer", "parsing offline");

        if (jsonArray != null && jsonArray.length()>0)
        {
            //TODO: parsing json without Gson
            String androidexp = "";
            String androidexpdata = "";
            String viewname = "";
            try
            {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject data = (JSONObject) jsonArray.get(i);
                    androidexp = data.getString("AndroidExpandable");
                    androidexpdata = data.getString("AndroidExpandabledata");
                    if (androidexp.equals("1")) {
                        ableFeatureName.add(androidexpdata);
                    } else {
                        viewname = data.getString("ViewName");
                        ableFeatureName.add(viewname);
                    }
                }
            }
            catch (Exception e)
            {
                Log.d("Error",e.toString());
            }

            // If an entry fails mid-loop, the catch only logs it, and the names gathered so far
            // are still tested here.
            if(ableFeatureName.contains(name))
            {
                isFeatureResponseListener.isfeatureAvailable(true);

            }
            else
            {
                isFeatureResponseListener.isfeatureAvailable(isAvailable);

            }
        }
        else
        {
            isFeatureResponseListener.isfeatureAvailable(isAvailable);
        }



    }

    /*To store basic key in firebase crashlytics*/
    public static void isStoreKeysFirebase(Context context){
        // Reads the local user store on every call. Calling it again after the stored user data
        // changes replaces the identifier sent with later crash reports.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        String username = CommonValidation.getNonNullStringNA(userDataSQLite.getUsername());
        String barcode = CommonValidation.getNonNullStringNA(userDataSQLite.getBarcode());
        String branch = CommonValidation.getNonNullStringNA(userDataSQLite.getBranch());
        String mobile = CommonValidation.getNonNullStringNA(userDataSQLite.getPhone());
        String academic = CommonValidation.getNonNullStringNA(userDataSQLite.getAcademicyear());
        // All six values, plus the subdomain, are packed into one multi-line user identifier below
        // as "Label : value" lines, not sent as separate custom keys.
        String usertype = CommonValidation.getNonNullStringNA(userDataSQLite.getUsertype());

        //To store the basic device info & track crash
        FirebaseCrashlytics.getInstance().setUserId(
                "Subdomain : " + CommonSubdomain.getSubdomain(context) +
                        "\nUsername : " + username +
                        "\nUsertype : " + usertype +
                        "\nBarcode : " + barcode +
                        "\nMobile : " + mobile +
                        "\nAcademic Year : " + academic +
                        "\nBranch : " + branch +
                        "\n"
        );

        //TODO: To save & store network info in firebase
        FirebaseCrashlytics.getInstance().setCustomKey("Network info", CommonInternetChecker.isMobileNetworkAvailable(context));
        // Custom keys with a fixed name are overwritten on each call, so only the latest network
        // readings go with a crash report.
        FirebaseCrashlytics.getInstance().setCustomKey("Wifi info", CommonInternetChecker.getWifiSpeed(context));
        FirebaseCrashlytics.getInstance().setCustomKey("Current Internet", CommonInternetChecker.getCurrentInternetConnection(context));
    }

}
