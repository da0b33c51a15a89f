/*
 * Keeps a local Realm cache for many app features, with each feature key doubling as its Realm
 * file name. storeOffline opens the feature's file through getRealm, empties it, and then in one
 * transaction passes each list index to storeInModelClass. storeInModelClass casts the item to
 * that feature's model type, fills its rid from the id, an existing rid, a date or the clock, and
 * upserts it. getOffline, getFilterOffline and getFilterLikeOffline open the same file and query
 * the class that getModelClass returns for the key, so that class must match the type
 * storeInModelClass writes for the same key. Third-party app data uses its own file and helpers,
 * and both to-do helpers write into the pending to-do file.
 */
package com.galrinix.milgrasp.Common;

import android.content.Context;
import android.util.Log;

import com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.NewStudentData;
import com.galrinix.milgrasp.Admin.AdminCalender.AdminCalenderData;
import com.galrinix.milgrasp.Admin.AdminClassDiary.ClassDiaryModel;
import com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussionData;
import com.galrinix.milgrasp.Admin.AdminEvent.AdminEventData;
import com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal.AdminFeatureStoryData;
import com.galrinix.milgrasp.Admin.AdminFee.AdminClassWiseFeesView.AdminFeesClassWiseData;
import com.galrinix.milgrasp.Admin.AdminFee.Modeldata.AdminFeesDashData;
import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkData;
import com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData;
import com.galrinix.milgrasp.Admin.AdminPantry.AdminPantryData;
import com.galrinix.milgrasp.Admin.AdminPantry.FoodPlannerModel;
import com.galrinix.milgrasp.Admin.AdminSOS.AdminSOSData;
import com.galrinix.milgrasp.Admin.AdminSendEmail.AdminSendEmailData;
import com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendSMSData;
import com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStaffData;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.galrinix.milgrasp.Admin.AdminStudentAttendance.AdminStudentMonthlyAttendanceData;
import com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceDashboardData;
import com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist;
import com.galrinix.milgrasp.Admin.AdminTextBook.TextbookJsonModelData;
import com.galrinix.milgrasp.Admin.AdminToDo.AdminToDoData;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.All_model;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_Model;
import com.galrinix.milgrasp.Admin.AdminWorkCalendar.AdminWorkCalendarData;
import com.galrinix.milgrasp.Admin.StudentFeesManagement.FeeDataAssignData;
import com.galrinix.milgrasp.Admin.StudentFeesManagement.MyPaymentHistoryData;
import com.galrinix.milgrasp.Admin.StudentFeesManagement.StudentFeesHistoryInDetailsData;
import com.galrinix.milgrasp.Admin.Whatsnew.WhatsNewModel;
import com.galrinix.milgrasp.AppSetting.AdminVersionResponseData;
import com.galrinix.milgrasp.Parent.ParentAttendance.ParentAttendanceData;
import com.galrinix.milgrasp.Student.StudentAssignmentAttachment.AssignmentData;
import com.galrinix.milgrasp.Student.StudentCalendar.StudentCalendarData;
import com.galrinix.milgrasp.Student.StudentClassDiary.StudentClassDiaryModel;
import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTData;
import com.galrinix.milgrasp.Student.StudentEvents.StudentEventsData;
import com.galrinix.milgrasp.Student.StudentFeaturedStory.StudentFeaturedStoryData;
import com.galrinix.milgrasp.Student.StudentHomeWork.HomeWorkData;
import com.galrinix.milgrasp.Student.StudentNotes.StudentNotesData;
import com.galrinix.milgrasp.Student.StudentNotice.StudentNoticeData;
import com.galrinix.milgrasp.Student.StudentToDo.AdminToDoDataStudent;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeData;
import com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData;
import com.galrinix.milgrasp.ThirdPartyApps.ThirdPartyAppsData;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static members and caches no Realm instance in a field, so each method opens its own
 * instance by name through getRealm or getRealmThirdPartyApps.
 */
public class CommonRealmAdmin {
    /**
     * Each key string does two jobs: it picks the branch in getModelClass and storeInModelClass,
     * and getRealm passes it to RealmConfiguration.name, so it is also the file name on disk.
     * Changing a value points the app at a new, empty file, and rows saved under the old name are
     * no longer read.
     */
    public static String searchdata = "searchdata.realm";
    public static String searchstaffdata = "searchstaffdata.realm";
    public static String student_notes = "student_notes.realm";
    public static String admin_classtt = "adminClassTT.realm";
    public static String notice_admin = "adminnotice.realm";
    public static String textbook_Student = "textbook_Student.realm";
    public static String textbook_Admin = "textbook_Admin.realm";
    public static String event_admin = "adminEventRealmRealm.realm";
    public static String remark_calendar_admin = "adminCalendarRealm.realm";
    public static String featured_story_admin = "adminFSRealm.realm";
    public static String homework_admin = "adminHomeworkRealm.realm";
    public static String discussion_admin = "adminDiscussionRealm.realm";
    public static String pantry_admin = "adminPantryRealmRealm.realm";
    public static String admin_class_diary = "admin_class_diary.realm";
    public static String admin_notes = "admin_notes.realm";
    public static String admin_worksheet = "admin_worksheet.realm";
    /**
     * Its file name differs from send_sms below, so SOS rows and SMS rows live in separate files
     * and clearing one never touches the other.
     */
    public static String admin_sos = "admin_send_sms.realm";
    public static String student_class_diary = "student_class_diary.realm";

    public static String student_wallet_ST_daily = "student_wallet_ST_weekly.realm";
    public static String student_wallet_TR_daily = "student_wallet_TR_daily.realm";
    /**
     * The two admin wallet keys are the ones mapped in the methods below, to Wallet_Model and
     * All_model, each in its own file.
     */
    public static String admin_wallet_TR_daily = "admin_wallet_TR_daily.realm";
    public static String admin_wallet_TR_all_balence = "admin_wallet_TR_all_balence.realm";

    /**
     * event_student and featured_story_student share model classes with student_events and
     * student_feature_story further down. They still use separate files, and storeInModelClass
     * fills rid differently for them, from getId here and from getRid there.
     */
    public static String event_student = "parentEvent.realm";
    public static String featured_story_student = "parentFeaturedStory.realm";
    public static String notice_student = "parentNotice.realm";
    public static String parent_attendance = "parentAttendance.realm";
    public static String classtt_student = "studentClassTT.realm";
    public static String parent_whatsnew = "parent_whatsnew.realm";

    /**
     * Both work-calendar keys store AdminWorkCalendarData under the same id-to-rid rule. Because
     * storeOffline empties the whole file before writing, keeping two files lets one calendar list
     * be replaced without wiping the other.
     */
    public static String myWorkCalendar = "myWorkCalendar.realm";
    public static String workCalendarOther = "workCalendarOther.realm";

