/*
 * Gson builds one per borrower kind. The id is kept as text, so sending it back needs no
 * conversion, and both fields are null when their keys are absent.
 */
package com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.model;

import com.google.gson.annotations.SerializedName;

/**
 * A kind of borrower the library issues books to (GetLibraryIssuerType): id and name.
 */
public class AdminLibraryIssuertypeData {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
