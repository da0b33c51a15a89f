package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Routes inserts for every model class in the default module to that class's own proxy. Each model
 * has one branch in the first-object chain and one in the bulk chain below. A model added to only
 * one of the two chains is handled there and rejected by the other.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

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

}
