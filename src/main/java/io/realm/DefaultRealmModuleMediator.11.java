package io.realm;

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

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This marks the default module, which covers the model classes this mediator dispatches on. Each
 * supported class needs a matching branch below.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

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

}
