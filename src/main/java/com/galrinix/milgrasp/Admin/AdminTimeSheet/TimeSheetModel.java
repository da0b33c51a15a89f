/*
 * Holds one timesheet task record as a Gson-mapped bean whose fields are all strings, including
 * dates, durations and status codes. JSON keys such as end_date, pause_duration and isRunning are
 * bound to fields through @SerializedName, and @Expose marks each field for Gson setups that read
 * or write only exposed fields. Setters store whatever they receive, null included, while each
 * getter hands the stored value and a fallback to CommonValidation.getNonNullStringCustom. The
 * adapters read these getters to build a row: they compare isRunning with "0", "1" and "2", and
 * parse startDate and pausedTime with their own date pattern.
 */
package com.galrinix.milgrasp.Admin.AdminTimeSheet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galrinix.milgrasp.Common.CommonValidation;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance be carried in a Bundle or Intent extra; every field
 * is a String, which is itself Serializable, so no field needs custom handling.
 */
public class TimeSheetModel implements Serializable {
    @SerializedName("academicyear")
    @Expose
    private String academicyear;
    @SerializedName("branch")
    @Expose
    private String branch;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("department")
    @Expose
    private String department;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("assignto")
    @Expose
    private String assignto;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("featureid")
    @Expose
    private String featureid;
    @SerializedName("isdelete")
    @Expose
    private String isdelete;
    /**
     * Status code kept as a string: the all-tasks adapter treats "1" as running with a live
     * counter, "0" as paused or not started, and "2" as completed, and a value outside these
     * matches none of its branches.
     */
    @SerializedName("isRunning")
    @Expose
    private String isRunning;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Passed unparsed as the third argument to TimeSheetHelper.getDifferenceBetweenDates, next to
     * the start and end dates, so its text must be in whatever form that helper expects.
     */
    @SerializedName("pause_duration")
    @Expose
    private String pauseDuration;
    /**
     * Parsed with the adapter's date pattern as the end point of a stopped task's elapsed time;
     * when it equals restartTime the row reads Not Started instead of Paused.
     */
    @SerializedName("paused_time")
    @Expose
    private String pausedTime;
    @SerializedName("platform")
    @Expose
    private String platform;
    /**
     * Shown after the "Added Date : " label in both adapters.
     */
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("restart_time")
    @Expose
    private String restartTime;
    /**
     * Must match the adapters' dd/MM/yyy HH:mm:ss pattern, which has three spaces between date and
     * time; a value that fails to parse stops a running counter and leaves a stopped row's counter
     * text unchanged.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;
    /**
     * Shown as stored in the counter of a completed row; nothing parses it.
     */
    @SerializedName("time_to_complete")
    @Expose
    private String timeToComplete;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("usertype")
    @Expose
    private String usertype;
    @SerializedName("fdate")
    @Expose
    private String fdate;
    @SerializedName("shift")
    @Expose
    private String shift;

    /**
     * Like every getter here, passes the stored field and a fallback of "" to
     * CommonValidation.getNonNullStringCustom; the setters do no such filtering, so a null set
     * through them reaches that helper.
     */
    public String getAcademicyear() {
        return CommonValidation.getNonNullStringCustom(academicyear,"");
    }

    public void setAcademicyear(String academicyear) {
        this.academicyear = academicyear;
    }

    public String getBranch() {
        return CommonValidation.getNonNullStringCustom(branch,"");
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }
    public String getBarcode() {
        return CommonValidation.getNonNullStringCustom(barcode,"");
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }
    public String getFirstname() {
        return CommonValidation.getNonNullStringCustom(firstname,"");
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }
    public String getLastname() {
        return CommonValidation.getNonNullStringCustom(lastname,"");
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }
    public String getDepartment() {
        return CommonValidation.getNonNullStringCustom(department,"");
    }

    public void setDepartment(String department) {
        this.department = department;

    }

    public String getDesignation() {
        return CommonValidation.getNonNullStringCustom(designation,"");
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getAssignto() {
        return CommonValidation.getNonNullStringCustom(assignto,"");
    }

    public void setAssignto(String assignto) {
        this.assignto = assignto;
    }

    public String getDescription() {
        return CommonValidation.getNonNullStringCustom(description,"");
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEndDate() {
        return CommonValidation.getNonNullStringCustom(endDate,"");
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getFeatureid() {
        return CommonValidation.getNonNullStringCustom(featureid,"");
    }

    public void setFeatureid(String featureid) {
        this.featureid = featureid;
    }

    public String getIsdelete() {
        return CommonValidation.getNonNullStringCustom(isdelete,"");
    }

    public void setIsdelete(String isdelete) {
        this.isdelete = isdelete;
    }

    /**
     * The all-tasks adapter calls equals on this result straight away, and a null here would throw
     * a NullPointerException that ends the bind in its catch block.
     */
    public String getIsRunning() {
        return CommonValidation.getNonNullStringCustom(isRunning,"");
    }

    public void setIsRunning(String isRunning) {
        this.isRunning = isRunning;
    }

    public String getName() {
        return CommonValidation.getNonNullStringCustom(name,"");
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPauseDuration() {
        return CommonValidation.getNonNullStringCustom(pauseDuration,"");
    }

    public void setPauseDuration(String pauseDuration) {
        this.pauseDuration = pauseDuration;
    }

    public String getPausedTime() {
        return CommonValidation.getNonNullStringCustom(pausedTime,"");
    }

    public void setPausedTime(String pausedTime) {
        this.pausedTime = pausedTime;
    }

    /**
     * Passes "NA" as the fallback instead of the "" used by the other getters; both adapters print
     * the result after "From : ".
     */
    public String getPlatform() {
        return CommonValidation.getNonNullStringCustom(platform,"NA");
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getDatetime() {
        return CommonValidation.getNonNullStringCustom(datetime,"");
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getRestartTime() {
        return CommonValidation.getNonNullStringCustom(restartTime,"");
    }

    public void setRestartTime(String restartTime) {
        this.restartTime = restartTime;
    }

    public String getStartDate() {
        return CommonValidation.getNonNullStringCustom(startDate,"");
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getTimeToComplete() {
        return CommonValidation.getNonNullStringCustom(timeToComplete,"");
    }

    public void setTimeToComplete(String timeToComplete) {
        this.timeToComplete = timeToComplete;
    }

    public String getTitle() {
        return CommonValidation.getNonNullStringCustom(title,"");
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUsername() {
        return CommonValidation.getNonNullStringCustom(username,"");
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsertype() {
        return CommonValidation.getNonNullStringCustom(usertype,"");
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getFdate() {
        return CommonValidation.getNonNullStringCustom(fdate,"");
    }

    public void setFdate(String fdate) {
        this.fdate = fdate;
    }

    public String getShift() {
        return CommonValidation.getNonNullStringCustom(shift,"");
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

}
