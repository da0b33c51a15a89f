/*
 * Wraps the library fine API reply: an error flag plus either a list of fine records or one
 * detailed fine record. The adapter uses it for the receipt call and reads only the flag and the
 * detail object.
 */
package com.galrinix.milgrasp.Admin.AdminLibrary.LibraryBookFine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminLibraryBooksFineJSONResponse {

    /**
     * Boxed Boolean: the adapter unboxes it into a boolean, so a reply body has to contain this
     * key.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;

    /**
     * Stays null when the reply has no "result" key, so callers must check for null before
     * iterating.
     */
    @SerializedName("result")
    @Expose
    private List<AdminLibraryBooksFineData> result = null;

    /**
     * The detail record that the adapter hands to the receipt pop-up when error is false.
     */
    @SerializedName("response")
    @Expose
    private AdminLibraryBookFineInDeatilsDataModel response;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<AdminLibraryBooksFineData> getResult() {
        return result;
    }

    public void setResult(List<AdminLibraryBooksFineData> result) {
        this.result = result;
    }

    public AdminLibraryBookFineInDeatilsDataModel getResponse() {
        return response;
    }

    public void setResponse(AdminLibraryBookFineInDeatilsDataModel response) {
        this.response = response;
    }

}
