/*
 * Holds one subject from a "tabledata" list as Gson reads it, pairing its id with the subject's
 * display text.
 */
package com.galrinix.milgrasp.Admin.AdminZoom.ui;

import com.google.gson.annotations.SerializedName;

/**
 * One subject of the chosen classes ("tabledata").
 */
public class AdminZoomSubjectData {

    @SerializedName("id")
    private String id;

    @SerializedName("subject")
    private String subject;

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }
}
