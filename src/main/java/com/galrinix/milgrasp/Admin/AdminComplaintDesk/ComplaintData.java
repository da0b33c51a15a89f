package com.galrinix.milgrasp.Admin.AdminComplaintDesk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ComplaintData extends RealmObject {

    /**
     * rid is the Realm primary key. It has no JSON mapping, so Gson never fills it. Anything
     * stored in Realm must set rid first, and duplicates collide on it.
     */
    @PrimaryKey
    private String rid;

    /**
     * Not part of the server payload. Only code that saves these objects locally sets this value.
     */
    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    @SerializedName("severity")
    @Expose
    private String severity ;
    @SerializedName("ip")
    @Expose
    private String ip;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("department")
    @Expose
    private String department;
    @SerializedName("assignedusername")
    @Expose
    private String assignedusername;
    @SerializedName("fromusername")
    @Expose
    private String fromusername;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("fromuser")
    @Expose
    private String fromuser;
    @SerializedName("branch")
    @Expose
    private String branch;
    @SerializedName("fdate")
    @Expose
    private String fdate;
    /**
     * The timeline activity reads this same JSON key into both assignedfrom and assigneduser.
     */
    @SerializedName("assigneduser")
    @Expose
    private String assigneduser;
    /**
     * date, fdate, approxdate, datetime and complete_date are kept as raw strings. No format is
     * parsed or enforced here.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("approxdate")
    @Expose
    private String approxdate;
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("remark")
    @Expose
    private String remark;
    @SerializedName("location")
    @Expose
    private String location;
    /**
     * featureid corresponds to the "featureid" parameter the timeline activity posts with a
     * notification id.
     */
    @SerializedName("featureid")
    @Expose
    private String featureid;
    @SerializedName("academicyear")
    @Expose
    private String academicyear;
    @SerializedName("complain_type")
    @Expose
    private String complainType;
    @SerializedName("complain_source")
    @Expose
    private String complainSource;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("complete_date")
    @Expose
    private String completeDate;
    /**
     * id is the server's complaint id, distinct from the local rid key. It is the value passed to
     * the getcompbyid timeline request.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("ticketno")
    @Expose
    private String ticketno;

    /**
     *
     * @return
     * The severity
     */
    public String getSeverity() {
        return severity;
    }

    /**
     *
     * @param severity
     * The severity
     */
    public void setSeverity(String severity) {
        this.severity = severity;
    }
    /**
     *
     * @return
     * The id
     */
    public String getId() {
        return id;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     *
     * @return
     * The branch
     */
    public String getBranch() {
        return branch;
    }

    /**
     *
     * @param branch
     * The branch
     */
    public void setBranch(String branch) {
        this.branch = branch;
    }

    /**
     *
     * @return
     * The academicyear
     */
    public String getAcademicyear() {
        return academicyear;
    }

    /**
     *
     * @param academicyear
     * The academicyear
     */
    public void setAcademicyear(String academicyear) {
        this.academicyear = academicyear;
    }

    /**
     *
     * @return
     * The featureid
     */
    public String getFeatureid() {
        return featureid;
    }

    /**
     *
     * @param featureid
     * The featureid
     */
    public void setFeatureid(String featureid) {
        this.featureid = featureid;
    }

    /**
     *
     * @return
     * The ticketno
     */
    public String getTicketno() {
        return ticketno;
    }

    /**
     *
     * @param ticketno
     * The ticketno
     */
    public void setTicketno(String ticketno) {
        this.ticketno = ticketno;
    }

    /**
     *
     * @return
     * The date
     */
    public String getDate() {
        return date;
    }

    /**
     *
     * @param date
     * The date
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     *
     * @return
     * The department
     */
    public String getDepartment() {
        return department;
    }

    /**
     *
     * @param department
     * The department
     */
    public void setDepartment(String department) {
        this.department = department;
    }

    /**
     *
     * @return
     * The complainType
     */
    public String getComplainType() {
        return complainType;
    }

    /**
     *
     * @param complainType
     * The complain_type
     */
    public void setComplainType(String complainType) {
        this.complainType = complainType;
    }
    /**
     *
     * @return
     * The complainSource
     */
    public String getComplainSource() {
        return complainSource;
    }

    /**
     *
     * @param complainSource
     * The complain_source
     */
    public void setComplainSource(String complainSource) {
        this.complainSource = complainSource;
    }

    /**
     *
     * @return
     * The subject
     */
    public String getSubject() {
        return subject;
    }

    /**
     *
     * @param subject
     * The subject
     */
    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     *
     * @return
     * The location
     */
    public String getLocation() {
        return location;
    }

    /**
     *
     * @param location
     * The location
     */
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     *
     * @return
     * The approxdate
     */
    public String getApproxdate() {
        return approxdate;
    }

    /**
     *
     * @param approxdate
     * The approxdate
     */
    public void setApproxdate(String approxdate) {
        this.approxdate = approxdate;
    }

    /**
     *
     * @return
     * The completeDate
     */
    public String getCompleteDate() {
        return completeDate;
    }

    /**
     *
     * @param completeDate
     * The complete_date
     */
    public void setCompleteDate(String completeDate) {
        this.completeDate = completeDate;
    }

    /**
     *
     * @return
     * The description
     */
    public String getDescription() {
        return description;
    }

    /**
     *
     * @param description
     * The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     *
     * @return
     * The fromuser
     */
    public String getFromuser() {
        return fromuser;
    }

    /**
     *
     * @param fromuser
     * The fromuser
     */
    public void setFromuser(String fromuser) {
        this.fromuser = fromuser;
    }
    /**
     *
     * @return
     * The fromusername
     */
    public String getFromusername() {
        return fromusername;
    }

    /**
     *
     * @param fromusername
     * The fromusername
     */
    public void setFromusername(String fromusername) {
        this.fromusername = fromusername;
    }

    /**
     *
     * @return
     * The assigneduser
     */
    public String getAssigneduser() {
        return assigneduser;
    }

    /**
     *
     * @param assigneduser
     * The assigneduser
     */
    public void setAssigneduser(String assigneduser) {
        this.assigneduser = assigneduser;
    }
    /**
     *
     * @return
     * The assignedusername
     */
    public String getAssignedusername() {
        return assignedusername;
    }

    /**
     *
     * @param assignedusername
     * The assignedusername
     */
    public void setAssignedusername(String assignedusername) {
        this.assignedusername = assignedusername;
    }

    /**
     *
     * @return
     * The status
     */
    public String getStatus() {
        return status;
    }

    /**
     *
     * @param status
     * The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     *
     * @return
     * The fdate
     */
    public String getFdate() {
        return fdate;
    }

    /**
     *
     * @param fdate
     * The fdate
     */
    public void setFdate(String fdate) {
        this.fdate = fdate;
    }

    /**
     *
     * @return
     * The datetime
     */
    public String getDatetime() {
        return datetime;
    }

    /**
     *
     * @param datetime
     * The datetime
     */
    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    /**
     *
     * @return
     * The ip
     */
    public String getIp() {
        return ip;
    }

    /**
     *
     * @param ip
     * The ip
     */
    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     *
     * @return
     * The user
     */
    public String getUser() {
        return user;
    }

    /**
     *
     * @param user
     * The user
     */
    public void setUser(String user) {
        this.user = user;
    }

    /**
     *
     * @return
     * The remark
     */
    public String getRemark() {
        return remark;
    }

    /**
     *
     * @param remark
     * The remark
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

}
