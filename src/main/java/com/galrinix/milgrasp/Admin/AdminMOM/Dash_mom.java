/*
 * Holds a short summary of one minutes-of-meeting entry for dashboard lists: who wrote it, the
 * transcript note as HTML, its id, purpose and date. Fields can be filled by Gson from the JSON
 * keys in @SerializedName or by the constructor. Being Serializable lets it be put into an Intent
 * or Bundle. The constructor leaves attendedby null, so it is only set by Gson or setAttendedby.
 */
package com.galrinix.milgrasp.Admin.AdminMOM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Dash_mom implements Serializable {

    @SerializedName("fullname")
    @Expose
    private String fullname;
    @SerializedName("transcript_note")
    @Expose
    private String transcriptNote;
    @SerializedName("mom_id")
    @Expose
    private String momId;
    @SerializedName("purpose")
    @Expose
    private String purpose;
    @SerializedName("date")
    @Expose
    private String date;


    @SerializedName("attendedby")
    @Expose
    private String attendedby;

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getAttendedby() {
        return attendedby;
    }

    public void setAttendedby(String attendedby) {
        this.attendedby = attendedby;
    }

    public String getTranscriptNote() {
        return transcriptNote;
    }

    public void setTranscriptNote(String transcriptNote) {
        this.transcriptNote = transcriptNote;
    }

    public String getMomId() {
        return momId;
    }

    public void setMomId(String momId) {
        this.momId = momId;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Sets five of the six fields; attendedby is not a parameter and stays null.
     */
    public Dash_mom(String fullname, String transcriptNote,String momId,String purpose,String date) {
        this.fullname = fullname;
        this.transcriptNote = transcriptNote;
        this.momId =  momId;
        this.purpose =  purpose;
        this.date =  date;
    }
}
