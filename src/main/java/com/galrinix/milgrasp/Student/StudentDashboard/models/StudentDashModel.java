/*
 * Describes one card of the student dashboard: a view type code, a position, and the payload for
 * that card kind. Most typed setters store their payload and also set viewType to the matching
 * ITEM_ constant, so the last such setter called decides the type. setFeesData, setFeesPaymentData
 * and setPageDate leave viewType untouched, so ITEM_FEES and ITEM_PAGE_DATE must be set through
 * setViewType. All ITEM_ constants have distinct values, so each one can serve as a RecyclerView
 * view type.
 */
package com.galrinix.milgrasp.Student.StudentDashboard.models;

import com.galrinix.milgrasp.Admin.AdminPantry.AdminPantryData;
import com.galrinix.milgrasp.Admin.AdminannouncementNotice.AnnouncementModel;
import com.galrinix.milgrasp.Admin.StudentFeesManagement.MyPaymentHistoryData;
import com.galrinix.milgrasp.Student.StudentAssignmentAttachment.AssignmentData;
import com.galrinix.milgrasp.Student.StudentCalendar.StudentCalendarData;
import com.galrinix.milgrasp.Student.StudentClassDiary.StudentClassDiaryModel;
import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTData;
import com.galrinix.milgrasp.Student.StudentEvents.StudentEventsData;
import com.galrinix.milgrasp.Student.StudentFeaturedStory.StudentFeaturedStoryData;
import com.galrinix.milgrasp.Student.StudentHomeWork.HomeWorkData;
import com.galrinix.milgrasp.Student.StudentNotes.StudentNotesData;
import com.galrinix.milgrasp.Student.StudentNotice.StudentNoticeData;

import java.util.List;

public class StudentDashModel {
    /**
     * ITEM_TIME_TABLE is 0, which is also the default of an unset int viewType. A model built
     * without calling any typed setter or setViewType therefore reports itself as a time table
     * card.
     */
    public static final int ITEM_TIME_TABLE = 0;
    public static final int ITEM_INSTANT_MEETING = 111;
    public static final int ITEM_FEATUE_STORY = 123;
    public static final int ITEM_EVENT = 222;
    public static final int ITEM_ASSIGNMENT_TO_BE_STUBMITTED_TODAY = 333;
    public static final int ITEM_ASSIGNMENT_ON_THE_DAY = 444;
    public static final int ITEM_HOMEWORK = 666;
    public static final int ITEM_NOTES = 777;
    public static final int ITEM_NOTICE = 888;
    public static final int ITEM_ANNOUNCEMENT = 999;
    public static final int ITEM_CLASS_DIARY = 234;
    public static final int ITEM_REMARK_CALEDAR = 345;
    public static final int ITEM_EXAM_TIME_TABLE = 456;
    public static final int ITEM_ANNUAL_CALENDAR = 567;
    public static final int ITEM_PAGE_DATE = 678;
    public static final int ITEM_FEES = 789;
    public static final int ITEM_PANTRY = 555;

    /**
     * One field per card kind. A card reads only the field that matches its viewType, and the
     * others stay null unless they are set as well.
     */
    private List<StudentClassTTData> timeTableData;
    private List<StudentClassTTData> instantMeetingData;
    private StudentFeaturedStoryData featuredStoryModel;
    private StudentEventsData eventModel;
    private AssignmentData assignment1Model;
    private AssignmentData assignment2Model;
    private HomeWorkData homeworkModel;
    private StudentNoticeData noticeModel;
    private AnnouncementModel announcementModel;
    private StudentNotesData notesModel;
    private StudentClassDiaryModel classDiaryModel;
    private StudentCalendarData remarkCalendarModel;
    /**
     * Two separate fee lists of the same element type, filled by setFeesData and
     * setFeesPaymentData.
     */
    private List<MyPaymentHistoryData> feesData;
    private List<MyPaymentHistoryData> feesPaymentData;
    private List<ExamTTDashModel> examTTData;
    private List<GCalendarModel> calendarData;
    private List<AdminPantryData> pantryData;


    /**
     * Text for ITEM_PAGE_DATE cards. It is stored without changing viewType.
     */
    String pageDate;


    /**
     * order of item in the list.
     */
    int order;

    /**
     * Type of the dashboard item.
     */
    int viewType;


    /**
     * Get order of item
     */
    public int getOrder() {
        return order;
    }

    /**
     * set order of item
     */
    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Returns the ITEM_ constant that decides how the card is displayed.
     */
    public int getViewType() {
        return viewType;
    }

    /**
     * Overrides whatever the typed setters chose. Calling a typed setter afterwards replaces it
     * again.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public List<StudentClassTTData> getTimeTableData() {
        return timeTableData;
    }

    /**
     * Stores the list and marks the card as ITEM_TIME_TABLE.
     */
    public void setTimeTableData(List<StudentClassTTData> timeTableData) {
        this.viewType = ITEM_TIME_TABLE;
        this.timeTableData = timeTableData;
    }

    public List<StudentClassTTData> getInstantMeetingData() {
        return instantMeetingData;
    }

