/*
 * Carries one minutes-of-meeting record as returned by the server and kept in Realm. Every field
 * is a String bound by Gson to the JSON key named on it, so dates, status and ids arrive and are
 * stored as unparsed text. The timeline screen gets a list of these from MomResponse.getResponse()
 * and hands it to its adapter. Several Java names differ from their JSON keys, so the
 * @SerializedName value, not the field name, decides which key fills each field.
 */
package com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class MomJSONData extends RealmObject {

    /**
     * approxdate, fdate, date and datetime come from distinct keys and are stored as text; no
     * format is checked or converted here, so comparing or sorting them needs parsing by the
     * caller.
     */
    @SerializedName("approxdate")
    @Expose
    private String approxdate;

    /**
     * Bound to the snake_case key complete_date; setCompleteDate writes here.
     */
    @SerializedName("complete_date")
    @Expose
    private String completeDate;

    @SerializedName("fromusername")
    @Expose
    private String fromusername;

    @SerializedName("fdate")
    @Expose
    private String fdate;

    @SerializedName("ip")
    @Expose
    private String ip;
    /**
     * assigneduser and assignedusername come from separate keys and are set independently, so one
     * can be present while the other is null; fromuser and fromusername work the same way.
     */
    @SerializedName("assigneduser")
    @Expose
    private String assigneduser;
    /**
     * complainType and complainSource are filled from complain_type and complain_source.
     */
    @SerializedName("complain_type")
    @Expose
    private String complainType;
    @SerializedName("fromuser")
    @Expose
    private String fromuser;
    @SerializedName("assignedusername")
    @Expose
    private String assignedusername;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("department")
    @Expose
    private String department;
    @SerializedName("complain_source")
    @Expose
    private String complainSource;
    @SerializedName("datetime")
    @Expose
    private String datetime;


    /**
     * The record's identifier is a String, not a number, and it is not the Realm key.
     */
    @Expose
    @SerializedName("id")
    private String id;

    @SerializedName("academicyear")
    @Expose
    private String academicyear;

    @SerializedName("branch")
    @Expose
    private String branch;

    @SerializedName("featureid")
    @Expose
    private String featureid;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("subject")
    @Expose
    private String subject;

    /**
     * Status text exactly as sent by the server; this class enforces no set of allowed values.
     */
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * ticketno is separate from id; both are plain strings, and either is null when its key is
     * absent from the JSON.
     */
    @SerializedName("ticketno")
    @Expose
    private String ticketno;

    @SerializedName("user")
    @Expose
    private String user;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFdate() {
        return fdate;
    }

    public void setFdate(String dt) {
        this.fdate = dt;
    }

    public String getDatetime() {
        return datetime;
    }

    /**
     * Despite its parameter name, this stores the value into datetime, not ip.
     */
    public void setDatetime(String ip) {
        this.datetime = ip;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    @SerializedName("remark")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getAcademicyear() {
        return academicyear;
    }

    public void setAcademicyear(String academicyear) {
        this.academicyear = academicyear;
    }

    public String getFeatureid() {
        return featureid;
    }

    public void setFeatureid(String featureid) {
        this.featureid = featureid;
    }

    public String getTicketno() {
        return ticketno;
    }

    public void setTicketno(String ticketno) {
        this.ticketno = ticketno;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getComplainType() {
        return complainType;
    }

    public void setComplainType(String complainType) {
        this.complainType = complainType;
    }

    public String getComplainSource() {
        return complainSource;
    }

    public void setComplainSource(String complainSource) {
        this.complainSource = complainSource;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getApproxdate() {
        return approxdate;
    }

    public void setApproxdate(String approxdate) {
        this.approxdate = approxdate;
    }

    public String getCompleteDate() {
        return completeDate;
    }

    public void setCompleteDate(String closedate) {
        this.completeDate = closedate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String desc) {
        this.description = desc;
    }

    public String getFromuser() {
        return fromuser;
    }

    public void setFromuser(String fromuser) {
        this.fromuser = fromuser;
    }

    public String getFromusername() {
        return fromusername;
    }

    public void setFromusername(String fromusername) {
        this.fromusername = fromusername;
    }

    public String getAssigneduser() {
        return assigneduser;
    }

    public void setAssigneduser(String assigneduser) {
        this.assigneduser = assigneduser;
    }

    public String getAssignedusername() {
        return assignedusername;
    }

    public void setAssignedusername(String assignedusername) {
        this.assignedusername = assignedusername;
    }
}
