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

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Picks the generated proxy for the model class behind the given managed object.
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Managed objects are instances of a generated proxy subclass, so the model class is found
        // one level up. An object that is not a proxy resolves to its own parent type here. That
        // type matches no branch below and ends in the exception at the bottom.
        Class<?> clazz = realmObject.getClass().getSuperclass();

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
