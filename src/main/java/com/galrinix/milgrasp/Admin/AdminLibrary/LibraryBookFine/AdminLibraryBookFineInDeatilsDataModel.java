/*
 * Gson fills each receipt field straight from the matching reply key, and any missing key leaves
 * its getter returning null.
 */
package com.galrinix.milgrasp.Admin.AdminLibrary.LibraryBookFine;

import com.google.gson.annotations.SerializedName;

/** A fine's receipt (Library/getlibraryfinereceiptdata/id/): who paid what for which book. */
public class AdminLibraryBookFineInDeatilsDataModel {
    @SerializedName("receiptno")
    private String receiptno;
    @SerializedName("name")
    private String name;
    @SerializedName("bookname")
    private String bookname;
    @SerializedName("bookcode")
    private String bookcode;
    /**
     * The amount and the paid date stay Strings as the server sends them, so parse before adding
     * fines or comparing dates.
     */
    @SerializedName("fineamt")
    private String fineamt;
    @SerializedName("paiddate")
    private String paiddate;

    public String getReceiptno() {
        return receiptno;
    }

    public String getName() {
        return name;
    }

    public String getBookname() {
        return bookname;
    }

    public String getBookcode() {
        return bookcode;
    }

    public String getFineamt() {
        return fineamt;
    }

    public String getPaiddate() {
        return paiddate;
    }
}
