/*
 * Carries only the server's write flag; as a boxed Boolean it stays null when the key is missing.
 */
package com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body of a minutes-of-meeting write (insert, status change, reassignment): "error" is false
 * when it was saved.
 */
public class AddMomData {

    @SerializedName("error")
    private Boolean error;

    public Boolean getError() {
        return error;
    }
}
