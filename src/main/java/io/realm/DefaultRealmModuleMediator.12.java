package io.realm;

import android.util.JsonReader;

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

import java.io.IOException;

/**
 * This mediator serves every model class of the default module. Each model needs its own branch in
 * every dispatch method, and a model left out is reported as having no proxy. The proxy name is
 * the model's full package path with dots turned into underscores, followed by RealmProxy. For
 * example, com.galrinix.milgrasp.Common.OfflineModelClass maps to
 * com_galrinix_milgrasp_Common_OfflineModelClassRealmProxy.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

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

}
