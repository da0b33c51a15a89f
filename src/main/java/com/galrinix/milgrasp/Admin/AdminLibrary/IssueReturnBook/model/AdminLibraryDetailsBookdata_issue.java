/*
 * Gson fills one row of the getBookDetailsFromId result. Each field stays null when its key is
 * missing, and with no setters a row is read-only after parsing.
 */
package com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.model;

import com.google.gson.annotations.SerializedName;

/** A copy of a book as the return dialog shows it: its code, title and who holds it. */
public class AdminLibraryDetailsBookdata_issue {
    @SerializedName("bookcode")
    private String bookcode;
    @SerializedName("bookname")
    private String bookname;
    @SerializedName("name")
    private String name;

    public String getBookcode() {
        return bookcode;
    }

    public String getBookname() {
        return bookname;
    }

    public String getName() {
        return name;
    }
}
