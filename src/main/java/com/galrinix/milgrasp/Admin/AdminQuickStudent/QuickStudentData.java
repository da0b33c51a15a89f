/*
 * Holds one student row as parsed by Gson, mapping each JSON key to a field through
 * SerializedName, and is read by QuickStudentAdapter to fill list rows and build the detail
 * request. Keys that are missing from the JSON leave their fields null, and the getters return
 * them as stored. The adapter supplies NA or 0 where it shows them.
 */
package com.galrinix.milgrasp.Admin.AdminQuickStudent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String, so numeric values such as roll number are kept as text and any parsing
 * is left to the reader.
 */
public class QuickStudentData {

    /**
     * Expose only changes Gson's behaviour when Gson is built to exclude fields without it; then
     * only annotated fields, like these, are read and written.
     */
    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("group")
    @Expose
    private String group;
    /**
     * The JSON key class is mapped to _class because class is a reserved word in Java.
     */
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("grno")
    @Expose
    private String grno;
    @SerializedName("rollno")
    @Expose
    private String rollno;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * The JSON key s_pic fills sPic; the adapter passes this value straight to Picasso and to the
     * profile-image dialog.
     */
    @SerializedName("s_pic")
    @Expose
    private String sPic;
    @SerializedName("aadhaarno")
    @Expose
    private String aadhaarno;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("hostel")
    @Expose
    private String hostel;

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

    /**
     * The barcode returned here is what the adapter sends to the server to look up this student's
     * full record.
     */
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
