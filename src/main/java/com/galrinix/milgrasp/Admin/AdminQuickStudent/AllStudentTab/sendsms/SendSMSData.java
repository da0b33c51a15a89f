/*
 * Gson fills the nine string fields from the reply keys. Getters expose them, and the three
 * setters let a row already in the list be changed in place.
 */
package com.galrinix.milgrasp.Admin.AdminQuickStudent.AllStudentTab.sendsms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An SMS sent to a student's parents, a row of the student's SMS history; the delivery date and\nstatus are filled in when the SMS gateway is asked for them.
 */
public class SendSMSData {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("jobid")
    @Expose
    private String jobid;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("classordesg")
    @Expose
    private String classordesg;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("delivery_date")
    @Expose
    private String deliveryDate;
    @SerializedName("delivery_status")
    @Expose
    private String deliveryStatus;
    /**
     * Serialized under "platform"; setPlatform below overwrites whatever the reply carried.
     */
    @SerializedName("platform")
    @Expose
    private String platform;

    public String getId() {
        return id;
    }

    public String getJobid() {
        return jobid;
    }

    public String getName() {
        return name;
    }

    public String getClassordesg() {
        return classordesg;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMessage() {
        return message;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    /**
     * Writes straight to the field; an adapter showing this row must be notified before it redraws
     * the change.
     */
    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
