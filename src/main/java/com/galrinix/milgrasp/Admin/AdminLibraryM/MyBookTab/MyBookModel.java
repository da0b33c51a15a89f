/*
 * Holds one entry of the user's book list, parsed from JSON by Gson with each field mapped through
 * @SerializedName. MyBookAdapter reads it through the getters and replaces nulls with its own
 * defaults, so keys absent from the JSON simply stay null here.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.MyBookTab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String, dates included, so formatting is left to LibraryCommon.convertDDMMYYYY
 * in the adapter.
 */
public class MyBookModel {

    @SerializedName("category")
    @Expose
    private String category;

    @SerializedName("downloaddate")
    @Expose
    private String downloaddate;

    @SerializedName("issueddate")
    @Expose
    private String issueddate;

    @SerializedName("returndate")
    @Expose
    private String returndate;

    @SerializedName("requestdate")
    @Expose
    private String requestdate;

    /**
     * An empty code hides the adapter's status badge, and this value identifies the book in the
     * download and delete requests.
     */
    @SerializedName("bookcode")
    @Expose
    private String bookcode;

    @SerializedName("bookname")
    @Expose
    private String bookname;

    /**
     * The JSON key url_link is read through getUrlLink and setUrlLink, whose names differ from the
     * field.
     */
    @SerializedName("url_link")
    @Expose
    private String url_link;

    @SerializedName("filepath")
    @Expose
    private String filepath;

    @SerializedName("authors")
    @Expose
    private String authors;

    /**
     * Compared case-insensitively against the adapter's status words, and any value that matches
     * none of them renders as Unavailable.
     */
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * The JSON key is image, while the field and its accessors use bookPic, so renaming the field
     * leaves the mapping intact.
     */
    @SerializedName("image")
    @Expose
    private String bookPic;

    public String getBookPic() {
        return bookPic;
    }

    public void setBookPic(String bookPic) {
        this.bookPic = bookPic;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDownloaddate() {
        return downloaddate;
    }

    public void setDownloaddate(String downloaddate) {
        this.downloaddate = downloaddate;
    }

    public String getIssueddate() {
        return issueddate;
    }

    public void setIssueddate(String issueddate) {
        this.issueddate = issueddate;
    }

    public String getReturndate() {
        return returndate;
    }

    public void setReturndate(String returndate) {
        this.returndate = returndate;
    }

    public String getRequestdate() {
        return requestdate;
    }

    public void setRequestdate(String requestdate) {
        this.requestdate = requestdate;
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

    public String getUrlLink() {
        return url_link;
    }

    public void setUrlLink(String url_link) {
        this.url_link = url_link;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getAuthors() {
        return authors;
    }

    public void setAuthors(String authors) {
        this.authors = authors;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
