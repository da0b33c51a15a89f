/*
 * Gson maps the "error" and "result" keys of the SMS history reply into this holder, and the
 * activity reads both.
 */
package com.galrinix.milgrasp.Admin.AdminQuickStudent.AllStudentTab.sendsms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the student's SMS history: the error flag and the SMS sent.
 */
public class QuickStudentSMSJSONRes {

    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Left null when the key is missing; the activity treats null like an empty list.
     */
    @SerializedName("result")
    @Expose
    private List<SendSMSData> result = null;

    public Boolean getError() {
        return error;
    }

    public List<SendSMSData> getResult() {
        return result;
    }
}
