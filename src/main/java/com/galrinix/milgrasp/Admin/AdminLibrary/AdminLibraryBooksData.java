/*
 * Holds one library book as Gson fills it from JSON and as Realm stores it, with rid as the Realm
 * primary key. Every value is a String, including quantity, price and totalissued, so callers
 * parse or show them as text. The bookcode, status and issuedto fields each hold comma-separated
 * per-copy values, which the books adapter splits and counts. Implementing Serializable lets an
 * instance be placed in a Bundle or an Intent extra.
 */
package com.galrinix.milgrasp.Admin.AdminLibrary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class AdminLibraryBooksData extends RealmObject implements Serializable {
    @PrimaryKey
    private String rid;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("library")
    private String library;
    @Expose
    @SerializedName("srno")
    private String srno;
    @Expose
    @SerializedName("wef")
    private String wef;
    @Expose
    @SerializedName("isbn")
    private String isbn;
    /**
     * bookcode, status and issuedto are comma-separated lists split with the same pattern, so the
     * i-th entry of each describes the same copy.
     */
    @Expose
    @SerializedName("bookcode")
    private String bookcode;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("issuedto")
    private String issuedto;
    @Expose
    @SerializedName("bookname")
    private String bookname;
    @Expose
    @SerializedName("language")
    private String language;
    @Expose
    @SerializedName("authors")
    private String authors;
    @Expose
    @SerializedName("publishername")
    private String publishername;
    @Expose
    @SerializedName("bindingtype")
    private String bindingtype;
    @Expose
    @SerializedName("about")
    private String about;
    @Expose
    @SerializedName("booksubject")
    private String booksubject;
    @Expose
    @SerializedName("image")
    private String image;
    /**
     * Kept as text; the adapter shows it directly and substitutes "N/A" when it is missing.
     */
    @Expose
    @SerializedName("quantity")
    private String quantity;
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("totalissued")
    private String totalissued;

    /**
     * Price is text and is passed unchanged to the issue/return adapter.
     */
    @Expose
    @SerializedName("price")
    private String price;

    /**
     * Realm needs a public no-argument constructor to create managed instances when reading from
     * the database.
     */
    public AdminLibraryBooksData() {
    }

    /**
     * All 21 parameters are Strings assigned by position, so swapping two arguments compiles
     * without error and silently stores values in the wrong fields.
     */
    public AdminLibraryBooksData(String rid, String id, String library, String srno, String wef, String isbn, String bookcode, String status, String issuedto, String bookname, String language, String authors, String publishername, String bindingtype, String about, String booksubject, String image, String quantity, String name, String totalissued, String price) {
        this.rid = rid;
        this.id = id;
        this.library = library;
        this.srno = srno;
        this.wef = wef;
        this.isbn = isbn;
        this.bookcode = bookcode;
        this.status = status;
        this.issuedto = issuedto;
        this.bookname = bookname;
        this.language = language;
        this.authors = authors;
        this.publishername = publishername;
        this.bindingtype = bindingtype;
        this.about = about;
        this.booksubject = booksubject;
        this.image = image;
        this.quantity = quantity;
        this.name = name;
        this.totalissued = totalissued;
        this.price = price;
    }

    /**
     * These accessors read and write fields directly. On a managed Realm instance, setters must
     * run inside a write transaction.
     */
    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLibrary() {
        return library;
    }

    public void setLibrary(String library) {
        this.library = library;
    }

    public String getSrno() {
        return srno;
    }

    public void setSrno(String srno) {
        this.srno = srno;
    }

    public String getWef() {
        return wef;
    }

    public void setWef(String wef) {
        this.wef = wef;
    }

    public String getIsbn() {
        return isbn;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    public String getBookcode() {
        return bookcode;
    }

    public void setBookcode(String bookcode) {
        this.bookcode = bookcode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIssuedto() {
        return issuedto;
    }

    public void setIssuedto(String issuedto) {
        this.issuedto = issuedto;
    }

    public String getBookname() {
        return bookname;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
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

    public String getPublishername() {
        return publishername;
    }

    public void setPublishername(String publishername) {
        this.publishername = publishername;
    }

    public String getBindingtype() {
        return bindingtype;
    }

    public void setBindingtype(String bindingtype) {
        this.bindingtype = bindingtype;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getBooksubject() {
        return booksubject;
    }

    public void setBooksubject(String booksubject) {
        this.booksubject = booksubject;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotalissued() {
        return totalissued;
    }

    public void setTotalissued(String totalissued) {
        this.totalissued = totalissued;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
