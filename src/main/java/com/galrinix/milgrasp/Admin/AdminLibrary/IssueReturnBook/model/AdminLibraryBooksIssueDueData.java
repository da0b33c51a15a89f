/*
 * Holds one library issue or return record as it arrives in JSON and as it is stored locally with
 * Realm. Gson fills each annotated field from the JSON key named in @SerializedName. rid, the
 * Realm primary key, has no JSON annotation. Every value, including dates, counts and amounts, is
 * kept as a String, so callers must parse whatever they need as a number or date. As a
 * RealmObject, a managed instance routes these getters and setters through Realm, and Serializable
 * lets instances be written with Java serialization.
 */
package com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class AdminLibraryBooksIssueDueData extends RealmObject implements Serializable {

    @SerializedName("addedon")
    @Expose
    private String addedon;
    @SerializedName("bookcode")
    @Expose
    private String bookcode;
    @SerializedName("bookname")
    @Expose
    private String bookname;
    @SerializedName("classorusertype")
    @Expose
    private String classorusertype;
    @SerializedName("contact")
    @Expose
    private String contact;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Held as text like every other field, so any arithmetic on this value or on fineamountperday
     * requires the caller to parse it and deal with null.
     */
    @SerializedName("extradays")
    @Expose
    private String extradays;
    @SerializedName("fineamountperday")
    @Expose
    private String fineamountperday;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("issuedon")
    @Expose
    private String issuedon;
    @SerializedName("issuedto")
    @Expose
    private String issuedto;
    @SerializedName("issueorreturn")
    @Expose
    private String issueorreturn;
    @SerializedName("issuertype")
    @Expose
    private String issuertype;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("overdue")
    @Expose
    private String overdue;
    @SerializedName("pic")
    @Expose
    private String pic;
    @SerializedName("returndate")
    @Expose
    private String returndate;

    @PrimaryKey
    private String rid;

    @SerializedName("rollno")
    @Expose
    private String rollno;
    @SerializedName("studentid")
    @Expose
    private String studentid;
    @SerializedName("temp")
    @Expose
    private String temp;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("usertype")
    @Expose
    private String usertype;

    /**
     * On a managed instance, these accessors read and write the stored row, and setters throw
     * outside a Realm write transaction.
     */
    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    /**
     * id comes from the JSON key "id" and is separate from rid; nothing in this class keeps the
     * two equal.
     */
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

    public String getOverdue() {
        return overdue;
    }

    public void setOverdue(String overdue) {
        this.overdue = overdue;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getIssuedon() {
        return issuedon;
    }

    public void setIssuedon(String issuedon) {
        this.issuedon = issuedon;
    }

    public String getReturndate() {
        return returndate;
    }

    public void setReturndate(String returndate) {
        this.returndate = returndate;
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

    public void setPic(String pic) {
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

    public String getIssuertype() {
        return issuertype;
    }

    public void setIssuertype(String issuertype) {
        this.issuertype = issuertype;
    }

    public String getFineamountperday() {
        return fineamountperday;
    }

    public void setFineamountperday(String fineamountperday) {
        this.fineamountperday = fineamountperday;
    }

    public String getIssueorreturn() {
        return issueorreturn;
    }

    public String getAddedon() {
        return addedon;
    }

    public void setIssueorreturn(String issueorreturn) {
        this.issueorreturn = issueorreturn;
    }

    public void setAddedon(String addedon) {
        this.addedon = addedon;
    }

    public String getStudentid() {
        return studentid;
    }

    public void setStudentid(String studentid) {
        this.studentid = studentid;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getExtradays() {
        return extradays;
    }

    public void setExtradays(String extradays) {
        this.extradays = extradays;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

}
