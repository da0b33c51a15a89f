/*
 * Wraps the form calls' JSON reply: Gson fills the boxed error flag and the list of forms, and
 * either one stays null when its key is absent.
 */
package com.galrinix.milgrasp.Admin.AdminGoogleForms.FormsList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the form calls: the error flag and the forms.
 */
public class FormListJSONResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("result")
    @Expose
    private List<FormListData> result;

    public Boolean getError() {
        return error;
    }

    public List<FormListData> getResult() {
        return result;
    }
}
