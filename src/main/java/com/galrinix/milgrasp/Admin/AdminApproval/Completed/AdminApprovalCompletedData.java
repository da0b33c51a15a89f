/*
 * Holds one completed-approval record as Gson maps it from the server's JSON, with each field
 * bound to the key named in its SerializedName annotation. Every field is a String, including ones
 * that read like dates, levels and flags, so this class does no parsing or validation. @Expose
 * only takes effect when the Gson instance is built with excludeFieldsWithoutExposeAnnotation;
 * otherwise the SerializedName keys alone decide the mapping. Missing keys leave their fields
 * null.
 */
package com.galrinix.milgrasp.Admin.AdminApproval.Completed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdminApprovalCompletedData {

    /**
     * Matched exactly against the names in the adapter's checkAoorpvalType to choose a screen, and
     * shown in the row as "feature (featureaction)".
     */
    @SerializedName("feature")
    @Expose
    private String feature;

    /**
     * Compared case-sensitively with "Edit" in the adapter; a null value throws there when the row
     * is tapped.
     */
    @SerializedName("featureaction")
    @Expose
    private String featureaction;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * The adapter passes this one value as both the featureid and id extras, and to the approval
     * timeline dialog.
     */
    @SerializedName("featureid")
    @Expose
    private String featureid;

    @SerializedName("neededby")
    @Expose
    private String neededby;

    @SerializedName("neededbydesignation")
    @Expose
    private String neededbydesignation;

    @SerializedName("requestedon")
    @Expose
    private String requestedon;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("level")
    @Expose
    private String level;

    @SerializedName("approvalbydesignation")
    @Expose
    private String approvalbydesignation;

    @SerializedName("approvedby")
    @Expose
    private String approvedby;

    @SerializedName("approvedon")
    @Expose
    private String approvedon;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("pic")
    @Expose
    private String pic;

    /**
     * Kept as Strings like the other flags here; nothing in this class interprets their values.
     */
    @SerializedName("finalapproval")
    @Expose
    private String finalapproval;

    @SerializedName("finalrejected")
    @Expose
    private String finalrejected;

    /**
     * Icon name looked up in Pixeden7Stroke; the adapter builds an icon only when this is neither
     * null nor empty.
     */
    @SerializedName("androidicon")
    @Expose
    private String androidicon;

    @SerializedName("iosicon")
    @Expose
    private String iosicon;

    /**
     * Shown as the row's date text exactly as received, with no formatting applied.
     */
    @SerializedName("interval")
    @Expose
    private String interval;

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getFeatureaction() {
        return featureaction;
    }

    public void setFeatureaction(String featureaction) {
        this.featureaction = featureaction;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFeatureid() {
        return featureid;
    }

    public void setFeatureid(String featureid) {
        this.featureid = featureid;
    }

    public String getNeededby() {
        return neededby;
    }

    public void setNeededby(String neededby) {
        this.neededby = neededby;
    }

    public String getNeededbydesignation() {
        return neededbydesignation;
    }

    public void setNeededbydesignation(String neededbydesignation) {
        this.neededbydesignation = neededbydesignation;
    }

    public String getRequestedon() {
        return requestedon;
    }

    public void setRequestedon(String requestedon) {
        this.requestedon = requestedon;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getApprovalbydesignation() {
        return approvalbydesignation;
    }

    public void setApprovalbydesignation(String approvalbydesignation) {
        this.approvalbydesignation = approvalbydesignation;
    }

    public String getApprovedby() {
        return approvedby;
    }

    public void setApprovedby(String approvedby) {
        this.approvedby = approvedby;
    }

    public String getApprovedon() {
        return approvedon;
    }

    public void setApprovedon(String approvedon) {
        this.approvedon = approvedon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getFinalapproval() {
        return finalapproval;
    }

    public void setFinalapproval(String finalapproval) {
        this.finalapproval = finalapproval;
    }

    public String getFinalrejected() {
        return finalrejected;
    }

    public void setFinalrejected(String finalrejected) {
        this.finalrejected = finalrejected;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public String getAndroidicon() {
        return androidicon;
    }

    public void setAndroidicon(String androidicon) {
        this.androidicon = androidicon;
    }

    public String getIosicon() {
        return iosicon;
    }

    public void setIosicon(String iosicon) {
        this.iosicon = iosicon;
    }
}
