/*
 * Holds one student row of the server's list as Gson maps it, with each field bound by
 * @SerializedName to a JSON key of the same or a close name. Every value, ids and numbers
 * included, is kept as a String, so the text is used exactly as sent and no parsing happens here.
 * The fragment receives lists of these inside StudentJSONRes and hands them to the list adapter.
 */
package com.galrinix.milgrasp.Admin.AdminQuickStudent.AllStudentTab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuickStudentData {

    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    /**
     * Mapped from the JSON key s_pic, and the Java name drops the underscore, so the accessors are
     * getsPic and setsPic.
     */
    @SerializedName("s_pic")
    @Expose
    private String sPic;
    @SerializedName("grno")
    @Expose
    private String grno;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("aadhaarno")
    @Expose
    private String aadhaarno;
    /**
     * The JSON key is class, a Java keyword, so the field is named _class and its accessors are
     * get_class and set_class.
     */
    @SerializedName("class")
    @Expose
    private String _class;
    /**
     * Kept as a String, so comparing two rows' ids needs equals rather than ==.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * hostel and hostel_name are separate JSON keys and both are read; nothing in this class links
     * one to the other.
     */
    @SerializedName("hostel")
    @Expose
    private String hostel;
    @SerializedName("rollno")
    @Expose
    private String rollno;
    @SerializedName("group")
    @Expose
    private String group;
    @SerializedName("tags")
    @Expose
    private String tags;
    @SerializedName("featureid")
    @Expose
    private String featureid;
    @SerializedName("hostel_name")
    @Expose
    private String hostel_name;
    @SerializedName("username")
    @Expose
    private String username;
    /**
     * Kept as raw text, with no date parsing or format applied here.
     */
    @SerializedName("datetime")
    @Expose
    private String datetime;

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHostel_name() {
        return hostel_name;
    }

    public void setHostel_name(String hostel_name) {
        this.hostel_name = hostel_name;
    }

    public String getFeatureid() {
        return featureid;
    }

    public void setFeatureid(String featureid) {
        this.featureid = featureid;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getsPic() {
        return sPic;
    }

    public void setsPic(String sPic) {
        this.sPic = sPic;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getGrno() {
        return grno;
    }

    public void setGrno(String grno) {
        this.grno = grno;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getAadhaarno() {
        return aadhaarno;
    }

    public void setAadhaarno(String aadhaarno) {
        this.aadhaarno = aadhaarno;
    }

    public String getHostel() {
        return hostel;
    }

    public void setHostel(String hostel) {
        this.hostel = hostel;
    }

    public String getRollno() {
        return rollno;
    }

    public void setRollno(String rollno) {
        this.rollno = rollno;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }
}
