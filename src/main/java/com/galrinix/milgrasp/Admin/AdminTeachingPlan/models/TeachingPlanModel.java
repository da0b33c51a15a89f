/*
 * Holds one teaching-plan record as Gson reads it from JSON, with each annotated field bound to
 * one JSON key and all values kept as Strings, dates and counts included. Some getters return the
 * stored value as it is, so they can return null. Others pass the value through
 * getNonNullStringCustom together with a fallback, which is "", "0" or "N/A" depending on the
 * field. The group-name getters also wrap a real name in brackets for display. The inner
 * ResultModel is the envelope for a response: an error flag and a list of these records.
 */
package com.galrinix.milgrasp.Admin.AdminTeachingPlan.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import static com.galrinix.milgrasp.Common.CommonValidation.getNonNullStringCustom;

/**
 * A flat bag of String fields with accessors, reused for several kinds of rows: chapter, subtopic,
 * approval counts and user entries. Any given response fills only some of the fields, so callers
 * should expect the rest to be absent. Every field is a String, so default Java serialization
 * handles the whole object with no custom code.
 */
public class TeachingPlanModel implements Serializable {
    @SerializedName("activity_active_learning_strategies_used_description_Time")
    @Expose
    private String activityActiveLearningStrategiesUsedDescriptionTime;
    /**
     * Counts such as this one are stored as text, so callers must parse them and handle null or
     * non-numeric values themselves.
     */
    @SerializedName("actual_required_session")
    @Expose
    private String actualRequiredSession;
    @SerializedName("addressing_classroom_diversity")
    @Expose
    private String addressingClassroomDiversity;
    /**
     * approval, approved, pending, resubmit and completed are separate keys, each read with a
     * plain getter that passes null through.
     */
    @SerializedName("approval")
    @Expose
    private String approval;
    @SerializedName("approved")
    @Expose
    private String approved;
    @SerializedName("approved_by")
    @Expose
    private String approvedBy;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("chapter")
    @Expose
    private String chapter;
    @SerializedName("chapter_approval_status")
    @Expose
    private String chapterApprovalStatus;

    /**
     * Dates stay as the raw server text; nothing here parses or checks a format.
     */
    @SerializedName("chapter_end_date")
    @Expose
    private String chapterEndDate;
    /**
     * chapterid, chapter and chaptername are three independent keys. Only getChapterName applies a
     * fallback; getChapterId and getChapter return the stored value unchanged.
     */
    @SerializedName("chapterid")
    @Expose
    private String chapterId;

    @SerializedName("chaptername")
    @Expose
    private String chapterName;
    @SerializedName("chapter_start_date")
    @Expose
    private String chapterStartDate;
    @SerializedName("chapter_status")
    @Expose
    private String chapterStatus;
    @SerializedName("chapter_status_change")
    @Expose
    private String chapterStatusChange;

    @SerializedName("chapterplanned")
    @Expose
    private String chapterplanned;
    @SerializedName("classname")
    @Expose
    private String className;

    @SerializedName("class_work_project_work_details")
    @Expose
    private String classWorkProjectWorkDetails;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("completed")
    @Expose
    private String completed;
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("differentiated_instruction_details_of_addressing_different_needs")
    @Expose
    private String differentiatedInstructionDetailsOfAddressingDifferentNeeds;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    /**
     * A single feature id kept apart from the multiple_featureid key below; neither has a
     * fallback.
     */
    @SerializedName("featureid")
    @Expose
    private String featureid;
    @SerializedName("feedback")
    @Expose
    private String feedback;
    /**
     * The Java name differs from the JSON key teaching_plan_fields_id. Its getter is the only one
     * here that uses "0" as the fallback.
     */
    @SerializedName("teaching_plan_fields_id")
    @Expose
    private String fieldId;
    /**
     * Bound to teaching_plan_fields, and returned raw by getFieldName.
     */
    @SerializedName("teaching_plan_fields")
    @Expose
    private String fieldName;

