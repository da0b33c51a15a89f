/*
 * Holds one ticket row exactly as the server sends it. Gson fills every field from the key named
 * in its @SerializedName, and callers only read the values back through the getters, since the
 * class has no setters or constructor. Every value stays a String, so dates, times, status and
 * ticket numbers are never parsed here, and a missing key leaves its field null. The fields fall
 * into four groups: the device report sent with the ticket, the ticket's own content and timing,
 * the sender, and the assignee.
 */
package com.galrinix.milgrasp.SupportDesk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One support ticket as the support desk lists it: what was reported, by whom (with the device it
 * was sent from) and who it is assigned to (emp_*).
 */
public class SupportDeskData {

    /**
     * The android* fields describe the device and network when the ticket was sent. They are
     * display text only: none is checked or converted, so an empty or null value reaches the
     * screen unchanged.
     */
    @SerializedName("androidconnectiontype")
    @Expose
    private String androidconnectiontype;
    @SerializedName("androiddevice")
    @Expose
    private String androiddevice;
    @SerializedName("androidmobilenetstatus")
    @Expose
    private String androidmobilenetstatus;
    @SerializedName("androidmodel")
    @Expose
    private String androidmodel;
    @SerializedName("androidnetspeed")
    @Expose
    private String androidnetspeed;
    @SerializedName("androidscreenres")
    @Expose
    private String androidscreenres;
    @SerializedName("androidversion")
    @Expose
    private String androidversion;
    @SerializedName("androidwifistatus")
    @Expose
    private String androidwifistatus;
    /**
     * approxdate, date, time and datetime are four separate keys kept side by side. Nothing here
     * derives one from another, so each one may be null on its own.
     */
    @SerializedName("approxdate")
    @Expose
    private String approxdate;
    @SerializedName("appversion")
    @Expose
    private String appversion;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("department")
    @Expose
    private String department;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The emp_* trio is the assignee and is read separately from the sender fields (from,
     * fromuser, fromusername, pic). Either set may be null when the reply leaves out its keys.
     */
    @SerializedName("emp_designation")
    @Expose
    private String emp_designation;
    @SerializedName("emp_name")
    @Expose
    private String emp_name;
    @SerializedName("emp_pic")
    @Expose
    private String emp_pic;
    @SerializedName("feature")
    @Expose
    private String feature;
    /**
     * filepath keeps the server's string as it is; nothing here decides whether it is a full link
     * or a relative path.
     */
    @SerializedName("filepath")
    @Expose
    private String filepath;
    @SerializedName("from")
    @Expose
    private String from;
    @SerializedName("fromuser")
    @Expose
    private String fromuser;
    @SerializedName("fromusername")
    @Expose
    private String fromusername;
    @SerializedName("pic")
    @Expose
    private String pic;
    @SerializedName("section")
    @Expose
    private String section;
    /**
     * status is free text rather than an enum, so a comparison against it must match the server's
     * exact spelling.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("subdomain")
    @Expose
    private String subdomain;
    /**
     * ticketno is kept as text, so any leading zeros or letters in it survive for display and
     * comparison.
     */
    @SerializedName("ticketno")
    @Expose
    private String ticketno;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("usertype")
    @Expose
    private String usertype;

    public String getAndroidconnectiontype() {
        return androidconnectiontype;
    }

    public String getAndroiddevice() {
        return androiddevice;
    }

    public String getAndroidmobilenetstatus() {
        return androidmobilenetstatus;
    }

    public String getAndroidmodel() {
        return androidmodel;
    }

    public String getAndroidnetspeed() {
        return androidnetspeed;
    }

    public String getAndroidscreenres() {
        return androidscreenres;
    }

    public String getAndroidversion() {
        return androidversion;
    }

    public String getAndroidwifistatus() {
        return androidwifistatus;
    }

    public String getApproxdate() {
        return approxdate;
    }

    public String getAppversion() {
        return appversion;
    }

    public String getDate() {
        return date;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getDepartment() {
        return department;
    }

    public String getDescription() {
        return description;
    }

    public String getEmp_designation() {
        return emp_designation;
    }

    public String getEmp_name() {
        return emp_name;
    }

    public String getEmp_pic() {
        return emp_pic;
    }

    public String getFeature() {
        return feature;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getFrom() {
        return from;
    }

    public String getFromuser() {
        return fromuser;
    }

    public String getFromusername() {
        return fromusername;
    }

    public String getPic() {
        return pic;
    }

    public String getSection() {
        return section;
    }

    public String getStatus() {
        return status;
    }

    public String getSubdomain() {
        return subdomain;
    }

    public String getTicketno() {
        return ticketno;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUsertype() {
        return usertype;
    }
}
