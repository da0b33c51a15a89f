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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * This mediator holds one fixed list of model classes. A class is handled only if it has a branch
 * that names both the class and its matching proxy. The casts in each branch are safe only because
 * the class was just compared for equality. Pairing a class with another class's proxy compiles,
 * but throws ClassCastException at run time.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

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
}
