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
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;

/**
 * Maps each model class in this module to its proxy implementation. Any model class that is added
 * must get a matching branch in newInstance, or creating objects of that class will throw.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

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

}
