/*
 * Gson model for the homework server replies. Each field maps one JSON key, and every list holds
 * AdminHomeworkData. Lists start as null, so a key missing from the reply leaves its getter
 * returning null, not an empty list. The @Expose marks matter only if the Gson instance is built
 * to exclude fields without it.
 */
package com.galrinix.milgrasp.Admin.AdminHomework;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminHomeworkJSONResponse {

    /**
     * Boxed Boolean, so it stays null when the reply has no "error" key. Callers unboxing it
     * without a check would throw.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;

    @SerializedName("homework_list")
    @Expose
    private List<AdminHomeworkData> homeworkList = null;

    @SerializedName("student_list")
    @Expose
    private List<AdminHomeworkData> studentlist = null;

    @SerializedName("chapter_list")
    @Expose
    private List<AdminHomeworkData> chapter_list = null;

    @SerializedName("chapter")
    @Expose
    private List<AdminHomeworkData> chapter = null;

    /**
     * "count" is parsed as a whole object of type AdminHomeworkData, not as a number.
     */
    @SerializedName("count")
    @Expose
    private AdminHomeworkData count;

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

    public List<AdminHomeworkData> getStudentlist() {
        return studentlist;
    }

    public void setStudentlist(List<AdminHomeworkData> studentlist) {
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