    /**
     * Shares AdminCalenderData with remark_calendar_admin but keeps its rows in a separate file.
     */
    public static String remark_count_student = "studentCalendar_Count.realm";

    public static String todo_pending_admin = "adminToDoPendingRealm.realm";
    public static String todo_completed_admin = "adminToDoCompletedRealm.realm";

    //    FeesManagement
    public static String feesDashboardAdmin = "feesDashboardAdmin.realm";
    /**
     * The class-wise, child-wise and shift-wise dashboards all hold AdminFeesClassWiseData; only
     * the file name keeps their rows apart.
     */
    public static String feesDashboardClassWiseAdmin = "feesDashboardClassWiseAdmin.realm";
    public static String feesDashboardClassChildWiseAdmin = "feesDashboardClassChildWiseAdmin.realm";
    public static String feesDashboardShiftWiseAdmin = "feesDashboardShiftWiseAdmin.realm";

    /**
     * Each of these fee keys copies the item's String id into rid before the upsert, with no
     * fallback when the id is missing.
     */
    public static String feesAssignedToStudent = "feesAssignedToStudent.realm";
    public static String feesPaymentHistory = "feesPaymentHistory.realm";
    public static String feesPaidInstallmentDetails = "feesPaidInstallmentDetails.realm";
    public static String student_discussion = "student_discussion.realm";

    public static String student_feature_story = "student_feature_story.realm";
    public static String student_worksheet = "student_worksheet.realm";
    public static String assignment_student = "assignment_student.realm";
    public static String assignment_admin = "assignment_admin.realm";
    public static String student_assignment = "student_assignment.realm";
    public static String student_sos = "student_sos.realm";

    /**
     * admin_student, searchdata and exeat_user all store AdminStudentsData. The first two keep an
     * existing rid, while exeat_user takes its rid from getId.
     */
    public static String admin_student = "admin_student.realm";
    public static String admin_food_planner = "admin_food_planner.realm";

    public static String student_events = "student_events.realm";
    public static String student_homework = "student_homework.realm";
    public static String lms_admin = "AdminLMS.realm";
    public static String my_leave_admin = "AdminMyLeave.realm";
    /**
     * The chart keys store AdminStudentMonthlyAttendanceData. When the id is rejected,
     * storeInModelClass falls back to the clock for staff_attendance_chart and to the row's date
     * for my_attendance_chart and my_attendance_chart_holiday.
     */
    public static String staff_attendance_chart = "staffAttendanceChart.realm";
    public static String my_attendance_chart = "myAttendanceChart.realm";
    public static String my_attendance_chart_sunday = "myAttendanceChart_sunday.realm";
    public static String my_attendance_chart_holiday = "myAttendanceChart_holiday.realm";


    public static String admin_whatsnew = "admin_whatsnew.realm";
    public static String admission_enquiry = "admission_enquiry.realm";
    public static String exeat_user = "exeat_user.realm";
    /**
     * Stored as AdminVersionResponseData, and its rid comes from the rid the incoming object
     * already carries.
     */
    public static String studentapp_version_details = "studentVersion.realm";
    public static String calendar_Student = "calendar_Student.realm";
    public static String student_attendance_dash = "student_attendance_dash.realm";

    public static String staff_attendance_dash = "staff_attendance_dash.realm";

    public static String syllabus_report = "syllabus_report.realm";
    public static String paymentmethod = "paymentmethod.realm";

    public static String send_email = "send_email.realm";
    public static String send_sms = "send_sms.realm";
    /**
     * Read only through getRealmThirdPartyApps. getModelClass has no branch for it, so the generic
     * query helpers would find no class for this key.
     */
    public static String third_party_apps_admin = "ThirdPartyApps.realm";

