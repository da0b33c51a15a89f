/*
 * Gson maps a JSON reply from the server into this object: a Boolean error flag and up to four
 * lists under the keys result, user, issuerdetails and bookdetails. The user list holds
 * AdminLibraryUserData, and the other three hold AdminLibraryBooksIssueDueData. A key absent from
 * the reply leaves its field null.
 */
package com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryUserData;
import com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.model.AdminLibraryBooksIssueDueData;

import java.util.List;

public class AdminLibraryBooksIssueDueResponse {
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("result")
    @Expose
    private List<AdminLibraryBooksIssueDueData> result = null;

    /**
     * Boxed Boolean, so it is null when the reply has no error key.
     */
    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<AdminLibraryBooksIssueDueData> getResult() {
        return result;
    }

    public void setResult(List<AdminLibraryBooksIssueDueData> result) {
        this.result = result;
    }

    /**
     * The Java name fetchuser differs from its JSON key; user is the key read from the reply.
     */
    @SerializedName("user")
    @Expose
    private List<AdminLibraryUserData> fetchuser = null;

    public List<AdminLibraryBooksIssueDueData> getIssuerdetails() {
        return issuerdetails;
    }

    public void setIssuerdetails(List<AdminLibraryBooksIssueDueData> issuerdetails) {
        this.issuerdetails = issuerdetails;
    }

    @SerializedName("issuerdetails")
    @Expose
    private List<AdminLibraryBooksIssueDueData> issuerdetails = null;

    public List<AdminLibraryUserData> getFetchuser() {
        return fetchuser;
    }

    public void setFetchuser(List<AdminLibraryUserData> fetchuser) {
        this.fetchuser = fetchuser;
    }

    public List<AdminLibraryBooksIssueDueData> getBookdetails() {
        return bookdetails;
    }

    public void setBookdetails(List<AdminLibraryBooksIssueDueData> bookdetails) {
        this.bookdetails = bookdetails;
    }

    @SerializedName("bookdetails")
    @Expose
    private List<AdminLibraryBooksIssueDueData> bookdetails = null;
}