    /**
     * Shares the time table element type but marks the card as ITEM_INSTANT_MEETING, so the same
     * data type can back two kinds of card.
     */
    public void setInstantMeetingData(List<StudentClassTTData> instantMeetingData) {
        this.viewType = ITEM_INSTANT_MEETING;
        this.instantMeetingData = instantMeetingData;
    }

    public List<AdminPantryData> getPantryData() {
        return pantryData;
    }

    /**
     * Marks the card as ITEM_PANTRY, whose list is the kind of data StudentPantryDashAdapter
     * displays.
     */
    public void setPantryData(List<AdminPantryData> pantryData) {
        this.viewType = ITEM_PANTRY;
        this.pantryData = pantryData;
    }

    public List<ExamTTDashModel> getExamTTData() {
        return examTTData;
    }

    public void setExamTTData(List<ExamTTDashModel> examTTData) {
        this.examTTData = examTTData;
        this.viewType = ITEM_EXAM_TIME_TABLE;
    }

    public List<GCalendarModel> getCalendarData() {
        return calendarData;
    }

    public void setCalendarData(List<GCalendarModel> calendarData) {
        this.calendarData = calendarData;
        this.viewType = ITEM_ANNUAL_CALENDAR;
    }

    public String getPageDate() {
        return pageDate;
    }

    public void setPageDate(String pageDate) {
        this.pageDate = pageDate;
    }

    public AnnouncementModel getAnnouncementModel() {
        return announcementModel;
    }

    public void setAnnouncementModel(AnnouncementModel announcementModel) {
        this.announcementModel = announcementModel;
        this.viewType = ITEM_ANNOUNCEMENT;
    }

    public AssignmentData getAssignment1Model() {
        return assignment1Model;
    }

    /**
     * Marks the card as ITEM_ASSIGNMENT_TO_BE_STUBMITTED_TODAY. setAssignment2Model takes the same
     * type but marks ITEM_ASSIGNMENT_ON_THE_DAY, so the setter that is called, not the data, picks
     * the card.
     */
    public void setAssignment1Model(AssignmentData assignment1Model) {
        this.assignment1Model = assignment1Model;
        this.viewType = ITEM_ASSIGNMENT_TO_BE_STUBMITTED_TODAY;
    }

    public AssignmentData getAssignment2Model() {
        return assignment2Model;
    }

    public void setAssignment2Model(AssignmentData assignment2Model) {
        this.assignment2Model = assignment2Model;
        this.viewType = ITEM_ASSIGNMENT_ON_THE_DAY;
    }

    public StudentFeaturedStoryData getFeaturedStoryModel() {
        return featuredStoryModel;
    }

    public void setFeaturedStoryModel(StudentFeaturedStoryData featuredStoryModel) {
        this.featuredStoryModel = featuredStoryModel;
        this.viewType = ITEM_FEATUE_STORY;
    }

    public StudentNoticeData getNoticeModel() {
        return noticeModel;
    }

    public void setNoticeModel(StudentNoticeData noticeModel) {
        this.noticeModel = noticeModel;
        this.viewType = ITEM_NOTICE;
    }

    public StudentEventsData getEventModel() {
        return eventModel;
    }

    public void setEventModel(StudentEventsData eventModel) {
        this.eventModel = eventModel;
        this.viewType = ITEM_EVENT;
    }

    public StudentNotesData getNotesModel() {
        return notesModel;
    }

    public void setNotesModel(StudentNotesData notesModel) {
        this.notesModel = notesModel;
        this.viewType = ITEM_NOTES;
    }

    public HomeWorkData getHomeworkModel() {
        return homeworkModel;
    }

    public void setHomeworkModel(HomeWorkData homeworkModel) {
        this.homeworkModel = homeworkModel;
        this.viewType = ITEM_HOMEWORK;
    }

    public StudentClassDiaryModel getClassDiaryModel() {
        return classDiaryModel;
    }

    public void setClassDiaryModel(StudentClassDiaryModel classDiaryModel) {
        this.classDiaryModel = classDiaryModel;
        this.viewType = ITEM_CLASS_DIARY;
    }

    public StudentCalendarData getRemarkCalendarModel() {
        return remarkCalendarModel;
    }

    /**
     * Marks the card as ITEM_REMARK_CALEDAR.
     */
    public void setRemarkCalendarModel(StudentCalendarData remarkCalendarModel) {
        this.remarkCalendarModel = remarkCalendarModel;
        this.viewType = ITEM_REMARK_CALEDAR;
    }

    public List<MyPaymentHistoryData> getFeesData() {
        return feesData;
    }

    /**
     * Stores the fees list without setting viewType, so a fees card also needs
     * setViewType(ITEM_FEES).
     */
    public void setFeesData(List<MyPaymentHistoryData> feesData) {
        this.feesData = feesData;
    }

    public List<MyPaymentHistoryData> getFeesPaymentData() {
        return feesPaymentData;
    }

    /**
     * Like setFeesData, this stores the list and leaves viewType unchanged.
     */
    public void setFeesPaymentData(List<MyPaymentHistoryData> feesPaymentData) {
        this.feesPaymentData = feesPaymentData;
    }
}
