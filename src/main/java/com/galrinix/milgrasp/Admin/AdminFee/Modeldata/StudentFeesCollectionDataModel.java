/*
 * Holds one row of the fee collection list as Gson reads it from the server's JSON, and Realm
 * stores it because the class extends RealmObject. Each @SerializedName gives the exact JSON key.
 * Keys spelled like "totalpayble" and "totalremainig" must stay spelled that way, or those fields
 * stay null. The class only offers read access: the getters return the stored values unchanged.
 */
package com.galrinix.milgrasp.Admin.AdminFee.Modeldata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * One student's row of the fee collection list (StudentFeesCollection): the student, and the paid,
 * payable, remaining, discount and actual fee totals.
 */
public class StudentFeesCollectionDataModel extends RealmObject {

    /**
     * The JSON key is "class", which is a reserved word in Java, so the field takes a leading
     * underscore and the annotation maps it back to the key.
     */
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("receipt_no")
    @Expose
    private String receipt_no;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("studentbarcode")
    @Expose
    private String studentbarcode;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("totalfeespaid")
    @Expose
    private String totalfeespaid;
    @SerializedName("totalpenalty")
    @Expose
    private String totalpenalty;
    @SerializedName("totalpayble")
    @Expose
    private String totalpayble;
    /**
     * Unlike the other totals, the remaining amount and the discount are read as Integer, so the
     * server has to send whole numbers for these two keys.
     */
    @SerializedName("totalremainig")
    @Expose
    private Integer totalremainig;
    @SerializedName("discount")
    @Expose
    private Integer discount;
    @SerializedName("actualfees")
    @Expose
    private String actualfees;

    public String get_class() {
        return _class;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getStudentbarcode() {
        return studentbarcode;
    }

    public String getTotalfeespaid() {
        return totalfeespaid;
    }

    public String getTotalpayble() {
        return totalpayble;
    }

    public Integer getTotalremainig() {
        return totalremainig;
    }

    public Integer getDiscount() {
        return discount;
    }

    public String getActualfees() {
        return actualfees;
    }
}