    /**
     * Read through getGroupName, which writes the result of getNonNullStringCustom back into this
     * field before formatting it.
     */
    @SerializedName("groupname")
    @Expose
    private String groupName;
    @SerializedName("home_work_details")
    @Expose
    private String homeWorkDetails;
    /**
     * A key separate from teaching_plan_id; each has its own raw getter.
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Kept as text like the other session and subtopic counts, so arithmetic needs explicit
     * parsing with a null check first.
     */
    @SerializedName("ideal_no_of_sessions")
    @Expose
    private String idealNoOfSessions;
    @SerializedName("individual_group_whole_class")
    @Expose
    private String individualGroupWholeClass;
    /**
     * The integrated_* fields describe a second subject, chapter and group linked to this plan.
     * Their ids fall back to "", their names to "N/A", and the group name is bracketed like
     * groupName.
     */
    @SerializedName("integrated_chapterid")
    @Expose
    private String integratedChapterId;
    @SerializedName("integrated_chaptername")
    @Expose
    private String integratedChapterName;
    @SerializedName("integrated_groupname")
    @Expose
    private String integratedGroupName;
    @SerializedName("integrated_subjectid")
    @Expose
    private String integratedSubjectId;
    @SerializedName("integrated_subjectname")
    @Expose
    private String integratedSubjectName;
    @SerializedName("learning_objective_of_chapter")
    @Expose
    private String learningObjectiveOfChapter;
    @SerializedName("learning_outcome")
    @Expose
    private String learningOutcome;
    /**
     * getMessage reads this with a "" fallback.
     */
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("multiple_featureid")
    @Expose
    private String multipleFeatureIds;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("no_of_session_planned")
    @Expose
    private String noOfSessionPlanned;
    @SerializedName("no_of_subtopic")
    @Expose
    private String noOfSubtopic;
    @SerializedName("pending")
    @Expose
    private String pending;
    @SerializedName("platform")
    @Expose
    private String platform;
    @SerializedName("portion_test_assignment_assessments_evaluations")
    @Expose
    private String portionTestAssignmentAssessmentsEvaluations;
    @SerializedName("resubmit")
    @Expose
    private String resubmit;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Returned exactly as received; nothing here converts it into a colour value.
     */
    @SerializedName("statuscolor")
    @Expose
    private String statusColor;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("subjectid")
    @Expose
    private String subjectId;
    @SerializedName("subject_integration")
    @Expose
    private String subjectIntegration;

    @SerializedName("subjectname")
    @Expose
    private String subjectName;
    @SerializedName("subjectplanned")
    @Expose
    private String subjectplanned;
    @SerializedName("subtopic")
    @Expose
    private String subtopic;
    @SerializedName("subtopic_completed")
    @Expose
    private String subtopicCompleted;
    @SerializedName("subtopic_end_date")
    @Expose
    private String subtopicEndDate;
    @SerializedName("subtopic_start_date")
    @Expose
    private String subtopicStartDate;
    @SerializedName("subtopicid")
    @Expose
    private String subtopicid;
    @SerializedName("syllabuscount")
    @Expose
    private String syllabuscount;
    /**
     * The key is matched verbatim, including its double underscore and capital letter, so it must
     * stay identical to what the server sends.
     */
    @SerializedName("teaching_aid_pedagogies_methods__applied_Resources")
    @Expose
    private String teachingAidPedagogiesMethodsAppliedResources;
    @SerializedName("teaching_plan_id")
    @Expose
    private String teachingPlanId;

    @SerializedName("topic_actual_end_date")
    @Expose
    private String topicActualEndDate;
    @SerializedName("topic_actual_start_date")
    @Expose
    private String topicActualStartDate;
    @SerializedName("totalsubjects")
    @Expose
    private String totalsubjects;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("usertype")
    @Expose
    private String usertype;
    @SerializedName("what_worked_well_did_not_work_well_reflections")
    @Expose
    private String whatWorkedWellDidNotWorkWellReflections;


