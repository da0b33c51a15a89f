/*
 * Describes one request-desk entry that Gson fills from the server reply by writing the fields
 * directly, and that Realm can store as a row keyed by rid. All access goes through
 * realmGet$/realmSet$ pairs. The public getters and setters delegate to them, the plain versions
 * read the fields of an unmanaged object, and a managed Realm proxy overrides them to use the
 * database. Not every field has a public setter, and user has no public getter, so those values
 * change only through Gson or the realmSet$ methods.
 */
package com.galrinix.milgrasp.Admin.AdminRequestDesk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galrinix_milgrasp_Admin_AdminRequestDesk_RequestDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A request on the request desk, as the server sends it and as cached offline.
 */
public class RequestData extends RealmObject implements com_galrinix_milgrasp_Admin_AdminRequestDesk_RequestDataRealmProxyInterface {

    /**
     * Every field is a nullable string, including the date fields; Gson leaves null any key the
     * reply omits.
     */
    @SerializedName("academicyear")
    @Expose
    private String academicyear;
    @SerializedName("request_source")
    @Expose
    private String request_source;
    @SerializedName("request_type")
    @Expose
    private String request_type;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("assigneduser")
    @Expose
    private String assigneduser;
    /**
     * datetime, fdate, approxdate, completeDate and date are separate keys kept as raw strings;
     * nothing here parses or compares them.
     */
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("fdate")
    @Expose
    private String fdate;
    /**
     * A separate key from rid; only rid is the primary key, so two stored rows may share the same
     * id.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("featureid")
    @Expose
    private String featureid;
    /**
     * Filled by Gson and stored by Realm, but in this class only realmGet$user and realmSet$user
     * read or write it.
     */
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("approxdate")
    @Expose
    private String approxdate;
    @SerializedName("branch")
    @Expose
    private String branch;
    /**
     * Stored apart from request_source and request_type; nothing in this class copies values
     * between the two pairs.
     */
    @SerializedName("complainSource")
    @Expose
    private String complainSource;
    @SerializedName("complainType")
    @Expose
    private String complainType;
    @SerializedName("completeDate")
    @Expose
    private String completeDate;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("department")
    @Expose
    private String department;
    /**
     * Stored as text exactly as the reply gives it; nothing here checks its format.
     */
    @SerializedName("ip")
    @Expose
    private String ip;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("remark")
    @Expose
    private String remark;
    @SerializedName("fromuser")
    @Expose
    private String fromuser;
    /**
     * Kept as the raw string sent; no ordering or range is enforced here.
     */
    @SerializedName("severity")
    @Expose
    private String severity;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("ticketno")
    @Expose
    private String ticketno;
    @SerializedName("fromusername")
    @Expose
    private String fromusername;
    @SerializedName("assignedusername")
    @Expose
    private String assignedusername;
    /**
     * Realm primary key held as a string; storing a second object with the same rid either clashes
     * or updates the first, depending on how the caller inserts it.
     */
    @PrimaryKey
    @SerializedName("rid")
    @Expose
    private String rid;

    /**
     * For a plain instance this does nothing; a RealmObjectProxy instance calls
     * realm$injectObjectContext so its Realm state is ready before any field is read.
     */
    public RequestData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Getters and setters call the realmGet$/realmSet$ pair rather than the field, so the same
     * code works whether the object is managed or not.
     */
    public String getAcademicyear() {
        return realmGet$academicyear();
    }

    public void setAcademicyear(String academicyear) {
        realmSet$academicyear(academicyear);
    }

    /**
     * request_source has no public setter, and neither do request_type, assigneduser, ip, remark,
     * severity and assignedusername; only Gson or the realmSet$ methods change them.
     */
    public String getRequest_source() {
        return realmGet$request_source();
    }

