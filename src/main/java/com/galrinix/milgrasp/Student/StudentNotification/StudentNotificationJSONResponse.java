/*
 * Gson target for the notifications reply. "error" maps to a nullable Boolean and
 * "pushnotification" to the list of rows. Both stay null when their key is absent, so each must be
 * checked before use.
 */
package com.galrinix.milgrasp.Student.StudentNotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of Common/getnotifications/k/: error flag and the user's notifications. */
public class StudentNotificationJSONResponse {
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("pushnotification")
    @Expose
    private List<StudentNotificationData> pushnotification;

    public Boolean getError() {
        return error;
    }

    public List<StudentNotificationData> getPushnotification() {
        return pushnotification;
    }
}
