/*
 * Gson fills the three fields from the keys title, date and note. There are no setters, so an
 * entry is read-only after parsing, and date stays the server's string and is never parsed here.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareView;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One on-demand entry (a visit or a prescription): its title, the date it was added and its note.
 */
public class HealthcareOnDemandData {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("note")
    @Expose
    private String note;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getNote() {
        return note;
    }
}
