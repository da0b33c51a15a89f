package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.HashMap;
import java.util.Map;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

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
}
