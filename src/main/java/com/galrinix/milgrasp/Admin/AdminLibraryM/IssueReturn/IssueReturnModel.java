/*
 * Holds one issued-book entry for the issue and return screens, filled by Gson: the eight string
 * fields are read from the JSON keys named in their @SerializedName annotations, while fineList,
 * returnBookStatus and bookSelected have no annotations and are set through their setters. The
 * accessors only store and return values, with no parsing or checks, so dates and price stay as
 * the strings the server sent.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.IssueReturn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IssueReturnModel {

    @SerializedName("bookname")
    @Expose
    private String bookname;
    @SerializedName("bookcode")
    @Expose
    private String bookcode;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("issuereturn")
    @Expose
    private String issuereturn;
    /**
     * No date parsing happens in this class; callers get the string exactly as it was received.
     */
    @SerializedName("issueddate")
    @Expose
    private String issueddate;
    @SerializedName("idealreturndate")
    @Expose
    private String idealreturndate;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("price")
    @Expose
    private String price;
    private List<IssueReturnChildModel> fineList;
    private List<IssueBookSpinnerData> returnBookStatus;
    /**
     * Primitive, so it starts false on every instance Gson creates and changes only through
     * setBookSelected.
     */
    private boolean bookSelected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIssuereturn() {
        return issuereturn;
    }

    public void setIssuereturn(String issuereturn) {
        this.issuereturn = issuereturn;
    }

    public String getIssueddate() {
        return issueddate;
    }

    public void setIssueddate(String issueddate) {
        this.issueddate = issueddate;
    }

    public String getIdealreturndate() {
        return idealreturndate;
    }

    public void setIdealreturndate(String idealreturndate) {
        this.idealreturndate = idealreturndate;
    }

    public String getBookcode() {
        return bookcode;
    }

    public void setBookcode(String bookcode) {
        this.bookcode = bookcode;
    }

    public String getBookname() {
        return bookname;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<IssueReturnChildModel> getFineList() {
        return fineList;
    }

    public void setFineList(List<IssueReturnChildModel> fineList) {
        this.fineList = fineList;
    }

    public List<IssueBookSpinnerData> getReturnBookStatus() {
        return returnBookStatus;
    }

    public void setReturnBookStatus(List<IssueBookSpinnerData> returnBookStatus) {
        this.returnBookStatus = returnBookStatus;
    }

    public boolean isBookSelected() {
        return bookSelected;
    }

    public void setBookSelected(boolean bookSelected) {
        this.bookSelected = bookSelected;
    }
}
