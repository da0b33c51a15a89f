package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import io.realm.internal.OsObjectSchemaInfo;
import java.util.HashMap;
import java.util.Map;
import com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.NewStudentData;
import com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AdminAssignmentData;
import com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AdminStudentAssignmentData;
import com.galrinix.milgrasp.Admin.AdminCalender.AdminCalenderData;
import com.galrinix.milgrasp.Admin.AdminClassDiary.ClassDiaryModel;
import com.galrinix.milgrasp.Admin.AdminComplaintDesk.ComplaintData;
import com.galrinix.milgrasp.Admin.AdminComplaintDesk.CountData;
import com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussionData;
import com.galrinix.milgrasp.Admin.AdminEvent.AdminEventData;
import com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal.AdminFeatureStoryData;
import com.galrinix.milgrasp.Admin.AdminFee.AdminClassWiseFeesView.AdminFeesClassWiseData;
import com.galrinix.milgrasp.Admin.AdminFee.Modeldata.AdminFeesDashData;
import com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData;
import com.galrinix.milgrasp.Admin.AdminFee.Modeldata.StudentFeesCollectionDataModel;
import com.galrinix.milgrasp.Admin.AdminHRMS.AdminEmployeeDetailsData;
import com.galrinix.milgrasp.Admin.AdminHRMS.AdminEmployeeJsonData;
import com.galrinix.milgrasp.Admin.AdminHoliday.AdminHolidayData;
import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkData;
import com.galrinix.milgrasp.Admin.AdminHomework.AdminStudentHomeworkData;
import com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSCount;
import com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData;
import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryBooksData;
import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryUserData;
import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLostBook.Lostdatamodel;
import com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.model.AdminLibraryBooksIssueDueData;
import com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.model.AdminLibraryDetailsBookdata_issue;
import com.galrinix.milgrasp.Admin.AdminLibrary.LibraryBookFine.AdminLibraryBooksFineData;
import com.galrinix.milgrasp.Admin.AdminLogs.AdminLogsData;
import com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting.MomCountData;
import com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting.MomJSONData;
import com.galrinix.milgrasp.Admin.AdminMyAttendance.AdminMyAttendanceData;
import com.galrinix.milgrasp.Admin.AdminMyComplaint.MyComplaintData;
import com.galrinix.milgrasp.Admin.AdminMyComplaint.MyCountData;
import com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestCountData;
import com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestData;
import com.galrinix.milgrasp.Admin.AdminMyVisitors.AdminSecurityData;
import com.galrinix.milgrasp.Admin.AdminPantry.AdminPantryData;
import com.galrinix.milgrasp.Admin.AdminPantry.FoodPlannerModel;
import com.galrinix.milgrasp.Admin.AdminProxy.AdminProxyData;
import com.galrinix.milgrasp.Admin.AdminRequestDesk.RequestCountData;
import com.galrinix.milgrasp.Admin.AdminRequestDesk.RequestData;
import com.galrinix.milgrasp.Admin.AdminSOS.AdminSOSData;
import com.galrinix.milgrasp.Admin.AdminSecurity.AdminSecurityAllData;
import com.galrinix.milgrasp.Admin.AdminSendEmail.AdminSendEmailData;
import com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendSMSData;
import com.galrinix.milgrasp.Admin.AdminSetting.AdminSettingMuteData;
import com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData;
import com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceEditData;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStaffData;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.galrinix.milgrasp.Admin.AdminStudentAttendance.AdminStudentMonthlyAttendanceData;
import com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceDashboardData;
import com.galrinix.milgrasp.Admin.AdminSyllabus.AdminSyllabusDatalist;
import com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist;
import com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportEditData;
import com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportHistoryData;
import com.galrinix.milgrasp.Admin.AdminTextBook.TextbookJsonModelData;
import com.galrinix.milgrasp.Admin.AdminToDo.AdminToDoData;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.AcademicyearModel;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.All_model;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.St_model;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.Transaction_model;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_Ann_Statistics;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_Model;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_mothly;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.WeekOnlyModel;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.Weekly_model;
import com.galrinix.milgrasp.Admin.AdminWallet.Tab.Wallet_Ann__month_Statistics;
import com.galrinix.milgrasp.Admin.AdminWidget.WidgetData;
import com.galrinix.milgrasp.Admin.AdminWorkCalendar.AdminWorkCalendarData;
import com.galrinix.milgrasp.Admin.AdminWorksheet.WorksheetData;
import com.galrinix.milgrasp.Admin.StudentFeesManagement.FeeDataAssignData;
import com.galrinix.milgrasp.Admin.StudentFeesManagement.MyPaymentHistoryData;
import com.galrinix.milgrasp.Admin.StudentFeesManagement.StudentFeesHistoryInDetailsData;
import com.galrinix.milgrasp.Admin.Whatsnew.WhatsNewModel;
import com.galrinix.milgrasp.AppSetting.AdminVersionResponseData;
import com.galrinix.milgrasp.Common.OfflineModelClass;
import com.galrinix.milgrasp.FirbasePushNotification.PushNotificationData;
import com.galrinix.milgrasp.Parent.ParentAttendance.ParentAttendanceData;
import com.galrinix.milgrasp.Parent.ParentChild.ParentChildData;
import com.galrinix.milgrasp.Student.StudentAssignmentAttachment.AssignmentData;
import com.galrinix.milgrasp.Student.StudentCalendar.StudentCalendarData;
import com.galrinix.milgrasp.Student.StudentClassDiary.StudentClassDiaryModel;
import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTData;
import com.galrinix.milgrasp.Student.StudentEvents.StudentEventsData;
import com.galrinix.milgrasp.Student.StudentFeaturedStory.StudentFeaturedStoryData;
import com.galrinix.milgrasp.Student.StudentHomeWork.HomeWorkData;
import com.galrinix.milgrasp.Student.StudentNotes.StudentNotesData;
import com.galrinix.milgrasp.Student.StudentNotice.StudentNoticeData;
import com.galrinix.milgrasp.Student.StudentNotification.StudentNotificationData;
import com.galrinix.milgrasp.Student.StudentToDo.AdminToDoDataStudent;
import com.galrinix.milgrasp.SuperAdmin.RealmDrawer.RealmDrawerData;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeData;
import com.galrinix.milgrasp.SupportDesk.SupportDeskData;
import com.galrinix.milgrasp.Teacher.TeacherClassTimeTable3.TeacherClassTimeTableData;
import com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData;
import com.galrinix.milgrasp.ThirdPartyApps.ThirdPartyAppsData;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import java.util.List;
import io.realm.internal.RealmObjectProxy;
import java.util.Collection;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;
import android.util.JsonReader;
import java.io.IOException;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {
    /**
     * Filled once during class initialization and never reassigned, so every reader sees the same
     * complete set. Membership is all that counts: HashSet gives no iteration order, so code that
     * walks this set must not depend on the order of the add calls.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    // Registers the model classes of the Realm module into one unmodifiable set.
    static {
        // 97 is the initial capacity, and it equals the number of add calls that follow (one for
        // each line from the first add to the last). It is only a sizing hint, not a limit. Adding
        // or removing a class still works without changing it, although keeping it in step with
        // the count keeps the two easy to compare.
        Set<Class<? extends RealmModel>> set = new HashSet<Class<? extends RealmModel>>(97);
        // The generic bound of the set means each entry must be a RealmModel subtype, or this line
        // will not compile. Adding the same class twice leaves one entry, because the set
        // collapses duplicates. A class removed from this list is no longer part of the module.
        set.add(com.galrinix.milgrasp.AppSetting.AdminVersionResponseData.class);
        set.add(com.galrinix.milgrasp.Student.StudentNotice.StudentNoticeData.class);
        set.add(com.galrinix.milgrasp.Student.StudentAssignmentAttachment.AssignmentData.class);
        set.add(com.galrinix.milgrasp.Student.StudentEvents.StudentEventsData.class);
        set.add(com.galrinix.milgrasp.Student.StudentNotes.StudentNotesData.class);
        set.add(com.galrinix.milgrasp.Student.StudentToDo.AdminToDoDataStudent.class);
        set.add(com.galrinix.milgrasp.Student.StudentHomeWork.HomeWorkData.class);
        set.add(com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTData.class);
        set.add(com.galrinix.milgrasp.Student.StudentFeaturedStory.StudentFeaturedStoryData.class);
        set.add(com.galrinix.milgrasp.Student.StudentClassDiary.StudentClassDiaryModel.class);
        set.add(com.galrinix.milgrasp.Student.StudentCalendar.StudentCalendarData.class);
        set.add(com.galrinix.milgrasp.Student.StudentNotification.StudentNotificationData.class);
        set.add(com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeData.class);
        set.add(com.galrinix.milgrasp.SuperAdmin.RealmDrawer.RealmDrawerData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminToDo.AdminToDoData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminLogs.AdminLogsData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminPantry.FoodPlannerModel.class);
        set.add(com.galrinix.milgrasp.Admin.AdminPantry.AdminPantryData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminProxy.AdminProxyData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminComplaintDesk.CountData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminComplaintDesk.ComplaintData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminWidget.WidgetData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal.AdminFeatureStoryData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminSOS.AdminSOSData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendSMSData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminHoliday.AdminHolidayData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminSyllabus.AdminSyllabusDatalist.class);
        set.add(com.galrinix.milgrasp.Admin.AdminWorksheet.WorksheetData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.model.AdminLibraryDetailsBookdata_issue.class);
        set.add(com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.model.AdminLibraryBooksIssueDueData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminLibrary.AdminLostBook.Lostdatamodel.class);
        set.add(com.galrinix.milgrasp.Admin.AdminLibrary.LibraryBookFine.AdminLibraryBooksFineData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryUserData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryBooksData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AdminStudentAssignmentData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AdminAssignmentData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminHomework.AdminStudentHomeworkData.class);
        set.add(com.galrinix.milgrasp.Admin.StudentFeesManagement.FeeDataAssignData.class);
        set.add(com.galrinix.milgrasp.Admin.StudentFeesManagement.MyPaymentHistoryData.class);
        set.add(com.galrinix.milgrasp.Admin.StudentFeesManagement.StudentFeesHistoryInDetailsData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting.MomCountData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting.MomJSONData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminMyComplaint.MyCountData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminMyComplaint.MyComplaintData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminRequestDesk.RequestCountData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminRequestDesk.RequestData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminSendEmail.AdminSendEmailData.class);
        set.add(com.galrinix.milgrasp.Admin.Whatsnew.WhatsNewModel.class);
        set.add(com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminStudent.AdminStaffData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceEditData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminMyAttendance.AdminMyAttendanceData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminClassDiary.ClassDiaryModel.class);
        set.add(com.galrinix.milgrasp.Admin.AdminCalender.AdminCalenderData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminWorkCalendar.AdminWorkCalendarData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportHistoryData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist.class);
        set.add(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportEditData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminWallet.Tab.Wallet_Ann__month_Statistics.class);
        set.add(com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_Ann_Statistics.class);
        set.add(com.galrinix.milgrasp.Admin.AdminWallet.Model.St_model.class);
        set.add(com.galrinix.milgrasp.Admin.AdminWallet.Model.WeekOnlyModel.class);
        set.add(com.galrinix.milgrasp.Admin.AdminWallet.Model.All_model.class);
        set.add(com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_mothly.class);
        set.add(com.galrinix.milgrasp.Admin.AdminWallet.Model.Transaction_model.class);
        set.add(com.galrinix.milgrasp.Admin.AdminWallet.Model.AcademicyearModel.class);
        set.add(com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_Model.class);
        set.add(com.galrinix.milgrasp.Admin.AdminWallet.Model.Weekly_model.class);
        set.add(com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSCount.class);
        set.add(com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.NewStudentData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminTextBook.TextbookJsonModelData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminStudentAttendance.AdminStudentMonthlyAttendanceData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceDashboardData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminFee.AdminClassWiseFeesView.AdminFeesClassWiseData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminFee.Modeldata.StudentFeesCollectionDataModel.class);
        set.add(com.galrinix.milgrasp.Admin.AdminFee.Modeldata.AdminFeesDashData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminEvent.AdminEventData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestCountData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussionData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminSecurity.AdminSecurityAllData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminHRMS.AdminEmployeeDetailsData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminHRMS.AdminEmployeeJsonData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminMyVisitors.AdminSecurityData.class);
        set.add(com.galrinix.milgrasp.Admin.AdminSetting.AdminSettingMuteData.class);
        set.add(com.galrinix.milgrasp.SupportDesk.SupportDeskData.class);
        set.add(com.galrinix.milgrasp.FirbasePushNotification.PushNotificationData.class);
        set.add(com.galrinix.milgrasp.Common.OfflineModelClass.class);
        set.add(com.galrinix.milgrasp.Parent.ParentChild.ParentChildData.class);
        set.add(com.galrinix.milgrasp.Parent.ParentAttendance.ParentAttendanceData.class);
        set.add(com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData.class);
        set.add(com.galrinix.milgrasp.Teacher.TeacherClassTimeTable3.TeacherClassTimeTableData.class);
        set.add(com.galrinix.milgrasp.ThirdPartyApps.ThirdPartyAppsData.class);
        // Only this unmodifiable wrapper is published. The local set is not referenced anywhere
        // else, so after this point the contents cannot change. Calling add or remove on
        // MODEL_CLASSES throws UnsupportedOperationException.
        MODEL_CLASSES = Collections.unmodifiableSet(set);
    }

    /**
     * Builds the map from each model class to its expected object schema, taken from the
     * generated proxy classes.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The initial capacity of 97 is the same as the number of put calls below. If you add or
        // remove a model, update this number so that it still matches the count of entries.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(97);
        // Each entry pairs a model class with the schema from its own proxy class, whose name is
        // the model's package and class name joined by underscores plus RealmProxy. The key and
        // the proxy must name the same class, or the class is checked against another model's
        // schema. Keys must be unique: a second put for the same class replaces the first entry
        // without any error. Insertion order does not matter, because a HashMap keeps no order.
        map.put(com.galrinix.milgrasp.AppSetting.AdminVersionResponseData.class, io.realm.com_galrinix_milgrasp_AppSetting_AdminVersionResponseDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Student.StudentNotice.StudentNoticeData.class, io.realm.com_galrinix_milgrasp_Student_StudentNotice_StudentNoticeDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Student.StudentAssignmentAttachment.AssignmentData.class, io.realm.com_galrinix_milgrasp_Student_StudentAssignmentAttachment_AssignmentDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Student.StudentEvents.StudentEventsData.class, io.realm.com_galrinix_milgrasp_Student_StudentEvents_StudentEventsDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Student.StudentNotes.StudentNotesData.class, io.realm.com_galrinix_milgrasp_Student_StudentNotes_StudentNotesDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Student.StudentToDo.AdminToDoDataStudent.class, io.realm.com_galrinix_milgrasp_Student_StudentToDo_AdminToDoDataStudentRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Student.StudentHomeWork.HomeWorkData.class, io.realm.com_galrinix_milgrasp_Student_StudentHomeWork_HomeWorkDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTData.class, io.realm.com_galrinix_milgrasp_Student_StudentClassTT_StudentClassTTDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Student.StudentFeaturedStory.StudentFeaturedStoryData.class, io.realm.com_galrinix_milgrasp_Student_StudentFeaturedStory_StudentFeaturedStoryDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Student.StudentClassDiary.StudentClassDiaryModel.class, io.realm.com_galrinix_milgrasp_Student_StudentClassDiary_StudentClassDiaryModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Student.StudentCalendar.StudentCalendarData.class, io.realm.com_galrinix_milgrasp_Student_StudentCalendar_StudentCalendarDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Student.StudentNotification.StudentNotificationData.class, io.realm.com_galrinix_milgrasp_Student_StudentNotification_StudentNotificationDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeData.class, io.realm.com_galrinix_milgrasp_SuperAdmin_SuperAdminNotice_SuperAdminNoticeDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.SuperAdmin.RealmDrawer.RealmDrawerData.class, io.realm.com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxy.getExpectedObjectSchemaInfo());
        // The Admin entries run from here to the AdminSetting entry. Several Admin packages hold
        // two or more models each, and each model needs its own entry.
        map.put(com.galrinix.milgrasp.Admin.AdminToDo.AdminToDoData.class, io.realm.com_galrinix_milgrasp_Admin_AdminToDo_AdminToDoDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminLogs.AdminLogsData.class, io.realm.com_galrinix_milgrasp_Admin_AdminLogs_AdminLogsDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminPantry.FoodPlannerModel.class, io.realm.com_galrinix_milgrasp_Admin_AdminPantry_FoodPlannerModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminPantry.AdminPantryData.class, io.realm.com_galrinix_milgrasp_Admin_AdminPantry_AdminPantryDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminProxy.AdminProxyData.class, io.realm.com_galrinix_milgrasp_Admin_AdminProxy_AdminProxyDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminComplaintDesk.CountData.class, io.realm.com_galrinix_milgrasp_Admin_AdminComplaintDesk_CountDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminComplaintDesk.ComplaintData.class, io.realm.com_galrinix_milgrasp_Admin_AdminComplaintDesk_ComplaintDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminWidget.WidgetData.class, io.realm.com_galrinix_milgrasp_Admin_AdminWidget_WidgetDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal.AdminFeatureStoryData.class, io.realm.com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminSOS.AdminSOSData.class, io.realm.com_galrinix_milgrasp_Admin_AdminSOS_AdminSOSDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendSMSData.class, io.realm.com_galrinix_milgrasp_Admin_AdminSendSMS_AdminSendSMSDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminHoliday.AdminHolidayData.class, io.realm.com_galrinix_milgrasp_Admin_AdminHoliday_AdminHolidayDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminSyllabus.AdminSyllabusDatalist.class, io.realm.com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminWorksheet.WorksheetData.class, io.realm.com_galrinix_milgrasp_Admin_AdminWorksheet_WorksheetDataRealmProxy.getExpectedObjectSchemaInfo());
        // These class names keep their mixed case and underscores. The proxy class name is built
        // from the exact package and class name, so a rename on one side without the other gives a
        // name that does not resolve.
        map.put(com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.model.AdminLibraryDetailsBookdata_issue.class, io.realm.com_galrinix_milgrasp_Admin_AdminLibrary_IssueReturnBook_model_AdminLibraryDetailsBookdata_issueRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.model.AdminLibraryBooksIssueDueData.class, io.realm.com_galrinix_milgrasp_Admin_AdminLibrary_IssueReturnBook_model_AdminLibraryBooksIssueDueDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminLibrary.AdminLostBook.Lostdatamodel.class, io.realm.com_galrinix_milgrasp_Admin_AdminLibrary_AdminLostBook_LostdatamodelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminLibrary.LibraryBookFine.AdminLibraryBooksFineData.class, io.realm.com_galrinix_milgrasp_Admin_AdminLibrary_LibraryBookFine_AdminLibraryBooksFineDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryUserData.class, io.realm.com_galrinix_milgrasp_Admin_AdminLibrary_AdminLibraryUserDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryBooksData.class, io.realm.com_galrinix_milgrasp_Admin_AdminLibrary_AdminLibraryBooksDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AdminStudentAssignmentData.class, io.realm.com_galrinix_milgrasp_Admin_AdminAssignmentAttachment_AdminStudentAssignmentDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AdminAssignmentData.class, io.realm.com_galrinix_milgrasp_Admin_AdminAssignmentAttachment_AdminAssignmentDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkData.class, io.realm.com_galrinix_milgrasp_Admin_AdminHomework_AdminHomeworkDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminHomework.AdminStudentHomeworkData.class, io.realm.com_galrinix_milgrasp_Admin_AdminHomework_AdminStudentHomeworkDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.StudentFeesManagement.FeeDataAssignData.class, io.realm.com_galrinix_milgrasp_Admin_StudentFeesManagement_FeeDataAssignDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.StudentFeesManagement.MyPaymentHistoryData.class, io.realm.com_galrinix_milgrasp_Admin_StudentFeesManagement_MyPaymentHistoryDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.StudentFeesManagement.StudentFeesHistoryInDetailsData.class, io.realm.com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting.MomCountData.class, io.realm.com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting.MomJSONData.class, io.realm.com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomJSONDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminMyComplaint.MyCountData.class, io.realm.com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminMyComplaint.MyComplaintData.class, io.realm.com_galrinix_milgrasp_Admin_AdminMyComplaint_MyComplaintDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminRequestDesk.RequestCountData.class, io.realm.com_galrinix_milgrasp_Admin_AdminRequestDesk_RequestCountDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminRequestDesk.RequestData.class, io.realm.com_galrinix_milgrasp_Admin_AdminRequestDesk_RequestDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminSendEmail.AdminSendEmailData.class, io.realm.com_galrinix_milgrasp_Admin_AdminSendEmail_AdminSendEmailDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.Whatsnew.WhatsNewModel.class, io.realm.com_galrinix_milgrasp_Admin_Whatsnew_WhatsNewModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData.class, io.realm.com_galrinix_milgrasp_Admin_AdminStudent_AdminStudentsDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminStudent.AdminStaffData.class, io.realm.com_galrinix_milgrasp_Admin_AdminStudent_AdminStaffDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceEditData.class, io.realm.com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceEditDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData.class, io.realm.com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminMyAttendance.AdminMyAttendanceData.class, io.realm.com_galrinix_milgrasp_Admin_AdminMyAttendance_AdminMyAttendanceDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminClassDiary.ClassDiaryModel.class, io.realm.com_galrinix_milgrasp_Admin_AdminClassDiary_ClassDiaryModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminCalender.AdminCalenderData.class, io.realm.com_galrinix_milgrasp_Admin_AdminCalender_AdminCalenderDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminWorkCalendar.AdminWorkCalendarData.class, io.realm.com_galrinix_milgrasp_Admin_AdminWorkCalendar_AdminWorkCalendarDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportHistoryData.class, io.realm.com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportHistoryDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist.class, io.realm.com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportEditData.class, io.realm.com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxy.getExpectedObjectSchemaInfo());
        // The Tab package and the Model package both hold AdminWallet classes. Each class is
        // registered under the package it sits in.
        map.put(com.galrinix.milgrasp.Admin.AdminWallet.Tab.Wallet_Ann__month_Statistics.class, io.realm.com_galrinix_milgrasp_Admin_AdminWallet_Tab_Wallet_Ann__month_StatisticsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_Ann_Statistics.class, io.realm.com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_Ann_StatisticsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminWallet.Model.St_model.class, io.realm.com_galrinix_milgrasp_Admin_AdminWallet_Model_St_modelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminWallet.Model.WeekOnlyModel.class, io.realm.com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminWallet.Model.All_model.class, io.realm.com_galrinix_milgrasp_Admin_AdminWallet_Model_All_modelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_mothly.class, io.realm.com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_mothlyRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminWallet.Model.Transaction_model.class, io.realm.com_galrinix_milgrasp_Admin_AdminWallet_Model_Transaction_modelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminWallet.Model.AcademicyearModel.class, io.realm.com_galrinix_milgrasp_Admin_AdminWallet_Model_AcademicyearModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_Model.class, io.realm.com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_ModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminWallet.Model.Weekly_model.class, io.realm.com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSCount.class, io.realm.com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSCountRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData.class, io.realm.com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.NewStudentData.class, io.realm.com_galrinix_milgrasp_Admin_AdminAdmissionEnquiry_NewStudentDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminTextBook.TextbookJsonModelData.class, io.realm.com_galrinix_milgrasp_Admin_AdminTextBook_TextbookJsonModelDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminStudentAttendance.AdminStudentMonthlyAttendanceData.class, io.realm.com_galrinix_milgrasp_Admin_AdminStudentAttendance_AdminStudentMonthlyAttendanceDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceDashboardData.class, io.realm.com_galrinix_milgrasp_Admin_AdminStudentAttendance_StudentAttendanceDashboardDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminFee.AdminClassWiseFeesView.AdminFeesClassWiseData.class, io.realm.com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData.class, io.realm.com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminFee.Modeldata.StudentFeesCollectionDataModel.class, io.realm.com_galrinix_milgrasp_Admin_AdminFee_Modeldata_StudentFeesCollectionDataModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminFee.Modeldata.AdminFeesDashData.class, io.realm.com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminEvent.AdminEventData.class, io.realm.com_galrinix_milgrasp_Admin_AdminEvent_AdminEventDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestData.class, io.realm.com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestCountData.class, io.realm.com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussionData.class, io.realm.com_galrinix_milgrasp_Admin_AdminDiscussion_AdminDiscussionDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminSecurity.AdminSecurityAllData.class, io.realm.com_galrinix_milgrasp_Admin_AdminSecurity_AdminSecurityAllDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminHRMS.AdminEmployeeDetailsData.class, io.realm.com_galrinix_milgrasp_Admin_AdminHRMS_AdminEmployeeDetailsDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminHRMS.AdminEmployeeJsonData.class, io.realm.com_galrinix_milgrasp_Admin_AdminHRMS_AdminEmployeeJsonDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminMyVisitors.AdminSecurityData.class, io.realm.com_galrinix_milgrasp_Admin_AdminMyVisitors_AdminSecurityDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Admin.AdminSetting.AdminSettingMuteData.class, io.realm.com_galrinix_milgrasp_Admin_AdminSetting_AdminSettingMuteDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.SupportDesk.SupportDeskData.class, io.realm.com_galrinix_milgrasp_SupportDesk_SupportDeskDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.FirbasePushNotification.PushNotificationData.class, io.realm.com_galrinix_milgrasp_FirbasePushNotification_PushNotificationDataRealmProxy.getExpectedObjectSchemaInfo());
        // This entry's key is in a Common package rather than under one of the role-based
        // packages.
        map.put(com.galrinix.milgrasp.Common.OfflineModelClass.class, io.realm.com_galrinix_milgrasp_Common_OfflineModelClassRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Parent.ParentChild.ParentChildData.class, io.realm.com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Parent.ParentAttendance.ParentAttendanceData.class, io.realm.com_galrinix_milgrasp_Parent_ParentAttendance_ParentAttendanceDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData.class, io.realm.com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.Teacher.TeacherClassTimeTable3.TeacherClassTimeTableData.class, io.realm.com_galrinix_milgrasp_Teacher_TeacherClassTimeTable3_TeacherClassTimeTableDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galrinix.milgrasp.ThirdPartyApps.ThirdPartyAppsData.class, io.realm.com_galrinix_milgrasp_ThirdPartyApps_ThirdPartyAppsDataRealmProxy.getExpectedObjectSchemaInfo());
        // A new map is built and returned on every call. Changes a caller makes to the returned
        // map do not affect later calls.
        return map;
    }

    /**
     * Picks the column-info provider for a model class by checking the class and delegating to
     * that model's generated proxy; throws for a class without a proxy.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The class check runs before the branch chain, so a class rejected there never reaches
        // any proxy's createColumnInfo.
        checkClass(clazz);

        // The match uses equals on the Class object, not isAssignableFrom. A subclass of a listed
        // model matches no branch and ends at the throw. Classes are matched by identity, not by
        // simple name, so look-alike names such as AdminToDoData and AdminToDoDataStudent can
        // never be confused.
        if (clazz.equals(AdminVersionResponseData.class)) {
            // The proxy name is the model's full package path with dots turned into underscores,
            // followed by RealmProxy. For example,
            // com.galrinix.milgrasp.AppSetting.AdminVersionResponseData becomes
            // com_galrinix_milgrasp_AppSetting_AdminVersionResponseDataRealmProxy. Moving a
            // model to another package changes the proxy it must call.
            return com_galrinix_milgrasp_AppSetting_AdminVersionResponseDataRealmProxy.createColumnInfo(schemaInfo);
        }
        // Each branch returns as soon as it matches. A class is equal to only one listed class, so
        // the order of the branches does not change the result. It only decides how many
        // comparisons run before a match.
        if (clazz.equals(StudentNoticeData.class)) {
            return com_galrinix_milgrasp_Student_StudentNotice_StudentNoticeDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AssignmentData.class)) {
            return com_galrinix_milgrasp_Student_StudentAssignmentAttachment_AssignmentDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(StudentEventsData.class)) {
            return com_galrinix_milgrasp_Student_StudentEvents_StudentEventsDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(StudentNotesData.class)) {
            return com_galrinix_milgrasp_Student_StudentNotes_StudentNotesDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminToDoDataStudent.class)) {
            return com_galrinix_milgrasp_Student_StudentToDo_AdminToDoDataStudentRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(HomeWorkData.class)) {
            return com_galrinix_milgrasp_Student_StudentHomeWork_HomeWorkDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(StudentClassTTData.class)) {
            return com_galrinix_milgrasp_Student_StudentClassTT_StudentClassTTDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(StudentFeaturedStoryData.class)) {
            return com_galrinix_milgrasp_Student_StudentFeaturedStory_StudentFeaturedStoryDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(StudentClassDiaryModel.class)) {
            return com_galrinix_milgrasp_Student_StudentClassDiary_StudentClassDiaryModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(StudentCalendarData.class)) {
            return com_galrinix_milgrasp_Student_StudentCalendar_StudentCalendarDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(StudentNotificationData.class)) {
            return com_galrinix_milgrasp_Student_StudentNotification_StudentNotificationDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(SuperAdminNoticeData.class)) {
            return com_galrinix_milgrasp_SuperAdmin_SuperAdminNotice_SuperAdminNoticeDataRealmProxy.createColumnInfo(schemaInfo);
        }
        // RealmDrawerData sits in the SuperAdmin.RealmDrawer package. Its proxy name comes from
        // that path, not from the Realm library.
        if (clazz.equals(RealmDrawerData.class)) {
            return com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminToDoData.class)) {
            return com_galrinix_milgrasp_Admin_AdminToDo_AdminToDoDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminLogsData.class)) {
            return com_galrinix_milgrasp_Admin_AdminLogs_AdminLogsDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(FoodPlannerModel.class)) {
            return com_galrinix_milgrasp_Admin_AdminPantry_FoodPlannerModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminPantryData.class)) {
            return com_galrinix_milgrasp_Admin_AdminPantry_AdminPantryDataRealmProxy.createColumnInfo(schemaInfo);
        }
        // AdminProxyData is an ordinary model whose own name contains "Proxy". Its proxy class
        // therefore ends in AdminProxyDataRealmProxy.
        if (clazz.equals(AdminProxyData.class)) {
            return com_galrinix_milgrasp_Admin_AdminProxy_AdminProxyDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CountData.class)) {
            return com_galrinix_milgrasp_Admin_AdminComplaintDesk_CountDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ComplaintData.class)) {
            return com_galrinix_milgrasp_Admin_AdminComplaintDesk_ComplaintDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(WidgetData.class)) {
            return com_galrinix_milgrasp_Admin_AdminWidget_WidgetDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminFeatureStoryData.class)) {
            return com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminSOSData.class)) {
            return com_galrinix_milgrasp_Admin_AdminSOS_AdminSOSDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminSendSMSData.class)) {
            return com_galrinix_milgrasp_Admin_AdminSendSMS_AdminSendSMSDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminHolidayData.class)) {
            return com_galrinix_milgrasp_Admin_AdminHoliday_AdminHolidayDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminSyllabusDatalist.class)) {
            return com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(WorksheetData.class)) {
            return com_galrinix_milgrasp_Admin_AdminWorksheet_WorksheetDataRealmProxy.createColumnInfo(schemaInfo);
        }
        // Underscores already present in a class name are kept as they are.
        // AdminLibraryDetailsBookdata_issue keeps its "_issue" suffix in front of RealmProxy.
        if (clazz.equals(AdminLibraryDetailsBookdata_issue.class)) {
            return com_galrinix_milgrasp_Admin_AdminLibrary_IssueReturnBook_model_AdminLibraryDetailsBookdata_issueRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminLibraryBooksIssueDueData.class)) {
            return com_galrinix_milgrasp_Admin_AdminLibrary_IssueReturnBook_model_AdminLibraryBooksIssueDueDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Lostdatamodel.class)) {
            return com_galrinix_milgrasp_Admin_AdminLibrary_AdminLostBook_LostdatamodelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminLibraryBooksFineData.class)) {
            return com_galrinix_milgrasp_Admin_AdminLibrary_LibraryBookFine_AdminLibraryBooksFineDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminLibraryUserData.class)) {
            return com_galrinix_milgrasp_Admin_AdminLibrary_AdminLibraryUserDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminLibraryBooksData.class)) {
            return com_galrinix_milgrasp_Admin_AdminLibrary_AdminLibraryBooksDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminStudentAssignmentData.class)) {
            return com_galrinix_milgrasp_Admin_AdminAssignmentAttachment_AdminStudentAssignmentDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminAssignmentData.class)) {
            return com_galrinix_milgrasp_Admin_AdminAssignmentAttachment_AdminAssignmentDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminHomeworkData.class)) {
            return com_galrinix_milgrasp_Admin_AdminHomework_AdminHomeworkDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminStudentHomeworkData.class)) {
            return com_galrinix_milgrasp_Admin_AdminHomework_AdminStudentHomeworkDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(FeeDataAssignData.class)) {
            return com_galrinix_milgrasp_Admin_StudentFeesManagement_FeeDataAssignDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MyPaymentHistoryData.class)) {
            return com_galrinix_milgrasp_Admin_StudentFeesManagement_MyPaymentHistoryDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(StudentFeesHistoryInDetailsData.class)) {
            return com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MomCountData.class)) {
            return com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MomJSONData.class)) {
            return com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomJSONDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MyCountData.class)) {
            return com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MyComplaintData.class)) {
            return com_galrinix_milgrasp_Admin_AdminMyComplaint_MyComplaintDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RequestCountData.class)) {
            return com_galrinix_milgrasp_Admin_AdminRequestDesk_RequestCountDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RequestData.class)) {
            return com_galrinix_milgrasp_Admin_AdminRequestDesk_RequestDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminSendEmailData.class)) {
            return com_galrinix_milgrasp_Admin_AdminSendEmail_AdminSendEmailDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(WhatsNewModel.class)) {
            return com_galrinix_milgrasp_Admin_Whatsnew_WhatsNewModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminStudentsData.class)) {
            return com_galrinix_milgrasp_Admin_AdminStudent_AdminStudentsDataRealmProxy.createColumnInfo(schemaInfo);
        }
        // AdminStaffData lives in the AdminStudent package, so its proxy name carries AdminStudent
        // rather than a staff package.
        if (clazz.equals(AdminStaffData.class)) {
            return com_galrinix_milgrasp_Admin_AdminStudent_AdminStaffDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminStaffAttendanceEditData.class)) {
            return com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceEditDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminStaffAttendanceDashData.class)) {
            return com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminMyAttendanceData.class)) {
            return com_galrinix_milgrasp_Admin_AdminMyAttendance_AdminMyAttendanceDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ClassDiaryModel.class)) {
            return com_galrinix_milgrasp_Admin_AdminClassDiary_ClassDiaryModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminCalenderData.class)) {
            return com_galrinix_milgrasp_Admin_AdminCalender_AdminCalenderDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminWorkCalendarData.class)) {
            return com_galrinix_milgrasp_Admin_AdminWorkCalendar_AdminWorkCalendarDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminSyllabusReportHistoryData.class)) {
            return com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportHistoryDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminSyllabusReportDatalist.class)) {
            return com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminSyllabusReportEditData.class)) {
            return com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxy.createColumnInfo(schemaInfo);
        }
        // This class is in the AdminWallet.Tab package, while Wallet_Ann_Statistics below is in
        // AdminWallet.Model. The double underscore in Wallet_Ann__month_Statistics is part of the
        // class name and appears unchanged in the proxy name. Do not merge the two branches.
        if (clazz.equals(Wallet_Ann__month_Statistics.class)) {
            return com_galrinix_milgrasp_Admin_AdminWallet_Tab_Wallet_Ann__month_StatisticsRealmProxy.createColumnInfo(schemaInfo);
        }
        // This is a separate model from Wallet_Ann__month_Statistics above, differing in package
        // and in one underscore. Each has its own proxy and its own column info.
        if (clazz.equals(Wallet_Ann_Statistics.class)) {
            return com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_Ann_StatisticsRealmProxy.createColumnInfo(schemaInfo);
        }
        // St_model, All_model, Transaction_model and Weekly_model keep their underscores and
        // lowercase "model" in the proxy name, exactly as spelled.
        if (clazz.equals(St_model.class)) {
            return com_galrinix_milgrasp_Admin_AdminWallet_Model_St_modelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(WeekOnlyModel.class)) {
            return com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(All_model.class)) {
            return com_galrinix_milgrasp_Admin_AdminWallet_Model_All_modelRealmProxy.createColumnInfo(schemaInfo);
        }
        // Wallet_mothly is used exactly as spelled. Renaming the class means renaming the proxy
        // reference here to match.
        if (clazz.equals(Wallet_mothly.class)) {
            return com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_mothlyRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Transaction_model.class)) {
            return com_galrinix_milgrasp_Admin_AdminWallet_Model_Transaction_modelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AcademicyearModel.class)) {
            return com_galrinix_milgrasp_Admin_AdminWallet_Model_AcademicyearModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Wallet_Model.class)) {
            return com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_ModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Weekly_model.class)) {
            return com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminLMSCount.class)) {
            return com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSCountRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminLMSData.class)) {
            return com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(NewStudentData.class)) {
            return com_galrinix_milgrasp_Admin_AdminAdmissionEnquiry_NewStudentDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(TextbookJsonModelData.class)) {
            return com_galrinix_milgrasp_Admin_AdminTextBook_TextbookJsonModelDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminStudentMonthlyAttendanceData.class)) {
            return com_galrinix_milgrasp_Admin_AdminStudentAttendance_AdminStudentMonthlyAttendanceDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(StudentAttendanceDashboardData.class)) {
            return com_galrinix_milgrasp_Admin_AdminStudentAttendance_StudentAttendanceDashboardDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminFeesClassWiseData.class)) {
            return com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(FeeClassWiseStudentDetailsData.class)) {
            return com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(StudentFeesCollectionDataModel.class)) {
            return com_galrinix_milgrasp_Admin_AdminFee_Modeldata_StudentFeesCollectionDataModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminFeesDashData.class)) {
            return com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminEventData.class)) {
            return com_galrinix_milgrasp_Admin_AdminEvent_AdminEventDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MyRequestData.class)) {
            return com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MyRequestCountData.class)) {
            return com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminDiscussionData.class)) {
            return com_galrinix_milgrasp_Admin_AdminDiscussion_AdminDiscussionDataRealmProxy.createColumnInfo(schemaInfo);
        }
        // AdminSecurityAllData (AdminSecurity package) and AdminSecurityData (AdminMyVisitors
        // package, below) are distinct models with distinct proxies.
        if (clazz.equals(AdminSecurityAllData.class)) {
            return com_galrinix_milgrasp_Admin_AdminSecurity_AdminSecurityAllDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminEmployeeDetailsData.class)) {
            return com_galrinix_milgrasp_Admin_AdminHRMS_AdminEmployeeDetailsDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminEmployeeJsonData.class)) {
            return com_galrinix_milgrasp_Admin_AdminHRMS_AdminEmployeeJsonDataRealmProxy.createColumnInfo(schemaInfo);
        }
        // AdminSecurityData belongs to the AdminMyVisitors package, and that path, not
        // AdminSecurity, forms its proxy name.
        if (clazz.equals(AdminSecurityData.class)) {
            return com_galrinix_milgrasp_Admin_AdminMyVisitors_AdminSecurityDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AdminSettingMuteData.class)) {
            return com_galrinix_milgrasp_Admin_AdminSetting_AdminSettingMuteDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(SupportDeskData.class)) {
            return com_galrinix_milgrasp_SupportDesk_SupportDeskDataRealmProxy.createColumnInfo(schemaInfo);
        }
        // The package is spelled FirbasePushNotification, and the proxy name repeats that
        // spelling.
        if (clazz.equals(PushNotificationData.class)) {
            return com_galrinix_milgrasp_FirbasePushNotification_PushNotificationDataRealmProxy.createColumnInfo(schemaInfo);
        }
        // OfflineModelClass is in the Common package, shared outside the Admin, Student, Parent
        // and Teacher groups. It still needs its own branch like every other model.
        if (clazz.equals(OfflineModelClass.class)) {
            return com_galrinix_milgrasp_Common_OfflineModelClassRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ParentChildData.class)) {
            return com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ParentAttendanceData.class)) {
            return com_galrinix_milgrasp_Parent_ParentAttendance_ParentAttendanceDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(TeacherNotesData.class)) {
            return com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxy.createColumnInfo(schemaInfo);
        }
        // The package TeacherClassTimeTable3 includes the digit, and the proxy name carries it
        // too.
        if (clazz.equals(TeacherClassTimeTableData.class)) {
            return com_galrinix_milgrasp_Teacher_TeacherClassTimeTable3_TeacherClassTimeTableDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ThirdPartyAppsData.class)) {
            return com_galrinix_milgrasp_ThirdPartyApps_ThirdPartyAppsDataRealmProxy.createColumnInfo(schemaInfo);
        }
        // This is reached only when no branch matched. That happens for a model with no branch in
        // this chain, or for a subclass of a listed model, since matching is by exact class. The
        // base-class helper builds the exception, so callers receive a thrown error rather than a
        // null ColumnInfo.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Maps a registered model class to its simple name by walking an if/else chain. Each lookup
     * costs one equals() per branch until a match, so classes near the end take the longest. With
     * about a hundred entries this is still a fixed, bounded cost per call. Branch order does not
     * change any result, because every class appears exactly once. A duplicate branch would never
     * be reached and would hide nothing.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Validation runs before any comparison, so the chain below can assume a usable class
        // argument. Removing this call would leave only the final branch to handle anything
        // unexpected.
        checkClass(clazz);

        // Each returned string must be exactly the simple name of the class it is paired with.
        // Realm keys the model's schema under this name, so changing one string without its class
        // leaves that model unreachable. A mismatch is not caught at compile time, because the
        // value is only a literal.
        if (clazz.equals(AdminVersionResponseData.class)) {
            return "AdminVersionResponseData";
        } else if (clazz.equals(StudentNoticeData.class)) {
            return "StudentNoticeData";
        } else if (clazz.equals(AssignmentData.class)) {
            return "AssignmentData";
        } else if (clazz.equals(StudentEventsData.class)) {
            return "StudentEventsData";
        } else if (clazz.equals(StudentNotesData.class)) {
            return "StudentNotesData";
        } else if (clazz.equals(AdminToDoDataStudent.class)) {
            return "AdminToDoDataStudent";
        } else if (clazz.equals(HomeWorkData.class)) {
            return "HomeWorkData";
        } else if (clazz.equals(StudentClassTTData.class)) {
            return "StudentClassTTData";
        } else if (clazz.equals(StudentFeaturedStoryData.class)) {
            return "StudentFeaturedStoryData";
        } else if (clazz.equals(StudentClassDiaryModel.class)) {
            return "StudentClassDiaryModel";
        } else if (clazz.equals(StudentCalendarData.class)) {
            return "StudentCalendarData";
        } else if (clazz.equals(StudentNotificationData.class)) {
            return "StudentNotificationData";
        } else if (clazz.equals(SuperAdminNoticeData.class)) {
            return "SuperAdminNoticeData";
        } else if (clazz.equals(RealmDrawerData.class)) {
            return "RealmDrawerData";
        } else if (clazz.equals(AdminToDoData.class)) {
            return "AdminToDoData";
        } else if (clazz.equals(AdminLogsData.class)) {
            return "AdminLogsData";
        } else if (clazz.equals(FoodPlannerModel.class)) {
            return "FoodPlannerModel";
        } else if (clazz.equals(AdminPantryData.class)) {
            return "AdminPantryData";
        } else if (clazz.equals(AdminProxyData.class)) {
            return "AdminProxyData";
        } else if (clazz.equals(CountData.class)) {
            return "CountData";
        } else if (clazz.equals(ComplaintData.class)) {
            return "ComplaintData";
        } else if (clazz.equals(WidgetData.class)) {
            return "WidgetData";
        } else if (clazz.equals(AdminFeatureStoryData.class)) {
            return "AdminFeatureStoryData";
        } else if (clazz.equals(AdminSOSData.class)) {
            return "AdminSOSData";
        } else if (clazz.equals(AdminSendSMSData.class)) {
            return "AdminSendSMSData";
        } else if (clazz.equals(AdminHolidayData.class)) {
            return "AdminHolidayData";
        } else if (clazz.equals(AdminSyllabusDatalist.class)) {
            return "AdminSyllabusDatalist";
        } else if (clazz.equals(WorksheetData.class)) {
            return "WorksheetData";
        } else if (clazz.equals(AdminLibraryDetailsBookdata_issue.class)) {
            return "AdminLibraryDetailsBookdata_issue";
        } else if (clazz.equals(AdminLibraryBooksIssueDueData.class)) {
            return "AdminLibraryBooksIssueDueData";
        } else if (clazz.equals(Lostdatamodel.class)) {
            return "Lostdatamodel";
        } else if (clazz.equals(AdminLibraryBooksFineData.class)) {
            return "AdminLibraryBooksFineData";
        } else if (clazz.equals(AdminLibraryUserData.class)) {
            return "AdminLibraryUserData";
        } else if (clazz.equals(AdminLibraryBooksData.class)) {
            return "AdminLibraryBooksData";
        } else if (clazz.equals(AdminStudentAssignmentData.class)) {
            return "AdminStudentAssignmentData";
        } else if (clazz.equals(AdminAssignmentData.class)) {
            return "AdminAssignmentData";
        } else if (clazz.equals(AdminHomeworkData.class)) {
            return "AdminHomeworkData";
        } else if (clazz.equals(AdminStudentHomeworkData.class)) {
            return "AdminStudentHomeworkData";
        } else if (clazz.equals(FeeDataAssignData.class)) {
            return "FeeDataAssignData";
        } else if (clazz.equals(MyPaymentHistoryData.class)) {
            return "MyPaymentHistoryData";
        } else if (clazz.equals(StudentFeesHistoryInDetailsData.class)) {
            return "StudentFeesHistoryInDetailsData";
        } else if (clazz.equals(MomCountData.class)) {
            return "MomCountData";
        } else if (clazz.equals(MomJSONData.class)) {
            return "MomJSONData";
        } else if (clazz.equals(MyCountData.class)) {
            return "MyCountData";
        } else if (clazz.equals(MyComplaintData.class)) {
            return "MyComplaintData";
        } else if (clazz.equals(RequestCountData.class)) {
            return "RequestCountData";
        } else if (clazz.equals(RequestData.class)) {
            return "RequestData";
        } else if (clazz.equals(AdminSendEmailData.class)) {
            return "AdminSendEmailData";
        } else if (clazz.equals(WhatsNewModel.class)) {
            return "WhatsNewModel";
        } else if (clazz.equals(AdminStudentsData.class)) {
            return "AdminStudentsData";
        } else if (clazz.equals(AdminStaffData.class)) {
            return "AdminStaffData";
        } else if (clazz.equals(AdminStaffAttendanceEditData.class)) {
            return "AdminStaffAttendanceEditData";
        } else if (clazz.equals(AdminStaffAttendanceDashData.class)) {
            return "AdminStaffAttendanceDashData";
        } else if (clazz.equals(AdminMyAttendanceData.class)) {
            return "AdminMyAttendanceData";
        } else if (clazz.equals(ClassDiaryModel.class)) {
            return "ClassDiaryModel";
        } else if (clazz.equals(AdminCalenderData.class)) {
            return "AdminCalenderData";
        } else if (clazz.equals(AdminWorkCalendarData.class)) {
            return "AdminWorkCalendarData";
        } else if (clazz.equals(AdminSyllabusReportHistoryData.class)) {
            return "AdminSyllabusReportHistoryData";
        } else if (clazz.equals(AdminSyllabusReportDatalist.class)) {
            return "AdminSyllabusReportDatalist";
        } else if (clazz.equals(AdminSyllabusReportEditData.class)) {
            return "AdminSyllabusReportEditData";
        } else if (clazz.equals(Wallet_Ann__month_Statistics.class)) {
            // The double underscore is part of the class name as declared. The literal has to keep
            // it character for character, or this model maps to a different name than the class.
            return "Wallet_Ann__month_Statistics";
        } else if (clazz.equals(Wallet_Ann_Statistics.class)) {
            return "Wallet_Ann_Statistics";
        } else if (clazz.equals(St_model.class)) {
            return "St_model";
        } else if (clazz.equals(WeekOnlyModel.class)) {
            return "WeekOnlyModel";
        } else if (clazz.equals(All_model.class)) {
            return "All_model";
        } else if (clazz.equals(Wallet_mothly.class)) {
            return "Wallet_mothly";
        } else if (clazz.equals(Transaction_model.class)) {
            return "Transaction_model";
        } else if (clazz.equals(AcademicyearModel.class)) {
            return "AcademicyearModel";
        } else if (clazz.equals(Wallet_Model.class)) {
            return "Wallet_Model";
        } else if (clazz.equals(Weekly_model.class)) {
            return "Weekly_model";
        } else if (clazz.equals(AdminLMSCount.class)) {
            return "AdminLMSCount";
        } else if (clazz.equals(AdminLMSData.class)) {
            return "AdminLMSData";
        } else if (clazz.equals(NewStudentData.class)) {
            return "NewStudentData";
        } else if (clazz.equals(TextbookJsonModelData.class)) {
            return "TextbookJsonModelData";
        } else if (clazz.equals(AdminStudentMonthlyAttendanceData.class)) {
            return "AdminStudentMonthlyAttendanceData";
        } else if (clazz.equals(StudentAttendanceDashboardData.class)) {
            return "StudentAttendanceDashboardData";
        } else if (clazz.equals(AdminFeesClassWiseData.class)) {
            return "AdminFeesClassWiseData";
        } else if (clazz.equals(FeeClassWiseStudentDetailsData.class)) {
            return "FeeClassWiseStudentDetailsData";
        } else if (clazz.equals(StudentFeesCollectionDataModel.class)) {
            return "StudentFeesCollectionDataModel";
        } else if (clazz.equals(AdminFeesDashData.class)) {
            return "AdminFeesDashData";
        } else if (clazz.equals(AdminEventData.class)) {
            return "AdminEventData";
        } else if (clazz.equals(MyRequestData.class)) {
            return "MyRequestData";
        } else if (clazz.equals(MyRequestCountData.class)) {
            return "MyRequestCountData";
        } else if (clazz.equals(AdminDiscussionData.class)) {
            return "AdminDiscussionData";
        } else if (clazz.equals(AdminSecurityAllData.class)) {
            return "AdminSecurityAllData";
        } else if (clazz.equals(AdminEmployeeDetailsData.class)) {
            return "AdminEmployeeDetailsData";
        } else if (clazz.equals(AdminEmployeeJsonData.class)) {
            return "AdminEmployeeJsonData";
        } else if (clazz.equals(AdminSecurityData.class)) {
            return "AdminSecurityData";
        } else if (clazz.equals(AdminSettingMuteData.class)) {
            return "AdminSettingMuteData";
        } else if (clazz.equals(SupportDeskData.class)) {
            return "SupportDeskData";
        } else if (clazz.equals(PushNotificationData.class)) {
            return "PushNotificationData";
        } else if (clazz.equals(OfflineModelClass.class)) {
            return "OfflineModelClass";
        } else if (clazz.equals(ParentChildData.class)) {
            return "ParentChildData";
        } else if (clazz.equals(ParentAttendanceData.class)) {
            return "ParentAttendanceData";
        } else if (clazz.equals(TeacherNotesData.class)) {
            return "TeacherNotesData";
        } else if (clazz.equals(TeacherClassTimeTableData.class)) {
            return "TeacherClassTimeTableData";
        } else if (clazz.equals(ThirdPartyAppsData.class)) {
            return "ThirdPartyAppsData";
        } else {
            // Any model class not matched above ends here, including a subclass of a listed model,
            // because equals() compares exact Class objects and never checks assignability. Adding
            // a new model class without a branch above means every call for it fails at this point
            // instead of returning a name.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a proxy object for a model class and binds it to the given realm, row and column
     * info. The caller gets back an object of the requested type E.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E newInstance(Class<E> clazz,
                                                Object baseRealm,
                                                Row row,
                                                ColumnInfo columnInfo,
                                                boolean acceptDefaultValue,
                                                List<String> excludeFields) {
        // The context comes from a per-thread holder, so each thread fills and clears its own
        // copy. Calls on different threads do not see each other's realm, row or column info.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // This must run before any proxy is built. The proxy constructors below take no
            // arguments, so the realm, row, column info, default-value flag and excluded fields
            // reach the new object only through this context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // This runs after the context is set. If it throws, the finally block still clears the
            // context, so no half-filled context is left on this thread.
            checkClass(clazz);

            // Matching uses equals on the exact Class object. A subclass or any other type that is
            // not listed falls through to the exception at the end, even if it extends a listed
            // model.
            if (clazz.equals(AdminVersionResponseData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_AppSetting_AdminVersionResponseDataRealmProxy());
            } else if (clazz.equals(StudentNoticeData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Student_StudentNotice_StudentNoticeDataRealmProxy());
            } else if (clazz.equals(AssignmentData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Student_StudentAssignmentAttachment_AssignmentDataRealmProxy());
            } else if (clazz.equals(StudentEventsData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Student_StudentEvents_StudentEventsDataRealmProxy());
            } else if (clazz.equals(StudentNotesData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Student_StudentNotes_StudentNotesDataRealmProxy());
            } else if (clazz.equals(AdminToDoDataStudent.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Student_StudentToDo_AdminToDoDataStudentRealmProxy());
            } else if (clazz.equals(HomeWorkData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Student_StudentHomeWork_HomeWorkDataRealmProxy());
            } else if (clazz.equals(StudentClassTTData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Student_StudentClassTT_StudentClassTTDataRealmProxy());
            } else if (clazz.equals(StudentFeaturedStoryData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Student_StudentFeaturedStory_StudentFeaturedStoryDataRealmProxy());
            } else if (clazz.equals(StudentClassDiaryModel.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Student_StudentClassDiary_StudentClassDiaryModelRealmProxy());
            } else if (clazz.equals(StudentCalendarData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Student_StudentCalendar_StudentCalendarDataRealmProxy());
            } else if (clazz.equals(StudentNotificationData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Student_StudentNotification_StudentNotificationDataRealmProxy());
            } else if (clazz.equals(SuperAdminNoticeData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_SuperAdmin_SuperAdminNotice_SuperAdminNoticeDataRealmProxy());
            } else if (clazz.equals(RealmDrawerData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxy());
            } else if (clazz.equals(AdminToDoData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminToDo_AdminToDoDataRealmProxy());
            } else if (clazz.equals(AdminLogsData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminLogs_AdminLogsDataRealmProxy());
            } else if (clazz.equals(FoodPlannerModel.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminPantry_FoodPlannerModelRealmProxy());
            } else if (clazz.equals(AdminPantryData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminPantry_AdminPantryDataRealmProxy());
            } else if (clazz.equals(AdminProxyData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminProxy_AdminProxyDataRealmProxy());
            } else if (clazz.equals(CountData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminComplaintDesk_CountDataRealmProxy());
            } else if (clazz.equals(ComplaintData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminComplaintDesk_ComplaintDataRealmProxy());
            } else if (clazz.equals(WidgetData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminWidget_WidgetDataRealmProxy());
            } else if (clazz.equals(AdminFeatureStoryData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxy());
            } else if (clazz.equals(AdminSOSData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminSOS_AdminSOSDataRealmProxy());
            } else if (clazz.equals(AdminSendSMSData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminSendSMS_AdminSendSMSDataRealmProxy());
            } else if (clazz.equals(AdminHolidayData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminHoliday_AdminHolidayDataRealmProxy());
            } else if (clazz.equals(AdminSyllabusDatalist.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxy());
            } else if (clazz.equals(WorksheetData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminWorksheet_WorksheetDataRealmProxy());
            } else if (clazz.equals(AdminLibraryDetailsBookdata_issue.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminLibrary_IssueReturnBook_model_AdminLibraryDetailsBookdata_issueRealmProxy());
            } else if (clazz.equals(AdminLibraryBooksIssueDueData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminLibrary_IssueReturnBook_model_AdminLibraryBooksIssueDueDataRealmProxy());
            } else if (clazz.equals(Lostdatamodel.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminLibrary_AdminLostBook_LostdatamodelRealmProxy());
            } else if (clazz.equals(AdminLibraryBooksFineData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminLibrary_LibraryBookFine_AdminLibraryBooksFineDataRealmProxy());
            } else if (clazz.equals(AdminLibraryUserData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminLibrary_AdminLibraryUserDataRealmProxy());
            } else if (clazz.equals(AdminLibraryBooksData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminLibrary_AdminLibraryBooksDataRealmProxy());
            } else if (clazz.equals(AdminStudentAssignmentData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminAssignmentAttachment_AdminStudentAssignmentDataRealmProxy());
            } else if (clazz.equals(AdminAssignmentData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminAssignmentAttachment_AdminAssignmentDataRealmProxy());
            } else if (clazz.equals(AdminHomeworkData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminHomework_AdminHomeworkDataRealmProxy());
            } else if (clazz.equals(AdminStudentHomeworkData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminHomework_AdminStudentHomeworkDataRealmProxy());
            } else if (clazz.equals(FeeDataAssignData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_StudentFeesManagement_FeeDataAssignDataRealmProxy());
            } else if (clazz.equals(MyPaymentHistoryData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_StudentFeesManagement_MyPaymentHistoryDataRealmProxy());
            } else if (clazz.equals(StudentFeesHistoryInDetailsData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxy());
            } else if (clazz.equals(MomCountData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxy());
            } else if (clazz.equals(MomJSONData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomJSONDataRealmProxy());
            } else if (clazz.equals(MyCountData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxy());
            } else if (clazz.equals(MyComplaintData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminMyComplaint_MyComplaintDataRealmProxy());
            } else if (clazz.equals(RequestCountData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminRequestDesk_RequestCountDataRealmProxy());
            } else if (clazz.equals(RequestData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminRequestDesk_RequestDataRealmProxy());
            } else if (clazz.equals(AdminSendEmailData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminSendEmail_AdminSendEmailDataRealmProxy());
            } else if (clazz.equals(WhatsNewModel.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_Whatsnew_WhatsNewModelRealmProxy());
            } else if (clazz.equals(AdminStudentsData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminStudent_AdminStudentsDataRealmProxy());
            } else if (clazz.equals(AdminStaffData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminStudent_AdminStaffDataRealmProxy());
            } else if (clazz.equals(AdminStaffAttendanceEditData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceEditDataRealmProxy());
            } else if (clazz.equals(AdminStaffAttendanceDashData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxy());
            } else if (clazz.equals(AdminMyAttendanceData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminMyAttendance_AdminMyAttendanceDataRealmProxy());
            } else if (clazz.equals(ClassDiaryModel.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminClassDiary_ClassDiaryModelRealmProxy());
            } else if (clazz.equals(AdminCalenderData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminCalender_AdminCalenderDataRealmProxy());
            } else if (clazz.equals(AdminWorkCalendarData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminWorkCalendar_AdminWorkCalendarDataRealmProxy());
            } else if (clazz.equals(AdminSyllabusReportHistoryData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportHistoryDataRealmProxy());
            } else if (clazz.equals(AdminSyllabusReportDatalist.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxy());
            } else if (clazz.equals(AdminSyllabusReportEditData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxy());
            } else if (clazz.equals(Wallet_Ann__month_Statistics.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminWallet_Tab_Wallet_Ann__month_StatisticsRealmProxy());
            } else if (clazz.equals(Wallet_Ann_Statistics.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_Ann_StatisticsRealmProxy());
            } else if (clazz.equals(St_model.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminWallet_Model_St_modelRealmProxy());
            } else if (clazz.equals(WeekOnlyModel.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxy());
            } else if (clazz.equals(All_model.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminWallet_Model_All_modelRealmProxy());
            } else if (clazz.equals(Wallet_mothly.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_mothlyRealmProxy());
            } else if (clazz.equals(Transaction_model.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminWallet_Model_Transaction_modelRealmProxy());
            } else if (clazz.equals(AcademicyearModel.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminWallet_Model_AcademicyearModelRealmProxy());
            } else if (clazz.equals(Wallet_Model.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_ModelRealmProxy());
            } else if (clazz.equals(Weekly_model.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxy());
            } else if (clazz.equals(AdminLMSCount.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSCountRealmProxy());
            } else if (clazz.equals(AdminLMSData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxy());
            } else if (clazz.equals(NewStudentData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminAdmissionEnquiry_NewStudentDataRealmProxy());
            } else if (clazz.equals(TextbookJsonModelData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminTextBook_TextbookJsonModelDataRealmProxy());
            } else if (clazz.equals(AdminStudentMonthlyAttendanceData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminStudentAttendance_AdminStudentMonthlyAttendanceDataRealmProxy());
            } else if (clazz.equals(StudentAttendanceDashboardData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminStudentAttendance_StudentAttendanceDashboardDataRealmProxy());
            } else if (clazz.equals(AdminFeesClassWiseData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy());
            } else if (clazz.equals(FeeClassWiseStudentDetailsData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxy());
            } else if (clazz.equals(StudentFeesCollectionDataModel.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminFee_Modeldata_StudentFeesCollectionDataModelRealmProxy());
            } else if (clazz.equals(AdminFeesDashData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxy());
            } else if (clazz.equals(AdminEventData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminEvent_AdminEventDataRealmProxy());
            } else if (clazz.equals(MyRequestData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxy());
            } else if (clazz.equals(MyRequestCountData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy());
            } else if (clazz.equals(AdminDiscussionData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminDiscussion_AdminDiscussionDataRealmProxy());
            } else if (clazz.equals(AdminSecurityAllData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminSecurity_AdminSecurityAllDataRealmProxy());
            } else if (clazz.equals(AdminEmployeeDetailsData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminHRMS_AdminEmployeeDetailsDataRealmProxy());
            } else if (clazz.equals(AdminEmployeeJsonData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminHRMS_AdminEmployeeJsonDataRealmProxy());
            } else if (clazz.equals(AdminSecurityData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminMyVisitors_AdminSecurityDataRealmProxy());
            } else if (clazz.equals(AdminSettingMuteData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Admin_AdminSetting_AdminSettingMuteDataRealmProxy());
            } else if (clazz.equals(SupportDeskData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_SupportDesk_SupportDeskDataRealmProxy());
            } else if (clazz.equals(PushNotificationData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_FirbasePushNotification_PushNotificationDataRealmProxy());
            } else if (clazz.equals(OfflineModelClass.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Common_OfflineModelClassRealmProxy());
            } else if (clazz.equals(ParentChildData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxy());
            } else if (clazz.equals(ParentAttendanceData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Parent_ParentAttendance_ParentAttendanceDataRealmProxy());
            } else if (clazz.equals(TeacherNotesData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxy());
            } else if (clazz.equals(TeacherClassTimeTableData.class)) {
                // The package name TeacherClassTimeTable3 includes the digit, and the proxy name
                // carries it unchanged.
                return clazz.cast(new com_galrinix_milgrasp_Teacher_TeacherClassTimeTable3_TeacherClassTimeTableDataRealmProxy());
            } else if (clazz.equals(ThirdPartyAppsData.class)) {
                return clazz.cast(new com_galrinix_milgrasp_ThirdPartyApps_ThirdPartyAppsDataRealmProxy());
            } else {
                // The method throws the exception returned by the helper, so it never returns null
                // for an unknown class.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally runs on every exit path: a normal return, the unknown-class
            // exception, a failing checkClass, or a failing constructor. Without it, the next
            // proxy built on this thread could pick up a realm or row left over from this call.
            objectContext.clear();
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the field itself rather than a copy, so every caller shares the same set
        // instance.
        return MODEL_CLASSES;
    }

    /**
     * Copies an unmanaged object into the Realm, or returns the managed version of one, by handing
     * it to the proxy class generated for its model type. The update flag and the import flags are
     * passed through unchanged. The cache maps objects already handled in this call to their
     * proxies, so each branch receives the same map.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Dispatch compares classes with equals, not instanceof. A subclass of a listed model
        // therefore matches no branch and falls through to the exception at the end. Because every
        // test is an exact match, the order of the branches does not change the result. Each
        // branch reads the column info for its class from this Realm's schema and casts it to that
        // proxy's own ColumnInfo type. The class test, the ColumnInfo type, the object cast and
        // the proxy called must all name the same model; if any one differs, the call fails with a
        // ClassCastException at runtime.
        if (clazz.equals(com.galrinix.milgrasp.AppSetting.AdminVersionResponseData.class)) {
            return clazz.cast(com_galrinix_milgrasp_AppSetting_AdminVersionResponseDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_AppSetting_AdminVersionResponseDataRealmProxy.AdminVersionResponseDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.AppSetting.AdminVersionResponseData.class), (com.galrinix.milgrasp.AppSetting.AdminVersionResponseData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Student.StudentNotice.StudentNoticeData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Student_StudentNotice_StudentNoticeDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Student_StudentNotice_StudentNoticeDataRealmProxy.StudentNoticeDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Student.StudentNotice.StudentNoticeData.class), (com.galrinix.milgrasp.Student.StudentNotice.StudentNoticeData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Student.StudentAssignmentAttachment.AssignmentData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Student_StudentAssignmentAttachment_AssignmentDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Student_StudentAssignmentAttachment_AssignmentDataRealmProxy.AssignmentDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Student.StudentAssignmentAttachment.AssignmentData.class), (com.galrinix.milgrasp.Student.StudentAssignmentAttachment.AssignmentData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Student.StudentEvents.StudentEventsData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Student_StudentEvents_StudentEventsDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Student_StudentEvents_StudentEventsDataRealmProxy.StudentEventsDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Student.StudentEvents.StudentEventsData.class), (com.galrinix.milgrasp.Student.StudentEvents.StudentEventsData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Student.StudentNotes.StudentNotesData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Student_StudentNotes_StudentNotesDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Student_StudentNotes_StudentNotesDataRealmProxy.StudentNotesDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Student.StudentNotes.StudentNotesData.class), (com.galrinix.milgrasp.Student.StudentNotes.StudentNotesData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Student.StudentToDo.AdminToDoDataStudent.class)) {
            return clazz.cast(com_galrinix_milgrasp_Student_StudentToDo_AdminToDoDataStudentRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Student_StudentToDo_AdminToDoDataStudentRealmProxy.AdminToDoDataStudentColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Student.StudentToDo.AdminToDoDataStudent.class), (com.galrinix.milgrasp.Student.StudentToDo.AdminToDoDataStudent) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Student.StudentHomeWork.HomeWorkData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Student_StudentHomeWork_HomeWorkDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Student_StudentHomeWork_HomeWorkDataRealmProxy.HomeWorkDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Student.StudentHomeWork.HomeWorkData.class), (com.galrinix.milgrasp.Student.StudentHomeWork.HomeWorkData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Student_StudentClassTT_StudentClassTTDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Student_StudentClassTT_StudentClassTTDataRealmProxy.StudentClassTTDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTData.class), (com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Student.StudentFeaturedStory.StudentFeaturedStoryData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Student_StudentFeaturedStory_StudentFeaturedStoryDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Student_StudentFeaturedStory_StudentFeaturedStoryDataRealmProxy.StudentFeaturedStoryDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Student.StudentFeaturedStory.StudentFeaturedStoryData.class), (com.galrinix.milgrasp.Student.StudentFeaturedStory.StudentFeaturedStoryData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Student.StudentClassDiary.StudentClassDiaryModel.class)) {
            return clazz.cast(com_galrinix_milgrasp_Student_StudentClassDiary_StudentClassDiaryModelRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Student_StudentClassDiary_StudentClassDiaryModelRealmProxy.StudentClassDiaryModelColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Student.StudentClassDiary.StudentClassDiaryModel.class), (com.galrinix.milgrasp.Student.StudentClassDiary.StudentClassDiaryModel) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Student.StudentCalendar.StudentCalendarData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Student_StudentCalendar_StudentCalendarDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Student_StudentCalendar_StudentCalendarDataRealmProxy.StudentCalendarDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Student.StudentCalendar.StudentCalendarData.class), (com.galrinix.milgrasp.Student.StudentCalendar.StudentCalendarData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Student.StudentNotification.StudentNotificationData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Student_StudentNotification_StudentNotificationDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Student_StudentNotification_StudentNotificationDataRealmProxy.StudentNotificationDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Student.StudentNotification.StudentNotificationData.class), (com.galrinix.milgrasp.Student.StudentNotification.StudentNotificationData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeData.class)) {
            return clazz.cast(com_galrinix_milgrasp_SuperAdmin_SuperAdminNotice_SuperAdminNoticeDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_SuperAdmin_SuperAdminNotice_SuperAdminNoticeDataRealmProxy.SuperAdminNoticeDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeData.class), (com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.SuperAdmin.RealmDrawer.RealmDrawerData.class)) {
            return clazz.cast(com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxy.RealmDrawerDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.SuperAdmin.RealmDrawer.RealmDrawerData.class), (com.galrinix.milgrasp.SuperAdmin.RealmDrawer.RealmDrawerData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminToDo.AdminToDoData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminToDo_AdminToDoDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminToDo_AdminToDoDataRealmProxy.AdminToDoDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminToDo.AdminToDoData.class), (com.galrinix.milgrasp.Admin.AdminToDo.AdminToDoData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminLogs.AdminLogsData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminLogs_AdminLogsDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminLogs_AdminLogsDataRealmProxy.AdminLogsDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminLogs.AdminLogsData.class), (com.galrinix.milgrasp.Admin.AdminLogs.AdminLogsData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminPantry.FoodPlannerModel.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminPantry_FoodPlannerModelRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminPantry_FoodPlannerModelRealmProxy.FoodPlannerModelColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminPantry.FoodPlannerModel.class), (com.galrinix.milgrasp.Admin.AdminPantry.FoodPlannerModel) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminPantry.AdminPantryData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminPantry_AdminPantryDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminPantry_AdminPantryDataRealmProxy.AdminPantryDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminPantry.AdminPantryData.class), (com.galrinix.milgrasp.Admin.AdminPantry.AdminPantryData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminProxy.AdminProxyData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminProxy_AdminProxyDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminProxy_AdminProxyDataRealmProxy.AdminProxyDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminProxy.AdminProxyData.class), (com.galrinix.milgrasp.Admin.AdminProxy.AdminProxyData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminComplaintDesk.CountData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminComplaintDesk_CountDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminComplaintDesk_CountDataRealmProxy.CountDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminComplaintDesk.CountData.class), (com.galrinix.milgrasp.Admin.AdminComplaintDesk.CountData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminComplaintDesk.ComplaintData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminComplaintDesk_ComplaintDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminComplaintDesk_ComplaintDataRealmProxy.ComplaintDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminComplaintDesk.ComplaintData.class), (com.galrinix.milgrasp.Admin.AdminComplaintDesk.ComplaintData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWidget.WidgetData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminWidget_WidgetDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminWidget_WidgetDataRealmProxy.WidgetDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminWidget.WidgetData.class), (com.galrinix.milgrasp.Admin.AdminWidget.WidgetData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal.AdminFeatureStoryData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxy.AdminFeatureStoryDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal.AdminFeatureStoryData.class), (com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal.AdminFeatureStoryData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminSOS.AdminSOSData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminSOS_AdminSOSDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminSOS_AdminSOSDataRealmProxy.AdminSOSDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminSOS.AdminSOSData.class), (com.galrinix.milgrasp.Admin.AdminSOS.AdminSOSData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendSMSData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminSendSMS_AdminSendSMSDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminSendSMS_AdminSendSMSDataRealmProxy.AdminSendSMSDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendSMSData.class), (com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendSMSData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminHoliday.AdminHolidayData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminHoliday_AdminHolidayDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminHoliday_AdminHolidayDataRealmProxy.AdminHolidayDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminHoliday.AdminHolidayData.class), (com.galrinix.milgrasp.Admin.AdminHoliday.AdminHolidayData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminSyllabus.AdminSyllabusDatalist.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxy.AdminSyllabusDatalistColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminSyllabus.AdminSyllabusDatalist.class), (com.galrinix.milgrasp.Admin.AdminSyllabus.AdminSyllabusDatalist) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWorksheet.WorksheetData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminWorksheet_WorksheetDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminWorksheet_WorksheetDataRealmProxy.WorksheetDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminWorksheet.WorksheetData.class), (com.galrinix.milgrasp.Admin.AdminWorksheet.WorksheetData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.model.AdminLibraryDetailsBookdata_issue.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminLibrary_IssueReturnBook_model_AdminLibraryDetailsBookdata_issueRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminLibrary_IssueReturnBook_model_AdminLibraryDetailsBookdata_issueRealmProxy.AdminLibraryDetailsBookdata_issueColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.model.AdminLibraryDetailsBookdata_issue.class), (com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.model.AdminLibraryDetailsBookdata_issue) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.model.AdminLibraryBooksIssueDueData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminLibrary_IssueReturnBook_model_AdminLibraryBooksIssueDueDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminLibrary_IssueReturnBook_model_AdminLibraryBooksIssueDueDataRealmProxy.AdminLibraryBooksIssueDueDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.model.AdminLibraryBooksIssueDueData.class), (com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.model.AdminLibraryBooksIssueDueData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminLibrary.AdminLostBook.Lostdatamodel.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminLibrary_AdminLostBook_LostdatamodelRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminLibrary_AdminLostBook_LostdatamodelRealmProxy.LostdatamodelColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminLibrary.AdminLostBook.Lostdatamodel.class), (com.galrinix.milgrasp.Admin.AdminLibrary.AdminLostBook.Lostdatamodel) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminLibrary.LibraryBookFine.AdminLibraryBooksFineData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminLibrary_LibraryBookFine_AdminLibraryBooksFineDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminLibrary_LibraryBookFine_AdminLibraryBooksFineDataRealmProxy.AdminLibraryBooksFineDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminLibrary.LibraryBookFine.AdminLibraryBooksFineData.class), (com.galrinix.milgrasp.Admin.AdminLibrary.LibraryBookFine.AdminLibraryBooksFineData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryUserData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminLibrary_AdminLibraryUserDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminLibrary_AdminLibraryUserDataRealmProxy.AdminLibraryUserDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryUserData.class), (com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryUserData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryBooksData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminLibrary_AdminLibraryBooksDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminLibrary_AdminLibraryBooksDataRealmProxy.AdminLibraryBooksDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryBooksData.class), (com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryBooksData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AdminStudentAssignmentData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminAssignmentAttachment_AdminStudentAssignmentDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminAssignmentAttachment_AdminStudentAssignmentDataRealmProxy.AdminStudentAssignmentDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AdminStudentAssignmentData.class), (com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AdminStudentAssignmentData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AdminAssignmentData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminAssignmentAttachment_AdminAssignmentDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminAssignmentAttachment_AdminAssignmentDataRealmProxy.AdminAssignmentDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AdminAssignmentData.class), (com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AdminAssignmentData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminHomework_AdminHomeworkDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminHomework_AdminHomeworkDataRealmProxy.AdminHomeworkDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkData.class), (com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminHomework.AdminStudentHomeworkData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminHomework_AdminStudentHomeworkDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminHomework_AdminStudentHomeworkDataRealmProxy.AdminStudentHomeworkDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminHomework.AdminStudentHomeworkData.class), (com.galrinix.milgrasp.Admin.AdminHomework.AdminStudentHomeworkData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.StudentFeesManagement.FeeDataAssignData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_StudentFeesManagement_FeeDataAssignDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_StudentFeesManagement_FeeDataAssignDataRealmProxy.FeeDataAssignDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.StudentFeesManagement.FeeDataAssignData.class), (com.galrinix.milgrasp.Admin.StudentFeesManagement.FeeDataAssignData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.StudentFeesManagement.MyPaymentHistoryData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_StudentFeesManagement_MyPaymentHistoryDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_StudentFeesManagement_MyPaymentHistoryDataRealmProxy.MyPaymentHistoryDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.StudentFeesManagement.MyPaymentHistoryData.class), (com.galrinix.milgrasp.Admin.StudentFeesManagement.MyPaymentHistoryData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.StudentFeesManagement.StudentFeesHistoryInDetailsData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxy.StudentFeesHistoryInDetailsDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.StudentFeesManagement.StudentFeesHistoryInDetailsData.class), (com.galrinix.milgrasp.Admin.StudentFeesManagement.StudentFeesHistoryInDetailsData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting.MomCountData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxy.MomCountDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting.MomCountData.class), (com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting.MomCountData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting.MomJSONData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomJSONDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomJSONDataRealmProxy.MomJSONDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting.MomJSONData.class), (com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting.MomJSONData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminMyComplaint.MyCountData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxy.MyCountDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminMyComplaint.MyCountData.class), (com.galrinix.milgrasp.Admin.AdminMyComplaint.MyCountData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminMyComplaint.MyComplaintData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminMyComplaint_MyComplaintDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminMyComplaint_MyComplaintDataRealmProxy.MyComplaintDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminMyComplaint.MyComplaintData.class), (com.galrinix.milgrasp.Admin.AdminMyComplaint.MyComplaintData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminRequestDesk.RequestCountData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminRequestDesk_RequestCountDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminRequestDesk_RequestCountDataRealmProxy.RequestCountDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminRequestDesk.RequestCountData.class), (com.galrinix.milgrasp.Admin.AdminRequestDesk.RequestCountData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminRequestDesk.RequestData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminRequestDesk_RequestDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminRequestDesk_RequestDataRealmProxy.RequestDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminRequestDesk.RequestData.class), (com.galrinix.milgrasp.Admin.AdminRequestDesk.RequestData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminSendEmail.AdminSendEmailData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminSendEmail_AdminSendEmailDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminSendEmail_AdminSendEmailDataRealmProxy.AdminSendEmailDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminSendEmail.AdminSendEmailData.class), (com.galrinix.milgrasp.Admin.AdminSendEmail.AdminSendEmailData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.Whatsnew.WhatsNewModel.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_Whatsnew_WhatsNewModelRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_Whatsnew_WhatsNewModelRealmProxy.WhatsNewModelColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.Whatsnew.WhatsNewModel.class), (com.galrinix.milgrasp.Admin.Whatsnew.WhatsNewModel) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminStudent_AdminStudentsDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminStudent_AdminStudentsDataRealmProxy.AdminStudentsDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData.class), (com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminStudent.AdminStaffData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminStudent_AdminStaffDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminStudent_AdminStaffDataRealmProxy.AdminStaffDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminStudent.AdminStaffData.class), (com.galrinix.milgrasp.Admin.AdminStudent.AdminStaffData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceEditData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceEditDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceEditDataRealmProxy.AdminStaffAttendanceEditDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceEditData.class), (com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceEditData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxy.AdminStaffAttendanceDashDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData.class), (com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminMyAttendance.AdminMyAttendanceData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminMyAttendance_AdminMyAttendanceDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminMyAttendance_AdminMyAttendanceDataRealmProxy.AdminMyAttendanceDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminMyAttendance.AdminMyAttendanceData.class), (com.galrinix.milgrasp.Admin.AdminMyAttendance.AdminMyAttendanceData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminClassDiary.ClassDiaryModel.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminClassDiary_ClassDiaryModelRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminClassDiary_ClassDiaryModelRealmProxy.ClassDiaryModelColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminClassDiary.ClassDiaryModel.class), (com.galrinix.milgrasp.Admin.AdminClassDiary.ClassDiaryModel) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminCalender.AdminCalenderData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminCalender_AdminCalenderDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminCalender_AdminCalenderDataRealmProxy.AdminCalenderDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminCalender.AdminCalenderData.class), (com.galrinix.milgrasp.Admin.AdminCalender.AdminCalenderData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWorkCalendar.AdminWorkCalendarData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminWorkCalendar_AdminWorkCalendarDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminWorkCalendar_AdminWorkCalendarDataRealmProxy.AdminWorkCalendarDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminWorkCalendar.AdminWorkCalendarData.class), (com.galrinix.milgrasp.Admin.AdminWorkCalendar.AdminWorkCalendarData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportHistoryData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportHistoryDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportHistoryDataRealmProxy.AdminSyllabusReportHistoryDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportHistoryData.class), (com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportHistoryData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxy.AdminSyllabusReportDatalistColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist.class), (com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportEditData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxy.AdminSyllabusReportEditDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportEditData.class), (com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportEditData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWallet.Tab.Wallet_Ann__month_Statistics.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Tab_Wallet_Ann__month_StatisticsRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminWallet_Tab_Wallet_Ann__month_StatisticsRealmProxy.Wallet_Ann__month_StatisticsColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminWallet.Tab.Wallet_Ann__month_Statistics.class), (com.galrinix.milgrasp.Admin.AdminWallet.Tab.Wallet_Ann__month_Statistics) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_Ann_Statistics.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_Ann_StatisticsRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_Ann_StatisticsRealmProxy.Wallet_Ann_StatisticsColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_Ann_Statistics.class), (com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_Ann_Statistics) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWallet.Model.St_model.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_St_modelRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminWallet_Model_St_modelRealmProxy.St_modelColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminWallet.Model.St_model.class), (com.galrinix.milgrasp.Admin.AdminWallet.Model.St_model) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWallet.Model.WeekOnlyModel.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxy.WeekOnlyModelColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminWallet.Model.WeekOnlyModel.class), (com.galrinix.milgrasp.Admin.AdminWallet.Model.WeekOnlyModel) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWallet.Model.All_model.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_All_modelRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminWallet_Model_All_modelRealmProxy.All_modelColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminWallet.Model.All_model.class), (com.galrinix.milgrasp.Admin.AdminWallet.Model.All_model) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_mothly.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_mothlyRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_mothlyRealmProxy.Wallet_mothlyColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_mothly.class), (com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_mothly) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWallet.Model.Transaction_model.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_Transaction_modelRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminWallet_Model_Transaction_modelRealmProxy.Transaction_modelColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminWallet.Model.Transaction_model.class), (com.galrinix.milgrasp.Admin.AdminWallet.Model.Transaction_model) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWallet.Model.AcademicyearModel.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_AcademicyearModelRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminWallet_Model_AcademicyearModelRealmProxy.AcademicyearModelColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminWallet.Model.AcademicyearModel.class), (com.galrinix.milgrasp.Admin.AdminWallet.Model.AcademicyearModel) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_Model.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_ModelRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_ModelRealmProxy.Wallet_ModelColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_Model.class), (com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_Model) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWallet.Model.Weekly_model.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxy.Weekly_modelColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminWallet.Model.Weekly_model.class), (com.galrinix.milgrasp.Admin.AdminWallet.Model.Weekly_model) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSCount.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSCountRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSCountRealmProxy.AdminLMSCountColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSCount.class), (com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSCount) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxy.AdminLMSDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData.class), (com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.NewStudentData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminAdmissionEnquiry_NewStudentDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminAdmissionEnquiry_NewStudentDataRealmProxy.NewStudentDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.NewStudentData.class), (com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.NewStudentData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminTextBook.TextbookJsonModelData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminTextBook_TextbookJsonModelDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminTextBook_TextbookJsonModelDataRealmProxy.TextbookJsonModelDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminTextBook.TextbookJsonModelData.class), (com.galrinix.milgrasp.Admin.AdminTextBook.TextbookJsonModelData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminStudentAttendance.AdminStudentMonthlyAttendanceData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminStudentAttendance_AdminStudentMonthlyAttendanceDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminStudentAttendance_AdminStudentMonthlyAttendanceDataRealmProxy.AdminStudentMonthlyAttendanceDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminStudentAttendance.AdminStudentMonthlyAttendanceData.class), (com.galrinix.milgrasp.Admin.AdminStudentAttendance.AdminStudentMonthlyAttendanceData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceDashboardData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminStudentAttendance_StudentAttendanceDashboardDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminStudentAttendance_StudentAttendanceDashboardDataRealmProxy.StudentAttendanceDashboardDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceDashboardData.class), (com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceDashboardData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminFee.AdminClassWiseFeesView.AdminFeesClassWiseData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy.AdminFeesClassWiseDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminFee.AdminClassWiseFeesView.AdminFeesClassWiseData.class), (com.galrinix.milgrasp.Admin.AdminFee.AdminClassWiseFeesView.AdminFeesClassWiseData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxy.FeeClassWiseStudentDetailsDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData.class), (com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminFee.Modeldata.StudentFeesCollectionDataModel.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminFee_Modeldata_StudentFeesCollectionDataModelRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminFee_Modeldata_StudentFeesCollectionDataModelRealmProxy.StudentFeesCollectionDataModelColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminFee.Modeldata.StudentFeesCollectionDataModel.class), (com.galrinix.milgrasp.Admin.AdminFee.Modeldata.StudentFeesCollectionDataModel) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminFee.Modeldata.AdminFeesDashData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxy.AdminFeesDashDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminFee.Modeldata.AdminFeesDashData.class), (com.galrinix.milgrasp.Admin.AdminFee.Modeldata.AdminFeesDashData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminEvent.AdminEventData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminEvent_AdminEventDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminEvent_AdminEventDataRealmProxy.AdminEventDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminEvent.AdminEventData.class), (com.galrinix.milgrasp.Admin.AdminEvent.AdminEventData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxy.MyRequestDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestData.class), (com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestCountData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy.MyRequestCountDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestCountData.class), (com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestCountData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussionData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminDiscussion_AdminDiscussionDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminDiscussion_AdminDiscussionDataRealmProxy.AdminDiscussionDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussionData.class), (com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussionData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminSecurity.AdminSecurityAllData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminSecurity_AdminSecurityAllDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminSecurity_AdminSecurityAllDataRealmProxy.AdminSecurityAllDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminSecurity.AdminSecurityAllData.class), (com.galrinix.milgrasp.Admin.AdminSecurity.AdminSecurityAllData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminHRMS.AdminEmployeeDetailsData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminHRMS_AdminEmployeeDetailsDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminHRMS_AdminEmployeeDetailsDataRealmProxy.AdminEmployeeDetailsDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminHRMS.AdminEmployeeDetailsData.class), (com.galrinix.milgrasp.Admin.AdminHRMS.AdminEmployeeDetailsData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminHRMS.AdminEmployeeJsonData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminHRMS_AdminEmployeeJsonDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminHRMS_AdminEmployeeJsonDataRealmProxy.AdminEmployeeJsonDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminHRMS.AdminEmployeeJsonData.class), (com.galrinix.milgrasp.Admin.AdminHRMS.AdminEmployeeJsonData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminMyVisitors.AdminSecurityData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminMyVisitors_AdminSecurityDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminMyVisitors_AdminSecurityDataRealmProxy.AdminSecurityDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminMyVisitors.AdminSecurityData.class), (com.galrinix.milgrasp.Admin.AdminMyVisitors.AdminSecurityData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminSetting.AdminSettingMuteData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminSetting_AdminSettingMuteDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminSetting_AdminSettingMuteDataRealmProxy.AdminSettingMuteDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminSetting.AdminSettingMuteData.class), (com.galrinix.milgrasp.Admin.AdminSetting.AdminSettingMuteData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.SupportDesk.SupportDeskData.class)) {
            return clazz.cast(com_galrinix_milgrasp_SupportDesk_SupportDeskDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_SupportDesk_SupportDeskDataRealmProxy.SupportDeskDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.SupportDesk.SupportDeskData.class), (com.galrinix.milgrasp.SupportDesk.SupportDeskData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.FirbasePushNotification.PushNotificationData.class)) {
            return clazz.cast(com_galrinix_milgrasp_FirbasePushNotification_PushNotificationDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_FirbasePushNotification_PushNotificationDataRealmProxy.PushNotificationDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.FirbasePushNotification.PushNotificationData.class), (com.galrinix.milgrasp.FirbasePushNotification.PushNotificationData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Common.OfflineModelClass.class)) {
            return clazz.cast(com_galrinix_milgrasp_Common_OfflineModelClassRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Common_OfflineModelClassRealmProxy.OfflineModelClassColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Common.OfflineModelClass.class), (com.galrinix.milgrasp.Common.OfflineModelClass) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Parent.ParentChild.ParentChildData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxy.ParentChildDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Parent.ParentChild.ParentChildData.class), (com.galrinix.milgrasp.Parent.ParentChild.ParentChildData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Parent.ParentAttendance.ParentAttendanceData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Parent_ParentAttendance_ParentAttendanceDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Parent_ParentAttendance_ParentAttendanceDataRealmProxy.ParentAttendanceDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Parent.ParentAttendance.ParentAttendanceData.class), (com.galrinix.milgrasp.Parent.ParentAttendance.ParentAttendanceData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxy.TeacherNotesDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData.class), (com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.Teacher.TeacherClassTimeTable3.TeacherClassTimeTableData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Teacher_TeacherClassTimeTable3_TeacherClassTimeTableDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Teacher_TeacherClassTimeTable3_TeacherClassTimeTableDataRealmProxy.TeacherClassTimeTableDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Teacher.TeacherClassTimeTable3.TeacherClassTimeTableData.class), (com.galrinix.milgrasp.Teacher.TeacherClassTimeTable3.TeacherClassTimeTableData) obj, update, cache, flags));
        } else if (clazz.equals(com.galrinix.milgrasp.ThirdPartyApps.ThirdPartyAppsData.class)) {
            return clazz.cast(com_galrinix_milgrasp_ThirdPartyApps_ThirdPartyAppsDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_ThirdPartyApps_ThirdPartyAppsDataRealmProxy.ThirdPartyAppsDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.ThirdPartyApps.ThirdPartyAppsData.class), (com.galrinix.milgrasp.ThirdPartyApps.ThirdPartyAppsData) obj, update, cache, flags));
        } else {
            // Reached for any class not listed above, including a model that is missing from this
            // module.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Looks up the concrete model type of object and hands insertion to that type's generated
     * proxy. The cache is passed through unchanged to every proxy call, so objects already written
     * in this operation (and their row keys) are shared across the whole object graph. A model
     * reached twice through references is then written once, not duplicated.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy)
            ? object.getClass().getSuperclass()
            : object.getClass());

        // Each branch compares with equals(), so at most one branch can match. The order of the
        // branches therefore doesn't change the result, only how many comparisons run before a
        // match; a new branch can go anywhere in the chain.
        if (clazz.equals(AdminVersionResponseData.class)) {
            // The cast can't fail: clazz equals this type only when object's own class is this
            // type or, for a proxy instance, its superclass is. The same holds for every cast
            // below.
            com_galrinix_milgrasp_AppSetting_AdminVersionResponseDataRealmProxy.insert(realm, (AdminVersionResponseData) object, cache);
        } else if (clazz.equals(StudentNoticeData.class)) {
            com_galrinix_milgrasp_Student_StudentNotice_StudentNoticeDataRealmProxy.insert(realm, (StudentNoticeData) object, cache);
        } else if (clazz.equals(AssignmentData.class)) {
            com_galrinix_milgrasp_Student_StudentAssignmentAttachment_AssignmentDataRealmProxy.insert(realm, (AssignmentData) object, cache);
        } else if (clazz.equals(StudentEventsData.class)) {
            com_galrinix_milgrasp_Student_StudentEvents_StudentEventsDataRealmProxy.insert(realm, (StudentEventsData) object, cache);
        } else if (clazz.equals(StudentNotesData.class)) {
            com_galrinix_milgrasp_Student_StudentNotes_StudentNotesDataRealmProxy.insert(realm, (StudentNotesData) object, cache);
        } else if (clazz.equals(AdminToDoDataStudent.class)) {
            com_galrinix_milgrasp_Student_StudentToDo_AdminToDoDataStudentRealmProxy.insert(realm, (AdminToDoDataStudent) object, cache);
        } else if (clazz.equals(HomeWorkData.class)) {
            com_galrinix_milgrasp_Student_StudentHomeWork_HomeWorkDataRealmProxy.insert(realm, (HomeWorkData) object, cache);
        } else if (clazz.equals(StudentClassTTData.class)) {
            com_galrinix_milgrasp_Student_StudentClassTT_StudentClassTTDataRealmProxy.insert(realm, (StudentClassTTData) object, cache);
        } else if (clazz.equals(StudentFeaturedStoryData.class)) {
            com_galrinix_milgrasp_Student_StudentFeaturedStory_StudentFeaturedStoryDataRealmProxy.insert(realm, (StudentFeaturedStoryData) object, cache);
        } else if (clazz.equals(StudentClassDiaryModel.class)) {
            com_galrinix_milgrasp_Student_StudentClassDiary_StudentClassDiaryModelRealmProxy.insert(realm, (StudentClassDiaryModel) object, cache);
        } else if (clazz.equals(StudentCalendarData.class)) {
            com_galrinix_milgrasp_Student_StudentCalendar_StudentCalendarDataRealmProxy.insert(realm, (StudentCalendarData) object, cache);
        } else if (clazz.equals(StudentNotificationData.class)) {
            com_galrinix_milgrasp_Student_StudentNotification_StudentNotificationDataRealmProxy.insert(realm, (StudentNotificationData) object, cache);
        } else if (clazz.equals(SuperAdminNoticeData.class)) {
            com_galrinix_milgrasp_SuperAdmin_SuperAdminNotice_SuperAdminNoticeDataRealmProxy.insert(realm, (SuperAdminNoticeData) object, cache);
        } else if (clazz.equals(RealmDrawerData.class)) {
            com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxy.insert(realm, (RealmDrawerData) object, cache);
        } else if (clazz.equals(AdminToDoData.class)) {
            com_galrinix_milgrasp_Admin_AdminToDo_AdminToDoDataRealmProxy.insert(realm, (AdminToDoData) object, cache);
        } else if (clazz.equals(AdminLogsData.class)) {
            com_galrinix_milgrasp_Admin_AdminLogs_AdminLogsDataRealmProxy.insert(realm, (AdminLogsData) object, cache);
        } else if (clazz.equals(FoodPlannerModel.class)) {
            com_galrinix_milgrasp_Admin_AdminPantry_FoodPlannerModelRealmProxy.insert(realm, (FoodPlannerModel) object, cache);
        } else if (clazz.equals(AdminPantryData.class)) {
            com_galrinix_milgrasp_Admin_AdminPantry_AdminPantryDataRealmProxy.insert(realm, (AdminPantryData) object, cache);
        } else if (clazz.equals(AdminProxyData.class)) {
            com_galrinix_milgrasp_Admin_AdminProxy_AdminProxyDataRealmProxy.insert(realm, (AdminProxyData) object, cache);
        } else if (clazz.equals(CountData.class)) {
            com_galrinix_milgrasp_Admin_AdminComplaintDesk_CountDataRealmProxy.insert(realm, (CountData) object, cache);
        } else if (clazz.equals(ComplaintData.class)) {
            com_galrinix_milgrasp_Admin_AdminComplaintDesk_ComplaintDataRealmProxy.insert(realm, (ComplaintData) object, cache);
        } else if (clazz.equals(WidgetData.class)) {
            com_galrinix_milgrasp_Admin_AdminWidget_WidgetDataRealmProxy.insert(realm, (WidgetData) object, cache);
        } else if (clazz.equals(AdminFeatureStoryData.class)) {
            com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxy.insert(realm, (AdminFeatureStoryData) object, cache);
        } else if (clazz.equals(AdminSOSData.class)) {
            com_galrinix_milgrasp_Admin_AdminSOS_AdminSOSDataRealmProxy.insert(realm, (AdminSOSData) object, cache);
        } else if (clazz.equals(AdminSendSMSData.class)) {
            com_galrinix_milgrasp_Admin_AdminSendSMS_AdminSendSMSDataRealmProxy.insert(realm, (AdminSendSMSData) object, cache);
        } else if (clazz.equals(AdminHolidayData.class)) {
            com_galrinix_milgrasp_Admin_AdminHoliday_AdminHolidayDataRealmProxy.insert(realm, (AdminHolidayData) object, cache);
        } else if (clazz.equals(AdminSyllabusDatalist.class)) {
            com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxy.insert(realm, (AdminSyllabusDatalist) object, cache);
        } else if (clazz.equals(WorksheetData.class)) {
            com_galrinix_milgrasp_Admin_AdminWorksheet_WorksheetDataRealmProxy.insert(realm, (WorksheetData) object, cache);
        } else if (clazz.equals(AdminLibraryDetailsBookdata_issue.class)) {
            com_galrinix_milgrasp_Admin_AdminLibrary_IssueReturnBook_model_AdminLibraryDetailsBookdata_issueRealmProxy.insert(realm, (AdminLibraryDetailsBookdata_issue) object, cache);
        } else if (clazz.equals(AdminLibraryBooksIssueDueData.class)) {
            com_galrinix_milgrasp_Admin_AdminLibrary_IssueReturnBook_model_AdminLibraryBooksIssueDueDataRealmProxy.insert(realm, (AdminLibraryBooksIssueDueData) object, cache);
        } else if (clazz.equals(Lostdatamodel.class)) {
            com_galrinix_milgrasp_Admin_AdminLibrary_AdminLostBook_LostdatamodelRealmProxy.insert(realm, (Lostdatamodel) object, cache);
        } else if (clazz.equals(AdminLibraryBooksFineData.class)) {
            com_galrinix_milgrasp_Admin_AdminLibrary_LibraryBookFine_AdminLibraryBooksFineDataRealmProxy.insert(realm, (AdminLibraryBooksFineData) object, cache);
        } else if (clazz.equals(AdminLibraryUserData.class)) {
            com_galrinix_milgrasp_Admin_AdminLibrary_AdminLibraryUserDataRealmProxy.insert(realm, (AdminLibraryUserData) object, cache);
        } else if (clazz.equals(AdminLibraryBooksData.class)) {
            com_galrinix_milgrasp_Admin_AdminLibrary_AdminLibraryBooksDataRealmProxy.insert(realm, (AdminLibraryBooksData) object, cache);
        } else if (clazz.equals(AdminStudentAssignmentData.class)) {
            com_galrinix_milgrasp_Admin_AdminAssignmentAttachment_AdminStudentAssignmentDataRealmProxy.insert(realm, (AdminStudentAssignmentData) object, cache);
        } else if (clazz.equals(AdminAssignmentData.class)) {
            com_galrinix_milgrasp_Admin_AdminAssignmentAttachment_AdminAssignmentDataRealmProxy.insert(realm, (AdminAssignmentData) object, cache);
        } else if (clazz.equals(AdminHomeworkData.class)) {
            com_galrinix_milgrasp_Admin_AdminHomework_AdminHomeworkDataRealmProxy.insert(realm, (AdminHomeworkData) object, cache);
        } else if (clazz.equals(AdminStudentHomeworkData.class)) {
            com_galrinix_milgrasp_Admin_AdminHomework_AdminStudentHomeworkDataRealmProxy.insert(realm, (AdminStudentHomeworkData) object, cache);
        } else if (clazz.equals(FeeDataAssignData.class)) {
            com_galrinix_milgrasp_Admin_StudentFeesManagement_FeeDataAssignDataRealmProxy.insert(realm, (FeeDataAssignData) object, cache);
        } else if (clazz.equals(MyPaymentHistoryData.class)) {
            com_galrinix_milgrasp_Admin_StudentFeesManagement_MyPaymentHistoryDataRealmProxy.insert(realm, (MyPaymentHistoryData) object, cache);
        } else if (clazz.equals(StudentFeesHistoryInDetailsData.class)) {
            com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxy.insert(realm, (StudentFeesHistoryInDetailsData) object, cache);
        } else if (clazz.equals(MomCountData.class)) {
            com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxy.insert(realm, (MomCountData) object, cache);
        } else if (clazz.equals(MomJSONData.class)) {
            com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomJSONDataRealmProxy.insert(realm, (MomJSONData) object, cache);
        } else if (clazz.equals(MyCountData.class)) {
            com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxy.insert(realm, (MyCountData) object, cache);
        } else if (clazz.equals(MyComplaintData.class)) {
            com_galrinix_milgrasp_Admin_AdminMyComplaint_MyComplaintDataRealmProxy.insert(realm, (MyComplaintData) object, cache);
        } else if (clazz.equals(RequestCountData.class)) {
            com_galrinix_milgrasp_Admin_AdminRequestDesk_RequestCountDataRealmProxy.insert(realm, (RequestCountData) object, cache);
        } else if (clazz.equals(RequestData.class)) {
            com_galrinix_milgrasp_Admin_AdminRequestDesk_RequestDataRealmProxy.insert(realm, (RequestData) object, cache);
        } else if (clazz.equals(AdminSendEmailData.class)) {
            com_galrinix_milgrasp_Admin_AdminSendEmail_AdminSendEmailDataRealmProxy.insert(realm, (AdminSendEmailData) object, cache);
        } else if (clazz.equals(WhatsNewModel.class)) {
            com_galrinix_milgrasp_Admin_Whatsnew_WhatsNewModelRealmProxy.insert(realm, (WhatsNewModel) object, cache);
        } else if (clazz.equals(AdminStudentsData.class)) {
            // AdminStudentsData and AdminStaffData share a package but are separate model types,
            // each with its own proxy and branch.
            com_galrinix_milgrasp_Admin_AdminStudent_AdminStudentsDataRealmProxy.insert(realm, (AdminStudentsData) object, cache);
        } else if (clazz.equals(AdminStaffData.class)) {
            com_galrinix_milgrasp_Admin_AdminStudent_AdminStaffDataRealmProxy.insert(realm, (AdminStaffData) object, cache);
        } else if (clazz.equals(AdminStaffAttendanceEditData.class)) {
            com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceEditDataRealmProxy.insert(realm, (AdminStaffAttendanceEditData) object, cache);
        } else if (clazz.equals(AdminStaffAttendanceDashData.class)) {
            com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxy.insert(realm, (AdminStaffAttendanceDashData) object, cache);
        } else if (clazz.equals(AdminMyAttendanceData.class)) {
            com_galrinix_milgrasp_Admin_AdminMyAttendance_AdminMyAttendanceDataRealmProxy.insert(realm, (AdminMyAttendanceData) object, cache);
        } else if (clazz.equals(ClassDiaryModel.class)) {
            com_galrinix_milgrasp_Admin_AdminClassDiary_ClassDiaryModelRealmProxy.insert(realm, (ClassDiaryModel) object, cache);
        } else if (clazz.equals(AdminCalenderData.class)) {
            com_galrinix_milgrasp_Admin_AdminCalender_AdminCalenderDataRealmProxy.insert(realm, (AdminCalenderData) object, cache);
        } else if (clazz.equals(AdminWorkCalendarData.class)) {
            com_galrinix_milgrasp_Admin_AdminWorkCalendar_AdminWorkCalendarDataRealmProxy.insert(realm, (AdminWorkCalendarData) object, cache);
        } else if (clazz.equals(AdminSyllabusReportHistoryData.class)) {
            com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportHistoryDataRealmProxy.insert(realm, (AdminSyllabusReportHistoryData) object, cache);
        } else if (clazz.equals(AdminSyllabusReportDatalist.class)) {
            com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxy.insert(realm, (AdminSyllabusReportDatalist) object, cache);
        } else if (clazz.equals(AdminSyllabusReportEditData.class)) {
            com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxy.insert(realm, (AdminSyllabusReportEditData) object, cache);
        } else if (clazz.equals(Wallet_Ann__month_Statistics.class)) {
            // Both the Wallet_Ann__month_Statistics branch and the Wallet_Ann_Statistics branch
            // below need their own entry. equals() tells them apart even though their names differ
            // only slightly and they sit in different packages.
            com_galrinix_milgrasp_Admin_AdminWallet_Tab_Wallet_Ann__month_StatisticsRealmProxy.insert(realm, (Wallet_Ann__month_Statistics) object, cache);
        } else if (clazz.equals(Wallet_Ann_Statistics.class)) {
            com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_Ann_StatisticsRealmProxy.insert(realm, (Wallet_Ann_Statistics) object, cache);
        } else if (clazz.equals(St_model.class)) {
            com_galrinix_milgrasp_Admin_AdminWallet_Model_St_modelRealmProxy.insert(realm, (St_model) object, cache);
        } else if (clazz.equals(WeekOnlyModel.class)) {
            com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxy.insert(realm, (WeekOnlyModel) object, cache);
        } else if (clazz.equals(All_model.class)) {
            com_galrinix_milgrasp_Admin_AdminWallet_Model_All_modelRealmProxy.insert(realm, (All_model) object, cache);
        } else if (clazz.equals(Wallet_mothly.class)) {
            com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_mothlyRealmProxy.insert(realm, (Wallet_mothly) object, cache);
        } else if (clazz.equals(Transaction_model.class)) {
            com_galrinix_milgrasp_Admin_AdminWallet_Model_Transaction_modelRealmProxy.insert(realm, (Transaction_model) object, cache);
        } else if (clazz.equals(AcademicyearModel.class)) {
            com_galrinix_milgrasp_Admin_AdminWallet_Model_AcademicyearModelRealmProxy.insert(realm, (AcademicyearModel) object, cache);
        } else if (clazz.equals(Wallet_Model.class)) {
            com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_ModelRealmProxy.insert(realm, (Wallet_Model) object, cache);
        } else if (clazz.equals(Weekly_model.class)) {
            com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxy.insert(realm, (Weekly_model) object, cache);
        } else if (clazz.equals(AdminLMSCount.class)) {
            com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSCountRealmProxy.insert(realm, (AdminLMSCount) object, cache);
        } else if (clazz.equals(AdminLMSData.class)) {
            com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxy.insert(realm, (AdminLMSData) object, cache);
        } else if (clazz.equals(NewStudentData.class)) {
            com_galrinix_milgrasp_Admin_AdminAdmissionEnquiry_NewStudentDataRealmProxy.insert(realm, (NewStudentData) object, cache);
        } else if (clazz.equals(TextbookJsonModelData.class)) {
            com_galrinix_milgrasp_Admin_AdminTextBook_TextbookJsonModelDataRealmProxy.insert(realm, (TextbookJsonModelData) object, cache);
        } else if (clazz.equals(AdminStudentMonthlyAttendanceData.class)) {
            com_galrinix_milgrasp_Admin_AdminStudentAttendance_AdminStudentMonthlyAttendanceDataRealmProxy.insert(realm, (AdminStudentMonthlyAttendanceData) object, cache);
        } else if (clazz.equals(StudentAttendanceDashboardData.class)) {
            com_galrinix_milgrasp_Admin_AdminStudentAttendance_StudentAttendanceDashboardDataRealmProxy.insert(realm, (StudentAttendanceDashboardData) object, cache);
        } else if (clazz.equals(AdminFeesClassWiseData.class)) {
            com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy.insert(realm, (AdminFeesClassWiseData) object, cache);
        } else if (clazz.equals(FeeClassWiseStudentDetailsData.class)) {
            com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxy.insert(realm, (FeeClassWiseStudentDetailsData) object, cache);
        } else if (clazz.equals(StudentFeesCollectionDataModel.class)) {
            com_galrinix_milgrasp_Admin_AdminFee_Modeldata_StudentFeesCollectionDataModelRealmProxy.insert(realm, (StudentFeesCollectionDataModel) object, cache);
        } else if (clazz.equals(AdminFeesDashData.class)) {
            com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxy.insert(realm, (AdminFeesDashData) object, cache);
        } else if (clazz.equals(AdminEventData.class)) {
            com_galrinix_milgrasp_Admin_AdminEvent_AdminEventDataRealmProxy.insert(realm, (AdminEventData) object, cache);
        } else if (clazz.equals(MyRequestData.class)) {
            com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxy.insert(realm, (MyRequestData) object, cache);
        } else if (clazz.equals(MyRequestCountData.class)) {
            com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy.insert(realm, (MyRequestCountData) object, cache);
        } else if (clazz.equals(AdminDiscussionData.class)) {
            com_galrinix_milgrasp_Admin_AdminDiscussion_AdminDiscussionDataRealmProxy.insert(realm, (AdminDiscussionData) object, cache);
        } else if (clazz.equals(AdminSecurityAllData.class)) {
            com_galrinix_milgrasp_Admin_AdminSecurity_AdminSecurityAllDataRealmProxy.insert(realm, (AdminSecurityAllData) object, cache);
        } else if (clazz.equals(AdminEmployeeDetailsData.class)) {
            com_galrinix_milgrasp_Admin_AdminHRMS_AdminEmployeeDetailsDataRealmProxy.insert(realm, (AdminEmployeeDetailsData) object, cache);
        } else if (clazz.equals(AdminEmployeeJsonData.class)) {
            com_galrinix_milgrasp_Admin_AdminHRMS_AdminEmployeeJsonDataRealmProxy.insert(realm, (AdminEmployeeJsonData) object, cache);
        } else if (clazz.equals(AdminSecurityData.class)) {
            com_galrinix_milgrasp_Admin_AdminMyVisitors_AdminSecurityDataRealmProxy.insert(realm, (AdminSecurityData) object, cache);
        } else if (clazz.equals(AdminSettingMuteData.class)) {
            com_galrinix_milgrasp_Admin_AdminSetting_AdminSettingMuteDataRealmProxy.insert(realm, (AdminSettingMuteData) object, cache);
        } else if (clazz.equals(SupportDeskData.class)) {
            com_galrinix_milgrasp_SupportDesk_SupportDeskDataRealmProxy.insert(realm, (SupportDeskData) object, cache);
        } else if (clazz.equals(PushNotificationData.class)) {
            com_galrinix_milgrasp_FirbasePushNotification_PushNotificationDataRealmProxy.insert(realm, (PushNotificationData) object, cache);
        } else if (clazz.equals(OfflineModelClass.class)) {
            com_galrinix_milgrasp_Common_OfflineModelClassRealmProxy.insert(realm, (OfflineModelClass) object, cache);
        } else if (clazz.equals(ParentChildData.class)) {
            com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxy.insert(realm, (ParentChildData) object, cache);
        } else if (clazz.equals(ParentAttendanceData.class)) {
            com_galrinix_milgrasp_Parent_ParentAttendance_ParentAttendanceDataRealmProxy.insert(realm, (ParentAttendanceData) object, cache);
        } else if (clazz.equals(TeacherNotesData.class)) {
            com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxy.insert(realm, (TeacherNotesData) object, cache);
        } else if (clazz.equals(TeacherClassTimeTableData.class)) {
            com_galrinix_milgrasp_Teacher_TeacherClassTimeTable3_TeacherClassTimeTableDataRealmProxy.insert(realm, (TeacherClassTimeTableData) object, cache);
        } else if (clazz.equals(ThirdPartyAppsData.class)) {
            com_galrinix_milgrasp_ThirdPartyApps_ThirdPartyAppsDataRealmProxy.insert(realm, (ThirdPartyAppsData) object, cache);
        } else {
            // Reached for any class without a branch above, including a subclass of a model class,
            // because every test is an exact equals() and not instanceof. Adding a model class
            // means adding both a branch here and a generated proxy for it; otherwise inserting an
            // instance of it ends here at run time, not at compile time.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts every object in the collection, choosing the proxy from the class of the first
     * element only. All elements are expected to share that model class. An empty collection
     * inserts nothing and throws nothing.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // This one iterator is used for both steps. The first element is taken from it below, so
        // the bulk insert continues from the second element and never sees the first one again.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The same map goes to the single-object insert and to the bulk insert. Entries written
        // while inserting the first object are therefore visible while the rest are inserted. It
        // is sized to the collection, so a call with 10 objects starts with room for 10 entries.
        java.util.Map<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());
        // Without this check, next() on an empty collection would throw NoSuchElementException;
        // with it, an empty collection is a no-op.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            RealmModel firstObj = iterator.next();
            // A managed object is a generated proxy subclass, so its superclass is the model class
            @SuppressWarnings("unchecked") final Class<RealmModel> clazz = (firstObj instanceof RealmObjectProxy) ? (Class<RealmModel>) firstObj.getClass().getSuperclass() : (Class<RealmModel>) firstObj.getClass();

            // Matching uses exact Class equality, not instanceof. A subclass of a model class
            // matches no branch and falls through to the exception, so the order of the branches
            // does not change the result.
            if (clazz.equals(com.galrinix.milgrasp.AppSetting.AdminVersionResponseData.class)) {
                com_galrinix_milgrasp_AppSetting_AdminVersionResponseDataRealmProxy.insert(realm, (com.galrinix.milgrasp.AppSetting.AdminVersionResponseData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Student.StudentNotice.StudentNoticeData.class)) {
                com_galrinix_milgrasp_Student_StudentNotice_StudentNoticeDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Student.StudentNotice.StudentNoticeData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Student.StudentAssignmentAttachment.AssignmentData.class)) {
                com_galrinix_milgrasp_Student_StudentAssignmentAttachment_AssignmentDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Student.StudentAssignmentAttachment.AssignmentData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Student.StudentEvents.StudentEventsData.class)) {
                com_galrinix_milgrasp_Student_StudentEvents_StudentEventsDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Student.StudentEvents.StudentEventsData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Student.StudentNotes.StudentNotesData.class)) {
                com_galrinix_milgrasp_Student_StudentNotes_StudentNotesDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Student.StudentNotes.StudentNotesData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Student.StudentToDo.AdminToDoDataStudent.class)) {
                com_galrinix_milgrasp_Student_StudentToDo_AdminToDoDataStudentRealmProxy.insert(realm, (com.galrinix.milgrasp.Student.StudentToDo.AdminToDoDataStudent) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Student.StudentHomeWork.HomeWorkData.class)) {
                com_galrinix_milgrasp_Student_StudentHomeWork_HomeWorkDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Student.StudentHomeWork.HomeWorkData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTData.class)) {
                com_galrinix_milgrasp_Student_StudentClassTT_StudentClassTTDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Student.StudentFeaturedStory.StudentFeaturedStoryData.class)) {
                com_galrinix_milgrasp_Student_StudentFeaturedStory_StudentFeaturedStoryDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Student.StudentFeaturedStory.StudentFeaturedStoryData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Student.StudentClassDiary.StudentClassDiaryModel.class)) {
                com_galrinix_milgrasp_Student_StudentClassDiary_StudentClassDiaryModelRealmProxy.insert(realm, (com.galrinix.milgrasp.Student.StudentClassDiary.StudentClassDiaryModel) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Student.StudentCalendar.StudentCalendarData.class)) {
                com_galrinix_milgrasp_Student_StudentCalendar_StudentCalendarDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Student.StudentCalendar.StudentCalendarData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Student.StudentNotification.StudentNotificationData.class)) {
                com_galrinix_milgrasp_Student_StudentNotification_StudentNotificationDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Student.StudentNotification.StudentNotificationData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeData.class)) {
                com_galrinix_milgrasp_SuperAdmin_SuperAdminNotice_SuperAdminNoticeDataRealmProxy.insert(realm, (com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.SuperAdmin.RealmDrawer.RealmDrawerData.class)) {
                com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxy.insert(realm, (com.galrinix.milgrasp.SuperAdmin.RealmDrawer.RealmDrawerData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminToDo.AdminToDoData.class)) {
                com_galrinix_milgrasp_Admin_AdminToDo_AdminToDoDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminToDo.AdminToDoData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminLogs.AdminLogsData.class)) {
                com_galrinix_milgrasp_Admin_AdminLogs_AdminLogsDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminLogs.AdminLogsData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminPantry.FoodPlannerModel.class)) {
                com_galrinix_milgrasp_Admin_AdminPantry_FoodPlannerModelRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminPantry.FoodPlannerModel) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminPantry.AdminPantryData.class)) {
                com_galrinix_milgrasp_Admin_AdminPantry_AdminPantryDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminPantry.AdminPantryData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminProxy.AdminProxyData.class)) {
                com_galrinix_milgrasp_Admin_AdminProxy_AdminProxyDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminProxy.AdminProxyData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminComplaintDesk.CountData.class)) {
                com_galrinix_milgrasp_Admin_AdminComplaintDesk_CountDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminComplaintDesk.CountData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminComplaintDesk.ComplaintData.class)) {
                com_galrinix_milgrasp_Admin_AdminComplaintDesk_ComplaintDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminComplaintDesk.ComplaintData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWidget.WidgetData.class)) {
                com_galrinix_milgrasp_Admin_AdminWidget_WidgetDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminWidget.WidgetData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal.AdminFeatureStoryData.class)) {
                com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal.AdminFeatureStoryData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminSOS.AdminSOSData.class)) {
                com_galrinix_milgrasp_Admin_AdminSOS_AdminSOSDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminSOS.AdminSOSData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendSMSData.class)) {
                com_galrinix_milgrasp_Admin_AdminSendSMS_AdminSendSMSDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendSMSData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminHoliday.AdminHolidayData.class)) {
                com_galrinix_milgrasp_Admin_AdminHoliday_AdminHolidayDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminHoliday.AdminHolidayData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminSyllabus.AdminSyllabusDatalist.class)) {
                com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminSyllabus.AdminSyllabusDatalist) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWorksheet.WorksheetData.class)) {
                com_galrinix_milgrasp_Admin_AdminWorksheet_WorksheetDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminWorksheet.WorksheetData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.model.AdminLibraryDetailsBookdata_issue.class)) {
                com_galrinix_milgrasp_Admin_AdminLibrary_IssueReturnBook_model_AdminLibraryDetailsBookdata_issueRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.model.AdminLibraryDetailsBookdata_issue) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.model.AdminLibraryBooksIssueDueData.class)) {
                com_galrinix_milgrasp_Admin_AdminLibrary_IssueReturnBook_model_AdminLibraryBooksIssueDueDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.model.AdminLibraryBooksIssueDueData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminLibrary.AdminLostBook.Lostdatamodel.class)) {
                com_galrinix_milgrasp_Admin_AdminLibrary_AdminLostBook_LostdatamodelRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminLibrary.AdminLostBook.Lostdatamodel) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminLibrary.LibraryBookFine.AdminLibraryBooksFineData.class)) {
                com_galrinix_milgrasp_Admin_AdminLibrary_LibraryBookFine_AdminLibraryBooksFineDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminLibrary.LibraryBookFine.AdminLibraryBooksFineData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryUserData.class)) {
                com_galrinix_milgrasp_Admin_AdminLibrary_AdminLibraryUserDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryUserData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryBooksData.class)) {
                com_galrinix_milgrasp_Admin_AdminLibrary_AdminLibraryBooksDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryBooksData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AdminStudentAssignmentData.class)) {
                com_galrinix_milgrasp_Admin_AdminAssignmentAttachment_AdminStudentAssignmentDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AdminStudentAssignmentData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AdminAssignmentData.class)) {
                com_galrinix_milgrasp_Admin_AdminAssignmentAttachment_AdminAssignmentDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AdminAssignmentData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkData.class)) {
                com_galrinix_milgrasp_Admin_AdminHomework_AdminHomeworkDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminHomework.AdminStudentHomeworkData.class)) {
                com_galrinix_milgrasp_Admin_AdminHomework_AdminStudentHomeworkDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminHomework.AdminStudentHomeworkData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.StudentFeesManagement.FeeDataAssignData.class)) {
                com_galrinix_milgrasp_Admin_StudentFeesManagement_FeeDataAssignDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.StudentFeesManagement.FeeDataAssignData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.StudentFeesManagement.MyPaymentHistoryData.class)) {
                com_galrinix_milgrasp_Admin_StudentFeesManagement_MyPaymentHistoryDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.StudentFeesManagement.MyPaymentHistoryData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.StudentFeesManagement.StudentFeesHistoryInDetailsData.class)) {
                com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.StudentFeesManagement.StudentFeesHistoryInDetailsData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting.MomCountData.class)) {
                com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting.MomCountData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting.MomJSONData.class)) {
                com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomJSONDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting.MomJSONData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminMyComplaint.MyCountData.class)) {
                com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminMyComplaint.MyCountData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminMyComplaint.MyComplaintData.class)) {
                com_galrinix_milgrasp_Admin_AdminMyComplaint_MyComplaintDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminMyComplaint.MyComplaintData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminRequestDesk.RequestCountData.class)) {
                com_galrinix_milgrasp_Admin_AdminRequestDesk_RequestCountDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminRequestDesk.RequestCountData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminRequestDesk.RequestData.class)) {
                com_galrinix_milgrasp_Admin_AdminRequestDesk_RequestDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminRequestDesk.RequestData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminSendEmail.AdminSendEmailData.class)) {
                com_galrinix_milgrasp_Admin_AdminSendEmail_AdminSendEmailDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminSendEmail.AdminSendEmailData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.Whatsnew.WhatsNewModel.class)) {
                com_galrinix_milgrasp_Admin_Whatsnew_WhatsNewModelRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.Whatsnew.WhatsNewModel) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData.class)) {
                com_galrinix_milgrasp_Admin_AdminStudent_AdminStudentsDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminStudent.AdminStaffData.class)) {
                com_galrinix_milgrasp_Admin_AdminStudent_AdminStaffDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminStudent.AdminStaffData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceEditData.class)) {
                com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceEditDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceEditData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData.class)) {
                com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminMyAttendance.AdminMyAttendanceData.class)) {
                com_galrinix_milgrasp_Admin_AdminMyAttendance_AdminMyAttendanceDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminMyAttendance.AdminMyAttendanceData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminClassDiary.ClassDiaryModel.class)) {
                com_galrinix_milgrasp_Admin_AdminClassDiary_ClassDiaryModelRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminClassDiary.ClassDiaryModel) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminCalender.AdminCalenderData.class)) {
                com_galrinix_milgrasp_Admin_AdminCalender_AdminCalenderDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminCalender.AdminCalenderData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWorkCalendar.AdminWorkCalendarData.class)) {
                com_galrinix_milgrasp_Admin_AdminWorkCalendar_AdminWorkCalendarDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminWorkCalendar.AdminWorkCalendarData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportHistoryData.class)) {
                com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportHistoryDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportHistoryData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist.class)) {
                com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportEditData.class)) {
                com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportEditData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWallet.Tab.Wallet_Ann__month_Statistics.class)) {
                com_galrinix_milgrasp_Admin_AdminWallet_Tab_Wallet_Ann__month_StatisticsRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminWallet.Tab.Wallet_Ann__month_Statistics) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_Ann_Statistics.class)) {
                com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_Ann_StatisticsRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_Ann_Statistics) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWallet.Model.St_model.class)) {
                com_galrinix_milgrasp_Admin_AdminWallet_Model_St_modelRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminWallet.Model.St_model) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWallet.Model.WeekOnlyModel.class)) {
                com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminWallet.Model.WeekOnlyModel) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWallet.Model.All_model.class)) {
                com_galrinix_milgrasp_Admin_AdminWallet_Model_All_modelRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminWallet.Model.All_model) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_mothly.class)) {
                com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_mothlyRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_mothly) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWallet.Model.Transaction_model.class)) {
                com_galrinix_milgrasp_Admin_AdminWallet_Model_Transaction_modelRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminWallet.Model.Transaction_model) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWallet.Model.AcademicyearModel.class)) {
                com_galrinix_milgrasp_Admin_AdminWallet_Model_AcademicyearModelRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminWallet.Model.AcademicyearModel) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_Model.class)) {
                com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_ModelRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_Model) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWallet.Model.Weekly_model.class)) {
                com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminWallet.Model.Weekly_model) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSCount.class)) {
                com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSCountRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSCount) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData.class)) {
                com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.NewStudentData.class)) {
                com_galrinix_milgrasp_Admin_AdminAdmissionEnquiry_NewStudentDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.NewStudentData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminTextBook.TextbookJsonModelData.class)) {
                com_galrinix_milgrasp_Admin_AdminTextBook_TextbookJsonModelDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminTextBook.TextbookJsonModelData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminStudentAttendance.AdminStudentMonthlyAttendanceData.class)) {
                com_galrinix_milgrasp_Admin_AdminStudentAttendance_AdminStudentMonthlyAttendanceDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminStudentAttendance.AdminStudentMonthlyAttendanceData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceDashboardData.class)) {
                com_galrinix_milgrasp_Admin_AdminStudentAttendance_StudentAttendanceDashboardDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceDashboardData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminFee.AdminClassWiseFeesView.AdminFeesClassWiseData.class)) {
                com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminFee.AdminClassWiseFeesView.AdminFeesClassWiseData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData.class)) {
                com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminFee.Modeldata.StudentFeesCollectionDataModel.class)) {
                com_galrinix_milgrasp_Admin_AdminFee_Modeldata_StudentFeesCollectionDataModelRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminFee.Modeldata.StudentFeesCollectionDataModel) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminFee.Modeldata.AdminFeesDashData.class)) {
                com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminFee.Modeldata.AdminFeesDashData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminEvent.AdminEventData.class)) {
                com_galrinix_milgrasp_Admin_AdminEvent_AdminEventDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminEvent.AdminEventData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestData.class)) {
                com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestCountData.class)) {
                com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestCountData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussionData.class)) {
                com_galrinix_milgrasp_Admin_AdminDiscussion_AdminDiscussionDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussionData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminSecurity.AdminSecurityAllData.class)) {
                com_galrinix_milgrasp_Admin_AdminSecurity_AdminSecurityAllDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminSecurity.AdminSecurityAllData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminHRMS.AdminEmployeeDetailsData.class)) {
                com_galrinix_milgrasp_Admin_AdminHRMS_AdminEmployeeDetailsDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminHRMS.AdminEmployeeDetailsData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminHRMS.AdminEmployeeJsonData.class)) {
                com_galrinix_milgrasp_Admin_AdminHRMS_AdminEmployeeJsonDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminHRMS.AdminEmployeeJsonData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminMyVisitors.AdminSecurityData.class)) {
                com_galrinix_milgrasp_Admin_AdminMyVisitors_AdminSecurityDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminMyVisitors.AdminSecurityData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminSetting.AdminSettingMuteData.class)) {
                com_galrinix_milgrasp_Admin_AdminSetting_AdminSettingMuteDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Admin.AdminSetting.AdminSettingMuteData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.SupportDesk.SupportDeskData.class)) {
                com_galrinix_milgrasp_SupportDesk_SupportDeskDataRealmProxy.insert(realm, (com.galrinix.milgrasp.SupportDesk.SupportDeskData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.FirbasePushNotification.PushNotificationData.class)) {
                com_galrinix_milgrasp_FirbasePushNotification_PushNotificationDataRealmProxy.insert(realm, (com.galrinix.milgrasp.FirbasePushNotification.PushNotificationData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Common.OfflineModelClass.class)) {
                com_galrinix_milgrasp_Common_OfflineModelClassRealmProxy.insert(realm, (com.galrinix.milgrasp.Common.OfflineModelClass) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Parent.ParentChild.ParentChildData.class)) {
                com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Parent.ParentChild.ParentChildData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Parent.ParentAttendance.ParentAttendanceData.class)) {
                com_galrinix_milgrasp_Parent_ParentAttendance_ParentAttendanceDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Parent.ParentAttendance.ParentAttendanceData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData.class)) {
                com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.Teacher.TeacherClassTimeTable3.TeacherClassTimeTableData.class)) {
                com_galrinix_milgrasp_Teacher_TeacherClassTimeTable3_TeacherClassTimeTableDataRealmProxy.insert(realm, (com.galrinix.milgrasp.Teacher.TeacherClassTimeTable3.TeacherClassTimeTableData) firstObj, cache);
            } else if (clazz.equals(com.galrinix.milgrasp.ThirdPartyApps.ThirdPartyAppsData.class)) {
                com_galrinix_milgrasp_ThirdPartyApps_ThirdPartyAppsDataRealmProxy.insert(realm, (com.galrinix.milgrasp.ThirdPartyApps.ThirdPartyAppsData) firstObj, cache);
            } else {
                // The first object's class is not in this module. The exception is thrown before
                // anything is inserted, so the collection is rejected as a whole.
                throw getMissingProxyClassException(clazz);
            }
            // The remaining objects are inserted in bulk by the proxy of the same class
            if (iterator.hasNext()) {
                // This chain must list the same classes as the one above. The first chain already
                // threw for any unknown class, so reaching this point means the first object's
                // class was recognised.
                if (clazz.equals(com.galrinix.milgrasp.AppSetting.AdminVersionResponseData.class)) {
                    com_galrinix_milgrasp_AppSetting_AdminVersionResponseDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Student.StudentNotice.StudentNoticeData.class)) {
                    com_galrinix_milgrasp_Student_StudentNotice_StudentNoticeDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Student.StudentAssignmentAttachment.AssignmentData.class)) {
                    com_galrinix_milgrasp_Student_StudentAssignmentAttachment_AssignmentDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Student.StudentEvents.StudentEventsData.class)) {
                    com_galrinix_milgrasp_Student_StudentEvents_StudentEventsDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Student.StudentNotes.StudentNotesData.class)) {
                    com_galrinix_milgrasp_Student_StudentNotes_StudentNotesDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Student.StudentToDo.AdminToDoDataStudent.class)) {
                    com_galrinix_milgrasp_Student_StudentToDo_AdminToDoDataStudentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Student.StudentHomeWork.HomeWorkData.class)) {
                    com_galrinix_milgrasp_Student_StudentHomeWork_HomeWorkDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTData.class)) {
                    com_galrinix_milgrasp_Student_StudentClassTT_StudentClassTTDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Student.StudentFeaturedStory.StudentFeaturedStoryData.class)) {
                    com_galrinix_milgrasp_Student_StudentFeaturedStory_StudentFeaturedStoryDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Student.StudentClassDiary.StudentClassDiaryModel.class)) {
                    com_galrinix_milgrasp_Student_StudentClassDiary_StudentClassDiaryModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Student.StudentCalendar.StudentCalendarData.class)) {
                    com_galrinix_milgrasp_Student_StudentCalendar_StudentCalendarDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Student.StudentNotification.StudentNotificationData.class)) {
                    com_galrinix_milgrasp_Student_StudentNotification_StudentNotificationDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeData.class)) {
                    com_galrinix_milgrasp_SuperAdmin_SuperAdminNotice_SuperAdminNoticeDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.SuperAdmin.RealmDrawer.RealmDrawerData.class)) {
                    com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminToDo.AdminToDoData.class)) {
                    com_galrinix_milgrasp_Admin_AdminToDo_AdminToDoDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminLogs.AdminLogsData.class)) {
                    com_galrinix_milgrasp_Admin_AdminLogs_AdminLogsDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminPantry.FoodPlannerModel.class)) {
                    com_galrinix_milgrasp_Admin_AdminPantry_FoodPlannerModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminPantry.AdminPantryData.class)) {
                    com_galrinix_milgrasp_Admin_AdminPantry_AdminPantryDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminProxy.AdminProxyData.class)) {
                    com_galrinix_milgrasp_Admin_AdminProxy_AdminProxyDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminComplaintDesk.CountData.class)) {
                    com_galrinix_milgrasp_Admin_AdminComplaintDesk_CountDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminComplaintDesk.ComplaintData.class)) {
                    com_galrinix_milgrasp_Admin_AdminComplaintDesk_ComplaintDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWidget.WidgetData.class)) {
                    com_galrinix_milgrasp_Admin_AdminWidget_WidgetDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal.AdminFeatureStoryData.class)) {
                    com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminSOS.AdminSOSData.class)) {
                    com_galrinix_milgrasp_Admin_AdminSOS_AdminSOSDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendSMSData.class)) {
                    com_galrinix_milgrasp_Admin_AdminSendSMS_AdminSendSMSDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminHoliday.AdminHolidayData.class)) {
                    com_galrinix_milgrasp_Admin_AdminHoliday_AdminHolidayDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminSyllabus.AdminSyllabusDatalist.class)) {
                    com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWorksheet.WorksheetData.class)) {
                    com_galrinix_milgrasp_Admin_AdminWorksheet_WorksheetDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.model.AdminLibraryDetailsBookdata_issue.class)) {
                    com_galrinix_milgrasp_Admin_AdminLibrary_IssueReturnBook_model_AdminLibraryDetailsBookdata_issueRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.model.AdminLibraryBooksIssueDueData.class)) {
                    com_galrinix_milgrasp_Admin_AdminLibrary_IssueReturnBook_model_AdminLibraryBooksIssueDueDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminLibrary.AdminLostBook.Lostdatamodel.class)) {
                    com_galrinix_milgrasp_Admin_AdminLibrary_AdminLostBook_LostdatamodelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminLibrary.LibraryBookFine.AdminLibraryBooksFineData.class)) {
                    com_galrinix_milgrasp_Admin_AdminLibrary_LibraryBookFine_AdminLibraryBooksFineDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryUserData.class)) {
                    com_galrinix_milgrasp_Admin_AdminLibrary_AdminLibraryUserDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryBooksData.class)) {
                    com_galrinix_milgrasp_Admin_AdminLibrary_AdminLibraryBooksDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AdminStudentAssignmentData.class)) {
                    com_galrinix_milgrasp_Admin_AdminAssignmentAttachment_AdminStudentAssignmentDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AdminAssignmentData.class)) {
                    com_galrinix_milgrasp_Admin_AdminAssignmentAttachment_AdminAssignmentDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkData.class)) {
                    com_galrinix_milgrasp_Admin_AdminHomework_AdminHomeworkDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminHomework.AdminStudentHomeworkData.class)) {
                    com_galrinix_milgrasp_Admin_AdminHomework_AdminStudentHomeworkDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.StudentFeesManagement.FeeDataAssignData.class)) {
                    com_galrinix_milgrasp_Admin_StudentFeesManagement_FeeDataAssignDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.StudentFeesManagement.MyPaymentHistoryData.class)) {
                    com_galrinix_milgrasp_Admin_StudentFeesManagement_MyPaymentHistoryDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.StudentFeesManagement.StudentFeesHistoryInDetailsData.class)) {
                    com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting.MomCountData.class)) {
                    com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting.MomJSONData.class)) {
                    com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomJSONDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminMyComplaint.MyCountData.class)) {
                    com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminMyComplaint.MyComplaintData.class)) {
                    com_galrinix_milgrasp_Admin_AdminMyComplaint_MyComplaintDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminRequestDesk.RequestCountData.class)) {
                    com_galrinix_milgrasp_Admin_AdminRequestDesk_RequestCountDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminRequestDesk.RequestData.class)) {
                    com_galrinix_milgrasp_Admin_AdminRequestDesk_RequestDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminSendEmail.AdminSendEmailData.class)) {
                    com_galrinix_milgrasp_Admin_AdminSendEmail_AdminSendEmailDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.Whatsnew.WhatsNewModel.class)) {
                    com_galrinix_milgrasp_Admin_Whatsnew_WhatsNewModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData.class)) {
                    com_galrinix_milgrasp_Admin_AdminStudent_AdminStudentsDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminStudent.AdminStaffData.class)) {
                    com_galrinix_milgrasp_Admin_AdminStudent_AdminStaffDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceEditData.class)) {
                    com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceEditDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData.class)) {
                    com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminMyAttendance.AdminMyAttendanceData.class)) {
                    com_galrinix_milgrasp_Admin_AdminMyAttendance_AdminMyAttendanceDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminClassDiary.ClassDiaryModel.class)) {
                    com_galrinix_milgrasp_Admin_AdminClassDiary_ClassDiaryModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminCalender.AdminCalenderData.class)) {
                    com_galrinix_milgrasp_Admin_AdminCalender_AdminCalenderDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWorkCalendar.AdminWorkCalendarData.class)) {
                    com_galrinix_milgrasp_Admin_AdminWorkCalendar_AdminWorkCalendarDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportHistoryData.class)) {
                    com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportHistoryDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist.class)) {
                    com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportEditData.class)) {
                    com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWallet.Tab.Wallet_Ann__month_Statistics.class)) {
                    com_galrinix_milgrasp_Admin_AdminWallet_Tab_Wallet_Ann__month_StatisticsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_Ann_Statistics.class)) {
                    com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_Ann_StatisticsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWallet.Model.St_model.class)) {
                    com_galrinix_milgrasp_Admin_AdminWallet_Model_St_modelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWallet.Model.WeekOnlyModel.class)) {
                    com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWallet.Model.All_model.class)) {
                    com_galrinix_milgrasp_Admin_AdminWallet_Model_All_modelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_mothly.class)) {
                    com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_mothlyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWallet.Model.Transaction_model.class)) {
                    com_galrinix_milgrasp_Admin_AdminWallet_Model_Transaction_modelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWallet.Model.AcademicyearModel.class)) {
                    com_galrinix_milgrasp_Admin_AdminWallet_Model_AcademicyearModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_Model.class)) {
                    com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_ModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminWallet.Model.Weekly_model.class)) {
                    com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSCount.class)) {
                    com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSCountRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData.class)) {
                    com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.NewStudentData.class)) {
                    com_galrinix_milgrasp_Admin_AdminAdmissionEnquiry_NewStudentDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminTextBook.TextbookJsonModelData.class)) {
                    com_galrinix_milgrasp_Admin_AdminTextBook_TextbookJsonModelDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminStudentAttendance.AdminStudentMonthlyAttendanceData.class)) {
                    com_galrinix_milgrasp_Admin_AdminStudentAttendance_AdminStudentMonthlyAttendanceDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceDashboardData.class)) {
                    com_galrinix_milgrasp_Admin_AdminStudentAttendance_StudentAttendanceDashboardDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminFee.AdminClassWiseFeesView.AdminFeesClassWiseData.class)) {
                    com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData.class)) {
                    com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminFee.Modeldata.StudentFeesCollectionDataModel.class)) {
                    com_galrinix_milgrasp_Admin_AdminFee_Modeldata_StudentFeesCollectionDataModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminFee.Modeldata.AdminFeesDashData.class)) {
                    com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminEvent.AdminEventData.class)) {
                    com_galrinix_milgrasp_Admin_AdminEvent_AdminEventDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestData.class)) {
                    com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestCountData.class)) {
                    com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussionData.class)) {
                    com_galrinix_milgrasp_Admin_AdminDiscussion_AdminDiscussionDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminSecurity.AdminSecurityAllData.class)) {
                    com_galrinix_milgrasp_Admin_AdminSecurity_AdminSecurityAllDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminHRMS.AdminEmployeeDetailsData.class)) {
                    com_galrinix_milgrasp_Admin_AdminHRMS_AdminEmployeeDetailsDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminHRMS.AdminEmployeeJsonData.class)) {
                    com_galrinix_milgrasp_Admin_AdminHRMS_AdminEmployeeJsonDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminMyVisitors.AdminSecurityData.class)) {
                    com_galrinix_milgrasp_Admin_AdminMyVisitors_AdminSecurityDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Admin.AdminSetting.AdminSettingMuteData.class)) {
                    com_galrinix_milgrasp_Admin_AdminSetting_AdminSettingMuteDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.SupportDesk.SupportDeskData.class)) {
                    com_galrinix_milgrasp_SupportDesk_SupportDeskDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.FirbasePushNotification.PushNotificationData.class)) {
                    com_galrinix_milgrasp_FirbasePushNotification_PushNotificationDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Common.OfflineModelClass.class)) {
                    com_galrinix_milgrasp_Common_OfflineModelClassRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Parent.ParentChild.ParentChildData.class)) {
                    com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Parent.ParentAttendance.ParentAttendanceData.class)) {
                    com_galrinix_milgrasp_Parent_ParentAttendance_ParentAttendanceDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData.class)) {
                    com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.Teacher.TeacherClassTimeTable3.TeacherClassTimeTableData.class)) {
                    com_galrinix_milgrasp_Teacher_TeacherClassTimeTable3_TeacherClassTimeTableDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galrinix.milgrasp.ThirdPartyApps.ThirdPartyAppsData.class)) {
                    com_galrinix_milgrasp_ThirdPartyApps_ThirdPartyAppsDataRealmProxy.insert(realm, iterator, cache);
                } else {
                    // This matches the final else of the first chain, so a class present only
                    // there still fails with the same exception.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Routes an object to the generated proxy class that can insert or update
     * it in a Realm, choosing the proxy by the object's model class.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // A managed object is a proxy subclass; its superclass is the model class.
        Class clazz;
        // Only the direct superclass is taken, so this holds only while each proxy extends its
        // model class directly. An extra class between them would make the lookup return the wrong
        // class and fall through to the exception.
        if (obj instanceof RealmObjectProxy) {
            // Without this step, a managed object's class would be its proxy type, not its model
            // type. No branch below would match it, so a managed object passed back in would
            // always reach the exception at the end.
            clazz = obj.getClass().getSuperclass();
        } else {
            // An unmanaged object is a plain model instance, so its own class is already the
            // lookup key.
            clazz = obj.getClass();
        }
        // Order of the branches does not matter, because each test is exact class equality and two
        // branches never match the same class. The cost is linear, so model classes near the end
        // pay for every earlier comparison on each call.
        if (clazz.equals(AdminVersionResponseData.class)) {
            // Each branch passes the same cache map down. Objects reached from this one are
            // written once through it, which matters for object graphs that share objects or refer
            // back to themselves.
            com_galrinix_milgrasp_AppSetting_AdminVersionResponseDataRealmProxy.insertOrUpdate(realm, (AdminVersionResponseData) obj, cache);
        } else if (clazz.equals(StudentNoticeData.class)) {
            com_galrinix_milgrasp_Student_StudentNotice_StudentNoticeDataRealmProxy.insertOrUpdate(realm, (StudentNoticeData) obj, cache);
        } else if (clazz.equals(AssignmentData.class)) {
            com_galrinix_milgrasp_Student_StudentAssignmentAttachment_AssignmentDataRealmProxy.insertOrUpdate(realm, (AssignmentData) obj, cache);
        } else if (clazz.equals(StudentEventsData.class)) {
            com_galrinix_milgrasp_Student_StudentEvents_StudentEventsDataRealmProxy.insertOrUpdate(realm, (StudentEventsData) obj, cache);
        } else if (clazz.equals(StudentNotesData.class)) {
            com_galrinix_milgrasp_Student_StudentNotes_StudentNotesDataRealmProxy.insertOrUpdate(realm, (StudentNotesData) obj, cache);
        } else if (clazz.equals(AdminToDoDataStudent.class)) {
            com_galrinix_milgrasp_Student_StudentToDo_AdminToDoDataStudentRealmProxy.insertOrUpdate(realm, (AdminToDoDataStudent) obj, cache);
        } else if (clazz.equals(HomeWorkData.class)) {
            com_galrinix_milgrasp_Student_StudentHomeWork_HomeWorkDataRealmProxy.insertOrUpdate(realm, (HomeWorkData) obj, cache);
        } else if (clazz.equals(StudentClassTTData.class)) {
            com_galrinix_milgrasp_Student_StudentClassTT_StudentClassTTDataRealmProxy.insertOrUpdate(realm, (StudentClassTTData) obj, cache);
        } else if (clazz.equals(StudentFeaturedStoryData.class)) {
            com_galrinix_milgrasp_Student_StudentFeaturedStory_StudentFeaturedStoryDataRealmProxy.insertOrUpdate(realm, (StudentFeaturedStoryData) obj, cache);
        } else if (clazz.equals(StudentClassDiaryModel.class)) {
            com_galrinix_milgrasp_Student_StudentClassDiary_StudentClassDiaryModelRealmProxy.insertOrUpdate(realm, (StudentClassDiaryModel) obj, cache);
        } else if (clazz.equals(StudentCalendarData.class)) {
            com_galrinix_milgrasp_Student_StudentCalendar_StudentCalendarDataRealmProxy.insertOrUpdate(realm, (StudentCalendarData) obj, cache);
        } else if (clazz.equals(StudentNotificationData.class)) {
            com_galrinix_milgrasp_Student_StudentNotification_StudentNotificationDataRealmProxy.insertOrUpdate(realm, (StudentNotificationData) obj, cache);
        } else if (clazz.equals(SuperAdminNoticeData.class)) {
            com_galrinix_milgrasp_SuperAdmin_SuperAdminNotice_SuperAdminNoticeDataRealmProxy.insertOrUpdate(realm, (SuperAdminNoticeData) obj, cache);
        } else if (clazz.equals(RealmDrawerData.class)) {
            com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxy.insertOrUpdate(realm, (RealmDrawerData) obj, cache);
        } else if (clazz.equals(AdminToDoData.class)) {
            com_galrinix_milgrasp_Admin_AdminToDo_AdminToDoDataRealmProxy.insertOrUpdate(realm, (AdminToDoData) obj, cache);
        } else if (clazz.equals(AdminLogsData.class)) {
            com_galrinix_milgrasp_Admin_AdminLogs_AdminLogsDataRealmProxy.insertOrUpdate(realm, (AdminLogsData) obj, cache);
        } else if (clazz.equals(FoodPlannerModel.class)) {
            com_galrinix_milgrasp_Admin_AdminPantry_FoodPlannerModelRealmProxy.insertOrUpdate(realm, (FoodPlannerModel) obj, cache);
        } else if (clazz.equals(AdminPantryData.class)) {
            com_galrinix_milgrasp_Admin_AdminPantry_AdminPantryDataRealmProxy.insertOrUpdate(realm, (AdminPantryData) obj, cache);
        } else if (clazz.equals(AdminProxyData.class)) {
            com_galrinix_milgrasp_Admin_AdminProxy_AdminProxyDataRealmProxy.insertOrUpdate(realm, (AdminProxyData) obj, cache);
        } else if (clazz.equals(CountData.class)) {
            com_galrinix_milgrasp_Admin_AdminComplaintDesk_CountDataRealmProxy.insertOrUpdate(realm, (CountData) obj, cache);
        } else if (clazz.equals(ComplaintData.class)) {
            com_galrinix_milgrasp_Admin_AdminComplaintDesk_ComplaintDataRealmProxy.insertOrUpdate(realm, (ComplaintData) obj, cache);
        } else if (clazz.equals(WidgetData.class)) {
            com_galrinix_milgrasp_Admin_AdminWidget_WidgetDataRealmProxy.insertOrUpdate(realm, (WidgetData) obj, cache);
        } else if (clazz.equals(AdminFeatureStoryData.class)) {
            com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxy.insertOrUpdate(realm, (AdminFeatureStoryData) obj, cache);
        } else if (clazz.equals(AdminSOSData.class)) {
            com_galrinix_milgrasp_Admin_AdminSOS_AdminSOSDataRealmProxy.insertOrUpdate(realm, (AdminSOSData) obj, cache);
        } else if (clazz.equals(AdminSendSMSData.class)) {
            com_galrinix_milgrasp_Admin_AdminSendSMS_AdminSendSMSDataRealmProxy.insertOrUpdate(realm, (AdminSendSMSData) obj, cache);
        } else if (clazz.equals(AdminHolidayData.class)) {
            com_galrinix_milgrasp_Admin_AdminHoliday_AdminHolidayDataRealmProxy.insertOrUpdate(realm, (AdminHolidayData) obj, cache);
        } else if (clazz.equals(AdminSyllabusDatalist.class)) {
            com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxy.insertOrUpdate(realm, (AdminSyllabusDatalist) obj, cache);
        } else if (clazz.equals(WorksheetData.class)) {
            com_galrinix_milgrasp_Admin_AdminWorksheet_WorksheetDataRealmProxy.insertOrUpdate(realm, (WorksheetData) obj, cache);
        } else if (clazz.equals(AdminLibraryDetailsBookdata_issue.class)) {
            com_galrinix_milgrasp_Admin_AdminLibrary_IssueReturnBook_model_AdminLibraryDetailsBookdata_issueRealmProxy.insertOrUpdate(realm, (AdminLibraryDetailsBookdata_issue) obj, cache);
        } else if (clazz.equals(AdminLibraryBooksIssueDueData.class)) {
            com_galrinix_milgrasp_Admin_AdminLibrary_IssueReturnBook_model_AdminLibraryBooksIssueDueDataRealmProxy.insertOrUpdate(realm, (AdminLibraryBooksIssueDueData) obj, cache);
        } else if (clazz.equals(Lostdatamodel.class)) {
            com_galrinix_milgrasp_Admin_AdminLibrary_AdminLostBook_LostdatamodelRealmProxy.insertOrUpdate(realm, (Lostdatamodel) obj, cache);
        } else if (clazz.equals(AdminLibraryBooksFineData.class)) {
            com_galrinix_milgrasp_Admin_AdminLibrary_LibraryBookFine_AdminLibraryBooksFineDataRealmProxy.insertOrUpdate(realm, (AdminLibraryBooksFineData) obj, cache);
        } else if (clazz.equals(AdminLibraryUserData.class)) {
            com_galrinix_milgrasp_Admin_AdminLibrary_AdminLibraryUserDataRealmProxy.insertOrUpdate(realm, (AdminLibraryUserData) obj, cache);
        } else if (clazz.equals(AdminLibraryBooksData.class)) {
            com_galrinix_milgrasp_Admin_AdminLibrary_AdminLibraryBooksDataRealmProxy.insertOrUpdate(realm, (AdminLibraryBooksData) obj, cache);
        } else if (clazz.equals(AdminStudentAssignmentData.class)) {
            com_galrinix_milgrasp_Admin_AdminAssignmentAttachment_AdminStudentAssignmentDataRealmProxy.insertOrUpdate(realm, (AdminStudentAssignmentData) obj, cache);
        } else if (clazz.equals(AdminAssignmentData.class)) {
            com_galrinix_milgrasp_Admin_AdminAssignmentAttachment_AdminAssignmentDataRealmProxy.insertOrUpdate(realm, (AdminAssignmentData) obj, cache);
        } else if (clazz.equals(AdminHomeworkData.class)) {
            com_galrinix_milgrasp_Admin_AdminHomework_AdminHomeworkDataRealmProxy.insertOrUpdate(realm, (AdminHomeworkData) obj, cache);
        } else if (clazz.equals(AdminStudentHomeworkData.class)) {
            com_galrinix_milgrasp_Admin_AdminHomework_AdminStudentHomeworkDataRealmProxy.insertOrUpdate(realm, (AdminStudentHomeworkData) obj, cache);
        } else if (clazz.equals(FeeDataAssignData.class)) {
            com_galrinix_milgrasp_Admin_StudentFeesManagement_FeeDataAssignDataRealmProxy.insertOrUpdate(realm, (FeeDataAssignData) obj, cache);
        } else if (clazz.equals(MyPaymentHistoryData.class)) {
            com_galrinix_milgrasp_Admin_StudentFeesManagement_MyPaymentHistoryDataRealmProxy.insertOrUpdate(realm, (MyPaymentHistoryData) obj, cache);
        } else if (clazz.equals(StudentFeesHistoryInDetailsData.class)) {
            com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxy.insertOrUpdate(realm, (StudentFeesHistoryInDetailsData) obj, cache);
        } else if (clazz.equals(MomCountData.class)) {
            com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxy.insertOrUpdate(realm, (MomCountData) obj, cache);
        } else if (clazz.equals(MomJSONData.class)) {
            com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomJSONDataRealmProxy.insertOrUpdate(realm, (MomJSONData) obj, cache);
        } else if (clazz.equals(MyCountData.class)) {
            com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxy.insertOrUpdate(realm, (MyCountData) obj, cache);
        } else if (clazz.equals(MyComplaintData.class)) {
            com_galrinix_milgrasp_Admin_AdminMyComplaint_MyComplaintDataRealmProxy.insertOrUpdate(realm, (MyComplaintData) obj, cache);
        } else if (clazz.equals(RequestCountData.class)) {
            com_galrinix_milgrasp_Admin_AdminRequestDesk_RequestCountDataRealmProxy.insertOrUpdate(realm, (RequestCountData) obj, cache);
        } else if (clazz.equals(RequestData.class)) {
            com_galrinix_milgrasp_Admin_AdminRequestDesk_RequestDataRealmProxy.insertOrUpdate(realm, (RequestData) obj, cache);
        } else if (clazz.equals(AdminSendEmailData.class)) {
            com_galrinix_milgrasp_Admin_AdminSendEmail_AdminSendEmailDataRealmProxy.insertOrUpdate(realm, (AdminSendEmailData) obj, cache);
        } else if (clazz.equals(WhatsNewModel.class)) {
            com_galrinix_milgrasp_Admin_Whatsnew_WhatsNewModelRealmProxy.insertOrUpdate(realm, (WhatsNewModel) obj, cache);
        } else if (clazz.equals(AdminStudentsData.class)) {
            com_galrinix_milgrasp_Admin_AdminStudent_AdminStudentsDataRealmProxy.insertOrUpdate(realm, (AdminStudentsData) obj, cache);
        } else if (clazz.equals(AdminStaffData.class)) {
            com_galrinix_milgrasp_Admin_AdminStudent_AdminStaffDataRealmProxy.insertOrUpdate(realm, (AdminStaffData) obj, cache);
        } else if (clazz.equals(AdminStaffAttendanceEditData.class)) {
            com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceEditDataRealmProxy.insertOrUpdate(realm, (AdminStaffAttendanceEditData) obj, cache);
        } else if (clazz.equals(AdminStaffAttendanceDashData.class)) {
            com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxy.insertOrUpdate(realm, (AdminStaffAttendanceDashData) obj, cache);
        } else if (clazz.equals(AdminMyAttendanceData.class)) {
            com_galrinix_milgrasp_Admin_AdminMyAttendance_AdminMyAttendanceDataRealmProxy.insertOrUpdate(realm, (AdminMyAttendanceData) obj, cache);
        } else if (clazz.equals(ClassDiaryModel.class)) {
            com_galrinix_milgrasp_Admin_AdminClassDiary_ClassDiaryModelRealmProxy.insertOrUpdate(realm, (ClassDiaryModel) obj, cache);
        } else if (clazz.equals(AdminCalenderData.class)) {
            com_galrinix_milgrasp_Admin_AdminCalender_AdminCalenderDataRealmProxy.insertOrUpdate(realm, (AdminCalenderData) obj, cache);
        } else if (clazz.equals(AdminWorkCalendarData.class)) {
            com_galrinix_milgrasp_Admin_AdminWorkCalendar_AdminWorkCalendarDataRealmProxy.insertOrUpdate(realm, (AdminWorkCalendarData) obj, cache);
        } else if (clazz.equals(AdminSyllabusReportHistoryData.class)) {
            com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportHistoryDataRealmProxy.insertOrUpdate(realm, (AdminSyllabusReportHistoryData) obj, cache);
        } else if (clazz.equals(AdminSyllabusReportDatalist.class)) {
            com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxy.insertOrUpdate(realm, (AdminSyllabusReportDatalist) obj, cache);
        } else if (clazz.equals(AdminSyllabusReportEditData.class)) {
            com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxy.insertOrUpdate(realm, (AdminSyllabusReportEditData) obj, cache);
        } else if (clazz.equals(Wallet_Ann__month_Statistics.class)) {
            com_galrinix_milgrasp_Admin_AdminWallet_Tab_Wallet_Ann__month_StatisticsRealmProxy.insertOrUpdate(realm, (Wallet_Ann__month_Statistics) obj, cache);
        } else if (clazz.equals(Wallet_Ann_Statistics.class)) {
            com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_Ann_StatisticsRealmProxy.insertOrUpdate(realm, (Wallet_Ann_Statistics) obj, cache);
        } else if (clazz.equals(St_model.class)) {
            com_galrinix_milgrasp_Admin_AdminWallet_Model_St_modelRealmProxy.insertOrUpdate(realm, (St_model) obj, cache);
        } else if (clazz.equals(WeekOnlyModel.class)) {
            com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxy.insertOrUpdate(realm, (WeekOnlyModel) obj, cache);
        } else if (clazz.equals(All_model.class)) {
            com_galrinix_milgrasp_Admin_AdminWallet_Model_All_modelRealmProxy.insertOrUpdate(realm, (All_model) obj, cache);
        } else if (clazz.equals(Wallet_mothly.class)) {
            com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_mothlyRealmProxy.insertOrUpdate(realm, (Wallet_mothly) obj, cache);
        } else if (clazz.equals(Transaction_model.class)) {
            com_galrinix_milgrasp_Admin_AdminWallet_Model_Transaction_modelRealmProxy.insertOrUpdate(realm, (Transaction_model) obj, cache);
        } else if (clazz.equals(AcademicyearModel.class)) {
            com_galrinix_milgrasp_Admin_AdminWallet_Model_AcademicyearModelRealmProxy.insertOrUpdate(realm, (AcademicyearModel) obj, cache);
        } else if (clazz.equals(Wallet_Model.class)) {
            com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_ModelRealmProxy.insertOrUpdate(realm, (Wallet_Model) obj, cache);
        } else if (clazz.equals(Weekly_model.class)) {
            com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxy.insertOrUpdate(realm, (Weekly_model) obj, cache);
        } else if (clazz.equals(AdminLMSCount.class)) {
            com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSCountRealmProxy.insertOrUpdate(realm, (AdminLMSCount) obj, cache);
        } else if (clazz.equals(AdminLMSData.class)) {
            com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxy.insertOrUpdate(realm, (AdminLMSData) obj, cache);
        } else if (clazz.equals(NewStudentData.class)) {
            com_galrinix_milgrasp_Admin_AdminAdmissionEnquiry_NewStudentDataRealmProxy.insertOrUpdate(realm, (NewStudentData) obj, cache);
        } else if (clazz.equals(TextbookJsonModelData.class)) {
            com_galrinix_milgrasp_Admin_AdminTextBook_TextbookJsonModelDataRealmProxy.insertOrUpdate(realm, (TextbookJsonModelData) obj, cache);
        } else if (clazz.equals(AdminStudentMonthlyAttendanceData.class)) {
            com_galrinix_milgrasp_Admin_AdminStudentAttendance_AdminStudentMonthlyAttendanceDataRealmProxy.insertOrUpdate(realm, (AdminStudentMonthlyAttendanceData) obj, cache);
        } else if (clazz.equals(StudentAttendanceDashboardData.class)) {
            com_galrinix_milgrasp_Admin_AdminStudentAttendance_StudentAttendanceDashboardDataRealmProxy.insertOrUpdate(realm, (StudentAttendanceDashboardData) obj, cache);
        } else if (clazz.equals(AdminFeesClassWiseData.class)) {
            com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy.insertOrUpdate(realm, (AdminFeesClassWiseData) obj, cache);
        } else if (clazz.equals(FeeClassWiseStudentDetailsData.class)) {
            com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxy.insertOrUpdate(realm, (FeeClassWiseStudentDetailsData) obj, cache);
        } else if (clazz.equals(StudentFeesCollectionDataModel.class)) {
            com_galrinix_milgrasp_Admin_AdminFee_Modeldata_StudentFeesCollectionDataModelRealmProxy.insertOrUpdate(realm, (StudentFeesCollectionDataModel) obj, cache);
        } else if (clazz.equals(AdminFeesDashData.class)) {
            com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxy.insertOrUpdate(realm, (AdminFeesDashData) obj, cache);
        } else if (clazz.equals(AdminEventData.class)) {
            com_galrinix_milgrasp_Admin_AdminEvent_AdminEventDataRealmProxy.insertOrUpdate(realm, (AdminEventData) obj, cache);
        } else if (clazz.equals(MyRequestData.class)) {
            com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxy.insertOrUpdate(realm, (MyRequestData) obj, cache);
        } else if (clazz.equals(MyRequestCountData.class)) {
            com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy.insertOrUpdate(realm, (MyRequestCountData) obj, cache);
        } else if (clazz.equals(AdminDiscussionData.class)) {
            com_galrinix_milgrasp_Admin_AdminDiscussion_AdminDiscussionDataRealmProxy.insertOrUpdate(realm, (AdminDiscussionData) obj, cache);
        } else if (clazz.equals(AdminSecurityAllData.class)) {
            com_galrinix_milgrasp_Admin_AdminSecurity_AdminSecurityAllDataRealmProxy.insertOrUpdate(realm, (AdminSecurityAllData) obj, cache);
        } else if (clazz.equals(AdminEmployeeDetailsData.class)) {
            com_galrinix_milgrasp_Admin_AdminHRMS_AdminEmployeeDetailsDataRealmProxy.insertOrUpdate(realm, (AdminEmployeeDetailsData) obj, cache);
        } else if (clazz.equals(AdminEmployeeJsonData.class)) {
            com_galrinix_milgrasp_Admin_AdminHRMS_AdminEmployeeJsonDataRealmProxy.insertOrUpdate(realm, (AdminEmployeeJsonData) obj, cache);
        } else if (clazz.equals(AdminSecurityData.class)) {
            com_galrinix_milgrasp_Admin_AdminMyVisitors_AdminSecurityDataRealmProxy.insertOrUpdate(realm, (AdminSecurityData) obj, cache);
        } else if (clazz.equals(AdminSettingMuteData.class)) {
            com_galrinix_milgrasp_Admin_AdminSetting_AdminSettingMuteDataRealmProxy.insertOrUpdate(realm, (AdminSettingMuteData) obj, cache);
        } else if (clazz.equals(SupportDeskData.class)) {
            com_galrinix_milgrasp_SupportDesk_SupportDeskDataRealmProxy.insertOrUpdate(realm, (SupportDeskData) obj, cache);
        } else if (clazz.equals(PushNotificationData.class)) {
            com_galrinix_milgrasp_FirbasePushNotification_PushNotificationDataRealmProxy.insertOrUpdate(realm, (PushNotificationData) obj, cache);
        } else if (clazz.equals(OfflineModelClass.class)) {
            com_galrinix_milgrasp_Common_OfflineModelClassRealmProxy.insertOrUpdate(realm, (OfflineModelClass) obj, cache);
        } else if (clazz.equals(ParentChildData.class)) {
            com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxy.insertOrUpdate(realm, (ParentChildData) obj, cache);
        } else if (clazz.equals(ParentAttendanceData.class)) {
            com_galrinix_milgrasp_Parent_ParentAttendance_ParentAttendanceDataRealmProxy.insertOrUpdate(realm, (ParentAttendanceData) obj, cache);
        } else if (clazz.equals(TeacherNotesData.class)) {
            com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxy.insertOrUpdate(realm, (TeacherNotesData) obj, cache);
        } else if (clazz.equals(TeacherClassTimeTableData.class)) {
            com_galrinix_milgrasp_Teacher_TeacherClassTimeTable3_TeacherClassTimeTableDataRealmProxy.insertOrUpdate(realm, (TeacherClassTimeTableData) obj, cache);
        } else if (clazz.equals(ThirdPartyAppsData.class)) {
            com_galrinix_milgrasp_ThirdPartyApps_ThirdPartyAppsDataRealmProxy.insertOrUpdate(realm, (ThirdPartyAppsData) obj, cache);
        } else {
            // Any class with no branch above lands here, for example a subclass of a model class
            // or a class outside this module. The comparison uses equals, not instanceof, so such
            // a class never matches its parent's branch. Adding a model class therefore needs its
            // own branch and its own proxy.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes a whole collection of model objects in one call. The collection must hold objects of
     * a single model class. The class is taken from the first element only, and every later
     * element is handed to that same proxy without any further type check. An empty collection
     * returns without doing anything and throws nothing. A single-element collection goes through
     * the first dispatch only.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both phases. The first element is taken from it here, and the proxy
        // then reads only what is left. Creating a second iterator would write the first object
        // twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The same cache is passed to the single-object call and the iterator call, so both phases
        // share one map from object to Long. Its initial capacity is the collection size, for
        // example 50 entries for 50 objects, which avoids resizing when every element gets an
        // entry.
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // The empty-collection case ends here. No class can be resolved, so no proxy is chosen and
        // no exception is raised.
        if (iterator.hasNext()) {

            // Resolve the model class from the first object; managed proxies subclass the model class
            RealmModel first = iterator.next();
            // The raw Class type is enough because the value is only compared with equals against
            // the model class literals below.
            Class clazz;
            // A managed object is an instance of its proxy subclass, not of the model class
            // itself. Comparing its own class with the literals below would find no match.
            if (first instanceof RealmObjectProxy) {
                // This goes up exactly one level. It only gives the model class when the proxy
                // extends the model class directly.
                clazz = first.getClass().getSuperclass();
            } else {
                // An unmanaged object is used as it is. A plain subclass of a model class does not
                // equal any literal below and ends in the missing-proxy exception.
                clazz = first.getClass();
            }

            // The branch order has no effect on the result because each test is an exact equals.
            // Any model class can be moved or added without changing which proxy is chosen.
            if (clazz.equals(AdminVersionResponseData.class)) {
                // The first object goes through the single-object overload. The same cache is
                // passed so that the iterator call later sees the entries recorded here.
                com_galrinix_milgrasp_AppSetting_AdminVersionResponseDataRealmProxy.insertOrUpdate(realm, (AdminVersionResponseData) first, cache);
            } else if (clazz.equals(StudentNoticeData.class)) {
                com_galrinix_milgrasp_Student_StudentNotice_StudentNoticeDataRealmProxy.insertOrUpdate(realm, (StudentNoticeData) first, cache);
            } else if (clazz.equals(AssignmentData.class)) {
                com_galrinix_milgrasp_Student_StudentAssignmentAttachment_AssignmentDataRealmProxy.insertOrUpdate(realm, (AssignmentData) first, cache);
            } else if (clazz.equals(StudentEventsData.class)) {
                com_galrinix_milgrasp_Student_StudentEvents_StudentEventsDataRealmProxy.insertOrUpdate(realm, (StudentEventsData) first, cache);
            } else if (clazz.equals(StudentNotesData.class)) {
                com_galrinix_milgrasp_Student_StudentNotes_StudentNotesDataRealmProxy.insertOrUpdate(realm, (StudentNotesData) first, cache);
            } else if (clazz.equals(AdminToDoDataStudent.class)) {
                com_galrinix_milgrasp_Student_StudentToDo_AdminToDoDataStudentRealmProxy.insertOrUpdate(realm, (AdminToDoDataStudent) first, cache);
            } else if (clazz.equals(HomeWorkData.class)) {
                com_galrinix_milgrasp_Student_StudentHomeWork_HomeWorkDataRealmProxy.insertOrUpdate(realm, (HomeWorkData) first, cache);
            } else if (clazz.equals(StudentClassTTData.class)) {
                com_galrinix_milgrasp_Student_StudentClassTT_StudentClassTTDataRealmProxy.insertOrUpdate(realm, (StudentClassTTData) first, cache);
            } else if (clazz.equals(StudentFeaturedStoryData.class)) {
                com_galrinix_milgrasp_Student_StudentFeaturedStory_StudentFeaturedStoryDataRealmProxy.insertOrUpdate(realm, (StudentFeaturedStoryData) first, cache);
            } else if (clazz.equals(StudentClassDiaryModel.class)) {
                com_galrinix_milgrasp_Student_StudentClassDiary_StudentClassDiaryModelRealmProxy.insertOrUpdate(realm, (StudentClassDiaryModel) first, cache);
            } else if (clazz.equals(StudentCalendarData.class)) {
                com_galrinix_milgrasp_Student_StudentCalendar_StudentCalendarDataRealmProxy.insertOrUpdate(realm, (StudentCalendarData) first, cache);
            } else if (clazz.equals(StudentNotificationData.class)) {
                com_galrinix_milgrasp_Student_StudentNotification_StudentNotificationDataRealmProxy.insertOrUpdate(realm, (StudentNotificationData) first, cache);
            } else if (clazz.equals(SuperAdminNoticeData.class)) {
                com_galrinix_milgrasp_SuperAdmin_SuperAdminNotice_SuperAdminNoticeDataRealmProxy.insertOrUpdate(realm, (SuperAdminNoticeData) first, cache);
            } else if (clazz.equals(RealmDrawerData.class)) {
                com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxy.insertOrUpdate(realm, (RealmDrawerData) first, cache);
            } else if (clazz.equals(AdminToDoData.class)) {
                com_galrinix_milgrasp_Admin_AdminToDo_AdminToDoDataRealmProxy.insertOrUpdate(realm, (AdminToDoData) first, cache);
            } else if (clazz.equals(AdminLogsData.class)) {
                com_galrinix_milgrasp_Admin_AdminLogs_AdminLogsDataRealmProxy.insertOrUpdate(realm, (AdminLogsData) first, cache);
            } else if (clazz.equals(FoodPlannerModel.class)) {
                com_galrinix_milgrasp_Admin_AdminPantry_FoodPlannerModelRealmProxy.insertOrUpdate(realm, (FoodPlannerModel) first, cache);
            } else if (clazz.equals(AdminPantryData.class)) {
                com_galrinix_milgrasp_Admin_AdminPantry_AdminPantryDataRealmProxy.insertOrUpdate(realm, (AdminPantryData) first, cache);
            } else if (clazz.equals(AdminProxyData.class)) {
                com_galrinix_milgrasp_Admin_AdminProxy_AdminProxyDataRealmProxy.insertOrUpdate(realm, (AdminProxyData) first, cache);
            } else if (clazz.equals(CountData.class)) {
                com_galrinix_milgrasp_Admin_AdminComplaintDesk_CountDataRealmProxy.insertOrUpdate(realm, (CountData) first, cache);
            } else if (clazz.equals(ComplaintData.class)) {
                com_galrinix_milgrasp_Admin_AdminComplaintDesk_ComplaintDataRealmProxy.insertOrUpdate(realm, (ComplaintData) first, cache);
            } else if (clazz.equals(WidgetData.class)) {
                com_galrinix_milgrasp_Admin_AdminWidget_WidgetDataRealmProxy.insertOrUpdate(realm, (WidgetData) first, cache);
            } else if (clazz.equals(AdminFeatureStoryData.class)) {
                com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxy.insertOrUpdate(realm, (AdminFeatureStoryData) first, cache);
            } else if (clazz.equals(AdminSOSData.class)) {
                com_galrinix_milgrasp_Admin_AdminSOS_AdminSOSDataRealmProxy.insertOrUpdate(realm, (AdminSOSData) first, cache);
            } else if (clazz.equals(AdminSendSMSData.class)) {
                com_galrinix_milgrasp_Admin_AdminSendSMS_AdminSendSMSDataRealmProxy.insertOrUpdate(realm, (AdminSendSMSData) first, cache);
            } else if (clazz.equals(AdminHolidayData.class)) {
                com_galrinix_milgrasp_Admin_AdminHoliday_AdminHolidayDataRealmProxy.insertOrUpdate(realm, (AdminHolidayData) first, cache);
            } else if (clazz.equals(AdminSyllabusDatalist.class)) {
                com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxy.insertOrUpdate(realm, (AdminSyllabusDatalist) first, cache);
            } else if (clazz.equals(WorksheetData.class)) {
                com_galrinix_milgrasp_Admin_AdminWorksheet_WorksheetDataRealmProxy.insertOrUpdate(realm, (WorksheetData) first, cache);
            } else if (clazz.equals(AdminLibraryDetailsBookdata_issue.class)) {
                // The proxy name follows the full package path with dots turned into underscores,
                // so model classes in deeper packages get correspondingly long proxy names.
                com_galrinix_milgrasp_Admin_AdminLibrary_IssueReturnBook_model_AdminLibraryDetailsBookdata_issueRealmProxy.insertOrUpdate(realm, (AdminLibraryDetailsBookdata_issue) first, cache);
            } else if (clazz.equals(AdminLibraryBooksIssueDueData.class)) {
                com_galrinix_milgrasp_Admin_AdminLibrary_IssueReturnBook_model_AdminLibraryBooksIssueDueDataRealmProxy.insertOrUpdate(realm, (AdminLibraryBooksIssueDueData) first, cache);
            } else if (clazz.equals(Lostdatamodel.class)) {
                com_galrinix_milgrasp_Admin_AdminLibrary_AdminLostBook_LostdatamodelRealmProxy.insertOrUpdate(realm, (Lostdatamodel) first, cache);
            } else if (clazz.equals(AdminLibraryBooksFineData.class)) {
                com_galrinix_milgrasp_Admin_AdminLibrary_LibraryBookFine_AdminLibraryBooksFineDataRealmProxy.insertOrUpdate(realm, (AdminLibraryBooksFineData) first, cache);
            } else if (clazz.equals(AdminLibraryUserData.class)) {
                com_galrinix_milgrasp_Admin_AdminLibrary_AdminLibraryUserDataRealmProxy.insertOrUpdate(realm, (AdminLibraryUserData) first, cache);
            } else if (clazz.equals(AdminLibraryBooksData.class)) {
                com_galrinix_milgrasp_Admin_AdminLibrary_AdminLibraryBooksDataRealmProxy.insertOrUpdate(realm, (AdminLibraryBooksData) first, cache);
            } else if (clazz.equals(AdminStudentAssignmentData.class)) {
                com_galrinix_milgrasp_Admin_AdminAssignmentAttachment_AdminStudentAssignmentDataRealmProxy.insertOrUpdate(realm, (AdminStudentAssignmentData) first, cache);
            } else if (clazz.equals(AdminAssignmentData.class)) {
                com_galrinix_milgrasp_Admin_AdminAssignmentAttachment_AdminAssignmentDataRealmProxy.insertOrUpdate(realm, (AdminAssignmentData) first, cache);
            } else if (clazz.equals(AdminHomeworkData.class)) {
                com_galrinix_milgrasp_Admin_AdminHomework_AdminHomeworkDataRealmProxy.insertOrUpdate(realm, (AdminHomeworkData) first, cache);
            } else if (clazz.equals(AdminStudentHomeworkData.class)) {
                com_galrinix_milgrasp_Admin_AdminHomework_AdminStudentHomeworkDataRealmProxy.insertOrUpdate(realm, (AdminStudentHomeworkData) first, cache);
            } else if (clazz.equals(FeeDataAssignData.class)) {
                com_galrinix_milgrasp_Admin_StudentFeesManagement_FeeDataAssignDataRealmProxy.insertOrUpdate(realm, (FeeDataAssignData) first, cache);
            } else if (clazz.equals(MyPaymentHistoryData.class)) {
                com_galrinix_milgrasp_Admin_StudentFeesManagement_MyPaymentHistoryDataRealmProxy.insertOrUpdate(realm, (MyPaymentHistoryData) first, cache);
            } else if (clazz.equals(StudentFeesHistoryInDetailsData.class)) {
                com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxy.insertOrUpdate(realm, (StudentFeesHistoryInDetailsData) first, cache);
            } else if (clazz.equals(MomCountData.class)) {
                com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxy.insertOrUpdate(realm, (MomCountData) first, cache);
            } else if (clazz.equals(MomJSONData.class)) {
                com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomJSONDataRealmProxy.insertOrUpdate(realm, (MomJSONData) first, cache);
            } else if (clazz.equals(MyCountData.class)) {
                com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxy.insertOrUpdate(realm, (MyCountData) first, cache);
            } else if (clazz.equals(MyComplaintData.class)) {
                com_galrinix_milgrasp_Admin_AdminMyComplaint_MyComplaintDataRealmProxy.insertOrUpdate(realm, (MyComplaintData) first, cache);
            } else if (clazz.equals(RequestCountData.class)) {
                com_galrinix_milgrasp_Admin_AdminRequestDesk_RequestCountDataRealmProxy.insertOrUpdate(realm, (RequestCountData) first, cache);
            } else if (clazz.equals(RequestData.class)) {
                com_galrinix_milgrasp_Admin_AdminRequestDesk_RequestDataRealmProxy.insertOrUpdate(realm, (RequestData) first, cache);
            } else if (clazz.equals(AdminSendEmailData.class)) {
                com_galrinix_milgrasp_Admin_AdminSendEmail_AdminSendEmailDataRealmProxy.insertOrUpdate(realm, (AdminSendEmailData) first, cache);
            } else if (clazz.equals(WhatsNewModel.class)) {
                com_galrinix_milgrasp_Admin_Whatsnew_WhatsNewModelRealmProxy.insertOrUpdate(realm, (WhatsNewModel) first, cache);
            } else if (clazz.equals(AdminStudentsData.class)) {
                com_galrinix_milgrasp_Admin_AdminStudent_AdminStudentsDataRealmProxy.insertOrUpdate(realm, (AdminStudentsData) first, cache);
            } else if (clazz.equals(AdminStaffData.class)) {
                com_galrinix_milgrasp_Admin_AdminStudent_AdminStaffDataRealmProxy.insertOrUpdate(realm, (AdminStaffData) first, cache);
            } else if (clazz.equals(AdminStaffAttendanceEditData.class)) {
                com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceEditDataRealmProxy.insertOrUpdate(realm, (AdminStaffAttendanceEditData) first, cache);
            } else if (clazz.equals(AdminStaffAttendanceDashData.class)) {
                com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxy.insertOrUpdate(realm, (AdminStaffAttendanceDashData) first, cache);
            } else if (clazz.equals(AdminMyAttendanceData.class)) {
                com_galrinix_milgrasp_Admin_AdminMyAttendance_AdminMyAttendanceDataRealmProxy.insertOrUpdate(realm, (AdminMyAttendanceData) first, cache);
            } else if (clazz.equals(ClassDiaryModel.class)) {
                com_galrinix_milgrasp_Admin_AdminClassDiary_ClassDiaryModelRealmProxy.insertOrUpdate(realm, (ClassDiaryModel) first, cache);
            } else if (clazz.equals(AdminCalenderData.class)) {
                com_galrinix_milgrasp_Admin_AdminCalender_AdminCalenderDataRealmProxy.insertOrUpdate(realm, (AdminCalenderData) first, cache);
            } else if (clazz.equals(AdminWorkCalendarData.class)) {
                com_galrinix_milgrasp_Admin_AdminWorkCalendar_AdminWorkCalendarDataRealmProxy.insertOrUpdate(realm, (AdminWorkCalendarData) first, cache);
            } else if (clazz.equals(AdminSyllabusReportHistoryData.class)) {
                com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportHistoryDataRealmProxy.insertOrUpdate(realm, (AdminSyllabusReportHistoryData) first, cache);
            } else if (clazz.equals(AdminSyllabusReportDatalist.class)) {
                com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxy.insertOrUpdate(realm, (AdminSyllabusReportDatalist) first, cache);
            } else if (clazz.equals(AdminSyllabusReportEditData.class)) {
                com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxy.insertOrUpdate(realm, (AdminSyllabusReportEditData) first, cache);
            } else if (clazz.equals(Wallet_Ann__month_Statistics.class)) {
                // This model class lives in a Tab package rather than Model, and its proxy name
                // carries that path. The same class name in a different package would need a
                // separate branch.
                com_galrinix_milgrasp_Admin_AdminWallet_Tab_Wallet_Ann__month_StatisticsRealmProxy.insertOrUpdate(realm, (Wallet_Ann__month_Statistics) first, cache);
            } else if (clazz.equals(Wallet_Ann_Statistics.class)) {
                com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_Ann_StatisticsRealmProxy.insertOrUpdate(realm, (Wallet_Ann_Statistics) first, cache);
            } else if (clazz.equals(St_model.class)) {
                com_galrinix_milgrasp_Admin_AdminWallet_Model_St_modelRealmProxy.insertOrUpdate(realm, (St_model) first, cache);
            } else if (clazz.equals(WeekOnlyModel.class)) {
                com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxy.insertOrUpdate(realm, (WeekOnlyModel) first, cache);
            } else if (clazz.equals(All_model.class)) {
                com_galrinix_milgrasp_Admin_AdminWallet_Model_All_modelRealmProxy.insertOrUpdate(realm, (All_model) first, cache);
            } else if (clazz.equals(Wallet_mothly.class)) {
                com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_mothlyRealmProxy.insertOrUpdate(realm, (Wallet_mothly) first, cache);
            } else if (clazz.equals(Transaction_model.class)) {
                com_galrinix_milgrasp_Admin_AdminWallet_Model_Transaction_modelRealmProxy.insertOrUpdate(realm, (Transaction_model) first, cache);
            } else if (clazz.equals(AcademicyearModel.class)) {
                com_galrinix_milgrasp_Admin_AdminWallet_Model_AcademicyearModelRealmProxy.insertOrUpdate(realm, (AcademicyearModel) first, cache);
            } else if (clazz.equals(Wallet_Model.class)) {
                com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_ModelRealmProxy.insertOrUpdate(realm, (Wallet_Model) first, cache);
            } else if (clazz.equals(Weekly_model.class)) {
                com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxy.insertOrUpdate(realm, (Weekly_model) first, cache);
            } else if (clazz.equals(AdminLMSCount.class)) {
                com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSCountRealmProxy.insertOrUpdate(realm, (AdminLMSCount) first, cache);
            } else if (clazz.equals(AdminLMSData.class)) {
                com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxy.insertOrUpdate(realm, (AdminLMSData) first, cache);
            } else if (clazz.equals(NewStudentData.class)) {
                com_galrinix_milgrasp_Admin_AdminAdmissionEnquiry_NewStudentDataRealmProxy.insertOrUpdate(realm, (NewStudentData) first, cache);
            } else if (clazz.equals(TextbookJsonModelData.class)) {
                com_galrinix_milgrasp_Admin_AdminTextBook_TextbookJsonModelDataRealmProxy.insertOrUpdate(realm, (TextbookJsonModelData) first, cache);
            } else if (clazz.equals(AdminStudentMonthlyAttendanceData.class)) {
                com_galrinix_milgrasp_Admin_AdminStudentAttendance_AdminStudentMonthlyAttendanceDataRealmProxy.insertOrUpdate(realm, (AdminStudentMonthlyAttendanceData) first, cache);
            } else if (clazz.equals(StudentAttendanceDashboardData.class)) {
                com_galrinix_milgrasp_Admin_AdminStudentAttendance_StudentAttendanceDashboardDataRealmProxy.insertOrUpdate(realm, (StudentAttendanceDashboardData) first, cache);
            } else if (clazz.equals(AdminFeesClassWiseData.class)) {
                com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy.insertOrUpdate(realm, (AdminFeesClassWiseData) first, cache);
            } else if (clazz.equals(FeeClassWiseStudentDetailsData.class)) {
                com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxy.insertOrUpdate(realm, (FeeClassWiseStudentDetailsData) first, cache);
            } else if (clazz.equals(StudentFeesCollectionDataModel.class)) {
                com_galrinix_milgrasp_Admin_AdminFee_Modeldata_StudentFeesCollectionDataModelRealmProxy.insertOrUpdate(realm, (StudentFeesCollectionDataModel) first, cache);
            } else if (clazz.equals(AdminFeesDashData.class)) {
                com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxy.insertOrUpdate(realm, (AdminFeesDashData) first, cache);
            } else if (clazz.equals(AdminEventData.class)) {
                com_galrinix_milgrasp_Admin_AdminEvent_AdminEventDataRealmProxy.insertOrUpdate(realm, (AdminEventData) first, cache);
            } else if (clazz.equals(MyRequestData.class)) {
                com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxy.insertOrUpdate(realm, (MyRequestData) first, cache);
            } else if (clazz.equals(MyRequestCountData.class)) {
                com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy.insertOrUpdate(realm, (MyRequestCountData) first, cache);
            } else if (clazz.equals(AdminDiscussionData.class)) {
                com_galrinix_milgrasp_Admin_AdminDiscussion_AdminDiscussionDataRealmProxy.insertOrUpdate(realm, (AdminDiscussionData) first, cache);
            } else if (clazz.equals(AdminSecurityAllData.class)) {
                com_galrinix_milgrasp_Admin_AdminSecurity_AdminSecurityAllDataRealmProxy.insertOrUpdate(realm, (AdminSecurityAllData) first, cache);
            } else if (clazz.equals(AdminEmployeeDetailsData.class)) {
                com_galrinix_milgrasp_Admin_AdminHRMS_AdminEmployeeDetailsDataRealmProxy.insertOrUpdate(realm, (AdminEmployeeDetailsData) first, cache);
            } else if (clazz.equals(AdminEmployeeJsonData.class)) {
                com_galrinix_milgrasp_Admin_AdminHRMS_AdminEmployeeJsonDataRealmProxy.insertOrUpdate(realm, (AdminEmployeeJsonData) first, cache);
            } else if (clazz.equals(AdminSecurityData.class)) {
                com_galrinix_milgrasp_Admin_AdminMyVisitors_AdminSecurityDataRealmProxy.insertOrUpdate(realm, (AdminSecurityData) first, cache);
            } else if (clazz.equals(AdminSettingMuteData.class)) {
                com_galrinix_milgrasp_Admin_AdminSetting_AdminSettingMuteDataRealmProxy.insertOrUpdate(realm, (AdminSettingMuteData) first, cache);
            } else if (clazz.equals(SupportDeskData.class)) {
                com_galrinix_milgrasp_SupportDesk_SupportDeskDataRealmProxy.insertOrUpdate(realm, (SupportDeskData) first, cache);
            } else if (clazz.equals(PushNotificationData.class)) {
                com_galrinix_milgrasp_FirbasePushNotification_PushNotificationDataRealmProxy.insertOrUpdate(realm, (PushNotificationData) first, cache);
            } else if (clazz.equals(OfflineModelClass.class)) {
                com_galrinix_milgrasp_Common_OfflineModelClassRealmProxy.insertOrUpdate(realm, (OfflineModelClass) first, cache);
            } else if (clazz.equals(ParentChildData.class)) {
                com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxy.insertOrUpdate(realm, (ParentChildData) first, cache);
            } else if (clazz.equals(ParentAttendanceData.class)) {
                com_galrinix_milgrasp_Parent_ParentAttendance_ParentAttendanceDataRealmProxy.insertOrUpdate(realm, (ParentAttendanceData) first, cache);
            } else if (clazz.equals(TeacherNotesData.class)) {
                com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxy.insertOrUpdate(realm, (TeacherNotesData) first, cache);
            } else if (clazz.equals(TeacherClassTimeTableData.class)) {
                com_galrinix_milgrasp_Teacher_TeacherClassTimeTable3_TeacherClassTimeTableDataRealmProxy.insertOrUpdate(realm, (TeacherClassTimeTableData) first, cache);
            } else if (clazz.equals(ThirdPartyAppsData.class)) {
                com_galrinix_milgrasp_ThirdPartyApps_ThirdPartyAppsDataRealmProxy.insertOrUpdate(realm, (ThirdPartyAppsData) first, cache);
            } else {
                // This is reached when the first object's class is not part of this module.
                // Nothing has been written for the collection at this point.
                throw getMissingProxyClassException(clazz);
            }
            // The remaining elements are written only if there are any, so a one-element
            // collection never reaches the second chain.
            if (iterator.hasNext()) {

                // The proxy consumes the remaining objects from the iterator itself
                if (clazz.equals(AdminVersionResponseData.class)) {
                    // This chain must list exactly the same classes as the first one, each paired
                    // with the same proxy. A class present only in the first chain would write its
                    // first object and then throw here for the rest.
                    com_galrinix_milgrasp_AppSetting_AdminVersionResponseDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StudentNoticeData.class)) {
                    com_galrinix_milgrasp_Student_StudentNotice_StudentNoticeDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AssignmentData.class)) {
                    com_galrinix_milgrasp_Student_StudentAssignmentAttachment_AssignmentDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StudentEventsData.class)) {
                    com_galrinix_milgrasp_Student_StudentEvents_StudentEventsDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StudentNotesData.class)) {
                    com_galrinix_milgrasp_Student_StudentNotes_StudentNotesDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminToDoDataStudent.class)) {
                    com_galrinix_milgrasp_Student_StudentToDo_AdminToDoDataStudentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HomeWorkData.class)) {
                    com_galrinix_milgrasp_Student_StudentHomeWork_HomeWorkDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StudentClassTTData.class)) {
                    com_galrinix_milgrasp_Student_StudentClassTT_StudentClassTTDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StudentFeaturedStoryData.class)) {
                    com_galrinix_milgrasp_Student_StudentFeaturedStory_StudentFeaturedStoryDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StudentClassDiaryModel.class)) {
                    com_galrinix_milgrasp_Student_StudentClassDiary_StudentClassDiaryModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StudentCalendarData.class)) {
                    com_galrinix_milgrasp_Student_StudentCalendar_StudentCalendarDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StudentNotificationData.class)) {
                    com_galrinix_milgrasp_Student_StudentNotification_StudentNotificationDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SuperAdminNoticeData.class)) {
                    com_galrinix_milgrasp_SuperAdmin_SuperAdminNotice_SuperAdminNoticeDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmDrawerData.class)) {
                    com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminToDoData.class)) {
                    com_galrinix_milgrasp_Admin_AdminToDo_AdminToDoDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminLogsData.class)) {
                    com_galrinix_milgrasp_Admin_AdminLogs_AdminLogsDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FoodPlannerModel.class)) {
                    com_galrinix_milgrasp_Admin_AdminPantry_FoodPlannerModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminPantryData.class)) {
                    com_galrinix_milgrasp_Admin_AdminPantry_AdminPantryDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminProxyData.class)) {
                    com_galrinix_milgrasp_Admin_AdminProxy_AdminProxyDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CountData.class)) {
                    com_galrinix_milgrasp_Admin_AdminComplaintDesk_CountDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ComplaintData.class)) {
                    com_galrinix_milgrasp_Admin_AdminComplaintDesk_ComplaintDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(WidgetData.class)) {
                    com_galrinix_milgrasp_Admin_AdminWidget_WidgetDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminFeatureStoryData.class)) {
                    com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminSOSData.class)) {
                    com_galrinix_milgrasp_Admin_AdminSOS_AdminSOSDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminSendSMSData.class)) {
                    com_galrinix_milgrasp_Admin_AdminSendSMS_AdminSendSMSDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminHolidayData.class)) {
                    com_galrinix_milgrasp_Admin_AdminHoliday_AdminHolidayDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminSyllabusDatalist.class)) {
                    com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(WorksheetData.class)) {
                    com_galrinix_milgrasp_Admin_AdminWorksheet_WorksheetDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminLibraryDetailsBookdata_issue.class)) {
                    com_galrinix_milgrasp_Admin_AdminLibrary_IssueReturnBook_model_AdminLibraryDetailsBookdata_issueRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminLibraryBooksIssueDueData.class)) {
                    com_galrinix_milgrasp_Admin_AdminLibrary_IssueReturnBook_model_AdminLibraryBooksIssueDueDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Lostdatamodel.class)) {
                    com_galrinix_milgrasp_Admin_AdminLibrary_AdminLostBook_LostdatamodelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminLibraryBooksFineData.class)) {
                    com_galrinix_milgrasp_Admin_AdminLibrary_LibraryBookFine_AdminLibraryBooksFineDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminLibraryUserData.class)) {
                    com_galrinix_milgrasp_Admin_AdminLibrary_AdminLibraryUserDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminLibraryBooksData.class)) {
                    com_galrinix_milgrasp_Admin_AdminLibrary_AdminLibraryBooksDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminStudentAssignmentData.class)) {
                    com_galrinix_milgrasp_Admin_AdminAssignmentAttachment_AdminStudentAssignmentDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminAssignmentData.class)) {
                    com_galrinix_milgrasp_Admin_AdminAssignmentAttachment_AdminAssignmentDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminHomeworkData.class)) {
                    com_galrinix_milgrasp_Admin_AdminHomework_AdminHomeworkDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminStudentHomeworkData.class)) {
                    com_galrinix_milgrasp_Admin_AdminHomework_AdminStudentHomeworkDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FeeDataAssignData.class)) {
                    com_galrinix_milgrasp_Admin_StudentFeesManagement_FeeDataAssignDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MyPaymentHistoryData.class)) {
                    com_galrinix_milgrasp_Admin_StudentFeesManagement_MyPaymentHistoryDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StudentFeesHistoryInDetailsData.class)) {
                    com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MomCountData.class)) {
                    com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MomJSONData.class)) {
                    com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomJSONDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MyCountData.class)) {
                    com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MyComplaintData.class)) {
                    com_galrinix_milgrasp_Admin_AdminMyComplaint_MyComplaintDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RequestCountData.class)) {
                    com_galrinix_milgrasp_Admin_AdminRequestDesk_RequestCountDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RequestData.class)) {
                    com_galrinix_milgrasp_Admin_AdminRequestDesk_RequestDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminSendEmailData.class)) {
                    com_galrinix_milgrasp_Admin_AdminSendEmail_AdminSendEmailDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(WhatsNewModel.class)) {
                    com_galrinix_milgrasp_Admin_Whatsnew_WhatsNewModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminStudentsData.class)) {
                    com_galrinix_milgrasp_Admin_AdminStudent_AdminStudentsDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminStaffData.class)) {
                    com_galrinix_milgrasp_Admin_AdminStudent_AdminStaffDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminStaffAttendanceEditData.class)) {
                    com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceEditDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminStaffAttendanceDashData.class)) {
                    com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminMyAttendanceData.class)) {
                    com_galrinix_milgrasp_Admin_AdminMyAttendance_AdminMyAttendanceDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ClassDiaryModel.class)) {
                    com_galrinix_milgrasp_Admin_AdminClassDiary_ClassDiaryModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminCalenderData.class)) {
                    com_galrinix_milgrasp_Admin_AdminCalender_AdminCalenderDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminWorkCalendarData.class)) {
                    com_galrinix_milgrasp_Admin_AdminWorkCalendar_AdminWorkCalendarDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminSyllabusReportHistoryData.class)) {
                    com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportHistoryDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminSyllabusReportDatalist.class)) {
                    com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminSyllabusReportEditData.class)) {
                    com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Wallet_Ann__month_Statistics.class)) {
                    com_galrinix_milgrasp_Admin_AdminWallet_Tab_Wallet_Ann__month_StatisticsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Wallet_Ann_Statistics.class)) {
                    com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_Ann_StatisticsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(St_model.class)) {
                    com_galrinix_milgrasp_Admin_AdminWallet_Model_St_modelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(WeekOnlyModel.class)) {
                    com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(All_model.class)) {
                    com_galrinix_milgrasp_Admin_AdminWallet_Model_All_modelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Wallet_mothly.class)) {
                    com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_mothlyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Transaction_model.class)) {
                    com_galrinix_milgrasp_Admin_AdminWallet_Model_Transaction_modelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AcademicyearModel.class)) {
                    com_galrinix_milgrasp_Admin_AdminWallet_Model_AcademicyearModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Wallet_Model.class)) {
                    com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_ModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Weekly_model.class)) {
                    com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminLMSCount.class)) {
                    com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSCountRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminLMSData.class)) {
                    com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NewStudentData.class)) {
                    com_galrinix_milgrasp_Admin_AdminAdmissionEnquiry_NewStudentDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TextbookJsonModelData.class)) {
                    com_galrinix_milgrasp_Admin_AdminTextBook_TextbookJsonModelDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminStudentMonthlyAttendanceData.class)) {
                    com_galrinix_milgrasp_Admin_AdminStudentAttendance_AdminStudentMonthlyAttendanceDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StudentAttendanceDashboardData.class)) {
                    com_galrinix_milgrasp_Admin_AdminStudentAttendance_StudentAttendanceDashboardDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminFeesClassWiseData.class)) {
                    com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FeeClassWiseStudentDetailsData.class)) {
                    com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StudentFeesCollectionDataModel.class)) {
                    com_galrinix_milgrasp_Admin_AdminFee_Modeldata_StudentFeesCollectionDataModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminFeesDashData.class)) {
                    com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminEventData.class)) {
                    com_galrinix_milgrasp_Admin_AdminEvent_AdminEventDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MyRequestData.class)) {
                    com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MyRequestCountData.class)) {
                    com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminDiscussionData.class)) {
                    com_galrinix_milgrasp_Admin_AdminDiscussion_AdminDiscussionDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminSecurityAllData.class)) {
                    com_galrinix_milgrasp_Admin_AdminSecurity_AdminSecurityAllDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminEmployeeDetailsData.class)) {
                    com_galrinix_milgrasp_Admin_AdminHRMS_AdminEmployeeDetailsDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminEmployeeJsonData.class)) {
                    com_galrinix_milgrasp_Admin_AdminHRMS_AdminEmployeeJsonDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminSecurityData.class)) {
                    com_galrinix_milgrasp_Admin_AdminMyVisitors_AdminSecurityDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdminSettingMuteData.class)) {
                    com_galrinix_milgrasp_Admin_AdminSetting_AdminSettingMuteDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SupportDeskData.class)) {
                    com_galrinix_milgrasp_SupportDesk_SupportDeskDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PushNotificationData.class)) {
                    com_galrinix_milgrasp_FirbasePushNotification_PushNotificationDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OfflineModelClass.class)) {
                    com_galrinix_milgrasp_Common_OfflineModelClassRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ParentChildData.class)) {
                    com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ParentAttendanceData.class)) {
                    com_galrinix_milgrasp_Parent_ParentAttendance_ParentAttendanceDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TeacherNotesData.class)) {
                    com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TeacherClassTimeTableData.class)) {
                    com_galrinix_milgrasp_Teacher_TeacherClassTimeTable3_TeacherClassTimeTableDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ThirdPartyAppsData.class)) {
                    com_galrinix_milgrasp_ThirdPartyApps_ThirdPartyAppsDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // In the current code this line cannot be reached. Every class that gets here
                    // has already matched a branch in the first chain, and the two chains list the
                    // same classes. It only matters if the two lists drift apart.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * The (E) cast is redundant after clazz.cast, and this annotation keeps it from raising a
     * warning. clazz.cast does the actual runtime type check.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // This runs before any branch, so a class that this module does not cover is rejected here
        // and never reaches a proxy.
        checkClass(clazz);

        // Each branch matches with equals on the exact Class object, so a subclass of a model
        // class matches no branch and ends up at the final exception. Every class appears once, so
        // the order of branches changes nothing.
        if (clazz.equals(AdminVersionResponseData.class)) {
            // Each proxy class name is the model's full package path with dots replaced by
            // underscores, followed by RealmProxy. Moving or renaming a model class therefore
            // changes the proxy name used in its branch.
            return (E) clazz.cast(com_galrinix_milgrasp_AppSetting_AdminVersionResponseDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StudentNoticeData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Student_StudentNotice_StudentNoticeDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AssignmentData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Student_StudentAssignmentAttachment_AssignmentDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StudentEventsData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Student_StudentEvents_StudentEventsDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StudentNotesData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Student_StudentNotes_StudentNotesDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminToDoDataStudent.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Student_StudentToDo_AdminToDoDataStudentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HomeWorkData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Student_StudentHomeWork_HomeWorkDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StudentClassTTData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Student_StudentClassTT_StudentClassTTDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StudentFeaturedStoryData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Student_StudentFeaturedStory_StudentFeaturedStoryDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StudentClassDiaryModel.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Student_StudentClassDiary_StudentClassDiaryModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StudentCalendarData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Student_StudentCalendar_StudentCalendarDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StudentNotificationData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Student_StudentNotification_StudentNotificationDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SuperAdminNoticeData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_SuperAdmin_SuperAdminNotice_SuperAdminNoticeDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmDrawerData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminToDoData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminToDo_AdminToDoDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminLogsData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminLogs_AdminLogsDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FoodPlannerModel.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminPantry_FoodPlannerModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminPantryData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminPantry_AdminPantryDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminProxyData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminProxy_AdminProxyDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CountData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminComplaintDesk_CountDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ComplaintData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminComplaintDesk_ComplaintDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WidgetData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminWidget_WidgetDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminFeatureStoryData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminSOSData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminSOS_AdminSOSDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminSendSMSData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminSendSMS_AdminSendSMSDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminHolidayData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminHoliday_AdminHolidayDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminSyllabusDatalist.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WorksheetData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminWorksheet_WorksheetDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminLibraryDetailsBookdata_issue.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminLibrary_IssueReturnBook_model_AdminLibraryDetailsBookdata_issueRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminLibraryBooksIssueDueData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminLibrary_IssueReturnBook_model_AdminLibraryBooksIssueDueDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Lostdatamodel.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminLibrary_AdminLostBook_LostdatamodelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminLibraryBooksFineData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminLibrary_LibraryBookFine_AdminLibraryBooksFineDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminLibraryUserData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminLibrary_AdminLibraryUserDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminLibraryBooksData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminLibrary_AdminLibraryBooksDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminStudentAssignmentData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminAssignmentAttachment_AdminStudentAssignmentDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminAssignmentData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminAssignmentAttachment_AdminAssignmentDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminHomeworkData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminHomework_AdminHomeworkDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminStudentHomeworkData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminHomework_AdminStudentHomeworkDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FeeDataAssignData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_StudentFeesManagement_FeeDataAssignDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MyPaymentHistoryData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_StudentFeesManagement_MyPaymentHistoryDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StudentFeesHistoryInDetailsData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MomCountData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MomJSONData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomJSONDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MyCountData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MyComplaintData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminMyComplaint_MyComplaintDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RequestCountData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminRequestDesk_RequestCountDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RequestData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminRequestDesk_RequestDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminSendEmailData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminSendEmail_AdminSendEmailDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WhatsNewModel.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_Whatsnew_WhatsNewModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminStudentsData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminStudent_AdminStudentsDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminStaffData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminStudent_AdminStaffDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminStaffAttendanceEditData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceEditDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminStaffAttendanceDashData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminMyAttendanceData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminMyAttendance_AdminMyAttendanceDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ClassDiaryModel.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminClassDiary_ClassDiaryModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminCalenderData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminCalender_AdminCalenderDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminWorkCalendarData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminWorkCalendar_AdminWorkCalendarDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminSyllabusReportHistoryData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportHistoryDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminSyllabusReportDatalist.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminSyllabusReportEditData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Wallet_Ann__month_Statistics.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Tab_Wallet_Ann__month_StatisticsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Wallet_Ann_Statistics.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_Ann_StatisticsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(St_model.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_St_modelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WeekOnlyModel.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(All_model.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_All_modelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Wallet_mothly.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_mothlyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Transaction_model.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_Transaction_modelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AcademicyearModel.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_AcademicyearModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Wallet_Model.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_ModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Weekly_model.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminLMSCount.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSCountRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminLMSData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NewStudentData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminAdmissionEnquiry_NewStudentDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TextbookJsonModelData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminTextBook_TextbookJsonModelDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminStudentMonthlyAttendanceData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminStudentAttendance_AdminStudentMonthlyAttendanceDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StudentAttendanceDashboardData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminStudentAttendance_StudentAttendanceDashboardDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminFeesClassWiseData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FeeClassWiseStudentDetailsData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StudentFeesCollectionDataModel.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminFee_Modeldata_StudentFeesCollectionDataModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminFeesDashData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminEventData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminEvent_AdminEventDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MyRequestData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MyRequestCountData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminDiscussionData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminDiscussion_AdminDiscussionDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminSecurityAllData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminSecurity_AdminSecurityAllDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminEmployeeDetailsData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminHRMS_AdminEmployeeDetailsDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminEmployeeJsonData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminHRMS_AdminEmployeeJsonDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminSecurityData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminMyVisitors_AdminSecurityDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdminSettingMuteData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminSetting_AdminSettingMuteDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SupportDeskData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_SupportDesk_SupportDeskDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PushNotificationData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_FirbasePushNotification_PushNotificationDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OfflineModelClass.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Common_OfflineModelClassRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ParentChildData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ParentAttendanceData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Parent_ParentAttendance_ParentAttendanceDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TeacherNotesData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TeacherClassTimeTableData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Teacher_TeacherClassTimeTable3_TeacherClassTimeTableDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ThirdPartyAppsData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_ThirdPartyApps_ThirdPartyAppsDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds one managed object of the requested model class by reading its JSON from reader into
     * realm. The work is handed to that model's generated proxy. The result has the caller's type
     * E because of the cast in each branch. An IOException from the reader is not caught here and
     * reaches the caller unchanged.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
            throws IOException {
        // The class is checked before any branch runs, so a class this module does not accept is
        // rejected without reading anything from the reader. Keep this call first: moving it below
        // the dispatch would let the stream be consumed before the class is refused.
        checkClass(clazz);

        // Every branch tests with Class.equals, which is true only for that exact class object. A
        // subclass of a model, or a proxy class passed in place of its model, matches no branch
        // and falls through to the exception at the end. Callers must pass the model class itself.
        if (clazz.equals(AdminVersionResponseData.class)) {
            // clazz.cast does a checked cast and returns the same reference, not a copy. It
            // succeeds only because each branch calls the proxy derived from the very class it
            // tested. If a branch pairs a model with another model's proxy, this compiles but
            // throws ClassCastException at runtime.
            return clazz.cast(com_galrinix_milgrasp_AppSetting_AdminVersionResponseDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StudentNoticeData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Student_StudentNotice_StudentNoticeDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AssignmentData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Student_StudentAssignmentAttachment_AssignmentDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StudentEventsData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Student_StudentEvents_StudentEventsDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StudentNotesData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Student_StudentNotes_StudentNotesDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminToDoDataStudent.class)) {
            return clazz.cast(com_galrinix_milgrasp_Student_StudentToDo_AdminToDoDataStudentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HomeWorkData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Student_StudentHomeWork_HomeWorkDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StudentClassTTData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Student_StudentClassTT_StudentClassTTDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StudentFeaturedStoryData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Student_StudentFeaturedStory_StudentFeaturedStoryDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StudentClassDiaryModel.class)) {
            return clazz.cast(com_galrinix_milgrasp_Student_StudentClassDiary_StudentClassDiaryModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StudentCalendarData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Student_StudentCalendar_StudentCalendarDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StudentNotificationData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Student_StudentNotification_StudentNotificationDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SuperAdminNoticeData.class)) {
            return clazz.cast(com_galrinix_milgrasp_SuperAdmin_SuperAdminNotice_SuperAdminNoticeDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmDrawerData.class)) {
            return clazz.cast(com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminToDoData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminToDo_AdminToDoDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminLogsData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminLogs_AdminLogsDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FoodPlannerModel.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminPantry_FoodPlannerModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminPantryData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminPantry_AdminPantryDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminProxyData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminProxy_AdminProxyDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CountData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminComplaintDesk_CountDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ComplaintData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminComplaintDesk_ComplaintDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WidgetData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminWidget_WidgetDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminFeatureStoryData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminSOSData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminSOS_AdminSOSDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminSendSMSData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminSendSMS_AdminSendSMSDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminHolidayData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminHoliday_AdminHolidayDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminSyllabusDatalist.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WorksheetData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminWorksheet_WorksheetDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminLibraryDetailsBookdata_issue.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminLibrary_IssueReturnBook_model_AdminLibraryDetailsBookdata_issueRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminLibraryBooksIssueDueData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminLibrary_IssueReturnBook_model_AdminLibraryBooksIssueDueDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Lostdatamodel.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminLibrary_AdminLostBook_LostdatamodelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminLibraryBooksFineData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminLibrary_LibraryBookFine_AdminLibraryBooksFineDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminLibraryUserData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminLibrary_AdminLibraryUserDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminLibraryBooksData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminLibrary_AdminLibraryBooksDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminStudentAssignmentData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminAssignmentAttachment_AdminStudentAssignmentDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminAssignmentData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminAssignmentAttachment_AdminAssignmentDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminHomeworkData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminHomework_AdminHomeworkDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminStudentHomeworkData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminHomework_AdminStudentHomeworkDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FeeDataAssignData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_StudentFeesManagement_FeeDataAssignDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MyPaymentHistoryData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_StudentFeesManagement_MyPaymentHistoryDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StudentFeesHistoryInDetailsData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MomCountData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MomJSONData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomJSONDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MyCountData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MyComplaintData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminMyComplaint_MyComplaintDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RequestCountData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminRequestDesk_RequestCountDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RequestData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminRequestDesk_RequestDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminSendEmailData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminSendEmail_AdminSendEmailDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WhatsNewModel.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_Whatsnew_WhatsNewModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminStudentsData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminStudent_AdminStudentsDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminStaffData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminStudent_AdminStaffDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminStaffAttendanceEditData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceEditDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminStaffAttendanceDashData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminMyAttendanceData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminMyAttendance_AdminMyAttendanceDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ClassDiaryModel.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminClassDiary_ClassDiaryModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminCalenderData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminCalender_AdminCalenderDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminWorkCalendarData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminWorkCalendar_AdminWorkCalendarDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminSyllabusReportHistoryData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportHistoryDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminSyllabusReportDatalist.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminSyllabusReportEditData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Wallet_Ann__month_Statistics.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Tab_Wallet_Ann__month_StatisticsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Wallet_Ann_Statistics.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_Ann_StatisticsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(St_model.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_St_modelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WeekOnlyModel.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(All_model.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_All_modelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Wallet_mothly.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_mothlyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Transaction_model.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_Transaction_modelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AcademicyearModel.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_AcademicyearModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Wallet_Model.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_ModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Weekly_model.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminLMSCount.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSCountRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminLMSData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NewStudentData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminAdmissionEnquiry_NewStudentDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TextbookJsonModelData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminTextBook_TextbookJsonModelDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminStudentMonthlyAttendanceData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminStudentAttendance_AdminStudentMonthlyAttendanceDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StudentAttendanceDashboardData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminStudentAttendance_StudentAttendanceDashboardDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminFeesClassWiseData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FeeClassWiseStudentDetailsData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StudentFeesCollectionDataModel.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminFee_Modeldata_StudentFeesCollectionDataModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminFeesDashData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminEventData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminEvent_AdminEventDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MyRequestData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MyRequestCountData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminDiscussionData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminDiscussion_AdminDiscussionDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminSecurityAllData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminSecurity_AdminSecurityAllDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminEmployeeDetailsData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminHRMS_AdminEmployeeDetailsDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminEmployeeJsonData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminHRMS_AdminEmployeeJsonDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminSecurityData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminMyVisitors_AdminSecurityDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdminSettingMuteData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Admin_AdminSetting_AdminSettingMuteDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SupportDeskData.class)) {
            return clazz.cast(com_galrinix_milgrasp_SupportDesk_SupportDeskDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PushNotificationData.class)) {
            return clazz.cast(com_galrinix_milgrasp_FirbasePushNotification_PushNotificationDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OfflineModelClass.class)) {
            return clazz.cast(com_galrinix_milgrasp_Common_OfflineModelClassRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ParentChildData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ParentAttendanceData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Parent_ParentAttendance_ParentAttendanceDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TeacherNotesData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TeacherClassTimeTableData.class)) {
            return clazz.cast(com_galrinix_milgrasp_Teacher_TeacherClassTimeTable3_TeacherClassTimeTableDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ThirdPartyAppsData.class)) {
            return clazz.cast(com_galrinix_milgrasp_ThirdPartyApps_ThirdPartyAppsDataRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // This is reached for any class that is not listed above, including a model added to
            // the app without a matching branch here. The exception is built from clazz so the
            // message can name the class that had no proxy.
            throw getMissingProxyClassException(clazz);
        }
    }

    // Picks the generated proxy for the model class behind the given managed object.
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Managed objects are instances of a generated proxy subclass, so the model class is found
        // one level up. An object that is not a proxy resolves to its own parent type here. That
        // type matches no branch below and ends in the exception at the bottom.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Each branch compares classes with equals, so only an exact model class matches. A
        // further subclass of a model class would not match and would fall through to the
        // exception. Because matches are exact, the order of the branches does not change the
        // result. It only changes how many comparisons run before a hit.
        if (clazz.equals(AdminVersionResponseData.class)) {
            // The 0 is the starting depth of the copy. Together with maxDepth, it bounds how far
            // linked objects are followed. For example, with maxDepth 1, the object and its direct
            // links are copied, and links found at depth 2 are not. The cache is shared through
            // the whole call, so an object reached twice, or through a cycle, maps to the same
            // detached copy instead of being copied again. The clazz.cast call checks the proxy
            // result against the matched model class before the unchecked cast to E.
            return (E) clazz.cast(com_galrinix_milgrasp_AppSetting_AdminVersionResponseDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.AppSetting.AdminVersionResponseData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StudentNoticeData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Student_StudentNotice_StudentNoticeDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Student.StudentNotice.StudentNoticeData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AssignmentData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Student_StudentAssignmentAttachment_AssignmentDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Student.StudentAssignmentAttachment.AssignmentData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StudentEventsData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Student_StudentEvents_StudentEventsDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Student.StudentEvents.StudentEventsData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StudentNotesData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Student_StudentNotes_StudentNotesDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Student.StudentNotes.StudentNotesData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminToDoDataStudent.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Student_StudentToDo_AdminToDoDataStudentRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Student.StudentToDo.AdminToDoDataStudent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HomeWorkData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Student_StudentHomeWork_HomeWorkDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Student.StudentHomeWork.HomeWorkData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StudentClassTTData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Student_StudentClassTT_StudentClassTTDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StudentFeaturedStoryData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Student_StudentFeaturedStory_StudentFeaturedStoryDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Student.StudentFeaturedStory.StudentFeaturedStoryData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StudentClassDiaryModel.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Student_StudentClassDiary_StudentClassDiaryModelRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Student.StudentClassDiary.StudentClassDiaryModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StudentCalendarData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Student_StudentCalendar_StudentCalendarDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Student.StudentCalendar.StudentCalendarData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StudentNotificationData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Student_StudentNotification_StudentNotificationDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Student.StudentNotification.StudentNotificationData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SuperAdminNoticeData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_SuperAdmin_SuperAdminNotice_SuperAdminNoticeDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmDrawerData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.SuperAdmin.RealmDrawer.RealmDrawerData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminToDoData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminToDo_AdminToDoDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminToDo.AdminToDoData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminLogsData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminLogs_AdminLogsDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminLogs.AdminLogsData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FoodPlannerModel.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminPantry_FoodPlannerModelRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminPantry.FoodPlannerModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminPantryData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminPantry_AdminPantryDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminPantry.AdminPantryData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminProxyData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminProxy_AdminProxyDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminProxy.AdminProxyData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CountData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminComplaintDesk_CountDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminComplaintDesk.CountData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ComplaintData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminComplaintDesk_ComplaintDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminComplaintDesk.ComplaintData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WidgetData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminWidget_WidgetDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminWidget.WidgetData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminFeatureStoryData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal.AdminFeatureStoryData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminSOSData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminSOS_AdminSOSDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminSOS.AdminSOSData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminSendSMSData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminSendSMS_AdminSendSMSDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendSMSData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminHolidayData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminHoliday_AdminHolidayDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminHoliday.AdminHolidayData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminSyllabusDatalist.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminSyllabus.AdminSyllabusDatalist) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WorksheetData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminWorksheet_WorksheetDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminWorksheet.WorksheetData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminLibraryDetailsBookdata_issue.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminLibrary_IssueReturnBook_model_AdminLibraryDetailsBookdata_issueRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.model.AdminLibraryDetailsBookdata_issue) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminLibraryBooksIssueDueData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminLibrary_IssueReturnBook_model_AdminLibraryBooksIssueDueDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.model.AdminLibraryBooksIssueDueData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Lostdatamodel.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminLibrary_AdminLostBook_LostdatamodelRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminLibrary.AdminLostBook.Lostdatamodel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminLibraryBooksFineData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminLibrary_LibraryBookFine_AdminLibraryBooksFineDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminLibrary.LibraryBookFine.AdminLibraryBooksFineData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminLibraryUserData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminLibrary_AdminLibraryUserDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryUserData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminLibraryBooksData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminLibrary_AdminLibraryBooksDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryBooksData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminStudentAssignmentData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminAssignmentAttachment_AdminStudentAssignmentDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AdminStudentAssignmentData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminAssignmentData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminAssignmentAttachment_AdminAssignmentDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AdminAssignmentData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminHomeworkData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminHomework_AdminHomeworkDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminStudentHomeworkData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminHomework_AdminStudentHomeworkDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminHomework.AdminStudentHomeworkData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FeeDataAssignData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_StudentFeesManagement_FeeDataAssignDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.StudentFeesManagement.FeeDataAssignData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyPaymentHistoryData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_StudentFeesManagement_MyPaymentHistoryDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.StudentFeesManagement.MyPaymentHistoryData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StudentFeesHistoryInDetailsData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.StudentFeesManagement.StudentFeesHistoryInDetailsData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MomCountData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting.MomCountData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MomJSONData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomJSONDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting.MomJSONData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyCountData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminMyComplaint.MyCountData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyComplaintData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminMyComplaint_MyComplaintDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminMyComplaint.MyComplaintData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RequestCountData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminRequestDesk_RequestCountDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminRequestDesk.RequestCountData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RequestData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminRequestDesk_RequestDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminRequestDesk.RequestData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminSendEmailData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminSendEmail_AdminSendEmailDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminSendEmail.AdminSendEmailData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WhatsNewModel.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_Whatsnew_WhatsNewModelRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.Whatsnew.WhatsNewModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminStudentsData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminStudent_AdminStudentsDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminStaffData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminStudent_AdminStaffDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminStudent.AdminStaffData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminStaffAttendanceEditData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceEditDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceEditData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminStaffAttendanceDashData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminMyAttendanceData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminMyAttendance_AdminMyAttendanceDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminMyAttendance.AdminMyAttendanceData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ClassDiaryModel.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminClassDiary_ClassDiaryModelRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminClassDiary.ClassDiaryModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminCalenderData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminCalender_AdminCalenderDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminCalender.AdminCalenderData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminWorkCalendarData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminWorkCalendar_AdminWorkCalendarDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminWorkCalendar.AdminWorkCalendarData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminSyllabusReportHistoryData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportHistoryDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportHistoryData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminSyllabusReportDatalist.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminSyllabusReportEditData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportEditData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Wallet_Ann__month_Statistics.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Tab_Wallet_Ann__month_StatisticsRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminWallet.Tab.Wallet_Ann__month_Statistics) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Wallet_Ann_Statistics.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_Ann_StatisticsRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_Ann_Statistics) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(St_model.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_St_modelRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminWallet.Model.St_model) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WeekOnlyModel.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminWallet.Model.WeekOnlyModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(All_model.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_All_modelRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminWallet.Model.All_model) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Wallet_mothly.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_mothlyRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_mothly) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Transaction_model.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_Transaction_modelRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminWallet.Model.Transaction_model) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AcademicyearModel.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_AcademicyearModelRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminWallet.Model.AcademicyearModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Wallet_Model.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_ModelRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_Model) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Weekly_model.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminWallet.Model.Weekly_model) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminLMSCount.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSCountRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSCount) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminLMSData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NewStudentData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminAdmissionEnquiry_NewStudentDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.NewStudentData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TextbookJsonModelData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminTextBook_TextbookJsonModelDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminTextBook.TextbookJsonModelData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminStudentMonthlyAttendanceData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminStudentAttendance_AdminStudentMonthlyAttendanceDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminStudentAttendance.AdminStudentMonthlyAttendanceData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StudentAttendanceDashboardData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminStudentAttendance_StudentAttendanceDashboardDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceDashboardData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminFeesClassWiseData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminFee.AdminClassWiseFeesView.AdminFeesClassWiseData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FeeClassWiseStudentDetailsData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StudentFeesCollectionDataModel.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminFee_Modeldata_StudentFeesCollectionDataModelRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminFee.Modeldata.StudentFeesCollectionDataModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminFeesDashData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminFee.Modeldata.AdminFeesDashData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminEventData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminEvent_AdminEventDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminEvent.AdminEventData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyRequestData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyRequestCountData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestCountData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminDiscussionData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminDiscussion_AdminDiscussionDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussionData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminSecurityAllData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminSecurity_AdminSecurityAllDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminSecurity.AdminSecurityAllData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminEmployeeDetailsData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminHRMS_AdminEmployeeDetailsDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminHRMS.AdminEmployeeDetailsData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminEmployeeJsonData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminHRMS_AdminEmployeeJsonDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminHRMS.AdminEmployeeJsonData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminSecurityData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminMyVisitors_AdminSecurityDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminMyVisitors.AdminSecurityData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdminSettingMuteData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Admin_AdminSetting_AdminSettingMuteDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Admin.AdminSetting.AdminSettingMuteData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SupportDeskData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_SupportDesk_SupportDeskDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.SupportDesk.SupportDeskData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PushNotificationData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_FirbasePushNotification_PushNotificationDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.FirbasePushNotification.PushNotificationData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OfflineModelClass.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Common_OfflineModelClassRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Common.OfflineModelClass) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ParentChildData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Parent.ParentChild.ParentChildData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ParentAttendanceData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Parent_ParentAttendance_ParentAttendanceDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Parent.ParentAttendance.ParentAttendanceData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TeacherNotesData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TeacherClassTimeTableData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_Teacher_TeacherClassTimeTable3_TeacherClassTimeTableDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.Teacher.TeacherClassTimeTable3.TeacherClassTimeTableData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ThirdPartyAppsData.class)) {
            return (E) clazz.cast(com_galrinix_milgrasp_ThirdPartyApps_ThirdPartyAppsDataRealmProxy.createDetachedCopy((com.galrinix.milgrasp.ThirdPartyApps.ThirdPartyAppsData) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The mediator reports true, so callers treat the model classes as already carrying the proxy
     * changes. The proxy lookups above rely on that.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
