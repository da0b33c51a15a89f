/*
 * Gson maps the "error" and "result" keys of the e-mail history reply into this holder.
 */
package com.galrinix.milgrasp.Admin.AdminQuickStudent.AllStudentTab.sendemail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the student's e-mail history: the error flag and the e-mails sent.
 */
public class QuickStudentEmailJSONRes {

    /**
     * Boxed, so it stays null when the key is absent; compare it with Boolean.TRUE.equals instead
     * of unboxing it.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("result")
    @Expose
    private List<SendEmailData> result = null;

    public Boolean getError() {
        return error;
    }

    public List<SendEmailData> getResult() {
        return result;
    }
}
