/*
 * Maps one library fine record from a JSON reply onto a Realm-storable object. Gson fills the
 * annotated fields by their JSON keys, and the fine list adapter reads them through the getters to
 * build each row and to get the id for a receipt request.
 */
package com.galrinix.milgrasp.Admin.AdminLibrary.LibraryBookFine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * Each field is a String, amounts included, so nothing here parses or checks numbers. As a
 * RealmObject, a managed instance is read and written through these accessors, and its setters
 * must run inside a Realm write transaction.
 */
public class AdminLibraryBooksFineData extends RealmObject implements Serializable {

    @SerializedName("pic")
    @Expose
    private String pic;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("rollno")
    @Expose
    private String rollno;
    @SerializedName("classorusertype")
    @Expose
    private String classorusertype;
    @SerializedName("bookname")
    @Expose
    private String bookname;
    /**
     * Shown by the horizontal row after a rupee sign; when the adapter finds it missing it shows
     * "0" instead.
     */
    @SerializedName("totalfineamt")
    @Expose
    private String totalfineamt;
    @SerializedName("contact")
    @Expose
    private String contact;
    /**
     * The adapter puts this value as a path segment in the fine receipt URL when a row is tapped.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("bookcode")
    @Expose
    private String bookcode;
    @SerializedName("finetype")
    @Expose
    private String finetype;
    @SerializedName("actualfineamt")
    @Expose
    private String actualfineamt;
    @SerializedName("fineamt")
    @Expose
    private String fineamt;
    @SerializedName("actualoverdueamt")
    @Expose
    private String actualoverdueamt;
    @SerializedName("totalactualfineamt")
    @Expose
    private String totalactualfineamt;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Written into the vertical layout's tv_issue_date view, not into a view named for return
     * dates.
     */
    @SerializedName("returndate")
    @Expose
    private String returndate;
    /**
     * Displayed in the tv_overdueamt view of both layouts, with "N/A" when the adapter finds it
     * missing.
     */
    @SerializedName("overduetype")
    @Expose
    private String overduetype;


    /**
     * Primary key for Realm, so two stored objects may not share a value. Unlike every other field
     * it has no Gson annotation, so no JSON key is named for it here; code that stores these
     * objects has to set it.
     */
    @PrimaryKey
    private String rid;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRollno() {
        return rollno;
    }

    public void setRollno(String rollno) {
        this.rollno = rollno;
    }

    public String getClassorusertype() {
        return classorusertype;
    }

    public void setClassorusertype(String classorusertype) {
        this.classorusertype = classorusertype;
    }

    public String getBookname() {
        return bookname;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    /**
     * Returns the raw string; any formatting, such as the currency prefix, is done by the caller.
     */
    public String getTotalfineamt() {
        return totalfineamt;
    }

    public void setTotalfineamt(String totalfineamt) {
        this.totalfineamt = totalfineamt;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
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

    public String getFinetype() {
        return finetype;
    }

    public void setFinetype(String finetype) {
        this.finetype = finetype;
    }

    public String getActualfineamt() {
        return actualfineamt;
    }

    public void setActualfineamt(String actualfineamt) {
        this.actualfineamt = actualfineamt;
    }

    public String getFineamt() {
        return fineamt;
    }

    public void setFineamt(String fineamt) {
        this.fineamt = fineamt;
    }

    public String getActualoverdueamt() {
        return actualoverdueamt;
    }

    public void setActualoverdueamt(String actualoverdueamt) {
        this.actualoverdueamt = actualoverdueamt;
    }

    public String getTotalactualfineamt() {
        return totalactualfineamt;
    }

    public void setTotalactualfineamt(String totalactualfineamt) {
        this.totalactualfineamt = totalactualfineamt;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getReturndate() {
        return returndate;
    }

    public void setReturndate(String returndate) {
        this.returndate = returndate;
    }

    public String getOverduetype() {
        return overduetype;
    }

    public void setOverduetype(String overduetype) {
        this.overduetype = overduetype;
    }

    /**
     * Returns the local Realm key, which may differ from the id that the server sends.
     */
    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}
