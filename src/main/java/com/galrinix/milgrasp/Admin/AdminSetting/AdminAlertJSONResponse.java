/*
 * Gson model of the reply from the feature-setting endpoints: an error flag plus up to five lists,
 * each keyed by the JSON name given in @SerializedName. Any list absent from the JSON stays null.
 * The activity reads error and onofffeatures, and in its second loader disabledfeatures.
 */
package com.galrinix.milgrasp.Admin.AdminSetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminAlertJSONResponse {

    /**
     * Boxed, so it is null when the key is absent, and callers that test it directly unbox it.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;

    /**
     * The rows the settings screen displays and toggles.
     */
    @SerializedName("onofffeatures")
    @Expose
    private List<AdminAlertFeaturesData> onofffeatures = null;

    /**
     * Same element type as nonotification, so both lists parse with AdminAlertNoNotificationData.
     */
    @SerializedName("disabledfeatures")
    @Expose
    private List<AdminAlertNoNotificationData> disabledfeatures = null;

    @SerializedName("nonotification")
    @Expose
    private List<AdminAlertNoNotificationData> nonotification = null;

    /**
     * nosms and noemail each use their own element types, and no shown caller reads them.
     */
    @SerializedName("nosms")
    @Expose
    private List<AdminAlertNoSMSData> nosms = null;

    @SerializedName("noemail")
    @Expose
    private List<AdminAlertNoEmailData> noemail = null;


    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<AdminAlertFeaturesData> getOnofffeatures() {
        return onofffeatures;
    }

    public void setOnofffeatures(List<AdminAlertFeaturesData> onofffeatures) {
        this.onofffeatures = onofffeatures;
    }

    public List<AdminAlertNoNotificationData> getDisabledfeatures() {
        return disabledfeatures;
    }

    public void setDisabledfeatures(List<AdminAlertNoNotificationData> disabledfeatures) {
        this.disabledfeatures = disabledfeatures;
    }

    public List<AdminAlertNoNotificationData> getNonotification() {
        return nonotification;
    }

    public void setNonotification(List<AdminAlertNoNotificationData> nonotification) {
        this.nonotification = nonotification;
    }

    public List<AdminAlertNoSMSData> getNosms() {
        return nosms;
    }

    public void setNosms(List<AdminAlertNoSMSData> nosms) {
        this.nosms = nosms;
    }

    public List<AdminAlertNoEmailData> getNoemail() {
        return noemail;
    }

    /**
     * Assigns the given list to noemail.
     */
    public void setNoemail(List<AdminAlertNoEmailData> nosms) {
        noemail = nosms;
    }

}