    // The last matching feature key decides the model class
    public static Class getModelClass(String featurekey) {
        // Stays null when featurekey matches none of the keys below, and callers then pass that
        // null to realm.where. A null featurekey throws NullPointerException at the first equals,
        // because the key is the receiver of the call.
        Class c = null;
        // The branches have no else, so every comparison runs on each call. All the key strings
        // above currently differ, so at most one branch assigns c.
        if (featurekey.equals(notice_admin)) {
            c = SuperAdminNoticeData.class;

        }
        if (featurekey.equals(event_admin)) {
            c = AdminEventData.class;
        }
        if (featurekey.equals(remark_calendar_admin)) {
            c = AdminCalenderData.class;
        }
        if (featurekey.equals(featured_story_admin)) {
            c = AdminFeatureStoryData.class;
        }
        if (featurekey.equals(homework_admin)) {
            c = AdminHomeworkData.class;
        }
        if (featurekey.equals(admin_class_diary)) {
            c = ClassDiaryModel.class;
        }
        if (featurekey.equals(student_class_diary)) {
            c = StudentClassDiaryModel.class;
        }
        if (featurekey.equals(feesDashboardAdmin)) {
            c = AdminFeesDashData.class;
        }
        // Three dashboard keys map to one class; the rows are told apart only by the file that
        // getRealm opens for the key.
        if (featurekey.equals(feesDashboardClassWiseAdmin)) {
            c = AdminFeesClassWiseData.class;
        }
        if (featurekey.equals(feesDashboardClassChildWiseAdmin)) {
            c = AdminFeesClassWiseData.class;
        }
        if (featurekey.equals(feesDashboardShiftWiseAdmin)) {
            c = AdminFeesClassWiseData.class;
        }
        if (featurekey.equals(feesAssignedToStudent)) {
            c = FeeDataAssignData.class;
        }
        if (featurekey.equals(feesPaymentHistory)) {
            c = MyPaymentHistoryData.class;
        }
        if (featurekey.equals(feesPaidInstallmentDetails)) {
            c = StudentFeesHistoryInDetailsData.class;
        }
        if (featurekey.equals(notice_student)) {
            c = StudentNoticeData.class;
        }
        if (featurekey.equals(event_student)) {
            c = StudentEventsData.class;
        }
        if (featurekey.equals(featured_story_student)) {
            c = StudentFeaturedStoryData.class;
        }
        if (featurekey.equals(parent_attendance)) {
            c = ParentAttendanceData.class;
        }
        // Student and admin timetables share StudentClassTTData in separate files.
        if (featurekey.equals(classtt_student)) {
            c = StudentClassTTData.class;
        }
        if (featurekey.equals(admin_classtt)) {
            c = StudentClassTTData.class;
        }
        if (featurekey.equals(myWorkCalendar)) {
            c = AdminWorkCalendarData.class;
        }
        if (featurekey.equals(workCalendarOther)) {
            c = AdminWorkCalendarData.class;
        }
        if (featurekey.equals(remark_count_student)) {
            c = AdminCalenderData.class;
        }
        if (featurekey.equals(todo_pending_admin)) {
            c = AdminToDoData.class;
        }
        // discussion_admin and student_discussion further down both resolve to
        // AdminDiscussionData.
        if (featurekey.equals(discussion_admin)) {
            c = AdminDiscussionData.class;
        }
        if (featurekey.equals(pantry_admin)) {
            c = AdminPantryData.class;
        }
        if (featurekey.equals(lms_admin)) {
            c = AdminLMSData.class;
        }
        // Both textbook keys resolve to TextbookJsonModelData, and storeInModelClass fills rid
        // from getId for each.
        if (featurekey.equals(textbook_Student)) {
            c = TextbookJsonModelData.class;
        }
        if (featurekey.equals(calendar_Student)) {
            c = StudentCalendarData.class;
        }
        if (featurekey.equals(textbook_Admin)) {
            c = TextbookJsonModelData.class;
        }
        // All four attendance chart keys resolve to the same monthly attendance class.
        if (featurekey.equals(staff_attendance_chart)) {
            c = AdminStudentMonthlyAttendanceData.class;
        }
        if (featurekey.equals(my_attendance_chart)) {
            c = AdminStudentMonthlyAttendanceData.class;
        }
        if (featurekey.equals(my_attendance_chart_holiday)) {
            c = AdminStudentMonthlyAttendanceData.class;
        }
        if (featurekey.equals(my_attendance_chart_sunday)) {
            c = AdminStudentMonthlyAttendanceData.class;
        }
        if (featurekey.equals(studentapp_version_details)) {
            c = AdminVersionResponseData.class;
        }
        // searchdata, admin_student and exeat_user all resolve to AdminStudentsData, each against
        // its own file.
        if (featurekey.equals(searchdata)) {
            c = AdminStudentsData.class;
        }
        if (featurekey.equals(searchstaffdata)) {
            c = AdminStaffData.class;
        }
        if (featurekey.equals(staff_attendance_dash)) {
            c = AdminStaffAttendanceDashData.class;
        }
        if (featurekey.equals(student_attendance_dash)) {
            c = StudentAttendanceDashboardData.class;
        }
        if (featurekey.equals(syllabus_report)) {
            c = AdminSyllabusReportDatalist.class;
        }
        if (featurekey.equals(send_email)) {
            c = AdminSendEmailData.class;
        }
        if (featurekey.equals(send_sms)) {
            c = AdminSendSMSData.class;
        }
        if (featurekey.equals(student_notes)) {
            c = StudentNotesData.class;
        }
        if (featurekey.equals(student_homework)) {
            c = HomeWorkData.class;
        }
        if (featurekey.equals(student_events)) {
            c = StudentEventsData.class;
        }
        // student_sos and admin_sos share AdminSOSData, and both use the same keep-or-clock rid
        // rule when stored.
        if (featurekey.equals(student_sos)) {
            c = AdminSOSData.class;
        }
        if (featurekey.equals(admin_sos)) {
            c = AdminSOSData.class;
        }
        if (featurekey.equals(student_discussion)) {
            c = AdminDiscussionData.class;
        }
        if (featurekey.equals(student_feature_story)) {
            c = StudentFeaturedStoryData.class;
        }
        // admin_worksheet and admin_notes both use TeacherNotesData, and student_worksheet and
        // student_notes both use StudentNotesData.
        if (featurekey.equals(admin_worksheet)) {
            c = TeacherNotesData.class;
        }
        if (featurekey.equals(student_worksheet)) {
            c = StudentNotesData.class;
        }
        // assignment_admin resolves to the same class as homework_admin, and storeInModelClass
        // fills rid from getId for both.
        if (featurekey.equals(assignment_admin)) {
            c = AdminHomeworkData.class;
        }
        if (featurekey.equals(admin_notes)) {
            c = TeacherNotesData.class;
        }
        if (featurekey.equals(student_assignment)) {
            c = HomeWorkData.class;
        }
        if (featurekey.equals(admin_student)) {
            c = AdminStudentsData.class;
        }
        if (featurekey.equals(admin_food_planner)) {
            c = FoodPlannerModel.class;
        }
        if (featurekey.equals(admin_whatsnew)) {
            c = WhatsNewModel.class;
        }
        if (featurekey.equals(parent_whatsnew)) {
            c = WhatsNewModel.class;
        }
        if (featurekey.equals(admission_enquiry)) {
            c = NewStudentData.class;
        }
        if (featurekey.equals(exeat_user)) {
            c = AdminStudentsData.class;
        }
        if (featurekey.equals( admin_wallet_TR_daily)) {
            c = Wallet_Model.class;}
        if (featurekey.equals(admin_wallet_TR_all_balence)) {
            c = All_model.class;}


        // The chosen class is handed to realm.where by getOffline, getFilterOffline and
        // getFilterLikeOffline.
        return c;
    }

