/*
 * Gson model of a library status reply: an error flag, a message, status records under "result"
 * and issuer types under "issuertype".
 */
package com.galrinix.milgrasp.Admin.AdminLibrary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.model.AdminLibraryIssuertypeData;

import java.util.List;

public class AdminLibraryStatusJsonResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Both lists start as null and stay null when their key is missing from the reply, so callers
     * must check before iterating.
     */
    @SerializedName("result")
    @Expose
    private List<Admin_library_status_data> result = null;


    @SerializedName("issuertype")
    @Expose
    private List<AdminLibraryIssuertypeData> issuertype = null;



    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Admin_library_status_data> getResult() {
        return result;
    }

    public void setResult(List<Admin_library_status_data> result) {
        this.result = result;
    }


    public List<AdminLibraryIssuertypeData> getIssuertype() {
        return issuertype;
    }

    public void setIssuertype(List<AdminLibraryIssuertypeData> issuertype) {
        this.issuertype = issuertype;
    }

}
