/*
 * Holds one ticket record as Gson reads it from a JSON object, with a private field per key and a
 * plain getter and setter for each. Each @SerializedName gives the exact JSON key, so a Java name
 * can differ from the key, as userBarcode does for user_barcode. Fields typed Object take whatever
 * JSON value arrives, while String fields expect text. There is no logic or validation, and a key
 * missing from the JSON leaves its field null.
 */
package com.galrinix.milgrasp.Parent.ParentSupportTicket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketData {

    /**
     * String fields accept a JSON string, number or boolean, which Gson stores as text; for
     * example, an id sent as 42 becomes "42". A JSON object or array in one of these fields makes
     * parsing fail.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("branch")
    @Expose
    private String branch;
    @SerializedName("academicyear")
    @Expose
    private String academicyear;
    @SerializedName("featureid")
    @Expose
    private String featureid;
    @SerializedName("ticketno")
    @Expose
    private String ticketno;
    /**
     * Object fields keep the raw JSON type. A string stays a String, a number becomes a Double (7
     * arrives as 7.0), an object becomes a map and an array becomes a list, so callers must check
     * the type before casting.
     */
    @SerializedName("date")
    @Expose
    private Object date;
    @SerializedName("time")
    @Expose
    private Object time;
    @SerializedName("subdomain")
    @Expose
    private Object subdomain;
    @SerializedName("appversion")
    @Expose
    private String appversion;
    /**
     * usertype is an Object, unlike the String fields around it, so it is not guaranteed to be
     * text.
     */
    @SerializedName("usertype")
    @Expose
    private Object usertype;
    @SerializedName("department")
    @Expose
    private Object department;
    @SerializedName("type")
    @Expose
    private Object type;
    @SerializedName("feature")
    @Expose
    private Object feature;
    @SerializedName("section")
    @Expose
    private Object section;
    /**
     * title and description are Objects too, so calling toString on a numeric title of 5 gives
     * "5.0", not "5".
     */
    @SerializedName("title")
    @Expose
    private Object title;
    @SerializedName("description")
    @Expose
    private Object description;
    @SerializedName("mobile")
    @Expose
    private Object mobile;
    @SerializedName("from")
    @Expose
    private Object from;
    @SerializedName("approxdate")
    @Expose
    private Object approxdate;
    @SerializedName("completedate")
    @Expose
    private Object completedate;
    @SerializedName("fromuser")
    @Expose
    private Object fromuser;
    @SerializedName("fromusername")
    @Expose
    private Object fromusername;
    @SerializedName("assignedto")
    @Expose
    private Object assignedto;
    @SerializedName("assignedusername")
    @Expose
    private Object assignedusername;
    /**
     * status and datetime are read as Strings, so a date sent as text arrives unchanged and is not
     * parsed into a date type.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("ip")
    @Expose
    private String ip;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("filepath")
    @Expose
    private String filepath;
    @SerializedName("androidmodel")
    @Expose
    private String androidmodel;
    @SerializedName("androiddevice")
    @Expose
    private String androiddevice;
    @SerializedName("androidscreenres")
    @Expose
    private String androidscreenres;
    @SerializedName("androidversion")
    @Expose
    private String androidversion;
    @SerializedName("androidconnectiontype")
    @Expose
    private String androidconnectiontype;
    @SerializedName("androidwifistatus")
    @Expose
    private String androidwifistatus;
    @SerializedName("androidmobilenetstatus")
    @Expose
    private String androidmobilenetstatus;
    @SerializedName("androidnetspeed")
    @Expose
    private String androidnetspeed;
    /**
     * The Java name drops the underscore of the JSON key user_barcode. The mapping comes only from
     * this annotation, so the annotation must match the key the server sends.
     */
    @SerializedName("user_barcode")
    @Expose
    private Object userBarcode;
    /**
     * priority is an Object, so a numeric priority comes back as a Double rather than an int.
     */
    @SerializedName("priority")
    @Expose
    private Object priority;

    /**
     * Getters return the stored reference as is. A key missing from the JSON leaves its field
     * null, so any getter can return null.
     */
    public String getId() {
        return id;
    }

    /**
     * Setters only assign. Nothing is checked, so null or any value is accepted.
     */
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

    /**
     * getDate and the other Object getters return the raw value described above; test it with
     * instanceof before casting.
     */
    public Object getDate() {
        return date;
    }

    public void setDate(Object date) {
        this.date = date;
    }

    public Object getTime() {
        return time;
    }

    public void setTime(Object time) {
        this.time = time;
    }

    public Object getSubdomain() {
        return subdomain;
    }

    public void setSubdomain(Object subdomain) {
        this.subdomain = subdomain;
    }

    public String getAppversion() {
        return appversion;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public Object getUsertype() {
        return usertype;
    }

    public void setUsertype(Object usertype) {
        this.usertype = usertype;
    }

    public Object getDepartment() {
        return department;
    }

    public void setDepartment(Object department) {
        this.department = department;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public Object getFeature() {
        return feature;
    }

    public void setFeature(Object feature) {
        this.feature = feature;
    }

    public Object getSection() {
        return section;
    }

    public void setSection(Object section) {
        this.section = section;
    }

    public Object getTitle() {
        return title;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public Object getMobile() {
        return mobile;
    }

    public void setMobile(Object mobile) {
        this.mobile = mobile;
    }

    public Object getFrom() {
        return from;
    }

    public void setFrom(Object from) {
        this.from = from;
    }

    public Object getApproxdate() {
        return approxdate;
    }

    public void setApproxdate(Object approxdate) {
        this.approxdate = approxdate;
    }

    public Object getCompletedate() {
        return completedate;
    }

    public void setCompletedate(Object completedate) {
        this.completedate = completedate;
    }

    public Object getFromuser() {
        return fromuser;
    }

    public void setFromuser(Object fromuser) {
        this.fromuser = fromuser;
    }

    public Object getFromusername() {
        return fromusername;
    }

    public void setFromusername(Object fromusername) {
        this.fromusername = fromusername;
    }

    public Object getAssignedto() {
        return assignedto;
    }

    public void setAssignedto(Object assignedto) {
        this.assignedto = assignedto;
    }

    public Object getAssignedusername() {
        return assignedusername;
    }

    public void setAssignedusername(Object assignedusername) {
        this.assignedusername = assignedusername;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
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

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getAndroidmodel() {
        return androidmodel;
    }

    public void setAndroidmodel(String androidmodel) {
        this.androidmodel = androidmodel;
    }

    public String getAndroiddevice() {
        return androiddevice;
    }

    public void setAndroiddevice(String androiddevice) {
        this.androiddevice = androiddevice;
    }

    public String getAndroidscreenres() {
        return androidscreenres;
    }

    public void setAndroidscreenres(String androidscreenres) {
        this.androidscreenres = androidscreenres;
    }

    public String getAndroidversion() {
        return androidversion;
    }

    public void setAndroidversion(String androidversion) {
        this.androidversion = androidversion;
    }

    public String getAndroidconnectiontype() {
        return androidconnectiontype;
    }

    public void setAndroidconnectiontype(String androidconnectiontype) {
        this.androidconnectiontype = androidconnectiontype;
    }

    public String getAndroidwifistatus() {
        return androidwifistatus;
    }

    public void setAndroidwifistatus(String androidwifistatus) {
        this.androidwifistatus = androidwifistatus;
    }

    public String getAndroidmobilenetstatus() {
        return androidmobilenetstatus;
    }

    public void setAndroidmobilenetstatus(String androidmobilenetstatus) {
        this.androidmobilenetstatus = androidmobilenetstatus;
    }

    public String getAndroidnetspeed() {
        return androidnetspeed;
    }

    public void setAndroidnetspeed(String androidnetspeed) {
        this.androidnetspeed = androidnetspeed;
    }

    /**
     * Returns the value read from the user_barcode key.
     */
    public Object getUserBarcode() {
        return userBarcode;
    }

    public void setUserBarcode(Object userBarcode) {
        this.userBarcode = userBarcode;
    }

    public Object getPriority() {
        return priority;
    }

    /**
     * If a field is set to null and the object is written with a default Gson, that key is left
     * out of the output, because Gson skips nulls unless serializeNulls is enabled.
     */
    public void setPriority(Object priority) {
        this.priority = priority;
    }
}
