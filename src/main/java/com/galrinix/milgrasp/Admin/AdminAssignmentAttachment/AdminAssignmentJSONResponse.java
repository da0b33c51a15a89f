/*
 * Gson model for assignment responses, which maps JSON keys to fields through @SerializedName.
 * Keys missing from the JSON leave lists null and the error flag null, so callers must handle null
 * before use. @Expose matters only when the Gson instance is built to exclude fields lacking it.
 */
package com.galrinix.milgrasp.Admin.AdminAssignmentAttachment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkData;

import java.util.List;

public class AdminAssignmentJSONResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;

    @SerializedName("homework_list")
    @Expose
    private List<AdminHomeworkData> homeworkList = null;

    @SerializedName("student_list")
    @Expose
    private List<AdminStudentAssignmentData> studentlist = null;

    /**
     * "count" is parsed as one AdminHomeworkData object, not as a number, so its values are read
     * from that object's fields.
     */
    @SerializedName("count")
    @Expose
    private AdminHomeworkData count;

    /**
     * "chapter_list" and "chapter" are separate JSON keys with separate getters; each holds
     * AdminHomeworkData items.
     */
    @SerializedName("chapter_list")
    @Expose
    private List<AdminHomeworkData> chapter_list = null;

    @SerializedName("chapter")
    @Expose
    private List<AdminHomeworkData> chapter = null;

    /**
     * "userlist" also reuses AdminHomeworkData as its item type.
     */
    @SerializedName("userlist")
    @Expose
    private List<AdminHomeworkData> userlist = null;


    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<AdminHomeworkData> getHomeworkList() {
        return homeworkList;
    }

    public void setHomeworkList(List<AdminHomeworkData> homeworkList) {
        this.homeworkList = homeworkList;
    }

    public AdminHomeworkData getCount() {
        return count;
    }

    public void setCount(AdminHomeworkData count) {
        this.count = count;
    }

    public List<AdminStudentAssignmentData> getStudentlist() {
        return studentlist;
    }

    public void setStudentlist(List<AdminStudentAssignmentData> studentlist) {
        this.studentlist = studentlist;
    }

    public List<AdminHomeworkData> getChapter() {
        return chapter;
    }

    public void setChapter(List<AdminHomeworkData> chapter) {
        this.chapter = chapter;
    }
    public List<AdminHomeworkData> getChapter_list() {
        return chapter_list;
    }

    public void setChapter_list(List<AdminHomeworkData> chapter_list) {
        this.chapter_list = chapter_list;
    }

    public List<AdminHomeworkData> getUserlist() {
        return userlist;
    }

    public void setUserlist(List<AdminHomeworkData> userlist) {
        this.userlist = userlist;
    }



}
