/*
 * Carries one form entry as Gson reads it from the form list reply. Every field is kept as a
 * String, the response count included. The getters hand the values back unchanged, so a caller
 * that needs a number, or compares the fill status, has to parse or compare the text itself.
 */
package com.galrinix.milgrasp.Admin.AdminGoogleForms.FormsList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One form shared with classes or designations: its title and subject, who uploaded it when, the
 * form and response-sheet links, whether the user has filled it ("0" not yet) and the number of responses.
 */
public class FormListData {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("form_title")
    @Expose
    private String formTitle;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("form_upload_by")
    @Expose
    private String formUploadBy;
    @SerializedName("date_time")
    @Expose
    private String dateTime;
    @SerializedName("form_link")
    @Expose
    private String formLink;
    @SerializedName("form_fill_by")
    @Expose
    private String formFillBy;
    @SerializedName("form_status")
    @Expose
    private String formStatus;
    @SerializedName("sheet_link")
    @Expose
    private String sheetLink;
    @SerializedName("sub_sheet_name")
    @Expose
    private String subSheetName;
    /**
     * This is a String even though it holds a count, so it carries whatever text the server sends
     * and must be parsed before any arithmetic.
     */
    @SerializedName("response_count")
    @Expose
    private String responseCount;

    public String getId() {
        return id;
    }

    public String getFormTitle() {
        return formTitle;
    }

    public String getSubject() {
        return subject;
    }

    public String getFormUploadBy() {
        return formUploadBy;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getFormLink() {
        return formLink;
    }

    public String getFormFillBy() {
        return formFillBy;
    }

    public String getFormStatus() {
        return formStatus;
    }

    public String getSheetLink() {
        return sheetLink;
    }

    public String getSubSheetName() {
        return subSheetName;
    }

    public String getResponseCount() {
        return responseCount;
    }
}