    public String getRequest_type() {
        return realmGet$request_type();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getAssigneduser() {
        return realmGet$assigneduser();
    }

    public String getDatetime() {
        return realmGet$datetime();
    }

    public void setDatetime(String datetime) {
        realmSet$datetime(datetime);
    }

    public String getFdate() {
        return realmGet$fdate();
    }

    public void setFdate(String fdate) {
        realmSet$fdate(fdate);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getFeatureid() {
        return realmGet$featureid();
    }

    public void setFeatureid(String featureid) {
        realmSet$featureid(featureid);
    }

    public String getApproxdate() {
        return realmGet$approxdate();
    }

    public void setApproxdate(String approxdate) {
        realmSet$approxdate(approxdate);
    }

    public String getBranch() {
        return realmGet$branch();
    }

    public void setBranch(String branch) {
        realmSet$branch(branch);
    }

    public String getComplainSource() {
        return realmGet$complainSource();
    }

    public void setComplainSource(String complainSource) {
        realmSet$complainSource(complainSource);
    }

    public String getComplainType() {
        return realmGet$complainType();
    }

    public void setComplainType(String complainType) {
        realmSet$complainType(complainType);
    }

    public String getCompleteDate() {
        return realmGet$completeDate();
    }

    public void setCompleteDate(String completeDate) {
        realmSet$completeDate(completeDate);
    }

    public String getDate() {
        return realmGet$date();
    }

    public void setDate(String date) {
        realmSet$date(date);
    }

    public String getDepartment() {
        return realmGet$department();
    }

    public void setDepartment(String department) {
        realmSet$department(department);
    }

    public String getIp() {
        return realmGet$ip();
    }

    public String getLocation() {
        return realmGet$location();
    }

    public void setLocation(String location) {
        realmSet$location(location);
    }

    public String getRemark() {
        return realmGet$remark();
    }

    public String getFromuser() {
        return realmGet$fromuser();
    }

    public void setFromuser(String fromuser) {
        realmSet$fromuser(fromuser);
    }

    public String getSeverity() {
        return realmGet$severity();
    }

    public String getStatus() {
        return realmGet$status();
    }

    /**
     * Changes only this object; on a managed object the change must happen inside a Realm write
     * transaction, or Realm throws.
     */
    public void setStatus(String status) {
        realmSet$status(status);
    }

    public String getSubject() {
        return realmGet$subject();
    }

    public void setSubject(String subject) {
        realmSet$subject(subject);
    }

    public String getTicketno() {
        return realmGet$ticketno();
    }

    public void setTicketno(String ticketno) {
        realmSet$ticketno(ticketno);
    }

    public String getFromusername() {
        return realmGet$fromusername();
    }

    public void setFromusername(String fromusername) {
        realmSet$fromusername(fromusername);
    }

    public String getAssignedusername() {
        return realmGet$assignedusername();
    }

    /**
     * Set rid before the object is stored, since Realm does not allow the primary key of a managed
     * object to change; rid is read back only through realmGet$rid.
     */
    public void setRid(String rid) {
        realmSet$rid(rid);
    }

    /**
     * Plain field read and write, used as is for an unmanaged object such as one just parsed by
     * Gson.
     */
    @Override
    public String realmGet$academicyear() {
        return academicyear;
    }

    @Override
    public void realmSet$academicyear(String value) {
        this.academicyear = value;
    }

    @Override
    public String realmGet$request_source() {
        return request_source;
    }

    @Override
    public void realmSet$request_source(String value) {
        this.request_source = value;
    }

    @Override
    public String realmGet$request_type() {
        return request_type;
    }

    @Override
    public void realmSet$request_type(String value) {
        this.request_type = value;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String value) {
        this.description = value;
    }

    @Override
    public String realmGet$assigneduser() {
        return assigneduser;
    }

    @Override
    public void realmSet$assigneduser(String value) {
        this.assigneduser = value;
    }

    @Override
    public String realmGet$datetime() {
        return datetime;
    }

    @Override
    public void realmSet$datetime(String value) {
        this.datetime = value;
    }

    @Override
    public String realmGet$fdate() {
        return fdate;
    }

    @Override
    public void realmSet$fdate(String value) {
        this.fdate = value;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public String realmGet$featureid() {
        return featureid;
    }

    @Override
    public void realmSet$featureid(String value) {
        this.featureid = value;
    }

    /**
     * The only reader of the user field in this class.
     */
    @Override
    public String realmGet$user() {
        return user;
    }

    @Override
    public void realmSet$user(String value) {
        this.user = value;
    }

    @Override
    public String realmGet$approxdate() {
        return approxdate;
    }

    @Override
    public void realmSet$approxdate(String value) {
        this.approxdate = value;
    }

    @Override
    public String realmGet$branch() {
        return branch;
    }

    @Override
    public void realmSet$branch(String value) {
        this.branch = value;
    }

    @Override
    public String realmGet$complainSource() {
        return complainSource;
    }

    @Override
    public void realmSet$complainSource(String value) {
        this.complainSource = value;
    }

    @Override
    public String realmGet$complainType() {
        return complainType;
    }

    @Override
    public void realmSet$complainType(String value) {
        this.complainType = value;
    }

    @Override
    public String realmGet$completeDate() {
        return completeDate;
    }

    @Override
    public void realmSet$completeDate(String value) {
        this.completeDate = value;
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public void realmSet$date(String value) {
        this.date = value;
    }

    @Override
    public String realmGet$department() {
        return department;
    }

    @Override
    public void realmSet$department(String value) {
        this.department = value;
    }

    /**
     * getIp reads through this; ip has no public setter that calls realmSet$ip.
     */
    @Override
    public String realmGet$ip() {
        return ip;
    }

    @Override
    public void realmSet$ip(String value) {
        this.ip = value;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public void realmSet$location(String value) {
        this.location = value;
    }

    @Override
    public String realmGet$remark() {
        return remark;
    }

    @Override
    public void realmSet$remark(String value) {
        this.remark = value;
    }

    @Override
    public String realmGet$fromuser() {
        return fromuser;
    }

    @Override
    public void realmSet$fromuser(String value) {
        this.fromuser = value;
    }

    @Override
    public String realmGet$severity() {
        return severity;
    }

    @Override
    public void realmSet$severity(String value) {
        this.severity = value;
    }

    /**
     * Status, like the other fields, is a free string; this class does not limit it to any set of
     * values.
     */
    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(String value) {
        this.status = value;
    }

    @Override
    public String realmGet$subject() {
        return subject;
    }

    @Override
    public void realmSet$subject(String value) {
        this.subject = value;
    }

    /**
     * Stored as text, so leading zeros or letters in the ticket number survive unchanged.
     */
    @Override
    public String realmGet$ticketno() {
        return ticketno;
    }

    @Override
    public void realmSet$ticketno(String value) {
        this.ticketno = value;
    }

    @Override
    public String realmGet$fromusername() {
        return fromusername;
    }

    @Override
    public void realmSet$fromusername(String value) {
        this.fromusername = value;
    }

    /**
     * getAssignedusername reads through this, and realmSet$ below is the only writer besides Gson.
     */
    @Override
    public String realmGet$assignedusername() {
        return assignedusername;
    }

    @Override
    public void realmSet$assignedusername(String value) {
        this.assignedusername = value;
    }

    /**
     * Backs the primary key; setRid writes through realmSet$rid, and this method is the only
     * reader of rid.
     */
    @Override
    public String realmGet$rid() {
        return rid;
    }

    /**
     * On a managed object, assigning a new value here is a primary key change, which Realm
     * rejects; on an unmanaged one it is a plain field write.
     */
    @Override
    public void realmSet$rid(String value) {
        this.rid = value;
    }
}