    /**
     * Stores one element, dataList.get(i), and expects the caller to have a write transaction open
     * on realm, as storeOffline does. The key picks a branch, and the branch casts the element to
     * that key's type, so a list of another type throws ClassCastException. An index outside the
     * list throws IndexOutOfBoundsException. A key with no branch writes nothing and raises no
     * error.
     */
    public static void storeInModelClass(String featureKey, Realm realm, List<? extends Object> dataList, int i) {
        if (featureKey.equals(notice_admin)) {
            // Here rid receives the server id unchanged before the upsert, so the stored row
            // carries that id in rid as well.
            SuperAdminNoticeData qualificationaData = (SuperAdminNoticeData) dataList.get(i);
            qualificationaData.setRid(qualificationaData.getId());
            realm.insertOrUpdate(qualificationaData);
            // Logs only the feature tag and the list index, not the content; several branches
            // below reuse tags from other features.
            Log.d("notice", "stored offline " + i);
        }
        if (featureKey.equals(event_admin)) {
            AdminEventData qualificationaData = (AdminEventData) dataList.get(i);
            qualificationaData.setRid(qualificationaData.getId());
            realm.insertOrUpdate(qualificationaData);
            Log.d("event", "stored offline " + i);
        }
        if (featureKey.equals(remark_calendar_admin)) {
            AdminCalenderData qualificationaData = (AdminCalenderData) dataList.get(i);
            qualificationaData.setRid(qualificationaData.getId());
            realm.insertOrUpdate(qualificationaData);
            Log.d("remark", "stored offline " + i);
        }
        if (featureKey.equals(featured_story_admin)) {
            AdminFeatureStoryData qualificationaData = (AdminFeatureStoryData) dataList.get(i);
            // The featured story id arrives as text and is parsed to a long for rid; for example
            // "42" gives 42. A null or non-numeric id throws NumberFormatException, and inside
            // storeOffline's transaction that aborts the whole batch.
            long ridnew = Long.parseLong(qualificationaData.getId());
            qualificationaData.setRid(ridnew);
            realm.insertOrUpdate(qualificationaData);
            Log.d("featured story", "stored offline " + i);
        }
        if (featureKey.equals(homework_admin)) {
            AdminHomeworkData qualificationaData = (AdminHomeworkData) dataList.get(i);
            qualificationaData.setRid(qualificationaData.getId());
            realm.insertOrUpdate(qualificationaData);
            Log.d("homework", "stored offline " + i);
        }
        if (featureKey.equals(admin_class_diary)) {
            ClassDiaryModel qualificationaData = (ClassDiaryModel) dataList.get(i);
            // For class diaries the id is read and written back unchanged and no rid is set, so
            // the row is stored with whatever id the item came with.
            String id = qualificationaData.getId();
            qualificationaData.setId(id);
            realm.insertOrUpdate(qualificationaData);
            Log.d("ClassDiary", "stored offline " + i);

        }
        if (featureKey.equals(student_class_diary)) {
            StudentClassDiaryModel qualificationaData = (StudentClassDiaryModel) dataList.get(i);
            String id = qualificationaData.getId();
            qualificationaData.setId(id);
            realm.insertOrUpdate(qualificationaData);
            Log.d("ClassDiary", "stored offline " + i);
        }
        if (featureKey.equals(feesDashboardAdmin)) {
            // Fee dashboard rows take their String id as rid with no check, so a null id is
            // written as a null rid.
            AdminFeesDashData qualificationaData = (AdminFeesDashData) dataList.get(i);
            String feesDashID = qualificationaData.getId();
            qualificationaData.setRid(feesDashID);
            realm.insertOrUpdate(qualificationaData);
            Log.d("fees dash", "stored offline " + i);
        }
        if (featureKey.equals(feesDashboardClassWiseAdmin)) {
            AdminFeesClassWiseData qualificationaData = (AdminFeesClassWiseData) dataList.get(i);
            String feesDashID = qualificationaData.getId();
            qualificationaData.setRid(feesDashID);
            realm.insertOrUpdate(qualificationaData);
            Log.d("fees class dash", "stored offline " + i);
        }
        if (featureKey.equals(feesDashboardClassChildWiseAdmin)) {
            AdminFeesClassWiseData qualificationaData = (AdminFeesClassWiseData) dataList.get(i);
            String feesDashID = qualificationaData.getId();
            qualificationaData.setRid(feesDashID);
            realm.insertOrUpdate(qualificationaData);
            Log.d("fees class dash", "stored offline " + i);
        }
        if (featureKey.equals(feesDashboardShiftWiseAdmin)) {
            AdminFeesClassWiseData qualificationaData = (AdminFeesClassWiseData) dataList.get(i);
            String feesDashID = qualificationaData.getId();
            qualificationaData.setRid(feesDashID);
            realm.insertOrUpdate(qualificationaData);
            Log.d("fees class dash", "stored offline " + i);
        }
        if (featureKey.equals(feesAssignedToStudent)) {
            FeeDataAssignData qualificationaData = (FeeDataAssignData) dataList.get(i);
            String feesDashID = qualificationaData.getId();
            qualificationaData.setRid(feesDashID);
            realm.insertOrUpdate(qualificationaData);
            Log.d("fees assigned", "stored offline " + i);
        }
        if (featureKey.equals(feesPaymentHistory)) {
            MyPaymentHistoryData qualificationaData = (MyPaymentHistoryData) dataList.get(i);
            String feesDashID = qualificationaData.getId();
            qualificationaData.setRid(feesDashID);
            realm.insertOrUpdate(qualificationaData);
            Log.d("fees payment", "stored offline " + i);
        }
        if (featureKey.equals(feesPaidInstallmentDetails)) {
            StudentFeesHistoryInDetailsData qualificationaData = (StudentFeesHistoryInDetailsData) dataList.get(i);
            String feesDashID = qualificationaData.getId();
            qualificationaData.setRid(feesDashID);
            realm.insertOrUpdate(qualificationaData);
            Log.d("fees payment", "stored offline " + i);
        }
        // Stores student notices without logging.
        if (featureKey.equals(notice_student)) {
            StudentNoticeData qualificationaData = (StudentNoticeData) dataList.get(i);
            String ridnew = qualificationaData.getId();
            qualificationaData.setRid(ridnew);
            realm.insertOrUpdate(qualificationaData);
        }
        if (featureKey.equals(event_student)) {
            StudentEventsData qualificationaData = (StudentEventsData) dataList.get(i);
            qualificationaData.setRid(qualificationaData.getId());
            realm.insertOrUpdate(qualificationaData);
            Log.d("fees payment", "stored offline " + i);
        }
        if (featureKey.equals(featured_story_student)) {
            StudentFeaturedStoryData qualificationaData = (StudentFeaturedStoryData) dataList.get(i);
            qualificationaData.setRid(qualificationaData.getId());
            realm.insertOrUpdate(qualificationaData);
            Log.d("featured_story_student", "stored offline " + i);
        }
        if (featureKey.equals(parent_attendance)) {
            ParentAttendanceData qualificationaData = (ParentAttendanceData) dataList.get(i);
            String feesDashID = qualificationaData.getId();
            qualificationaData.setRid(feesDashID);
            realm.insertOrUpdate(qualificationaData);
            Log.d("parent attendance", "stored offline " + i);
        }
        if (featureKey.equals(classtt_student)) {
            StudentClassTTData qualificationaData = (StudentClassTTData) dataList.get(i);
            qualificationaData.setRid(qualificationaData.getId());
            realm.insertOrUpdate(qualificationaData);
            Log.d("parent attendance", "stored offline " + i);
        }
        if (featureKey.equals(myWorkCalendar)) {

            // Both work-calendar files store the item's id as rid in the same way.
            AdminWorkCalendarData calendarData = (AdminWorkCalendarData) dataList.get(i);

            String feesDashID = calendarData.getId();
            calendarData.setRid(feesDashID);
            realm.insertOrUpdate(calendarData);
            Log.d("wc", "stored offline " + i);

        }
        if (featureKey.equals(workCalendarOther)) {
            AdminWorkCalendarData calendarData = (AdminWorkCalendarData) dataList.get(i);
            String feesDashID = calendarData.getId();
            calendarData.setRid(feesDashID);
            realm.insertOrUpdate(calendarData);
            Log.d("wc", "stored offline " + i);

        }
        // Calendar count rows copy id into rid and are upserted silently.
        if (featureKey.equals(remark_count_student)) {
            AdminCalenderData calendarData = (AdminCalenderData) dataList.get(i);
            calendarData.setRid(calendarData.getId());
            realm.insertOrUpdate(calendarData);
        }
        // This path stores to-do rows one by one from storeOffline, separately from the two
        // dedicated to-do helpers further down.
        if (featureKey.equals(todo_pending_admin)) {
            AdminToDoData qualificationaData = (AdminToDoData) dataList.get(i);
            qualificationaData.setRid(qualificationaData.getId());
            realm.insertOrUpdate(qualificationaData);
            Log.d("todo pending", "stored offline " + i);
        }


        if (featureKey.equals(discussion_admin)) {
            AdminDiscussionData qualificationaData = (AdminDiscussionData) dataList.get(i);
            qualificationaData.setRid(qualificationaData.getId());
            realm.insertOrUpdate(qualificationaData);
            Log.d("discussion", "stored offline " + i);
        }


        // Pantry and LMS rows copy their String id into rid; both log under the discussion tag.
        if (featureKey.equals(pantry_admin)) {
            AdminPantryData qualificationaData = (AdminPantryData) dataList.get(i);
            String ridnew = qualificationaData.getId();
            qualificationaData.setRid(ridnew);
            realm.insertOrUpdate(qualificationaData);
            Log.d("discussion", "stored offline " + i);
        }
        if (featureKey.equals(lms_admin)) {
            AdminLMSData qualificationaData = (AdminLMSData) dataList.get(i);
            String ridnew = qualificationaData.getId();
            qualificationaData.setRid(ridnew);
            realm.insertOrUpdate(qualificationaData);
            Log.d("discussion", "stored offline " + i);
        }
        if (featureKey.equals(textbook_Student)) {
            TextbookJsonModelData qualificationaData = (TextbookJsonModelData) dataList.get(i);
            String ridnew = qualificationaData.getId();
            qualificationaData.setRid(ridnew);
            realm.insertOrUpdate(qualificationaData);
            Log.d("textbook_Student", "stored offline " + i);
        }
        if (featureKey.equals(calendar_Student)) {
            StudentCalendarData qualificationaData = (StudentCalendarData) dataList.get(i);
            String ridnew = qualificationaData.getId();
            qualificationaData.setRid(ridnew);
            realm.insertOrUpdate(qualificationaData);
        }
        if (featureKey.equals(textbook_Admin)) {
            TextbookJsonModelData qualificationaData = (TextbookJsonModelData) dataList.get(i);
            String ridnew = qualificationaData.getId();
            qualificationaData.setRid(ridnew);
            realm.insertOrUpdate(qualificationaData);
        }
        if (featureKey.equals(admin_classtt)) {
            StudentClassTTData qualificationaData = (StudentClassTTData) dataList.get(i);
            qualificationaData.setRid(qualificationaData.getId());
            realm.insertOrUpdate(qualificationaData);
        }
        if (featureKey.equals(staff_attendance_chart)) {
            AdminStudentMonthlyAttendanceData qualificationaData = (AdminStudentMonthlyAttendanceData) dataList.get(i);
            String ridnew = qualificationaData.getId();
            // The id becomes rid only when CommonValidation.isNotNull accepts it; otherwise the
            // else branch makes one up.
            if (CommonValidation.isNotNull(ridnew)) {
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            } else {
                // Fallback rid is the current time in milliseconds as decimal text; a reading of
                // 123456789 ms gives "123456789". Items that reach this fallback within the same
                // millisecond receive the same rid.
                long rid = System.currentTimeMillis();
                ridnew = rid + "";
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            }
        }
        if (featureKey.equals(my_attendance_chart)) {
            AdminStudentMonthlyAttendanceData qualificationaData = (AdminStudentMonthlyAttendanceData) dataList.get(i);
            String ridnew = qualificationaData.getId();
            if (CommonValidation.isNotNull(ridnew)) {
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            } else {
                // For my_attendance_chart the fallback is the row's date string rather than the
                // clock, so two rows with no id and the same date get the same rid.
                String dateStr = qualificationaData.getDate();
                qualificationaData.setRid(dateStr);
                realm.insertOrUpdate(qualificationaData);
            }
        }
        if (featureKey.equals(my_attendance_chart_holiday)) {
            AdminStudentMonthlyAttendanceData qualificationaData = (AdminStudentMonthlyAttendanceData) dataList.get(i);
            String ridnew = qualificationaData.getId();
            if (CommonValidation.isNotNull(ridnew)) {
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            } else {
                String dateStr = qualificationaData.getDate();
                qualificationaData.setRid(dateStr);
                realm.insertOrUpdate(qualificationaData);
            }
        }

        if (featureKey.equals(studentapp_version_details)) {
            AdminVersionResponseData qualificationaData = (AdminVersionResponseData) dataList.get(i);
            // Unlike the id-based branches, this reads the rid already on the object; an accepted
            // rid is written back as it is, and only a rejected one is replaced from the clock.
            String ridnew = qualificationaData.getRid();
            if (CommonValidation.isNotNull(ridnew)) {
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            } else {
                long rid = System.currentTimeMillis();
                ridnew = rid + "";
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            }
        }
        if (featureKey.equals(searchdata)) {
            AdminStudentsData qualificationaData = (AdminStudentsData) dataList.get(i);
            // searchdata keeps an incoming rid and mints one from the clock only when isNotNull
            // rejects it.
            String ridnew = qualificationaData.getRid();
            if (CommonValidation.isNotNull(ridnew)) {
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            } else {
                long rid = System.currentTimeMillis();
                ridnew = rid + "";
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            }
        }
        if (featureKey.equals(searchstaffdata)) {
            AdminStaffData qualificationaData = (AdminStaffData) dataList.get(i);
            // Staff search rows pass their existing rid straight through with no check and no
            // fallback, so a missing rid stays missing.
            String ridnew = qualificationaData.getRid();
            qualificationaData.setRid(ridnew);
            realm.insertOrUpdate(qualificationaData);
        }
        if (featureKey.equals(staff_attendance_dash)) {
            AdminStaffAttendanceDashData qualificationaData = (AdminStaffAttendanceDashData) dataList.get(i);
            // Staff attendance dashboard rows use the id when accepted and the clock otherwise,
            // and then log in either case.
            String ridnew = qualificationaData.getId();
            if (CommonValidation.isNotNull(ridnew)) {
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            } else {
                long rid = System.currentTimeMillis();
                ridnew = rid + "";
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            }
            Log.d("staff attendance", "stored offline " + i);
        }

        if (featureKey.equals(student_attendance_dash)) {
            StudentAttendanceDashboardData qualificationaData = (StudentAttendanceDashboardData) dataList.get(i);
            String ridnew = qualificationaData.getId();
            if (CommonValidation.isNotNull(ridnew)) {
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            } else {
                long rid = System.currentTimeMillis();
                ridnew = rid + "";
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            }
        }
        if (featureKey.equals(syllabus_report)) {
            AdminSyllabusReportDatalist qualificationaData = (AdminSyllabusReportDatalist) dataList.get(i);
            // Syllabus report rows always get a clock-based rid and never use any id from the
            // item, so a row never keeps a rid from the server.
            long rid = System.currentTimeMillis();
            String ridnew = rid + "";
            qualificationaData.setRid(ridnew);
            realm.insertOrUpdate(qualificationaData);
        }
        if (featureKey.equals(send_email)) {
            AdminSendEmailData qualificationaData = (AdminSendEmailData) dataList.get(i);
            // From here, most branches share one shape: keep a rid the object already has when
            // isNotNull accepts it, or else mint one from the clock as above.
            String ridnew = qualificationaData.getRid();
            if (CommonValidation.isNotNull(ridnew)) {
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            } else {
                long rid = System.currentTimeMillis();
                ridnew = rid + "";
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            }
        }
        if (featureKey.equals(send_sms)) {
            AdminSendSMSData qualificationaData = (AdminSendSMSData) dataList.get(i);
            String ridnew = qualificationaData.getRid();
            if (CommonValidation.isNotNull(ridnew)) {
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            } else {
                long rid = System.currentTimeMillis();
                ridnew = rid + "";
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            }
        }
        if (featureKey.equals(student_notes)) {
            StudentNotesData qualificationaData = (StudentNotesData) dataList.get(i);
            String ridnew = qualificationaData.getRid();
            if (CommonValidation.isNotNull(ridnew)) {
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            } else {
                long rid = System.currentTimeMillis();
                ridnew = rid + "";
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            }
        }
        if (featureKey.equals(student_homework)) {
            HomeWorkData qualificationaData = (HomeWorkData) dataList.get(i);
            String ridnew = qualificationaData.getRid();
            if (CommonValidation.isNotNull(ridnew)) {
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            } else {
                long rid = System.currentTimeMillis();
                ridnew = rid + "";
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            }
        }
        if (featureKey.equals(student_events)) {
            StudentEventsData qualificationaData = (StudentEventsData) dataList.get(i);
            String ridnew = qualificationaData.getRid();
            if (CommonValidation.isNotNull(ridnew)) {
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            } else {
                long rid = System.currentTimeMillis();
                ridnew = rid + "";
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            }
        }
        // SOS rows follow the same keep-or-clock rule for the student key and for the admin key
        // below.
        if (featureKey.equals(student_sos)) {
            AdminSOSData qualificationaData = (AdminSOSData) dataList.get(i);
            String ridnew = qualificationaData.getRid();
            if (CommonValidation.isNotNull(ridnew)) {
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            } else {
                long rid = System.currentTimeMillis();
                ridnew = rid + "";
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            }
        }
        if (featureKey.equals(admin_sos)) {
            AdminSOSData qualificationaData = (AdminSOSData) dataList.get(i);
            String ridnew = qualificationaData.getRid();
            if (CommonValidation.isNotNull(ridnew)) {
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            } else {
                long rid = System.currentTimeMillis();
                ridnew = rid + "";
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            }
        }
        if (featureKey.equals(student_discussion)) {
            AdminDiscussionData qualificationaData = (AdminDiscussionData) dataList.get(i);
            String ridnew = qualificationaData.getRid();
            if (CommonValidation.isNotNull(ridnew)) {
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            } else {
                long rid = System.currentTimeMillis();
                ridnew = rid + "";
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            }
        }
        if (featureKey.equals(student_feature_story)) {
            StudentFeaturedStoryData qualificationaData = (StudentFeaturedStoryData) dataList.get(i);
            String ridnew = qualificationaData.getRid();
            if (CommonValidation.isNotNull(ridnew)) {
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            } else {
                long rid = System.currentTimeMillis();
                ridnew = rid + "";
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            }
        }
        if (featureKey.equals(admin_worksheet)) {
            TeacherNotesData qualificationaData = (TeacherNotesData) dataList.get(i);
            String ridnew = qualificationaData.getRid();
            if (CommonValidation.isNotNull(ridnew)) {
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            } else {
                long rid = System.currentTimeMillis();
                ridnew = rid + "";
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            }
        }
        if (featureKey.equals(student_worksheet)) {
            StudentNotesData qualificationaData = (StudentNotesData) dataList.get(i);
            String ridnew = qualificationaData.getRid();
            if (CommonValidation.isNotNull(ridnew)) {
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            } else {
                long rid = System.currentTimeMillis();
                ridnew = rid + "";
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            }
        }
        // Stored like homework_admin, with the id copied into rid and the homework log tag.
        if (featureKey.equals(assignment_admin)) {
            AdminHomeworkData qualificationaData = (AdminHomeworkData) dataList.get(i);
            qualificationaData.setRid(qualificationaData.getId());
            realm.insertOrUpdate(qualificationaData);
            Log.d("homework", "stored offline " + i);
        }
        if (featureKey.equals(admin_notes)) {
            TeacherNotesData qualificationaData = (TeacherNotesData) dataList.get(i);
            String ridnew = qualificationaData.getRid();
            if (CommonValidation.isNotNull(ridnew)) {
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            } else {
                long rid = System.currentTimeMillis();
                ridnew = rid + "";
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            }
        }
        if (featureKey.equals(student_assignment)) {
            // Elements for student_assignment must be AssignmentData, the type this branch casts
            // to.
            AssignmentData qualificationaData = (AssignmentData) dataList.get(i);
            String ridnew = qualificationaData.getRid();
            if (CommonValidation.isNotNull(ridnew)) {
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            } else {
                long rid = System.currentTimeMillis();
                ridnew = rid + "";
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            }
        }
        if (featureKey.equals(admin_student)) {
            AdminStudentsData qualificationaData = (AdminStudentsData) dataList.get(i);
            String ridnew = qualificationaData.getRid();
            if (CommonValidation.isNotNull(ridnew)) {
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            } else {
                long rid = System.currentTimeMillis();
                ridnew = rid + "";
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            }
        }
        if (featureKey.equals(admin_food_planner)) {
            // Food planner rows keep an existing rid or get a clock-based one.
            FoodPlannerModel foodPlannerModel = (FoodPlannerModel) dataList.get(i);
            String ridnew = foodPlannerModel.getRid();
            if (CommonValidation.isNotNull(ridnew)) {
                foodPlannerModel.setRid(ridnew);
                realm.insertOrUpdate(foodPlannerModel);
            } else {
                long rid = System.currentTimeMillis();
                ridnew = rid + "";
                foodPlannerModel.setRid(ridnew);
                realm.insertOrUpdate(foodPlannerModel);
            }
        }
        if (featureKey.equals(admin_whatsnew)) {
            // Admin and parent what's-new lists run the same code against their own files.
            WhatsNewModel whatsNewModel = (WhatsNewModel) dataList.get(i);
            String ridnew = whatsNewModel.getRid();
            if (CommonValidation.isNotNull(ridnew)) {
                whatsNewModel.setRid(ridnew);
                realm.insertOrUpdate(whatsNewModel);
            } else {
                long rid = System.currentTimeMillis();
                ridnew = rid + "";
                whatsNewModel.setRid(ridnew);
                realm.insertOrUpdate(whatsNewModel);
            }
        }
        if (featureKey.equals(parent_whatsnew)) {
            WhatsNewModel whatsNewModel = (WhatsNewModel) dataList.get(i);
            String ridnew = whatsNewModel.getRid();
            if (CommonValidation.isNotNull(ridnew)) {
                whatsNewModel.setRid(ridnew);
                realm.insertOrUpdate(whatsNewModel);
            } else {
                long rid = System.currentTimeMillis();
                ridnew = rid + "";
                whatsNewModel.setRid(ridnew);
                realm.insertOrUpdate(whatsNewModel);
            }
        }
        if (featureKey.equals(admission_enquiry)) {
            NewStudentData newStudentData = (NewStudentData) dataList.get(i);
            // Admission enquiries use the server id as rid when accepted, falling back to the
            // clock.
            String ridnew = newStudentData.getId();
            if (CommonValidation.isNotNull(ridnew)) {
                newStudentData.setRid(ridnew);
                realm.insertOrUpdate(newStudentData);
            } else {
                long rid = System.currentTimeMillis();
                ridnew = rid + "";
                newStudentData.setRid(ridnew);
                realm.insertOrUpdate(newStudentData);
            }
        }
        if (featureKey.equals(exeat_user)) {
            AdminStudentsData qualificationaData = (AdminStudentsData) dataList.get(i);
            // Unlike admin_student, exeat rows take rid from getId, with the clock as fallback.
            String ridnew = qualificationaData.getId();
            if (CommonValidation.isNotNull(ridnew)) {
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            } else {
                long rid = System.currentTimeMillis();
                ridnew = rid + "";
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            }
        }
        if (featureKey.equals(admin_wallet_TR_daily)) {
            Wallet_Model qualificationaData = (Wallet_Model) dataList.get(i);
            // Daily wallet rows use their id as rid when accepted, falling back to the clock.
            String ridnew = qualificationaData.getId();
            if (CommonValidation.isNotNull(ridnew)) {
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            } else {
                long rid = System.currentTimeMillis();
                ridnew = rid + "";
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            }
        }
        if (featureKey.equals(admin_wallet_TR_all_balence)) {
            All_model qualificationaData = (All_model) dataList.get(i);
            // String.valueOf turns the id into text before the check, for example 57 into "57".
            String ridnew = String.valueOf(qualificationaData.getId());
            if (CommonValidation.isNotNull(ridnew)) {
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            } else {
                long rid = System.currentTimeMillis();
                ridnew = rid + "";
                qualificationaData.setRid(ridnew);
                realm.insertOrUpdate(qualificationaData);
            }}}
    /**
     * Despite its name, this only acts for notice_admin, and it does the same upsert as
     * storeInModelClass; any other key does nothing. Like storeInModelClass, it needs an open
     * write transaction on realm.
     */
    public static void RemoveDataClass(String featureKey, Realm realm, List<? extends Object> dataList, int i) {
        if (featureKey.equals(notice_admin)) {
            SuperAdminNoticeData qualificationaData = (SuperAdminNoticeData) dataList.get(i);
            qualificationaData.setRid(qualificationaData.getId());
            realm.insertOrUpdate(qualificationaData);
            Log.d("notice", "stored offline " + i);
        }
    }

