/*
 * Gson model for one user search hit, with two parallel groups of fields: unsuffixed ones (name,
 * rollno, class, barcode, img, tokens) and 1-suffixed ones (uname1, udesignation1, ubarcode1,
 * uimg1, utokens1, uvalue1). The type field tells the search adapter which group to display. Only
 * getType, getName and getUname1 pass their field through getNonNullStringCustom with an empty
 * default. Every other getter returns the raw field, which stays null when the JSON lacked that
 * key.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.IssueTab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galrinix.milgrasp.Common.CommonValidation;

import java.util.List;

public class SearchUserModel {

    @SerializedName("uvalue1")
    @Expose
    private String uvalue1;
    @SerializedName("uname1")
    @Expose
    private String uname1;
    @SerializedName("udesignation1")
    @Expose
    private String udesignation1;
    @SerializedName("ubarcode1")
    @Expose
    private String ubarcode1;
    @SerializedName("uimg1")
    @Expose
    private String uimg1;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("rollno")
    @Expose
    private String rollno;
    /**
     * The JSON key "class" is a Java keyword and cannot be a field name, so it is bound to _class
     * here.
     */
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("img")
    @Expose
    private String img;
    /**
     * Both token lists start null and stay null unless the JSON has the key or a setter is called.
     */
    @SerializedName("tokens")
    @Expose
    private List<String> tokens = null;
    @SerializedName("utokens1")
    @Expose
    private List<String> utokens1 = null;
    @SerializedName("value")
    @Expose
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * The search adapter compares this value with "0" and "1" to pick a field group.
     */
    public String getType() {
        return CommonValidation.getNonNullStringCustom(type, "");
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The search filter calls toLowerCase on the results of getName and getUname1 for every user,
     * so these two getters go through the empty-string default.
     */
    public String getName() {
        return CommonValidation.getNonNullStringCustom(name, "");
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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<String> getTokens() {
        return tokens;
    }

    public void setTokens(List<String> tokens) {
        this.tokens = tokens;
    }

    public String getUvalue1() {
        return uvalue1;
    }

    public void setUvalue1(String uvalue1) {
        this.uvalue1 = uvalue1;
    }

    public String getUname1() {
        return CommonValidation.getNonNullStringCustom(uname1, "");
    }

    public void setUname1(String uname1) {
        this.uname1 = uname1;
    }

    public String getUdesignation1() {
        return udesignation1;
    }

    public void setUdesignation1(String udesignation1) {
        this.udesignation1 = udesignation1;
    }

    public String getUbarcode1() {
        return ubarcode1;
    }

    public void setUbarcode1(String ubarcode1) {
        this.ubarcode1 = ubarcode1;
    }

    public String getUimg1() {
        return uimg1;
    }

    public void setUimg1(String uimg1) {
        this.uimg1 = uimg1;
    }

    public List<String> getUtokens1() {
        return utokens1;
    }

    public void setUtokens1(List<String> utokens1) {
        this.utokens1 = utokens1;
    }
}
