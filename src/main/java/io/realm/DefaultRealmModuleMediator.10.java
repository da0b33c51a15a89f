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
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Maps every model class of this module to its generated proxy class. Dispatch works by exact
 * class equality, so each model class listed here needs its own branch in both chains of
 * insertOrUpdate. A model class added to the module but left out of either chain fails with the
 * missing-proxy exception rather than being stored.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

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

}
