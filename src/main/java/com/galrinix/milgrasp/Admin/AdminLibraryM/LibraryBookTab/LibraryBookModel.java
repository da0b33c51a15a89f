/*
 * Holds one book record that Gson parses from the library API's JSON. Each @SerializedName names
 * the key its field is read from, such as "image" into bookPic and "url_link" into urlLink. Every
 * field is a String, including the islost and available flags, which the adapter compares as the
 * text "0" and "1". A key missing from the JSON leaves its field null, which is why the adapter
 * reads every getter with a fallback.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryBookTab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LibraryBookModel {

    @SerializedName("bookname")
    @Expose
    private String bookname;
    @SerializedName("bookcode")
    @Expose
    private String bookcode;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("authors")
    @Expose
    private String authors;
    @SerializedName("islost")
    @Expose
    private String islost;
    @SerializedName("available")
    @Expose
    private String available;
    @SerializedName("bookcategoary")
    @Expose
    private String bookcategoary;
    @SerializedName("filepath")
    @Expose
    private String filepath;
    @SerializedName("url_link")
    @Expose
    private String urlLink;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The JSON key is "image", not "bookPic". The field can be renamed freely, but changing the
     * annotation value would leave the image empty.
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

    public String getBookname() {
        return bookname;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public String getBookcode() {
        return bookcode;
    }

    public void setBookcode(String bookcode) {
        this.bookcode = bookcode;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getAuthors() {
        return authors;
    }

    public void setAuthors(String authors) {
        this.authors = authors;
    }

    public String getIslost() {
        return islost;
    }

    public void setIslost(String islost) {
        this.islost = islost;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getBookcategoary() {
        return bookcategoary;
    }

    public void setBookcategoary(String bookcategoary) {
        this.bookcategoary = bookcategoary;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getUrlLink() {
        return urlLink;
    }

    public void setUrlLink(String urlLink) {
        this.urlLink = urlLink;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
