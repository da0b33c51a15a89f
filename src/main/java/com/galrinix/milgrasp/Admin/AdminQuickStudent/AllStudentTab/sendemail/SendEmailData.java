/*
 * Gson fills the seven string fields from keys of the same names, and the class has getters only,
 * so a parsed row is read-only to the rest of the app.
 */
package com.galrinix.milgrasp.Admin.AdminQuickStudent.AllStudentTab.sendemail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An e-mail sent to a student's parents, a row of the student's e-mail history.
 */
public class SendEmailData {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("classordesg")
    @Expose
    private String classordesg;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("mailbody")
    @Expose
    private String mailbody;
    /**
     * Kept as the raw string the server sends; nothing here parses it into a date, so any sorting
     * or formatting is up to the reader.
     */
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("platform")
    @Expose
    private String platform;

    public String getName() {
        return name;
    }

    public String getClassordesg() {
        return classordesg;
    }

    public String getEmail() {
        return email;
    }

    public String getSubject() {
        return subject;
    }

    public String getMailbody() {
        return mailbody;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getPlatform() {
        return platform;
    }
}
