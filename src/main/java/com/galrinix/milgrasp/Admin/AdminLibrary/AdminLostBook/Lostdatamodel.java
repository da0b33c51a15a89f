/*
 * Holds one lost-book record that Gson fills from JSON and Realm stores as a row. Every field
 * except rid is bound through @SerializedName and @Expose to a JSON key spelled the same as the
 * field. rid is the Realm primary key. Every value, price included, is kept as a String. The class
 * is Serializable, so a record can also travel in an Intent or Bundle. The getters and setters
 * only read and write the fields, with no checks or conversion.
 */
package com.galrinix.milgrasp.Admin.AdminLibrary.AdminLostBook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class Lostdatamodel extends RealmObject implements Serializable {
    @PrimaryKey
    private String rid;
    /**
     * id is the identifier that comes from the JSON and is kept apart from rid; nothing in this
     * class copies one into the other.
     */
    @SerializedName("id")
    @Expose
    private String id;

    public void setPic(String pic) {
        this.pic = pic;
    }

    @SerializedName("pic")
    @Expose
    private String pic;
    @SerializedName("classorusertype")
    @Expose
    private String classorusertype;
    @SerializedName("rollno")
    @Expose
    private String rollno;
    @SerializedName("name")
    @Expose
    private String name;


    @SerializedName("bookcode")
    @Expose
    private String bookcode;
    @SerializedName("bookname")
    @Expose
    private String bookname;
    @SerializedName("booksubject")
    @Expose
    private String booksubject;
    /**
     * The blank line below does not detach the annotations; both still apply to language.
     */
    @SerializedName("language")
    @Expose

    private String language;
    @SerializedName("authors")
    @Expose
    private String authors;
    /**
     * price arrives and stays as text, so any arithmetic on it needs parsing by the caller.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("publishername")
    @Expose
    private String publishername;
    @SerializedName("isbn")
    @Expose
    private String isbn;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("contact")
    @Expose
    private String contact;
    @SerializedName("email")
    @Expose
    private String email;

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

    public String getBooksubject() {
        return booksubject;
    }

    public void setBooksubject(String booksubject) {
        this.booksubject = booksubject;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPublishername() {
        return publishername;
    }

    public void setPublishername(String publishername) {
        this.publishername = publishername;
    }

    public String getIsbn() {
        return isbn;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void String(String pic) {
        this.pic = pic;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getClassorusertype() {
        return classorusertype;
    }

    public void setClassorusertype(String classorusertype) {
        this.classorusertype = classorusertype;
    }

    public String getRollno() {
        return rollno;
    }

    public void setRollno(String rollno) {
        this.rollno = rollno;
    }

}