    /**
     * Replaces the contents of the pending to-do file. The totals passed in are copied onto the
     * AdminToDoData object built in the loop.
     */
    public static void storeOfflineToDoPending(final List<AdminToDoData> toDoData, int totalpendingtask, int totalcompletedtask, int total) {
        Realm realm = getRealm(todo_pending_admin);
        // The clear is committed in its own transaction before anything is written, so for an
        // empty list the loop never runs and the file is left empty.
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();

        AdminToDoData toDoData1 = new AdminToDoData();
        for (int j = 0; j < toDoData.size(); j++) {
            toDoData1.setRid(toDoData.get(j).getId());
            toDoData1.setId(toDoData.get(j).getId());
            toDoData1.setSubtaskid(toDoData.get(j).getSubtaskid());
            toDoData1.setSerial(toDoData.get(j).getSerial());
            toDoData1.setSubtaskserial(toDoData.get(j).getSubtaskserial());
            toDoData1.setTask(toDoData.get(j).getTask());
            toDoData1.setTotalpending(totalpendingtask);
            toDoData1.setTotalcomplete(totalcompletedtask);
            toDoData1.setTotalcount(total);

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    bgRealm.copyToRealmOrUpdate(toDoData);
                }
            });

        }
    }

    public static void storeOfflineToDoPendingStudent(final List<AdminToDoDataStudent> toDoData, int totalpendingtask, int totalcompletedtask, int total) {
        Realm realm = getRealm(todo_pending_admin);
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();

        AdminToDoData toDoData1 = new AdminToDoData();
        for (int j = 0; j < toDoData.size(); j++) {
            toDoData1.setRid(toDoData.get(j).getId());
            toDoData1.setId(toDoData.get(j).getId());
            toDoData1.setSubtaskid(toDoData.get(j).getSubtaskid());
            toDoData1.setSerial(toDoData.get(j).getSerial());
            toDoData1.setSubtaskserial(toDoData.get(j).getSubtaskserial());
            toDoData1.setTask(toDoData.get(j).getTask());
            toDoData1.setTotalpending(totalpendingtask);
            toDoData1.setTotalcomplete(totalcompletedtask);
            toDoData1.setTotalcount(total);

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    bgRealm.copyToRealmOrUpdate(toDoData);
                }
            });

        }
    }

    /**
     * Opens the Realm file named by featurekey. The no-argument Builder needs Realm.init to have
     * run earlier in the process. Each returned instance must be closed by the code that holds it.
     */
    public static Realm getRealm(String featurekey) {
        RealmConfiguration configuration = new RealmConfiguration
                .Builder()
                .deleteRealmIfMigrationNeeded()
                .name(featurekey)
                .build();
        Realm realm = Realm.getInstance(configuration);
        return realm;
    }

    /**
     * Replaces every row in the feature's file with dataList. The element type must match what
     * storeInModelClass casts to for featureKey, and every write goes through that method's
     * branch.
     */
    public static void storeOffline(final List<? extends Object> dataList, final String featureKey) {
        Realm realm = getRealm(featureKey);
        try {
            // The clear is committed before the refill starts, so between the two commits the file
            // holds no rows. If storeInModelClass throws, executeTransaction rolls back the refill
            // and rethrows, leaving the file empty.
            realm.beginTransaction();
            realm.deleteAll();
            realm.commitTransaction();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    // All inserts share one transaction, so either the whole list lands or none of
                    // it does. An empty list leaves the file empty.
                    for (int i = 0; i < dataList.size(); i++) {
                        storeInModelClass(featureKey, bgRealm, dataList, i);
                    }

                }
            });
        } finally {
            // Closing here is allowed because nothing read from this instance is returned to the
            // caller.
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Reads cached rows of the class that getModelClass picks for featurekey. An empty offlinekey
     * returns every row; otherwise only rows whose field named offlinekey equals offlinevalue are
     * returned. A null offlinekey throws NullPointerException at the equals check.
     */
    public static List<? extends Object> getOffline(Context context, String featurekey, String offlinekey, String offlinevalue) {
        Realm realm = getRealm(featurekey);
        List<?> childList;
        if (offlinekey.equals("")) {
            childList = realm.where(getModelClass(featurekey)).findAll();
        } else {
            // The field named by offlinekey must exist on the model class and hold text, because a
            // String is passed to equalTo. For example, getOffline(ctx, event_admin, "", "")
            // returns all AdminEventData rows.
            childList = realm.where(getModelClass(featurekey)).equalTo(offlinekey, offlinevalue).findAll();
        }
        // The size check only controls logging; an empty result is still returned as it is.
        if (childList.size() > 0) {
            Log.d("offline data ", "" + childList.size());
        }

        // The result stays tied to the Realm opened above, which is left open so the caller can
        // still read the rows.
        return childList;
    }

    /**
     * Adds one contains condition per OfflineModelClass entry, and chained Realm conditions
     * combine with AND. For example, entries (name, "ra") and (classname, "5") return rows whose
     * name contains "ra" and whose classname contains "5". An empty list returns every row.
     */
    public static List<? extends Object> getFilterOffline(Context context, String featurekey, ArrayList<OfflineModelClass> offlinearray) {
        Realm realm = getRealm(featurekey);
        RealmQuery<?> childList;
        childList = realm.where(getModelClass(featurekey));
        for (int i = 0; i < offlinearray.size(); i++) {
            // contains matches a substring anywhere in the field and is case-sensitive by default,
            // so "ra" does not match "RA".
            childList = childList.contains(offlinearray.get(i).getKey(), offlinearray.get(i).getValue());

        }
        // The instance is not closed, so the returned rows stay readable.
        List<?> resultList = childList.findAll();
        if (resultList.size() > 0) {
            Log.d("offline data ", "" + resultList.size());
        }

        return resultList;
    }

    /**
     * Same chaining as getFilterOffline, but each entry is a like pattern on the whole field,
     * where * stands for any run of characters and ? for one character. For example, "Ra*" matches
     * "Rain" but not "Brain". All conditions must hold together.
     */
    public static List<? extends Object> getFilterLikeOffline(Context context, String featurekey, ArrayList<OfflineModelClass> offlinearray) {
        Realm realm = getRealm(featurekey);
        RealmQuery<?> childList;
        childList = realm.where(getModelClass(featurekey));
        for (int i = 0; i < offlinearray.size(); i++) {
            childList = childList.like(offlinearray.get(i).getKey(), offlinearray.get(i).getValue());

        }
        List<?> resultList = childList.findAll();
        if (resultList.size() > 0) {
            Log.d("offline data ", "" + resultList.size());
        }

        return resultList;
    }


    /**
     * Replaces the third-party app cache with dataList in its own file. The clear commits first,
     * and each item is then copied in a separate transaction, so a failure partway leaves the
     * earlier items stored.
     */
    public static void storeOfflineThirdPartyApps(final List<ThirdPartyAppsData> dataList) {
        Realm realm = getRealmThirdPartyApps();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();

        for (int i = 0; i < dataList.size(); i++) {
            ThirdPartyAppsData qualificationaData = dataList.get(i);

            // pid comes from the clock for each item, so items handled within the same millisecond
            // share a pid value.
            long pid = System.currentTimeMillis();
            qualificationaData.setPid(pid);

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    bgRealm.copyToRealmOrUpdate(qualificationaData);
                }
            });
        }
    }

    /**
     * Returns every cached third-party app row from the instance opened here, which stays open so
     * the rows can still be read.
     */
    public static List<ThirdPartyAppsData> getOfflineThirdPartyApps(Context context) {
        Realm realm = getRealmThirdPartyApps();
        RealmResults<ThirdPartyAppsData> childList;
        childList = realm.where(ThirdPartyAppsData.class).findAll();
        if (childList.size() > 0) {
            // Logs the full result text, not just the count, when there is at least one row.
            Log.d("offline tpa", childList.toString());
        }

        return childList;
    }

    /**
     * Builds the same kind of configuration as getRealm, fixed to the third_party_apps_admin file
     * name, and the caller must close the instance it returns.
     */
    public static Realm getRealmThirdPartyApps() {
        RealmConfiguration configuration = new RealmConfiguration
                .Builder()
                .deleteRealmIfMigrationNeeded()
                .name(third_party_apps_admin)
                .build();
        Realm realm = Realm.getInstance(configuration);
        return realm;
    }


    /**
     * Removes every object from the feature's file and then closes the instance. The file itself
     * and its schema remain on disk.
     */
    public static void getDeleteRealmData(final String feature) {
        Realm realm = getRealm(feature);
        try {
            // The first deleteAll commits on its own, so the rows are already gone before
            // executeTransaction runs its own deleteAll.
            realm.beginTransaction();
            realm.deleteAll();
            realm.commitTransaction();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    bgRealm.deleteAll();
                }
            });
        } finally {
            // The instance is closed even when a delete throws, and the exception still propagates
            // to the caller.
            if (realm != null) {
                realm.close();
            }
        }
    }
}
