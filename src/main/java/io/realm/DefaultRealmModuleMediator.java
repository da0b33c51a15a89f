package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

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
}