    /**
     * Returns the raw value, which can be null, unlike getFieldId below.
     */
    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * Passes "0" as the fallback rather than "", which gives callers an id-like default when the
     * key is missing.
     */
    public String getFieldId() {
        return getNonNullStringCustom(fieldId,"0");
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    /**
     * Uses "" as the fallback; the matching integrated name getter uses "N/A".
     */
    public String getIntegratedChapterId() {
        return getNonNullStringCustom(integratedChapterId,"");
    }

    public void setIntegratedChapterId(String integratedChapterId) {
        this.integratedChapterId = integratedChapterId;
    }

    /**
     * Uses "N/A" as the fallback, giving a display placeholder instead of a blank when the server
     * sends no integrated chapter.
     */
    public String getIntegratedChapterName() {
        return getNonNullStringCustom(integratedChapterName,"N/A");
    }

    public void setIntegratedChapterName(String integratedChapterName) {
        this.integratedChapterName = integratedChapterName;
    }

    public String getIntegratedSubjectId() {
        return getNonNullStringCustom(integratedSubjectId,"");
    }

    public void setIntegratedSubjectId(String integratedSubjectId) {
        this.integratedSubjectId = integratedSubjectId;
    }

    public String getIntegratedSubjectName() {
        return getNonNullStringCustom(integratedSubjectName,"N/A");
    }

    public void setIntegratedSubjectName(String integratedSubjectName) {
        this.integratedSubjectName = integratedSubjectName;
    }

    /**
     * Uses "" as the fallback, while getChapter and getChapterId return their fields raw.
     */
    public String getChapterName() {
        return getNonNullStringCustom(chapterName,"");
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    /**
     * Returns the raw count text, which is null when the key was absent.
     */
    public String getTotalsubjects() {
        return totalsubjects;
    }

    public void setTotalsubjects(String totalsubjects) {
        this.totalsubjects = totalsubjects;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getFeatureid() {
        return featureid;
    }

    public void setFeatureid(String featureid) {
        this.featureid = featureid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    /**
     * The chapter date getters use a "" fallback, but getEndDate and the topic actual dates return
     * raw values.
     */
    public String getChapterStartDate() {
        return getNonNullStringCustom(chapterStartDate,"");
    }

    public void setChapterStartDate(String chapterStartDate) {
        this.chapterStartDate = chapterStartDate;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getChapterEndDate() {
        return getNonNullStringCustom(chapterEndDate,"");
    }

    public void setChapterEndDate(String chapterEndDate) {
        this.chapterEndDate = chapterEndDate;
    }

    public String getNoOfSubtopic() {
        return noOfSubtopic;
    }

    public void setNoOfSubtopic(String noOfSubtopic) {
        this.noOfSubtopic = noOfSubtopic;
    }

    public String getSubtopicCompleted() {
        return subtopicCompleted;
    }

    public void setSubtopicCompleted(String subtopicCompleted) {
        this.subtopicCompleted = subtopicCompleted;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getIdealNoOfSessions() {
        return idealNoOfSessions;
    }

    public void setIdealNoOfSessions(String idealNoOfSessions) {
        this.idealNoOfSessions = idealNoOfSessions;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    /**
     * Uses "" as the fallback, so a comparison on the result does not start from a null.
     */
    public String getChapterApprovalStatus() {
        return getNonNullStringCustom(chapterApprovalStatus,"");
    }

    public void setChapterApprovalStatus(String chapterApprovalStatus) {
        this.chapterApprovalStatus = chapterApprovalStatus;
    }

    /**
     * The raw planned-subject value with no fallback; its setter comes after the multiple-feature
     * accessors.
     */
    public String getSubjectplanned() {
        return subjectplanned;
    }

    public String getMultipleFeatureIds() {
        return multipleFeatureIds;
    }

    public void setMultipleFeatureIds(String multipleFeatureIds) {
        this.multipleFeatureIds = multipleFeatureIds;
    }

    public void setSubjectplanned(String subjectplanned) {
        this.subjectplanned = subjectplanned;
    }

    public String getApprovedBy() {
        return approvedBy;
    }

    public void setApprovedBy(String approvedBy) {
        this.approvedBy = approvedBy;
    }

    public String getSubjectIntegration() {
        return getNonNullStringCustom(subjectIntegration,"");
    }

    public void setSubjectIntegration(String subjectIntegration) {
        this.subjectIntegration = subjectIntegration;
    }

    public String getChapterStatus() {
        return getNonNullStringCustom(chapterStatus,"");
    }

    public void setChapterStatus(String chapterStatus) {
        this.chapterStatus = chapterStatus;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getSubtopic() {
        return getNonNullStringCustom(subtopic,"");
    }

    public void setSubtopic(String subtopic) {
        this.subtopic = subtopic;
    }

    public String getSubtopicStartDate() {
        return getNonNullStringCustom(subtopicStartDate,"");
    }

    public void setSubtopicStartDate(String subtopicStartDate) {
        this.subtopicStartDate = subtopicStartDate;
    }

    public String getSubtopicEndDate() {
        return getNonNullStringCustom(subtopicEndDate,"");
    }

    public void setSubtopicEndDate(String subtopicEndDate) {
        this.subtopicEndDate = subtopicEndDate;
    }

    /**
     * The fallback is "", which Integer.parseInt rejects with NumberFormatException, so check for
     * empty before parsing.
     */
    public String getNoOfSessionPlanned() {
        return getNonNullStringCustom(noOfSessionPlanned,"");
    }

    public void setNoOfSessionPlanned(String noOfSessionPlanned) {
        this.noOfSessionPlanned = noOfSessionPlanned;
    }

    public String getBarcode() {
        return getNonNullStringCustom(barcode,"");
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    /**
     * Raw value, which may be null, unlike the subtopic date getters above.
     */
    public String getTopicActualStartDate() {
        return topicActualStartDate;
    }

    public void setTopicActualStartDate(String topicActualStartDate) {
        this.topicActualStartDate = topicActualStartDate;
    }

    public String getTopicActualEndDate() {
        return topicActualEndDate;
    }

    public void setTopicActualEndDate(String topicActualEndDate) {
        this.topicActualEndDate = topicActualEndDate;
    }

    public String getActualRequiredSession() {
        return actualRequiredSession;
    }

    public void setActualRequiredSession(String actualRequiredSession) {
        this.actualRequiredSession = actualRequiredSession;
    }

    public String getSubtopicid() {
        return subtopicid;
    }

    public void setSubtopicid(String subtopicid) {
        this.subtopicid = subtopicid;
    }

    /**
     * Uses "" as the fallback, so equals checks on the result do not start from a null.
     */
    public String getStatus() {
        return getNonNullStringCustom(status,"");
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getClassWorkProjectWorkDetails() {
        return classWorkProjectWorkDetails;
    }

    public void setClassWorkProjectWorkDetails(String classWorkProjectWorkDetails) {
        this.classWorkProjectWorkDetails = classWorkProjectWorkDetails;
    }

    public String getPortionTestAssignmentAssessmentsEvaluations() {
        return portionTestAssignmentAssessmentsEvaluations;
    }

    public void setPortionTestAssignmentAssessmentsEvaluations(String portionTestAssignmentAssessmentsEvaluations) {
        this.portionTestAssignmentAssessmentsEvaluations = portionTestAssignmentAssessmentsEvaluations;
    }

    public String getTeachingAidPedagogiesMethodsAppliedResources() {
        return teachingAidPedagogiesMethodsAppliedResources;
    }

    public void setTeachingAidPedagogiesMethodsAppliedResources(String teachingAidPedagogiesMethodsAppliedResources) {
        this.teachingAidPedagogiesMethodsAppliedResources = teachingAidPedagogiesMethodsAppliedResources;
    }

    /**
     * The reflective and descriptive text getters here use a "" fallback, except
     * getAddressingClassroomDiversity, which returns its field raw.
     */
    public String getLearningOutcome() {
        return getNonNullStringCustom(learningOutcome,"");
    }

    public void setLearningOutcome(String learningOutcome) {
        this.learningOutcome = learningOutcome;
    }

    public String getActivityActiveLearningStrategiesUsedDescriptionTime() {
        return getNonNullStringCustom(activityActiveLearningStrategiesUsedDescriptionTime,"");
    }

    public void setActivityActiveLearningStrategiesUsedDescriptionTime(String activityActiveLearningStrategiesUsedDescriptionTime) {
        this.activityActiveLearningStrategiesUsedDescriptionTime = activityActiveLearningStrategiesUsedDescriptionTime;
    }

    public String getIndividualGroupWholeClass() {
        return getNonNullStringCustom(individualGroupWholeClass,"");
    }

    public void setIndividualGroupWholeClass(String individualGroupWholeClass) {
        this.individualGroupWholeClass = individualGroupWholeClass;
    }

    public String getLearningObjectiveOfChapter() {
        return getNonNullStringCustom(learningObjectiveOfChapter,"");
    }

    public void setLearningObjectiveOfChapter(String learningObjectiveOfChapter) {
        this.learningObjectiveOfChapter = learningObjectiveOfChapter;
    }

    public String getDifferentiatedInstructionDetailsOfAddressingDifferentNeeds() {
        return getNonNullStringCustom(differentiatedInstructionDetailsOfAddressingDifferentNeeds,"");
    }

    public void setDifferentiatedInstructionDetailsOfAddressingDifferentNeeds(String differentiatedInstructionDetailsOfAddressingDifferentNeeds) {
        this.differentiatedInstructionDetailsOfAddressingDifferentNeeds = differentiatedInstructionDetailsOfAddressingDifferentNeeds;
    }

    public String getWhatWorkedWellDidNotWorkWellReflections() {
        return getNonNullStringCustom(whatWorkedWellDidNotWorkWellReflections,"");
    }

    public void setWhatWorkedWellDidNotWorkWellReflections(String whatWorkedWellDidNotWorkWellReflections) {
        this.whatWorkedWellDidNotWorkWellReflections = whatWorkedWellDidNotWorkWellReflections;
    }

    /**
     * No fallback here; this getter can return null even though its neighbours use "".
     */
    public String getAddressingClassroomDiversity() {
        return addressingClassroomDiversity;
    }

    public void setAddressingClassroomDiversity(String addressingClassroomDiversity) {
        this.addressingClassroomDiversity = addressingClassroomDiversity;
    }

    public String getHomeWorkDetails() {
        return getNonNullStringCustom(homeWorkDetails,"");
    }

    public void setHomeWorkDetails(String homeWorkDetails) {
        this.homeWorkDetails = homeWorkDetails;
    }

    /**
     * Uses "N/A" as the fallback, so a missing comment reads as "N/A" rather than blank.
     */
    public String getComment() {
        return getNonNullStringCustom(comment,"N/A");
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Raw value; compare with getId, which reads a different key.
     */
    public String getTeachingPlanId() {
        return teachingPlanId;
    }

    public void setTeachingPlanId(String teachingPlanId) {
        this.teachingPlanId = teachingPlanId;
    }

    public String getFeedback() {
        return getNonNullStringCustom(feedback,"");
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Uses "" as the fallback.
     */
    public String getMessage() {
        return getNonNullStringCustom(message,"");
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChapterplanned() {
        return chapterplanned;
    }

    public void setChapterplanned(String chapterplanned) {
        this.chapterplanned = chapterplanned;
    }

    public String getPending() {
        return pending;
    }

    public void setPending(String pending) {
        this.pending = pending;
    }

    public String getApproved() {
        return approved;
    }

    public void setApproved(String approved) {
        this.approved = approved;
    }

    public String getResubmit() {
        return resubmit;
    }

    public void setResubmit(String resubmit) {
        this.resubmit = resubmit;
    }

    public String getSyllabuscount() {
        return syllabuscount;
    }

    public void setSyllabuscount(String syllabuscount) {
        this.syllabuscount = syllabuscount;
    }

    /**
     * Uses "" as the fallback; getSubject and getSubjectId return their fields raw.
     */
    public String getSubjectName() {
        return getNonNullStringCustom(subjectName,"");
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getApproval() {
        return approval;
    }

    public void setApproval(String approval) {
        this.approval = approval;
    }

    public String getChapterStatusChange() {
        return chapterStatusChange;
    }

    public void setChapterStatusChange(String chapterStatusChange) {
        this.chapterStatusChange = chapterStatusChange;
    }

    /**
     * Uses "" as the fallback.
     */
    public String getClassName() {
        return getNonNullStringCustom(className,"");
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getCompleted() {
        return completed;
    }

    public void setCompleted(String completed) {
        this.completed = completed;
    }

    // Returns " (group)" for a real group name, "" when it is empty or "NA"
    public String getGroupName() {
        // The result is written back into the field, so after the first call the stored value is
        // whatever getNonNullStringCustom returned, not the original JSON value.
        groupName= getNonNullStringCustom(groupName,"");

        // Example: "Science" becomes " (Science)" with a leading space, ready to append to a
        // label, while "NA" becomes "". The equals calls need a non-null value from the previous
        // step.
        return (!groupName.equals("NA") && !groupName.equals(""))?(" ("+groupName+")"):("");
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getIntegratedGroupName() {
        // Like getGroupName, this getter writes the result of getNonNullStringCustom back into the
        // field on every call.
        integratedGroupName= getNonNullStringCustom(integratedGroupName,"");

        // Example: "Biology" becomes " (Biology)", while "NA" or "" become "", so callers can
        // append the result without checking it.
        return (!integratedGroupName.equals("NA") && !integratedGroupName.equals(""))?(" ("+integratedGroupName+")"):("");
    }

    public void setIntegratedGroupName(String integratedGroupName) {
        this.integratedGroupName = integratedGroupName;
    }

    /**
     * A non-static inner class, so code that constructs it with new needs an enclosing
     * TeachingPlanModel instance. It wraps an error flag and the list of records from one
     * response.
     */
    public class ResultModel {

        /**
         * A boxed Boolean, so it is null when the key is missing. Unboxing it in an if statement
         * would then throw NullPointerException.
         */
        @SerializedName("error")
        @Expose
        private Boolean error;
        /**
         * Starts as null and stays null unless a result list is supplied, so check getResult for
         * null before iterating.
         */
        @SerializedName("result")
        @Expose
        private List<TeachingPlanModel> result = null;

        public Boolean getError() {
            return error;
        }

        public void setError(Boolean error) {
            this.error = error;
        }

        /**
         * Returns the stored list itself, so changes made through it are visible to anyone else
         * holding this ResultModel.
         */
        public List<TeachingPlanModel> getResult() {
            return result;
        }

        public void setResult(List<TeachingPlanModel> result) {
            this.result = result;
        }

    }
}
