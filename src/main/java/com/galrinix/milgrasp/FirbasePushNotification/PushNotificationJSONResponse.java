/*
 * Gson model for the replies to getJSON and readAll: an error flag, a notification count and the
 * list of PushNotificationData. The count is a string and has to be parsed before it is used as a
 * number.
 */
package com.galrinix.milgrasp.FirbasePushNotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PushNotificationJSONResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("pushnotificationcount")
    @Expose
    private String pushnotificationcount;
    @SerializedName("pushnotification")
    @Expose
    private List<PushNotificationData> pushnotification = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public String getPushnotificationcount() {
        return pushnotificationcount;
    }

    public void setPushnotificationcount(String pushnotificationcount) {
        this.pushnotificationcount = pushnotificationcount;
    }

    public List<PushNotificationData> getPushnotification() {
        return pushnotification;
    }

    public void setPushnotification(List<PushNotificationData> pushnotification) {
        this.pushnotification = pushnotification;
    }

}
